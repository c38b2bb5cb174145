/*
 * Fetches the category list over HTTP, fills ActivityList.categoryNames and reports to
 * CategoryHandler with a code. On success it also saves the names as one joined string in the
 * "category" preferences under the key "categorys" and returns. If the fetch fails, it reads that
 * saved string back, splits it into names and sends code 3 when any were stored. Code 2 then
 * follows whenever categories is null.
 */
package com.Drasaria.paper;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import com.Drasaria.paper.adapter.Category;
import com.Drasaria.paper.util.AppConfig;
import com.Drasaria.paper.util.XmlParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/*将网络Category读取到本地，并在List中显示出来*/
final class CategoryLoader implements Runnable{
	
	/*分类列表*/
	List categories;
	
	/*传入列表*/
	final ActivityList listActivity;
	
	/*定义ActivityList列表信息*/
	CategoryLoader(ActivityList mActivityList){
		listActivity = mActivityList;
	}

	@Override
	public final void run() {
		Log.i("Constant.GetCateUrl:",AppConfig.categoryUrl);
		try{
			//从网络获取xml数据流
			HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(AppConfig.categoryUrl).openConnection();
			httpURLConnection.setRequestMethod("GET");
			// The connect timeout is five seconds. Any exception from here through parsing is only
			// printed, so categories keeps its prior value, which is null on a first run.
			httpURLConnection.setConnectTimeout(5 * 1000);
			InputStream inputStream = httpURLConnection.getInputStream();
			categories = XmlParser.parse(inputStream);    //将xml中图片名出取出，返回格式为List<Category>
			inputStream.close();
		}catch(Exception exception){
			exception.printStackTrace();
		}
		//在本地分配一个分类的列表信息
		SharedPreferences sharedPreferences = listActivity.getSharedPreferences("category",Activity.MODE_PRIVATE);
		//正常返回结果，取出categories中的数据
		if(categories != null){
			// Names are appended without clearing categoryNames, so get(i) returns the name just
			// added only if the list was empty before the loop.
			StringBuffer stringBuffer = new StringBuffer();
			for(int i = 0 ; i < categories.size(); i++){
				listActivity.categoryNames.add(((Category) categories.get(i)).getName());
				// Each name gets the "category:" suffix. For example, names A and B give
				// "Acategory:Bcategory:", and splitting that on "category:" below yields A and B
				// again, because split drops the trailing empty piece.
				stringBuffer.append(listActivity.categoryNames.get(i) + "category:");
			}
			//通知handler更新列表
			listActivity.categoryHandler.sendEmptyMessage(1);
			//拼接后的分类列表
		    listActivity.category = stringBuffer.toString();
			//保存shared preferences存储
			SharedPreferences.Editor editor = sharedPreferences.edit();
			Log.i("xmlCategory",listActivity.category);
			editor.putString("categorys",  listActivity.category);
			editor.commit();
			// Returning here keeps the fallback blocks below from running after a successful
			// fetch.
			return;
		}else if(categories == null){
			//异常信息，在本地shared perferences中取一份无更改的列表备份
			 listActivity.category = sharedPreferences.getString("categorys", "");
			 Log.i("xmlCategory in share",listActivity.category);
			// A blank saved string means nothing was stored, so no names are added and only code 2
			// is sent.
			if( listActivity.category != null && !listActivity.category.trim().equals("")){
				String []temp = listActivity.category.split("category:");
				for(int i =0 ; i < temp.length; i++){
					listActivity.categoryNames.add(temp[i]);
					Log.i("temp[i]:",temp[i]);
				}
				//通知handler更新列表
				listActivity.categoryHandler.sendEmptyMessage(3);
			}
		}
		//正常读取
		if(categories != null){
			for(int i = 0 ; i < categories.size(); i++){
				listActivity.categoryNames.add(((Category) categories.get(i)).getName());				
			}	
			listActivity.categoryHandler.sendEmptyMessage(1);
		}else{
			//无法得到下一级数据
			listActivity.categoryHandler.sendEmptyMessage(2);
		}
	}
	
	
}
