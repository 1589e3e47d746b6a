/*
 * Shows a server-rendered cosmetics ledger page in a WebView, choosing the page by the type extra
 * and narrowing it with query parameters. Every filter change updates a field and calls loadData:
 * a bureau or business kind from the menu, search fields from a dialog, clearing the search, or
 * pull-to-refresh. loadData rebuilds the whole URL from getListUrl and the current fields, then
 * reloads the page. With list_type 2 the list is tied to one enterprise id and searched by dates
 * only. The WebView clients drive the progress bar, end the refresh spinner, and allow geolocation
 * only for the list page's own origin.
 */
package com.drarovio.supervision.ui.submission.cosmetics;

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
import com.drarovio.supervision.dialog.SearchForCosmeticsDialog;
import com.drarovio.supervision.dialog.SearchTimeDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.EnterKindInfo;

/**
 * 功  能:化妆品台账网页列表界面（购货 2、养护 3、广告自查 4、投诉 5、不合格处理 6、不良反应 7、召回 8）
 */
public class CosmeticsListActivity extends BaseActivity {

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

    private int type;//台账类型 2~8
    private int list_type;//1为默认，2为按企业ID查看
    /**
     * -1 means no bureau is chosen; sub_bureau_id is then left out of the URL.
     */
    private int bureauId = -1;
    /**
     * Null when a level 1 kind is chosen, which drops business_format from the URL.
     */
    private String businessFormat;

    /**
     * The search fields; loadData leaves out any that are null or empty.
     */
    private String mEnterprise;
    private String mLicense;
    private String mStartDate;
    private String mEndDate;
    /**
     * Read and sent only when list_type is 2.
     */
    private String enterprise_id;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        txtTitle.setText(getIntent().getStringExtra("title"));
        // type picks the base page in getListUrl. With 0 or any value outside 2 to 8, only the
        // query string is built.
        type = getIntent().getIntExtra("type", 0);
        list_type = getIntent().getIntExtra("list_type", 1);
        // Per-enterprise lists hide the bureau/kind menu and let the container fill the parent.
        if (list_type == 2) {
            enterprise_id = getIntent().getStringExtra("shopid");
            // -1 and -1 are MATCH_PARENT for width and height.
            mContainer.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
            mBureauKindMenu.setVisibility(View.GONE);
        } else {
            mBureauKindMenu.initData(6, "");
        }
        // Only pull-to-refresh is used; the page inside the WebView handles its own paging.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setUseWideViewPort(true);
        // A wide viewport with overview mode scales the page to fit the screen width.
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
                // 1: the bureau menu with a BureauInfo, 2: the kind menu with an EnterKindInfo.
                switch ((int) args[0]) {
                    case 1:
                        BureauInfo bureauInfo = (BureauInfo) object;
                        // Choosing a bureau keeps the chosen business kind and the search fields,
                        // so the filters combine.
                        bureauId = bureauInfo.getId();
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo enterKindInfo = (EnterKindInfo) object;
                        // A level 1 kind clears the business kind filter; any deeper kind filters
                        // by its name.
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
                // 1 reopens the search dialog; -1 clears the search fields and reloads the page.
                int resultCode = (int) args[0];
                if (resultCode == 1) {
                    search();
                } else if (resultCode == -1) {
                    mEnterprise = null;
                    mLicense = null;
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
                // With a hit test result, false lets the WebView load the link itself. Without
                // one, http and https links are loaded into this WebView by hand, and true
                // consumes any other scheme without loading it.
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
                    // Every page start shows the bar again, including pages reached by links
                    // inside the WebView.
                    mBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (mBar != null) {
                    mBar.setVisibility(View.GONE);
                    // The refresh spinner stops here, not in loadData, so it stays up until the
                    // page has loaded; it is stopped only while mBar is bound.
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
                // Location is granted only when the origin matches the list page. The third
                // argument, false, means the answer is not kept, so the prompt is decided again
                // next time.
                callback.invoke(s, isListOrigin(s), false);
                super.onGeolocationPermissionsShowPrompt(s, callback);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Rebuilt on every call, so the token and the v timestamp are always fresh.
        String listUrl = getListUrl();
        if (list_type == 2) {
            // getListUrl already starts the query string with "?", so every filter here is added
            // with "&".
            listUrl += "&enterprise_id=" + enterprise_id;
        }
        if (!TextUtils.isEmpty(mEnterprise)) {
            // Free text is encoded with Uri.encode; the dates are added exactly as the dialogs
            // return them.
            listUrl += "&enterprise_name=" + Uri.encode(mEnterprise);
        }
        if (!TextUtils.isEmpty(mLicense)) {
            listUrl += "&license=" + Uri.encode(mLicense);
        }
        if (!TextUtils.isEmpty(mStartDate)) {
            listUrl += "&start_time=" + mStartDate;
        }
        if (!TextUtils.isEmpty(mEndDate)) {
            listUrl += "&end_time=" + mEndDate;
        }
        if (bureauId != -1) {
            // The bureau id is sent as sub_bureau_id only after one has been picked from the menu.
            listUrl += "&sub_bureau_id=" + bureauId;
        }
        if (!TextUtils.isEmpty(businessFormat)) {
            listUrl += "&business_format=" + Uri.encode(businessFormat);
        }
        mWebView.loadUrl(listUrl);
    }

    /**
     * list_type 1 searches by enterprise, licence and dates; an enterprise's own list by dates alone.
     */
    private void search() {
        if (list_type == 1) {
            SearchForCosmeticsDialog cosmeticsDialog = new SearchForCosmeticsDialog(mContext, type);
            cosmeticsDialog.initData(mEnterprise, mLicense, mStartDate, mEndDate);
            cosmeticsDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // The dialog returns enterprise, licence, start date and end date in that
                    // order. Empty values are dropped from the URL later by loadData.
                    mEnterprise = (String) args[0];
                    mLicense = (String) args[1];
                    mStartDate = (String) args[2];
                    mEndDate = (String) args[3];
                    // The search view shows all four values through the search_for_k_submission
                    // format.
                    mSearchView.setContent(getString(R.string.search_for_k_submission, mEnterprise, mLicense, mStartDate, mEndDate));
                    loadData();
                }
            });
            cosmeticsDialog.show();
        } else {
            SearchTimeDialog searchTimeDialog = new SearchTimeDialog(mContext);
            searchTimeDialog.initData(mStartDate, mEndDate);
            searchTimeDialog.setCallback(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... args) {
                    // The time dialog returns start and end; enterprise and licence are not
                    // touched.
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
        String listUrl = "";
        if (type == 2) {
            listUrl = UrlConstant.Submission.cosmeticsSale_list_url;//购货台账
        } else if (type == 3) {
            listUrl = UrlConstant.Submission.cosmeticsMaintenance_list_url;//养护记录
        } else if (type == 4) {
            listUrl = UrlConstant.Submission.cosmeticsAD_list_url;//广告自查
        } else if (type == 5) {
            listUrl = UrlConstant.Submission.cosmeticsComplain_list_url;//投诉处理
        } else if (type == 6) {
            listUrl = UrlConstant.Submission.cosmeticsHandle_list_url;//不合格化妆品处理
        } else if (type == 7) {
            listUrl = UrlConstant.Submission.cosmeticsReaction_list_url;//不良反应
        } else if (type == 8) {
            listUrl = UrlConstant.Submission.cosmeticsRecall_list_url;//召回
        }
        // Adds the token and a time parameter with "?" after the base URL chosen by type, for
        // example the maintenance URL when type is 3.
        listUrl += "?token=" + ActManager.getToken(mContext) + "&v=" + System.currentTimeMillis();
        return listUrl;
    }

    private boolean isListOrigin(String origin) {
        // A null or empty origin is never granted location.
        if (TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri originUri = Uri.parse(origin);
        // A new list URL is built only to read its scheme, host and port, so its token and time
        // values play no part. Ports must match exactly, and Uri reports -1 when no port is
        // written, so an origin with an explicit default port does not match a URL without one.
        Uri listUri = Uri.parse(getListUrl());
        return originUri.getScheme() != null && originUri.getScheme().equalsIgnoreCase(listUri.getScheme())
                && originUri.getHost() != null && originUri.getHost().equalsIgnoreCase(listUri.getHost())
                && originUri.getPort() == listUri.getPort();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_search_webview;
    }
}
