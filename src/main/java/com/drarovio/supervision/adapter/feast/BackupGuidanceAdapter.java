/*
 * Shows one RecyclerView list of either backup records or guidance records, picked once by the
 * type passed to the constructor. Type 0 inflates the backup row layout and any other value
 * inflates the guidance row layout. getItemViewType returns that same type for every position, so
 * all rows share one holder class, and onBindViewHolder picks the bean to cast to by checking
 * which holder it got. A tap on a row hands the bound bean, as a plain Object, to the registered
 * listener.
 */
package com.drarovio.supervision.adapter.feast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.feast.BackupBean;
import com.drarovio.supervision.struct.feast.GuidanceBean;

import java.util.List;

/**流水席补录指导列表适配器*/
public class BackupGuidanceAdapter extends RecyclerView.Adapter {

    /**
     * Elements must be BackupBean.BackupInfo when type is 0 and GuidanceBean.GuidanceInfo
     * otherwise, because onBindViewHolder casts them by holder class; null counts as an empty
     * list.
     */
    private List<?> list; //数据集
    /**
     * Any value other than 0 means guidance, so 2 or -1 also inflate the guidance layout.
     */
    private int type; // 录入列表数据类型：0代表补录，1代表指导

    private Context context;
    private OnItemClickListener listener;

    public BackupGuidanceAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Only stores the caller's reference and does not call notifyDataSetChanged, so the caller
     * must refresh the adapter after setting or changing the list.
     */
    public void setList(List<?> list) {
        this.list = list;
    }

    /**
     * May stay null; the click handlers read this field when the tap happens, so a listener set
     * after binding still gets clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; the choice depends only on the constructor type.
        if (this.type == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_backup_list,parent,false);
            return new BackupViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guidance_list,parent,false);
            return new GuidanceViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BackupViewHolder) {
            final BackupViewHolder viewHolder = (BackupViewHolder) holder;
            // The cast holds only if the list matches the type given to the constructor.
            final BackupBean.BackupInfo info = (BackupBean.BackupInfo) list.get(position);
            viewHolder.txt_date.setText(context.getString(R.string.feast_backup_date, info.getLog_time()));
            // The manager name wins; the assistant name is used only when the manager name is
            // null, and if both are null the format receives null and shows "null".
            String name = info.getManager_name() == null ? info.getFeast_assistant_name() : info.getManager_name();
            viewHolder.txt_name.setText(context.getString(R.string.feast_backup_manager, name));
            viewHolder.txt_hoster.setText(context.getString(R.string.fease_bg_chef, info.getFeast_chef_name()));
            viewHolder.txt_village.setText(context.getString(R.string.fease_bg_village, info.getVillage_name()));
            // A fresh listener is attached on every bind so that a recycled row reports the bean
            // it shows now, not the one it held before.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(info);
                    }
                }
            });
        } else if (holder instanceof GuidanceViewHolder) {
            final GuidanceViewHolder viewHolder = (GuidanceViewHolder) holder;
            final GuidanceBean.GuidanceInfo info = (GuidanceBean.GuidanceInfo) list.get(position);
            viewHolder.txt_date.setText(context.getString(R.string.feast_guidance_date, info.getLog_time()));
            // Same name rule as backup rows: manager first, assistant name only when the manager
            // name is null.
            String name = info.getManager_name() == null ? info.getFeast_assistant_name() : info.getManager_name();
            viewHolder.txt_name.setText(context.getString(R.string.feast_guidance_manager, name));
            viewHolder.txt_hoster.setText(context.getString(R.string.fease_bg_chef, info.getFeast_chef_name()));
            viewHolder.txt_village.setText(context.getString(R.string.fease_bg_village, info.getVillage_name()));
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(info);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so the adapter can be attached before setList is called.
        return list == null ? 0: list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the fixed type keeps every row in one recycle pool of the matching holder
        // class.
        return this.type;
    }

    /**
     * Holds the four text views of a backup row, looked up once when the row is created so binding
     * does no view lookups.
     */
    private class BackupViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        private TextView txt_date;  // 日期时间
        private TextView txt_name;  // 管理员姓名
        private TextView txt_hoster; // 厨师姓名
        private TextView txt_village; // 所属乡镇

        public BackupViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            txt_date = (TextView) rootView.findViewById(R.id.backup_list_item_datetime);
            txt_name = (TextView) rootView.findViewById(R.id.backup_list_item_name);
            txt_hoster = (TextView) rootView.findViewById(R.id.backup_list_item_hoster);
            txt_village = (TextView) rootView.findViewById(R.id.backup_list_item_village);
        }
    }

    /**
     * Same fields as the backup holder, bound to the guidance row ids.
     */
    private class GuidanceViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        private TextView txt_date;  // 日期时间
        private TextView txt_name;  // 管理员姓名
        private TextView txt_hoster; // 厨师姓名
        private TextView txt_village; // 所属乡镇

        public GuidanceViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            txt_date = (TextView) rootView.findViewById(R.id.guidance_list_item_datetime);
            txt_name = (TextView) rootView.findViewById(R.id.guidance_list_item_name);
            txt_hoster = (TextView) rootView.findViewById(R.id.guidance_list_item_hoster);
            txt_village = (TextView) rootView.findViewById(R.id.guidance_list_item_village);
        }
    }

    /**
     * Receives a BackupInfo in backup mode or a GuidanceInfo in guidance mode; the receiver must
     * cast to match.
     */
    public interface OnItemClickListener {

        void onClick(Object obj);
    }
}
