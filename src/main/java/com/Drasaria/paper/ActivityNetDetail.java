/*
 * Shows one wallpaper downloaded from the network and lets the user step through its category. The
 * intent supplies the position, the category folder and a serialized list of Category entries. The
 * URL is built as AppConfig.baseUrl, then the folder, "/" and the entry's name. ImageLoader
 * fetches it asynchronously, and NetImageLoadListener toggles progressBar and stores the result
 * into bitmap, so bitmap is null until loading completes. The six buttons share one
 * NetDetailClickListener, which works with NetDetailHandler through the package-visible fields.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Drasaria.paper.adapter.Category;
import com.Drasaria.paper.util.AppConfig;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.List;

/**
 * 网络图片详情
 *
 */
public class ActivityNetDetail extends Activity {

  //大图
	ImageView bigImage;
	//上一张下一张按钮
	private ImageButton nextButton, previousButton;
	 //home，设置，分享，下载按钮
	private ImageButton homeButton, setButton, shareButton, downButton;
	private NetDetailClickListener clickListener;
	//图片位置
	int position;
	//广告
	private AdView adView;
	//进度条
	ProgressBar progressBar;
	//壁纸管理
	WallpaperManager wallpaperManager;
	// 默认图片选项
	DisplayImageOptions options;
	// 默认的imageloader
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	// 图片高宽
	ImageSize imageSize = new ImageSize(960, 800);
	// 当前类型文件夹名称
	String cateFolder;
	// 图片名
	String imageName;
	//存放该类所有图片xml实体
	List imagesList;
	Handler handler = new NetDetailHandler(this);
	// 当前图片
	Bitmap bitmap;
	// 图片加载监听
	NetImageLoadListener loadListener;
	// 存储路径
	static final String downloadDir = Environment
			.getExternalStorageDirectory() + "/popularimg";
	TextView textView;
	//图片总数
	int pageCount;
	//路径
	String savePath;
	//当前index
	int pageIndex;
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		System.gc();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the ActivityDetail layout, so the same view ids are looked up below, plus the tv
		// text view.
		setContentView(R.layout.activity_detail);
		Toast.makeText(ActivityNetDetail.this, getString(R.string.slidepicture),100).show();
		//取得广告
		AdView bannerView = new AdView(this, AdSize.SMART_BANNER,"ADMOB_UNIT_ID_3");
		LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
		// 添加广告view到布局中
		layout.addView(bannerView);
		bannerView.loadAd(new AdRequest());
		adView = bannerView;
		loadListener = new NetImageLoadListener(this);

		Intent intent = getIntent();
        //图片位置
		position = intent.getIntExtra("position", 0);
		//获取当前类型
		cateFolder = intent.getStringExtra("catefolder");
		//获取该类所有图片
		imagesList = (List) intent.getSerializableExtra("imagesxml");
		// 缓存图片的设置
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(android.R.drawable.ic_menu_gallery)
				// 设置图片Uri为空或是错误的时候显示的图片
				.cacheInMemory() // 设置下载的图片是否缓存在内存中
				.resetViewBeforeLoading() // 设置图片在下载前是否重置，复位
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2) // 设置图片以如何的编码方式显示
				 .build();
	    //取得图片文件名
		imageName = ((Category) imagesList.get(position)).getName();
		//大图
		bigImage = (ImageView) findViewById(R.id.imagebig);
		// 创建click listener
		clickListener = new NetDetailClickListener(this);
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
		textView = (TextView) findViewById(R.id.tv);
		// 设置listener
		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		homeButton.setOnClickListener(clickListener);
		setButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		downButton.setOnClickListener(clickListener);
		// 壁纸管理
		wallpaperManager = WallpaperManager.getInstance(this);
		// For folder "nature" and image "a.jpg" the URL is baseUrl followed by "nature/a.jpg", so
		// any slash before the folder must come from baseUrl.
		Log.i("imageurl:", AppConfig.baseUrl+cateFolder+"/"+imageName);
		// 下载图片
		imageLoader.loadImage(
				AppConfig.baseUrl + cateFolder + "/" + imageName, options,
				loadListener);

	}

	@Override
	public void onDestroy() {
		//处理广告
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

}
