/*
 * Handles the result of a billing request. Failure and user cancel both end the game through
 * mc.mid.exitGame(). Success resets the three counts, empties every txManager slot, unlocks every
 * sub-level of stages two to four, saves the jihuo and fa flags, and starts stage 2, sub-level 1.
 */
package com.eldetro.jidudiexue;

import cn.telvebex.gamebilling.api.GameInterface;

class GuanKaBilling
implements GameInterface.BillingCallback
{
GuanKaBilling(XuanGuan xuanGuan, MC mc)
  {
  this.mc=mc;
  }
	private final MC mc;
  @Override
  public void onBillingFail()
  {
   mc.mid.exitGame();
  }

  @Override
  public void onBillingSuccess()
  {
	    mc.ui.shouleishu=73;
		mc.ui.sandanshu=135;
		mc.ui.jiqiangshu=129;
		for(int i=0;i<mc.txManager.txs.length;i++){
			if(mc.txManager.txs[i]!=null){
				mc.txManager.txs[i]=null;
			}
		}
		for(int j=0;j<mc.xuanGuan.erguan.length;j++){
			if(!mc.xuanGuan.erguan[j]){
				mc.xuanGuan.erguan[j]=true;
			}
		}
		for(int j=0;j<mc.xuanGuan.sanguan.length;j++){
			if(!mc.xuanGuan.sanguan[j]){
				mc.xuanGuan.sanguan[j]=true;
			}
		}
		for(int j=0;j<mc.xuanGuan.siguan.length;j++){
			if(!mc.xuanGuan.siguan[j]){
				mc.xuanGuan.siguan[j]=true;
			}
		}
        Cun.jihuo=1;
        String key="jihuo";
        CunChu.setPreference(mc.mid, key, Cun.jihuo);
    	//进入第一小关1
    	mc.xuanGuan.yi=true;
		MC.level=2;
		mc.xuanGuan.smallLevel=1;
		mc.mid.fa=1;
		String fa="fa";
		CunChu.setPreference(mc.mid, fa, mc.mid.fa);
  }

  @Override
  public void onUserOperCancel()
  {
    mc.mid.exitGame();
   }
}
