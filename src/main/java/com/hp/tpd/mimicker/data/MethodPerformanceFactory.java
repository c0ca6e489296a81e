package com.hp.tpd.mimicker.data;

import java.util.Calendar;
import java.util.Date;

/**
 * See how long a method takes. Creates a timer that can be set and reset to
 * record methods running times.
 */
public class MethodPerformanceFactory
{
    /**
     * All state is static, so only one timing runs at a time; a new startTimer call replaces the
     * previous start and names.
     */
    private static Date startTime;
    private static Date endTime;

    private static String methodName;
    private static String arrayName;

    /**
     * Starts the timer for use in recording database calls and other methods
     * 
     * @param methodname
     * @param arrayname
     */
    public static void startTimer(String methodname, String arrayname)
    {
        MethodPerformanceFactory.methodName = methodname;
        MethodPerformanceFactory.arrayName = arrayname;
        startTime = Calendar.getInstance().getTime();
    }

    /**
     * Stops the timer for use in recording database calls and other methods
     * 
     * @param size
     * @return the elapsed time in milliseconds
     * @throws InstantiationException
     *             if the timer was not started
     */
    public static long endTimer(long size) throws InstantiationException
    {
        long dif = 0;
        endTime = Calendar.getInstance().getTime();
        // endTime was just set, so this throws only if startTimer was never called. startTime is
        // never cleared, so later calls still measure from the same start.
        if( startTime != null && endTime != null )
        {
            // Milliseconds between the two readings: a start of 1000 and an end of 1250 give 250.
            dif = endTime.getTime() - startTime.getTime();
            System.out.println("Start Time : " + startTime.getTime());
            System.out.println("End Time : " + endTime.getTime());

        }
        else
            throw new InstantiationException();

        return dif;
    }
}
