/*
 * Describes one enterprise by id, pinyin of the name, full and short names, a numeric type flag
 * and a licence name. It is filled either by the all-fields constructor or by setters after the
 * empty one.
 */
package com.drarovio.supervision.struct.check;

public class EnterpriseInfo {
	private int id;
	private String pinyin;          //拼音
	private String enterprise_name;
	private String short_name;
	private int enterprise_type_flag; //企业类型
	private String license;  //许可证的名字

	/**
	 * The parameter order differs from the field order: pinyin comes fifth, after the type flag,
	 * and license last. Positional callers must follow this signature, not the declarations, and
	 * the compiler won't catch two swapped Strings.
	 */
	public EnterpriseInfo(int id, String enterprise_name, String short_name, int enterprise_type_flag,
            String pinyin,
                          String license) {
		this.id = id;
		this.enterprise_name = enterprise_name;
		this.short_name = short_name;
		this.enterprise_type_flag = enterprise_type_flag;
		this.pinyin =pinyin;
		this.license = license;
	}

	/**
	 * Leaves id and enterprise_type_flag at 0 and every string null until setters run.
	 */
	public EnterpriseInfo() {

	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
    public String getEnterprise_name() {
		return enterprise_name;
	}

	public void setEnterprise_name(String enterprise_name) {
		this.enterprise_name = enterprise_name;
	}

	public String getShort_name() {
		return short_name;
	}

	public void setShort_name(String short_name) {
		this.short_name = short_name;
	}

	public int getEnterprise_type_flag() {
		return enterprise_type_flag;
	}

	public void setEnterprise_type_flag(int enterprise_type_flag) {
		this.enterprise_type_flag = enterprise_type_flag;
	}

	public String getLicense() {
		return license;
	}

	public void setLicense(String license) {
		this.license = license;
	}
}
