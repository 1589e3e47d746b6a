/*
 * Tracks open screens in static lists keyed by group, so a whole flow can be closed or marked done
 * from anywhere. Screens join a group with addActivity; setActivitiesOK and finishActivities act
 * on everything in it. Finishing removes the group, so the next flow starts with an empty one.
 */
package com.drarovio.supervision.common.utils;

import android.app.Activity;

import com.drarovio.supervision.common.base.BaseActivity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Groups of open screens that finish together: Activity (every screen of a session, closed at
 * logout), Check (the steps of one inspection, closed when it is saved) and Feast.
 */
public class CommonUtils {

    public enum ActivityEnum {
        Activity, Check, Feast
    }

    /**
     * One list per group, made on the first add to that group.
     */
    private static final Map<ActivityEnum, List<BaseActivity>> groups = new EnumMap<>(ActivityEnum.class);

    /**
     * Adds a screen to a group; screens of the group that have already finished are dropped.
     */
    public static void addActivity(BaseActivity activity, ActivityEnum group) {
        List<BaseActivity> list = groups.get(group);
        if (list == null) {
            list = new ArrayList<>();
            groups.put(group, list);
        }
        // Pruning finished screens on every add keeps the lists from holding closed screens.
        Iterator<BaseActivity> iterator = list.iterator();
        while (iterator.hasNext()) {
            BaseActivity item = iterator.next();
            if (item.isFinishing() || item.isDestroyed()) {
                iterator.remove();
            }
        }
        // Adding the same screen twice keeps a single entry.
        if (!list.contains(activity)) {
            list.add(activity);
        }
    }

    /**
     * Finishes every screen of the group and empties it.
     */
    public static void finishActivities(ActivityEnum group) {
        // The list is removed before the loop, so the group is empty afterwards even though finish
        // runs on each of its screens.
        List<BaseActivity> list = groups.remove(group);
        if (list == null) {
            return;
        }
        for (BaseActivity activity : list) {
            // Screens that are already finishing are skipped; finish is called once on each of the
            // rest.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Sets RESULT_OK on every screen of the group, so the screens that started them learn the
     * flow was completed once they finish.
     */
    public static void setActivitiesOK(ActivityEnum group) {
        // Unlike finishActivities this keeps the group; call it before finishActivities so the
        // result is set before each screen closes.
        List<BaseActivity> list = groups.get(group);
        if (list == null) {
            return;
        }
        for (BaseActivity activity : list) {
            activity.setResult(Activity.RESULT_OK);
        }
    }

    /**
     * A contact number: a mobile or a landline number.
     */
    public static boolean isPhoneNumber(String number) {
        return NumberUtils.isCellPhone(number) || NumberUtils.isFixedPhone(number);
    }
}
