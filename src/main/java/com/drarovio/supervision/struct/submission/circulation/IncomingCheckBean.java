/*
 * Mutable record for one incoming check, with eighteen scalar fields plus a list of attachment
 * entries. Each setter stores its argument as is and each getter returns the stored value, so the
 * attachment list is shared by reference with whoever set or read it, and changes made through
 * either side show up in the other. The inner AttachmentInfo class is not static, so each instance
 * is tied to an enclosing IncomingCheckBean and must be created through one, for example outer.new
 * AttachmentInfo().
 */
package com.drarovio.supervision.struct.submission.circulation;

import java.util.List;

public class IncomingCheckBean {

    private String enterprise_name;
    private int id;
    private String target_time;
    /**
     * Unlike the other circulation beans, which use type_flag, this field is named type; both are
     * plain Strings.
     */
    private String type;
    private String operator_name;
    private String supplier;
    private String purchase_date;
    private String supplier_address;
    private String supplier_phone;
    private String name;
    private String specification;
    private String batch_number;
    private String production_date;
    /**
     * Quantity is an int here, so it defaults to 0 and cannot hold fractions or text; the other
     * circulation beans keep quantity as a String.
     */
    private int quantity;
    private String expiration;
    private String appearance;
    /**
     * Appearance and temperature are text, so a temperature such as 4.5 is stored as written, with
     * no unit or range check.
     */
    private String temperature;
    /**
     * Primitive boolean, so an unset flag reads false; its getter uses the is-prefix as
     * isDefault_flag.
     */
    private boolean default_flag;
    /**
     * Starts as null, not an empty list; code that loops over getAttachment_list() needs a null
     * check unless the setter was called.
     */
    private List<AttachmentInfo> attachment_list;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTarget_time() {
        return target_time;
    }

    public void setTarget_time(String target_time) {
        this.target_time = target_time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public String getPurchase_date() {
        return purchase_date;
    }

    public void setPurchase_date(String purchase_date) {
        this.purchase_date = purchase_date;
    }

    public String getSupplier_address() {
        return supplier_address;
    }

    public void setSupplier_address(String supplier_address) {
        this.supplier_address = supplier_address;
    }

    public String getSupplier_phone() {
        return supplier_phone;
    }

    public void setSupplier_phone(String supplier_phone) {
        this.supplier_phone = supplier_phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getBatch_number() {
        return batch_number;
    }

    public void setBatch_number(String batch_number) {
        this.batch_number = batch_number;
    }

    public String getProduction_date() {
        return production_date;
    }

    public void setProduction_date(String production_date) {
        this.production_date = production_date;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getAppearance() {
        return appearance;
    }

    public void setAppearance(String appearance) {
        this.appearance = appearance;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this bean.
     */
    public List<AttachmentInfo> getAttachment_list() {
        return attachment_list;
    }

    public void setAttachment_list(List<AttachmentInfo> attachment_list) {
        this.attachment_list = attachment_list;
    }

    public boolean isDefault_flag() {
        return default_flag;
    }

    public void setDefault_flag(boolean default_flag) {
        this.default_flag = default_flag;
    }

    /**
     * Each attachment pairs a numeric flag with a text label for both record type and attachment
     * type; the class does not keep the two in step, so a flag and its label can disagree if set
     * separately.
     */
    public class AttachmentInfo {
        private int id;
        private String url;
        private int record_type_flag;
        private String record_type;
        private int attachment_type_flag;
        private String attachment_type;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getRecord_type_flag() {
            return record_type_flag;
        }

        public void setRecord_type_flag(int record_type_flag) {
            this.record_type_flag = record_type_flag;
        }

        public String getRecord_type() {
            return record_type;
        }

        public void setRecord_type(String record_type) {
            this.record_type = record_type;
        }

        public int getAttachment_type_flag() {
            return attachment_type_flag;
        }

        public void setAttachment_type_flag(int attachment_type_flag) {
            this.attachment_type_flag = attachment_type_flag;
        }

        public String getAttachment_type() {
            return attachment_type;
        }

        public void setAttachment_type(String attachment_type) {
            this.attachment_type = attachment_type;
        }
    }

}
