/*
 * Runs the main gacha screen. It keeps the coin balance, daily login streak and per-character
 * flags in SettingsStore and mirrors them into GlobalState, rolls a weighted character index,
 * plays the reveal, opens the character details screen and pays coins for reward videos. onCreate
 * clears the cache, initialises the SDKs and wires the controls. onStart reloads saved state each
 * time the screen becomes visible, which also applies the streak reward, and onResume refreshes
 * the coin label and reward buttons. addCoins is the single path that changes and persists the
 * balance, and onActivityResult records the request code and result flag that onResume consumes.
 */
package com.app.textbookgacha.activities;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.jalreza.videoreward.AdstirVideoReward;
import com.jalreza.videoreward.AdstirVideoRewardListener;
import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;
import com.app.textbookgacha.datatypes.LibraryItem;
import com.app.textbookgacha.helpers.AdManager;
import com.app.textbookgacha.helpers.BitmapCache;
import com.app.textbookgacha.helpers.DialogHelper;
import com.app.textbookgacha.helpers.DirectoryCleaner;
import com.app.textbookgacha.helpers.SettingsStore;
import com.app.textbookgacha.helpers.SoundManager;
import com.app.textbookgacha.helpers.SoundSlot;
import com.app.textbookgacha.helpers.TouchEffects;
import com.igaworks.IgawCommon;

import java.util.Calendar;
import java.util.Date;

public class MainActivity extends BaseAppCompatActivity {
   /**
    * Recreated after each finished video and after a request code 2 result; paused and resumed
    * with the activity.
    */
   AdstirVideoReward rewardVideo;
   boolean pendingReveal = false;
   boolean rewardLoading = false;
   long lastGachaTapTime = 0;
   long lastSpinTapTime = 0;
   /**
    * When above zero at the end of a reward video, the payout is 7000 instead of 2000; reset to 0
    * whenever the reward buttons are hidden.
    */
   long presentTapTime = 0;
   com.b.a.a.a_2 bannerAd = null;

   /**
    * Index into GlobalState.libraryItems of the character being revealed and shown in details.
    */
   int selectedCharacter;

   Handler handler = new Handler();
   long rewardWaitDeadline = 0;

   Runnable rewardPollRunnable = new MainTimerRunnable(this);

   /**
    * Called from onStart, so it runs on every return to the screen, not just at launch.
    */
   protected void loadSavedState() {
      SettingsStore settingsStore = new SettingsStore(this);

      // The coin balance is stored under coinsAvailable; every later
      // change goes through addCoins.
      GlobalState.coinBalance = settingsStore.getLong2("coinsAvailable",0);
      GlobalState.gachaPlayCount = settingsStore.getInt2("numberOfGachaponPlayed",0);
      GlobalState.reviewCount = settingsStore.getInt2("reviewCount", 0);

      boolean firstRun = settingsStore.getBoolean2("firstRun",true);
      // First launch grants 3000 coins once; updateDailyStreak then adds the day-one reward as
      // well, since no reward time is stored yet.
      if (firstRun) {
         settingsStore.putBoolean("firstRun",false);
         addCoins(3000);
      }

      updateDailyStreak();

      for (int i = 0; i < GlobalState.libraryItems.length; ++i) {
         // Each item's isLocked takes its stored characterLocked flag, which defaults to true
         // until openCharacterDetails writes false for that number.
         boolean locked = settingsStore.getBoolean2("characterLocked" + GlobalState.libraryItems[i].number, true);
         GlobalState.libraryItems[i].isLocked = locked;
      }

      // Counts visits; onResume shows the reward buttons only when this count is a multiple of 10.
      ++GlobalState.itemCount;
   }
   /**
    * count lies in 0..99998, so roll runs from 0 to 99.998 in steps of 0.001 and is split into
    * bands of index ranges, roughly 40%, 35%, 14.7%, 7.5%, 2.5% and 0.25%; inside a band each
    * index is equally likely. Example: count 80000 gives roll 80.0, the third band, so an index in
    * 115..164.
    */
   int rollGachaIndex() {
      int result = 0;
      int count = GlobalState.random.nextInt(99999);
      float roll = count * 0.001f;
      // pick an index range by weighted roll
      if (roll < 40.034) {
         result = GlobalState.random.nextInt(50);
      } else if (roll > 40.033 && roll < 75.045) {
         result = GlobalState.random.nextInt(65) + 50;
      } else if (roll > 75.044 && roll < 89.769) {
         result = GlobalState.random.nextInt(50) + 115;
      } else if (roll > 89.768 && roll < 97.269) {
         result = GlobalState.random.nextInt(5) + 165;
      } else if (roll > 97.268 && roll < 99.748) {
         result = GlobalState.random.nextInt(25) + 170;
      } else if (roll > 99.747 && roll < 99.999) {
         result = GlobalState.random.nextInt(5) + 195;
      }

      return result;
   }

   /**
    * Maps an index to a grade by range: 0–49 gives 3, 50–114 gives 4, 115–169 gives 5, 170–194
    * gives 6, and 195 or more gives 7. Example: 172 gives 6.
    */
   int rarityForRoll(int roll) {
      return roll < 50 ? 3 :
            (roll < 115 ? 4 :
                  (roll < 170 ? 5 :
                        (roll < 195 ? 6 : 7
                        )
                  )
            );
   }

   /**
    * Grades 6 and 7 share one roll video; any other grade returns 0.
    */
   int rarityIconRes(int grade) {
      int res = 0;
      switch (grade) {
         case 3:
            res = R.raw.pc_primary;
            break;
         case 4:
            res = R.raw.pcj_junior;
            break;
         case 5:
            res = R.raw.pcc_commerce;
            break;
         case 6:
         case 7:
            res = R.raw.pcu_social;
            break;
      }
      return res;
   }

   /**
    * Moves the time back three hours before truncating to midnight, so a reward day runs from
    * 03:00 to 03:00 local time. Example: 02:30 counts toward the previous day, 03:10 toward the
    * current one.
    */
   public static Date startOfRewardDay(Date date) {
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      calendar.add(Calendar.HOUR, -3);
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MILLISECOND, 0);
      return calendar.getTime();
   }
   void updateDailyStreak() {
      SettingsStore settingsStore = new SettingsStore(this);

      GlobalState.rowCount = settingsStore.getInt2("consecutiveDaysPlayedUntilLastDatePlayed",0);
      GlobalState.lastStreakRewardTime = settingsStore.getLong2("lastDatePlayedAndRewarded",0);

      Date lastRewardDate = new Date(GlobalState.lastStreakRewardTime);
      Date currentDate = new Date();

      Date rewardDate = startOfRewardDay(lastRewardDate);
      Date todayRewardDate = startOfRewardDay(currentDate);
      // Dividing the gap between the two midnights by one day and rounding absorbs 23- or 25-hour
      // days around daylight-saving changes: 23 h gives 0.96, which rounds to 1.
      long daysDiff = Math.round((todayRewardDate.getTime() - rewardDate.getTime()) / (1000.0 * 86400.0));
      if (daysDiff == 0) {
         // daily reward already claimed today
         return;
      }

      // Exactly one day later extends the streak; a gap of two or more days, a negative gap, or a
      // stored time of 0 on first run restarts it at 1.
      if (daysDiff == 1) {
         ++GlobalState.rowCount;
      } else {
         GlobalState.rowCount = 1;
      }

      // Payout by streak length: 2000, 2500, 3000 and 3500 for days 1 to 4, then 5000 from day 5
      // on, each followed by a streak dialog.
      int increment = 0;
      if (GlobalState.rowCount == 1) {
         increment = 2000;
         addCoins(increment);
         showStreakDialog(GlobalState.rowCount, increment);
      } else if (GlobalState.rowCount == 2) {
         increment = 2500;
         addCoins(increment);
         showStreakDialog(GlobalState.rowCount, increment);
      } else if (GlobalState.rowCount == 3) {
         increment = 3000;
         addCoins(increment);
         showStreakDialog(GlobalState.rowCount, increment);
      } else if (GlobalState.rowCount == 4) {
         increment = 3500;
         addCoins(increment);
         showStreakDialog(GlobalState.rowCount, increment);
      } else if (GlobalState.rowCount >= 5) {
         increment = 5000;
         addCoins(increment);
         showStreakDialog(GlobalState.rowCount, increment);
      }

      settingsStore.putInt("consecutiveDaysPlayedUntilLastDatePlayed", GlobalState.rowCount);
      long timestamp = new Date().getTime();
      // Stores the current time, not the day start; startOfRewardDay normalises it at the next
      // check.
      settingsStore.putLong("lastDatePlayedAndRewarded", timestamp);
   }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Empties the cache directory on every creation, before any view is set up.
      DirectoryCleaner.clearDirectory(getCacheDir());

      setContentView(R.layout.main);

      initSdks();
      setupViews(savedInstanceState);
   }

   protected void initSdks() {
      a.a.a.a.f.a(this, new com.a.a.a_2());
      a.a.a.a.f.a(this, new com.twitter.sdk.android.tweetcomposer.z());

      it.partytrack.sdk.a_2.a(false);
      it.partytrack.sdk.a_2.a(this, getResources().getInteger(R.integer.partytrack), getString(R.string.advertising_val));

      // A reward video is requested only when no load is flagged as in progress.
      if (!rewardLoading) {
         rewardVideo = AdManager.loadRewardVideo(this, rewardListener, 2);
      }

      String title = getString(R.string.popup_reward_title);
      String message = getString(R.string.popup_reward_message);
      String yes = getString(R.string.popup_reward_yes);
      jp.co.imobile.sdkads.android.f.a(this, title, message, yes);
      jp.co.imobile.sdkads.android.f.a(yes);

      String no = getString(R.string.popup_reward_no);
      jp.co.imobile.sdkads.android.f.a(this, title, message, no);
      jp.co.imobile.sdkads.android.f.a(no);

      String exit = getString(R.string.popup_exit_title);
      jp.co.imobile.sdkads.android.f.a(this, title, message, exit);
      jp.co.imobile.sdkads.android.f.a(exit);

      IgawCommon.startApplication(this);
      setupAdBanner();
   }

   protected void setupViews(Bundle savedInstanceState) {
      final MainActivity this2 = this;
      // spin controls
      ImageView spinControl = (ImageView)findViewById(R.id.sp_spin_control222);
      spinControl.setOnTouchListener(TouchEffects.fadeTouchListener);
      spinControl.setOnClickListener(new MainSpinClickListener(this2));

      ImageView gachaControl = (ImageView)findViewById(R.id.gp_gachapon_control225);
      gachaControl.setOnClickListener(new MainGachaClickListener(this2));

      VideoView video = (VideoView)findViewById(R.id.vd_gachapon_video224);
      video.setOnPreparedListener(new MainVideoPreparedListener(this2));
      video.setOnCompletionListener(new MainVideoCompletionListener(this2).setVideoView(video));

      ImageView terms = (ImageView)findViewById(R.id.tc_terms217);
      terms.setOnTouchListener(TouchEffects.fadeTouchListener);
      terms.setOnClickListener(new MainOpenLibraryListener(this2));

      ImageView store = (ImageView)findViewById(R.id.st_store218);
      store.setOnTouchListener(TouchEffects.fadeTouchListener);
      store.setOnClickListener(new MainOpenBetListener(this2));

      ImageView rewardControl = (ImageView)findViewById(R.id.rw_reward214);
      rewardControl.setOnTouchListener(TouchEffects.fadeTouchListener);
      rewardControl.setOnClickListener(new MainRewardVideoClickListener(this2));

      ImageView backControl = (ImageView)findViewById(R.id.ru_back215);
      backControl.setOnTouchListener(TouchEffects.fadeTouchListener);
      backControl.setOnClickListener(new MainBackClickListener(this2));

      // The back control is shown only when reviewCount is 0 and
      // gachaPlayCount, loaded from numberOfGachaponPlayed, is at least 3.
      if (GlobalState.reviewCount == 0 && GlobalState.gachaPlayCount >= 3)
         backControl.setVisibility(View.VISIBLE);

      RelativeLayout layout = (RelativeLayout)findViewById(R.id.action_bar_container214);
      // Posted so text resizing runs after the container has been laid out.
      layout.post(new MainTextResizeRunnable(this2));
   }

   /**
    * Fades a full-screen white view in over 600 ms, picks a sound by the revealed character's
    * grade (grade 6 and up share one), and posts PendingItemRunnable with that sound 400 ms later.
    */
   void playCharacterReveal() {
      View logo = new View(this);
      RelativeLayout rootLayout = (RelativeLayout)findViewById(R.id.action_bar_container214);

      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
      logo.setLayoutParams(params);
      logo.setBackgroundColor(Color.WHITE);

      AlphaAnimation show = new AlphaAnimation(0,1);
      show.setDuration(600);

      rootLayout.addView(logo);

      logo.startAnimation(show);
      show.setAnimationListener(new MainLogoAnimationListener(this));

      SoundSlot slot = null;
      switch (GlobalState.libraryItems[selectedCharacter].grade) {
         case 3:
            slot = SoundManager.peekInstance().sound1;
            break;
         case 4:
            slot = SoundManager.peekInstance().sound2;
            break;
         case 5:
            slot = SoundManager.peekInstance().sound3;
            break;
         default:
            slot = SoundManager.peekInstance().sound4;
            break;
      }

      new Handler().postDelayed(new PendingItemRunnable(this).setItem(slot),400);
   }
   /**
    * On the first open the character's isLocked flag is cleared in memory and stored as
    * characterLocked false, so the next loadSavedState keeps it false.
    */
   void openCharacterDetails() {
      Intent intent = new Intent(this,CharacterDetailsActivity.class);
      LibraryItem item = GlobalState.libraryItems[selectedCharacter];
      if (item.isLocked) {
         GlobalState.libraryItems[selectedCharacter].isLocked = false;
         new SettingsStore(this).putBoolean("characterLocked" + GlobalState.libraryItems[selectedCharacter].number,false);
      }

      Bundle bundle = new Bundle();
      bundle.putParcelable("libraryItem",item);
      bundle.putString("caller",getClass().getName());
      intent.putExtras(bundle);
      // Request code 4 lets onResume tell this return apart from others.
      startActivityForResult(intent,4);
   }

   void playVideoResource(VideoView view, int res) {
      // Builds an android.resource URI from the package name and the raw resource id so the
      // bundled video can be played.
      Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + res);
      view.setVideoURI(uri);
      MediaController controller = new MediaController(this);
      view.setMediaController(controller);
      view.setMediaController(null);
   }

   @Override
   public void onBackPressed() {
      // super is not called, so Back never finishes the activity directly; MainAdCloseListener
      // decides what follows.
      jp.co.imobile.sdkads.android.f.a(this, getString(R.string.popup_exit_title), new MainAdCloseListener(this));
   }

   @Override
   public void onPause() {
      if (rewardVideo != null)
         rewardVideo.pause();
      super.onPause();
      // paused is read by the next onResume together with resultReceived and lastRequestCode.
      paused = true;
      if (bannerAd != null)
         bannerAd.d();
      IgawCommon.endSession();
   }

   @Override
   public void onStart() {
      super.onStart();
      // onStart runs before each onResume, so the label set there already shows this reload and
      // any streak reward.
      loadSavedState();
      // setupViews checked the review button before the saved play and review counts were loaded.
      if (GlobalState.reviewCount == 0 && GlobalState.gachaPlayCount >= 3)
         findViewById(R.id.ru_back215).setVisibility(View.VISIBLE);
   }
   boolean paused = false;

   @Override
   public void onResume() {
      super.onResume();
      // Sounds are loaded again on every resume through the application context.
      SoundManager.getInstance(getApplicationContext()).load();

      if (rewardVideo != null)
         rewardVideo.resume();

      ImageView rewardControl = (ImageView)findViewById(R.id.rw_reward214);
      ImageView rewardControl2 = (ImageView)findViewById(R.id.rw_reward_2);

      boolean available = true;
      // Reward buttons show only when the visit count is a multiple of 10; finishRewardVideo bumps
      // the count after a bonus payout, so the next visit hides them.
      if (GlobalState.itemCount % 10 == 0)
         available = true;
      else
         available = false;
      if (available) {
         rewardControl.setVisibility(View.VISIBLE);
         rewardControl2.setVisibility(View.VISIBLE);
      }
      else {
         rewardControl.setVisibility(View.INVISIBLE);
         rewardControl2.setVisibility(View.INVISIBLE);
         presentTapTime = 0;
      }

      // A pending reveal takes priority and skips the return handling below; paused then stays set
      // until a later resume.
      if (pendingReveal) {
         playCharacterReveal();
         pendingReveal = false;
      }
      else {
         if (paused) {
            // No activity result means a plain return from the background; a result for any
            // request other than 4 gets the yes string.
            if (!resultReceived) {
               jp.co.imobile.sdkads.android.f.b(this, getString(R.string.popup_reward_no));
            }
            else if (lastRequestCode != 4) {
               jp.co.imobile.sdkads.android.f.b(this, getString(R.string.popup_reward_yes));
            }

            paused = false;
         }
      }
      // Reset on every resume, so a later return without a result is not taken for one.
      resultReceived = false;

      if (bannerAd != null)
         bannerAd.b();

      RelativeLayout upgradeButton = (RelativeLayout)findViewById(R.id.rewardBadge3);
      upgradeButton.setVisibility(View.INVISIBLE);

      TextView coins = (TextView)findViewById(R.id.button_coins);
      coins.setText(String.valueOf(GlobalState.coinBalance));

      IgawCommon.startSession(this);
   }

   @Override
   public void onWindowFocusChanged(boolean hasFocus) {
      super.onWindowFocusChanged(hasFocus);
      // Refreshes the balance whenever focus comes back, such as after a dialog that paid coins
      // closes.
      if (hasFocus) {
         TextView coins = (TextView)findViewById(R.id.button_coins);
         if (coins != null)
            coins.setText(String.valueOf(GlobalState.coinBalance));
      }
   }

   /**
    * Pays 7000 and hides both reward buttons when presentTapTime is above zero, else 2000; either way
    * a new reward video is loaded afterwards.
    */
   void finishRewardVideo() {
      if (presentTapTime > 0) {
         int increment = 7000;
         addCoins(increment);
         ImageView rewardBtn = (ImageView)findViewById(R.id.rw_reward214);
         ImageView rewardTpl = (ImageView)findViewById(R.id.rw_reward_2);
         if (rewardBtn != null) {
            rewardBtn.clearAnimation();
            rewardBtn.setVisibility(View.INVISIBLE);
         }
         if (rewardTpl != null) {
            rewardTpl.clearAnimation();
            rewardTpl.setVisibility(View.INVISIBLE);
         }

         presentTapTime = 0;
         DialogHelper.showCoinsReceivedDialog(this,increment);
         ++GlobalState.itemCount;   // so that we don't get reward again
      }
      else {
         int increment = 2000;
         addCoins(increment);
         DialogHelper.showCoinsReceivedDialog(this,increment);
      }
      rewardLoading = false;
      rewardVideo = AdManager.loadRewardVideo(this, rewardListener, 2);
   }
   /**
    * rows is the streak length and increment the coins just paid, both formatted into string
    * resources.
    */
   public void showStreakDialog(int rows, int increment) {
      String title = getString(R.string.streak_reward_congrats, rows);
      String message = getString(R.string.streak_reward_message,increment);
      String btnMessage = getString(R.string.streak_reward_ok);
      DialogHelper.showDialog(this,title,message,btnMessage,new MainDismissDialogListener(this),null,null);
   }
   public void showWelcomeDialog() {
      String title = getString(R.string.dialog_welcome_title);
      String btnMessage = getString(R.string.dialog_close_message);

      DialogHelper.showDialog(this,title,null,btnMessage,new MainDismissDialogCloseListener(this),null,null);
   }
   public void showRateDialog() {
      String title = getString(R.string.dialog_rate_title);
      String message = getString(R.string.dialog_rate_message);
      String btnMessage = getString(R.string.streak_reward_ok);
      String cancelMessage = getString(R.string.dialog_nope_message);

      DialogHelper.showDialog(this,title,message,btnMessage,new MainRewardVideoDialogListener(this),cancelMessage,new MainDismissDialogOkListener(this),new MainBackKeyListener(this),false);
   }
   public void showExitDialog() {
      String title = getString(R.string.exit_title);
      String message = getString(R.string.exit_message);
      String btnMessage = getString(R.string.exit_ok);
      String cancelMessage = getString(R.string.exit_no);

      DialogHelper.showDialog(this,title,message,btnMessage,new MainExitDialogOkListener(this),cancelMessage,new MainDismissDialogNoListener(this));
   }
   /**
    * Clamps the balance to 0..99999999 before storing it, so the label never needs more than eight
    * digits. Example: 99998000 plus 7000 is stored as 99999999, and a deduction larger than the
    * balance stores 0.
    */
   void addCoins(int increment) {
      GlobalState.coinBalance += increment;
      if (GlobalState.coinBalance > 99999999)
         GlobalState.coinBalance = 99999999;
      else if (GlobalState.coinBalance < 0)
         GlobalState.coinBalance = 0;

      SettingsStore settingsStore = new SettingsStore(this);
      settingsStore.putLong("coinsAvailable",GlobalState.coinBalance);
      TextView coins = (TextView)findViewById(R.id.button_coins);
      if (coins != null)
         coins.setText(String.valueOf(GlobalState.coinBalance));
   }

   @Override
   public void onDestroy() {
      jp.co.imobile.sdkads.android.f.b();
      if (rewardVideo != null)
         rewardVideo.destroy();

      // Bitmaps under the main container are recycled after super.onDestroy.
      super.onDestroy();
      RelativeLayout container = (RelativeLayout)findViewById(R.id.action_bar_container214);
      BitmapCache.recycleView(container);
      System.gc();
   }

   int lastRequestCode;
   boolean resultReceived = false;
   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      resultReceived = true;
      lastRequestCode = requestCode;
      // After a result for request code 2, a new reward video is created, its listener set again
      // and loading started.
      if (requestCode == 2) {
         rewardVideo = AdManager.loadRewardVideo(this, rewardListener, 2);
         rewardVideo.setAdstirVideoRewardListener(rewardListener);
         rewardVideo.load();
      }
   }

   /**
    * Banner texts come through overridable getters, so a subclass can change them without touching
    * this method.
    */
   protected void setupAdBanner() {
      String title = getBannerTitle();
      String msg = getBannerMessage();
      String ok = getBannerButtonText();

      jp.co.imobile.sdkads.android.f.b(this, title, msg, ok);
      jp.co.imobile.sdkads.android.f.a(ok);

      jp.co.imobile.sdkads.android.d settings = new jp.co.imobile.sdkads.android.d();
      settings.a(4);
      settings.a(false);
      settings.c(330);

      jp.co.imobile.sdkads.android.f.a(this, ok, (RelativeLayout) findViewById(R.id.ad_banner_container684), settings);
   }
   protected String getBannerTitle() {
      return getString(R.string.popup_rate_title);
   }
   protected String getBannerMessage() {
      return getString(R.string.popup_rate_message);
   }
   protected String getBannerButtonText() {
      return getString(R.string.popup_rate_ok);
   }

   /**
    * Field initialisers run before onCreate, so this listener already exists when initSdks passes
    * it on.
    */
   private AdstirVideoRewardListener rewardListener = new MainRewardListener(this);
}
