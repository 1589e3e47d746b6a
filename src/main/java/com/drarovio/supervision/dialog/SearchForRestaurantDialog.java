/*
 * Shows a centered filter dialog for restaurant searches, prefilled with four strings, and returns
 * the edited values through a callback. initData must receive enterprise, license, start date and
 * end date before the dialog is first shown, because onCreate reads positions 0 to 3; setCallback
 * is optional. onCreate sets the layout, binds the fields, sizes the window, fills the views and
 * attaches the listeners, in that order. Each date field opens a picker seeded with its current
 * text and shows the chosen date. Search closes the dialog and sends the four current values to
 * the callback.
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
 *  食品餐饮过筛选框
 */

public class SearchForRestaurantDialog extends Dialog {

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

    /**
     * When null, the search button only dismisses the dialog.
     */
    private OnDialogCallBack mCallback;

    /**
     * Until initData runs this list is empty, and initViews would throw IndexOutOfBoundsException
     * on its first get.
     */
    private List<String> listArgs = new ArrayList<>();// 初始化参数
    /**
     * Used for the screen width and for the date pickers.
     */
    private Context mContext;

    public SearchForRestaurantDialog(Context context) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
    }


    public void initData(String... args){
        // The fixed-size list wraps the varargs array, so too few arguments are only noticed when
        // initViews reads them.
        listArgs = Arrays.asList(args);
    }


    public void setCallback(OnDialogCallBack callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_restaurant_layout);
        // Runs after setContentView so the views can be found; the later steps use the bound
        // fields.
        ButterKnife.bind(this,this);
        setParams();
        initViews();
        bindListeners();
    }


    /**
     *  自定义对话框窗口参数
     */
    private void setParams(){
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        int width = DisplayUtils.getScreenW(mContext);
        // Rounded down by integer division: a 720-pixel screen gives 720 * 9 / 10 = 648 pixels.
        lp.width = width * 9 / 10;// 设置框框宽度
        dialogWindow.setAttributes(lp);
    }


    /**
     * 初始化加载数据项
     */
    private void initViews(){
        // Positions: 0 enterprise, 1 license, 2 start date, 3 end date.
        String enterprise  = listArgs.get(0);
        String license = listArgs.get(1);
        String startDate = listArgs.get(2);
        String endDate = listArgs.get(3);

        etEnterprise.setText(enterprise);
        etEnterprise.setSelection();
        etLicense.setText(license);

        // 这个页面赋予默认的时间
        tvStartDate.setText(TextUtils.isEmpty(startDate)?DatetimeUtils.getStartDate():startDate);
        // Null or empty dates fall back to the DatetimeUtils defaults, so the fields start with a
        // value.
        tvEndDate.setText(TextUtils.isEmpty(endDate)?DatetimeUtils.getEndDate():endDate);

    }


    /**
     * 绑定监听器
     */
    private void bindListeners(){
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
                // A new picker is built per tap from the current field text; the 2 is passed
                // through unchanged as its mode.
                PickDatetimeUtils pickDatetimeUtils = new PickDatetimeUtils(mContext, 2, tvStartDate.getText());
                pickDatetimeUtils.showDialog(new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // The selection is turned into epoch milliseconds and formatted by
                        // DatetimeUtils.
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
                // The dialog closes first; the values are then read from its views.
                dismiss();
                if(mCallback!=null){
                    // Four values, in the order initData expects, so they can be fed back into
                    // initData.
                    mCallback.onCallback(etEnterprise.getText(),etLicense.getText(),tvStartDate.getText(),tvEndDate.getText());
                }
            }
        });

    }

}
