/*
 * Shows a titled screen whose tabs page through four warning-statistics fragments. initData reads
 * the title from the launching intent, loads tab titles from a string array, builds the fragment
 * list and wires adapter, pager and tabs. The adapter reads both lists by index, so they must stay
 * aligned.
 */
package com.drarovio.supervision.ui.warning;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.drarovio.supervision.R;
import com.drarovio.supervision.common.base.BaseActivity;
import com.drarovio.supervision.common.inner.OnBackUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WarningStatisticActivity extends BaseActivity {

  @BindView(R.id.btn_back)
  ImageButton btnBack;
  @BindView(R.id.txt_title)
  TextView txtTitle;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private List<Fragment> fragments;
  private List<String> titles;

  @Override
  public int getLayoutId() {
    return R.layout.activity_warningstatictics_list;
  }

  @Override
  public void initData() {
    txtTitle.setText(getIntent().getStringExtra("title"));
    // Tab titles come from resources; their count drives getCount, so the array must hold no more
    // entries than the fragments list, or getItem reads past its end.
    titles = Arrays.asList(getResources().getStringArray(R.array.WarningStatictics));

    fragments = new ArrayList<>();
    fragments.add(new WSInfoFragment2());
    fragments.add(WSBusinessFragment.newInstance());
    fragments.add(WSSupervisionFragment.newInstance());
    fragments.add(WSSteeringFragment.newInstance());

    WarningStatisticAdapter adapter = new WarningStatisticAdapter(getSupportFragmentManager());
    // Keeps every page alive off screen, as the limit equals the number of tabs.
    viewPager.setOffscreenPageLimit(titles.size());
    viewPager.setAdapter(adapter);
    // The TabLayout takes its tab labels from getPageTitle.
    tabLayout.setupWithViewPager(viewPager);
  }

  @Override
  public void bindListener() {
    super.bindListener();
    btnBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
  }

  @Override
  public void onBackPressed() {
    // If OnBackUtils reports the press handled, the activity stays open.
    if (OnBackUtils.handleBackPress(WarningStatisticActivity.this)) {
      return;
    }
    super.onBackPressed();
  }

  private class WarningStatisticAdapter extends FragmentStatePagerAdapter {

    public WarningStatisticAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Hands back the prebuilt instance at that index instead of creating a new one.
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return titles == null ? 0 : titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles.get(position);
    }
  }

}
