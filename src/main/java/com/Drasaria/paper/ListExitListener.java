package com.Drasaria.paper;

import android.content.DialogInterface;

/*List页面Dialog的退出事件监听器*/
final class ListExitListener implements DialogInterface.OnClickListener{
	
	/**
	 * Owning list screen, used only to reach exitApp.
	 */
	final ActivityList listActivity;
	
	ListExitListener(ActivityList mActivityList){
		listActivity = mActivityList;
	}
	
	/**
	 * Dismisses the dialog, lets ActivityList.exitApp run, and then kills the app's own process.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		 dialog.dismiss();
		 //退出时调用ActivityList中的exitApp方法
		 listActivity.exitApp(listActivity);
		 android.os.Process.killProcess(android.os.Process.myPid());		
	}
	
}
