/*
 * One tab of the on-site inspection screen, a form for a single enterprise's place, problem,
 * result, contact and phone. newInstance stores type and subbureau_id as arguments, and initData
 * turns type into enterprise_type_flag before the picker can be opened. Tapping the enterprise
 * field starts the picker with request code 2003. The selection comes back through
 * onActivityResult, which records id and name and pre-fills contact and phone from local history.
 * The host activity reads the page through getEnterpriseId and getXcjcInfo.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseLazyFragment;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LocalHistoryUtils;
import com.drarovio.supervision.struct.LocalHistoryInfo;
import com.drarovio.supervision.struct.check.GuideInsXcjcInfo;
import com.drarovio.supervision.ui.select.SelectEnterpriseByNetActivity;

public class GuideXcjcFragment extends BaseLazyFragment {

    @BindView(R.id.item_enterprise)
    TextView mEnterprise;
    @BindView(R.id.item_place)
    EditText mPlace;
    @BindView(R.id.item_problem)
    EditText mProblem;
    @BindView(R.id.item_result)
    EditText mResult;
    @BindView(R.id.item_attendant)
    EditText mAttendant;
    @BindView(R.id.item_attendant_phone)
    EditText mAttendantPhone;

    private int type;
    private int enterprise_type_flag;
    private int subbureau_id;
    /**
     * Stays -1 until an enterprise is picked; the host activity skips pages at -1.
     */
    private int enterpriseId = -1;
    private String enterpriseName;

    public static GuideXcjcFragment newInstance(int type, int subbureau_id) {
        GuideXcjcFragment fragment = new GuideXcjcFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("subbureau_id", subbureau_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_guideins_xcjc;
    }

    @Override
    public void initData() {
        type = getArguments().getInt("type");
        subbureau_id = getArguments().getInt("subbureau_id");
        // Types not listed leave enterprise_type_flag at the int default 0. Example: type 307
        // gives flag 3.
        if (type == 107) {
            enterprise_type_flag = 1;
        } else if (type == 307) {
            enterprise_type_flag = 3;
        } else if (type == 207) {
            enterprise_type_flag = 2;
        } else if (type == 407) {
            enterprise_type_flag = 4;
        } else if (type == 507) {
            enterprise_type_flag = 5;
        } else if (type == 607) {
            enterprise_type_flag = 6;
        }

        // isPrepared is set only after the arguments are read, so lazyLoad cannot run its load
        // before setup.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mEnterprise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The picker always gets type 2, whatever this fragment's own type is.
                bundle.putInt("type", 2);
                bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                bundle.putInt("subbureau_id", subbureau_id);
                JumpUtils.toSpecActivityForResult(mContext, SelectEnterpriseByNetActivity.class, bundle, 2003);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads at most once, and only when the views are ready and the page is visible.
        if (!isPrepared || !isVisible || isLoaded) {
            return;
        }

        loadData();
    }

    public int getEnterpriseId() {
        return enterpriseId;
    }

    public GuideInsXcjcInfo getXcjcInfo() {
        // Built fresh on each call from the current trimmed text; enterpriseName stays null until
        // a pick.
        return new GuideInsXcjcInfo(enterpriseId,
                enterpriseName,
                mPlace.getText().toString().trim(),
                mProblem.getText().toString().trim(),
                mResult.getText().toString().trim(),
                mAttendant.getText().toString().trim(),
                mAttendantPhone.getText().toString().trim());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择单个企业
        if (requestCode == 2003) {
            // getInt yields 0 if the returned extras hold no id.
            enterpriseName = data.getExtras().getString("name");
            enterpriseId = data.getExtras().getInt("id");
            mEnterprise.setText(enterpriseName);
            //本地数据 联系人 电话
            LocalHistoryUtils utils = new LocalHistoryUtils();
            LocalHistoryInfo info = utils.getHistoryInfo(enterpriseId);
            // Fields are pre-filled only when history exists for this id; otherwise what the user
            // typed stays.
            if (info != null) {
                mAttendant.setText(info.getContacts());
                mAttendantPhone.setText(info.getTel());
            }
        }
    }
}
