/*
 * Lists past check records in a RecyclerView, one card per record. Each card shows the record's
 * header fields and people, then, depending on the enterprise type, either a problems text or
 * static and dynamic risk values. It also shows a nested RiskHistoryDetailAdapter list of scored
 * items. getContents builds that nested list by dropping extra items and attaching photo URLs
 * matched by detail id. A long press on the card or on any nested item reports the whole record to
 * the inherited click listener, and the print button opens PrintActivity with the record id;
 * mList, mContext and mClickListener come from BaseRecyclerViewAdapter.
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
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;
import com.drarovio.supervision.ui.check.PrintActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RiskHistoryAdapter extends BaseRecyclerViewAdapter {

    /**
     * Chooses the card layout: 1 shows the problems text, 3 shows S and Q risk values, and any
     * other value hides all three. It is also passed on to each nested detail adapter.
     */
    private int enterprise_type;

    public RiskHistoryAdapter(Context context, int type) {
        super(context);
        this.enterprise_type = type;
    }

    @NotNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new RiskHistoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.checkrisk_history_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof RiskHistoryHolder) {
            final RiskHistoryHolder viewHolder = (RiskHistoryHolder) holder;
            final CheckHistoryInfo info = (CheckHistoryInfo) mList.get(position);

            viewHolder.txt_title.setText(info.getSupervision_title());
            viewHolder.txt_enterprise.setText(info.getEnterprise_name());
            viewHolder.txt_time.setText(info.getStart_time());
            //参与人员
            viewHolder.txt_manager.setText(getManagers(info.getSupervision_result_manager_beans()));
            //陪同人员
            if (TextUtils.isEmpty(info.getAttendant())) {
                viewHolder.txt_attendant.setVisibility(View.GONE);
            } else {
                viewHolder.txt_attendant.setVisibility(View.VISIBLE);
                viewHolder.txt_attendant.setText(info.getAttendant());
            }
            //陪同人员电话
            if (TextUtils.isEmpty(info.getPhone())) {
                viewHolder.txt_attendant_phone.setVisibility(View.GONE);
            } else {
                viewHolder.txt_attendant_phone.setVisibility(View.VISIBLE);
                viewHolder.txt_attendant_phone.setText(info.getPhone());
            }

            //风险评价、主要问题
            if (enterprise_type == 1) {
                // Type 1 splits every ";" in the content onto its own line, e.g. "a;b" becomes
                // "a\nb", and hides the problems field when the content is null or empty.
                viewHolder.txt_static.setVisibility(View.GONE);
                viewHolder.layout_dynamic.setVisibility(View.GONE);
                viewHolder.txt_problem.setVisibility(TextUtils.isEmpty(info.getContent()) ? View.GONE : View.VISIBLE);
                viewHolder.txt_problem.setText(TextUtils.isEmpty(info.getContent()) ? "" : info.getContent().replace(";", "\n"));
            } else if (enterprise_type == 3) {
                // The titles are set on every bind, so this layout does not depend on the XML
                // defaults.
                viewHolder.txt_static.setVisibility(View.VISIBLE);
                viewHolder.txt_static.setTitle("风险评价(S值)：");
                viewHolder.layout_dynamic.setVisibility(View.VISIBLE);
                viewHolder.txt_dynamic.setTitle("风险评价(Q值)：");

                // An empty getContent shows as blank, as in type 1. Only the first
                // separator is replaced, e.g. "S:1;x;y" becomes "S:1\nx;y".
                viewHolder.txt_static.setText(TextUtils.isEmpty(info.getContent()) ? "" : info.getContent().replaceFirst(";", "\n"));
                viewHolder.txt_problem.setVisibility(View.GONE);
            } else {
                // For any type other than 1 or 3, the static, dynamic and problems fields are all
                // hidden.
                viewHolder.txt_static.setVisibility(View.GONE);
                viewHolder.layout_dynamic.setVisibility(View.GONE);
                viewHolder.txt_problem.setVisibility(View.GONE);
            }

            //打分项列表
            if (getContents(info).size() == 0) {
                // When the list is empty, any adapter left on a recycled rv_content is
                // cleared.
                viewHolder.rv_content.setAdapter(null);
                viewHolder.txt_dynamic.setText("无");
            } else {
                // A fresh nested adapter is built on each bind. Its item clicks report this card's
                // record rather than the tapped detail item.
                RiskHistoryDetailAdapter adapter = new RiskHistoryDetailAdapter(mContext, enterprise_type);
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object item, Object... type) {
                        if (mClickListener != null) {
                            mClickListener.onItemClick(info);
                        }
                    }
                });
                adapter.setList(getContents(info));
                viewHolder.rv_content.setLayoutManager(new LinearLayoutManager(mContext));
                // Nested scrolling is turned off so that the inner list moves with the outer one,
                // and the size is not fixed because the item count and photos differ per record.
                viewHolder.rv_content.setNestedScrollingEnabled(false);
                viewHolder.rv_content.setHasFixedSize(false);
                viewHolder.rv_content.setAdapter(adapter);
            }

            //评分结果
            if (enterprise_type == 1) {
                // Only type 1 breaks the result on every ";" into lines; other types show it
                // unchanged.
                viewHolder.txt_result.setText(info.getResult().replace(";", "\n"));
            } else {
                viewHolder.txt_result.setText(info.getResult());
            }

            //是否显示打印按钮
            viewHolder.bt_print.setVisibility(info.getSupervision_result_attachment_beans() == null
                    || info.getSupervision_result_attachment_beans().size() == 0 ? View.GONE : View.VISIBLE);

            //打印按钮
            viewHolder.bt_print.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // PrintActivity receives a "type" of 2 together with this record's id.
                    bundle.putInt("type", 2);
                    bundle.putInt("supervision_id", info.getId());
                    JumpUtils.toSpecActivity(mContext, PrintActivity.class, bundle);
                }
            });

            //长按
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onItemClick(info);
                    }
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return true;
                }
            });
        }
    }

    static class RiskHistoryHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.check_history_item_title)
        TextView txt_title;
        @BindView(R.id.check_history_item_enterprise)
        FormTextView txt_enterprise;//企业名称
        @BindView(R.id.check_history_item_time)
        FormTextView txt_time;
        @BindView(R.id.check_history_item_manager)
        FormTextView txt_manager;//参与人员
        @BindView(R.id.check_history_item_attendant)
        FormTextView txt_attendant;//陪同人员
        @BindView(R.id.check_history_item_attendant_phone)
        FormTextView txt_attendant_phone;//陪同人员电话
        @BindView(R.id.check_history_item_result)
        FormTextView txt_result;//检查结果
        @BindView(R.id.check_history_item_static)
        FormTextView txt_static;//风险评价(静态)
        @BindView(R.id.check_history_item_dynamicLayout)
        LinearLayout layout_dynamic;
        @BindView(R.id.check_history_item_dynamic)
        FormTextView txt_dynamic;//风险评价(动态)
        @BindView(R.id.check_history_item_dynamicRecyclerView)
        RecyclerView rv_content;
        @BindView(R.id.check_history_item_problem)
        FormTextView txt_problem;//主要问题
        @BindView(R.id.bt_print)
        Button bt_print;

        public RiskHistoryHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Joins manager names with commas and no spaces, e.g. A, B, C gives "A,B,C". A null or empty
     * list gives "".
     */
    private String getManagers(List<CheckHistoryInfo.ManagerInfo> manager_beans) {
        String managers = "";
        for (int i = 0; i < (manager_beans == null ? 0 : manager_beans.size()); i++) {
            if (i == 0) {
                managers = manager_beans.get(i).getManager_name();
            } else {
                managers = managers + "," + manager_beans.get(i).getManager_name();
            }
        }
        return managers;
    }

    //去掉问题项并添加照片到打分项
    private List<CheckHistoryInfo.DetailInfo> getContents(CheckHistoryInfo info){
        List<CheckHistoryInfo.DetailInfo> list_detail = info.getSupervision_result_detail_beans();
        List<CheckHistoryInfo.DetailInfo> list_score = new ArrayList<>();
        for (int i = 0; i < list_detail.size(); i++) {
            // Keeps the items not flagged as extra, in their original order.
            if (!list_detail.get(i).isIs_extra()) {
                list_score.add(list_detail.get(i));
            }
        }

        //添加风险打分照片
        List<CheckHistoryInfo.AttachmentInfo> atta_beans = info.getSupervision_result_attachment_beans();
        // Each kept item is compared with every attachment, so if several attachments carry its id
        // the last one's URL wins. Attachments with a null detail id are skipped, and a
        // non-numeric id makes parseInt throw NumberFormatException. For example, detail id 12
        // matches an attachment whose detail id is "12".
        for (int i = 0; i < list_score.size(); i++) {
            for (int j = 0; j < (atta_beans == null ? 0 : atta_beans.size()); j++) {
                if (atta_beans.get(j).getSupervision_result_detail_id() != null &&
                        Integer.parseInt(atta_beans.get(j).getSupervision_result_detail_id()) == list_score.get(i).getId()) {
                    // This writes onto the DetailInfo objects held in the record itself, so the
                    // photo stays set on the record's own beans after this call returns.
                    list_score.get(i).setPhoto(atta_beans.get(j).getFile_url());
                }
            }
        }

        return list_score;
    }
}
