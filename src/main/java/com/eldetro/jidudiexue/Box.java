package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * An oil drum (zhonglei 4 on level 2, 5 on level 3): shots lower xue; at 0 it bursts, leaves the
 * hole picture and throws its lid up (the lid flies inside this object, since ZL fills every slot).
 */
public class Box implements BeiJi {
	float x, y, vy, gaiY;
	int zhonglei, xue = 3;
	Bitmap bitmap, gai, dong;

	public Box(int zhonglei, BoxManager bm, float x, float y) {
		this.zhonglei = zhonglei;
		this.x = x;
		this.y = y;
		bitmap = bm.box3Bitmap[zhonglei == 5 ? 1 : 0];
		gai = bm.box3Bitmap[2];
		dong = bm.heidong;
	}

	public boolean hit(float wx, float wy, float r, int sha) {
		if (xue <= 0 || wx < x - r || wx > x + bitmap.getWidth() + r || wy < y - r
				|| wy > y + bitmap.getHeight() + r) {
			return false;
		}
		xue -= sha;
		if (xue <= 0) {
			Music.player(Music.youtong);
			vy = -12;
			gaiY = y;
		}
		return true;
	}

	public void upDate(MC mc) {
		if (vy < 0) {
			gaiY += vy;
			vy++;
		}
	}

	public void render(Canvas canvas, Paint paint) {
		if (xue > 0) {
			canvas.drawBitmap(bitmap, x - MC.cx, y, paint);
			return;
		}
		canvas.drawBitmap(dong, x - MC.cx, y + bitmap.getHeight() - dong.getHeight(), paint);
		if (vy < 0) {
			canvas.drawBitmap(gai, x - MC.cx, gaiY, paint);
		}
	}
}
