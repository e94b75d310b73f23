/*
 * Holds a pool of 100 Car slots and the bitmaps they share. upDate first lets ZL spawn the level's
 * cars, then advances every live car, and render draws them; no slot is ever cleared in this
 * class.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class CarManager {
	
	Bitmap[] carBitmaps = new Bitmap[17];
	Bitmap baozhadiBitmap;
	//追击车
	Bitmap car1Bitmaps[] = new Bitmap[30];
	Car[] cars;
	Random random;
	boolean create;

	
	public CarManager() {
		
		for (int i = 0; i < carBitmaps.length; i++) {
			carBitmaps[i] = Tools.createBitmapByStream1("car"+i,"Image/" );
		}
		
		for (int i = 0; i < car1Bitmaps.length; i++) {
			car1Bitmaps[i] = Tools.createBitmapByStream1("changche"+i,"Image/" );
		}
		baozhadiBitmap = Tools.createBitmapByStream1("baozhadi","Draw/" );

		random = new Random();
		// Guards ZL so the level-1 cars are spawned only on the first update.
		create = true;
		cars = new Car[100];
	}
	
	public void create(int m,int x,int y){
		for (int i = 0; i < cars.length; i++) {
			if(cars[i]==null){
				// Kind 0 builds a Car2 from the car frames and kind 1 a Car1 from the chase-car
				// frames; any other kind still returns, leaving the slot empty.
				switch (m) {
				case 0:
					cars[i] = new Car2(carBitmaps, baozhadiBitmap, x, y);
					break;
				case 1:
					cars[i] = new Car1(car1Bitmaps, baozhadiBitmap, x, y);
					break;
				}
				return;
			}
		}
	}
	
	public void upDate(MC mainCanvas){
		ZL();
		for (int i = 0; i < cars.length; i++) {
			if(cars[i]!=null){
				cars[i].upDate(mainCanvas);
			}
		}
	}
	
	public void render(Canvas canvas,Paint paint){
		for (int i = 0; i < cars.length; i++) {
			if(cars[i]!=null){
				cars[i].render(canvas, paint);
			}
		}
	}
	
	public void ZL() {
		switch (MC.level) {
		case 1:
			if(create){
				int carId = Tools.math_random(random, 0, 1);
				create(carId, 100, 140);
				// Cars added here fall into later slots that this loop then visits, so all 100
				// slots fill as a chain at y 140, each car a random 300 to 800 to the right of the
				// previous one and of a randomly drawn kind.
				for (int i = 0; i < cars.length; i++) {
					if(cars[i]!=null){
						carId = Tools.math_random(random, 0, 1);
						int x =Tools.math_random(random, 300, 800);
						create(carId, (int) (cars[i].x+x), 140);
					}
				}
				create = false;
			}
			break;

		}
	}

	
}
