/*
 * Fixes the start-up order shared by its activity subclasses and keeps the activity itself as
 * mContext.
 */
package com.yz.vmslib;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

/**
 * Base of the live players: sets the layout from getLayoutId, lets initImmersionBar lay the
 * title bar under the status bar, then runs initData and bindListener.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout is set before any hook runs, so initImmersionBar, initData and bindListener
        // can already find their views.
        setContentView(getLayoutId());
        initImmersionBar();
        initData();
        bindListener();
    }

    /**
     * Subclasses call super first, then set their title bar on mImmersionBar and init() it.
     */
    protected void initImmersionBar() {
        // mImmersionBar is created only here, so a subclass that overrides this without calling
        // super leaves it null.
        mImmersionBar = ImmersionBar.with(this);
    }

    public abstract int getLayoutId();

    public abstract void initData();

    /**
     * Optional hook, empty by default; it runs after initData, so the views and data are ready
     * when listeners are attached.
     */
    public void bindListener() {
    }
}
