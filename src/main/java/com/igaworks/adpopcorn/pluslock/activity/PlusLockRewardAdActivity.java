/*
 * Plays a full-screen reward video above the lock screen, with a countdown text, a bottom progress
 * bar and a close button, then reports participation to a server and shows the result in dialogs.
 * onCreate reads the intent extras, loads AdConfig and builds the views. onResume picks the video
 * source, and player events go to listener objects built around this activity. Every dialog method
 * shares the single rewardDialog field and dismisses the previous dialog first. Leaving through
 * back, close or finishActivity hands the playback position back to
 * ContentsCardLayout.currentInstance, or -1 once the ad has ended, and server replies come back
 * through onResponse.
 */
package com.igaworks.adpopcorn.pluslock.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.card.ContentsCardLayout;
import com.igaworks.adpopcorn.pluslock.dialog.EndingDialog;
import com.igaworks.adpopcorn.pluslock.dialog.ProgressDialog;
import com.igaworks.adpopcorn.pluslock.dialog.RewardDialog;
import com.igaworks.adpopcorn.pluslock.util.AdConfig;
import com.igaworks.adpopcorn.pluslock.util.AdLogger;
import com.igaworks.adpopcorn.pluslock.util.DeviceUtil;
import com.igaworks.adpopcorn.pluslock.util.SignatureUtil;
import com.igaworks.adpopcorn.pluslock.widget.PlayerVideoView;
import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.net.ApiResponseListener;
import com.igaworks.adpopcorn.pluslock.net.HttpRequester;
import com.igaworks.adpopcorn.pluslock.storage.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;
import com.igaworks.adpopcorn.pluslock.cache.ContentCache;
import com.igaworks.adpopcorn.pluslock.parser.JsonConverter;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements ApiResponseListener so that replies to requests sent through httpRequester with this
 * listener arrive in onResponse.
 */
public class PlusLockRewardAdActivity extends Activity implements ApiResponseListener {
	@Override
	public void onAttachedToWindow() {
		// FLAG_SHOW_WHEN_LOCKED lets this window appear above the keyguard; it is added once the
		// window is attached.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
	}

	@Override
	public void onBackPressed() {
		// Before the video ends, back asks for confirmation through the exit dialog; after it
		// ends, back closes at once and the card receives -1.
		if (adEnded) {
			finishActivity();
		} else {
			showExitDialog();
		}
	}

	Context context;
	String logTag = "PlusLockRewardAdActivity";
	PlayerVideoView videoPlayer;
	ProgressBar progressBar;
	TextView timerText;
	ImageView closeButton;
	private HttpRequester httpRequester;
	private ProgressDialog progressDialog;
	private RewardDialog rewardDialog;
	EndingDialog endingDialog;
	private FrameLayout rootLayout;
	AdConfig adConfig;
	// 영상 종료 여부
	boolean adEnded;
	// 참여 완료 여부
	boolean responded;
	// 진행할 영상 URI
	String videoUrl;
	// 현재 Activity에서 소유하고 있어야할 시청중인 현재 위치
	int progressPercent;
	// 중지시킬 기능을 위해 선언
	Runnable progressRunnable;
	boolean paused;
	// background 표시를 위해 사용되는 Drawable 스타일
	private GradientDrawable roundedBackground;
	// background 표시를 위해 사용되는 Drawable 스타일
	private GradientDrawable circleBackground;
	int retryCount;
	
	/**
	 * Set true after landingByBrowser opens an external browser; reset in onCreate and when the
	 * ending dialog chooses replay.
	 */
	boolean returnedFromBrowser;
	
	/**
	 * Device scale factors from DeviceUtil that multiply design pixel sizes, e.g. the close button
	 * is widthScale * 96 pixels square.
	 */
	private double widthScale;
	private double heightScale;
	
	/**
	 * readIntentExtras always sets this true, so initPlayerViews takes the MATCH_PARENT branch.
	 */
	private boolean fullScreenVideo = false;
	private String cKey;
	private String ptid;
	String clickAction;
	String campaignDescription;
	String iconImageUrl;
	String campaignName;
	String redirectUrl;
	
	/**
	 * Read from the "seekTime" extra, 0 when absent.
	 */
	int seekTime;
	
	/**
	 * True when the videoURL extra is null or empty; onResume then shows the no-video dialog and
	 * setVideoSource does nothing.
	 */
	private boolean videoMissing = false;
	
	/**
	 * Replaces any open dialog with a one-button dialog showing rewardText; ConfirmClickListener
	 * handles the button. Any exception is swallowed, so a failed show is silent.
	 */
	final void showRewardDialog(String rewardText) {
		try {
			dismissRewardDialog();
			
			String title = adConfig.dialogTitle;
			String message = rewardText;
			String positiveText = adConfig.confirmText;
			
			rewardDialog = new RewardDialog(context, 0.3f,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true, title, message, positiveText, new ConfirmClickListener(this), 0, true);
			rewardDialog.setCancelable(false);
			rewardDialog.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Same one-button layout as showRewardDialog, but with a caller-given title and
	 * RetryDialogListener on the button.
	 */
	private void showErrorDialog(String errorTitle, String errorMessage) {
		try {
			dismissRewardDialog();
			
			String message = errorMessage;
			String positiveText = adConfig.confirmText;
			
			rewardDialog = new RewardDialog(context, 0.3f,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true, errorTitle, message, positiveText, new RetryDialogListener(this), 0, true);
			rewardDialog.setCancelable(false);
			rewardDialog.show();
		} catch (Exception e) {
		}
	}
	
	private boolean isDeviceLocked() {
		// First we check the locked state
		KeyguardManager keyguardManager = (KeyguardManager)context.getSystemService(Context.KEYGUARD_SERVICE);
		// True while the keyguard restricts input; landingByBrowser uses this to choose between
		// opening a browser and saving the URL for later.
		return keyguardManager.inKeyguardRestrictedInputMode();
	}
	
	/**
	 * Checks the permission against this app's own package; any exception counts as not granted.
	 */
	private boolean hasPermission(Context context, String permission) {
		PackageManager pm;
		String packageName;
		int res = 0;
		boolean retVal = false;
		try {
			pm = context.getPackageManager();
			packageName = context.getPackageName();
			res = pm.checkPermission(permission, packageName);
			if (res == PackageManager.PERMISSION_GRANTED) {
				retVal = true;
			} else {
				retVal = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			retVal = false;
		}

		return retVal;
	}

	private void initAdConfig() {
		adConfig = AdConfig.getInstance(context);
		adConfig.initialize();
		adEnded = false;
		
		progressPercent = 0;

		// Transparent fill (both gradient colors 0) with a 2px white border and 8px corners.
		roundedBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0, 0 });
		roundedBackground.setShape(GradientDrawable.RECTANGLE);
		roundedBackground.setCornerRadius(8);
		roundedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		roundedBackground.setStroke(2, Color.parseColor("#ffffffff"));

		// Translucent black oval with a 3px white border.
		circleBackground = new GradientDrawable(
				GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0x66000000,
						0x66000000 });
		circleBackground.setShape(GradientDrawable.OVAL);
		circleBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		circleBackground.setStroke(3, Color.parseColor("#ffffffff"));
		
		// initScale must run before the getters, which read the scales it computes.
		DeviceUtil.initScale(this);
		widthScale = DeviceUtil.getWidthScale();
		heightScale = DeviceUtil.getHeightScale();
	}
	
	/**
	 * Handles the reply to request 12. A true result or code 2000 sets responded and adds the
	 * response's CampaignKey to the impression list, with no dialog. Codes 980, 999 and 1000 also
	 * record the key but show campaignErrorMessage. Any other code sets responded without
	 * recording and shows the server's message. A null or empty response, a null model or a parse
	 * exception falls through to the retry dialog.
	 */
	private void handleCampaignResponse(String response) {
		dismissProgressDialog();

		if (response != null && response.length() > 0) {
			try {
				ResultModel resultModel = JsonConverter.parseResultModel(response);
				// Local cKey read from the response body; it shadows the field taken from the
				// intent.
				String cKey = JsonConverter.getJsonString(response, "CampaignKey");

				if (resultModel != null && resultModel.isResult()) {
					responded = true;
					PlusLockStore.saveListData(context, "pluslock_impression_contents_key_list", cKey);
					return;
				} else {
					if (resultModel != null) {
						int resultCode = resultModel.getResultCode();
						
						if (resultCode == 2000) {
							responded = true;
							PlusLockStore.saveListData(context, "pluslock_impression_contents_key_list", cKey);
							return;
						} else if (resultCode == 980 || resultCode == 999 || resultCode == 1000) {
							PlusLockStore.saveListData(context, "pluslock_impression_contents_key_list", cKey);
							responded = true;
							showErrorDialog(adConfig.dialogTitle, adConfig.campaignErrorMessage);
							return;
						} else {
							responded = true;
							String resultMsg = resultModel.getResultMsg();
							showErrorDialog(adConfig.dialogTitle, resultMsg);
							return;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		showRetryDialog();
	}
	
	private void readIntentExtras() {
		Intent intent = getIntent();
		cKey = intent.getStringExtra("cKey");
		ptid = intent.getStringExtra("ptid");
		clickAction = intent.getStringExtra("clickAction");
		campaignDescription = intent.getStringExtra("campaignDescription");
		iconImageUrl = intent.getStringExtra("iconImageURL");
		campaignName = intent.getStringExtra("campaignName");
		redirectUrl = intent.getStringExtra("redirectURL");
		videoUrl = intent.getStringExtra("videoURL");
		// Defaults to 1 when the ADType extra is absent.
		adType = intent.getIntExtra("ADType", 1);
		
		seekTime = intent.getIntExtra("seekTime", 0);
			
		fullScreenVideo = true;
			
		if (this.videoUrl == null || this.videoUrl.length() < 1) {
			videoMissing = true;
		} else {
			// Below API 14 an https video URL is rewritten to http before playback.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				if (videoUrl.contains("https://")) {
					videoUrl = videoUrl.replace("https://", "http://");
				}
			}
		}
		
		// Without a ptid there is nothing to report, so the participation counts as already done.
		if (ptid == null || ptid.length() < 1) {
			responded = true;
		}
		
		if (this.httpRequester == null) {
			this.httpRequester = new HttpRequester(context);
		}
		
		// ContentCache must be initialised before setVideoSource queries it in onResume.
		ContentCache.init(context);
	}

	int adType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setTheme is called before super.onCreate so that the theme takes effect.
		setTheme(android.R.style.Theme_NoTitleBar);

		context = this;
		// Publishes this instance through the static field; onDestroy clears it.
		plusLockRewardAdActivity = this;
		this.returnedFromBrowser = false;
		
		readIntentExtras();
		// Runs after readIntentExtras; note initAdConfig resets adEnded and progressPercent.
		initAdConfig();

		super.onCreate(savedInstanceState);
		
		setupLayout();
	}
	
	/**
	 * setFullscreen must precede setContentView, and initPlayerViews needs rootLayout to already
	 * exist.
	 */
	private void setupLayout() {
		rootLayout = new FrameLayout(this.context);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.TOP;
        rootLayout.setLayoutParams(layoutParams);
        rootLayout.setBackgroundColor(Color.BLACK);
        
        this.setFullscreen();
        this.setContentView(rootLayout);
        
        this.initPlayerViews();
	}
	
	private void setFullscreen() {
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}
	
	private void initPlayerViews() {
		if (fullScreenVideo) {
			this.videoPlayer = new PlayerVideoView(context, null);
			FrameLayout.LayoutParams playerParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			this.videoPlayer.setLayoutParams(playerParam);
		} else {
		
			int length = DeviceUtil.getDisplayWidth(this);
			// 16:9 box from the display width, e.g. 1080 * 9 / 16 = 607 after integer division.
			int height = length * 9 / 16;
			
			videoPlayer = new PlayerVideoView(context, length, height);

			FrameLayout.LayoutParams playerParam = new FrameLayout.LayoutParams(length, height);
			playerParam.gravity = Gravity.CENTER;
			videoPlayer.setLayoutParams(playerParam);
		}
		
		// Overrides the black background set in setupLayout.
		rootLayout.setBackgroundResource(android.R.color.transparent);
        rootLayout.addView(videoPlayer);
        
        // timer style.
        timerText = new TextView(context);
        timerText.setTextColor(Color.WHITE);
        timerText.setGravity(Gravity.CENTER);
        // Size in raw pixels scaled by height, e.g. heightScale 1.0 gives 34px.
        timerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(heightScale * 34));
        timerText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
        // Hidden until code elsewhere makes it visible.
        timerText.setVisibility(View.INVISIBLE);

        // progressbar style.
        progressBar = new ProgressBar(context, null,
				android.R.attr.progressBarStyleHorizontal);

		progressBar.setBackgroundColor(Color.WHITE);

		@SuppressWarnings("deprecation")
		Drawable progressDrawable = buildRatingBarDrawables();
		progressBar.setProgressDrawable(progressDrawable);
		progressBar.setProgress(0);

        // close button style.
		closeButton = new ImageView(context);

		FrameLayout.LayoutParams closeButtonParam = new FrameLayout.LayoutParams(
				(int) (widthScale * 96), (int) (widthScale * 96));
		closeButtonParam.rightMargin = (int) (widthScale * 42);
		closeButtonParam.topMargin = (int) (heightScale * 46);
		closeButtonParam.gravity = Gravity.RIGHT | Gravity.TOP;

		closeButton.setLayoutParams(closeButtonParam);

		// Loads the close icon from a classpath resource; if that returns null the button has no
		// image but still responds to clicks.
		Bitmap closeBitmap = BitmapUtil.loadBitmap(context, "com/igaworks/adpopcorn/pluslock/res/btn_close.png", 0, 0, false);
		if (closeBitmap != null) {
			closeButton.setImageBitmap(closeBitmap);
		}

		closeButton.setOnClickListener(new CloseClickListener(this));
		
		// Adding order sets drawing order, so the timer, progress bar and close button draw over
		// the video.
		rootLayout.addView(timerText);
		rootLayout.addView(progressBar);
		rootLayout.addView(closeButton);
        
        // Must run after the overlays exist, because it replaces their layout params.
        layoutOverlays();

		// Listeners are attached only after all views are in place, so callbacks can touch the
		// overlays.
		videoPlayer.setOnPreparedListener(new VideoPreparedListener(this));
		videoPlayer.setOnCompletionListener(new VideoCompletionListener(this));
		videoPlayer.setOnErrorListener(new VideoErrorListener(this));
	}
	
	/**
	 * Places the timer at bottom-right, widthScale * 44 tall, and the progress bar full-width
	 * along the bottom, heightScale * 10 tall.
	 */
	final void layoutOverlays() {
		FrameLayout.LayoutParams param;
		
		param = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, (int)(widthScale * 44));
		param.rightMargin = (int)(widthScale * 15);
		param.bottomMargin = (int)(heightScale* 26);
		param.gravity = Gravity.RIGHT | Gravity.BOTTOM;
		
		timerText.setLayoutParams(param);
		
		
		param = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, (int)(heightScale * 10));
		param.gravity = Gravity.BOTTOM;
		
		progressBar.setLayoutParams(param);
	}
	
	/**
	 * Runs on every onResume. With storage permission it plays a cached file if there is one;
	 * otherwise it starts caching and streams the URL meanwhile. Without permission it always
	 * streams.
	 */
	private void setVideoSource() {
		//Must have video.
		if (!videoMissing) {
			boolean storage_permission = hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
			if (storage_permission) {
				AdLogger.log(context, logTag, "checkPermission : TRUE", 2);
				
				String local_videoPath = ContentCache.getCachedPath(videoUrl, true);
				if (local_videoPath != null) {
					videoPlayer.setVideoPath(local_videoPath);

				} else {
					ContentCache.cacheFile(videoUrl);

					videoPlayer.setVideoURI(Uri.parse(videoUrl));
				}
				
			} else {
				AdLogger.log(context, logTag, "checkPermission : FALSE", 2);
				
				Uri videoUri = Uri.parse(videoUrl);
				videoPlayer.setVideoURI(videoUri);
			}
		}
	}
	
	/**
	 * Drops any previous task reference, creates a new ProgressUpdateTask and runs it at once on
	 * the calling thread; onPause removes pending posts of it from timerText's queue.
	 */
	final void startProgressUpdates() {
		if (progressRunnable != null) {
			progressRunnable = null;
		}

		progressRunnable = new ProgressUpdateTask(this);

		// start progress.
		progressRunnable.run();
	}
	
	/**
	 * Signs cKey with ptid and sends request 12 with authkey=ptid and sign; the reply reaches
	 * onResponse. Any exception is printed and no request goes out.
	 */
	final void requestCampaignStatus() {
		try {
			SignatureUtil signatureUtil = SignatureUtil.getInstance(context);
			String token = signatureUtil.createSign(cKey, ptid);

			if (this.httpRequester == null) {
				this.httpRequester = new HttpRequester(context);
			}
			
			Map<String, Object> param = new HashMap<String, Object>();
			param.put("authkey", ptid);
			param.put("sign", token);
			this.httpRequester.request(12, param, false, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Clears the field after dismissing so that a later show starts a fresh dialog; errors are
	 * ignored.
	 */
	final void dismissProgressDialog() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Despite the local names, exitConfirmText is paired with ExitConfirmListener and
	 * exitCancelText with ExitCancelListener.
	 */
	final void showExitDialog() {
		try {
			dismissRewardDialog();
			
			String title = adConfig.dialogTitle;
			String message = adConfig.exitMessage;
			String positiveText = adConfig.exitCancelText;
			String negativeText = adConfig.exitConfirmText;
			
			rewardDialog = new RewardDialog(context, 0.3f,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true, title, message, negativeText, new ExitConfirmListener(this), positiveText, new ExitCancelListener(this), true);
			rewardDialog.setCancelable(false);
			rewardDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Two-button dialog: retryText runs RetryListener and cancelText runs RetryCancelListener.
	 */
	private void showRetryDialog() {
		try {
			dismissRewardDialog();
			
			String title = adConfig.dialogTitle;
			String message = adConfig.retryMessage;
			String positiveText = adConfig.retryText;
			String negativeText = adConfig.cancelText;
			rewardDialog = new RewardDialog(context, 0.3f,
					android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true, title, message, positiveText, new RetryListener(this), negativeText, new RetryCancelListener(this), true);
			rewardDialog.setCancelable(false);
			rewardDialog.show();
		} catch (Exception e) {
		}
	}
	
	/**
	 * Sets the field to null even when no dialog was open, so each show method starts from a clean
	 * state.
	 */
	final void dismissRewardDialog() {
		if (rewardDialog != null) {
			rewardDialog.dismiss();
		}
		rewardDialog = null;
	}
	
	/**
	 * rating bar자체에 drawable을 적용하려면 drawable이 progress와 secondary progress drawable을
	 * 가지고 있어야함
	 */
	public Drawable buildRatingBarDrawables() {
		// Three layers: white background, white secondary progress and red-orange progress. Each
		// is a ClipDrawable clipped horizontally from the left, so the bar's level reveals that
		// fraction of the layer.
		int layerIds[] = { android.R.id.background, android.R.id.secondaryProgress,
				android.R.id.progress };
		Drawable[] ret = new Drawable[layerIds.length];

		for (int i = 0; i < layerIds.length; i++) {
			if (i == 0) {

				ShapeDrawable roundedRect = new ShapeDrawable();
				roundedRect.getPaint().setColor(Color.WHITE);
				ClipDrawable colorClip = new ClipDrawable(roundedRect,
						Gravity.LEFT, ClipDrawable.HORIZONTAL);
				ret[i] = colorClip;
			} else if (i == 1) {
				ShapeDrawable roundedRect = new ShapeDrawable();
				roundedRect.getPaint().setColor(Color.WHITE);
				ClipDrawable colorClip = new ClipDrawable(roundedRect,
						Gravity.LEFT, ClipDrawable.HORIZONTAL);
				ret[i] = colorClip;
			} else if (i == 2) {
				ShapeDrawable roundedRect = new ShapeDrawable();
				roundedRect.getPaint().setColor(Color.parseColor("#ff2700"));
				ClipDrawable colorClip = new ClipDrawable(roundedRect,
						Gravity.LEFT, ClipDrawable.HORIZONTAL);
				ret[i] = colorClip;
			}
		}

		LayerDrawable layer = new LayerDrawable(ret);

		for (int i = 0; i < layerIds.length; i++) {
			// Assigns ids by index so the ProgressBar can find its background, secondaryProgress
			// and progress layers.
			layer.setId(i, layerIds[i]);
		}
		return layer;
	}
	
	public void dismissEndingDialog(boolean replay) {
		try {
			// Replay shows the close button again, resets the bar to 0, clears the browser flag,
			// restarts the player and progress updates, then dismisses the ending dialog.
			// Otherwise the activity finishes.
			if (replay) {
				this.closeButton.setVisibility(View.VISIBLE);
				this.progressBar.setProgress(0);
				
				this.returnedFromBrowser = false;
				
				if (videoPlayer != null) {
					videoPlayer.start();
				}
				
				startProgressUpdates();
				
				if (endingDialog != null) {
					endingDialog.dismiss();
				}
			} else {
				finishActivity();
			}
			
		} catch (Exception e) {
			
		}
	}
	
	public void finishActivity() {
		// Before the ad ends, the card gets the current position back so it can resume there;
		// afterwards it gets -1.
		if (!adEnded) {
			int curPosition = videoPlayer.getCurrentPosition();
			if (ContentsCardLayout.currentInstance != null) {
				ContentsCardLayout.currentInstance.resumeVideo(curPosition);
			}
		} else {
			if (ContentsCardLayout.currentInstance != null) {
				ContentsCardLayout.currentInstance.resumeVideo(-1);
			}
		}

		finish();
	}
		
	public void landingByBrowser(String url) {
		try {
			AdLogger.log(context, logTag, "landingByBrowser url = " + url, 3);
			// While locked, the URL is saved under pluslock_redirect_url and both this activity
			// and PlusLockActivity finish instead of a browser opening.
			if (isDeviceLocked()) {
				PlusLockStore.saveStringData(context, "pluslock_redirect_url", url);
				finish();
				if (PlusLockActivity.plusLockActivity != null) {
					PlusLockActivity.plusLockActivity.finish();
				}
			} else {
				// Unlocked: opens the URL with ACTION_VIEW and marks returnedFromBrowser.
				// Exceptions are swallowed.
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				context.startActivity(intent);

				returnedFromBrowser = true;
			}
		} catch (Exception e) {
			
		}
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		
		try {
			// When no video URL was given, a one-button noVideoMessage dialog with ResumeListener
			// is shown; setVideoSource below then does nothing.
			if (videoMissing) {
				dismissRewardDialog();
				
				String title = adConfig.dialogTitle;
				String message = adConfig.noVideoMessage;
				String positiveText = adConfig.confirmText;
				
				rewardDialog = new RewardDialog(context, 0.3f,
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true, title, message, positiveText, new ResumeListener(this), 0, true);
				rewardDialog.setCancelable(false);
				rewardDialog.show();
			}
			
			setVideoSource();
		} catch (Exception e) {
		}
	}
	
	
	@Override
	protected void onPause() {
		super.onPause();

		// Dismisses the dialog, pauses the player and removes pending progress posts so the bar
		// stops while hidden.
		dismissRewardDialog();
		
		// 일시정지 된 후로는 progress를 더이상 갱신할 필요가 없음.
		if (videoPlayer != null) {
			videoPlayer.pause();
			
			if (progressRunnable != null) {
				// timer remove task.
				if (timerText != null) {
					timerText.removeCallbacks(progressRunnable);
				}
				progressRunnable = null;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		dismissProgressDialog();
		dismissRewardDialog();
		if (videoPlayer != null) {
			videoPlayer.stopPlayback();
			videoPlayer = null;
		}
		if (rootLayout != null) {
			rootLayout.removeAllViews();
			rootLayout.removeAllViewsInLayout();
		}
		// Clears the static reference only if it still points to this instance, so a newer
		// instance keeps its reference.
		if (plusLockRewardAdActivity == this) {
			plusLockRewardAdActivity = null;
		}
	}

	@Override
	public void onResponse(int requestId, String response, long elapsedTime) {
		// Only request id 12, the campaign status call, is handled; other ids are ignored.
		switch (requestId) {
		case 12:
			handleCampaignResponse(response);
			break;

		default:
			break;
		}
	}
	
	public void showProgressDialog(boolean isCancelable) {
		try {
			dismissProgressDialog();
			// Skips creating the dialog when the activity is finishing; any existing progress
			// dialog has already been dismissed.
			if (!((Activity)context).isFinishing()) {
				progressDialog = new ProgressDialog(context,
						android.R.style.Theme_Translucent_NoTitleBar_Fullscreen, true);
				progressDialog.setCancelable(isCancelable);
				progressDialog.show();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Static reference to the latest instance, set in onCreate and cleared when that instance is
	 * destroyed.
	 */
	public static PlusLockRewardAdActivity plusLockRewardAdActivity;
}
