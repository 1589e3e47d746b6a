/*
 * Lists law items as text with a check box and lets at most one item be chosen at a time. The
 * choice is kept in chooseMap by item id rather than in the views, so it survives view recycling.
 * Each click updates the map and redraws the whole list, and onBindViewHolder reads the map back
 * into each check box. getChooseItem returns the chosen id to callers.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawChildInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Des: 企业检查适配器
 */
public class CheckYZDICLawChildAdapter extends BaseRecyclerViewAdapter {
    /**
     * Given the click logic below, the map never holds more than one entry: the chosen id mapped
     * to true, or the last unchecked id mapped to false.
     */
    private HashMap<Long, Boolean> chooseMap = new HashMap<>();

    public CheckYZDICLawChildAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_yzdic_check_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final YZDICLawChildInfo info = (YZDICLawChildInfo) mList.get(position);
        vh.tv.setText(info.getContent());

        final long key = info.getId();
        vh.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the chosen item unchecks it, and clicking any other item clears the map
                // first so the new choice replaces the old one. For example, with 5 chosen,
                // clicking 7 leaves {7=true}, and clicking 7 again leaves {7=false}.
                if (chooseMap.containsKey(key)) {
                    if (chooseMap.get(key)) {
                        chooseMap.put(key, false);
                    } else {
                        clearChooseMap();
                        chooseMap.put(key, true);
                    }
                } else {
                    clearChooseMap();
                    chooseMap.put(key, true);
                }
                // The whole list is redrawn so the previously chosen row's box is unchecked as
                // well.
                notifyDataSetChanged();
            }
        });
        // The box is set from the map on every bind so a recycled check box never shows another
        // item's state.
        boolean isSelect = chooseMap.containsKey(key) && chooseMap.get(key);
        vh.cb.setChecked(isSelect);
    }

    /**
     * Returns the id mapped to true, or -1 when nothing is chosen. Because the map holds at most
     * one entry, iteration order does not affect the result.
     */
    public long getChooseItem() {
        for (Map.Entry<Long, Boolean> entry : chooseMap.entrySet()) {
            if (entry.getValue()) {
                return entry.getKey();
            }
        }
        return -1;
    }

    /**
     * This does not notify the adapter, so rows show the cleared state only after the list is next
     * redrawn.
     */
    public void clearChooseMap() {
        chooseMap.clear();
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_txt)
        TextView tv;
        @BindView(R.id.item_checkbox)
        CheckBox cb;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
