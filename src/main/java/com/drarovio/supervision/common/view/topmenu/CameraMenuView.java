/*
 * A three-tab dropdown filter bar for cameras: the first tab picks an area, the second a camera
 * category, the third a provider. initData inflates the layout, attaches the click handlers and
 * starts three asynchronous requests whose callbacks fill the adapters. Tapping a tab opens only
 * its panel over a full-screen overlay, and tapping it again closes it. Picking an item closes the
 * menu, writes the item name on the tab and passes the item to mListener with tab index 1, 2 or 3.
 * Picking a category stores its id and fetches providers again, filtered by that category.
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
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.dropdown.DropDownBureauAdapter;
import com.drarovio.supervision.adapter.dropdown.DropDownKindAdapter;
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
import com.drarovio.supervision.struct.BureauInfo;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.EnterKindInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 第一个下拉框是 地区选择菜单，第二个是 摄像头类型选择菜单，第三个是 摄像头供应商选择菜单
 */

public class CameraMenuView extends LinearLayout {
    /**
     * Kept for inflating the layout, building the adapters and the HTTP helper, and reading the
     * token.
     */
    private Context mContext;
    private TextDrawableView mMenuTd1, mMenuTd2, mMenuTd3;
    private CascadingTwoRview mMenuCTRv1;
    private RecyclerView mMenuRv2, mMenuRv3;
    private FrameLayout mMenuContent;
    /**
     * mAreaAdapter1 fills the left column of the cascading area panel, and mAreaAdapter2 fills the
     * right column.
     */
    private DropDownBureauAdapter mAreaAdapter1, mAreaAdapter2;
    private DropDownKindAdapter mKindAdaper, mProviderAdapter;
    private OnItemClickListener mListener;
    private HttpUtils httpUtils;
    /**
     * Full area list from the server. It stays null until getAreas succeeds, and both filter
     * helpers treat null as an empty list.
     */
    private List<BureauInfo> bureauList;

    /**
     * bureauId is sent as subbureau_id in all three requests and is only assigned here. categoryId
     * stays -1 until a category is picked, so the first provider request sends category_id "-1".
     */
    private int bureauId = 1, categoryId = -1;

    /**
     * Only stores the context. No views exist until initData runs, so showMenu, closeMenu and
     * isShowing need initData to be called first.
     */
    public CameraMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void initViews() {
        inflate(mContext, R.layout.define_cameramenu_layout, this);
        mMenuTd1 = findViewById(R.id.cameramenu_td1);
        mMenuTd2 = findViewById(R.id.cameramenu_td2);
        mMenuTd3 = findViewById(R.id.cameramenu_td3);
        mMenuCTRv1 = findViewById(R.id.cameramenu_cv1);
        mMenuRv2 = findViewById(R.id.cameramenu_rv2);
        mMenuRv3 = findViewById(R.id.cameramenu_rv3);
        mMenuContent = findViewById(R.id.cameramenu_content);
        // Makes the content frame as tall as the screen, so the overlay covers everything below
        // the tabs. A tap on it closes the menu (see the handler on mMenuContent).
        mMenuContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getScreenH(mContext)));

        mMenuCTRv1.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mAreaAdapter1 = new DropDownBureauAdapter(mContext, 2);//第一列中的数据是分局
        mMenuCTRv1.recyclerView1.setAdapter(mAreaAdapter1);

        mMenuCTRv1.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mAreaAdapter2 = new DropDownBureauAdapter(mContext, 1);
        mMenuCTRv1.recyclerView2.setAdapter(mAreaAdapter2);

        mKindAdaper = new DropDownKindAdapter(mContext, 1, true);
        mMenuRv2.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuRv2.setAdapter(mKindAdaper);

        mProviderAdapter = new DropDownKindAdapter(mContext, 1, true);
        mMenuRv3.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuRv3.setAdapter(mProviderAdapter);

        httpUtils = new HttpUtils(mContext);
    }

    /**
     * initViews must come before bindListener, because the listeners attach to views and adapters
     * created there. The three requests are asynchronous and their callbacks can arrive in any
     * order.
     */
    public void initData() {
        initViews();
        bindListener();

        getAreas();//获取地区数据
        getCategorys();//获取摄像头分类数据
        getProviders();//获取摄像头供应商数据
    }

    /**
     * 获取全部地区数据
     */
    private void getAreas() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("subbureau_id", String.valueOf(bureauId));
        httpUtils.get(UrlConstant.Camera.camera_area_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                // A response that is not a JSON object is dropped with no toast, and the panels
                // keep their current data.
                if (!JsonUtils.IsJSONObject(result)) return;
                CommonResp response = JsonUtils.parseObject(result, CommonResp.class);
                if (response.isResult()) {
                    // Replaces the whole cached list; setAreaData then rebuilds the columns from
                    // it.
                    bureauList = JsonUtils.parseArray(response.getData(), BureauInfo.class);
                    setAreaData();
                }
            }

            @Override
            public void onFail(String result) {
                // On failure the shared loading dialog is dismissed and a toast is shown; the
                // existing area data is left unchanged.
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }

    /**
     * Example: with one extend=1 entry and two extend=2 entries, the left column shows three rows,
     * with the city entry first. With only one extend=2 entry, no city entry is added and that
     * single row is shown. With no extend=2 entries, the left column is hidden and the right
     * column shows the extend=3 entries instead.
     */
    private void setAreaData() {
        List<BureauInfo> subList1 = getAreaListByExtend(2);//服务器返回的全部数据中获取extend=2
        if (subList1.size() == 0) {//若无分局，隐藏第一列
            mMenuCTRv1.recyclerView1.setVisibility(View.GONE);
            List<BureauInfo> subList2 = getAreaListByExtend(3);//显示支队
            mAreaAdapter2.setList(subList2);
            // Clears any highlighted row, because the list underneath has just been replaced.
            mAreaAdapter2.setSelectedPosition(-1);
            mAreaAdapter2.notifyDataSetChanged();
        } else {//有分局，显示分局列表，多于一个时加上全市
            if (subList1.size() > 1) {
                List<BureauInfo> allArea = getAreaListByExtend(1);//市局
                // Inserting at index 0 puts the city-level entries above the sub-bureaus.
                subList1.addAll(0, allArea);
            }
            mAreaAdapter1.setList(subList1);
            mAreaAdapter1.setSelectedPosition(-1);
            mAreaAdapter1.notifyDataSetChanged();
        }
    }

    /**
     * 根据extend筛选对应数据
     */
    private List<BureauInfo> getAreaListByExtend(int extend) {
        List<BureauInfo> list = new ArrayList<>();
        // The length is read once; a null bureauList gives 0 and returns an empty list.
        for (int i = 0, len = bureauList == null ? 0 : bureauList.size(); i < len; i++) {
            BureauInfo area = bureauList.get(i);
            if (area.getExtend() == extend) {
                list.add(area);
            }
        }
        return list;
    }

    /**
     * 根据id筛选对应的局
     */
    private List<BureauInfo> getAreaListById(int id) {
        List<BureauInfo> list = new ArrayList<>();
        for (int i = 0, len = bureauList == null ? 0 : bureauList.size(); i < len; i++) {
            BureauInfo area = bureauList.get(i);
            // City-level entries (extend 1) are skipped. parent_id is compared as text against the
            // decimal form of id, so id 7 matches only "7".
            if (area.getExtend() != 1) {
                if (area.getParent_id().equals(String.valueOf(id))) {
                    list.add(area);
                }
            }
        }
        return list;
    }

    /**
     * 获取摄像头大分类
     */
    private void getCategorys() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("subbureau_id", String.valueOf(bureauId));
        httpUtils.get(UrlConstant.Camera.camera_category_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (!JsonUtils.IsJSONObject(result)) return;
                CommonResp response = JsonUtils.parseObject(result, CommonResp.class);
                if (response.isResult()) {
                    // The new category list fully replaces the previous adapter contents.
                    List<EnterKindInfo> list = JsonUtils.parseArray(response.getData(), EnterKindInfo.class);
                    mKindAdaper.setList(list);
                    mKindAdaper.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String result) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }

    /**
     * 获取摄像头供应商数据
     */
    private void getProviders() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ActManager.getToken(mContext));
        params.put("subbureau_id", String.valueOf(bureauId));
        // Sends the current categoryId, so the provider list follows the last picked category.
        params.put("category_id", String.valueOf(categoryId));
        httpUtils.get(UrlConstant.Camera.camera_provider_url, params, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String result) {
                if (!JsonUtils.IsJSONObject(result)) return;
                CommonResp response = JsonUtils.parseObject(result, CommonResp.class);
                if (response.isResult()) {
                    List<EnterKindInfo> list = JsonUtils.parseArray(response.getData(), EnterKindInfo.class);
                    mProviderAdapter.setList(list);
                    mProviderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String result) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort(R.string.request_error);
            }
        });
    }

    private void bindListener() {
        mMenuTd1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the open tab closes the whole menu. Tapping any other tab switches to
                // its panel, because showMenu hides the other two.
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
        mMenuTd3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing(3)) {
                    closeMenu();
                } else {
                    showMenu(3);
                }
            }
        });
        mAreaAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... tag) {
                BureauInfo item = (BureauInfo) object;

                // The adapter passes its list id in tag[0]. For list 1, a sub-bureau keeps the
                // menu open and fills the right column with entries whose parent_id equals its id.
                // Any other item in list 1 is a final pick. For any other list id, the right
                // column is emptied before the pick is reported.
                int listID = (int) tag[0];
                if (listID == 1) {
                    if (item.getExtend() == 2) {//若是分局，需要根据id找出对应的一个或多个局
                        mAreaAdapter2.setList(getAreaListById(item.getId()));
                        mAreaAdapter2.setSelectedPosition(-1);
                        mAreaAdapter2.notifyDataSetChanged();
                    } else {//若不是分局，也就是全市或者局
                        closeMenu();
                        mMenuTd1.setText(item.getName());
                        mListener.onItemClick(object, 1);
                    }
                } else {
                    mAreaAdapter2.setList(null);
                    mAreaAdapter2.setSelectedPosition(-1);
                    mAreaAdapter2.notifyDataSetChanged();

                    closeMenu();
                    mMenuTd1.setText(item.getName());
                    mListener.onItemClick(object, 1);
                }
            }
        });

        // A pick in the right column is always final and is reported as tab 1, the same as a pick
        // in the left column.
        mAreaAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... tag) {
                closeMenu();
                BureauInfo item = (BureauInfo) object;
                mMenuTd1.setText(item.getName());
                mListener.onItemClick(object, 1);
            }
        });

        mKindAdaper.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... tag) {
                closeMenu();
                // The category tab gets the new label and providers are fetched again. The
                // provider tab keeps its old label until a new provider is picked.
                if (object instanceof EnterKindInfo) {//选中分类后按分类重新获取供应商
                    mMenuTd2.setText(((EnterKindInfo) object).getName());
                    categoryId = ((EnterKindInfo) object).getId();
                    getProviders();
                }
                // mListener is called directly, so it must be set through setOnClickListener
                // before any item is picked. It is called even when the item is not an
                // EnterKindInfo.
                mListener.onItemClick(object, 2);
            }
        });

        mProviderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... tag) {
                closeMenu();
                if (object instanceof EnterKindInfo) {
                    mMenuTd3.setText(((EnterKindInfo) object).getName());
                }
                mListener.onItemClick(object, 3);
            }
        });

        mMenuContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }

    /**
     * A position outside 1 to 3 makes the overlay visible but leaves every panel as it was.
     */
    public void showMenu(int position) {
        mMenuContent.setVisibility(View.VISIBLE);
        if (position == 1) {
            show(mMenuTd1, mMenuCTRv1);
            hide(mMenuTd2, mMenuRv2);
            hide(mMenuTd3, mMenuRv3);
        } else if (position == 2) {
            hide(mMenuTd1, mMenuCTRv1);
            show(mMenuTd2, mMenuRv2);
            hide(mMenuTd3, mMenuRv3);
        } else if (position == 3) {
            hide(mMenuTd1, mMenuCTRv1);
            hide(mMenuTd2, mMenuRv2);
            show(mMenuTd3, mMenuRv3);
        }
    }

    private void show(TextDrawableView mTd, View mRV) {
        // The panel moves from one full height above its final position down to 0, so it slides
        // down from under the tab bar over 250 ms.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(250);
        mTd.setImage(R.drawable.ic_arrow_up_primary);
        mRV.startAnimation(animation);
        mRV.setVisibility(View.VISIBLE);
    }

    /**
     * Hides at once, with no closing animation, and resets the arrow to point down.
     */
    private void hide(TextDrawableView mTd, View mRV) {
        mTd.setImage(R.drawable.ic_arrow_down_gray);
        mRV.setVisibility(View.GONE);
    }

    /**
     * Hides all three panels and the overlay, whichever panel was open.
     */
    public void closeMenu() {
        hide(mMenuTd1, mMenuCTRv1);
        hide(mMenuTd2, mMenuRv2);
        hide(mMenuTd3, mMenuRv3);
        mMenuContent.setVisibility(View.GONE);
    }

    /**
     * Returns true while any one of the three panels is visible.
     */
    public boolean isShowing() {
        return mMenuCTRv1.getVisibility() == View.VISIBLE || mMenuRv2.getVisibility() == View.VISIBLE
                || mMenuRv3.getVisibility() == View.VISIBLE;
    }

    /**
     * Any position other than 1, 2 or 3 returns false.
     */
    private boolean isShowing(int position) {
        if (position == 1) {
            return mMenuCTRv1.getVisibility() == View.VISIBLE;
        } else if (position == 2) {
            return mMenuRv2.getVisibility() == View.VISIBLE;
        } else if (position == 3) {
            return mMenuRv3.getVisibility() == View.VISIBLE;
        }
        return false;
    }

    /**
     * This overloads View.setOnClickListener with a different parameter type. It only stores the
     * item listener and does not replace the view's own click handler.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

}
