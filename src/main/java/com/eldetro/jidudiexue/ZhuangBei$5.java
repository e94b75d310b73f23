package com.eldetro.jidudiexue;

import cn.telvebex.gamebilling.api.GameInterface;

/**
 * Purchase callback for shotgun slot 1. Cancel and failure change nothing.
 */
class ZhuangBei$5 implements GameInterface.BillingCallback{

	final ZhuangBei zhuangBei;
	private final MC mc;
	ZhuangBei$5(ZhuangBei zhuangBei,MC mc){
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
		// Stores level 3 under "sandandengji1". The constructor restores it as slot 1 equipped
		// with sandansha 4.
		Cun.sandan = 3;
		CunChu.setPreference(mc.mid, "sandandengji1", Cun.sandan);
	}
	@Override
	public void onBillingFail() {
	}

}
