/*
 * Holds the guided-inspection context between the condition screen and the following mode screen.
 * initData copies every extra into fields once. The next button requires a non-empty documents
 * text and repackages the fields into a new bundle, so nothing received is lost along the chain.
 * The mode flags are read by position, in the order report, documents, on-site, as
 * GuideInsConditionActivity builds them.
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

/**
 * 查阅资料: collects what the documents showed and forwards every extra it received (CONTENT1 from the report
 * step, if any), plus the text as CONTENT2, to the on-site check when chosen, else to GuideInsResultActivity.
 */
public class GuideCyzlActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.guide_cyzl_content)
    EditText mContent;

    /**
     * These fields are copies of the launching extras, kept only to be passed on unchanged; each
     * int falls back to -1 when its extra is missing.
     */
    private int type;
    private int enterprise_type_flag = -1;
    private int subbureau_id;
    private String attender;
    private ArrayList<Integer> manager_ids;
    private ArrayList<String> manager_names;
    private ArrayList<Boolean> modes;
    /**
     * This is null when no earlier screen set CONTENT1, and it is still put into the bundle, so
     * the next screen then reads CONTENT1 as null.
     */
    private String contentStr1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guideins_cyzl_page;
    }

    @Override
    public void initData() {
        // Joins the Check activity group, the same group CheckYZDICResultActivity finishes as a
        // whole after a successful submit.
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_guideins_cyzl);
        btnRight.setText(R.string.button_next);

        type = getIntent().getIntExtra("type", -1);
        enterprise_type_flag = getIntent().getIntExtra("enterprise_type_flag", -1);
        subbureau_id = getIntent().getIntExtra("subbureau_id", -1);
        attender = getIntent().getStringExtra("attender");
        manager_ids = getIntent().getIntegerArrayListExtra("managers");
        manager_names = getIntent().getStringArrayListExtra("managersnames");
        modes = (ArrayList<Boolean>) getIntent().getSerializableExtra("modes");
        contentStr1 = getIntent().getStringExtra("CONTENT1");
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
                // Text made only of whitespace counts as empty, and the trimmed text is what gets
                // sent as CONTENT2.
                if (TextUtils.isEmpty(mContent.getText().toString().trim())) {
                    ToastUtils.showEmpty(mContext, "查阅资料情况");
                    return;
                }
                // A fresh bundle repeats every received extra, so the full context still reaches
                // the last screen whichever modes were skipped.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                bundle.putInt("subbureau_id", subbureau_id);
                bundle.putString("attender", attender);
                bundle.putIntegerArrayList("managers", manager_ids);
                bundle.putStringArrayList("managersnames", manager_names);
                bundle.putSerializable("modes", modes);
                bundle.putString("CONTENT1", contentStr1);
                bundle.putString("CONTENT2", mContent.getText().toString().trim());
                // Index 2 is the on-site flag; when it is false, no later mode remains and the
                // result screen opens next.
                if (modes.get(2)) {
                    JumpUtils.toSpecActivity(mContext, GuideXcjcActivity.class, bundle);
                } else {
                    JumpUtils.toSpecActivity(mContext, GuideInsResultActivity.class, bundle);
                }
            }
        });
    }
}
