package com.eldetro.jidudiexue;

import android.graphics.Bitmap;

/** 万家路 (wanjialu): two kinds of road, bottom at y 296, laid as Map2 lays its houses. */
public class Map4 extends Map2
{
	public Map4(Bitmap[] _mapBitmaps)
	{
		super(_mapBitmaps, 296);
	}
}
