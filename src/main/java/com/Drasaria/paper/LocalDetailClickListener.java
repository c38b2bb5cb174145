/*
 * Handles the buttons of the local image detail screen by reading and rewriting fields of the
 * ActivityLocalDetail it was built with. The buttons set the shown bitmap as wallpaper, share or
 * delete the current file, step through the list of local paths, or go back. Each step keeps
 * position, localName, file, stream, bitmap and the big image view in step, so those fields
 * describe the picture on screen afterwards.
 */
package com.Drasaria.paper;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.Drasaria.paper.util.AppConfig;
import com.Drasaria.paper.util.BitmapUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 *本地图片点击响应事件
 */

final class LocalDetailClickListener implements View.OnClickListener {

	/**
	 * The detail screen whose fields every button case reads and changes; the listener keeps no
	 * state of its own.
	 */
	final ActivityLocalDetail activity;

	LocalDetailClickListener(ActivityLocalDetail activityLocalDetail) {

		this.activity = activityLocalDetail;

	}

	@Override
	public final void onClick(View view) {
		// Dispatch is by the clicked view's id, so one listener instance serves every button; an
		// id with no case does nothing.
		switch (view.getId()) {
		// 一设为壁纸
		case R.id.setbtn:
			// 获取系统的桌面壁纸宽高
			int width = activity.wallpaperManager.getDesiredMinimumWidth();
			int height = activity.wallpaperManager.getDesiredMinimumHeight();
			// The desired size is written into the shared AppConfig fields before
			// BitmapUtils.toWallpaper runs on the current bitmap.
			AppConfig.wallpaperHeight = height;
			AppConfig.wallpaperWidth = width;
			// 设置桌面壁纸的建议宽高
			activity.wallpaperManager.suggestDesiredDimensions(width, height);
			try {
				// 设置为桌面壁纸
				activity.wallpaperManager.setBitmap(BitmapUtils.toWallpaper(activity.bitmap));
				Toast.makeText(activity, R.string.setwallpaper, 100).show();
			} catch (IOException e) {
				// 如果设置失败
				Toast.makeText(activity, R.string.badsetwallpaper, 100).show();	
			}
			break;
		// 二分享
		case R.id.sharebtn:
			// 创建一个发布intent
			Intent it = new Intent(Intent.ACTION_SEND);
			// 等待发布的图片
			File imagePath = new File(activity.localName);
			// 分享
			it.setType("image/*");
			// 发送的图片地址
			Uri uri = Uri.fromFile(imagePath);
			// 发送的图片
			it.putExtra(Intent.EXTRA_STREAM, uri);
			// 对话框标题
			it.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.subject));
			// 对话框内容
			it.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.recommend)
							+ "https://play.google.com/store/apps/details?id="
							+ activity.getPackageName());
			it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The attachment is a file Uri built from localName, and the chooser is titled with
			// this activity's title so the user picks the receiving app.
			activity.startActivity(Intent.createChooser(it, activity.getTitle()));
			break;
		// 三删除
		case R.id.downbtn: // 删除文件操作
			try {
				// 文件路径
				File localFile = new File(activity.localName);
				// 文件删除
				localFile.delete();
				// The file is deleted before its entry is dropped from localImages; remove(int)
				// takes the entry out by index, so position must still point at the deleted
				// picture here.
				Toast.makeText(activity, R.string.deletethis, 100).show();
				// 图片列表
				activity.localImages.remove(activity.position);
				if (activity.position < activity.localImages.size()) {
					activity.position++;
				}
				// Whether the steps above finish or any of them throws, the screen is left through
				// onBackPressed.
				activity.onBackPressed();
			} catch (Exception e) {
				activity.onBackPressed();	
			}
			break;
		case R.id.previousbtn: // show上一张图片
			// Steps back only while an earlier entry exists; at index 0 a toast is shown and
			// nothing changes.
			if (activity.position > 0) {
				activity.position--;
				// 如果前一张图没回收回收
				if (!activity.bitmap.isRecycled()) {
					// The old bitmap is recycled before the next one is decoded, so its pixel
					// memory is released first; isRecycled guards against recycling it twice.
					try {
						activity.bitmap.recycle();
					} catch (Exception e) {
					}
				}
				// 图片路径
				activity.localName = (String) activity.localImages.get(activity.position);
				// localName, file and stream are all replaced so later share and delete actions
				// act on the newly shown picture.
				activity.file = new File(activity.localName);
				Log.i("localname", activity.localName);
				try {
					// 图片的输入流
					activity.stream = new FileInputStream(activity.file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				// 根据输入流得到bitmap
				activity.bitmap = BitmapFactory.decodeStream(activity.stream);
				// The stream is only needed for decoding and is closed right away; a failure to
				// close is ignored.
				try {
					activity.stream.close();
				} catch (Exception e) {
				}
				// The view is given the result of BitmapUtils.scaleToScreen, while activity.bitmap
				// keeps the decoded image that the wallpaper case uses.
				activity.bigImage.setImageBitmap(BitmapUtils.scaleToScreen(activity.bitmap));
			} else {
				Toast.makeText(activity.getApplicationContext(),
						R.string.pagefirst, 100).show();
			}
			break;

		case R.id.nextbtn: // show下一张图
			// Same steps as the previous case, moving forward; with 5 paths, index 4 is the last,
			// and pressing next there shows the last-page toast.
			if (activity.position < activity.localImages.size() - 1) {
				activity.position++;
				// 前面图片没有回收
				if (!activity.bitmap.isRecycled()) {
					try {
						activity.bitmap.recycle();
					} catch (Exception e) {
					}
				}
				activity.localName = (String) activity.localImages.get(activity.position);
				activity.file = new File(activity.localName);
				Log.i("localname", activity.localName);
				try {
					activity.stream = new FileInputStream(activity.file);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
				activity.bitmap = BitmapFactory.decodeStream(activity.stream);
				try {
					activity.stream.close();
				} catch (Exception e) {
				}
				activity.bigImage.setImageBitmap(BitmapUtils.scaleToScreen(activity.bitmap));
			} else {
				Toast.makeText(activity.getApplicationContext(),R.string.pagelast, 100).show();
			}
			break;
		case R.id.homebtn:
			activity.onBackPressed();
			break;

		}

	}

}
