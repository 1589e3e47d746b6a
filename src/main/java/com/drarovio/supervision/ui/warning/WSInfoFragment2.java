/*
 * Shows a warning dashboard of supervised enterprises and staff in seven sections, each with a
 * total in a TextView and a three-column grid of per-category cells. initData builds the grids,
 * marks the fragment prepared and calls lazyLoad, which fetches only once the fragment is visible
 * and has not yet loaded. Picks in the top menu change the region, category and ownership filter
 * fields and call loadData, which sends them with the token and, on success, parses the reply into
 * wsInfoBean and rebuilds every section from it. A category cell appears only when the user's
 * rules name that category and the chosen enterprise_type is -1 or that category's code. Tapping a
 * cell in one of the five lower sections opens a list screen with that cell's id list.
 */
package com.drarovio.supervision.ui.warning;

import android.os.Bundle;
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
import com.drarovio.supervision.common.view.topmenu.StatisticsMenuView;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.warning.WSCommonInfo;
import com.drarovio.supervision.struct.warning.WSInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警信息页面第二版
 */

public class WSInfoFragment2 extends BaseLazyFragment {

    /**
     * Top filter menu; its item clicks carry a selector in params[0] that tells which filter
     * changed, and back presses close it first while it is open.
     */
    @BindView(R.id.areakindmenu)
    StatisticsMenuView mStatisticsMenu;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScrollView;

    /**
     * Each section below repeats one pattern: a TextView for the total, a RecyclerView grid for
     * the per-category cells, and a WSEEAdapter that holds those cells.
     */
    @BindView(R.id.manager_enterprise_count)
    TextView managerEnterpriseCount;
    @BindView(R.id.manager_enterprise_recyclerView)
    RecyclerView managerEnterpriseRecyclerView;
    private WSEEAdapter mEnterpriseAdapter;

    @BindView(R.id.manager_people_count)
    TextView managerPeopleCount;
    @BindView(R.id.manager_people_recyclerView)
    RecyclerView managerPeopleRecyclerView;
    private WSEEAdapter mPeopleAdapter;

    @BindView(R.id.enterprise_without_employee_count)
    TextView withoutEmployeeCount;
    @BindView(R.id.enterprise_without_employee_recyclerView)
    RecyclerView withoutEmployeeRecyclerView;
    private WSEEAdapter mWithoutEmployeeAdapter;

    @BindView(R.id.enterprise_without_license_count)
    TextView withoutLicenseCount;
    @BindView(R.id.enterprise_without_license_recyclerView)
    RecyclerView withoutLicenseRecyclerView;
    private WSEEAdapter mWithoutLicenseAdapter;

    @BindView(R.id.expire30Days_count)
    TextView mExpire30DaysCount;
    @BindView(R.id.expire30Days_recyclerView)
    RecyclerView mExpire30DaysRecyclerView;
    private WSEEAdapter mExpire30DaysAdapter;

    @BindView(R.id.certificate_overdue_count)
    TextView mOverdueCount;
    @BindView(R.id.certificate_overdue_recyclerView)
    RecyclerView mOverdueRecyclerView;
    private WSEEAdapter mOverdueAdapter;

    @BindView(R.id.healthUnchecked_count)
    TextView mHealthUncheckedCount;
    @BindView(R.id.healthUnchecked_recyclerView)
    RecyclerView mHealthUncheckedRecyclerView;
    private WSEEAdapter mHealthUncheckedAdapter;

    /**
     * Last parsed reply; null until the first successful load, and every set...Data method reads
     * it, so they must run only after a success.
     */
    private WSInfoBean wsInfoBean;

    /**
     * Region filter sent as sub_bureau_id; stays null until a region is picked in the menu.
     */
    private String mBureauId;
    /**
     * Business kind name sent as business_format; null when no kind or the "all" entry (flag -1)
     * is chosen.
     */
    private String mBusinessKind;
    /**
     * Category code, -1 meaning no category filter; it is sent only when not -1 and it gates the
     * is... checks, so 1 to 6 each keep exactly one category.
     */
    private int enterprise_type = -1;
    /**
     * Sent as is_own; starts true and is replaced by the Boolean the menu passes under selector 3.
     */
    private boolean isOwn = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ws_info_page2;
    }


    @Override
    public void initData() {

        // Lets the menu set up its own entries before any data is fetched.
        mStatisticsMenu.initData();

        // Three columns, so the at most six category cells fill at most two rows.
        managerEnterpriseRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The two overview sections use mode 1 for enterprises and mode 2 for people; the lower
        // sections follow the same split, with the health section on mode 2.
        mEnterpriseAdapter = new WSEEAdapter(mContext, 1);
        managerEnterpriseRecyclerView.setAdapter(mEnterpriseAdapter);

        managerPeopleRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mPeopleAdapter = new WSEEAdapter(mContext, 2);
        managerPeopleRecyclerView.setAdapter(mPeopleAdapter);

        withoutEmployeeRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mWithoutEmployeeAdapter = new WSEEAdapter(mContext, 1);
        withoutEmployeeRecyclerView.setAdapter(mWithoutEmployeeAdapter);

        withoutLicenseRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mWithoutLicenseAdapter = new WSEEAdapter(mContext, 1);
        withoutLicenseRecyclerView.setAdapter(mWithoutLicenseAdapter);

        mOverdueRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mOverdueAdapter = new WSEEAdapter(mContext, 1);
        mOverdueRecyclerView.setAdapter(mOverdueAdapter);

        mExpire30DaysRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mExpire30DaysAdapter = new WSEEAdapter(mContext, 1);
        mExpire30DaysRecyclerView.setAdapter(mExpire30DaysAdapter);

        mHealthUncheckedRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mHealthUncheckedAdapter = new WSEEAdapter(mContext, 2);
        mHealthUncheckedRecyclerView.setAdapter(mHealthUncheckedAdapter);

        // isPrepared must be set before lazyLoad, whose guard returns early while it is false;
        // with the views bound and the adapters created, a fragment that is already visible loads
        // at once.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void bindListener() {
        // Keeps whatever listeners the base fragment binds before adding this screen's own.
        super.bindListener();

        // 监听弹框item点击事件，更新数据
        mStatisticsMenu.setOnClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                // The selector must be a boxed Integer or the cast throws; 1 is a region pick, 2 a
                // category pick, 3 an ownership toggle, and any other value is ignored without a
                // reload.
                int arg = (int) params[0];
                switch (arg) {
                    case 1:     // 区域
                        // Only the id of the chosen bureau is kept, as a string, and each branch
                        // then calls loadData straight away, not through lazyLoad, so the isLoaded
                        // guard does not block a refetch.
                        BureauInfo info = (BureauInfo) obj;
                        mBureauId = String.valueOf(info.getId());
                        loadData();
                        break;
                    case 2:     // 企业类型或业态
                        EnterKindInfo item = (EnterKindInfo) obj;
                        enterprise_type = item.getCategory_flag();
                        // Flag -1 resets both filters; for example a kind with flag 2 sets
                        // mBusinessKind to its name and enterprise_type to 2, so on the next
                        // render only isCirculation can pass its type test.
                        if (item.getCategory_flag() == -1) {
                            mBusinessKind = null;
                            enterprise_type = -1;
                        } else {
                            mBusinessKind = item.getName();
                            enterprise_type = item.getCategory_flag();
                        }
                        loadData();
                        break;
                    case 3:
                        // Unboxing means obj must be a non-null Boolean, or a NullPointerException
                        // is thrown here.
                        isOwn = (Boolean) obj;
                        loadData();
                        break;
                }
            }
        });

        // Cells from this adapter carry server id lists, so a tap forwards them under "ids" with a
        // section title to the enterprise list screen; the two overview adapters get no listener,
        // as their cells hold empty lists.
        mWithoutEmployeeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                WSCommonInfo info = (WSCommonInfo) obj;

                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_warning_without_employee));
                bundle.putStringArrayList("ids", info.getList());
                JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
            }
        });

        // Same hand-off as above, titled for enterprises with no license uploaded.
        mWithoutLicenseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                WSCommonInfo info = (WSCommonInfo) obj;
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_warning_without_license));
                bundle.putStringArrayList("ids", info.getList());

                JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
            }
        });

        // Same hand-off, titled for enterprises whose certificate has expired.
        mOverdueAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                WSCommonInfo info = (WSCommonInfo) obj;
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_warning_overdue));
                bundle.putStringArrayList("ids", info.getList());
                JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
            }
        });

        // Same hand-off, titled for certificates about to expire.
        mExpire30DaysAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                WSCommonInfo info = (WSCommonInfo) obj;
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_warning_willoverdue));
                bundle.putStringArrayList("ids", info.getList());
                JumpUtils.toSpecActivity(mContext, WSEnterpriseListActivity.class, bundle);
            }
        });

        // The only hand-off that opens the employee list screen instead of the enterprise list,
        // since these ids come from the health certificate counts.
        mHealthUncheckedAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj, Object... params) {
                WSCommonInfo info = (WSCommonInfo) obj;
                Bundle bundle = new Bundle();
                bundle.putString("title", mContext.getString(R.string.title_warning_nohealth));
                bundle.putStringArrayList("ids", info.getList());
                JumpUtils.toSpecActivity(mContext, WSEmployeeListActivity.class, bundle);
            }
        });
    }


    @Override
    protected void lazyLoad() {
        // Skips work until initData has run and the fragment is visible; a later call retries.
        if (!isPrepared || !isVisible) {
            return;
        }
        // isLoaded is set only in onSuccess, so a failed fetch leaves it false and the next
        // lazyLoad tries again, while a loaded page is not refetched on each visit.
        if (isLoaded) {
            return;
        }
        loadData();
    }

    @Override
    public boolean onBackPressed() {
        // An open menu takes the back press and closes itself; only with it shut does back reach
        // the base fragment.
        if (mStatisticsMenu.isShowing()) {
            mStatisticsMenu.closeMenu();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading dialog is dismissed in both callbacks, so every request path closes it.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> params = new HashMap<>();
        // Parameters are rebuilt from the current fields on each call, so a menu change is picked
        // up the next time this runs.
        params.put("token", ActManager.getToken(mContext));
        // May be null before any region is picked; how null values are sent depends on HttpUtils.
        params.put("sub_bureau_id", mBureauId);
        params.put("business_format", mBusinessKind);
        // Leaving the key out, instead of sending -1, is how "all categories" reaches the server.
        if (enterprise_type != -1)
        params.put("enterprise_type", enterprise_type);
        params.put("is_own", isOwn);
        // Results are rendered with enterprise_type as it stands when the reply arrives, since the
        // is... checks read the field then, not as it was when the request was sent.
        httpUtils.get(UrlConstant.Warning.warning_info_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(response, CommonResp.class);
                // Set before the data is parsed, so even a reply whose data fails to render counts
                // as loaded and lazyLoad will not fetch it again.
                isLoaded = true;
                // The envelope's data part is parsed a second time into the dashboard bean that
                // all seven set methods read.
                wsInfoBean = JsonUtils.parseObject(resp.getData(), WSInfoBean.class);
                // Each setter fills one section independently, so their order only affects which
                // view updates first.
                setEnterpriseData();
                setPeopleData();

                setWithoutEmployeeData();
                setWithoutLicenseCountData();

                setOverdueData();
                setExpire30DaysData();
                setHealthUncheckedData();
            }

            @Override
            public void onFail(String error) {
                // On failure the old bean and lists stay on screen; only the error text is shown.
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 企业概览数据
     */
    private void setEnterpriseData() {
        // The heading shows the server's overall enterprise total, while the cells below show only
        // the categories that pass the rule and type checks, so the cells need not add up to it.
        managerEnterpriseCount.setText(getString(R.string.statistics_enterprise, wsInfoBean.getResponsible_for_enterprise()));
        List<WSCommonInfo> list = new ArrayList<>();

        if (isRestaurant()) {
            // Overview cells get a fresh empty id list and use the three-argument constructor,
            // unlike the lower sections, which pass server ids and true.
            WSCommonInfo restaurantInfo = new WSCommonInfo(R.string.Restaurant, wsInfoBean.getCatering_responsible_for_enterprise(), new ArrayList<String>());
            list.add(restaurantInfo);
        }
        if (isCirculation()) {
            WSCommonInfo circulationInfo = new WSCommonInfo(R.string.Circulation, wsInfoBean.getCirculation_responsible_for_enterprise(), new ArrayList<String>());
            list.add(circulationInfo);
        }
        if (isProduction()) {
            WSCommonInfo productionInfo = new WSCommonInfo(R.string.Production, wsInfoBean.getProduction_responsible_for_enterprise(), new ArrayList<String>());
            list.add(productionInfo);
        }
        if (isDrug()) {
            WSCommonInfo drugInfo = new WSCommonInfo(R.string.Drug, wsInfoBean.getDrug_responsible_for_enterprise(), new ArrayList<String>());
            list.add(drugInfo);
        }
        if (isInstrument()) {
            WSCommonInfo instrumentInfo = new WSCommonInfo(R.string.Instrument, wsInfoBean.getInstrument_responsible_for_enterprise(), new ArrayList<String>());
            list.add(instrumentInfo);
        }
        if (isCosmetics()) {
            WSCommonInfo cosmeticInfo = new WSCommonInfo(R.string.Cosmetics, wsInfoBean.getCosmetics_responsible_for_enterprise(), new ArrayList<String>());
            list.add(cosmeticInfo);
        }
        // The adapter's list is replaced whole and then redrawn; a category filtered out simply
        // has no cell.
        mEnterpriseAdapter.setList(list);
        mEnterpriseAdapter.notifyDataSetChanged();
    }

    /**
     * 人员概览数据
     */
    private void setPeopleData() {
        // Same layout as the enterprise overview but read from the employee totals; the local name
        // is reused for every category.
        managerPeopleCount.setText(getString(R.string.statistics_employee, wsInfoBean.getResponsible_for_employee()));
        List<WSCommonInfo> list = new ArrayList<>();

        if (isRestaurant()) {
            WSCommonInfo restaurantInfo = new WSCommonInfo(R.string.Restaurant, wsInfoBean.getCatering_responsible_for_employee(), new ArrayList<String>());
            list.add(restaurantInfo);
        }
        if (isCirculation()) {
            WSCommonInfo restaurantInfo = new WSCommonInfo(R.string.Circulation, wsInfoBean.getCirculation_responsible_for_employee(), new ArrayList<String>());
            list.add(restaurantInfo);
        }
        if (isProduction()) {
            WSCommonInfo restaurantInfo = new WSCommonInfo(R.string.Production, wsInfoBean.getProduction_responsible_for_employee(), new ArrayList<String>());
            list.add(restaurantInfo);
        }
        if (isDrug()) {
            WSCommonInfo restaurantInfo = new WSCommonInfo(R.string.Drug, wsInfoBean.getDrug_responsible_for_employee(), new ArrayList<String>());
            list.add(restaurantInfo);
        }
        if (isInstrument()) {
            WSCommonInfo restaurantInfo = new WSCommonInfo(R.string.Instrument, wsInfoBean.getInstrument_responsible_for_employee(), new ArrayList<String>());
            list.add(restaurantInfo);
        }
        if (isCosmetics()) {
            WSCommonInfo restaurantInfo = new WSCommonInfo(R.string.Cosmetics, wsInfoBean.getCosmetics_responsible_for_employee(), new ArrayList<String>());
            list.add(restaurantInfo);
        }
        mPeopleAdapter.setList(list);
        mPeopleAdapter.notifyDataSetChanged();
    }

    /**
     * 未上传从业人员的企业
     */
    private void setWithoutEmployeeData() {
        // Per-category counts of enterprises that uploaded no employees, each cell carrying the
        // ids that its tap forwards.
        withoutEmployeeCount.setText(getString(R.string.statistics_enterprise_without_employee, wsInfoBean.getResponsible_for_not_upload_employee_enterprise()));
        List<WSCommonInfo> list = new ArrayList<>();
        if (isRestaurant()) {
            list.add(new WSCommonInfo(R.string.Restaurant, wsInfoBean.getCatering_responsible_for_not_upload_employee_enterprise(),
                    wsInfoBean.getCatering_responsible_for_not_upload_employee_ids(), true));
        }
        if (isCirculation()) {
            list.add(new WSCommonInfo(R.string.Circulation, wsInfoBean.getCirculation_responsible_for_not_upload_employee_enterprise(),
                    wsInfoBean.getCirculation_responsible_for_not_upload_employee_ids(), true));
        }
        if (isProduction()) {
            list.add(new WSCommonInfo(R.string.Production, wsInfoBean.getProduction_responsible_for_not_upload_employee_enterprise(),
                    wsInfoBean.getProduction_responsible_for_not_upload_employee_ids(), true));
        }
        if (isDrug()) {
            list.add(new WSCommonInfo(R.string.Drug, wsInfoBean.getDrug_responsible_for_not_upload_employee_enterprise(),
                    wsInfoBean.getDrug_responsible_for_not_upload_employee_ids(), true));
        }
        if (isInstrument()) {
            list.add(new WSCommonInfo(R.string.Instrument, wsInfoBean.getInstrument_responsible_for_not_upload_employee_enterprise(),
                    wsInfoBean.getInstrument_responsible_for_not_upload_employee_ids(), true));
        }
        if (isCosmetics()) {
            list.add(new WSCommonInfo(R.string.Cosmetics, wsInfoBean.getCosmetics_responsible_for_not_upload_employee_enterprise(),
                    wsInfoBean.getCosmetics_responsible_for_not_upload_employee_ids(), true));
        }
        mWithoutEmployeeAdapter.setList(list);
        mWithoutEmployeeAdapter.notifyDataSetChanged();
    }

    /**
     * 未上传营业执照
     */
    private void setWithoutLicenseCountData() {
        // Same build for enterprises without an uploaded attachment; the heading count is the
        // server total.
        withoutLicenseCount.setText(getString(R.string.statistics_enterprise_without_license, wsInfoBean.getResponsible_for_not_upload_attachment_enterprise()));
        List<WSCommonInfo> list = new ArrayList<>();
        if (isRestaurant()) {
            list.add(new WSCommonInfo(R.string.Restaurant, wsInfoBean.getCatering_responsible_for_not_upload_attachment_enterprise(),
                    wsInfoBean.getCatering_responsible_for_not_upload_attachment_ids(), true));
        }
        if (isCirculation()) {
            list.add(new WSCommonInfo(R.string.Circulation, wsInfoBean.getCirculation_responsible_for_not_upload_attachment_enterprise(),
                    wsInfoBean.getCirculation_responsible_for_not_upload_attachment_ids(), true));
        }
        if (isProduction()) {
            list.add(new WSCommonInfo(R.string.Production, wsInfoBean.getProduction_responsible_for_not_upload_attachment_enterprise(),
                    wsInfoBean.getProduction_responsible_for_not_upload_attachment_ids(), true));
        }
        if (isDrug()) {
            list.add(new WSCommonInfo(R.string.Drug, wsInfoBean.getDrug_responsible_for_not_upload_attachment_enterprise(),
                    wsInfoBean.getDrug_responsible_for_not_upload_attachment_ids(), true));
        }
        if (isInstrument()) {
            list.add(new WSCommonInfo(R.string.Instrument, wsInfoBean.getInstrument_responsible_for_not_upload_attachment_enterprise(),
                    wsInfoBean.getInstrument_responsible_for_not_upload_attachment_ids(), true));
        }
        if (isCosmetics()) {
            list.add(new WSCommonInfo(R.string.Cosmetics, wsInfoBean.getCosmetics_responsible_for_not_upload_attachment_enterprise(),
                    wsInfoBean.getCosmetics_responsible_for_not_upload_attachment_ids(), true));
        }
        mWithoutLicenseAdapter.setList(list);
        mWithoutLicenseAdapter.notifyDataSetChanged();
    }

    /**
     * 证照已过期的企业数据
     */
    private void setOverdueData() {

        // Expired-certificate counts; a cell's id list becomes the enterprise list shown on tap.
        mOverdueCount.setText(getString(R.string.warning_certificate_expire, wsInfoBean.getCertificate_expires_count()));
        List<WSCommonInfo> list = new ArrayList<>();
        if (isRestaurant()) {
            list.add(new WSCommonInfo(R.string.Restaurant, wsInfoBean.getCatering_certificate_expires_count(),
                    wsInfoBean.getCatering_certificate_expires_ids(), true));
        }
        if (isCirculation()) {
            list.add(new WSCommonInfo(R.string.Circulation, wsInfoBean.getCirculation_certificate_expires_count(),
                    wsInfoBean.getCirculation_certificate_expires_ids(), true));
        }
        if (isProduction()) {
            list.add(new WSCommonInfo(R.string.Production, wsInfoBean.getProduction_certificate_expires_count(),
                    wsInfoBean.getProduction_certificate_expires_ids(), true));
        }
        if (isDrug()) {
            list.add(new WSCommonInfo(R.string.Drug, wsInfoBean.getDrug_certificate_expires_count(),
                    wsInfoBean.getDrug_certificate_expires_ids(), true));
        }
        if (isInstrument()) {
            list.add(new WSCommonInfo(R.string.Instrument, wsInfoBean.getInstrument_certificate_expires_count(),
                    wsInfoBean.getInstrument_certificate_expires_ids(), true));
        }
        if (isCosmetics()) {
            list.add(new WSCommonInfo(R.string.Cosmetics, wsInfoBean.getCosmetics_certificate_expires_count(),
                    wsInfoBean.getCosmetics_certificate_expires_ids(), true));
        }
        mOverdueAdapter.setList(list);
        mOverdueAdapter.notifyDataSetChanged();
    }

    /**
     * 证照即将在30天内过期数据
     */
    private void setExpire30DaysData() {
        // Certificates due to expire soon; the built list has the same shape as the expired
        // section.
        mExpire30DaysCount.setText(getString(R.string.warning_certificate_30days, wsInfoBean.getCertificate_will_expire_count()));
        List<WSCommonInfo> list = new ArrayList<>();
        if (isRestaurant()) {
            list.add(new WSCommonInfo(R.string.Restaurant, wsInfoBean.getCatering_certificate_will_expire_count(),
                    wsInfoBean.getCatering_certificate_will_expire_ids(), true));
        }
        if (isCirculation()) {
            list.add(new WSCommonInfo(R.string.Circulation, wsInfoBean.getCirculation_certificate_will_expire_count(),
                    wsInfoBean.getCirculation_certificate_will_expire_ids(), true));
        }
        if (isProduction()) {
            list.add(new WSCommonInfo(R.string.Production, wsInfoBean.getProduction_certificate_will_expire_count(),
                    wsInfoBean.getProduction_certificate_will_expire_ids(), true));
        }
        if (isDrug()) {
            list.add(new WSCommonInfo(R.string.Drug, wsInfoBean.getDrug_certificate_will_expire_count(),
                    wsInfoBean.getDrug_certificate_will_expire_ids(), true));
        }
        if (isInstrument()) {
            list.add(new WSCommonInfo(R.string.Instrument, wsInfoBean.getInstrument_certificate_will_expire_count(),
                    wsInfoBean.getInstrument_certificate_will_expire_ids(), true));
        }
        if (isCosmetics()) {
            list.add(new WSCommonInfo(R.string.Cosmetics, wsInfoBean.getCosmetics_certificate_will_expire_count(),
                    wsInfoBean.getCosmetics_certificate_will_expire_ids(), true));
        }
        mExpire30DaysAdapter.setList(list);
        mExpire30DaysAdapter.notifyDataSetChanged();
    }

    /**
     * 健康证未验证的人员信息
     */
    private void setHealthUncheckedData() {
        // Health section: built from the health certificate overdue fields, and its cell ids are
        // sent to the employee list screen rather than the enterprise list.
        mHealthUncheckedCount.setText(getString(R.string.warning_health_unchecked, wsInfoBean.getHealth_certificate_overdue_count()));
        List<WSCommonInfo> list = new ArrayList<>();

        if (isRestaurant()) {
            list.add(new WSCommonInfo(R.string.Restaurant, wsInfoBean.getCatering_health_certificate_overdue_count(),
                    wsInfoBean.getCatering_health_certificate_overdue_ids(), true));
        }
        if (isCirculation()) {
            list.add(new WSCommonInfo(R.string.Circulation, wsInfoBean.getCirculation_health_certificate_overdue_count(),
                    wsInfoBean.getCirculation_health_certificate_overdue_ids(), true));
        }
        if (isProduction()) {
            list.add(new WSCommonInfo(R.string.Production, wsInfoBean.getProduction_health_certificate_overdue_count(),
                    wsInfoBean.getProduction_health_certificate_overdue_ids(), true));
        }
        if (isDrug()) {
            list.add(new WSCommonInfo(R.string.Drug, wsInfoBean.getDrug_health_certificate_overdue_count(),
                    wsInfoBean.getDrug_health_certificate_overdue_ids(), true));
        }
        if (isInstrument()) {
            list.add(new WSCommonInfo(R.string.Instrument, wsInfoBean.getInstrument_health_certificate_overdue_count(),
                    wsInfoBean.getInstrument_health_certificate_overdue_ids(), true));
        }
        if (isCosmetics()) {
            list.add(new WSCommonInfo(R.string.Cosmetics, wsInfoBean.getCosmetics_health_certificate_overdue_count(),
                    wsInfoBean.getCosmetics_health_certificate_overdue_ids(), true));
        }
        mHealthUncheckedAdapter.setList(list);
        mHealthUncheckedAdapter.notifyDataSetChanged();
    }

    /**
     * A category is shown only if the rule value from ActManager contains its label and
     * enterprise_type is -1 or its own code; restaurant uses "餐饮" and code 1.
     */
    private boolean isRestaurant() {
        if (ActManager.getRules(mContext).contains("餐饮")) {
            if (enterprise_type == -1 || enterprise_type == 1) return true;
            else return false;
        } else return false;
    }

    /**
     * Circulation: label "流通", code 2; for example enterprise_type 1 hides it even when the rules
     * allow it.
     */
    private boolean isCirculation() {
        if (ActManager.getRules(mContext).contains("流通")) {
            if (enterprise_type == -1 || enterprise_type == 2) return true;
            else return false;
        } else return false;
    }

    /**
     * Production: label "生产", code 3.
     */
    private boolean isProduction() {
        if (ActManager.getRules(mContext).contains("生产")) {
            if (enterprise_type == -1 || enterprise_type == 3) return true;
            else return false;
        } else return false;
    }

    /**
     * Drug: label "药品", code 4; with rules holding "餐饮" and "药品" and type -1, each section gets
     * two cells, and type 4 leaves only this one.
     */
    private boolean isDrug() {
        if (ActManager.getRules(mContext).contains("药品")) {
            if (enterprise_type == -1 || enterprise_type == 4) return true;
            else return false;
        } else return false;
    }

    /**
     * Instrument: label "医疗器械", code 5.
     */
    private boolean isInstrument() {
        if (ActManager.getRules(mContext).contains("医疗器械")) {
            if (enterprise_type == -1 || enterprise_type == 5) return true;
            else return false;
        } else return false;
    }

    /**
     * Cosmetics: label "化妆品", code 6; the rules are read again on each check, so a change in them
     * shows on the next render.
     */
    private boolean isCosmetics() {
        if (ActManager.getRules(mContext).contains("化妆品")) {
            if (enterprise_type == -1 || enterprise_type == 6) return true;
            else return false;
        } else return false;
    }
}
