/*
 * Shows supervision warning data for up to six business categories, each as a title and a list,
 * filtered by bureau, business kind and an ownership flag picked in the top menu. initData sets up
 * the six adapters and the WebView, then marks the fragment prepared and calls lazyLoad, which
 * fetches only when the fragment is prepared, visible and not yet loaded. Every menu choice
 * updates the shared filter fields and calls loadData, which sends them in a GET request; on
 * success the parsed bean is pushed into the adapters by setData. A section shows only when the
 * user's rules contain its label and enterprise_type is -1 or that section's code.
 */
package com.drarovio.supervision.ui.warning;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.WarningBusinessAdapter;
import com.drarovio.supervision.common.base.BaseLazyFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.topmenu.StatisticsMenuView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.warning.WSBusinessBean;

import java.util.HashMap;
import java.util.Map;

public class WSBusinessFragment extends BaseLazyFragment {

    @BindView(R.id.areakindmenu)
    StatisticsMenuView mAreaKindMenu;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.webLayout)
    FrameLayout mWebLayout;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.pBar)
    ProgressBar mBar;

    @BindView(R.id.food_business_title)
    TextView foodTitle;
    @BindView(R.id.food_business_recyclerView)
    RecyclerView foodRecyclerView;

    @BindView(R.id.circulation_business_title)
    TextView circulationTitle;
    @BindView(R.id.circulation_business_recyclerView)
    RecyclerView circulationRecyclerView;

    @BindView(R.id.production_business_title)
    TextView productionTitle;
    @BindView(R.id.production_business_recyclerView)
    RecyclerView productionRecyclerView;

    @BindView(R.id.drug_business_title)
    TextView drugTitle;
    @BindView(R.id.drug_business_recyclerView)
    RecyclerView drugRecyclerView;

    @BindView(R.id.instrument_business_title)
    TextView instrumentTitle;
    @BindView(R.id.instrument_business_recyclerView)
    RecyclerView instrumentRecyclerView;

    @BindView(R.id.cosmetics_business_title)
    TextView cosmeticsTitle;
    @BindView(R.id.cosmetics_business_recyclerView)
    RecyclerView cosmeticsRecyclerView;

    /**
     * One adapter per category section; setData replaces its list and refreshes it after each
     * successful fetch.
     */
    private WarningBusinessAdapter foodAdapter;
    private WarningBusinessAdapter circulationAdapter;
    private WarningBusinessAdapter productionAdapter;
    private WarningBusinessAdapter drugAdapter;
    private WarningBusinessAdapter instrumentAdapter;
    private WarningBusinessAdapter cosmeticsAdapter;


    /**
     * Latest successful response, replaced on each success and read only by setData; a failed
     * fetch leaves it unchanged.
     */
    private WSBusinessBean businessBean;

    /**
     * Null until a bureau is picked in the menu (menu type 1); sent as sub_bureau_id as it stands,
     * null included.
     */
    private String mBureauId;
    /**
     * Name of the picked enterprise kind, or null when the kind with category_flag -1 is picked.
     */
    private String mBusinessKind;
    /**
     * -1 means no category filter; codes 1 to 6 select the restaurant, circulation, production,
     * drug, instrument and cosmetics sections in the is* checks below.
     */
    private int enterprise_type = -1; // 经营类型
    /**
     * Starts true and is replaced by the Boolean the menu sends for type 3; always sent as is_own.
     */
    private boolean isOwn = true;

    public static WSBusinessFragment newInstance() {
        return new WSBusinessFragment();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData() {
        mAreaKindMenu.initData();

        //-----------------------WebView-----------------------------
        // 支持javascript
        WebSettings settings = mWebView.getSettings();
        // The lint warning for enabling JavaScript is suppressed on the method.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);   //不启用内置缩放器
        // Wide viewport together with overview mode scales a page to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        // Each list needs its own LinearLayoutManager, because a layout manager can be attached to
        // only one RecyclerView.
        foodRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        foodAdapter = new WarningBusinessAdapter(mContext);
        foodRecyclerView.setAdapter(foodAdapter);

        circulationRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        circulationAdapter = new WarningBusinessAdapter(mContext);
        circulationRecyclerView.setAdapter(circulationAdapter);

        productionRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        productionAdapter = new WarningBusinessAdapter(mContext);
        productionRecyclerView.setAdapter(productionAdapter);

        drugRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        drugAdapter = new WarningBusinessAdapter(mContext);
        drugRecyclerView.setAdapter(drugAdapter);

        instrumentRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        instrumentAdapter = new WarningBusinessAdapter(mContext);
        instrumentRecyclerView.setAdapter(instrumentAdapter);

        cosmeticsRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        cosmeticsAdapter = new WarningBusinessAdapter(mContext);
        cosmeticsRecyclerView.setAdapter(cosmeticsAdapter);

        // isPrepared is set only after every adapter exists, so a fetch started from lazyLoad
        // never reaches setData with a null adapter.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        mAreaKindMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... args) {
                // args[0] tells which part of the menu fired: 1 sends a BureauInfo, 2 an
                // EnterKindInfo, 3 a Boolean; any other value does nothing.
                int type = (int) args[0];
                switch (type) {
                    case 1:
                        BureauInfo info = (BureauInfo) object;
                        mBureauId = String.valueOf(info.getId());
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo kindInfo = (EnterKindInfo) object;
                        // Flag -1 is the "all kinds" entry: both fields are cleared, so
                        // enterprise_type is left out of the request and every permitted section
                        // can show. Picking flag 4 instead sets enterprise_type to 4, and only the
                        // drug section can show.
                        if (kindInfo.getCategory_flag() == -1) {
                            mBusinessKind = null;
                            enterprise_type = -1;
                        } else {
                            mBusinessKind = kindInfo.getName();
                            enterprise_type = kindInfo.getCategory_flag();
                        }
                        // Each menu change fetches at once, whatever isLoaded says; lazyLoad's
                        // guard does not apply here.
                        loadData();
                        break;
                    case 3:
                        isOwn = (boolean) object;
                        loadData();
                        break;
                }
            }
        });

        // 加载网页时要做的工作
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                WebView.HitTestResult result = view.getHitTestResult();
                if (null != result) {
                    return false;
                }

                // http and https links load in this same WebView; any other scheme is consumed
                // without loading.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                }

                // 其余链接不交给系统处理，返回true
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                //开始加载网页时显示进度条
                if (mBar != null) {
                    mBar.setVisibility(View.VISIBLE);
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // 网页加载完成后隐藏进度条
                if (mBar != null) {
                    // The bar shown at page start is hidden again when the page finishes.
                    mBar.setVisibility(View.GONE);
                }
                super.onPageFinished(view, url);
            }
        });

        //显示网页进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mBar != null) {
                    // newProgress runs from 0 to 100.
                    mBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    public void loadData() {
        // The base class's loadData runs first, then the business request.
        super.loadData();

        loadBusinessData();
    }

    private void loadBusinessData() {
        // Every fetch switches back to the native lists and hides the web layout.
        mNestedScrollView.setVisibility(View.VISIBLE);
        mWebLayout.setVisibility(View.GONE);
        // The dialog is dismissed in both the success and the failure callback.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        // A HashMap accepts null values, so an unpicked bureau or kind is put in as null.
        map.put("sub_bureau_id", mBureauId);
        map.put("business_format", mBusinessKind);
        // Left out when -1, so "all kinds" is never sent as -1.
        if (enterprise_type != -1)
            map.put("enterprise_type", enterprise_type);
        map.put("is_own", isOwn);
        httpUtils.get(UrlConstant.Warning.warning_business_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                // isLoaded is set only on success, so after a failed fetch the next lazyLoad tries
                // again.
                isLoaded = true;
                // The response is an envelope; its data field is parsed a second time into the
                // business bean.
                businessBean = JsonUtils.parseObject(resp.getData(), WSBusinessBean.class);
                setData();
            }

            @Override
            public void onFail(String msg) {
                LoadingDialog.dismissDialog();
                // On failure the lists keep whatever they showed before.
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * For each of the six sections, either shows the title and list filled from businessBean, or
     * hides both; a hidden section's adapter keeps its old list.
     */
    private void setData() {
        if (isRestaurant()) {
            foodTitle.setVisibility(View.VISIBLE);
            foodRecyclerView.setVisibility(View.VISIBLE);
            foodAdapter.setList(businessBean.getCatering_beans());
            foodAdapter.notifyDataSetChanged();
        } else {
            foodTitle.setVisibility(View.GONE);
            foodRecyclerView.setVisibility(View.GONE);
        }

        if (isCirculation()) {
            circulationTitle.setVisibility(View.VISIBLE);
            circulationRecyclerView.setVisibility(View.VISIBLE);
            circulationAdapter.setList(businessBean.getCirculation_beans());
            circulationAdapter.notifyDataSetChanged();
        } else {
            circulationTitle.setVisibility(View.GONE);
            circulationRecyclerView.setVisibility(View.GONE);
        }

        if (isProduction()) {
            productionTitle.setVisibility(View.VISIBLE);
            productionRecyclerView.setVisibility(View.VISIBLE);
            productionAdapter.setList(businessBean.getProduction_beans());
            productionAdapter.notifyDataSetChanged();
        } else {
            productionTitle.setVisibility(View.GONE);
            productionRecyclerView.setVisibility(View.GONE);
        }

        if (isDrug()) {
            drugTitle.setVisibility(View.VISIBLE);
            drugRecyclerView.setVisibility(View.VISIBLE);
            drugAdapter.setList(businessBean.getDrug_beans());
            drugAdapter.notifyDataSetChanged();
        } else {
            drugTitle.setVisibility(View.GONE);
            drugRecyclerView.setVisibility(View.GONE);
        }

        if (isInstrument()) {
            instrumentTitle.setVisibility(View.VISIBLE);
            instrumentRecyclerView.setVisibility(View.VISIBLE);
            instrumentAdapter.setList(businessBean.getInstrument_beans());
            instrumentAdapter.notifyDataSetChanged();
        } else {
            instrumentTitle.setVisibility(View.GONE);
            instrumentRecyclerView.setVisibility(View.GONE);
        }

        if (isCosmetics()) {
            cosmeticsTitle.setVisibility(View.VISIBLE);
            cosmeticsRecyclerView.setVisibility(View.VISIBLE);
            cosmeticsAdapter.setList(businessBean.getCosmetics_beans());
            cosmeticsAdapter.notifyDataSetChanged();
        } else {
            cosmeticsTitle.setVisibility(View.GONE);
            cosmeticsRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes only when the rules contain the restaurant label and there is no category filter or
     * the filter is code 1. With the label present and enterprise_type 2, it returns false and the
     * section is hidden.
     */
    private boolean isRestaurant() {
        if (ActManager.getRules(mContext).contains("餐饮")) {
            return enterprise_type == -1 || enterprise_type == 1;
        }
        return false;
    }

    /**
     * Same test with the circulation label and code 2.
     */
    private boolean isCirculation() {
        if (ActManager.getRules(mContext).contains("流通")) {
            return enterprise_type == -1 || enterprise_type == 2;
        }
        return false;
    }

    /**
     * Same test with the production label and code 3.
     */
    private boolean isProduction() {
        if (ActManager.getRules(mContext).contains("生产")) {
            return enterprise_type == -1 || enterprise_type == 3;
        }
        return false;
    }

    /**
     * Same test with the drug label and code 4.
     */
    private boolean isDrug() {
        if (ActManager.getRules(mContext).contains("药品")) {
            return enterprise_type == -1 || enterprise_type == 4;
        }
        return false;
    }

    /**
     * Same test with the instrument label and code 5.
     */
    private boolean isInstrument() {
        if (ActManager.getRules(mContext).contains("医疗器械")) {
            return enterprise_type == -1 || enterprise_type == 5;
        }
        return false;
    }

    /**
     * Same test with the cosmetics label and code 6.
     */
    private boolean isCosmetics() {
        if (ActManager.getRules(mContext).contains("化妆品")) {
            return enterprise_type == -1 || enterprise_type == 6;
        }
        return false;
    }

    private String getUrl() {
        mNestedScrollView.setVisibility(View.GONE);
        mWebLayout.setVisibility(View.VISIBLE);

        StringBuilder sb = new StringBuilder();
        if (enterprise_type == 4) {
            sb.append(UrlConstant.Warning.statistics_drug_url);
        } else if (enterprise_type == 5) {
            sb.append(UrlConstant.Warning.statistics_instrument_url);
        } else if (enterprise_type == 6) {
            sb.append(UrlConstant.Warning.statistics_cosmetics_url);
        }

        sb.append("?token=").append(ActManager.getToken(mContext));
        sb.append("&sub_bureau_id=").append(mBureauId);
        sb.append("&business_format=").append(mBusinessKind);
        sb.append("&enterprise_type=").append(enterprise_type);
        sb.append("&is_own=").append(isOwn);
        sb.append("&v=").append(System.currentTimeMillis());
        sb.append("&type=business");
        return sb.toString();
    }

    @Override
    protected void lazyLoad() {
        // Fetches once, only after initData has finished and while the fragment is visible; later
        // fetches come from menu changes.
        if (!isPrepared || !isVisible || isLoaded) {
            return;
        }
        loadData();
    }

    @Override
    public boolean onBackPressed() {
        // An open menu takes the back press and closes, and the event stops here; otherwise the
        // base class decides.
        if (mAreaKindMenu.isShowing()) {
            mAreaKindMenu.closeMenu();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that the view binding looks up.
        return R.layout.activity_ws_business_page;
    }
}
