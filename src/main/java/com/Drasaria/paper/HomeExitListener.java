/*
 * Click handler for the home screen's exit dialog. It dismisses the dialog, runs
 * ActivityHome.exitApp, and then ends the app by killing its own process.
 */
package com.Drasaria.paper;

import android.content.DialogInterface;

/*首页点击退出事件的监听*/
final class HomeExitListener implements DialogInterface.OnClickListener{
	/*引用参数，首页活动*/
	final ActivityHome homeActivity;
	
	/*配置函数，homeActivity属性*/
	HomeExitListener(ActivityHome mActivityHome){
		homeActivity = mActivityHome;
	}
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		homeActivity.exitApp(homeActivity);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
