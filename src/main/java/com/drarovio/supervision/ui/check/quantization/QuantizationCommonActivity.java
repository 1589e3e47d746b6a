/*
 * Loads a quantization checklist as JSON from the URL passed in the launching intent and shows its
 * groups and child items in an expandable list, where tapping an item toggles its selection. On
 * confirm it scores the current selections, shows the score and a key-item verdict in a result
 * dialog, and posts the assembled supervision record. The group list is shared state: the click
 * and miss listeners change it, and the scoring and JSON builders read it. initData must run
 * before loadData, because it sets json_url and the adapter that loadData fills.
 */
package com.drarovio.supervision.ui.check.quantization;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.QuantizationCommonAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.QuantizationResultDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.check.QuantizationBean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class QuantizationCommonActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.btn_right)
    TextView mBtnConfirm;

    @BindView(R.id.quantization_common_listview)
    ExpandableListView mListview;

    private QuantizationCommonAdapter mAdapter;
    /**
     * Groups, each with child items. This is null until the first successful load, and every loop
     * here treats null as an empty list.
     */
    private List<QuantizationBean.FieldsBean> list;
    /**
     * Replaced in initData by the "managers" extra, so it is null when that extra is absent;
     * getManagers allows for that.
     */
    private ArrayList<Integer> managersList = new ArrayList<>();
    private String start_time;
    private int supervision_id;
    private int enterprise_id;
    private String json_url;
    /**
     * The number of selected key items that makes the check key-out. A server value of 0 is
     * replaced by 2 in isKeyOut.
     */
    private int limit;
    private LocationUtils locationUtils;


    @Override
    public int getLayoutId() {
        return R.layout.activity_quantization_common_page;
    }

    @Override
    public void initData() {
        // Registers this activity under the Check group, which submit later passes to
        // CommonUtils.finishActivities after a successful save.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_quantization_item);
        mBtnConfirm.setText(R.string.button_confirm);
        locationUtils = new LocationUtils(mContext);
        // The launching intent must carry extras: getExtras() returns null when there are none,
        // and these calls would then throw.
        start_time = getIntent().getExtras().getString("start_time");
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");
        json_url = getIntent().getExtras().getString("json_url");
        mAdapter = new QuantizationCommonAdapter(mContext);
        mListview.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds or fails.
        LoadingDialog.createDialog(mContext);
        httpUtils.get(json_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                // parseObject's result is used without a null check, and getFields may be null.
                // The later loops, getFormScore among them, guard for a null list.
                QuantizationBean quantizationBean = JsonUtils.parseObject(json, QuantizationBean.class);
                list = quantizationBean.getFields();
                limit = quantizationBean.getLimit();
                mAdapter.setList(list);
                mAdapter.notifyDataSetChanged();
                // Opens the first group. expand does nothing when the list is null or empty.
                expand(0);
                // Only logs sums; it changes no state.
                getFormScore();
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuantizationCommonActivity.this.finish();
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QuantizationResultDialog dialog = new QuantizationResultDialog(mContext);
                // The verdict and the score are computed when the button is clicked, so they
                // reflect the selections at that moment.
                dialog.setData(isKeyOut(), getFinalScore());
                dialog.setCallback(new QuantizationResultDialog.Callback() {
                    @Override
                    public void onCallback(String result) {
                        // The text the dialog returns becomes the inner "result" field of the
                        // submitted JSON.
                        submit(result);
                    }
                });
                dialog.show();
            }
        });

        mListview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int group_pos, int child_pos, long id) {
                /// select check
                boolean is_select = list.get(group_pos).getList().get(child_pos).is_select();
                // Flips the item's selection in the shared list, which the scoring methods read.
                // Returning true marks the click as handled.
                list.get(group_pos).getList().get(child_pos).setIs_select(!is_select);
                mAdapter.notifyDataSetChanged();
                return true;
            }
        });

        mListview.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int i) {
                // A group that the adapter reports as reasonably missing is closed again at once.
                // Any other group stays open while all the others close, so at most one group is
                // open.
                if (mAdapter.isReasonableMissing(i)) {
                    mListview.collapseGroup(i);
                } else {
                    collapse(i);
                }
            }
        });

        mAdapter.setOnMissListener(new QuantizationCommonAdapter.OnMissListener() {
            @Override
            public void onMissClick(int pos) {
                // Marking a group as missing clears every item's selection and count, so none of
                // them adds to the deduction or bonus in getCalculatedScore.
                List<QuantizationBean.ListBean> sonList = list.get(pos).getList();
                int sonSize = sonList == null ? 0 : sonList.size();
                for (int i = 0; i < sonSize; i++) {
                    QuantizationBean.ListBean listBean = sonList.get(i);
                    listBean.setIs_select(false);
                    listBean.setCount(0);
                }
                mAdapter.notifyDataSetChanged();
                mListview.collapseGroup(pos);
            }
        });
    }

    private void expand(int position) {
        int size = list == null ? 0 : list.size();
        if (size == 0) {
            return;
        }
        mListview.expandGroup(position);
    }

    /**
     * Collapses every group except position. The size guard makes a null or empty list a no-op.
     */
    private void collapse(int position) {
        int size = list == null ? 0 : list.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            if (i != position) {
                mListview.collapseGroup(i);
            }
        }
    }

    /**
     * Counts the selected items flagged as key across all groups. With limit 0 the default of 2 is
     * written back into the field, so two selected key items return true and one returns false.
     */
    private boolean isKeyOut() {
        limit = limit == 0 ? 2 : limit;
        int i, j, size1, size2, curLimit = 0;
        size1 = list == null ? 0 : list.size();
        List<QuantizationBean.ListBean> sonList;
        for (i = 0; i < size1; i++) {
            sonList = list.get(i).getList();
            size2 = sonList == null ? 0 : sonList.size();
            for (j = 0; j < size2; j++) {
                QuantizationBean.ListBean listBean = sonList.get(j);
                if (listBean.is_key() && listBean.is_select()) {
                    curLimit++;
                }
            }
        }
        return curLimit >= limit;
    }

    /**
     * Logs the sum of the group totals and the sum of every item's credit, whether the item is
     * selected or not.
     */
    private void getFormScore() {
        double total = 0;
        double score = 0;
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            total += list.get(i).getTotal();
            for (int j = 0; j < (list.get(i).getList() == null ? 0 : list.get(i).getList().size()); j++) {
                score += list.get(i).getList().get(j).getCredit();
            }
        }
        LogUtils.e("total=" + total);
        LogUtils.e("score=" + score);
    }

    /**
     * Computes (should − missing − deduction) / (should − missing) × should + bonus, rounded to
     * one decimal place. For example, should 100, missing 20, deduction 10 and bonus 2 give total
     * 80, then 70 / 80 × 100 = 87.5, then 89.5.
     */
    private double getFinalScore() {
        double missingScore, deductionScore, addScore, shouldScore;
        missingScore = getMissScore();
        shouldScore = getShouldScore();
        // Each call makes a full pass over the list. Index 0 holds the capped deduction and index
        // 1 holds the bonus.
        deductionScore = getCalculatedScore().get(0);
        addScore = getCalculatedScore().get(1);
        LogUtils.i("missingScore=" + missingScore);
        LogUtils.e("shouldScore=" + shouldScore);
        LogUtils.i("deductionScore=" + deductionScore);
        LogUtils.e("addScore=" + addScore);
        /// 最终得分
        double total = shouldScore - missingScore;
        // "###.0" keeps one fraction digit using DecimalFormat's default HALF_EVEN rounding, so
        // 89.25 becomes "89.2". It sets no minimum integer digits, so 0.5 becomes ".5", which
        // Double.parseDouble still accepts.
        DecimalFormat scoreForm = new DecimalFormat("###.0", DecimalFormatSymbols.getInstance(Locale.US));
        String tmpChar = scoreForm.format((total - deductionScore) / total * shouldScore + addScore);
        // The string is parsed back with Double.parseDouble, so the format uses US symbols to give
        // a '.' decimal point whatever the default locale.
        double score = Double.parseDouble(tmpChar);
        return score;
    }

    /**
     * Sums the credit of every item that is not a bonus item, selected or not, so the result is
     * the form's maximum deductible score.
     */
    private double getShouldScore() {
        int i, j, size, size2;
        size = list == null ? 0 : list.size();
        double total = 0;
        for (i = 0; i < size; i++) {
            List<QuantizationBean.ListBean> listBeanList = list.get(i).getList();
            size2 = listBeanList == null ? 0 : listBeanList.size();
            for (j = 0; j < size2; j++) {
                QuantizationBean.ListBean listBean = listBeanList.get(j);
                if (!(listBean.isAdd_credit())) {
                    total += listBean.getCredit();
                }
            }
        }
        return total;
    }

    /**
     * Sums the group totals of the groups the adapter lists as missing. A null list gives 0.
     */
    private double getMissScore() {
        int size, i;
        double total = 0;
        List<QuantizationBean.FieldsBean> fieldsBeanList = mAdapter.getMissList();
        size = fieldsBeanList == null ? 0 : fieldsBeanList.size();
        for (i = 0; i < size; i++) {
            total += fieldsBeanList.get(i).getTotal();
        }
        // Refreshes the list as a side effect of computing the score.
        mAdapter.notifyDataSetChanged();
        return total;
    }

    /**
     * For each group, a selected item scores its credit times its count, and a count of 0 counts
     * as 1. Deduction items are summed and capped at the group's total; bonus items are summed
     * without a cap. For example, with a group total of 10, items of credit 4 × count 2 and credit
     * 3 × count 0 give 8 + 3 = 11, which is capped to 10.
     */
    private ArrayList<Double> getCalculatedScore() {
        ArrayList<Double> scoreList = new ArrayList<>();
        int listSize, group_pos, childSize, child_pos;
        double calcScore, tmpScore, calcAddScore, tmpAddScore;
        double addScore = 0, deductionScore = 0;
        listSize = list == null ? 0 : list.size();
        for (group_pos = 0; group_pos < listSize; group_pos++) {
            List<QuantizationBean.ListBean> sonList = list.get(group_pos).getList();
            double score = list.get(group_pos).getTotal();
            calcScore = 0;
            calcAddScore = 0;
            childSize = sonList == null ? 0 : sonList.size();
            for (child_pos = 0; child_pos < childSize; child_pos++) {
                QuantizationBean.ListBean listBean = sonList.get(child_pos);
                if (listBean.is_select()) {
                    int cnt = listBean.getCount();
                    cnt = cnt == 0 ? 1 : cnt;
                    tmpScore = cnt * listBean.getCredit();
                    /// 是否属于加分项
                    if (!listBean.isAdd_credit()) {
                        calcScore += tmpScore;
                    } else {
                        calcAddScore += tmpScore;
                    }
                }
            }
            // The cap stops one group from deducting more than it is worth. Bonus points are left
            // uncapped.
            calcScore = Math.min(calcScore, score);
            addScore += calcAddScore;
            deductionScore += calcScore;
        }
        scoreList.add(deductionScore);
        scoreList.add(addScore);
        return scoreList;
    }

    /**
     * Builds a JSON array as text, because ArrayList.toString gives "[a, b]". Positions start at
     * 2, so managers [5, 7] give [{"manager_id":5,"position":2}, {"manager_id":7,"position":3}]. A
     * null or empty list gives "[]".
     */
    private String getManagers() {
        ArrayList<String> managerList = new ArrayList<>();
        int i, length;
        length = managersList == null ? 0 : managersList.size();
        for (i = 0; i < length; i++) {
            String managerStr = "{" + "\"manager_id\":" + managersList.get(i) + "," + "\"position\":" + (i +2) + "}";
            managerList.add(managerStr);
        }
        return managerList.toString();
    }

    /**
     * Makes one JSON object for each selected item, with is_extra true for bonus items. The code
     * is inserted without quotes, as a number. When nothing is selected the result is "[]".
     */
    private String getDetails() {
        List<String> details = new ArrayList<>();
        int i, j, listSize, sonSize;
        String detailStr;
        listSize = list == null ? 0 : list.size();
        for (i = 0; i < listSize; i++) {
            List<QuantizationBean.ListBean> sonList = list.get(i).getList();
            sonSize = sonList == null ? 0 : sonList.size();
            for (j = 0; j < sonSize; j++) {
                QuantizationBean.ListBean listBean = sonList.get(j);
                if (listBean.is_select()) {
                    if (listBean.isAdd_credit()) {
                        // Titles and names are escaped as JSON string content. The two branches
                        // differ only in is_extra.
                        detailStr = "{\"code\":" + listBean.getCode() + "," + "\"result\":" + "\"" + JsonUtils.escapeJson(listBean.getTitle()) + "\"," + "\"content_item\":" + "\"" + JsonUtils.escapeJson(list.get(i).getName()) + "\"," + "\"remark\":" + "\"\"," + "\"is_extra\":" + true + "}";
                    } else {
                        detailStr = "{\"code\":" + listBean.getCode() + "," + "\"result\":" + "\"" + JsonUtils.escapeJson(listBean.getTitle()) + "\"," + "\"content_item\":" + "\"" + JsonUtils.escapeJson(list.get(i).getName()) + "\"," + "\"remark\":" + "\"\"," + "\"is_extra\":" + false + "}";
                    }
                    details.add(detailStr);
                }
            }
        }
        return details.toString();
    }

    /**
     * Joins the titles of the selected non-bonus items with no separator. When none are selected
     * the result is "".
     */
    private String getContent() {
        String content = "";
        int i, j, listSize, sonSize;
        listSize = list == null ? 0 : list.size();
        for (i = 0; i < listSize; i++) {
            List<QuantizationBean.ListBean> sonList = list.get(i).getList();
            sonSize = sonList == null ? 0 : sonList.size();
            for (j = 0; j < sonSize; j++) {
                QuantizationBean.ListBean listBean = sonList.get(j);
                if (listBean.is_select() && !listBean.isAdd_credit()) {
                    String selTitle = listBean.getTitle();
                    if (TextUtils.isEmpty(content)) {
                        content = selTitle;
                    } else {
                        content += selTitle;
                    }
                }
            }
        }
        return content;
    }

    /**
     * Builds the supervision_json payload. The managers and details arrays come from their
     * builders, while attendant, phone, remark and attachments are sent empty. The coordinates are
     * read from locationUtils at submit time and sent as strings.
     */
    private String getResult(String result) {
        /// 整合所有数据后的json字符串
        String resultStr = "{"
                + "\"supervision_id\":" + supervision_id + ","
                + "\"managers\":" + getManagers() + ","
                + "\"result\":" + "{"
                + "\"enterprise_id\":" + enterprise_id + ","
                + "\"start_time\":" + "\"" + start_time + "\","
                + "\"end_time\":" + "\"" + DatetimeUtils.getDateTime(1) + "\","
                + "\"lng\":" + "\"" + locationUtils.getLongitude() + "\","
                + "\"lat\":" + "\"" + locationUtils.getLatitude() + "\","
                + "\"content\":" + "\"" + JsonUtils.escapeJson(getContent()) + "\","
                + "\"result\":" + "\"" + JsonUtils.escapeJson(result) + "\","
                + "\"attendant\":\"\","
                + "\"phone\":\"\","
                + "\"is_rectification\":" + "false" + ","
                + "\"details\":" + getDetails() + ","
                + "\"remark\":" + "\"\""
                + "},"
                + "\"attachments\":[]"
                + "}";
        return resultStr;
    }

    private void submit(String result) {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("supervision_json", getResult(result));
        // Posts the token and the payload. The loading dialog shown above is dismissed in both
        // callbacks.
        httpUtils.post(UrlConstant.Supervision.supervision_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp commonResp = JsonUtils.parseObject(json, CommonResp.class);
                // The Check activities are finished only when the server reports success. The
                // server's message is shown as a toast in either case.
                if (commonResp.isResult()) {
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                }
                ToastUtils.showShort(commonResp.getMsg());
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }
}
