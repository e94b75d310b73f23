package com.eldetro.jidudiexue;

import cn.telvebex.gamebilling.api.GameInterface;

/**
 * Purchase callback for machine-gun slot 0. Cancel and failure leave every flag, level and stored
 * value as they were.
 */
class ZhuangBei$1 implements GameInterface.BillingCallback{

	final ZhuangBei zhuangBei;
	private final MC mc;
	ZhuangBei$1(ZhuangBei zhuangBei,MC mc){
		this.zhuangBei=zhuangBei;
		this.mc = mc;
	}
	@Override
	public void onUserOperCancel() {
	}

	@Override
	public void onBillingSuccess() {
		mc.zhuangBei.jiqiangsuo[0] = true;
		mc.zhuangBei.jiqiangzhuangbei[0] = true;
		mc.zhuangBei.jiqiangsha = 3;
		if(mc.zhuangBei.jiqiangzhuangbei[1]){
			mc.zhuangBei.jiqiangzhuangbei[1] = false;
		}
		if(mc.zhuangBei.jiqiangzhuangbei[2]){
			mc.zhuangBei.jiqiangzhuangbei[2] = false;
		}
		// Stores level 2 under "jiqiangdengji1". On the next start the constructor reads it back,
		// equips slot 0 and sets jiqiangsha to 3.
		Cun.jiqiang = 2;
		CunChu.setPreference(mc.mid, "jiqiangdengji1", Cun.jiqiang);
	}
	@Override
	public void onBillingFail() {
	}

}
