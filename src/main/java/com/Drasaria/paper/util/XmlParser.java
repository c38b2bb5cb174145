/*
 * Turns an XML stream into Category objects, one for each item start tag at any depth, taking its
 * name and count attributes and skipping every other tag and text.
 */
package com.Drasaria.paper.util;

import android.util.Xml;

import com.Drasaria.paper.adapter.Category;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 解析分类清单和每个分类的index1.xml，两者格式相同：
 * <list><item name="01-sea_view" count="3" /></list>
 */
public final class XmlParser {

	private XmlParser() {
	}

	/**
	 * Reads every item element into a Category; a missing count is 0. Bad XML throws.
	 */
	public static List<Category> parse(InputStream inputStream) throws XmlPullParserException, IOException {
		XmlPullParser parser = Xml.newPullParser();
		// A null encoding leaves the pull parser to detect the encoding from the stream.
		parser.setInput(inputStream, null);
		ArrayList<Category> categories = new ArrayList<Category>();
		// Starts at the current event, START_DOCUMENT, and advances until END_DOCUMENT.
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
				Category category = new Category();
				// The name is null when the attribute is absent.
				category.setName(parser.getAttributeValue(null, "name"));
				String count = parser.getAttributeValue(null, "count");
				// A count that is not a decimal integer makes parseInt throw NumberFormatException
				// out of this method.
				category.setCount(count == null ? 0 : Integer.parseInt(count));
				categories.add(category);
			}
		}
		// Empty when the document has no item elements.
		return categories;
	}
}
