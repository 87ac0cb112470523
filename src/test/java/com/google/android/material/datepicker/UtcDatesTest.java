package com.google.android.material.datepicker;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The date picker's UTC helpers: day truncation, year removal and the input hint. */
@RunWith(RobolectricTestRunner.class)
public class UtcDatesTest {

    @Test
    public void truncatesToTheUtcDay() {
        assertEquals(86_400_000L, Oooo0_2.OooO00o(90_000_000L));
        assertEquals(0L, Oooo0_2.OooOOo(null).getTimeInMillis());
    }

    @Test
    public void dropsTheYearWithItsSeparators() {
        // MEDIUM in the US is "MMM d, y"
        assertEquals("MMM d", ((SimpleDateFormat) Oooo0_2.OooOO0(Locale.US)).toPattern());
    }

    @Test
    public void hintSpellsTheFieldsWithTheLibraryAbbreviations() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String hint = Oooo0_2.OooOOO0(res, new SimpleDateFormat("MM/dd/yyyy", Locale.US));
        String d = res.getString(com.google.android.material.R.string.mtrl_picker_text_input_day_abbr);
        String m = res.getString(com.google.android.material.R.string.mtrl_picker_text_input_month_abbr);
        String y = res.getString(com.google.android.material.R.string.mtrl_picker_text_input_year_abbr);
        assertEquals(m + m + "/" + d + d + "/" + y + y + y + y, hint);
    }
}
