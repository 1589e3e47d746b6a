/*
 * Builds the ordered list of home-screen entries (section headers, clickable tiles and blank
 * fillers) and opens the screen that a tapped entry points to. getDatas reads the user's rule
 * string once through ActManager.getRules. That string, with the Constant.isHaiDong and
 * Constant.isYangZhou checks, decides which sections are appended and in what order. getDatas2
 * returns a fixed short list that reads neither. Each clickable entry carries a MainRouter naming
 * an activity class and sometimes an integer type. Redirect takes one entry from such a list and,
 * when it has a router, starts that activity with the cleaned title and the router's type as
 * extras.
 */
package com.drarovio.supervision.common.utils;

import android.content.Context;
import android.content.Intent;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.struct.MainBean;
import com.drarovio.supervision.struct.MainRouter;
import com.drarovio.supervision.ui.account.RankingWebActivity;
import com.drarovio.supervision.ui.article.ArticleListActivity;
import com.drarovio.supervision.ui.camera.EnterpriseCameraListActivity;
import com.drarovio.supervision.ui.check.CheckConditionActivity;
import com.drarovio.supervision.ui.check.CheckHistoryActivity;
import com.drarovio.supervision.ui.check.checkCRisk.CRiskConditionActivity;
import com.drarovio.supervision.ui.check.checkCRisk.CRiskHistoryActivity;
import com.drarovio.supervision.ui.check.checkCosmetics.CosmeticsSamplingConditionActivity;
import com.drarovio.supervision.ui.check.checkCosmetics.CosmeticsSamplingHistoryActivity;
import com.drarovio.supervision.ui.check.checkDrugs.CheckDrugsConditionActivity;
import com.drarovio.supervision.ui.check.checkDrugs.DrugsSamplingConditionActivity;
import com.drarovio.supervision.ui.check.checkDrugs.DrugsSamplingHistoryActivity;
import com.drarovio.supervision.ui.check.checkInstrument.InstrumentSamplingConditionActivity;
import com.drarovio.supervision.ui.check.checkInstrument.InstrumentSamplingHistoryActivity;
import com.drarovio.supervision.ui.check.checkPRisk.PRiskConditionActivity;
import com.drarovio.supervision.ui.check.checkPRisk.PRiskHistoryActivity;
import com.drarovio.supervision.ui.check.checkPlan.CheckPlanListActivity;
import com.drarovio.supervision.ui.check.checkRisk.RiskConditionActivity;
import com.drarovio.supervision.ui.check.checkRisk.RiskHistoryActivity;
import com.drarovio.supervision.ui.check.followup.FollowupConditionActivity;
import com.drarovio.supervision.ui.check.followup.FollowupHistoryActivity;
import com.drarovio.supervision.ui.check.guideinspection.GuideInsConditionActivity;
import com.drarovio.supervision.ui.check.guideinspection.GuideInsHistoryActivity;
import com.drarovio.supervision.ui.check.quantization.QuantizationConditionActivity;
import com.drarovio.supervision.ui.check.quantization.QuantizationHistoryActivity;
import com.drarovio.supervision.ui.check.samplinginspection.SamInsConditionActivity;
import com.drarovio.supervision.ui.check.samplinginspection.SamInsHistoryActivity;
import com.drarovio.supervision.ui.checkYZDIC.CheckYZDICConditionActivity;
import com.drarovio.supervision.ui.checkYZDIC.CheckYZDICHistoryActivity;
import com.drarovio.supervision.ui.employee.EmployeeListActivity;
import com.drarovio.supervision.ui.enterprise.EnterpriseListActivity;
import com.drarovio.supervision.ui.enterprise.ManagedEnterpriseActivity;
import com.drarovio.supervision.ui.feast.AssistantListActivity;
import com.drarovio.supervision.ui.feast.BackupAddActivity;
import com.drarovio.supervision.ui.feast.BackupListActivity;
import com.drarovio.supervision.ui.feast.ChefListActivity;
import com.drarovio.supervision.ui.feast.GuidanceConditionActivity;
import com.drarovio.supervision.ui.feast.GuidanceListActivity;
import com.drarovio.supervision.ui.important.ImportantConditionActivity;
import com.drarovio.supervision.ui.important.ImportantHistoryActivity;
import com.drarovio.supervision.ui.rectification.RectificationActivity;
import com.drarovio.supervision.ui.setting.FeedbackListActivity;
import com.drarovio.supervision.ui.submission.circulation.CirculationCommonListActivity;
import com.drarovio.supervision.ui.submission.circulation.delisting.DelistingListActivity;
import com.drarovio.supervision.ui.submission.circulation.expiredcheck.ExpiredCheckListActivity;
import com.drarovio.supervision.ui.submission.circulation.incomingcheck.IncomingCheckListActivity;
import com.drarovio.supervision.ui.submission.circulation.makeadditive.MakeAdditiveListActivity;
import com.drarovio.supervision.ui.submission.circulation.specialinventory.SpecialInventoryListActivity;
import com.drarovio.supervision.ui.submission.circulation.training.TrainingListActivity;
import com.drarovio.supervision.ui.submission.cosmetics.CosmeticsListActivity;
import com.drarovio.supervision.ui.submission.drugs.DrugListActivity;
import com.drarovio.supervision.ui.submission.drugs.curing.DrugCuringListActivity;
import com.drarovio.supervision.ui.submission.drugs.examinetraining.ExamTrainingListActivity;
import com.drarovio.supervision.ui.submission.drugs.facilities.FacilitiesListActivity;
import com.drarovio.supervision.ui.submission.drugs.promptsale.PromptSaleListActivity;
import com.drarovio.supervision.ui.submission.drugs.qualifications.QualificationsListActivity;
import com.drarovio.supervision.ui.submission.drugs.recall.DrugRecallListActivity;
import com.drarovio.supervision.ui.submission.drugs.temperature.TemperatureListActivity;
import com.drarovio.supervision.ui.submission.instrument.InstrumentListActivity;
import com.drarovio.supervision.ui.submission.production.ProductQAActivity;
import com.drarovio.supervision.ui.submission.production.commissioned.CommissionedListActivty;
import com.drarovio.supervision.ui.submission.production.complaint.ComplaintListActivity;
import com.drarovio.supervision.ui.submission.production.factoryinspection.FactoryInspectionListActivity;
import com.drarovio.supervision.ui.submission.production.openclose.OpenCloseListActivity;
import com.drarovio.supervision.ui.submission.production.producthistory.ProHisListActivity;
import com.drarovio.supervision.ui.submission.production.productrecall.RecallListActivity;
import com.drarovio.supervision.ui.submission.production.productsale.SaleListActivity;
import com.drarovio.supervision.ui.submission.production.purchaseins.PurInsListActivity;
import com.drarovio.supervision.ui.submission.production.unqualified.UnqualifiedListActivity;
import com.drarovio.supervision.ui.submission.restaurant.additive.AdditiveListActivity;
import com.drarovio.supervision.ui.submission.restaurant.contingencyplan.ContingencyPlanListActivity;
import com.drarovio.supervision.ui.submission.restaurant.disinfect.DisinfectListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodprovider.FoodProviderListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodpurchase.PurchaseListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodsample.FoodSampleListActivity;
import com.drarovio.supervision.ui.submission.restaurant.foodwaste.FoodWasteListActivity;
import com.drarovio.supervision.ui.submission.restaurant.insecticide.InsecticideListActivity;
import com.drarovio.supervision.ui.submission.restaurant.maintenance.MaintenanceListActivity;
import com.drarovio.supervision.ui.submission.restaurant.morningcheck.MorningCheckListActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.InsSelfListActivity;
import com.drarovio.supervision.ui.submission.restaurant.selfinspection.SelfInspectionListActivity;
import com.drarovio.supervision.ui.submission.restaurant.systemmanagement.SystemManagementListActivity;
import com.drarovio.supervision.ui.submission.restaurant.trainingexamine.TrainingExamineListActivity;
import com.drarovio.supervision.ui.warning.WarningStatisticActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so each getDatas call builds a new list from the rules
 * and region flags as they are at that moment, and nothing is cached between calls.
 */
public class MainDataUtils {


    /**
     * 获取首页面版
     * */
    public static List<MainBean> getDatas(Context context) {
        // The rule string is read once and only ever tested with contains, so matching is by
        // substring rather than equality: a position of 餐饮科 passes the 餐饮 test. A value holding
        // several role words opens several sections, and one holding 信息管理员 passes every role test
        // below. With isHaiDong true and 信息管理员, the list ends with 201 beans, headers and fillers
        // included. A YangZhou user whose position contains only 餐饮 gets 67: 5 + 5 + 13 + 9 + 17 +
        // 9 + 9 across seven sections.
        String position = ActManager.getRules(context);
        // Entries are appended in display order, so moving an add call moves its tile on screen. A
        // one-argument MainBean starts a section, and the no-argument ones appended at a section's
        // end keep every section's entry count, after its header, a multiple of four.
        List<MainBean> mainBeans = new ArrayList<>();

        // The 个人中心 and 基础信息 sections are added for every user, whatever the rules or region, and
        // each holds exactly four entries, so neither needs a filler.
        mainBeans.add(new MainBean("个人中心"));
        // The one-argument MainRouter sets no type here. Redirect still forwards router.getType(),
        // so the target receives whatever that constructor leaves in the type.
        mainBeans.add(new MainBean("负责企业", R.drawable.icon_my_enterprise, new MainRouter(ManagedEnterpriseActivity.class)));
        mainBeans.add(new MainBean("数据统计", R.drawable.icon_warning, new MainRouter(WarningStatisticActivity.class)));
        mainBeans.add(new MainBean("整改反馈", R.drawable.icon_reflection, new MainRouter(RectificationActivity.class)));
        mainBeans.add(new MainBean("统计排名", R.drawable.icon_feast_backup_record, new MainRouter(RankingWebActivity.class)));
        // Second section that is always present; like the one above it has four tiles and no
        // filler.
        mainBeans.add(new MainBean("基础信息"));
        mainBeans.add(new MainBean("企业查询", R.drawable.icon_query, new MainRouter(EnterpriseListActivity.class)));
        mainBeans.add(new MainBean("从业人员", R.drawable.icon_employee, new MainRouter(EmployeeListActivity.class)));
        mainBeans.add(new MainBean("视频接入", R.drawable.icon_feast_assist, new MainRouter(EnterpriseCameraListActivity.class)));
        mainBeans.add(new MainBean("意见反馈", R.drawable.icon_feedback, new MainRouter(FeedbackListActivity.class)));
        // The enforcement sections depend on the region. Because of the else-if, HaiDong wins when
        // both flags hold, and when neither holds, this block adds no enforcement section at all.
        if (Constant.isHaiDong()) {
            // 检查
            if (position.contains("餐饮") || position.contains("信息管理员")) {
                // HaiDong catering enforcement has twelve tiles, so no filler follows. Daily and
                // special checks open the same CheckConditionActivity and differ only by type, 100
                // versus 101, so the type is the only thing that separates them on arrival.
                mainBeans.add(new MainBean("餐饮执法检查"));
                // 日常检查
                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 100)));
                // 专项检查
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 101)));
                // 量化等级
                mainBeans.add(new MainBean("量化等级", R.drawable.icon_quantization, new MainRouter(QuantizationConditionActivity.class, 102)));
                // The history tile gets type 104, which matches neither condition tile above (100,
                // 101). The sampling, guidance and follow-up pairs below instead give both screens
                // one shared type, for example 106 for sampling and 106 for its records.
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 104)));
                // 风险分级
                mainBeans.add(new MainBean("风险分级", R.drawable.icon_risk, new MainRouter(RiskConditionActivity.class)));
                // The risk-grading pair passes no type. Circulation and production use the
                // separate CRisk and PRisk classes rather than a type code to tell their risk
                // screens apart.
                mainBeans.add(new MainBean("风险分级记录", R.drawable.icon_history, new MainRouter(RiskHistoryActivity.class)));
                // 抽样检查
                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(SamInsConditionActivity.class, 106)));
                // Condition and record screens share type 106; changing one of them without the
                // other breaks that pairing.
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(SamInsHistoryActivity.class, 106)));
                // 督导检查
                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 107)));
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 107)));
                // 跟踪回访
                mainBeans.add(new MainBean("跟踪回访", R.drawable.icon_important_supervision, new MainRouter(FollowupConditionActivity.class, 108)));
                mainBeans.add(new MainBean("跟踪回访记录", R.drawable.icon_history, new MainRouter(FollowupHistoryActivity.class, 108)));
            }
            // Circulation enforcement repeats the catering pattern in the 200 range (200, 201,
            // 204, 206, 207, 208). 专项检查 is added before 日常监管 here, the reverse of catering, so the
            // tiles appear in that order. Eleven tiles plus one filler make twelve.
            if (position.contains("流通") || position.contains("信息管理员")) {
                mainBeans.add(new MainBean("流通执法检查"));
                // 专项检查
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 201)));
                // 日常检查
                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 200)));
                // Type 204 goes to CheckHistoryActivity, matching neither 200 nor 201 above, the
                // same pattern as 104 in catering.
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 204)));
                // 风险分级
                mainBeans.add(new MainBean("风险分级", R.drawable.icon_risk, new MainRouter(CRiskConditionActivity.class)));
                mainBeans.add(new MainBean("风险分级记录", R.drawable.icon_history, new MainRouter(CRiskHistoryActivity.class)));
                // 抽样检查
                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(SamInsConditionActivity.class, 206)));
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(SamInsHistoryActivity.class, 206)));
                // 督导检查
                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 207)));
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 207)));
                // 跟踪回访
                mainBeans.add(new MainBean("跟踪回访", R.drawable.icon_important_supervision, new MainRouter(FollowupConditionActivity.class, 208)));
                mainBeans.add(new MainBean("跟踪回访记录", R.drawable.icon_history, new MainRouter(FollowupHistoryActivity.class, 208)));
                // Filler that rounds the eleven circulation tiles up to twelve.
                mainBeans.add(new MainBean());
            }
            // Production enforcement adds 监管计划 (CheckPlanListActivity, no type) and uses the 300
            // range: 300 and 301 for checks, 304 for records, and 306, 307 and 308 for the shared
            // pairs. Twelve tiles, so no filler.
            if (position.contains("生产") || position.contains("信息管理员")) {
                mainBeans.add(new MainBean("生产执法检查"));
                // 风险分级
                mainBeans.add(new MainBean("风险分级", R.drawable.icon_risk, new MainRouter(PRiskConditionActivity.class)));
                mainBeans.add(new MainBean("风险分级记录", R.drawable.icon_history, new MainRouter(PRiskHistoryActivity.class)));
                // 监管计划
                mainBeans.add(new MainBean("监管计划", R.drawable.icon_important_sample, new MainRouter(CheckPlanListActivity.class)));
                // 日常检查
                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 300)));
                // 专项检查
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 301)));
                // Record tile for production enforcement, type 304, again distinct from both check
                // types.
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 304)));
                // 抽样检查
                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(SamInsConditionActivity.class, 306)));
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(SamInsHistoryActivity.class, 306)));
                // 督导检查
                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 307)));
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 307)));
                // 跟踪回访
                mainBeans.add(new MainBean("跟踪回访", R.drawable.icon_important_supervision, new MainRouter(FollowupConditionActivity.class, 308)));
                mainBeans.add(new MainBean("跟踪回访记录", R.drawable.icon_history, new MainRouter(FollowupHistoryActivity.class, 308)));
            }
        } else if (Constant.isYangZhou()) {
            // YangZhou catering adds a 量化等级记录 tile (QuantizationHistoryActivity, no type) and has
            // no follow-up pair. It keeps the HaiDong codes 100, 101, 102, 104, 106 and 107, so
            // the shared activities get the same types from both regions. Eleven tiles plus one
            // filler.
            if (position.contains("餐饮") || position.contains("信息管理员")) {
                mainBeans.add(new MainBean("餐饮执法检查"));
                // 日常检查
                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 100)));
                // The record tile sits right after daily supervision here, while HaiDong places it
                // after 量化等级; only the order on screen differs.
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 104)));
                // 量化等级
                mainBeans.add(new MainBean("量化等级", R.drawable.icon_quantization, new MainRouter(QuantizationConditionActivity.class, 102)));
                // No type is passed, so QuantizationHistoryActivity receives whatever the
                // one-argument MainRouter holds.
                mainBeans.add(new MainBean("量化等级记录", R.drawable.icon_history, new MainRouter(QuantizationHistoryActivity.class)));
                // 专项检查
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 101)));
                // 风险分级
                mainBeans.add(new MainBean("风险分级", R.drawable.icon_risk, new MainRouter(RiskConditionActivity.class)));
                mainBeans.add(new MainBean("风险分级记录", R.drawable.icon_history, new MainRouter(RiskHistoryActivity.class)));
                // 抽样检查
                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(SamInsConditionActivity.class, 106)));
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(SamInsHistoryActivity.class, 106)));
                // 督导检查
                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 107)));
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 107)));

                // Filler that brings the eleven catering tiles to twelve.
                mainBeans.add(new MainBean());
            }
            // YangZhou circulation has only checks, records, sampling and guidance: seven tiles
            // plus one filler, with no risk grading or follow-up. Its codes are the HaiDong
            // 200-range values.
            if (position.contains("流通") || position.contains("信息管理员")) {
                mainBeans.add(new MainBean("流通执法检查"));
                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 200)));
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 201)));
                // Same 204 record type as the HaiDong circulation section.
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 204)));

                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(SamInsConditionActivity.class, 206)));
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(SamInsHistoryActivity.class, 206)));

                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 207)));
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 207)));

                // Filler that brings seven tiles to eight.
                mainBeans.add(new MainBean());
            }
            // YangZhou production keeps the condition codes 300, 301, 306 and 307. Its record
            // tiles get 398, 396 and 394 instead of the 304 and 306 that HaiDong production uses.
            if (position.contains("生产") || position.contains("信息管理员")) {
                mainBeans.add(new MainBean("生产执法检查"));

                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 300)));
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 301)));
                // 398 here against 304 in HaiDong, so CheckHistoryActivity gets a different type
                // for the same 执法记录 title depending on the region.
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 398)));

                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(SamInsConditionActivity.class, 306)));
                // Record type 396 does not match the 306 of the sampling tile above, unlike the
                // HaiDong pairs, which share one value.
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(SamInsHistoryActivity.class, 396)));

                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 307)));
                // 394 goes to GuideInsHistoryActivity while the condition tile above uses 307.
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 394)));
                // Filler that rounds seven tiles up to eight.
                mainBeans.add(new MainBean());
            }
            // Tests exactly the same condition as the block above, so any user shown YangZhou
            // production also gets this 小作坊 section right after it. Daily supervision uses 399 and
            // the records use 397, 395 and 393. The special, sampling and guidance tiles reuse
            // 301, 306 and 307, so those three send the same class, title and type as their
            // production counterparts.
            if (position.contains("生产") || position.contains("信息管理员")) {
                mainBeans.add(new MainBean("小作坊执法检查"));

                // 399 differs from the 300 of the production daily tile, so the two daily tiles
                // are distinguishable by type.
                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 399)));
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 301)));
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 397)));

                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(SamInsConditionActivity.class, 306)));
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(SamInsHistoryActivity.class, 395)));

                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 307)));
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 393)));
                // Filler that rounds seven tiles up to eight.
                mainBeans.add(new MainBean());
            }
        }


        // This HaiDong check stands apart from the region branch above. Drug, medical-device and
        // cosmetics enforcement exist only for that region, and because this block follows the
        // food sections, it always lands after them.
        if (Constant.isHaiDong()) {
            //药品
            if (position.contains("药品") || position.contains("信息管理员")) {
                // Drug enforcement has ten tiles plus two fillers. The GSP tile opens
                // CheckDrugsConditionActivity with type 410, and sampling uses its own
                // DrugsSampling classes with no type. The checks use 400 and 420, records 404, and
                // guidance and follow-up reuse 407 and 408 on both screens.
                mainBeans.add(new MainBean("药品执法检查"));
                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 400)));
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 420)));
                mainBeans.add(new MainBean("GSP合规性检查", R.drawable.icon_quantization, new MainRouter(CheckDrugsConditionActivity.class, 410)));
                // Type 404 for the record list, distinct from 400, 410 and 420.
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 404)));
                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(DrugsSamplingConditionActivity.class)));
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(DrugsSamplingHistoryActivity.class)));
                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 407)));
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 407)));
                mainBeans.add(new MainBean("跟踪回访", R.drawable.icon_important_supervision, new MainRouter(FollowupConditionActivity.class, 408)));
                mainBeans.add(new MainBean("跟踪回访记录", R.drawable.icon_history, new MainRouter(FollowupHistoryActivity.class, 408)));
                // First of two fillers that take ten tiles to twelve.
                mainBeans.add(new MainBean());
                mainBeans.add(new MainBean());
            }
            // Medical-device enforcement, gated on the substring 医疗器械, uses the 500 range (500,
            // 510, 504, 507, 508), with its own InstrumentSampling classes and no type. Nine tiles
            // plus three fillers.
            if (position.contains("医疗器械") || position.contains("信息管理员")) {
                mainBeans.add(new MainBean("医疗器械执法检查"));
                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 500)));
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 510)));
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 504)));

                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(InstrumentSamplingConditionActivity.class)));
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(InstrumentSamplingHistoryActivity.class)));
                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 507)));
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 507)));
                mainBeans.add(new MainBean("跟踪回访", R.drawable.icon_important_supervision, new MainRouter(FollowupConditionActivity.class, 508)));
                mainBeans.add(new MainBean("跟踪回访记录", R.drawable.icon_history, new MainRouter(FollowupHistoryActivity.class, 508)));
                // First of three fillers that take nine tiles to twelve.
                mainBeans.add(new MainBean());
                mainBeans.add(new MainBean());
                mainBeans.add(new MainBean());
            }
            // Cosmetics enforcement, gated on 化妆品, uses the 600 range (600, 610, 604, 607, 608)
            // and the CosmeticsSampling classes with no type. Nine tiles plus three fillers, like
            // medical devices.
            if (position.contains("化妆品") || position.contains("信息管理员")) {
                mainBeans.add(new MainBean("化妆品执法检查"));
                mainBeans.add(new MainBean("日常监管", R.drawable.icon_daily, new MainRouter(CheckConditionActivity.class, 600)));
                mainBeans.add(new MainBean("专项检查", R.drawable.icon_special, new MainRouter(CheckConditionActivity.class, 610)));
                mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckHistoryActivity.class, 604)));
                mainBeans.add(new MainBean("抽样检查", R.drawable.icon_important_pre, new MainRouter(CosmeticsSamplingConditionActivity.class)));
                mainBeans.add(new MainBean("抽检记录", R.drawable.icon_history, new MainRouter(CosmeticsSamplingHistoryActivity.class)));
                mainBeans.add(new MainBean("督导检查", R.drawable.icon_important_eva, new MainRouter(GuideInsConditionActivity.class, 607)));
                mainBeans.add(new MainBean("督导检查记录", R.drawable.icon_history, new MainRouter(GuideInsHistoryActivity.class, 607)));
                mainBeans.add(new MainBean("跟踪回访", R.drawable.icon_important_supervision, new MainRouter(FollowupConditionActivity.class, 608)));
                mainBeans.add(new MainBean("跟踪回访记录", R.drawable.icon_history, new MainRouter(FollowupHistoryActivity.class, 608)));
                // First of three fillers that take nine tiles to twelve.
                mainBeans.add(new MainBean());
                mainBeans.add(new MainBean());
                mainBeans.add(new MainBean());
            }
        }


        // 重大活动保障 uses the catering gate in every region. Its first six tiles all open
        // ImportantConditionActivity and differ only by type 1 to 6, and the history tile passes
        // none. Seven tiles plus one filler.
        if (position.contains("餐饮") || position.contains("信息管理员")) {
            mainBeans.add(new MainBean("重大活动保障"));
            // Types 1 to 6 map one-to-one onto these six titles, so renumbering one changes which
            // screen that title opens with.
            mainBeans.add(new MainBean("基础信息", R.drawable.icon_important_info, new MainRouter(ImportantConditionActivity.class, 1)));
            mainBeans.add(new MainBean("事前评估", R.drawable.icon_important_pre, new MainRouter(ImportantConditionActivity.class, 2)));
            mainBeans.add(new MainBean("监督评估", R.drawable.icon_important_eva, new MainRouter(ImportantConditionActivity.class, 3)));
            mainBeans.add(new MainBean("菜单审查", R.drawable.icon_important_menu, new MainRouter(ImportantConditionActivity.class, 4)));
            mainBeans.add(new MainBean("留样核查", R.drawable.icon_important_sample, new MainRouter(ImportantConditionActivity.class, 5)));
            mainBeans.add(new MainBean("全程监督", R.drawable.icon_important_supervision, new MainRouter(ImportantConditionActivity.class, 6)));
            mainBeans.add(new MainBean("历史查询", R.drawable.icon_important_history, new MainRouter(ImportantHistoryActivity.class)));
            // Filler that brings seven tiles to eight.
            mainBeans.add(new MainBean());
        }


        // 餐饮
        if (position.contains("餐饮") || position.contains("信息管理员")) {
            // Catering record-keeping tiles use the four-argument MainBean with an extra integer
            // (0, 2 or 3 here). The final 停(开)业报告 tile uses the three-argument form. Fourteen
            // tiles plus two fillers make sixteen.
            mainBeans.add(new MainBean("落实餐饮主体责任记录"));
            mainBeans.add(new MainBean("食品采购", R.drawable.icon_purchase, 0, new MainRouter(PurchaseListActivity.class)));
            mainBeans.add(new MainBean("晨检报送", R.drawable.icon_morning, 0, new MainRouter(MorningCheckListActivity.class)));
            mainBeans.add(new MainBean("餐厨废弃物", R.drawable.icon_waste, 0, new MainRouter(FoodWasteListActivity.class)));
            mainBeans.add(new MainBean("食品添加剂", R.drawable.icon_additive, 0, new MainRouter(AdditiveListActivity.class)));
            mainBeans.add(new MainBean("食品留样", R.drawable.icon_sample, 0, new MainRouter(FoodSampleListActivity.class)));
            mainBeans.add(new MainBean("消毒记录", R.drawable.icon_disinfect, 0, new MainRouter(DisinfectListActivity.class)));
            mainBeans.add(new MainBean("培训考核", R.drawable.icon_training, 0, new MainRouter(TrainingExamineListActivity.class)));
            mainBeans.add(new MainBean("虫鼠剂使用", R.drawable.icon_mouse, 0, new MainRouter(InsecticideListActivity.class)));
            // The extra integer changes from 0 to 2 here and to 3 on the following tiles; only
            // MainBean decides what that value does.
            mainBeans.add(new MainBean("自查自纠", R.drawable.icon_sant, 2, new MainRouter(SelfInspectionListActivity.class)));
            mainBeans.add(new MainBean("设施设备维护", R.drawable.icon_equipment, 3, new MainRouter(MaintenanceListActivity.class)));
            mainBeans.add(new MainBean("食品供应商", R.drawable.icon_additive_provider, 3, new MainRouter(FoodProviderListActivity.class)));
            mainBeans.add(new MainBean("应急预案", R.drawable.icon_enverionment, 3, new MainRouter(ContingencyPlanListActivity.class)));
            // SystemManagementListActivity gets type 1 here. The drug and medical-device sections
            // reuse it with 4 and 5, so the type is what separates the three uses.
            mainBeans.add(new MainBean("制度管理", R.drawable.icon_daily, 3, new MainRouter(SystemManagementListActivity.class, 1)));
            // OpenCloseListActivity gets type 1 for catering. Circulation passes 2 and production
            // 3 for the same title.
            mainBeans.add(new MainBean("停(开)业报告", R.drawable.icon_quantization, new MainRouter(OpenCloseListActivity.class, 1)));
            // First of two fillers that take fourteen tiles to sixteen.
            mainBeans.add(new MainBean());
            mainBeans.add(new MainBean());
        }


        // 流通备案
        if (position.contains("流通") || position.contains("信息管理员")) {
            // Circulation record-keeping routes seven of its tiles to
            // CirculationCommonListActivity. Only the types 20, 21, 22, 23, 25, 26 and 27 tell
            // them apart; 24 is not used. Fifteen tiles plus one filler.
            mainBeans.add(new MainBean("落实流通主体责任记录"));
            // The newline stays inside the bean's title. Redirect strips it, so the opened screen
            // receives 过期变质等食品质量自查 as one line.
            mainBeans.add(new MainBean("过期变质等\n食品质量自查", R.drawable.icon_additive_provider, 1, new MainRouter(ExpiredCheckListActivity.class)));
            // InsSelfListActivity gets type 2 here. Production, drug, medical-device and cosmetics
            // sections pass 3, 4, 5 and 6, and catering uses the separate
            // SelfInspectionListActivity.
            mainBeans.add(new MainBean("食品安全\n过程管理自查", R.drawable.icon_morning, 2, new MainRouter(InsSelfListActivity.class, 2)));
            // The first of seven CirculationCommonListActivity tiles; the type is the only thing
            // that tells them apart, so each value must stay unique within this section.
            mainBeans.add(new MainBean("索证索票", R.drawable.icon_export, 0, new MainRouter(CirculationCommonListActivity.class, 21)));

            mainBeans.add(new MainBean("高风险食品\n品种证明", R.drawable.icon_complain, 0, new MainRouter(CirculationCommonListActivity.class, 25)));

            mainBeans.add(new MainBean("食品进货查验", R.drawable.icon_sale, 0, new MainRouter(IncomingCheckListActivity.class)));
            mainBeans.add(new MainBean("从业人员培训", R.drawable.icon_training, 0, new MainRouter(TrainingListActivity.class)));
            mainBeans.add(new MainBean("现制现售食品\n添加剂使用", R.drawable.icon_additive_use, 1, new MainRouter(MakeAdditiveListActivity.class)));
            mainBeans.add(new MainBean("不合格食品\n退市下架销毁", R.drawable.icon_recall, 2, new MainRouter(DelistingListActivity.class)));
            mainBeans.add(new MainBean("配套设施", R.drawable.icon_import, 3, new MainRouter(CirculationCommonListActivity.class, 20)));
            mainBeans.add(new MainBean("食品合格证明", R.drawable.icon_report, 0, new MainRouter(CirculationCommonListActivity.class, 22)));
            mainBeans.add(new MainBean("食品安全员\n任命书", R.drawable.icon_handle, 3, new MainRouter(CirculationCommonListActivity.class, 23)));
            mainBeans.add(new MainBean("特殊食品\n购进清单", R.drawable.icon_sale, 0, new MainRouter(SpecialInventoryListActivity.class)));
            mainBeans.add(new MainBean("特殊食品\n专区专柜", R.drawable.icon_additive_purchase, 3, new MainRouter(CirculationCommonListActivity.class, 26)));
            mainBeans.add(new MainBean("特殊食品\n标签成分表", R.drawable.icon_report, 0, new MainRouter(CirculationCommonListActivity.class, 27)));
            mainBeans.add(new MainBean("停(开)业报告", R.drawable.icon_quantization, new MainRouter(OpenCloseListActivity.class, 2)));
            // Filler that rounds fifteen tiles up to sixteen.
            mainBeans.add(new MainBean());
        }
        // 生产备案
        if (position.contains("生产") || position.contains("信息管理员")) {
            // Production record-keeping has ten fixed tiles, then one region-dependent slot, then
            // one filler, giving twelve in every region. No region check guards it, so YangZhou
            // and HaiDong production users both see it.
            mainBeans.add(new MainBean("落实生产主体责任记录"));
            mainBeans.add(new MainBean("进货查验", R.drawable.icon_additive_receive, 0, new MainRouter(PurInsListActivity.class)));
            mainBeans.add(new MainBean("生产记录", R.drawable.icon_task, 0, new MainRouter(ProHisListActivity.class)));
            mainBeans.add(new MainBean("出厂检验", R.drawable.icon_report, 0, new MainRouter(FactoryInspectionListActivity.class)));
            mainBeans.add(new MainBean("不合格处理", R.drawable.icon_handle, 0, new MainRouter(UnqualifiedListActivity.class)));
            mainBeans.add(new MainBean("产品销售", R.drawable.icon_sale, 0, new MainRouter(SaleListActivity.class)));
            mainBeans.add(new MainBean("投诉处理", R.drawable.icon_complain, 0, new MainRouter(ComplaintListActivity.class)));
            mainBeans.add(new MainBean("产品召回", R.drawable.icon_recall, 0, new MainRouter(RecallListActivity.class)));
            // InsSelfListActivity type 3, the production value in the 2-to-6 series.
            mainBeans.add(new MainBean("企业自查", R.drawable.icon_sant, new MainRouter(InsSelfListActivity.class, 3)));
            mainBeans.add(new MainBean("停(开)业报告", R.drawable.icon_quantization, new MainRouter(OpenCloseListActivity.class, 3)));

            mainBeans.add(new MainBean("委托加工", R.drawable.icon_equipment, new MainRouter(CommissionedListActivty.class)));
            // YangZhou puts the 问答 tile (ProductQAActivity) in this slot, and every other region
            // gets a filler instead, so the section has the same number of slots either way.
            if (Constant.isYangZhou()){
                mainBeans.add(new MainBean("问答", R.drawable.icon_quantization, new MainRouter(ProductQAActivity.class)));
            }else {
                mainBeans.add(new MainBean());
            }
            // Filler that brings eleven slots to twelve.
            mainBeans.add(new MainBean());
        }
        // HaiDong-only record-keeping for drugs, medical devices and cosmetics. It is placed after
        // the food record sections and before the rural-feast section.
        if (Constant.isHaiDong()) {

            //药品
            if (position.contains("药品") || position.contains("信息管理员")) {
                // Drug record-keeping has twelve tiles, so no filler. The type 4 passed to the
                // shared activities (qualifications, unqualified, training, self-inspection,
                // system management, facilities) marks the drug variant; medical devices pass 5
                // and cosmetics 6.
                mainBeans.add(new MainBean("落实药品主体责任记录"));
                mainBeans.add(new MainBean("供货商资质", R.drawable.icon_additive_provider, 0, new MainRouter(QualificationsListActivity.class, 4)));
                mainBeans.add(new MainBean("养护记录", R.drawable.icon_equipment, 1, new MainRouter(DrugCuringListActivity.class)));
                mainBeans.add(new MainBean("近效期药品\n催销表", R.drawable.icon_sample, 1, new MainRouter(PromptSaleListActivity.class)));
                mainBeans.add(new MainBean("冷藏区\n温湿度记录", R.drawable.icon_disinfect, 0, new MainRouter(TemperatureListActivity.class)));
                // The class is written with its full package because UnqualifiedListActivity from
                // the production package is already imported under the same simple name, and Java
                // allows only one of them to be imported that way.
                mainBeans.add(new MainBean("不合格药品", R.drawable.icon_handle, 0, new MainRouter(com.drarovio.supervision.ui.submission.drugs.unqualified.UnqualifiedListActivity.class, 4)));
                mainBeans.add(new MainBean("考核培训", R.drawable.icon_training, 0, new MainRouter(ExamTrainingListActivity.class, 4)));
                // The leading asterisk stays in the tile title; Redirect removes it, so
                // DrugRecallListActivity receives 药品召回.
                mainBeans.add(new MainBean("*药品召回", R.drawable.icon_recall, 0, new MainRouter(DrugRecallListActivity.class)));
                mainBeans.add(new MainBean("*企业自查", R.drawable.icon_sant, new MainRouter(InsSelfListActivity.class, 4)));
                mainBeans.add(new MainBean("*制度内审\n整改报告", R.drawable.icon_enverionment, 3, new MainRouter(SystemManagementListActivity.class, 4)));
                mainBeans.add(new MainBean("设备设施", R.drawable.icon_equipment, 3, new MainRouter(FacilitiesListActivity.class, 4)));
                // DrugListActivity is shared by the two tiles that follow, with type 2 here and 6
                // on the next one.
                mainBeans.add(new MainBean("采购验收", R.drawable.icon_purchase, 0, new MainRouter(DrugListActivity.class, 2)));
                // The extra integer is -1 here. The device and cosmetics sections use the same
                // value on several tiles.
                mainBeans.add(new MainBean("销售记录", R.drawable.icon_sale, -1, new MainRouter(DrugListActivity.class, 6)));
            }
            //医疗器械
            if (position.contains("医疗器械") || position.contains("信息管理员")) {
                // Medical-device record-keeping has twelve tiles and no filler.
                // InstrumentListActivity serves six of them, told apart by types 2, 3, 4, 5, 6 and
                // 9.
                mainBeans.add(new MainBean("落实医疗器械主体责任记录"));
                mainBeans.add(new MainBean("供货方资质", R.drawable.icon_additive_provider, 0, new MainRouter(QualificationsListActivity.class, 5)));
                mainBeans.add(new MainBean("采购验收", R.drawable.icon_purchase, 0, new MainRouter(InstrumentListActivity.class, 2)));
                mainBeans.add(new MainBean("陈列储存\n养护记录", R.drawable.icon_equipment, 2, new MainRouter(InstrumentListActivity.class, 3)));
                mainBeans.add(new MainBean("出库销售", R.drawable.icon_sale, -1, new MainRouter(InstrumentListActivity.class, 4)));
                mainBeans.add(new MainBean("客户投诉记录", R.drawable.icon_complain, -1, new MainRouter(InstrumentListActivity.class, 5)));
                mainBeans.add(new MainBean("医疗器械\n不良事件", R.drawable.icon_additive_use, -1, new MainRouter(InstrumentListActivity.class, 6)));
                // Same fully qualified drugs-package class as in the drug section, with type 5
                // instead of 4.
                mainBeans.add(new MainBean("不合格\n医疗器械处理", R.drawable.icon_handle, 0, new MainRouter(com.drarovio.supervision.ui.submission.drugs.unqualified.UnqualifiedListActivity.class, 5)));
                mainBeans.add(new MainBean("人员培训", R.drawable.icon_training, 0, new MainRouter(ExamTrainingListActivity.class, 5)));
                mainBeans.add(new MainBean("召回记录", R.drawable.icon_recall, -1, new MainRouter(InstrumentListActivity.class, 9)));
                mainBeans.add(new MainBean("*企业自查", R.drawable.icon_sant, new MainRouter(InsSelfListActivity.class, 5)));
                mainBeans.add(new MainBean("*制度内审\n整改报告", R.drawable.icon_enverionment, 3, new MainRouter(SystemManagementListActivity.class, 5)));
                mainBeans.add(new MainBean("*设备设施", R.drawable.icon_equipment, 3, new MainRouter(FacilitiesListActivity.class, 5)));
            }
            //化妆品
            if (position.contains("化妆品") || position.contains("信息管理员")) {
                // Cosmetics record-keeping has nine tiles plus three fillers.
                // CosmeticsListActivity serves seven of them with types 2 to 8, and the shared
                // qualification and self-inspection activities get 6.
                mainBeans.add(new MainBean("落实化妆品主体责任记录"));
                mainBeans.add(new MainBean("供货方资质", R.drawable.icon_additive_provider, 0, new MainRouter(QualificationsListActivity.class, 6)));
                mainBeans.add(new MainBean("购货台账", R.drawable.icon_purchase, 0, new MainRouter(CosmeticsListActivity.class, 2)));
                mainBeans.add(new MainBean("养护记录", R.drawable.icon_equipment, 2, new MainRouter(CosmeticsListActivity.class, 3)));
                mainBeans.add(new MainBean("广告自查", R.drawable.icon_sale, -1, new MainRouter(CosmeticsListActivity.class, 4)));
                mainBeans.add(new MainBean("客户投诉记录", R.drawable.icon_complain, -1, new MainRouter(CosmeticsListActivity.class, 5)));
                mainBeans.add(new MainBean("不合格化妆品\n处理", R.drawable.icon_handle, -1, new MainRouter(CosmeticsListActivity.class, 6)));
                mainBeans.add(new MainBean("不良反应报告", R.drawable.icon_additive_use, -1, new MainRouter(CosmeticsListActivity.class, 7)));
                mainBeans.add(new MainBean("*召回记录", R.drawable.icon_recall, -1, new MainRouter(CosmeticsListActivity.class, 8)));
                mainBeans.add(new MainBean("*企业自查", R.drawable.icon_sant,new MainRouter(InsSelfListActivity.class, 6)));
                // First of three fillers that take nine tiles to twelve.
                mainBeans.add(new MainBean());
                mainBeans.add(new MainBean());
                mainBeans.add(new MainBean());
            }
        }

        // 农村集体聚餐 uses the catering gate in every region: six tiles plus two fillers. None of them
        // passes a type.
        if (position.contains("餐饮") || position.contains("信息管理员")) {
            mainBeans.add(new MainBean("农村集体聚餐"));
            mainBeans.add(new MainBean("协管员", R.drawable.icon_feast_assist, new MainRouter(AssistantListActivity.class)));
            mainBeans.add(new MainBean("厨师", R.drawable.icon_feast_chef, new MainRouter(ChefListActivity.class)));
            // Unlike the neighbouring tiles, this one opens BackupAddActivity, while the record
            // list is the separate BackupListActivity on the next tile.
            mainBeans.add(new MainBean("事前报备", R.drawable.icon_feast_backup, new MainRouter(BackupAddActivity.class)));
            mainBeans.add(new MainBean("报备记录", R.drawable.icon_feast_backup_record, new MainRouter(BackupListActivity.class)));
            mainBeans.add(new MainBean("现场指导", R.drawable.icon_feast_guidance, new MainRouter(GuidanceConditionActivity.class)));
            mainBeans.add(new MainBean("指导记录", R.drawable.icon_feast_record, new MainRouter(GuidanceListActivity.class)));
            // First of two fillers that take six tiles to eight.
            mainBeans.add(new MainBean());
            mainBeans.add(new MainBean());
        }


        // 文件通知 is added for every user, last in the list. All five tiles open ArticleListActivity
        // and differ only by types 1 to 5, followed by three fillers to reach eight.
        mainBeans.add(new MainBean("文件通知"));
        mainBeans.add(new MainBean("消息通知", R.drawable.icon_message, new MainRouter(ArticleListActivity.class, 1)));
        mainBeans.add(new MainBean("应急发布", R.drawable.icon_publish, new MainRouter(ArticleListActivity.class, 2)));
        mainBeans.add(new MainBean("法律法规", R.drawable.icon_law, new MainRouter(ArticleListActivity.class, 3)));
        mainBeans.add(new MainBean("规范文件", R.drawable.icon_document, new MainRouter(ArticleListActivity.class, 4)));
        mainBeans.add(new MainBean("政策解读", R.drawable.icon_policy, new MainRouter(ArticleListActivity.class, 5)));
        // First of three fillers that take five tiles to eight.
        mainBeans.add(new MainBean());
        mainBeans.add(new MainBean());
        mainBeans.add(new MainBean());
        // The caller gets the new ArrayList itself, not a read-only view, and nothing else keeps a
        // reference to it.
        return mainBeans;
    }

    /**
     * 生成数据
     * */
    public static List<MainBean> getDatas2(Context context) {
        // Reads neither the context nor any rules or region flag, so every call returns the same
        // two sections: two tiles and two fillers each.
        List<MainBean> mainBeans = new ArrayList<>();

        mainBeans.add(new MainBean("个人中心"));
        mainBeans.add(new MainBean("数据统计", R.drawable.icon_warning, new MainRouter(WarningStatisticActivity.class)));
        mainBeans.add(new MainBean("企业查询", R.drawable.icon_query, new MainRouter(EnterpriseListActivity.class)));
        mainBeans.add(new MainBean());
        mainBeans.add(new MainBean());


        mainBeans.add(new MainBean("检查"));
        // Passes 400 and 404, the same numbers HaiDong drug enforcement uses, but to the separate
        // CheckYZDIC classes, so the values reach different activities.
        mainBeans.add(new MainBean("社会监督检查", R.drawable.icon_daily, new MainRouter(CheckYZDICConditionActivity.class, 400)));
        mainBeans.add(new MainBean("执法记录", R.drawable.icon_history, new MainRouter(CheckYZDICHistoryActivity.class, 404)));
        mainBeans.add(new MainBean());
        mainBeans.add(new MainBean());
        return mainBeans;
    }

    /**
     * Starts the activity named by the bean's router. Entries whose getCls returns null, as
     * section headers and fillers may, start nothing.
     */
    public static void Redirect(Context context, MainBean bean) {
        MainRouter router = bean.getCls();
        if (router != null) {
            // The explicit intent targets the router's class directly, so it does not depend on
            // intent-filter matching.
            Intent intent = new Intent(context, router.getCls());
            // Both replace calls replace every occurrence, so "*制度内审\n整改报告" is sent as 制度内审整改报告.
            // The title stored in the bean is left unchanged.
            intent.putExtra("title", bean.getTitle().replace("\n", "").replace("*", ""));
            // The target activity must read the extras under exactly the keys "title" and "type";
            // renaming either key here detaches every screen listed above.
            intent.putExtra("type", router.getType());
            // The intent carries no extra flags, so the context passed in must be one that is able
            // to start an activity as it is.
            context.startActivity(intent);
        }
    }
}
