/*
 * Supplies the home screen's grid with thumbnails bundled as assets. The count is the length of
 * ActivityHome.smImages, and each cell decodes paper/sm_image/<name> for its position. Cells are
 * recycled through a HomeViewHolder kept in the view's tag, and getItem and getItemId return the
 * position. Each bind opens, decodes and closes its own asset stream, so no bitmap is cached
 * between calls.
 */
package com.Drasaria.paper;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/*首页适配器*/
public final class HomeAdapter extends BaseAdapter {
	
	/*引用参数，activity类*/
	final ActivityHome homeActivity;
    
	/*context上下文对象*/
    private Context context;
    /*AssetManager对象*/
    private AssetManager assetManager;
    /*LayoutInflater获取布局号*/
    private LayoutInflater inflater;
    
    /*配置参数，传入Context、AssetManager、LayoutInflater*/
    public HomeAdapter(ActivityHome mActivityHome,Context context){
    	homeActivity = mActivityHome;
    	assetManager = homeActivity.getAssets();
    	this.context = context;
    	//使用静态方法实例化对象
    	this.inflater = LayoutInflater.from(this.context);
    }
	@Override
	public final int getCount() {
		//控制显示图片数量
		return homeActivity.smImages.length;
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		final HomeViewHolder homeViewHolder;
		if(convertView == null){
			homeViewHolder = new HomeViewHolder(this);
			convertView = inflater.inflate(R.layout.galleryitem,null);
			homeViewHolder.thumbView = (ImageView)convertView.findViewById(R.id.thumbImage);
			convertView.setTag(homeViewHolder);
		} else {
			homeViewHolder = (HomeViewHolder) convertView.getTag(); 
		}
    	homeViewHolder.thumbView.setId(position);	
    	homeViewHolder.thumbView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.FILL_PARENT));
		//使用options设置解码参数
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inJustDecodeBounds is cleared again before decoding, so the full image is decoded in
		// RGB_565 with no subsampling.
		options.inJustDecodeBounds  = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds  = false;
        InputStream inputStream = null;
		try {
			// On an IOException the stream stays null and the failure is only printed.
			inputStream = assetManager.open("paper/sm_image/" + homeActivity.smImages[position]);
		} catch (IOException e) {
			e.printStackTrace();
		}
        // An OutOfMemoryError while decoding is swallowed, so a recycled cell keeps its earlier
        // image and the close below still runs.
        try{
      	  // If open failed, inputStream is null and no thumbnail is shown.
      	  Bitmap b = BitmapFactory.decodeStream(inputStream, null, options);
      	  homeViewHolder.thumbView.setImageBitmap(b);
        }catch(OutOfMemoryError outOfMemoryError){
        	
        }
        // The close is attempted even when the open failed. The exception from a null stream is
        // caught and ignored here.
        try{
      	  inputStream.close();
        }catch(Exception exception){
        }
		return convertView;
	}
}
