// Stand-in for material-calendarview's listener, as the only version that a registry here serves
// needs the old support library: told the day the user taps.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
