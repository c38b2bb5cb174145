package com.Drasaria.paper.adapter;

import java.io.Serializable;

/**实体类
 * Category
 * 
 * @description category 
 *
 * 
 */
public final class Category  implements Serializable {

	/**
	 * Image name, used to build the image url.
	 */
	private String name;//图片名称
	
	
	/**
	 * Size of the image set this entry holds.
	 */
	private int count;//拥有图片集合大小

	/**
	 * @return the name
	 */
	public final String getName() {
		return name;
	}

	/**
	 * @param count the count to set
	 */
	public final void setCount(int count) {
		this.count = count;
	}

	/**
	 * 图片名称
	 */
	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public final String toString() {
		return "Category[name=" + name + "count" + count + "]";
	}

	
	
}
