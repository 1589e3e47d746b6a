/*
 * Follows the same pattern as the date list: a ListView adapter over a list fixed at construction,
 * with null treated as empty and rows recycled through a tagged ViewHolder. Each row shows a
 * material and its source, both as given.
 */
package com.drarovio.supervision.adapter.feast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.feast.BackupSourceInfo;

import java.util.List;

/**流水席报备详情：食材来源列表适配器（材料、来源）*/
public class SourcesAdapter extends BaseAdapter {

    private List<BackupSourceInfo> list;

    public SourcesAdapter(List<BackupSourceInfo> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for an element.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only for a fresh row; a recycled one brings its holder in its tag, so the
        // lookups in ViewHolder run once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_source, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BackupSourceInfo info = list.get(position);
        holder.txt_material.setText(info.getMaterial());
        // Both texts are set on every bind so a recycled row never shows an earlier entry's
        // values.
        holder.txt_sources.setText(info.getSources());
        return convertView;
    }

    private static class ViewHolder {
        private TextView txt_material; // 材料
        private TextView txt_sources;  // 来源

        ViewHolder(View rootView) {
            txt_material = (TextView) rootView.findViewById(R.id.backup_source_item_material);
            txt_sources = (TextView) rootView.findViewById(R.id.backup_source_item_sources);
        }
    }
}
