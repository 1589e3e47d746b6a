/*
 * Renders each detail entry of a check record as one text line plus an optional thumbnail. The
 * text joins the entry's result and remark, and when Constant.isYangZhou() is true a recognised
 * result prefix is coloured. The photo URL comes from the entry itself, set earlier by
 * CheckHistoryAdapter when it matched attachments to entries.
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

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.dc.spannablehelper.ChangeItem;
import com.dc.spannablehelper.SpannableHelper;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.LoadImgUtils;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 检查结果的具体项
 */

public class CheckHistoryDetailAdapter extends BaseRecyclerViewAdapter {

    public CheckHistoryDetailAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        return new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout
                .check_history_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull BaseRecyclerViewHolder viewHolder, int position) {
        ContentHolder holder = (ContentHolder) viewHolder;
        Object object = mList.get(position);
        // Items of any other type return early without touching the row.
        if (!(object instanceof CheckHistoryInfo.DetailInfo)) {
            return;
        }
        final CheckHistoryInfo.DetailInfo info = (CheckHistoryInfo.DetailInfo) object;

        //标题+内容+备注
        String remark = info.getRemark();
        // The remark is appended in parentheses only when it is non-empty; for example, result "X"
        // with remark "Y" yields "X(备注：Y)".
        String content = info.getResult() + (TextUtils.isEmpty(remark) ? "" : ("(备注：" + remark + ")"));
        if (Constant.isYangZhou()) {
            String s1 = "";
            // Gray is the default when neither prefix matches. Both prefixes end in a space, so a
            // result that is just the bare word without the space does not match.
            int color = ContextCompat.getColor(mContext, R.color.Textgray);
            // Prefixes are tested on getResult() alone, so the appended remark never affects the
            // colour; getResult() must be non-null here.
            if (info.getResult().startsWith("基本符合 ")) {
                s1 = "基本符合 ";
                color = ContextCompat.getColor(mContext, R.color.Orange);
            } else if (info.getResult().startsWith("不符合 ")) {
                s1 = "不符合 ";
                color = ContextCompat.getColor(mContext, R.color.red);
            }
            SpannableHelper.INSTANCE.with(holder.tvContent, content)
                   .addChangeItem(new ChangeItem(s1, ChangeItem.Type.COLOR, color, true, false))
                   .build();
        } else {
            holder.tvContent.setText(content);
        }

        //图片
        if (TextUtils.isEmpty(info.getPhoto())) {
            holder.imgPic.setVisibility(View.GONE);
        } else {
            holder.imgPic.setVisibility(View.VISIBLE);
            // The thumbnail is a square three-twentieths of the screen width; for example, 1080 px
            // gives 1080 * 3 = 3240, then / 20 = 162 px. Multiplying first avoids the early
            // integer division that 3 / 20 would round to zero.
            int width = DisplayUtils.getScreenW(mContext) * 3 / 20;
            LinearLayout.LayoutParams p1 = new LinearLayout.LayoutParams(width, width);
            // The 10 is a top margin in raw pixels, since LayoutParams margins are given in
            // pixels.
            p1.setMargins(0, 10, 0, 0);
            holder.imgPic.setLayoutParams(p1);
            // The processed URL feeds both the thumbnail and the full-screen viewer, so both show
            // the same image.
            final String dealUrl = LoadImgUtils.dealUrl(info.getPhoto());
            LoadImgUtils.loadImage(dealUrl, mContext, holder.imgPic);
            final ArrayList<String> imgs = new ArrayList<>();
            imgs.add(dealUrl);
            holder.imgPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new PhotoViewPicker.Builder(mContext, imgs).build();
                }
            });
        }

        holder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    // Passes null as data; the listener that CheckHistoryAdapter installs ignores
                    // data and reports the outer record instead.
                    mClickListener.onItemClick(null);
                }
                //如果true则不执行onClick事件
                return true;
            }
        });
    }

    /**
     * Holder for one detail row; its ids match those
     * CheckHistoryDetailAdapter$ContentHolder_ViewBinding looks up.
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
