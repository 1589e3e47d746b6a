/*
 * Pairs an outcome (a boolean result, a message and an int code) with a single ImportantBasicInfo
 * payload describing an activity tied to an enterprise. Nothing ties data to result or code, so a
 * caller has to check the outcome fields before reading data, which stays null unless a setter
 * assigned it. Both classes are plain mutable holders with no validation.
 */
package com.drarovio.supervision.struct.check;

public class ImportantBasicBean {

    /**
     * An instance built with no setters has result false, code 0, and msg and data null.
     */
    private boolean result;
    private String msg;
    private int code;
    private ImportantBasicInfo data;

    /**
     * Follows the boolean getter naming, so the bean property is called result, matching the
     * field.
     */
    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ImportantBasicInfo getData() {
        return data;
    }

    public void setData(ImportantBasicInfo data) {
        this.data = data;
    }

    /**
     * Payload class: three int ids, activity text fields, host organisation and contact details,
     * seven separate *_manager name fields, and the inspector department and equipment, all as
     * independent plain properties.
     */
    public static class ImportantBasicInfo {

        /**
         * Three separate ints identify this row, its activity and its enterprise. Each defaults to
         * 0 when never set, so 0 can't be told apart from an unset id.
         */
        private int id;
        private int activity_id;
        private String activity_title;
        private int enterprise_id;
        private String activity_content;
        /**
         * Held as a String although named a number, so leading zeros or non-digit characters are
         * kept exactly as given.
         */
        private String activity_number;
        /**
         * Time is kept as a String, so no parsing or format check happens here; ordering or
         * comparison is up to the caller.
         */
        private String activity_time;
        private String arrangement;
        private String host_organization;
        private String host_organization_address;
        /**
         * host_contact and host_contact_phone are separate strings with nothing linking them, so
         * changing the contact does not clear an old phone.
         */
        private String host_contact;
        private String host_contact_phone;
        /**
         * The seven *_manager fields from here to safe_manager are independent strings, each null
         * until set; this class requires none of them.
         */
        private String purchasement_manager;
        private String acceptance_manager;
        private String cold_manager;
        private String sample_manager;
        private String disinfect_manager;
        private String catering_manager;
        private String safe_manager;
        /**
         * Inspector department and equipment close the payload as two more free-text fields.
         */
        private String inspector_department;
        private String inspector_equipment;

        /**
         * The getters below return stored values unchanged; no trimming or defaulting happens on
         * read, unlike UserInfo.getToken.
         */
        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(String activity_title) {
            this.activity_title = activity_title;
        }

        public int getEnterprise_id() {
            return enterprise_id;
        }

        public void setEnterprise_id(int enterprise_id) {
            this.enterprise_id = enterprise_id;
        }

        public String getActivity_content() {
            return activity_content;
        }

        public void setActivity_content(String activity_content) {
            this.activity_content = activity_content;
        }

        public String getActivity_number() {
            return activity_number;
        }

        public void setActivity_number(String activity_number) {
            this.activity_number = activity_number;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public void setActivity_time(String activity_time) {
            this.activity_time = activity_time;
        }

        public String getArrangement() {
            return arrangement;
        }

        public void setArrangement(String arrangement) {
            this.arrangement = arrangement;
        }

        public String getHost_organization() {
            return host_organization;
        }

        public void setHost_organization(String host_organization) {
            this.host_organization = host_organization;
        }

        public String getHost_organization_address() {
            return host_organization_address;
        }

        public void setHost_organization_address(String host_organization_address) {
            this.host_organization_address = host_organization_address;
        }

        public String getHost_contact() {
            return host_contact;
        }

        public void setHost_contact(String host_contact) {
            this.host_contact = host_contact;
        }

        public String getHost_contact_phone() {
            return host_contact_phone;
        }

        public void setHost_contact_phone(String host_contact_phone) {
            this.host_contact_phone = host_contact_phone;
        }

        public String getPurchasement_manager() {
            return purchasement_manager;
        }

        public void setPurchasement_manager(String purchasement_manager) {
            this.purchasement_manager = purchasement_manager;
        }

        public String getAcceptance_manager() {
            return acceptance_manager;
        }

        public void setAcceptance_manager(String acceptance_manager) {
            this.acceptance_manager = acceptance_manager;
        }

        public String getCold_manager() {
            return cold_manager;
        }

        public void setCold_manager(String cold_manager) {
            this.cold_manager = cold_manager;
        }

        public String getSample_manager() {
            return sample_manager;
        }

        public void setSample_manager(String sample_manager) {
            this.sample_manager = sample_manager;
        }

        public String getDisinfect_manager() {
            return disinfect_manager;
        }

        public void setDisinfect_manager(String disinfect_manager) {
            this.disinfect_manager = disinfect_manager;
        }

        public String getCatering_manager() {
            return catering_manager;
        }

        public void setCatering_manager(String catering_manager) {
            this.catering_manager = catering_manager;
        }

        public String getSafe_manager() {
            return safe_manager;
        }

        public void setSafe_manager(String safe_manager) {
            this.safe_manager = safe_manager;
        }

        public String getInspector_department() {
            return inspector_department;
        }

        public void setInspector_department(String inspector_department) {
            this.inspector_department = inspector_department;
        }

        public String getInspector_equipment() {
            return inspector_equipment;
        }

        public void setInspector_equipment(String inspector_equipment) {
            this.inspector_equipment = inspector_equipment;
        }
    }
}
