/*
 * Shows a centered search form for enterprise, license, name, gender and an optional end date,
 * prefilled from five strings supplied through initData. The gender spinner's options come from
 * the Gender string array, and the incoming gender text is matched against that array. The end
 * date uses DatetimeUtils format 3 both for the default and for values from the picker. On search
 * the dialog closes and reports five values; the end date is reported only when its checkbox is
 * ticked.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.PickDatetimeUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormSpinnerView;
import com.drarovio.supervision.common.view.FormTimeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SearchForEmployeeDialog extends Dialog {
    @BindView(R.id.et_enterprise)
    FormEditView etEnterprise;
    @BindView(R.id.et_license)
    FormEditView etLicense;
    @BindView(R.id.et_name)
    FormEditView etName;
    @BindView(R.id.sp_gender)
    FormSpinnerView spGender;
    @BindView(R.id.cb_end_date)
    CheckBox cbEndDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.btn_search)
    Button btnSearch;

    /**
     * Holds enterprise, license, name, gender and end date, in that order. initData must supply at
     * least five values before the dialog is first shown, because initViews reads indices 0 to 4.
     */
    private List<String> listArgs = new ArrayList<>();
    private Context mContext;
    private OnDialogCallBack mCallback;

    public SearchForEmployeeDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
    }

    public void initData(String... args) {
        listArgs = Arrays.asList(args);
    }

    public void setCallback(OnDialogCallBack callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_employee_layout);
        // Binding has to follow setContentView, and it has to happen before setParams, initViews
        // and bindListeners, which all use the bound views.
        ButterKnife.bind(this, this);
        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        // Integer arithmetic: a 720-pixel-wide screen gives 720 * 9 / 10 = 648.
        windowParams.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(windowParams);
    }

    private void initViews() {
        String enterprise = listArgs.get(0);
        String license = listArgs.get(1);
        String name = listArgs.get(2);
        String gender = listArgs.get(3);
        String endDate = listArgs.get(4);

        etEnterprise.setText(enterprise);
        etEnterprise.setSelection();
        etLicense.setText(license);
        etName.setText(name);
        List<String> list = Arrays.asList(mContext.getResources().getStringArray(R.array.Gender));
        spGender.setList(list);
        // indexOf returns -1 when the gender text is not one of the array entries, for example an
        // empty string.
        int sex = list.indexOf(gender);
        // Math.max turns the -1 from an unmatched gender into 0, so the first array entry is
        // selected instead of an invalid index.
        spGender.setSelectedIndex(Math.max(sex, 0));
        // With no end date supplied, the field shows the current time formatted in format 3.
        tvEndDate.setText(TextUtils.isEmpty(endDate) ? DatetimeUtils.getDateTime(System.currentTimeMillis(), 3) : endDate);
    }

    private void bindListeners() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker uses mode 3 to match the format 3 text that the field shows.
                PickDatetimeUtils utils = new PickDatetimeUtils(mContext, 3, tvEndDate.getText());
                utils.showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndDate.setText(DatetimeUtils.getDateTime(date.getTime(), 3));
                    }
                });
            }
        });
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallback != null) {
                    // An unticked cbEndDate sends "" even when a date is displayed; the gender is
                    // sent as the spinner's selected entry rather than the original input text.
                    mCallback.onCallback(etEnterprise.getText(), etLicense.getText(), etName.getText(), spGender.getSelected(), cbEndDate.isChecked() ? tvEndDate.getText() : "");
                }
            }
        });
    }

}
