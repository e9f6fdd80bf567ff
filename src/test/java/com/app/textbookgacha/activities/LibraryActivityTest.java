/*
 * Checks the library screen opened from the main screen's tc_terms217 button. It covers the
 * adapter's rows for each grade tab, the tab and item images, opening an unlocked item's details
 * and leaving. Each test goes through openFromMain, which builds a fresh MainActivity, takes the
 * Intent its click produced and builds the library from it. assertRows walks the adapter's groups
 * of four, and image reads the resource name of an ImageView's drawable.
 */
package com.app.textbookgacha.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.app.textbookgacha.R;
import com.app.textbookgacha.datatypes.LibraryItem;
import com.app.textbookgacha.datatypes.LibraryItemGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The library, opened from the main screen's library button as a user does. */
@RunWith(RobolectricTestRunner.class)
public class LibraryActivityTest {

	@Test
	public void tabsShowRowsOfFourItemsOfTheirGrade() {
		LibraryActivity library = openFromMain();
		// The first tab shows grade 3: 13 rows, numbered from item 1.
		assertRows(library, 3, 13, 1);

		library.findViewById(R.id.jh_icon4).performClick();
		// Grade 4 has 17 rows starting at item 51. The tab icons change drawable with the
		// selection.
		assertRows(library, 4, 17, 51);
		assertEquals("pd_primary", image(library.findViewById(R.id.pr_icon3)));
		assertEquals("plj_junior", image(library.findViewById(R.id.jh_icon4)));

		library.findViewById(R.id.ar_icon7).performClick();
		// Grade 7 has only 2 rows, starting at item 196; jh_icon4 has gone from plj_junior to
		// pdj_junior now that it is not chosen.
		assertRows(library, 7, 2, 196);
		assertEquals("pdj_junior", image(library.findViewById(R.id.jh_icon4)));
		assertEquals("plp_professional", image(library.findViewById(R.id.ar_icon7)));
	}

	@Test
	public void anUnlockedItemOpensItsDetailsAndALockedOneShowsThePlaceholder() {
		// Only characterLocked1 is cleared before the library opens, so that item alone in the
		// checked row shows its image.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putBoolean("characterLocked1", false).commit();
		LibraryActivity library = openFromMain();
		View row = ((ListView) library.findViewById(R.id.ls_items325)).getChildAt(1);
		assertEquals("k1b", image(row.findViewById(R.id.ll_image1296)));
		assertEquals("lib_chara_locked", image(row.findViewById(R.id.ll_image_11299)));

		// A click on the locked placeholder starts nothing.
		row.findViewById(R.id.ll_image_11299).performClick();
		assertNull(shadowOf(library).getNextStartedActivity());
		row.findViewById(R.id.ll_image1296).performClick();
		// The unlocked item starts details for a result and passes the item as a Parcelable along
		// with the calledFromLibrary flag.
		ShadowActivity.IntentForResult started = shadowOf(library).getNextStartedActivityForResult();
		assertEquals(CharacterDetailsActivity.class.getName(), started.intent.getComponent().getClassName());
		assertTrue(started.intent.getBooleanExtra("calledFromLibrary", false));
		assertEquals(1, ((LibraryItem) started.intent.getParcelableExtra("libraryItem")).number.intValue());

		CharacterDetailsActivity details = Robolectric.buildActivity(CharacterDetailsActivity.class, started.intent).setup().get();
		details.findViewById(R.id.details_btnBack).performClick();
		assertTrue(details.isFinishing());
		// Handing the details' result back must leave the library open.
		shadowOf(library).receiveResult(started.intent, shadowOf(details).getResultCode(), null);
		assertFalse(library.isFinishing());
	}

	@Test
	public void closeAndBackLeave() {
		LibraryActivity library = openFromMain();
		// Close finishes with RESULT_OK. Back also finishes, which is checked on a second, fresh
		// library.
		library.findViewById(R.id.lb_close_icon216).performClick();
		assertTrue(library.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(library).getResultCode());

		library = openFromMain();
		library.onBackPressed();
		assertTrue(library.isFinishing());
	}

	private static LibraryActivity openFromMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.tc_terms217).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(LibraryActivity.class.getName(), intent.getComponent().getClassName());
		LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class, intent).setup().get();
		// Runs what setup posted before the test reads the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return library;
	}

	/** Rows of up to four items, all of the grade, numbered on from the first one. */
	private static void assertRows(LibraryActivity library, int grade, int rows, int firstNumber) {
		// Every non-null cell must be of the grade, with numbers rising by one row by row. Null
		// slots are skipped, so a last row with fewer than four items passes.
		assertEquals(rows, library.adapter.getCount());
		int number = firstNumber;
		for (int i = 0; i < rows; i++) {
			LibraryItemGroup row = library.adapter.getItem(i);
			for (LibraryItem item : new LibraryItem[] {row.first, row.second, row.third, row.fourth}) {
				if (item != null) {
					assertEquals(grade, item.grade.intValue());
					assertEquals(number++, item.number.intValue());
				}
			}
		}
	}

	private static String image(View view) {
		// The name comes from the id the shadow records the drawable was created from.
		return view.getResources().getResourceEntryName(shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId());
	}
}
