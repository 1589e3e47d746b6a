package com.drarovio.supervision.common.utils;

import com.drarovio.supervision.struct.feast.AreaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The areas of the feast module (city, districts, towns, villages, each with its chef and assistant
 * counts), as DataReceiver last fetched them: the whole city (Feast.area_all_url, no login needed)
 * and the part the signed-in user looks after (Feast.area_token_url).
 * A level is told by AreaInfo.area_type (AreaDialog.AreaType: 4 city, 3 district, 2 town, 1 village)
 * and each area names the area above it in parent_id.
 */
public class AreaUtils {

    private static List<AreaInfo> areas = new ArrayList<>();
    private static List<AreaInfo> areasWithToken = new ArrayList<>();

    public static void setAreas(List<AreaInfo> list) {
        areas = list == null ? new ArrayList<>() : list;
    }

    public static void setAreasWithToken(List<AreaInfo> list) {
        areasWithToken = list == null ? new ArrayList<>() : list;
    }

    /**
     * The top of the whole tree (the city), with the totals.
     */
    public List<AreaInfo> getAreaRoot() {
        return filter(areas, 4, null);
    }

    public List<AreaInfo> getDistricts() {
        return filter(areas, 3, null);
    }

    public List<AreaInfo> getTowns(int districtId) {
        return filter(areas, 2, districtId);
    }

    public List<AreaInfo> getVillages(int townId) {
        return filter(areas, 1, townId);
    }

    public List<AreaInfo> getDistrictsWithToken() {
        return filter(areasWithToken, 3, null);
    }

    public List<AreaInfo> getTownsWithToken(int districtId) {
        return filter(areasWithToken, 2, districtId);
    }

    public List<AreaInfo> getVillagesWithToken(int townId) {
        return filter(areasWithToken, 1, townId);
    }

    /**
     * The areas of one level, in the order the server sent them; with a parent id only its children.
     */
    private static List<AreaInfo> filter(List<AreaInfo> source, int areaType, Integer parentId) {
        List<AreaInfo> list = new ArrayList<>();
        for (AreaInfo info : source) {
            if (info.getArea_type() == areaType && (parentId == null || info.getParent_id() == parentId)) {
                list.add(info);
            }
        }
        return list;
    }
}
