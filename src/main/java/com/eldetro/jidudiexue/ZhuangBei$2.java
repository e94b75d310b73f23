package com.eldetro.jidudiexue;

import cn.telvebex.gamebilling.api.GameInterface;

/**
 * Purchase callback for machine-gun slot 1. Cancel and failure change nothing.
 */
class ZhuangBei$2 implements GameInterface.BillingCallback{

	final ZhuangBei zhuangBei;

	private final MC mc;
	ZhuangBei$2(ZhuangBei zhuangBei,MC mc){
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
		// Stores level 3 under "jiqiangdengji2". The constructor restores it as slot 1 equipped
		// with jiqiangsha 4.
		Cun.jiqiang = 3;
		CunChu.setPreference(mc.mid, "jiqiangdengji2", Cun.jiqiang);
	}
	@Override
	public void onBillingFail() {
	}

}
