/*
 * Lets the user pick one person or several from the local greenDAO people table and returns the
 * choice as a result. Only rows whose Rules text contains the caller's enterprise type are
 * offered. The "mode" extra decides in initData which of two adapters is built, and bindListener,
 * loadData and the search watcher all branch on that same mode, so only the matching adapter is
 * touched. loadData reads the full list once, typing filters it with a fresh database query, and
 * the complete button maps the multi-select ticks back to rows of the full list.
 */
package com.drarovio.supervision.ui.select;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.App;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.SelectMultipAdapter;
import com.drarovio.supervision.adapter.check.SelectSingleAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.dao.PeopleInfoDao;
import com.drarovio.supervision.struct.check.PeopleInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class SelectPeopleActivity extends BaseActivity {

    /**
     * These values are compared against the "mode" extra; anything other than 1 takes the
     * multi-select branch.
     */
    public static int
            MODE_SINGLE_SELECT = 1,//单选
            MODE_MULTIP_SELECT = 2;//多选

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnComplete;

    @BindView(R.id.selectpeople_edit_search)
    EditText mKeywordedit;
    @BindView(R.id.selectpeople_listview)
    ListView mListview;
    @BindView(R.id.selectpeople_btn_noresult)
    Button mBtnNoResult;
    @BindView(R.id.selectpeople_layout_noresult)
    LinearLayout mNoResultLayout;


    private SelectSingleAdapter mSingleAdapter;//单选适配器
    private SelectMultipAdapter mMultipAdapter;//多选适配器
    private List<PeopleInfo> list;//人员列表
    private int mode;//选择方式模式
    /**
     * The "count" extra, default 0; it is given to the multi-select adapter and shown as the
     * denominator of the complete button's counter.
     */
    private int maxCount;
    /**
     * Put inside a LIKE pattern by getList and query; when the extra is absent, string
     * concatenation makes the pattern "%null%".
     */
    private String enterpriseType;//企业类型

    private PeopleInfoDao mDao;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_people_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(R.string.select_people);
        mode = getIntent().getIntExtra("mode", MODE_SINGLE_SELECT);
        maxCount = getIntent().getIntExtra("count", 0);
        enterpriseType = getIntent().getStringExtra("enterprise_type");

        mDao = App.getInstances().getDaoSession().getPeopleInfoDao();

        // In single mode the complete button is hidden, so its click handler, which reads
        // mMultipAdapter, cannot run when that adapter was never built.
        if (mode == MODE_SINGLE_SELECT) {
            mBtnComplete.setVisibility(View.GONE);
            mSingleAdapter = new SelectSingleAdapter(mContext);
            mListview.setAdapter(mSingleAdapter);
        } else {
            mBtnComplete.setVisibility(View.VISIBLE);
            mMultipAdapter = new SelectMultipAdapter(mContext, maxCount);
            mListview.setAdapter(mMultipAdapter);
        }


        // The adapters must exist before loadData fills them, so this call stays after the branch
        // above.
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mKeywordedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty and restores the full list; other text is
                // passed to query untrimmed, so " li" looks for a leading space.
                if (s.toString().trim().length() == 0) {
                    mNoResultLayout.setVisibility(View.GONE);
                    mListview.setVisibility(View.VISIBLE);

                    if (mode == MODE_SINGLE_SELECT) {
                        mSingleAdapter.setList(list);
                        mSingleAdapter.notifyDataSetChanged();
                    } else {
                        mMultipAdapter.setList(list);
                        mMultipAdapter.notifyDataSetChanged();
                    }
                } else {
                    List<PeopleInfo> queryList = query(s.toString());
                    if (queryList.size() == 0) {
                        mNoResultLayout.setVisibility(View.VISIBLE);
                        mListview.setVisibility(View.GONE);
                    } else {
                        mNoResultLayout.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);

                        if (mode == MODE_SINGLE_SELECT) {
                            mSingleAdapter.setList(queryList);
                            mSingleAdapter.notifyDataSetChanged();
                        } else {
                            mMultipAdapter.setList(queryList);
                            mMultipAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });


        // Each adapter listener is attached only when that adapter already exists, so bindListener
        // relies on initData having run first; otherwise no item listener is set.
        if (mMultipAdapter != null) {
            mMultipAdapter.setOnItemClickListener(new SelectMultipAdapter.OnItemClickListener() {
                @Override
                public void onClick(int mCount) {
                    // The adapter reports how many rows are ticked; with 2 ticked and maxCount 5
                    // the button reads the complete label followed by "(2/5)".
                    mBtnComplete.setText(getResources().getString(R.string.button_complete) + "(" + mCount + "/" + maxCount + ")");
                }
            });
        }

        if (mSingleAdapter != null) {
            mSingleAdapter.setOnItemClickListener(new SelectSingleAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    Intent intent = new Intent();
                    // The position is looked up in the list the adapter is showing: the full
                    // "list", or the filtered result of the current search text.
                    String keyword = mKeywordedit.getText().toString();
                    List<PeopleInfo> shown = keyword.trim().length() == 0 ? list : query(keyword);
                    intent.putExtra("id", shown.get(position).getId());
                    intent.putExtra("name", shown.get(position).getName());
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

        mBtnNoResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                List<PeopleInfo> selectList = new ArrayList<>();

                //遍历选中项并在list中按id匹配
                Iterator iterator = mMultipAdapter.getMaps().entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, Boolean> entry = (Map.Entry<String, Boolean>) iterator.next();
                    // Only entries whose value is true count, and the output order follows the
                    // map's iteration, not the list order.
                    if (entry.getValue()) {
                        for (int i = 0; i < list.size(); i++) {
                            // Keys are ids as strings, and each ticked key is matched against the
                            // full list rather than the filtered one, so rows ticked during a
                            // search are still returned; a ticked key "12" adds every row whose id
                            // is 12.
                            if (entry.getKey().equals("" + list.get(i).getId())) {
                                selectList.add(list.get(i));
                            }
                        }
                    }
                }

                ArrayList<Integer> ids = new ArrayList<>();
                ArrayList<String> names = new ArrayList<>();
                // ids and names are filled at the same index, so names.get(i) belongs to
                // ids.get(i); with nothing ticked, both are empty and RESULT_OK is still returned.
                for (int i = 0; i < selectList.size(); i++) {
                    ids.add(selectList.get(i).getId());
                    names.add(selectList.get(i).getName());
                }

                //返回意图
                Intent intent = new Intent();
                intent.putIntegerArrayListExtra("ids", ids);
                intent.putStringArrayListExtra("names", names);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The full list for the enterprise type is read once here and kept for clearing the search
        // and resolving selections.
        list = getList();
        if (mode == MODE_SINGLE_SELECT) {
            mSingleAdapter.setList(list);
            mSingleAdapter.notifyDataSetChanged();
        } else {
            mMultipAdapter.setList(list);
            mMultipAdapter.initMap();
            // the ids already chosen ("list") stay ticked when the picker is opened again
            ArrayList<Integer> chosen = getIntent().getIntegerArrayListExtra("list");
            int count = 0;
            for (int i = 0; chosen != null && i < chosen.size(); i++) {
                // Only ids that already have a key after initMap are ticked; for chosen ids [4, 9]
                // where only "4" is a key, one row is ticked and count becomes 1.
                if (mMultipAdapter.getMaps().containsKey(chosen.get(i) + "")) {
                    mMultipAdapter.getMaps().put(chosen.get(i) + "", true);
                    count++;
                }
            }
            // The counter text is set only when at least one id matched; otherwise the button
            // keeps its layout label.
            if (count > 0) {
                mBtnComplete.setText(getResources().getString(R.string.button_complete) + "(" + count + "/" + maxCount + ")");
            }
            mMultipAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Returns every person whose Rules column contains enterpriseType anywhere, with no ordering
     * applied.
     */
    private List<PeopleInfo> getList() {
        QueryBuilder queryBuilder = mDao.queryBuilder();

        //根据类型过滤人集合
        return queryBuilder
                .where(PeopleInfoDao.Properties.Rules.like("%" + enterpriseType + "%"))
                .build()
                .list();

    }

    private List<PeopleInfo> query(String queryInfo) {
        QueryBuilder queryBuilder = mDao.queryBuilder();

        // The typed text is placed between % signs unescaped, so a typed % or _ also acts as a
        // LIKE wildcard.
        WhereCondition condition1 = PeopleInfoDao.Properties.Name.like("%" + queryInfo + "%");
        WhereCondition condition2 = PeopleInfoDao.Properties.Pinyin.like("%" + queryInfo + "%");

        // greenDAO joins the where condition and the whereOr group with AND, so a row must match
        // the enterprise type and also the name or the pinyin.
        return queryBuilder
                .where(PeopleInfoDao.Properties.Rules.like("%" + enterpriseType + "%"))
                .whereOr(condition1, condition2)//姓名或拼音匹配
                .build()
                .list();
    }

}
