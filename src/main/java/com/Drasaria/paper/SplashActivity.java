/*
 * Start screen that records the display size into AppConfig.screenWidth and screenHeight, plays
 * the splash animation and then hands over to SplashTimerTask. The task is scheduled on a Timer to
 * run two seconds later. Later code that reads AppConfig gets the real screen dimensions once this
 * has run.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.Drasaria.paper.util.AppConfig;

import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {
	// 启动页定时任务
	TimerTask splashTask = new SplashTimerTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		//设置动画
		ImageView imageView=(ImageView)findViewById(R.id.splash_pb);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);  
		AppConfig.screenWidth=dm.widthPixels;
		AppConfig.screenHeight=dm.heightPixels;
		Animation animation = AnimationUtils.
		loadAnimation(SplashActivity.this, R.anim.splash);
		imageView.startAnimation(animation);
		Timer timer = new Timer();
		//2秒后执行splashTask
		timer.schedule(splashTask, 2000);
	}
}
