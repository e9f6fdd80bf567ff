package com.igaworks.adpopcorn.pluslock.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.igaworks.adpopcorn.pluslock.listener.BitmapLoadListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;

/**
 * Campaign images and videos downloaded into the app's cache directory ("video" and "image"
 * folders), each file named by the hash of its URL.
 */
public class ContentCache {
	private static File root;

	public static void init(Context context) {
		root = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
	}

	private static File file(String url, boolean video) throws Exception {
		File dir = new File(new File(root, "pluslock"), video ? "video" : "image");
		dir.mkdirs();
		StringBuilder name = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
			name.append(String.format("%02x", b & 0xff));
		}
		return new File(dir, name.toString());
	}

	/**
	 * The local copy of a video (video true) or image already downloaded, or null.
	 */
	public static String getCachedPath(String url, boolean video) {
		try {
			File f = file(url, video);
			return f.exists() ? f.getPath() : null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Downloads a video into the cache in the background; a failed download leaves nothing behind.
	 */
	public static void cacheFile(final String url) {
		new Thread(new Runnable() {
			public void run() {
				download(url, true);
			}
		}).start();
	}

	/**
	 * Loads an image from the cache, or downloads it first; the listener gets it (or null) on the
	 * main thread. The view is where the caller's listener puts it.
	 */
	public static void loadImage(final String url, ImageView view, final int width, final int height, final BitmapLoadListener listener) {
		new Thread(new Runnable() {
			public void run() {
				Bitmap bitmap = null;
				String path = getCachedPath(url, false);
				if (path == null) {
					path = download(url, false);
				}
				if (path != null) {
					bitmap = decode(path, width, height);
				}
				final Bitmap result = bitmap;
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						listener.onBitmapLoaded(result);
					}
				});
			}
		}).start();
	}

	/**
	 * Decoded no smaller than width x height where the image is larger; null when it can't be read.
	 */
	private static Bitmap decode(String path, int width, int height) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = new FileInputStream(path);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			options.inSampleSize = 1;
			while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
					&& options.outHeight / (options.inSampleSize * 2) >= height) {
				options.inSampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			in = new FileInputStream(path);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return bitmap;
		} catch (Exception e) {
			return null;
		}
	}

	private static String download(String url, boolean video) {
		HttpURLConnection conn = null;
		File tmp = null;
		try {
			File target = file(url, video);
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(30000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			tmp = File.createTempFile("download", null, target.getParentFile());
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(tmp);
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;) {
				out.write(buf, 0, n);
			}
			out.close();
			in.close();
			return tmp.renameTo(target) ? target.getPath() : null;
		} catch (Exception e) {
			return null;
		} finally {
			if (tmp != null) {
				tmp.delete();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
