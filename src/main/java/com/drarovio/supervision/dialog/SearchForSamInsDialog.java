/*
 * Shows a centered filter dialog for sampling inspection searches, prefilled from six strings,
 * with a food type field that appears only in production mode. The constructor fixes that mode;
 * initData must then supply six values before the dialog is first shown, because onCreate reads
 * positions 0, 1, 2, 4 and 5 in every mode and position 3 only in production mode. onCreate sets
 * the layout, binds the views, sizes the window, fills the fields and attaches the listeners. Date
 * fields open a picker seeded with their current text. Search closes the dialog and sends six
 * values to the callback.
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
 *  食品抽样检测过筛选框
 */

public class SearchForSamInsDialog extends Dialog {
    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.et_enterprise)
    FormEditView etEnterprise;
    @BindView(R.id.et_license)
    FormEditView etLicense;
    @BindView(R.id.et_samplename)
    FormEditView etSamplename;
    @BindView(R.id.et_foodtype)
    FormEditView etFoodtype;
    @BindView(R.id.tv_start_date)
    FormTimeView tvStartDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;
    @BindView(R.id.btn_search)
    Button btnSearch;

    /**
     * When null, search only closes the dialog.
     */
    private OnDialogCallBack mCallback;

    /**
     * Empty until initData runs, so initViews throws IndexOutOfBoundsException without it.
     */
    private List<String> listArgs = new ArrayList<>();// 初始化参数
    private Context mContext;

    /**
     * Set once in the constructor; decides whether the food type field is shown and filled.
     */
    private boolean isProduction; // 是否有foodtype


    public SearchForSamInsDialog(Context context,boolean isProduction) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        this.isProduction = isProduction;
    }


    public void initData(String... args) {
        // Fixed-size list over the varargs array; its length is first checked by the get calls in
        // initViews.
        listArgs = Arrays.asList(args);
    }


    public void setCallback(OnDialogCallBack callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_sampleins_layout);
        // Has to follow setContentView, since the views are looked up in the content just set.
        ButterKnife.bind(this, this);
        setParams();
        initViews();
        bindListeners();
    }

    /**
     * 自定义对话框窗口参数
     */
    private void setParams() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        int width = DisplayUtils.getScreenW(mContext);
        // Integer result, rounded down: 1080 * 9 / 10 = 972 pixels.
        lp.width = width * 9 / 10;// 设置框框宽度
        dialogWindow.setAttributes(lp);
    }


    /**
     * 初始化加载数据项
     */
    private void initViews() {
        // Positions 0, 1 and 2 hold enterprise, license and sample name.
        etEnterprise.setText(listArgs.get(0));
        etEnterprise.setSelection();
        etLicense.setText(listArgs.get(1));
        etSamplename.setText(listArgs.get(2));

        // The dates sit at positions 4 and 5 in both modes, so six arguments are always needed,
        // with position 3 as a placeholder when the food type is hidden.
        String startDate = listArgs.get(4);
        String endDate = listArgs.get(5);
        // 这个页面赋予默认的时间
        tvStartDate.setText(TextUtils.isEmpty(startDate) ? DatetimeUtils.getStartDate() : startDate);
        // Null or empty dates are replaced by the DatetimeUtils defaults.
        tvEndDate.setText(TextUtils.isEmpty(endDate) ? DatetimeUtils.getEndDate() : endDate);

        if (isProduction) {
            etFoodtype.setVisibility(View.VISIBLE);
            // Position 3 is read only in production mode.
            etFoodtype.setText(listArgs.get(3));
        } else {
            // GONE removes the field from layout; initViews sets no text on it in this mode.
            etFoodtype.setVisibility(View.GONE);
        }

    }


    /**
     * 绑定监听器
     */
    private void bindListeners() {
        //关闭按钮
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //时间选择器
        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A picker is built on each tap from the field's current text; the 2 is passed
                // through unchanged as its mode.
                PickDatetimeUtils pickDatetimeUtils = new PickDatetimeUtils(mContext, 2, tvStartDate.getText());
                pickDatetimeUtils.showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The date is formatted from its epoch milliseconds by DatetimeUtils.
                        tvStartDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });
        tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickDatetimeUtils pickDatetimeUtils = new PickDatetimeUtils(mContext, 2, tvEndDate.getText());
                pickDatetimeUtils.showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        tvEndDate.setText(DatetimeUtils.getDateTime(date.getTime()));
                    }
                });
            }
        });
        // 搜索按钮
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first; the six values are then read from its views.
                dismiss();
                if (mCallback != null) {
                    // The food type is sent even when hidden, and in that mode initViews never set
                    // it, so the argument order matches initData in both modes.
                    mCallback.onCallback(etEnterprise.getText(), etLicense.getText(), etSamplename.getText(), etFoodtype.getText(), tvStartDate.getText(), tvEndDate.getText());
                }
            }
        });

    }

}
