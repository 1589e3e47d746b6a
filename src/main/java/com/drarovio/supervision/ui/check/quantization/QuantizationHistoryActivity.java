/*
 * Shows a paged list of quantization inspection history records and lets the user filter, delete
 * or sign them. initData sets up the list and calls loadData, which always fetches page 0 and
 * replaces the adapter's rows; loadMoreData fetches the next page and appends to the same list.
 * Both requests share the filter fields (search-dialog text, bureau id, business format), so every
 * filter change goes through loadData to restart paging. Tapping a row opens a delete dialog, or
 * for some records a delete-or-sign dialog, and either action reloads from page 0 once the server
 * answers.
 */
package com.drarovio.supervision.ui.check.quantization;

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
import com.drarovio.supervision.adapter.check.CheckHistoryAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.SearchCountView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.SearchForSuperviseDialog;
import com.drarovio.supervision.dialog.ToastDeleteDialog;
import com.drarovio.supervision.dialog.ToastDeleteSignDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuantizationHistoryActivity extends BaseActivity {

	/**
	 * Index of the last page shown. loadData resets it to 0, and loadMoreData raises it by one
	 * only after a next page is parsed, so a failed load-more asks for the same page again.
	 */
	private int page_index = 0;
	/**
	 * Rows asked for per request; a reply with at least this many rows is taken to mean more pages
	 * may follow.
	 */
	private int page_size = 20;
	/**
	 * Sent as enterprise_type and passed to the menu and the search dialog. Nothing in this class
	 * reassigns it, so the search dialog always gets false for its == 3 flag and the short summary
	 * format is used.
	 */
	private int enterprise_type_flag = 1;

	private CheckHistoryAdapter adapter;
	/**
	 * Rows currently shown; loadData replaces it with the parsed first page and loadMoreData
	 * appends to whatever it holds.
	 */
	private List<CheckHistoryInfo> list = new ArrayList<>();

	@BindView(R.id.btn_back)
	ImageButton mBtnBack;
	@BindView(R.id.btn_search)
	ImageButton mBtnSearch;
	@BindView(R.id.txt_title)
	TextView txtTitle;
	@BindView(R.id.areakindmenu)
	BureauKindMenu mBureauKindMenu;
	@BindView(R.id.searchView)
	SearchCountView mSearchView;

	@BindView(R.id.swipe_target)
	RecyclerView mRecyclerView;
	@BindView(R.id.swipeToLoad)
	SwipeToLoadLayout mSwipeToLoadLayout;

	/**
	 * Text filters set by the search dialog and cleared by the search view's reset; they are put
	 * into every request map even when null.
	 */
	private String mEnterprise;
	private String mLicense;
	private String mFoodtype;
	private String mSupervisor;
	private String mStartDate;
	private String mEndDate;

	/**
	 * -1 means no bureau has been picked, and in that case sub_bureau_id is left out of the
	 * request.
	 */
	private int bureauId = -1;
	/**
	 * Null when a level-1 kind is picked in the menu, otherwise the picked kind's name.
	 */
	private String businessFormat;

	@Override
	public int getLayoutId() {
		return R.layout.activity_check_history_page;
	}

	@Override
	public void initData() {
		txtTitle.setText(getIntent().getStringExtra("title"));

		mBureauKindMenu.initData(enterprise_type_flag, true);

		adapter = new CheckHistoryAdapter(mContext);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecyclerView.setAdapter(adapter);

		// The first load runs only after the adapter exists, because its success callback pushes
		// rows into the adapter.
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

		mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(Object data, Object... params) {
				// params[0] tells which menu column fired: 1 carries a BureauInfo, 2 an
				// EnterKindInfo, and any other position is ignored.
				int position = (int) params[0];
				switch (position) {
				case 1:
					BureauInfo bureauInfo = (BureauInfo) data;
					bureauId = bureauInfo.getId();

					loadData();
					break;
				case 2:
					EnterKindInfo enterKindInfo = (EnterKindInfo) data;
					if (enterKindInfo.getLevel() == 1) {
						businessFormat = null;
					} else {
						businessFormat = enterKindInfo.getName();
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
				// Asks for the page after the last one loaded, e.g. page 1 after the first page;
				// page_index itself moves only in the success callback.
				int p = page_index + 1;
				loadMoreData(p);
			}
		});
		adapter.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(Object data, Object... params) {
				final CheckHistoryInfo info = (CheckHistoryInfo) data;

				deleteOrSign(info);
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
			public void onCallback(Object... params) {
				// type 1 opens the search dialog again; -1 drops every text filter and reloads,
				// while the bureau and business format stay as they were.
				int type = (int) params[0];
				if (type == 1) {
					search();
				} else if (type == -1) {
					mEnterprise = null;
					mLicense = null;
					mFoodtype = null;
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

		LoadingDialog.createDialog(mContext);

		// A refresh always restarts at page 0 so the current filters apply from the first row.
		page_index = 0;

		Map<String, Object> params = new HashMap<>();
		params.put("page_index", page_index);
		params.put("page_size", page_size);
		params.put("token", ActManager.getToken(mContext));
		params.put("enterprise_type", enterprise_type_flag);
		params.put("enterprise_name", mEnterprise);
		params.put("food_category", mFoodtype);
		params.put("license", mLicense);
		params.put("supervisors", mSupervisor);
		if (bureauId != -1) {
			params.put("sub_bureau_id", bureauId);
		}
		params.put("business_format", businessFormat);
		params.put("start_time", mStartDate);
		params.put("end_time", mEndDate);

		httpUtils.get(UrlConstant.Supervision.quantization_history_url, params, new HttpUtils.HttpCallback() {
			@Override
			public void onSuccess(String jsonStr) {
				LoadingDialog.dismissDialog();
				// The pull-to-refresh spinner is stopped on both success and failure.
				mSwipeToLoadLayout.setRefreshing(false);

				CommonResp resp = JsonUtils.parseObject(jsonStr, CommonResp.class);
				if (resp.isResult()) {
					// Replaces the list, so rows added by earlier load-more calls are dropped.
					list = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);

					adapter.setList(list);
					adapter.notifyDataSetChanged();

					// A full page keeps load-more on; for example 13 rows against a page size of
					// 20 means the end was reached, so load-more is turned off.
					mSwipeToLoadLayout.setLoadMoreEnabled(list.size() >= page_size);

					// The reply message is shown as the search view's count text.
					mSearchView.setCountMsg(resp.getMsg());
				} else {
					mSearchView.hiddenCount();

					ToastUtils.showShort(resp.getMsg());
				}
			}

			@Override
			public void onFail(String message) {
				mSearchView.hiddenCount();

				LoadingDialog.dismissDialog();
				mSwipeToLoadLayout.setRefreshing(false);
			}
		});
	}

	@Override
	public void loadMoreData(int index) {
		super.loadMoreData(index);
		Map<String, Object> params = new HashMap<>();
		params.put("page_index", index);
		params.put("page_size", page_size);
		params.put("token", ActManager.getToken(mContext));
		params.put("enterprise_type", enterprise_type_flag);
		params.put("enterprise_name", mEnterprise);
		params.put("food_category", mFoodtype);
		params.put("license", mLicense);
		params.put("supervisors", mSupervisor);
		if (bureauId != -1) {
			params.put("sub_bureau_id", bureauId);
		}
		params.put("business_format", businessFormat);
		params.put("start_time", mStartDate);
		params.put("end_time", mEndDate);

		httpUtils.get(UrlConstant.Supervision.quantization_history_url, params, new HttpUtils.HttpCallback() {
			@Override
			public void onSuccess(String jsonStr) {
				mSwipeToLoadLayout.setLoadingMore(false);

				CommonResp resp = JsonUtils.parseObject(jsonStr, CommonResp.class);
				if (resp.isResult()) {
					page_index++;

					List<CheckHistoryInfo> dataList = JsonUtils.parseArray(resp.getData(), CheckHistoryInfo.class);
					list.addAll(dataList);

					adapter.setList(list);
					adapter.notifyDataSetChanged();

					// Only this page's size is checked, not the running total.
					mSwipeToLoadLayout.setLoadMoreEnabled(dataList.size() >= page_size);
				} else {
					ToastUtils.showShort(resp.getMsg());
				}
			}

			@Override
			public void onFail(String message) {
				mSwipeToLoadLayout.setLoadingMore(false);
			}
		});
	}

	/**
	 * Picks the dialog for a tapped row: the delete-or-sign dialog only when Constant.isYangZhou()
	 * holds, the supervision type is 100, 200 or 300, and the status flag is 10; every other row
	 * gets the plain delete dialog.
	 */
	private void deleteOrSign(final CheckHistoryInfo info) {
		if (Constant.isYangZhou() && (info.getSupervision_type() == 100
				|| info.getSupervision_type() == 200
				|| info.getSupervision_type() == 300)
				&& info.getStatus_flag() == 10) {
			ToastDeleteSignDialog toastDeleteSignDialog = new ToastDeleteSignDialog(mContext);
			toastDeleteSignDialog.setCallback(new OnDialogCallBack() {
				@Override
				public void onCallback(Object... params) {
					// type 1 deletes; type 2 signs, with the explanation text in params[1].
					int type = (int) params[0];
					if (type == 1) {
						delete(info.getId());
					} else if (type == 2) {
						String explain = (String) params[1];
						sign(info.getId(), explain);
					}
				}
			});
			toastDeleteSignDialog.show();
		} else {
			ToastDeleteDialog toastDeleteDialog = new ToastDeleteDialog(mContext);
			toastDeleteDialog.setCallback(new OnDialogCallBack() {
				@Override
				public void onCallback(Object... params) {
					int type = (int) params[0];
					if (type == 1) {
						delete(info.getId());
					}
				}
			});
			toastDeleteDialog.show();
		}
	}

	/**
	 * Posts the record id for deletion. The server message is toasted whatever its result flag,
	 * and the list then reloads from page 0.
	 */
	private void delete(int supervisionId) {
		LoadingDialog.createDialog(mContext);

		Map<String, Object> params = new HashMap<>();
		params.put("supervision_result_id", supervisionId);
		params.put("token", ActManager.getToken(mContext));

		httpUtils.post(UrlConstant.Supervision.supervision_history_delete_url, params, new HttpUtils.HttpCallback() {
			@Override
			public void onSuccess(String jsonStr) {
				LoadingDialog.dismissDialog();

				CommonResp resp = JsonUtils.parseObject(jsonStr, CommonResp.class);
				ToastUtils.showShort(resp.getMsg());

				loadData();
			}

			@Override
			public void onFail(String message) {
				LoadingDialog.dismissDialog();

				ToastUtils.showShort(message);
			}
		});
	}

	/**
	 * Posts the record id with the user's explanation; like delete, it toasts the reply message
	 * and reloads from page 0.
	 */
	private void sign(int supervisionId, String explain) {
		LoadingDialog.createDialog(mContext);

		Map<String, Object> params = new HashMap<>();
		params.put("supervision_result_id", supervisionId);
		params.put("explain", explain);
		params.put("token", ActManager.getToken(mContext));

		httpUtils.post(UrlConstant.Supervision.supervision_abnormal_sign_url, params, new HttpUtils.HttpCallback() {
			@Override
			public void onSuccess(String jsonStr) {
				LoadingDialog.dismissDialog();

				CommonResp resp = JsonUtils.parseObject(jsonStr, CommonResp.class);
				ToastUtils.showShort(resp.getMsg());

				loadData();
			}

			@Override
			public void onFail(String message) {
				LoadingDialog.dismissDialog();

				ToastUtils.showShort(message);
			}
		});
	}

	/**
	 * Opens the search dialog prefilled with the current filters. Its callback gets six strings in
	 * the order enterprise, license, food type, supervisor, start date and end date, stores them,
	 * builds the summary text and reloads.
	 */
	private void search() {
		SearchForSuperviseDialog searchForSuperviseDialog = new SearchForSuperviseDialog(mContext, enterprise_type_flag == 3);
		searchForSuperviseDialog.initData(mEnterprise, mLicense, mFoodtype, mSupervisor, mStartDate, mEndDate);
		searchForSuperviseDialog.setCallback(new OnDialogCallBack() {
			@Override
			public void onCallback(Object... params) {
				mEnterprise = (String) params[0];
				mLicense = (String) params[1];
				mFoodtype = (String) params[2];
				mSupervisor = (String) params[3];
				mStartDate = (String) params[4];
				mEndDate = (String) params[5];

				String content;
				if (enterprise_type_flag == 3) {
					content = getString(R.string.search_for_supervise_production, mEnterprise, mLicense, mFoodtype, mSupervisor, mStartDate, mEndDate);
				} else {
					// This format leaves out the food type, though mFoodtype is still sent with
					// every request.
					content = getString(R.string.search_for_supervise, mEnterprise, mLicense, mSupervisor, mStartDate, mEndDate);
				}
				mSearchView.setContent(content);

				loadData();
			}
		});
		searchForSuperviseDialog.show();
	}

}
