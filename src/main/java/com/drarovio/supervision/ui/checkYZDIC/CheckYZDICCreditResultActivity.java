/*
 * Shows a checklist of groups fetched from json_url, lets the user select items, and saves a
 * credit-rating result. initData reads the plan id, enterprise id, start time, manager ids and
 * rating config from the intent, attaches the adapter, then calls loadData, whose success replaces
 * list. The confirm button opens CreditRatingDialog with the current point total; its callback
 * passes the remark and grade to submit. submit builds supervision_json with getResult from
 * getManagers, getContent and getDetails, and posts it with the user token.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LocationUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.ui.checkYZDIC.adapter.CheckYZDICCommonAdapter2;
import com.drarovio.supervision.ui.checkYZDIC.dialog.CreditRatingDialog;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckChildInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckGroupInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 信用评级
 */

public class CheckYZDICCreditResultActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.expandableListView)
    ExpandableListView mListView;

    private CheckYZDICCommonAdapter2 mAdapter;
    private int type, supervision_id, enterprise_id;
    private String start_time;
    private String json_url;
    private String creditRating_json;
    /**
     * Replaced in initData by the "managers" extra, which Bundle returns as null when absent;
     * getManagers checks for null and then emits "[]".
     */
    private ArrayList<Integer> supervisor_ids = new ArrayList<>();
    /**
     * Holds the group objects from the last successful load. getPoints, getContent and getDetails
     * read the is_select flags on these same objects, so they see whatever selections exist when
     * they run.
     */
    private List<YZDICCheckGroupInfo> list = new ArrayList<>();
    private LocationUtils locationUtils;


    @Override
    public int getLayoutId() {
        return R.layout.activity_check_yzdic_common_page2;
    }

    @Override
    public void initData() {
        // The same Check value is later passed to CommonUtils.finishActivities after a successful
        // save.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.credit_rating_result);
        mBtnConfirm.setText(R.string.button_confirm);
        locationUtils = new LocationUtils(mContext);
        type = getIntent().getIntExtra("type", 0);
        start_time = getIntent().getExtras().getString("start_time");
        supervision_id = getIntent().getExtras().getInt("supervision_id");
        json_url = getIntent().getExtras().getString("json_url");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        supervisor_ids = getIntent().getExtras().getIntegerArrayList("managers");
        creditRating_json = getIntent().getExtras().getString("credit_rating");

        // Passing null removes the default expand arrow from each group row.
        mListView.setGroupIndicator(null);
        mAdapter = new CheckYZDICCommonAdapter2(mContext);
        mListView.setAdapter(mAdapter);

        // Runs after the adapter is attached, so dealData can hand the parsed groups straight to
        // it.
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Gives the list accordion behaviour: expanding one group collapses every other group.
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                collapse(groupPosition);
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... vars) {
                // The returned total is discarded here. The call still stamps each child's
                // father_item with its group name.
                getPoints();
            }
        });

        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog receives the points total at the moment of the click, together with
                // the raw rating configuration string from the intent.
                CreditRatingDialog dialog = CreditRatingDialog.newInstance(getPoints(), creditRating_json);
                dialog.setCallback(new CreditRatingDialog.Callback() {
                    @Override
                    public void onCallback(String remarkContent, int grade) {
                        submit(remarkContent, grade);
                    }
                });

                dialog.show(getSupportFragmentManager(), "Credit");
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        LoadingDialog.createDialog(mContext);
        // On failure the loading dialog is closed and list keeps its previous contents, which
        // start as an empty list.
        httpUtils.get(json_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                YZDICCheckResp resp = JsonUtils.parseObject(json, YZDICCheckResp.class);
                dealData(resp);
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    private void dealData(YZDICCheckResp resp) {
        // Replaces the list reference outright rather than merging, and gives the adapter that
        // same instance before refreshing it.
        list = resp.getFields();
        mAdapter.setList(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Walks every child of every group and adds the point value of each selected child. For
     * example, selected children worth 2.5 and 3 give 5.5. A null group list or child list counts
     * as empty, so the result is 0 when nothing is selected.
     */
    private float getPoints() {
        float points = 0;
        for (int i = 0, size = list == null ? 0 : list.size(); i < size; i++) {
            List<YZDICCheckChildInfo> childInfos = list.get(i).getList();
            String parentName = list.get(i).getName();
            for (int j = 0, size1 = childInfos == null ? 0 : childInfos.size(); j < size1; j++) {
                YZDICCheckChildInfo childInfo = childInfos.get(j);
                childInfo.setFather_item(parentName);
                if (childInfo.isIs_select()) {
                    points += childInfo.getPoint();
                }
            }
        }
        return points;
    }

    /**
     * Collapses every group except the one at position. The scroll is posted 100 ms later, giving
     * the list time to lay itself out again after the collapses. Once the earlier groups are
     * collapsed, the group index equals its flat row position, so it can be passed to
     * smoothScrollToPosition directly.
     */
    private void collapse(final int position) {
        int size = list == null ? 0 : list.size();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < size; i++) {
            if (i == position) continue;
            mListView.collapseGroup(i);
        }

        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.smoothScrollToPosition(position);
            }
        }, 100);
    }

    /**
     * Builds a JSON array with one object per manager id. Each position starts at 2 and counts up
     * in list order. For example, ids [7, 9] give [{"manager_id":7,"position":2},
     * {"manager_id":9,"position":3}]. List.toString adds the brackets and the ", " separators, and
     * yields "[]" for no managers.
     */
    private String getManagers() {
        List<String> tmps = new ArrayList<>();
        for (int i = 0, size = supervisor_ids == null ? 0 : supervisor_ids.size(); i < size; i++) {
            StringBuilder sb = new StringBuilder();
            sb.append("{\"manager_id\":");
            sb.append(supervisor_ids.get(i).intValue());
            sb.append(",\"position\":");
            sb.append(i + 2);
            sb.append("}");
            tmps.add(sb.toString());
        }

        return tmps.toString();
    }

    /**
     * Concatenates the titles of all selected children in group order, with no separator. For
     * example, "A" and "B" give "AB". The result is an empty string when nothing is selected;
     * getResult escapes it before embedding it.
     */
    private String getContent() {
        String content = "";
        for (int i = 0, size = list == null ? 0 : list.size(); i < size; i++) {
            List<YZDICCheckChildInfo> childInfos = list.get(i).getList();
            for (int j = 0, size1 = childInfos == null ? 0 : childInfos.size(); j < size1; j++) {
                YZDICCheckChildInfo childInfo = childInfos.get(j);
                if (childInfo.isIs_select()) {
                    String title = childInfo.getTitle();
                    if (TextUtils.isEmpty(content)) {
                        content = title;
                    } else {
                        content += title;
                    }
                }
            }
        }

        return content;
    }

    /**
     * Builds one JSON object per selected child. Each object holds the child's code unquoted, its
     * escaped title as result, and its escaped group name as content_item, plus an empty remark
     * and is_extra false. List.toString wraps the objects in an array.
     */
    private String getDetails() {
        StringBuilder sb;
        List<String> tmps = new ArrayList<>();
        for (int i = 0, size = list == null ? 0 : list.size(); i < size; i++) {
            List<YZDICCheckChildInfo> childInfos = list.get(i).getList();
            for (int j = 0, size1 = childInfos == null ? 0 : childInfos.size(); j < size1; j++) {
                YZDICCheckChildInfo childInfo = childInfos.get(j);
                if (childInfo.isIs_select()) {
                    sb = new StringBuilder();
                    sb.append("{\"code\":");
                    sb.append(childInfo.getCode());
                    sb.append(",\"result\":\"");
                    sb.append(JsonUtils.escapeJson(childInfo.getTitle()));
                    sb.append("\",\"content_item\":\"");
                    sb.append(JsonUtils.escapeJson(list.get(i).getName()));
                    sb.append("\",\"remark\":\"\",\"is_extra\":false}");
                    tmps.add(sb.toString());
                }
            }
        }

        return tmps.toString();
    }

    /**
     * Assembles the request body by hand. The top level holds supervision_id, managers, a nested
     * result object and an empty attachments array. Only content, the remark text, and the titles
     * and names inside details pass through escapeJson. start_time, the coordinates and the end
     * time are quoted as they are.
     */
    private String getResult(String remarkContent, int grade) {
        StringBuilder mResult = new StringBuilder();
        mResult.append("{");
        mResult.append("\"supervision_id\":");//计划信息Id
        mResult.append(supervision_id);
        mResult.append(",\"managers\":");//陪同人员信息
        mResult.append(getManagers());

        mResult.append(",\"result\":");//检查结果信息
        mResult.append("{");
        mResult.append("\"enterprise_id\":");//检查企业Id
        mResult.append(enterprise_id);
        mResult.append(",\"start_time\":");//检查开始时间
        mResult.append("\"");
        mResult.append(start_time);
        mResult.append("\"");
        mResult.append(",\"end_time\":");//检查结束时间（手机当前时间）
        mResult.append("\"");
        // The end time is taken when the body is built, using the device clock.
        mResult.append(DatetimeUtils.getDateTime(1));
        mResult.append("\"");
        mResult.append(",\"lng\":");//经度
        mResult.append("\"");
        mResult.append(locationUtils.getLongitude());
        mResult.append("\"");
        mResult.append(",\"lat\":");//纬度
        mResult.append("\"");
        mResult.append(locationUtils.getLatitude());
        mResult.append("\"");
        mResult.append(",\"content\":");//检查情况（所选项标题拼接）
        mResult.append("\"");
        mResult.append(JsonUtils.escapeJson(getContent()));
        mResult.append("\"");
        // The user's remark from the dialog goes into this inner result field, not into remark.
        mResult.append(",\"result\":");//检查结果
        mResult.append("\"");
        mResult.append(JsonUtils.escapeJson(remarkContent));
        mResult.append("\"");

        mResult.append(",\"attendant\":");//被检人员姓名
        mResult.append("\"");
        mResult.append("\"");
        mResult.append(",\"phone\":");//被检人员电话
        mResult.append("\"");
        mResult.append("\"");
        // Attendant and phone above are always sent as empty strings, and rectification is always
        // reported as false.
        mResult.append(",\"is_rectification\":");//是否已下发整改通知书
        mResult.append(false);
        mResult.append(",\"details\":");//汇总统计明细
        mResult.append(getDetails());
        // Carries the chosen grade as a quoted string. For example, grade 3 becomes "remark":"3".
        mResult.append(",\"remark\":");//信用评级备注
        mResult.append("\"");
        mResult.append(grade);
        mResult.append("\"");
        mResult.append("}");

        mResult.append(",\"attachments\":");//附件
        mResult.append("[]");

        mResult.append("}");
        return mResult.toString();
    }

    private void submit(String remarkContent, int grade) {
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("supervision_json", getResult(remarkContent, grade));
        // getResult runs a second time here, so the logged end_time can differ from the one posted
        // if the clock ticks over between the two calls.
        LogUtils.e(getResult(remarkContent, grade));
        httpUtils.post(UrlConstant.YZDrugs.credit_rating_save_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                // The server message is shown in both cases, but the Check activities are finished
                // only when the response reports success.
                if (resp.isResult()) {
                    CommonUtils.finishActivities(CommonUtils.ActivityEnum.Check);
                }
                ToastUtils.showShort(resp.getMsg());
            }

            @Override
            public void onFail(String errorMsg) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(errorMsg);
            }
        });
    }

}
