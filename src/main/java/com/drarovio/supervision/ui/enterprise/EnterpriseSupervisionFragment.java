/*
 * Shows one enterprise's submission categories in a three-column grid loaded from the server, and
 * opens the matching record screen when a cell is tapped. The enterprise id comes in through the
 * arguments set by newInstance. initData reads it, loadData sends it with the user token, and
 * every jump bundle carries it as "shopid". Loading is lazy: initData marks the fragment prepared,
 * and lazyLoad fetches only once the fragment is also visible and nothing has loaded yet, while
 * pull-to-refresh calls loadData directly. A tap runs the item through six category dispatchers in
 * a fixed order, each switching on the item's name. Their name sets don't overlap, so at most one
 * of them launches an activity, and an unknown name does nothing.
 */
package com.drarovio.supervision.ui.enterprise;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.submission.SubmissionListAdapter;
import com.drarovio.supervision.common.base.BaseLazyFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.submission.SubmissionInfo;
import com.drarovio.supervision.ui.submission.circulation.CirculationCommonEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.delisting.DelistingEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.expiredcheck.ExpiredCheckEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.incomingcheck.IncomingCheckEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.makeadditive.MakeAdditiveEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.specialinventory.SpecialInventoryEnterpriseActivity;
import com.drarovio.supervision.ui.submission.circulation.training.TrainingEnterpriseActivity;
import com.drarovio.supervision.ui.submission.cosmetics.CosmeticsListActivity;
import com.drarovio.supervision.ui.submission.drugs.DrugListActivity;
import com.drarovio.supervision.ui.submission.drugs.curing.DrugCuringListActivity;
import com.drarovio.supervision.ui.submission.drugs.examinetraining.ExamTrainingListActivity;
import com.drarovio.supervision.ui.submission.drugs.facilities.FacilitiesListActivity;
import com.drarovio.supervision.ui.submission.drugs.promptsale.PromptSaleListActivity;
import com.drarovio.supervision.ui.submission.drugs.qualifications.QualificationsListActivity;
import com.drarovio.supervision.ui.submission.drugs.recall.DrugRecallListActivity;
import com.drarovio.supervision.ui.submission.drugs.temperature.TemperatureListActivity;
import com.drarovio.supervision.ui.submission.drugs.unqualified.UnqualifiedListActivity;
import com.drarovio.supervision.ui.submission.instrument.InstrumentListActivity;
import com.drarovio.supervision.ui.submission.production.commissioned.CommissionedEnterpriseActivty;
import com.drarovio.supervision.ui.submission.production.complaint.ComplaintEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.factoryinspection.FactoryInspectionEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.openclose.CloseEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.openclose.OpenEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.producthistory.ProMethodEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.producthistory.ProPackageEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.productrecall.RecallEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.productsale.SaleEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.purchaseins.MaterialEnterpriseActivity;
import com.drarovio.supervision.ui.submission.production.unqualified.UnqualifiedEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.additive.AdditiveEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.contingencyplan.ContingencyPlanEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.disinfect.DisinfectEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodprovider.FoodProviderEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodpurchase.PurchaseEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodsample.FoodSampleEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodwaste.FoodWasteEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.insecticide.InsecticideEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.maintenance.MaintenanceEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.morningcheck.MorningCheckEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.InsSelfEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.RectfSelfEnterpriseActivity;
import com.drarovio.supervision.ui.submission.restaurant.systemmanagement.SystemManagementListActivity;
import com.drarovio.supervision.ui.submission.restaurant.trainingexamine.TrainingExamineEnterpriseActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fragment for one enterprise. It relies on inherited base-class state (isPrepared, isVisible,
 * isLoaded, mContext, httpUtils) to decide when to fetch and how to launch screens.
 */
public class EnterpriseSupervisionFragment extends BaseLazyFragment {
    /**
     * Grid of category cells, bound from the shared swipe-to-load layout. This id is the refresh
     * layout's target view.
     */
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    /**
     * Pull-to-refresh container. Load-more is switched off in initData, so only pull-down refresh
     * reaches loadData.
     */
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Created in initData and given its data only after a successful response. bindListener
     * dereferences it, so it must exist before listeners are bound.
     */
    private SubmissionListAdapter adapter;
    /**
     * Enterprise id from the "id" argument. It stays null if the fragment was built without
     * arguments, and null is then sent both as the request "id" and as every bundle's "shopid".
     */
    private String enterpriseId;
    /**
     * Last successfully parsed category list. It is replaced wholesale on each successful refresh,
     * and the adapter is pointed at the new list rather than having items merged in.
     */
    private List<SubmissionInfo> list;

    @Override
    public int getLayoutId() {
        // Shared refresh-plus-RecyclerView layout. It must contain both swipe_target and
        // swipeToLoad, or the bindings above fail.
        return R.layout.swipetoload_recyclerview_layout;
    }

    /**
     * Factory that stores the id in the fragment's arguments instead of a field. The arguments
     * bundle survives fragment recreation, and initData reads it back under the same "id" key.
     */
    public static EnterpriseSupervisionFragment newInstance(String id) {
        EnterpriseSupervisionFragment fragment = new EnterpriseSupervisionFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in initData. A mismatch leaves enterpriseId null without
        // any error.
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        // Guards against a fragment created with the no-argument constructor instead of
        // newInstance. In that case the id remains null.
        if (getArguments()!=null)
            enterpriseId =getArguments().getString("id");
        // Only pull-down refresh is offered. The server returns the full category list in one
        // response, so there is nothing to page.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        adapter=new SubmissionListAdapter(mContext);
        // Three cells per row. The adapter supplies the cell views.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext,3));
        mRecyclerView.setAdapter(adapter);

        // 准备完毕，懒加载
        isPrepared =true;
        // Set isPrepared before calling lazyLoad. lazyLoad returns immediately while it is false,
        // so a fragment already visible at this point gets its first fetch here; otherwise the
        // base class's visibility handling is expected to trigger it later.
        lazyLoad();
    }

    @Override
    public void bindListener() {
        // Keeps any listener binding done by the base class before adding this fragment's own.
        super.bindListener();
        // The adapter passes the tapped SubmissionInfo as the first argument. All six dispatchers
        // run on every tap, but each matches only its own name prefix (food_, circulation_,
        // product_, drug_, instrument_, cosmetics_), so at most one screen opens.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, Object... objects) {
                // The cast assumes the adapter only ever reports SubmissionInfo items. The name
                // read inside each dispatcher must be non-null, because a Java string switch
                // throws NullPointerException on null.
                SubmissionInfo info = (SubmissionInfo) o;
             //    餐饮跳转
                jumpCatering(info);
             // 流通跳转
                jumpCirculation(info);
                // 生产跳转
                jumpProduction(info);
                // 药品跳转
                jumpDrug(info);
                // 器械跳转
                jumpInstrument(info);
                // 化妆品跳转
                jumpCosmetics(info);

            }
        });

        // Refresh bypasses lazyLoad's isLoaded guard. A pull always re-requests, even after a
        // successful first load.
        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        // Runs the base implementation first, before the dialog is shown and the request sent.
        super.loadData();
        // The dialog stays up until one of the two callbacks dismisses it. Each callback therefore
        // dismisses it on its own path.
        LoadingDialog.createDialog(mContext);
        Map<String, Object> map=new HashMap<>();
        // The request is authorised by the stored user token plus the enterprise id. The server
        // answers with the categories this enterprise can report.
        map.put("token", ActManager.getToken(mContext));
        map.put("id",enterpriseId);
        // Asynchronous GET. Exactly one of onSuccess or onFail is expected to run, and each clears
        // both the dialog and the refresh spinner.
        httpUtils.get(UrlConstant.Enterprise.enterprise_type_url, map, new HttpUtils.HttpCallback() {

            @Override
            public void onSuccess(String result) {
                // Dismissal and stopping the spinner happen before parsing. The UI is then
                // released even when the server reports a logical failure.
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                // The envelope carries a result flag, a message and a data payload. The data is
                // parsed again as an array below.
                CommonResp resp= JsonUtils.parseObject(result,CommonResp.class);
                // A transport success can still be a business failure. Only a true result counts
                // as loaded.
                if (resp.isResult()){
                    // Marked loaded only on success. After a failure or an error reply, the next
                    // lazyLoad call while visible tries again.
                    isLoaded=true;
                    // The data payload becomes the category list. Each element's name drives the
                    // jump dispatch and its cname becomes the next screen's title.
                    list=JsonUtils.parseArray(resp.getData(),SubmissionInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                }else{
                    // Shows the server's own message so the user sees why the request was refused.
                    // isLoaded stays false.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String errorMsg) {
                // Network or transport failure. The same cleanup as onSuccess runs so the dialog
                // and spinner never stay stuck.
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                // A generic string resource is shown instead of errorMsg.
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }

    /**
     *  餐饮跳转
     */
    private void jumpCatering(SubmissionInfo info){
        // Every dispatcher builds the same base bundle: shopid, the display title, and list_type
        // 2. Target screens get the enterprise context and a heading without another request.
        Bundle bundle=new Bundle();
        bundle.putString("shopid",enterpriseId);
        bundle.putString("title",info.getCname());
        // list_type is 2 for every jump this fragment makes.
        bundle.putInt("list_type",2);
        String name = info.getName();
        // -1 means no match. Both switches fall through silently for names from other categories,
        // which is what lets every dispatcher run on each tap.
        int index=-1;
        // First switch: maps the server's catering name to a slot number. Unlike the other
        // dispatchers, this method splits the name lookup and the launch into two switches.
        switch (name) {
            case "food_purchase": // 餐饮 --进货查验
                index=0;
                break;
            case "food_morningcheck":// 餐饮 --晨检
                index=1;
                break;
            case "food_waste": // 餐饮 --餐厨废弃物
                index=2;
                break;
            case "food_additive":// 餐饮 --食品添加剂
                index=3;
                break;
            case "food_sample": // 餐饮 --食品留样
                index=4;
                break;
            case "food_disinfect":// 餐饮 --清洁消毒
                index=5;
                break;
            case "food_training":// 餐饮 --培训考核
                index=6;
                break;
            case "food_insecticide":// 餐饮 --杀虫消毒
                index=7;
                break;
            case "food_selfcheck":// 餐饮 --自查记录
                index=8;
                break;
            case "food_selfrectification":// 餐饮 --自查整改
                index=9;
                break;
            case "food_maintenance":// 餐饮 --设施设备维护
                index=10;
                break;
            case "food_provider":// 餐饮 --供货商
                index=11;
                break;
            case "food_contingencyplan":// 餐饮 --应急预案
                index=12;
                break;
            case "food_system_management":// 餐饮 --制度管理
                index=13;
                break;
            case "food_closure_report":// 餐饮 --歇业报告
                index=14;
                break;
            case "food_opening_report":// 餐饮 --开业报告
                index=15;
                break;

        }
        // Second switch: launches by slot. For example, "food_selfcheck" gives index 8, which adds
        // type 1 and opens InsSelfEnterpriseActivity, while an unmatched name keeps -1 and matches
        // no case.
        switch (index){
            case 0:
                JumpUtils.toSpecActivity(mContext, PurchaseEnterpriseActivity.class,bundle);
                break;
            case 1:
                JumpUtils.toSpecActivity(mContext, MorningCheckEnterpriseActivity.class,bundle);
                break;
            case 2:
                JumpUtils.toSpecActivity(mContext, FoodWasteEnterpriseActivity.class,bundle);
                break;
            case 3:
                JumpUtils.toSpecActivity(mContext, AdditiveEnterpriseActivity.class,bundle);
                break;
            case 4:
                JumpUtils.toSpecActivity(mContext, FoodSampleEnterpriseActivity.class,bundle);
                break;
            case 5:
                JumpUtils.toSpecActivity(mContext, DisinfectEnterpriseActivity.class,bundle);
                break;
            case 6:
                JumpUtils.toSpecActivity(mContext, TrainingExamineEnterpriseActivity.class,bundle);
                break;
            case 7:
                JumpUtils.toSpecActivity(mContext, InsecticideEnterpriseActivity.class,bundle);
                break;
            case 8:
                // Self-check screens are shared across categories and told apart by "type".
                // Catering sends 1, circulation 2, production 3, drug 4, instrument 5 and
                // cosmetics 6.
                bundle.putInt("type",1);
                JumpUtils.toSpecActivity(mContext, InsSelfEnterpriseActivity.class,bundle);
                break;
            case 9:
                JumpUtils.toSpecActivity(mContext, RectfSelfEnterpriseActivity.class,bundle);
                break;
            case 10:
                JumpUtils.toSpecActivity(mContext, MaintenanceEnterpriseActivity.class,bundle);
                break;
            case 11:
                JumpUtils.toSpecActivity(mContext, FoodProviderEnterpriseActivity.class,bundle);
                break;
            case 12:
                JumpUtils.toSpecActivity(mContext, ContingencyPlanEnterpriseActivity.class,bundle);
                break;
            case 13:
                // SystemManagementListActivity is shared. Catering sends type 1 here, drug sends 4
                // and instrument sends 5.
                bundle.putInt("type",1);
                JumpUtils.toSpecActivity(mContext, SystemManagementListActivity.class,bundle);
                break;
            // Closure and opening report screens are shared with circulation (type 2) and
            // production (type 3). Catering sends type 1 for both.
            case 14:
                bundle.putInt("type",1);
                JumpUtils.toSpecActivity(mContext, CloseEnterpriseActivity.class,bundle);
                break;
            case 15:
                bundle.putInt("type",1);
                JumpUtils.toSpecActivity(mContext, OpenEnterpriseActivity.class,bundle);
                break;
        }
    }

    /**
     *  流通跳转
     */
    private void jumpCirculation(SubmissionInfo info){
        // Same base bundle as the other dispatchers, built even when the name belongs to another
        // category and nothing is launched.
        Bundle bundle=new Bundle();
        bundle.putString("shopid",enterpriseId);
        bundle.putString("title",info.getCname());
        bundle.putInt("list_type",2);
        // No default branch. Names from other categories fall through without any effect.
        switch (info.getName()) {
            case "circulation_equipment": //流通 --设施设备
                // These eight names all open one generic circulation screen. The type values 20 to
                // 27 are what tell that screen which record kind to show.
                bundle.putInt("type",20);
                JumpUtils.toSpecActivity(mContext, CirculationCommonEnterpriseActivity.class,bundle);
                break;
            case "circulation_licence": //流通 --经营证件
                bundle.putInt("type",21);
                JumpUtils.toSpecActivity(mContext, CirculationCommonEnterpriseActivity.class,bundle);
                break;
            case "circulation_certification": //流通 --从业资格证明
                bundle.putInt("type",22);
                JumpUtils.toSpecActivity(mContext, CirculationCommonEnterpriseActivity.class,bundle);
                break;
            case "circulation_safetystaff": //流通 --食品安全管理人员
                bundle.putInt("type",23);
                JumpUtils.toSpecActivity(mContext, CirculationCommonEnterpriseActivity.class,bundle);
                break;
            case "circulation_purchase_invoice": //流通 --进货查验记录
                bundle.putInt("type",24);
                JumpUtils.toSpecActivity(mContext, CirculationCommonEnterpriseActivity.class,bundle);
                break;
            case "circulation_milk_meat_condiment": //流通 --原味乳/肉/调味品
                bundle.putInt("type",25);
                JumpUtils.toSpecActivity(mContext, CirculationCommonEnterpriseActivity.class,bundle);
                break;
            case "circulation_special_counter": //流通 --特定品种柜台
                bundle.putInt("type",26);
                JumpUtils.toSpecActivity(mContext, CirculationCommonEnterpriseActivity.class,bundle);
                break;
            case "circulation_special_composition": //流通 --特定品种原辅料
                bundle.putInt("type",27);
                JumpUtils.toSpecActivity(mContext, CirculationCommonEnterpriseActivity.class,bundle);
                break;

            // Circulation self-check reuses the shared self-check screen with type 2.
            case "circulation_process_selfcheck": // 流通 --现场自查
                bundle.putInt("type",2);;
                JumpUtils.toSpecActivity(mContext, InsSelfEnterpriseActivity.class,bundle);
                break;
            // This case and those below add no type. Each opens its own dedicated screen, which
            // needs only the base bundle.
            case "circulation_agriculture": // 流通 --原味农产品
                JumpUtils.toSpecActivity(mContext, IncomingCheckEnterpriseActivity.class,bundle);
                break;
            case "circulation_training": // 流通 --培训考核
                 JumpUtils.toSpecActivity(mContext, TrainingEnterpriseActivity.class,bundle);
                break;
            case "circulation_special_inventory": // 流通 --特殊食品盘存登记
                 JumpUtils.toSpecActivity(mContext, SpecialInventoryEnterpriseActivity.class,bundle);
                break;
            case "circulation_additive": // 流通 --食品添加剂
                 JumpUtils.toSpecActivity(mContext, MakeAdditiveEnterpriseActivity.class,bundle);
                break;
            case "circulation_expired_selfcheck": // 流通 --过期食品下架检查
                 JumpUtils.toSpecActivity(mContext, ExpiredCheckEnterpriseActivity.class,bundle);
                break;
            case "circulation_delisting": // 流通 --不合格食品下架
                 JumpUtils.toSpecActivity(mContext, DelistingEnterpriseActivity.class,bundle);
                break;

            // Circulation reuses the shared closure and opening screens with type 2, alongside
            // catering's 1 and production's 3.
            case "circulation_closure_report": // 流通 --歇业报告
                bundle.putInt("type",2);
                JumpUtils.toSpecActivity(mContext, CloseEnterpriseActivity.class,bundle);
                break;
            case "circulation_opening_report": // 流通 --开业报告
                bundle.putInt("type",2);
                JumpUtils.toSpecActivity(mContext, OpenEnterpriseActivity.class,bundle);
                break;


        }
    }
    /**
     *  生产跳转
     */
    private void jumpProduction(SubmissionInfo info){
        // Production dispatcher. Its cases use two extra keys: "form_type" for the material screen
        // and "type" for the shared screens.
        Bundle bundle=new Bundle();
        bundle.putString("shopid",enterpriseId);
        bundle.putString("title",info.getCname());
        bundle.putInt("list_type",2);
        switch (info.getName()) {
            // Three acceptance kinds share MaterialEnterpriseActivity. They are told apart by
            // form_type 1, 2 and 3, not by "type".
            case "product_material_inspection": // 生产 -- 原辅料验收
                bundle.putInt("form_type",1);
                JumpUtils.toSpecActivity(mContext, MaterialEnterpriseActivity.class,bundle);
                break;
            case "product_related_inspection": // 生产 -- 相关化学品验收
                bundle.putInt("form_type",2);
                JumpUtils.toSpecActivity(mContext, MaterialEnterpriseActivity.class,bundle);
                break;
            case "product_additive_inspection": // 生产 -- 食品添加剂验收
                bundle.putInt("form_type",3);
                JumpUtils.toSpecActivity(mContext, MaterialEnterpriseActivity.class,bundle);
                break;
            case "product_factory_inspection": // 生产 -- 成品出厂检验
                JumpUtils.toSpecActivity(mContext, FactoryInspectionEnterpriseActivity.class,bundle);
                break;
            case "product_distribution_history": // 生产 -- 生产历程记录
                JumpUtils.toSpecActivity(mContext, ProMethodEnterpriseActivity.class,bundle);
                break;
            case "product_package_inspection": // 生产 -- 出厂监督检查
                JumpUtils.toSpecActivity(mContext, ProPackageEnterpriseActivity.class,bundle);
                break;
            case "product_sale": // 生产 -- 销售记录
                JumpUtils.toSpecActivity(mContext, SaleEnterpriseActivity.class,bundle);
                break;
            case "product_unqualified": // 生产 -- 不合格产品处置
                JumpUtils.toSpecActivity(mContext, UnqualifiedEnterpriseActivity.class,bundle);
                break;
            // The enterprise, workshop and on-site self-check names all send type 3 to the same
            // screen. Their bundles differ only in title, which comes from each item's cname.
            case "product_enterprise_selfcheck": // 生产 -- 企业自检
                bundle.putInt("type",3);
                JumpUtils.toSpecActivity(mContext, InsSelfEnterpriseActivity.class,bundle);
                break;
            case "product_workshop_selfcheck": // 生产 -- 车间自检
                bundle.putInt("type",3);
                JumpUtils.toSpecActivity(mContext, InsSelfEnterpriseActivity.class,bundle);
                break;
            case "product_selfcheck": // 生产 -- 现场自检
                bundle.putInt("type",3);
                JumpUtils.toSpecActivity(mContext, InsSelfEnterpriseActivity.class,bundle);
                break;
            case "product_complaint": // 生产 -- 消费者投诉
                JumpUtils.toSpecActivity(mContext, ComplaintEnterpriseActivity.class,bundle);
                break;
            case "product_recall": // 生产 -- 召回记录
                JumpUtils.toSpecActivity(mContext, RecallEnterpriseActivity.class,bundle);
                break;
            case "product_commissioned_processing": // 生产 -- 委托生产加工
                JumpUtils.toSpecActivity(mContext, CommissionedEnterpriseActivty.class,bundle);
                break;
            // Production uses type 3 for the shared closure and opening report screens.
            case "product_closure_report": // 生产 --歇业报告
                bundle.putInt("type",3);
                JumpUtils.toSpecActivity(mContext, CloseEnterpriseActivity.class,bundle);
                break;
            case "product_opening_report": // 生产 -- 开业报告
                bundle.putInt("type",3);
                JumpUtils.toSpecActivity(mContext, OpenEnterpriseActivity.class,bundle);
                break;

        }
    }
    /**
     *  药品跳转
     */
    private void jumpDrug(SubmissionInfo info){
        // Drug dispatcher. Several of its targets are list screens shared with instrument and
        // cosmetics, selected by "type".
        Bundle bundle=new Bundle();
        bundle.putString("shopid",enterpriseId);
        bundle.putString("title",info.getCname());
        bundle.putInt("list_type",2);
        switch (info.getName()) {
            // QualificationsListActivity receives type 4 from drug, 5 from instrument and 6 from
            // cosmetics.
            case "drug_supplier": //药品 --供货商
                bundle.putInt("type",4);
                JumpUtils.toSpecActivity(mContext, QualificationsListActivity.class,bundle);
                break;
            // DrugListActivity serves both purchase (type 2) and sale (type 6) records.
            case "drug_purchase": //药品 --进货
                bundle.putInt("type",2);
                JumpUtils.toSpecActivity(mContext, DrugListActivity.class,bundle);
                break;
            case "drug_sale": //药品 --销售
                bundle.putInt("type",6);
                JumpUtils.toSpecActivity(mContext, DrugListActivity.class,bundle);
                break;
            case "drug_temperature_humidity": //药品 --温湿度
                JumpUtils.toSpecActivity(mContext, TemperatureListActivity.class,bundle);
                break;
            case "drug_curing": //药品 --养护
                JumpUtils.toSpecActivity(mContext, DrugCuringListActivity.class,bundle);
                break;
            case "drug_prompt_sale": //药品 --近效期销售
                JumpUtils.toSpecActivity(mContext, PromptSaleListActivity.class,bundle);
                break;
            case "drug_unqualified": //药品 --不合格药品
                // The unqualified, training, self-check, system and equipment screens all get type
                // 4 from this dispatcher. Instrument sends 5 to the same screens.
                bundle.putInt("type",4);
                JumpUtils.toSpecActivity(mContext, UnqualifiedListActivity.class,bundle);
                break;
            case "drug_training": //药品 --培训考核
                bundle.putInt("type",4);
                JumpUtils.toSpecActivity(mContext, ExamTrainingListActivity.class,bundle);
                break;
            case "drug_recall": //药品 --召回
                JumpUtils.toSpecActivity(mContext, DrugRecallListActivity.class,bundle);
                break;
            case "drug_selfcheck": //药品 --自查
                bundle.putInt("type",4);
                JumpUtils.toSpecActivity(mContext, InsSelfEnterpriseActivity.class,bundle);
                break;
            case "drug_system_management": //药品 --制度管理
                bundle.putInt("type",4);
                JumpUtils.toSpecActivity(mContext, SystemManagementListActivity.class,bundle);
                break;
            case "drug_equipment": //药品 --设施设备
                bundle.putInt("type",4);
                JumpUtils.toSpecActivity(mContext, FacilitiesListActivity.class,bundle);
                break;
        }
    }
    /**
     *  器械跳转
     */
    private void jumpInstrument(SubmissionInfo info){
        // Instrument dispatcher. Most of its names open one InstrumentListActivity, with "type"
        // choosing the record kind.
        Bundle bundle=new Bundle();
        bundle.putString("shopid",enterpriseId);
        bundle.putString("title",info.getCname());
        bundle.putInt("list_type",2);
        // For InstrumentListActivity: purchase is 2, maintain 3, export 4, complaint 5, reaction
        // 6, recall 9. The same number can mean something else on another screen, as 5 does below.
        switch (info.getName()) {
            case "instrument_supplier": //器械 --供货商
                bundle.putInt("type",5);
                JumpUtils.toSpecActivity(mContext, QualificationsListActivity.class,bundle);
                break;
            case "instrument_purchase": //器械 --进货
                bundle.putInt("type",2);
                JumpUtils.toSpecActivity(mContext, InstrumentListActivity.class,bundle);
                break;
            // Here type 4 goes to InstrumentListActivity. On the drug screens, 4 is the drug
            // category's value.
            case "instrument_export": //器械 --进出库
                bundle.putInt("type",4);
                JumpUtils.toSpecActivity(mContext, InstrumentListActivity.class,bundle);
                break;
            case "instrument_maintain": //器械 --保养
                bundle.putInt("type",3);
                JumpUtils.toSpecActivity(mContext, InstrumentListActivity.class,bundle);
                break;
            case "instrument_reaction": //器械 --不良反应
                bundle.putInt("type",6);
                JumpUtils.toSpecActivity(mContext, InstrumentListActivity.class,bundle);
                break;
            case "instrument_complaint": //器械 --投诉
                bundle.putInt("type",5);
                JumpUtils.toSpecActivity(mContext, InstrumentListActivity.class,bundle);
                break;
            case "instrument_unqualified": //器械 --不合格
                bundle.putInt("type",5);
                JumpUtils.toSpecActivity(mContext, UnqualifiedListActivity.class,bundle);
                break;
            case "instrument_training": //器械 --培训考核
                bundle.putInt("type",5);
                JumpUtils.toSpecActivity(mContext, ExamTrainingListActivity.class,bundle);
                break;
            // Recall is the only instrument case using type 9.
            case "instrument_recall": //器械 --召回
                bundle.putInt("type",9);
                JumpUtils.toSpecActivity(mContext, InstrumentListActivity.class,bundle);
                break;
            case "instrument_selfcheck": //器械 --自查
                bundle.putInt("type",5);
                JumpUtils.toSpecActivity(mContext, InsSelfEnterpriseActivity.class,bundle);
                break;
            case "instrument_system_management": //器械 --制度管理
                bundle.putInt("type",5);
                JumpUtils.toSpecActivity(mContext, SystemManagementListActivity.class,bundle);
                break;
            case "instrument_equipment": //器械 --设施设备
                bundle.putInt("type",5);
                JumpUtils.toSpecActivity(mContext, FacilitiesListActivity.class,bundle);
                break;
        }
    }
    /**
     *  化妆品跳转
     */
    private void jumpCosmetics(SubmissionInfo info){
        // Cosmetics dispatcher, the last of the six run on each tap.
        Bundle bundle=new Bundle();
        bundle.putString("shopid",enterpriseId);
        bundle.putString("title",info.getCname());
        bundle.putInt("list_type",2);
        // CosmeticsListActivity takes types 2 through 8, one per record kind. Type 6 also goes to
        // the supplier and self-check screens in this method.
        switch (info.getName()) {
            case "cosmetics_supplier": //化妆品 --供货商
                bundle.putInt("type",6);
                JumpUtils.toSpecActivity(mContext, QualificationsListActivity.class,bundle);
                break;
            case "cosmetics_purchase": //化妆品 --进货
                bundle.putInt("type",2);
                JumpUtils.toSpecActivity(mContext, CosmeticsListActivity.class,bundle);
                break;
            case "cosmetics_maintain": //化妆品 --保养
                bundle.putInt("type",3);
                JumpUtils.toSpecActivity(mContext, CosmeticsListActivity.class,bundle);
                break;
            // The name string "cosmetics_ADCheck" is matched case-sensitively, so the server must
            // send exactly this spelling.
            case "cosmetics_ADCheck": //化妆品 --广告审批
                bundle.putInt("type",4);
                JumpUtils.toSpecActivity(mContext, CosmeticsListActivity.class,bundle);
                break;
            case "cosmetics_complaint": //化妆品 --投诉
                bundle.putInt("type",5);
                JumpUtils.toSpecActivity(mContext, CosmeticsListActivity.class,bundle);
                break;
            case "cosmetics_unqualified": //化妆品 --不合格
                // Type 6 here means unqualified on CosmeticsListActivity. The same value means
                // cosmetics on the shared supplier and self-check screens.
                bundle.putInt("type",6);
                JumpUtils.toSpecActivity(mContext, CosmeticsListActivity.class,bundle);
                break;
            case "cosmetics_reaction": //化妆品 --不良反应
                bundle.putInt("type",7);
                JumpUtils.toSpecActivity(mContext, CosmeticsListActivity.class,bundle);
                break;
            case "cosmetics_recall": //化妆品 --召回
                bundle.putInt("type",8);
                JumpUtils.toSpecActivity(mContext, CosmeticsListActivity.class,bundle);
                break;
            // Self-check with type 6 completes the shared screen's range of 1 to 6 across the six
            // dispatchers.
            case "cosmetics_selfcheck": //化妆品 --自查
                bundle.putInt("type",6);
                JumpUtils.toSpecActivity(mContext, InsSelfEnterpriseActivity.class,bundle);
                break;
        }
    }



    @Override
    protected void lazyLoad() {
        // Fetch only when views are bound (isPrepared), the fragment is visible, and no successful
        // load has happened yet. Each of the three conditions alone blocks the request.
        if (!isPrepared ||!isVisible ||isLoaded) {
            return;
        }else{
            // First or retried fetch. Later updates after a success come only from
            // pull-to-refresh.
            loadData();
        }
    }

}
