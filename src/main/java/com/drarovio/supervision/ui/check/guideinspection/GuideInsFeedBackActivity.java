/*
 * Collects feedback text and optional image attachments for one guide inspection record,
 * identified by the "id" intent extra, and posts them to the server. When images are chosen,
 * submission runs in two stages: post_attach uploads the local files, stores the server paths it
 * gets back in attachmentList, and only then calls submit, which sends those paths as indexed
 * attachments alongside the text. Without images, submit is called directly. attachList holds the
 * local paths shown by the grid adapter and handed to the picker, and a successful submit returns
 * RESULT_OK and closes the screen.
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.AttachAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.ResourceBean;
import com.wq.photo.PickConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 指导检查反馈页
 */
public class GuideInsFeedBackActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.et_feedback)
    EditText etFeedback;

    @BindView(R.id.attach_recyclerview)
    RecyclerView attachRecyclerView;

    private AttachAdapter attachAdapter;
    /**
     * Passed both to the adapter and to the picker as the selection limit, so the two stay in step
     * at nine images.
     */
    private int max_count = 9;//附件最多9张
    /**
     * Local file paths of the chosen images, shared by the adapter, the picker's preselection and
     * post_attach.
     */
    private ArrayList<String> attachList = new ArrayList<>();
    /**
     * Server-side paths returned by the upload; filled only in post_attach's success branch and
     * read by submit.
     */
    private ArrayList<String> attachmentList = new ArrayList<>();

    private int steering_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guideins_feedback_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(R.string.title_guideins_feedback);
        btnRight.setText(R.string.button_submit);

        // getExtras() must be non-null here, and a missing "id" key reads as 0.
        steering_id = getIntent().getExtras().getInt("id");

        //初始化附件列表
        attachRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        attachRecyclerView.setHasFixedSize(true);
        attachAdapter = new AttachAdapter(mContext, max_count);
        // The adapter holds this same list instance, so a removal in the click handler shows after
        // notifyDataSetChanged without another setList call.
        attachAdapter.setList(attachList);
        attachRecyclerView.setAdapter(attachAdapter);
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

        //附件点击，处理添加或删除
        attachAdapter.setOnItemClick(new AttachAdapter.OnItemClick() {
            @Override
            public void onClick(String action, int position) {
                // "add" opens the picker and "remove" deletes the tapped entry from attachList;
                // any other action string is ignored.
                if (action.equals("add")) {
                    chooserImage();
                } else if (action.equals("remove")) {
                    attachList.remove(position);
                    attachAdapter.notifyDataSetChanged();
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkForm()) {
                    // post_attach calls submit itself once the upload succeeds, so only one of the
                    // two may be called here or the feedback would be sent twice.
                    if (attachList.size() > 0) {
                        post_attach();
                    } else {
                        submit();
                    }
                }
            }
        });
    }

    private boolean checkForm() {
        // Whitespace-only text passes this check because isEmpty does not trim, although submit
        // trims before sending.
        if (TextUtils.isEmpty(etFeedback.getText().toString())) {
            ToastUtils.showEmpty(mContext, "反馈内容");
            return false;
        }

        return true;
    }

    private void submit() {
        // When reached from post_attach the loading dialog is already open, and this check avoids
        // creating a second one.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("steering_id", steering_id);
        params.put("feedback", etFeedback.getText().toString().trim());

        // Each server path gets its own indexed key, for example two paths give attachments[0] and
        // attachments[1]; with no upload the loop adds nothing.
        for (int i = 0; i < attachmentList.size(); i++) {
            params.put("attachments[" + i + "]", attachmentList.get(i));
        }

        httpUtils.post(UrlConstant.Supervision.guideins_feedback_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                LoadingDialog.dismissDialog();
                // The history list reloads when it receives RESULT_OK for the request code it
                // launched this screen with.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(error);
            }
        });
    }

    /**
     * 提交图片
     */
    private void post_attach() {
        // The dialog stays open across both requests and is dismissed on upload failure or by
        // submit's callbacks.
        LoadingDialog.createDialog(mContext);

        List<HttpUtils.UploadInfo> files = new ArrayList<>();
        for (String rasterImgPath : attachList) {
            File file = new File(rasterImgPath);
            // Every file is sent under the same form field name "files".
            files.add(new HttpUtils.UploadInfo("files", file));
        }

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));

        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, files, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                ResourceBean bean = JsonUtils.parseObject(result, ResourceBean.class);
                if (bean.isResult()) {//图片上传成功后，进行数据提交
                    // Clearing before addAll keeps paths from an earlier upload from being sent
                    // again if the user retries after submit failed.
                    attachmentList.clear();
                    attachmentList.addAll(bean.getPaths());
                    submit();
                } else {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // An upload failure only closes the dialog, so no message is shown and the
                // feedback is not sent.
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * 选择附件
     */
    private void chooserImage() {
        // The picker is seeded with the current attachList, and the result handler replaces
        // attachList with the returned list rather than appending to it.
        new PickConfig.Builder(this)
                .isneedcamera(true)
                .maxPickSize(max_count)
                .spanCount(4)
                .pickMode(PickConfig.MODE_MULTIP_PICK)
                .pickType(PickConfig.PICK_TYPE_PIC)
                .setPaths(attachList)//已选中的图片地址
                .build();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled results leave the current selection untouched, and results with other request
        // codes are ignored below.
        if (resultCode != RESULT_OK) {
            return;
        }

        //选择附件返回
        if (requestCode == 10607) {
            if (intent == null) {
                return;
            }

            ArrayList<String> newList = intent.getStringArrayListExtra("data");
            // Both the field and the adapter now point to the returned list, which keeps the
            // shared-instance arrangement set up in initData.
            attachList = newList;
            attachAdapter.setList(newList);
            attachAdapter.notifyDataSetChanged();
        }
    }
}
