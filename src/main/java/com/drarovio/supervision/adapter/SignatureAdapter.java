/*
 * Lays out up to maxCount signature images as square tiles, followed by an "add" tile while there
 * are fewer than maxCount images. The add tile sits at the position equal to mList's size, so
 * getItemCount, getItemViewType and isShowAddItem all work from that one count. Taps on the add
 * tile and on each image's remove button reach OnItemClick as a Type code plus the position, and
 * the caller owns the list and changes it in response.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.LoadImgUtils;

import java.util.ArrayList;

/**
 * 签名适配器
 */
public class SignatureAdapter extends RecyclerView.Adapter<SignatureAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<String> mList;
    private OnItemClick mOnItemClick;

    /**
     * TYPE_Add and TYPE_Image are returned as view types; TYPE_Add and TYPE_Remove are the codes
     * passed to OnItemClick.
     */
    public static class Type {
        public static final int TYPE_Add = 1;
        public static final int TYPE_Remove = 2;
        public static final int TYPE_Image = 3;
    }

    /**
     * Largest number of images; once mList reaches this size the add tile is dropped.
     */
    private int maxCount;

    public SignatureAdapter(Context context, int maxCount) {
        this.mContext = context;
        this.maxCount = maxCount;
    }

    public void setList(ArrayList<String> list) {
        this.mList = list;
    }

    public void setOnItemClick(OnItemClick listener) {
        this.mOnItemClick = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.attach_img_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 设置图片的宽高
        int imgSize = DisplayUtils.getScreenW(mContext) * 23 /100;
        // Tiles are square and 23% of the screen width, using integer division: a screen 1080
        // pixels wide gives 1080 * 23 / 100 = 248 pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(imgSize, imgSize);
        holder.img.setLayoutParams(params);

        // The add tile shows a fixed icon and hides the remove button; image tiles show the remove
        // button, a light grey background and a 3-pixel padding frame.
        if (getItemViewType(position) == Type.TYPE_Add) {
            holder.img.setImageResource(R.drawable.signature_add_icon);
            holder.remove.setVisibility(View.GONE);
        } else {
            holder.remove.setVisibility(View.VISIBLE);
            holder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.Lightgray));
            holder.img.setPadding(3, 3, 3, 3);
            // The stored string passes through LoadImgUtils.dealUrl before the image is loaded
            // into the tile.
            String url = LoadImgUtils.dealUrl(mList.get(position));

            LoadImgUtils.loadImage(url, mContext, holder.img);
        }

        // Only the add tile reports image taps; tapping an existing image does nothing.
        holder.img.setOnClickListener((v) -> {
            if (mOnItemClick == null)
                return;

            if (getItemViewType(position) == Type.TYPE_Add) {
                mOnItemClick.onClick(Type.TYPE_Add, position);
            }
        });

        // Remove taps report the bound position, which is the image's index in mList; on the add
        // tile this button is GONE.
        holder.remove.setOnClickListener((v) -> {
            if (mOnItemClick == null)
                return;
            mOnItemClick.onClick(Type.TYPE_Remove, position);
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
        // One extra item is counted for the add tile while below the limit: with maxCount 3, 0
        // images give 1 item, 2 images give 3, and 3 images give 3 with no add tile.
        int count = mList == null ? 0 : mList.size();
        if (count < maxCount) {
            return ++count;
        } else {
            return count;
        }
    }

    /**
     * True for the slot just after the last image; when the list is full, getItemCount never
     * reaches this position.
     */
    private boolean isShowAddItem(int position) {
        int count = mList == null ? 0 : mList.size();
        return position == count;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        ImageButton remove;

        ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.attach_img);
            remove = view.findViewById(R.id.attach_remove);
        }
    }

    public interface OnItemClick {
        void onClick(int type, int position);
    }
}
