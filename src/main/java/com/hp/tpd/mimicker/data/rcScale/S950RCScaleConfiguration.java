/*
 * Builds a remote-copy scale scenario on top of the S950 mimicker data once cloning is done. It
 * reads from the configuration properties how many volume pairs and how many groups to make. For
 * each pair it creates a thin volume on this array and a matching one on the array of the first
 * remote-copy target, and records the pair in an ordered map. Those pairs are then cut, in
 * creation order, into equal runs, one run per remote-copy group, and each group is registered
 * together with the target configuration. createVolume has to run before createRCGroup, because
 * the groups are built only from the map it fills.
 */
package com.hp.tpd.mimicker.data.rcScale;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.hp.tpd.mimicker.data.s950.ConfigurationS950;
import com.hp.tpd.test.helpers.Mimickers;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.op.TPDCreateGroupTarget;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDRemoteCopyMode;
import com.zennoro.inform.data.rc.op.TPDVolumePair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Properties;

public class S950RCScaleConfiguration extends
        ConfigurationS950 {

    /**
     * One gibibyte, 1,073,741,824 bytes, held as a long so that sizes built from it use long
     * arithmetic.
     */
    public static final long GI_B = 1024 * 1024 * 1024L;

    private static final long serialVersionUID = -1791523547848713746L;
    
    public S950RCScaleConfiguration() throws Exception {
        this(null);
    }
    
    public S950RCScaleConfiguration(Properties properties) throws Exception {
        super(properties);
    }
    
    /**
     * Insertion order is kept so that createRCGroup can slice the pairs in the order createVolume
     * made them. Each key comes from this array's volumes and each value from the target
     * configuration's volumes.
     */
    Map<TPDVolume, TPDVolume> vvPair = new LinkedHashMap<TPDVolume, TPDVolume>(); // local volume mapped to its remote volume

    /**
     * Override postClone method to create volumes, rcGroups based on the configured properties
     * By changing the properties this method should create x number of volumes and rc groups
     */
    @Override
    public void postClone() throws TPDException {
        System.out.println("**** Begin S950RCScale postClone()");
        // Volumes are created first because createRCGroup only reads the pairs they leave in
        // vvPair.
        int numberOfVolumes = getInt(MimickerProps.NUMBER_OF_RC_VOLUMES);
        // Create numberOfVolumes
        createVolume(numberOfVolumes);
        // Create RC groups
        int numberOfRCGroups = getInt(MimickerProps.NUMBER_OF_RC_GROUPS);
        //Total number of vv pair / no of RC Group
        int noOfVVPairPerGroup = numberOfVolumes / numberOfRCGroups;
        // Integer division drops the remainder. With 10 volumes and 3 groups each group gets 3
        // pairs: groups take pairs 0-2, 3-5 and 6-8, and pair 9 is in no group. A group count of 0
        // throws ArithmeticException before any group is made.
        createRCGroup(numberOfRCGroups, noOfVVPairPerGroup);
    }

    protected void createRCGroup(int numberOfRCGroups,
            int noOfVVPairPerGroup) throws TPDException {
        int startIndex = 0;
        int endIndex = 0;
        String groupName = "RCGroup.1000";
        // Every group uses the first remote-copy target, so its name is read once and reused on
        // each pass.
        String targetName = ((TPDRemoteCopyTarget) remoteCopy.getTargets().get(0))
                .getName();
        
        // The entries are copied into a list so that runs can be taken by index with subList.
        List<Entry<TPDVolume, TPDVolume>> entryList = new ArrayList<Entry<TPDVolume, TPDVolume>>(vvPair.entrySet());
        for (int i = 0; i < numberOfRCGroups; i++) {
            endIndex = endIndex + noOfVVPairPerGroup;
            List<TPDVolumePair> volPairs = new ArrayList<TPDVolumePair>();
            // Keeps the window inside the list. From postClone this never fires, because groups
            // times pairs-per-group is at most the volume count.
            if(entryList.size() < endIndex ) {
                endIndex = entryList.size();
            }
            for (Entry<TPDVolume, TPDVolume> entryVPair : entryList.subList(startIndex, endIndex)) {
                TPDVolumePair pair = new TPDVolumePair(entryVPair.getKey(),
                        entryVPair.getValue());
                volPairs.add(pair);
            }
            // startIndex moves by the same step as endIndex, so consecutive groups take adjacent
            // runs that don't overlap. If the clamp above has fired, startIndex can pass the list
            // size, and subList then throws IndexOutOfBoundsException on the next pass.
            startIndex = startIndex + noOfVVPairPerGroup;
            TPDCreateGroupTarget groupTarget = new TPDCreateGroupTarget(
                    targetName, 0, volPairs, null, TPDRemoteCopyMode.PERIODIC,
                    -1);
            // The loop index is appended to the prefix, which gives RCGroup.10000, RCGroup.10001
            // and so on.
            TPDCreateRCopyGroup createGroup = new TPDCreateRCopyGroup(
                    groupName + i, "", groupTarget);
            createGroup.setArrayUID(array.getArrayUID());
            createGroup.setAutoStart1(true);
            // The group is tied to this array's UID, set to auto-start, and handed over with the
            // one-entry list from getConfigList.
            createRemoteCopyGroup(createGroup, getConfigList());
        }

    }

    protected void createVolume(int numberOfVolumes)
            throws TPDOperationException {
        Configuration targetConfig = getTargetConfig();
        String volName = "RCVolume.";
        // Count 0 gives source RCVolume.0 paired with target RCVolume.1.0.
        String destVolName = "RCVolume.1.";
        for (int count = 0; count < numberOfVolumes; count++) {
            //create source volume
            TPDCreateVolumeTPVV tpvvSrc = createTPVVVolume(volName + count);
            this.createVolumeTPVV(tpvvSrc);
            //create target volume
            TPDCreateVolumeTPVV tpvvTgt = createTPVVVolume(destVolName + count);
            targetConfig.createVolumeTPVV(tpvvTgt);

            // The created volumes are looked up by name in each side's volume list, so the map
            // holds volume objects rather than the create requests.
            TPDVolume localVolume = ConfigUtil.getTPDBaseObjectByName(
                    tpvvSrc.getName(), this.volumes);
            TPDVolume remoteVolume = ConfigUtil.getTPDBaseObjectByName(
                    tpvvTgt.getName(), targetConfig.getVolumes());
            //Map the volume pair    
            vvPair.put(localVolume, remoteVolume);
        }
    }

    private TPDCreateVolumeTPVV createTPVVVolume(String volName) {
        TPDCreateVolumeTPVV tpvv = new TPDCreateVolumeTPVV();
        // Every volume is 1 GiB, with user space and copy space both taken from FC_r1.
        tpvv.setSize(GI_B * 1L);
        tpvv.setUserSpace(new TPDVolumeSpaceSet("FC_r1", -1L, -1L));  // Use -1 for all defaults
        tpvv.setCopySpace(new TPDVolumeSpaceSet("FC_r1", -1L, -1L)); // use -1 for all defaults
        tpvv.setName(volName);
        return tpvv;
    }

    protected List<Configuration> getConfigList() {
        // A list holding only the target configuration, passed to createRemoteCopyGroup with each
        // group.
        List<Configuration> configs = new ArrayList<Configuration>();
        configs.add(getTargetConfig());
        return configs;
    }

    private Configuration getTargetConfig() {
        Configuration targetConfig = null;
        TPDRemoteCopyTarget target = (TPDRemoteCopyTarget) remoteCopy.getTargets()
                .get(0);
        if (target != null) {
            String targetSystemName = target.getSystemName();
            // Looks up the Mimickers constant named by the target's system name in upper case.
            // Enum.valueOf throws IllegalArgumentException when no constant matches; it never
            // returns null.
            Mimickers mimic = Enum.valueOf(Mimickers.class,
                    targetSystemName.toUpperCase());
            try {
                if (mimic != null)
                    targetConfig = mimic.getConfig();
            } catch (Exception e) {
                // When getConfig fails, the stack trace is printed and null is returned to the
                // caller.
                e.printStackTrace();
            }
        }
        return targetConfig;
    }
}
