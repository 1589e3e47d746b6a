/*
 * Builds a single-tab version of the bureau drop-down: one tab opens a two-column cascading list
 * of bureaus in a content frame under it. initData must run first, since the constructor only
 * stores the context and every view and adapter is created there. Bureaus come from the
 * BureauUtils table or, when it is empty, from the subbureau_list request, whose result is
 * inserted into that table before the columns are filled. A final choice closes the menu, sets the
 * tab label and passes only the item to the listener.
 */
package com.drarovio.supervision.common.view.topmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.dropdown.DropDownBureauAdapter;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.BureauUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.common.view.TextDrawableView;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingTwoRview;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BureauViewMenu extends LinearLayout {
    private TextDrawableView mMenuTd;
    private CascadingTwoRview mMenuCTRv;
    private FrameLayout mMenuContent;
    private DropDownBureauAdapter mBureauAdapter1, mBureauAdapter2;

    private OnItemClickListener mListener;
    private Context mContext;


    private HttpUtils httpUtils;
    private BureauUtils bureauUtils;

    private List<BureauInfo> bureauList;

    public BureauViewMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    private void initViews() {
        inflate(mContext, R.layout.define_bureaumenu_layout, this);
        mMenuTd = findViewById(R.id.areakindmenu_td);
        mMenuCTRv = findViewById(R.id.areakindmenu_cv);
        mMenuContent = findViewById(R.id.areakindmenu_content);

        // Full screen height lets the frame cover the area under the tab, and a tap on it closes
        // the menu.
        mMenuContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getScreenH(mContext)));

        mMenuCTRv.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        // The left column takes the adapter built with 2 and the right column the one built with
        // 1.
        mBureauAdapter1 = new DropDownBureauAdapter(mContext, 2);
        mMenuCTRv.recyclerView1.setAdapter(mBureauAdapter1);
        mMenuCTRv.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mBureauAdapter2 = new DropDownBureauAdapter(mContext, 1);
        mMenuCTRv.recyclerView2.setAdapter(mBureauAdapter2);

        httpUtils = new HttpUtils(mContext);
        bureauUtils = new BureauUtils();
    }

    /**
     * Call once: each call inflates the layout again and rebuilds the adapters. The views must
     * exist before listeners are bound and data is loaded.
     */
    public void initData() {
        initViews();
        bindListener();
        getBureaus();
    }

    /**
     * Reads the cache first. On a fetch, insertInTx must come before setBureauData, because that
     * method reads from bureauUtils, not from bureauList. Responses that are not JSON objects, or
     * whose result flag is false, leave the columns empty without a message.
     */
    private void getBureaus() {
        bureauList = bureauUtils.getList();
        if (bureauList.size() > 0) {
            setBureauData();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ActManager.getToken(mContext));
            httpUtils.get(UrlConstant.Supervision.subbureau_list, map,
                    new HttpUtils.HttpCallback() {
                        @Override
                        public void onSuccess(String result) {
                            if (JsonUtils.IsJSONObject(result)) {
                                CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                                if (resp.isResult()) {
                                    bureauList = JsonUtils.parseArray(resp.getData(), BureauInfo.class);

                                    bureauUtils.insertInTx(bureauList);
                                    setBureauData();
                                }
                            }
                        }

                        @Override
                        public void onFail(String msg) {
                            LoadingDialog.dismissDialog();
                            ToastUtils.showShort(R.string.request_error);
                        }
                    });
        }
    }

    /**
     * Without extend-2 bureaus, the left column is hidden and the extend-3 bureaus fill the right
     * column. Otherwise the extend-2 bureaus fill the left column, with the extend-1 bureaus
     * placed first when there are at least two. Example: 2 extend-2 and 1 extend-1 give three left
     * rows.
     */
    private void setBureauData() {
        List<BureauInfo> temp = bureauUtils.getListByExtend(2);
        if (temp.size() == 0) {
            mMenuCTRv.recyclerView1.setVisibility(GONE);
            temp = bureauUtils.getListByExtend(3);
            mBureauAdapter2.setList(temp);
            mBureauAdapter2.setSelectedPosition(-1);
            mBureauAdapter2.notifyDataSetChanged();
        } else {
            if (temp.size() > 1) {
                temp.addAll(0, bureauUtils.getListByExtend(1));
            }
            mBureauAdapter1.setList(temp);
            mBureauAdapter1.setSelectedPosition(-1);
            mBureauAdapter1.notifyDataSetChanged();
        }
    }

    private void bindListener() {
        mMenuTd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    closeMenu();
                } else {
                    showMenu();
                }
            }
        });
        // When the adapter reports 1, an extend-2 bureau expands into its children from
        // getListById and the menu stays open. Any other bureau, or any other reported value
        // (which also empties the right column), closes the menu, relabels the tab and calls
        // mListener with the item alone, so mListener must be set.
        mBureauAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... values) {
                BureauInfo bureauInfo = (BureauInfo) item;
                int level = (int) values[0];
                if (level == 1) {
                    if (bureauInfo.getExtend() == 2) {// 如果是二级局
                        // 设置第二列下级数据
                        mBureauAdapter2.setList(bureauUtils.getListById(bureauInfo.getId()));

                        mBureauAdapter2.setSelectedPosition(-1);
                        mBureauAdapter2.notifyDataSetChanged();
                    } else {
                        closeMenu();
                        mMenuTd.setText(bureauInfo.getName());
                        mListener.onItemClick(item);
                    }
                } else {
                    mBureauAdapter2.setList(null);
                    mBureauAdapter2.setSelectedPosition(-1);
                    mBureauAdapter2.notifyDataSetChanged();
                    closeMenu();
                    mMenuTd.setText(bureauInfo.getName());
                    mListener.onItemClick(item);
                }
            }
        });
        mBureauAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... values) {
                closeMenu();
                mMenuTd.setText(((BureauInfo)item).getName());
                mListener.onItemClick(item);
            }
        });

        // Tapping outside the lists closes the menu.
        mMenuContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }

    public void showMenu() {
        mMenuContent.setVisibility(VISIBLE);
        show(mMenuTd, mMenuCTRv);
    }

    /**
     * The panel slides down by its own height into place over 250 ms and the arrow turns up;
     * hiding is instant.
     */
    private void show(TextDrawableView td, View tr) {
        TranslateAnimation top2BottomAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation
                .RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        top2BottomAnim.setDuration(250);

        td.setImage(R.drawable.ic_arrow_up_primary);
        tr.startAnimation(top2BottomAnim);
        tr.setVisibility(VISIBLE);
    }
    private void hide(TextDrawableView td, View tr) {
        td.setImage(R.drawable.ic_arrow_down_gray);
        tr.setVisibility(GONE);
    }

    /**
     * Hides the panel and the frame together, so isShowing becomes false.
     */
    public void closeMenu() {
        hide(mMenuTd, mMenuCTRv);
        mMenuContent.setVisibility(GONE);
    }


    /**
     * Checks only the panel, not the frame.
     */
    public boolean isShowing() {
        return (mMenuCTRv.getVisibility() == VISIBLE);
    }


    /**
     * Overloads View.setOnClickListener with another parameter type; it only stores the item
     * callback and leaves the view's own click handling unchanged.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
