/*
 * Lays out the main screen, then the bet and library screens opened from its buttons, and checks
 * the proportions and fonts their custom views apply. A large coin count is stored first, so the
 * bet screen must shrink its text to fit. open() clicks a main-screen button, builds the activity
 * that click started and lets delayed main-looper work run before any size is read.
 */
package com.app.textbookgacha.customviews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.textbookgacha.GlobalState;
import com.app.textbookgacha.R;
import com.app.textbookgacha.activities.BetActivity;
import com.app.textbookgacha.activities.LibraryActivity;
import com.app.textbookgacha.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The custom views as the main, bet and library screens lay them out. */
@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

	@Test
	public void theScreensSizeTheirViewsAndFitTheirTextsInTheFontsNamed() {
		// Committed before MainActivity is built so every screen reads the 8-digit count; commit()
		// writes synchronously.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
				.putLong("coinsAvailable", 99999999).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		View top = main.findViewById(R.id.layoutMainMain);
		// Width is the height divided by 1.775 and truncated: a layout 1775 px tall must be
		// exactly 1000 px wide.
		assertEquals((int) (top.getHeight() / 1.775f), top.getWidth());
		BetActivity bet = open(main, R.id.st_store218, BetActivity.class);

		// each font named is loaded from the assets once and shared by the screens
		assertEquals("SourceHanSans-Bold.otf", shadowOf(GlobalState.boldTypeface).getFontDescription().getFamilyName());
		assertSame(GlobalState.boldTypeface, ((TextView) main.findViewById(R.id.button_coins)).getTypeface());
		assertSame(GlobalState.boldTypeface, ((TextView) bet.findViewById(R.id.textViewBet)).getTypeface());
		assertSame(GlobalState.regularTypeface, ((TextView) bet.findViewById(R.id.textViewCredits)).getTypeface());

		TextView coins = (TextView) bet.findViewById(R.id.textViewCoins);
		assertEquals("99999999", coins.getText().toString());
		// The coin text size must not exceed the table width divided by 11.5. The measured width
		// of all eight digits must also fit the view's width less its padding, so the count is
		// shown whole.
		assertTrue(coins.getTextSize() <= bet.findViewById(R.id.relativeLayoutTable).getWidth() / 11.5f);
		assertTrue(coins.getPaint().measureText("99999999") <= coins.getWidth() - coins.getTotalPaddingLeft() - coins.getTotalPaddingRight());

		View card = bet.findViewById(R.id.bet_card1);
		// Card height is width times 134 over 96, rounded up: a 100 px card is 140 px tall (139.58
		// rounded up).
		assertEquals((int) Math.ceil(card.getWidth() * 134 / 96f), card.getHeight());
		View banner = bet.findViewById(R.id.bet_bannerFrame);
		// Banner height is width divided by 6.6666665 and truncated: 1000 px wide gives 150 px
		// tall.
		assertEquals((int) (banner.getWidth() / 6.6666665f), banner.getHeight());

		LibraryActivity library = open(main, R.id.tc_terms217, LibraryActivity.class);
		View slot = (View) ((ListView) library.findViewById(R.id.ls_items325)).getChildAt(1).findViewById(R.id.ll_image1296).getParent();
		// The parent of the second row's image is sized at 1.55 times its width and truncated: 200
		// px wide gives 310 px tall.
		assertEquals((int) (slot.getWidth() * 1.55f), slot.getHeight());
	}

	private static <T extends android.app.Activity> T open(MainActivity main, int button, Class<T> type) {
		main.findViewById(button).performClick();
		T activity = Robolectric.buildActivity(type, shadowOf(main).getNextStartedActivity()).setup().get();
		// Moves the main looper's clock on by 300 ms, so work the new screen posted with a delay
		// of up to 300 ms runs before the caller reads sizes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		return activity;
	}
}
