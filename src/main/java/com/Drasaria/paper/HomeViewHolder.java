/*
 * Holder kept in each home grid cell's tag, so HomeAdapter reuses the thumbnail ImageView.
 */
package com.Drasaria.paper;

import android.widget.ImageView;

/*首页缩略图信息保存在ViewHolder对象中*/
final class HomeViewHolder{
	/*HomeAdapter适配器*/
	final HomeAdapter adapter;
	/*缩略图控件*/
	ImageView thumbView;
	
	/*配置函数，保存根据传入的适配器*/
	HomeViewHolder(HomeAdapter mHomeAdapter){
		adapter = mHomeAdapter;
	}
}
