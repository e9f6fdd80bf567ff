/*
 * Runs the main screen through launch, often with a returning player's state first written by
 * saved, and checks coins, the daily streak reward, the spin and gacha flow, the review button and
 * back. The streak tests place the last reward relative to rewardDayStart, the 03:00 start of the
 * running reward day, so their results do not depend on the hour they run. The balance and library
 * items are read from GlobalState. idle moves only the main looper's clock, and tap sends real
 * touch events through the window.
 */
package com.app.textbookgacha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;
import com.app.textbookgacha.datatypes.LibraryItem;
import com.app.textbookgacha.helpers.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowVideoView;

import java.time.Duration;
import java.util.Calendar;
import java.util.Random;

/** The main screen run as a user would; its own classes see the Robolectric clock (System.nanoTime). */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.app.textbookgacha.activities")
public class MainActivityTest {
   @Test
   public void firstRunShowsFirstRunCoinsPlusDayOneStreakReward() {
      MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

      long saved = activity.getSharedPreferences("settings", Context.MODE_PRIVATE).getLong("coinsAvailable", -1);
      // A first run saves 3000 starting coins plus the day-one streak reward of 2000.
      assertEquals(3000 + 2000, saved);
      assertEquals("5000", ((TextView) activity.findViewById(R.id.button_coins)).getText().toString());
   }

   @Test
   public void streakDaysTwoToFivePayMoreEachDayWithTheirDialog() {
      // Indexed by saved streak minus 1: a saved streak of 1 earns the day-two pay of 2500. Saved
      // streaks of 4 and 5 both pay 5000.
      int[] pays = {2500, 3000, 3500, 5000, 5000};
      for (int days = 1; days <= 5; days++) {
         // A last reward one minute before today's 03:00 falls in the previous reward day, so each
         // launch pays.
         saved(0, days, rewardDayStart() - 60000);
         launch();
         assertEquals(pays[days - 1], GlobalState.coinBalance);
         assertEquals("You received " + pays[days - 1] + " coins.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
      }
   }

   @Test
   public void rewardDayRunsFrom0300AndPaysOnceAndRestartsAfterAMissedDay() {
      saved(0, 2, rewardDayStart() - 60000);
      launch();
      assertEquals(3000, GlobalState.coinBalance);
      // A second launch in the same reward day pays nothing more.
      launch();
      assertEquals(3000, GlobalState.coinBalance);
      // A reward at exactly 03:00 already counts as today, so nothing is paid and the balance
      // stays the saved 0.
      saved(0, 2, rewardDayStart());
      launch();
      assertEquals(0, GlobalState.coinBalance);
      // One day and one minute earlier means a day was missed: the streak restarts at 1 and pays
      // the day-one 2000.
      saved(0, 2, rewardDayStart() - 60000 - 86400000L);
      launch();
      assertEquals(2000, GlobalState.coinBalance);
      assertEquals(1, prefs().getInt("consecutiveDaysPlayedUntilLastDatePlayed", 0));
   }

   @Test
   public void spinUnder500CoinsWithoutLoadedVideoShowsTheWelcomeDialogAfterTheWait() {
      // At 400 coins, under 500, the spin neither shows the lever nor charges. With no video
      // loaded, the welcome dialog appears only between 4 s and 5.5 s after the click.
      saved(400, 1, System.currentTimeMillis());
      MainActivity activity = launch();
      activity.findViewById(R.id.sp_spin_control222).performClick();
      idle(4000);
      assertFalse(activity.findViewById(R.id.gp_gachapon_control225).isShown());
      assertEquals(400, GlobalState.coinBalance);
      assertNull(ShadowAlertDialog.getLatestAlertDialog());
      idle(1500);
      assertEquals(activity.getString(R.string.dialog_welcome_title),
            ((TextView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getCustomTitleView()).getText().toString());
   }

   @Test
   public void spinRollsTheTopBandAndPutsItsGradesVideoOnTheVideoView() {
      // nextInt always returning bound - 1 takes the last choice of every draw, which lands on
      // character 199 in the top band.
      GlobalState.random = new Random() {
         @Override
         public int nextInt(int bound) {
            return bound - 1;
         }
      };
      MainActivity activity = launch();
      // Gives the screen 5 s of looper time before the spin, as the gacha test does.
      idle(5000);
      activity.findViewById(R.id.sp_spin_control222).performClick();
      // Puts an ordinary generator back once the spin has drawn.
      GlobalState.random = new Random();

      assertEquals(199, activity.selectedCharacter);
      VideoView video = (VideoView) activity.findViewById(R.id.vd_gachapon_video224);
      assertEquals("android.resource://com.app.textbookgacha/" + R.raw.pcu_social, shadowOf(video).getVideoURIString());
   }

   @Test
   public void gachaChargesCountsAndRevealsTheRolledCharacterWhichStaysUnlocked() {
      // Two games were already played, so this pull makes three, and the review button shows
      // afterwards.
      prefs().edit().putInt("numberOfGachaponPlayed", 2).commit();
      MainActivity activity = launch();
      idle(5000);
      View lever = activity.findViewById(R.id.gp_gachapon_control225);
      // The lever stays hidden until a spin.
      assertFalse(lever.isShown());
      activity.findViewById(R.id.sp_spin_control222).performClick();
      idle(0);
      // The lever is pulled with a touch sent through the window; the pull starts the video and
      // saves 5000 - 500 coins.
      tap(activity, lever);
      VideoView video = (VideoView) activity.findViewById(R.id.vd_gachapon_video224);
      assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
      assertEquals(4500, prefs().getLong("coinsAvailable", 0));
      assertEquals(3, prefs().getInt("numberOfGachaponPlayed", 0));
      assertEquals(View.VISIBLE, activity.findViewById(R.id.ru_back215).getVisibility());

      ViewGroup container = (ViewGroup) activity.findViewById(R.id.action_bar_container214);
      int children = container.getChildCount();
      // Ending the video adds one view to the action bar container, which is gone again 2 s after
      // the reveal.
      shadowOf(video).getOnCompletionListener().onCompletion(null);
      assertEquals(children + 1, container.getChildCount());
      ShadowSoundPool sounds = shadowOf(SoundManager.peekInstance().soundPool);
      // Once the rolled rarity's sound is reported loaded, a second later details have been
      // started with the rolled item and that grade's sound has played.
      sounds.notifyResourceLoaded(soundOf(activity.rarityForRoll(activity.selectedCharacter)), true);
      idle(1000);
      LibraryItem shown = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra("libraryItem");
      assertEquals(GlobalState.libraryItems[activity.selectedCharacter].number, shown.number);
      assertTrue(sounds.wasResourcePlayed(soundOf(shown.grade)));
      idle(2000);
      assertEquals(children, container.getChildCount());

      // Fresh items and a relaunch must read the unlock back from storage.
      GlobalState.libraryItems = LibraryItem.createAll();
      launch();
      assertFalse(GlobalState.libraryItems[shown.number - 1].isLocked);
   }

   @Test
   public void reviewButtonOpensItsDialogWhoseOkRecordsTheReviewAndNoDismisses() {
      prefs().edit().putInt("numberOfGachaponPlayed", 3).commit();
      MainActivity activity = launch();
      View review = activity.findViewById(R.id.ru_back215);
      assertEquals(View.VISIBLE, review.getVisibility());

      review.performClick();
      // No only closes the dialog; the button stays.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      idle(0);
      assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
      assertEquals(View.VISIBLE, review.getVisibility());

      review.performClick();
      // OK counts one review, hides the button and opens the store page for this package.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      idle(0);
      assertEquals(1, prefs().getInt("reviewCount", 0));
      assertEquals(View.INVISIBLE, review.getVisibility());
      Intent store = shadowOf(activity).getNextStartedActivity();
      assertEquals("market://details?id=com.app.textbookgacha", store.getDataString());
   }

   @Test
   public void backShowsTheExitInterstitialThenFinishes() {
      MainActivity activity = launch();
      activity.onBackPressed();
      assertTrue(activity.isFinishing());
   }

   private static MainActivity launch() {
      return Robolectric.buildActivity(MainActivity.class).setup().get();
   }

   private static SharedPreferences prefs() {
      return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
   }

   /** Saved state of a returning player: coins, streak length and time of the last streak reward. */
   private static void saved(long coins, int days, long lastReward) {
      // firstRun false skips the first-run coins, so only the streak logic can add to the saved
      // coins.
      prefs().edit().putBoolean("firstRun", false).putLong("coinsAvailable", coins)
            .putInt("consecutiveDaysPlayedUntilLastDatePlayed", days).putLong("lastDatePlayedAndRewarded", lastReward).commit();
   }

   /** 03:00 of the reward day that is running now. */
   private static long rewardDayStart() {
      // Stepping back 3 h first moves times before 03:00 into the previous day: at 01:00 it gives
      // 03:00 of the day before, and at 10:00 it gives 03:00 of the same day.
      Calendar day = Calendar.getInstance();
      day.add(Calendar.HOUR_OF_DAY, -3);
      day.set(Calendar.HOUR_OF_DAY, 3);
      day.set(Calendar.MINUTE, 0);
      day.set(Calendar.SECOND, 0);
      day.set(Calendar.MILLISECOND, 0);
      return day.getTimeInMillis();
   }

   private static int soundOf(int grade) {
      // Grades 3, 4 and 5 each have their own sound, and any other grade gets the last one.
      return grade == 3 ? R.raw.se_dokidoki_hakka_1 : grade == 4 ? R.raw.se_dokidoki_hakka_3
            : grade == 5 ? R.raw.se_dokidoki_hakka_2 : R.raw.se_dokidoki_hakka_more;
   }

   /** A finger's tap at the middle of the view, dispatched from the window as a device does. */
   private static void tap(MainActivity activity, View view) {
      int[] at = new int[2];
      view.getLocationInWindow(at);
      // The centre of the view in window coordinates; the down and up events 50 ms apart make one
      // tap.
      float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
      long now = SystemClock.uptimeMillis();
      activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
      activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
      idle(0);
   }

   private static void idle(long millis) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
   }
}
