/*
 * Collects a free-text report for a guidance inspection flow and passes it on with the context the
 * previous screen supplied. initData copies the incoming intent extras into fields. The
 * next-button handler refuses empty text and re-packs those same extras, plus the trimmed text
 * under "CONTENT1". It then picks the following screen from the modes flags.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;

import java.util.ArrayList;

public class GuideTqhbActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.guide_tqhb_content)
    EditText mContent;

    /**
     * Flow context read from the intent, defaulting to -1 (or null for the reference types) when
     * an extra is absent, and forwarded untouched to the next screen.
     */
    private int type;
    private int enterprise_type_flag = -1;
    private int subbureau_id;
    private String attender;
    private ArrayList<Integer> manager_ids;
    private ArrayList<String> manager_names;
    private ArrayList<Boolean> modes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guideins_tqhb_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_guideins_tqhb);
        btnRight.setText(R.string.button_next);

        type = getIntent().getIntExtra("type", -1);
        enterprise_type_flag = getIntent().getIntExtra("enterprise_type_flag", -1);
        subbureau_id = getIntent().getIntExtra("subbureau_id", -1);
        attender = getIntent().getStringExtra("attender");
        manager_ids = getIntent().getIntegerArrayListExtra("managers");
        manager_names = getIntent().getStringArrayListExtra("managersnames");
        // The cast is unchecked, and the list must hold at least three entries because the
        // next-button handler reads indexes 1 and 2.
        modes = (ArrayList<Boolean>) getIntent().getSerializableExtra("modes");
    }

    @Override
    public void bindListener() {
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptiness is tested on the untrimmed text, so input of only spaces passes and is
                // forwarded as an empty string after trim.
                if (TextUtils.isEmpty(mContent.getText().toString())) {
                    ToastUtils.showEmpty(mContext, "汇报情况");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                bundle.putInt("subbureau_id", subbureau_id);
                bundle.putString("attender", attender);
                bundle.putIntegerArrayList("managers", manager_ids);
                bundle.putStringArrayList("managersnames", manager_names);
                bundle.putSerializable("modes", modes);
                bundle.putString("CONTENT1", mContent.getText().toString().trim());
                // Index 1 is tested before index 2, so if both are true GuideCyzlActivity wins; if
                // neither is, the flow goes straight to the result screen. Example: modes [x,
                // false, true] opens GuideXcjcActivity.
                if (modes.get(1)) {
                    JumpUtils.toSpecActivity(mContext, GuideCyzlActivity.class, bundle);
                } else if (modes.get(2)) {
                    JumpUtils.toSpecActivity(mContext, GuideXcjcActivity.class, bundle);
                } else {
                    JumpUtils.toSpecActivity(mContext, GuideInsResultActivity.class, bundle);
                }
            }
        });
    }
}
