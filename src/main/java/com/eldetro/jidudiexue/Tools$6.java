package com.eldetro.jidudiexue;

import android.content.DialogInterface;

/**
 * Confirm handler for sandan unlocks: sandanX[0] of 0, -533 or -1066 buys level 2, 3 or 4 for
 * 10000, 12000 or 18000 coins; any other value does nothing.
 */
class Tools$6 implements DialogInterface.OnClickListener{
	private final MC mc;

	Tools$6(MC mc) {
		this.mc = mc;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if(mc.zhuangBei.sandan){
			switch(mc.zhuangBei.sandanX[0]){
			case 0:
				// The price is checked before paying, so the balance never goes negative; e.g.
				// 15000 coins buy level 2 and leave 5000. Coins are saved before the level.
				if(mc.zhuangBei.jinqian>=10000){
				Music.player(Music.jiesuo);
				mc.zhuangBei.sandansuo[0]=true;
				mc.zhuangBei.jinqian-=10000;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.sandan=2;
				CunChu.setPreference(mc.mid, "sandandengji", Cun.sandan);
				}else{
				     Tools.tishi(mc);
				}
				break;
			case -533:
				if(mc.zhuangBei.jinqian>=12000){
				Music.player(Music.jiesuo);
				mc.zhuangBei.sandansuo[1]=true;
				mc.zhuangBei.jinqian-=12000;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.sandan=3;
				CunChu.setPreference(mc.mid, "sandandengji1", Cun.sandan);
			}else{
			     Tools.tishi(mc);
			}
				
				break;
			case -1066:
				if(mc.zhuangBei.jinqian>=18000){
				Music.player(Music.jiesuo);
				mc.zhuangBei.sandansuo[2]=true;
				mc.zhuangBei.jinqian-=18000;
				CunChu.setPreference(mc.mid, "jinbiShu", mc.zhuangBei.jinqian);
				Cun.sandan=4;
				CunChu.setPreference(mc.mid, "sandandengji2", Cun.sandan);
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
		if(mc.zhuangBei.jiqiang){
			switch(mc.zhuangBei.jiqiangX[0]){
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
