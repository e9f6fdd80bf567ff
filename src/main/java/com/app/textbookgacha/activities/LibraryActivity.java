/*
 * Shows the collection screen: five grade tabs above a list whose rows each hold up to four
 * library items of the selected grade, with banner ads in a list header and a fixed footer.
 * onCreate wires the tab and close listeners and creates the footer banner. It posts runnables
 * that read the list width and attach the header banner after layout, then fills rows through
 * loadRows and the shared adapter. LibraryTabClickListener changes selectedRarity and calls
 * loadRows again, so rows is the one list the adapter reads. onActivityResult, onPause and
 * onResume share the paused and returningFromChild flags to pick the string passed on resume.
 */
package com.app.textbookgacha.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;
import com.app.textbookgacha.datatypes.LibraryItem;
import com.app.textbookgacha.datatypes.LibraryItemGroup;
import com.app.textbookgacha.helpers.AdManager;
import com.app.textbookgacha.helpers.BitmapCache;
import com.app.textbookgacha.helpers.TouchEffects;
import com.app.textbookgacha.library.LibraryItemAdapter;

import java.util.ArrayList;

public class LibraryActivity extends BaseAppCompatActivity {
   /**
    * Grade shown in the list; starts at 3 to match the first tab and is changed only by
    * LibraryTabClickListener.
    */
   int selectedRarity = 3;
   /**
    * Backing list handed to the adapter in onCreate; loadRows refills this same instance, so every
    * call to it must be followed by notifyDataSetChanged.
    */
   ArrayList<LibraryItemGroup> rows = new ArrayList<LibraryItemGroup>();
   LibraryItemAdapter adapter;
   /**
    * Stays 0 until ListWidthUpdater runs after the first layout pass.
    */
   int listWidth;

   /**
    * Null until LibraryAdAttacher runs after layout, hence the null checks in onPause and
    * onResume.
    */
   com.b.a.a.a_2 headerAdView;
   com.b.a.a.a_2 footerAdView;

   /**
    * One entry per grade tab, 3 through 7, pairing the tab's view id with its two icons; this
    * order sets the layering LibraryTabClickListener rebuilds on each click.
    */
   LibraryTab[] tabs = {
         new LibraryTab(this, 3, R.id.pr_icon3, R.drawable.pl_primary, R.drawable.pd_primary),
         new LibraryTab(this, 4, R.id.jh_icon4, R.drawable.plj_junior, R.drawable.pdj_junior),
         new LibraryTab(this, 5, R.id.hs_icon5, R.drawable.plc_commerce, R.drawable.pdc_commerce),
         new LibraryTab(this, 6, R.id.sp_icon6, R.drawable.plu_social, R.drawable.pdu_social),
         new LibraryTab(this, 7, R.id.ar_icon7, R.drawable.plp_professional, R.drawable.pdp_professional),
   };

   View.OnClickListener tabClickListener = new LibraryTabClickListener(this);

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      // Entry transition for this screen; onBackPressed applies the matching exit transition.
      this.overridePendingTransition(R.anim.reveal, R.anim.hold);
      super.onCreate(savedInstanceState);

      setContentView(R.layout.library);

      // setup tabs
      for (int i = 0; i < tabs.length; ++i) {
         ImageView tabView = (ImageView)findViewById(tabs[i].viewId);
         tabView.setOnClickListener(tabClickListener);
      }

      // setup close button touch effects
      ImageView closeButton = (ImageView)findViewById(R.id.lb_close_icon216);
      closeButton.setOnTouchListener(TouchEffects.fadeTouchListener);
      closeButton.setOnClickListener(new LibraryCloseListener(this));

      ListView list = (ListView)findViewById(R.id.ls_items325);
      // The width is only known once the list has been measured, so reading it is posted to run
      // after layout.
      list.post(new ListWidthUpdater(this));

      LinearLayout headerLayout = new LinearLayout(this);
      headerLayout.setOrientation(LinearLayout.VERTICAL);
      headerLayout.setPadding(0,0,0,20);
      // A ListView header needs AbsListView.LayoutParams; the 20 px bottom padding separates the
      // ad from the first row.
      headerLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT));
      headerLayout.setGravity(Gravity.CENTER_HORIZONTAL);

      // The banner is created only after the header has been laid out; until then headerAdView is
      // null.
      headerLayout.post(new LibraryAdAttacher(this).withContainer(headerLayout));

      RelativeLayout footerLayout = (RelativeLayout)findViewById(R.id.ad_container336);
      footerAdView = AdManager.createSmartphoneBanner(this, null);
      footerLayout.addView(footerAdView);

      // The header is added before setAdapter, which older platform versions require.
      list.addHeaderView(headerLayout);
      adapter = new LibraryItemAdapter(this,R.layout.category_group,rows);
      list.setAdapter(adapter);
      // Clears row bitmaps as rows scroll off, so rows waiting for reuse hold no image memory.
      list.setRecyclerListener(new LibraryRecyclerListener(this));

      // Initial fill for grade 3; the adapter was built over the still empty list, so it has to be
      // notified.
      loadRows();
      adapter.notifyDataSetChanged();
      String title = getString(R.string.popup_reward_title);
      String message = getString(R.string.popup_reward_message);
      String yes = getString(R.string.popup_reward_yes);
      jp.co.imobile.sdkads.android.f.a(this, title, message, yes);
      jp.co.imobile.sdkads.android.f.a(yes);

      String no = getString(R.string.popup_reward_no);
      jp.co.imobile.sdkads.android.f.a(this, title, message, no);
      jp.co.imobile.sdkads.android.f.a(no);
   }

   /**
    * Rebuilds rows for selectedRarity in groups of four consecutive items, relying on libraryItems
    * being ordered by ascending grade.
    */
   void loadRows() {
      rows.clear();

      // The first scan finds the first item of the selected grade; if none matches, index ends at
      // length and no rows are built.
      int index;
      for (index = 0; index < GlobalState.libraryItems.length; ++index) {
         LibraryItem item = GlobalState.libraryItems[index];
         if (item.grade.intValue() == selectedRarity)
            break;
      }

      int count = GlobalState.libraryItems.length;
      // Steps four at a time; the first item of a group decides whether the group belongs to this
      // grade, and a higher grade ends the scan. Example: grade-3 items at 0–5 and grade 4 from 6
      // give rows [0,1,2,3] and [4,5,null,null], then index 8 breaks.
      for (; index < count; index += 4) {
         LibraryItem item1st = GlobalState.libraryItems[index];
         if (item1st.grade.intValue() < selectedRarity)
            continue;
         if (item1st.grade.intValue() > selectedRarity)
            break;
         LibraryItem item2nd = null;
         LibraryItem item3rd = null;
         LibraryItem item4th = null;

         // Slots past the end of the array stay null, so the last row may be short.
         if (index + 1 < GlobalState.libraryItems.length)
            item2nd = GlobalState.libraryItems[index + 1];

         if (index + 2 < GlobalState.libraryItems.length)
            item3rd = GlobalState.libraryItems[index + 2];

         if (index + 3 < GlobalState.libraryItems.length)
            item4th = GlobalState.libraryItems[index + 3];

         LibraryItemGroup item = new LibraryItemGroup(GlobalState.libraryItems[index],item2nd,item3rd,item4th);

         // Slots holding a neighbouring grade are cleared, so a row never mixes grades.
         if (index + 1 < GlobalState.libraryItems.length)
            if (GlobalState.libraryItems[index + 1].grade.intValue() != selectedRarity)
               item.second = null;

         if (index + 2 < GlobalState.libraryItems.length)
            if (GlobalState.libraryItems[index + 2].grade.intValue() != selectedRarity)
               item.third = null;

         if (index + 3 < GlobalState.libraryItems.length)
            if (GlobalState.libraryItems[index + 3].grade.intValue() != selectedRarity)
               item.fourth = null;

         rows.add(item);
      }
   }

   @Override
   public void onBackPressed() {
      // super finishes the activity; the release transition is applied to that finish.
      super.onBackPressed ();
      this.overridePendingTransition(R.anim.release,R.anim.disappear);
   }
   @Override
   public void onPause() {
      // Marks that the activity left the foreground, so the next onResume knows it is a return
      // rather than a first start.
      paused = true;
      super.onPause();
      if (headerAdView != null)
         headerAdView.d();
      if (footerAdView != null)
         footerAdView.d();
   }

   boolean paused = false;
   boolean returningFromChild = false;

   @Override
   public void onResume() {
      super.onResume();
      // Runs only on a return to the foreground; returningFromChild, set by onActivityResult
      // before onResume, picks the no string after a child screen and the yes string otherwise.
      if (paused) {
         jp.co.imobile.sdkads.android.f.b(this, getString(returningFromChild ? R.string.popup_reward_no : R.string.popup_reward_yes));
         paused = false;
      }
      // Cleared on every resume, so a later plain return is not taken for a return from a child
      // screen.
      returningFromChild = false;
      if (headerAdView != null)
         headerAdView.b();
      if (footerAdView != null)
         footerAdView.b();
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      RelativeLayout container = (RelativeLayout)findViewById(R.id.lb_sculpture_container345);
      // Releases the bitmaps held under the container once the activity is destroyed.
      BitmapCache.recycleView(container);
      System.gc();
   }

   void finishWithResult() {
      // RESULT_OK with no data intent; the caller learns only that this screen closed normally.
      setResult(Activity.RESULT_OK,null);
      finish();
   }

   @Override
   protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Request and result codes are ignored; only the fact of a return is recorded for onResume.
      returningFromChild = true;
   }
}
