package com.eldetro.jidudiexue;

/** A grenade of the player's or an enemy's shot, in world coordinates; t counts its ticks. */
public class ZhaDan {
	float x, y, vx, vy;
	int t;

	ZhaDan(float x, float y, float vx, float vy) {
		this.x = x;
		this.y = y;
		this.vx = vx;
		this.vy = vy;
	}

	void upDate(float g) {
		x += vx;
		y += vy;
		vy += g;
		t++;
	}
}
