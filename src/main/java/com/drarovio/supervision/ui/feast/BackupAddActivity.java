/*
 * Collects one feast registration and posts it as a single JSON text. The host fields are typed
 * in, while village, chef, dates and food sources come from dialogs whose callbacks write into the
 * activity's fields. A village must be chosen before the chef dialog opens, and changing the
 * village drops the chef. Submitting runs checkForm in screen order and, only if every field is
 * present, builds the JSON in getResult and posts it with the login token; the screen closes only
 * when the server reports success. initData must run before bindListener, since the listeners use
 * the views it finds.
 */
package com.drarovio.supervision.ui.feast;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.NoDoubleClickListener;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingMenuViewOnSelectListener;
import com.drarovio.supervision.dialog.AreaDialog;
import com.drarovio.supervision.dialog.ChefDialog;
import com.drarovio.supervision.dialog.FeastDateDialog;
import com.drarovio.supervision.dialog.FeastSourcesDialog;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.feast.AreaInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 主要功能：事前报备。举办人、举办村镇和地址、举办事由、承办厨师（所选村的厨师，ChefDialog）、
 * 举办日期及每天的餐次桌数人数（FeastDateDialog）、食材来源（FeastSourcesDialog），一并提交为 feast_record_json。
 */
public class BackupAddActivity extends BaseActivity {

    private ImageButton btnBack;
    private TextView txtTitle;
    private TextView btnRight;
    private FormEditView editHoster;
    private FormEditView editHosterPhone;
    private TextView villageTxt;
    private FormEditView editAddress;
    private FormEditView editReason;
    private TextView chefTxt;
    private TextView datesTxt;
    private TextView sourcesTxt;

    /**
     * -1 means not chosen yet.
     */
    private int village_id = -1;
    /**
     * Like village_id, -1 means no chef; it is reset whenever a different village is picked.
     */
    private int feastchef_id = -1;
    /**
     * The dates as FeastDateDialog gives them: a JSON array of BackupDateInfo, the first and last
     * day, the number of days and the totals of desks and people.
     */
    private String datesJson;
    private String start_date, end_date;
    /**
     * These are written only together with datesJson in the date callback, so once datesJson is
     * set they hold values from the same pick; before that they are 0 or null.
     */
    private int duration, desk_count, people_count;
    /**
     * The food sources as FeastSourcesDialog gives them: a JSON array of BackupSourceInfo.
     */
    private String sourcesJson;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feast_backup_add_page;
    }

    @Override
    public void initData() {
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        btnRight = findViewById(R.id.btn_right);
        editHoster = findViewById(R.id.backup_add_hoster);
        editHosterPhone = findViewById(R.id.backup_add_hoster_phone);
        villageTxt = findViewById(R.id.backup_add_village);
        editAddress = findViewById(R.id.backup_add_address);
        editReason = findViewById(R.id.backup_add_reason);
        chefTxt = findViewById(R.id.backup_add_chef);
        datesTxt = findViewById(R.id.backup_add_dates);
        sourcesTxt = findViewById(R.id.backup_add_sources);

        String title = getIntent().getStringExtra("title");
        // A null or empty title extra falls back to the built-in title.
        txtTitle.setText(TextUtils.isEmpty(title) ? getString(R.string.feast_backup_add_title) : title);
        btnRight.setText(R.string.button_submit);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btnRight.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (checkForm()) {
                    submit();
                }
            }
        });
        villageTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AreaDialog areaDialog = new AreaDialog(mContext, AreaDialog.Type.TokenChef);
                areaDialog.setMenuViewOnSelectListener(new CascadingMenuViewOnSelectListener() {
                    @Override
                    public void OnSelect(String text, AreaInfo info) {
                        // A chef of the former village no longer fits.
                        if (village_id != info.getId()) {
                            feastchef_id = -1;
                            chefTxt.setText("");
                        }
                        // village_id is updated only after the comparison above, which needs the
                        // old value, so picking the same village again keeps the chef.
                        village_id = info.getId();
                        villageTxt.setText(text);
                    }
                });
                areaDialog.show();
            }
        });
        chefTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a village id the chef dialog is not opened, and a toast asks for the
                // village first.
                if (village_id == -1) {
                    ToastUtils.showShort(R.string.feast_select_village_first);
                    return;
                }
                // The callback stores the chef id used in getResult and shows the name and phone
                // separated by two spaces.
                new ChefDialog(mContext, villageTxt.getText().toString(), village_id, new ChefDialog.Callback() {
                    @Override
                    public void onCallback(int id, String name, String tel) {
                        feastchef_id = id;
                        chefTxt.setText(name + "  " + tel);
                    }
                }).show();
            }
        });
        datesTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog each time, so every open starts with no day checked.
                new FeastDateDialog(mContext, new OnDialogCallBack() {
                    @Override
                    public void onCallback(Object... values) {
                        // The values arrive by position: JSON text, first day, last day, then
                        // days, desks and people as boxed ints. A different order or type would
                        // throw ClassCastException at these casts.
                        datesJson = (String) values[0];
                        start_date = (String) values[1];
                        end_date = (String) values[2];
                        duration = (int) values[3];
                        desk_count = (int) values[4];
                        people_count = (int) values[5];
                        // Example: a 2-day pick with 10 desks and 100 people in total fills the
                        // summary string with the two dates, 2, 10 and 100.
                        datesTxt.setText(getString(R.string.feast_dates_summary, start_date, end_date, duration, desk_count, people_count));
                    }
                }).show();
            }
        });
        sourcesTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each open creates a new dialog; the callback keeps the JSON for submission and
                // shows its description.
                new FeastSourcesDialog(mContext, new FeastSourcesDialog.Callback() {
                    @Override
                    public void onCallback(String description, String json) {
                        sourcesJson = json;
                        sourcesTxt.setText(description);
                    }
                }, "").show();
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first one missing.
     */
    private boolean checkForm() {
        // Example: with a phone typed that is not a valid number, the first two checks pass and
        // the third shows the wrong-phone toast, so the user sees one message at a time.
        if (TextUtils.isEmpty(editHoster.getText())) {
            ToastUtils.showEmpty(mContext, R.string.feast_hoster);
            return false;
        }
        if (TextUtils.isEmpty(editHosterPhone.getText())) {
            ToastUtils.showEmpty(mContext, R.string.phone);
            return false;
        }
        if (!CommonUtils.isPhoneNumber(editHosterPhone.getText())) {
            ToastUtils.showShort(R.string.feast_phone_wrong);
            return false;
        }
        // Village and chef are checked through their -1 markers; dates and sources through their
        // JSON texts being non-empty.
        if (village_id == -1) {
            ToastUtils.showEmpty(mContext, R.string.feast_village);
            return false;
        }
        if (TextUtils.isEmpty(editAddress.getText())) {
            ToastUtils.showEmpty(mContext, R.string.feast_hoster_address);
            return false;
        }
        if (TextUtils.isEmpty(editReason.getText())) {
            ToastUtils.showEmpty(mContext, R.string.feast_reason);
            return false;
        }
        if (feastchef_id == -1) {
            ToastUtils.showEmpty(mContext, R.string.feast_chef);
            return false;
        }
        if (TextUtils.isEmpty(datesJson)) {
            ToastUtils.showEmpty(mContext, R.string.feast_dates);
            return false;
        }
        if (TextUtils.isEmpty(sourcesJson)) {
            ToastUtils.showEmpty(mContext, R.string.feast_sources);
            return false;
        }
        return true;
    }

    /**
     * The registration as the server keeps it: the dates (extras) and the food sources (content)
     * stay JSON texts, as the records list hands them back to BackupHistoryDetailActivity.
     */
    private String getResult() {
        // JSONObject(true) keeps insertion order, so the keys are written in the order below.
        JSONObject json = new JSONObject(true);
        json.put("village_id", village_id);
        json.put("feast_chef_id", feastchef_id);
        json.put("hoster", editHoster.getText());
        json.put("hoster_phone", editHosterPhone.getText());
        json.put("host_address", editAddress.getText());
        // The reason text goes out under the key source.
        json.put("source", editReason.getText());
        json.put("start_date", start_date);
        json.put("end_date", end_date);
        json.put("duration", duration);
        json.put("desk_count", desk_count);
        json.put("people_count", people_count);
        // extras and content are put as strings, so they appear as quoted JSON text inside this
        // object rather than as nested arrays.
        json.put("extras", datesJson);
        json.put("content", sourcesJson);
        return json.toJSONString();
    }

    private void submit() {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        // The request has two parameters: the login token and the whole registration as one JSON
        // string.
        map.put("token", ActManager.getToken(mContext));
        map.put("feast_record_json", getResult());
        httpUtils.post(UrlConstant.Feast.feastbackup_save_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // The server message is shown whether or not the save succeeded; only success
                // closes the screen, so the form stays filled for another try.
                ToastUtils.showShort(resp.getMsg());
                if (resp.isResult()) {
                    finish();
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                // On failure the form stays open with its values, and the loading dialog is closed
                // first in both callbacks.
                ToastUtils.showShort(message);
            }
        });
    }
}
