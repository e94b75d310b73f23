package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** 铁道旁的房子 (tiedaohome): two kinds, standing on y 215, each tile right after the previous. */
public class Map2 extends Map
{
	public Map2(Bitmap[] _mapBitmaps)
	{
		this(_mapBitmaps, 215);
	}

	/** Tiles standing on y di. */
	Map2(Bitmap[] _mapBitmaps, int di)
	{
		mapBitmaps=_mapBitmaps;
		random=new Random();
		for (int i = 0; i < ID.length; i++) {
			ID[i]=Tools.math_random(random, 0, mapBitmaps.length-1);
			X[i]=sumRan;
			Y[i]=di-mapBitmaps[ID[i]].getHeight();
			sumRan+=mapBitmaps[ID[i]].getWidth();
		}
	}

	@Override
	public void render(Canvas c, Paint p)
	{
		for (int i = 0; i < 30; i++)
		{
			c.drawBitmap(mapBitmaps[ID[i]], X[i]-MC.cx, Y[i], p);
		}
	}
	public void upDate()
	{
		
	}

	public void create(MC mc)
	{
		
	}
	
}
