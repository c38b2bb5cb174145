/*
 * Opens ActivityLocalDetail for a tapped downloaded image. It passes the tapped index, the whole
 * files list and the path at that index as the extras localposition, localimages and localname.
 */
package com.Drasaria.paper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/*与首页相似，下载完成后在本地保存传入详细页*/
final class DownloadItemClickListener implements AdapterView.OnItemClickListener{

	/*引用dowbload 页*/
	final ActivityDownload downloadActivity;
	
	/*配置函数，定义downloadActivity*/
	DownloadItemClickListener(ActivityDownload mActivityDownload){
		downloadActivity = mActivityDownload;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		//本次点击所带来的Intent对象
       Intent i = new Intent(downloadActivity,ActivityLocalDetail.class);
       //传递点击位置
       i.putExtra("localposition", position);
       //传递本地sdcard中files数组
       i.putExtra("localimages", downloadActivity.files);
       i.putExtra("localname", downloadActivity.files.get(position));
       //跳转至ActivityLocalDetail活动
       downloadActivity.startActivity(i);
       // This only asks the runtime for a collection after the activity start is queued. It does
       // not wait for the new screen.
       System.gc();
	}
	
}
