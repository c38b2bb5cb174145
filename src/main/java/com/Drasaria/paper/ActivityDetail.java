/*
 * Shows one bundled wallpaper from the app's assets and saves it as a JPEG in the popularimg
 * folder on external storage. onCreate lists the asset folder paper/bg_image. When the "local"
 * extra is true, it opens the entry at the intent's position, decodes it into bitmap and shows a
 * screen-scaled copy. All six buttons share one DetailClickListener. saveImage writes that same
 * bitmap field, so onCreate must have opened stream and decoded bitmap first. It reports progress
 * through DetailHandler with status codes 0 for started and 2 for finished.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.Drasaria.paper.util.BitmapUtils;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ActivityDetail extends Activity {

	ImageView bigImage;
	// 上一张下一张按钮
	private ImageButton nextButton, previousButton;
	// home，设置，分享，下载按钮
	private ImageButton homeButton, setButton, shareButton, downButton;
	private DetailClickListener clickListener;
	AssetManager assets;
	/**
	 * Asset file names under paper/bg_image; position indexes into this array. Stays null if
	 * listing the assets throws.
	 */
	String[] imageNames;
	// 位置
	int position;
	/**
	 * Asset stream opened in onCreate. saveImage only checks that it is non-null; the bytes it
	 * writes come from bitmap.
	 */
	InputStream stream;
	// 广告
	private AdView adView;
	// 进度条
	ProgressBar progressBar;
	// 壁纸管理
	WallpaperManager wallpaperManager;
	Bitmap bitmap;
	/**
	 * Folder on external storage shared with the download tab and the local detail screen, which
	 * list and show what is saved here.
	 */
	private static final String downloadDir = Environment
			.getExternalStorageDirectory() + "/popularimg";
	// 用handler处理下载信息
	private Handler handler = new DetailHandler(this);

	/**
	 * Posts an empty message whose what field is the status code. DetailHandler reads 0 as
	 * started, 2 as done and -1 as failed, with an "error" string in the data bundle.
	 */
	private void sendStatus(int errorNum) {
		Message msg = new Message();
		msg.what = errorNum;
		handler.sendMessage(msg);
	}

	// 下载此图片
	public final void saveImage(String curImage) throws FileNotFoundException {
		Log.i("download", "in download");
		// Throws when the local image was never opened, for example when the activity was started
		// without local set to true.
		if (stream == null) {
			throw new RuntimeException("stream is null");
		}
		File dir = new File(downloadDir);
		if (!dir.exists())// 如果文件夹不存在
		{
			// mkdir creates only the last folder level and its result is not checked. A failure
			// surfaces as FileNotFoundException from the output stream below.
			dir.mkdir();
		}
		// The file keeps the given name, so curImage "a.png" gives downloadDir/a.png, and an
		// existing file of that name is overwritten. The bytes are JPEG whatever the extension.
		String filename = downloadDir + File.separator + curImage;
		Log.i("path", downloadDir);
		FileOutputStream out = new FileOutputStream(filename);
		// Status 0 is sent before compressing, so the handler shows its toast while the write
		// runs.
		sendStatus(0);
		// Quality 100 is the highest JPEG setting. The full decoded bitmap is written, not the
		// screen-scaled copy in the view.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		// 刷新此缓冲区的输出流
		try {
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 关闭流
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Sent even when flush or close threw, because those errors are only printed.
		sendStatus(2);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Asks the VM for a collection after the back navigation; the call is only a hint.
		System.gc();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail);
		Toast.makeText(ActivityDetail.this, getString(R.string.slidepicture),
				100).show();
		// 获取整个bg_image下面的文件列表
		try {
			// Lists the same asset folder that is opened below, so position here indexes the
			// entries of paper/bg_image.
			imageNames = getAssets().list("paper" + File.separator + "bg_image");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 取得广告
		AdView bannerView = new AdView(this, AdSize.SMART_BANNER, "ADMOB_UNIT_ID_1");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		layout.addView(bannerView);
		bannerView.loadAd(new AdRequest());
		// Kept so onDestroy can destroy the banner.
		adView = bannerView;
		assets = getAssets();

		// 创建click listener
		clickListener = new DetailClickListener(this);

		bigImage = (ImageView) findViewById(R.id.imagebig);
		// 上一张下一张按钮
		nextButton = (ImageButton) findViewById(R.id.nextbtn);
		previousButton = (ImageButton) findViewById(R.id.previousbtn);
		// home，设置，分享，下载按钮
		homeButton = (ImageButton) findViewById(R.id.homebtn);
		setButton = (ImageButton) findViewById(R.id.setbtn);
		shareButton = (ImageButton) findViewById(R.id.sharebtn);
		downButton = (ImageButton) findViewById(R.id.downbtn);
		// 进度条
		progressBar = (ProgressBar) findViewById(R.id.down_pb);

		// 设置listener
		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
		setButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		downButton.setOnClickListener(clickListener);
		// 壁纸管理
		wallpaperManager = WallpaperManager.getInstance(this);

		Intent intent = getIntent();
		// 图片位置
		position = intent.getIntExtra("position", 0);
		// Only the local case loads an image. With local false the view stays empty, and stream
		// and bitmap remain null.
		boolean local = intent.getBooleanExtra("local", false);
		if (local) {

			try {
				// Joined with "/" because asset paths always use forward slashes.
				stream = assets.open("paper/bg_image/" + imageNames[position]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			bitmap = BitmapFactory.decodeStream(stream);
			// The view gets the result of BitmapUtils.scaleToScreen, while the field keeps the
			// decoded original that saveImage writes.
			bigImage.setImageBitmap(BitmapUtils.scaleToScreen(bitmap));
		}

	}

	@Override
	public void onDestroy() {
		// 处理广告
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
