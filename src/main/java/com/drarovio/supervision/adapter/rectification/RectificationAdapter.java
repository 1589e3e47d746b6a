/*
 * Shows a list of rectification records, building each item from a RectificationBean into the
 * item_feedback layout. For each bound item, onBindViewHolder fills the text rows, builds two
 * nested lists (inspected items through RectificationDetailAdapter and extra checks through
 * RectificationExtraAdapter), a photo strip and a pair of action buttons. The private helpers
 * split the bean's detail and attachment lists: getContents merges attachment URLs and feedback
 * text into the non-extra details, getExtras parses the first extra detail's JSON result,
 * getPhotos keeps attachments tied to no detail, and getReflectionList collects non-extra details
 * for the button rule. Button clicks are forwarded with the bean to mBtnClickListener.
 */
package com.drarovio.supervision.adapter.rectification;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.RectificationBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：监督详情整改单Adapter
 */
public class RectificationAdapter extends BaseRecyclerViewAdapter {


    public RectificationAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every item uses the same layout, and viewType is ignored.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The title reads as the supervision title followed by the status in parentheses. For
            // example, title "Kitchen" and status "Pending" give "Kitchen(Pending)".
            final RectificationBean bean = (RectificationBean) mList.get(position);
            /**标题显示**/
            viewHolder.feedback_item_title.setText(bean.getSupervision_title() + "(" + bean.getStatus() + ")");
            /**检查时间**/
            viewHolder.feedback_item_time.setText(bean.getStart_time());
            /**企业名称**/
            viewHolder.feedback_item_enterprise.setText(bean.getEnterprise_name());
            /**检查人员**/
            viewHolder.feedback_item_manager.setText(getManagers(bean.getSupervision_result_manager_beans()));
            /**企业陪同人**/
            if (TextUtils.isEmpty(bean.getAttendant())) {
                // Both branches set visibility because a recycled holder keeps the state of the
                // item it showed before. A null or empty attendant hides the row.
                viewHolder.feedback_item_attendant.setVisibility(View.GONE);
            } else {
                viewHolder.feedback_item_attendant.setVisibility(View.VISIBLE);
                viewHolder.feedback_item_attendant.setText(bean.getAttendant());
            }
            /**陪同人电话**/
            if (TextUtils.isEmpty(bean.getPhone())) {
                // Same rule as the attendant row: a null or empty phone hides it.
                viewHolder.feedback_item_attendant_phone.setVisibility(View.GONE);
            } else {
                viewHolder.feedback_item_attendant_phone.setVisibility(View.VISIBLE);
                viewHolder.feedback_item_attendant_phone.setText(bean.getPhone());
            }
            /**检查结果**/
            viewHolder.feedback_item_result.setText(bean.getResult());
            /**要整改的内容**/
            RectificationDetailAdapter adapter = new RectificationDetailAdapter(mContext);
            // A new detail adapter is built on every bind and filled from getContents, which also
            // copies attachment photos and feedback into the details.
            adapter.setList(getContents(bean));
            viewHolder.feedback_item_content.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is off and fixed size is disabled, so the inner list does not
            // scroll on its own and may change height with its content.
            viewHolder.feedback_item_content.setNestedScrollingEnabled(false);
            viewHolder.feedback_item_content.setHasFixedSize(false);
            viewHolder.feedback_item_content.setAdapter(adapter);
            /**额外检查内容**/
            if (getExtras(bean).size() == 0) {
                // Only the container is hidden when there are no extra items. The extra list below
                // is still given an adapter, with an empty list in that case.
                viewHolder.layout_extra.setVisibility(View.GONE);
            } else {
                viewHolder.layout_extra.setVisibility(View.VISIBLE);
            }
            RectificationExtraAdapter adapterExtra = new RectificationExtraAdapter(mContext);
            adapterExtra.setList(getExtras(bean));
            viewHolder.rv_extra.setLayoutManager(new LinearLayoutManager(mContext));
            viewHolder.rv_extra.setNestedScrollingEnabled(false);
            viewHolder.rv_extra.setHasFixedSize(false);
            viewHolder.rv_extra.setAdapter(adapterExtra);
            /**照片**/
            final ArrayList<String> imgs = getPhotos(bean);
            // Tapping a thumbnail opens the photo viewer over the same URL list, starting at the
            // tapped index.
            viewHolder.feedback_item_imgs.setList(imgs);
            viewHolder.feedback_item_imgs.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    new PhotoViewPicker.Builder(mContext, imgs).setStartPosition(position).build();
                }
            });
            /**底部按钮**/
            //根据状态和监督类型决定整改反馈、确认按钮的显示
            boolean is_rectify;
            // The return button shows only when status_flag is 30 and the bean has at least one
            // non-extra detail. For example, status_flag 30 with one normal and one extra detail
            // gives true, while status_flag 40 gives false.
            if (bean.getStatus_flag() == 30 && getReflectionList(bean).size() > 0)
                is_rectify = true;
            else
                is_rectify = false;
            viewHolder.bt_rectify_return.setVisibility(is_rectify ? View.VISIBLE : View.GONE);
            boolean is_confirm;
            // The confirm button needs all of these: Constant.isYangZhou() is true,
            // supervision_type is 100, 200 or 300, there is at least one non-extra detail, and
            // status_flag is not 40. For example, type 200 with status_flag 30 and two normal
            // details gives true; the same bean with status_flag 40 gives false.
            if (Constant.isYangZhou() && (bean.getSupervision_type() == 100 ||
                    bean.getSupervision_type() == 300 ||
                    bean.getSupervision_type() == 200)) {
                if (getContents(bean).size() > 0 && bean.getStatus_flag() != 40)
                    is_confirm = true;
                else
                    is_confirm = false;
            } else
                is_confirm = false;
            viewHolder.bt_rectify_confirm.setVisibility(is_confirm ? View.VISIBLE : View.GONE);
            // The button row is hidden when neither button shows, so no empty bar is left.
            viewHolder.layoutButtons.setVisibility(is_rectify || is_confirm ? View.VISIBLE : View.GONE);
            // Listeners are replaced on every bind, so a click always reports the bean currently
            // shown. Code 1 stands for the return button and 2 for the confirm button. Nothing
            // happens when no mBtnClickListener is set.
            viewHolder.bt_rectify_return.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBtnClickListener != null)
                        mBtnClickListener.onClick(bean, 1);
                }
            });
            viewHolder.bt_rectify_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBtnClickListener != null)
                        mBtnClickListener.onClick(bean, 2);
                }
            });
        }

    }

    /**
     * 获取检查人员姓名组合字符串
     *
     * @param list 检查人员列表
     * @return
     */
    private String getManagers(List<RectificationBean.ManagerBean> list) {
        // Joins manager names with commas and no spaces. A null or empty list yields "", and names
        // A, B, C yield "A,B,C".
        String strName = "";
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            if (i == 0) {
                strName = list.get(i).getManager_name();
            } else {
                strName = strName + "," + list.get(i).getManager_name();
            }
        }
        return strName;
    }

    /**
     * 获取所有检查内容（包括照片和整改）
     *
     * @param bean
     * @return
     */
    private List<RectificationBean.DetailBean> getContents(RectificationBean bean) {
        // Expects the detail list to be non-null. Extra details are dropped, so only inspected
        // items remain, in their original order.
        List<RectificationBean.DetailBean> list_bean = bean.getSupervision_result_detail_beans();
        List<RectificationBean.DetailBean> list_content = new ArrayList<>();
        for (int i = 0; i < list_bean.size(); i++) {
            if (!list_bean.get(i).is_extra()) {//排除额外项
                list_content.add(list_bean.get(i));
            }
        }
        List<RectificationBean.AttachmentInfo> attas = bean.getSupervision_result_attachment_beans();
        //整改单检查内容获取
        for (int i = 0; i < list_content.size(); i++) {
            // Attachments with a detail id but no feedback id are photos of the inspected item.
            // The id is a string parsed with Integer.parseInt, so a non-numeric id throws
            // NumberFormatException. When several attachments match, each one overwrites
            // content_photo, so the last match in the list wins.
            for (int k = 0; k < (attas == null ? 0 : attas.size()); k++) {
                if (attas.get(k).getSupervision_result_detail_id() != null &&
                        Integer.parseInt(attas.get(k).getSupervision_result_detail_id()) == list_content.get(i).getId() &&
                        attas.get(k).getSupervision_result_detail_feedback_id() == null) {
                    list_content.get(i).setContent_photo(attas.get(k).getFile_url());
                }
            }
        }
        // An empty feedback list means no item has been rectified, so reflection text and photos
        // stay unset. The feedback list itself must not be null.
        if (bean.getSupervision_result_detail_feedback_beans().size() == 0) {//代表所有点都没做整改
        } else {
            //整改反馈
            List<RectificationBean.FeedbackBean> list_feed = bean.getSupervision_result_detail_feedback_beans();
            for (int i = 0; i < list_content.size(); i++) {
                for (int k = 0; k < list_feed.size(); k++) {
                    // Feedback is matched to a detail by id, and with several matches the last
                    // feedback's content is kept.
                    if (list_content.get(i).getId() == list_feed.get(k).getSupervision_result_detail_id()) {
                        list_content.get(i).setReflection(list_feed.get(k).getContent());
                    }
                }
                // Attachments carrying both a detail id and a feedback id are rectification
                // photos, and again the last match wins. For example, detail id 7 with attachments
                // ("7", no feedback id, u1) and ("7", feedback id set, u2) ends with content_photo
                // u1 and reflection_photo u2.
                for (int k = 0; k < (attas == null ? 0 : attas.size()); k++) {
                    if (attas.get(k).getSupervision_result_detail_id() != null &&
                            Integer.parseInt(attas.get(k).getSupervision_result_detail_id()) == list_content.get(i).getId() &&
                            attas.get(k).getSupervision_result_detail_feedback_id() != null) {
                        list_content.get(i).setReflection_photo(attas.get(k).getFile_url());
                    }
                }
            }
        }
        // The returned details carry the merged photo and feedback fields that
        // RectificationDetailAdapter displays.
        return list_content;
    }

    /**
     * 获取额外检查项信息
     *
     * @param rectificationBean
     * @return
     */
    private List<RectificationBean.ExtraInfo> getExtras(RectificationBean rectificationBean) {
        // Only the first detail flagged as extra is used, and any later extra details are ignored.
        List<RectificationBean.DetailBean> list_bean = rectificationBean.getSupervision_result_detail_beans();
        RectificationBean.DetailBean extra_bean = null;
        for (int i = 0; i < list_bean.size(); i++) {
            if (list_bean.get(i).is_extra()) {
                extra_bean = list_bean.get(i);
                break;
            }
        }
        List<RectificationBean.ExtraInfo> extras = new ArrayList<>();
        // Its result string must be a JSON array of ExtraInfo objects. Otherwise, or when there is
        // no extra detail, an empty list comes back, so callers can call size() on the result.
        if (extra_bean != null && JsonUtils.IsJSONArray(extra_bean.getResult())) {
            extras = JsonUtils.parseArray(extra_bean.getResult(), RectificationBean.ExtraInfo.class);
        }
        return extras;
    }

    /**
     * 拍照上报照片
     *
     * @param bean
     * @return
     */
    private ArrayList<String> getPhotos(RectificationBean bean) {
        ArrayList<String> list_photo = new ArrayList<>();
        List<RectificationBean.AttachmentInfo> attas = bean.getSupervision_result_attachment_beans();
        for (int i = 0; i < (attas == null ? 0 : attas.size()); i++) {
            RectificationBean.AttachmentInfo info = attas.get(i);
            // General photos are attachments linked to neither a detail nor a feedback. A null
            // attachment list gives an empty result.
            if (info.getSupervision_result_detail_id() == null &&
                    info.getSupervision_result_detail_feedback_id() == null) {
                list_photo.add(info.getFile_url());
            }
        }
        return list_photo;

    }

    /**
     * 获取要整改的内容
     */
    private ArrayList<RectificationBean.DetailBean> getReflectionList(RectificationBean bean) {
        // Unlike getContents, this accepts a null detail list and leaves attachments and feedback
        // alone. onBindViewHolder only uses its size.
        List<RectificationBean.DetailBean> contents = bean.getSupervision_result_detail_beans();
        ArrayList<RectificationBean.DetailBean> list_content = new ArrayList<>();
        for (int i = 0; i < (contents == null ? 0 : contents.size()); i++) {
            RectificationBean.DetailBean extra_bean = contents.get(i);
            if (!extra_bean.is_extra()) {//排除额外项
                list_content.add(extra_bean);
            }
        }
        return list_content;
    }

    /**
     * Fields are package-visible so the binding class in this package can assign and clear them.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.feedback_item_title)
        TextView feedback_item_title;//标题
        @BindView(R.id.feedback_item_enterprise)
        FormTextView feedback_item_enterprise;
        @BindView(R.id.feedback_item_time)
        FormTextView feedback_item_time;
        @BindView(R.id.feedback_item_manager)
        FormTextView feedback_item_manager;
        @BindView(R.id.feedback_item_attendant)
        FormTextView feedback_item_attendant;
        @BindView(R.id.feedback_item_attendant_phone)
        FormTextView feedback_item_attendant_phone;
        @BindView(R.id.feedback_item_result)
        FormTextView feedback_item_result;
        @BindView(R.id.feedback_item_content)
        RecyclerView feedback_item_content;
        @BindView(R.id.feedback_item_extraLayout)
        LinearLayout layout_extra;
        @BindView(R.id.feedback_item_extra)
        RecyclerView rv_extra;
        @BindView(R.id.feedback_item_imgs)
        MultiImageView feedback_item_imgs;
        @BindView(R.id.layout_buttons)
        LinearLayout layoutButtons;
        @BindView(R.id.bt_rectify_return)
        Button bt_rectify_return;
        @BindView(R.id.bt_rectify_confirm)
        Button bt_rectify_confirm;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
