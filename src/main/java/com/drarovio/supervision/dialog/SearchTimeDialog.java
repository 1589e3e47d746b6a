/*
 * Shows a centered dialog with only a start date and an end date field, and returns both through a
 * callback when Search is pressed. initData must supply the two starting values before the dialog
 * is shown, because onCreate reads them while filling the fields. onCreate sets the layout, binds
 * the views, sizes the window to nine tenths of the screen width, fills the dates and wires the
 * buttons. Tapping a date opens a picker seeded with the field's text, and the chosen time
 * replaces it.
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
import com.drarovio.supervision.common.view.FormTimeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class SearchTimeDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.tv_start_date)
    FormTimeView tvStartDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;
    @BindView(R.id.btn_search)
    Button btnSearch;

    private OnDialogCallBack mCallback;
    private Context mContext;
    /**
     * Empty until initData runs. initViews reads indexes 0 and 1, so fewer than two values throw
     * IndexOutOfBoundsException.
     */
    private List<String> listArgs = new ArrayList<>();

    public SearchTimeDialog(@NonNull Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
    }

    //外部第一调用方法，初始化
    public void initData(String... args) {
        // Index 0 is the start date and index 1 the end date. Any further values are ignored.
        listArgs = Arrays.asList(args);
    }

    //设置回调
    public void setCallback(OnDialogCallBack callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_time_layout);
        // Must follow setContentView, because the binding searches the window's views by id.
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
        // On a 720-pixel-wide screen, 720 * 9 = 6480 and 6480 / 10 = 648 pixels.
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(lp);
    }

    private void initViews() {
        String startDate = listArgs.get(0);
        String endDate = listArgs.get(1);
        // An empty or null value shows the default start or end date from DatetimeUtils instead.
        // Any other value is kept exactly as given.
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
                // The picker starts from the field's current text, and its listener formats the
                // chosen date with DatetimeUtils.getDateTime.
                new PickDatetimeUtils(mContext, 2, tvStartDate.getText()).showDialog(new OnTimeSelectListener() {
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
                // Dismisses first. Then, if a callback is set, it passes the start and end text in
                // that order, which matches initData's argument order.
                dismiss();

                if (mCallback != null) {
                    mCallback.onCallback(tvStartDate.getText(), tvEndDate.getText());
                }
            }
        });
    }
}
