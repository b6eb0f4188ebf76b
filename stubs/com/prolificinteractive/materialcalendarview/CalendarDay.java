// Stand-in for material-calendarview's day (2.x API: months 1-12, java.time), as the only version
// that a registry here serves needs the old support library.
package com.prolificinteractive.materialcalendarview;

import java.time.LocalDate;

/**
 * Two instances of the same day aren't equal here, unlike the real class.
 */
public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay from(int year, int month, int day) {
        return from(LocalDate.of(year, month, day));
    }

    public static CalendarDay from(LocalDate date) {
        return new CalendarDay(date);
    }

    public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }
}
