package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** 万家路 (wanjialu): two kinds of road, bottom at y 296, each tile right after the previous. */
public class Map4 extends Map
{
	public Map4(Bitmap[] _mapBitmaps)
	{
		mapBitmaps=_mapBitmaps;
		random=new Random();
		for (int i = 0; i < ID.length; i++) {
			ID[i]=Tools.math_random(random, 0, mapBitmaps.length-1);
			X[i]=sumRan;
			Y[i]=296-mapBitmaps[ID[i]].getHeight();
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
