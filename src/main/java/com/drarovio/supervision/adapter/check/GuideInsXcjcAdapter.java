/*
 * Shows inspection result rows in a nested RecyclerView, such as the one GuideInsHistoryAdapter
 * builds inside each history row. Each row is bound from one list entry, which may be either a
 * GuideInsXcjcInfo or a GuideInsHistoryBean.XcjcInfo. Both types fill the same six text views, but
 * they follow slightly different rules for the place line.
 */
package com.drarovio.supervision.adapter.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.check.GuideInsHistoryBean;
import com.drarovio.supervision.struct.check.GuideInsXcjcInfo;

public class GuideInsXcjcAdapter extends BaseRecyclerViewAdapter {
    public GuideInsXcjcAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuideInsXcjcHolder(LayoutInflater.from(mContext).inflate(R.layout.item_guideins_xcjc, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        GuideInsXcjcHolder xcjcHolder = (GuideInsXcjcHolder) holder;
        Object object = mList.get(position);
        // Entries of neither type are skipped, and their views keep whatever text they showed
        // before.
        if (object instanceof GuideInsXcjcInfo) {
            GuideInsXcjcInfo xcjcInfo = (GuideInsXcjcInfo) object;
            // This type supplies the place directly, and every field is written as plain text.
            xcjcHolder.itemEnterprise.setText(xcjcInfo.getEnterprise_name());
            xcjcHolder.itemPlace.setText(xcjcInfo.getInspection_place());
            xcjcHolder.itemConetnt.setText(xcjcInfo.getContent());
            xcjcHolder.itemResult.setText(xcjcInfo.getResult());
            xcjcHolder.itemAttendant.setText(xcjcInfo.getAttendant());
            xcjcHolder.itemAttendantPhone.setText(xcjcInfo.getPhone());
        } else if (object instanceof GuideInsHistoryBean.XcjcInfo) {
            GuideInsHistoryBean.XcjcInfo xcjcInfo = (GuideInsHistoryBean.XcjcInfo) object;
            xcjcHolder.itemEnterprise.setText(xcjcInfo.getEnterprise_name());
            xcjcHolder.itemConetnt.setText(xcjcInfo.getContent());
            xcjcHolder.itemResult.setText(xcjcInfo.getResult());
            xcjcHolder.itemAttendant.setText(xcjcInfo.getAttendant());
            xcjcHolder.itemAttendantPhone.setText(xcjcInfo.getPhone());
            // For this type the place line comes from the remark of the first detail entry, and it
            // is hidden when there are no details. The detail list must not be null. Entries after
            // the first are not shown.
            if (xcjcInfo.getSupervision_result_detail_beans().size() > 0) {
                xcjcHolder.itemPlace.setVisibility(View.VISIBLE);
                xcjcHolder.itemPlace.setText(xcjcInfo.getSupervision_result_detail_beans().get(0).getRemark());
            } else {
                xcjcHolder.itemPlace.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds the six text views of one result row.
     * GuideInsXcjcAdapter$GuideInsXcjcHolder_ViewBinding fills and clears these fields.
     */
    class GuideInsXcjcHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_place)
        FormTextView itemPlace;
        @BindView(R.id.item_conetnt)
        FormTextView itemConetnt;
        @BindView(R.id.item_result)
        FormTextView itemResult;
        @BindView(R.id.item_attendant)
        FormTextView itemAttendant;
        @BindView(R.id.item_attendant_phone)
        FormTextView itemAttendantPhone;

        public GuideInsXcjcHolder(View itemView) {
            super(itemView);
        }
    }
}
