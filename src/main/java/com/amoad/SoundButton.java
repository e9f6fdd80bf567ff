/*
 * Provides a sound on/off toggle drawn with two bitmaps that are downloaded once into a static
 * array shared by every instance. Each constructor scales the drawing by half the screen density
 * and starts a background download if any bitmap is still missing. When the download completes,
 * the bitmaps are copied into the shared array on the main thread and only the button that started
 * it refreshes its image. A touch-down flips the checked state and notifies the registered
 * listener.
 */
package com.amoad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.amoad.common.DensityUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.TimeUnit;

final class SoundButton extends ImageView {

	private static final String[] IMG_URLS = {
		"https://i.amoad.com/creatives/shared/movie/sound_on.png",
		"https://i.amoad.com/creatives/shared/movie/sound_off.png",
	};

	private static final String TAG = SoundButton.class.getSimpleName();

	private static final int IMG_ON = 0;
	private static final int IMG_OFF = 1;
	private static final int IMG_WIDTH = 80;
	private static final int IMG_HEIGHT = 80;
	/**
	 * Index 0 is the on image and index 1 the off image; a slot stays null until a download fills
	 * it.
	 */
	static Bitmap[] sImgs = new Bitmap[IMG_URLS.length];

	private OnCheckedChangeListener mOnCheckedChangeListener;
	boolean mChecked;
	private final float mScale;

	private boolean mBroadcasting;

	public SoundButton(Context context) {
		super(context);

		// For example, density 3 gives a scale of 1.5, so the 80×80 image is drawn and measured as
		// 120×120 px.
		mScale = DensityUtils.getDensity(context) / 2.0f;

		final Matrix matrix = new Matrix();
		matrix.postScale(mScale, mScale);
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);

		downloadBitmapIfNeed();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The incoming measure specs are ignored, so the button always takes the scaled image
		// size.
		setMeasuredDimension((int)(IMG_WIDTH * mScale), (int)(IMG_HEIGHT * mScale));
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		mOnCheckedChangeListener = listener;
	}

	public void setChecked(boolean isChecked) {
		if (mChecked != isChecked) {
			mChecked = isChecked;
			setImage(mChecked);

			// The flag blocks nested callbacks: if the listener calls setChecked again, the state
			// and image still change, but the listener is not called a second time.
			if (!mBroadcasting) {
				mBroadcasting = true;
				if (mOnCheckedChangeListener != null) {
					mOnCheckedChangeListener.onCheckedChanged(mChecked);
				}
				mBroadcasting = false;
			}
		}
	}

	public boolean isChecked() {
		return mChecked;
	}

	final void setImage(boolean isChecked) {
		final int index = isChecked ? IMG_ON : IMG_OFF;
		// If the download left a slot null, this clears the image.
		setImageBitmap(sImgs[index]);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			// Toggles on press only, and returning true consumes every touch event so later events
			// keep coming here.
			setChecked(!mChecked);
			break;
		}
		}
		return true;
	}

	public boolean isBitmapDownloaded() {
		for (Bitmap img : sImgs) {
			if (img == null) return false;
		}
		return true;
	}

	public void downloadBitmapIfNeed() {
		// A null slot left by a failed download makes a later instance try again.
		if (!isBitmapDownloaded()) {
			new BitmapDownloadTask(new BitmapDownloadTask.CompletionHandler() {
				@Override
				public void completed(Bitmap[] result) {
					// completed runs from onPostExecute on the main thread, so this writes the
					// shared array and touches the view there.
					System.arraycopy(result, 0, sImgs, 0, result.length);
					setImage(mChecked);
				}
			}).execute(IMG_URLS);
		}
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(boolean isChecked);
	}

	static class BitmapDownloadTask extends AsyncTask<String, Void, Bitmap[]> {
		private static final String TAG = BitmapDownloadTask.class.getSimpleName();

		private static final int TIMEOUT_MILLIS = (int)TimeUnit.SECONDS.toMillis(5);

		private final CompletionHandler mHandler;

		public BitmapDownloadTask(CompletionHandler handler) {
			mHandler = handler;
		}

		@Override
		protected Bitmap[] doInBackground(String... params) {
			final Bitmap[] imgs = new Bitmap[params.length];

			// The URLs are fetched one after another, each with a five-second connect and read
			// timeout, and the results keep the order of the URLs.
			for (int i = 0; i < params.length; i++) {
				if (isCancelled()) break;

				InputStream in = null;
				try {
					final URL url = new URL(params[i]);
					final URLConnection con = url.openConnection();
					con.setConnectTimeout(TIMEOUT_MILLIS);
					con.setReadTimeout(TIMEOUT_MILLIS);
					in = con.getInputStream();
					// If the stream cannot be decoded, the slot stays null.
					imgs[i] = BitmapFactory.decodeStream(in);
				} catch (IOException e) {
					// skip this image and go on with the next one
					Logger.w(TAG, e);
				} catch (OutOfMemoryError e) {
					Logger.w(TAG, e);
					// After an out-of-memory error, the loop stops and the remaining slots stay
					// null.
					break;
				} finally {
					if (in != null) {
						try {
							in.close();
						} catch (Exception e) {
							// nop
						}
					}
				}
			}

			return imgs;
		}

		@Override
		protected void onPostExecute(Bitmap[] result) {
			mHandler.completed(result);
		}

		interface CompletionHandler {
			void completed(Bitmap[] result);
		}
	}
}
