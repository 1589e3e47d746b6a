/*
 * Wires the same hooks as the activity base and adds lazy loading. setUserVisibleHint records
 * visibility and calls lazyLoad each time the fragment becomes visible, whether or not its view
 * exists yet. lazyLoad must therefore check isPrepared and isVisible itself. Subclasses set
 * isPrepared once their views are ready. isLoaded is not written in this class. onBackPressed lets
 * the host offer the Back press to the fragment first.
 */
package com.drarovio.supervision.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drarovio.supervision.common.utils.HttpUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment of a pager that loads its data only once it is both prepared (views ready, set by the
 * subclass) and visible to the user: lazyLoad runs on each of those two events.
 */
public abstract class BaseLazyFragment extends Fragment {

    public Context mContext;
    public HttpUtils httpUtils;
    /**
     * Last value from setUserVisibleHint; false until the pager first calls it.
     */
    protected boolean isVisible;
    /**
     * Never set true here; only reset to false when the view is destroyed.
     */
    protected boolean isPrepared;
    protected boolean isLoaded;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        httpUtils = new HttpUtils(mContext);
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        bindListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            // Can run before onCreateView, while httpUtils and the bound views are still null.
            lazyLoad();
        }
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public void bindListener() {
    }

    protected abstract void lazyLoad();

    public void loadData() {
    }

    public void loadMoreData(int curPage) {
    }

    /**
     * @return true when the fragment consumed the back press
     */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onDestroyView() {
        httpUtils.Cancel();
        unbinder.unbind();
        // Reset so that a lazyLoad arriving after the view is gone sees the fragment as unprepared
        // until the view is rebuilt.
        isPrepared = false;
        super.onDestroyView();
    }
}
