/*
 * Opens ActivityNetDetail for a tapped image in the category grid. It passes the position, the
 * parsed items list and the current folder name as extras.
 */
package com.Drasaria.paper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import java.io.Serializable;

/*ListActivity网络ItemClick事件的响应*/

final class ImageItemClickListener implements AdapterView.OnItemClickListener{
	
	/*ActivityList活动*/
	final ActivityList listActivity;
	
	ImageItemClickListener(ActivityList mActivityList){
		listActivity = mActivityList;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.setClass(listActivity, ActivityNetDetail.class);
		intent.putExtra("position", position);
		intent.putExtra("imagesxml",(Serializable)listActivity.items);
		intent.putExtra("catefolder", listActivity.currentFolder);
		// ImageListLoader leaves items null after a failed fetch, even when the grid was filled
		// from the saved copy. In that case a no-network toast replaces navigation.
		if(listActivity.items !=null){
			listActivity.startActivity(intent);
		}else{
			//断网时提示无网络
	    	Toast.makeText(listActivity.getApplicationContext(), listActivity.getString(R.string.nonetwork), 100).show();
	    }
	}

}
