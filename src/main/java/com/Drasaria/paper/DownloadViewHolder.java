/*
 * Holder that DownloadAdapter keeps in a cell's tag, so a recycled cell reuses its thumbnail
 * ImageView.
 */
package com.Drasaria.paper;

import android.widget.ImageView;

/*保存下载列表的缩略图信息*/
final class DownloadViewHolder{
	/*缩略图控件*/
	ImageView thumbView;
	/*传入ActivityDownload*/
	final ActivityDownload downloadActivity;
	
	/*配置函数，保存根据传入的下载活动*/
	DownloadViewHolder(ActivityDownload mActivityDownload){
		downloadActivity = mActivityDownload;
	}
}
