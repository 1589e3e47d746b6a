/*
 * Shows a centered search form with enterprise, license and date-range fields, plus optional name,
 * batch-number and manufacturer fields. The number of strings given to initData selects between a
 * four-value layout and a seven-value layout. mType decides which of the three optional fields are
 * visible. onCreate inflates and binds the layout, sizes the window, prefills the fields and
 * attaches the handlers, in that order. Search dismisses the dialog and reports back either four
 * or seven values, matching the form the caller supplied.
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

public class SearchForDrugsDialog extends Dialog {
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
    @BindView(R.id.tv_start_date)
    FormTimeView tvStartDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.btn_search)
    Button btnSearch;

    private List<String> listArgs = new ArrayList<>();

    private Context mContext;
    private OnDialogCallBack mCallback;
    /**
     * Only 2 and 6 have special handling in initViews; every other value hides all three optional
     * fields.
     */
    private int mType;

    public SearchForDrugsDialog(Context context, int type) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        this.mType = type;
    }

    public void initData(String... args) {
        // Four values are enterprise, license, start date and end date. Seven values insert name,
        // batch number and manufacturer after license. Counts of five or six take the seven-value
        // path and fail at get(5) or get(6).
        listArgs = Arrays.asList(args);
    }

    public void setCallback(OnDialogCallBack callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_drugs_layout);
        ButterKnife.bind(this, this);

        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(windowParams);
    }

    private void initViews() {
        // The record lists pass four values (enterprise, license, start date, end date), the product ledgers seven.
        boolean products = listArgs.size() > 4;
        String enterprise = listArgs.get(0);
        String license = listArgs.get(1);
        String name = products ? listArgs.get(2) : null;
        String batchNumber = products ? listArgs.get(3) : null;
        String manufacturer = products ? listArgs.get(4) : null;
        // The date indices shift with the form: with seven values the start date is at 5 and the
        // end date at 6, and with four values they are at 2 and 3.
        String startDate = listArgs.get(products ? 5 : 2);
        String endDate = listArgs.get(products ? 6 : 3);

        // type 2 shows name, batch number and manufacturer; type 6 shows only the name
        if (mType == 2) {
            edName.setVisibility(View.VISIBLE);
            edBatchNumber.setVisibility(View.VISIBLE);
            edManufacturer.setVisibility(View.VISIBLE);

            // With type 2 and only four values, name, batch number and manufacturer are null here.
            edName.setText(name);
            edBatchNumber.setText(batchNumber);
            edManufacturer.setText(manufacturer);
        } else if (mType == 6) {
            edName.setVisibility(View.VISIBLE);
            edBatchNumber.setVisibility(View.GONE);
            edManufacturer.setVisibility(View.GONE);

            edName.setText(name);
        } else {
            // Any type other than 2 or 6 hides all three optional fields, but they are still bound
            // and still read by the seven-value callback.
            edName.setVisibility(View.GONE);
            edBatchNumber.setVisibility(View.GONE);
            edManufacturer.setVisibility(View.GONE);
        }

        etEnterprise.setText(enterprise);
        etEnterprise.setSelection();
        etLicense.setText(license);
        // An empty or null date falls back to the DatetimeUtils default for that end of the range.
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
                // Both date pickers use mode 2, the same mode whose output getDateTime writes
                // back, so the text shown stays in one format.
                PickDatetimeUtils utils = new PickDatetimeUtils(mContext, 2, tvStartDate.getText());
                utils.showDialog(new OnTimeSelectListener() {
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
                PickDatetimeUtils utils = new PickDatetimeUtils(mContext, 2, tvEndDate.getText());
                utils.showDialog(new OnTimeSelectListener() {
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
                dismiss();
                // The choice depends on the size of listArgs, not on mType, so the caller always
                // gets back the same number of values it passed in.
                if (mCallback != null && listArgs.size() <= 4) {
                    // The record lists take back the four values they passed.
                    mCallback.onCallback(etEnterprise.getText(), etLicense.getText(), tvStartDate.getText(), tvEndDate.getText());
                } else if (mCallback != null) {
                    // The seven-value callback includes the text of hidden fields as well, so each
                    // value keeps a fixed position regardless of mType.
                    mCallback.onCallback(etEnterprise.getText(), etLicense.getText(),
                            edName.getText(), edBatchNumber.getText(), edManufacturer.getText(),
                            tvStartDate.getText(), tvEndDate.getText());
                }
            }
        });
    }
}
