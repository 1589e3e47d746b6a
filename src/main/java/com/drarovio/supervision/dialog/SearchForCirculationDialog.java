/*
 * A search form dialog for enterprise, license and a date range. initData must be called before
 * the dialog is shown, because onCreate reads four values from it by index to prefill the form.
 * Empty dates fall back to DatetimeUtils' default start and end. Tapping a date opens a picker
 * seeded with that date and writes the chosen one back. Search dismisses the dialog first, then
 * passes the four current field texts to the callback if one is set.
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

public class SearchForCirculationDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageButton btnClose;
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
     * Starts empty, so creating the dialog without calling initData makes initViews fail at get(0)
     * with an index error.
     */
    private List<String> listArgs = new ArrayList<>();

    public SearchForCirculationDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
    }

    public void initData(String... args){
        // The result of Arrays.asList is a fixed-size list backed by the args array. Fewer than
        // four args cause an index error in initViews, and any extra args are ignored.
        listArgs = Arrays.asList(args);
    }

    public void setCallback(OnDialogCallBack callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_circulation_layout);

        // Binding with the dialog as both target and source makes ButterKnife look up views
        // through this dialog's window. It must follow setContentView and precede initViews, which
        // uses the bound fields.
        ButterKnife.bind(this, this);

        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer division from truncating: 1080*9/10 = 972.
        attributes.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(attributes);
    }

    private void initViews() {

        String enterprise = listArgs.get(0);
        String license = listArgs.get(1);
        String startDate = listArgs.get(2);
        String endDate = listArgs.get(3);

        etEnterprise.setText(enterprise);
        etEnterprise.setSelection();
        etLicense.setText(license);
        // A null or empty start date is replaced by DatetimeUtils.getStartDate(), and the end date
        // falls back the same way on the next line.
        tvStartDate.setText(TextUtils.isEmpty(startDate)?DatetimeUtils.getStartDate():startDate);
        tvEndDate.setText(TextUtils.isEmpty(endDate)?DatetimeUtils.getEndDate():endDate);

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
                // The picker opens at the field's current text, so it starts from either the
                // prefilled default or the last chosen date.
                PickDatetimeUtils pickDatetimeUtils = new PickDatetimeUtils(mContext, 2, tvStartDate.getText());
                pickDatetimeUtils.showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The chosen date is formatted through DatetimeUtils.getDateTime from its
                        // epoch milliseconds and replaces the field text.
                        tvStartDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickDatetimeUtils pickDatetimeUtils = new PickDatetimeUtils(mContext, 2,tvEndDate.getText());
                pickDatetimeUtils.showDialog(new OnTimeSelectListener() {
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
                // dismiss comes before the callback, but the fields are still held by this
                // instance, so their texts can be read afterwards. With no callback set, search
                // just closes the dialog.
                dismiss();
                if (mCallback!=null) {
                    mCallback.onCallback(etEnterprise.getText(), etLicense.getText(), tvStartDate.getText(), tvEndDate.getText());
                }
            }
        });
    }

}
