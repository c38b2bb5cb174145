/*
 * Saves the net detail screen's current bitmap as a full-quality JPEG under
 * downloadDir/cateFolder/imageName on a background thread. It reaches the activity through the
 * click listener that started it. It sends 0 to the activity's handler before writing, 2 after a
 * successful write, and -1 with an error string if writing throws, so the handler drives the
 * progress bar and toasts.
 */
package com.Drasaria.paper;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//保存壁纸线程

final class WallpaperSaveThread extends Thread {
    // 发起保存的点击监听器
    final NetDetailClickListener owner;
    
    WallpaperSaveThread(NetDetailClickListener clickListener) {
	this.owner = clickListener;
    }

    public final void run() {
	Log.i("RUN", "IN RUN");
	// 如果壁纸不为空
	if (this.owner.activity.bitmap != null) {
	    // 判断下载根目录是否需要创建
	    File file = new File(ActivityNetDetail.downloadDir);
	    // mkdir creates only one level, so the download folder is made before the category folder
	    // inside it.
	    if (!file.exists()) {
		file.mkdir();
	    } else if (file.isFile()) {
		file.mkdir();
	    }
	    // 判断分类目录是否需要创建
	    file = new File(ActivityNetDetail.downloadDir + "/"
		    + this.owner.activity.cateFolder);
	    if (!file.exists()) {
		file.mkdir();
	    } else if (file.isFile()) {
		file.mkdir();
	    }
	    // 保存文件的完整路径
	    this.owner.activity.savePath = ActivityNetDetail.downloadDir + "/"
		    + this.owner.activity.cateFolder + "/" + this.owner.activity.imageName;
	    // 发送消息
	    this.owner.activity.handler.sendEmptyMessage(0);
	    try {
		// 保存到指定的目录
		file = new File(this.owner.activity.savePath);
		// createNewFile does nothing when the file already exists; the FileOutputStream below then
		// overwrites it.
		file.createNewFile();
		FileOutputStream outputStream = new FileOutputStream(
			this.owner.activity.savePath);
		this.owner.activity.bitmap.compress(Bitmap.CompressFormat.JPEG,
			100, outputStream);
		outputStream.close();
		// 发送下载完成消息
		this.owner.activity.handler.sendEmptyMessage(2);
		// Returning here skips the error message below, which is only reached when a write step
		// threw.
		return;
	    } catch (FileNotFoundException e) {
		e.printStackTrace();
	    } catch (IOException e) {
		e.printStackTrace();
	    }
	    // A failure sends message -1 with the error text.
	    Message message = this.owner.activity.handler.obtainMessage(-1);
	    message.getData().putString("error", this.owner.activity.getString(R.string.badsave));
	    message.sendToTarget();
	}
    }
}
