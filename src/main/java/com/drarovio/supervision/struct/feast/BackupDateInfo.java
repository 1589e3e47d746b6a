/*
 * Mutable holder for four String values, each with a getter that returns the field and a setter
 * that replaces it; nothing is checked or converted, so counts are kept as text.
 */
package com.drarovio.supervision.struct.feast;

public class BackupDateInfo {

    /**
     * Every field starts as null until its setter is called.
     */
    private String Date;
    private String MealTimes;
    private String DeskCount;
    private String PeopleCount;

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public String getMealTimes() {
        return MealTimes;
    }

    public void setMealTimes(String MealTimes) {
        this.MealTimes = MealTimes;
    }

    public String getDeskCount() {
        return DeskCount;
    }

    public void setDeskCount(String DeskCount) {
        this.DeskCount = DeskCount;
    }

    public String getPeopleCount() {
        return PeopleCount;
    }

    public void setPeopleCount(String PeopleCount) {
        this.PeopleCount = PeopleCount;
    }
}
