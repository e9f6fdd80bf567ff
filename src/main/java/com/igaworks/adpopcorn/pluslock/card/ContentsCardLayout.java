package com.igaworks.adpopcorn.pluslock.card;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.activity.PlusLockRewardAdActivity;
import com.igaworks.adpopcorn.pluslock.cache.ContentCache;
import com.igaworks.adpopcorn.pluslock.util.AdConfig;
import com.igaworks.adpopcorn.pluslock.util.AdLogger;
import com.igaworks.adpopcorn.pluslock.model.CampaignModel;
import com.igaworks.adpopcorn.pluslock.model.ContentItem;
import com.igaworks.adpopcorn.pluslock.storage.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.storage.ImageKeys;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;
import com.igaworks.adpopcorn.pluslock.widget.PlayerVideoView;
import com.igaworks.adpopcorn.pluslock.widget.ResourceUtil;
import com.igaworks.adpopcorn.pluslock.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Children are added at the end of buildLayout in the order backFrame, middleFrame, leftPanel,
 * rightPanel, rootFrame, so the back card draws lowest and the main card highest until
 * bringToFront calls reorder them.
 */
public class ContentsCardLayout extends FrameLayout {
	/**
	 * Assigned in the constructor, so it points at the most recently constructed layout; release
	 * does not clear it.
	 */
	public static ContentsCardLayout currentInstance;
	private final String tag = "ContentsCardUILayout";
	LinearLayout playOverlay;
	ImageView rewardIcon;
	ImageView playButton;
	ImageView playAnimation;
	LinearLayout rewardBar;
	LinearLayout completeBar;
	LinearLayout pendingBar;
	private ImageView completeIcon, pendingIcon;
	private TextView completeLabel, pendingLabel;
	LinearLayout titleBar;
	LinearLayout titleBarRight, titleBarBottom;
	TextView titleText;
	private TextView rewardText;
	private TextView rightTitle;
	private TextView rightReward;
	private TextView bottomTitle;
	private TextView bottomReward;
	/**
	 * Holds the ProgressRunnable made by scheduleHide; release removes it from videoView's message
	 * queue before dropping the reference.
	 */
	Runnable hideRunnable;
	/**
	 * Passed with the resume position to SearchBarView.setStatus when resumeVideo continues a
	 * video.
	 */
	int videoLength;
	LinearLayout leftPanel;
	int sceneCode;
	/**
	 * Reference x for horizontal drags: applyDrag measures each step as the current touch x minus
	 * this value.
	 */
	float touchStartX;
	/**
	 * Running sum of horizontal steps; the side panels are offset by it while its magnitude stays
	 * under dragLimit, and animateOut starts the left panel's exit animation from it.
	 */
	float dragOffset;
	/**
	 * Signed horizontal swipe distance read by applyDrag, slideCards, animateOut and resetLayout;
	 * past plus 200*densityScale a release unlocks, past minus 200*densityScale it opens the
	 * content.
	 */
	float swipeDistance;
	float flingVelocity;
	/**
	 * Nine-patch card frame built by loadBackground and placed behind contentImage when the main
	 * slot is bound to a non-video card; it stays null until loadBackground succeeds.
	 */
	private NinePatchDrawable dimBackground;
	/**
	 * Video item of the main card; null means the main slot shows a plain image, which turns off
	 * the overlay, player and reward-activity branches across the class.
	 */
	ContentItem currentContent;
	LinearLayout rightPanel;
	private ImageView leftIcon, rightIcon;
	private TextView leftReward;
	TextView rightBadge;
	float lastDragDelta;
	/**
	 * Signed vertical drag distance read by settleDrag: negative lifts the main card to reveal the
	 * cover, positive pulls the back card down.
	 */
	float dragDelta;
	LinearLayout contentLayer;
	LinearLayout coverLayer;
	LinearLayout backLayer;
	FrameLayout rootFrame;

	private FrameLayout middleFrame;
	private FrameLayout backFrame;
	RoundedImageView contentImage;
	RoundedImageView coverImage;
	RoundedImageView backImage;
	FrameLayout videoFrame;

	private LinearLayout coverOverlay;
	private LinearLayout backOverlay;
	/**
	 * Player of the bound video, picked from videoViews by selectVideo; release sets it to null,
	 * after which every video step is skipped.
	 */
	PlayerVideoView videoView;
	ImageView coverDim;
	ImageView backDim;
	FrameLayout overlayFrame;
	/**
	 * Pixel sizes from the 660x950 card and 660x371 bar design sizes times the scale ratios, set
	 * in the constructor.
	 */
	int cardWidth = 0;
	int barWidth = 0;
	int cardHeight = 0;
	int barHeight = 0;
	/**
	 * The two values pendingState is compared with; settleDrag commits a vertical swipe only while
	 * pendingState equals activeState.
	 */
	private int idleState = 0;
	int activeState = 1;
	/**
	 * Values for currentState: idle, main card being lifted (left), back card being pulled down
	 * (right).
	 */
	public int stateIdle = 0;
	public int stateLeft = 1;
	public int stateRight = 2;
	int currentState = stateIdle;
	/**
	 * settleDrag resets this to idleState as soon as it commits, so one activation yields at most
	 * one swipe animation.
	 */
	int pendingState = 0;
	/**
	 * Set by settleDrag when a vertical swipe animation starts; while true settleDrag starts no
	 * further one, and animateOut skips returning the cards to their vertical rest positions.
	 */
	boolean animating = false;
	/**
	 * X that every layer returns to when a drag is cancelled; the video player returns to
	 * videoRestX instead.
	 */
	private float homeX = 0.0f;
	/**
	 * Rest positions recorded at the end of buildLayout, matching the top margins used there:
	 * 130*heightScale for the main card, 315*heightScale for the video and reward bar,
	 * 30*densityScale for the video x. With heightScale 1.5 the card rests at y 195 and the video
	 * at 472 (472.5 truncated).
	 */
	float contentRestY = 0.0f;
	float videoRestX = 0.0f;
	float videoRestY = 0.0f;
	int contentRestTop = 0;
	int videoRestTop = 0;
	/**
	 * Horizontal offset summed on API levels below 12 and applied as leftMargin in place of setX;
	 * animateOut and resetLayout set it back to zero.
	 */
	int dragPixels = 0;
	boolean swipeDone = false;
	/**
	 * 1 after slideCards nudges right, 2 after it nudges left, 0 after animateOut or resetLayout.
	 */
	int shiftDirection = 0;
	private final int modeHidden = 0;
	private final int modeShown = 1;
	private final int modeDragging = 2;
	/**
	 * True once the bound video is in the completed list; the main card then shows the complete
	 * and pending buttons instead of the play icon, and the pre-API-12 left swipe opens the
	 * redirect URL instead of the reward activity.
	 */
	boolean rewardMode = false;
	/**
	 * Cleared whenever playback should not start by itself: before the reward activity is
	 * launched, for completed or non-video cards, and when the stored auto-play preference is off.
	 */
	boolean autoPlayEnabled = false;
	/**
	 * Playback position to continue from; -1 means none. Loaded from the pluslock_video_pause_time
	 * entry kept per campaign key.
	 */
	int resumePosition = -1;
	/**
	 * Cleared by onPause; onResume rebinds listeners and reloads the video only while it is false.
	 */
	boolean listenersAttached = true;
	private final int designWidth = 720;
	private final int designSmallValue = 97;
	private final int designHeight = 1036;
	/**
	 * Reset each time the main slot is rebound.
	 */
	boolean videoPrepared = false;
	/**
	 * Shared by every player this layout drives; prepareVideo and onResume attach them, onPause
	 * detaches the prepared and completion ones, release detaches all three.
	 */
	private MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
	private MediaPlayer.OnErrorListener errorListener = new VideoErrorListener(this);
	private MediaPlayer.OnCompletionListener completionListener = new VideoCompletionListener(this);
	Context context;
	int screenWidth;
	/**
	 * Horizontal and vertical scale ratios from the constructor; each size is a design value times
	 * one of them, e.g. the 540 side-panel offset becomes 810 px at densityScale 1.5.
	 */
	double densityScale;
	double heightScale;
	/**
	 * Keys for the players createVideoViews builds up front; each element is cast to String and
	 * becomes a key in videoViews.
	 */
	private ArrayList contentList;
	/**
	 * Appended after reward quantities in the pill and bubble texts.
	 */
	private String rewardSuffix;
	/**
	 * Singleton supplying the label and title texts.
	 */
	AdConfig strings;
	/**
	 * Vertical distance, 200*heightScale, a drag must reach before settleDrag commits; shorter
	 * drags only move the cards with the finger.
	 */
	private int swipeThreshold;
	/**
	 * Side panels follow the drag only while the magnitude of dragOffset is below this
	 * (400*densityScale); beyond it they keep their last margins.
	 */
	private int dragLimit;
	private GradientDrawable topCardBackground;
	private GradientDrawable bottomCardBackground;
	private GradientDrawable circleBackground;
	/**
	 * Translucent rounded pill (alpha 77 of 255, white one-pixel stroke) set behind the reward
	 * texts of video cards.
	 */
	private GradientDrawable badgeBackground;
	/**
	 * Three frames at 250 ms each, looping, so one cycle lasts 750 ms; bindContent starts it when
	 * an unfinished video auto-plays.
	 */
	AnimationDrawable playFrames;
	/**
	 * Maps a campaign key or content-list entry to its own PlayerVideoView, so switching cards
	 * swaps players instead of reloading one; selectVideo adds missing keys and release empties
	 * it.
	 */
	private HashMap videoViews;

	/**
	 * Sizes are computed before buildLayout, which reads them, and createVideoViews must follow
	 * buildLayout because it adds players to videoFrame. With both ratios 1.5 the card is
	 * 990x1425, the bar 990x556 (371*1.5 = 556.5 truncated), the swipe threshold 300 and the drag
	 * limit 600.
	 */
	public ContentsCardLayout(Context context, int screenWidth, int nameCode, double widthRatio, double heightRatio, String int_unit, ArrayList contentList) {
		super(context);
		currentInstance = this;
		this.context = context;
		this.screenWidth = screenWidth;
		this.densityScale = widthRatio;
		this.heightScale = heightRatio;
		rewardMode = false;
		autoPlayEnabled = true;
		this.contentList = contentList;
		rewardSuffix = int_unit;
		strings = AdConfig.getInstance(context);
		cardWidth = (int) (660 * widthRatio);
		cardHeight = (int) (950 * heightRatio);
		barWidth = (int) (660 * widthRatio);
		barHeight = (int) (371 * heightRatio);
		swipeThreshold = (int) (200 * heightRatio);
		dragLimit = (int) (400 * widthRatio);
		topCardBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE, Color.WHITE});
		topCardBackground.setShape(GradientDrawable.RECTANGLE);
		// Eight radii, two per corner in the order top-left, top-right, bottom-right, bottom-left;
		// here only the top corners are rounded, and in bottomCardBackground only the bottom ones.
		topCardBackground.setCornerRadii(new float[] {(int) (15 * widthRatio), (int) (15 * widthRatio), (int) (15 * widthRatio), (int) (15 * widthRatio), 0, 0, 0, 0});
		topCardBackground.setStroke(1, Color.WHITE);
		topCardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		bottomCardBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.BLACK, Color.BLACK});
		bottomCardBackground.setShape(GradientDrawable.RECTANGLE);
		bottomCardBackground.setCornerRadii(new float[] {0, 0, 0, 0, (int) (15 * widthRatio), (int) (15 * widthRatio), (int) (15 * widthRatio), (int) (15 * widthRatio)});
		bottomCardBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		circleBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.WHITE, Color.WHITE});
		circleBackground.setShape(GradientDrawable.OVAL);
		circleBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		badgeBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {Color.argb(77, 0, 0, 0), Color.argb(77, 0, 0, 0)});
		badgeBackground.setShape(GradientDrawable.RECTANGLE);
		badgeBackground.setCornerRadius((int) (40 * heightRatio));
		badgeBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		badgeBackground.setStroke(1, Color.WHITE);
		// Frames for playAnimation, loaded by resource path from the class path.
		BitmapDrawable frame1 = new BitmapDrawable(BitmapUtil.loadBitmap(context, "com/igaworks/adpopcorn/pluslock/res/r_ani_01.png", 0, 0, false));
		BitmapDrawable frame2 = new BitmapDrawable(BitmapUtil.loadBitmap(context, "com/igaworks/adpopcorn/pluslock/res/r_ani_02.png", 0, 0, false));
		BitmapDrawable frame3 = new BitmapDrawable(BitmapUtil.loadBitmap(context, "com/igaworks/adpopcorn/pluslock/res/r_ani_03.png", 0, 0, false));
		playFrames = new AnimationDrawable();
		playFrames.addFrame(frame1, 250);
		playFrames.addFrame(frame2, 250);
		playFrames.addFrame(frame3, 250);
		playFrames.setOneShot(false);
		videoViews = new HashMap();
		// An empty list skips cache setup; createVideoViews below still reads the list's size, so
		// the list must be non-null.
		if (contentList != null && contentList.size() > 0) {
			ContentCache.init(context);
		}

		buildLayout();
		createVideoViews();
	}

	/**
	 * Moves every horizontal layer by the step f - touchStartX, f being the current touch x. The
	 * step is added to the layers' current positions and to dragOffset, so it is relative to
	 * touchStartX as the caller last set it. Afterwards the search bar's reward view is told the
	 * swipe direction and whether swipeDistance is past the commit distance.
	 */
	void applyDrag(float f) {
		float videox = 0;
		dragOffset += f - touchStartX;
		// API 12 and up moves views by translation; older versions rebuild layout params carrying
		// a leftMargin.
		if (Build.VERSION.SDK_INT >= 12) {
			float startX = contentLayer.getX();
			float targetX = f - touchStartX + startX;
			if (videoView != null) {
				videox = videoView.getX();
				videox += (f - touchStartX);
			}
			// Side panels rest at -540 and +540 times densityScale and shift by dragOffset; e.g.
			// densityScale 1 and dragOffset 120 give margins -420 and 660.
			if (Math.abs(dragOffset) < dragLimit) {
				FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
				fll.leftMargin = (-(int) (densityScale * 540)) + (int) dragOffset;
				fll.gravity = Gravity.CENTER;
				leftPanel.setLayoutParams(fll);
				leftPanel.setGravity(Gravity.CENTER);
				fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
				fll.leftMargin = (int) (densityScale * 540) + (int) dragOffset;
				fll.gravity = Gravity.CENTER;
				rightPanel.setLayoutParams(fll);
				rightPanel.setGravity(Gravity.CENTER);
			}
			// All card layers get the same target so they move as one stack.
			contentLayer.setX(targetX);
			coverLayer.setX(targetX);
			backLayer.setX(targetX);
			coverOverlay.setX(targetX);
			backOverlay.setX(targetX);
			titleBarRight.setX(targetX);
			titleBarBottom.setX(targetX);
			// Overlays and the player follow only when a video item is bound.
			if (currentContent != null) {
				overlayFrame.setX(targetX);
				playOverlay.setX(targetX);
				titleBar.setX(targetX);
				if (videoView != null) {
					// The player's x is its own x plus the step, since it rests at videoRestX
					// rather than at the layers' home x.
					videoView.setX(videox);
					videoView.requestLayout();
					videoView.invalidate();
				}
			}
		} else {
			if (Math.abs(dragOffset) < dragLimit) {
				FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
				fll.leftMargin = (-(int) (densityScale * 540)) + (int) dragOffset;
				fll.gravity = Gravity.CENTER;
				leftPanel.setLayoutParams(fll);
				leftPanel.setGravity(Gravity.CENTER);
				fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
				fll.leftMargin = (int) (densityScale * 540) + (int) dragOffset;
				fll.gravity = Gravity.CENTER;
				rightPanel.setLayoutParams(fll);
				rightPanel.setGravity(Gravity.CENTER);
			}
			// One params object is shared by every layer below; each call replaces them with fresh
			// params carrying the new summed margin.
			dragPixels += (int) (f - touchStartX);
			FrameLayout.LayoutParams layerParams = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
			layerParams.gravity = Gravity.TOP;
			layerParams.leftMargin = dragPixels;
			contentLayer.setLayoutParams(layerParams);
			coverLayer.setLayoutParams(layerParams);
			backLayer.setLayoutParams(layerParams);
			videoFrame.setLayoutParams(layerParams);
			coverOverlay.setLayoutParams(layerParams);
			backOverlay.setLayoutParams(layerParams);
			overlayFrame.setLayoutParams(layerParams);
			playOverlay.setLayoutParams(layerParams);
			layerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			layerParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			layerParams.leftMargin = dragPixels;
			titleBarRight.setLayoutParams(layerParams);
			titleBar.setLayoutParams(layerParams);
			layerParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			// Keeps the back card's titles parked above the top edge: with heightScale 1 the
			// margin is -1025 - 110 = -1135.
			layerParams.topMargin = (-(int) (1025 * heightScale)) - (int) (110 * heightScale);
			titleBarBottom.setLayoutParams(layerParams);
		}
		// The first flag is the direction (true for positive distance) and the third whether the
		// distance is past 200*densityScale; e.g. 300 px at densityScale 1.2 passes the 240 px
		// limit.
		if (swipeDistance > 0) {
			if (swipeDistance > (int) (200 * densityScale)) {
				if (SearchBarView.instance != null) {
					SearchBarView.instance.updateRewardView(true, true, true, swipeDistance, -1L, "");
				}
			} else {
				if (SearchBarView.instance != null) {
					SearchBarView.instance.updateRewardView(true, true, false, swipeDistance, -1L, "");
				}
			}
		} else {
			if (swipeDistance < -(int) (200 * densityScale)) {
				if (SearchBarView.instance != null) {
					SearchBarView.instance.updateRewardView(false, true, true, swipeDistance, -1L, "");
				}
			} else {
				if (SearchBarView.instance != null) {
					SearchBarView.instance.updateRewardView(false, true, false, swipeDistance, -1L, "");
				}
			}
		}
	}

	/**
	 * Makes the player for key the current one. The previous player is hidden, with its y reset on
	 * API 12+ so a lifted position does not linger; then a cached player is shown again, or a new
	 * one is created, cached and added to videoFrame. Either way its params are reset to card size
	 * at top margin 315*heightScale.
	 */
	private void selectVideo(String key) {
		if (videoViews == null) {
			videoViews = new HashMap();
		}
		if (videoView != null) {
			if (Build.VERSION.SDK_INT >= 12) {
				videoView.setY(videoRestY);
			}
			videoView.setVisibility(View.INVISIBLE);
		}
		if (videoViews.containsKey(key)) {
			videoView = (PlayerVideoView) videoViews.get(key);
			videoView.setVisibility(View.VISIBLE);
			FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(cardWidth, cardHeight);
			pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			pp.topMargin = (int) (heightScale * 315);
			videoView.setLayoutParams(pp);
			// The player comes to the front of videoFrame, then videoFrame to the front of
			// rootFrame, so the video draws over the card image.
			videoView.bringToFront();
			videoFrame.bringToFront();
		} else {
			// Keys not in contentList get a player created on demand, kept in the map until
			// release.
			PlayerVideoView vv = new PlayerVideoView(context, barWidth, barHeight);
			FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(cardWidth, cardHeight);
			pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			pp.topMargin = (int) (heightScale * 315);
			vv.setLayoutParams(pp);
			videoViews.put(key, vv);
			videoView = vv;
			videoFrame.addView(videoView);
			videoView.setVisibility(View.VISIBLE);
			videoFrame.bringToFront();
		}
	}

	/**
	 * Returns true only when the package manager reports the permission granted; any exception is
	 * printed and counts as not granted.
	 */
	private boolean hasPermission(Context context, String permission) {
		boolean isEnabled = false;
		try {
			if (context.getPackageManager().checkPermission(permission,
			                context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
				isEnabled = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isEnabled;
	}

	/**
	 * Attaches the shared listeners before setting the source so preparation and completion of
	 * this player reach them. With storage permission a cached local file is used; on a cache miss
	 * ContentCache.cacheFile is started and the URL is streamed meanwhile, so a later call may
	 * find the cached path. Without the permission the URL is streamed. Does nothing when no
	 * player is selected.
	 */
	private void prepareVideo(String val) {
		if (videoView != null) {
			videoView.setOnPreparedListener(preparedListener);
			videoView.setOnErrorListener(errorListener);
			videoView.setOnCompletionListener(completionListener);
			if (hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
				AdLogger.log(context, "ContentsCardUILayout", "autoPlayVideo checkPermission : TRUE", 2);
				String path = ContentCache.getCachedPath(val, true);
				if (path != null) {
					AdLogger.log(context, "ContentsCardUILayout", "autoPlayVideo LocalFileCacheExist", 2);
					videoView.setVideoPath(path);
				} else {
					ContentCache.cacheFile(val);
					videoView.setVideoURI(Uri.parse(val));
				}
			} else {
				AdLogger.log(context, "ContentsCardUILayout", "autoPlayVideo checkPermission : FALSE", 2);
				videoView.setVideoURI(Uri.parse(val));
			}
		}
	}

	/**
	 * Pre-builds one invisible player per content-list entry at card size and top margin
	 * 315*heightScale, all inside videoFrame, so selectVideo later only changes visibility; an
	 * element that is not a String throws ClassCastException here.
	 */
	private void createVideoViews() {
		if (videoViews == null) {
			videoViews = new HashMap();
		}
		for (int i = 0; i < contentList.size(); i++) {
			PlayerVideoView vv = new PlayerVideoView(context, barWidth, barHeight);
			FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(cardWidth, cardHeight);
			pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			pp.topMargin = (int) (315 * heightScale);
			vv.setLayoutParams(pp);
			videoViews.put((String) contentList.get(i), vv);
			videoFrame.addView(vv);
			vv.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Creates every view once. The addView calls at the end fix the initial z-order, and the
	 * closing lines hide the cover, back and video layers until bindContent shows them and record
	 * the rest positions settleDrag and animateOut return to.
	 */
	private void buildLayout() {
		rootFrame = new FrameLayout(context);
		FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		rootFrame.setLayoutParams(fll);
		contentLayer = new LinearLayout(context);
		fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		contentLayer.setLayoutParams(fll);
		contentLayer.setGravity(Gravity.CENTER_HORIZONTAL);
		contentLayer.setOrientation(LinearLayout.VERTICAL);
		// Corner radius 15*densityScale; FIT_XY stretches any image to the card box.
		contentImage = new RoundedImageView(context, (float) (15 * densityScale));
		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(cardWidth, cardHeight);
		ll.topMargin = (int) (130 * heightScale);
		ll.bottomMargin = (int) (16 * heightScale);
		contentImage.setLayoutParams(ll);
		contentImage.setScaleType(ImageView.ScaleType.FIT_XY);
		contentLayer.addView(contentImage);
		rootFrame.addView(contentLayer);
		// videoFrame sits right above the main card image so the players cover its upper part.
		videoFrame = new FrameLayout(context);
		fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		videoFrame.setLayoutParams(fll);
		rootFrame.addView(videoFrame);
		playOverlay = new LinearLayout(context);
		fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		playOverlay.setLayoutParams(fll);
		playOverlay.setOrientation(LinearLayout.VERTICAL);
		playButton = new ImageView(context);
		// The play button and animation are placed by margins inside playOverlay, which fills the
		// screen so it can be moved like the other layers.
		LinearLayout.LayoutParams ll2 = new LinearLayout.LayoutParams((int) (54 * densityScale), (int) (64 * heightScale));
		ll2.topMargin = (int) (332 * heightScale);
		ll2.leftMargin = (int) (47 * densityScale);
		playButton.setLayoutParams(ll2);
		Bitmap bmp = BitmapUtil.loadBitmap(context, ImageKeys.PLAY_BUTTON, 0, 0, false);
		if (bmp != null) {
			playButton.setImageBitmap(bmp);
		}
		playButton.setOnClickListener(new PlayClickListener(this));
		playAnimation = new ImageView(context);
		LinearLayout.LayoutParams ll3 = new LinearLayout.LayoutParams((int) (250 * densityScale), (int) (125 * heightScale));
		ll3.topMargin = (int) (446 * heightScale);
		ll3.leftMargin = (int) (235 * densityScale);
		playAnimation.setLayoutParams(ll3);
		playAnimation.setScaleType(ImageView.ScaleType.FIT_XY);
		// playFrames is the background, so starting it animates this view.
		playAnimation.setBackgroundDrawable(playFrames);
		playButton.setVisibility(View.GONE);
		playOverlay.addView(playButton);
		playOverlay.addView(playAnimation);
		rootFrame.addView(playOverlay);
		overlayFrame = new FrameLayout(context);
		fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		fll.gravity = Gravity.CENTER_HORIZONTAL;
		overlayFrame.setLayoutParams(fll);
		rootFrame.addView(overlayFrame);
		// The bar takes the same box as the video (bar size at top 315*heightScale) and covers it
		// with the play icon or, for completed videos, the complete and pending buttons.
		rewardBar = new LinearLayout(context);
		fll = new FrameLayout.LayoutParams(barWidth, barHeight);
		fll.topMargin = (int) (315 * heightScale);
		fll.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
		rewardBar.setLayoutParams(fll);
		rewardBar.setOrientation(LinearLayout.HORIZONTAL);
		rewardBar.setGravity(Gravity.CENTER);
		rewardBar.setBackgroundColor(Color.parseColor("#000000"));
		rewardIcon = new ImageView(context);
		LinearLayout.LayoutParams ll4 = new LinearLayout.LayoutParams((int) (132 * densityScale), (int) (132 * densityScale));
		rewardIcon.setLayoutParams(ll4);
		bmp = BitmapUtil.loadBitmap(context, ImageKeys.VIDEO_PLAY_ICON, 0, 0, false);
		if (bmp != null) {
			rewardIcon.setImageBitmap(bmp);
		}
		rewardBar.addView(rewardIcon);
		completeBar = new LinearLayout(context);
		ll4 = new LinearLayout.LayoutParams((int) (98 * densityScale), LayoutParams.WRAP_CONTENT);
		ll4.rightMargin = (int) (52 * densityScale);
		completeBar.setLayoutParams(ll4);
		completeBar.setOrientation(LinearLayout.VERTICAL);
		completeBar.setGravity(Gravity.CENTER);
		completeIcon = new ImageView(context);
		ll3 = new LinearLayout.LayoutParams((int) (98 * densityScale), (int) (98 * densityScale));
		ll3.bottomMargin = (int) (6 * heightScale);
		completeIcon.setLayoutParams(ll3);
		bmp = BitmapUtil.loadBitmap(context, ImageKeys.COMPLETE_ICON, 0, 0, false);
		if (bmp != null) {
			completeIcon.setImageBitmap(bmp);
		}
		completeIcon.setOnClickListener(new StartVideoClickListener(this));
		completeLabel = new TextView(context);
		ll3 = new LinearLayout.LayoutParams((int) (98 * densityScale), LayoutParams.WRAP_CONTENT);
		completeLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 * heightScale));
		completeLabel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		completeLabel.setLayoutParams(ll3);
		completeLabel.setGravity(Gravity.CENTER);
		completeLabel.setTextColor(Color.parseColor("#ffffff"));
		completeLabel.setText(strings.completeLabelText);
		completeBar.addView(completeIcon);
		completeBar.addView(completeLabel);
		pendingBar = new LinearLayout(context);
		ll3 = new LinearLayout.LayoutParams((int) (98 * densityScale), LayoutParams.WRAP_CONTENT);
		pendingBar.setLayoutParams(ll3);
		pendingBar.setOrientation(LinearLayout.VERTICAL);
		pendingBar.setGravity(Gravity.CENTER);
		pendingIcon = new ImageView(context);
		ll2 = new LinearLayout.LayoutParams((int) (98 * densityScale), (int) (98 * densityScale));
		ll2.bottomMargin = (int) (6 * heightScale);
		pendingIcon.setLayoutParams(ll2);
		bmp = BitmapUtil.loadBitmap(context, ImageKeys.PENDING_ICON_DEFAULT, 0, 0, false);
		if (bmp != null) {
			pendingIcon.setImageBitmap(bmp);
		}
		pendingIcon.setOnClickListener(new RedirectClickListener(this));
		pendingLabel = new TextView(context);
		ll2 = new LinearLayout.LayoutParams((int) (98 * densityScale), LayoutParams.WRAP_CONTENT);
		pendingLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 * heightScale));
		pendingLabel.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		pendingLabel.setLayoutParams(ll2);
		pendingLabel.setGravity(Gravity.CENTER);
		pendingLabel.setTextColor(Color.parseColor("#fc2800"));
		pendingBar.addView(pendingIcon);
		pendingBar.addView(pendingLabel);
		rewardBar.addView(completeBar);
		rewardBar.addView(pendingBar);
		overlayFrame.addView(rewardBar);
		// completeBar and pendingBar start GONE and are shown together only when the bound video
		// is completed.
		completeBar.setVisibility(View.GONE);
		pendingBar.setVisibility(View.GONE);
		// titleBar holds the main card's title and reward pill; titleBarRight and titleBarBottom
		// below repeat this layout with the same margins for the cover and back cards.
		titleBar = new LinearLayout(context);
		fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		fll.gravity = Gravity.CENTER_HORIZONTAL;
		titleBar.setLayoutParams(fll);
		titleBar.setOrientation(LinearLayout.VERTICAL);
		titleText = new TextView(context);
		LinearLayout.LayoutParams ll5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (70 * heightScale));
		ll5.topMargin = (int) (773 * heightScale);
		titleText.setLayoutParams(ll5);
		titleText.setGravity(Gravity.CENTER);
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * heightScale));
		titleText.setLineSpacing((int) (38 * heightScale), 0.0f);
		titleText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		titleBar.addView(titleText);
		rewardText = new TextView(context);
		LinearLayout.LayoutParams ll6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (73 * heightScale));
		ll6.topMargin = (int) (44 * heightScale);
		ll6.gravity = Gravity.CENTER_HORIZONTAL;
		rewardText.setLayoutParams(ll6);
		rewardText.setTextColor(Color.WHITE);
		rewardText.setGravity(Gravity.CENTER);
		rewardText.setMaxWidth((int) (530 * densityScale));
		rewardText.setMinWidth((int) (200 * densityScale));
		rewardText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (33 * heightScale));
		rewardText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		titleBar.addView(rewardText);
		rootFrame.addView(titleBar);
		// middleFrame stacks the cover card, its black video-area box and its titles.
		middleFrame = new FrameLayout(context);
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		middleFrame.setLayoutParams(frameParams);
		coverLayer = new LinearLayout(context);
		LinearLayout.LayoutParams layerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		coverLayer.setLayoutParams(layerParams);
		coverLayer.setGravity(Gravity.CENTER_HORIZONTAL);
		coverLayer.setOrientation(LinearLayout.VERTICAL);
		coverImage = new RoundedImageView(context, (float) (15 * densityScale));
		// backImage reuses this same params object, so changing one of its fields changes both
		// cards.
		LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(cardWidth, cardHeight);
		cardParams.topMargin = (int) (130 * heightScale);
		coverImage.setLayoutParams(cardParams);
		coverImage.setScaleType(ImageView.ScaleType.FIT_XY);
		coverLayer.addView(coverImage);
		middleFrame.addView(coverLayer);
		coverOverlay = new LinearLayout(context);
		frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		coverOverlay.setLayoutParams(frameParams);
		coverOverlay.setGravity(Gravity.CENTER_HORIZONTAL);
		coverOverlay.setOrientation(LinearLayout.VERTICAL);
		coverDim = new ImageView(context);
		// Black box at the video's position over the cover card, sized like the reward bar.
		LinearLayout.LayoutParams dimParams = new LinearLayout.LayoutParams(barWidth, barHeight);
		dimParams.topMargin = (int) (315 * heightScale);
		dimParams.bottomMargin = (int) (16 * heightScale);
		coverDim.setLayoutParams(dimParams);
		coverDim.setBackgroundColor(Color.BLACK);
		coverOverlay.addView(coverDim);
		middleFrame.addView(coverOverlay);
		titleBarRight = new LinearLayout(context);
		fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		fll.gravity = Gravity.CENTER_HORIZONTAL;
		titleBarRight.setLayoutParams(fll);
		titleBarRight.setOrientation(LinearLayout.VERTICAL);
		titleBarRight.setVisibility(View.INVISIBLE);
		rightTitle = new TextView(context);
		LinearLayout.LayoutParams ll7 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (70 * heightScale));
		ll7.topMargin = (int) (773 * heightScale);
		rightTitle.setLayoutParams(ll7);
		rightTitle.setGravity(Gravity.CENTER);
		rightTitle.setTextColor(Color.WHITE);
		rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * heightScale));
		rightTitle.setLineSpacing((int) (38 * heightScale), 0.0f);
		rightTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		titleBarRight.addView(rightTitle);
		rightReward = new TextView(context);
		ll7 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (73 * heightScale));
		ll7.topMargin = (int) (44 * heightScale);
		ll7.gravity = Gravity.CENTER_HORIZONTAL;
		rightReward.setLayoutParams(ll7);
		rightReward.setTextColor(Color.WHITE);
		rightReward.setGravity(Gravity.CENTER);
		rightReward.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (33 * heightScale));
		rightReward.setMaxWidth((int) (530 * densityScale));
		rightReward.setMinWidth((int) (200 * densityScale));
		rightReward.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		titleBarRight.addView(rightReward);
		middleFrame.addView(titleBarRight);
		// back card
		backFrame = new FrameLayout(context);
		frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		backFrame.setLayoutParams(frameParams);
		// The back card mirrors the cover card; settleDrag pulls it down from above and animateOut
		// sends it back above the top edge.
		backLayer = new LinearLayout(context);
		layerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		backLayer.setLayoutParams(layerParams);
		backLayer.setGravity(Gravity.CENTER_HORIZONTAL);
		backLayer.setOrientation(LinearLayout.VERTICAL);
		backImage = new RoundedImageView(context, (float) (15 * densityScale));
		backImage.setLayoutParams(cardParams);
		backImage.setScaleType(ImageView.ScaleType.FIT_XY);
		backLayer.addView(backImage);
		backFrame.addView(backLayer);
		backOverlay = new LinearLayout(context);
		frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		backOverlay.setLayoutParams(frameParams);
		backOverlay.setGravity(Gravity.CENTER_HORIZONTAL);
		backOverlay.setOrientation(LinearLayout.VERTICAL);
		backDim = new ImageView(context);
		dimParams = new LinearLayout.LayoutParams(barWidth, barHeight);
		dimParams.topMargin = (int) (315 * heightScale);
		dimParams.bottomMargin = (int) (16 * heightScale);
		backDim.setLayoutParams(dimParams);
		backDim.setBackgroundColor(Color.BLACK);
		backOverlay.addView(backDim);
		backFrame.addView(backOverlay);
		// Starts invisible; bindContent state -1 shows it for video cards.
		titleBarBottom = new LinearLayout(context);
		frameParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		titleBarBottom.setLayoutParams(frameParams);
		titleBarBottom.setOrientation(LinearLayout.VERTICAL);
		titleBarBottom.setGravity(Gravity.CENTER_HORIZONTAL);
		bottomTitle = new TextView(context);
		LinearLayout.LayoutParams ll8 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (70 * heightScale));
		ll8.topMargin = (int) (773 * heightScale);
		bottomTitle.setLayoutParams(ll8);
		bottomTitle.setLineSpacing((int) (38 * heightScale), 0.0f);
		bottomTitle.setGravity(Gravity.CENTER);
		bottomTitle.setTextColor(Color.WHITE);
		bottomTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (28 * heightScale));
		bottomTitle.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		titleBarBottom.addView(bottomTitle);
		bottomReward = new TextView(context);
		ll8 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (73 * heightScale));
		ll8.topMargin = (int) (44 * heightScale);
		ll8.gravity = Gravity.CENTER_HORIZONTAL;
		bottomReward.setLayoutParams(ll8);
		bottomReward.setTextColor(Color.WHITE);
		bottomReward.setGravity(Gravity.CENTER);
		bottomReward.setMaxWidth((int) (530 * densityScale));
		bottomReward.setMinWidth((int) (200 * densityScale));
		bottomReward.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (33 * heightScale));
		bottomReward.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		titleBarBottom.addView(bottomReward);
		titleBarBottom.setVisibility(View.INVISIBLE);
		backFrame.addView(titleBarBottom);
		leftPanel = new LinearLayout(context);
		fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
		fll.leftMargin = -(int) (540 * densityScale);
		fll.gravity = Gravity.CENTER;
		leftPanel.setLayoutParams(fll);
		leftPanel.setGravity(Gravity.CENTER);
		leftPanel.setOrientation(LinearLayout.VERTICAL);
		leftReward = new TextView(context);
		LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		leftReward.setLayoutParams(wrapParams);
		leftReward.setMinHeight((int) (90 * heightScale));
		leftReward.setMinWidth((int) (134 * densityScale));
		leftReward.setMaxWidth((int) (250 * densityScale));
		leftReward.setPadding((int) (15 * densityScale), 0, (int) (15 * densityScale), (int) (24 * heightScale));
		leftReward.setGravity(Gravity.CENTER);
		leftReward.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		leftReward.setTextColor(Color.parseColor("#ffffff"));
		// The speech-bubble nine-patch has an xxhdpi variant picked by density name; any failure
		// leaves the label without a background.
		try {
			Bitmap bubble = ResourceUtil.getDensityName(getResources()).contains("xxhdpi")
			                ? BitmapUtil.loadBitmap(context, ImageKeys.BUBBLE_XXHDPI, 0, 0, false)
			                : BitmapUtil.loadBitmap(context, ImageKeys.BUBBLE, 0, 0, false);
			NinePatchDrawable bubbleDrawable = ResourceUtil.createNinePatch(getResources(), bubble);
			bubbleDrawable.setTargetDensity(getResources().getDisplayMetrics());
			leftReward.setBackgroundDrawable(bubbleDrawable);
		} catch (Exception e) {
		}
		leftIcon = new ImageView(context);
		LinearLayout.LayoutParams leftIconParams = new LinearLayout.LayoutParams((int) (120 * densityScale), (int) (120 * densityScale));
		leftIconParams.gravity = Gravity.CENTER;
		leftIcon.setLayoutParams(leftIconParams);
		bmp = BitmapUtil.loadBitmap(context, ImageKeys.LEFT_PANEL_ICON, 0, 0, false);
		if (bmp != null) {
			leftIcon.setImageBitmap(bmp);
		}
		leftPanel.addView(leftReward);
		leftPanel.addView(leftIcon);
		// Mirrors leftPanel; its icon is set later by updateRewardLabels.
		rightPanel = new LinearLayout(context);
		fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
		fll.leftMargin = (int) (540 * densityScale);
		rightPanel.setLayoutParams(fll);
		rightPanel.setGravity(Gravity.CENTER);
		rightPanel.setOrientation(LinearLayout.VERTICAL);
		rightBadge = new TextView(context);
		wrapParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		rightBadge.setLayoutParams(wrapParams);
		rightBadge.setMinHeight((int) (90 * heightScale));
		rightBadge.setMinWidth((int) (134 * densityScale));
		rightBadge.setMaxWidth((int) (250 * densityScale));
		rightBadge.setPadding((int) (15 * densityScale), 0, (int) (15 * densityScale), (int) (24 * heightScale));
		rightBadge.setGravity(Gravity.CENTER);
		rightBadge.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		rightBadge.setTextColor(Color.parseColor("#ffffff"));
		try {
			Bitmap bubble = ResourceUtil.getDensityName(getResources()).contains("xxhdpi")
			                ? BitmapUtil.loadBitmap(context, ImageKeys.BUBBLE_XXHDPI, 0, 0, false)
			                : BitmapUtil.loadBitmap(context, ImageKeys.BUBBLE, 0, 0, false);
			NinePatchDrawable bubbleDrawable = ResourceUtil.createNinePatch(getResources(), bubble);
			bubbleDrawable.setTargetDensity(getResources().getDisplayMetrics());
			rightBadge.setBackgroundDrawable(bubbleDrawable);
		} catch (Exception e) {
		}
		rightIcon = new ImageView(context);
		LinearLayout.LayoutParams rightIconParams = new LinearLayout.LayoutParams((int) (120 * densityScale), (int) (120 * densityScale));
		leftIconParams.gravity = Gravity.CENTER;
		rightIcon.setLayoutParams(rightIconParams);
		rightPanel.addView(rightBadge);
		rightPanel.addView(rightIcon);
		// Added last, rootFrame draws on top, so the main card covers the cover card in
		// middleFrame and the back card in backFrame.
		addView(backFrame);
		addView(middleFrame);
		addView(leftPanel);
		addView(rightPanel);
		addView(rootFrame);
		setTouchHandler();
		coverLayer.setVisibility(View.INVISIBLE);
		backLayer.setVisibility(View.INVISIBLE);
		coverOverlay.setVisibility(View.INVISIBLE);
		backOverlay.setVisibility(View.INVISIBLE);
		videoFrame.setVisibility(View.INVISIBLE);
		overlayFrame.setVisibility(View.INVISIBLE);
		playOverlay.setVisibility(View.INVISIBLE);
		// Same values as the margins above, so the API 12+ y targets and the pre-12 margins agree.
		contentRestY = (int) (130 * heightScale);
		contentRestTop = (int) (130 * heightScale);
		videoRestY = (int) (315 * heightScale);
		videoRestTop = (int) (315 * heightScale);
		videoRestX = (int) (30 * densityScale);
		homeX = 0.0f;
	}

	/**
	 * Replaces hideRunnable with a new ProgressRunnable and runs it at once on the calling thread.
	 */
	final void scheduleHide() {
		if (hideRunnable != null) {
			hideRunnable = null;
		}
		hideRunnable = new ProgressRunnable(this);
		hideRunnable.run();
	}

	private void setTouchHandler() {
		setOnTouchListener(new ScreenTouchListener(this));
	}

	/**
	 * Finishes or tracks a vertical drag. In the idle state the first non-zero dragDelta picks the
	 * direction. A negative delta selects stateLeft and shows the cover card that the main card
	 * uncovers. A positive delta selects stateRight and brings the back card forward over the
	 * cover. A zero delta leaves the state idle.
	 */
	final void settleDrag() {
		// Direction is chosen only from idle; afterwards the state stays until a drag back past
		// the start returns it to idle.
		if (currentState == stateIdle) {
			if (dragDelta < 0) {
				currentState = stateLeft;
				coverLayer.setVisibility(View.VISIBLE);
			} else {
				if (dragDelta > 0) {
					currentState = stateRight;
					backLayer.setVisibility(View.VISIBLE);
					backFrame.bringToFront();
					// The cover is taken out of layout while the back card comes down.
					coverLayer.setVisibility(View.GONE);
				}
			}
		}
		// Below swipeThreshold the cards follow the finger; at or beyond it the swipe is committed
		// with an animation.
		if (Math.abs(dragDelta) < swipeThreshold) {
			if (Build.VERSION.SDK_INT >= 12) {
				if (currentState == stateLeft) {
					// Dragging back below the start snaps the main card and its overlays to rest
					// and returns to idle.
					if (dragDelta > 0) {
						contentImage.setY(contentRestY);
						if (videoView != null) {
							videoView.setY(videoRestY);
						}
						rewardBar.setY(videoRestY);
						playOverlay.setY(0);
						titleBar.setY(0);
						currentState = stateIdle;
					} else {
						// Example: contentRestY 195 and dragDelta -80 put the card at y 115 and
						// the video at videoRestY - 80.
						contentImage.setY(contentRestY + dragDelta);
						if (videoView != null) {
							videoView.setY(videoRestY + dragDelta);
						}
						rewardBar.setY(videoRestY + dragDelta);
						playOverlay.setY(dragDelta);
						titleBar.setY(dragDelta);
					}
					if (videoView != null) {
						videoView.requestLayout();
						videoView.invalidate();
					}
				} else {
					// Also reached from idle with dragDelta 0, which places the back card at minus
					// its height.
					if (dragDelta < 0) {
						coverLayer.setVisibility(View.VISIBLE);
						coverOverlay.setVisibility(View.VISIBLE);
						currentState = stateIdle;
					} else {
						// The back card hangs its full height above the top and moves down by
						// dragDelta: height 1425 and delta 120 give y -1305; its titles sit a
						// further 110*heightScale up.
						backImage.setY(-backImage.getHeight() + dragDelta);
						backDim.setY(-backImage.getHeight() + dragDelta);
						titleBarBottom.setY((-backImage.getHeight()) - (int) (110 * heightScale) + dragDelta);
						backFrame.bringToFront();
					}
				}
			} else {
				if (currentState == stateLeft) {
					if (dragDelta > 0) {
						LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(cardWidth, cardHeight);
						ll.topMargin = contentRestTop + (int) dragDelta;
						// The bottom margin shrinks by the amount the top margin grows, keeping
						// the card's total extent in the LinearLayout.
						ll.bottomMargin = (int) (16 * heightScale) - (int) dragDelta;
						contentImage.setLayoutParams(ll);
						if (videoView != null) {
							FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(cardWidth, cardHeight);
							pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
							pp.topMargin = videoRestTop;
							videoView.setLayoutParams(pp);
						}
						FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(barWidth, barHeight);
						fll.topMargin = videoRestTop;
						fll.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
						rewardBar.setLayoutParams(fll);
						fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						fll.gravity = Gravity.TOP;
						playOverlay.setLayoutParams(fll);
						fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						fll.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
						titleBar.setLayoutParams(fll);
						currentState = stateIdle;
					} else {
						LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(cardWidth, cardHeight);
						ll.topMargin = contentRestTop + (int) dragDelta;
						ll.bottomMargin = (int) (16 * heightScale) - (int) dragDelta;
						contentImage.setLayoutParams(ll);
						if (videoView != null) {
							FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(cardWidth, cardHeight);
							pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
							pp.topMargin = videoRestTop + (int) dragDelta;
							videoView.setLayoutParams(pp);
						}
						FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(barWidth, barHeight);
						fll.topMargin = videoRestTop + (int) dragDelta;
						fll.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
						rewardBar.setLayoutParams(fll);
						fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						fll.gravity = Gravity.TOP;
						fll.topMargin = (int) dragDelta;
						playOverlay.setLayoutParams(fll);
						fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
						fll.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
						fll.topMargin = (int) dragDelta;
						titleBar.setLayoutParams(fll);
					}

				} else {
					if (dragDelta < 0) {
						coverLayer.setVisibility(View.VISIBLE);
						coverOverlay.setVisibility(View.VISIBLE);
						currentState = stateIdle;
					} else {

						LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(cardWidth, cardHeight);
						// Pre-12 form: the back card's margin starts at -(1025+130)*heightScale
						// and rises with the drag; at heightScale 1 and delta 100 it is -1055.
						ll.topMargin = (-(int) (1025 * heightScale)) - (int) (130 * heightScale) + (int) dragDelta;
						backImage.setLayoutParams(ll);
						ll = new LinearLayout.LayoutParams(barWidth, barHeight);
						ll.topMargin = (-(int) (1025 * heightScale)) - (int) (315 * heightScale) + (int) dragDelta;
						backDim.setLayoutParams(ll);
						backFrame.bringToFront();
					}
				}
			}
		} else {
			// Commits only when pendingState is activeState, and resets it at once so a second
			// call for the same gesture does nothing.
			if (pendingState == activeState) {
				pendingState = idleState;
				if (currentState == stateLeft) {
					if (!animating) {
						animating = true;
						swipeDone = false;
						if (Build.VERSION.SDK_INT >= 12) {
							if (videoView != null) {
								// Each view's ViewPropertyAnimator is reused, so a listener left
								// from an earlier animation would fire again; it is cleared before
								// the new targets. Targets, duration and interpolator set in the
								// same frame apply to one run.
								videoView.animate().setListener(null);
								// Target above the top edge: minus the view's height minus
								// 110*heightScale.
								videoView.animate().y((float) (-videoView.getHeight()) - (int) (110 * heightScale));
								videoView.animate().setDuration(250L);
								videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
							}

							// LayoutRefreshAnimation runs on the player for the same 250 ms as its
							// move.
							Animation animation = new LayoutRefreshAnimation(this);
							if (videoView != null) {
								videoView.clearAnimation();
								animation.setDuration(250L);
								videoView.startAnimation(animation);
							}

							rewardBar.animate().setListener(null);
							rewardBar.animate().y((float) (-rewardBar.getHeight()) - (int) (110 * heightScale));
							rewardBar.animate().setDuration(250L);
							rewardBar.animate().setInterpolator(new AccelerateInterpolator(0.5f));
							playOverlay.animate().setListener(null);
							playOverlay.animate().y((float) (-playOverlay.getHeight()) - (int) (110 * heightScale));
							playOverlay.animate().setDuration(250L);
							playOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
							titleBar.animate().setListener(null);
							titleBar.animate().y((float) (-titleBar.getHeight()) - (int) (110 * heightScale));
							titleBar.animate().setDuration(250L);
							titleBar.animate().setInterpolator(new AccelerateInterpolator(0.5f));
							contentImage.animate().setListener(null);
							contentImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
							contentImage.animate().y((float) (-contentImage.getHeight()) - (int) (110 * heightScale));
							// The main card's move lasts 300 ms, longer than the 250 ms of the
							// others, so NextCardAnimatorListener's end callback comes after the
							// rest have finished.
							contentImage.animate().setDuration(300L);
							contentImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
							contentImage.animate().setListener(new NextCardAnimatorListener(this));
							coverImage.animate().setListener(null);
							coverImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
							// The cover card, its box and its titles scale back to full size as
							// the main card leaves.
							coverImage.animate().scaleX(1f);
							coverImage.animate().scaleY(1f);
							coverImage.animate().setDuration(250L);
							coverImage.animate().start();
							coverDim.animate().setListener(null);
							coverDim.setLayerType(View.LAYER_TYPE_HARDWARE, null);
							coverDim.animate().scaleX(1f);
							coverDim.animate().scaleY(1f);
							coverDim.animate().setDuration(250L);
							coverDim.animate().start();
							titleBarRight.animate().setListener(null);
							titleBarRight.setLayerType(View.LAYER_TYPE_HARDWARE, null);
							titleBarRight.animate().scaleX(1f);
							titleBarRight.animate().scaleY(1f);
							titleBarRight.animate().setDuration(250L);
							titleBarRight.animate().start();
						} else {
							// Below API 12 the lift is handed to ScreenEntranceTask on the main
							// thread.
							new Handler(Looper.getMainLooper()).post(new ScreenEntranceTask(this));
						}
					}
				} else {
					if (currentState == stateRight) {
						if (!animating) {
							animating = true;
							if (Build.VERSION.SDK_INT >= 12) {
								// The back card slides to the main card's rest y, its box to the
								// video's rest y and its titles to 0, while the main card and its
								// overlays shrink to 95 percent.
								backImage.bringToFront();
								backImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
								backImage.animate().y(contentRestY);
								backImage.animate().setDuration(250L);
								backImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
								backImage.animate().setListener(new ReturnAnimationListener(this));
								backDim.setLayerType(View.LAYER_TYPE_HARDWARE, null);
								backDim.animate().y(videoRestY);
								backDim.animate().setDuration(250L);
								backDim.animate().setInterpolator(new AccelerateInterpolator(0.5f));
								titleBarBottom.setLayerType(View.LAYER_TYPE_HARDWARE, null);
								titleBarBottom.animate().y(0);
								titleBarBottom.animate().setDuration(250L);
								titleBarBottom.animate().setInterpolator(new AccelerateInterpolator(0.5f));
								contentImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
								contentImage.animate().scaleX(0.95f);
								contentImage.animate().scaleY(0.95f);
								contentImage.animate().setDuration(300L);
								// ScaleResetListener ends the 300 ms shrink, after the 250 ms
								// back-card move and its ReturnAnimationListener.
								contentImage.animate().setListener(new ScaleResetListener(this));
								if (videoView != null) {
									videoView.animate().setListener(null);
									videoView.animate().scaleX(0.95f);
									videoView.animate().scaleY(0.95f);
									videoView.animate().setDuration(250L);
								}
								rewardBar.animate().setListener(null);
								rewardBar.animate().scaleX(0.95f);
								rewardBar.animate().scaleY(0.95f);
								rewardBar.animate().setDuration(250L);
							} else {
								// Below API 12 the move is handed to SlideOutRunnable on the main
								// thread.
								new Handler(Looper.getMainLooper()).post(new SlideOutRunnable(this));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Called when a horizontal drag ends. Unless a vertical swipe is animating, the main and back
	 * cards first return to their vertical rest positions. Then swipeDistance picks one of three
	 * outcomes: past +200*densityScale the stack slides right and the screen unlocks, past
	 * -200*densityScale it slides left and the content opens, otherwise it snaps back to homeX. At
	 * densityScale 1, 250 unlocks, -250 opens and 150 snaps back.
	 */
	final void animateOut() {
		if (!animating) {
			if (Build.VERSION.SDK_INT >= 12) {
				contentImage.animate().setListener(null);
				contentImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				contentImage.animate().y(contentRestY);
				contentImage.animate().setDuration(250L);
				contentImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				if (videoView != null) {
					videoView.animate().setListener(null);
					videoView.animate().x(videoRestX);
					videoView.animate().y(videoRestY);
					videoView.animate().setDuration(250L);
					videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					Animation animation = new LayoutRefreshAnimation(this);
					if (videoView != null) {
						videoView.clearAnimation();
						animation.setDuration(250L);
						videoView.startAnimation(animation);
					}
				}
				rewardBar.animate().setListener(null);
				rewardBar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				rewardBar.animate().y(videoRestY);
				rewardBar.animate().setDuration(250L);
				rewardBar.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				playOverlay.animate().setListener(null);
				playOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				playOverlay.animate().y(0);
				playOverlay.animate().setDuration(250L);
				playOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				titleBar.animate().setListener(null);
				titleBar.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				titleBar.animate().y(0);
				titleBar.animate().setDuration(250L);
				titleBar.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				backImage.animate().setListener(null);
				backImage.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				// The back card returns above the top edge by its own height plus 110*heightScale.
				backImage.animate().y((float) (-backImage.getHeight()) - (int) (110 * heightScale));
				backImage.animate().setDuration(250L);
				backImage.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				backDim.animate().setListener(null);
				backDim.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				backDim.animate().y((float) (-backDim.getHeight()) - (int) (110 * heightScale));
				backDim.animate().setDuration(250L);
				backDim.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				titleBarBottom.animate().setListener(null);
				titleBarBottom.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				titleBarBottom.animate().y((float) (-backImage.getHeight()) - (int) (110 * heightScale));
				titleBarBottom.animate().setDuration(250L);
				titleBarBottom.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			} else {
				// Pre-12 form: margins back to rest, and the back card to
				// -(1025+130+110)*heightScale, which is -1265 at scale 1.
				LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(cardWidth, cardHeight);
				ll.topMargin = contentRestTop;
				ll.bottomMargin = (int) (16 * heightScale);
				contentImage.setLayoutParams(ll);
				if (videoView != null) {
					FrameLayout.LayoutParams pp = new FrameLayout.LayoutParams(cardWidth, cardHeight);
					pp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
					pp.topMargin = videoRestTop;
					videoView.setLayoutParams(pp);
				}
				FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(barWidth, barHeight);
				fll.topMargin = videoRestTop;
				fll.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
				rewardBar.setLayoutParams(fll);
				fll = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				playOverlay.setLayoutParams(fll);
				ll = new LinearLayout.LayoutParams(cardWidth, cardHeight);
				ll.topMargin = (-(int) (1025 * heightScale)) - (int) (130 * heightScale) - (int) (110 * heightScale);
				backImage.setLayoutParams(ll);
				ll = new LinearLayout.LayoutParams(barWidth, barHeight);
				ll.topMargin = (-(int) (1025 * heightScale)) - (int) (315 * heightScale) - (int) (110 * heightScale);
				backDim.setLayoutParams(ll);
			}
		}
		// Swiped right past the threshold: slide everything out and unlock
		if (swipeDistance > (int) (200 * densityScale)) {
			// The left panel animates from where the drag left it: -540*densityScale + dragOffset,
			// e.g. -540 + 250 = -290 at densityScale 1.
			int l = (-(int) (540 * densityScale)) + (int) dragOffset;
			Animation animation = new CenterShiftAnimation(this, l);
			leftPanel.clearAnimation();
			animation.setDuration(250L);
			leftPanel.startAnimation(animation);
			if (Build.VERSION.SDK_INT >= 12) {
				coverLayer.animate().setListener(null);
				coverLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				// Targets are absolute x positions, so the stack ends 540*densityScale right of
				// home whatever x the drag reached.
				coverLayer.animate().x((int) (540 * densityScale));
				coverLayer.animate().setDuration(250L);
				coverLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				coverOverlay.animate().setListener(null);
				coverOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				coverOverlay.animate().x((int) (540 * densityScale));
				coverOverlay.animate().setDuration(250L);
				coverOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				titleBarRight.animate().setListener(null);
				titleBarRight.animate().x((int) (540 * densityScale));
				titleBarRight.animate().setDuration(250L);
				titleBarRight.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				backLayer.animate().setListener(null);
				backLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				backLayer.animate().x((int) (540 * densityScale));
				backLayer.animate().setDuration(250L);
				backLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				backOverlay.animate().setListener(null);
				backOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				backOverlay.animate().x((int) (540 * densityScale));
				backOverlay.animate().setDuration(250L);
				backOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				titleBarBottom.animate().setListener(null);
				titleBarBottom.animate().x((int) (540 * densityScale));
				titleBarBottom.animate().setDuration(250L);
				titleBarBottom.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				contentLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
				contentLayer.animate().x((int) (540 * densityScale));
				contentLayer.animate().setDuration(250L);
				contentLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				// Only contentLayer carries a listener; UnlockAnimatorListener reacts when its 250
				// ms move ends.
				contentLayer.animate().setListener(new UnlockAnimatorListener(this));
				if (videoView != null) {
					videoView.animate().setListener(null);
					// The player keeps its videoRestX offset while leaving.
					videoView.animate().x(videoRestX + (int) (540 * densityScale));
					videoView.animate().setDuration(250L);
					videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				}
				overlayFrame.animate().x((int) (540 * densityScale));
				overlayFrame.animate().setDuration(250L);
				overlayFrame.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				playOverlay.animate().x((int) (540 * densityScale));
				playOverlay.animate().setDuration(250L);
				playOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				titleBar.animate().x((int) (540 * densityScale));
				titleBar.animate().setDuration(250L);
				titleBar.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			} else {
				// Without animation support the unlock happens at once; exceptions are ignored.
				try {
					if (PlusLockActivity.plusLockActivity != null) {
						PlusLockActivity.plusLockActivity.unlockScreen();
					}
				} catch (Exception e) {}
			}
		} else {
			// Swiped left past the threshold: slide everything out and open the content
			if (swipeDistance < (-(int) (200 * densityScale))) {
				// Mirror of the unlock branch: the start margin is 540*densityScale + dragOffset,
				// e.g. 540 - 250 = 290.
				int l = (int) (540 * densityScale) + (int) dragOffset;
				Animation animation = new HorizontalShiftAnimation(this, l);
				leftPanel.clearAnimation();
				animation.setDuration(250L);
				leftPanel.startAnimation(animation);
				if (Build.VERSION.SDK_INT >= 12) {
					coverLayer.animate().setListener(null);
					coverLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					coverLayer.animate().x(-(int) (540 * densityScale));
					coverLayer.animate().setDuration(250L);
					coverLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					coverOverlay.animate().setListener(null);
					coverOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					coverOverlay.animate().x(-(int) (540 * densityScale));
					coverOverlay.animate().setDuration(250L);
					coverOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					titleBarRight.animate().setListener(null);
					titleBarRight.animate().x(-(int) (540 * densityScale));
					titleBarRight.animate().setDuration(250L);
					titleBarRight.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					backLayer.animate().setListener(null);
					backLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					backLayer.animate().x(-(int) (540 * densityScale));
					backLayer.animate().setDuration(250L);
					backLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					backOverlay.animate().setListener(null);
					backOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					backOverlay.animate().x(-(int) (540 * densityScale));
					backOverlay.animate().setDuration(250L);
					backOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					titleBarBottom.animate().setListener(null);
					titleBarBottom.animate().x(-(int) (540 * densityScale));
					titleBarBottom.animate().setDuration(250L);
					titleBarBottom.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					contentLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					contentLayer.animate().x(-(int) (540 * densityScale));
					contentLayer.animate().setDuration(250L);
					contentLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					// RedirectAnimatorListener acts when the left slide ends.
					contentLayer.animate().setListener(new RedirectAnimatorListener(this));
					if (videoView != null) {
						videoView.animate().setListener(null);
						videoView.animate().x(videoRestX - (int) (540 * densityScale));
						videoView.animate().setDuration(250L);
						videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					}
					overlayFrame.animate().x(-(int) (540 * densityScale));
					overlayFrame.animate().setDuration(250L);
					overlayFrame.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					playOverlay.animate().x(-(int) (540 * densityScale));
					playOverlay.animate().setDuration(250L);
					playOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					titleBar.animate().x(-(int) (540 * densityScale));
					titleBar.animate().setDuration(250L);
					titleBar.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				} else {
					try {
						// Pre-12 choice of target: a completed video opens its redirect URL, an
						// unfinished one opens the reward activity at the player's current
						// position, anything else goes to the contents screen; the activity calls
						// need its static instance.
						if ((currentContent != null) && (rewardMode)) {
							if (PlusLockActivity.plusLockActivity != null) {
								PlusLockActivity.plusLockActivity.openSpecificRedirectURL(currentContent.getRedirectUrl());
							}
						} else {
							if ((currentContent != null) && (videoView != null)) {
								startRewardActivity(videoView.getCurrentPosition());
							} else {
								if (PlusLockActivity.plusLockActivity != null) {
									PlusLockActivity.plusLockActivity.redirectContentsScreen();
								}
							}
						}
					} catch (Exception e) {}
				}
			} else {
				// Below the commit distance the panels jump back to their rest margins and the
				// layers animate to homeX.
				if (SearchBarView.instance != null) {
					SearchBarView.instance.updateRewardView(true, false, false, swipeDistance, -1L, "");
				}
				FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
				fll.leftMargin = (-(int) (540 * densityScale));
				fll.gravity = Gravity.CENTER;
				leftPanel.setLayoutParams(fll);
				leftPanel.setGravity(Gravity.CENTER);
				fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
				fll.leftMargin = (int) (540 * densityScale);
				fll.gravity = Gravity.CENTER;
				rightPanel.setLayoutParams(fll);
				rightPanel.setGravity(Gravity.CENTER);
				if (Build.VERSION.SDK_INT >= 12) {
					coverLayer.animate().setListener(null);
					coverLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					coverLayer.animate().x(homeX);
					coverLayer.animate().setDuration(250L);
					coverLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					coverOverlay.animate().setListener(null);
					coverOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					coverOverlay.animate().x(homeX);
					coverOverlay.animate().setDuration(250L);
					coverOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					titleBarRight.animate().setListener(null);
					titleBarRight.animate().x(homeX);
					titleBarRight.animate().setDuration(250L);
					titleBarRight.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					backLayer.animate().setListener(null);
					backLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					backLayer.animate().x(homeX);
					backLayer.animate().setDuration(250L);
					backLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					backOverlay.animate().setListener(null);
					backOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					backOverlay.animate().x(homeX);
					backOverlay.animate().setDuration(250L);
					backOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					titleBarBottom.animate().setListener(null);
					titleBarBottom.animate().x(homeX);
					titleBarBottom.animate().setDuration(250L);
					titleBarBottom.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					contentLayer.animate().setListener(null);
					contentLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
					contentLayer.animate().x(homeX);
					contentLayer.animate().setDuration(250L);
					contentLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					if (videoView != null) {
						videoView.animate().setListener(null);
						videoView.animate().x(videoRestX);
						videoView.animate().setDuration(250L);
						videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					}
					overlayFrame.animate().setListener(null);
					overlayFrame.animate().x(homeX);
					overlayFrame.animate().setDuration(250L);
					overlayFrame.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					playOverlay.animate().setListener(null);
					playOverlay.animate().x(homeX);
					playOverlay.animate().setDuration(250L);
					playOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
					titleBar.animate().setListener(null);
					titleBar.animate().x(homeX);
					titleBar.animate().setDuration(250L);
					titleBar.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				} else {
					// One shared zero-margin params object returns every full-screen layer to
					// place; titleBarBottom gets its parked negative margin back.
					FrameLayout.LayoutParams fll2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					coverLayer.setLayoutParams(fll2);
					coverOverlay.setLayoutParams(fll2);
					backLayer.setLayoutParams(fll2);
					backOverlay.setLayoutParams(fll2);
					contentLayer.setLayoutParams(fll2);
					videoFrame.setLayoutParams(fll2);
					overlayFrame.setLayoutParams(fll2);
					playOverlay.setLayoutParams(fll2);
					FrameLayout.LayoutParams fll3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					fll3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
					titleBarRight.setLayoutParams(fll3);
					titleBar.setLayoutParams(fll3);
					fll3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
					fll3.topMargin = (-(int) (1025 * heightScale)) - (int) (110 * heightScale);
					titleBarBottom.setLayoutParams(fll3);
				}
			}
		}
		// Cleared on every path so the next drag starts from zero.
		dragPixels = 0;
		shiftDirection = 0;
	}

	/**
	 * Does anything only after onPause has cleared listenersAttached, so that repeated resumes do
	 * not rebind. The source is reloaded only for videos not yet completed, to play on from the
	 * kept pause position once prepared. Playback starts 100 ms
	 * later through a posted runnable. The flag is set to true on every exit.
	 */
	public void onResume() {
		if (videoView != null) {
			if (currentContent != null) {
				// Listeners are bound before the source is set so preparation of the reloaded
				// video reaches preparedListener.
				if (!listenersAttached) {
					listenersAttached = true;
					videoView.setOnPreparedListener(preparedListener);
					videoView.setOnErrorListener(errorListener);
					videoView.setOnCompletionListener(completionListener);
					// The stored auto-play preference is read again on each such resume.
					autoPlayEnabled = PlusLockStore.loadBooleanData(context, "pluslock_auto_play_onoff", true);
					if (!PlusLockStore.isExistData(context, "pluslock_already_complete_video_list",
					                currentContent.getCampaignKey())) {
						// The reloaded video plays on from the position that pauseVideo kept, as restoreVideo does.
						resumePosition = PlusLockStore.loadCustomIntData(context, "pluslock_video_pause_time",
						                currentContent.getCampaignKey(), -1);
						// Same source choice as prepareVideo: cached file when storage permission
						// allows, otherwise start caching and stream.
						String value = currentContent.getVideoUrl();
						if (hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
							AdLogger.log(context, "ContentsCardUILayout", "onResume checkPermission : TRUE", 2);
							String path = ContentCache.getCachedPath(value, true);
							if (path != null) {
								AdLogger.log(context, "ContentsCardUILayout", "onResume LocalFileCacheExist", 2);
								videoView.setVideoPath(path);
							} else {
								ContentCache.cacheFile(value);
								videoView.setVideoURI(Uri.parse(value));
							}
						} else {
							AdLogger.log(context, "ContentsCardUILayout", "onResume checkPermission : FALSE", 2);
							videoView.setVideoURI(Uri.parse(value));
						}
					}
					if (videoView != null) {
						videoView.postDelayed(new PlaybackStartRunnable(this), 100L);
					}
				}
			}
		}
		listenersAttached = true;
	}

	/**
	 * Launches PlusLockRewardAdActivity for the bound video with its campaign fields as extras
	 * under these exact key names, playType 2 and the given seekTime to start from. Does nothing
	 * without a bound video; any exception, including one from startActivity, is printed and
	 * swallowed.
	 */
	public void startRewardActivity(int seekTime) {
		try {
			if (currentContent != null) {
				autoPlayEnabled = false;
				Context activityContext = context;
				String id1 = "cKey";
				Intent i = new Intent(activityContext, PlusLockRewardAdActivity.class);
				i = i.putExtra(id1, currentContent.getCampaignKey());
				String id2 = "ptid";
				i = i.putExtra(id2, currentContent.getRewardKey());
				String id3 = "averageRating";
				i = i.putExtra(id3, currentContent.getAverageRating());
				String id4 = "landscapeImageURL";
				i = i.putExtra(id4, currentContent.getLandscapeImageUrl());
				String id5 = "PortraitImageURL";
				i = i.putExtra(id5, currentContent.getPortraitImageUrl());
				String id6 = "clickAction";
				i = i.putExtra(id6, currentContent.getClickAction());
				String id7 = "campaignDescription";
				i = i.putExtra(id7, currentContent.getCampaignDescription());
				String id8 = "iconImageURL";
				i = i.putExtra(id8, currentContent.getIconImageUrl());
				String id9 = "campaignName";
				i = i.putExtra(id9, currentContent.getCampaignName());
				String id10 = "numberOfDownloads";
				i = i.putExtra(id10, currentContent.getNumberOfDownloads());
				String id11 = "redirectURL";
				i = i.putExtra(id11, currentContent.getRedirectUrl());
				String id12 = "videoURL";
				i = i.putExtra(id12, currentContent.getVideoUrl());
				String id13 = "ADType";
				i = i.putExtra(id13, currentContent.getAdType());
				String id14 = "playType";
				i = i.putExtra(id14, 2);
				String id15 = "seekTime";
				i = i.putExtra(id15, seekTime);
				context.startActivity(i);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Binds a campaign to one of three slots: state -1 the back card, 0 the main card, 1 the cover
	 * card; other values do nothing. A null model shows a fixed default image and counts as
	 * non-video. Only campaign type 16 uses the model's video content: the side cards then show a
	 * title and reward pill, and the main card also switches players and picks one of four play
	 * modes.
	 */
	public void bindContent(CampaignModel model, int state) {
		boolean enabled = false;
		ContentItem ci = null;
		String value;
		if (model == null) {
			value = "http://static.example/lockscreen/default/default_card.png";
		} else {
			value = model.getImageUrl();
			if (model.getCampaignType() == 16) {
				ci = model.getVideoContent();
				enabled = true;
			}
		}
		if (state == -1) {
			if (enabled) {
				backOverlay.setVisibility(View.VISIBLE);
				titleBarBottom.setVisibility(View.VISIBLE);
				bottomReward.setVisibility(View.VISIBLE);
				bottomTitle.setVisibility(View.VISIBLE);
				// A video counts as completed when its campaign key is in the stored
				// pluslock_already_complete_video_list.
				if (PlusLockStore.isExistData(context, "pluslock_already_complete_video_list",
				                ci.getCampaignKey())) {
					bottomTitle.setText(strings.completedVideoTitle);
				} else {
					bottomTitle.setText(strings.pendingVideoTitle);
				}
				// Reward pill text, e.g. quantity 100 and suffix P give +100P.
				bottomReward.setText("+" + model.getRewardQuantity() + rewardSuffix);
				bottomReward.setBackgroundDrawable(badgeBackground);
			} else {
				bottomReward.setBackgroundDrawable(null);
				backOverlay.setVisibility(View.INVISIBLE);
				titleBarBottom.setVisibility(View.INVISIBLE);
				bottomReward.setVisibility(View.INVISIBLE);
				bottomTitle.setVisibility(View.INVISIBLE);
			}
			// The old background is cleared before the new image loads into the card through the
			// cache.
			backImage.setBackgroundDrawable(null);
			ContentCache.loadImage(value, backImage, cardWidth, cardHeight, new ImageLoadCallback(this));
		} else if (state == 0) {
			// Main slot: preparation state is reset before any player switch.
			videoPrepared = false;
			if (enabled) {
				boolean autoPlay = PlusLockStore.loadBooleanData(context, "pluslock_auto_play_onoff", true);
				// The outgoing video's position is stored under its own campaign key before it
				// stops, so returning to that card can continue there.
				if (videoView != null && videoView.isPlaying() && currentContent != null) {
					PlusLockStore.saveCustomIntData(context, "pluslock_video_pause_time",
					                currentContent.getCampaignKey(),
					                videoView.getCurrentPosition());
					videoView.stopPlayback();
				}
				// currentContent must be set before selectVideo and the branches below, which read
				// its campaign key and ad type.
				currentContent = ci;
				selectVideo(currentContent.getCampaignKey());
				// Ad type 1 gets its own pending icon and label; other types share the default
				// pair.
				if (currentContent.getAdType() == 1) {
					Bitmap bm = BitmapUtil.loadBitmap(context, ImageKeys.PENDING_ICON_TYPE_ONE, 0, 0, false);
					if (bm != null) {
						pendingIcon.setImageBitmap(bm);
					}
					pendingLabel.setText(strings.pendingLabelTypeOne);
				} else {
					Bitmap bm = BitmapUtil.loadBitmap(context, ImageKeys.PENDING_ICON_DEFAULT, 0, 0, false);
					if (bm != null) {
						pendingIcon.setImageBitmap(bm);
					}
					pendingLabel.setText(strings.pendingLabelDefault);
				}
				boolean completed = PlusLockStore.isExistData(context, "pluslock_already_complete_video_list",
				                currentContent.getCampaignKey());
				// Four cases: auto-play on and completed shows the reward bar (status 3);
				// auto-play on and unfinished shows the play animation and loads the saved
				// position (status 0); auto-play off clears the saved position and shows the
				// reward bar with the complete and pending buttons when completed (status 3) or
				// with the play icon when not (status 5).
				if (autoPlay) {
					if (completed) {
						videoFrame.setVisibility(View.VISIBLE);
						overlayFrame.bringToFront();
						overlayFrame.requestLayout();
						// Black at alpha 0xb3, 179 of 255, about 70 percent opaque.
						rewardBar.setBackgroundColor(Color.parseColor("#b3000000"));
						rewardBar.bringToFront();
						rewardBar.setVisibility(View.VISIBLE);
						overlayFrame.setVisibility(View.VISIBLE);
						playOverlay.setVisibility(View.INVISIBLE);
						titleBar.setVisibility(View.VISIBLE);
						titleBar.bringToFront();
						rewardIcon.setVisibility(View.GONE);
						completeBar.setVisibility(View.VISIBLE);
						pendingBar.setVisibility(View.VISIBLE);
						rewardMode = true;
						autoPlayEnabled = false;
						prepareVideo(ci.getVideoUrl());
						if (SearchBarView.instance != null) {
							SearchBarView.instance.setStatus(3, -1, 0);
						}
						// With the first argument true, updateRewardLabels only swaps the right
						// panel icon and leaves the bubble texts as they are.
						updateRewardLabels(true, 16, 0L, 0L, "");
						rightBadge.setVisibility(View.INVISIBLE);
						titleText.setText(strings.completedVideoTitle);
					} else {
						overlayFrame.setVisibility(View.VISIBLE);
						videoFrame.setVisibility(View.VISIBLE);
						overlayFrame.bringToFront();
						videoFrame.bringToFront();
						playOverlay.setVisibility(View.VISIBLE);
						playOverlay.bringToFront();
						titleBar.setVisibility(View.VISIBLE);
						titleBar.bringToFront();
						rewardIcon.setVisibility(View.VISIBLE);
						completeBar.setVisibility(View.GONE);
						pendingBar.setVisibility(View.GONE);
						playButton.setVisibility(View.GONE);
						playAnimation.setVisibility(View.VISIBLE);
						playFrames.start();
						rewardMode = false;
						autoPlayEnabled = true;
						// The saved position, or -1 when none, is loaded so playback can continue
						// where it stopped.
						resumePosition = PlusLockStore.loadCustomIntData(context, "pluslock_video_pause_time",
						                currentContent.getCampaignKey(), -1);
						prepareVideo(ci.getVideoUrl());
						if (SearchBarView.instance != null) {
							SearchBarView.instance.setStatus(0, -1, 0);
						}
						updateRewardLabels(true, 16, 0L, 0L, "");
						titleText.setText(strings.pendingVideoTitle);
					}
					// Both auto-play branches route the icon to PlayClickListener; the manual
					// branches below set their own listeners.
					rewardIcon.setOnClickListener(new PlayClickListener(this));
				} else {
					videoFrame.setVisibility(View.VISIBLE);
					overlayFrame.bringToFront();
					overlayFrame.requestLayout();
					rewardBar.setBackgroundColor(Color.parseColor("#b3000000"));
					rewardBar.bringToFront();
					rewardBar.setVisibility(View.VISIBLE);
					overlayFrame.setVisibility(View.VISIBLE);
					playOverlay.setVisibility(View.INVISIBLE);
					titleBar.setVisibility(View.VISIBLE);
					titleBar.bringToFront();
					// With auto-play off no position is kept, so restoreVideo will not seek for
					// this campaign.
					PlusLockStore.saveCustomIntData(context, "pluslock_video_pause_time",
					                currentContent.getCampaignKey(), -1);
					if (completed) {
						rewardIcon.setVisibility(View.GONE);
						completeBar.setVisibility(View.VISIBLE);
						pendingBar.setVisibility(View.VISIBLE);
						rewardMode = true;
						autoPlayEnabled = false;
						prepareVideo(ci.getVideoUrl());
						if (SearchBarView.instance != null) {
							SearchBarView.instance.setStatus(3, -1, 0);
						}
						updateRewardLabels(true, 16, 0L, 0L, "");
						rightBadge.setVisibility(View.INVISIBLE);
						titleText.setText(strings.completedVideoTitle);
						rewardIcon.setOnClickListener(new ResumeClickListener(this));
					} else {
						rewardIcon.setVisibility(View.VISIBLE);
						completeBar.setVisibility(View.GONE);
						pendingBar.setVisibility(View.GONE);
						rewardMode = false;
						autoPlayEnabled = false;
						prepareVideo(ci.getVideoUrl());
						if (SearchBarView.instance != null) {
							SearchBarView.instance.setStatus(5, -1, 0);
						}
						updateRewardLabels(true, 16, 0L, 0L, "");
						titleText.setText(strings.pendingVideoTitle);
						rewardIcon.setOnClickListener(new StartVideoClickListener(this));
					}
				}
				rewardText.setText("+" + model.getRewardQuantity() + rewardSuffix);
				rewardText.setBackgroundDrawable(badgeBackground);
			} else {
				// Non-video main card: video layers hide, the nine-patch frame goes behind the
				// image, any playing video saves its position and stops, and currentContent
				// becomes null so video branches elsewhere are skipped.
				videoFrame.setVisibility(View.INVISIBLE);
				overlayFrame.setVisibility(View.INVISIBLE);
				playOverlay.setVisibility(View.INVISIBLE);
				titleBar.setVisibility(View.INVISIBLE);
				contentImage.setBackgroundDrawable(dimBackground);
				rewardText.setBackgroundDrawable(null);
				if (videoView != null && videoView.isPlaying() && currentContent != null) {
					PlusLockStore.saveCustomIntData(context, "pluslock_video_pause_time",
					                currentContent.getCampaignKey(),
					                videoView.getCurrentPosition());
					videoView.stopPlayback();
				}
				if (SearchBarView.instance != null) {
					SearchBarView.instance.setStatus(4, -1, 0);
				}
				autoPlayEnabled = false;
				currentContent = null;
			}
			// The main image loads in every main-slot case, video or not.
			ContentCache.loadImage(value, contentImage, cardWidth, cardHeight, new ThumbnailCallback(this));
		} else if (state == 1) {
			if (enabled) {
				// Cover slot mirrors the back slot, using the right-hand title bar.
				coverOverlay.setVisibility(View.VISIBLE);
				titleBarRight.setVisibility(View.VISIBLE);
				rightReward.setVisibility(View.VISIBLE);
				rightTitle.setVisibility(View.VISIBLE);
				if (PlusLockStore.isExistData(context, "pluslock_already_complete_video_list",
				                ci.getCampaignKey())) {
					rightTitle.setText(strings.completedVideoTitle);
				} else {
					rightTitle.setText(strings.pendingVideoTitle);
				}
				rightReward.setText("+" + model.getRewardQuantity() + rewardSuffix);
				rightReward.setBackgroundDrawable(badgeBackground);
			} else {
				rightReward.setBackgroundDrawable(null);
				coverOverlay.setVisibility(View.INVISIBLE);
				titleBarRight.setVisibility(View.INVISIBLE);
				rightReward.setVisibility(View.INVISIBLE);
				rightTitle.setVisibility(View.INVISIBLE);
			}
			coverImage.setBackgroundDrawable(null);
			ContentCache.loadImage(value, coverImage, cardWidth, cardHeight, new BackgroundCallback(this));
		}
	}

	/**
	 * Nudges the whole stack 100*densityScale right (true) or left (false) from its current x over
	 * 150 ms, records the direction in shiftDirection and notifies the reward view. Targets are
	 * relative, so a call made during an earlier nudge starts from the in-between x. Does nothing
	 * below API 12.
	 */
	public void slideCards(boolean var) {
		if (Build.VERSION.SDK_INT >= 12) {
			float videoTargetX = 0;
			float targetX;
			if (var) {
				// Example: densityScale 1.5 and x 0 give a target of 150.
				targetX = contentLayer.getX() + (int) (densityScale * 100);
				if (videoView != null) {
					videoTargetX = videoView.getX() + (int) (densityScale * 100);
				}
				shiftDirection = 1;
				if (SearchBarView.instance != null) {
					SearchBarView.instance.updateRewardView(true, true, false, swipeDistance, -1L, "");
				}
			} else {
				targetX = contentLayer.getX() - (int) (densityScale * 100);
				videoTargetX = videoView != null ? videoView.getX() - (int) (densityScale * 100) : 0;
				shiftDirection = 2;
				if (SearchBarView.instance != null) {
					SearchBarView.instance.updateRewardView(false, true, false, swipeDistance, -1L, "");
				}
			}
			coverLayer.animate().setListener(null);
			coverLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			coverLayer.animate().x(targetX);
			coverLayer.animate().setDuration(150L);
			coverLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			coverOverlay.animate().setListener(null);
			coverOverlay.animate().x(targetX);
			coverOverlay.animate().setDuration(150L);
			coverOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			titleBarRight.animate().setListener(null);
			titleBarRight.animate().x(targetX);
			titleBarRight.animate().setDuration(150L);
			titleBarRight.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			backLayer.animate().setListener(null);
			backLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			backLayer.animate().x(targetX);
			backLayer.animate().setDuration(150L);
			backLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			backOverlay.animate().setListener(null);
			backOverlay.animate().x(targetX);
			backOverlay.animate().setDuration(150L);
			backOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			titleBarBottom.animate().setListener(null);
			titleBarBottom.animate().x(targetX);
			titleBarBottom.animate().setDuration(150L);
			titleBarBottom.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			contentLayer.animate().setListener(null);
			contentLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			contentLayer.animate().x(targetX);
			contentLayer.animate().setDuration(150L);
			contentLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			if (videoView != null) {
				videoView.animate().setListener(null);
				videoView.animate().x(videoTargetX);
				videoView.animate().setDuration(150L);
				videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			}
			overlayFrame.animate().setListener(null);
			overlayFrame.animate().x(targetX);
			overlayFrame.animate().setDuration(150L);
			overlayFrame.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			playOverlay.animate().setListener(null);
			playOverlay.animate().x(targetX);
			playOverlay.animate().setDuration(150L);
			playOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			titleBar.animate().setListener(null);
			titleBar.animate().x(targetX);
			titleBar.animate().setDuration(150L);
			titleBar.animate().setInterpolator(new AccelerateInterpolator(0.5f));
		}
	}

	/**
	 * Sets the right panel's icon from mediaType and, when arg is false, both reward bubbles. For
	 * type 16 the icon follows the main card: a completed ad-type-1 video gets the alternate icon,
	 * other completed ones the default, unfinished ones the play icon; types not listed get the
	 * default. A null bitmap keeps the previous icon.
	 */
	public void updateRewardLabels(boolean arg, int mediaType, long leftPoint, long rightPoint, String leftCurrencyUnit) {
		Bitmap shapeBitmap;
		if((mediaType == 0) || (mediaType == 1)) {
			shapeBitmap = BitmapUtil.loadBitmap(context, ImageKeys.RIGHT_ICON_DEFAULT, 0, 0, false);
		} else {
			if (mediaType == 2) {
				shapeBitmap = BitmapUtil.loadBitmap(context, ImageKeys.RIGHT_ICON_TYPE_TWO, 0, 0, false);
			} else {
				if ((mediaType == 6) || (mediaType == 7) || (mediaType == 12)) {
					shapeBitmap = BitmapUtil.loadBitmap(context, ImageKeys.RIGHT_ICON_ALT, 0, 0, false);
				} else {
					if (mediaType == 16) {
						if (rewardMode) {
							if ((currentContent != null) && (currentContent.getAdType() == 1)) {
								shapeBitmap = BitmapUtil.loadBitmap(context, ImageKeys.RIGHT_ICON_ALT, 0, 0, false);
							} else {
								shapeBitmap = BitmapUtil.loadBitmap(context, ImageKeys.RIGHT_ICON_DEFAULT, 0, 0, false);
							}
						} else {
							shapeBitmap = BitmapUtil.loadBitmap(context, ImageKeys.VIDEO_PLAY_ICON, 0, 0, false);
						}
					} else {
						shapeBitmap = BitmapUtil.loadBitmap(context, ImageKeys.RIGHT_ICON_DEFAULT, 0, 0, false);
					}
				}
			}
		}
		if (shapeBitmap != null) {
			rightIcon.setImageBitmap(shapeBitmap);
		}

		// Icon-only update: bindContent and resumeVideo pass true.
		if (arg) {
			return;
		}

		// Only positive points show a bubble, e.g. leftPoint 30 with unit P gives +30P; zero or
		// less hides it and empties the text. The right bubble also uses leftCurrencyUnit.
		if (leftPoint > 0) {
			leftReward.setVisibility(View.VISIBLE);
			leftReward.setText("+" + leftPoint + leftCurrencyUnit);
		} else {
			leftReward.setVisibility(View.INVISIBLE);
			leftReward.setText("");
		}
		if (rightPoint > 0) {
			rightBadge.setVisibility(View.VISIBLE);
			rightBadge.setText("+" + rightPoint + leftCurrencyUnit);
		} else {
			rightBadge.setVisibility(View.INVISIBLE);
			rightBadge.setText("");
		}
		// Padding is set again with the same values buildLayout used.
		leftReward.setPadding((int) (15 * densityScale),
		                  0,
		                  (int) (15 * densityScale),
		                  (int) (24 * heightScale));
		rightBadge.setPadding((int) (15 * densityScale),
		                  0,
		                  (int) (15 * densityScale),
		                  (int) (24 * heightScale));
	}

	/**
	 * Clears listenersAttached so the next onResume rebinds and reloads; the prepared and
	 * completion listeners are detached before stopping, the error listener stays. No position is
	 * saved here; pauseVideo is the method that stores one.
	 */
	public void onPause() {
		listenersAttached = false;
		if (videoView != null) {
			videoView.setOnPreparedListener(null);
			videoView.setOnCompletionListener(null);
			videoView.stopPlayback();
		}
	}

	/**
	 * resetLayout first returns the stack horizontally. movable is a playback position to continue
	 * from, or -1 when playback finished; the -1 path records the campaign as completed, clears
	 * its saved position and switches the card to the reward bar, so it needs a bound video.
	 */
	public void resumeVideo(int movable) {
		resetLayout();
		if (movable != -1) {
			if (SearchBarView.instance != null) {
				SearchBarView.instance.setStatus(1, videoLength, movable);
			}
			autoPlayEnabled = true;
			resumePosition = movable;
			if (videoView != null) {
				videoView.seekTo(movable);
			}
			playOverlay.setVisibility(View.VISIBLE);
			playOverlay.bringToFront();
			playButton.setVisibility(View.GONE);
			playAnimation.setVisibility(View.VISIBLE);
		} else {
			overlayFrame.bringToFront();
			rewardBar.setBackgroundColor(Color.parseColor("#b3000000"));
			rewardBar.bringToFront();
			rewardBar.setVisibility(View.VISIBLE);
			overlayFrame.requestLayout();
			rewardMode = true;
			rewardIcon.setVisibility(View.GONE);
			completeBar.setVisibility(View.VISIBLE);
			pendingBar.setVisibility(View.VISIBLE);
			PlusLockStore.saveListData(context, "pluslock_already_complete_video_list",
			                currentContent.getCampaignKey());
			PlusLockStore.saveCustomIntData(context, "pluslock_video_pause_time",
			                currentContent.getCampaignKey(), -1);
			if (SearchBarView.instance != null) {
				SearchBarView.instance.setStatus(3, -1, 0);
			}
			updateRewardLabels(true, 16, 0L, 0L, "");
			rightBadge.setVisibility(View.INVISIBLE);
			titleText.setText(strings.completedVideoTitle);
		}
	}

	/**
	 * Stops the current player and sets videoView to null, detaches the listeners of every cached
	 * player and empties the map; the players stay children of videoFrame. Exceptions are printed.
	 */
	public void release() {
		try {
			if (hideRunnable != null) {
				if (videoView != null) {
					videoView.removeCallbacks(hideRunnable);
				}
				hideRunnable = null;
			}
			if (videoView != null) {
				videoView.stopPlayback();
				videoView.setOnPreparedListener(null);
				videoView.setOnErrorListener(null);
				videoView.setOnCompletionListener(null);
				videoView = null;
			}
			if (videoViews != null) {
				Set<String> keySet = (Set<String>) videoViews.keySet();
				Iterator<String> iteratorkeySet = keySet.iterator();
				while (iteratorkeySet.hasNext()) {
					String value = iteratorkeySet.next();
					PlayerVideoView ppv = (PlayerVideoView) videoViews.get(value);
					ppv.setOnPreparedListener(null);
					ppv.setOnErrorListener(null);
					ppv.setOnCompletionListener(null);
				}
				videoViews.clear();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only when a bound video is playing: saves its position under the campaign key, then pauses.
	 * restoreVideo, onResume and bindContent read the saved value back.
	 */
	public void pauseVideo() {
		try {
			if (videoView != null) {
				if (videoView.isPlaying() && currentContent != null) {
					PlusLockStore.saveCustomIntData(context, "pluslock_video_pause_time",
					                currentContent.getCampaignKey(), videoView.getCurrentPosition());
					videoView.pause();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the saved position; -1 means none and leaves everything as it is. Otherwise seeks,
	 * resumes and shows the play animation. A null currentContent throws inside the try and is
	 * ignored.
	 */
	public void restoreVideo() {
		try {
			resumePosition = PlusLockStore.loadCustomIntData(context, "pluslock_video_pause_time",
			                currentContent.getCampaignKey(), -1);
			if (resumePosition != -1) {
				if (videoView != null) {
					videoView.seekTo(resumePosition);
					videoView.resume();
				}
				playOverlay.setVisibility(View.VISIBLE);
				playOverlay.bringToFront();
				playButton.setVisibility(View.GONE);
				playAnimation.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {}
	}

	/**
	 * Sets the screen background and builds dimBackground, the frame bindContent places behind
	 * non-video main cards, so it must run before such a bind for the frame to appear. A failure
	 * keeps the previous dimBackground.
	 */
	public void loadBackground() {
		Bitmap bmp = BitmapUtil.loadBitmap(context, ImageKeys.BACKGROUND, 0, 0, false);
		if (bmp != null) {
			setBackgroundDrawable(new BitmapDrawable(bmp));
		}
		try {
			Resources rscs = getResources();
			String value = ResourceUtil.getDensityName(rscs);
			Bitmap frameBitmap;
			if (value.contains("xxhdpi")) {
				frameBitmap = BitmapUtil.loadBitmap(context, ImageKeys.CARD_FRAME_XXHDPI, 0, 0, false);
			} else {
				frameBitmap = BitmapUtil.loadBitmap(context, ImageKeys.CARD_FRAME, 0, 0, false);
			}
			Resources resources = getResources();
			dimBackground = ResourceUtil.createNinePatch(resources, frameBitmap);
			dimBackground.setTargetDensity(getResources().getDisplayMetrics());
		} catch (Exception e) {
		}
	}

	/**
	 * Returns every layer horizontally to homeX and both side panels to plus or minus
	 * 540*densityScale, and sends the reward view all flags off. Unlike the snap-back in
	 * animateOut, it also animates the player's y back to videoRestY with ResetPositionListener
	 * and leaves the player's x alone.
	 */
	public void resetLayout() {
		if (SearchBarView.instance != null) {
			SearchBarView.instance.updateRewardView(false, false, false, swipeDistance, -1L, "");
		}
		FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
		fll.leftMargin = -(int) (540 * densityScale);
		fll.gravity = Gravity.CENTER;
		leftPanel.setLayoutParams(fll);
		leftPanel.setGravity(Gravity.CENTER);
		fll = new FrameLayout.LayoutParams(screenWidth, LayoutParams.MATCH_PARENT);
		fll.leftMargin = (int) (540 * densityScale);
		fll.gravity = Gravity.CENTER;
		rightPanel.setLayoutParams(fll);
		rightPanel.setGravity(Gravity.CENTER);
		if (Build.VERSION.SDK_INT >= 12) {
			coverLayer.animate().setListener(null);
			coverLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			coverLayer.animate().x(homeX);
			coverLayer.animate().setDuration(250L);
			coverLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			coverOverlay.animate().setListener(null);
			coverOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			coverOverlay.animate().x(homeX);
			coverOverlay.animate().setDuration(250L);
			coverOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			backLayer.animate().setListener(null);
			backLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			backLayer.animate().x(homeX);
			backLayer.animate().setDuration(250L);
			backLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			backOverlay.animate().setListener(null);
			backOverlay.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			backOverlay.animate().x(homeX);
			backOverlay.animate().setDuration(250L);
			backOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			contentLayer.animate().setListener(null);
			contentLayer.setLayerType(View.LAYER_TYPE_HARDWARE, null);
			contentLayer.animate().x(homeX);
			contentLayer.animate().setDuration(250L);
			contentLayer.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			overlayFrame.animate().setListener(null);
			overlayFrame.animate().x(homeX);
			overlayFrame.animate().setDuration(250L);
			overlayFrame.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			playOverlay.animate().setListener(null);
			playOverlay.animate().x(homeX);
			playOverlay.animate().setDuration(250L);
			playOverlay.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			titleBar.animate().setListener(null);
			titleBar.animate().x(homeX);
			titleBar.animate().setDuration(250L);
			titleBar.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			if (videoView != null) {
				videoView.animate().setListener(null);
				videoView.animate().setDuration(250L);
				videoView.animate().y(videoRestY);
				videoView.animate().setInterpolator(new AccelerateInterpolator(0.5f));
				videoView.animate().setListener(new ResetPositionListener(this));
			}
			titleBarRight.animate().setListener(null);
			titleBarRight.animate().x(homeX);
			titleBarRight.animate().setDuration(250L);
			titleBarRight.animate().setInterpolator(new AccelerateInterpolator(0.5f));
			titleBarBottom.animate().setListener(null);
			titleBarBottom.animate().x(homeX);
			titleBarBottom.animate().setDuration(250L);
			titleBarBottom.animate().setInterpolator(new AccelerateInterpolator(0.5f));
		} else {
			// Pre-12 path mirrors animateOut's: zero margins for the full-screen layers and the
			// parked margin for titleBarBottom.
			FrameLayout.LayoutParams fll2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			coverLayer.setLayoutParams(fll2);
			backLayer.setLayoutParams(fll2);
			contentLayer.setLayoutParams(fll2);
			coverOverlay.setLayoutParams(fll2);
			backOverlay.setLayoutParams(fll2);
			videoFrame.setLayoutParams(fll2);
			overlayFrame.setLayoutParams(fll2);
			playOverlay.setLayoutParams(fll2);
			FrameLayout.LayoutParams fll3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			fll3.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			titleBarRight.setLayoutParams(fll3);
			titleBar.setLayoutParams(fll3);
			fll3 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			fll3.topMargin = (-(int) (1025 * heightScale)) - (int) (110 * heightScale);
			titleBarBottom.setLayoutParams(fll3);
		}
		// Cleared so the next drag starts from zero.
		dragPixels = 0;
		shiftDirection = 0;
	}
}
