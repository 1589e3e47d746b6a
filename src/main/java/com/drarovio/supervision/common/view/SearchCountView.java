/*
 * Extends SearchView by supplying its own layout and finding one more TextView in it. Both hooks
 * run from SearchView's constructor, before this class's constructor body. The count line starts
 * hidden and changes only through setCountMsg and hiddenCount.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drarovio.supervision.R;

/**
 * SearchView with a line for the result count under the conditions. The count line shows the
 * list reply's message ("共 N 条"), and stays visible without any search condition.
 */
public class SearchCountView extends SearchView {
    /**
     * Must stay without an initializer: initViews assigns it during the superclass constructor,
     * and an initializer would run afterwards and wipe it.
     */
    private TextView countView;

    public SearchCountView(Context context) {
        this(context, null);
    }

    public SearchCountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // This layout must also hold search_layout, search_content and search_btn_clear, because
        // super.initViews looks them up.
        return R.layout.view_search_count_layout;
    }

    @Override
    protected void initViews() {
        super.initViews();
        countView = findViewById(R.id.search_count);
        countView.setVisibility(GONE);
    }

    /**
     * A bare number is shown as "共 N 条"; any other message is shown as it is, and an empty one
     * hides the count.
     */
    public void setCountMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            hiddenCount();
            return;
        }
        String text = msg.trim();
        if (TextUtils.isDigitsOnly(text)) {
            // Example: " 25 " trims to "25" and is formatted into the view_search_count string; "共
            // 25 条" is not all digits and is shown as it is.
            text = mContext.getString(R.string.view_search_count, text);
        }
        countView.setText(text);
        countView.setVisibility(VISIBLE);
    }

    public void hiddenCount() {
        countView.setText("");
        countView.setVisibility(GONE);
    }
}
