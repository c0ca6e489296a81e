/*
 * Simulates volume provisioning on an in-memory storage-array model: it creates thin, fully
 * provisioned, copy-provisioned and base volumes, modifies, grows, renames, tunes, converts and
 * removes them, and makes virtual and physical copies, including scheduled ones. Every operation
 * works on lists the caller passes in (volumes, logical disks, CPGs, tasks, VLUNs), swaps
 * immutable TPDVolume objects through ConfigUtil, and has MimickerLdFactory create or release
 * logical disks while the CPG space counters are adjusted to match. Creation entry points check
 * the name, unpack a count into name.0, name.1 and so on, and then call an underscore method that
 * builds the volume through _createVolumeCommonAttributes and createVolume before allocating
 * space. A static name-to-UID map is filled at creation and from generated defaults, and it is
 * kept current on rename and removal. generateJava records an array's volumes as Java source for a
 * subclass.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.exception.TPDConnectionException;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDCpgSnapSpace;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDLdUsage;
import com.zennoro.inform.data.provisioning.TPDRCopyVolumeAccess;
import com.zennoro.inform.data.provisioning.TPDSpace;
import com.zennoro.inform.data.provisioning.TPDSpaceAlerts;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolSpaceUsage;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.TPDVolumeCpg;
import com.zennoro.inform.data.provisioning.TPDVolumeCpgSpace;
import com.zennoro.inform.data.provisioning.TPDVolumePolicy;
import com.zennoro.inform.data.provisioning.TPDVolumeSpace;
import com.zennoro.inform.data.provisioning.compact.TPDCompactLdData;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreatePCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopyGroup;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeAL;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeOp;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDDescriptorsVolumeOp;
import com.zennoro.inform.data.provisioning.op.TPDGrowVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDGrowVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDPromoteCopy;
import com.zennoro.inform.data.provisioning.op.TPDResyncGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDResyncPCopy;
import com.zennoro.inform.data.provisioning.op.TPDSetVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeOp;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeAL;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeTpTypeConversion;
import com.zennoro.inform.data.provisioning.op.TPDVirtualCopyOp;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.rc.TPDRemoteCopyComponent;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.TPDTaskState;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.util.TPDSearchUtil;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.util.TPDStringUtil;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.SerializationUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Volume Factory creates a TPDVolume object. Simulates the behavior of creating, removing volumes.
 */
public class MimickerVolumeFactory extends MimickerAbstractFactory {

    /**
     * Jackson type token for List<TPDVolume>. The anonymous subclass captures the generic element
     * type, which a plain Class object cannot, so a recorded JSON list is read back as volumes
     * rather than untyped maps.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDVolume>>() {
    };

    /**
     * Hands the shared token to the abstract factory, which uses it when a recording of this
     * object type is deserialized.
     */
    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    /**
     * Supplies the live volume list that the recorder stores for this factory, fetched through the
     * inherited api's provisioning manager; the CLI connector argument is not consulted here.
     */
    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        return this.api.getProvisioningManager().getVolumes(array);
    }

    /**
     * 1024 * 1024 * 1024 = 1073741824 bytes. The LD size constants below are multiples of it: 4
     * times gives 4 GiB and 16 times gives 16 GiB. These values are passed to MimickerLdFactory as
     * the size of each logical disk it may create.
     */
    protected static long CHUNKLET_SIZE = 1024 * 1024 * 1024;     // 1024 MB
    /**
     * LD sizes handed to growSAandSD and decreaseSAandSD: admin (SA) LDs of 4 GiB and data (SD)
     * LDs of 16 GiB. Thick paths pass the VV pair and thin paths the TPVV pair, so a change to one
     * pair affects only that kind of volume, and creation and removal must keep passing the same
     * pair.
     */
    private static long SA_VV_LOGICAL_DISK_SIZE = 4 * CHUNKLET_SIZE;
    private static long SD_VV_LOGICAL_DISK_SIZE = 16 * CHUNKLET_SIZE;
    private static long SA_TPVV_LOGICAL_DISK_SIZE = 4 * CHUNKLET_SIZE;
    private static long SD_TPVV_LOGICAL_DISK_SIZE = 16 * CHUNKLET_SIZE;
    /**
     * Allocation amounts per volume: thin volumes take 64 MiB of SA and 512 MiB of SD, thick
     * volumes 64 MiB of SA and 256 MiB of SD. allocateThin passes half the thin SD amount (256
     * MiB) to growSAandSD but moves the full 512 MiB between CPG snap-data and user space, and
     * removeVolume reverses the same figures.
     */
    private static long DEFAULT_TPVV_SA_LD_ALLOCATION = 64 * 1024 * 1024;    // 64MB
    private static long DEFAULT_TPVV_SD_LD_ALLOCATION = 512 * 1024 * 1024;   // 512MB
    private static long DEFAULT_VV_SA_LD_ALLOCATION = 64 * 1024 * 1024;      // 64MB
    private static long DEFAULT_VV_SD_LD_ALLOCATION = 256 * 1024 * 1024;     // 256MB
    /**
     * 1312 * 1024 = 1343488 bytes. When a copy is made of an unparented base volume, _createCopy
     * sets the parent's admin space used to this value and its free space to the admin total minus
     * it.
     */
    private static long ADMINISTRATIVE_SPACE = 1312 * 1024;

    /**
     * Static map from volume name to UID string, shared by every caller of this class.
     * setNameToUIDMap and addNameToUIDMap fill it, updateUID moves an entry on rename and
     * deleteUID drops it on removal; getVolumeUID reads it. It is a plain HashMap with no locking
     * of its own.
     */
    static Map<String, String> nameToUIDMap = new HashMap<>();
    static Map<String, String> lastUsedCPG = new HashMap<>();

    /**
     * Writes dest/MimickerVolumeFactory<name>.java, a subclass whose static getDefault() rebuilds
     * the connector's current volumes as a literal list and registers their names in nameToUIDMap.
     * A FileNotFoundException surfaces when the file cannot be created, and TPDException when the
     * volumes cannot be read.
     */
    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException, TPDException {

        // Creates the file, or truncates an existing one of the same name.
        PrintStream out = new PrintStream(dest + "/MimickerVolumeFactory" + name + ".java");
        out.println(MimickerAbstractFactory.HEADER);
        out.println("public class MimickerVolumeFactory" + name + " extends MimickerVolumeFactory");
        out.println("{");

        out.println("public static List<TPDVolume> getDefault() {");

        // write a list of objects
        List<TPDVolume> volumes = connector.getVolumes();
        // The generated code has the shape List<TPDVolume> ret = <list expression>; with the
        // expression written by Recorder.emitList and the terminating semicolon printed on its own
        // afterwards.
        out.println(" List<TPDVolume> ret = ");

        Recorder.emitList(volumes, out);
        out.println(";");
        // Registering the names inside the generated getDefault lets getVolumeUID resolve the
        // recorded volumes as soon as the defaults are loaded.
        out.println("setNameToUIDMap(ret);");

        out.println("return ret;");
        out.println("}");
        // Helper methods the emitted list expression needs are written after getDefault but before
        // the class's closing brace printed next.
        Recorder.printMethods(out, volumes);
        out.println("}");
        out.flush();
        out.close();
        // Points Recorder's static output stream back at standard output once this file is flushed
        // and closed.
        Recorder.out = System.out;

    }


    /**
     * Builds the volume skeleton shared by every creation path and by _createCopy. An id of -1
     * takes the next free id in volumes. The virtual space total is volumeSize with raw 0, and the
     * state, node numbers, task ids, block size, alerts and creation time get fixed defaults. The
     * WWN is derived from the id, and a UID is set from arrayID and registered under the name. CPG
     * ids are set only for non-null CPGs, so base volumes and copies keep the builder defaults.
     * The caller's policy builder is built here, so its settings must be final before the call.
     */
    protected static TPDVolume.Builder createVolume(String arrayID, long id, String name, long volumeSize, TPDCpg userCpg,
            TPDCpg copyCpg, TPDVolumePolicy.Builder volumePolicyBuilder, List<TPDVolume> volumes) {
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder();
        volumeBuilder.setName(name);
        // With -1 the id comes from ConfigUtil over the current list; an explicit id is taken as
        // given, so callers passing one must check it is unused, as _createCopy does.
        if (id == -1) {
            id = ConfigUtil.getNextTPDBaseObjectId(volumes);
        }
        TPDSpace virtualSpace = TPDSpace.newBuilder().setTotal(volumeSize).setTotalRaw(0).build();
        volumeBuilder.setVirtualSpace(virtualSpace);
        // This overwrites whatever tpbZero value the caller put on the policy builder, so every
        // new volume starts with it true; modifyVolumeTPVV can change it later.
        volumePolicyBuilder.setTpbZero(true);

        //Serialized attributes
        volumeBuilder.setID(id);
        volumeBuilder.setOverallState(TPDOverallState.NORMAL);
        volumeBuilder.setStarted(true);
        volumeBuilder.setMasterNode(1);
        volumeBuilder.setReplicantNode(0);
        // Depends on setID having run first. For id 12, createWWN yields 1000000000000000012 in
        // decimal, and the WWN is stored as that number's hexadecimal string.
        volumeBuilder.setWWN(createWWN(volumeBuilder.getID()).toString(16));

        volumeBuilder.setUserTuneTask(0);
        volumeBuilder.setCopyTuneTask(0);
        volumeBuilder.setPhysicalCopyTask(0);
        volumeBuilder.setBlockSize(512); //VVs are presented using the value of 512 bytes by default

        // The creation time is the current local date and time of this process.
        volumeBuilder.setCreateTime(new GregorianCalendar());
        volumeBuilder.setUserSpaceAlerts(TPDSpaceAlerts.newBuilder().build());
        volumeBuilder.setAdminSpaceAlerts(TPDSpaceAlerts.newBuilder().build());
        volumeBuilder.setSnapSpaceAlerts(TPDSpaceAlerts.newBuilder().build());
        volumeBuilder.setParentUID(arrayID);
        volumeBuilder.setArrayUID(arrayID);
        volumeBuilder.setRemoteCopyAccess(TPDRCopyVolumeAccess.NOT_APPLICABLE);
        volumeBuilder.setSupports2SD(true);
        // The policy is frozen here; changes made to volumePolicyBuilder after this call do not
        // reach the volume.
        volumeBuilder.setPolicy(volumePolicyBuilder.build());

        if (copyCpg != null) {
            volumeBuilder.setCopyCpgID(copyCpg.getID());
        }

        if (userCpg != null) {
            volumeBuilder.setUserCpgID(userCpg.getID());
        }

        // Placeholder user LD settings; the TPVV, FP, CPVV and base paths all overwrite them from
        // their CPG before the volume is stored.
        volumeBuilder.setUserLdSettings(MimickerLdSettingsFactory.createLDSettings(3, 2));

        // The UID must be on the builder before the next call, because addNameToUIDMap reads both
        // the builder's name and its UID.
        TPDUidUtil.setUID(arrayID, volumeBuilder);
        MimickerVolumeFactory.addNameToUIDMap(volumeBuilder);

        return volumeBuilder;
    }

    /**
     * Creates the default WWN
     * @param id TPDBaseObject ID
     * @return WWN
     */
    protected static BigInteger createWWN(long id) {

        // Adds the id to 10^18, so id 0 yields 1000000000000000000 and id 7 yields
        // 1000000000000000007. Distinct ids therefore give distinct WWNs, although setVolumeWwn
        // can later replace a WWN with any string.
        BigInteger base = new BigInteger("1000000000000000000");
        return base.add(BigInteger.valueOf(id));
    }


    /**
     * Entry point for thin volumes, serialized on the class lock. Unless the inherited
     * disableValidations flag is set, an existing volume with the requested name is rejected. A
     * count of -1 creates one volume with the plain name. Any other count creates volumes named
     * name.0 to name.(count-1); for example, "db" with count 3 gives db.0, db.1 and db.2, and a
     * count of 0 creates nothing. The duplicate check covers the unsuffixed name only.
     */
    public static synchronized void createVolumeTPVV(TPDCreateVolumeTPVV createVolume, TPDStorageArray array, List<TPDLd> lds,
            List<TPDCpg> cpgs,
            TPDLdSettings ldSettings, List<TPDVolume> volumes, Map<String, TPDVolumeLdMap> vvLdMap)
            throws TPDOperationException {
        String volumeName = createVolume.getName();

        if (!disableValidations) {
            if (ConfigUtil.hasName(volumeName, volumes)) {
                //if the volume name already has a volume in the system, throw an exception
                throw new TPDOperationException(" " + volumeName + " already exists.", 1);

            }
        }

        int count = createVolume.getCount();
        if (count != -1) {
            //if a count is specified, loop over the count and create the volumes
            for (int i = 0; i < count; i++) {
                // The same op object is reused for each pass, so its name is overwritten every
                // iteration; after the loop it holds the last suffixed name and a count of -1.
                createVolume.setName(volumeName + "." + i);
                createVolume.setCount(-1);//reset count back to negative value as its already unpacked
                _createVolumeTPVV(createVolume, array, lds, cpgs, ldSettings, volumes, vvLdMap, array.getDisks());
            }
        } else {
            //No count is specified, just create the volume
            _createVolumeTPVV(createVolume, array, lds, cpgs, ldSettings, volumes, vvLdMap, array.getDisks());
        }
    }

    /**
     * Resolves the user CPG (an unknown name throws) and looks up the optional copy CPG. It adds
     * the requested size to the user CPG's virtual size only, then builds the volume through
     * _createVolumeCommonAttributes, applies the thin flags, the warning/limit settings and the
     * domain, and allocates LDs through allocateThin. LD settings are copied from the user CPG,
     * and the volume is appended to the list last.
     */
    protected static synchronized void _createVolumeTPVV(TPDCreateVolumeTPVV createVolume, TPDStorageArray array, List<TPDLd> lds,
            List<TPDCpg> cpgs,
            TPDLdSettings ldSettings, List<TPDVolume> volumes, Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks)
            throws TPDOperationException {

        TPDCpg userCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(createVolume.getUserSpace().getCpgName(), cpgs);
        TPDCpg copyCpg = null;

        if (createVolume.getCopySpace() != null) {
            copyCpg = ConfigUtil.getTPDBaseObjectByName(createVolume.getCopySpace().getCpgName(), cpgs);
        }
        //Calculate virtual size
        long virtual_size = userCpg.getVirtualSize();
        // For example, a CPG with 100 GiB virtual size and a 20 GiB request ends at 120 GiB; the
        // used size is not touched for thin volumes, unlike _createVolumeFP.
        long nvirtual_size = createVolume.getSize() + virtual_size;

        //Updating virtual size
        userCpg.setVirtualSize(nvirtual_size);

        //Volume Policy details
        TPDVolumePolicy.Builder volumePolicyBuilder = TPDVolumePolicy.newBuilder();

        // isZeroDetect returns a Boolean; null means the option was not given, and the volume then
        // gets zero detection on.
        if (createVolume.isZeroDetect() == null) {
            volumePolicyBuilder.setZeroDetect(true);

        } else {
            volumePolicyBuilder.setZeroDetect(createVolume.isZeroDetect());
        }

        TPDVolume.Builder volumeBuilder = _createVolumeCommonAttributes(createVolume, array.getArrayUID(), createVolume.getSize(),
                userCpg, copyCpg, volumes, volumePolicyBuilder);

        //Base Volume Attributes
        volumeBuilder.setBaseTP(true);
        volumeBuilder.setSnapDynamic(true);
        volumeBuilder.setTdvv(createVolume.isTdvv());

        // With a copy CPG the volume records its name and is marked multi-space; without one,
        // snapshots are disabled on the volume.
        if (createVolume.getCopySpace() != null) {
            volumeBuilder.setCopyCpgName(createVolume.getCopySpace().getCpgName());
            volumeBuilder.setMultiSpace(true);
        } else {
            volumeBuilder.setSnapDisabled(true);
        }

        volumeBuilder.setUserCpgName(userCpg.getName());
        // Must run after _createVolumeCommonAttributes has produced the builder; it may throw when
        // a warning exceeds its positive limit.
        updateSpace(createVolume.getUserSpace(), createVolume.getCopySpace(), volumeBuilder);

        // Throws when the user and copy CPGs sit in different non-null domains; otherwise it
        // copies the user CPG's domain onto the volume.
        setDomain(copyCpg, userCpg, volumeBuilder);

        // allocateThin builds a snapshot of the builder for growSAandSD, so the name, id and UID
        // must already be set, as they are by this point.
        allocateThin(volumeBuilder, createVolume.getSize(), userCpg, copyCpg, lds, vvLdMap, disks);

        //modifying ld settings
        volumeBuilder.setUserLdSettings(userCpg.getSDLdSettings());

        volumeBuilder.setAdminLdSettings(userCpg.getSALdSettings());

        // The volume is appended only after every step above has succeeded.
        volumes.add(volumeBuilder.build());
    }

    /**
     * Starts all four thresholds at 0, which means disabled, and then applies the user set to
     * AllocWarning/AllocLimit and the copy set to AllocWarning2/AllocLimit2. Within a set, a
     * warning above a positive limit throws, and each value is applied only when it is zero or
     * positive. For example, warning 80 with limit 70 throws; warning 80 with limit 0 is accepted
     * with the limit left disabled; warning -1 with limit 90 gives warning 0 and limit 90.
     */
    private static void updateSpace(TPDVolumeSpaceSet userSpace, TPDVolumeSpaceSet copySpace, TPDVolume.Builder volumeBuilder)
            throws TPDOperationException {
        //zero means disabled
        volumeBuilder.setAllocWarning(0);
        volumeBuilder.setAllocLimit(0);
        volumeBuilder.setAllocWarning2(0);
        volumeBuilder.setAllocLimit2(0);

        long userWarning, userLimit, copyWarning, copyLimit;

        if (userSpace != null) {
            userWarning = userSpace.getAllocWarning();
            userLimit = userSpace.getAllocLimit();

            if (userWarning > userLimit && userLimit > 0) {
                throw new TPDOperationException("User Allocation Warning cannot be greater than User Allocation Limit.");
            }
            if (userWarning >= 0) {
                volumeBuilder.setAllocWarning(userWarning);

            }

            if (userLimit >= 0) {
                volumeBuilder.setAllocLimit(userLimit);

            }
        }

        if (copySpace != null) {
            copyWarning = copySpace.getAllocWarning();
            copyLimit = copySpace.getAllocLimit();

            if (copyWarning > copyLimit && copyLimit > 0) {
                throw new TPDOperationException("Snap Allocation Warning cannot be greater than Snap Allocation Limit.");
            }
            if (copyWarning >= 0) {
                volumeBuilder.setAllocWarning2(copyWarning);

            }

            if (copyLimit >= 0) {
                volumeBuilder.setAllocLimit2(copyLimit);

            }
        }
    }

    /**
     * Entry point for fully provisioned volumes with the same name check and count unpacking as
     * createVolumeTPVV, plus a shared mode. A shared request must carry a count: it creates one
     * volume name.0 sized count times the requested size, and _createVolumeFP then adds count-1
     * clones. For example, count 4 at 10 GiB creates db.0 with 40 GiB of LDs, followed by db.1,
     * db.2 and db.3.
     */
    public static synchronized void createVolumeFP(TPDCreateVolumeFP createVolume, TPDStorageArray array, List<TPDLd> lds,
            List<TPDCpg> cpgs,
            TPDLdSettings ldSettings, List<TPDVolume> volumes, Map<String, TPDVolumeLdMap> vvLdMap) throws TPDOperationException {
        String volumeName = createVolume.getName();

        if (!disableValidations) {
            if (ConfigUtil.hasName(createVolume.getName(), volumes)) {
                throw new TPDOperationException(" " + volumeName + " already exists.", 1);
            }
        }
        int count = createVolume.getCount();
        // A shared request without a count is rejected before anything is created.
        if (count == -1 && createVolume.isShared()) {
            throw new TPDOperationException("-shared can only be used with -cnt.", 1);
        }
        if (count != -1 && !createVolume.isShared()) {
            //if a count is specified, loop over the count and create the volumes
            for (int i = 0; i < count; i++) {
                createVolume.setName(volumeName + "." + i);
                createVolume.setCount(-1);

                _createVolumeFP(createVolume, array, lds, cpgs, ldSettings, volumes, vvLdMap, array.getDisks());
            }
        } else {
            if (createVolume.isShared()) {
                // The count is left intact on the shared path, which is what makes the check at
                // the end of _createVolumeFP call addSharedVolume.
                createVolume.setName(createVolume.getName() + "." + 0);
                createVolume.setSize(createVolume.getCount() * createVolume.getSize());
            }
            //No count is specified, just create the volume
            _createVolumeFP(createVolume, array, lds, cpgs, ldSettings, volumes, vvLdMap, array.getDisks());

        }
    }

    /**
     * Resolves the CPGs like the thin path, but adds the size to both the virtual and the used
     * size of the user CPG. The volume is always marked multi-space, and it is snap-dynamic only
     * with copy space. Space comes from allocateThick, LD settings from the user CPG, and the
     * volume is appended once built. A shared request then clones it.
     */
    protected static synchronized void _createVolumeFP(TPDCreateVolumeFP createVolume, TPDStorageArray array, List<TPDLd> lds,
            List<TPDCpg> cpgs,
            TPDLdSettings ldSettings, List<TPDVolume> volumes, Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks)
            throws TPDOperationException {

        TPDCpg userCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(createVolume.getUserSpace().getCpgName(), cpgs);
        TPDCpg copyCpg = null;

        if (createVolume.getCopySpace() != null) {
            copyCpg = ConfigUtil.getTPDBaseObjectByName(createVolume.getCopySpace().getCpgName(), cpgs);
        }
        //Calculate virtual size
        long virtual_size = userCpg.getVirtualSize();
        long used_size = userCpg.getUsedSize();
        // For example, a CPG with 100 GiB virtual and 60 GiB used, plus a 10 GiB request, ends at
        // 110 GiB virtual and 70 GiB used.
        long nvirtual_size = createVolume.getSize() + virtual_size;
        long nused_size = createVolume.getSize() + used_size;

        //Updating virtual/used size
        userCpg.setVirtualSize(nvirtual_size);
        userCpg.setUsedSize(nused_size);

        TPDVolume.Builder volumeBuilder = _createVolumeCommonAttributes(createVolume, array.getArrayUID(), createVolume.getSize(),
                userCpg, copyCpg, volumes, TPDVolumePolicy.newBuilder());

        //Base volume attributes
        volumeBuilder.setMultiSpace(true);
        if (createVolume.getCopySpace() != null) {
            volumeBuilder.setSnapDynamic(true);
            volumeBuilder.setCopyCpgName(createVolume.getCopySpace().getCpgName());
        }
        volumeBuilder.setUserCpgName(userCpg.getName());
        updateSpace(createVolume.getUserSpace(), createVolume.getCopySpace(), volumeBuilder);

        setDomain(copyCpg, userCpg, volumeBuilder);
        allocateThick(volumeBuilder, createVolume.getSize(), userCpg, copyCpg, lds, vvLdMap, disks);
        volumeBuilder.setUserLdSettings(userCpg.getSDLdSettings());

        volumeBuilder.setAdminLdSettings(userCpg.getSALdSettings());
        TPDVolume volume = volumeBuilder.build();
        volumes.add(volume);

        // The non-shared loop in createVolumeFP resets the count to -1, so only the shared path
        // reaches addSharedVolume.
        if (createVolume.getCount() != -1 && createVolume.isShared()) {
            addSharedVolume(createVolume, volume, volumes, vvLdMap);
        }

    }

    /**
     * Picks the volume's domain from its CPGs. Without a copy CPG, or when both CPGs have the same
     * name, the user CPG's domain is taken. A copy CPG with a non-null domain must match the user
     * CPG's domain or the call throws. When the copy CPG is a different one with a null domain,
     * the builder's domain is left as it was.
     */
    protected static void setDomain(TPDCpg copyCpg, TPDCpg userCpg, TPDVolume.Builder volumeBuilder)
            throws TPDOperationException {
        if (copyCpg == null) {
            volumeBuilder.setDomain(userCpg.getDomain());
        } else if (copyCpg.getName().equals(userCpg.getName())) {
            volumeBuilder.setDomain(userCpg.getDomain());
        } else if (copyCpg.getDomain() != null) {
            if (!copyCpg.getDomain().equals(userCpg.getDomain())) {
                throw new TPDOperationException(
                        "Error: User CPG is in domain " + userCpg.getDomain() + " ,but snp CPG is in domain " + copyCpg.getDomain(),
                        1);
            } else {
                volumeBuilder.setDomain(userCpg.getDomain());
            }
        }
    }

    /**
     * Adds the shared clones of a freshly created primary volume. name[0] is the text before the
     * first dot, so db.0 gives clones db.1 up to db.(count-1). Each clone gets a fresh id from the
     * current list and a new UID from the array UID. Every other field is copied from the primary
     * through Java serialization, so TPDVolume must stay Serializable.
     */
    private static void addSharedVolume(TPDCreateVolumeOp createVolume, TPDVolume volume, List<TPDVolume> volumes,
            Map<String, TPDVolumeLdMap> vvLdMap) {
        String[] name = createVolume.getName().split("\\.");
        for (int j = 1; j < createVolume.getCount(); j++) {

            // The deep copy keeps the primary's WWN, spaces, CPG ids and settings; only the id,
            // name and UID are replaced below.
            TPDVolume createNewVolume = SerializationUtils.clone(volume);
            long volumeID = ConfigUtil.getNextTPDBaseObjectId(volumes);
            createNewVolume.setID(volumeID);
            createNewVolume.setName(name[0] + "." + j);
            TPDUidUtil.setUID(volume.getArrayUID(), createNewVolume);
            // The clone's LD-map entry is the same TPDVolumeLdMap object the primary uses, not a
            // copy, so all shared volumes point at the primary's LDs.
            vvLdMap.put(createNewVolume.getName(), vvLdMap.get(createVolume.getName()));
            volumes.add(createNewVolume);

        }

    }

    /**
     * Shared dispatcher for the copy-provisioned and base create paths. It applies the same count
     * and shared rules as createVolumeFP, but multiplies the user size instead of the size. It
     * dispatches on the runtime type of the op, testing TPDCreateVolumeCPVV first. Callers have
     * already run the duplicate-name check.
     */
    protected static void createVolumeIfShared(TPDCreateVolumeAL createVolume, TPDStorageArray array,
            List<TPDLd> lds, List<TPDCpg> cpgs, TPDLdSettings ldSettings, List<TPDVolume> volumes,
            Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks)
            throws TPDOperationException {
        String volName = createVolume.getName();
        int count = createVolume.getCount();
        TPDCreateVolumeCPVV createVolCPVV = null;
        TPDCreateVolumeBase createVolBase = null;
        if (count == -1 && createVolume.isShared()) {
            throw new TPDOperationException("-shared can only be used with -cnt.", 1);
        }
        if (count != -1 && !createVolume.isShared()) {
            //if a count is specified, loop over the count and create the volumes
            for (int i = 0; i < count; i++) {
                createVolume.setName(volName + "." + i);
                createVolume.setCount(-1);//reset count back to negative value as its already unpacked
                if (createVolume instanceof TPDCreateVolumeCPVV) {
                    createVolCPVV = (TPDCreateVolumeCPVV) createVolume;
                    _createVolumeCPVV(createVolCPVV, array, lds, cpgs, ldSettings, volumes, vvLdMap, disks);
                } else if (createVolume instanceof TPDCreateVolumeBase) {
                    createVolBase = (TPDCreateVolumeBase) createVolume;
                    _createVolumeBase(createVolBase, array, lds, cpgs, ldSettings, volumes, vvLdMap, disks);
                }
            }
        } else {
            if (createVolume.isShared()) {
                createVolume.setName(volName + "." + 0);
                // For example, shared with count 3 and a 5 GiB user size creates name.0 with 15
                // GiB; the count stays set so the underscore method adds name.1 and name.2 as
                // clones.
                createVolume.setUserSize(createVolume.getCount() * createVolume.getUserSize());
            }
            //No count is specified, just create the volume
            if (createVolume instanceof TPDCreateVolumeCPVV) {
                createVolCPVV = (TPDCreateVolumeCPVV) createVolume;
                _createVolumeCPVV(createVolCPVV, array, lds, cpgs, ldSettings, volumes, vvLdMap, disks);
            }
            if (createVolume instanceof TPDCreateVolumeBase) {
                createVolBase = (TPDCreateVolumeBase) createVolume;
                _createVolumeBase(createVolBase, array, lds, cpgs, ldSettings, volumes, vvLdMap, disks);
            }
        }
    }

    /**
     * Entry point for copy-provisioned volumes. Without copy space the request becomes a
     * base-volume request carrying the name, comment, user size, domain, shared flag and count.
     * Other fields of the CPVV op, such as the RAID and geometry options, are not carried across.
     */
    public static synchronized void createVolumeCPVV(TPDCreateVolumeCPVV createVolume, TPDStorageArray array, List<TPDLd> lds,
            List<TPDCpg> cpgs,
            TPDLdSettings ldSettings, List<TPDVolume> volumes, Map<String, TPDVolumeLdMap> vvLdMap) throws TPDOperationException {

        if (!disableValidations) {
            if (ConfigUtil.hasName(createVolume.getName(), volumes)) {
                throw new TPDOperationException(" " + createVolume.getName() + " already exists.", 1);
            }
        }

        if (createVolume.getCopySpace() == null) {
            TPDCreateVolumeBase baseVol = new TPDCreateVolumeBase();
            baseVol.setName(createVolume.getName());
            baseVol.setComment(createVolume.getComment());
            baseVol.setUserSize(createVolume.getUserSize());
            baseVol.setDomainName(createVolume.getDomainName());
            baseVol.setShared(createVolume.isShared());
            baseVol.setCount(createVolume.getCount());
            //Without copy space the volume is created as a base volume
            createVolumeIfShared(baseVol, array, lds, cpgs, ldSettings, volumes, vvLdMap, array.getDisks());
        } else {
            createVolumeIfShared(createVolume, array, lds, cpgs, ldSettings, volumes, vvLdMap, array.getDisks());
        }
    }

    /**
     * Builds a copy-provisioned volume. The copy CPG must exist, and user space comes from a
     * temporary CPG built from the op's own RAID and layout options rather than from a CPG in the
     * list. The copy warning and limit are copied straight from the op, and the domain follows the
     * copy CPG. allocateThick then grows the copy CPG and creates the user LDs from the temporary
     * CPG.
     */
    private static synchronized void _createVolumeCPVV(TPDCreateVolumeCPVV createVolume, TPDStorageArray array, List<TPDLd> lds,
            List<TPDCpg> cpgs,
            TPDLdSettings ldSettings, List<TPDVolume> volumes, Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks)
            throws TPDOperationException {
        TPDCpg copyCpg = ConfigUtil.validateAndGetTPDBaseObjectByName(createVolume.getCopySpace().getCpgName(), cpgs);
        TPDCpg userCpg = createTempCpgWithUsersLDSettings(createVolume);

        TPDVolume.Builder volumeBuilder = _createVolumeCommonAttributes(createVolume, array.getArrayUID(), createVolume.getUserSize(),
                userCpg, copyCpg, volumes, TPDVolumePolicy.newBuilder());

        //Base volume attributes
        volumeBuilder.setCopyCpgName(createVolume.getCopySpace().getCpgName());
        volumeBuilder.setSnapDynamic(true);
        // These copy thresholds bypass updateSpace, so no warning-versus-limit check is applied on
        // this path.
        volumeBuilder.setAllocWarning2(createVolume.getCopySpace().getAllocWarning());
        volumeBuilder.setAllocLimit2(createVolume.getCopySpace().getAllocLimit());

        // With no requested domain, the volume takes the copy CPG's domain. Otherwise the
        // requested domain must equal the copy CPG's domain.
        if (StringUtils.isEmpty(createVolume.getDomainName())) {
            volumeBuilder.setDomain(copyCpg.getDomain());
        } else {
            if (!createVolume.getDomainName().equals(copyCpg.getDomain())) {
                throw new TPDOperationException("  the CPG must be in the same domain as the volume.", 1);
            } else {
                volumeBuilder.setDomain(copyCpg.getDomain());
            }
        }
        // The temporary CPG takes the volume's domain before allocateThick creates LDs from it.
        userCpg.setDomain(volumeBuilder.getDomain());

        allocateThick(volumeBuilder, createVolume.getUserSize(), userCpg, copyCpg, lds, vvLdMap, disks);

        volumeBuilder.setUserLdSettings(userCpg.getSDLdSettings());

        TPDVolume volume = volumeBuilder.build();
        volumes.add(volume);

        if (createVolume.getCount() != -1 && createVolume.isShared()) {
            addSharedVolume(createVolume, volume, volumes, vvLdMap);
        }

    }

    /**
     * Applies policy and geometry defaults common to the TPVV, FP, CPVV and base paths, then
     * builds through createVolume. A null stale-snapshot flag becomes true and a null one-host
     * flag becomes false. A -1 geometry value selects the defaults: 304 sectors per track, 8 heads
     * per cylinder and a 512-byte VLUN sector size.
     */
    private static TPDVolume.Builder _createVolumeCommonAttributes(TPDCreateVolumeOp createVolume, String arrayID,
            long volumeSize, TPDCpg userCpg, TPDCpg copyCpg, List<TPDVolume> volumes, TPDVolumePolicy.Builder volumePolicyBuilder) {
        if (createVolume.isStaleSnapshot() == null) {
            volumePolicyBuilder.setStaleSnapshot(true);

        } else {
            volumePolicyBuilder.setStaleSnapshot(createVolume.isStaleSnapshot());
        }

        if (createVolume.isOneHost() == null) {
            volumePolicyBuilder.setOneHost(false);
        } else {
            volumePolicyBuilder.setOneHost(createVolume.isOneHost());
        }

        // The policy flags must be set on the builder before this call, since createVolume builds
        // the policy immediately.
        TPDVolume.Builder volumeBuilder = createVolume(arrayID, createVolume.getId(), createVolume.getName(), volumeSize, userCpg,
                copyCpg,
                volumePolicyBuilder, volumes);

        volumeBuilder.setName(createVolume.getName());
        volumeBuilder.setComments(createVolume.getComment());

        if (createVolume.getSectorsPerTrack() != -1) {
            volumeBuilder.setSectorsPerTrack(createVolume.getSectorsPerTrack());
        } else {
            volumeBuilder.setSectorsPerTrack(304);
        }

        if (createVolume.getHeadsPerCylinder() != -1) {
            volumeBuilder.setHeadsPerCylinder(createVolume.getHeadsPerCylinder());
        } else {
            volumeBuilder.setHeadsPerCylinder(8);
        }

        if (createVolume.getVlunSectorSize() != -1) {
            volumeBuilder.setVlunSectorSize(createVolume.getVlunSectorSize()); //or 1024
        } else {
            volumeBuilder.setVlunSectorSize(512); //or 1024
        }
        return volumeBuilder;

    }


    /**
     * Entry point for base volumes: name check unless validations are disabled, then count and
     * shared handling through createVolumeIfShared.
     */
    public static synchronized void createVolumeBase(TPDCreateVolumeBase createVolume, TPDStorageArray array, List<TPDLd> lds,
            List<TPDCpg> cpgs,
            TPDLdSettings ldSettings, List<TPDVolume> volumes, Map<String, TPDVolumeLdMap> vvLdMap)
            throws TPDOperationException {
        if (!disableValidations) {
            if (ConfigUtil.hasName(createVolume.getName(), volumes)) {
                throw new TPDOperationException(" " + createVolume.getName() + " already exists.", 1);
            }
        }

        createVolumeIfShared(createVolume, array, lds, cpgs, ldSettings, volumes, vvLdMap, array.getDisks());
    }


    /**
     * Builds a base volume, which has no CPG: a temporary CPG supplies LD settings, the user CPG
     * name is set empty, all thresholds are 0 and the domain is taken from the op unchecked. With
     * a copy size, it reports 96 MiB of admin space and creates two admin LDs plus snapshot LDs;
     * user LDs of the user size are always created. For example, a 2 GiB copy and a 10 GiB user
     * size report 96 MiB admin, 2 GiB snap and 10 GiB user.
     */
    public static synchronized void _createVolumeBase(TPDCreateVolumeBase createVolume, TPDStorageArray array, List<TPDLd> lds,
            List<TPDCpg> cpgs,
            TPDLdSettings ldSettings, List<TPDVolume> volumes, Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks)
            throws TPDOperationException {
        TPDCpg cpg = createTempCpgWithUsersLDSettings(createVolume);

        long volumeCopySize = createVolume.getCopySize();
        TPDVolumePolicy.Builder volumePolicyBuilder = TPDVolumePolicy.newBuilder();

        TPDVolume.Builder volumeBuilder = _createVolumeCommonAttributes(createVolume, array.getArrayUID(), createVolume.getUserSize(),
                null, null, volumes, volumePolicyBuilder);

        volumeBuilder.setUserCpgName(""); //a base volume has no user CPG
        volumeBuilder.setAllocWarning(0);
        volumeBuilder.setAllocLimit(0);
        volumeBuilder.setAllocWarning2(0);
        volumeBuilder.setAllocLimit2(0);
        volumeBuilder.setDomain(createVolume.getDomainName());
        if (volumeCopySize > 0) {
            // 96 MiB is 100663296 bytes, the sum of the 32 MiB adm.0 and the 64 MiB adm.1 created
            // below.
            updateVolumeSpaces(volumeBuilder, cpg, 96L * 1024L * 1024L, volumeCopySize, createVolume.getUserSize());
        } else {
            updateVolumeSpaces(volumeBuilder, cpg, 0, 0, createVolume.getUserSize());
        }
        /* Logical disks
         * SA: one LD of 32MB and one LD of 64MB for admin usage
         * SD: snapshot LDs of the requested copy size */
        if (volumeCopySize > 0) {
            // adm.0
            TPDLd ld = MimickerLdFactory
                    .createLd(volumeBuilder.getName() + ".adm." + 0, cpg, CHUNKLET_SIZE, (32L * 1024L * 1024L), cpg.getSALdSettings(),
                            1, 0, TPDVolSpaceUsage.ADMR1, lds, volumeBuilder.getArrayUID(), disks);
            // Registers the LD under the volume's name in the SA slot of the volume-to-LD map, as
            // is done for adm.1 next.
            MimickerLdFactory.createOrModifyLdMap(ld.getID(), volumeBuilder.getName(), "SA", vvLdMap);

            // adm.1
            ld = MimickerLdFactory
                    .createLd(volumeBuilder.getName() + ".adm." + 1, cpg, CHUNKLET_SIZE, 64L * 1024L * 1024L, cpg.getSALdSettings(),
                            1, 0, TPDVolSpaceUsage.ADMR1, lds, volumeBuilder.getArrayUID(), disks);
            MimickerLdFactory.createOrModifyLdMap(ld.getID(), volumeBuilder.getName(), "SA", vvLdMap);

            // snp.x
            MimickerLdFactory.createLds(volumeBuilder, volumeCopySize, ".snp.", cpg, lds, vvLdMap, TPDVolSpaceUsage.UNKNOWN, 0, disks);
        }

        // usr.x
        MimickerLdFactory.createLds(volumeBuilder, createVolume.getUserSize(), ".usr.", cpg, lds, vvLdMap,
                TPDVolSpaceUsage.UNKNOWN, 0, disks);

        // All three LD setting groups come from the temporary CPG; the snap settings reuse its SD
        // settings.
        volumeBuilder.setUserLdSettings(cpg.getSDLdSettings());
        volumeBuilder.setAdminLdSettings(cpg.getSALdSettings());
        volumeBuilder.setSnapLdSettings(cpg.getSDLdSettings());
        TPDVolume volume = volumeBuilder.build();
        volumes.add(volume);

        // Shared base volumes are cloned here, the same way as the FP and CPVV paths.
        if (createVolume.getCount() != -1 && createVolume.isShared()) {
            addSharedVolume(createVolume, volume, volumes, vvLdMap);
        }
    }

    /**
     * Allocates space for a thick volume. With a copy CPG, it first grows that CPG's SA and SD LDs
     * and refreshes its snap data, admin space, VV count and state. The user side then either
     * creates user LDs in a real CPG and adds the volume size to that CPG's user space, or, when
     * the user CPG id is -1, creates LDs from the temporary CPG without touching any counters.
     * Finally it sets the volume's admin, snap and user spaces.
     */
    static void allocateThick(TPDVolume.Builder volumeBuilder, long volumeSize, TPDCpg userCpg, TPDCpg copyCpg, List<TPDLd> lds,
            Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks) throws TPDOperationException {
        // growSAandSD takes a built volume, so a snapshot of the builder at this point is passed;
        // later builder changes do not reach it.
        TPDVolume volume = volumeBuilder.build();
        if (copyCpg != null) {
            // The CPVV path passes a temporary CPG here, so this branch grows the copy CPG with
            // zero SA and SD allocation amounts.
            if (userCpg.getID() == -1) {
                MimickerLdFactory
                        .growSAandSD(volume, copyCpg, lds, vvLdMap, 0, MimickerVolumeFactory.SA_VV_LOGICAL_DISK_SIZE, 0,
                                MimickerVolumeFactory.SD_VV_LOGICAL_DISK_SIZE, disks);
                TPDCpgSnapSpace copySpace = calcSpace(copyCpg, lds, TPDLdUsage.CPG_DATA);
                TPDCpgSnapSpace.Builder builder = TPDCpgSnapSpace.newBuilder(copySpace);
                if (copyCpg.getSnapSpaceData().getTotal() == 0) {
                    // A copy CPG with no recorded snap total gets 2 times 16 GiB = 34359738368
                    // bytes; otherwise its recorded total and used values are kept, and only the
                    // LD count comes from the fresh sum.
                    builder.setTotal(2 * MimickerVolumeFactory.SD_TPVV_LOGICAL_DISK_SIZE);
                } else {
                    builder.setTotal(copyCpg.getSnapSpaceData().getTotal()); //Setting total snap space value
                }
                float rawOverHeadFactor = MimickerLdFactory.rawOverheadFactorGuestimator(copyCpg.getSDLdSettings());
                // The raw values are the logical values times the overhead factor from the CPG's
                // SD settings, truncated to a long; with a factor of 2.0, 32 GiB would give 64 GiB
                // raw.
                builder.setTotalRaw((long) (builder.getTotal() * rawOverHeadFactor));
                builder.setUsed(copyCpg.getSnapSpaceData().getUsed()); //Setting used snap space value
                builder.setUsedRaw((long) (builder.getUsed() * rawOverHeadFactor));
                copyCpg.setSnapSpaceData(builder.build());
            } else {
                // A copy CPG paired with a real user CPG grows by 64 MiB of SA and 256 MiB of SD,
                // and its snap data is taken straight from the LD sums.
                MimickerLdFactory
                        .growSAandSD(volume, copyCpg, lds, vvLdMap, MimickerVolumeFactory.DEFAULT_VV_SA_LD_ALLOCATION,
                                MimickerVolumeFactory.SA_VV_LOGICAL_DISK_SIZE, MimickerVolumeFactory.DEFAULT_VV_SD_LD_ALLOCATION,
                                MimickerVolumeFactory.SD_VV_LOGICAL_DISK_SIZE, disks);
                TPDCpgSnapSpace copySpace = calcSpace(copyCpg, lds, TPDLdUsage.CPG_DATA);
                copyCpg.setSnapSpaceData(copySpace);
            }

            copyCpg.setVvCount(copyCpg.getVvCount() + 1);
            TPDCpgSnapSpace adminSpace = calcSpace(copyCpg, lds, TPDLdUsage.CPG_ADMIN);
            copyCpg.setSnapSpaceAdmin(adminSpace);

            MimickerCpgFactory.updateCpgState(copyCpg);
        }

        if (userCpg.getID() != -1) {
            // User LDs are created from a deep copy whose SD settings are replaced with
            // createLDSettings(2, 1); working on the clone leaves the real CPG's SD settings
            // unchanged.
            TPDCpg cpgWithModifiedLdSettings = SerializationUtils.clone(userCpg);
            TPDLdData SDldData = MimickerLdSettingsFactory.createLDSettings(2, 1);
            cpgWithModifiedLdSettings.setSDLdSettings(SDldData);

            MimickerLdFactory.createLds(volumeBuilder, volumeSize, ".usr.", cpgWithModifiedLdSettings, lds, vvLdMap,
                    TPDVolSpaceUsage.USER, 0, disks);
            userCpg.setVvCount(userCpg.getVvCount() + 1);
            TPDCpgSnapSpace userSpace = calcSpace(userCpg, lds, TPDLdUsage.CPG_USER);
            TPDCpgSnapSpace.Builder builder = TPDCpgSnapSpace.newBuilder(userSpace);

            float rawOverHeadFactor = MimickerLdFactory.rawOverheadFactorGuestimator(userCpg.getSDLdSettings());

            // The recorded totals grow by the volume size, while the LD count comes from the fresh
            // LD sum. For example, a CPG with 50 GiB total and 30 GiB used, plus a 10 GiB volume,
            // ends at 60 GiB total and 40 GiB used.
            builder.setTotal(userCpg.getUserSpace().getTotal() + volumeSize);
            builder.setTotalRaw((long) (builder.getTotal() * rawOverHeadFactor));

            builder.setUsed(userCpg.getUserSpace().getUsed() + volumeSize);
            builder.setUsedRaw((long) (builder.getUsed() * rawOverHeadFactor));
            userCpg.setUserSpace(builder.build());
            MimickerCpgFactory.updateCpgState(userCpg);

        } else {
            //Only reached with a temporary CPG, i.e. when the volume has no user CPG
            MimickerLdFactory.createLds(volumeBuilder, volumeSize, ".usr.", userCpg, lds, vvLdMap, TPDVolSpaceUsage.UNKNOWN, 0, disks);

        }

        // With both a copy CPG and a real user CPG, the volume reports 128 MiB of admin and 512
        // MiB of snap space; every other case, including CPVV, reports 0 admin and 0 snap, and the
        // user space always equals the volume size.
        if ((copyCpg != null) && (userCpg.getID() != -1)) {
            updateVolumeSpaces(volumeBuilder, userCpg, 2 * MimickerVolumeFactory.DEFAULT_VV_SA_LD_ALLOCATION,
                    2 * MimickerVolumeFactory.DEFAULT_VV_SD_LD_ALLOCATION, volumeSize);
        } else {
            updateVolumeSpaces(volumeBuilder, userCpg, 0, 0, volumeSize);
        }
    }


    /**
     * Allocates space for a thin volume. The user CPG grows by 64 MiB of SA and 256 MiB of SD and
     * counts one more thin volume; a copy CPG grows by 256 MiB of SD only. The CPG figures are
     * then recomputed from the LD list, and 512 MiB is moved from the user CPG's snap-data total
     * to its user space. The volume itself reports 128 MiB admin, 512 MiB user and 512 MiB snap
     * space only when a copy CPG exists. removeVolume reverses the same amounts.
     */
    static void allocateThin(TPDVolume.Builder volumeBuilder, long volumeSize, TPDCpg userCpg, TPDCpg copyCpg,
            List<TPDLd> lds, Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks) throws TPDOperationException {
        TPDVolume volume = volumeBuilder.build();
        //growSAandSD
        MimickerLdFactory
                .growSAandSD(volume, userCpg, lds, vvLdMap, MimickerVolumeFactory.DEFAULT_TPVV_SA_LD_ALLOCATION,
                        MimickerVolumeFactory.SA_TPVV_LOGICAL_DISK_SIZE, MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION / 2,
                        MimickerVolumeFactory.SD_TPVV_LOGICAL_DISK_SIZE, disks);
        userCpg.setTpvvCount(userCpg.getTpvvCount() + 1);
        // When the copy CPG is the user CPG, both grow calls act on the same CPG object.
        if (copyCpg != null) {
            //growSAandSD
            MimickerLdFactory
                    .growSAandSD(volume, copyCpg, lds, vvLdMap, 0, MimickerVolumeFactory.SA_TPVV_LOGICAL_DISK_SIZE,
                            MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION / 2, MimickerVolumeFactory.SD_TPVV_LOGICAL_DISK_SIZE,
                            disks);

            copyCpg.setTpvvCount(copyCpg.getTpvvCount() + 1);
        }

        //code for adjusting SA space

        TPDCpgSnapSpace adminSpace = calcSpace(userCpg, lds, TPDLdUsage.CPG_ADMIN);
        userCpg.setSnapSpaceAdmin(adminSpace);

        //code for adjust SD spaceData (of userCPG)

        //get the RAW overhead factor
        float rawOverHeadFactor = MimickerLdFactory.rawOverheadFactorGuestimator(userCpg.getSDLdSettings());

        TPDCpgSnapSpace copySpaceOfUserCpg = calcSpace(userCpg, lds, TPDLdUsage.CPG_DATA);
        TPDCpgSnapSpace.Builder builder = TPDCpgSnapSpace.newBuilder(copySpaceOfUserCpg);

        // The subtracted base is the fresh LD sum when no snap total is recorded, and the recorded
        // total otherwise. For example, a recorded total of 0 with LDs summing to 1 GiB leaves 512
        // MiB.
        if (userCpg.getSnapSpaceData().getTotal() == 0) {
            builder.setTotal(builder.getTotal() - MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
        } else {
            builder.setTotal(userCpg.getSnapSpaceData().getTotal() - (MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION));
        }

        builder.setTotalRaw((long) (builder.getTotal() * rawOverHeadFactor));

        // Both branches leave the recorded used value in place; only the LD count is refreshed
        // from the LD sum.
        if (userCpg.getSnapSpaceData().getUsed() == 0) {
            builder.setUsed(0);
        } else {
            builder.setUsed(userCpg.getSnapSpaceData().getUsed());
        }
        builder.setUsedRaw((long) (builder.getUsed() * rawOverHeadFactor));
        userCpg.setSnapSpaceData(builder.build());

        //code for adjust user space (of userCPG)

        TPDCpgSnapSpace userSpace = calcSpace(userCpg, lds, TPDLdUsage.CPG_USER);
        TPDCpgSnapSpace.Builder userSpaceBuilder = TPDCpgSnapSpace.newBuilder(userSpace);

        // This is the other half of the transfer: for example, a user space of 20 GiB total
        // becomes 20.5 GiB, and used grows by the same 512 MiB.
        userSpaceBuilder.setTotal(userCpg.getUserSpace().getTotal() + MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
        userSpaceBuilder.setTotalRaw((long) (userSpaceBuilder.getTotal() * rawOverHeadFactor));

        userSpaceBuilder.setUsed(userCpg.getUserSpace().getUsed() + MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
        userSpaceBuilder.setUsedRaw((long) (userSpaceBuilder.getUsed() * rawOverHeadFactor));

        userCpg.setUserSpace(userSpaceBuilder.build());
        MimickerCpgFactory.updateCpgState(userCpg);

        //code for adjusting SD space (of snapCPG if snapCPG exists)
        if (copyCpg != null) {
            float copyCpgRawOverHeadFactor = MimickerLdFactory.rawOverheadFactorGuestimator(copyCpg.getSDLdSettings());

            // snapCPG's SA space
            TPDCpgSnapSpace adminSpaceOfCopyCpg = calcSpace(copyCpg, lds, TPDLdUsage.CPG_ADMIN);
            copyCpg.setSnapSpaceAdmin(adminSpaceOfCopyCpg);

            //snapCPG's SD space

            TPDCpgSnapSpace copySpaceOfCopyCpg = calcSpace(copyCpg, lds, TPDLdUsage.CPG_DATA);
            TPDCpgSnapSpace.Builder copySpaceOfCopyCpgBuilder = TPDCpgSnapSpace.newBuilder(copySpaceOfCopyCpg);

            // A separate copy CPG loses 512 MiB from its LD-summed total. When it is the user CPG,
            // the values just written above are kept, so the adjustment is not applied a second
            // time.
            if (!(copyCpg.getName().equals(userCpg.getName()))) {
                copySpaceOfCopyCpgBuilder
                        .setTotal(copySpaceOfCopyCpgBuilder.getTotal() - MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
                copySpaceOfCopyCpgBuilder.setTotalRaw((long) (copySpaceOfCopyCpgBuilder.getTotal() * copyCpgRawOverHeadFactor));
            } else {
                copySpaceOfCopyCpgBuilder.setTotal(copyCpg.getSnapSpaceData().getTotal());
                copySpaceOfCopyCpgBuilder.setTotalRaw(copyCpg.getSnapSpaceData().getTotalRaw());
            }

            // Both branches add 512 MiB to the recorded used value; a recorded 0 gives exactly 512
            // MiB.
            if (copyCpg.getSnapSpaceData().getUsed() == 0) {
                copySpaceOfCopyCpgBuilder.setUsed(MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
            } else {
                copySpaceOfCopyCpgBuilder
                        .setUsed(copyCpg.getSnapSpaceData().getUsed() + MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
            }

            copySpaceOfCopyCpgBuilder.setUsedRaw((long) (copySpaceOfCopyCpgBuilder.getUsed() * copyCpgRawOverHeadFactor));
            copyCpg.setSnapSpaceData(copySpaceOfCopyCpgBuilder.build());
            MimickerCpgFactory.updateCpgState(copyCpg);

        }

        if ((copyCpg != null)) {
            // The user figure passed is the 512 MiB thin allocation, not the virtual size; the
            // virtual size stays in the virtual space set by createVolume.
            updateVolumeSpaces(volumeBuilder, userCpg, 2 * MimickerVolumeFactory.DEFAULT_TPVV_SA_LD_ALLOCATION,
                    MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION, MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
        } else {
            updateVolumeSpaces(volumeBuilder, userCpg, 2 * MimickerVolumeFactory.DEFAULT_TPVV_SA_LD_ALLOCATION, 0,
                    MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
        }

    }

    /**
     * Sums the logical disks that belong to the given CPG and have the given usage: it counts them
     * and totals their size, raw size, used size and used raw size, starting from ZERO_SPACE. The
     * result is zero when nothing matches. Callers usually copy it into a builder and overwrite
     * the totals, keeping the LD count.
     */
    private static TPDCpgSnapSpace calcSpace(TPDCpg cpg, List<TPDLd> lds, TPDLdUsage usage) {
        TPDCpgSnapSpace zeroSpace = TPDCpgSnapSpace.ZERO_SPACE;
        TPDCpgSnapSpace.Builder builder = TPDCpgSnapSpace.newBuilder(zeroSpace);
        //snapSpace

        synchronized (lds) {
            //Lock the LD list so that concurrent modifications cannot break the iteration

            for (TPDLd ld : lds) {
                // LDs are matched by numeric CPG id, not by name, so a CPG with id -1 only
                // collects LDs stored with that same id.
                if ((ld.getCpgID() == cpg.getID()) && (ld.getUsage() == usage)) {
                    builder.setLDCount(builder.getLDCount() + 1);
                    builder.setTotal(builder.getTotal() + ld.getSize());
                    builder.setTotalRaw(builder.getTotalRaw() + ld.getRawSize());
                    builder.setUsed(builder.getUsed() + ld.getUsedSize());
                    builder.setUsedRaw(builder.getUsedRaw() + ld.getUsedRawSize());

                }

            }
        }
        return builder.build();
    }


    /**
     * Sets the admin, snap and user spaces of the volume and its CPG space distribution.
     */
    private static void updateVolumeSpaces(TPDVolume.Builder volumeBuilder, TPDCpg cpg, long adminSize, long copySize,
            long userSize) {

        // Admin space is derived from the SA settings, and snap and user space from the SD
        // settings. _updateVolumeSpace marks each space fully used with nothing free, and the snap
        // space records copySize as grown. The volume's CPG space distribution is then replaced
        // with one entry: the old space holds the three sizes and the new space holds zeros.
        volumeBuilder.setAdminSpace(MimickerVolumeFactory._updateVolumeSpace(cpg.getSALdSettings(), adminSize));
        TPDVolumeSpace copySpace = MimickerVolumeFactory._updateVolumeSpace(cpg.getSDLdSettings(), copySize);

        volumeBuilder.setSnapSpace(TPDVolumeSpace.newBuilder(copySpace).setGrown(copySize).build());

        volumeBuilder.setUserSpace(MimickerVolumeFactory._updateVolumeSpace(cpg.getSDLdSettings(), userSize));
        /** Initializing cpgSpaceDistribution */

        TPDVolumeCpgSpace oldVolumeCpgSpace = new TPDVolumeCpgSpace();
        oldVolumeCpgSpace.setAdmin(adminSize);
        oldVolumeCpgSpace.setCopy(copySize);
        oldVolumeCpgSpace.setUser(userSize);

        TPDVolumeCpgSpace newVolumeCpgSpace = new TPDVolumeCpgSpace();
        newVolumeCpgSpace.setAdmin(0);
        newVolumeCpgSpace.setCopy(0);
        newVolumeCpgSpace.setUser(0);

        TPDVolumeCpg cpgSpaceDistribution = new TPDVolumeCpg();

        // A CPG without a real id (-1) is recorded as 99999 in the distribution entry.
        if (cpg.getID() != -1) {
            cpgSpaceDistribution.setID(cpg.getID());
        } else {
            cpgSpaceDistribution.setID(99999);
        }
        cpgSpaceDistribution.setName(cpg.getName());
        cpgSpaceDistribution.setNewSpace(newVolumeCpgSpace);
        cpgSpaceDistribution.setOldSpace(oldVolumeCpgSpace);
        // The entry's UID is derived from the volume's UID, so the builder must already have a
        // UID, which createVolume provides.
        TPDUidUtil.setUID(volumeBuilder.getUID(), cpgSpaceDistribution);

        // Arrays.asList returns a fixed-size list, so the distribution cannot have elements added
        // or removed later.
        volumeBuilder.setCpgSpaceDistribution(Arrays.asList(cpgSpaceDistribution)); //Initializing cpgSpaceDistribution end

    }


    /**
     * @param ldData
     * @param size
     */
    private static TPDVolumeSpace _updateVolumeSpace(TPDLdData ldData, long size) {
        // Fills a volume space for a given size: total and used equal the size, and free, zones,
        // free zones, grown and reclaimed are 0. Raw total is the size times the overhead factor
        // of the LD settings, or 0 when the settings are null. For example, 1 GiB with a factor of
        // 1.5 gives a raw total of 1610612736 bytes.
        TPDVolumeSpace.Builder builder = TPDVolumeSpace.newBuilder().setTotal(size);
        if (ldData == null) {
            builder = builder.setTotalRaw(0);
        } else {
            builder = builder.setTotalRaw((long) (size * MimickerLdFactory.rawOverheadFactorGuestimator(ldData)));
        }
        return builder.setUsed(size).setFree(0).setZones(0).setFreeZones(0).setGrown(0).setReclaimed(0).build();
    }


    /**
     * Removes a volume and releases its CPG space. The checks run in order: the names admin and
     * .srdata are refused, then the volume must exist, must not back a remote copy group, must not
     * be in a set and must have no snapshot children. Physical-copy links are then untangled.
     * Finally the UID entry and the list entry go, and the CPG figures are reduced the way
     * allocateThin or allocateThick raised them.
     */
    public static void removeVolume(TPDBaseOp removeVol, TPDStorageArray array, List<TPDLd> lds,
            List<TPDCpg> cpgs, TPDLdSettings ldSettings, List<TPDVolume> volumes, Map<String, Map<String, String>> objKvMap)
            throws TPDConnectionException, TPDOperationException {

        //Delete a volume system volume
        if (removeVol.getName().equals("admin") || removeVol.getName().equals(".srdata")) {
            throw new TPDOperationException("Attempt to delete vv " + removeVol.getName()
                    + " which is in use by the system to store system information ", 1);
        }

        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(removeVol.getName(), volumes);

        /* Delete a volume that is the super volume for a remote copy group.*/
        if (StringUtils.isNotEmpty(volume.getRemoteCopyGroup())) {
            throw new TPDOperationException(
                    "Attempt to delete vv " + volume.getName() + " failed, volume is in use for remote copy");
        }

        /*  Delete a volume that is a member of a vv set. */
        if (volume.isInSet()) {
            throw new TPDOperationException(
                    "Attempt to delete vv " + volume.getName() + " which is a member of vv set" + volume.getSetNames().get(0), 1);
        }

        /*  Delete a volume that has any snapshot children.*/

        if (!(volume.getRoChildID() == -1 && volume.getRwChildID() == -1)) {
            throw new TPDOperationException(
                    "VV " + volume.getName() + " has snapshot children which must be removed first", 1);
        }

        /* A resync snapshot for vvcopy can only be removed after its target volume is promoted.
         * Otherwise unlink the snapshot from its parent volume.
         * */
        if (volume.getCopyOfID() != -1 && volume.getPhysParentID() == -1) {
            for (TPDVolume vol : volumes) {
                if (vol.getCopyOfID() == volume.getID()) {
                    throw new TPDOperationException(
                            "VV  " + volume.getName() + " is a resynchronization snapshot for vvcopy.  To remove this snapshot the target volume ("
                                    + vol.getName() + " ) must be promoted using promotevvcopy.", 1);

                }
            }

            long parentIdOfCopyVolume = volume.getParentID();
            TPDVolume parentVolume = ConfigUtil.getTPDBaseObjectById(parentIdOfCopyVolume, volumes);
            TPDVolume.Builder parentVolumeBuilder = TPDVolume.newBuilder(parentVolume);
            if (parentVolume.getRoChildID() == volume.getID()) {
                parentVolumeBuilder.setRoChildID(-1);
            } else if (parentVolume.getRwChildID() == volume.getID()) {
                parentVolumeBuilder.setRwChildID(-1);
            }
            ConfigUtil.replaceImmutableObject(parentVolume, parentVolumeBuilder.build(), volumes);
        }

        /* if the target volume of a vvcopy is removed, its vvcopy snapshot is removed as well */
        if (volume.getPhysParentID() != -1 && volume.getCopyOfID() != -1) {
            String copyVolumeName = volume.getCopyOfName();
            TPDVolume copyVolume = ConfigUtil.getTPDBaseObjectByName(copyVolumeName, volumes);
            TPDVolume.Builder copyVolumeBuilder = TPDVolume.newBuilder(copyVolume);
            copyVolumeBuilder.setCopyOfID(-1);
            TPDVolume updatedCopyVolume = copyVolumeBuilder.build();
            ConfigUtil.replaceImmutableObject(copyVolume, updatedCopyVolume, volumes);

            long parentIdOfCopyVolume = updatedCopyVolume.getParentID();
            TPDVolume parentVolume = ConfigUtil.getTPDBaseObjectById(parentIdOfCopyVolume, volumes);

            TPDVolume.Builder parentVolumeBuilder = TPDVolume.newBuilder(parentVolume);

            if (parentVolume.getRoChildID() == updatedCopyVolume.getID()) {
                parentVolumeBuilder.setRoChildID(-1);
            } else if (parentVolume.getRwChildID() == updatedCopyVolume.getID()) {
                parentVolumeBuilder.setRwChildID(-1);
            }

            ConfigUtil.replaceImmutableObject(parentVolume, parentVolumeBuilder.build(), volumes);

            TPDBaseOp removeVolOp = new TPDBaseOp();
            removeVolOp.setName(updatedCopyVolume.getName());
            removeVolume(removeVolOp, array, lds, cpgs, ldSettings, volumes, objKvMap);
        }

        // The UID entry is removed before the volume leaves the list; both are keyed by the
        // requested name.
        deleteUID(removeVol.getName());

        ConfigUtil.removeTPDBaseObjectByName(removeVol.getName(), volumes);

        TPDCpg userCpg = null, copyCpg = null;
        if (volume.getUserCpgName() != null) {
            userCpg = ConfigUtil.getTPDBaseObjectByName(volume.getUserCpgName(), cpgs);
        }

        if (volume.getCopyCpgName() != null) {
            copyCpg = ConfigUtil.getTPDBaseObjectByName(volume.getCopyCpgName(), cpgs);
        }

        // Thin removal mirrors allocateThin. Both CPGs shrink by the same SA and SD amounts and
        // count one fewer thin volume, and the virtual size drops by the volume's total space. 512
        // MiB moves back from user space to snap data: a recorded snap total of exactly 512 MiB
        // drops to 0, and any other total grows by 512 MiB. For example, a user space of 20.5 GiB
        // returns to 20 GiB.
        if (volume.isBaseTP()) {
            MimickerLdFactory.decreaseSAandSD(volume.getUserCpgID(), lds, MimickerVolumeFactory.DEFAULT_TPVV_SA_LD_ALLOCATION,
                    MimickerVolumeFactory.SA_TPVV_LOGICAL_DISK_SIZE, MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION / 2,
                    MimickerVolumeFactory.SD_TPVV_LOGICAL_DISK_SIZE);

            if (copyCpg != null) //A TPVV can exist without Snapshot CPG
            {
                MimickerLdFactory.decreaseSAandSD(volume.getCopyCpgID(), lds, 0, MimickerVolumeFactory.SA_TPVV_LOGICAL_DISK_SIZE,
                        MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION / 2, MimickerVolumeFactory.SD_TPVV_LOGICAL_DISK_SIZE);
                copyCpg.setTpvvCount(copyCpg.getTpvvCount() - 1);
            }

            userCpg.setTpvvCount(userCpg.getTpvvCount() - 1);

            //code for adjust SA Space
            TPDCpgSnapSpace adminSpace = calcSpace(userCpg, lds, TPDLdUsage.CPG_ADMIN);
            userCpg.setSnapSpaceAdmin(adminSpace);

            long virtual_size = userCpg.getVirtualSize();
            long nvirtual_size = virtual_size - volume.getTotalSpace();
            userCpg.setVirtualSize(nvirtual_size);

            //code for adjust SD space (of userCPG)
            TPDCpgSnapSpace copySpace = calcSpace(userCpg, lds, TPDLdUsage.CPG_DATA);
            TPDCpgSnapSpace.Builder copySpaceBuilder = TPDCpgSnapSpace.newBuilder(copySpace);

            if (userCpg.getSnapSpaceData().getTotal() == MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION) { //if the last tpvv from the usercpg is removed
                copySpaceBuilder.setTotal(0);
            } else {
                copySpaceBuilder
                        .setTotal(userCpg.getSnapSpaceData().getTotal() + MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
            }

            //get the RAW overhead factor
            float rawOverHeadFactor = MimickerLdFactory.rawOverheadFactorGuestimator(userCpg.getSDLdSettings());
            copySpaceBuilder.setTotalRaw((long) (copySpaceBuilder.getTotal() * rawOverHeadFactor));

            // The zero test uses the fresh LD sum, while a non-zero case keeps the recorded used
            // value.
            if (copySpace.getUsed() == 0) {
                copySpaceBuilder.setUsed(0);
            } else {
                copySpaceBuilder.setUsed(userCpg.getSnapSpaceData().getUsed());
            }

            copySpaceBuilder.setUsedRaw((long) (copySpaceBuilder.getUsed() * rawOverHeadFactor));
            userCpg.setSnapSpaceData(copySpaceBuilder.build());

            //code for adjust user space (of userCPG)
            TPDCpgSnapSpace userSpace = calcSpace(userCpg, lds, TPDLdUsage.CPG_USER);
            TPDCpgSnapSpace.Builder userSpaceBuilder = TPDCpgSnapSpace.newBuilder(userSpace);

            userSpaceBuilder.setTotal(userCpg.getUserSpace().getTotal() - MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
            userSpaceBuilder.setTotalRaw((long) (userSpaceBuilder.getTotal() * rawOverHeadFactor));
            userSpaceBuilder.setUsed(userCpg.getUserSpace().getUsed() - MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);

            userSpaceBuilder.setUsedRaw((long) (userSpaceBuilder.getUsed() * rawOverHeadFactor));
            userCpg.setUserSpace(userSpaceBuilder.build());

            //code for adjusting SD space (of snapCPG if snapCPG exists)
            if (copyCpg != null) //A TPVV can exist without Snapshot CPG
            {
                //snapCPG's SA space
                TPDCpgSnapSpace adminSpaceofCopyCpg = calcSpace(copyCpg, lds, TPDLdUsage.CPG_ADMIN);
                copyCpg.setSnapSpaceAdmin(adminSpaceofCopyCpg);

                //snapCPG's SD space

                TPDCpgSnapSpace copySpaceOfCopyCpg = calcSpace(copyCpg, lds, TPDLdUsage.CPG_DATA);
                TPDCpgSnapSpace.Builder copySpaceOfCopyCpgBuilder = TPDCpgSnapSpace.newBuilder(copySpaceOfCopyCpg);

                //get the RAW overhead
                float copyRawOverHeadFactor = MimickerLdFactory.rawOverheadFactorGuestimator(copyCpg.getSDLdSettings());
                // As in allocateThin, a separate copy CPG gets its LD-summed total raised by 512
                // MiB, and a shared CPG keeps the figures already written.
                if (!(copyCpg.getName().equals(userCpg.getName()))) {
                    copySpaceOfCopyCpgBuilder
                            .setTotal(copySpaceOfCopyCpgBuilder.getTotal() + MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
                    copySpaceOfCopyCpgBuilder.setTotalRaw((long) (copySpaceOfCopyCpgBuilder.getTotal() * copyRawOverHeadFactor));
                } else {
                    copySpaceOfCopyCpgBuilder.setTotal(copyCpg.getSnapSpaceData().getTotal());
                    copySpaceOfCopyCpgBuilder.setTotalRaw(copyCpg.getSnapSpaceData().getTotalRaw());
                }

                if (copyCpg.getSnapSpaceData().getUsed() == MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION) {
                    // When the last TPVV of the user CPG is removed, the Snap CPG space data used  should get to zero
                    copySpaceOfCopyCpgBuilder.setUsed(0);
                } else {
                    copySpaceOfCopyCpgBuilder
                            .setUsed(copyCpg.getSnapSpaceData().getUsed() - MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
                }

                copySpaceOfCopyCpgBuilder.setUsedRaw((long) (copySpaceOfCopyCpgBuilder.getUsed() * copyRawOverHeadFactor));
                copyCpg.setSnapSpaceData(copySpaceOfCopyCpgBuilder.build());

            }
        } else {
            // Thick removal mirrors allocateThick. The copy CPG shrinks by zero allocation amounts
            // when the volume had no user CPG id (the CPVV case), and by 64 MiB of SA and 256 MiB
            // of SD otherwise. Its admin and data figures are then re-summed from the remaining
            // LDs.
            if ((volume.getCopyCpgID() != -1)) {
                if (volume.getUserCpgID() == -1) //Now, this is a Fully Provisioned Volume, remove accordingly
                {
                    MimickerLdFactory
                            .decreaseSAandSD(volume.getCopyCpgID(), lds, 0, MimickerVolumeFactory.SA_VV_LOGICAL_DISK_SIZE, 0,
                                    MimickerVolumeFactory.SD_VV_LOGICAL_DISK_SIZE);
                } else {
                    MimickerLdFactory
                            .decreaseSAandSD(volume.getCopyCpgID(), lds, MimickerVolumeFactory.DEFAULT_VV_SA_LD_ALLOCATION,
                                    MimickerVolumeFactory.SA_VV_LOGICAL_DISK_SIZE, MimickerVolumeFactory.DEFAULT_VV_SD_LD_ALLOCATION,
                                    MimickerVolumeFactory.SD_VV_LOGICAL_DISK_SIZE);
                }

                copyCpg.setVvCount(copyCpg.getVvCount() - 1);

                TPDCpgSnapSpace adminSpace = calcSpace(copyCpg, lds, TPDLdUsage.CPG_ADMIN);
                copyCpg.setSnapSpaceAdmin(adminSpace);

                TPDCpgSnapSpace copySpace = calcSpace(copyCpg, lds, TPDLdUsage.CPG_DATA);
                copyCpg.setSnapSpaceData(copySpace);
            }

            // The user CPG's user space, virtual size and used size all drop by the volume's used
            // size. For example, a 60 GiB user total and a 10 GiB volume leave 50 GiB.
            if (userCpg != null) {
                userCpg.setVvCount(userCpg.getVvCount() - 1);

                TPDCpgSnapSpace userSpace = calcSpace(userCpg, lds, TPDLdUsage.CPG_USER);
                TPDCpgSnapSpace.Builder userSpaceBuilder = TPDCpgSnapSpace.newBuilder(userSpace);
                float rawOverHeadFactor = MimickerLdFactory.rawOverheadFactorGuestimator(userCpg.getSDLdSettings());

                userSpaceBuilder.setTotal(userCpg.getUserSpace().getTotal() - volume.getUsedSize());

                // When the last volume of the CPG is gone, its free space is also subtracted from
                // the user total.
                if (userCpg.getVvCount() == 0) {
                    userSpaceBuilder.setTotal(userSpaceBuilder.getTotal() - userCpg.getFreeSpace());
                }

                userSpaceBuilder.setTotalRaw((long) (userSpaceBuilder.getTotal() * rawOverHeadFactor));
                userSpaceBuilder.setUsed(userCpg.getUserSpace().getUsed() - volume.getUsedSize());
                userSpaceBuilder.setUsedRaw((long) (userSpaceBuilder.getUsed() * rawOverHeadFactor));
                userCpg.setUserSpace(userSpaceBuilder.build());

                long virtual_size = userCpg.getVirtualSize();
                long used_size = userCpg.getUsedSize();

                long nvirtual_size = virtual_size - volume.getUsedSize();
                long nused_size = used_size - volume.getUsedSize();

                userCpg.setVirtualSize(nvirtual_size);
                userCpg.setUsedSize(nused_size);
            }
        }
        // Each CPG's state is recomputed after its counters change.
        MimickerCpgFactory.updateCpgState(userCpg);
        MimickerCpgFactory.updateCpgState(copyCpg);

        // Drops the volume's key-value entries, which getMigratedVolumes reads.
        if (objKvMap != null && objKvMap.containsKey(removeVol.getName())) {
            objKvMap.remove(removeVol.getName());
        }
    }

    /**
     * Creates a temporary CPG with user's LDSettings needed for volume with user-defined settings
     *
     * @param createVolume
     * @return
     * @throws TPDOperationException
     */
    protected static TPDCpg createTempCpgWithUsersLDSettings(TPDCreateVolumeAL createVolume) throws TPDOperationException {

        // Builds the CPG used when a volume's space does not come from a real CPG. User SD
        // settings start from createLDSettings(2, 1) and are overridden by the op's RAID, set
        // size, step size, row size and preferred-chunklet values, with the two remaining options
        // passed as null. Admin settings come from createLDSettings(3, 1).
        TPDLdData.Builder usrLdBuilder = MimickerLdSettingsFactory.updateLDSettings(
                TPDLdData.newBuilder(MimickerLdSettingsFactory.createLDSettings(2, 1)), createVolume.getRaid(),
                createVolume.getSetSize(), createVolume.getStepSize(), createVolume.getRowSize(), null, null,
                createVolume.getPrefCh());
        TPDLdData adminLdData = MimickerLdSettingsFactory.createLDSettings(3, 1);
        return MimickerCpgFactory.getBaseCpg(adminLdData, usrLdBuilder.build());
    }

    /**
     * Applies the changes every set-volume op shares, returning a builder that the caller stores.
     * A rename is propagated to VLUNs and file-storage-pool volume lists in place, to object sets
     * by rebuilding each affected set, and to the UID map. The comment, geometry (where not -1),
     * policy flags and retention/expiration intervals follow, and for base, FP and CPVV ops the
     * LD-map entry moves to the new name.
     */
    protected static TPDVolume.Builder modifyVolumeCommonAttributes(TPDSetVolumeOp updateVolume, TPDVolume volume,
            Map<String, TPDVolumeLdMap> vvLdMap, List<TPDObjectSet> objSets, List<TPDVlun> vluns,
            List<TPDFileStoragePool> fsPools)
            throws TPDOperationException {
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);

        //Update name, lunsPresented, setNames
        if (updateVolume.getNewName() != null) {
            //Update all existing VLUNs with new volume name
            if (vluns != null) {
                // Iteration holds the VLUN list's lock so that another thread synchronizing on the
                // same list cannot change it mid-walk.
                synchronized (vluns) {
                    Iterator<TPDVlun> itor = vluns.iterator();
                    while (itor.hasNext()) {
                        TPDVlun vlun = itor.next();
                        if (vlun.getVolumeName().equals(updateVolume.getName())) {
                            vlun.setVolumeName(updateVolume.getNewName());
                        }
                    }
                }
            }

            //update objectset members
            if (objSets != null) {
                // Changed sets are collected first and swapped afterwards, because removing from
                // and adding to objSets while iterating it would throw
                // ConcurrentModificationException.
                Map<TPDObjectSet, List<String>> modifiedObjectSetMap = new HashMap<>();

                for (TPDObjectSet objSet : objSets) {
                    List<String> listOfMember = new ArrayList<>(objSet.getMembers());
                    if (objSet.containsMember(updateVolume.getName())) {
                        MimickerObjSetsFactory.replace(listOfMember, updateVolume.getName(), updateVolume.getNewName());
                        modifiedObjectSetMap.put(objSet, listOfMember);
                    }
                }

                for (Map.Entry<TPDObjectSet, List<String>> entry : modifiedObjectSetMap.entrySet()) {
                    TPDObjectSet existingObjectSet = entry.getKey();
                    TPDObjectSet modifiedObjectSet = TPDObjectSet.newBuilder(existingObjectSet).setMembers(entry.getValue()).build();
                    // The old set is removed by equals and the rebuilt one appended, so renamed
                    // sets move to the end of objSets.
                    objSets.remove(existingObjectSet);
                    objSets.add(modifiedObjectSet);
                }
            }

            //update fspool vvs
            if (fsPools != null) {
                for (TPDFileStoragePool fsPool : fsPools) {
                    List<String> vvs = fsPool.getVvs();
                    // removeIf drops every occurrence of the old name and the new name is appended
                    // once, so the entry moves to the end of the pool's list.
                    if (vvs != null && vvs.removeIf(vv -> updateVolume.getName().equals(vv))) {
                        vvs.add(updateVolume.getNewName());
                    }
                }
            }

            volumeBuilder.setName(updateVolume.getNewName());
            //Update UID->name map
            MimickerVolumeFactory.updateUID(updateVolume.getName(), updateVolume.getNewName());
        }

        if (updateVolume.getComment() != null) {
            volumeBuilder.setComments(updateVolume.getComment());
        }
        if (updateVolume.getHeadsPerCylinder() != -1) {
            volumeBuilder.setHeadsPerCylinder(updateVolume.getHeadsPerCylinder());
        }

        if (updateVolume.getSectorsPerTrack() != -1) {
            volumeBuilder.setSectorsPerTrack(updateVolume.getSectorsPerTrack());
        }
        if (updateVolume.getVlunSectorSize() != -1) {
            volumeBuilder.setVlunSectorSize(updateVolume.getVlunSectorSize());
        }

        if (updateVolume.isOneHost() != null) {
            // This starts from the stored volume's policy; the stale-snapshot update below starts
            // from the builder's policy, so a one-host change made here is kept.
            volumeBuilder
                    .setPolicy(TPDVolumePolicy.newBuilder(volume.getPolicy()).setOneHost(updateVolume.isOneHost()).build());
        }
        if (updateVolume.isStaleSnapshot() != null) {
            volumeBuilder.setPolicy(
                    TPDVolumePolicy.newBuilder(volumeBuilder.build().getPolicy()).setStaleSnapshot(updateVolume.isStaleSnapshot()).build());
        }
        // Hour values are truncated to int before interval handling.
        int retentionInterval_h = (int) updateVolume.getRetentionIntervalHours();
        int expireInterval_h = (int) updateVolume.getExpirationIntervalHours();

        //expirationTime, retentionTime
        updateIntervals(volumeBuilder, volume, retentionInterval_h, expireInterval_h);

        // Only base, FP and CPVV ops move the LD-map entry. A rename to the same name is skipped
        // because the put followed by the remove would delete the entry.
        if ((updateVolume instanceof TPDSetVolumeBase || updateVolume instanceof TPDSetVolumeFP
                || updateVolume instanceof TPDSetVolumeCPVV) && updateVolume.getNewName() != null && !updateVolume.getName()
                .equals(updateVolume.getNewName())) {
            vvLdMap.put(updateVolume.getNewName(), vvLdMap.get(updateVolume.getName()));
            vvLdMap.remove(updateVolume.getName());
        }
        return volumeBuilder;
    }

    /**
     * Converts the stored remaining seconds to whole hours, where anything under 3600 s counts as
     * 0. An expiration of 0 clears the expiry; a positive expiration applies only when it exceeds
     * the larger of the requested and current retention. A positive retention applies only when it
     * exceeds the current retention and fits within the expiration, if any. For example, current
     * retention 7200 s (2 h) and expiration 36000 s (10 h), with a request of retention 5 and
     * expire 4: the expiry stays, and retention is set to now plus 5 h.
     */
    private static void updateIntervals(TPDVolume.Builder volumeBuilder, TPDVolume volume, int retentionInterval_h,
            int expireInterval_h) {
        long currentRetention_s = volume.getRetentionTimeRemainder();
        int currentRetention_h = (currentRetention_s < 3600) ? 0 : (int) (currentRetention_s / 3600);

        int proposedRetention_h = (retentionInterval_h > currentRetention_h) ? retentionInterval_h : currentRetention_h;

        long currentExpiration_s = volume.getExpirationTimeRemainder();
        int currentExpiration_h = (currentExpiration_s < 3600) ? 0 : (int) (currentExpiration_s / 3600);

        if (expireInterval_h == 0) {
            volumeBuilder.setExpirationTime((Calendar) null);
            // Marking the expiration as -1 lets a retention request pass the expiration test below
            // with no upper bound.
            currentExpiration_h = -1;
        } else if (expireInterval_h > 0) {
            if (expireInterval_h > proposedRetention_h) {
                Calendar expirationTime = Calendar.getInstance();
                expirationTime.add(Calendar.HOUR, expireInterval_h);
                volumeBuilder.setExpirationTime(expirationTime);
                currentExpiration_h = expireInterval_h;
            }
        }

        if (retentionInterval_h > 0) {
            if ((retentionInterval_h > currentRetention_h) && ((currentExpiration_h <= 0) || (retentionInterval_h <= currentExpiration_h))) {
                Calendar retentionTime = Calendar.getInstance();
                retentionTime.add(Calendar.HOUR, retentionInterval_h);
                volumeBuilder.setRetentionTime(retentionTime);
            }
        }

    }

    /**
     * Modifies a thin volume. The shared attributes come first, then the user warning and limit,
     * an optional copy-CPG move with new copy thresholds, zero-detect and zero-fill flags, and
     * finally growth. A growth of -1 means none. Otherwise the virtual and user totals grow by the
     * amount and the CPG's virtual and used sizes follow, with no new LDs created. The stored
     * volume is replaced once at the end.
     */
    protected static void modifyVolumeTPVV(TPDSetVolumeTPVV updateVolume, List<TPDLd> lds, List<TPDCpg> cpgs,
            List<TPDVolume> volumes,
            Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks, List<TPDObjectSet> objSets, List<TPDVlun> vluns,
            List<TPDFileStoragePool> fsPools)
            throws TPDOperationException {

        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(updateVolume.getName(), volumes);
        TPDVolume.Builder volumeBuilder = modifyVolumeCommonAttributes(updateVolume, volume, vvLdMap, objSets, vluns, fsPools);

        // updateCopyAndUserSpace compares the request with the volume's current values, so
        // unchanged or negative values leave the thresholds as they are.
        updateCopyAndUserSpace(volumeBuilder, volume.getUserAllocWarning(), volume.getUserAllocLimit(),
                updateVolume.getUserAllocWarning(), updateVolume.getUserAllocLimit(), false);

        if (updateVolume.getCopySpace() != null) {
            TPDVolumeSpaceSet newCopySpace = updateVolume.getCopySpace();
            updateCopyCPG(volume, volumeBuilder, lds, cpgs, vvLdMap, newCopySpace, disks);
        }

        if (updateVolume.isZeroDetect() != null) {
            volumeBuilder
                    .setPolicy(TPDVolumePolicy.newBuilder(volumeBuilder.build().getPolicy()).setZeroDetect(updateVolume.isZeroDetect()).build());
        }
        if (updateVolume.isZeroFill() != null) {
            volumeBuilder.setPolicy(TPDVolumePolicy.newBuilder(volumeBuilder.build().getPolicy()).setTpbZero(updateVolume.isZeroFill()).build());

        }
        Long growUserSize = updateVolume.getGrowUserSize();

        if (growUserSize != -1) {
            TPDSpace virtualSpace = TPDSpace.newBuilder().setTotal(volume.getVirtualSpace().getTotal() + growUserSize).build();
            volumeBuilder.setVirtualSpace(virtualSpace);

            // The CPG is found by the volume's current user CPG name; its SD settings supply the
            // raw overhead factor.
            TPDCpg cpg = ConfigUtil.getTPDBaseObjectByName(volume.getUserCpgName(), cpgs);
            // The new user space starts from an empty builder, so only the total and raw total
            // carry values; the fields _updateVolumeSpace would fill are not set.
            TPDVolumeSpace.Builder userSpaceBuilder = TPDVolumeSpace.newBuilder();
            userSpaceBuilder.setTotal(volume.getUserSpace().getTotal() + growUserSize);
            userSpaceBuilder.setTotalRaw(
                    (long) (userSpaceBuilder.getTotal() * MimickerLdFactory.rawOverheadFactorGuestimator(cpg.getSDLdSettings())));

            /** Keep the virtual and used sizes in sync */
            cpg.setVirtualSize(cpg.getVirtualSize() + growUserSize);
            cpg.setUsedSize(cpg.getUsedSize() + growUserSize);

            userSpaceBuilder.setTotalRaw(
                    (long) (userSpaceBuilder.getTotal() * MimickerLdFactory.rawOverheadFactorGuestimator(cpg.getSDLdSettings())));

            volumeBuilder.setUserSpace(userSpaceBuilder.build());

        }

        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
    }

    //moves the copy space to a new copy CPG if requested and updates the copy allocation warning/limit

    private static void updateCopyCPG(TPDVolume volume, TPDVolume.Builder volumeBuilder, List<TPDLd> lds, List<TPDCpg> cpgs,
            Map<String, TPDVolumeLdMap> vvLdMap, TPDVolumeSpaceSet newCopySpace, List<TPDSystemDisk> disks)
            throws TPDOperationException {
        // The copy space moves only when a CPG name is given and differs from the current one: the
        // old CPG is released first and the new one charged. The copy thresholds are applied
        // either way.
        if ((newCopySpace.getCpgName() != null) && !(newCopySpace.getCpgName().equals(volume.getCopyCpgName()))) {
            modifyPreviousCopyCPG(volume.getName(), lds, volume.getCopyCpgName(), cpgs);
            modifyNewCopyCPG(volume, lds, volume.getUserCpgName(), newCopySpace.getCpgName(), cpgs, vvLdMap, disks);
        }

        updateCopyAndUserSpace(volumeBuilder, volume.getCopyAllocWarning(), volume.getCopyAllocLimit(),
                newCopySpace.getAllocWarning(), newCopySpace.getAllocLimit(), true);

    }

    /**
     * Applies a new warning and limit to the user pair or, with copy set, to the copy pair. When
     * both differ from the old values and are non-negative, both are set together. Otherwise a
     * changed non-negative warning is checked against the old limit, or a changed non-negative
     * limit against the old warning. A limit of 0 is never compared. For example, old 50/80 with
     * new 90/80 takes the warning-only branch and throws, since 90 exceeds 80.
     */
    private static void updateCopyAndUserSpace(TPDVolume.Builder volumeBuilder, long oldAllocWarning, long oldAllocLimit,
            long newAllocWarning,
            long newAllocLimit, boolean copy) throws TPDOperationException {

        if ((newAllocWarning != oldAllocWarning) && (newAllocLimit != oldAllocLimit) && (newAllocWarning >= 0) &&
                (newAllocLimit >= 0)) {
            if (newAllocWarning > newAllocLimit && newAllocLimit != 0) {
                throw new TPDOperationException("Allocation Limit should be more than Allocation Warning.");
            }

            if (copy) {
                volumeBuilder.setAllocWarning2(newAllocWarning);
                volumeBuilder.setAllocLimit2(newAllocLimit);
            } else {
                volumeBuilder.setAllocWarning(newAllocWarning);
                volumeBuilder.setAllocLimit(newAllocLimit);
            }
        } else if ((newAllocWarning != oldAllocWarning) && (newAllocWarning >= 0)) {
            if (newAllocWarning > oldAllocLimit && oldAllocLimit != 0) {
                throw new TPDOperationException("Allocation Limit should be more than Allocation Warning.");
            }

            if (copy) {
                volumeBuilder.setAllocWarning2(newAllocWarning);
            } else {
                volumeBuilder.setAllocWarning(newAllocWarning);
            }
        } else if ((newAllocLimit != oldAllocLimit) && (newAllocLimit >= 0)) {
            if ((oldAllocWarning > newAllocLimit) && (newAllocLimit != 0)) {
                throw new TPDOperationException("Allocation Limit should be more than Allocation Warning.");
            }

            if (copy) {
                volumeBuilder.setAllocLimit2(newAllocLimit);
            } else {
                volumeBuilder.setAllocLimit(newAllocLimit);
            }
        }

    }

    /**
     * Modifies a base volume. After the shared attributes, it grows copy, user and admin space
     * through _growVolumeBase. The CPG used for LDs is rebuilt from the volume's own admin and
     * user LD settings, and a size of -1 skips that part.
     */
    protected static void modifyVolumeBase(TPDSetVolumeBase updateVolume, List<TPDLd> lds, List<TPDCpg> cpgs,
            List<TPDVolume> volumes,
            Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks, List<TPDObjectSet> objSets, List<TPDVlun> vluns,
            List<TPDFileStoragePool> fsPools) throws TPDOperationException {

        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(updateVolume.getName(), volumes);
        TPDVolume.Builder volumeBuilder = modifyVolumeCommonAttributes(updateVolume, volume, vvLdMap, objSets, vluns, fsPools);

        //updating SpaceFile
        TPDCpg cpg = MimickerCpgFactory.getBaseCpg(volume.getAdminLdSettings(), volume.getUserLdSettings());
        _growVolumeBase(volume.getName(), updateVolume.getGrowCopySize(), updateVolume.getGrowUserSize(),
                updateVolume.getGrowAdminSize(), cpg, lds, vvLdMap, volumes, disks, volumeBuilder);
        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
    }

    //If userCPG exists, adjust userCPG, virtual volume sizes and userTP volumes

    protected static void modifyVolumeFP(TPDSetVolumeFP updateVolume, List<TPDLd> lds, List<TPDCpg> cpgs, List<TPDVolume> volumes,
            Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks, List<TPDObjectSet> objSets, List<TPDVlun> vluns,
            List<TPDFileStoragePool> fsPools)
            throws TPDOperationException {

        // Fully provisioned changes: the shared attributes, an optional new user CPG name, user
        // growth with new LDs and matching CPG user space, and an optional copy-CPG move. Growth
        // uses the CPG found under the volume's previous user CPG name, so a name change set just
        // above does not redirect it.
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(updateVolume.getName(), volumes);
        TPDVolume.Builder volumeBuilder = modifyVolumeCommonAttributes(updateVolume, volume, vvLdMap, objSets, vluns, fsPools);
        if (updateVolume.getUserCpgName() != null) {
            volumeBuilder.setUserCpgName(updateVolume.getUserCpgName());
        }

        long growUserSize = updateVolume.getGrowUserSize();
        TPDCpg cpg = ConfigUtil.getTPDBaseObjectByName(volume.getUserCpgName(), cpgs);
        if (growUserSize != -1) {
            MimickerVolumeFactory._updateVolume(volumeBuilder, growUserSize, cpg, lds, vvLdMap, TPDLdUsage.CPG_USER, disks);

            TPDCpgSnapSpace userSpaceOfUserCpg = calcSpace(cpg, lds, TPDLdUsage.CPG_USER);
            TPDCpgSnapSpace.Builder userSpaceOfUserCpgBuilder = TPDCpgSnapSpace.newBuilder(userSpaceOfUserCpg);

            // For example, a CPG user space of 40 GiB total and 30 GiB used with a 5 GiB growth
            // ends at 45 GiB and 35 GiB, with raw values scaled by the CPG's SD overhead factor.
            userSpaceOfUserCpgBuilder.setTotal(cpg.getUserSpace().getTotal() + growUserSize);
            userSpaceOfUserCpgBuilder.setTotalRaw((long) (userSpaceOfUserCpgBuilder.getTotal() * MimickerLdFactory
                    .rawOverheadFactorGuestimator(cpg.getSDLdSettings())));

            userSpaceOfUserCpgBuilder.setUsed(cpg.getUserSpace().getUsed() + growUserSize);
            userSpaceOfUserCpgBuilder.setUsedRaw((long) (userSpaceOfUserCpgBuilder.getUsed() * MimickerLdFactory
                    .rawOverheadFactorGuestimator(cpg.getSDLdSettings())));

            cpg.setUserSpace(userSpaceOfUserCpgBuilder.build());
            MimickerCpgFactory.updateCpgState(cpg);
        }

        if (updateVolume.getCopySpace() != null) {
            TPDVolumeSpaceSet newCopySpace = updateVolume.getCopySpace();
            updateCopyCPG(volume, volumeBuilder, lds, cpgs, vvLdMap, newCopySpace, disks);

        }
        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
    }


    /**
     * Grows a volume's user side: the virtual total grows, and new user LDs are created from the
     * next free sequence number. CPG_USER growth numbers among CPG_USER LDs and tags the new LDs
     * as user LDs; VOLUME growth numbers among VOLUME LDs and tags them as unknown. The user space
     * is rebuilt with only its total and raw total.
     */
    private static void _updateVolume(TPDVolume.Builder volumeBuilder, long growUserSize, TPDCpg cpg, List<TPDLd> lds,
            Map<String, TPDVolumeLdMap> vvLdMap, TPDLdUsage ldusage, List<TPDSystemDisk> disks) throws TPDOperationException {
        long total;

        TPDSpace virtualSpace = TPDSpace.newBuilder().setTotal(volumeBuilder.getVirtualSpace().getTotal() + growUserSize).build();
        volumeBuilder.setVirtualSpace(virtualSpace);
        int ldSeqNo = 0;

        if (ldusage.equals(TPDLdUsage.CPG_USER)) {
            // For example, with db.usr.0 and db.usr.1 already present under this CPG with the
            // matching usage, the count is 2, and the new LDs continue from index 2.
            ldSeqNo = findNextSeqNo(volumeBuilder.getName(), cpg, lds, TPDLdUsage.CPG_USER, ".usr.");
            MimickerLdFactory
                    .createLds(volumeBuilder, growUserSize, ".usr.", cpg, lds, vvLdMap, TPDVolSpaceUsage.USER, ldSeqNo, disks);

        }

        if (ldusage.equals(TPDLdUsage.VOLUME)) {
            ldSeqNo = findNextSeqNo(volumeBuilder.getName(), cpg, lds, TPDLdUsage.VOLUME, ".usr.");
            MimickerLdFactory
                    .createLds(volumeBuilder, growUserSize, ".usr.", cpg, lds, vvLdMap, TPDVolSpaceUsage.UNKNOWN, ldSeqNo, disks);
        }

        total = volumeBuilder.getUserSpace().getTotal() + growUserSize;
        TPDVolumeSpace userSpace = TPDVolumeSpace.newBuilder().setTotal(total)
                .setTotalRaw((long) (total * MimickerLdFactory.rawOverheadFactorGuestimator(cpg.getSDLdSettings())))
                .build();
        volumeBuilder.setUserSpace(userSpace);

    }

    /**
     * Modifies a copy-provisioned volume: the shared attributes, plus user growth from a temporary
     * CPG built from the volume's user LD settings and no admin settings.
     */
    protected static void modifyVolumeCPVV(TPDSetVolumeCPVV updateVolume, List<TPDLd> lds, List<TPDCpg> cpgs, List<TPDVolume> volumes,
            Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks, List<TPDObjectSet> objSets, List<TPDVlun> vluns,
            List<TPDFileStoragePool> fsPools) throws TPDOperationException {

        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(updateVolume.getName(), volumes);
        TPDVolume.Builder volumeBuilder = modifyVolumeCommonAttributes(updateVolume, volume, vvLdMap, objSets, vluns, fsPools);

        long growUserSize = updateVolume.getGrowUserSize();

        if (updateVolume.getGrowUserSize() != -1) {
            MimickerVolumeFactory
                    ._updateVolume(volumeBuilder, growUserSize, MimickerCpgFactory.getBaseCpg(null, volume.getUserLdSettings()), lds,
                            vvLdMap, TPDLdUsage.VOLUME, disks);

        }

        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
    }


    /**
     * Charges the copy CPG a volume is moving to. It grows that CPG by 256 MiB of SD. If the old
     * and new names are equal, the used snap data rises by 512 MiB; otherwise the admin space is
     * re-summed, and the data total becomes the LD sum minus 512 MiB per thin volume, with used
     * set to 512 MiB per thin volume. For example, 3 thin volumes and 4 GiB of LDs give a 2.5 GiB
     * total and 1.5 GiB used. Either way the thin-volume count rises by one.
     */
    private static void modifyNewCopyCPG(TPDVolume volume, List<TPDLd> lds, String oldCpgName, String cpgName, List<TPDCpg> cpgs,
            Map<String, TPDVolumeLdMap> vvLdMap, List<TPDSystemDisk> disks) throws TPDOperationException {
        TPDCpg cpg = ConfigUtil.getTPDBaseObjectByName(cpgName, cpgs);

        if (cpg != null) {
            MimickerLdFactory
                    .growSAandSD(volume, cpg, lds, vvLdMap, 0, MimickerVolumeFactory.SA_TPVV_LOGICAL_DISK_SIZE,
                            MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION / 2, MimickerVolumeFactory.SD_TPVV_LOGICAL_DISK_SIZE,
                            disks);

            TPDCpg oldCpg = ConfigUtil.getTPDBaseObjectByName(oldCpgName, cpgs);
            // if current and the existing user CPG is same
            if (oldCpg != null && oldCpgName.equals(cpgName)) {
                TPDCpgSnapSpace copySpace = cpg.getSnapSpaceData();
                cpg.setSnapSpaceData(TPDCpgSnapSpace.newBuilder(copySpace)
                        .setUsed(copySpace.getUsed() + MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION).build());
                cpg.setTpvvCount(cpg.getTpvvCount() + 1);
            } else { //if new CPG is different. update the existing one
                cpg.setTpvvCount(cpg.getTpvvCount() + 1);
                TPDCpgSnapSpace adminSpace1 = calcSpace(cpg, lds, TPDLdUsage.CPG_ADMIN);
                cpg.setSnapSpaceAdmin(adminSpace1);

                TPDCpgSnapSpace newCopySpace = calcSpace(cpg, lds, TPDLdUsage.CPG_DATA);
                TPDCpgSnapSpace.Builder newCopySpaceBuilder = TPDCpgSnapSpace.newBuilder(newCopySpace);
                newCopySpaceBuilder
                        .setTotal(newCopySpaceBuilder.getTotal() - cpg.getTpvvCount() * MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
                newCopySpaceBuilder.setUsed(cpg.getTpvvCount() * MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION);
                cpg.setSnapSpaceData(newCopySpaceBuilder.build());
            }
        }
    }

    /**
     * Releases the copy CPG a volume is leaving, whose name arrives in the parameter named
     * newCpgName. It shrinks the CPG by 256 MiB of SD, counts one fewer thin volume and lowers the
     * used snap data by 512 MiB. An unknown name does nothing.
     */
    private static void modifyPreviousCopyCPG(String volName, List<TPDLd> lds, String newCpgName, List<TPDCpg> cpgs) {
        TPDCpg cpg = ConfigUtil.getTPDBaseObjectByName(newCpgName, cpgs);

        if (cpg != null) {
            long cpgID = cpg.getID();
            MimickerLdFactory
                    .decreaseSAandSD(cpgID, lds, 0, MimickerVolumeFactory.SA_TPVV_LOGICAL_DISK_SIZE,
                            MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION / 2, MimickerVolumeFactory.SD_TPVV_LOGICAL_DISK_SIZE);

            cpg.setTpvvCount(cpg.getTpvvCount() - 1);
            TPDCpgSnapSpace copySpace = cpg.getSnapSpaceData();

            cpg.setSnapSpaceData(TPDCpgSnapSpace.newBuilder(copySpace)
                    .setUsed(copySpace.getUsed() - MimickerVolumeFactory.DEFAULT_TPVV_SD_LD_ALLOCATION).build());
        }
    }


    /**
     * Grows a base volume's snap, user and admin parts independently, where -1 means no growth.
     * Snap and user growth add LDs from the next VOLUME-usage sequence number, and user growth
     * also raises the virtual total. Admin growth needs existing snap LDs and adds two admin LDs.
     * The volume spaces are then recomputed from the new totals.
     */
    private static void _growVolumeBase(String volumeName, long growCopySize, long growUserSize, long growAdminSize, TPDCpg cpg,
            List<TPDLd> lds, Map<String, TPDVolumeLdMap> vvLdMap,
            List<TPDVolume> volumes, List<TPDSystemDisk> disks, TPDVolume.Builder volumeBuilder)
            throws TPDOperationException {
        int ldCopySeqNo;
        int ldUserSeqNo;
        int ldAdmSegNo;

        long newCopySize = volumeBuilder.getSnapSpace().getTotal();
        if (growCopySize != -1) {
            newCopySize += growCopySize;
            ldCopySeqNo = findNextSeqNo(volumeName, cpg, lds, TPDLdUsage.VOLUME, ".snp.");
            MimickerLdFactory
                    .createLds(volumeBuilder, growCopySize, ".snp.", cpg, lds, vvLdMap, TPDVolSpaceUsage.UNKNOWN, ldCopySeqNo,
                            disks);
        }

        long newUserSize = volumeBuilder.getUserSpace().getTotal();
        if (growUserSize != -1) {
            //get VIRTUAL_SIZE
            TPDSpace virtualSpace = TPDSpace.newBuilder().setTotal(volumeBuilder.getVirtualSpace().getTotal() + growUserSize).build();
            volumeBuilder.setVirtualSpace(virtualSpace);

            newUserSize += growUserSize;
            ldUserSeqNo = findNextSeqNo(volumeName, cpg, lds, TPDLdUsage.VOLUME, ".usr.");
            MimickerLdFactory
                    .createLds(volumeBuilder, growUserSize, ".usr.", cpg, lds, vvLdMap, TPDVolSpaceUsage.UNKNOWN, ldUserSeqNo, disks);
        }

        long newAdminSize = volumeBuilder.getAdminSpace().getTotal();
        if (growAdminSize != -1) {
            // The reported admin size grows by the request plus 32 MiB, matching the two LDs
            // below; for example, growing by 64 MiB adds 96 MiB.
            newAdminSize = newAdminSize + growAdminSize + MimickerVolumeFactory.DEFAULT_VV_SA_LD_ALLOCATION / 2;

            // These counters count every LD of this CPG whose name starts with the volume's .snp.
            // or .adm. prefix, whatever its usage; the second count becomes the next admin index.
            ldCopySeqNo = 0;
            ldAdmSegNo = 0;
            for (TPDLd ld : lds) {
                if (ld.getCpgID() == cpg.getID()) {
                    if (ld.getName().startsWith(volumeBuilder.getName() + ".snp.")) {
                        ldCopySeqNo = ldCopySeqNo + 1;
                    }

                    if (ld.getName().startsWith(volumeBuilder.getName() + ".adm.")) {
                        ldAdmSegNo = ldAdmSegNo + 1;
                    }
                }
            }

            // Admin growth is refused when the volume has no snapshot LDs under this CPG.
            if (ldCopySeqNo == 0) {
                throw new IllegalArgumentException("error: adm and snp must be grown together when original lengths are zero");
            }

            // The request is split in half with integer division: adm.N gets the half, and adm.N+1
            // gets the half plus 32 MiB. For example, with adm.0 and adm.1 present and 64 MiB
            // requested, adm.2 gets 32 MiB and adm.3 gets 64 MiB.
            long adminSize = growAdminSize / 2;
            MimickerLdFactory
                    .createLd(volumeBuilder.getName() + ".adm." + ldAdmSegNo, cpg, adminSize * 2, adminSize, cpg.getSDLdSettings(), 1,
                            0, TPDVolSpaceUsage.ADMR1, lds, volumeBuilder.getArrayUID(), disks); //adm next

            MimickerLdFactory
                    .createLd(volumeBuilder.getName() + ".adm." + (ldAdmSegNo + 1), cpg, adminSize * 2,
                            adminSize + 32L * 1024L * 1024L, cpg
                                    .getSDLdSettings(), 1, 0, TPDVolSpaceUsage.ADMR1, lds, volumeBuilder.getArrayUID(), disks);
        }

        // This runs even when nothing grew, so the spaces are always reset to fully used and the
        // CPG space distribution is rebuilt.
        updateVolumeSpaces(volumeBuilder, cpg, newAdminSize, newCopySize, newUserSize);
    }

    /**
     * Counts the LDs of this CPG with the given usage whose names start with the volume name plus
     * the infix, and returns that count as the next index. This assumes the existing LDs are
     * numbered from 0 without gaps.
     */
    private static int findNextSeqNo(String volumeName, TPDCpg cpg, List<TPDLd> lds, TPDLdUsage usage, String name) {
        int ldSeqNo;
        ldSeqNo = 0;
        for (TPDLd ld : lds) {
            if (ld.getCpgID() == cpg.getID()) {
                if ((ld.getUsage() == usage) && ld.getName().startsWith(volumeName + name)) {
                    ldSeqNo = ldSeqNo + 1;
                }
            }
        }

        return ldSeqNo;
    }

    /**
     * Grows a copy-provisioned volume. The LD settings start from the volume's user settings and
     * are overridden by the op's RAID, set size, step size, device speed and type and
     * preferred-chunklet options, with row size null. The op's own grow size decides whether to
     * grow, while the amount comes from the growUserSize parameter.
     */
    protected static void growCPVVVolume(TPDGrowVolumeCPVV setVolume, TPDVolume.Builder volumeBuilder, long growUserSize,
            List<TPDLd> lds, Map<String, TPDVolumeLdMap> vvLdMap, List<TPDVolume> volumes, List<TPDSystemDisk> disks)
            throws TPDOperationException {
        TPDLdData.Builder ldDataBuilder = MimickerLdSettingsFactory.updateLDSettings(
                TPDLdData.newBuilder(volumeBuilder.getUserLdSettings()), setVolume.getRaid(), setVolume.getSetSize(),
                setVolume.getStepSize(), null, setVolume.getDevSpeed(), setVolume.getDevType(), setVolume.getPrefCh());
        if (setVolume.getGrowUserSize() != -1) {
            MimickerVolumeFactory._updateVolume(volumeBuilder, growUserSize,
                    MimickerCpgFactory.getBaseCpg(null, ldDataBuilder.build()), lds, vvLdMap, TPDLdUsage.VOLUME, disks);
        }

    }

    /**
     * Sets a volume's WWN to the op's parameter. It must be non-empty, and it must not equal any
     * volume's current WWN by exact, case-sensitive string comparison; this includes the target
     * volume's own WWN.
     */
    protected static void setVolumeWwn(TPDSingleParamOp setWWN, List<TPDVolume> volumes) throws TPDOperationException {
        String volName = setWWN.getName();
        String newWWn = setWWN.getParam();
        if (StringUtils.isEmpty(newWWn)) {
            throw new TPDOperationException("volume new WWn is requried.", 1);

        }
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(volName, volumes);
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);
        for (TPDVolume vol : volumes) {
            if (String.valueOf(vol.getWWN()).equals(newWWn)) {
                throw new TPDOperationException("volume WWn already exist", 1);
            }
        }
        volumeBuilder.setWWN(newWWn);
        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
    }

    /**
     * Grows a base volume on request. Admin settings are kept, and user settings are overridden by
     * the op's RAID, layout and device options before delegating to _growVolumeBase.
     */
    protected static void growVolumeBase(TPDGrowVolumeBase growVolume, TPDVolume.Builder volumeBuilder, long growCopySize,
            long growUserSize, long growAdminSize,
            List<TPDLd> lds, Map<String, TPDVolumeLdMap> vvLdMap, List<TPDVolume> volumes, List<TPDSystemDisk> disks)
            throws TPDOperationException {
        TPDLdData.Builder userLdDataBuilder = MimickerLdSettingsFactory
                .updateLDSettings(TPDLdData.newBuilder(volumeBuilder.getUserLdSettings()), growVolume.getRaid(),
                        growVolume.getSetSize(), growVolume.getStepSize(), null, growVolume.getDevSpeed(), growVolume.getDevType(),
                        growVolume.getPrefCh());
        _growVolumeBase(volumeBuilder.getName(), growCopySize, growUserSize, growAdminSize,
                MimickerCpgFactory.getBaseCpg(volumeBuilder.getAdminLdSettings(), userLdDataBuilder.build()), lds, vvLdMap, volumes,
                disks, volumeBuilder);

    }

    /**
     * Creates virtual copies in three modes. A remote-copy request copies every volume of the
     * group through createRCVolumeCopies. A set request copies each member by pattern, with
     * automatic ids. Otherwise the parent volume is copied using the op's name as the pattern, and
     * the result is returned. The first two modes return null.
     */
    protected static TPDVolume createCopy(TPDCreateVirtualCopy createVCopy, List<TPDVolume> vols) throws TPDException {
        if (createVCopy.isRemoteCopy()) {
            createRCVolumeCopies(createVCopy, vols);
            return null;
        }

        if (createVCopy.isSet()) {
            if (createVCopy.getId() != -1) {
                throw new IllegalArgumentException("Option, getId(), cannot be used when VV set is specified.");
            }

            if (createVCopy.getParentObject() == null) {
                throw new IllegalArgumentException("Set is null.");
            }

            String pattern = createVCopy.getNamePattern();

            // A null pattern passes this check, but getVirtualCopyName then rejects it.
            if (pattern != null && !pattern.contains("@vvname@")) {
                throw new IllegalArgumentException("Must specify a pattern for destination when parent is a volume set");
            }

            List<String> setMembers = createVCopy.getSetMembers();

            if (setMembers == null || setMembers.isEmpty()) {
                throw new IllegalArgumentException("VV set doesn't contain any members or set is invalid");
            }

            for (String volName : setMembers) {
                TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(volName, vols);
                String copyName = getVirtualCopyName(volume, vols, pattern);

                // For set members, the read-only flag comes from each member volume rather than
                // from the request.
                TPDCreateVirtualCopy newcreateVCopy = new TPDCreateVirtualCopy(copyName, -1, createVCopy.getRetentionInterval(),
                        createVCopy.getExpirationInterval(), null, createVCopy.isZeroDetect(), volume, volume.isReadOnly());
                _createCopy(newcreateVCopy, vols);
            }

            return null;

        } else {
            TPDVolume parentVolume = (TPDVolume) createVCopy.getParentObject();
            String copyName = getVirtualCopyName(parentVolume, vols, createVCopy.getName());
            Long copyId = -1L;
            if (createVCopy.getId() != -1) {
                copyId = createVCopy.getId();
            }
            TPDCreateVirtualCopy newCreateVCopy = new TPDCreateVirtualCopy(copyName.toString(), copyId,
                    createVCopy.getRetentionInterval(), createVCopy.getExpirationInterval(), null, createVCopy.isZeroDetect(),
                    parentVolume, createVCopy.isReadOnly());
            return _createCopy(newCreateVCopy, vols);
        }

    }

    private static String getVirtualCopyName(TPDVolume parentVolume, List<TPDVolume> vols, String copyPatternName)
            throws TPDOperationException {
        if (StringUtils.isEmpty(copyPatternName)) {
            throw new TPDOperationException("Pattern cannot be null");
        }

        String copyName = new String();
        StringBuilder name = new StringBuilder();
        name.append(parentVolume.getName() + ".");

        // The hour is the 24-hour field, so 14:05:09 gives 140509 as the time part.
        if ("@vvname@.@y@@m@@d@@H@@M@@S@".equals(copyPatternName)) {
            Calendar cal = Calendar.getInstance();
            name.append(String.valueOf(cal.get(Calendar.YEAR)).substring(2));
            name.append(String.format("%02d", cal.get(Calendar.MONTH) + 1));
            name.append(String.format("%02d", cal.get(Calendar.DATE)));
            name.append(String.format("%02d", cal.get(Calendar.HOUR_OF_DAY)));
            name.append(String.format("%02d", cal.get(Calendar.MINUTE)));
            name.append(String.format("%02d", cal.get(Calendar.SECOND)));
        } else if ("@vvname@.@s@".equals(copyPatternName)) {
            name.append(String.valueOf(System.currentTimeMillis() / 1000));
        } else {
            name = new StringBuilder(copyPatternName);
        }
        copyName = name.toString();
        if (copyName.contains("@vvname@")) {
            copyName = copyName.replace("@vvname@", parentVolume.getName());
        }

        return copyName;
    }

    /**
     * Creates one virtual copy of a volume. The id is allocated or checked for conflicts, the name
     * must be free, and the parent must have admin and copy space. The copy gets zero-sized spaces
     * and inherits placement, geometry and settings from the parent. The expiration and retention
     * times are set to now plus the requested hours. The copy then enters the parent's snapshot
     * chain, the parent is replaced, and the copy is registered and appended.
     */
    private static TPDVolume _createCopy(TPDCreateVirtualCopy createVCopy, List<TPDVolume> vols) throws TPDException {
        if (createVCopy.getId() == -1) {
            createVCopy.setId(ConfigUtil.getNextTPDBaseObjectId(vols));
        } else if (ConfigUtil.getTPDBaseObjectById(createVCopy.getId(), vols) != null) {
            throw new TPDOperationException("System cannot create volume starting at id " + createVCopy.getId() + " because id "
                    + createVCopy.getId() + " is already in use", 1);
        }

        if (ConfigUtil.hasName(createVCopy.getName(), vols)) {
            throw new TPDOperationException(" " + createVCopy.getName() + " already exists.", 1);

        }

        TPDVolume parentVolume = (TPDVolume) createVCopy.getParentObject();
        TPDVolume.Builder parentVolumeBuilder = TPDVolume.newBuilder(parentVolume);

        if (parentVolume == null) {
            throw new IllegalArgumentException("parent volume is null for volume starting at id " + createVCopy.getId());
        }

        if ((parentVolume.getAdminSpace() == null) || !parentVolume.hasCopySpace()) {
            throw new IllegalArgumentException("Volume " + parentVolume.getName() + " has no SA/SD space");
        }

        TPDVolumePolicy.Builder volumePolicyBuilder = TPDVolumePolicy.newBuilder();
        volumePolicyBuilder.setZeroDetect(createVCopy.isZeroDetect());

        // The parent's user total becomes the copy's virtual size, and no CPGs are passed, so the
        // copy's CPG ids come only from the parent's copy CPG id set below.
        TPDVolume.Builder copyVolumeBuilder = createVolume(parentVolume.getArrayUID(), createVCopy.getId(), createVCopy.getName(),
                parentVolume.getUserSpace().getTotal(), null, null, volumePolicyBuilder, vols);

        copyVolumeBuilder.setMasterNode(parentVolume.getMasterNode());
        copyVolumeBuilder.setReplicantNode(parentVolume.getReplicantNode());
        copyVolumeBuilder.setReplicantNode2(parentVolume.getReplicantNode2());
        copyVolumeBuilder.setParentID(parentVolume.getID());
        copyVolumeBuilder.setCopyOfID(parentVolume.getID());
        copyVolumeBuilder.setCopyCpgID(parentVolume.getCopyCpgID());
        copyVolumeBuilder.setCopyCpgName(parentVolume.getCopyCpgName());
        // The copy's primary thresholds come from the parent's copy thresholds, and its own copy
        // thresholds are disabled.
        copyVolumeBuilder.setAllocWarning(parentVolume.getCopyAllocWarning());
        copyVolumeBuilder.setAllocLimit(parentVolume.getCopyAllocLimit());
        copyVolumeBuilder.setAllocWarning2(0);
        copyVolumeBuilder.setAllocLimit2(0);
        copyVolumeBuilder.setSectorsPerTrack(parentVolume.getSectorsPerTrack());
        copyVolumeBuilder.setHeadsPerCylinder(parentVolume.getHeadsPerCylinder());
        copyVolumeBuilder.setVlunSectorSize(parentVolume.getVlunSectorSize());
        copyVolumeBuilder.setPhysCopyInProgress(false);
        copyVolumeBuilder.setUserTuneTask(0);
        copyVolumeBuilder.setCopyTuneTask(parentVolume.getCopyTuneTask());
        copyVolumeBuilder.setPhysicalCopyTask(parentVolume.getPhysicalCopyTask());
        copyVolumeBuilder.setReadOnly(createVCopy.isReadOnly());
        // The admin space uses empty, non-null LD settings, so its raw total is derived from the
        // factor those give; the snap and user spaces pass null and get a raw total of 0.
        copyVolumeBuilder.setAdminSpace(MimickerVolumeFactory._updateVolumeSpace(TPDLdData.newBuilder().build(), 0));
        copyVolumeBuilder.setSnapSpace(MimickerVolumeFactory._updateVolumeSpace(null, 0));
        copyVolumeBuilder.setUserSpace(MimickerVolumeFactory._updateVolumeSpace(null, 0));
        copyVolumeBuilder.setAdminLdSettings(parentVolume.getAdminLdSettings());
        copyVolumeBuilder.setSnapLdSettings(parentVolume.getSnapLdSettings());
        copyVolumeBuilder.setRemoteCopyAccess(TPDRCopyVolumeAccess.NOT_APPLICABLE);
        copyVolumeBuilder.setCopyOfName(parentVolume.getName());
        copyVolumeBuilder.setDomain(parentVolume.getDomain());

        Calendar expirationCalender = Calendar.getInstance();
        // An interval of 0 sets the time to the moment of creation.
        expirationCalender.add(Calendar.HOUR, (int) createVCopy.getExpirationInterval());
        copyVolumeBuilder.setExpirationTime(expirationCalender);

        Calendar retentionTime = Calendar.getInstance();
        retentionTime.add(Calendar.HOUR, (int) createVCopy.getRetentionInterval());
        copyVolumeBuilder.setRetentionTime(retentionTime);
        copyVolumeBuilder.setPhysParentID(-1);

        copyVolumeBuilder.setParentID(parentVolume.getID());

        // Only an unparented base volume has its spaces reset by a copy: admin used becomes
        // 1343488 bytes with the rest free, and snap and user spaces become fully free.
        // promoteCopy sets them back to fully used.
        if ((parentVolume.getAdminSpace() != null)
                && (parentVolume.getCopyOfID() == -1)
                && (parentVolume.getParentID() == -1)) {
            parentVolumeBuilder.setAdminSpace(
                    TPDVolumeSpace.newBuilder(parentVolume.getAdminSpace()).setUsed(MimickerVolumeFactory.ADMINISTRATIVE_SPACE)
                            .setFree(parentVolume.getAdminSpace().getTotal() - MimickerVolumeFactory.ADMINISTRATIVE_SPACE).build());
        }

        if ((parentVolume.getSnapSpace() != null)
                && (parentVolume.getCopyOfID() == -1)
                && (parentVolume.getParentID() == -1)) {
            parentVolumeBuilder.setSnapSpace(TPDVolumeSpace.newBuilder(parentVolume.getSnapSpace())
                    .setFree(parentVolume.getSnapSpace().getTotal()).setUsed(0).build());
        }

        if ((parentVolume.getUserSpace() != null)
                && (parentVolume.getCopyOfID() == -1)
                && (parentVolume.getParentID() == -1)) {
            parentVolumeBuilder.setUserSpace(TPDVolumeSpace.newBuilder(parentVolume.getUserSpace())
                    .setFree(parentVolume.getUserSpace().getTotal()).setUsed(0).build());
        }

        // The new copy takes the parent's read-only or read-write child slot. The copy that held
        // that slot is re-parented under the new copy and becomes its child. For example, parent P
        // with read-only child S1 gets read-only S2 as P's child, S1's parent becomes S2, and S1
        // becomes S2's child.
        long idOfLastCopy = -1;
        if (createVCopy.isReadOnly()) {
            idOfLastCopy = parentVolume.getRoChildID();
            parentVolumeBuilder.setRoChildID(copyVolumeBuilder.getID());

        } else {
            idOfLastCopy = parentVolume.getRwChildID();
            parentVolumeBuilder.setRwChildID(copyVolumeBuilder.getID());
        }

        if (idOfLastCopy != -1) {
            TPDVolume lastCopyVolume = ConfigUtil.getTPDBaseObjectById(idOfLastCopy, vols);
            TPDVolume.Builder lastCopyVolumeBuilder = TPDVolume.newBuilder(lastCopyVolume);

            if (lastCopyVolume != null) {
                lastCopyVolumeBuilder.setParentID(copyVolumeBuilder.getID());
                ConfigUtil.replaceImmutableObject(lastCopyVolume, lastCopyVolumeBuilder.build(), vols);

                if (lastCopyVolume.isReadOnly()) {
                    copyVolumeBuilder.setRoChildID(lastCopyVolume.getID());
                } else {
                    copyVolumeBuilder.setRwChildID(lastCopyVolume.getID());
                }
            }
        }

        TPDVolume newParentVolume = parentVolumeBuilder.build();
        // The op's parent object is updated so that code holding the op sees the parent with its
        // new child link.
        createVCopy.setParentObject(newParentVolume);
        ConfigUtil.replaceImmutableObject(parentVolume, newParentVolume, vols);

        TPDVolume copyVolumeUpdated = copyVolumeBuilder.build();
        // The UID was assigned in createVolume; registering it here makes getVolumeUID find the
        // copy.
        addNameToUIDMap(copyVolumeBuilder);

        vols.add(copyVolumeUpdated);

        return copyVolumeUpdated;
    }

    /**
     * Updates an existing virtual copy: an optional rename through ConfigUtil, then the interval
     * rules of updateIntervals, the comment and zero detection. The stored object is replaced at
     * the end.
     */
    protected static void modifyVolume(TPDSetVirtualCopy setVcopy, List<TPDVolume> vols) throws TPDException {

        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(setVcopy.getName(), vols);
        if (StringUtils.isNotEmpty(setVcopy.getNewName())) {
            ConfigUtil.renameTPDBaseObject(setVcopy.getNewName(), setVcopy.getName(), vols);
        }
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);

        int retentionInterval_h = (int) setVcopy.getRetentionIntervalHours();
        int expireInterval_h = (int) setVcopy.getExpirationIntervalHours();

        updateIntervals(volumeBuilder, volume, retentionInterval_h, expireInterval_h);

        if (setVcopy.getComment() != null) {
            volumeBuilder.setComments(setVcopy.getComment());
        }
        if (setVcopy.isZeroDetect() != null) {
            volumeBuilder
                    .setPolicy(TPDVolumePolicy.newBuilder(volume.getPolicy()).setZeroDetect(setVcopy.isZeroDetect()).build());
        }
        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), vols);
    }

    /**
     * Creates one virtual copy per index of two parallel lists. The parent name is the text before
     * the first colon of each copyToParent entry, and the copy name is used as a pattern, so it
     * stays literal unless it matches one of the timestamp patterns. Copies are created one at a
     * time, and a failure stops the loop with the earlier copies kept.
     */
    protected static void createCopy(TPDCreateVirtualCopyGroup createVCopyGroup, List<TPDVolume> vols) throws TPDException {

        List<String> copyToParent = createVCopyGroup.getCopyToParent();
        List<String> copyNames = createVCopyGroup.getCopyNames();

        if ((copyToParent == null)
                || (copyNames == null)
                || (copyToParent.size() != copyNames.size())) {
            throw new IllegalArgumentException(
                    "Either copyToparent or copynames is null OR copynames size is not equal to copyToparent size");

        }

        for (int i = 0; i < copyToParent.size(); i++) {
            String[] parentName = copyToParent.get(i).split(":");
            TPDVolume parentVolume = ConfigUtil.getTPDBaseObjectByName(parentName[0], vols);
            String copyName = copyNames.get(i);

            long volumeID = -1;

            if (createVCopyGroup.getCopyToId() != null) {
                // When a copy-to-id map is supplied it must hold a value for every copy name,
                // because a missing value unboxes from null and throws a NullPointerException.
                volumeID = (Long) createVCopyGroup.getCopyToId().get(copyName);
            }

            if (volumeID == -1) {
                volumeID = ConfigUtil.getNextTPDBaseObjectId(vols);
            }

            TPDCreateVirtualCopy createVCopy = new TPDCreateVirtualCopy(copyName,
                    volumeID, createVCopyGroup.getRetentionInterval(), createVCopyGroup.getExpirationInterval(), null,
                    createVCopyGroup.isZeroDetect(), parentVolume, createVCopyGroup.isReadOnly());

            createCopy(createVCopy, vols);
        }

    }


    /**
     * Starts a full copy from a parent to an existing destination. The destination must exist,
     * must not be exported through any VLUN, must differ from the parent and must be at least as
     * large in user space. A task named parent->destination is created, given the op's priority
     * and fired. With save-snapshot, a snapshot named vvcp.<parentId>.<destinationId> (for example
     * vvcp.5.9) replaces any earlier one, and the destination is linked to it and to the parent.
     */
    protected static void createCopy(TPDCreatePCopy createPCopy, List<TPDVolume> vols, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, String shortDescription, List<TPDVlun> vluns, String userName)
            throws TPDException {

        String parentVolumeName = createPCopy.getName();
        TPDVolume parentVolume = ConfigUtil.validateAndGetTPDBaseObjectByName(parentVolumeName, vols);

        String destinationVolumeName = createPCopy.getDestination();
        TPDVolume destinationVolume = ConfigUtil.validateAndGetTPDBaseObjectByName(destinationVolumeName, vols);

        // Holds the VLUN list's lock while scanning, like the rename code in
        // modifyVolumeCommonAttributes.
        synchronized (vluns) {
            Iterator<TPDVlun> itor = vluns.iterator();
            while (itor.hasNext()) {
                TPDVlun vlun = itor.next();
                if (vlun.getVolumeName().equals(destinationVolume.getName())) {
                    throw new IllegalArgumentException("Error: Destination volume " + destinationVolume.getName() + " is exported");
                }
            }
        }


        if (parentVolumeName.equals(destinationVolumeName)) {
            throw new IllegalArgumentException("Error: Volume " + destinationVolumeName + " was specified multiple times");
        }

        if (parentVolume.getUserSpace().getTotal() > destinationVolume.getUserSpace().getTotal()) {
            throw new IllegalArgumentException(
                    "The size of parent volume " + parentVolume + " is larger than the size of destination volume " + destinationVolumeName);
        }

        // The snapshot id is taken before an older snapshot with the same name is removed below.
        long volumeID = ConfigUtil.getNextTPDBaseObjectId(vols);

        String arrayUID = parentVolume.getArrayUID();

        String taskName = (parentVolumeName + "->" + destinationVolumeName);

        TPDArrayTask task = MimickerArrayTaskFactory
                .createTask(taskName, shortDescription, arrayUID, tasks, dataTrackerInfo, userName);
        task.setPriority(createPCopy.getPriority());
        MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);

        if (createPCopy.isSaveSnapshot()) {
            String copyName = "vvcp." + parentVolume.getID() + "." + destinationVolume.getID();
            TPDVolume alreadyExsitCopyVolume = ConfigUtil.getTPDBaseObjectByName(copyName, vols);
            if (alreadyExsitCopyVolume != null) {
                // The old snapshot is unhooked from its parent's child slot and dropped from the
                // list directly, without going through removeVolume.
                TPDVolume parentofCopyVolume = ConfigUtil
                        .getTPDBaseObjectById(alreadyExsitCopyVolume.getParentID(), vols);
                TPDVolume.Builder parentofCopyVolumeBuilder = TPDVolume.newBuilder(parentofCopyVolume);

                if (alreadyExsitCopyVolume.isReadOnly()) {
                    parentofCopyVolumeBuilder.setRoChildID(-1);
                } else {
                    parentofCopyVolumeBuilder.setRwChildID(-1);
                }

                ConfigUtil.replaceImmutableObject(parentofCopyVolume, parentofCopyVolumeBuilder.build(), vols);

                vols.remove(alreadyExsitCopyVolume);
            }

            // Both intervals are 0, so the new snapshot's expiration and retention are its
            // creation time. Its read-only flag is the opposite of the parent's.
            TPDCreateVirtualCopy createVCopy = new TPDCreateVirtualCopy(copyName, volumeID, 0, 0, null, false, parentVolume,
                    !parentVolume.isReadOnly());
            createCopy(createVCopy, vols);

            TPDVolume copyVolume = ConfigUtil.getTPDBaseObjectByName(copyName, vols);

            TPDVolume.Builder destinationVolumeBuilder = TPDVolume.newBuilder(destinationVolume);
            destinationVolumeBuilder.setCopyOfID(copyVolume.getID());
            destinationVolumeBuilder.setCopyOfName(copyVolume.getName());
            destinationVolumeBuilder.setPhysParentID(parentVolume.getID());
            ConfigUtil.replaceImmutableObject(destinationVolume, destinationVolumeBuilder.build(), vols);
        }
    }

    /**
     * Splits each pair string at colons into parent and destination, requires exactly two parts,
     * and runs createCopy for each with the vv_copy description. Pairs are processed in order, and
     * a failure leaves the earlier copies in place.
     */
    protected static void createCopy(TPDCreateGroupPCopy createGroupPCopy, List<TPDVolume> vols, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, List<TPDVlun> vluns, String userName) throws TPDException {

        List<String> pairs = createGroupPCopy.getPairs();
        if (pairs == null) {
            throw new IllegalArgumentException("pairs list is null");
        }

        for (String pair : pairs) {
            String[] names = pair.split(":");
            if (names.length != 2) {
                throw new IllegalArgumentException("parent and destination volumes name are not in paire");
            }

            TPDCreatePCopy createPCopy = new TPDCreatePCopy(names[0], names[1],
                    createGroupPCopy.isSaveSnapshot(), createGroupPCopy.getPriority());

            createPCopy.setArrayUID(createGroupPCopy.getArrayUID());

            createCopy(createPCopy, vols, tasks, dataTrackerInfo, "vv_copy", vluns, userName);
        }
    }

    /**
     * Resynchronizes a physical-copy target by re-running createCopy from its recorded physical
     * parent with the phys_copy_resync description. The target must name a copy source, that
     * snapshot must still exist, and the physical parent must be set and present. With
     * save-snapshot, the existing vvcp snapshot is replaced by a fresh one.
     */
    protected static void resyncCopy(TPDResyncPCopy resyncPCopy, List<TPDVolume> vols, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, List<TPDVlun> vluns, String userName) throws TPDException {

        String volumeName = resyncPCopy.getName();

        TPDVolume phyVolume = ConfigUtil.validateAndGetTPDBaseObjectByName(volumeName, vols);

        if (phyVolume.getCopyOfID() == -1) {
            throw new IllegalArgumentException("not a physical copy target volume");
        }

        TPDVolume copyVolume = ConfigUtil.getTPDBaseObjectByName(phyVolume.getCopyOfName(), vols);
        if (copyVolume == null) {
            throw new IllegalArgumentException("not a physical copy target volume");
        }

        if (phyVolume.getPhysParentID() == -1) {
            throw new IllegalArgumentException("Volume " + volumeName + " has no parent");
        }

        TPDVolume parentVol = ConfigUtil.getTPDBaseObjectById(phyVolume.getPhysParentID(), vols);

        if (parentVol == null) {
            throw new IllegalArgumentException("Volume " + volumeName + " has no parent");
        }

        TPDCreatePCopy createPCopy = new TPDCreatePCopy(parentVol.getName(), volumeName,
                resyncPCopy.isSaveSnapshot(), null);
        createPCopy.setArrayUID(resyncPCopy.getArrayUID());
        createCopy(createPCopy, vols, tasks, dataTrackerInfo, "phys_copy_resync", vluns, userName);
    }

    /**
     * Resynchronizes each named target in turn; the first failure stops the loop, and the earlier
     * resyncs stay applied.
     */
    protected static void resyncCopy(TPDResyncGroupPCopy resyncGroupPCopy, List<TPDVolume> vols, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, List<TPDVlun> vluns, String userName) throws TPDException {

        List<String> volumeNames = resyncGroupPCopy.getNames();
        if (volumeNames == null) {
            throw new IllegalArgumentException("volumeName list is null");
        }

        for (String volumeName : volumeNames) {
            TPDResyncPCopy resyncPCopy = new TPDResyncPCopy(volumeName, resyncGroupPCopy.isSaveSnapshot());
            resyncPCopy.setArrayUID(resyncGroupPCopy.getArrayUID());

            resyncCopy(resyncPCopy, vols, tasks, dataTrackerInfo, vluns, userName);
        }
    }

    /**
     * Promotes a copy. A physical copy drops both of its parent's snapshot children, loses its
     * copy links and records a new vv_copy task. A virtual copy marks its base parent's spaces
     * fully used again when it has no children, and records a promote_sv task on the parent. Each
     * task is fired once with false and then with true. A base volume cannot be promoted.
     */
    protected static void promoteCopy(TPDPromoteCopy promote, List<TPDVolume> vols, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, String userName) throws TPDOperationException {

        String volumeName = promote.getName();

        TPDVolume destinationVol = ConfigUtil.validateAndGetTPDBaseObjectByName(volumeName, vols);
        TPDVolume.Builder destinationVolBuilder = TPDVolume.newBuilder(destinationVol);

        if (destinationVol.isPhysicalCopy()) {

            if ((destinationVol.getPhysParentID() == -1 && destinationVol.getCopyOfID() == -1)) {
                throw new IllegalArgumentException("Volume " + volumeName + " has no parent");
            }

            TPDVolume parentVolume = ConfigUtil.getTPDBaseObjectById(destinationVol.getPhysParentID(), vols);
            TPDVolume.Builder parentVolumeBuilder = TPDVolume.newBuilder(parentVolume);

            if (parentVolume == null) {
                throw new IllegalArgumentException("Parent Volume does not exist");
            }

            TPDVolume vvChild = null;
            if (parentVolume.getRoChildID() != -1) {
                vvChild = ConfigUtil.getTPDBaseObjectById(parentVolume.getRoChildID(), vols);
                if (vvChild == null) {
                    throw new IllegalArgumentException("vvChild  does not exist");
                }
                // The children are dropped from the list directly, so removeVolume's checks, CPG
                // updates and UID-map cleanup do not run for them.
                ConfigUtil.removeTPDBaseObjectByName(vvChild.getName(), vols);
                parentVolumeBuilder.setRoChildID(-1L);
            }
            if (parentVolume.getRwChildID() != -1) {
                vvChild = ConfigUtil.getTPDBaseObjectById(parentVolume.getRwChildID(), vols);
                if (vvChild == null) {
                    throw new IllegalArgumentException("vvChild does not exist");
                }
                ConfigUtil.removeTPDBaseObjectByName(vvChild.getName(), vols);
                parentVolumeBuilder.setRwChildID(-1L);
            }
            ConfigUtil.replaceImmutableObject(parentVolume, parentVolumeBuilder.build(), vols);

            destinationVolBuilder.setPhysParentID(-1);
            destinationVolBuilder.setCopyOfID(-1);
            destinationVolBuilder.setCopyOfName(null);

            TPDArrayTask task = MimickerArrayTaskFactory.createTask(
                    destinationVol.getName(),
                    "vv_copy",
                    destinationVol.getArrayUID(),
                    tasks,
                    dataTrackerInfo,
                    userName);

            destinationVolBuilder.setPhysicalCopyTask(task.getID());
            MimickerArrayTaskFactory.fireTask(task.getID(), tasks, false);
            MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);

        } else if (destinationVol.isVirtualCopy()) {
            long parentId = destinationVol.getParentID();

            TPDVolume parentVolume = ConfigUtil.getTPDBaseObjectById(parentId, vols);
            TPDVolume.Builder parentVolumeBuilder = TPDVolume.newBuilder(parentVolume);

            // A parent that is currently the destination of a physical copy cannot have a snapshot
            // promoted onto it.
            if (parentVolume.isPhysicalCopy() && parentVolume.getCopyOfID() != -1) {
                throw new IllegalArgumentException("Error: RW parent " + parentVolume.getName()
                        + " is currently the destination of a copy");
            }

            if (destinationVol.getRoChildID() != -1 || destinationVol.getRwChildID() != -1) {
                //The parent's space is only updated when the promoted copy has no children
            } else {
                // This undoes the space reset _createCopy applies to an unparented base parent:
                // used becomes total and free becomes 0.
                if ((parentVolume.getAdminSpace() != null)
                        && (parentVolume.getCopyOfID() == -1)
                        && (parentVolume.getParentID() == -1)) {
                    parentVolumeBuilder.setAdminSpace(TPDVolumeSpace.newBuilder(parentVolume.getAdminSpace())
                            .setUsed(parentVolume.getAdminSpace().getTotal()).setFree(0).build());
                }

                if ((parentVolume.getSnapSpace() != null)
                        && (parentVolume.getCopyOfID() == -1)
                        && (parentVolume.getParentID() == -1)) {
                    parentVolumeBuilder.setSnapSpace(
                            TPDVolumeSpace.newBuilder(parentVolume.getSnapSpace()).setFree(0).
                                    setUsed(parentVolume.getSnapSpace().getTotal()).build());
                }

                if ((parentVolume.getUserSpace() != null)
                        && (parentVolume.getCopyOfID() == -1)
                        && (parentVolume.getParentID() == -1)) {
                    parentVolumeBuilder.setUserSpace(
                            TPDVolumeSpace.newBuilder(parentVolume.getUserSpace()).setFree(0).
                                    setUsed(parentVolume.getUserSpace().getTotal()).build());
                }

            }

            TPDArrayTask task = MimickerArrayTaskFactory.createTask(
                    destinationVol.getName(),
                    "promote_sv",
                    destinationVol.getArrayUID(),
                    tasks,
                    dataTrackerInfo,
                    userName);

            parentVolumeBuilder.setPhysicalCopyTask(task.getID());
            ConfigUtil.replaceImmutableObject(parentVolume, parentVolumeBuilder.build(), vols);

            MimickerArrayTaskFactory.fireTask(task.getID(), tasks, false);
            MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);

        } else //baseVolume
        {
            throw new IllegalArgumentException("Base volume cannot be promoted");
        }
        // On the virtual-copy path the destination is stored unchanged; only the physical-copy
        // path edited its builder.
        ConfigUtil.replaceImmutableObject(destinationVol, destinationVolBuilder.build(), vols);
    }

    /**
     * Schedules a single virtual copy. It uses the op's name or else its name pattern, and fixes
     * the id now, so the scheduled run uses the same id. The parent must be given by name and
     * object, and a volume parent needs non-zero admin space and copy space. The schedule records
     * a command string, and a one-shot run is then queued.
     */
    protected static void scheduleCopy(TPDCreateVirtualCopy createVCopy, TPDCreateSchedule createSchedule,
            List<TPDVolume> vols, List<TPDScheduleTask> schedules, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, String userName)
            throws TPDException {
        String name = createVCopy.getName();

        if (StringUtils.isEmpty(name)) {
            name = createVCopy.getNamePattern();
            if (StringUtils.isEmpty(name)) {
                throw new IllegalArgumentException("name and namePattern is null");
            }
        }

        if (createVCopy.getId() == -1) {
            createVCopy.setId(ConfigUtil.getNextTPDBaseObjectId(vols));
        }

        if (StringUtils.isEmpty(createVCopy.getParentName()) || (createVCopy.getParentObject() == null)) {
            throw new IllegalArgumentException("parentVolume is null");
        }

        TPDBaseObject parentObj = createVCopy.getParentObject();
        if (parentObj instanceof TPDVolume) {
            TPDVolume parentVolume = (TPDVolume) parentObj;
            if ((parentVolume.getAdminSpace() == null) || (parentVolume.getAdminSpace().getTotal() == 0) || !parentVolume
                    .hasCopySpace()) {
                throw new IllegalArgumentException("Volume " + parentVolume.getName() + " has no SA/SD space");
            }
        }

        //modify command
        String command = "createsv -ro -i " + createVCopy.getId() + " " + name + " " + createVCopy.getParentName();
        createSchedule.setCommand(command);

        TPDScheduleTask scheduleTask = MimickerScheduledTaskFactory.createSchedule(createSchedule, schedules, userName);

        scheduleCopyOperation(scheduleTask, createVCopy, vols, schedules, tasks, dataTrackerInfo, userName);
    }

    /**
     * Schedules a group of virtual copies after checking that the parent and copy-name lists exist
     * and have the same length; no command string is set on this path.
     */
    protected static void scheduleCopy(TPDCreateVirtualCopyGroup createVCopyGroup, TPDCreateSchedule createSchedule,
            List<TPDVolume> vols, List<TPDScheduleTask> schedules, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, String userName)
            throws TPDException {

        List<String> copyToparent = createVCopyGroup.getCopyToParent();
        List<String> copynames = createVCopyGroup.getCopyNames();

        if ((copyToparent == null)
                || (copynames == null)
                || (copyToparent.size() != copynames.size())) {
            throw new IllegalArgumentException(
                    "Either copyToparent or copynames is null OR copynames size is not equal to copyToparent size");
        }

        TPDScheduleTask scheduleTask = MimickerScheduledTaskFactory.createSchedule(createSchedule, schedules, userName);
        scheduleCopyOperation(scheduleTask, createVCopyGroup, vols, schedules, tasks, dataTrackerInfo, userName);
    }

    /**
     * Queues one run of the copy op on the inherited executorService, delayed until the schedule's
     * next run. A next run at or before now queues nothing, and the schedule stays in its list.
     * The run creates a scheduled_task task starting at the planned time, performs the copy and
     * fires the task as successful. On TPDException it fires the task as failed, and if that also
     * fails it sets error 1 and the end time. Only TPDException is caught; the schedule entry is
     * removed after a caught or successful run.
     */
    protected static void scheduleCopyOperation(final TPDScheduleTask scheduleTask, final TPDVirtualCopyOp op,
            final List<TPDVolume> vols,
            final List<TPDScheduleTask> schedules, final List<TPDArrayTask> tasks,
            final Configuration.DataTrackerInfo dataTrackerInfo, final String userName) {
        // For example, a next run 90000 ms ahead of the current clock queues the job 90 seconds
        // out.
        long nextRun = scheduleTask.getNextRun().getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        if (nextRun > 0) {

            executorService.schedule(new Runnable() {

                @Override
                public void run() {
                    if (scheduleTask != null) {
                        TPDArrayTask task = null;
                        try {
                            task = MimickerArrayTaskFactory
                                    .createTask(scheduleTask.getName(), "scheduled_task", op.getName(), tasks, dataTrackerInfo,
                                            userName);
                            task.setStartTime(scheduleTask.getNextRun());

                            if (op instanceof TPDCreateVirtualCopy) {
                                MimickerVolumeFactory.createCopy((TPDCreateVirtualCopy) op, vols);
                            } else if (op instanceof TPDCreateVirtualCopyGroup) {
                                MimickerVolumeFactory.createCopy((TPDCreateVirtualCopyGroup) op, vols);
                            }
                            MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
                        } catch (TPDException e) {
                            try {
                                if (task != null) {
                                    MimickerArrayTaskFactory.fireTask(task.getID(), tasks, false);
                                }
                            } catch (TPDException e1) {
                                task.setErrorID(1);
                                task.setEndTime(Calendar.getInstance());
                            }
                        }
                        ConfigUtil.removeTPDBaseObjectByName(scheduleTask.getName(), schedules);

                    }
                }
            }, nextRun, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Stops a scheduled copy by name, which must be non-empty. No schedule and no task throws; a
     * task without a schedule throws as completed; a schedule without a task is removed from the
     * schedule list. When both exist, nothing is changed.
     */
    protected static void stopCopy(TPDBaseOp stopCopy, List<TPDScheduleTask> schedules, List<TPDArrayTask> tasks)
            throws TPDException {

        String name = stopCopy.getName();

        if (StringUtils.isEmpty(name)) {
            throw new TPDOperationException(" name cannot be null", 1);
        }

        TPDScheduleTask scheduleTask = ConfigUtil.getTPDBaseObjectByName(name, schedules);
        TPDArrayTask task = ConfigUtil.getTPDBaseObjectByName(name, tasks);

        if (scheduleTask == null && task == null) {
            throw new TPDOperationException(" " + name + " scheduled task does not exist for given name ", 1);

        } else if (scheduleTask == null && task != null) {
            throw new TPDOperationException(" " + name + " scheduled task has been completed ", 1);
        } else if (scheduleTask != null && task == null) {
            ConfigUtil.removeTPDBaseObjectByName(name, schedules);
            scheduleTask = null;
        }

    }

    /**
     * Sets a volume's comment when one is given. Expiration and retention are set to now plus the
     * given hours when those are positive, without the ordering rules of updateIntervals. The
     * stored volume is replaced at the end.
     */
    protected static void setComment(TPDDescriptorsVolumeOp setVolume, List<TPDVolume> vols) throws TPDException {

        if (setVolume == null) {
            throw new TPDOperationException("setVolume cannot be null");
        }

        String volName = setVolume.getName();
        TPDVolume vol = ConfigUtil.validateAndGetTPDBaseObjectByName(volName, vols);
        TPDVolume.Builder volBuilder = TPDVolume.newBuilder(vol);

        if (setVolume.getComment() != null) {
            volBuilder.setComments(setVolume.getComment());
        }

        if (setVolume.getExpirationInterval() > 0) {
            int expireInterval = (int) setVolume.getExpirationInterval();
            Calendar expirationTime = Calendar.getInstance();
            expirationTime.add(Calendar.HOUR, expireInterval);
            volBuilder.setExpirationTime(expirationTime);
        }

        if (setVolume.getRetentionInterval() > 0) {
            int retentionInterval = (int) setVolume.getRetentionInterval();
            Calendar retentionTime = Calendar.getInstance();
            retentionTime.add(Calendar.HOUR, retentionInterval);
            volBuilder.setRetentionTime(retentionTime);
        }

        ConfigUtil.replaceImmutableObject(vol, volBuilder.build(), vols);
    }

    /**
     * Registers each object's name with its UID as text; a later element with the same name
     * overwrites an earlier one, and a null UID is stored as the string "null".
     */
    protected static <T extends TPDBaseObject> void setNameToUIDMap(List<T> list) {
        for (T bo : list) {
            MimickerVolumeFactory.nameToUIDMap.put(bo.getName(), String.valueOf(bo.getUID()));
        }
    }

    /**
     * Returns null for a name that was never registered or has been deleted.
     */
    public static String getVolumeUID(String name) {
        return MimickerVolumeFactory.nameToUIDMap.get(name);
    }

    /**
     * Moves the UID to the new name; an unregistered old name leaves the new name mapped to null.
     */
    static void updateUID(String oldName, String newName) {
        MimickerVolumeFactory.nameToUIDMap.put(newName, MimickerVolumeFactory.nameToUIDMap.get(oldName));
        MimickerVolumeFactory.nameToUIDMap.remove(oldName);
    }

    static void deleteUID(String name) {
        MimickerVolumeFactory.nameToUIDMap.remove(name);
    }

    static void addNameToUIDMap(TPDVolume.Builder volBuilder) {
        MimickerVolumeFactory.nameToUIDMap.put(volBuilder.getName(), volBuilder.getUID());
    }

    /**
     * Converts each volume in order, giving a list of the same size.
     */
    protected static List<TPDCompactedVolume> getCompactedVolumes(List<TPDVolume> tpdvol) {
        List<TPDCompactedVolume> compactedvols = new ArrayList<>();
        for (TPDVolume vol : tpdvol) {
            compactedvols.add(MimickerVolumeFactory.getCompactedVolume(vol));
        }

        return compactedvols;
    }

    /**
     * Copies a fixed subset of volume fields, identity, CPG ids, spaces, state and provisioning
     * flags, into a compact form. The three LD setting groups are reduced to device type, RAID and
     * set size by getCompactLdData.
     */
    protected static TPDCompactedVolume getCompactedVolume(TPDVolume tpdvol) {
        TPDVolume volume = tpdvol;
        TPDCompactedVolume compactedVolume = new TPDCompactedVolume(volume.getUID(), volume.getParentUID());
        compactedVolume.setAdminLdSettings(MimickerVolumeFactory.getCompactLdData(volume.getAdminLdSettings()));
        compactedVolume.setAdminSpace(volume.getAdminSpace());
        compactedVolume.setArrayName(volume.getArrayName());
        compactedVolume.setArrayUID(volume.getArrayUID());
        compactedVolume.setAtlasCreated(volume.getAtlasCreated());
        compactedVolume.setAtlasModified(volume.getAtlasModified());
        compactedVolume.setCopyCpgID(volume.getCopyCpgID());
        compactedVolume.setDomain(volume.getDomain());
        compactedVolume.setID(volume.getID());
        compactedVolume.setName(volume.getName());
        compactedVolume.setOverallState(volume.getOverallState());
        compactedVolume.setParentID(volume.getParentID());
        compactedVolume.setParentUID(volume.getParentUID());
        compactedVolume.setPhysParentID(volume.getPhysParentID());
        compactedVolume.setSnapLdSettings(MimickerVolumeFactory.getCompactLdData(volume.getSnapLdSettings()));
        compactedVolume.setSnapSpace(volume.getSnapSpace());
        compactedVolume.setUID(volume.getUID());
        compactedVolume.setUserCpgID(volume.getUserCpgID());
        compactedVolume.setUserLdSettings(MimickerVolumeFactory.getCompactLdData(volume.getUserLdSettings()));
        compactedVolume.setUserSpace(volume.getUserSpace());
        compactedVolume.setBaseTP(volume.isBaseTP());
        compactedVolume.setSupports2SD(volume.isSupports2SD());
        compactedVolume.setSnapDisabled(volume.isSnapDisabled());
        compactedVolume.setSnapDynamic(volume.isSnapDynamic());
        compactedVolume.setPeer(volume.isPeer());
        compactedVolume.setMultiSpace(volume.isMultiSpace());
        compactedVolume.setDomainAllowed(volume.isDomainAllowed());
        return compactedVolume;
    }

    /**
     * A null input gives null, so volumes without, for example, snap LD settings keep that field
     * null.
     */
    protected static TPDCompactLdData getCompactLdData(TPDLdData data) {
        if (data == null) {
            return null;
        }
        TPDCompactLdData compactData = new TPDCompactLdData();
        compactData.setDevType(data.getDevType());
        compactData.setRaid(data.getRaid());
        compactData.setSetSize(data.getSetSize());
        return compactData;
    }

    /**
     * Returns a list holding at most the first volume whose parent id equals id, or an empty list
     * when none matches or the list is null. The search holds the list's lock.
     */
    private static List<TPDVolume> getTPDVolumeById(long id, List<TPDVolume> tpdBaseObjects) {

        List<TPDVolume> result = new ArrayList<>();
        if (tpdBaseObjects != null) {
            synchronized (tpdBaseObjects) {
                for (TPDVolume vol : tpdBaseObjects) {
                    if (id == vol.getParentID()) {
                        result.add(vol);
                        break;
                    }
                }
                return result;
            }
        }

        return result;
    }

    /**
     * Tunes a volume to new CPGs. When a count is given the target name gains .0. The given user
     * or copy CPG is set on the builder, and an existing task under the target name that is
     * RUNNING blocks the tune. Each move is refused unless the volume's space is smaller than the
     * CPG's total space; each accepted move creates and fires a task. The volume is stored only at
     * the end, so a refusal leaves it unchanged.
     */
    protected static void tuneVolume(TPDTuneVolumeAL tuneVolume, List<TPDVolume> vols, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, String shortDescription, List<TPDCpg> cpgs, String userName)
            throws TPDException {

        String tuneVolumeName = tuneVolume.getName();
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(tuneVolumeName, vols);
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);
        String volumeToTune = volume.getName();

        if (tuneVolume.getCount() >= 1) {
            volumeToTune = volume.getName() + ".0";
        }

        String usrCpg = tuneVolume.getUserCpg();
        String copyCpg = tuneVolume.getCopyCpg();

        TPDCpg cpg_Usr = null;
        TPDCpg cpg_Snp = null;

        if (usrCpg != null) {
            cpg_Usr = ConfigUtil.validateAndGetTPDBaseObjectByName(usrCpg, cpgs);
            volumeBuilder.setUserCpgName(cpg_Usr.getName());
            volumeBuilder.setUserCpgID(cpg_Usr.getID());
        }

        if (copyCpg != null) {
            cpg_Snp = ConfigUtil.validateAndGetTPDBaseObjectByName(copyCpg, cpgs);
            volumeBuilder.setCopyCpgName(cpg_Snp.getName());
            volumeBuilder.setCopyCpgID(cpg_Snp.getID());
        }

        String arrayUID = volume.getArrayUID();

        TPDArrayTask task = ConfigUtil.getTPDBaseObjectByName(volumeToTune, tasks);

        // The condition reduces to an existing task whose state is RUNNING; a task in any other
        // state does not block the tune.
        if ((task != null) && (task == null || task.getState() == TPDTaskState.RUNNING)) {
            throw new TPDOperationException(
                    " Volume" + volumeToTune + " has some region moves in progress already", 1);
        }

        if (usrCpg != null) {
            // For example, 100 GiB of user space against a CPG of 80 GiB total is refused; equal
            // sizes are refused too.
            if (volume.getUserSpace().getTotal() >= cpg_Usr.getTotalSpace()) {
                throw new TPDOperationException(" Moving VV " + volumeToTune + " to CPG " + cpg_Usr
                        + " would exceed the CPG's size limit " + cpg_Usr.getTotalSpace() + ".", 1);
            }

            TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
                    volumeToTune,
                    shortDescription,
                    arrayUID,
                    tasks,
                    dataTrackerInfo,
                    userName);

            MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);

        }

        // A refusal here can still follow a user-side task created above, because that task is
        // created before this check.
        if (copyCpg != null) {
            if ((volume.getSnapSpace() == null) ||
                    (volume.getSnapSpace().getTotal() >=
                            cpg_Snp.getTotalSpace())) {
                throw new TPDOperationException(
                        " Moving VV " + volumeToTune + " to CPG " + cpg_Snp + " would exceed the CPG's size limit "
                                + cpg_Snp.getTotalSpace() + ".",
                        1);
            }

            TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
                    volumeToTune,
                    shortDescription,
                    arrayUID,
                    tasks,
                    dataTrackerInfo,
                    userName);

            MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);
        }

        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), vols);
    }

    /**
     * Same flow as the tuneVolume method above for thin volumes, with a check that the volume is
     * thin-provisioned, made after the CPGs are resolved but before any task is created.
     */
    protected static void tuneVolume(TPDTuneVolumeTPVV tuneVolume, List<TPDVolume> vols, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo,
            String shortDescription, List<TPDCpg> cpgs, String userName) throws TPDException {
        String tuneVolumeName = tuneVolume.getName();
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(tuneVolumeName, vols);
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);
        String volumeToTune = volume.getName();

        if (tuneVolume.getCount() >= 1) {
            volumeToTune = volume.getName() + ".0";
        }

        String usrCpg = tuneVolume.getUserCpg();
        String copyCpg = tuneVolume.getCopyCpg();

        TPDCpg cpg_Usr = null;
        TPDCpg cpg_Snp = null;

        if (usrCpg != null) {
            cpg_Usr = ConfigUtil.validateAndGetTPDBaseObjectByName(usrCpg, cpgs);
            volumeBuilder.setUserCpgName(cpg_Usr.getName());
            volumeBuilder.setUserCpgID(cpg_Usr.getID());
        }

        if (copyCpg != null) {
            cpg_Snp = ConfigUtil.validateAndGetTPDBaseObjectByName(copyCpg, cpgs);
            volumeBuilder.setCopyCpgName(cpg_Snp.getName());
            volumeBuilder.setCopyCpgID(cpg_Snp.getID());
        }

        String arrayUID = volume.getArrayUID();

        if (!volume.isBaseTP()) {
            throw new TPDOperationException("tunetpvv is not valid when used on a non TPVV", 1);
        }

        TPDArrayTask task = ConfigUtil.getTPDBaseObjectByName(volumeToTune, tasks);

        if ((task != null) && (task == null || task.getState() == TPDTaskState.RUNNING)) {
            throw new TPDOperationException(
                    " Volume" + volumeToTune + " has some region moves in progress already", 1);
        }

        if (usrCpg != null) {
            if (volume.getUserSpace().getTotal() >= cpg_Usr.getTotalSpace()) {
                throw new TPDOperationException(" Moving VV " + volumeToTune + " to CPG " + cpg_Usr
                        + " would exceed the CPG's size limit " + cpg_Usr.getTotalSpace() + ".", 1);
            }

            TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
                    volumeToTune,
                    shortDescription,
                    arrayUID,
                    tasks,
                    dataTrackerInfo,
                    userName);

            MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);

        }

        if (copyCpg != null) {
            if ((volume.getSnapSpace() == null) ||
                    (volume.getSnapSpace().getTotal() >=
                            cpg_Snp.getTotalSpace())) {
                throw new TPDOperationException(
                        " Moving VV " + volumeToTune + " to CPG " + cpg_Snp + " would exceed the CPG's size limit "
                                + cpg_Snp.getTotalSpace() + ".",
                        1);
            }

            TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
                    volumeToTune,
                    shortDescription,
                    arrayUID,
                    tasks,
                    dataTrackerInfo,
                    userName);

            MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);
        }

        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), vols);
    }

    /**
     * Converts a volume's provisioning flags: fat-to-thin gives thin without dedup, thin-to-TDVV
     * gives thin with TDVV, and any other request clears both flags. Snap-dynamic is set in every
     * case. The running-task check and the new task both use the volume's UID, not its name.
     */
    protected static void convertVolume(TPDTuneVolumeTpTypeConversion convertVolume, List<TPDVolume> volumeList,
            List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo, String shortDescription,
            List<TPDCpg> cpgList, String userName) throws TPDException {

        String strConvertVolumeName = convertVolume.getName();
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(strConvertVolumeName, volumeList);
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);
        String strVolumeToConvert = volume.getUID();

        if (convertVolume.isFat2Thin()) {
            volumeBuilder.setBaseTP(true);
            volumeBuilder.setTdvv(false);
            volumeBuilder.setSnapDynamic(true);
        } else if (convertVolume.isThin2Tdvv()) {
            volumeBuilder.setBaseTP(true);
            volumeBuilder.setTdvv(true);
            volumeBuilder.setSnapDynamic(true);
        } else {
            volumeBuilder.setBaseTP(false);
            volumeBuilder.setTdvv(false);
            volumeBuilder.setSnapDynamic(true);
        }

        TPDArrayTask task = ConfigUtil.getTPDBaseObjectByName(strVolumeToConvert, tasks);

        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumeList);

        if ((task != null) && (task == null || task.getState() == TPDTaskState.RUNNING)) {
            throw new TPDOperationException(
                    " Volume " + strVolumeToConvert + " has some regions convert in progress already", 1);
        }

        String arrayUID = volume.getArrayUID();
        TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
                strVolumeToConvert,
                shortDescription,
                arrayUID,
                tasks,
                dataTrackerInfo,
                userName);

        MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);

    }

    /**
     * Same tuning flow for fully provisioned volumes. The builder, carrying the new CPG names and
     * ids, is stored right after the CPGs are resolved, before the fully-provisioned check and the
     * task checks run.
     */
    protected static void tuneVolume(TPDTuneVolumeFP tuneVolume, List<TPDVolume> vols, List<TPDArrayTask> tasks,
            Configuration.DataTrackerInfo dataTrackerInfo, String shortDescription, List<TPDCpg> cpgs, String userName)
            throws TPDException {

        String tuneVolumeName = tuneVolume.getName();
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(tuneVolumeName, vols);
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);
        String volumeToTune = volume.getName();

        if (tuneVolume.getCount() >= 1) {
            volumeToTune = volume.getName() + ".0";
        }

        String usrCpg = tuneVolume.getUserCpg();
        String copyCpg = tuneVolume.getCopyCpg();

        TPDCpg cpg_Usr = null;
        TPDCpg cpg_Snp = null;

        if (usrCpg != null) {
            cpg_Usr = ConfigUtil.validateAndGetTPDBaseObjectByName(usrCpg, cpgs);
            volumeBuilder.setUserCpgName(cpg_Usr.getName());
            volumeBuilder.setUserCpgID(cpg_Usr.getID());
        }

        if (copyCpg != null) {
            cpg_Snp = ConfigUtil.validateAndGetTPDBaseObjectByName(copyCpg, cpgs);
            volumeBuilder.setCopyCpgName(cpg_Snp.getName());
            volumeBuilder.setCopyCpgID(cpg_Snp.getID());
        }

        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), vols);
        String arrayUID = volume.getArrayUID();

        if (!volume.isFullyProvisioned()) {
            throw new TPDOperationException("tuneVolumeFP is not valid when used on a non FP volume", 1);
        }

        TPDArrayTask task = ConfigUtil.getTPDBaseObjectByName(volumeToTune, tasks);

        if ((task != null) && (task == null || task.getState() == TPDTaskState.RUNNING)) {
            throw new TPDOperationException(
                    " Volume" + volumeToTune + " has some region moves in progress already", 1);
        }

        if (usrCpg != null) {
            if (volume.getUserSpace().getTotal() >= cpg_Usr.getTotalSpace()) {
                throw new TPDOperationException(" Moving VV " + volumeToTune + " to CPG " + cpg_Usr
                        + " would exceed the CPG's size limit " + cpg_Usr.getTotalSpace() + ".", 1);
            }

            TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
                    volumeToTune,
                    shortDescription,
                    arrayUID,
                    tasks,
                    dataTrackerInfo,
                    userName);

            MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);

        }

        if (copyCpg != null) {
            if ((volume.getSnapSpace() == null) ||
                    (cpg_Snp == null) ||
                    (volume.getSnapSpace().getTotal() >= cpg_Snp.getTotalSpace())) {
                throw new TPDOperationException(
                        " Moving VV " + volumeToTune + " to CPG " + cpg_Snp + " would exceed the CPG's size limit "
                                + cpg_Snp.getTotalSpace() + ".",
                        1);
            }

            TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
                    volumeToTune,
                    shortDescription,
                    arrayUID,
                    tasks,
                    dataTrackerInfo,
                    userName);

            MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);
        }

    }

    /**
     * Finds the most recently ended terminated task named after the volume whose short description
     * is tune_vv, ignoring case, then creates and fires a new task with that name. A missing
     * volume or no such task throws.
     */
    protected static void rollbackTuneVolume(final TPDBaseOp rollbackTuneVolume, final List<TPDArrayTask> tasks,
            final Configuration.DataTrackerInfo dataTrackerInfo,
            final String shortDescription, final String userName, final TPDStorageArray array, final List<TPDVolume> vols)
            throws TPDException {

        TPDArrayTask rollbackTuneTask = null;
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(rollbackTuneVolume.getName(), vols);

        for (TPDArrayTask task : tasks) {

            if ((task.getName().equals(rollbackTuneVolume.getName()))
                    && (task.getState() == TPDTaskState.TERMINATED)
                    && TPDStringUtil.nonNullEqualsIgnoreCase("tune_vv", task.getType().getShortDescription())) {
                if (rollbackTuneTask == null) {
                    rollbackTuneTask = task;
                } else {
                    // The latest end time wins; for example, terminated tunes ending at 100 ms and
                    // at 250 ms select the one ending at 250 ms.
                    if (task.getEndTime().getTimeInMillis() > rollbackTuneTask.getEndTime().getTimeInMillis()) {
                        rollbackTuneTask = task;
                    }
                }
            }
        }

        if (rollbackTuneTask == null) {
            throw new TPDException("There is no rollback state for VV " + rollbackTuneVolume.getName());
        }

        TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
                rollbackTuneTask.getName(),
                shortDescription,
                array.getArrayUID(),
                tasks,
                dataTrackerInfo,
                userName);

        MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);

    }

    /**
     * Same selection as rollbackTuneVolume, for restarting the latest terminated tune of the
     * volume.
     */
    protected static void restartTuneVolume(final TPDBaseOp restartTuneVolume, final List<TPDArrayTask> tasks,
            final Configuration.DataTrackerInfo dataTrackerInfo,
            final String shortDescription, final String userName, final TPDStorageArray array, final List<TPDVolume> vols)
            throws TPDException {

        TPDArrayTask restartTuneTask = null;
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(restartTuneVolume.getName(), vols);

        for (TPDArrayTask task : tasks) {

            if ((task.getName().equals(restartTuneVolume.getName()))
                    && (task.getState() == TPDTaskState.TERMINATED)
                    && TPDStringUtil.nonNullEqualsIgnoreCase("tune_vv", task.getType().getShortDescription())) {
                if (restartTuneTask == null) {
                    restartTuneTask = task;
                } else {
                    if (task.getEndTime().getTimeInMillis() > restartTuneTask.getEndTime().getTimeInMillis()) {
                        restartTuneTask = task;
                    }
                }
            }
        }

        if (restartTuneTask == null) {
            throw new TPDException("There is no restart state for VV " + restartTuneVolume.getName());
        }

        TPDArrayTask arrayTask = MimickerArrayTaskFactory.createTask(
                restartTuneTask.getName(),
                shortDescription,
                array.getArrayUID(),
                tasks,
                dataTrackerInfo,
                userName);

        MimickerArrayTaskFactory.fireTask(arrayTask.getID(), tasks, true);
    }

    /**
     * Makes read-only virtual copies for every volume of a remote copy group. Local volumes are
     * looked up by id on the group's array, and remote ones on the array of the group's first
     * target; each is walked up to its base parent. Volumes missing on either side are skipped.
     * For example, base name rc with local db and remote dbr produces rc.db and rc.db.dbr.
     */
    private static void createRCVolumeCopies(TPDCreateVirtualCopy createVCopy, List<TPDVolume> vols) throws TPDException {
        TPDRemoteCopyGroup primaryGroup = (TPDRemoteCopyGroup) createVCopy.getParentObject();
        List<TPDRemoteCopyGroupVolume> groupVolumes = primaryGroup.getAllTargetsVolumes();
        Map<Long, TPDVolume> id2volume =
                TPDDataStore.getInstance().mapById(TPDVolume.class, primaryGroup.getArrayUID());

        // The base name is saved because the op's name is overwritten on every pass; each
        // iteration starts again from it.
        String copyBaseName = createVCopy.getName();
        for (TPDRemoteCopyGroupVolume groupVolumeObj : groupVolumes) {
            TPDBaseObject obj = id2volume.get(groupVolumeObj.getID());
            if (obj == null) {
                continue;
            }
            //append the volume name to avoid duplicate copy names
            TPDVolume volume = TPDSearchUtil.findBaseParent((TPDVolume) obj, id2volume);
            createVCopy.setName(copyBaseName + "." + volume.getName());
            TPDCreateVirtualCopy newcreateVCopy = new TPDCreateVirtualCopy(createVCopy.getName(), -1,
                    createVCopy.getRetentionInterval(), createVCopy.getExpirationInterval(), null,
                    createVCopy.isZeroDetect(), volume, true);
            _createCopy(newcreateVCopy, vols);

            // Only the first target's array is consulted for the remote copies, which are added to
            // the same local volume list.
            Map<Long, TPDVolume> remoteid2volume = TPDDataStore.getInstance().mapById(TPDVolume.class,
                    ((TPDRemoteCopyComponent) primaryGroup.getTargets().get(0)).getArrayUID());
            TPDBaseObject remoteobj = remoteid2volume.get(groupVolumeObj.getRemoteID());
            if (remoteobj == null) {
                continue;
            }
            //append the target volume name to avoid duplicate copy names
            TPDVolume targetVolume = TPDSearchUtil.findBaseParent((TPDVolume) remoteobj, remoteid2volume);
            if (targetVolume != null) {
                createVCopy.setName(createVCopy.getName() + "." + targetVolume.getName());
                newcreateVCopy = new TPDCreateVirtualCopy(createVCopy.getName(), -1,
                        createVCopy.getRetentionInterval(), createVCopy.getExpirationInterval(), null,
                        createVCopy.isZeroDetect(), targetVolume, true);
                _createCopy(newcreateVCopy, vols);
            }
        }
    }

    /**
     * Returns the names of volumes whose key-value entry holds the key Migration0. Null or empty
     * inputs give Collections.emptyList(), which rejects additions, while a non-empty search
     * returns a modifiable ArrayList.
     */
    protected static List<String> getMigratedVolumes(List<TPDVolume> vols, Map<String, Map<String, String>> objKvMap) {
        if (vols == null || vols.isEmpty() || objKvMap == null || objKvMap.isEmpty()) {
            return Collections.emptyList();
        }

        List<String> migratedVols = new ArrayList<>();
        for (TPDVolume vol : vols) {
            if (volumeContainsKey(vol, "Migration0", objKvMap)) {
                migratedVols.add(vol.getName());
            }
        }

        return migratedVols;
    }

    /**
     * Returns false when the volume has no key-value map or an empty one, and otherwise whether
     * the key is present.
     */
    private static boolean volumeContainsKey(TPDVolume vol, String key,
            Map<String, Map<String, String>> objKvMap) {
        boolean containsKey = false;

        Map<String, String> volKVs = objKvMap.get(vol.getName());

        if (volKVs == null || volKVs.isEmpty()) {
            return false;
        }

        return volKVs.containsKey(key);
    }
}
