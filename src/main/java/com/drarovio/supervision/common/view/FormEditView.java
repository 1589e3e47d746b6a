/*
 * Builds a labelled form field from an inflated layout that holds a title TextView and an
 * EditText. The constructor inflates first so that initAttrs can find both child views. initAttrs
 * then reads the title, text, colours, sizes, hint, input type, line counts and length limit from
 * the FormTextEdit styleable and applies them once. After that, the setters and getters work
 * directly on the two child views, and getText and getTitle return trimmed strings.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.StringUtil;

public class FormEditView extends LinearLayout {
    private TextView titleView;
    private EditText contentView;
    private Context mContext;

    public FormEditView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
        initAttrs(attrs);
    }

    private void initViews() {
        inflate(mContext, R.layout.form_editview_layout, this);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FormTextEdit);
        String title = mTypedArray.getString(10);
        int titleColor = mTypedArray.getColor(11, ContextCompat.getColor(mContext, R.color.Textgray));
        // getDimension returns pixels, so the size is passed below with COMPLEX_UNIT_PX to avoid
        // scaling it a second time. Without the attribute, the fallback is 15sp converted by
        // DisplayUtils.
        float titleSize = mTypedArray.getDimension(13, DisplayUtils.sp2px(mContext, 15f));
        float titleMinWidth = mTypedArray.getDimensionPixelSize(12, 0);
        String text = mTypedArray.getString(0);
        int textColor = mTypedArray.getColor(2, ContextCompat.getColor(mContext, R.color.black));
        float textSize = mTypedArray.getDimension(8, DisplayUtils.sp2px(mContext, 16f));
        String hint = mTypedArray.getString(3);
        String inputType = mTypedArray.getString(9);
        int minLines = mTypedArray.getInteger(6, 1);
        int multiLines = mTypedArray.getInteger(4, 1);
        int maxLength = mTypedArray.getInteger(5, 0);

        //获取完毕回收内存
        mTypedArray.recycle();
        //启用相关设置
        titleView.setText(StringUtil.getString(title));
        titleView.setTextColor(titleColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        // Setting both the TextView minimum and the View minimum to the same value keeps the title
        // at least this wide. When the attribute is missing, both become 0.
        titleView.setMinWidth((int) titleMinWidth);
        titleView.setMinimumWidth((int) titleMinWidth);
        // Clearing both minimum heights lets the title shrink to the height of its text.
        titleView.setMinHeight(0);
        titleView.setMinimumHeight(0);
        contentView.setText(StringUtil.getString(text));
        contentView.setTextColor(textColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        contentView.setHint(hint);
        // The default of 1 counts as not set, so the layout's own minimum line count stays in
        // place.
        if (minLines!=1){
            contentView.setMinLines(minLines);
        }
        // Only the five names below change the input type. Any other string, or none, keeps
        // whatever the layout set.
        if (inputType != null) {
            if (inputType.equals("number")) {
                contentView.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputType.equals("phone")) {
                contentView.setInputType(InputType.TYPE_CLASS_PHONE);
            } else if (inputType.equals("password")) {
                contentView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            } else if (inputType.equals("text")) {
                contentView.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (inputType.equals("numberDecimal")) {
                contentView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        }
        // This runs after minLines, so it wins: minLines 3 with multiLines 5 ends with 5 lines.
        // Text also starts at the top instead of being centred.
        if (multiLines > 1) {
            contentView.setMinLines(multiLines);
            contentView.setGravity(Gravity.TOP);
        }
        // A value of 0 or less sets no limit. A positive value replaces all existing filters with
        // a single length filter, so 20 stops input at 20 characters.
        if (maxLength > 0) {
            contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
    public void setTitle(int title) {
        titleView.setText(title);
    }
    public String getTitle(){
        return titleView.getText().toString().trim();
    }
    public EditText getEditText(){
        return contentView;
    }
    public void setText(String text){
        contentView.setText(text);
    }
    public void setText(int text){
        contentView.setText(text);
    }
    public String getText(){return contentView.getText().toString().trim();
    }
    /**
     * Places the cursor at the length of the trimmed text. For "ab  " the cursor lands at 2, not
     * after all four characters.
     */
    public void setSelection(){
        contentView.setSelection(getText().length());
    }

}
