/*
 * Mutable description of one test system. Tests configure it through public fields and setters and
 * then read it back. The constructor sets defaults such as the S570 mimicker, two host and two
 * peer port lists, the federated role and the default credentials. The object also hands out
 * numbers on request: getNextId advances a per-type counter, getNextVvWWN advances one shared
 * BigInteger, and getBitSetForHost keeps one BitSet per host WWN. The values returned therefore
 * depend on the order of calls made against the same instance.
 */
package com.hp.tpd.test.helpers;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.data.base.TPDBaseObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

class TestSystemDescription {
  /**
   * Starting value for volume WWNs; each getNextVvWWN call adds one, so the first call returns
   * this value plus one.
   */
  public BigInteger vvUuid = new BigInteger("127606754668362479907676112058870498929");

  /**
   * Increments and returns the volume WWN counter.
   */
  public BigInteger getNextVvWWN() {
    vvUuid = vvUuid.add(BigInteger.valueOf(1L));
    return vvUuid;
  }

  /**
   * Per-type counters filled by a double-brace initializer. Each holds the last id handed out, so
   * vv ids start at 101, ld at 5001 and qos at 1.
   */
  private Map<SystemObjects, Long> idMap = new HashMap<SystemObjects, Long>() {{
    put(SystemObjects.vv, 100L);
    put(SystemObjects.vvset, 100L);
    put(SystemObjects.domain, 100L);
    put(SystemObjects.domainset, 100L);
    put(SystemObjects.host, 100L);
    put(SystemObjects.hostset, 100L);
    put(SystemObjects.cpg, 100L);
    put(SystemObjects.user, 100L);
    put(SystemObjects.ld, 5000L);
    put(SystemObjects.qos, 0L);
    put(SystemObjects.flashcache, 0L);
    put(SystemObjects.ao, 0L);
    put(SystemObjects.rcLink, 0L);
    put(SystemObjects.rcTarget, 0L);
    put(SystemObjects.rcGroup, 0L);
  }};

  /**
   * Retrieves the next available id number for the given object type.
   * 
   * @param o The {@link SystemObjects} type for which the id is to be retrieved.
   * @return The next available id.
   */
  public long getNextId(final SystemObjects o) throws Exception {
    // A type with no entry yields -1 and throws FE, so every SystemObjects value passed in needs
    // an entry in idMap.
    Long id = idMap.getOrDefault(o, -1L);
    if (id < 0) {
      throw new FE("Key %s does not exist in idMap", o);
    }
    // The pre-increment stores and returns the new value: a vv counter at 100 becomes 101, 101 is
    // saved, and 101 is returned.
    this.idMap.put(o, ++id);

    return id;
  }

  /**
   * Keyed by host WWN; entries are created lazily by getBitSetForHost and reused afterwards.
   */
  private Map<String, BitSet> vlunMap = new HashMap<String, BitSet>();

  public BitSet getBitSetForHost(String hostWWN) {
    BitSet bitSet =
        Optional.ofNullable(this.vlunMap.getOrDefault(hostWWN, null)).orElseGet(() -> {
          BitSet bs = new BitSet(256);
          // The end index of BitSet.set is exclusive, so this marks bits 0 through 254.
          bs.set(0, 255, true);
          vlunMap.put(hostWWN, bs);
          return bs;
        });

    return bitSet;
  }

  /**
   * Jackson skips this field when binding JSON.
   */
  @JsonIgnore
  public String name;
  public Integer rank = 0;
  private String version;
  private String model;

  public String getVersion() {
    return version;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public String getModel() {
    return model;
  }

  public void setModel(String model) {
    this.model = model;
  }

  public int getNumNodes() {
    return numNodes;
  }

  public void setNumNodes(int numNodes) {
    this.numNodes = numNodes;
  }

  private int numNodes = 4;

  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  private String ipAddress = null;

  public void setRole(TestSystemRole role) {
    this.role = role;
  }

  private TestSystemRole role = TestSystemRole.FEDERATED;

  public TestSystemRole getRole() {
    return role;
  }

  Map<FederationTestSystemLicensedFeatures, TPDBaseObject> removedFeatureMap = new HashMap<>();

  public TestSystemType getParent() {
    return parent;
  }

  public void setParent(TestSystemType parent) {
    this.parent = parent;
  }

  /**
   * These default to Collections.emptyMap(), which rejects put, so a test must assign its own map
   * instead of adding entries to the default.
   */
  public Map<String, Map<String, String>> domainSetMap = Collections.emptyMap();
  public Map<String, Map<String, String>> domainMap = Collections.emptyMap();
  public Map<String, Map<String, String>> hostSetMap = Collections.emptyMap();
  public Map<String, Map<String, String>> hostMap = Collections.emptyMap();
  public Map<String, Map<String, String>> vvSetMap = Collections.emptyMap();
  public Map<String, Map<String, String>> vvMap = Collections.emptyMap();
  public Map<String, Map<String, String>> userMap = Collections.emptyMap();
  public Map<String, Map<String, String>> cpgMap = Collections.emptyMap();
  public Map<String, Map<String, String>> aoMap = Collections.emptyMap();
  public Map<String, Map<String, String>> vvExportMap = Collections.emptyMap();
  public Map<String, Map<String, String>> vvSetExportMap = Collections.emptyMap();
  public Map<String, TestRCTargetDescription> rcTargetMap = Collections.emptyMap();
  public Map<String, TestRCGroupDescription> rcGroupMap = Collections.emptyMap();
  public Map<String, Map<String, String>> smartSANPortMap = Collections.emptyMap();

  private TestSystemType parent = TestSystemType.MIMICKER;
  public Mimickers mimicker;

  public String[] hostNspList;
  public String[] alternateHostNspList = new String[0];
  public String[] alternatePeerNspList = new String[0];
  public String[] peerNspList;
  public FederationTestSystemLicensedFeatures[] featuresToBeRemoved =
      new FederationTestSystemLicensedFeatures[0];

  public String[] lossSyncStatePorts = new String[0];
  public String[] errorStatePorts = new String[0];

  public String[] hostConnModePorts = new String[0];
  public String[] peerConnModePorts = new String[0];
  public String[] uniqNodeWwnEnabledPorts = new String[0];

  public String[] deviceTypes = new String[0];
  /**
   * Left null, like destinationsToAdd, unless a test assigns it, so readers must check for null.
   */
  public Map<String, String[]> nspToHostHbaMap = null;

  public List<FederationMimickerCloneOption> federatedSystemCustomization;
  public List<FederationMimickerCloneOption> migrationSourceSystemCustomization;
  public List<FederationMimickerCloneOption> peerPortCustomization;
  public List<FederationMimickerCloneOption> hostPortCustomization;

  public boolean injectFederation;
  public boolean addAsMigrationSource;
  public boolean doNotCreateFedKeyValues;
  public boolean excludeFromFedV2MemberList;
  public boolean doNotAddToSSMCFederation;
  public boolean addToFederationZone;
  public FederationVersion federationVersion;
  public boolean overrideConfigurePortCommand = false;

  public List<String> destinationSystems;
  public List<String> destinationsToAdd = null;
  public List<Short> importXpHostsFrom;

  public boolean isOIUSystem;
  public boolean addToCredentialStore = true;
  public boolean addToCredentialStoreAsDisconnected = false;
  public String oiuArrayType;
  public String oiuArrayId;
  public int oiuPort;
  public String defaultUser;
  public String defaultUserPw;

  /**
   * Marked for Jackson to skip; the constructor leaves it null.
   */
  @JsonIgnore
  public Configuration configuration;

  public Configuration getConfiguration() {
    return configuration;
  }

  public void setConfiguration(Configuration configuration) {
    this.configuration = configuration;
  }

  /**
   * Field initializers run before this body, so role and the credential-store flags set here end
   * up with the same values as their declarations.
   */
  public TestSystemDescription() {
    mimicker = Mimickers.S570;
    hostNspList = new String[] {"2:1:2", "3:1:2"};
    peerNspList = new String[] {"2:1:1", "3:1:1"};
    role = TestSystemRole.FEDERATED;
    // These assign references, not copies, so every description built with defaults holds the same
    // FederationTestConfiguration list objects.
    federatedSystemCustomization = FederationTestConfiguration.DEFAULT_FEDERATED_SYSTEM_OPTIONS;
    migrationSourceSystemCustomization =
        FederationTestConfiguration.DEFAULT_MIGRATION_SOURCE_SYSTEM_OPTIONS;
    peerPortCustomization = FederationTestConfiguration.DEFAULT_PEER_PORT_OPTIONS;
    hostPortCustomization = FederationTestConfiguration.DEFAULT_HOST_PORT_OPTIONS;

    injectFederation = true;
    addAsMigrationSource = true;
    doNotCreateFedKeyValues = false;
    excludeFromFedV2MemberList = false;
    doNotAddToSSMCFederation = false;
    addToFederationZone = true;
    federationVersion = FederationVersion.None;

    destinationSystems = new ArrayList<>();
    importXpHostsFrom = new ArrayList<>();

    isOIUSystem = false;
    addToCredentialStore = true;
    addToCredentialStoreAsDisconnected = false;
    oiuArrayType = "3par";
    oiuArrayId = "";
    oiuPort = 0;
    defaultUser = "3paradm";
    defaultUserPw = "3pardata";

    configuration = null;
  }
}
