/*
 * Forwards ImageLoader callbacks to ActivityNetDetail. It shows progressBar when loading starts
 * and hides it on completion, failure or cancellation. On success it stores the full bitmap in the
 * activity and displays a screen-scaled copy. On failure the previous image and bitmap are left as
 * they are.
 */
package com.Drasaria.paper;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;

import com.Drasaria.paper.util.BitmapUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

/**
 * 网络图片加载listener
 *
 */
final class NetImageLoadListener implements ImageLoadingListener {
	//详情界面
        final ActivityNetDetail activity;

		NetImageLoadListener(ActivityNetDetail activity){
			this.activity=activity;
		}
		@Override
		public final void onLoadingCancelled(String imageUri, View view) {
			activity.progressBar.setVisibility(View.GONE);
		}

		@Override
		public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
			activity.progressBar.setVisibility(View.GONE);
			// The activity keeps the full bitmap, while the view below gets the scaled copy.
			activity.bitmap = bitmap;
	        //设置长宽适合屏幕
			activity.bigImage.setImageBitmap(BitmapUtils.scaleToScreen(activity.bitmap));
		}

		@Override
		public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
			Log.i("下载失败", "下载失败");
			activity.progressBar.setVisibility(View.GONE);
		}

		@Override
		public final void onLoadingStarted(String imageUri, View view) {
			activity.progressBar.setVisibility(View.VISIBLE);
		}
	}
