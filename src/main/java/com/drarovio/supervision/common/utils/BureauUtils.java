/*
 * Keeps every bureau in one static list, shared by all instances and guarded by locking on that
 * list. Readers work on the copy that getList returns, and the level and parent queries filter
 * that copy.
 */
package com.drarovio.supervision.common.utils;

import com.drarovio.supervision.struct.BureauInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The bureaus (Supervision.subbureau_list), kept for the whole run once fetched, so the filter
 * menus of every list open without asking the server again. DataReceiver fills it after login;
 * a menu that finds it empty fetches and inserts them itself.
 * BureauInfo.extend is the level: 1 the city bureau, 2 a second-level bureau, 3 a sub-bureau;
 * parent_id names the bureau above.
 */
public class BureauUtils {

    private static final List<BureauInfo> bureaus = new ArrayList<>();

    /**
     * @return a copy of every bureau, in the order they were inserted
     */
    public List<BureauInfo> getList() {
        synchronized (bureaus) {
            // Returning a copy lets callers iterate and filter without holding the lock while
            // inserts or clears happen.
            return new ArrayList<>(bureaus);
        }
    }

    public void insertInTx(List<BureauInfo> list) {
        if (list == null) {
            return;
        }
        synchronized (bureaus) {
            // Appends without removing duplicates, so inserting the same list twice lists each
            // bureau twice; call deleteAll first to replace the contents.
            bureaus.addAll(list);
        }
    }

    public void deleteAll() {
        synchronized (bureaus) {
            bureaus.clear();
        }
    }

    /**
     * @return a new list of the bureaus of one level (callers add to it)
     */
    public List<BureauInfo> getListByExtend(int extend) {
        List<BureauInfo> list = new ArrayList<>();
        for (BureauInfo info : getList()) {
            if (info.getExtend() == extend) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * @return the bureaus directly under the bureau with this id
     */
    public List<BureauInfo> getListById(int id) {
        List<BureauInfo> list = new ArrayList<>();
        // parent_id is a string, so the id is turned into text before comparing: 12 matches "12"
        // but not "012".
        String parentId = String.valueOf(id);
        for (BureauInfo info : getList()) {
            if (parentId.equals(info.getParent_id())) {
                list.add(info);
            }
        }
        return list;
    }
}
