/*
 * Builds the lock-screen search panel as a vertical stack: a logo, a rounded white search bar with
 * the chosen engine icon and a text field, a four-column favourites grid, a title with a white
 * rule, a row of four campaign tiles, and a spacer. The constructor sets the device scale factors
 * and loads the ad configuration before building, because every size and text below reads them.
 * Favourites are package names kept as the keys of a JSON object in PlusLockStore; loading drops
 * uninstalled packages and writes the trimmed object back. Outside callers drive the rest: pause
 * and resume refresh the grid adapter and hide the keyboard, and releaseResources recycles tracked
 * views and empties the bitmap cache.
 */
package com.igaworks.adpopcorn.pluslock.card;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igaworks.adpopcorn.pluslock.cache.ContentCache;
import com.igaworks.adpopcorn.pluslock.dialog.SelectDialog;
import com.igaworks.adpopcorn.pluslock.dialog.RewardDialog;
import com.igaworks.adpopcorn.pluslock.util.AdConfig;
import com.igaworks.adpopcorn.pluslock.util.DeviceUtil;
import com.igaworks.adpopcorn.pluslock.widget.RoundedImageView;
import com.igaworks.adpopcorn.pluslock.model.CampaignModel;
import com.igaworks.adpopcorn.pluslock.storage.BitmapUtil;
import com.igaworks.adpopcorn.pluslock.storage.ImageKeys;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;

import com.igaworks.util.RecycleUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONObject;

public class LockSearchView extends LinearLayout
{
	/**
	 * Campaigns for the featured tiles; each element is read as a CampaignModel for its image URL,
	 * app name and redirect URL.
	 */
	private ArrayList appItems;
	private EditText searchInput;
	/**
	 * White rounded rectangle used as the search bar's background; its corner radius scales with
	 * widthScale.
	 */
	private GradientDrawable roundedBackground;
	Context context;
	GridAdapter adapter;
	/**
	 * Package names of installed favourite apps, rebuilt by loadFavorites and handed to the grid
	 * adapter.
	 */
	List favoriteApps;
	ArrayList items;
	RewardDialog dialog;
	SelectDialog appPickerDialog;
	/**
	 * When set, the next applyPendingRefresh clears it and invalidates the grid adapter.
	 */
	boolean pendingRefresh = false;
	int removeIndex = 0;
	/**
	 * Cleared by loadFavorites when the favourite count passes eight.
	 */
	boolean canAddFavorite = true;
	AdConfig settings;
	/**
	 * Factors from DeviceUtil that turn the layout's fixed pixel sizes into device pixels; with
	 * widthScale 1.5, a 160-wide tile becomes 240 pixels.
	 */
	double widthScale;
	double heightScale;
	/**
	 * Maps image URL strings to Bitmaps with weakly held keys; releaseResources empties it.
	 */
	WeakHashMap bitmapCache = new WeakHashMap();
	/**
	 * Holds WeakReferences to views that releaseResources recycles; it becomes null after release.
	 */
	List recycleList = new ArrayList();
	
	public LockSearchView(Context ctx, ArrayList mainApps)
	{
		super(ctx);
		context = ctx;
		appItems = mainApps;
		// The context must be an Activity because it is cast here; the scale has to be set before
		// the background and layout below read widthScale and heightScale.
		DeviceUtil.initScale((Activity) ctx);
		widthScale = DeviceUtil.getWidthScale();
		heightScale = DeviceUtil.getHeightScale();
		setOrientation(VERTICAL);
		int gr1[] = { Color.WHITE, Color.WHITE };
		roundedBackground = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gr1);
		roundedBackground.setShape(GradientDrawable.RECTANGLE);
		// The radius is truncated to whole pixels, giving 12 at widthScale 1.5.
		roundedBackground.setCornerRadius((int) (8 * widthScale));
		roundedBackground.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		pendingRefresh = false;
		settings = AdConfig.getInstance(context);
		// The configuration is initialised before buildLayout, which reads its search hint and
		// favourite title.
		settings.initialize();
		buildLayout();
	}
	
	/**
	 * Builds one featured tile, 160 by 242 scaled pixels. With a null list or an index past its
	 * end, the empty container is still returned, so the row keeps four equal slots; with two
	 * campaigns, slots 2 and 3 stay blank.
	 */
	private View createAppItem(int index)
	{
		LinearLayout container = new LinearLayout(context);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (160 * widthScale), (int) (242 * widthScale));
		params.gravity = Gravity.CENTER;
		container.setLayoutParams(params);
		container.setGravity(Gravity.CENTER);
		container.setOrientation(LinearLayout.VERTICAL);
		
		if(appItems != null && index < appItems.size())
		{
			FrameLayout frameLayout = new FrameLayout(context);
			LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int) (124 * widthScale), (int) (112 * widthScale));
			frameParams.gravity = Gravity.CENTER;
			frameLayout.setLayoutParams(frameParams);
			RoundedImageView appIcon = new RoundedImageView(context, (float) (4 * widthScale));
			FrameLayout.LayoutParams iconFrameParams = new FrameLayout.LayoutParams((int) (88 * widthScale), (int) (88 * widthScale));
			iconFrameParams.gravity = Gravity.CENTER;
			appIcon.setLayoutParams(iconFrameParams);
			BitmapCallback callback = new BitmapCallback(this, appIcon);
			// The icon is requested at its own scaled size, 88 by 88, so the loaded image matches
			// the view.
			ContentCache.loadImage(((CampaignModel) appItems.get(index)).getImageUrl(), appIcon, (int) (88 * widthScale), (int) (88 * widthScale), callback);
			frameLayout.addView(appIcon);
			ImageView adBadge = new ImageView(context);
			FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams((int) (48 * widthScale), (int) (48 * widthScale));
			badgeParams.gravity = Gravity.TOP | Gravity.RIGHT;
			adBadge.setLayoutParams(badgeParams);
			Bitmap badgeIcon = BitmapUtil.loadBitmap(context, ImageKeys.BADGE_ICON, (int) (48 * widthScale), (int) (48 * widthScale), false);
			
			// A missing badge bitmap leaves the badge view empty but still placed in the top-right
			// corner.
			if(badgeIcon != null)
			{
				adBadge.setImageBitmap(badgeIcon);
			}
			
			frameLayout.addView(adBadge);
			container.addView(frameLayout);
			TextView appName = new TextView(context);
			LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams((int) (160 * widthScale), (int) (110 * widthScale));
			nameParams.topMargin = (int) (20 * heightScale);
			appName.setLayoutParams(nameParams);
			// Exactly three lines keep every tile the same height, however long or short the name
			// is.
			appName.setLines(3);
			appName.setText(((CampaignModel) appItems.get(index)).getAppName());
			appName.setGravity(Gravity.CENTER_HORIZONTAL);
			appName.setTextColor(Color.parseColor("#ffffff"));
			appName.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
			// The campaign's redirect URL is stored as the tag, for the click listener to open.
			container.setTag(((CampaignModel) appItems.get(index)).getRedirectUrl());
			container.setOnClickListener(new LinkClickListener(this));
			container.addView(appName);
		}
		
		return container;
	}
	
	private boolean isSystemApp(ResolveInfo resolveInfo)
	{
		int flags = resolveInfo.activityInfo.applicationInfo.flags;
		boolean isSystemApp = ((flags & ApplicationInfo.FLAG_SYSTEM) != 0);
		return isSystemApp;
	}
	
	/**
	 * Asks the package manager for the package's info. Any exception, such as the name-not-found
	 * error for a missing package, leaves the result false.
	 */
	private boolean isPackageInstalled(String packagename)
	{
		boolean isInstalled = false;
		
		try
		{
			context.getPackageManager().getPackageInfo(packagename, 0);
			isInstalled = true;
		}
		catch(Exception e)
		{
		}
		
		return isInstalled;
	}
	
	private void buildLayout()
	{
		ImageView logoIcon = new ImageView(context);
		LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams((int) (160 * widthScale), (int) (90 * heightScale));
		logoParams.bottomMargin = (int) (64 * heightScale);
		logoParams.gravity = Gravity.CENTER;
		logoIcon.setLayoutParams(logoParams);
		logoIcon.setId(5);
		// Each bitmap is loaded at its view's scaled size. A null bitmap leaves the view blank,
		// with its space still reserved.
		Bitmap logoBitmap = BitmapUtil.loadBitmap(context, ImageKeys.LOGO, (int) (160 * widthScale), (int) (90 * heightScale), false);
		
		if(logoBitmap != null)
		{
			logoIcon.setImageBitmap(logoBitmap);
		}
		
		addView(logoIcon);
		LinearLayout searchBar = new LinearLayout(context);
		LinearLayout.LayoutParams searchBarParams = new LinearLayout.LayoutParams((int) (640 * widthScale), (int) (92 * heightScale));
		searchBarParams.gravity = Gravity.CENTER;
		searchBarParams.bottomMargin = (int) (38 * heightScale);
		searchBar.setBackgroundDrawable(roundedBackground); // yung background color its white
		searchBar.setLayoutParams(searchBarParams);
		searchBar.setOrientation(LinearLayout.HORIZONTAL);
		searchBar.setPadding((int) (26 * widthScale), 0, (int) (26 * widthScale), 0);
		searchBar.setId(6);
		// Making the bar focusable in touch mode lets the bar itself hold focus.
		searchBar.setFocusableInTouchMode(true);
		searchBar.setFocusable(true);
		ImageView logoSmall = new ImageView(context);
		LinearLayout.LayoutParams smallLogoParams = new LinearLayout.LayoutParams((int) (56 * widthScale), (int) (56 * widthScale));
		smallLogoParams.gravity = Gravity.CENTER_VERTICAL;
		logoSmall.setLayoutParams(smallLogoParams);
		logoSmall.setId(7);
		// The stored engine choice, default 0, picks one of three icons; any other value leaves
		// the small logo empty. SearchTypeClickListener writes the same key.
		int engineType = (int) PlusLockStore.loadLongData(context, "pluslock_search_web_type", 0L);
		Bitmap logoImage = null;
		
		if(engineType == 0)
		{
			logoImage = BitmapUtil.loadBitmap(context, ImageKeys.ENGINE_ICON_0, (int) (56 * widthScale), (int) (56 * widthScale), false);
		}
		else if(engineType == 1)
		{
			logoImage = BitmapUtil.loadBitmap(context, ImageKeys.ENGINE_ICON_1, (int) (56 * widthScale), (int) (56 * widthScale), false);
		}
		else if(engineType == 2)
		{
			logoImage = BitmapUtil.loadBitmap(context, ImageKeys.ENGINE_ICON_2, (int) (56 * widthScale), (int) (56 * widthScale), false);
		}
		
		if(logoImage != null)
		{
			logoSmall.setImageBitmap(logoImage);
		}
		
		searchBar.addView(logoSmall);
		ImageView dropdownArrow = new ImageView(context);
		LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams((int) (10 * widthScale), (int) (12 * heightScale));
		arrowParams.gravity = Gravity.CENTER_VERTICAL;
		arrowParams.leftMargin = (int) (6 * widthScale);
		arrowParams.rightMargin = (int) (24 * widthScale);
		dropdownArrow.setLayoutParams(arrowParams);
		Bitmap arrowImage = BitmapUtil.loadBitmap(context, ImageKeys.DROPDOWN_ARROW, (int) (10 * widthScale), (int) (12 * heightScale), false);
		
		if(arrowImage != null)
		{
			dropdownArrow.setImageBitmap(arrowImage);
		}
		
		searchBar.addView(dropdownArrow);
		searchInput = new EditText(context);
		// Width 0 with weight 1 gives the text field all the width left after the icon, arrow and
		// search button.
		LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F);
		searchInput.setLayoutParams(inputParams);
		searchInput.setId(8);
		searchInput.setGravity(Gravity.CENTER_VERTICAL);
		searchInput.setBackgroundColor(Color.parseColor("#ffffff"));
		searchInput.setHint(settings.searchHint);
		// The size is in raw pixels so it follows heightScale; 26 at heightScale 2.0 gives 52
		// pixels.
		searchInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int) (26 * heightScale));
		searchInput.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
		searchInput.setTextColor(Color.parseColor("#282828"));
		searchInput.setHintTextColor(Color.parseColor("#282828"));
		searchInput.setPadding(0, 0, (int) (26 * widthScale), 0);
		searchInput.setCursorVisible(false);
		searchInput.setSingleLine();
		// The keyboard's action key shows Go for this one-line field.
		searchInput.setImeOptions(EditorInfo.IME_ACTION_GO);
		searchBar.addView(searchInput);
		ImageView searchButton = new ImageView(context);
		LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams((int) (28 * widthScale), (int) (26 * heightScale));
		buttonParams.leftMargin = (int) (20 * widthScale);
		buttonParams.gravity = Gravity.CENTER;
		searchButton.setLayoutParams(buttonParams);
		searchButton.setId(9);
		Bitmap searchIcon = BitmapUtil.loadBitmap(context, ImageKeys.SEARCH_ICON, (int) (28 * widthScale), (int) (26 * heightScale), false);
		
		if(searchIcon != null)
		{
			searchButton.setImageBitmap(searchIcon);
		}
		
		searchBar.addView(searchButton);
		addView(searchBar);
		// Favourites must be loaded before the adapter is built, because the adapter receives the
		// favoriteApps list.
		loadFavorites();
		GridView favoriteGrid = new GridView(context);
		// The grid is three cells tall: the scaled cell height is truncated first and then
		// tripled, so widthScale 1.5 gives 240 × 3 = 720 pixels.
		LinearLayout.LayoutParams gridParams = new LinearLayout.LayoutParams((int) (640 * widthScale), (int) (160 * widthScale) * 3);
		gridParams.bottomMargin = (int) (50 * heightScale);
		gridParams.gravity = Gravity.CENTER;
		favoriteGrid.setNumColumns(4);
		favoriteGrid.setPadding(0, 0, 0, 0);
		// An empty StateListDrawable draws nothing, so pressed or selected cells get no highlight.
		favoriteGrid.setSelector(new StateListDrawable());
		favoriteGrid.setLayoutParams(gridParams);
		// Each cell is 160 by 160 scaled pixels, a quarter of the 640-wide grid across its four
		// columns.
		adapter = new GridAdapter(this, context, 0, favoriteApps, (int) (160 * widthScale), (int) (160 * widthScale));
		favoriteGrid.setAdapter(adapter);
		favoriteGrid.setVerticalScrollBarEnabled(false);
		favoriteGrid.setOnTouchListener(new OuterTouchListener(this));
		// 클릭 이벤트
		favoriteGrid.setOnItemClickListener(new ItemClickListener(this));
		// 롱 클릭 이벤트
		favoriteGrid.setOnItemLongClickListener(new ItemLongClickListener(this));
		addView(favoriteGrid);
		TextView favoriteTitle = new TextView(context);
		favoriteTitle.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		favoriteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (24 * heightScale));
		favoriteTitle.setTextColor(Color.parseColor("#ffffff"));
		favoriteTitle.setText(settings.favoriteTitle);
		favoriteTitle.setTypeface(Typeface.SANS_SERIF);
		addView(favoriteTitle);
		ImageView separator = new ImageView(context);
		LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
		separatorParams.topMargin = (int) (5 * heightScale);
		separatorParams.bottomMargin = (int) (50 * heightScale);
		separator.setLayoutParams(separatorParams);
		separator.setBackgroundColor(Color.WHITE);
		addView(separator);
		LinearLayout featuredApps = new LinearLayout(context);
		LinearLayout.LayoutParams featuredParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) (242 * widthScale));
		featuredParams.gravity = Gravity.CENTER;
		featuredApps.setLayoutParams(featuredParams);
		featuredApps.setOrientation(LinearLayout.HORIZONTAL);
		featuredApps.setGravity(Gravity.CENTER);
		
		// Exactly four tiles are added whatever the campaign count; createAppItem leaves missing
		// ones blank.
		for(int i = 0; i < 4; i++)
		{
			featuredApps.addView(createAppItem(i));
		}
		
		addView(featuredApps);
		LinearLayout spacer = new LinearLayout(context);
		// Height 0 with weight 1 lets the spacer take all remaining height, so the views above
		// keep their sizes and sit at the top.
		spacer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1.0F));
		addView(spacer);
	}
	
	private void loadFavorites()
	{
		// Uninstalled names are gathered first and removed after the key loop, not while the keys
		// iterator is walking the object.
		List removeList = new ArrayList();
		canAddFavorite = true;
		
		if(favoriteApps != null)
		{
			favoriteApps.clear();
		}
		
		favoriteApps = new ArrayList();
		
		try
		{
			// Only the keys (package names) of the stored JSON object are read. An empty string
			// means no favourites and skips parsing.
			String favoriteData_favorite = PlusLockStore.loadStringData(context, "pluslock_favorite_app_info_list", "");
			
			if(favoriteData_favorite != null && favoriteData_favorite.length() > 0)
			{
				JSONObject favoriteJson = new JSONObject(favoriteData_favorite);
				
				if(favoriteJson != null)
				{
					Iterator iterator = favoriteJson.keys();
					
					while(iterator.hasNext())
					{
						String key = (String)iterator.next();
						
						if(isPackageInstalled(key))
						{
							favoriteApps.add(key);
						}
						else
						{
							removeList.add(key);
						}
					}
					
					for(int i = 0; i < removeList.size(); i++)
					{
						favoriteJson.remove((String) removeList.get(i));
					}
					
					// The trimmed object is written back on every load, even when nothing was
					// removed, so uninstalled apps do not reappear on the next load.
					PlusLockStore.saveStringData(context, "pluslock_favorite_app_info_list", favoriteJson.toString());
				}
			}
		}
		catch(Exception e)
		{
			// A malformed stored string is only logged, and favoriteApps keeps whatever was added
			// before the error.
			e.printStackTrace();
		}
		
		// Nine or more favourites blocks adding; eight keeps canAddFavorite true.
		if(favoriteApps != null && favoriteApps.size() > 8)
		{
			canAddFavorite = false;
		}
	}
	
	final void showAppPicker()
	{
		// Posting to the main looper runs the dialog task on the UI thread after the current
		// message, even when called from another thread.
		new Handler(Looper.getMainLooper()).post(new ShowSelectDialogTask(this));
	}
	
	final boolean isKeyguardLocked()
	{
		// "keyguard" is the keyguard service's name. The result is true while the keyguard is
		// showing or is restricting input.
		KeyguardManager km = (KeyguardManager) context.getSystemService("keyguard");
		return km.inKeyguardRestrictedInputMode();
	}
	
	/**
	 * A BitmapDrawable's own bitmap is returned directly; any other drawable is drawn into a new
	 * ARGB_8888 bitmap of its intrinsic size.
	 */
	public Bitmap drawableToBitmap(Drawable drawable)
	{
		Bitmap bitmap = null;
		
		if(drawable instanceof BitmapDrawable)
		{
			BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
			return bitmapDrawable.getBitmap();
		}
		
		int width = drawable.getIntrinsicWidth();
		int height = drawable.getIntrinsicHeight();
		// Drawables without an intrinsic size report -1, a plain colour drawable for example, so
		// any size of 0 or less becomes 1, since createBitmap rejects a zero or negative
		// dimension.
		bitmap = Bitmap.createBitmap(width <= 0 ? 1 : width, height <= 0 ? 1 : height, Bitmap.Config.ARGB_8888);
		
		Canvas canvas = new Canvas(bitmap);
		// Bounds must cover the whole canvas, or the drawable paints into only part of it or not
		// at all.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}
	
	public void applyPendingRefresh()
	{
		// The flag is cleared before notifying, so repeated calls, such as TouchStateListener's on
		// every touch event, invalidate the grid once each time the flag is set.
		if(pendingRefresh)
		{
			pendingRefresh = false;
			
			if(adapter != null)
			{
				// Invalidation makes the grid drop and rebuild its cell views rather than rebind
				// the existing ones.
				adapter.notifyDataSetInvalidated();
			}
		}
	}
	
	public void setKeyboardVisible(boolean visible)
	{
		try
		{
			if(visible)
			{
				// Focus comes first because the input method opens for the focused view;
				// SHOW_FORCED keeps it open until it is hidden explicitly.
				searchInput.requestFocus();
				((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(searchInput, InputMethodManager.SHOW_FORCED);
			}
			else
			{
				((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			}
		}
		catch(Exception ex)
		{
			// Any failure is logged, and the keyboard stays as it was.
			ex.printStackTrace();
		}
	}
	
	/**
	 * Leaving the lock screen ends the favourites' removal mode and hides the keyboard.
	 */
	public void pause()
	{
		// The grid is refreshed only if a refresh is pending; the keyboard is then hidden using
		// the field's window token.
		applyPendingRefresh();
		setKeyboardVisible(false);
	}
	
	/**
	 * Coming back redraws the favourites grid, reloading its icons.
	 */
	public void resume()
	{
		// The adapter is notified on every call, with no check of pendingRefresh.
		adapter.notifyDataSetChanged();
	}
	
	public void releaseResources()
	{
		// The two steps have separate try blocks, so a failure while recycling views still lets
		// the bitmap cache be emptied.
		try
		{
			if(recycleList != null)
			{
				Iterator iterator = recycleList.iterator();
				
				while(iterator.hasNext())
				{
					WeakReference weakRef = (WeakReference) iterator.next();
					View iv = (View) weakRef.get();
					RecycleUtils.recursiveRecycle(iv);
				}
				
				recycleList.clear();
				// Once null, the list makes later calls skip the recycling step.
				recycleList = null;
			}
		}
		catch(Exception e)
		{
		}
		
		try
		{
			if(bitmapCache != null)
			{
				// Keys are copied to an array first, so entries can be removed while walking them
				// without touching the map's live key set.
				Object allCachedImages[] = bitmapCache.keySet().toArray();
				
				for(int i = 0; i < allCachedImages.length; i++)
				{
					String url = (String) allCachedImages[i];
					Bitmap bm = (Bitmap) bitmapCache.get(url);
					
					if(bm != null)
					{
						bitmapCache.remove(url);
					}
				}
				
				bitmapCache.clear();
			}
		}
		catch(Exception e)
		{
			// If walking the cache throws, the whole cache is still cleared.
			if(bitmapCache != null)
			{
				bitmapCache.clear();
			}
		}
	}
}
