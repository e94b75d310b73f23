package com.galmetia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.eldetro.jidudiexue.MID;

public class GameStartActivity extends Activity {
	
	 /**
	  * Created on the main thread, so the switch to MID runs there. finish() keeps the back key
	  * from returning to this screen; a splash the player left with back starts nothing.
	  */
	 private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (isFinishing()) {
				return;
			}
			Intent intent = new Intent();
			intent.setClass(getApplicationContext(), MID.class);
			startActivity(intent);
			GameStartActivity.this.finish();
		}
	};
	
	
	
	
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        
        // Shows the layout for 3.5 s off the main thread. If the sleep is interrupted, no message
        // is sent and this screen stays.
        new Thread() {
			public void run() {
				try {
					Thread.sleep(3500);
					Message msg = new Message();
					msg.setTarget(handler);
					msg.sendToTarget();

				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			};
		}.start();
    }
}
