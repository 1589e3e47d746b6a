/*
 * Edits two kinds of extra field in one RecyclerView. Each bind reads title, type and value from
 * whichever bean the row holds, sets the hint and input type, and loads the value into the
 * EditText. One TextWatcher per holder, added once at creation, writes every edit back to the bean
 * the holder currently points to. As a result, the beans in mList carry the typed values for the
 * caller to read.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.check.CheckCommonBean;
import com.drarovio.supervision.struct.supervise.SuperviseExtraBean;

/**
 * The extra fields of a check form, one row each: the title and an input whose text is written
 * straight back into the bean's value as it is typed. Rows hold CheckCommonBean.ExtraBean or
 * SuperviseExtraBean.ExtraInfo; a field of type "number" takes digits only.
 */
public class CheckExtraAdapter extends BaseRecyclerViewAdapter {

    public CheckExtraAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ExtraHolder(LayoutInflater.from(mContext).inflate(R.layout.check_extra_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseHolder, int position) {
        ExtraHolder holder = (ExtraHolder) baseHolder;
        // The watcher writes to holder.item, so it is cleared while the recycled row is refilled.
        holder.item = null;
        // Anything that is not a CheckCommonBean.ExtraBean is cast to
        // SuperviseExtraBean.ExtraInfo, so the list must hold only these two types.
        Object item = mList.get(position);
        String title;
        String type;
        String value;
        if (item instanceof CheckCommonBean.ExtraBean) {
            CheckCommonBean.ExtraBean bean = (CheckCommonBean.ExtraBean) item;
            title = bean.getTitle();
            type = bean.getType();
            value = bean.getValue();
        } else {
            SuperviseExtraBean.ExtraInfo info = (SuperviseExtraBean.ExtraInfo) item;
            title = info.getTitle();
            type = info.getType();
            value = info.getValue();
        }
        holder.txtTitle.setText(title);
        holder.editValue.setHint(mContext.getString(R.string.check_extra_hint, title));
        // Only the exact type string "number" gets a numeric keyboard, with the decimal flag
        // allowing a point. Any other type, or null, gives plain text.
        holder.editValue.setInputType("number".equals(type)
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                : InputType.TYPE_CLASS_TEXT);
        // A null value shows as an empty field. This setText fires the watcher, which writes
        // nothing because item is still null.
        holder.editValue.setText(value == null ? "" : value);
        // Set last, so only the user's later edits reach the bean.
        holder.item = item;
    }

    class ExtraHolder extends BaseRecyclerViewHolder {
        TextView txtTitle;
        EditText editValue;

        /**
         * The bean this row edits, or null while a bind is in progress; the watcher reads it at
         * each change.
         */
        Object item;

        public ExtraHolder(View itemView) {
            super(itemView);
            txtTitle = itemView.findViewById(R.id.check_extra_item_title);
            editValue = itemView.findViewById(R.id.check_extra_item_value);
            // Added once here rather than in onBindViewHolder, so recycling never stacks several
            // watchers on one EditText.
            editValue.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The text is stored trimmed; e.g. " 12 " typed by the user is saved as "12".
                    String text = s.toString().trim();
                    if (item instanceof CheckCommonBean.ExtraBean) {
                        ((CheckCommonBean.ExtraBean) item).setValue(text);
                    } else if (item instanceof SuperviseExtraBean.ExtraInfo) {
                        ((SuperviseExtraBean.ExtraInfo) item).setValue(text);
                    }
                }
            });
        }
    }
}
