/*
 * Shows a centred search form for check records, prefilled from the values the caller passed, and
 * returns the edited criteria through OnDialogCallBack. The caller must call initData with its
 * seven values before the dialog builds its views, because the overriding initData() reads them by
 * position. The rectification spinner decides whether the review spinner is shown. The review
 * choices come from the dictionary cached by ActManager, or from a request when the cache has
 * none. On search the dialog closes, then reports enterprise, licence, inspector, both dates, the
 * rectification value and the review object, reading the spinners only while they are visible.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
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
 * 药械监管 检查记录搜索：enterprise, licence, inspector, date range, and whether the check ordered a
 * rectification with the review state of that rectification. The callback hands back the five
 * texts, the rectification choice ("" for all, "true" or "false") and the chosen review state
 * (a DictionaryBean.TypeFlag, or null for all).
 */
public class SearchForYZDrugsDialog extends BaseDialogFragment {

    /**
     * Passed as the rectification value to leave out the rectification and review rows (credit
     * rating records have neither).
     */
    public static final String GONE = "gone";

    @BindView(R.id.btn_close)
    ImageButton btnClose;
    @BindView(R.id.et_enterprise)
    FormEditView etEnterprise;
    @BindView(R.id.et_license)
    FormEditView etLicense;
    @BindView(R.id.et_supervisor)
    FormEditView etSupervisor;
    @BindView(R.id.tv_start_date)
    FormTimeView tvStartDate;
    @BindView(R.id.tv_end_date)
    FormTimeView tvEndDate;
    @BindView(R.id.sp_rectification)
    FormSpinnerView spRectification;
    @BindView(R.id.sp_review)
    FormSpinnerView spReview;
    @BindView(R.id.btn_search)
    Button btnSearch;

    /** The rectification choices as shown, and the values they stand for. */
    private static final List<String> RECTIFICATION_NAMES = Arrays.asList("全部", "是", "否");
    private static final List<String> RECTIFICATION_VALUES = Arrays.asList("", "true", "false");

    /**
     * Null until setCallback runs; a search without a callback only closes the dialog.
     */
    private OnDialogCallBack mCallback;
    /**
     * Empty until initData(...) fills it with seven entries; the no-argument initData reads
     * indexes 0 to 6, so it throws if the values were never passed.
     */
    private List<String> listArgs = new ArrayList<>();
    /** The review choices: "全部" first, then the dictionary's review states. */
    private final List<Object> reviewList = new ArrayList<>();

    /**
     * enterprise, license, supervisor, start date, end date, rectification ("", "true", "false" or
     * GONE) and the key of the review state ("-1" or empty for all).
     */
    public void initData(String enterprise, String license, String supervisor, String startDate, String endDate,
                         String isRectification, String reviewType) {
        // Arrays.asList keeps the parameter order, which the index lookups below rely on; null
        // values are kept as they are.
        listArgs = Arrays.asList(enterprise, license, supervisor, startDate, endDate, isRectification, reviewType);
    }

    public void setCallback(OnDialogCallBack callback) {
        mCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_search_for_yzdrugs_layout;
    }

    @Override
    public void initData() {
        etEnterprise.setText(listArgs.get(0));
        etEnterprise.setSelection();
        etLicense.setText(listArgs.get(1));
        etSupervisor.setText(listArgs.get(2));
        String startDate = listArgs.get(3);
        String endDate = listArgs.get(4);
        // An empty or null date is replaced by the default supervision period from DatetimeUtils
        // rather than shown blank.
        tvStartDate.setText(TextUtils.isEmpty(startDate) ? DatetimeUtils.getSuperviseStartDate() : startDate);
        tvEndDate.setText(TextUtils.isEmpty(endDate) ? DatetimeUtils.getSuperviseEndDate() : endDate);

        String isRectification = listArgs.get(5);
        // With GONE both spinners are hidden and the dictionary is not loaded; the search button
        // then sends "" and null, because it reads the spinners only when visible.
        if (GONE.equals(isRectification)) {
            spRectification.setVisibility(View.GONE);
            spReview.setVisibility(View.GONE);
            return;
        }
        spRectification.setList(RECTIFICATION_NAMES);
        // A null value counts as "" (全部). Example: "false" gives index 2, selecting 否 and hiding
        // the review row; an unknown value gives -1, which Math.max turns into 全部, and the review
        // row is hidden too.
        int index = RECTIFICATION_VALUES.indexOf(isRectification == null ? "" : isRectification);
        spRectification.setSelectedIndex(Math.max(index, 0));
        // Only "true" (index 1) shows the review spinner.
        showReview(index == 1);

        // The cached dictionary is preferred; a missing or empty review list triggers a request
        // that fills the spinner when it answers.
        List<DictionaryBean.TypeFlag> states = ActManager.getDirectory(mContext).review_status_flag;
        if (states == null || states.isEmpty()) {
            getDictionary();
        } else {
            setReviewList(states);
        }
    }

    @Override
    public void setParams() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 9 / 10 = 972 px.
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(lp);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap opens a new picker seeded with the field's current text, and the chosen
                // date overwrites that field.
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

        // The review state belongs to checks that ordered a rectification, so it is offered only then.
        spRectification.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 1 is 是, matching index 1 of RECTIFICATION_VALUES; hiding the review row
                // leaves its selection untouched, but the search button ignores a hidden row.
                showReview(position == 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isRectification = "";
                Object review = null;
                // Hidden spinners leave the defaults "" and null, so GONE or any choice other than
                // "true" sends no review state.
                if (spRectification.getVisibility() == View.VISIBLE) {
                    // Math.max turns a negative selected index into 0, the 全部 entry.
                    isRectification = RECTIFICATION_VALUES.get(Math.max(spRectification.getSelectedIndex(), 0));
                    if (spReview.getVisibility() == View.VISIBLE && spReview.getSelectedIndex() > 0) {
                        // Index 0 is 全部, so only a real choice, a DictionaryBean.TypeFlag, is
                        // sent; the indexes line up because setReviewList hands this same
                        // reviewList to the spinner.
                        review = reviewList.get(spReview.getSelectedIndex());
                    }
                }
                // dismiss runs first; the texts are still read from the views in the callback
                // arguments below.
                dismiss();
                if (mCallback != null) {
                    mCallback.onCallback(etEnterprise.getText(), etLicense.getText(), etSupervisor.getText(),
                            tvStartDate.getText(), tvEndDate.getText(), isRectification, review);
                }
            }
        });
    }

    private void showReview(boolean show) {
        // GONE rather than INVISIBLE, so the row takes no space and the search button treats it as
        // unset.
        spReview.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Fills the review choices and selects the one whose key was passed in. */
    private void setReviewList(List<DictionaryBean.TypeFlag> states) {
        // Clearing first lets a late dictionary answer replace choices already shown instead of
        // appending to them.
        reviewList.clear();
        reviewList.add("全部");
        reviewList.addAll(states);
        spReview.setList(reviewList);
        String key = listArgs.get(6);
        // Keys are compared as text against the seventh initData value. Example: key "3" matching
        // states.get(2) selects spinner index 3, because 全部 sits at 0; a key matching none, such
        // as "-1", empty or null, selects 全部.
        for (int i = 0; i < states.size(); i++) {
            if (String.valueOf(states.get(i).getKey()).equals(key)) {
                spReview.setSelectedIndex(i + 1);
                return;
            }
        }
        spReview.setSelectedIndex(0);
    }

    /** The dictionary is cached at login; when it is not, it is fetched and cached here. */
    private void getDictionary() {
        // setDirectory runs inside the same check as the spReview test, so an answer arriving
        // after the views are unbound is dropped without being cached.
        new HttpUtils(mContext).get(UrlConstant.dictionary_url, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (JsonUtils.IsJSONObject(result) && spReview != null) {
                    // The raw answer is cached first, then parsed here for the review states.
                    ActManager.setDirectory(mContext, result);
                    DictionaryBean bean = JsonUtils.parseObject(result, DictionaryBean.class);
                    if (bean.review_status_flag != null) {
                        setReviewList(bean.review_status_flag);
                    }
                }
            }

            @Override
            public void onFail(String error) {
            }
        });
    }
}
