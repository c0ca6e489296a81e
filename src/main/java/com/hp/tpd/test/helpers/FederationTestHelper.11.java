package com.hp.tpd.test.helpers;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDSpace;
import com.zennoro.inform.data.provisioning.TPDSpaceAlerts;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.TPDVolumeCpg;
import com.zennoro.inform.data.provisioning.TPDVolumeCpgSpace;
import com.zennoro.inform.data.provisioning.TPDVolumePolicy;
import com.zennoro.inform.data.provisioning.TPDVolumeSpace;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import org.apache.commons.lang3.StringUtils;

/**
 * Static helpers that add volumes, volume exports (VLUNs) and remote-copy checks to a test
 * Configuration. Bad or inconsistent input fails with an unchecked exception rather than a return
 * value.
 */
public abstract class FederationTestHelper {

    private static Logger logger = Logger.getLogger(TestHelper.class);

    /**
     * Read from the "type" property through valueOf, so the value must match a constant name
     * exactly, case included. Any other value throws IllegalArgumentException.
     */
    static enum VlunType {
        Host,
        Port,
        HostSet,
        MatchedSet
    }

    /**
     * Resolves the name to a volume, or failing that to a volume set, and adds one template VLUN
     * for it. Unless Create is "templateOnly", it then adds one active VLUN for each member
     * volume, each host and each FC host path with a port. Reads the properties type (required),
     * host, port and Create.
     */
    public static void addVvExportsInConfig(final TestSystemDescription desc,
                                            final String name,
                                            final Map<String, String> properties) throws Exception {
        final Configuration config = desc.configuration;

        long id = -1;


        // Everything from the first "*" on is dropped before the lookup, so "vv1*2" resolves
        // "vv1". A name without "*" is used unchanged.
        String vvName = StringUtils.substringBefore(name, "*");
        logger.info("Exporting " + name);
        if (!name.equals(vvName)) {
            logger.info(String.format("Converted name: %s -> %s ", name, vvName));
        }


        // Volumes are searched before volume sets, so a volume and a set with the same name
        // resolve to the volume. If neither matches, the error names the unconverted name.
        @SuppressWarnings ("unchecked")
        Tuple<String, TPDBaseObject> vvDetails =
                (Tuple<String, TPDBaseObject>)config.getVolumes().stream()
                                                    .filter(v -> v.getName().equals(vvName))
                                                    .map(o -> (TPDBaseObject)o)
                                                    .findFirst()
                                                    .map(o -> new Tuple<>("vv", o))
                                                    .orElseGet(() -> (Tuple<String, TPDBaseObject>)config.getObjSets()
                                                                                                         .stream()
                                                                                                         .map(o -> (TPDBaseObject)o)
                                                                                                         .filter(os -> os.getType() ==
                                                                                                                       TPDObjectSetType.VOLUME &&
                                                                                                                       ((TPDObjectSet)os).getName()
                                                                                                                                         .equals(vvName))
                                                                                                         .findFirst()
                                                                                                         .map(vvs -> new Tuple<>("vvset",
                                                                                                                                 (TPDBaseObject)vvs))
                                                                                                         .orElseThrow(() -> new RuntimeException("VV or vvset not found " + name)));

        List<TPDVolume> memberVolumes = new ArrayList<TPDVolume>();
        String volUID = vvDetails.y.getUID();
        String volName;
        BigInteger volWWN;
        if (vvDetails.x == "vv") {
            volName = vvDetails.y.getName();
            volWWN = ((TPDVolume)vvDetails.y).getWWN();
            memberVolumes.add(((TPDVolume)vvDetails.y));
        } else {
            // A set is exported under its command name. Its members are the configured volumes
            // whose names the set contains, so an empty set gives no active VLUNs.
            volName = ((TPDObjectSet)vvDetails.y).getCmdName();
            // Every set export gets this same fixed WWN on its template VLUN.
            volWWN = new BigInteger("18446744073709551606", 16);
            memberVolumes = config.getVolumes()
                                  .stream()
                                  .filter(v -> ((TPDObjectSet)vvDetails.y).containsMember(v.getName()))
                                  .collect(Collectors.toList());
        }

        // A missing "type" fails here, before any host or port checks.
        VlunType vlunType = VlunType.valueOf((String)Optional.ofNullable(properties.getOrDefault("type", null))
                                                             .orElseThrow(() -> new RuntimeException("vlunType is not specified for vv export " +
                                                                                                     name)));

        final String hostName = (String)Optional.ofNullable(properties.getOrDefault("host", null)).orElse(null);
        Preconditions.checkArgument(vlunType != VlunType.Port && hostName != null,
                                    "host is not specified for vv export " + name);
        Preconditions.checkArgument(vlunType == VlunType.Port ? hostName != null : true,
                                    "host cannot be specified for port. vv is " + name);

        // Port and MatchedSet exports need a port. MatchedSet also needs a host (checked below).
        String port = (String)Optional.ofNullable(properties.getOrDefault("port", null)).orElse(null);
        Preconditions.checkArgument(vlunType == VlunType.Port ? port != null : true,
                                    "port is not specified for vv export " + name);

        Preconditions.checkArgument(vlunType == VlunType.MatchedSet ? port != null && hostName != null : true,
                                    "port is not specified for vv export " + name);

        // The host name is looked up both as a host set and as a host. For every type but Port,
        // the check below then requires exactly one of them, so a host and a host set with the
        // same name fail.
        TPDObjectSet hostSet = config.getObjSets()
                                     .stream()
                                     .map(o -> (TPDBaseObject)o)
                                     .filter(o -> ((TPDObjectSet)o).getName().equals(hostName) &&
                                                  ((TPDObjectSet)o).getType() == TPDObjectSetType.HOST)
                                     .findFirst()
                                     .map(o -> (TPDObjectSet)o)
                                     .orElse(null);
        TPDHost host = config.getHosts()
                             .stream()
                             .filter(o -> o.getName().equals(hostName))
                             .findFirst()
                             .orElse(null);

        // Needed before the reads below, which take the UID, name and domain from whichever of the
        // two was found.
        Preconditions.checkArgument((host != null || hostSet != null), "host/hostset does not exist: " + hostName);

        // When a host set was found, its UID, command name and domain are used in preference to
        // the host's.
        String hostUID = hostSet != null ? hostSet.getUID() : host.getUID();
        final String realHostName = hostSet != null ? hostSet.getCmdName() : host.getName();
        Preconditions.checkArgument(vlunType == VlunType.Host ? host != null : true,
                                    "host " + hostName + " does not exist for vv export " + name);
        Preconditions.checkArgument(vlunType == VlunType.HostSet ? hostSet != null : true,
                                    "hostset " + hostName + " does not exist for vv export " + name);
        Preconditions.checkArgument(vlunType != VlunType.Port ? host == null && hostSet != null ||
                                                                host != null && hostSet == null
                                                              : true,

                                    "host or hostset (only one) should be specified");
        String hostDomain = hostSet != null ? hostSet.getDomain() : host.getDomain();
        String volDomain = vvDetails.y.getDomain();

        // Host and volume must both have a domain or both have none. A mix fails.
        Preconditions.checkArgument((hostDomain == null && volDomain == null) ||
                                    (hostDomain != null && volDomain != null),
                                    "Both Host and Volume must have domains in vvExport: " + vvDetails.x +
                                    ", host " + realHostName);

        // The same domain name passes. Otherwise the host's domain must be a domain set that lists
        // the volume's domain. A domain name that resolves to nothing throws.
        if (hostDomain != null && volDomain != null) {
            TPDBaseObject volDom = getDomainOrSetOrElseThrow(config, volDomain);
            // A volume must belong to a plain domain, not a domainSet.
            Preconditions.checkArgument(!(volDom instanceof TPDObjectSet), "Invalid config: Volume belongs to domainSet: " + volName);
            TPDBaseObject hostDom = getDomainOrSetOrElseThrow(config, hostDomain);
            if (!hostDom.getName().equals(volDom.getName())) {
                // domain names differ: the host domain must be a domainSet that contains the volume domain
                if (!(hostDom instanceof TPDObjectSet)) {
                    throw new RuntimeException("Host and volume domains must be identical: " + volName);
                }
                // host domain is a domainSet
                if (!((TPDObjectSet)hostDom).getMembers().contains(volDomain)) {
                    throw new RuntimeException("Volume domain is not a member of host domainSet: " + volName);
                }
            }
        }

        // Host and MatchedSet export to that one host. HostSet expands to the set's members that
        // exist as configured hosts, and a null member list gives none. For Port the list stays
        // empty, so no active VLUNs follow.
        final List<TPDHost> hosts = new ArrayList<TPDHost>();
        if (vlunType == VlunType.Host || vlunType == VlunType.MatchedSet) {
            Preconditions.checkArgument(host != null, "Host is not specified for ");
            hosts.add(host);
        }
        if (vlunType == VlunType.HostSet) {
            Preconditions.checkArgument(hostSet != null, "HostSet is not speciied.");
            hosts.addAll(config.getHosts()
                               .stream()
                               .filter(o -> hostSet.getMembers() != null && hostSet.getMembers()
                                                                                   .contains(o.getName()))
                               .map(o -> (TPDHost)o)
                               .collect(Collectors.toList()));
        }
        // The first LUN id is chosen from the host names and the member count. The template VLUN
        // uses it, and active VLUNs count up from it, one per volume. Example: id 5 and three
        // member volumes give LUNs 5, 6 and 7.
        id = FederationTestUtil.getNextVlunId(desc,
                                              hosts.stream().map(h -> h.getName()).collect(Collectors.toList()),
                                              memberVolumes.size());
        addTemplateVlunInConfig(config,
                                volName,
                                volWWN,
                                realHostName,
                                null,
                                vlunType,
                                id,
                                volUID,
                                hostUID);

        // Only the exact value "templateOnly" stops here. An absent or other value goes on to the
        // active VLUNs.
        if (properties.getOrDefault("Create", "all").equals("templateOnly")) {
            return;
        }

        // An AtomicLong is used because the lambda cannot assign a captured local. It is advanced
        // once per volume, not per host, so every host sees the same LUN for a given volume, in
        // the order of memberVolumes.
        AtomicLong startingVlunId = new AtomicLong(id);
        memberVolumes.stream()
                     .flatMap(vv -> {
                         Long newId = (startingVlunId.getAndIncrement());
                         // The anonymous type carries volume, LUN and host to the next stage. Its
                         // fields stay reachable because the stream's element type is inferred as
                         // that anonymous type.
                         return hosts.stream().map(h -> new Object() {
                             TPDVolume volume = vv;
                             Long lunId = newId;
                             TPDHost host = h;
                         });
                     })
                     .forEach(obj -> {
                         // Only FC host paths owned by this host and having a port get a VLUN. A
                         // host with no such path gets none.
                         config.getHostPath()
                               .stream()
                               .filter(hp -> hp.getType() == TPDPortType.FC &&
                                             ((TPDFCHostPath)hp).getHostUID() != null &&
                                             ((TPDFCHostPath)hp).getHostUID().equals(obj.host.getUID()))
                               .map(fcp -> ((TPDFCHostPath)fcp))
                               .filter(hp -> hp.getPort() != null)
                               .forEach(hp -> {
                                   // forEach cannot throw a checked exception, so it is rethrown
                                   // unchecked. Only the message is carried over.
                                   try {
                                       addActiveVlunInConfig(config,
                                                             obj.volume.getName(),
                                                             obj.volume.getWWN(),
                                                             obj.host.getName(),
                                                             hp.getPort(),
                                                             vlunType,
                                                             obj.lunId,
                                                             obj.volume.getUID(),
                                                             obj.host.getUID());
                                   } catch (Exception e) {
                                       throw new RuntimeException(e.getMessage());
                                   }

                               });
                     });
    }

    /**
     * Builds a thin-provisioned volume with fixed geometry, policy and LD settings, appends it to
     * the configuration and adds it to the listed volume sets. Reads the properties userCpg
     * (required), copyCpg, size in GiB (default "2"), TDVV, tpvvcomp and volumeSet.
     */
    public static TPDVolume addTPDVolumeInConfig(final Configuration config,
                                                 final long id,
                                                 final String name,
                                                 final BigInteger wwn,
                                                 final Map<String, String> properties) {
        checkForNameConflict(name, config, c -> c.getVolumes());

        String userCpgName = (String)Optional.ofNullable(properties.getOrDefault("userCpg", null))
                                             .orElseThrow(() -> new RuntimeException("userCpg not specified  for vv " +
                                                                                     name));
        TPDCpg userCpg = config.getCpgs()
                               .stream()
                               .filter(c -> c.getName().equals(userCpgName))
                               .findFirst()
                               .orElseThrow(() -> new RuntimeException("userCpg not found for vv " + name));
        TPDCpg copyCpg = null;
        if (properties.getOrDefault("copyCpg", null) != null) {
            copyCpg = config.getCpgs()
                            .stream()
                            .filter(c -> c.getName().equals(properties.get("copyCpg")))
                            .findFirst()
                            .orElseThrow(() -> new RuntimeException("copyCpg not found for vv " + name));
        }

        Long userCpgId = userCpg.getID();
        // Without a copy CPG the copy CPG id is 0, which passes the -1 check below.
        Long copyCpgId = copyCpg == null ? 0 : copyCpg.getID();

        // An AtomicReference lets the lambda hand the domain name out. The volume's domain comes
        // from the user CPG, and a CPG in a domain set is rejected.
        AtomicReference<String> domainNameRef = new AtomicReference<String>(null);
        Optional.ofNullable(userCpg.getDomain()).ifPresent(dmName -> {
            TPDBaseObject tpdDom = getDomainOrSetOrElseThrow(config, userCpg.getDomain());
            if (tpdDom instanceof TPDObjectSet) {
                // Volume cannot belong to Domain sets
                throw new RuntimeException("Invalid config: userCpg with domainSet property" + userCpg.getName());
            }
            domainNameRef.set(tpdDom.getName());
        });

        // If the user CPG has a domain, a copy CPG is required and must have that same domain. If
        // it has none, any copy CPG must have none either.
        Preconditions.checkArgument((domainNameRef.get() == null && (copyCpg == null || copyCpg.getDomain() == null)) ||
                                    (domainNameRef.get() != null && copyCpg != null && copyCpg.getDomain() != null &&
                                     copyCpg.getDomain().equals(domainNameRef.get())),
                                    "userCpg abd copyCpg must have same domain or both must have no domain");

        // The size is in GiB: "2" gives 2 * 1024^3 = 2147483648 bytes. A non-numeric value throws
        // NumberFormatException, and values above about 2^33 GiB overflow the long.
        Long userTotalRaw = (Long)Optional.ofNullable(properties.getOrDefault("size", "2"))
                                          .map(s -> Long.parseLong(s) * 1024 * 1024 * 1024)
                                          .get();
        // Used and total user space are always 1 GiB, whatever the size. The requested size goes
        // into totalRaw and the virtual space.
        Long userUsed = (long)1024 * 1024 * 1024;
        Preconditions.checkArgument(userCpgId != -1, "userCpg is invalid or not given for vv " + name);
        Preconditions.checkArgument(copyCpgId != -1, "copyCpg is invalid or not given for vv " + name);

        final TPDVolumePolicy volumePolicy = TPDVolumePolicy.newBuilder()
                                                            .setStaleSnapshot(true)
                                                            .setOneHost(false)
                                                            .setSystem(false)
                                                            .setTpbZero(false)
                                                            .setZeroDetect(true)
                                                            .setNoCache(false)
                                                            .build();

        // Admin and snapshot spaces start empty.
        final TPDVolumeSpace adminSpace = TPDVolumeSpace.ZERO_SPACE;
        final TPDVolumeSpace snapSpace = TPDVolumeSpace.ZERO_SPACE;
        final TPDVolumeSpace userSpace = TPDVolumeSpace.newBuilder()
                                                       .setTotal(userUsed)
                                                       .setTotalRaw(userTotalRaw)
                                                       .setFree(0)
                                                       .setZones(0)
                                                       .setFreeZones(0)
                                                       .setGrown(0)
                                                       .setReclaimed(0)
                                                       .setUsed(userUsed)
                                                       .build();
        final TPDSpace virtualSpace = TPDSpace.newBuilder()
                                              .setTotal(userTotalRaw)
                                              .setTotalRaw(0)
                                              .build();
        final TPDSpaceAlerts userSpaceAlerts = TPDSpaceAlerts.newBuilder()
                                                             .build();
        final TPDSpaceAlerts snapSpaceAlerts = TPDSpaceAlerts.newBuilder()
                                                             .build();
        final TPDSpaceAlerts adminSpaceAlerts = TPDSpaceAlerts.newBuilder()
                                                              .build();
        final TPDXlatType userAvailability = TPDXlatType.build(new BigInteger("10"),
                                                               "Magazine",
                                                               "mag");
        final TPDXlatType userConfigAvailability = TPDXlatType.build(new BigInteger("10"),
                                                                     "Magazine",
                                                                     "mag");
        final TPDDevSpeed userSpeed = TPDDevSpeed.newBuilder()
                                                 .setSpeed(15)
                                                 .build();
        final TPDXlatType userSetSizeDisplay = TPDXlatType.build(new BigInteger("2"),
                                                                 "2 data");
        // User and snapshot LDs share the same RAID 1 layout with set size 2. The admin LD differs
        // only in set size 3. The step size 262144 is 256 KiB.
        final TPDLdData userLd = TPDLdData.newBuilder()
                                          .setRaid(TPDRaid.ONE)
                                          .setSetSize(2)
                                          .setRowSize(4)
                                          .setStepSize(262144)
                                          .setDevType(TPDDevType.FC)
                                          .setAvailability(userAvailability)
                                          .setConfigAvailability(userConfigAvailability)
                                          .setSpeed(userSpeed)
                                          .setSetSizeDisplay(userSetSizeDisplay)
                                          .build();
        final TPDXlatType snapAvailability = TPDXlatType.build(new BigInteger("10"),
                                                               "Magazine",
                                                               "mag");
        final TPDXlatType snapConfigAvailability = TPDXlatType.build(new BigInteger("10"),
                                                                     "Magazine",
                                                                     "mag");
        final TPDDevSpeed snapSpeed = TPDDevSpeed.newBuilder()
                                                 .setSpeed(15)
                                                 .build();
        final TPDXlatType snapSetSizeDisplay = TPDXlatType.build(new BigInteger("2"),
                                                                 "2 data");
        final TPDLdData snapLd = TPDLdData.newBuilder()
                                          .setRaid(TPDRaid.ONE)
                                          .setSetSize(2)
                                          .setRowSize(4)
                                          .setStepSize(262144)
                                          .setDevType(TPDDevType.FC)
                                          .setAvailability(snapAvailability)
                                          .setConfigAvailability(snapConfigAvailability)
                                          .setSpeed(snapSpeed)
                                          .setSetSizeDisplay(snapSetSizeDisplay)
                                          .build();
        final TPDXlatType adminAvailability = TPDXlatType.build(new BigInteger("10"),
                                                                "Magazine",
                                                                "mag");
        final TPDXlatType adminConfigAvailability = TPDXlatType.build(new BigInteger("10"),
                                                                      "Magazine",
                                                                      "mag");
        final TPDDevSpeed adminSpeed = TPDDevSpeed.newBuilder()
                                                  .setSpeed(15)
                                                  .build();
        final TPDXlatType adminSetSizeDisplay = TPDXlatType.build(new BigInteger("3"),
                                                                  "3 data");
        final TPDLdData adminLd = TPDLdData.newBuilder()
                                           .setRaid(TPDRaid.ONE)
                                           .setSetSize(3)
                                           .setRowSize(4)
                                           .setStepSize(262144)
                                           .setDevType(TPDDevType.FC)
                                           .setAvailability(adminAvailability)
                                           .setConfigAvailability(adminConfigAvailability)
                                           .setSpeed(adminSpeed)
                                           .setSetSizeDisplay(adminSetSizeDisplay)
                                           .build();
        TPDXlatType.build(new BigInteger("1"),
                          "Primary", "primary");
        // Old space: admin 256 MiB (268435456 bytes), copy and user 1 GiB each. The new space
        // below is all zero.
        TPDVolumeCpgSpace tpdVolSpace1 = new TPDVolumeCpgSpace();
        tpdVolSpace1.setAdmin(1024L * 1024L * 256L);
        tpdVolSpace1.setCopy(1024L * 1024L * 1024L);
        tpdVolSpace1.setUser(1024L * 1024L * 1024L);

        TPDVolumeCpgSpace tpdVolSpace2 = new TPDVolumeCpgSpace();
        tpdVolSpace2.setAdmin(0L);
        tpdVolSpace2.setCopy(0L);
        tpdVolSpace2.setUser(0L);

        TPDVolumeCpg tpdVolumeCpg = new TPDVolumeCpg();
        tpdVolumeCpg.setID(userCpgId);
        tpdVolumeCpg.setName(properties.get("userCpg"));
        tpdVolumeCpg.setOldSpace(tpdVolSpace1);
        tpdVolumeCpg.setNewSpace(tpdVolSpace2);

        TPDVolume.Builder tpdVolBuilder = TPDVolume.newBuilder();
        tpdVolBuilder.setID(id);
        tpdVolBuilder.setOverallState(TPDOverallState.NORMAL);
        tpdVolBuilder.setName(name);
        tpdVolBuilder.setStarted(true);
        tpdVolBuilder.setMasterNode(0);
        tpdVolBuilder.setReplicantNode(1);
        tpdVolBuilder.setReplicantNode2(2);
        tpdVolBuilder.setReadOnly(false);
        tpdVolBuilder.setBaseTP(true);
        tpdVolBuilder.setSnapDynamic(true);
        tpdVolBuilder.setMultiSpace(true);
        tpdVolBuilder.setSnapDisabled(false);
        tpdVolBuilder.setPeer(false);
        tpdVolBuilder.setParentID(-1);
        tpdVolBuilder.setPhysParentID(-1);
        tpdVolBuilder.setRoChildID(-1);
        tpdVolBuilder.setRwChildID(-1);
        tpdVolBuilder.setCopyOfID(-1);
        // Stored as lowercase hex without leading zeros, e.g. 255 becomes "ff". A null wwn throws
        // here.
        tpdVolBuilder.setWWN(wwn.toString(16));
        tpdVolBuilder.setCopyCpgID(copyCpgId);
        tpdVolBuilder.setUserCpgID(userCpgId);
        tpdVolBuilder.setCopyCpgName(properties.getOrDefault("copyCpg", null));
        tpdVolBuilder.setUserCpgName(properties.get("userCpg"));
        tpdVolBuilder.setAllocWarning(0);
        tpdVolBuilder.setAllocLimit(0);
        tpdVolBuilder.setAllocWarning2(0);
        tpdVolBuilder.setAllocLimit2(0);
        tpdVolBuilder.setCreateTime(gregorianCalendar(new Date()));
        tpdVolBuilder.setSectorsPerTrack(304);
        tpdVolBuilder.setHeadsPerCylinder(8);
        tpdVolBuilder.setVlunSectorSize(512);
        tpdVolBuilder.setPhysCopyInProgress(false);
        tpdVolBuilder.setUserTuneTask(0);
        tpdVolBuilder.setCopyTuneTask(0);
        tpdVolBuilder.setPhysicalCopyTask(0);
        tpdVolBuilder.setBlockSize(512);
        tpdVolBuilder.setPolicy(volumePolicy);
        tpdVolBuilder.setAdminSpace(adminSpace);
        tpdVolBuilder.setSnapSpace(snapSpace);
        tpdVolBuilder.setUserSpace(userSpace);
        tpdVolBuilder.setVirtualSpace(virtualSpace);
        // parseBoolean gives true only for "true" in any case. Absent or other values give false.
        tpdVolBuilder.setTdvv(Boolean.parseBoolean(properties.get("TDVV")));
        tpdVolBuilder.setTpvvCompr(properties.get("tpvvcomp"));
        tpdVolBuilder.setUserSpaceAlerts(userSpaceAlerts);
        tpdVolBuilder.setSnapSpaceAlerts(snapSpaceAlerts);
        tpdVolBuilder.setAdminSpaceAlerts(adminSpaceAlerts);
        tpdVolBuilder.setUserLdSettings(userLd);
        tpdVolBuilder.setSnapLdSettings(snapLd);
        tpdVolBuilder.setAdminLdSettings(adminLd);
        tpdVolBuilder.setArrayUID(config.getArray().getArrayUID());
        tpdVolBuilder.setSupports2SD(true);
        tpdVolBuilder.setCpgSpaceDistribution(new ArrayList<TPDBaseObject>(Arrays.asList(tpdVolumeCpg)));
        tpdVolBuilder.setDomainAllowed(true);
        tpdVolBuilder.setDomain(domainNameRef.get());

        final TPDVolume volume = tpdVolBuilder.build();
        // The volume's UID is derived from the array UID after build. The CPG distribution entry
        // then takes its UID from the volume's UID, so these two calls must stay in this order.
        TPDUidUtil.setUID(volume.getArrayUID(), volume);
        TPDUidUtil.setUID(volume.getUID(), tpdVolumeCpg);
        // Creates the configuration's volume list when it has none.
        List<TPDVolume> list = ((Optional<List<TPDVolume>>)Optional.ofNullable(config.getVolumes()))
                .orElseGet(() -> {
                    config.setVolumes(new ArrayList<TPDVolume>());
                    return config.getVolumes();
                });
        list.add(volume);

        // Comma-separated, with whitespace around commas dropped: "a, b ,c" gives a, b and c.
        // Whitespace at the ends is kept, and an empty value gives a single empty name. The volume
        // is already in the configuration before it joins any set.
        List<String> volumeSets = Optional.ofNullable(properties.getOrDefault("volumeSet", null))
                                          .map(s -> Lists.newArrayList(s.split("\\s*,\\s*")))
                                          .orElse(new ArrayList<String>());
        volumeSets.forEach(s -> FederationTestHelper.addObjectToObjectSet(config, volume,
                                                                          TPDObjectSetType.VOLUME,
                                                                          s));
        return volume;
    }

    /**
     * Does nothing without an "rcGroup" property. Otherwise the group must exist in this array's
     * remote-copy configuration and have exactly one target.
     */
    public static void addTPDVolumeToRemoteCopyGroup(final FederationTestDatacenter dCenter,
                                                     final Configuration config,
                                                     final TPDVolume vv,
                                                     final Map<String, String> properties) {
        if (!properties.containsKey("rcGroup")) {
            return;
        }

        TPDRemoteCopyGroup rcGrp = Optional.of(properties.get("rcGroup"))
                                           .map(s -> config.getRemoteCopy()
                                                           .getGroups()
                                                           .stream()
                                                           .filter(g -> g.getName().equals(s))
                                                           .findFirst()).get()
                                           .orElseThrow(() -> new RuntimeException("RcGroup " + properties.get("rcGroup") +
                                                                                   " is not found in " + config.getArray()
                                                                                                               .getName()));

        // Zero targets and several targets both fail here.
        Preconditions.checkArgument(rcGrp.getTargets().size() == 1, "RcGroup" + properties.get("rcGroup") + " has no targets or more than 1 target");
        TPDRemoteCopyGroupTarget rcGrpTgt = rcGrp.getTargets().get(0);
    }
}
