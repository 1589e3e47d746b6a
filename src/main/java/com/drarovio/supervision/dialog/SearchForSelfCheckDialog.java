/*
 * Shows a centered search form prefilled with a title, enterprise, license and start and end
 * dates, and returns the edited values through a callback when Search is pressed. Callers must
 * pass the starting values to initData before the dialog is shown, because onCreate reads the
 * stored list while filling the views. onCreate inflates the layout, binds the view fields, sizes
 * the window, fills the fields and then wires the buttons. Tapping a date field opens a picker
 * seeded with that field's text, and the chosen time replaces it.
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
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.PickDatetimeUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTimeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SearchForSelfCheckDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.et_title)
    FormEditView etTitle;
    @BindView(R.id.et_enterprise)
    FormEditView etEnterprise;
    @BindView(R.id.et_license)
    FormEditView etLicense;
    @BindView(R.id.tv_start_date)
    FormTimeView tvStartDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;
    @BindView(R.id.btn_search)
    Button btnSearch;

    private OnDialogCallBack mCallback;
    private Context mContext;
    /**
     * Starts empty, so initViews throws IndexOutOfBoundsException unless initData has first
     * supplied at least five values.
     */
    private List<String> listArgs = new ArrayList<>();

    public SearchForSelfCheckDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
    }

    //外部第一调用方法，初始化
    public void initData(String... args) {
        // Arrays.asList wraps the varargs array as a fixed-size list: index 0 is the title, 1 the
        // enterprise, 2 the license, 3 the start date and 4 the end date.
        listArgs = Arrays.asList(args);
    }

    //设置回调
    public void setCallback(OnDialogCallBack callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_selfcheck_layout);
        // Fills the @BindView fields from the dialog's window, so it must follow setContentView
        // and come before any method that touches those fields.
        ButterKnife.bind(this, this);
        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        //获得窗体对象
        Window window = this.getWindow();
        //获得窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Integer arithmetic multiplies first, so a 1080-pixel-wide screen gives 1080 * 9 = 9720,
        // then 9720 / 10 = 972 pixels.
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(lp);
    }

    private void initViews() {
        String title = listArgs.get(0);
        String enterprise = listArgs.get(1);
        String license = listArgs.get(2);
        String startDate = listArgs.get(3);
        String endDate = listArgs.get(4);

        etTitle.setText(title);
        etTitle.setSelection();
        etEnterprise.setText(enterprise);
        etLicense.setText(license);
        // An empty or null start value falls back to DatetimeUtils.getStartDate(), and a non-empty
        // value is shown as given.
        tvStartDate.setText(TextUtils.isEmpty(startDate) ? DatetimeUtils.getStartDate() : startDate);
        tvEndDate.setText(TextUtils.isEmpty(endDate) ? DatetimeUtils.getEndDate() : endDate);
    }

    private void bindListeners() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickDatetimeUtils(mContext, 2, tvStartDate.getText()).showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The picked Date is turned into milliseconds and formatted by
                        // DatetimeUtils.getDateTime before it replaces the field text.
                        tvStartDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PickDatetimeUtils(mContext, 2, tvEndDate.getText()).showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, and the values are still read
                // from the bound views afterwards. If no callback is set, Search only closes the
                // dialog.
                dismiss();

                if (mCallback != null) {
                    // Passes five strings in the same order that initData takes them, so a caller
                    // can feed the results straight back into initData for the next opening.
                    mCallback.onCallback(etTitle.getText(), etEnterprise.getText(), etLicense.getText(),
                            tvStartDate.getText(), tvEndDate.getText());
                }
            }
        });
    }

}
