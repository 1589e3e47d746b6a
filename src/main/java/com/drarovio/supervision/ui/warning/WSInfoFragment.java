/*
 * Shows supervision warning statistics for the bureau, business kind, enterprise type and
 * ownership chosen in a top menu. Each menu choice updates the filter fields and calls loadData.
 * For enterprise types 4, 5 and 6, loadData shows a WebView page built from the same filters. For
 * all other types it fetches a WSInfoBean over HTTP, and setData writes the counts into native
 * rows. Which rows show depends on the user's rule keywords and the selected type, and counts
 * other than "0" turn red. Tapping a nonzero row opens an enterprise or employee list with that
 * row's ids, and lazyLoad runs the first load once the fragment is prepared and visible.
 */
package com.drarovio.supervision.ui.warning;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseLazyFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.topmenu.StatisticsMenuView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.warning.WSInfoBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Lazy-loading fragment that swaps between two views: a NestedScrollView of count rows and a
 * FrameLayout holding a WebView. Which one is visible is decided per load by enterprise_type.
 */
public class WSInfoFragment extends BaseLazyFragment {

    /**
     * Page-load progress bar. The WebView clients null-check it because callbacks can arrive after
     * the view binding is gone.
     */
    @BindView(R.id.pBar)
    ProgressBar mBar;
    @BindView(R.id.areakindmenu)
    StatisticsMenuView mStatisticsMenu;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.webLayout)
    FrameLayout mWebLayout;
    /**
     * Each section has one summary TextView, filled through a format string with the section
     * total. Its LinearLayout rows are hidden or shown by type, and each row's TextView holds that
     * category's count string.
     */
    @BindView(R.id.manager_enterprise_count)
    TextView managerEnterpriseCount;
    @BindView(R.id.manager_re_countLayout)
    LinearLayout managerReCountLayout;
    @BindView(R.id.manager_pe_countLayout)
    LinearLayout managerPeCountLayout;
    @BindView(R.id.manager_ce_countLayout)
    LinearLayout managerCeCountLayout;
    @BindView(R.id.manager_re_count)
    TextView managerReCount;
    @BindView(R.id.manager_pe_count)
    TextView managerPeCount;
    @BindView(R.id.manager_ce_count)
    TextView managerCeCount;
    @BindView(R.id.manager_people_count)
    TextView managerPeopleCount;
    @BindView(R.id.manager_rp_countLayout)
    LinearLayout managerRpCountLayout;
    @BindView(R.id.manager_pp_countLayout)
    LinearLayout managerPpCountLayout;
    @BindView(R.id.manager_cp_countLayout)
    LinearLayout managerCpCountLayout;
    @BindView(R.id.manager_rp_count)
    TextView managerRpCount;
    @BindView(R.id.manager_pp_count)
    TextView managerPpCount;
    @BindView(R.id.manager_cp_count)
    TextView managerCpCount;
    @BindView(R.id.enterprise_without_employee_count)
    TextView withoutEmployeeCount;
    @BindView(R.id.enterprise_without_re_countLayout)
    LinearLayout withoutRECountLayout;
    @BindView(R.id.enterprise_without_pe_countLayout)
    LinearLayout withoutPECountLayout;
    @BindView(R.id.enterprise_without_ce_countLayout)
    LinearLayout withoutCECountLayout;
    @BindView(R.id.enterprise_without_re_count)
    TextView withoutRECount;
    @BindView(R.id.enterprise_without_pe_count)
    TextView withoutPECount;
    @BindView(R.id.enterprise_without_ce_count)
    TextView withoutCECount;
    @BindView(R.id.enterprise_without_license_count)
    TextView withoutLicenseCount;
    @BindView(R.id.enterprise_without_rl_countLayout)
    LinearLayout withoutRLCountLayout;
    @BindView(R.id.enterprise_without_pl_countLayout)
    LinearLayout withoutPLCountLayout;
    @BindView(R.id.enterprise_without_cl_countLayout)
    LinearLayout withoutCLCountLayout;
    @BindView(R.id.enterprise_without_rl_count)
    TextView withoutRLCount;
    @BindView(R.id.enterprise_without_pl_count)
    TextView withoutPLCount;
    @BindView(R.id.enterprise_without_cl_count)
    TextView withoutCLCount;
    /**
     * Only the certificate-expire section has drug, instrument and cosmetics rows. Every other
     * section has just the restaurant, production and circulation rows.
     */
    @BindView(R.id.certificateExpire_count)
    TextView mCertificateExpireCount;
    @BindView(R.id.ceRestaurant_countLayout)
    LinearLayout mCeRestaurantCountLayout;
    @BindView(R.id.ceProduction_countLayout)
    LinearLayout mCeProductionCountLayout;
    @BindView(R.id.ceCirculation_countLayout)
    LinearLayout mCeCirculationCountLayout;
    @BindView(R.id.ceDrug_countLayout)
    LinearLayout mCeDrugCountLayout;
    @BindView(R.id.ceInstrument_countLayout)
    LinearLayout mCeInstrumentCountLayout;
    @BindView(R.id.ceCosmetics_countLayout)
    LinearLayout mCeCosmeticsCountLayout;
    @BindView(R.id.ceRestaurant_count)
    TextView mCeRestaurantCount;
    @BindView(R.id.ceProduction_count)
    TextView mCeProductionCount;
    @BindView(R.id.ceCirculation_count)
    TextView mCeCirculationCount;
    @BindView(R.id.ceDrug_count)
    TextView mCeDrugCount;
    @BindView(R.id.ceInstrument_count)
    TextView mCeInstrumentCount;
    @BindView(R.id.ceCosmetics_count)
    TextView mCeCosmeticsCount;
    @BindView(R.id.expire30Days_count)
    TextView mExpire30DaysCount;
    @BindView(R.id.e30dRestaurant_countLayout)
    LinearLayout mE30dRestaurantCountLayout;
    @BindView(R.id.e30dProduction_countLayout)
    LinearLayout mE30dProductionCountLayout;
    @BindView(R.id.e30dCirculation_countLayout)
    LinearLayout mE30dCirculationCountLayout;
    @BindView(R.id.e30dRestaurant_count)
    TextView mE30dRestaurantCount;
    @BindView(R.id.e30dProduction_count)
    TextView mE30dProductionCount;
    @BindView(R.id.e30dCirculation_count)
    TextView mE30dCirculationCount;
    @BindView(R.id.healthUnchecked_count)
    TextView mHealthUncheckedCount;
    @BindView(R.id.hucRestaurant_countLayout)
    LinearLayout mHucRestaurantCountLayout;
    @BindView(R.id.hucProduction_countLayout)
    LinearLayout mHucProductionCountLayout;
    @BindView(R.id.hucCirculation_countLayout)
    LinearLayout mHucCirculationCountLayout;
    @BindView(R.id.hucRestaurant_count)
    TextView mHucRestaurantCount;
    @BindView(R.id.hucProduction_count)
    TextView mHucProductionCount;
    @BindView(R.id.hucCirculation_count)
    TextView mHucCirculationCount;
    @BindView(R.id.test_count)
    TextView mTestCount;
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Takes no arguments; all filter state starts from the field defaults below.
     */
    public static WSInfoFragment newInstance() {
        return new WSInfoFragment();
    }

    /**
     * Last successful server response. It stays null until the first onSuccess, and every click
     * handler and setData read from it.
     */
    private WSInfoBean wsInfoBean;
    /**
     * Sub-bureau id from menu code 1, stored as a string. It is sent as null in the HTTP
     * parameters until a bureau is picked.
     */
    private String mBureauId;
    /**
     * Business format name from menu code 2. It is null when the "all" entry (category flag -1) is
     * chosen.
     */
    private String mBusinessKind;
    /**
     * Category flag from the menu: -1 means all categories, 1 to 3 select restaurant, circulation
     * and production native rows, and 4 to 6 switch to the web page.
     */
    private int enterprise_type = -1;
    /**
     * Ownership toggle from menu code 3, sent as is_own in both the HTTP request and the web URL.
     */
    private boolean isOwn = true;

    /**
     * Configures the menu and WebView, then marks the fragment prepared and tries the first load.
     * isPrepared must be set before lazyLoad, or the guard there returns early and nothing loads.
     */
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initData() {
        mStatisticsMenu.initData();
        WebSettings settings = mWebView.getSettings();
        // The statistics page for types 4 to 6 needs JavaScript. Wide viewport plus overview mode
        // fit the page width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        isPrepared = true;
        lazyLoad();
    }

    /**
     * Wires the filter menu, every drill-down row and both WebView clients. Every handler reads
     * the shared filter fields and wsInfoBean rather than holding its own copies.
     */
    @Override
    public void bindListener() {
        super.bindListener();
        mStatisticsMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... values) {
                // values[0] tells which menu fired: 1 is a bureau choice, 2 a category choice, 3
                // the ownership toggle. Any other code is ignored and does not reload.
                switch ((int) values[0]) {
                    case 1:
                        BureauInfo bi = (BureauInfo) object;
                        // Each branch only changes its own filter, so earlier choices in the other
                        // menus carry into the reload.
                        mBureauId = String.valueOf(bi.getId());
                        loadData();
                        break;
                    case 2:
                        EnterKindInfo eti = (EnterKindInfo) object;
                        enterprise_type = eti.getCategory_flag();
                        // Flag -1 resets both kind and type, so the request omits enterprise_type
                        // and setData shows every permitted category. For example, picking a
                        // category with flag 2 sets enterprise_type to 2, so only circulation rows
                        // stay visible after reload. Picking flag 4 sends loadData down the web
                        // path instead.
                        if (eti.getCategory_flag() == -1) {
                            mBusinessKind = null;
                            enterprise_type = -1;
                        } else {
                            mBusinessKind = eti.getName();
                            enterprise_type = eti.getCategory_flag();
                        }
                        loadData();
                        break;
                    case 3:
                        // For code 3 the menu passes the new ownership state as the object itself,
                        // not as a struct.
                        isOwn = (boolean) object;
                        loadData();
                        break;
                }
            }
        });

        // Drill-down handlers all follow one pattern: if the row's count string is not exactly
        // "0", pass a section title and that category's id list to a list activity. A "0" row does
        // nothing, matching the blue color setData gives it.
        withoutRECountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCatering_responsible_for_not_upload_employee_enterprise().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_without_employee));
                    // The ids are the enterprise ids behind this count, taken from the same
                    // response that filled the row, so the list matches the number shown.
                    bundle.putStringArrayList("ids", wsInfoBean.getCatering_responsible_for_not_upload_employee_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        withoutPECountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getProduction_responsible_for_not_upload_employee_enterprise().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_without_employee));
                    bundle.putStringArrayList("ids", wsInfoBean.getProduction_responsible_for_not_upload_employee_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        withoutCECountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCirculation_responsible_for_not_upload_employee_enterprise().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_without_employee));
                    bundle.putStringArrayList("ids", wsInfoBean.getCirculation_responsible_for_not_upload_employee_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        // Missing-license rows send the license title and attachment id lists instead of employee
        // ones.
        withoutRLCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCatering_responsible_for_not_upload_attachment_enterprise().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_without_license));
                    bundle.putStringArrayList("ids", wsInfoBean.getCatering_responsible_for_not_upload_attachment_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        withoutPLCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getProduction_responsible_for_not_upload_attachment_enterprise().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_without_license));
                    bundle.putStringArrayList("ids", wsInfoBean.getProduction_responsible_for_not_upload_attachment_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        withoutCLCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCirculation_responsible_for_not_upload_attachment_enterprise().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_without_license));
                    bundle.putStringArrayList("ids", wsInfoBean.getCirculation_responsible_for_not_upload_attachment_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        // Certificate-expired rows use the overdue title. Drug, instrument and cosmetics rows get
        // no click handler here, so they display counts only.
        mCeRestaurantCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCatering_certificate_expires_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_overdue));
                    bundle.putStringArrayList("ids", wsInfoBean.getCatering_certificate_expires_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        mCeProductionCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getProduction_certificate_expires_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_overdue));
                    bundle.putStringArrayList("ids", wsInfoBean.getProduction_certificate_expires_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        mCeCirculationCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCirculation_certificate_expires_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_overdue));
                    bundle.putStringArrayList("ids", wsInfoBean.getCirculation_certificate_expires_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        // Rows for certificates close to expiry use the will-overdue title and the will_expire id
        // lists.
        mE30dRestaurantCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCatering_certificate_will_expire_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_willoverdue));
                    bundle.putStringArrayList("ids", wsInfoBean.getCatering_certificate_will_expire_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        mE30dProductionCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getProduction_certificate_will_expire_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_willoverdue));
                    bundle.putStringArrayList("ids", wsInfoBean.getProduction_certificate_will_expire_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        mE30dCirculationCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCirculation_certificate_will_expire_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_willoverdue));
                    bundle.putStringArrayList("ids", wsInfoBean.getCirculation_certificate_will_expire_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        // Health-certificate rows open WSEmployeeListActivity rather than the enterprise list, so
        // their ids are handed to an employee list screen.
        mHucRestaurantCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCatering_health_certificate_overdue_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nohealth));
                    bundle.putStringArrayList("ids", wsInfoBean.getCatering_health_certificate_overdue_ids());
                    JumpUtils.toSpecActivity(mContext, WSEmployeeListActivity.class, bundle);
                }
            }
        });
        mHucProductionCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getProduction_health_certificate_overdue_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nohealth));
                    bundle.putStringArrayList("ids", wsInfoBean.getProduction_health_certificate_overdue_ids());
                    JumpUtils.toSpecActivity(mContext, WSEmployeeListActivity.class, bundle);
                }
            }
        });
        mHucCirculationCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!wsInfoBean.getCirculation_health_certificate_overdue_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nohealth));
                    bundle.putStringArrayList("ids", wsInfoBean.getCirculation_health_certificate_overdue_ids());
                    JumpUtils.toSpecActivity(mContext, WSEmployeeListActivity.class, bundle);
                }
            }
        });

        // Keeps navigation inside the embedded WebView and drives mBar from page lifecycle events.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When the WebView reports a hit-test result, returning false lets it load the URL
                // itself.
                if (view.getHitTestResult() != null) {
                    return false;
                }
                // With no hit-test result, http and https links are loaded into the same view.
                // Returning true stops the system from also handling them.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                }
                // Any other scheme is consumed and not loaded anywhere.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap b) {
                // The bar is shown at page start and hidden at finish, and onProgressChanged fills
                // it in between.
                if (mBar != null) mBar.setVisibility(View.VISIBLE);
                super.onPageStarted(view, url, b);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (mBar != null) mBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });

        // Progress values from the WebChromeClient run 0 to 100 and are passed straight to the
        // bar.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                if (mBar != null) {
                    mBar.setProgress(progress);
                }
                super.onProgressChanged(view, progress);
            }
        });
    }

    /**
     * Loads data for the current filters. Types 4 to 6 load a web page and return early;
     * everything else makes an HTTP request whose result fills the native rows.
     */
    @Override
    public void loadData() {
        super.loadData();

        // The web path neither shows the loading dialog nor sets isLoaded. getUrl also switches
        // the visible container, so it has to run before loadUrl.
        if (enterprise_type == 4 || enterprise_type == 5 || enterprise_type == 6) {
            String url = getUrl();
            mWebView.loadUrl(url);
            return;
        }

        // Switching back to native rows here covers the case where the previous selection had
        // shown the web page.
        mNestedScrollView.setVisibility(View.VISIBLE);
        mWebLayout.setVisibility(View.GONE);

        // Every exit of the callback below dismisses this dialog, both success and failure.
        LoadingDialog.createDialog(mContext);

        // mBureauId and mBusinessKind are put even when null. HashMap accepts null values, so how
        // they are sent depends on HttpUtils.
        Map<String, Object> param = new HashMap<>();
        param.put("token", ActManager.getToken(mContext));
        param.put("sub_bureau_id", mBureauId);
        param.put("business_format", mBusinessKind);
        // enterprise_type is left out entirely for "all" (-1), unlike the web URL, which always
        // includes it.
        if (enterprise_type != -1) {
            param.put("enterprise_type", enterprise_type);
        }
        param.put("is_own", isOwn);
        // The response is a CommonResp wrapper whose data field holds the WSInfoBean JSON, so it
        // is parsed twice.
        httpUtils.get(UrlConstant.Warning.warning_info_url, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                // isLoaded is set only on success, so after a failure lazyLoad can try again
                // later.
                isLoaded = true;
                wsInfoBean = JsonUtils.parseObject(resp.getData(), WSInfoBean.class);
                // setData must follow the parse, because it reads every count from the new
                // wsInfoBean.
                setData();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * Fills all sections from wsInfoBean. Within each section the header shows the server's total
     * through a format string, and each category row gets its count text, visibility and color.
     */
    private void setData() {
        // Red marks any count string other than exactly "0" and blue marks "0". The comparison is
        // on text, so "00" or "0.0" would still show red.
        int red = ContextCompat.getColor(mContext, R.color.red);
        int blue = ContextCompat.getColor(mContext, R.color.colorPrimary);

        // Header totals come straight from the server and are not summed from the category rows,
        // so they can include categories whose rows are hidden.
        managerEnterpriseCount.setText(getString(R.string.statistics_enterprise, wsInfoBean.getResponsible_for_enterprise()));
        // Row visibility is recomputed on every call, so changing enterprise_type and reloading
        // hides rows of other categories. Each is* check also reads the rule list through
        // ActManager.
        managerReCountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        managerReCount.setText(wsInfoBean.getCatering_responsible_for_enterprise());
        managerPeCountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        managerPeCount.setText(wsInfoBean.getProduction_responsible_for_enterprise());
        managerCeCountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        managerCeCount.setText(wsInfoBean.getCirculation_responsible_for_enterprise());

        managerPeopleCount.setText(getString(R.string.statistics_employee, wsInfoBean.getResponsible_for_employee()));
        managerRpCountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        managerRpCount.setText(wsInfoBean.getCatering_responsible_for_employee());
        managerPpCountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        managerPpCount.setText(wsInfoBean.getProduction_responsible_for_employee());
        managerCpCountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        managerCpCount.setText(wsInfoBean.getCirculation_responsible_for_employee());

        withoutEmployeeCount.setText(getString(R.string.statistics_enterprise_without_employee, wsInfoBean.getResponsible_for_not_upload_employee_enterprise()));
        withoutRECountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        withoutRECount.setText(wsInfoBean.getCatering_responsible_for_not_upload_employee_enterprise());
        // The color test calls equals on the getter result, so each category count must be
        // non-null for setData to finish.
        withoutRECount.setTextColor(wsInfoBean.getCatering_responsible_for_not_upload_employee_enterprise().equals("0") ? blue : red);
        withoutPECountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        withoutPECount.setText(wsInfoBean.getProduction_responsible_for_not_upload_employee_enterprise());
        withoutPECount.setTextColor(wsInfoBean.getProduction_responsible_for_not_upload_employee_enterprise().equals("0") ? blue : red);
        withoutCECountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        withoutCECount.setText(wsInfoBean.getCirculation_responsible_for_not_upload_employee_enterprise());
        withoutCECount.setTextColor(wsInfoBean.getCirculation_responsible_for_not_upload_employee_enterprise().equals("0") ? blue : red);

        withoutLicenseCount.setText(getString(R.string.statistics_enterprise_without_license, wsInfoBean.getResponsible_for_not_upload_attachment_enterprise()));
        withoutRLCountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        withoutRLCount.setText(wsInfoBean.getCatering_responsible_for_not_upload_attachment_enterprise());
        withoutRLCount.setTextColor(wsInfoBean.getCatering_responsible_for_not_upload_attachment_enterprise().equals("0") ? blue : red);
        withoutPLCountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        withoutPLCount.setText(wsInfoBean.getProduction_responsible_for_not_upload_attachment_enterprise());
        withoutPLCount.setTextColor(wsInfoBean.getProduction_responsible_for_not_upload_attachment_enterprise().equals("0") ? blue : red);
        withoutCLCountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        withoutCLCount.setText(wsInfoBean.getCirculation_responsible_for_not_upload_attachment_enterprise());
        withoutCLCount.setTextColor(wsInfoBean.getCirculation_responsible_for_not_upload_attachment_enterprise().equals("0") ? blue : red);

        mCertificateExpireCount.setText(getString(R.string.warning_certificate_expire, wsInfoBean.getCertificate_expires_count()));
        mCeRestaurantCountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        mCeRestaurantCount.setText(wsInfoBean.getCatering_certificate_expires_count());
        mCeRestaurantCount.setTextColor(wsInfoBean.getCatering_certificate_expires_count().equals("0") ? blue : red);
        mCeProductionCountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        mCeProductionCount.setText(wsInfoBean.getProduction_certificate_expires_count());
        mCeProductionCount.setTextColor(wsInfoBean.getProduction_certificate_expires_count().equals("0") ? blue : red);
        mCeCirculationCountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        mCeCirculationCount.setText(wsInfoBean.getCirculation_certificate_expires_count());
        mCeCirculationCount.setTextColor(wsInfoBean.getCirculation_certificate_expires_count().equals("0") ? blue : red);
        // Drug, instrument and cosmetics rows are only reached with enterprise_type -1 here,
        // because types 4 to 6 never get to setData. So they show only under "all" and only for
        // users whose rules allow them.
        mCeDrugCountLayout.setVisibility(isDrug() ? View.VISIBLE : View.GONE);
        mCeDrugCount.setText(wsInfoBean.getDrug_certificate_expires_count());
        mCeDrugCount.setTextColor(wsInfoBean.getDrug_certificate_expires_count().equals("0") ? blue : red);
        mCeInstrumentCountLayout.setVisibility(isInstrument() ? View.VISIBLE : View.GONE);
        mCeInstrumentCount.setText(wsInfoBean.getInstrument_certificate_expires_count());
        mCeInstrumentCount.setTextColor(wsInfoBean.getInstrument_certificate_expires_count().equals("0") ? blue : red);
        mCeCosmeticsCountLayout.setVisibility(isCosmetics() ? View.VISIBLE : View.GONE);
        mCeCosmeticsCount.setText(wsInfoBean.getCosmetics_certificate_expires_count());
        mCeCosmeticsCount.setTextColor(wsInfoBean.getCosmetics_certificate_expires_count().equals("0") ? blue : red);

        mExpire30DaysCount.setText(getString(R.string.warning_certificate_30days, wsInfoBean.getCertificate_will_expire_count()));
        mE30dRestaurantCountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        mE30dRestaurantCount.setText(wsInfoBean.getCatering_certificate_will_expire_count());
        mE30dRestaurantCount.setTextColor(wsInfoBean.getCatering_certificate_will_expire_count().equals("0") ? blue : red);
        mE30dProductionCountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        mE30dProductionCount.setText(wsInfoBean.getProduction_certificate_will_expire_count());
        mE30dProductionCount.setTextColor(wsInfoBean.getProduction_certificate_will_expire_count().equals("0") ? blue : red);
        mE30dCirculationCountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        mE30dCirculationCount.setText(wsInfoBean.getCirculation_certificate_will_expire_count());
        mE30dCirculationCount.setTextColor(wsInfoBean.getCirculation_certificate_will_expire_count().equals("0") ? blue : red);

        // The health section uses the health_certificate_overdue fields, which the click handlers
        // also use for their employee id lists.
        mHealthUncheckedCount.setText(getString(R.string.warning_health_unchecked, wsInfoBean.getHealth_certificate_overdue_count()));
        mHucRestaurantCountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        mHucRestaurantCount.setText(wsInfoBean.getCatering_health_certificate_overdue_count());
        mHucRestaurantCount.setTextColor(wsInfoBean.getCatering_health_certificate_overdue_count().equals("0") ? blue : red);
        mHucProductionCountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        mHucProductionCount.setText(wsInfoBean.getProduction_health_certificate_overdue_count());
        mHucProductionCount.setTextColor(wsInfoBean.getProduction_health_certificate_overdue_count().equals("0") ? blue : red);
        mHucCirculationCountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        mHucCirculationCount.setText(wsInfoBean.getCirculation_health_certificate_overdue_count());
        mHucCirculationCount.setTextColor(wsInfoBean.getCirculation_health_certificate_overdue_count().equals("0") ? blue : red);
    }

    /**
     * A category row is visible only when the user's rules contain that category's keyword and the
     * filter is either "all" (-1) or this category's flag. For example, with the keyword present
     * and enterprise_type 3 this returns false, and with enterprise_type -1 it returns true.
     */
    private boolean isRestaurant() {
        if(ActManager.getRules(mContext).contains("餐饮")){
            return enterprise_type == -1 || enterprise_type == 1;
        }else{
            return false;
        }
    }

    /**
     * Circulation pairs with flag 2. This matters because the menu order of categories does not
     * follow the order of these checks.
     */
    private boolean isCirculation() {
        if(ActManager.getRules(mContext).contains("流通")){
            return enterprise_type == -1 || enterprise_type == 2;
        }else{
            return false;
        }
    }

    /**
     * Production pairs with flag 3, and the check is gated the same way on its own keyword.
     */
    private boolean isProduction() {
        if(ActManager.getRules(mContext).contains("生产")){
            return enterprise_type == -1 || enterprise_type == 3;
        }else{
            return false;
        }
    }

    /**
     * Drug pairs with flag 4. A 4 never reaches setData, so in practice this is true only under
     * "all".
     */
    private boolean isDrug() {
        if(ActManager.getRules(mContext).contains("药品")){
            return enterprise_type == -1 || enterprise_type == 4;
        }else{
            return false;
        }
    }

    /**
     * Instrument pairs with flag 5, and only reaches setData under "all", like drug.
     */
    private boolean isInstrument() {
        if(ActManager.getRules(mContext).contains("医疗器械")){
            return enterprise_type == -1 || enterprise_type == 5;
        }else{
            return false;
        }
    }

    /**
     * Cosmetics pairs with flag 6 and follows the same rule as drug and instrument.
     */
    private boolean isCosmetics() {
        if(ActManager.getRules(mContext).contains("化妆品")){
            return  enterprise_type == -1 || enterprise_type == 6;
        }else{
            return false;
        }
    }

    /**
     * Builds the web statistics URL and, as a side effect, hides the native rows and shows the web
     * container. It is only called from loadData when the type is 4, 5 or 6, so exactly one base
     * URL branch matches.
     */
    private String getUrl(){
        mNestedScrollView.setVisibility(View.GONE);
        mWebLayout.setVisibility(View.VISIBLE);

        StringBuilder url = new StringBuilder();
        if(enterprise_type == 4){
            url.append(UrlConstant.Warning.statistics_drug_url);
        }else if(enterprise_type == 5){
            url.append(UrlConstant.Warning.statistics_instrument_url);
        }else if(enterprise_type == 6){
            url.append(UrlConstant.Warning.statistics_cosmetics_url);
        }

        // Values are appended without URL encoding. A null bureau id or business kind appears as
        // the text "null", as StringBuilder.append does for a null String.
        url.append("?token=").append(ActManager.getToken(mContext));
        url.append("&sub_bureau_id=").append(mBureauId);
        url.append("&business_format=").append(mBusinessKind);
        url.append("&enterprise_type=").append(enterprise_type);
        url.append("&is_own=").append(isOwn);
        // The current time in milliseconds makes each URL distinct, so a cached copy of an earlier
        // load is not reused.
        url.append("&v=").append(System.currentTimeMillis());
        // type=info sets this request apart from other uses of the same statistics pages.
        url.append("&type=info");
        return url.toString();
    }

    /**
     * Runs the first load only when the view is prepared, the fragment is visible, and no HTTP
     * load has succeeded yet. initData calls it once prepared, and visibility changes can call it
     * again.
     */
    @Override
    protected void lazyLoad() {
        // isLoaded is set only by a successful HTTP load. When the last load took the web path,
        // later calls that pass the other checks reload the page.
        if (!isPrepared || !isVisible || isLoaded) {
            return;
        }
        loadData();
    }

    /**
     * An open filter menu takes the back press and closes; otherwise the base class decides.
     */
    @Override
    public boolean onBackPressed() {
        if (mStatisticsMenu.isShowing()) {
            mStatisticsMenu.closeMenu();
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * The layout must define every bound id above, including both the scroll view and the web
     * container.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_ws_info_page;
    }
}
