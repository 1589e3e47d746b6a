/*
 * Sends DataReceiver's two broadcast actions and checks what they leave behind. That means rows in
 * the DAO session's tables, the bureau list, the static kinds list and the area caches of
 * AreaUtils. Every expected count is read from the matching table on the test server, so the
 * assertions follow the seed data. The Before method empties the caches first. They are static or
 * stored, and without the reset one test could pass on data left by the other. Loading is
 * asynchronous, so each test idles the main looper until every target reaches its expected size.
 */
package com.drarovio.supervision.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.App;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.utils.AreaUtils;
import com.drarovio.supervision.common.utils.BureauUtils;
import com.drarovio.supervision.dao.DaoSession;
import com.drarovio.supervision.dao.PeopleInfoDao;
import com.drarovio.supervision.struct.check.PeopleInfo;
import com.drarovio.supervision.struct.feast.AreaInfo;
import com.drarovio.supervision.ui.checkYZDIC.utils.LawPunishUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two broadcasts of LoginActivity and MainActivity fill the local tables and caches from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class DataReceiverTest {

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void emptyCaches() {
        // Both area caches are cleared: the one filled without a token and the one filled with it.
        AreaUtils.setAreas(null);
        AreaUtils.setAreasWithToken(null);
        new BureauUtils().deleteAll();
        // kindsList is a public static field, so it is reset by assigning a new empty list.
        DataReceiver.kindsList = new ArrayList<>();
    }

    private void send(String action) {
        // An explicit intent aimed at DataReceiver; the action decides which set of data it loads.
        context.sendBroadcast(new Intent(context, DataReceiver.class).setAction(action));
    }

    @Test
    public void withTokenFillsTablesAndCaches() {
        // The with-token action needs a logged-in user, so an admin token is stored before the
        // broadcast.
        ActManager.setUserInfo(context, "王建国", TestUtil.server().token("admin"), "", "信息管理员", "1", "0", "", "1", "");
        DaoSession session = App.getInstances().getDaoSession();
        int people = TestUtil.server().table("Manager").size();
        int laws = 0;
        for (JSONObject group : TestUtil.server().table("Legislation")) {
            laws += group.getJSONArray("punishment_beans").size();
        }
        // Each Legislation group holds a punishment_beans array, and the law table keeps one row
        // per entry. For example, groups of 3 and 4 entries give 7 rows. The total is copied to a
        // final local so the lambda below can read it.
        int lawRows = laws;

        send(DataReceiver.ACTION_WITH_TOKEN);
        // All six loads are waited for together, because they finish in no fixed order.
        TestUtil.idleMainLooperUntil(() -> session.getPeopleInfoDao().count() == people
                && session.getYZDICLawDatabaseInfoDao().count() == lawRows
                && new BureauUtils().getList().size() == TestUtil.server().table("SubBureau").size()
                && DataReceiver.kindsList.size() == TestUtil.server().table("BusinessKind").size()
                && session.getChefInfoDao().count() == TestUtil.server().table("FeastChef").size()
                && !new AreaUtils().getDistrictsWithToken().isEmpty());

        // The people picker filters by role and finds a person by name or pinyin
        List<PeopleInfo> catering = session.getPeopleInfoDao().queryBuilder()
                .where(PeopleInfoDao.Properties.Rules.like("%餐饮%")).build().list();
        assertFalse(catering.isEmpty());
        PeopleInfo first = catering.get(0);
        // A search on the first person's own pinyin must return that person first, which also
        // shows that the pinyin column was filled.
        assertEquals(first.getName(), session.getPeopleInfoDao().queryBuilder()
                .where(PeopleInfoDao.Properties.Pinyin.like("%" + first.getPinyin() + "%")).build().list().get(0).getName());
        // The law catalogue reads back as groups of their type
        long groupsOfType1 = TestUtil.server().table("Legislation").stream()
                .filter(group -> group.getIntValue("catalogue_type") == 1).count();
        // loadList(1) returns one entry per group of catalogue_type 1, not one per law row.
        assertEquals(groupsOfType1, new LawPunishUtils().loadList(1).size());
        assertEquals(TestUtil.server().table("FeastChef").size(), session.getChefInfoDao().count());
    }

    @Test
    public void withoutTokenCachesDictionaryAndAreas() {
        // No user is stored here, yet this action still fills the dictionary and the area tree.
        send(DataReceiver.ACTION_NO_TOKEN);
        TestUtil.idleMainLooperUntil(() -> !new AreaUtils().getAreaRoot().isEmpty()
                && !ActManager.getDirectory(context).steering_relation.isEmpty());

        // The root area is the row with parent_id 0; if there were several, the last one read
        // would be kept.
        JSONObject city = null;
        for (JSONObject area : TestUtil.server().table("Village")) {
            if (area.getIntValue("parent_id") == 0) {
                city = area;
            }
        }
        AreaUtils areaUtils = new AreaUtils();
        // The first root that AreaUtils returns must carry the root row's name.
        assertEquals(city.getString("name"), areaUtils.getAreaRoot().get(0).getName());
        List<AreaInfo> districts = areaUtils.getDistricts();
        assertFalse(districts.isEmpty());
        for (AreaInfo district : districts) {
            // Each district must sit directly under the root and each town under its district,
            // checked across both levels.
            assertEquals(city.getIntValue("id"), district.getParent_id());
            for (AreaInfo town : areaUtils.getTowns(district.getId())) {
                assertEquals(district.getId(), town.getParent_id());
            }
        }
    }
}
