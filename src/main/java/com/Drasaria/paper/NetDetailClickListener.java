/*
 * Handles the buttons of the online image detail screen, working on the shared fields of
 * ActivityNetDetail. Wallpaper and share use the bitmap the activity already holds. Download hands
 * saving to a WallpaperSaveThread, which reports back through the activity's handler. Previous and
 * next change position and ask the image loader for the new URL with the activity's own options
 * and listener, so the picture is fetched asynchronously rather than in this method.
 */
package com.Drasaria.paper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import com.Drasaria.paper.adapter.Category;
import com.Drasaria.paper.util.AppConfig;
import com.Drasaria.paper.util.BitmapUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

final class NetDetailClickListener implements View.OnClickListener {

	/**
	 * Also read by WallpaperSaveThread through its owner field, which is how the save thread
	 * reaches the activity.
	 */
	final ActivityNetDetail activity;

	NetDetailClickListener(ActivityNetDetail activityNetDetail) {

		this.activity = activityNetDetail;
	}

	public final void onClick(View view) {
		switch (view.getId()) {
		// 设为壁纸
		case R.id.setbtn:
			// 存放的壁纸为空: the picture has not loaded yet, or failed to load
			if (this.activity.bitmap == null)
				break;
			// 壁纸图片宽高
			int width = activity.wallpaperManager.getDesiredMinimumWidth();
			int height = activity.wallpaperManager.getDesiredMinimumHeight();
			// 设置全局的壁纸宽高
			AppConfig.wallpaperHeight = height;
			AppConfig.wallpaperWidth = width;
			// 建议设置壁纸图片宽高
			activity.wallpaperManager.suggestDesiredDimensions(width, height);
			try {
				// 设置壁纸
				activity.wallpaperManager.setBitmap(BitmapUtils
						.toWallpaper(activity.bitmap));
				Toast.makeText(activity, R.string.setwallpaper,
						100).show();
			} catch (IOException e) {
				// 设置壁纸失败
				Toast.makeText(activity, R.string.badsetwallpaper,
						100).show();
				break;
			}
			break;
		case R.id.sharebtn:
			// 分享
			String path = ActivityNetDetail.downloadDir + "/wallpaper.jpg";
			// Sharing goes through a file: the current bitmap is written as a full-quality JPEG to
			// one fixed name in the download folder, overwritten on every share, and that file's
			// Uri is attached.
			FileOutputStream outputStream = null;
			File file = null;
			// The download folder may not exist yet when nothing was saved before.
			new File(ActivityNetDetail.downloadDir).mkdir();
			try {
				file = new File(path);
				outputStream = new FileOutputStream(file);
				if (this.activity.bitmap != null)
					this.activity.bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
							outputStream);
				outputStream.close();
			} catch (IOException e) {
				// If the file cannot be written, the user is told and nothing is shared.
				Toast.makeText(activity, R.string.badsave, 100).show();
				break;
			}
			// Only reached when writing succeeded; the intent carries the same subject and
			// recommendation text as the local share.
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			Uri uri = Uri.fromFile(file);
			intent.putExtra(Intent.EXTRA_STREAM, uri);
			intent.putExtra(Intent.EXTRA_SUBJECT,
					activity.getString(R.string.subject));
			intent
					.putExtra(
							Intent.EXTRA_TEXT,
							activity.getString(R.string.recommend)
									+ "https://play.google.com/store/apps/details?id="
									+ this.activity.getPackageName());
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			this.activity.startActivity(Intent.createChooser(intent,
					this.activity.getTitle()));
			break;
		// 下载
		case R.id.downbtn:
			// 判断内存卡的状态
			if (!Environment.MEDIA_MOUNTED.equals(Environment
					.getExternalStorageState())) {
				// Without mounted external storage the method returns at once with a toast, before
				// any thread is started.
				Toast.makeText(activity, R.string.nocard, 100)
						.show();
				return;
			}
			// 存放的壁纸为空
			if (this.activity.bitmap == null)
				return;
			// Saving runs on a separate thread so file writing stays off the click handler;
			// progress and results come back as handler messages 0, 2 or -1.
			new WallpaperSaveThread(this).start();
			break;
		// 上一张
		case R.id.previousbtn:
			// Position only moves while an earlier entry exists; the URL is baseUrl, then
			// cateFolder, a slash and the entry's name.
			if (activity.position > 0) {
				activity.position--;
				String name = ((Category) activity.imagesList.get(activity.position))
						.getName();
				activity.imageLoader.loadImage(
						AppConfig.baseUrl + activity.cateFolder + "/" + name,
						activity.options, activity.loadListener);
			} else {
				Toast.makeText(activity.getApplicationContext(),R.string.pagefirst,100).show();
			}
			// imageName is refreshed from the current position whether or not it moved, so the
			// download path uses the entry now selected.
			activity.imageName = ((Category) activity.imagesList.get(activity.position))
					.getName();
			break;
		// 下一张
		case R.id.nextbtn:
			// With n entries the last index is n - 1, so next stops there and shows the last-page
			// toast.
			if (activity.position < activity.imagesList.size() - 1) {
				activity.position++;
				String name = ((Category) activity.imagesList.get(activity.position))
						.getName();
				activity.imageLoader.loadImage(
						AppConfig.baseUrl + activity.cateFolder + "/" + name,
						activity.options, activity.loadListener);
			} else {
				Toast.makeText(activity.getApplicationContext(),R.string.pagelast,100).show();
			}
			activity.imageName = ((Category) activity.imagesList.get(activity.position)).getName();
			break;
		// 返回
		case R.id.homebtn:
			activity.onBackPressed();
			break;
		}

	}
}
