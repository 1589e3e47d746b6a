/*
 * Shows the production Q&A page in a WebView and lets the user narrow it by bureau. The page is a
 * fixed URL with the user's token. initData sets up the views and WebView settings and makes the
 * first load. bindListener wires the back button, the bureau menu, the page and progress
 * callbacks, and pull-to-refresh. The bureauId field is shared: the menu callback sets it and
 * rewrites the current URL through loadBureauData, and loadData clears it and reloads the base
 * address.
 */
package com.drarovio.supervision.ui.submission.production;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.view.topmenu.BureauKindMenu;
import com.drarovio.supervision.struct.BureauInfo;

/**
 * 生产问答
 */
public class ProductQAActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_search)
    ImageButton mBtnSearch;
    @BindView(R.id.swipe_target)
    WebView mWebView;
    @BindView(R.id.common_web_pbar)
    ProgressBar mBar;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.areakindmenu)
    BureauKindMenu mBureauKindMenu;

    /**
     * -1 means no bureau is selected; loadBureauData then adds no sub_bureau_id parameter, or
     * removes one already in the URL.
     */
    private int bureauId = -1; //当前所选管局ID

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_b1k_search_webview;
    }

    @Override
    public void initData() {
        // The title comes from the launching intent's "title" extra.
        txtTitle.setText(getIntent().getStringExtra("title"));
        mBtnSearch.setVisibility(View.GONE);
        mBureauKindMenu.initData(3, false);
        // Pull-up loading is turned off, so the refresh gesture is the only swipe action and it
        // leads to loadData.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        final WebSettings ws = mWebView.getSettings();
        // These settings are applied before the first load in loadData below, so that load already
        // uses them.
        ws.setJavaScriptEnabled(true);
        ws.setBuiltInZoomControls(false);   //是否支持缩放，默认false
        ws.setUseWideViewPort(true);    //是否使用UserAgent中的wideViewport
        ws.setLoadWithOverviewMode(true);   //是否使用预览模式加载界面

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

        mBureauKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... objects) {
                // Only item type 1, the bureau choice, is handled, and obj is cast to BureauInfo
                // only in that case; other types do nothing.
                switch ((int) objects[0]) {
                    case 1: //管局
                        BureauInfo bureauInfo = (BureauInfo) obj;
                        bureauId = bureauInfo.getId();
                        loadBureauData();
                        break;
                }
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            //重写以显示链接而不是跳转浏览器
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // With no hit-test result, returning false lets the WebView load the URL itself.
                // Otherwise http and https links are loaded in this same WebView, and every other
                // scheme is consumed without being loaded.
                WebView.HitTestResult hitTestResult = view.getHitTestResult();
                if (hitTestResult == null) {    //hitTestResult为null时交给WebView默认处理
                    return false;
                } else if (url.startsWith("http://") || url.startsWith("https://")) {    //http或https链接
                    view.loadUrl(url);
                    return true;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mBar != null) {
                    mBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(view, url, favicon);
            }

            //加载结束后，去除掉加载进度
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mBar != null) {
                    mBar.setVisibility(View.GONE);
                    // The refresh indicator is stopped only here, so a pull-to-refresh ends when
                    // the page finishes loading.
                    mSwipeToLoadLayout.setRefreshing(false);
                }
                super.onPageFinished(view, url);
            }
        });

        //通过WebChromeClient的onProgressChanged获取加载进度
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                //进度条是一个view，所以可以在这个方法中加载进度值
                if (mBar != null) {
                    mBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Geolocation is granted only when isPageOrigin matches the origin to the Q&A
                // page's address. The third argument, false, means the decision is not retained,
                // so the check runs again on later requests.
                callback.invoke(origin, isPageOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // Pull-to-refresh goes through loadData, which also drops any bureau filter.
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Clearing bureauId and resetting the menu keeps the menu in step with the unfiltered base
        // URL loaded below.
        bureauId = -1;
        mBureauKindMenu.reset();
        // The token is the only query parameter here; loadBureauData then adds sub_bureau_id after
        // it with "&".
        String url = UrlConstant.Submission.product_QA_url + "?token=" + ActManager.getToken(mContext);
        mWebView.loadUrl(url);
    }

    private void loadBureauData() {
        // Starts from the URL currently shown, so the token and other parameters are kept.
        // Example: "…?token=t" with bureauId 7 becomes "…?token=t&sub_bureau_id=7". If the URL
        // already holds "sub_bureau_id=3", that text becomes "sub_bureau_id=7", or an empty string
        // when bureauId is -1.
        String url = mWebView.getUrl();
        String paramName = "sub_bureau_id";
        String str1;
        // An empty result means the parameter is absent or has no value, so only the append branch
        // applies.
        if (TextUtils.isEmpty(getValueByName(url, paramName))) {

            if (bureauId != -1) {
                url += "&" + paramName + "=" + bureauId;
            }

        } else {
            String str = getValueByName(url, paramName);
            str1 = paramName + "=" + str;
            if (bureauId != -1) {
                url = url.replace(str1, paramName + "=" + bureauId);
            } else { //去掉该字段  管局为全部空字符传
                url = url.replace(str1, "");
            }
        }
        mWebView.loadUrl(url);
    }

    private boolean isPageOrigin(String origin) {
        if (TextUtils.isEmpty(origin)) {
            return false;
        }
        Uri base = Uri.parse(UrlConstant.Submission.product_QA_url);
        Uri target = Uri.parse(origin);
        String scheme = base.getScheme();
        String host = base.getHost();
        return scheme != null && host != null
                && scheme.equalsIgnoreCase(target.getScheme())
                && host.equalsIgnoreCase(target.getHost())
                && effectivePort(base) == effectivePort(target);
    }

    private int effectivePort(Uri uri) {
        int port = uri.getPort();
        if (port != -1) {
            return port;
        }
        return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
    }

    /**
     * Reads only after the first "?", or the whole URL when there is none. It splits on "&", takes
     * the first piece containing name and strips "name=". For "u?token=x&sub_bureau_id=4" and
     * "sub_bureau_id" it returns "4"; with no matching piece it returns "".
     */
    private String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] copy = temp.split("&");
        for (String str : copy) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }
}
