/*
 * Feeds the download screen's grid. The item count comes from ActivityDownload.count, and each
 * cell shows a thumbnail decoded from the file path at the same index in its files list. Cells are
 * recycled through a DownloadViewHolder stored in the view's tag, so the ImageView lookup happens
 * only when a cell is first inflated. getItem and getItemId both return the position itself.
 */
package com.Drasaria.paper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/*继承BaseAdapter，图片个数，位置，缓存*/
public final class DownloadAdapter extends BaseAdapter{

	final ActivityDownload downloadActivity;
	/*context上下文对象*/
	private Context context;
	/*LayoutInflater获取布局号*/
	private LayoutInflater inflater;
	
	/*配置函数，传入下载活动，Context*/
	public DownloadAdapter(ActivityDownload mActivityDownload,Context context){
		downloadActivity = mActivityDownload;
		this.context = context;
		//调用静态方法，获取类对象的实例
		this.inflater = LayoutInflater.from(this.context);
	}
	@Override
	public final int getCount() {
		// count and files are separate fields. getView reads files.get(position) for every
		// position below count, so files must hold at least count entries.
		return downloadActivity.count;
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
		final DownloadViewHolder downloadViewHolder;
		if(convertView == null){
			downloadViewHolder = new DownloadViewHolder(downloadActivity);
			convertView = this.inflater.inflate(R.layout.galleryitem, null);
			//获取缩略图控件
			downloadViewHolder.thumbView = (ImageView)convertView.findViewById(R.id.thumbImage);
			convertView.setTag(downloadViewHolder);
		}else{
			downloadViewHolder = (DownloadViewHolder)convertView.getTag();
		}
		downloadViewHolder.thumbView.setId(position);   
		downloadViewHolder.thumbView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,AbsListView.LayoutParams.FILL_PARENT));
		//使用options设置解码参数
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inJustDecodeBounds is set and then cleared before any decode, so only the cleared value
		// applies and real pixels are decoded. The image is decoded in RGB_565 and subsampled
		// through inSampleSize.
		options.inJustDecodeBounds  = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		//1/6尺寸大小
        options.inSampleSize = 6;
        options.inJustDecodeBounds  = false;
        // decodeFile gives null for an unreadable file, which clears the cell. An OutOfMemoryError
        // is swallowed, leaving a recycled cell with its earlier image.
        try{
    	  Bitmap bitmap = BitmapFactory.decodeFile(downloadActivity.files.get(position),options);
    	  downloadViewHolder.thumbView.setImageBitmap(bitmap);
        }catch(OutOfMemoryError outOfMemoryError){
        	
        }
		return convertView;
	}

}
