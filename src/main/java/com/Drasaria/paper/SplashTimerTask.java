/*
 * Runs on the Timer's thread when fired. It starts MainTabActivity from the splash screen, then
 * finishes the splash activity so it leaves the back stack.
 */
package com.Drasaria.paper;

import android.content.Intent;

import java.util.TimerTask;

/*闪屏结束后启动主界面Activity*/
final class SplashTimerTask extends TimerTask{
	/*引用SplashActivity活动*/
	final SplashActivity splashActivity;
	
	/*配置函数，传入闪屏活动*/
	SplashTimerTask(SplashActivity mSplashActivity){
		splashActivity = mSplashActivity;
	}
	@Override
	public final void run() {
		  Intent intent = new Intent(splashActivity,MainTabActivity.class);  
		  splashActivity.startActivity(intent);  
		  splashActivity.finish();
	}
	
}
