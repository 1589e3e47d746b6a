/*
 * Hosts one enterprise's pages in tabs, choosing the page order by Constant.isHaiDong(). initData
 * reads the enterprise id from the intent, gives it to each of four page fragments, and joins the
 * ViewPager and TabLayout through EnterpriseAdapter, which reads the shared fragments and titles
 * lists. The right button opens the check history screen for the same id. An OK activity result is
 * passed on to the info page only when that page is the tab on screen.
 */
package com.drarovio.supervision.ui.enterprise;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.entity.Constant;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.ui.check.CheckHistoryActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EnterpriseDetailActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.btn_right)
    TextView btnRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private String enterpriseid;

    /**
     * Filled once in initData; its order must match the title array chosen with it, since the
     * adapter takes pages from here and labels from titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles;
    private EnterpriseAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enterprise_detail_page;
    }

    @Override
    public void initData() {
        txtTitle.setText(R.string.enterprise_detail);
        btnRight.setText(R.string.title_supervise);

        enterpriseid = getIntent().getStringExtra("id");

        // The two branches use different title arrays, EnterpriseMain and EnterpriseMain2, and put
        // the supervision page first or last; each array needs four entries in the same order as
        // its fragments.
        if (Constant.isHaiDong()) {
            titles = Arrays.asList(getResources().getStringArray(R.array.EnterpriseMain));
            fragments.add(EnterpriseSupervisionFragment.newInstance(enterpriseid));
            fragments.add(EnterpriseInfoFragment.newInstance(enterpriseid));
            fragments.add(EnterpriseEmployeeFragment.newInstance(enterpriseid));
            fragments.add(EnterpriseCameraFragment.newInstance(enterpriseid));
        } else {
            titles = Arrays.asList(getResources().getStringArray(R.array.EnterpriseMain2));
            fragments.add(EnterpriseInfoFragment.newInstance(enterpriseid));
            fragments.add(EnterpriseEmployeeFragment.newInstance(enterpriseid));
            fragments.add(EnterpriseCameraFragment.newInstance(enterpriseid));
            fragments.add(EnterpriseSupervisionFragment.newInstance(enterpriseid));
        }

        adapter = new EnterpriseAdapter(getSupportFragmentManager());
        // A limit equal to the page count keeps every other page alive beside the current one, so
        // switching tabs does not destroy a page and reload it.
        viewPager.setOffscreenPageLimit(titles.size());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The keys title, shopid and list_type are what the check history screen receives;
                // list_type 2 is passed as given.
                bundle.putString("title", getString(R.string.title_supervise));
                bundle.putString("shopid", enterpriseid);
                bundle.putInt("list_type", 2);
                JumpUtils.toSpecActivity(mContext, CheckHistoryActivity.class, bundle);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // getCurrentItem indexes the fragments list, so the info page is index 1 when
            // isHaiDong is true and index 0 otherwise.
            Fragment fragment = fragments.get(viewPager.getCurrentItem());
            if (fragment instanceof EnterpriseInfoFragment) {
                ((EnterpriseInfoFragment) fragment).onActivityResult(requestCode, resultCode, data);
            }
        }
    }


    private class EnterpriseAdapter extends FragmentStatePagerAdapter {

        public EnterpriseAdapter(FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Counts titles, not fragments, and gives 0 before initData has set titles.
            return titles == null ? 0 : titles.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // These strings become the tab labels through setupWithViewPager.
            return titles.get(position);
        }
    }
}
