/*
 * Holds one article's fields with plain getters and setters and no checks or conversions;
 * create_time stays the string it was given.
 */
package com.drarovio.supervision.struct;

/**
 * A notice, emergency release, law, normative document or policy reading (文件通知), as listed by
 * UrlConstant.article_list and read by UrlConstant.article_detail.
 */
public class ArticleInfo {

    /**
     * Stored as given; nothing here checks it for null or empty.
     */
    private String id;
    private String title;
    /**
     * 1 消息通知, 2 应急发布, 3 法律法规, 4 规范文件, 5 政策解读 (the home grid's "type").
     */
    private int type;
    /**
     * The field it concerns, as ArticleTypeMenuView offers: 0 综合, 1 餐饮, 2 流通, 3 生产, 4 药品,
     * 5 医疗器械, 6 化妆品.
     */
    private int enterprise_type;
    private String source;
    private String create_time;
    /**
     * The text as HTML, read from the detail.
     */
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * When unset, type is 0, which is none of the five listed codes, while an unset
     * enterprise_type is also 0 and so reads as 综合.
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEnterprise_type() {
        return enterprise_type;
    }

    /**
     * Any int is accepted; a value outside 0 to 6 is stored unchanged.
     */
    public void setEnterprise_type(int enterprise_type) {
        this.enterprise_type = enterprise_type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
