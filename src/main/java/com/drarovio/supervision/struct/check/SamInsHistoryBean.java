/*
 * Holds one sampling-inspection record as a mutable bean of private fields, each read and written
 * only through its own get/set pair, with no logic, checks or conversion in between. Whatever a
 * caller passes to a setter is stored as given and handed back unchanged by the matching getter,
 * so the bean keeps no state beyond these fields and needs no call order. Times, prices,
 * quantities and most codes are kept as text, the ids and enterprise_type as int, and the related
 * inspectors and attachments as two lists of CheckManagerInfo and AttachInfo. Fields never set
 * read back as null, 0 or false.
 */
package com.drarovio.supervision.struct.check;

import com.drarovio.supervision.struct.AttachInfo;

import java.util.List;

/**
 * 类描述：履历
 */

public class SamInsHistoryBean {


    /**
     * id : 13
     * code : 123450
     * task_source : 上级转办
     * start_time : 2011-11-10 08:00:00
     * end_time : 2014-11-10 08:00:00
     * sampling_inspection_type : 抽检任务类型
     * enterprise_id : 1
     * is_exported : false
     * enterprise_name : 被抽检生产单位名称
     * enterprise_address : 被抽检企业地址
     * enterprise_license : 被抽检企业营业执照号
     * enterprise_corporation : 被抽检企业法人
     * enterprise_type : 经营性质
     * area : 经营区域
     * sales : 经营范围
     * producer_name : 生产者／委托单位名称
     * contact : 联系人
     * contact_phone : 联系电话
     * fax : 传真
     * postcode : 邮政编码***
     * producer_address : 委托单位地址
     * production_license : 销售单位营业执照号
     * producer_phone : 联系方式
     * sampling_location : 抽样环节
     * sample_source : 样品来源
     * sample_attribute : 样品属性
     * sample_type : 样品品种
     * sample_name : 样品名称
     * sample_date : 生产日期
     * sample_date_type : 日期类型
     * sample_trademark : 商标
     * sample_specifications : 规格型号
     * sample_warranty_period : 保质期
     * sample_quality_grade : 质量等级
     * sample_price : 样品单价（元）
     * sample_batch : 样品批号
     * sample_criterion : 标准
     * sample_quantit : 抽样数量
     * sample_preparation_quantit : 已制备样品份数
     * sample_packaging_class : 包装种类
     * sample_packaging : 包装状况
     * sample_form : 样品形态
     * storage_condition : 贮存条件
     * sampling_base : 抽样基数
     * sampling_method : 抽样方法
     * sending_expiration_date : 递送期限
     * sending_address : 递送地址
     * subbureau_id : 4
     * subbureau_name : 分局名称
     * subbureau_contact : 被抽检生产单位联系人
     * subbureau_phone : 被抽检生产单位联系电话
     * subbureau_fax : 被抽检生产单位传真
     * subbureau_postcode : 被抽检生产单位邮政编码
     * subbureau_address : 被抽检生产单位地址
     * remark : 备注
     * siger : 签名
     * log_time : 2011-11-10 08:00:00
     * sampling_inspection_manager_beans : [{"sampling_inspection_task_id":2,"user_id":23,"type":1,"ssm_code":"SSM121","created_by":124,"created_at":"2015-01-01 00:00:00","deleted_at":"2015-01-01 00:00:00","updated_at":"2015-01-01 00:00:00"}]
     * sampling_inspection_attachment_beans : [{}]
     */

    private int id;
    /**
     * Kept as a String, so a code such as the sample's 123450 is never range-checked or parsed
     * here, and leading zeros survive as written.
     */
    private String code;
    private String task_source;
    /**
     * Stored as text in the sample's form, e.g. 2011-11-10 08:00:00; nothing here parses it, so a
     * malformed value is kept as is, and comparing it with end_time needs both strings parsed
     * first.
     */
    private String start_time;
    private String end_time;
    private String sampling_inspection_type;
    /**
     * Primitive int, so an enterprise id that was never set reads as 0 rather than null, and a
     * caller cannot tell a missing id from a real id of 0.
     */
    private int enterprise_id;
    /**
     * Starts as false until setIs_exported is called; its getter is named isIs_exported, which
     * under the JavaBeans naming rule still yields the property name is_exported.
     */
    private boolean is_exported;
    private String enterprise_name;
    private String enterprise_address;
    private String enterprise_license;
    private String enterprise_corporation;
    /**
     * Held as an int code, not text, so an unset value reads back as 0 like the other primitive
     * fields.
     */
    private int enterprise_type;
    private String area;
    private String sales;
    private String contact;
    private String contact_phone;
    private String fax;
    private String postcode;
    private String sampling_location;
    private String sample_source;
    private String sample_attribute;
    private String sample_type;
    private String sample_name;
    private String sample_date_type;
    /**
     * Kept apart from sample_date_type on the line above; setting one never changes the other, so
     * a caller must keep the date and its type consistent.
     */
    private String sample_date;
    private String sample_criterion;
    private String sample_batch;
    private String sample_trademark;
    private String sample_specifications;
    private String sample_warranty_period;
    private String sample_quality_grade;
    /**
     * The price is text rather than a number, so a value such as 12.50 keeps its exact written
     * form, and any arithmetic needs the caller to parse it.
     */
    private String sample_price;
    /**
     * Both quantity fields here are Strings with no numeric check, so adding or comparing them
     * requires explicit parsing by whoever reads them.
     */
    private String sample_quantit;
    private String sample_preparation_quantit;
    private String sample_packaging_class;
    private String sample_packaging;
    private String sample_form;
    private String storage_condition;
    private String sampling_base;
    private String sampling_method;
    /**
     * Another date kept as raw text, with the same no-parse, no-check behaviour as start_time.
     */
    private String sending_expiration_date;
    private String sending_address;
    private String production_license;
    private String remark;
    /**
     * Holds whatever list reference the setter received; it is null until set, and the bean never
     * copies, wraps or fills it.
     */
    private List<CheckManagerInfo> sampling_inspection_manager_beans;//检验人员
    private List<AttachInfo> sampling_inspection_attachment_beans;//附件


    /**
     * The producer fields are declared after the lists but behave like the rest: plain strings,
     * null until set, independent of the enterprise fields above.
     */
    private String producer_name;
    private String producer_address;
    private String producer_phone;


    /**
     * Like enterprise_id, a primitive that reads as 0 when never set.
     */
    private int subbureau_id;
    private String subbureau_name;
    private String subbureau_contact;
    private String subbureau_phone;
    private String subbureau_fax;
    private String subbureau_postcode;
    private String subbureau_address;
    private String siger;
    /**
     * Same text timestamp form as start_time; no clock value is filled in here, so it stays null
     * unless a caller sets it.
     */
    private String log_time;


    /**
     * Every getter in this class returns its field directly, with no defaulting, copying or
     * validation.
     */
    public int getId() {
        return id;
    }

    /**
     * Every setter simply overwrites its field, so when a field is set twice the last call wins
     * and earlier values are lost.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTask_source() {
        return task_source;
    }

    public void setTask_source(String task_source) {
        this.task_source = task_source;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getSampling_inspection_type() {
        return sampling_inspection_type;
    }

    public void setSampling_inspection_type(String sampling_inspection_type) {
        this.sampling_inspection_type = sampling_inspection_type;
    }

    public int getEnterprise_id() {
        return enterprise_id;
    }

    public void setEnterprise_id(int enterprise_id) {
        this.enterprise_id = enterprise_id;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getEnterprise_address() {
        return enterprise_address;
    }

    public void setEnterprise_address(String enterprise_address) {
        this.enterprise_address = enterprise_address;
    }

    public String getEnterprise_license() {
        return enterprise_license;
    }

    public void setEnterprise_license(String enterprise_license) {
        this.enterprise_license = enterprise_license;
    }

    public String getEnterprise_corporation() {
        return enterprise_corporation;
    }

    public void setEnterprise_corporation(String enterprise_corporation) {
        this.enterprise_corporation = enterprise_corporation;
    }

    public int getEnterprise_type() {
        return enterprise_type;
    }

    public void setEnterprise_type(int enterprise_type) {
        this.enterprise_type = enterprise_type;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSales() {
        return sales;
    }

    public void setSales(String sales) {
        this.sales = sales;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public void setContact_phone(String contact_phone) {
        this.contact_phone = contact_phone;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getSampling_location() {
        return sampling_location;
    }

    public void setSampling_location(String sampling_location) {
        this.sampling_location = sampling_location;
    }

    public String getSample_source() {
        return sample_source;
    }

    public void setSample_source(String sample_source) {
        this.sample_source = sample_source;
    }

    public String getSample_attribute() {
        return sample_attribute;
    }

    public void setSample_attribute(String sample_attribute) {
        this.sample_attribute = sample_attribute;
    }

    public String getSample_type() {
        return sample_type;
    }

    public void setSample_type(String sample_type) {
        this.sample_type = sample_type;
    }

    public String getSample_name() {
        return sample_name;
    }

    public void setSample_name(String sample_name) {
        this.sample_name = sample_name;
    }

    public String getSample_date_type() {
        return sample_date_type;
    }

    public void setSample_date_type(String sample_date_type) {
        this.sample_date_type = sample_date_type;
    }

    public String getSample_date() {
        return sample_date;
    }

    public void setSample_date(String sample_date) {
        this.sample_date = sample_date;
    }

    public String getSample_criterion() {
        return sample_criterion;
    }

    public void setSample_criterion(String sample_criterion) {
        this.sample_criterion = sample_criterion;
    }

    public String getSample_batch() {
        return sample_batch;
    }

    public void setSample_batch(String sample_batch) {
        this.sample_batch = sample_batch;
    }

    public String getSample_trademark() {
        return sample_trademark;
    }

    public void setSample_trademark(String sample_trademark) {
        this.sample_trademark = sample_trademark;
    }

    public String getSample_specifications() {
        return sample_specifications;
    }

    public void setSample_specifications(String sample_specifications) {
        this.sample_specifications = sample_specifications;
    }

    public String getSample_warranty_period() {
        return sample_warranty_period;
    }

    public void setSample_warranty_period(String sample_warranty_period) {
        this.sample_warranty_period = sample_warranty_period;
    }

    public String getSample_quality_grade() {
        return sample_quality_grade;
    }

    public void setSample_quality_grade(String sample_quality_grade) {
        this.sample_quality_grade = sample_quality_grade;
    }

    public String getSample_price() {
        return sample_price;
    }

    public void setSample_price(String sample_price) {
        this.sample_price = sample_price;
    }

    /**
     * Boolean getter follows the is-prefix form, which is why its name reads isIs_exported rather
     * than getIs_exported.
     */
    public boolean isIs_exported() {
        return is_exported;
    }

    /**
     * Accepts only true or false; unlike the String fields this flag can never be null.
     */
    public void setIs_exported(boolean is_exported) {
        this.is_exported = is_exported;
    }

    public String getSampling_base() {
        return sampling_base;
    }

    public void setSampling_base(String sampling_base) {
        this.sampling_base = sampling_base;
    }

    public String getSample_quantit() {
        return sample_quantit;
    }

    public void setSample_quantit(String sample_quantit) {
        this.sample_quantit = sample_quantit;
    }

    public String getSample_preparation_quantit() {
        return sample_preparation_quantit;
    }

    public void setSample_preparation_quantit(String sample_preparation_quantit) {
        this.sample_preparation_quantit = sample_preparation_quantit;
    }

    public String getSample_form() {
        return sample_form;
    }

    public void setSample_form(String sample_form) {
        this.sample_form = sample_form;
    }

    public String getSample_packaging_class() {
        return sample_packaging_class;
    }

    public void setSample_packaging_class(String sample_packaging_class) {
        this.sample_packaging_class = sample_packaging_class;
    }

    public String getSample_packaging() {
        return sample_packaging;
    }

    public void setSample_packaging(String sample_packaging) {
        this.sample_packaging = sample_packaging;
    }

    public String getStorage_condition() {
        return storage_condition;
    }

    public void setStorage_condition(String storage_condition) {
        this.storage_condition = storage_condition;
    }

    public String getSampling_method() {
        return sampling_method;
    }

    public void setSampling_method(String sampling_method) {
        this.sampling_method = sampling_method;
    }

    public String getSending_expiration_date() {
        return sending_expiration_date;
    }

    public void setSending_expiration_date(String sending_expiration_date) {
        this.sending_expiration_date = sending_expiration_date;
    }

    public String getSending_address() {
        return sending_address;
    }

    public void setSending_address(String sending_address) {
        this.sending_address = sending_address;
    }

    public String getProduction_license() {
        return production_license;
    }

    public void setProduction_license(String production_license) {
        this.production_license = production_license;
    }

    public String getProducer_name() {
        return producer_name;
    }

    public void setProducer_name(String producer_name) {
        this.producer_name = producer_name;
    }

    public String getProducer_address() {
        return producer_address;
    }

    public void setProducer_address(String producer_address) {
        this.producer_address = producer_address;
    }

    public String getProducer_phone() {
        return producer_phone;
    }

    public void setProducer_phone(String producer_phone) {
        this.producer_phone = producer_phone;
    }

    public int getSubbureau_id() {
        return subbureau_id;
    }

    public void setSubbureau_id(int subbureau_id) {
        this.subbureau_id = subbureau_id;
    }

    public String getSubbureau_name() {
        return subbureau_name;
    }

    public void setSubbureau_name(String subbureau_name) {
        this.subbureau_name = subbureau_name;
    }

    public String getSubbureau_contact() {
        return subbureau_contact;
    }

    public void setSubbureau_contact(String subbureau_contact) {
        this.subbureau_contact = subbureau_contact;
    }

    public String getSubbureau_phone() {
        return subbureau_phone;
    }

    public void setSubbureau_phone(String subbureau_phone) {
        this.subbureau_phone = subbureau_phone;
    }

    public String getSubbureau_fax() {
        return subbureau_fax;
    }

    public void setSubbureau_fax(String subbureau_fax) {
        this.subbureau_fax = subbureau_fax;
    }

    public String getSubbureau_postcode() {
        return subbureau_postcode;
    }

    public void setSubbureau_postcode(String subbureau_postcode) {
        this.subbureau_postcode = subbureau_postcode;
    }

    public String getSubbureau_address() {
        return subbureau_address;
    }

    public void setSubbureau_address(String subbureau_address) {
        this.subbureau_address = subbureau_address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSiger() {
        return siger;
    }

    public void setSiger(String siger) {
        this.siger = siger;
    }

    public String getLog_time() {
        return log_time;
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    /**
     * Returns the stored list itself, not a copy, so any change a caller makes to it is seen by
     * every later reader of this bean; returns null if no list was ever set.
     */
    public List<CheckManagerInfo> getSampling_inspection_manager_beans() {
        return sampling_inspection_manager_beans;
    }

    /**
     * Stores the reference as given, null included, so later changes to the caller's own list show
     * through this bean.
     */
    public void setSampling_inspection_manager_beans(List<CheckManagerInfo> sampling_inspection_manager_beans) {
        this.sampling_inspection_manager_beans = sampling_inspection_manager_beans;
    }

    /**
     * Same shared-reference behaviour as the inspector list: the attachment list is returned as
     * stored and is null until set.
     */
    public List<AttachInfo> getSampling_inspection_attachment_beans() {
        return sampling_inspection_attachment_beans;
    }

    /**
     * Replaces the previous attachment list outright; items are not merged or appended.
     */
    public void setSampling_inspection_attachment_beans(List<AttachInfo> sampling_inspection_attachment_beans) {
        this.sampling_inspection_attachment_beans = sampling_inspection_attachment_beans;
    }


}
