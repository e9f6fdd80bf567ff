/*
 * Holds the class-path names of the module's images as string constants; BitmapUtil.loadBitmap
 * puts a slash in front of a key and reads it with getResourceAsStream. The names are relative to
 * the class-path root, so a key that already began with a slash would not match any resource. A
 * misspelt or missing name makes loadBitmap return null rather than throw, so such an error shows
 * up only as an absent image.
 */
package com.igaworks.adpopcorn.pluslock.storage;

/**
 * Names of the images that BitmapUtil reads from the class path.
 */
public class ImageKeys {
	/**
	 * These are compile-time constants, so Java copies their values into the classes that use
	 * them; changing one needs those classes recompiled.
	 */
	public static final String BACKGROUND = "com/igaworks/adpopcorn/pluslock/res/background.png";
	public static final String BAR_BACKGROUND = "com/igaworks/adpopcorn/pluslock/res/bar_background.png";
	/**
	 * Each name ending in .9.png has a second _xxhdpi variant; nothing here picks between them, so
	 * the caller does.
	 */
	public static final String CARD_FRAME = "com/igaworks/adpopcorn/pluslock/res/card_frame.9.png";
	public static final String CARD_FRAME_XXHDPI = "com/igaworks/adpopcorn/pluslock/res/card_frame_xxhdpi.9.png";
	public static final String BUBBLE = "com/igaworks/adpopcorn/pluslock/res/bubble.9.png";
	public static final String BUBBLE_XXHDPI = "com/igaworks/adpopcorn/pluslock/res/bubble_xxhdpi.9.png";
	public static final String BADGE_ICON = "com/igaworks/adpopcorn/pluslock/res/badge_icon.png";
	public static final String COMPLETE_ICON = "com/igaworks/adpopcorn/pluslock/res/complete_icon.png";
	public static final String DROPDOWN_ARROW = "com/igaworks/adpopcorn/pluslock/res/dropdown_arrow.png";
	/**
	 * Three separately named engine icons, numbered 0 to 2; this class holds no array or lookup
	 * over them.
	 */
	public static final String ENGINE_ICON_0 = "com/igaworks/adpopcorn/pluslock/res/engine_icon_0.png";
	public static final String ENGINE_ICON_1 = "com/igaworks/adpopcorn/pluslock/res/engine_icon_1.png";
	public static final String ENGINE_ICON_2 = "com/igaworks/adpopcorn/pluslock/res/engine_icon_2.png";
	public static final String LEFT_ICON = "com/igaworks/adpopcorn/pluslock/res/left_icon.png";
	public static final String LEFT_LABEL = "com/igaworks/adpopcorn/pluslock/res/left_label.png";
	public static final String LEFT_PANEL_ICON = "com/igaworks/adpopcorn/pluslock/res/left_panel_icon.png";
	public static final String LOGO = "com/igaworks/adpopcorn/pluslock/res/logo.png";
	public static final String PENDING_ICON_DEFAULT = "com/igaworks/adpopcorn/pluslock/res/pending_icon_default.png";
	public static final String PENDING_ICON_TYPE_ONE = "com/igaworks/adpopcorn/pluslock/res/pending_icon_type_one.png";
	public static final String PLAY_BUTTON = "com/igaworks/adpopcorn/pluslock/res/play_button.png";
	/**
	 * Six right-icon variants; which one applies is decided by the code that passes the key, not
	 * here.
	 */
	public static final String RIGHT_ICON = "com/igaworks/adpopcorn/pluslock/res/right_icon.png";
	public static final String RIGHT_ICON_ALT = "com/igaworks/adpopcorn/pluslock/res/right_icon_alt.png";
	public static final String RIGHT_ICON_DEFAULT = "com/igaworks/adpopcorn/pluslock/res/right_icon_default.png";
	public static final String RIGHT_ICON_SECONDARY = "com/igaworks/adpopcorn/pluslock/res/right_icon_secondary.png";
	public static final String RIGHT_ICON_TERTIARY = "com/igaworks/adpopcorn/pluslock/res/right_icon_tertiary.png";
	public static final String RIGHT_ICON_TYPE_TWO = "com/igaworks/adpopcorn/pluslock/res/right_icon_type_two.png";
	public static final String RIGHT_LABEL = "com/igaworks/adpopcorn/pluslock/res/right_label.png";
	public static final String SEARCH_ICON = "com/igaworks/adpopcorn/pluslock/res/search_icon.png";
	public static final String VIDEO_PLAY_ICON = "com/igaworks/adpopcorn/pluslock/res/video_play_icon.png";
	/**
	 * These keys use lower camel case, unlike the constants above, but they are the same kind of
	 * public static final class-path names.
	 */
	public static final String addFavoriteIcon = "com/igaworks/adpopcorn/pluslock/res/add_favorite_icon.png";
	public static final String appInfoIcon = "com/igaworks/adpopcorn/pluslock/res/app_info_icon.png";
	public static final String browserShortcutIcon = "com/igaworks/adpopcorn/pluslock/res/browser_shortcut_icon.png";
	public static final String cameraShortcutIcon = "com/igaworks/adpopcorn/pluslock/res/camera_shortcut_icon.png";
	public static final String dialerShortcutIcon = "com/igaworks/adpopcorn/pluslock/res/dialer_shortcut_icon.png";
	public static final String emptySlotIcon = "com/igaworks/adpopcorn/pluslock/res/empty_slot_icon.png";
	/**
	 * The three menu icons line up by ordinal name with AdConfig's firstMenuLabel, secondMenuLabel
	 * and thirdMenuLabel; no code here links them.
	 */
	public static final String firstMenuIcon = "com/igaworks/adpopcorn/pluslock/res/first_menu_icon.png";
	public static final String secondMenuIcon = "com/igaworks/adpopcorn/pluslock/res/second_menu_icon.png";
	public static final String thirdMenuIcon = "com/igaworks/adpopcorn/pluslock/res/third_menu_icon.png";
	public static final String removeBadgeIcon = "com/igaworks/adpopcorn/pluslock/res/remove_badge_icon.png";
}
