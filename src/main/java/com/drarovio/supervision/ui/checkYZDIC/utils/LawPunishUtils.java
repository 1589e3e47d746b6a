/*
 * Converts between a two-level structure of catalogue groups, each holding child items, and flat
 * database rows that each carry one child's id and content plus its group's id, type, title and
 * content. convertList flattens groups into rows. loadList rebuilds the groups for one catalogue
 * type: it reads that type's rows, makes one group per distinct catalogue id, then runs one more
 * query per group to fill its children. Every query goes through the DAO that is fetched from the
 * application's DAO session when the object is created.
 */
package com.drarovio.supervision.ui.checkYZDIC.utils;

import com.drarovio.supervision.App;
import com.drarovio.supervision.dao.YZDICLawDatabaseInfoDao;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawChildInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawDatabaseInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawGroupInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LawPunishUtils {


    /**
     * Fetched when the object is constructed, so App.getInstances() must already hold a DAO
     * session before a LawPunishUtils is created.
     */
    private YZDICLawDatabaseInfoDao mDao = App.getInstances().getDaoSession().getYZDICLawDatabaseInfoDao();

    /**
     * 将树形结构 转换成 数据库存储对象
     */
    public List<YZDICLawDatabaseInfo> convertList(List<YZDICLawGroupInfo> linkedList) {
        List<YZDICLawDatabaseInfo> list = new ArrayList<>();
        for (int i = 0; i < linkedList.size(); i++) {
            YZDICLawGroupInfo groupInfo = linkedList.get(i);
            // Each child becomes exactly one row, so a group with no children writes no row and
            // cannot be rebuilt later by loadList; for example, groups with 3 and 0 children give
            // 3 rows.
            for (int j = 0; j < groupInfo.getPunishment_beans().size(); j++) {
                // The cast throws ClassCastException if any element of the punishment list is not
                // a YZDICLawChildInfo.
                YZDICLawChildInfo childInfo = (YZDICLawChildInfo) groupInfo.getPunishment_beans().get(j);
                YZDICLawDatabaseInfo info = new YZDICLawDatabaseInfo();
                info.setId(childInfo.getId());
                info.setContent(childInfo.getContent());
                info.setCatalogue_id(groupInfo.getId());
                info.setCatalogue_type(groupInfo.getCatalogue_type());
                info.setCatalogue_title(groupInfo.getTitle());
                info.setCatalogue_content(groupInfo.getContent());
                list.add(info);
            }
        }
        return list;
    }

    /**
     * 通过catalogue_type 加载 树形结构数据
     */
    public List<YZDICLawGroupInfo> loadList(int catalogue_type) {
        List<YZDICLawGroupInfo> groupList = getGroupList(catalogue_type);
        for (int i = 0; i < groupList.size(); i++) {
            YZDICLawGroupInfo info = groupList.get(i);
            int catalogue_id = info.getId();
            // Children are queried separately for each group, so a type with N groups costs N + 1
            // queries in total.
            info.setPunishment_beans(getChildList(catalogue_id));
        }
        return groupList;
    }

    /**
     * 通过catalogue_id 加载 树形结构子布局数据
     */
    public List<YZDICLawChildInfo> loadChildList(int catalogue_id) {
        List<YZDICLawChildInfo> list = new ArrayList<>();
        // Unlike getChildList, this keeps rows that share an id, so repeated ids appear more than
        // once in the result.
        List<YZDICLawDatabaseInfo> dbList = getListById(catalogue_id);
        // A null query result is treated the same as an empty one and yields an empty list.
        int count = dbList == null ? 0 : dbList.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                YZDICLawDatabaseInfo info = dbList.get(i);
                YZDICLawChildInfo childInfo = new YZDICLawChildInfo();
                childInfo.setId(info.getId());
                childInfo.setContent(info.getContent());
                list.add(childInfo);
            }
        }
        return list;
    }


    /**
     * 通过catalogue_type 加载 树形结构数据组
     */
    private List<YZDICLawGroupInfo> getGroupList(int catalogue_type) {
        List<YZDICLawGroupInfo> list = new ArrayList<>();
        Set<Integer> set = new HashSet<>();
        List<YZDICLawDatabaseInfo> dbList = getListByType(catalogue_type);
        int count = dbList == null ? 0 : dbList.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                YZDICLawDatabaseInfo info = dbList.get(i);
                // Set.add returns false for a catalogue id already seen, so only the first row of
                // each group supplies its title, type and content, and groups keep the order of
                // their first row; rows with catalogue ids 5, 7, 5 give groups 5 and 7.
                if (set.add(info.getCatalogue_id())) {
                    YZDICLawGroupInfo groupInfo = new YZDICLawGroupInfo();
                    groupInfo.setId(info.getCatalogue_id());
                    groupInfo.setTitle(info.getCatalogue_title());
                    groupInfo.setCatalogue_type(info.getCatalogue_type());
                    groupInfo.setContent(info.getCatalogue_content());
                    list.add(groupInfo);
                }
            }
        }
        return list;
    }

    /**
     * 通过catalogue_id 加载 树形结构子布局数据组
     */
    private List<YZDICLawChildInfo> getChildList(int catalogue_id) {
        List<YZDICLawChildInfo> list = new ArrayList<>();
        Set<Long> set = new HashSet<>();
        List<YZDICLawDatabaseInfo> dbList = getListById(catalogue_id);
        int count = dbList == null ? 0 : dbList.size();
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                YZDICLawDatabaseInfo info = dbList.get(i);
                // Drops later rows whose id was already added and keeps the first; ids 1, 2, 1
                // give children 1 and 2.
                if (set.add(info.getId())) {
                    YZDICLawChildInfo childInfo = new YZDICLawChildInfo();
                    childInfo.setId(info.getId());
                    childInfo.setContent(info.getContent());
                    list.add(childInfo);
                }
            }
        }
        return list;
    }

    /**
     * 通过catalogue_type 搜索 树形结构数据组
     */
    public List<YZDICLawDatabaseInfo> searchList(String search, int catalogue_type) {
        // Both conditions must hold: the row's type must equal catalogue_type, and its catalogue
        // content, not the child content, must contain the search text. The text is placed inside
        // the LIKE pattern as it is, so any % or _ it contains acts as a wildcard. The result is
        // flat rows, not groups.
        return mDao.queryBuilder()
                .where(YZDICLawDatabaseInfoDao.Properties.Catalogue_content.like("%" + search + "%")
                        , YZDICLawDatabaseInfoDao.Properties.Catalogue_type.eq(catalogue_type)
                ).build().list();
    }

    private List<YZDICLawDatabaseInfo> getListByType(int catalogue_type) {
        return mDao.queryBuilder().where(YZDICLawDatabaseInfoDao.Properties.Catalogue_type.eq(catalogue_type)).build().list();
    }

    private List<YZDICLawDatabaseInfo> getListById(int catalogue_id) {
        return mDao.queryBuilder().where(YZDICLawDatabaseInfoDao.Properties.Catalogue_id.eq(catalogue_id)).build().list();
    }
}
