/*
 * Tests the search panel at the bottom of the lock screen: pulling it up, searching with the
 * chosen engine, the shortcut and favourite cells, and the featured campaign. Each test shows the
 * lock screen with a newly started PlusLockServer, then drives SearchBarView.instance through the
 * touch helpers of ContentsCardLayoutTest. Searches and shortcuts are checked by the next intent
 * the application started.
 */
package com.igaworks.adpopcorn.pluslock.card;

import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.find;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.run;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.showLockScreen;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.swipe;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.tap;
import static com.igaworks.adpopcorn.pluslock.card.ContentsCardLayoutTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.igaworks.adpopcorn.pluslock.activity.PlusLockActivity;
import com.igaworks.adpopcorn.pluslock.dialog.SelectDialog;
import com.igaworks.adpopcorn.pluslock.server.PlusLockServer;
import com.igaworks.adpopcorn.pluslock.storage.PlusLockStore;
import com.igaworks.adpopcorn.pluslock.util.AdConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SearchBarViewTest {
	private PlusLockServer server;
	private PlusLockActivity activity;
	private SearchBarView bar;

	@Before
	public void setUp() throws Exception {
		server = PlusLockServer.start(0);
		activity = showLockScreen();
		bar = SearchBarView.instance;
		// Seven 16 ms frames (112 ms) so work posted while the screen appeared runs before the
		// first swipe.
		run(100);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Pulls the search panel up from the bottom of the screen. */
	private void openPanel() {
		// At 3 px per dp the screen is 1920 px tall, so the finger starts 70 px from the bottom
		// and rises 800 px before lifting.
		swipe(bar, 540, 1850, 0, -800, true, true);
	}

	private Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private void search(String query) {
		bar.searchInput.setText(query);
		// Tapping the view with id 9 sends whatever text is in the input, the empty string
		// included.
		tap(bar.searchLayout.findViewById(9));
	}

	/** Taps the item at position of a list, held for ms. */
	private static void tapItem(AbsListView list, int position, int ms) {
		View item = list.getChildAt(position);
		// Taps the list itself at the item's centre, so the list's own item click and long-click
		// handling runs, not the child view's.
		tap(list, item.getLeft() + item.getWidth() / 2f, item.getTop() + item.getHeight() / 2f, ms);
	}

	private void tapCell(int position) {
		// A 150 ms hold stays under the platform's default 500 ms long-press timeout, so this is a
		// plain tap on the grid cell.
		tapItem(find(bar.searchLayout, GridView.class, null), position, 150);
	}

	@Test
	public void pullingUpOpensTheSearchPanel() {
		// Closed, the panel's top margin is 1725 px; fully opened it is 0 and marked as opened
		// from the bottom.
		assertEquals(1725, ((FrameLayout.LayoutParams) bar.searchLayout.getLayoutParams()).topMargin);
		openPanel();
		assertEquals(0, ((FrameLayout.LayoutParams) bar.searchLayout.getLayoutParams()).topMargin);
		assertTrue(bar.expandedFromBottom);
	}

	@Test
	public void aQueryOpensTheSearchOfTheChosenEngine() {
		openPanel();
		search("rock & roll #1");
		Uri opened = nextStarted().getData();
		assertEquals("m.search.naver.com", opened.getHost());
		// The query parameter decodes back to the raw text, so the & and # were encoded and did
		// not split the query or start a fragment.
		assertEquals("rock & roll #1", opened.getQueryParameter("query"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theEnginePopupChangesTheEngineForTheNextSearch() {
		openPanel();
		tap(bar.menuIcon);
		ListView engines = (ListView) bar.enginePopup.getContentView();
		// Picking the third engine closes the popup (or leaves none) and stores engine type 2,
		// which the next search then uses.
		tap(engines.getChildAt(2));
		assertFalse(bar.enginePopup != null && bar.enginePopup.isShowing());
		assertEquals(2L, PlusLockStore.loadLongData(activity, "pluslock_search_web_type", 0L));
		search("cats");
		assertEquals("https://www.google.co.kr/search?q=cats", nextStarted().getDataString());
	}

	@Test
	public void anEmptyQueryShowsItsMessage() {
		openPanel();
		search("");
		// An empty query is not sent: a toast shows the configured message and the lock screen
		// stays open.
		assertEquals(AdConfig.getInstance(activity).searchEmptyMessage, ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void theShortcutsOpenTheDiallerTheBrowserAndTheCamera() {
		ComponentName browser = new ComponentName("com.android.browser", "com.android.browser.Main");
		// The shadow package manager has no browser until one is registered here with a launcher
		// filter, so the second cell has something to resolve.
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, launcher);
		openPanel();
		tapCell(0);
		assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
		tapCell(1);
		assertEquals(browser, nextStarted().getComponent());
		tapCell(2);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextStarted().getAction());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aFavouriteIsAddedFromTheLauncherListAndRemovedByLongPress() throws Exception {
		openPanel();
		tapCell(3);
		// The picker may appear only later, so waitFor polls until a SelectDialog is the latest
		// dialog.
		waitFor(() -> ShadowDialog.getLatestDialog() instanceof SelectDialog);
		Dialog picker = ShadowDialog.getLatestDialog();
		run(50);
		// Picking the first listed app must store this app's package name in the favourites
		// string.
		tapItem(find(picker.getWindow().getDecorView(), ListView.class, null), 0, 150);
		String app = activity.getPackageName();
		assertTrue(PlusLockStore.loadStringData(activity, "pluslock_favorite_app_info_list", "").contains(app));

		// An 800 ms hold goes past the default long-press timeout. After it, a tap on the cell and
		// then on the dialog's view with id 4 leaves the stored list as {}.
		tapItem(find(bar.searchLayout, GridView.class, null), 3, 800);
		tapCell(3);
		tap(ShadowDialog.getLatestDialog().findViewById(4));
		assertEquals("{}", PlusLockStore.loadStringData(activity, "pluslock_favorite_app_info_list", ""));
	}

	@Test
	public void aFeaturedCampaignOpensItsPage() {
		openPanel();
		// The featured campaign is the first child of the search layout's sixth child; tapping it
		// opens c1's landing page and finishes the lock screen.
		tap(((ViewGroup) bar.searchLayout.getChildAt(5)).getChildAt(0));
		assertEquals(server.url() + "/landing/c1", nextStarted().getDataString());
		assertTrue(activity.isFinishing());
	}
}
