/*
 * Shows a supervision warning dashboard. It fetches one summary record from the server for the
 * current filter, then fills text rows, counts and colors from that record. Tapping a row with a
 * nonzero count opens an enterprise list for it. The filter is the bureau id, the business kind
 * with its numeric enterprise type, and the own flag; the top menu changes these and each change
 * triggers a new fetch. initData marks the fragment ready, lazyLoad fetches once, loadData stores
 * the parsed record, and setData renders it. The click handlers read that same stored record.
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
import com.drarovio.supervision.struct.warning.WSSupervisionBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Uses members it does not declare, so they come from BaseLazyFragment: mContext, httpUtils, and
 * the isPrepared, isVisible and isLoaded flags that lazyLoad checks before fetching.
 */
public class WSSupervisionFragment extends BaseLazyFragment {

    /**
     * Each of these seven text views shows one server-supplied HTML summary: one overall, and one
     * per category. setData hides each category view unless the matching is*() check passes.
     */
    @BindView(R.id.daily_supervision_info)
    TextView mDailySupervisionInfo;
    @BindView(R.id.daily_restaurant_supervision_info)
    TextView mDailyRestaurantSupervisionInfo;
    @BindView(R.id.daily_production_supervision_info)
    TextView mDailyProductionSupervisionInfo;
    @BindView(R.id.daily_circluation_supervision_info)
    TextView mDailyCirculationSupervisionInfo;
    @BindView(R.id.daily_drug_supervision_info)
    TextView mDailyDrugSupervisionInfo;
    @BindView(R.id.daily_instrument_supervision_info)
    TextView mDailyInstrumentSupervisionInfo;
    @BindView(R.id.daily_cosmetics_supervision_info)
    TextView mDailyCosmeticsSupervisionInfo;
    /**
     * Header text for the "not supervised" group. Its number is the overall count from the record,
     * formatted into a string resource. The three per-category counts below it are shown in
     * separate rows.
     */
    @BindView(R.id.warning_superviseUndo_count)
    TextView mSuperviseUndoCount;
    @BindView(R.id.warning_sudRestaurant_count)
    TextView mSudRestaurantCount;
    @BindView(R.id.warning_sudProduction_count)
    TextView mSudProductionCount;
    @BindView(R.id.warning_sudCirculation_count)
    TextView mSudCirculationCount;
    /**
     * Header for the "not confirmed" group. It follows the same pattern as the group above: one
     * formatted total, then per-category counts for the catering, production and circulation rows.
     */
    @BindView(R.id.warning_superviseUnchecked_count)
    TextView mSuperviseUncheckedCount;
    @BindView(R.id.warning_sucRestaurant_count)
    TextView mSucRestaurantCount;
    @BindView(R.id.warning_sucProduction_count)
    TextView mSucProductionCount;
    @BindView(R.id.warning_sucCirculation_count)
    TextView mSucCirculationCount;
    /**
     * Header for the "not rectified" group. It pairs with the three per-category counts that
     * follow, each colored by whether its value is the string "0".
     */
    @BindView(R.id.warning_superviseUnrectification_count)
    TextView mSuperviseUnrectificationCount;
    @BindView(R.id.warning_surRestaurant_count)
    TextView mSurRestaurantCount;
    @BindView(R.id.warning_surProduction_count)
    TextView mSurProductionCount;
    @BindView(R.id.warning_surCirculation_count)
    TextView mSurCirculationCount;
    /**
     * Totals and per-bucket counts for the level, plan and risk sections. These come from list
     * sizes rather than count strings, and only catering or production filters show them.
     */
    @BindView(R.id.warning_sNolevel_count)
    TextView mSNolevelCount;
    @BindView(R.id.warning_sNoplan_count)
    TextView mSNoplanCount;
    /**
     * Container for the whole plan section. setData shows or hides it together with the risk
     * section, depending only on isProduction().
     */
    @BindView(R.id.warning_sNoplan_layout)
    LinearLayout mSNoplanLayout;
    @BindView(R.id.warning_sNorisk_count)
    TextView mSNoriskCount;
    @BindView(R.id.warning_sNorisk_layout)
    LinearLayout mSNoriskLayout;
    @BindView(R.id.warning_sr1Noplan_count)
    TextView mSr1NoplanCount;
    @BindView(R.id.warning_sr2Noplan_count)
    TextView mSr2NoplanCount;
    @BindView(R.id.warning_sr3Noplan_count)
    TextView mSr3NoplanCount;
    @BindView(R.id.warning_sr4Noplan_count)
    TextView mSr4NoplanCount;
    @BindView(R.id.warning_sr1Norisk_count)
    TextView mSr1NoriskCount;
    @BindView(R.id.warning_sr2Norisk_count)
    TextView mSr2NoriskCount;
    @BindView(R.id.warning_sr3Norisk_count)
    TextView mSr3NoriskCount;
    @BindView(R.id.warning_sr4Norisk_count)
    TextView mSr4NoriskCount;
    @BindView(R.id.warning_sNolevel_layout)
    LinearLayout mSNolevelLayout;
    @BindView(R.id.warning_saNolevel_count)
    TextView mSaNolevelCount;
    @BindView(R.id.warning_sbNolevel_count)
    TextView mSbNolevelCount;
    @BindView(R.id.warning_scNolevel_count)
    TextView mScNolevelCount;
    @BindView(R.id.warning_soNolevel_count)
    TextView mSoNolevelCount;
    /**
     * These row layouts are the tap targets. bindListener attaches a handler to each one, and
     * setData toggles their visibility per category, so a hidden row can't be tapped.
     */
    @BindView(R.id.warning_sudRestaurant_countLayout)
    LinearLayout mSudRestaurantCountLayout;
    @BindView(R.id.warning_sudProduction_countLayout)
    LinearLayout mSudProductionCountLayout;
    @BindView(R.id.warning_sudCirculation_countLayout)
    LinearLayout mSudCirculationCountLayout;
    @BindView(R.id.warning_sucRestaurant_countLayout)
    LinearLayout mSucRestaurantCountLayout;
    @BindView(R.id.warning_sucProduction_countLayout)
    LinearLayout mSucProductionCountLayout;
    @BindView(R.id.warning_sucCirculation_countLayout)
    LinearLayout mSucCirculationCountLayout;
    @BindView(R.id.warning_surRestaurant_countLayout)
    LinearLayout mSurRestaurantCountLayout;
    @BindView(R.id.warning_surProduction_countLayout)
    LinearLayout mSurProductionCountLayout;
    @BindView(R.id.warning_surCirculation_countLayout)
    LinearLayout mSurCirculationCountLayout;
    @BindView(R.id.warning_saNolevel_countLayout)
    LinearLayout mSaNolevelCountLayout;
    @BindView(R.id.warning_sbNolevel_countLayout)
    LinearLayout mSbNolevelCountLayout;
    @BindView(R.id.warning_scNolevel_countLayout)
    LinearLayout mScNolevelCountLayout;
    @BindView(R.id.warning_soNolevel_countLayout)
    LinearLayout mSoNolevelCountLayout;
    @BindView(R.id.warning_sr1Noplan_countLayout)
    LinearLayout mSr1NoplanCountLayout;
    @BindView(R.id.warning_sr2Noplan_countLayout)
    LinearLayout mSr2NoplanCountLayout;
    @BindView(R.id.warning_sr3Noplan_countLayout)
    LinearLayout mSr3NoplanCountLayout;
    @BindView(R.id.warning_sr4Noplan_countLayout)
    LinearLayout mSr4NoplanCountLayout;
    @BindView(R.id.warning_sr1Norisk_countLayout)
    LinearLayout mSr1NoriskCountLayout;
    @BindView(R.id.warning_sr2Norisk_countLayout)
    LinearLayout mSr2NoriskCountLayout;
    @BindView(R.id.warning_sr3Norisk_countLayout)
    LinearLayout mSr3NoriskCountLayout;
    @BindView(R.id.warning_sr4Norisk_countLayout)
    LinearLayout mSr4NoriskCountLayout;
    /**
     * Filter menu that supplies bureau, kind and own choices through the listener set in
     * bindListener. onBackPressed also asks it whether it is open, so back closes it first.
     */
    @BindView(R.id.areakindmenu)
    StatisticsMenuView mStatisticsMenu;
    /**
     * Page-load indicator for the WebView. The WebViewClient shows it when a page starts and hides
     * it when the page finishes. The WebChromeClient feeds it the 0 to 100 progress value in
     * between.
     */
    @BindView(R.id.pBar)
    ProgressBar mBar;
    @BindView(R.id.webView)
    WebView mWebView;
    /**
     * Holds the WebView. Only one of this layout and the scroll view is visible at a time:
     * loadData shows the scroll view, getUrl shows this layout.
     */
    @BindView(R.id.webLayout)
    FrameLayout mWebLayout;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;
    /**
     * Last record parsed on a successful fetch. It stays null until the first success, and every
     * click handler checks for that before reading it. A failed fetch leaves the previous record
     * in place.
     */
    private WSSupervisionBean wsSupervisionBean;
    /**
     * Bureau id taken from the menu as a string. It starts null, and it is sent both as a request
     * parameter and inside the built URL.
     */
    private String mBureauId;
    /**
     * Business kind name from the menu. It is null when the "all kinds" entry, with category flag
     * -1, is chosen, and in that case it is still put into the request map as a null value.
     */
    private String mBusinessKind;
    /**
     * Enterprise type from the menu's category flag; -1 means no filter. The is*() checks compare
     * it with 1 through 6, and getUrl picks a base address for 4, 5 and 6.
     */
    private int enterprise_type = -1;
    private boolean isOwn = true;//是否是本人

    /**
     * Plain factory with no arguments. All state starts at the field defaults: no bureau, no kind,
     * type -1, own true.
     */
    public static WSSupervisionFragment newInstance() {
        return new WSSupervisionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ws_supervision_page;
    }

    @Override
    public void initData() {
        // Lets the menu set itself up before bindListener attaches its item listener.
        mStatisticsMenu.initData();
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is on, and wide viewport with overview mode scales the page to the view
        // width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Must be set before lazyLoad is called, since lazyLoad returns early while isPrepared is
        // false.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // The second argument's first element says which menu fired: 1 is bureau, 2 is business
        // kind, 3 is the own toggle. The object's type depends on it: BureauInfo, EnterKindInfo or
        // Boolean. Any other selector is ignored with no reload. Each handled case updates one
        // filter field and refetches with all three fields.
        mStatisticsMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... params) {
                switch ((Integer) params[0]) {
                    case 1:

                        BureauInfo bureauInfo = (BureauInfo) o;
                        mBureauId = String.valueOf(bureauInfo.getId());
                        loadData();
                        break;
                    case 2:

                        EnterKindInfo kindInfo = (EnterKindInfo) o;
                        // A category flag of -1 resets the filter to all kinds. Otherwise, for
                        // example, choosing a kind with flag 3 sets enterprise_type to 3, so after
                        // the reload only the production sections can show.
                        if (kindInfo.getCategory_flag() == -1) {
                            mBusinessKind = null;
                            enterprise_type = -1;
                        } else {
                            mBusinessKind = kindInfo.getName();
                            enterprise_type = kindInfo.getCategory_flag();
                        }
                        loadData();
                        break;
                    case 3:

                        // Unboxes the Boolean payload. The next fetch sends it as is_own.
                        isOwn = (boolean) o;
                        loadData();
                        break;
                }
            }
        });

        // Opens the catering "not supervised" list. It acts only when a record exists and the
        // count string is not "0". For example, "0" does nothing, while "3" opens
        // WSEnterpriseListActivity with a title and the matching id list in the bundle.
        mSudRestaurantCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && !wsSupervisionBean.getCatering_not_supervision_enterprise_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nosupervise));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCatering_not_supervision_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        // Same gate and bundle as the catering row, using the production not-supervised count and
        // ids.
        mSudProductionCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && !wsSupervisionBean.getProduction_not_supervision_enterprise_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nosupervise));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_not_supervision_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        // Same gate and bundle for circulation. The count string must be non-null, since equals is
        // called on it.
        mSudCirculationCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && !wsSupervisionBean.getCirculation_not_supervision_enterprise_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nosupervise));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCirculation_not_supervision_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        // The "not confirmed" rows use the nocheck title. Each one is gated on its own count
        // string being something other than "0".
        mSucRestaurantCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && !wsSupervisionBean.getCatering_daily_supervision_not_confirm_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nocheck));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCatering_daily_supervision_not_confirm_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        mSucProductionCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && !wsSupervisionBean.getProduction_daily_supervision_not_confirm_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nocheck));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_daily_supervision_not_confirm_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });
        mSucCirculationCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && !wsSupervisionBean.getCirculation_daily_supervision_not_confirm_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nocheck));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCirculation_daily_supervision_not_confirm_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        // The "not rectified" rows use the norectification title and the matching per-category
        // count and ids.
        mSurRestaurantCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && !wsSupervisionBean.getCatering_daily_supervision_not_rectification_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_norectification));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCatering_daily_supervision_not_rectification_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSurProductionCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && !wsSupervisionBean.getProduction_daily_supervision_not_rectification_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_norectification));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_daily_supervision_not_rectification_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSurCirculationCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && !wsSupervisionBean.getCirculation_daily_supervision_not_rectification_count().equals("0")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_norectification));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCirculation_daily_supervision_not_rectification_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        // The level rows gate on the id list size rather than a count string. An empty list does
        // nothing, and with two ids the list screen opens with those two.
        mSaNolevelCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getCatering_a_unfinished_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nolevel));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCatering_a_unfinished_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSbNolevelCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getCatering_b_unfinished_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nolevel));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCatering_b_unfinished_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mScNolevelCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getCatering_c_unfinished_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nolevel));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCatering_c_unfinished_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSoNolevelCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getCatering_other_unfinished_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_nolevel));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getCatering_other_unfinished_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });


        // Plan rows for buckets r1 to r4 on the production side. Each one opens the ids of its own
        // bucket, and an empty bucket does nothing.
        mSr1NoplanCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getProduction_current_month_plan_r1_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_noplan));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_current_month_plan_r1_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSr2NoplanCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getProduction_current_month_plan_r2_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_noplan));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_current_month_plan_r2_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSr3NoplanCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getProduction_current_month_plan_r3_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_noplan));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_current_month_plan_r3_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSr4NoplanCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getProduction_current_month_plan_r4_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_noplan));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_current_month_plan_r4_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });


        // Risk rows for buckets r1 to r4. They use the production unfinished id lists per bucket
        // and the same noplan title resource as the plan rows.
        mSr1NoriskCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getProduction_r1_unfinished_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_noplan));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_r1_unfinished_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSr2NoriskCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getProduction_r2_unfinished_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_noplan));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_r2_unfinished_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSr3NoriskCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getProduction_r3_unfinished_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_noplan));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_r3_unfinished_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });

        mSr4NoriskCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (wsSupervisionBean != null && wsSupervisionBean.getProduction_r4_unfinished_enterprise_ids().size() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", mContext.getString(R.string.title_warning_noplan));
                    bundle.putStringArrayList("ids", wsSupervisionBean.getProduction_r4_unfinished_enterprise_ids());
                    JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
                }
            }
        });


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // A non-null hit-test result returns false, which lets the WebView load the URL
                // itself. Otherwise, http and https links are loaded in this same view, and any
                // other scheme is consumed with nothing loaded, because true is returned.
                WebView.HitTestResult hitTestResult = webView.getHitTestResult();
                if (hitTestResult != null) {
                    return false;
                }
                if (s.startsWith("http://") || s.startsWith("https://")) {
                    webView.loadUrl(s);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // The null checks keep these callbacks from touching a progress bar that isn't
                // there, such as after the views are unbound.
                if (mBar != null) {
                    mBar.setVisibility(View.VISIBLE);
                }
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                if (mBar != null) {
                    mBar.setVisibility(View.GONE);
                }
                super.onPageFinished(webView, s);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                if (mBar != null) {
                    mBar.setProgress(i);
                }
                super.onProgressChanged(webView, i);
            }
        });

    }

    @Override
    public void loadData() {
        // Switches back to the native dashboard, since getUrl may have left the web layout
        // showing. It then shows a loading dialog that both callbacks dismiss.
        super.loadData();
        mNestedScrollView.setVisibility(View.VISIBLE);
        mWebLayout.setVisibility(View.GONE);
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        // The token and is_own are always sent. enterprise_type is added only when it isn't -1, so
        // "all kinds" omits it, while the bureau id and business kind go in even when null.
        params.put("token", ActManager.getToken(mContext));
        params.put("sub_bureau_id", mBureauId);
        params.put("business_format", mBusinessKind);
        if (enterprise_type != -1) {
            params.put("enterprise_type", enterprise_type);
        }
        params.put("is_own", isOwn);
        httpUtils.get(UrlConstant.Warning.warning_supervision_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Dismisses the dialog first so it never stays up. isLoaded is set before the
                // record is parsed, so a later lazyLoad won't fetch again even if parsing then
                // throws.
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                isLoaded = true;
                wsSupervisionBean = JsonUtils.parseObject(resp.getData(), WSSupervisionBean.class);
                // Renders the new record at once. setData reads wsSupervisionBean, so this order
                // matters.
                setData();
            }

            @Override
            public void onFail(String error) {
                // Failure keeps isLoaded unchanged and the old record in place, and the error text
                // is shown as a short toast.
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * Renders the stored record, which must be non-null, under the current filter. Counts equal to
     * zero use the primary color and others use red. Rows are hidden per category rather than
     * cleared, so their texts are still set even when hidden.
     */
    private void setData() {
        int red = ContextCompat.getColor(mContext, R.color.red);
        int pri = ContextCompat.getColor(mContext, R.color.colorPrimary);
        // Html.fromHtml turns the server's markup into styled text for each summary view.
        mDailySupervisionInfo.setText(Html.fromHtml(wsSupervisionBean.getDaily_supervision_info()));
        mDailyRestaurantSupervisionInfo.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        mDailyRestaurantSupervisionInfo.setText(Html.fromHtml(wsSupervisionBean.getCatering_daily_supervision_info()));
        mDailyProductionSupervisionInfo.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        mDailyProductionSupervisionInfo.setText(Html.fromHtml(wsSupervisionBean.getProduction_daily_supervision_info()));
        mDailyCirculationSupervisionInfo.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        mDailyCirculationSupervisionInfo.setText(Html.fromHtml(wsSupervisionBean.getCirculation_daily_supervision_info()));
        mDailyDrugSupervisionInfo.setVisibility(isDrug() ? View.VISIBLE : View.GONE);
        mDailyDrugSupervisionInfo.setText(Html.fromHtml(wsSupervisionBean.getDrug_daily_supervision_info()));
        mDailyInstrumentSupervisionInfo.setVisibility(isInstrument() ? View.VISIBLE : View.GONE);
        mDailyInstrumentSupervisionInfo.setText(Html.fromHtml(wsSupervisionBean.getInstrument_daily_supervision_info()));
        mDailyCosmeticsSupervisionInfo.setVisibility(isCosmetics() ? View.VISIBLE : View.GONE);
        mDailyCosmeticsSupervisionInfo.setText(Html.fromHtml(wsSupervisionBean.getCosmetics_daily_supervision_info()));

        mSuperviseUndoCount.setText(getString(R.string.warning_supervise_undo, wsSupervisionBean.getNot_supervision_enterprise_count()));
        mSudRestaurantCountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        mSudRestaurantCount.setText(wsSupervisionBean.getCatering_not_supervision_enterprise_count());
        // The comparison is on the text "0". For example, "0" is shown in the primary color and
        // "5" in red.
        mSudRestaurantCount.setTextColor(wsSupervisionBean.getCatering_not_supervision_enterprise_count().equals("0") ? pri : red);
        mSudProductionCountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        mSudProductionCount.setText(wsSupervisionBean.getProduction_not_supervision_enterprise_count());
        mSudProductionCount.setTextColor(wsSupervisionBean.getProduction_not_supervision_enterprise_count().equals("0") ? pri : red);
        mSudCirculationCountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        mSudCirculationCount.setText(wsSupervisionBean.getCirculation_not_supervision_enterprise_count());
        mSudCirculationCount.setTextColor(wsSupervisionBean.getCirculation_not_supervision_enterprise_count().equals("0") ? pri : red);

        // Totals come from the record's overall fields and are not summed from the rows. The
        // server decides whether the overall figure matches the visible categories.
        mSuperviseUncheckedCount.setText(getString(R.string.warning_supervise_unchecked, wsSupervisionBean.getDaily_supervision_not_confirm_count()));
        mSucRestaurantCountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        mSucRestaurantCount.setText(wsSupervisionBean.getCatering_daily_supervision_not_confirm_count());
        mSucRestaurantCount.setTextColor(wsSupervisionBean.getCatering_daily_supervision_not_confirm_count().equals("0") ? pri : red);
        mSucProductionCountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        mSucProductionCount.setText(wsSupervisionBean.getProduction_daily_supervision_not_confirm_count());
        mSucProductionCount.setTextColor(wsSupervisionBean.getProduction_daily_supervision_not_confirm_count().equals("0") ? pri : red);
        mSucCirculationCountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        mSucCirculationCount.setText(wsSupervisionBean.getCirculation_daily_supervision_not_confirm_count());
        mSucCirculationCount.setTextColor(wsSupervisionBean.getCirculation_daily_supervision_not_confirm_count().equals("0") ? pri : red);

        mSuperviseUnrectificationCount.setText(getString(R.string.warning_supervise_unrectification, wsSupervisionBean.getDaily_supervision_not_rectification_count()));
        mSurRestaurantCountLayout.setVisibility(isRestaurant() ? View.VISIBLE : View.GONE);
        mSurRestaurantCount.setText(wsSupervisionBean.getCatering_daily_supervision_not_rectification_count());
        mSurRestaurantCount.setTextColor(wsSupervisionBean.getCatering_daily_supervision_not_rectification_count().equals("0") ? pri : red);
        mSurProductionCountLayout.setVisibility(isProduction() ? View.VISIBLE : View.GONE);
        mSurProductionCount.setText(wsSupervisionBean.getProduction_daily_supervision_not_rectification_count());
        mSurProductionCount.setTextColor(wsSupervisionBean.getProduction_daily_supervision_not_rectification_count().equals("0") ? pri : red);
        mSurCirculationCountLayout.setVisibility(isCirculation() ? View.VISIBLE : View.GONE);
        mSurCirculationCount.setText(wsSupervisionBean.getCirculation_daily_supervision_not_rectification_count());
        mSurCirculationCount.setTextColor(wsSupervisionBean.getCirculation_daily_supervision_not_rectification_count().equals("0") ? pri : red);

        // The catering level section sums its four bucket sizes. For example, sizes 2, 0, 1 and 4
        // give a header total of 7, and the rows show 2 red, 0 primary, 1 red and 4 red.
        if (isRestaurant()) {
            mSNolevelLayout.setVisibility(View.VISIBLE);
            int saCount = wsSupervisionBean.getCatering_a_unfinished_enterprise_ids().size();
            int sbCount = wsSupervisionBean.getCatering_b_unfinished_enterprise_ids().size();
            int scCount = wsSupervisionBean.getCatering_c_unfinished_enterprise_ids().size();
            int soCount = wsSupervisionBean.getCatering_other_unfinished_enterprise_ids().size();
            int total = saCount + sbCount + scCount + soCount;

            mSNolevelCount.setText(getString(R.string.warning_supervise_nolevel, String.valueOf(total)));

            // Each bucket row is made visible again on every render, because only the outer layout
            // is hidden for other filters.
            mSaNolevelCountLayout.setVisibility(View.VISIBLE);
            mSaNolevelCount.setTextColor(wsSupervisionBean.getCatering_a_unfinished_enterprise_ids().size() == 0 ? pri : red);
            mSaNolevelCount.setText(String.valueOf(wsSupervisionBean.getCatering_a_unfinished_enterprise_ids().size()));

            mSbNolevelCountLayout.setVisibility(View.VISIBLE);
            mSbNolevelCount.setTextColor(wsSupervisionBean.getCatering_b_unfinished_enterprise_ids().size() == 0 ? pri : red);
            mSbNolevelCount.setText(String.valueOf(wsSupervisionBean.getCatering_b_unfinished_enterprise_ids().size()));


            mScNolevelCountLayout.setVisibility(View.VISIBLE);
            mScNolevelCount.setTextColor(wsSupervisionBean.getCatering_c_unfinished_enterprise_ids().size() == 0 ? pri : red);
            mScNolevelCount.setText(String.valueOf(wsSupervisionBean.getCatering_c_unfinished_enterprise_ids().size()));

            mSoNolevelCountLayout.setVisibility(View.VISIBLE);
            mSoNolevelCount.setTextColor(wsSupervisionBean.getCatering_other_unfinished_enterprise_ids().size() == 0 ? pri : red);
            mSoNolevelCount.setText(String.valueOf(wsSupervisionBean.getCatering_other_unfinished_enterprise_ids().size()));

        } else {
            mSNolevelLayout.setVisibility(View.GONE);
        }

        if (isProduction()) {
            mSNoplanLayout.setVisibility(View.VISIBLE);
            mSNoriskLayout.setVisibility(View.VISIBLE);
            // Unlike the catering total, the plan header uses the size of a separate overall list.
            // Its number does not have to equal the sum of the r1 to r4 rows.
            int sum = wsSupervisionBean.getProduction_current_month_plan_enterprise_ids().size();
            mSNoplanCount.setText(getString(R.string.warning_supervise_noplan, String.valueOf(sum)));

            mSr1NoplanCountLayout.setVisibility(View.VISIBLE);
            mSr1NoplanCount.setTextColor(wsSupervisionBean.getProduction_current_month_plan_r1_enterprise_ids().size() == 0 ? pri : red);
            mSr1NoplanCount.setText(String.valueOf(wsSupervisionBean.getProduction_current_month_plan_r1_enterprise_ids().size()));

            mSr2NoplanCountLayout.setVisibility(View.VISIBLE);
            mSr2NoplanCount.setTextColor(wsSupervisionBean.getProduction_current_month_plan_r2_enterprise_ids().size() == 0 ? pri : red);
            mSr2NoplanCount.setText(String.valueOf(wsSupervisionBean.getProduction_current_month_plan_r2_enterprise_ids().size()));

            mSr3NoplanCountLayout.setVisibility(View.VISIBLE);
            mSr3NoplanCount.setTextColor(wsSupervisionBean.getProduction_current_month_plan_r3_enterprise_ids().size() == 0 ? pri : red);
            mSr3NoplanCount.setText(String.valueOf(wsSupervisionBean.getProduction_current_month_plan_r3_enterprise_ids().size()));

            mSr4NoplanCountLayout.setVisibility(View.VISIBLE);
            mSr4NoplanCount.setTextColor(wsSupervisionBean.getProduction_current_month_plan_r4_enterprise_ids().size() == 0 ? pri : red);
            mSr4NoplanCount.setText(String.valueOf(wsSupervisionBean.getProduction_current_month_plan_r4_enterprise_ids().size()));

            // The risk header likewise uses the overall production unfinished list rather than
            // adding up the four bucket sizes.
            int sumRisk = wsSupervisionBean.getProduction_unfinished_enterprise_ids().size();
            mSNoriskCount.setText(getString(R.string.warning_supervise_norisk, String.valueOf(sumRisk)));

            mSr1NoriskCountLayout.setVisibility(View.VISIBLE);
            mSr1NoriskCount.setTextColor(wsSupervisionBean.getProduction_r1_unfinished_enterprise_ids().size() == 0 ? pri : red);
            mSr1NoriskCount.setText(String.valueOf(wsSupervisionBean.getProduction_r1_unfinished_enterprise_ids().size()));

            mSr2NoriskCountLayout.setVisibility(View.VISIBLE);
            mSr2NoriskCount.setTextColor(wsSupervisionBean.getProduction_r2_unfinished_enterprise_ids().size() == 0 ? pri : red);
            mSr2NoriskCount.setText(String.valueOf(wsSupervisionBean.getProduction_r2_unfinished_enterprise_ids().size()));

            mSr3NoriskCountLayout.setVisibility(View.VISIBLE);
            mSr3NoriskCount.setTextColor(wsSupervisionBean.getProduction_r3_unfinished_enterprise_ids().size() == 0 ? pri : red);
            mSr3NoriskCount.setText(String.valueOf(wsSupervisionBean.getProduction_r3_unfinished_enterprise_ids().size()));

            mSr4NoriskCountLayout.setVisibility(View.VISIBLE);
            mSr4NoriskCount.setTextColor(wsSupervisionBean.getProduction_r4_unfinished_enterprise_ids().size() == 0 ? pri : red);
            mSr4NoriskCount.setText(String.valueOf(wsSupervisionBean.getProduction_r4_unfinished_enterprise_ids().size()));
        } else {
            mSNoplanLayout.setVisibility(View.GONE);
            mSNoriskLayout.setVisibility(View.GONE);
        }
    }

    /**
     * True only when the user's rules text contains the catering label and the type filter is -1
     * or 1. For example, if the rules contain it and the type is 3, this is false. The rules text
     * must be non-null, since contains is called on it.
     */
    private boolean isRestaurant() {
        return ActManager.getRules(mContext).contains("餐饮") ? (enterprise_type == -1 || enterprise_type == 1) : false;
    }

    /**
     * The circulation check matches type 2 or no type filter, and also needs its label in the
     * rules text.
     */
    private boolean isCirculation() {
        return ActManager.getRules(mContext).contains("流通") ? (enterprise_type == -1 || enterprise_type == 2) : false;
    }

    /**
     * The production check matches type 3 or no filter. It drives the production rows, the plan
     * section and the risk section.
     */
    private boolean isProduction() {
        return ActManager.getRules(mContext).contains("生产") ? (enterprise_type == -1 || enterprise_type == 3) : false;
    }

    /**
     * The drug check matches type 4 or no filter. Here it controls only the drug summary text
     * view.
     */
    private boolean isDrug() {
        return ActManager.getRules(mContext).contains("药品") ? (enterprise_type == -1 || enterprise_type == 4) : false;
    }

    /**
     * The instrument check matches type 5 or no filter, and controls only its summary view.
     */
    private boolean isInstrument() {
        return ActManager.getRules(mContext).contains("医疗器械") ? (enterprise_type == -1 || enterprise_type == 5) : false;
    }

    /**
     * The cosmetics check matches type 6 or no filter, and controls only its summary view.
     */
    private boolean isCosmetics() {
        return ActManager.getRules(mContext).contains("化妆品") ? (enterprise_type == -1 || enterprise_type == 6) : false;
    }

    /**
     * Builds a statistics page address from the same filter fields and switches the view to web
     * mode as a side effect. For types 4, 5 and 6 the base is a category URL. For any other type
     * the result starts directly with "?token=".
     */
    private String getUrl() {
        mNestedScrollView.setVisibility(View.GONE);
        mWebLayout.setVisibility(View.VISIBLE);
        StringBuilder url = new StringBuilder();
        if (enterprise_type == 4) {
            url.append(UrlConstant.Warning.statistics_drug_url);
        } else if (enterprise_type == 5) {
            url.append(UrlConstant.Warning.statistics_instrument_url);
        } else if (enterprise_type == 6) {
            url.append(UrlConstant.Warning.statistics_cosmetics_url);
        }
        // StringBuilder writes a null bureau id or business kind as the text null. enterprise_type
        // -1 is written as -1.
        url.append("?token=");
        url.append(ActManager.getToken(mContext));
        url.append("&sub_bureau_id=");
        url.append(mBureauId);
        url.append("&business_format=");
        url.append(mBusinessKind);
        url.append("&enterprise_type=");
        url.append(enterprise_type);
        url.append("&is_own=");
        url.append(isOwn);
        url.append("&v=");
        // The current time in milliseconds makes each built URL differ from the last one.
        url.append(System.currentTimeMillis());
        url.append("&type=supervision");

        return url.toString();
    }

    @Override
    protected void lazyLoad() {
        // Fetches only when the view is prepared, the fragment is visible, and no successful load
        // has happened yet. After that, only menu changes trigger a refetch.
        if (!isPrepared || !isVisible || isLoaded) {
            return;
        }
        loadData();
    }

    @Override
    public boolean onBackPressed() {
        // Closes the open filter menu and consumes back instead of leaving the screen. When the
        // menu is closed, the base class decides what back does.
        if (mStatisticsMenu.isShowing()) {
            mStatisticsMenu.closeMenu();
            return true;
        }
        return super.onBackPressed();
    }
}
