/*
 * Runs a two-step picker, first for a law entry and then for a punishment option. Step 1 lists law
 * groups for the given type, or keyword search results while text is entered. Picking a group or a
 * search hit fills childList and switches to step 2. There the user selects a punishment option
 * and types a detailed punishment. The right button checks both and passes the chosen index and
 * text to the OnDialogCallBack. Back from step 2 returns to step 1, and back from step 1 closes
 * the dialog.
 */
package com.drarovio.supervision.ui.checkYZDIC.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseDialogFragment;
import com.drarovio.supervision.common.inner.OnDialogCallBack;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.KeyBoardUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.ui.checkYZDIC.adapter.CheckYZDICLawChildAdapter;
import com.drarovio.supervision.ui.checkYZDIC.adapter.CheckYZDICLawGroupAdapter;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawChildInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawDatabaseInfo;
import com.drarovio.supervision.ui.checkYZDIC.struct.YZDICLawGroupInfo;
import com.drarovio.supervision.ui.checkYZDIC.utils.LawPunishUtils;

import java.util.List;

/**
 * 法律法规选取
 */
@Deprecated
public class LawPunishDialog extends BaseDialogFragment {
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.edit_keywords)
    EditText editKeywords;
    @BindView(R.id.btn_right)
    TextView btnRight;

    @BindView(R.id.groupLayout)
    FrameLayout groupLayout;
    @BindView(R.id.groupRecyclerView)
    RecyclerView groupRecyclerView;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.childLayout)
    NestedScrollView childLayout;
    @BindView(R.id.childRecyclerView)
    RecyclerView childRecyclerView;

    @BindView(R.id.detailPunishment)
    FormEditView detailPunishment;

    private OnDialogCallBack mCallback;

    /**
     * 步骤标志 。1-法律法规列举（前半部分）；2-处罚方式列举（后半部分）；
     */
    private int step = 1;
    /**
     * Read from the arguments in initData and passed to both loadList and searchList, so the group
     * list and the search results come from the same category.
     */
    private int type;

    private CheckYZDICLawGroupAdapter groupAdapter;
    private CheckYZDICLawGroupAdapter searchAdapter;
    private CheckYZDICLawChildAdapter childAdapter;

    /**
     * Assigned by either item-click listener just before goNext, which displays it.
     */
    private List<YZDICLawChildInfo> childList; // 二级列表

    public static LawPunishDialog newInstance(int type) {
        LawPunishDialog fragment = new LawPunishDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setCallback(OnDialogCallBack listener) {
        this.mCallback = listener;
    }

    @Override
    public void initData() {
        txtTitle.setText(R.string.select_law);

        type = getArguments().getInt("type");

        groupRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        groupAdapter = new CheckYZDICLawGroupAdapter(mContext);
        groupRecyclerView.setAdapter(groupAdapter);

        searchRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        searchAdapter = new CheckYZDICLawGroupAdapter(mContext);
        searchRecyclerView.setAdapter(searchAdapter);

        childRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        childAdapter = new CheckYZDICLawChildAdapter(mContext);
        childRecyclerView.setAdapter(childAdapter);

        loadData();
    }

    @Override
    public void setParams() {
        //设置dialog的具体宽高
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DisplayUtils.getScreenW(mContext);
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // Back acts on the current step: in step 1 it closes the dialog, in step 2 it returns to
        // the law list.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (step == 1) {
                    dismiss();
                } else if (step == 2) {
                    goForward();
                }
            }
        });

        groupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... args) {
                // Group items deliver the child list itself, so it is cast and used as is.
                childList = (List<YZDICLawChildInfo>) item;
                goNext();
            }
        });

        searchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... args) {
                // Search items deliver a position instead, which LawPunishUtils turns into a child
                // list. The keyboard is closed before the step changes.
                Integer position = (Integer) item;
                childList = new LawPunishUtils().loadChildList(position);
                KeyBoardUtils.closeKeybord(editKeywords, mContext);
                goNext();
            }
        });

        editKeywords.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text switches back to the group list but leaves the search
                // adapter's old results in place. Any non-empty text reruns the search on every
                // change.
                if (TextUtils.isEmpty(s)) {
                    groupRecyclerView.setVisibility(View.VISIBLE);
                    searchRecyclerView.setVisibility(View.GONE);
                } else {
                    searchData(s.toString());
                }
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 from getChooseItem means no punishment option is selected.
                if (childAdapter.getChooseItem() == -1) {
                    ToastUtils.showShort("请选择处罚方式");
                    return;
                }

                if (TextUtils.isEmpty(detailPunishment.getText())) {
                    ToastUtils.showShort("请输入具体处罚");
                    return;
                }

                // Without a callback the click passes validation but does nothing, and the dialog
                // stays open.
                if (mCallback != null) {
                    KeyBoardUtils.closeKeybord(detailPunishment.getEditText(), mContext);
                    mCallback.onCallback(childAdapter.getChooseItem(), detailPunishment.getText());
                    dismiss();
                }
            }
        });
    }

    /**
     * Called once from initData. It resets to step 1, showing the group list and hiding the child
     * list and search results.
     */
    private void loadData() {
        step = 1;

        groupLayout.setVisibility(View.VISIBLE);
        childLayout.setVisibility(View.GONE);

        groupRecyclerView.setVisibility(View.VISIBLE);
        searchRecyclerView.setVisibility(View.GONE);

        List<YZDICLawGroupInfo> list = new LawPunishUtils().loadList(type);
        groupAdapter.setList(list);
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * Stays in step 1 and only swaps the group list for the search results.
     */
    private void searchData(String keywords) {
        step = 1;

        groupRecyclerView.setVisibility(View.GONE);
        searchRecyclerView.setVisibility(View.VISIBLE);

        List<YZDICLawDatabaseInfo> list = new LawPunishUtils().searchList(keywords, type);
        searchAdapter.setList(list);
        searchAdapter.notifyDataSetChanged();
    }

    /**
     * The keyword field is hidden so no search can run in step 2. The right button is labelled and
     * enabled as the completion action.
     */
    private void goNext() {
        step = 2;
        txtTitle.setText(R.string.select_law_item_detail);

        editKeywords.setVisibility(View.GONE);

        groupLayout.setVisibility(View.GONE);
        childLayout.setVisibility(View.VISIBLE);

        btnRight.setText(R.string.button_complete);
        btnRight.setEnabled(true);

        childAdapter.setList(childList);
        childAdapter.notifyDataSetChanged();
    }

    /**
     * The previous option choice is cleared so it cannot carry over into the next group. The
     * keyword text, and whichever of the group or search list was showing, stay as they were.
     */
    private void goForward() {
        step = 1;
        txtTitle.setText(R.string.select_law);

        editKeywords.setVisibility(View.VISIBLE);

        groupLayout.setVisibility(View.VISIBLE);
        childLayout.setVisibility(View.GONE);

        childAdapter.clearChooseMap();
        childAdapter.notifyDataSetChanged();

        btnRight.setText("");
        // The right button is blanked and disabled in step 1, which leaves completion possible
        // only from step 2.
        btnRight.setEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_yzdic_laws;
    }
}
