package com.eldetro.jidudiexue;

import cn.telvebex.gamebilling.api.GameInterface;

/**
 * Purchase callback for shotgun slot 2. Cancel and failure change nothing.
 */
class ZhuangBei$6 implements GameInterface.BillingCallback{

	final ZhuangBei zhuangBei;
	private final MC mc;
	ZhuangBei$6(ZhuangBei zhuangBei,MC mc){
		this.zhuangBei=zhuangBei;
		this.mc = mc;
	}
	@Override
	public void onUserOperCancel() {
	}

	@Override
	public void onBillingSuccess() {
		mc.zhuangBei.sandansuo[2] = true;
		mc.zhuangBei.sandanzhuangbei[2] = true;
		mc.zhuangBei.sandansha = 5;
		if(mc.zhuangBei.sandanzhuangbei[0]){
			mc.zhuangBei.sandanzhuangbei[0] = false;
		}
		if(mc.zhuangBei.sandanzhuangbei[1]){
			mc.zhuangBei.sandanzhuangbei[1] = false;
		}
		// Stores level 4 under "sandandengji2". The constructor restores it as slot 2 equipped
		// with sandansha 5.
		Cun.sandan = 4;
		CunChu.setPreference(mc.mid, "sandandengji2", Cun.sandan);
	}
	@Override
	public void onBillingFail() {
	}

}
