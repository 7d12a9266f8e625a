package org.vv.vo;

import java.io.Serializable;

/**
 * One row of table catelog; travels to MainActivity as the "catelog" intent extra.
 */
public class Catelog implements Serializable {

	private static final long serialVersionUID = 1L;

	private int id;
	private String name;

	public Catelog(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
