/*
 * Builds and drives a lock-screen bar with four parts: a bottom row of left and right icons around
 * a status text, a circular progress ring and blinking result badge at the bottom right, swipe
 * bubbles, and a search panel (LockSearchView) that the user drags up from a collapsed position.
 * The constructor prepares drawables and config in initDrawables, then buildLayout creates the
 * child views in a fixed stacking order. Callers push state in through setStatus (countdown and
 * reward badge) and updateRewardView (bubbles, icon tinting and hint text), and both read the
 * shared mode and state fields. Vertical drags move the panel in onTouchEvent only while the
 * static dragEnabled flag is set. submitSearch turns the typed text into an engine URL and
 * finishes the activity.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.graphics.GradientProgressDrawable;
import com.igaworks.adpopcorn.pluslock.model.CampaignModel;
import com.igaworks.adpopcorn.pluslock.storage.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.storage.ImageKeys;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;
import com.igaworks.adpopcorn.pluslock.util.AdConfig;
import com.igaworks.adpopcorn.pluslock.util.DeviceUtil;

import java.util.ArrayList;

/**
 * Sizes and margins are design units multiplied by scaleX or scaleY, so 90 units at scaleX 1.5
 * become 135 px; square views use scaleX for both sides so they stay square.
 */
public class SearchBarView extends FrameLayout {
	/**
	 * Holds the most recently constructed bar; each constructor call overwrites it.
	 */
	public static SearchBarView instance;
	Context context;

	/**
	 * Engine codes compared against engineType in submitSearch; a stored value other than these
	 * three leaves the URL prefix empty.
	 */
	private final int ENGINE_NAVER = 0;
	private final int ENGINE_DAUM = 1;
	private final int ENGINE_GOOGLE = 2;

	/**
	 * Each prefix ends in the query parameter's '=' so the encoded text can be appended directly.
	 */
	private final String NAVER_URL = "https://m.search.naver.com/search.naver?query=";
	private final String DAUM_URL = "https://m.search.daum.net/search?q=";
	
	private final String GOOGLE_URL = "https://www.google.co.kr/search?q=";
	
	private LinearLayout searchRow;	
	
	private LinearLayout progressContainer;
	private LinearLayout resultContainer;
	private LinearLayout resultBackground;

	private TextView statusText;
	private TextView searchButtonText;
	private TextView countdownText;

	ImageView logoIcon;
	private ImageView leftIcon;
	private ImageView rightIcon;
	private ImageView engineIcon;
	private ImageView clearIcon;
	ImageView menuIcon;
	private ImageView leftLabel;
	private ImageView rightLabel;

	private ProgressBar progressBar;
	private LinearLayout leftBubble;
	private LinearLayout rightBubble;

	/**
	 * Layout variant chosen by the caller; updateIcons and updateRewardView pick icon keys and
	 * hint texts by comparing it with 0, 1, 2, 6, 7, 12 and 16, and any other value takes their
	 * fallback branches.
	 */
	private int mode = 0;
	/**
	 * Signed vertical distance of the current drag from its ACTION_DOWN point, in raw pixels;
	 * negative means the finger moved up.
	 */
	float dragOffset = 0;
	private float touchDownY = 0;
	private float currentY = 0;
	/**
	 * When true, onTouchEvent ignores every event, just as it does when dragEnabled is false.
	 */
	private boolean swipeLocked = false;
	/**
	 * Chooses how onTouchEvent positions the panel: true treats the drag offset itself as the
	 * panel's top margin, false adds it to the collapsed margin of 1150 scaled units.
	 */
	boolean expandedFromBottom = false;
	EditText searchInput;
	
	/**
	 * Shared across all instances; the constructor, onPause and every ACTION_UP reset it to false,
	 * so a drag gesture is only handled after something else sets it true.
	 */
	public static boolean dragEnabled;
	
	private GradientDrawable overlayGradient;
	private GradientDrawable circleGradient;
	private GradientDrawable bubbleGradient;
	private GradientDrawable progressBackground;
	private GradientDrawable resultGradient;
	private GradientDrawable resultTint;
	private GradientDrawable searchCorner;

	/**
	 * Multipliers from design units to pixels, fixed at construction.
	 */
	double scaleX;
	double scaleY;

	/**
	 * Last reward other than -1 passed to updateRewardView; it appears in the left-side text only
	 * when above zero.
	 */
	private long rewardAmount;
	private String rewardUnit;

	/**
	 * Search engine code loaded from storage in initDrawables; 0 when nothing was stored.
	 */
	int engineType = 0;

	/**
	 * Extra bottom margin added to the bar's children, bubbles and badge views; stays 0 on smaller
	 * screens or when measuring fails.
	 */
	private int bottomOffset = 0;
	/**
	 * Last value given to setStatus, read by the mode 16 branch of updateRewardView.
	 */
	private int state = 0;
	/**
	 * Set true once setStatus(3) has shown the result badge, and false again by states 0 and 5.
	 */
	private boolean rewardShown = false;

	LockSearchView searchLayout;
	int pendingState = -1;
	AdConfig strings;
	/**
	 * Null while no engine menu is open; showEnginePopup checks it to decide whether to open or
	 * close.
	 */
	PopupWindow enginePopup;
	private ArrayList contentList;
	TextView.OnEditorActionListener editorListener;
	View.OnClickListener engineListener;

	/**
	 * The listeners are created before buildLayout because buildLayout attaches editorListener to
	 * the search input, and initDrawables must run before buildLayout since buildLayout uses its
	 * drawables.
	 */
	public SearchBarView(Context context, int mode, double scaleX, double scaleY, ArrayList contentList) {
		super(context);
		editorListener = new EditorActionListener(this);
		engineListener = new SearchTypeClickListener(this);

		instance = this;

		this.context = context;
		this.mode = mode;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		this.contentList = contentList;
		// A new bar starts with dragging off, which also turns it off for every other instance
		// through the static flag.
		dragEnabled = false;

		initDrawables();
		buildLayout();
	}

	/**
	 * Replaces the image only when the bitmap loads; on null the view keeps its previous image.
	 * With tint, a MULTIPLY filter with opaque black zeroes every colour channel but keeps the
	 * icon's alpha, giving a black silhouette of the same shape.
	 */
	private void loadIcon(ImageView image, String key, boolean tint) {
		Bitmap icon = BitmapUtil.loadBitmap(this.context, key, 0, 0, false);
		if (icon == null) {
			return;
		}

		if (tint) {
			BitmapDrawable tinted = new BitmapDrawable(icon);

			tinted.setColorFilter(Color.parseColor("#000000"), PorterDuff.Mode.MULTIPLY);

			image.setImageDrawable(tinted);
		} else {
			BitmapDrawable plain = new BitmapDrawable(icon);

			image.setImageDrawable(plain);
		}
	}

	/**
	 * For each mode the right icon key is the same in every state: modes 0 and 1 use
	 * RIGHT_ICON_SECONDARY, 2 uses RIGHT_ICON_TERTIARY, 6, 7, 12 and 16 use RIGHT_ICON, and others
	 * fall back to RIGHT_ICON_SECONDARY. The state only decides tinting: 1 tints the left icon, 2
	 * tints the right icon, 3 redraws only the right side, and any other value restores both
	 * untinted.
	 */
	private void updateIcons(int state) {
		if (state == 1) {
			if (this.mode == 0 || this.mode == 1) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
			} else if (this.mode == 2) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_TERTIARY, false);
			} else if (this.mode == 6 || this.mode == 7 || this.mode == 12) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON, false);
			} else if (this.mode == 16) {
				// Mode 16 also sets the badge icon inside resultBackground: RIGHT_ICON when
				// getContents(1) returns content whose video has ad type 1 or when no activity
				// instance exists, and RIGHT_ICON_SECONDARY otherwise.
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON, false);

				if (PlusLockActivity.plusLockActivity != null) {
					CampaignModel smartSearch = PlusLockActivity.plusLockActivity.getContents(1);

					if (smartSearch != null && smartSearch.getVideoContent() != null && smartSearch.getVideoContent().getAdType() == 1) {
						loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON, false);
					} else {
						loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
					}
				} else {
					loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON, false);
				}
			} else {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
			}
			// Only state 1 tints the left icon; states 2 and 3 leave it in whatever tint it
			// already had.
			loadIcon(this.leftIcon, ImageKeys.LEFT_ICON, true);
		} else if (state == 2) {
			if (this.mode == 0 || this.mode == 1) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_SECONDARY, true);
			} else if (this.mode == 2) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_TERTIARY, true);
			} else if (this.mode == 6 || this.mode == 7 || this.mode == 12) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON, true);
			} else if (this.mode == 16) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON, true);

				if (PlusLockActivity.plusLockActivity != null) {
					CampaignModel smartSearch = PlusLockActivity.plusLockActivity.getContents(1);

					if (smartSearch != null && smartSearch.getVideoContent() != null && smartSearch.getVideoContent().getAdType() == 1) {
						loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON, false);
					} else {
						loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
					}
				} else {
					loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON, false);
				}
			} else {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_SECONDARY, true);
			}
		} else if (state == 3) {
			if (this.mode == 0 || this.mode == 1) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
			} else if (this.mode == 2) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_TERTIARY, false);
			} else if (this.mode == 6 || this.mode == 7 || this.mode == 12) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON, false);
			} else if (this.mode == 16) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON, false);

				if (PlusLockActivity.plusLockActivity != null) {
					CampaignModel smartSearch = PlusLockActivity.plusLockActivity.getContents(1);

					if (smartSearch != null && smartSearch.getVideoContent() != null && smartSearch.getVideoContent().getAdType() == 1) {
						loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON, false);
					} else {
						loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
					}
				} else {
					loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON, false);
				}
			} else {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
			}
		} else {
			if (this.mode == 0 || this.mode == 1) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
			} else if (this.mode == 2) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_TERTIARY, false);
			} else if (this.mode == 6 || this.mode == 7 || this.mode == 12) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON, false);
			} else if (this.mode == 16) {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON, false);

				if (PlusLockActivity.plusLockActivity != null) {
					CampaignModel smartSearch = PlusLockActivity.plusLockActivity.getContents(1);

					if (smartSearch != null && smartSearch.getVideoContent() != null && smartSearch.getVideoContent().getAdType() == 1) {
						loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON, false);
					} else {
						loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
					}
				} else {
					loadIcon(this.engineIcon, ImageKeys.RIGHT_ICON, false);
				}
			} else {
				loadIcon(this.rightIcon, ImageKeys.RIGHT_ICON_SECONDARY, false);
			}
			loadIcon(this.leftIcon, ImageKeys.LEFT_ICON, false);
		}
	}

	/**
	 * Every gradient here except overlayGradient uses two equal colours, so those act as solid
	 * fills; the OVAL shape makes the progress and result backgrounds circular inside their square
	 * containers.
	 */
	private void initDrawables() {
		overlayGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0x88FFFFFF, 0x44FFFFFF });
		overlayGradient.setShape(GradientDrawable.OVAL);
		overlayGradient.setGradientType(GradientDrawable.RADIAL_GRADIENT);

		circleGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFFFFFFF, 0xFFFFFFFF });
		circleGradient.setShape(GradientDrawable.OVAL);
		circleGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		bubbleGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFFFFFFF, 0xFFFFFFFF });
		bubbleGradient.setShape(GradientDrawable.OVAL);
		bubbleGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		progressBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFFFFFFF, 0xFFFFFFFF });
		progressBackground.setShape(GradientDrawable.OVAL);
		progressBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		resultGradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0x4DFD2700, 0x4DFD2700 });
		resultGradient.setShape(GradientDrawable.OVAL);
		resultGradient.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		resultTint = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFFD2700, 0xFFFD2700 });
		resultTint.setShape(GradientDrawable.OVAL);
		resultTint.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		searchCorner = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] { 0xFFFFFFFF, 0xFFFFFFFF });
		searchCorner.setShape(GradientDrawable.RECTANGLE);
		// The corner radius scales with width, e.g. 16 px at scaleX 2.
		searchCorner.setCornerRadius((int) (8.0D * this.scaleX));
		searchCorner.setGradientType(GradientDrawable.LINEAR_GRADIENT);

		// The engine choice is stored as a long and narrowed to int; with no saved value the
		// default 0 matches ENGINE_NAVER.
		engineType = (int) PlusLockStore.loadLongData(context, "pluslock_search_web_type", 0L);

		// strings supplies the hint texts that updateRewardView shows.
		strings = AdConfig.getInstance(context);
		strings.initialize();
	}

	/**
	 * FrameLayout draws later children above earlier ones, so the order of addView calls sets the
	 * stacking: bubbles, the search button text, the bar content, the progress ring, countdown
	 * text, the result views and finally searchLayout on top.
	 */
	private void buildLayout() {
		LinearLayout content = new LinearLayout(this.context);
		content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		content.setGravity(Gravity.BOTTOM);

		LinearLayout bar = new LinearLayout(this.context);

		// The bar is 214 scaled units high; its background bitmap is loaded at 720 by 214 units to
		// fill it.
		LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (214.0D * this.scaleY));

		// Any failure while measuring leaves bottomOffset at 0.
		try {
			DisplayMetrics dm = getResources().getDisplayMetrics();
			// The division runs on ints before becoming a float, so a 1080 px short side at 480
			// dpi gives 2 and keeps the offset at 0, while 1440 px at 420 dpi gives 3 and asks
			// DeviceUtil for one.
			float densityRatio = Math.min(dm.widthPixels, dm.heightPixels) / dm.densityDpi;

			if (densityRatio <= 2.0F) {
				this.bottomOffset = 0;
			} else {
				this.bottomOffset = DeviceUtil.getBottomOffset(this.context);
			}
		} catch (Exception e) {
		}
		bar.setLayoutParams(barParams);
		bar.setOrientation(LinearLayout.HORIZONTAL);
		bar.setGravity(Gravity.CENTER_VERTICAL);

		Bitmap barBg = BitmapUtil.loadBitmap(this.context, ImageKeys.BAR_BACKGROUND, (int) (720.0D * this.scaleX), (int) (214.0D * this.scaleY), false);
		if (barBg != null) {
			bar.setBackgroundDrawable(new BitmapDrawable(barBg));
		}
		content.addView(bar);

		this.leftIcon = new ImageView(this.context);
		// The left icon sits 64 units in from the left and is 90 units square, so its centre is
		// 109 units in, the point that updateRewardView centres the left bubble on.
		LinearLayout.LayoutParams leftIconParams = new LinearLayout.LayoutParams((int) (90.0D * this.scaleX), (int) (90.0D * this.scaleX));
		leftIconParams.leftMargin = (int) (64.0D * this.scaleX);
		leftIconParams.bottomMargin = this.bottomOffset;
		this.leftIcon.setLayoutParams(leftIconParams);

		Bitmap leftIconBitmap = BitmapUtil.loadBitmap(this.context, ImageKeys.LEFT_ICON, (int) (90.0D * this.scaleX), (int) (90.0D * this.scaleX), false);
		if (leftIconBitmap != null) {
			this.leftIcon.setImageBitmap(leftIconBitmap);
		}

		this.leftIcon.setOnTouchListener(new FocusTouchListener(this));
		bar.addView(this.leftIcon);

		this.leftLabel = new ImageView(this.context);
		LinearLayout.LayoutParams leftLabelParams = new LinearLayout.LayoutParams((int) (106.0D * this.scaleX), (int) (26.0D * this.scaleY));
		leftLabelParams.rightMargin = (int) (9.0D * this.scaleX);
		leftLabelParams.bottomMargin = this.bottomOffset;
		this.leftLabel.setLayoutParams(leftLabelParams);

		Bitmap leftLabelBitmap = BitmapUtil.loadBitmap(this.context, ImageKeys.LEFT_LABEL, (int) (106.0D * this.scaleX), (int) (26.0D * this.scaleY), false);
		if (leftLabelBitmap != null) {
			this.leftLabel.setImageBitmap(leftLabelBitmap);
		}
		bar.addView(this.leftLabel);

		this.statusText = new TextView(this.context);
		// Zero width with weight 1 lets the status text take all the width left between the labels
		// and icons.
		LinearLayout.LayoutParams statusParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F);
		statusParams.bottomMargin = this.bottomOffset;
		this.statusText.setLayoutParams(statusParams);
		this.statusText.setGravity(Gravity.CENTER);
		this.statusText.setTextColor(Color.parseColor("#ffffff"));

		// Uses plain sans-serif as the face when the light family cannot be created.
		Typeface typeface = Typeface.create("sans-serif-light", Typeface.NORMAL);
		if (typeface == null) {
			typeface = Typeface.SANS_SERIF;
		}
		this.statusText.setTypeface(typeface);
		// Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is 26 scaled pixels rather than scaled
		// sp.
		this.statusText.setTextSize(0, (int) (26.0D * this.scaleY));
		bar.addView(this.statusText);

		this.rightLabel = new ImageView(this.context);
		LinearLayout.LayoutParams rightLabelParams = new LinearLayout.LayoutParams((int) (106.0D * this.scaleX), (int) (26.0D * this.scaleY));
		rightLabelParams.bottomMargin = this.bottomOffset;
		rightLabelParams.leftMargin = (int) (9.0D * this.scaleX);
		this.rightLabel.setLayoutParams(rightLabelParams);

		Bitmap rightLabelBitmap = BitmapUtil.loadBitmap(this.context, ImageKeys.RIGHT_LABEL, (int) (106.0D * this.scaleX), (int) (26.0D * this.scaleY), false);
		if (rightLabelBitmap != null) {
			this.rightLabel.setImageBitmap(rightLabelBitmap);
		}
		// The right label starts hidden; updateRewardView shows one label at a time depending on
		// the side.
		this.rightLabel.setVisibility(View.INVISIBLE);
		bar.addView(this.rightLabel);

		this.rightIcon = new ImageView(this.context);
		LinearLayout.LayoutParams rightIconParams = new LinearLayout.LayoutParams((int) (90.0D * this.scaleX), (int) (90.0D * this.scaleX));
		rightIconParams.bottomMargin = this.bottomOffset;
		rightIconParams.rightMargin = (int) (64.0D * this.scaleX);
		this.rightIcon.setLayoutParams(rightIconParams);

		Bitmap rightIconBitmap = BitmapUtil.loadBitmap(this.context, ImageKeys.RIGHT_ICON, (int) (90.0D * this.scaleX), (int) (90.0D * this.scaleX), false);
		if (rightIconBitmap != null) {
			this.rightIcon.setImageBitmap(rightIconBitmap);
		}
		this.rightIcon.setOnTouchListener(new BlurTouchListener(this));
		bar.addView(this.rightIcon);

		this.leftBubble = new LinearLayout(this.context);
		// Bubbles start in the same box as the icons, 64 units in and 60 up plus bottomOffset;
		// updateRewardView replaces these params while a swipe is shown.
		FrameLayout.LayoutParams leftBubbleParams = new FrameLayout.LayoutParams((int) (90.0D * this.scaleX), (int) (90.0D * this.scaleX));
		leftBubbleParams.gravity = (Gravity.BOTTOM | Gravity.LEFT);
		leftBubbleParams.leftMargin = (int) (64.0D * this.scaleX);
		leftBubbleParams.bottomMargin = ((int) (60.0D * this.scaleY) + this.bottomOffset);
		this.leftBubble.setLayoutParams(leftBubbleParams);
		this.leftBubble.setVisibility(View.INVISIBLE);
		addView(this.leftBubble);

		this.rightBubble = new LinearLayout(this.context);
		FrameLayout.LayoutParams rightBubbleParams = new FrameLayout.LayoutParams((int) (90.0D * this.scaleX), (int) (90.0D * this.scaleX));
		rightBubbleParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
		rightBubbleParams.rightMargin = (int) (64.0D * this.scaleX);
		rightBubbleParams.bottomMargin = ((int) (60.0D * this.scaleY) + this.bottomOffset);
		this.rightBubble.setLayoutParams(rightBubbleParams);
		this.rightBubble.setVisibility(View.INVISIBLE);
		addView(this.rightBubble);

		LinearLayout alignBottom = new LinearLayout(this.context);
		alignBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		alignBottom.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
		alignBottom.setOrientation(LinearLayout.HORIZONTAL);

		this.searchButtonText = new TextView(this.context);
		LinearLayout.LayoutParams searchTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Only half of bottomOffset is added here, while the other bottom views add all of it.
		searchTextParams.bottomMargin = ((int) (70.0D * this.scaleY) + this.bottomOffset / 2);
		searchTextParams.rightMargin = (int) (38.0D * this.scaleX);
		this.searchButtonText.setLayoutParams(searchTextParams);
		this.searchButtonText.setMinHeight((int) (90.0D * this.scaleY));
		this.searchButtonText.setMinWidth((int) (134.0D * this.scaleX));
		this.searchButtonText.setMaxWidth((int) (250.0D * this.scaleX));
		this.searchButtonText.setPadding((int) (15.0D * this.scaleX), 0, (int) (15.0D * this.scaleX), (int) (24.0D * this.scaleY));
		this.searchButtonText.setGravity(Gravity.CENTER);
		this.searchButtonText.setId(4);

		alignBottom.addView(this.searchButtonText);

		addView(alignBottom);
		addView(content);

		this.progressContainer = new LinearLayout(this.context);
		// The countdown text and resultBackground use this same 144-unit box, size, gravity and
		// margins, so the text is centred over the ring.
		FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams((int) (144.0D * this.scaleX), (int) (144.0D * this.scaleX));
		progressParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
		progressParams.rightMargin = (int) (54.0D * this.scaleX);
		progressParams.bottomMargin = ((int) (36.0D * this.scaleY) + this.bottomOffset);
		this.progressContainer.setLayoutParams(progressParams);
		this.progressContainer.setOrientation(LinearLayout.VERTICAL);
		this.progressContainer.setGravity(Gravity.CENTER);
		this.progressContainer.setBackgroundDrawable(progressBackground);

		this.progressBar = new ProgressBar(this.context, null, android.R.attr.progressBarStyleHorizontal);
		LinearLayout.LayoutParams progressBarParams = new LinearLayout.LayoutParams((int) (132.0D * this.scaleX), (int) (132.0D * this.scaleX));
		this.progressBar.setLayoutParams(progressBarParams);
		GradientProgressDrawable progressDrawable = new GradientProgressDrawable();
		progressDrawable.setColors(new int[] { 0xFFD26CC2, 0xFFFD2D00 });
		progressDrawable.setStrokeWidth(10.0F);
		this.progressBar.setProgressDrawable(progressDrawable);
		// Max 100 is the idle scale; setStatus(1) replaces it with the duration so the progress
		// value can be the remaining time directly.
		this.progressBar.setMax(100);
		this.progressContainer.addView(this.progressBar);
		addView(this.progressContainer);

		this.countdownText = new TextView(this.context);
		FrameLayout.LayoutParams countdownTextParams = new FrameLayout.LayoutParams((int) (144.0D * this.scaleX), (int) (144.0D * this.scaleX));
		countdownTextParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
		countdownTextParams.rightMargin = (int) (54.0D * this.scaleX);
		countdownTextParams.bottomMargin = ((int) (36.0D * this.scaleY) + this.bottomOffset);
		this.countdownText.setLayoutParams(countdownTextParams);
		this.countdownText.setGravity(Gravity.CENTER);
		this.countdownText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		this.countdownText.setTextColor(Color.parseColor("#000000"));
		addView(this.countdownText);

		this.resultContainer = new LinearLayout(this.context);
		// resultContainer is 190 units with margins 24 smaller than the 144-unit box's, so its
		// centre lies within one unit of that box's centre and it forms a ring 23 units wider
		// around it.
		FrameLayout.LayoutParams resultParams = new FrameLayout.LayoutParams((int) (190.0D * this.scaleX), (int) (190.0D * this.scaleX));
		resultParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
		resultParams.rightMargin = (int) (30.0D * this.scaleX);
		resultParams.bottomMargin = ((int) (12.0D * this.scaleY) + this.bottomOffset);
		this.resultContainer.setLayoutParams(resultParams);
		this.resultContainer.setOrientation(LinearLayout.VERTICAL);
		this.resultContainer.setGravity(Gravity.CENTER);
		this.resultContainer.setBackgroundDrawable(resultGradient);

		this.resultBackground = new LinearLayout(this.context);
		FrameLayout.LayoutParams resultBgParams = new FrameLayout.LayoutParams((int) (144.0D * this.scaleX), (int) (144.0D * this.scaleX));
		resultBgParams.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
		resultBgParams.rightMargin = (int) (54.0D * this.scaleX);
		resultBgParams.bottomMargin = ((int) (36.0D * this.scaleY) + this.bottomOffset);
		this.resultBackground.setLayoutParams(resultBgParams);
		this.resultBackground.setOrientation(LinearLayout.VERTICAL);
		this.resultBackground.setGravity(Gravity.CENTER);
		this.resultBackground.setBackgroundDrawable(resultTint);

		this.engineIcon = new ImageView(this.context);
		LinearLayout.LayoutParams engineParams = new LinearLayout.LayoutParams((int) (90.0D * this.scaleX), (int) (90.0D * this.scaleX));
		this.engineIcon.setLayoutParams(engineParams);
		this.resultBackground.addView(this.engineIcon);
		addView(this.resultContainer);
		addView(this.resultBackground);

		// 8 is View.GONE, so the result badge takes no space until setStatus(3) makes it visible.
		this.resultContainer.setVisibility(8);
		this.resultBackground.setVisibility(8);
		searchLayout = new LockSearchView(context, contentList);
		FrameLayout.LayoutParams searchLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		searchLayoutParams.gravity = Gravity.TOP;
		// 1150 scaled units is the collapsed top margin, which onTouchEvent also uses as its lower
		// clamp.
		searchLayoutParams.topMargin = (int) (1150.0D * this.scaleY);
		searchLayout.setLayoutParams(searchLayoutParams);
		searchLayout.setPadding((int) (40.0D * this.scaleX), 0, (int) (40.0D * this.scaleX), 0);
		addView(searchLayout);

		// searchLayout must hold views with ids 5 to 9 of these cast types, since the results are
		// used below without null checks.
		this.logoIcon = ((ImageView) searchLayout.findViewById(5));
		this.searchRow = ((LinearLayout) searchLayout.findViewById(6));
		this.menuIcon = ((ImageView) searchLayout.findViewById(7));
		this.searchInput = ((EditText) searchLayout.findViewById(8));
		this.clearIcon = ((ImageView) searchLayout.findViewById(9));

		this.menuIcon.setOnClickListener(new ButtonClickListener(this));
		searchLayout.setOnTouchListener(new TouchStateListener(this));
		// setMode repeats the constructor's mode and calls updateIcons(0), which the last line of
		// this method does again.
		setMode(this.mode);
		
		this.clearIcon.setOnClickListener(new SearchClickListener(this));
		this.searchInput.setOnEditorActionListener(this.editorListener);
		
		updateIcons(0);
	}
	
	/**
	 * Builds the search URL from the stored engine and the typed text and always ends the
	 * activity. On the lock screen it only saves the URL for later; otherwise it tries the stock
	 * browser, then Chrome, then any handler for the URL. The text is appended encoded for the
	 * URL; the server's keyword collection gets it as typed.
	 */
	final void submitSearch()
	{
    	Activity activity = (Activity) context;
    	String txtSearch = "";
		String url = "";
		try {
			txtSearch = searchInput.getText().toString();
			
			// An engineType outside the three codes leaves url empty, so only the encoded text is
			// used as the address.
			if(engineType == ENGINE_NAVER)
				url = NAVER_URL;
			else if(engineType == ENGINE_DAUM)
				url = DAUM_URL;
			else if(engineType == ENGINE_GOOGLE)
				url = GOOGLE_URL;
			
			// The keyword is reported before encoding, as the user typed it, and only when an
			// activity instance exists.
			if (PlusLockActivity.plusLockActivity != null) {
                PlusLockActivity.plusLockActivity.requestKeywordCollect(txtSearch);
            }
			// Uri.encode escapes reserved characters and spaces, so 'a b&c' becomes 'a%20b%26c'.
			txtSearch = Uri.encode(txtSearch);
			
			// While the keyguard is up no browser is started; the full URL is stored under
			// pluslock_search_url and the activity finishes.
			if (isKeyguardLocked()) {
				PlusLockStore.saveStringData(context, "pluslock_search_url", url + txtSearch);
				
				activity.finish();
			} else {
				// getLaunchIntentForPackage returns null when that package has no launch activity,
				// so setAction throws and control drops into the catch to try the next package.
				Intent i = context.getPackageManager().getLaunchIntentForPackage("com.android.browser");
				i.setAction(Intent.ACTION_VIEW);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setData(Uri.parse(url + txtSearch));
				context.startActivity(i);

				activity.finish();
			}
			
		} catch (Exception e) {
    		e.printStackTrace();

    		// The second package is tried the same way; any exception here falls through to the
    		// generic intent.
    		try {
				Intent i = context.getPackageManager().getLaunchIntentForPackage("com.android.chrome");
				i.setAction(Intent.ACTION_VIEW);
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setData(Uri.parse(url + txtSearch));
				activity.startActivity(i);

    			activity.finish();
    		} catch (Exception e2) {
        		e2.printStackTrace();

        		try {
    				// As a last resort the system picks any handler for the URL; a failure is
    				// ignored and the activity still finishes.
    				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url + txtSearch));
    				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    				context.startActivity(i);
    			} catch (Exception e3) {
    			}
    			
    			activity.finish();
    		}
    	}
	}
	
	/**
	 * inKeyguardRestrictedInputMode reports true while the keyguard is showing or input is
	 * otherwise restricted.
	 */
	private boolean isKeyguardLocked() {
		KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		if (km.inKeyguardRestrictedInputMode())
			return true;
		else 
			return false; 
	}
	
	/**
	 * With enginePopup set it dismisses and clears it; otherwise it builds a ListView of
	 * MenuAdapter rows 213 units wide and three 70-unit rows tall (at scaleY 1.5, 105 px per row,
	 * 315 px in all) and drops it below searchRow. Any exception is swallowed.
	 */
	final void showEnginePopup() {
		try {
			if (enginePopup != null) {
				enginePopup.dismiss();
				enginePopup = null;
			} else {
				enginePopup = new PopupWindow ( this.context );
				// -1 selects the PopupWindow default animation style.
				enginePopup.setAnimationStyle(-1);

				int popW = (int)(213.0d * scaleX);
				
				ListView list = new ListView(this.context);
				list.setAdapter(new MenuAdapter(this, this.context, popW, this.engineListener));
				list.setDivider(new ColorDrawable(0xffe9e9e9));
				// Height 0 hides the divider even though a colour is set.
				list.setDividerHeight(0);
				
				enginePopup.setWidth ( popW );
				enginePopup.setHeight((int)(70.0d * scaleY) * 3); 
				
				enginePopup.setBackgroundDrawable( new BitmapDrawable() ) ;
				enginePopup.setOutsideTouchable( true );
				enginePopup.setTouchable(true);
				
				enginePopup.setContentView(list);
				enginePopup.showAsDropDown(searchRow, 0, 0);
				// The dismiss listener also covers dismissals caused by touches outside the popup.
				enginePopup.setOnDismissListener(new PopupDismissListener(this));
			}
			
		} catch (Exception e) {
		}
	}
	
	/**
	 * Only dismisses when a popup exists and is showing; the field itself is not cleared here.
	 */
	final void hideEnginePopup() {
		if (enginePopup != null && enginePopup.isShowing())
			enginePopup.dismiss();
	} 

	/**
	 * Forwards the resume to the search panel, if it was built.
	 */
	public void onResume() {
		if (this.searchLayout != null) {
			this.searchLayout.resume();
		}
	}

	/**
	 * Changing mode resets the icons to the untinted set for that mode; the hint text changes only
	 * on the next updateRewardView.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		updateIcons(0);
	}

	/**
	 * state is stored first so updateRewardView sees it, then each case shows one set of
	 * bottom-right views. Exceptions from the views are swallowed, and values outside 0 to 5 only
	 * update state.
	 */
	public void setStatus(int state, int duration, int remaining) {
		try {
			this.state = state;

			switch (state) {
			case 0:
				this.progressContainer.setVisibility(View.VISIBLE);
				this.countdownText.setVisibility(View.VISIBLE);
				this.searchButtonText.setVisibility(View.INVISIBLE);
				this.resultContainer.setVisibility(View.INVISIBLE);
				this.resultBackground.setVisibility(View.INVISIBLE);
				this.resultContainer.clearAnimation();
				progressBar.setMax(100);
				progressBar.setProgress(0);
				this.rewardShown = false;
				break;
			case 1:
				// Whole seconds elapsed: duration 10000 and remaining 7500 give 2, shown as 2s'.
				// Until one full second has passed, the visibilities stay as they were.
				int elapsed = (duration - remaining) / 1000;

				countdownText.setText(String.valueOf(elapsed) + "s'");

				if (elapsed != 0) {
					this.progressContainer.setVisibility(View.VISIBLE);
					this.countdownText.setVisibility(View.VISIBLE);
					this.resultContainer.setVisibility(View.INVISIBLE);
					this.resultBackground.setVisibility(View.INVISIBLE);
					this.resultContainer.clearAnimation();
					this.searchButtonText.setVisibility(View.INVISIBLE);
				}

				// The bar holds the remaining time out of the duration, so it empties as time runs
				// down.
				progressBar.setMax(duration);
				progressBar.setProgress(remaining);
				break;
			case 2:
				// Case 2 records the state and changes nothing on screen.
				break;
			case 3:
				this.progressContainer.setVisibility(View.INVISIBLE);
				this.countdownText.setVisibility(View.INVISIBLE);
				this.resultContainer.setVisibility(View.VISIBLE);
				this.resultBackground.setVisibility(View.VISIBLE);
				this.resultContainer.clearAnimation();

				// Fades from full to 30% opacity over one second and back, repeating until another
				// state clears it.
				Animation blink = new AlphaAnimation(1.0F, 0.3F); 

				blink.setDuration(1000L);
				blink.setInterpolator(new LinearInterpolator());
				blink.setRepeatCount(-1);
				blink.setRepeatMode(Animation.REVERSE);

				this.resultContainer.startAnimation(blink);

				// Passing reward 0 rather than -1 resets rewardAmount to 0, while the empty
				// currency keeps rewardUnit. Because state is already 3, the mode 16 branch picks
				// its post-reward text.
				updateRewardView(false, false, false, 0.0F, 0L, "");
				this.rewardShown = true;
				break;
			case 4:
				this.progressContainer.setVisibility(View.INVISIBLE);
				this.countdownText.setVisibility(View.INVISIBLE);
				this.resultContainer.setVisibility(View.INVISIBLE);
				this.resultBackground.setVisibility(View.INVISIBLE);
				this.resultContainer.clearAnimation();

				// Case 4 hides the ring, countdown and badge but leaves searchButtonText as it
				// was.
				this.countdownText.setText("");
				break;
			case 5:
				// Case 5 does the same as case 0 and also shows 0s' in the countdown.
				this.progressContainer.setVisibility(View.VISIBLE);
				this.countdownText.setVisibility(View.VISIBLE);
				this.searchButtonText.setVisibility(View.INVISIBLE);
				this.resultContainer.setVisibility(View.INVISIBLE);
				this.resultBackground.setVisibility(View.INVISIBLE);
				this.resultContainer.clearAnimation();
				this.progressBar.setMax(100);
				this.progressBar.setProgress(0);
				this.rewardShown = false;
				this.countdownText.setText("0s'");
			}
		} catch (Exception e) {
		}
	}

	/**
	 * leftSide picks which bubble, label and hint show, showEffect draws a bubble sized by the
	 * swipe distance, and pastThreshold selects the tinted icon state. A reward of -1 and a null
	 * or empty currency keep the stored values.
	 */
	public void updateRewardView(boolean leftSide, boolean showEffect, boolean pastThreshold, float distance, long reward, String currency) {
		if (reward != -1L) {
			this.rewardAmount = reward;
		}

		if ((currency != null) && (currency.length() > 0)) {
			this.rewardUnit = currency;
		}

		if (leftSide) {
			if (showEffect) {
				// Bubble size follows the absolute distance, capped at 90 units, and is centred on
				// the icon at 109 units in and 105 up (the default 60 plus half of 90). At scaleX
				// 1, distance -40 gives a 40 px bubble with leftMargin 89.
				int effectSize = (int) Math.abs(distance);

				if (effectSize > (int) (90.0D * this.scaleX)) {
					effectSize = (int) (90.0D * this.scaleX);
				}

				FrameLayout.LayoutParams effectParams = new FrameLayout.LayoutParams(effectSize, effectSize);
				effectParams.gravity = (Gravity.BOTTOM | Gravity.LEFT);
				effectParams.leftMargin = ((int) (109.0D * this.scaleX) - effectSize / 2);
				effectParams.bottomMargin = ((int) (105.0D * this.scaleY) + this.bottomOffset - effectSize / 2);
				this.leftBubble.setLayoutParams(effectParams);
				this.leftBubble.setVisibility(View.VISIBLE);
				this.rightBubble.setVisibility(View.INVISIBLE);
				this.leftBubble.setBackgroundDrawable(bubbleGradient);

				if (pastThreshold) {
					updateIcons(1);
				} else {
					updateIcons(0);
				}
			} else {
				this.leftBubble.setVisibility(View.INVISIBLE);
				this.rightBubble.setVisibility(View.INVISIBLE);
				updateIcons(0);
			}

			this.leftLabel.setVisibility(View.VISIBLE);
			this.rightLabel.setVisibility(View.INVISIBLE);

			// With rewardAmount 50 and unit 'pt' the text reads '+50 pt' followed by the hint on a
			// new line; 0 or less shows only the hint.
			if (this.rewardAmount > 0L) {
				this.statusText.setText("+" + this.rewardAmount + " " + this.rewardUnit + "\n" + this.strings.leftHintText);
			} else {
				this.statusText.setText(this.strings.leftHintText);
			}
		} else {
			if (showEffect) {
				int effectSize2 = (int) Math.abs(distance);

				if (effectSize2 > (int) (90.0D * this.scaleX)) {
					effectSize2 = (int) (90.0D * this.scaleX);
				}

				FrameLayout.LayoutParams effectParams2 = new FrameLayout.LayoutParams(effectSize2, effectSize2);
				effectParams2.gravity = (Gravity.BOTTOM | Gravity.RIGHT);
				// Mirrors the left bubble from the right edge; pastThreshold tints the right icon
				// through state 2.
				effectParams2.rightMargin = ((int) (109.0D * this.scaleX) - effectSize2 / 2);
				effectParams2.bottomMargin = ((int) (105.0D * this.scaleY) + this.bottomOffset - effectSize2 / 2);
				this.rightBubble.setLayoutParams(effectParams2);
				this.leftBubble.setVisibility(View.INVISIBLE);
				this.rightBubble.setVisibility(View.VISIBLE);
				this.rightBubble.setBackgroundDrawable(bubbleGradient);

				if (pastThreshold) {
					updateIcons(2);
				} else {
					updateIcons(0);
				}
			} else {
				this.leftBubble.setVisibility(View.INVISIBLE);
				this.rightBubble.setVisibility(View.INVISIBLE);
				updateIcons(0);
			}

			this.leftLabel.setVisibility(View.INVISIBLE);
			this.rightLabel.setVisibility(View.VISIBLE);

			// Modes 0 and 1 take the secondary text; 2, 12 and any unlisted mode take the tertiary
			// text; 6 and 7 take the plain text.
			if ((this.mode == 0) || (this.mode == 1)) {
				this.statusText.setText(this.strings.rightHintSecondaryText);
			} else if (this.mode == 2) {
				this.statusText.setText(this.strings.rightHintTertiaryText);
			} else if ((this.mode == 6) || (this.mode == 7)) {
				this.statusText.setText(this.strings.rightHintText);
			} else if (this.mode == 16) {
				// Mode 16 shows the pending text until setStatus(3) has run. After that it shows
				// the plain text when getContents(1) has a video of ad type 1, and the secondary
				// text otherwise.
				if ((this.rewardShown) || (this.state == 3)) {
					if ((PlusLockActivity.plusLockActivity != null)) {
						CampaignModel smartSearch = PlusLockActivity.plusLockActivity.getContents(1);
						
						if (smartSearch != null && smartSearch.getVideoContent() != null && smartSearch.getVideoContent().getAdType() == 1) {
							this.statusText.setText(this.strings.rightHintText);	
						} else {
							this.statusText.setText(this.strings.rightHintSecondaryText);
						}
						
					} else {
						this.statusText.setText(this.strings.rightHintSecondaryText);
					}
				} else {
					this.statusText.setText(this.strings.rightHintPendingText);
				}
			} else if (this.mode == 12) {
				this.statusText.setText(this.strings.rightHintTertiaryText);
			} else {
				this.statusText.setText(this.strings.rightHintTertiaryText);
			}
		}
	}

	/**
	 * Clears dragEnabled so a gesture in progress stops being handled after a pause, then pauses
	 * the search panel.
	 */
	public void onPause() {
		dragEnabled = false;
		if (this.searchLayout != null) {
			this.searchLayout.pause();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionevent) {
		// Returning false declines the gesture, so this view gets no more events from it;
		// returning true at the end keeps MOVE and UP events coming.
		if(!dragEnabled || swipeLocked) {
			return false;
		}
		// Raw screen Y is clamped between 0 and 1150 scaled units, so the panel is never placed
		// above the top or below its collapsed position.
		this.currentY = motionevent.getRawY();
		if(this.currentY > (int)(1150D * scaleY)) {
			this.currentY = (int)((1150D * scaleY));
		}
		if(this.currentY < 0) {
			currentY = 0;
		}
		if(motionevent.getAction() == MotionEvent.ACTION_DOWN) {
			this.touchDownY = this.currentY;
			this.dragOffset = 0;

		} else if(motionevent.getAction() == MotionEvent.ACTION_MOVE) {
			this.searchLayout.setBackgroundColor(Color.parseColor("#e6000000"));
			// Collapsed example at scaleY 1: a touch that goes down at 1000 and moves to 700 gives
			// offset -300 and a top margin of 1150 - 300 = 850; with expandedFromBottom true, the
			// same offset clamps to 0.
			this.dragOffset = this.currentY - this.touchDownY;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			params.gravity = Gravity.TOP;
			
			int topMargin;
			if(expandedFromBottom) {
				topMargin = (int)(this.dragOffset);
			}else {
				topMargin = (int)(1150D * scaleY) + (int)(this.dragOffset);
			}
			if(topMargin < 0) {
				topMargin = 0;
			} else if(topMargin > (int)(1150D * scaleY)) {
				topMargin = (int)(1150D * scaleY);
			}
			params.topMargin = topMargin;
			this.searchLayout.setLayoutParams(params);
		} else if (motionevent.getAction() == MotionEvent.ACTION_UP) {
			// A release at least 200 scaled units from the start counts as a completed swipe;
			// shorter drags use the other pair of animations.
			if(Math.abs(dragOffset) >= (int)(200D * this.scaleY)) {

				if(expandedFromBottom) {
					// SlideAnimation gets 1150 units minus the offset and PanelHideAnimation gets
					// 1150 plus it, so the -300 collapsed drag above passes 850.
					SlideAnimation slideAnimation = new SlideAnimation(this, (int)(1150D * scaleY) - (int)dragOffset);
					this.searchLayout.clearAnimation();
					slideAnimation.setDuration(250L);
					this.searchLayout.startAnimation(slideAnimation);
					slideAnimation.setAnimationListener(new RotateEndListener(this));
				}else {
					PanelHideAnimation pusherAnimation = new PanelHideAnimation(this, (int)(1150D * scaleY) + (int)dragOffset);
					this.searchLayout.clearAnimation();
					pusherAnimation.setDuration(250L);
					this.searchLayout.startAnimation(pusherAnimation);
					pusherAnimation.setAnimationListener(new ExpandAnimationListener(this));
				}
			}else {
				if(expandedFromBottom) {
					//픽업
					this.searchLayout.setBackgroundColor(Color.parseColor("#e6000000"));

					// Short drags pass the raw offset when expanded and its absolute value when
					// collapsed.
					PanelRaiseAnimation panelRaiseAnimation = new PanelRaiseAnimation(this, (int)dragOffset);
					this.searchLayout.clearAnimation();
					panelRaiseAnimation.setDuration(250L);
					this.searchLayout.startAnimation(panelRaiseAnimation);
				}else {
					//내려감
					PanelDropAnimation panelDropAnimation = new PanelDropAnimation(this, Math.abs((int)dragOffset));
					this.searchLayout.clearAnimation();
					panelDropAnimation.setDuration(250L);
					this.searchLayout.startAnimation(panelDropAnimation);
					panelDropAnimation.setAnimationListener(new FadeOutListener(this));
				}
			}
			dragEnabled = false;
		}
		return true;
	}
}
