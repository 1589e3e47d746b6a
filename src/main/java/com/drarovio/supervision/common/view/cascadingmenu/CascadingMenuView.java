/*
 * Holds no logic. It lays its children out horizontally and inflates view_cascading_menu_layout
 * into itself, where the three lists are.
 */
package com.drarovio.supervision.common.view.cascadingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.drarovio.supervision.R;

/**
 * Three lists side by side for a three-level pick (district, town, village). The lists are
 * R.id.listView, listView2 and listView3; the owner finds them, fills them and handles the taps.
 */
public class CascadingMenuView extends LinearLayout {

    public CascadingMenuView(Context context) {
        this(context, null);
    }

    public CascadingMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Inflating with this as the root adds the layout's views as children of this view, so the
        // owner finds the lists through it.
        inflate(context, R.layout.view_cascading_menu_layout, this);
    }
}
