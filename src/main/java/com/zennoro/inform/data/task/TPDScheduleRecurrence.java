/*
 * Builds a schedule's recurrence as five lists of ranges, one per cron field, either list by list
 * through the setters or all at once from single values through the five-int constructor. Lists
 * are held by reference, and each getter hands out the same list its setter took.
 */
package com.zennoro.inform.data.task;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * When a scheduled task runs, in the fields of a cron line: minutes, hours, days of the month, months and days of
 * the week, each a list of ranges.
 */
public class TPDScheduleRecurrence implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Each list stays null after the no-argument constructor until its setter runs.
     */
    private List<TPDRecurrenceRange> minutes;
    private List<TPDRecurrenceRange> hours;
    private List<TPDRecurrenceRange> daysOfMonth;
    private List<TPDRecurrenceRange> months;
    private List<TPDRecurrenceRange> daysOfWeek;

    public TPDScheduleRecurrence()
    {
    }

    /** A recurrence at one minute, hour, day of the month, month and day of the week. */
    public TPDScheduleRecurrence(int minute, int hour, int dayOfMonth, int month, int dayOfWeek)
    {
        // E.g. (30, 2, 1, 6, 0) yields one range each: minutes 30 to 30, hours 2 to 2, day of
        // month 1 to 1, month 6 to 6 and day of week 0 to 0; the values are stored without range
        // checks.
        this.minutes = single(minute);
        this.hours = single(hour);
        this.daysOfMonth = single(dayOfMonth);
        this.months = single(month);
        this.daysOfWeek = single(dayOfWeek);
    }

    public List<TPDRecurrenceRange> getMinutes()
    {
        return minutes;
    }

    public void setMinutes(List<TPDRecurrenceRange> minutes)
    {
        this.minutes = minutes;
    }

    public List<TPDRecurrenceRange> getHours()
    {
        return hours;
    }

    public void setHours(List<TPDRecurrenceRange> hours)
    {
        this.hours = hours;
    }

    public List<TPDRecurrenceRange> getDaysOfMonth()
    {
        return daysOfMonth;
    }

    public void setDaysOfMonth(List<TPDRecurrenceRange> daysOfMonth)
    {
        this.daysOfMonth = daysOfMonth;
    }

    public List<TPDRecurrenceRange> getMonths()
    {
        return months;
    }

    public void setMonths(List<TPDRecurrenceRange> months)
    {
        this.months = months;
    }

    public List<TPDRecurrenceRange> getDaysOfWeek()
    {
        return daysOfWeek;
    }

    public void setDaysOfWeek(List<TPDRecurrenceRange> daysOfWeek)
    {
        this.daysOfWeek = daysOfWeek;
    }

    private static List<TPDRecurrenceRange> single(int value)
    {
        // Wrapped in an ArrayList because Collections.singletonList is fixed-size; the copy lets
        // callers add more ranges to a field later.
        return new ArrayList<>(Collections.singletonList(new TPDRecurrenceRange(value, value)));
    }
}
