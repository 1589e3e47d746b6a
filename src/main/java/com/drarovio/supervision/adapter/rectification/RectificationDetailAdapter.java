/*
 * Shows one row per inspected item of a rectification record, using the DetailBean list prepared
 * by RectificationAdapter's getContents. Each row gives the result text with an optional remark
 * and an optional item photo. Only when rectification feedback exists does it also show the
 * feedback text with its optional photo. Tapping either photo opens the viewer on that single
 * image.
 */
package com.drarovio.supervision.adapter.rectification;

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
import com.drarovio.supervision.common.utils.LoadImgUtils;
import com.drarovio.supervision.struct.RectificationBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;

/**
 * 类描述：检查结果整改单明细Adapter
 */
public class RectificationDetailAdapter extends BaseRecyclerViewAdapter {

    public RectificationDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share item_feedback_detail, so every holder created here is a ContentHolder.
        return new ContentHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feedback_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // The unchecked cast relies on onCreateViewHolder producing only ContentHolder instances.
        ContentHolder contentHolder = (ContentHolder) holder;
        RectificationBean.DetailBean bean = (RectificationBean.DetailBean) mList.get(position);
        /**整改内容**/
        if (TextUtils.isEmpty(bean.getRemark())){
            // A null or empty remark shows the result alone. Otherwise, result "Dirty floor" with
            // remark "north side" shows "Dirty floor(备注:north side)".
            contentHolder.tvContent.setText(bean.getResult());
        }else {
            contentHolder.tvContent.setText(bean.getResult() + "(备注:" + bean.getRemark() + ")");
        }
        if (TextUtils.isEmpty(bean.getContent_photo())) {
            // Visibility is set in both branches because a recycled row may still carry the
            // previous item's photo state.
            contentHolder.imgContent.setVisibility(View.GONE);
        } else {
            contentHolder.imgContent.setVisibility(View.VISIBLE);
            // The stored photo value goes through dealUrl before loading, and the viewer receives
            // the same processed URL.
            String url = LoadImgUtils.dealUrl(bean.getContent_photo());
            LoadImgUtils.loadImage(url, mContext, contentHolder.imgContent);
            // A one-element list is passed, so the viewer shows just this photo.
            final ArrayList<String> imgs = new ArrayList<>();
            imgs.add(url);
            contentHolder.imgContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new PhotoViewPicker.Builder(mContext, imgs).build();
                }
            });
        }
        /**整改反馈**/
        if (TextUtils.isEmpty(bean.getReflection())) {
            // Without feedback text the whole feedback block is hidden and the feedback photo is
            // never checked. Its own visibility is set only when the text is present.
            contentHolder.layoutReflection.setVisibility(View.GONE);
        } else {
            contentHolder.layoutReflection.setVisibility(View.VISIBLE);
            contentHolder.tvReflectiont.setText("整改情况：" + bean.getReflection());
            if (TextUtils.isEmpty(bean.getReflection_photo())) {
                contentHolder.imgReflection.setVisibility(View.GONE);
            } else {
                contentHolder.imgReflection.setVisibility(View.VISIBLE);
                // Handled like the item photo: the URL is processed, loaded into the view and
                // opened alone in the viewer on tap.
                String url = LoadImgUtils.dealUrl(bean.getReflection_photo());
                LoadImgUtils.loadImage(url, mContext, contentHolder.imgReflection);
                final ArrayList<String> imgs = new ArrayList<>();
                imgs.add(url);
                contentHolder.imgReflection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new PhotoViewPicker.Builder(mContext, imgs).build();
                    }
                });
            }
        }
    }

    /**
     * Fields are package-visible so the binding class in this package can assign and clear them.
     */
    class ContentHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.img_content)
        ImageView imgContent;
        @BindView(R.id.layout_reflection)
        LinearLayout layoutReflection;
        @BindView(R.id.tv_reflection)
        TextView tvReflectiont;
        @BindView(R.id.img_reflection)
        ImageView imgReflection;

        public ContentHolder(View itemView) {
            super(itemView);
        }
    }

}
