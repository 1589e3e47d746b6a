/*
 * Fills each row of a supervision check history list from a CheckHistoryInfo record.
 * onBindViewHolder picks the title format and the signer visibility from the record's status flag.
 * It then splits the record's detail entries, with getContents and getExtras, into two nested
 * lists, each shown by its own child adapter, and collects free-standing photos with getPhotos.
 * getContents also copies attachment URLs onto the matching detail entries, so
 * CheckHistoryDetailAdapter can show one photo per entry. Print opens PrintActivity directly;
 * rectify-confirm and long-press hand the whole record out through the inherited listener fields.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.os.Bundle;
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
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;
import com.drarovio.supervision.ui.check.PrintActivity;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 监督检查——历史记录
 */

public class CheckHistoryAdapter extends BaseRecyclerViewAdapter {
    public CheckHistoryAdapter(Context context) {
        super(context);
    }

    @NotNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent so its layout params apply, but attachToRoot is
        // false because the RecyclerView adds the view itself.
        return new HistoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.check_history_item,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder viewHolder, int position) {
        // Only HistoryHolder rows are filled; onCreateViewHolder makes only those, so the check
        // passes for each holder this adapter creates.
        if (viewHolder instanceof HistoryHolder) {
            final HistoryHolder holder = (HistoryHolder) viewHolder;
            // The list is expected to hold only CheckHistoryInfo items; any other type at this
            // position fails this cast with ClassCastException.
            final CheckHistoryInfo info = (CheckHistoryInfo) mList.get(position);
            // Every branch below sets the signer and reason views to GONE or VISIBLE explicitly,
            // because a recycled holder keeps whatever visibility the previous record left.
            if (info.getStatus_flag() == 20) {
                holder.txt_title.setText(mContext.getString(R.string.supervision_status_1,
                        info.getSupervision_title()));
                holder.txt_signer.setVisibility(View.GONE);
                holder.txt_sign_reason.setVisibility(View.GONE);
            } else if (info.getStatus_flag() == 30) {
                // With status flag 30, a null or zero-length sign selects the two-argument title
                // that also shows getStatus(). A non-empty sign selects the one-argument title and
                // reveals the signer and the explanation.
                if (TextUtils.isEmpty(info.getSign())) {
                    holder.txt_title.setText(mContext.getString(R.string.supervision_status_2,
                            info.getSupervision_title(), info.getStatus()));
                    holder.txt_signer.setVisibility(View.GONE);
                    holder.txt_sign_reason.setVisibility(View.GONE);
                } else {
                    holder.txt_title.setText(mContext.getString(R.string.supervision_status_3,
                            info.getSupervision_title()));
                    holder.txt_signer.setVisibility(View.VISIBLE);
                    holder.txt_sign_reason.setVisibility(View.VISIBLE);
                    holder.txt_signer.setText(info.getSign());
                    holder.txt_sign_reason.setText(info.getExplain());
                }
            } else {
                // Any flag other than 20 or 30 shows the raw title with no formatting.
                holder.txt_title.setText(info.getSupervision_title());
                holder.txt_signer.setVisibility(View.GONE);
                holder.txt_sign_reason.setVisibility(View.GONE);
            }
            //企业名称
            holder.txt_enterprise.setText(info.getEnterprise_name());
            //开始时间
            holder.txt_time.setText(info.getStart_time());
            //监督人员
            holder.txt_manager.setText(getManagers(info.getSupervision_result_manager_beans()));
            //陪检人员
            if (TextUtils.isEmpty(info.getAttendant())) {
                // TextUtils.isEmpty treats null and zero-length alike, so either one hides the
                // attendant row; the same rule applies to the phone below.
                holder.txt_attendant.setVisibility(View.GONE);
            } else {
                holder.txt_attendant.setVisibility(View.VISIBLE);
                holder.txt_attendant.setText(info.getAttendant());
            }
            //联系电话
            if (TextUtils.isEmpty(info.getPhone())) {
                holder.txt_attendant_phone.setVisibility(View.GONE);
            } else {
                holder.txt_attendant_phone.setVisibility(View.VISIBLE);
                holder.txt_attendant_phone.setText(info.getPhone());
            }
            //监督结果，复查结果
            holder.txt_result.setText(info.getResult());
            //复查情况，详细
            holder.rv_content.setVisibility(getContents(info).size() == 0 ? View.GONE : View.VISIBLE);
            // A new child adapter is created on every bind, so the nested list never shows entries
            // left over from the record previously bound to this recycled holder.
            final CheckHistoryDetailAdapter detailAdapter = new CheckHistoryDetailAdapter(mContext);
            // Clicks inside the nested list ignore which entry was hit and report the whole outer
            // record. CheckHistoryDetailAdapter's long press passes null as data, which this
            // listener discards.
            detailAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object data, Object... position) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(info);
                    }
                }
            });
            // getContents builds a fresh list from the same record on each call, so this list
            // holds the same entries that were counted for the visibility check above.
            detailAdapter.setList(getContents(info));
            holder.rv_content.setLayoutManager(new LinearLayoutManager(mContext));
            // Nested scrolling is off and fixed size is false, so the inner list sizes to its
            // content inside the outer row instead of scrolling on its own.
            holder.rv_content.setNestedScrollingEnabled(false);
            holder.rv_content.setHasFixedSize(false);
            holder.rv_content.setAdapter(detailAdapter);

            //监督结果，复查结果的补充项
            holder.layout_extra.setVisibility(getExtras(info).size() == 0 ? View.GONE : View.VISIBLE);
            // Same wiring as the content list, fed by getExtras; its visibility is toggled on the
            // enclosing layout_extra rather than on rv_extra itself.
            final CheckHistoryExtraAdapter extraAdapter = new CheckHistoryExtraAdapter(mContext);
            extraAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(Object data, Object... position) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(info);
                    }
                }
            });
            extraAdapter.setList(getExtras(info));
            holder.rv_extra.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rv_extra.setNestedScrollingEnabled(false);
            holder.rv_extra.setHasFixedSize(false);
            holder.rv_extra.setAdapter(extraAdapter);

            //按钮
            //是否可打印
            if (info.getSupervision_type() == 100 || info.getSupervision_type() == 300
                    || info.getSupervision_type() == 200 || info.getSupervision_type() == 400
                    || info.getSupervision_type() == 500 || info.getSupervision_type() == 600
                    || info.getSupervision_type() == 420 || info.getSupervision_type() == 510
                    || info.getSupervision_type() == 610) {
                // Only the nine listed supervision types show the button row. The container is
                // made visible here because the else branch may have hidden it on a recycled row.
                holder.layoutButtons.setVisibility(View.VISIBLE);
                holder.bt_print.setVisibility(View.VISIBLE);
                //是否可复查
                boolean canRectify = false;
                // Rectify confirm appears only when Constant.isYangZhou() is true, the record has
                // at least one non-extra detail entry, and its status flag is not 40. For example,
                // flag 30 with two content entries shows it, while flag 40 or zero entries hides
                // it.
                if (Constant.isYangZhou()) {
                    if (getContents(info).size() > 0 && info.getStatus_flag() != 40) {
                        canRectify = true;
                    }
                }
                if (canRectify) {
                    holder.bt_rectify_confirm.setVisibility(View.VISIBLE);
                } else {
                    holder.bt_rectify_confirm.setVisibility(View.GONE);
                }
            } else {
                // Hiding the container also hides both buttons inside it, so bt_rectify_confirm's
                // own visibility is left as it was.
                holder.layoutButtons.setVisibility(View.GONE);
            }
            // Listeners are set on every bind, even while the buttons are hidden, so a click
            // always uses the record from the current bind and not one from an earlier bind.
            holder.bt_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The print screen receives a fixed type of 2 and the record id through the
                    // bundle.
                    bundle.putInt("type", 2);
                    bundle.putInt("supervision_id", info.getId());
                    JumpUtils.toSpecActivity(mContext, PrintActivity.class, bundle);
                }
            });
            // The rectify button goes through mBtnClickListener, which is separate from the item
            // click listener, and does nothing if none is set.
            holder.bt_rectify_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBtnClickListener != null) {
                        mBtnClickListener.onClick(info);
                    }
                }
            });

            //图片
            final ArrayList<String> imgList = getPhotos(info);
            // Photos here are only attachments that are tied to no detail or feedback entry; with
            // none, the image grid is hidden.
            if (imgList.size() == 0) {
                holder.multiImageView.setVisibility(View.GONE);
            } else {
                holder.multiImageView.setVisibility(View.VISIBLE);
                holder.multiImageView.setList(imgList);
                holder.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The viewer opens at the tapped position within the same URL list given
                        // to the grid.
                        new PhotoViewPicker.Builder(mContext, imgList)
                                .setStartPosition(position).build();
                    }
                });
            }

            // A long press anywhere on the row reports the record through the same listener used
            // by the nested lists.
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(info);
                    }
                    //如果true则不执行onClick事件
                    return true;
                }
            });
        }
    }

    //监督人员集合
    private String getManagers(List<CheckHistoryInfo.ManagerInfo> list) {
        // Joins manager names with commas and no spaces; for example, names A, B and C give
        // "A,B,C". A null or empty list skips the loop and returns a zero-length string.
        String managers = "";
        for (int i = 0; i < (list == null ? 0 : list.size()); i++) {
            // The first name is assigned rather than appended, so the result has no leading comma.
            if (i == 0) {
                managers = list.get(i).getManager_name();
            } else {
                managers += ("," + list.get(i).getManager_name());
            }
        }
        return managers;
    }

    //监督结果，复查结果(赋值图片)
    private List<CheckHistoryInfo.DetailInfo> getContents(CheckHistoryInfo info) {
        //取detail集合
        List<CheckHistoryInfo.DetailInfo> all = info.getSupervision_result_detail_beans();
        //取非扩展项集合
        List<CheckHistoryInfo.DetailInfo> list = new ArrayList<>();
        // Keeps the entries whose is_extra flag is false, in their original order; the detail list
        // itself must be non-null because its size is read directly.
        for (int i = 0; i < all.size(); i++) {
            if (!all.get(i).isIs_extra()) {
                list.add(all.get(i));
            }
        }
        List<CheckHistoryInfo.AttachmentInfo> attachmentInfoList = info.getSupervision_result_attachment_beans();
        //设置照片
        for (int i = 0; i < list.size(); i++) {
            // A null attachment list counts as zero attachments, so entries keep whatever photo
            // they already had.
            for (int j = 0; j < (attachmentInfoList == null ? 0 : attachmentInfoList.size()); j++) {
                // Non-null attachment detail ids must parse as integers, since they are compared
                // with the entry's int id. If several attachments match one entry, each later one
                // overwrites the earlier, so the last match wins. For example, two attachments
                // with id "7" leave entry 7 holding the second URL.
                if (attachmentInfoList.get(j).getSupervision_result_detail_id() != null
                        && Integer.parseInt(attachmentInfoList.get(j).getSupervision_result_detail_id()) == list.get(i).getId()) {
                    // setPhoto changes the DetailInfo object itself, so the URL stays on it after
                    // this list is discarded, and it is what CheckHistoryDetailAdapter reads.
                    list.get(i).setPhoto(attachmentInfoList.get(j).getFile_url());
                }
            }
        }
        return list;
    }

    //监督结果或复查结果的扩展项
    private List<CheckHistoryInfo.ExtraInfo> getExtras(CheckHistoryInfo info) {
        // Only the first entry flagged is_extra is used; any later extra entries are ignored.
        List<CheckHistoryInfo.DetailInfo> all = info.getSupervision_result_detail_beans();
        CheckHistoryInfo.DetailInfo detail = null;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).isIs_extra()) {
                detail = all.get(i);
                break;
            }
        }
        List<CheckHistoryInfo.ExtraInfo> extraInfoList = new ArrayList<>();
        // The extra entry's result holds the items as JSON text. A missing extra entry, or a
        // result that is not a JSON array, gives an empty list, which hides layout_extra.
        if (detail == null || !JsonUtils.IsJSONArray(detail.getResult())) {
            return extraInfoList;
        }
        extraInfoList = JsonUtils.parseArray(detail.getResult(), CheckHistoryInfo.ExtraInfo.class);
        return extraInfoList;
    }

    //图片list
    private ArrayList<String> getPhotos(CheckHistoryInfo info) {
        ArrayList<String> imgs = new ArrayList<>();
        List<CheckHistoryInfo.AttachmentInfo> infoList = info.getSupervision_result_attachment_beans();
        for (int i = 0; i < (infoList == null ? 0 : infoList.size()); i++) {
            CheckHistoryInfo.AttachmentInfo attachmentInfo = infoList.get(i);
            // Attachments with a detail id are already shown inside the content list, so they are
            // excluded here; feedback-linked attachments are excluded as well.
            if (attachmentInfo.getSupervision_result_detail_id() == null
                    && attachmentInfo.getSupervision_result_detail_feedback_id() == null) {
                imgs.add(attachmentInfo.getFile_url());
            }
        }
        return imgs;
    }

    class HistoryHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.check_history_item_title)
        TextView txt_title;
        @BindView(R.id.check_history_item_enterprise)
        FormTextView txt_enterprise;
        @BindView(R.id.check_history_item_time)
        FormTextView txt_time;
        @BindView(R.id.check_history_item_manager)
        FormTextView txt_manager;
        @BindView(R.id.check_history_item_attendant)
        FormTextView txt_attendant;
        @BindView(R.id.check_history_item_attendant_phone)
        FormTextView txt_attendant_phone;
        @BindView(R.id.check_history_item_result)
        FormTextView txt_result;

        @BindView(R.id.check_history_item_content)
        RecyclerView rv_content;
        @BindView(R.id.check_history_item_extraLayout)
        LinearLayout layout_extra;
        @BindView(R.id.check_history_item_extra)
        RecyclerView rv_extra;
        @BindView(R.id.check_history_item_imgs)
        MultiImageView multiImageView;

        @BindView(R.id.check_history_item_signer)
        FormTextView txt_signer;
        @BindView(R.id.check_history_item_sign_reason)
        FormTextView txt_sign_reason;

        @BindView(R.id.layout_buttons)
        LinearLayout layoutButtons;
        @BindView(R.id.bt_print)
        Button bt_print;
        @BindView(R.id.bt_rectify_confirm)
        Button bt_rectify_confirm;

        public HistoryHolder(View itemView) {
            super(itemView);
        }
    }
}
