/*
 * Turns numbered status messages, such as those sent by WallpaperSaveThread, into changes to the
 * ActivityNetDetail progress bar, percent text and toasts. These run on the thread of the looper
 * the handler was created with. Code -1 carries error text, 0 shows the bar, 1 updates progress
 * and 2 reports completion.
 */
package com.Drasaria.paper;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

/**
 * 处理消息的handler
 *
 */
final class NetDetailHandler extends Handler {

	final ActivityNetDetail activity;

	NetDetailHandler(ActivityNetDetail activity) {

		this.activity = activity;

	}

	public final void handleMessage(Message message) {
		// 如果当前线程没有被中断
		if (!Thread.currentThread().isInterrupted()) {
			switch (message.what) {
			case -1:
				// The error text is read from the message bundle under the key "error", which
				// WallpaperSaveThread fills.
				String error = message.getData().getString("error");
				Toast.makeText(activity, error, 100).show();
				activity.progressBar.setVisibility(View.GONE);
				break;
			// 开始下载
			case 0:
				activity.progressBar.setMax(activity.pageIndex);
				activity.progressBar.setVisibility(View.VISIBLE);
				break;
			case 1:
				// 更新进度条，和进度条文字
				activity.progressBar.setProgress(activity.pageCount);
				// Multiplying before dividing keeps integer precision: pageCount 3 of pageIndex 12
				// gives 300 / 12 = 25, shown as 25%.
				int percent = 100 * activity.pageCount / activity.pageIndex;
				activity.textView.setText(percent+"%");
				break;
			case 2:
				// 下载完成
				Toast.makeText(activity, R.string.download_msg, 100).show();
				activity.progressBar.setVisibility(View.GONE);
				break;
			}
		}
		super.handleMessage(message);
	}
}
