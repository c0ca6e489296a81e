/*
 * Serves mimicked real-time stat responses through the AsyncConnector contract instead of
 * contacting a storage array. getInstance caches one connector per connection key in a static map,
 * so callers with the same key share one instance and its thread pool. getStats hands each command
 * to a pool task that asks MimickerRealTimeDataFactory for data, joins the futures in command
 * order and maps each command to its TPDCliResponse. The other connector operations throw
 * UnsupportedOperationException.
 */
package com.hp.tpd.mimicker.comm;

import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.genperf.realtime.MimickerRealTimeDataFactory;
import com.zennoro.inform.comm.AsyncConnector;
import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.comm.tcl.translator.TclResponseState;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.stats.TPDDiskStatsRecord;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;
import com.zennoro.inform.data.stats.TPDVlunStatsRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

public class MimickerAsyncConnectorImpl implements AsyncConnector {

    private String arrayuid;

    private TPDVersion version;

    private TimeZone timezone;

    private boolean isSecure;

    private String iporDNS;
    private String username;
    private String password;
    private Configuration configuration;
    /**
     * Shared by all callers: maps the key built in getInstance to the connector created for it.
     */
    static ConcurrentHashMap<String, MimickerAsyncConnectorImpl> creds = new ConcurrentHashMap<>();
    /**
     * One core thread and at most three; extra threads start only once the 100-slot queue is full.
     * With three busy threads and 100 queued tasks, the next submission is rejected and
     * supplyAsync throws RejectedExecutionException.
     */
    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 3, 1, TimeUnit.MINUTES,
            new ArrayBlockingQueue<Runnable>(100));

    /**
     * Private, so instances come through getInstance and its cache.
     */
    private MimickerAsyncConnectorImpl(Configuration configuration, String iporDNS, String username, String password, String arrayuid, TPDVersion version, TimeZone timezone, boolean isSecure) {
        this.configuration = configuration;
        this.iporDNS = iporDNS;
        this.username = username;
        this.password = password;
        this.arrayuid = arrayuid;
        this.version = version;
        this.timezone = timezone;
        this.isSecure = isSecure;

    }

    public static MimickerAsyncConnectorImpl getInstance(Configuration configuration, String iporDNS, String username, String password, String arrayuid, TPDVersion version, TimeZone timezone, boolean isSecure) {

        // isSecure and configuration are not part of the key, so a later call that differs only in
        // them gets the first instance with its original values. version and timezone must be
        // non-null for the key to be built.
        String key = String.join(",", iporDNS, username, password, arrayuid, version.toString(), timezone.getDisplayName());
        // computeIfAbsent creates at most one instance per key, even when callers with the same
        // key race.
        MimickerAsyncConnectorImpl rtn = creds.computeIfAbsent(key, l -> {
            return new MimickerAsyncConnectorImpl(configuration, iporDNS, username, password, arrayuid, version, timezone, isSecure);
        });
        return rtn;
    }


    /**
     * With no commands this returns null rather than a future, so a caller has to check before
     * chaining on the result.
     */
    @Override
    public CompletableFuture<Map<String, TPDCliResponse>> getStats(String... statCommands) {
        // Only real-time values are mimicked.
        if (statCommands.length > 0) {

            List<CompletableFuture<TPDCliResponse>> completableFutureList = new LinkedList<CompletableFuture<TPDCliResponse>>();

            // Each command becomes its own pool task, so up to three run in parallel and the rest
            // wait in the queue.
            for (int cmdIndex = 0; cmdIndex < statCommands.length; cmdIndex++) {
                completableFutureList.add(generateMimickerDataForComamnd(statCommands[cmdIndex]));
            }
            // Responses come back in statCommands order, which is what lets the index loop below
            // pair each command with its response.
            CompletableFuture<List<TPDCliResponse>> allDoneFuture = getAllDone(completableFutureList);
            // With no executor given, the map is built on the common ForkJoinPool. Duplicate
            // commands collapse to one key, with the later response replacing the earlier:
            // {"a","a"} gives a one-entry map.
            return allDoneFuture.thenApplyAsync(responseList -> {
                Map<String, TPDCliResponse> mimickedResponseMap = new HashMap<>();
                for (int index = 0; index < statCommands.length; index++) {
                    mimickedResponseMap.put(statCommands[index], responseList.get(index));
                }
                return mimickedResponseMap;
            });

        } else {

            return null;
        }
    }


    /**
     * allOf completes only after every future has. If any fails, allOf fails and thenApply is
     * skipped, so the returned future fails too. join does not block here, because every future is
     * already done.
     */
    private <T> CompletableFuture<List<T>> getAllDone(final List<CompletableFuture<T>> completableFutureList) {
        return CompletableFuture
                .allOf(completableFutureList.toArray(new CompletableFuture[completableFutureList.size()]))
                .thenApply(v -> completableFutureList.stream()
                        .map(future -> future.join())
                        .collect(Collectors.toList()));
    }


    /**
     * This and the overrides below throw at call time instead of returning a failed future.
     */
    @Override
    public CompletableFuture<TPDCliResponse> getRawVlunStats(TPDLpid lpid) {
        throw new UnsupportedOperationException("raw vlun stats are not supported yet!");
    }

    @Override
    public CompletableFuture<TPDVlunStatsRecord> getVlunStats(TPDLpid lpid, String hostName, String volumeName) {
        throw new UnsupportedOperationException("vlun stats are not supported yet!");
    }

    @Override
    public <T extends TPDBaseObject> CompletableFuture<List<T>> getAndTranslate(String cmd, Class<T> cls) {
        throw new UnsupportedOperationException("not supported yet!");
    }

    @Override
    public CompletableFuture<List<TPDDiskStatsRecord>> getDisksStats() {
        throw new UnsupportedOperationException("disk stats are not supported yet!");
    }

    @Override
    public CompletableFuture<List<TPDPortStatsRecord>> getPortsStats() {
        throw new UnsupportedOperationException("port stats are not supported yet!");
    }

    @Override
    public CompletableFuture<List<TPDVlunStatsRecord>> getNodesCmpStats() {
        throw new UnsupportedOperationException("node cmp stats are not supported yet!");
    }

    @Override
    public void killAndWait() {
        throw new UnsupportedOperationException("not supported yet!");
    }

    @Override
    public void waitUntilDone() throws Exception {
        throw new UnsupportedOperationException("not supported yet!");
    }


    /**
     * Runs on threadPoolExecutor. The factory's list is cast to ArrayList, so it must return that
     * type; otherwise the future completes exceptionally with ClassCastException.
     */
    private CompletableFuture<TPDCliResponse> generateMimickerDataForComamnd(String command) {
        return CompletableFuture.supplyAsync(() -> {
            List mimickedData = MimickerRealTimeDataFactory.getInstance().getStats(configuration, command);
            return new TPDCliResponse(TclResponseState.OK, (ArrayList) mimickedData);
        }, threadPoolExecutor);

    }
}
