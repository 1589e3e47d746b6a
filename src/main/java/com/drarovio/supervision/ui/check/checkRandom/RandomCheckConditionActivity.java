/*
 * Sets up a random check by loading the supervision items and then, for the chosen item, fetching
 * the candidate enterprises and enforcement managers into four spinners. initData records the
 * start time, starts location and calls loadData, which fills the item spinner and fetches
 * enterprises and managers for the first item. Choosing another item repeats those two requests.
 * The fields supervision_id, json_url, enterprise_id and manager_ids hold the current choices and
 * are updated by the spinner listeners. The next button checks them and starts
 * RandomCheckCommonActivity with them as extras.
 */
package com.drarovio.supervision.ui.check.checkRandom;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.check.CheckItemBean;
import com.drarovio.supervision.struct.check.RandomEnterpriseBean;
import com.drarovio.supervision.struct.check.RandomManagerBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 随机检查
 */
public class RandomCheckConditionActivity extends BaseActivity {

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.check_condition_txt_user)
    TextView currentUser;

    @BindView(R.id.check_condition_ns_supervision)
    NiceSpinner supervisionSpinner;
    @BindView(R.id.check_condition_ns_enterprise)
    NiceSpinner enterpriseSpinner;
    @BindView(R.id.check_condition_ns_2manager)
    NiceSpinner manager2Spinner;
    @BindView(R.id.check_condition_ns_3manager)
    NiceSpinner manager3Spinner;

    /**
     * Set once in initData to the catering random-list URL that loadData requests.
     */
    private String content_url;
    /**
     * Taken once when the screen opens and passed on unchanged.
     */
    private String start_time;
    private String json_url;
    private int supervision_id;
    /**
     * -1 means no enterprise is chosen; the next button refuses to go on while it stays -1.
     */
    private int enterprise_id = -1;
    /**
     * Index 0 holds the id shown by manager2Spinner and index 1 the id shown by manager3Spinner;
     * the listeners only overwrite slots that getManagers created.
     */
    private ArrayList<Integer> manager_ids = new ArrayList<>();
    private List<CheckItemBean.CheckItemInfo> checkItemList;
    private List<RandomEnterpriseBean.RandomEnterpriseInfo> enterpriseList;
    /**
     * managersList and managersStrings are parallel: entry i of the names belongs to entry i of
     * the managers, so a spinner position maps back to an id.
     */
    private List<RandomManagerBean.RandomManagerInfo> managersList = new ArrayList<>();
    private List<String> managersStrings = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkrandom_condition_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(getIntent().getStringExtra("title"));
        btnRight.setText(R.string.button_next);
        new LocationUtils(this).startLocation();
        start_time = DatetimeUtils.getDateTime(1);
        content_url = UrlConstant.Supervision.catering_random_list_url;
        currentUser.setText(ActManager.getRealname(mContext));

        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // This dialog is closed by whichever of the enterprise and manager requests succeeds
        // first, or by the empty-list and failure paths below.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(this));
        httpUtils.get(content_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {

                CheckItemBean checkItemBean = JsonUtils.parseObject(json, CheckItemBean.class);
                if (checkItemBean.isResult()) {
                    checkItemList = checkItemBean.getData();
                    // Titles keep the order of checkItemList, so spinner position i maps to
                    // checkItemList.get(i) in the item listener.
                    List<String> checkItems = new ArrayList<>();
                    for (int i = 0, checkSize = checkItemList == null ? 0 : checkItemList.size(); i < checkSize; i++) {
                        checkItems.add(checkItemList.get(i).getTitle());
                    }
                    if (checkItems.size() > 0) {
                        // The first item's values are loaded as soon as the list arrives, before
                        // any selection is made.
                        supervision_id = checkItemList.get(0).getId();
                        json_url = checkItemList.get(0).getUrl();
                        String enterprise_ids = checkItemList.get(0).getEnterprise_ids();
                        // This local String shadows the field manager_ids within this block.
                        String manager_ids = checkItemList.get(0).getManager_ids();
                        // Both requests run at once, and each success path closes the loading
                        // dialog.
                        getEnterprise(enterprise_ids);
                        getManagers(manager_ids);
                        supervisionSpinner.attachDataSource(checkItems);

                    } else {
                        // With no items no further request starts, so the dialog is closed here.
                        LoadingDialog.dismissDialog();
                    }

                } else {
                    ToastUtils.showShort(checkItemBean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 获取企业列表
     */
    private void getEnterprise(String ids) {
        // A new draw starts with no enterprise, so a failed or empty reply leaves none chosen.
        enterprise_id = -1;
        enterpriseList = null;
        enterpriseSpinner.attachDataSource(null);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(this));
        // The comma-free or comma-separated form of ids is passed exactly as the check item
        // supplied it.
        map.put("ids", ids);
        httpUtils.get(UrlConstant.Supervision.random_enterprise_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                RandomEnterpriseBean randomEnterpriseBean = JsonUtils.parseObject(json, RandomEnterpriseBean.class);
                if (randomEnterpriseBean.isResult()) {
                    enterpriseList = randomEnterpriseBean.getData();
                    List<String> enterprise = new ArrayList<>();
                    // Names keep the order of enterpriseList, which the enterprise listener relies
                    // on to map a position back to an id.
                    for (int i = 0, enterpriseSize = enterpriseList == null ? 0 : enterpriseList.size(); i < enterpriseSize; i++) {
                        enterprise.add(enterpriseList.get(i).getName());
                    }
                    // An empty list leaves enterprise_id at -1 and the spinner empty, as
                    // getEnterprise set them.
                    if (enterprise.size() > 0) {
                        // The first enterprise is chosen by default, until the user picks another
                        // one.
                        enterprise_id = enterpriseList.get(0).getEnterpriseID();
                        enterpriseSpinner.attachDataSource(enterprise);
                    }
                } else {
                    // A rejected reply leaves enterprise_id at -1 from the reset above, so the
                    // next button stays blocked.
                    ToastUtils.showShort(randomEnterpriseBean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 获取随机检查执法人员集合
     */
    private void getManagers(String ids) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(this));
        map.put("ids", ids);
        httpUtils.get(UrlConstant.Supervision.random_manager_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                RandomManagerBean randomManagerBean = JsonUtils.parseObject(json, RandomManagerBean.class);
                if (randomManagerBean.isResult()) {
                    // Re-shows the manager spinners and the button in case an earlier reply with
                    // code 500 hid them.
                    manager2Spinner.setVisibility(View.VISIBLE);
                    manager3Spinner.setVisibility(View.VISIBLE);
                    btnRight.setVisibility(View.VISIBLE);
                    btnRight.setEnabled(true);
                    List<RandomManagerBean.RandomManagerInfo> randomManagers = randomManagerBean.getData();
                    // Cleared so that switching items leaves no stale managers; manager_ids drops
                    // to zero entries until it is refilled below.
                    managersList.clear();
                    managersStrings.clear();
                    manager_ids.clear();
                    for (int i = 0, size = randomManagers == null ? 0 : randomManagers.size(); i < size; i++) {
                        // 排除当前用户
                        if (!randomManagers.get(i).getName().equals(ActManager.getRealname(mContext))) {
                            managersList.add(randomManagers.get(i));
                            managersStrings.add(randomManagers.get(i).getName());
                        }

                    }
                    if (managersStrings.size() > 0) {
                        manager2Spinner.attachDataSource(managersStrings);
                        // For example, with managers A, B and C left, manager_ids becomes [A, B]
                        // and the third spinner starts at index 1, so the two spinners begin on
                        // different people.
                        manager_ids.add(managersList.get(0).getManagerID());
                        // With only one manager left, manager_ids keeps a single entry and the
                        // next button will refuse to go on.
                        if (managersStrings.size() > 1) {
                            manager3Spinner.attachDataSource(managersStrings);
                            manager3Spinner.setSelectedIndex(1);
                            manager_ids.add(managersList.get(1).getManagerID());
                        }
                    }
                } else {
                    int code = JsonUtils.getCode(json);
                    // Only code 500 hides the manager spinners and disables the button; any other
                    // failure code just shows the message and leaves the earlier state as it was.
                    if (code == 500) {
                        btnRight.setEnabled(false);
                        btnRight.setVisibility(View.INVISIBLE);
                        managersStrings.clear();
                        manager2Spinner.setVisibility(View.GONE);
                        manager3Spinner.setVisibility(View.GONE);
                    }
                    ToastUtils.showShort(randomManagerBean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // Only shows the error; the choices made so far are left unchanged.
                ToastUtils.showShort(error);
            }
        });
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
        supervisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes checkItemList, because the spinner titles were built in the
                // same order.
                supervision_id = checkItemList.get(i).getId();
                json_url = checkItemList.get(i).getUrl();
                String enterprise_ids = checkItemList.get(i).getEnterprise_ids();
                String manager_ids = checkItemList.get(i).getManager_ids();
                // These calls reset enterprise_id and the manager ids for the newly chosen item.
                getEnterprise(enterprise_ids);
                getManagers(manager_ids);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        enterpriseSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The bounds check skips positions that do not exist in the current
                // enterpriseList, for example after a newer request has emptied it.
                if (enterpriseList != null && i < enterpriseList.size()) {
                    enterprise_id = enterpriseList.get(i).getEnterpriseID();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        manager2Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Slot 0 is written only after getManagers has filled it; position i maps into
                // managersList because the spinner shows managersStrings.
                if (manager_ids.size() > 0 && i < managersList.size()) {
                    manager_ids.set(0, managersList.get(i).getManagerID());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        manager3Spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Slot 1 exists only when at least two managers remained after the current user
                // was left out.
                if (manager_ids.size() > 1 && i < managersList.size()) {
                    manager_ids.set(1, managersList.get(i).getManagerID());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: an enterprise is chosen, two manager ids are set,
                // and the two spinners do not show the same name.
                if (enterprise_id == -1) {
                    ToastUtils.showShort(R.string.please_select_enterprise);
                } else {
                    // A single available manager does not pass this check.
                    if (manager_ids.size() < 2) {
                        ToastUtils.showShort(R.string.please_select_twomore_manager);
                    } else {
                        // Compares the names shown; both spinners on the same entry would hold the
                        // same id, so this stops one manager from being picked twice.
                        if (manager2Spinner.getText().toString().equals(manager3Spinner.getText().toString())) {
                            ToastUtils.showShort(R.string.please_confrim_nosame_manager);
                        } else {
                            Intent intent = new Intent(mContext, RandomCheckCommonActivity.class);
                            intent.putExtra("json_url", json_url);
                            intent.putExtra("supervision_id", supervision_id);
                            intent.putExtra("start_time", start_time);
                            intent.putExtra("enterprise_id", enterprise_id);
                            // RandomCheckCommonActivity reads this list back under the key
                            // "managers" and forwards it again.
                            intent.putIntegerArrayListExtra("managers", manager_ids);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }
}
