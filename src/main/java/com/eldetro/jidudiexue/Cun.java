/*
 * Holds the game's progress as package-wide static ints, all starting at 0: level entries, unlock
 * flags, weapon slots, ammunition counts, money, twenty stage-selection entries and two activation
 * values. Being static, each value is shared by every class that reads or writes it and lasts as
 * long as the process; nothing here stores it anywhere.
 */
package com.eldetro.jidudiexue;

public class Cun {
	
	//等级
	static int xiaoLevel1_2 = 0;
	static int xiaoLevel1_3 = 0;
	static int xiaoLevel1_4 = 0;
	static int xiaoLevel1_5 = 0;
	static int xiaoLevel2_2 = 0;
	static int xiaoLevel2_3 = 0;
	static int xiaoLevel2_4 = 0;
	static int xiaoLevel2_5 = 0;
	static int xiaoLevel3_2 = 0;
	static int xiaoLevel3_3 = 0;
	static int xiaoLevel3_4 = 0;
	static int xiaoLevel3_5 = 0;
	static int xiaoLevel4_2 = 0;
	static int xiaoLevel4_3 = 0;
	static int xiaoLevel4_4 = 0;
	static int xiaoLevel4_5 = 0;
	static int xiaoLevel5_2 = 0;
	static int xiaoLevel5_3 = 0;
	static int xiaoLevel5_4 = 0;
	static int xiaoLevel5_5 = 0;
	

	//---解锁
	//手雷
	static int jiesuo2 = 0;
	static int jiesuo3 = 0;
	static int jiesuo4 = 0;
	static int jiesuo5 = 0;
	
	//买武器解锁武器-
	static int jiesuojiqiang = 0;
	static int jiesuohuo = 0;
	static int jiesuodaodan =0;
	
	//武器栏常规武器
	//手枪
	static int shouqiang = 0;
	//机枪
	public static int jiqiang = 0;
	//散弹
	public static int sandan = 0;
	
	//---子弹
	static int shouqiangZD = 0;
	static int jiqiangZD = 0;
	static int huoZD = 0;
	static int daodanZD = 0;
	static int bishaZD = 0;
	
	
	//rmb----
	static int jinqian = 0;
	
	//关卡选择
	
	static int yi_yi = 0;
	static int yi_er = 0;
	static int yi_san = 0;
	static int yi_si = 0;
	static int yi_wu = 0;
	static int er_yi = 0;
	static int er_er = 0;
	static int er_san = 0;
	static int er_si = 0;
	static int er_wu = 0;
	static int san_yi = 0;
	static int san_er = 0;
	static int san_san = 0;
	static int san_si = 0;
	static int san_wu = 0;
	static int si_yi = 0;
	static int si_er = 0;
	static int si_san = 0;
	static int si_si = 0;
	static int si_wu = 0;

	/**
	 * These two, jiqiang and sandan are the only public fields; the rest are reachable only from
	 * this package.
	 */
	public static int jihuo = 0;
	public static int jihuoShoulei = 0;

}
