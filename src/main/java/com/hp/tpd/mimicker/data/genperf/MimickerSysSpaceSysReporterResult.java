/*
 * Produces mock system-space sysreporter records. The constructor reads the request and fixes one
 * of three modes. At-time mode yields one record per grouped disk-type/domain combination,
 * compare-by yields each sample time crossed with each group, and the plain mode yields one record
 * per sample time. getDefault then fills each record with separately drawn random space values and
 * an x-item string built from the sample time, the group, or both. Groups come from crossing the
 * array's device types with its domains, and MimickerSysReporterUtils.executeGroupBy reduces that
 * list.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDSysSpaceSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.api.direct.TPDApiAdapter;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterSystemSpace;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.datastore.TPDDataStore;

import java.util.ArrayList;
import java.util.List;

/**
 * This mimics the SysReporterData call and uses the request object to determine the result and any required groupby data.
 * 
 */

public class MimickerSysSpaceSysReporterResult implements MimickerSysReporterChartOptions {

    /**
     * In at-time mode this equals the group count; otherwise it is the sample count derived from
     * the request.
     */
    private int                  numberOfSamples    = 0;

    private boolean              isAtTime           = false;
    private String               arrayUID;

    /**
     * Set only in compare-by mode, where it drives the inner loop of getDefault.
     */
    private int                  numberOfObjects    = 0;

    private boolean              isCompareBy        = false;

    private int                  sampleTimeInterval = 0;
    /**
     * Left null in at-time mode; getXTime(int) reads it, and that method is called only in the
     * other two modes.
     */
    private Long                 beginTime;
    /**
     * Created once and returned by getDefault, so repeated calls replace the records on the same
     * object.
     */
    private TPDSysReporterResult result             = new TPDSysReporterResult();
    /**
     * Each element is itself a List, and getDefault casts it before building an x-item from it.
     */
    private List                 groupedObjects;

    /**
     * Loads the SysReporterRequest parameters into the class
     * 
     * @param params A TPDSysReporterOp object passed through by the mimickers's execution.
     */
    public MimickerSysSpaceSysReporterResult(TPDSysReporterOp params) {

        // Must be assigned before getGroupbyData runs, since grouping looks up the connector and
        // array by this UID.
        this.arrayUID = params.getArrayUID();

        // Sort out the time and time-span and period
        if (!params.isAtTimeReport()) {
            // Compare-by is considered only when the request is not at-time; an at-time request
            // with compare-by parameters takes the at-time branch.
            if (params.getCompareByParams() == null) {
                this.numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
                this.sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
                this.beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
            }
            else {// Compareby params
                this.isCompareBy = true;

                // Grouping runs first, so numberOfObjects holds the group count before the sample
                // timing is worked out.
                this.groupedObjects = getGroupbyData(params);
                this.numberOfObjects = groupedObjects.size();

                this.numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
                this.sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
                this.beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
            }
        }
         else {// numberOf samples equals is the number of datapoints returned
            this.isAtTime = true;

            // Get the groupings
            this.groupedObjects = getGroupbyData(params);
            // getDefault indexes groupedObjects by sample index in this mode, so the two counts
            // must match.
            this.numberOfSamples = groupedObjects.size();
            // The at-time stamp is the wall-clock time in milliseconds when the object is
            // constructed.
            result.setAtTime(System.currentTimeMillis());
        }

    }

    private String getXTime(List groupedObject) {
        return MimickerSysReporterUtils.getXtime(groupedObject);
    }

    // Used when a time has not been specified
    private String getXTime(int index) {
        // Offsets the start by whole intervals; for example, beginTime 1000, interval 300 and
        // index 2 give "1600".
        Long nextTime = this.beginTime + (index * this.sampleTimeInterval);
        return nextTime.toString();
    }

    private String getXTime(int index, List object) {
        // The compare-by x-item is "time:group"; for example, index 2 from the example above gives
        // "1600:" followed by the group's x-time.
        return getXTime(index) + ":" + getXTime(object);
    }

    /**
     * @return the result to orchestrate the mimickers responses
     */
    public TPDSysReporterResult getDefault() {

        List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
        TPDSysReporterSystemSpace object;
        long space = 9999;
        long range = 0;
        if (numberOfSamples >= 7)
            range = numberOfSamples / 7;
        else
            range = numberOfSamples;

        for (int i = 0; i < numberOfSamples; i++) {
            if (i % range == 0)
                space = space + (space / 10);

            if (this.isAtTime == true) {
                List groupedObject = (List) groupedObjects.get(i);

                object = createTpdSysReporterObject();

                object.setXitem(getXTime(groupedObject));
                records.add(object);
            }
            else if (this.isCompareBy == true) {
                // Compare-by emits samples × groups records, ordered by time then group; 4 samples
                // and 3 groups give 12 records.
                for (int count = 0; count < numberOfObjects; count++) {
                    List groupedObject = (List) groupedObjects.get(count);

                    object = createTpdSysReporterObject();

                    object.setXitem(getXTime(i, groupedObject));
                    records.add(object);
                }
            }
            else { // Just return them based on the information provided

                object = createTpdSysReporterObject();
                object.setXitem(getXTime(i));

                records.add(object);
            }
        }

        result.setRecords(records);
        return result;
    }

    /**
     * Each field comes from a separate random call, so no relation between allocated, used, free
     * and total is kept here.
     */
    private TPDSysReporterSystemSpace createTpdSysReporterObject() {
        TPDSysReporterSystemSpace systemSpace = new TPDSysReporterSystemSpace();

        systemSpace.setAllocated(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SYS_ALLOCATED));
        systemSpace.setUsed(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SYS_USED));
        systemSpace.setFailed(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SYS_FAILED));
        systemSpace.setFree(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SYS_FREE));
        systemSpace.setSystem(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SYS_SYSTEM));
        systemSpace.setTotal(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SYS_TOTAL));

        systemSpace.setCompaction(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SYS_COMPACTION));
        systemSpace.setDedup(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SYS_DEDUP));
        systemSpace.setOverprovisioning(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SYS_OVERPROVISIONING));

        systemSpace.setParentUID(arrayUID);
        systemSpace.setArrayUID(arrayUID);

        return systemSpace;
    }

    /*
     * 1. convert the property list into objects list 2. Execute the groupby() to extract the data 3. Return the grouped object
     */
    @Override
    public List getGroupbyData(TPDSysReporterOp params) {
        List<TPDSysSpaceSysReporterGroupBys> sysSpaceList = new ArrayList<TPDSysSpaceSysReporterGroupBys>();
        // Stays empty when no grouping entries are built, which gives zero samples in at-time
        // mode.
        List groupedObjectList = new ArrayList();

        TPDApiAdapter adapter = TPDApiAdapter.getInstance();
        TPDConnector conn = adapter.getConnector(arrayUID);
        List<TPDDomain> domains = conn.getDomains();

        // The cast assumes the datastore holds a TPDStorageArray under this UID.
        TPDStorageArray array = (TPDStorageArray) TPDDataStore.getInstance().get(arrayUID);
        List<TPDDevType> diskTypes = array.getAvailableDevTypes();

        // Builds a cross product: one entry per device type and domain, or one entry per type
        // named "-" when there are no domains. For example, 2 types and 3 domains give 6 entries,
        // while 2 types and no domains give 2.
        for (TPDDevType diskType : diskTypes) {
            if (domains != null && domains.size() > 0) {
                for (TPDDomain domain : domains) {
                    TPDSysSpaceSysReporterGroupBys sysSpaceGroupbyObject = new TPDSysSpaceSysReporterGroupBys();
                    sysSpaceGroupbyObject.setDISK_TYPE(diskType.toString());
                    sysSpaceGroupbyObject.setDOM_NAME(domain.getName());

                    sysSpaceList.add(sysSpaceGroupbyObject);
                }
            }
            else {
                TPDSysSpaceSysReporterGroupBys sysSpaceGroupbyObject = new TPDSysSpaceSysReporterGroupBys();
                sysSpaceGroupbyObject.setDISK_TYPE(diskType.toString());
                sysSpaceGroupbyObject.setDOM_NAME("-");

                sysSpaceList.add(sysSpaceGroupbyObject);
            }
        }

        // The group-by runs only when at least one entry exists; with no device types the empty
        // list is returned unchanged.
        if (sysSpaceList != null && sysSpaceList.size() > 0)
            groupedObjectList = MimickerSysReporterUtils.executeGroupBy(params, "TPDSysSpaceSysReporterGroupBys", sysSpaceList);

        return groupedObjectList;

    }

}
