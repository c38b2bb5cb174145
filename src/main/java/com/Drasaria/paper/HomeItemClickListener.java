/*
 * Opens ActivityDetail for a tapped home thumbnail. Only the grid index, under "position", and the
 * flag local=true are sent, with no file name.
 */
package com.Drasaria.paper;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/*首页Item点击事件的处理
 * 在gridView上设置监听器，本地图片处理仅处理Item*/
final class HomeItemClickListener implements AdapterView.OnItemClickListener{
	
	/*引用参数，首页活动*/
	final ActivityHome homeActivity;
	
	/*配置函数，的首页活动参数*/
	HomeItemClickListener(ActivityHome mActivityHome){
		homeActivity = mActivityHome;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
        //本次点击所带来的Intent对象
        Intent i = new Intent();
        //传递选中的位置
        i.putExtra("position", position);
		i.putExtra("local", true);
        //设置要跳转的活动
        i.setClass(homeActivity,ActivityDetail.class);
        //跳转至ActivityDetail活动
        homeActivity.startActivity(i);
	}
}
