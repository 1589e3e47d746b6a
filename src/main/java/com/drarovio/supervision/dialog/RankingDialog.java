/*
 * Shows a ranking web page in a centered, non-cancelable dialog that fills 90% of the screen in
 * each direction. initData builds the page address from the ranking URL plus the user's token and
 * loads it. setParams sizes and locks the dialog window. bindListener wires the back and enter
 * buttons and the two web clients. The buttons report false or true through the shared
 * OnDialogCallBack and then dismiss. The web clients drive two progress bars and answer location
 * prompts.
 */
package com.drarovio.supervision.dialog;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.LogUtils;

public class RankingDialog extends BaseDialogFragment {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_enter)
    TextView btnEnter;
    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.pbar)
    ProgressBar mBar;
    @BindView(R.id.pbar2)
    ProgressBar mBar2;

    /**
     * Set through setCallback. It must be set before either button is tapped, because both click
     * listeners call it without a null check.
     */
    private OnDialogCallBack mCallback;

    public void setCallback(OnDialogCallBack callback) {
        mCallback = callback;
    }

    @Override
    public void initData() {

        // The token is appended directly to the text of ranking_url with no separator added here,
        // so ranking_url itself must end where the token belongs.
        String url = UrlConstant.ranking_url + ActManager.getToken(mContext);
        // Only the base address is logged, not the one carrying the token.
        LogUtils.e(UrlConstant.ranking_url);

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);//不支持缩放

        settings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小

        mWebView.loadUrl(url);
    }

    @Override
    public void setParams() {
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer division from truncating: a 1080-pixel-wide
        // screen gives 1080*9/10 = 972, whereas 9/10 alone would be 0.
        attributes.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        attributes.height = DisplayUtils.getScreenH(mContext) * 9 / 10;
        window.setAttributes(attributes);

        // With both flags off, neither the back key nor an outside touch closes the dialog, so
        // only the two buttons dismiss it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public void bindListener() {
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onCallback(false);
                dismiss();
            }
        });

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCallback.onCallback(true);
                dismiss();
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the hit test result is non-null, returning false lets the WebView load the
                // URL itself. Otherwise http and https URLs are loaded into this same view by
                // hand, and any other scheme is swallowed by returning true.
                WebView.HitTestResult hit = view.getHitTestResult();

                if (hit != null) return false;

                if (url.startsWith("http://") || url.startsWith("https://"))
                    view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // mBar is checked because the view binding's unbind sets both bars to null, so
                // page events that arrive after unbinding are skipped.
                if (mBar != null) {
                    mBar.setVisibility(View.VISIBLE);
                    mBar2.setVisibility(View.VISIBLE);
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mBar != null) {
                    mBar.setVisibility(View.GONE);
                    mBar2.setVisibility(View.GONE);
                }

                super.onPageFinished(view, url);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only mBar gets the 0 to 100 progress value; mBar2 is just shown and hidden with
                // the page events.
                if (mBar != null) mBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // Location access is granted only when the origin matches the ranking site.
                // Passing false for retain means the answer is not remembered and the prompt is
                // decided again each time.
                callback.invoke(origin, isRankingOrigin(origin), false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    private static boolean isRankingOrigin(String origin) {
        if (origin == null) return false;
        Uri expected = Uri.parse(UrlConstant.ranking_url);
        Uri actual = Uri.parse(origin);
        return expected.getScheme() != null && expected.getScheme().equalsIgnoreCase(actual.getScheme())
                && expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost())
                && expected.getPort() == actual.getPort();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_ranking_layout;
    }
}
