/*
 * Help screen with a back button handled by HelpCloseListener and a rectangle banner placed in
 * lolipopAdLayout. It enters with scale animations and leaves with top-to-bottom ones. pausedForAd
 * is set on each pause, so the next resume makes the ad call once. The banner's d() and b() calls
 * sit in onPause and onResume.
 */
package com.app.textbookgacha.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.b.a.a.a_2;
import com.app.textbookgacha.R;
import com.app.textbookgacha.helpers.AdManager;
import com.app.textbookgacha.helpers.BitmapCache;
import com.app.textbookgacha.helpers.TouchEffects;

/**
 * ヘルプ画面。
 */
public class HelpActivity extends BaseAppCompatActivity {

	/** バナー広告 */
	a_2 adView;
	boolean pausedForAd = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The transition is set before super.onCreate so it applies to this screen's entry.
		overridePendingTransition(R.anim.show_scale_up, R.anim.hide_scale_down);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		
		// 戻るボタンを設定
		ImageView navBtn = (ImageView) findViewById(R.id.help_btnBack);
		navBtn.setOnTouchListener(TouchEffects.fadeTouchListener);
		navBtn.setOnClickListener(new HelpCloseListener(this));
		
		// バナー広告を生成して広告枠に追加
		RelativeLayout helpAdLayout = (RelativeLayout) findViewById(R.id.lolipopAdLayout);
		adView = AdManager.createRectangleBanner(this, null);
		helpAdLayout.addView(adView);

		// i-mobile 広告の初期化
		String perfectId = getString(R.string.activity_main_imobileperformanceid);
		jp.co.imobile.sdkads.android.f.a(this, getString(R.string.activity_main_imobilemedia),
				getString(R.string.activity_main_imobilemedia_password), perfectId);
		jp.co.imobile.sdkads.android.f.a(perfectId);
	}

	@Override
	public void onBackPressed() {
		// super finishes the activity first; the following override then replaces the exit
		// animation.
		super.onBackPressed();
		overridePendingTransition(R.anim.show_from_top,
				R.anim.hide_to_bottom);
	}

	@Override
	public void onPause() {
		super.onPause();
		pausedForAd = true;
		if (adView != null) adView.d();
	}

	@Override
	public void onResume() {
		super.onResume();
		// True only after an onPause, so the first resume after creation skips this call.
		if (pausedForAd) {
			jp.co.imobile.sdkads.android.f.b(this, getString(R.string.activity_main_imobileperformanceid));
			pausedForAd = false;
		}
		if (adView != null) adView.b();
	}

	/** レイアウトのビットマップを解放する */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycles bitmaps held in helpLayout after super.onDestroy, then requests a garbage
		// collection.
		BitmapCache.recycleView((RelativeLayout) findViewById(R.id.helpLayout));
		System.gc();
	}
}
