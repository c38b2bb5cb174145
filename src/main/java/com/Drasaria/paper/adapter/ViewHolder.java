package com.Drasaria.paper.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * 可重用viewholder类
 */
final class ViewHolder {
	
	//图片版块名称
	TextView title;

	//版块图片
	ImageView image;

}
