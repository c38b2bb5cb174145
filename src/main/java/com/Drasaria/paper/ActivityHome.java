/*
 * Home tab that shows the bundled thumbnails from the asset folder paper/sm_image in a grid.
 * onCreate fills smImages before building HomeAdapter and HomeItemClickListener, and both are
 * given this activity. Back opens the same rate-or-exit dialog as the other tabs, and
 * HomeExitListener leaves through exitApp.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.io.IOException;

/**
 * 主界面，显示所有本地图片
 */
public class ActivityHome extends Activity{

	// 图片文件名数组
	String[] smImages;
	// 广告
	private AdView adView;

	// 供退出对话框调用父类的返回处理
	static void callSuperBackPressed(ActivityHome home) {
		// Lets the exit listener reach Activity.onBackPressed, which the override below replaces
		// with a dialog.
		home.superOnBackPressed();
	}

		@Override
	public void onBackPressed() {
		new AlertDialog.Builder(ActivityHome.this)
		.setIcon(R.drawable.icon)
		.setTitle(R.string.notice)
		.setMessage(R.string.message_notice)
		.setNegativeButton(R.string.ratete, new RateClickListener(this))
		.setPositiveButton(R.string.exit, new HomeExitListener(this)).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		try {
			// If listing throws, smImages stays null.
			smImages = this.getAssets().list("paper"+File.separator+"sm_image");
			Log.i("mImageIds", smImages.length+"");
			// Expects the folder to hold at least one file; indexing an empty array throws here.
			Log.i("mImageIds", smImages[0]);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The banner is kept in adView, so onDestroy destroys it.
		adView = new AdView(this, AdSize.SMART_BANNER,
				"ADMOB_UNIT_ID_1");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		// 添加广告view到布局中
		layout.addView(adView);
		adView.loadAd(new AdRequest());
		GridView gridView = (GridView) findViewById(R.id.gridview);
		// The adapter and the click listener both receive this activity, so they can reach
		// smImages.
		gridView.setAdapter(new HomeAdapter(this,this));
		gridView.setOnItemClickListener(new HomeItemClickListener(this));
	}
	

	@Override
	public void onDestroy() {
		// 处理广告
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	// 退出程序，经由退出对话框的返回处理离开
	void exitApp(ActivityHome home) {
		callSuperBackPressed(home);
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}
}
