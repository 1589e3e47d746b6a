/*
 * Shows EnterpriseBean items from the base adapter's mList in a RecyclerView. Each bind fills the
 * four text views cached by ViewHolder and derives the camera count from the bean's camera list.
 * It also attaches a tap handler that passes the bean to mClickListener when one is set.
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
import com.drarovio.supervision.struct.EnterpriseBean;

/**
 * Enterprises with cameras (视频接入): a row shows the enterprise's name, address, sub-bureau and
 * how many cameras it has; a tap hands the EnterpriseBean to the click listener.
 */
public class ShopCameraAdapter extends BaseRecyclerViewAdapter {

    public ShopCameraAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_camera, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        final EnterpriseBean bean = (EnterpriseBean) mList.get(position);
        h.shopName.setText(bean.getEnterprise_name());
        h.shopAddress.setText(bean.getBussiness_address());
        h.shopBureau.setText(bean.getSub_bureau_name());
        // A missing camera list counts as zero; e.g. a bean with three camera entries gives 3, and
        // a null list gives 0.
        int count = bean.getEnterprise_camera_beans() == null ? 0 : bean.getEnterprise_camera_beans().size();
        // The count goes in as the argument of the camera_count format string, so its wording
        // lives in the string resources.
        h.shopCameraCount.setText(mContext.getString(R.string.camera_count, count));
        // The listener is rebuilt on every bind, so a recycled row passes the bean it now shows.
        h.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(bean);
                }
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        TextView shopName;
        TextView shopAddress;
        TextView shopBureau;
        TextView shopCameraCount;

        ViewHolder(View itemView) {
            super(itemView);
            shopName = itemView.findViewById(R.id.shop_camera_name);
            shopAddress = itemView.findViewById(R.id.shop_camera_address);
            shopBureau = itemView.findViewById(R.id.shop_camera_bureau);
            shopCameraCount = itemView.findViewById(R.id.shop_camera_count);
        }
    }
}
