/*
 * Fades in a grid cell's image once the image loader finishes loading it, using the fade_in
 * animation loaded with the owning ImageGridAdapter's context. Each getView call creates a new
 * listener bound to that cell's ImageView.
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
 * 图片加载回调方法
 * 
 *
 */
final class GridImageLoadListener extends SimpleImageLoadingListener {

	final ImageGridAdapter gridAdapter;
	
	private final ImageView imageView;

	GridImageLoadListener(ImageGridAdapter gridAdapter,ImageView imageView) {
		this.gridAdapter=gridAdapter;
		this.imageView=imageView;
	}

	//图片加载完成后动画
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

		Animation animation = AnimationUtils.loadAnimation(gridAdapter.context,
				R.anim.fade_in);
		this.imageView.setAnimation(animation);
		animation.start();
		
	}
}
