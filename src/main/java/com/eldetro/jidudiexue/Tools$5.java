package com.eldetro.jidudiexue;

import android.content.DialogInterface;

/**
 * Confirm handler for machine-gun unlocks: jiqiangX[0] of 0, -533 or -1066 buys level 2, 3 or 4
 * for 20000, 30000 or 50000 coins; any other value does nothing.
 */
class Tools$5 implements DialogInterface.OnClickListener{
	private final MC mc;

	Tools$5(MC mc) {
		this.mc = mc;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(mc.zhuangBei.jiqiang){
			switch(mc.zhuangBei.jiqiangX[0]){
			case 0:
				// The price is checked before paying, so the balance never goes negative; e.g.
				// 25000 coins buy level 2 and leave 5000. Coins are saved before the level.
				if(mc.zhuangBei.jinqian>=20000){
				Music.player(Music.jiesuo);
				mc.zhuangBei.jiqiangsuo[0]=true;
				mc.zhuangBei.jinqian-=20000;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.jiqiang=2;
				CunChu.setPreference(mc.mid, "jiqiangdengji1", Cun.jiqiang);
				}else{
				     Tools.tishi(mc);
				}
				break;
			case -533:
				if(mc.zhuangBei.jinqian>=30000){
				Music.player(Music.jiesuo);
				mc.zhuangBei.jiqiangsuo[1]=true;
				mc.zhuangBei.jinqian-=30000;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.jiqiang=3;
				CunChu.setPreference(mc.mid, "jiqiangdengji2", Cun.jiqiang);
			}else{
			     Tools.tishi(mc);
			}
				
				break;
			case -1066:
				if(mc.zhuangBei.jinqian>=50000){
				Music.player(Music.jiesuo);
				mc.zhuangBei.jiqiangsuo[2]=true;
				mc.zhuangBei.jinqian-=50000;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.jiqiang=4;
				CunChu.setPreference(mc.mid, "jiqiangdengji3", Cun.jiqiang);
				}else{
				     Tools.tishi(mc);
				}
				break;
			}
		}
		if(mc.zhuangBei.shouqiang){
			switch(mc.zhuangBei.shouqiangX[0]){
			case 0:
				
				break;
			case -533:

				
				break;
			case -1066:
				
				break;
			}
		}
		if(mc.zhuangBei.sandan){
			switch(mc.zhuangBei.sandanX[0]){
			case 0:
				
				break;
			case -533:
		
				
				break;
			case -1066:
		
				
				break;
			}
		}
	}
}
