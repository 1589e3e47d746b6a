// Stand-in for the photo picker library (package com.wq.photo, not on any registry): the builder the
// screens use to open the picker. build() starts PhotoPickActivity for result with request code
// PICK_REQUEST_CODE (10607); on OK the result intent holds the chosen image file paths as a
// String ArrayList under the key "data" (EXTRA_PATHS). There is no camera: the user picks among the
// images already on the device.
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class PickConfig {

    public static final int PICK_REQUEST_CODE = 10607;
    public static final String EXTRA_PATHS = "data";

    public static final int MODE_SINGLE_PICK = 1;
    public static final int MODE_MULTIP_PICK = 2;
    public static final int PICK_TYPE_PIC = 1;

    static final String EXTRA_MODE = "com.wq.photo.mode";
    static final String EXTRA_MAX_SIZE = "com.wq.photo.max_size";
    static final String EXTRA_SPAN_COUNT = "com.wq.photo.span_count";
    static final String EXTRA_SELECTED = "com.wq.photo.selected";

    private PickConfig(Activity activity, Builder builder) {
        Intent intent = new Intent(activity, PhotoPickActivity.class);
        intent.putExtra(EXTRA_MODE, builder.pickMode);
        intent.putExtra(EXTRA_MAX_SIZE, builder.maxPickSize);
        intent.putExtra(EXTRA_SPAN_COUNT, builder.spanCount);
        intent.putStringArrayListExtra(EXTRA_SELECTED, builder.paths);
        activity.startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    public static class Builder {
        private final Activity activity;
        private int pickMode = MODE_SINGLE_PICK;
        private int maxPickSize = 1;
        private int spanCount = 3;
        private ArrayList<String> paths = new ArrayList<>();

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder pickType(int pickType) {
            // Only pictures are offered (PICK_TYPE_PIC).
            return this;
        }

        public Builder pickMode(int pickMode) {
            this.pickMode = pickMode;
            return this;
        }

        public Builder spanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder maxPickSize(int maxPickSize) {
            this.maxPickSize = maxPickSize;
            return this;
        }

        public Builder isneedcamera(boolean needCamera) {
            // No camera in this stand-in: only images already on the device are offered.
            return this;
        }

        /** Paths already chosen; they start selected. */
        public Builder setPaths(ArrayList<String> paths) {
            this.paths = paths != null ? new ArrayList<>(paths) : new ArrayList<String>();
            return this;
        }

        public PickConfig build() {
            return new PickConfig(activity, this);
        }
    }
}
