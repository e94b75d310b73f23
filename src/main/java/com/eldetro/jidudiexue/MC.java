/*
 * A SurfaceView that runs the whole game on one background thread and switches between screens by
 * the integer canvasIndex. Each loop pass in run() updates the current screen's objects, has
 * Paint() draw them into a fixed 533x320 offscreen bitmap, scales that bitmap onto the surface,
 * and then sleeps so a frame takes at least 50 ms. Touch events are mapped into the same 533x320
 * space and sent to the current screen's handler. initGame(index) builds only the objects one
 * screen needs, so screens depend on earlier ones having been set up: tsm and the snow arrays come
 * from the FengMian case, txManager, zhaDanManager and ui from LoadIng, and zhuangBei and xuanGuan
 * from LoadIng1. read() then copies saved progress into Cun, zhuangBei and xuanGuan.
 */
package com.eldetro.jidudiexue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.telvebex.gamebilling.api.GameInterface;

import com.eldetro.tx.TX_SpxManager;

/**
 * Is both the drawing surface and the Runnable that its own thread runs, so all update and draw
 * work happens off the UI thread.
 */
public class MC extends SurfaceView implements Runnable {

	/**
	 * Set by the constructor; onTouchEvent later uses it to create replacement MediaPlayer
	 * objects.
	 */
	public static Context context;
	/**
	 * Reset to 0 on every initGame call.
	 */
	public static int cx = 0;
	public static int cy = 0;
	public static int V = 10;
	/**
	 * Pause flag. In Game, true skips all world updates and draws the pause menu. A touch in the
	 * top-left 55x55 box sets it, and the continue button clears it after five ticks.
	 */
	static boolean zan = false;
	public static NPCManager npcManager;
	static boolean go = true;
	static boolean yinyue = true;
	static boolean yinxiao = true;
	/**
	 * 常量
	 */
	public static final int FengMian = 5;// 封面
	public static final int Menu = 10;// 菜单
	public static final int Help = 11;// 帮助菜单
	public static final int ZhuangBei = 12;// 装备
	public static final int XuanGuan = 13;// 选关
	public static final int SheZhi = 14;// 设置
	public static final int LoadIng = 6;// 加载
	public static final int LoadIng1 = 7;// 加载1
	public static final int JiaoXue = 15;// 教学
	public static final int About = 16;// 关于
	public static final int Game = 20;// 游戏
	public static final int TongGuan = 21;// 通关
	/**
	 * Picks the player's start y in the ZhuangBei setup. Only the value 4 adds the snow layer in
	 * Game.
	 */
	public static int level = 4;// 关卡数
	public static boolean BITMAP_CONST = true;
	GameMap map;
	Menu menus;
	About about;
	/**
	 * Development resolution: the offscreen buffer has this size, and touch coordinates are scaled
	 * into it.
	 */
	public static final int KF_SW = 533;
	public static final int KF_SH = 320;
	/**
	 * The current screen, one of the constants above. run(), Paint() and onTouchEvent each switch
	 * on it.
	 */
	public int canvasIndex;
	static int sX, sY;// 当前地图在map数组中的位置
	/**
	 * Last touch position, already converted to development coordinates. Every touch event
	 * rewrites it before dispatch.
	 */
	static float x, y;
	WJ wj;
	public BossManager bossManager;
	public ZhuangBei zhuangBei;
	MapManager mapManager;
	XuanGuan xuanGuan;
	FengMian fengMian;
	Loading loading;
	Loading1 loading1;
	BoxManager boxManager;
	Help helps;
	SheZhi sheZhi2;
	UI ui;
	TXManager txManager;
	TiZiManager tiZiManager;
	CarManager carManager;
	BoLiManager boLiManager;
	JianZhuManager jianzhuManager;
	ZhaDanManager zhaDanManager;
	KaPianManager kaPianManager;
	JiaoXue jiaoXue;
	TongGuan tongGuan;
	FucBG fucBG;
	/**
	 * Selected weapon slot, 0 to 3. It picks which menu[] icon is drawn, and each tap on the
	 * switch box cycles it.
	 */
	static int currentIndex=0;
	boolean change;
	boolean fanhui;
	boolean help;
	boolean jixu;
	/**
	 * For each button, the ...M field is 0 for the normal image and 1 for the pressed one. The
	 * ...T field counts update ticks after a press, before the press takes effect.
	 */
	int fanhuiT;
	int fanhuiM;
	int helpT;
	int helpM;
	int jixuT;
	int jixuM;
	int backM;
	int backT;
	int chongwanT;
	int chongwanM;
	TX_SpxManager tsm;
	/**
	 * xuehuaFi is a tick counter, and xuehuaFs maps it to one of the ten back-layer snow images.
	 */
	int xuehuaFi;
	int[] xuehuaFs;
	int xiaoshiT;
	boolean chongwan;
	/**
	 * Index into xuehuaqianBitmaps for the front snow layer. It is advanced once per tick and
	 * wraps before 50.
	 */
	int xuehuaqianFi;
	public Bitmap aidaxueBitmap;
	int[] xuehuaqianFs;
	Bitmap[] xuehuaBitmaps = new Bitmap[10];
	Bitmap[] xuehuaqianBitmaps = new Bitmap[51];
	Bitmap[] shibaiBitmap = new Bitmap[6];
	Bitmap[] kuang = new Bitmap[2];
	Bitmap[] backBitmaps = new Bitmap[2];
	Bitmap[] chongwanBitmaps = new Bitmap[2];
	Bitmap[] zanBitmaps = new Bitmap[8];
	Bitmap[] menu = new Bitmap[4];
	MID mid;
	/**
	 * Y positions of the top and bottom frame bars on the failure screen. They start off screen
	 * (-53 and 320) and slide 5 px per tick to 0 and 267.
	 */
	int kuangY, kuangY1;
	SurfaceHolder holder;
	/**
	 * Failure state: shibaiAlpha is the fade-in alpha of the overlay, and shibaiFi is its current
	 * animation frame, cycling 1 to 5.
	 */
	boolean shibai;
	int shibaiAlpha;
	int shibaiFi;
	/**
	 * Offscreen frame buffer. Paint() draws into buf_g, and run() scales buf onto the real
	 * surface.
	 */
	Bitmap buf;
	Canvas buf_g;
	Music music;
	int jiazai;
	int jiaoxue;
	Bitmap zanBitmap;
	/**
	 * Red hit overlay. Once set, it is cleared after three unpaused Game ticks.
	 */
	boolean aida;
	int aidaT;
	/**
	 * Set by the failure screen's back button. run() counts backT to 6 and then returns to Menu.
	 */
	boolean back;

	/**
	 * Builds the buffer and audio setup, loads the images shared by several screens, and then
	 * starts the loop on the LoadIng1 screen.
	 */
	public MC(Context c, MID _mid) {
		super(c);
		context = c;
		mid = _mid;
		holder = getHolder();
		this.setFocusable(true);
		this.setKeepScreenOn(true);// 是否保持屏幕常亮
		buf = Bitmap.createBitmap(KF_SW, KF_SH, Bitmap.Config.ARGB_8888);
		buf_g = new Canvas(buf);// 创建buffer图大小

		// Makes the hardware volume keys adjust the music stream while this activity is in front.
		MID.mid.setVolumeControlStream(AudioManager.STREAM_MUSIC);// 将音频流交给系统控制
		am = (AudioManager) MID.mid.getSystemService(Context.AUDIO_SERVICE);
		maxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// 绘图
		loading1 = new Loading1(this);
		mid.fa = CunChu.getPreference(mid, "fa");

		initBitmap();
		// 初始化位图
		// 声音
		initSound();
		// 初始声音
		canvasIndex = LoadIng1;// 界面座标
		// Started last, because the first loop pass calls loading1.upDate; loading1 and the
		// bitmaps must exist by then.
		new Thread(this).start();// 线程
	}

	/**
	 * Each call first resets the pause, failure and bar-slide state, whatever the index. The
	 * switch then replaces that screen's objects with fresh ones, so calling it again discards
	 * their old state. Every case creates a new Music.
	 */
	public void initGame(int canvasIndex) {
		back = false;
		chongwan = false;
		chongwanT = 0;
		chongwanM = 0;
		backT = 0;
		backM = 0;
		kuangY = -53;
		kuangY1 = KF_SH;
		shibaiFi = 1;
		shibaiAlpha = 0;
		cx = 0;
		shibai = false;
		zan = false;
		aida=false;
		switch (canvasIndex) {
		case FengMian:
			music = new Music(this);
			tsm = new TX_SpxManager();
			xuehuaFi = 0;
			// A 30-entry table that holds each back-layer snow frame for three ticks: indexes 0-2
			// give image 0, 3-5 give image 1, and so on up to 27-29 giving image 9. For example,
			// xuehuaFi 7 gives xuehuaFs[7] = 2, so xuehuaBitmaps[2] is drawn.
			xuehuaFs = new int[30];
			xuehuaFs[3] = 1;
			xuehuaFs[4] = 1;
			xuehuaFs[5] = 1;
			xuehuaFs[6] = 2;
			xuehuaFs[7] = 2;
			xuehuaFs[8] = 2;
			xuehuaFs[9] = 3;
			xuehuaFs[10] = 3;
			xuehuaFs[11] = 3;
			xuehuaFs[12] = 4;
			xuehuaFs[13] = 4;
			xuehuaFs[14] = 4;
			xuehuaFs[15] = 5;
			xuehuaFs[16] = 5;
			xuehuaFs[17] = 5;
			xuehuaFs[18] = 6;
			xuehuaFs[19] = 6;
			xuehuaFs[20] = 6;
			xuehuaFs[21] = 7;
			xuehuaFs[22] = 7;
			xuehuaFs[23] = 7;
			xuehuaFs[24] = 8;
			xuehuaFs[25] = 8;
			xuehuaFs[26] = 8;
			xuehuaFs[27] = 9;
			xuehuaFs[28] = 9;
			xuehuaFs[29] = 9;
			// Fills all ten back-layer images, numbered 0 to 9, from the Image/ folder.
			for (int i = 0; i < xuehuaBitmaps.length; i++) {
				xuehuaBitmaps[i] = Tools.createBitmapByStream1("xuehua" + i,
						"Image/");
			}

			// The front layer has 51 images; run() only advances the index through 0 to 49.
			for (int i = 0; i < xuehuaqianBitmaps.length; i++) {
				xuehuaqianBitmaps[i] = Tools.createBitmapByStream1("xuehuaqian"
						+ i, "Image/");
			}

			break;
		case LoadIng:
			music = new Music(this);
			txManager = new TXManager(this, 100);
			zhaDanManager = new ZhaDanManager(this, 100);
			loading = new Loading();
			ui = new UI(this);
			break;
		case LoadIng1:// 加载
			fengMian = new FengMian(this);
			music = new Music(this);
			tiZiManager = new TiZiManager(this);
			menus = new Menu(this);
			fucBG = new FucBG();

			jiaoXue = new JiaoXue(this);
			xuanGuan = new XuanGuan(this);
			zhuangBei = new ZhuangBei(this);
			break;

		case Menu:

			music = new Music(this);
			change = false;
			// Creates a fresh map and map manager for the menu screen, replacing any kept from an
			// earlier game.
			mapManager = new MapManager(this);
			map = new GameMap(this);
			break;
		case ZhuangBei:
			music = new Music(this);

			fanhuiM = 0;
			helpM = 0;
			jixuM = 0;
			fanhui = false;
			help = false;
			jixu = false;
			fanhuiT = 0;
			helpT = 0;
			jixuT = 0;
			currentIndex = 0;
			// Creates the whole game world again, so entering ZhuangBei always starts a new run.
			// currentIndex returns to weapon slot 0.
			npcManager = new NPCManager(100);
			bossManager = new BossManager();
			carManager = new CarManager();// 初始化汽车
			mapManager = new MapManager(this);
			map = new GameMap(this);
			// Only levels 1 to 4 create a player. Any other level leaves wj as it was before this
			// call.
			switch (level) {
			case 1:
				wj = new WJ(100, 270);// 这是初始化女郎的位置
				break;
			case 2:
				wj = new WJ(100, 280);// 这是初始化女郎的位置
				break;
			case 3:
				wj = new WJ(100, 270);// 这是初始化女郎的位置
				break;
			case 4:
				wj = new WJ(100, 260);// 这是初始化女郎的位置
				break;
			}

			boxManager = new BoxManager(this, 100);
			jianzhuManager = new JianZhuManager(this, 300);
			boLiManager = new BoLiManager();// 初始化玻璃
			break;
		case XuanGuan:// 选关
			music = new Music(this);
			// read() writes into zhuangBei and xuanGuan, so the LoadIng1 case must already have
			// created them.
			read();
			break;
		case Game:
			music = new Music(this);
			tongGuan = new TongGuan(this);
			kaPianManager = new KaPianManager(this);
			break;
		}

	}

	/**
	 * Copies stored progress into the static Cun fields and the equipment and stage-select
	 * objects. Several keys are applied only when the stored value is nonzero; a zero is treated
	 * as "nothing saved", and the in-memory value is kept. Unlock flags are only ever set to true
	 * here and never cleared, so calling it twice is harmless.
	 */
	public void read() {
		jiaoxue = CunChu.getPreference(mid, "jiaoxue");
		Cun.jihuoShoulei = CunChu.getPreference(mid, "jihuoShoulei");
		Cun.yi_yi = CunChu.getPreference(mid, "yi_yi");
		Cun.yi_er = CunChu.getPreference(mid, "yi_er");
		Cun.yi_san = CunChu.getPreference(mid, "yi_san");
		Cun.yi_si = CunChu.getPreference(mid, "yi_si");
		Cun.yi_wu = CunChu.getPreference(mid, "yi_wu");
		Cun.er_yi = CunChu.getPreference(mid, "er_yi");
		Cun.er_er = CunChu.getPreference(mid, "er_er");
		Cun.er_san = CunChu.getPreference(mid, "er_san");
		Cun.er_si = CunChu.getPreference(mid, "er_si");
		Cun.er_wu = CunChu.getPreference(mid, "er_wu");
		Cun.san_yi = CunChu.getPreference(mid, "san_yi");
		Cun.san_er = CunChu.getPreference(mid, "san_er");
		Cun.san_san = CunChu.getPreference(mid, "san_san");
		Cun.san_si = CunChu.getPreference(mid, "san_si");
		Cun.san_wu = CunChu.getPreference(mid, "san_wu");
		Cun.si_yi = CunChu.getPreference(mid, "si_yi");
		Cun.si_er = CunChu.getPreference(mid, "si_er");
		Cun.si_san = CunChu.getPreference(mid, "si_san");
		Cun.si_si = CunChu.getPreference(mid, "si_si");
		Cun.si_wu = CunChu.getPreference(mid, "si_wu");
		// The coin count is read twice: once to test it against zero and once to assign it.
		if (CunChu.getPreference(mid, "jinbiShu") != 0) {
			zhuangBei.jinqian = CunChu.getPreference(mid, "jinbiShu");
		}
		// Each weapon lock flag opens only when its stored level equals one exact number (2, 3, 4
		// or 5, by slot). Any other stored value leaves the flag untouched.
		if (CunChu.getPreference(mid, "shouqiangdengji") == 2) {
			zhuangBei.shouqiangsuo[0] = true;
		}
		if (CunChu.getPreference(mid, "shouqiangdengji1") == 3) {
			zhuangBei.shouqiangsuo[1] = true;
		}
		if (CunChu.getPreference(mid, "shouqiangdengji2") == 4) {
			zhuangBei.shouqiangsuo[2] = true;
		}
		if (CunChu.getPreference(mid, "shouqiangdengji3") == 5) {
			zhuangBei.shouqiangsuo[3] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji1") == 2) {
			zhuangBei.jiqiangsuo[0] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji2") == 3) {
			zhuangBei.jiqiangsuo[1] = true;
		}
		if (CunChu.getPreference(mid, "jiqiangdengji3") == 4) {
			zhuangBei.jiqiangsuo[2] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji") == 2) {
			zhuangBei.sandansuo[0] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji1") == 3) {
			zhuangBei.sandansuo[1] = true;
		}
		if (CunChu.getPreference(mid, "sandandengji2") == 4) {
			zhuangBei.sandansuo[2] = true;
		}
		// A stored value of 1 opens every entry of erguan, sanguan and siguan in one step, before
		// the per-stage keys below are read.
		Cun.jihuo = CunChu.getPreference(mid, "jihuo");
		if (Cun.jihuo == 1) {
			for (int i = 0; i < xuanGuan.erguan.length; i++) {
				if (!xuanGuan.erguan[i]) {
					xuanGuan.erguan[i] = true;
				}
			}
			for (int i = 0; i < xuanGuan.sanguan.length; i++) {
				if (!xuanGuan.sanguan[i]) {
					xuanGuan.sanguan[i] = true;
				}
			}
			for (int i = 0; i < xuanGuan.siguan.length; i++) {
				if (!xuanGuan.siguan[i]) {
					xuanGuan.siguan[i] = true;
				}
			}
		}
		// Each nonzero stored stage value is copied into Cun and opens that stage in xuanGuan.
		// yiguan[0] is never touched here.
		if (CunChu.getPreference(mid, "xiaoLevel1_2") != 0) {
			Cun.xiaoLevel1_2 = CunChu.getPreference(mid, "xiaoLevel1_2");

			xuanGuan.yiguan[1] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel1_3") != 0) {
			Cun.xiaoLevel1_3 = CunChu.getPreference(mid, "xiaoLevel1_3");

			xuanGuan.yiguan[2] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel1_4") != 0) {
			Cun.xiaoLevel1_4 = CunChu.getPreference(mid, "xiaoLevel1_4");

			xuanGuan.yiguan[3] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel1_5") != 0) {
			Cun.xiaoLevel1_5 = CunChu.getPreference(mid, "xiaoLevel1_5");

			xuanGuan.yiguan[4] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel2_1") != 0) {
			Cun.xiaoLevel2_2 = CunChu.getPreference(mid, "xiaoLevel2_1");

			xuanGuan.erguan[0] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel2_2") != 0) {
			Cun.xiaoLevel2_2 = CunChu.getPreference(mid, "xiaoLevel2_2");

			xuanGuan.erguan[1] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel2_3") != 0) {
			Cun.xiaoLevel2_3 = CunChu.getPreference(mid, "xiaoLevel2_3");

			xuanGuan.erguan[2] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel2_4") != 0) {
			Cun.xiaoLevel2_4 = CunChu.getPreference(mid, "xiaoLevel2_4");

			xuanGuan.erguan[3] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel2_5") != 0) {
			Cun.xiaoLevel2_5 = CunChu.getPreference(mid, "xiaoLevel2_5");

			xuanGuan.erguan[4] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel3_1") != 0) {
			Cun.xiaoLevel3_2 = CunChu.getPreference(mid, "xiaoLevel3_1");

			xuanGuan.sanguan[0] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel3_2") != 0) {
			Cun.xiaoLevel3_2 = CunChu.getPreference(mid, "xiaoLevel3_2");

			xuanGuan.sanguan[1] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel3_3") != 0) {
			Cun.xiaoLevel3_3 = CunChu.getPreference(mid, "xiaoLevel3_3");

			xuanGuan.sanguan[2] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel3_4") != 0) {
			Cun.xiaoLevel3_4 = CunChu.getPreference(mid, "xiaoLevel3_4");

			xuanGuan.sanguan[3] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel3_5") != 0) {
			Cun.xiaoLevel3_5 = CunChu.getPreference(mid, "xiaoLevel3_5");

			xuanGuan.sanguan[4] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel4_1") != 0) {
			Cun.xiaoLevel4_2 = CunChu.getPreference(mid, "xiaoLevel4_1");

			xuanGuan.siguan[0] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel4_2") != 0) {
			Cun.xiaoLevel4_2 = CunChu.getPreference(mid, "xiaoLevel4_2");

			xuanGuan.siguan[1] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel4_3") != 0) {
			Cun.xiaoLevel4_3 = CunChu.getPreference(mid, "xiaoLevel4_3");

			xuanGuan.siguan[2] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel4_4") != 0) {
			Cun.xiaoLevel4_4 = CunChu.getPreference(mid, "xiaoLevel4_4");

			xuanGuan.siguan[3] = true;

		}
		if (CunChu.getPreference(mid, "xiaoLevel4_5") != 0) {
			Cun.xiaoLevel4_5 = CunChu.getPreference(mid, "xiaoLevel4_5");

			xuanGuan.siguan[4] = true;

		}
	}

	/**
	 * Loads the images used across screens from the Draw/ folder. The order of menu[] matches
	 * currentIndex, slots 0 to 3.
	 */
	public void initBitmap() {
		// 对话框
		kuang[0] = Tools.createBitmapByStream1("shang", "Draw/");
		kuang[1] = Tools.createBitmapByStream1("xia", "Draw/");
		aidaxueBitmap = Tools.createBitmapByStream1("aidaxue", "Draw/");
		menu[0] = Tools.createBitmapByStream1("shouqiangjianying", "Draw/");
		menu[1] = Tools.createBitmapByStream1("jiqiangjianying", "Draw/");
		menu[2] = Tools.createBitmapByStream1("sandanqiangjianying", "Draw/");
		menu[3] = Tools.createBitmapByStream1("leijianying", "Draw/");
		// 失败
		for (int i = 0; i < shibaiBitmap.length; i++) {
			shibaiBitmap[i] = Tools.createBitmapByStream1("gameover" + i,
					"Draw/");
		}
		// zanBitmaps holds normal and pressed pairs: 0/1 continue, 2/3 help, 4/5 back to menu.
		// Index 7 is drawn full screen behind the pause menu.
		zanBitmaps[6] = Tools
				.createBitmapByStream1("caidanbj", "Draw/");
		zanBitmaps[7] = Tools.createBitmapByStream1("huibu", "Draw/");

		backBitmaps[0] = Tools.createBitmapByStream1("shibaifanhui", "Draw/");
		backBitmaps[1] = Tools.createBitmapByStream1("shibaifanhui1", "Draw/");
		chongwanBitmaps[0] = Tools.createBitmapByStream1("chongwan", "Draw/");
		chongwanBitmaps[1] = Tools.createBitmapByStream1("chongwan1", "Draw/");
		zanBitmaps[0] = Tools.createBitmapByStream1("jixu", "Draw/");
		zanBitmaps[1] = Tools.createBitmapByStream1("jixu1", "Draw/");
		zanBitmaps[2] = Tools.createBitmapByStream1("help", "Draw/");
		zanBitmaps[3] = Tools.createBitmapByStream1("help1", "Draw/");
		zanBitmaps[4] = Tools.createBitmapByStream1("fanhuicaidan", "Draw/");
		zanBitmaps[5] = Tools.createBitmapByStream1("fanhuicaidan1", "Draw/");
		zanBitmap = Tools.createBitmapByStream1("zantingtubiao", "Draw/");

	}

	public void initSound() {
	}

	// 音频管理
	int currentVol;
	AudioManager am;
	int maxVol;

	/**
	 * Called with buf_g by run(), so the black clear and everything after it land in the offscreen
	 * buffer and not on the surface.
	 */
	public void Paint(Canvas g, Paint paint) {
		paint.setColor(Color.BLACK);
		g.drawRect(0, 0, KF_SW, KF_SH, paint);
		switch (canvasIndex) {
		case LoadIng1:
			loading1.render(buf_g, paint);
			break;
		case LoadIng:
			loading.render(buf_g, paint);
			break;
		case Menu:
			menus.render(buf_g, paint, this);
			break;
		case ZhuangBei:
			zhuangBei.render(buf_g, paint, this);
			break;
		case XuanGuan:
			xuanGuan.render(buf_g, this);
			break;
		case SheZhi:
			sheZhi2.render(buf_g, paint, this);

			break;
		case Help:
			helps.render(buf_g, paint, this);
			break;
		case FengMian:
			fengMian.render(buf_g, paint, this);
			tiZiManager.render(buf_g, paint);
			break;
		case JiaoXue: {
			jiaoXue.render(buf_g, paint, this);
			switch (currentIndex) {
			case 0:
				// Weapon icon in the top-right corner. Slot 3 is drawn 5 px further right and at
				// 0.9 scale instead of 0.7 or 0.8.
				Tools.suoBitmap(menu[0], 480, 35, 0.8f, 0.8f, 0, buf_g, paint);
				break;
			case 1:
				Tools.suoBitmap(menu[1], 480, 35, 0.7f, 0.7f, 0, buf_g, paint);
				break;
			case 2:
				Tools.suoBitmap(menu[2], 480, 35, 0.7f, 0.7f, 0, buf_g, paint);
				break;
			case 3:
				Tools.suoBitmap(menu[3], 485, 35, 0.9f, 0.9f, 0, buf_g, paint);
				break;
			}
			// 雪花: a column of flakes every 44 px, falling one screen height per frame cycle
			Bitmap xuehua = xuehuaBitmaps[xuehuaFs[xuehuaFi]];
			Bitmap xuehuaqian = xuehuaqianBitmaps[xuehuaqianFi];
			// Flake i sits at x = i*44+7. Its y grows 11 px per tick and wraps at 320. For
			// example, with i = 2 and xuehuaFi = 10, y = (106+110) % 320 = 216. The front layer
			// uses integer 32/5 steps, so at xuehuaqianFi 49 its offset is 313.
			for (int i = 0; i < 12; i++) {
				buf_g.drawBitmap(xuehua, i * 44 + 7, (i * 53 + xuehuaFi * 11) % KF_SH, paint);
				buf_g.drawBitmap(xuehuaqian, i * 44 + 29, (i * 71 + xuehuaqianFi * 32 / 5) % KF_SH, paint);
			}
			break;
		}
		case About:
			about.render(buf_g, paint);
			break;
		// Layers are drawn in call order, so later ones cover earlier ones. World managers come
		// first, then effects, then the player and the UI, then snow, icons, and the failure,
		// pause and hit overlays.
		case Game:
			map.render(buf_g, paint);
			tiZiManager.render(buf_g, paint);
			mapManager.render(buf_g, paint);
			boLiManager.render(buf_g, paint);
			jianzhuManager.render(buf_g, paint);
			boxManager.render(buf_g, paint);
			npcManager.render(buf_g, paint);
			carManager.render(buf_g, paint);
			zhaDanManager.render(buf_g, paint);
			bossManager.render(buf_g, paint);

			txManager.render(buf_g, paint);
			tsm.onDraw(buf_g, paint);
			wj.onDraw(buf_g, paint);
			ui.render(buf_g, paint, this);
			switch (level) {
			case 4: {
				// 雪花: a column of flakes every 44 px, falling one screen height per frame cycle
				Bitmap xuehua = xuehuaBitmaps[xuehuaFs[xuehuaFi]];
				Bitmap xuehuaqian = xuehuaqianBitmaps[xuehuaqianFi];
				for (int i = 0; i < 12; i++) {
					buf_g.drawBitmap(xuehua, i * 44 + 7, (i * 53 + xuehuaFi * 11) % KF_SH, paint);
					buf_g.drawBitmap(xuehuaqian, i * 44 + 29, (i * 71 + xuehuaqianFi * 32 / 5) % KF_SH, paint);
				}
				break;
			}
			}
			switch (currentIndex) {
			case 0:
				Tools.suoBitmap(menu[0], 480, 35, 0.8f, 0.8f, 0, buf_g, paint);
				break;
			case 1:
				Tools.suoBitmap(menu[1], 480, 35, 0.7f, 0.7f, 0, buf_g, paint);
				break;
			case 2:
				Tools.suoBitmap(menu[2], 480, 35, 0.7f, 0.7f, 0, buf_g, paint);
				break;
			case 3:
				Tools.suoBitmap(menu[3], 485, 35, 0.9f, 0.9f, 0, buf_g, paint);
				break;
			}

			buf_g.drawBitmap(zanBitmap, 15, 15, paint);
			// The overlay is drawn at the current fade alpha. paint.reset() restores full opacity
			// before the bars are drawn.
			if (shibai) {
				paint.setAlpha(shibaiAlpha);
				buf_g.drawBitmap(shibaiBitmap[shibaiFi], 0, 0, paint);
				buf_g.drawBitmap(shibaiBitmap[0], 37, 84, paint);
				paint.reset();

				buf_g.drawBitmap(kuang[0], 0, kuangY, paint);
				buf_g.drawBitmap(kuang[1], 0, kuangY1, paint);
				// At +5 alpha per tick from 0, the retry and back buttons appear after 40 ticks,
				// about two seconds at 50 ms a frame.
				if (shibaiAlpha >= 200) {// 等白图动完以后菜单才往下降
					switch (chongwanM) {
					case 0:
						buf_g.drawBitmap(chongwanBitmaps[0], 162, 160, paint);
						break;
					case 1:
						buf_g.drawBitmap(chongwanBitmaps[1], 162, 160, paint);
						break;
					}
					switch (backM) {
					case 0:
						buf_g.drawBitmap(backBitmaps[0], 162, 210, paint);
						break;
					case 1:
						buf_g.drawBitmap(backBitmaps[1], 162, 210, paint);
						break;
					}

				}
			}
			// The bars are fixed at y 0 and 267 here. The button positions match the hit boxes in
			// onTouchEvent, each 195 by 43 px.
			if (zan) {
				buf_g.drawBitmap(zanBitmaps[7], 0, 0, paint);
				buf_g.drawBitmap(kuang[0], 0, 0, paint);
				buf_g.drawBitmap(kuang[1], 0, 267, paint);
				switch (jixuM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[0], 178, 65, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[1], 178, 65, paint);
					break;
				}
				switch (helpM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[2], 161, 135, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[3], 161, 135, paint);
					break;
				}
				switch (fanhuiM) {
				case 0:
					buf_g.drawBitmap(zanBitmaps[4], 144, 205, paint);
					break;
				case 1:
					buf_g.drawBitmap(zanBitmaps[5], 144, 205, paint);
					break;
				}
			}
			// The blood image is drawn at alpha 70, and reset() keeps that alpha from leaking into
			// the next draw.
			if (aida) {
				paint.setColor(Color.RED);
				paint.setAlpha(70);
				buf_g.drawBitmap(aidaxueBitmap, 0, 0, paint);
				paint.reset();
			}
			break;
		case TongGuan:
			tongGuan.render(buf_g, paint);
			kaPianManager.render(buf_g, paint);
			break;
		}
		// run() reuses the same Paint every frame, so the next frame starts with this red 30-px
		// text setting.
		paint.setTextSize(30f);
		paint.setColor(Color.RED);// 设置文字颜色
	}

	@Override
	public void run() {
		Paint paint = new Paint();
		paint.setAntiAlias(true); // 设置抗锯齿
		while (!mid.isFinishing()) {

			try {

				long st = System.currentTimeMillis();
				switch (canvasIndex) {
				case LoadIng1:
					loading1.upDate(this);
					break;
				case LoadIng:
					loading.upDate(this);
					// Stops and re-prepares three players on every loading tick. A stopped
					// MediaPlayer must be prepared again before it can start, so this readies them
					// to play from the start.
					if (GameInterface.isMusicEnabled()) {
						music.shibaiMediaPlayer.stop();
						music.shibaiMediaPlayer.prepare();
						music.caidanMediaPlayer.stop();
						music.caidanMediaPlayer.prepare();
						music.zhuangbeiMediaPlayer.stop();
						music.zhuangbeiMediaPlayer.prepare();
					}

					break;
				case Menu:
					menus.upDate(this);
					if (GameInterface.isMusicEnabled()) {
						// start() is called on every menu tick; on a player already started, it
						// just keeps playing.
						music.caidanMediaPlayer.start();
						music.caidanMediaPlayer.setLooping(true);
						if (music.bjMediaPlayer.isPlaying()) {
							music.bjMediaPlayer.pause();
						}
						if (music.shibaiMediaPlayer.isPlaying()) {
							music.shibaiMediaPlayer.pause();
						}
					}
					break;
				case ZhuangBei:
					if (GameInterface.isMusicEnabled()) {
						music.zhuangbeiMediaPlayer.start();
						music.zhuangbeiMediaPlayer.setLooping(true);
					}
					// This stop runs whether or not music is enabled, so menu music never carries
					// into the equipment screen.
					if (music.caidanMediaPlayer.isPlaying()) {
						music.caidanMediaPlayer.stop();
						music.caidanMediaPlayer.prepare();
					}
					zhuangBei.upDate(this);
					break;
				case Help:
					helps.upDate(this);
					break;
				case XuanGuan:

					xuanGuan.upDate(this);

					if (GameInterface.isMusicEnabled()) {
						music.caidanMediaPlayer.start();
						music.caidanMediaPlayer.setLooping(true);
						if (music.bjMediaPlayer.isPlaying()) {
							music.bjMediaPlayer.stop();
							music.bjMediaPlayer.prepare();

						}
						if (music.zhuangbeiMediaPlayer.isPlaying()) {
							music.zhuangbeiMediaPlayer.stop();
							music.zhuangbeiMediaPlayer.prepare();
						}
					}
					break;
				case SheZhi:
					sheZhi2.upDate(this);

					break;
				case FengMian:
					fengMian.upDate(this);
					tiZiManager.upDate(this);
					break;
				case JiaoXue:
					jiaoXue.upDate(this);
					xuehuaFi++;
					// xuehuaFi wraps once it reaches 29, so it runs 0 to 28. xuehuaqianFi runs 0
					// to 49.
					if (xuehuaFi >= xuehuaFs.length - 1) {
						xuehuaFi = 0;
					}
					xuehuaqianFi++;
					if (xuehuaqianFi >= 50) {
						xuehuaqianFi = 0;
					}
					break;
				case Game:
					// While alive, the level music is kept playing. After a failure, each tick
					// stops and re-prepares it and keeps the failure music running.
					if (!shibai) {
						if (GameInterface.isMusicEnabled()) {
							music.bjMediaPlayer.start();
							music.bjMediaPlayer.setLooping(true);
						}

					} else {
						if (GameInterface.isMusicEnabled()) {

							music.bjMediaPlayer.stop();
							music.bjMediaPlayer.prepare();
							music.shibaiMediaPlayer.start();
							music.shibaiMediaPlayer.setLooping(true);

						}

					}
					// The world advances only while the game is not paused. The pause buttons
					// below are handled only while it is.
					if (!zan) {
						boxManager.upDate(this);
						wj.upDate(this);

						zhaDanManager.upDate(this);
						txManager.upDate(this);
						npcManager.upDate(this);
						bossManager.upDate(this);
						mapManager.upDate(this);

						jianzhuManager.upDate(this);
						carManager.upDate(this);// 汽车

						ui.upDate();
						tsm.upData(this);
						tiZiManager.upDate(this);
						if (aida) {
							aidaT++;
							if (aidaT >= 3) {
								aida = false;
								aidaT = 0;
							}
						}
						switch (level) {
						case 4:
							xuehuaFi++;
							if (xuehuaFi >= xuehuaFs.length - 1) {
								xuehuaFi = 0;
							}
							xuehuaqianFi++;
							if (xuehuaqianFi >= 50) {
								xuehuaqianFi = 0;
							}
							break;
						}
						boLiManager.upDate(this);
					} else {
						// 继续
						if (jixu) {
							switch (jixuM) {
							case 1:
								jixuT++;
								if (jixuT >= 5) {
									jixuM = 0;
									zan = false;
									jixuT = 0;
								}
								break;
							}
						}
						if (help) {
							switch (helpM) {
							case 1:
								helpT++;
								if (helpT >= 5) {
									helpM = 0;
									helpT = 0;
									canvasIndex = Help;
									helpT = 0;
								}
								break;
							}
						}
						if (fanhui) {
							switch (fanhuiM) {
							case 1:
								fanhuiT++;
								if (fanhuiT >= 5) {
									fanhuiM = 0;
									fanhuiT = 0;
								}
								break;
							}
						}

					}
					// Failure runs whether or not the game is paused. It stops player movement,
					// and once the fade reaches 30 (six ticks) it clears every NPC, NPC bomb, boss
					// and effect slot on each tick.
					if (shibai) {
						wj.right = false;
						wj.left = false;
						shibaiAlpha += 5;
						if (shibaiAlpha >= 255) {
							shibaiAlpha = 255;
						}
						if (shibaiAlpha >= 30) {
							for (int i = 0; i < npcManager.npc.length; i++) {
								// /** 循环NPC数组*/
								if (npcManager.npc[i] != null) {
									// /** 如果NPC不为空*/

									npcManager.npc[i] = null;
									// / ** 将此NPC置空*/
								}
							}
							for (int i = 0; i < zhaDanManager.npcDans.length; i++) {
								if (zhaDanManager.npcDans[i] != null) {
									zhaDanManager.npcDans[i] = null;
								}
							}
							for (int i = 0; i < bossManager.boss.length; i++) {
								if (bossManager.boss[i] != null) {
									bossManager.boss[i] = null;
								}
							}
							for (int i = 0; i < tsm.txSpx.length; i++) {
								if (tsm.txSpx[i] != null) {
									tsm.t = 0;
									tsm.txSpx[i] = null;
								}
							}
						}
						kuangY += 5;
						if (kuangY >= 0) {
							kuangY = 0;
						}
						kuangY1 -= 5;
						if (kuangY1 <= 267) {
							kuangY1 = 267;
						}
						shibaiFi++;
						if (shibaiFi >= shibaiBitmap.length) {
							shibaiFi = 1;
						}
						// Retry shows its pressed image for three ticks, then switches to LoadIng
						// at tick 10.
						if (chongwan) {
							chongwanT++;
							if (chongwanT >= 3) {
								chongwanM = 0;
							}
							if (chongwanT >= 10) {
								canvasIndex = LoadIng;
								chongwanT = 0;
								chongwan = false;
							}
						}
						// After six ticks, the back button clears all effects and both bomb
						// arrays, returns to Menu, and restarts the level player if music is
						// enabled.
						if (back) {
							backT++;

							if (backT >= 6) {
								backT = 0;
								if (backT == 0) {
									for (int i = 0; i < txManager.txs.length; i++) {
										if (txManager.txs[i] != null) {
											txManager.txs[i] = null;
										}
									}
									for (int i = 0; i < tsm.txSpx.length; i++) {
										if (tsm.txSpx[i] != null) {
											tsm.txSpx[i] = null;
										}
									}
									for (int i = 0; i < zhaDanManager.wjzhaDan.length; i++) {
										if (zhaDanManager.wjzhaDan[i] != null) {
											zhaDanManager.wjzhaDan[i] = null;
										}
									}
									for (int i = 0; i < zhaDanManager.npcDans.length; i++) {
										if (zhaDanManager.npcDans[i] != null) {
											zhaDanManager.npcDans[i] = null;
										}
									}
									canvasIndex = Menu;
									if (GameInterface.isMusicEnabled()) {
										music.bjMediaPlayer.start();
									}
								}
							}
						}
					}
					break;
				case TongGuan:
					tongGuan.upDate(this);
					kaPianManager.upDate(this);
					if (GameInterface.isMusicEnabled()) {
						if (music.bjMediaPlayer.isPlaying()) {
							music.bjMediaPlayer.stop();
							music.bjMediaPlayer.prepare();
						}
					}
					break;
				case About:

					break;

				}
				// Drawing always happens. The surface blit is skipped when lockCanvas returns
				// null, for example before the surface exists, but the frame is still paced.
				Paint(buf_g, paint);
				Canvas canvas = holder.lockCanvas(null);// 得到画布
				if (canvas != null) {

					canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG
									| Paint.FILTER_BITMAP_FLAG));
					buf_g.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG
									| Paint.FILTER_BITMAP_FLAG));// 创建抗锯齿
					// Scales the 533x320 buffer to the device size MID.SJ_SW by MID.SJ_SH, using
					// bitmap filtering from the draw filter set above.
					canvas.drawBitmap(buf, null,
							new Rect(0, 0, MID.SJ_SW, MID.SJ_SH), new Paint());
					holder.unlockCanvasAndPost(canvas);// 把画布刷新到屏幕
				}
				long et = System.currentTimeMillis();

				// Pads each pass to 50 ms. For example, 12 ms of work sleeps 38 ms; a pass taking
				// 50 ms or more does not sleep.
				if (et - st < 50) {
					Thread.sleep(50 - et + st);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {

		x = e.getX();// 获取触屏时的x坐标
		y = e.getY();// 获取触屏时的y坐标
		// For example, on a 1066-px-wide screen, a touch at 800 becomes 800*533/1066 = 400.
		x = (x * KF_SW / MID.SJ_SW);// 按开发分辨率与屏幕分辨率之比换算横坐标
		y = (y * KF_SH / MID.SJ_SH);// 按开发分辨率与屏幕分辨率之比换算纵坐标

		if (e.getAction() == MotionEvent.ACTION_DOWN) {

			switch (canvasIndex) {
			case FengMian:
				fengMian.onTouchEventDown(e, this);
				break;
			case Menu:
				menus.onTouchEventDown(e, this);
				break;
			case Help:
				helps.touchDown(this, x, y);

				break;
			case ZhuangBei:
				zhuangBei.onTouchEventDown(x, y, this);
				break;
			case XuanGuan:
				xuanGuan.touchDown(this, x, y);
				break;
			case SheZhi:
				sheZhi2.onTouchEventDown(x, y, e, this);

				break;
			case JiaoXue:
				jiaoXue.onTouchEventDown(e, this);
				break;
			case About:
				about.onTouchEventDown(e, this);
				break;
			case Game:
				// change is set on the press and cleared on ACTION_UP, so holding one finger on
				// the switch box cycles the weapon only once.
				if (!zan && !shibai && !change) {
					// 切换武器
					if (x > 450 && x < 533 && y > 0 && y < 70) {
						Music.player(Music.anniu);
						change = true;
						// The slot order depends on what zhuangBei has equipped. With a machine
						// gun and a shotgun, it goes 0, 1, 2, 3, 0. With only a machine gun, 0, 1,
						// 3, 0. With only a shotgun, 0, 2, 3, 0. With neither, it swaps 0 and 3.
						if (zhuangBei.jiqiangzhuangbei[0]
								|| zhuangBei.jiqiangzhuangbei[1]
								|| zhuangBei.jiqiangzhuangbei[2]) {
							if (zhuangBei.sandanzhuangbei[0]
									|| zhuangBei.sandanzhuangbei[1]
									|| zhuangBei.sandanzhuangbei[2]) {
								currentIndex += 1;
								if (currentIndex > 3) {
									currentIndex = 0;
								}
							} else {

								if (currentIndex == 1) {
									currentIndex = 3;

								} else {
									currentIndex += 1;
								}
								if (currentIndex > 3) {
									currentIndex = 0;
								}
							}
						} else {
							if (zhuangBei.sandanzhuangbei[0]
									|| zhuangBei.sandanzhuangbei[1]
									|| zhuangBei.sandanzhuangbei[2]) {

								if (currentIndex == 2) {
									currentIndex = 3;

								} else {
									currentIndex += 2;
								}
								if (currentIndex > 3) {
									currentIndex = 0;
								}
							} else {
								if (currentIndex == 0) {
									currentIndex = 3;
								} else if (currentIndex == 3) {
									currentIndex = 0;

								}
							}
						}

						if (currentIndex > 3) {
							currentIndex = 0;
						}

					}
					// 菜单
					if (x > 0 && x < 55 && y > 0 && y < 55) {
						zan = true;
					}

					// 玩家
					if (!zan) {
						wj.onTouchEventDown(e, this);
					}
					ui.onTouchEventDown(x, y, e, this);
				} else {

					// This branch also runs during failure or a held weapon switch, but acts only
					// while paused.
					if (zan) {
						if (x > 178 && x < 373 && y > 65 && y < 108) {
							jixuM = 1;
							jixu = true;
							Music.player(Music.anniu);
						}
						if (x > 161 && x < 356 && y > 135 && y < 178) {
							Music.player(Music.anniu);
							helps = new Help(this);
							helpM = 1;
							help = true;
						}
						if (x > 144 && x < 339 && y > 205 && y < 248) {
							Music.player(Music.anniu);
							fanhuiM = 1;
							fanhui = true;
							Tools.Back(this);
						}

					}
				}
				// Both failure buttons span x 160 to 390. Retry covers y 160 to 210, and back
				// covers y 210 to 250; a tap at exactly y = 210 hits neither, because the bounds
				// are strict.
				if (shibai) {
					if (x > 160 && x < 390 && y > 210 && y < 250) {
						loading = new Loading();
						backM = 1;
						back = true;
						Music.player(Music.anniu);
						music.shibaiMediaPlayer.stop();
						music.shibaiMediaPlayer.release();
						// The failure player was just stopped and released, so a new one is
						// created here, replacing it, for the next failure.
						music.shibaiMediaPlayer = MediaPlayer.create(context,
								R.raw.shibai);
					}
					// Retry replaces the level player with a new one and sets chongwan, which
					// starts the 10-tick countdown in run().
					if (x > 160 && x < 390 && y > 160 && y < 210) {
						loading = new Loading();
						music.bjMediaPlayer.release();
						music.bjMediaPlayer = MediaPlayer.create(context,
								R.raw.level1);
						Music.player(Music.anniu);
						chongwan = true;
						chongwanM = 1;
					}

				}
				break;
			case TongGuan:
				tongGuan.onTouchEventDown(e, this);
				break;
			}
		}

		if (e.getAction() == MotionEvent.ACTION_UP) {
			switch (canvasIndex) {
			case ZhuangBei:
				zhuangBei.onTouchEventUp(x, y);
				break;
			case Game:
				if (!zan && !shibai) {
					// Lifting the finger re-enables weapon switching for the next tap.
					change = false;
					wj.onTouchEventUp(e);
					ui.onTouchEventUp(x, y, e, this);
				}
				break;
			case XuanGuan:
				xuanGuan.touchUp(x, y);

				break;
			case SheZhi:
				sheZhi2.onTouchEventUp(x, y, e, this);

				break;
			case JiaoXue:

				jiaoXue.onTouchEventUp(e, this);
				break;
			}
		}

		if (e.getAction() == MotionEvent.ACTION_MOVE) {
			switch (canvasIndex) {
			case ZhuangBei:
				zhuangBei.onTouchEventMove(x, y);

				break;
			case XuanGuan:
				xuanGuan.touchMove(x, y);
				break;
			case Game:

				if (!zan && !shibai) {
					ui.onTouchEventMove(x, y, e, this);

					/** 玩家移动*/
					if (WJ.Status != 7) {
						wj.onTouchEventMove(e, this);
					}
				}
				break;
			case JiaoXue:
				jiaoXue.onTouchEventMove(e, this);
				break;
			}
		}
		return true;

	}

}
