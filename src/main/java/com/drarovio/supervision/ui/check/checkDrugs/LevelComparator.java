/*
 * Orders CheckDrugsBean.ListBean items by getLevel, highest first: compare returns o2's level
 * minus o1's, so with levels 3 and 5, 5 sorts first.
 */
package com.drarovio.supervision.ui.check.checkDrugs;

import com.drarovio.supervision.struct.check.CheckDrugsBean;

import java.util.Comparator;

public class LevelComparator implements Comparator<CheckDrugsBean.ListBean> {
        @Override
        public int compare(CheckDrugsBean.ListBean o1, CheckDrugsBean.ListBean o2) {
            //按等级从高到低排序
            return o2.getLevel() - o1.getLevel();
        }
    }
