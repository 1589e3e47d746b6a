/*
 * Holds the items in a ListAdapter and the choice in mSelectedIndex, and shows the choice as this
 * TextView's own text. A ListPopupWindow is built on the first tap and reused until the adapter
 * changes. It is then dismissed and dropped, so the next tap builds one over the new adapter.
 * setSelectedIndex is the one place that updates index and text together, and both data setters
 * and the popup's item clicks go through it.
 */
package com.drarovio.supervision.common.view.nicespinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down picker: shows the selected item's text with an arrow, and a tap opens the items in a
 * popup list under it. Choosing an item selects it and reports it to the OnItemSelectedListener;
 * attaching data or setSelectedIndex selects without reporting. With data the first item starts
 * selected; without data the index is -1 and the text empty.
 */
public class NiceSpinner extends AppCompatTextView {
    private ListAdapter mAdapter;
    /**
     * -1 means nothing is selected; any other value was a valid index into mAdapter when it was
     * set.
     */
    private int mSelectedIndex = -1;
    private AdapterView.OnItemSelectedListener mOnItemSelectedListener;
    /**
     * Null until the first drop-down, and again after each new adapter.
     */
    private ListPopupWindow mPopupWindow;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setClickable(true);
        // A background from the layout or style is kept; the field background is used only when
        // there is none.
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.view_field_background);
        }
        int padding = DisplayUtils.dip2px(getContext(), 8f);
        // Padding from the layout is kept.
        if (getPaddingLeft() == 0 && getPaddingTop() == 0 && getPaddingRight() == 0 && getPaddingBottom() == 0) {
            setPadding(padding, padding, padding, padding);
        }
        Drawable arrow = ContextCompat.getDrawable(getContext(), R.drawable.view_ic_arrow_down);
        // The arrow sits on the right at its intrinsic size, spaced from the text by the same 8dp
        // used for padding.
        setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
        setCompoundDrawablePadding(padding);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on an empty spinner open nothing.
                if (mAdapter != null && mAdapter.getCount() > 0) {
                    showDropDown();
                }
            }
        });
    }

    /**
     * One-line items; the first one starts selected. A null list leaves the spinner empty.
     */
    public void attachDataSource(List<String> dataset) {
        attachDataSource(dataset, 1);
    }

    /**
     * As attachDataSource(List), with the shown text wrapping to at most maxLines lines, for long
     * item names.
     */
    public void attachDataSource(List<String> dataset, int maxLines) {
        // Example: maxLines 3 lets a long name wrap to three lines; 1, 0 or a negative value keep
        // a single line.
        if (maxLines > 1) {
            setSingleLine(false);
            setMaxLines(maxLines);
        } else {
            setSingleLine(true);
        }
        // The list is copied, so later changes to the caller's list do not reach the items;
        // simple_list_item_1 also lays out the popup rows.
        List<String> items = dataset == null ? new ArrayList<String>() : new ArrayList<>(dataset);
        setAdapterInternal(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
    }

    /**
     * Items are shown by their toString; the first one starts selected.
     */
    public void setAdapter(ArrayAdapter<?> adapter) {
        setAdapterInternal(adapter);
    }

    private void setAdapterInternal(ListAdapter adapter) {
        // The popup still holds the old adapter, so it is closed and dropped.
        mAdapter = adapter;
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
            mPopupWindow = null;
        }
        // Selecting here never calls the listener; an empty or null adapter gives -1 and empty
        // text.
        setSelectedIndex(adapter != null && adapter.getCount() > 0 ? 0 : -1);
    }

    /**
     * Selects the item at index without reporting it; an index outside the items clears the
     * selection.
     */
    public void setSelectedIndex(int index) {
        // Example: with 3 items, index 3 or -2 gives -1 and empty text, while index 2 shows the
        // third item's toString.
        if (mAdapter == null || index < 0 || index >= mAdapter.getCount()) {
            mSelectedIndex = -1;
            setText("");
            return;
        }
        mSelectedIndex = index;
        Object item = mAdapter.getItem(index);
        // A null item shows empty text but stays selected at its index.
        setText(item == null ? "" : item.toString());
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    /**
     * The selected item's text, "" when nothing is selected.
     */
    @Override
    public String getText() {
        // Narrows the return type to String, so callers get the selected text without converting
        // it.
        CharSequence text = super.getText();
        return text == null ? "" : text.toString();
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.mOnItemSelectedListener = listener;
    }

    public void dismissDropDown() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    private void showDropDown() {
        if (mPopupWindow == null) {
            // Built once with the adapter current at that moment. It is modal, so a touch outside
            // closes it instead of reaching the views behind.
            mPopupWindow = new ListPopupWindow(getContext());
            mPopupWindow.setAdapter(mAdapter);
            mPopupWindow.setAnchorView(this);
            mPopupWindow.setModal(true);
            mPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The selection is updated and the popup closed before the listener runs, so
                    // getSelectedIndex and getText inside the listener already give the new item.
                    // The parent passed on is the popup's list, not this spinner.
                    setSelectedIndex(position);
                    mPopupWindow.dismiss();
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(parent, view, position, id);
                    }
                }
            });
        }
        // Matches the spinner's width once it has been laid out; before that, the popup sizes to
        // its content.
        mPopupWindow.setWidth(getWidth() > 0 ? getWidth() : ListPopupWindow.WRAP_CONTENT);
        mPopupWindow.show();
        if (mSelectedIndex >= 0) {
            // ListPopupWindow accepts a selection only while showing, so this comes after show; it
            // marks the current item in the open list.
            mPopupWindow.setSelection(mSelectedIndex);
        }
    }
}
