/*
 * Draws frames of an intro animation onto a canvas sized by Size2, each method driven by a
 * progress fraction. One method reveals a bitmap through a growing circle and then enlarges it,
 * one sweeps a stroked arc and then writes text along it, and one draws centred text. Each method
 * saves and restores the canvas, so its clip and matrix do not carry into the next draw.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class AnimationRenderer implements Renderer {
	/**
	 * Up to progress 0.6 the bitmap shows through a growing circular clip at scale 1.2. After that
	 * it scales up with no clip.
	 */
	public void drawImage(Canvas canvas, float progress, Drawable drawable, int color, Size2 size) {
		canvas.save();
		int width = size.width;
		int height = size.height;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// The drawable must be a BitmapDrawable; any other type throws ClassCastException here.
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		int ww = w * 3 / 2;
		// The bitmap is drawn with its bottom-right corner at (ox, oy): half a bitmap width right
		// of centre and 100 pixels above centre. The circle is centred on that corner, and both
		// scalings pivot on the bitmap's centre (ox - w/2, oy - h/2).
		int ox = width / 2 + w / 2;
		int oy = height / 2 - 100;
		if (progress <= 0.6) {
			Path path = new Path();
			Matrix matrix = new Matrix();
			matrix.postScale(1.2f, 1.2f, ox - w / 2, oy - h / 2);
			// Example: progress 0.35 with w 100 gives ww 150 and radius 0.25 * 150 * 2 = 75.
			float radius = (progress - 0.1f) * ww * 2;
			path.addCircle(ox, oy, radius, Path.Direction.CW);
			canvas.concat(matrix);
			canvas.clipPath(path);
		} else {
			Matrix matrix = new Matrix();
			// Continues from 1.2 at progress 0.6 and reaches 1.7 at progress 1.0 (0.5 * 0.4 * 2.5 =
			// 0.5).
			float scale = 1.2f + 0.5f * (progress - 0.6f) * 2.5f;
			matrix.postScale(scale, scale, ox - w / 2, oy - h / 2);
			canvas.concat(matrix);
		}
		canvas.drawBitmap(bitmap, ox - w, oy - h, paint);
		canvas.restore();
	}

	public void drawArcText(Canvas canvas, float progress, String text, int color, Size2 size) {
		canvas.save();
		int width = size.width;
		int height = size.height;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(color);
		paint.setStyle(Paint.Style.STROKE);
		paint.setTextSize(45);
		paint.setTextSkewX(-0.2f);//错切系数
		paint.setTextAlign(Paint.Align.CENTER);
		// The oval is wide and flat. It runs from width/4, less one pixel per character, out to
		// three times the width, and covers the bottom eighth of the height; the arc starts at 193
		// degrees, just past its leftmost point.
		RectF rect = new RectF(width / 4 - text.length(), height * 7 / 8, width * 3, height);
		float sweepAngle = 40;
		if (progress <= 0.6f) {
			Path path = new Path();
			// The sweep reaches about 40 degrees at progress 0.6 (0.6 * 40 * 1.67 ≈ 40), matching
			// the full arc drawn afterwards.
			path.addArc(rect, 180 + 13, progress * sweepAngle * 1.67f);
			canvas.drawPath(path, paint);
		} else {
			Path path = new Path();
			path.addArc(rect, 180 + 13, sweepAngle);
			canvas.drawPath(path, paint);
			// The text follows the completed 40-degree arc only after progress 0.6, with zero
			// offset along and across the path.
			canvas.drawTextOnPath(text, path, 0, 0, paint);// 竖直方向偏移
		}
		canvas.restore();
	}

	public void drawText(Canvas canvas, float progress, String text, int color, Size2 size) {
		canvas.save();
		int width = size.width;
		int height = size.height;
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setTextAlign(Paint.Align.CENTER);
		// Text size is fixed at 50 and the baseline sits 50 pixels below the vertical centre;
		// progress is not used.
		paint.setTextSize(60 - 10);
		float y = 50;
		canvas.drawText(text, width / 2, height / 2 + y, paint);
		canvas.restore();
	}
}
