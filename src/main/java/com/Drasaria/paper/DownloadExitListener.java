/*
 * Click handler for the download screen's exit dialog. It dismisses the dialog, calls
 * ActivityDownload.exitApp, and then kills the app's own process.
 */
package com.Drasaria.paper;

import android.content.DialogInterface;

/*下载列表中退出事件添加监听*/
final class DownloadExitListener implements DialogInterface.OnClickListener{
	/*引用下载列表活动对象*/
	final ActivityDownload downloadActivity;
	
	/*配置函数，定义downloadActivity*/
	DownloadExitListener(ActivityDownload mActivityDownload){
		downloadActivity = mActivityDownload;
	}
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		dialogInterface.dismiss();
		downloadActivity.exitApp(downloadActivity);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
