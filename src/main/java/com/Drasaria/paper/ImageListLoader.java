/*
 * Loads the image list of ActivityList.currentFolder from baseUrl/<folder>/index1.xml and builds
 * the thumbnail paths that ImageListHandler shows. On success it saves the names as one joined
 * string in a preferences file named after the folder and sends code 1. On failure it rebuilds the
 * paths from that saved string and sends code 3, or sends code 2 when nothing was saved.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.Drasaria.paper.util.AppConfig;
import com.Drasaria.paper.util.XmlParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/*加载网络中图片并显示*/

final class ImageListLoader implements Runnable{
	/*ListActivity活动对象*/
	final ActivityList listActivity;
	
	/*配置函数，读取图片列表*/
    ImageListLoader(ActivityList mListActivity){
    	listActivity = mListActivity;
    }
    @Override
    public final void run() {
     	// Both are reset first, so a failed fetch leaves items null. That null selects the
     	// saved-copy path and also stops ImageItemClickListener from opening a detail screen.
     	listActivity.items = null;
        listActivity.categoryItems.clear();
		Log.i("imageindex:",AppConfig.baseUrl + "/" + listActivity.currentFolder);
		try{
			//访问图集中的index1.xml文
			HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(AppConfig.baseUrl + "/" +  listActivity.currentFolder + "/index1.xml").openConnection();
			httpURLConnection.setRequestMethod("GET");
			// The connect timeout is eight seconds. Any exception through parsing is only printed,
			// and items stays null.
			httpURLConnection.setConnectTimeout(8 * 1000);
			InputStream inputStream = httpURLConnection.getInputStream();
			listActivity.items = XmlParser.parse(inputStream);
			inputStream.close();
		}catch(Exception exception){
			exception.printStackTrace();
		}
		SharedPreferences sharedPreferences;
		try{
			// Both the preferences file and the one key inside it are named after the current
			// folder.
			sharedPreferences = listActivity.getSharedPreferences(listActivity.currentFolder, Activity.MODE_PRIVATE);
		}catch(Exception exception){
			sharedPreferences = null;
		}
		if(listActivity.items != null){
			//xml访问可用
			StringBuffer stringBuffer = new StringBuffer();			
			for(int i = 0 ; i < listActivity.items.size(); i++){   
				//取出图片名字添加到适配器数据源Arraylist对象中
				listActivity.categoryItems.add(listActivity.currentFolder + "/" +  listActivity.thumbFolder + listActivity.items.get(i).getName());
				// For example, folder cars with a.jpg and b.jpg gives paths
				// cars/<thumbFolder>a.jpg and the saved string "a.jpgcars:b.jpgcars:". Splitting
				// that on "cars:" below gives a.jpg and b.jpg back.
				stringBuffer.append(listActivity.items.get(i).getName() + listActivity.currentFolder + ":");
			}
			listActivity.handler.sendEmptyMessage(1);
			listActivity.selectedName = stringBuffer.toString();			
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Log.i("xmlCategory",listActivity.selectedName);
		    //保存到sp中
			editor.putString(listActivity.currentFolder,listActivity.selectedName);
			editor.commit();
			return;
		}else if(listActivity.items == null){
			//网络不可用时从sp中读取当前分类
			listActivity.selectedName  = sharedPreferences.getString(listActivity.currentFolder, "");
			// A blank string means the folder was never saved. Execution then reaches the final
			// block, which sends code 2.
			if(listActivity.selectedName != null && !listActivity.selectedName.equalsIgnoreCase("")){
				String[] temp = listActivity.selectedName.split(listActivity.currentFolder + ":");										
				for(int i =0; i < temp.length; i++){
					listActivity.categoryItems.add(listActivity.currentFolder + "/" + listActivity.thumbFolder + temp[i]);
				}
				listActivity.handler.sendEmptyMessage(3);
				return;
			}
		}
		if(listActivity.items != null){
			//xml访问可用
			for(int i = 0 ; i < listActivity.items.size(); i++){    
				//取出图片名字添加到适配器数据源Arraylist对象中
				listActivity.categoryItems.add(listActivity.currentFolder + "/" + listActivity.thumbFolder + listActivity.items.get(i).getName());
			}
			listActivity.handler.sendEmptyMessage(1);			
		}else{
			listActivity.handler.sendEmptyMessage(2);
		}
    }
}
