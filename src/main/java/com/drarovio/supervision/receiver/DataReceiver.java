/*
 * Answers two broadcasts by starting a set of independent server requests, one for each cached
 * list. Each request goes through the shared getData helper, except the dictionary, which has its
 * own callback. onReceive only starts the calls; the storing happens in the reply callbacks, which
 * use the context and HttpUtils kept in fields. No call waits on another, so the tables fill in
 * whatever order the replies arrive, and a screen reading one of them may still see the earlier
 * contents. Any other action is ignored.
 */
package com.drarovio.supervision.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.drarovio.supervision.App;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.AreaUtils;
import com.drarovio.supervision.common.utils.BureauUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.Pinyin4jUtils;
import com.drarovio.supervision.dao.ChefInfoDao;
import com.drarovio.supervision.dao.PeopleInfoDao;
import com.drarovio.supervision.dao.YZDICLawDatabaseInfoDao;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;
import com.drarovio.supervision.struct.check.PeopleInfo;
import com.drarovio.supervision.struct.feast.AreaInfo;
import com.drarovio.supervision.struct.feast.ChefInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawGroupInfo;
import com.drarovio.supervision.ui.checkYZDIC.utils.LawPunishUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills the local tables and caches from the server, so that pickers and menus open without a
 * request of their own.
 * "broadcast.getdata.notoken" (login screen, before anyone signs in): the dictionary
 * (ActManager.setDirectory) and the whole area tree (AreaUtils).
 * "broadcast.getdata.withtoken" (home screen, signed in): the people who can be picked as
 * inspectors (PeopleInfo table), the bureaus (BureauUtils), the business kinds (kindsList), the
 * user's own area tree (AreaUtils), the feast chefs (ChefInfo table) and the law catalogue
 * (YZDICLawDatabaseInfo table). Each table is replaced as a whole when its reply arrives; a failed
 * reply leaves what was there.
 */
public class DataReceiver extends BroadcastReceiver {

    /**
     * Senders must use these exact strings; the action is compared with equals, so a null action
     * matches neither.
     */
    public static final String ACTION_NO_TOKEN = "broadcast.getdata.notoken";
    public static final String ACTION_WITH_TOKEN = "broadcast.getdata.withtoken";

    /**
     * The business kinds (Supervision.buskind_list), shared by the filter menus.
     */
    public static List<EnterKindInfo> kindsList = new ArrayList<>();

    /**
     * Overwritten on every broadcast; the reply callbacks read whatever the last onReceive stored.
     */
    private Context mContext;
    private HttpUtils httpUtils;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The application context is preferred because the reply callbacks use it after onReceive
        // has only started the requests; the receiver's own context is the fallback when no
        // application context is returned.
        mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
        httpUtils = new HttpUtils(mContext);
        String action = intent.getAction();
        if (ACTION_NO_TOKEN.equals(action)) {
            getDictionary();
            getAreas();
        } else if (ACTION_WITH_TOKEN.equals(action)) {
            getPeople();
            getBureaus();
            getKinds();
            getAreasWithToken();
            getChefs();
            getLaws();
        }
    }

    private Map<String, Object> tokenParams() {
        Map<String, Object> params = new HashMap<>();
        // The token is read when each request is built, so it is the one saved at the time of the
        // broadcast.
        params.put("token", ActManager.getToken(mContext));
        return params;
    }

    /**
     * Gets a list call and hands over the reply's data (a JSON array) when the reply succeeded.
     */
    private void getData(final String url, Map<String, Object> params, final OnData onData) {
        httpUtils.get(url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                // An empty or missing data field skips onData, so the table or cache keeps its
                // previous contents, just as it does after a failed call.
                if (!TextUtils.isEmpty(resp.getData())) {
                    onData.onData(resp.getData());
                }
            }

            @Override
            public void onFail(String msg) {
                // Failures are only logged; nothing retries until the next broadcast.
                LogUtils.e(url + ": " + msg);
            }
        });
    }

    private interface OnData {
        void onData(String data);
    }

    /**
     * The dictionary reply is kept whole: its lists sit at the top level of the reply.
     */
    private void getDictionary() {
        httpUtils.get(UrlConstant.dictionary_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // Success is judged by JsonUtils.getResult rather than by a data field, and the
                // raw reply string is what gets stored.
                if (JsonUtils.getResult(result)) {
                    ActManager.setDirectory(mContext, result);
                }
            }

            @Override
            public void onFail(String msg) {
                LogUtils.e(UrlConstant.dictionary_url + ": " + msg);
            }
        });
    }

    private void getAreas() {
        // Sent without a token, because it runs before sign-in.
        getData(UrlConstant.Feast.area_all_url, new HashMap<>(),
                data -> AreaUtils.setAreas(JsonUtils.parseArray(data, AreaInfo.class)));
    }

    private void getAreasWithToken() {
        getData(UrlConstant.Feast.area_token_url, tokenParams(),
                data -> AreaUtils.setAreasWithToken(JsonUtils.parseArray(data, AreaInfo.class)));
    }

    /**
     * The people are searched by name or pinyin; a person the server sends without pinyin gets the
     * initials of the name.
     */
    private void getPeople() {
        getData(UrlConstant.Supervision.select_people_url, tokenParams(), data -> {
            List<PeopleInfo> list = JsonUtils.parseArray(data, PeopleInfo.class);
            for (PeopleInfo info : list) {
                // Only an empty pinyin is filled in; a value the server sent is kept.
                if (TextUtils.isEmpty(info.getPinyin())) {
                    info.setPinyin(Pinyin4jUtils.converterToFirstSpell(info.getName()));
                }
            }
            PeopleInfoDao dao = App.getInstances().getDaoSession().getPeopleInfoDao();
            // Deleting all rows first drops people the server no longer lists; insertOrReplace
            // then writes one row per key, so a key sent twice ends up as one row.
            dao.deleteAll();
            dao.insertOrReplaceInTx(list);
        });
    }

    private void getBureaus() {
        getData(UrlConstant.Supervision.subbureau_list, tokenParams(), data -> {
            List<BureauInfo> list = JsonUtils.parseArray(data, BureauInfo.class);
            BureauUtils bureauUtils = new BureauUtils();
            // The same delete-then-insert, done through BureauUtils.
            bureauUtils.deleteAll();
            bureauUtils.insertInTx(list);
        });
    }

    private void getKinds() {
        getData(UrlConstant.Supervision.buskind_list, tokenParams(), data -> {
            List<EnterKindInfo> list = JsonUtils.parseArray(data, EnterKindInfo.class);
            // A null parse keeps the old list. The static field is reassigned, not changed in
            // place, so a caller that kept the earlier list reference still holds the old entries.
            if (list != null) {
                kindsList = list;
            }
        });
    }

    private void getChefs() {
        getData(UrlConstant.Feast.chef_all_url, tokenParams(), data -> {
            List<ChefInfo> list = JsonUtils.parseArray(data, ChefInfo.class);
            ChefInfoDao dao = App.getInstances().getDaoSession().getChefInfoDao();
            // Replaced as a whole like the people table; unlike getPeople, no field is filled in.
            dao.deleteAll();
            dao.insertOrReplaceInTx(list);
        });
    }

    /**
     * The law catalogue comes as groups with their laws (punishment_beans) and is stored one row
     * per law, as LawPunishUtils reads it back.
     */
    private void getLaws() {
        getData(UrlConstant.YZDrugs.laws_list, tokenParams(), data -> {
            List<YZDICLawGroupInfo> groups = JsonUtils.parseArray(data, YZDICLawGroupInfo.class);
            YZDICLawDatabaseInfoDao dao = App.getInstances().getDaoSession().getYZDICLawDatabaseInfoDao();
            dao.deleteAll();
            // convertList turns the groups into the per-law rows that are stored.
            dao.insertOrReplaceInTx(new LawPunishUtils().convertList(groups));
        });
    }
}
