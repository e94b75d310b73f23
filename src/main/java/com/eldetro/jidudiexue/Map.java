package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** A strip of 30 map tiles: tile i is mapBitmaps[ID[i]] at (X[i], Y[i]). */
public abstract class Map {
	Bitmap[] mapBitmaps;
	Random random;
	int[] ID = new int[30];
	int[] X = new int[30];
	int[] Y = new int[30];
	int sumRan;

	public abstract void render(Canvas c, Paint p);

	public abstract void upDate();

	public abstract void create(MC mc);
}
