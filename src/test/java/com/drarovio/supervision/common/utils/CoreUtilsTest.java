/*
 * Robolectric tests that pin the results of the date, string, phone-number, form-check and
 * bureau-table helpers. Expected dates are computed from the clock while the test runs, so they
 * follow the current day. The bureau test fills and empties the stored table itself, so it does
 * not depend on rows left from other runs.
 */
package com.drarovio.supervision.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.struct.BureauInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The rules of the small utils that the screens' jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreUtilsTest {

    private static String day(Calendar calendar) {
        // Dates compare as yyyy-MM-dd strings, so only the day matters and the time of day is
        // ignored.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    private static String dayFromToday(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.add clamps the day to the target month's length: one month added to 31 January
        // gives the last day of February.
        calendar.add(field, amount);
        return day(calendar);
    }

    @Test
    public void dateRangesAndFormats() {
        String today = day(Calendar.getInstance());
        // The default range runs from one month back to today.
        assertEquals(dayFromToday(Calendar.MONTH, -1), DatetimeUtils.getStartDate());
        assertEquals(today, DatetimeUtils.getEndDate());
        // The supervision range starts on 1 January of the current year and ends today.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) + "-01-01", DatetimeUtils.getSuperviseStartDate());
        assertEquals(today, DatetimeUtils.getSuperviseEndDate());
        assertEquals(dayFromToday(Calendar.DAY_OF_MONTH, 3), DatetimeUtils.getThreeDateAfter());
        assertEquals(dayFromToday(Calendar.MONTH, 1), DatetimeUtils.getAMonthAfter());
        assertEquals(dayFromToday(Calendar.MONTH, 3), DatetimeUtils.getThreeMonthAfter());
        // Format 1 gives a date and a time to the second; only the shape is checked, since the
        // value is the current time.
        assertTrue(DatetimeUtils.getDateTime(1).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));

        // A year-month pattern has no day field, so parsing gives the first day of the month,
        // which the two formats read back as year-month and as the full day.
        Calendar may = DatetimeUtils.S2C("2024-05", "yyyy-MM");
        assertEquals(2024, may.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, may.get(Calendar.MONTH));
        assertEquals("2024-05", DatetimeUtils.getDateTime(may.getTimeInMillis(), 3));
        assertEquals("2024-05-01", DatetimeUtils.getDateTime(may.getTimeInMillis()));
    }

    @Test
    public void checkNullNamesTheEmptyField() {
        Application context = RuntimeEnvironment.getApplication();
        // Made with no attribute set; the title and text are set in code.
        FormEditView field = new FormEditView(context, null);
        field.setTitle("*联系人：");

        assertTrue(StringUtil.checkNull(context, field));
        // checkNull returns true when the field is empty, and its toast is the title without the
        // leading "*" and the closing "：", followed by "不能为空".
        assertEquals("联系人不能为空", ShadowToast.getTextOfLatestToast());

        field.setText("张三");
        assertFalse(StringUtil.checkNull(context, field));
    }

    @Test
    public void stringRules() {
        assertEquals("", StringUtil.getString(null));
        assertTrue(StringUtil.isEmptyOrAll(null));
        // "-1" counts as empty, like null; an ordinary value such as "5" does not.
        assertTrue(StringUtil.isEmptyOrAll("-1"));
        assertFalse(StringUtil.isEmptyOrAll("5"));
        // Pieces are trimmed and empty ones dropped: the double comma gives no item, and " 医疗器械"
        // loses its space, leaving three items.
        assertEquals(Arrays.asList("药品", "医疗器械", "化妆品"), StringUtil.parseStringToList("药品, 医疗器械,,化妆品", ","));
        // The query string is dropped and the last path segment kept.
        assertEquals("report.pdf", StringUtil.getFileNameFromUrl("http://127.0.0.1/Uploads/a/report.pdf?v=2"));
        // One lowercase initial per Chinese character: ten characters in, ten letters out.
        assertEquals("hdsscjdglj", Pinyin4jUtils.converterToFirstSpell("海东市市场监督管理局"));
    }

    @Test
    public void phoneNumbers() {
        // Eleven digits starting with 13 pass; 12 as the first two digits fails, and ten digits
        // fail.
        assertTrue(NumberUtils.isCellPhone("13912345678"));
        assertFalse(NumberUtils.isCellPhone("12912345678"));
        assertFalse(NumberUtils.isCellPhone("1391234567"));
        // A fixed number is accepted with an area code and dash or as seven digits alone; a mobile
        // number and null are rejected.
        assertTrue(NumberUtils.isFixedPhone("0972-8123456"));
        assertTrue(NumberUtils.isFixedPhone("8123456"));
        assertFalse(NumberUtils.isFixedPhone("13912345678"));
        assertFalse(NumberUtils.isFixedPhone(null));
        // isPhoneNumber also accepts fixed-line numbers and rejects text that has no digits.
        assertTrue(CommonUtils.isPhoneNumber("0972-8123456"));
        assertFalse(CommonUtils.isPhoneNumber("电话"));
    }

    @Test
    public void bureausByLevelAndParent() {
        BureauUtils bureauUtils = new BureauUtils();
        // Emptying the table before and after the test keeps stored rows from leaking between
        // runs.
        bureauUtils.deleteAll();
        // Four levels under "extend": one at level 1, one at level 2 (id 2), and two at level 3
        // whose parent_id is "2".
        bureauUtils.insertInTx(JsonUtils.parseArray("[{\"id\":1,\"name\":\"市局\",\"parent_id\":\"0\",\"extend\":1},"
                + "{\"id\":2,\"name\":\"东区局\",\"parent_id\":\"1\",\"extend\":2},"
                + "{\"id\":3,\"name\":\"东关所\",\"parent_id\":\"2\",\"extend\":3},"
                + "{\"id\":4,\"name\":\"南关所\",\"parent_id\":\"2\",\"extend\":3}]", BureauInfo.class));

        List<BureauInfo> districts = bureauUtils.getListByExtend(2);
        assertEquals(1, districts.size());
        // getListById returns the rows whose parent is that id, here the two level-3 entries under
        // id 2.
        assertEquals(2, bureauUtils.getListById(districts.get(0).getId()).size());
        assertEquals(4, bureauUtils.getList().size());
        bureauUtils.deleteAll();
    }
}
