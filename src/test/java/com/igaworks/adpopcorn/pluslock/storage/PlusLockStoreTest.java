/*
 * Tests PlusLockStore's stored preferences and its server requests against a PlusLockServer
 * started on a free port for each test. Requests answer through callbacks, so each helper puts the
 * answer in a one-slot array and idles Robolectric's main looper until the slot is filled. The
 * tests cover turning activation on and off, an unparseable activation reply, activation owned by
 * one package, a reward earned by a video participation, and the list, custom-int and campaign
 * storage helpers.
 */
package com.igaworks.adpopcorn.pluslock.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.igaworks.adpopcorn.pluslock.model.ResultModel;
import com.igaworks.adpopcorn.pluslock.model.RewardHistoryModel;
import com.igaworks.adpopcorn.pluslock.net.ApiResponseListener;
import com.igaworks.adpopcorn.pluslock.net.HttpRequester;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockResultCallback;
import com.igaworks.adpopcorn.pluslock.net.IPlusLockRewardHistoryCallback;
import com.igaworks.adpopcorn.pluslock.parser.JsonConverter;
import com.igaworks.adpopcorn.pluslock.server.PlusLockServer;
import com.igaworks.adpopcorn.pluslock.util.SignatureUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlusLockStoreTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private PlusLockServer server;

	@Before
	public void setUp() throws Exception {
		// Port 0 takes a free port, and start points the pluslock.server property at it, so every
		// test talks to a server with empty state.
		server = PlusLockServer.start(0);
	}

	@After
	public void tearDown() {
		// Stopping here lets the next setUp start a new server instead of reusing this one's
		// state.
		server.stop();
	}

	/** Runs the main looper until the callback has set slot[0]. */
	private static <T> T await(Object[] slot) throws Exception {
		// The loop runs up to 1000 rounds of 10 ms, about ten seconds. After that it returns
		// whatever the slot holds, which is null if the callback never ran.
		for (int i = 0; i < 1000 && slot[0] == null; i++) {
			// Idling runs the tasks queued on the main looper, where the callback is awaited. The
			// sleep gives the request time to finish between rounds.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// The cast is unchecked, so a slot holding another type fails only where the caller uses
		// the value.
		return (T) slot[0];
	}

	private ResultModel activate(boolean on) throws Exception {
		final Object[] slot = new Object[1];
		PlusLockStore.requestActivation(context, on, new IPlusLockResultCallback() {
			public void onResult(ResultModel result) {
				// A null result is stored as the string "null" so the slot counts as filled and
				// await stops at once. activate then turns any non-ResultModel back into null.
				slot[0] = result == null ? "null" : result;
			}
		});
		Object result = await(slot);
		return result instanceof ResultModel ? (ResultModel) result : null;
	}

	@Test
	public void activationOnThenOffSavesTheFlagsAndReportsTheResult() throws Exception {
		// Turning activation on must report success, store the flag, and store this app's package
		// name.
		assertTrue(activate(true).isResult());
		assertTrue(PlusLockStore.loadBooleanData(context, "activate_lockcreen", false));
		assertEquals(context.getPackageName(), PlusLockStore.loadStringData(context, "activate_package_name", ""));
		assertTrue(PlusLockStore.isActivatedForThisApp(context));

		// Turning activation off must leave an empty package name. The default "x" shows the key
		// is really present rather than missing.
		assertTrue(activate(false).isResult());
		assertFalse(PlusLockStore.isActivatedForThisApp(context));
		assertEquals("", PlusLockStore.loadStringData(context, "activate_package_name", "x"));
	}

	@Test
	public void unparseableActivationReplyReachesTheCallbackAsNull() throws Exception {
		// A second server on a free port answers every path with an HTML page, so the reply cannot
		// be parsed as JSON.
		HttpServer broken = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		broken.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				byte[] page = "<html>maintenance</html>".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, page.length);
				exchange.getResponseBody().write(page);
				exchange.close();
			}
		});
		broken.start();
		// This overrides the property that setUp pointed at PlusLockServer. The next test's setUp
		// sets it again.
		System.setProperty("pluslock.server", "http://127.0.0.1:" + broken.getAddress().getPort());
		try {
			// The callback must receive null, and no activation may be stored.
			assertNull(activate(true));
			assertFalse(PlusLockStore.isActivatedForThisApp(context));
		} finally {
			broken.stop(0);
		}
	}

	@Test
	public void activationBelongsToThePackageThatActivatedAndResetClearsIt() {
		// The keys are written directly, with no server involved. A set flag counts as active only
		// while the stored package is this app's.
		PlusLockStore.saveBooleanData(context, "activate_lockcreen", true);
		PlusLockStore.saveStringData(context, "activate_package_name", "com.other.app");
		assertFalse(PlusLockStore.isActivatedForThisApp(context));

		PlusLockStore.saveStringData(context, "activate_package_name", context.getPackageName());
		assertTrue(PlusLockStore.isActivatedForThisApp(context));

		PlusLockStore.resetActivation(context);
		assertFalse(PlusLockStore.isActivatedForThisApp(context));
	}

	/**
	 * Sends request id with params through HttpRequester and waits for the raw reply text. The
	 * test below uses id 1 for the contents and id 12 for a video participation.
	 */
	private String call(int id, Map<String, Object> params) throws Exception {
		final Object[] slot = new Object[1];
		new HttpRequester(context).request(id, params, true, new ApiResponseListener() {
			public void onResponse(int requestId, String response, long elapsedTime) {
				slot[0] = response;
			}
		});
		return await(slot);
	}

	@Test
	public void rewardHistoryShowsThePointsOfAWatchedVideo() throws Exception {
		// Activation comes first because the server lists contents only for an activated user.
		activate(true);
		SignatureUtil sig = SignatureUtil.getInstance(context);
		Map<String, Object> user = new HashMap<String, Object>();
		// These must be the same media key and usn the activation used, because the server keeps
		// activation and rewards per media key and user.
		user.put("media_key", sig.getMediaKey(context));
		user.put("usn", sig.getUsn(context));
		String contents = JsonConverter.parseContentsInfo(call(1, user)).getContents();
		// The stand-in lists its video campaign second.
		JSONObject video = new JSONArray(contents).getJSONObject(1);
		// Auth is the participation id the server issued for this user and campaign. It is sent
		// back as authkey.
		String ptid = video.getJSONObject("RewardCampaignInfo").getString("Auth");
		Map<String, Object> participation = new HashMap<String, Object>();
		participation.put("authkey", ptid);
		// The sign must equal the server's SHA-256 hex of the campaign key followed by this id;
		// otherwise the participation is refused as a bad sign.
		participation.put("sign", sig.createSign(video.getString("ContentsKey"), ptid));
		// A first participation with this id succeeds. Repeating the same id would be refused as
		// already rewarded.
		assertTrue(JsonConverter.parseResultModel(call(12, participation)).isResult());

		final Object[] slot = new Object[1];
		PlusLockStore.requestRewardHistory(context, new IPlusLockRewardHistoryCallback() {
			public void onResult(RewardHistoryModel history) {
				slot[0] = history;
			}
		});
		RewardHistoryModel history = await(slot);
		// Point comes back as a string, so the video's reward of 10 is compared as "10". The gauge
		// counts the one rewarded participation.
		assertEquals(String.valueOf(video.getLong("RewardQuantity")), history.getPoint());
		assertEquals(1, history.getGauge());
	}

	@Test
	public void listCustomIntAndCampaignDataAreKept() {
		// The saves append with a slash between items, so "c1" is added even though "c12" contains
		// it. "C1" is then not added again, which gives "c12/cd34/c1".
		PlusLockStore.saveListData(context, "list", "c12");
		PlusLockStore.saveListData(context, "list", "cd34");
		PlusLockStore.saveListData(context, "list", "c1");
		PlusLockStore.saveListData(context, "list", "C1");
		// The lookup ignores case: "CD34" finds "cd34".
		assertTrue(PlusLockStore.isExistData(context, "list", "CD34"));
		assertTrue(PlusLockStore.isExistData(context, "list", "c1"));
		assertEquals("c12/cd34/c1", PlusLockStore.loadStringData(context, "list", ""));
		PlusLockStore.clearListData(context, "list");
		assertFalse(PlusLockStore.isExistData(context, "list", "c12"));

		// Custom int data is keyed by a name plus an id, here a pause time for campaign c2.
		// Another id, c1, gets the default.
		PlusLockStore.saveCustomIntData(context, "pluslock_video_pause_time", "c2", 4200);
		assertEquals(4200, PlusLockStore.loadCustomIntData(context, "pluslock_video_pause_time", "c2", -1));
		assertEquals(-1, PlusLockStore.loadCustomIntData(context, "pluslock_video_pause_time", "c1", -1));

		PlusLockStore.saveCampaignData(context, "contents", "[1,2]");
		assertEquals("[1,2]", PlusLockStore.loadCampaignData(context, "contents", ""));
	}
}
