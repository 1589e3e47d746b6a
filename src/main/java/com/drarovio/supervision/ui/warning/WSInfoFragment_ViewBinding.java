/*
 * Binds a fragment's view fields to views looked up in an inflated layout by resource id, then
 * releases them again. The constructor takes the target fragment and the root view, assigns each
 * field through ButterKnife's typed lookup, and keeps the target so that unbind can later set the
 * same fields back to null. The stored target is the only state the two methods share: it is set
 * by the constructor and cleared by the first unbind. A second unbind therefore fails instead of
 * silently repeating.
 */
package com.drarovio.supervision.ui.warning;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarovio.supervision.R;
import com.drarovio.supervision.common.view.topmenu.StatisticsMenuView;

/**
 * Implements ButterKnife's Unbinder, so whoever creates this binding holds it and calls unbind
 * once to drop the fragment's view references.
 */
public class WSInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null afterwards, and unbind uses that null
   * as its already-cleared marker.
   */
  private WSInfoFragment target;

  /**
   * Must be called with the root of the layout that contains every id below. Lookups run in order,
   * so if one id is missing or has the wrong type, ButterKnife throws at that line and only the
   * fields before it have been assigned.
   */
  @UiThread
  public WSInfoFragment_ViewBinding(WSInfoFragment target, View source) {
    // Stored before any lookup so that unbind can later reach the same fragment whose fields were
    // filled here.
    this.target = target;

    // The quoted string only names the field in ButterKnife's error message, and the class
    // argument is the type the found view is cast to. This field is bound from the id
    // areakindmenu, not an id named after the field, so a layout change must keep that id.
    target.mStatisticsMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mStatisticsMenu'", StatisticsMenuView.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    // The frame layout and, on the next line, the WebView inside the scrolling content. Both are
    // required, so the layout must declare both ids.
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'mWebLayout'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    // The progress bar comes from id pBar. Like every lookup here, a missing id throws rather than
    // leaving the field null.
    target.mBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'mBar'", ProgressBar.class);
    // From here on, most count TextViews come paired with a LinearLayout whose id is the same
    // count id plus a Layout suffix, for example manager_re_count with manager_re_countLayout.
    // Totals such as managerEnterpriseCount and managerPeopleCount have no such layout field.
    target.managerEnterpriseCount = Utils.findRequiredViewAsType(source, R.id.manager_enterprise_count, "field 'managerEnterpriseCount'", TextView.class);
    target.managerReCount = Utils.findRequiredViewAsType(source, R.id.manager_re_count, "field 'managerReCount'", TextView.class);
    target.managerReCountLayout = Utils.findRequiredViewAsType(source, R.id.manager_re_countLayout, "field 'managerReCountLayout'", LinearLayout.class);
    target.managerPeCount = Utils.findRequiredViewAsType(source, R.id.manager_pe_count, "field 'managerPeCount'", TextView.class);
    target.managerPeCountLayout = Utils.findRequiredViewAsType(source, R.id.manager_pe_countLayout, "field 'managerPeCountLayout'", LinearLayout.class);
    target.managerCeCount = Utils.findRequiredViewAsType(source, R.id.manager_ce_count, "field 'managerCeCount'", TextView.class);
    target.managerCeCountLayout = Utils.findRequiredViewAsType(source, R.id.manager_ce_countLayout, "field 'managerCeCountLayout'", LinearLayout.class);
    target.managerPeopleCount = Utils.findRequiredViewAsType(source, R.id.manager_people_count, "field 'managerPeopleCount'", TextView.class);
    target.managerRpCount = Utils.findRequiredViewAsType(source, R.id.manager_rp_count, "field 'managerRpCount'", TextView.class);
    target.managerRpCountLayout = Utils.findRequiredViewAsType(source, R.id.manager_rp_countLayout, "field 'managerRpCountLayout'", LinearLayout.class);
    target.managerPpCount = Utils.findRequiredViewAsType(source, R.id.manager_pp_count, "field 'managerPpCount'", TextView.class);
    target.managerPpCountLayout = Utils.findRequiredViewAsType(source, R.id.manager_pp_countLayout, "field 'managerPpCountLayout'", LinearLayout.class);
    target.managerCpCount = Utils.findRequiredViewAsType(source, R.id.manager_cp_count, "field 'managerCpCount'", TextView.class);
    target.managerCpCountLayout = Utils.findRequiredViewAsType(source, R.id.manager_cp_countLayout, "field 'managerCpCountLayout'", LinearLayout.class);
    // The enterprise_without group follows the same pattern: withoutEmployeeCount and
    // withoutLicenseCount stand alone, and each per-type count below them has its own layout.
    target.withoutEmployeeCount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_employee_count, "field 'withoutEmployeeCount'", TextView.class);
    target.withoutRECount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_re_count, "field 'withoutRECount'", TextView.class);
    target.withoutRECountLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_without_re_countLayout, "field 'withoutRECountLayout'", LinearLayout.class);
    target.withoutPECount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_pe_count, "field 'withoutPECount'", TextView.class);
    target.withoutPECountLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_without_pe_countLayout, "field 'withoutPECountLayout'", LinearLayout.class);
    target.withoutCECount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_ce_count, "field 'withoutCECount'", TextView.class);
    target.withoutCECountLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_without_ce_countLayout, "field 'withoutCECountLayout'", LinearLayout.class);
    target.withoutLicenseCount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_license_count, "field 'withoutLicenseCount'", TextView.class);
    target.withoutRLCount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_rl_count, "field 'withoutRLCount'", TextView.class);
    target.withoutRLCountLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_without_rl_countLayout, "field 'withoutRLCountLayout'", LinearLayout.class);
    target.withoutPLCount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_pl_count, "field 'withoutPLCount'", TextView.class);
    target.withoutPLCountLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_without_pl_countLayout, "field 'withoutPLCountLayout'", LinearLayout.class);
    target.withoutCLCount = Utils.findRequiredViewAsType(source, R.id.enterprise_without_cl_count, "field 'withoutCLCount'", TextView.class);
    target.withoutCLCountLayout = Utils.findRequiredViewAsType(source, R.id.enterprise_without_cl_countLayout, "field 'withoutCLCountLayout'", LinearLayout.class);
    // These two counts stand alone. The ce-prefixed ids that follow pair each count with its
    // layout across six categories.
    target.mTestCount = Utils.findRequiredViewAsType(source, R.id.test_count, "field 'mTestCount'", TextView.class);
    target.mCertificateExpireCount = Utils.findRequiredViewAsType(source, R.id.certificateExpire_count, "field 'mCertificateExpireCount'", TextView.class);
    target.mCeRestaurantCount = Utils.findRequiredViewAsType(source, R.id.ceRestaurant_count, "field 'mCeRestaurantCount'", TextView.class);
    target.mCeRestaurantCountLayout = Utils.findRequiredViewAsType(source, R.id.ceRestaurant_countLayout, "field 'mCeRestaurantCountLayout'", LinearLayout.class);
    target.mCeProductionCount = Utils.findRequiredViewAsType(source, R.id.ceProduction_count, "field 'mCeProductionCount'", TextView.class);
    target.mCeProductionCountLayout = Utils.findRequiredViewAsType(source, R.id.ceProduction_countLayout, "field 'mCeProductionCountLayout'", LinearLayout.class);
    target.mCeCirculationCount = Utils.findRequiredViewAsType(source, R.id.ceCirculation_count, "field 'mCeCirculationCount'", TextView.class);
    target.mCeCirculationCountLayout = Utils.findRequiredViewAsType(source, R.id.ceCirculation_countLayout, "field 'mCeCirculationCountLayout'", LinearLayout.class);
    target.mCeDrugCount = Utils.findRequiredViewAsType(source, R.id.ceDrug_count, "field 'mCeDrugCount'", TextView.class);
    target.mCeDrugCountLayout = Utils.findRequiredViewAsType(source, R.id.ceDrug_countLayout, "field 'mCeDrugCountLayout'", LinearLayout.class);
    target.mCeInstrumentCount = Utils.findRequiredViewAsType(source, R.id.ceInstrument_count, "field 'mCeInstrumentCount'", TextView.class);
    target.mCeInstrumentCountLayout = Utils.findRequiredViewAsType(source, R.id.ceInstrument_countLayout, "field 'mCeInstrumentCountLayout'", LinearLayout.class);
    target.mCeCosmeticsCount = Utils.findRequiredViewAsType(source, R.id.ceCosmetics_count, "field 'mCeCosmeticsCount'", TextView.class);
    target.mCeCosmeticsCountLayout = Utils.findRequiredViewAsType(source, R.id.ceCosmetics_countLayout, "field 'mCeCosmeticsCountLayout'", LinearLayout.class);
    // The expire30Days total is followed by three e30d count and layout pairs.
    target.mExpire30DaysCount = Utils.findRequiredViewAsType(source, R.id.expire30Days_count, "field 'mExpire30DaysCount'", TextView.class);
    target.mE30dRestaurantCount = Utils.findRequiredViewAsType(source, R.id.e30dRestaurant_count, "field 'mE30dRestaurantCount'", TextView.class);
    target.mE30dRestaurantCountLayout = Utils.findRequiredViewAsType(source, R.id.e30dRestaurant_countLayout, "field 'mE30dRestaurantCountLayout'", LinearLayout.class);
    target.mE30dProductionCount = Utils.findRequiredViewAsType(source, R.id.e30dProduction_count, "field 'mE30dProductionCount'", TextView.class);
    target.mE30dProductionCountLayout = Utils.findRequiredViewAsType(source, R.id.e30dProduction_countLayout, "field 'mE30dProductionCountLayout'", LinearLayout.class);
    target.mE30dCirculationCount = Utils.findRequiredViewAsType(source, R.id.e30dCirculation_count, "field 'mE30dCirculationCount'", TextView.class);
    target.mE30dCirculationCountLayout = Utils.findRequiredViewAsType(source, R.id.e30dCirculation_countLayout, "field 'mE30dCirculationCountLayout'", LinearLayout.class);
    // The healthUnchecked total is followed by three huc count and layout pairs, the last bindings
    // made. Any field added to the fragment must also be added, in matching form, to unbind.
    target.mHealthUncheckedCount = Utils.findRequiredViewAsType(source, R.id.healthUnchecked_count, "field 'mHealthUncheckedCount'", TextView.class);
    target.mHucRestaurantCount = Utils.findRequiredViewAsType(source, R.id.hucRestaurant_count, "field 'mHucRestaurantCount'", TextView.class);
    target.mHucRestaurantCountLayout = Utils.findRequiredViewAsType(source, R.id.hucRestaurant_countLayout, "field 'mHucRestaurantCountLayout'", LinearLayout.class);
    target.mHucProductionCount = Utils.findRequiredViewAsType(source, R.id.hucProduction_count, "field 'mHucProductionCount'", TextView.class);
    target.mHucProductionCountLayout = Utils.findRequiredViewAsType(source, R.id.hucProduction_countLayout, "field 'mHucProductionCountLayout'", LinearLayout.class);
    target.mHucCirculationCount = Utils.findRequiredViewAsType(source, R.id.hucCirculation_count, "field 'mHucCirculationCount'", TextView.class);
    target.mHucCirculationCountLayout = Utils.findRequiredViewAsType(source, R.id.hucCirculation_countLayout, "field 'mHucCirculationCountLayout'", LinearLayout.class);
  }

  /**
   * Marked CallSuper, so a subclass that overrides unbind must still call this one, or the fields
   * assigned here stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first because the instance field is cleared before the view
    // fields are nulled.
    WSInfoFragment target = this.target;
    // The first call succeeds and any later call throws here, because the line below has already
    // nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference up front means this binding no longer keeps the fragment reachable,
    // even while the field-by-field nulling below is still running.
    this.target = null;

    // Each field assigned in the constructor is set back to null, so the fragment no longer keeps
    // the bound views reachable through this binding. Code that runs after unbind sees null in
    // these fields and must not dereference them.
    target.mStatisticsMenu = null;
    target.mNestedScrollView = null;
    target.mWebLayout = null;
    target.mWebView = null;
    target.mBar = null;
    // The count and layout fields are cleared in the same order as they were bound, which makes a
    // field dropped from one list easy to spot against the other.
    target.managerEnterpriseCount = null;
    target.managerReCount = null;
    target.managerReCountLayout = null;
    target.managerPeCount = null;
    target.managerPeCountLayout = null;
    target.managerCeCount = null;
    target.managerCeCountLayout = null;
    target.managerPeopleCount = null;
    target.managerRpCount = null;
    target.managerRpCountLayout = null;
    target.managerPpCount = null;
    target.managerPpCountLayout = null;
    target.managerCpCount = null;
    target.managerCpCountLayout = null;
    target.withoutEmployeeCount = null;
    target.withoutRECount = null;
    target.withoutRECountLayout = null;
    target.withoutPECount = null;
    target.withoutPECountLayout = null;
    target.withoutCECount = null;
    target.withoutCECountLayout = null;
    target.withoutLicenseCount = null;
    target.withoutRLCount = null;
    target.withoutRLCountLayout = null;
    target.withoutPLCount = null;
    target.withoutPLCountLayout = null;
    target.withoutCLCount = null;
    target.withoutCLCountLayout = null;
    // The single test count and certificate-expire count fields are cleared here, next to the
    // ce-prefixed pairs.
    target.mTestCount = null;
    target.mCertificateExpireCount = null;
    target.mCeRestaurantCount = null;
    target.mCeRestaurantCountLayout = null;
    target.mCeProductionCount = null;
    target.mCeProductionCountLayout = null;
    target.mCeCirculationCount = null;
    target.mCeCirculationCountLayout = null;
    target.mCeDrugCount = null;
    target.mCeDrugCountLayout = null;
    target.mCeInstrumentCount = null;
    target.mCeInstrumentCountLayout = null;
    target.mCeCosmeticsCount = null;
    target.mCeCosmeticsCountLayout = null;
    // The expire30Days and health-unchecked groups are nulled in the same pairs as they were
    // bound.
    target.mExpire30DaysCount = null;
    target.mE30dRestaurantCount = null;
    target.mE30dRestaurantCountLayout = null;
    target.mE30dProductionCount = null;
    target.mE30dProductionCountLayout = null;
    target.mE30dCirculationCount = null;
    target.mE30dCirculationCountLayout = null;
    target.mHealthUncheckedCount = null;
    target.mHucRestaurantCount = null;
    target.mHucRestaurantCountLayout = null;
    target.mHucProductionCount = null;
    target.mHucProductionCountLayout = null;
    target.mHucCirculationCount = null;
    // This is the last field the constructor assigned. Both lists must keep the same members,
    // otherwise a field bound above would survive unbind.
    target.mHucCirculationCountLayout = null;
  }
}
