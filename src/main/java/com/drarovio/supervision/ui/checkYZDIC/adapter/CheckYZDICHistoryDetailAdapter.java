/*
 * Renders each row of a check history detail list from a YZDICCheckShowInfo in the base adapter's
 * mList. A row has up to three parts. The first is the check result with an optional remark,
 * punishment and photo. The second is the feedback result with an optional photo, and the third is
 * the exam result. Each optional part is hidden when its text is null or empty, and tapping a
 * photo passes the address from LoadImgUtils.dealUrl to PhotoViewPicker.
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
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckShowInfo;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

/**
 * Desc:日管检查历史详情列表适配器
 */
public class CheckYZDICHistoryDetailAdapter extends BaseRecyclerViewAdapter {
    public CheckYZDICHistoryDetailAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_yzdic_check_historydetail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The cast expects every item in mList to be a YZDICCheckShowInfo.
        YZDICCheckShowInfo info = (YZDICCheckShowInfo) mList.get(position);

        //检查结果
        if (TextUtils.isEmpty(info.getCheck_remark()) && TextUtils.isEmpty(info.getCheck_punishment())) {
            // With neither remark nor punishment, only the result is shown. The other branches use
            // format string 1 for a remark only, 2 for a punishment only, or 3 for both, where a
            // null counts as empty.
            vh.tvCheck.setText(info.getCheck_result());
        } else if (!TextUtils.isEmpty(info.getCheck_remark()) && TextUtils.isEmpty(info.getCheck_punishment())) {
            vh.tvCheck.setText(mContext.getString(R.string.check_result_remark1, info.getCheck_result(), info.getCheck_remark()));
        } else if (TextUtils.isEmpty(info.getCheck_remark()) && !TextUtils.isEmpty(info.getCheck_punishment())) {
            vh.tvCheck.setText(mContext.getString(R.string.check_result_remark2, info.getCheck_result(), info.getCheck_punishment()));
        } else {
            vh.tvCheck.setText(mContext.getString(R.string.check_result_remark3, info.getCheck_result(), info.getCheck_remark(), info.getCheck_punishment()));
        }

        // A null or empty photo hides the thumbnail; visibility is reset in both branches because
        // holders are recycled.
        if (TextUtils.isEmpty(info.getCheck_photo())) {
            vh.imgCheck.setVisibility(View.GONE);
        } else {
            vh.imgCheck.setVisibility(View.VISIBLE);
            int screenW = DisplayUtils.getScreenW(mContext);
            // The thumbnail is a square of three twentieths of the screen width. For example, a
            // 1080 px screen gives 1080*3/20 = 162 px, and integer division drops any remainder.
            int w = screenW * 3 / 20;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, w);
            // setMargins takes pixels, so this top gap is 10 raw pixels and does not scale with
            // screen density.
            params.setMargins(0, 10, 0, 0);
            vh.imgCheck.setLayoutParams(params);
            // url is final so the click listener opens the same resolved address that was loaded
            // into the thumbnail.
            final String url = LoadImgUtils.dealUrl(info.getCheck_photo());
            LoadImgUtils.loadImage(url, mContext, vh.imgCheck);
            vh.imgCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PhotoViewPicker.Builder(mContext, url).build();
                }
            });
        }

        // The feedback block appears only when a feedback result exists, so a feedback photo
        // without result text is never shown.
        if (TextUtils.isEmpty(info.getFeedback_result())) {
            vh.layoutReflection.setVisibility(View.GONE);
        } else {
            vh.layoutReflection.setVisibility(View.VISIBLE);
            vh.tvReflection.setText(info.getFeedback_result());
            if (TextUtils.isEmpty(info.getFeedback_photo())) {
                vh.imgReflection.setVisibility(View.GONE);
            } else {
                // Unlike the check photo, this image gets no size here and keeps the one set in
                // the layout.
                vh.imgReflection.setVisibility(View.VISIBLE);
                final String url = LoadImgUtils.dealUrl(info.getFeedback_photo());
                LoadImgUtils.loadImage(url, mContext, vh.imgReflection);
                vh.imgReflection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new PhotoViewPicker.Builder(mContext, url).build();
                    }
                });
            }
        }

        // The exam block is hidden in both directions like the others, so a recycled row never
        // shows a previous item's exam text.
        if (TextUtils.isEmpty(info.getExam_result())) {
            vh.layoutExam.setVisibility(View.GONE);
        } else {
            vh.layoutExam.setVisibility(View.VISIBLE);
            vh.tvExam.setText(info.getExam_result());
        }
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_check)
        TextView tvCheck;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.img_reflection)
        ImageView imgReflection;
        @BindView(R.id.tv_reflection)
        TextView tvReflection;
        @BindView(R.id.layout_reflection)
        LinearLayout layoutReflection;
        @BindView(R.id.tv_exam)
        TextView tvExam;
        @BindView(R.id.layout_exam)
        LinearLayout layoutExam;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
