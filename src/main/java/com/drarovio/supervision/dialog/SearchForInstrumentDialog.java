/*
 * Shows a centred search form prefilled from strings given to initData, and returns the edited
 * criteria through an OnDialogCallBack when Search is pressed. The type given to the constructor
 * decides whether the name, batch number and manufacturer fields appear. initData and setCallback
 * must be called before the dialog is first shown, because onCreate sizes the window, fills the
 * views and then wires the listeners.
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

/**
 * 检测仪器，检测药品
 *
 */
public class SearchForInstrumentDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.et_enterprise)
    FormEditView etEnterprise;
    @BindView(R.id.et_license)
    FormEditView etLicense;
    @BindView(R.id.et_name)
    FormEditView edName;
    @BindView(R.id.et_batch_number)
    FormEditView edBatchNumber;
    @BindView(R.id.et_manufacturer)
    FormEditView edManufacturer;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_start_date)
    FormTimeView tvStartDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;

    /**
     * Positional values: 0 is the enterprise, 1 the license, 2 the name, 3 the batch number, 4 the
     * manufacturer, 5 the start date and 6 the end date. initViews reads all seven whatever the
     * type, so initData must pass at least seven.
     */
    private List<String> listArgs = new ArrayList<>();
    private Context mContext;
    private OnDialogCallBack mCallback;
    /**
     * Only the values 2 and 4 show the name, batch number and manufacturer fields.
     */
    private int mType;

    public SearchForInstrumentDialog(Context context, int type) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mType = type;
    }

    public void initData(String... args) {
        listArgs = Arrays.asList(args);
    }

    public void setCallback(OnDialogCallBack callBack) {
        mCallback = callBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_instrument_layout);
        ButterKnife.bind(this, this);

        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // 90% of the screen width, for example 1080 * 9 / 10 = 972 px.
        params.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(params);
    }

    private void initViews() {
        String enterprise = listArgs.get(0);
        String license = listArgs.get(1);
        String name = listArgs.get(2);
        String batchNumber = listArgs.get(3);
        String manufacturer = listArgs.get(4);
        String startDate = listArgs.get(5);
        String endDate = listArgs.get(6);

        etEnterprise.setText(enterprise);
        etEnterprise.setSelection();
        etLicense.setText(license);

        // For any other type, the three fields are hidden and left unfilled, though their text is
        // still passed to the callback.
        if (mType == 2 || mType == 4) {
            edName.setVisibility(View.VISIBLE);
            edBatchNumber.setVisibility(View.VISIBLE);
            edManufacturer.setVisibility(View.VISIBLE);
            edName.setText(name);
            edBatchNumber.setText(batchNumber);
            edManufacturer.setText(manufacturer);
        } else {
            edName.setVisibility(View.GONE);
            edBatchNumber.setVisibility(View.GONE);
            edManufacturer.setVisibility(View.GONE);
        }

        // Empty dates fall back to DatetimeUtils' default start and end.
        tvStartDate.setText(TextUtils.isEmpty(startDate) ? DatetimeUtils.getStartDate() : startDate);
        tvEndDate.setText(TextUtils.isEmpty(endDate) ? DatetimeUtils.getEndDate() : endDate);
    }

    private void bindListeners() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchForInstrumentDialog.this.dismiss();
            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the field's current text and writes the chosen date back,
                // formatted by DatetimeUtils.getDateTime.
                PickDatetimeUtils dateDialog = new PickDatetimeUtils(mContext, 2, tvStartDate.getText());
                dateDialog.showDialog(new OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvStartDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });

        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickDatetimeUtils dateDialog = new PickDatetimeUtils(mContext, 2, tvEndDate.getText());
                dateDialog.showDialog(new OnTimeSelectListener() {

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
                // Dismissing first does not affect the reads below, since the views keep their
                // text after the dialog closes.
                SearchForInstrumentDialog.this.dismiss();

                if (mCallback != null) {
                    // Arguments follow initData's index order, so the results can be passed back
                    // to initData to reopen the dialog with the same criteria.
                    mCallback.onCallback(etEnterprise.getText(),
                            etLicense.getText(),
                            edName.getText(),
                            edBatchNumber.getText(),
                            edManufacturer.getText(),
                            tvStartDate.getText(),
                            tvEndDate.getText());
                }
            }
        });
    }
}
