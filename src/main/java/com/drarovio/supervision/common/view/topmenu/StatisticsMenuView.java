/*
 * Builds a three-tab drop-down filter bar whose first two tabs open two-column cascading lists and
 * whose third opens a single list. The constructor only keeps the context, so initData must be
 * called before any other method; it inflates the layout, wires listeners, then fills the bureau
 * and kind columns from a local cache or, when the cache is empty, from a network request. Opening
 * a tab shows its panel with a slide-down animation and a full-screen overlay, and tapping the
 * same tab or the overlay closes it. A final pick sets the tab's label and is passed to the
 * registered OnItemClickListener with the tab number 1, 2 or 3.
 */
package com.drarovio.supervision.common.view.topmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.dropdown.DropDownBureauAdapter;
import com.drarovio.supervision.adapter.dropdown.DropDownKindAdapter;
import com.drarovio.supervision.adapter.dropdown.DropDownListAdapter;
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
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StatisticsMenuView extends LinearLayout {
    /**
     * Kept from the constructor because every view, adapter and helper is built later in
     * initViews, not when the view is created.
     */
    private Context mContext;

    private TextDrawableView mMenuTd1;
    private TextDrawableView mMenuTd2;
    private TextDrawableView mMenuTd3;
    private CascadingTwoRview mMenuCTRv1;
    private CascadingTwoRview mMenuCTRv2;
    private RecyclerView mMenuRv3;
    /**
     * Overlay that holds the drop-down panels; it is sized to the screen height in initViews and
     * closes the menu when tapped.
     */
    private FrameLayout mMenuContent;

    private DropDownBureauAdapter mBureauAdapter1;
    private DropDownBureauAdapter mBureauAdapter2;
    private DropDownKindAdapter mKindAdaper1;
    private DropDownKindAdapter mKindAdaper2;
    private DropDownListAdapter mAdapter3;

    private HttpUtils httpUtils;
    private BureauUtils bureauUtils;

    /**
     * Bureau and kind lists; kindList is read by the level and flag filters below, so it must be
     * assigned before setKindData runs.
     */
    private List<BureauInfo> bureauList;
    private List<EnterKindInfo> kindList;

    /**
     * Receiver of every final selection; it is called without a null check, so it must be set
     * through setOnClickListener before the user picks an item.
     */
    private OnItemClickListener mListener;

    public StatisticsMenuView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        this.mContext = context;
    }

    /**
     * Must run before bindListener and the data loaders, because they dereference the views and
     * adapters created here.
     */
    private void initViews()
    {
        inflate(mContext, R.layout.define_statisticsmenu_layout, this);

        mMenuTd1 = (TextDrawableView) findViewById(R.id.areakindmenu_td1);
        mMenuTd2 = (TextDrawableView) findViewById(R.id.areakindmenu_td2);
        mMenuTd3 = (TextDrawableView) findViewById(R.id.areakindmenu_td3);
        mMenuCTRv1 = (CascadingTwoRview) findViewById(R.id.areakindmenu_cv1);
        mMenuCTRv2 = (CascadingTwoRview) findViewById(R.id.areakindmenu_cv2);
        mMenuRv3 = (RecyclerView) findViewById(R.id.areakindmenu_rv3);
        mMenuContent = (FrameLayout) findViewById(R.id.areakindmenu_content);
        // Sets the overlay height to the full screen height so the dimmed area below the panels
        // catches taps that close the menu.
        mMenuContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getScreenH(mContext)));

        mMenuCTRv1.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        // Each cascading view pairs a left adapter built with 2 and a right adapter built with 1;
        // the click handlers below treat the left list as the parent column.
        mBureauAdapter1 = new DropDownBureauAdapter(mContext, 2);
        mMenuCTRv1.recyclerView1.setAdapter(mBureauAdapter1);
        mMenuCTRv1.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mBureauAdapter2 = new DropDownBureauAdapter(mContext, 1);
        mMenuCTRv1.recyclerView2.setAdapter(mBureauAdapter2);

        mKindAdaper1 = new DropDownKindAdapter(mContext, 2, false);
        mMenuCTRv2.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuCTRv2.recyclerView1.setAdapter(mKindAdaper1);
        mKindAdaper2 = new DropDownKindAdapter(mContext, 1, false);
        mMenuCTRv2.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuCTRv2.recyclerView2.setAdapter(mKindAdaper2);

        mAdapter3 = new DropDownListAdapter(mContext);
        mMenuRv3.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuRv3.setAdapter(mAdapter3);

        httpUtils = new HttpUtils(mContext);
        bureauUtils = new BureauUtils();
    }

    /**
     * Public entry point: calls initViews, then bindListener, then the three loaders in that
     * order.
     */
    public void initData()
    {
        initViews();

        //绑定监听
        bindListener();
        //初始化分局
        getBureaus();
        //初始化行业
        getKinds();
        //初始化监管范围
        getOwnList();
    }

    /**
     * Uses the locally stored bureaus when any exist; otherwise requests them with the user token,
     * stores them with insertInTx and then fills the columns.
     */
    private void getBureaus()
    {
        bureauList = bureauUtils.getList();
        if (bureauList.size() > 0) {
            setBureauData();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ActManager.getToken(mContext));

            httpUtils.get(UrlConstant.Supervision.subbureau_list, params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String response)
                {
                    if (JsonUtils.IsJSONObject(response)) {
                        CommonResp respInfo = JsonUtils.parseObject(response, CommonResp.class);
                        if (respInfo.isResult()) {
                            bureauList = JsonUtils.parseArray(respInfo.getData(), BureauInfo.class);
                            // The insert must come before setBureauData, because setBureauData
                            // queries bureauUtils by extend value rather than reading bureauList.
                            bureauUtils.insertInTx(bureauList);
                            setBureauData();
                        }
                    }
                }

                @Override
                public void onFail(String error)
                {
                    // A failed request only dismisses the loading dialog and shows a toast; the
                    // bureau columns stay empty.
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(R.string.request_error);
                }
            });

        }
    }

    /**
     * Chooses the column layout from the stored extend values. With no extend-2 bureaus the left
     * column is hidden and the right one shows extend-3 bureaus. Otherwise the left column shows
     * the extend-2 bureaus, preceded by the extend-1 bureaus when there are at least two; for
     * example three extend-2 and one extend-1 bureau give four rows with the extend-1 row first.
     */
    private void setBureauData()
    {
        List<BureauInfo> bureauList2 = bureauUtils.getListByExtend(2);
        if (bureauList2.size() == 0) {
            mMenuCTRv1.recyclerView1.setVisibility(GONE);
            List<BureauInfo> bureauList3 = bureauUtils.getListByExtend(3);
            mBureauAdapter2.setList(bureauList3);
            // A selected position of -1 clears the highlight so no row appears chosen after the
            // list is reloaded.
            mBureauAdapter2.setSelectedPosition(-1);
            mBureauAdapter2.notifyDataSetChanged();
        } else {
            if (bureauList2.size() > 1) {
                List<BureauInfo> bureauList1 = bureauUtils.getListByExtend(1);

                bureauList2.addAll(0, bureauList1);
            }
            mBureauAdapter1.setList(bureauList2);
            mBureauAdapter1.setSelectedPosition(-1);
            mBureauAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * Reads the kind list shared through the static DataReceiver field; only an empty list
     * triggers the network request.
     */
    private void getKinds()
    {
        kindList = DataReceiver.kindsList;
        if (kindList.size() > 0) {
            setKindData();
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put("token", ActManager.getToken(mContext));

            httpUtils.get(UrlConstant.Supervision.buskind_list, params, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String response)
                {
                    if (JsonUtils.IsJSONObject(response)) {
                        CommonResp respInfo = JsonUtils.parseObject(response, CommonResp.class);
                        if (respInfo.isResult()) {
                            kindList = JsonUtils.parseArray(respInfo.getData(), EnterKindInfo.class);
                            // Publishes the fetched list to the static field so later calls reuse
                            // it instead of requesting again.
                            DataReceiver.kindsList = kindList;

                            setKindData();
                        }
                    }
                }

                @Override
                public void onFail(String error)
                {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(R.string.request_error);
                }
            });

        }
    }

    /**
     * Same column rule as setBureauData but keyed on kind level: without level-1 kinds the left
     * column is hidden and level-2 kinds go in the right column.
     */
    private void setKindData()
    {
        List<EnterKindInfo> kindList1 = getKindListByLevel(1);
        if (kindList1.size() == 0) {
            mMenuCTRv2.recyclerView1.setVisibility(GONE);
            List<EnterKindInfo> kindList3 = getKindListByLevel(2);
            mKindAdaper2.setList(kindList3);
            mKindAdaper2.setSelectedPosition(-1);
            mKindAdaper2.notifyDataSetChanged();
        } else {
            if (kindList1.size() > 1) {
                // With two or more level-1 kinds an extra entry built from the "all" string is put
                // at index 0 of the fresh list from getKindListByLevel, so the shared kindList
                // itself is not changed.
                String all = mContext.getString(R.string.all);
                kindList1.add(0, new EnterKindInfo(all, all, -1, 1));
            }
            mKindAdaper1.setList(kindList1);
            mKindAdaper1.setSelectedPosition(-1);
            mKindAdaper1.notifyDataSetChanged();
        }
    }

    /**
     * Returns a new list of kinds whose level equals the argument, in their original order; a null
     * kindList gives an empty list.
     */
    private List<EnterKindInfo> getKindListByLevel(int level)
    {
        List<EnterKindInfo> result = new ArrayList<>();
        int length = kindList == null ? 0 : kindList.size();
        for (int i = 0; i < length; i++) {
            EnterKindInfo kind = kindList.get(i);
            if (kind.getLevel() == level) {
                result.add(kind);
            }
        }
        return result;
    }

    /**
     * Collects the children of a top-level kind: level-1 entries are skipped, and every other
     * entry whose category flag equals the argument is kept, so flag 5 returns all non-level-1
     * kinds with flag 5.
     */
    private List<EnterKindInfo> getKindListByFlag(int flag)
    {
        List<EnterKindInfo> result = new ArrayList<>();
        int length = kindList == null ? 0 : kindList.size();
        for (int i = 0; i < length; i++) {
            EnterKindInfo kind = kindList.get(i);
            if (kind.getLevel() == 1) {
                continue;
            }
            if (kind.getCategory_flag() == flag) {
                result.add(kind);
            }
        }
        return result;
    }


    /**
     * Fills the third tab's list from the string array resource; no request is made.
     */
    private void getOwnList()
    {
        String[] tfs = mContext.getResources().getStringArray(R.array.tfs);
        List<String> tfsList = Arrays.asList(tfs);
        mAdapter3.setList(tfsList);
        mAdapter3.notifyDataSetChanged();
    }

    private void bindListener()
    {
        // Each tab toggles: tapping the tab whose panel is open closes it, and tapping any other
        // tab switches the open panel to that tab.
        mMenuTd1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (isShowing(1)) {
                    closeMenu();
                } else {
                    showMenu(1);
                }
            }
        });

        mMenuTd2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (isShowing(2)) {
                    closeMenu();
                } else {
                    showMenu(2);
                }
            }
        });

        mMenuTd3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (isShowing(3)) {
                    closeMenu();
                } else {
                    showMenu(3);
                }
            }
        });

        mBureauAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj0, Object... obj)
            {
                BureauInfo item = (BureauInfo) obj0;
                // The adapter passes an int as the first extra argument; value 1 means the row may
                // expand, anything else is treated as a final pick.
                if ((int) obj[0] == 1) {
                    // An extend-2 bureau opens its children, looked up by its id, in the right
                    // column and keeps the menu open; other bureaus are reported at once.
                    if (item.getExtend() == 2) {
                        mBureauAdapter2.setList(bureauUtils.getListById(item.getId()));
                        mBureauAdapter2.setSelectedPosition(-1);
                        mBureauAdapter2.notifyDataSetChanged();
                    } else {
                        closeMenu();
                        mMenuTd1.setText(item.getName());
                        mListener.onItemClick(item, 1);
                    }


                } else {
                    // For a final pick from the left column the right column is emptied first so
                    // stale children do not show the next time the tab opens.
                    mBureauAdapter2.setList(null);
                    mBureauAdapter2.setSelectedPosition(-1);
                    mBureauAdapter2.notifyDataSetChanged();

                    closeMenu();
                    mMenuTd1.setText(item.getName());
                    mListener.onItemClick(item, 1);
                }
            }
        });

        // Any row in the right bureau column is a final pick and is reported with tab number 1.
        mBureauAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... obj)
            {
                closeMenu();
                mMenuTd1.setText(((BureauInfo) item).getName());
                mListener.onItemClick(item, 1);
            }
        });

        mKindAdaper1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object obj0, Object... obj)
            {
                EnterKindInfo item = (EnterKindInfo) obj0;

                if ((int) obj[0] == 1) {
                    // A level-1 kind fills the right column with the kinds sharing its category
                    // flag instead of closing the menu.
                    if (item.getLevel() == 1) {
                        List<EnterKindInfo> kindList1 = getKindListByFlag(item.getCategory_flag());
                        mKindAdaper2.setList(kindList1);
                        mKindAdaper2.setSelectedPosition(-1);
                        mKindAdaper2.notifyDataSetChanged();
                    } else {
                        closeMenu();
                        mMenuTd2.setText(item.getName());
                        mListener.onItemClick(item, 2);
                    }

                } else {

                    mKindAdaper2.setList(null);
                    mKindAdaper2.setSelectedPosition(-1);
                    mKindAdaper2.notifyDataSetChanged();

                    closeMenu();
                    mMenuTd2.setText(item.getName());
                    mListener.onItemClick(item, 2);
                }
            }
        });

        mKindAdaper2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... obj)
            {
                closeMenu();
                // The label is set only for EnterKindInfo items, but the listener is called with
                // whatever item the adapter passed.
                if (item instanceof EnterKindInfo) {
                    mMenuTd2.setText(((EnterKindInfo) item).getName());
                }
                mListener.onItemClick(item, 2);
            }
        });

        mAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object item, Object... obj)
            {
                closeMenu();
                if (item instanceof String) {
                    mMenuTd3.setText((String) item);
                }

                // The listener receives a boolean rather than the chosen string: true only when
                // the item equals the fixed literal, otherwise false.
                boolean flag = item.equals("本人监管") ? true : false;
                mListener.onItemClick(flag, 3);
            }
        });

        // Tapping the overlay outside the panels closes the open menu.
        mMenuContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v)
            {
                closeMenu();
            }
        });
    }

    /**
     * Shows the overlay, then the panel for type 1, 2 or 3 while hiding the other two; any other
     * type makes the overlay visible with no panel open.
     */
    public void showMenu(int type)
    {
        mMenuContent.setVisibility(VISIBLE);
        if (type == 1) {
            show(mMenuTd1, mMenuCTRv1);
            hide(mMenuTd2, mMenuCTRv2);
            hide(mMenuTd3, mMenuRv3);
        } else if (type == 2) {
            hide(mMenuTd1, mMenuCTRv1);
            show(mMenuTd2, mMenuCTRv2);
            hide(mMenuTd3, mMenuRv3);
        } else if (type == 3) {
            hide(mMenuTd1, mMenuCTRv1);
            hide(mMenuTd2, mMenuCTRv2);
            show(mMenuTd3, mMenuRv3);
        }
    }

    /**
     * Slides the panel down from one full height above its place (-1 relative to itself) to its
     * resting position over 250 ms, and turns the tab arrow up.
     */
    private void show(TextDrawableView tdv, View hideView)
    {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1,
                TranslateAnimation.RELATIVE_TO_SELF, 0f
        );
        translateAnimation.setDuration(250);

        tdv.setImage(R.drawable.ic_arrow_up_primary);
        // The animation is started before the panel is made visible, so it plays from the first
        // frame.
        hideView.startAnimation(translateAnimation);
        hideView.setVisibility(VISIBLE);
    }

    /**
     * Hides at once, with no animation, and turns the tab arrow back down.
     */
    private void hide(TextDrawableView tdv, View hideView)
    {
        tdv.setImage(R.drawable.ic_arrow_down_gray);
        hideView.setVisibility(GONE);
    }

    /**
     * Hides all three panels and the overlay whichever one is open, so it can be called when
     * nothing is shown.
     */
    public void closeMenu()
    {
        hide(mMenuTd1, mMenuCTRv1);
        hide(mMenuTd2, mMenuCTRv2);
        hide(mMenuTd3, mMenuRv3);
        mMenuContent.setVisibility(GONE);
    }

    /**
     * 是否有下拉菜单正在显示
     * @return 有则返回true,反之返回false
     */
    public boolean isShowing()
    {
        return mMenuCTRv1.getVisibility() == VISIBLE
                || mMenuCTRv2.getVisibility() == VISIBLE
                || mMenuRv3.getVisibility() == VISIBLE;
    }

    /**
     * Per-tab check used by the tab click handlers; numbers outside 1 to 3 return false.
     */
    private boolean isShowing(int type)
    {
        if (type == 1) {
            return mMenuCTRv1.getVisibility() == VISIBLE;
        } else if (type == 2) {
            return mMenuCTRv2.getVisibility() == VISIBLE;
        } else if (type == 3) {
            return mMenuRv3.getVisibility() == VISIBLE;
        }
        return false;
    }


    /**
     * Overloads, not overrides, View.setOnClickListener because it takes an OnItemClickListener;
     * it sets the receiver of selections, not a click handler for this view.
     */
    public void setOnClickListener(OnItemClickListener listener)
    {
        this.mListener = listener;
    }
}
