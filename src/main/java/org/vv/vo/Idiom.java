package org.vv.vo;

/**
 * One node of org/vv/data/data.xml for the time game.
 */
public class Idiom {

	private String id;
	private String word;
	private String meaning;

	public Idiom(String id, String word, String meaning) {
		this.id = id;
		this.word = word;
		this.meaning = meaning;
	}

	public String getWord() {
		return word;
	}

	public String getMeaning() {
		return meaning;
	}
}
