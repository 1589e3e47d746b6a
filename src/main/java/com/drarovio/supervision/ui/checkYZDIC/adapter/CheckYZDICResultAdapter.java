/*
 * Renders checklist result rows from YZDICCheckChildInfo items. Each row shows the item's title
 * combined with any remark and chosen law text, an optional photo thumbnail, and buttons to add a
 * remark, a picture or a law. Clicks go to the base adapter's shared listener as an action code (0
 * remark, 1 picture, 2 law) together with the row's adapter position. showPunishment decides
 * whether the law button is visible, and clearPunishment wipes law data from every item. Neither
 * triggers a redraw, so the caller must refresh the list before rows change.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.LoadImgUtils;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckChildInfo;

public class CheckYZDICResultAdapter extends BaseRecyclerViewAdapter {

    /**
     * Read on each bind, so a change made through the setter shows only on rows bound afterwards.
     */
    private boolean showPunishment;

    public CheckYZDICResultAdapter(Context context, boolean showPunishment) {
        super(context);
        this.showPunishment = showPunishment;
    }

    public void showPunishment(boolean show) {
        this.showPunishment = show;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_yzdic_check_result, parent, false);
        return new ResultHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        final ResultHolder resultHolder = (ResultHolder) holder;
        // Every item in mList must be a YZDICCheckChildInfo, or this cast throws
        // ClassCastException.
        final YZDICCheckChildInfo info = (YZDICCheckChildInfo) mList.get(position);

        resultHolder.btnAddLaw.setVisibility(showPunishment ? View.VISIBLE : View.GONE);
        // Four cases come from whether the remark and the law id are empty, and a filled icon
        // variant marks each value present. For example, remark "x" with an empty law id picks
        // check_result_remark1 with the title and remark, plus ic_add_word2 and ic_add_law. The
        // law is tested by its id but displayed by its text.
        if (TextUtils.isEmpty(info.getRemark()) && TextUtils.isEmpty(info.getLaw_id())) {
            resultHolder.title.setText(info.getTitle());
            resultHolder.btnAddReamrk.setImageResource(R.drawable.ic_add_word);
            resultHolder.btnAddLaw.setImageResource(R.drawable.ic_add_law);
        } else if (!TextUtils.isEmpty(info.getRemark()) && TextUtils.isEmpty(info.getLaw_id())) {
            resultHolder.title.setText(mContext.getString(R.string.check_result_remark1,
                    info.getTitle(), info.getRemark()));
            resultHolder.btnAddReamrk.setImageResource(R.drawable.ic_add_word2);
            resultHolder.btnAddLaw.setImageResource(R.drawable.ic_add_law);
        } else if (TextUtils.isEmpty(info.getRemark()) && !TextUtils.isEmpty(info.getLaw_id())) {
            resultHolder.title.setText(mContext.getString(R.string.check_result_remark2,
                    info.getTitle(), info.getLaw_txt()));
            resultHolder.btnAddReamrk.setImageResource(R.drawable.ic_add_word);
            resultHolder.btnAddLaw.setImageResource(R.drawable.ic_add_law2);
        } else {
            resultHolder.title.setText(mContext.getString(R.string.check_result_remark3,
                    info.getTitle(), info.getRemark(), info.getLaw_txt()));
            resultHolder.btnAddReamrk.setImageResource(R.drawable.ic_add_word2);
            resultHolder.btnAddLaw.setImageResource(R.drawable.ic_add_law2);
        }

        //加载图片
        String photoPath = info.getPhoto();
        // With no photo the add-picture button takes the thumbnail's place, and the two are always
        // shown exclusively.
        if (TextUtils.isEmpty(photoPath)) {
            resultHolder.imgPhoto.setVisibility(View.GONE);
            resultHolder.btnAddPic.setVisibility(View.VISIBLE);
        } else {
            resultHolder.imgPhoto.setVisibility(View.VISIBLE);
            resultHolder.btnAddPic.setVisibility(View.GONE);
            // The thumbnail side is 23% of screen width in integer math. A 1080-pixel screen gives
            // 1080*23/100 = 24840/100 = 248.
            int w = DisplayUtils.getScreenW(mContext) * 23 / 100;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(w, w);
            // The top margin of 10 is in pixels, since LayoutParams margins are pixel values.
            layoutParams.setMargins(0, 10, 0, 0);
            resultHolder.imgPhoto.setLayoutParams(layoutParams);
            // The stored path goes through dealUrl before it is loaded into the thumbnail.
            LoadImgUtils.loadImage(LoadImgUtils.dealUrl(photoPath), mContext, resultHolder.imgPhoto);
        }

        // Listeners are reset on each bind and read getAdapterPosition at click time, so moved
        // rows report their current index. It can be RecyclerView.NO_POSITION (-1) while a removal
        // is pending layout.
        resultHolder.btnAddReamrk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(0, resultHolder.getAdapterPosition());
                }
            }
        });
        resultHolder.btnAddPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(1, resultHolder.getAdapterPosition());
                }
            }
        });
        // Tapping an existing photo reports the same code 1 as the add-picture button.
        resultHolder.imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(1, resultHolder.getAdapterPosition());
                }
            }
        });
        resultHolder.btnAddLaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(2, resultHolder.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Sets the law id and law text of every item to empty strings, so on the next bind each row
     * falls into the remark-only or plain case. No change notification is sent.
     */
    public void clearPunishment() {
        YZDICCheckChildInfo info;
        for (int i = 0; i < mList.size(); i++) {
            info = (YZDICCheckChildInfo) mList.get(i);
            info.setLaw_id("");
            info.setLaw_txt("");
        }
    }

    /**
     * Its five views are assigned from the row layout by the matching binding class.
     */
    class ResultHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.item_txt)
        TextView title;
        @BindView(R.id.item_addRemark)
        ImageView btnAddReamrk;
        @BindView(R.id.item_addPic)
        ImageView btnAddPic;
        @BindView(R.id.item_addLaw)
        ImageView btnAddLaw;
        @BindView(R.id.item_photo)
        ImageView imgPhoto;

        public ResultHolder(View itemView) {
            super(itemView);
        }
    }
}
