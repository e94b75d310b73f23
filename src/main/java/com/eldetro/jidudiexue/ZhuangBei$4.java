package com.eldetro.jidudiexue;

import cn.telvebex.gamebilling.api.GameInterface;

/**
 * Purchase callback for shotgun slot 0. Cancel and failure change nothing.
 */
class ZhuangBei$4 implements GameInterface.BillingCallback{

	final ZhuangBei zhuangBei;
	private final MC mc;
	ZhuangBei$4(ZhuangBei zhuangBei,MC mc){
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
		// Stores level 2 under "sandandengji". The constructor restores it as slot 0 equipped with
		// sandansha 3.
		Cun.sandan = 2;
		CunChu.setPreference(mc.mid, "sandandengji", Cun.sandan);
	}
	@Override
	public void onBillingFail() {
	}

}
