/*
 * Shows a server-rendered list of instrument submission records in a WebView, building its URL
 * from the intent's type, a token and whichever filters are active. initData reads the intent
 * extras, sets up the menu and WebView, then calls loadData. bindListener wires the back button,
 * the bureau/business-format menu, pull-to-refresh, the search button and the search bar. Each of
 * these changes the shared filter fields and then calls loadData again. loadData rebuilds the
 * whole URL from those fields, while the WebView clients drive the progress bar, stop the refresh
 * spinner and grant geolocation only to the list page's own origin.
 */
package com.drarovio.supervision.ui.submission.instrument;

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
import com.drarovio.supervision.dialog.SearchForInstrumentDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.EnterKindInfo;

public class InstrumentListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.container)
    LinearLayout mContainer;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.swipe_target)
    WebView mWebView;
    @BindView(R.id.common_web_pbar)
    ProgressBar mBar;
    @BindView(R.id.searchView)
    SearchView mSearchView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    /**
     * Picks the base URL in getListUrl (2, 3, 4, 5, 6 or 9) and the summary text after a search;
     * it is also passed to the search dialog.
     */
    private int type;
    private int list_type;//1为默认，2为按企业ID查看
    /**
     * -1 means no sub-bureau filter; loadData adds sub_bureau_id only for other values.
     */
    private int bureauId = -1;
    /**
     * Null when a level-1 kind is chosen, so loadData leaves business_format out.
     */
    private String businessFormat;

    /**
     * Search filters filled by the dialog callbacks and reset to null by the search bar; loadData
     * skips any that are null or empty.
     */
    private String mEnterprise;
    private String mLicense;
    private String mName;
    private String mBatchNumber;
    private String mProvider;
    private String mStartDate;
    private String mEndDate;
    /**
     * Only read and sent when list_type is 2.
     */
    private String enterprise_id;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", 0);
        // Falls back to 1, the default list mode, when the extra is absent.
        list_type = getIntent().getIntExtra("list_type", 1);
        if (list_type == 2) {
            enterprise_id = getIntent().getStringExtra("shopid");
            // With the bureau menu hidden, the container is stretched to fill its parent (-1 is
            // MATCH_PARENT both ways).
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            mBureauKindMenu.initData(5, "");
        }
        // Only pull-to-refresh is used; there is no load-more paging.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode makes the page fit the screen width.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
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
                // args[0] says which part of the menu fired: 1 carries a BureauInfo, 2 an
                // EnterKindInfo; other values do nothing.
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) object;
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) object;
                        // A level-1 kind clears the format filter, so every business format is
                        // listed again.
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
            public void onClick(View view) {
                search();
            }
        });
        mSearchView.setOnClickListener(new OnDialogCallBack() {
            @Override
            public void onCallback(Object... args) {
                // 1 reopens the search dialog. -1 clears the seven search filters and the shown
                // summary and then reloads; bureauId and businessFormat are kept.
                int resultCode = (int) args[0];
                if (resultCode == 1) {
                    search();
                } else if (resultCode == -1) {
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
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A non-null hit test result returns false and lets the WebView load the URL
                // itself. Otherwise only http and https URLs are loaded into this view, other
                // schemes are dropped, and true is returned either way.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult != null) {
                    return false;
                } else {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        webView.loadUrl(url);
                    }
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mBar != null) {
                    mBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (mBar != null) {
                    mBar.setVisibility(View.GONE);
                    // Ends a pull-to-refresh once the reloaded page finishes; this only runs while
                    // mBar is still bound.
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                super.onPageFinished(webView, s);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mBar != null) {
                    mBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String s, GeolocationPermissions.Callback callback) {
                // Grants geolocation only when the origin matches the list URL's scheme, host and
                // port; retain is false, so the choice is not remembered.
                callback.invoke(s, isListOrigin(s), false);
                super.onGeolocationPermissionsShowPrompt(s, callback);
            }
        });
    }

    @Override
    public void loadData() {
        // The URL is rebuilt from scratch on every call, so it always reflects the current fields.
        // Example: list_type 2, enterprise_id "42", bureauId 7 gives
        // base?token=…&v=…&enterprise_id=42&sub_bureau_id=7. Values are appended as they are.
        super.loadData();
        String listUrl = getListUrl();
        if (list_type == 2) {
            listUrl += "&enterprise_id=" + enterprise_id;
        }
        if (!TextUtils.isEmpty(mEnterprise)) {
            listUrl += "&enterprise_name=" + mEnterprise;
        }
        if (!TextUtils.isEmpty(mLicense)) {
            listUrl += "&license=" + mLicense;
        }
        if (!TextUtils.isEmpty(mName)) {
            listUrl += "&name=" + mName;
        }
        if (!TextUtils.isEmpty(mBatchNumber)) {
            listUrl += "&batch=" + mBatchNumber;
        }
        if (!TextUtils.isEmpty(mProvider)) {
            listUrl += "&provider=" + mProvider;
        }
        if (!TextUtils.isEmpty(mStartDate)) {
            listUrl += "&start_time=" + mStartDate;
        }
        if (!TextUtils.isEmpty(mEndDate)) {
            listUrl += "&end_time=" + mEndDate;
        }
        if (bureauId != -1) {
            listUrl += "&sub_bureau_id=" + bureauId;
        }
        if (!TextUtils.isEmpty(businessFormat)) {
            listUrl += "&business_format=" + businessFormat;
        }
        mWebView.loadUrl(listUrl);
    }

    private void search() {
        // Default mode opens the full filter dialog; enterprise mode only lets the user pick a
        // date range.
        if (list_type == 1) {
            SearchForInstrumentDialog forInstrumentDialog = new SearchForInstrumentDialog(mContext, type);
            // The dialog is prefilled with the current filters so the user can edit them.
            forInstrumentDialog.initData(mEnterprise, mLicense, mName, mBatchNumber, mProvider, mStartDate, mEndDate);
            forInstrumentDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // The callback's argument order matches initData: enterprise, license, name,
                    // batch, provider, start date, end date.
                    mEnterprise = (String) args[0];
                    mLicense = (String) args[1];
                    mName = (String) args[2];
                    mBatchNumber = (String) args[3];
                    mProvider = (String) args[4];
                    mStartDate = (String) args[5];
                    mEndDate = (String) args[6];
                    String content;
                    // Types 2 and 4 show all seven filters in the summary; other types show only
                    // enterprise, license and the two dates.
                    if (type == 2 || type == 4) {
                        content = getString(R.string.search_for_i_submission2, mEnterprise, mLicense, mName, mBatchNumber, mProvider, mStartDate, mEndDate);
                    } else {
                        content = getString(R.string.search_for_i_submission, mEnterprise, mLicense, mStartDate, mEndDate);
                    }
                    mSearchView.setContent(content);
                    loadData();
                }
            });
            forInstrumentDialog.show();
        } else {
            SearchTimeDialog searchTimeDialog = new SearchTimeDialog(mContext);
            searchTimeDialog.initData(mStartDate, mEndDate);
            searchTimeDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    mStartDate = (String) args[0];
                    mEndDate = (String) args[1];
                    mSearchView.setContent(getString(R.string.search_time, mStartDate, mEndDate));
                    loadData();
                }
            });
            searchTimeDialog.show();

        }
    }

    private String getListUrl() {
        // An unmatched type leaves the base empty, so the result starts directly with "?token=".
        String listUrl = "";
        if (type == 2) {
            listUrl = UrlConstant.Submission.instrumentPurchase_list_url;//仪器购买建档
        } else if (type == 3) {
            listUrl = UrlConstant.Submission.instrumentMaintenance_list_url;//仪器性能维修建档
        } else if (type == 4) {
            listUrl = UrlConstant.Submission.instrumentSale_list_url;//仪器销售建档
        } else if (type == 5) {
            listUrl = UrlConstant.Submission.instrumentComplain_list_url;//仪器投诉建档
        } else if (type == 6) {
            listUrl = UrlConstant.Submission.instrumentReaction_list_url;//仪器不良反应建档
        } else if (type == 9) {
            listUrl = UrlConstant.Submission.instrumentRecall_list_url;//仪器召回建档
        }
        // The v timestamp makes each load's URL different from the last. Filters are added later
        // with "&", which relies on this "?".
        listUrl += "?token=" + ActManager.getToken(mContext) + "&v=" + System.currentTimeMillis();
        return listUrl;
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
        // The layout must contain every id bound by the generated binding, or binding fails.
        return R.layout.activity_common_b1k_search_webview;
    }
}
