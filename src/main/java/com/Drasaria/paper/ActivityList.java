/*
 * Category tab that lists wallpaper categories and then the images of one category. onCreate
 * starts a background CategoryLoader while progressBar is shown, and categoryHandler carries the
 * result back to the main thread. Tapping a category goes through CategoryClickListener, which can
 * bring categoryGrid to the front, and tapping an image goes through ImageItemClickListener. Back
 * on the image grid restores the category grid; otherwise it opens the rate-or-exit dialog. The
 * helper classes all receive this activity and share its package-visible fields, such as items,
 * categoryItems, currentFolder, thumbFolder, imageLoader and options.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.Drasaria.paper.adapter.Category;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.List;

public class ActivityList extends Activity {
	// 图片分类清单
	String category;
	// 显示图片类别的gridView
	GridView listGrid;
	// 显示所有某一类图片的gridview
	GridView categoryGrid;
	// 默认图片选项
	DisplayImageOptions options;
	// 当前类型文件夹名称
	String currentFolder;
	// 当前类型XML文件
	String selectedName;
	/**
	 * Raw list; its element type is set by whatever code fills it.
	 */
	ArrayList categoryNames = new ArrayList();
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	// 存放分类图片的list
	ArrayList<String> categoryItems = new ArrayList<String>();
	// 广告
	private AdView adView;
	// 默认为缩略图文件夹
	String thumbFolder = "thumb2/";
	// 进度条
	ProgressBar progressBar;
	// 图片列表
	List<Category> items;
	// handler
	Handler handler = new ImageListHandler(this);
	// 获取图片列表
	Runnable runnable = new ImageListLoader(this);
	// 分类图片获取，handler，用于刷新UI
	Handler categoryHandler = new CategoryHandler(this);

	/**
	 * Loads the category list off the UI thread; categoryHandler updates the grid with the result.
	 */
	private Runnable loadRunnable = new CategoryLoader(this);

	// 供退出对话框调用父类的返回处理
	static void callSuperBackPressed(ActivityList list) {
		// Static bridge for ListExitListener, since the override below handles Back itself.
		list.superOnBackPressed();
	}

	@Override
	public void onBackPressed() {
		// 如果显示某一类图片的grid被显示出来
		if (!(listGrid.isShown())) {
			listGrid.setVisibility(View.VISIBLE);
			categoryGrid.setVisibility(View.GONE);
		} else {
			new AlertDialog.Builder(ActivityList.this)
					.setIcon(R.drawable.icon)
					.setTitle(R.string.notice)
					.setMessage(R.string.message_notice)
					.setNegativeButton(R.string.ratete,
							new RateClickListener(this))
					.setPositiveButton(R.string.exit,
							new ListExitListener(this)).show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		// 取得广告
		AdView bannerView = new AdView(this, AdSize.SMART_BANNER, "ADMOB_UNIT_ID_3");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		// 添加广告view到布局中
		layout.addView(bannerView);
		bannerView.loadAd(new AdRequest());
		adView = bannerView;
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		// The thread starts before the grids are looked up below. Its result reaches the UI only
		// through categoryHandler on the main thread, which runs after onCreate returns.
		new Thread(loadRunnable).start();// 开启线程，获取图片分类清单

		// 缓存图片的设置
		initImageLoader();

		listGrid = (GridView) findViewById(R.id.listgridView);
		categoryGrid = (GridView) findViewById(R.id.categridView);
		// 分类图片listener
		listGrid.setOnItemClickListener(new CategoryClickListener(this));
		// 显示某一类图片的listener
		categoryGrid.setOnItemClickListener(new ImageItemClickListener(this));

	}

	private void initImageLoader() {
		// ImageLoader is a process-wide singleton that ActivityNetDetail also initializes.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// cacheOnDisc keeps downloaded thumbnails on storage, and cacheInMemory lets them be shown
		// again without decoding.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.loading)
				// 设置图片下载期间显示的图片
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				// 设置图片Uri为空或是错误的时候显示的图片
				.cacheInMemory() // 设置下载的图片是否缓存在内存中
				.cacheOnDisc() // 设置下载的图片是否缓存在SD卡中
				.build();

	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	// 退出程序，经由退出对话框的返回处理离开
	void exitApp(ActivityList list) {
		callSuperBackPressed(list);
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}

}
