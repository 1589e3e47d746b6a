/*
 * Loads the dynamic form from dynamic_jsonurl into an expandable list that keeps one group open at
 * a time. A data-set observer on the adapter keeps the shown dynamic score in step with the ticks.
 * On confirm, the screen forwards the static step's extras, the score and the ticked items to
 * HDRiskResultActivity. getSelected() is the only reader of the ticks, and both getDynamicScore()
 * and the confirm button go through it, so the forwarded score and items come from the same ticks.
 */
package com.drarovio.supervision.ui.check.checkRisk;

import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.HDRiskDynamicAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.checkRisk.HDRiskDynamicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 动态评定（海东餐饮）
 * Second step of the catering risk grading: the dynamic items found not to comply are ticked, their
 * credits add up to the dynamic score, and everything from the static step goes on to
 * HDRiskResultActivity together with the ticked items.
 */
public class HDRiskDynamicActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnConfirm;
    @BindView(R.id.check_common_listview)
    ExpandableListView mListView;
    @BindView(R.id.risk_score)
    FormTextView mDynamicScore;

    private HDRiskDynamicAdapter mAdapter;
    /**
     * Stays null until the dynamic form has loaded; every method treats null as no groups.
     */
    private List<HDRiskDynamicBean.FieldsBean> list;

    //传递参数
    private String start_time;
    /**
     * These are taken from the extras and passed on unchanged to the result screen.
     */
    private int enterprise_id;
    private String enterprise_name;
    private String last_year_risk_rating;
    private int static_id;
    private double static_score;
    private String static_content;
    private int dynamic_id;
    /**
     * The address loadData() fetches the dynamic form from.
     */
    private String dynamic_jsonurl;
    private ArrayList<Integer> managersList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_checkcrisk_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_rrisk_dynamic);
        mBtnConfirm.setText(R.string.button_next);
        mDynamicScore.setTitle(R.string.rrisk_dynamic_score);

        start_time = getIntent().getExtras().getString("start_time");
        enterprise_id = getIntent().getExtras().getInt("enterprise_id");
        enterprise_name = getIntent().getExtras().getString("enterprise_name");
        last_year_risk_rating = getIntent().getExtras().getString("last_year_risk_rating");
        static_id = getIntent().getExtras().getInt("static_id");
        static_score = getIntent().getExtras().getDouble("static_score");
        static_content = getIntent().getExtras().getString("static_content");
        dynamic_id = getIntent().getExtras().getInt("dynamic_id");
        dynamic_jsonurl = getIntent().getExtras().getString("dynamic_jsonurl");
        managersList = getIntent().getExtras().getIntegerArrayList("managers");

        // The adapter is set before loading, and the score reads 0.0 until the form arrives,
        // because list is still null.
        mAdapter = new HDRiskDynamicAdapter(mContext);
        mListView.setAdapter(mAdapter);
        mDynamicScore.setText(String.valueOf(getDynamicScore()));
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
        // The adapter flips an item's flag itself and then redraws, so the score follows every
        // redraw.
        mAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                mDynamicScore.setText(String.valueOf(getDynamicScore()));
            }
        });
        // Opening a group closes all the others.
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                collapse(groupPosition);
            }
        });
        mBtnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty form means the items never arrived; no item ticked is a valid grading.
                if (list == null) {
                    ToastUtils.showShort(R.string.please_select_items);
                    return;
                }
                Intent intent = new Intent(mContext, HDRiskResultActivity.class);
                intent.putExtra("start_time", start_time);
                intent.putExtra("enterprise_id", enterprise_id);
                intent.putExtra("enterprise_name", enterprise_name);
                intent.putExtra("last_year_risk_rating", last_year_risk_rating);
                intent.putExtra("static_id", static_id);
                intent.putExtra("static_score", static_score);
                intent.putExtra("static_content", static_content);
                intent.putExtra("dynamic_id", dynamic_id);
                // The score and the items are computed at click time from the same ticks.
                // getSelected() also stamps each item with its group name, which the result screen
                // sends as content_item.
                intent.putExtra("dynamic_score", getDynamicScore());
                intent.putExtra("risk_dynamic_list", (Serializable) getSelected());
                intent.putIntegerArrayListExtra("managers", managersList);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The dialog is dismissed in both callbacks; on failure list stays null and confirm is
        // refused.
        LoadingDialog.createDialog(mContext);
        httpUtils.get(dynamic_jsonurl, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                HDRiskDynamicBean bean = JsonUtils.parseObject(json, HDRiskDynamicBean.class);
                list = bean.getFields();
                mAdapter.setList(list);
                // notifyDataSetChanged also fires the observer, so any items that arrive already
                // ticked count in the score at once.
                mAdapter.notifyDataSetChanged();
                // Opens the first group; expand() does nothing when the form has no groups.
                expand(0);
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * The sum of the credits of the ticked items, e.g. items of 5 and 3 give 8.0.
     */
    private double getDynamicScore() {
        // Sums the credits of the ticked items as a double; with none ticked the result is 0.0.
        double score = 0;
        for (HDRiskDynamicBean.ListBean item : getSelected()) {
            score += item.getCredit();
        }
        return score;
    }

    /**
     * The ticked items in form order, each stamped with its group's name.
     */
    private List<HDRiskDynamicBean.ListBean> getSelected() {
        // A null child list counts as empty. Each call rewrites father_item on the ticked items,
        // so the stamp always matches the group that holds them.
        List<HDRiskDynamicBean.ListBean> selected = new ArrayList<>();
        int groupCount = list == null ? 0 : list.size();
        for (int i = 0; i < groupCount; i++) {
            List<HDRiskDynamicBean.ListBean> children = list.get(i).getList();
            int childCount = children == null ? 0 : children.size();
            for (int j = 0; j < childCount; j++) {
                HDRiskDynamicBean.ListBean item = children.get(j);
                if (item.isIs_select()) {
                    item.setFather_item(list.get(i).getName());
                    selected.add(item);
                }
            }
        }
        return selected;
    }

    private void expand(int groupPosition) {
        if ((list == null ? 0 : list.size()) == 0) {
            return;
        }
        mListView.expandGroup(groupPosition);
    }

    /**
     * Keeps only the group just opened expanded.
     */
    private void collapse(int groupPosition) {
        // Every group except the one just opened is collapsed, whether it was open or not.
        int count = list == null ? 0 : list.size();
        for (int i = 0; i < count; i++) {
            if (i != groupPosition) {
                mListView.collapseGroup(i);
            }
        }
    }
}
