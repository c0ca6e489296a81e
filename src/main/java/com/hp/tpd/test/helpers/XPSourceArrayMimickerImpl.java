/*
 * Simulates an XP source-array plugin for tests by cloning one recorded array, read from a JSON
 * resource, under new array ids. cloneNewMimicker registers the management server's credentials
 * and loads the recording once. It rewrites the recorded decimal and hex array ids and WWNs to the
 * new id, then adds the array, its LUNs, volumes and hosts to static collections. The ISourceArray
 * methods read those collections: an array appears in getSourceArrays or getSourceArray only after
 * addSourceArray or connect succeeds with matching credentials, while the volume, host and
 * presentation queries filter the shared lists by array id alone. All state is static, so every
 * instance, including the one installed as a mimicker plugin, sees the same data.
 */
package com.hp.tpd.test.helpers;

import com.google.common.base.Preconditions;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.util.KeyValuePair;
import com.zennoro.inform.oiu.objects.ArrayID;
import com.zennoro.inform.oiu.objects.AuthVO;
import com.zennoro.inform.oiu.objects.HostPortVO;
import com.zennoro.inform.oiu.objects.ObjectSet;
import com.zennoro.inform.oiu.objects.SrcArrayVO;
import com.zennoro.inform.oiu.objects.SrcHostVO;
import com.zennoro.inform.oiu.objects.SrcLUNVO;
import com.zennoro.inform.oiu.objects.SrcVolumeVO;
import com.zennoro.inform.oiu.objects.TParCertificateVO;
import com.zennoro.inform.oiu.objects.VolumeID;
import com.zennoro.inform.oiu.plugin.ISourceArray;
import com.zennoro.inform.oiu.plugin.StandardPluginService;
import com.zennoro.inform.oiu.utils.EnumToStringConverter;
import com.zennoro.inform.oiu.utils.HostPortTypeEnum;
import com.zennoro.inform.oiu.utils.HostTypeEnum;
import com.zennoro.inform.oiu.utils.MigrationEligibilityStatusEnum;
import com.zennoro.inform.oiu.utils.OIUException;
import com.zennoro.inform.oiu.utils.OperatingSystemsEnum;
import com.zennoro.inform.oiu.utils.OperationalStateEnum;
import com.zennoro.inform.oiu.utils.PluginTypeEnum;
import com.zennoro.inform.oiu.utils.SourceArrayTypeEnum;
import com.zennoro.inform.oiu.utils.VolumeEmulationTypeEnum;
import com.zennoro.inform.oiu.utils.VolumeProvisionTypeEnum;
import com.zennoro.inform.oiu.utils.VolumeRedundancyEnum;
import com.zennoro.inform.oiu.utils.WWN128;
import com.zennoro.inform.oiu.utils.WWN64;
import com.zennoro.inform.util.TPDI18N;

import java.io.InputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.codehaus.jackson.map.ObjectMapper;

/**
 * Serves clones of one recorded XP array; every collection below is static and shared by all
 * instances and the static factory methods.
 */
public class XPSourceArrayMimickerImpl implements ISourceArray {
    
    protected static Logger logger = Logger.getLogger(XPSourceArrayMimickerImpl.class);
    /**
     * Maps a management server address to the user/password pair it was first registered with;
     * addSourceArray only accepts a server present here with exactly that pair.
     */
    protected static Map<String, KeyValuePair<String, String>> credentialsMap = new HashMap<>();
    /**
     * Parsed recording, loaded lazily on the first cloneNewMimicker call and reused for every
     * later clone.
     */
    protected static XPSourceArrayData recordedXPData;
    /**
     * Ids of arrays that passed addSourceArray; getSourceArrays and getSourceArray only return
     * arrays whose id is in this list, and createHost requires it.
     */
    protected static List<Short> connectedXPArrays;
    /**
     * Every cloned array keyed by its numeric id, whether connected or not; removeArray leaves
     * entries here, so a removed array can be connected again.
     */
    protected static Map<Short, SrcArrayVO> allArrays;
    /**
     * Volumes, hosts and LUNs of every clone, appended by processConnectedArray; each clone adds a
     * full copy of the recorded objects with its own ids substituted, and the query methods tell
     * clones apart by array id.
     */
    protected static List<SrcVolumeVO> allVolumes;
    protected static List<SrcHostVO> allHosts;
    protected static List<SrcLUNVO> allLuns;

    static {
        
        connectedXPArrays = new ArrayList<>();
        allArrays = new HashMap<>();
        allVolumes = new ArrayList<>();
        allHosts = new ArrayList<>();
        allLuns = new ArrayList<>();
        
        try {
            new XPSourceArrayMimickerImpl();
        } catch (Exception e) {
            int i = 0;
        }
    }

    /**
     * Creates a new simulated array with id newId behind mgmtServer and returns it; it must be
     * called before addSourceArray can find that array. Any failure, including a duplicate id or
     * conflicting credentials, is rethrown as a plain Exception carrying only the original
     * message.
     */
    public static SrcArrayVO cloneNewMimicker(String mgmtServer, Short newId, String user,
            String password) throws Exception {
        
        try {
            // Ids must be unique across all clones, since allArrays is keyed by id and later
            // lookups rely on one match.
            Preconditions.checkArgument(!allArrays.containsKey(newId), "Array ID " + newId
                    + " already exists");
            // Several clones may share a management server, but only with the pair it was first
            // registered with; the first call for a server stores the pair.
            if (credentialsMap.containsKey(mgmtServer)) {
                Preconditions.checkArgument(credentialsMap.get(mgmtServer).equals(
                        new KeyValuePair<String, String>(user, password)),
                        "Management server " + mgmtServer
                                + " already exists with different user name /password ");
            } else {
                credentialsMap.put(mgmtServer, new KeyValuePair<String, String>(user, password));
            }
            String pwwnPrefix = StringUtils.leftPad(newId + "", 5, '0');
            
            XPSourceArrayMimickerImpl impl = new XPSourceArrayMimickerImpl();
            // The JSON resource is read from the classpath once; later clones reuse the same
            // parsed data and only differ in the substituted ids.
            if (recordedXPData == null) {
                logger.info("Loading XP recorded data from XPSourceMimickerData.json");
                ClassLoader loader = impl.getClass().getClassLoader();
                InputStream in = loader.getResourceAsStream("XPSourceMimickerData.json");
                ObjectMapper om = new ObjectMapper();
                recordedXPData = om.readValue(in, XPSourceArrayData.class);
            }
            // Besides building the array, this conversion appends the clone's LUNs, volumes and
            // hosts to the shared lists.
            SrcArrayVO array = impl.convertMy(recordedXPData, mgmtServer, newId);
            allArrays.put(newId, array);
            return array;
        } catch (Exception e) {
            throw new Exception("cloneNewMimicker failed: " + e.getMessage());
        }
    }
    
    /**
     * Registers a fresh instance as the mimicker for the plugin class named by the string, so
     * lookups of that plugin reach this class's shared static data.
     */
    public static void installXPMimickerPlugin() {
        StandardPluginService.getInstance().installMimickerPlugin(
                "com.zennoro.inform.oiu.oiusrcxp.XPSourceArrayImpl", new XPSourceArrayMimickerImpl());
    }

    /**
     * Connects an already cloned array: uid must parse as a short equal to a clone's id, and
     * ipAddress, userName and password must match what cloneNewMimicker registered. Returns a
     * one-element list with that array; port, isSecure and authMethod are not used.
     */
    public List<SrcArrayVO> addSourceArray(String ipAddress, String userName, String password,
            String uid, long port, boolean isSecure, TPDAuthenticationMethod authMethod)
            throws OIUException {
        
        try {
            Preconditions.checkArgument(uid != null && !uid.isEmpty(), "uid not specified or empty");
            // Parsing first means a non-numeric or out-of-range uid fails with OIUException before
            // any other check.
            final Short newIdShort = id2Short(uid);
            Preconditions.checkArgument(ipAddress != null && !ipAddress.isEmpty(),
                    "ipAddress not specified or empty");
            
            Preconditions.checkArgument(userName != null && !userName.isEmpty(),
                    "userName not specified or empty");
            Preconditions.checkArgument(password != null && !password.isEmpty(),
                    "password not specified or empty");
            // An address never registered through cloneNewMimicker is rejected here, before the
            // credential comparison would look up a missing entry.
            Preconditions.checkArgument(credentialsMap.containsKey(ipAddress),
                    "IPAddress is not in in crdential store");
            Preconditions.checkArgument(
                    credentialsMap.get(ipAddress).equals(new KeyValuePair(userName, password)),
                    "Incorrect userName / password for mgmt server " + ipAddress);
            
            // Keeps only the clone whose id matches and whose management server equals ipAddress,
            // so a known id reached through another registered server yields an empty list and
            // fails the size check below.
            List<SrcArrayVO> myArrays = allArrays.entrySet()
                    .stream()
                    .filter(e -> e.getKey().equals(newIdShort)
                            && e.getValue().getMgmtServer().equals(ipAddress))
                    .filter(e -> credentialsMap.get(ipAddress).equals(
                            new KeyValuePair(userName, password))).map(e -> e.getValue())
                    .collect(Collectors.toList());
            
            Preconditions.checkArgument(myArrays.size() == 1, "XP array with " + uid
                    + " not found.");
            
            // Connecting twice is allowed; the id is listed only once, so one removeArray call
            // disconnects it.
            if (!connectedXPArrays.contains(newIdShort)) {
                connectedXPArrays.add(newIdShort);
            }
            return myArrays;
        } catch (Exception bae) {
            logger.error("addSourceArray XP failed", bae);
            // Preconditions failures are IllegalArgumentException, an unchecked exception, so they
            // pass through here unchanged after being logged.
            throw bae;
        }
    }

    /**
     * Ignores its arguments and returns whatever arrays are currently connected.
     */
    public List<SrcArrayVO> getDiscoveredArrays(String ipAddress, String userName, String password,
            long port, boolean isSecure) throws OIUException {
        
        return getSourceArrays();
    }

    public List<SrcArrayVO> getSourceArrays() throws OIUException {
        return allArrays.entrySet().stream()
                .filter(a -> connectedXPArrays.contains(a.getKey())).map(a -> a.getValue())
                .collect(Collectors.toList());
    }

    /**
     * Returns null both for an unknown id and for a clone that exists but is not connected; a
     * non-numeric id throws OIUException.
     */
    public SrcArrayVO getSourceArray(String arrayId) throws OIUException {
        final Short idShort = id2Short(arrayId);
        return allArrays.entrySet().stream()
                .filter(a -> a.getKey().equals(idShort) && connectedXPArrays.contains(idShort))
                .map(a -> a.getValue()).findFirst().orElse(null);
    }

    /**
     * Turns a recorded string into an enum constant by exact, case-sensitive name; null stays null
     * so optional recorded fields pass through, and any other unknown name throws a
     * RuntimeException naming the enum type.
     */
    private <T extends Enum<T>> T convertToEnum(Class<T> enumType, String str) {
        
        if (str == null) {
            return null;
        } else if (!Stream.of(enumType.getEnumConstants()).anyMatch(s -> str.equals(s.name()))) {
            throw new RuntimeException("Illegal value for Enum " + enumType.getName() + ": " + str);
        }
        return Enum.valueOf(enumType, str);
    }

    /**
     * Keeps the first four characters, replaces characters 4 to 7 with the new id as four
     * uppercase hex digits and keeps the rest from index 8. For example, newId 12 turns
     * "ABCDEFGH12345678" into "ABCD000C12345678"; the string must have at least 8 characters or
     * substring throws.
     */
    private String mangelHostPwwn(String oldPwwn, Short newId) {
        
        StringBuilder bldr = new StringBuilder(oldPwwn.substring(0, 4));
        String hexId = StringUtils.leftPad(Integer.toHexString(newId), 4, '0').toUpperCase();
        bldr.append(hexId).append(oldPwwn.substring(8));
        return bldr.toString();
    }

    /**
     * Builds a host for clone newId with host and array ids rewritten, port WWNs re-derived from
     * newId and the LUNs whose rewritten host id equals this host's rewritten id. Those LUNs come
     * from allLuns, so they must already be converted, which processConnectedArray ensures by
     * converting LUNs before hosts.
     */
    private SrcHostVO convertMy(MySrcHostVO ma, Short newId) {
        
        try {
            return new SrcHostVO(replaceDecArrayId(ma.id, newId),
                    replaceDecArrayId(ma.arrayID, newId), ma.name, ma.portWWNStr.stream()
                            .map(ps -> convertToWWN64(mangelHostPwwn(ps, newId), newId))
                            .collect(Collectors.toList()), convertToEnum(OperatingSystemsEnum.class,
                            ma.operatingSystem), convertToEnum(HostTypeEnum.class, ma.type),
                    allLuns.stream()
                            .filter(l -> l.getHostId().equals(replaceDecArrayId(ma.id, newId)))
                            .collect(Collectors.toList()), ma.friendlyIdentifier,
                    ma.arrayHostModeType, ma.comment, convertToEnum(
                            MigrationEligibilityStatusEnum.class, ma.migStatus));
        } catch (Exception e) {
            logger.error("ConverMy failed: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Converts a decimal byte count to whole GiB by integer division by 1073741824, rounding down:
     * "5368709120" gives "5" and "1073741823" gives "0". A null or non-numeric value throws
     * NumberFormatException after logging.
     */
    private String convertBytesToGB(String bytes) {
        
        try {
            long l = Long.parseLong(bytes);
            return l / (1024 * 1024 * 1024) + "";
        } catch (Exception e) {
            logger.error("convertBytesToGB failed for " + bytes + ": " + e.getMessage());
            throw e;
        }
    }

    // The recorded data belongs to array 36996; substitute the new array id
    private String replaceDecArrayId(String input, Short newId) {
        
        // Replaces every occurrence and pads the new id to five digits, so newId 42 turns "36996"
        // into "00042"; strings without that id are returned unchanged.
        return input.replace("36996", StringUtils.leftPad(newId + "", 5, '0'));
    }

    /**
     * Builds a volume for clone newId with its name, array id and object id rewritten, size
     * converted from bytes to GiB and both WWIDs re-derived from newId; the remaining recorded
     * fields are copied through setters.
     */
    private SrcVolumeVO convertMy(MySrcVolumeVO ma, Short newId) {
        
        try {
            SrcVolumeVO vol = null;
            
            // vol is always null, so the supplier always runs and builds the volume.
            return Optional.ofNullable(vol).orElseGet(() -> {
                try {
                    // Its LUN list starts empty; LUNs are related to volumes later only by
                    // matching volume ids in the presentation queries.
                    SrcVolumeVO vol1 = new SrcVolumeVO(replaceDecArrayId(ma.name, newId),
                            convertToEnum(VolumeRedundancyEnum.class, ma.redundancy),
                            ma.diskGroupName, convertBytesToGB(ma.sizeInBytes),
                            replaceDecArrayId(ma.arrayID, newId), new VolumeID(
                                    replaceDecArrayId(ma.objectIDStr, newId)),
                            convertToWWN128(ma.lunWWIDStr, newId), new ArrayList<>(), ma.comments,
                            convertToEnum(VolumeProvisionTypeEnum.class, ma.provisionType),
                            ma.friendlyIdentifier, ma.mgmtLockDescString, ma.requestedSizeInGB,
                            ma.thp, convertToEnum(MigrationEligibilityStatusEnum.class, ma.migStatus),
                            convertToWWN64(ma.lun64WWIDStr, newId));
                    vol1.setDomain(ma.domain);
                    vol1.setDedupe(ma.dedupe);
                    vol1.setEmulationType(convertToEnum(VolumeEmulationTypeEnum.class,
                            ma.emulationType));
                    vol1.setAllocatedSizeInGB(ma.allocatedSizeInGB);
                    vol1.setForce(ma.force);
                    vol1.setInVVSet(ma.inVVSet);
                    vol1.setIs128(ma.is128);
                    vol1.setPriority(ma.priority);
                    vol1.setSizeInBytes(ma.sizeInBytes);
                    vol1.setMgmtLockState(ma.mgmtLockState);
                    vol1.setOperationalState(ma.operationalState);
                    vol1.setZeroDetect(ma.zeroDetect);
                    return vol1;
                } catch (Exception oiu) {
                    // Checked exceptions cannot leave the supplier, so they are wrapped unchecked
                    // with the original as cause.
                    throw new RuntimeException(oiu.getMessage(), oiu);
                }
            });
        } catch (Exception e) {
            logger.error("ConverMy failed: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Builds the array object for clone newId with a five-digit zero-padded ArrayID, a rewritten
     * name, the given management address and converted host ports. As a side effect it converts
     * and stores all recorded LUNs, volumes and hosts for the same id, so calling it twice for one
     * id would duplicate them.
     */
    private SrcArrayVO convertMy(XPSourceArrayData data, String newIpAddress, Short newId) {
        String newArrayIdStr = StringUtils.leftPad(newId.toString(), 5, '0');
        
        try {
            SrcArrayVO vol = null;
            
            return Optional.ofNullable(vol).orElseGet(() -> {
                MySrcArrayVO ma = data.array;
                // The recorded WWN and firmware fields are copied unchanged; only the id, name,
                // address and port WWNs differ between clones.
                SrcArrayVO array = new SrcArrayVO(new ArrayID(newArrayIdStr),
                        replaceDecArrayId(ma.name, newId), ma.wwn, newIpAddress, ma.fwVersion,
                        convertToEnum(OperationalStateEnum.class, ma.opState), ma.opStateInfo,
                        ma.modelType, ma.hostPorts.stream()
                                .map(mp -> convertMy(mp, newId)).collect(Collectors.toList()));
                
                processConnectedArray(data, newId);
                return array;
            });
        } catch (Exception e) {
            logger.error("ConverMy failed: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Builds a LUN for clone newId; the host name, host id and volume id are rewritten so they
     * match the rewritten host and volume ids used by the presentation queries, while the volume
     * name stays as recorded.
     */
    private SrcLUNVO convertMy(MySrcLUNVO ma, Short newId) {
        
        try {
            SrcLUNVO vol = null;
            
            return Optional.ofNullable(vol).orElseGet(() -> {
                SrcLUNVO vol1 = new SrcLUNVO(ma.volumeName, replaceDecArrayId(ma.hostName, newId),
                        ma.lun, new VolumeID(replaceDecArrayId(ma.volumeIDStr, newId)),
                        replaceDecArrayId(ma.hostId, newId), ma.inVVSet, ma.volSetName);
                
                vol1.setHostInHostSet(ma.hostInHostSet);
                vol1.setHostSetMembers(ma.hostSetMembers);
                vol1.setPersona(ma.persona);
                return vol1;
            });
        } catch (Exception e) {
            logger.error("ConverMy failed: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Converts a recorded host port, re-deriving its port and node WWNs from newId; partner WWNs
     * are always cleared.
     */
    private HostPortVO convertMy(MyHostPortVO mp, Short newId) {
        
        try {
            HostPortVO hp = new HostPortVO(convertToWWN64(mp.portWWNStr, newId),
                    convertToWWN64(mp.nodeWWNStr, newId), mp.friendlyName,
                    convertToEnum(HostPortTypeEnum.class, mp.type));
            hp.setControllerNodeID(mp.controllerNodeID);
            hp.setIsFree(mp.isFree);
            hp.setIsOffline(mp.isOffline);
            hp.setIsReady(mp.isReady);
            // A missing status leaves the HostPortVO status unset rather than setting it to null.
            if (mp.status != null) {
                hp.setStatus(convertToEnum(TPDOverallState.class, mp.status));
            }
            hp.setPartnerNodeWWN(null);
            hp.setPartnerPortWWN(null);
            return hp;
        } catch (Exception e) {
            logger.error("ConverMy failed: " + e.getMessage());
            throw e;
        }
    }

    // Replaces the recorded array id in hex form (9084), plain or split by a hyphen
    private String replaceHexArrayId(String wwn, Short newId) {
        
        // The hex id here is lowercase and padded to four digits. For newId 12 it is "000c", so
        // "9084" becomes "000c", "90-" becomes "00-" and "-84" becomes "-0c", and a hyphenated
        // "90-84" turns into "00-0c". Every occurrence anywhere in the string is replaced.
        String newArrayIsHex = StringUtils.leftPad(Integer.toHexString(newId), 4, '0');
        String test1 = newArrayIsHex.substring(0, 2) + "-";
        String test2 = "-" + newArrayIsHex.substring(2);
        return wwn.replace("9084", newArrayIsHex).replace("90-", test1)
                .replace("-84", test2);
    }

    /**
     * Null or empty yields null; otherwise the recorded value must be exactly 16 uppercase hex
     * digits, checked before the id is substituted, and the result is parsed as a base-16 number.
     */
    private WWN64 convertToWWN64(String str, Short newId) {
        
        if (str == null || str.isEmpty()) {
            return null;
        } else {
            Preconditions.checkArgument(str.matches("[0-9A-F]+"),
                    "Illegal value for WWN64 : " + str);
            Preconditions.checkArgument(str.toCharArray().length == 16,
                    "Illegal value for WWN64 : " + str);
            return new WWN64(new BigInteger(replaceHexArrayId(str, newId), 16));
        }
    }

    /**
     * Hyphens are removed only for validation, which requires 32 uppercase hex digits; the
     * hyphenated original, after id substitution, is what WWN128 receives. A value made only of
     * hyphens yields null.
     */
    private WWN128 convertToWWN128(String str, Short newId) {
        
        if (str == null || str.isEmpty()) {
            return null;
        } else {
            String str2 = str.replace("-", "");
            if (str2.isEmpty()) {
                return null;
            }
            Preconditions.checkArgument(str2.matches("[0-9A-F]+"),
                    "Illegal value for WWN64 : " + str2);
            Preconditions.checkArgument(str2.toCharArray().length == 32,
                    "Illegal value for WWN64 : " + str2);
            return new WWN128(replaceHexArrayId(str, newId));
        }
    }

    /**
     * Appends converted LUNs, volumes and hosts for newId to the shared lists. LUNs must come
     * first because host conversion collects each host's LUNs from allLuns. An exception part-way
     * leaves the items already appended in the lists.
     */
    private void processConnectedArray(XPSourceArrayData data, Short newId) {
        
        try {
            data.lunMaps.stream().forEach(lv -> allLuns.add(convertMy(lv, newId)));
            data.vols.stream().forEach(mv -> allVolumes.add(convertMy(mv, newId)));
            data.hosts.stream().forEach(mh -> allHosts.add(convertMy(mh, newId)));
        } catch (Exception e) {
            logger.error("processConnectedArray failed: " + e.getMessage());
            throw e;
        }
    }

    /**
     * Array ids are numeric shorts, so only values from -32768 to 32767 are accepted; anything
     * else becomes an OIUException.
     */
    private Short id2Short(String arrayId) throws OIUException {
        try {
            return Short.parseShort(arrayId);
        } catch (NumberFormatException nfe) {
            logger.error("incorrect arrayId " + arrayId);
            throw new OIUException("Incorrect uid " + arrayId);
        }
    }
    
    /**
     * Delegates to addSourceArray with the fields of avo, so the same credential and id checks
     * apply.
     */
    @Override
    public void connect(AuthVO avo) throws OIUException {
        addSourceArray(avo.getIpAddress(), avo.getUserName(), avo.getPassword(), avo.getUid(),
                avo.getPort(), avo.isSecure(), avo.getAuthMethod());
    }

    /**
     * Only disconnects: the array and its volumes, hosts and LUNs stay stored. Returns false when
     * the id was not connected.
     */
    @Override
    public boolean removeArray(String arrayId) throws OIUException {
        return connectedXPArrays.remove(id2Short(arrayId));
    }

    /**
     * Matches the stored array id string exactly, which for clones is the recorded id with the
     * five-digit padded new id substituted. The cached flag is ignored here and in the other
     * queries.
     */
    @Override
    public List<SrcVolumeVO> getAllVolumes(String arrayID, boolean cached) throws OIUException {
        return allVolumes.stream().filter(v -> v.getArrayID().equals(arrayID))
                .collect(Collectors.toList());
    }

    @Override
    public SrcVolumeVO getVolume(String arrayID, String volumeID, boolean cached)
            throws OIUException {
        return null;
    }

    @Override
    public List<SrcHostVO> getAllHosts(String arrayID, boolean cached) throws OIUException {
        return allHosts.stream().filter(h -> h.getArrayID().equals(arrayID))
                .collect(Collectors.toList());
    }

    @Override
    public SrcHostVO getHost(String arrayID, String hostID, boolean cached) throws OIUException {
        return allHosts
                .stream()
                .filter(h -> h.getArrayID().equals(arrayID) && h.getId().equals(hostID))
                .findAny()
                .orElse(null);
    }

    /**
     * Finds the host's LUNs whose volume id belongs to a volume of arrayID and groups them by that
     * volume. The filter guarantees a matching volume exists, so the get() in the grouping key
     * cannot fail.
     */
    @Override
    public Map<SrcVolumeVO, List<SrcLUNVO>> getAllPresentedVolumes(String arrayID, String hostID,
            boolean cached) throws OIUException {
        
        return allLuns
                .stream()
                .filter(
                        l -> l.getHostId().equals(hostID)
                                && allVolumes.stream().anyMatch(
                                        v -> l.getVolumeID().equals(v.getObjectID())
                                                && v.getArrayID().equals(arrayID)))
                .collect(
                        Collectors.groupingBy((l -> allVolumes.stream()
                                .filter(
                                        v -> l.getVolumeID().equals(v.getObjectID())
                                                && v.getArrayID().equals(arrayID)).findFirst()
                                .get())));
    }

    /**
     * Same grouping as the single-host form, for LUNs of every host in srcHosts whose own array id
     * equals srcArrUID; hosts from other arrays contribute nothing.
     */
    @Override
    public Map<SrcVolumeVO, List<SrcLUNVO>> getAllPresentedVolumes(String srcArrUID,
            Set<SrcHostVO> srcHosts, boolean cached) throws OIUException {
        
        return srcHosts
                .stream()
                .flatMap(
                        h -> allLuns.stream().filter(
                                l -> l.getHostId().equals(h.getId())
                                        && h.getArrayID().equals(srcArrUID)))
                .filter(
                        l -> allVolumes.stream().anyMatch(
                                v -> l.getVolumeID().equals(v.getObjectID())
                                        && v.getArrayID().equals(srcArrUID)))
                .collect(
                        Collectors.groupingBy((l -> allVolumes.stream()
                                .filter(
                                        v -> l.getVolumeID().equals(v.getObjectID())
                                                && v.getArrayID().equals(srcArrUID)).findFirst()
                                .get())));
    }

    /**
     * Collects the LUNs of each listed volume that belongs to arrayID, keeps those whose host is
     * on the same array, and groups them by that host. The filter guarantees the host lookup in
     * the grouping key succeeds.
     */
    @Override
    public Map<SrcHostVO, List<SrcLUNVO>> getAllPresentedHosts(String arrayID,
            List<SrcVolumeVO> volList, boolean cached) throws OIUException {
        
        return volList.stream()
                .flatMap(
                        v -> allLuns.stream().filter(
                                l -> l.getVolumeID().equals(v.getObjectID())
                                        && v.getArrayID().equals(arrayID)))
                .filter(
                        l -> allHosts.stream().anyMatch(
                                h -> h.getId().equals(l.getHostId())
                                        && h.getArrayID().equals(arrayID)))
                .collect(
                        Collectors.groupingBy(l -> {
                            return allHosts.stream()
                                    .filter(
                                            h -> h.getId().equals(l.getHostId())
                                                    && h.getArrayID().equals(arrayID)).findAny()
                                    .get();
                        }));
    }

    @Override
    public Map<SrcHostVO, List<SrcLUNVO>> getAllPresentedHosts(String arrayID, String volumeID,
            boolean cached) throws OIUException {
        
        // Selects LUNs whose volume id string equals volumeID and whose volume and host both
        // belong to arrayID, then groups them by host.
        return allLuns
                .stream()
                .filter(
                        l -> l.getVolumeID().getId().equals(volumeID)
                                && allVolumes.stream().anyMatch(
                                        v -> l.getVolumeID().equals(v.getObjectID())
                                                && v.getArrayID().equals(arrayID))
                                && allHosts.stream().anyMatch(
                                        h -> h.getId().equals(l.getHostId())
                                                && h.getArrayID().equals(arrayID)))
                .collect(
                        Collectors.groupingBy(l -> {
                            return allHosts.stream()
                                    .filter(
                                            h -> h.getId().equals(l.getHostId())
                                                    && h.getArrayID().equals(arrayID)).findAny()
                                    .get();
                        }));
    }

    @Override
    public MigrationEligibilityStatusEnum isHostMigratable(String arrayID, String hostID)
            throws OIUException {
        return null;
    }

    @Override
    public MigrationEligibilityStatusEnum isVolumeMigratable(String arrayID, String volumeID)
            throws OIUException {
        return null;
    }

    /**
     * Requires arrayID to be connected and at least one peer port WWN, since the host id is the
     * array name, a dot and the first peer WWN in uppercase without hyphens. The peer WWNs become
     * the host's ports; hostPortWWN and migrationId are not used, and the host is not added to
     * allHosts, so getHost will not return it.
     */
    @Override
    public SrcHostVO createHost(String arrayID, String name, List<WWN64> hostPortWWN,
            List<WWN64> peerPortWWNs, String migrationId) throws OIUException {
        
        Preconditions.checkArgument(connectedXPArrays.contains(id2Short(arrayID)),
                "Array " + arrayID + " is not connected.");
        return new SrcHostVO(allArrays.get(id2Short(arrayID)).getName() + "."
                + peerPortWWNs.get(0).toNonHyphenString().toUpperCase(), arrayID, name,
                peerPortWWNs, OperatingSystemsEnum.LINUX, HostTypeEnum.FC, new ArrayList<>(),
                name, "", "", MigrationEligibilityStatusEnum.XP_EXTERNAL);
    }

    @Override
    public void presentVolumeToHost(String arrayId, SrcHostVO hostID, SrcVolumeVO volumeID)
            throws OIUException {
        
        logger.warn("Currently presentVolumeToHost method is not supported for this plugin ");
        throw new OIUException(TPDI18N.formatWithBundle("LOCALIZED_API", "OIUERRSRC0056"));
    }

    @Override
    public void unpresentVolumeFromHost(String arrayId, SrcHostVO hostID, SrcVolumeVO volumeID)
            throws OIUException {
        
        logger.warn("Currently unpresentVolumeFromHost method is not supported for this plugin ");
        throw new OIUException(TPDI18N.formatWithBundle("LOCALIZED_API", "OIUERRSRC0056"));
    }

    @Override
    public Map<String, String> presentVolumesToHost(String arrayId, SrcHostVO hostID,
            List<SrcVolumeVO> volumeIDs) {
        return null;
    }

    @Override
    public Map<String, String> unpresentVolumesFromHost(String arrayId, SrcHostVO hostID,
            List<SrcVolumeVO> volumeIDs) {
        return null;
    }

    /**
     * The secure flag alone picks the returned port; the value does not depend on any array.
     */
    @Override
    public long getDefaultPort(boolean isSecure) throws OIUException {
        
        if (isSecure) {
            return 5989;
        } else {
            return 5988;
        }
    }

    /**
     * Volume and host names share the same 31-character limit.
     */
    @Override
    public int getMaxVolumeNameSize() {
        return 31;
    }

    @Override
    public int getMaxHostNameSize() {
        return 31;
    }

    /**
     * LUN lookups by volume return the same host-to-LUN mapping as getAllPresentedHosts.
     */
    @Override
    public Map<SrcHostVO, List<SrcLUNVO>> getAllLUNs(String arrayId, String volumeID, boolean cached)
            throws OIUException {
        return getAllPresentedHosts(arrayId, volumeID, cached);
    }
    
    @Override
    public Map<SrcHostVO, List<SrcLUNVO>> getAllLUNs(String arrayId, List<SrcVolumeVO> volList,
            boolean cached) throws OIUException {
        return getAllPresentedHosts(arrayId, volList, cached);
    }

    @Override
    public boolean installTPDCert(AuthVO authVO, String certName, boolean flag)
            throws OIUException {
        
        logger.warn("Currently this method is not supported for this plugin ");
        throw new OIUException(TPDI18N.formatWithBundle("LOCALIZED_API", "OIUERRCER0004"));
    }

    @Override
    public List<TParCertificateVO> getCertificatebyIP(String ipAddress) throws OIUException {
        
        logger.warn("Currently this method is not supported for this plugin ");
        throw new OIUException(TPDI18N.formatWithBundle("LOCALIZED_API", "OIUERRCER0004"));
    }

    @Override
    public Map<String, ObjectSet> getAllHostSets(String arrayID, boolean cached)
            throws OIUException {
        
        return null;
    }

    @Override
    public List<TPDObjectSet> getAllDomainSets(String arrayID, boolean cached) throws OIUException {
        return null;
    }

    @Override
    public Map<SrcVolumeVO, List<SrcLUNVO>> getAllPresentedVolumesForHostsets(String arrayID,
            String hostSetName, boolean cached) throws OIUException {
        
        return null;
    }

    @Override
    public Map<String, ObjectSet> getAllVVSets(String arrayID, boolean cached) throws OIUException {
        
        return null;
    }

    @Override
    public List<SrcVolumeVO> getVolsFromVolSet(String arrayID, String setName, boolean cached)
            throws OIUException {
        return null;
    }

    @Override
    public void removeHost(String arrayUID, String hostName) throws OIUException {
        logger.warn("Currently presentVolumeToHost method is not supported for this plugin ");
        throw new OIUException(TPDI18N.formatWithBundle("LOCALIZED_API", "OIUERRSRC0056"));
    }

    @Override
    public Map<String, List<SrcLUNVO>> getPresentationsForVolumeSet(String arrayID,
            List<SrcVolumeVO> volumeVOList) throws OIUException {
        return null;
    }

    @Override
    public Map<String, Byte> getVolumeNameSize(String arrayId, List<String> volNames)
            throws OIUException {
        return null;
    }

    @Override
    public void unpresentVolumeSetFromHostSet(String arrayId, String hostSetName, String vvSetName)
            throws OIUException {

    }

    @Override
    public void unpresentVolumeFromHostSet(String arrayId, String hostSetName, String volumeName)
            throws OIUException {

    }

    @Override
    public void unpresentVolumeSetFromHostSet(String arrayId, String hostSetName,
            List<String> vvSetName) throws OIUException {

    }

    @Override
    public void unpresentVolumeFromHostSet(String arrayId, String hostSetName,
            List<String> volumeName) throws OIUException {

    }

    @Override
    public TPDBaseObject getDomainObject(String arrayId, String domainName, boolean cached)
            throws OIUException {
        return null;
    }

    @Override
    public List<TPDDomain> getAllDomainObjects(String arrayId, boolean cached)
            throws OIUException {
        return null;
    }

    @Override
    public List<TPDCpg> getAllCpgs(String arrayID, boolean cached)
            throws OIUException {
        return null;
    }

    /**
     * Name and type come from the shared enum-to-string converters, so they stay consistent with
     * how XP source plugins are named elsewhere.
     */
    @Override
    public String getName() {
         return EnumToStringConverter.getSourceArrayTypeString(SourceArrayTypeEnum.XP);
    }

    @Override
    public String getType() {
        
         return EnumToStringConverter.getPluginServiceType(PluginTypeEnum.SOURCE);
    }

    @Override
    public void moveToDomain(String arrayID, TPDDomain domain, TPDBaseObject object)
            throws TPDException, OIUException {

    }
    
    @Override
    public void removeSrcVolFromVvset(String arrayId, Map<String, List<String>> vvsetMap)
            throws OIUException {
        
    }

    @Override
    public void clearCache(String arrayId) throws OIUException {

    }

    @Override
    public void setHostsCacheData(String arrayId, Set<String> hostList) {

    }
    
    @Override
    public void setVolumesCacheData(String arrayId, Set<String> volumesList) {

    }

    @Override
    public List<TPDHostPath> getHostPathInfo(String arrayId, String hostName)
            throws OIUException {
        return null;
    }

    /**
     * Answers true for any array id, without consulting connectedXPArrays.
     */
    @Override
    public boolean isArrayConnected( String arrayId  ) throws OIUException {
        return  true;
    }

}
