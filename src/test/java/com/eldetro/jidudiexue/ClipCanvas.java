package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * Robolectric's legacy canvas throws when a bitmap is drawn wholly left or right of the canvas
 * (the game's map loops do that every frame; a real canvas clips it), and draws nothing for the
 * Rect and Matrix forms, or for drawRect. This skips the first and draws the others pixel by
 * pixel, so the saved pictures show what a device shows. The game's whole 533x320 frame, as MC.run
 * hands it to the screen, is kept in {@link #frame} instead of being scaled onto the screen.
 */
@Implements(value = Canvas.class, isInAndroidSdk = false)
public class ClipCanvas extends ShadowLegacyCanvas {
	static volatile Bitmap frame;

	@Implementation
	protected void drawRect(float left, float top, float right, float bottom, Paint paint) {
		int w = Math.round(right - left), h = Math.round(bottom - top);
		if (w > 0 && h > 0 && paint.getStyle() == Paint.Style.FILL) {
			Bitmap fill = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			fill.eraseColor(paint.getColor());
			super.drawBitmap(fill, left, top, null);
		}
	}
	@Implementation
	protected void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
		if (left < getWidth() && left + bitmap.getWidth() > 0) {
			super.drawBitmap(bitmap, left, top, paint);
		}
	}

	@Implementation
	protected void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
		if (src == null && bitmap.getWidth() == MC.KF_SW && bitmap.getHeight() == MC.KF_SH) {
			frame = bitmap.copy(Bitmap.Config.ARGB_8888, false);
			return;
		}
		Rect s = src != null ? src : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Matrix m = new Matrix();
		m.setRectToRect(new RectF(s), new RectF(dst), Matrix.ScaleToFit.FILL);
		draw(bitmap, s, m, paint);
	}

	@Implementation
	protected void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
		draw(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), matrix, paint);
	}

	/** Samples the src part of bitmap through matrix into a new bitmap and draws that at x, y. */
	private void draw(Bitmap bitmap, Rect src, Matrix matrix, Paint paint) {
		float[] p = {src.left, src.top, src.right, src.top, src.left, src.bottom, src.right, src.bottom};
		matrix.mapPoints(p);
		float l = Math.min(Math.min(p[0], p[2]), Math.min(p[4], p[6]));
		float t = Math.min(Math.min(p[1], p[3]), Math.min(p[5], p[7]));
		int w = Math.round(Math.max(Math.max(p[0], p[2]), Math.max(p[4], p[6])) - l);
		int h = Math.round(Math.max(Math.max(p[1], p[3]), Math.max(p[5], p[7])) - t);
		Matrix inverse = new Matrix();
		if (w <= 0 || h <= 0 || !matrix.invert(inverse)) {
			return;
		}
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		float[] q = new float[2];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				q[0] = l + x + 0.5f;
				q[1] = t + y + 0.5f;
				inverse.mapPoints(q);
				int sx = (int) Math.floor(q[0]), sy = (int) Math.floor(q[1]);
				if (src.contains(sx, sy)) {
					out.setPixel(x, y, bitmap.getPixel(sx, sy));
				}
			}
		}
		drawBitmap(out, l, t, paint);
	}
}
