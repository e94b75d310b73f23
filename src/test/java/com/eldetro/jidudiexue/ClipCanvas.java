package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowPaint;
import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric's legacy canvas throws when a bitmap is drawn wholly left or right of the canvas
 * (the game's map loops do that every frame; a real canvas clips it), copies a bitmap's pixels
 * over what lies beneath instead of blending them, and draws nothing for the Rect and Matrix
 * forms, or for drawRect. This draws them all pixel by pixel, clipped and blended with the
 * Paint's alpha, so the saved pictures show what a device shows. The game's last whole frame is
 * kept in {@link #frame}.
 */
@Implements(value = Canvas.class, isInAndroidSdk = false)
public class ClipCanvas extends ShadowLegacyCanvas {
	static volatile Bitmap frame;

	@RealObject
	Canvas canvas;

	@Implementation
	protected void drawRect(float left, float top, float right, float bottom, Paint paint) {
		MC mc = MID.mid != null ? MID.mid.mc : null;
		if (mc != null && canvas == mc.buf_g && right - left >= MC.KF_SW && bottom - top >= MC.KF_SH) {
			// MC.Paint starts each frame by clearing the buffer, so it holds the last whole frame.
			frame = mc.buf.copy(Bitmap.Config.ARGB_8888, false);
		}
		int w = Math.round(right - left), h = Math.round(bottom - top);
		if (w > 0 && h > 0 && paint.getStyle() == Paint.Style.FILL) {
			Bitmap fill = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			fill.eraseColor(paint.getColor());
			drawBitmap(fill, left, top, null);
		}
	}
	@Implementation
	protected void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
		Bitmap target = ReflectionHelpers.getField(this, "targetBitmap");
		int x = (int) left, y = (int) top, l = Math.max(0, x), t = Math.max(0, y);
		int w = Math.min(getWidth(), x + bitmap.getWidth()) - l;
		int h = Math.min(getHeight(), y + bitmap.getHeight()) - t;
		if (target == null || w <= 0 || h <= 0) {
			return;
		}
		int[] src = new int[w * h], dst = new int[w * h];
		bitmap.getPixels(src, 0, w, l - x, t - y, w, h);
		target.getPixels(dst, 0, w, l, t, w, h);
		int alpha = paint != null ? paint.getAlpha() : 255;
		for (int i = 0; i < dst.length; i++) {
			dst[i] = over(src[i], dst[i], alpha);
		}
		target.setPixels(dst, 0, w, l, t, w, h);
	}

	/** Source-over, as a device blends: s, faded by alpha, over d (both unpremultiplied ARGB). */
	static int over(int s, int d, int alpha) {
		int sa = (s >>> 24) * alpha / 255, da = d >>> 24, a = sa + da * (255 - sa) / 255;
		int c = a << 24;
		for (int shift = 0; a > 0 && shift < 24; shift += 8) {
			c |= ((s >> shift & 255) * sa + (d >> shift & 255) * da * (255 - sa) / 255) / a << shift;
		}
		return c;
	}

	@Implementation
	protected void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
		Rect s = src != null ? src : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		Matrix m = new Matrix();
		m.setRectToRect(new RectF(s), new RectF(dst), Matrix.ScaleToFit.FILL);
		draw(bitmap, s, m, paint);
	}

	@Implementation
	protected void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
		draw(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), matrix, paint);
	}

	/** Samples the src part of bitmap through matrix into a new bitmap and draws that at l, t. */
	private void draw(Bitmap bitmap, Rect src, Matrix matrix, Paint paint) {
		float[] p = {src.left, src.top, src.right, src.top, src.left, src.bottom, src.right, src.bottom};
		matrix.mapPoints(p);
		int l = Math.max(0, Math.round(Math.min(Math.min(p[0], p[2]), Math.min(p[4], p[6]))));
		int t = Math.max(0, Math.round(Math.min(Math.min(p[1], p[3]), Math.min(p[5], p[7]))));
		int w = Math.min(getWidth(), Math.round(Math.max(Math.max(p[0], p[2]), Math.max(p[4], p[6])))) - l;
		int h = Math.min(getHeight(), Math.round(Math.max(Math.max(p[1], p[3]), Math.max(p[5], p[7])))) - t;
		Matrix inverse = new Matrix();
		if (w <= 0 || h <= 0 || !matrix.invert(inverse)) {
			return;
		}
		float[] v = new float[9];
		inverse.getValues(v);
		int bw = bitmap.getWidth();
		int[] in = new int[bw * bitmap.getHeight()];
		bitmap.getPixels(in, 0, bw, 0, 0, bw, bitmap.getHeight());
		int[] out = new int[w * h];
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				float fx = l + x + 0.5f, fy = t + y + 0.5f;
				int sx = (int) Math.floor(v[0] * fx + v[1] * fy + v[2]);
				int sy = (int) Math.floor(v[3] * fx + v[4] * fy + v[5]);
				if (src.contains(sx, sy)) {
					out[y * w + x] = in[sy * bw + sx];
				}
			}
		}
		Bitmap part = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		part.setPixels(out, 0, w, 0, 0, w, h);
		drawBitmap(part, l, t, paint);
	}

	/**
	 * A device's Paint keeps its alpha in its colour, opaque black when made or reset; Robolectric's
	 * keeps the two apart, both 0 at first. This keeps both in the Paint's own colour, as a device.
	 */
	@Implements(value = Paint.class, isInAndroidSdk = false)
	public static class DevicePaint extends ShadowPaint {
		@RealObject
		Paint real;

		@Implementation
		protected int getColor() {
			return Color.toArgb((long) ReflectionHelpers.getField(real, "mColor"));
		}

		@Implementation
		protected void setColor(int color) {
			super.setColor(color);
			ReflectionHelpers.setField(real, "mColor", Color.pack(color));
		}

		@Implementation
		protected int getAlpha() {
			return Color.alpha(getColor());
		}

		@Implementation
		protected void setAlpha(int alpha) {
			setColor(getColor() & 0xFFFFFF | alpha << 24);
		}
	}
}
