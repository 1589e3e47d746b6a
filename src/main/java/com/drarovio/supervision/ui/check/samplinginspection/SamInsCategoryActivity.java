/*
 * Screen for picking food categories: a keyword field, a back button, a completion button and a
 * list whose multi-select adapter caps the number of choices at maxCount. getLayoutId supplies the
 * layout whose views fill the annotated fields. initData then sets the title and attaches the
 * adapter, and bindListener attaches the click and text listeners to those same views, so both
 * need the views bound first.
 */
package com.drarovio.supervision.ui.check.samplinginspection;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.SelectMultipAdapter;
import com.drarovio.supervision.common.base.BaseActivity;

public class SamInsCategoryActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView mBtnComplete;

    @BindView(R.id.edit_search)
    EditText mKeywordedit;

    @BindView(R.id.listview)
    ListView mListview;
    @BindView(R.id.txt_noresult)
    TextView mTxtNoresult;

    private SelectMultipAdapter mMultipAdapter;
    /**
     * Read only once, when initData builds the adapter, so changing it afterwards does not change
     * the limit the adapter already holds.
     */
    private int maxCount = 3;

    @Override
    public void initData() {
        txtTitle.setText("选择食品种类");
        // The adapter gets the selection cap here; with maxCount at 3, the list allows at most 3
        // chosen rows.
        mMultipAdapter = new SelectMultipAdapter(mContext, maxCount);
        mListview.setAdapter(mMultipAdapter);
    }

    @Override
    public void bindListener() {
        // Keeps whatever listener setup the base activity performs before adding this screen's own
        // listeners.
        super.bindListener();
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed rather than finish, so the normal back-key handling
                // runs.
                onBackPressed();
            }
        });
        mKeywordedit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mBtnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_samins_category_page;
    }
}
