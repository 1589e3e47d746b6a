/*
 * Shows check history as a RecyclerView of CheckHistoryInfo records, each drawn in one of two
 * forms chosen by id. A record with id 0 is expanded inline: result, managers, attendant details,
 * a nested list of check contents with their photos, a nested list of extra fields parsed from
 * JSON, and a grid of loose photos. Any other record shows only title, enterprise and time, and
 * tapping it opens ImportantBasicDetailInfoActivity with the record id. Private helpers reshape
 * one record into the data each nested view needs.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView;
import com.drarovio.supervision.struct.check.CheckHistoryInfo;
import com.drarovio.supervision.ui.important.ImportantBasicDetailInfoActivity;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * description： 重点检查 安全用典detail  检查历史
 */

public class ImportantHistoryAdapter extends BaseRecyclerViewAdapter {


    public ImportantHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryHolder(LayoutInflater.from(mContext).inflate(R.layout.important_history_item,parent,false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Holders of other types are left untouched.
        if(holder instanceof HistoryHolder) {
            final HistoryHolder history = (HistoryHolder) holder;
            final CheckHistoryInfo info = (CheckHistoryInfo) mList.get(position);
            history.txt_title.setText(info.getSupervision_title());
            history.txt_enterprise.setText(info.getEnterprise_name());
            // The start time row is hidden when the time is null or empty, and otherwise shown
            // with its value.
            if(TextUtils.isEmpty(info.getStart_time())){
                history.txt_time.setVisibility(View.GONE);
            }else {
                history.txt_time.setVisibility(View.VISIBLE);
                history.txt_time.setText(info.getStart_time());
            }

            // Id 0 selects the inline form. Every view hidden in the other branch is made visible
            // again here, because holders are reused across both forms.
            if(info.getId() == 0){
                history.itemView.setOnClickListener(null);
                history.txt_result.setVisibility(View.VISIBLE);
                history.txt_result.setText(info.getResult());

                history.txt_manager.setVisibility(View.VISIBLE);
                // Managers are joined with commas, and a null or empty manager list leaves the row
                // showing an empty string.
                history.txt_manager.setText(getManagers(info.getSupervision_result_manager_beans()));

                if(TextUtils.isEmpty(info.getAttendant())){
                    history.txt_attendant.setVisibility(View.GONE);
                }else {
                    history.txt_attendant.setVisibility(View.VISIBLE);
                    history.txt_attendant.setText(info.getAttendant());
                }

                if(TextUtils.isEmpty(info.getPhone())){
                    history.txt_attendant_phone.setVisibility(View.GONE);
                }else {
                    history.txt_attendant_phone.setVisibility(View.VISIBLE);
                    history.txt_attendant_phone.setText(info.getPhone());
                }

                history.rv_content.setVisibility(View.VISIBLE);
                // A fresh nested adapter and layout manager are created on every bind, so the
                // nested list always reflects the current record.
                CheckHistoryDetailAdapter adapter = new CheckHistoryDetailAdapter(mContext);
                adapter.setList(getContents(info));
                history.rv_content.setLayoutManager(new LinearLayoutManager(mContext));
                history.rv_content.setNestedScrollingEnabled(false);
                history.rv_content.setHasFixedSize(false);
                history.rv_content.setAdapter(adapter);

                // getExtas parses the JSON on each call, so it runs twice per bind: once to decide
                // the container's visibility and once for the adapter. An empty result hides the
                // extra block.
                history.layout_extra.setVisibility(getExtas(info).size() == 0 ? View.GONE : View.VISIBLE);
                CheckHistoryExtraAdapter eadapter = new CheckHistoryExtraAdapter(mContext);
                eadapter.setList(getExtas(info));
                history.rv_extra.setLayoutManager(new LinearLayoutManager(mContext));
                history.rv_extra.setNestedScrollingEnabled(false);
                history.rv_extra.setHasFixedSize(false);
                history.rv_extra.setAdapter(eadapter);

                // Declared final so the image click listener can hand this same list to the photo
                // viewer.
                final ArrayList<String> imgs = getPhotos(info);
                history.multiImageView.setVisibility(View.VISIBLE);
                history.multiImageView.setList(imgs);
                history.multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The tapped index is passed to the viewer as its start position.
                        new PhotoViewPicker.Builder(mContext, imgs).setStartPosition(position)
                                .build();
                    }
                });

            }else {
                // The summary form hides every detail part, including the extra block and the
                // photo grid.
                history.txt_result.setVisibility(View.GONE);
                history.txt_manager.setVisibility(View.GONE);
                history.txt_attendant.setVisibility(View.GONE);
                history.txt_attendant_phone.setVisibility(View.GONE);
                history.rv_content.setVisibility(View.GONE);
                history.layout_extra.setVisibility(View.GONE);
                history.multiImageView.setVisibility(View.GONE);

                // The click listener is only set in this branch; a holder reused for an id-0
                // record has it cleared there.
                history.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext,ImportantBasicDetailInfoActivity.class);
                        // The detail screen receives the record id under the key "id".
                        intent.putExtra("id",info.getId());
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * Builds a comma-separated list of manager names: names A, B and C give "A,B,C", and a null
     * list gives an empty string.
     */
    private String getManagers(List<CheckHistoryInfo.ManagerInfo> list){
        String manager = "";
        for (int i = 0; i < (list == null ? 0 : list.size()); i++){
            if(i == 0){
                manager = list.get(i).getManager_name();
            }else {
                manager += ("," + list.get(i).getManager_name());
            }
        }
        return manager;
    }


    /**
     * description： 如果检查内容中有额外信息，过滤出去文本内容
     */
    private List<CheckHistoryInfo.DetailInfo> getContents(CheckHistoryInfo info){
        List<CheckHistoryInfo.DetailInfo> details = info.getSupervision_result_detail_beans();
        List<CheckHistoryInfo.DetailInfo> list = new ArrayList<>();

        // Non-extra details are kept in their original order; the extra entry is handled
        // separately by getExtas.
        for (int i = 0; i < details.size(); i ++){
            if(!details.get(i).isIs_extra()){
                list.add(details.get(i));
            }
        }
        // Each kept detail is matched against every attachment whose detail id, parsed as an
        // integer, equals its own id, and setPhoto is called once per match in attachment order.
        // Attachments without a detail id are skipped, and a non-numeric id makes parseInt throw
        // NumberFormatException. Example: detail 7, with attachments whose detail ids are "7",
        // null and "9", receives only the first attachment's URL.
        List<CheckHistoryInfo.AttachmentInfo> photos = info.getSupervision_result_attachment_beans();
        for (int i = 0; i < list.size(); i++){
            for (int j = 0; j < (photos == null ? 0 : photos.size()); j++){
               if(photos.get(j).getSupervision_result_detail_id() == null){
                   continue;
               }
               if(Integer.parseInt(photos.get(j).getSupervision_result_detail_id()) == list.get(i).getId()){
                   list.get(i).setPhoto(photos.get(j).getFile_url());
               }
            }
        }

        return list;
    }

    /**
     * description： 获取额外信息，过滤出去content
     */
    private List<CheckHistoryInfo.ExtraInfo> getExtas(CheckHistoryInfo info){
        // Only the first detail flagged as extra is used; later extra details are ignored.
        List<CheckHistoryInfo.DetailInfo> details = info.getSupervision_result_detail_beans();
        CheckHistoryInfo.DetailInfo dt = null;
        for (int i = 0; i < details.size(); i++){
            if(details.get(i).isIs_extra()){
                dt = details.get(i);
                break;
            }
        }

        List<CheckHistoryInfo.ExtraInfo> extras = new ArrayList<>();
        // The extra detail's result is parsed into ExtraInfo items only when it is a JSON array. A
        // missing extra detail, or a result in any other form, leaves an empty list.
        if(dt != null && JsonUtils.IsJSONArray(dt.getResult())) {
            extras = JsonUtils.parseArray(dt.getResult(),CheckHistoryInfo.ExtraInfo.class);
        }

        return extras;
    }

    /**
     * description： 平台端检查项无需填写的补充图片
     * 过滤出来 supervision_result_detail_id 和 supervision_result_detail_feedback_id 都为空的图片
     */
    private ArrayList<String> getPhotos(CheckHistoryInfo info){

        // Keeps only attachments tied to neither a detail nor a feedback entry; attachments tied
        // to a detail go with their content rows through getContents instead. Example: of
        // attachments (detail 3, no feedback), (no detail, feedback 4) and (neither), only the
        // third one's URL is kept.
        ArrayList<String> list = new ArrayList<>();
        List<CheckHistoryInfo.AttachmentInfo> photos = info.getSupervision_result_attachment_beans();
        for (int i = 0; i < (photos == null ? 0 : photos.size()); i ++){
            CheckHistoryInfo.AttachmentInfo p = photos.get(i);
            if(p.getSupervision_result_detail_id() != null ||
                    p.getSupervision_result_detail_feedback_id() != null){
                continue;
            }
            list.add(p.getFile_url());
        }

        return list;
    }

    /**
     * HistoryHolder_ViewBinding assigns these fields by the same ids, so a renamed field or id
     * must change in both places.
     */
    class HistoryHolder extends BaseRecyclerViewHolder{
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
        public HistoryHolder(View view) {
            super(view);

        }
    }
}
