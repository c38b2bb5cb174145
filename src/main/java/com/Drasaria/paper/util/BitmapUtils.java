package com.Drasaria.paper.util;

import android.graphics.Bitmap;

/**
 * 按屏幕或壁纸大小缩放图片
 */
public final class BitmapUtils {

	private BitmapUtils() {
	}

	/**
	 * Scales the image, keeping its proportions, to the largest size that fits AppConfig's screen.
	 */
	public static Bitmap scaleToScreen(Bitmap bitmap) {
		// The smaller ratio wins so both sides fit. A 480x640 image on 320x470 gives min(0.667,
		// 0.734) = 0.667, so the result is 320x427.
		float scale = Math.min((float) AppConfig.screenWidth / bitmap.getWidth(),
				(float) AppConfig.screenHeight / bitmap.getHeight());
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
				Math.round(bitmap.getHeight() * scale), true);
	}

	/**
	 * Scales the image to AppConfig's wallpaper size; a size <= 0 means the screen's size.
	 */
	public static Bitmap toWallpaper(Bitmap bitmap) {
		int width = AppConfig.wallpaperWidth > 0 ? AppConfig.wallpaperWidth : AppConfig.screenWidth;
		int height = AppConfig.wallpaperHeight > 0 ? AppConfig.wallpaperHeight : AppConfig.screenHeight;
		// Proportions are not kept here; the image is stretched to the exact target size.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
