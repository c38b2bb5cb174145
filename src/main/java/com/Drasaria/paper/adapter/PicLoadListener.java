/*
 * Fades in a picture-grid image once the image loader reports it loaded. The fade_in animation is
 * loaded with the PicGridAdapter's context and started on the ImageView captured at construction.
 */
package com.Drasaria.paper.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.Drasaria.paper.R;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

/**
 * 图片加载动画
 * 
 *
 */
final class PicLoadListener extends SimpleImageLoadingListener {

	final PicGridAdapter adapter;
	
	private final ImageView imageView;

	PicLoadListener(PicGridAdapter picGridAdapter,
			ImageView imageView) {
		
		this.adapter=picGridAdapter;
		this.imageView=imageView;
		
	}

	//图片加载动画
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		// The captured ImageView is animated rather than the view passed in by the loader.
		Animation animation = AnimationUtils.loadAnimation(adapter.context,
				R.anim.fade_in);
		this.imageView.setAnimation(animation);
		animation.start();
		
	}
}
