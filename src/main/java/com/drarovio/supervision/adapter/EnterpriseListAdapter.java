/*
 * Shows each enterprise as a card of labelled form rows and lets the user dial the listed phone
 * numbers or open the enterprise. Binding casts the list item to EnterpriseBean and fills the
 * fixed text rows. It then sets the visibility and title of the remaining rows from the enterprise
 * type flag, the main kind flag and the region check in Constant. Tapping a phone row opens the
 * dialer only when NumberUtils accepts the number, and tapping the card hands the bean itself to
 * the click listener.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.utils.NumberUtils;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.struct.EnterpriseBean;

public class EnterpriseListAdapter extends BaseRecyclerViewAdapter {

    public EnterpriseListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_enterprise_list, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        // Declared final so the click listeners below keep this row's bean. Each bind replaces the
        // listeners, so a recycled holder never dials or reports the previous item.
        final EnterpriseBean info = (EnterpriseBean) mList.get(position);

        itemHolder.enterpriseName.setText(info.getEnterprise_name());
        itemHolder.socialCreditCode.setText(info.getSocial_credit_code());
        itemHolder.corporation.setText(info.getCorporation());
        itemHolder.corporationPhone.setText(info.getCorporation_phone());
        itemHolder.businessAddress.setText(info.getBussiness_address());
        itemHolder.licenseNo.setText(info.getLicense());
        itemHolder.subBureauName.setText(info.getSub_bureau_name());
        itemHolder.managerName.setText(info.getManager_name());

        // Every branch below sets visibility explicitly because holders are reused. Without that,
        // a row hidden for one enterprise would stay hidden for the next.
        int type = info.getEnterprise_type_flag();

        // Type 3 titles the row as food type and prefers produce_type, falling back to
        // manageItems. For example, an empty produce_type with manageItems set shows the manage
        // items under the food type title. If both are empty, the row is hidden.
        if (type == 3) {
            itemHolder.produceType.setTitle(mContext.getString(R.string.food_type));

            if (TextUtils.isEmpty(info.getProduce_type())) {
                if (TextUtils.isEmpty(info.getManageItems())) {
                    itemHolder.produceType.setVisibility(View.GONE);
                } else {
                    itemHolder.produceType.setVisibility(View.VISIBLE);
                    itemHolder.produceType.setText(info.getManageItems());
                }
            } else {
                itemHolder.produceType.setVisibility(View.VISIBLE);
                itemHolder.produceType.setText(info.getProduce_type());
            }
        } else {
            // Every type other than 3, including 4, shows only manageItems under the business item
            // title, and hides the row when that value is empty.
            itemHolder.produceType.setTitle(mContext.getString(R.string.business_item));

            if (TextUtils.isEmpty(info.getManageItems())) {
                itemHolder.produceType.setVisibility(View.GONE);
            } else {
                itemHolder.produceType.setVisibility(View.VISIBLE);
                itemHolder.produceType.setText(info.getManageItems());
            }
        }

        // Type 4 swaps the four issuing rows for the manager and quality director rows, which are
        // filled from the bean's leader and inspector values.
        if (type == 4) {
            itemHolder.issueDepartment.setVisibility(View.GONE);
            itemHolder.issueUser.setVisibility(View.GONE);
            itemHolder.issueDate.setVisibility(View.GONE);
            itemHolder.expireDate.setVisibility(View.GONE);

            itemHolder.enterprisemanager.setVisibility(View.VISIBLE);
            itemHolder.enterprisemanager.setText(info.getLeader());

            int mainKindFlag = info.getMain_kind_flag();
            // Main kind 41 hides the quality director row, although its text is still set. Any
            // other value shows it.
            itemHolder.qualitydirector.setVisibility(mainKindFlag == 41 ? View.GONE : View.VISIBLE);
            itemHolder.qualitydirector.setText(info.getInspector());
        } else {
            // Every type except 4 shows the four issuing rows and hides both manager rows.
            itemHolder.issueDepartment.setVisibility(View.VISIBLE);
            itemHolder.issueDepartment.setText(info.getIssue_department());

            itemHolder.issueUser.setVisibility(View.VISIBLE);
            itemHolder.issueUser.setText(info.getIssue_user());

            itemHolder.issueDate.setVisibility(View.VISIBLE);
            itemHolder.issueDate.setText(info.getIssue_date());

            itemHolder.expireDate.setVisibility(View.VISIBLE);
            itemHolder.expireDate.setText(info.getExpire_date());

            itemHolder.enterprisemanager.setVisibility(View.GONE);
            itemHolder.qualitydirector.setVisibility(View.GONE);
        }

        // The charge person rows appear only when Constant.isYangZhou() is true. They show the
        // leader and the corporation_telephone value, which is a different getter from the
        // corporation_phone shown above.
        if (Constant.isYangZhou()) {
            itemHolder.chargePerson.setVisibility(View.VISIBLE);
            itemHolder.chargePerson.setText(info.getLeader());

            itemHolder.chargePersonPhone.setVisibility(View.VISIBLE);
            itemHolder.chargePersonPhone.setText(info.getCorporation_telephone());
        } else {
            itemHolder.chargePerson.setVisibility(View.GONE);
            itemHolder.chargePersonPhone.setVisibility(View.GONE);
        }

        String status = info.getStatus();
        itemHolder.enterpriseStatus.setText(status);
        // Any status other than the exact string "正常", including a missing one, takes the red
        // colour.
        itemHolder.enterpriseStatus.setTextColor("正常".equals(status) ? R.color.black : R.color.red);

        // ACTION_DIAL fills in the number in the dialer without placing the call. A number that
        // NumberUtils rejects as both a cell and a fixed phone leaves the tap with no effect.
        itemHolder.corporationPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time from the captured bean; this is the same corporation_phone
                // value shown in the row.
                String phone = info.getCorporation_phone();

                if (NumberUtils.isCellPhone(phone) || NumberUtils.isFixedPhone(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    mContext.startActivity(intent);
                }
            }
        });

        itemHolder.chargePersonPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials corporation_telephone, the value this row displays, not corporation_phone.
                String phone = info.getCorporation_telephone();

                if (NumberUtils.isCellPhone(phone) || NumberUtils.isFixedPhone(phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + phone);
                    intent.setData(data);
                    mContext.startActivity(intent);
                }
            }
        });

        itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the edit adapter, this listener receives the bean rather than a position.
                // With no listener set, the tap does nothing.
                if (mClickListener != null) {
                    mClickListener.onItemClick(info);
                }
            }
        });
    }

    /**
     * Its fields are assigned by EnterpriseListAdapter$ViewHolder_ViewBinding from the view
     * inflated from item_enterprise_list, so every id must exist there.
     */
    class ViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.enterprise_name)
        FormTextView enterpriseName;
        @BindView(R.id.social_credit_code)
        FormTextView socialCreditCode;
        @BindView(R.id.corporation)
        FormTextView corporation;
        @BindView(R.id.corporation_phone)
        FormTextView corporationPhone;
        @BindView(R.id.charge_person)
        FormTextView chargePerson;
        @BindView(R.id.charge_person_phone)
        FormTextView chargePersonPhone;
        @BindView(R.id.enterprisemanager)
        FormTextView enterprisemanager;
        @BindView(R.id.qualitydirector)
        FormTextView qualitydirector;
        @BindView(R.id.business_address)
        FormTextView businessAddress;
        @BindView(R.id.license_no)
        FormTextView licenseNo;
        @BindView(R.id.sub_bureau_name)
        FormTextView subBureauName;
        @BindView(R.id.manager_name)
        FormTextView managerName;
        @BindView(R.id.issue_department)
        FormTextView issueDepartment;
        @BindView(R.id.issue_user)
        FormTextView issueUser;
        @BindView(R.id.issue_date)
        FormTextView issueDate;
        @BindView(R.id.expire_date)
        FormTextView expireDate;
        @BindView(R.id.produce_type)
        FormTextView produceType;
        @BindView(R.id.enterprise_status)
        FormTextView enterpriseStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
