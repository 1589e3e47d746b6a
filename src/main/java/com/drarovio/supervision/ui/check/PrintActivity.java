/*
 * Shows a list of printable documents and opens any of them after downloading it. The "type" extra
 * picks where the list comes from: type 2 fetches a supervision result's files from the server,
 * type 3 fetches one steering record sheet URL, and any other value parses a JSON array passed in
 * the intent. Pull-to-refresh repeats whichever server fetch matches the nonzero id. Both fetch
 * methods write into the shared list field and adapter, and they clear the loading dialog and
 * refresh spinner on both success and failure. Tapping an item downloads its file into the app's
 * download directory and then starts an app chosen for that file type.
 */
package com.drarovio.supervision.ui.check;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.PrintListAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.FileUtils;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.LogUtils;
import com.drarovio.supervision.common.utils.OpenFileUtils;
import com.drarovio.supervision.common.utils.StringUtil;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.DownloadDialog;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.check.PrintInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrintActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private PrintListAdapter adapter;

    /**
     * supervision_id and steering_id both stay 0 unless type 2 or type 3 sets them; the refresh
     * listener treats 0 as "nothing to re-fetch".
     */
    private int supervision_id;
    private int steering_id;
    /**
     * Stays -1 when the extra is absent; only 4, 5 and 6 can switch getSteering to the drug record
     * URL.
     */
    private int enterprise_type_flag = -1;      //类型
    /**
     * Backs the adapter; server fetches replace it or refill it, and the local case replaces it
     * with the parsed attachments.
     */
    private List<PrintInfo> list = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_print_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(R.string.button_print);

        // Only pull-to-refresh is used; the list is never paged.
        mSwipeToLoadLayout.setLoadMoreEnabled(false);

        adapter = new PrintListAdapter(mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);


        int type = getIntent().getExtras().getInt("type");
        // Type 2 and type 3 load from the server and allow refresh; other types show data already
        // carried in the intent.
        if (type == 2) {
            mSwipeToLoadLayout.setRefreshEnabled(true);

            supervision_id = getIntent().getExtras().getInt("supervision_id");
            getSupervisions();
        } else if(type == 3){
            mSwipeToLoadLayout.setRefreshEnabled(true);

            steering_id = getIntent().getExtras().getInt("steering_id");
            // Read with a default, so a missing extra leaves -1 and selects the general record
            // URL.
            enterprise_type_flag = getIntent().getIntExtra("enterprise_type_flag",-1);      // 决定查看哪张结果记录表

            getSteering(enterprise_type_flag);
        }  else {
            // Refresh is off here because no id is set that onRefresh could use.
            mSwipeToLoadLayout.setRefreshEnabled(false);

            String str = getIntent().getExtras().getString("attachment_json");
            LogUtils.e(str);
            // A string that is not a JSON array leaves the list empty.
            if (JsonUtils.IsJSONArray(str)) {
                list = JsonUtils.parseArray(str, PrintInfo.class);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void bindListener() {
        super.bindListener();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSwipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only one branch of initData sets an id, so at most one of these two fetches can
                // apply to a launch.
                if (supervision_id != 0) {
                    getSupervisions();
                } else if (steering_id != 0) {
                    getSteering(enterprise_type_flag);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, Object... objects) {
                // Each adapter item is a PrintInfo; its file name is taken from the URL and
                // appended directly to the download directory path to build the save path.
                String url = ((PrintInfo) object).getFile_url();

                String name = StringUtil.getFileNameFromUrl(url);
                String savePath = new FileUtils(mContext).getDownloadPath() + name;
                download(url, savePath);
            }
        });
    }

    /**
     * Creates a new dialog for each tap; only the success callback is handled, and it opens the
     * saved file with an intent built for its type.
     */
    private void download(String url, String savePath) {
        DownloadDialog downloadDialog = new DownloadDialog(mContext);
        downloadDialog.start(url, savePath, new DownloadDialog.DownloadDialogCallback() {
            @Override
            public void onSuccess(File file) {
                Intent intent = OpenFileUtils.getIntentType(mContext, file);
                // startActivity throws when no installed app can handle the intent, so a toast
                // replaces the crash.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showShort(R.string.no_availale_app);
                }
            }
        });
    }



    /**
     * Sends the token and supervision_id under the key supervision_result_id; the response's data
     * field is a JSON array of print entries.
     */
    private void getSupervisions() {
        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("supervision_result_id", supervision_id);

        httpUtils.get(UrlConstant.Supervision.supervision_print_url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                // Both indicators are cleared before the result is checked, so they close for a
                // rejected response too.
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(s, CommonResp.class);
                if (resp.isResult()) {
                    // Replaces the list rather than appending, so a refresh shows only the latest
                    // server state.
                    list = JsonUtils.parseArray(resp.getData(), PrintInfo.class);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                ToastUtils.showShort(s);
            }
        });
    }

    /**
     * The parameter has the same value as the field at both call sites.
     */
    private void getSteering(int enterprise_type_flag) {
        LoadingDialog.createDialog(mContext);

        Map<String, Object> map = new HashMap<>();
        map.put("token", ActManager.getToken(mContext));
        map.put("steering_id", steering_id);


        /**
        * 海东版药监有单独的监管结果记录表，根据 enterprise_type_flag 判断查看哪张监管结果表
        * */
        String url;
        // For example, a HaiDong build with flag 5 uses the drug record URL, while flag -1 or a
        // non-HaiDong build always uses the general URL.
        if(Constant.isHaiDong() && (enterprise_type_flag == 4 || enterprise_type_flag ==5|| enterprise_type_flag == 6) ) { // 查看药监监管记录表
            url = UrlConstant.Supervision.guideins_drug_print_url;
        }else {
            url = UrlConstant.Supervision.guideins_print_url;
        }


        httpUtils.get(url, map, new HttpUtils.HttpCallback() {
            @Override
            public void onSuccess(String s) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);

                CommonResp resp = JsonUtils.parseObject(s, CommonResp.class);
                if (resp.isResult()) {
                    // Here data is a single file URL, so it is wrapped in one entry with a fixed
                    // title; clearing first keeps repeated refreshes from adding duplicates.
                    PrintInfo info = new PrintInfo();
                    info.setTitle("督导结果记录表");
                    info.setFile_url(resp.getData());
                    list.clear();
                    list.add(info);
                    adapter.setList(list);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(resp.getMsg());
                }
            }

            @Override
            public void onFail(String s) {
                LoadingDialog.dismissDialog();
                mSwipeToLoadLayout.setRefreshing(false);
                ToastUtils.showShort(s);
            }
        });
    }


}
