/*
 * Keeps one repeating event read per array, all on a single shared daemon thread.
 * startPollingThreads schedules pollEvents for an array at once and then every
 * POLL_PERIOD_SECONDS, and keeps the future in polls so that a later start or removeArray can
 * cancel it. pollEvents fetches the events of the last period from the array's connector and hands
 * any non-empty batch to the data store. Both maps are concurrent, so any caller thread may change
 * them.
 */
package com.zennoro.inform.comm.tcl.event;

import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.datastore.TPDDataStore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Collects the events of the arrays. An array is added with its name and ID; once its polling is
 * started, the events of the last period are read from its connector every period and put into
 * the data store. Removing the array stops its polling.
 */
public final class TPDEventsHandler
{
    /**
     * Used both as the schedule period and as the span passed to getLastEvents, so each run asks
     * for the same 10 seconds the period spans.
     */
    public static final int POLL_PERIOD_SECONDS = 10;

    private static final TPDEventsHandler INSTANCE = new TPDEventsHandler();

    private final Map<String, String> arrayNames = new ConcurrentHashMap<>();
    private final Map<String, ScheduledFuture<?>> polls = new ConcurrentHashMap<>();
    /**
     * One thread runs every array's poll, so polls never overlap; being a daemon, it does not keep
     * the JVM running.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "TPDEventsHandler");
        t.setDaemon(true);
        return t;
    });

    private TPDEventsHandler()
    {
    }

    public static TPDEventsHandler getInstance()
    {
        return INSTANCE;
    }

    public void addArray(String arrayUID, String arrayName, long arrayID)
    {
        // ConcurrentHashMap takes no null value, so a missing name is stored as an empty string.
        arrayNames.put(arrayUID, arrayName == null ? "" : arrayName);
    }

    /**
     * Starts reading the array's events every period (adding the array when it is not added yet);
     * a running poll of the array is replaced.
     */
    public void startPollingThreads(String arrayUID, long arrayID)
    {
        arrayNames.putIfAbsent(arrayUID, "");
        // With an initial delay of 0 the first read runs at once; if pollEvents throws,
        // scheduleAtFixedRate runs this array no more.
        ScheduledFuture<?> poll = executor.scheduleAtFixedRate(() -> pollEvents(arrayUID), 0, POLL_PERIOD_SECONDS,
                TimeUnit.SECONDS);
        // The new future is stored before the old one is cancelled, and cancel(false) lets a read
        // that is already underway finish.
        ScheduledFuture<?> old = polls.put(arrayUID, poll);
        if (old != null)
        {
            old.cancel(false);
        }
    }

    /**
     * Reads the events of the last period from the array's connector into the data store; does
     * nothing when the array has no connector.
     */
    void pollEvents(String arrayUID)
    {
        TPDConnector connector = TPDConnectorFactory.getInstance().getConnector(arrayUID);
        // Without a connector this round is skipped, and the schedule keeps running.
        if (connector == null)
        {
            return;
        }
        List<TPDEvent> events = connector.getLastEvents(POLL_PERIOD_SECONDS);
        if (events != null && !events.isEmpty())
        {
            TPDDataStore.getInstance().put(events);
        }
    }

    public void removeArray(String arrayUID)
    {
        arrayNames.remove(arrayUID);
        ScheduledFuture<?> poll = polls.remove(arrayUID);
        if (poll != null)
        {
            poll.cancel(false);
        }
    }
}
