/*
 * Lays out 30 tiles chosen with both math_random bounds at 0, each one advancing the position by
 * its own width. render draws them from the top edge, shifted by the shared camera offset MC.cx.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map5 extends Map
{
	public Map5(Bitmap[] _mapBitmaps)
	{
		mapBitmaps=_mapBitmaps;
		random=new Random();
		for (int i = 0; i < ID.length; i++) {
			ID[i]=Tools.math_random(random, 0, 0);
		}
		for (int i = 0; i < X.length; i++) {
			if(i>0)
			{
				// The first tile stays at x 0; each later tile adds its width to sumRan before
				// taking that value as its own x.
				sumRan+=mapBitmaps[ID[i]].getWidth();
				X[i]=sumRan;
				Y[i]=215-mapBitmaps[ID[i]].getHeight();
			}
			else {
				X[i]=0;
				Y[i]=215-mapBitmaps[ID[i]].getHeight();
			}
		}
	}

	@Override
	public void render(Canvas c, Paint p)
	{
		for (int i = 0; i < 30; i++)
		{
			 c.drawBitmap(mapBitmaps[ID[i]], X[i]-MC.cx, 0, p);
		}
	}
	public void upDate()
	{
		
	}

	public void create(MC mc)
	{
		
	}
	
}
