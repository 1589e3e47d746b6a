/*
 * Shows a paged list of guidance records for a list of record ids that the launching screen passes
 * in, paging through those ids on the client side. initData reads the title and the ids, wires the
 * adapter and calls loadData, which requests the first slice of up to page_size ids.
 * Pull-to-refresh repeats that request, and load-more calls loadMoreData with the next page
 * number. Each request sends the token, the page values and its slice of ids as indexed "ids[n]"
 * parameters. page_index tracks the last page loaded successfully, and list holds the rows that
 * item clicks index into.
 */
package com.drarovio.supervision.ui.warning;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.adapter.check.GuideInsHistoryAdapter;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.entity.UrlConstant;
import com.drarovio.supervision.common.inner.OnItemClickListener;
import com.drarovio.supervision.common.utils.HttpUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.dialog.LoadingDialog;
import com.drarovio.supervision.struct.CommonResp;
import com.drarovio.supervision.struct.check.GuideInsHistoryBean;
import com.drarovio.supervision.ui.check.PrintActivity;
import com.drarovio.supervision.ui.check.guideinspection.GuideInsFeedBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预警管理-指导记录列表
 */
public class WSSteeringListActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.swipe_target)
    RecyclerView mRecyclerView;

    @BindView(R.id.swipeToLoad)
    SwipeToLoadLayout mSwipeToLoadLayout;

    private GuideInsHistoryAdapter adapter;
    /**
     * Rows on screen: loadData replaces this list wholesale and loadMoreData appends to it, so the
     * click handler's position lookups follow the latest load.
     */
    private List<GuideInsHistoryBean> list = new ArrayList<>(); //指导清单列表集合

    /**
     * Zero-based index of the last page loaded successfully; loadData resets it to 0 and only a
     * successful load-more raises it.
     */
    private int page_index = 0;
    /**
     * Number of ids sent per request; a response with fewer rows than this turns load-more off.
     */
    private int page_size = 20;
    private ArrayList<String> ids;

    @Override public int getLayoutId() {
        return R.layout.activity_recyclerview_page;
    }

    @Override public void initData() {
        txtTitle.setText(getIntent().getStringExtra( "title" ));
        // loadData and loadMoreData call ids.size() with no null check, so the launching intent
        // must carry an "ids" string list.
        ids = getIntent().getExtras().getStringArrayList( "ids" );
        /**初始化Adapter*/
        adapter = new GuideInsHistoryAdapter( mContext );
        mRecyclerView.setLayoutManager( new LinearLayoutManager( mContext ) );
        mRecyclerView.setAdapter( adapter );

        loadData();
    }

    @Override public void bindListener() {
        super.bindListener();

        /**监听返回键*/
        btnBack.setOnClickListener( new View.OnClickListener() {
            @Override public void onClick(View v) {
                onBackPressed();
            }
        } );


        mSwipeToLoadLayout.setOnRefreshListener( new OnRefreshListener() {
            @Override public void onRefresh() {
                loadData();
            }
        } );

        mSwipeToLoadLayout.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override public void onLoadMore() {
                // Asks for the page after the last successful one; the field is not changed here,
                // so after a failed request the next pull asks for the same page again.
                int page_index = WSSteeringListActivity.this.page_index + 1;
                loadMoreData( page_index );
            }
        } );

        adapter.setOnItemClickListener( new OnItemClickListener() {
            @Override public void onItemClick(Object code, Object... objs) {
                int clickCode = ( int ) code;
                // objs[0] is the adapter position; the click code chooses the action: 1 opens
                // feedback, 2 signs the record, 3 opens printing.
                int position = ( int ) objs[0];
                GuideInsHistoryBean bean = list.get( position );
                switch (clickCode) {
                    case 1://反馈
                        Bundle bundleFK = new Bundle();
                        bundleFK.putInt( "id", bean.getId() );
                        // Passes the record id under "id" and starts the feedback screen with
                        // request code 2007.
                        JumpUtils.toSpecActivityForResult( mContext, GuideInsFeedBackActivity.class, bundleFK, 2007 );
                        break;
                    case 2://签收
                        sign( bean.getId() );
                        break;
                    case 3://打印
                        Bundle bundleDY = new Bundle();
                        bundleDY.putInt( "type", 3 );
                        bundleDY.putInt( "steering_id", bean.getId() );
                        JumpUtils.toSpecActivity( mContext, PrintActivity.class, bundleDY );
                        break;
                }
            }
        } );
    }

    /**
     * Posts the token and record id, then reloads from the first page on any server reply (even
     * one with a false result) so the list shows the new state; on network failure it only closes
     * the dialog and shows the error.
     */
    private void sign(int id) {
        LoadingDialog.createDialog( mContext );
        Map<String, Object> map = new HashMap<>();
        map.put( "token", ActManager.getToken( mContext ) );
        map.put( "id", id );

        httpUtils.post( UrlConstant.Supervision.guideins_sign_url,
                map, new HttpUtils.HttpCallback() {
                    @Override public void onSuccess(String response) {

                        LoadingDialog.dismissDialog();
                        CommonResp resp = JsonUtils.parseObject( response, CommonResp.class );
                        ToastUtils.showShort( resp.getMsg() );
                        loadData();
                    }

                    @Override public void onFail(String error) {

                        LoadingDialog.dismissDialog();
                        ToastUtils.showShort( error );

                    }
                } );
    }

    @Override public void loadData() {
        super.loadData();
        // Starting again at page 0 makes later load-more requests count their id slices from the
        // beginning.
        page_index = 0;

        LoadingDialog.createDialog( mContext );
        Map<String, Object> params = new HashMap<>();
        params.put( "page_index", page_index );
        params.put( "page_size", page_size );
        params.put( "token", ActManager.getToken( mContext ) );
        // Sends the first min(page_size, ids.size()) ids: with 45 ids, ids[0]..ids[19]; with 7
        // ids, ids[0]..ids[6]; an empty list sends no ids.
        if (ids.size() >= page_size) {
            for (int i = 0; i < page_size; i++) {
                params.put( "ids[" + i + "]", ids.get( i ) );
            }
        } else {
            for (int i = 0; i < ids.size(); i++) {
                params.put( "ids[" + i + "]", ids.get( i ) );
            }
        }
        httpUtils.get( UrlConstant.Warning.warning_history_steering_url, params, new HttpUtils.HttpCallback() {
            @Override public void onSuccess(String response) {

                LoadingDialog.dismissDialog();
                // Stops the pull-to-refresh spinner on success; onFail stops it too.
                mSwipeToLoadLayout.setRefreshing( false );
                CommonResp resp = JsonUtils.parseObject( response, CommonResp.class );
                if (resp.isResult()) {
                    list = JsonUtils.parseArray( resp.getData(), GuideInsHistoryBean.class );
                    adapter.setList( list );
                    adapter.notifyDataSetChanged();
                    // A full page may mean more rows remain: 20 rows keep load-more on, while 12
                    // turn it off.
                    mSwipeToLoadLayout.setLoadMoreEnabled( list.size() >= page_size );
                } else {
                    Toast.makeText( mContext, resp.getMsg(), Toast.LENGTH_LONG ).show();
                }
            }

            @Override public void onFail(String error) {
                LoadingDialog.dismissDialog();
                ToastUtils.showShort( R.string.request_error );
                mSwipeToLoadLayout.setRefreshing( false );

            }
        } );

    }

    /**
     * Unlike loadData this shows no loading dialog; both callbacks end the load-more progress with
     * setLoadingMore(false).
     */
    @Override public void loadMoreData(int page_index) {
        super.loadMoreData( page_index );

        Map<String, Object> params = new HashMap<>();
        params.put( "page_index", page_index );
        params.put( "page_size", page_size );
        params.put( "token", ActManager.getToken( mContext ) );
        // ids of the next page, counted from the currently loaded page
        if (ids.size() >= page_size * ( this.page_index + 2 )) {
            // With 45 ids and page_index 0, ids 20..39 are sent as ids[0]..ids[19]; on the next
            // load (page_index 1), 45 < 60, so ids 40..44 go as ids[0]..ids[4]. Keys restart at 0
            // for each request.
            for (int i = page_size * ( this.page_index + 1 ); i < page_size * ( this.page_index + 2 ); i++) {
                params.put( "ids[" + ( i - page_size * ( this.page_index + 1 ) ) + "]", ids.get( i ) );
            }
        } else {
            for (int i = page_size * ( this.page_index + 1 ); i < ids.size(); i++) {
                params.put( "ids[" + ( i - page_size * ( this.page_index + 1 ) ) + "]", ids.get( i ) );
            }
        }
        httpUtils.get( UrlConstant.Warning.warning_history_steering_url, params, new HttpUtils.HttpCallback() {
            @Override public void onSuccess(String response) {

                mSwipeToLoadLayout.setLoadingMore( false );
                CommonResp resp = JsonUtils.parseObject( response, CommonResp.class );
                if (resp.isResult()) {
                    // Advancing only after success keeps page_index matched to the slices already
                    // shown.
                    WSSteeringListActivity.this.page_index += 1;
                    List<GuideInsHistoryBean> temp = JsonUtils.parseArray( resp.getData(), GuideInsHistoryBean.class );
                    list.addAll( temp );
                    adapter.notifyDataSetChanged();
                    // Checks the size of the new batch rather than the whole list, so a short last
                    // page ends paging.
                    mSwipeToLoadLayout.setLoadMoreEnabled( temp.size() >= page_size );
                } else {
                    ToastUtils.showShort( resp.getMsg() );
                }
            }

            @Override public void onFail(String error) {
                mSwipeToLoadLayout.setLoadingMore( false );
                ToastUtils.showShort( R.string.request_error );
            }
        } );
    }
}
