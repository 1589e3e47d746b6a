/*
 * Shows the drug purchase or sale list as a web page in a WebView, and builds the page URL from
 * intent extras, the bureau and kind menu, and search filters. initData reads the extras, hides
 * the menu when list_type is 2, sets up the WebView and loads the first page. bindListener wires
 * the back button, menu, pull-to-refresh, search button and search view, so each change updates
 * the filter fields and calls loadData again. loadData starts from getListUrl, which picks the
 * endpoint by type and adds the token and a timestamp, then appends one query parameter for each
 * non-empty filter. The WebView clients drive the progress bar, end the refresh spinner, and
 * answer geolocation prompts by comparing the origin with the list URL.
 */
package com.drarovio.supervision.ui.submission.drugs;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.view.SearchView;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.dialog.SearchForDrugsDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.EnterKindInfo;

/**
 * 功  能:药品进销存网页列表界面
 */

public class DrugListActivity extends BaseActivity {
    /**
     * Filled in by DrugListActivity_ViewBinding from the layout that getLayoutId returns. unbind
     * sets all nine views back to null, which is why the WebView callbacks check mBar before using
     * it.
     */
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.swipe_target)
    WebView mWebView;
    @BindView(R.id.common_web_pbar)
    ProgressBar mBar;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    // 请求附加信息
    private  String mEnterprise;//企业名称
    private  String mLicense;//许可证号
    private  String mName;//名称
    private  String mProvider;//供货方
    private  String mBatchNumber;//批号
    private  String mStartDate;//开始日期
    private  String mEndDate;//结束日期
    /**
     * Also picks the endpoint in getListUrl and the summary text in search. Any value other than 2
     * or 6 gets an empty endpoint and the shortest summary string.
     */
    private  int type;//类型 2:进货 6:销售
    private  String enterprise_id ;//商户编号
    private  int list_type ; //列表类型  1:进销存公布 2：进销存查询子页面
    /**
     * -1 means no sub_bureau_id parameter. Only a bureau pick from the menu changes it, and the
     * search view's clear action leaves it as it is.
     */
    private int bureauId = -1;
    /**
     * Null or empty means no business_format parameter. Picking a level-1 kind sets it back to
     * null.
     */
    private String businessFormat;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        // list_type defaults to 1, which uses the menu and the full search dialog. type defaults
        // to 0 when the extra is absent.
        txtTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type",0);
        list_type = getIntent().getIntExtra("list_type",1);
        // For the query sub-page the container fills the parent, because the menu is hidden and
        // only the shop id from the shopid extra filters the list.
        if(list_type == 2){
            enterprise_id = getIntent().getStringExtra("shopid");
            //不显示地区菜单
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mContainer.setLayoutParams(params);
            mBureauKindMenu.setVisibility(View.GONE);
        }else {
            mBureauKindMenu.initData(4, "");
        }
        // Only pull-to-refresh is used, and it reloads the whole page instead of fetching more
        // rows.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        // With a wide viewport and overview mode, the page is laid out at its own viewport width
        // and then zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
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
            public void onItemClick(Object object, Object... args) {
                // args[0] says which menu sent the pick: 1 is a BureauInfo and 2 is an
                // EnterKindInfo. Other values do nothing. Each pick reloads the page and keeps the
                // other filters.
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) object;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) object;
                        if (enterKindInfo.getLevel() == 1) {
                            businessFormat = null;
                        } else {
                            businessFormat = enterKindInfo.getName();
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

        mBtnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });


        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // This local type hides the activity's type field. 1 opens the search dialog; -1
                // clears the text and date filters, but bureauId and businessFormat stay applied.
                int type = (int) args[0];
                if (type == 1) {
                    search();
                } else if (type == -1) {
                    // 恢复请求数据
                    mEnterprise = null;
                    mLicense = null;
                    mName = null;
                    mBatchNumber = null;
                    mProvider = null;
                    mStartDate = null;
                    mEndDate = null;
                    mSearchView.clearContent();
                    loadData();
                }
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A non-null hit test result returns false, so the WebView loads the URL itself.
                // Otherwise http and https URLs are loaded into this same view, and any other
                // scheme is consumed by returning true without being loaded.
                if (view.getHitTestResult() != null) {
                    return false;
                }
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The views can be null after unbind, so every callback checks mBar first.
                if (mBar != null) {
                    mBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mBar != null) {
                    mBar.setVisibility(View.GONE);
                    // Ends the pull-to-refresh spinner once the page finishes. This runs only
                    // while mBar is still bound.
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mBar != null) {
                    // newProgress runs from 0 to 100 and matches the ProgressBar's default
                    // maximum.
                    mBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted only to the list page's own origin. Passing false as the
                // last argument means the grant is not remembered, so each prompt is decided again
                // by isListOrigin.
                callback.invoke(origin, isListOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        // getListUrl already adds "?token=...", so every filter below starts with "&". Each call
        // also carries a fresh timestamp in v.
        String url = getListUrl();

        // 附加信息
        if(list_type == 2){//查询进销存时候值传入商户编号
            // enterprise_id is appended without Uri.encode. If the shopid extra is missing, Java
            // string concatenation adds the text null.
            url += "&enterprise_id=" + enterprise_id;
        }
        if (!TextUtils.isEmpty(mEnterprise)) {
            // Free-text filters go through Uri.encode, so "A B" becomes "A%20B". Dates, bureauId
            // and businessFormat are appended as they are stored.
            url += "&enterprise_name=" + Uri.encode(mEnterprise);
        }
        if (!TextUtils.isEmpty(mLicense)) {
            url += "&license=" + Uri.encode(mLicense);
        }
        if (!TextUtils.isEmpty(mName)) {
            url += "&name=" + Uri.encode(mName);
        }
        if (!TextUtils.isEmpty(mBatchNumber)) {
            url += "&batch=" + Uri.encode(mBatchNumber);
        }
        if (!TextUtils.isEmpty(mProvider)) {
            url += "&provider=" + Uri.encode(mProvider);
        }
        if (!TextUtils.isEmpty(mStartDate)) {
            url += "&start_time=" + mStartDate;
        }
        if (!TextUtils.isEmpty(mEndDate)) {
            url += "&end_time=" + mEndDate;
        }
        if (bureauId != -1) {
            // For example, bureauId 12 adds "&sub_bureau_id=12".
            url += "&sub_bureau_id=" + bureauId;
        }
        if (!TextUtils.isEmpty(businessFormat)) {
            url += "&business_format=" + businessFormat;
        }
        // A full example: type 2 with license "X1" and bureau 12 loads
        // drugPurchase_list_url?token=T&v=MILLIS&license=X1&sub_bureau_id=12.
        mWebView.loadUrl(url);
    }

    /**
     * Opens the full filter dialog when list_type is 1 and a date-only dialog otherwise. Both are
     * filled in first with the current values, so the user edits the existing filters.
     */
    private void search() {
        if(list_type == 1) {//产品检索弹框
            SearchForDrugsDialog searchForDrugsDialog = new SearchForDrugsDialog(mContext,type);
            searchForDrugsDialog.initData(mEnterprise, mLicense, mName, mBatchNumber, mProvider, mStartDate, mEndDate);
            searchForDrugsDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // The dialog returns its seven values in this fixed order, and they overwrite
                    // every text and date filter.
                    mEnterprise = (String) args[0];
                    mLicense = (String) args[1];
                    mName = (String) args[2];
                    mBatchNumber = (String) args[3];
                    mProvider = (String) args[4];
                    mStartDate = (String) args[5];
                    mEndDate = (String) args[6];
                    // The summary text shows seven values for purchases (type 2) and five for
                    // sales (type 6), leaving out batch and provider. Other types show four.
                    // Values left out of the summary still go into the URL.
                    String content = (type == 2) ? getString(R.string.search_for_d_submission2, mEnterprise, mLicense, mName, mBatchNumber, mProvider, mStartDate, mEndDate)
                            :(type == 6) ?getString(R.string.search_for_d_submission3, mEnterprise, mLicense, mName, mStartDate, mEndDate)
                            :getString(R.string.search_for_d_submission, mEnterprise, mLicense, mStartDate, mEndDate);
                    mSearchView.setContent(content);
                    loadData();
                }
            });
            searchForDrugsDialog.show();
        }else{//时间检索弹框
            SearchTimeDialog searchTimeDialog = new SearchTimeDialog(mContext);
            searchTimeDialog.initData(mStartDate, mEndDate);
            searchTimeDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // Only the dates are replaced here. enterprise_id and the menu filters still
                    // apply in loadData.
                    mStartDate = (String) args[0];
                    mEndDate = (String) args[1];
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                    loadData();
                }
            });
            searchTimeDialog.show();
        }
    }

    /**
     * Type 2 gives drugPurchase_list_url?token=T&v=MILLIS and type 6 gives the sale URL. Any other
     * type starts with just "?token=". The v value changes on every call.
     */
    private String getListUrl(){
        String url = "";
        if(type == 2){
            url = UrlConstant.Submission.drugPurchase_list_url;
        }else if (type == 6){
            url = UrlConstant.Submission.drugSale_list_url;
        }
        url = url + "?token=" + ActManager.getToken(mContext) + "&v=" + System.currentTimeMillis();
        return url;
    }

    private boolean isListOrigin(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri originUri = Uri.parse(origin);
        Uri listUri = Uri.parse(getListUrl());
        return originUri.getScheme() != null && originUri.getScheme().equalsIgnoreCase(listUri.getScheme())
                && originUri.getHost() != null && originUri.getHost().equalsIgnoreCase(listUri.getHost())
                && originUri.getPort() == listUri.getPort();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain all nine view ids that DrugListActivity_ViewBinding looks up.
        return R.layout.activity_common_b1k_search_webview;
    }


}
