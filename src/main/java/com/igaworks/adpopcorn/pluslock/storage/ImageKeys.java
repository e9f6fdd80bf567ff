package com.igaworks.adpopcorn.pluslock.storage;

/**
 * Names of the images that BitmapUtil reads from the class path.
 */
public class ImageKeys {
	public static final String BACKGROUND = "background.png";
	public static final String BAR_BACKGROUND = "bar_background.png";
	public static final String CARD_FRAME = "card_frame.9.png";
	public static final String CARD_FRAME_XXHDPI = "card_frame_xxhdpi.9.png";
	public static final String BUBBLE = "bubble.9.png";
	public static final String BUBBLE_XXHDPI = "bubble_xxhdpi.9.png";
	public static final String BADGE_ICON = "badge_icon.png";
	public static final String COMPLETE_ICON = "complete_icon.png";
	public static final String DROPDOWN_ARROW = "dropdown_arrow.png";
	public static final String ENGINE_ICON_0 = "engine_icon_0.png";
	public static final String ENGINE_ICON_1 = "engine_icon_1.png";
	public static final String ENGINE_ICON_2 = "engine_icon_2.png";
	public static final String LEFT_ICON = "left_icon.png";
	public static final String LEFT_LABEL = "left_label.png";
	public static final String LEFT_PANEL_ICON = "left_panel_icon.png";
	public static final String LOGO = "logo.png";
	public static final String PENDING_ICON_DEFAULT = "pending_icon_default.png";
	public static final String PENDING_ICON_TYPE_ONE = "pending_icon_type_one.png";
	public static final String PLAY_BUTTON = "play_button.png";
	public static final String RIGHT_ICON = "right_icon.png";
	public static final String RIGHT_ICON_ALT = "right_icon_alt.png";
	public static final String RIGHT_ICON_DEFAULT = "right_icon_default.png";
	public static final String RIGHT_ICON_SECONDARY = "right_icon_secondary.png";
	public static final String RIGHT_ICON_TERTIARY = "right_icon_tertiary.png";
	public static final String RIGHT_ICON_TYPE_TWO = "right_icon_type_two.png";
	public static final String RIGHT_LABEL = "right_label.png";
	public static final String SEARCH_ICON = "search_icon.png";
	public static final String VIDEO_PLAY_ICON = "video_play_icon.png";
	public static final String addFavoriteIcon = "add_favorite_icon.png";
	public static final String appInfoIcon = "app_info_icon.png";
	public static final String browserShortcutIcon = "browser_shortcut_icon.png";
	public static final String cameraShortcutIcon = "camera_shortcut_icon.png";
	public static final String dialerShortcutIcon = "dialer_shortcut_icon.png";
	public static final String emptySlotIcon = "empty_slot_icon.png";
	public static final String firstMenuIcon = "first_menu_icon.png";
	public static final String secondMenuIcon = "second_menu_icon.png";
	public static final String thirdMenuIcon = "third_menu_icon.png";
	public static final String removeBadgeIcon = "remove_badge_icon.png";
}
