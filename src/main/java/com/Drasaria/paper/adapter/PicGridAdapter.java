/*
 * Feeds a grid of images without titles: the constructor turns each name into a full URL, and
 * getView loads the URL at a position into a reused ImageView. Loading goes through the shared
 * ImageLoader, and PicLoadListener fades each image in.
 */
package com.Drasaria.paper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Drasaria.paper.R;
import com.Drasaria.paper.util.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * pic适配器
 * 
 *
 */
public final class PicGridAdapter extends BaseAdapter {

	/**
	 * Package-visible so PicLoadListener can load its fade-in animation with it.
	 */
	Context context;//上下文
	
	private ArrayList  items= new ArrayList();

	private ArrayList names = new ArrayList<String>();
	
	private LayoutInflater inflater;//布局加载器
	
	private DisplayImageOptions options;
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();//加载类
	
	/**
	 * 构造函数
	 */
	public PicGridAdapter(Context context,DisplayImageOptions options,ArrayList imgs) {
		
		this.context=context;
		this.options=options;
		inflater = LayoutInflater.from(context);
		this.names=imgs;
		String extension ="";
		// One extension for every URL is picked from the first name: a name ending in .jpg, in any
		// case, gets none, and anything else gets ".jpg"; an empty list makes get(0) throw.
		if("jpg".equalsIgnoreCase(((String) names.get(0)).substring(((String) names.get(0)).lastIndexOf(".")+1,((String) names.get(0)).length()))){
			extension = "";
		}else{
			extension = ".jpg";
		}
		Log.i("url", AppConfig.baseUrl+names.get(0)+extension);
		for (int i = 0; i < names.size(); i++) {
			
			items.add(AppConfig.baseUrl + names.get(i) + extension);
			
		}
	}

	@Override
	public final int getCount() {
		
		return items.size();
		
	}

	@Override
	public final Object getItem(int position) {
		
		return null;
		
	}

	@Override
	public final long getItemId(int position) {
		
		return position;
		
	}

	/**
	 * 重载getView
	 */
	@Override
	public final View getView(final int position, View convertView,
			ViewGroup parent) {
		View view = convertView;
		final ImageView imageView;
		
		// The cell layout's root is used as the ImageView itself, so a recycled view is cast
		// straight back to ImageView.
		if (view == null) {

			// 加载网格图片布局
			imageView = (ImageView)inflater.inflate(R.layout.item_grid_pic, parent, false);
			
		}else{
			
			imageView=(ImageView) view;
			
		}
		//设定完全填充
		imageView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
		//将图片加载到imageview
		this.imageLoader.displayImage((String)items.get(position), imageView,
				this.options, new PicLoadListener(this,imageView));
		
		// The same ImageView is returned whether inflated or reused, with its layout params reset
		// each time to fill the cell in both directions.
		return imageView;
	}

	
}
