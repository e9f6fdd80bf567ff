/*
 * Drives the character details, help and gachapon screens under Robolectric and checks what they
 * show and what they start or finish. The details tests build CharacterDetailsActivity through
 * details(), which passes the item at index 172 and a flag saying whether the library opened the
 * screen. resOf reads back which drawable resource a cover or star ImageView was given. Started
 * activities are read from the activity's shadow in start order, so each getNextStartedActivity
 * call takes the next one.
 */
package com.app.textbookgacha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.textbookgacha.R;
import com.app.textbookgacha.datatypes.LibraryItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

/** The character details, help and gachapon screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
   /**
    * Index 172 of the full item table; the details screen is expected to number it one higher, as
    * NO.173.
    */
   private static final LibraryItem ITEM = LibraryItem.createAll()[172];

   @Test
   public void detailsShowCoverStarsOfTheGradeAndNumberAndBackReturnsOk() {
      CharacterDetailsActivity activity = details(true);
      assertEquals(ITEM.coverResId.intValue(), resOf(activity, R.id.details_cover));
      // Star 6 gets the large lit image and star 7 the off image, so for this item the lit stars
      // end at 6.
      assertEquals(R.mipmap.details_star_large, resOf(activity, R.id.details_grade6));
      assertEquals(R.mipmap.chr_star_off, resOf(activity, R.id.details_grade7));
      assertEquals("NO.173", ((TextView) activity.findViewById(R.id.details_numText)).getText().toString());

      // When the library opened the screen, the back button sets RESULT_OK before finishing, and
      // the caller reads that result.
      activity.findViewById(R.id.details_btnBack).performClick();
      assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
      assertTrue(activity.isFinishing());
   }

   @Test
   public void detailsOpenedFromTheMainScreenCloseOnATap() {
      CharacterDetailsActivity activity = details(false);
      // With calledFromLibrary false the back button is hidden, and a tap anywhere on the root
      // layout closes the screen instead.
      assertEquals(View.INVISIBLE, activity.findViewById(R.id.details_btnBack).getVisibility());
      activity.findViewById(R.id.detailsLayout).performClick();
      assertTrue(activity.isFinishing());
   }

   @Test
   public void shareButtonsReachTheTweetComposerWithTheScreenshotAndLine() {
      CharacterDetailsActivity activity = details(true);
      activity.findViewById(R.id.details_btnShare).performClick();
      // The share intent carries the screenshot as a content Uri whose authority is the app's
      // package. The file it names under the cache folder must be non-empty, so the screenshot was
      // written before the share started.
      Uri shot = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_STREAM);
      assertEquals("com.app.textbookgacha", shot.getAuthority());
      assertTrue(new File(activity.getCacheDir(), shot.getLastPathSegment()).length() > 0);

      // No activity answers a plain-text send aimed at the chat app's package yet, so the button
      // shows a dialog naming the app instead of starting anything.
      activity.findViewById(R.id.details_btnLine).performClick();
      assertEquals(activity.getString(R.string.i_disturb_share_reward, "LINE"),
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

      ResolveInfo line = new ResolveInfo();
      line.activityInfo = new ActivityInfo();
      line.activityInfo.packageName = "jp.naver.line.android";
      line.activityInfo.name = "jp.naver.line.android.activity.SelectChatActivity";
      // Registering the chat app's picker for a text/plain ACTION_SEND lets the second click
      // resolve. It then starts an intent aimed at that package, with the share line as its text.
      shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), line);
      activity.findViewById(R.id.details_btnLine).performClick();
      Intent sent = shadowOf(activity).getNextStartedActivity();
      assertEquals("jp.naver.line.android", sent.getPackage());
      assertEquals(activity.getString(R.string.check_out_my_new_textbook), sent.getStringExtra(Intent.EXTRA_TEXT));
   }

   @Test
   public void withoutAScreenshotTheShareCarriesTheTextAlone() throws Exception {
      CharacterDetailsActivity activity = details(true);
      // a file where the cache folder should be: the screenshot can't be written
      File cache = activity.getCacheDir();
      // The folder's files are deleted first because File.delete fails on a non-empty directory;
      // the assert then checks that the folder really became a plain file.
      for (File file : cache.listFiles()) {
         file.delete();
      }
      assertTrue(cache.delete() && cache.createNewFile());
      activity.findViewById(R.id.details_btnShare).performClick();
      Intent sent = shadowOf(activity).getNextStartedActivity();
      assertEquals(activity.getString(R.string.check_out_my_new_textbook), sent.getStringExtra(Intent.EXTRA_TEXT));
      // When the screenshot can't be written, the share still goes out, with the text and no
      // stream extra.
      assertEquals(null, sent.getParcelableExtra(Intent.EXTRA_STREAM));
   }

   @Test
   public void helpOpensFromTheBetRuleButtonAndItsBackButtonClosesIt() {
      BetActivity bet = Robolectric.buildActivity(BetActivity.class).setup().get();
      bet.findViewById(R.id.bet_ruleBtn).performClick();
      Intent intent = shadowOf(bet).getNextStartedActivity();
      assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

      // The help screen is built from the same intent the rule button started, so it sees the
      // extras the bet screen sent.
      HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
      help.findViewById(R.id.help_btnBack).performClick();
      assertTrue(help.isFinishing());
   }

   @Test
   public void gachaponScreenShowsItsLayout() {
      GachaponActivity activity = Robolectric.buildActivity(GachaponActivity.class).setup().get();
      ViewGroup layout = (ViewGroup) shadowOf(activity).getContentView();
      // The gachapon layout's first child must be a TextView, and its text is the screen's title
      // string.
      assertEquals(activity.getString(R.string.title_activity_gachapon), ((TextView) layout.getChildAt(0)).getText().toString());
   }

   private static CharacterDetailsActivity details(boolean fromLibrary) {
      // CharacterDetailsActivity reads both extras: the item to show, and whether the back-button
      // path or the tap-to-close path applies.
      Intent intent = new Intent().putExtra("libraryItem", ITEM).putExtra("calledFromLibrary", fromLibrary);
      return Robolectric.buildActivity(CharacterDetailsActivity.class, intent).setup().get();
   }

   private static int resOf(Activity activity, int imageViewId) {
      // Reads the resource id the shadow recorded when the ImageView's drawable was created, so
      // images can be compared by resource id.
      return shadowOf(((ImageView) activity.findViewById(imageViewId)).getDrawable()).getCreatedFromResId();
   }
}
