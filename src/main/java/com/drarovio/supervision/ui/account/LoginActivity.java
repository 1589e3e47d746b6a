/*
 * Login screen that is also the app's entry point. It sends a token-free data broadcast, fetches
 * the privacy policy link, and holds everything else back until the privacy agreement is given.
 * Once agreed, loadData fills in stored credentials, sets up crash reporting and camera support
 * and requests permissions; the submit button is enabled and a version check runs only from the
 * permission callback. A successful login stores the account and profile in ActManager and opens
 * MainActivity, on one variant only after a ranking dialog confirms. Permission results from the
 * system dialog and from the settings screen are passed to PermissionUtils.
 */
package com.drarovio.supervision.ui.account;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.ConfigKeeper;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.NoDoubleClickListener;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.AppUtils;
import com.drarovio.supervision.common.utils.CameraUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LoadImgUtils;
import com.drarovio.supervision.common.utils.PermissionUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.NumberLetterEditText;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.dialog.PrivacyDialog;
import com.drarovio.supervision.dialog.RankingDialog;
import com.drarovio.supervision.receiver.DataReceiver;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.ConfigInfo;
import com.drarovio.supervision.struct.account.UserInfo;
import com.drarovio.supervision.ui.MainActivity;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 登录界面，作为欢迎界面，负责一些权限申请、更新
 * 对输入框的数字字母限定在NumberLetterEditText中实现
 */

public class LoginActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {


    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.login_edit_username)
    NumberLetterEditText mEditUsername;
    @BindView(R.id.login_edit_password)
    EditText mEditPassword;
    @BindView(R.id.login_btn_checkbox)
    CheckBox mRememberCheckbox;
    @BindView(R.id.login_btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.login_txt_version)
    TextView mVersion;

    private AppUtils utils;  //检查更新
    private PermissionUtils mPermissionUtils;   //权限申请
    /**
     * Holds the privacy agreement flag and the privacy policy link that getConfigs fetches.
     */
    private ConfigKeeper configKeeper;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_page;
    }


    @Override
    public void initData() {
        btnBack.setVisibility(View.GONE);
        txtTitle.setText(R.string.button_login);
        utils = new AppUtils(mContext);
        configKeeper = new ConfigKeeper(mContext);
        // The label reads "V" followed by the version name; tapping it runs an update check with
        // false.
        mVersion.setText("V" + new AppUtils(mContext).getVersionName());
        // Both run before the privacy choice, so the broadcast and the config request go out
        // whatever the user picks in the dialog.
        startBroadcast();
        getConfigs();

        if (configKeeper.isAgreePrivacy()) {
            loadData();
        } else {
            PrivacyDialog dialog = PrivacyDialog.newInstance();
            dialog.setDialogListener(new OnDialogCallBack() {
                @Override
                public void onCallback(Object... values) {
                    // State -1 closes the screen and 1 records agreement and continues to
                    // loadData; any other value does neither.
                    int state = (int) values[0];
                    if (state == -1) finish();
                    else if (state == 1) {
                        configKeeper.agreePrivacy();
                        loadData();
                    }
                }
            });
            dialog.show(getSupportFragmentManager(), "Privacy");
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        //小图标
        Drawable user = LoadImgUtils.getCompoundDrawable(mContext, R.drawable.login_icon_user);
        mEditUsername.setCompoundDrawables(user, null, null, null);
        Drawable password = LoadImgUtils.getCompoundDrawable(LoginActivity.this, R.drawable.login_icon_password);
        mEditPassword.setCompoundDrawables(password, null, null, null);
        //缓存参数
        String username = ActManager.getUsername(mContext);
        mEditUsername.setText(username);
        // The selection is set to the restored length so the cursor sits at the end of the
        // prefilled name.
        mEditUsername.setSelection(username.length());

        String passWord = ActManager.getPassword(mContext);
        boolean isRemember = ActManager.isRemember(mContext);

        // The username is always restored, but the password only when ActManager reports the
        // remember flag.
        if (isRemember) {
            mRememberCheckbox.setChecked(true);
            mEditPassword.setText(passWord);
        } else {
            mRememberCheckbox.setChecked(false);
        }

        initCrashHandler();
        initVMS();

        //权限申请
        mPermissionUtils = new PermissionUtils(mContext, () -> {
                mBtnSubmit.setEnabled(true);
                utils.checkVersion(true);
         });
        mPermissionUtils.askPermissions();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        mBtnSubmit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View view) {
                // Both fields are checked for emptiness before trimming, and login receives the
                // trimmed values.
                if (TextUtils.isEmpty(mEditUsername.getText().toString())) {
                    ToastUtils.showEmpty(mContext, R.string.txt_username);
                    return;
                }
                if (TextUtils.isEmpty(mEditPassword.getText().toString())) {
                    ToastUtils.showEmpty(mContext, R.string.txt_password);
                    return;
                }
                login(mEditUsername.getText().toString().trim(), mEditPassword.getText().toString().trim());
            }
        });

        mVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                utils.checkVersion(false);
            }
        });
    }

    /**
     * 获取配置参数:目前是隐私政策链接
     */
    private void getConfigs() {
        // A failure is ignored; the stored privacy link is replaced only when the response data is
        // a JSON object.
        httpUtils.get(UrlConstant.get_config_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (JsonUtils.IsJSONObject(resp.getData())) {
                    ConfigInfo info = JsonUtils.parseObject(resp.getData(), ConfigInfo.class);
                    configKeeper.setPrivacyUrl(info.getPrivacy_url());
                }
            }

            @Override
            public void onFail(String message) {

            }
        });
    }

    private void login(String username, String password) {
        // Avoids opening a second loading dialog when one is already showing.
        if (!LoadingDialog.isShowing()) {
            LoadingDialog.createDialog(mContext);
        }

        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        httpUtils.post(UrlConstant.login_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String json) {
                LoadingDialog.dismissDialog();
                CommonResp resp = JsonUtils.parseObject(json, CommonResp.class);
                if (resp.isResult()) {
                    UserInfo info = JsonUtils.parseObject(resp.getData(), UserInfo.class);
                    // Credentials are saved together with the current state of the remember
                    // checkbox before any navigation.
                    ActManager.setLoginInfo(mContext, username, password, mRememberCheckbox.isChecked());
                    ActManager.setUserInfo(mContext, info.getName(), info.getToken(), info.getCertificate(), info.getRules(), info.getLevel(), info.getEnterpriseCount(), info.getSubBureau(), info.getSubBureau_id(), info.getSubBureau_fullName());

                    // When Constant.isHaiDong() is true, a ranking dialog is shown first and
                    // MainActivity opens only if its callback's first value is true; with false
                    // the user stays on this screen.
                    if (Constant.isHaiDong()) {
                        RankingDialog dialog = new RankingDialog();
                        dialog.show(getSupportFragmentManager(), "ranking");
                        dialog.setCallback(values -> {
                            boolean showWarning = (boolean) values[0];
                            if (showWarning) {
                                JumpUtils.toSpecActivity(mContext, MainActivity.class);
                                finish();
                            }
                        });
                    } else {
                        JumpUtils.toSpecActivity(mContext, MainActivity.class);
                        finish();
                    }
                } else {
                    // A false result shows the server's message and leaves the entered fields as
                    // they are for another try.
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(message);
            }
        });
    }

    //发送广播，获取后台数据
    private void startBroadcast() {
        Intent intent = new Intent(mContext, DataReceiver.class);
        // Uses the notoken action, unlike the withtoken action MainActivity sends after login.
        intent.setAction("broadcast.getdata.notoken");
        sendBroadcast(intent);
    }

    //腾讯的Bugly，用于捕获本app的Crash异常
    private void initCrashHandler() {
        AppUtils utils = new AppUtils(this);
        String processName = AppUtils.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(this);
        strategy.setDeviceID(utils.getDeviceId());
        strategy.setDeviceModel(utils.getSysModel());
        strategy.setAppChannel(utils.getAppName());
        // Crash uploads are enabled when the process name is unknown or equals the app package, so
        // other processes of the app do not upload.
        strategy.setUploadProcess(processName == null || processName.equals(utils.getAppPackage()));
        // The false argument turns off Bugly's debug mode.
        CrashReport.initCrashReport(this, utils.getBuglyId(), false, strategy);
    }

    private void initVMS() {
        // Camera support is set up only when Constant.isHaiDong() or Constant.isYangZhou() is
        // true.
        if (Constant.isHaiDong() || Constant.isYangZhou())
            CameraUtils.init();
    }


    ////////////////权限申请/////////////////
    /**
     * 【EasyPermissions】
     * 申请系统权限，结果交给PermissionUtils处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions maps the raw result to onPermissionsGranted or onPermissionsDenied
        // below, and each of those forwards to PermissionUtils.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        mPermissionUtils.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        mPermissionUtils.onPermissionsDenied(requestCode, perms);
    }

    @Override
    public void onRationaleAccepted(int requestCode) {
        mPermissionUtils.onRationaleAccepted(requestCode);
    }

    @Override
    public void onRationaleDenied(int requestCode) {
        mPermissionUtils.onRationaleDenied(requestCode);
    }

    /**
     * 从系统设置页返回后，已授权则继续
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Changes made on the system settings screen return here rather than through
        // onRequestPermissionsResult, so the grant callback is invoked by hand once the
        // permissions are held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (mPermissionUtils.hasPermissions())
                mPermissionUtils.onPermissionsCallback();
        }
    }


}
