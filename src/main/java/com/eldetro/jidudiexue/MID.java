/*
 * Hosts the game as a full-screen Activity. It records the screen size in SJ_SW/SJ_SH, which other
 * classes use to scale touches, makes MC the content view, and keeps a static reference to itself
 * in mid. The lifecycle hooks read mc.canvasIndex to stop the current screen's music in onPause,
 * then recreate and restart it in onRestart. Back is handled screen by screen, and both exit paths
 * save the coin count before finishing.
 */
package com.eldetro.jidudiexue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import cn.telvebex.gamebilling.api.GameInterface;

public class MID extends Activity implements DialogInterface.OnClickListener
{
	public MC mc;
	/**
	 * Assigned in the constructor, so it is available before onCreate runs.
	 */
	public static MID mid;
	//屏幕的宽度高度
	public static int SJ_SW,SJ_SH;
	public int fa;
	/**
	 * Obtained only on the first zhen call and null until then, hence the check in onStop.
	 */
	Vibrator vibrator;
	public MID()
	{
		mid = this;
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		//设置全屏无标题
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		DisplayMetrics wh=new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(wh);
		SJ_SW=wh.widthPixels;
		SJ_SH=wh.heightPixels;
	//创建主引擎对象
	    mc=new MC(this,this);
		//切换画布
		setContentView(mc);
	}

	/**
	 * Only the positive button gets a listener, which routes to onClick; the negative button just
	 * dismisses the dialog.
	 */
	public void exitGame()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("确定退出？");
		builder.setPositiveButton("确定", this);
		builder.setNegativeButton("取消", null);
		builder.show();
	}
	/**
	 * Saves the current coin count under jinbiShu before the activity finishes.
	 */
	public void onClick(DialogInterface dialog, int which) {
		CunChu.setPreference(this, "jinbiShu", mc.zhuangBei.jinqian);
		finish();
	}
	@Override
	protected void onStop()
	{
		if (vibrator != null)
		{
			vibrator.cancel();
		}
		super.onStop();
	}

	@Override
	public void onPause() 
	{
		super.onPause();
		// Stops each screen's music. In the game the play is also paused, unless shibai is set.
		if(mc.canvasIndex == MC.Game)
		{
			mc.music.bjMediaPlayer.stop();
			if(mc.shibai)
			{
			  mc.music.shibaiMediaPlayer.stop();	
			}
			if(!mc.shibai)
			{
				mc.zan=true;
			}
		}
		if(mc.canvasIndex == MC.LoadIng)
		{
			// Clears jia on the loading and card screens; onRestart sets it again.
			mc.loading.jia=false;
		}
		if(mc.canvasIndex == MC.TongGuan)
		{
			mc.kaPianManager.jia=false;
		}
		if(mc.canvasIndex == MC.Help)
		{
			mc.music.bjMediaPlayer.stop();
		}
		if(mc.canvasIndex == MC.ZhuangBei)
		{
			mc.music.zhuangbeiMediaPlayer.stop();
		}
		if(mc.canvasIndex == MC.Menu||mc.canvasIndex == MC.About||mc.canvasIndex == MC.SheZhi||mc.canvasIndex == MC.JiaoXue||mc.canvasIndex == MC.XuanGuan)
		{
			mc.music.caidanMediaPlayer.stop();
		}
	}
	@Override
	protected void onResume() {
		super.onResume(); 
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// A MediaPlayer that was stopped must be prepared before it can start again, so each
		// player is released and a new one is created from its raw resource before start.
		if(mc.canvasIndex == MC.LoadIng)
		{
			mc.loading.jia=true;
		}
		if(mc.canvasIndex == MC.TongGuan)
		{
			mc.kaPianManager.jia=true;
		}
		if(mc.canvasIndex == MC.Game)
		{
			if(!mc.shibai)
			{
				if(GameInterface.isMusicEnabled()){
					mc.music.bjMediaPlayer.release();
					mc.music.bjMediaPlayer= MediaPlayer.create(MC.context, R.raw.level1);
					mc.music.bjMediaPlayer.start();
				}
			}
			else{
				if(GameInterface.isMusicEnabled()){
					mc.music.shibaiMediaPlayer.release();
					mc.music.shibaiMediaPlayer= MediaPlayer.create(MC.context,  R.raw.shibai);
					mc.music.shibaiMediaPlayer.start();
				}
			}
		}
		if(mc.canvasIndex == MC.Help)
		{
			if(GameInterface.isMusicEnabled()){
				mc.music.bjMediaPlayer.release();
				mc.music.bjMediaPlayer= MediaPlayer.create(MC.context, R.raw.level1);
				mc.music.bjMediaPlayer.start();
			}
		}
		if(mc.canvasIndex == MC.ZhuangBei)
		{
			if(GameInterface.isMusicEnabled()){
				mc.music.zhuangbeiMediaPlayer.release();
				mc.music.zhuangbeiMediaPlayer= MediaPlayer.create(MC.context, R.raw.zhuangbeibj);
				mc.music.zhuangbeiMediaPlayer.start();
			}
		}
		if(mc.canvasIndex == MC.Menu||mc.canvasIndex == MC.About||mc.canvasIndex == MC.SheZhi||mc.canvasIndex == MC.JiaoXue||mc.canvasIndex == MC.XuanGuan)
		{
			if(GameInterface.isMusicEnabled()){
				mc.music.caidanMediaPlayer.release();
				mc.music.caidanMediaPlayer= MediaPlayer.create(MC.context, R.raw.caidan);
				// The menu screens also rebuild the failure player without starting it, so it is
				// ready for later use.
				mc.music.shibaiMediaPlayer.release();
				mc.music.shibaiMediaPlayer= MediaPlayer.create(MC.context, R.raw.shibai);
				mc.music.caidanMediaPlayer.start();
			}
		}
	}
	
	/**
	 * Vibrates for 70 ms.
	 */
	public void zhen(){  
		  vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);  
		  vibrator.vibrate(70);
		}  
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	  {
		// Back is always consumed, so the system never handles it here.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// In the game, Back pauses instead of leaving and puts the player back in frame 0,
			// unless the level has already failed.
			if(mc.canvasIndex == MC.Game)
			{
				if(!mc.shibai)
				{
					mc.zan=true;
					mc.wj.fi=0;
					WJ.Status=0;
				}
			}
			else
			{
				// The menu and cover screens ask for confirmation, About, SheZhi and XuanGuan
				// return to Menu, and other screens ignore Back.
				if((mc.canvasIndex == MC.Menu)||(mc.canvasIndex == MC.FengMian))
			    exitGame();
				if(mc.canvasIndex == MC.About)
			    mc.canvasIndex = MC.Menu;
				if(mc.canvasIndex == MC.SheZhi)
			    mc.canvasIndex = MC.Menu;
				if(mc.canvasIndex == MC.XuanGuan)
			    mc.canvasIndex = MC.Menu;
			}
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	  }
	

	/**
	 * Does the same save and finish as onClick for the GameInterface exit flow; it keeps the
	 * activity in a field because a static nested class has no outer reference.
	 */
	static class ExitCallback implements GameInterface.GameExitCallback{
		final MID outer;

		ExitCallback(MID mid){
			outer = mid;
		}
	    /** 确认退出游戏时回调 */
	    public void onConfirmExit(){
	    	CunChu.setPreference(outer, "jinbiShu", outer.mc.zhuangBei.jinqian);
	    	outer.finish();
	    }

	    /** 取消退出游戏时回调 */
		public void onCancelExit() {	
		}
	}
}
