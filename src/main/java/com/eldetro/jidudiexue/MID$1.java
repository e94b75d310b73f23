package com.eldetro.jidudiexue;

import cn.telvebex.gamebilling.api.GameInterface;

/**
 * Exit callback. Saves coins under "jinbiShu" before closing, like MID.onClick.
 */
class MID$1 implements GameInterface.GameExitCallback{
	final MID outer;

	MID$1(MID mid){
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
