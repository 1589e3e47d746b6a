/*
 * Drives a three-tab drop-down filter bar: tab 1 lists steering relations, tab 2 is a two-column
 * bureau picker and tab 3 a two-column kind picker. The owner calls initData once after
 * construction. It inflates the layout, wires the click handlers, then fills each panel from a
 * cache or an HTTP request. Each final pick closes the menu, writes the chosen name into its tab
 * label and is forwarded to the registered OnItemClickListener with the tab number 1, 2 or 3.
 * Picking a relation also stores its key and re-requests the bureau list filtered by it.
 */
package com.drarovio.supervision.common.view.topmenu;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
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
import com.drarovio.supervision.struct.DictionaryBean;
import com.drarovio.supervision.struct.EnterKindInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SteeringMenuView extends LinearLayout {
    private Context mContext;

    /**
     * Tab headers; each one toggles its own panel and shows an up or down arrow to match that
     * panel's visibility.
     */
    private TextDrawableView mMenuTd1, mMenuTd2, mMenuTd3;
    private RecyclerView mMenuRv1;
    /**
     * Each cascading view has a left list (recyclerView1) and a right list (recyclerView2); a
     * left-column click can refill the right column.
     */
    private CascadingTwoRview mMenuCTRv2, mMenuCTRv3;

    private FrameLayout mMenuContent;

    private DropDownListAdapter mAdapter1;
    private DropDownBureauAdapter mBureauAdapter1;
    private DropDownBureauAdapter mBureauAdapter2;
    private DropDownKindAdapter mKindAdaper1;
    private DropDownKindAdapter mKindAdaper2;

    private HttpUtils httpUtils;
    private OnItemClickListener mListener;

    private List<DictionaryBean.TypeFlag> relationList;
    private List<BureauInfo> bureauList;
    private List<EnterKindInfo> kindList;

    /**
     * Sent as the steering_relation query parameter on every bureau request; starts at 0 until a
     * relation is picked in tab 1.
     */
    private int steering_relation = 0;

    /**
     * Only stores the context; no child views or adapters exist until initData runs initViews.
     */
    public SteeringMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void initViews() {
        inflate(mContext, R.layout.define_steeringmenu_layout, this);
        mMenuTd1 = findViewById(R.id.areakindmenu_td1);
        mMenuTd2 = findViewById(R.id.areakindmenu_td2);
        mMenuTd3 = findViewById(R.id.areakindmenu_td3);

        mMenuRv1 = findViewById(R.id.areakindmenu_rv1);
        mMenuCTRv2 = findViewById(R.id.areakindmenu_cv2);
        mMenuCTRv3 = findViewById(R.id.areakindmenu_cv3);

        mMenuContent = findViewById(R.id.areakindmenu_content);
        // Sizes the overlay to the full screen height, so when it is shown it covers the content
        // below the tabs.
        mMenuContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getScreenH(mContext)));

        mAdapter1 = new DropDownListAdapter(mContext);
        mMenuRv1.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuRv1.setAdapter(mAdapter1);

        mMenuCTRv2.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mBureauAdapter1 = new DropDownBureauAdapter(mContext, 2);
        mMenuCTRv2.recyclerView1.setAdapter(mBureauAdapter1);
        mMenuCTRv2.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mBureauAdapter2 = new DropDownBureauAdapter(mContext, 1);
        mMenuCTRv2.recyclerView2.setAdapter(mBureauAdapter2);

        mMenuCTRv3.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mKindAdaper1 = new DropDownKindAdapter(mContext, 2, false);
        mMenuCTRv3.recyclerView1.setAdapter(mKindAdaper1);
        mMenuCTRv3.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mKindAdaper2 = new DropDownKindAdapter(mContext, 1, false);
        mMenuCTRv3.recyclerView2.setAdapter(mKindAdaper2);

        // One HttpUtils instance serves the relation, bureau and kind requests.
        httpUtils = new HttpUtils(mContext);
    }

    /**
     * Order matters: bindListener and the three loaders use the adapters created in initViews, so
     * the views must be built first. Listeners are attached before loading, so data that arrives
     * from the cache at once is already clickable.
     */
    public void initData() {
        initViews();
        bindListener();
        getRelations();
        getBureaus();
        getKinds();
    }

    /**
     * Uses the dictionary cached through ActManager when it has relations. Otherwise it fetches
     * the dictionary, caches the raw JSON for later callers and reads steering_relation from it. A
     * failed or non-object response leaves the list empty without telling the user.
     */
    private void getRelations() {
        relationList = ActManager.getDirectory(mContext).steering_relation;
        if (relationList.size() > 0) {
            setRelationData();
        } else {
            httpUtils.get(UrlConstant.dictionary_url, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String resultJson) {
                    if (JsonUtils.IsJSONObject(resultJson)) {
                        ActManager.setDirectory(mContext, resultJson);
                        DictionaryBean relationResp = JsonUtils.parseObject(resultJson, DictionaryBean.class);
                        relationList = relationResp.steering_relation;
                        setRelationData();
                    }
                }

                @Override
                public void onFail(String errMsg) {
                }
            });
        }
    }

    private void setRelationData() {
        mAdapter1.setList(relationList);
        mAdapter1.notifyDataSetChanged();
    }

    /**
     * Reads the current steering_relation, so it serves both the first load and each reload after
     * a relation pick. A response whose result flag is false leaves the bureau panel as it was.
     */
    private void getBureaus() {
        Map<String, Object> param = new HashMap<>();
        param.put("token", ActManager.getToken(mContext));
        param.put("steering_relation", steering_relation);
        httpUtils.get(UrlConstant.Warning.steering_bureau_url2, param, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String resultJson) {
                if (JsonUtils.IsJSONObject(resultJson)) {
                    CommonResp resp = JsonUtils.parseObject(resultJson, CommonResp.class);
                    if (resp.isResult()) {
                        bureauList = JsonUtils.parseArray(resp.getData(), BureauInfo.class);
                        setBureauData();
                    }
                }
            }

            @Override
            public void onFail(String errMsg) {
                // On network failure the shared loading dialog is dismissed and a short error
                // toast is shown.
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }

    /**
     * Chooses the column layout from the extend values. With no extend-2 bureaus, the left column
     * is hidden and the right one shows the extend-3 bureaus, or the extend-1 bureaus if there are
     * none. Otherwise the left column shows the extend-2 bureaus and the right one is cleared
     * until a left item is clicked. Example: extend 1 = [A] and extend 2 = [B, C] give a left
     * column of [A, B, C]; extend 2 = [B] alone gives just [B].
     */
    private void setBureauData() {
        List<BureauInfo> extend2List = getBureauListByExtend(2);
        if (extend2List.size() == 0) {
            mMenuCTRv2.recyclerView1.setVisibility(GONE);
            List<BureauInfo> extend3List = getBureauListByExtend(3);
            if (extend3List.size() == 0) {
                List<BureauInfo> extend1List = getBureauListByExtend(1);
                mBureauAdapter2.setList(extend1List);
                mBureauAdapter2.setSelectedPosition(-1);
                mBureauAdapter2.notifyDataSetChanged();
            } else {
                mBureauAdapter2.setList(extend3List);
                mBureauAdapter2.setSelectedPosition(-1);
                mBureauAdapter2.notifyDataSetChanged();
            }
        } else {
            mMenuCTRv2.recyclerView1.setVisibility(VISIBLE);
            if (extend2List.size() > 1) {
                // Safe to prepend here because getBureauListByExtend returns a new list, so
                // bureauList itself is untouched.
                extend2List.addAll(0, getBureauListByExtend(1));
            }
            mBureauAdapter1.setList(extend2List);
            mBureauAdapter1.setSelectedPosition(-1);
            mBureauAdapter1.notifyDataSetChanged();
            mBureauAdapter2.setList(new ArrayList<BureauInfo>());
            mBureauAdapter2.setSelectedPosition(-1);
            mBureauAdapter2.notifyDataSetChanged();
        }
    }

    /**
     * Filters bureauList by extend value into a new list; a null bureauList yields an empty list.
     */
    private List<BureauInfo> getBureauListByExtend(int extend) {
        List<BureauInfo> list = new ArrayList<>();
        for (int i = 0, len = bureauList == null ? 0 : bureauList.size(); i < len; i++) {
            BureauInfo bureau = bureauList.get(i);
            if (bureau.getExtend() == extend) {
                list.add(bureau);
            }
        }
        return list;
    }

    /**
     * Collects the children of bureau id: entries whose parent_id text equals the id, skipping
     * extend-1 entries. A null or empty parent_id becomes "", which matches no id.
     */
    private List<BureauInfo> getBureauListById(int id) {
        List<BureauInfo> list = new ArrayList<>();
        for (int i = 0, len = bureauList == null ? 0 : bureauList.size(); i < len; i++) {
            BureauInfo bureau = bureauList.get(i);
            String parent_id = TextUtils.isEmpty(bureau.getParent_id()) ? "" : bureau.getParent_id();
            if (bureau.getExtend() != 1 && parent_id.equals(String.valueOf(id))) {
                list.add(bureau);
            }
        }
        return list;
    }

    /**
     * DataReceiver.kindsList is a static list shared across instances. A fetched list is stored
     * back there, so later menus reuse it without a request.
     */
    private void getKinds() {
        kindList = DataReceiver.kindsList;
        if (kindList.size() > 0) {
            setKindData();
        } else {
            Map<String, Object> param = new HashMap<>();
            param.put("token", ActManager.getToken(mContext));
            httpUtils.get(UrlConstant.Supervision.buskind_list, param, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String resultJson) {
                    if (JsonUtils.IsJSONObject(resultJson)) {
                        CommonResp resp = JsonUtils.parseObject(resultJson, CommonResp.class);
                        if (resp.isResult()) {
                            kindList = JsonUtils.parseArray(resp.getData(), EnterKindInfo.class);
                            DataReceiver.kindsList = kindList;
                            setKindData();
                        }
                    }
                }

                @Override
                public void onFail(String errMsg) {
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(R.string.request_error);
                }
            });
        }
    }

    /**
     * With no level-1 kinds, the left column is hidden and the right one lists the level-2 kinds
     * directly. Otherwise the left column lists the level-1 kinds, and the right one fills on
     * click through getKindListByFlag.
     */
    private void setKindData() {
        List<EnterKindInfo> level1List = getKindListByLevel(1);
        if (level1List.size() == 0) {
            mMenuCTRv3.recyclerView1.setVisibility(GONE);
            List<EnterKindInfo> level2List = getKindListByLevel(2);
            mKindAdaper2.setList(level2List);
            mKindAdaper2.setSelectedPosition(-1);
            mKindAdaper2.notifyDataSetChanged();
        } else {
            // A synthetic entry labelled with the R.string.all text goes first only when there is
            // a real choice. Example: three level-1 kinds give four rows, while one gives a single
            // row.
            if (level1List.size() > 1) {
                String all = mContext.getString(R.string.all);
                level1List.add(0, new EnterKindInfo(all, all, -1, 1));
            }
            mKindAdaper1.setList(level1List);
            mKindAdaper1.setSelectedPosition(-1);
            mKindAdaper1.notifyDataSetChanged();
        }
    }

    private List<EnterKindInfo> getKindListByLevel(int level) {
        List<EnterKindInfo> list = new ArrayList<>();
        for (int i = 0, len = kindList == null ? 0 : kindList.size(); i < len; i++) {
            EnterKindInfo enterKind = kindList.get(i);
            if (enterKind.getLevel() == level) {
                list.add(enterKind);
            }
        }
        return list;
    }

    /**
     * Gives the right-column children of a left-column kind: every non-level-1 kind with the same
     * category flag.
     */
    private List<EnterKindInfo> getKindListByFlag(int flag) {
        List<EnterKindInfo> list = new ArrayList<>();
        for (int i = 0, len = kindList == null ? 0 : kindList.size(); i < len; i++) {
            EnterKindInfo enterKind = kindList.get(i);
            if (enterKind.getLevel() != 1 && enterKind.getCategory_flag() == flag) {
                list.add(enterKind);
            }
        }
        return list;
    }

    /**
     * Each tab closes the menu if its own panel is open, or else switches to its panel, which also
     * closes any other.
     */
    private void bindListener() {
        mMenuTd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing(1)) {
                    closeMenu();
                } else {
                    showMenu(1);
                }
            }
        });

        mMenuTd2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing(2)) {
                    closeMenu();
                } else {
                    showMenu(2);
                }
            }
        });

        mMenuTd3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing(3)) {
                    closeMenu();
                } else{
                    showMenu(3);
                }
            }
        });

        // The menu closes first, then a relation pick updates the label and reloads bureaus for
        // the new key. The listener is called with tab 1 even when data is not a TypeFlag.
        // mListener has no null check, so setOnClickListener must run before the user can pick
        // anything.
        mAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... args) {
                closeMenu();
                if (data instanceof DictionaryBean.TypeFlag) {
                    mMenuTd1.setText(data.toString());
                    steering_relation = ((DictionaryBean.TypeFlag) data).getKey();
                    getBureaus();
                }
                mListener.onItemClick(data, 1);
            }
        });

        mBureauAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... args) {
                BureauInfo bureau = (BureauInfo) data;
                // args[0] must be an Integer from the adapter. When it is 1 and the bureau has
                // extend 2, the click drills down, fills the right column with that bureau's
                // children and leaves the menu open. Any other bureau with that value is a final
                // pick.
                int position = (int) args[0];
                if (position == 1) {
                    if (bureau.getExtend() == 2) {
                        mBureauAdapter2.setList(getBureauListById(bureau.getId()));
                        mBureauAdapter2.setSelectedPosition(-1);
                        mBureauAdapter2.notifyDataSetChanged();
                    } else {
                        closeMenu();
                        mMenuTd2.setText(bureau.getName());
                        mListener.onItemClick(data, 2);
                    }
                } else {
                    // For any other args[0] value the click is final: the right column is emptied
                    // and the left item is reported as the tab-2 choice.
                    mBureauAdapter2.setList(null);
                    mBureauAdapter2.setSelectedPosition(-1);
                    mBureauAdapter2.notifyDataSetChanged();
                    closeMenu();
                    mMenuTd2.setText(bureau.getName());
                    mListener.onItemClick(data, 2);
                }
            }
        });

        // A right-column bureau click is always final.
        mBureauAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... args) {
                closeMenu();
                mMenuTd2.setText(((BureauInfo) data).getName());
                mListener.onItemClick(data, 2);
            }
        });

        mKindAdaper1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... args) {
                EnterKindInfo kind = (EnterKindInfo) data;
                int position = (int) args[0];
                // Same rule as the bureau column: when args[0] is 1, a level-1 kind fills the
                // right column by its category flag and stays open. The synthetic "all" entry is
                // also level 1 and is handled the same way. Anything else closes the menu and is
                // reported as the tab-3 choice.
                if (position == 1) {
                    if (kind.getLevel() == 1) {
                        mKindAdaper2.setList(getKindListByFlag(kind.getCategory_flag()));
                        mKindAdaper2.setSelectedPosition(-1);
                        mKindAdaper2.notifyDataSetChanged();
                    } else {
                        closeMenu();
                        mMenuTd3.setText(kind.getName());
                        mListener.onItemClick(data, 3);
                    }
                } else {
                    mKindAdaper2.setList(null);
                    mKindAdaper2.setSelectedPosition(-1);
                    mKindAdaper2.notifyDataSetChanged();
                    closeMenu();
                    mMenuTd3.setText(kind.getName());
                    mListener.onItemClick(data, 3);
                }
            }
        });

        // The label changes only for an EnterKindInfo, but the listener is notified with tab 3 in
        // every case.
        mKindAdaper2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object data, Object... args) {
                closeMenu();
                if (data instanceof EnterKindInfo) {
                    mMenuTd3.setText(((EnterKindInfo) data).getName());
                }
                mListener.onItemClick(data, 3);
            }
        });
    }

    /**
     * Shows one panel and hides the other two, so at most one panel is open at a time. A position
     * other than 1 to 3 makes the overlay visible without changing any panel.
     */
    public void showMenu(int position) {
        mMenuContent.setVisibility(View.VISIBLE);
        if (position == 1) {
            show(mMenuTd1, mMenuRv1);
            hide(mMenuTd2, mMenuCTRv2);
            hide(mMenuTd3, mMenuCTRv3);
        } else if (position == 2) {
            hide(mMenuTd1, mMenuRv1);
            show(mMenuTd2, mMenuCTRv2);
            hide(mMenuTd3, mMenuCTRv3);
        } else if (position == 3) {
            hide(mMenuTd1, mMenuRv1);
            hide(mMenuTd2, mMenuCTRv2);
            show(mMenuTd3, mMenuCTRv3);
        }
    }

    /**
     * Slides the panel down from one of its own heights above its place to its resting position
     * over 250 ms, and turns the tab arrow up.
     */
    private void show(TextDrawableView textDrawableView, View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0
                , Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1
                , Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        textDrawableView.setImage(R.drawable.ic_arrow_up_primary);
        view.startAnimation(animation);
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Hides at once with no animation and turns the tab arrow down.
     */
    private void hide(TextDrawableView textDrawableView, View view) {
        textDrawableView.setImage(R.drawable.ic_arrow_down_gray);
        view.setVisibility(GONE);
    }

    /**
     * Resets every tab arrow and also hides the overlay, which showMenu does not do when it swaps
     * panels.
     */
    public void closeMenu() {
        hide(mMenuTd1, mMenuRv1);
        hide(mMenuTd2, mMenuCTRv2);
        hide(mMenuTd3, mMenuCTRv3);
        mMenuContent.setVisibility(View.GONE);
    }

    /**
     * Lets the host ask whether any panel is open, for example before it handles a back press.
     */
    public boolean isShowing() {
        return mMenuRv1.getVisibility() == View.VISIBLE
                || mMenuCTRv2.getVisibility() == View.VISIBLE
                || mMenuCTRv3.getVisibility() == View.VISIBLE;
    }

    /**
     * Used by the tab toggles; an index outside 1 to 3 counts as not showing.
     */
    private boolean isShowing(int position) {
        if (position == 1) {
            return mMenuRv1.getVisibility() == View.VISIBLE;
        } else if (position == 2) {
            return mMenuCTRv2.getVisibility() == View.VISIBLE;
        } else if (position == 3) {
            return mMenuCTRv3.getVisibility() == View.VISIBLE;
        } else {
            return false;
        }
    }

    /**
     * An overload that takes an OnItemClickListener; it does not replace View.setOnClickListener.
     * It stores the receiver for every final pick in the three tabs.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
