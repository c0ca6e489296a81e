package com.hp.tpd.mimicker.data;

import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsSnap;
import com.zennoro.inform.data.file.TPDFsSnapClean;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateFsGroup;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDCreateFsUser;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateVirtualIp;
import com.zennoro.inform.data.file.op.TPDModifyFileStore;
import com.zennoro.inform.data.file.op.TPDModifyFsGroup;
import com.zennoro.inform.data.file.op.TPDModifyFsUser;
import com.zennoro.inform.data.file.op.TPDModifyVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDModifyVirtualIp;
import com.zennoro.inform.data.file.op.TPDRemoveFsSnap;
import com.zennoro.inform.data.file.op.TPDRemoveVirtualIp;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;
import com.zennoro.inform.data.file.op.TPDStartFsSnapClean;
import com.zennoro.inform.data.file.op.TPDStopFsSnapClean;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDEstimatedSpace;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedLd;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreatePCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopyGroup;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDLdSettingsOp;
import com.zennoro.inform.data.provisioning.op.TPDResyncGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDResyncPCopy;
import com.zennoro.inform.data.provisioning.op.TPDSetCpg;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.user.TPDDomain;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory model of one storage array. Every operation hands this object's own lists to a static
 * Mimicker factory method. The factories get the same list references, so a list replaced through
 * a setter is what every later operation sees.
 */
public abstract class Configuration implements Serializable
{
    // Scalar informational values
    protected TPDStorageArray array;

    // Lists of complex objects

    protected List<TPDVolume>                   volumes;
    protected List<TPDCpg>                      cpgs;
    protected List<TPDArrayTask>                tasks;
    protected List<TPDScheduleTask>             scheduleTasks;

    ////////////////////////////////////////
    // File storage model objects
    // Structural
    protected List<TPDFileStoragePool> fileStoragePools;
    protected List<TPDAOConfiguration> adaptiveOptimizationConfigs;
    protected List<TPDObjectSet>       objSets;
    protected List<TPDHost>            hosts;
    protected List<TPDVlun>            vluns;
    protected List<TPDLd>              lds;
    // Non structural
    protected TPDLdSettings ldSettings;

    // File objects
    protected TPDFileServices fileServices;

    // 'Child' objects of filer services
    protected List<TPDVirtualFileServer> virtualFileServers;
    protected List<TPDFileStore>         fileStores;
    protected List<TPDFsGroup>           fsGroups;
    protected List<TPDFsUser>            fsUsers;
    /**
     * Snapshots are grouped into lists under String keys. getFsSnaps flattens this map into one
     * list.
     */
    protected Map<String, List<TPDFsSnap>>         fsSnapMap;
    protected List<TPDFsSnapClean>       fsSnapCleans;
    protected List<TPDFsQuota>           fsQuotas;
    protected List<TPDNfsShare>          nfsShares;
    protected List<TPDObjectShare>       objectShares;
    protected List<TPDSmbShare>          smbShares;

    /**
     * Passed to the CPG, VFS, virtual IP, snap clean and copy operations.
     */
    protected DataTrackerInfo         dataTrackerInfo;
    
    protected List<TPDDomain>           domains;

    ////////////////////////////////////////
    // FSP related objects

    protected List<TPDFsAntivirusPolicy>      fsAntivirusPolicies;
    /**
     * Only this list, the LD map and objectKvmap get a value here. The other lists and objects
     * stay null until a subclass or setter assigns them, so any operation called before then
     * passes null to its factory.
     */
    protected List<TPDFsArchivePolicy>        fsArchivePolicies = new ArrayList<TPDFsArchivePolicy>();
    
    /**
     * Passed as the user name to every factory call that records tasks or schedules: VFS creation,
     * virtual IP changes, snap cleaning, scheduled copies and physical copies.
     */
    protected String userName = "3paradm";

    ////////////////////////////////////////
    // Mapping of virtual volumes to their logical disks
    
    protected transient Map<String, TPDVolumeLdMap> vvLdMap = ConfigUtil.createVvLdMap();

    // Set of objects that contain properties
    // Map the name of the object to the property
    protected Map<String, Map<String, String>> objectKvmap = new HashMap<String, Map<String, String>>();

    
    /**
     * @return the total storage capacities over all fpgs
     */
    public List<Long> getTotalFpgStorageCapacities()
    {
        // Capacities come from the file storage pools together with the file services object.
        return MimickerFileStoragePoolFactory.getTotalFpgStorageCapacities( fileStoragePools, this.fileServices );
    }

    /**
     * @return the lds
     */
    public List<TPDLd> getLds()
    {
        // Returns the held list itself, so changes made through it change this configuration.
        return this.lds;
    }

    /**
     * @param lds
     *            the lds to set
     */
    public void setLds( List<TPDLd> lds )
    {
        this.lds = lds;
    }

    /**
     * Compacted LDs are derived from the current LD list on every call. The overloads differ only
     * in the domain, CPG or ID filter they pass.
     */
    public List<TPDCompactedLd> getCompactedLds()
    {
        return MimickerLdFactory.getCompactedLds( this.lds );
    }

    public List<TPDCompactedLd> getCompactedLds( TPDDomain domain )
    {
        return MimickerLdFactory.getCompactedLds( this.lds, domain );
    }

    public List<TPDCompactedLd> getCompactedLds( TPDCpg cpg )
    {
        return MimickerLdFactory.getCompactedLds( this.lds, cpg );
    }

    public List<TPDCompactedLd> getCompactedLds( Collection<Long> IDs )
    {
        return MimickerLdFactory.getCompactedLds( this.lds, IDs );
    }

    ////////////////////////////////////////

    public void createVolumeTPVV( TPDCreateVolumeTPVV createVolume ) throws TPDOperationException
    {
        // Volume creation passes vvLdMap along with the LD, CPG and LD-settings state. The FP,
        // CPVV and base variants pass the same set.
        MimickerVolumeFactory.createVolumeTPVV( createVolume, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.vvLdMap );
    }

    public void createCpg( TPDCreateCpg createCpg ) throws TPDException
    {
        MimickerCpgFactory.createCpg( createCpg, this.array, this.cpgs, this.dataTrackerInfo );
    }

    public TPDCpg createTestCpg( String namePrefix ) throws TPDException
    {
        return MimickerCpgFactory.createTestCpg( namePrefix, this.array, this.cpgs, this.dataTrackerInfo );
    }

    /**
     * @return the ldSettings
     */
    public TPDLdSettings getLdSettings()
    {
        return this.ldSettings;
    }

    public void modifyCpg( TPDSetCpg setCpg ) throws TPDException
    {
        // The only factory call that receives this whole Configuration as well as individual
        // lists. The factory can therefore reach any state here, not just the listed arguments.
        MimickerCpgFactory.modifyCpg( setCpg, this.cpgs, this, this.dataTrackerInfo, this.adaptiveOptimizationConfigs, this.fileStoragePools );
    }

    public void removeCpg( TPDBaseOp removeCpg ) throws TPDException
    {
        // CPG removal receives the volume list as well as the CPG list.
        MimickerCpgFactory.removeCpg( removeCpg, this.cpgs, this.volumes );
    }

    ////////////////////////////////////////
    // Virtual file servers

    public long createVirtualFileServer( TPDCreateVirtualFileServer createVirtualFileServer ) throws TPDException
    {
        // pass the objects needed to create the VFS
        return MimickerVirtualFileServerFactory.createVirtualFileServer( createVirtualFileServer,
                this.array,
                this.cpgs, this.fileStoragePools,
                this.virtualFileServers,
                this.fileStores, this.fsAntivirusPolicies, this.fsArchivePolicies, this.ldSettings, this.lds, this.volumes, this.objSets, this.hosts, this.domains, this.tasks,
                this.dataTrackerInfo,
                this.vvLdMap, this.fileServices, this.userName );
    }

    // pass the objects needed to create the VFS
    public TPDVirtualFileServer createTestVirtualFileServer( String namePrefix ) throws TPDException
    {
        // Receives the same state as createVirtualFileServer, but takes a name prefix instead of
        // an operation.
        return MimickerVirtualFileServerFactory.createTestVirtualFileServer( namePrefix,
                this.array,
                this.cpgs,
                this.fileStoragePools,
                this.virtualFileServers,
                this.fileStores,
                this.fsAntivirusPolicies,
                this.fsArchivePolicies,
                this.ldSettings,
                this.lds,
                this.volumes,
                this.objSets,
                this.hosts,
                this.domains,
                this.tasks,
                this.dataTrackerInfo, this.vvLdMap, this.fileServices, this.userName );
    }

    /**
     * Builds an operation object from the three strings alone. No model state is passed, so
     * nothing here changes.
     */
    public TPDCreateVirtualFileServer createExampleVirtualFileServerCreateOperation( String vfsName, String fspName, String comment ) throws TPDException
    {
        return MimickerVirtualFileServerFactory.createExampleVirtualFileServerCreateOperation( vfsName, fspName, comment );
    }

    public void modifyVirtualFileServer( TPDModifyVirtualFileServer modifyVirtualFileServer ) throws TPDOperationException
    {
        MimickerVirtualFileServerFactory.modifyVirtualFileServer( modifyVirtualFileServer, this.virtualFileServers );
    }

    public void removeVirtualFileServer( TPDBaseOp removeVirtualFileServer ) throws TPDException
    {
        // The VFS removal receives the file store, share and antivirus policy lists along with the
        // server list. The archive policy list is not passed.
        MimickerVirtualFileServerFactory.removeVirtualFileServer( removeVirtualFileServer, this.virtualFileServers, this.fileStores, this.smbShares, this.nfsShares, this.objectShares,
                this.fsAntivirusPolicies );
    }

    public List<TPDVirtualFileServer> getVirtualFileServers()
    {
        return this.virtualFileServers;
    }

    public void setVirtualFileServers( List<TPDVirtualFileServer> virtualFileServers )
    {
        this.virtualFileServers = virtualFileServers;
    }

    public void createVirtualIp( TPDCreateVirtualIp createVirtualIp ) throws TPDException
    {
        MimickerVirtualFileServerFactory
                .createVirtualIp( createVirtualIp, this.array, this.virtualFileServers, this.tasks, this.dataTrackerInfo );
    }

    public long modifyVirtualIp( TPDModifyVirtualIp modifyVirtualIp ) throws TPDException
    {
        // Virtual IP modification returns a long and receives the task list and tracker. Creation
        // also gets the array, and removal gets only the server list.
        return MimickerVirtualFileServerFactory.modifyVirtualIp( modifyVirtualIp, this.virtualFileServers, this.tasks, this.dataTrackerInfo, this.userName );
    }

    public void removeVirtualIp( TPDRemoveVirtualIp removeVirtualIp ) throws TPDException
    {
        MimickerVirtualFileServerFactory.removeVirtualIp( removeVirtualIp, this.virtualFileServers );
    }

    ///////////////////////////////////////////
    // FS store

    /**
     * @return the fileStores
     */
    public List<TPDFileStore> getFileStores()
    {
        return this.fileStores;
    }

    /**
     * @param fileStores
     *            the fileStores to set
     */
    public void setFileStores( List<TPDFileStore> fileStores )
    {
        this.fileStores = fileStores;
    }

    public void createFileStore( TPDCreateFileStore createFileStore ) throws TPDOperationException
    {
        MimickerFileStoreFactory.createFileStore( createFileStore, this.array, this.fileStoragePools, this.virtualFileServers, this.fileStores, this.fsAntivirusPolicies,
                this.fsArchivePolicies );
    }

    public TPDFileStore createTestFileStore( String namePrefix ) throws TPDException
    {
        // Unlike createFileStore, this receives the CPG, LD, volume, host, domain, task and LD-map
        // state, the same set as createTestVirtualFileServer.
        return MimickerFileStoreFactory.createTestFileStore( namePrefix, this.array, this.cpgs, this.fileStoragePools, this.virtualFileServers, this.fileStores, this.fsAntivirusPolicies,
                this.fsArchivePolicies, this.ldSettings, this.lds,
                this.volumes, this.objSets, this.hosts, this.domains, this.tasks, this.dataTrackerInfo, this.vvLdMap, this.fileServices, this.userName );
    }

    public void modifyFileStore( TPDModifyFileStore modifyFileStore ) throws TPDOperationException
    {
        MimickerFileStoreFactory.modifyFileStore( modifyFileStore, this.fileStores );
    }

    public void removeFileStore(TPDBaseOp removeFileStore) throws TPDOperationException
    {
        // File store removal receives the share and antivirus policy lists. The archive policy
        // list is not passed, although creation uses it.
        MimickerFileStoreFactory.removeFileStore( removeFileStore, this.fileStores, this.smbShares, this.nfsShares, this.objectShares, this.fsAntivirusPolicies );
    }

    ////////////////////////////////////////
    // Nodes and cages of the array

    public List<TPDControllerNode> getNodes()
    {
        // Node and cage access goes through the array object, so the array must be set before
        // these are called.
        return this.array.getNodes();
    }

    public void setNodes( List<TPDControllerNode> nodes )
    {
        this.array.setNodes( nodes );
    }

    public List<TPDDriveCage> getCages()
    {
        return this.array.getCages();
    }

    public TPDEstimatedSpace getEstimatedSpace( String diskPattern ) throws TPDOperationException
    {
        // A null pattern returns null instead of an estimate, so callers must handle a null
        // result.
        if ( diskPattern == null )
        {
            return null;
        }
        return MimickerEstimatedSpaceFactory.getEstimatedSpace( diskPattern, this.array, this.array.getDisks() );
    }

    public TPDEstimatedSpace getEstimatedSpace( TPDLdSettingsOp ldSettings ) throws TPDOperationException
    {
        // This estimate uses the domain, volume, CPG, LD, disk, pool and LD-map state, not only
        // the disks used by the pattern overload.
        return MimickerEstimatedSpaceFactory.getEstimatedSpace( ldSettings, this.domains, this.array, this.volumes, this.cpgs, this.lds, this.array.getDisks(), this.fileStoragePools,
                this.vvLdMap );
    }

    public void renameVolume( TPDSingleParamOp rename ) throws TPDOperationException
    {
        // Renaming searches only the volume list.
        ConfigUtil.renameTPDBaseObject( rename.getParam(), rename.getName(), this.volumes );
    }

    public void setVolumeWwn( TPDSingleParamOp setWWN ) throws TPDOperationException
    {
        MimickerVolumeFactory.setVolumeWwn( setWWN, this.volumes );
    }

    public void createVolumeFP( TPDCreateVolumeFP createVolume ) throws TPDOperationException
    {
        MimickerVolumeFactory.createVolumeFP( createVolume, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.vvLdMap );
    }

    public void createVolumeCPVV( TPDCreateVolumeCPVV createVolume ) throws TPDOperationException
    {
        MimickerVolumeFactory.createVolumeCPVV( createVolume, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.vvLdMap );
    }

    ///////////////////////////////////////////
    // FsGroups

    public List<TPDFsGroup> getFsGroups()
    {
        return this.fsGroups;
    }

    public void setFsGroups( List<TPDFsGroup> fsGroups )
    {
        this.fsGroups = fsGroups;
    }

    public void createFsGroup( TPDCreateFsGroup createFsGroup ) throws TPDOperationException
    {
        // Group operations also receive the user list, so both lists are available to each change.
        MimickerFsGroupFactory.createFsGroup( createFsGroup, this.array, this.fsGroups, this.fsUsers );
    }

    public void modifyFsGroup( TPDModifyFsGroup modifyFsGroup ) throws TPDOperationException
    {
        MimickerFsGroupFactory.modifyFsGroup( modifyFsGroup, this.fsGroups, this.fsUsers );
    }

    public void removeFsGroup( TPDBaseOp removeFsGroup ) throws TPDOperationException
    {
        MimickerFsGroupFactory.removeFsGroup( removeFsGroup, this.fsGroups, this.fsUsers );
    }

    ///////////////////////////////////////////
    // FsUser

    public List<TPDFsUser> getFsUsers()
    {
        return this.fsUsers;
    }

    public void setFsUsers( List<TPDFsUser> fsUsers )
    {
        this.fsUsers = fsUsers;
    }

    public long createFsUser( TPDCreateFsUser createFsUser ) throws TPDOperationException
    {
        // User operations also receive the group list. Creation returns a long.
        return MimickerFsUserFactory.createFsUser( createFsUser, this.array, this.fsUsers, this.fsGroups );
    }

    public void modifyFsUser( TPDModifyFsUser modifyFsUser ) throws TPDOperationException
    {
        MimickerFsUserFactory.modifyFsUser( modifyFsUser, this.fsUsers, this.fsGroups );
    }

    public void removeFsUser( TPDBaseOp removeFsUser ) throws TPDOperationException
    {
        MimickerFsUserFactory.removeFsUser( removeFsUser, this.fsUsers, this.fsGroups );
    }

    ///////////////////////////////////////////
    // Fs snaps

    public Map<String, List<TPDFsSnap>> getFsSnapMap()
    {
        return this.fsSnapMap;
    }

    public List<TPDFsSnap> getFsSnaps()
    {
        // Builds a new result from the map on each call, so it reflects the map's contents at call
        // time.
        return MimickerFsSnapFactory.fsSnapMap2FsSnapList( this.fsSnapMap );
    }

    public String createFsSnap( TPDCreateFsSnap createFsSnap ) throws TPDException
    {
        // Snapshot creation and removal both receive the quota list along with the snapshot map.
        return MimickerFsSnapFactory.createFsSnap( createFsSnap, this.array, this.virtualFileServers, this.fsSnapMap, this.fsQuotas );
    }

    public void removeFsSnap( TPDRemoveFsSnap deleteSnap ) throws TPDException
    {
        MimickerFsSnapFactory.removeFsSnap( deleteSnap, this.virtualFileServers, this.fsSnapMap, this.fsQuotas );
    }

    public void scheduleCreateFsSnap( TPDCreateFsSnap createFsSnap, TPDCreateSchedule createSchedule ) throws TPDException
    {
        // Scheduled operations add to scheduleTasks rather than creating the object directly.
        MimickerFsSnapFactory.scheduleCreateFsSnap( createFsSnap, createSchedule, this.array, this.fsSnapMap, this.scheduleTasks, this.userName );
    }

    ///////////////////////////////////////////
    // Fs snap cleaner

    public List<TPDFsSnapClean> getFsSnapCleans()
    {
        return this.fsSnapCleans;
    }

    public void setFsSnapCleans( List<TPDFsSnapClean> fsSnapCleans )
    {
        this.fsSnapCleans = fsSnapCleans;
    }

    public List<TPDFsSnapClean> getFsSnapCleans( String fspName )
    {
        // Returns the snap clean entries selected by the given pool name.
        return MimickerFsSnapCleanFactory.getFsSnapCleans( fspName, this.fsSnapCleans );
    }

    public long startFsSnapClean( TPDStartFsSnapClean op ) throws TPDException
    {
        // Start and stop receive the task list and tracker and return a long. Only start also
        // receives the file storage pools.
        return MimickerFsSnapCleanFactory.startFsSnapClean( op, this.array, this.fsSnapCleans, this.tasks, this.dataTrackerInfo, this.fileStoragePools, this.userName );
    }

    public long stopFsSnapClean( TPDStopFsSnapClean op ) throws TPDException
    {
        return MimickerFsSnapCleanFactory.stopFsSnapClean( op, this.array, this.fsSnapCleans, this.tasks, this.dataTrackerInfo, this.userName );
    }

    public void scheduleStartFsSnapClean( TPDStartFsSnapClean startfssnap, TPDCreateSchedule createSchedule ) throws TPDException
    {
        MimickerFsSnapCleanFactory.scheduleStartFsSnapClean( startfssnap, createSchedule, this.array, this.fsSnapCleans, this.scheduleTasks, this.userName );
    }

    ///////////////////////////////////////////
    // Fs Quotas

    public List<TPDFsQuota> getFsQuotas()
    {
        return this.fsQuotas;
    }

    public void setFsQuotas( List<TPDFsQuota> fsQuotas )
    {
        this.fsQuotas = fsQuotas;
    }

    public void setFsQuota( TPDSetFsQuota setQuota ) throws TPDException
    {
        MimickerFsQuotaFactory.setFsQuota( setQuota, this.fileStoragePools, this.virtualFileServers, this.fsQuotas, this.fsUsers, this.fsGroups );
    }

    public void removeFsQuota(TPDSetFsQuota deleteQuota) throws TPDException
    {
        // Quota removal receives only the quota list. Archive and restore also receive the virtual
        // file servers.
        MimickerFsQuotaFactory.removeFsQuota( deleteQuota, this.fsQuotas );
    }

    public String archiveFsQuotas(TPDSetFsQuota archiveFsQuotas) throws TPDException
    {
        return MimickerFsQuotaFactory.archiveFsQuotas( archiveFsQuotas, this.virtualFileServers, this.fsQuotas );
    }

    public void restoreFsQuotas(TPDSetFsQuota restoreFsQuotas) throws TPDException
    {
        MimickerFsQuotaFactory.restoreFsQuotas( restoreFsQuotas, this.virtualFileServers, this.fsQuotas );
    }

    ////////////////////////////////////////
    // Volume

    public void removeVolume( TPDBaseOp removeVol ) throws TPDException
    {
        // This is the only volume operation that receives objectKvmap. It does not receive
        // vvLdMap, unlike the volume creation calls.
        MimickerVolumeFactory.removeVolume( removeVol, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.objectKvmap );
    }

    public void createVolumeBase( TPDCreateVolumeBase createVolume ) throws TPDOperationException
    {
        MimickerVolumeFactory.createVolumeBase( createVolume, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.vvLdMap );
    }

    public TPDVolume createCopy( TPDCreateVirtualCopy createVCopy ) throws TPDException
    {
        // The single virtual copy returns the new volume. The group overload returns nothing.
        return MimickerVolumeFactory.createCopy( createVCopy, this.volumes );
    }

    public void scheduleCopy( TPDCreateVirtualCopy createVCopy, TPDCreateSchedule createSchedule ) throws TPDException
    {
        MimickerVolumeFactory.scheduleCopy( createVCopy, createSchedule, this.volumes, this.scheduleTasks, this.tasks, this.dataTrackerInfo, this.userName );
    }

    public void createCopy( TPDCreateVirtualCopyGroup createVCopyGroup ) throws TPDException
    {
        MimickerVolumeFactory.createCopy( createVCopyGroup, this.volumes );
    }

    public void scheduleCopy( TPDCreateVirtualCopyGroup createVCopyGroup, TPDCreateSchedule createSchedule ) throws TPDException
    {
        MimickerVolumeFactory.scheduleCopy( createVCopyGroup, createSchedule, this.volumes, this.scheduleTasks, this.tasks, this.dataTrackerInfo, this.userName );
    }

    public void stopCopy( TPDBaseOp stopCopy ) throws TPDException
    {
        // Stopping a copy touches only the schedule and task lists, not the volumes.
        MimickerVolumeFactory.stopCopy( stopCopy, this.scheduleTasks, this.tasks );
    }

    public void createCopy( TPDCreatePCopy createPCopy ) throws TPDException
    {
        // Only the single physical copy passes the "vv_copy" string. The group variant below
        // passes no such value.
        MimickerVolumeFactory.createCopy( createPCopy, this.volumes, this.tasks, this.dataTrackerInfo, "vv_copy", this.vluns, this.userName );
    }

    public void createCopy( TPDCreateGroupPCopy createGroupPCopy ) throws TPDException
    {
        MimickerVolumeFactory.createCopy( createGroupPCopy, this.volumes, this.tasks, this.dataTrackerInfo, this.vluns, this.userName );
    }

    public void resyncCopy( TPDResyncPCopy resyncPCopy ) throws TPDException
    {
        MimickerVolumeFactory.resyncCopy( resyncPCopy, this.volumes, this.tasks, this.dataTrackerInfo, this.vluns, this.userName );
    }

    public void resyncCopy( TPDResyncGroupPCopy resyncGroupPCopy ) throws TPDException
    {
        MimickerVolumeFactory.resyncCopy( resyncGroupPCopy, this.volumes, this.tasks, this.dataTrackerInfo, this.vluns, this.userName );
    }

    ///////////////////////////////////////////
    // Fs Shares

    public List<TPDNfsShare> getNfsShares()
    {
        return this.nfsShares;
    }

    public void setNfsShares( List<TPDNfsShare> nfsShares )
    {
        this.nfsShares = nfsShares;
    }
}
