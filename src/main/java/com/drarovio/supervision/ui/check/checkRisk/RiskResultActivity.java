/*
 * Carries the catering grading over from the parent result screen and changes only its inputs and
 * its save target. readItems fills the three fields from the launching intent, and getDetails and
 * getJson read them later, so readItems must run before either. getDetails keeps only the ticked
 * items. getJson adds both business-format flags to whatever JSON the parent has already built.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.struct.checkRisk.RiskDynamicBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 风险等级评定结果（扬州餐饮）
 * The result screen of the YangZhou catering grading, reached from RiskDynamicActivity: the same
 * screen and rules as HDRiskResultActivity (its views are bound by HDRiskResultActivity_ViewBinding),
 * fed with every dynamic item of the chosen business format ("opinions"), and saved with the
 * business formats of both steps to frisk_save_url.
 */
public class RiskResultActivity extends HDRiskResultActivity {

    /**
     * Starts empty, but readItems replaces it with the intent's list, which may be null;
     * getDetails counts a null list as zero items.
     */
    private List<RiskDynamicBean.ListBean> opinionsList = new ArrayList<>();
    private int static_flag;//静态业态
    private int dynamic_flag;//动态业态

    @Override
    void readItems() {
        // The cast is unchecked, so a list holding another element type would only fail later,
        // when getDetails reads an element.
        opinionsList = (List<RiskDynamicBean.ListBean>) getIntent().getExtras().getSerializable("opinions");
        static_flag = getIntent().getExtras().getInt("static_flag");
        dynamic_flag = getIntent().getExtras().getInt("dynamic_flag");
    }

    /**
     * One detail a ticked item, with the credit it has in the chosen business format; an added
     * credit is marked as such.
     */
    @Override
    JSONArray getDetails() {
        JSONArray details = new JSONArray();
        // A null or empty list gives an empty JSONArray rather than an exception.
        int count = opinionsList == null ? 0 : opinionsList.size();
        for (int i = 0; i < count; i++) {
            RiskDynamicBean.ListBean item = opinionsList.get(i);
            if (!item.is_select()) {
                continue;
            }
            // The true flag keeps keys in insertion order, so each detail is written as
            // content_item, result, remark, add_credit, is_extra.
            JSONObject detail = new JSONObject(true);
            detail.put("content_item", item.getFather_item());
            detail.put("result", item.getTitle());
            // Example: an added credit of 2 gives remark "+2", and a plain credit of 2 gives "2".
            detail.put("remark", (item.isAdd_credit() ? "+" : "") + item.getCreditI());
            detail.put("add_credit", item.isAdd_credit());
            detail.put("is_extra", false);
            details.add(detail);
        }
        return details;
    }

    @Override
    JSONObject getJson() {
        // The parent's JSON is extended, not replaced, so both flags sit beside the fields it
        // already holds.
        JSONObject json = super.getJson();
        json.put("static_flag", static_flag);
        json.put("dynamic_flag", dynamic_flag);
        return json;
    }

    @Override
    String getSaveUrl() {
        return UrlConstant.Supervision.frisk_save_url;
    }
}
