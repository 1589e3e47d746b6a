/*
 * Pairs a title TextView with a NiceSpinner from an inflated layout. Title styling comes from the
 * FormSpinnerView styleable at construction. The options arrive later through setList, which
 * stores the list and wraps it in an ArrayAdapter. getSelected reads that stored list, so setList
 * must be called before it.
 */
package com.drarovio.supervision.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.common.view.nicespinner.NiceSpinner;

import java.util.List;

public class FormSpinnerView extends LinearLayout {
    private TextView titleView;
    private NiceSpinner contentView;
    private Context mContext;
    private List<?> mList;

    public FormSpinnerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
        initAttrs(attrs);
    }

    private void initViews() {
        inflate(mContext, R.layout.form_spinnerview_layout, this);
        titleView = findViewById(R.id.title);
        contentView = findViewById(R.id.content);
    }

    private void initAttrs(AttributeSet attrs) {
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.FormSpinnerView);
        String title = mTypedArray.getString(0);
        int titleColor = mTypedArray.getColor(1, ContextCompat.getColor(mContext, R.color.Textgray));
        // getDimensionPixelSize rounds to a whole pixel. The value is still applied as pixels
        // below, so it is not scaled again.
        float titleSize = mTypedArray.getDimensionPixelSize(3, DisplayUtils.sp2px(mContext, 15f));
        float titleMinWidth = mTypedArray.getDimensionPixelSize(2, 0);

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
    }
    /**
     * The adapter shows each item using its toString. The same list is kept so that getSelected
     * can return the item object itself rather than its text.
     */
    public void setList(List<?> list){
        this.mList=list;
        final ArrayAdapter<?> adapter = new ArrayAdapter<>(mContext,android.R.layout.simple_spinner_item, list);
        contentView.setAdapter(adapter);
    }

    public void setSelectedIndex(int index) {
        contentView.setSelectedIndex(index);
    }

    public int getSelectedIndex() {
        return contentView.getSelectedIndex();
    }
    public Object getSelected(){
        // Looks up the spinner's current index in the stored list. Before any setList call, mList
        // is null and this throws a NullPointerException.
        return mList.get(getSelectedIndex());
    }


    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        contentView.setOnItemSelectedListener(listener);
    }

}
