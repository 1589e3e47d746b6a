/*
 * Holds one reading for a store room: the place, the temperature and humidity as floats, the
 * measure taken, and who recorded it and when. Like the near-expiry record, it extends no base
 * class.
 */
package com.drarovio.supervision.struct.submission.drugs;

/**
 * A temperature and humidity (温湿度) ledger record of a drug store room.
 */
public class TemperatureBean {

    private String enterprise_name;
    private String target_time;
    private String type;
    private String place;
    /**
     * Primitive floats default to 0.0, so a reading missing from the reply cannot be told apart
     * from a real 0. A float also keeps only about seven significant digits, so a value like 25.35
     * is stored as the nearest float rather than exactly.
     */
    private float temperature;
    private float humidity;
    private String measure;
    private String recorder;
    /**
     * recording_time is text kept separately from target_time, and neither one is checked or
     * converted here.
     */
    private String recording_time;
    private String remark;

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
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

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public float getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public float getHumidity() {
        return humidity;
    }

    public void setHumidity(float humidity) {
        this.humidity = humidity;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getRecorder() {
        return recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public String getRecording_time() {
        return recording_time;
    }

    public void setRecording_time(String recording_time) {
        this.recording_time = recording_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
