/*
 * Settings hub that opens the password and license-number editors, checks for app updates and
 * reports or offers the print plugin. It also opens the privacy page in a web screen and logs out.
 * It registers itself in the same ActivityEnum group EditPswActivity uses, so logout and a
 * successful password change both close it. initData remembers the license number at entry.
 * Leaving through back sets RESULT_OK only when the saved number changed in the meantime.
 */
package com.drarovio.supervision.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.ConfigKeeper;
import com.drarovio.supervision.common.utils.AppUtils;
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.ui.account.LoginActivity;
import com.drarovio.supervision.ui.article.CommonWebActivity;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.setting_txt_editpsw)
    TextView settingTxtEditpsw;
    @BindView(R.id.setting_txt_editno)
    TextView settingTxtEditno;
    @BindView(R.id.setting_txt_version)
    TextView settingTxtVersion;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.setting_txt_privacy)
    TextView settingTxtPrivacy;
    @BindView(R.id.setting_txt_print)
    TextView settingTxtPrint;

    private AppUtils utils;
    /**
     * Snapshot of the stored license number, taken in initData and compared with the current
     * stored value in onBackPressed.
     */
    private String oldLicenseNO;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Activity);

        txtTitle.setText("设置");
        utils = new AppUtils(mContext);

        // The version line fills the resource template with the version name reported by AppUtils.
        settingTxtVersion.setText(getString(R.string.apk_current_version, utils.getVersionName()));

        oldLicenseNO = ActManager.getLicenseNO(mContext);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        settingTxtEditpsw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改密码
                JumpUtils.toSpecActivity(mContext, EditPswActivity.class);
            }
        });

        settingTxtEditno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改执法证号
                JumpUtils.toSpecActivity(mContext, EditNOActivity.class);
            }
        });

        settingTxtVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检查更新
                utils.checkVersion(false);
            }
        });

        settingTxtPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //打印插件
                if (utils.isAppInstalled("com.hp.android.print")) {
                    // The plugin is already present, so only a notice is shown; otherwise the else
                    // branch asks AppUtils to show its print dialog.
                    ToastUtils.showShort(R.string.print_plug_isInstalled);
                } else {
                    utils.showPrintDialog();
                }
            }
        });

        settingTxtPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私政策
                Bundle bundle = new Bundle();
                bundle.putString("title", "隐私政策");
                // The privacy URL is read from a new ConfigKeeper on each click and passed with
                // the title in the "title" and "url" bundle keys.
                bundle.putString("url", new ConfigKeeper(mContext).getPrivacyUrl());
                JumpUtils.toSpecActivity(mContext, CommonWebActivity.class, bundle);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed rather than finish, so the license-change check
                // also runs for the on-screen back button.
                onBackPressed();
            }
        });

        tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the login screen first, then finishes the registered group, including
                // this activity. The stored password is not cleared here, unlike in the
                // password-change path.
                JumpUtils.toSpecActivity(mContext, LoginActivity.class);

                CommonUtils.finishActivities(CommonUtils.ActivityEnum.Activity);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If EditNOActivity saved a new number meanwhile, e.g. "A1" became "B2", the values differ
        // and RESULT_OK is set before super finishes the screen. An unchanged number leaves the
        // default result.
        if (!oldLicenseNO.equals(ActManager.getLicenseNO(mContext))) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
}
