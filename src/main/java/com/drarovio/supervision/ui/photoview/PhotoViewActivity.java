/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the launching intent, opening
 * at a given index, with a "current/total" counter. initData reads the index and the URL list from
 * the extras, wraps the list in a pager adapter that builds one PhotoViewFragment per URL, and
 * selects the starting page. bindListener wires the back button and keeps the counter in step with
 * page swipes. The attachs list is shared by the adapter and the counter, so its size is the total
 * that is shown.
 */
package com.drarovio.supervision.ui.photoview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;

import java.util.ArrayList;

public class PhotoViewActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.photoview_viewpager)
    HackyViewPager mPager;
    @BindView(R.id.photoview_count)
    TextView mIndicator;

    /**
     * Replaced in initData by the list from the intent. Both the adapter and the counter's total
     * read this list.
     */
    private ArrayList<String> attachs = new ArrayList<>();

    private int mPosition = 0;

    @Override
    public void initData() {
        txtTitle.setText(R.string.txt_photoview);
        // getExtras() must not be null. PhotoViewPicker always sets both keys. If POSITION were
        // absent, getInt would return 0.
        mPosition = getIntent().getExtras().getInt(PhotoViewPicker.POSITION);
        // The picker stores this value with putStringArrayListExtra. The stored value is an
        // ArrayList, which is Serializable, so reading it back this way and casting it holds.
        attachs = (ArrayList<String>) getIntent().getExtras().getSerializable(PhotoViewPicker.URLS);

        PhotoViewAdapter adapter = new PhotoViewAdapter(getSupportFragmentManager(), attachs);
        mPager.setAdapter(adapter);
        // This comes after setAdapter because the pager has no pages to select until it has an
        // adapter.
        mPager.setCurrentItem(mPosition);
        // The counter is 1-based: position 2 with 5 URLs shows "3/5".
        mIndicator.setText((mPosition + 1) + "/" + attachs.size());
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Called each time a new page is selected, so the counter follows swipes as well
                // as the initial setCurrentItem.
                mIndicator.setText((position + 1) + "/" + attachs.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.photoview_layout;
    }

    /**
     * FragmentStatePagerAdapter drops fragments that are off screen and rebuilds them through
     * getItem, so each page's fragment is created only from its URL.
     */
    private class PhotoViewAdapter extends FragmentStatePagerAdapter {
        private ArrayList<String> urls;

        public PhotoViewAdapter(FragmentManager fm,ArrayList<String> urls) {
            super(fm);
            this.urls  = urls;
        }

        @Override
        public Fragment getItem(int i) {
            return PhotoViewFragment.newInstance(urls.get(i));
        }

        @Override
        public int getCount() {
            // A null list gives an empty pager instead of a NullPointerException.
            return urls == null ? 0 : urls.size();
        }
    }
}
