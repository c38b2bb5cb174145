/*
 * Feeds a grid of category images with titles: the constructor turns the given list of names into
 * full URLs, and getView binds one URL and a display title to a reused cell. Images are fetched
 * through the shared ImageLoader instance with the given options and faded in by
 * GridImageLoadListener.
 */
package com.Drasaria.paper.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Drasaria.paper.R;
import com.Drasaria.paper.util.AppConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * 分类图片网格适配器
 * 
 *
 */
public final class ImageGridAdapter extends BaseAdapter {

	/**
	 * Package-visible so GridImageLoadListener can load its animation with it.
	 */
	Context context;//上下文
	
	
	/**
	 * Full urls, one per name in names, same order and index.
	 */
	private ArrayList  items= new ArrayList();//图片完整路径

	/**
	 * Holds the very list passed to the constructor, not a copy; title text is derived from it in
	 * getView.
	 */
	private ArrayList names = new ArrayList();//过程变量，图片名称
	
	private LayoutInflater inflater;//加载布局LayoutInflater
	
	private DisplayImageOptions options;//图片加载选项
	
	protected ImageLoader imageLoader = ImageLoader.getInstance();//初始化加载类
	
	/**
	 * 构造函数
	 */
	public ImageGridAdapter(Context context,DisplayImageOptions options,ArrayList imgs) {
		
		this.context=context;
		this.options=options;
		inflater = LayoutInflater.from(context);
		//基类下所有图片名称
		this.names=imgs;
		String extension ="";
		// The extension is decided once, from the first name only, and applied to all. "b-sky.JPG"
		// ends in JPG, so nothing is added. "b-sky" has no dot, so lastIndexOf gives -1, the whole
		// name is compared, and ".jpg" is appended. An empty list makes get(0) throw.
		if("jpg".equalsIgnoreCase(((String) names.get(0)).substring(((String) names.get(0)).lastIndexOf(".")+1,((String) names.get(0)).length()))){
			extension = "";
		}else{
			extension = ".jpg";
		}
		Log.i("url", AppConfig.baseUrl+names.get(0)+extension);
		//所有图片完整路径
		for (int i = 0; i < names.size(); i++) {
			// Index 60 alone gets an upper-case .JPG suffix, whatever extension was chosen above.
			if(i==60){
				
				Log.i("romantic_couple:", AppConfig.baseUrl+names.get(i)+".JPG");
				
				items.add(AppConfig.baseUrl + names.get(i) +".JPG");
				
			}else{
			
				items.add(AppConfig.baseUrl + names.get(i) +extension);
			
			}
			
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
		final ViewHolder holder;
		final ImageView imageView;
		// A new cell is inflated only when no recycled view is offered; its ViewHolder is stored
		// as the tag so reused views skip findViewById.
		if (view == null) {

			view = inflater.inflate(R.layout.item_grid_image, null);
			holder=new ViewHolder();
			holder.title=(TextView)view.findViewById(R.id.itemcatename);
			holder.image=(ImageView)view.findViewById(R.id.itemimage);
			view.setTag(holder);
			imageView=holder.image;
			
		}else{
			
			holder=(ViewHolder) view.getTag();
			imageView=holder.image;
			
		}
		//将图片加载到imageview
		this.imageLoader.displayImage((String)items.get(position), imageView,
				this.options, new GridImageLoadListener(this,imageView));
		//设置字块名称
		String filename = (String) names.get(position);
		// Title is the part after the first hyphen with underscores removed: "12-sky_blue" becomes
		// "skyblue"; with no hyphen, indexOf gives -1 and the whole name is used.
		String name=filename.substring(filename.indexOf("-")+1).replace("_","");
		
		holder.title.setText(name);
		return view;
	}	
}
