package com.mobile.testDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.drarovio.supervision.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The playback demo opens on its own layout, and its buttons reach the engine, which connects to nothing here, so
 * no packet is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class PNetSDKActivityTest {

    @Test
    public void opensWithItsButtonsAndPacketInfo() {
        PNetSDKActivity demo = Robolectric.buildActivity(PNetSDKActivity.class).setup().get();
        demo.findViewById(R.id.pnetsdk_start).performClick();
        demo.findViewById(R.id.pnetsdk_location).performClick();
        demo.findViewById(R.id.pnetsdk_stop).performClick();
        assertEquals("", ((TextView) demo.findViewById(R.id.pnetsdk_package_info)).getText().toString());
        assertFalse(demo.isFinishing());
    }
}
