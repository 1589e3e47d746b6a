/*
 * Displays one zoomable image inside the gallery pager. newInstance stores the URL under the "url"
 * argument, and onCreate reads it back and passes it through LoadImgUtils.dealUrl. onCreateView
 * inflates the item layout and attaches a PhotoViewAttacher. onActivityCreated then starts an
 * xUtils image load into the PhotoView. The attacher must exist before the load begins, because
 * the success callback calls update on it.
 */
package com.drarovio.supervision.ui.photoview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.utils.LoadImgUtils;

import org.xutils.common.Callback;
import org.xutils.x;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * <p/>
 * 图片展示
 */
public class PhotoViewFragment extends Fragment {

    private String mImageUrl;
    private PhotoView mPhotoView;
    private ProgressBar mPbar;
    private PhotoViewAttacher mAttacher;

    public static PhotoViewFragment newInstance(String imageUrl) {
        final PhotoViewFragment f = new PhotoViewFragment();
        final Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putString("url", imageUrl);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to null when the fragment was created without arguments.
        mImageUrl = getArguments() != null ? getArguments().getString("url") : null;
        mImageUrl = LoadImgUtils.dealUrl(mImageUrl);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.photoview_item, container, false);
        mPhotoView = (PhotoView) v.findViewById(R.id.photoview_item_img);
        mPbar = (ProgressBar) v.findViewById(R.id.photoview_item_pbar);


        mAttacher = new PhotoViewAttacher(mPhotoView);
        mAttacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // A single tap on the image closes the whole gallery, not just this page.
                getActivity().finish();
            }
        });

        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load starts here, after onCreateView has set mPhotoView, mPbar and mAttacher, all of
        // which the callbacks use.
        x.image().bind(mPhotoView, mImageUrl, new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {
                mPbar.setVisibility(View.GONE);
                // Makes the attacher recompute its zoom and bounds for the drawable that has just
                // loaded.
                mAttacher.update();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the spinner is hidden and no message is shown.
                mPbar.setVisibility(View.GONE);
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
