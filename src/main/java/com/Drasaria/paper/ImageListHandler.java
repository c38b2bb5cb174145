/*
 * Applies ImageListLoader's result codes to the list screen. Codes 1 and 3 put a PicGridAdapter
 * over the activity's categoryItems paths, publish that list as AppConfig.categoryItemPaths, hide
 * the progress bar and show the image grid. Code 3, sent when the list came from the saved copy,
 * also shows the no-network toast.
 */
package com.Drasaria.paper;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.Drasaria.paper.adapter.PicGridAdapter;
import com.Drasaria.paper.util.AppConfig;

/*分类图片列表的handler，根据加载结果更新列表*/
final class ImageListHandler extends Handler{
	/*引用listActivity对象*/
	final ActivityList activityList;

	/*config函数，获取activity对象*/
	ImageListHandler(ActivityList mActivityList){
		super();
		activityList = mActivityList;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			//为分类显示设置Adapter
			activityList.categoryGrid.setAdapter(new PicGridAdapter(activityList,activityList.options,activityList.categoryItems));
			//将图片路径赋值给全局属性
			AppConfig.categoryItemPaths = activityList.categoryItems;
			// Item 0 is logged only when the folder lists an image.
			if (!activityList.categoryItems.isEmpty())
				Log.i("in case 1",activityList.categoryItems.get(0));
			activityList.progressBar.setVisibility(View.GONE);
			activityList.categoryGrid.setVisibility(View.VISIBLE);

		// Case 1 has no break and falls into this case, which only hides the progress bar again.
		case 2:
			activityList.progressBar.setVisibility(View.GONE);
			break;

		case 3:
			//为分类显示设置Adapter
			activityList.categoryGrid.setAdapter(new PicGridAdapter(activityList,activityList.options,activityList.categoryItems));
			activityList.progressBar.setVisibility(View.GONE);
			//将图片路径赋值给全局属性
			AppConfig.categoryItemPaths = activityList.categoryItems;
			Toast.makeText(activityList, activityList.getString(R.string.nonetwork),100).show();
			Log.i("in case 3",activityList.categoryItems.get(0));
			activityList.categoryGrid.setVisibility(View.VISIBLE);
			break;
		}
		super.handleMessage(msg);
	}
	
}
