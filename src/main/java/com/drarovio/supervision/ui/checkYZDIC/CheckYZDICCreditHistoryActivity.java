/*
 * Shows a paged list of credit-rating history records fetched from one server endpoint, filtered
 * by enterprise type, sub-bureau, business format and search criteria. initData turns the intent's
 * type into an enterprise type, sets up the menu and list, then calls loadData for the first page.
 * Menu picks, the search dialog, clearing the search and pull-to-refresh all go through loadData,
 * which restarts at page 0 and replaces the list. Load-more asks for the next page and appends it.
 * The filter fields are shared state read by both request builders, so each handler sets them
 * before it reloads.
 */
package com.drarovio.supervision.ui.checkYZDIC;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.ui.checkYZDIC.adapter.CheckYZDICHistoryAdapter;
import com.drarovio.supervision.ui.checkYZDIC.dialog.SearchForYZDrugsDialog;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckYZDICCreditHistoryActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;
    @BindView(R.id.searchView)
    SearchCountView mSearchView;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Shows the rows in list; each response hands it the whole list again and then notifies a full
     * data change.
     */
    private CheckYZDICHistoryAdapter adapter;
    /**
     * Index of the last page loaded successfully: loadData resets it to 0 and only a successful
     * load-more raises it.
     */
    private int page_index = 0;
    /**
     * Rows requested per page, and also the threshold that decides whether load-more stays
     * enabled.
     */
    private int page_size = 20;
    /**
     * Stays -1 when the intent type is neither 430 nor 504, and -1 is then sent as
     * enterprise_type.
     */
    private int enterprise_type_flag = -1;
    /**
     * Rows now shown: loadData replaces this list and loadMoreData appends to it.
     */
    private List<YZDICCheckHistoryInfo> list = new ArrayList<>();

    /**
     * Sub-bureau filter from the menu; it is left out of the request while null or empty.
     */
    private String bureauId;
    /**
     * Null means no business-format filter; a level-1 kind in the menu sets it back to null.
     */
    private String businessFormat;

    /**
     * Search criteria from the dialog, null when cleared; each is put into the request map even
     * when null.
     */
    private String mEnterprise;
    private String mLicense;
    private String mSupervisor;
    private String mStartDate;
    private String mEndDate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_check_history_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // A missing extra defaults to 430, which gives enterprise type 4.
        int type = getIntent().getIntExtra("type",430);

        // map the page type to the enterprise type filter
        if (type == 430) {
            enterprise_type_flag = 4;
        } else if (type == 504) {
            enterprise_type_flag = 5;
        }

        // The menu is given the enterprise type first, so initData must map the type before this
        // call.
        mBureauKindMenu.initData(enterprise_type_flag,true);
        adapter = new CheckYZDICHistoryAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        loadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckYZDICCreditHistoryActivity.this.finish();
            }
        });

        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... arg) {
                // arg[0] tells which menu fired: 1 is a bureau pick and 2 an enterprise-kind pick,
                // and any other value is ignored.
                switch ((int) arg[0]){
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) data;
                        bureauId = String.valueOf(bureauInfo.getId());
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo info = (EnterKindInfo) data;
                        if(info.getLevel() == 1){
                            businessFormat = null;
                        }else{
                            businessFormat = info.getName();
                        }
                        loadData();
                        break;
                    default:
                        break;
                }
            }
        });

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the page after the last loaded one without moving page_index yet, so a
                // failed load-more asks for the same page again; after the first load, page_index
                // 0 gives request 1.
                int pageIndex = page_index + 1;
                loadMoreData(pageIndex);
            }
        });

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });

        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // Flag 1 opens the search dialog again, -1 clears every criterion and the shown
                // summary before reloading, and other flags do nothing.
                int flag = (int) args[0];
                if(flag == 1){
                    search();
                }else if(flag == -1){
                    mEnterprise = null;
                    mLicense = null;
                    mSupervisor = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // A full reload shows the loading dialog and restarts paging at page 0, whatever was
        // loaded before.
        LoadingDialog.createDialog(mContext);
        page_index = 0;
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", page_index);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type",enterprise_type_flag);
        map.put("enterprise_name",mEnterprise);
        map.put("license",mLicense);
        map.put("supervisors",mSupervisor);
        // Only the sub-bureau is skipped when empty; the other filters go in as-is, null included.
        if (!TextUtils.isEmpty(bureauId)){
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);

        httpUtils.get(UrlConstant.YZDrugs.credit_rating_history, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                CommonResp commonResp = JsonUtils.parseObject(data,CommonResp.class);
                // On a false result the count is hidden and the server message shown, while the
                // list keeps its earlier rows.
                if(commonResp.isResult()){
                    list = JsonUtils.parseArray(commonResp.getData(),YZDICCheckHistoryInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Load-more is kept on only when a full page came back; 20 rows leave it
                    // enabled, 13 turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size ? true : false);
                    mSearchView.setCountMsg(commonResp.getMsg());
                }else{
                    mSearchView.hiddenCount();
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // A network failure hides the count and stops the refresh spinner but shows no
                // message and keeps the current rows.
                mSearchView.hiddenCount();
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void loadMoreData(int pageIndex) {
        // Unlike loadData, this shows no loading dialog; the swipe layout's load-more indicator is
        // the only progress shown.
        super.loadMoreData(pageIndex);
        Map<String, Object> map = new HashMap<>();
        map.put("page_index", pageIndex);
        map.put("page_size",page_size);
        map.put("token", ActManager.getToken(mContext));
        map.put("enterprise_type",enterprise_type_flag);
        map.put("enterprise_name",mEnterprise);
        map.put("license",mLicense);
        map.put("supervisors",mSupervisor);
        if (!TextUtils.isEmpty(bureauId)){
            map.put("sub_bureau_id", bureauId);
        }
        map.put("business_format", businessFormat);
        map.put("start_time",mStartDate);
        map.put("end_time",mEndDate);

        httpUtils.get(UrlConstant.YZDrugs.credit_rating_history, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                mSwipeToLoadLayout.setLoadingMore(false);
                CommonResp commonResp = JsonUtils.parseObject(data,CommonResp.class);
                if(commonResp.isResult()){
                    // The page counter moves only here, once the page has arrived, so the next
                    // load-more asks for the page after this one.
                    page_index++;
                    List<YZDICCheckHistoryInfo> temp = JsonUtils.parseArray(commonResp.getData(),YZDICCheckHistoryInfo.class);
                    list.addAll(temp);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                    // Judged on this page's size, not the total: a final page of 7 rows turns
                    // load-more off.
                    mSwipeToLoadLayout.setLoadMoreEnabled(temp.size() >= page_size ? true : false);
                }else{
                    ToastUtils.showShort(commonResp.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // On failure only the indicator stops; page_index is unchanged, so the next pull
                // retries the same page.
                mSwipeToLoadLayout.setLoadingMore(false);
            }
        });
    }

    private void search(){
        SearchForYZDrugsDialog dialog = new SearchForYZDrugsDialog();
        // The dialog is pre-filled with the current criteria so the user edits the last search
        // instead of starting empty.
        dialog.initData(mEnterprise,mLicense,mSupervisor,mStartDate,mEndDate,"gone","");
        dialog.setCallback(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // The callback returns the criteria in the order enterprise, license, supervisor,
                // start date, end date, matching the dialog's initData arguments.
                mEnterprise = (String) args[0];
                mLicense = (String) args[1];
                mSupervisor = (String) args[2];
                mStartDate = (String) args[3];
                mEndDate = (String) args[4];
                // The summary text shown in the search view is formatted from the new criteria
                // before the list is reloaded.
                String content = getString(R.string.search_for_yzdrugs2,mEnterprise,mLicense,mSupervisor,mStartDate,mEndDate);
                mSearchView.setContent(content);
                loadData();
            }
        });
        dialog.show(getSupportFragmentManager(),"Search");
    }
}
