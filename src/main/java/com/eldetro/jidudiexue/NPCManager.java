package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * The level's enemies: 3 + MC.level + row of them, sent one by one as the player advances (every
 * 150 px, or when none is left), at most 2 + (level + row) / 4 alive at once.
 */
public class NPCManager {
	NPC[] npc;
	Bitmap[][] npcBitmaps = new Bitmap[2][3];
	Bitmap siBitmap;
	// 本关所得金币
	int jinbi;
	int zongShu, chuShu, siShu, chuT;
	float chuX;
	Random random = new Random();

	public NPCManager(int max) {
		npc = new NPC[max];
		for (int i = 0; i < 2; i++) {
			for (int j = 0; j < 3; j++) {
				npcBitmaps[i][j] = Tools.createBitmapByStream1("npc" + i + "_" + j, "Image/");
			}
		}
		siBitmap = Tools.createBitmapByStream1("npcsi", "Image/");
	}

	/** True when every enemy of the level has come and died. */
	boolean wan() {
		return zongShu > 0 && siShu >= zongShu;
	}

	public void upDate(MC mc) {
		int row = mc.xuanGuan.smallLevel;
		if (zongShu == 0) {
			zongShu = 3 + MC.level + row;
			chuX = mc.wj.x;
		}
		int huo = 0;
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				npc[i].upDate(mc);
				if (npc[i].siT >= 30) {
					npc[i] = null;
				} else if (!npc[i].si) {
					huo++;
				}
			}
		}
		chuT++;
		if (!mc.shibai && chuShu < zongShu && chuT >= 20 && huo < 2 + (MC.level + row) / 4
				&& (mc.wj.x >= chuX || huo == 0)) {
			// Every third comes from behind once the camera has moved, and every third is a runner.
			float x = chuShu % 3 == 1 && MC.cx > 0 ? MC.cx - 30 : MC.cx + MC.KF_SW + 30;
			create(mc, chuShu % 3 == 2 ? 1 : 0, x, Tools.math_random(random, 160, 195));
			chuShu++;
			chuT = 0;
			chuX = mc.wj.x + 150;
		}
	}

	void create(MC mc, int zhonglei, float x, float y) {
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] == null) {
				npc[i] = new NPC(mc, npcBitmaps[zhonglei], siBitmap, zhonglei, x, y);
				return;
			}
		}
	}

	public void render(Canvas canvas, Paint paint) {
		for (int i = 0; i < npc.length; i++) {
			if (npc[i] != null) {
				npc[i].render(canvas, paint);
			}
		}
	}
}
