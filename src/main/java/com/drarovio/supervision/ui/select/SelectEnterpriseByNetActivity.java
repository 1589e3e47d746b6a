/*
 * Lets the user search for an enterprise over the network and returns the picked one to the caller
 * as a result. The launching intent's "type" extra, read once in initData, decides which extra ids
 * are kept. On every search-key press, it also decides which of four list requests is sent. Each
 * request stores its parsed rows in the shared list field and hands them to the adapter, and the
 * item listener later indexes that same field by the clicked position, so the two must stay in
 * step. Nothing is fetched until the user submits a non-empty keyword.
 */
package com.drarovio.supervision.ui.select;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.SelectSingleAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.KeyBoardUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.check.EnterpriseInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectEnterpriseByNetActivity extends BaseActivity {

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


    /**
     * Sent only by loadNormalData, where the value -1 means no group filter; Bundle.getInt yields
     * 0, not -1, when the key is absent.
     */
    private int supervision_id;// 监管组id
    private int enterprise_type_flag = -1;//企业分类 默认为-1 不区分分类
    private int activity_id;//重要活动id
    private int subbureau_id;//指导意见--分局id
    /**
     * Picks the data source: 3 routes to loadImportantData, 2 to loadGuideInsData, 4 to
     * loadPlanData, and any other value, including the 0 that getInt gives for a missing key, to
     * loadNormalData.
     */
    private int type;


    private SelectSingleAdapter adapter;
    /**
     * Rows of the most recent successful search; null until a search succeeds, and the list the
     * item click listener indexes by position.
     */
    private List<EnterpriseInfo> list;

    @Override
    public void initData() {
        txtTitle.setText("选择企业");
        // getExtras() must return a bundle here, so the caller has to put at least one extra; a
        // missing "type" reads as 0 and falls to the last branch.
        type = getIntent().getExtras().getInt("type");
        adapter = new SelectSingleAdapter(mContext);
        mListview.setAdapter(adapter);
        if (type == 3) {
            activity_id = getIntent().getExtras().getInt("activity_id");
        } else if (type == 2) {//接受指导意见的分局id
            subbureau_id = getIntent().getExtras().getInt("subbureau_id");
            // The flag keeps its -1 default when the caller leaves it out, and loadGuideInsData
            // then sends it as is.
            enterprise_type_flag = getIntent().getExtras().getInt("enterprise_type_flag", -1);
        } else if (type == 4) {//检查方案

        } else {
            // Every other type, 0 included, reads the group id and the optional flag for
            // loadNormalData; type 4 reads nothing because loadPlanData sends only the token and
            // keyword.
            supervision_id = getIntent().getExtras().getInt("supervision_id");
            enterprise_type_flag = getIntent().getExtras().getInt("enterprise_type_flag", -1);
        }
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

        adapter.setOnItemClickListener(new SelectSingleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The position indexes the list field, which holds the rows last handed to the
                // adapter; when a search comes back empty the adapter keeps its old rows, but the
                // list view is hidden, so they cannot be clicked.
                EnterpriseInfo info = list.get(position);
                Intent intent = new Intent();
                intent.putExtra("id", info.getId());
                // The short name is preferred; a null or empty short name falls back to the full
                // enterprise name.
                intent.putExtra("name", TextUtils.isEmpty(info.getShort_name()) ? info.getEnterprise_name() : info.getShort_name());
                // This is the only result this class sets: RESULT_OK with the "id" and "name"
                // extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mKeywordedit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false for any other
                // action leaves it to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // An empty field consumes the action without a request; text of only spaces
                    // passes this check and is sent as an empty name, since each load method trims
                    // it.
                    if (!TextUtils.isEmpty(mKeywordedit.getText().toString())) {
                        // The keyboard is closed before the request starts, so it does not cover
                        // the result list.
                        KeyBoardUtils.closeKeybord(mKeywordedit, mContext);
                        if (type == 3) {
                            loadImportantData();
                        } else if (type == 2) {
                            loadGuideInsData();
                        } else if (type == 4) {//检查方案
                            loadPlanData();
                        } else {
                            loadNormalData();

                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_enterprise_page;
    }

    private void loadNormalData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        // The flag is sent only when supervision_id is exactly -1, so a caller that wants
        // filtering by category must pass -1 explicitly. With supervision_id 5, only the group id
        // goes out, and with a missing key 0 is sent as the group id.
        if (supervision_id != -1) {
            params.put("supervision_id", supervision_id);
        } else {
            if (enterprise_type_flag != -1) {
                params.put("enterprise_type_flag", enterprise_type_flag);
            }
        }
        // The keyword is trimmed, so "  abc " is sent as "abc".
        params.put("enterprise_name", mKeywordedit.getText().toString().trim());
        httpUtils.get(UrlConstant.Supervision.select_enterprise_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // A false result flag shows the server message as a toast and leaves the list
                // field and views unchanged.
                if (resp.isResult()) {
                    // A null parse result counts as size 0 and shows the no-result text just as an
                    // empty array does, while the list field is still replaced.
                    list = JsonUtils.parseArray(resp.getData(), EnterpriseInfo.class);
                    int size = list == null ? 0 : list.size();
                    if (size == 0) {
                        mTxtNoresult.setVisibility(View.VISIBLE);
                        mListview.setVisibility(View.GONE);
                    } else {
                        mTxtNoresult.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);
                        // notifyDataSetChanged is what makes the list view rebind its rows after
                        // setList.
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // A failed request only shows the error text; the previous rows and visibility
                // stay as they were.
                ToastUtils.showShort(error);
            }
        });
    }

    private void loadImportantData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        // Besides the token and keyword, only the activity id read at launch is sent; the response
        // is handled exactly as in loadNormalData.
        params.put("activity_id", activity_id);
        params.put("enterprise_name", mKeywordedit.getText().toString().trim());
        httpUtils.get(UrlConstant.Supervision.import_enterprise_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), EnterpriseInfo.class);
                    int size = list == null ? 0 : list.size();
                    if (size == 0) {
                        mTxtNoresult.setVisibility(View.VISIBLE);
                        mListview.setVisibility(View.GONE);
                    } else {
                        mTxtNoresult.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    //接受指导意见企业列表
    private void loadGuideInsData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("subbureau_id", subbureau_id);
        params.put("enterprise_name", mKeywordedit.getText().toString().trim());
        // The flag goes out under the key "enterprise_type" and is always included, so the server
        // receives -1 when the caller did not set it.
        params.put("enterprise_type", enterprise_type_flag);
        httpUtils.get(UrlConstant.Supervision.guideins_enterprise_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), EnterpriseInfo.class);
                    int size = list == null ? 0 : list.size();
                    if (size == 0) {
                        mTxtNoresult.setVisibility(View.VISIBLE);
                        mListview.setVisibility(View.GONE);
                    } else {
                        mTxtNoresult.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
            }
        });
    }

    //检查方案
    private void loadPlanData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        // Only the token and keyword are sent, so results are not narrowed by any id from the
        // launching intent.
        params.put("enterprise_name", mKeywordedit.getText().toString().trim());
        httpUtils.get(UrlConstant.Supervision.checkplan_enterprise_list_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                if (resp.isResult()) {
                    list = JsonUtils.parseArray(resp.getData(), EnterpriseInfo.class);
                    int size = list == null ? 0 : list.size();
                    if (size == 0) {
                        mTxtNoresult.setVisibility(View.VISIBLE);
                        mListview.setVisibility(View.GONE);
                    } else {
                        mTxtNoresult.setVisibility(View.GONE);
                        mListview.setVisibility(View.VISIBLE);
                        adapter.setList(list);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
            }
        });
    }
}
