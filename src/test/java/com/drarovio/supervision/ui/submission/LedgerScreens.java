/*
 * Test helpers that drive the record-list screens under Robolectric and work out, from the test
 * server's tables, what those screens should show. A test signs in first, then start builds the
 * activity and idles the main looper until the loading dialog is gone, so the first list reply is
 * already bound when rows are read. The row readers create and bind a fresh ViewHolder for every
 * adapter position instead of reading laid-out children, so rows off screen are seen too. Expected
 * values come from enterprises combined with the Predicate factories at the end, which filter the
 * server's rows and keep their table order.
 */
package com.drarovio.supervision.ui.submission;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.drarovio.supervision.R;
import com.drarovio.supervision.TestUtil;
import com.drarovio.supervision.common.entity.ActManager;
import com.drarovio.supervision.common.view.FormEditView;
import com.drarovio.supervision.common.view.FormTextView;
import com.drarovio.supervision.common.view.FormTimeView;
import com.drarovio.supervision.dialog.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Drives the duty-record ledger screens in tests: signs in, starts a list, reads its rows, and
 * searches through the screen's own search dialog.
 */
public final class LedgerScreens {
    /**
     * Static helpers only; there are no instances.
     */
    private LedgerScreens() {
    }

    /** Signs in as the seed's information manager, who sees every module. */
    public static void signIn() {
        // The token is the one the test server issues for the "admin" account; the overload below
        // stores it.
        signIn(TestUtil.server().token("admin"));
    }

    /**
     * Stores a user through ActManager on the Robolectric application context. Every field is a
     * fixed value except the token, so a test can sign in with another account's token and keep
     * the same user details.
     */
    public static void signIn(String token) {
        Context context = RuntimeEnvironment.getApplication();
        ActManager.setUserInfo(context, "王建国", token, "HD-ZF-0001", "信息管理员", "1", "0", "市局", "1", "海东市市场监督管理局");
    }

    /** Starts the screen with the extras and waits until its first list reply has been handled. */
    public static <T extends Activity> T start(Class<T> screen, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtras(extras);
        // setup() takes the activity through creation to resumed and visible; waiting afterwards
        // lets the first reply be handled before the caller reads any rows.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitForReply();
        return activity;
    }

    /**
     * Builds the launch Bundle: the title under "title", then pairs read as key and value in turn.
     * Integer values go in with putInt and anything else as a string via String.valueOf, so
     * extras("t", "type", 21, "shopid", "3") gives an int type of 21 and a String shopid of "3".
     * An odd number of pairs throws ArrayIndexOutOfBoundsException on the missing value, and a
     * null value is stored as the string "null".
     */
    public static Bundle extras(String title, Object... pairs) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) {
                bundle.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            } else {
                bundle.putString((String) pairs[i], String.valueOf(pairs[i + 1]));
            }
        }
        return bundle;
    }

    /** Waits until the loading dialog of the last list request is gone (its reply handled). */
    public static void waitForReply() {
        // The condition is checked while the main looper runs its posted work, so reply callbacks
        // run on the test thread before this returns.
        TestUtil.idleMainLooperUntil(() -> !LoadingDialog.isShowing());
    }

    public static RecyclerView list(Activity activity) {
        // The list RecyclerView has the id swipe_target; choose looks up the same id as a ListView
        // on chooser screens.
        return activity.findViewById(R.id.swipe_target);
    }

    /** The text each row of the list shows in the view with the given id, binding the rows as the list does. */
    public static List<String> rows(Activity activity, int id) {
        return texts(list(activity), id);
    }

    /** The text each row of a RecyclerView shows in the FormTextView or TextView with the given id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> texts(RecyclerView recyclerView, int id) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<String> texts = new ArrayList<>();
        // The loop runs to the adapter's item count, not to the number of rows laid out, so every
        // record is read.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets its own holder of its view type, bound as the list would bind it;
            // nothing is attached to the RecyclerView.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View view = holder.itemView.findViewById(id);
            // A FormTextView gives its value through getText(); any other view is cast to
            // TextView, so an id of another view type throws ClassCastException and an id missing
            // from the row ends in a NullPointerException.
            texts.add(view instanceof FormTextView ? ((FormTextView) view).getText() : ((TextView) view).getText().toString());
        }
        return texts;
    }

    /** Taps the view with the given id in a row of a RecyclerView, bound as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void tap(RecyclerView recyclerView, int position, int id) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // The click runs whatever listener the adapter set during binding; the holder is detached,
        // so only that listener's effects can be seen.
        holder.itemView.findViewById(id).performClick();
    }

    /** The title each row of the list shows on the FormTextView with the given id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<String> rowTitles(Activity activity, int id) {
        RecyclerView recyclerView = list(activity);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // getTitle is the FormTextView's label, not its value; a row whose view is not a
            // FormTextView throws ClassCastException.
            titles.add(((FormTextView) holder.itemView.findViewById(id)).getTitle());
        }
        return titles;
    }

    /** Whether each row of the list shows the view with the given id. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static List<Boolean> rowsShow(Activity activity, int id) {
        RecyclerView recyclerView = list(activity);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        List<Boolean> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // Only VISIBLE counts as shown; INVISIBLE and GONE both give false.
            shown.add(holder.itemView.findViewById(id).getVisibility() == View.VISIBLE);
        }
        return shown;
    }

    /** Taps a row of a chooser (a ListView) and gives the screen it starts. */
    public static Intent choose(Activity chooser, int position) {
        ListView listView = chooser.findViewById(R.id.swipe_target);
        // getView with a null convertView builds a fresh row view, and the position is also passed
        // as the item id.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        // The Intent of the activity the click started, or null if it started none.
        return Shadows.shadowOf(chooser).getNextStartedActivity();
    }

    /** The text of a FormTextView or TextView of the screen (the count line, the search summary). */
    public static String text(Activity activity, int id) {
        // The cast means an id that is not a TextView throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens the screen's search dialog with the title bar's search button. */
    public static Dialog openSearch(Activity activity) {
        activity.findViewById(R.id.btn_search).performClick();
        // getLatestDialog is the most recently shown dialog; the assertion fails the test if the
        // tap left none showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** Fills a FormEditView of the dialog (et_enterprise, et_license, et_title). */
    public static void fill(Dialog dialog, int id, String text) {
        ((FormEditView) dialog.findViewById(id)).setText(text);
    }

    /** Sets the dialog's date range (tv_start_date, tv_end_date) and searches. */
    public static void searchDates(Dialog dialog, String start, String end) {
        ((FormTimeView) dialog.findViewById(R.id.tv_start_date)).setText(start);
        ((FormTimeView) dialog.findViewById(R.id.tv_end_date)).setText(end);
        // The dialog's own search button runs the search, and waitForReply holds until the new
        // list reply is handled, so callers can read rows right after this returns.
        dialog.findViewById(R.id.btn_search).performClick();
        waitForReply();
    }

    /** The enterprise names of the server's rows of a table that match, in the table's order. */
    public static List<String> enterprises(String table, Predicate<JSONObject> matching) {
        List<String> names = new ArrayList<>();
        // The server's live table is read in its stored order and duplicates are kept: an
        // enterprise with three matching rows appears three times, once per record, as the list
        // shows it.
        for (JSONObject row : TestUtil.server().table(table)) {
            if (matching.test(row)) {
                names.add(row.getString("enterprise_name"));
            }
        }
        return names;
    }

    /** Rows of the enterprise, of the sector (enterprise_type_flag), or logged between two days. */
    public static Predicate<JSONObject> ofEnterprise(int enterpriseId) {
        return row -> row.getIntValue("enterprise_id") == enterpriseId;
    }

    public static Predicate<JSONObject> ofType(int type) {
        return row -> row.getIntValue("enterprise_type_flag") == type;
    }

    /**
     * Compares the first ten characters of log_time, the yyyy-MM-dd day, as strings; for that
     * fixed-width form string order is date order, and both bounds are inclusive, so a row logged
     * at any time on lastDay still passes. A null log_time throws NullPointerException and one
     * shorter than ten characters throws StringIndexOutOfBoundsException.
     */
    public static Predicate<JSONObject> loggedBetween(String firstDay, String lastDay) {
        return row -> row.getString("log_time").substring(0, 10).compareTo(firstDay) >= 0
                && row.getString("log_time").substring(0, 10).compareTo(lastDay) <= 0;
    }
}
