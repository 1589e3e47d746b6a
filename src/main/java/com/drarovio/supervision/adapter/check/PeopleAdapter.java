/*
 * Fills a fixed set of three centred text rows for a list of people. The first row always shows
 * the logged-in user's real name from ActManager, and the next two show the first two entries of
 * the list passed to setNames, or stay blank if there are fewer names.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.entity.ActManager;

import java.util.ArrayList;

public class PeopleAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setNames is called; getView treats null as an empty list.
     */
    private ArrayList<String> names;

    public PeopleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setNames(ArrayList<String> names) {
        this.names = names;
    }

    @Override
    public int getCount() {
        // Always three rows, whatever the size of names.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh TextView is built on every call and convertView is not used, so each row's look
        // is set up again here.
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(ContextCompat.getColor(mContext, R.color.Textgray));
        view.setBackgroundColor(ContextCompat.getColor(mContext,R.color.Yellowgray));
        view.setPadding(0, 30, 0, 30);
        if (position == 0) {
            view.setText(ActManager.getRealname(mContext));
        } else {
            int size = 0;
            if (names != null) {
                size = names.size();
            }
            // Two rows follow the user's row; e.g. with one name, row 1 shows it and row 2 falls
            // through to the empty text.
            int length = getCount()-1;
            if(size >= length){
                view.setText(names.get(position - 1));
            }else{
                if (position - 1 >= size) {
                    view.setText("");
                } else {
                    view.setText(names.get(position - 1));
                }
            }
        }
        return view;
    }
}
