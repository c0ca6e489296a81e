package com.hp.tpd.mimicker.data;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDBaseXlatOpID;
import com.zennoro.inform.data.base.op.TPDBooleanParamOp;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.exception.TPDConnectionException;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFtpShare;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectProfile;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFtpShare;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDCreateObjectShare;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDModifyFtpShare;
import com.zennoro.inform.data.file.op.TPDModifyNfsShare;
import com.zennoro.inform.data.file.op.TPDModifyObjectShare;
import com.zennoro.inform.data.file.op.TPDModifySmbShare;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.ldap.op.TPDUpdateLdapConfig;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.port.TPDPortLESB;
import com.zennoro.inform.data.port.op.TPDControlPortFC;
import com.zennoro.inform.data.port.op.TPDControlPortISCSI;
import com.zennoro.inform.data.port.op.TPDControlPortRCIP;
import com.zennoro.inform.data.port.op.TPDPingPortISCSI;
import com.zennoro.inform.data.port.op.TPDPingPortRCIP;
import com.zennoro.inform.data.port.op.TPDResetPort;
import com.zennoro.inform.data.port.op.TPDSetPortStateFS;
import com.zennoro.inform.data.port.op.TPDSetPortStateRCIP;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDGrowVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDGrowVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDRemoveLd;
import com.zennoro.inform.data.provisioning.op.TPDRemoveVlun;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeTPVV;
import com.zennoro.inform.data.stats.TPDNodeCpuStatsRecord;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.task.op.TPDModifySchedule;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.user.op.TPDSetPassword;
import com.zennoro.inform.data.user.op.TPDSetUser;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.data.vvol.op.TPDSCModifyFlag;
import com.zennoro.inform.data.vvol.op.TPDSetStorageContainer;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds the simulated state of one storage array. Each operation hands its lists to a static
 * Mimicker factory, which changes them in place, so the lists passed must be mutable and shared
 * with the factory rather than copied.
 */
public abstract class Configuration implements Serializable
{
    protected TPDStorageArray array;

    protected List<TPDVolume> volumes;

    protected List<TPDCpg> cpgs;

    protected List<TPDArrayUser> users;

    protected List<TPDArrayTask> tasks;

    protected List<TPDScheduleTask> scheduleTasks;

    protected List<TPDFileStoragePool> fileStoragePools;

    protected List<TPDObjectSet> objSets;

    protected List<TPDHost> hosts;

    protected List<TPDHostPath> hostPath;

    protected List<TPDVlun> vluns;

    protected List<TPDLd> lds;

    protected TPDFileServices fileServices;

    protected List<TPDVirtualFileServer> virtualFileServers;

    protected List<TPDFileStore> fileStores;

    protected List<TPDNfsShare> nfsShares;

    protected List<TPDObjectShare> objectShares;

    /**
     * This and the other lists created here start empty. The lists without an initializer stay
     * null until a subclass or setter fills them, and the factories receive whatever is there.
     */
    protected List<TPDFtpShare> ftpShares = new ArrayList<>();

    protected List<TPDSmbShare> smbShares;

    protected DataTrackerInfo dataTrackerInfo;

    protected TPDLdapConfig ldapConfig;

    protected List<TPDNodeCpuStatsRecord> nodeCpuStats;

    protected List<TPDDomain> domains;

    protected List<TPDFsAntivirusPolicy> fsAntivirusPolicies;

    protected List<TPDFsArchivePolicy> fsArchivePolicies = new ArrayList<>();

    /**
     * Default owner name recorded on schedules created through this configuration.
     */
    protected String userName = "3paradm";

    /**
     * Transient, so it is not serialized. After deserialization this field is null, because field
     * initializers of a Serializable class do not run then; restore it with setVvLdMap before any
     * volume or LD operation.
     */
    protected transient Map<String, TPDVolumeLdMap> vvLdMap = ConfigUtil.createVvLdMap();

    protected List<TPDStorageContainer> vvolSCs = new ArrayList<>();

    protected List<TPDVirtualMachine> vvolVMs = new ArrayList<>();

    public void createNfsShare(final TPDCreateNfsShare createNfsShare) throws TPDOperationException
    {
        // NFS creation gets the SMB and object share lists as well as its own; SMB creation below
        // is given the same set.
        MimickerNfsShareFactory.createNfsShare(createNfsShare, array, fileStoragePools, virtualFileServers, fileStores,
                nfsShares, smbShares, objectShares, fsAntivirusPolicies, fsArchivePolicies);
    }

    public void modifyNfsShare(final TPDModifyNfsShare modifyNfsShare) throws TPDOperationException
    {
        MimickerNfsShareFactory.modifyNfsShare(modifyNfsShare, virtualFileServers, nfsShares);
    }

    public void removeNfsShare(final TPDModifyNfsShare removeNfsShare) throws TPDOperationException
    {
        MimickerNfsShareFactory.removeNfsShare(removeNfsShare, virtualFileServers, nfsShares);
    }

    public void removeNfsShares(final TPDBaseOp removeNfsShares) throws TPDOperationException
    {
        MimickerNfsShareFactory.removeNfsShares(removeNfsShares, nfsShares);
    }

    public List<TPDObjectShare> getObjectShares()
    {
        return objectShares;
    }

    public void setObjectShares(final List<TPDObjectShare> objectShares)
    {
        this.objectShares = objectShares;
    }

    public void createObjectShare(final TPDCreateObjectShare createObjectShare) throws TPDOperationException
    {
        MimickerObjectShareFactory.createObjectShare(createObjectShare, array, fileStoragePools, virtualFileServers,
                fileStores, objectShares, fsAntivirusPolicies, fsArchivePolicies);
    }

    public void modifyObjectShare(final TPDModifyObjectShare modifyObjectShare) throws TPDOperationException
    {
        MimickerObjectShareFactory.modifyObjectShare(modifyObjectShare, virtualFileServers, objectShares);
    }

    public void removeObjectShare(final TPDModifyObjectShare modifyObjectShare) throws TPDOperationException
    {
        MimickerObjectShareFactory.removeObjectShare(modifyObjectShare, virtualFileServers, objectShares);
    }

    public List<TPDFtpShare> getFtpShares()
    {
        return ftpShares;
    }

    public void setFtpShares(final List<TPDFtpShare> ftpShares)
    {
        this.ftpShares = ftpShares;
    }

    public void createFtpShare(final TPDCreateFtpShare createFtpShare) throws TPDOperationException
    {
        MimickerFtpShareFactory.createFtpShare(createFtpShare, array, fileStoragePools, virtualFileServers, fileStores,
                ftpShares, fsAntivirusPolicies, fsArchivePolicies);
    }

    public void modifyFtpShare(final TPDModifyFtpShare modifyFtpShare) throws TPDOperationException
    {
        MimickerFtpShareFactory.modifyFtpShare(modifyFtpShare, virtualFileServers, ftpShares);
    }

    public void removeFtpShare(final TPDModifyFtpShare modifyFtpShare) throws TPDOperationException
    {
        MimickerFtpShareFactory.removeFtpShare(modifyFtpShare, virtualFileServers, ftpShares);
    }

    /**
     * Requires fileServices to be set; nothing here creates it.
     */
    public TPDObjectProfile getObjectProfile()
    {
        final TPDFileServices fileServ = fileServices;
        return fileServ.getObjectProfile();
    }

    /**
     * Unlike the other share getters, the result comes from the factory rather than the field
     * itself.
     */
    public List<TPDSmbShare> getSmbShares()
    {
        return MimickerSmbShareFactory.getSmbShareAuditOperation(smbShares);
    }

    public void setSmbShares(final List<TPDSmbShare> smbShares)
    {
        this.smbShares = smbShares;
    }

    public void createSmbShare(final TPDCreateSmbShare createSmbShare) throws TPDOperationException
    {
        MimickerSmbShareFactory.createSmbShare(createSmbShare, array, fileStoragePools, virtualFileServers, fileStores,
                nfsShares, smbShares, objectShares, fsAntivirusPolicies, fsArchivePolicies);
    }

    public void modifySmbShare(final TPDModifySmbShare modifySmbShare) throws TPDOperationException
    {
        MimickerSmbShareFactory.modifySmbShare(modifySmbShare, virtualFileServers, smbShares);
    }

    public void removeSmbShare(final TPDModifySmbShare removeSmbShare) throws TPDOperationException
    {
        MimickerSmbShareFactory.removeSmbShare(removeSmbShare, virtualFileServers, smbShares);
    }

    public void removeLd(final TPDRemoveLd removeLd) throws TPDOperationException
    {
        MimickerLdFactory.removeLd(removeLd, lds, array.getDisks());
    }

    /**
     * Volumes are removed one at a time in list order. A failure stops the loop and leaves earlier
     * names removed; an empty list does nothing.
     */
    public void removeVolumes(TPDBaseListOp removeVols) throws TPDException
    {
        List<String> volRemoveNames = removeVols.getNames();
        for (String volName : volRemoveNames)
        {
            removeVolume(new TPDBaseOp(volName));
        }
    }

    public void removeUser(final TPDBaseOp removeUser) throws TPDOperationException
    {
        // A missing op and an empty name are both rejected with the same message, before any
        // lookup.
        if (removeUser == null || removeUser.getName().length() <= 0)
        {
            throw new TPDOperationException("Username is null");
        }
        // The factory returns null when no user matches, and that is turned into an error here.
        TPDArrayUser removedUser = MimickerArrayUserFactory.removerUser(removeUser, users);
        if (removedUser == null)
        {
            throw new TPDOperationException("User " + removeUser.getName() + " does not exist");
        }
    }

    /**
     * The array UID comes from the caller here, while setUser reads it from the array.
     */
    public void createUser(TPDCreateUser createUser, String arrayUID) throws TPDOperationException
    {
        if (createUser == null || createUser.getName().length() <= 0)
        {
            throw new TPDOperationException("Username is null");
        }
        TPDArrayUser createdUser = MimickerArrayUserFactory.createUser(createUser, arrayUID, getRbacRoles(), domains);
        addUsers(createdUser);
    }

    public void setPassword(final TPDSetPassword setPassword) throws TPDOperationException
    {
        // An empty password is rejected the same way as a missing op.
        if (setPassword == null || setPassword.getPassword().length() <= 0)
        {
            throw new TPDOperationException("Password is null");
        }
        MimickerArrayUserFactory.setPassword(setPassword, users);
    }

    public void setUser(TPDSetUser setUser) throws TPDOperationException
    {
        if (setUser == null || setUser.getName().length() <= 0)
        {
            throw new TPDOperationException("Username is null");
        }
        MimickerArrayUserFactory.setUser(setUser, array.getArrayUID(), users, getRbacRoles(), domains);
    }

    public DataTrackerInfo getDataTrackerInfo()
    {
        return dataTrackerInfo;
    }

    public void modifyVolumeTPVV(final TPDSetVolumeTPVV updateVolume) throws TPDOperationException
    {
        // All four volume modifications take the same state lists and the LD map, so they can
        // touch LDs, sets, VLUNs and file pools as well as the volume.
        MimickerVolumeFactory.modifyVolumeTPVV(updateVolume, lds, cpgs, volumes, vvLdMap, array.getDisks(), objSets,
                vluns, fileStoragePools);
    }

    public void modifyVolumeFP(final TPDSetVolumeFP setVolume) throws TPDOperationException
    {
        MimickerVolumeFactory.modifyVolumeFP(setVolume, lds, cpgs, volumes, vvLdMap, array.getDisks(), objSets, vluns,
                fileStoragePools);
    }

    public void modifyVolumeBase(final TPDSetVolumeBase setVolume) throws TPDOperationException
    {
        MimickerVolumeFactory.modifyVolumeBase(setVolume, lds, cpgs, volumes, vvLdMap, array.getDisks(), objSets, vluns,
                fileStoragePools);
    }

    public void modifyVolumeCPVV(final TPDSetVolumeCPVV updateVolume) throws TPDOperationException
    {
        MimickerVolumeFactory.modifyVolumeCPVV(updateVolume, lds, cpgs, volumes, vvLdMap, array.getDisks(), objSets,
                vluns, fileStoragePools);
    }

    /**
     * Created lazily on first access and then cached, so clearLdapConfig and saveLdapConfig always
     * act on the same instance. This needs a non-null array, whose UID becomes both the array and
     * parent UID; the config's own UID is random on each fresh creation.
     */
    public TPDLdapConfig getLdapConfig()
    {
        if (ldapConfig == null)
        {
            ldapConfig = new TPDLdapConfig();
            ldapConfig.setArrayUID(getArray().getUID());
            ldapConfig.setParentUID(getArray().getUID());
            ldapConfig.setUID(UUID.randomUUID().toString());
        }
        return ldapConfig;
    }

    public void clearLdapConfig() throws TPDOperationException
    {
        MimickerLdapFactory.clearLdapConfig(getLdapConfig());
    }

    public void saveLdapConfig(TPDUpdateLdapConfig config) throws TPDOperationException
    {
        MimickerLdapFactory.saveLdapConfig(config, array, getLdapConfig());
    }

    public List<TPDNodeCpuStatsRecord> getNodesCpuStats()
    {
        return nodeCpuStats;
    }

    /**
     * Volumes are immutable. The factory grows a builder copy, and the list entry is swapped only
     * after the factory returns, so if it throws the list still holds the old volume.
     */
    public void growVolumeBase(TPDGrowVolumeBase growVolume) throws TPDOperationException
    {
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(growVolume.getName(), volumes);
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);

        MimickerVolumeFactory.growVolumeBase(growVolume, volumeBuilder, growVolume.getGrowCopySize(),
                growVolume.getGrowUserSize(), growVolume.getGrowAdminSize(), lds, vvLdMap, volumes, array
                        .getDisks());
        // Replaces the original instance in the volumes list with the rebuilt one; later lookups
        // by name see the grown sizes.
        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
    }

    /**
     * Same copy-grow-replace order as growVolumeBase, but only the user size is passed for a CPVV.
     */
    public void growVolumeCPVV(TPDGrowVolumeCPVV setVolume) throws TPDOperationException
    {
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(setVolume.getName(), volumes);
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);

        MimickerVolumeFactory.growCPVVVolume(setVolume, volumeBuilder, setVolume.getGrowUserSize(), lds,
                vvLdMap, volumes, array.getDisks());
        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
    }

    public TPDVolumeLdMap getVvLdMap(String vvName) throws TPDOperationException
    {
        return MimickerLdFactory.getVvLdMap(vvName, volumes, vvLdMap);

    }

    public Map<String, TPDVolumeLdMap> getVvLdMap() throws TPDOperationException
    {
        return vvLdMap;
    }

    public void setVvLdMap(final Map<String, TPDVolumeLdMap> vvLdMap)
    {
        this.vvLdMap = vvLdMap;
    }

    public void removeVlun(TPDRemoveVlun removevlun) throws TPDOperationException, TPDConnectionException
    {
        MimickerVlunsFactory.removeVlun(vluns, removevlun, objSets, hosts, volumes);
    }

    public void createVlun(TPDCreateVlun createVlun) throws TPDException
    {
        // The VLUN factory also receives the data tracker info along with the hosts and ports.
        MimickerVlunsFactory.createVlun(createVlun, vluns, volumes, hosts, hostPath, getPorts(),
                objSets, dataTrackerInfo);
    }

    /**
     * Only the FC port path runs the pre and post callbacks. If the factory throws, the post
     * callback is skipped.
     */
    public void configureFCPort(TPDControlPortFC controlPort) throws TPDOperationException
    {
        runPreCommandCallback("configureFCPort", controlPort);
        MimickerPortFactory.configureFCPort(controlPort, getPorts());
        runPostCommandCallback("configureFCPort", controlPort);
    }

    public void configureISCSIPort(TPDControlPortISCSI controlPort) throws TPDOperationException
    {
        MimickerPortFactory.configureISCSIPort(controlPort, array);
    }

    public void configureRCIPPort(TPDControlPortRCIP controlPort) throws TPDOperationException
    {
        MimickerPortFactory.configureRCIPPort(controlPort, array);
    }

    public void setPortState(TPDSetPortStateFS setPortStateFS) throws TPDOperationException
    {
        MimickerPortFactory.setPortState(setPortStateFS, array);
    }

    public void setPortState(TPDSetPortStateRCIP setPortState) throws TPDOperationException
    {
        MimickerPortFactory.setPortState(setPortState, array);
    }

    public void clearIscsiPort(TPDSingleParamOp clearPort) throws TPDException
    {
        MimickerPortFactory.clearIscsiPort(clearPort, getPorts());
    }

    public void configureCNA(TPDBooleanParamOp configCNA) throws TPDException
    {
        MimickerPortFactory.configureCNA(configCNA, getPorts(), array);
    }

    public void clearRcfcPort(TPDBaseOp clearPort) throws TPDException
    {
        MimickerPortFactory.clearRcfcPort(clearPort, getPorts());
    }

    public void initializeRcfcPort(TPDBaseOp initPort) throws TPDException
    {
        MimickerPortFactory.initializeRcfcPort(initPort, getPorts());
    }

    public void setPortOffline(TPDBaseOp setOffline) throws TPDOperationException
    {
        MimickerPortFactory.setPortOffline(setOffline, getPorts());
    }

    public void resetPort(TPDResetPort resetPort) throws TPDOperationException
    {
        MimickerPortFactory.resetPort(resetPort, getPorts());
    }

    public void nameServerSync(TPDBaseOp nssyncPort) throws TPDOperationException
    {
        MimickerPortFactory.nameServerSync(nssyncPort, getPorts());
    }

    public void labelPort(TPDSingleParamOp labelPort) throws TPDOperationException
    {
        MimickerPortFactory.labelPort(labelPort, getPorts());
    }

    public void loopInitPrimitive(TPDSingleParamOp lipPort) throws TPDOperationException
    {
        MimickerPortFactory.loopInitPrimitive(lipPort, getPorts());
    }

    public String pingPort(TPDPingPortRCIP pingPort) throws TPDOperationException
    {
        return MimickerPortFactory.pingPort(pingPort, getPorts());
    }

    public void pingPort(TPDPingPortISCSI pingPort) throws TPDOperationException
    {
        MimickerPortFactory.pingPort(pingPort, getPorts());
    }

    public List<TPDPortLESB> getPortLESB(TPDLpid lpid)
    {
        return MimickerPortFactory.getPortLESB(lpid, getPorts(), getNodes());
    }

    public List<TPDDomain> getDomains()
    {
        return domains;
    }

    public void setDomains(List<TPDDomain> domains)
    {
        this.domains = domains;
    }

    /**
     * Schedules are added to scheduleTasks and owned by userName.
     */
    public TPDScheduleTask createSchedule(TPDCreateSchedule cSchedule, List<TPDScheduleTask> schedules)
            throws TPDException
    {
        TPDScheduleTask schedule = MimickerScheduledTaskFactory.createSchedule(cSchedule, scheduleTasks, userName);
        return schedule;
    }

    public void pauseSchedule(TPDBaseOp pauseSched) throws TPDOperationException
    {
        MimickerScheduledTaskFactory.pauseSchedule(pauseSched, scheduleTasks);
    }

    public void resumeSchedule(TPDBaseOp resumeSched) throws TPDOperationException
    {
        MimickerScheduledTaskFactory.resumeSchedule(resumeSched, scheduleTasks);
    }

    public void setTask(TPDBaseXlatOpID setTask) throws TPDException
    {
        MimickerArrayTaskFactory.setTask(setTask, tasks);
    }

    public void modifySchedule(TPDModifySchedule modifySched) throws TPDException
    {
        MimickerScheduledTaskFactory.modifySchedule(modifySched, scheduleTasks);
    }

    public void pauseSchedules() throws TPDException
    {
        MimickerScheduledTaskFactory.pauseSchedules(scheduleTasks);
    }

    public void resumeSchedules() throws TPDException
    {
        MimickerScheduledTaskFactory.resumeSchedules(scheduleTasks);
    }

    public void createObjectSet(final TPDCreateObjectSet createObjSet) throws TPDOperationException
    {
        MimickerObjSetsFactory.createObjSet(createObjSet, array, objSets, volumes, hosts, domains);
    }

    public void removeObjSet(final TPDObjectSetOp remObjSet) throws TPDOperationException
    {
        // The object set is removed first. If that throws, the storage container is left alone. If
        // the container removal below fails, the set is already gone.
        MimickerObjSetsFactory.removeObjSet(remObjSet, objSets, volumes, hosts, domains);

        // a removed volume set also drops the vvol storage container of the same name
        TPDObjectSetType setType = TPDObjectSetType.getState(remObjSet.getType().getID().intValue());
        // hasName requires an exact container name match; volume sets with no container are
        // removed without touching vvol state.
        if (setType == TPDObjectSetType.VOLUME && ConfigUtil.hasName(remObjSet.getName(), vvolSCs))
        {
            TPDSetStorageContainer removeSC = new TPDSetStorageContainer(
                    remObjSet.getName(),
                    TPDSCModifyFlag.REMOVE,
                    null);
            try
            {
                MimickerStorageContainerFactory.removeStorageContainer(removeSC, vvolVMs, vvolSCs);
            }
            catch (TPDException e)
            {
                // Only the message is carried over, so the method can keep its narrower
                // TPDOperationException signature.
                throw new TPDOperationException(e.getMessage());
            }
        }

    }

}
