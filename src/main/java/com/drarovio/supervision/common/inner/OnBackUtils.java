/*
 * Gives a back press to the visible lazy fragments of the warning statistics screen before the
 * activity handles it itself.
 */
package com.drarovio.supervision.common.inner;

import androidx.fragment.app.Fragment;

import com.drarovio.supervision.common.base.BaseLazyFragment;
import com.drarovio.supervision.ui.warning.WarningStatisticActivity;

/**
 * Offers a back press to the visible fragments of the activity first.
 */
public class OnBackUtils {

    public static boolean handleBackPress(WarningStatisticActivity activity) {
        // Fragments are asked in the fragment manager's order; the first one that returns true
        // takes the press, and the rest are not asked.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseLazyFragment && fragment.getUserVisibleHint()
                    && ((BaseLazyFragment) fragment).onBackPressed()) {
                return true;
            }
        }
        // false tells the caller that no fragment took the press, so it can do its own back
        // handling.
        return false;
    }
}
