/*
 * Creates both lists in code, each with zero width and weight 1, so they split the width equally.
 * The white background shows behind the right list and the grey one fills the left. Nothing else
 * is set on the lists here.
 */
package com.drarovio.supervision.common.view.cascadingmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;

/**
 * Two lists side by side for a two-level drop-down menu: recyclerView1 holds the upper level (on
 * a grey background) and recyclerView2 the level below it. The owner sets their layout managers
 * and adapters, and may hide recyclerView1 when there is only one level.
 */
public class CascadingTwoRview extends LinearLayout {
    /**
     * Public so the owner configures them directly; a RecyclerView lays out nothing until it has a
     * layout manager.
     */
    public RecyclerView recyclerView1;
    public RecyclerView recyclerView2;

    public CascadingTwoRview(Context context) {
        this(context, null);
    }

    public CascadingTwoRview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        recyclerView1 = new RecyclerView(context);
        recyclerView1.setBackgroundColor(ContextCompat.getColor(context, R.color.view_menu_background));
        // If the owner hides this list with GONE, recyclerView2 holds the only remaining weight
        // and takes the whole width.
        addView(recyclerView1, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        recyclerView2 = new RecyclerView(context);
        addView(recyclerView2, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
    }
}
