/*
 * Builds a row of randomly chosen tiles, each placed 20 px before the previous one ends so that
 * neighbours overlap, and draws them scrolled by the shared camera offset MC.cx.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map1 extends Map
{
	public Map1(Bitmap[] _mapBitmaps)
	{
		mapBitmaps=_mapBitmaps;
		random=new Random();
		for (int i = 0; i < ID.length; i++) {
			ID[i]=Tools.math_random(random, 0, 3);
		}
		for (int i = 0; i < X.length; i++) {
			if(i>0)
			{
				// For example, a 200-wide tile at x 0 puts the next tile at x 180.
				sumRan+=mapBitmaps[ID[i-1]].getWidth()-20;
				X[i]=sumRan;
				Y[i]=350-mapBitmaps[ID[i-1]].getHeight();
			}
			else {
				X[i]=0;
				Y[i]=350-mapBitmaps[ID[i]].getHeight();
			}
		}
	}

	@Override
	public void render(Canvas c, Paint p)
	{
		for (int i = 0; i < 20; i++)
		{
             // Only the first 20 tiles are drawn, bottom-aligned at y 296 (320 − 24).
             c.drawBitmap(mapBitmaps[ID[i]], X[i]-MC.cx, 320-mapBitmaps[ID[i]].getHeight()-24, p);
		}
	}
	public void upDate()
	{
		
	}

	public void create(MC mc)
	{
		
	}
	
}
