/*
 * Runs an equipment screen with four tabs (shouqiang, jiqiang, sandan, shoulei), where each
 * weapon's pages scroll sideways and an equip button either equips or buys the page in view. The
 * constructor loads the bitmaps and restores the stored jiqiang and sandan choice. render draws
 * the active tab at its page x positions plus a live drag offset, and upDate eases that offset
 * back to zero or on to a whole page once the finger lifts. The touch handlers share deltaData,
 * deltaX and the delta fields: down freezes snapping and records the start x, move sets the
 * offset, and up releases it. The nested billing callbacks unlock, equip and persist a tier when a
 * purchase succeeds.
 */
package com.eldetro.jidudiexue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.telvebex.gamebilling.api.GameInterface;

import ct.fee.CtFeeActivity;

public class ZhuangBei {

	/**
	 * Index of the shouqiang page in view, counting from 0. Each completed page snap in upDate
	 * moves it by one, and once it reaches 4 (the last index), left drags are pulled back.
	 */
	public int paze_shop;
	/**
	 * Page indexes for jiqiang and sandan, which scroll over pages 0 and 1 only. A value of 1 or
	 * more pulls back further left drags.
	 */
	public int paze_shopJiQiang;
	public int paze_shopSanDan;
	/**
	 * While down is true, upDate counts downT up once per frame and clears both after 20 frames.
	 */
	boolean down;
	int downT;
	
	/**
	 * Loads every bitmap the screen draws and sets the starting selections. shouqiang page 0 is
	 * always equipped at first. The suo arrays are not touched here, so they start all false.
	 */
	public ZhuangBei(MC mc){
		backBitmap[0] = Tools.createBitmapByStream1("back0", "ZhuangBei/");
		backBitmap[1] = Tools.createBitmapByStream1("back1", "ZhuangBei/");
		for(int i=0;i<shouqiangBitmaps.length;i++){
			shouqiangBitmaps[i] = Tools.createBitmapByStream1("shouqiang"+i, "ZhuangBei/");
		}
		for(int i=0;i<jiqiangBitmaps.length;i++){
			jiqiangBitmaps[i] = Tools.createBitmapByStream1("jiqiang"+i, "ZhuangBei/");
		}
		for(int i=0;i<sandanBitmaps.length;i++){
			sandanBitmaps[i] = Tools.createBitmapByStream1("sandan"+i, "ZhuangBei/");
		}
		shouleiBitmap = Tools.createBitmapByStream1("shoulei", "ZhuangBei/");
		weijiesuoBitmap = Tools.createBitmapByStream1("weijiesuo", "ZhuangBei/");
		zhuangbeiBitmap = Tools.createBitmapByStream1("zhuangbei", "ZhuangBei/");
		yizhuangbeiBitmap = Tools.createBitmapByStream1("yizhuangbei", "ZhuangBei/");
		shouqiangzhuangbei = new boolean[5];
		shouqiangzhuangbei[0] = true;
		// Only the first matching key in this order counts. If jiqiangdengji1 holds 2, page 0 is
		// equipped with jiqiangsha 3 even when a later key also matches. With no match the array
		// stays all false and jiqiangsha stays 0.
		if(CunChu.getPreference(mc.mid, "jiqiangdengji1")==2){
			jiqiangzhuangbei = new boolean[3];
			jiqiangzhuangbei[0] = true;
			jiqiangsha = 3;
		}else if(CunChu.getPreference(mc.mid, "jiqiangdengji2")==3){
			jiqiangzhuangbei = new boolean[3];
			jiqiangzhuangbei[1] = true;
			jiqiangsha = 4;
		}else if(CunChu.getPreference(mc.mid, "jiqiangdengji3")==4){
			jiqiangzhuangbei = new boolean[3];
			jiqiangzhuangbei[2] = true;
			jiqiangsha = 5;
		}else{
			jiqiangzhuangbei = new boolean[3];
		}
		// Same rule for sandan, using the keys sandandengji, sandandengji1 and sandandengji2 that
		// the SanDan billing callbacks write with values 2, 3 and 4.
		if(CunChu.getPreference(mc.mid, "sandandengji")==2){
			sandanzhuangbei = new boolean[3];
			sandanzhuangbei[0] = true;
			sandansha = 3;
		}else if(CunChu.getPreference(mc.mid, "sandandengji1")==3){
			sandanzhuangbei = new boolean[3];
			sandanzhuangbei[1] = true;
			sandansha = 4;
		}else if(CunChu.getPreference(mc.mid, "sandandengji2")==4){
			sandanzhuangbei = new boolean[3];
			sandanzhuangbei[2] = true;
			sandansha = 5;
		}else{
			sandanzhuangbei = new boolean[3];
		}
		
		weidianBitmaps[0] = Tools.createBitmapByStream1("weidianshouqiang", "ZhuangBei/");
		weidianBitmaps[1] = Tools.createBitmapByStream1("weidianjiqiang", "ZhuangBei/");
		weidianBitmaps[2] = Tools.createBitmapByStream1("weidiansandan", "ZhuangBei/");
		weidianBitmaps[3] = Tools.createBitmapByStream1("weidianshoulei", "ZhuangBei/");
		dianjiBitmaps[0] = Tools.createBitmapByStream1("dianjishouqiang", "ZhuangBei/");
		dianjiBitmaps[1] = Tools.createBitmapByStream1("dianjijiqiang", "ZhuangBei/");
		dianjiBitmaps[2] = Tools.createBitmapByStream1("dianjisandan", "ZhuangBei/");
		dianjiBitmaps[3] = Tools.createBitmapByStream1("dianjishoulei", "ZhuangBei/");
		
		// Page i starts at i times its own bitmap width, so 533-pixel pages give 0, 533, 1066,
		// 1599 and 2132. render's fixed offsets and the equip switch are written in the same 533
		// steps, so they line up only when the page bitmaps are that wide.
		for(int i=0;i<5;i++){
			shouqiangX[i] = i*shouqiangBitmaps[i].getWidth(); 
		}
		// All three jiqiang and sandan x values are set, although render and upDate draw and move
		// only the first two.
		for(int i=0;i<3;i++){
			jiqiangX[i] = i*jiqiangBitmaps[i].getWidth(); 
		}
		for(int i=0;i<3;i++){
			sandanX[i] = i*sandanBitmaps[i].getWidth(); 
		}
	}
	/**
	 * Live horizontal drag offset of a tab's pages in pixels; positive means dragged right. upDate
	 * brings it back to 0, first shifting the page x array by a full width when the drag went past
	 * a quarter page.
	 */
	int delta_Width;
	int delta_JiQiangWidth;
	int delta_SanDanWidth;
	public Bitmap[] weidianBitmaps = new Bitmap[4];
	public Bitmap[] dianjiBitmaps = new Bitmap[4];
	public Bitmap[] shouqiangBitmaps =new Bitmap[5];
	public Bitmap[] jiqiangBitmaps = new Bitmap[3];
	public Bitmap[] sandanBitmaps = new Bitmap[3];
	/**
	 * render prints it only for values from 0 to 99999.
	 */
	public int jinqian = 2000;
	/**
	 * All entries shift together by one page width per completed snap, so shouqiangX[0] equals
	 * minus the page width times paze_shop and identifies the page in view.
	 */
	public int[] shouqiangX = new int[5];
	public int[] jiqiangX = new int[3];
	public int[] sandanX = new int[3];
	public Bitmap[] backBitmap = new Bitmap[2];
	public Bitmap jinqianBitmap = Tools.createBitmapByStream1("jinqian", "ZhuangBei/");
	public Bitmap numberBitmap = Tools.createBitmapByStream1("shuzi", "ZhuangBei/");
	public Bitmap jiantouBitmap = Tools.createBitmapByStream1("jiantou", "ZhuangBei/");
	public Bitmap suoBitmap = Tools.createBitmapByStream1("suo", "ZhuangBei/");
	public Bitmap shouleiBitmap;
	Bitmap weijiesuoBitmap,zhuangbeiBitmap,yizhuangbeiBitmap;
	/**
	 * Prices printed under the five shouqiang pages. For pages 1 to 4 the equip button passes
	 * matching strings to Tools.systemMenu; page 0 has no lock.
	 */
	public static final int shouqiangqian = 1500,shouqiangqian1 = 2000,shouqiangqian2 = 3000,shouqiangqian3 = 4500,shouqiangqian4 = 6000;
	boolean shouqiang = true;
	/**
	 * Set to the equipped page index plus one, giving 1 to 5.
	 */
	int shouqiangsha = 1;
	/**
	 * Entry i unlocks shouqiang page i+1. While it is false, render draws the lock over that page
	 * and the equip button opens the paid menu instead.
	 */
	boolean[] shouqiangsuo = new boolean[4];
	boolean jiqiang;
	/**
	 * Unlike shouqiangsuo, entry i covers jiqiang page i itself, page 0 included. Only the billing
	 * callbacks set entries true.
	 */
	public boolean[] jiqiangsuo = new boolean[3];
	/**
	 * Each equip tap or billing success sets one entry true and the rest false, and render shows
	 * the equipped button for that entry. The jiqiang and sandan arrays can be all false when
	 * nothing was restored.
	 */
	boolean[] shouqiangzhuangbei,jiqiangzhuangbei,sandanzhuangbei;
	/**
	 * 3, 4 or 5 for the equipped jiqiang or sandan tier; 0 until one is restored or equipped.
	 */
	int jiqiangsha,sandansha;
	boolean sandan;
	public boolean[] sandansuo = new boolean[4];
	/**
	 * deltaData is true while a finger is down and stops upDate from snapping. back only picks
	 * which back-button bitmap is drawn. The tab buttons keep the four tab flags mutually
	 * exclusive.
	 */
	boolean deltaData,back,shoulei;
	/**
	 * Start x taken from MC.x at touch-down; the move handler measures the drag from it.
	 */
	int deltaX;
	/**
	 * Draws back to front, so later bitmaps cover earlier ones. Order: background and frames, then
	 * the active tab's pages, buttons, locks and prices, then arrows, the back button and the
	 * jinqian readout.
	 */
	public void render(Canvas canvas, Paint paint, MC mc) {
		mc.fucBG.onDraw(canvas, paint);
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
		// Each tab slot draws its highlighted icon when active and its plain icon otherwise, so
		// one icon per slot appears every frame.
		if(shouqiang){
			canvas.drawBitmap(dianjiBitmaps[0], 230, 286, paint);
			for(int i=0;i<5;i++){
				canvas.drawBitmap(shouqiangBitmaps[i], shouqiangX[i]+delta_Width, 0, paint);
			}
			// Buttons are placed at fixed 533-pixel steps from shouqiangX[0] plus the drag, not at
			// shouqiangX[i]. Page i's button therefore sits 22 + 533*i pixels right of the first
			// page's left edge.
			if(shouqiangzhuangbei[0]){
				canvas.drawBitmap(yizhuangbeiBitmap, 22+shouqiangX[0]+delta_Width, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, 22+shouqiangX[0]+delta_Width, 226, paint);
			}
			if(shouqiangzhuangbei[1]){
				canvas.drawBitmap(yizhuangbeiBitmap, 22+shouqiangX[0]+533+delta_Width, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, 22+shouqiangX[0]+533+delta_Width, 226, paint);
			}
			if(shouqiangzhuangbei[2]){
				canvas.drawBitmap(yizhuangbeiBitmap, 22+shouqiangX[0]+1066+delta_Width, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, 22+shouqiangX[0]+1066+delta_Width, 226, paint);
			}
			if(shouqiangzhuangbei[3]){
				canvas.drawBitmap(yizhuangbeiBitmap, 22+shouqiangX[0]+1599+delta_Width, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, 22+shouqiangX[0]+1599+delta_Width, 226, paint);
			}
			if(shouqiangzhuangbei[4]){
				canvas.drawBitmap(yizhuangbeiBitmap, 22+shouqiangX[0]+2132+delta_Width, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, 22+shouqiangX[0]+2132+delta_Width, 226, paint);
			}
			// The lock and the not-unlocked button are drawn after the equip buttons so they cover
			// them. shouqiangsuo[0] guards page 1, not page 0.
			if(!shouqiangsuo[0]){
				canvas.drawBitmap(suoBitmap, 533+shouqiangX[0]+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 22+533+shouqiangX[0]+delta_Width, 226, paint);
			}
			if(!shouqiangsuo[1]){
				canvas.drawBitmap(suoBitmap, 1066+shouqiangX[0]+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 22+1066+shouqiangX[0]+delta_Width, 226, paint);
			}
			if(!shouqiangsuo[2]){
				canvas.drawBitmap(suoBitmap, 1599+shouqiangX[0]+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 22+1599+shouqiangX[0]+delta_Width, 226, paint);
			}
			if(!shouqiangsuo[3]){
				canvas.drawBitmap(suoBitmap, 2132+shouqiangX[0]+delta_Width, 0, paint);
				canvas.drawBitmap(weijiesuoBitmap, 22+2132+shouqiangX[0]+delta_Width, 226, paint);
			}
			// All five prices have four digits, so the digit count passed is a fixed 4.
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian, 426+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian1, 426+533+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian2, 426+1066+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian3, 426+1599+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
			Tools.DrawNumImage(canvas, numberBitmap, shouqiangqian4, 426+2132+shouqiangX[0]+delta_Width, 205, 4, 12, 16);
		}else{
			canvas.drawBitmap(weidianBitmaps[0], 230, 286, paint);
		}
		if(jiqiang){
			canvas.drawBitmap(dianjiBitmaps[1], 274, 288, paint);
			// Only pages 0 and 1 are drawn, matching the two-page snap in upDate.
			for(int i=0;i<2;i++){
				canvas.drawBitmap(jiqiangBitmaps[i], jiqiangX[i]+delta_JiQiangWidth, 0, paint);
			}
			if(jiqiangzhuangbei[0]){
				canvas.drawBitmap(yizhuangbeiBitmap, 22+jiqiangX[0]+delta_JiQiangWidth, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, 22+jiqiangX[0]+delta_JiQiangWidth, 226, paint);
			}
			if(jiqiangzhuangbei[1]){
				canvas.drawBitmap(yizhuangbeiBitmap, 22+jiqiangX[0]+delta_JiQiangWidth+533, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, 22+jiqiangX[0]+delta_JiQiangWidth+533, 226, paint);
			}
			// Here the lock can cover page 0 as well, because jiqiangsuo[0] belongs to page 0.
			if(!jiqiangsuo[0]){
  					canvas.drawBitmap(suoBitmap, jiqiangX[0]+delta_JiQiangWidth, 0, paint);
		  			canvas.drawBitmap(weijiesuoBitmap, 22+jiqiangX[0]+delta_JiQiangWidth, 226, paint);
				}
				if(!jiqiangsuo[1]){
  					canvas.drawBitmap(suoBitmap, jiqiangX[0]+delta_JiQiangWidth+533, 0, paint);
		  			canvas.drawBitmap(weijiesuoBitmap, 22+jiqiangX[0]+delta_JiQiangWidth+533, 226, paint);
				}
		}else {
			canvas.drawBitmap(weidianBitmaps[1], 274, 288, paint);
		}
		if(sandan){
			canvas.drawBitmap(dianjiBitmaps[2], 352, 290, paint);
			for(int i=0;i<2;i++){
				canvas.drawBitmap(sandanBitmaps[i], sandanX[i]+delta_SanDanWidth, 0, paint);
			}
			if(sandanzhuangbei[0]){
				canvas.drawBitmap(yizhuangbeiBitmap, 22+sandanX[0]+delta_SanDanWidth, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, 22+sandanX[0]+delta_SanDanWidth, 226, paint);
			}
			if(sandanzhuangbei[1]){
				canvas.drawBitmap(yizhuangbeiBitmap, 22+sandanX[0]+delta_SanDanWidth+533, 226, paint);
			}else {
				canvas.drawBitmap(zhuangbeiBitmap, 22+sandanX[0]+delta_SanDanWidth+533, 226, paint);
			}
			if(!sandansuo[0]){
  					canvas.drawBitmap(suoBitmap, sandanX[0]+delta_SanDanWidth, 20, paint);
		  			canvas.drawBitmap(weijiesuoBitmap, 22+sandanX[0]+delta_SanDanWidth, 226, paint);
  				
			}
			if(!sandansuo[1]){
  					canvas.drawBitmap(suoBitmap, sandanX[0]+delta_SanDanWidth+533, 20, paint);
		  			canvas.drawBitmap(weijiesuoBitmap, 22+sandanX[0]+delta_SanDanWidth+533, 226, paint);
			}
		}else {
			canvas.drawBitmap(weidianBitmaps[2], 352, 290, paint);
		}
		// The shoulei tab shows one fixed image. Its button x follows shouqiangX[0] with no drag
		// offset. A Cun.jihuoShoulei of 0 shows the equip button; any other value shows the
		// equipped one.
		if(shoulei){
			canvas.drawBitmap(dianjiBitmaps[3], 416, 284, paint);
			canvas.drawBitmap(shouleiBitmap, 0, 0, paint);
			if(Cun.jihuoShoulei==0){
				canvas.drawBitmap(zhuangbeiBitmap, 22+shouqiangX[0], 226, paint);
			}else {
				canvas.drawBitmap(yizhuangbeiBitmap, 22+shouqiangX[0], 226, paint);
			}
		}else {
			canvas.drawBitmap(weidianBitmaps[3], 416, 284, paint);
		}
		if(!shoulei){
			if(shouqiang){
				// The right arrow hides at -2132, the last shouqiang page. The left arrow is drawn
				// mirrored once shouqiangX[0] is at or below -266, which with 533-pixel pages
				// means page 1 or later.
				if(shouqiangX[0]!=-2132 && shouqiangX[0]!=-2665){
					canvas.drawBitmap(jiantouBitmap, 502, 141, paint);
				}
				if(shouqiangX[0]<=-266){
					Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141, paint);
				}
			}
			if(jiqiang){
				// For jiqiang and sandan the right arrow hides at -533, the last page they draw.
				if(jiqiangX[0]!=-533 && jiqiangX[0]!=-1066){
					canvas.drawBitmap(jiantouBitmap, 502, 141, paint);
				}
				if(jiqiangX[0]<=-266){
					Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141, paint);
				}
			}
			if(sandan){
				if(sandanX[0]!=-533 && sandanX[0]!=-1066){
					canvas.drawBitmap(jiantouBitmap, 502, 141, paint);
				}
				if(sandanX[0]<=-266){
					Tools.paintMBitmap(canvas, jiantouBitmap, 26, 141, paint);
				}
			}
		}
		if(!back){
			canvas.drawBitmap(backBitmap[0], 20, 285, paint);
		}else {
			canvas.drawBitmap(backBitmap[1], 20, 285, paint);
		}
		canvas.drawBitmap(jinqianBitmap, 90, 290, paint);
		// The digit count follows the range. For example, 2000 falls in 1000 to 9999 and prints 4
		// digits. Negative values and values above 99999 print nothing.
		if(jinqian>=0&&jinqian<10){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 1,12,16);
		}else if(jinqian>=10&&jinqian<=99){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 2,12,16);
		}else if(jinqian>=100&&jinqian<=999){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 3,12,16);
		}else if(jinqian>=1000&&jinqian<=9999){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 4,12,16);
		}else if(jinqian>=10000&&jinqian<=99999){
			Tools.DrawNumImage(canvas, numberBitmap, jinqian, 95, 290, 5,12,16);
		}
	}
	/**
	 * Per-frame step: advances the background, runs the down timer, then, only while no finger is
	 * down, eases the active tab's drag offset back to 0 or on to a full page.
	 */
	public void upDate(MC mc) {
		mc.fucBG.upData();
		if(down){
			downT++;
			if(downT>=20){
				downT = 0;
				down = false;
			}
		}
		if(!deltaData){
			if(shouqiang){
				// The first block handles right drags. Within a quarter page (133 for a 533 page)
				// it pulls back 30 per frame. Beyond that it runs on 50 per frame to a full page,
				// shifts every page right by one width and lowers paze_shop. On the last page, a
				// negative offset also enters the pull-back branch and resets to 0 in one frame,
				// so the view cannot advance past it.
				if((delta_Width>0&&delta_Width <=shouqiangBitmaps[0].getWidth()/4)||(paze_shop>=shouqiangX.length-1&&delta_Width<=200)){
					delta_Width-=30;
					if(delta_Width<=0){
						delta_Width = 0;
						for(int i=0;i<shouqiangX.length;i++){
							shouqiangX[i] += delta_Width; 
						}
						delta_Width = 0;
					}
				}
				else if(delta_Width>shouqiangBitmaps[0].getWidth()/4){
					delta_Width+=50;
					if(delta_Width >=shouqiangBitmaps[0].getWidth()){
						delta_Width = shouqiangBitmaps[0].getWidth();
						for(int i=0;i<shouqiangX.length;i++){
							shouqiangX[i] += delta_Width; 
						}
						delta_Width = 0;
						paze_shop-=1;
					}
				}
				// The second block mirrors the first for left drags and raises paze_shop after a
				// full page. On page 0 it also catches any offset from minus a quarter page
				// upward, including positives left by the first block. So an offset of 300 there
				// becomes 350 and is then reset to 0 in the same frame.
				if((delta_Width<0&&delta_Width>=-shouqiangBitmaps[0].getWidth()/4)||((paze_shop<=0&&delta_Width>=-shouqiangBitmaps[0].getWidth()/4))){
					delta_Width+=30;
					if(delta_Width >=0){
						delta_Width = 0;
						for(int i=0;i<shouqiangX.length;i++){
							shouqiangX[i] += delta_Width; 
						}
						delta_Width = 0;
					}
				}else if(delta_Width<-shouqiangBitmaps[0].getWidth()/4){
					delta_Width-=50;
					if(delta_Width <=-shouqiangBitmaps[0].getWidth()){
						delta_Width = -shouqiangBitmaps[0].getWidth();
						for(int i=0;i<shouqiangX.length;i++){
							shouqiangX[i] += delta_Width; 
						}
						delta_Width = 0;
						paze_shop+=1;
					}
				}
			}
			//机枪和散弹只有前两页
			if(jiqiang){
				// Same snap as shouqiang, except the last-page test is paze_shopJiQiang >= 1 and
				// only jiqiangX[0] and [1] move.
				if(delta_JiQiangWidth>0&&delta_JiQiangWidth <=jiqiangBitmaps[0].getWidth()/4||(paze_shopJiQiang>=1&&delta_JiQiangWidth<=200)){
					delta_JiQiangWidth-=30;
					if(delta_JiQiangWidth<=0){
						delta_JiQiangWidth = 0;
						for(int i=0;i<2;i++){
							jiqiangX[i] += delta_JiQiangWidth; 
						}
						delta_JiQiangWidth = 0;
					}
				}
				else if(delta_JiQiangWidth>jiqiangBitmaps[0].getWidth()/4){
					delta_JiQiangWidth+=50;
					if(delta_JiQiangWidth >=jiqiangBitmaps[0].getWidth()){
						delta_JiQiangWidth = jiqiangBitmaps[0].getWidth();
						for(int i=0;i<2;i++){
							jiqiangX[i] += delta_JiQiangWidth; 
						}
						delta_JiQiangWidth = 0;
						paze_shopJiQiang-=1;
					}
				}
				if(delta_JiQiangWidth<0&&delta_JiQiangWidth >=-jiqiangBitmaps[0].getWidth()/4||(paze_shopJiQiang<=0&&delta_JiQiangWidth >=-jiqiangBitmaps[0].getWidth()/4)){
					delta_JiQiangWidth+=30;
					if(delta_JiQiangWidth >=0){
						delta_JiQiangWidth = 0;
						for(int i=0;i<2;i++){
							jiqiangX[i] += delta_JiQiangWidth; 
						}
						delta_JiQiangWidth = 0;
					}
				}else if(delta_JiQiangWidth<-jiqiangBitmaps[0].getWidth()/4){
					delta_JiQiangWidth-=50;
					if(delta_JiQiangWidth <=-jiqiangBitmaps[0].getWidth()){
						delta_JiQiangWidth = -jiqiangBitmaps[0].getWidth();
						for(int i=0;i<2;i++){
							jiqiangX[i] += delta_JiQiangWidth; 
						}
						delta_JiQiangWidth = 0;
						paze_shopJiQiang+=1;
					}
				}
			}
			if(sandan){
				// Same snap again for sandan, with paze_shopSanDan and only sandanX[0] and [1].
				if(delta_SanDanWidth>0&&delta_SanDanWidth <=sandanBitmaps[0].getWidth()/4||(paze_shopSanDan>=1&&delta_SanDanWidth<=200)){
					delta_SanDanWidth-=30;
					if(delta_SanDanWidth<=0){
						delta_SanDanWidth = 0;
						for(int i=0;i<2;i++){
							sandanX[i] += delta_SanDanWidth; 
						}
						delta_SanDanWidth = 0;
					}
				}
				else if(delta_SanDanWidth>sandanBitmaps[0].getWidth()/4){
					delta_SanDanWidth+=50;
					if(delta_SanDanWidth >=sandanBitmaps[0].getWidth()){
						delta_SanDanWidth = sandanBitmaps[0].getWidth();
						for(int i=0;i<2;i++){
							sandanX[i] += delta_SanDanWidth; 
						}
						delta_SanDanWidth = 0;
						paze_shopSanDan-=1;
					}
				}
				if(delta_SanDanWidth<0&&delta_SanDanWidth >=-sandanBitmaps[0].getWidth()/4||(paze_shopSanDan<=0&&delta_SanDanWidth >=-sandanBitmaps[0].getWidth()/4)){
					delta_SanDanWidth+=30;
					if(delta_SanDanWidth >=0){
						delta_SanDanWidth = 0;
						for(int i=0;i<2;i++){
							sandanX[i] += delta_SanDanWidth; 
						}
						delta_SanDanWidth = 0;
					}
				}else if(delta_SanDanWidth<-sandanBitmaps[0].getWidth()/4){
					delta_SanDanWidth-=50;
					if(delta_SanDanWidth <=-sandanBitmaps[0].getWidth()){
						delta_SanDanWidth = -sandanBitmaps[0].getWidth();
						for(int i=0;i<2;i++){
							sandanX[i] += delta_SanDanWidth; 
						}
						delta_SanDanWidth = 0;
						paze_shopSanDan+=1;
					}
				}
			}
		}
	}
	/**
	 * Empty, so calling it has no effect.
	 */
	public void closeImage() {
	}
	/**
	 * Handles every tap on the screen. It marks a finger as down, saves the start x, then tests
	 * fixed hit boxes for the four tabs, the equip button and back. These boxes do not overlap, so
	 * at most one of them acts.
	 */
	public void onTouchEventDown(float x, float y, MC mc) {
		deltaData = true;
		// Taken from MC.x rather than the x argument, the same source onTouchEventMove reads, so
		// the drag offset is measured consistently.
		deltaX = (int)MC.x;
		// This box over the page area has an empty body; a tap there only starts a drag.
		if(x>120 && x<400 && y>60 && y<260){
			if(sandan){
			}
		}
		//武器1
		if(x>230 && x<265 && y>278 && y<310){
			Music.player(Music.anniu);
			// Each tab button clears the other three flags, keeping exactly one tab active.
			shouqiang = true;shoulei = false;sandan = false;jiqiang = false;
		}
		//武器2
		if(x>284 && x<330 && y>278 && y<310){
			Music.player(Music.anniu);
			jiqiang = true;shoulei = false;sandan = false;shouqiang = false;
		}
		//武器3
		if(x>352 && x<400 && y>278 && y<310){
			Music.player(Music.anniu);
			sandan = true;shoulei = false;shouqiang = false;jiqiang = false;
		}
		//手雷
		if(x>422 && x<450 && y>278 && y<310){
			Music.player(Music.anniu);
			shoulei = true;shouqiang = false;sandan = false;jiqiang = false;
		}
		//装备按钮：按当前页的偏移决定装备或购买哪件武器
		equip:
		if(x>20 && x<90 && y>226 && y<260){
			if(shouqiang){
				switch(shouqiangX[0]){
				case -2132:
					// Breaking before the equip steps stops a locked page from being equipped; the
					// tap only opens the paid menu.
					if(!shouqiangsuo[3]){
						Tools.systemMenu("6000", mc);
						break;
					}
					Music.player(Music.zhuangbei1);
					shouqiangzhuangbei[4] = true;
					shouqiangsha = 5;
					shouqiangzhuangbei[3] = false;
					shouqiangzhuangbei[2] = false;
					shouqiangzhuangbei[1] = false;
					shouqiangzhuangbei[0] = false;
					break;
				case -1599:
					if(!shouqiangsuo[2]){
						Tools.systemMenu("4500", mc);
						break;
					}
					Music.player(Music.zhuangbei1);
					shouqiangzhuangbei[3] = true;
					shouqiangsha = 4;
					shouqiangzhuangbei[4] = false;
					shouqiangzhuangbei[2] = false;
					shouqiangzhuangbei[1] = false;
					shouqiangzhuangbei[0] = false;
					break;
				case -1066:
					if(!shouqiangsuo[1]){
						Tools.systemMenu("3000", mc);
						break;
					}
					Music.player(Music.zhuangbei1);
					shouqiangzhuangbei[2] = true;
					shouqiangsha = 3;
					shouqiangzhuangbei[4] = false;
					shouqiangzhuangbei[3] = false;
					shouqiangzhuangbei[1] = false;
					shouqiangzhuangbei[0] = false;
					break;
				case -533:
					if(!shouqiangsuo[0]){
						Tools.systemMenu("2000", mc);
						break;
					}
					Music.player(Music.zhuangbei1);
					shouqiangzhuangbei[1] = true;
					shouqiangsha = 2;
					shouqiangzhuangbei[4] = false;
					shouqiangzhuangbei[3] = false;
					shouqiangzhuangbei[2] = false;
					shouqiangzhuangbei[0] = false;
					break;
				case 0:
					Music.player(Music.zhuangbei1);
					shouqiangzhuangbei[0] = true;
					shouqiangsha = 1;
					shouqiangzhuangbei[4] = false;
					shouqiangzhuangbei[3] = false;
					shouqiangzhuangbei[2] = false;
					shouqiangzhuangbei[1] = false;
					break;
				default:
					break;
				}
			}
			if(jiqiang){
				switch(jiqiangX[0]){
				// A locked third page goes through Tools.systemMenuJiQiang. The first two pages
				// start CtFeeActivity from MID.mid with a GouMai extra naming the item.
				case -1066:
					if(!jiqiangsuo[2]){
						Tools.systemMenuJiQiang("50000", mc);
						break;
					}
					Music.player(Music.zhuangbei1);
					jiqiangzhuangbei[2] = true;
					jiqiangsha = 5;
					jiqiangzhuangbei[1] = false;
					jiqiangzhuangbei[0] = false;
					break;
				case -533:
					if(!jiqiangsuo[1]){
						// The unlock is not applied here; jiqiangsuo changes only in the billing
						// callbacks below.
						Intent intent = new Intent();
						intent.putExtra("GouMai", "AK47");
						intent.setClass(MID.mid, CtFeeActivity.class);
						MID.mid.startActivity(intent);
						break;
					}
					Music.player(Music.zhuangbei1);
					jiqiangzhuangbei[1] = true;
					jiqiangsha = 4;
					jiqiangzhuangbei[2] = false;
					jiqiangzhuangbei[0] = false;
					break;
				case 0:
					if(!jiqiangsuo[0]){
						Intent intent = new Intent();
						intent.putExtra("GouMai", "LR 300 ML");
						intent.setClass(MID.mid, CtFeeActivity.class);
						MID.mid.startActivity(intent);
						break;
					}
					Music.player(Music.zhuangbei1);
					jiqiangzhuangbei[0] = true;
					jiqiangsha = 3;
					jiqiangzhuangbei[2] = false;
					jiqiangzhuangbei[1] = false;
					break;
				default:
					break;
				}
			}
			if(sandan){
				switch(sandanX[0]){
				case -1066:
					if(!sandansuo[2]){
						Tools.systemMenuSanDan("18000", mc);
						break equip;
					}
					Music.player(Music.zhuangbei1);
					sandanzhuangbei[2] = true;
					sandansha = 5;
					sandanzhuangbei[1] = false;
					sandanzhuangbei[0] = false;
					break equip;
				case -533:
					if(!sandansuo[1]){
						Intent intent = new Intent();
						intent.putExtra("GouMai", "MOSSBERG 500.2");
						intent.setClass(MID.mid, CtFeeActivity.class);
						MID.mid.startActivity(intent);
						break equip;
					}
					Music.player(Music.zhuangbei1);
					sandanzhuangbei[1] = true;
					sandansha = 4;
					sandanzhuangbei[2] = false;
					sandanzhuangbei[0] = false;
					break equip;
				case 0:
					if(!sandansuo[0]){
						Intent intent = new Intent();
						intent.putExtra("GouMai", "MOSSBERG 500.1");
						intent.setClass(MID.mid, CtFeeActivity.class);
						MID.mid.startActivity(intent);
						break equip;
					}
					Music.player(Music.zhuangbei1);
					sandanzhuangbei[0] = true;
					sandansha = 3;
					sandanzhuangbei[2] = false;
					sandanzhuangbei[1] = false;
					break equip;
				default:
					break;
				}
			}
			// Opens the purchase activity only while Cun.jihuoShoulei is 0. Otherwise the equip
			// button does nothing on this tab.
			if(shoulei && Cun.jihuoShoulei==0){
				Intent intent = new Intent();
				intent.putExtra("GouMai", "Shoulei");
				intent.setClass(MID.mid, CtFeeActivity.class);
				MID.mid.startActivity(intent);
			}
		}
		//返回
		if(x>20 && x<96 && y>276 && y<320){
			Music.player(Music.anniu);
			back = true;
			// Switches mc to the level select. back only changes which back-button bitmap is drawn.
			mc.canvasIndex = MC.XuanGuan;
		}
	}
	/**
	 * Clears deltaData so the next upDate starts snapping the offset.
	 */
	public void onTouchEventUp(float x, float y) {
		deltaData = false;
	}
	/**
	 * Only the active tab's offset follows the finger. The x and y arguments are not read.
	 */
	public void onTouchEventMove(float x, float y) {
		// The offset is relative to the x saved on touch-down.
		if(shouqiang){
			delta_Width = (int)MC.x - deltaX;
		}
		if(jiqiang){
			delta_JiQiangWidth = (int)MC.x - deltaX;
		}
		if(sandan){
			delta_SanDanWidth = (int)MC.x - deltaX;
		}
	}

	/**
	 * Billing result handler for jiqiang page 0; cancel and failure leave all state unchanged. It
	 * writes through mc.zhuangBei rather than its own zhuangBei field, so it changes whichever
	 * instance MC holds when the callback runs.
	 */
	static class JiQiangLevel2Billing implements GameInterface.BillingCallback{

		final ZhuangBei zhuangBei;
		private final MC mc;
		JiQiangLevel2Billing(ZhuangBei zhuangBei,MC mc){
			this.zhuangBei=zhuangBei;
			this.mc = mc;
		}
		@Override
		public void onUserOperCancel() {
		}

		@Override
		public void onBillingSuccess() {
			mc.zhuangBei.jiqiangsuo[0] = true;
			mc.zhuangBei.jiqiangzhuangbei[0] = true;
			mc.zhuangBei.jiqiangsha = 3;
			if(mc.zhuangBei.jiqiangzhuangbei[1]){
				mc.zhuangBei.jiqiangzhuangbei[1] = false;
			}
			if(mc.zhuangBei.jiqiangzhuangbei[2]){
				mc.zhuangBei.jiqiangzhuangbei[2] = false;
			}
			Cun.jiqiang = 2;
			CunChu.setPreference(mc.mid, "jiqiangdengji1", Cun.jiqiang);
		}
		@Override
		public void onBillingFail() {
		}

	}

	static class JiQiangLevel3Billing implements GameInterface.BillingCallback{

		final ZhuangBei zhuangBei;

		private final MC mc;
		JiQiangLevel3Billing(ZhuangBei zhuangBei,MC mc){
			this.zhuangBei=zhuangBei;
			this.mc = mc;
		}
		@Override
		public void onUserOperCancel() {
		}

		@Override
		public void onBillingSuccess() {
			mc.zhuangBei.jiqiangsuo[1] = true;
			mc.zhuangBei.jiqiangzhuangbei[1] = true;
			mc.zhuangBei.jiqiangsha = 4;
			if(mc.zhuangBei.jiqiangzhuangbei[0]){
				mc.zhuangBei.jiqiangzhuangbei[0] = false;
			}
			if(mc.zhuangBei.jiqiangzhuangbei[2]){
				mc.zhuangBei.jiqiangzhuangbei[2] = false;
			}
			Cun.jiqiang = 3;
			CunChu.setPreference(mc.mid, "jiqiangdengji2", Cun.jiqiang);
		}
		@Override
		public void onBillingFail() {
		}

	}

	static class JiQiangLevel4Billing implements GameInterface.BillingCallback{

		final ZhuangBei zhuangBei;

		private final MC mc;
		JiQiangLevel4Billing(ZhuangBei zhuangBei,MC mc){
			this.zhuangBei=zhuangBei;
			this.mc = mc;
		}
		@Override
		public void onUserOperCancel() {
		}

		@Override
		public void onBillingSuccess() {
			mc.zhuangBei.jiqiangsuo[2] = true;
			mc.zhuangBei.jiqiangzhuangbei[2] = true;
			mc.zhuangBei.jiqiangsha = 5;
			if(mc.zhuangBei.jiqiangzhuangbei[0]){
				mc.zhuangBei.jiqiangzhuangbei[0] = false;
			}
			if(mc.zhuangBei.jiqiangzhuangbei[1]){
				mc.zhuangBei.jiqiangzhuangbei[1] = false;
			}
			Cun.jiqiang = 4;
			CunChu.setPreference(mc.mid, "jiqiangdengji3", Cun.jiqiang);
		}
		@Override
		public void onBillingFail() {
		}

	}

	/**
	 * Same pattern as the jiqiang handlers, for sandan page 0.
	 */
	static class SanDanLevel2Billing implements GameInterface.BillingCallback{

		final ZhuangBei zhuangBei;
		private final MC mc;
		SanDanLevel2Billing(ZhuangBei zhuangBei,MC mc){
			this.zhuangBei=zhuangBei;
			this.mc = mc;
		}
		@Override
		public void onUserOperCancel() {
		}

		@Override
		public void onBillingSuccess() {
			mc.zhuangBei.sandansuo[0] = true;
			mc.zhuangBei.sandanzhuangbei[0] = true;
			mc.zhuangBei.sandansha = 3;
			if(mc.zhuangBei.sandanzhuangbei[1]){
				mc.zhuangBei.sandanzhuangbei[1] = false;
			}
			if(mc.zhuangBei.sandanzhuangbei[2]){
				mc.zhuangBei.sandanzhuangbei[2] = false;
			}
			Cun.sandan = 2;
			CunChu.setPreference(mc.mid, "sandandengji", Cun.sandan);
		}
		@Override
		public void onBillingFail() {
		}

	}

	static class SanDanLevel3Billing implements GameInterface.BillingCallback{

		final ZhuangBei zhuangBei;
		private final MC mc;
		SanDanLevel3Billing(ZhuangBei zhuangBei,MC mc){
			this.zhuangBei=zhuangBei;
			this.mc = mc;
		}
		@Override
		public void onUserOperCancel() {
		}

		@Override
		public void onBillingSuccess() {
			mc.zhuangBei.sandansuo[1] = true;
			mc.zhuangBei.sandanzhuangbei[1] = true;
			mc.zhuangBei.sandansha = 4;
			if(mc.zhuangBei.sandanzhuangbei[0]){
				mc.zhuangBei.sandanzhuangbei[0] = false;
			}
			if(mc.zhuangBei.sandanzhuangbei[2]){
				mc.zhuangBei.sandanzhuangbei[2] = false;
			}
			Cun.sandan = 3;
			CunChu.setPreference(mc.mid, "sandandengji1", Cun.sandan);
		}
		@Override
		public void onBillingFail() {
		}

	}

	static class SanDanLevel4Billing implements GameInterface.BillingCallback{

		final ZhuangBei zhuangBei;
		private final MC mc;
		SanDanLevel4Billing(ZhuangBei zhuangBei,MC mc){
			this.zhuangBei=zhuangBei;
			this.mc = mc;
		}
		@Override
		public void onUserOperCancel() {
		}

		@Override
		public void onBillingSuccess() {
			mc.zhuangBei.sandansuo[2] = true;
			mc.zhuangBei.sandanzhuangbei[2] = true;
			mc.zhuangBei.sandansha = 5;
			if(mc.zhuangBei.sandanzhuangbei[0]){
				mc.zhuangBei.sandanzhuangbei[0] = false;
			}
			if(mc.zhuangBei.sandanzhuangbei[1]){
				mc.zhuangBei.sandanzhuangbei[1] = false;
			}
			Cun.sandan = 4;
			CunChu.setPreference(mc.mid, "sandandengji2", Cun.sandan);
		}
		@Override
		public void onBillingFail() {
		}

	}
}
