/*
 * Holds app-wide state as plain static fields: screen and wallpaper sizes, category lists and
 * server addresses. categoryUrl is built from baseUrl once, when the class loads, so code that
 * changes baseUrl must also reset categoryUrl.
 */
package com.Drasaria.paper.util;

import java.util.List;

/**
 * 全局配置和共享状态
 */
public final class AppConfig {

	// 屏幕宽高，SplashActivity设置
	public static int screenWidth;
	public static int screenHeight;
	// 壁纸宽高，设置壁纸时从WallpaperManager取得；<= 0 表示屏幕大小
	public static int wallpaperWidth;
	public static int wallpaperHeight;
	// 分类文件夹名称，CategoryHandler设置
	public static List<String> categoryNames;
	// 当前分类的缩略图路径，ImageListHandler设置
	public static List<String> categoryItemPaths;
	// 内容服务器地址，以"/"结尾
	public static String baseUrl = "http://localhost:8765/";
	// 分类清单XML
	public static String categoryUrl = baseUrl + "category.xml";

	/**
	 * Private constructor: only the static fields are used.
	 */
	private AppConfig() {
	}
}
