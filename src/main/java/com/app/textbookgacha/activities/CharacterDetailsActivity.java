/*
 * Shows one LibraryItem taken from the intent extras under "libraryItem": its cover, a filled star
 * for each grade level, and its number. The "calledFromLibrary" extra chooses the transition
 * animations. When that extra is false, the whole layout gets CharacterDetailsCloseListener, the
 * back button is hidden, and a runnable is posted 1.5 s later. A nend interstitial is loaded on
 * creation; its click callback sets adClicked. onResume then uses adClicked and
 * returningFromExternal to decide whether to make the resume-time ad call. saveScreenshot writes
 * the current window as a JPEG into the cache directory.
 */
package com.app.textbookgacha.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.b.a.a.a_2;
import com.app.textbookgacha.R;
import com.app.textbookgacha.datatypes.LibraryItem;
import com.app.textbookgacha.helpers.AdManager;
import com.app.textbookgacha.helpers.BitmapCache;
import com.app.textbookgacha.helpers.SoundManager;
import com.app.textbookgacha.helpers.TouchEffects;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

import net.nend.android.NendAdInterstitial;

/**
 * キャラクター詳細画面。
 * カバー画像・グレード・番号を表示する。
 */
public class CharacterDetailsActivity extends BaseAppCompatActivity implements
		NendAdInterstitial.OnClickListener,
		NendAdInterstitial.OnCompletionListener {

	a_2 topAdView;
	a_2 bottomAdView;
	/**
	 * Read once from the extras in onCreate; it also decides the back-press animation.
	 */
	protected boolean calledFromLibrary = false;

	View.OnClickListener buttonClickListener = new CharacterDetailsShareListener(this);
	/**
	 * Set on every pause and cleared by the resume that makes the ad call.
	 */
	boolean returningFromExternal = false;
	/**
	 * Set when the interstitial reports DOWNLOAD; the next onResume consumes it instead of making
	 * the ad call.
	 */
	boolean adClicked = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		
		Intent intent = getIntent();
		Bundle extras = intent.getExtras();
		// getExtras must be non-null and carry "libraryItem", or the following lines throw
		// NullPointerException.
		LibraryItem data = (LibraryItem) extras.getParcelable("libraryItem");
		calledFromLibrary = extras.getBoolean("calledFromLibrary", false);

		// 呼び出し元に応じて画面遷移アニメーションを切り替える
		if (calledFromLibrary) {
			overridePendingTransition(R.anim.show_scale_up,
					R.anim.hide_scale_down);
		} else {
			overridePendingTransition(R.anim.show_scale_down,
					R.anim.hide_from_top);
		}

		// nend広告読み込み
		String apiKey = getString(R.string.nend_interstitial_apikey);
		int spotId = getResources().getInteger(R.integer.nend_interstitial_spotid);
		NendAdInterstitial.loadAd(getApplicationContext(), apiKey, spotId);
		NendAdInterstitial.setListener(this);

		if (!calledFromLibrary) {
			RelativeLayout mainLayout = (RelativeLayout) this
					.findViewById(R.id.detailsLayout);
			mainLayout.setOnClickListener(new CharacterDetailsCloseListener(
					this));

			// クローズボタン非表示
			ImageView closeBtn = (ImageView) findViewById(R.id.details_btnBack);
			closeBtn.setVisibility(View.INVISIBLE);

			// 1.5秒後に CharacterDetailsAdRunnable を実行
			mainLayout.postDelayed(new CharacterDetailsAdRunnable(this, spotId), 1500);
		}

		// カバー画像表示
		ImageView cover = (ImageView) findViewById(R.id.details_cover);
		cover.setImageResource(data.coverResId);

		// グレードの数だけ星を表示
		ImageView[] gradeViews = { (ImageView) findViewById(R.id.details_grade1),
				(ImageView) findViewById(R.id.details_grade2),
				(ImageView) findViewById(R.id.details_grade3),
				(ImageView) findViewById(R.id.details_grade4),
				(ImageView) findViewById(R.id.details_grade5),
				(ImageView) findViewById(R.id.details_grade6),
				(ImageView) findViewById(R.id.details_grade7), };
		// gradeViews has seven entries, so grades 0..7 work. Grade 3 fills details_grade1 to
		// details_grade3, and grade 0 fills none.
		for (int i = 0; i < data.grade; i++) {
			gradeViews[i].setImageResource( R.mipmap.details_star_large);
		}

		// 番号表示（null 安全）
		TextView numView = (TextView) findViewById(R.id.details_numText);
		// Checked for null, since the layout may lack details_numText.
		if (numView != null) {
			numView.setText("NO." + data.number);
		}

		// レイアウト後に CharacterDetailsLayoutRunnable を実行
		RelativeLayout mainLayout = (RelativeLayout) this
				.findViewById(R.id.detailsLayout);
		mainLayout.post(new CharacterDetailsLayoutRunnable(this));

		// 戻るボタンにタッチ／クリックリスナーを設定
		ImageView backBtn = (ImageView) findViewById(R.id.details_btnBack);
		backBtn.setOnTouchListener(TouchEffects.fadeTouchListener);
		backBtn.setOnClickListener(new CharacterDetailsBackListener(
				this));

		// シェアボタンのクリックリスナーを設定
		((ImageView) findViewById(R.id.details_btnShare))
				.setOnClickListener(buttonClickListener);

		// LINE シェアボタンのクリックリスナーを設定
		((ImageView) findViewById(R.id.details_btnLine))
				.setOnClickListener(buttonClickListener);

		// バナー広告を生成
		topAdView = AdManager.createSmartphoneBanner(this, null);
		// Both slots get the smartphone banner type; each is added only if its holder exists in
		// the layout.
		bottomAdView = AdManager.createSmartphoneBanner(this, null);

		// 上部広告枠に追加
		RelativeLayout topAdLayout = (RelativeLayout) findViewById(R.id.top_ad);
		if (topAdLayout != null) topAdLayout.addView(topAdView);

		// 下部広告枠に追加
		RelativeLayout bottomAdLayout = (RelativeLayout) findViewById(R.id.bottom_ad);
		if (bottomAdLayout != null) bottomAdLayout.addView(bottomAdView);

		// i-mobile 広告の初期化
		String perfectId = getString(R.string.activity_main_imobileperformanceid);
		jp.co.imobile.sdkads.android.f.a(this, getString(R.string.activity_main_imobilemedia),
				getString(R.string.activity_main_imobilemedia_password), perfectId);
		jp.co.imobile.sdkads.android.f.a(perfectId);
	}

	/** 画面をビットマップとしてキャッシュに保存する */
	final File saveScreenshot() {
		File bitmapFile;
		try {
			// Named from the current time, so each capture goes to a separate cache file unless
			// two fall on the same formatted second.
			String filename = DateFormat.format("yyyy-MM-dd_hh-mm-ss.jpg",
					new Date()).toString();

			View rootView = getWindow().getDecorView().getRootView();
			// The bitmap is copied while the drawing cache is enabled, and the cache is switched
			// off right after.
			rootView.setDrawingCacheEnabled(true);
			Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
			rootView.setDrawingCacheEnabled(false);

			bitmapFile = new File(getCacheDir(), filename);
			FileOutputStream fos = new FileOutputStream(bitmapFile);
			// JPEG at quality 50 into the cache file; the stream is flushed and closed only on the
			// success path.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
			fos.flush();
			fos.close();
		} catch (Throwable e) {
			e.printStackTrace();
			// Any Throwable makes the method return null, so callers must handle a null File.
			bitmapFile = null;
		}
		return bitmapFile;
	}

	@Override
	public void onClick(NendAdInterstitial.NendAdInterstitialClickType type) {
		switch (type) {
		// CLOSE clears the flag and DOWNLOAD sets it; other click types leave it unchanged.
		case CLOSE:
			adClicked = false;
			break;
		case DOWNLOAD:
			adClicked = true;
			break;
		default:
			break;
		}
	}

	@Override
	public void onCompletion(NendAdInterstitial.NendAdInterstitialStatusCode statuscode) {
		switch (statuscode) {
		default:
			break;
		}
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
	    	// The custom exit animation is applied only when opened from the library; otherwise
	    	// the default transition stays.
	    	if (calledFromLibrary) {
	    		overridePendingTransition(R.anim.show_from_top,
	    			R.anim.hide_to_bottom);
        }
	}

	@Override
	public void onPause() {
		super.onPause();
		returningFromExternal = true;
		if (topAdView != null) topAdView.d();
		if (bottomAdView != null) bottomAdView.d();
		// Sound resources are released on every pause.
		SoundManager.getInstance(this).release();
	}

	@Override
	public void onResume() {
		super.onResume();
		// adClicked takes priority: that resume skips the ad call and leaves returningFromExternal
		// true, so the following resume makes the call.
		if (adClicked) {
			adClicked = false;
		} else if (returningFromExternal) {
			jp.co.imobile.sdkads.android.f.b(this, getString(R.string.activity_main_imobileperformanceid));
			returningFromExternal = false;
		}
		if ( topAdView != null ) topAdView.b();
		if ( bottomAdView != null ) bottomAdView.b();
	}

	/** レイアウトのビットマップを解放する */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The layout's bitmaps are recycled after super.onDestroy, then a collection is requested.
		BitmapCache.recycleView((RelativeLayout) findViewById(R.id.detailsLayout));
		System.gc();
	}

	/** RESULT_OK で finish */
	void finishWithResult() {
		// Gives the caller RESULT_OK with no data intent before closing.
		setResult(RESULT_OK, null);
		finish();
	}
}
