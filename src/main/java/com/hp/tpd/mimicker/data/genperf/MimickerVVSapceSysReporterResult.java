/*
 * Builds a mock virtual-volume space report, with random space figures per record, for the array
 * named in the request. The constructor merges the caller's volumes with the connector's vVol
 * details and picks one of three layouts: plain time series, compare-by time series per group, or
 * at-time with one record per group. getDefault walks the samples and raises a "space" ceiling in
 * about seven steps of 10% each, and it passes that ceiling into every record it builds.
 * getGroupbyData turns each volume into a row of group-by attributes and hands the rows to the
 * shared group-by helper. The constructor calls it after the volume lists are merged. The array
 * version given to the constructor decides which admin or compression fields each record gets.
 */
package com.hp.tpd.mimicker.data.genperf;

import com.hp.tpd.mimicker.data.genperf.data.TPDVVspacegroupBys;
import com.hp.tpd.mimicker.data.genperf.helper.MimickerSysReporterUtils;
import com.hp.tpd.mimicker.data.genperf.interfaces.MimickerSysReporterChartOptions;
import com.zennoro.inform.api.direct.TPDApiAdapter;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.TPDSysReporterVVSpace;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterOp;
import com.zennoro.inform.data.util.TPDCalculateUtil;
import com.zennoro.inform.data.vvol.TPDVvol;
import com.zennoro.inform.data.vvol.TPDVvolDetail;
import com.zennoro.inform.datastore.TPDDataStore;

import java.util.ArrayList;
import java.util.List;

public class MimickerVVSapceSysReporterResult
        implements MimickerSysReporterChartOptions {

    private int numberOfSamples = 0;
    private boolean isAtTime = false;
    private List<TPDVolume> volumes;
    private int sampleTimeInterval = 0;
    private Long beginTime;
    private String arrayUID;
    private int numberOfVolumes = 0 ;
    TPDApiAdapter adapter;
    TPDConnector conn;
    private boolean isCompareBy = false;
    private TPDSysReporterResult result = new TPDSysReporterResult();
    /**
     * Starts empty. It is replaced by the grouped rows in compare-by and at-time modes and stays
     * empty for a plain time series.
     */
    private  List groupedVolumes = new ArrayList();
    /**
     * Must not be null, because createTpdSysReporterObject compares it against "3.3.1" for every
     * record.
     */
    private    TPDVersion tpdVersion = null;


    public MimickerVVSapceSysReporterResult(TPDSysReporterOp params, List<TPDVolume> volumes, TPDVersion tpdVersion) {
        arrayUID = params.getArrayUID();
        this.tpdVersion = tpdVersion;
        adapter = TPDApiAdapter.getInstance();
        this.volumes = new ArrayList<TPDVolume>();
        conn = adapter.getConnector(arrayUID);

        // vVol details are added to the volume list as TPDVolume entries. getDefault's grouping
        // later tells them apart with instanceof so it can look up their vVol.
        List<TPDVvolDetail> vvols = conn.getVvolDetails();

        if (volumes != null) {
            this.volumes.addAll(volumes);
        }
        if (vvols != null) {
            this.volumes.addAll(vvols);
        }


        // At-time reports take priority, and only time-series requests consult compare-by
        // parameters.
        if (!params.isAtTimeReport()) {
            if (params.getCompareByParams() == null) {
                numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
                sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
                beginTime = PerformanceMimickerUtils.getBeginTime(params,numberOfSamples,sampleTimeInterval);
            } else {
                isCompareBy = true;
                groupedVolumes = getGroupbyData(params);

                // Number of volumes
                numberOfVolumes = groupedVolumes.size();

                // number of samples
                numberOfSamples = PerformanceMimickerUtils.getSampleCount(params);
                sampleTimeInterval = PerformanceMimickerUtils.sampleTimeInterval(params);
                beginTime = PerformanceMimickerUtils.getBeginTime(params,numberOfSamples,sampleTimeInterval);

            }
        } else {
            isAtTime = true;
            groupedVolumes = getGroupbyData(params);

            // In at-time mode the sample count equals the group count, so getDefault's index i
            // addresses groupedVolumes directly.
            numberOfSamples = groupedVolumes.size();
            result.setAtTime(System.currentTimeMillis());

        }


    }



    private String getXTime(List volume){
        return MimickerSysReporterUtils.getXtime(volume);
    }



    private String getXTime(int index){
        Long nextTime =  beginTime + index * sampleTimeInterval;
        return nextTime.toString();
    }

    /**
     * Compare-by label: the sample time, a colon, then the group label taken from the helper.
     */
    private String getXTime(int index, List volume){
        return getXTime(index) + ":" + getXTime(volume);
    }


    public TPDSysReporterResult getDefault() {

        List<TPDBaseObject> records = new ArrayList<TPDBaseObject>();
        // Starting ceiling passed to the random "used" values. It grows stepwise as the loop runs,
        // so those values trend upward over time.
        long space = 9999L;

        // regular ups and ~10% increments
        long range = 0;
        // The step length splits the series into about seven steps. For example, 14 samples give
        // range 2 and 20 samples give range 2, while fewer than 7 samples give a single step at i
        // = 0.
        if (numberOfSamples >=  7 ) {
            // regular ups
            range = numberOfSamples/7;

        } else {
            range = numberOfSamples;
        }

        for (int i = 0; i < numberOfSamples; i++) {

            // range is never zero while the loop runs: 7 or more samples give at least 1, and 1–6
            // samples give the sample count itself.
            if (i % range == 0) {
                // Integer growth of 10%, rounded down. For example, 9999 becomes 10998, then
                // 12097.
                space += space/10;
            }


            if (isAtTime) {
                TPDSysReporterVVSpace vvSpace = createTpdSysReporterObject(space);
                vvSpace.setXitem(getXTime((List)groupedVolumes.get(i)));
                records.add(vvSpace);
            } else {
                if (isCompareBy) {
                    for (int j = 0; j < numberOfVolumes; j++) {
                        TPDSysReporterVVSpace vvSpace = createTpdSysReporterObject(space);

                        vvSpace.setXitem(getXTime(i, (List)groupedVolumes.get(j)));
                        records.add(vvSpace);
                    }
                } else {
                    TPDSysReporterVVSpace vvSpace = createTpdSysReporterObject(space);
                    vvSpace.setXitem(getXTime(i));
                    records.add(vvSpace);
                }
            }

        }

        result.setRecords(records);
        return result;
    }

    /**
     * Every figure is drawn separately. Only the user, snap and admin "used" values take the space
     * ceiling as their argument; the rest use fixed constants.
     */
    private TPDSysReporterVVSpace createTpdSysReporterObject(long space){
        TPDSysReporterVVSpace vvSpace = new TPDSysReporterVVSpace();

        long userRawReserved = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.USER_RAW_RESERVED);
        vvSpace.setUserRawRsvd(userRawReserved);
        long snapRawReserved = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SNAP_RAW_RESERVED);
        vvSpace.setSnapRawRsvd(snapRawReserved);
        long adminRawReserved = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.ADMIN_RAW_RESERVED);

        long adminUsed = PerformanceMimickerUtils.getRandomValue(space);

        long adminRsvd = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.ADMIN_RESERVED);

        // The total includes the admin raw reservation even though that value is set on the record
        // only for versions below 3.3.1.
        vvSpace.setTotalRawRsvd(userRawReserved + snapRawReserved + adminRawReserved);


        long userUsed = PerformanceMimickerUtils.getRandomValue(space);
        vvSpace.setUserUsed(userUsed);

        long userFree = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.USER_FREE);
        vvSpace.setUserFree(userFree);

        long userReserved = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.USER_RESERVED);
        vvSpace.setUserRsvd(userReserved);

        long snapUsed = PerformanceMimickerUtils.getRandomValue(space);
        vvSpace.setSnapUsed(snapUsed);

        long snapFree = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SNAP_FREE);
        vvSpace.setSnapFree(snapFree);

        long snapRsvd = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.SNAP_RESERVED);
        vvSpace.setSnapRsvd(snapRsvd);

        vvSpace.setSnapVCopy(0);
        vvSpace.setTotalVCopy(0);
        // The used and reserved totals always include the admin values, whichever version branch
        // below runs.
        vvSpace.setTotalUsed(userUsed + snapUsed + adminUsed);
        vvSpace.setTotalRsvd(userReserved + snapRsvd + adminRsvd);

        vvSpace.setVirtualSizeMB(51549440);
        long ceVirtualBlks = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CE_VIRTUAL_BLKS);
        vvSpace.setCeVirtualBlks(ceVirtualBlks);
        long ceUsedBlks = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CE_USED_BLKS);
        vvSpace.setCeUsedBlks(ceUsedBlks);
        long ceTDVVWrtBlks = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CE_TDVV_WRT_BLKS);
        vvSpace.setCeTDVVWrtBlks(ceTDVVWrtBlks);

        long ceDDUsedBlks = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.CE_DD_USED_BLKS);
        vvSpace.setCeDDUsedBlks(ceDDUsedBlks);

        long tdvvCount = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.TDVV_COUNT);
        vvSpace.setTdvvCount(tdvvCount);

        // Arrays older than 3.3.1 get the admin breakdown. Those at 3.3.1 or later get compression
        // ratio and host writes.
        if (tpdVersion.lessThan(TPDCalculateUtil.makeTpdVersion("3.3.1"))) {
            vvSpace.setAdminRawRsvd(adminRawReserved);
            vvSpace.setAdminUsed(adminUsed);
            vvSpace.setAdminRsvd(adminRsvd);
            long adminFree = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.ADMIN_FREE);
            vvSpace.setAdminFree(adminFree);
            vvSpace.setAdminVCopy(0);

        }

        if (tpdVersion.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.3.1"))) {
            long compressionRatio = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.COMPRESSION_RATIO);
            vvSpace.setCompressionRatio(compressionRatio);

            long HostWrtites = PerformanceMimickerUtils.getRandomValue(PerformanceRandomValues.HOST_WRITES);
            vvSpace.setHostWrites(HostWrtites);

        }
        vvSpace.setParentUID(arrayUID);
        vvSpace.setArrayUID(arrayUID);

        return vvSpace;
    }

    @Override
    public List getGroupbyData(TPDSysReporterOp params) {
        List groupedVVs = null;
        List<TPDVVspacegroupBys> VVList = new ArrayList<>();
        // Builds one group-by row per volume, vVol details included, and fills "-" for each absent
        // attribute so every row has a value in every column.
        for (TPDVolume volume : volumes) {
            TPDVVspacegroupBys groupbyVV = new TPDVVspacegroupBys();
            // A copyOfID of -1 marks a volume with no base volume, and its BSID is written as "-".
            if (volume.getCopyOfID() != -1) {
                groupbyVV.setBSID(String.valueOf(volume.getCopyOfID()));

            } else {
                groupbyVV.setBSID("-");
            }
            if ( volume.getDomain() !=null ) {
                groupbyVV.setDOM_NAME(volume.getDomain().toString());
            } else {
                groupbyVV.setDOM_NAME("-");
            }
            groupbyVV.setPROV_TYPE(volume.getTpType().toString());
            if ( volume.getCopyCpgName() !=null ) {
                groupbyVV.setSNP_CPG_NAME(volume.getCopyCpgName());

            } else {
                groupbyVV.setSNP_CPG_NAME("-");
            }
            if ( volume.getUserCpgName() !=null ) {
                groupbyVV.setUSR_CPG_NAME(volume.getUserCpgName());

            } else {
                groupbyVV.setUSR_CPG_NAME("-");
            }

            groupbyVV.setVV_NAME(volume.getName());

            groupbyVV.setVV_TYPE(volume.getType().name().toString());

            groupbyVV.setWWN(volume.getWWN().toString());

            groupbyVV.setVVID(String.valueOf(volume.getID()));

            // Only the first set name is used, so a volume in several sets is grouped by the first
            // one only.
            if ( volume != null && volume.getSetNames() != null && !volume.getSetNames().isEmpty()) {
                groupbyVV.setVVSET_NAME(volume.getSetNames().get(0).toString());
            } else {
                groupbyVV.setVVSET_NAME("-");
            }

            // For a vVol detail, the matching TPDVvol is looked up in the data store by parent UID
            // and name. Other volumes pass null to the vVol group-by setter.
            if (volume instanceof TPDVvolDetail) {
                TPDVvol vvol =  (TPDVvol) TPDDataStore.getInstance().getByName(TPDVvol.class, volume.getParentUID(), volume.getName());
                MimickerSysReporterUtils.setVvolGroupbys(groupbyVV,vvol, arrayUID);
            } else {
                MimickerSysReporterUtils.setVvolGroupbys(groupbyVV,null, arrayUID);
            }

            if (volume.getTpvvCompr() != null) {
                groupbyVV.setCOMPR(volume.getTpvvCompr());
            } else {
                groupbyVV.setCOMPR("NA");
            }

            VVList.add(groupbyVV);
        }

         // The rows are grouped by the helper under the "TPDVVspacegroupBys" key. Each resulting
         // element is used later as a List to build labels.
         groupedVVs = MimickerSysReporterUtils.executeGroupBy(params, "TPDVVspacegroupBys",  VVList);

        return groupedVVs;
    }
}
