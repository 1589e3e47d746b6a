/*
 * Fills each feedback row of a RecyclerView from a YZDICCheckShowInfo in the base adapter's mList.
 * A row shows the check result text with optional remark and punishment, an optional check photo,
 * an optional reflection section with its own text and photo, and an editable exam result. Each
 * photo url is resolved through LoadImgUtils.dealUrl and loaded into the row; tapping the photo
 * opens it in PhotoViewPicker with the same resolved url. Text typed into the exam field is
 * trimmed and written back into the bound info, so the list items themselves hold the edits.
 */
package com.drarovio.supervision.ui.checkYZDIC.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.utils.LoadImgUtils;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICCheckShowInfo;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

public class CheckYZDICFeedbackAdapter extends BaseRecyclerViewAdapter {
    public CheckYZDICFeedbackAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_yzdic_check_feedback, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewHolder baseHolder, final int position) {
        final ViewHolder holder = (ViewHolder) baseHolder;
        final YZDICCheckShowInfo info = (YZDICCheckShowInfo) mList.get(position);

        // Picks one of four formats by which of remark and punishment are empty. Neither filled
        // shows the plain result; remark only uses check_result_remark1 and punishment only uses
        // check_result_remark2. Both filled uses check_result_remark3, passing result, remark and
        // punishment in that order.
        if (TextUtils.isEmpty(info.getCheck_remark()) && TextUtils.isEmpty(info.getCheck_punishment())) {
            holder.tvContent.setText(info.getCheck_result());
        } else if (!TextUtils.isEmpty(info.getCheck_remark()) && TextUtils.isEmpty(info.getCheck_punishment())) {
            holder.tvContent.setText(mContext.getString(R.string.check_result_remark1, info.getCheck_result(), info.getCheck_remark()));
        } else if (TextUtils.isEmpty(info.getCheck_remark()) && !TextUtils.isEmpty(info.getCheck_punishment())) {
            holder.tvContent.setText(mContext.getString(R.string.check_result_remark2, info.getCheck_result(), info.getCheck_punishment()));
        } else {
            holder.tvContent.setText(mContext.getString(R.string.check_result_remark3, info.getCheck_result(), info.getCheck_remark(), info.getCheck_punishment()));
        }

        // Both branches set visibility, because a recycled row may still carry the other state
        // from an earlier item.
        if (TextUtils.isEmpty(info.getCheck_photo())) {
            holder.imgContent.setVisibility(View.GONE);
        } else {
            holder.imgContent.setVisibility(View.VISIBLE);

            final String url = LoadImgUtils.dealUrl(info.getCheck_photo());
            LoadImgUtils.loadImage(url, mContext, holder.imgContent);

            holder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhotoViewPicker.Builder picker = new PhotoViewPicker.Builder(mContext, url);
                    picker.build();
                }
            });
        }

        // With no feedback text the whole reflection section is hidden, and the feedback photo is
        // not checked at all.
        if (TextUtils.isEmpty(info.getFeedback_result())) {
            holder.layoutReflection.setVisibility(View.GONE);
        } else {
            holder.layoutReflection.setVisibility(View.VISIBLE);

            holder.tvReflection.setText(info.getFeedback_result());

            if (TextUtils.isEmpty(info.getFeedback_photo())) {
                holder.imgReflection.setVisibility(View.GONE);
            } else {
                holder.imgReflection.setVisibility(View.VISIBLE);

                final String url = LoadImgUtils.dealUrl(info.getFeedback_photo());
                LoadImgUtils.loadImage(url, mContext, holder.imgReflection);

                holder.imgReflection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PhotoViewPicker.Builder picker = new PhotoViewPicker.Builder(mContext, url);
                        picker.build();
                    }
                });
            }
        }

        // 考试成绩
        // tag first, so watchers left from a recycled position ignore the setText below
        holder.edResult.setTag("exam" + position);
        holder.edResult.setText(info.getExam_result());
        // Places the cursor after the existing text, or at 0 when there is none.
        holder.edResult.setSelection(!TextUtils.isEmpty(info.getExam_result()) ? info.getExam_result().length() : 0);
        // Every bind adds another watcher to the same EditText and removes none, and each watcher
        // compares its own position with the current tag. For example, a holder bound at position
        // 2 and then at 5 has tag exam5. The watcher from 2 sees exam2 differ and writes nothing,
        // while the watcher from 5 updates item 5.
        holder.edResult.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag holds a String, so equals compares text; only a matching position writes
                // back into this item.
                if (holder.edResult.getTag().equals("exam" + position)) {
                    info.setExam_result(s.toString().trim());
                }
            }
        });
    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_content)
        ImageView imgContent;
        @BindView(R.id.layout_reflection)
        LinearLayout layoutReflection;
        @BindView(R.id.tv_reflection)
        TextView tvReflection;
        @BindView(R.id.img_reflection)
        ImageView imgReflection;
        @BindView(R.id.exam_result)
        EditText edResult;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
