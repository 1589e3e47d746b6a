/*
 * Shows a title and a value as two TextViews inflated from a layout. They are styled from the
 * title, text, colour and size entries of the FormTextEdit styleable. The constructor inflates
 * before reading attributes, so both child views exist when they are styled. There are only String
 * setters, and the getters return trimmed text.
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

public class FormTimeView extends LinearLayout {
    private TextView titleView;
    private TextView contentView;
    private Context mContext;

    public FormTimeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
        initAttrs(attrs);
    }

    private void initViews() {
        inflate(mContext, R.layout.form_timeview_layout, this);
        titleView = (TextView) findViewById(R.id.title);
        contentView = findViewById(R.id.content);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FormTextEdit);
        String title = mTypedArray.getString(10);
        int titleColor = mTypedArray.getColor(11, ContextCompat.getColor(mContext, R.color.Textgray));
        float titleSize = mTypedArray.getDimension(13, DisplayUtils.sp2px(mContext, 15f));
        float titleMinWidth = mTypedArray.getDimensionPixelSize(12, 0);
        String text = mTypedArray.getString(0);
        int textColor = mTypedArray.getColor(2, ContextCompat.getColor(mContext, R.color.black));
        // The default is 16sp converted by DisplayUtils. The pixel result is applied with
        // COMPLEX_UNIT_PX so it is not scaled twice.
        float textSize = mTypedArray.getDimension(8, DisplayUtils.sp2px(mContext, 16f));

        //获取完毕回收内存
        mTypedArray.recycle();
        //启用相关设置
        titleView.setText(StringUtil.getString(title));
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // The title width floor goes to both the TextView and the View minimums. It is 0 when the
        // attribute is missing.
        titleView.setMinWidth((int) titleMinWidth);
        titleView.setMinimumWidth((int) titleMinWidth);
        titleView.setMinHeight(0);
        titleView.setMinimumHeight(0);
        contentView.setText(StringUtil.getString(text));
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
    public String getTitle(){
        return titleView.getText().toString().trim();
    }

    public void setText(String text){
        contentView.setText(text);
    }
    /**
     * Trims the value, so surrounding whitespace passed to setText does not come back.
     */
    public String getText(){
        return contentView.getText().toString().trim();
    }

}
