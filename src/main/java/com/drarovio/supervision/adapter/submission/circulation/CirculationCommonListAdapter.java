/*
 * Renders circulation records (CirculationCommonBean) as list rows showing the enterprise, the
 * target time with a type label, a remark, an image grid and a nested list of extra attributes.
 * Each bind sets the visibility of every optional part explicitly, because recycled rows keep
 * whatever visibility the previous record left. A record with default_flag set is shown only by
 * its enterprise and target time. Taps report code 1 and long presses report code 2 to the
 * inherited click listener, with the row position and bean as extra parameters. A long press on
 * any nested extra-attribute row is forwarded as code 2 for the whole record.
 */
package com.drarovio.supervision.adapter.submission.circulation;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.AttachInfo;
import com.drarovio.supervision.struct.submission.circulation.CirculationCommonBean;
import com.drarovio.supervision.struct.submission.circulation.ExtListBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

public class CirculationCommonListAdapter extends BaseRecyclerViewAdapter {

    public CirculationCommonListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_c_common, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        final CirculationCommonBean bean = (CirculationCommonBean) mList.get(position);
        //设置企业名称
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        // With default_flag set, the record is shown as an empty submission: the label "空报送"
        // replaces the type in the parentheses, and the remark, images and extras are all hidden.
        if (bean.isDefault_flag()) {
            viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + "空报送" + ")");
            viewHolder.itemRemark.setVisibility(View.GONE);
            viewHolder.itemImgs.setVisibility(View.GONE);
            viewHolder.itemExtras.setVisibility(View.GONE);

        } else {
            // These are made visible again because a recycled row may last have shown a record
            // with default_flag set.
            viewHolder.itemImgs.setVisibility(View.VISIBLE);
            viewHolder.itemExtras.setVisibility(View.VISIBLE);

            viewHolder.itemTargetTime.setText(bean.getTarget_time() + "(" + bean.getType() + ")");
            //设置备注
            if (TextUtils.isEmpty(bean.getRemark())) {
                viewHolder.itemRemark.setVisibility(View.GONE);
            } else {
                viewHolder.itemRemark.setVisibility(View.VISIBLE);
                viewHolder.itemRemark.setText(bean.getRemark());
            }

            //设置图片
            viewHolder.itemImgs.setList(getAttachs(bean));
            // Inside this listener, position is the index of the tapped image, not the row.
            // Passing it as the start position works because getAttachUrls lists the URLs in the
            // same order that getAttachs gives the grid.
            viewHolder.itemImgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    new PhotoViewPicker.Builder(mContext, getAttachUrls(bean))
                            .setStartPosition(position)
                            .build();
                }
            });

            //设置拓展属性
            List<ExtListBean> extListBeans = bean.getExt_list();
            // An empty extension list hides the nested list instead of leaving an empty area.
            if (extListBeans.size() == 0) {
                viewHolder.itemExtras.setVisibility(View.GONE);
            } else {
                viewHolder.itemExtras.setVisibility(View.VISIBLE);

                // A new layout manager and adapter are made on every bind, so the nested list
                // never carries items from the record that last used this row.
                viewHolder.itemExtras.setLayoutManager(new LinearLayoutManager(mContext));
                viewHolder.itemExtras.setNestedScrollingEnabled(false);//解决滑动嵌套问题
                CirculationCommonExtraAdapter adapter = new CirculationCommonExtraAdapter(mContext);
                // The nested adapter reports only a long press, with the code 2. This listener
                // ignores that value and re-reports code 2 with this row's position and bean, so
                // the caller handles it exactly like a long press on the row itself.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object obj, Object... params) {
                        if (mClickListener != null) {
                            mClickListener.onItemClick(
                                    2,
                                    position, bean
                            );
                        }
                    }
                });
                adapter.setList(extListBeans);
                viewHolder.itemExtras.setAdapter(adapter);
            }

        }

        // The position and bean are captured when the row is bound; the listener registered here
        // replaces the one from the previous bind of this recycled view.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(
                            1,
                            position, bean
                    );
                }
            }
        });

        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onItemClick(
                            2,
                            position, bean
                    );
                }
                // Returning true consumes the long press, so the tap listener above does not fire
                // as well.
                return true;
            }
        });

    }

    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_extras)
        RecyclerView itemExtras;
        @BindView(R.id.item_remark)
        FormTextView itemRemark;
        @BindView(R.id.item_imgs)
        MultiImageView2 itemImgs;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * 转换照片信息
     */
    private List<AttachInfo> getAttachs(CirculationCommonBean bean) {
        // Converts each attachment, in list order, into an AttachInfo made from its type and URL
        // for the image grid; an empty attachment list yields an empty result.
        List<AttachInfo> beans = new ArrayList<>();
        for (int i = 0; i < bean.getAttachment_list().size(); i++) {
            CirculationCommonBean.AttachmentInfo info = bean.getAttachment_list().get(i);
            beans.add(
                    new AttachInfo(
                            info.getAttachment_type(),
                            info.getUrl()
                    )
            );
        }
        return beans;
    }

    /**
     * Collects only the attachment URLs for the photo viewer, in the same order as getAttachs, so
     * an image index in the grid selects the matching URL; for example, tapping the third image
     * opens the viewer at URL index 2.
     */
    private List<String> getAttachUrls(CirculationCommonBean bean) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < bean.getAttachment_list().size(); i++) {
            CirculationCommonBean.AttachmentInfo info = bean.getAttachment_list().get(i);
            urls.add(info.getUrl());
        }

        return urls;
    }
}
