/*
 * Shows the scored items of one check record, which the outer history card passes in. Each row
 * shows the item's result with its remark in parentheses. When a photo URL is set, the row also
 * shows a square thumbnail that opens a full photo viewer when tapped. A long press on a row is
 * reported to the click listener with a null item, leaving the outer adapter to supply the record.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.LoadImgUtils;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

public class RiskHistoryDetailAdapter extends BaseRecyclerViewAdapter {

    private int enterprise_type;

    public RiskHistoryDetailAdapter(Context context,int type) {
        super(context);
        enterprise_type = type;
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.check_history_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ContentHolder holder1 = (ContentHolder) holder;
        Object object = mList.get(position);
        // Entries that are not DetailInfo leave the row unbound.
        if (object instanceof CheckHistoryInfo.DetailInfo) {
            CheckHistoryInfo.DetailInfo info = (CheckHistoryInfo.DetailInfo) object;

            //打分项内容
            if (TextUtils.isEmpty(info.getRemark())) {
                holder1.tvContent.setText(info.getResult());
            } else {
                if (enterprise_type == 3) {
                    holder1.tvContent.setText(info.getResult() + "(" + info.getRemark() + ")");
                } else {
                    holder1.tvContent.setText(info.getResult() + "(" + info.getRemark() + "分)");
                }
            }
            //打分项照片
            if (TextUtils.isEmpty(info.getPhoto())) {
                // The image is hidden explicitly, since a recycled row may have shown a photo.
                holder1.imgPic.setVisibility(View.GONE);
            } else {
                holder1.imgPic.setVisibility(View.VISIBLE);
                // The thumbnail side is 3/20 of the screen width, multiplied before dividing so
                // that integer division does not truncate early, e.g. 1080 px gives 3240 / 20 =
                // 162 px; the 10 px top margin is in raw pixels.
                int side = DisplayUtils.getScreenW(mContext) * 3 / 20;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
                params.setMargins(0, 10, 0, 0);
                holder1.imgPic.setLayoutParams(params);

                // The processed URL is both loaded into the thumbnail and handed to the viewer as
                // its only image.
                final String url = LoadImgUtils.dealUrl(info.getPhoto());
                LoadImgUtils.loadImage(url, mContext, holder1.imgPic);
                final ArrayList<String> imgs = new ArrayList<>();
                imgs.add(url);
                holder1.imgPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhotoViewPicker.Builder(mContext, imgs).build();
                    }
                });
            }

            //长按
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mClickListener != null) {
                        // Passes null as the item; RiskHistoryAdapter's listener ignores it and
                        // reports its own record.
                        mClickListener.onItemClick(null);
                    }
                    return true;
                }
            });
        }
    }

    /**
     * A non-static inner class, whose fields are assigned by the generated
     * RiskHistoryDetailAdapter$ContentHolder_ViewBinding.
     */
    class ContentHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_pic)
        ImageView imgPic;

        public ContentHolder(View itemView) {
            super(itemView);
        }
    }
}
