/*
 * Inflates its layout into itself from the constructor, then wires two click listeners that
 * forward fixed action codes to one OnDialogCallBack. getLayoutId and initViews are hooks a
 * subclass overrides. Both are called from this constructor, so they run before any subclass field
 * initializer or constructor body. The bar's visibility follows only the conditions text:
 * non-empty text shows it, empty or null text hides it.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.inner.OnDialogCallBack;

/**
 * Bar that shows the current search conditions under a list. It stays hidden until setContent
 * gives it a text. Tapping the text reports 1 (search again) and the clear button reports -1
 * through the OnDialogCallBack; the caller resets its filters and calls clearContent.
 */
public class SearchView extends LinearLayout {
    /** Value passed to the callback when the conditions text is tapped. */
    public static final int ACTION_SEARCH = 1;
    /** Value passed to the callback when the clear button is tapped. */
    public static final int ACTION_CLEAR = -1;

    protected Context mContext;
    protected LinearLayout searchLayout;
    protected TextView contentView;
    protected Button clearButton;
    /**
     * Null until setOnClickListener is called; taps made before that are ignored.
     */
    protected OnDialogCallBack mCallBack;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Set before inflate and initViews so an overridden initViews can already use it.
        this.mContext = context;
        setOrientation(VERTICAL);
        // The inflated views are attached under this LinearLayout, which is why findViewById in
        // initViews finds them.
        inflate(context, getLayoutId(), this);
        initViews();
    }

    protected int getLayoutId() {
        return R.layout.view_search_layout;
    }

    protected void initViews() {
        searchLayout = findViewById(R.id.search_layout);
        contentView = findViewById(R.id.search_content);
        clearButton = findViewById(R.id.search_btn_clear);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onCallback(ACTION_SEARCH);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallBack != null) {
                    mCallBack.onCallback(ACTION_CLEAR);
                }
            }
        });
        searchLayout.setVisibility(GONE);
    }

    /**
     * This overload takes an OnDialogCallBack, not a View.OnClickListener. It leaves this view's
     * own click listener alone and only sets where the text and clear-button taps are reported.
     * Passing null stops the reports.
     */
    public void setOnClickListener(OnDialogCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Shows the conditions text; an empty text hides the bar as clearContent does.
     */
    public void setContent(String content) {
        contentView.setText(content);
        // Example: setContent(null) also hides the bar, and getContent then returns "".
        searchLayout.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
    }

    public String getContent() {
        return contentView.getText().toString();
    }

    public void clearContent() {
        setContent("");
    }
}
