/*
 * Shows a title and a non-editable value as two TextViews from an inflated layout. It reads the
 * FormTextEdit styleable, the same one the edit field uses, taking the title, text, colour and
 * size entries plus an optional background and padding for the value. Attributes are applied once
 * in the constructor. Afterwards the setters change the child views directly, and the getters
 * return trimmed text.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.StringUtil;

public class FormTextView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;
    private Context mContext;

    public FormTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
        initAttrs(attrs);
    }

    private void initViews() {
        inflate(mContext, R.layout.form_textview_layout, this);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FormTextEdit);
        String title = mTypedArray.getString(10);
        int titleColor = mTypedArray.getColor(11, ContextCompat.getColor(mContext, R.color.Textgray));
        // The size is in pixels, so it is applied with COMPLEX_UNIT_PX below. The default is 15sp
        // converted by DisplayUtils.
        float titleSize = mTypedArray.getDimension(13, DisplayUtils.sp2px(mContext, 15f));
        float titleMinWidth = mTypedArray.getDimensionPixelSize(12, 0);
        String text = mTypedArray.getString(0);
        int textColor = mTypedArray.getColor(2, ContextCompat.getColor(mContext, R.color.black));
        float textSize = mTypedArray.getDimension(8, DisplayUtils.sp2px(mContext, 16f));
        // -1 marks that no background was given, so the check below leaves the layout's background
        // unchanged.
        int textBackground = mTypedArray.getResourceId(1, -1);
        // -1 likewise marks no padding. Any other value is applied to all four sides and
        // truncated, so 10.7px becomes 10.
        float textPadding = mTypedArray.getDimension(7, -1);

        //获取完毕回收内存
        mTypedArray.recycle();
        //启用相关设置
        titleView.setText(StringUtil.getString(title));
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        titleView.setMinWidth((int) titleMinWidth);
        titleView.setMinimumWidth((int) titleMinWidth);
        titleView.setMinHeight(0);
        titleView.setMinimumHeight(0);
        contentView.setText(StringUtil.getString(text));
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (textBackground != -1) {
            contentView.setBackgroundResource(textBackground);
        }
        if (textPadding != -1) {
            contentView.setPadding((int) textPadding, (int) textPadding, (int) textPadding, (int) textPadding);
        }


    }

    /**
     * The int overload treats its argument as a string resource id.
     */
    public void setTitle(int title) {
        titleView.setText(title);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString().trim();
    }

    public void setText(String text) {
        contentView.setText(text);
    }
    public void setText(int text) {
        contentView.setText(text);
    }

    public String getText() {
        return contentView.getText().toString().trim();
    }

    /**
     * Expects a colour resource id, not an ARGB value, because the id is resolved through
     * ContextCompat.getColor first.
     */
    public void setTextColor(int color) {
        contentView.setTextColor(ContextCompat.getColor(mContext, color));
    }

}
