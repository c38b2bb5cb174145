/*
 * Turns the category loader's result codes into changes on the list screen, running on the thread
 * whose looper the handler was created on. Codes 1 and 3 put an ImageGridAdapter over the
 * activity's category names and publish that same list object as AppConfig.categoryNames. Code 2
 * shows the no-network toast, and every handled code hides the progress bar.
 */
package com.Drasaria.paper;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.Drasaria.paper.adapter.ImageGridAdapter;
import com.Drasaria.paper.util.AppConfig;

/*更新列表的handler*/
final class CategoryHandler extends Handler{
	
	/*ActivityList活动*/
	final ActivityList listActivity;

	/*配置函数，传入列表活动*/
	CategoryHandler(ActivityList mActivityList){
		listActivity = mActivityList;
	}
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			listActivity.listGrid.setAdapter(new ImageGridAdapter(listActivity,listActivity.options,listActivity.categoryNames));
			//赋值给全局变量
			AppConfig.categoryNames = listActivity.categoryNames;
			listActivity.progressBar.setVisibility(View.GONE);
			break;

		// CategoryLoader sends this whenever its network fetch produced no list.
		case 2:
			Toast.makeText(listActivity, listActivity.getString(R.string.nonetwork), 100).show();
			listActivity.progressBar.setVisibility(View.GONE);
			break;
		case 3:
			listActivity.listGrid.setAdapter(new ImageGridAdapter(listActivity,listActivity.options,listActivity.categoryNames));
			listActivity.progressBar.setVisibility(View.GONE);
			//赋值给全局变量
			AppConfig.categoryNames = listActivity.categoryNames;
			break;
		}
		super.handleMessage(msg);
	}
}
