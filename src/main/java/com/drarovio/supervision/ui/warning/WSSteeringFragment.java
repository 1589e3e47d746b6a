/*
 * Shows a yearly summary of supervision inspections fetched from the server, filtered by the
 * bureau and enterprise category chosen in the top menu, with a grid of per-category inspection
 * counts. initData prepares the views and marks the fragment ready, and lazyLoad then calls
 * loadData once while the fragment is visible. loadData sends the token and current filters, and
 * its success callback stores the parsed bean in wsSteeringBean and has setData write it into the
 * labels and grid. Menu selections update the filter fields and call loadData again. Taps on a
 * label or grid tile read the stored bean and open WSSteeringListActivity with the matching id
 * list.
 */
package com.drarovio.supervision.ui.warning;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.WSEEAdapter;
import com.drarovio.supervision.common.base.BaseLazyFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.topmenu.SteeringMenuView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.warning.WSCommonInfo;
import com.drarovio.supervision.struct.warning.WSSteeringBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 警示引导
 */

public class WSSteeringFragment extends BaseLazyFragment {


    @BindView(R.id.steeringmenu)
    SteeringMenuView mSteeringMenu;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.webLayout)
    FrameLayout mWebLayout;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.pBar)
    ProgressBar mBar;


    @BindView(R.id.warning_steering_count)
    TextView mSteeringCount;
    @BindView(R.id.warning_noSignSteering_count)
    TextView mNoSignSteeringCount;
    @BindView(R.id.warning_noRectSteering_count)
    TextView mNoRectSteeringCount;
    @BindView(R.id.warning_hasRectSteering_count)
    TextView mHasRectSteeringCount;
    @BindView(R.id.warning_xcjc_count)
    TextView mXcjcCount;
    @BindView(R.id.warning_xcjc_recyclerView)
    RecyclerView mXcjcRecyclerView;

    /**
     * Latest parsed response. It stays null until the first successful load, and every click
     * handler checks or reads it.
     */
    private WSSteeringBean wsSteeringBean;


    /**
     * Bureau filter taken from the menu's BureauInfo id. It is null until a bureau is picked.
     */
    private String mBureauId;
    /**
     * Business-format filter. Null together with enterprise_type -1 means all categories.
     */
    private String mBusinessKind;
    /**
     * Category flag: -1 means all, and 1 to 6 select restaurant, circulation, production, drug,
     * instrument and cosmetics as tested by the is* helpers below.
     */
    private int enterprise_type = -1;
    /**
     * Never reassigned in this class, so each request sends 0.
     */
    private int steering_relation = 0;

    private WSEEAdapter mXcjcAdapter;

    public static WSSteeringFragment newInstance() {
        WSSteeringFragment fragment = new WSSteeringFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ws_steering_page;
    }

    @Override
    public void initData() {
        mSteeringMenu.initData();
        WebSettings settings = this.mWebView.getSettings();
        // JavaScript is needed for the pages this WebView loads. Wide viewport plus overview mode
        // fit the page width to the view.
        settings.setJavaScriptEnabled(true);//设置webview支持javascript脚本
        settings.setBuiltInZoomControls(false);//设置是否支持缩放
        settings.setUseWideViewPort(true);//调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);//设置此属性，可任意比例缩放大视图
        // Three-column grid for the per-category tiles built in setData.
        mXcjcRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mXcjcAdapter = new WSEEAdapter(mContext, 3);
        mXcjcRecyclerView.setAdapter(mXcjcAdapter);
        // The flag is set only after the adapter exists, because a load reaching setData before
        // this would call setList on a null adapter.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        //菜单点击监听
        mSteeringMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object window, Object... xy) {
                // xy[0] carries the menu index: 2 is a bureau pick, 3 is a category pick, and any
                // other value is ignored. The cast fails if xy is empty or its first item is not
                // an Integer.
                switch ((int) xy[0]) {
                    case 2: {
                        BureauInfo data = (BureauInfo) window;
                        mBureauId = String.valueOf(data.getId());
                        loadData();
                    }
                    break;
                    case 3: {
                        EnterKindInfo data = (EnterKindInfo) window;
                        // A flag of -1 is the "all" entry. It clears both filters, so loadData
                        // leaves out enterprise_type and sends a null business_format. Any other
                        // entry sets both filters from the chosen kind.
                        if (data.getCategory_flag() == -1) {
                            mBusinessKind = null;
                            enterprise_type = -1;
                        } else {
                            mBusinessKind = data.getName();
                            enterprise_type = data.getCategory_flag();
                        }
                        loadData();
                    }
                    break;
                }
            }
        });
        /***
         * 点击事件
         */

        mSteeringCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing opens before the first successful load (wsSteeringBean is still null) or
                // for a count of "0". The comparison is on text, so "00" or " 0" would still navigate.
                if (wsSteeringBean == null || wsSteeringBean.getSteering_count().equals("0"))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_steering));
                bundle.putStringArrayList("ids", wsSteeringBean.getSteering_ids());
                JumpUtils.toSpecActivity(mContext, WSSteeringListActivity.class, bundle);
            }
        });
        mNoSignSteeringCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same guard and navigation as the label above, but using the not-signed count and
                // ids.
                if (wsSteeringBean == null || wsSteeringBean.getSteering_not_confirm_count().equals("0"))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_steering));
                bundle.putStringArrayList("ids", wsSteeringBean.getSteering_not_confirm_ids());
                JumpUtils.toSpecActivity(mContext, WSSteeringListActivity.class, bundle);
            }
        });
        mNoRectSteeringCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSteeringBean == null || wsSteeringBean.getSteering_not_rectification_count().equals("0"))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_steering));
                bundle.putStringArrayList("ids", wsSteeringBean.getSteering_not_rectification_ids());
                JumpUtils.toSpecActivity(mContext, WSSteeringListActivity.class, bundle);
            }
        });
        mHasRectSteeringCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSteeringBean == null || wsSteeringBean.getSteering_confirm_count().equals("0"))
                    return;
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_steering));
                bundle.putStringArrayList("ids", wsSteeringBean.getSteering_confirm_ids());
                JumpUtils.toSpecActivity(mContext, WSSteeringListActivity.class, bundle);
            }
        });
        // A grid tile opens the id list stored in its WSCommonInfo. There is no zero-count check
        // here, unlike the labels.
        mXcjcAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object window, Object... xy) {
                WSCommonInfo data = (WSCommonInfo) window;
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_steering));
                bundle.putStringArrayList("ids", data.getList());
                JumpUtils.toSpecActivity(mContext, WSSteeringListActivity.class, bundle);
            }
        });
        /***Webview**/
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the WebView reports no hit-test result, http and https URLs are loaded in
                // this same view and anything else is dropped. Returning true covers both cases.
                // Returning false otherwise lets the WebView handle the navigation itself.
                if (view.getHitTestResult() == null) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        view.loadUrl(url);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // mBar is null-checked because unbind clears the bound fields, and WebView
                // callbacks can still arrive after that.
                if (mBar != null)
                    mBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mBar != null)
                    mBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mBar != null)
                    mBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void loadData() {
        super.loadData();
        // Every reload returns to the summary view and hides the web layout.
        mNestedScrollView.setVisibility(View.VISIBLE);
        mWebLayout.setVisibility(View.GONE);
        // Both callbacks dismiss this dialog, so each request shows exactly one dialog.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> m = new HashMap<>();
        m.put("token", ActManager.getToken(mContext));
        m.put("steering_relation", steering_relation);
        // Both values are put even when null. Only enterprise_type is left out when it is -1.
        m.put("sub_bureau_id", mBureauId);
        m.put("business_format", mBusinessKind);
        if (enterprise_type != -1)
            m.put("enterprise_type", enterprise_type);
        httpUtils.get(UrlConstant.Warning.warning_steering_url2, m, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                // isLoaded stops later lazyLoad calls from refetching. Menu selections bypass that
                // flag by calling loadData directly.
                isLoaded = true;
                // Replacing the bean here is what makes the click handlers use the new filter's
                // counts and ids.
                wsSteeringBean = JsonUtils.parseObject(resp.getData(), WSSteeringBean.class);
                setData();
            }

            @Override
            public void onFail(String msg) {
                // On failure the previous bean and labels are kept and only a toast is shown.
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(msg);
            }
        });
    }

    private void setData() {
        // Html.fromHtml renders the count in bold blue. The count string is inserted into the
        // markup as it is.
        mSteeringCount.setText(Html.fromHtml("今年共有<font color='#1B82D2'><b> "
                + wsSteeringBean.getSteering_count()
                + " </b></font>条督导检查："));
        mNoSignSteeringCount.setText(Html.fromHtml("其中<font color='#FF0000'><b> "
                + wsSteeringBean.getSteering_not_confirm_count()
                + " </b></font>条督导检查未签收;"));

        mNoRectSteeringCount.setText(Html.fromHtml("其中<font color='#FF0000'><b> "
                + wsSteeringBean.getSteering_not_rectification_count()
                + " </b></font>条督导检查未整改;"));
        mHasRectSteeringCount.setText(Html.fromHtml("其中<font color='#1B82D2'><b> "
                + wsSteeringBean.getSteering_confirm_count()
                + " </b></font>条督导检查已整改"));
        mXcjcCount.setText(getString(R.string.warning_steering_xcjc, wsSteeringBean.getSteering_inspection_count()));
        // A tile is added for a category only when the user's rules include it and the current
        // filter allows it. Example: with rules containing "餐饮" and "药品" and enterprise_type -1,
        // the list holds Restaurant then Drug. With enterprise_type 4 it holds only Drug. With
        // enterprise_type 2 it is empty.
        List<WSCommonInfo> list = new ArrayList<>();
        if (isRestaurant()) {
            list.add(new WSCommonInfo(R.string.Restaurant, wsSteeringBean.getCatering_steering_inspection_count(), wsSteeringBean.getCatering_steering_inspection_ids(), true));
        }
        if (isCirculation()) {
            list.add(new WSCommonInfo(R.string.Circulation, wsSteeringBean.getCirculation_steering_inspection_count(), wsSteeringBean.getCirculation_steering_inspection_ids(), true));
        }
        if (isProduction()) {
            list.add(new WSCommonInfo(R.string.Production, wsSteeringBean.getProduction_steering_inspection_count(), wsSteeringBean.getProduction_steering_inspection_ids(), true));
        }
        if (isDrug()) {
            list.add(new WSCommonInfo(R.string.Drug, wsSteeringBean.getDrug_steering_inspection_count(), wsSteeringBean.getDrug_steering_inspection_ids(), true));
        }
        if (isInstrument()) {
            list.add(new WSCommonInfo(R.string.Instrument, wsSteeringBean.getInstrument_steering_inspection_count(), wsSteeringBean.getInstrument_steering_inspection_ids(), true));
        }
        if (isCosmetics()) {
            list.add(new WSCommonInfo(R.string.Cosmetics, wsSteeringBean.getCosmetics_steering_inspection_count(), wsSteeringBean.getCosmetics_steering_inspection_ids(), true));
        }
        // The list is rebuilt and fully redrawn on every load.
        mXcjcAdapter.setList(list);
        mXcjcAdapter.notifyDataSetChanged();
    }

    private boolean isRestaurant() {
        // ActManager.getRules is called once per helper. The contains test matches its argument
        // anywhere in the returned value.
        if (!ActManager.getRules(mContext).contains("餐饮"))
            return false;
        return enterprise_type == -1 || enterprise_type == 1;
    }

    private boolean isCirculation() {
        if (!ActManager.getRules(mContext).contains("流通"))
            return false;
        return enterprise_type == -1 || enterprise_type == 2;
    }

    private boolean isProduction() {
        if (!ActManager.getRules(mContext).contains("生产"))
            return false;
        return enterprise_type == -1 || enterprise_type == 3;
    }

    private boolean isDrug() {
        if (!ActManager.getRules(mContext).contains("药品"))
            return false;
        return enterprise_type == -1 || enterprise_type == 4;
    }

    private boolean isInstrument() {
        if (!ActManager.getRules(mContext).contains("医疗器械"))
            return false;
        return enterprise_type == -1 || enterprise_type == 5;
    }

    private boolean isCosmetics() {
        if (!ActManager.getRules(mContext).contains("化妆品"))
            return false;
        return enterprise_type == -1 || enterprise_type == 6;
    }

    private String getUrl() {
        mNestedScrollView.setVisibility(View.GONE);
        mWebLayout.setVisibility(View.VISIBLE);
        StringBuilder builder = new StringBuilder();
        if (enterprise_type == 4)
            builder.append(UrlConstant.Warning.statistics_drug_url);
        else if (enterprise_type == 5)
            builder.append(UrlConstant.Warning.statistics_instrument_url);
        else if (enterprise_type == 6)
            builder.append(UrlConstant.Warning.statistics_cosmetics_url);
        builder.append("?token=");
        builder.append(ActManager.getToken(mContext));
        builder.append("&sub_bureau_id=");
        builder.append(mBureauId);
        builder.append("&steering_relation=");
        builder.append(steering_relation);
        builder.append("&business_format=");
        builder.append(mBusinessKind);
        builder.append("&enterprise_type=");
        builder.append(enterprise_type);
        builder.append("&v=");
        builder.append(System.currentTimeMillis());
        builder.append("&type=inspection");
        return builder.toString();
    }

    @Override
    protected void lazyLoad() {
        // A load happens only when views are ready, the fragment is visible and no load has
        // succeeded yet. initData and visibility changes can both reach this method, so the order
        // of those events doesn't matter.
        if (!isPrepared || !isVisible || isLoaded) {
            return;
        }
        loadData();
    }

    @Override
    public boolean onBackPressed() {
        // An open menu is closed first, and the back event is consumed so the screen stays open.
        if (mSteeringMenu.isShowing()) {
            mSteeringMenu.closeMenu();
            return true;
        }
        return super.onBackPressed();
    }
}
