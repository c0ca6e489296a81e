/*
 * Helpers for REST tests that reach an OIU source array through one shared OIU manager and build
 * the JSON bodies for OIU PeerMotion dialog-data calls and migration tasks. A typical test first
 * connects with connectToOIUSystem. It then looks up source objects by name and fetches an
 * OiuMigrationSourceItem with getOIUSourceItem. Finally it turns the item's volume sets and
 * volumes into nested JSON through createOIUVolumeSetJSONForPeerMotion, which calls
 * createOIUVolumeJSONForPeerMotion for each member. Hosts whose port WWNs match federation peer
 * ports, read from the TPD data store, are passed as the ignore set when fetching source item
 * details. All lookups go through the single static manager obtained when the class is
 * initialised.
 */
package com.hp.tpd.test.helpers;

import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.TPDOiuManagerIfc;
import com.zennoro.inform.data.comm.TPDConnectionDetailState;
import com.zennoro.inform.data.comm.TPDConnectionState;
import com.zennoro.inform.data.federation.TPDFedPortInfo;
import com.zennoro.inform.data.federation.TPDFedSystem;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDMigrationPriority;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.datastore.TPDDataStore;
import com.zennoro.inform.datastore.immutable.IList;
import com.zennoro.inform.oiu.objects.OIUTrustedCredentials;
import com.zennoro.inform.oiu.objects.ObjectSet;
import com.zennoro.inform.oiu.objects.OiuMigrationHostSet;
import com.zennoro.inform.oiu.objects.OiuMigrationSourceItem;
import com.zennoro.inform.oiu.objects.OiuMigrationVolume;
import com.zennoro.inform.oiu.objects.OiuMigrationVolumeSet;
import com.zennoro.inform.oiu.objects.SrcHostVO;
import com.zennoro.inform.oiu.objects.SrcVolumeVO;
import com.zennoro.inform.oiu.utils.OIUException;
import com.zennoro.inform.oiu.utils.SourceArrayTypeEnum;
import com.zennoro.inform.oiu.utils.WWN64;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.ws.rs.core.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Assert;

/**
 * Inherits getFederationViewBaseURL and createScheduleJSON from its superclass chain. The only
 * state here is the static manager that every instance shares.
 */
public class FederationOIUBaseRESTTest extends FederationBaseRESTTest {
    
    static {
        // Static initialisers run in textual order, so this logging property is already set when
        // the manager field below is initialised.
        System.setProperty("org.apache.commons.logging.Log", "org.apache.commons.logging.impl.SimpleLog");
    }
    
    /**
     * Obtained once when the class loads, so every helper in every test instance calls the same
     * manager object.
     */
    private static TPDOiuManagerIfc oiuManager = TPDApi.getInstance().getOiuManager();
    
    /**
     * Connect to the OIU source system.
     */
    public static String connectToOIUSystem(Configuration config,
                                          SourceArrayTypeEnum oiuArrayType,
                                          String userName,
                                          String password) throws Exception {
        try {
            // The credentials target the configured array's IP address over a non-secure
            // connection. They are pre-set to CONNECTING / CONNECT_IN_PROGRESS and flagged as OIU
            // before being handed to the manager.
            OIUTrustedCredentials oiuCreds = new OIUTrustedCredentials();
            oiuCreds.setSystemAddress(config.getArray().getIpAddress());
            oiuCreds.setUserName(userName);
            oiuCreds.setPassword(password);
            oiuCreds.setOiuArrayType(oiuArrayType);
            oiuCreds.setSecure(false);
            oiuCreds.setConnect(true);
            oiuCreds.setConnectionState(TPDConnectionState.CONNECTING);
            oiuCreds.setConnectionDetailState(TPDConnectionDetailState.CONNECT_IN_PROGRESS);
            oiuCreds.setOIU(true);
            oiuManager.connectToExternalSource(oiuCreds);
            // The id is read back from the same credentials object after the connect call, so the
            // caller gets whatever array id the object holds at that point. Other helpers take
            // this value as oiuArrayID.
            return oiuCreds.getOiuArrayId();
        } catch (OIUException pme) {
            // OIU failures are rethrown as a plain Exception that keeps the original as its cause,
            // matching the declared throws clause.
            throw new Exception(pme);
        }
    }
    
    protected static String getOIUPeerMotionDialogDataURL(String oiuArrayType, String oiuArrayID, String category) {
        // Example: type T, id A1 and category hosts give
        // <base>/dialogdata/T/A1/hosts/oiumigrationsourceitem, where base comes from
        // getFederationViewBaseURL.
        return String.format("%s/dialogdata/%s/%s/%s/oiumigrationsourceitem",
                             getFederationViewBaseURL(),
                             oiuArrayType,
                             oiuArrayID,
                             category);
    }
    
    /**
     * Creates the JSON parameter for peermotion dialog-data web service call.
     */
    public JSONObject createJSONParamForPMDialogData(String oiuArrayType,
                                                     String oiuArrayID,
                                                     String category,
                                                     List<String> objectNames) throws Exception {
        JSONArray jsonArray = new JSONArray();
        JSONObject jsonObject = null;
        Map<String, String> objectNameIDMap = null;
        // Only virtual-volumes and hosts are translated from names to source object ids. Any other
        // category leaves the map null, and the names are sent unchanged as members.
        if ("virtual-volumes".equals(category)) {
            objectNameIDMap = new HashMap<String, String>();
            List<SrcVolumeVO> oiuVolumes = oiuManager.getOIUAllSourceVolumes(oiuArrayType, oiuArrayID, false);
            if (!TPDCollectionUtil.nullOrEmpty(oiuVolumes)) {
                for (SrcVolumeVO vol : oiuVolumes) {
                    // If two volumes share a name, the later one in the manager's list wins.
                    objectNameIDMap.put(vol.getName(), vol.getObjectID().getId());
                }
            }
        } else if ("hosts".equals(category)) {
            objectNameIDMap = new HashMap<String, String>();
            List<SrcHostVO> oiuHosts = oiuManager.getAllHosts(oiuArrayType, oiuArrayID, false);
            if (!TPDCollectionUtil.nullOrEmpty(oiuHosts)) {
                for (SrcHostVO host : oiuHosts) {
                    objectNameIDMap.put(host.getName(), host.getId());
                }
            }
        }
        for (String objectName : objectNames) {
            String objectUID = objectName;
            if (objectNameIDMap != null) {
                // For a translated category, an unknown name fails the test at once through the
                // assertion instead of putting a null member into the array.
                objectUID = objectNameIDMap.get(objectName);
                Assert.assertNotNull("Object " + objectName + " not found.", objectUID);
            }
            jsonArray.put(objectUID);
        }
        // An empty objectNames list yields null rather than an object with an empty members array,
        // so callers must handle a null body.
        if (jsonArray.length() > 0) {
            jsonObject = new JSONObject();
            jsonObject.put("members", jsonArray);
        }
        return jsonObject;
    }
    
    /**
     * Validates the PeerMotion dialog-data web service result.
     */
    public void validatePeerMotionDialogDataResult(Response response, List<String> expectedMigrationTypes) throws Exception {
        JSONObject respObject = TestHelper.parseJSONString(response);
        // getBoolean throws if isOIUitem is absent, so a response without that key fails before
        // the assertion is reached.
        boolean isOIUItem = respObject.getBoolean("isOIUitem");
        Assert.assertTrue("Not OIU source item.", isOIUItem);
        JSONArray migrationTypeEnums = respObject.getJSONArray("migrationTypes");
        Assert.assertNotNull("Migration types are not set.", migrationTypeEnums);
        List<String> migrationTypes = new ArrayList<String>();
        for (int i = 0; i < migrationTypeEnums.length(); i++) {
            JSONObject jsonMigrationType = migrationTypeEnums.getJSONObject(i);
            // Only the left element of each entry is compared; for example, an entry {left: A,
            // right: ...} contributes A.
            migrationTypes.add(jsonMigrationType.getString("left"));
        }
        // Both lists are sorted, so the check ignores order but still counts duplicates. This
        // sorts the caller's expected list in place.
        Collections.sort(expectedMigrationTypes);
        Collections.sort(migrationTypes);
        Assert.assertEquals("Unexpect list of migration types.", expectedMigrationTypes, migrationTypes);
    }
    
    /**
     * Linear search by exact, case-sensitive name that returns the first match. It returns null
     * when the list is empty, when nothing matches or when the manager throws OIUException.
     */
    public SrcVolumeVO getOIUVolume(String oiuArrayType, String oiuArrayID, String name) {
        try {
            List<SrcVolumeVO> oiuVolumes = oiuManager.getOIUAllSourceVolumes(oiuArrayType, oiuArrayID, false);
            if (TPDCollectionUtil.nullOrEmpty(oiuVolumes)) {
                return null;
            }
            for (SrcVolumeVO oiuVol : oiuVolumes) {
                if (oiuVol.getName().equals(name)) {
                    return oiuVol;
                }
            }
        } catch (OIUException e) {
            return null;
        }
        return null;
    }
    
    /**
     * Looks the set up directly by name in the map returned by the manager. It returns null when
     * the map is empty, the name is absent or the call throws OIUException.
     */
    public ObjectSet getOIUVVSet(String oiuArrayType, String oiuArrayID, String name) {
        try {
            Map<String, ObjectSet> oiuVVSets = oiuManager.getAllVVSets(oiuArrayType, oiuArrayID, false);
            if (oiuVVSets.isEmpty()) {
                return null;
            }
            return oiuVVSets.get(name);
        } catch (OIUException e) {
            return null;
        }
    }
    
    /**
     * Same search as getOIUVolume but over hosts: the first exact name match, otherwise null,
     * including on OIUException.
     */
    public SrcHostVO getOIUHost(String oiuArrayType, String oiuArrayID, String name) {
        try {
            List<SrcHostVO> oiuHosts = oiuManager.getAllHosts(oiuArrayType, oiuArrayID, false);
            if (TPDCollectionUtil.nullOrEmpty(oiuHosts)) {
                return null;
            }
            for (SrcHostVO oiuHost : oiuHosts) {
                if (oiuHost.getName().equals(name)) {
                    return oiuHost;
                }
            }
        } catch (OIUException e) {
            return null;
        }
        return null;
    }
    
    /**
     * Host-set counterpart of getOIUVVSet: a direct map lookup by name, returning null on an empty
     * map, an absent name or OIUException.
     */
    public ObjectSet getOIUHostSet(String oiuArrayType, String oiuArrayID, String name) {
        try {
            Map<String, ObjectSet> oiuHostSets = oiuManager.getAllHostSets(oiuArrayType, oiuArrayID, false);
            if (oiuHostSets.isEmpty()) {
                return null;
            }
            return oiuHostSets.get(name);
        } catch (OIUException e) {
            return null;
        }
    }
    
    /**
     * Retrieves the OIU source item details.
     */
    public OiuMigrationSourceItem getOIUSourceItem(String oiuArrayType,
                                                   String oiuArrayID,
                                                   String category,
                                                   List<String> itemUIDs) throws Exception {
        List<SrcHostVO> oiuHosts = oiuManager.getAllHosts(oiuArrayType, oiuArrayID, false);
        // Hosts are fetched first so that those wired to federation peer ports can be passed to
        // the manager as the ignore set below.
        List<SrcHostVO> ignoreHosts = this.getToBeIgnoredHostNames(oiuArrayID, oiuHosts);
        //Collect all port WWNs associated with ignore hosts.
        Set<WWN64> ignoreHostPortWWNs = new HashSet<WWN64>();
        // Union of all port WWNs of the ignored hosts. The set drops duplicates when one host
        // appears several times in ignoreHosts.
        ignoreHosts.stream().forEach(item -> ignoreHostPortWWNs.addAll(item.getPortWWNs()));
        OiuMigrationSourceItem oiuSourceItem =
                oiuManager.getOIUMigrationSourceItemDetails(oiuArrayType,
                                                            oiuArrayID,
                                                            category,
                                                            itemUIDs,
                                                            ignoreHostPortWWNs,
                                                            false);
        // Any host set with no hosts aborts the lookup with an exception naming that set, so tests
        // never build a migration from an empty host set.
        if (!TPDCollectionUtil.nullOrEmpty(oiuSourceItem.getHostSets())) {
            for (OiuMigrationHostSet oiuHostSet : oiuSourceItem.getHostSets()) {
                if (TPDCollectionUtil.nullOrEmpty(oiuHostSet.getHosts())) {
                    String hostSetName = oiuHostSet.getName();
                    throw new Exception("Host set " + hostSetName + " does not contain any host on the OIU system.");
                }
            }
        }
        return oiuSourceItem;
    }
    
    /**
     * Gathers the OIU hosts that are connected with federation peer port(s):
     * 1. get the federation system connection details
     * 2. collect the port wwn information from the peer system.
     * 3. collect the hosts that are associated with one of the collected port wwns.
     * @return Hosts connected to peer system.
     */
    private List<SrcHostVO> getToBeIgnoredHostNames(String oiuArrayID, List<SrcHostVO> oiuHosts) {
        // With no source hosts nothing can match, so the data store is not read.
        if (TPDCollectionUtil.nullOrEmpty(oiuHosts)) {
            return Collections.emptyList();
        }
        Map<String, TPDFedSystem> fedSystemsMap = new HashMap<String, TPDFedSystem>();
        IList<TPDFederation> federations = TPDDataStore.getInstance().get(TPDFederation.class);
        // First pass adds each federation's own system, keyed by array UID. A UID already present
        // keeps the first system seen.
        for (TPDFederation federation : federations) {
            String arrayUID = federation.getArrayUID();
            TPDFedSystem fedSystem = federation.getFedSystem(arrayUID);
            if (fedSystem != null) {
                if (!fedSystemsMap.containsKey(arrayUID)) {
                    fedSystemsMap.put(arrayUID, fedSystem);
                }
            }
        }
        // Second pass adds federation members not yet present, so a system listed both as a
        // federation's own system and as a member keeps its first-pass entry.
        for (TPDFederation federation : federations) {
            for (TPDFedSystem fedSystem : federation.getFedMembers()) {
                if (fedSystemsMap.containsKey(fedSystem.getArrayUID())) {
                    continue;
                } else {
                    fedSystemsMap.put(fedSystem.getArrayUID(), fedSystem);
                }
            }
        }
        // Without any federation systems there are no peer ports to match, so no host is ignored.
        if (fedSystemsMap.isEmpty()) {
            return Collections.emptyList();
        }
        List<SrcHostVO> ignoreHosts = new ArrayList<SrcHostVO>();
        Map<String, SrcHostVO> portWWNHostMap = new HashMap<String, SrcHostVO>();
        // Indexes every non-null host port WWN by its non-hyphen text. When two hosts share a WWN,
        // the later host in oiuHosts replaces the earlier one.
        for (SrcHostVO oiuHost : oiuHosts) {
            if (!TPDCollectionUtil.nullOrEmpty(oiuHost.getPortWWNs())) {
                oiuHost.getPortWWNs().stream().filter(Objects::nonNull).forEach(portWWN -> {
                    SrcHostVO previousHost = portWWNHostMap.put(portWWN.toNonHyphenString(), oiuHost);
                });
            }
        }
        //Iterate through the collected federation connection details of domain and collect
        //the hosts associated with port wwn.
        for (TPDFedSystem fedSystem : fedSystemsMap.values()) {
            List<TPDFedPortInfo> fedPortInfos = fedSystem.getPeerPorts();
            if (TPDCollectionUtil.nullOrEmpty(fedPortInfos)) {
                continue;
            }
            for (TPDFedPortInfo fedPortInfo : fedPortInfos) {
                // Peer port WWNs are matched by exact string against the non-hyphen keys. A host
                // reached through several peer ports is added once per port, so the list may hold
                // duplicates.
                if (portWWNHostMap.containsKey(fedPortInfo.getPortWWN())) {
                    ignoreHosts.add(portWWNHostMap.get(fedPortInfo.getPortWWN()));
                }
            }
        }
        return ignoreHosts;
    }
    
    /**
     * Creates the JSON object for OIU volume for creating PeerMotion task.
     */
    public JSONObject createOIUVolumeJSONForPeerMotion(OiuMigrationSourceItem oiuSrcItem,
                                                       String dstSystemWWN,
                                                       OiuMigrationVolume oiuVolume) throws Exception {
        // A null volume yields null, and createOIUVolumeSetJSONForPeerMotion puts that result
        // straight into its volumes array.
        if (oiuVolume == null) {
            return null;
        }
        JSONObject volumeJSON = new JSONObject();
        volumeJSON.put("name", oiuVolume.getName());
        // The destination volume keeps the source volume's name.
        volumeJSON.put("destinationName", oiuVolume.getName());
        volumeJSON.put("volumeWWN", oiuVolume.getWwn().toUpperCase());
        volumeJSON.put("destinationSystemWWN", dstSystemWWN);
        // Priority is always MEDIUM in upper case. Provisioning maps a thin volume to
        // PROVTYPE_THIN and any other to PROVTYPE_FULL.
        volumeJSON.put("priority", TPDMigrationPriority.MEDIUM.toString().toUpperCase());
        volumeJSON.put("cpgName", oiuVolume.getUsrCpgName());
        volumeJSON.put("snapCpgName", oiuVolume.getCopyCpgName());
        volumeJSON.put("provisioningType", oiuVolume.getIsThin() ? "PROVTYPE_THIN" : "PROVTYPE_FULL");
        volumeJSON.put("confirmRescan", false);
        // Both export maps start as empty placeholders and are replaced below only when at least
        // one export is kept.
        volumeJSON.put("hostExportsLunIdMap", Collections.emptyMap());
        volumeJSON.put("hostSetExportsLunIdMap", Collections.emptyMap());
        JSONArray setNamesJSON = new JSONArray();
        List<String> volumeSetNames = oiuVolume.getVvSets();
        if (volumeSetNames != null) {
            for (String volumeSetName : volumeSetNames) {
                setNamesJSON.put(volumeSetName);
            }
        }
        volumeJSON.put("vvSets", setNamesJSON);
        List<String> hostAndSetNames = null;
        Map<String, Long> hostExportsLunIdMap = new HashMap<String, Long>();
        if (oiuVolume.getHostExportsLunIdMap() != null && !oiuVolume.getHostExportsLunIdMap().isEmpty()) {
            // Host exports already covered by one of the volume's sets are dropped. Example: a set
            // of 3 volumes exported to host h1 at LUN 10 covers LUNs 10, 11 and 12, so this
            // volume's h1 export at LUN 11 is skipped while one at LUN 20 is kept.
            Map<String, List<Long>> vvSetExportsMap = getOIUVolumeSetExportsMap(oiuSrcItem, volumeSetNames);
            
            hostAndSetNames = new ArrayList<String>();
            for (Map.Entry<String, Long> entry : oiuVolume.getHostExportsLunIdMap().entrySet()) {
                String hostName = entry.getKey();
                Long lunID = entry.getValue();
                if (!vvSetExportsMap.containsKey(hostName) || !vvSetExportsMap.get(hostName).contains(lunID)) {
                    hostAndSetNames.add(hostName);
                    hostExportsLunIdMap.put(hostName, lunID);
                } else {
                    //ignore the exports with volume sets
                    continue;
                }
            }
        }
        Map<String, Long> hostSetExportsLunIdMap = new HashMap<String, Long>();
        if (oiuVolume.getHostSetExportsLunIdMap() != null && !oiuVolume.getHostSetExportsLunIdMap().isEmpty()) {
            if (hostAndSetNames == null) {
                hostAndSetNames = new ArrayList<String>();
            }
            for (Map.Entry<String, Long> entry : oiuVolume.getHostSetExportsLunIdMap().entrySet()) {
                // Host-set exports are always kept and listed with a set: prefix. For example, set
                // hs1 appears as set:hs1 in exportHostNames, while the map keeps the bare name
                // hs1.
                hostAndSetNames.add("set:" + entry.getKey());
                hostSetExportsLunIdMap.put(entry.getKey(), entry.getValue());
            }
        }
        if (!hostExportsLunIdMap.isEmpty()) {
            volumeJSON.put("hostExportsLunIdMap", hostExportsLunIdMap);
        }
        if (!hostSetExportsLunIdMap.isEmpty()) {
            volumeJSON.put("hostSetExportsLunIdMap", hostSetExportsLunIdMap);
        }
        // exportHostNames is always present, as an empty list when no exports survive.
        if (TPDCollectionUtil.nullOrEmpty(hostAndSetNames)) {
            hostAndSetNames = Collections.emptyList();
        }
        volumeJSON.put("exportHostNames", hostAndSetNames);
        return volumeJSON;
    }
    
    /**
     * Returns the JSON object for OIU volume-set for creating PeerMotion task.
     */
    public JSONObject createOIUVolumeSetJSONForPeerMotion(OiuMigrationSourceItem oiuSrcItem,
                                                          String dstSystemWWN,
                                                          OiuMigrationVolumeSet oiuVvSet,
                                                          List<OiuMigrationVolume> oiuVolumes,
                                                          boolean consistency) throws Exception {
        // Returns null for a missing set or an empty volume list, so no set entry without members
        // is built.
        if (oiuVvSet == null || TPDCollectionUtil.nullOrEmpty(oiuVolumes)) {
            return null;
        }
        JSONObject volumeSetJSON = new JSONObject();
        volumeSetJSON.put("name", oiuVvSet.getName());
        volumeSetJSON.put("destinationSystemWWN", dstSystemWWN);
        // consistencyGroup takes the argument and objectSetFlag is true for a real set; both are
        // overwritten with false in the else branch.
        volumeSetJSON.put("consistencyGroup", consistency);
        volumeSetJSON.put("objectSetFlag", true);
        volumeSetJSON.put("srcDestHostNameMap", Collections.emptyMap());
        volumeSetJSON.put("hostExportsLunIdMap", Collections.emptyMap());
        volumeSetJSON.put("hostSetExportsLunIdMap", Collections.emptyMap());
        List<String> hostAndSetNames = null;
        // A set with a UID carries its own exports, which are copied as they are, with host-set
        // names prefixed set: in exportHostNames.
        if (oiuVvSet.getUid() != null) {
            if (oiuVvSet.getHostExportsLunIdMap() != null && !oiuVvSet.getHostExportsLunIdMap().isEmpty()) {
                hostAndSetNames = new ArrayList<String>();
                for (String hostName : oiuVvSet.getHostExportsLunIdMap().keySet()) {
                    hostAndSetNames.add(hostName);
                }
                volumeSetJSON.put("hostExportsLunIdMap", oiuVvSet.getHostExportsLunIdMap());
            }
            if (oiuVvSet.getHostSetExportsLunIdMap() != null && !oiuVvSet.getHostSetExportsLunIdMap().isEmpty()) {
                if (hostAndSetNames == null) {
                    hostAndSetNames = new ArrayList<String>();
                }
                for (String hostSetName : oiuVvSet.getHostSetExportsLunIdMap().keySet()) {
                    hostAndSetNames.add("set:" + hostSetName);
                }
                volumeSetJSON.put("hostSetExportsLunIdMap", oiuVvSet.getHostSetExportsLunIdMap());
            }
        } else {
            //fake vvset used for the volumes which are belongs to no volume set.
            volumeSetJSON.put("consistencyGroup", false);
            volumeSetJSON.put("objectSetFlag", false);
        }
        if (hostAndSetNames == null) {
            hostAndSetNames = Collections.emptyList();
        }
        volumeSetJSON.put("exportHostNames", hostAndSetNames);
        JSONArray volumesJSON = new JSONArray();
        for (OiuMigrationVolume oiuVolume : oiuVolumes) {
            // Each member is serialised with the same source item, so its host exports are
            // filtered against that item's set exports.
            JSONObject volumeJSON = createOIUVolumeJSONForPeerMotion(oiuSrcItem, dstSystemWWN, oiuVolume);
            volumesJSON.put(volumeJSON);
        }
        volumeSetJSON.put("migrationVolumes", volumesJSON);
        return volumeSetJSON;
    }
    
    /**
     * Returns the JSON object for OIU volume-set for creating PeerMotion task.
     */
    public JSONObject createOIUVolumeSetJSONForPeerMotion(OiuMigrationSourceItem oiuSrcItem,
                                                          String dstSystemWWN,
                                                          OiuMigrationVolumeSet oiuVvSet,
                                                          boolean consistency) throws Exception {
        List<String> volumeNames = oiuVvSet.getVolumes();
        // A set with no volume names returns null before any volume lookup.
        if (TPDCollectionUtil.nullOrEmpty(volumeNames)) {
            return null;
        }
        // Volumes are resolved from the source item, not from the array. Names absent from the
        // item are dropped, and if none remain the delegate returns null.
        List<OiuMigrationVolume> oiuVolumes = getOIUVolumes(oiuSrcItem, oiuVvSet.getVolumes());
        return createOIUVolumeSetJSONForPeerMotion(oiuSrcItem, dstSystemWWN, oiuVvSet, oiuVolumes, consistency);
    }
    
    public List<OiuMigrationVolume> getOIUVolumes(OiuMigrationSourceItem oiuSrcItem, List<String> volumeNames) {
        // Returns an empty list when the item, its volumes or the requested names are missing.
        if (oiuSrcItem == null ||
                TPDCollectionUtil.nullOrEmpty(oiuSrcItem.getVolumes()) ||
                TPDCollectionUtil.nullOrEmpty(volumeNames)) {
            return Collections.emptyList();
        }
        List<OiuMigrationVolume> oiuVolumes = new ArrayList<OiuMigrationVolume>();
        // The result follows the source item's volume order, not the order of volumeNames. Names
        // with no matching volume are skipped without error.
        for (OiuMigrationVolume vol : oiuSrcItem.getVolumes()) {
            if (volumeNames.contains(vol.getName())) {
                oiuVolumes.add(vol);
            }
        }
        return oiuVolumes;
    }
    
    /**
     * Creates the JSON object for OIU peermotion task.
     */
    public JSONObject createJSONForOIUPeerMotion(String peerMotionName,
                                                 String oiuArrayID,
                                                 String migrationType,
                                                 String provisioningType,
                                                 String priority,
                                                 String needCompression,
                                                 String isConsistencyGroup,
                                                 String srcItemName,
                                                 String srcItemType,
                                                 ZonedDateTime scheduledDateTime,
                                                 String destinationSystemWWN,
                                                 String cpgName) throws Exception {
        JSONObject peerMotionJSON = new JSONObject();
        // The OIU array id is sent as sourceSystemWWN, cleanup and pause are always false, and the
        // string flags are passed through unchanged.
        peerMotionJSON.put("migrationSourceType", "OIU");
        peerMotionJSON.put("migrationName", peerMotionName);
        peerMotionJSON.put("migrationType", migrationType);
        peerMotionJSON.put("provisioningType", provisioningType);
        peerMotionJSON.put("priority", priority);
        peerMotionJSON.put("needCompression", needCompression);
        peerMotionJSON.put("isConsistencyGroup", isConsistencyGroup);
        peerMotionJSON.put("sourceSystemWWN", oiuArrayID);
        peerMotionJSON.put("sourceItemName", srcItemName);
        peerMotionJSON.put("sourceItemType", srcItemType);
        peerMotionJSON.put("sourceItemCleanup", false);
        peerMotionJSON.put("pausePeerMotion", false);
        // A schedule is added only when a date-time is given; otherwise the peerMotionSchedule key
        // is absent.
        if (scheduledDateTime != null) {
            JSONObject scheduleJSON = createScheduleJSON(scheduledDateTime);
            peerMotionJSON.put("peerMotionSchedule", scheduleJSON);
        }
        peerMotionJSON.put("destinationSystemWWN", destinationSystemWWN);
        peerMotionJSON.put("cpgName", cpgName);
        return peerMotionJSON;
    }
    
    private OiuMigrationVolumeSet getOIUVolumeSet(OiuMigrationSourceItem oiuSrcItem, String vvSetName) {
        if (oiuSrcItem == null ||
                oiuSrcItem.getVvSets() == null) {
            return null;
        }
        // Returns the first set whose name equals vvSetName. It returns null when the item or its
        // set list is null, or when nothing matches.
        for (OiuMigrationVolumeSet vvSet : oiuSrcItem.getVvSets()) {
            if (vvSetName.equals(vvSet.getName())) {
                return vvSet;
            }
        }
        return null;
    }
    
    /**
     * Maps each host name to the LUN ids that the volume's sets export to it.
     * createOIUVolumeJSONForPeerMotion uses this map to drop per-volume exports that a set export
     * already provides.
     */
    private Map<String, List<Long>> getOIUVolumeSetExportsMap(OiuMigrationSourceItem oiuSrcItem, List<String> vvSetNames) {
        if (TPDCollectionUtil.nullOrEmpty(vvSetNames)) {
            return Collections.emptyMap();
        }
        Map<String, List<Long>> vvSetExportsMap = new HashMap<String, List<Long>>();
        for (String vvSetName : vvSetNames) {
            OiuMigrationVolumeSet oiuVvSet = getOIUVolumeSet(oiuSrcItem, vvSetName);
            // Unknown sets, sets with no volumes and sets with no host exports add nothing to the
            // map.
            if (oiuVvSet == null || TPDCollectionUtil.nullOrEmpty(oiuVvSet.getVolumes())) {
                continue;
            }
            if (oiuVvSet.getHostExportsLunIdMap() == null || oiuVvSet.getHostExportsLunIdMap().isEmpty()) {
                continue;
            }
            int memberCount = oiuVvSet.getVolumes().size();
            for (Map.Entry<String, Long> entry : oiuVvSet.getHostExportsLunIdMap().entrySet()) {
                //we are interested in lun ids of each member of volume set.
                if (!vvSetExportsMap.containsKey(entry.getKey())) {
                    // A set of n volumes exported at LUN L is taken to cover L through L+n-1; for
                    // example, 4 volumes at LUN 5 give [5, 6, 7, 8]. Only the first set that
                    // reaches a host records it, and later sets for the same host are ignored.
                    List<Long> lunIDs = new ArrayList<Long>(memberCount);
                    for (int i = 0; i < memberCount; i++) {
                        lunIDs.add(i + entry.getValue());
                    }
                    vvSetExportsMap.put(entry.getKey(), lunIDs);
                }
            }
        }
        return vvSetExportsMap;
    }
}
