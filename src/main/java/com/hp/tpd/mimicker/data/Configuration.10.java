package com.hp.tpd.mimicker.data;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDFlashCacheState;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDFlashCacheCreateOp;
import com.zennoro.inform.data.base.op.TPDFlashCachePolicyOp;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.federation.op.TPDSetFederationOp;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.layout.TPDLdVolumeMap;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.pm.TPDPMTarget;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDCpgHistory;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeAL;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeTpTypeConversion;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDRCopyLinkOp;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDStopRCopy;
import com.zennoro.inform.data.stats.TPDDiskStatsRecord;
import com.zennoro.inform.data.stats.TPDFCoEStatsRecord;
import com.zennoro.inform.data.stats.TPDIscsiStatsRecord;
import com.zennoro.inform.data.stats.TPDLdStatsRecord;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;
import com.zennoro.inform.data.stats.TPDRCopyVolumeStatsRecord;
import com.zennoro.inform.data.stats.TPDRemoteCopyLinkStatsRecord;
import com.zennoro.inform.data.stats.TPDVlunStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumesCmpStatsRecord;
import com.zennoro.inform.data.stats.op.TPDRCopyVolumeStatsParams;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.user.TPDDomain;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;
import org.apache.commons.io.FilenameUtils;
import org.codehaus.plexus.util.StringUtils;

public abstract class Configuration implements Serializable {
    private static Logger logger = Logger.getLogger(Configuration.class);

    protected TPDStorageArray array;

    protected List<TPDVolume> volumes;

    protected List<TPDCpg> cpgs;

    protected List<TPDArrayTask> tasks;

    protected TPDRemoteCopy remoteCopy;

    protected List<TPDThresholdAlert> thresholdAlerts;

    protected List<TPDObjectSet> objSets;

    protected List<TPDHostPath> hostPath;

    protected List<TPDVlun> vluns;

    protected List<TPDLd> lds;

    protected DataTrackerInfo dataTrackerInfo;

    protected List<TPDDomain> domains;

    protected List<TPDPMTarget> pmTargets;

    protected TPDFlashCacheState flashCacheState;

    protected Properties properties = new Properties();

    /** This needs to be a transient field so it doesnt get serialized */
    protected transient Timer timer = new Timer();

    /**
     * This default user name is passed to the tune and remote copy factory calls unless
     * setUserName replaces it.
     */
    protected String userName = "3paradm";

    /**
     * vvLdMap is transient, so it is built only when an instance is constructed and is not part of
     * the serialized form.
     */
    protected transient Map<String, TPDVolumeLdMap> vvLdMap = ConfigUtil.createVvLdMap();

    /**
     * TPDFederation containing details of this federation and the list of other members of this federation
     */
    protected TPDFederation federation;

    /**
     * List of peers with whom a federation could be started up with.
     */
    protected List<TPDPeer> peers = new ArrayList<TPDPeer>();

    /**
     * return Vlun Statistics
     */
    public TPDVlunStatsRecord getVlunStats(TPDLpid lpid, String hostName, String volumeName) {
        // A new factory is built on every call from the current lists, so the results follow later
        // changes to vluns and host paths. The other stats getters work the same way.
        MimickerVlunStatsFactory resultSet = new MimickerVlunStatsFactory(vluns, hostPath);
        return resultSet.getVlunStats(lpid, hostName, volumeName);
    }

    /**
     * get the LD to volume map for a given Ld name
     * 
     * @param ldName
     * @return the LD to volume map, or null if the LD is not found
     */
    public TPDLdVolumeMap getLdVvMap(String ldName) {
        try {
            TPDLdVolumeMap map = MimickerLdFactory.getLdVvMap(ldName, lds, volumes, vvLdMap);
            // The UID is the array UID plus a fixed suffix, so an array UID of "1234" gives
            // "1234-map-ldvv".
            map.setUID(array.getArrayUID() + "-map-ldvv");
            return map;
        } catch (TPDOperationException e) {
            // Lookup failures are printed and reported to the caller as null rather than as an
            // exception.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * returns the LDs of a given CPG name
     * 
     * @param cpgName
     * @return a list of ld ids, or null on error
     */
    public List<Long> getCpgLdMap(String cpgName) {
        try {
            // On TPDOperationException the caller gets null, not an empty list.
            return MimickerCpgFactory.getCpgLdMap(cpgName, lds, cpgs);
        } catch (TPDOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<TPDCpgHistory> getCpgHistory(String cpgName) {
        try {
            return MimickerCpgFactory.getCpgHistory(cpgName, cpgs);
        } catch (TPDOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * returns Mimicker properties
     */

    public Properties getProperties() {
        return properties;
    }

    public Object getPropertValue(MimickerProps porp) {
        return properties.get(porp.getPropertyName());
    }

    /**
     * get Mimicker property as integer
     * 
     * @param porp
     * @return property value or -1 if not found.
     */
    public int getInt(MimickerProps porp) {
        // Returns -1 when the key is absent. A value that is not numeric throws
        // NumberFormatException. A non-String value, which setProperty(Object, Object) allows,
        // throws ClassCastException here and in getString and getBoolean.
        String value = (String)properties.get(porp.getPropertyName());
        if (value == null) {
            return -1;
        }
        return Integer.parseInt(value);
    }

    /**
     * get Mimicker property as string
     * 
     * @return property value or null if not found.
     */
    public String getString(MimickerProps porp) {
        String value = (String)properties.get(porp.getPropertyName());
        return value;
    }

    /**
     * get Mimicker property as boolean
     * 
     * @param porp
     */
    public boolean getBoolean(MimickerProps porp) {
        String value = (String)properties.get(porp.getPropertyName());
        // A missing value gives false. Only "true", in any letter case, gives true.
        return Boolean.valueOf(value);
    }

    public void setProperties(Properties properties) {
        if (properties != null) {
            Enumeration<Object> keyEnum = properties.keys();
            while (keyEnum.hasMoreElements()) {
                String key = (String)keyEnum.nextElement();
                // Keys that MimickerProps does not recognise are skipped. Recognised keys then go
                // through setProperty(Object, Object), so one that is not already in properties is
                // also rejected there.
                MimickerProps prop = MimickerProps.getEnum(key);
                if (prop == null) {
                    // property is not applicable for mimcrker , continue
                    logger.info("*** Property " + key + " is not applicable for Mimicker ***");
                    continue;
                }
                Object value = properties.get(key);
                setProperty(key, value);
            }
        }
    }

    public void setProperty(MimickerProps property, String propertyValue) {
        // A null property or value is ignored. Otherwise the key is added even if it was absent
        // before.
        if ((property != null) && (propertyValue != null)) {
            properties.put(property.getPropertyName(), propertyValue);
            logger.info("*** Added  Property : " + property.getPropertyName() + " Value : " + propertyValue + " ***");
        }
    }

    public void setProperty(Object propertyName, Object propertyValue) {
        if ((propertyName != null) && (propertyValue != null)) {
            // Only keys already in properties can be updated here, unlike the MimickerProps
            // overload. Since properties starts empty, a key must first be added through
            // setProperty(MimickerProps, String) before a file reload or setProperties can change
            // it.
            if (!(properties.containsKey(propertyName))) {
                logger.info("*** Property " + propertyName + " is not applicable for Mimicker ***");
                return;
            }
            properties.put(propertyName, propertyValue);
            logger.info("*** Added  Property : " + propertyName + " Value : " + propertyValue + " ***");
        }
    }

    public static Properties loadPropsFromFile(String fileName) throws IOException {

        if (fileName == null) {
            throw new IllegalArgumentException("Filename is null ");
        }
        String dir = FilenameUtils.getFullPath(fileName);
        // A bare file name such as "mimicker.properties" has an empty directory part and is
        // rejected, so callers must pass a path that includes a directory.
        if (StringUtils.isEmpty(dir)) {
            throw new IllegalArgumentException(" Directory location is null");
        }
        // These checks throw IllegalArgumentException rather than IOException. Only failures while
        // opening, reading or closing reach the caller as IOException.
        if (!(new File(dir).exists())) {
            throw new IllegalArgumentException("Directory " + dir + "  does not exsit ");
        }
        File f = new File(fileName);
        if (!(f.exists())) {
            throw new IllegalArgumentException("File " + fileName + "  does not exsit ");
        }
        FileInputStream in = null;

        try {
            in = new FileInputStream(f);
            Properties propertiesFromFile = new Properties();
            propertiesFromFile.load(in);
            return propertiesFromFile;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    // An IOException from close propagates from the finally block. If load had
                    // already thrown, that earlier exception is replaced.
                    throw e;
                }
            }
        }
    }

    private void watchPropFile(String file) {
        String dir = FilenameUtils.getFullPath(file);
        String filename = FilenameUtils.getName(file);
        Path path = Paths.get(dir);
        try {
            while (true) {
                // Each pass creates and registers a new WatchService, then blocks in take() until
                // the directory changes. This method never returns until the watched file is
                // deleted or an exception is thrown, so it holds the calling thread.
                WatchService watcher = path.getFileSystem().newWatchService();
                path.register(watcher, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_DELETE);

                System.out.println("****Listening Events*****");
                WatchKey watckKey = watcher.take();

                List<WatchEvent<?>> fileEvents = watckKey.pollEvents();
                for (WatchEvent<?> fileEvent : fileEvents) {
                    Path changed = (Path)fileEvent.context();
                    // The event context is a path relative to the watched directory, so the file
                    // is matched by name only. Events for other files in the same directory are
                    // ignored.
                    if (changed.endsWith(filename)) {
                        if (fileEvent.kind() == StandardWatchEventKinds.ENTRY_MODIFY) {
                            System.out.println("****Property file :" + changed + " has modified , updating properties****");
                            Properties props = loadPropsFromFile(file);
                            this.setProperties(props);
                        }
                        // A delete event ends watching. A later recreation of the file is not
                        // picked up.
                        if (fileEvent.kind() == StandardWatchEventKinds.ENTRY_DELETE) {
                            System.out.println("****Property file :" + changed + " has deleted , exiting from polling****");
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including a reload error from loadPropsFromFile, ends watching after
            // printing the error.
            System.out.println("Error: " + e.toString());
        }
    }

    /**
     * return all LD stats
     */
    public List<TPDLdStatsRecord> getLdsStats() {
        MimickerLdStatsFactory resultSet = new MimickerLdStatsFactory(lds);
        return resultSet.getDefault();
    }

    /**
     * gets LD stats for a specific ld name.
     * 
     * @param ldName
     * @return ld stats
     */
    public TPDLdStatsRecord getLdStats(String ldName) {
        MimickerLdStatsFactory resultSet = new MimickerLdStatsFactory(lds);
        return resultSet.getLdStats(ldName);
    }

    /**
     * return list of Disks stats.
     */
    public List<TPDDiskStatsRecord> getDisksStats() {
        MimickerDiskStatsFactory resultSet = new MimickerDiskStatsFactory(array.getDisks());
        return resultSet.getDefault();
    }

    /**
     * gets disk stats for a specific diskid
     * 
     * @param diskID
     * @return Disk stats
     */
    public TPDDiskStatsRecord getDiskStats(long diskID) {
        MimickerDiskStatsFactory resultSet = new MimickerDiskStatsFactory(array.getDisks());
        return resultSet.getDiskStats(diskID);
    }

    /**
     * returns volumes stats.
     */
    public List<TPDVolumesCmpStatsRecord> getVolumesCmpStats() {
        MimickerVolumesCmpStatsFactory resultSet = new MimickerVolumesCmpStatsFactory(volumes);
        return resultSet.getDefault();
    }

    /**
     * gets volume stats for a specific vol name
     * 
     * @param volName
     */
    public TPDVolumesCmpStatsRecord getVolumeCmpStats(String volName) {
        MimickerVolumesCmpStatsFactory resultSet = new MimickerVolumesCmpStatsFactory(volumes);
        return resultSet.getVolumeCmpStats(volName);
    }

    /**
     * gets all iscsi stats for all iscsi ports
     */
    public List<TPDIscsiStatsRecord> getIscsiStats() {
        // Ports are looked up by type in the map from getPorts() and handed over as a raw List.
        MimickerIscsiStatsFactory resultSet = new MimickerIscsiStatsFactory((List) getPorts().get(TPDPortType.ISCSI));
        return resultSet.getDefault();
    }

    /**
     * gets iscsi stats for specific node slot port for all channels
     * 
     * @param lpid
     */
    public TPDIscsiStatsRecord getIscsiStats(TPDLpid lpid) {
        MimickerIscsiStatsFactory resultSet = new MimickerIscsiStatsFactory((List) getPorts().get(TPDPortType.ISCSI));
        return resultSet.getIscsiStats(lpid);
    }

    /**
     * gets all FCOE stats for all FCOE ports
     */
    public List<TPDFCoEStatsRecord> getFCoEStats() {
        MimickerFCOEStatsFactory resultSet = new MimickerFCOEStatsFactory((List) getPorts().get(TPDPortType.FCOE));
        return resultSet.getDefault();
    }

    /**
     * gets FCOE stats for a specific node slot port for all channels
     * 
     * @param lpid
     */
    public TPDFCoEStatsRecord getFCoEStats(TPDLpid lpid) {
        MimickerFCOEStatsFactory resultSet = new MimickerFCOEStatsFactory((List) getPorts().get(TPDPortType.FCOE));
        return resultSet.getFCoEStats(lpid);
    }

    public Timer getTimer() {
        // timer is transient and is null after deserialization. It is recreated here on first use.
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public List<TPDPortStatsRecord> getPeerPortStats() {
        // This reads the array's port map directly rather than getPorts(), and only FC ports are
        // used.
        List<TPDPort> portList = (List) array.getPortsMap().get(TPDPortType.FC);
        MimickerPeerPortsStatsFactory resultSet = new MimickerPeerPortsStatsFactory(portList);
        return resultSet.getDefault();
    }

    public List<TPDRCopyVolumeStatsRecord> getRemoteCopyVolumesStats(TPDRCopyVolumeStatsParams params) {
        MimickerVolumeRCstatsFactory resultSet = new MimickerVolumeRCstatsFactory(this.remoteCopy, this.dataTrackerInfo);
        return resultSet.getDefault(params);
    }

    public TPDRemoteCopyLinkStatsRecord getRemoteCopyLinksStats() {
        MimickerRemoteCopyLinksFactory resultSet = new MimickerRemoteCopyLinksFactory(this.remoteCopy);
        return resultSet.getDefault();
    }

    public void createRemoteCopyTarget(final TPDCreateRCopyTarget createTarget, List<Configuration> remoteConfigs)
            throws TPDOperationException {
        // We must create empty remote copy configs if they do not exist so the creating logic works
        if (remoteCopy == null) {
            remoteCopy = MimickerRemoteCopyFactory.createEmptyRemoteCopyConfig(array);
        }

        // Determine who the remote array belongs.
        String remoteArrayUid = ((TPDRCopyLinkOp) createTarget.getLinks().get(0)).getRemotePort().getArrayUID();
        // Ensure that the remote array config exists, or create an empty one if required
        Configuration remoteConfig = getTargetConfiguration(remoteArrayUid, remoteConfigs);
        
        // The remote configuration gets an empty remote copy config for the same reason as the
        // local one.
        if (remoteConfig.getRemoteCopy() == null) {
            remoteConfig.setRemoteCopy(MimickerRemoteCopyFactory.createEmptyRemoteCopyConfig(remoteConfig.getArray()));
        }
        
        MimickerRemoteCopyFactory.createRemoteCopyTarget(createTarget, remoteCopy, remoteConfig.getRemoteCopy(),
                getPorts(), array, tasks, userName, dataTrackerInfo, remoteConfig.getDataTrackerInfo(),
                remoteConfig.getTasks());
    }

    public void modifyRemoteCopyTarget(final TPDModifyRCopyTarget modifyTarget, List<Configuration> remoteConfigs)
            throws TPDException {
        MimickerRemoteCopyFactory.modifyRemoteCopyTarget(modifyTarget, remoteCopy, remoteConfigs);
    }

    public void removeRemoteCopyTarget(final TPDRemoveRCopyTarget removeTarget, final List<TPDRemoteCopy> destRemoteCopies,
            List<Configuration> remoteConfigs) throws TPDOperationException {
        MimickerRemoteCopyFactory.removeRemoteCopyTarget(removeTarget, remoteCopy, destRemoteCopies, remoteConfigs);
    }

    public void stopRemoteCopy(final TPDStopRCopy stop, final List<TPDRemoteCopy> destRemoteCopies,
            List<Configuration> remoteConfigs) throws TPDException {
        MimickerRemoteCopyFactory.stopRemoteCopy(stop, remoteCopy, destRemoteCopies, remoteConfigs, volumes, objSets);
    }

    public void startRemoteCopy() throws TPDException {
        // Without a remote copy config there is nothing to start, and no error is raised.
        if (remoteCopy != null) {
            MimickerRemoteCopyFactory.startRemoteCopy(remoteCopy);
        }
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<TPDCapacity> getDomainCapacity() {
        return MimickerDomainCapacityFactory.getCapacity(this.domains, this.array, this.volumes, this.cpgs, this.lds,
                this.array.getDisks());
    }

    public void createQuorumWitness(TPDRemoteCopyTarget target, String witnessIp, boolean autoStart) throws TPDException {
        MimickerRemoteCopyFactory.createQuorumWitness(target, witnessIp, autoStart);
    }

    public List<TPDThresholdAlert> getThresholdAlerts() {
        return thresholdAlerts;
    }

    public void setThresholdAlerts(List<TPDThresholdAlert> thresholdAlerts) {
        this.thresholdAlerts = thresholdAlerts;
    }

    public void startQuorumWitness(TPDRemoteCopyTarget target) throws TPDException {
        MimickerRemoteCopyFactory.startQuorumWitness(target);
    }

    public void stopQuorumWitness(TPDRemoteCopyTarget target) throws TPDException {
        MimickerRemoteCopyFactory.stopQuorumWitness(target);
    }

    public void removeQuorumWitness(TPDRemoteCopyTarget target) throws TPDException {
        MimickerRemoteCopyFactory.removeQuorumWitness(target);
    }

    // ****************************************************************************************************************/
    // Volume Tune/Convert methods
    // **************************************************************************************************************/
    public void tuneVolume(TPDTuneVolumeAL tuneVolume) throws TPDException {
        // Each tune operation passes its own task name: "tune_vv" for tune and convert,
        // "tune_vv_rollback" and "tune_vv_restart" for rollback and restart.
        MimickerVolumeFactory.tuneVolume(tuneVolume, volumes, tasks, dataTrackerInfo, "tune_vv", cpgs, userName);
    }

    public void convertVolume(TPDTuneVolumeTpTypeConversion volume) throws TPDException {
        MimickerVolumeFactory.convertVolume(volume, volumes, tasks, dataTrackerInfo, "tune_vv", cpgs, userName);
    }

    public void tuneVolume(TPDTuneVolumeTPVV tuneVolume) throws TPDException {
        MimickerVolumeFactory.tuneVolume(tuneVolume, volumes, tasks, dataTrackerInfo, "tune_vv", cpgs, userName);
    }

    public void tuneVolume(TPDTuneVolumeFP tuneVolume) throws TPDException {
        MimickerVolumeFactory.tuneVolume(tuneVolume, volumes, tasks, dataTrackerInfo, "tune_vv", cpgs, userName);
    }

    public void rollbackTuneVolume(TPDBaseOp baseOp) throws TPDException {
        MimickerVolumeFactory.rollbackTuneVolume(baseOp, tasks, dataTrackerInfo, "tune_vv_rollback", userName, array,
                volumes);
    }

    public void restartTuneVolume(TPDBaseOp baseOp) throws TPDException {
        MimickerVolumeFactory.restartTuneVolume(baseOp, tasks, dataTrackerInfo, "tune_vv_restart", userName, array,
                volumes);
    }

    public List<TPDPMTarget> getPmTargets() {
        return pmTargets;
    }

    public void setPmTargets(List<TPDPMTarget> pmTargets) {
        this.pmTargets = pmTargets;
    }


    // ****************************************************************************************************************/
    // Flash Cache/ SSD management
    // **************************************************************************************************************/
    public void createFlashCache(TPDFlashCacheCreateOp op) throws TPDException {
        // The current flashCacheState field is passed as is. getFlashCacheState is the method that
        // creates it when it is absent.
        MimickerFlashCacheFactory.createFlashCache(op, this.flashCacheState, this.array.getNodes(), this.objSets,
                this.volumes);
    }

    public void removeFlashCache() throws TPDException {
        MimickerFlashCacheFactory.removeFlashCache(this.flashCacheState);
    }

    public TPDFlashCacheState getFlashCacheState() throws TPDException {
        // A state with no sys config is treated as not set up and is rebuilt. Either way it is
        // refreshed from the current nodes, object sets and volumes on every call.
        if (flashCacheState == null || flashCacheState.getSysConfig() == null) {
            // flash cache isnt set up yet
            this.flashCacheState = MimickerFlashCacheFactory.newFlashCacheState(this.array, this.objSets, this.volumes);
        }

        // update the flash cache state from the current node information
        MimickerFlashCacheFactory.updateFlashCacheState(this.flashCacheState, this.array.getNodes(), this.objSets,
                this.volumes);
        return this.flashCacheState;
    }

    public void setFlashCachePolicy(TPDFlashCachePolicyOp op) throws TPDException {
        MimickerFlashCacheFactory.setFlashCachePolicy(op, this.flashCacheState, this.array.getNodes(), this.objSets,
                this.volumes);
    }

    // ****************************************************************************************************************/
    // Federation management
    // **************************************************************************************************************/
    public List<TPDPeer> getPeers() {
        // This returns the live list, so callers' changes affect this configuration, and
        // removePeers clears the same list.
        return this.peers;
    }

    public TPDFederation getFederation() {
        return this.federation;
    }

    public void setFederation(TPDFederation fed) {
        this.federation = fed;
    }

    public void injectFederation(String fedName, String fedComment) throws TPDOperationException {
        // The op carries only a name and comment. Its array UID is set to this array, so the
        // federation is created for the local array.
        TPDBaseFederationOp createFed = new TPDBaseFederationOp(fedName, fedComment, null, null);
        createFed.setArrayUID(this.array.getArrayUID());
        createFederation(createFed);
    }

    public void setFederation(TPDSetFederationOp setFed) throws TPDOperationException {
        if (setFed == null) {
            return;
        }

        try {
            if (setFed.getFedSystem() != null) {
                if (setFed.getKey() != null
                        && ((setFed.getKeyValuePairOp() == null) || !"clrkey".equals(setFed.getKeyValuePairOp()))) {
                    // Federation key/value pairs are kept under object type "fed" with id "0".
                    // With a key and no "clrkey" op the pair is added for the fed system's array
                    // UID. With no key all fed pairs are cleared. With a key and "clrkey" only
                    // that key is removed.
                    addKeyValuePair(setFed.getKey(), "fed", "0", 0, setFed.getFedSystem().getArrayUID(), setFed.getValue());
                } else if (setFed.getKey() == null) {
                    clearKeyValuePairs("fed", "0");
                } else {
                    removeKeyValuePairs(setFed.getKey(), "fed", "0", 0);
                }
            }

        } catch (TPDException e) {
            throw new TPDOperationException(e.getMessage());
        }

        // federation must be non-null here or this throws NullPointerException. The name changes
        // only when a non-empty name is given, but comments are always overwritten, so a null
        // comment clears them.
        if (StringUtils.isNotEmpty(setFed.getName())) {
            this.federation.setName(setFed.getName());
        }
        this.federation.setComments(setFed.getComments());
        this.federation.setLastModifiedDate(Calendar.getInstance());
    }

    public void createFederation(TPDBaseFederationOp createFed) throws TPDOperationException {
        // The federation is assigned before the key/value pair is added. If adding fails it is
        // reset to null, so a failed create leaves no federation behind.
        this.federation = MimickerFederationFactory.createFederation(this.array, createFed);
        // Without a fed system no key/value pair is recorded, and the new federation is kept as
        // is.
        if (createFed.getFedSystem() == null) {
            return;
        }
        try {
            addKeyValuePair(createFed.getKey(), "fed", "0",0, createFed.getFedSystem().getArrayUID(), createFed.getValue());
        } catch (TPDException e) {
            this.federation = null;
            throw new TPDOperationException(e.getMessage());
        }
    }

    public void removeFederation() throws TPDOperationException {
        try {
            // Errors while clearing are swallowed, so the federation is always dropped even if its
            // key/value pairs remain.
            clearKeyValuePairs("fed", "0");
        } catch (Exception e) {
            // errors while clearing the key/value pairs are ignored
        }
        this.federation = null;
    }

    public void removeFedMembership(String memberArrayUID) throws TPDOperationException {
        // With no federation this is a no-op.
        if (this.federation != null) {
            this.federation.removeFedMember(memberArrayUID);
        }
    }

    public void removePeers() throws TPDOperationException {
        this.peers.clear();
    }
}
