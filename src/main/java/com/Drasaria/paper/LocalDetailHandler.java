/*
 * Turns status codes from the local detail screen into toasts. Code -1 shows the text stored under
 * "error" in the message bundle. Codes 0 and 2 show the download message and leave the progress
 * bar hidden, since case 0 shows it and hides it again within the same call. Messages are skipped
 * while the handling thread is interrupted.
 */
package com.Drasaria.paper;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/*图片预览的handler，实现信息存储状态*/
final class LocalDetailHandler extends Handler{
	/*本地详情活动*/
	final ActivityLocalDetail detailActivity;
	
	/*LocalDetailHandler实例化*/
	LocalDetailHandler(ActivityLocalDetail mActivityLocalDetail){
		detailActivity = mActivityLocalDetail;
	}
	@Override
	public final void handleMessage(Message msg) {
		if(!Thread.currentThread().isInterrupted()){
			switch(msg.what){
				case -1:
					// 显示错误信息
					String error = msg.getData().getString("error");
					Toast.makeText(detailActivity, error, 100).show();
					break;
				case 0:
					detailActivity.progressBar.setVisibility(View.VISIBLE);
					Toast.makeText(detailActivity, R.string.download_msg, 100).show();
					detailActivity.progressBar.setVisibility(View.GONE);
					break;
					
				case 2:
					Toast.makeText(detailActivity, R.string.download_msg, 100).show();
					detailActivity.progressBar.setVisibility(View.GONE);
					break;
			}
		}
		super.handleMessage(msg);
	}	
}
