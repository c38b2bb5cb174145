/*
 * Shows one image saved on external storage, opened from the download tab. onCreate reads the full
 * path (localname), all saved paths (localimages) and the index (localposition) from the intent.
 * It then decodes the file into bitmap and displays a screen-scaled copy. The six buttons share
 * one LocalDetailClickListener, and that listener and LocalDetailHandler both work through this
 * activity's package-visible fields such as bitmap, position, localImages and progressBar.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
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
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class ActivityLocalDetail extends Activity {

	/**
	 * The same popularimg folder that the download tab lists.
	 */
	private static final String downloadDir = Environment
			.getExternalStorageDirectory() + "/popularimg";
	ImageView bigImage;
	// 上一张下一张按钮
	private ImageButton nextButton, previousButton;
	// home，设置，分享，下载按钮
	private ImageButton homeButton, setButton, shareButton, downButton;
	File file;
	private LocalDetailClickListener clickListener;
	FileInputStream stream;
	// 图片位置
	int position;
	// 上一个Activity传来的本地文件夹中所有文件名
	ArrayList localImages;
	// 广告
	private AdView adView;
	// 进度条
	ProgressBar progressBar;
	// 壁纸管理
	WallpaperManager wallpaperManager;
	Bitmap bitmap;
	// 本地文件名
	String localName;
	// 用handler处理下载信息
	private Handler handler = new LocalDetailHandler(this);

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Asks the VM for a collection after the back navigation; the call is only a hint.
		System.gc();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_local_detail);
		Toast.makeText(ActivityLocalDetail.this,
				getString(R.string.slidepicture), 100).show();
		// 取得广告
		AdView bannerView = new AdView(this, AdSize.SMART_BANNER, "ADMOB_UNIT_ID_2");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		// 添加广告view到布局中
		layout.addView(bannerView);
		bannerView.loadAd(new AdRequest());
		adView = bannerView;

		Intent intent = getIntent();
		localImages = intent
				.getStringArrayListExtra("localimages");
		// Defaults to 0 when the extra is missing.
		position = intent.getIntExtra("localposition", 0);
		localName = intent.getStringExtra("localname");
		// 初始化点击事件
		clickListener = new LocalDetailClickListener(this);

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
		// 将本地图片显示在imageview上
		File imageFile = new File(localName);
		FileInputStream input = null;
		try {
			input = new FileInputStream(imageFile);
		} catch (FileNotFoundException e) {
			// A failed open leaves input null. The close below catches any Exception, so a null
			// input does not escape from there.
			e.printStackTrace();
		}
		// 将本地文件装换成bitmap
		bitmap = BitmapFactory.decodeStream(input);
		try {
			// Closed right after decoding, since the bitmap then holds all the pixel data.
			input.close();
		} catch (Exception e) {
		}
		// The view gets the scaled copy, while bitmap keeps the decoded original.
		bigImage.setImageBitmap(BitmapUtils.scaleToScreen(bitmap));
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
