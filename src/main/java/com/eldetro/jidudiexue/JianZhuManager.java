/*
 * Places breakable building pieces along the level-1 map. ZL reads the map segments from
 * mc.mapManager once and spawns JianZhu1 pieces at fixed offsets from each segment's X, then
 * upDate and render forward to every live piece. The pool size is fixed by max.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public class JianZhuManager {
	
	Bitmap[] boliBitmaps  = new Bitmap[8];
	
	JianZhu[] jianZhus;
	/**
	 * Starts false and becomes true after the one spawn pass, the reverse of the create flags in
	 * the box and car managers.
	 */
	boolean create;
	
	public JianZhuManager(MC mc,int max) {
		for (int i = 0; i < boliBitmaps.length; i++) {
			boliBitmaps[i] = Tools.createBitmapByStream1("boli"+i,"Image/" );
		}
		
		create = false;
		jianZhus = new JianZhu[max];
	}
	
	/**
	 * Only kind 1 builds anything; for another kind the first free slot stays empty and the loop
	 * still stops. A full pool drops the request.
	 */
	public void create(int m,int x,int y){
		for (int i = 0; i < jianZhus.length; i++) {
			if(jianZhus[i]==null){
				switch (m) {
				
				case 1:
					jianZhus[i] = new JianZhu1(boliBitmaps, x, y, 81, 102, 7, 1);
					break;

				default:
					break;
				}
				break;
			}
		}	
	}
	
	public void upDate(MC mc){
		ZL(mc);
		for (int i = 0; i < jianZhus.length; i++) {
			if(jianZhus[i]!=null){
				jianZhus[i].upDate(mc);
			}
		}
	}
	
	public void render(Canvas canvas,Paint paint){
		for (int i = 0; i < jianZhus.length; i++) {
			if(jianZhus[i]!=null){
				jianZhus[i].render(canvas, paint);
			}
		}
	}
	
	public void ZL(MC mc) {
		switch (MC.level) {
		case 1:
			if(!create){

				for (int i = 0; i < mc.mapManager.maps.length; i++) {
					if(mc.mapManager.maps[i]!=null){
						for (int j = 0; j < mc.mapManager.maps[i].ID.length; j++) {
							// Each segment's ID selects a layout. Example: ID 0 with X 1000 spawns
							// pieces at x 1030 and 1087 (y -49) and 1080 and 1116 (y 35); IDs
							// other than 0 to 2 spawn nothing.
							switch (mc.mapManager.maps[i].ID[j]) {
							//地图的那个区间有什么建築
							case 0:

								for (int j2 = 0; j2 < 2; j2++) {
									int x = 30+j2*57;
									create(1, mc.mapManager.maps[i].X[j]+x, -49);
									x = 80+j2*36;
									create(1, mc.mapManager.maps[i].X[j]+x, 35);
								}
								
								break;

							case 1:
								create(1, mc.mapManager.maps[i].X[j]+90, 44);
								
								for (int j2 = 0; j2 < 3; j2++) {
									int x = 323+j2*37;
									create(1, mc.mapManager.maps[i].X[j]+x, 39);
								}
								break;
								
							case 2:
								for (int j2 = 0; j2 < 2; j2++) {
									int x = 25+j2*115;
									create(1, mc.mapManager.maps[i].X[j]+x, 14);
								}

								break;
							}
						}
					}
				}
				create = true;
			}
			break;

		}
	}

	
}
