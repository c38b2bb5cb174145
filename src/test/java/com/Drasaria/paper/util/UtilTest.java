/*
 * Checks two helpers by feeding them fixed input: the XML item list parser, and the bitmap scaling
 * done by BitmapUtils. The scaling tests first write the screen and wallpaper sizes into
 * AppConfig's static fields. Those fields are shared between tests, so each test sets every size
 * it relies on.
 */
package com.Drasaria.paper.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Bitmap;

import com.Drasaria.paper.adapter.Category;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParserException;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The rules under the jobs: the server's XML format and the scaling to screen and wallpaper. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	/**
	 * Encodes the text as UTF-8 bytes, so the parser reads it as a stream.
	 */
	private static List<Category> parse(String xml) throws Exception {
		return XmlParser.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	public void parserReadsEveryItemAndRejectsBrokenXml() throws Exception {
		// Only item elements become entries, so the other element is skipped.
		List<Category> items = parse("<?xml version=\"1.0\"?><list><item name=\"01-sea_view\" count=\"3\"/>"
				+ "<other name=\"x\"/><item name=\"b.jpg\"></item></list>");
		assertEquals(2, items.size());
		assertEquals("Category[name=01-sea_viewcount3]", items.get(0).toString());
		// An item without a count attribute reports count 0.
		assertEquals("Category[name=b.jpgcount0]", items.get(1).toString());
		assertEquals(0, parse("<list></list>").size());
		// Both truncated XML and plain non-XML text raise an exception.
		assertThrows(XmlPullParserException.class, () -> parse("<list><item name=\"a\""));
		assertThrows(XmlPullParserException.class, () -> parse("404 Not Found"));
	}

	@Test
	public void screenScalingKeepsProportionsAndFitsTheScreen() {
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 480;
		// 100x400 into 320x480: height limits, factor 480/400 = 1.2, width 120.
		Bitmap tall = BitmapUtils.scaleToScreen(Bitmap.createBitmap(100, 400, Bitmap.Config.ARGB_8888));
		assertEquals(120, tall.getWidth());
		assertEquals(480, tall.getHeight());
		// 640x240: width limits, factor 320/640 = 0.5, height 120.
		Bitmap wide = BitmapUtils.scaleToScreen(Bitmap.createBitmap(640, 240, Bitmap.Config.ARGB_8888));
		assertEquals(320, wide.getWidth());
		assertEquals(120, wide.getHeight());
	}

	@Test
	public void wallpaperScalingUsesTheWallpaperSizeOrElseTheScreen() {
		AppConfig.screenWidth = 320;
		AppConfig.screenHeight = 480;
		Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		AppConfig.wallpaperWidth = 640;
		AppConfig.wallpaperHeight = 480;
		assertEquals(640, BitmapUtils.toWallpaper(image).getWidth());
		// With wallpaper width 0 and height -1, the screen's 320x480 is used instead.
		AppConfig.wallpaperWidth = 0;
		AppConfig.wallpaperHeight = -1;
		Bitmap wallpaper = BitmapUtils.toWallpaper(image);
		assertEquals(320, wallpaper.getWidth());
		assertEquals(480, wallpaper.getHeight());
	}
}
