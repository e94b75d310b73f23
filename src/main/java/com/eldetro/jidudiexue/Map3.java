/*
 * Lays out 30 tiles chosen with both math_random bounds at 0. Each starts 50 px before the
 * previous one ends, and the first sits at x −30. render draws them from the top edge, shifted by
 * the shared camera offset MC.cx.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class Map3 extends Map
{
	public Map3(Bitmap[] _mapBitmaps,MC mc)
	{
		mapBitmaps=_mapBitmaps;
		random=new Random();
		for (int i = 0; i < ID.length; i++) {
			ID[i]=Tools.math_random(random, 0, 0);
		}
		for (int i = 0; i < X.length; i++) {
			if(i>0)
			{
				if(i==1)
				{
				sumRan+=mapBitmaps[ID[i-1]].getWidth()-50;
				}
				else
				{
					sumRan+=mapBitmaps[ID[i-1]].getWidth()-50;
				}
				
			
				X[i]=sumRan;
				// For example, a 200-wide tile at x −30 puts the next tile at x 120.
				Y[i]=600-mapBitmaps[ID[i]].getHeight();
			}
			else {
				X[i]=-30;
		
				Y[i]=600-mapBitmaps[ID[i]].getHeight();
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
