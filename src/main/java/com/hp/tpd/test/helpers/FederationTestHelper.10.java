package com.hp.tpd.test.helpers;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDBaseSetObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDZone;
import com.zennoro.inform.data.port.TPDZoneMember;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVlunFC;
import com.zennoro.inform.data.provisioning.TPDVolSpaceUsage;
import com.zennoro.inform.data.user.TPDDomain;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

/**
 * Static helpers that build mock array objects into a Configuration and keep cross-references
 * between them (set membership, zones, UIDs) consistent.
 */
public abstract class FederationTestHelper {
  private static Logger logger = Logger.getLogger( TestHelper.class );

  public static void addObjectToObjectSet (final Configuration config, final TPDBaseSetObject obj, final TPDObjectSetType type,
      final String setName) {
    // A set is matched on both name and type, so sets of different types may share a name; the
    // first match wins.
    final TPDObjectSet set = config.getObjSets().stream().map(b -> (TPDObjectSet)b).filter(s -> s.getName().equals(setName) && s.getType() == type)
        .findFirst().orElse( null );
    Preconditions.checkNotNull( set, "Could not find set " + setName + " in " + config.getArray().getName() );

    // The domain rules apply only when both the set and the object carry a domain.
    if (set.getDomain() != null && obj.getDomain() != null) {
      Preconditions.checkArgument(type != TPDObjectSetType.DOMAIN, "Property 'domain' is not supported for domainSetMap or domainMap");

      final TPDBaseObject domainOfObject = getDomainOrSetOrElseThrow(config, obj.getDomain());
      final TPDBaseObject domainOfSet = getDomainOrSetOrElseThrow(config, set.getDomain());

      Preconditions.checkArgument(!(domainOfSet instanceof TPDObjectSet), "domain sets are not supported in object set: " + set.getCmdName());
      // A domain set on the member is accepted only for host sets, and it must list the set's
      // domain among its members.
      if (domainOfObject instanceof TPDObjectSet) {
          Preconditions.checkArgument(type == TPDObjectSetType.HOST, "domain Sets not supported for " + type.toString() + set.getCmdName());
          Preconditions.checkArgument(((TPDObjectSet)domainOfObject).getMembers().contains(domainOfSet.getName()), "ObjectSet and member domains do not match: " + set.getCmdName() + ", " + obj.getName());
      } else {
        Preconditions.checkArgument(set.getDomain().equals(obj.getDomain()), "ObjectSet and member domains do not match: " + set.getCmdName() + ", " + obj.getName());
      }
    } else {
      // Exactly one side has a domain here, which is always rejected; the check passes only when
      // both are null.
      Preconditions.checkArgument(set.getDomain() == null && obj.getDomain() == null, "ObjectSet and member domains do not match: " + set.getCmdName() + ", " + obj.getName());
    }

    final TPDObjectSet modifiedSet = addObjectToObjectSet(obj, set);

    // The set is rebuilt rather than changed in place, so the old instance is swapped out. The
    // rebuilt set ends up last in the list.
    config.getObjSets().remove(set);
    config.getObjSets().add(modifiedSet);
  }

  /**
   * Returns a new set with obj's name appended, and records the set's name and UID on obj itself.
   * Duplicate names are not filtered.
   */
  public static TPDObjectSet addObjectToObjectSet(final TPDBaseSetObject obj, final TPDObjectSet set) {
    final List<String> existingMembers = set.getMembers();
    final List<String> updatedMembers = new ArrayList<String>();
    final TPDObjectSet.Builder objectSetBuilder = TPDObjectSet.newBuilder(set);
    if (existingMembers != null) {
        updatedMembers.addAll(existingMembers);
    }
    updatedMembers.add(obj.getName());
    objectSetBuilder.setMembers(updatedMembers);
    final TPDObjectSet modifiedSet = objectSetBuilder.build();
    List<String> mems = obj.getSetNames();
    if (mems == null) {
      mems = new ArrayList<>();
      obj.setSetNames(mems);
      mems = new ArrayList<>();
      obj.setSetUIDs(mems);
    }

    obj.getSetNames().add(set.getName());
    obj.getSetUIDs().add(set.getUID());
    return modifiedSet;
  }

  public static TPDObjectSet addObjectSetInConfig(final TPDObjectSetType type, final Configuration config, final long id, final String name,
      final Map<String, String> properties) {
    // The name must be unique only among sets of the same type.
    checkForNameConflict(name, config, c -> c.getObjSets().stream().filter(s -> s.getType().equals(type)).collect(Collectors.toList()));
    final TPDObjectSet.Builder builder = TPDObjectSet.newBuilder().setType( type ).setID( id ).setName( name )
        .setArrayUID( config.getArray().getArrayUID() );

    Optional.ofNullable( properties.getOrDefault( "comment", null ) ).ifPresent(
        com -> builder.setComment(com));
    final TPDObjectSet set = builder.build();
    // The UID is derived from the array UID, so the array UID must be set before this call.
    TPDUidUtil.setUID( set.getArrayUID(), set );

    Optional.ofNullable(properties.getOrDefault("domain", null)).ifPresent(domName -> {
      if (type == TPDObjectSetType.DOMAIN) {
        throw new RuntimeException("domain is not allowed for domainSets : " + name);
      }

      boolean isDomSet = checkDomainOrSetOrElseThrow(config, domName);
      if (isDomSet && type != TPDObjectSetType.HOST) {
        throw new RuntimeException("domainSet is allowed only for hostSets : " + name);
      }

      // A case-insensitive "set:" prefix is stripped. For example, "SET:dsA" is stored as "dsA".
      set.setDomain(domName.toLowerCase().startsWith("set:") ? domName.substring(4) : domName);
    });

    List<TPDObjectSet> lists = config.getObjSets();
    if (lists == null) {
      lists = new ArrayList<>();
      config.setObjSets(lists);
    }
    lists.add(set);
    return set;
  }

  public static GregorianCalendar gregorianCalendar(final Date d) {
    // Date years count from 1900 and months are 0-based, as GregorianCalendar expects. Seconds and
    // milliseconds are dropped, so 10:15:42 becomes 10:15:00.
    return new GregorianCalendar(d.getYear() + 1900, d.getMonth(), d.getDate(), d.getHours(), d.getMinutes());
  }

  private static void configureSmartSAN(final Configuration config, final TPDFCPort fcp, final
  SmartSANType type) {
    logger.info(String.format("configureSmartSAN: fcp.getLpid: " + fcp.getLpid().toString()));
    logger.info(String.format("configureSmartSAN: type: " + type.toString()));
    // Any other type leaves the port's current SmartSAN value unchanged.
    switch (type) {
      case Enabled:
        fcp.setSmartSANType(TPDOpXlatType.build(new BigInteger("2"), "Enabled", "enabled"));
        break;
      case Disabled:
        fcp.setSmartSANType(TPDOpXlatType.build(new BigInteger("4"), "Disabled", "disabled"));
        break;
      case Unsupported:
        fcp.setSmartSANType(TPDOpXlatType.build(new BigInteger("8"), "Unsupported", "unsupported"));
        break;
      case NA:
        fcp.setSmartSANType(TPDOpXlatType.build(new BigInteger("16"), "n/a", "N/A"));
        break;
      case Unlicensed:
        fcp.setSmartSANType(TPDOpXlatType.build(new BigInteger("32"), "Unlicensed", "unlicensed"));
        break;
      default:
    }
  }

  private static void addRemoveMembersToTPDZone(final PathOp op, final Configuration config, final TPDFCPort fcp, final List<String> memberWWNs) {
    // Zones exist only on ports in host config mode.
    Preconditions.checkArgument(fcp.isConfigModeHost(), "TPDZone member cannot be added. Config Mode is not Host. " + fcp.getLpid()
        .toString());
    // Matching is against upper-cased member names, so the WWNs to remove must be upper case.
    // Survivors are renumbered 1, 2, 3 in their existing order.
    if (op == PathOp.REMOVE && fcp.getZone() != null && fcp.getZone().getZoneMembers() != null && !fcp.getZone().getZoneMembers()
        .isEmpty()) {
      final AtomicInteger index = new AtomicInteger(1);
      final List<TPDZoneMember> mems = fcp.getZone().getZoneMembers().stream().filter(m -> !memberWWNs.contains(m.getName().toUpperCase()))
          .map(m -> TPDZoneMember.newBuilder(m).setNumber(index.getAndIncrement() + "").build()).collect(Collectors.toList());

      // only one member left: drop the zone
      if (mems.size() == 1) {
        fcp.setZone(null);
      } else {
        final TPDZone modifiedZone = fcp.getZone().buildFrom().setZoneMembers(mems).setCount(mems.size()).build();
        fcp.setZone(modifiedZone);
      }
    } else {
      // createTPDZone stores the new zone on the port, so it is read back from fcp.
      final TPDZone zone = Optional.ofNullable(fcp.getZone()).orElseGet(() -> {
        createTPDZone(config, fcp);
        return fcp.getZone();
      });

      // Collected into a new list so that appending does not touch the current zone's member list.
      final List<TPDZoneMember> mems = Optional.ofNullable(zone.getZoneMembers()).orElseGet(() -> new ArrayList<>()).stream()
          .collect(Collectors.toList());

      // New members continue the numbering. With 2 existing members, the added ones become 3, 4
      // and so on.
      final AtomicInteger index = new AtomicInteger(mems.size() + 1);
      memberWWNs.forEach(wwn -> {
        final TPDZoneMember amem = TPDZoneMember.newBuilder().setNumber(index.getAndIncrement() + "").setName(wwn.toUpperCase())
            .setArrayUID(config.getArray().getArrayUID()).build();
        // Member UIDs are derived from the zone UID.
        TPDUidUtil.setUID(zone.getUID(), amem);
        mems.add(amem);
      });

      final TPDZone modifiedZone = zone.buildFrom().setZoneMembers(mems).setCount(mems.size()).build();
      fcp.setZone(modifiedZone);
    }
  }

  private static TPDZone createTPDZone(final Configuration config, final TPDFCPort fcp) {
    Preconditions.checkArgument(fcp.isConfigModeHost(), "TPDZone cannot be created. Config Mode is not Host. " + fcp.getLpid().toString());

    final TPDXlatType zoneState = TPDXlatType.build(new BigInteger("128"), "Up to date", "up_to_date");

    // The port's own WWN is the initial member, numbered "*" and written in upper-case hex.
    final TPDZoneMember aTPDZoneMember_1 = TPDZoneMember.newBuilder().setNumber("*").setName(fcp.getPortWWN().toString(16).toUpperCase())
        .setArrayUID(config.getArray().getArrayUID()).build();
    // The zone name uses lower-case hex. For example, WWN 0x20010002AC001234 gives
    // "tdz3par_20010002ac001234_00".
    final TPDZone aTPDZone_1 = TPDZone.newBuilder().setLpid(fcp.getLpid()).setZoneName("tdz3par_" + fcp.getPortWWN().toString(16).toLowerCase()
        + "_00").setCount(1).setZoneState(zoneState).setArrayUID(config.getArray().getArrayUID())
        .setZoneMembers(new ArrayList<TPDZoneMember>(Collections.singletonList(aTPDZoneMember_1)))
        .build();
    fcp.setZone(aTPDZone_1);
    // The zone's UID must exist before it is used to derive the member's UID, so these two calls
    // cannot be swapped.
    TPDUidUtil.setUID(fcp.getUID(), aTPDZone_1);
    TPDUidUtil.setUID(aTPDZone_1.getUID(), aTPDZoneMember_1);
    return aTPDZone_1;
  }

  public static TPDDomain addTPDDomainInConfig(final Configuration config, final long id, final String name,
      final Map<String, String> properties) {
    checkForNameConflict(name, config, c -> c.getDomains());
    // Retention is -1 when the property is absent. A non-numeric value makes parseLong throw
    // NumberFormatException.
    long retention = -1;
    final String retentionStr = properties.getOrDefault("retention", "-1");
    i("Converting %s to long.", retentionStr);
    if (retentionStr != null) {
      retention = Long.parseLong(retentionStr);
    }

    final String comment = properties.getOrDefault("comment", null);

    final TPDDomain aTPDDomain_2 = new TPDDomain();
    aTPDDomain_2.setID(id);
    aTPDDomain_2.setName( name );
    aTPDDomain_2.setCreateDate(gregorianCalendar( new Date() ));
    aTPDDomain_2.setCreatedBy( "root" );
    aTPDDomain_2.setComments(comment);
    aTPDDomain_2.setMaxVolumeRetention(retention);
    aTPDDomain_2.setArrayUID( config.getArray().getArrayUID() );

    TPDUidUtil.setUID( aTPDDomain_2.getArrayUID(), aTPDDomain_2 );

    List<TPDDomain> lists = config.getDomains();
    if (lists == null) {
      lists = new ArrayList<>();
      config.setDomains( lists );
    }
    // The domain is listed before it joins any domain set.
    lists.add(aTPDDomain_2);

    String domainSets = properties.get("domainSet");
    if (domainSets != null && !domainSets.isEmpty()) {
      // This is a comma-separated list with optional spaces around commas. For example, "ds1 ,
      // ds2" yields ds1 and ds2. Each named set must already exist, or addObjectToObjectSet
      // throws.
      Lists.newArrayList( domainSets.split( "\\s*,\\s*" ) )
          .forEach( dom -> {
            addObjectToObjectSet( config, aTPDDomain_2, TPDObjectSetType.DOMAIN, dom );
          } );

    }

    return aTPDDomain_2;
  }

  public static List<Configuration> createFederationTestDatacenterFromEnum(FederationTestDatacenters dcenterEnum) throws Exception {
    try {
      return createFederationTestDatacenter(getFederationDatacenterConfiguration(dcenterEnum));
    } catch (Exception ex) {
      throw new FE(ex, "Could not create federation datacenter from enum: %s", dcenterEnum);
    }
  }

  private static void addTPDLdsInConfigForCpg(final TestSystemDescription desc, final TPDCpg cpg) {
    // UNKNOWN raid is rejected, but only RAID ONE produces LDs below; other raid types add none.
    Preconditions.checkArgument(cpg.getRaid() != TPDRaid.UNKNOWN, "RaidType is not set or for " + cpg.getName());
    final Map<String, String> raidOne = new HashMap<String, String>() {{
      put("-sa-0.0", "ONE, 0,1,3,2,3,4,ADMR5");
      put("-sa-0.1", "ONE, 1,0,2,3,3,4,ADMR5");
      put("-sa-0.2", "ONE, 2,3,0,1,3,4,ADMR5");
      put("-sa-0.3", "ONE, 3,2,1,0,3,4,ADMR5");
      put("-sd-0.0", "ONE,0,1,3,2,2,4,USER");
      put("-sd-0.1", "ONE,1,0,2,3,2,5,USER");
      put("-sd-0.2", "ONE,2,3,0,1,2,4,USER");
      put("-sd-0.3", "ONE,3,2,1,0,2,4,USER");
      put("-sd-0.4", "ONE,3,2,1,0,2,5,USER");
      put("-sd-0.5", "ONE,3,2,1,0,2,4,USER");
      put("-sd-0.6", "ONE,3,2,1,0,2,4,USER");
    }};

    final Map<String, String> raidTen = new HashMap<String, String>() {{
      put("sa-0.0", "ONE, 0,1,3,2,3,4");
      put("sa-0.1", "ONE, 1,0,2,3,3,4");
      put("sa-0.2", "ONE, 2,3,0,1,3,4");
      put("sa-0.3", "ONE, 3,2,1,0,3,4");
      put("sd-0.0", "0,1,3,2,1,8");
      put("sd-0.1", "1,0,2,3,1,8");
      put("sd-0.2", "2,3,0,1,1,8");
      put("sd-0.3", "3,2,1,0,1,8");
    }};
    final long cpgId = cpg.getID();

    switch (cpg.getRaid()) {
      case ONE:
        raidOne.entrySet().forEach(e -> {
          try {
            // Fields map to the getLdProperties arguments by position. For example, "ONE,
            // 0,1,3,2,3,4,ADMR5" splits into a[0]="ONE", a[1..4]="0","1","3","2", a[5]="3",
            // a[6]="4", a[7]="ADMR5".
            final String[] a = e.getValue().split("\\s*,\\s*");
            final Map<String, String> prop = getLdProperties(TPDRaid.valueOf(a[0]), a[5], a[6], a[0], a[1], a[2], a[3], TPDVolSpaceUsage
                .valueOf(a[7]), "33554432", "524288", "12884901888", "0", "0");
            // The LD name joins the CPG id and the key. CPG 7 with "-sa-0.0" gives "tp-7-sa-0.0".
            // Because the map is a HashMap, LD ids are handed out in no fixed key order.
            addTPDLdInConfig(desc.configuration, desc.getNextId(SystemObjects.ld), "tp-" + cpgId+e.getKey(), prop);
          } catch (final Exception ex) {
            throw new RuntimeException(ex.getMessage());
          }

        });
        break;
      default:
        break;
    }
  }

  enum VlunType {
    Host, Port, HostSet, MatchedSet
  }

  /**
   * Builds an active FC VLUN and appends it to config.getVluns(), creating the list if needed.
   */
  private static TPDVlunFC addActiveVlunInConfig(final Configuration config, final String volName, final BigInteger volWwn, final String hostName,
      final TPDLpid port, final VlunType t, final long lunId, final String
                                                     volUID, final String hostUID) throws Exception {
    // The type ids are Port=1, Host=2, MatchedSet=3 and HostSet=4. Any other value leaves the
    // builder empty.
    final TPDXlatType.Builder type = TPDXlatType.newBuilder();
    if (t == VlunType.Host) {
      type.setShortDescription("host");
      type.setDescription("Host Sees");
      type.setId(new BigInteger("2"));
    } else if (t == VlunType.MatchedSet) {
      type.setDescription("Matched Set");
      type.setId(new BigInteger("3"));
      type.setShortDescription("matched set");
    } else if (t == VlunType.HostSet) {
      type.setDescription("Host in Set");
      type.setId(new BigInteger("4"));
      type.setShortDescription("host set");
    } else if (t == VlunType.Port) {
      type.setDescription("Port Presents");
      type.setId(new BigInteger("1"));
      type.setShortDescription("port");
    }

    final TPDXlatType aTPDXlatType_2449 = TPDXlatType.build(new BigInteger("0"), "Unknown", "Unknown");
    final TPDXlatType aTPDXlatType_2450 = TPDXlatType.build(new BigInteger("0"), "Unknown", "Unknown");

    final TPDVlunFC fcVlun = new TPDVlunFC();
    fcVlun.setOverallState(TPDOverallState.UNKNOWN);
    fcVlun.setPortType(TPDPortType.FC);
    fcVlun.setMonitorInterval(0);
    fcVlun.setType(type.build());
    fcVlun.setMultiPathType(aTPDXlatType_2449);
    fcVlun.setFailedPathPolicy(aTPDXlatType_2450);
    fcVlun.setArrayUID(config.getArray().getArrayUID());
    fcVlun.setID(lunId);
    // This later call decides the final state, so the VLUN ends up NORMAL.
    fcVlun.setOverallState(TPDOverallState.NORMAL);
    fcVlun.setVolumeName(volName);
    if (hostName != null) {
      fcVlun.setHostName(hostName);
    }

    if (port != null) {
      fcVlun.setLpid(port);
    }

    fcVlun.setPortType(TPDPortType.FC);
    // BigInteger.toString(16) writes lower-case hex without leading zeros.
    fcVlun.setVolumeWwn(volWwn.toString(16));
    fcVlun.setMonitorInterval(0);
    fcVlun.setActive(true);
    // The UID depends on the array, volume and host UIDs, so the array UID must be set before this
    // call.
    TPDUidUtil.setUID(fcVlun.getArrayUID(), fcVlun, volUID, hostUID);
    final List<TPDVlun> list = Optional.ofNullable(config.getVluns()).orElseGet(() -> {
      config.setVluns(new ArrayList<>());
      return config.getVluns();
    });
    list.add(fcVlun);
    return fcVlun;
  }

  /**
   * Same as the active variant, but the VLUN is an inactive template with port type UNKNOWN and is
   * not FC-specific.
   */
  private static TPDVlun addTemplateVlunInConfig(final Configuration config, final String volName, final BigInteger volWwn,
      final String hostName, final TPDLpid port, final VlunType t, final long lunId, final String volUID, final String hostUID) throws
      Exception {
    final TPDXlatType.Builder type = TPDXlatType.newBuilder();
    if (t == VlunType.Host) {
      type.setShortDescription("host");
      type.setDescription("Host Sees");
      type.setId(new BigInteger("2"));
    } else if (t == VlunType.MatchedSet) {
      type.setDescription("Matched Set");
      type.setId(new BigInteger("3"));
      type.setShortDescription("matched set");
    } else if (t == VlunType.HostSet) {
      type.setDescription("Host in Set");
      type.setId(new BigInteger("4"));
      type.setShortDescription("host set");
    } else if (t == VlunType.Port) {
      type.setDescription("Port Presents");
      type.setId(new BigInteger("1"));
      type.setShortDescription("port");
    }

    final TPDXlatType aTPDXlatType_2449 = TPDXlatType.build(new BigInteger("0"), "Unknown", "Unknown");
    final TPDXlatType aTPDXlatType_2450 = TPDXlatType.build(new BigInteger("0"), "Unknown", "Unknown");
    final TPDVlun tpdvlun = new TPDVlun();
    tpdvlun.setOverallState(TPDOverallState.NORMAL);
    tpdvlun.setPortType(TPDPortType.UNKNOWN);
    tpdvlun.setMonitorInterval(0);
    tpdvlun.setType(type.build());
    tpdvlun.setMultiPathType(aTPDXlatType_2449);
    tpdvlun.setFailedPathPolicy(aTPDXlatType_2450);
    tpdvlun.setArrayUID(config.getArray().getArrayUID());
    tpdvlun.setActive(false);
    tpdvlun.setID(lunId);
    tpdvlun.setVolumeName(volName);
    if (hostName != null) {
      tpdvlun.setHostName(hostName);
    }

    if (port != null) {
      tpdvlun.setLpid(port);
    }
    tpdvlun.setVolumeWwn(volWwn.toString(16));
    tpdvlun.setMonitorInterval(0);
    tpdvlun.setActive(false);
    TPDUidUtil.setUID(tpdvlun.getArrayUID(), tpdvlun, volUID, hostUID);
    final List<TPDVlun> list = Optional.ofNullable(config.getVluns()).orElseGet(() -> {
      config.setVluns(new ArrayList<>());
      return config.getVluns();
    });
    list.add(tpdvlun);
    return tpdvlun;
  }
}
