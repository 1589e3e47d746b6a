/*
 * Holds one missing-item choice; numbers stays a raw comma-separated string, so splitting it and
 * matching the parts against item numbers is left to the reader.
 */
package com.drarovio.supervision.ui.checkYZDIC.struct;

/**
 * A missing-item choice: numbers holds the item numbers it covers, comma-separated.
 */
public class YZDICCheckMissingInfo {

    private String name;
    private String numbers;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumbers() {
        return numbers;
    }

    public void setNumbers(String numbers) {
        this.numbers = numbers;
    }
}
