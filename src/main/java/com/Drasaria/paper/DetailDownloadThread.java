/*
 * Worker thread that saves the detail screen's current image by passing imageNames[position] to
 * ActivityDetail.saveImage. An IOException is only printed, and nothing is shown to the user.
 */
package com.Drasaria.paper;

import android.util.Log;

import java.io.IOException;

/*图片预览 的下载功能 */
final class DetailDownloadThread extends Thread{
	/*使用点击事件处理类负责活动的数据传输*/
	final DetailClickListener clickListener;
	
	/*配置函数，定义ClickListener的引用*/
	DetailDownloadThread(DetailClickListener mClickListener){
		clickListener = mClickListener;
	}
	@Override
	public final void run() {
		try {
			Log.i("RUN", "IN RUN");
			clickListener.detailActivity.saveImage(clickListener.detailActivity.imageNames[clickListener.detailActivity.position]);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
}
