/*
 * Loads the tile bitmaps once and holds up to 100 maps in a fixed array whose null slots render
 * and upDate skip. Each upDate reads the static MC.level and, while the create flag is true, adds
 * one map of the kind picked for that level, then clears the flag, which only the constructor
 * sets.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class MapManager {
Map maps[];
Bitmap xuediBitmaps[]=new Bitmap[4];
Bitmap tiedaoBitmaps[]=new Bitmap[2];
Bitmap tiedaoBitmaps1[]=new Bitmap[2];
Bitmap maperBitmaps[]=new Bitmap[1];
Bitmap mapsiBitmaps[]=new Bitmap[2];
Random random=new Random();
boolean create;
public MapManager(MC mc){
	for(int i=0;i<xuediBitmaps.length;i++){
		xuediBitmaps[i]=Tools.createBitmapByStream1("xuedi"+i,"Image/");
	}
	for(int i=0;i<maperBitmaps.length;i++){
		maperBitmaps[i]=Tools.createBitmapByStream1("home"+i, "Image/");
	}
	for(int i=0;i<mapsiBitmaps.length;i++){
		mapsiBitmaps[i]=Tools.createBitmapByStream1("mapsihome"+i, "Image/");
	}
	for(int i=0;i<tiedaoBitmaps.length;i++){
		tiedaoBitmaps[i]=Tools.createBitmapByStream1("tiedaohome"+i, "Image/");
	}
	for(int i=0;i<tiedaoBitmaps1.length;i++){
		tiedaoBitmaps1[i]=Tools.createBitmapByStream1("wanjialu"+i, "Image/");
	}
	create=true;
	maps=new Map[100];

}

public void render(Canvas canvas,Paint paint){
	for(int i=0;i<maps.length;i++){
		if(null!=maps[i]){
			maps[i].render(canvas, paint);
		}
	}
}

public void upDate(MC mc){
	// Level 1 picks kind 3, level 2 kind 5 and level 4 kind 1, while level 3 clears the flag
	// without adding anything.
	switch(MC.level){
	case 1:
		if(create){
			 create(3, mc);
			create=false;
		}
		break;
	case 4:		
		if(create){
			create(1, mc);
			create=false;
		}
		break;
	case 3:		
		if(create){
			create=false;
		}
		break;
	case 2:		
		if(create){
			create(5, mc);
			create=false;
		}
		break;
	}
	for(int i=0;i<maps.length;i++){
		if(null!=maps[i]){
			maps[i].upDate();
		}
	}
}
/**
 * Fills only the first null slot, because the trailing break ends the loop; with maps[0] taken,
 * create(1) puts a Map1 in maps[1].
 */
public void create(int m,MC mc){
	for(int i=0;i<maps.length;i++){
		if(null!=maps[i]){
			continue;
		}
		switch(m){
		case 1:
			maps[i]=new Map1(xuediBitmaps);
			break;
		case 3:
			maps[i]=new Map3(maperBitmaps, mc);
			break;
		case 5:
			maps[i]=new Map5(mapsiBitmaps);
			break;
		case 2:
			maps[i]=new Map2(tiedaoBitmaps);
			break;
		case 4:
			maps[i]=new Map4(tiedaoBitmaps1);
			break;
		}
		break;
	}
}
}
