package com.eldetro.jidudiexue;

import cn.telvebex.gamebilling.api.GameInterface;

/**
 * Purchase callback for machine-gun slot 2. Cancel and failure change nothing.
 */
class ZhuangBei$3 implements GameInterface.BillingCallback{

	final ZhuangBei zhuangBei;

	private final MC mc;
	ZhuangBei$3(ZhuangBei zhuangBei,MC mc){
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
		// Stores level 4 under "jiqiangdengji3". The constructor restores it as slot 2 equipped
		// with jiqiangsha 5.
		Cun.jiqiang = 4;
		CunChu.setPreference(mc.mid, "jiqiangdengji3", Cun.jiqiang);
	}
	@Override
	public void onBillingFail() {
	}

}
