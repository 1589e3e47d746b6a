/*
 * Shows a centered search form with enterprise, license, start-date and end-date fields, prefills
 * it from strings supplied through initData, and hands the edited values back through an
 * OnDialogCallBack. Callers construct it, call initData and optionally setCallback, and then show
 * it. onCreate inflates the layout, binds the annotated views through ButterKnife, sizes the
 * window, fills the fields from listArgs and attaches the click handlers, in that order. Each date
 * field opens a picker seeded with its current text and writes the chosen time back. Search
 * dismisses the dialog and reports the four values in the order initData received them.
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

public class SearchForCosmeticsDialog extends Dialog {
    @BindView(R.id.et_enterprise)
    FormEditView etEnterprise;
    @BindView(R.id.et_license)
    FormEditView etLicense;
    @BindView(R.id.tv_start_date)
    FormTimeView tvStartDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.btn_search)
    Button btnSearch;

    /**
     * Prefill values in the order enterprise, license, start date, end date. initData must supply
     * at least four values before the dialog is first shown, because initViews reads indices 0 to
     * 3 and fails at the first get on this empty default list.
     */
    private List<String> listArgs = new ArrayList<>();

    private Context mContext;
    private OnDialogCallBack mCallback;
    private int mType;

    public SearchForCosmeticsDialog(Context context, int type) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        this.mType = type;
    }

    /**
     * Arrays.asList wraps the varargs array as a fixed-size list instead of building a new one, so
     * listArgs keeps exactly the count and order the caller passed.
     */
    public void initData(String... args) {
        listArgs = Arrays.asList(args);
    }

    public void setCallback(OnDialogCallBack callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_drugs_layout);
        // Binding must follow setContentView, because the views are looked up in the window's
        // decor view; setParams, initViews and bindListeners all use the bound fields afterwards.
        ButterKnife.bind(this, this);

        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.CENTER;
        // Multiplies before dividing so integer division loses only the remainder, for example a
        // 1080-pixel-wide screen gives 1080 * 9 / 10 = 972.
        windowParams.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(windowParams);
    }

    private void initViews() {
        String enterprise = listArgs.get(0);
        String license = listArgs.get(1);
        String startDate = listArgs.get(2);
        String endDate = listArgs.get(3);

        etEnterprise.setText(enterprise);
        etEnterprise.setSelection();
        etLicense.setText(license);
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // DatetimeUtils default; any other text is shown unchanged.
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
                // A new picker is built on each click and seeded with the field's current text, so
                // it opens on whatever date is showing, including one picked earlier.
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
                // The dialog closes even when no callback is set, and the callback receives the
                // values as the views hold them at the moment of the click.
                dismiss();
                if (mCallback != null) {
                    mCallback.onCallback(etEnterprise.getText(), etLicense.getText(), tvStartDate.getText(), tvEndDate.getText());
                }
            }
        });
    }
}
