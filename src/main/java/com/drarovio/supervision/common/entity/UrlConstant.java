/*
 * Builds every HTTP endpoint address the client calls by joining one of two base addresses with
 * fixed path segments, grouped into nested holder classes by area: feasts, cameras, enterprises,
 * supervision, warnings, submitted records and the YZDrugs set. Both bases are read from JVM
 * system properties once, when UrlConstant is initialized, so any override must be in place before
 * the first access to this class. Each nested class computes its own constants on its own first
 * access, from whatever the outer base fields hold at that moment. There are no methods; callers
 * read the static strings and add any query parameters themselves.
 */
package com.drarovio.supervision.common.entity;

/**
 * Every member is static, so callers reference fields as UrlConstant.name or
 * UrlConstant.Group.name and an instance would carry no data of its own.
 */
public class UrlConstant {

    /**
     * Segment placed between a base and most controller paths. Being private, it is usable only
     * inside this class and its nested classes; the entries that leave it out (ranking, setup
     * files, statistics, cluster forms, drug, instrument and cosmetics record lists) resolve
     * straight under the base root.
     */
    private static final String API = "/Api";

    /**
     * Base for uploads, setup files, ranking pages and the camera address lookup.
     * System.getProperty returns its second argument when the property is unset, so a
     * -Dresource_server_url launch flag or an earlier System.setProperty call replaces the
     * default. The field is public and not final, but reassigning it after initialization changes
     * none of the final constants in this class that were already built from it.
     */
    public static String resource_server_url = System.getProperty("resource_server_url", "http://203.0.113.10:88");
    /**
     * Base for almost every other endpoint, resolved the same way as resource_server_url. Nested
     * classes initialize lazily, so a reassignment made after UrlConstant loads but before, for
     * example, Feast is first read would reach Feast's constants while the top-level ones keep the
     * earlier value.
     */
    public static String server_url = System.getProperty("server_url", "http://203.0.113.10:8080");


    /**
     * 文件上传、下载
     */
    public static final String upload_resource_url = resource_server_url + API + "/Upload/Supervision";
    /**
     * Addressed as a file path under /Uploads/Setup with no /Api segment, like the two JSON
     * entries that follow it.
     */
    public static final String hp_printplugins_url = resource_server_url + "/Uploads/Setup/HP-EPrint.apk";
    /**
     * Only the location of the version file is fixed here; how its contents are read and compared
     * is left to whichever caller fetches it.
     */
    public static final String check_version_url = resource_server_url + "/Uploads/Setup/supervision_version.json";
    /**
     * Shares the /Uploads/Setup folder on the resource host with the installer and version file,
     * so moving that host moves all three together.
     */
    public static final String get_config_url = resource_server_url + "/Uploads/Setup/configs.json";

    /**
     * Unlike the upload endpoint just above, scanning goes to server_url; the base is chosen per
     * constant, so check which host a new entry belongs to before copying a neighbour.
     */
    public static final String qrcode_scan_url = server_url + API + "/QRCode/scan";

    /**
     * 用户相关
     */
    public static final String login_url = server_url + API + "/Manager/login";
    /**
     * Password and certificate changes share the Manager controller with login, and all are built
     * from server_url, so one property override moves the whole user group.
     */
    public static final String edit_psw_url = server_url + API + "/Manager/change_password";
    public static final String edit_certificate_url = server_url + API + "/Manager/change_certificate";
    /**
     * Lives on its own Feedback controller; only a list action is defined here.
     */
    public static final String feedback_list_url = server_url + API + "/Feedback/list";

    /**
     * Built on the App controller, separate from every other group in this class.
     */
    public static final String dictionary_url = server_url + API + "/App/dictionary";
    public static final String article_list = server_url + API + "/Article/list";
    /**
     * The constant holds no record identifier, so the item wanted has to be named by the caller's
     * request rather than by this path.
     */
    public static final String article_detail = server_url + API + "/Article/detail";

    /**
     * 排行榜
     */
    public static final String ranking_url = resource_server_url + "/Rank/Index?token=";
    /**
     * Like ranking_url it ends in an open token= parameter, so the caller concatenates the token
     * value directly; a token with reserved URL characters would need encoding first, and any
     * further parameter must be joined with & rather than ?.
     */
    public static final String ranking_total_url = resource_server_url + "/Rank/Overview?token=";

    /**
     * 宴席相关
     */
    public static class Feast {
        /**
         * Computed when Feast is first accessed, from the value server_url holds then;
         * area_token_url below is the by-token action of the same Village controller.
         */
        public static final String area_all_url = server_url + API + "/Village/statistic";
        /**
         * The token is not part of this constant; it has to travel in the caller's request.
         */
        public static final String area_token_url = server_url + API + "/Village/statistic_by_token";
        /**
         * Chef and assistant lookups use the same all action on two separate controllers.
         */
        public static final String chef_all_url = server_url + API + "/FeastChef/all";
        public static final String assistant_all_url = server_url + API + "/FeastAssistant/all";
        /**
         * Saving goes to the FeastRecord controller, the same one feastrecord_list_url reads from.
         */
        public static final String feastbackup_save_url = server_url + API + "/FeastRecord/save";
        public static final String feastguidance_save_url = server_url + API + "/FeastGuidanceResult/save";
        public static final String feastrecord_list_url = server_url + API + "/FeastRecord/list";
        /**
         * Reads FeastGuidance, while the save and list constants around it use
         * FeastGuidanceResult; items and results are separate controllers, so renaming one path
         * leaves the other untouched.
         */
        public static final String feastguidance_items_url = server_url + API + "/FeastGuidance/list";
        public static final String feastguidance_list_url = server_url + API + "/FeastGuidanceResult/list";
    }

    /**
     * 摄像头相关
     */
    public static class Camera {
        /**
         * Uses the listx action rather than list; the suffix is part of the server path, and
         * dropping it would address a different action.
         */
        public static final String camera_list_url = server_url + API + "/EnterpriseCamera/listx";
        /**
         * The three statistics constants split the same EnterpriseCamera data by category,
         * sub-bureau and line.
         */
        public static final String camera_category_url = server_url + API + "/EnterpriseCamera/category_statistics";
        public static final String camera_area_url = server_url + API + "/EnterpriseCamera/subbureau_statistics";
        public static final String camera_provider_url = server_url + API + "/EnterpriseCamera/line_statistics";
        /**
         * The only camera constant on resource_server_url, and it also goes through /Api; the
         * listing and statistics above stay on server_url.
         */
        public static final String get_camera_url = resource_server_url + API + "/Camera/getCameraUrl";
    }


    /**
     * Holds enterprise profile, staff and operator endpoints plus one list_by_enterprise query per
     * record form; each record controller here also appears in Submission with a listx or list
     * action.
     */
    public static class Enterprise {

        public static final String enterprise_list_url = server_url + API + "/Enterprise/list";
        /**
         * The enterprise id is not in the path; only the action name detail_by_enterprise_id is
         * fixed here.
         */
        public static final String enterprise_detail_url = server_url + API + "/Enterprise/detail_by_enterprise_id";
        public static final String enterprise_manager_list_url = server_url + API + "/EnterpriseManager/list";
        public static final String enterprise_type_url = server_url + API + "/Enterprise/record_by_enterprise_type";
        /**
         * Status changes have their own action, distinct from update_info used by
         * enterprise_update_url.
         */
        public static final String enterprise_editstatus_url = server_url + API + "/Enterprise/update_enterprise_status";
        public static final String enterprise_businessformat_url = server_url + API + "/Enterprise/enterprise_business_format";//经营业态
        public static final String enterprise_change_bf_url = server_url + API + "/Enterprise/change_main_kind_remark";//变更经营业态
        /**
         * change_dealing and update_info are further separate actions on the same Enterprise
         * controller, so each edit type posts to its own address.
         */
        public static final String enterprise_change_dealing_url = server_url + API + "/Enterprise/change_dealing";
        public static final String enterprise_update_url = server_url + API + "/Enterprise/update_info";
        /**
         * Both employee constants hit the Employee controller; this one uses listx, the next one
         * list_by_enterprise.
         */
        public static final String employee_list_url = server_url + API + "/Employee/listx";//全部从业人员
        public static final String enterprise_employee_list_url = server_url + API + "/Employee/list_by_enterprise";//单个商户下从业人员
        public static final String operator_list_url = server_url + API + "/Operator/list";
        /**
         * The field says add but the path action is save; update_url below targets the separate
         * update action.
         */
        public static final String operator_add_url = server_url + API + "/Operator/save";
        public static final String operator_update_url = server_url + API + "/Operator/update";
        /**
         * Uses the list_by_round action, a different action from enterprise_list_url on the same
         * controller.
         */
        public static final String enterprise_map_list = server_url + API + "/Enterprise/list_by_round";
        /**
         * Enterprise cameras are read through the Enterprise controller here, not through
         * EnterpriseCamera as in the Camera group.
         */
        public static final String enterprise_camera_list_url = server_url + API + "/Enterprise/camera_by_enterprise_id";

        //填写信息管理
        public static final String foodpurchase_enterprise_url = server_url + API + "/RecordFoodPurchase/list_by_enterprise";//进货查验记录
        public static final String foodwaste_enterprise_url = server_url + API + "/RecordWaste/list_by_enterprise";//餐厨废弃物处置
        public static final String morningcheck_enterprise_url = server_url + API + "/RecordMorningCheck/list_by_enterprise";//晨检记录
        /**
         * Points at RecordTraining, the same controller as training_list_url in Submission despite
         * the different field spelling.
         */
        public static final String traning_enterprise_url = server_url + API + "/RecordTraining/list_by_enterprise";//健康&培训记录
        public static final String selfins_enterprise_url = server_url + API + "/RecordSelfInspection/list_by_enterprise";//周检记录
        /**
         * The field prefix selfrect maps to the RecordReflectionReport controller, not to a
         * controller with a matching name.
         */
        public static final String selfrect_enterprise_url = server_url + API + "/RecordReflectionReport/list_by_enterprise";//自查整改记录
        public static final String foodadditive_enterprise_url = server_url + API + "/RecordAdditiveUse/list_by_enterprise";//食品添加剂使用登记
        public static final String foodsample_enterprise_url = server_url + API + "/RecordRetentionSample/list_by_enterprise";//留样重点品种记录
        public static final String disinfect_enterprise_url = server_url + API + "/RecordDisinfectSelf/list_by_enterprise";//自行消毒
        public static final String insecticide_enterprise_url = server_url + API + "/RecordInsecticide/list_by_enterprise";//除四害
        public static final String maintenance_enterprise_url = server_url + API + "/RecordMaintenance/list_by_enterprise";//设施设备维修维护
        public static final String foodprovider_enterprise_url = server_url + API + "/RecordFoodProvider/list_by_enterprise";//供货人查验记录
        /**
         * This and the next constant correspond to Submission entries that use list rather than
         * listx, unlike the forms above them.
         */
        public static final String ContingencyPlan_enterprise_url = server_url + API + "/RecordContingencyPlan/list_by_enterprise";//应急预案
        public static final String SystemManagement_enterprise_url = server_url + API + "/RecordSystemManagement/list_by_enterprise";//食品安全制度管理汇总

        //流通版信息管理
        public static final String circulation_enterprise_url = server_url + API + "/RecordCirculationCommon/list_by_enterprise";//流通通用
        /**
         * Uses RecordCirculationAdditive, a different controller from the RecordAdditiveUse one
         * behind foodadditive_enterprise_url.
         */
        public static final String makeadditive_enterprise_url = server_url + API + "/RecordCirculationAdditive/list_by_enterprise";//使用食品添加剂登记
        public static final String delisting_enterprise_url = server_url + API + "/RecordCirculationDelisting/list_by_enterprise";//下架
        public static final String expiredselfcheck_enterprise_url = server_url + API + "/RecordCirculationExpiredSelfCheck/list_by_enterprise";//过期自查
        public static final String specialinventory_enterprise_url = server_url + API + "/RecordCirculationSpecialInventory/list_by_enterprise";//专项盘点
        /**
         * Each circulation form above has a matching Submission constant built on the list action
         * of the same controller.
         */
        public static final String agriculture_enterprise_url = server_url + API + "/RecordCirculationAgriculture/list_by_enterprise";//农产品批发市场自律退出登记

        //生产版信息管理
        public static final String purchase_ins_enterprise_url = server_url + API + "/RecordPurchaseInspection/list_by_enterprise";//原材料查验
        public static final String prohis_feeding_enterprise_url = server_url + API + "/RecordProductionFeeding/list_by_enterprise";//生产过程控制
        /**
         * The prohis_package field maps to the RecordProductionCan controller.
         */
        public static final String prohis_package_enterprise_url = server_url + API + "/RecordProductionCan/list_by_enterprise";//罐装记录
        public static final String factoryinspection_enterprise_url = server_url + API + "/RecordFactoryInspection/list_by_enterprise";//出厂检验记录
        public static final String defecthandle_enterprise_url = server_url + API + "/RecordDefectHandle/list_by_enterprise";//不合格品处置
        /**
         * Same RecordSale controller as cct_sale_list_url in Submission, which uses listx instead
         * of list_by_enterprise.
         */
        public static final String sale_enterprise_url = server_url + API + "/RecordSale/list_by_enterprise";//自营销售退货
        public static final String complain_enterprise_url = server_url + API + "/RecordComplain/list_by_enterprise";//投诉处理
        /**
         * RecordRecall is also reached by cct_recall_list_url and cct_recall_detail_url in
         * Submission.
         */
        public static final String recall_enterprise_url = server_url + API + "/RecordRecall/list_by_enterprise";//问题产品处理记录

        //生产经营保健食品共性表单(cct)
        public static final String commissioned_enterprise_url = server_url + API + "/RecordCommissionedProcessing/list_by_enterprise";//委托加工

        //保健食品
        public static final String closurereport_enterprise_url = server_url + API + "/RecordClosureReport/list_by_enterprise";//停产报歇业
        /**
         * The closure and opening reports sit on separate controllers even though they form a
         * pair.
         */
        public static final String openingreport_enterprise_url = server_url + API + "/RecordOpeningReport/list_by_enterprise";//复产报告

        //药品信息管理
        public static final String drugsupplier_enterprise_url = server_url + API + "/RecordDrugSupplier/list_by_enterprise";//供应商档案
        public static final String drugtraining_enterprise_url = server_url + API + "/RecordDrugTraining/list_by_enterprise";//从业人员自我培训记录
        public static final String drugcuring_enterprise_url = server_url + API + "/RecordDrugCuring/list_by_enterprise";//养护检查记录
        public static final String drugPromptSale_enterprise_url = server_url + API + "/RecordDrugPromptSale/list_by_enterprise";//优惠获赠品
        /**
         * The field is named for temperature, but the controller path is
         * RecordDrugTemperatureHumidity.
         */
        public static final String drugTemperature_enterprise_url = server_url + API + "/RecordDrugTemperatureHumidity/list_by_enterprise";//温湿度记录
        public static final String drugUnqualified_enterprise_url = server_url + API + "/RecordDrugUnqualified/list_by_enterprise";//不合格药品记录
        public static final String drugEquipment_enterprise_url = server_url + API + "/RecordDrugEquipment/list_by_enterprise";//设施设备定期维护、期间核查记录
        /**
         * Every drug form here has a Submission counterpart built with the list action of the same
         * controller.
         */
        public static final String drugRecall_enterprise_url = server_url + API + "/RecordDrugRecall/list_by_enterprise";//召回处置记录
    }

    /**
     * 监管相关
     */
    public static class Supervision {

        /**
         * Selection lists come from two controllers: the enterprise list from Supervision, the
         * people list from Manager, the same controller as login.
         */
        public static final String select_enterprise_url = server_url + API + "/Supervision/enterprise_list";
        public static final String select_people_url = server_url + API + "/Manager/list";

        public static final String supervision_save_url = server_url + API + "/SupervisionResult/save";
        /**
         * History is read with historic_recordsx, while delete and send_back below act on the same
         * SupervisionResult controller.
         */
        public static final String supervision_history_url = server_url + API + "/SupervisionResult/historic_recordsx";
        public static final String supervision_history_delete_url = server_url + API + "/SupervisionResult/delete";
        public static final String supervision_history_return_url = server_url + API + "/SupervisionResult/send_back";

        /**
         * Signing, rectify confirmation and reprint are three separate SupervisionResult actions,
         * each with its own address.
         */
        public static final String supervision_abnormal_sign_url = server_url + API + "/SupervisionResult/abnormal_sign";
        public static final String supervision_rectify_confirm_url = server_url + API + "/SupervisionResult/rectify_confirm";
        public static final String supervision_print_url = server_url + API + "/SupervisionResult/reprint";

        public static final String subbureau_list = server_url + API + "/SubBureau/list";
        /**
         * Served by the Home controller, which also backs most of the Warning group.
         */
        public static final String buskind_list = server_url + API + "/Home/business_format";
        //每日监督
        public static final String food_daily_list = server_url + API + "/Supervision/daily_list";
        public static final String circulation_daily_list = server_url + API + "/Supervision/circulation_daily_list";
        public static final String production_daily_list = server_url + API + "/Supervision/production_daily_list";
        /**
         * The drug and instrument daily lists are repeated with identical paths in YZDrugs.
         */
        public static final String drug_daily_list = server_url + API + "/Supervision/drug_daily_list";
        public static final String instrument_daily_list = server_url + API + "/Supervision/instrument_daily_list";
        /**
         * One daily list exists per sector; each has a special-list partner below.
         */
        public static final String cosmetics_daily_list = server_url + API + "/Supervision/cosmetics_daily_list";
        //专项监督
        public static final String food_special_url = server_url + API + "/Supervision/special_list";
        public static final String circulation_special_url = server_url + API + "/Supervision/circulation_special_list";
        public static final String production_special_url = server_url + API + "/Supervision/production_special_list";
        public static final String drug_special_list = server_url + API + "/Supervision/drug_special_list";
        public static final String instrument_special_list = server_url + API + "/Supervision/instrument_special_list";
        public static final String cosmetics_special_list = server_url + API + "/Supervision/cosmetics_special_list";
        /**
         * A GSP list is defined here for drugs; the instrument version appears only in YZDrugs.
         */
        public static final String drug_gsp_list = server_url + API + "/Supervision/drug_gsp_list";

        public static final String food_quantization_url = server_url + API + "/Supervision/quantization_list";
        public static final String circulation_quantization_url = server_url + API + "/Supervision/circulation_quantization_list";
        public static final String production_quantization_url = server_url + API + "/Supervision/production_quantization_list";
        /**
         * Quantization lists come from Supervision, but their history is read from
         * SupervisionResult.
         */
        public static final String quantization_history_url = server_url + API + "/SupervisionResult/quantization_historic_records";

        //餐饮飞检
        public static final String catering_random_list_url = server_url + API + "/SupervisionRandom/catering_random_list";
        //流通飞检
        public static final String circulation_random_list_url = server_url + API + "/SupervisionRandom/circulation_random_list";
        //生产飞检
        public static final String production_random_list_url = server_url + API + "/SupervisionRandom/production_random_list";

        //飞检共性接口（选择监管人员、选择被监管企业、保存）
        public static final String random_manager_list_url = server_url + API + "/SupervisionRandom/random_manager_list";
        public static final String random_enterprise_list_url = server_url + API + "/SupervisionRandom/random_enterprise_list";
        /**
         * Managers, enterprises and saving for the random checks are shared across the catering,
         * circulation and production lists above.
         */
        public static final String random_save_url = server_url + API + "/SupervisionRandom/save";

        //风险主动
        public static final String frisk_static_list_url = server_url + API + "/SupervisionRiskRating/static_risk_rating_list";
        public static final String frisk_dynamic_list_url = server_url + API + "/SupervisionRiskRating/dynamic_risk_rating_list";
        /**
         * The unprefixed frisk entries use enterprise_info and historic_records, while the
         * production set below has its own production_enterprise_info.
         */
        public static final String frisk_enterprise_info_url = server_url + API + "/SupervisionRiskRating/enterprise_info";
        public static final String frisk_save_url = server_url + API + "/SupervisionRiskRating/catering_save_yz";
        /**
         * Two distinct save actions exist for the frisk group, ending in _yz and _hd; each is a
         * separate server address.
         */
        public static final String frisk_hd_save_url = server_url + API + "/SupervisionRiskRating/catering_save_hd";
        public static final String frisk_history_url = server_url + API + "/SupervisionRiskRating/historic_records";

        public static final String criskstatic_list_url = server_url + API + "/SupervisionRiskRating/circulation_static_risk_rating_list";
        public static final String criskdynamic_list_url = server_url + API + "/SupervisionRiskRating/circulation_dynamic_risk_rating_list";
        public static final String crisk_save_url = server_url + API + "/SupervisionRiskRating/circulation_save";
        /**
         * The crisk set mirrors frisk with circulation-prefixed action names on the same
         * SupervisionRiskRating controller.
         */
        public static final String crisk_history_url = server_url + API + "/SupervisionRiskRating/circulation_historic_records";

        public static final String priskstatic_list_url = server_url + API + "/SupervisionRiskRating/production_static_risk_rating_list";
        public static final String priskdynamic_list_url = server_url + API + "/SupervisionRiskRating/production_dynamic_risk_rating_list";
        /**
         * The only prisk constant that reads enterprise details; crisk has no equivalent here.
         */
        public static final String prisk_enterprise_url = server_url + API + "/SupervisionRiskRating/production_enterprise_info";
        public static final String prisk_save_url = server_url + API + "/SupervisionRiskRating/production_save";
        public static final String prisk_history_url = server_url + API + "/SupervisionRiskRating/production_historic_records";

        //抽样检验
        public static final String samins_save_url = server_url + API + "/SamplingInspection/save";
        /**
         * The general sampling history uses listx, whereas the drug, instrument and cosmetics
         * histories below use list.
         */
        public static final String samins_history_url = server_url + API + "/SamplingInspection/listx";
        //药品抽样检验
        public static final String drugs_samins_save_url = server_url + API + "/SamplingInspectionDrug/save";
        public static final String drugs_samins_history_url = server_url + API + "/SamplingInspectionDrug/list";
        //医疗器械抽样检验
        public static final String instrument_samins_save_url = server_url + API + "/SamplingInspectionInstrument/save";
        public static final String instrument_samins_history_url = server_url + API + "/SamplingInspectionInstrument/list";
        //化妆品抽样检验
        public static final String cosmetics_samins_save_url = server_url + API + "/SamplingInspectionCosmetics/save";
        /**
         * Each sampling category has its own controller with matching save and list actions.
         */
        public static final String cosmetics_samins_history_url = server_url + API + "/SamplingInspectionCosmetics/list";


        //行政指导
        public static final String guideins_subbureau_list_url = server_url + API + "/SupervisionSteering/steering_subbureau_list";
        public static final String guideins_enterprise_list_url = server_url + API + "/SupervisionSteering/steering_enterprise_list";
        public static final String guideins_save_url = server_url + API + "/SupervisionSteering/steering_save";
        /**
         * Drug guidance saves go through their own steering_drug_save action; its reprint partner
         * is guideins_drug_print_url.
         */
        public static final String guideins_drug_save_url = server_url + API + "/SupervisionSteering/steering_drug_save";
        public static final String guideins_list_url = server_url + API + "/SupervisionSteering/steering_listx";
        /**
         * Signing, feedback, delete and reprint all act on the same SupervisionSteering controller
         * with distinct actions.
         */
        public static final String guideins_sign_url = server_url + API + "/SupervisionSteering/steering_sign";
        public static final String guideins_feedback_url = server_url + API + "/SupervisionSteering/steering_save_feedback";
        public static final String guideins_delete_url = server_url + API + "/SupervisionSteering/steering_delete";
        public static final String guideins_print_url = server_url + API + "/SupervisionSteering/steering_reprint";
        public static final String guideins_drug_print_url = server_url + API + "/SupervisionSteering/steering_drug_reprint";
        //回访记录
        public static final String visit_save_url = server_url + API + "/SupervisionVisit/save";
        public static final String visit_list_url = server_url + API + "/SupervisionVisit/list";
        public static final String visit_delete_url = server_url + API + "/SupervisionVisit/delete";
        /**
         * The visit constants cover save, list, delete and update on SupervisionVisit.
         */
        public static final String visit_update_url = server_url + API + "/SupervisionVisit/update";
        //检查计划
        public static final String checkplan_save_url = server_url + API + "/SupervisionPlan/save";
        public static final String checkplan_list_url = server_url + API + "/SupervisionPlan/list";
        public static final String checkplan_delete_url = server_url + API + "/SupervisionPlan/delete";
        public static final String checkplan_update_url = server_url + API + "/SupervisionPlan/update";
        public static final String checkplan_enterprise_history_url = server_url + API + "/SupervisionPlan/list_by_enterprise";
        /**
         * The plan history and plan enterprise list are separate SupervisionPlan actions from the
         * CRUD entries above.
         */
        public static final String checkplan_enterprise_list_url = server_url + API + "/SupervisionPlan/enterprise_list";
        //重要情况
        public static final String import_supervision_list_url = server_url + API + "/Supervision/import_list";
        /**
         * Activities come from their own Activity controller, unlike the Supervision-based import
         * lists around it.
         */
        public static final String import_activity_list_url = server_url + API + "/Activity/list";
        public static final String import_enterprise_list_url = server_url + API + "/Supervision/import_enterprise_list";
        public static final String importinfo_save_url = server_url + API + "/ImportantInfo/save";
        /**
         * Import history is read from SupervisionResult, but details come from ImportantInfo at
         * import_basicinfo_url.
         */
        public static final String import_history_url = server_url + API + "/SupervisionResult/import_historic_records";
        public static final String import_basicinfo_url = server_url + API + "/ImportantInfo/detail";
    }

    /**
     * 预警统计
     */
    public static class Warning {
        /**
         * Most constants here are actions of the Home controller under /Api.
         */
        public static final String warning_statistic_url = server_url + API + "/Home/warning_and_statistic";
        public static final String overdue_url = server_url + API + "/Home/list_overdue_certificates";
        public static final String will_overdue_url = server_url + API + "/Home/list_will_overdue_certificates";
        public static final String no_submitted_url = server_url + API + "/Home/list_no_submitted";
        public static final String health_overdue_url = server_url + API + "/Home/list_health_certificate_overdue";
        /**
         * The list_not_confirm action sits under the no_checked field name.
         */
        public static final String no_checked_url = server_url + API + "/Home/list_not_confirm";
        public static final String no_rectification_url = server_url + API + "/Home/list_not_rectification";
        public static final String no_supervise_url = server_url + API + "/Home/list_not_supervision_enterprise";
        public static final String warning_info_url = server_url + API + "/Home/warning_statistic_info";
        public static final String warning_business_url = server_url + API + "/Home/warning_statistic_business";
        public static final String warning_supervision_url = server_url + API + "/Home/warning_statistic_supervision";
        public static final String warning_steering_url = server_url + API + "/Home/warning_statistic_steering";
        /**
         * The 2 suffix selects the not_relation variant of the same statistic;
         * steering_bureau_url2 follows the same pattern.
         */
        public static final String warning_steering_url2 = server_url + API + "/Home/warning_statistic_steering_not_relation";
        public static final String steering_bureau_url = server_url + API + "/Home/steering_subbureau";
        public static final String steering_bureau_url2 = server_url + API + "/Home/steering_subbureau_not_relation";
        public static final String warning_enterprise_url = server_url + API + "/Home/enterprise_list";
        public static final String warning_employee_url = server_url + API + "/Home/employee_list";
        public static final String warning_history_steering_url = server_url + API + "/Home/steering_list";
        /**
         * These three statistics entries omit /Api and resolve directly under the sector path at
         * the server root.
         */
        public static final String statistics_drug_url = server_url + "/Drug/Statistic/index";
        public static final String statistics_instrument_url = server_url + "/Instrument/Statistic/index";
        public static final String statistics_cosmetics_url = server_url + "/Cosmetics/Statistic/index";

    }


    /**
     * 痕迹化相关
     */
    public static class Submission {
        //肉菜进货查验记录
        public static final String foodpurchase_list_url = server_url + API + "/RecordFoodPurchase/listx";
        //晨检记录
        public static final String morningcheck_list_url = server_url + API + "/RecordMorningCheck/listx";
        //餐厨废弃物处置记录
        public static final String foodwaste_list_url = server_url + API + "/RecordWaste/listx";
        //食品添加剂使用登记
        public static final String foodadditive_list_url = server_url + API + "/RecordAdditiveUse/listx";
        //留样记录
        public static final String foodsample_list_url = server_url + API + "/RecordRetentionSample/listx";
        //自行消毒
        public static final String disinfect_list_url = server_url + API + "/RecordDisinfectSelf/listx";
        //健康培训
        public static final String training_list_url = server_url + API + "/RecordTraining/listx";
        //除四害工作记录
        public static final String insecticide_list_url = server_url + API + "/RecordInsecticide/listx";
        //自检记录
        public static final String selfins_list_url = server_url + API + "/RecordSelfInspection/listx";
        //本周自查报告记录
        public static final String selfrect_list_url = server_url + API + "/RecordReflectionReport/listx";
        //保养维修
        public static final String maintenance_list_url = server_url + API + "/RecordMaintenance/listx";
        //供货商查验记录
        public static final String foodprovider_list_url = server_url + API + "/RecordFoodProvider/listx";
        //食品安全事故应急预案
        public static final String ContingencyPlan_list_url = server_url + API + "/RecordContingencyPlan/list";
        //食品安全制度管理汇总
        public static final String SystemManagement_list_url = server_url + API + "/RecordSystemManagement/list";
        //流通进货查验记录
        public static final String circulation_list_url = server_url + API + "/RecordCirculationCommon/list";
        //使用食品添加剂登记
        public static final String makeadditive_list_url = server_url + API + "/RecordCirculationAdditive/list";
        //下架召回处置记录
        public static final String delisting_list_url = server_url + API + "/RecordCirculationDelisting/list";
        //过期食品自查记录
        public static final String expiredselfcheck_list_url = server_url + API + "/RecordCirculationExpiredSelfCheck/list";
        //食用农产品自律退市登记
        public static final String agriculture_list_url = server_url + API + "/RecordCirculationAgriculture/list";
        //专项盘点
        public static final String specialinventory_list_url = server_url + API + "/RecordCirculationSpecialInventory/list";

        //生产原材料查验记录
        public static final String purchase_ins_list_url = server_url + API + "/RecordPurchaseInspection/list";
        //生产过程记录
        public static final String prohis_feeding_list_url = server_url + API + "/RecordProductionFeeding/list";
        //罐装记录
        public static final String prohis_package_list_url = server_url + API + "/RecordProductionCan/list";


        //生产经营保健食品共性表单(cct)
        //原材料采购
        public static final String cct_purchase_material_url = server_url + "/Form/ClusterForm/IndexForEnterprise?name=purchase_material";
        //质量验证
        public static final String cct_purchase_about_url = server_url + "/Form/ClusterForm/IndexForEnterprise?name=purchase_about";
        //使用食品添加剂
        public static final String cct_purchase_additive_url = server_url + "/Form/ClusterForm/IndexForEnterprise?name=purchase_add";
        //生产工艺
        public static final String cct_produce_method_url = server_url + "/Form/ClusterForm/IndexForEnterprise?name=produce_method";
        //包装方法
        public static final String cct_produce_package_url = server_url + "/Form/ClusterForm/IndexForEnterprise?name=produce_package";
        //出厂检验记录
        public static final String cct_factoryinspection_list_url = server_url + API + "/RecordFactoryInspection/listx";
        //不合格产品处置记录
        public static final String cct_defecthandle_list_url = server_url + API + "/RecordDefectHandle/listx";
        //产品销售退货记录
        public static final String cct_sale_list_url = server_url + API + "/RecordSale/listx";
        //投诉处理记录
        public static final String cct_complain_list_url = server_url + API + "/RecordComplain/listx";
        //问题产品召回处理记录
        public static final String cct_recall_list_url = server_url + API + "/RecordRecall/listx";
        /**
         * Detail shares the RecordRecall controller with the listx list above it.
         */
        public static final String cct_recall_detail_url = server_url + API + "/RecordRecall/detail";
        //委托加工
        public static final String commissioned_list_url = server_url + API + "//RecordCommissionedProcessing/list";
        /**
         * A separate detail_list action on RecordCommissionedProcessing, distinct from the list
         * action of the preceding constant.
         */
        public static final String commissioned_detail_list_url = server_url + API + "/RecordCommissionedProcessing/detail_list";
        //产品研发 客户满意度
        public static final String product_QA_url = server_url + "/Question/QuestionSurvey/Index";

        //保健食品
        //停产报歇业
        public static final String closurereport_list_url = server_url + API + "/RecordClosureReport/listx";
        //复产报告
        public static final String openingreport_list_url = server_url + API + "/RecordOpeningReport/listx";


        //药品表单
        //药品供应商档案
        public static final String drugsupplier_list_url = server_url + API + "/RecordDrugSupplier/list";
        //药品从业人员自我培训记录
        public static final String drugtraining_list_url = server_url + API + "/RecordDrugTraining/list";
        //养护检查记录
        public static final String drugcuring_list_url = server_url + API + "/RecordDrugCuring/list";
        //优惠获赠品
        public static final String drugPromptSale_list_url = server_url + API + "/RecordDrugPromptSale/list";
        //温湿度记录
        public static final String drugTemperature_list_url = server_url + API + "/RecordDrugTemperatureHumidity/list";
        //不合格药品记录
        public static final String drugUnqualified_list_url = server_url + API + "/RecordDrugUnqualified/list";
        //设施设备定期维护、期间核查记录
        public static final String drugEquipment_list_url = server_url + API + "/RecordDrugEquipment/list";
        //召回处置记录
        public static final String drugRecall_list_url = server_url + API + "/RecordDrugRecall/list";
        //药品采购记录
        public static final String drugPurchase_list_url = server_url + "/Drug/RecordPurchase/list";
        //药品销售记录
        public static final String drugSale_list_url = server_url + "/Drug/RecordSale/list";

        //医疗器械表单
        //医疗器械采购记录
        public static final String instrumentPurchase_list_url = server_url + "/Instrument/RecordPurchase/list";
        //医疗器械维护记录
        public static final String instrumentMaintenance_list_url = server_url + "/Instrument/RecordMaintenance/list";
        //医疗器械销售记录
        public static final String instrumentSale_list_url = server_url + "/Instrument/RecordSale/list";
        //医疗器械投诉处理记录
        public static final String instrumentComplain_list_url = server_url + "/Instrument/RecordComplain/list";
        //不良反应监测台帐
        public static final String instrumentReaction_list_url = server_url + "/Instrument/RecordReaction/list";
        //召回记录
        public static final String instrumentRecall_list_url = server_url + "/Instrument/RecordCall/list";
        //化妆品表单
        //化妆品销售记录
        public static final String cosmeticsSale_list_url = server_url + "/Cosmetics/RecordSale/list";
        //化妆品保养或维修记录
        public static final String cosmeticsMaintenance_list_url = server_url + "/Cosmetics/RecordMaintenance/list";
        //广告发布内容审核记录
        public static final String cosmeticsAD_list_url = server_url + "/Cosmetics/RecordAd/list";
        //投诉处理记录
        public static final String cosmeticsComplain_list_url = server_url + "/Cosmetics/RecordComplain/list";
        //退货产品处理记录
        public static final String cosmeticsHandle_list_url = server_url + "/Cosmetics/RecordHandle/list";
        //不良反应记录
        public static final String cosmeticsReaction_list_url = server_url + "/Cosmetics/RecordReaction/list";
        //召回处置记录
        public static final String cosmeticsRecall_list_url = server_url + "/Cosmetics/RecordCall/list";
    }

    /**
     * Combines SupervisionYZDrug actions with the Legislation list; several constants repeat
     * Supervision paths character for character, so the two names resolve to one address unless
     * server_url was reassigned between the first accesses of the two nested classes.
     */
    public static class YZDrugs {
        /**
         * The only constant in this class that reaches the Legislation controller.
         */
        public static final String laws_list = server_url + API + "/Legislation/list";
        public static final String supervision_save_url = server_url + API + "/SupervisionYZDrug/yz_drug_save";
        public static final String supervision_history_url = server_url + API + "/SupervisionYZDrug/yz_drug_historic_records";
        /**
         * Single historic record by id, as opposed to the records list in the line above; the id
         * travels in the request.
         */
        public static final String supervision_history_byid_url = server_url + API + "/SupervisionYZDrug/yz_drug_historic";
        public static final String punishment_save_url = server_url + API + "/SupervisionYZDrug/yz_drug_save_punishment_result";
        /**
         * Punishment results and audit feedback use separate SupervisionYZDrug actions.
         */
        public static final String audit_feedback_url = server_url + API + "/SupervisionYZDrug/yz_drug_audit_feedback";

        /**
         * The same path as Supervision.drug_daily_list; the lists that follow likewise duplicate
         * Supervision entries, except the instrument GSP one.
         */
        public static final String drug_daily_list = server_url + API + "/Supervision/drug_daily_list";
        public static final String drug_special_list = server_url + API + "/Supervision/drug_special_list";
        public static final String drug_gsp_list = server_url + API + "/Supervision/drug_gsp_list";
        public static final String instrument_daily_list = server_url + API + "/Supervision/instrument_daily_list";
        public static final String instrument_special_list = server_url + API + "/Supervision/instrument_special_list";
        /**
         * Instrument GSP list, defined only in this group.
         */
        public static final String instrument_gsp_list = server_url + API + "/Supervision/instrument_gsp_list";

        /**
         * Credit rating, its item list, saving and history are four separate SupervisionYZDrug
         * actions.
         */
        public static final String credit_rating_url = server_url + API + "/SupervisionYZDrug/yz_drug_credit_rating";
        public static final String credit_rating_item_url = server_url + API + "/SupervisionYZDrug/yz_drug_credit_rating_list";
        public static final String credit_rating_save_url = server_url + API + "/SupervisionYZDrug/yz_drug_credit_rating_save";
        /**
         * Unlike the other three credit entries, this field name has no _url suffix, though it is
         * built the same way.
         */
        public static final String credit_rating_history = server_url + API + "/SupervisionYZDrug/yz_drug_credit_rating_historic";
    }
}
