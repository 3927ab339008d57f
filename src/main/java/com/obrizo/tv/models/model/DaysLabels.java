/*
 * Holds the seven weekday names in the chosen language and picks today's name from the device
 * calendar.
 */
package com.obrizo.tv.models.model;

import java.util.Calendar;

/**
 * Names of the week days in the chosen language.
 */
public class DaysLabels {
    public String monday;
    public String tuesday;
    public String wednesday;
    public String thursday;
    public String friday;
    public String saturday;
    public String sunday;

    /** The name of today. */
    public String getCurrentDay() {
        // Calendar.getInstance uses the default time zone, so the name changes at local midnight.
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return monday;
            case Calendar.TUESDAY:
                return tuesday;
            case Calendar.WEDNESDAY:
                return wednesday;
            case Calendar.THURSDAY:
                return thursday;
            case Calendar.FRIDAY:
                return friday;
            case Calendar.SATURDAY:
                return saturday;
            // Only Calendar.SUNDAY reaches this branch, because DAY_OF_WEEK is always 1 to 7 and
            // the other six days have their own cases.
            default:
                return sunday;
        }
    }
}
