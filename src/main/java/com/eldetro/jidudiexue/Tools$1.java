package com.eldetro.jidudiexue;

import android.content.DialogInterface;

/**
 * Confirm handler for pistol unlocks: shouqiangX[0] of -533, -1066, -1599 or -2132 buys level 2,
 * 3, 4 or 5 for 2000, 3000, 4500 or 6000 coins; any other value does nothing.
 */
class Tools$1 implements DialogInterface.OnClickListener{
	private final MC mc;

	Tools$1(MC mc) {
		this.mc = mc;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(mc.zhuangBei.shouqiang){
			switch(mc.zhuangBei.shouqiangX[0]){
			case -533:
				if(mc.zhuangBei.jinqian>=2000){
				Music.player(Music.jiesuo);
				mc.zhuangBei.shouqiangsuo[0]=true;
				mc.zhuangBei.jinqian-=2000;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.shouqiang=2;
				CunChu.setPreference(mc.mid, "shouqiangdengji", Cun.shouqiang);
				}else{
				     Tools.tishi(mc);
				}
				break;
			case -1066:
				if(mc.zhuangBei.jinqian>=3000){
				Music.player(Music.jiesuo);
				mc.zhuangBei.shouqiangsuo[1]=true;
				mc.zhuangBei.jinqian-=3000;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.shouqiang=3;
				CunChu.setPreference(mc.mid, "shouqiangdengji1", Cun.shouqiang);
				}else{
				     Tools.tishi(mc);
				}
				break;
			case -1599:
				if(mc.zhuangBei.jinqian>=4500){
				Music.player(Music.jiesuo);
				mc.zhuangBei.shouqiangsuo[2]=true;
				mc.zhuangBei.jinqian-=4500;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.shouqiang=4;
				CunChu.setPreference(mc.mid, "shouqiangdengji2", Cun.shouqiang);
				}else{
				     Tools.tishi(mc);
				}
				break;
			case -2132:
				if(mc.zhuangBei.jinqian>=6000){
				Music.player(Music.jiesuo);
				mc.zhuangBei.shouqiangsuo[3]=true;
				mc.zhuangBei.jinqian-=6000;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.shouqiang=5;
				CunChu.setPreference(mc.mid, "shouqiangdengji3", Cun.shouqiang);
				}else{
				     Tools.tishi(mc);
				}
				break;
			}
		}
	}
}
