/*
 * Dispatches the buttons of the full-image screen by view id: back, previous, next, set wallpaper,
 * download and share. Previous and next move ActivityDetail.position within imageNames and recycle
 * the shown bitmap. They then swap the asset stream to the new image under paper/bg_image/, decode
 * it and show a screen-scaled copy, so position, stream and bitmap must change together. Download
 * hands the current name to a DetailDownloadThread, and share opens an app chooser.
 */
package com.Drasaria.paper;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.Drasaria.paper.util.AppConfig;
import com.Drasaria.paper.util.BitmapUtils;

import java.io.File;
import java.io.IOException;

/*图片预览的 上一张/下一张/启动分享/下载/设置壁纸  功能*/
final class DetailClickListener implements View.OnClickListener{
	/*引用activity Detail页*/
	final ActivityDetail detailActivity;
    /*配置函数，传入活动*/
	DetailClickListener(ActivityDetail mActivityDetail){
		detailActivity = mActivityDetail;
	}
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.homebtn:
			detailActivity.onBackPressed();
			break;

		// The index moves only while position is above 0. At the first image a toast is shown and
		// nothing else changes.
		case R.id.previousbtn:
			if(detailActivity.position>0){
				detailActivity.position--;
				// The old bitmap is recycled before the decode below replaces the field. Any
				// exception from recycle is ignored.
				if(detailActivity.bitmap.isRecycled()==false){
					try {
						detailActivity.bitmap.recycle();
					} catch (Exception e1) {
					}
				}
				// The old stream is closed before the next asset is opened. If either call throws,
				// the error is printed and decodeStream still runs on whatever stream the field
				// then holds.
				try {
					detailActivity.stream.close();
					detailActivity.stream = detailActivity.assets.open("paper/bg_image/" + detailActivity.imageNames[detailActivity.position]);
				} catch (IOException e) {
					e.printStackTrace();
				}
				detailActivity.bitmap = BitmapFactory.decodeStream(detailActivity.stream);
				detailActivity.bigImage.setImageBitmap(BitmapUtils.scaleToScreen(detailActivity.bitmap));
				
			}else{
				Toast.makeText(detailActivity.getApplicationContext(), R.string.pagefirst, 100).show();
			}
			break;

		case R.id.nextbtn:		
			// The upper bound is imageNames.length-1. For example, with 5 images, next advances
			// from positions 0 to 3 and shows the last-page toast at 4.
			if(detailActivity.position<detailActivity.imageNames.length-1){
				detailActivity.position++;
				if(detailActivity.bitmap.isRecycled()==false){
					try {
						detailActivity.bitmap.recycle();
					} catch (Exception e) {
					}
				}
				try {
					detailActivity.stream.close();
					detailActivity.stream = detailActivity.assets.open("paper/bg_image/" + detailActivity.imageNames[detailActivity.position]);
				} catch (IOException e) {
					e.printStackTrace();
				}
				detailActivity.bitmap = BitmapFactory.decodeStream(detailActivity.stream);
				detailActivity.bigImage.setImageBitmap(BitmapUtils.scaleToScreen(detailActivity.bitmap));
				
			}else{
				Toast.makeText(detailActivity.getApplicationContext(), R.string.pagelast, 100).show();
			}
			break;
			
		case R.id.setbtn:
			// The manager's desired minimum size is stored in AppConfig before toWallpaper runs,
			// and the same size is suggested back to the manager.
			int width = detailActivity.wallpaperManager.getDesiredMinimumWidth();
			int height = detailActivity.wallpaperManager.getDesiredMinimumHeight();
            AppConfig.wallpaperWidth = width;
            AppConfig.wallpaperHeight = height;
        	detailActivity.wallpaperManager.suggestDesiredDimensions(width, height);
        	try {
				// The unscaled bitmap is passed, so toWallpaper must run before any later
				// recycle of detailActivity.bitmap.
				detailActivity.wallpaperManager.setBitmap(BitmapUtils
						.toWallpaper(detailActivity.bitmap));
				Toast.makeText(detailActivity, R.string.setwallpaper, 100)
						.show();
			} catch (IOException e) {
				Toast.makeText(detailActivity, R.string.badsetwallpaper, 100)
						.show();
			}
			break;

		// The save runs off the UI thread. The thread reads position when it runs, not when the
		// button was pressed.
		case R.id.downbtn:
			new DetailDownloadThread(this).start();
			break;

		case R.id.sharebtn:
			Intent intent = new Intent(android.content.Intent.ACTION_SEND);
			intent.setType("image/*");
			Uri uri = Uri.fromFile(new File("file:///android_asset/"
					+ detailActivity.imageNames[detailActivity.position]));
			// The chooser is titled with the activity title, and the intent carries the subject
			// and recommendation strings as extras.
			intent.putExtra(Intent.EXTRA_SUBJECT, detailActivity.getString(R.string.subject));
			intent.putExtra(Intent.EXTRA_TEXT, detailActivity.getString(R.string.recommend));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			detailActivity.startActivity(Intent.createChooser(intent,
					detailActivity.getTitle()));
			break;
		}
	}
	
}
