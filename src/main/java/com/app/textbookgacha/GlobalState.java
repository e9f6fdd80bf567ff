package com.app.textbookgacha;

import android.graphics.Typeface;

import com.app.textbookgacha.datatypes.LibraryItem;

import java.util.Random;

/**
 * Process-wide state shared by the screens; MainActivity.loadSavedState fills the saved values.
 */
public class GlobalState {
    /** The coin balance, stored under coinsAvailable. */
    public static long coinBalance;
    /** Number of gacha plays, stored under numberOfGachaponPlayed. */
    public static int gachaPlayCount;
    /** Stored under reviewCount; 0 until the review prompt is accepted. */
    public static int reviewCount;
    /** Length of the daily login streak. */
    public static int rowCount;
    /** Time in ms of the last streak reward. */
    public static long lastStreakRewardTime;
    /** Visit counter; the present button shows on every 10th. */
    public static int itemCount;

    public static LibraryItem[] libraryItems = LibraryItem.createAll();

    public static Random random = new Random();

    public static Typeface regularTypeface;
    public static Typeface boldTypeface;
    public static Typeface lightTypeface;
}
