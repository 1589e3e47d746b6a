/*
 * Lets the user pick one enterprise from a server list and returns its id and display name.
 * initData empties the local enterprise table and then fetches either the list for an activity
 * (type 3) or the list for a supervision id. The success handler shows the rows and writes them,
 * with a pinyin value, into that table. Typing in the search box runs a LIKE query against the
 * table. The adapter shows either the full list or the filtered one, and the click handler must
 * resolve positions against whichever is shown.
 */
package com.drarovio.supervision.ui.select;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.drarovio.supervision.App;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.SelectSingleAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.Pinyin4jUtils;
import com.drarovio.supervision.dao.EnterpriseInfoDao;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.check.EnterpriseInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class SelectEnterpriseByDatabaseActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.selectrestaurant_edit_search)
    EditText mKeywordedit;

    @BindView(R.id.selectrestaurant_listview)
    ListView mListview;
    @BindView(R.id.selectrestaurant_txt_noresult)
    TextView mTxtNoresult;

    private SelectSingleAdapter adapter;
    /**
     * Full list from the last successful load; it stays null until a request succeeds.
     */
    private List<EnterpriseInfo> list;
    // search results currently shown; null when the full list is shown
    private List<EnterpriseInfo> filteredList;
    private int supervision_id;
    private EnterpriseInfoDao mDao;

    private int activity_id;
    /**
     * Picks the data source: 3 loads by activity_id, and any other value loads by supervision_id.
     */
    private int type;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_enterprise_page;
    }

    @Override
    public void initData() {
        txtTitle.setText("选择企业");
        // The launching Intent must carry extras; if it has none, getExtras returns null and this
        // line throws.
        type = getIntent().getExtras().getInt("type");

        adapter = new SelectSingleAdapter(this);
        mListview.setAdapter(adapter);
        mDao = App.getInstances().getDaoSession().getEnterpriseInfoDao();
        // Empties the table first, so that searches match only rows inserted by this screen's own
        // load.
        mDao.deleteAll();

        if(type==3){
            activity_id = getIntent().getExtras().getInt("activity_id");
            loadImportantData();
        }
        else{
            supervision_id = getIntent().getExtras().getInt("supervision_id");
            loadNormalData();
        }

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
        mKeywordedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only text restores the full list and sets filteredList to
                // null, so that clicks index into list again.
                if(s.toString().trim().length()==0){
                    mTxtNoresult.setVisibility(View.GONE);
                    mListview.setVisibility(View.VISIBLE);
                    filteredList = null;
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }else{
                    List<EnterpriseInfo> list_query = query(s.toString());
                    // With no matches the list view is hidden rather than emptied, so the adapter
                    // keeps the rows it had before.
                    if(list_query.size()==0){
                        mTxtNoresult.setVisibility(View.VISIBLE);
                        mListview.setVisibility(View.GONE);
                    }else{
                        mTxtNoresult.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);
                        filteredList = list_query;
                        adapter.setList(list_query);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new SelectSingleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Positions refer to whatever the adapter currently shows, so this must pick the
                // same list that was last passed to setList. For example, tapping row 0 of a
                // three-item search result returns that result's first item, not the first item of
                // list.
                EnterpriseInfo info = (filteredList != null ? filteredList : list).get(position);
                Intent intent = new Intent();
                intent.putExtra("id", info.getId());
                // Returns the short name when it has text, otherwise the full enterprise name.
                intent.putExtra("name", TextUtils.isEmpty(info.getShort_name())?info.getEnterprise_name():info.getShort_name());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Requests enterprises under supervision_id with the stored token. On success it replaces
     * list, refreshes the adapter and caches the rows through insert. A false result shows the
     * server's message, and a transport failure shows the generic http error.
     */
    private void loadNormalData(){
        Map<String ,Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("supervision_id", supervision_id);
        httpUtils.get(UrlConstant.Supervision.select_enterprise_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String str) {
                CommonResp resp = JsonUtils.parseObject(str, CommonResp.class);
                if(resp.isResult()){
                    list = JsonUtils.parseArray(resp.getData(), EnterpriseInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    insert();
                }
                else{
                    Toast.makeText(mContext, resp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(mContext, R.string.http_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Same flow as loadNormalData, but keyed by activity_id against the import list endpoint.
     */
    private void loadImportantData(){
        Map<String ,Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("activity_id", activity_id);
        httpUtils.get(UrlConstant.Supervision.import_enterprise_list_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String str) {
                CommonResp resp = JsonUtils.parseObject(str, CommonResp.class);
                if(resp.isResult()){
                    list = JsonUtils.parseArray(resp.getData(), EnterpriseInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    insert();
                }
                else{
                    Toast.makeText(mContext, resp.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(String msg) {
                Toast.makeText(mContext, R.string.http_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void insert(){
        // A null list gives zero iterations. Each pinyin value is built from the enterprise name
        // followed by the short name, so a search can reach a row through the Pinyin column.
        for(int i=0,k= list==null?0: list.size();i<k;i++){
            EnterpriseInfo info = list.get(i);
            info.setPinyin(Pinyin4jUtils.converterToFirstSpell(info.getEnterprise_name()+info.getShort_name()));
        }
        // Writes all rows in one transaction; query later reads them back from this table.
        mDao.insertInTx(list);
    }

    private List<EnterpriseInfo> query(String key){
        // Wraps key in % on both sides, so "ab" matches any row whose enterprise name, pinyin or
        // short name contains "ab" anywhere. Results come from the table, not from list.
        return mDao.queryBuilder().whereOr(EnterpriseInfoDao.Properties.Enterprise_name.like("%" + key+ "%"),
                EnterpriseInfoDao.Properties.Pinyin.like("%" + key+ "%"),
                EnterpriseInfoDao.Properties.Short_name.like("%" + key+ "%")).build().list();
    }
}
