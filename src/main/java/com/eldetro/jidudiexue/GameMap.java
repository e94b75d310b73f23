/*
 * Draws the scrolling backdrop for the current MC.level by tiling bitmaps at fixed spacing and
 * shifting them by the camera offsets MC.cx and MC.cy. Every bitmap is loaded when a GameMap is
 * built, whatever the level, and render only picks which ones to draw; levels outside 1 to 4 draw
 * nothing. Layers are drawn back to front, so later drawBitmap calls cover earlier ones.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 游戏地图
 */
public class GameMap {
	public static final int chaju = 24;
	Bitmap mapBitmap = Tools.createBitmapByStream1("bj1","Draw/" );
	Bitmap mapyiBitmap = Tools.createBitmapByStream1("map1","Draw/" );
	Bitmap taBitmap = Tools.createBitmapByStream1("mapta1","Draw/" );
	Bitmap homeBitmap = Tools.createBitmapByStream1("mapfang1","Draw/" );
	
	Bitmap shubjBitmap = Tools.createBitmapByStream1("erbjshu","Draw/" );
	Bitmap erlu = Tools.createBitmapByStream1("erlu","Draw/" );
	Bitmap yangguangBitmap = Tools.createBitmapByStream1("yangguang","Draw/" );
	
	Bitmap skysanBitmap = Tools.createBitmapByStream1("tian","Draw/" );
	Bitmap disanBitmap = Tools.createBitmapByStream1("di","Draw/" );
	
	Bitmap mapsanBitmap = Tools.createBitmapByStream1("bg3","Draw/" );
	Bitmap lusanBitmap = Tools.createBitmapByStream1("lumiansan","Draw/" );
	Bitmap shuiludiBitmap = Tools.createBitmapByStream1("shuiludi","Draw/" );
	Bitmap zhuankuaiBitmap = Tools.createBitmapByStream1("zhuankuai","Draw/" );
	Bitmap tiewangBitmap = Tools.createBitmapByStream1("tiewang","Draw/" );
	Bitmap guandaoBitmap = Tools.createBitmapByStream1("guandao","Draw/" );
	
	Bitmap mapsiBitmap = Tools.createBitmapByStream1("map4","Draw/" );
	Bitmap duimianBitmap = Tools.createBitmapByStream1("mapsiduimian","Draw/" );
	Bitmap mapsizhong = Tools.createBitmapByStream1("mapsizhongjian","Draw/" );
	Bitmap mapsiwang = Tools.createBitmapByStream1("mapsiwang","Draw/" );
	Bitmap mapsidiBitmap = Tools.createBitmapByStream1("mapsidi","Draw/" );
	
	Bitmap dibianBitmap = Tools.createBitmapByStream1("bian","Draw/" );
	
	
	public GameMap(MC mainCanvas) {
		
	}

	public void render(Canvas canvas, Paint paint) {
		switch (MC.level) {
		case 1:
			//远景
			for (int i = 0; i < 40; i++) {
				// A fixed count of tiles: 40 at 297 px apart cover 11880 px of world, and past
				// that this layer ends. It ignores MC.cy, so it does not move vertically.
				canvas.drawBitmap(mapBitmap, i * 297 -MC.cx, 0, paint);
			}
			//地板
			for (int i = 0; i < 40; i++) {
				canvas.drawBitmap(disanBitmap, i*195 -MC.cx-72, 150-MC.cy-24, paint);
			}
			
			//商场
			int circulationX = 608;
			// Tiles start at i = 1 and subtract circulationX, so the first one sits at -MC.cx;
			// even tiles are drawn directly and odd ones through Tools.paintFImage, alternating
			// the two renderings along the row.
			for (int i = 1; i < 30; i++) {
				if(i%2 ==0){
					canvas.drawBitmap(skysanBitmap, i * circulationX -MC.cx-circulationX, 0-MC.cy, paint);
				}
				else {
					Tools.paintFImage(canvas, skysanBitmap, i * circulationX -MC.cx-circulationX, 0-MC.cy, paint);
				}
			}
			
			for (int i = 0; i < 40; i++) {
				canvas.drawBitmap(disanBitmap, i*195 -MC.cx-72, 200-MC.cy-24, paint);
				canvas.drawBitmap(dibianBitmap, i*126 -MC.cx, 260-MC.cy-24, paint);
			}
			
		break;
		case 2:
			
			//0, 1, 2
			for (int i = 0; i < 40; i++) {
				// Level 2 layers scroll only horizontally; their y values are fixed screen
				// positions.
				canvas.drawBitmap(mapsiBitmap, i * 533 -MC.cx, 0, paint);
				canvas.drawBitmap(duimianBitmap, i*103 -MC.cx, 156, paint);
				canvas.drawBitmap(mapsidiBitmap, i*119 -MC.cx, 256, paint);
			}
			
			
			//3
			for (int i = 0; i < 40; i++) {
				canvas.drawBitmap(mapsizhong, i*69-MC.cx, 201, paint);
			}
					
			//4
			for (int i = 0; i < 30; i++) {
				// The +30 shifts this row 30 px right of the camera-aligned grid.
				canvas.drawBitmap(mapsiwang, i*350+30 -MC.cx, 211, paint);
			}
			break;
			
			
		case 3:
			
			for (int i = 0; i < 30; i++) {
				//天空
				canvas.drawBitmap(mapsanBitmap, i * 443 -MC.cx, 0, paint);
				
			}
			
			for (int i = 0; i < 30; i++) {		
				//贯道
				float zhuankuaiX = i*179 -MC.cx;
				float tiewangX = i*157 -MC.cx;
				canvas.drawBitmap(zhuankuaiBitmap, zhuankuaiX, 0-MC.cy, paint);
				canvas.drawBitmap(tiewangBitmap, tiewangX, 96-MC.cy, paint);
			}
			

			for (int i = 0; i < 30; i++) {
				//水泥地板
				float shuiludiX = i*493 -MC.cx;
				float shuiludiY = 276-MC.cy-24;
				canvas.drawBitmap(shuiludiBitmap, shuiludiX, shuiludiY, paint);
			}
					
			
			for (int i = 0; i < 30; i++) {
				//商场
				float lusanX = i*352 -MC.cx;
				float lusanY = 203-MC.cy-24;
				float guandaoX = i*200 +30-MC.cx;
				float guandaoY = 180-MC.cy-24;
				canvas.drawBitmap(lusanBitmap, lusanX, lusanY, paint);
				canvas.drawBitmap(guandaoBitmap, guandaoX, guandaoY, paint);
			}
			
				
			
			break;
			
			
		case 4:
			
			//烽火
			for (int i = 0; i < 10; i++) {
				// Scrolling by MC.cx/2 moves this layer at half camera speed: with MC.cx at 400 it
				// is shifted by only 200 px, giving depth against the layers in front.
				canvas.drawBitmap(mapyiBitmap, i * 533 -MC.cx/2, 0-MC.cy-24, paint);
			}
			
			//烽火
			for (int i = 0; i < 30; i++) {
				float taX = i*200 +30-MC.cx;
				float taY = 180-MC.cy-24;
				canvas.drawBitmap(taBitmap, taX, taY, paint);
			}
				
			//房子
			canvas.drawBitmap(homeBitmap, 0-MC.cx, 0, paint);
			for (int i = 30; i > 0; i--) {
				canvas.drawBitmap(homeBitmap, i*280-MC.cx, 0, paint);
			}
			
			break;

		default:
			break;
		}
		
	}
	
}
