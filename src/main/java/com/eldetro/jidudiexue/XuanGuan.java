/*
 * Runs the stage-select screen: four stage banners sit in a horizontal strip that the player drags
 * inside a clipped window, and each stage lists five sub-level rows that can be locked, starred or
 * started. The constructor loads the bitmaps and lays out the strip. touchDown, touchMove and
 * touchUp record the drag and hit-test buttons, upDate eases the strip onto a banner and plays
 * button animations before changing mc.canvasIndex, and render draws everything. shop_x[0] is the
 * shared key: its resting values 38, -212, -462 and -712 select the current stage in touchDown and
 * render, and they line up only when the banners are 250 pixels wide.
 */
package com.eldetro.jidudiexue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.Toast;

import ct.fee.CtFeeActivity;

public class XuanGuan {

	//关卡Bitmap
	public Bitmap[] guankaBitmap=new Bitmap[4];
	/**
	 * Stage title images, one per stage; render picks one by the resting value of shop_x[0].
	 */
	public Bitmap[] guankaming=new Bitmap[4];
	//返回按钮Bitmap
	public Bitmap[] backBitmap=new Bitmap[2];
	//小关卡星Bitmap
	public Bitmap[] xing=new Bitmap[2];
	//进入装备Bitmap
	public Bitmap[] jinruzhuangbeiBitmap=new Bitmap[2];
	/**
	 * Set when the equipment button is tapped; render shows its pressed image, and upDate switches
	 * to MC.ZhuangBei five ticks later.
	 */
	boolean zhuangbei;
	/**
	 * Tick counter shared by the equipment transition and the sub-level row animations; each
	 * resets it to 0 when it finishes.
	 */
	public int changeT;
	
	/**
	 * Back button state: back is true while its sequence runs, backM is 0 when idle, 1 when
	 * pressed and 2 when released, and backT counts ticks within a state.
	 */
	boolean back;
	int backM;
	int backT;
	
	/**
	 * Left x of each banner before the drag offset; it changes only when upDate completes a snap,
	 * and then by a whole banner width.
	 */
	public int shop_x[]=new int[4];
	public int shop_y[]=new int[4];
	
	/**
	 * Current drag or snap offset in pixels, added to every banner's x in render; a positive value
	 * means the strip has moved right.
	 */
	int delta_Width;
	/**
	 * True while a touch that began in the banner window is held; upDate snaps the strip only when
	 * it is false.
	 */
	boolean deltaData;
	/**
	 * MC.x at touch-down, the origin that touchMove subtracts.
	 */
	int deltaX;
	
	/**
	 * Scale factors for the five row frames, 1 at rest; upDate shrinks the tapped row's pair to
	 * 0.7 or below and grows it back to 1.
	 */
	public float yiX=1,yiY=1;
	public float erX=1,erY=1;
	public float sanX=1,sanY=1;
	public float siX=1,siY=1;
	public float wuX=1,wuY=1;
	public float backX=1,backY=1;
	//1＝放大，0＝缩小
	int phase;
	public int pai;
	
	/**
	 * One flag per row, set by touchDown when a sub-level is started; upDate runs that row's
	 * animation and then leaves the screen.
	 */
	public boolean yi;
	public boolean er;
	public boolean san;
	public boolean si;
	public boolean wu;
	
	/**
	 * Index of the banner in view, 0 to 3; upDate decrements it when the strip snaps right and
	 * increments it when it snaps left.
	 */
	public int paze_shop;
	
	/**
	 * Sub-level 1 to 5 chosen by the last start, set together with MC.level.
	 */
	public int smallLevel;
	
	//等级Bitmap
	public Bitmap xuanguanbjBitmap;
	public Bitmap xiaoguankuangBitmap;
	public Bitmap kuang;
	public Bitmap suoBitmap;
	public Bitmap huixiaoguanBitmap;
	public Bitmap huigangBitmap;
	public Bitmap huanggangBitmap;
	
	//记录第一关，依次获得哪几个小关
	boolean [] yiguan={true,false,false,false,false};
	boolean [] erguan=new boolean[5];
	boolean [] sanguan=new boolean[5];
	boolean [] siguan=new boolean[5];
	//箭头
	public Bitmap jiantouBitmap;
	
	/**
	 * Loads every bitmap through Tools.createBitmapByStream1 from the named asset folders, then
	 * places the banners.
	 */
	public XuanGuan(MC mc){
		jiantouBitmap = Tools.createBitmapByStream1("jiantou", "ZhuangBei/");//箭头
		
		xing[0] = Tools.createBitmapByStream1("xuanguanxing", "XuanGuan/");//小关卡打败后的星星
		xing[1] = Tools.createBitmapByStream1("xuanguanxingdi", "XuanGuan/");//小关卡星的背影
		
		backBitmap[0] = Tools.createBitmapByStream1("back0", "ZhuangBei/");//返回Bitmap
		backBitmap[1] = Tools.createBitmapByStream1("back1", "ZhuangBei/");//返回Bitmap
		
		for (int i = 0; i < jinruzhuangbeiBitmap.length; i++) {
			jinruzhuangbeiBitmap[i] = Tools.createBitmapByStream1("jinruzhuangbei"+i, "XuanGuan/");//进入装备按钮Bitmap
		}
		
		guankaming[0] = Tools.createBitmapByStream1("guankaming0", "XuanGuan/");//第一关
		guankaming[1] = Tools.createBitmapByStream1("guankaming1", "XuanGuan/");//第二关
		guankaming[2] = Tools.createBitmapByStream1("guankaming2", "XuanGuan/");//第三关
		guankaming[3] = Tools.createBitmapByStream1("guankaming3", "XuanGuan/");//第四关
		
		xuanguanbjBitmap = Tools.createBitmapByStream1("caidanbj", "Draw/");//背景图片
		
		guankaBitmap[0] = Tools.createBitmapByStream1("guanka0", "XuanGuan/");//第一关条幅
		guankaBitmap[1] = Tools.createBitmapByStream1("guanka1", "XuanGuan/");//第二关条幅
		guankaBitmap[2] = Tools.createBitmapByStream1("guanka2", "XuanGuan/");//第三关条幅
		guankaBitmap[3] = Tools.createBitmapByStream1("guanka3", "XuanGuan/");//第四关条幅
		
		kuang = Tools.createBitmapByStream1("guankakuang", "XuanGuan/");//小关条幅的框
		
		xiaoguankuangBitmap = Tools.createBitmapByStream1("xiaoguankuang", "XuanGuan/");//选择关卡的红色框
		
		suoBitmap = Tools.createBitmapByStream1("suo", "XuanGuan/");//锁的Bitmap
		
		huixiaoguanBitmap = Tools.createBitmapByStream1("huixiaoguan", "XuanGuan/");//灰色关卡数字
		
		huigangBitmap = Tools.createBitmapByStream1("huigang", "XuanGuan/");//灰色Bitmap横杠
		
		huanggangBitmap = Tools.createBitmapByStream1("huanggang", "XuanGuan/");//黄色Bitmap横杠
		
		// Banners are placed edge to edge from x 38. With width w the lefts are 38, 38+w, 38+2w
		// and 38+3w, so for w 250 they are 38, 288, 538 and 788, and only the first fits the
		// 38..288 window that render clips to.
		for(int i=0;i<guankaBitmap.length;i++){
			shop_x[i]=38+guankaBitmap[i].getWidth()*i;
			shop_y[i]=0;
		}
	}
	/**
	 * Hit-tests one touch-down against the banner window, the equipment and back buttons, and the
	 * five rows of the current stage; a row starts a sub-level only if its unlock flag is set, and
	 * otherwise close shows a toast.
	 */
	public void touchDown (MC mc ,float x,float y){
		// Value that every sub-level start below writes to mc.ui.shouleishu; it is 73 unless the
		// next check changes it.
		int shoulei=73;
		if(Cun.jihuoShoulei==0){
			// With Cun.jihuoShoulei at 0 it becomes 73-78 = -5.
			shoulei=73-78;
		}
		// A press inside the banner window starts a drag; the origin comes from the static MC.x,
		// not from the x argument, and touchMove measures against the same source.
		if(x > 38 && x < 288 && y > 131 && y < 244){
			deltaData=true;
			deltaX=(int) MC.x;
		}
		//进入装备事件
		if(x > 30 && x < 125 && y > 275 && y < 320 ){
			Music.player(Music.anniu);
			mc.read();
			zhuangbei = true;
		}
		//返回按钮
		if(x > 466 && x < 535 && y > 275 && y < 320 ){
			Music.player(Music.anniu);
			backM=1;
			back = true;
		}
		//小关卡
		switch(shop_x[0]){
		case 38:
			// Stage one, row one has no unlock check.
			if(x > 330 && x < 500 && y > 80 && y < 104 ){
				Music.player(Music.anniu);
				mc.ui.shouleishu=shoulei;
				mc.ui.sandanshu=135;
				mc.ui.jiqiangshu=129;
				for(int i=0;i<mc.txManager.txs.length;i++){
					if(mc.txManager.txs[i]!=null){
						mc.txManager.txs[i]=null;
					}
				}
				// When mc.jiaoxue is 0, a JiaoXue is built here, and upDate later sends sub-level
				// 1 to the tutorial instead of the loading screen.
				if(mc.jiaoxue==0){
					mc.jiaoXue=new JiaoXue(mc);
				}
				yi=true;
				smallLevel=1;
				MC.level=1;
			}
			// Rows two to five check yiguan; a locked row only shows the toast.
			if(x > 330 && x < 500 && y > 115 && y < 139 ){
				Music.player(Music.anniu);
				if(yiguan[1]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					er=true;
					MC.level=1;
					smallLevel=2;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 150 && y < 174 ){
				Music.player(Music.anniu);
				if(yiguan[2]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					san=true;
					MC.level=1;
					smallLevel=3;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 185 && y < 209 ){
				Music.player(Music.anniu);
				if(yiguan[3]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					si=true;
					MC.level=1;
					smallLevel=4;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 220 && y < 244 ){
				Music.player(Music.anniu);
				if(yiguan[4]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					wu=true;
					MC.level=1;
					smallLevel=5;
				}
				else{
					close(mc);
				}
			}
			break;
		// Stage two, reached after one leftward snap from 38 (38-250).
		case -212:
			if(x > 330 && x < 500 && y > 80 && y < 104 ){
				Music.player(Music.anniu);
				if(erguan[0]){	
					// Row one of stage two also depends on mc.mid.fa: 0 opens CtFeeActivity with
					// the extra GouMai set to Guanka and starts nothing, 1 starts the sub-level,
					// and any other value does neither.
					if(mc.mid.fa==0){
						String S="Guanka";
						Intent intent = new Intent();
						intent.putExtra("GouMai",S);
						intent.setClass(MID.mid, CtFeeActivity.class);
				        MID.mid.startActivity(intent);
					}
					else if(mc.mid.fa==1){

						mc.ui.shouleishu=shoulei;
						mc.ui.sandanshu=135;
						mc.ui.jiqiangshu=129;
						for(int i=0;i<mc.txManager.txs.length;i++){
							if(mc.txManager.txs[i]!=null){
								mc.txManager.txs[i]=null;
							}
						}
						yi=true;
						MC.level=2;
						smallLevel=1;
					}
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 115 && y < 139 ){
				Music.player(Music.anniu);
				if(erguan[1]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					er=true;
					MC.level=2;
					smallLevel=2;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 150 && y < 174 ){
				Music.player(Music.anniu);
				if(erguan[2]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					san=true;
					MC.level=2;
					smallLevel=3;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 185 && y < 209 ){
				Music.player(Music.anniu);
				if(erguan[3]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					si=true;
					MC.level=2;
					smallLevel=4;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 220 && y < 244 ){
				Music.player(Music.anniu);
				if(erguan[4]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					wu=true;
					MC.level=2;
					smallLevel=5;
				}
				else{
					close(mc);
				}
			}
			break;
		// Stage three: the same five rows, gated by sanguan, with MC.level 3.
		case -462:
			if(x > 330 && x < 500 && y > 80 && y < 104 ){
				Music.player(Music.anniu);
				if(sanguan[0]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					yi=true;
					MC.level=3;
					smallLevel=1;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 115 && y < 139 ){
				Music.player(Music.anniu);
				if(sanguan[1]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					er=true;
					MC.level=3;
					smallLevel=2;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 150 && y < 174 ){
				Music.player(Music.anniu);

				if(sanguan[2]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					san=true;
					MC.level=3;
					smallLevel=3;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 185 && y < 209 ){
				Music.player(Music.anniu);

				if(sanguan[3]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					si=true;
					MC.level=3;
					smallLevel=4;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 220 && y < 244 ){
				Music.player(Music.anniu);
				if(sanguan[4]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					wu=true;
					MC.level=3;
					smallLevel=5;
				}
				else{
					close(mc);
				}
			}
			break;
		// Stage four: gated by siguan, with MC.level 4; for any shop_x[0] other than the four
		// cases, row taps do nothing.
		case -712:
			if(x > 330 && x < 500 && y > 80 && y < 104 ){
				Music.player(Music.anniu);
				if(siguan[0]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					yi=true;
					MC.level=4;
					smallLevel=1;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 115 && y < 139 ){
				Music.player(Music.anniu);
				if(siguan[1]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					er=true;
					MC.level=4;
					smallLevel=2;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 150 && y < 174 ){
				Music.player(Music.anniu);
				if(siguan[2]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					san=true;
					MC.level=4;
					smallLevel=3;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 185 && y < 209 ){
				Music.player(Music.anniu);
				if(siguan[3]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					si=true;
					MC.level=4;
					smallLevel=4;
				}
				else{
					close(mc);
				}
			}
			if(x > 330 && x < 500 && y > 220 && y < 244 ){
				Music.player(Music.anniu);

				if(siguan[4]){
					mc.ui.shouleishu=shoulei;
					mc.ui.sandanshu=135;
					mc.ui.jiqiangshu=129;
					for(int i=0;i<mc.txManager.txs.length;i++){
						if(mc.txManager.txs[i]!=null){
							mc.txManager.txs[i]=null;
						}
					}
					wu=true;
					MC.level=4;
					smallLevel=5;
				}
				else{
					close(mc);
				}
			}
			break;
		}
		
		
		
	}
	/**
	 * Draws the background, banner strip, arrows, stage title, bars and row frames, then the lock,
	 * number and star layer of the stage chosen by shop_x[0], and last the equipment and back
	 * buttons; this order decides what overlaps.
	 */
	public void render(Canvas canvas, MC mc) {
		Paint paint = new Paint();
		mc.fucBG.onDraw(canvas, paint);
		//关卡大体图
		canvas.save();
		// The clip limits banners to the 250-pixel window from x 38 to 288, so while dragging only
		// the part of the strip inside it shows.
		canvas.clipRect(38, 0, 288, 320);
		for(int i = 0 ;i < guankaBitmap.length ; i++){
			// delta_Width moves every banner together, so a drag shifts the whole strip.
			canvas.drawBitmap(guankaBitmap[i], shop_x[i]+delta_Width, 135, paint);
		}
		canvas.restore();
		// The right arrow is hidden on the last stage (-712), and the left arrow shows whenever
		// shop_x[0] is below 38, which is every stage after the first.
		if(shop_x[0]!=-712)
			canvas.drawBitmap(jiantouBitmap, 290, 180, paint);
		if(shop_x[0]<38){
			Tools.paintMBitmap(canvas, jiantouBitmap, 20, 180, paint);
		}
		// Only resting values match; any other value draws no title.
		switch(shop_x[0]){
		case 38:
			canvas.drawBitmap(guankaming[0], 30, 75, paint);
			break;
		case -212:
			canvas.drawBitmap(guankaming[1], 30, 75, paint);
			break;
		case -462:
			canvas.drawBitmap(guankaming[2], 30, 75, paint);
			break;
		case -712:
			canvas.drawBitmap(guankaming[3], 30, 75, paint);
			break;
		}
		//顶部黑色条
		canvas.drawBitmap(mc.kuang[0], 0, 0, paint);
		//底部黑色条
		canvas.drawBitmap(mc.kuang[1], 0, 267, paint);
		//关卡条幅框
		canvas.drawBitmap(kuang, 10, 122, paint);
		
		//关卡选择红色框
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 92, yiX, yiY, 0, canvas, paint);
		// Row frames are 35 pixels apart, from y 92 for row one to y 232 for row five, and each is
		// scaled by its own pair, so upDate's press animation shows only on the tapped row.
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 127, erX, erY, 0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 162, sanX, sanY, 0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 197, siX, siY, 0, canvas, paint);
		Tools.suoBitmap(xiaoguankuangBitmap, 420, 232, wuX, wuY, 0, canvas, paint);
		
		// Branches are tested in order. Of the four resting values, 38 selects this branch, -212
		// the next, -462 the -337..-462 branch and -712 the -587..-712 branch.
		if((shop_x[0]<=38 && shop_x[0] >=-87) || (shop_x[0]<=288 && shop_x[0] >=38 )){//第一关
			//每一小关的锁状态
			for(int i=0;i<yiguan.length;i++){
				if(!yiguan[i]){
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
				}
			}
			//绘制小关卡副本灰色横杠
			for(int i = 0 ; i < 5; i++){
				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 0, 355, 84+i*35, 1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i*35, 1, 14, 17);
			}
			//第一关第一小关进度
			if(Cun.yi_yi!=0){
				canvas.drawBitmap(xing[1], 425, 84, paint);
				for(int i=1;i<=Cun.yi_yi;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
				}
			}
			//第一关第二小关进度
			if(Cun.yi_er!=0){
				canvas.drawBitmap(xing[1], 425, 119, paint);
				for(int i=1;i<=Cun.yi_er;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
				}
			}
			//第一关第三小关进度
			if(Cun.yi_san!=0){
				canvas.drawBitmap(xing[1], 425, 154, paint);
				for(int i=1;i<=Cun.yi_san;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
				}
			}
			//第一关第四小关进度
			if(Cun.yi_si!=0){
				canvas.drawBitmap(xing[1], 425, 189, paint);
				for(int i=1;i<=Cun.yi_si;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
				}
			}
			//第一关第五小关进度
			if(Cun.yi_wu!=0){
				canvas.drawBitmap(xing[1], 425, 224, paint);
				for(int i=1;i<=Cun.yi_wu;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
				}
			}
		}
		else if((shop_x[0]<-87 && shop_x[0] >=-212)){//第二关
			for(int i=0;i<erguan.length;i++){
				if(!erguan[i]){
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
				}
			}
			//绘制小关卡副本灰色横杠
			for(int i = 0 ; i < 5; i++){
				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 1, 355, 84+i*35, 1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i*35, 1, 14, 17);
			}
			//第二关第一小关进度
			if(Cun.er_yi!=0){
				canvas.drawBitmap(xing[1], 425, 84, paint);
				for(int i=1;i<=Cun.er_yi;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
				}
			}
			//第二关第二小关进度
			if(Cun.er_er!=0){
				canvas.drawBitmap(xing[1], 425, 119, paint);
				for(int i=1;i<=Cun.er_er;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
				}
			}
			//第二关第三小关进度
			if(Cun.er_san!=0){
				canvas.drawBitmap(xing[1], 425, 154, paint);
				for(int i=1;i<=Cun.er_san;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
				}
			}
			//第二关第四小关进度
			if(Cun.er_si!=0){
				canvas.drawBitmap(xing[1], 425, 189, paint);
				for(int i=1;i<=Cun.er_si;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
				}
			}
			//第二关第五小关进度
			if(Cun.er_wu!=0){
				canvas.drawBitmap(xing[1], 425, 224, paint);
				for(int i=1;i<=Cun.er_wu;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
				}
			}
		}
		else if((shop_x[0]<=-212 && shop_x[0] >=-337)){//第二关第一次详细
			for(int i=0;i<erguan.length;i++){
				if(!erguan[i]){
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
				}
			}
			//绘制小关卡副本灰色横杠
			for(int i = 0 ; i < 5; i++){
				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 1, 355, 84+i*35, 1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i*35, 1, 14, 17);
			}
			//第二关第一小关进度
			if(Cun.er_yi!=0){
				canvas.drawBitmap(xing[1], 425, 84, paint);
				for(int i=1;i<=Cun.er_yi;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
				}
			}
			//第二关第二小关进度
			if(Cun.er_er!=0){
				canvas.drawBitmap(xing[1], 425, 119, paint);
				for(int i=1;i<=Cun.er_er;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
				}
			}
			//第二关第三小关进度
			if(Cun.er_san!=0){
				canvas.drawBitmap(xing[1], 425, 154, paint);
				for(int i=1;i<=Cun.er_san;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
				}
			}
			//第二关第四小关进度
			if(Cun.er_si!=0){
				canvas.drawBitmap(xing[1], 425, 189, paint);
				for(int i=1;i<=Cun.er_si;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
				}
			}
			//第二关第五小关进度
			if(Cun.er_wu!=0){
				canvas.drawBitmap(xing[1], 425, 224, paint);
				for(int i=1;i<=Cun.er_wu;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
				}
			}
		}
		else if((shop_x[0]<=-337 && shop_x[0] >=-462)){//第三关第一次详细
			for(int i=0;i<sanguan.length;i++){
				if(!sanguan[i]){
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
				}
			}
			//绘制小关卡副本灰色横杠
			for(int i = 0 ; i < 5; i++){
				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 2, 355, 84+i*35, 1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i*35, 1, 14, 17);
			}
			//第三关第一小关进度
			if(Cun.san_yi!=0){
				canvas.drawBitmap(xing[1], 425, 84, paint);
				for(int i=1;i<=Cun.san_yi;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
				}
			}
			//第三关第二小关进度
			if(Cun.san_er!=0){
				canvas.drawBitmap(xing[1], 425, 119, paint);
				for(int i=1;i<=Cun.san_er;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
				}
			}
			//第三关第三小关进度
			if(Cun.san_san!=0){
				canvas.drawBitmap(xing[1], 425, 154, paint);
				for(int i=1;i<=Cun.san_san;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
				}
			}
			//第三关第四小关进度
			if(Cun.san_si!=0){
				canvas.drawBitmap(xing[1], 425, 189, paint);
				for(int i=1;i<=Cun.san_si;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
				}
			}
			//第三关第五小关进度
			if(Cun.san_wu!=0){
				canvas.drawBitmap(xing[1], 425, 224, paint);
				for(int i=1;i<=Cun.san_wu;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
				}
			}
		}
		else if((shop_x[0]<=-462 && shop_x[0] >=-587)){//第三关第二次详细
			for(int i=0;i<sanguan.length;i++){
				if(!sanguan[i]){
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
				}
			}
			//绘制小关卡副本灰色横杠
			for(int i = 0 ; i < 5; i++){
				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 2, 355, 84+i*35, 1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i*35, 1, 14, 17);
			}
			//第三关第一小关进度
			if(Cun.san_yi!=0){
				canvas.drawBitmap(xing[1], 425, 84, paint);
				for(int i=1;i<=Cun.san_yi;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
				}
			}
			//第三关第二小关进度
			if(Cun.san_er!=0){
				canvas.drawBitmap(xing[1], 425, 119, paint);
				for(int i=1;i<=Cun.san_er;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
				}
			}
			//第三关第三小关进度
			if(Cun.san_san!=0){
				canvas.drawBitmap(xing[1], 425, 154, paint);
				for(int i=1;i<=Cun.san_san;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
				}
			}
			//第三关第四小关进度
			if(Cun.san_si!=0){
				canvas.drawBitmap(xing[1], 425, 189, paint);
				for(int i=1;i<=Cun.san_si;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
				}
			}
			//第三关第五小关进度
			if(Cun.san_wu!=0){
				canvas.drawBitmap(xing[1], 425, 224, paint);
				for(int i=1;i<=Cun.san_wu;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
				}
			}
		}
		else if((shop_x[0]<=-587 && shop_x[0] >=-712)){//第四关第一次详细
			for(int i=0;i<siguan.length;i++){
				if(!siguan[i]){
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
				}
			}
			//绘制小关卡副本灰色横杠
			for(int i = 0 ; i < 5; i++){
				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 3, 355, 84+i*35, 1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i*35, 1, 14, 17);
			}
			//第四关第一小关进度
			if(Cun.si_yi!=0){
				canvas.drawBitmap(xing[1], 425, 84, paint);
				for(int i=1;i<=Cun.si_yi;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
				}
			}
			//第四关第二小关进度
			if(Cun.si_er!=0){
				canvas.drawBitmap(xing[1], 425, 119, paint);
				for(int i=1;i<=Cun.si_er;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
				}
			}
			//第四关第三小关进度
			if(Cun.si_san!=0){
				canvas.drawBitmap(xing[1], 425, 154, paint);
				for(int i=1;i<=Cun.si_san;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
				}
			}
			//第四关第四小关进度
			if(Cun.si_si!=0){
				canvas.drawBitmap(xing[1], 425, 189, paint);
				for(int i=1;i<=Cun.si_si;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
				}
			}
			//第四关第五小关进度
			if(Cun.si_wu!=0){
				canvas.drawBitmap(xing[1], 425, 224, paint);
				for(int i=1;i<=Cun.si_wu;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
				}
			}
		}
		else if((shop_x[0]<=-712 && shop_x[0] >=-837)||(shop_x[0]<=-837 && shop_x[0] >=-962)){//第四关第二次详细
			for(int i=0;i<siguan.length;i++){
				if(!siguan[i]){
					canvas.drawBitmap(suoBitmap, 360, 86+i*35, paint);
				}
			}
			//绘制小关卡副本灰色横杠
			for(int i = 0 ; i < 5; i++){
				canvas.drawBitmap(huigangBitmap, 396, 82+i*35, paint);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, 3, 355, 84+i*35, 1, 14, 17);
				Tools.DrawNumImage(canvas, huixiaoguanBitmap, i, 385, 84+i*35, 1, 14, 17);
			}
			//第四关第一小关进度
			if(Cun.si_yi!=0){
				canvas.drawBitmap(xing[1], 425, 84, paint);
				for(int i=1;i<=Cun.si_yi;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 84, paint);
				}
			}
			//第四关第二小关进度
			if(Cun.si_er!=0){
				canvas.drawBitmap(xing[1], 425, 119, paint);
				for(int i=1;i<=Cun.si_er;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 119, paint);
				}
			}
			//第四关第三小关进度
			if(Cun.si_san!=0){
				canvas.drawBitmap(xing[1], 425, 154, paint);
				for(int i=1;i<=Cun.si_san;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 154, paint);
				}
			}
			//第四关第四小关进度
			if(Cun.si_si!=0){
				canvas.drawBitmap(xing[1], 425, 189, paint);
				for(int i=1;i<=Cun.si_si;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 189, paint);
				}
			}
			//第四关第五小关进度
			if(Cun.si_wu!=0){
				canvas.drawBitmap(xing[1], 425, 224, paint);
				for(int i=1;i<=Cun.si_wu;i++){
					canvas.drawBitmap(xing[0], 424+(i-1)*19, 224, paint);
				}
			}
		}
		//进入装备，点击还未点击
		if(!zhuangbei){
			canvas.drawBitmap(jinruzhuangbeiBitmap[0], 20, 285, paint);
		}
		//点击装备
		else {
			canvas.drawBitmap(jinruzhuangbeiBitmap[1], 20, 285, paint);
		}
		//返回
		switch(backM){
		case 0:
			Tools.suoBitmap(backBitmap[0], 473, 300, 0.9f, 0.9f, 0, canvas, paint);
			break;
		case 1:
			Tools.suoBitmap(backBitmap[1], 473, 300, 0.9f, 0.9f, 0, canvas, paint);
			break;
		case 2:
			Tools.suoBitmap(backBitmap[0], 473, 300, 0.9f, 0.9f, 0, canvas, paint);
			break;
		}
	}
	
	/**
	 * Advances one tick: it updates the background, snaps the strip when no drag is held, runs the
	 * equipment and back transitions, and plays the press animation of whichever row flag is set.
	 * Screen changes happen here by setting mc.canvasIndex.
	 */
	public void upDate(MC mc){
		mc.fucBG.upData();
		// With w the banner width and w/4 in integer division (62 for w 250), an offset of at most
		// w/4 eases back to 0, and a larger one carries on to a full w and then moves shop_x and
		// paze_shop by one banner.
		if(!deltaData){
			// Small rightward offsets, and at paze_shop 3 any offset up to w/4 including every
			// leftward one, lose 30 a tick until clamped to 0. For example, at paze_shop 3 an
			// offset of -100 becomes -130 and is clamped to 0 in the same tick, so the strip
			// cannot pass the last banner.
			if((delta_Width > 0 && delta_Width <=guankaBitmap[0].getWidth()/4)|| (paze_shop >= shop_x.length-1 && delta_Width <=guankaBitmap[0].getWidth()/4)){ //表示滑动的距离小于等于四分之一个关卡图的宽度 或者paze已经是最大值了，回到原来的位置
				delta_Width-=30;
				if(delta_Width<=0){
					delta_Width=0;
					for(int i=0;i<shop_x.length;i++){
						shop_x[i]=shop_x[i]+delta_Width;
					}
					delta_Width=0;
				}
			}
			else if(delta_Width > guankaBitmap[0].getWidth()/4 ){ 
				// On the first banner this growth is skipped, and the check below zeroes the
				// offset in the same tick. Elsewhere, with w 250 and an offset of 100 at paze_shop
				// 1, it grows to 150, 200 and 250, then shop_x[0] goes from -212 to 38 and
				// paze_shop to 0.
				if(paze_shop != 0 ){   //如果是第一个关卡时 是不起作用的
					delta_Width+=50;
				}
				// Clamping to exactly w keeps shop_x on the resting values that the switches in
				// touchDown and render expect.
				if(delta_Width >= guankaBitmap[0].getWidth()){
					delta_Width=guankaBitmap[0].getWidth();
					for(int i=0;i<shop_x.length;i++){
						shop_x[i]=shop_x[i]+delta_Width;
					}
					delta_Width=0;
					paze_shop--;
				}
			}
			// This mirrors the rightward case: offsets down to -w/4 ease back by 30 a tick. On the
			// first banner it also catches any positive offset, which is zeroed at once because
			// the +30 is skipped.
			if(delta_Width < 0 && delta_Width >= -guankaBitmap[0].getWidth()/4 || paze_shop <= 0 && delta_Width >= -guankaBitmap[0].getWidth()/4){
				if(paze_shop != 0 || delta_Width < 0) 
				delta_Width+=30;
				if(delta_Width >=0){
					delta_Width=0;
					for(int i=0;i<shop_x.length;i++){
						shop_x[i]=shop_x[i]+delta_Width;
					}
					delta_Width=0;
				}
			}
			else if(delta_Width < -guankaBitmap[0].getWidth()/4){
				// Larger leftward offsets run on by 50 a tick to -w, then shift shop_x left one
				// banner and increase paze_shop; for example, -100 becomes -150, -200 and then
				// -250.
				delta_Width-=50;
				if(delta_Width <= -guankaBitmap[0].getWidth()){
					delta_Width=-guankaBitmap[0].getWidth();
					for(int i=0;i<shop_x.length;i++){
						shop_x[i]=shop_x[i]+delta_Width;
					}
					delta_Width=0;
					paze_shop++;					
				}
			}
		}
		//进入装备
		if(zhuangbei){
			// Five ticks after the tap the equipment screen is shown, and the shared counter is
			// reset for reuse.
			changeT++;
			if(changeT>=5){
				mc.canvasIndex=MC.ZhuangBei;
				zhuangbei=false;
				changeT=0;
			}
		}
		//返回
		if(back){
			switch(backM){
			case 1:
				backT++;
				// The pressed and released states last 5 ticks each, so the menu opens after
				// about 10 ticks.
				if(backT>=5){
					backM=2;
					backT=0;
				}
				break;
			case 2:
				backT++;
				if(backT>=5){
					mc.canvasIndex=MC.Menu;
					back=false;
					backM=0;
					backT=0;
				}
				break;
			}
		}
		//第一小关
		if(yi){
			// Phase 0 takes 0.2 off the row's scales each tick until both are at most 0.7, and
			// phase 1 adds 0.2 back until both reach 1. The row then holds at scale 1 while
			// changeT counts to 10 before the screen changes. phase and changeT are shared with
			// the other rows and are reset here.
			switch(phase){
			case 0:
				yiX-=0.2;
				yiY-=0.2;
				if(yiX<=0.7&&yiY<=0.7){
					phase=1;
				}
				break;
			case 1:
				yiX+=0.2;
				yiY+=0.2;
				if(yiX>=1&&yiY>=1){
					yiY=1;
					yiX=1;
					changeT++;
					if(changeT>=10){
						// Each row resets the loading screen's jiaodu before switching screens.
						mc.loading.jiaodu=0;
						// Only sub-level 1 takes the JiaoXue route; the other four rows always go
						// to the loading screen.
						if(mc.jiaoxue==0){
							mc.canvasIndex=MC.JiaoXue;
						}
						else if(mc.jiaoxue==1){
							mc.canvasIndex=MC.LoadIng;
						}
						yi=false;
						changeT=0;
						phase=0;
					}
				}
				break;
			}
		}
		//第二小关
		if(er){
			// Rows two to five repeat row one's animation but always go to MC.LoadIng.
			switch(phase){
			case 0:
				erX-=0.2;
				erY-=0.2;
				if(erX<=0.7&&erY<=0.7){
					phase=1;
				}
				break;
			case 1:
				erX+=0.2;
				erY+=0.2;
				if(erX>=1&&erY>=1){
					erY=1;
					erX=1;
					changeT++;
					if(changeT>=10){
						mc.loading.jiaodu=0;
						mc.canvasIndex=MC.LoadIng;
						er=false;
						changeT=0;
						phase=0;
					}
				}
				break;
			}
		}
		//第三小关
		if(san){
			switch(phase){
			case 0:
				sanX-=0.2;
				sanY-=0.2;
				if(sanX<=0.7&&sanY<=0.7){
					phase=1;
				}
				break;
			case 1:
				sanX+=0.2;
				sanY+=0.2;
				if(sanX>=1&&sanY>=1){
					sanY=1;
					sanX=1;
					changeT++;
					if(changeT>=10){
						mc.loading.jiaodu=0;
						mc.canvasIndex=MC.LoadIng;
						san=false;
						changeT=0;
						phase=0;
					}
				}
				break;
			}
		}
		//第四小关
		if(si){
			switch(phase){
			case 0:
				siX-=0.2;
				siY-=0.2;
				if(siX<=0.7&&siY<=0.7){
					phase=1;
				}
				break;
			case 1:
				siX+=0.2;
				siY+=0.2;
				if(siX>=1&&siY>=1){
					siY=1;
					siX=1;
					changeT++;
					if(changeT>=10){
						mc.loading.jiaodu=0;
						mc.canvasIndex=MC.LoadIng;
						si=false;
						changeT=0;
						phase=0;
					}
				}
				break;
			}
		}
		//第五小关
		if(wu){
			switch(phase){
			case 0:
				wuX-=0.2;
				wuY-=0.2;
				if(wuX<=0.7&&wuY<=0.7){
					phase=1;
				}
				break;
			case 1:
				wuX+=0.2;
				wuY+=0.2;
				if(wuX>=1&&wuY>=1){
					wuY=1;
					wuX=1;
					changeT++;
					if(changeT>=10){
						mc.loading.jiaodu=0;
						mc.canvasIndex=MC.LoadIng;
						wu=false;
						changeT=0;
						phase=0;
					}
				}
				break;
			}
		}
	}
	/**
	 * Ending the touch lets upDate start snapping from the current delta_Width.
	 */
	public void touchUp (float x, float y){
		deltaData=false;
	}
	/**
	 * Moves outside the banner window leave delta_Width at its last value; inside it the offset is
	 * MC.x minus the touch-down origin, so dragging right gives a positive offset.
	 */
	public void touchMove (float x, float y){
		if(x > 38 && x < 288 && y > 131 && y < 244){
			delta_Width=(int) MC.x-deltaX;
		}
	}
	/**
	 * Shows a short toast for a tap on a locked row.
	 */
	public void close(MC mc){
		Toast.makeText(mc.getContext(), "未解锁", Toast.LENGTH_SHORT).show();
	}
}
