/*
 * Builds a two-tab drop-down filter bar: tab 1 opens a two-column cascading list of bureaus, and
 * tab 2 opens one of business kinds, both shown in a content frame below the tabs. The constructor
 * inflates nothing, so initData must run before any other public method. Bureaus come from the
 * BureauUtils table and kinds from the static DataReceiver.kindsList, and each is fetched with the
 * login token only when empty. A left-column pick either fills the right column with children or
 * closes the menu, sets the tab label and passes the item and its tab number to the callback from
 * setOnClickListener.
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
import com.drarovio.supervision.adapter.dropdown.DropDownKindAdapter;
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
import com.drarovio.supervision.receiver.DataReceiver;
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BureauKindsMenu extends LinearLayout {
    private TextDrawableView mMenuTd1, mMenuTd2;
    private CascadingTwoRview mMenuCTRv1, mMenuCTRv2;
    private FrameLayout mMenuContent;
    private DropDownBureauAdapter mBureauAdapter1, mBureauAdapter2;
    private DropDownKindAdapter mKindAdapter1, mKindAdapter2;
    private OnItemClickListener mListener;
    private Context mContext;

    private HttpUtils httpUtils;
    private BureauUtils bureauUtils;

    private List<BureauInfo> bureauList;
    /**
     * Source list read by getKindListByLevel and getKindListByFlag; getKinds assigns it before
     * setKindData runs.
     */
    private List<EnterKindInfo> kindList;


    /**
     * Only stores the context; the layout, adapters and data are all set up by initData.
     */
    public BureauKindsMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    private void initViews() {
        inflate(mContext, R.layout.define_bureaumenu_twokind_layout, this);
        mMenuTd1 = findViewById(R.id.areakindmenu_td1);
        mMenuTd2 = findViewById(R.id.areakindmenu_td2);
        mMenuCTRv1 = findViewById(R.id.areakindmenu_cv1);
        mMenuCTRv2 = findViewById(R.id.areakindmenu_cv2);
        mMenuContent = findViewById(R.id.areakindmenu_content);

        // The content frame is made as tall as the screen so it covers the area under the tabs,
        // and its click handler closes the menu when the user taps outside the lists.
        mMenuContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getScreenH(mContext)));

        // Each cascading view holds a left column (recyclerView1) and a right column
        // (recyclerView2); bureau adapters serve tab 1 and kind adapters serve tab 2. Left-column
        // adapters are built with 2, right-column ones with 1.
        mMenuCTRv1.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mBureauAdapter1 = new DropDownBureauAdapter(mContext, 2);
        mMenuCTRv1.recyclerView1.setAdapter(mBureauAdapter1);
        mMenuCTRv1.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mBureauAdapter2 = new DropDownBureauAdapter(mContext, 1);
        mMenuCTRv1.recyclerView2.setAdapter(mBureauAdapter2);

        mKindAdapter1 = new DropDownKindAdapter(mContext, 2, false);
        mMenuCTRv2.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuCTRv2.recyclerView1.setAdapter(mKindAdapter1);
        mKindAdapter2 = new DropDownKindAdapter(mContext, 1, false);
        mMenuCTRv2.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuCTRv2.recyclerView2.setAdapter(mKindAdapter2);

        // Created last; getBureaus and getKinds depend on these, so they may only run after
        // initViews.
        httpUtils = new HttpUtils(mContext);
        bureauUtils = new BureauUtils();
    }

    /**
     * Call once: each call inflates the layout again into this view and rebuilds the adapters. The
     * views must exist before bindListener and the loaders touch them.
     */
    public void initData() {
        initViews();
        bindListener();
        getBureaus();
        getKinds();

    }


    /**
     * Uses the cached bureau table when it has rows, otherwise requests subbureau_list with the
     * token. On success the parsed list is written with insertInTx before setBureauData, which
     * reads back from bureauUtils rather than bureauList, so the insert must come first. A
     * response that is not a JSON object, or whose result flag is false, leaves the menu empty
     * with no message.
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
                            // Dismisses the loading dialog and shows a short error toast; the
                            // success path does neither.
                            LoadingDialog.dismissDialog();
                            ToastUtils.showShort(R.string.request_error);
                        }
                    });
        }
    }

    /**
     * Chooses the column layout from the bureau extend values. With no extend-2 bureaus the left
     * column is hidden and the extend-3 bureaus go straight into the right column. Otherwise the
     * extend-2 bureaus fill the left column, and when there are two or more, the extend-1 bureaus
     * are placed in front. Example: 3 extend-2 and 1 extend-1 give four rows with the extend-1 row
     * first, while a single extend-2 bureau is shown alone.
     */
    private void setBureauData() {
        List<BureauInfo> temp = bureauUtils.getListByExtend(2);
        if (temp.size() == 0) {
            mMenuCTRv1.recyclerView1.setVisibility(GONE);
            temp = bureauUtils.getListByExtend(3);
            mBureauAdapter2.setList(temp);
            // -1 clears any highlighted row after the list is replaced.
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


    /**
     * Uses the same cache-or-fetch pattern as getBureaus, but the cache is the static
     * DataReceiver.kindsList, which every reader of that field shares. Storing the fetched list
     * there lets later menus skip the request.
     */
    private void getKinds() {
        kindList = DataReceiver.kindsList;
        if (kindList.size() > 0) {
            setKindData();
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("token", ActManager.getToken(mContext));
            httpUtils.get(UrlConstant.Supervision.buskind_list, map, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String result) {
                    if (JsonUtils.IsJSONObject(result)) {
                        CommonResp resp = JsonUtils.parseObject(result, CommonResp.class);
                        if (resp.isResult()) {
                            kindList = JsonUtils.parseArray(resp.getData(), EnterKindInfo.class);
                            DataReceiver.kindsList = kindList;
                            setKindData();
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
     * The left column gets the level-1 kinds; when there are none, it is hidden and the level-2
     * kinds go into the right column alone. With two or more level-1 kinds, an entry labelled with
     * the R.string.all text is added at the top, and its level decides whether a click expands the
     * right column or closes the menu.
     */
    private void setKindData() {
        List<EnterKindInfo> kindList1 = getKindListByLevel(1);
        if (kindList1.size() == 0) {
            mMenuCTRv2.recyclerView1.setVisibility(GONE);
            kindList1 = getKindListByLevel(2);
            mKindAdapter2.setList(kindList1);
            mKindAdapter2.setSelectedPosition(-1);
            mKindAdapter2.notifyDataSetChanged();
        } else {
            if (kindList1.size() > 1) {
                String allStr = mContext.getString(R.string.all);
                kindList1.add(0, new EnterKindInfo(allStr, allStr, -1, 1));
            }
            mKindAdapter1.setList(kindList1);
            mKindAdapter1.setSelectedPosition(-1);
            mKindAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Copies the kinds of one level, in their original order, into a new list; a null kindList
     * gives an empty list.
     */
    private List<EnterKindInfo> getKindListByLevel(int level) {
        List<EnterKindInfo> list = new ArrayList<>();
        for (int i = 0, len = kindList == null ? 0 : kindList.size(); i < len; i++) {
            EnterKindInfo temp = kindList.get(i);
            if (temp.getLevel() == level) {
                list.add(temp);
            }
        }
        return list;
    }

    /**
     * Gathers every entry outside level 1 whose category flag matches; the left-column listener
     * uses these as the children of a level-1 kind. Example: flag 4 returns every non-level-1 kind
     * with category_flag 4, in list order.
     */
    private List<EnterKindInfo> getKindListByFlag(int flag) {
        List<EnterKindInfo> list = new ArrayList<>();
        for (int i = 0, len = kindList == null ? 0 : kindList.size(); i < len; i++) {
            EnterKindInfo temp = kindList.get(i);
            if (temp.getLevel() != 1 && temp.getCategory_flag() == flag) {
                list.add(temp);
            }
        }
        return list;
    }


    private void bindListener() {
        // Each tab toggles: tapping the open tab closes the menu, and tapping the other tab
        // switches panels.
        mMenuTd1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing(1)) {
                    closeMenu();
                } else {
                    showMenu(1);
                }
            }
        });
        mMenuTd2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing(2)) {
                    closeMenu();
                } else {
                    showMenu(2);
                }
            }
        });
        // values[0] is the number the adapter passes back with a click. When it is 1, an extend-2
        // bureau fills the right column with its children from getListById and the menu stays
        // open, while any other bureau is chosen at once. For other values the right column is
        // cleared first and then the bureau is chosen. A chosen bureau closes the menu, becomes
        // the tab-1 label and is sent to mListener with 1, so mListener must be set by then.
        mBureauAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... values) {
                BureauInfo bureauInfo = (BureauInfo) item;
                int level = (int) values[0];
                if (level == 1) {
                    if (bureauInfo.getExtend() == 2) {//如果是二级局
                        // 设置第二列下级数据
                        mBureauAdapter2.setList(bureauUtils.getListById(bureauInfo.getId()));

                        mBureauAdapter2.setSelectedPosition(-1);
                        mBureauAdapter2.notifyDataSetChanged();
                    } else {
                        closeMenu();
                        mMenuTd1.setText(bureauInfo.getName());
                        mListener.onItemClick(item, 1);
                    }
                } else {
                    mBureauAdapter2.setList(null);
                    mBureauAdapter2.setSelectedPosition(-1);
                    mBureauAdapter2.notifyDataSetChanged();
                    closeMenu();
                    mMenuTd1.setText(bureauInfo.getName());
                    mListener.onItemClick(item, 1);
                }
            }
        });
        mBureauAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... values) {
                closeMenu();
                mMenuTd1.setText(((BureauInfo)item).getName());
                mListener.onItemClick(item, 1);
            }
        });

        // Follows the same scheme for kinds, with level 1 marking a category that expands into its
        // getKindListByFlag children; choices are reported with 2. The direct-choice branch for
        // other values also clears the left column's highlight.
        mKindAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... values) {
                EnterKindInfo kindInfo = (EnterKindInfo) item;
                int level = (int) values[0];
                if (level == 1) {
                    if (kindInfo.getLevel() == 1) {
                        // 设置第二列下级数据
                        mKindAdapter2.setList(getKindListByFlag(kindInfo.getCategory_flag()));

                        mKindAdapter2.setSelectedPosition(-1);
                        mKindAdapter2.notifyDataSetChanged();
                    } else {
                        closeMenu();
                        mMenuTd2.setText(kindInfo.getName());
                        mListener.onItemClick(item, 2);
                    }
                } else {
                    mKindAdapter1.setSelectedPosition(-1);
                    mKindAdapter1.notifyDataSetChanged();

                    mKindAdapter2.setList(null);
                    mKindAdapter2.setSelectedPosition(-1);
                    mKindAdapter2.notifyDataSetChanged();
                    closeMenu();
                    mMenuTd2.setText(kindInfo.getName());
                    mListener.onItemClick(item, 2);
                }
            }
        });
        mKindAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... values) {
                closeMenu();
                // The label changes only for EnterKindInfo items, but the listener is notified for
                // any item.
                if (item instanceof EnterKindInfo) {
                    mMenuTd2.setText(((EnterKindInfo) item).getName());
                }
                mListener.onItemClick(item, 2);
            }
        });
        // Taps on the frame outside the lists close the menu.
        mMenuContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }

    /**
     * Makes the content frame visible, opens the panel for the given tab and closes the other one.
     * An index other than 1 or 2 shows only the frame, with neither panel.
     */
    public void showMenu(int index) {
        mMenuContent.setVisibility(VISIBLE);
        if (index == 1) {
            show(mMenuTd1, mMenuCTRv1);
            hide(mMenuTd2, mMenuCTRv2);
        } else if (index == 2) {
            hide(mMenuTd1, mMenuCTRv1);
            show(mMenuTd2, mMenuCTRv2);
        }
    }

    /**
     * Slides the panel down from one panel height above its place to its place over 250 ms and
     * turns the tab arrow up; hide has no animation.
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

    public void closeMenu() {
        hide(mMenuTd1, mMenuCTRv1);
        hide(mMenuTd2, mMenuCTRv2);
        mMenuContent.setVisibility(GONE);
    }

    /**
     * True when either panel is open.
     */
    public boolean isShowing() {
        return (mMenuCTRv1.getVisibility() == VISIBLE || mMenuCTRv2.getVisibility() == VISIBLE);
    }

    /**
     * Per-tab check used by the tab toggles; any index other than 1 or 2 gives false.
     */
    private boolean isShowing(int index) {
        if (index == 1) {
            return (mMenuCTRv1.getVisibility() == VISIBLE);
        } else if (index == 2) {
            return (mMenuCTRv2.getVisibility() == VISIBLE);
        }
        return false;
    }

    /**
     * Overloads View.setOnClickListener with a different parameter type, so it does not replace
     * the view's own click listener. It stores the callback that receives a chosen item and its
     * tab number.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
