/*
 * Serializable value holder for one idiom entry: an int id, fourteen String text fields from name
 * through story, and an int isFavorite, each with a plain getter and setter that does no checks.
 * Three constructors fill it to different depths: all sixteen values, only id and name, or
 * nothing, which leaves the rest to the setters. Every field stays mutable after construction, so
 * when callers share an instance, each sees any setter call made by the others.
 */
package org.vv.vo;

import java.io.Serializable;

public class CY implements Serializable{

	/**
	 * Fixed so that serialized instances stay readable after recompiling. Changing it makes Java
	 * serialization reject objects written earlier with an InvalidClassException.
	 */
	private static final long serialVersionUID = 6604697428865440718L;

	private int id;
	private String name;
	private String spell;
	private String shortSpell;
	private String firstChar;
	private String synonym;
	private String antonym;
	private String allegorical;
	private String riddles;
	private String usage;
	private String english;
	private String explain;
	private String allusion;
	private String example;
	private String story;
	
	/**
	 * Held as an int rather than a boolean, and neither the setter nor the constructors limit
	 * which values it may take.
	 */
	private int isFavorite;

	
	

	public int getIsFavorite() {
		return isFavorite;
	}

	public void setIsFavorite(int isFavorite) {
		this.isFavorite = isFavorite;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSpell() {
		return spell;
	}

	public void setSpell(String spell) {
		this.spell = spell;
	}

	public String getShortSpell() {
		return shortSpell;
	}

	public void setShortSpell(String shortSpell) {
		this.shortSpell = shortSpell;
	}

	public String getFirstChar() {
		return firstChar;
	}

	public void setFirstChar(String firstChar) {
		this.firstChar = firstChar;
	}

	public String getSynonym() {
		return synonym;
	}

	public void setSynonym(String synonym) {
		this.synonym = synonym;
	}

	public String getAntonym() {
		return antonym;
	}

	public void setAntonym(String antonym) {
		this.antonym = antonym;
	}

	public String getAllegorical() {
		return allegorical;
	}

	public void setAllegorical(String allegorical) {
		this.allegorical = allegorical;
	}

	public String getRiddles() {
		return riddles;
	}

	public void setRiddles(String riddles) {
		this.riddles = riddles;
	}

	public String getUsage() {
		return usage;
	}

	public void setUsage(String usage) {
		this.usage = usage;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getAllusion() {
		return allusion;
	}

	public void setAllusion(String allusion) {
		this.allusion = allusion;
	}

	public String getExample() {
		return example;
	}

	public void setExample(String example) {
		this.example = example;
	}

	public String getStory() {
		return story;
	}

	public void setStory(String story) {
		this.story = story;
	}

	/**
	 * 构造所有属性
	 * @param id
	 * @param name
	 * @param spell
	 * @param shortSpell
	 * @param firstChar
	 * @param synonym
	 * @param antonym
	 * @param allegorical
	 * @param riddles
	 * @param usage
	 * @param english
	 * @param explain
	 * @param allusion
	 * @param example
	 * @param story
	 * @param isFavorite
	 */
	public CY(int id, String name, String spell, String shortSpell,
			String firstChar, String synonym, String antonym, String allegorical,
			String riddles, String usage, String english, String explain,
			String allusion, String example, String story, int isFavorite) {
		
		// Arguments are stored by position, and fourteen String parameters sit side by side. Two
		// swapped arguments at a call site therefore still compile and silently land in the wrong
		// fields.
		this.id = id;
		this.name = name;
		this.spell = spell;
		this.shortSpell = shortSpell;
		this.firstChar = firstChar;
		this.synonym = synonym;
		this.antonym = antonym;
		this.allegorical = allegorical;
		this.riddles = riddles;
		this.usage = usage;
		this.english = english;
		this.explain = explain;
		this.allusion = allusion;
		this.example = example;
		this.story = story;
		this.isFavorite=isFavorite;

	}

	/**
	 * Leaves both ints at 0 and every String null until the setters are called.
	 */
	public CY(){
		
	}
	
	/**
	 * Sets only id and name, so the other text fields stay null and isFavorite stays 0.
	 */
	public CY(int id, String name){
		this.id=id;
		this.name=name;
	}
}
