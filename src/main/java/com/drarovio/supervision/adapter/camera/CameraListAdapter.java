/*
 * Shows CameraInfo items from the base adapter's mList. onCreateViewHolder inflates a camera row
 * and caches its name and line views; onBindViewHolder fills them and attaches a tap handler that
 * passes the item to mClickListener.
 */
package com.drarovio.supervision.adapter.camera;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.struct.camera.CameraInfo;

/**
 * The cameras of one enterprise: a row shows the camera's name and its line; a tap hands the
 * CameraInfo to the click listener, which opens its live video.
 */
public class CameraListAdapter extends BaseRecyclerViewAdapter {

    public CameraListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_camera_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        // The list must hold only CameraInfo; another type fails this cast when the row is bound.
        final CameraInfo info = (CameraInfo) mList.get(position);
        h.cameraName.setText(info.getName());
        h.cameraLine.setText(info.getLine());
        // A new listener on each bind captures this row's CameraInfo, so a recycled row never
        // reports the item it showed before. With no listener set, the tap does nothing.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(info);
                }
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        TextView cameraName;
        TextView cameraLine;

        ViewHolder(View itemView) {
            super(itemView);
            cameraName = itemView.findViewById(R.id.camera_item_name);
            cameraLine = itemView.findViewById(R.id.camera_item_line);
        }
    }
}
