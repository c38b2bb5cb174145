/*
 * Lists the images saved in popularimg on external storage as a grid and lets the user open one.
 * onResume rebuilds the list each time the screen comes back. It gathers the files in the folder
 * and one level of subfolders, then drops files whose extension is not jpg, jpeg or png. The
 * result goes into files and count before a new DownloadAdapter and DownloadItemClickListener are
 * built with this activity. Back opens a rate-or-exit dialog, and the exit button leaves through
 * exitApp, which reaches Activity.onBackPressed via superOnBackPressed.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ActivityDownload extends Activity {
	private DownloadAdapter adapter;
	// 列表
	private GridView gridView = null;
	// 广告
	private AdView adView;
	// 图片数量
	int count;
	/**
	 * Absolute paths of the images shown; count equals its size after onResume.
	 */
	ArrayList<String> files;
	private static final String downloadDir = Environment
	.getExternalStorageDirectory() + "/popularimg";

	// 供退出对话框调用父类的返回处理
	static void callSuperBackPressed(ActivityDownload download) {
		download.superOnBackPressed();
	}

	@Override
	public void onBackPressed() {
		// Back never leaves directly; only the dialog's exit button does.
		new AlertDialog.Builder(ActivityDownload.this)
				.setIcon(R.drawable.icon)
				.setTitle(R.string.notice)
				.setMessage(R.string.message_notice)
				.setNegativeButton(R.string.ratete, new RateClickListener(this))
				.setPositiveButton(R.string.exit, new DownloadExitListener(this)).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		// 取得广告
				AdView bannerView = new AdView(this, AdSize.SMART_BANNER,
						"ADMOB_UNIT_ID_2");
				LinearLayout layout = (LinearLayout) findViewById(R.id.adLayout);
				layout.addView(bannerView);
				bannerView.loadAd(new AdRequest());
				adView = bannerView;
	}

	@Override
	public void onDestroy() {
		// 处理广告
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		boolean sdexist = Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState());
		List<String> items = new ArrayList<String>();
		if (sdexist) {
			File f = new File(downloadDir);
			if(!f.exists()){
				// Creates the folder on first use. If that fails, listFiles returns null and the
				// guard below lists nothing.
				f.mkdir();
			}
			// listFiles returns null if the folder could not be created or read; then nothing is
			// listed.
			File[] files = f.listFiles();
			for (File file : files != null ? files : new File[0]) {
				if (file.isDirectory()) {
					// Subfolders are read one level deep. Their entries are added without
					// recursion, and a nested folder stays in the list because the filter below
					// only inspects entries where isFile is true.
					for (int i = 0; i < file.listFiles().length; i++) {
						items.add(file.listFiles()[i].getAbsolutePath());
					}
				} else {
					items.add(file.getAbsolutePath());
				}
			}
			// 去除图片格式之外的
			for (int i = 0; i < items.size(); i++) {
				File tfile = new File(items.get(i));
				if (tfile.isFile()) {
					String fileName = tfile.getPath();
					int dot = fileName.lastIndexOf(".");
					// A name with no dot (dot -1) or a leading dot (dot 0) is kept.
					if (dot > 0) {
						String type = fileName.substring(dot);
						// The comparison ignores case, so PHOTO.JPG is kept.
						if (type.toLowerCase().equals(".jpg")
								|| type.toLowerCase().equals(".jpeg")
								|| type.toLowerCase().equals(".png")) {
						} else {
							// The empty if branch keeps matching files; every other extension is
							// removed here.
							items.remove(i);
							i--;
						}
					}
				}
			}
			count = items.size();
			if(count==0){
				Toast.makeText(this, R.string.nostore, 100).show();
			}
		} else {
			// Without mounted external storage nothing is listed and the grid gets an empty list.
			count = 0;
			Toast.makeText(this, R.string.nostore, 100).show();
		}
		// The raw cast holds because items was created as an ArrayList above.
		files = (ArrayList) items;
		gridView = (GridView) findViewById(R.id.localgrid);
		// 适配器
		adapter = new DownloadAdapter(this, this);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new DownloadItemClickListener(this));

	}

	// 退出程序，经由退出对话框的返回处理离开
	void exitApp(ActivityDownload download) {
		callSuperBackPressed(download);
	}

	private void superOnBackPressed() {
		super.onBackPressed();
	}

}
