/*
 * Hosts a WebView with a title bar and a progress bar. initData finds the views, sets up the
 * WebView and loads either the "content" extra as HTML or the address from getPageUrl.
 * bindListener dereferences those same views, so it depends on initData having run first.
 * bindListener also attaches a client that keeps links in the page and shows the bar while
 * loading, plus the chrome client from createChromeClient. Subclasses change only the address and
 * the chrome client through those two methods.
 */
package com.drarovio.supervision.ui.article;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;

/**
 * A web page with a title bar: the extra "url" is loaded (the privacy policy from PrivacyDialog and
 * Settings), or the extra "content" is shown as HTML (an article's text from ArticleListActivity).
 * The extra "title" names the page.
 */
public class CommonWebActivity extends BaseActivity {

    /**
     * Protected so subclasses can reach the views, as RankingWebActivity does with mBar in its own
     * chrome client.
     */
    protected ImageButton btnBack;
    protected TextView txtTitle;
    protected ProgressBar mBar;
    protected WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_page;
    }

    @Override
    public void initData() {
        btnBack = findViewById(R.id.btn_back);
        txtTitle = findViewById(R.id.txt_title);
        mBar = findViewById(R.id.pbar);
        mWebView = findViewById(R.id.webView);

        txtTitle.setText(getIntent().getStringExtra("title"));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        // Wide viewport together with overview mode shows a page zoomed out to the screen's width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        String content = getIntent().getStringExtra("content");
        // "content" wins: when both extras are present, the address is never loaded.
        if (content != null) {
            // With no base URL, relative links and images in the content have no page address to
            // resolve against.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        } else {
            String url = getPageUrl();
            // An address not yet fetched (the config request failed) leaves an empty page.
            if (!TextUtils.isEmpty(url)) {
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * The address to load; the extra "url" here.
     */
    protected String getPageUrl() {
        // Overridden where the address is built rather than passed in, as RankingWebActivity does
        // with the token.
        return getIntent().getStringExtra("url");
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links stay in this page when they are web addresses; other schemes are ignored.
                if (url.startsWith("http://") || url.startsWith("https://"))
                    view.loadUrl(url);
                // Returning true for every link means the WebView never navigates by itself. Web
                // addresses are loaded again through loadUrl in the same view; any other scheme
                // does nothing.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar shows from the start of each page load until onPageFinished hides it.
                mBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });

        // Taken from the overridable factory, so a subclass can swap the chrome client while this
        // link handling stays shared.
        mWebView.setWebChromeClient(createChromeClient());
    }

    protected WebChromeClient createChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        };
    }

    /**
     * Back goes back in the page's history first.
     */
    @Override
    public void onBackPressed() {
        // The title bar's back button calls this too, so both step back through visited pages
        // before the activity closes.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
