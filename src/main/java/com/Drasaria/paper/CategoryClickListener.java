/*
 * Handles a tap on a category cell in the list screen. It hides the category grid, sets the
 * thumbnail folder and the chosen folder, shows the progress bar, and starts the activity's
 * runnable on a new thread. The tapped position indexes AppConfig.categoryNames, which
 * CategoryHandler fills with the same list the grid adapter shows.
 */
package com.Drasaria.paper;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.Drasaria.paper.util.AppConfig;

/*ListActivity的点击子项的事件响应*/
final class CategoryClickListener implements AdapterView.OnItemClickListener{
	
	/*ActivityList活动*/
	final ActivityList listActivity;
	
	/*实例化列表点击属性*/
	CategoryClickListener(ActivityList mListActivity){
		super();
		listActivity = mListActivity;
	}
 	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		listActivity.listGrid.setVisibility(View.GONE);
		listActivity.thumbFolder = listActivity.getString(R.string.thumbname);
		//取出目录名字
		listActivity.currentFolder = AppConfig.categoryNames.get(position);
		Log.i("catefolder",listActivity.currentFolder);
		listActivity.progressBar.setVisibility(View.VISIBLE);
		Thread thread=new Thread(listActivity.runnable);
		thread.start();		
	}

}
