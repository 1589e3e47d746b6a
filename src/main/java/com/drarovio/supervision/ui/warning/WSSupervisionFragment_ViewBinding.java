/*
 * Looks up the supervision-statistics views of a WSSupervisionFragment by resource id and stores
 * them in that fragment's fields, then clears them again on request. The constructor runs every
 * lookup at once against the given root view, so every listed id must be present in that hierarchy
 * with the expected widget type. unbind is the one way back and can run only once per binding. The
 * fragment's fields are written directly from this class, so they must stay non-private and in
 * this package, and the field lists in the constructor and in unbind must be kept in step.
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
 * Implements Butterknife's Unbinder, so whoever holds this object as an Unbinder can release the
 * fragment's view references without knowing the fragment type.
 */
public class WSSupervisionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; null once unbind has run, which is how a second unbind call is
   * detected.
   */
  private WSSupervisionFragment target;

  /**
   * Must run on the UI thread. Each lookup finds the view with the given id anywhere under source
   * and casts it to the named class. If an id is absent or the view has another type,
   * Butterknife's Utils throws an IllegalStateException whose message includes the quoted field
   * description. A layout change that drops or retypes one of these views therefore fails here, at
   * binding time, rather than later when the field is used.
   */
  @UiThread
  public WSSupervisionFragment_ViewBinding(WSSupervisionFragment target, View source) {
    this.target = target;

    // The top statistics menu; the layout must hold a StatisticsMenuView, or a subclass of it,
    // under this id.
    target.mStatisticsMenu = Utils.findRequiredViewAsType(source, R.id.areakindmenu, "field 'mStatisticsMenu'", StatisticsMenuView.class);
    // Scroll container, web frame, web view and progress bar are each looked up on their own under
    // source, so this code requires no particular nesting among them.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mWebLayout = Utils.findRequiredViewAsType(source, R.id.webLayout, "field 'mWebLayout'", FrameLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'mBar'", ProgressBar.class);
    // Seven daily-info text views, one per category named in the ids; the cast to TextView also
    // accepts any subclass of TextView placed in the layout.
    target.mDailySupervisionInfo = Utils.findRequiredViewAsType(source, R.id.daily_supervision_info, "field 'mDailySupervisionInfo'", TextView.class);
    target.mDailyRestaurantSupervisionInfo = Utils.findRequiredViewAsType(source, R.id.daily_restaurant_supervision_info, "field 'mDailyRestaurantSupervisionInfo'", TextView.class);
    target.mDailyProductionSupervisionInfo = Utils.findRequiredViewAsType(source, R.id.daily_production_supervision_info, "field 'mDailyProductionSupervisionInfo'", TextView.class);
    target.mDailyCirculationSupervisionInfo = Utils.findRequiredViewAsType(source, R.id.daily_circluation_supervision_info, "field 'mDailyCirculationSupervisionInfo'", TextView.class);
    target.mDailyDrugSupervisionInfo = Utils.findRequiredViewAsType(source, R.id.daily_drug_supervision_info, "field 'mDailyDrugSupervisionInfo'", TextView.class);
    target.mDailyInstrumentSupervisionInfo = Utils.findRequiredViewAsType(source, R.id.daily_instrument_supervision_info, "field 'mDailyInstrumentSupervisionInfo'", TextView.class);
    target.mDailyCosmeticsSupervisionInfo = Utils.findRequiredViewAsType(source, R.id.daily_cosmetics_supervision_info, "field 'mDailyCosmeticsSupervisionInfo'", TextView.class);
    // From here the counters come in blocks: a total text view followed by count/layout pairs. For
    // the Sud block the total is mSuperviseUndoCount, and each pair binds a count TextView and the
    // LinearLayout with the matching _countLayout id.
    target.mSuperviseUndoCount = Utils.findRequiredViewAsType(source, R.id.warning_superviseUndo_count, "field 'mSuperviseUndoCount'", TextView.class);
    target.mSudRestaurantCount = Utils.findRequiredViewAsType(source, R.id.warning_sudRestaurant_count, "field 'mSudRestaurantCount'", TextView.class);
    target.mSudRestaurantCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sudRestaurant_countLayout, "field 'mSudRestaurantCountLayout'", LinearLayout.class);
    target.mSudProductionCount = Utils.findRequiredViewAsType(source, R.id.warning_sudProduction_count, "field 'mSudProductionCount'", TextView.class);
    target.mSudProductionCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sudProduction_countLayout, "field 'mSudProductionCountLayout'", LinearLayout.class);
    target.mSudCirculationCount = Utils.findRequiredViewAsType(source, R.id.warning_sudCirculation_count, "field 'mSudCirculationCount'", TextView.class);
    target.mSudCirculationCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sudCirculation_countLayout, "field 'mSudCirculationCountLayout'", LinearLayout.class);
    // Same shape for the Suc block, headed by mSuperviseUncheckedCount.
    target.mSuperviseUncheckedCount = Utils.findRequiredViewAsType(source, R.id.warning_superviseUnchecked_count, "field 'mSuperviseUncheckedCount'", TextView.class);
    target.mSucRestaurantCount = Utils.findRequiredViewAsType(source, R.id.warning_sucRestaurant_count, "field 'mSucRestaurantCount'", TextView.class);
    target.mSucRestaurantCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sucRestaurant_countLayout, "field 'mSucRestaurantCountLayout'", LinearLayout.class);
    target.mSucProductionCount = Utils.findRequiredViewAsType(source, R.id.warning_sucProduction_count, "field 'mSucProductionCount'", TextView.class);
    target.mSucProductionCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sucProduction_countLayout, "field 'mSucProductionCountLayout'", LinearLayout.class);
    target.mSucCirculationCount = Utils.findRequiredViewAsType(source, R.id.warning_sucCirculation_count, "field 'mSucCirculationCount'", TextView.class);
    target.mSucCirculationCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sucCirculation_countLayout, "field 'mSucCirculationCountLayout'", LinearLayout.class);
    // Same shape for the Sur block, headed by mSuperviseUnrectificationCount.
    target.mSuperviseUnrectificationCount = Utils.findRequiredViewAsType(source, R.id.warning_superviseUnrectification_count, "field 'mSuperviseUnrectificationCount'", TextView.class);
    target.mSurRestaurantCount = Utils.findRequiredViewAsType(source, R.id.warning_surRestaurant_count, "field 'mSurRestaurantCount'", TextView.class);
    target.mSurRestaurantCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_surRestaurant_countLayout, "field 'mSurRestaurantCountLayout'", LinearLayout.class);
    target.mSurProductionCount = Utils.findRequiredViewAsType(source, R.id.warning_surProduction_count, "field 'mSurProductionCount'", TextView.class);
    target.mSurProductionCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_surProduction_countLayout, "field 'mSurProductionCountLayout'", LinearLayout.class);
    target.mSurCirculationCount = Utils.findRequiredViewAsType(source, R.id.warning_surCirculation_count, "field 'mSurCirculationCount'", TextView.class);
    target.mSurCirculationCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_surCirculation_countLayout, "field 'mSurCirculationCountLayout'", LinearLayout.class);
    // The Nolevel block adds a group layout ahead of its total, then Sa, Sb, Sc and So pairs, each
    // binding the count before its layout.
    target.mSNolevelLayout = Utils.findRequiredViewAsType(source, R.id.warning_sNolevel_layout, "field 'mSNolevelLayout'", LinearLayout.class);
    target.mSNolevelCount = Utils.findRequiredViewAsType(source, R.id.warning_sNolevel_count, "field 'mSNolevelCount'", TextView.class);
    target.mSaNolevelCount = Utils.findRequiredViewAsType(source, R.id.warning_saNolevel_count, "field 'mSaNolevelCount'", TextView.class);
    target.mSaNolevelCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_saNolevel_countLayout, "field 'mSaNolevelCountLayout'", LinearLayout.class);
    target.mSbNolevelCount = Utils.findRequiredViewAsType(source, R.id.warning_sbNolevel_count, "field 'mSbNolevelCount'", TextView.class);
    target.mSbNolevelCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sbNolevel_countLayout, "field 'mSbNolevelCountLayout'", LinearLayout.class);
    target.mScNolevelCount = Utils.findRequiredViewAsType(source, R.id.warning_scNolevel_count, "field 'mScNolevelCount'", TextView.class);
    target.mScNolevelCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_scNolevel_countLayout, "field 'mScNolevelCountLayout'", LinearLayout.class);
    target.mSoNolevelCount = Utils.findRequiredViewAsType(source, R.id.warning_soNolevel_count, "field 'mSoNolevelCount'", TextView.class);
    target.mSoNolevelCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_soNolevel_countLayout, "field 'mSoNolevelCountLayout'", LinearLayout.class);
    // The Noplan block binds its group layout and total, then four Sr pairs in the reverse order,
    // each layout before its count. The order of statements in this constructor does not change
    // the result, since every lookup is independent of the others.
    target.mSNoplanLayout = Utils.findRequiredViewAsType(source, R.id.warning_sNoplan_layout, "field 'mSNoplanLayout'", LinearLayout.class);
    target.mSNoplanCount = Utils.findRequiredViewAsType(source, R.id.warning_sNoplan_count, "field 'mSNoplanCount'", TextView.class);
    target.mSr1NoplanCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sr1Noplan_countLayout, "field 'mSr1NoplanCountLayout'", LinearLayout.class);
    target.mSr1NoplanCount = Utils.findRequiredViewAsType(source, R.id.warning_sr1Noplan_count, "field 'mSr1NoplanCount'", TextView.class);
    target.mSr2NoplanCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sr2Noplan_countLayout, "field 'mSr2NoplanCountLayout'", LinearLayout.class);
    target.mSr2NoplanCount = Utils.findRequiredViewAsType(source, R.id.warning_sr2Noplan_count, "field 'mSr2NoplanCount'", TextView.class);
    target.mSr3NoplanCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sr3Noplan_countLayout, "field 'mSr3NoplanCountLayout'", LinearLayout.class);
    target.mSr3NoplanCount = Utils.findRequiredViewAsType(source, R.id.warning_sr3Noplan_count, "field 'mSr3NoplanCount'", TextView.class);
    target.mSr4NoplanCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sr4Noplan_countLayout, "field 'mSr4NoplanCountLayout'", LinearLayout.class);
    target.mSr4NoplanCount = Utils.findRequiredViewAsType(source, R.id.warning_sr4Noplan_count, "field 'mSr4NoplanCount'", TextView.class);
    // The Norisk block mirrors Noplan with its own ids, Sr1 to Sr4.
    target.mSNoriskLayout = Utils.findRequiredViewAsType(source, R.id.warning_sNorisk_layout, "field 'mSNoriskLayout'", LinearLayout.class);
    target.mSNoriskCount = Utils.findRequiredViewAsType(source, R.id.warning_sNorisk_count, "field 'mSNoriskCount'", TextView.class);
    target.mSr1NoriskCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sr1Norisk_countLayout, "field 'mSr1NoriskCountLayout'", LinearLayout.class);
    target.mSr1NoriskCount = Utils.findRequiredViewAsType(source, R.id.warning_sr1Norisk_count, "field 'mSr1NoriskCount'", TextView.class);
    target.mSr2NoriskCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sr2Norisk_countLayout, "field 'mSr2NoriskCountLayout'", LinearLayout.class);
    target.mSr2NoriskCount = Utils.findRequiredViewAsType(source, R.id.warning_sr2Norisk_count, "field 'mSr2NoriskCount'", TextView.class);
    target.mSr3NoriskCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sr3Norisk_countLayout, "field 'mSr3NoriskCountLayout'", LinearLayout.class);
    target.mSr3NoriskCount = Utils.findRequiredViewAsType(source, R.id.warning_sr3Norisk_count, "field 'mSr3NoriskCount'", TextView.class);
    target.mSr4NoriskCountLayout = Utils.findRequiredViewAsType(source, R.id.warning_sr4Norisk_countLayout, "field 'mSr4NoriskCountLayout'", LinearLayout.class);
    target.mSr4NoriskCount = Utils.findRequiredViewAsType(source, R.id.warning_sr4Norisk_count, "field 'mSr4NoriskCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still has the
    // fragment to work on.
    WSSupervisionFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets back to null every field the constructor assigned, so the fragment keeps no reference
    // to these views after unbinding; any later read of them gets null.
    target.mStatisticsMenu = null;
    target.mNestedScrollView = null;
    target.mWebLayout = null;
    target.mWebView = null;
    target.mBar = null;
    target.mDailySupervisionInfo = null;
    target.mDailyRestaurantSupervisionInfo = null;
    target.mDailyProductionSupervisionInfo = null;
    target.mDailyCirculationSupervisionInfo = null;
    target.mDailyDrugSupervisionInfo = null;
    target.mDailyInstrumentSupervisionInfo = null;
    target.mDailyCosmeticsSupervisionInfo = null;
    target.mSuperviseUndoCount = null;
    target.mSudRestaurantCount = null;
    target.mSudRestaurantCountLayout = null;
    target.mSudProductionCount = null;
    target.mSudProductionCountLayout = null;
    target.mSudCirculationCount = null;
    target.mSudCirculationCountLayout = null;
    target.mSuperviseUncheckedCount = null;
    target.mSucRestaurantCount = null;
    target.mSucRestaurantCountLayout = null;
    target.mSucProductionCount = null;
    target.mSucProductionCountLayout = null;
    target.mSucCirculationCount = null;
    target.mSucCirculationCountLayout = null;
    target.mSuperviseUnrectificationCount = null;
    target.mSurRestaurantCount = null;
    target.mSurRestaurantCountLayout = null;
    target.mSurProductionCount = null;
    target.mSurProductionCountLayout = null;
    target.mSurCirculationCount = null;
    target.mSurCirculationCountLayout = null;
    target.mSNolevelLayout = null;
    target.mSNolevelCount = null;
    target.mSaNolevelCount = null;
    target.mSaNolevelCountLayout = null;
    target.mSbNolevelCount = null;
    target.mSbNolevelCountLayout = null;
    target.mScNolevelCount = null;
    target.mScNolevelCountLayout = null;
    target.mSoNolevelCount = null;
    target.mSoNolevelCountLayout = null;
    target.mSNoplanLayout = null;
    target.mSNoplanCount = null;
    target.mSr1NoplanCountLayout = null;
    target.mSr1NoplanCount = null;
    target.mSr2NoplanCountLayout = null;
    target.mSr2NoplanCount = null;
    target.mSr3NoplanCountLayout = null;
    target.mSr3NoplanCount = null;
    target.mSr4NoplanCountLayout = null;
    target.mSr4NoplanCount = null;
    target.mSNoriskLayout = null;
    target.mSNoriskCount = null;
    target.mSr1NoriskCountLayout = null;
    target.mSr1NoriskCount = null;
    target.mSr2NoriskCountLayout = null;
    target.mSr2NoriskCount = null;
    target.mSr3NoriskCountLayout = null;
    target.mSr3NoriskCount = null;
    target.mSr4NoriskCountLayout = null;
    target.mSr4NoriskCount = null;
  }
}
