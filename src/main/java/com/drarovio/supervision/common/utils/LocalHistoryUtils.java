/*
 * Reads and writes LocalHistoryInfo rows through the DAO taken from the app-wide session, looking
 * rows up by their enterprise_id column.
 */
package com.drarovio.supervision.common.utils;

import com.drarovio.supervision.App;
import com.drarovio.supervision.dao.LocalHistoryInfoDao;
import com.drarovio.supervision.struct.LocalHistoryInfo;

import java.util.List;

/**
 * LocalHistory表数据存储
 */
public class LocalHistoryUtils {
    private LocalHistoryInfoDao mDao;

    public LocalHistoryUtils() {
        mDao = App.getInstances().getDaoSession().getLocalHistoryInfoDao();    //获取DAO
    }

    /**
     * 插入或更新数据
     */
    public void insert(LocalHistoryInfo localHistoryInfo) {
        // The record's id is used as the enterprise id for the lookup; if a row matches, update
        // writes by primary key, otherwise insert adds the record.
        LocalHistoryInfo info = getHistoryInfo(localHistoryInfo.getId());
        if (info == null) {
            mDao.insert(localHistoryInfo);
        } else {
            mDao.update(localHistoryInfo); //根据主键更新
        }
    }

    /**
     * 根据企业id查询当前数据
     */
    public LocalHistoryInfo getHistoryInfo(long enterpriseId) {
        //查询数据库 条件为enterprise_id相等
        return mDao.queryBuilder().where(LocalHistoryInfoDao.Properties.Enterprise_id.eq(enterpriseId)).unique();
    }

    /**
     * 获取全部记录,查列表用
     */
    public List<LocalHistoryInfo> getList() {
        // Every row, with no filter or ordering.
        return mDao.queryBuilder().list();
    }
}
