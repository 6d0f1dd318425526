/*
 * Checks the day counter opened from the find tab's sixth entry. Two dates are set through
 * DatePickerDialog, and the go button shows the signed day difference plus a weeks-and-days line.
 * The reset button puts both dates back to today. A second test sets New York as the default zone
 * so the dates span a spring clock change, which must not cost a day.
 */
package com.fentano.user.activity.find;

import static com.fentano.user.fragment.FindFragmentTest.click;
import static com.fentano.user.fragment.FindFragmentTest.findTab;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.fentano.user.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StartApp;
import stubserver.StubServer;

/** F6: the day counter (LeftCalculatorFragment in CalculatorActivity). */
@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Rule
    public final StubServer server = new StubServer();

    @Test
    public void daysAndWeeksBetweenTwoPickedDatesEitherWayRoundAndReset() {
        Activity counter = StartApp.open(click(findTab(), R.id.ll_find_tabSix));
        // Months count from 0, so this picks June 15 as the start and June 1 as the end.
        pickDate(counter, R.id.tv_calculator_day_start, 2024, 5, 15);
        pickDate(counter, R.id.tv_calculator_day_end, 2024, 5, 1);
        counter.findViewById(R.id.tv_calculator_day_go).performClick();
        // An end before the start gives -14, while the weeks line carries no sign: 14 = 2×7 + 0,
        // giving 2周0天.
        assertEquals("-14", text(counter, R.id.tv_calculator_day_result));
        assertEquals("2周0天", text(counter, R.id.tv_calculator_day_result1));

        pickDate(counter, R.id.tv_calculator_day_end, 2024, 5, 25);
        counter.findViewById(R.id.tv_calculator_day_go).performClick();
        // June 15 to June 25 is 10 days, and 10 = 7 + 3, giving 1周3天.
        assertEquals("10", text(counter, R.id.tv_calculator_day_result));
        assertEquals("1周3天", text(counter, R.id.tv_calculator_day_result1));

        counter.findViewById(R.id.tv_calculator_day_cz).performClick();
        // Reset fills both fields with today in yyyy-MM-dd, so the difference becomes 0 and 0周0天.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(counter, R.id.tv_calculator_day_start));
        assertEquals(today, text(counter, R.id.tv_calculator_day_end));
        assertEquals("0", text(counter, R.id.tv_calculator_day_result));
        assertEquals("0周0天", text(counter, R.id.tv_calculator_day_result1));
    }

    @Test
    public void aDaylightSavingSwitchBetweenTheDatesLosesNoDay() {
        // The default zone is JVM-wide, so it is saved here and restored in finally to keep it
        // from leaking into later tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")); // clocks went forward on 2024-03-10
        try {
            Activity counter = StartApp.open(click(findTab(), R.id.ll_find_tabSix));
            // Month 2 is March. March 1 to 15 contains one 23-hour day, so a millisecond
            // difference divided by a whole day and truncated would give 13 instead of 14.
            pickDate(counter, R.id.tv_calculator_day_start, 2024, 2, 1);
            pickDate(counter, R.id.tv_calculator_day_end, 2024, 2, 15);
            counter.findViewById(R.id.tv_calculator_day_go).performClick();
            assertEquals("14", text(counter, R.id.tv_calculator_day_result));
            assertEquals("2周0天", text(counter, R.id.tv_calculator_day_result1));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** Taps a date, sets the picker that opens (month from 0) and confirms it. */
    private static void pickDate(Activity counter, int id, int year, int month, int day) {
        counter.findViewById(id).performClick();
        // The dialog the tap just showed is the latest one.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StartApp.run(1);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
