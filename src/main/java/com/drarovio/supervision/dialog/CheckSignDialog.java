/*
 * Collects a handwritten signature in a full-width fragment dialog, saves it to an image file and
 * uploads that file with the user's token. The four views are bound by ButterKnife through the
 * generated binding class, and bindListener wires the close, clear and submit buttons. On a
 * successful upload the first returned path goes to the callback and the dialog closes. A failed
 * or rejected upload leaves the dialog open so the user can submit again.
 */
package com.drarovio.supervision.dialog;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.BitmapUtils;
import com.drarovio.supervision.common.utils.FileUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.struct.ResourceBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckSignDialog extends BaseDialogFragment {


    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.hand_writing_view)
    SignaturePad handWritingView;
    @BindView(R.id.btn_resign)
    ImageButton btnResign;
    @BindView(R.id.btn_submit)
    Button btnSubmit;


    /**
     * Receives the first path of the uploaded file. If it is unset, a successful upload neither
     * reports anything nor closes the dialog.
     */
    private OnDialogCallBack mCallback;

    public void setCallback(OnDialogCallBack onDialogCallBack) {
        this.mCallback = onDialogCallBack;
    }

    public CheckSignDialog() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_check_sign;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setParams() {

        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Only width and gravity change; the window height is left as it is.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);


    }

    @Override
    public void bindListener() {
        super.bindListener();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnResign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handWritingView.clear();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty pad makes submit do nothing, so no file or request is created.
                if(handWritingView.isEmpty()){

                }else{

                    Bitmap bitmap=null;
                    bitmap = handWritingView.getSignatureBitmap();
                    // The signature is written to a new picture path first, because the upload
                    // reads it back from that file.
                    String url = new FileUtils(mContext).getPicName(mContext);
                    BitmapUtils.bitmapToFile(url,bitmap);
                    postImages(url);
                }
            }
        });
    }


    // 上传照片
    private void postImages(String url) {
        // The loading dialog is shown before the request and closed in both the success and
        // failure handlers.
        LoadingDialog.createDialog(mContext);

        List<HttpUtils.UploadInfo> uploadInfoList = new ArrayList<>();
        // The file is sent under the form field name "files", and the token goes as a plain
        // parameter.
        uploadInfoList.add(new HttpUtils.UploadInfo("files", new File(url)));

        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));

        HttpUtils httpUtils=new HttpUtils(mContext);
        httpUtils.uploadFile(UrlConstant.upload_resource_url, params, uploadInfoList, true, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String response) {
                LoadingDialog.dismissDialog();
                ResourceBean bean = JsonUtils.parseObject(response,ResourceBean.class);
                // A false result shows the server message and keeps the dialog open. A true result
                // with no paths does nothing visible.
                if (bean.isResult()) {

                    List<String> paths=bean.getPaths();
                    if(mCallback!=null) {
                        if (paths.size()>0) {
                            mCallback.onCallback(paths.get(0));
                            dismiss();
                        }
                    }
                } else {
                    ToastUtils.showShort(bean.getMsg());
                }
            }

            @Override
            public void onFail(String error) {
                // Failure only hides the loading dialog, and the signature stays on the pad for
                // another try.
                LoadingDialog.dismissDialog();
            }
        });

    }
}
