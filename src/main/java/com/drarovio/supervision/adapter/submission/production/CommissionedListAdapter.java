/*
 * Shows commissioned records as a RecyclerView list, one CommissionedBean per row, in the
 * item_p_commissioned layout. Each row shows enterprise, time, trustee, credit code, license,
 * address and contact fields. Unlike the closure list, only the trustee-detail button reacts to
 * taps, and it passes just the bean to the shared mClickListener.
 */
package com.drarovio.supervision.adapter.submission.production;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.AttachInfo;
import com.drarovio.supervision.struct.submission.production.CommissionedBean;

import java.util.ArrayList;
import java.util.List;

public class CommissionedListAdapter extends BaseRecyclerViewAdapter {

    public CommissionedListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_p_commissioned, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final CommissionedBean bean = (CommissionedBean) mList.get(position);

        // Visibility is set in both branches because a recycled holder may still carry GONE or
        // VISIBLE from the previous bean.
        if (TextUtils.isEmpty(bean.getEnterprise_name())) {
            viewHolder.itemEnterprise.setVisibility(View.GONE);
        } else {
            viewHolder.itemEnterprise.setVisibility(View.VISIBLE);
            viewHolder.itemEnterprise.setText(bean.getEnterprise_name());
        }

        viewHolder.itemTargetTime.setText(bean.getLog_time());
        viewHolder.itemTrusteeName.setText(bean.getTrustee());
        viewHolder.itemSocialCreditCode.setText(bean.getSocial_credit_code());
        viewHolder.itemLicense.setText(bean.getLicense());
        viewHolder.itemAddress.setText(bean.getAddress());
        viewHolder.itemContactName.setText(bean.getContact());
        viewHolder.itemContactPhone.setText(bean.getPhone());

        // Hidden on every row regardless of the bean's attachments, so rows in this list never
        // show images.
        viewHolder.itemImgs.setVisibility(View.GONE);

        // The listener is replaced on each bind, so the captured bean is always the one now shown
        // in this holder.
        viewHolder.btnTrusteeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    // Uses the single-argument onItemClick with only the bean. No position or
                    // action code is passed, unlike the closure list's codes 1 and 2.
                    mClickListener.onItemClick(bean);
                }
            }
        });
    }

    /**
     * Builds one AttachInfo of type and URL per entry of getAttachment_beans, in list order. Each
     * entry must be a CommissionedBean.AttachmentInfo, or the cast throws.
     */
    private List<AttachInfo> getAttachs(CommissionedBean bean) {
        List<AttachInfo> list = new ArrayList<>();
        for (int i = 0; i < bean.getAttachment_beans().size(); i++) {
            CommissionedBean.AttachmentInfo attachmentInfo = (CommissionedBean.AttachmentInfo) bean.getAttachment_beans().get(i);
            list.add(new AttachInfo(attachmentInfo.getAttachment_type(), attachmentInfo.getUrl()));
        }
        return list;
    }

    /**
     * Collects just the URLs from the same list in the same order, so index i here matches index i
     * from getAttachs.
     */
    private List<String> getAttachUrls(CommissionedBean bean) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < bean.getAttachment_beans().size(); i++) {
            list.add(((CommissionedBean.AttachmentInfo) bean.getAttachment_beans().get(i)).getUrl());
        }
        return list;
    }

    /**
     * Row holder whose fields are filled by CommissionedListAdapter$ViewHolder_ViewBinding from
     * the inflated item_p_commissioned view.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.item_enterprise)
        FormTextView itemEnterprise;
        @BindView(R.id.item_target_time)
        FormTextView itemTargetTime;
        @BindView(R.id.item_trustee_name)
        FormTextView itemTrusteeName;
        @BindView(R.id.item_social_credit_code)
        FormTextView itemSocialCreditCode;
        @BindView(R.id.item_license)
        FormTextView itemLicense;
        @BindView(R.id.item_address)
        FormTextView itemAddress;
        @BindView(R.id.item_contact_name)
        FormTextView itemContactName;
        @BindView(R.id.item_contact_phone)
        FormTextView itemContactPhone;
        @BindView(R.id.item_imgs)
        MultiImageView2 itemImgs;
        @BindView(R.id.btn_trustee_detail)
        Button btnTrusteeDetail;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
