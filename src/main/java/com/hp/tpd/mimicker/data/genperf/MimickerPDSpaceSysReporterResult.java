/*
 * Generates a synthetic physical-drive space report, producing either capacity records or detailed
 * space records depending on the operation's capacity flag. The constructor picks one of three
 * layouts: at-time, with one record per drive group; compare-by, with one record per group for
 * every time sample; or a plain time series. getDefault walks the samples and grows a space value
 * at regular steps. The two factory methods use that value for some fields and fixed constants for
 * the rest. Drive groups are built here from each disk's ID, type, speed, cage, magazine and
 * position, and then handed to MimickerSysReporterUtils.executeGroupBy.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDPDSpaceSysReporterGroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.sysreporter.TPDSysReporterPdSpace;
import com.zennoro.inform.data.sysreporter.TPDSysReporterPdSpaceCapacity;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRPdSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;

import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

public class MimickerPDSpaceSysReporterResult implements MimickerSysReporterChartOptions {

    private final static Logger logger = Logger.getLogger(MimickerPDSpaceSysReporterResult.class);
    private int numberOfSamples = 0;
    private boolean isAtTime = false;
    private List<TPDSystemDisk> disks;
    private String arrayUID;

    private int sampleTimeInterval = 0;
    private Long beginTime;
    private TPDSysReporterResult result = new TPDSysReporterResult();
    @SuppressWarnings("rawtypes")
	private List groupedPhysicalDrives;
    private boolean isCapacity;
    private int numberOfPds = 0;
    private boolean isCompareBy = false;

    public MimickerPDSpaceSysReporterResult(TPDSysReporterOp params, List<TPDSystemDisk> disks) {
        // A null disk list is replaced by an empty one, so getGroupbyData iterates zero disks
        // instead of failing.
        if (disks != null) {
            this.disks = disks;
        } else {
            this.disks = new ArrayList<TPDSystemDisk>();
        }
        this.arrayUID = params.getArrayUID();
        // The cast requires a TPDGetSRPdSpaceOp; the flag read here decides, for every record,
        // whether a capacity object or a space object is built.
        isCapacity = ((TPDGetSRPdSpaceOp) params).isCapacity();
        if (!params.isAtTimeReport()) {
            // Both branches derive the same time sampling; the compare-by branch also builds the
            // drive groups that each sample is repeated over.
            if (params.getCompareByParams() == null) {
                numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);

                sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
                beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
            } else {
                isCompareBy = true;
                groupedPhysicalDrives = getGroupbyData(params);
                numberOfPds = groupedPhysicalDrives.size();
                numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);

                sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
                beginTime = PerformanceMimickerUtils.getBeginTime(params, numberOfSamples, sampleTimeInterval);
            }
        } else {
            isAtTime = true;
            groupedPhysicalDrives = getGroupbyData(params);
            // In at-time mode the sample count is the group count, so the loop in getDefault
            // indexes each group exactly once.
            numberOfSamples = groupedPhysicalDrives.size();
            result.setAtTime(System.currentTimeMillis());
        }
    }

    private String getXTime(@SuppressWarnings("rawtypes") List disk) {
        return MimickerSysReporterUtils.getXtime(disk);
    }

    private String getXTime(int i) {
        Long nextTime = beginTime + (i * sampleTimeInterval);
        return nextTime.toString();
    }

    private String getXTime(int i, @SuppressWarnings("rawtypes") List disk) {
        return getXTime(i) + ":" + getXTime(disk);
    }

    @SuppressWarnings("rawtypes")
    public TPDSysReporterResult getDefault() {

        List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
        // Starting argument for the random fields that follow growth; integer growth by a tenth
        // gives 10998 at the first step and 12097 at the second.
        long space = 9999;
        long range = 0;
        // With 14 samples the range is 2, so space grows at samples 0, 2, 4 and onward; with fewer
        // than 7 samples it grows only at sample 0.
        if (numberOfSamples >= 7) {
            range = numberOfSamples / 7;
        } else {
            range = numberOfSamples;
        }

        for (int i = 0; i < numberOfSamples; i++) {
            if (i % range == (long) 0) {
                space = space + (space / 10);
            }
            if (isAtTime) {
                List disk = (List) groupedPhysicalDrives.get(i);
                if (isCapacity) {
                    TPDSysReporterPdSpaceCapacity pdCapacity = (TPDSysReporterPdSpaceCapacity) createTpdPdCapacityReporterObject(space);
                    pdCapacity.setXitem(getXTime(disk));
                    records.add(pdCapacity);
                } else {
                    TPDSysReporterPdSpace pdSpace = (TPDSysReporterPdSpace) createTpdPdSpaceReporterObject(space);
                    pdSpace.setXitem(getXTime(disk));
                    records.add(pdSpace);
                }
            } else if (isCompareBy) {
                // The timestamp is computed once per sample and shared by every group's label,
                // giving labels of the form timestamp, colon, group text.
                String timestamp = getXTime(i);
                for (int j = 0; j < numberOfPds; j++) {
                    List disk = (List) groupedPhysicalDrives.get(j);

                    if (isCapacity) {
                        TPDSysReporterPdSpaceCapacity pdCapacity = (TPDSysReporterPdSpaceCapacity) createTpdPdCapacityReporterObject(space);
                        pdCapacity.setXitem(timestamp + ":" + getXTime(disk));
                        records.add(pdCapacity);
                    } else {
                        TPDSysReporterPdSpace pdSpace = (TPDSysReporterPdSpace) createTpdPdSpaceReporterObject(space);
                        pdSpace.setXitem(timestamp + ":" + getXTime(disk));
                        records.add(pdSpace);
                    }

                }
            } else {
                // The plain time-series layout emits one record per sample, labelled only by its
                // timestamp.
                if (isCapacity) {
                    TPDSysReporterPdSpaceCapacity pdCapacity = (TPDSysReporterPdSpaceCapacity) createTpdPdCapacityReporterObject(space);
                    pdCapacity.setXitem(getXTime(i));
                    records.add(pdCapacity);
                } else {

                    TPDSysReporterPdSpace pdSpace = (TPDSysReporterPdSpace) createTpdPdSpaceReporterObject(space);
                    pdSpace.setXitem(getXTime(i));
                    records.add(pdSpace);
                }
            }
        }
        result.setRecords(records);
        return result;
    }

    /**
     * Only the two used-OK fields take the growing space value; every other field is drawn from
     * its own fixed PerformanceRandomValues constant.
     */
    private TPDBaseObject createTpdPdSpaceReporterObject(long space) {
        TPDSysReporterPdSpace pdSpace = new TPDSysReporterPdSpace();
        pdSpace.setNormalUsedOK(PerformanceMimickerUtils.getRandomValue(space));
        pdSpace.setNormalUsedFail(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.NORMAL_USED_FAIL));
        pdSpace.setNormalAvailClean(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.NORMAL_AVAIL_CLEAN));
        pdSpace.setNormalAvailDirty(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.NORMAL_AVAIL_DIRTY));
        pdSpace.setNormalAvailFail(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.NORMAL_AVAIL_FAIL));
        pdSpace.setSpareUsedOK(PerformanceMimickerUtils.getRandomValue(space));
        pdSpace.setSpareUsedFail(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SPARE_USED_FAIL));
        pdSpace.setSpareAvailClean(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SPARE_AVAIL_CLEAN));
        pdSpace.setSpareAvailDirty(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SPARE_AVAIL_DIRTY));
        pdSpace.setSpareAvailFail(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SPARE_AVAIL_FAIL));
        pdSpace.setParentUID(arrayUID);
        pdSpace.setArrayUID(arrayUID);
        return pdSpace;
    }

    /**
     * Allocated, free and failed are drawn from the growing space value, while total comes from a
     * separate constant, so total is not computed from the other three fields.
     */
    private TPDBaseObject createTpdPdCapacityReporterObject(long space) {
        TPDSysReporterPdSpaceCapacity pdCapDistData = new TPDSysReporterPdSpaceCapacity();
        pdCapDistData.setAllocated(PerformanceMimickerUtils.getRandomValue(space));
        pdCapDistData.setFree(PerformanceMimickerUtils.getRandomValue(space));
        pdCapDistData.setFailed(PerformanceMimickerUtils.getRandomValue(space));
        pdCapDistData.setTotal(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.TOTAL_CAPACITY));
        pdCapDistData.setParentUID(arrayUID);
        pdCapDistData.setArrayUID(arrayUID);
        return pdCapDistData;
    }

    @SuppressWarnings("rawtypes")
	public List getGroupbyData(TPDSysReporterOp params) {
        // Builds one group-by row per disk, in list order, and passes the rows to executeGroupBy
        // together with the row type name.
        List<TPDPDSpaceSysReporterGroupBys> pdList = new ArrayList<TPDPDSpaceSysReporterGroupBys>();
        int cageside = 0;
        int speed = 0;
        for (TPDSystemDisk disk : disks) {

            TPDPDSpaceSysReporterGroupBys pdGroupBy = new TPDPDSpaceSysReporterGroupBys();
            pdGroupBy.setPDID(String.valueOf(disk.getID()));
            pdGroupBy.setDISK_TYPE(disk.getDevType().toString());
            // Speed is the first space-separated integer token of the speed's text; for example
            // "10 K" gives 10. A text that does not start with an integer makes nextInt throw.
            Scanner speedScanner = new Scanner(disk.getSpeed().toString()).useDelimiter(" ");
            speed = speedScanner.nextInt();
            pdGroupBy.setSPEED(String.valueOf(speed));
            // cycles the cage side through 0, 1, 2
            cageside = cageside % 3;
            pdGroupBy.setCAGESIDE(String.valueOf(cageside));
            // The cage side depends only on the disk's position in the list, so the fourth disk
            // gets 0 again whatever its real cage.
            cageside++;

            pdGroupBy.setCAGEID(String.valueOf(disk.getCage()));
            pdGroupBy.setMAG(String.valueOf(disk.getMagazine()));
            pdGroupBy.setDISK(String.valueOf(disk.getPosition().getDisk()));
            pdList.add(pdGroupBy);
        }
        // The type name string passed here identifies the row class whose fields are grouped on.
        return MimickerSysReporterUtils.executeGroupBy(params, "TPDPDSpaceSysReporterGroupBys", pdList);
    }
}
