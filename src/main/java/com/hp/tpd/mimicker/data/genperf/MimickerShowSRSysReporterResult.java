/*
 * Builds a mock reply for the 'showsr' command. It picks a node id from the configured node list
 * and fills a random total, used and percent used. It then appends one file-type entry for each of
 * ten fixed type names and stamps UIDs taken from the configured array. getDefault fills and
 * returns the single TPDSysReporterInfo held by the instance, so repeated calls overwrite fields
 * on that same object.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.sysreporter.TPDSysReporterFileTypeInfo;
import com.zennoro.inform.data.sysreporter.TPDSysReporterInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * This class has been developed explicitly for 'showsr' command.
 *
 */
public class MimickerShowSRSysReporterResult {

    /**
     * Created once per instance and returned by getDefault, so every call writes into and hands
     * back this same object.
     */
    private TPDSysReporterInfo result = new TPDSysReporterInfo();
    private List<TPDControllerNode> nodeList;
    private TPDStorageArray array;

    /**
     * getDefault reads the node list and array captured here, so the configuration must already
     * hold them when the object is constructed.
     */
    public MimickerShowSRSysReporterResult(Configuration config) {
        this.nodeList = config.getNodes();
        this.array = config.getArray();
    }

    /**
     * Returns the results of showsr
     *
     * @return the node values for nodeID, total, used, pctUsed and fileTypeInfo of the results
     */
    public TPDSysReporterInfo getDefault() {
        //Adding non-master Node ID
        for (final TPDControllerNode node : nodeList) {
            // Only the first non-master node in list order is used, and the break stops the search
            // there; if the list is empty or every node is master, no node id is set.
            if (!node.isMaster()) {
                result.setNode(String.valueOf(node.getID()));
                break;
            }
        }
        // If random generation throws, the trace is printed and total, used and pctUsed keep their
        // earlier values (unset on a first call), but file types and UIDs are still filled below.
        try {
            //adding total, used and pctUsed
            final double randomTotal = PerformanceMimickerUtils.getRandomValue(1, PerformanceRandomValues.SHOW_SR_TOTAL.getValue());
            String total = String.valueOf(randomTotal);
            result.setTotal(total);

            final double randomUsed = PerformanceMimickerUtils.getRandomValue(randomTotal);
            String used = String.valueOf(randomUsed);
            result.setUsed(used);

            // Percent used is the ratio times 100; for example, used 25.0 of total 200.0 gives
            // "12.5".
            result.setPctUsed(String.valueOf((randomUsed / randomTotal) * 100));
        } catch (TPDOperationException e) {
            e.printStackTrace();
        }

        //Model for the result
        List<TPDSysReporterFileTypeInfo> fileTypeInfoResultList = new ArrayList<>();

        // Adding list of file types displayed by 'showsr' command
        setFileTypes(fileTypeInfoResultList, "aomoves");
        setFileTypes(fileTypeInfoResultList, "baddb");
        setFileTypes(fileTypeInfoResultList, "daily");
        setFileTypes(fileTypeInfoResultList, "hires");
        setFileTypes(fileTypeInfoResultList, "hourly");
        setFileTypes(fileTypeInfoResultList, "ldrg");
        setFileTypes(fileTypeInfoResultList, "perfsample");
        setFileTypes(fileTypeInfoResultList, "srmain");
        setFileTypes(fileTypeInfoResultList, "system");
        setFileTypes(fileTypeInfoResultList, "unused");

        // The list holds exactly ten entries, in the order of the setFileTypes calls above.
        result.setFileTypeInfo(fileTypeInfoResultList);
        // Setting the Array UID
        final String arrayUID = array.getArrayUID();
        result.setArrayUID(arrayUID);
        result.setParentUID(arrayUID);
        // The UID joins the array UID, whatever name the info object already carries, and a fixed
        // suffix, separated by hyphens.
        result.setUID(arrayUID + "-" + result.getName() + "-" + "sysReporterInfo");

        return result;
    }

    /*
     * Sets the file details for the file types displayed by 'showsr' command
     */
    private void setFileTypes(List<TPDSysReporterFileTypeInfo> fileTypeInfoResultList, String fileType) {
        // TPDSysReporterFileTypeInfo object as the result model for a specified file type
        TPDSysReporterFileTypeInfo fileTypeInfo = new TPDSysReporterFileTypeInfo();
        fileTypeInfo.setFileType(fileType);
        // Size is set for every type, including names that fall to the default branch.
        fileTypeInfo.setFileTypeSize(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_USED)));

        // Five types get only a count and "unused" gets only a percent. hires, hourly, daily and
        // ldrg each get a count, percent, earliest time and end estimate, and any other name keeps
        // just type and size.
        switch (fileType) {
        case "aomoves":
        case "baddb":
        case "perfsample":
        case "srmain":
        case "system":
            fileTypeInfo.setFileTypeCount(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_COUNT)));
            break;
        case "unused":
            fileTypeInfo.setFileTypePctUsed(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_PCT_USED)));
            break;
        case "hires":
            fileTypeInfo.setFileTypeCount(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_COUNT)));
            fileTypeInfo.setFileTypePctUsed(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_PCT_USED)));

            // Earliest is the current epoch seconds minus a per-type offset; for example, now at
            // 5000 s with an offset of 3600 gives "1400".
            fileTypeInfo.setFileTypeEarliest(String.valueOf((System.currentTimeMillis() / 1000)
                    - PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_EARLIEST_DATE_HIRES.getValue()));
            fileTypeInfo.setFileTypeEndEstimate(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_END_ESTIMATE)));

            break;
        case "hourly":
            fileTypeInfo.setFileTypeCount(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_COUNT)));
            fileTypeInfo.setFileTypePctUsed(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_PCT_USED)));

            fileTypeInfo.setFileTypeEarliest(String.valueOf((System.currentTimeMillis() / 1000)
                    - PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_EARLIEST_DATE_HOURLY.getValue()));
            fileTypeInfo.setFileTypeEndEstimate(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_END_ESTIMATE)));
            break;
        case "daily":
        case "ldrg":
            fileTypeInfo.setFileTypeCount(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_COUNT)));
            fileTypeInfo.setFileTypePctUsed(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_PCT_USED)));

            fileTypeInfo.setFileTypeEarliest(String.valueOf((System.currentTimeMillis() / 1000)
                    - PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_EARLIEST_DATE_DAILY.getValue()));
            fileTypeInfo.setFileTypeEndEstimate(String.valueOf(PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SHOW_SR_FILE_TYPE_INFO_END_ESTIMATE)));
            break;
        default:
            break;
        }

        // Each call appends exactly one entry, whatever branch the switch took.
        fileTypeInfoResultList.add(fileTypeInfo);
    }

}
