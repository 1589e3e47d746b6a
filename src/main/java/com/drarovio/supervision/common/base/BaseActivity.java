/*
 * Order matters in onCreate: the layout must be set before binding, and binding must come before
 * initData, so subclasses can use their bound views and mContext in both hooks. loadData and
 * loadMoreData are empty hooks for subclasses that page their content.
 */
package com.drarovio.supervision.common.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.drarovio.supervision.common.utils.HttpUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of every screen: sets the layout from getLayoutId, binds the views, then runs initData and
 * bindListener. Requests started through httpUtils are cancelled when the screen is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;
    public HttpUtils httpUtils;
    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Made before initData, so requests can start from it.
        httpUtils = new HttpUtils(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initData();
        bindListener();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public void bindListener() {
    }

    public void loadData() {
    }

    public void loadMoreData(int curPage) {
    }

    @Override
    protected void onDestroy() {
        // Cancelled first, so no response callback arrives for views that unbind is about to
        // clear.
        httpUtils.Cancel();
        unbinder.unbind();
        super.onDestroy();
    }
}
