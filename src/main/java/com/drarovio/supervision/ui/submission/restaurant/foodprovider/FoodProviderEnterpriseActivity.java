/*
 * Shows a paged, pull-to-refresh list of food provider records for one enterprise, optionally
 * narrowed to a start and end date. initData reads the title and enterprise id from the launching
 * intent, attaches the adapter and fetches page 0. Refresh, the search dialog and the clear action
 * all restart through loadData, while the load-more gesture calls loadMoreData with the next page.
 * Both fetches send the same query and share page_index, list and the date fields, so every filter
 * change returns to the first page.
 */
package com.drarovio.supervision.ui.submission.restaurant.foodprovider;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.submission.restaurant.FoodProviderAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.submission.restaurant.FoodProviderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FoodProviderEnterpriseActivity extends BaseActivity {
  @BindView(R.id.btn_back) ImageButton mBtnBack;
  @BindView(R.id.txt_title) TextView txtTitle;
  @BindView(R.id.btn_search) ImageButton mBtnSearch;
  @BindView(R.id.searchView) SearchView mSearchView;

  @BindView(R.id.swipe_target) RecyclerView mRecyclerView;
  @BindView(R.id.swipeToLoad) SwipeToLoadLayout mSwipeToLoadLayout;

  /**
   * Holds the rows on screen. loadData replaces it on each successful first-page fetch and
   * loadMoreData appends to it, so it stays null until the first success.
   */
  private List<FoodProviderBean> list;
  private FoodProviderAdapter adapter;

  /**
   * Taken from the "shopid" intent extra and sent as enterprise_id with every request.
   */
  private String enterprise_id;
  /**
   * Date filter chosen in the search dialog. It is null until the dialog sets it and again after
   * the clear action.
   */
  private String mStartDate;
  private String mEndDate;

  /**
   * Index of the last page fetched successfully. loadData resets it to 0 and only a successful
   * load-more raises it, so a failed load-more asks for the same page again.
   */
  private int page_index = 0;
  /**
   * Rows per request, and also the threshold for load-more: a page of 20 keeps it enabled, while a
   * page of 13 disables it.
   */
  private int page_size = 20;


  @Override
  public int getLayoutId() {
    return R.layout.activity_common_search_rview;
  }

  @Override
  public void initData() {
    txtTitle.setText(getIntent().getStringExtra("title"));

    enterprise_id = getIntent().getStringExtra("shopid");

    adapter = new FoodProviderAdapter(mContext);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setAdapter(adapter);

    // The adapter is attached before loadData because the success callback hands the list to it.
    loadData();
  }

  @Override
  public void bindListener() {
    super.bindListener();
    mBtnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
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
        // Requests the page after the last successful one, e.g. page 1 after the first load.
        // page_index itself moves only when that request succeeds.
        int pageIndex = page_index + 1;
        loadMoreData(pageIndex);
      }
    });

    mBtnSearch.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        search();
      }
    });
    mSearchView.setOnClickListener(new OnDialogCallBack() {
      @Override
      public void onCallback(Object... obj) {
        // The search view reports 1 to reopen the time dialog and -1 to clear the filter. Other
        // values are ignored.
        int flag = (int) obj[0];
        if (flag == 1) {
          search();
        } else if (flag == -1) {
          // Clearing drops both dates and the shown text, then reloads from page 0 with null
          // dates.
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
    // Every reload starts over at page 0 so that later load-more requests count from here.
    page_index = 0;

    LoadingDialog.createDialog(mContext);

    Map<String, Object> params = new HashMap<>();
    params.put("page_index", page_index);
    params.put("page_size", page_size);
    params.put("token", ActManager.getToken(mContext));
    params.put("enterprise_id", enterprise_id);
    params.put("start_time", mStartDate);
    params.put("end_time", mEndDate);

    httpUtils.get(UrlConstant.Enterprise.foodprovider_enterprise_url, params, new HttpUtils.HttpCallback() {
      @Override
      public void onSuccess(String result) {
        LoadingDialog.dismissDialog();

        // Ends the pull-to-refresh indicator whether or not the server reported success.
        mSwipeToLoadLayout.setRefreshing(false);

        CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
        if (resp.isResult()) {
          // Replaces the list object instead of clearing it, and the new instance is handed to the
          // adapter.
          list = JsonUtils.parseArray(resp.getData(), FoodProviderBean.class);
          adapter.setList(list);
          adapter.notifyDataSetChanged();

          // A full page (20 of 20) keeps load-more on. A shorter page means the end was reached
          // and turns it off.
          mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
        } else {
          ToastUtils.showShort(resp.getMsg());
        }

      }

      @Override
      public void onFail(String error) {
        LoadingDialog.dismissDialog();
        ToastUtils.showShort(R.string.request_error);
        mSwipeToLoadLayout.setRefreshing(false);
        // If earlier rows are still shown, load-more is left as it was. It is switched off only
        // when nothing has ever loaded.
        if (list == null) {
          mSwipeToLoadLayout.setLoadMoreEnabled(false);
        }
      }
    });
  }

  @Override
  public void loadMoreData(final int pageIndex) {
    super.loadMoreData(pageIndex);

    Map<String, Object> params = new HashMap<>();
    params.put("page_index", pageIndex);
    params.put("page_size", page_size);
    params.put("token", ActManager.getToken(mContext));
    params.put("enterprise_id", enterprise_id);
    params.put("start_time", mStartDate);
    params.put("end_time", mEndDate);

    httpUtils.get(UrlConstant.Enterprise.foodprovider_enterprise_url, params, new HttpUtils.HttpCallback() {
      @Override
      public void onSuccess(String result) {
        LoadingDialog.dismissDialog();

        // Stops the load-more indicator before parsing so that it ends on both outcomes.
        mSwipeToLoadLayout.setLoadingMore(false);

        CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
        if (resp.isResult()) {
          // Advanced only on success so that the next gesture requests the following page.
          page_index++;

          // This local list holds just the new page, so its size alone decides whether load-more
          // stays enabled. For example, 7 new rows turns it off even if the total is 27.
          List<FoodProviderBean> list = JsonUtils.parseArray(resp.getData(), FoodProviderBean.class);
          // Appends the new rows to the shared field list, then notifies the adapter of the
          // change.
          FoodProviderEnterpriseActivity.this.list.addAll(list);
          adapter.notifyDataSetChanged();

          mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
        } else {
          ToastUtils.showShort(resp.getMsg());
        }

      }

      @Override
      public void onFail(String error) {
        LoadingDialog.dismissDialog();
        ToastUtils.showShort(R.string.request_error);
        mSwipeToLoadLayout.setLoadingMore(false);
      }
    });
  }

  private void search() {
    SearchTimeDialog dialog = new SearchTimeDialog(mContext);
    // The dialog opens prefilled with the current dates, either of which may be null.
    dialog.initData(mStartDate, mEndDate);
    dialog.setCallback(new OnDialogCallBack() {
      @Override
      public void onCallback(Object... obj) {
        // The callback delivers the start and end dates in positions 0 and 1. They are stored and
        // echoed in the search view through the search_time string, and a reload from page 0
        // follows.
        mStartDate = (String) obj[0];
        mEndDate = (String) obj[1];
        mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
        loadData();
      }
    });
    dialog.show();
  }
}
