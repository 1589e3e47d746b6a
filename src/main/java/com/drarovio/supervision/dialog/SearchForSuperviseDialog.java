/*
 * Shows a centered search form for supervision records with enterprise, license, food type,
 * supervisor and start and end date fields, and returns the edited values through a callback when
 * Search is pressed. The constructor fixes a search type and a production flag, and these decide
 * which fields initViews shows and fills. Callers must call initData before the dialog is shown,
 * because onCreate reads the stored list. onCreate inflates the layout, binds the views, sizes the
 * window to nine tenths of the screen width, fills the fields and wires the buttons. Each date
 * field opens a picker seeded with its current text.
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

public class SearchForSuperviseDialog extends Dialog {

    /**
     * NormalCheck fills the enterprise and license fields from the arguments. GuideCheck hides
     * those two fields and the food type field, and relabels the supervisor field.
     */
    public enum SearchSuperviseType {NormalCheck, GuideCheck}

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.et_enterprise)
    FormEditView etEnterprise;
    @BindView(R.id.et_license)
    FormEditView etLicense;
    @BindView(R.id.et_foodtype)
    FormEditView etFoodtype;
    @BindView(R.id.et_supervisor)
    FormEditView etSupervisor;
    @BindView(R.id.tv_start_date)
    FormTimeView tvStartDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;
    @BindView(R.id.btn_search)
    Button btnSearch;

    private OnDialogCallBack mCallback;
    private Context mContext;
    private List<String> listArgs = new ArrayList<>();
    private SearchSuperviseType mSearchType;
    /**
     * When this is true and the type is NormalCheck, the food type field is shown and filled from
     * index 2. Otherwise the field is hidden.
     */
    private boolean isProduction;

    public SearchForSuperviseDialog(Context context, SearchSuperviseType searchType, boolean IsProduction) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mSearchType = searchType;
        isProduction = IsProduction;
    }

    /**
     * Shorthand for the NormalCheck search type.
     */
    public SearchForSuperviseDialog(Context context, boolean IsProduction) {
        super(context, R.style.CommonDialogStyle);
        mContext = context;
        mSearchType = SearchSuperviseType.NormalCheck;
        isProduction = IsProduction;
    }

    //外部第一调用方法，初始化
    public void initData(String... args) {
        // The expected order is 0 enterprise, 1 license, 2 food type, 3 supervisor, 4 start date
        // and 5 end date. At least six values are needed in every mode.
        listArgs = Arrays.asList(args);
    }

    //设置回调
    public void setCallback(OnDialogCallBack callback) {
        mCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search_for_supervise_layout);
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
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(lp);
    }

    private void initViews() {
        // In GuideCheck mode indexes 0 to 2 are never read, but the supervisor and date lines
        // below still read indexes 3 to 5.
        if (mSearchType == SearchSuperviseType.GuideCheck) {//督导检查
            etSupervisor.setTitle("督导检查人员：");
            etEnterprise.setVisibility(View.GONE);
            etLicense.setVisibility(View.GONE);
            etFoodtype.setVisibility(View.GONE);
        } else {
            etEnterprise.setText(listArgs.get(0));
            etEnterprise.setSelection();
            etLicense.setText(listArgs.get(1));
            // Index 2 is read only in this branch, yet a non-production caller still needs a
            // placeholder there so that the later indexes line up.
            if (isProduction) {
                etFoodtype.setVisibility(View.VISIBLE);
                etFoodtype.setText(listArgs.get(2));
            } else {
                etFoodtype.setVisibility(View.GONE);
            }
        }
        etSupervisor.setText(listArgs.get(3));

        String startDate = listArgs.get(4);
        String endDate = listArgs.get(5);
        // Empty or null dates fall back to the supervise-specific defaults from DatetimeUtils
        // rather than getStartDate and getEndDate.
        tvStartDate.setText(TextUtils.isEmpty(startDate) ? DatetimeUtils.getSuperviseStartDate() : startDate);
        tvEndDate.setText(TextUtils.isEmpty(endDate) ? DatetimeUtils.getSuperviseEndDate() : endDate);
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
                dismiss();

                if (mCallback != null) {
                    // Sends six strings in initData's order, including those of hidden fields,
                    // whose text is whatever the views hold. In GuideCheck mode those views were
                    // never filled from the arguments.
                    mCallback.onCallback(etEnterprise.getText(), etLicense.getText(), etFoodtype.getText(),
                            etSupervisor.getText(), tvStartDate.getText(), tvEndDate.getText());
                }
            }
        });
    }

}
