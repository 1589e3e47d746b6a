/*
 * Flat record of one inspection point at an enterprise: the enterprise id and name, the inspection
 * place, content and result, and the accompanying person with a phone number. It has the same five
 * strings as GuideInsHistoryBean.XcjcInfo, adds enterprise_id and inspection_place, and has no
 * nested list.
 */
package com.drarovio.supervision.struct.check;

public class GuideInsXcjcInfo {
    private int enterprise_id;//企业id
    private String enterprise_name; //企业名称
    private String inspection_place;//检查点
    private String content;//内容
    private String result;//结果
    private String attendant;//陪同人
    private String phone;//陪同人电话

    /**
     * The empty constructor leaves enterprise_id at 0 and every string null, for filling through
     * setters.
     */
    public GuideInsXcjcInfo() {
    }

    /**
     * Arguments follow the field order exactly. Six of the seven are Strings, so swapping two of
     * them compiles silently and only shows up in the data.
     */
    public GuideInsXcjcInfo(int enterprise_id, String enterprise_name, String inspection_place, String content,
                            String result, String attendant, String phone) {
        this.enterprise_id = enterprise_id;
        this.enterprise_name = enterprise_name;
        this.inspection_place = inspection_place;
        this.content = content;
        this.result = result;
        this.attendant = attendant;
        this.phone = phone;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(int enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getInspection_place() {
        return inspection_place;
    }

    public void setInspection_place(String inspection_place) {
        this.inspection_place = inspection_place;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAttendant() {
        return attendant;
    }

    public void setAttendant(String attendant) {
        this.attendant = attendant;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }
}
