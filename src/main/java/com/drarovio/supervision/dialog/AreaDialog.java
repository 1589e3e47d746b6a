/*
 * Shows a three-level cascading area picker in a centered dialog sized from the screen, with one
 * list per level. The type passed in decides both the title and which AreaUtils lookups fill the
 * lists: AllChef and AllAssistant use the plain lookups, and every other type uses the WithToken
 * ones. Picking in the first list reloads the second and third lists, and picking in the second
 * reloads the third. Picking in the third hands the joined name and the chosen AreaInfo to the
 * listener, then closes the dialog. Views and data are built only in onCreate, so the listener can
 * be set at any time before a third-level click.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.feast.CascadingMenuAdapter;
import com.drarovio.supervision.common.utils.AreaUtils;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingMenuView;
import com.drarovio.supervision.common.view.cascadingmenu.CascadingMenuViewOnSelectListener;
import com.drarovio.supervision.struct.feast.AreaInfo;

import java.util.ArrayList;
import java.util.List;

public class AreaDialog extends Dialog {

    /**
     * Values for mType. AllChef and AllAssistant select the plain area lookups and a title with a
     * count; the other two select the WithToken lookups and a fixed title.
     */
    public static class Type {
        public static final int AllChef=1;
        public static final int AllAssistant=0;
        public static final int TokenChef=3;
        public static final int TokenAssistant=2;
    }

    public static class AreaType {
        public static final int City=4;
        public static final int District=3;
        public static final int Town=2;
        public static final int Village=1;
    }

    private Context mContext;
    private ListView firstMenuListView, secondMenuListView, thirdMenuListView;
    private TextView textView;
    private CascadingMenuView cascadingMenuView;
    private CascadingMenuAdapter firstMenuListViewAdapter, secondMenuListViewAdapter, thirdMenuListViewAdapter;
    private List<AreaInfo> firstItems;// 一级列表项数据
    private List<AreaInfo> thirdItems;// 三级列表项数据
    private List<AreaInfo> secondItems;// 二级列表项数据

    /**
     * All three start at 0. The first and second indexes are kept so that later clicks can read
     * the chosen parent entries and build the full name.
     */
    private int firstPosition, secondPosition, thirdPosition;// 列表选中项
    private int mType;// 请求不同类型的数据时使用到的type

    /**
     * Only stores state here. The item lists start empty and are replaced in initData when the
     * dialog is first created.
     */
    public AreaDialog(Context context, int type) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        this.mType = type;
        firstItems = new ArrayList<>();
        thirdItems = new ArrayList<>();
        secondItems = new ArrayList<>();
        firstPosition = 0;
        secondPosition = 0;
        thirdPosition = 0;
    }


    /**
     * Read only by the third-level click. When it is null, a pick just closes the dialog.
     */
    private CascadingMenuViewOnSelectListener mOnSelectListener;

    // 对外提供的接口（单击选中时回调）
    public void setMenuViewOnSelectListener(CascadingMenuViewOnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews looks views up in this layout, so the content must be set before it runs.
        setContentView(R.layout.dialog_cascadingmenu_layout);
        setParams();
        initViews();
    }

    private void initViews() {
        textView = findViewById(R.id.dialog_cascadingmenu_title);
        cascadingMenuView = findViewById(R.id.dialog_cascadingmenu_menu);
        // The three ListViews are looked up inside the CascadingMenuView, not in the dialog root.
        firstMenuListView = cascadingMenuView.findViewById(R.id.listView);
        secondMenuListView = cascadingMenuView.findViewById(R.id.listView2);
        thirdMenuListView = cascadingMenuView.findViewById(R.id.listView3);
        // The title comes first and then the data; both need the views found above.
        setTitle();
        initData();
    }

    private void setParams() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Integer math multiplies before dividing, so on a 1080x1920 screen the dialog is 972 wide
        // and 1536 high.
        lp.height = DisplayUtils.getScreenH(mContext)*4/5;
        lp.width = DisplayUtils.getScreenW(mContext)*9/10;
        dialogWindow.setAttributes(lp);
    }

    private void setTitle() {
        String title="";

        // The count types build the title from the root area's name and its count. If the root
        // list is null or empty, the loop is skipped and the parentheses stay empty.
        if(mType==Type.AllChef){
            List<AreaInfo> areaInfos = new AreaUtils().getAreaRoot();
            int size = areaInfos == null ? 0 : areaInfos.size();
            for (int i = 0; i <size; i++) {
                title=areaInfos.get(0).getName()+" "+areaInfos.get(0).getChef_count();
            }
            title="全部厨师("+title+")";

        }else if(mType==Type.AllAssistant){
            List<AreaInfo> areaInfos = new AreaUtils().getAreaRoot();
            int size = areaInfos == null ? 0 : areaInfos.size();
            for (int i = 0; i <size; i++) {
                title=areaInfos.get(0).getName()+" "+areaInfos.get(0).getAssistant_count();
            }
            title="全部协管员("+title+")";

        }else if(mType==Type.TokenChef){
            title="选择区镇村";
        }else if(mType==Type.TokenAssistant){
            title="选择区镇村";
        }

        // The title is empty only for a type outside the four constants, and then the title view
        // is hidden.
        if (TextUtils.isEmpty(title)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(title);
        }
    }


    private void initData() {

        firstItems=getFirstItems();
        // The literals 3, 2 and 1 passed as the adapter's third argument equal AreaType.District,
        // Town and Village for the first, second and third lists.
        firstMenuListViewAdapter = new CascadingMenuAdapter(mContext, firstItems,3,mType);
        firstMenuListViewAdapter.setSelectedPositionNoNotify(firstPosition,firstItems);
        firstMenuListView.setAdapter(firstMenuListViewAdapter);
        // The second and third adapters are created further down. This handler runs only on a
        // click, after initData has assigned them.
        firstMenuListViewAdapter.setOnItemClickListener(new CascadingMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, final int position) {
                // A new first-level pick resets the second level to its first entry. For example,
                // picking item 2 leaves firstPosition 2 and secondPosition 0.
                firstPosition = position;
                secondPosition = 0;

                // 二级菜单重新加载数据，选中第一项
                secondItems.clear();
                // The town list for the picked district must hold at least one entry, because its
                // first id is read below to load the third level.
                secondItems = getSecondItems(firstItems.get(firstPosition).getId());
                secondMenuListViewAdapter.notifyDataSetChanged();
                secondMenuListViewAdapter.setSelectedPositionNoNotify(0, secondItems);

                // 三级菜单更新选中状态、更新数据，需要配合二级菜单的第一个item来确定
                thirdItems.clear();
                thirdItems = getThirdItems(secondItems.get(0).getId());
                thirdMenuListViewAdapter.notifyDataSetChanged();
                thirdMenuListViewAdapter.setSelectedPositionNoNotify(0, thirdItems);
            }
        });



        // The initial load follows the stored positions, which are all 0 at first. The first and
        // second lists must be non-empty, or get throws.
        secondItems = getSecondItems(firstItems.get(firstPosition).getId());
        thirdItems =  getThirdItems(secondItems.get(secondPosition).getId());
        secondMenuListViewAdapter = new CascadingMenuAdapter(mContext, secondItems,2,mType);
        secondMenuListViewAdapter.setSelectedPositionNoNotify(secondPosition,secondItems);
        secondMenuListView.setAdapter(secondMenuListViewAdapter);
        secondMenuListViewAdapter.setOnItemClickListener(new CascadingMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Only the third level reloads here. The first-level position is kept, so the name
                // built later still uses it.
                secondPosition = position;

                // 三级菜单更新选中状态、更新数据
                thirdItems.clear();
                thirdItems =  getThirdItems(secondItems.get(secondPosition).getId());
                thirdMenuListViewAdapter.notifyDataSetChanged();
                thirdMenuListViewAdapter.setSelectedPositionNoNotify(0, thirdItems);
            }
        });


        thirdItems=getThirdItems(secondItems.get(secondPosition).getId());
        thirdMenuListViewAdapter = new CascadingMenuAdapter(mContext, thirdItems,1,mType);
        thirdMenuListViewAdapter.setSelectedPositionNoNotify(thirdPosition,thirdItems);
        thirdMenuListView.setAdapter(thirdMenuListViewAdapter);
        thirdMenuListViewAdapter.setOnItemClickListener(new CascadingMenuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final View view, int position) {

                // AreaName = 1级+2级+3级
                String areaName = firstItems.get(firstPosition).getName()+secondItems.get(secondPosition).getName()+thirdItems.get(position).getName();

                AreaInfo areaInfo=thirdItems.get(position);
                if (mOnSelectListener != null) {
                    mOnSelectListener.OnSelect(areaName, areaInfo);
                }

                // The dialog is dismissed even with no listener, so any third-level click ends it.
                AreaDialog.this.dismiss();
            }
        });

        // Runs after all three adapters are set, so each list can scroll to its stored position.
        setDefaultSelect();
    }

    /**
     * AllAssistant and AllChef use the plain lookup, and any other type uses the WithToken one.
     * getSecondItems and getThirdItems make the same split.
     */
    private List<AreaInfo> getFirstItems(){
        List<AreaInfo> areaInfos=null;
        if(mType==Type.AllAssistant||mType==Type.AllChef) {
            areaInfos = new AreaUtils().getDistricts();
        }else{
            areaInfos = new AreaUtils().getDistrictsWithToken();
        }
        return areaInfos;
    }

    /**
     * Returns the second-level entries under parentId, using the same type split.
     */
    private List<AreaInfo> getSecondItems(int parentId){
        List<AreaInfo> areaInfos=null;
        if(mType==Type.AllAssistant||mType==Type.AllChef) {
            areaInfos = new AreaUtils().getTowns(parentId);
        }else{
            areaInfos = new AreaUtils().getTownsWithToken(parentId);
        }
        return areaInfos;
    }

    /**
     * Returns the third-level entries under parentId. This is the list whose items are handed to
     * the listener.
     */
    private List<AreaInfo> getThirdItems(int parentId){
        List<AreaInfo> areaInfos=null;
        if(mType==Type.AllAssistant||mType==Type.AllChef) {
            areaInfos = new AreaUtils().getVillages(parentId);
        }else{
            areaInfos = new AreaUtils().getVillagesWithToken(parentId);
        }
        return areaInfos;
    }


    /**
     * 设置默认选中项
     */
    private void setDefaultSelect() {
        firstMenuListView.setSelection(firstPosition);
        secondMenuListView.setSelection(secondPosition);
        thirdMenuListView.setSelection(thirdPosition);
    }
}
