/*
 * Opens PhotoViewActivity for a list of image URLs. Builder collects the context, the URLs and an
 * optional start index. build() calls the constructor, which immediately starts the activity with
 * the POSITION and URLS extras. So build() both creates the object and launches the screen. The
 * start index is 0 unless setStartPosition is called.
 */
package com.drarovio.supervision.ui.photoview;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 图片浏览Picker
 */
public class PhotoViewPicker {
    /**
     * These keys are read back by PhotoViewActivity, so the two classes must keep them identical.
     */
    public static String URLS = "urls";
    public static String POSITION = "position";


    private Context context;
    private ArrayList<String> urls;
    private int startPosition;

    protected PhotoViewPicker(Builder builder) {
        this.context = builder.context;
        this.urls = builder.urls;
        this.startPosition = builder.startPosition;

        Intent intent = new Intent();
        intent.putExtra(POSITION, this.startPosition);
        intent.putStringArrayListExtra(URLS, this.urls);
        intent.setClass(this.context, PhotoViewActivity.class);
        this.context.startActivity(intent);
    }


    public static class Builder {


        private Context context;
        private ArrayList<String> urls;
        private int startPosition;


        /**
         * A single URL becomes a one-item list.
         */
        public Builder(Context context, String url) {
            this.context = context;
            ArrayList<String> urls = new ArrayList<>();
            urls.add(url);
            this.urls = urls;
        }


        /**
         * Arrays.asList is copied into a new ArrayList, so this call resolves to the ArrayList
         * constructor.
         */
        public Builder(Context context, String[] urls) {
            this(context, new ArrayList<String>(Arrays.asList(urls)));
        }

        /**
         * Keeps the caller's list object itself. An ArrayList argument picks this overload over
         * the List one because it is more specific.
         */
        public Builder(Context context, ArrayList<String> urls) {
            this.context = context;
            this.urls = urls;
        }


        /**
         * Copies into an ArrayList because putStringArrayListExtra accepts only that type.
         */
        public Builder(Context context, List<String> urls) {
            this.context = context;
            this.urls = new ArrayList<>(urls);
        }


        /**
         * Returns the builder so calls can be chained before build().
         */
        public Builder setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            return this;
        }


        public PhotoViewPicker build() {
            return new PhotoViewPicker(this);
        }

    }
}
