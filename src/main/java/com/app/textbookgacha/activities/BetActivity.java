/*
 * High/low card game: the player pays 100 coins to deal two different values from 1 to 13, sees
 * one, and guesses whether the hidden one is higher, with 1 ranking above all others. A right
 * guess doubles the stake and a wrong one zeroes it. The deal button then either redeals with the
 * current stake or, at stake zero, shows the reward overlay. The cash button adds the stake to the
 * balance. The balance lives in GlobalState.coinBalance; addCoins clamps it and saves it under
 * "coinsAvailable", and onCreate reads it back. Banner, reward-video and native ads are paused in
 * onPause and restarted in onResume.
 */
package com.app.textbookgacha.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalreza.videoreward.AdstirVideoReward;
import com.jalreza.videoreward.AdstirVideoRewardListener;
import com.b.a.a.a_2;
import com.amoad.Native;
import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;
import com.app.textbookgacha.helpers.AdManager;
import com.app.textbookgacha.helpers.BitmapCache;
import com.app.textbookgacha.helpers.DialogHelper;
import com.app.textbookgacha.helpers.SettingsStore;
import com.app.textbookgacha.helpers.TouchEffects;

/**
 * ハイアンドロー（ハイ&ロー）ゲーム画面。
 * コインを賭けてカードの大小を当てるミニゲーム。
 * AMoAD ネイティブ広告・AdStir リワード動画・バナー広告を配置する。
 */
public class BetActivity extends BaseAppCompatActivity implements View.OnClickListener {

	/**
	 * addCoins and dealCards call animateTo on these, so they must be assigned before the first
	 * deal or coin change.
	 */
	AnimatedCounter coinCounter, betCounter;
	a_2 topAdView, bottomAdView;
	AdstirVideoReward rewardAd;

	// 賭け金・カード値・状態フラグ
	int betAmount = 0;
	/**
	 * Value of the face-down card, drawn on bet_card2 only after a guess; rightCardValue is the
	 * face-up card on bet_card1. After dealCards both are in 1..13 and never equal.
	 */
	int leftCardValue = 0;
	int rightCardValue = 0;
	boolean betPlaced = false;
	/**
	 * Gates every reward-video load in this class; each load happens only while this is false.
	 */
	boolean rewardAdLoaded = false;
	boolean returningFromExternal = false;
	/**
	 * Built at field initialisation with this activity as context; addCoins rebuilds it if it is
	 * ever null.
	 */
	SettingsStore preferences = new SettingsStore(this);

	// 広告結果リスナー（AdStir リワード広告用）
	private AdstirVideoRewardListener rewardListener = new BetRewardListener(this);

	Handler handler = new Handler();
	/**
	 * Deadline on the System.nanoTime scale. The start button does nothing until nanoTime reaches
	 * it.
	 */
	long cooldownUntil = 0;

	// クールダウン開始時に実行する Runnable
	Runnable pollRunnable = new BetPollRunnable(this);

	/**
	 * Set in onPause and cleared in onResume, so the resume-time ad call runs once per pause.
	 */
	boolean wasPaused = false;

	@Override
	protected void onCreate(Bundle bundle) {
		overridePendingTransition(R.anim.show_scale_up, R.anim.hide_scale_down);
		super.onCreate(bundle);
		setContentView(R.layout.activity_bet);
		// Overwrites any in-memory balance with the saved one, or 0 on the first run when nothing
		// is stored yet.
		GlobalState.coinBalance = preferences.getLong2("coinsAvailable", 0);

		// カードに種別タグを設定
		((ImageView) findViewById(R.id.bet_card1)).setTag("heart");
		((ImageView) findViewById(R.id.bet_card2)).setTag("spade");

		// ヘルプボタン
		ImageView helpBtn = (ImageView) findViewById(R.id.bet_helpBtn);
		helpBtn.setOnTouchListener(TouchEffects.fadeTouchListener);
		helpBtn.setOnClickListener(new BetClickListener(this));

		// ルール解説ボタン
		ImageView ruleBtn = (ImageView) findViewById(R.id.bet_ruleBtn);
		ruleBtn.setOnTouchListener(TouchEffects.fadeTouchListener);
		ruleBtn.setOnClickListener(new BetOpenHelpListener(this));

		// コインカウンター初期化
		RelativeLayout counterLayout = (RelativeLayout) findViewById(R.id.bet_counterLayout);
		// Posted to the view's message queue, so the runnable runs after onCreate returns rather
		// than inside it.
		counterLayout.post(new BetTextSetupRunnable(this));

		// ゲーム開始ボタン（100コインを賭ける）
		ImageView buyBtn = (ImageView) findViewById(R.id.bet_buyCoinsBtn);
		buyBtn.setOnTouchListener(TouchEffects.fadeTouchListener);
		buyBtn.setOnClickListener(this);

		// ハイ賭けボタン
		ImageView betHighBtn = (ImageView) findViewById(R.id.bet_betHighBtn);
		betHighBtn.setOnTouchListener(TouchEffects.fadeTouchListener);
		betHighBtn.setOnClickListener(this);

		// ロー賭けボタン
		ImageView betLowBtn = (ImageView) findViewById(R.id.bet_betLowBtn);
		betLowBtn.setOnTouchListener(TouchEffects.fadeTouchListener);
		betLowBtn.setOnClickListener(this);

		// 配る（リセット）ボタン
		ImageView dealBtn = (ImageView) findViewById(R.id.bet_dealBtn);
		dealBtn.setOnTouchListener(TouchEffects.fadeTouchListener);
		dealBtn.setOnClickListener(this);

		// 精算ボタン
		ImageView cashBtn = (ImageView) findViewById(R.id.bet_cashBtn);
		cashBtn.setOnTouchListener(TouchEffects.fadeTouchListener);
		cashBtn.setOnClickListener(this);

		// リワードお知らせオーバーレイ
		((RelativeLayout) findViewById(R.id.rewardOverlay)).setOnClickListener(this);

		// バナー広告（上部枠）
		RelativeLayout topFrame = (RelativeLayout) findViewById(R.id.bannerHolder);
		// Both banners are kept in fields so onResume, onPause and onDestroy can reach them.
		topAdView = AdManager.createSmartphoneBanner(this, null);
		topFrame.addView(topAdView);

		// バナー広告（下部枠）
		RelativeLayout bottomFrame = (RelativeLayout) findViewById(R.id.superInterstitialHolder);
		bottomAdView = AdManager.createRectangleBanner(this, null);
		bottomFrame.addView(bottomAdView);

		// i-mobile 広告の初期化
		String perfectId = getString(R.string.activity_main_imobileperformanceid);
		jp.co.imobile.sdkads.android.f.a(this, getString(R.string.activity_main_imobilemedia),
				getString(R.string.activity_main_imobilemedia_password), perfectId);
		jp.co.imobile.sdkads.android.f.a(perfectId);

		// リワード動画広告のロード（未ロード時のみ）
		if (!rewardAdLoaded) {
			// The reward video is loaded at creation; the start and deal paths reload it later
			// under the same rewardAdLoaded check.
			rewardAd = AdManager.loadRewardVideo(this, rewardListener, 1);
		}

		// 300ms 後に BetHelperRunnable を実行
		final Handler imgHandler = new Handler();
		imgHandler.postDelayed(new BetHelperRunnable(this), 300);

		// ネイティブ広告を表示
		loadNativeAd();
	}

	@Override
	public void onClick(View v) {
		switch ( v.getId() ) {

			// 配る（リセット）
			case R.id.bet_dealBtn:
				handleDealButton();
				break;

			// ハイの賭け / ローの賭け
			case R.id.bet_betHighBtn:
			case R.id.bet_betLowBtn:
				// 賭けボタンを隠してカードをオープン
				setCardsVisibility(View.INVISIBLE);
				// Turns the hidden card face up on bet_card2 using leftCardValue.
				setCardImage(R.id.bet_card2, leftCardValue);
				// 勝敗判定
				boolean won = false;
				// won means the hidden card beats the shown one, with 1 as the top rank. Trace
				// with shown 1 and hidden 13: the second test fails because rightCardValue is 1,
				// and the third sets false. Trace with shown 5 and hidden 9: the second test sets
				// true. The values are always distinct, so exactly one branch applies.
				if ( leftCardValue == 1 && rightCardValue != 1 ) {
					won = true;
				} else if ( leftCardValue > rightCardValue && rightCardValue != 1 ) {
					won = true;
				} else if ( rightCardValue == 1 && leftCardValue != 1 ) {
					won = false;
				} else if ( rightCardValue > leftCardValue && leftCardValue != 1 ) {
					won = false;
				}
				// High is correct when won is true, and Low is correct when won is false.
				boolean isCorrectGuess = ( v.getId() == R.id.bet_betHighBtn && won ) || ( v.getId() == R.id.bet_betLowBtn && !won );
				if ( isCorrectGuess ) {
					// Example: a 100-coin stake becomes 200 after one right guess and 400 after
					// two, while any wrong guess drops it to 0.
					betAmount *= 2;
				} else {
					betAmount = 0;
				}
				betCounter.animateTo(betAmount);
				// 結果表示後は配る・精算ボタンを表示して有効化
				setButtonsVisibility(View.VISIBLE);
				setButtonsEnabled(true);
				break;

			// 精算
			case R.id.bet_cashBtn:
				// The dialog is built before betAmount is zeroed, because showBetConfirmDialog
				// formats its message with the current stake.
				showBetConfirmDialog();
				addCoins(betAmount);
				betAmount = 0;
				betCounter.animateTo(betAmount);
				break;

			// ゲーム開始ボタン
			case R.id.bet_buyCoinsBtn:
				// クールダウン中は何もしない
                long now = System.nanoTime();
				// cooldownUntil starts at 0, so the first press passes whenever 100 coins are there. The check uses
				// nanoTime, which is unaffected by wall-clock changes.
				if (now >= cooldownUntil && GlobalState.coinBalance >= 100) {
					// リワード案内を非表示
					((RelativeLayout) findViewById(R.id.rewardOverlay)).setVisibility(View.INVISIBLE);
                    // Fixed 100-coin entry stake, taken from the balance through addCoins so the
                    // new balance is clamped and saved.
                    betAmount = 100;
					addCoins(-betAmount);
                    // 次のリワード動画広告をロード
					if (!rewardAdLoaded) {
						rewardAd = AdManager.loadRewardVideo(this, rewardListener, 1);
					}
                    // ゲーム開始
					dealCards();
					betPlaced = true;
				}
                break;

			default:
				break;
		}
	}

	/** カード2枚を配る */
	void dealCards() {
		// Shows the stake for this deal; on a redeal from refreshTable, this is the carried-over
		// winnings, with no new deduction.
		betCounter.animateTo(betAmount);

		// 異なる2枚のカード値を決定
		do {
			// nextInt(13) returns 0..12, so each value is 1..13; the loop redraws until the two
			// differ, which happens on a single pass twelve times in thirteen.
			leftCardValue = GlobalState.random.nextInt(13) + 1;
			rightCardValue = GlobalState.random.nextInt(13) + 1;
		} while ( leftCardValue == rightCardValue );

		// 1枚目のカードを表にして賭けボタンを表示
		setCardImage(R.id.bet_card1, rightCardValue);
		// Only the face-up card has been drawn; the other stays on the card back until a guess.
		// The high and low buttons become visible for the guess.
		setCardsVisibility(View.VISIBLE);
	}

	/**
	 * テーブルをリセットする（ボタン・カード・状態をすべて初期表示に戻す）。
	 */
	void resetTable() {
		// Deal and cash are hidden and disabled until the next guess finishes, and value 0 turns
		// both cards to their backs.
		setButtonsVisibility(View.INVISIBLE);
		setButtonsEnabled(false);
		setCardImage(R.id.bet_card1, 0);
		setCardImage(R.id.bet_card2, 0);
		setCardsVisibility(View.VISIBLE);
	}

	/**
	 * 「配る」ボタンのステート分岐。
	 *   - 所持コインが100未満かつ賭け金が0のときは5秒のクールダウンを設定し pollRunnable を実行。
	 *   - それ以外は refreshTable() に分岐。
	 */
	void handleDealButton() {
		// The cooldown applies only when
		// the player can't afford 100 coins and has no stake left.
		if ( GlobalState.coinBalance < 100 && betAmount == 0 ) {
			// コイン不足 → クールダウン開始
			cooldownUntil = 5000L * 1000000 + System.nanoTime();
			// The deadline set just above is 5000L * 1000000 = 5,000,000,000 ns, five seconds
			// after now. The L suffix keeps the product a long, because as an int it would exceed
			// 2,147,483,647. pollRunnable is then posted to the main-thread handler.
			handler.post(pollRunnable);
		} else {
			// テーブルを初期化
			refreshTable();
		}
	}

	/**
	 * テーブルを更新する。
	 * カードをリセットし、ゲームを初期状態に戻す。
	 */
	void refreshTable() {
		// テーブルをリセット（カード裏面・ボタン無効）
		resetTable();

		// A stake of 0 means the last guess lost or the stake was cashed out. A non-zero stake
		// means a win is being let ride, for example 200 coins going into the next deal without a
		// new 100-coin charge.
		if ( betAmount == 0 ) {
			// リワード案内を表示（まだ賭けていない）
			((RelativeLayout) findViewById(R.id.rewardOverlay)).setVisibility(View.VISIBLE);
		} else {
			// 既に賭けている場合 → リワード動画広告を再ロード
			if ( !rewardAdLoaded ) {
				// Same guarded reload as in onCreate and the start button.
				rewardAd = AdManager.loadRewardVideo(this, rewardListener, 1);
			}
			// ゲームを再開始
			dealCards();
		}
	}

	/**
	 * カード画像を設定する。
	 * 値が0のときはカード裏面画像にする。
	 */
	void setCardImage(int cardViewId, int value) {
		ImageView imageView = (ImageView) findViewById(cardViewId);
		// 0 is reserved for the card back; any other value picks a face image.
		if ( value != 0 ) {
			// 値に応じたカード表面画像を設定
			Object tag = imageView.getTag();
			// The drawable is looked up by name from the view's tag and the two-digit value.
			// Example: tag "heart" with value 5 gives "<package>:mipmap/bet_card_heart05".
			int drawableId = getResources().getIdentifier(getPackageName() + ":mipmap/bet_card_" + tag + String.format("%02d", value)
					, null, null);
			imageView.setImageResource(drawableId);
		} else {
			imageView.setImageResource(R.mipmap.bet_card_back);
		}
	}

	/**
	 * ボタンの表示/非表示を設定する。
	 */
	void setButtonsVisibility(int visibility) {
		// Acts on the deal and cash buttons; the variable named closeBtn is the cash button.
		ImageView dealBtn = (ImageView) findViewById(R.id.bet_dealBtn);
		// アニメーションをクリアしてから表示を切り替える
		dealBtn.clearAnimation();
		dealBtn.setVisibility(visibility);
		ImageView closeBtn = (ImageView) findViewById(R.id.bet_cashBtn);
		closeBtn.clearAnimation();
		closeBtn.setVisibility(visibility);
	}

	/**
	 * ボタンの有効/無効を設定する。
	 */
	void setButtonsEnabled(boolean enabled) {
		ImageView dealBtn = (ImageView) findViewById(R.id.bet_dealBtn);
		dealBtn.clearAnimation();
		dealBtn.setEnabled(enabled);
		ImageView closeBtn = (ImageView) findViewById(R.id.bet_cashBtn);
		closeBtn.clearAnimation();
		closeBtn.setEnabled(enabled);
	}

	/**
	 * ハイ/ロー賭けボタンの表示/非表示を設定する。
	 */
	void setCardsVisibility(int visibility) {
		// Despite its name, this toggles the high and low bet buttons and bet_winName, not the
		// card images.
		ImageView highBtn = (ImageView) findViewById(R.id.bet_betHighBtn);
		highBtn.clearAnimation();
		highBtn.setVisibility(visibility);
		ImageView lowBtn = (ImageView) findViewById(R.id.bet_betLowBtn);
		lowBtn.clearAnimation();
		lowBtn.setVisibility(visibility);
		ImageView winName = (ImageView) findViewById(R.id.bet_winName);
		winName.clearAnimation();
		winName.setVisibility(visibility);
	}

	// ══════════════════════════════════════════════════
	//  ダイアログ表示メソッド
	// ══════════════════════════════════════════════════

	public void showExitDialog() {
		// The back key calls this instead of leaving the screen directly.
		String message = getString(R.string.bet_dialog_exit);
		String retryLabel = getString(R.string.dialog_btn_retry);
		DialogHelper.showDialog(this, message, null, retryLabel, new BetRetryDialogListener(this),
				getString(R.string.dialog_btn_dismiss), new BetDismissDialogListener(this));
	}

	public void showBetConfirmDialog() {
		// Formats betAmount into the message, so the value shown is whatever the stake is at call
		// time.
		String message = String.format(getString(R.string.bet_dialog_confirm_payment)
				, betAmount);
		DialogHelper.showDialog(this, message, null, getString(R.string.dialog_btn_ok),
				new BetConfirmDialogListener(this), null, null);
	}

	public void showRewardDialog() {
		String message = getString(R.string.bet_dialog_insufficientPayment);
		DialogHelper.showDialog(this, message, null, getString(R.string.dialog_btn_ok),
				new BetFinishDialogListener(this), null, null, new BetBackKeyListener(this), false);
	}

	public void showErrorDialog() {
		String message = getString(R.string.bet_dialog_networkErrorWhilePlaying);
		String cancelText = getString(R.string.bet_dialog_btn_cancelThisGame);
		String retryText = getString(R.string.dialog_btn_retry);
		DialogHelper.showDialog(this, message, cancelText, retryText,
				new BetRewardVideoDialogListener(this), getString(R.string.dialog_btn_dismiss), new BetExitDialogListener(this),
				new BetKeyListener(this), false);
	}

	@Override
	public void onResume() {
		// The reward video is resumed before super.onResume, mirroring onPause, where it is paused
		// before super.onPause.
		if ( rewardAd != null ) {
			rewardAd.resume();
		}
		super.onResume();
		// 一時停止から復帰したら i-mobile 広告を表示
		if ( !returningFromExternal && wasPaused ) {
			// Runs only on a resume that follows onPause and is not flagged by
			// returningFromExternal; clearing wasPaused limits it to once per pause.
			jp.co.imobile.sdkads.android.f.b(this, getString(R.string.activity_main_imobileperformanceid));
			wasPaused = false;
		}
		// Cleared on every resume, so the flag covers at most one resume.
		returningFromExternal = false;
		// バナー広告を再開
		if ( topAdView != null ) topAdView.b();
		if ( bottomAdView != null ) bottomAdView.b();
		// Paired with stopAdRotation in onPause, so rotation runs only while the screen is in the
		// foreground.
		startAdRotation();
	}

	void releaseResources() {
	}

	@Override
	public void onBackPressed() {
	    showExitDialog();
	}

	/**
	 * 広告を一時停止する。
	 */
	@Override
	public void onPause() {
		releaseResources();
		// Marks the pause so the next onResume makes its ad call.
		wasPaused = true;
		if ( rewardAd != null ) {
			rewardAd.pause();
		}
		super.onPause();
		// バナー広告を一時停止
		if ( topAdView != null ) topAdView.d();
		if ( bottomAdView != null ) bottomAdView.d();
		// ネイティブ広告のローテーションを停止
		stopAdRotation();
	}

	@Override
	public void onStop() {
		releaseResources();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		// AdStir リワード動画広告のライフサイクル解放
        if ( rewardAd != null ) {
			// The reward ad is destroyed before super.onDestroy; the native ad is disposed and the
			// counter layout's bitmaps are recycled after it.
			rewardAd.destroy();
		}
		super.onDestroy();
		disposeAdView();
		// レイアウトのビットマップを解放
		BitmapCache.recycleView((RelativeLayout) findViewById(R.id.bet_counterLayout));
		System.gc();
	}

	/** コインを加減し UI を更新する */
	void addCoins(int delta) {
		// The result is clamped to 0..99,999,999. Example: 50 minus 100 gives -50, which is stored
		// as 0; 99,999,950 plus 100 is stored as 99,999,999.
		GlobalState.coinBalance += delta;
		if ( GlobalState.coinBalance > 99999999 ) {
			GlobalState.coinBalance = 99999999;
		} else if ( GlobalState.coinBalance < 0 ) {
			GlobalState.coinBalance = 0;
		}
		if ( preferences == null ) {
			preferences = new SettingsStore(this);
		}
		// Saved under the same key onCreate reads, so the balance survives restarts.
		preferences.putLong("coinsAvailable", GlobalState.coinBalance);
		coinCounter.animateTo(GlobalState.coinBalance);
	}

	/** RESULT_OK で finish */
	void finishWithResult() {
        setResult( RESULT_OK, null );
		finish();
	}

	// ══════════════════════════════════════════════════
	//  AMoAD — ネイティブアドバタイジング
	// ══════════════════════════════════════════════════

	/** ネイティブ広告をロードする */
	protected void loadNativeAd() {
		// コンテナレイアウトを取得
		ViewGroup containerLayout = ( ViewGroup ) this.findViewById( R.id.connect_native );
		// Without the container, nothing is loaded, so no native-ad view is created.
		if ( containerLayout == null ) {
			// レイアウトが見つからない場合は何もしない
			Log.d( "AMoAD", "no container layout" );
			return;
		}

		// 広告枠ID・広告IDを取得
		String spotId = getAdSpotId();
		String adId = getAdUnitId();

		/* ネット接続タイムアウトをセット */
		Native.setNetworkTimeoutMillis( 5000 );

		/* ネイティブ広告をロード */
		Native.load( this, spotId, adId, new BetAdResultListener(this));

		// レイアウトからViewを生成
		int width = dpToPx( 120 );  // 120dp をpixel単位へ
		// Sizes are given in dp and converted for this device by dpToPx.
		int height = dpToPx( 70 ); // 70dp をpixel単位へ
		// The view is fetched with the same spot and ad IDs passed to Native.load, then added to
		// the container at the converted size.
		View view = Native.getView( spotId, adId );
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams( width, height );
		containerLayout.addView( view, params );
	}

	/** dp -> pixel 変換 */
	protected int dpToPx( int dp ) {
		// Adding 0.5 before the int cast rounds to the nearest pixel. Example: at density 1.5, 120
		// dp gives 180.5, stored as 180, and 70 dp gives 105.5, stored as 105.
		return ( int ) ( dp * this.getDensity() + 0.5f );
	}

	/** 端末の画面密度倍率を算出 */
	protected final float getDensity() {
		// Reads the default display's metrics on every call rather than caching them.
		WindowManager wm = ( WindowManager ) getSystemService( Context.WINDOW_SERVICE );
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics( dm );
		return dm.density;
	}

	/** AMoAD ローテーション開始 */
	protected void startAdRotation() {
		// Uses the same ID pair as loadNativeAd, so rotation, stop and dispose all act on the ad
		// that was loaded.
		Native.startRotation( this.getAdSpotId(), this.getAdUnitId(), 10 );
	}

	/** AMoAD ローテーション停止 */
	protected void stopAdRotation() {
		Native.stopRotation( this.getAdSpotId(), this.getAdUnitId() );
	}

	/** AMoAD ネイティブ広告のリソース解放 */
	protected void disposeAdView() {
		Native.disposeView( this.getAdSpotId(), this.getAdUnitId() );
	}

	/** 広告枠IDを返す */
	protected String getAdSpotId() {
		return this.getString( R.string.native_ad_spot_id );
	}

	/** 広告IDを返す */
	protected String getAdUnitId() {
		return this.getString( R.string.native_ad_unit_id );
	}

}
