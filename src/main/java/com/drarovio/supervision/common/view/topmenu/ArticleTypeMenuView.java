/*
 * A drop-down article-type filter: tapping the header TextDrawableView opens or closes a
 * RecyclerView of fixed type entries, shown over a backdrop sized to the screen height that closes
 * the list when tapped. initData must be called before any other method, because it inflates the
 * layout, creates the adapter and binds the listeners; until then the view fields are null.
 * Picking an entry closes the list, shows the entry's value in the header and passes the entity to
 * the listener registered through setOnClickListener. Whether the menu is open is read from the
 * list's visibility, not from a flag.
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
import com.drarovio.supervision.adapter.dropdown.DropDownListAdapter;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.common.view.TextDrawableView;
import com.drarovio.supervision.struct.DictionaryBean.TypeFlag;

import java.util.ArrayList;
import java.util.List;

public class ArticleTypeMenuView extends LinearLayout{

    private TextDrawableView mMenuTd;
    private RecyclerView mMenuRv;
    private DropDownListAdapter adapter;
    private OnItemClickListener mListener;
    private FrameLayout mMenuContent;
    private Context mContext;

    private List<TypeFlag> typeList = new ArrayList<>();

    /**
     * Only the context is kept here; nothing is inflated until initData runs.
     */
    public ArticleTypeMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    private void initViews() {
        inflate(mContext, R.layout.define_articletype_layout, this);

        mMenuTd = (TextDrawableView)findViewById(R.id.menu_td);
        mMenuRv = (RecyclerView)findViewById(R.id.menu_rv);
        mMenuContent = (FrameLayout)findViewById(R.id.menu_content);

        // Giving the backdrop the full screen height lets it cover everything below the header, so
        // a tap outside the list reaches its click listener and closes the menu.
        mMenuContent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.getScreenH(mContext)));

        mMenuRv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new DropDownListAdapter(mContext);
        mMenuRv.setAdapter(adapter);
    }

    public void initData() {
        initViews();
        // getTypeList builds a new list on each call; the adapter is then given that list and
        // refreshed.
        typeList = getTypeList();
        adapter.setList(typeList);
        adapter.notifyDataSetChanged();
        bindListener();
    }

    private void bindListener() {
        mMenuTd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing())
                    closeMenu();
                else
                    showMenu();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object entity, Object... args) {
                closeMenu();
                mMenuTd.setText(((TypeFlag)entity).getValue());
                // The listener is called without a null check, so setOnClickListener must have
                // been called before the user can pick an item.
                mListener.onItemClick(entity);
            }
        });

        mMenuContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
    }
    public void showMenu() {
        mMenuContent.setVisibility(VISIBLE);
        show(mMenuTd, mMenuRv);
    }

    /**
     * The list slides in from one of its own heights above its resting place (Y from -1 to 0,
     * relative to itself) over 250 ms, and the header arrow switches to the up icon.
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

    public void closeMenu() {
        hide(mMenuTd, mMenuRv);
        mMenuContent.setVisibility(GONE);
    }

    /**
     * Hiding has no animation: the arrow turns down and the list disappears at once.
     */
    private void hide(TextDrawableView textDrawableView, View view) {
        textDrawableView.setImage(R.drawable.ic_arrow_down_gray);
        view.setVisibility(GONE);
    }

    public boolean isShowing() {
        return mMenuRv.getVisibility() == VISIBLE;
    }

    /**
     * This overloads View.setOnClickListener by parameter type, so it registers the item-selection
     * callback rather than a tap handler on this layout.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private List<TypeFlag> getTypeList() {
        List<TypeFlag> typeList = new ArrayList<>();
        int[] keys;
        String[] values;
        // Keys and values are paired by index, so the two arrays in each branch must stay the same
        // length; per the inline comment, -1 stands for all and 0 for general, and the branch used
        // depends on Constant.isYZDrugs().
        if(Constant.isYZDrugs()) {
            keys = new int[]{-1, 0, 4, 5};//-1 全部 0 综合
            values = new String[]{"全部", "综合", "药品", "医疗器械"};
        }
        else {
            keys = new int[]{-1, 0, 1, 2, 3, 4, 5, 6};//-1 全部
            values = new String[]{"全部", "综合", "餐饮", "流通", "生产", "药品", "医疗器械", "化妆品"};
        }
        for (int i = 0; i < keys.length; i++) {
            TypeFlag entity = new TypeFlag();
            entity.setKey(keys[i]);
            entity.setValue(values[i]);
            typeList.add(entity);
        }
        return typeList;
    }

}
