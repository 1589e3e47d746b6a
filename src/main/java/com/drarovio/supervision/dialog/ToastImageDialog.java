/*
 * Shows one of two pictures in a centred dialog, chosen by the type given to the constructor.
 * onCreate loads the layout and lets a touch outside cancel the dialog. It then sets the width to
 * nine tenths of the screen, picks the picture and binds the clicks that close it.
 */
package com.drarovio.supervision.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.DisplayUtils;

/**
 * Shows the determination rules of a small-business inspection as a picture: TYPE_WORKSHOP for
 * small workshops, TYPE_CATERING for small caterers. A tap on the picture or the close button
 * closes it.
 */
public class ToastImageDialog extends Dialog {

    public static final int TYPE_WORKSHOP = 1;
    public static final int TYPE_CATERING = 2;

    private Context mContext;
    /**
     * Fixed at construction; there is no setter, so a different picture needs a new dialog.
     */
    private int mType;
    private ImageView img_content;
    private ImageButton btn_close;

    public ToastImageDialog(@NonNull Context context, int type) {
        super(context, R.style.CommonDialogStyle);
        this.mContext = context;
        this.mType = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast_image_layout);
        setCanceledOnTouchOutside(true);
        setParams();
        initViews();
    }

    private void setParams() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Multiply first: a screen 1080 pixels wide gives 972.
        lp.width = DisplayUtils.getScreenW(mContext) * 9 / 10;
        window.setAttributes(lp);
    }

    private void initViews() {
        img_content = (ImageView) findViewById(R.id.img_content);
        btn_close = (ImageButton) findViewById(R.id.btn_close);
        // Only TYPE_CATERING is tested; TYPE_WORKSHOP and any other value, such as 0, show the
        // workshop picture.
        if (mType == TYPE_CATERING) {
            img_content.setImageResource(R.drawable.img_determination_catering);
        } else {
            img_content.setImageResource(R.drawable.img_determination_workshop);
        }
        // One listener is shared by the picture and the button, so both only dismiss; there is no
        // callback.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        img_content.setOnClickListener(close);
        btn_close.setOnClickListener(close);
    }
}
