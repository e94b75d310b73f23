/*
 * Runs a scripted, step-by-step guided session on top of the live player, effect, tsm and bomb
 * systems held by MC. The field status moves from 0 to 5. The touch handlers accept only the input
 * the current step asks for, and set gun when a swipe succeeds. Each frame, upDate animates the
 * hand sprite, counts its demonstrations in cishu, and moves to the next step once both conditions
 * hold. render draws the caption for the step. After the last step a white overlay fades in,
 * mc.canvasIndex switches to LoadIng, and jiaoxue = 1 is stored through CunChu.
 */
package com.eldetro.jidudiexue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;

public class JiaoXue {
	public boolean yougun;
	/**
	 * Set while a finger is down and cleared in onTouchEventUp; while it is set, upDate pulses the
	 * ring's scale up and down.
	 */
	public boolean change;
	public Bitmap[] wenziBitmaps=new Bitmap[7];
	/**
	 * Counts finished hand demonstrations in steps 2 to 4; a step advances only after at least 4
	 * of them and a successful player gesture (gun).
	 */
	public int cishu;
	public int downX,downY;
	int t;
	boolean bai;
	/**
	 * Starts at 250 and grows by 50 per tick once bai is set, so the first fade tick already
	 * reaches 300 ≥ 255 and leaves the screen.
	 */
	int alpha;
	public float x,y;
	/**
	 * Direction of the ring pulse: 0 grows it, 1 shrinks it.
	 */
	int quanM;
	Bitmap bjBitmap;
	public Bitmap quanBitmap;
	/**
	 * Scale factors handed to Tools.suoBitmap for the ring; reset to 0.5 whenever a finger lifts.
	 */
	public float quanY,quanX;
	public Bitmap shouBitmap;
	/**
	 * Position of the hand hint; the ring is drawn at this point and the hand 85 px to its left.
	 */
	public int shouX,shouY;
	Bitmap baibu;
	Bitmap skysanBitmap;
	/**
	 * Gate for the weapon at currentIndex 2: cleared when it fires, and set again by upDate after
	 * 20 ticks.
	 */
	boolean sandan=true;
	int sandanT=0;
	public int status=0; //按键状态情况 用于引导用 
	int shouqiangT;    
	/**
	 * Ticks the hand has rested at shouY 200 during step 4.
	 */
	int huifuT=0;
	int huibuT;
	/**
	 * Replaces mc.wj with a new WJ at (100, 275) and resets the shared MC.cx and MC.currentIndex,
	 * so every session starts from the same position and selection; all bitmaps are loaded here
	 * once.
	 */
	public JiaoXue(final MC mc)
	{
		mc.wj=new WJ(100,275);
		MC.cx=0;
		MC.currentIndex=0;
		alpha=250;
		x=400-15;
		y=250;
		quanX=quanY=0.5f;
		shouX=300;
		shouY=250;
		bjBitmap=Tools.createBitmapByStream1("jiaoxuebj", "Image/");
		quanBitmap=Tools.createBitmapByStream1("quan", "Draw/");
		shouBitmap=Tools.createBitmapByStream1("shou", "Draw/");
		wenziBitmaps[0]=Tools.createBitmapByStream1("youzou", "Draw/");
		wenziBitmaps[1]=Tools.createBitmapByStream1("zuozou", "Draw/");
		wenziBitmaps[2]=Tools.createBitmapByStream1("yougun", "Draw/");
		wenziBitmaps[3]=Tools.createBitmapByStream1("zuogun", "Draw/");
		wenziBitmaps[4]=Tools.createBitmapByStream1("huifu", "Draw/");
		wenziBitmaps[5]=Tools.createBitmapByStream1("qiehuan", "Draw/");
		wenziBitmaps[6]=Tools.createBitmapByStream1("sheji", "Draw/");
		baibu=Tools.createBitmapByStream1("baibu", "Draw/");
		skysanBitmap=Tools.createBitmapByStream1("tian", "Draw/");
	}
	
	/**
	 * Draws back to front: sky, background, the shared game layers, the ring, the step caption,
	 * the hand, and last the overlay so that it covers everything.
	 */
	public void render(Canvas c,Paint p,MC mc)
	{
		c.drawBitmap(skysanBitmap, 0, 0,p);
		c.drawBitmap(bjBitmap, 0, 0, p);
		mc.wj.onDraw(c, p);
		mc.ui.render(c, p, mc);
		mc.txManager.render(c, p);
		mc.tsm.onDraw(c, p);
		mc.zhaDanManager.render(c, p);
		Tools.suoBitmap(quanBitmap, shouX, shouY, quanX, quanY, 0, c, p);
		switch (status) {  //根据引导状态情况加载相应的 的图片
		case 0:
			c.drawBitmap(wenziBitmaps[0], 110, 130,p);
			break;
		case 1:
			c.drawBitmap(wenziBitmaps[1], 110, 130, p);
			break;
		case 2:
			c.drawBitmap(wenziBitmaps[2], 70, 130,p);
			break;
		case 3:
			c.drawBitmap(wenziBitmaps[3], 70, 130, p);
			break;
		case 4:
			c.drawBitmap(wenziBitmaps[4], 135, 130, p);
			break;
		case 5:
			c.drawBitmap(wenziBitmaps[5], 180, 10, p);
			c.drawBitmap(wenziBitmaps[6], 100, 130, p);
			break;
		}
		c.drawBitmap(shouBitmap, shouX-85, shouY, p);
		if(bai)
		{
			// The Paint is reset afterwards so the overlay's alpha does not carry into later draws
			// that use the same Paint.
			p.setAlpha(alpha);
			c.drawBitmap(baibu, 0, 0, p);
			p.reset();
		}
	}

	/**
	 * Must run once per frame. It advances the shared systems, then the fade, the hand animation
	 * for the step, the ring pulse, and the walk checks that move status from 0 to 1 and from 1 to
	 * 2.
	 */
	public void upDate(MC mc)
	{

		huibuT++;
		mc.wj.upDate(mc);
		mc.txManager.upDate(mc);
		mc.zhaDanManager.upDate(mc);
		mc.tsm.upData(mc);
		if(bai)
		{
			alpha+=50;
			if(alpha>=255)
			{
				// Clears every effect before leaving, so none remain in the shared manager when
				// the loading screen takes over.
				for (int i = 0; i < mc.txManager.txs.length; i++) {
					if(mc.txManager.txs[i]!=null)
					{
						mc.txManager.txs[i]=null;
					}
				}
				mc.canvasIndex=MC.LoadIng;
				mc.jiaoxue=1;
				CunChu.setPreference(mc.mid, "jiaoxue", mc.jiaoxue);
				alpha=0;
				bai=false;
			}
		}
		
		// While shouqiang is set, createShouQiang fires once every 3 ticks.
		if(shouqiang)
		{
			shouqiangT++;
			if(shouqiangT>=3)
			{
				mc.wj.createShouQiang(mc);
				shouqiangT=0;
			}
		}
		switch (status) {  //按键引导时 手指移动控制
		case 2: //引导向右滚
			// The hand sweeps right 10 px per tick and jumps back to 250 on reaching 350, so one
			// pass takes 10 ticks.
			shouX+=10;
			if(shouX>=350)
			{
				cishu++;
				shouX=250;
				if(cishu>=4&&gun)
				{
					status=3;
					gun=false;
					cishu=0;
					shouX=300;
					shouY=250;
				}
			}
			break;
		case 3://引导向左滚
			// The hand sweeps left 10 px per tick from 350 to 200, which is 15 ticks per pass.
			shouX-=10;
			if(shouX<=200)
			{
			    cishu++;
			    if(cishu>=4&&gun)
			    {
			    	status=4;
			    	gun=false;
			    	cishu=0;
					shouX=100;
					shouY=100;
			    }
			    shouX=350;
			}
			break;
		case 4://引导向下滑动
			shouX=300;
			// The hand slides down 5 px per tick from 100 to 200 (20 ticks), rests 15 ticks, then
			// jumps back to 100 and counts one pass.
			shouY+=5;
			if(shouY>=200)
			{
				if(cishu>=4&&gun)
				{
					cishu=0;
					gun=false;
					status=5;
				}
				shouY=200;	
			}
			if(shouY==200)
			{
				huifuT++;
				if(huifuT>=15)
				{
				    shouY=100;
					huifuT=0;
					cishu++;
				}
					
				
			}
			break;
		case 5:
			shouX=450;
			shouY=30;
			// Once the player has cycled past the last weapon (gun set in onTouchEventDown), the
			// white fade starts 70 ticks later.
			if(gun)
			{
				t++;
				if(t>=70)
				{
					bai=true;
				}	
			}
			switch (MC.currentIndex) {
			case 2:
				if(sandan==false)
				{
					sandanT++;
					if(sandanT>=20)
					{
						sandanT=0;
						sandan=true;
					}
				}
				break;
			}
			break;
		}
		if(change) //手势圈缩放效果
		{
			switch (quanM) {
			case 0:
				quanX+=0.3;
				quanY+=0.3;
				if(quanX>=1&&quanY>=1)
				{
					quanM=1;
				}
				break;
			case 1:
				quanX-=0.3;
				quanY-=0.3;
				if(quanX<=0.2f&&quanY<=0.2f)
				{
					quanM=0;
				}
				break;
			}
		}
		
		// Step 0 ends once the player walks past x 300 without moving left: walking stops and the
		// hand moves to (100, 250) for step 1.
		if(mc.wj.x>300&&!mc.wj.left)
		{
			if(status!=2&&status!=3&&status!=4&&status!=5)
			{
				shouX=100;
				shouY=250;
				status=1;
				mc.wj.right=false;
				mc.wj.setFrame(0, true);
				WJ.Status=0;
			}
		}
		
	   // Only status 1 passes this check, so walking back below x 120 starts step 2 with the hand
	   // 100 px right of the player.
	   if(mc.wj.x<120)
	   {
		   if(status!=0&&status!=2&&status!=3&&status!=4&&status!=5)
		   {
			   status=2;
			   mc.wj.left=false;
			   mc.wj.setFrame(0, true);
			   WJ.Status=0;
			   shouX=mc.wj.x+100;
			   shouY=250;
		   }	   
	   }
	}
	
	/**
	 * gun records that the player made the gesture the current step asks for; the step logic
	 * clears it when it advances.
	 */
	boolean shouqiang,gun;
	public void onTouchEventDown(MotionEvent event,MC mc)
	{
		x=event.getX();
		y=event.getY();
		// Raw touch coordinates are scaled into the design space (MC.KF_SW/KF_SH over the screen
		// size) before any hit test.
		x=x*MC.KF_SW/MID.SJ_SW;
		y=y*MC.KF_SH/MID.SJ_SH;
		if(status==5)
		{
			// In step 5 a tap inside x 450..533, y 0..70 advances MC.currentIndex; wrapping past 3
			// back to 0 sets gun, which lets upDate start the exit fade.
			if(x>(450)&&x<(480+53)&&y>0&&y<70)
			{
				Music.player(Music.anniu);
				mc.change=true;
				change=true;
				MC.currentIndex++;
				if(MC.currentIndex>3)
				{
					gun=true;
					MC.currentIndex=0;
				}
			}
		}
		if(y>200)
		{
			// The touch is compared in world space (x + MC.cx) with the player's position: a touch
			// to the right starts walking right in step 0, and one to the left starts walking left
			// in step 1.
			if((x+MC.cx)>mc.wj.x&&status==0)
			{
				shouX=(int) x;
				shouY=(int) y;
				mc.wj.mirro=true;
				mc.wj.setFrame(1, true);
				WJ.Status=1;
				mc.wj.right=true;
				change=true;
			}
			if((x+MC.cx)<mc.wj.x&&status==1)
			{
				shouX=(int) x;
				shouY=(int) y;
				mc.wj.setFrame(1, true);
				WJ.Status=1;
				mc.wj.mirro=false;
				mc.wj.left=true;
				change=true;
			}
		}
		else {
			if(status==5)
			{
				mc.wj.chuX=x;
				mc.wj.chuY=y;
				// mc.change stays set until the finger lifts, so the tap that switched weapon
				// fires nothing.
				if(mc.change==false)
				{
					switch (MC.currentIndex) {
					case 0:
						mc.wj.onTouch(x, y, event, mc);
						break;
					case 1:
						mc.wj.onTouch(x, y, event, mc);
						break;
					case 2:
						if(sandan)
						{
							Music.player(Music.sandan);
							mc.wj.onTouchEventDown(event, mc);
							sandan=false;
						}
						break;
					case 3:
						mc.wj.onTouch(x, y, event, mc);
						break;
					}
				}
				// Index 0 fires one shot per tap with sound; index 1 sets down1 and create, which
				// stay set until the finger lifts.
				if(mc.change==false)
				{
					switch (MC.currentIndex) {
					case 0:
						mc.wj.createShouQiang(mc);
						Music.player(Music.shouqiang);
						break;
					case 1:
						mc.wj.down1=true;
						mc.wj.create=true;
						break;
					}
				}
			}
		}
		// Records where the swipe starts, so the up and move handlers can measure its length.
		switch (status) {
		case 2:
		case 3:
			downX=(int) x;
			break;
		case 4:
			downY=(int) y;
			break;
		}
	}
	/**
	 * Resets all of the player's input flags and the ring, then checks step 2 and step 3 swipes;
	 * for example, a press at x 150 and a lift at x 280 gives 130 > 100, which counts as a right
	 * swipe.
	 */
	public void onTouchEventUp(MotionEvent event,MC mc)
	{
		x=event.getX();
		y=event.getY();
		x=x*MC.KF_SW/MID.SJ_SW;
		y=y*MC.KF_SH/MID.SJ_SH;
		// A player in frame 5 keeps it, and every other frame falls back to frame 0.
		if(WJ.Status!=5)
		{
			mc.wj.setFrame(0, false);
			WJ.Status=0;
		}
		mc.wj.create=false;
		mc.wj.down1=mc.wj.down=mc.wj.down2=false;
		mc.wj.downT=0;
		mc.wj.right=mc.wj.left=false;
		change=false;
		mc.change=false;
		quanX=quanY=0.5f;
		switch (status) {
		case 2:
			if((x-downX)>100) 
			{
				mc.wj.mirro=true;
				mc.wj.setFrame(6, false);
				WJ.Status=6;
				gun=true;
			}
			break;
		case 3:   
			if((x-downX)<-100)
			{
				mc.wj.mirro=false;
				mc.wj.setFrame(6, false);
				WJ.Status=6;
				gun=true;
			}
		case 4:
			break;
		case 5:
			break;
		}
	}
	public void onTouchEventMove(MotionEvent event,MC mc)
	{
		x=event.getX();
		y=event.getY();
		x=x*MC.KF_SW/MID.SJ_SW;
		y=y*MC.KF_SH/MID.SJ_SH;
		switch (status) {
		case 4:
			// In step 4 a drag more than 100 px downward sets gun while the finger is still
			// moving.
			if((y-downY)>100)
			{
				mc.wj.mirro=true;
				mc.wj.setFrame(7, false);
				WJ.Status=7;
				gun=true;
			}
			break;
		case 5:
			switch (MC.currentIndex) {
			case 1:
				mc.wj.onTouchEventMove(event, mc);
				break;
			}
			break;
		}
	}
}
