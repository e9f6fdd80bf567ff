package com.igaworks.adpopcorn.pluslock.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/**
 * Density names and nine-patch drawables for the images read from the class path, which carry
 * their nine-patch markers as a raw one-pixel border (black pixels) instead of a compiled chunk.
 */
public class ResourceUtil {

	public static String getDensityName(Resources resources) {
		int dpi = resources.getDisplayMetrics().densityDpi;
		if (dpi >= DisplayMetrics.DENSITY_XXXHIGH) {
			return "xxxhdpi";
		} else if (dpi >= DisplayMetrics.DENSITY_XXHIGH) {
			return "xxhdpi";
		} else if (dpi >= DisplayMetrics.DENSITY_XHIGH) {
			return "xhdpi";
		} else if (dpi >= DisplayMetrics.DENSITY_HIGH) {
			return "hdpi";
		} else if (dpi >= DisplayMetrics.DENSITY_MEDIUM) {
			return "mdpi";
		}
		return "ldpi";
	}

	/**
	 * The top and left border rows mark the stretchable ranges, the bottom and right ones the
	 * content padding; the border itself is cut off. A border without markers stretches the whole
	 * image and adds no padding.
	 */
	public static NinePatchDrawable createNinePatch(Resources resources, Bitmap raw) {
		int width = raw.getWidth() - 2;
		int height = raw.getHeight() - 2;
		Bitmap image = Bitmap.createBitmap(raw, 1, 1, width, height);
		ArrayList<Integer> xDivs = markedRanges(raw, true, 0, width);
		ArrayList<Integer> yDivs = markedRanges(raw, false, 0, height);
		ArrayList<Integer> xPadding = markedRanges(raw, true, raw.getHeight() - 1, width);
		ArrayList<Integer> yPadding = markedRanges(raw, false, raw.getWidth() - 1, height);
		Rect padding = new Rect(0, 0, 0, 0);
		if (xPadding.size() > 0) {
			padding.left = xPadding.get(0);
			padding.right = width - xPadding.get(xPadding.size() - 1);
		}
		if (yPadding.size() > 0) {
			padding.top = yPadding.get(0);
			padding.bottom = height - yPadding.get(yPadding.size() - 1);
		}
		if (xDivs.size() == 0) {
			xDivs.add(0);
			xDivs.add(width);
		}
		if (yDivs.size() == 0) {
			yDivs.add(0);
			yDivs.add(height);
		}
		int colors = (xDivs.size() + 1) * (yDivs.size() + 1);
		ByteBuffer chunk = ByteBuffer.allocate(32 + 4 * (xDivs.size() + yDivs.size() + colors)).order(ByteOrder.nativeOrder());
		chunk.put((byte) 1);
		chunk.put((byte) xDivs.size());
		chunk.put((byte) yDivs.size());
		chunk.put((byte) colors);
		chunk.putInt(0);
		chunk.putInt(0);
		chunk.putInt(padding.left);
		chunk.putInt(padding.right);
		chunk.putInt(padding.top);
		chunk.putInt(padding.bottom);
		chunk.putInt(0);
		for (int div : xDivs) {
			chunk.putInt(div);
		}
		for (int div : yDivs) {
			chunk.putInt(div);
		}
		for (int i = 0; i < colors; i++) {
			// 1 is the "no colour" hint: the region is drawn from the bitmap.
			chunk.putInt(1);
		}
		return new NinePatchDrawable(resources, image, chunk.array(), padding, null);
	}

	/**
	 * Start and end (exclusive) of each run of black pixels along one border row or column, in
	 * coordinates of the image without its border.
	 */
	private static ArrayList<Integer> markedRanges(Bitmap raw, boolean row, int line, int length) {
		ArrayList<Integer> ranges = new ArrayList<Integer>();
		boolean inRun = false;
		for (int i = 0; i < length; i++) {
			int pixel = row ? raw.getPixel(i + 1, line) : raw.getPixel(line, i + 1);
			boolean marked = pixel == Color.BLACK;
			if (marked != inRun) {
				ranges.add(i);
				inRun = marked;
			}
		}
		if (inRun) {
			ranges.add(length);
		}
		return ranges;
	}
}
