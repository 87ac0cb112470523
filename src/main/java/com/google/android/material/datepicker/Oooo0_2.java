/*
 * Date helpers for a picker that work in UTC: calendars are normalized by copying an instant into
 * a cleared UTC calendar and keeping only year, month and day, so the time of day is zero.
 * Formatters come from java.text styles, fixed patterns or ICU skeletons on API 24, each set to
 * UTC, and OooOO0 removes the year from the medium pattern through the scanner OooO0O0 and the
 * trimming step OooOo0o.
 */
package com.google.android.material.datepicker;

import android.annotation.TargetApi;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import res.Strings;

class Oooo0_2 {
    /**
     * Example: an instant at 15:30 UTC comes back as 00:00 UTC of the same day.
     */
    static long OooO00o(long timeInMillis) {
        Calendar utcCalendar = OooOOo0();
        utcCalendar.setTimeInMillis(timeInMillis);
        return OooO0o(utcCalendar).getTimeInMillis();
    }

    // Moves from index by step until a char from chars is found, skipping quoted literals.
    private static int OooO0O0(@NonNull String pattern, @NonNull String chars, int step, int index) {
        // Returns pattern.length() or -1 when nothing matches. At a quote the inner loop runs to
        // the closing quote and the following step moves past it, so letters inside quotes never
        // match.
        while (index >= 0 && index < pattern.length() && chars.indexOf(pattern.charAt(index)) == -1) {
            if (pattern.charAt(index) == '\'') {
                do {
                    index += step;
                } while (index >= 0 && index < pattern.length() && pattern.charAt(index) != '\'');
            }
            index += step;
        }
        return index;
    }

    static Calendar OooO0o(Calendar calendar) {
        Calendar utcCalendarCopy = OooOOo(calendar);
        Calendar emptyUtcCalendar = OooOOo0();
        // Fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, read in UTC and set on a cleared
        // calendar so smaller fields stay zero.
        emptyUtcCalendar.set(utcCalendarCopy.get(1), utcCalendarCopy.get(2), utcCalendarCopy.get(5));
        return emptyUtcCalendar;
    }

    @TargetApi(24)
    private static android.icu.text.DateFormat OooO0o0(String skeleton, Locale locale) {
        android.icu.text.DateFormat instanceForSkeleton = android.icu.text.DateFormat.getInstanceForSkeleton(skeleton, locale);
        instanceForSkeleton.setTimeZone(OooOOOo());
        return instanceForSkeleton;
    }

    private static DateFormat OooO0oO(int style, Locale locale) {
        DateFormat dateInstance = DateFormat.getDateInstance(style, locale);
        dateInstance.setTimeZone(OooOOO());
        return dateInstance;
    }

    static DateFormat OooOO0(Locale locale) {
        SimpleDateFormat simpleDateFormat = (SimpleDateFormat) OooO(locale);
        simpleDateFormat.applyPattern(OooOo0o(simpleDateFormat.toPattern()));
        return simpleDateFormat;
    }

    private static SimpleDateFormat OooOO0O(String pattern, Locale locale) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, locale);
        simpleDateFormat.setTimeZone(OooOOO());
        return simpleDateFormat;
    }

    static SimpleDateFormat OooOO0o() {
        // Style 3 is SHORT; whitespace is stripped, and non-lenient parsing rejects out-of-range
        // fields instead of rolling them over.
        String pattern = ((SimpleDateFormat) DateFormat.getDateInstance(3, Locale.getDefault())).toLocalizedPattern().replaceAll("\\s+", "");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        simpleDateFormat.setTimeZone(OooOOO());
        simpleDateFormat.setLenient(false);
        return simpleDateFormat;
    }

    static String OooOOO0(Resources resources, SimpleDateFormat simpleDateFormat) {
        String localizedPattern = simpleDateFormat.toLocalizedPattern();
        String yearAbbr = resources.getString(Strings.mtrl_picker_text_input_year_abbr);
        String monthAbbr = resources.getString(Strings.mtrl_picker_text_input_month_abbr);
        return localizedPattern.replaceAll("d", resources.getString(Strings.mtrl_picker_text_input_day_abbr)).replaceAll("M", monthAbbr).replaceAll("y", yearAbbr);
    }

    static Calendar OooOOo(@Nullable Calendar calendar) {
        Calendar utcCalendar = Calendar.getInstance(OooOOO());
        // Null gives a cleared calendar at the epoch; otherwise only the instant is copied and the
        // source's time zone is dropped.
        if (calendar == null) {
            utcCalendar.clear();
        } else {
            utcCalendar.setTimeInMillis(calendar.getTimeInMillis());
        }
        return utcCalendar;
    }

    // Removes the year field and its adjoining separators from a date pattern.
    @NonNull
    private static String OooOo0o(@NonNull String pattern) {
        String delimiters = "EMd";
        int yearIndex = OooO0O0(pattern, "yY", 1, 0);
        // No unquoted y or Y: the pattern is returned unchanged.
        if (yearIndex >= pattern.length()) {
            return pattern;
        }
        // Example "MMM d, y": the year is at 7, the forward scan finds nothing and returns 8, the
        // backward scan stops at d (4), so ", y" at 5..8 is replaced and the trimmed result is
        // "MMM d".
        int endIndex = OooO0O0(pattern, "EMd", 1, yearIndex);
        if (endIndex < pattern.length()) {
            // With a field after the year, a comma also stops the backward scan, so a comma before
            // the year is kept; a year ending the pattern loses its preceding comma.
            delimiters = "EMd" + ",";
        }
        return pattern.replace(pattern.substring(OooO0O0(pattern, delimiters, -1, yearIndex) + 1, endIndex), " ").trim();
    }

    static DateFormat OooO(Locale locale) {
        // Style 2 is DateFormat.MEDIUM.
        return OooO0oO(2, locale);
    }

    @TargetApi(24)
    static android.icu.text.DateFormat OooO0OO(Locale locale) {
        return OooO0o0("MMMd", locale);
    }

    @TargetApi(24)
    static android.icu.text.DateFormat OooO0Oo(Locale locale) {
        return OooO0o0("MMMEd", locale);
    }

    static DateFormat OooO0oo(Locale locale) {
        // Style 0 is DateFormat.FULL.
        return OooO0oO(0, locale);
    }

    private static TimeZone OooOOO() {
        return TimeZone.getTimeZone("UTC");
    }

    static Calendar OooOOOO() {
        return OooO0o(Calendar.getInstance());
    }

    @TargetApi(24)
    private static android.icu.util.TimeZone OooOOOo() {
        return android.icu.util.TimeZone.getTimeZone("UTC");
    }

    static Calendar OooOOo0() {
        return OooOOo(null);
    }

    @TargetApi(24)
    static android.icu.text.DateFormat OooOOoo(Locale locale) {
        return OooO0o0("yMMMd", locale);
    }

    static SimpleDateFormat OooOo0() {
        return OooOo0O(Locale.getDefault());
    }

    @TargetApi(24)
    static android.icu.text.DateFormat OooOo00(Locale locale) {
        return OooO0o0("yMMMEd", locale);
    }

    private static SimpleDateFormat OooOo0O(Locale locale) {
        return OooOO0O("MMMM, yyyy", locale);
    }
}
