/*
 * Backs one level of a cascading area menu, drawing each AreaInfo as a single TextView whose
 * label, text size and selection marker depend on the area level and data source given to the
 * constructor. Selection is kept twice: selectedPos, the row index, and selectedID, the id of the
 * AreaInfo at that index. Rows are drawn as selected by comparing ids, not indexes. One shared
 * click listener reads the row index from the view tag, updates the selection and redraws the
 * list, then passes the index to the item listener.
 */
package com.drarovio.supervision.adapter.feast;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.feast.AreaInfo;

import java.util.List;

/**
 * 级联菜单适配器
 */
public class CascadingMenuAdapter extends BaseAdapter {

    private Context mContext;
    private List<AreaInfo> mListData;
    private View.OnClickListener onClickListener;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Only 2 and 3 use background drawables for selection; every other value, 0 and 1 included,
     * gets the gray background with a circle icon.
     */
    private int mAreaType = 0; // 区域选择类型：1代表选中区县级，2代表选中乡镇街道，3代表选中村社区
    /**
     * 0 appends the assistant count and 1 the chef count, e.g. name "A" with 3 chefs shows "A(3)";
     * any other value shows the bare name.
     */
    private int mDataType = 0; // 数据来源类型：0代表数据来源于管理员列表，1代表数据来源于厨师列表，2为其他
    private int selectedPos = -1; // 选中的position
    /**
     * 0 means nothing selected, so an item whose own id is 0 is never drawn as selected.
     */
    private int selectedID = 0; // 选中项的id

    /**
     * 构造方法 mAreaType为1区县，2乡镇，3村社区，mListData为获取的数据
     */
    public CascadingMenuAdapter(Context mContext, List<AreaInfo> mListData, int mAreaType, int mDataType) {
        this.mContext = mContext;
        this.mListData = mListData;
        this.mAreaType = mAreaType;
        this.mDataType = mDataType;
        // Creates the one click listener that every row shares.
        init();
    }

    private void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the row position, set in getView on each bind.
                selectedPos = (int) v.getTag();
                setSelectedPosition(selectedPos);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, selectedPos);
                }
            }
        };
    }

    // 设置选中position，并刷新UI
    public void setSelectedPosition(int position) {
        // Positions at or past the end are ignored and keep the old selection, e.g. 5 on a 3-item
        // list does nothing.
        if (mListData != null && position < mListData.size()) {
            selectedPos = position;
            selectedID = mListData.get(position).getId();
            notifyDataSetChanged();
        }
    }

    // 设置选中position，不刷新UI
    public void setSelectedPositionNoNotify(int position, List<AreaInfo> listData) {
        // Replaces the list and index without redrawing; if the index is out of range, selectedID
        // keeps its old value, so a row with that id may still be drawn as selected. The caller
        // must notify to redraw.
        selectedPos = position;
        mListData = listData;
        if (mListData != null && position < mListData.size()) {
            selectedID = mListData.get(position).getId();
        }
    }

    // 获取选中position，无效为-1
    public int getSelectedPosition() {
        // Returns -1 for a null list or an index at or past the end; an unset selection is already
        // -1.
        if (mListData != null && selectedPos < mListData.size()) {
            return selectedPos;
        } else {
            return -1;
        }
    }

    @Override
    public int getCount() {
        return mListData == null ? 0 : mListData.size();
    }

    @Override
    public Object getItem(int position) {
        return mListData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.cascadingmenu_item, parent, false);
        } else {
            tv = (TextView) convertView;
        }
        // Tagged on every bind because a converted view may have shown another position before.
        tv.setTag(position);

        String name = mListData.get(position).getName();
        int id = mListData.get(position).getId();
        if (mDataType == 1) {
            tv.setText(name + "(" + mListData.get(position).getChef_count() + ")");
        } else if (mDataType == 0) {
            tv.setText(name + "(" + mListData.get(position).getAssistant_count() + ")");
        } else {
            tv.setText(name);
        }
        // Village level uses 16sp and the selected or selector drawable.
        if (mAreaType == 3) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            if (selectedID != 0 && selectedID == id) {
                tv.setBackgroundResource(R.drawable.choose_item_selected);
            } else {
                tv.setBackgroundResource(R.drawable.choose_item_selector);
            }
        } else if (mAreaType == 2) {
            // Town level uses 15sp with the same drawable rule.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            if (selectedID != 0 && selectedID == id) {
                tv.setBackgroundResource(R.drawable.choose_item_selected);
            } else {
                tv.setBackgroundResource(R.drawable.choose_item_selector);
            }
        } else {
            // All other levels use 13sp on gray and mark selection with a right-side circle icon.
            tv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Gray));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            if (selectedID != 0 && selectedID == id) {
                Drawable drawC = ContextCompat.getDrawable(mContext, R.drawable.select_circle_press);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first or the icon would not show.
                drawC.setBounds(0, 0, drawC.getMinimumWidth(), drawC.getMinimumHeight());
                tv.setCompoundDrawables(null, null, drawC, null);
            } else {
                Drawable drawC = ContextCompat.getDrawable(mContext, R.drawable.select_circle_normal);
                drawC.setBounds(0, 0, drawC.getMinimumWidth(), drawC.getMinimumHeight());
                tv.setCompoundDrawables(null, null, drawC, null);
            }
        }
        tv.setOnClickListener(onClickListener);
        return tv;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
