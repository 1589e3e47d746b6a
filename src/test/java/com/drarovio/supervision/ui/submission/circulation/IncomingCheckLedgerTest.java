package com.drarovio.supervision.ui.submission.circulation;

import static com.drarovio.supervision.ui.submission.LedgerScreens.extras;
import static com.drarovio.supervision.ui.submission.LedgerScreens.rows;
import static com.drarovio.supervision.ui.submission.LedgerScreens.signIn;
import static com.drarovio.supervision.ui.submission.LedgerScreens.start;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.drarovio.supervision.R;
import com.drarovio.supervision.ui.submission.circulation.incomingcheck.IncomingCheckEnterpriseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * C3: an incoming goods check shows the day the goods came in, not the day they were made.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomingCheckLedgerTest {

    @Test
    public void aCheckShowsItsIncomingDate() {
        signIn();
        Activity screen = start(IncomingCheckEnterpriseActivity.class, extras("食品进货查验", "shopid", "3"));
        // the seed's check of 2024-03-25 is of goods made on 2024-03-20
        List<String> incoming = rows(screen, R.id.item_incoming_date);
        assertTrue(incoming.toString(), incoming.contains("2024-03-25"));
        assertFalse(incoming.contains("2024-03-20"));
    }
}
