/*
 * Splits setup over three lifecycle steps. The view is inflated and bound in onCreateView,
 * initData and bindListener run in onViewCreated once the view exists, and setParams runs on each
 * onStart. mContext is the host activity, set before the view is inflated. Unlike the activity
 * base, this class makes no HttpUtils.
 */
package com.drarovio.supervision.common.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Dialog fragment with the same hooks as BaseActivity; setParams runs once the dialog's window
 * exists, to size and place it.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public Context mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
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
    public void onStart() {
        super.onStart();
        // Runs on every start, so sizing is applied again whenever the dialog returns to the
        // front.
        setParams();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public void setParams() {
    }

    public void bindListener() {
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views when the view goes; the fragment itself may live on and build a
        // new view.
        unbinder.unbind();
        super.onDestroyView();
    }
}
