/*
 * An ImageView used as a two-state toggle whose background cycles through four drawables read from
 * the MyButton styleable: on, on-pressed, off and off-pressed. Touches only swap in the pressed
 * look and back. The logical state changes only through the constructor attribute, setButtonOn and
 * setButtonOff. setEnabled(false) makes the touch listener consume touches so no click reaches the
 * view.
 */
package com.mobile.testDemo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * @Description 弹起开关效果见：ios开关
 */
public class SwitchButton extends ImageView implements View.OnTouchListener {
    private Drawable mOnBgDrawable = null;// 按钮按下背景
    private Drawable mOnStayBgDrawable = null;// 按钮按下停留背景
    private Drawable mOffBgDrawable = null;// 按钮弹起背景
    private Drawable mOffStayBgDrawable = null;// 按钮弹起停留背景
    /**
     * Starts off (1); only the two-argument constructor, setButtonOn and setButtonOff change it.
     */
    private int mButtonState = BUTTON_OFF;// 按钮状态默认为BUTTON_OFF
    private static final int BUTTON_ON = 0;// 按钮按下
    private static final int BUTTON_OFF = 1;// 按钮弹起
    /**
     * setEnabled stores the flag here without calling super, so the View's own enabled state is
     * untouched and only the touch listener honours it.
     */
    private boolean mIsEnable = true;// 是否可用

    public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only this constructor reads attributes and installs the touch listener; views built with the
     * other two have null drawables and react to touches as a plain ImageView.
     */
    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.mobile.R.styleable.MyButton);
            if (typedArray != null) {
                // 属性顺序：按下背景、按下停留背景、弹起背景、弹起停留背景、默认状态
                mOnBgDrawable = typedArray.getDrawable(0);
                mOnStayBgDrawable = typedArray.getDrawable(1);
                mOffBgDrawable = typedArray.getDrawable(2);
                mOffStayBgDrawable = typedArray.getDrawable(3);
                // A missing value defaults to off, and any value other than 0 also counts as off.
                mButtonState = typedArray.getInteger(4, BUTTON_OFF);
                if (mButtonState == BUTTON_ON) {
                    this.setBackgroundDrawable(mOnBgDrawable);
                } else {
                    this.setBackgroundDrawable(mOffBgDrawable);
                }
                typedArray.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        init();
    }

    public SwitchButton(Context context) {
        super(context);
    }

    /**
     * 初始化
     */
    private void init() {
        this.setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true while disabled consumes the touch, so the ImageView never sees it and no
        // click fires; while enabled, false lets normal click handling continue after the image
        // swap.
        if (mIsEnable) {
            handleTouch(v, event);
        } else {
            return true;
        }

        return false;
    }

    /**
     * 处理触摸消息
     * 
     * @param v
     * @param event
     */
    private void handleTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:// 按下
            // Pressed images follow the current state: when off, ACTION_DOWN shows
            // mOffStayBgDrawable and ACTION_UP restores mOffBgDrawable; the state itself never
            // changes on touch.
            if (mButtonState == BUTTON_ON) {
                this.setBackgroundDrawable(mOnStayBgDrawable);
            } else {
                this.setBackgroundDrawable(mOffStayBgDrawable);
            }
            break;
        case MotionEvent.ACTION_UP:// 弹起
        // Cancel also restores the resting image so an interrupted gesture does not leave the
        // pressed look.
        case MotionEvent.ACTION_CANCEL:// 取消
            if (mButtonState == BUTTON_ON) {
                this.setBackgroundDrawable(mOnBgDrawable);
            } else {
                this.setBackgroundDrawable(mOffBgDrawable);
            }
            break;
        default:
            break;
        }
    }

    /**
     * 设置按钮按下状态
     */
    public void setButtonOn() {
        this.setBackgroundDrawable(mOnBgDrawable);
        mButtonState = BUTTON_ON;
    }

    /**
     * 设置按钮抬起状态
     */
    public void setButtonOff() {
        this.setBackgroundDrawable(mOffBgDrawable);
        mButtonState = BUTTON_OFF;
    }

    @Override
    public void setEnabled(boolean enabled) {
        mIsEnable = enabled;
    }
}
