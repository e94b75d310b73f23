/*
 * Keeps one shared static SoundPool with static ids for short effects, plus four MediaPlayers for
 * longer tracks. The constructor frees what the previous instance in mc.music held, builds a new
 * pool and loads every effect into its static id field, which player then plays. The constructor
 * must run before any player call, since soundPool starts out null.
 */
package com.eldetro.jidudiexue;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import cn.telvebex.gamebilling.api.GameInterface;

public class Music {
public static   SoundPool soundPool;
MediaPlayer   shibaiMediaPlayer,bjMediaPlayer,caidanMediaPlayer,zhuangbeiMediaPlayer;
public static int shouqiang,jiqiang,sandan,sandanluo,bolisui,
baozha,zidanluo,youtong,zidannull,anniu,wjsi,caidanqiang,
jiesuo,zhuangbei1,zidanfei,tanke,siwang[]=new int[5];
public Music(MC mc){
	 // The last screen's players and effects are released, so none plays on unreachable.
	 if(mc.music!=null){
		 // soundPool is static, so this frees the old instance's pool, and it must come before the
		 // new pool is assigned below or the fresh pool would be released.
		 soundPool.release();
		 mc.music.bjMediaPlayer.release();
		 mc.music.shibaiMediaPlayer.release();
		 mc.music.caidanMediaPlayer.release();
		 mc.music.zhuangbeiMediaPlayer.release();
	 }
	 // At most 15 effects can sound at the same time.
	 soundPool = new SoundPool(15, AudioManager.STREAM_MUSIC, 100);//打开Music，
	 bjMediaPlayer=MediaPlayer.create(MC.context, R.raw.level1);
	 shibaiMediaPlayer=MediaPlayer.create(MC.context, R.raw.shibai);
	 caidanMediaPlayer=MediaPlayer.create(MC.context, R.raw.caidan);
	 zhuangbeiMediaPlayer=MediaPlayer.create(MC.context, R.raw.zhuangbeibj);
	 // load is asynchronous: the id comes back at once, but playing it before loading finishes can
	 // give silence.
	 shouqiang=soundPool.load(mc.getContext(), R.raw.shouqiang, 0);
	 jiqiang=soundPool.load(mc.getContext(), R.raw.jiqiang, 0);
	 sandan=soundPool.load(mc.getContext(), R.raw.sandan, 0);
	 sandanluo=soundPool.load(mc.getContext(), R.raw.sandanke, 0);
	 bolisui=soundPool.load(mc.getContext(), R.raw.bolisui, 0);
	 baozha=soundPool.load(mc.getContext(), R.raw.baozha, 0);
	 zidanluo=soundPool.load(mc.getContext(), R.raw.zidanluo, 0);
	 youtong=soundPool.load(mc.getContext(), R.raw.youtong, 0);
	 zidannull=soundPool.load(mc.getContext(), R.raw.buzu, 0);
	 anniu=soundPool.load(mc.getContext(), R.raw.anniu, 0);
	 jiesuo=soundPool.load(mc.getContext(), R.raw.jiesuo, 0);
	 zhuangbei1=soundPool.load(mc.getContext(), R.raw.zhuangbei1, 0);
	 zidanfei=soundPool.load(mc.getContext(), R.raw.zidanfei, 0);
	 tanke=soundPool.load(mc.getContext(), R.raw.tanke, 0);
	 siwang[0]=soundPool.load(mc.getContext(), R.raw.siwang0, 0);
	 siwang[1]=soundPool.load(mc.getContext(), R.raw.siwang1, 0);
	 siwang[2]=soundPool.load(mc.getContext(), R.raw.siwang2, 0);
	 siwang[3]=soundPool.load(mc.getContext(), R.raw.siwang3, 0);
	 siwang[4]=soundPool.load(mc.getContext(), R.raw.siwang4, 0);
	 caidanqiang=soundPool.load(mc.getContext(), R.raw.caidanqiang, 0);
	 wjsi=soundPool.load(mc.getContext(), R.raw.wjjiasi, 0);
}
/**
 * Plays at full left and right volume with priority 1, no loop and normal rate, and does nothing
 * while GameInterface reports music off.
 */
public static void player(int yinpinId){
	if (GameInterface.isMusicEnabled()) {			
		soundPool.play(yinpinId, 1, 1, 1, 0, 1);
	}
}
}
