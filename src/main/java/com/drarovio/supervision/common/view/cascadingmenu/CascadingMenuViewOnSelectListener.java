/*
 * A single-method callback, so the menu owner can pass it as an anonymous class or lambda.
 */
package com.drarovio.supervision.common.view.cascadingmenu;

import com.drarovio.supervision.struct.feast.AreaInfo;

/**
 * Reports the area picked in a cascading menu: the names of all its levels joined, and the
 * last-level area itself.
 */
public interface CascadingMenuViewOnSelectListener {
    void OnSelect(String areaName, AreaInfo areaInfo);
}
