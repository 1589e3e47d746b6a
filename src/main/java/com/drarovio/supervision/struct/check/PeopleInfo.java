/*
 * Describes one person: an id, a name, rules, a sub-bureau name and the pinyin of the name. It is
 * built by the full constructor or through setters after the empty one.
 */
package com.drarovio.supervision.struct.check;

public class PeopleInfo {
	private int id;
	private String name;
	private String rules;
	private String sub_bureau_name;
	private String pinyin;        //姓名的拼音

	/**
	 * Takes sub_bureau_name before rules, the reverse of the field order. Both are Strings, so
	 * swapped arguments compile without error.
	 */
	public PeopleInfo(int id, String name, String sub_bureau_name, String rules, String pinyin) {
		this.id = id;
		this.name = name;
		this.sub_bureau_name = sub_bureau_name;
		this.rules = rules;
		this.pinyin = pinyin;
	}

	public PeopleInfo() {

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

	public String getSub_bureau_name() {
		return sub_bureau_name;
	}

	public void setSub_bureau_name(String sub_bureau_name) {
		this.sub_bureau_name = sub_bureau_name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public String getRules() {
		return rules;
	}

	public void setRules(String rules) {
		this.rules = rules;
	}
}
