package org.vv.vo;

import java.io.Serializable;

/**
 * One type of org/vv/data/type.xml; its idioms are listed in assets cy/&lt;zd&gt;/&lt;id&gt;.txt.
 */
public class WordType implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;
	/**
	 * 类别所在的文件夹
	 */
	private String zd;

	public WordType(int id, String name, String zd) {
		this.id = id;
		this.name = name;
		this.zd = zd;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getZd() {
		return zd;
	}
}
