package com.igaworks.adpopcorn.pluslock.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;

/**
 * Circular progress for a ProgressBar: an arc from the top, clockwise, whose sweep follows the
 * level the ProgressBar sets (0 to 10000), stroked with a sweep gradient of the given colours.
 */
public class GradientProgressDrawable extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF arcBounds = new RectF();
	private int[] colors;

	public GradientProgressDrawable() {
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
	}

	public void setColors(int[] colors) {
		this.colors = colors;
		invalidateSelf();
	}

	public void setStrokeWidth(float width) {
		paint.setStrokeWidth(width);
		invalidateSelf();
	}

	@Override
	protected boolean onLevelChange(int level) {
		invalidateSelf();
		return true;
	}

	@Override
	public void draw(Canvas canvas) {
		float inset = paint.getStrokeWidth() / 2;
		arcBounds.set(getBounds());
		arcBounds.inset(inset, inset);
		if (colors != null) {
			SweepGradient gradient = new SweepGradient(arcBounds.centerX(), arcBounds.centerY(), colors, null);
			// The gradient starts at three o'clock; turning it by -90 degrees starts it at the top
			// with the arc.
			Matrix rotation = new Matrix();
			rotation.setRotate(-90, arcBounds.centerX(), arcBounds.centerY());
			gradient.setLocalMatrix(rotation);
			paint.setShader(gradient);
		}
		canvas.drawArc(arcBounds, -90, 360f * getLevel() / 10000, false, paint);
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
