/*
 * Lists food provider submissions in pages, filtered by sub-bureau, business format and a search
 * on enterprise name, license and date range. initData sets the title, prepares the bureau/kind
 * menu and the adapter, then fetches page 0. Menu picks, refresh, the search dialog and the clear
 * action each reset to page 0 through loadData, whereas the load-more gesture calls loadMoreData
 * for page_index + 1. Both methods build the same query from the shared filter fields, and only a
 * successful first-page fetch updates the result count shown in the search view.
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
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForRestaurantDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.submission.restaurant.FoodProviderBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 食品供货者
 */
public class FoodProviderListActivity extends BaseActivity {
  @BindView(R.id.btn_back) ImageButton mBtnBack;
  @BindView(R.id.txt_title) TextView txtTitle;
  @BindView(R.id.btn_search) ImageButton mBtnSearch;
  @BindView(R.id.searchView) SearchCountView mSearchView;

  @BindView(R.id.swipe_target) RecyclerView mRecyclerView;
  @BindView(R.id.swipeToLoad) SwipeToLoadLayout mSwipeToLoadLayout;
  @BindView(R.id.areakindmenu) BureauKindMenu mBureauKindMenu;

  /**
   * Rows on screen. It is null until the first successful loadData, replaced by each later one and
   * extended by load-more.
   */
  private List<FoodProviderBean> list;
  private FoodProviderAdapter adapter;

  /**
   * -1 means no bureau chosen. The sub_bureau_id parameter is sent only for other values.
   */
  private int bureauId = -1;

  /**
   * Null when a level-1 kind is picked, otherwise the picked kind's name.
   */
  private String businessFormat;

  /**
   * Search dialog values. They are null until the dialog sets them and again after the clear
   * action.
   */
  private String mEnterprise;
  private String mLicense;
  private String mStartDate;
  private String mEndDate;

  /**
   * Index of the last page fetched successfully. It is reset by loadData and raised only after a
   * successful load-more, so a failed load-more retries the same page.
   */
  private int page_index = 0;
  /**
   * Rows per request and the load-more threshold: 20 returned keeps load-more on, fewer turns it
   * off.
   */
  private int page_size = 20;


  @Override
  public int getLayoutId() {
    return R.layout.activity_common_b1k_searchcount_rview;
  }

  @Override
  public void initData() {
    txtTitle.setText(getIntent().getStringExtra("title"));

    mBureauKindMenu.initData(1, "food_provider");

    adapter = new FoodProviderAdapter(mContext);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    mRecyclerView.setAdapter(adapter);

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
    mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(Object item, Object... value) {
        // value[0] tells which part of the menu reported. 1 carries a BureauInfo and 2 an
        // EnterKindInfo, and other flags do nothing.
        int flag = (int) value[0];
        switch (flag) {
          case 1:
            BureauInfo info = (BureauInfo) item;
            // Picking a bureau replaces the previous one and reloads from page 0. Nothing in this
            // activity sets bureauId back to -1, not even the clear action.
            bureauId = info.getId();
            loadData();
            break;

          case 2:
            EnterKindInfo info1 = (EnterKindInfo) item;
            // A level-1 entry removes the business format filter. Deeper levels filter by the
            // entry's name.
            if (info1.getLevel() == 1) {
              businessFormat = null;
            } else {
              businessFormat = info1.getName();
            }

            loadData();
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
        // Asks for the page after the last successful one, e.g. page 2 after pages 0 and 1 have
        // loaded.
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
        // 1 reopens the search dialog. -1 clears the four text filters but keeps the bureau and
        // business format.
        int flag = (int) obj[0];
        if (flag == 1) {
          search();
        } else if (flag == -1) {
          mEnterprise = null;
          mLicense = null;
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
    // Each reload starts from page 0 so that later load-more requests count from here.
    page_index = 0;

    LoadingDialog.createDialog(mContext);

    Map<String, Object> params = new HashMap<>();
    params.put("page_index", page_index);
    params.put("page_size", page_size);
    params.put("token", ActManager.getToken(mContext));
    params.put("enterprise_name", mEnterprise);
    params.put("license", mLicense);
    params.put("start_time", mStartDate);
    params.put("end_time", mEndDate);
    // Left out of the query, not sent as -1, while no bureau is chosen, e.g. before any menu pick.
    if (bureauId != -1) {
      params.put("sub_bureau_id", bureauId);
    }
    // Unlike the bureau, business format is always put into the map, even when null.
    params.put("business_format", businessFormat);

    httpUtils.get(UrlConstant.Submission.foodprovider_list_url, params, new HttpUtils.HttpCallback() {
      @Override
      public void onSuccess(String result) {
        LoadingDialog.dismissDialog();

        mSwipeToLoadLayout.setRefreshing(false);

        CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
        if (resp.isResult()) {
          list = JsonUtils.parseArray(resp.getData(), FoodProviderBean.class);
          adapter.setList(list);
          adapter.notifyDataSetChanged();

          // A full page of 20 leaves load-more enabled. A shorter page marks the end of the
          // results.
          mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);
          // On success the response message is passed to the count display. On failure the count
          // is hidden instead.
          mSearchView.setCountMsg(resp.getMsg());
        } else {
          mSearchView.hiddenCount();
          ToastUtils.showShort(resp.getMsg());
        }

      }

      @Override
      public void onFail(String error) {
        LoadingDialog.dismissDialog();
        // Hiding the count keeps a total from an earlier query from staying on screen after a
        // failed request.
        mSearchView.hiddenCount();
        ToastUtils.showShort(R.string.request_error);
        mSwipeToLoadLayout.setRefreshing(false);
        // If rows from an earlier load are still shown, load-more keeps its state. It is disabled
        // only when nothing has ever loaded.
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
    // Uses the same filters as loadData so that the extra page continues the same result set.
    params.put("page_index", pageIndex);
    params.put("page_size", page_size);
    params.put("token", ActManager.getToken(mContext));
    params.put("enterprise_name", mEnterprise);
    params.put("license", mLicense);
    params.put("start_time", mStartDate);
    params.put("end_time", mEndDate);
    if (bureauId != -1) {
      params.put("sub_bureau_id", bureauId);
    }
    params.put("business_format", businessFormat);

    httpUtils.get(UrlConstant.Submission.foodprovider_list_url, params, new HttpUtils.HttpCallback() {
      @Override
      public void onSuccess(String result) {
        LoadingDialog.dismissDialog();

        mSwipeToLoadLayout.setLoadingMore(false);

        CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
        if (resp.isResult()) {
          // Advanced only on success so that the next gesture requests the following page.
          page_index++;

          // This local list holds only the new page, so its size decides load-more. For example, 5
          // new rows disables it regardless of the total shown.
          List<FoodProviderBean> list = JsonUtils.parseArray(resp.getData(), FoodProviderBean.class);
          // Appends the new rows to the shared field list before notifying the adapter.
          FoodProviderListActivity.this.list.addAll(list);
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
    SearchForRestaurantDialog dialog = new SearchForRestaurantDialog(mContext);
    // Opens prefilled with the current values, any of which may be null.
    dialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
    dialog.setCallback(new OnDialogCallBack() {
      @Override
      public void onCallback(Object... obj) {
        // The callback returns enterprise, license, start and end in that order. They are stored
        // and formatted into the search_for_r_submission text, and a reload from page 0 follows.
        mEnterprise = (String) obj[0];
        mLicense = (String) obj[1];
        mStartDate = (String) obj[2];
        mEndDate = (String) obj[3];
        mSearchView.setContent(getString(R.string.search_for_r_submission, mEnterprise, mLicense, mStartDate, mEndDate));
        loadData();
      }
    });
    dialog.show();
  }
}
