/*
 * Holds the two area lists in static fields, so every AreaUtils instance reads the data that
 * setAreas and setAreasWithToken last stored. The getters derive each level from parent_id alone:
 * the roots are areas whose parent is absent from the list, the districts are the roots' children,
 * and towns and villages are the children of a given id. Nothing is cached, and each call scans
 * the whole list again.
 */
package com.drarovio.supervision.common.utils;

import com.drarovio.supervision.struct.feast.AreaInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The areas of the feast module, each with its chef and assistant counts, as DataReceiver last
 * fetched them: the whole city (Feast.area_all_url, no login needed) and the part the signed-in
 * user looks after (Feast.area_token_url). Both come as one flat list in which every area names the
 * area above it in parent_id; the levels follow from that tree: the root is the city, below it the
 * districts, then the towns, then the villages (AreaDialog.AreaType).
 */
public class AreaUtils {

    private static List<AreaInfo> areas = new ArrayList<>();
    private static List<AreaInfo> areasWithToken = new ArrayList<>();

    public static void setAreas(List<AreaInfo> list) {
        // null becomes an empty list, so the getters never need a null check; a non-null list is
        // kept as given, not copied, so later changes to it show here.
        areas = list == null ? new ArrayList<>() : list;
    }

    public static void setAreasWithToken(List<AreaInfo> list) {
        areasWithToken = list == null ? new ArrayList<>() : list;
    }

    /**
     * The top of the whole tree (the city), with the totals.
     */
    public List<AreaInfo> getAreaRoot() {
        return getRoots(areas);
    }

    public List<AreaInfo> getDistricts() {
        // Districts are every child of any root, so with a single city root they are its direct
        // children.
        return getChildren(areas, getRoots(areas));
    }

    public List<AreaInfo> getTowns(int districtId) {
        // Towns and villages use the same scan; the method names only say which level's id to
        // pass.
        return getChildren(areas, districtId);
    }

    public List<AreaInfo> getVillages(int townId) {
        return getChildren(areas, townId);
    }

    public List<AreaInfo> getDistrictsWithToken() {
        return getChildren(areasWithToken, getRoots(areasWithToken));
    }

    public List<AreaInfo> getTownsWithToken(int districtId) {
        return getChildren(areasWithToken, districtId);
    }

    public List<AreaInfo> getVillagesWithToken(int townId) {
        return getChildren(areasWithToken, townId);
    }

    /**
     * The areas whose parent is not in the list.
     */
    private static List<AreaInfo> getRoots(List<AreaInfo> source) {
        // Collects every id first, then keeps the areas whose parent_id is not among them: city 1
        // with parent 0 is a root, while district 5 with parent 1 is not.
        Set<Integer> ids = new HashSet<>();
        for (AreaInfo info : source) {
            ids.add(info.getId());
        }
        List<AreaInfo> list = new ArrayList<>();
        for (AreaInfo info : source) {
            if (!ids.contains(info.getParent_id())) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * The children of the parents, in the order the server sent them.
     */
    private static List<AreaInfo> getChildren(List<AreaInfo> source, List<AreaInfo> parents) {
        // The parent ids go into a set, so testing each area costs one lookup instead of a scan of
        // the parents.
        Set<Integer> parentIds = new HashSet<>();
        for (AreaInfo info : parents) {
            parentIds.add(info.getId());
        }
        List<AreaInfo> list = new ArrayList<>();
        for (AreaInfo info : source) {
            if (parentIds.contains(info.getParent_id())) {
                list.add(info);
            }
        }
        return list;
    }

    private static List<AreaInfo> getChildren(List<AreaInfo> source, int parentId) {
        List<AreaInfo> list = new ArrayList<>();
        for (AreaInfo info : source) {
            if (info.getParent_id() == parentId) {
                list.add(info);
            }
        }
        return list;
    }
}
