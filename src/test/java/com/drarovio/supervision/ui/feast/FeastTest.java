/*
 * Runs the feast screens against the test server the way a user would: from lists and filters,
 * through forms, pickers and dialogs, to the saved record and the history lists. Each test starts
 * signed in with the local caches filled, opens a screen with start and drives it through the
 * FeastScreens helpers. Later screens are reached with next, and picker results are fed back by
 * hand. Assertions check what the screens show and the rows the server's tables gained. Sizes are
 * taken before each submit so the wait can end on exactly one new row.
 */
package com.drarovio.supervision.ui.feast;

import static com.drarovio.supervision.ui.feast.FeastScreens.answerPhotoPicker;
import static com.drarovio.supervision.ui.feast.FeastScreens.app;
import static com.drarovio.supervision.ui.feast.FeastScreens.dialog;
import static com.drarovio.supervision.ui.feast.FeastScreens.latestToast;
import static com.drarovio.supervision.ui.feast.FeastScreens.next;
import static com.drarovio.supervision.ui.feast.FeastScreens.pickVillage;
import static com.drarovio.supervision.ui.feast.FeastScreens.row;
import static com.drarovio.supervision.ui.feast.FeastScreens.start;
import static com.drarovio.supervision.ui.feast.FeastScreens.tapRow;
import static com.drarovio.supervision.ui.feast.FeastScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

/**
 * J1 assistants, J2 chefs, J3 pre-registration and J4 its records, J5 on-site guidance and J6 its
 * records, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class FeastTest {

    @Before
    public void signIn() {
        // Sign-in comes before syncData because its token-bearing broadcast uses the token stored
        // here.
        FeastScreens.signIn();
        FeastScreens.syncData();
    }

    @Test
    public void assistantsAndChefsOfAVillage() {
        AssistantListActivity assistants = start(AssistantListActivity.class, new Intent(app(), AssistantListActivity.class).putExtra("title", "协管员"));
        RecyclerView list = assistants.findViewById(R.id.feast_people_recyclerview);
        // Before any village is chosen, the list shows all four assistants of the city.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 4);
        // btn_right opens the cascading area dialog that pickVillage then answers.
        assistants.findViewById(R.id.btn_right).performClick();
        // the whole city's count heads the dialog; 上庄村 is the first village of 东区东关镇
        assertEquals("全部协管员(海东市 4)", ((TextView) dialog().findViewById(R.id.dialog_cascadingmenu_title)).getText().toString());
        pickVillage(0);
        assertEquals("东区东关镇上庄村", text(assistants, R.id.feast_people_area));
        // Once the village is picked the list reloads and only one assistant is left.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("姓名：赵春花", ((TextView) row(list, 0).findViewById(R.id.manage_list_item_name)).getText().toString());

        // The chef list is checked the same way: five chefs in all, two in the picked village.
        ChefListActivity chefs = start(ChefListActivity.class, new Intent(app(), ChefListActivity.class).putExtra("title", "厨师"));
        RecyclerView chefList = chefs.findViewById(R.id.feast_people_recyclerview);
        TestUtil.idleMainLooperUntil(() -> chefList.getAdapter().getItemCount() == 5);
        chefs.findViewById(R.id.btn_right).performClick();
        pickVillage(0);
        TestUtil.idleMainLooperUntil(() -> chefList.getAdapter().getItemCount() == 2);
        // The first chef's phone and area labels confirm the rows come from the filtered village.
        assertEquals("电话：13909721001", ((TextView) row(chefList, 0).findViewById(R.id.cook_list_item_phone)).getText().toString());
        assertEquals("东区东关镇上庄村", ((TextView) row(chefList, 0).findViewById(R.id.cook_list_item_areatown)).getText().toString());
    }

    @Test
    public void preRegisteredFeastIsListedWithItsDatesAndSources() {
        BackupAddActivity add = start(BackupAddActivity.class, new Intent(app(), BackupAddActivity.class).putExtra("title", "事前报备"));
        ((FormEditView) add.findViewById(R.id.backup_add_hoster)).setText("马永红");
        ((FormEditView) add.findViewById(R.id.backup_add_hoster_phone)).setText("13897205678");
        // The village is picked before the chef because the chef dialog lists only that village's
        // chefs.
        add.findViewById(R.id.backup_add_village).performClick();
        pickVillage(0);
        assertEquals("东区东关镇上庄村", text(add, R.id.backup_add_village));
        ((FormEditView) add.findViewById(R.id.backup_add_address)).setText("上庄村二社8号");
        ((FormEditView) add.findViewById(R.id.backup_add_reason)).setText("婚宴");

        // the chefs of the village
        add.findViewById(R.id.backup_add_chef).performClick();
        RecyclerView chefs = dialog().findViewById(R.id.dialog_chef_recyclerview);
        assertEquals(2, chefs.getAdapter().getItemCount());
        // tapRow binds and clicks the first row directly, so the dialog's list need not be laid
        // out.
        tapRow(chefs, 0);
        // The chef field shows the name and the phone separated by two spaces.
        assertEquals("马德福  13909721001", text(add, R.id.backup_add_chef));

        // two days: today at noon and tomorrow morning and evening
        add.findViewById(R.id.backup_add_dates).performClick();
        Dialog dates = dialog();
        // Day 1 ticks only the noon meal, with 10 tables and 100 people.
        dates.findViewById(R.id.datepick_page_check_noon1).performClick();
        ((EditText) dates.findViewById(R.id.datepick_page_txt_table1)).setText("10");
        ((EditText) dates.findViewById(R.id.datepick_page_txt_people1)).setText("100");
        // Day 2 ticks morning and evening with 8 tables, but no people count yet.
        dates.findViewById(R.id.datepick_page_check_morning2).performClick();
        dates.findViewById(R.id.datepick_page_check_night2).performClick();
        ((EditText) dates.findViewById(R.id.datepick_page_txt_table2)).setText("8");
        // a ticked day needs its people too
        dates.findViewById(R.id.datepick_page_btn_submit).performClick();
        // The date label is read from the dialog, so the expected message does not depend on the
        // day the test runs.
        String day2 = ((TextView) dates.findViewById(R.id.datepick_page_txt_date2)).getText().toString();
        assertEquals("请选择" + day2 + "的人数", latestToast());
        ((EditText) dates.findViewById(R.id.datepick_page_txt_people2)).setText("80");
        dates.findViewById(R.id.datepick_page_btn_submit).performClick();
        // The summary adds up both days: 2 days, 10 + 8 = 18 tables, 100 + 80 = 180 people.
        assertTrue(text(add, R.id.backup_add_dates).endsWith("共2天，18桌，180人"));

        // one food source
        add.findViewById(R.id.backup_add_sources).performClick();
        Dialog sources = dialog();
        sources.findViewById(R.id.sources_dialog_check1).performClick();
        ((EditText) sources.findViewById(R.id.sources_dialog_edit1)).setText("平安区屠宰场");
        sources.findViewById(R.id.sources_dialog_btn_submit).performClick();
        assertEquals("肉类来源:平安区屠宰场", text(add, R.id.backup_add_sources));

        List<JSONObject> saved = TestUtil.server().table("FeastRecord");
        // The size before submitting lets the wait end on exactly one new record.
        int before = saved.size();
        add.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);
        TestUtil.idleMainLooperUntil(add::isFinishing);
        // The test takes index 0 as the record just added, expecting new records to come first.
        JSONObject record = saved.get(0);
        assertEquals("王建国", record.getString("manager_name"));
        assertEquals("马德福", record.getString("feast_chef_name"));
        // 180 is the people total from the date dialog, and extras holds one entry per day, hence
        // 2.
        assertEquals(180, record.getIntValue("people_count"));
        assertEquals(2, JSONArray.parseArray(record.getString("extras")).size());

        // J4: the records list it first, and its detail shows the dates and the source
        BackupListActivity records = start(BackupListActivity.class, new Intent(app(), BackupListActivity.class).putExtra("title", "报备记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // The list holds the earlier records plus the new one, which is expected at the top.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals("报备人：王建国", ((TextView) row(list, 0).findViewById(R.id.backup_list_item_name)).getText().toString());
        assertEquals("承办厨师：马德福", ((TextView) row(list, 0).findViewById(R.id.backup_list_item_hoster)).getText().toString());
        row(list, 0).performClick();
        // next finds the detail screen the row click started and runs it with that intent.
        BackupHistoryDetailActivity detail = next(records, BackupHistoryDetailActivity.class);
        assertEquals("马永红", text(detail, R.id.backup_detail_host_name));
        assertEquals("婚宴", text(detail, R.id.backup_detail_reason));
        ListView dateList = detail.findViewById(R.id.backup_detail_date_listview);
        assertEquals(2, dateList.getAdapter().getCount());
        // Position 1 is the second day. Its ticked meals, morning and evening, are shown joined
        // with no separator.
        TextView meals = dateList.getAdapter().getView(1, null, dateList).findViewById(R.id.backup_date_item_meals);
        assertEquals("早上晚上", meals.getText().toString());
        ListView sourceList = detail.findViewById(R.id.backup_detail_sources_listview);
        assertEquals(1, sourceList.getAdapter().getCount());
        TextView source = sourceList.getAdapter().getView(0, null, sourceList).findViewById(R.id.backup_source_item_sources);
        assertEquals("平安区屠宰场", source.getText().toString());
    }

    @Test
    public void preRegistrationWithAFieldLeftEmptyIsNotSent() {
        BackupAddActivity add = start(BackupAddActivity.class, new Intent(app(), BackupAddActivity.class));
        ((FormEditView) add.findViewById(R.id.backup_add_hoster)).setText("马永红");
        int before = TestUtil.server().table("FeastRecord").size();
        add.findViewById(R.id.btn_right).performClick();
        // The phone is the next required field checked after the host name.
        assertEquals("联系电话不能为空", latestToast());
        ((FormEditView) add.findViewById(R.id.backup_add_hoster_phone)).setText("12345");
        // the submit button lets a second tap through only after a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        add.findViewById(R.id.btn_right).performClick();
        // A five-digit number is refused as a phone number.
        assertEquals("请输入正确的联系电话", latestToast());
        // no chef before the village
        add.findViewById(R.id.backup_add_chef).performClick();
        assertEquals("请先选择举办村镇", latestToast());
        assertEquals(before, TestUtil.server().table("FeastRecord").size());
        // After all three refusals nothing has reached the server and the form is still open.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void recordsSearchedByDateRangeShowOnlyThatRange() {
        BackupListActivity records = start(BackupListActivity.class, new Intent(app(), BackupListActivity.class).putExtra("title", "报备记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Waits for the first, unfiltered page before opening the search.
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() > 0);
        records.findViewById(R.id.btn_search).performClick();
        // Idling lets the fragment transaction that shows the search dialog complete, so
        // findFragmentByTag can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment search = (DialogFragment) records.getSupportFragmentManager().findFragmentByTag("feast");
        ((FormTimeView) search.getView().findViewById(R.id.tv_start_date)).setText("2026-05-01 00:00:00");
        ((FormTimeView) search.getView().findViewById(R.id.tv_end_date)).setText("2026-05-31 23:59:59");
        search.getView().findViewById(R.id.btn_search).performClick();
        // only the seeded registration of May
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("报备时间：2026-05-02 10:12:30", ((TextView) row(list, 0).findViewById(R.id.backup_list_item_datetime)).getText().toString());
        // The header above the list repeats the chosen range.
        assertTrue(text(records, R.id.search_content).contains("2026-05-01 00:00:00 - 2026-05-31 23:59:59"));
    }

    @Test
    public void guidanceGoesFromConditionThroughItemsToResultAndIsListed() throws Exception {
        GuidanceConditionActivity condition = start(GuidanceConditionActivity.class,
                new Intent(app(), GuidanceConditionActivity.class).putExtra("title", "现场指导"));
        NiceSpinner forms = condition.findViewById(R.id.guidance_condition_ns_supervision);
        // The spinner is filled asynchronously and shows the guidance form's name once loaded.
        TestUtil.idleMainLooperUntil(() -> "农村集体聚餐现场指导".equals(forms.getText()));
        // neither village nor chef yet
        condition.findViewById(R.id.btn_right).performClick();
        // The village is the first required field checked.
        assertEquals("举办村镇不能为空", latestToast());
        condition.findViewById(R.id.guidance_condition_txt_village).performClick();
        pickVillage(0);
        condition.findViewById(R.id.guidance_condition_txt_chef).performClick();
        // The chef field starts SelectChefActivity for result. The test runs that picker itself
        // and hands its result back.
        ShadowActivity.IntentForResult request = shadowOf(condition).getNextStartedActivityForResult();
        SelectChefActivity chefs = start(SelectChefActivity.class, request.intent);
        RecyclerView chefList = chefs.findViewById(R.id.feast_people_recyclerview);
        // This picker lists all five chefs, not only those of the picked village.
        assertEquals(5, chefList.getAdapter().getItemCount());
        tapRow(chefList, 0);
        // Tapping a chef finishes the picker at once with its result already set.
        assertTrue(chefs.isFinishing());
        shadowOf(condition).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(chefs).getResultIntent());
        assertEquals("马德福", text(condition, R.id.guidance_condition_txt_chef));
        condition.findViewById(R.id.btn_right).performClick();

        GuidanceCommonActivity items = next(condition, GuidanceCommonActivity.class);
        ExpandableListView groups = items.findViewById(R.id.check_common_listview);
        // Waits until the items form has loaded all four groups.
        TestUtil.idleMainLooperUntil(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 4);
        // Child 0 of group 2 is the item whose text becomes the record's content below. Ticking it
        // makes the next button count 1.
        tapItem(groups, 2, 0);
        assertEquals("下一步(1)", text(items, R.id.btn_right));
        items.findViewById(R.id.btn_right).performClick();

        GuidanceResultActivity result = next(items, GuidanceResultActivity.class);
        RecyclerView extras = result.findViewById(R.id.guideresult_extras_recyclerView);
        ((EditText) row(extras, 0).findViewById(R.id.check_extra_item_value)).setText("95");
        ((FormEditView) result.findViewById(R.id.guideresult_address)).setText("上庄村二社8号");
        ((FormEditView) result.findViewById(R.id.guideresult_attendant)).setText("马永红");
        ((FormEditView) result.findViewById(R.id.guideresult_attendantPhone)).setText("13897205678");
        // The opinion is prefilled with a preamble. The saved detail later shows it followed by
        // the ticked item on a new line.
        assertEquals("经现场检查，下列项目不符合规范要求：", ((FormEditView) result.findViewById(R.id.guideresult_opinion)).getText());
        // the agreement is required
        result.findViewById(R.id.btn_right).performClick();
        assertEquals("食品安全承诺书不能为空", latestToast());
        // The agreement photo is required. The menu photo is added as well before the second
        // submit.
        result.findViewById(R.id.guidanceresult_agreement_photo).performClick();
        answerPhotoPicker(result, "agreement.png");
        result.findViewById(R.id.guidanceresult_menu_photo).performClick();
        answerPhotoPicker(result, "menu.png");

        List<JSONObject> saved = TestUtil.server().table("FeastGuidanceResult");
        int before = saved.size();
        result.findViewById(R.id.btn_right).performClick();
        TestUtil.idleMainLooperUntil(() -> saved.size() == before + 1);
        // A successful submit closes all three guidance screens, not only the result screen.
        TestUtil.idleMainLooperUntil(() -> result.isFinishing() && items.isFinishing() && condition.isFinishing());
        JSONObject visit = saved.get(0);
        assertEquals("东区东关镇上庄村", visit.getString("village_name"));
        assertEquals("马德福", visit.getString("feast_chef_name"));
        assertEquals("使用来源不明的食品原料", visit.getString("content"));
        // The stored agreement path contains /Uploads/, so the server holds the uploaded file's
        // path rather than the local one.
        assertTrue(visit.getString("agreements").contains("/Uploads/"));
        // The 95 typed into the first extra row is saved among the details as a string value.
        assertTrue(visit.getJSONArray("details").toJSONString().contains("\"value\":\"95\""));

        // J6: the guidance records list it first, and its detail shows the opinion
        GuidanceListActivity records = start(GuidanceListActivity.class, new Intent(app(), GuidanceListActivity.class).putExtra("title", "指导记录"));
        RecyclerView list = records.findViewById(R.id.swipe_target);
        TestUtil.idleMainLooperUntil(() -> list.getAdapter().getItemCount() == before + 1);
        assertEquals("指导人：王建国", ((TextView) row(list, 0).findViewById(R.id.guidance_list_item_name)).getText().toString());
        row(list, 0).performClick();
        GuidanceHistoryDetailActivity detail = next(records, GuidanceHistoryDetailActivity.class);
        assertEquals("马永红", text(detail, R.id.guidance_detailhost_name));
        assertEquals("经现场检查，下列项目不符合规范要求：\n使用来源不明的食品原料", text(detail, R.id.guidance_detailresult));
    }

    /** Taps a child of a form, opening its group first as the user does. */
    private static void tapItem(ExpandableListView list, int group, int child) {
        // The group is expanded first because its children have no flat position while it is
        // collapsed.
        list.expandGroup(group);
        // getFlatListPosition turns the packed group and child into the row index that
        // performItemClick needs. For example, with groups 0 and 1 collapsed, group 2 is at 2 and
        // its child 0 at 3.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
        // No view is passed, and child is given as the row id.
        list.performItemClick(null, flat, child);
    }
}
