/*
 * Every overload ends in the array form, which builds one task that calls TPDPollExecutor.execute
 * for each type in the given order and then runs or schedules that task.
 */
package com.zennoro.inform.api.internal.util;

import com.zennoro.inform.api.internal.poll.TPDPollExecutor;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Polls components of an array, now (in the caller's thread) or after a delay (in the
 * background).
 */
public final class TPDPollExecutorUtil
{
    /**
     * There is one daemon thread, so delayed polls run one at a time and never keep the JVM from
     * exiting; an exception thrown there stays in a future nobody reads.
     */
    private static final ScheduledExecutorService delayed = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "TPDPollExecutorUtil");
        t.setDaemon(true);
        return t;
    });

    private TPDPollExecutorUtil()
    {
    }

    public static void executePoll(String arrayUID, TPDEventComponentType... types)
    {
        // With zero delay the polls finish before this returns; passing no types polls nothing.
        executePoll(arrayUID, types, 0);
    }

    public static void executePoll(String arrayUID, TPDEventComponentType type, int delayInSeconds)
    {
        executePoll(arrayUID, new TPDEventComponentType[] { type }, delayInSeconds);
    }

    public static void executePoll(TPDCommInfo commInfo, TPDEventComponentType[] types, int delayInSeconds)
    {
        executePoll(commInfo.getArrayUID(), types, delayInSeconds);
    }

    public static void executePoll(String arrayUID, TPDEventComponentType[] types, int delayInSeconds)
    {
        Runnable poll = () -> {
            for (TPDEventComponentType type : types)
            {
                TPDPollExecutor.getInstance().execute(arrayUID, type);
            }
        };
        // A delay of zero or less runs the polls now and lets exceptions reach the caller, while a
        // delay of 5 schedules the same polls about five seconds later.
        if (delayInSeconds <= 0)
        {
            poll.run();
        }
        else
        {
            delayed.schedule(poll, delayInSeconds, TimeUnit.SECONDS);
        }
    }
}
