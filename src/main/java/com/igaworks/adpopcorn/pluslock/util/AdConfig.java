/*
 * Keeps one process-wide object of public, mutable text fields. The first getInstance call creates
 * it and fills every field through initialize, and later calls return that same object. Because
 * the fields are public, any code can overwrite a text, and the new value is seen by everything
 * holding the instance until initialize runs again and resets all fields to the fixed English
 * defaults.
 */
package com.igaworks.adpopcorn.pluslock.util;

import android.content.Context;

/**
 * The texts that the lock screen, its search bar and the reward video screen show. One instance
 * per process; initialize() fills the texts.
 */
public class AdConfig {
	/**
	 * Created lazily by getInstance; stays null until the first call.
	 */
	private static AdConfig instance;

	/**
	 * Going by their wording, these are texts for dialogs about leaving, retrying or failing a
	 * video reward.
	 */
	public String dialogTitle;
	public String confirmText;
	public String cancelText;
	public String exitMessage;
	public String exitConfirmText;
	public String exitCancelText;
	public String retryMessage;
	public String retryText;
	public String noVideoMessage;
	public String campaignErrorMessage;
	public String replayText;

	public String searchHint;
	public String searchEmptyMessage;
	public String favoriteTitle;
	public String favoriteAddedMessage;
	public String alreadyFavoriteMessage;
	public String removeFavoriteTitle;
	public String removeFavoriteMessage;
	public String confirmButtonText;
	public String cancelButtonText;
	public String noPhoneMessage;
	public String phoneErrorMessage;
	public String browserErrorMessage;
	public String cameraErrorMessage;
	public String firstMenuLabel;
	public String secondMenuLabel;
	public String thirdMenuLabel;

	/**
	 * Hint, label and error texts for the unlock and video parts of the lock screen.
	 */
	public String leftHintText;
	public String rightHintText;
	public String rightHintSecondaryText;
	public String rightHintTertiaryText;
	public String rightHintPendingText;
	public String pendingVideoTitle;
	public String completedVideoTitle;
	public String pendingLabelDefault;
	public String pendingLabelTypeOne;
	public String completeLabelText;
	public String videoCompletedText;
	public String videoErrorMessage;
	public String videoIoErrorMessage;
	public String videoUnsupportedMessage;
	public String videoTimeoutMessage;

	public static AdConfig getInstance(Context context) {
		// Only the first call builds and fills the object; later calls skip both steps.
		if (instance == null) {
			instance = new AdConfig();
			instance.initialize();
		}
		return instance;
	}

	/**
	 * Assigns literal strings only, without reading resources or the device locale, so the texts
	 * are the same on every device.
	 */
	public void initialize() {
		dialogTitle = "Notice";
		confirmText = "OK";
		cancelText = "Cancel";
		exitMessage = "Leave before the video ends? You will get no reward.";
		exitConfirmText = "Leave";
		exitCancelText = "Keep watching";
		retryMessage = "The reward could not be requested. Try again?";
		retryText = "Retry";
		noVideoMessage = "This video is not available.";
		campaignErrorMessage = "This campaign has ended or was already taken part in.";
		replayText = "Replay";

		searchHint = "Search the web";
		searchEmptyMessage = "Enter a search word.";
		favoriteTitle = "Favourite apps";
		favoriteAddedMessage = "Added to favourites.";
		alreadyFavoriteMessage = "This app is already a favourite.";
		removeFavoriteTitle = "Remove favourite";
		removeFavoriteMessage = "Remove this app from your favourites?";
		// confirmButtonText and cancelButtonText hold the same words as confirmText and
		// cancelText, but they are separate fields, so changing one pair leaves the other as it
		// was.
		confirmButtonText = "OK";
		cancelButtonText = "Cancel";
		noPhoneMessage = "This device cannot make calls.";
		phoneErrorMessage = "The dialler could not be opened.";
		browserErrorMessage = "The browser could not be opened.";
		cameraErrorMessage = "The camera could not be opened.";
		firstMenuLabel = "Naver";
		secondMenuLabel = "Daum";
		thirdMenuLabel = "Google";

		leftHintText = "Unlock";
		rightHintText = "Install";
		rightHintSecondaryText = "Open";
		rightHintTertiaryText = "Learn more";
		rightHintPendingText = "Watch the video";
		pendingVideoTitle = "Watch the video for a reward";
		completedVideoTitle = "Reward received";
		pendingLabelDefault = "Watch to earn";
		pendingLabelTypeOne = "Watch and install";
		completeLabelText = "Done";
		videoCompletedText = "Video finished";
		videoErrorMessage = "The video could not be played.";
		videoIoErrorMessage = "The video could not be loaded. Check the network.";
		videoUnsupportedMessage = "This video format is not supported.";
		videoTimeoutMessage = "The video took too long to load.";
	}
}
