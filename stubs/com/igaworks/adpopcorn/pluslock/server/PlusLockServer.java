// Stand-in for the lock-screen module's ad server (activation, campaign contents, search keyword
// collection, reward history, video participation), run on this machine with the JDK's HTTP server.
// It keeps its state in memory: activation per media key and user, a participation id per user and
// campaign, the points that participations earn and the collected keywords. Replies have the shapes that parser.JsonConverter reads.
package com.igaworks.adpopcorn.pluslock.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class PlusLockServer {

	/** The campaigns: key, campaign type (16 video, 7 install, others open a page), name, reward, colour. */
	private static final Object[][] CAMPAIGNS = {
			{ "c1", 1, "Morning News", 5, 0x3366cc },
			{ "c2", 16, "Puzzle Trailer", 10, 0xcc6633 },
			{ "c3", 7, "Puzzle Quest", 20, 0x339966 },
	};

	private final HttpServer http;
	private final String base;
	private final Map<String, Boolean> activated = new HashMap<String, Boolean>();
	/** user + campaign key -> participation id, and back. */
	private final Map<String, String> ptids = new HashMap<String, String>();
	private final Map<String, String[]> participations = new HashMap<String, String[]>();
	private final Set<String> rewarded = new HashSet<String>();
	/** user -> search keywords collected */
	private final Map<String, List<String>> keywords = new HashMap<String, List<String>>();
	/** user -> { points, rewarded participations } */
	private final Map<String, int[]> rewards = new HashMap<String, int[]>();

	/**
	 * Starts on 127.0.0.1 at port (0 takes a free one) and points the system property
	 * "pluslock.server", which net.HttpRequester reads, at it.
	 */
	public static PlusLockServer start(int port) throws Exception {
		PlusLockServer server = new PlusLockServer(port);
		System.setProperty("pluslock.server", server.base);
		return server;
	}

	private PlusLockServer(int port) throws Exception {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		base = "http://127.0.0.1:" + http.getAddress().getPort();
		http.createContext("/", new HttpHandler() {
			public void handle(HttpExchange exchange) {
				serve(exchange);
			}
		});
		http.start();
	}

	public String url() {
		return base;
	}

	public void stop() {
		http.stop(0);
	}

	private synchronized void serve(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			Map<String, String> params = form(exchange.getRequestBody());
			byte[] body;
			String type = "application/json; charset=UTF-8";
			if (path.equals("/activate")) {
				body = activate(params).toString().getBytes("UTF-8");
			} else if (path.equals("/contents")) {
				body = contents(params).toString().getBytes("UTF-8");
			} else if (path.equals("/keyword")) {
				body = keyword(params).toString().getBytes("UTF-8");
			} else if (path.equals("/reward/history")) {
				body = history(params).toString().getBytes("UTF-8");
			} else if (path.equals("/video/participation")) {
				body = participate(params).toString().getBytes("UTF-8");
			} else if (path.startsWith("/img/")) {
				body = image(path.substring(5));
				type = "image/png";
			} else if (path.startsWith("/landing/")) {
				body = ("<html><body><h1>" + path.substring(9) + "</h1></body></html>").getBytes("UTF-8");
				type = "text/html; charset=UTF-8";
			} else {
				body = null;
			}
			if (body == null) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.getResponseHeaders().set("Content-Type", type);
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	private static Map<String, String> form(InputStream in) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		for (int n; (n = in.read(buf)) > 0;) {
			bytes.write(buf, 0, n);
		}
		Map<String, String> params = new HashMap<String, String>();
		for (String pair : bytes.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return params;
	}

	private static JSONObject result(boolean ok, int code, String message) throws Exception {
		return new JSONObject().put("Result", ok).put("ResultCode", code).put("ResultMsg", message).put("IsTest", false);
	}

	/** The user that a request names, or null when it lacks its media key or user serial. */
	private static String user(Map<String, String> params) {
		String mediaKey = params.get("media_key");
		String usn = params.get("usn");
		if (mediaKey == null || mediaKey.length() == 0 || usn == null || usn.length() == 0) {
			return null;
		}
		return mediaKey + "/" + usn;
	}

	private JSONObject activate(Map<String, String> params) throws Exception {
		String user = user(params);
		if (user == null) {
			return result(false, 100, "media_key and usn are required");
		}
		boolean on = "true".equals(params.get("is_activate"));
		activated.put(user, on);
		return result(true, 1, on ? "activated" : "deactivated");
	}

	private JSONObject contents(Map<String, String> params) throws Exception {
		String user = user(params);
		if (user == null || !Boolean.TRUE.equals(activated.get(user))) {
			return result(false, 200, "the lock screen is not activated for this user");
		}
		JSONArray list = new JSONArray();
		for (Object[] c : CAMPAIGNS) {
			String key = (String) c[0];
			int type = (Integer) c[1];
			String ptid = ptids.get(user + "|" + key);
			if (ptid == null) {
				ptid = UUID.randomUUID().toString();
				ptids.put(user + "|" + key, ptid);
				participations.put(ptid, new String[] { user, key });
			}
			JSONObject info = new JSONObject().put("Type", type).put("Auth", ptid).put("CampaignName", c[2]);
			if (type == 7) {
				info.put("PackageName", "com.example." + key);
			}
			if (type == 16) {
				info.put("VideoInfo", new JSONObject().put("ADType", 2).put("Name", c[2]).put("Desc", "A short trailer")
						.put("VideoURL", base + "/video/" + key + ".mp4").put("IconImageURL", base + "/img/" + key + ".png")
						.put("LandscapeImageURL", base + "/img/" + key + ".png").put("PortraitImageURL", base + "/img/" + key + ".png")
						.put("RedirectURL", base + "/landing/" + key).put("ClickAction", "redirect")
						.put("AverageRating", 4.5).put("NumberOfDownloads", "10,000+").put("PlayType", 1));
			}
			list.put(new JSONObject().put("ContentsType", type == 16 ? 2 : 1).put("ContentsKey", key).put("AppName", c[2])
					.put("ImageURL", base + "/img/" + key + ".png").put("RedirectURL", base + "/landing/" + key)
					.put("RewardQuantity", c[3]).put("HasReward", true).put("RewardCampaignInfo", info));
		}
		int[] earned = earned(user);
		return result(true, 1, "ok").put("Contents", list).put("ContentsRollingOrder", "0,1,2").put("Gauge", earned[1])
				.put("HasGauge", true).put("ValidDateTimeTicks", System.currentTimeMillis() + 3600000L).put("RPL", 0)
				.put("MaxGaugeReward", "100").put("RewardUnit", "P").put("DefaultImg", base + "/img/default.png");
	}

	private int[] earned(String user) {
		int[] earned = rewards.get(user);
		if (earned == null) {
			earned = new int[2];
			rewards.put(user, earned);
		}
		return earned;
	}

	private JSONObject keyword(Map<String, String> params) throws Exception {
		String user = user(params);
		String keyword = params.get("keyword");
		if (user == null || keyword == null || keyword.length() == 0) {
			return result(false, 100, "media_key, usn and keyword are required");
		}
		if (!keywords.containsKey(user)) {
			keywords.put(user, new ArrayList<String>());
		}
		keywords.get(user).add(keyword);
		return result(true, 1, "collected");
	}

	private JSONObject history(Map<String, String> params) throws Exception {
		String user = user(params);
		if (user == null) {
			return result(false, 100, "media_key and usn are required");
		}
		int[] earned = earned(user);
		return result(true, 1, "ok").put("Point", String.valueOf(earned[0])).put("Unit", "P").put("Gauge", earned[1]).put("HasGauge", true);
	}

	/** Credits the campaign's reward once per participation id whose sign matches. */
	private JSONObject participate(Map<String, String> params) throws Exception {
		String ptid = params.get("authkey");
		String[] owner = ptid == null ? null : participations.get(ptid);
		if (owner == null) {
			return result(false, 999, "unknown participation");
		}
		StringBuilder sign = new StringBuilder();
		for (byte b : MessageDigest.getInstance("SHA-256").digest((owner[1] + ptid).getBytes("UTF-8"))) {
			sign.append(String.format("%02x", b & 0xff));
		}
		if (!sign.toString().equals(params.get("sign"))) {
			return result(false, 1000, "bad sign").put("CampaignKey", owner[1]);
		}
		if (!rewarded.add(ptid)) {
			return result(false, 2000, "already rewarded").put("CampaignKey", owner[1]);
		}
		int[] earned = earned(owner[0]);
		for (Object[] c : CAMPAIGNS) {
			if (c[0].equals(owner[1])) {
				earned[0] += (Integer) c[3];
			}
		}
		earned[1]++;
		return result(true, 1, "rewarded").put("CampaignKey", owner[1]);
	}

	/** A plain card in the campaign's colour (grey for any other name). */
	private static byte[] image(String name) throws Exception {
		int rgb = 0x888888;
		for (Object[] c : CAMPAIGNS) {
			if (name.equals(c[0] + ".png")) {
				rgb = (Integer) c[4];
			}
		}
		BufferedImage img = new BufferedImage(330, 475, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(new Color(rgb));
		g.fillRect(0, 0, 330, 475);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
