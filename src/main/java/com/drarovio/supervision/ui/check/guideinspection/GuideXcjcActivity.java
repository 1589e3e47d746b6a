/*
 * Gathers on-site inspection entries for one or more enterprises, one tab each, and forwards them
 * with the earlier steps' data to the result screen. initData builds one GuideXcjcFragment per
 * title in the GuideInsEnterprise array and wires them to the ViewPager and TabLayout through
 * XcjcAdapter. An enterprise picked in a page returns through this activity's onActivityResult,
 * which rejects duplicates, renames the current tab and hands the result to that page. The next
 * button validates each page with an enterprise, saves its contact in local history and serializes
 * the entries to JSON under "CONTENT3".
 */
package com.drarovio.supervision.ui.check.guideinspection;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.drarovio.supervision.common.utils.CommonUtils;
import com.drarovio.supervision.common.utils.JsonUtils;
import com.drarovio.supervision.common.utils.JumpUtils;
import com.drarovio.supervision.common.utils.LocalHistoryUtils;
import com.drarovio.supervision.common.utils.ToastUtils;
import com.drarovio.supervision.struct.LocalHistoryInfo;
import com.drarovio.supervision.struct.check.GuideInsXcjcInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GuideXcjcActivity extends BaseActivity {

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

    private XcjcAdapter adapter;
    /**
     * The same list instance the adapter holds; Arrays.asList makes it fixed-size, so set works
     * but add or remove would throw.
     */
    private List<String> titles;

    private int type;
    private int enterprise_type_flag = -1;
    private int subbureau_id;
    private String attender;
    private ArrayList<Integer> manager_ids;
    private ArrayList<String> manager_names;
    private ArrayList<Boolean> modes;

    private String contentStr1;
    private String contentStr2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guideins_xcjc_page;
    }

    @Override
    public void initData() {
        CommonUtils.addActivity(this, CommonUtils.ActivityEnum.Check);
        txtTitle.setText(R.string.title_guideins_xcjc);
        btnRight.setText(R.string.button_next);

        type = getIntent().getIntExtra("type", -1);
        enterprise_type_flag = getIntent().getIntExtra("enterprise_type_flag", -1);
        subbureau_id = getIntent().getIntExtra("subbureau_id", -1);
        attender = getIntent().getStringExtra("attender");
        manager_ids = getIntent().getIntegerArrayListExtra("managers");
        manager_names = getIntent().getStringArrayListExtra("managersnames");
        modes = (ArrayList<Boolean>) getIntent().getSerializableExtra("modes");

        // getStringExtra gives null when an extra is absent, and these values are forwarded as
        // they are.
        contentStr1 = getIntent().getStringExtra("CONTENT1");
        contentStr2 = getIntent().getStringExtra("CONTENT2");

        titles = Arrays.asList(getResources().getStringArray(R.array.GuideInsEnterprise));
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Every page gets the same type and subbureau_id; which enterprise it covers is
            // decided later by the user's pick.
            fragments.add(GuideXcjcFragment.newInstance(type, subbureau_id));
        }
        // Keeping all pages alive keeps every fragment's views, so the next button can read fields
        // on pages the user has not revisited.
        viewPager.setOffscreenPageLimit(titles.size());
        adapter = new XcjcAdapter(getSupportFragmentManager(), titles, fragments);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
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
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each accepted pick overwrites one title, so a list still equal to the default
                // array means no enterprise was chosen; one pick in total is enough to pass.
                if (titles.equals(Arrays.asList(getResources().getStringArray(R.array.GuideInsEnterprise)))) {
                    ToastUtils.showShort(R.string.please_select_onemore_enterprise);
                    return;
                }

                List<GuideInsXcjcInfo> contents = new ArrayList<>();
                for (int i = 0; i < adapter.getCount(); i++) {
                    GuideXcjcFragment fragment = (GuideXcjcFragment) adapter.getItem(i);
                    // Pages still at id -1 are skipped and need not be filled; a chosen page must
                    // have all five fields non-empty after trim.
                    if (fragment.getEnterpriseId() != -1) {
                        GuideInsXcjcInfo info = fragment.getXcjcInfo();
                        if (TextUtils.isEmpty(info.getInspection_place())) {
                            ToastUtils.showEmpty(mContext, info.getEnterprise_name() + "的检查场所");
                            return;
                        }
                        if (TextUtils.isEmpty(info.getContent())) {
                            ToastUtils.showEmpty(mContext, info.getEnterprise_name() + "的检查问题");
                            return;
                        }
                        if (TextUtils.isEmpty(info.getResult())) {
                            ToastUtils.showEmpty(mContext, info.getEnterprise_name() + "的处理意见");
                            return;
                        }
                        if (TextUtils.isEmpty(info.getAttendant())) {
                            ToastUtils.showEmpty(mContext, info.getEnterprise_name() + "的联系人");
                            return;
                        }
                        if (TextUtils.isEmpty(info.getPhone())) {
                            ToastUtils.showEmpty(mContext, info.getEnterprise_name() + "的联系电话");
                            return;
                        }
                        // History is written page by page as each passes, so if a later page fails
                        // validation the earlier contacts are already stored.
                        LocalHistoryUtils utils = new LocalHistoryUtils();
                        utils.insert(new LocalHistoryInfo(info.getEnterprise_id(), info.getEnterprise_id(), info.getAttendant(), info.getPhone()));
                        contents.add(info);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("enterprise_type_flag", enterprise_type_flag);
                bundle.putInt("subbureau_id", subbureau_id);
                bundle.putString("attender", attender);
                bundle.putIntegerArrayList("managers", manager_ids);
                bundle.putStringArrayList("managersnames", manager_names);
                bundle.putSerializable("modes", modes);

                bundle.putString("CONTENT1", contentStr1);
                bundle.putString("CONTENT2", contentStr2);
                // Only validated pages with a chosen enterprise are in the list, in tab order.
                bundle.putString("CONTENT3", JsonUtils.toString(contents));
                JumpUtils.toSpecActivity(mContext, GuideInsResultActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2003 matches the one GuideXcjcFragment uses to open the enterprise picker.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 2003) {
                String name = data.getExtras().getString("name");
                int id = data.getExtras().getInt("id");
                for (int i = 0; i < adapter.getCount(); i++) {
                    // The current page is skipped so re-picking for the same tab is allowed, and
                    // id -1 skips the check. Example: tab 0 holds id 12 and tab 1 picks 12, so the
                    // toast shows and nothing changes.
                    if (i != viewPager.getCurrentItem() && id != -1) {
                        if (id == ((GuideXcjcFragment) adapter.getItem(i)).getEnterpriseId()) {
                            ToastUtils.showShort("不能选择相同的企业");
                            return;
                        }
                    }
                }
                // notifyDataSetChanged makes the tab labels pick up the renamed entry in titles.
                titles.set(viewPager.getCurrentItem(), name);
                adapter.notifyDataSetChanged();

                GuideXcjcFragment fragment = (GuideXcjcFragment) adapter.getItem(viewPager.getCurrentItem());
                // Forwarding by hand is what sets the page's enterpriseId and name, which the
                // duplicate check and next button read.
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * 现场检查企业适配器
     */
    private class XcjcAdapter extends FragmentStatePagerAdapter {

        private List<String> titles;
        private List<Fragment> fragments;

        public XcjcAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        /**
         * FragmentStatePagerAdapter may restore a saved fragment instead of calling getItem, so
         * the list entry is replaced with the instance actually shown, keeping getItem and the
         * activity's loops on the live page.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // A null titles list yields zero pages.
            return titles == null ? 0 : titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
