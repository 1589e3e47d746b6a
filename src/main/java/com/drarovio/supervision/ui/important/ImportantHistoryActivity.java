/*
 * Shows the history records for one activity picked from a spinner, optionally filtered to a
 * single enterprise. On start, initData sets up the list and calls getActivities, which fetches
 * the activity list, fills the spinner, takes the first activity's id and then calls loadData.
 * loadData requests the history using the token, activity_id and, if set, enterprise_id, and
 * replaces the adapter's rows with the result. Changing the spinner, pulling to refresh, picking
 * an enterprise and clearing the enterprise filter all call loadData again, and all share the
 * activity_id and enterprise_id fields.
 */
package com.drarovio.supervision.ui.important;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.ImportantHistoryAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.VerticalItemDecoration;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.check.ActivityItemBean;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：重要保障记录
 */

public class ImportantHistoryActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_search)
    ImageButton btnSearch;
    @BindView(R.id.important_history_ns_activity)
    NiceSpinner activitySpinner;
    @BindView(R.id.search_layout)
    LinearLayout mSearchLayout;
    @BindView(R.id.search_content)
    TextView mSearchContent;
    @BindView(R.id.search_btn_clear)
    Button mSearchBtnClear;

    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout swipeToLoad;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    /**
     * Spinner position i maps to element i of this list, so the list must keep the order in which
     * titles were added to the spinner.
     */
    private List<ActivityItemBean.ActivityItemInfo> activityItemList;
    /**
     * Only enterprise_id is initialised to -1, which means no enterprise filter; activity_id
     * starts at 0 until an activity is fetched or selected.
     */
    private int activity_id, enterprise_id = -1;
    /**
     * Replaced as a whole by each history response rather than appended to, because load-more is
     * disabled.
     */
    private List<CheckHistoryInfo> list = new ArrayList<>();
    private ImportantHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_important_history_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        adapter = new ImportantHistoryAdapter(mContext);
        // Only pull-to-refresh is used, and every reload fetches the full list again.
        swipeToLoad.setLoadMoreEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new VerticalItemDecoration(ContextCompat.getColor(this, R.color.Midgray), 1));
        recyclerView.setAdapter(adapter);
        // The history query needs activity_id, so loadData is chained from the activity-list
        // callback rather than called here.
        getActivities();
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

        activitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes activityItemList directly, so the selected title's id
                // becomes the new query parameter.
                activity_id = activityItemList.get(position).getId();
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The search button and the search text both open the same picker with request
                // code 2003, which onActivityResult handles. The current activity_id is passed
                // along with it.
                Intent mIntent = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                mIntent.putExtra("type", 3);
                mIntent.putExtra("activity_id", activity_id);
                startActivityForResult(mIntent, 2003);
            }
        });

        mSearchContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(mContext, SelectEnterpriseByNetActivity.class);
                mIntent.putExtra("type", 3);
                mIntent.putExtra("activity_id", activity_id);
                startActivityForResult(mIntent, 2003);
            }
        });

        mSearchBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resetting to -1 makes loadData leave out the enterprise parameter, and hiding
                // the layout removes the filter label.
                enterprise_id = -1;
                mSearchLayout.setVisibility(View.GONE);
                loadData();
            }
        });

        swipeToLoad.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    // 活动名称
    private void getActivities() {
        // The dialog is not dismissed on success here. loadData sees it still showing, reuses it,
        // and dismisses it in its own callback.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(ImportantHistoryActivity.this));

        httpUtils.get(UrlConstant.Supervision.import_activity_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ActivityItemBean activityItemBean = JsonUtils.parseObject(result, ActivityItemBean.class);
                if (activityItemBean.isResult()) {
                    activityItemList = activityItemBean.getData();
                    List<String> list = new ArrayList<>();
                    // Null data gives an empty spinner. Each pass writes the first item's id, so
                    // with ids [7, 9] activity_id ends up as 7.
                    for (int i = 0; i < (activityItemList == null ? 0 : activityItemList.size()); i++) {
                        list.add(activityItemList.get(i).getTitle());
                        activity_id = activityItemList.get(0).getId();
                    }
                    activitySpinner.attachDataSource(list);
                    loadData();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(activityItemBean.getMsg());
                }
            }

            @Override
            public void onFail(String info) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(info);
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        // Prevents a second dialog from stacking when this is called from getActivities, which
        // leaves its dialog open.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(ImportantHistoryActivity.this));
        map.put("activity_id", activity_id);
        if (enterprise_id != -1) {
            map.put("enterprise_id", enterprise_id);
        }
        httpUtils.get(UrlConstant.Supervision.import_history_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // Stops the refresh indicator on both success and failure, so a pull gesture never
                // leaves it spinning.
                swipeToLoad.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(result, CommonResp.class);
                // The data field of the common response is parsed as an array of CheckHistoryInfo,
                // and the adapter gets the new list in place of the old rows.
                list = JsonUtils.parseArray(commonResp.getData(), CheckHistoryInfo.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String info) {
                LoadingDialog.dismissDialog();
                swipeToLoad.setRefreshing(false);
                ToastUtils.showShort(info);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled picker leaves the current filter unchanged.
        if (resultCode == -1) {
            if (requestCode == 2003) {
                mSearchLayout.setVisibility(View.VISIBLE);
                // The picked enterprise's name is shown as the filter label and its id is stored.
                // For example, a returned id of 15 makes the next request send enterprise_id=15.
                mSearchContent.setText(getString(R.string.enterprise_name) + data.getExtras().getString("name"));
                enterprise_id = data.getExtras().getInt("id");
                loadData();
            }
        }
    }
}
