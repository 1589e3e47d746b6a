/*
 * Holds one mixed-in material entry as four public text fields: name, provider, time and amount.
 */
package com.drarovio.supervision.struct.submission.production;

/**
 * 混配物料
 */
public class MixedIngredientsBean {

    public  String material_name;
    public String material_provider;
    public String material_time;
    public String material_amount;

    /**
     * Leaves every field null for filling one by one; the other constructor sets all four.
     */
    public MixedIngredientsBean(){}

    public MixedIngredientsBean(String material_name,String material_provider,String material_time,String material_amount){
        this.material_name = material_name;
        this.material_provider = material_provider;
        this.material_time = material_time;
        this.material_amount = material_amount;
    }
}
