/*
 * Keeps a fixed pool of Box objects for the current level. ZL fills the pool once per manager at
 * levels 2 and 3, upDate advances each live box and frees kind-3 boxes, and render draws the live
 * ones. Freed slots are reused, since create takes the first null slot.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class BoxManager {
	Bitmap[] box3Bitmap = new Bitmap[3];
	/**
	 * Guards ZL so the level's boxes are spawned only on the first update.
	 */
	boolean create;
	//盒子
	Box[] box;
	Random random;
	Bitmap heidong = Tools.createBitmapByStream1("dong","Draw/" );
	int tick = 0;

	public BoxManager(MC mainCanvas,int count) {
		create = true;
		for (int i = 0; i < box3Bitmap.length; i++) {
			box3Bitmap[i] = Tools.createBitmapByStream1("youxiang"+i,"Image/" );
		}
		random = new Random();
		box = new Box[count];
	}
	
	public void upDate(MC mc){
		ZL();
		for (int i = 0; i < box.length; i++) {
			if(box[i]!=null){
				box[i].upDate(mc);
				switch (box[i].zhonglei) {
				case 3:
					if(box[i]!=null){
						// Kind-3 boxes leave the pool once vy is no longer negative, freeing the
						// slot for create.
						if(box[i].vy>=0){
							box[i] = null;
						}
					}
					break;

				default:
					break;
				}
			}
		}
	}
	
	public void render(Canvas canvas,Paint paint){
		for (int i = 0; i < box.length; i++) {
			if(box[i]!=null){
				box[i].render(canvas, paint);
			}
		}
	}
	
	//生成盒子
	public void create(int m,float x,float y){
		// When every slot is taken the request is dropped silently.
		for (int i = 0; i < box.length; i++) {
			if(box[i]==null){
				box[i] = new Box(m, this, x, y);
				return;
			}
		}
	}
	
	public void ZL() {
		switch (MC.level) {
		case 2:
			if(create){
				create(4, 100, 120);
				// Each box created here lands in a later slot that this same loop then reaches, so
				// the chain grows until the pool is full, each box a random 200 to 500 to the
				// right of the one before; level 3 repeats this with 300 to 800.
				for (int i = 0; i < box.length; i++) {
					if(box[i]!=null){
						int x =Tools.math_random(random, 200, 500);
						create(4, box[i].x+x, 120);
					}
				}
				create = false;
			}
			break;
			
		case 3:
			if(create){
				create(5, 100, 55);
				for (int i = 0; i < box.length; i++) {
					if(box[i]!=null){
						int x =Tools.math_random(random, 300, 800);
						create(5, box[i].x+x, 55);
					}
				}
				create = false;
			}
			break;
		}
	}

	
}
