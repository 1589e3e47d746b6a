/*
 * Shows a centred search form for enterprise records, prefilled from strings given to initData,
 * and returns the edited criteria through an OnDialogCallBack when Search is pressed. initData and
 * setCallback must be called before the dialog is first shown, because onCreate sizes the window,
 * fills the views and wires the listeners, in that order. The status spinner is filled from the
 * dictionary that ActManager has cached, or from a network fetch when the cache has no status
 * entries. Either path preselects the entry whose value equals the status that was passed in.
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
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.PickDatetimeUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormSpinnerView;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.struct.DictionaryBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * 搜索档案条件对话框
 *
 */
public class SearchForEnterpriseDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.et_enterprise)
    FormEditView etEnterprise;
    @BindView(R.id.et_legalperson)
    FormEditView etLegalPerson;
    @BindView(R.id.et_manager)
    FormEditView etManager;
    @BindView(R.id.et_foodtype)
    FormEditView etFoodType;
    @BindView(R.id.et_license)
    FormEditView etLicense;
    @BindView(R.id.sp_status)
    FormSpinnerView spEnterpriseStatus;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.tv_start_date)
    FormTimeView tvStartDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;

    /**
     * Positional search values: index 0 is the enterprise, 1 the status value, 2 the license, 3
     * the food type, 4 the manager, 5 the legal person, 6 the start date and 7 the end date.
     * Indices 5 to 7 are always read, so initData must pass at least eight values or initViews
     * throws on get.
     */
    private List<String> listArgs = new ArrayList<>();
    private List<DictionaryBean.TypeFlag> listStatus;
    private Context mContext;
    private OnDialogCallBack mCallback;
    /**
     * When true, the manager field is hidden and listArgs index 4 is never read.
     */
    private boolean mManaged;

    public SearchForEnterpriseDialog(Context context, boolean managed) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mManaged = managed;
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
        setContentView(R.layout.dialog_search_for_enterprise_layout);
        // Binding must follow setContentView, because the views are looked up in the dialog's
        // window and the helper methods below dereference the bound fields.
        ButterKnife.bind(this, this);

        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // The width is 90% of the screen, and multiplying before dividing keeps precision: 1085 px
        // gives 9765 / 10 = 976 rather than 108 * 9 = 972.
        params.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(params);
    }

    private void initViews() {
        if (mManaged) {
            etManager.setVisibility(View.GONE);
        } else {
            etManager.setVisibility(View.VISIBLE);
            etManager.setText(listArgs.get(4));
        }

        etEnterprise.setText(listArgs.get(0));
        etEnterprise.setSelection();

        // If the cached status list is null or empty, it is fetched instead, and getDictionary
        // fills the spinner later when the response arrives.
        listStatus = ActManager.getDirectory(mContext).enterprise_status_flag;
        if (listStatus == null || listStatus.size() <= 0) {
            getDictionary();
        } else {
            spEnterpriseStatus.setList(listStatus);

            // An empty status, or one that matches no entry, leaves the spinner's default
            // selection; otherwise the first entry with an equal value is selected.
            String item = listArgs.get(1);
            if (!TextUtils.isEmpty(item)) {
                for (int i = 0; i < listStatus.size(); i++) {
                    if (item.equals(listStatus.get(i).getValue())) {
                        spEnterpriseStatus.setSelectedIndex(i);
                        break;
                    }
                }
            }
        }

        etLicense.setText(listArgs.get(2));
        etFoodType.setText(listArgs.get(3));
        // The food type field is shown only when the stored rules contain one of four fixed
        // substrings.
        etFoodType.setVisibility(isShowFoodType() ? View.VISIBLE : View.GONE);
        etLegalPerson.setText(listArgs.get(5));
        String startDate = listArgs.get(6);
        String endDate = listArgs.get(7);
        // Empty dates fall back to DatetimeUtils' default start and end.
        tvStartDate.setText(TextUtils.isEmpty(startDate) ? DatetimeUtils.getStartDate() : startDate);
        tvEndDate.setText(TextUtils.isEmpty(endDate) ? DatetimeUtils.getEndDate() : endDate);
    }

    private void bindListeners() {
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchForEnterpriseDialog.this.dismiss();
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
                // The dialog is dismissed before the callback runs; the views keep their text
                // after dismissal, so the reads below still see the user's input.
                SearchForEnterpriseDialog.this.dismiss();

                if (mCallback != null) {
                    // Arguments follow initData's index order, with the spinner's current
                    // selection in the status slot; the manager text is passed even when that
                    // field is hidden.
                    mCallback.onCallback(etEnterprise.getText(),
                            spEnterpriseStatus.getSelected(),
                            etLicense.getText(),
                            etFoodType.getText(),
                            etManager.getText(),
                            etLegalPerson.getText(),
                            tvStartDate.getText(),
                            tvEndDate.getText());
                }
            }
        });
    }

    private void getDictionary() {
        HttpUtils httpUtils = new HttpUtils(mContext);
        // The raw result is cached through ActManager.setDirectory before parsing, so later
        // dialogs find the status list in initViews without another request.
        httpUtils.get(UrlConstant.dictionary_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A response that is not a JSON object, or a failure reaching onFail, leaves the
                // spinner without a list.
                if (JsonUtils.IsJSONObject(result)) {
                    ActManager.setDirectory(mContext, result);
                    DictionaryBean bean = JsonUtils.parseObject(result, DictionaryBean.class);
                    listStatus = bean.enterprise_status_flag;
                    spEnterpriseStatus.setList(listStatus);

                    // This repeats the preselection from initViews, because the list arrives only
                    // after the views have been initialised.
                    String item = listArgs.get(1);
                    if (!TextUtils.isEmpty(item)) {
                        for (int i = 0; i < listStatus.size(); i++) {
                            if (item.equals(listStatus.get(i).getValue())) {
                                spEnterpriseStatus.setSelectedIndex(i);
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    /**
     * Returns true when the rules string from ActManager contains any of the listed substrings
     * anywhere in it.
     */
    private boolean isShowFoodType() {
        String rules = ActManager.getRules(mContext);
        return (rules.contains("餐饮") || rules.contains("流通") || rules.contains("生产") || rules.contains("信息管理员"));
    }
}
