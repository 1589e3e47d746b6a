/*
 * Keeps two parallel sets of string constants for supervision record kinds and joins them into a
 * lookup table. ModuleName holds the Chinese display labels and ModuleParm holds the snake_case
 * keys. getModules pairs each key with its label in a freshly built Hashtable, so a caller holding
 * a key such as "food_sample" can fetch the text to show, "食品留样". Pairs are written out one put at
 * a time rather than derived from the strings. Nothing is mutable and shared: the constants are
 * fixed and each getModules call builds its own table.
 */
package com.drarovio.supervision.common.entity;

import java.util.Dictionary;
import java.util.Hashtable;

/**
 * Modules only groups the two nested constant classes and the static getModules factory. It has no
 * fields of its own, so no caller needs an instance.
 */
public class Modules {


    /**
     * Each label is a static final String set from a literal, so the compiler copies its value
     * into every class that reads it. After a label changes, those classes must be recompiled too.
     * Labels are not unique: "停业报告", "采购验收", "自查自纠", "养护记录" and "*企业自查" each occur under more than
     * one constant. A label therefore cannot be turned back into a single constant or key.
     */
    public static class ModuleName {

        /**
         * The Main* and Check* labels through CheckDaily name menu sections and inspection
         * functions. None has a ModuleParm key, so getModules never returns them and callers read
         * them directly.
         */
        public static final String MainInfo = "基础信息";
        public static final String MainUser = "个人中心";
        public static final String MainWorkshopCheck = "小作坊执法检查";
        public static final String MainProductCheck = "生产执法检查";
        public static final String MainCirculationCheck = "流通执法检查";
        public static final String MainFoodCheck = "餐饮执法检查";
        public static final String MainDrugCheck = "药品执法检查";
        public static final String MainCosmeticsCheck = "化妆品执法检查";
        public static final String MainInstrumentCheck = "医疗器械执法检查";
        public static final String MainProductRecord = "落实生产主体责任记录";
        public static final String MainCirculationRecord = "落实流通主体责任记录";
        public static final String MainFoodRecord = "落实餐饮主体责任记录";
        public static final String MainDrugs = "落实药品主体责任记录";
        public static final String MainCosmetics = "落实化妆品主体责任记录";
        public static final String MainInstrument = "落实医疗器械主体责任记录";
        public static final String Statistic = "数据统计";
        public static final String Ranking = "统计排名";
        public static final String Rectification = "整改反馈";
        public static final String Managed = "负责企业";
        public static final String Enterprise = "企业查询";
        public static final String CheckSample = "抽样检查";
        public static final String CheckSpecial = "专项检查";
        public static final String CheckPlan = "监管计划";
        public static final String CheckGSP = "GSP合规性检查";
        public static final String CheckGuide = "督导检查";
        public static final String CheckYZDrugHistory = "监管记录";
        public static final String CheckGuideHistory = "督导检查记录";
        public static final String CheckSampleHistory = "抽检记录";
        public static final String CheckHistory = "执法记录";
        public static final String Feedback = "意见反馈";
        public static final String MainArticle = "文件通知";
        public static final String CheckFollowup = "跟踪回访";
        public static final String CheckFollowupHistory = "跟踪回访记录";
        public static final String CheckRisk = "风险分级";
        public static final String CheckRiskHistory = "风险分级记录";
        public static final String CheckCredit = "信用等级";
        public static final String CheckCreditHistory = "信用等级记录";
        public static final String CheckQuantization = "量化等级";
        public static final String CheckQuantizationHistory = "量化等级记录";
        public static final String CheckDaily = "日常监管";

        /**
         * Producer labels start here. Every one down to ProductOpenClose has a ModuleParm key of
         * the same constant name and appears in getModules, except ProductQA, ProductCheck,
         * ProductPurIns and ProductOpenClose.
         */
        public static final String ProductSale = "产品销售";
        public static final String ProductQA = "问答";
        public static final String ProductCheck = "企业自查";
        public static final String ProductEnterCheck = "生产企业自查";
        public static final String ProductSelfCheck = "自查自纠";
        public static final String ProductWorkshopCheck = "小作坊自查";
        public static final String ProductPurIns = "进货查验";
        public static final String ProductDistributionHis = "投（配）料记录";
        public static final String ProductPackageHis = "包（灌）装记录";
        public static final String ProductFactoryIns = "出厂检验";
        public static final String ProductUnqualified = "不合格处理";
        public static final String ProductComplaint = "投诉处理";
        public static final String ProductRecall = "产品召回";
        public static final String ProductMaterialIns = "食品原料查验";
        public static final String ProductRelatedIns = "食品相关产品查验";
        public static final String ProductAdditiveIns = "食品添加剂查验";
        public static final String ProductCommissionedProcessing = "委托加工";
        public static final String ProductClosureReport = "停业报告";
        public static final String ProductOpeningReport = "开业报告";
        /**
         * The combined closure/opening label has the same text in the producer, circulation and
         * Food groups and has no key of its own. Only the separate closure and opening labels are
         * mapped in getModules.
         */
        public static final String ProductOpenClose = "停(开)业报告";

        /**
         * All circulation labels except CirculationOpenClose have a ModuleParm key of the same
         * name, which makes seventeen mapped entries.
         */
        public static final String CirculationEquipment = "配套设施";
        public static final String CirculationLicence = "索证索票";
        public static final String CirculationCertification = "食品合格证明";
        /**
         * Several labels carry an embedded newline (\n), which splits them onto two lines wherever
         * the display honours line breaks. The character stays in the value getModules returns, so
         * code that compares labels or prints them on one line sees it as well.
         */
        public static final String CirculationSafetyStaff = "食品安全员\n任命书";
        public static final String CirculationProcessSelfCheck = "食品安全\n过程管理自查";
        public static final String CirculationDelisting = "不合格食品\n退市下架销毁";
        public static final String CirculationPurchaseInvoice = "装订成册的\n进货发票";
        public static final String CirculationAdditive = "现制现售食品\n添加剂使用";
        public static final String CirculationExpiredSelfCheck = "过期变质等\n食品质量自查";
        public static final String CirculationMilkMeatCondiment = "高风险食品\n品种证明";
        public static final String CirculationSpecialInventory = "特殊食品\n购进清单";
        public static final String CirculationSpecialCounter = "特殊食品\n专区专柜";
        public static final String CirculationAgriculture = "食品进货查验";
        public static final String CirculationTraining = "从业人员培训";
        public static final String CirculationSpecialComposition = "特殊食品\n标签成分表";
        public static final String CirculationClosureReport = "停业报告";
        public static final String CirculationOpeningReport = "开业报告";
        public static final String CirculationOpenClose = "停(开)业报告";

        /**
         * Of the Food* labels plus Insecticide, all but FoodOpenClose have a key, which gives
         * sixteen mapped entries.
         */
        public static final String FoodOpenClose = "停(开)业报告";
        public static final String FoodOpeningReport = "开业报告";
        public static final String FoodClosureReport = "停业报告";
        public static final String FoodPurchase = "食品采购";
        public static final String FoodMorningCheck = "晨检报送";
        public static final String FoodWaste = "餐厨废弃物";
        public static final String FoodAdditive = "食品添加剂";
        public static final String FoodSample = "食品留样";
        public static final String FoodDisinfectHis = "消毒记录";
        public static final String FoodTraining = "培训考核";
        public static final String Insecticide = "虫鼠剂使用";
        public static final String FoodMaintenance = "设施设备维护";
        /**
         * FoodSelfCheck has the same text as ProductSelfCheck. In the getModules table both
         * food_selfcheck and product_selfcheck therefore map to "自查自纠".
         */
        public static final String FoodSelfCheck = "自查自纠";
        public static final String FoodSelfRec = "自查整改";
        public static final String FoodProvider = "食品供应商";
        public static final String FoodContingencyPlan = "应急预案";
        public static final String FoodSystemManagement = "制度管理";

        public static final String ProHis = "生产记录";

        /**
         * DrugsQualifications reads "供货商资质", while the instrument and cosmetics counterparts read
         * "供货方资质". Each is mapped under its own key, so the two spellings stay distinct in the
         * table.
         */
        public static final String DrugsQualifications = "供货商资质";
        public static final String DrugsTraditionalCheck = "中药饮片自查";
        public static final String DrugsEquipment = "设备设施";
        public static final String DrugsPurchase = "采购验收";
        /**
         * DrugsPurchase2 has no ModuleParm counterpart and is not placed in the table.
         */
        public static final String DrugsPurchase2 = "外省市\n药品信息";
        public static final String DrugsMaintain = "养护记录";
        public static final String DrugsSale = "销售记录";
        /**
         * The leading * is part of the string, so it is shown and compared as written. getModules
         * pairs drug_selfcheck with this DrugsCheck label rather than with DrugsSelfCheck. For
         * example, get("drug_selfcheck") yields "*企业自查", not "经营企业自查".
         */
        public static final String DrugsCheck = "*企业自查";
        public static final String DrugsTemperature = "冷藏区\n温湿度记录";
        public static final String DrugsUnqualified = "不合格药品";
        /**
         * DrugsSelfCheck is not a value in the getModules table; the drug self-check key uses
         * DrugsCheck instead.
         */
        public static final String DrugsSelfCheck = "经营企业自查";
        public static final String DrugsSystemManagement = "*制度内审\n整改报告";
        public static final String DrugsTraining = "考核培训";
        public static final String DrugsRecall = "*药品召回";
        public static final String DrugsExpediting = "近效期药品\n催销表";

        /**
         * Every instrument label has a key. InstrumentPurchase shares "采购验收" with DrugsPurchase,
         * and InstrumentSystemManagement shares its text with DrugsSystemManagement.
         */
        public static final String InstrumentQualifications = "供货方资质";
        public static final String InstrumentPurchase = "采购验收";
        public static final String InstrumentExport = "出库销售";
        public static final String InstrumentMaintain = "陈列储存\n养护记录";
        public static final String InstrumentComplaint = "客户投诉记录";
        public static final String InstrumentUnqualified = "不合格\n医疗器械处理";
        public static final String InstrumentReaction = "医疗器械\n不良事件";
        public static final String InstrumentRecall = "召回记录";
        public static final String InstrumentTraining = "人员培训";
        public static final String InstrumentEquipment = "*设备设施";
        public static final String InstrumentSystemManagement = "*制度内审\n整改报告";
        /**
         * getModules pairs this label with the key named InstrumentSelfCheck; there is no
         * InstrumentSelfCheck label.
         */
        public static final String InstrumentCheck = "*企业自查";

        /**
         * Every cosmetics label has a key. CosmeticsMaintain shares "养护记录" with DrugsMaintain, and
         * CosmeticsComplaint shares its text with InstrumentComplaint.
         */
        public static final String CosmeticsQualifications = "供货方资质";
        public static final String CosmeticsPurchase = "购货台账";
        public static final String CosmeticsMaintain = "养护记录";
        public static final String CosmeticsComplaint = "客户投诉记录";
        public static final String CosmeticsUnqualified = "不合格化妆品\n处理";
        public static final String CosmeticsReaction = "不良反应报告";
        public static final String CosmeticsRecall = "*召回记录";
        /**
         * getModules pairs this label with the key named CosmeticsSelfCheck, so "*企业自查" is the
         * value shown for cosmetics_selfcheck.
         */
        public static final String CosmeticsCheck = "*企业自查";
        public static final String CosmeticsADCheck = "广告自查";

        //重大活动保障
        public static final String MainImportant = "重大活动保障";
        /**
         * The Important* labels below the MainImportant heading have no ModuleParm keys.
         * ImportantBasic has the same text as MainInfo.
         */
        public static final String ImportantBasic = "基础信息";
        public static final String ImportantHistory = "历史查询";
        public static final String ImportantBefore = "事前评估";
        public static final String ImportantSafe = "监督评估";
        public static final String ImportantWhole = "全程监督";
        public static final String ImportantSample = "留样核查";
        public static final String ImportantMenu = "菜单审查";

        //农村集体聚餐
        public static final String MainFeast = "农村集体聚餐";

        //事前报备
        public static final String FeastBackup = "事前报备";

        //现场指导
        public static final String FeastGuide = "现场指导";

        //报备记录
        public static final String FeastBackupHis = "报备记录";

        //协管员
        public static final String FeastAssist = "协管员";

        //厨师
        public static final String FeastChef = "厨师";

        //指导记录
        public static final String FeastGuideHis = "指导记录";

        //从业人员
        public static final String Employee = "从业人员";

        //其他
        public static final String Camera = "视频接入";
        /**
         * The Article* labels and the Feast, Employee and Camera labels above are plain display
         * text with no key in ModuleParm.
         */
        public static final String ArticleNotice = "消息通知";
        public static final String ArticleEmergency = "应急发布";
        public static final String ArticlePolicy = "政策解读";
        public static final String ArticleLaw = "法律法规";
        public static final String ArticleStandard = "规范文件";
    }

    /**
     * Keys that pair with the labels in getModules. Each starts with a sector prefix such as drug_
     * or food_, which keeps all of them distinct. As a result no put in getModules overwrites an
     * earlier one. Like the labels, they are compile-time constants that get copied into the
     * classes using them.
     */
    public static class ModuleParm {

        /**
         * Drug keys. The value text does not always echo the constant name: DrugsMaintain is
         * drug_curing and DrugsExpediting is drug_prompt_sale. Look keys up through the constant
         * rather than building the string by hand.
         */
        public static final String DrugsQualifications = "drug_supplier";
        public static final String DrugsTraditionalCheck = "";
        public static final String DrugsEquipment = "drug_equipment";
        public static final String DrugsPurchase = "drug_purchase";
        public static final String DrugsMaintain = "drug_curing";
        public static final String DrugsSale = "drug_sale";
        public static final String DrugsTemperature = "drug_temperature_humidity";
        public static final String DrugsUnqualified = "drug_unqualified";
        public static final String DrugsSelfCheck = "drug_selfcheck";
        public static final String DrugsSystemManagement = "drug_system_management";
        public static final String DrugsTraining = "drug_training";
        public static final String DrugsRecall = "drug_recall";
        public static final String DrugsExpediting = "drug_prompt_sale";

        /**
         * Each instrument key is used once in getModules.
         */
        public static final String InstrumentQualifications = "instrument_supplier";
        public static final String InstrumentPurchase = "instrument_purchase";
        public static final String InstrumentExport = "instrument_export";
        public static final String InstrumentMaintain = "instrument_maintain";
        public static final String InstrumentComplaint = "instrument_complaint";
        public static final String InstrumentUnqualified = "instrument_unqualified";
        public static final String InstrumentReaction = "instrument_reaction";
        public static final String InstrumentRecall = "instrument_recall";
        public static final String InstrumentTraining = "instrument_training";
        public static final String InstrumentEquipment = "instrument_equipment";
        public static final String InstrumentSystemManagement = "instrument_system_management";
        /**
         * This key pairs with the InstrumentCheck label in getModules, not with a label of the
         * same name.
         */
        public static final String InstrumentSelfCheck = "instrument_selfcheck";

        public static final String CosmeticsQualifications = "cosmetics_supplier";
        public static final String CosmeticsPurchase = "cosmetics_purchase";
        public static final String CosmeticsMaintain = "cosmetics_maintain";
        public static final String CosmeticsComplaint = "cosmetics_complaint";
        public static final String CosmeticsUnqualified = "cosmetics_unqualified";
        public static final String CosmeticsReaction = "cosmetics_reaction";
        public static final String CosmeticsRecall = "cosmetics_recall";
        public static final String CosmeticsSelfCheck = "cosmetics_selfcheck";
        /**
         * Hashtable compares keys with String.equals, which is case-sensitive. A lookup for this
         * key must therefore use the mixed-case "cosmetics_ADCheck" exactly.
         */
        public static final String CosmeticsADCheck = "cosmetics_ADCheck";

        /**
         * Producer keys. ProductPackageHis is product_package_inspection even though the constant
         * name ends in His. This is another case where the key text cannot be derived from the
         * constant name.
         */
        public static final String ProductSelfCheck = "product_selfcheck";
        public static final String ProductEnterCheck = "product_enterprise_selfcheck";
        public static final String ProductWorkshopCheck = "product_workshop_selfcheck";
        public static final String ProductMaterialIns = "product_material_inspection";
        public static final String ProductRelatedIns = "product_related_inspection";
        public static final String ProductAdditiveIns = "product_additive_inspection";
        public static final String ProductDistributionHis = "product_distribution_history";
        public static final String ProductPackageHis = "product_package_inspection";
        public static final String ProductFactoryIns = "product_factory_inspection";
        public static final String ProductUnqualified = "product_unqualified";
        public static final String ProductSale = "product_sale";
        public static final String ProductComplaint = "product_complaint";
        public static final String ProductRecall = "product_recall";
        public static final String ProductCommissionedProcessing = "product_commissioned_processing";
        public static final String ProductClosureReport = "product_closure_report";
        public static final String ProductOpeningReport = "product_opening_report";

        /**
         * Food keys. FoodDisinfectHis is food_disinfect and FoodSelfRec is food_selfrectification,
         * and Insecticide carries the food_ prefix although its constant name does not.
         */
        public static final String FoodPurchase = "food_purchase";
        public static final String FoodMorningCheck = "food_morningcheck";
        public static final String FoodWaste = "food_waste";
        public static final String FoodAdditive = "food_additive";
        public static final String FoodSample = "food_sample";
        public static final String FoodDisinfectHis = "food_disinfect";
        public static final String FoodTraining = "food_training";
        public static final String Insecticide = "food_insecticide";
        public static final String FoodMaintenance = "food_maintenance";
        public static final String FoodSelfCheck = "food_selfcheck";
        public static final String FoodSelfRec = "food_selfrectification";
        public static final String FoodProvider = "food_provider";
        public static final String FoodContingencyPlan = "food_contingencyplan";
        public static final String FoodSystemManagement = "food_system_management";
        public static final String FoodClosureReport = "food_closure_report";
        public static final String FoodOpeningReport = "food_opening_report";

        /**
         * Each circulation key matches its constant name in lower snake case and is mapped once in
         * getModules.
         */
        public static final String CirculationEquipment = "circulation_equipment";
        public static final String CirculationLicence = "circulation_licence";
        public static final String CirculationCertification = "circulation_certification";
        public static final String CirculationSafetyStaff = "circulation_safetystaff";
        public static final String CirculationProcessSelfCheck = "circulation_process_selfcheck";
        public static final String CirculationDelisting = "circulation_delisting";
        public static final String CirculationPurchaseInvoice = "circulation_purchase_invoice";
        public static final String CirculationAdditive = "circulation_additive";
        public static final String CirculationExpiredSelfCheck = "circulation_expired_selfcheck";
        public static final String CirculationMilkMeatCondiment = "circulation_milk_meat_condiment";
        public static final String CirculationSpecialInventory = "circulation_special_inventory";
        public static final String CirculationSpecialCounter = "circulation_special_counter";
        public static final String CirculationAgriculture = "circulation_agriculture";
        public static final String CirculationTraining = "circulation_training";
        public static final String CirculationSpecialComposition = "circulation_special_composition";
        public static final String CirculationClosureReport = "circulation_closure_report";
        public static final String CirculationOpeningReport = "circulation_opening_report";
    }

    /**
     * Builds the key-to-label table from the two constant classes, with one put per record kind.
     * The declared type is the legacy Dictionary, so callers get only get, put, remove, keys,
     * elements, size and isEmpty, not the Map methods.
     */
    public static Dictionary<String, String> getModules() {
        // A new table is created on every call, so a caller that changes its copy does not affect
        // later calls. Hashtable throws NullPointerException for a null key or value, and every
        // constant put here is a non-null literal. A get with a key not put here returns null.
        Dictionary<String, String> modules = new Hashtable<>();

        // Sixteen Food entries, one for each Food key and Insecticide.
        modules.put(ModuleParm.FoodPurchase, ModuleName.FoodPurchase);
        modules.put(ModuleParm.FoodMorningCheck, ModuleName.FoodMorningCheck);
        modules.put(ModuleParm.FoodWaste, ModuleName.FoodWaste);
        modules.put(ModuleParm.FoodAdditive, ModuleName.FoodAdditive);
        modules.put(ModuleParm.FoodSample, ModuleName.FoodSample);
        modules.put(ModuleParm.FoodDisinfectHis, ModuleName.FoodDisinfectHis);
        modules.put(ModuleParm.FoodTraining, ModuleName.FoodTraining);
        modules.put(ModuleParm.Insecticide, ModuleName.Insecticide);
        modules.put(ModuleParm.FoodMaintenance, ModuleName.FoodMaintenance);
        modules.put(ModuleParm.FoodSelfCheck, ModuleName.FoodSelfCheck);
        modules.put(ModuleParm.FoodSelfRec, ModuleName.FoodSelfRec);
        modules.put(ModuleParm.FoodProvider, ModuleName.FoodProvider);
        modules.put(ModuleParm.FoodContingencyPlan, ModuleName.FoodContingencyPlan);
        modules.put(ModuleParm.FoodSystemManagement, ModuleName.FoodSystemManagement);
        // The closure and opening labels are the same text in all three sectors. The keys differ
        // (food_, circulation_, product_), so they stay separate entries.
        modules.put(ModuleParm.FoodClosureReport, ModuleName.FoodClosureReport);
        modules.put(ModuleParm.FoodOpeningReport, ModuleName.FoodOpeningReport);


        // Seventeen circulation entries. Several of their values contain the embedded newline
        // described above.
        modules.put(ModuleParm.CirculationEquipment, ModuleName.CirculationEquipment);
        modules.put(ModuleParm.CirculationLicence, ModuleName.CirculationLicence);
        modules.put(ModuleParm.CirculationCertification, ModuleName.CirculationCertification);
        modules.put(ModuleParm.CirculationSafetyStaff, ModuleName.CirculationSafetyStaff);
        modules.put(ModuleParm.CirculationProcessSelfCheck, ModuleName.CirculationProcessSelfCheck);
        modules.put(ModuleParm.CirculationDelisting, ModuleName.CirculationDelisting);
        modules.put(ModuleParm.CirculationPurchaseInvoice, ModuleName.CirculationPurchaseInvoice);
        modules.put(ModuleParm.CirculationAdditive, ModuleName.CirculationAdditive);
        modules.put(ModuleParm.CirculationExpiredSelfCheck, ModuleName.CirculationExpiredSelfCheck);
        modules.put(ModuleParm.CirculationMilkMeatCondiment, ModuleName.CirculationMilkMeatCondiment);
        modules.put(ModuleParm.CirculationSpecialInventory, ModuleName.CirculationSpecialInventory);
        modules.put(ModuleParm.CirculationSpecialCounter, ModuleName.CirculationSpecialCounter);
        modules.put(ModuleParm.CirculationAgriculture, ModuleName.CirculationAgriculture);
        modules.put(ModuleParm.CirculationTraining, ModuleName.CirculationTraining);
        modules.put(ModuleParm.CirculationSpecialComposition, ModuleName.CirculationSpecialComposition);
        modules.put(ModuleParm.CirculationClosureReport, ModuleName.CirculationClosureReport);
        modules.put(ModuleParm.CirculationOpeningReport, ModuleName.CirculationOpeningReport);

        // Sixteen producer entries. ProductSelfCheck and ProductEnterCheck are distinct keys with
        // distinct labels, while product_selfcheck shares its label with food_selfcheck.
        modules.put(ModuleParm.ProductMaterialIns, ModuleName.ProductMaterialIns);
        modules.put(ModuleParm.ProductRelatedIns, ModuleName.ProductRelatedIns);
        modules.put(ModuleParm.ProductAdditiveIns, ModuleName.ProductAdditiveIns);
        modules.put(ModuleParm.ProductDistributionHis, ModuleName.ProductDistributionHis);
        modules.put(ModuleParm.ProductPackageHis, ModuleName.ProductPackageHis);
        modules.put(ModuleParm.ProductFactoryIns, ModuleName.ProductFactoryIns);
        modules.put(ModuleParm.ProductUnqualified, ModuleName.ProductUnqualified);
        modules.put(ModuleParm.ProductSale, ModuleName.ProductSale);
        modules.put(ModuleParm.ProductComplaint, ModuleName.ProductComplaint);
        modules.put(ModuleParm.ProductRecall, ModuleName.ProductRecall);
        modules.put(ModuleParm.ProductSelfCheck, ModuleName.ProductSelfCheck);
        modules.put(ModuleParm.ProductEnterCheck, ModuleName.ProductEnterCheck);
        modules.put(ModuleParm.ProductWorkshopCheck, ModuleName.ProductWorkshopCheck);
        modules.put(ModuleParm.ProductClosureReport, ModuleName.ProductClosureReport);
        modules.put(ModuleParm.ProductOpeningReport, ModuleName.ProductOpeningReport);
        modules.put(ModuleParm.ProductCommissionedProcessing, ModuleName.ProductCommissionedProcessing);

        // Twelve drug entries, put in an order unlike the declarations. The order has no effect
        // because Hashtable iteration order does not follow insertion.
        modules.put(ModuleParm.DrugsQualifications, ModuleName.DrugsQualifications);
        modules.put(ModuleParm.DrugsMaintain, ModuleName.DrugsMaintain);
        modules.put(ModuleParm.DrugsExpediting, ModuleName.DrugsExpediting);
        modules.put(ModuleParm.DrugsTemperature, ModuleName.DrugsTemperature);
        modules.put(ModuleParm.DrugsUnqualified, ModuleName.DrugsUnqualified);
        modules.put(ModuleParm.DrugsTraining, ModuleName.DrugsTraining);
        modules.put(ModuleParm.DrugsRecall, ModuleName.DrugsRecall);
        // The key and label names differ here: drug_selfcheck maps to DrugsCheck, "*企业自查".
        modules.put(ModuleParm.DrugsSelfCheck, ModuleName.DrugsCheck);
        modules.put(ModuleParm.DrugsSystemManagement, ModuleName.DrugsSystemManagement);
        modules.put(ModuleParm.DrugsEquipment, ModuleName.DrugsEquipment);
        modules.put(ModuleParm.DrugsPurchase, ModuleName.DrugsPurchase);
        modules.put(ModuleParm.DrugsSale, ModuleName.DrugsSale);

        // Twelve instrument entries. instrument_purchase and drug_purchase both map to "采购验收".
        modules.put(ModuleParm.InstrumentQualifications, ModuleName.InstrumentQualifications);
        modules.put(ModuleParm.InstrumentPurchase, ModuleName.InstrumentPurchase);
        modules.put(ModuleParm.InstrumentMaintain, ModuleName.InstrumentMaintain);
        modules.put(ModuleParm.InstrumentExport, ModuleName.InstrumentExport);
        modules.put(ModuleParm.InstrumentComplaint, ModuleName.InstrumentComplaint);
        modules.put(ModuleParm.InstrumentReaction, ModuleName.InstrumentReaction);
        modules.put(ModuleParm.InstrumentUnqualified, ModuleName.InstrumentUnqualified);
        modules.put(ModuleParm.InstrumentTraining, ModuleName.InstrumentTraining);
        modules.put(ModuleParm.InstrumentRecall, ModuleName.InstrumentRecall);
        // As with drugs, instrument_selfcheck maps to the InstrumentCheck label, "*企业自查".
        modules.put(ModuleParm.InstrumentSelfCheck, ModuleName.InstrumentCheck);
        modules.put(ModuleParm.InstrumentSystemManagement, ModuleName.InstrumentSystemManagement);
        modules.put(ModuleParm.InstrumentEquipment, ModuleName.InstrumentEquipment);

        // Nine cosmetics entries, one for each cosmetics key.
        modules.put(ModuleParm.CosmeticsQualifications, ModuleName.CosmeticsQualifications);
        modules.put(ModuleParm.CosmeticsPurchase, ModuleName.CosmeticsPurchase);
        modules.put(ModuleParm.CosmeticsMaintain, ModuleName.CosmeticsMaintain);
        modules.put(ModuleParm.CosmeticsComplaint, ModuleName.CosmeticsComplaint);
        modules.put(ModuleParm.CosmeticsUnqualified, ModuleName.CosmeticsUnqualified);
        modules.put(ModuleParm.CosmeticsReaction, ModuleName.CosmeticsReaction);
        modules.put(ModuleParm.CosmeticsRecall, ModuleName.CosmeticsRecall);
        // cosmetics_selfcheck maps to CosmeticsCheck, so all three self-check keys (drug,
        // instrument, cosmetics) resolve to the same "*企业自查".
        modules.put(ModuleParm.CosmeticsSelfCheck, ModuleName.CosmeticsCheck);
        modules.put(ModuleParm.CosmeticsADCheck, ModuleName.CosmeticsADCheck);
        // All keys are distinct, so the table holds 16 + 17 + 16 + 12 + 12 + 9 = 82 entries.
        // Enumerating keys() or elements() visits them in hash order, not the order of the puts.
        return modules;
    }

}
