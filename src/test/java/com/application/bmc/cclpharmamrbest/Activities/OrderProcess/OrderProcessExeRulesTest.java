/*
 * Checks the checks the rating screen makes before it asks "Submit Feedback": required choices,
 * the date window, a shift already rated today, and the start/end time pairing; it also checks the
 * rep-to-brick filtering. The asked helper clears toasts and dialogs, taps send and reports
 * whether the question dialog appeared, so a refusal shows as false plus a toast.
 */
package com.application.bmc.cclpharmamrbest.Activities.OrderProcess;

import com.androidbuts.multispinnerfilter.KeyPairBoolData;
import com.application.bmc.cclpharmamrbest.Activities.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the rating screen's submission rests on. */
@RunWith(RobolectricTestRunner.class)
public class OrderProcessExeRulesTest extends RatingScreen {

    /** Sends the screen and tells whether it got as far as the "Submit Feedback" question. */
    static boolean asked(OrderProcessExeActivity a) {
        // Reset first so a dialog or toast left from an earlier send in the same test is not
        // counted.
        ShadowToast.reset();
        ShadowAlertDialog.reset();
        send(a);
        return ShadowAlertDialog.getLatestAlertDialog() != null;
    }

    static List<String> bricks(OrderProcessExeActivity a) {
        List<String> ids = new ArrayList<>();
        // Lists the brick IDs the multi-spinner offers in display order.
        for (KeyPairBoolData b : a.searchMultiSpinnerLimit.itemsList) ids.add(b.getBrickId());
        return ids;
    }

    @Test
    public void onClickStopsAtTheFirstMissingChoice() {
        OrderProcessExeActivity a = filledIn(1);
        // Position 0 is the unchosen entry, so the work type counts as missing.
        choose(a.typeofWorking, 0);
        assertFalse(asked(a));
        assertEquals("Provide Type of Working", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theDateMayGoBackPredaysDaysButNotAhead() {
        OrderProcessExeActivity a = filledIn(1);
        String refused = "Due to Date Unable to Process this order visit";
        // The refreshed window allows 2 past days: 3 days back and 1 day ahead are refused, 2 days
        // back is allowed.
        OrderProcessExeActivity.date1.setText(day(-3));
        assertFalse(asked(a));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        OrderProcessExeActivity.date1.setText(day(1));
        assertFalse(asked(a));
        assertEquals(refused, ShadowToast.getTextOfLatestToast());
        OrderProcessExeActivity.date1.setText(day(-2));
        assertTrue(asked(a));
    }

    void rated(int shift) {
        // day gives month/day/year, so d[1] is the day and d[0] the month; they are passed as day,
        // month, year.
        String[] d = day(0).split("/");
        Database db = new Database(app);
        db.open();
        db.insertDoctorForToday("201", Integer.parseInt(d[1]), Integer.parseInt(d[0]), Integer.parseInt(d[2]), shift);
        db.close();
    }

    @Test
    public void aShiftAlreadyRatedTodayIsNotRatedAgain() {
        // Rating shift 2 first must not block shift 1, so the check is per shift and not per day.
        rated(2);
        OrderProcessExeActivity a = filledIn(1);
        assertTrue(asked(a));
        assertNull(ShadowToast.getTextOfLatestToast());
        rated(1);
        assertFalse(asked(a));
        assertEquals("Feedback with Selected Shift Not Allowed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEndTimeStaysAfterTheStartTime() {
        OrderProcessExeActivity a = filledIn(1);
        // Picking start position 10 moves the end to 11, one step later.
        choose(a.startTimeSpinner, 10);
        assertEquals(11, a.endTimeSpinner.getSelectedItemPosition());
        // An end before the start snaps back to one step after the start.
        choose(a.endTimeSpinner, 5);
        assertEquals(11, a.endTimeSpinner.getSelectedItemPosition());
        // At the last start position the end becomes "23:59:00".
        choose(a.startTimeSpinner, 64);
        assertEquals("23:59:00", a.endTimeSpinner.getSelectedItem());
        // Picking end position 0 pulls the start back to position 0.
        choose(a.endTimeSpinner, 0);
        assertEquals(0, a.startTimeSpinner.getSelectedItemPosition());
    }

    @Test
    public void choosingARepShowsOnlyThatRepsBricks() {
        OrderProcessExeActivity a = filledIn(1);
        choose(a.medRaps, 0);
        // Rep position 0 offers all four bricks; rep position 2 offers only its own 13 and 14, and
        // the morning-bricks list is filtered the same way.
        assertEquals("[11, 12, 13, 14]", bricks(a).toString());
        choose(a.medRaps, 2);
        assertEquals("[13, 14]", bricks(a).toString());
        assertEquals(2, a.bricksWorkedMorning.itemsList.size());
    }
}
