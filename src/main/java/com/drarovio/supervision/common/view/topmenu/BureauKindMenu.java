/*
 * A two-tab filter bar: the first header opens a cascading two-column bureau picker and the second
 * opens a list of business kinds, both shown over a backdrop of screen height that closes
 * whichever panel is open. One of the initData overloads must run first: it stores type_flag,
 * show_kind and module_name, inflates the layout, binds listeners, then loads bureaus (from the
 * BureauUtils cache, or from the network, after which they are stored in the cache) and kinds
 * (from the network, only when show_kind is true). A selection closes the panel, relabels its
 * header and reports to the listener with 1 for a bureau or 2 for a kind. Opening one panel hides
 * the other, and open state is read from panel visibility.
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
import com.drarovio.supervision.struct.EnterKindInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BureauKindMenu extends LinearLayout {

    /**
     * -1 means no type_flag parameter is added to the kind request.
     */
    private int type_flag = -1;
    /**
     * Read by initViews and getKinds; when false, the kind header and list are GONE and no kind
     * request is made.
     */
    private boolean show_kind = true;
    /**
     * Stays null unless initData(int, String) sets it, and is put into the kind request map either
     * way.
     */
    private String module_name;

    private TextDrawableView mMenuTd1;
    private TextDrawableView mMenuTd2;
    private FrameLayout mMenuContent;
    private CascadingTwoRview mMenuCTRv1;
    private RecyclerView mMenuRv2;
    private DropDownBureauAdapter mBureauAdapter1;
    private DropDownBureauAdapter mBureauAdapter2;
    private DropDownKindAdapter mKindAdapter;

    private OnItemClickListener mListener;
    private Context mContext;

    private List<BureauInfo> bureauList;
    private List<EnterKindInfo> kindList;
    private HttpUtils httpUtils;
    private BureauUtils bureauUtils;

    public BureauKindMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void initViews() {
        inflate(mContext, R.layout.define_bureaumenu_onekind_layout, this);

        mMenuTd1 = (TextDrawableView)findViewById(R.id.areakindmenu_td1);
        mMenuTd2 = (TextDrawableView)findViewById(R.id.areakindmenu_td2);
        mMenuCTRv1 = (CascadingTwoRview)findViewById(R.id.areakindmenu_cv1);
        mMenuRv2 = (RecyclerView)findViewById(R.id.areakindmenu_rv2);
        mMenuContent = (FrameLayout)findViewById(R.id.areakindmenu_content);

        mMenuContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getScreenH(mContext)));

        mMenuCTRv1.recyclerView1.setLayoutManager(new LinearLayoutManager(mContext));
        mBureauAdapter1 = new DropDownBureauAdapter(mContext, 2);
        mMenuCTRv1.recyclerView1.setAdapter(mBureauAdapter1);

        mMenuCTRv1.recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
        mBureauAdapter2 = new DropDownBureauAdapter(mContext, 1);
        mMenuCTRv1.recyclerView2.setAdapter(mBureauAdapter2);

        mKindAdapter = new DropDownKindAdapter(mContext, 1, false);
        mMenuRv2.setLayoutManager(new LinearLayoutManager(mContext));
        mMenuRv2.setAdapter(mKindAdapter);

        // Because this reads show_kind, the initData overloads assign their fields before calling
        // initViews.
        mMenuTd2.setVisibility(show_kind?VISIBLE:GONE);
        mMenuRv2.setVisibility(show_kind?VISIBLE:GONE);

        httpUtils = new HttpUtils(mContext);
        bureauUtils = new BureauUtils();
    }

    /**
     * Uses whatever the fields currently hold: the defaults -1 and true, or values left by an
     * earlier overload call.
     */
    public void initData() {
        initViews();
        bindListener();
        getBureaus();
        getKinds();
    }

    public void initData(int type_flag, boolean show_kind) {
        this.type_flag = type_flag;
        this.show_kind = show_kind;
        initViews();
        bindListener();
        getBureaus();
        getKinds();
    }

    public void initData(int type_flag) {
        this.type_flag = type_flag;
        // Unlike initData(int, boolean), this overload always turns the kind tab on.
        this.show_kind = true;
        initViews();
        bindListener();
        getBureaus();
        getKinds();
    }

    public void initData(int type_flag, String module_name) {
        this.type_flag = type_flag;
        this.module_name = module_name;
        this.show_kind = true;
        initViews();
        bindListener();
        getBureaus();
        getKinds();
    }

    /**
     * Restores both headers to their default labels and clears selected and chosen positions in
     * all three adapters; it reloads no data and does not call the listener.
     */
    public void reset() {
        mMenuTd1.setText(R.string.district);
        mBureauAdapter1.setSelectedPosition(-1);
        mBureauAdapter1.setChoosedPosition(-1);
        mBureauAdapter1.notifyDataSetChanged();
        mBureauAdapter2.setSelectedPosition(-1);
        mBureauAdapter2.setChoosedPosition(-1);
        mBureauAdapter2.notifyDataSetChanged();

        mMenuTd2.setText(R.string.formats);
        mKindAdapter.setSelectedPosition(-1);
        mKindAdapter.setChoosedPosition(-1);
        mKindAdapter.notifyDataSetChanged();
    }

    private void getBureaus() {
        // Cache first: a non-empty cached list is shown directly, and only an empty cache triggers
        // the network request.
        bureauList = bureauUtils.getList();
        if(bureauList.size() > 0)
            setBureauData();
        else {
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("token", ActManager.getToken(mContext));
            httpUtils.get(UrlConstant.Supervision.subbureau_list, paramsMap, new HttpUtils.HttpCallback() {
                @Override
                public void onSuccess(String data) {
                    if(JsonUtils.IsJSONObject(data)){
                        CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                        if(resp.isResult()){
                            bureauList = JsonUtils.parseArray(resp.getData(), BureauInfo.class);
                            // The response is written to the cache before display because
                            // setBureauData queries bureauUtils by extend rather than reading
                            // bureauList.
                            bureauUtils.insertInTx(bureauList);
                            setBureauData();
                        }
                    }
                }

                @Override
                public void onFail(String msg) {
                    // On failure any loading dialog is dismissed and a toast is shown; the bureau
                    // columns stay empty. A reply that is not a JSON object or has a false result
                    // is ignored without a message.
                    LoadingDialog.dismissDialog();
                    ToastUtils.showShort(R.string.request_error);
                }
            });
        }
    }

    /**
     * The columns depend on how many bureaus have extend 2: none hides the first column and lists
     * extend-3 bureaus in the second; exactly one fills the first column with that bureau alone;
     * two or more add the extend-1 bureaus in front, so one extend-1 and three extend-2 entries
     * give four rows with the extend-1 row first.
     */
    private void setBureauData() {
        List<BureauInfo> list2 = bureauUtils.getListByExtend(2);
        if(list2.size()==0){
            //没有extend为2的辖区时隐藏第一列，只显示extend为3的辖区
            mMenuCTRv1.recyclerView1.setVisibility(GONE);
            List<BureauInfo> list3 = bureauUtils.getListByExtend(3);
            mBureauAdapter2.setList(list3);
            mBureauAdapter2.setSelectedPosition(-1);
            mBureauAdapter2.notifyDataSetChanged();
        }
        else{
            if(list2.size()>1){
                List<BureauInfo> list1 = bureauUtils.getListByExtend(1);
                // Inserting at index 0 keeps the extend-1 entries above the extend-2 ones.
                list2.addAll(0, list1);
            }
            mBureauAdapter1.setList(list2);
            mBureauAdapter1.setSelectedPosition(-1);
            mBureauAdapter1.notifyDataSetChanged();
        }
    }

    private void getKinds() {
        if(!show_kind) return;
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", ActManager.getToken(mContext));
        // The -1 default leaves type_flag out of the request.
        if(type_flag != -1) paramsMap.put("type_flag", type_flag);
        paramsMap.put("module_name", module_name);

        httpUtils.get(UrlConstant.Supervision.buskind_list, paramsMap, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String data) {
                if(JsonUtils.IsJSONObject(data)){
                    CommonResp resp = JsonUtils.parseObject(data, CommonResp.class);
                    if(resp.isResult()){
                        kindList = JsonUtils.parseArray(resp.getData(), EnterKindInfo.class);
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

    /**
     * The level-1 kind is moved to the first row and the rest keep their order, e.g. [A(level 2),
     * B(level 1), C(level 2)] becomes [B, A, C]. If several have level 1 only the last is kept; if
     * none does, or kindList is null, an empty EnterKindInfo takes the first row.
     */
    private void setKindData() {
        List<EnterKindInfo> list = new ArrayList<>();
        EnterKindInfo allKind = new EnterKindInfo();
        EnterKindInfo tempKind;
        for(int i=0; i<(kindList==null?0:kindList.size()); i++){
            tempKind = kindList.get(i);
            if(tempKind.getLevel() == 1)
                allKind = tempKind;
            else list.add(tempKind);
        }
        list.add(0, allKind);
        mKindAdapter.setList(list);
        mKindAdapter.notifyDataSetChanged();
    }

    private void bindListener() {
        mMenuTd1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the open tab's header closes it, and tapping the other header switches
                // panels, since showMenu hides the other one.
                if (isShowing(1))
                    closeMenu();
                else
                    showMenu(1);
            }
        });
        mMenuTd2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing(2))
                    closeMenu();
                else
                    showMenu(2);
            }
        });

        mBureauAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object entity, Object... args) {
                BureauInfo bureauInfo = (BureauInfo) entity;
                // The adapter's first extra argument must be an Integer. With 1, an extend-2
                // bureau drills down: its children fill the second column and the menu stays open,
                // while any other extend selects the bureau at once. With any other value the
                // bureau is selected directly.
                if((int)args[0] == 1) {
                    if(bureauInfo.getExtend() == 2){
                        mBureauAdapter2.setList(bureauUtils.getListById(bureauInfo.getId()));
                        mBureauAdapter2.setSelectedPosition(-1);
                        mBureauAdapter2.notifyDataSetChanged();
                    }
                    else {
                        closeMenu();
                        mMenuTd1.setText(bureauInfo.getName());
                        // As in the other callbacks, the listener is called without a null check,
                        // so it must be set before a pick.
                        mListener.onItemClick(entity, 1);
                    }

                } else {
                    // The second column is cleared so children from an earlier drill-down do not
                    // stay on screen.
                    mBureauAdapter2.setList(null);
                    mBureauAdapter2.setSelectedPosition(-1);
                    mBureauAdapter2.notifyDataSetChanged();
                    closeMenu();
                    mMenuTd1.setText(bureauInfo.getName());
                    mListener.onItemClick(entity, 1);
                }
            }
        });
        mBureauAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object entity, Object... args) {
                // A pick in the second column is always final.
                closeMenu();
                mMenuTd1.setText(((BureauInfo) entity).getName());
                mListener.onItemClick(entity, 1);
            }
        });

        mKindAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object entity, Object... args) {
                closeMenu();
                // The level-1 entry, placed first by setKindData, resets the header to its default
                // label instead of showing its own name; the listener still receives it with 2.
                if(entity instanceof EnterKindInfo) {
                    EnterKindInfo entityKind = (EnterKindInfo) entity;
                    if(entityKind.getLevel()==1)
                        mMenuTd2.setText(R.string.formats);
                    else
                        mMenuTd2.setText(entityKind.getName());
                    mListener.onItemClick(entity, 2);
                }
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
     * Only tags 1 and 2 open a panel; any other tag shows the backdrop with no panel.
     */
    public void showMenu(int supposedTag) {
        mMenuContent.setVisibility(VISIBLE);
        if (supposedTag == 1) {
            show(mMenuTd1, mMenuCTRv1);
            hide(mMenuTd2, mMenuRv2);
        } else if(supposedTag == 2){
            hide(mMenuTd1, mMenuCTRv1);
            show(mMenuTd2, mMenuRv2);
        }
    }

    /**
     * Same slide-down animation and arrow change as in the single-list menu: Y runs from -1 to 0
     * of the view's own height over 250 ms.
     */
    private void show(TextDrawableView textDrawableView, View view) {
        //平移动画
        TranslateAnimation moveAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0f
        );
        moveAnim.setDuration(250);
        textDrawableView.setImage(R.drawable.ic_arrow_up_primary);
        view.startAnimation(moveAnim);
        view.setVisibility(VISIBLE);
    }

    private void hide(TextDrawableView textDrawableView, View view) {
        textDrawableView.setImage(R.drawable.ic_arrow_down_gray);
        view.setVisibility(GONE);
    }

    public void closeMenu() {
        hide(mMenuTd1, mMenuCTRv1);
        hide(mMenuTd2, mMenuRv2);
        mMenuContent.setVisibility(GONE);
    }

    /**
     * True when either panel is visible; the private overload checks one panel by tag.
     */
    public boolean isShowing() {
        return mMenuCTRv1.getVisibility() == VISIBLE || mMenuRv2.getVisibility() == VISIBLE;
    }

    private boolean isShowing(int supposedTag) {
        if(supposedTag == 1)
            return mMenuCTRv1.getVisibility() == VISIBLE;
        else if(supposedTag == 2)
            return mMenuRv2.getVisibility() == VISIBLE;
        else
            return false;
    }

    /**
     * Overloads View.setOnClickListener by parameter type to register the selection callback.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

}
