package com.igaworks.adpopcorn.pluslock.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a request to the module's server on a background thread and hands the JSON reply to the
 * listener on the main thread. The server's address is the system property "pluslock.server"
 * (default http://127.0.0.1:18480).
 */
public class HttpRequester {
	public HttpRequester(Context context) {
	}

	/**
	 * 0 activation, 1 the lock screen's campaign contents, 3 search keyword collection, 6 reward
	 * history, 12 video participation.
	 */
	private static String path(int requestId) {
		switch (requestId) {
		case 0: return "/activate";
		case 1: return "/contents";
		case 3: return "/keyword";
		case 6: return "/reward/history";
		case 12: return "/video/participation";
		default: return null;
		}
	}

	/**
	 * The params go as a form-encoded POST body. The listener gets null as the reply when the
	 * id is unknown, the server can't be reached or answers with an error status. The flag that
	 * callers pass (true for 0 and 6, false for 12) changes nothing here.
	 */
	public void request(final int requestId, final Map<String, Object> params, boolean flag, final ApiResponseListener listener) {
		final long start = System.currentTimeMillis();
		new Thread(new Runnable() {
			public void run() {
				final String reply = post(requestId, params);
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						if (listener != null) {
							listener.onResponse(requestId, reply, System.currentTimeMillis() - start);
						}
					}
				});
			}
		}).start();
	}

	private static String post(int requestId, Map<String, Object> params) {
		String path = path(requestId);
		if (path == null) {
			return null;
		}
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, Object> e : params.entrySet()) {
				if (body.length() > 0) {
					body.append('&');
				}
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(System.getProperty("pluslock.server", "http://127.0.0.1:18480") + path).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;) {
				reply.write(buf, 0, n);
			}
			in.close();
			return reply.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
