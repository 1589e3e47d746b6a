/*
 * Covers the photo viewer two ways. In the first, PhotoViewPicker.Builder on a bare activity
 * records an intent for PhotoViewActivity, which is then built from that intent. In the second, a
 * tap on the enterprise detail's licence image records the intent. In both, the viewer's page
 * indicator, title and current item are checked. Then pageShowing polls the fragment manager until
 * the matching PhotoViewFragment has loaded its image, with the progress bar hidden and a drawable
 * in the PhotoView.
 */
package com.drarovio.supervision.ui.photoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.ui.enterprise.EnterpriseDetailActivity;
import com.drarovio.supervision.ui.enterprise.EnterpriseTestUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.Arrays;

import uk.co.senab.photoview.PhotoView;

/**
 * M1: a list screen hands PhotoViewPicker the image urls and the tapped one; the viewer pages
 * through them and loads each from the resource server. An enterprise's licence tapped on its info
 * tab opens there.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewActivityTest {

    @Test
    public void opensAtTheTappedPhotoAndPagesThroughAll() {
        // A bare Activity serves as the list screen: the builder only needs something to start
        // from, and Robolectric records the started intent instead of opening it.
        Activity listScreen = Robolectric.buildActivity(Activity.class).setup().get();
        // license is an absolute url and appears at positions 0 and 2, so the list mixes absolute
        // and relative paths.
        String license = TestUtil.server().baseUrl() + "/Uploads/Enterprise/license.png";
        // a relative path is completed with the resource server's address
        new PhotoViewPicker.Builder(listScreen, Arrays.asList(license, "/Uploads/Employee/photo.png", license))
                .setStartPosition(1).build();
        // setStartPosition(1) picks the relative photo; the recorded intent carries it into the
        // viewer.
        Intent started = shadowOf(listScreen).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());

        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, started).setup().get();
        HackyViewPager pager = viewer.findViewById(R.id.photoview_viewpager);
        TextView indicator = viewer.findViewById(R.id.photoview_count);
        assertEquals("查看图片", ((TextView) viewer.findViewById(R.id.txt_title)).getText().toString());
        // The indicator is 1-based: item 1 of 3 urls reads "2/3".
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", indicator.getText().toString());

        // the shown photo arrives from the server and its spinner goes away
        TestUtil.idleMainLooperUntil(() -> {
            // pageShowing matches by the url's ending, so the relative path still matches once it
            // has been completed with the server's address.
            View page = pageShowing(viewer, "/Uploads/Employee/photo.png");
            return page != null && page.findViewById(R.id.photoview_item_pbar).getVisibility() == View.GONE;
        });
        assertNotNull(((PhotoView) pageShowing(viewer, "/Uploads/Employee/photo.png").findViewById(R.id.photoview_item_img)).getDrawable());

        // Paging updates the indicator at once, without waiting for that photo to load.
        pager.setCurrentItem(2);
        assertEquals("3/3", indicator.getText().toString());
    }

    @Test
    public void aLicenceTappedOnAnEnterprisesInfoTabOpensInTheViewer() {
        // The intent is built on the context EnterpriseTestUtil.signIn returns, and id "1" chooses
        // the enterprise; page 1 of its pager is the info tab.
        Intent intent = new Intent(EnterpriseTestUtil.signIn(), EnterpriseDetailActivity.class).putExtra("id", "1");
        EnterpriseDetailActivity detail = Robolectric.buildActivity(EnterpriseDetailActivity.class, intent).setup().get();
        ((ViewPager) detail.findViewById(R.id.viewPager)).setCurrentItem(1);
        // enterprise_imgs exists only once the info tab's view is made and filled, so the test
        // waits for it and for exactly one image, the licence.
        TestUtil.idleMainLooperUntil(() -> detail.findViewById(R.id.enterprise_imgs) != null
                && ((ViewGroup) detail.findViewById(R.id.enterprise_imgs)).getChildCount() == 1);
        ((ViewGroup) detail.findViewById(R.id.enterprise_imgs)).getChildAt(0).performClick();

        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, started).setup().get();
        // One url gives "1/1".
        assertEquals("1/1", ((TextView) viewer.findViewById(R.id.photoview_count)).getText().toString());
        TestUtil.idleMainLooperUntil(() -> {
            View page = pageShowing(viewer, "/Uploads/Enterprise/license.png");
            return page != null && page.findViewById(R.id.photoview_item_pbar).getVisibility() == View.GONE;
        });
        assertNotNull(((PhotoView) pageShowing(viewer, "/Uploads/Enterprise/license.png").findViewById(R.id.photoview_item_img)).getDrawable());
    }

    /** The view of the pager's page showing the photo at that path, once the pager has made it. */
    private static View pageShowing(PhotoViewActivity viewer, String path) {
        // Pages the pager has not made yet, or whose view is gone, are skipped; null therefore
        // means "not yet", and callers poll.
        for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PhotoViewFragment && fragment.getView() != null
                    && fragment.getArguments().getString("url").endsWith(path)) {
                return fragment.getView();
            }
        }
        return null;
    }
}
