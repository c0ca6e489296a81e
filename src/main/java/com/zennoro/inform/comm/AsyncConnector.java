/*
 * Defines a non-blocking statistics source for one array. Every query returns a CompletableFuture
 * that completes with parsed records or raw CLI replies, so a caller can issue several requests
 * and combine them. killAndWait and waitUntilDone control the work in flight and block the calling
 * thread until it has stopped or finished.
 */
package com.zennoro.inform.comm;

import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.stats.TPDDiskStatsRecord;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;
import com.zennoro.inform.data.stats.TPDVlunStatsRecord;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Asks an array for statistics without blocking the caller: each call answers with a future.
 */
public interface AsyncConnector
{
    /**
     * The replies to the statistics commands, by command.
     */
    CompletableFuture<Map<String, TPDCliResponse>> getStats(String... statCommands);

    /**
     * Gives the unparsed CLI reply for the lpid, unlike getVlunStats, which narrows to one host
     * and volume and returns a record.
     */
    CompletableFuture<TPDCliResponse> getRawVlunStats(TPDLpid lpid);

    CompletableFuture<TPDVlunStatsRecord> getVlunStats(TPDLpid lpid, String hostName, String volumeName);

    /**
     * Sends the command and translates its reply into objects of the class.
     */
    <T extends TPDBaseObject> CompletableFuture<List<T>> getAndTranslate(String cmd, Class<T> cls);

    CompletableFuture<List<TPDDiskStatsRecord>> getDisksStats();

    CompletableFuture<List<TPDPortStatsRecord>> getPortsStats();

    CompletableFuture<List<TPDVlunStatsRecord>> getNodesCmpStats();

    /**
     * Stops the work under way and waits until it has stopped.
     */
    void killAndWait();

    /**
     * Waits until the work under way is done.
     */
    void waitUntilDone() throws Exception;
}
