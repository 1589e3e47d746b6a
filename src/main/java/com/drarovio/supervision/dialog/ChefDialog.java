/*
 * Lists the chefs stored locally for one village and returns the tapped chef's id, name and phone.
 * The constructor keeps the title, the village id and the callback. onCreate then sizes the
 * window, fills the RecyclerView from the ChefInfo table and attaches the click handler, in that
 * order.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drarovio.supervision.App;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.feast.ChefAssistantAdapter;
import com.drarovio.supervision.common.utils.DisplayUtils;
import com.drarovio.supervision.dao.ChefInfoDao;
import com.drarovio.supervision.struct.feast.ChefInfo;

import java.util.List;

public class ChefDialog extends Dialog {

    // field
    private Context mContext;
    private String title;
    /**
     * The village id matched against ChefInfo.Village_id. It arrives as the constructor's position
     * argument.
     */
    private int village_id;
    private List<ChefInfo> list;
    private ChefAssistantAdapter adapter;
    private Callback callback;

    public ChefDialog(@NonNull Context context, String title, int position, Callback callback) {
        super(context);
        this.mContext = context;
        this.title = title;
        this.village_id = position;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_chef_layout);
        setParams();
        initViews();
        bindListeners();
    }

    private void setParams() {
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = DisplayUtils.getScreenW(mContext);
        // This later assignment is the one that takes effect, so the width is 9/10 of the screen,
        // for example 972 on a 1080-wide screen. The height is not changed.
        lp.width = DisplayUtils.getScreenW(mContext)*9/10;
        dialogWindow.setAttributes(lp);
    }

    private TextView textView;
    private RecyclerView recyclerView;
    private void initViews() {
        textView = findViewById(R.id.dialog_chef_title);
        textView.setText(title);
        recyclerView = findViewById(R.id.dialog_chef_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new ChefAssistantAdapter(mContext, 1);
        recyclerView.setAdapter(adapter);
        // Data is loaded synchronously here, before bindListeners, which needs the adapter created
        // above.
        loadData();
    }

    private void bindListeners() {
        adapter.setOnItemClickListener(new ChefAssistantAdapter.OnItemClickListener() {
            @Override
            public void onClick(Object item) {
                final ChefInfo entity = (ChefInfo) item;
                // With no callback, a tap does nothing and the dialog stays open. Otherwise
                // dismiss is called before the callback runs.
                if (callback != null) {
                    ChefDialog.this.dismiss();
                    callback.onCallback(entity.getId(), entity.getName(), entity.getPhone());
                }
            }
        });
    }

    // database
    private ChefInfoDao mDao;
    private void loadData() {
        // The DAO comes from the application-wide session. The query runs on the calling thread,
        // which is the UI thread during onCreate.
        mDao = App.getInstances().getDaoSession().getChefInfoDao();
        list = queryByArea(village_id);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    private List<ChefInfo> queryByArea(int areaId) {
        // Returns every row whose Village_id equals areaId. An id with no chefs gives an empty
        // list and an empty dialog.
        return mDao.queryBuilder().where(ChefInfoDao.Properties.Village_id.eq(areaId)).build().list();
    }

    /**
     * Receives the chosen chef's id, name and phone after dismiss has been called.
     */
    public interface Callback {
        void onCallback(int id, String name, String tel);
    }

}
