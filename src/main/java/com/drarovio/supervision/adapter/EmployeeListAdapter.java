/*
 * Adapter that shows each list element as an employee card. It casts each element to EmployeeBean,
 * fills the text fields, and shows the drug qualification block only when the enterprise type flag
 * contains 药品. It lists attachment images below the fields. Tapping an image opens PhotoViewPicker
 * at that index over a URL list rebuilt in the same order, so getAttachs and getAttachUrls must
 * keep matching order.
 */
package com.drarovio.supervision.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseRecyclerViewAdapter;
import com.drarovio.supervision.common.base.BaseRecyclerViewHolder;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.MultiImageView2;
import com.drarovio.supervision.struct.AttachInfo;
import com.drarovio.supervision.struct.EmployeeBean;
import com.drarovio.supervision.ui.photoview.PhotoViewPicker;

import java.util.ArrayList;
import java.util.List;

public class EmployeeListAdapter extends BaseRecyclerViewAdapter {
    public EmployeeListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmployeeListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_employee, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        // Holders of any other type are left untouched.
        if (holder instanceof EmployeeListHolder) {
            EmployeeListHolder viewHolder = (EmployeeListHolder) holder;
            // Every element must be an EmployeeBean, or the cast throws ClassCastException.
            final EmployeeBean bean = (EmployeeBean) mList.get(position);
            viewHolder.employeeName.setText(bean.getName());
            viewHolder.employeeEnterprise.setText(bean.getEnterprise_name());
            viewHolder.gender.setText(bean.getGender());
            viewHolder.employeeType.setText(bean.getRole());
            viewHolder.IDNumber.setText(bean.getId_number());
            viewHolder.address.setText(bean.getAddress());
            viewHolder.phone.setText(bean.getPhone());
            viewHolder.profession.setText(bean.getProfession());
            viewHolder.jkzID.setText(bean.getHealth_certificate());
            viewHolder.jkzUnit.setText(bean.getInstitution());
            viewHolder.jkzEndtime.setText(bean.getHealth_certificate_end_time());
            // The flag must be non-null. contains matches anywhere in the string, so a flag that
            // holds 药品 among other text also shows the block.
            if (bean.getEnterprise_type_flag().contains("药品")) {
                viewHolder.layoutFordrug.setVisibility(View.VISIBLE);
                viewHolder.education.setText(bean.getEducation());
                viewHolder.major.setText(bean.getMajor());
                viewHolder.school.setText(bean.getSchool());
                viewHolder.zyzsType.setText(bean.getQualification_Type());
                viewHolder.zyzsID.setText(bean.getPracticing_certificate());
                viewHolder.zyzsStarttime.setText(bean.getRegistration_time());
                viewHolder.zyzsEndtime.setText(bean.getExpiration_time());
            } else {
                // When hidden, the drug fields keep any text from a recycled holder's earlier
                // bind, but that text is not visible.
                viewHolder.layoutFordrug.setVisibility(View.GONE);
            }
            // A new list is built on every bind from the bean's current URLs.
            viewHolder.imgs.setList(getAttachs(bean));
            viewHolder.imgs.setOnItemClickListener(new MultiImageView2.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // getAttachUrls runs at tap time from the same bean, so pos indexes the same
                    // order as the tiles given to setList.
                    new PhotoViewPicker.Builder(mContext, getAttachUrls(bean)).setStartPosition(pos).build();
                }
            });
        }
    }

    /**
     * Order is health certificate, diploma, qualification, appointment, then each extra
     * attachment, and empty or null URLs are skipped. For example, a bean with only file_url and
     * two extras gives three entries at indices 0, 1 and 2. getExtra_attachments must be non-null.
     */
    private List<AttachInfo> getAttachs(EmployeeBean bean) {
        List<AttachInfo> list = new ArrayList<>();
        if (!TextUtils.isEmpty(bean.getFile_url())) {
            list.add(new AttachInfo("健康证", bean.getFile_url()));
        }
        if (!TextUtils.isEmpty(bean.getDiploma_url())) {
            list.add(new AttachInfo("毕业证", bean.getDiploma_url()));
        }
        if (!TextUtils.isEmpty(bean.getQualification_url())) {
            list.add(new AttachInfo("执业资格证", bean.getQualification_url()));
        }
        if (!TextUtils.isEmpty(bean.getAppointment_url())) {
            list.add(new AttachInfo("人员任命文件", bean.getAppointment_url()));
        }
        for (int i = 0; i < bean.getExtra_attachments().size(); i++) {
            list.add(new AttachInfo("其他", bean.getExtra_attachments().get(i)));
        }
        return list;
    }

    /**
     * Keeps only the URLs, in getAttachs order, so the indices line up with the displayed tiles.
     */
    private List<String> getAttachUrls(EmployeeBean bean) {
        List<AttachInfo> attachInfos = getAttachs(bean);
        List<String> res = new ArrayList<>();
        for (int i = 0; i < attachInfos.size(); i++) {
            res.add(attachInfos.get(i).getFile_url());
        }
        return res;
    }

    class EmployeeListHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.name)
        FormTextView employeeName;
        @BindView(R.id.employee_enterprise)
        FormTextView employeeEnterprise;
        @BindView(R.id.gender)
        FormTextView gender;
        @BindView(R.id.employee_type)
        FormTextView employeeType;
        @BindView(R.id.id_number)
        FormTextView IDNumber;
        @BindView(R.id.address)
        FormTextView address;
        @BindView(R.id.phone)
        FormTextView phone;
        @BindView(R.id.tv_duty)
        FormTextView profession;
        @BindView(R.id.tv_jkzID)
        FormTextView jkzID;
        @BindView(R.id.tv_jkzUnit)
        FormTextView jkzUnit;
        @BindView(R.id.tv_jkzEndtime)
        FormTextView jkzEndtime;
        @BindView(R.id.layout_fordrug)
        LinearLayout layoutFordrug;
        @BindView(R.id.tv_education)
        FormTextView education;
        @BindView(R.id.tv_major)
        FormTextView major;
        @BindView(R.id.tv_school)
        FormTextView school;
        @BindView(R.id.tv_zyzsType)
        FormTextView zyzsType;
        @BindView(R.id.tv_zyzsID)
        FormTextView zyzsID;
        @BindView(R.id.tv_zyzsStarttime)
        FormTextView zyzsStarttime;
        @BindView(R.id.tv_zyzsEndtime)
        FormTextView zyzsEndtime;
        @BindView(R.id.item_imgs)
        MultiImageView2 imgs;

        public EmployeeListHolder(View itemView) {
            super(itemView);
        }
    }
}
