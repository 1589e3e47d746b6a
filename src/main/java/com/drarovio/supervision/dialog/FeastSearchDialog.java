/*
 * Collects search conditions in a dialog fragment and returns them through a Callback. The owner
 * sets the type, the date range and the callback first. The base class then builds the view from
 * getLayoutId, and initData, setParams and bindListener set the titles and dates, size the window
 * and wire the buttons. The two date fields open a date picker and take back its formatted choice.
 * The search button reads all four fields, closes the dialog and calls back.
 */
package com.drarovio.supervision.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
import com.drarovio.supervision.common.utils.DatetimeUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.PickDatetimeUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTimeView;

import java.util.Date;

/**
 * Search conditions of the feast lists: the reporter (type 0, feast reports) or the guide
 * (type 1, guidance visits), the chef in charge, and a date range. setType and setDateTime are
 * called before show(); the search button hands back the four texts, an empty field as "".
 */
public class FeastSearchDialog extends BaseDialogFragment {

    /**
     * Values for setType; any other value gets the TYPE_BACKUP titles, because initData only
     * checks for TYPE_GUIDANCE.
     */
    public static final int TYPE_BACKUP = 0;
    public static final int TYPE_GUIDANCE = 1;

    private ImageButton btnClose;
    private FormEditView etReporter;
    private FormEditView etChef;
    private FormTimeView tvStartDate;
    private FormTimeView tvEndDate;
    private Button btnSearch;

    /**
     * Read only in initData, so changing the type or dates after the view is built does not
     * relabel or refill the open dialog.
     */
    private int mType = TYPE_BACKUP;
    private String mStartDate;
    private String mEndDate;
    /**
     * May stay null; the search button then only closes the dialog.
     */
    private Callback mCallback;

    public interface Callback {
        void onCallback(String reporter, String chef, String startDate, String endDate);
    }

    public void setType(int type) {
        mType = type;
    }

    /**
     * The range shown when the dialog opens; an empty value is replaced by the DatetimeUtils
     * default.
     */
    public void setDateTime(String startDate, String endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_feast_search_layout;
    }

    @Override
    public void initData() {
        View view = getView();
        btnClose = view.findViewById(R.id.btn_close);
        etReporter = view.findViewById(R.id.et_reporter);
        etChef = view.findViewById(R.id.et_chef);
        tvStartDate = view.findViewById(R.id.tv_start_date);
        tvEndDate = view.findViewById(R.id.tv_end_date);
        btnSearch = view.findViewById(R.id.btn_search);

        // Only the reporter field and the start date change their titles with the type; the chef
        // and end date fields keep whatever the layout gives them.
        if (mType == TYPE_GUIDANCE) {
            etReporter.setTitle(getString(R.string.feast_search_guider));
            tvStartDate.setTitle(getString(R.string.feast_search_guidance_start));
        } else {
            etReporter.setTitle(getString(R.string.feast_search_reporter));
            tvStartDate.setTitle(getString(R.string.feast_search_backup_start));
        }
        tvStartDate.setText(TextUtils.isEmpty(mStartDate) ? DatetimeUtils.getStartDate() : mStartDate);
        tvEndDate.setText(TextUtils.isEmpty(mEndDate) ? DatetimeUtils.getEndDate() : mEndDate);
    }

    @Override
    public void setParams() {
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Multiplying before dividing keeps the integer result exact to a pixel: a 1080-pixel-wide
        // screen gives 1080 * 9 / 10 = 972.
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
                // The picker is given the field's current text, and the chosen date is written
                // back through DatetimeUtils.getDateTime, so the search button later reads the
                // picked value in that format.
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
                // Works the same as the start field; nothing compares the two, so an end date
                // before the start date is passed on as it is.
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
                // The texts are read before dismiss() and the callback runs after it, so the
                // receiver gets the values while the dialog is already closing.
                String reporter = etReporter.getText();
                String chef = etChef.getText();
                String start = tvStartDate.getText();
                String end = tvEndDate.getText();
                dismiss();
                if (mCallback != null) {
                    mCallback.onCallback(reporter, chef, start, end);
                }
            }
        });
    }
}
