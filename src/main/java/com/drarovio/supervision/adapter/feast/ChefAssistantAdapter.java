/*
 * Shows one RecyclerView list of either assistants or chefs, picked by the constructor type: 0
 * gives assistant rows and any other value gives chef rows. The same type is returned for every
 * position, so all rows share one holder class, and onBindViewHolder casts each element by
 * checking which holder it got. Chef rows also colour the health-check date by the chef's invalid
 * flag, using HTML font tags. A tap on a row hands the bound bean, as a plain Object, to the
 * listener.
 */
package com.drarovio.supervision.adapter.feast;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.struct.feast.AssistantInfo;
import com.drarovio.supervision.struct.feast.ChefInfo;

import java.util.List;

/**流水席厨师、管理员列表适配器*/
public class ChefAssistantAdapter extends RecyclerView.Adapter{

    /**
     * Elements must be AssistantInfo when type is 0 and ChefInfo otherwise, because binding casts
     * by holder class; null counts as empty.
     */
    private List<?> list;
    /**
     * 0 means assistants; every other value means chefs.
     */
    private int type;

    private Context context;
    private OnItemClickListener listener;

    public ChefAssistantAdapter(Context context, int type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Stores the reference without notifying; the caller must refresh the adapter afterwards.
     */
    public void setList(List<?> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored; only the constructor type decides the layout.
        if (type == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant_list,parent,false);
            return  new AssistantViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chef_list,parent,false);
            return new ChiefViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChiefViewHolder) {
            final ChiefViewHolder viewHolder = (ChiefViewHolder) holder;
            final ChefInfo info = (ChefInfo) list.get(position);

            // The "姓名：" and "电话：" labels are built here in code, not taken from resources.
            viewHolder.cook_list_item_name.setText("姓名：" + info.getName());
            viewHolder.cook_list_item_phone.setText("电话：" + info.getPhone());
            viewHolder.cook_list_item_areatown.setText(info.getVillage_name());

            // When the chef is flagged invalid, only the date turns red (#FF0000) while the label
            // stays gray (#b2b2b2); otherwise both parts are gray.
            if (info.isIs_invalid()) {
                viewHolder.cook_list_item_healthdate.setText(Html.fromHtml("<font color=#b2b2b2>体检日期：</font>" + "<font color=#FF0000" + ">" + info.getHealth_certificate() + "</font>"));
            } else {
                viewHolder.cook_list_item_healthdate.setText(Html.fromHtml("<font color=#b2b2b2>体检日期：</font>" + "<font color=#b2b2b2>" + info.getHealth_certificate() + "</font>"));
            }
            // Attached again on each bind so a recycled row reports its current chef.
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onClick(info);
                    }
                }
            });
        } else if (holder instanceof AssistantViewHolder) {
            final AssistantViewHolder viewHolder = (AssistantViewHolder) holder;
            final AssistantInfo info = (AssistantInfo) list.get(position);

            viewHolder.manage_list_item_name.setText("姓名：" + info.getName());
            viewHolder.manage_list_item_phone.setText("电话：" + info.getPhone());
            viewHolder.manage_list_item_areatown.setText(info.getVillage_name());

            // Same per-bind listener for assistant rows, passing the AssistantInfo.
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
        // A null list gives 0 rows, so the adapter can be attached before data arrives.
        return list == null ? 0: list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed type for all positions keeps every row in one recycle pool.
        return type;
    }

    /**
     * Looks up the chef row views once at creation, including the health-date view that only chef
     * rows have.
     */
    private class ChiefViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public ImageView cook_list_item_img;
        public TextView cook_list_item_name;
        public TextView cook_list_item_phone;
        public TextView cook_list_item_areatown;
        public TextView cook_list_item_healthdate;

        public ChiefViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            cook_list_item_img = (ImageView) this.rootView.findViewById(R.id.cook_list_item_img);
            cook_list_item_name = (TextView) this.rootView.findViewById(R.id.cook_list_item_name);
            cook_list_item_phone = (TextView) this.rootView.findViewById(R.id.cook_list_item_phone);
            cook_list_item_areatown = (TextView) this.rootView.findViewById(R.id.cook_list_item_areatown);
            cook_list_item_healthdate = (TextView) this.rootView.findViewById(R.id.cook_list_item_healthdate);
        }
    }

    /**
     * Assistant rows have name, phone and area only, with no health date.
     */
    private class AssistantViewHolder extends RecyclerView.ViewHolder {

        public View rootView;
        public TextView manage_list_item_name;
        public TextView manage_list_item_phone;
        public TextView manage_list_item_areatown;

        public AssistantViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            manage_list_item_name = (TextView) this.rootView.findViewById(R.id.manage_list_item_name);
            manage_list_item_phone = (TextView) this.rootView.findViewById(R.id.manage_list_item_phone);
            manage_list_item_areatown = (TextView) this.rootView.findViewById(R.id.manage_list_item_areatown);
        }
    }

    /**
     * Receives a ChefInfo or an AssistantInfo depending on the adapter type; the receiver must
     * cast to match.
     */
    public interface OnItemClickListener {
        void onClick(Object obj);
    }
}
