/*
 * RecyclerView adapter that shows attachment images from a list of path or URL strings, followed
 * by one trailing add tile while the list holds fewer than maxCount items. Every image tile shows
 * a remove button. Taps go to the OnItemClick callback as "add" or "remove" together with the
 * adapter position. The adapter never edits the list itself. setList stores the caller's
 * reference, so outside changes show up only after a notify call.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.LoadImgUtils;

import java.util.ArrayList;

public class AttachAdapter extends RecyclerView.Adapter<AttachAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Number of images at which the add tile is hidden; with 0 and an empty list, getItemCount
     * returns 0 and no tiles show.
     */
    private int maxCount;
    private ArrayList<String> mList;
    private OnItemClick mOnItemClick;

    public AttachAdapter(Context context, int maxCount) {
        this.mContext = context;
        this.maxCount = maxCount;
    }

    public void setList(ArrayList<String> list) {
        this.mList = list;
    }

    public void setOnItemClick(OnItemClick itemClick) {
        this.mOnItemClick = itemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.attach_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //设置布局参数
        int screenW = DisplayUtils.getScreenW(mContext);
        // Tiles are squares 23% of the screen width using integer math; for example, a 1080 px
        // screen gives 1080*23/100 = 248 px.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenW * 23 / 100, screenW * 23 / 100);
        layoutParams.setMargins(0, 0, 0, 10);
        holder.img.setLayoutParams(layoutParams);

        // Holders are recycled, so the remove button's visibility is set in both branches rather
        // than left from an earlier bind.
        if (getItemViewType(position) == Type.TYPE_Add) {
            holder.img.setImageResource(R.drawable.attach_add_icon);
            holder.remove.setVisibility(View.GONE);
        } else {
            holder.remove.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.appBg));
            holder.img.setPadding(5,5,5,5);
            LoadImgUtils.loadImage(mList.get(position), mContext, holder.img);
        }
        holder.img.setOnClickListener(v -> {
            if (mOnItemClick == null) {
                return;
            }
            // Taps on an image tile's picture are ignored; only the add tile reports a click here.
            if (getItemViewType(position) == Type.TYPE_Add) {
                mOnItemClick.onClick("add", position);
            }
        });
        // The position is the one captured at bind time, so after the caller removes an item the
        // adapter must be notified before the remaining positions are correct again.
        holder.remove.setOnClickListener(v -> {
            if (mOnItemClick == null) {
                return;
            }
            mOnItemClick.onClick("remove", position);
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return Type.TYPE_Add;
        } else {
            return Type.TYPE_Image;
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 items with maxCount 9 give 4 rows (the last is the add tile), while 9
        // items give 9 rows and no add tile.
        int count = mList == null ? 0 : mList.size();
        if (count < maxCount) {
            count++;
        }
        return count;
    }

    /**
     * The add tile sits just past the last image, and position == size can only occur when
     * getItemCount has added that extra row.
     */
    private boolean isShowAddItem(int position) {
        int size = mList == null ? 0 : mList.size();
        return position == size;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageButton remove;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.attach_img);
            remove = itemView.findViewById(R.id.attach_remove);
        }
    }

    public interface OnItemClick {
        void onClick(String type, int pos);
    }

    public static class Type {
        public static final int TYPE_Add = 1;
        public static final int TYPE_Remove = 2;
        public static final int TYPE_Image = 3;

    }
}
