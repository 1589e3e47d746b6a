/*
 * Holds one employee record as plain fields with paired getters and setters, and has no logic
 * between fields. Field names follow the keys in the sample above, and codes such as gender, role
 * and employment are kept as strings, not numbers. Getters for the basic identity, certificate and
 * time fields pass their value through StringUtil.getString, while the education, qualification,
 * attachment and file_url getters return the raw field, which may be null.
 */
package com.drarovio.supervision.struct;

import com.drarovio.supervision.common.utils.StringUtil;

import java.util.List;

/**
 * 从业人员
 */
public class EmployeeBean {

    /**
     * id : 1
     * gender : 1
     * profession :
     * health_certificate :
     * institution :
     * enterprise_type_flag : 1
     * log_time : 2019-08-01
     * update_time : 2019-11-05
     * certificate_type_flag : 1
     * employment : 2
     * role : 1
     */

    private int id;
    /**
     * Identity and contact details; each of their getters passes through StringUtil.getString.
     */
    private String name;
    private String gender;
    private String id_number;
    private String address;
    private String position;
    private String phone;
    private String profession;
    private String health_certificate;
    private String institution;
    /**
     * A code kept as text, such as 1 in the sample, so callers get a string and not an int.
     */
    private String enterprise_type_flag;
    /**
     * Education and qualification fields from here to appointment_url have getters that return the
     * stored value directly, without StringUtil.getString.
     */
    private String education;
    private String major;
    private String school;
    private String qualification_Type;
    private String practicing_certificate;
    /**
     * Registration and expiration times are kept as unparsed text.
     */
    private String registration_time;
    private String expiration_time;
    private String diploma_url;
    private String qualification_url;
    private String appointment_url;
    /**
     * Extra attachment entries; the getter returns the stored list itself, so changes made through
     * it affect this bean, and it is null until set.
     */
    private List<String> extra_attachments;
    /**
     * Log and update times are kept as the text received and are never parsed here.
     */
    private String log_time;
    private String update_time;
    private String certificate_type_flag;
    private String certificate_number;
    private String employment;
    /**
     * End time of the health certificate, also plain text; its getter goes through
     * StringUtil.getString.
     */
    private String health_certificate_end_time;
    private String role;
    /**
     * Enterprise name text, read through StringUtil.getString like the other basic fields.
     */
    private String enterprise_name;

    /**
     * Unlike the basic fields, file_url has a getter that returns the raw value, which can be
     * null.
     */
    private String file_url;

    /**
     * The empty constructor leaves id at 0 and every reference field null, so a fresh bean reads
     * through the getters as described for each field.
     */
    public EmployeeBean() {

    }

    /**
     * Numeric id; 0 when never set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Goes through StringUtil.getString rather than returning name directly, the same pattern as
     * the other identity getters.
     */
    public String getName() {
        return StringUtil.getString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return StringUtil.getString(gender);
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getId_number() {
        return StringUtil.getString(id_number);
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getAddress() {
        return StringUtil.getString(address);
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPosition() {
        return StringUtil.getString(position);
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return StringUtil.getString(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProfession() {
        return StringUtil.getString(profession);
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getHealth_certificate() {
        return StringUtil.getString(health_certificate);
    }

    public void setHealth_certificate(String health_certificate) {
        this.health_certificate = health_certificate;
    }

    public String getInstitution() {
        return StringUtil.getString(institution);
    }

    public void setInstitution(String institution) {
        this.institution = institution;
    }

    public String getEnterprise_type_flag() {
        return StringUtil.getString(enterprise_type_flag);
    }

    public void setEnterprise_type_flag(String enterprise_type_flag) {
        this.enterprise_type_flag = enterprise_type_flag;
    }

    public String getEnterprise_name() {
        return StringUtil.getString(enterprise_name);
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public String getLog_time() {
        return StringUtil.getString(log_time);
    }

    public void setLog_time(String log_time) {
        this.log_time = log_time;
    }

    public String getUpdate_time() {
        return StringUtil.getString(update_time);
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * Certificate type is a text code, as in the sample value 1, read through
     * StringUtil.getString.
     */
    public String getCertificate_type_flag() {
        return StringUtil.getString(certificate_type_flag);
    }

    public void setCertificate_type_flag(String certificate_type_flag) {
        this.certificate_type_flag = certificate_type_flag;
    }

    public String getCertificate_number() {
        return StringUtil.getString(certificate_number);
    }

    public void setCertificate_number(String certificate_number) {
        this.certificate_number = certificate_number;
    }

    public String getEmployment() {
        return StringUtil.getString(employment);
    }

    public void setEmployment(String employment) {
        this.employment = employment;
    }

    public String getHealth_certificate_end_time() {
        return StringUtil.getString(health_certificate_end_time);
    }

    public void setHealth_certificate_end_time(String health_certificate_end_time) {
        this.health_certificate_end_time = health_certificate_end_time;
    }

    public String getRole() {
        return StringUtil.getString(role);
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    /**
     * Returns education as stored; there is no StringUtil.getString here, so null reaches the
     * caller.
     */
    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getQualification_Type() {
        return qualification_Type;
    }

    public void setQualification_Type(String qualification_Type) {
        this.qualification_Type = qualification_Type;
    }

    public String getPracticing_certificate() {
        return practicing_certificate;
    }

    public void setPracticing_certificate(String practicing_certificate) {
        this.practicing_certificate = practicing_certificate;
    }

    public String getRegistration_time() {
        return registration_time;
    }

    public void setRegistration_time(String registration_time) {
        this.registration_time = registration_time;
    }

    public String getExpiration_time() {
        return expiration_time;
    }

    public void setExpiration_time(String expiration_time) {
        this.expiration_time = expiration_time;
    }

    /**
     * The three attachment addresses are returned unchanged.
     */
    public String getDiploma_url() {
        return diploma_url;
    }

    public void setDiploma_url(String diploma_url) {
        this.diploma_url = diploma_url;
    }

    public String getQualification_url() {
        return qualification_url;
    }

    public void setQualification_url(String qualification_url) {
        this.qualification_url = qualification_url;
    }

    public String getAppointment_url() {
        return appointment_url;
    }

    public void setAppointment_url(String appointment_url) {
        this.appointment_url = appointment_url;
    }

    public List<String> getExtra_attachments() {
        return extra_attachments;
    }

    /**
     * Stores the given list reference, so later changes to that list show through
     * getExtra_attachments.
     */
    public void setExtra_attachments(List<String> extra_attachments) {
        this.extra_attachments = extra_attachments;
    }
}
