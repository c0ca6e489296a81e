package com.hp.tpd.test.helpers;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ListMultimap;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.view.menu.AllocationTypeMenuEnum;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.api.internal.util.TPDConnectUtil;
import com.zennoro.inform.api.internal.util.TPDFederationManagerUtil;
import com.zennoro.inform.api.internal.util.TPDMigrationUtil;
import com.zennoro.inform.api.internal.util.TPDPollExecutorUtil;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.tcl.tracker.TPDUuidTracker;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDMigration;
import com.zennoro.inform.data.federation.TPDMigrationActivity;
import com.zennoro.inform.data.federation.TPDMigrationPriority;
import com.zennoro.inform.data.federation.TPDMigrationState;
import com.zennoro.inform.data.federation.TPDMigrationType;
import com.zennoro.inform.data.federation.TPDMigrationVVSet;
import com.zennoro.inform.data.federation.TPDMigrationVolume;
import com.zennoro.inform.data.federation.op.TPDCreateMigration;
import com.zennoro.inform.data.host.TPDHostDescriptors;
import com.zennoro.inform.data.host.TPDHostPersona;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDSetHostChap;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDTpType;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.oiu.objects.OIUTrustedCredentials;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.regex.Pattern;
import com.zennoro.inform.api.TPDArrayManagerIfc;
import com.zennoro.inform.api.TPDFederationManagerIfc;
import com.zennoro.inform.api.TPDProvisioningManagerIfc;
import com.zennoro.inform.api.internal.util.TPDMigrationWorkflow;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.op.TPDSetSys;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.ldap.TPDLdapBinding;
import com.zennoro.inform.data.ldap.TPDLdapStartTls;
import com.zennoro.inform.data.ldap.op.TPDUpdateLdapConfig;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.user.op.TPDCreateDomain;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.user.op.TPDSetUser;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.datastore.TPDDataStore;
import java.time.ZoneId;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.op.TPDRemovePath;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.provisioning.TPDSettingValue;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.datastore.immutable.IList;
import java.util.Comparator;
import java.util.Optional;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Sets;
import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.exception.TPDMultipleException;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.federation.TPDFederationPortPair;
import com.zennoro.inform.data.federation.op.TPDCreateClusterMember;
import com.zennoro.inform.data.federation.op.TPDCreateFederationCluster;
import com.zennoro.inform.data.port.TPDPort;
import java.util.Set;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.federation.TPDFedPortInfo;
import com.zennoro.inform.data.federation.TPDFedSystem;
import com.zennoro.inform.data.federation.op.TPDSetFederationOp;
import com.zennoro.inform.data.host.TPDFCAgentInfo;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.port.TPDNetPortIPv4;
import java.util.stream.Collectors;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.TPDPeerPath;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.commons.lang3.ArrayUtils;
import com.google.common.base.Joiner;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.hp.tpd.mimicker.data.MimickerImportVolumeTask;
import com.hp.tpd.share.web.wrappers.base.OverallState;
import com.zennoro.inform.data.base.TPDComponentState;
import com.zennoro.inform.data.port.TPDVirtPort;
import com.zennoro.inform.data.util.KeyValuePair;
import java.util.HashSet;
import com.zennoro.inform.data.host.TPDHostState;
import com.zennoro.inform.data.port.TPDDevicePos;
import com.zennoro.inform.data.provisioning.TPDQos;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.type.TypeFactory;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URL;
import javax.ws.rs.core.Response;
import org.apache.commons.lang3.StringUtils;
import com.zennoro.inform.data.base.TPDBaseSetObject;
import com.zennoro.inform.data.port.TPDZone;
import com.zennoro.inform.data.port.TPDZoneMember;
import com.zennoro.inform.data.provisioning.TPDVlunFC;
import com.zennoro.inform.data.provisioning.TPDVolSpaceUsage;
import java.util.concurrent.atomic.AtomicInteger;
import com.zennoro.inform.data.provisioning.TPDLdData;
import com.zennoro.inform.data.provisioning.TPDSpace;
import com.zennoro.inform.data.provisioning.TPDSpaceAlerts;
import com.zennoro.inform.data.provisioning.TPDVolumeCpg;
import com.zennoro.inform.data.provisioning.TPDVolumeCpgSpace;
import com.zennoro.inform.data.provisioning.TPDVolumePolicy;
import com.zennoro.inform.data.provisioning.TPDVolumeSpace;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import java.util.concurrent.atomic.AtomicLong;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.provisioning.TPDCpgSnapAlert;
import com.zennoro.inform.data.provisioning.TPDCpgSnapGrow;
import com.zennoro.inform.data.provisioning.TPDCpgSnapSpace;
import com.hp.tpd.mimicker.data.MimickerRbacRoleFactory;
import com.hp.tpd.mimicker.data.s570.ConfigurationEmpty;
import com.zennoro.inform.data.user.TPDDomainPriv;
import com.zennoro.inform.data.user.TPDRbacRole;
import com.zennoro.inform.data.user.TPDStaticRole;
import com.zennoro.inform.data.user.TPDUser;
import com.zennoro.inform.data.user.TPDUserRole;
import java.io.PrintWriter;
import java.io.StringWriter;
import com.hp.tpd.mimicker.data.multiarray.MAConfigurationGenerator;
import com.zennoro.inform.data.port.TPDRCFCData;
import com.zennoro.inform.data.rc.TPDRCopyGroupRole;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.zennoro.inform.data.rc.op.TPDRemoteCopyMode;
import static com.google.common.base.Preconditions.checkArgument;
import com.hp.tpd.test.uipiano.SSMCGlobals;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.port.op.TPDControlPortFC;
import com.zennoro.inform.data.rc.TPDRemoteCopyLink;
import com.zennoro.inform.datastore.TPDDataStoreInterface;
import java.util.concurrent.atomic.AtomicBoolean;
import com.zennoro.inform.data.federation.TPDMigrationSystem;

/**
 * Static helpers that set up hosts, CPGs, volumes and federation migrations
 * on mimicked systems for tests.
 */
public abstract class FederationTestHelper {

	private static FederationTestDatacenter _datacenter;
	
	/**
	 * Builds the default LD settings as strings only, keyed by property name, under the single
	 * outer key "0". Typed values such as "2048L" are kept as text.
	 */
	private static Map<String, Map<String, String>> getDefaultLdProperties(){
	
		Map<String, Map<String, String>> ret = new HashMap<>();
    	Map<String, String> properties = new HashMap<>();
		
    	properties.put("Raid", "TPDRaid.ONE");
    	properties.put("SetSize", "3");
    	properties.put("RowSize", "4");
    	properties.put("StepSize", "2048L");
    	properties.put("DevType", "TPDDevType.FC");
    	properties.put("Availability", "aTPDXlatType_2796");
    	properties.put("ConfigAvailability", "aTPDXlatType_2797");
    	properties.put("Speed", "aTPDDevSpeed_182");

    	TPDLd SALD_01 = new TPDLd();
		
    	properties.put("ID", "75L");
		
		properties.put("OverallState", "TPDOverallState.NORMAL");
		properties.put("Name", "tp-0-sa-0.1");
		properties.put("OwnerNode", "1L");
		properties.put("BackupNode", "0L");
		properties.put("BackupNode2", "2L");
		properties.put("BackupNode3", "3L");
		properties.put("TocOwnerNode", "1L");
		properties.put("TocBackupNode", "0L");
		properties.put("TocBackupNode2", "2L");
		properties.put("TocBackupNode3", "3L");
		properties.put("Size", "33554432L");
		properties.put("UsedSize", "7340032L");
		properties.put("RawSize", "12884901888L");
		properties.put("Logging", "false");
		properties.put("WriteThru", "false");
		properties.put("Preserved", "false");
		properties.put("PreservedMeta", "false");
		properties.put("RefCount", "0");
		properties.put("CpgID", "0L");
		properties.put("SpaceUsage", "TPDVolSpaceUsage.ADMR1");

		// GregorianCalendar months are zero-based, so month 2 is March.
		SALD_01.setCreateTime(new GregorianCalendar(2014, 2, 5, 0, 42));
		SALD_01.setTotalNodes(4); 
		properties.put("Pattern", "-p -devtype FC");
		properties.put("SnapBlocks", "0L");
		properties.put("ThinBlocks", "0L");
		properties.put("MinAvailability", "aTPDXlatType_2789");
		properties.put("Settings", "Ld_settings");

		ret.put("0", properties);
		return ret;
	}
	
	public static Map<String, String> customIpAddressMap = new HashMap<>();
	
	public static Map<String, List<String>> federationToWaitFor = new HashMap<>();
	public static Map<String, List<String>> migrationSorcesToWaitFor = new HashMap<>();
	public static Map<String, List<String>> oiuSorcesToWaitFor = new HashMap<>();
    public static List<BigInteger> customSystemWWNs = new ArrayList<>();
   
    public static BiMap<String, FederationTestSystemLicensedFeatures> FeatureName2EnumMap = HashBiMap.create();
    static {
        // Each enum constant is keyed by getName(). If two constants share a name, the later one
        // replaces the earlier, because BiMap.put overwrites the entry for an existing key.
        Arrays.asList(FederationTestSystemLicensedFeatures.values()).
                        stream().forEach(en -> FeatureName2EnumMap.put(en.getName(), en));
    }

    private static ListMultimap<String, TPDLpid> configuredPortsMap = ArrayListMultimap.create();
    private static ListMultimap<String, TPDLpid> configuredFederationHostPortsMap = ArrayListMultimap.create();
    
    private static Map<String, Configuration> savedMimickerConfigurations = new HashMap<>();
    
    public static Map<String, Integer> mimickerConfigCountMap = new HashMap<>();
    
	private static Logger logger = Logger.getLogger(TestHelper.class);
	
    /**
     * Maps each id to its partner in fixed pairs, 0<->1, 2<->3, 4<->5 and 6<->7, so a lookup
     * applied twice returns the original id. Ids outside 0-7 give null.
     */
    private static final Map<Long, Long> myMap2 = new HashMap<Long, Long>()
    {
        {
                put(1L, 0L);
                put(0L, 1L);
                put(2L, 3L);
                put(3L, 2L);
                put(4L, 5L);
                put(5L, 4L);
                put(6L, 7L);
                put(7L, 6L);
        
        };
    };
    
    private static final Map<BigInteger, Map<ErrorInjectionCommand, ErrorInjectionDefition>> errorInjectioMap = new HashMap<>();
    
	private static String largestCustomerConfigurationJson;
    
	static {

		largestCustomerConfigurationJson = "{ \"SSMC\": { \"Array1\": { \"InServ\": \"1404853\", \"Model\": \"InServ V800\", \"Nodes\":\"8\", \"Hosts\":\"46\", \"Hostset\":\"16\", \"ActiveVLUNs\": \"100\", \"VLUNTemplates\": \"14\", \"InForm\": \"3.1.2.484\", \"Cages\": \"1\", \"SSD\": \"256\", \"FC\": \"240\", \"NL\": \"288\", \"LogicalDisks\": \"234\", \"FPVV\": \"45\", \"TPVV\": \"200\", \"SNAP\": \"5\", \"GB/VV\": \"9\", \"GB/TPVV\": \"9\", \"CPG\": \"10\", \"RCGroups\": \"3\", \"RCVolumes\": \"7\", \"SAS\": \"0\", \"IP\": \"8\", \"iSCSI\": \"10\", \"FCP\": \"10\", \"Initiators\": \"20\", \"Targets\": \"20\", \"Peers\" : \"4\", \"VVSet\": \"83\", \"Domainset\": \"0\" }, \"Array2\": { \"InServ\": \"1404854\", \"Model\": \"InServ V800\", \"Nodes\":\"8\", \"Hosts\":\"46\", \"Hostset\":\"16\", \"ActiveVLUNs\": \"100\", \"VLUNTemplates\": \"14\", \"InForm\": \"3.1.2.484\", \"Cages\": \"1\", \"SSD\": \"256\", \"FC\": \"240\", \"NL\": \"288\", \"LogicalDisks\": \"234\", \"FPVV\": \"45\", \"TPVV\": \"200\", \"SNAP\": \"5\", \"GB/VV\": \"9\", \"GB/TPVV\": \"9\", \"CPG\": \"10\", \"RCGroups\": \"3\", \"RCVolumes\": \"7\", \"SAS\": \"0\", \"IP\": \"8\", \"iSCSI\": \"10\", \"FCP\": \"10\", \"Initiators\": \"20\", \"Targets\": \"20\", \"Peers\" : \"4\", \"VVSet\": \"83\", \"Domainset\": \"0\" },     \"Array3\": { \"InServ\": \"1404855\", \"Nodes\":\"8\", \"Hosts\":\"46\", \"Hostset\":\"16\", \"ActiveVLUNs\": \"100\", \"VLUNTemplates\": \"14\", \"InForm\": \"3.1.2.484\", \"Cages\": \"1\", \"SSD\": \"256\", \"FC\": \"240\", \"NL\": \"288\", \"LogicalDisks\": \"234\", \"FPVV\": \"45\", \"TPVV\": \"200\", \"SNAP\": \"5\", \"GB/VV\": \"9\", \"GB/TPVV\": \"9\", \"CPG\": \"10\", \"RCGroups\": \"3\", \"RCVolumes\": \"7\", \"SAS\": \"0\", \"IP\": \"8\", \"iSCSI\": \"10\", \"FCP\": \"10\", \"Initiators\": \"20\", \"Targets\": \"20\", \"Peers\" : \"4\", \"VVSet\": \"83\", \"Domainset\": \"0\" }}}";
	}

	private static final Pattern IP_ADDRESS_PATTERN = Pattern.compile(
            "^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");

	/**
	 * Creates the host on the mimicked array, then refreshes host state by polling when a
	 * connector is present. Any TPDException from createHost stops the method before the poll.
	 */
	public static void createHost(Configuration config, String name, String domainName,
			TPDHostDescriptors descriptors,
			TPDHostPersona persona, TPDAddPath fcPaths, TPDAddPath iscsiPaths, TPDSetHostChap targetChap, TPDSetHostChap initiatorChap) throws TPDException {

		TPDCreateHost createHost = new TPDCreateHost(name, domainName, persona, descriptors,
				fcPaths, iscsiPaths, targetChap, initiatorChap);
		// The create request is bound to the array of the given configuration before the host is
		// created on it.
		createHost.setArrayUID(config.getArray().getArrayUID());
		
		config.createHost(createHost);
		
		// Only poll when a connector to the array exists
		TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
		if(conn != null){
			TPDPollExecutorUtil.executePoll( config.getArray().getUID(), TPDEventComponentType.HOST, 0);
		}
	}


	private static final Long MAX_CACHE_WAIT = 60000L;
	
	private static List<OIUTrustedCredentials> oiuSystemCredentials = new ArrayList<>();
	
	/**
	 * Creates one 256 MiB thin volume on the source, reusing a CPG with enough free space or
	 * creating one on each side. It then builds and starts a migration and publishes it to the
	 * destination's key-value store. It returns the generated volume name.
	 */
	public static String generateMigrationWithOwnerUID(String migrationName, Configuration srcSystem, Configuration dstSystem, String userName, String password, String ownerUID, String ownerName, TPDMigrationType migrationType, boolean pauseMigration) throws Exception {
		String srcSystemWWN = srcSystem.getArray().getArrayUID();
		String dstSystemWWN = dstSystem.getArray().getArrayUID();
		SecureRandom random = new SecureRandom();
	    // BigInteger(128, random) is never negative and below 2^128, so "%032x" always gives
	    // exactly 32 zero-padded hex digits. This makes a fresh name on each call.
	    String vvName = String.format("%032x", new java.math.BigInteger(128, random));
	    String srcCpgName = null;
	    long vvBytes = 268435456;  //256 Mebibytes
        try {
            // findFirst().get() throws NoSuchElementException when no CPG has at least vvBytes
            // free. The catch below turns that case into creating a new CPG.
            TPDCpg usableCpg = new ArrayList<TPDCpg>(srcSystem.getCpgs()).stream().filter(cpg -> cpg.getFreeSpace() >= vvBytes).findFirst().get();
            srcCpgName = usableCpg.getName();
        } catch (NoSuchElementException e) {
            srcCpgName = String.format("%032x", new java.math.BigInteger(128, random));
            createCpg(srcSystem.getArray(), srcCpgName, TPDRaid.FIVE, TPDDevType.FC, new TPDDevSpeed(15));
        }
	    String dstCpgName = null;
	    try {
	    	TPDCpg usableCpg = new ArrayList<TPDCpg>(dstSystem.getCpgs()).stream()
	    			.filter(cpg -> cpg.getFreeSpace() >= vvBytes).findFirst().get();
            dstCpgName = usableCpg.getName();
        } catch (NoSuchElementException e) {
            dstCpgName = String.format("%032x", new java.math.BigInteger(128, random));
            createCpg(dstSystem.getArray(), dstCpgName, TPDRaid.FIVE, TPDDevType.FC, new TPDDevSpeed(15));
        }
	    //The Cpg is in place, so start to build out the migration; generate VV, and define migration volume
	    createVolume(srcSystem.getArray(), vvName, AllocationTypeMenuEnum.PROVTYPE_THIN, srcCpgName, vvBytes);
        // The volume is found again by the name just created. If it is absent, get() throws
        // NoSuchElementException, which is not caught here and leaves this method.
        TPDVolume tpdVol = new ArrayList<TPDVolume>(srcSystem.getVolumes()).stream().filter(vv -> vv.getName().equals(vvName)).findFirst().get();
        // The WWN is written in hex with no leading zeros, as BigInteger.toString(16) gives it.
        TPDMigrationVolume tpdMigVol = new TPDMigrationVolume(vvName, tpdVol.getWWN().toString(16), srcSystemWWN, dstCpgName, TPDMigrationPriority.MEDIUM, TPDTpType.TPVV);
        // All migrated volumes go into one non-default set named "TempSet" with no extra members.
        TPDMigrationVVSet vvSet = new TPDMigrationVVSet("TempSet", false, Collections.singletonList(tpdMigVol), new ArrayList<>());
		
        
    	String fedUUID = srcSystem.getFederation().getFedUUID();
    	
    	TPDUuidTracker.getInstance().getUUID(TPDMigration.class, fedUUID, migrationName);
        TPDCreateMigration createMigration = new TPDCreateMigration(migrationName, migrationType,
				userName, password, TPDAuthenticationMethod.CLEAR, fedUUID,
				srcSystemWWN, dstSystemWWN, vvName, "virtual-volumes",
				true, false, Collections.singletonList(vvSet), new HashMap<String,List<String>>(), 
				new HashMap<String,List<String>>(), null, new HashMap<String,Boolean>(), null);
        TPDMigration tpdMigration = TPDMigrationUtil.getInstance().createMigration(createMigration);
        // The activity is added first so that setCurrentActivityByName has an entry named
        // "createMigration" to select before create() runs.
        tpdMigration.addAcitivity( new TPDMigrationActivity( 0, "createMigration", "Create migration workflow", "createMigration"));
        tpdMigration.setCurrentActivityByName("createMigration");
        tpdMigration.create();
        
        tpdMigration.setCurrentActivityByName("startMigration");
        tpdMigration.updateState(TPDMigrationState.RUNNING);
	    // Here the pause flag is honoured only for ONLINE migrations, and the state is RUNNING
	    // either way. The multi-volume overload below also suspends the migration.
	    if (migrationType == TPDMigrationType.ONLINE && pauseMigration) {
        	tpdMigration.setPausePeerMotion(true);
        }
        
        tpdMigration.setOwnerUID(ownerUID);
		tpdMigration.setOwnerName(ownerName);
			
		Map<String, String> pmKVs = 
				TPDFederationManagerUtil.getInstance().serializeMigrationToKVPairs(tpdMigration);
		
        // The serialized migration is stored on the destination under the key prefix
        // "Migration_<uid>_". The FEDERATION poll below then picks it up, but only when a
        // connector to the destination exists.
        dstSystem.setKeyValuePairs("Migration_" + tpdMigration.getUID() + "_", pmKVs, "fed", "0");
           
		TPDConnector conn = TPDConnectUtil.getConnector(dstSystemWWN);
		if(conn != null){
			TPDPollExecutorUtil.executePoll( dstSystemWWN, TPDEventComponentType.FEDERATION, 0);
		}
        return vvName;
	}

	/**
	 * Same as the single-volume form, but creates volumeCnt volumes. Each CPG must hold all of
	 * them at once: free space of at least volumeCnt * 256 MiB.
	 */
	public static String[] generateMigrationWithOwnerUID(String migrationName, Configuration srcSystem,
			Configuration dstSystem, int volumeCnt, String userName, String password, String ownerUID, String ownerName,
			TPDMigrationType migrationType, boolean pauseMigration) throws Exception {
		String srcSystemWWN = srcSystem.getArray().getArrayUID();
		String dstSystemWWN = dstSystem.getArray().getArrayUID();
		SecureRandom random = new SecureRandom();
		// volumeCnt 0 gives an empty array and a migration with no volumes. A negative count
		// throws NegativeArraySizeException.
		String[] vvNames = new String[volumeCnt];
		for(int i = 0; i < volumeCnt; i++) {
			vvNames[i] = String.format("%032x", new java.math.BigInteger(128, random));
		}
	    String srcCpgName = null;
	    long vvBytes = 268435456;  //256 Mebibytes
	    srcCpgName = srcSystem.getCpgs().stream()
	    		.filter(cpg -> cpg.getFreeSpace() >= vvBytes * volumeCnt).map(cpg -> cpg.getName()).findFirst().orElse(null);
        if (srcCpgName == null) {
            srcCpgName = String.format("%032x", new java.math.BigInteger(128, random));
            createCpg(srcSystem.getArray(), srcCpgName, TPDRaid.FIVE, TPDDevType.FC, new TPDDevSpeed(15));
        }
	    String dstCpgName = null;
	    dstCpgName = dstSystem.getCpgs().stream().filter(cpg -> cpg.getFreeSpace() >= vvBytes * volumeCnt)
                .map(cpg -> cpg.getName()).findFirst().orElse(null);
        if (dstCpgName == null) {
            dstCpgName = String.format("%032x", new java.math.BigInteger(128, random));
            createCpg(dstSystem.getArray(), dstCpgName, TPDRaid.FIVE, TPDDevType.FC, new TPDDevSpeed(15));
        }
        List<TPDMigrationVolume> migrationVolumes = new ArrayList<>();
	    //The Cpg is in place, so start to build out the migration; generate VV, and define migration volume
	    for(String vvName : vvNames) {
		    createVolume(srcSystem.getArray(), vvName, AllocationTypeMenuEnum.PROVTYPE_THIN, srcCpgName, vvBytes);
	        // Each volume is looked up by name on the source array right after it is created, so
	        // its WWN can go into the migration volume.
	        TPDVolume tpdVol = TPDApi.getInstance().getProvisioningManager().getVolumeByName(srcSystem.getArray(), vvName);
	        migrationVolumes.add(new TPDMigrationVolume(vvName, tpdVol.getWWN().toString(16), 
	        		srcSystemWWN, dstCpgName, TPDMigrationPriority.MEDIUM, TPDTpType.TPVV));
	    }
        TPDMigrationVVSet vvSet = new TPDMigrationVVSet("TempSet", false, migrationVolumes, new ArrayList<>());
		
        
    	String fedUUID = srcSystem.getFederation().getFedUUID();
    	
    	TPDUuidTracker.getInstance().getUUID(TPDMigration.class, fedUUID, migrationName);
        TPDCreateMigration createMigration = new TPDCreateMigration(migrationName, migrationType,
				userName, password, TPDAuthenticationMethod.CLEAR, fedUUID,
				srcSystemWWN, dstSystemWWN, volumeCnt + " Volumes", "virtual-volumes",
				true, pauseMigration, Collections.singletonList(vvSet), new HashMap<>(), 
				new HashMap<>(), null, new HashMap<>(), null);
        TPDMigration tpdMigration = TPDMigrationUtil.getInstance().createMigration(createMigration);
        tpdMigration.addAcitivity( new TPDMigrationActivity( 0, "createMigration", "Create migration workflow", "createMigration"));
        tpdMigration.setCurrentActivityByName("createMigration");
        tpdMigration.create();
        
        tpdMigration.setCurrentActivityByName("startMigration");
        // A paused migration is stored as SUSPENDED with peer motion paused. Otherwise it is
        // RUNNING with peer motion explicitly unpaused. pauseMigration is also passed to
        // TPDCreateMigration above.
        if(pauseMigration) {
            tpdMigration.updateState(TPDMigrationState.SUSPENDED);
        	tpdMigration.setPausePeerMotion(true);
        } else {
            tpdMigration.updateState(TPDMigrationState.RUNNING);
        	tpdMigration.setPausePeerMotion(false);
        }
        
        tpdMigration.setOwnerUID(ownerUID);
		tpdMigration.setOwnerName(ownerName);
			
		Map<String, String> pmKVs = 
				TPDFederationManagerUtil.getInstance().serializeMigrationToKVPairs(tpdMigration);
		
        dstSystem.setKeyValuePairs("Migration_" + tpdMigration.getUID() + "_", pmKVs, "fed", "0");
           
		TPDConnector conn = TPDConnectUtil.getConnector(dstSystemWWN);
		if(conn != null){
			TPDPollExecutorUtil.executePoll( dstSystemWWN, TPDEventComponentType.FEDERATION, 0);
		}
        // The names come back in creation order, matching the volumes added to "TempSet".
        return vvNames;
	}

    public static void generateMigration(final String migrationName, final String srcSystemWWN,
                                         final String dstSystemWWN, final String userName,
                                         final String password) throws Exception{
        TPDApi api = TPDApi.getInstance();
        TPDArrayManagerIfc arrayMgr = api.getArrayManager();
        TPDProvisioningManagerIfc provMgr = api.getProvisioningManager();
        TPDFederationManagerIfc fedMgr = api.getFederationManager();

        final TPDStorageArray src = arrayMgr.getArray(srcSystemWWN);
        final TPDStorageArray dst = arrayMgr.getArray(dstSystemWWN);
        SecureRandom random = new SecureRandom();
        // 128 random bits printed as exactly 32 lowercase hex digits, zero-padded. This gives a
        // new volume name on each call.
        final String vvName = String.format("%032x", new BigInteger(128, random));
        // 256 * 2^20 = 268,435,456 bytes (256 MiB). The same size is the free-space threshold for
        // choosing CPGs.
        final long vvBytes = (long) (256 * Math.pow(2,20));

        // look for CPG with sufficient space for the tpvv on both src and dst
        // otherwise, create one with specified name and RAID/Device Types

        final String srcCpgName = TPDApi.getInstance().getProvisioningManager().getCpgs(src).stream().filter(cpg -> cpg.getFreeSpace() >= vvBytes).map(cpg -> cpg.getName()).findFirst().orElse(String.format("%032x", new BigInteger(128, random)));
        // A CPG is created only when no existing CPG had at least vvBytes free. In that case the
        // name is a fresh random one that cannot be found yet.
        if(provMgr.getCpgByName(src, srcCpgName) == null){
            createCpg(src, srcCpgName, TPDRaid.FIVE, TPDDevType.FC, new TPDDevSpeed(15));
        }

        final String dstCpgName = TPDApi.getInstance().getProvisioningManager().getCpgs(dst).stream().filter(cpg -> cpg.getFreeSpace() >= vvBytes).map(cpg -> cpg.getName()).findFirst().orElse(String.format("%032x", new BigInteger(128, random)));
        // Same rule as the source: an existing CPG with room is reused, otherwise a new RAID 5 FC
        // CPG is made under the random name.
        if(provMgr.getCpgByName(dst, dstCpgName) == null){
            createCpg(dst, dstCpgName, TPDRaid.FIVE, TPDDevType.FC, new TPDDevSpeed(15));
        }

        // create tpvv for migration

        FederationTestHelper.createVolume(src, vvName, AllocationTypeMenuEnum.PROVTYPE_THIN, srcCpgName, vvBytes);
        TPDVolume tpdVol = TPDApi.getInstance().getProvisioningManager().getVolumeByName(src, vvName);
        // The volume must be read back after creation to get its WWN, passed as a hex string. The
        // migrated copy is placed in the destination CPG.
        TPDMigrationVolume tpdMigVol = new TPDMigrationVolume(vvName, tpdVol.getWWN().toString(16), srcSystemWWN, dstCpgName, TPDMigrationPriority.MEDIUM, TPDTpType.TPVV);
        TPDMigrationVVSet vvSet = new TPDMigrationVVSet("TempSet", false, Arrays.asList(new TPDMigrationVolume[]{tpdMigVol}), new ArrayList<>());

        // create migration

        String fedUUID = fedMgr.getFederations().stream().filter(f -> f.getFedMembers().stream().anyMatch(member -> member.getArrayUID().equals(srcSystemWWN))).map(f -> f.getFedUUID()).findFirst().orElseGet(
                () -> fedMgr.getFederations().stream().filter(f -> f.getMigrationSources().stream().anyMatch(source -> source.getArrayUID().equals(srcSystemWWN))).map(f -> f.getFedUUID()).findFirst().orElse(null));
        // fedUUID comes from the first federation that has the source as a member, else the first
        // that lists it as a migration source, else null. A null passes straight into the create
        // request.
        TPDCreateMigration createMigration = new TPDCreateMigration(migrationName, TPDMigrationType.OFFLINE, userName, password, TPDAuthenticationMethod.CLEAR, fedUUID, srcSystemWWN, dstSystemWWN, vvName, "virtual-volumes", true, false, Arrays.asList(new TPDMigrationVVSet[]{vvSet}), new HashMap<>(), new HashMap<>(), null, new HashMap<>(), null);
        TPDMigration tpdMigration = TPDMigrationUtil.getInstance().createMigration(createMigration);

        // create the migration workflow

        TPDMigrationWorkflow wf = new TPDMigrationWorkflow(tpdMigration);
        // The workflow is built from the migration returned above, so the migration must be
        // created first.
        wf.create();
    }

    /**
     * Polls the data store up to 60 times, one second apart, so the wait is about a minute at
     * most. The sleep sits in the loop update, so it runs only after a miss, never after the hit.
     * Returns null if the migration never appears.
     */
    public static TPDMigration waitAndGetMigration(Configuration dstConfig, String name) {
        TPDMigration tpdMigration = null;
        String fedUUID =  dstConfig.getFederation().getFedUUID();
        dstConfig.getArray().getUID();
        for(int i = 0; i < 60; i++, TestHelper.sleep(1, TimeUnit.SECONDS)) {
            tpdMigration = TPDDataStore.getInstance().getByName(TPDMigration.class, fedUUID, name);
            if (tpdMigration != null) {
                break;
            }
        }
        return tpdMigration;
    }

    public static void addDatacenterToSSMC(FederationTestDatacenter dcenter) throws Exception {
        // The property is set before the systems are added, so it is in effect while they are
        // added.
        System.setProperty("disableMimicker", "false");
        TestHelper.addSystemsOrMimickers(new ArrayList(), new ArrayList(), dcenter.getSystemConfigurations());
    }

    public static void createHost(Configuration config, String name, String domainName, TPDHostDescriptors descriptors,
            long personaId, String[] wwns, String[] iscsiNames, String targetChapName, String targetChapValue,
            String InitiatorChapName, String InitiatorChapValue) throws TPDException {
        TPDCreateHost createHost =
                new TPDCreateHost(name, domainName, null, descriptors, null, null, null, null);
        createHost.setArrayUID(config.getArray().getArrayUID());
        createHost.setPersona(personaId);
        createHost.setFCPaths(name, wwns, true);
        createHost.setISCSIPaths(name, iscsiNames, true);
        createHost.setTargetChap(name, targetChapName, false, targetChapValue);
        createHost.setInitiatorChap(name, InitiatorChapName, false, InitiatorChapValue);
        config.createHost(createHost);
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        // Polls only when a connector exists for the array, so the HOST data is refreshed after
        // the change.
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.HOST, 0);
        };
    }

    public static void createVvSet(Configuration config, String name, String domain, String[] members)
            throws TPDException {
        // Set type 1 is sent as given. The connector is used without a null check.
        TPDOpXlatType setType = TPDConnectUtil.getConnector(config.getArray().getUID()).getOpXlatValue("set_type", BigInteger.valueOf(1));
        TPDCreateObjectSet createObjSet = new TPDCreateObjectSet(name, domain, setType, null, members);
        config.createObjectSet(createObjSet);
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.OBJECT_SET, 0);
        };
    }

    public static void createHostSet(Configuration config, String name, String domain, String[] members)
            throws TPDException {
        // The host set type comes from TPDObjectSetType.HOST rather than a literal.
        TPDOpXlatType setType = TPDConnectUtil.getConnector(config.getArray().getUID()).getOpXlatValue("set_type",
                BigInteger.valueOf(TPDObjectSetType.HOST.getStateValue()));
        TPDCreateObjectSet createObjSet = new TPDCreateObjectSet(name, domain, setType, null, members);
        config.createObjectSet(createObjSet);
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.OBJECT_SET, 0);
        };
    }

    public static void setTimezone(Configuration config, ZoneId zone) throws TPDException{
        // Converts a ZoneId to its TimeZone ID. For example, "Europe/Paris" stays the same, the
        // offset "+02:00" becomes "GMT+02:00" and "Z" becomes "UTC".
        String timezone = TimeZone.getTimeZone(zone).getID();
        config.getArray().setTimeZone(timezone);
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.SYSTEM, 0);
        };
    }

    /**
     * Thin and dedup both use the TPVV request, and dedup also sets the TDVV flag. Full uses the
     * FP request. Any other type creates nothing and raises no error. User and copy space both
     * come from the same CPG.
     */
    public static void createVolume(TPDStorageArray system, String volumeName,
        AllocationTypeMenuEnum provisioningType, String cpgName, long bytes) throws TPDException {
        TPDVolumeSpaceSet userCpg = new TPDVolumeSpaceSet();
        userCpg.setCpgName(cpgName);
        if (provisioningType == AllocationTypeMenuEnum.PROVTYPE_THIN || 
            provisioningType == AllocationTypeMenuEnum.PROVTYPE_DEDUP) {
            TPDCreateVolumeTPVV createVolume = new TPDCreateVolumeTPVV();
            createVolume.setName(volumeName);
            createVolume.setUserSpace(userCpg);
            createVolume.setCopySpace(userCpg);
            createVolume.setSize(bytes);
            if (provisioningType == AllocationTypeMenuEnum.PROVTYPE_DEDUP) {
                createVolume.setTdvv(true);
            }
            TPDApi.getInstance().getProvisioningManager().createVolume(system, createVolume);
        } else if (provisioningType == AllocationTypeMenuEnum.PROVTYPE_FULL) {
            TPDCreateVolumeFP createVolume = new TPDCreateVolumeFP();
            createVolume.setName(volumeName);
            createVolume.setUserSpace(userCpg);
            createVolume.setCopySpace(userCpg);
            createVolume.setSize(bytes);
            TPDApi.getInstance().getProvisioningManager().createVolume(system, createVolume);
        }
    }

    /**
     * Returns the UID of the first VLUN that matches the active flag, host name and volume name,
     * or null. The list is locked while it is scanned.
     */
    private static String findVlun(Configuration config, String hostName, String volumeName, boolean active) {
        List<TPDVlun> templateVluns = config.getVluns();
        synchronized (templateVluns) {
            for (TPDVlun vlun : templateVluns) {
                if (vlun.isActive() == active &&
                        vlun.getHostName().equals(hostName) &&
                        vlun.getVolumeName().equals(volumeName)) {
                    return vlun.getUID();
                }
            }
        }
        return null;
    }

    public static void createvlun(Configuration config, String volName, String hostName) throws TPDException {
        // Exports at LUN 0. The mimicker export helpers below use LUN 1 and also set the array
        // UID.
        TPDCreateVlun createVlun = new TPDCreateVlun(volName, 0, "0+", null, hostName, false, true);
        config.createVlun(createVlun);
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.VLUN, 0);
        };
    }

    public static void exportMimickerVolumeToHost(Configuration config, String volName, String hostName) throws TPDException {
        TPDCreateVlun createVlunCmd = new TPDCreateVlun(volName, 1, "0+", (String)null, hostName, false, true);
        createVlunCmd.setArrayUID(config.getArray().getArrayUID());
        config.createVlun(createVlunCmd);
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.VLUN, 0);
        };
    }

    public static void exportMimickerVolumeSetToHost(Configuration config, String setName, String hostName) throws TPDException {
        // The "set:" prefix makes the volume name refer to a volume set.
        TPDCreateVlun createVlunCmd = new TPDCreateVlun("set:" + setName, 1, "0+", (String)null, hostName, false, true);
        createVlunCmd.setArrayUID(config.getArray().getArrayUID());
        config.createVlun(createVlunCmd);
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.VLUN, 0);
        };
    }

    public static void exportMimickerVolumeSetToHostSet(Configuration config, String vvSetName, String hostSetName) throws TPDException {
        // Both sides carry the "set:" prefix, so a volume set is exported to a host set.
        TPDCreateVlun createVlunCmd = new TPDCreateVlun("set:" + vvSetName, 1, "0+", (String)null, "set:" + hostSetName, false, true);
        createVlunCmd.setArrayUID(config.getArray().getArrayUID());
        config.createVlun(createVlunCmd);
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.VLUN, 0);
        };
    }

    public static void enableArrayCompression(String arrayUID) throws TPDException {
        // Setting disable-compression to false turns compression on. The connector is used without
        // a null check.
        TPDSetSys setsys= new TPDSetSys((String)null);
        setsys.setDisableCompr(false);
        TPDConnector connector = TPDConnectUtil.getConnector(arrayUID);
        connector.setSystem(setsys);
    }

    /**
     * Name and comments are read before the federation is removed, so the system can rejoin under
     * the new UUID with the same name and comments. The FEDERATION poll runs twice: once inside
     * the removal and once after the join.
     */
    public static void changeUuidOfFederatedSystem(Configuration config, String uuid) throws TPDException {
        TPDFederation federation = config.getFederation();
        String name = federation.getName();
        String comments = federation.getComments();
        removeFederationFromSystem(config);
        TPDBaseFederationOp joinFed = new TPDBaseFederationOp(name, uuid, comments, null);
        config.joinFederation(joinFed);
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.FEDERATION, 0);
        };
    }

    public static void removeFederationFromSystem(Configuration config) throws TPDException {
        config.removeFederation();
        TPDConnector conn = TPDConnectUtil.getConnector(config.getArray().getUID());
        if(conn != null){
            TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.FEDERATION, 0);
        };
    }
    /**
     * Unlike the inline polls elsewhere, this always polls without checking for a connector.
     */
    private static void executePoll(Configuration config, TPDEventComponentType type){
        TPDPollExecutorUtil.executePoll(config.getArray().getUID(), type, 0);
    }
    /**
     * Returns an empty list when the config has no paths. Only FC paths are kept, and the cast
     * depends on FC-typed paths being TPDFCHostPath. WWNs come out as upper-case hex.
     */
    public static List<String> getFCPathWWNs(Configuration config) {
        List<TPDHostPath> paths = config.getHostPath();
        if (TPDCollectionUtil.nullOrEmpty(paths)) {
            return Collections.emptyList();
        } else {
            List<String> pathWWNs = new ArrayList<>();
            for (TPDHostPath path : paths) {
                if (path.getType() != TPDPortType.FC) {
                    continue;
                }

                TPDFCHostPath fcPath = (TPDFCHostPath) path;
                pathWWNs.add(fcPath.getHostWWN().toString(16).toUpperCase());
            }
            return pathWWNs;
        }
    }

    /**
     * A null array gives null, not an empty array. Missing or JSON-null elements become "", and
     * other values become their string form.
     */
    public static String[] toStringArray(JSONArray array) {
        if(array==null)
            return null;

        String[] arr=new String[array.length()];
        for(int i=0; i<arr.length; i++) {
            arr[i]=array.optString(i);
        }
        return arr;
    }

    //host,hostset etc

    public static void createHost(Configuration config, JSONObject jsonObj) throws TPDException {
        // "name", "persona" and "paths" are required. "domain" and "os" may be absent or null. Any
        // JSON error is rethrown as TPDException with the same message.
        try {
            String arrayUID = config.getArray().getUID();
            String name = jsonObj.getString("name");
            String domain = jsonObj.isNull("domain")?null:jsonObj.getString("domain");
            long persona = jsonObj.getLong("persona");
            String hostOS = jsonObj.isNull("os")?null:jsonObj.getString("os");
            String[] paths = toStringArray(jsonObj.getJSONArray("paths"));
            // Every entry in "paths" is sent as an FC path.
            TPDAddPath fcPaths = new TPDAddPath(name, paths, false, true);

            TPDCreateHost createHost = new TPDCreateHost(name, domain, null, null, fcPaths, null, null, null);
            createHost.setPersona(persona);
            createHost.setDescriptors(null, null, hostOS, null, null, null);
            config.createHost(createHost);
            executePoll(config, TPDEventComponentType.HOST);

            // Relies on the HOST poll just above having loaded the new host into the data store.
            // If it is not there, the method returns without adding an agent.
            TPDHost host = TPDDataStore.getInstance().getByName(TPDHost.class, arrayUID, name);
            if(host==null)
                return;

            // Each agent gets a new random UUID as its ID, so repeated calls add separate agents.
            TPDHostAgent agent = new TPDHostAgent(UUID.randomUUID().toString(), arrayUID);
            agent.setHostUID(host.getUID());
            agent.setHostID(host.getID());
            agent.setOS(hostOS);
            agent.setDomain(domain);
            List<TPDHostAgent> hostAgents = config.getHostAgent();
            // A new list is stored on the config before the add, so the agent lands in the
            // config's own list rather than in a detached one.
            if(hostAgents==null) {
                hostAgents = new ArrayList<>();
                config.setHostAgent(hostAgents);
            }
            hostAgents.add(agent);
            executePoll(config, TPDEventComponentType.HOST);
        } catch(JSONException e) {
            throw new TPDException(e.getMessage());
        }
    }

    public static void createObjectSet(Configuration config, JSONObject jsonObj) throws TPDException {
        try {
            String typeStr = jsonObj.getString("type");
            // Only "domainset" gives a domain set. Every other type string, including unknown
            // ones, gives a host set.
            TPDOpXlatType setXType = "domainset".equals(typeStr)?TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.DOMAIN.getStateValue()), "Domain", null)
                    :TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.HOST.getStateValue()), "Host", null);
            String name = jsonObj.getString("name");
            String domain = jsonObj.isNull("domain")?null:jsonObj.getString("domain");
            String[] members = toStringArray(jsonObj.getJSONArray("members"));

            config.createObjectSet(new TPDCreateObjectSet(name, domain, setXType, "", members));
            executePoll(config, TPDEventComponentType.OBJECT_SET);
        } catch (JSONException e) {
            throw new TPDException(e.getMessage());
        }
    }

    public static void createDomain(Configuration config, String name) throws TPDException {
        String comment = "Test domain " + name;
        config.createDomain(new TPDCreateDomain(name, comment, 360000l));
        executePoll(config, TPDEventComponentType.DOMAIN);
    }

    public static void createUser(Configuration config, JSONObject jsonObj) throws TPDException {
        try {
            String name = jsonObj.getString("name");
            String domainName = jsonObj.isNull("domain")?null:jsonObj.getString("domain");
            String roleName = jsonObj.getString("role");

            // Every user created here gets the same fixed password.
            TPDCreateUser createUser = new TPDCreateUser(name, "3pardata", domainName, roleName, true);
            config.createUser(createUser, config.getArray().getUID());
            executePoll(config, TPDEventComponentType.USER);
        } catch (JSONException e) {
            throw new TPDException(e.getMessage());
        }
    }

    public static void setUser(Configuration config, String userName, String domainName, String roleName) throws TPDException {
        try {
            config.setUser(new TPDSetUser(userName, domainName, roleName, true));
            executePoll(config, TPDEventComponentType.USER);
        } catch (TPDException e) {
            throw new TPDException(e.getMessage());
        }
    }

    //ldap config
    public static void createLdap(Configuration config, JSONObject jsonObj) throws TPDException{
        try {
            // Starts from the current LDAP config, so only the fields set below change. All listed
            // keys are required.
            TPDUpdateLdapConfig updateLdap = new TPDUpdateLdapConfig(config.getLdapConfig());
            // The "name" value is used as both the server and the server host name.
            updateLdap.setLdapServer(jsonObj.getString("name"));
            updateLdap.setLdapServerHostName(jsonObj.getString("name"));
            updateLdap.setLdapSSL(jsonObj.getBoolean("ssl"));
            updateLdap.setBinding(TPDLdapBinding.fromApiValue(jsonObj.getString("binding")));
            updateLdap.setLdapStartTls(TPDLdapStartTls.fromApiValue(jsonObj.getString("starttls")));
            updateLdap.setUserAttr(jsonObj.getString("userattr"));
            updateLdap.setUserDnBase(jsonObj.getString("userdnbase"));
            updateLdap.setGroupsDn(jsonObj.getString("groupdn"));
            updateLdap.setGroupObject(jsonObj.getString("groupobject"));
            updateLdap.setGroupNameAttribute(jsonObj.getString("groupnameattr"));
            updateLdap.setMemberAttribute(jsonObj.getString("memberattr"));
            updateLdap.setLdapRequestCert(jsonObj.getBoolean("requestcert"));
            config.saveLdapConfig(updateLdap);
            executePoll(config, TPDEventComponentType.AUTHORIZATION);
        } catch (JSONException e) {
            throw new TPDException(e.getMessage());
        }
    }

	/**
	 * Clears all hosts
	 *
	 * @param config
	 */
	public static void clearHosts(Configuration config)
	{
		// Iterating a copy keeps the loop independent of deletions made through config.
		List<TPDHost> hosts = new ArrayList<>(config.getHosts());

		if (hosts == null || hosts.isEmpty())
		{
			return;
		}

		List<TPDHostAgent> hostAgents = config.getHostAgent();

		for (TPDHost host : hosts)
		{
			try
			{
				// A host is taken out of every set that names it before the host itself is
				// deleted, and the polls refresh hosts and sets in between.
				if (!TPDCollectionUtil.nullOrEmpty(host.getSetNames()))
				{
					// The set names are copied so the loop does not depend on the host's own list
					// while sets are modified.
					List<String> hostSets = new ArrayList<>(host.getSetNames());
					String[] removeHosts = new String[] { host.getName() };

					for (String setName : hostSets)
					{
						TPDSetObjectSet modifySet = new TPDSetObjectSet( //
								setName, //
								TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.HOST.getStateValue()), "Host", null), //
								null, null, null, removeHosts);
						config.modifyObjSet(modifySet);
					}

					executePoll(config, TPDEventComponentType.HOST);
					executePoll(config, TPDEventComponentType.OBJECT_SET);
				}

				if (hostAgents != null && !hostAgents.isEmpty())
				{
					for (TPDHostAgent agent : hostAgents)
					{
						if (agent.getHostID() == host.getID())
						{
							// Removing from the list while iterating it is allowed only because
							// the break follows at once; going on with the loop would throw
							// ConcurrentModificationException. Only the first agent with the
							// host's ID is removed.
							hostAgents.remove(agent);
							break;
						}
					}
				}

				// A failure for one host is swallowed and the loop goes on with the next; the
				// final poll still runs.
				config.deleteHost(new TPDBaseOp(host.getName()));
			}
			catch (TPDException e)
			{
			}
		}

		// One host poll after all deletions picks up the result.
		executePoll(config, TPDEventComponentType.HOST);
	}

	/**
	 * Clears object sets of the given type, except the federation domain set
	 *
	 * @param config
	 *            Configuration object
	 */
	public static void clearObjectSets(Configuration config, TPDObjectSetType type)
	{
		List<TPDObjectSet> objSets = new ArrayList<>(config.getObjSets());

		if (objSets == null || objSets.isEmpty())
		{
			return;
		}

		// Any type other than HOST is addressed as a Domain set.
		TPDOpXlatType setXType = type == TPDObjectSetType.HOST ? TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.HOST.getStateValue()), "Host", null) : TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.DOMAIN.getStateValue()), "Domain", null);

		for (TPDObjectSet objSet : objSets)
		{
			try
			{
				// The set named .sys_federation_domain_set is never removed, even when its type
				// matches the requested one.
				if (objSet.getType() == type && !".sys_federation_domain_set".equals(objSet.getName()))
				{
					config.removeObjSet(new TPDObjectSetOp(objSet.getName(), setXType));
				}
			}
			catch (TPDException e)
			{
			}
		}

		executePoll(config, TPDEventComponentType.OBJECT_SET);

	}

	/**
	 * clear all users except the reserved ones
	 *
	 * @param config
	 *            {@link Configuration} Storage System Configuration
	 */
	public static void clearUsers(Configuration config)
	{
		// Users with these names are never removed.
		List<String> reservedUsers = new ArrayList<>(Arrays.asList("root", "3parcim", "3paradm", "3parsvc"));
		List<TPDArrayUser> users = new ArrayList<>(config.getUsers());

		if (users == null || users.isEmpty())
		{
			return;
		}

		for (TPDArrayUser user : users)
		{
			if (reservedUsers.contains(user.getName()))
			{
				continue;
			}

			try
			{
				config.removeUser(new TPDBaseOp(user.getName()));
			}
			catch (TPDException e)
			{
			}
		}

		executePoll(config, TPDEventComponentType.USER);

	}

	/**
	 * clears all domains
	 *
	 * @param config
	 *            Configuration storage system configuration
	 */
	public static void clearDomains(Configuration config)
	{
		List<TPDDomain> domains = new ArrayList<>(config.getDomains());

		if (domains == null || domains.isEmpty())
		{
			return;
		}

		for (TPDDomain domain : domains)
		{
			try
			{
				// Same order as for hosts: the domain leaves all its sets before it is removed.
				if (!TPDCollectionUtil.nullOrEmpty(domain.getSetNames()))
				{
					List<String> domainSets = new ArrayList<>(domain.getSetNames());
					String[] removeDomains = new String[] { domain.getName() };

					for (String setName : domainSets)
					{
						TPDSetObjectSet modifySet = new TPDSetObjectSet( //
								setName, //
								TPDOpXlatType.build(BigInteger.valueOf(TPDObjectSetType.DOMAIN.getStateValue()), "Domain", null), //
								null, null, null, removeDomains);
						config.modifyObjSet(modifySet);
					}

					executePoll(config, TPDEventComponentType.DOMAIN);
					executePoll(config, TPDEventComponentType.OBJECT_SET);
				}

				config.removeDomain(new TPDBaseOp(domain.getName()));
			}
			catch (TPDException e)
			{
			}
		}

		executePoll(config, TPDEventComponentType.DOMAIN);
	}

	/**
	 * clears ldap config from {@link Configuration}
	 *
	 * @param config
	 *            Storage system {@link Configuration}
	 */
	public static void clearLdap(Configuration config)
	{
		try
		{
			config.clearLdapConfig();
		}
		catch (TPDException e)
		{
		}

		executePoll(config, TPDEventComponentType.AUTHORIZATION);
	}

	/**
	 * Creates the specified fc host paths that do not exist yet
	 *
	 * @param config
	 * @param paths
	 * @param ports
	 * @throws TPDException
	 */
	public static void createFCPaths(Configuration config, String[] paths, List<String> ports) throws TPDException
	{
		// Nothing happens for a null config or no paths.
		if (config == null || paths == null || paths.length == 0)
		{
			return;
		}

		List<String> fcPaths = getFCPathWWNs(config);
		List<String> pathWWNs = new ArrayList<>();

		for (String path : paths)
		{
			// Only WWNs not already present are requested; a WWN repeated in paths is added once
			// per occurrence.
			if (TPDCollectionUtil.nullOrEmpty(fcPaths) || !fcPaths.contains(path))
			{
				pathWWNs.add(path);
			}
		}

		if (pathWWNs.isEmpty())
		{
			return;
		}

		// All new paths go in one request, with ports set only when some are given.
		TPDAddPath createPaths = new TPDAddPath(null, pathWWNs.toArray(new String[pathWWNs.size()]), false, true);

		if (!TPDCollectionUtil.nullOrEmpty(ports))
		{
			createPaths.setPorts(ports);
		}

		config.createFCPath(createPaths);
		executePoll(config, TPDEventComponentType.HOST);
	}

	/**
	 * Removes the specified fc host paths that exist
	 *
	 * @param config
	 * @param paths
	 * @throws TPDException
	 */
	public static void removeFCPaths(Configuration config, String[] paths) throws TPDException
	{
		if (config == null || paths == null || paths.length == 0)
		{
			return;
		}

		List<String> fcPaths = getFCPathWWNs(config);
		List<String> pathWWNs = new ArrayList<>();

		for (String path : paths)
		{
			if (fcPaths.contains(path))
			{
				pathWWNs.add(path);
			}
		}

		for (String pathWWN : pathWWNs)
		{
			// Each path is removed on its own, so one failure does not stop the rest.
			try
			{
				TPDRemovePath removePath = new TPDRemovePath(null, pathWWN, false, true);
				config.removePath(removePath);
			}
			catch (Exception e)
			{
				e.getMessage();
			}
		}

		executePoll(config, TPDEventComponentType.HOST);
	}

	/**
	 * Creates specified config objects
	 *
	 * @param config
	 *            Configuration object
	 * @param configObjs
	 *            lists of config objects to be created in json format
	 * @throws TPDException
	 */
	public static void createConfigObjects(Configuration config, List<String> configObjs) throws TPDException
	{

		// populate config with the required FC paths
		String[] paths = new String[] { "50014380167D71D0", "50014380167D71D2", "50014380167D71D4", "50014380167D71D6" };

		List<String> ports = new ArrayList<>(Arrays.asList("0:2:1", "1:2:1"));
		// The FC paths are ensured before the early return, so they exist even when no config
		// objects are given; their errors propagate.
		createFCPaths(config, paths, ports);

		if (configObjs == null || configObjs.isEmpty())
		{
			return;
		}

		for (String configObj : configObjs)
		{
			try
			{
				JSONObject jsonObj = new JSONObject(configObj);
				String type = jsonObj.getString("type");

				switch (type)
				{
					case "domain":
						createDomain(config, jsonObj.getString("name"));
						break;
					// Both set kinds are handed to createObjectSet with the whole JSON object.
					case "hostset":
					case "domainset":
						createObjectSet(config, jsonObj);
						break;
					case "user":
						createUser(config, jsonObj);
						break;
					case "host":
						createHost(config, jsonObj);
						break;
					case "ldap":
						createLdap(config, jsonObj);
						break;
					default:
						// other object types are ignored
						break;
				}
			}
			catch (JSONException e)
			{
				// JSON errors are rethrown as TPDException; objects created from earlier entries
				// stay.
				throw new TPDException(e.getMessage());
			}
		}
	}

	/**
	 * Clears System configurations like user account, hosts, etc
	 *
	 * @param config
	 */
	public static void clearSystemConfigs(Configuration config)
	{
		// Members are cleared before the sets of their type: hosts before host sets, domains
		// before domain sets.
		clearHosts(config);
		clearObjectSets(config, TPDObjectSetType.HOST);
		clearUsers(config);
		clearDomains(config);
		clearObjectSets(config, TPDObjectSetType.DOMAIN);
		clearLdap(config);
	}

	/**
	 * Gets system config list
	 *
	 * @param systemWWN
	 * @return
	 */
	public static IList<TPDBaseObject> getSystemConfigs(String systemWWN)
	{
		Class[] classes = new Class[] { TPDDomain.class, TPDHost.class, TPDObjectSet.class, TPDArrayUser.class, TPDLdapConfig.class };
		return TPDDataStore.getInstance().get(classes, systemWWN);
	}

	/**
	 * Create Cpg
	 *
	 * @param system
	 * @param name
	 * @param raidLevel
	 * @param deviceType
	 * @param speed
	 *
	 * @throws TPDException
	 */
	public static void createCpg(TPDStorageArray system, String name, TPDRaid raidLevel, TPDDevType deviceType, TPDDevSpeed speed) throws TPDException
	{
		// create cpg
		TPDCreateCpg createCpg = new TPDCreateCpg();

		createCpg.setName(name);

		// create disk pattern
		if (deviceType != null || speed != null)
		{
			// Empty parts leave extra spaces; only a speed of 15 gives "-p  -rpm 15", with two
			// spaces.
			String diskDevPattern = "";
			String diskRpmPattern = "";
			if (deviceType != null)
			{
				diskDevPattern = String.format("-devtype %s", deviceType.name());
			}
			if (speed != null)
			{
				diskRpmPattern = String.format("-rpm %d", speed.getSpeed());
			}

			String diskPattern = String.format("-p %s %s", diskDevPattern, diskRpmPattern);
			createCpg.setDiskPattern(diskPattern);
		}

		int setSize = -1;

		// raidLevel must not be null or the switch throws NullPointerException. Levels other than
		// these four leave the set size at -1.
		switch (raidLevel)
		{
			case ONE:
				setSize = 2;
				break;
			case FIVE:
				setSize = 4;
				break;
			case SIX:
				setSize = 8;
				break;
			case ZERO:
				setSize = 1;
				break;
			default:
				break;
		}

		// One setting value carries both the raid level and the set size and is passed to both
		// setters.
		TPDSettingValue settingValue = new TPDSettingValue();
		settingValue.setRaid(raidLevel.getStateValue());
		settingValue.setActual(setSize);
		createCpg.setRaid(settingValue);
		createCpg.setSetSize(settingValue);

		TPDApi.getInstance().getProvisioningManager().createCpg(system, createCpg);
	}

	public static void clearRemotePortWwns(Configuration conf, TPDLpid tpdLpid) throws TPDOperationException
	{

		// A missing key or a null list leaves the configuration unchanged; otherwise the list is
		// cleared in place.
		if (!conf.getRemotePortWWNs().containsKey(tpdLpid))
		{
			return;
		}

		if (conf.getRemotePortWWNs(tpdLpid) == null)
		{
			return;
		}

		conf.getRemotePortWWNs(tpdLpid).clear();
	}

	public static void customizeFCPort(Configuration configuration, TPDFCPort tpdfcPort, List<FederationMimickerCloneOption> cloneOptions) throws Exception
	{
		for (FederationMimickerCloneOption cloneOption : cloneOptions)
		{
			// Only FCPORT_CLEAR_REMOTEWWPN acts here; other options are ignored.
			switch (cloneOption)
			{
				case FCPORT_CLEAR_REMOTEWWPN:
					clearRemotePortWwns(configuration, tpdfcPort.getLpid());
					break;
			}
		}
	}

	/**
	 * Reset Remote copy
	 *
	 * @param rc
	 */
	public static void clearRemotecopy(TPDRemoteCopy rc)
	{
		if (rc == null)
		{
			return;
		}

		clearList(rc.getGroups());
		clearList(rc.getLinks());
		clearList(rc.getTargets());
	}

	public static <T extends TPDBaseObject> void clearList(List<T> list)
	{
		if (list != null)
		{
			list.clear();
		}
	}

	public static void customizeStorageArray(TPDStorageArray tpdStorageArray, FederationMimickerCloneSpec cloneSpec)
	{

	}

	public static void customizeConfiguration(Configuration configuration, List<FederationMimickerCloneOption> options) throws Exception
	{
		for (FederationMimickerCloneOption option : options)
		{
			switch (option)
			{
				case FCPORT_CLEAR_REMOTEWWPN:
					// Both the physical and the virtual remote WWN maps are cleared.
					if (configuration.getRemotePortWWNs() != null)
					{
						configuration.getRemotePortWWNs().clear();
					}
					if (configuration.getRemoteVPortWWNs() != null)
					{
						configuration.getRemoteVPortWWNs().clear();
					}
					break;
				case CONFIG_CLEAR_FEDERATION:
					configuration.removeFederation();
					break;
				case CONFIG_CLEAR_PEERS:
					clearList(configuration.getPeers());
					break;
				case CONFIG_CLEAR_ALERTS:
					clearList(configuration.getAlerts());
					break;
				case CONFIG_CLEAR_TASKS:
					clearList(configuration.getTasks());
					break;
				case CONFIG_CLEAR_HOSTPATHS:
					clearList(configuration.getHostPath());
					break;
				case CONFIG_CLEAR_HOSTS:
					clearList(configuration.getHosts());
					break;
				// This option clears far more than CPGs: volumes, sets, hosts, domains, tasks,
				// file objects and more, and sets remote copy and file services to null.
				case CONFIG_CLEAR_CPGS:
					clearList(configuration.getCpgs());
					clearList(configuration.getVolumes());
					clearList(configuration.getQosList());
					clearList(configuration.getAdaptiveOptimizationConfigs());
					clearList(configuration.getObjSets());
					clearList(configuration.getVluns());
					clearList(configuration.getAlerts());
					clearList(configuration.getDomains());
					clearList(configuration.getEvents());
					clearList(configuration.getHostPath());
					clearList(configuration.getHosts());
					clearList(configuration.getHostAgent());
					clearList(configuration.getPeers());
					clearList(configuration.getPmTargets());
					clearList(configuration.getScheduleTasks());
					clearList(configuration.getTasks());
					clearList(configuration.getStorageContainers());
					clearList(configuration.getVirtualMachines());
					clearList(configuration.getFileStoragePools());
					clearList(configuration.getFileStores());
					clearList(configuration.getVirtualFileServers());
					configuration.setRemoteCopy(null);
					clearRemotecopy(configuration.getRemoteCopy());
					configuration.setFileServices(null);
					break;
				case FCPORT_CLEAR_VIRTUALPORTS:
					// Each FC port entry is cast to TPDFCPort; an entry of another type throws
					// ClassCastException.
					for (TPDControllerNode node : configuration.getArray().getNodes())
					{
						for (TPDBaseObject obj : node.getFCPorts())
						{
							TPDFCPort fcport = (TPDFCPort) obj;
							clearList(fcport.getVirtPorts());
						}
					}
					break;
				default:
					break;
			}
		}
	}

	public static void customizeConfiguration(Configuration configuration, FederationMimickerCloneSpec cloneSpec) throws Exception
	{
		// The clone spec's options are not consulted; only the CPG list is cleared.
		Optional.ofNullable(configuration.getCpgs()).ifPresent(x -> x.clear());
	}

	public static void applyCustomization(Configuration configuration, List<FederationMimickerCloneSpec> cloneSpecs) throws Exception
	{
		if (cloneSpecs == null)
		{
			return;
		}

		for (FederationMimickerCloneSpec cloneSpec : cloneSpecs)
		{
			// The checks are independent, so an item matching more than one type gets each
			// customization.
			if (cloneSpec.getItem() instanceof Configuration)
			{
				customizeConfiguration((Configuration) cloneSpec.getItem(), cloneSpec);
			}

			if (cloneSpec.getItem() instanceof TPDStorageArray)
			{
				customizeStorageArray((TPDStorageArray) cloneSpec.getItem(), cloneSpec);
			}

			if (cloneSpec.getItem() instanceof TPDFCPort)
			{
				// FC port options are applied to the configuration passed in, not to one taken
				// from the spec.
				customizeFCPort(configuration, (TPDFCPort) cloneSpec.getItem(), cloneSpec.getOptions());
			}
		}
	}

	public static void preCloneCustomization(Configuration conf) throws Exception
	{
		// Options run in list order; CONFIG_CLEAR_CPGS repeats clearing of hosts, host paths and
		// peers done by earlier options.
		customizeConfiguration(conf,
				new ArrayList<>(Arrays.asList(FederationMimickerCloneOption.CONFIG_CLEAR_FEDERATION, FederationMimickerCloneOption.FCPORT_CLEAR_REMOTEWWPN, FederationMimickerCloneOption.CONFIG_CLEAR_HOSTS, FederationMimickerCloneOption.CONFIG_CLEAR_HOSTPATHS, FederationMimickerCloneOption.CONFIG_CLEAR_PEERS, FederationMimickerCloneOption.CONFIG_CLEAR_CPGS, FederationMimickerCloneOption.FCPORT_CLEAR_VIRTUALPORTS)));
		// The array version is set only after all clearing is done.
		setArrayVersion(conf, "3.3.1", "8", "DEVEL");
	}

	public static List<TestSystemDescription> convertToSortedList(Map<String, TestSystemDescription> map)
	{
		// Sorting a copy leaves the map untouched.
		List<TestSystemDescription> sortedList = new ArrayList<TestSystemDescription>(map.values());
		// Ascending by rank; a null rank throws NullPointerException during the sort.
		sortedList.sort(Comparator.comparing(tsd -> tsd.rank));
		return sortedList;
	}

	public static void createAndConfigureClones(FederationTestConfiguration fedTestConfig) throws Exception {

		List<TestSystemDescription> sortedList = convertToSortedList(fedTestConfig.getSystemDscriptionMap());


		for (TestSystemDescription sysDesc : sortedList) {
			String name = sysDesc.name;

			// Any non-empty deviceTypes overwrites the description's own mimicker with S570 before
			// the base configuration is chosen.
			if( sysDesc.deviceTypes != null && 
					sysDesc.deviceTypes.length > 0 &&
					sysDesc.mimicker != Mimickers.S570) {
				logger.warn("Mimicker parent will be reset to S570 for config " + name 
						+ " becasue deviceTypes property is used. Old mimicker was = "
						+ sysDesc.mimicker.name());
				sysDesc.mimicker = Mimickers.S570;

			}
			Mimickers mi = sysDesc.mimicker;
			Integer count = 0;
			Configuration savedconfig = null;

			// get the base config of the mimicker, or create it if it doesn't exist
			if (savedMimickerConfigurations.containsKey(mi.name())) {
				logger.info("FederationTest: Reusing  " + mi.name() + " configuration ");
				savedconfig = savedMimickerConfigurations.get(mi.name());
			} else {

				logger.info("FederationTest: Creating base Configuration from mimicker " + mi.name());
				savedconfig = mi.createConfiguration();

				// always remove remote copy
				if (savedconfig.getRemoteCopy() != null) {

					i("Removing remotecopy from configuration");
					savedconfig.setRemoteCopy(null);
				}

				savedMimickerConfigurations.put(mi.name(), savedconfig);
				mimickerConfigCountMap.put(mi.name(), 0);

				// perform pre-clone customization only on first clone  
				i("Doing pre-clone customizetion");
				// Only non-S570 bases lose federation and remote copy artifacts and their host
				// connections on FC and iSCSI ports. The S570 base keeps its host links.
				if( sysDesc.mimicker != Mimickers.S570) {
					FederationTestUtil.removeFederationAndRemotecopyArtifacts(savedconfig, false);
	
					for( TPDControllerNode node : savedconfig.getArray().getNodes()) {
	
						for( TPDPort port : node.getPorts()) {
	
							TPDPortType portType = port.getType();
	
							if( portType == TPDPortType.FC || portType == TPDPortType.ISCSI) {
								String deviceConnected = port.getDeviceConnected().getDescription();
								if(deviceConnected.equals("Host")) {
									// This is the shared immutable empty list, so anything that
									// later adds to this port's connections would throw.
									port.setConnectedTo(Collections.EMPTY_LIST);
								}
							}
						}
					}
				}
				// Runs for every mimicker, including S570, after the artifact stripping above.
				preCloneCustomization(savedconfig);

				logger.info("FederationTest: created config %s ", mi.name());
			}
			// create the clone
			count = mimickerConfigCountMap.get(mi.name());
			// The limit is checked against the per-mimicker count before it is incremented. The
			// counter is never reset within the run.
			if (count > 230) {
				throw new FE("Max clone count of 230 reached for " + mi.name());
			}
			count++;
			mimickerConfigCountMap.put(mi.name(), count);
			// Shared counter that drives the default 127.0.0.x address.
			MimickerSystemGenerator.totalConfigurationsCreated++;

			// per-mimicker clone number, used as the offset for the clone's IDs and WWNs
			BigInteger offset = new BigInteger("1").multiply(new BigInteger(count+"")) ;

			// Uses the global total across all mimickers, not the per-mimicker count. For example,
			// the fifth clone overall gets 127.0.0.5. The string is a valid IPv4 address only
			// while the total stays at or below 255.
			String newIpAddress = "127.0.0." + MimickerSystemGenerator.totalConfigurationsCreated;

			// The default range 127.0.0.x and the required 127.1. prefix never overlap, so a
			// custom address cannot collide with a generated one. Only custom addresses are
			// tracked for duplicates.
			if (sysDesc.getIpAddress() != null && !sysDesc.getIpAddress().isEmpty()) {
				newIpAddress = sysDesc.getIpAddress();
				// The pattern checks only for four dot-separated groups of one to three digits. It
				// does not check that each group is at most 255.
				if (!IP_ADDRESS_PATTERN.matcher(newIpAddress).find()) {
					throw new FE("Invalid IPAddress in system  " + sysDesc.name + ": " + newIpAddress);
				}
				if (!newIpAddress.startsWith("127.1.")) {
					throw new FE("Invalid IPAddress in system  " + sysDesc.name + ": " + newIpAddress + " Custom IP address must start with 127.1");
				}
				if (customIpAddressMap.containsKey(newIpAddress)) {
					throw new FE("Invalid IPAddress in system  " + sysDesc.name + ": " + newIpAddress + " Address already used in system " + customIpAddressMap.get(newIpAddress));
				} 

				// The address is registered only after every check has passed, so a rejected
				// address stays free.
				customIpAddressMap.put(newIpAddress, sysDesc.name);
			}

			logger.info("FederationTest: Creating clone " + sysDesc.name + 
					". IP Address = " + newIpAddress + 
					" ID offset = " + offset.toString(16).toUpperCase());

			// Every clone of a mimicker is made from the same saved base. The offset and IP
			// address are what make each clone distinct.
			sysDesc.configuration = createCloneAndChangeWWN(savedconfig, sysDesc.name, newIpAddress, offset);
			
			// This must run after the clone is assigned, because it works on
			// sysDesc.configuration.
			FederationTestUtil.initializePhysicalDisksForSupportedDeviceTypes(sysDesc);

			// The expected form is "base#build#release", split into exactly three parts.
			// String.split drops trailing empty parts, so "a#b#" gives two parts and only logs a
			// warning. Any malformed version leaves the cloned version unchanged.
			String vers = sysDesc.getVersion();
			if (vers != null) {
				String[] ary = vers.split("#");

				if (vers.isEmpty() || ary.length != 3) {
					w("invalid version string in System descp %s %s", sysDesc.name, vers);
				} else {
					setArrayVersion(sysDesc.configuration, ary[0], ary[1], ary[2]);
				}
			}

			String model = sysDesc.getModel();

			if (model != null && !model.isEmpty()) {
				sysDesc.configuration.getArray().setModel(model);
				logger.info("FederationTest:  Configuration " + sysDesc.configuration.getArray().getName() +
						": Changed model to " + model);
			}

			ObjectMapper mapper = new ObjectMapper();

			logger.info("FederationTest:  Saving TestSystemDescription in  config");
			sysDesc.configuration.getProperties().put("TestSystemDescription", sysDesc);

			logger.info("FederationTest:  Saving FederationTestConfiguration in  config");
			sysDesc.configuration.getProperties().put("FederationTestConfiguration", fedTestConfig);
			
			sysDesc.configuration.getProperties().put("isOIUSystem", sysDesc.isOIUSystem);
			sysDesc.configuration.getProperties().put("addToCredentialStore", sysDesc.addToCredentialStore);
			sysDesc.configuration.getProperties().put("addToCredentialStoreAsDisconnected", sysDesc.addToCredentialStoreAsDisconnected);
			sysDesc.configuration.getProperties().put("defaultUser", sysDesc.defaultUser);
			sysDesc.configuration.getProperties().put("defaultUserPw", sysDesc.defaultUserPw);
			sysDesc.configuration.getProperties().put("oiuArrayType", sysDesc.oiuArrayType);
			sysDesc.configuration.getProperties().put("oiuArrayId", sysDesc.oiuArrayId);
			sysDesc.configuration.getProperties().put("oiuPort", sysDesc.oiuPort);

		}
	}
	
	
	public static void setArrayVersion(Configuration config, String baseVersion, String build, String release) {

		// set arraywide version, composite version and all component versions
		config.getArray().setVersion( 
				config.getArray().getVersion()
				.buildFrom()
				.setBase(baseVersion)
				.setBuild(build)
				.setRelease(release)
				.build()
				);

		// exclude versions containint one of these
		Set<String> compsToExclude = Sets.newHashSet("BIOS", "Firmware", "VASA", "SNMP", "SSH");

		ArrayList<TPDVersion> newVersions = new ArrayList<TPDVersion>();

		// Entries are rebuilt in their original order. Excluded components are copied through
		// unchanged.
		for (TPDVersion v : config.getArray().getCompVersions(true)) {

			if (contains(v.getName(), compsToExclude)) {
				newVersions.add(v);
			} else {
				TPDVersion modded = v.buildFrom()
						.setBase(baseVersion)
						.setBuild(build)
						.setRelease(release)
						.build();
				newVersions.add(modded);
			}
		}

		config.getArray().setCompVersions(newVersions);
	}

	/**
	 * True if any listed substring occurs in the name. The match is case-sensitive, so "BIOS"
	 * matches "System BIOS" but not "bios". An empty set always gives false.
	 */
	private static boolean contains(String checking, Set<String> possiblesubstrings) {

		return possiblesubstrings.stream().filter(ps -> checking.contains(ps)).count() > 0;
	}
	
	
	/**
	 * Builds four federated systems named prefix_1 to prefix_4 and four migration sources, each
	 * pointing at the federated system with the same index. Exceptions are logged and swallowed,
	 * so the returned list may be empty.
	 */
	public static List<Configuration> createConfiguration4X4_11223344(
			String federationName, String fedSystemNamePrefix, String migrationSystemNamePtrfix) throws Exception {
		List<Configuration> list = new ArrayList<Configuration>();
		
		try {
			logger.info("FederationTest: Creating configuration 4X4_11223344. " + fedSystemNamePrefix + ", " + migrationSystemNamePtrfix);

			FederationTestConfiguration simpleConfig = new FederationTestConfiguration();
			simpleConfig.setName(federationName);
			simpleConfig.createSsmcFederation = true;
			
			for (int i = 1; i <= 4; i++) {
				TestSystemDescription desc = new TestSystemDescription();
				desc.setRole(TestSystemRole.FEDERATED);
				desc.setParent(TestSystemType.MIMICKER);
				simpleConfig.addTestSystem(desc, fedSystemNamePrefix + "_" + i);
			}
			
			for (int i = 1; i <= 4; i++) {

				TestSystemDescription desc = new TestSystemDescription();
				desc.setRole(TestSystemRole.MIGRATION_SOURCE);
				desc.setParent(TestSystemType.MIMICKER);
				desc.destinationSystems = Arrays.asList(fedSystemNamePrefix + "_" + i);
				simpleConfig.addTestSystem(desc, migrationSystemNamePtrfix + "_" + i);
			}
			
			configureSystemsForFederationUsingSimplifiedZoning(simpleConfig);

			
			for (TestSystemDescription d: simpleConfig.getSystemDscriptionMap().values()) {
				list.add(d.configuration);
			}			
		} catch (Exception e) {
			logger.error("FederationHelper. Failed " + getStackTrace(e));
		}
		return list;
	}
	
	/**
	 * This variant does not remove an existing "oneSystemFedCluster" first. If one is already
	 * present, the poll returns true on its first pass. Returns false on timeout or TPDException.
	 */
	public static boolean createDefaultOneSystemFederationFromS570(String s570Uid) throws Exception {
        TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
        
		TPDStorageArray stArrayS570 = TPDApi.getStorageArrayByUID(s570Uid);

		

		ArrayList<TPDCreateClusterMember> members = new ArrayList<TPDCreateClusterMember>();
		
		//S570
		TPDPort peerPortS570 = createPort(stArrayS570, 2, 1, 2); //2:1:2
		TPDPort peerPairPortS570 = createPort(stArrayS570, 3, 1, 2); //3:1:2
		TPDFederationPortPair peerPortPairS570 = new TPDFederationPortPair(peerPortS570, peerPairPortS570);

		TPDPort hostPortS570 = createPort(stArrayS570, 2, 1, 1);//2:1:1
		TPDPort hostPairPortS570 = createPort(stArrayS570, 3, 1, 1);//3:1:1
		TPDFederationPortPair hostPortPairS570 = new TPDFederationPortPair(hostPortS570, hostPairPortS570);
		
		TPDCreateClusterMember memberS570 = new TPDCreateClusterMember(stArrayS570, peerPortPairS570, hostPortPairS570);
				
		members.add(memberS570);
		
        String clusterName = "oneSystemFedCluster";
        TPDCreateFederationCluster cluster = new TPDCreateFederationCluster(clusterName, "", "", false, false, members);
        try {
            federationManager.createFederationCluster(cluster);

            // Polls every 1.5 seconds against a 60-second wall-clock deadline.
            Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT;
            
            
            
            while (System.currentTimeMillis() < timeout) {
                
            	if (null != getFederationCluster(federationManager, clusterName)) {
            		return true;
            	}
            	
                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
            }
        } catch (TPDException e) {
            e.printStackTrace();
        }

        return false;
    }
	
	
	
	
	/**
	 * The connector always targets the S570 mimicker configuration, whatever UID is passed. Only
	 * the polling uses the UID. Returns null on timeout or TPDException.
	 */
	public static TPDFederation createImportFederationFromS570(String s570Uid, String clusterName) throws Exception {
        TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
        TPDFederationManagerUtil fedUtil = TPDFederationManagerUtil.getInstance();
        
		TPDApi.getStorageArrayByUID(s570Uid);

	
		TPDFederation fed = null;
		
        TPDBaseFederationOp createFedOp = new TPDBaseFederationOp(clusterName, null, null, null);
        
        try {
        	 Configuration config = Mimickers.S570.getConfig();
        	 TPDMimickerConnector connector = new TPDMimickerConnector(config, config.getArray().getIpAddress().toString());
             
            fedUtil.createFed(connector, createFedOp);

            Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT;
            
            while (System.currentTimeMillis() < timeout) {
                
            	if (null != federationManager.getFederation(s570Uid)) {
            		fed = federationManager.getFederation(s570Uid);
            		System.out.println("federation: uuid = " + fed.getFedUUID() +
            				" clustername = " + fed.getName());
            		return fed;
            	}
            	
                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
            }
        } catch (TPDException e) {
            e.printStackTrace();
        }

        return fed;
    }
	
	/**
	 * Same pattern as the import: always goes through the S571 mimicker configuration and polls by
	 * the given UID, returning null on timeout or error.
	 */
	public static TPDFederation joinS571WithFederationS570(String s571Uid, String clusterName, String fedUuid, String comments) throws Exception {
        TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
        TPDFederationManagerUtil fedUtil = TPDFederationManagerUtil.getInstance();
        
		TPDApi.getStorageArrayByUID(s571Uid);

		TPDFederation fed = null;
		
        TPDBaseFederationOp joinFedOp = new TPDBaseFederationOp(clusterName, fedUuid, comments, null);
        
        try {
        	 Configuration config = Mimickers.S571.getConfig();
        	 TPDMimickerConnector connector = new TPDMimickerConnector(config, config.getArray().getIpAddress().toString());
             
            fedUtil.joinFed(connector, joinFedOp);

            Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT;
            
            while (System.currentTimeMillis() < timeout) {
            	if (null != federationManager.getFederation(s571Uid)) {
            		fed = federationManager.getFederation(s571Uid);
            		System.out.println("federation: uuid = " + fed.getFedUUID() +
            				" clustername = " + fed.getName());
            		return fed;
            	}
            	
                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
            }
        } catch (TPDException e) {
            e.printStackTrace();
        }

        return fed;
    }
	
	/**
	 * The port is looked up through the API only to get its name. The offline request and the
	 * state check both go through the S570 mimicker configuration. Returns true only if port 2:1:2
	 * then reports "offline".
	 */
	public static boolean setPortOfflineS570(String s570Uid) throws Exception {
       TPDApi.getInstance().getFederationManager();
      TPDFederationManagerUtil.getInstance(); 
      TPDStorageArray stArrayS570 = TPDApi.getStorageArrayByUID(s570Uid);

		TPDPort peerPortS570 = createPort(stArrayS570, 2, 1, 2); //2:1:2
		try {
       	Configuration config = Mimickers.S570.getConfig();
       	TPDMimickerConnector connector = new TPDMimickerConnector(config, config.getArray().getIpAddress().toString());
            TPDBaseOp setOffline;
       	    setOffline = new TPDBaseOp();
       	  setOffline.setName(peerPortS570.getName());
       	    connector.setPortOffline(setOffline);
       	   
       	   Map<TPDPortType, List<TPDPort>> ports = config.getPorts();
   		List<TPDPort> portList = ports.get(TPDPortType.FC);
   		TPDFCPort port = (TPDFCPort) ConfigUtil.getTPDBaseObjectByName("2:1:2", portList);
   		if(port.getState().getActual().getShortDescription().equals("offline")) {
   		return true;}
       	  
        } catch (TPDException e) {
            e.printStackTrace();
        }

        return false;

   }
	
	 /**
	  * The existing "testcluster" is deleted first, so the poll below cannot succeed on a stale
	  * cluster. Success also requires at least as many federated systems as members requested,
	  * here two.
	  */
	 public static boolean createDefaultFederationFromS570S571(String s570Uid, String s571Uid) throws Exception {
	        TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
	        TPDStorageArray stArrayS570 = TPDApi.getStorageArrayByUID(s570Uid);
	        TPDStorageArray stArrayS571 = TPDApi.getStorageArrayByUID(s571Uid);

	        ArrayList<TPDCreateClusterMember> members = new ArrayList<TPDCreateClusterMember>();
	        
	        //S570 
			TPDPort peerPortS570 = createPort(stArrayS570, 2, 1, 2); //2:1:2
			TPDPort peerPairPortS570 = createPort(stArrayS570, 3, 1, 2); //3:1:2
			TPDFederationPortPair peerPortPairS570 = new TPDFederationPortPair(peerPortS570, peerPairPortS570);
			
			TPDPort hostPortS570 = createPort(stArrayS570, 2, 1, 1);//2:1:1
			TPDPort hostPairPortS570 = createPort(stArrayS570, 3, 1, 1);//3:1:1
			TPDFederationPortPair hostPortPairS570 = new TPDFederationPortPair(hostPortS570, hostPairPortS570);
			
			
	        //S571 
	        
	        TPDPort peerPortS571 = createPort(stArrayS571, 2, 1, 2); //2:1:2
			TPDPort peerPairPortS571 = createPort(stArrayS571, 3, 1, 2); //3:1:2
			TPDFederationPortPair peerPortPairS571 = new TPDFederationPortPair(peerPortS571, peerPairPortS571);
			
			TPDPort hostPortS571 = createPort(stArrayS571, 2, 1, 1);//2:1:1
			TPDPort hostPairPortS571 = createPort(stArrayS571, 3, 1, 1);//3:1:1
			TPDFederationPortPair hostPortPairS571 = new TPDFederationPortPair(hostPortS571, hostPairPortS571);
			
			
			TPDCreateClusterMember memberS570 = new TPDCreateClusterMember(stArrayS570, peerPortPairS570, hostPortPairS570);
			
			TPDCreateClusterMember memberS571 = new TPDCreateClusterMember(stArrayS571, peerPortPairS571, hostPortPairS571);
			
			members.add(memberS570);
			members.add(memberS571);
			
	        String clusterName = "testcluster";
	        // Deletion failures are only printed, and creation proceeds anyway.
	        removeFederationCluster(federationManager, clusterName);
	        TPDCreateFederationCluster cluster = new TPDCreateFederationCluster(clusterName, "", "", false, false, members);
            int membersToCreate = cluster.getClusterMembers().size();
            
	        try {
	            federationManager.createFederationCluster(cluster);

	            Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT;
	            
	            
	            
	            
	            while (System.currentTimeMillis() < timeout) {
	                
	            	TPDFederationCluster fedCluster = (TPDFederationCluster) getFederationCluster(federationManager, clusterName);
                    if (fedCluster != null) {
                        // A null federated-systems list counts as zero members.
                        int memberCount = fedCluster.getFederatedSystems() == null ? 0 : fedCluster.getFederatedSystems().size();
                        if (memberCount >= membersToCreate) {
	            		return true;
                    }
	            	}
	            	
	                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
	            }
	        } catch (TPDException e) {
	            e.printStackTrace();
	        }
	
	        return false;
	    }
	
	/**
	 * Does nothing if no cluster has this name. Otherwise it returns once the cluster is gone or
	 * after 60 seconds, whichever comes first.
	 */
	private static void removeFederationCluster(TPDFederationManagerIfc federationManager, String clusterName) {
	    TPDBaseObject cluster = getFederationCluster(federationManager, clusterName);
	    if (cluster == null) {
            return;
        }
	    try {
            federationManager.deleteFederationCluster((TPDFederationCluster) cluster);
            
            Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT;
            
            while (System.currentTimeMillis() < timeout) {
                
                if (null == getFederationCluster(federationManager, clusterName)) {
                    return;
                }
                
                TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
            }
        } catch (TPDMultipleException e) {
            e.printStackTrace();
        } catch (TPDException e) {
            e.printStackTrace();
        }

	}
	
	/**
	 * Returns the first cluster whose name equals clusterName exactly. Returns null if the list is
	 * null or empty, or if nothing matches.
	 */
	private static TPDBaseObject getFederationCluster(TPDFederationManagerIfc federationManager, String clusterName) {
        IList<TPDFederationCluster> clusters = federationManager.getFederationClusters();
        if (clusters == null || clusters.isEmpty()) {
            return null;
        }
        
        for (TPDFederationCluster cluster: clusters) {
            if (cluster != null && cluster.getName() != null &&
                    cluster.getName().equals(clusterName)) {
                return cluster;
            }
        }
        return null;
	}
	
        /**
         * The lookup is done in the mimicker configuration and then repeated by UID in the
         * federation manager cache, waiting up to 60 seconds. On timeout the configuration object
         * is returned instead, so callers cannot tell which copy they got. Unknown types, an empty
         * list or no match give null.
         */
        public static <T extends TPDBaseObject> T getObjectByName(Configuration config, String name, String  type) {            
            List<T> objects = null;            
            
            switch (type) {
                
                case "virtual-volumes":
                    objects = (List<T>) config.getVolumes();
                    break;
                // All three keys search the same object-set list, so a name can match either kind
                // of set.
                case "vvsets":
                case "vv-sets":
                case "host-sets":
                    objects = (List<T>) config.getObjSets();
                    break;

                case "hosts":
                    objects = (List<T>) config.getHosts(); 
                    break;
                case "cpgs":
                    objects = (List<T>) config.getCpgs(); 
                    break;
                default:
                    break;
            }
            
            if (objects == null || objects.isEmpty()) {
                return null;
            }
            
             T  obj = ConfigUtil.getTPDBaseObjectByName(name, objects);
             
            if (obj == null ) {
                 return null;
             }
             
             TPDFederationManagerIfc federationManager = TPDApi.getInstance().getFederationManager();
                
             Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT;
             while (System.currentTimeMillis() < timeout) {
                 T cacheObject = (T) federationManager.getObject(obj.getUID());
                    
                 if (cacheObject != null) {
                     return cacheObject;
                 }
                    
                 TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
             }
             
             return obj;

             
        }
        
        /**
         * Looks up an existing port by node, slot and port, for example 2, 1, 2 for 2:1:2. It
         * creates nothing and returns whatever findPort returns.
         */
        public static TPDPort createPort(TPDStorageArray stArray, long n, long s, long p) {
    		
    		TPDLpid lpid = TPDLpid.build(n, s, p);
    		
    		return stArray.findPort(lpid);
    	}

    public static Configuration createCloneAndChangeWWN(Configuration sourceConfiguraton, String name, String ip, BigInteger wwnOffset) throws Exception {

        // The returned clone has its array WWN, UID, serial, ID, volume WWNs and FC port WWNs all
        // moved by one shared offset.
        TPDStorageArray arry = sourceConfiguraton.getArray();
        
        BigInteger offset = wwnOffset;
        BigInteger newWwn = arry.getWWN().add(offset);
        // customSystemWWNs is static, so uniqueness holds across every clone made in this JVM. On
        // a clash the offset grows by 1 until the sum is unused. Every later shift uses that final
        // offset.
        while (customSystemWWNs.contains(newWwn)) {
            //Keep trying till we come up with a unique WWN
            offset = offset.add(new BigInteger("1"));
            newWwn = arry.getWWN().add(offset);
        }
        customSystemWWNs.add(newWwn);

        // The array UID is the new WWN in uppercase hex, e.g. 255 becomes "FF".
        String newArrayUID = newWwn.toString(16).toUpperCase();
        String newSerialNumber = arry.getSerialNumber();

        if (newSerialNumber.matches("\\p{XDigit}+")) {
            // An all-digit serial is read as a decimal number and the offset is added, e.g.
            // "1234567" with offset 3 gives "1234570".
            newSerialNumber = new BigInteger(newSerialNumber).add(offset).toString().toUpperCase();
        } else {
            // Non-hex serials are rotated left by offset modulo length, e.g. "ABCDE" with offset 7
            // gives index 2 and "CDEAB".
            int index = offset.intValue() % newSerialNumber.length();
            newSerialNumber = newSerialNumber.substring(index) + newSerialNumber.substring(0, index);
        }

        String newIpAddress = ip;
        String newName = name;

        Configuration newConfig = Configuration.clone(sourceConfiguraton, newArrayUID, newSerialNumber, newWwn, newName);
        newConfig.getArray().setIpAddress(newIpAddress);

        //Increment the ID by offset
        Long newId = arry.getID() + offset.longValue();
        // The ID uses the final offset, which may exceed wwnOffset after a WWN clash.
        newConfig.getArray().setID(newId);

        // fix volumes wwns
        List<TPDVolume> volumes = new ArrayList<>();
        for (TPDVolume tpdVolume : newConfig.getVolumes()) {
            TPDVolume.Builder tpdVolumeBuilder = TPDVolume.newBuilder(tpdVolume);
            // Volume WWNs move by the same offset but are stored as lowercase hex, unlike the
            // array UID.
            tpdVolumeBuilder.setWWN(tpdVolume.getWWN().add(offset).toString(16));
            volumes.add(tpdVolumeBuilder.build());
        }
        newConfig.setVolumes(volumes);

        //Update the IP address
        List<TPDNetPort> adminPorts = newConfig.getArray().getAdminPorts();
        // The FC port WWN shifts are nested under this check. When the array has no admin port
        // list, node and port WWNs keep their source values while the array and volume WWNs move.
        if (adminPorts != null) {
            // Only the first IPv4 admin port takes the new address. Other admin ports keep the
            // source address.
            adminPorts.stream()
                    .filter(p -> (p instanceof TPDNetPortIPv4))
                    .findFirst()
                    .ifPresent(np -> np.setIpAddress(newIpAddress));
            
            for (TPDControllerNode node : newConfig.getArray().getNodes()) {
                List<TPDFCPort> allPorts = new ArrayList<>();
                allPorts.addAll(node.getFCPorts());
                allPorts.addAll(node.getRCFCPorts());
                allPorts.addAll(node.getFCoEPorts());

                for (TPDFCPort tpdfcPort : allPorts) {
                    // Port WWNs equal to -1 are left as they are. Any other value moves by the
                    // same offset as the array WWN, so partner references between clones stay
                    // consistent.
                    if (!new BigInteger("-1").equals(tpdfcPort.getNodeWWN()))
                        tpdfcPort.setNodeWWN(tpdfcPort.getNodeWWN().add(offset));

                    if (!new BigInteger("-1").equals(tpdfcPort.getPortWWN()))
                        tpdfcPort.setPortWWN(tpdfcPort.getPortWWN().add(offset));

                    if (!new BigInteger("-1").equals(tpdfcPort.getPartnerPortWWN()))
                        tpdfcPort.setPartnerPortWWN(tpdfcPort.getPartnerPortWWN().add(offset));

                    if (!new BigInteger("-1").equals(tpdfcPort.getPartnerNodeWWN()))
                        tpdfcPort.setPartnerNodeWWN(tpdfcPort.getPartnerNodeWWN().add(offset));
                }
            }
        }

        return newConfig;
    }
    
    public static TPDLpid toTPDLpid(String nsp) throws Exception{
        
        TPDLpid.Builder lpidBuilder = TPDLpid.newBuilder();
        
        try{
            String[] parts = nsp.split(":");
            
            if(parts.length==3) {
                // short string syntax
                int node = Integer.parseInt(parts[0]);
                int slot = Integer.parseInt(parts[1]);
                int port = Integer.parseInt(parts[2]);
                
                // Accepts node 0-7, slot 0-9 and port 0-9 in "n:s:p" form, e.g. "1:2:3". "8:0:1",
                // "1:2" and non-numeric parts are rejected.
                if(node <0 || node >7 || slot<0 || slot>9 || port<0 || port>9){
                    throw new Exception("Invalid NSP value");
                }
                
                lpidBuilder.setNode(node).setSlot(slot).setPort(port);
            } else {
                throw new Exception("Invalid NSP value");
            }
            
            return lpidBuilder.build();
        } catch (Exception e) {
            throw new FE("Invalid NSP value: %s", nsp);
        }
    }
    
    public static TPDFCPort getFcPort(Configuration configuration, String nsp) throws Exception {
        return getFcPort(configuration, toTPDLpid(nsp));
    }
    
    public static TPDFCPort getFcPort(Configuration configuration, TPDLpid nsp) throws Exception {
        for(TPDBaseObject obj : configuration.getArray().getFCPorts()){
            TPDFCPort port = TPDFCPort.class.cast(obj);
            if(port.getLpid().compareTo(nsp)==0)
                return port;
        }
        
        throw new FE("FC port %s not found. Port is missing or not FC ", nsp);
    }
    
    public static TPDFCPort getFcOrRcFcPort(Configuration configuration, TPDLpid nsp) throws Exception {
        // RC FC ports are searched before plain FC ports, so an lpid present in both lists
        // resolves to the RC port.
        for(TPDBaseObject obj : configuration.getArray().getRCFCPorts()){
            TPDFCPort port = TPDFCPort.class.cast(obj);
            if(port.getLpid().compareTo(nsp)==0)
                return port;
        }

        for(TPDBaseObject obj : configuration.getArray().getFCPorts()){
            TPDFCPort port = TPDFCPort.class.cast(obj);
            if(port.getLpid().compareTo(nsp)==0)
                return port;
        }
        
        throw new FE("FC port %s not found. Port is missing or not FC/RCFC ", nsp);
    }
    
    /**
     * Returns the list stored for lpid, creating and registering an empty one when none exists.
     */
    private static List<BigInteger> getOrCreateWwnFromRemotePortWWNMap(Configuration configuration, TPDLpid lpid) {
        Map<TPDLpid, List<BigInteger>> map = configuration.getRemotePortWWNs();

        if (map == null) {
            map = new HashMap<>();
        }

        List<BigInteger> list;

        if (!map.containsKey(lpid)) {
            list = new ArrayList<>();
            map.put(lpid, list);
        } else {
            list = map.get(lpid);
        }
        return list;
    }
    
    /**
     * ADD appends only WWNs not already present and keeps their order. Any other op removes every
     * occurrence of the given WWNs. An emptied list stays in the map.
     */
    public static void addRemotePortWWN(PathOp op, Configuration configuration, TPDLpid lpid, List<BigInteger> remoteWWNs) {
        List<BigInteger> list = getOrCreateWwnFromRemotePortWWNMap(configuration, lpid);

        if (op == PathOp.ADD) {
            for (BigInteger remoteWWN : remoteWWNs) {
                if (!list.contains(remoteWWN)) {
                    list.add(remoteWWN);
                }
            }
        } else {
            list.removeAll(remoteWWNs);
        }
    }
    
    public static void addRemotePortWWN(PathOp op, Configuration configuration, TPDLpid lpid, BigInteger remoteWWN) {
        List<BigInteger> list = getOrCreateWwnFromRemotePortWWNMap(configuration, lpid);

        if (op == PathOp.ADD) {
            if (!list.contains(remoteWWN)) {
                list.add(remoteWWN);
            }
        } else {
            // Removes only the first occurrence. Lists filled through ADD hold each WWN once.
            if (list.contains(remoteWWN)) {
                list.remove(remoteWWN);
            }
        }
    }
    
    public static void addVirtualPortRemotePortWWN(PathOp op, Configuration configuration, TPDLpid lpid, BigInteger virtulPortWWN, BigInteger remoteWWN) {

        Map<TPDLpid, Map<BigInteger, List<BigInteger>>> map;
        List<BigInteger> remoteWwnList;
        Map<BigInteger, List<BigInteger>> innerMap;

        map = configuration.getRemoteVPortWWNs();

        // The nested maps are built lazily, and only for ADD. A REMOVE that finds the lpid or
        // vport level absent returns without logging or changing anything.
        if (map == null) {
            if (op == PathOp.REMOVE)
                return;
            remoteWwnList = new ArrayList<>();
            innerMap = new HashMap<>();
            // A newly created list already holds remoteWWN, so the contains check in the ADD
            // branch below keeps it from being added twice.
            remoteWwnList.add(remoteWWN);
            innerMap.put(virtulPortWWN, remoteWwnList);
            map = new HashMap<>();
            map.put(lpid, innerMap);
            configuration.setRemoteVPortWWNs(map);
        } else if (!map.containsKey(lpid)) {
            if(op == PathOp.REMOVE)
                return;
            remoteWwnList = new ArrayList<>();
            innerMap = new HashMap<>();
            remoteWwnList.add(remoteWWN);
            innerMap.put(virtulPortWWN, remoteWwnList);
            map.put(lpid, innerMap);
        } else {
            innerMap = map.get(lpid);
            if (!innerMap.containsKey(virtulPortWWN)) {
                if(op == PathOp.REMOVE)
                    return;

                remoteWwnList = new ArrayList<>();
                remoteWwnList.add(remoteWWN);
                innerMap.put(virtulPortWWN, remoteWwnList);
            } else {
                remoteWwnList = innerMap.get(virtulPortWWN);
            }
        }

        if (op == PathOp.ADD) {
            if (!remoteWwnList.contains(remoteWWN)) {
                remoteWwnList.add(remoteWWN);
            }
            i("Added vportRemoteWWN in %s: lpid = %s, vport = %s, remotePort = %s ", configuration, lpid, virtulPortWWN.toString(16).toUpperCase(), remoteWWN.toString(16).toUpperCase());
        } else {
            remoteWwnList.remove(remoteWWN);
            i("Removed vportRemoteWWN in %s: lpid = %s, vport = %s, remotePort = %s ", configuration, lpid, virtulPortWWN.toString(16).toUpperCase(), remoteWWN.toString(16).toUpperCase());

            //Clean up emptied entries from these maps
            if (remoteWwnList.isEmpty()) {
                innerMap.remove(virtulPortWWN);
            }

            if (innerMap.isEmpty()) {
                map.remove(lpid);
            }
        }
    }

    public static <T> T as(Class<T> t, Object o) {
        // Yields null both for a non-matching type and for a null object.
        return t.isInstance(o) ? t.cast(o) : null;
    }

    public static void configureSystemsForFederationUsingSimplifiedZoning(FederationTestConfiguration fedTestConfig) throws Exception {
        createAndConfigureClones(fedTestConfig);
        configureFCPortsForFederation(fedTestConfig);
        configureRemotePortWWNsAndPeersForFederation(fedTestConfig);
        if (!fedTestConfig.createSsmcFederation) {
        }

        // WARN!!! fragile code ahead, and copy-paste too!
        fedTestConfig.getSystemDscriptionMap()
                .values()
                .stream()
                .filter(d -> d.getRole() == TestSystemRole.FEDERATED && d.injectFederation
                        && d.federationVersion == FederationVersion.FED331)
                .forEach(desc -> {
                    // For each injected FED331 system, every injected FED331 system, including
                    // itself, is built into a member and added to that system's federation. N such
                    // systems give N members in each federation.
                    fedTestConfig.getSystemDscriptionMap()
                            .values()
                            .stream()
                            .filter(d -> d.getRole() == TestSystemRole.FEDERATED && d.injectFederation
                                    && d.federationVersion == FederationVersion.FED331)
                            .map(d -> {
                                // init member
                                Configuration config = d.configuration;
                                TPDStorageArray array = config.getArray();
                                TPDFedSystem fedMem = new TPDFedSystem();
                                fedMem.setName(array.getName());
                                fedMem.setArrayUID(array.getArrayUID());
                                // Each NSP must equal the string form of an FC port's lpid, or the
                                // build fails. Port indexes are 1-based.
                                fedMem.setHostPorts(Arrays.stream(d.hostNspList)
                                        .map(nsp -> {
                                            // init host port
                                            return new TPDFedPortInfo(nsp, d.configuration.getPorts()
                                                    .get(TPDPortType.FC)
                                                    .stream()
                                                    .filter(p -> p.getLpid().toString().equals(nsp))
                                                    .map(p -> TPDFCPort.class.cast(p))
                                                    .findFirst()
                                                    .orElseThrow(() -> new RuntimeException("blah"))
                                                    .getPortWWN()
                                                    .toString(16)
                                                    .toUpperCase(), "host",
                                                    Arrays.asList(desc.hostNspList).indexOf(nsp) + 1);
                                        })
                                        .collect(Collectors.toList()));
                                fedMem.setPeerPorts(Arrays.stream(d.peerNspList)
                                        .map(nsp -> {
                                            // init peer port
                                            return new TPDFedPortInfo(nsp, d.configuration.getPorts()
                                                    .get(TPDPortType.FC)
                                                    .stream()
                                                    .filter(p -> p.getLpid().toString().equals(nsp))
                                                    .map(p -> TPDFCPort.class.cast(p))
                                                    .findFirst()
                                                    .orElseThrow(() -> new RuntimeException("blah"))
                                                    .getPortWWN()
                                                    .toString(16)
                                                    .toUpperCase(), "peer",
                                                    Arrays.asList(desc.peerNspList).indexOf(nsp) + 1);
                                        })
                                        .collect(Collectors.toList()));
                                return fedMem;
                            })
                            .forEach((TPDFedSystem m) -> {
                                desc.configuration.getFederation().addFedMember(m);
                            });
                });

        i("addMigrationSources = %s ", fedTestConfig.addMigrationSources);
        // With this flag off, no migration source is added at all and the method ends here.
        if (!fedTestConfig.addMigrationSources) {
            w("Migration Sources will not be added");
            return;
        }
        // WARN!!! fragile code ahead, and copy-paste too!
        for (Map.Entry<String, TestSystemDescription> entry : fedTestConfig.getSystemDscriptionMap(TestSystemRole.MIGRATION_SOURCE)
                .entrySet()) {
            TestSystemDescription desc = entry.getValue();
            // When no explicit destinationsToAdd list is set, the source goes to all of its
            // destinationSystems.
            List<String> destinationsToAdd = desc.destinationsToAdd != null ? desc.destinationsToAdd : desc.destinationSystems;

            i("%s addAsMigrationSource = %s ", desc.configuration.getArray().getName(), desc.addAsMigrationSource);
            if (!desc.addAsMigrationSource) {
                w("%s will not be added as Migration Source", desc.configuration.getArray().getName());
                continue;
            }

            TPDFedSystem migSrc = new TPDFedSystem();
            if (desc.isOIUSystem) {
                migSrc.setType("OIU");
            } else {
                migSrc.setType("SMS");
            }
            //Sanity check all dest systems must have federation, otherwise it is invalid
            if (!destinationsToAdd.stream()
                    .allMatch(s -> {
                        return fedTestConfig.getSystemDscriptionMap().containsKey(s) && fedTestConfig.getSystemDscriptionMap().get(s).injectFederation;
                    })) {
                throw new RuntimeException("Migration source " + desc.configuration.getArray().getName() + "  has destination(s) without federations.");
            }

            migSrc.setName(entry.getKey());
            migSrc.setArrayUID(desc.configuration.getArray().getArrayUID());
            migSrc.setHostPorts(Arrays.stream(desc.hostNspList).map(nsp -> {
                return new TPDFedPortInfo(nsp,
                        desc.configuration.getPorts().get(TPDPortType.FC).stream()
                                .filter(p -> p.getLpid().toString().equals(nsp))
                                .map(p -> TPDFCPort.class.cast(p))
                                .findFirst().orElseThrow(() -> new RuntimeException("host port " + nsp + " not found in config " + entry.getKey()))
                                .getPortWWN().toString(16).toUpperCase(),
                        "host", Arrays.asList(desc.hostNspList).indexOf(nsp) + 1);
            }).collect(Collectors.toList()));
            migSrc.setPeerPorts(Arrays.stream(desc.peerNspList).map(nsp -> {
                return new TPDFedPortInfo(nsp,
                        desc.configuration.getPorts().get(TPDPortType.FC).stream()
                                .filter(p -> p.getLpid().toString().equals(nsp))
                                .map(p -> TPDFCPort.class.cast(p))
                                .findFirst().orElseThrow(() -> new RuntimeException("host port " + nsp + " not found in config " + entry.getKey()))
                                .getPortWWN().toString(16).toUpperCase(),
                        "peer", Arrays.asList(desc.peerNspList).indexOf(nsp) + 1);
            }).collect(Collectors.toList()));

            // One op is built per migration source and reused for each of its destinations.
            TPDSetFederationOp addMigSourceFedOp = new TPDSetFederationOp(fedTestConfig.getName(), fedTestConfig.getComment(), migSrc);
            for (String destSysName : destinationsToAdd) {
                TestSystemDescription dstSystem = fedTestConfig.getSystemDscriptionMap().get(destSysName);
                if (dstSystem == null) {
                    throw new FE("Migration source " + desc.configuration.getArray().getName() + "  has non existing destination: " + destSysName);
                }
                // Only FED331 destinations store the key-value pair, keyed by the op key and
                // carrying the source array UID. Other versions are only logged.
                if (dstSystem.federationVersion == FederationVersion.FED331) {
                    dstSystem.configuration.addKeyValuePair(addMigSourceFedOp.getKey(), "fed", "0", 0L, addMigSourceFedOp.getFedSystem().getArrayUID(), addMigSourceFedOp.getValue());
                } else {
                    i("Destination Fed version is " + FederationVersion.FED322 +
                            "Migration source keyvalue pair will not be added to destination " + destSysName);
                }
            }
        }
    }

    public static List<TPDFCHostPath> createInFormHostPathsInSourceForDestination(Configuration source, TPDFCPort sourcePort, TPDHostAgent hAgent,
            Configuration destination, TPDFCPort destPort, int numVpaths) {
        List<TPDFCHostPath> hostPaths = new ArrayList<>();

        List<BigInteger> peerPortAndVirtualPorts = new ArrayList<>();

        // The physical peer port WWN comes first, then its virtual port WWNs. Each gets one path,
        // so the list holds 1 plus the number of virtual ports.
        peerPortAndVirtualPorts.add(destPort.getPortWWN());
        peerPortAndVirtualPorts.addAll(getVirtualPortWWNs(destPort));
        for (BigInteger destinationWWN : peerPortAndVirtualPorts) {
            // The destination array UID, in uppercase, is passed as the host name of each path.
            hostPaths.add(createTPDHostPathForWWN(source, sourcePort, destination.getArray().getArrayUID().toUpperCase(),
                    hAgent != null ? hAgent.getHostUID() : null, destinationWWN));
        }
        i("Added %d hostpaths (hostport-to-peerport) in %s,%s for %s", hostPaths.size(),
                source.getArray().getName(), sourcePort.getLpid().toString(), destination.getArray().getArrayUID().toUpperCase(),
                destPort.getLpid().toString());

        // createTPDHostPathForWWN clears hostAgentUID, so the agent UID has to be set in this
        // second pass, after the paths are built.
        if (hAgent != null) { // only InFormHostPath has hostAgentUID
            hostPaths
                    .stream()
                    .filter(hp -> hp instanceof TPDFCHostPath)
                    .map(hp -> TPDFCHostPath.class.cast(hp))
                    .forEach(hp -> hp.setHostAgentUID(hAgent.getUID()));
        }

        return hostPaths;
    }

    public static TPDFCHostPath createTPDHostPathForWWN(Configuration source, TPDFCPort sourcePort, String hostName, BigInteger hostWWN) {
        return createTPDHostPathForWWN(source, sourcePort, hostName, null, hostWWN);
    }

    public static TPDFCHostPath createTPDHostPathForWWN(Configuration source, TPDFCPort sourcePort, String hostName, String hostUID, BigInteger hostWWN) {
        TPDXlatType speedXlat = TPDXlatType.build(sourcePort.getMaxSpeed().getID(), sourcePort.getMaxSpeed().getDescription(),
                sourcePort.getMaxSpeed().getShortDescription());

        TPDFCAgentInfo agentInfo = new TPDFCAgentInfo();
        agentInfo.setSpeed(speedXlat);

        TPDFCHostPath hostPath = new TPDFCHostPath();
        hostPath.setHostWWN(hostWWN);
        hostPath.setAgentInfo(agentInfo);
        hostPath.setArrayUID(source.getArray().getArrayUID());
        hostPath.setType(TPDPortType.FC);
        // The name is the uppercase hex WWN, a dash and the port lpid, e.g. WWN 0x20 on "0:1:2"
        // gives "20-0:1:2".
        hostPath.setName(hostWWN.toString(16).toUpperCase() + "-" + sourcePort.getLpid().toString());
        hostPath.setPort(sourcePort.getLpid());
        hostPath.setHostUID(hostUID);

        // A null or empty host name leaves the path's host name unset.
        if (hostName != null && !hostName.isEmpty())
            hostPath.setHostName(hostName);

        hostPath.setHostAgentUID(null);

        // assign the host path's UID using its array UID
        TPDUidUtil.setUID(hostPath.getArrayUID(), hostPath);

        return hostPath;
    }

	/**
	 * Create TPDPeer and TPDPeerPath where local (host) is connected to remote (peer)
	 * 
	 * @param fedTestConfig
	 *            TestManager configuration with information for all systems
	 * @throws Exception
	 */
	public static void createPeerAndPeerPathsForMigrationSource(FederationTestConfiguration fedTestConfig) throws Exception {

		// System Description = Configuration + System Info
		Map<String, TestSystemDescription> migSourceSysDescMap = fedTestConfig.getSystemDscriptionMap(TestSystemRole.MIGRATION_SOURCE);

		for (Map.Entry<String, TestSystemDescription> sourceEntry : migSourceSysDescMap.entrySet()) {
			String localName = sourceEntry.getKey();
			TestSystemDescription localDesc = sourceEntry.getValue();
			List<String> destinationSystems = localDesc.destinationSystems;
			if ((destinationSystems == null) || destinationSystems.isEmpty()) {
				logger.warn("FederationTest: No destinations given for : " + localName);
				continue;
			}
			Configuration local = localDesc.configuration;

			String[] hostPortList = localDesc.hostNspList;

			for (String peerName : destinationSystems) {

				// The destination is looked up among systems of every role, not only migration
				// sources.
				if (!fedTestConfig.getSystemDscriptionMap().containsKey(peerName)) {
					throw new FE("Destination not found: " + peerName);
				}

				TestSystemDescription peerDesc = fedTestConfig.getSystemDscriptionMap().get(peerName);
				Configuration peer = peerDesc.configuration;

				String[] peerPortList = peerDesc.peerNspList;

				// Create master peer for the local (host site)
				TPDPeer tpdPeerMaster = createTPDPeerInSourceForDestination(local, peer, 3);

				// Only the first two entries of hostNspList and peerNspList are used, and both
				// arrays need at least two entries. The alternate lists are ignored here.
				TPDFCPort localSystemHostPort0 = getFcPort(local, toTPDLpid(hostPortList[0]));
				TPDFCPort localSystemHostPort1 = getFcPort(local, toTPDLpid(hostPortList[1]));

				TPDFCPort peerSystemPeerPort0 = getFcPort(peer, toTPDLpid(peerPortList[0]));
				TPDFCPort peerSystemPeerPort1 = getFcPort(peer, toTPDLpid(peerPortList[1]));

				List<TPDPeerPath> paths = FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerMaster, local,
						localSystemHostPort0, peerSystemPeerPort0, 8);
				tpdPeerMaster.getPaths().addAll(paths);
				paths = FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerMaster, local, localSystemHostPort1,
						peerSystemPeerPort1, 8);
				tpdPeerMaster.getPaths().addAll(paths);

				local.getPeers().add(tpdPeerMaster);

				// Create slave peer for the peer (remote site)
				TPDPeer tpdPeerSlave = createTPDPeerInSourceForDestination(peer, local, 5);

				// The slave side starts from peer ports. Unless those are in host mode, each call
				// adds a single path to the remote physical WWN.
				paths = FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerSlave, peer, peerSystemPeerPort0, localSystemHostPort0,
						0);
				tpdPeerSlave.getPaths().addAll(paths);
				paths = FederationTestHelper.createTPDPeerPathfromLocalPortToRemotePort(tpdPeerSlave, peer, peerSystemPeerPort1, localSystemHostPort1,
						0);
				tpdPeerSlave.getPaths().addAll(paths);

				peer.getPeers().add(tpdPeerSlave);
			}
		}
	}

	/**
	 * Create TPDPeerPath, one path per remote WWN.
	 * 
	 * @param peer
	 *            TPDPeer to which this path is created.
	 * @param localPort
	 *            Port in the local system from which the link goest
	 * @param remotePort
	 *            remote port to which the path connects.
	 * @param maxVirtualPaths
	 *            not used.
	 * @return List of TPDPeerPath created.
	 */
	private static List<TPDPeerPath> createTPDPeerPathfromLocalPortToRemotePort(TPDPeer peer, Configuration config, TPDFCPort localPort,
			TPDFCPort remotePort, int maxVirtualPaths) {

		List<BigInteger> remotePortWWNs = new ArrayList<>();
		remotePortWWNs.add(remotePort.getPortWWN());

		// Only a host-mode local port fans out over the remote port's virtual WWNs. Example: a
		// remote port with 3 virtual WWNs gives 4 paths, while a peer-mode local port always gives
		// 1.
		if (localPort.isConfigModeHost()) {
			remotePortWWNs.addAll(FederationTestHelper.getVirtualPortWWNs(remotePort));
			i("TPDPeerPath Created in %s. localPort = %s (Host), remote port = %s (%s), #path = %d ", config.getArray().getName(),
					localPort.getLpid().toString(), remotePort.getLpid().toString(), remotePort.getPortWWN().toString(16).toUpperCase(),
					remotePortWWNs.size());
		} else {
			i("TPDPeerPath Created in %s. localPort = %s (Peer), remote port = %s (%s), #path = %d ", config.getArray().getName(),
					localPort.getLpid().toString(), remotePort.getLpid().toString(), remotePort.getPortWWN().toString(16).toUpperCase(),
					remotePortWWNs.size());
		}

		return createTPDPeerPathfromLocalPortToRemotePort(peer, config, localPort, remotePortWWNs);
	}

	/**
	 * Create TPDPeerPath, one path per remote WWN.
	 * 
	 * @param peer
	 *            TPDPeer to which this path is created.
	 * @param config
	 *            Configuration of the system to which the peer belongs.
	 * @param localPort
	 *            Port in the local system from which the link goest
	 * @param remotePortWWNs
	 *            a list of remote WWN to which the path connects.
	 * @return List of TPDPeerPath created.
	 */
	public static List<TPDPeerPath> createTPDPeerPathfromLocalPortToRemotePort(TPDPeer peer, Configuration config, TPDFCPort localPort,
			List<BigInteger> remotePortWWNs) {
		// One path is created per WWN, so an empty list gives an empty result.
		List<TPDPeerPath> paths = remotePortWWNs.stream().map(wwn -> {
			TPDPeerPath path = new TPDPeerPath();
			path.setWwn(wwn);
			// Colons in the lpid become spaces, e.g. "2:1:2" is stored as "2 1 2".
			path.setLpid(localPort.getLpid().toString().replace(':', ' '));
			if (localPort.isConfigModeHost()) {
				path.setHostPort(true);
			} else {
				path.setHostPort(false);
			}
			path.setArrayUID(config.getArray().getArrayUID());
			// The path UID is derived from the peer UID, so the peer's UID must already be set, as
			// it is at the end of peer creation.
			TPDUidUtil.setUID(peer.getUID(), path);
			return path;
		}).collect(Collectors.toList());

		return paths;
	}

	private static TPDPeer createTPDPeerInSourceForDestination(Configuration source, Configuration destination, int type) {
		return createTPDPeerInSourceForDestination(source, destination.getArray().getArrayUID(), destination.getArray().getName(), destination
				.getArray().getIpAddress(), "3PARdata", type);
	}

	/**
	 * Create TPDPeer in the source for the destination
	 * 
	 * @param source
	 *            source Configuration to which the created peer belongs
	 * @param destArrayWwn
	 *            TPDPeer.NodeWWN, typically Array UID or array SWD WWN.
	 * @param destArrayName
	 *            Arrat Name of destination system
	 * @param type
	 *            See TPDPeer type parameter, specifies Master=5, Peer=6, etc
	 * @return created TPDPeer object in the source configuration.
	 */
	public static TPDPeer createTPDPeerInSourceForDestination(Configuration source, String destArrayWwn, String destArrayName,
			String destArrayIpAddress, String destArrayVendor, int type) {
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		// The time is formatted in the JVM's zone, but the " PDT" suffix is appended whatever that
		// zone is.
		String datetime = dateFormat.format(date) + " PDT";

		TPDPeer tpdPeer = new TPDPeer();
		tpdPeer.setNodewwn(destArrayWwn);
		// The type is stored as its decimal string, e.g. 5 becomes "5".
		tpdPeer.setType(type + "");
		if (type == 1) {
			/*** When Source is not InServ type. No peer name, iplist, lastsent/recv */
		} else {
			tpdPeer.setPeerName(destArrayName);
			tpdPeer.setIplist(destArrayIpAddress);
			tpdPeer.setLastsent(datetime);
			tpdPeer.setLastrecv(datetime);
		}
		tpdPeer.setEncrypted("0");
		tpdPeer.setVendor(destArrayVendor);
		tpdPeer.setPaths(new ArrayList<>());
		tpdPeer.setArrayUID(source.getArray().getArrayUID());
		// The UID is derived from the array UID, so it must be set after setArrayUID.
		TPDUidUtil.setUID(tpdPeer.getArrayUID(), tpdPeer);

		i("TPDPeer Added in %s. Peer System = %s, Peer type = %s (%d) ", source.getArray().getName(), destArrayName,
				(type == 6 ? "Peer" : (type == 5 ? "Master" : (type == 1 ? "Non-InServ" : "Slave"))), type);

		return tpdPeer;
	}

	/**
	 * Clear remote port WWN list for the given port. Typically to be called before calling addRemotePortWWN().
	 * 
	 * @param config
	 * @param lpid
	 *            : LpidList in TPDLpid format (string will be converted for comparison)
	 */
	public static void clearRemotePortWWN(Configuration config, TPDLpid lpid) {

		// Each guard returns silently: no map, no entry for the lpid, or a null list. Otherwise
		// the list is emptied in place and the key is kept.
		if (config.getRemotePortWWNs() == null) {
			return;
		}

		if (!config.getRemotePortWWNs().containsKey(lpid)) {
			return;
		}

		if (config.getRemotePortWWNs().get(lpid) != null) {
			config.getRemotePortWWNs().get(lpid).clear();
		}
	}

	/**
	 * Detect illegal attempt to change port.
	 * 
	 * @param configuration
	 * @param lpid
	 * @throws Exception
	 */
	private static void AddToConfiguredPortList(Configuration configuration, TPDLpid lpid) throws Exception {
		// Duplicates are detected per array, so the same lpid may be configured on two different
		// arrays. A port named in two of the host, peer or conn-mode lists of one system throws
		// here.
		if (configuredPortsMap.containsEntry(configuration.getArray().getArrayUID(), lpid)) {
			throw new FE("Attempt to change configured port: %s", configuration.getArray().getName() + "." + lpid);
		}
		configuredPortsMap.put(configuration.getArray().getArrayUID(), lpid);
	}

	public static void configureFCPortsForFederation(FederationTestConfiguration fedTestConfig) throws Exception {

		for (Map.Entry<String, TestSystemDescription> entry : fedTestConfig.getSystemDscriptionMap().entrySet()) {
			TestSystemDescription desc = entry.getValue();
			Configuration configuration = desc.configuration;
			boolean isMigSource = desc.getRole() == TestSystemRole.MIGRATION_SOURCE;

			// ArrayUtils.addAll returns a copy of one array when the other is null, but returns
			// null when both are null, which makes the length read below fail. At least one array
			// of each pair must be given.
			String[] hostNspList = ArrayUtils.addAll(desc.hostNspList, desc.alternateHostNspList);
			String[] peerNspList = ArrayUtils.addAll(desc.peerNspList, desc.alternatePeerNspList);

			for (int i = 0; i < hostNspList.length; i++) {
				String hostPortStr = hostNspList[i];
				TPDLpid hostLpid = toTPDLpid(hostPortStr);
				// This entry is recorded before AddToConfiguredPortList checks for a duplicate, so
				// it stays in the map even when that check throws.
				configuredFederationHostPortsMap.put(configuration.getArray().getArrayUID(), hostLpid);
				AddToConfiguredPortList(configuration, hostLpid);
				TPDFCPort hostPort = getFcPort(configuration, hostLpid);
				setFcPortStatus(hostPort, TPDOverallState.NORMAL);
				configFcPortToHost(hostPort, configuration);
				// peerPortCustomization has no null check, unlike the optional port lists below,
				// so it must always be set.
				if (desc.peerPortCustomization.contains(FederationMimickerCloneOption.FCPORT_CLEAR_REMOTEWWPN)) {
					clearRemotePortWWN(configuration, hostLpid);
				}
			}

			// Peer ports of a migration source are neither configured nor registered, so they
			// never take part in the duplicate check.
			if (isMigSource == false) {
				// Initialize peer ports for migration target only.
				for (int i = 0; i < peerNspList.length; i++) {
					String peerPortStr = peerNspList[i];
					TPDLpid peerLpid = toTPDLpid(peerPortStr);
					AddToConfiguredPortList(configuration, peerLpid);
					TPDFCPort peerPort = getFcPort(configuration, peerLpid);
					setFcPortStatus(peerPort, TPDOverallState.NORMAL);
					configFcPortToPeer(peerPort, 8);
					if (desc.peerPortCustomization.contains(FederationMimickerCloneOption.FCPORT_CLEAR_REMOTEWWPN)) {
						clearRemotePortWWN(configuration, peerLpid);
					}
				}
			}

			if (desc.hostConnModePorts != null) {
				for (String nsp : desc.hostConnModePorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					AddToConfiguredPortList(configuration, lpid);
					TPDFCPort port = getFcPort(configuration, lpid);
					configFcPortToHost(port, configuration);
					setFcPortIntoState(port, "ready");
				}
			}

			if (desc.peerConnModePorts != null) {
				for (String nsp : desc.peerConnModePorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					AddToConfiguredPortList(configuration, lpid);
					TPDFCPort port = getFcPort(configuration, lpid);
					configFcPortToPeer(port, 8);
					setFcPortIntoState(port, "ready");
				}
			}

			// The state lists are not registered as configured ports, so they may name ports
			// already set up above. They run later, so for such a port the later state is applied
			// last.
			if (desc.lossSyncStatePorts != null) {
				for (String nsp : desc.lossSyncStatePorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					TPDFCPort port = getFcPort(configuration, lpid);
					setFcPortIntoState(port, "loss_sync");
					addFcPortDeviceConnectedTo(PathOp.ADD, port, "Free");
				}
			}

			if (desc.errorStatePorts != null) {
				for (String nsp : desc.errorStatePorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					TPDFCPort port = getFcPort(configuration, lpid);
					setFcPortIntoState(port, "error");
					addFcPortDeviceConnectedTo(PathOp.ADD, port, "Free");
				}
			}

			if (desc.uniqNodeWwnEnabledPorts != null) {
				for (String nsp : desc.uniqNodeWwnEnabledPorts) {
					TPDLpid lpid = toTPDLpid(nsp);
					TPDFCPort port = getFcPort(configuration, lpid);
					setUniqNodeWwnEnabled(PathOp.ADD, port);
				}
			}
		}
	}

	private static boolean checkDestination(String migSourceName, TestSystemDescription migrationSourceDesc, String fedSystemName) {
		if (migrationSourceDesc.destinationSystems == null || migrationSourceDesc.destinationSystems.isEmpty()) {
			logger.info("FederationTest: destination list for %s is null or empty - skipping", migSourceName);
			return false;
		} else {
			StringBuilder destStr = new StringBuilder();
			for (String s : migrationSourceDesc.destinationSystems) {
				destStr.append(s + " ");
			}

			logger.info(String.format("FederationTest: Destinations for %s are %s", migSourceName, destStr.toString()));
			if (migrationSourceDesc.destinationSystems.contains(fedSystemName) == false) {
				logger.info("FederationTest: peer is not a destination of local - skipping");
				return false;
			}
		}
		return true;
	}

	private static void configureHostToPeerRemotePortWWN(PathOp op, TPDFCPort localSystemHostPort, TPDFCPort peerSystemPeerPort, Configuration localSystem,
			Configuration peerSystem) {

		List<BigInteger> remotePortWwnList = new ArrayList<>();

		localSystemHostPort.getPortWWN();

		remotePortWwnList.clear();

		remotePortWwnList.add(peerSystemPeerPort.getPortWWN());
		remotePortWwnList.addAll(getVirtualPortWWNs(peerSystemPeerPort));

		String localSystemName = localSystem.getArray().getName();
		// The connected host is identified by the peer array WWN in upper-case hex.
		String hostName = peerSystem.getArray().getWWN().toString(16).toUpperCase();

		{
			StringBuilder remotePortwwnlist = new StringBuilder();
			for (BigInteger w : remotePortWwnList) {
				remotePortwwnlist.append(w.toString(16).toUpperCase() + " ");
			}

			logger.info(String.format("FederationTest: %s'ing %s-%s -> %s-%s map. Count = %d [ %s ]", op.toString(), localSystemName,
					localSystemHostPort.getLpid().toString(), hostName, peerSystemPeerPort.getLpid().toString(), remotePortWwnList.size(),
					remotePortwwnlist.toString()));
		}

		addRemotePortWWN(op, localSystem, localSystemHostPort.getLpid(), remotePortWwnList);
		logger.info(String.format("FederationTest: %s'ing %s-%s -> ConnectedTo %s", op.toString(), localSystemName,
				localSystemHostPort.getLpid().toString(), hostName));

		// addConnectedTo is called once per WWN, always with the same name. With one physical and
		// 3 virtual WWNs it is called 4 times.
		remotePortWwnList.forEach(wwn -> addConnectedTo(op, localSystemHostPort, hostName));

		addFcPortDeviceConnectedTo(op, localSystemHostPort, "Host");

	}

	private static void configurePeerToHostRemotePortWWN(PathOp op, TPDFCPort localSystemPeerPort, TPDFCPort peerSystemHostPort, Configuration localSystem,
			Configuration peerSystem) {

		BigInteger connectedYoDeviceNmae = peerSystem.getArray().getWWN();
		BigInteger peerSystemHostPortWWN = peerSystemHostPort.getPortWWN();
		TPDLpid localSystemPeerPortLpid = localSystemPeerPort.getLpid();

		{
			logger.info(String.format("FederationTest: %s %s-%s -> %s map. WWN = { %s }", op.toString(), connectedYoDeviceNmae, localSystemPeerPortLpid,
					peerSystemHostPort.getLpid().toString(), peerSystemHostPortWWN.toString(16).toUpperCase()));
		}

		configurePeerToHostRemotePortWWN(op, localSystemPeerPort, peerSystemHostPortWWN, localSystem, connectedYoDeviceNmae);
	}

	/**
	 * Configure peer to host remote port WWN
	 * 
	 * @param op
	 * @param localSystemPeerPort
	 * @param peerSystemHostPortWWN
	 * @param localSystem
	 * @param connectedYoDeviceNmae
	 */
	public static void configurePeerToHostRemotePortWWN(PathOp op, TPDFCPort localSystemPeerPort, BigInteger peerSystemHostPortWWN,
			Configuration localSystem, BigInteger connectedYoDeviceNmae) {
		TPDLpid localSystemPeerPortLpid = localSystemPeerPort.getLpid();

		addRemotePortWWN(op, localSystem, localSystemPeerPortLpid, peerSystemHostPortWWN);
		addConnectedTo(op, localSystemPeerPort, connectedYoDeviceNmae);

		// Each virtual port of the local peer port is mapped to the same host WWN and adds one
		// more connection. In total, addConnectedTo is called once plus once per virtual WWN.
		for (BigInteger vport : getVirtualPortWWNs(localSystemPeerPort)) {
			addVirtualPortRemotePortWWN(op, localSystem, localSystemPeerPortLpid, vport, peerSystemHostPortWWN);
			addConnectedTo(op, localSystemPeerPort, connectedYoDeviceNmae);
		}

		addFcPortDeviceConnectedTo(op, localSystemPeerPort, "Peer");
	}

	public static void createVirtualRemotePortWWNForDefaultMimicker(Configuration conf) throws Exception {
		// Both ports must exist in conf. Index i pairs each lpid with the host WWN at the same
		// index below.
		String[] peers = { "2:1:2", "3:1:2" };

		String suffix = "F2";

		// When this array's UID ends in F2 the suffix switches to F3, so the generated WWNs never
		// end with the same suffix as this array's UID.
		if (conf.getArray().getArrayUID().endsWith(suffix)) {
			suffix = "F3";
		}

		String[] hostPortWwnStr = { "22110002AC0184" + suffix, "23110002AC0184" + suffix };

		for (int i = 0; i < 2; i++) {
			TPDFCPort peer = FederationTestHelper.getFcPort(conf, peers[i]);
			BigInteger hostWwn = new BigInteger(hostPortWwnStr[i], 16);

			for (BigInteger vport : FederationTestHelper.getVirtualPortWWNs(peer)) {
				FederationTestHelper.addVirtualPortRemotePortWWN(PathOp.ADD, conf, peer.getLpid(), vport, hostWwn);
			}
		}
	}

	public static void CreateZonesAndAddAllSystemsWithDataCenter(FederationTestDatacenter dCenter) throws Exception {

		Map<String, FederationTestConfiguration> map = dCenter.getFederationsMap();

		for (FederationTestConfiguration fedTestConf : map.values()) {
			// The flag is cleared for every federation, so zones are always set up here, whatever
			// was set before.
			fedTestConf.doNotCreateZone = false;
			CreateZonesAndAddAllSystems(fedTestConf);
		}
	}

	public static void CreateZonesAndAddAllSystems(FederationTestConfiguration fedTestConfig) throws Exception {

		// doNotCreateZone acts once: a true value skips the remote port WWN and peer setup for
		// this call only and is reset to false, so the next call does the setup.
		if (fedTestConfig.doNotCreateZone == true) {
			fedTestConfig.doNotCreateZone = false;

		} else {
			configureRemotePortWWNsAndPeersForFederation(fedTestConfig);
		}
	}

	/**
	 * Inject federation information.
	 * 
	 * @param fedTestConfig
	 * @param localSystemDesc
	 * @param localSystemHostPort
	 * @param localSystemPeerPort
	 * @param isSmartSanZoned
	 * @return the created federation
	 * @throws Exception
	 */
	private static TPDFederation injectFederation(FederationTestConfiguration fedTestConfig, TestSystemDescription localSystemDesc,
			TPDFCPort localSystemHostPort[], TPDFCPort localSystemPeerPort[], boolean isSmartSanZoned) throws Exception {

		Configuration localSystem = localSystemDesc.configuration;
		// The UUID is generated once and stored back into the configuration, so every system
		// injected for the same federation shares it.
		String uuid = Optional.ofNullable(fedTestConfig.getFederationUuid()).orElseGet(() -> {
			fedTestConfig.setFederationUuid(UUID.randomUUID().toString());
			return fedTestConfig.getFederationUuid();
		});

		TPDFederation fed = new TPDFederation();
		fed.setName(fedTestConfig.getName());
		fed.setFedUUID(fedTestConfig.getFederationUuid());
		fed.setComments(fedTestConfig.getComment());
		fed.setArrayUID(localSystemDesc.configuration.getArray().getArrayUID());
		TPDUidUtil.setUID(fed.getArrayUID(), fed);
		// Save federation back into test configuration.
		localSystemDesc.configuration.setFederation(fed);

		// Both port arrays need at least two elements, and only the first two are used.
		TPDFederationPortPair localHostPortPair = new TPDFederationPortPair(localSystemHostPort[0], localSystemHostPort[1]);
		TPDFederationPortPair localPeerPortPair = new TPDFederationPortPair(localSystemPeerPort[0], localSystemPeerPort[1]);

		TPDFedSystem fedMember = new TPDFedSystem(localSystem.getArray().getName(), localSystem.getArray().getUID(), "FED", localHostPortPair,
				localPeerPortPair, null, isSmartSanZoned);

		TPDBaseFederationOp fedOp = new TPDBaseFederationOp(fed.getName(), fed.getFedUUID(), fed.getComments(), fedMember);

		// The federation operation is stored as a key/value pair on the local system only.
		localSystem.addKeyValuePair(fedOp.getKey(), "fed", "0", 0L, fedOp.getFedSystem().getArrayUID(), fedOp.getValue());
		return fed;
	}

	/**
	 * Visits every ordered pair of distinct systems, so A to B and B to A are both configured
	 * according to the two roles. After that it registers callbacks, creates zones, registers OIU
	 * migration sources and records the federation to wait for. Throws FE when a name is missing
	 * or a port lpid is not found in its configuration.
	 */
	public static void configureRemotePortWWNsAndPeersForFederation(FederationTestConfiguration fedTestConfig) throws Exception {
		Set<TestSystemDescription> systemsForPreCreatedFederation = new HashSet<>();
		if (fedTestConfig.enableSmartSan) {
			// Groups the federated systems that inject a federation by whether their
			// smartSANPortMap has at least 4 entries. A null map counts as false.
			Map<Boolean, List<TestSystemDescription>> smartSANTestSysMap = fedTestConfig.getSystemDscriptionMap().values().stream()
			 .filter(d -> d.getRole() == TestSystemRole.FEDERATED && d.injectFederation)
			 .map(d -> new KeyValuePair<>(d.smartSANPortMap != null && d.smartSANPortMap.size() >= 4, d))
			 .collect(Collectors.groupingBy(KeyValuePair::getKey, Collectors.mapping(KeyValuePair::getValue, Collectors.toList())));

			// Two groups means some injecting systems have at least four SmartSAN ports and some
			// have fewer. With autozone this mix is rejected, and the message lists the systems in
			// the short group.
			if (smartSANTestSysMap.size() == 2 && fedTestConfig.createFederationUsingAutozone) {
				throw new FE("These systems with 'injectFederation = true' have smartSanMap configured correctly for federation "
				 + fedTestConfig.getName()
				 + Joiner.on(',').join(smartSANTestSysMap.get(false).stream().map(d -> d.name).collect(Collectors.toList())));
			}
		}
		logger.info("FederationTest: Configuring remotePortWWN, Peers, PeerPaths maps. Injecting federations");
		// Both loops walk this same list, so its order fixes the order in which peers and paths
		// are appended.
		List<TestSystemDescription> sortedList = convertToSortedList(fedTestConfig.getSystemDscriptionMap());
		if (fedTestConfig.enableSmartSan) {
			i("FederationTest: zones will be created automatically if SMartSAN enabled ports are used for federation");
		}

		// Autozone takes effect only when SmartSAN is also enabled.
		boolean isSmartSanEnabled = fedTestConfig.enableSmartSan && fedTestConfig.createFederationUsingAutozone;
		//for each of the systems
		for (TestSystemDescription localEntry : sortedList) {
			String localSystemName = localEntry.name;
			if ((localSystemName == null) || localSystemName.isEmpty()) {
				throw new FE("Name is missing in TestSystemFescription.");
			}
			TestSystemDescription localSystemDesc = localEntry;
			TestSystemRole localSystemRole = localSystemDesc.getRole();

			Configuration localSystem = localSystemDesc.configuration;
			// Primary ports come first and alternates after them, so the parity pairing below
			// spans both lists.
			String[] peerPortListLocal = ArrayUtils.addAll(localSystemDesc.peerNspList, localSystemDesc.alternatePeerNspList);
			String[] hostPortListLocal = ArrayUtils.addAll(localSystemDesc.hostNspList, localSystemDesc.alternateHostNspList);


			TPDFCPort[] localSystemHostPort = new TPDFCPort[hostPortListLocal.length];
			TPDFCPort[] localSystemPeerPort = new TPDFCPort[peerPortListLocal.length];


			for (int i = 0; i < localSystemHostPort.length; i++) {
				localSystemHostPort[i] = getFcPort(localSystem, toTPDLpid(hostPortListLocal[i]));
				if (localSystemHostPort[i] == null) {
					throw new FE("FederationTest: localSystemHostPort " + hostPortListLocal[i] + "is null");
				}
			}
			// Peer ports are resolved only for federated systems. For other roles the array keeps
			// its length but holds only nulls.
			if (localSystemRole == TestSystemRole.FEDERATED) {
				for (int i = 0; i < localSystemPeerPort.length; i++) {
					localSystemPeerPort[i] = getFcPort(localSystem, toTPDLpid(peerPortListLocal[i]));

					if (localSystemPeerPort[i] == null) {
						throw new FE("FederationTest: localSystemPeerPort " + peerPortListLocal[i] + "is null");
					}
				}
			}
			for (TestSystemDescription peerEntry : sortedList) {
				String peerSystemName = peerEntry.name;
				if ((peerSystemName == null) || peerSystemName.isEmpty()) {
					throw new FE("Name is missing in TestSystemFescription.");
				}
				TestSystemDescription peerSystemDesc = peerEntry;
				TestSystemRole peerSystemRole = peerSystemDesc.getRole();

				logger.info(String
				 .format("FederationTest: local = %s (%s), peer = %s (%s)", localSystemName, localSystemRole.toString(),
					peerSystemName, peerSystemRole.toString()));

				//skip configuration of the same local and peer system
				if (localSystemName == peerSystemName) {
					/* To check for the new single system federation creation */
					if ((fedTestConfig.getSystemDscriptionMap().size() == 1) && (localSystemDesc.getRole() == TestSystemRole.FEDERATED) && (localSystemDesc.injectFederation)) {
						// A single-system federation is created only when the configuration has
						// exactly one system description.
						i("creating single system federation in " + localSystemName);
						injectFederation(fedTestConfig, localSystemDesc, localSystemHostPort, localSystemPeerPort, isSmartSanEnabled);
					}
					continue;
				}

				Configuration peerSystem = peerSystemDesc.configuration;


				String[] hostPortListPeer = ArrayUtils.addAll(peerSystemDesc.hostNspList, peerSystemDesc.alternateHostNspList);
				String[] peerPortListPeer = ArrayUtils.addAll(peerSystemDesc.peerNspList, peerSystemDesc.alternatePeerNspList);

				TPDFCPort[] peerSystemHostPort = new TPDFCPort[hostPortListPeer.length];
				TPDFCPort[] peerSystemPeerPort = new TPDFCPort[peerPortListPeer.length];

				for (int i = 0; i < hostPortListPeer.length; i++) {
					peerSystemHostPort[i] = getFcPort(peerSystem, toTPDLpid(hostPortListPeer[i]));
					if (peerSystemHostPort[i] == null) {
						throw new FE("FederationTest: peerSystemHostPort " + hostPortListPeer[i] + "is null");
					}
				}
				if (peerSystemRole == TestSystemRole.FEDERATED) {
					for (int i = 0; i < peerPortListPeer.length; i++) {
						peerSystemPeerPort[i] = getFcPort(peerSystem, toTPDLpid(peerPortListPeer[i]));
						if (peerSystemPeerPort[i] == null) {
							throw new FE("FederationTest: peerSystemPeerPort " + peerPortListPeer[i] + "is null");
						}
					}
				}

				//local system is federated
				if (localSystemRole == TestSystemRole.FEDERATED) {
					// This runs once for every other system in the list, not once per local
					// system.
					if (localSystemDesc.injectFederation) {
						injectFederation(fedTestConfig, localSystemDesc, localSystemHostPort, localSystemPeerPort, isSmartSanEnabled);
					}
					//system to another
					if (peerSystemRole == TestSystemRole.FEDERATED) {
						// With SmartSAN, no remote WWNs, peers or host paths are built here;
						// zoning is left to addRemoveFederationZones below.
						if (fedTestConfig.enableSmartSan) {
							if (localSystemDesc.injectFederation) {
								// Only the primary hostNspList is checked; the alternate host
								// ports are not required to be in smartSANPortMap.
								if (fedTestConfig.createFederationUsingAutozone && !Arrays.stream(localSystemDesc.hostNspList).allMatch(nsp -> localSystemDesc.smartSANPortMap.containsKey(nsp))) {
									throw new RuntimeException(
									 "To use 'createFederationUsingAutozone = true' all hostNsp ports must be in smartSANPortMap. System = " + localSystemName);
								}
								// The set keeps one entry even though this runs for every
								// federated peer. Zones for these systems are created only after
								// both loops finish.
								systemsForPreCreatedFederation.add(localSystemDesc);
							}

						} else if (localSystemDesc.addToFederationZone && peerSystemDesc.addToFederationZone) {
							TPDPeer tpdPeer = createTPDPeerInSourceForDestination(localSystem, peerSystem, 6);
							List<TPDPeerPath> peerPaths = new ArrayList<>();
							List<TPDHostPath> hostpaths = localSystem.getHostPath();
							// Creates an empty host path list so the addAll calls below have a
							// target.
							if (hostpaths == null) {
								hostpaths = new ArrayList<>();
								localSystem.setHostPath(hostpaths);
							}
							TPDHostAgent agent = FederationTestUtil.createHostAgentForInformHost(localSystem, peerSystem);
							for (int x = 0; x < localSystemHostPort.length; x++) {
								for (int i = 0; i < peerSystemPeerPort.length; i++) {
									// Pairs only ports whose indices have the same parity, since
									// the low bit of x ^ i is 0 only then. With 4 ports on each
									// side this gives
									// (0,0),(0,2),(1,1),(1,3),(2,0),(2,2),(3,1),(3,3), which is 8
									// of the 16 pairs.
									if ((x ^ i) % 2 == 0) {
										configureHostToPeerRemotePortWWN(PathOp.ADD, localSystemHostPort[x], peerSystemPeerPort[i], localSystem, peerSystem);
										List<TPDPeerPath> tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeer, localSystem, localSystemHostPort[x], peerSystemPeerPort[i], 8);
										peerPaths.addAll(tpdPeerPaths);
										List<TPDFCHostPath> newHostPaths = createInFormHostPathsInSourceForDestination(localSystem, localSystemHostPort[x], agent, peerSystem, peerSystemPeerPort[i], 8);
										localSystem.getHostPath().addAll(newHostPaths);
									}
								}
							}
							for (int x = 0; x < localSystemPeerPort.length; x++) {
								for (int i = 0; i < peerSystemHostPort.length; i++) {
									if ((x ^ i) % 2 == 0) {
										configurePeerToHostRemotePortWWN(PathOp.ADD, localSystemPeerPort[x], peerSystemHostPort[i], localSystem, peerSystem);
										List<TPDPeerPath> tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeer, localSystem, localSystemPeerPort[x], peerSystemHostPort[i], 0);
										peerPaths.addAll(tpdPeerPaths);
									}
								}
							}
							// Sets one combined list holding the host-to-peer paths and the
							// peer-to-host paths.
							tpdPeer.setPaths(peerPaths);
							localSystem.getPeers().add(tpdPeer);
						}
					}
					//peer to local
					else if (peerSystemRole == TestSystemRole.MIGRATION_SOURCE) {
						// checkDestination always takes the migration source first and the
						// federated system last.
						if (checkDestination(peerSystemName, peerSystemDesc, localSystemName)) {
							// Indices 0 and 1 are used directly, so the federated system needs at
							// least two peer ports and the migration source at least two host
							// ports. Otherwise this throws ArrayIndexOutOfBoundsException.
							for (int i = 0; i < 2; i++) {
								configurePeerToHostRemotePortWWN(PathOp.ADD, localSystemPeerPort[i], peerSystemHostPort[i], localSystem, peerSystem);
							}
							TPDPeer tpdPeerSlave = createTPDPeerInSourceForDestination(localSystem, peerSystem, 5);
							for (int x = 0; x < localSystemPeerPort.length; x++) {
								for (int i = 0; i < peerSystemHostPort.length; i++) {
									if ((x ^ i) % 2 == 0) {
										configurePeerToHostRemotePortWWN(PathOp.ADD, localSystemPeerPort[x], peerSystemHostPort[i], localSystem, peerSystem);
										List<TPDPeerPath> tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeerSlave, localSystem, localSystemPeerPort[x], peerSystemHostPort[i], 0);
										tpdPeerSlave.getPaths().addAll(tpdPeerPaths);
									}
								}
							}
							localSystem.getPeers().add(tpdPeerSlave);
						}

					}
				}
				//local system is migration source
				else if (localSystemRole == TestSystemRole.MIGRATION_SOURCE) {
					//both are migration sources
					if (peerSystemRole == TestSystemRole.MIGRATION_SOURCE) {
						logger.info("FederationTest: local and peer BOTH are migration sources. - skipping");
					}
					//local is migration source and peer is federation
					else if (peerSystemRole == TestSystemRole.FEDERATED) {
						if (checkDestination(localSystemName, localSystemDesc, peerSystemName)) {
							TPDPeer tpdPeerMaster = createTPDPeerInSourceForDestination(localSystem, peerSystem, 3);
							List<TPDHostPath> hostpaths = localSystem.getHostPath();
							if (hostpaths == null) {
								hostpaths = new ArrayList<>();
								localSystem.setHostPath(hostpaths);
							}
							// The inform host is added only when the source is flagged
							// addAsMigrationSource and the federated peer injects its federation.
							if (localSystemDesc.addAsMigrationSource && peerSystemDesc.injectFederation) {
								addRemoveInformHostInLocalForPeer(PathOp.ADD, localSystemDesc, peerSystemDesc);
							}
							TPDHostAgent agent = FederationTestUtil.createHostAgentForInformHost(localSystem, peerSystem);
							for (int x = 0; x < localSystemHostPort.length; x++) {
								for (int i = 0; i < peerSystemPeerPort.length; i++) {
									if ((x ^ i) % 2 == 0) {
										configureHostToPeerRemotePortWWN(PathOp.ADD, localSystemHostPort[x], peerSystemPeerPort[i], localSystem, peerSystem);
										List<TPDPeerPath> tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeerMaster, localSystem, localSystemHostPort[x], peerSystemPeerPort[i], 8);
										tpdPeerMaster.getPaths().addAll(tpdPeerPaths);
										List<TPDFCHostPath> newHostPaths = createInFormHostPathsInSourceForDestination(localSystem, localSystemHostPort[x], agent, peerSystem, peerSystemPeerPort[i], 8);
										localSystem.getHostPath().addAll(newHostPaths);
									}
								}
							}
							localSystem.getPeers().add(tpdPeerMaster);
						}
					}
				}
			}
		}

		//set-up smartSAN callbacks
		fedTestConfig.getSystemDscriptionMap().entrySet().stream()
		 .filter(e -> e.getValue().getRole() == TestSystemRole.FEDERATED)
		 .forEach(e -> {
			 // The lambda cannot throw checked exceptions, so failures are rethrown unchecked and
			 // abort the whole setup.
			 try {
				 e.getValue().configuration.setCallbacksEnabled(true);
				 e.getValue().configuration.addPostCommandCallback("createHost", FederationTestHelper.class, "createHostCallback");
				 e.getValue().configuration.addPostCommandCallback("addPath", FederationTestHelper.class, "addPathCallback");
				 e.getValue().configuration.addPreCommandCallback("deleteHost", FederationTestHelper.class, "deleteHostCallbackPre");
				 e.getValue().configuration.addPreCommandCallback("removePath", FederationTestHelper.class, "removePathCallbackPre");
				 if (e.getValue().overrideConfigurePortCommand) {
					 e.getValue().configuration.addPostCommandCallback("configureFCPort", FederationTestHelper.class, "configureFCPortCallbackPost");
				 }
			 } catch (Exception ex) {
				 throw new RuntimeException("Couldnot add SmartSAN callbacks: " + ex.getMessage(), ex);
			 }
		 });
		//create federation zones, automatically or manually
		if (fedTestConfig.createFederationUsingAutozone) {
			addRemoveFederationZones("auto", false, PathOp.ADD, new ArrayList<>(systemsForPreCreatedFederation));
		} else {
			addRemoveFederationZones("manual", false, PathOp.ADD, new ArrayList<>(systemsForPreCreatedFederation));
		}

		//do initial migartion source registrations
		fedTestConfig.getSystemDscriptionMap().entrySet().stream()
		 .filter(e -> e.getValue().getRole() == TestSystemRole.MIGRATION_SOURCE && e.getValue().isOIUSystem)
		 .forEach(e -> {
			 try {
				 logger.info("Adding OIU 3PAR mimicker " + e.getValue().configuration.getArray().getName());
				 TestHelper.addMimickerNoCreds(e.getValue().configuration.getArray().getIpAddress(), e.getValue().configuration);
				 if (e.getValue().addToCredentialStore) {
					 oiuSystemCredentials.add(FederationTestUtil.registerExternal3parSystemCredentialsAndConnect(e.getValue()));
				 }
			 } catch (Exception e1) {
				 throw new RuntimeException("Couldnot register OIU 3PAR arrays: " + e1.getMessage(), e1);
			 }
		 });
		if (fedTestConfig.enableNon3parSystems) {
			oiuSystemCredentials.addAll(FederationTestUtil.configureOiuMigrationSources(fedTestConfig));
		}

		// Replaces any earlier entry for the same configuration name.
		federationToWaitFor.put(fedTestConfig.name,
		 systemsForPreCreatedFederation.stream().map(s -> s.configuration.getArray().getName()).collect(Collectors.toList()));

	}

	/**
	 * Registers one pre-command callback, named "<cli command>CallbackPre", for each distinct
	 * injected command on every system of every federation. importvvTask gets no callback; its
	 * keyed volumes are handed to MimickerImportVolumeTask instead. An empty errorInjectioMap does
	 * nothing.
	 */
	public static void configureErrorInjection(FederationTestDatacenter dCenter) {
		errorInjectioMap.entrySet().stream()
		 .flatMap(e -> {
			 // This side effect runs lazily, once per map entry, when forEach pulls the stream.
			 if (e.getValue().containsKey(ErrorInjectionCommand.importvvTask)) {
				 MimickerImportVolumeTask.addVolumeForErrorInjection(e.getKey());
			 }
			 return e.getValue().keySet().stream();
		 })
		 .filter(cmd -> cmd != ErrorInjectionCommand.importvvTask)
		 .distinct()
		 .forEach(cmd -> {
			 try {
				 String commandName = ErrorInjectionDefition.getCliCommand(cmd);
				 // Example: a command named "x" is hooked to a method named "xCallbackPre" on this
				 // class.
				 String callbackName = commandName + "CallbackPre";
				 dCenter.getFederationsMap().values().stream()
				  .flatMap(f -> f.getSystemDscriptionMap().values().stream())
				  .forEach(t -> {
					  try {
						  logger.info("Enabling callback: " + commandName + "  in " + t.configuration.getArray().getName());
						  t.configuration.setCallbacksEnabled(true);
						  t.configuration.addPreCommandCallback(commandName, FederationTestHelper.class, callbackName);
					  } catch (Exception e) {
						  throw new RuntimeException("Couldnot add error injection callbacks: " + e.getMessage(), e);
					  }
				  });
			 } catch (Exception ex) {
				 throw new RuntimeException("Couldnot add error injection callbacks: " + ex.getMessage(), ex);
			 }
		 });
	}

	/**
	 * Keeps the order of getVirtPorts; a port with no virtual ports gives an empty list.
	 */
	public static List<BigInteger> getVirtualPortWWNs(TPDFCPort port) {
		List<BigInteger> list = new ArrayList<>();
		for (TPDVirtPort p : port.getVirtPorts()) {
			list.add(p.getPortWWN());
		}
		return list;
	}

	/**
	 * Only NORMAL is supported and is written as code 3 "Ready", the same as setFcPortIntoState
	 * uses for "ready".
	 */
	public static void setFcPortStatus(TPDFCPort tpdfcPort, TPDOverallState state) throws Exception {
		if (state != TPDOverallState.NORMAL) {
			throw new FE("Unknown state: + " + state.toString());
		}
		TPDXlatType aTPDXlatType_Actual = TPDXlatType.build(new BigInteger("3"), "Ready", "ready");
		TPDComponentState aTPDComponentState_State = TPDComponentState.build(aTPDXlatType_Actual, TPDOverallState.NORMAL);
		tpdfcPort.setState(aTPDComponentState_State);
	}

	public static void setFcPortIntoState(TPDFCPort tpdfcPort, String state) throws Exception {
		// Only these four states are accepted because descriptionMap and tpdOverallMap hold
		// entries only for codes 3, 4, 5 and 9. Any other code would build a state with a null
		// description and a null overall state.
		Preconditions.checkArgument(Lists.newArrayList("loss_sync", "ready", "error", "offline").contains(state),
		 "Unsupport fcport state: " + state + " in " + tpdfcPort.getLpid());

		Map<String, Integer> supportedStates = Maps.newHashMap();
		supportedStates.put("config_wait", 0);
		supportedStates.put("alpa_wait", 1);
		supportedStates.put("login_wait", 2);
		supportedStates.put("ready", 3);
		supportedStates.put("loss_sync", 4);
		supportedStates.put("error", 5);
		supportedStates.put("xxx", 6);
		supportedStates.put("non_participate", 7);
		supportedStates.put("taking_coredump", 8);
		supportedStates.put("offline", 9);
		supportedStates.put("fw_dead", 10);
		supportedStates.put("link_idle_for_reset", 11);
		supportedStates.put("dhcp_in_progress", 12);
		supportedStates.put("pending_reset", 13);
		supportedStates.put("unknown", 14);

		Map<Integer, String> descriptionMap = Maps.newHashMap();
		descriptionMap.put(9, "Offline");
		descriptionMap.put(3, "Ready");
		descriptionMap.put(4, "Loss Sync");
		descriptionMap.put(5, "Error");

		Map<Integer, OverallState> state2Overall = Maps.newHashMap();
		state2Overall.put(0, OverallState.DEGRADED);
		state2Overall.put(1, OverallState.DEGRADED);
		state2Overall.put(2, OverallState.DEGRADED);
		state2Overall.put(3, OverallState.NORMAL);
		state2Overall.put(4, OverallState.DEGRADED);
		state2Overall.put(5, OverallState.CRITIAL);
		state2Overall.put(6, OverallState.DEGRADED);
		state2Overall.put(7, OverallState.DEGRADED);
		state2Overall.put(8, OverallState.DEGRADED);
		state2Overall.put(9, OverallState.DEGRADED);
		state2Overall.put(10, OverallState.FAILED);
		state2Overall.put(11, OverallState.DEGRADED);
		state2Overall.put(12, OverallState.DEGRADED);
		state2Overall.put(13, OverallState.DEGRADED);
		state2Overall.put(14, OverallState.UNKNOWN);

		Map<Integer, TPDOverallState> tpdOverallMap = new HashMap<>();
		tpdOverallMap.put(9, TPDOverallState.DEGRADED); //offline
		tpdOverallMap.put(3, TPDOverallState.NORMAL);        //ready
		tpdOverallMap.put(4, TPDOverallState.DEGRADED); //losssync
		tpdOverallMap.put(5, TPDOverallState.FAILED);        //error


		// Example: "loss_sync" maps to code 4, description "Loss Sync" and overall DEGRADED.
		TPDXlatType aTPDXlatType_Actual = TPDXlatType.build(BigInteger.valueOf(supportedStates.get(state)),
		 descriptionMap.get(supportedStates.get(state)), state);


		TPDComponentState aTPDComponentState_State = TPDComponentState.build(aTPDXlatType_Actual, tpdOverallMap.get(supportedStates.get
		 (state)));
		tpdfcPort.setState(aTPDComponentState_State);
	}

	/**
	 * REMOVE writes 2/Disabled; every other op writes 1/Enabled.
	 */
	public static void setUniqNodeWwnEnabled(PathOp op, TPDFCPort tpdfcPort) {
		TPDXlatType aTPDXlatType_938 = TPDXlatType.build(new BigInteger(op == PathOp.REMOVE ? "2" : "1"),
		 op == PathOp.REMOVE ? "Disabled" : "Enabled", op == PathOp.REMOVE ? "disabled" : "enabled");
		tpdfcPort.setUniqueNodeWWN(aTPDXlatType_938);
	}

    public static void addFcPortDeviceConnectedTo(PathOp op,TPDFCPort tpdfcPort,
        String description) {
        TPDXlatType.Builder xlatType = TPDXlatType.newBuilder();
        // REMOVE leaves the port untouched. For other ops description must be non-null. An
        // unrecognised description still sets an empty device type.
        if(op != PathOp.REMOVE) {
            if(description.equalsIgnoreCase("Peer")) {
                xlatType.setDescription("Peer");
                xlatType.setId(new BigInteger("7"));
                xlatType.setShortDescription("peer");
            } else if(description.equalsIgnoreCase("host")) {
                xlatType.setDescription("Host");
                xlatType.setId(new BigInteger("1"));
                xlatType.setShortDescription("host");
            } else if(description.equalsIgnoreCase("Free")) {
                xlatType.setDescription("Free");
                xlatType.setId(new BigInteger("0"));
                xlatType.setShortDescription("free");
                // A free port has no connections, so the connection list is replaced with an empty
                // one.
                tpdfcPort.setConnectedTo(new ArrayList<>());
            }
            tpdfcPort.setDeviceConnected(xlatType.build());
        }
    }

    /**
     * 
     * Adds a connection to the device specified by the provided
     * string. The connection is identified by an instance of TPDDevicePos
     * 
     * @param tpdfcPort
     * @param host
     */
    public static void addConnectedTo(TPDFCPort tpdfcPort,
        String host) {
        // This overload always adds.
        addConnectedTo(PathOp.ADD, tpdfcPort,
            host);
    }

    public static void addConnectedTo(PathOp op,TPDFCPort tpdfcPort,
        Object device) {
        // Any op other than ADD removes. Every entry whose device equals the given one is removed,
        // and a null list is a no-op.
        if(op == PathOp.ADD) {
            if(tpdfcPort.getConnectedTo() == null) {
                tpdfcPort.setConnectedTo(new ArrayList<TPDDevicePos>());
            }
            // New connections always use position 0.
            TPDDevicePos pos = TPDDevicePos.newBuilder().setPosition(0)
                .setDevice(device).build();
            tpdfcPort.getConnectedTo().add(pos);
        } else {
            if(tpdfcPort.getConnectedTo() == null) {
                return;
            } else {
                List<TPDDevicePos> list = tpdfcPort.getConnectedTo().stream()
                    .filter(pos -> pos.getDevice().equals(device))
                    .collect(Collectors.<TPDDevicePos>toList());
                tpdfcPort.getConnectedTo().removeAll(list);
            }

        }
    }

    public static void setFcPortStateOverallStatus() {
    }

    public static void configFcPortToPeer(TPDFCPort tpdfcPort,
        int numVirtPorts) {
        // This runs first so that the virtual port WWNs are derived from the already adjusted peer
        // port WWN. With numVirtPorts of 0 or less the port gets an empty list.
        FederationTestHelper.configFcPortToPeer(tpdfcPort);
        List<TPDVirtPort> list = new ArrayList<TPDVirtPort>();
        for(int i = 1; i <= numVirtPorts; i++) {
            TPDVirtPort vport = TPDVirtPort.newBuilder()
                .setNodeWWN(tpdfcPort.getNodeWWN())
                .setPortWWN(tpdfcPort.getPortWWN()
                    .add(new BigInteger(i + "00000", 16)))
                .setVpIndex(i).build();
            list.add(vport);
        }
        tpdfcPort.setVirtPorts(list);

    }

    public static void disconnectFcPortFromFabric(TPDFCPort tpdfcPort) {
        TPDFCPort sam = FederationTestUtil.getSampleisconnectedFcPort();
        tpdfcPort.setDeviceConnected(sam.getDeviceConnected());
        TPDComponentState st = TPDComponentState.build(sam.getState().getActual(),
            sam.getState().getOverall()); 
        tpdfcPort.setState(st);

        // A disconnected port keeps no connections, and its mode becomes editable.
        tpdfcPort.setConnectedTo(new ArrayList<>());
        tpdfcPort.setConnectionModeEditable(true);

        tpdfcPort.setInvalidConfig(false);

    }

    public static void configFcPortToRCFC(TPDFCPort tpdfcPort) {
        TPDFCPort sam = FederationTestUtil.getSampleRCFCPort();
        tpdfcPort.setFailoverState(sam.getFailoverState());
        tpdfcPort.setMode(sam.getMode());
        tpdfcPort.setActualSpeed(sam.getActualSpeed());
        tpdfcPort.setConfiguredSpeed(sam.getConfiguredSpeed());
        tpdfcPort.setMaxSpeed(sam.getMaxSpeed());
        tpdfcPort.setDeviceConnected(sam.getDeviceConnected());
        tpdfcPort.setPciCardType(sam.getPciCardType());

        // The state is forced to Ready with normal overall status rather than copied from the
        // sample.
        TPDXlatType readyType = TPDXlatType.build(new BigInteger("3"), "Ready",
            "ready");
        TPDComponentState readyState = TPDComponentState.build(readyType,
            TPDOverallState.NORMAL);
        tpdfcPort.setState(readyState);
        tpdfcPort.setPartnerPortWWN(sam.getPartnerPortWWN());
        tpdfcPort.setPartnerNodeWWN(sam.getPartnerNodeWWN());
        tpdfcPort.setInvalidConfig(false);
        tpdfcPort.setPersona((short)-1);
        tpdfcPort.setPersonaModified(false);
        tpdfcPort.setModeChangeAllowed(true);
        tpdfcPort.setTopology(sam.getTopology());
        tpdfcPort.setConnectionType(sam.getConnectionType());
        tpdfcPort.setClass2Support(sam.getClass2Support());
        tpdfcPort.setVCN(sam.getVCN());
        tpdfcPort.setInterruptCoalesce(sam.getInterruptCoalesce());
        tpdfcPort.setConfigMode(sam.getConfigMode());
        tpdfcPort.setUniqueNodeWWN(sam.getUniqueNodeWWN());

        tpdfcPort.setArrayUID("2FF70002AC0184F2");
        tpdfcPort.setType(TPDPortType.FC);
        tpdfcPort.setOffline(false);
        tpdfcPort.setConnectionModeEditable(false);
        // The type is set twice; the later RCFC value is the one that stays.
        tpdfcPort.setType(TPDPortType.RCFC);

    }

    public static void configFcPortToPeer(TPDFCPort tpdfcPort) {
        TPDFCPort samPeer = FederationTestUtil.getSamplePeerPort();
        tpdfcPort.setMode(samPeer.getMode());
        tpdfcPort.setConfigMode(samPeer.getConfigMode());
        // Peer ports carry hex digit 6 of the port WWN as '2'; when that digit is 0, adding
        // 0x0000020000000000 sets it, e.g. 21000000000000AB becomes 21000200000000AB. The index
        // assumes a full 16-digit hex string.
        if(tpdfcPort.getPortWWN().toString(16).toUpperCase().toCharArray()[5] != '2') {
            tpdfcPort.setPortWWN(tpdfcPort.getPortWWN()
                .add(new BigInteger("0000020000000000", 16)));
        }
        // A peer port has no partner LPID. Its partner WWNs are new BigIntegers equal in value to
        // the sample's.
        tpdfcPort.setPartnerLpid(null);
        tpdfcPort.setPartnerNodeWWN(
            new BigInteger(samPeer.getPartnerNodeWWN().toString()));
        tpdfcPort.setPartnerPortWWN(
            new BigInteger(samPeer.getPartnerPortWWN().toString()));
        tpdfcPort.setDeviceConnected(samPeer.getDeviceConnected());
        // Peer configuration always leaves the connection list empty.
        tpdfcPort.setConnectedTo(new ArrayList<TPDDevicePos>());
    }
    
    public enum FcPortConnType{
        point,loop;
    }

    public static void configFcPortToRCFC(TPDFCPort tpdfcPort,
        Configuration config) throws Exception {
        configFcPortToRCFC(tpdfcPort);
    }

    public static void configFcPortToHost(TPDFCPort tpdfcPort,
        Configuration config) throws Exception {
        configFcPortToHostPrivate(tpdfcPort,
            config);
        TPDFCPort partnerPort = getPartnetPort(tpdfcPort,config);
        configFcPortToHostPrivate(partnerPort,
            config);
        // These are set again after both ports are configured. The first call copied the partner
        // WWNs before the partner's own peer bit was cleared, so without this the link could hold
        // stale values.
        tpdfcPort.setPartnerNodeWWN(partnerPort.getNodeWWN());
        tpdfcPort.setPartnerPortWWN(partnerPort.getPortWWN());
        partnerPort.setPartnerNodeWWN(tpdfcPort.getNodeWWN());
        partnerPort.setPartnerPortWWN(tpdfcPort.getPortWWN());
    }
    
    public static TPDFCPort getPartnetPort(TPDFCPort tpdfcPort,Configuration config) throws Exception{
        // Only nodes 0 to 7 have an entry in the partner map; any other node gets null here. The
        // partner LPID is stored on the port as a side effect.
        TPDLpid partnerLpid = TPDLpid.build(myMap2.get(tpdfcPort.getLpid().getNode()),tpdfcPort.getLpid().getSlot(),tpdfcPort.getLpid().getPort());
        tpdfcPort.setPartnerLpid(partnerLpid);
        return getFcPort(config,partnerLpid);
    }

    private static void configFcPortToHostPrivate(TPDFCPort tpdfcPort,
        Configuration config) throws Exception {
        // Clear the peer bit in the WWNs if it is set
        if(tpdfcPort.getPortWWN().toString(16).toUpperCase().charAt(5) == '2') {
            tpdfcPort.setPortWWN(tpdfcPort.getPortWWN()
                .and(new BigInteger("FFFFFDFFFFFFFFFF",16)));
            tpdfcPort.setNodeWWN(
                tpdfcPort.getNodeWWN().and(new BigInteger("FFFFFDFFFFFFFFFF",16)));
            i("Fixed WWN of port " + tpdfcPort.getLpid().toString()
                + ". New value = " + tpdfcPort.getPortWWN().toString(16)
                    .toUpperCase());
        }
        TPDFCPort sam = FederationTestUtil.getSampleHostPort();
        tpdfcPort.setFailoverState(sam.getFailoverState());
        tpdfcPort.setMode(sam.getMode());
        tpdfcPort.setConfigMode(sam.getConfigMode());
        tpdfcPort.setDeviceConnected(sam.getDeviceConnected());
        tpdfcPort.setTopology(sam.getTopology());
        tpdfcPort.setConnectionType(sam.getConnectionType());
        tpdfcPort.setVCN(sam.getVCN());
        tpdfcPort.setInterruptCoalesce(sam.getInterruptCoalesce());
        tpdfcPort.setUniqueNodeWWN(sam.getUniqueNodeWWN());
        // getSFP must be non-null here.
        tpdfcPort.getSFP().setOverallState(TPDOverallState.NORMAL);
        tpdfcPort.setType(TPDPortType.FC);
        tpdfcPort.setOffline(false);
        tpdfcPort.setConnectionModeEditable(true);
        // A host port has no virtual ports, so any left from peer configuration are dropped.
        tpdfcPort.setVirtPorts(null);
        tpdfcPort.setConnectedTo(new ArrayList<TPDDevicePos>());
        tpdfcPort.setActualSpeed(sam.getActualSpeed());
    
        // This also records the partner LPID on this port; configuring the partner records the
        // reverse link.
        TPDFCPort partnerPort = getPartnetPort(tpdfcPort,config);

        tpdfcPort.setPartnerNodeWWN(partnerPort.getNodeWWN());
        tpdfcPort.setPartnerPortWWN(partnerPort.getPortWWN());

    }

    private static TPDBaseObject getDomainOrSetOrElseThrow(Configuration config,
        String domain) {
        AtomicReference<TPDBaseObject> domainOrSet = new AtomicReference<TPDBaseObject>(
            null);
        if(domain != null && !domain.isEmpty()) {
            // A "SET:" prefix, in any case, strips four characters and searches only domain object
            // sets. Without it, plain domains are tried first, then domain sets with the same
            // name. Null or empty input and unknown names throw.
            String domSetName = domain.toUpperCase().startsWith("SET:")
                ? domain.substring(4) : domain;
            if(!domain.toUpperCase().startsWith("SET:")) {
                config.getDomains().stream()
                    .filter(d -> d.getName().equals(domain)).findAny()
                    .ifPresent(tpdDom -> domainOrSet.set(tpdDom));
            }
            if(domainOrSet.get() == null) {
                config.getObjSets().stream()
                    .filter(os -> os.getType() == TPDObjectSetType.DOMAIN)
                    .filter(d -> d.getName().equals(domSetName)).findAny()
                    .ifPresent(tpdDom -> domainOrSet.set(tpdDom));
            }
            if(domainOrSet.get() == null) {
                throw new RuntimeException(
                    "DomainSet " + domain + " does not exist");
            }
        } else {
            throw new RuntimeException("domain is null");
        }
        return domainOrSet.get();
    }

    private static boolean checkDomainOrSetOrElseThrow(Configuration config,
        String domain) {
        // Callers use this for its exception; the boolean only says whether a set was matched.
        return getDomainOrSetOrElseThrow(config, domain) instanceof TPDObjectSet;
    }
    public static TPDHost addTPDHostInConfiguration(Configuration config,long id, String name, String domain,
        long persona, List<String> hostSets, List<TPDHostState> errorStates, Map<String, String> properties) {
        // The name check runs before anything is added, so a conflict leaves the configuration
        // untouched.
        checkForNameConflict(name, config, c -> c.getHosts());

        TPDHostDescriptors.Builder descriptorBuilder = TPDHostDescriptors.newBuilder();
        if (properties != null) {
            // Only the "oSName" key is read; with no properties the descriptors carry no OS.
            descriptorBuilder.setOs(properties.getOrDefault("oSName", null));
        }

        TPDHost.Builder hostBuilder = TPDHost.newBuilder();
        hostBuilder.setID(id).setName(name);

        if (domain != null && !domain.isEmpty()) {
            checkDomainOrSetOrElseThrow(config, domain);
            // The domain is stored as given, with any "SET:" prefix kept.
            hostBuilder.setDomain(domain);
        }
        hostBuilder.setPersona(persona).setUaRepLun(false).setInitChapEnabled(false).setTargetChapEnabled(false);
        if (errorStates != null && !errorStates.isEmpty()) {
            for (TPDHostState s : errorStates) {
                hostBuilder.addHostState(s);
            }
        }

        hostBuilder.setDescriptors(descriptorBuilder.build());

        TPDHost host = hostBuilder.build();
        // The array UID must be set before setUID, which reads it back from the host.
        host.setArrayUID(config.getArray().getArrayUID().toUpperCase());
        TPDUidUtil.setUID(host.getArrayUID(), host);
        List<TPDHost> hosts = config.getHosts();
        if (hosts == null) {
            hosts = new ArrayList<>();
            config.setHosts(hosts);
        }
        hosts.add(host);
        if (hostSets != null) {
            // Host sets are joined after the host is in the host list. Each name goes through
            // addObjectToObjectSet.
            hostSets.forEach(s -> addObjectToObjectSet(config, host, TPDObjectSetType.HOST, s));
        }
        return host;
    }

    public static void addDomainSetInTestSystem(TestSystemDescription desc, String name) throws RuntimeException {
        try {
            addObjectSetInConfig(TPDObjectSetType.DOMAIN, desc.configuration, desc.getNextId(SystemObjects.domainset), name,
                desc.domainSetMap.get(name));
        } catch (Exception e) {
            // Only the message is carried over; the original exception is not attached as the
            // cause.
            throw new RuntimeException(e.getMessage());
        }
    }

    public static void addHostSetInTestSystem(TestSystemDescription desc, String name) throws RuntimeException {
        try {
            addObjectSetInConfig(TPDObjectSetType.HOST, desc.configuration, desc.getNextId(SystemObjects.hostset), name,
                desc.hostSetMap.get(name));
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    public static TPDQos addQoSGroupInConfig(Configuration config, long id, String name,
        Map<String, String> properties) {
        checkForNameConflict(name, config, c -> c.getQosList());

        TPDXlatType targetType =
            TPDXlatType.build(new BigInteger("2"), "Virtual Volume Set", "vvset");

        TPDXlatType priority =
            TPDXlatType.build(new BigInteger("1"), "Normal", "normal");

        // properties must be non-null here. A missing limit becomes -1, and a non-numeric value
        // throws NumberFormatException.
        Long maxLimitIops = Optional.ofNullable(properties.getOrDefault("maxLimitIops", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        Long maxLimitBandwidth = Optional.ofNullable(properties.getOrDefault("maxLimitBandwidth", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        Long minGoalIops = Optional.ofNullable(properties.getOrDefault("minGoalIops", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        Long minGoalBandwidth = Optional.ofNullable(properties.getOrDefault("minGoalBandwidth", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        Long latencyGoal = Optional.ofNullable(properties.getOrDefault("latencyGoal", null))
            .map(s -> Long.parseLong(s)).orElse(-1L);

        TPDQos qos = new TPDQos();
        qos.setID(id);
        qos.setName(name);
        qos.setEnable(true);
        qos.setMaxLimitIops(maxLimitIops);
        qos.setMaxLimitBandwidth(maxLimitBandwidth);
        qos.setMinGoalIops(minGoalIops);
        qos.setMinGoalBandwidth(minGoalBandwidth);
        qos.setLatencyGoal(latencyGoal);
        qos.setTargetType(targetType);
        qos.setPriority(priority);

        // Unlike hosts, the QoS array UID is taken without upper-casing.
        qos.setArrayUID(config.getArray().getArrayUID());
        TPDUidUtil.setUID(qos.getArrayUID(), qos);

        // The QoS list is created on first use and stored in the configuration before the entry is
        // added.
        List<TPDQos> list = Optional.ofNullable(config.getQosList()).orElseGet(() -> {
            config.setQosList(new ArrayList<>());
            return config.getQosList();
        });
        list.add(qos);
        return qos;
    }

    public static void addVvSetInTestSystem(TestSystemDescription desc, String name) throws RuntimeException {
        try {
            addVvSetInConfig(desc.configuration, desc.getNextId(SystemObjects.vvset),
                name, desc.vvSetMap.get(name));

            // The set's property map must exist. The type text must match a VvSetType constant
            // exactly, since valueOf is case-sensitive.
            VvSetType type = Optional.ofNullable(desc.vvSetMap.get(name).getOrDefault("type", null))
                .map(s -> VvSetType.valueOf(s))
                .orElse(VvSetType.NORMAL);

            if (type == VvSetType.QOS_GROUP) {
                // A QoS group gets its own id from the qos counter, separate from the volume set
                // id.
                addQoSGroupInConfig(desc.configuration, desc.getNextId(SystemObjects.qos), name,
                    desc.vvSetMap.get(name));
            }
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }

    }

    

    public static TPDObjectSet addVvSetInConfig(Configuration config, Long id, String name,
        Map<String, String> properties) {
        try {
            return addObjectSetInConfig(TPDObjectSetType.VOLUME, config, id, name, properties);
        } catch (Exception e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    /**
     * The passes run in this order: domain sets, domains, host sets, volume sets. Each pass sees
     * the objects added by the earlier ones.
     */
    public static void addTPDObjectSetsInTestSystem(FederationTestDatacenter dCenter) throws Exception {
        addTPDObjectSetInTestSystem(dCenter,
            d -> d.domainSetMap != null && !d.domainSetMap.isEmpty(),
            d -> d.domainSetMap.entrySet().stream().map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())),
            FederationTestHelper::addDomainSetInTestSystem);

        addTPDDomainsInDatacenter(dCenter);

        addTPDObjectSetInTestSystem(dCenter,
            d -> d.hostSetMap != null && !d.hostSetMap.isEmpty(),
            d -> d.hostSetMap.entrySet().stream().map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())),
            FederationTestHelper::addHostSetInTestSystem);

        addTPDObjectSetInTestSystem(dCenter,
            d -> d.vvSetMap != null && !d.vvSetMap.isEmpty(),
            d -> d.vvSetMap.entrySet().stream().map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())),
            FederationTestHelper::addVvSetInTestSystem);
    }

    private static void addTPDObjectSetInTestSystem(
        FederationTestDatacenter dCenter,
        Predicate<TestSystemDescription> filter,
        Function<TestSystemDescription, Stream<Tuple<TestSystemDescription, String>>> mapper,
        BiConsumer<TestSystemDescription, String> createFunction) throws Exception {
        // Every system of every federation is visited. Systems whose map is null or empty are
        // skipped before the entries are expanded.
        dCenter.getFederationsMap().entrySet().stream()
            .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
            .filter(filter)
            .flatMap(mapper)
            .forEach(t -> createFunction.accept(t.x, t.y));
    }

    public static void addTPDDomainsInDatacenter(
        FederationTestDatacenter dCenter) throws Exception {
        dCenter.getFederationsMap().entrySet().stream()
            .flatMap(f -> (f.getValue()).getSystemDscriptionMap().values().stream())
            .filter(d -> d.domainMap != null
                && !d.domainMap.isEmpty())
            .flatMap(d -> d.domainMap.entrySet().stream()
                .map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())))
            .forEach(t -> {
                try {
                    // Ids are drawn per system from getNextId, so they follow the map's iteration
                    // order.
                    addTPDDomainInConfig(t.x.configuration, ((TestSystemDescription)t.x).getNextId(SystemObjects.domain), t.y,
                        ((TestSystemDescription)t.x).domainMap.get(t.y));
                } catch (Exception e) {
                    throw new RuntimeException(e.getMessage());
                }
            });
    }
    
    public static void addVvExportssInDatacenter(
        FederationTestDatacenter dCenter) throws Exception {
        dCenter.getFederationsMap().entrySet().stream()
            .flatMap(f -> (f.getValue()).getSystemDscriptionMap().values().stream())
            .filter(d -> d.vvExportMap != null
                && !d.vvExportMap.isEmpty())
            .flatMap(d -> d.vvExportMap.entrySet().stream()
                .map(x -> new Tuple<TestSystemDescription, String>(d, x.getKey())))
            .forEach(t -> {
                try {
                	addVvExportsInConfig(t.x, t.y, ((TestSystemDescription)t.x).vvExportMap.get(t.y));
                } catch (Exception e) {
                    throw new RuntimeException(e.getMessage());
                }
            });
    }

	/**
	 * For every volume of every system: create it, add it to its remote copy group, then register
	 * any error injection. Checked exceptions are rethrown unchecked, carrying only their message.
	 */
	public static void addTPDVolumesInDatacenter(FederationTestDatacenter dCenter)throws Exception{
		dCenter.getFederationsMap().entrySet()
		.stream()
		.flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
		.filter( d -> d.vvMap != null && !d.vvMap.isEmpty())
		.flatMap(d -> d.vvMap.entrySet().stream().map(x-> new Tuple<>(d, x.getKey())))
		.forEach((t) -> { 
			try{
			logger.info("[" + ((TestSystemDescription) t.x).configuration.getArray().getName() + "] Adding volume " + t.y);
			TPDVolume vv = addTPDVolumeInConfig(((TestSystemDescription) t.x).configuration, 
					((TestSystemDescription) t.x).getNextId(SystemObjects.vv), t.y, ((TestSystemDescription) t.x).getNextVvWWN(), ((TestSystemDescription) t.x).vvMap.get(t.y));
			addTPDVolumeToRemoteCopyGroup(dCenter, ((TestSystemDescription) t.x).configuration, vv, ((TestSystemDescription) t.x).vvMap.get(t.y));
			 if(((TestSystemDescription) t.x).vvMap.get(t.y).containsKey("errorInjection")){
				Map<ErrorInjectionCommand, ErrorInjectionDefition> errDefMap = parseErrorInjectionDef(((TestSystemDescription) t.x).vvMap.get(t.y).get("errorInjection"));
				// Keyed by volume WWN, so a later volume with the same WWN replaces the earlier
				// entry. Callbacks are enabled only on configurations that have at least one such
				// volume.
				errorInjectioMap.put(vv.getWWN(), errDefMap);
				((TestSystemDescription) t.x).configuration.setCallbacksEnabled(true);
			}
			}catch(Exception e){
				throw new RuntimeException(e.getMessage());
			}
		}
		);
	}
		
	/**
	 * Parses a comma-separated list of "<command>:<delay>:<count>" entries. A missing delay or
	 * count becomes 0, but an entry whose delay and count are both 0 is rejected. Example:
	 * "<command>:500" gives delay 500 and count 0. A non-numeric delay or count throws
	 * NumberFormatException. Naming the same command twice makes toMap throw
	 * IllegalStateException.
	 */
	private static Map<ErrorInjectionCommand, ErrorInjectionDefition> parseErrorInjectionDef(String definition){
		return Arrays.asList(definition.split("\\s*,\\s*")).stream()
				.map(errorDef -> { 
					ErrorInjectionDefition errorInjDef = new ErrorInjectionDefition(errorDef);
					// format: <command>:<delay>:<count>
					String[] items = errorDef.split("\\s*:\\s*");
					try{
						errorInjDef.command = ErrorInjectionCommand.valueOf(items[0]);
					}catch(java.lang.IllegalArgumentException e){
						throw new RuntimeException("Incorrect error Inject Defitnition: " + errorDef);
					}
					errorInjDef.delay = items.length>1? Integer.parseInt(items[1]): 0;
					errorInjDef.count = items.length>2? Integer.parseInt(items[2]): 0;
					
					if(errorInjDef.delay == 0 && errorInjDef.count == 0){
						throw new RuntimeException("Incorrect error Inject Defitnition: " + errorDef);
					}
				
				
		  return new KeyValuePair<>(errorInjDef.command , errorInjDef); } )
		  .collect(Collectors.toMap(KeyValuePair::getKey, KeyValuePair::getValue));
	}
	
	public static void addTPDCpgsInDatacenter(FederationTestDatacenter dCenter)throws Exception{
			dCenter.getFederationsMap().entrySet()
			.stream()
			.flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
			.filter( d -> d.cpgMap != null && !d.cpgMap.isEmpty())
			.flatMap(d -> d.cpgMap.entrySet().stream().map(x-> new Tuple<>(d, x.getKey())))
			.forEach((t) -> { 
				try{
				TPDCpg cpg = addTPDCpgInConfig(((TestSystemDescription) t.x).configuration, ((TestSystemDescription) t.x).getNextId(SystemObjects.cpg), t.y, ((TestSystemDescription) t.x).cpgMap.get(t.y));
				// Space usage is updated only for systems that declare at least one device type.
				if(((TestSystemDescription) t.x).deviceTypes != null && ((TestSystemDescription) t.x).deviceTypes.length > 0){
					FederationTestUtil.updateCpgSpaceUsage(((TestSystemDescription) t.x).configuration, cpg, ((TestSystemDescription) t.x).cpgMap.get(t.y));
				}
				}catch(Exception e){
					throw new RuntimeException(e.getMessage());
				}
			}
			);
	}
	
	public static void addTPDUsersInDatacenter(FederationTestDatacenter dCenter) throws Exception{
			dCenter.getFederationsMap().entrySet()
			.stream()
			.flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
			.filter( d -> d.userMap != null && !d.userMap.isEmpty())
			.flatMap(d -> d.userMap.entrySet().stream().map(x-> new Tuple<>(d, x.getKey())))
			.forEach((t) -> { 
				try{
				addTPDUserInConfig(((TestSystemDescription) t.x).configuration, ((TestSystemDescription) t.x).getNextId(SystemObjects.user), t.y, ((TestSystemDescription) t.x).userMap.get(t.y));
				}catch(Exception e){
					throw new RuntimeException(e.getMessage());
				}
			}
			); 
	}
	
	public static void addTPDHostsInDatacenter(FederationTestDatacenter dCenter) throws Exception {
		List<TPDFCPort> checkedPorts = new ArrayList<>();
		Map<TestSystemDescription, List<String>> usedParentHosts = new HashMap<>();
		
		dCenter.getFederationsMap().entrySet()
		.stream()
		.flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
		.map(desc -> {
			if(desc.nspToHostHbaMap != null){
			desc.nspToHostHbaMap.entrySet().forEach( (e) -> { 
				try{
				TPDFCPort fcPort = getFcPort(desc.configuration, e.getKey()); 
				if(fcPort == null){
					throw new Exception("fcport not found " + desc.name + ", " + e.getKey());
				}
				// checkedPorts spans every system in the datacenter. A port matching one already
				// seen (by equals) is skipped, not configured twice.
				if(!checkedPorts.contains(fcPort)){
					checkedPorts.add(fcPort);
				}else{
					return;
				}
				// This static map outlives the call, so ports registered for this array UID by an
				// earlier datacenter setup in the same JVM are left untouched.
				if(configuredFederationHostPortsMap.containsEntry(desc.configuration.getArray().getArrayUID(), fcPort.getLpid())){
					return;
				}
				AddToConfiguredPortList(desc.configuration, fcPort.getLpid());
				setFcPortStatus(fcPort, TPDOverallState.NORMAL);
				configFcPortToHost(fcPort, desc.configuration);
				}catch(Exception ee2){
					throw new RuntimeException(ee2.getMessage());
				}
			}
			);
			}
			return desc; 
		})
		.filter( desc ->  desc.hostMap != null && !desc.hostMap.isEmpty() )
		.flatMap(desc -> {
			// Parent hosts are tracked per system. One parent may back only one host in a system,
			// but different systems may reuse it.
			usedParentHosts.put(desc, new ArrayList<>());
			return desc.hostMap.entrySet()
			.stream()
			.map(e -> { 
			try{
			Map<String, String> hostDetailMap = e.getValue();
			
			if(hostDetailMap == null || hostDetailMap.isEmpty()){
				throw new Exception("Host details are not given for host " + e.getKey());
			}
			final String parentHostName = hostDetailMap.getOrDefault("parent", null); 
			Preconditions.checkNotNull(parentHostName, "parent is not specified for host " + e.getKey());
			final Host parentHostDef = dCenter.getHostsMap().getOrDefault(parentHostName, null);
			Preconditions.checkNotNull(parentHostDef, "parent host is missing " + parentHostName);
			if(usedParentHosts.get(desc).contains(parentHostName))
				throw new RuntimeException("Parent host " + parentHostName +" is repeated");
			
			usedParentHosts.get(desc).add(parentHostName);
			
			List<String> hbaList;
			final String hbasStr;
			// "hbas" absent or "all" means every HBA name of the parent. An empty string gives an
			// empty list, which the check below rejects.
			if((hbasStr =hostDetailMap.getOrDefault("hbas", null)) != null && !hbasStr.equals("all")){ 
				if(hbasStr.isEmpty()){
					hbaList = new ArrayList<>();
				}else{	
					hbaList = Lists.newArrayList(hbasStr.split("\\s*,\\s*"));
					Preconditions.checkArgument(hbaList.stream().allMatch(h -> parentHostDef.hbaMap.containsKey(h)), "Not all hbas present in parent, for host " + e.getKey());
				}
			}else{
				hbaList = Lists.newArrayList(parentHostDef.hbaMap.keySet());
			
			}
			Preconditions.checkArgument(!hbaList.isEmpty(), "hba list is empty for host " + e.getKey());
			
			return new AnonClass() { 
				public String hostName = e.getKey();
				public String domainSet = hostDetailMap.getOrDefault("domainSet", null);
				public String hostSet = hostDetailMap.getOrDefault("hostSet", null);
				public String domain =  hostDetailMap.getOrDefault("domain", null);
				// True only when createActivePath is "no", ignoring case. Any other value, or
				// none, creates active paths.
				public Boolean noActivePaths = hostDetailMap.getOrDefault("createActivePath", "yes").equalsIgnoreCase("No");
				public Host parentHost = parentHostDef;
				// Defaults to 1. A non-numeric value throws.
				public Long persona = Long.parseLong(hostDetailMap.getOrDefault("persona", "1"));
				public  TestSystemDescription description = desc;
				public List hbas = hbaList;
				public Map properties = hostDetailMap;
				
				@Override
				public void noop() {}
				};
			}catch(Exception exx){ throw new RuntimeException(exx.getMessage());} });
		
		}).forEach(u -> {	
		try{
		TestSystemDescription desc = u.description;
		Host hostDetails = u.parentHost;
		final Long persona = u.persona;
		final String domainOrDomainSet = 
				u.domainSet != null? "set:"+ u.domainSet : u.domain;
		TPDHost tpdHostObj = addTPDHostInConfiguration(desc.configuration, desc.getNextId(SystemObjects.host), u.hostName, domainOrDomainSet, 
				hostDetails.os == -1 ? persona : hostDetails.os, u.hostSet != null && !u.hostSet.isEmpty() ? Lists.newArrayList(u.hostSet.split("\\s*,\\s*")): new ArrayList<>(), null, u.properties);
		i("Created host = %s (%s) in %s ", u.hostName, tpdHostObj.getUID(), desc.configuration.getArray().getName());		
		
			if(desc.nspToHostHbaMap != null){	
				// Each value entry must have the form "<host>.<hba>". Every host created here
				// walks all of these entries, and the identity check below keeps only those naming
				// this host's parent.
				desc.nspToHostHbaMap.entrySet().stream()
				.flatMap(e1 -> Lists.newArrayList(e1.getValue()).stream().map( hAndh -> new AnonClass(){public String hst_hba = hAndh; public String nsp = e1.getKey(); public TPDHost tpdHost = tpdHostObj; @Override public void noop() {}}))
				.forEach(a2 -> { 
					try{
					if(!a2.hst_hba.contains(".")) throw new Exception("Not valid host and hba. Should be <host>.<hba> :" + a2.hst_hba);
					
					// Splits on '.', so only the first two parts are used.
					final String hst = a2.hst_hba.split("\\.")[0];
					final String hbaName = a2.hst_hba.split("\\.")[1];
					final Host details = dCenter.getHostsMap().getOrDefault(hst, null);
					if(details == null) throw new Exception("Datacenter host does not found: " + hst);
					
					if(details != hostDetails){
						return;
					}
						
					TPDFCPort fcPort = getFcPort(desc.configuration, a2.nsp);
					final String wwnStr = details.hbaMap.getOrDefault(hbaName, null);
					if(wwnStr == null) throw new Exception("Datacenter host " + hst+ " does not have this HBA : " + hbaName );
					if(wwnStr.toUpperCase().contains("GHIJKLMNOPQRST") || wwnStr.length()!=16) throw new Exception("not a valid HAB WWN : " + wwnStr);
					i("Converting %s to BigInteger", wwnStr);
					// A 16-digit hex string parsed with radix 16 yields a 64-bit WWN.
					final BigInteger wwn = new BigInteger(wwnStr, 16);
					i("Creating hostpath in %s: Host = %s (%s), PORT = %s, HBA = %s", desc.configuration.getArray().getName(), u.hostName,  a2.tpdHost.getUID(), a2.nsp, wwnStr.toUpperCase());
					TPDHostPath path = 
							createTPDHostPathForWWN(desc.configuration, fcPort, a2.tpdHost.getName(), a2.tpdHost.getUID(), wwn);
					
					// Without active paths the path keeps no port, and characters 17 to 20 of its
					// name are overlaid with "F:F:F".
					if(u.noActivePaths){
						logger.info("Active paths will not be created for host "+u.hostName);
						path.setPort(null);
						path.setName(StringUtils.overlay(path.getName(), "F:F:F", 17, 21));
					}
					
					// The host path list is created on first use and stored back into the
					// configuration.
					List<TPDHostPath> hostpaths = desc.configuration.getHostPath();
					if(hostpaths == null){
						hostpaths = new ArrayList<>();
						desc.configuration.setHostPath(hostpaths);
					}
					hostpaths.add(path);
					
					// Zone membership is added only when the port's smartSAN property equals
					// "Enabled", ignoring case. toString(16) drops leading zeros, so a WWN
					// starting with "0A" is added starting with "A".
					Optional.ofNullable(desc.smartSANPortMap.getOrDefault(fcPort.getLpid().toString(), null)).ifPresent(
							pptys ->  
							Optional.ofNullable(pptys.getOrDefault("smartSAN", null)).ifPresent(s-> { if(s.equalsIgnoreCase("Enabled")) addRemoveMembersToTPDZone(PathOp.ADD, desc.configuration, fcPort, 
						Arrays.asList( wwn.toString(16).toUpperCase()));})
							);
					addTPDFcPortDeviceConnectdTo(fcPort, hst);
					addFcPortDeviceConnectedTo(PathOp.ADD, fcPort, "Host");

					addRemotePortWWN(PathOp.ADD, desc.configuration, fcPort.getLpid(), wwn);
					}catch(Exception e2){
						throw new RuntimeException(e2.getMessage());
					}
			});
		}
		}catch(Exception ex){
			// Unlike the inner handlers, this keeps the original exception as the cause.
			throw new RuntimeException(ex);
		}
		});
		// Runs once, after every defined host has its paths.
		FederationTestUtil.createPathsForUndefinedHosts(dCenter);
	}
	
	/**
	 * Appends a new entry at position 0 on every call, without checking for an existing one. A
	 * null list is replaced by a new list first.
	 */
	private static void addTPDFcPortDeviceConnectdTo(TPDFCPort fcport, String deviceName){
		List<TPDDevicePos> devList = fcport.getConnectedTo();
		if(devList == null){
			devList = new ArrayList<>();
			fcport.setConnectedTo(devList);
		}
		TPDDevicePos aTPDDevicePos_47 = TPDDevicePos.newBuilder().setDevice(deviceName).setPosition(0).build();
		devList.add(aTPDDevicePos_47);
	}

	
	
	
	private static void checkPorts(TPDStorageArray array, List<String> ports){
		}
	
	/**
	 * All helpers prefix "FederationTest: " and use String.format, so a literal '%' in f must be
	 * written as "%%".
	 */
	public static void i(String f, Object... args){
		logger.info("FederationTest: " + String.format(f, args));
    }
    /**
     * Returns the logged text so callers can reuse it in an exception.
     */
    public static String e(String f, Object... args){
    	String msg = "FederationTest: " + String.format(f, args);
    	logger.error(msg);
    	return msg;
    }
    public static String e(Exception ex, String f, Object... args){
    	// The stack trace is appended directly after the formatted text, with no separator.
    	String msg = "FederationTest: " + String.format(f, args) + getStackTrace(ex);
    	logger.error(msg);
    	return msg;
    }
    public static void w(String f, Object... args){
    	
    	logger.warn("FederationTest: " + String.format(f, args));
    }
    
  
	/**
	 * Every destination named by a MIGRATION_SOURCE system must be a system in this same
	 * federation. Each system needs exactly two host ports. FEDERATED systems also need exactly
	 * two peer ports and get FED331 when no federation version is set. A non-MIMICKER parent
	 * returns false instead of throwing, and the caller turns that into an error.
	 */
	private static boolean validateFederationTestConfig(FederationTestConfiguration fedtestconf) throws Exception{
		if(!fedtestconf.getSystemDscriptionMap().entrySet().stream()
				.map(de -> de.getValue())
				.filter(desc -> desc.getRole() == TestSystemRole.MIGRATION_SOURCE)
				.flatMap(desc -> desc.destinationSystems.stream())
				.allMatch(s -> fedtestconf.getSystemDscriptionMap().keySet().contains(s))){
			
				throw new FE("One or more of the migration source detinations does not exist for test config "+ fedtestconf.getName());
			
		}
			
		for (Map.Entry<String, TestSystemDescription> entry : fedtestconf.getSystemDscriptionMap().entrySet()) {
			TestSystemDescription desc = entry.getValue();

			if (desc.hostNspList == null || desc.hostNspList.length != 2) {
				throw new FE("Two host ports needed. None or less or more ports specified: %s",Joiner.on(',').join(desc.hostNspList));
			}
			
			if (desc.getRole() == TestSystemRole.FEDERATED) {
				Preconditions.checkArgument(!desc.isOIUSystem, "isOIUSystem cannot be used in FEDERATED system");
				if (desc.peerNspList == null || desc.peerNspList.length != 2) {
					throw new FE("Two host ports needed. None or less or more ports specified: %s", Joiner.on(',').join(desc.peerNspList));
				}
				if(desc.federationVersion == FederationVersion.None){
					desc.federationVersion = FederationVersion.FED331;
				}
			}

			if (desc.getParent() != TestSystemType.MIMICKER) {
				e("Only MIMICKER parent supported: %s", entry.getKey());
				return false;
			}
		}

		return true;

	}
	
	
	/**
	 * Builds a single GET check of the federation edit dialog data and serializes it as JSON.
	 * Returns null if serialization fails.
	 */
	private static String createCheckinTestSampleForFedEdit(FederationTestDatacenter dCenter) throws Exception {
		
		String aString = null;
		FederationTestCheckinTestDescription test = new FederationTestCheckinTestDescription();
		SsmcTestRestAction action = new SsmcTestRestAction();
		action.restActionType = SsmcTestRestActionType.GET;
		action.actionMethodName = "getDialogDataForFederationEdit";
		action.expectedStatus = Response.Status.OK;
		action.actionPathParamsMap = new HashMap<>();
		action.actionPathParamsMap.put("clusterUID", new URL("http://fed1_11_22_33_44.fed/federationUuid"));
		test.actionMap = new HashMap<>();
		test.actionMap.put("editFedDialogData", action);
		test.passCriteria = FederationTestResultValidationType.AllValidationsMustPass;
		test.validationMap = new HashMap<>();
		SsmcTestValidation v1 = new SsmcTestValidation();
		v1.compute = new URL("http://editFedDialogData.act/federationArrays");
		v1.assertions = new SsmcTestAssertion[1]; 
		v1.assertions[0] = new SsmcTestAssertion();
		v1.assertions[0].op = SsmcTestOpType.Not_Equal;
		v1.assertions[0].value = "null";
		test.validationMap.put("federationArrays", v1);
		
		
		
		ByteArrayOutputStream strm = new ByteArrayOutputStream();
		try {
			ObjectMapper mapper = new ObjectMapper();
			mapper.writeValue(strm, test);
			aString = new String(strm.toByteArray(), "UTF-8");
		} catch(Exception e){
			int i = 0;
		}
		return aString;
	}
	
	public static FederationTestDatacenter getFederationDatacenterConfiguration(FederationTestDatacenters dCenterConfig) throws Exception{
		File confFile = getJSONFileObjectFromDatacenterConfigEnum(dCenterConfig);
		return getFederationDatacenterConfiguration(confFile);
	}
	
	/**
	 * Comments are allowed in the JSON file. Indexed object definitions are expanded before
	 * validation. Any failure, including the validation errors below, is rethrown as FE naming the
	 * file.
	 */
	public static FederationTestDatacenter getFederationDatacenterConfiguration(File confFile) throws Exception{
		FederationTestDatacenter dCenter = new FederationTestDatacenter();
		try {
		    JsonFactory f = new JsonFactory();
		    f.enable(JsonParser.Feature.ALLOW_COMMENTS);
		    ObjectMapper mapper = new ObjectMapper(f); 
		    TypeFactory typeFactory = mapper.getTypeFactory();
		    typeFactory.constructMapType(HashMap.class, String.class, FederationTestConfiguration.class);
		    dCenter = mapper.readValue(confFile, FederationTestDatacenter.class);
		    if(dCenter.enableMultiMap){ 
		    	logger.info("MultiMap enabled. Expanding object maps");
		    	FederationTestUtil.expandIndexedObjectDefs(dCenter);
		    }
		    Map<String, FederationTestConfiguration> map = dCenter.getFederationsMap();
		    
		    logger.info(String.format("FederationTest: Parsing & validating %s ", confFile.getName()));
		    // System names and federation names share one list, so no name may repeat across
		    // either kind.
		    List<String> names =new ArrayList<>();
			for (FederationTestConfiguration fedTestConf : map.values()) {
				
				for (Map.Entry<String, TestSystemDescription> entry : fedTestConf.getSystemDscriptionMap().entrySet()) {
					if(names.contains(entry.getKey())){
						throw new FE("Duplicate system name in config file: %s ", entry.getKey());
					}else{
						names.add(entry.getKey());
					}
					// Each system's name is taken from its map key.
					entry.getValue().name = entry.getKey();
				}
				
				if (!validateFederationTestConfig(fedTestConf)) {
		    		throw new FE("Validation failed %s . Aborting", confFile.getName());
		    	}
				if(names.contains(fedTestConf.getName())){
					throw new FE("Duplicate federation name %s", fedTestConf.getName());
				}else{
					names.add(fedTestConf.getName());
				}
			}
				
			return dCenter;
		} catch (Exception ex){
			throw new FE(ex, "Could not read federation datacenter configuration: %s", confFile.getName().toString());
		}
	}
	
	
	/**
	 * "when" records the current step, so the wrapped exception says whether the name was unknown
	 * or the build from the enum failed.
	 */
	public static List<Configuration> createFederationTestDatacenterFromName(String dCenternameStr) throws Exception{
		
		
		String when = String.format("'%s' is not a valid federation datacenter configuration. ", dCenternameStr);
		FederationTestDatacenters dcenterEnum = FederationTestDatacenters.federation4x4_11_22_33_44;
		try{
			when = String.format("'%s' is not a valid federation datacenter configuration. ", dCenternameStr);
			dcenterEnum = FederationTestDatacenters.valueOf(dCenternameStr);
			
			when = "Could not create federation datacenter from enum: "+ dcenterEnum;
			return createFederationTestDatacenterFromEnum(dcenterEnum);
		}catch (Exception ex){
			throw new FE(ex, when);
		}
		
	}
	
	
	
	
	/**
	 * Lets a lambda return an anonymous class with public fields. The stream's element type is
	 * inferred as that anonymous type, so later stages can read fields such as u.description. noop
	 * exists only to satisfy the interface.
	 */
	interface AnonClass{void noop();}

  public static void addObjectToObjectSet (final Configuration config, final TPDBaseSetObject obj, final TPDObjectSetType type,
      final String setName) {
    // A set is matched on both name and type, so sets of different types may share a name; the
    // first match wins.
    final TPDObjectSet set = config.getObjSets().stream().filter(s -> s.getName().equals(setName) && s.getType() == type)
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
                                                                                                         .filter(os -> ((TPDObjectSet)os).getType() ==
                                                                                                                       TPDObjectSetType.VOLUME &&
                                                                                                                       ((TPDObjectSet)os).getName()
                                                                                                                                         .equals(vvName))
                                                                                                         .findFirst()
                                                                                                         .map(vvs -> new Tuple<>("vvset",
                                                                                                                                 vvs))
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
        VlunType vlunType = VlunType.valueOf(Optional.ofNullable(properties.getOrDefault("type", null))
                                                             .orElseThrow(() -> new RuntimeException("vlunType is not specified for vv export " +
                                                                                                     name)));

        final String hostName = Optional.ofNullable(properties.getOrDefault("host", null)).orElse(null);
        Preconditions.checkArgument(vlunType != VlunType.Port && hostName != null,
                                    "host is not specified for vv export " + name);
        Preconditions.checkArgument(vlunType == VlunType.Port ? hostName != null : true,
                                    "host cannot be specified for port. vv is " + name);

        // Port and MatchedSet exports need a port. MatchedSet also needs a host (checked below).
        String port = Optional.ofNullable(properties.getOrDefault("port", null)).orElse(null);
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

        String userCpgName = Optional.ofNullable(properties.getOrDefault("userCpg", null))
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
        Long userTotalRaw = Optional.ofNullable(properties.getOrDefault("size", "2"))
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
        List<TPDVolume> list = Optional.ofNullable(config.getVolumes())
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

	private static Map<String, String> getLdProperties(TPDRaid raidType, String SetSize, String RowSize, String OwnerNode, String BackupNode, String BackupNode2,
			String BackupNode3, TPDVolSpaceUsage SpaceUsage, String Size, String UsedSize, String RawSize, String SnapBlocks, String ThinBlocks) {

		String StepSize = "2048";

		return new HashMap<String, String>() {
			{
				put("Raid", raidType.name());
				put("SetSize", SetSize);
				put("RowSize", RowSize);
				put("StepSize", StepSize);

				put("OwnerNode", OwnerNode);
				put("BackupNode", BackupNode);
				put("BackupNode2", BackupNode2);
				put("BackupNode3", BackupNode3);
				put("Size", Size);
				put("UsedSize", UsedSize);

				put("RawSize", RawSize);
				put("SnapBlocks", SnapBlocks);
				put("ThinBlocks", ThinBlocks);
				put("SpaceUsage", SpaceUsage.name());
				put("TotalNodes", "4");
			}
		};
	}

	/**
	 * Builds an LD from string properties; it is returned but not added to config. A missing key
	 * throws RuntimeException, and a non-numeric value throws NumberFormatException.
	 */
	public static TPDLd addTPDLdInConfig(Configuration config, long id, String name, Map<String, String> properties) {
		checkForNameConflict(name, config, c -> c.getLds());

		// mandatory values that we need
		int speed = Optional.ofNullable(properties.getOrDefault("devSpeed", null)).map(s -> Integer.valueOf(s))
				.orElseThrow(() -> new RuntimeException("devSpeed is not specified for LD " + name));
		int setSize = Optional.ofNullable(properties.getOrDefault("setSize", null)).map(s -> Integer.valueOf(s))
				.orElseThrow(() -> new RuntimeException("setSize is not specified for LD " + name));
		int rowSize = Optional.ofNullable(properties.getOrDefault("rowSize", null)).map(s -> Integer.valueOf(s))
				.orElseThrow(() -> new RuntimeException("rowSize is not specified for LD " + name));
		long stepSize = Optional.ofNullable(properties.getOrDefault("stepSize", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("stepSize is not specified for LD " + name));

		// Only FC, NL and SSD are accepted; any other value fails with the same message as a
		// missing key.
		TPDDevType devType = TPDDevType.valueOf(
				Optional.ofNullable(properties.getOrDefault("devType", null)).filter(s -> "FC".equals(s) || "NL".equals(s) || "SSD".equals(s))
						.orElseThrow(() -> new RuntimeException("devType is not specified for LD or invalid" + name)));
		TPDRaid raid = TPDRaid.valueOf(Optional.ofNullable(properties.getOrDefault("raid", null)).filter(s -> !"UNKNWON".equals(s))
				.orElseThrow(() -> new RuntimeException("raid is not specified for LD or invalid" + name)));

		Long OwnerNode = Optional.ofNullable(properties.getOrDefault("OwnerNode", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("OwnerNode is not specified for LD " + name));
		Long BackupNode = Optional.ofNullable(properties.getOrDefault("BackupNode", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("BackupNode is not specified for LD " + name));
		Long BackupNode2 = Optional.ofNullable(properties.getOrDefault("BackupNode2", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("BackupNode2 is not specified for LD " + name));
		Long BackupNode3 = Optional.ofNullable(properties.getOrDefault("BackupNode3", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("BackupNode3 is not specified for LD " + name));
		Long TocOwnerNode = Optional.ofNullable(properties.getOrDefault("TocOwnerNode", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TocOwnerNode is not specified for LD " + name));
		Long TocBackupNode = Optional.ofNullable(properties.getOrDefault("TocBackupNode", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TocBackupNode is not specified for LD " + name));
		Long TocBackupNode2 = Optional.ofNullable(properties.getOrDefault("TocBackupNode2", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TocBackupNode2 is not specified for LD " + name));
		Long TocBackupNode3 = Optional.ofNullable(properties.getOrDefault("TocBackupNode3", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TocBackupNode3 is not specified for LD " + name));

		Long Size = Optional.ofNullable(properties.getOrDefault("Size", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("Size is not specified for LD " + name));
		Long UsedSize = Optional.ofNullable(properties.getOrDefault("UsedSize", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("UsedSize is not specified for LD " + name));
		Long RawSize = Optional.ofNullable(properties.getOrDefault("RawSize", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("RawSize is not specified for LD " + name));
		Long RefCount = Optional.ofNullable(properties.getOrDefault("RefCount", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("RefCount is not specified for LD " + name));
		Long CpgID = Optional.ofNullable(properties.getOrDefault("CpgID", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("CpgID is not specified for LD " + name));
		TPDVolSpaceUsage SpaceUsage = TPDVolSpaceUsage
				.valueOf(Optional.ofNullable(properties.getOrDefault("SpaceUsage", null))
						.orElseThrow(() -> new RuntimeException("SpaceUsage is not specified for LD " + name)));

		// TotalNodes is parsed as a short, so values outside -32768..32767 throw
		// NumberFormatException.
		short TotalNodes = Optional.ofNullable(properties.getOrDefault("TotalNodes", null)).map(s -> Short.valueOf(s))
				.orElseThrow(() -> new RuntimeException("TotalNodes is not specified for LD " + name));
		Long SnapBlocks = Optional.ofNullable(properties.getOrDefault("SnapBlocks", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("SnapBlocks is not specified for LD " + name));
		Long ThinBlocks = Optional.ofNullable(properties.getOrDefault("ThinBlocks", null)).map(s -> Long.valueOf(s))
				.orElseThrow(() -> new RuntimeException("ThinBlocks is not specified for LD " + name));

		TPDXlatType minAvailability = TPDXlatType.build(new BigInteger("11"), "Disk", "disk");
		TPDXlatType availability = TPDXlatType.build(new BigInteger("10"), "Magazine", "mag");
		TPDXlatType configAvailability = TPDXlatType.build(new BigInteger("10"), "Magazine", "mag");

		TPDDevSpeed ldSpeed = TPDDevSpeed.newBuilder().setSpeed(speed).build();

		TPDLdData ldSettings = TPDLdData.newBuilder().setRaid(raid)//
				.setSetSize(setSize)//
				.setRowSize(rowSize)//
				.setStepSize(stepSize)//
				.setDevType(devType)//
				.setAvailability(availability)//
				.setConfigAvailability(configAvailability)//
				.setSpeed(ldSpeed)//
				.build();

		TPDLd ld = new TPDLd();
		ld.setID(id);

		ld.setOverallState(TPDOverallState.NORMAL);
		ld.setName(name);
		ld.setOwnerNode(OwnerNode);
		ld.setBackupNode(BackupNode);
		ld.setBackupNode2(BackupNode2);
		ld.setBackupNode3(BackupNode3);
		ld.setTocOwnerNode(OwnerNode);
		ld.setTocBackupNode(BackupNode);
		ld.setTocBackupNode2(BackupNode2);
		ld.setTocBackupNode3(BackupNode3);
		ld.setSize(Size);
		ld.setUsedSize(UsedSize);

		ld.setRawSize(RawSize);
		ld.setLogging(false);
		ld.setWriteThru(false);
		ld.setPreserved(false);
		ld.setPreservedMeta(false);
		ld.setRefCount(0);
		ld.setCpgID(CpgID);
		ld.setSpaceUsage(SpaceUsage);
		// The creation time is the wall clock at build time, so repeated runs give different
		// values.
		ld.setCreateTime(gregorianCalendar(new Date()));
		ld.setTotalNodes(TotalNodes);
		ld.setPattern("-p -devtype " + devType.toString());
		ld.setSnapBlocks(SnapBlocks);
		ld.setThinBlocks(ThinBlocks);
		ld.setMinAvailability(minAvailability);
		ld.setSettings(ldSettings);

		// The array UID must be set before TPDUidUtil.setUID, which is passed ld.getArrayUID().
		// config.getArray() must not be null.
		ld.setArrayUID(config.getArray().getArrayUID());

		TPDUidUtil.setUID(ld.getArrayUID(), ld);
		return ld;

	}

	/**
	 * Resolves tier CPG names to IDs and appends the result to the config's AO list. tier0Cpg and
	 * tier1Cpg are required; tier2Cpg is optional.
	 */
	public static TPDAOConfiguration addTPDAOConfigurationInConig(Configuration config, long id, String name, Map<String, String> properties) {

		TPDXlatType mode = TPDXlatType.build(new BigInteger("1"), "Balanced", "Balanced");

		// mandatory values that we need
		Tuple<String, Long> tier0NameAndId = Optional.ofNullable(properties.getOrDefault("tier0Cpg", null))
				.map(str -> config.getCpgs().stream().filter(c -> c.getName().equals(str)).findFirst().map(c -> new Tuple<String, Long>(c.getName(), c.getID()))
						.orElse(null))
				.orElse(null);
		// The name match is exact and case-sensitive; if several CPGs share the name, the first in
		// list order wins. A missing key or unknown name throws IllegalArgumentException.
		Preconditions.checkArgument(tier0NameAndId != null, "tier0Cpg not specified or does not exit for aoConfig " + name);

		Tuple<String, Long> tier1NameAndId = Optional.ofNullable(properties.getOrDefault("tier1Cpg", null))
				.map(str -> config.getCpgs().stream().filter(c -> c.getName().equals(str)).findFirst().map(c -> new Tuple<String, Long>(c.getName(), c.getID()))
						.orElse(null))
				.orElse(null);
		Preconditions.checkArgument(tier1NameAndId != null, "tier1Cpg not specified or does not exit for aoConfig " + name);
		// An absent tier2Cpg key and an unknown tier2 name both fall back to a null name with ID
		// -1.
		Tuple<String, Long> tier2NameAndId = Optional.ofNullable(properties.getOrDefault("tier2Cpg", null))
				.map(str -> config.getCpgs().stream().filter(c -> c.getName().equals(str)).findFirst().map(c -> new Tuple<String, Long>(c.getName(), c.getID()))
						.orElse(null))
				.orElseGet(() -> new Tuple<String, Long>(null, (long) -1));

		Preconditions.checkArgument(tier2NameAndId != null, "specified tier2Cpg does not exit for aoConfig " + name);

		TPDAOConfiguration ao = new TPDAOConfiguration();
		ao.setName(name);
		ao.setID(id);
		ao.setTier0cpgID(tier0NameAndId.y);
		ao.setTier0cpgName(tier0NameAndId.x);
		ao.setTier1cpgID(tier1NameAndId.y);
		ao.setTier1cpgName(tier1NameAndId.x);
		ao.setTier2cpgID(tier2NameAndId.y);
		ao.setTier2cpgName(tier2NameAndId.x);
		ao.setMode(mode);
		ao.setArrayUID(config.getArray().getArrayUID());
		ao.setDomainAllowed(true);
		// The UID is derived after the array UID has been set, as for LDs.
		TPDUidUtil.setUID(ao.getArrayUID(), ao);

		// The getter is read again after the set, so the list that receives the add is the one the
		// config holds.
		List<TPDAOConfiguration> list = Optional.ofNullable(config.getAdaptiveOptimizationConfigs()).orElseGet(() -> {
			config.setAdaptiveOptimizationConfigs(new ArrayList<TPDAOConfiguration>());
			return config.getAdaptiveOptimizationConfigs();
		});

		list.add(ao);

		return ao;
	}

	/**
	 * Builds a CPG and appends it to the config, creating the CPG list if it is null. devType,
	 * devSpeed and raid are required; the other properties fall back to defaults.
	 */
	public static TPDCpg addTPDCpgInConfig(Configuration config, long id, String name, Map<String, String> properties) {
		// check unique name
		checkForNameConflict(name, config, c -> c.getCpgs());

		// check others
		TPDDevType devType = TPDDevType.valueOf(Optional.ofNullable(properties.getOrDefault("devType", null)).orElseThrow(() -> new RuntimeException("devType is not specified for cpg " + name)));
		int devSpeed = Optional.ofNullable(properties.getOrDefault("devSpeed", null)).map(s -> Integer.valueOf(s))
				.orElseThrow(() -> new RuntimeException("devSpeed is not specified for cpg " + name));
		TPDRaid raid = TPDRaid.valueOf(Optional.ofNullable(properties.getOrDefault("raid", null)).orElseThrow(() -> new RuntimeException("raid is not specified for cpg " + name)));

		// An absent "domain" key gives 0, meaning no domain; an unknown name gives -1 and is
		// rejected. The domain list is only read when the key is present.
		Long domId = Optional.ofNullable(properties.getOrDefault("domain", null))
				.map(d -> config.getDomains().stream().filter(dom -> dom.getName().equals(d)).map(dom -> dom.getID()).findFirst().orElse((long) -1)).orElse((long) 0);
		Preconditions.checkArgument(domId != -1, "specified domain does not exist. CPG =  " + name + " in config " + config.getArray().getName());

		// An AO config needs its tier0 and tier1 CPGs to exist already, so CPGs that it references
		// must be created without "aoConfig" first. Only CPGs built after the AO config can point
		// at it.
		Long aoId = Optional.ofNullable(properties.getOrDefault("aoConfig", null))
				.map(aoname -> config.getAdaptiveOptimizationConfigs().stream().filter(ao -> ao.getName().equals(aoname)).map(ao -> ao.getID()).findFirst().orElse((long) -1))
				.orElse((long) 0);
		Preconditions.checkArgument(aoId != -1, "specified aoConfig does not exist: CPG = " + name + " in config " + config.getArray().getName());

		// Matching is case-insensitive ("normal" becomes NORMAL), and a missing key defaults to
		// NORMAL. An unknown name throws IllegalArgumentException.
		TPDOverallState ovState = Optional.ofNullable(properties.getOrDefault("overallState", null)).map(o -> TPDOverallState.valueOf(o.toUpperCase()))
				.orElse(TPDOverallState.NORMAL);

		// calculate setSize
		int setSize = -1;
		// RAID ZERO/ONE/FIVE/SIX map to set sizes 1/2/4/8. Any other raid keeps -1, which then
		// shows up in the display types as "-1 data".
		switch (raid) {
			case ZERO:
				setSize = 1;
				break;

			case ONE:
				setSize = 2;
				break;

			case FIVE:
				setSize = 4;
				break;

			case SIX:
				setSize = 8;
				break;
			default:
		}

		// These space figures are fixed and ignore properties. Raw is 3x the logical size here,
		// for example 171798691840 (160 GiB) gives 515396075520 raw.
		TPDCpgSnapSpace SnapSpaceAdmin = TPDCpgSnapSpace.newBuilder()
				.setLDCount(4L)
				.setTotal(171798691840L)
				.setTotalRaw(515396075520L)
				.setUsed(3959422976L)
				.setUsedRaw(11878268928L)
				.build();

		// Raw is 2x the logical size for data and user space, for example 241591910400 gives
		// 483183820800.
		TPDCpgSnapSpace SnapSpaceData = TPDCpgSnapSpace.newBuilder()
				.setLDCount(6L)
				.setTotal(241591910400L)
				.setTotalRaw(483183820800L)
				.setUsed(19595788288L)
				.setUsedRaw(39191576576L)
				.build();

		TPDCpgSnapSpace UserSpace = TPDCpgSnapSpace.newBuilder()
				.setLDCount(34L)
				.setTotal(358629769216L)
				.setTotalRaw(717259538432L)
				.setUsed(345744867328L)
				.setUsedRaw(691489734656L)
				.build();

		TPDCpgSnapGrow SnapGrowAdmin = new TPDCpgSnapGrow();

		SnapGrowAdmin.setWarning(0L);
		SnapGrowAdmin.setLimit(0L);
		// The grow size is 16 GiB (17179869184) and the point is 6 GiB (6442450944). For data, 34
		// GiB and 12 GiB are used.
		SnapGrowAdmin.setSize(17179869184L);
		SnapGrowAdmin.setPoint(6442450944L);
		SnapGrowAdmin.setParams("-p -devtype " + devType.toString());

		TPDCpgSnapGrow SnapGrowData = new TPDCpgSnapGrow();

		SnapGrowData.setWarning(0L);
		SnapGrowData.setLimit(0L);
		SnapGrowData.setSize(36507222016L);
		SnapGrowData.setPoint(12884901888L);
		// The RAID part of the params is built from the enum's state value, not its name.
		SnapGrowData.setParams("-ha mag -t r" + raid.getStateValue() + " -p -devtype " + devType.toString());

		TPDCpgSnapAlert SnapAlertAdmin = new TPDCpgSnapAlert();
		TPDCpgSnapAlert SnapAlertData = new TPDCpgSnapAlert();

		TPDDevSpeed cpgDevSpeed = TPDDevSpeed.newBuilder().setSpeed(devSpeed).build();
		TPDDevSpeed cpgDevSpeed2 = TPDDevSpeed.newBuilder().setSpeed(devSpeed).build();

		TPDXlatType SetSizeDisplay = TPDXlatType.build(BigInteger.valueOf(setSize), setSize + " data");
		TPDXlatType Availability = TPDXlatType.build(new BigInteger("9"), "Cage", "cage");
		TPDXlatType ConfigAvailability = TPDXlatType.build(new BigInteger("9"), "Cage", "cage");
		TPDXlatType PreferredChunklets = TPDXlatType.build(new BigInteger("1"), "Fast");

		TPDLdData SALDSettings = TPDLdData.newBuilder().setRaid(raid)//
				.setSetSize(-1)//
				.setRowSize(-1)//
				.setStepSize(-1L)//
				.setDevType(devType)//
				.setSpeed(cpgDevSpeed)//
				.setSpeed(cpgDevSpeed2)//
				.setRaid(raid)//
				.setSetSize(setSize)//
				.setSetSizeDisplay(SetSizeDisplay)//
				.setAvailability(Availability)//
				.setConfigAvailability(ConfigAvailability)//
				.setStepSize(262144)//
				.setPreferredChunklets(PreferredChunklets)
				.build();

		TPDXlatType SDLD_Availability = TPDXlatType.build(new BigInteger("10"), "Magazine", "mag");
		TPDXlatType SDLD_ConfigAvailability = TPDXlatType.build(new BigInteger("10"), "Magazine", "mag");
		TPDDevSpeed SDLD_Speed = TPDDevSpeed.newBuilder().setSpeed(devSpeed).build();
		TPDDevSpeed SDLD_Speed_2 = TPDDevSpeed.newBuilder().setSpeed(devSpeed).build();
		TPDXlatType SDLD_SetSizeDisplay = TPDXlatType.build(BigInteger.valueOf(setSize), setSize + " data");
		TPDXlatType SDLD_PreferredChunklets = TPDXlatType.build(new BigInteger("1"), "Fast");

		TPDLdData SDLDSettings = TPDLdData.newBuilder().setRaid(raid)//
				.setSetSize(setSize)//
				.setRowSize(-1)//
				.setStepSize(-1L)//
				.setDevType(devType)//
				.setAvailability(SDLD_Availability)//
				.setConfigAvailability(SDLD_ConfigAvailability)//
				.setSpeed(SDLD_Speed)//
				.setSpeed(SDLD_Speed_2)//
				.setSetSizeDisplay(SDLD_SetSizeDisplay)//
				.setStepSize(262144)//
				.setPreferredChunklets(SDLD_PreferredChunklets)//
				.build();

		TPDCpg cpg = new TPDCpg();
		cpg.setID(id);
		cpg.setOverallState(ovState);
		cpg.setName(name);
		// Optional counts default to 0. The keys are case-sensitive and used exactly as written,
		// including "dDClSize".
		cpg.setTpvvCount(Optional.ofNullable(properties.getOrDefault("tpvvCount", null)).map(s -> Integer.valueOf(s)).orElse(0));
		cpg.setTdvvCount(Optional.ofNullable(properties.getOrDefault("tdvvCount", null)).map(s -> Integer.valueOf(s)).orElse(0));
		// If no values are given, virtualSize defaults to 988916219904 bytes and usedSize to
		// 342525034496.
		cpg.setVirtualSize(Optional.ofNullable(properties.getOrDefault("virtualSize", null)).map(s -> Long.valueOf(s)).orElse(988916219904L));
		cpg.setUsedSize(Optional.ofNullable(properties.getOrDefault("usedSize", null)).map(s -> Long.valueOf(s)).orElse(342525034496L));

		cpg.setTotalDDCSize(Optional.ofNullable(properties.getOrDefault("dDClSize", null)).map(s -> Long.valueOf(s)).orElse(0L));
		cpg.setTotalDDSSize(Optional.ofNullable(properties.getOrDefault("dDSSize", null)).map(s -> Long.valueOf(s)).orElse(0L));
		cpg.setTdvvWrittenSize(Optional.ofNullable(properties.getOrDefault("writtenSize", null)).map(s -> Long.valueOf(s)).orElse(0L));

		cpg.setPercWarning(Optional.ofNullable(properties.getOrDefault("percWarning", null)).map(s -> Integer.valueOf(s)).orElse(0));
		cpg.setAoConfigurationID(aoId);

		cpg.setSnapSpaceAdmin(SnapSpaceAdmin);
		cpg.setSnapSpaceData(SnapSpaceData);
		cpg.setUserSpace(UserSpace);
		cpg.setSnapGrowAdmin(SnapGrowAdmin);
		cpg.setSnapGrowData(SnapGrowData);
		cpg.setSnapAlertAdmin(SnapAlertAdmin);
		cpg.setSnapAlertData(SnapAlertData);
		cpg.setSALdSettings(SALDSettings);
		cpg.setSDLdSettings(SDLDSettings);

		cpg.setDomainAllowed(true);
		// Both an absent domain and a matched domain whose ID is 0 give 0, so only IDs above 0 are
		// recorded by name.
		if (domId > 0) {
			cpg.setDomain(properties.getOrDefault("domain", null));
		}

		cpg.setArrayUID(config.getArray().getArrayUID());
		TPDUidUtil.setUID(cpg.getArrayUID(), cpg);
		// The list is created on demand, and the getter is read back so that the add lands in the
		// list the config holds.
		List<TPDCpg> list = Optional.ofNullable(config.getCpgs()).orElseGet(() -> {
			config.setCpgs(new ArrayList<TPDCpg>());
			return config.getCpgs();
		});

		list.add(cpg);

		return cpg;
	}

    /**
     * Adds a user to the configuration.
     *
     * @param config
     *            the configuration to add the user to
     * @param name
     *            name of the new user
     * @param properties
     *            user properties; "role" names an existing RBAC role and "domain" an existing
     *            domain of the configuration
     *
     * @return newly created user
     * @throws Exception
     *             when the role or the domain does not exist
     *
     */
    public static TPDUser addTPDUserInConfig(final Configuration config,
                                             final long id,
                                             final String name,
                                             final Map<String, String> properties) throws Exception {
        checkForNameConflict(name, config, Configuration::getUsers);

        // A missing "role" key and a role name not found in the configuration both give null, so
        // the check below rejects both. The first role with that name wins.
        final TPDRbacRole acRole = Optional.ofNullable(
                properties.getOrDefault("role", null))
                .map(roleName -> config.getRbacRoles().stream()
                        .filter(r -> r.getName().equals(roleName)).findFirst().orElse(null))
                .orElse(null);
        Preconditions.checkNotNull(acRole, "role is not specified for user " + name + " in config " + config.getArray().getName() + " Or specified role does not exist");

        // A missing "domain" key gives 0L, meaning no domain. A named domain that is not found
        // gives -1L, which the next check rejects. Example: {"role": "r1"} gives domId 0, and
        // {"role": "r1", "domain": "nope"} fails.
        final Long domId = Optional
                .ofNullable(properties.getOrDefault("domain", null))
                .map(d -> config.getDomains().stream().filter(dom -> dom.getName().equals(d))
                        .map(dom -> dom.getID()).findFirst().orElse(-1L)).orElse(0L);
        Preconditions.checkArgument(domId != -1L, "domain is not specified for user " + name + " in config " + config.getArray().getName() + " Or specified role does not exist");

        final TPDUserRole userRole = new TPDUserRole();
        userRole.setName(acRole.getName());
        userRole.setID(acRole.getID());
        userRole.setStaticRole(TPDStaticRole.getEnum(acRole.getName()));
        userRole.setRbacRole(MimickerRbacRoleFactory.getByName(config.getRbacRoles(), acRole.getName()));

        final TPDDomainPriv domainPriv = new TPDDomainPriv();
        domainPriv.setDomainID(domId);
        domainPriv.setDefault(false);
        domainPriv.setUserRole(userRole);

        final TPDArrayUser arrayUser = new TPDArrayUser();
        arrayUser.setName(name);
        // Wrapped in an ArrayList because Collections.singletonList is immutable and the user's
        // privileges may be added to later.
        arrayUser.setDomainPriv(new ArrayList<>(Collections.singletonList(domainPriv)));
        arrayUser.setArrayUID(config.getArray().getArrayUID());
        // Line 102 reads arrayUser.getUID(), which this call derives from the array UID, so this
        // call must stay before line 102.
        TPDUidUtil.setUID(arrayUser.getArrayUID(), arrayUser);

        TPDUidUtil.setUID(arrayUser.getUID(), domainPriv);
        // The user role takes the array UID, and line 104 reads the role's UID, so these two calls
        // must stay in this order.
        TPDUidUtil.setUID(arrayUser.getArrayUID(), userRole);
        // acRole is the role object held in config.getRbacRoles(), not a copy, so this runs on the
        // shared role each time a user with that role is added.
        TPDUidUtil.setUID(userRole.getUID(), acRole);
        // The configuration's user list is not touched before this point, so a failed check above
        // leaves it as it was. If the config has no user list yet, an empty one is installed and
        // read back, so the new user goes into the list the config holds.
        final List<TPDArrayUser> list = (List) Optional.ofNullable(config.getUsers()).orElseGet(() -> {
            config.setUsers(new ArrayList<>());
            return config.getUsers();
        });
        list.add(arrayUser);
        return arrayUser;
    }

    public static List<Configuration> createFederationTestDatacenter(FederationTestDatacenter dCenter) throws Exception {

        final List<Configuration> confList = new ArrayList<Configuration>();

        if (dCenter.salesDemoMimickers != null) {
            for (int i = 0; i < dCenter.salesDemoMimickers.length; i++) {
                logger.warn("Creating sales demo system mimicker: " + dCenter.salesDemoMimickers[i].name());
                // Maps the mimicker's connection IP to its enum name. Entries are only ever added
                // here, so the map holds every sales demo system created so far.
                customIpAddressMap.put(dCenter.salesDemoMimickers[i].getConnectionIP(), dCenter.salesDemoMimickers[i].name());

                final Configuration config = dCenter.salesDemoMimickers[i].createConfiguration();
                // The old remote copy is cleared before the reference is dropped. Federation and
                // peer state are removed so each sales demo array starts without artifacts from an
                // earlier run.
                clearRemotecopy(config.getRemoteCopy());
                config.setRemoteCopy(null);

                // Lets make sure we don't have any leftfover
                // Federations and peer configurations
                config.removeFederation();
                config.removePeers();

                FederationTestUtil.removeFederationAndRemotecopyArtifacts(config, true);

                confList.add(config);
            }
        }
        final Map<String, FederationTestConfiguration> map = dCenter.getFederationsMap();
        if ((map == null) || map.isEmpty()) {
            w("federationsMap is null or empty");
        }

        // The configuration list keeps this order: sales demo arrays first, then the systems of
        // each federation, in map order.
        for (final FederationTestConfiguration fedTestConf : map.values()) {
            logger.info("FederationTest: creating configuration " + fedTestConf.getName());

            configureSystemsForFederationUsingSimplifiedZoning(fedTestConf);

            logger.info("FederationTest: Created configuration " + fedTestConf.getName());

            fedTestConf.getSystemDscriptionMap().forEach((k, v) -> {
                confList.add(v.configuration);
            });
        }
        final boolean enableMultiMap = dCenter.enableMultiMap;
        // Names are checked only when multi-map is on. The check runs after the configurations are
        // built, so a bad name fails the whole call.
        if (enableMultiMap) {
            dCenter.getFederationsMap().values().stream()
                    .flatMap(f -> f.getSystemDscriptionMap().values().stream()).forEach(d -> {
                        d.domainSetMap.keySet().forEach(s -> FederationTestUtil.isValidIdentifierElseThrow(s));
                        d.domainMap.keySet().forEach(s -> FederationTestUtil.isValidIdentifierElseThrow(s));
                        d.vvSetMap.keySet().forEach(s -> FederationTestUtil.isValidIdentifierElseThrow(s));
                        d.vvMap.keySet().forEach(s -> FederationTestUtil.isValidIdentifierElseThrow(s));
                        d.hostMap.keySet().forEach(s -> FederationTestUtil.isValidIdentifierElseThrow(s));
                        d.hostSetMap.keySet().forEach(s -> FederationTestUtil.isValidIdentifierElseThrow(s));
                        d.cpgMap.keySet().forEach(s -> FederationTestUtil.isValidIdentifierElseThrow(s));
                    });
        }

        addTPDObjectSetsInTestSystem(dCenter);
        addTPDHostsInDatacenter(dCenter);
        addTPDUsersInDatacenter(dCenter);
        addTPDCpgsInDatacenter(dCenter);
        addTPDVolumesInDatacenter(dCenter);
        addVvExportssInDatacenter(dCenter);
        addTPDRemotecopysInDatacenter(dCenter);
        addSmartSANStateInDatacenter(dCenter);
        addRemoveLicensesInDatacenter(dCenter);
        dCenter.getFederationsMap().values().stream().filter(fed -> fed.enableNon3parSystems)
                .forEach(fed -> FederationTestUtil.importXpHosts(fed));

        // Sales demo customization
        checkSalesDemoCustomization(dCenter);

        // Stored only after every step has succeeded. If a step throws, the previous datacenter
        // stays in place for getOiuSystemEmptyConfigurations and addOiuCredentialsToLockbox.
        _datacenter = dCenter;
        FederationTestUtil.refreshOiuCache(oiuSystemCredentials);
        configureErrorInjection(dCenter);

        return confList;
    }

    private static void checkSalesDemoCustomization(FederationTestDatacenter dCenter) throws InstantiationException {
        for (FederationTestConfiguration fedTestConf : dCenter.getFederationsMap().values()) {
            if (fedTestConf.isSalesDemo) {
                for (TestSystemDescription desc : fedTestConf.getSystemDscriptionMap().values()) {
                    ConfigUtil.fixSalesDemoArray(desc.configuration.getArray());
                }
            }
        }
    }

    public static File getJSONFileObjectFromDatacenterConfigEnum(final FederationTestDatacenters dCenter) throws Exception {
        return getJSONFileObjectFromConfigName(dCenter.name());
    }

    /**
     * A path that names a readable file is used as given. Otherwise "<name>.json" is looked for in
     * the three directories in order, and the first readable file wins. Example: "fedA" becomes
     * "./ServerTests/checkin/resources/fedA.json" if that file exists.
     */
    public static File getJSONFileObjectFromConfigName(final String configName) throws Exception {
        File confFile = new File(configName);
        if (confFile.exists() && confFile.isFile() && confFile.canRead()) {
            return confFile;
        }

        // If file does not exit lets lookup in predefied locations in local repositories
        String[] dnames = new String[3];
        dnames[0] = "./ServerTests/checkin/resources";
        dnames[1] = "./enterprise/ServerTests/checkin/resources";

        String userDir = System.getProperty("user.dir");
        dnames[2] = userDir + "/../../../ServerTests/checkin/resources/";
        for (String dname : dnames) {
            final File dFile = new File(dname);
            if (dFile.exists() && dFile.isDirectory()) {
                String fname = dname + "/" + configName + ".json";
                confFile = new File(fname);
                if (confFile.exists() && confFile.isFile() && confFile.canRead()) {
                    return confFile;
                }
            }
        }
        // Thrown only when none of the places has a readable file. The message lists every
        // directory that was tried.
        throw new FE("'%s' does not exist in %s, %s, or %s. ",
                configName + ".json",
                dnames[0],
                dnames[1],
                dnames[2]);
    }

    /**
     * Function to start fed datacenter config profile
     *
     * @param arg
     *            FederationTestDatacenters enum name or datacenter configuration file name
     */
    public static List<Configuration> startJettyCall(String arg) throws Exception {
        List<Configuration> configurations = new ArrayList<Configuration>();
        if ((arg != null) && !arg.isEmpty()) {
            try {
                // An exact, case-sensitive match on an enum constant's name selects the built-in
                // datacenter. Any other value is treated as a file name.
                if (Arrays.asList(FederationTestDatacenters.values()).stream().map(e -> e.toString()).collect(Collectors.toList()).contains(arg)) {
                    configurations = FederationTestHelper.createFederationTestDatacenterFromName(arg);
                } else {
                    i("%s is not a Datacenter enum. Checking for file ", arg);
                    FederationTestDatacenter ftds = FederationTestHelper.getFederationDatacenterConfiguration(FederationTestHelper.getJSONFileObjectFromConfigName(arg));
                    configurations = FederationTestHelper.createFederationTestDatacenter(ftds);
                }
            } catch (final Exception ex) {
                // Every failure, including a missing file, is rethrown as FE naming the
                // datacenter.
                throw new FE(ex, "Could not create datacenter %s", arg);
            }

        } else {
            throw new FE("Missing datacenter name. Usage: fedTest <name-of-testdatacenter>");
        }

        return configurations;
    }

    /**
     * Returns an empty list when no datacenter has been built yet. It uses the same filter as
     * addOiuCredentialsToLockbox, so both cover the same systems.
     */
    private static List<Configuration> getOiuSystemEmptyConfigurations() throws Exception {
        if ((_datacenter == null) || (_datacenter.getFederationsMap() == null)) {
            return new ArrayList<>();
        }
        try {

            return _datacenter.getFederationsMap().values().stream()
                    .filter(fed -> fed.enableNon3parSystems && (fed.oiuSystemDescriptionMap != null) && !fed.oiuSystemDescriptionMap.isEmpty())
                    .flatMap(fed -> fed.oiuSystemDescriptionMap.values().stream())
                    .filter(desc -> desc.addToCredentialStore)
                    .map(sysDesc -> {
                        try {

                            i("creating dummy Configuration570 " + sysDesc.name + "; " + sysDesc.oiuArrayId);
                            final Configuration configuration = new ConfigurationEmpty(sysDesc.name, sysDesc.mgmtServer);

                            // These properties are custom defined for oiu systems only
                            configuration.getProperties().put("isOIUSystem", true);
                            configuration.getProperties().put("addToCredentialStore",
                                    sysDesc.addToCredentialStore);
                            configuration.getProperties().put("defaultUser", sysDesc.defaultUser);
                            configuration.getProperties().put("defaultUserPw", sysDesc.defaultUserPw);
                            configuration.getProperties().put("oiuArrayType", sysDesc.oiuArrayType);
                            configuration.getProperties().put("oiuArrayId", sysDesc.oiuArrayId);
                            configuration.getProperties().put("oiuPort", sysDesc.oiuPort);

                            return configuration;

                        } catch (Exception e) {
                            e("Failed : " + e.getMessage());
                            // The lambda in map() cannot throw a checked exception, so it is
                            // wrapped here and rewrapped as FE by the outer catch.
                            throw new RuntimeException(e);
                        }
                    }).collect(Collectors.toList()

                    );

        } catch (final Exception e) {
            e("Failed : " + e.getMessage());
            throw new FE(e);
        }

    }

    public static void addOiuCredentialsToLockbox() throws Exception {
        try {
            // Does nothing, without error, until a datacenter has been built.
            if ((_datacenter == null) || (_datacenter.getFederationsMap() == null)) {
                return;
            }
            _datacenter.getFederationsMap().values().stream()
                    .filter(fed -> fed.enableNon3parSystems && (fed.oiuSystemDescriptionMap != null) && !fed.oiuSystemDescriptionMap.isEmpty())
                    .flatMap(fed -> fed.oiuSystemDescriptionMap.values().stream())
                    .filter(desc -> desc.addToCredentialStore)
                    .forEach(desc -> {
                        try {
                            i("Adding OIU system credntials to lockbox for " + desc.name + "; " + desc.oiuArrayId);

                            final JSONObject customOiuPptys = new JSONObject();
                            customOiuPptys.put("oiu", true);
                            customOiuPptys.put("oiuArrayType", desc.oiuArrayType);
                            customOiuPptys.put("oiuArrayId", desc.oiuArrayId);
                            customOiuPptys.put("port", desc.oiuPort);

                            TestHelper.registerTrustedCredentials(desc.mgmtServer,
                                    desc.defaultUser, desc.defaultUserPw, customOiuPptys);

                        } catch (Exception e) {
                            e("Could not add oiu system " + desc.mgmtServer + " to loclbox: " + e.getMessage());
                            // Wrapped for the same reason: forEach cannot throw checked
                            // exceptions. The first failing system stops the remaining ones.
                            throw new RuntimeException(e);
                        }
                    });
        } catch (final Exception e2) {
            e("addOiuCredentialsToLockbox failed: " + e2.getMessage());
            throw new FE(e2);
        }
    }

    /**
     * Returns the text printStackTrace writes, including any cause chain.
     */
    public static String getStackTrace(final Throwable throwable) {
        final StringWriter sw = new StringWriter();
        final PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        return sw.getBuffer().toString();
    }

    /**
     * Null, empty and names starting with "-" come back unchanged. Example: prefix "A_" with
     * "vol1" gives "A_vol1", while "-" stays "-".
     */
    private static String prefixName(final String prefix, final String old) {
        if ((old != null) && !old.isEmpty() && !old.startsWith("-")) {
            return prefix + old;
        } else {
            return old;
        }
    }

    /**
     * A null or empty list is returned as is. Otherwise a new list is built and the original is
     * left unchanged.
     */
    private static List<String> prefixListItems(final String prefix, final List<String> oldList) {
        if ((oldList != null) && !oldList.isEmpty()) {
            final List<String> newList = new ArrayList<>();
            for (final String oldName : oldList) {
                newList.add(prefixName(prefix, oldName));
            }
            return newList;
        } else {
            return oldList;
        }
    }

    private static void prefixConfigurarionObjectNames(final Configuration conf, final String prefix) {
        final List<TPDBaseObject> allObjsList = new ArrayList<>();
        allObjsList.addAll(conf.getVolumes());
        allObjsList.addAll(conf.getCpgs());
        allObjsList.addAll(conf.getDomains());
        allObjsList.addAll(conf.getHosts());
        allObjsList.addAll(conf.getTemplates());
        allObjsList.addAll(conf.getAdaptiveOptimizationConfigs());
        allObjsList.addAll(conf.getScheduleTasks());
        allObjsList.addAll(conf.getObjSets());
        allObjsList.addAll(conf.getUsers());

        final List<TPDBaseObject> allObjsUpdatedList = new ArrayList<>();
        allObjsUpdatedList.addAll(allObjsList);

        for (final TPDBaseObject obj : allObjsList) {
            final String name = obj.getName();
            // ".srdata", "admin" and names starting with "3par" keep their names.
            if (".srdata".equals(name) || "admin".equals(name) || name.startsWith("3par")) {
                continue;
            }
            obj.setName(prefixName(prefix, name));
            if (obj instanceof TPDHost) {
                ((TPDHost) obj).setSetNames(prefixListItems(prefix, ((TPDHost) obj).getSetNames()));
            }
            if (obj instanceof TPDDomain) {
                ((TPDDomain) obj).setSetNames(prefixListItems(prefix, ((TPDDomain) obj).getSetNames()));
            }
            // The volume's set, copy-of, copy CPG, user CPG and remote copy group names get the
            // same prefix, so they still match the renamed objects.
            if (obj instanceof TPDVolume) {
                final TPDVolume vol = (TPDVolume) obj;
                final TPDVolume.Builder volBuilder = TPDVolume.newBuilder(vol);
                volBuilder.setSetNames(prefixListItems(prefix, vol.getSetNames()));
                volBuilder.setCopyOfName(prefixName(prefix, vol.getCopyOfName()));
                volBuilder.setCopyCpgName(prefixName(prefix, vol.getCopyCpgName()));
                volBuilder.setUserCpgName(prefixName(prefix, vol.getUserCpgName()));
                volBuilder.setRemoteCopyGroup(prefixName(prefix, vol.getRemoteCopyGroup()));
                final List<TPDBaseObject> cpglist = vol.getCpgSpaceDistribution();
                if ((cpglist == null) || cpglist.isEmpty()) {
                    continue;
                }
                for (TPDBaseObject vcpg : cpglist) {
                    vcpg.setName(prefixName(prefix, vcpg.getName()));
                }
                volBuilder.setCpgSpaceDistribution(cpglist);
                allObjsUpdatedList.remove(obj); // remove old copy
                allObjsUpdatedList.add(volBuilder.build()); // add updated copy
            }
            if (obj instanceof TPDObjectSet) {
                TPDObjectSet objectSet = (TPDObjectSet) obj;
                objectSet = TPDObjectSet.newBuilder(objectSet).setMembers(prefixListItems(prefix, objectSet.getMembers())).build();
            }

        }
    }

    public static List<Mimickers> loadFederationCustomMimickers() throws Exception {

        String userFileName = System.getProperty("user.dir") + "//federation//LargestCustomer.json";
        new File(userFileName);
        return MimickerSystemGenerator.newInstance(userFileName).getMimickerList();
    }

    public static List<Mimickers> loadFederationCustomMimickers(String userFileName) throws Exception {

        new File(userFileName);
        return MimickerSystemGenerator.newInstance(userFileName).getMimickerList();
    }

    private static TPDFederationCluster getFederationClusterByUUID(String fedUUID) {
        return TPDFederationManagerUtil.getInstance().getFederationClusterByUUID(fedUUID);
    }

    // writes the SSMC federation cluster with its federated and migration source systems
    private static void writeToSSMCPersistenceStore(FederationTestConfiguration fedTestConf) throws Exception {
        i("createSsmcFederation = %s ", fedTestConf.createSsmcFederation);
        if (!fedTestConf.createSsmcFederation) {
            w("SSMC federation will not be created.");
            return;
        }
        TPDFederationCluster.Builder fedCluster = null;
        // An existing cluster with this UUID is extended. Otherwise a bare cluster is stored at
        // once and filled in by the final update below.
        TPDFederationCluster cluster = getFederationClusterByUUID(fedTestConf.getFederationUuid());
        if (cluster != null) {
            fedCluster = TPDFederationCluster.newBuilder(cluster);
        } else {
            fedCluster = TPDFederationCluster.newBuilder().init(fedTestConf.getName(), fedTestConf.getFederationUuid());
            TPDFederationManagerUtil.getInstance().updateFederationCluster(fedCluster.build());
        }

        Map<String, TPDCreateClusterMember> fedSystemsCreateMap = new HashMap<>();

        for (Map.Entry<String, TestSystemDescription> entry : fedTestConf.getSystemDscriptionMap(TestSystemRole.FEDERATED).entrySet()) {

            TestSystemDescription desc = entry.getValue();

            i("%s injectFederation = %s ", desc.configuration.getArray().getName(), desc.injectFederation);
            if (!desc.injectFederation) {
                w("Federation will not be added in %s ", desc.configuration.getArray().getName());
                continue;
            }
            // Each federated system needs at least two entries in hostNspList and peerNspList.
            // Only indexes 0 and 1 are used, one for each port of a pair.
            TPDFCPort hostPort0 = getFcPort(desc.configuration, desc.hostNspList[0]);
            TPDFCPort hostPort1 = getFcPort(desc.configuration, desc.hostNspList[1]);
            TPDFCPort peerPort0 = getFcPort(desc.configuration, desc.peerNspList[0]);
            TPDFCPort peerPort1 = getFcPort(desc.configuration, desc.peerNspList[1]);

            TPDCreateClusterMember createClusterMember = new TPDCreateClusterMember(desc.configuration.getArray(),
                    new TPDFederationPortPair(peerPort0, peerPort1),
                    new TPDFederationPortPair(hostPort0, hostPort1));

            // The check by array UID keeps a system from being added twice when an existing
            // cluster is reused.
            if (!fedCluster.containFedederatedSystem(createClusterMember.getArrayUID())) {
                fedCluster.addFederatedSystem(createClusterMember);
            }

            // Keyed by member name so migration sources below can find their destinations.
            fedSystemsCreateMap.put(createClusterMember.getName(), createClusterMember);
        }

        i("addMigrationSources = %s ", fedTestConf.addMigrationSources);
        if (!fedTestConf.addMigrationSources) {
            w("Migration Sources will not be added");
            return;
        }

        for (Map.Entry<String, TestSystemDescription> entry : fedTestConf.getSystemDscriptionMap(TestSystemRole.MIGRATION_SOURCE).entrySet()) {

            TestSystemDescription desc = entry.getValue();

            i("%s addAsMigrationSource = %s ", desc.configuration.getArray().getName(), desc.addAsMigrationSource);
            if (!desc.addAsMigrationSource) {
                w("%s will not be added as Migration Source", desc.configuration.getArray().getName());
                continue;
            }

            TPDFCPort hostPort0 = getFcPort(desc.configuration, desc.hostNspList[0]);
            TPDFCPort hostPort1 = getFcPort(desc.configuration, desc.hostNspList[1]);
            TPDFederationPortPair hostPortPair = new TPDFederationPortPair(hostPort0, hostPort1);

            // A migration source has no peer port pair, only host ports.
            TPDCreateClusterMember createClusterMember = new TPDCreateClusterMember(desc.configuration.getArray(), null, hostPortPair);
            createClusterMember.setMemberType("SMS");

            // find destination createClusterMembers in fedTestConf
            List<TPDCreateClusterMember> destCreateMembers = new ArrayList<>();
            // A destination name that is not among the federated members built above, for example
            // because injectFederation was off, adds null to this list.
            for (String destSysName : desc.destinationSystems) {
                destCreateMembers.add(fedSystemsCreateMap.get(destSysName));
            }

            if (!fedCluster.containMigrationSystem(createClusterMember.getArrayUID())) {
                fedCluster.addMigrationSystem(createClusterMember, destCreateMembers);
            }

            // Add setFederation() in destination system
            for (String destSysName : desc.destinationSystems) {
                TestSystemDescription dstSystem = fedTestConf.getSystemDscriptionMap().get(destSysName);
                if (dstSystem != null) {
                    dstSystem.configuration.setFederation(new TPDSetFederationOp(fedTestConf.getName(),
                            fedTestConf.getComment(), new TPDFedSystem(createClusterMember, fedCluster.getCreatedDateTime(), false)));
                }
            }

        }

        // This single update stores all members added above.
        TPDFederationManagerUtil.getInstance().updateFederationCluster(fedCluster.build());

    }

    public static void updateConfiguration(final TestSystemDescription sysDesc) throws Exception {
        // The generator wraps the same configuration that the version is written into.
        final MAConfigurationGenerator resetConfig = MAConfigurationGenerator.newInstance(sysDesc.configuration);
        ConfigUtil.setVersion(sysDesc.configuration.getArray(), sysDesc.getVersion());
        resetConfig.setModel(sysDesc.getModel());
    }

    public static void addRemoveLicensesInDatacenter(final FederationTestDatacenter dCenter) throws Exception {
        // Only systems with a non-empty featuresToBeRemoved are touched, and those features are
        // removed.
        dCenter.getFederationsMap().entrySet().stream()
                .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
                .filter(e -> e.featuresToBeRemoved != null && e.featuresToBeRemoved.length > 0).forEach(e -> {
            try {
                FederationTestUtil.removeFeatures(e);
            } catch (final Exception ex) {
                // Lambdas inside forEach cannot throw checked exceptions, so they are wrapped
                // unchecked.
                throw new RuntimeException(ex);
            }
        });
    }

    public static void addSmartSANStateInDatacenter(final FederationTestDatacenter dCenter) throws Exception {
        dCenter.getFederationsMap().entrySet().stream()
                .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
                .filter(d -> d.smartSANPortMap != null && !d.smartSANPortMap.isEmpty())
                .flatMap(d -> d.smartSANPortMap.entrySet().stream().map(x -> new Tuple3<>(d, x.getValue(), x.getKey())))
                .forEach(t3 -> {
            // A port without a smartSAN entry defaults to "Enabled". Unknown values throw with the
            // port in the message.
            final SmartSANType type = Optional.of(t3.y.getOrDefault("smartSAN", "Enabled"))
                    .map(s -> FederationTestHelper.<SmartSANType>checkIfEnumValueElseThrow(s,
                    "smart SAN type is incorrect for port " + (String)t3.z, SmartSANType.values())).get();
            boolean createZone = false;
            try {
                // The map key is the port string, parsed to an lpid to find an FC or RCFC port.
                configureSmartSAN(t3.x.configuration, getFcOrRcFcPort(t3.x.configuration, toTPDLpid((String)t3.z)), type);
            } catch (final Exception e) {
                // Only the cause's message is kept in the rethrown exception.
                throw new RuntimeException("Smart SAN config failed for port " + (String)t3.z + ". " + e.getMessage());
            }
        });
    }

    public static void addTPDRemotecopysInDatacenter(final FederationTestDatacenter dCenter) throws Exception {
        try {
            final List<TPDRemoteCopyTarget> existingTargets = new ArrayList<>();
            final List<TPDRemoteCopyTarget> remoteTargets = new ArrayList<>();
            dCenter.getFederationsMap().entrySet().stream()
                    .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
                    .filter(d -> d.rcTargetMap != null && !d.rcTargetMap.isEmpty()).flatMap(
                    d -> d.rcTargetMap.entrySet().stream().map(x -> new Tuple3<TestSystemDescription, TestRCTargetDescription, String>(d, x.getValue(), x.getKey())))
                    .forEach(t3 -> {
                try {
                    final String targetName = t3.z;
                    final TestSystemDescription localSysDesc = t3.x;
                    final Configuration config = t3.x.configuration;
                    final TestRCTargetDescription targetDescription = t3.y;
                    final List<TPDFCPort> remFcPorts = new ArrayList<>();
                    final String remoteSystem = Optional
                            .ofNullable(targetDescription.properties.getOrDefault("remoteSystem", null))
                            .orElseThrow(() -> new RuntimeException("remoteSystem must be specified for rcTarget " + targetName));
                    // The remote system is matched against description keys in all federations,
                    // and the first match is used.
                    final TestSystemDescription remSysDescp = dCenter.getFederationsMap().entrySet().stream()
                            .flatMap(e -> e.getValue().getSystemDscriptionMap().entrySet().stream())
                            .filter(sysdescEntry -> sysdescEntry.getKey().equals(remoteSystem)).map(sde -> sde.getValue())
                            .findFirst()
                            .orElseThrow(() -> new RuntimeException("remoteSystem " + remoteSystem + " is not defined. rcTarget " + targetName));
                    final TPDRemoteCopyTarget localRcTgt = addTPDRemoteCopyTargetAndLinksInConfig(dCenter, targetName, localSysDesc,
                            remSysDescp, targetDescription);
                    // Builds the remote side's view of this target. Its remoteSystem is this
                    // array's name and remoteTargetName is the local target name, so the two
                    // descriptions point at each other.
                    final TestRCTargetDescription targetDescriptionR = new TestRCTargetDescription();
                    targetDescriptionR.rcLinkMap = new HashMap<>();
                    targetDescriptionR.properties = new HashMap<>();
                    targetDescriptionR.properties.put("remoteSystem", config.getArray().getName());
                    targetDescriptionR.properties.put("remoteTargetName", targetName);
                    // Defaults: type FC and state READY when the local description does not give
                    // them.
                    targetDescriptionR.properties.put("rcTargetType", targetDescription.properties.getOrDefault("rcTargetType", "FC"));
                    targetDescriptionR.properties.put("state", targetDescription.properties.getOrDefault("state", "READY"));
                    // Links are re-keyed by the remote port, and each one's remotePort becomes the
                    // local port. Absent values default to RCFC, UP and NORMAL.
                    targetDescription.rcLinkMap.entrySet().forEach(e -> {
                        targetDescriptionR.rcLinkMap.put(e.getValue().get("remotePort"), new HashMap<>());
                        targetDescriptionR.rcLinkMap.get(e.getValue().get("remotePort"))
                                .put("rcPortType", e.getValue().getOrDefault("rcPortType", "RCFC"));
                        targetDescriptionR.rcLinkMap.get(e.getValue().get("remotePort"))
                                .put("state", e.getValue().getOrDefault("state", "UP"));
                        targetDescriptionR.rcLinkMap.get(e.getValue().get("remotePort"))
                                .put("overallState", e.getValue().getOrDefault("overallState", "NORMAL"));
                        targetDescriptionR.rcLinkMap.get(e.getValue().get("remotePort"))
                                .put("remotePort", e.getKey());
                    });
                    // The mirror target is created on the remote system under the name the local
                    // target records as its remote name, with the reversed description. Both
                    // targets must exist before their IDs can be cross-linked below.
                    final TPDRemoteCopyTarget remRcTgt = addTPDRemoteCopyTargetAndLinksInConfig(dCenter, localRcTgt.getRemoteName(),
                            remSysDescp, localSysDesc, targetDescriptionR);
                    // Each side stores the other's ID, so the pair only points at each other after
                    // both assignments.
                    localRcTgt.setRemoteID(remRcTgt.getID());
                    remRcTgt.setRemoteID(localRcTgt.getID());
                } catch (final Exception e) {
                    // Wrapped unchecked because the lambda cannot throw checked exceptions. This
                    // stops the stream at the first failing target.
                    throw new RuntimeException(e);
                }
            });

            existingTargets.forEach(e -> {
                final TPDRemoteCopyTarget tgtLocal = e;
                final TPDRemoteCopyTarget tgtRemote = existingTargets.stream()
                        .filter(r -> r.getName().equals(tgtLocal.getRemoteName()) && r.getRemoteName().equals(tgtLocal.getName()))
                        .findFirst()
                        .orElseThrow(() -> new RuntimeException(
                        "Colud not find a matching remoteTarget for RcTarget " + tgtLocal.getName()
                        + "in system " + tgtLocal.getArrayName()));
                i("Validated RC Target %s in %s", tgtLocal.getName(), tgtLocal.getArrayName());
                tgtLocal.setRemoteID(tgtRemote.getID());
            });
            dCenter.getFederationsMap().entrySet().stream()
                    .flatMap(f -> f.getValue().getSystemDscriptionMap().values().stream())
                    .filter(d -> d.rcGroupMap != null && !d.rcGroupMap.isEmpty()).flatMap(
                    d -> d.rcGroupMap.entrySet().stream().map(x -> new Tuple3<TestSystemDescription, TestRCGroupDescription, String>(d, x.getValue(), x.getKey())))
                    .forEach(t3 -> {
                try {
                    final TestRCGroupDescription groupDesc = t3.y;
                    final TestSystemDescription sysDesc = t3.x;
                    final String groupName = t3.z;
                    final Configuration config = sysDesc.getConfiguration();
                    // Groups are processed after all targets, so remote copy must already exist
                    // from a target on this system.
                    final TPDRemoteCopy rc = Optional.ofNullable(config.getRemoteCopy())
                            .orElseThrow(() -> new RuntimeException(
                            "Cannot add RcGroup " + groupName + ". Remotecopy is not initialized"));
                    Preconditions.checkArgument(groupDesc.groupTargetMap != null && !groupDesc.groupTargetMap.isEmpty(),
                            "groupTargets must be specified for rcGroup " + groupName);
                    // currentRole and naturalRole default to PRIMARY when absent. Any other value
                    // is rejected by the check below.
                    final boolean rolePrimary = FederationTestHelper.<TPDRCopyGroupRole>parseEnumValueOrElseThrow(groupDesc.properties,
                            "currentRole", TPDRCopyGroupRole.PRIMARY,
                            "rcGroup " + groupName + " in config " + config.getArray().getName()) == TPDRCopyGroupRole.PRIMARY;
                    final boolean naturalPrimary = FederationTestHelper.<TPDRCopyGroupRole>parseEnumValueOrElseThrow(groupDesc.properties,
                            "naturalRole", TPDRCopyGroupRole.PRIMARY,
                            "rcGroup " + groupName + " in config " + config.getArray().getName()) == TPDRCopyGroupRole.PRIMARY;
                    Preconditions.checkArgument(rolePrimary && naturalPrimary,
                            "currentRole and naturalRole must be PRIMARY for rcGroup " + groupName);
                    final List<String> tgtNmaes = groupDesc.groupTargetMap.keySet().stream()
                            .collect(Collectors.toList());
                    // Only this system's targets whose names appear in groupTargetMap are
                    // included. Target names are unique per system (see checkForNameConflict), so
                    // toMap sees no duplicate keys.
                    final Map<String, TestSystemDescription> remTargetSysDescMap = config.getRemoteCopy().getTargets()
                            .stream().filter(t -> tgtNmaes.contains(t.getName())).map(t -> {
                        try {
                            // The owning system is found by key across every federation, and the
                            // first match wins.
                            final TestSystemDescription desc = dCenter.getFederationsMap().entrySet().stream()
                                    .flatMap(fe -> fe.getValue().getSystemDscriptionMap().entrySet().stream())
                                    .filter(sd -> sd.getKey().equals(t.getSystemName())).map(sd -> sd.getValue())
                                    .findFirst().orElseThrow(() -> new RuntimeException(
                                    "System " + t.getSystemName() + " is not defined"));
                            return new Tuple<>(t.getName(), desc);
                        } catch (final Exception e1) {
                            throw new RuntimeException(e1);
                        }
                    }).collect(Collectors.<Tuple<String, TestSystemDescription>, String, TestSystemDescription>toMap(tup -> tup.x,
                    tup -> tup.y));
                    addTPDRemoteCopyGroupInConfig(config, sysDesc.getNextId(SystemObjects.rcGroup), groupName, sysDesc, groupDesc,
                            remTargetSysDescMap);
                } catch (final Exception e) {
                    throw new RuntimeException(e);
                }
            });
        } catch (final Exception e4) {
            // Every failure from both passes leaves this method wrapped once more.
            throw new FE(e4);
        }
    }

    private static TPDRemoteCopyTarget addTPDRemoteCopyTargetAndLinksInConfig(final FederationTestDatacenter dCenter, final String targetName,
            final TestSystemDescription localSysDesc, final TestSystemDescription remSysDescp, final TestRCTargetDescription targetDescription)
            throws Exception {
        final List<TPDFCPort> remFcPorts = new ArrayList<>();
        final Configuration config = localSysDesc.configuration;
        // Remote copy is created lazily when the first target is added to a system. It is built
        // with mode code 3 "Started", state code 0 "Normal", and empty target, link and group
        // lists.
        final TPDRemoteCopy rc = Optional.ofNullable(config.getRemoteCopy()).orElseGet(() -> {
            final TPDRemoteCopy _rc = new TPDRemoteCopy();
            final TPDXlatType modeType = TPDXlatType.build(new BigInteger("3"), "Started", "Started");
            final TPDXlatType stateType = TPDXlatType.build(new BigInteger("0"), "Normal", "Normal");
            _rc.setBadConfig(false);
            _rc.setAsyncEnabled(true);
            _rc.setMode(modeType);
            _rc.setState(stateType);
            _rc.setTargets(new ArrayList<>());
            _rc.setLinks(new ArrayList<>());
            _rc.setArrayUID(config.getArray().getArrayUID());
            _rc.setName(config.getArray().getName());
            _rc.setID(config.getArray().getID());
            _rc.setArrayUID(config.getArray().getArrayUID());
            _rc.setSystemVersion(config.getArray().getVersion());
            _rc.setGroups(new ArrayList<>());
            _rc.setOverallState(TPDOverallState.NORMAL);
            _rc.setAsyncEnabled(true);
            TPDUidUtil.setUID(_rc.getArrayUID(), _rc);
            config.setRemoteCopy(_rc);
            return config.getRemoteCopy();
        });
        // Runs after remote copy is guaranteed, so getTargets() is non-null here.
        checkForNameConflict(targetName, config, c -> c.getRemoteCopy().getTargets());
        final Configuration remConfig = remSysDescp.configuration;
        // This writes into the caller's properties map, so the description is changed as a side
        // effect.
        targetDescription.properties.put("remoteSystemId", remConfig.getArray().getID() + "");
        Preconditions.checkArgument(
                targetDescription.properties.getOrDefault("remoteTargetName", null) != null,
                "remoteTargetName is not defined for rctarget" + targetName);
        Preconditions.checkArgument(targetDescription.rcLinkMap != null && !targetDescription.rcLinkMap.isEmpty(),
                "RCLinks must be specified for rcTarget " + targetName);
        // Exactly two links are required. The node WWN comparison below reads elements 0 and 1 and
        // needs both.
        Preconditions.checkArgument(targetDescription.rcLinkMap.size() == 2,
                "Illegal number of rcLInks specified for rcTarget " + targetName);
        targetDescription.rcLinkMap.entrySet().forEach(rcl -> {
            try {
                remFcPorts.add(addTPDRemoteCopyLinksInTestSystem(targetName, localSysDesc, remSysDescp,
                        rcl.getKey(), rcl.getValue()));
            } catch (final Exception e2) {
                throw new RuntimeException(e2);
            }
        });
        // Both remote ports must share one node WWN, meaning both links end on the same remote
        // array.
        Preconditions.checkArgument(remFcPorts.get(0).getNodeWWN().equals(remFcPorts.get(1).getNodeWWN()),
                "rcLinks are not from the same array for RcTarget " + targetName);
        // Stored as uppercase hex, for example a BigInteger of 255 becomes "FF".
        targetDescription.properties.put("remoteNodeWWN", remFcPorts.get(0).getNodeWWN().toString(16).toUpperCase());
        return addTPDRemoteCopyTargetInConfig(config, localSysDesc.getNextId(SystemObjects.rcTarget), targetName, targetDescription.properties);
    }

    private static TPDFCPort addTPDRemoteCopyLinksInTestSystem(final String targetName, final TestSystemDescription localSysDesc,
            final TestSystemDescription remSysDesc, String localPortStr, final Map<String, String> properties)
            throws Exception {
        // msg is set before each step, so the rethrown exception names the step that failed.
        String msg = "";
        try {
            final Configuration config = localSysDesc.getConfiguration();
            final Configuration remConfig = remSysDesc.getConfiguration();
            msg = "Invalid NSP value " + localPortStr;
            final TPDLpid lpid = toTPDLpid(localPortStr);
            msg = "FcPort " + localPortStr + " is not found in config " + config.getArray().getName();
            final TPDFCPort tpdfcPort = getFcOrRcFcPort(config, lpid);
            final String remPortStr = Optional
                    .ofNullable(properties.getOrDefault("remotePort", null)).orElseThrow(
                            () -> new RuntimeException("remotePort is not specified for rcTarget/rcLink " + targetName + "/" + localPortStr));
            msg = "Invalid NSP value " + remPortStr;
            final TPDLpid remLpid = toTPDLpid(remPortStr);
            msg = "FcPort " + remPortStr + " is not found in config " + remConfig.getArray().getName();
            final TPDFCPort remTpdfcPort = getFcOrRcFcPort(remConfig, remLpid);
            msg = "could not configure " + localPortStr + " to RCFC";
            // The port is added to the configured list before it is converted to RCFC.
            AddToConfiguredPortList(config, lpid);
            configFcPortToRCFC(tpdfcPort, config);
            msg = "adding connectedTo in  " + localPortStr + " :" + remTpdfcPort.getPortWWN().toString(16);
            // connectedTo holds a single entry at position 0: the remote port's WWN.
            final TPDDevicePos devicePos = TPDDevicePos.newBuilder().setPosition(0)
                    .setDevice(remTpdfcPort.getPortWWN()).build();
            tpdfcPort.setConnectedTo(Collections.singletonList(devicePos));
            final TPDXlatType readyState = TPDXlatType.build(new BigInteger("3"), "Ready", "ready");
            msg = "adding TPDRCFCData in  " + localPortStr + " " + remTpdfcPort.getNodeWWN().toString(16).toUpperCase()
                    + " " + remTpdfcPort.getPortWWN().toString(16).toUpperCase();
            final TPDRCFCData rcfcData = TPDRCFCData.newBuilder().setLpid(tpdfcPort.getLpid())
                    .setRemoteNodeWWN(remTpdfcPort.getNodeWWN()).setRemotePortWWN(remTpdfcPort.getPortWWN())
                    .setState(readyState).setArrayUID(config.getArray().getArrayUID()).build();
            // The RCFC data UID is derived from the port's UID.
            TPDUidUtil.setUID(tpdfcPort.getUID(), rcfcData);
            tpdfcPort.setRCFC(rcfcData);
            Long id = localSysDesc.getNextId(SystemObjects.rcLink);
            // Send link name: colons in the port become underscores, so target "t1" and port
            // "0:2:1" give "t1_0_2_1".
            properties.put("linkName", targetName + "_" + localPortStr.replace(':', '_'));
            properties.put("targetName", targetName);
            properties.put("address", remTpdfcPort.getPortWWN().toString(16).toUpperCase());
            // The ID is zero-padded to three digits, so 7 gives "RCs007". IDs above 999 keep all
            // their digits.
            properties.put("ipcName", String.format("%s%03d", "RCs", id));
            addTPDRemoteCopyLinkInConfig(config, id, localPortStr, properties);
            // Every port also gets a receive link with its own ID. "0:2:1" gives "rcv_fc_021".
            id = localSysDesc.getNextId(SystemObjects.rcLink);
            // The same properties map is reused, and the four link keys are overwritten for the
            // receive link.
            properties.put("linkName", "rcv_fc_" + localPortStr.replace(":", ""));
            properties.put("targetName", "receive");
            properties.put("address", remTpdfcPort.getPortWWN().toString(16).toUpperCase());
            properties.put("ipcName", String.format("%s%03d", "RCr", id));
            addTPDRemoteCopyLinkInConfig(config, id, localPortStr, properties);
            // The remote port is returned so the caller can compare node WWNs across links.
            return remTpdfcPort;
        } catch (final Exception e) {
            throw new FE(e, msg);
        }
    }

    public static <T extends TPDBaseObject> void checkForNameConflict(final String name, final Configuration config, final Function<Configuration, List<T>> listFunc) {
        // Throws on the first object whose name equals the given one. The list must be non-null.
        listFunc.apply(config).stream().filter(o -> o.getName().equals(name)).findFirst().ifPresent(o -> {
            throw new RuntimeException("An object of type " + o.getClass().getName() + " named " + name
                    + " already exisis in config " + config.getArray().getName());
        });
    }

  public static TPDRemoteCopyTarget addTPDRemoteCopyTargetInConfig(Configuration config, long id, String name,
      Map<String, String> properties) {

    // Checked before any parsing, so a duplicate name fails without touching the config.
    checkForNameConflict(name, config, c -> c.getRemoteCopy().getTargets());

    // A missing state defaults to "ready" and a missing type to "FC". The checks below reject
    // anything else, so the builders are only ever filled for READY and FC.
    RcTargetState state = Optional.of(properties.getOrDefault("state", "ready"))
        .map(s -> checkIfEnumValueElseThrow(s, "state is incorrect" + "for RcTarget " + name, RcTargetState.values()))
        .get();

    RcTargetType rcTgtTYpe = Optional.of(properties.getOrDefault("rcTargetType", "FC"))
        .map(s -> checkIfEnumValueElseThrow(s, "rcTargetType is incorrect for RcTarget " + name, RcTargetType.values())).get();

    // remoteSystem, remoteTargetName, remoteSystemId and remoteNodeWWN have no defaults. A missing
    // key throws, naming the target.
    String remoteSystem = Optional.ofNullable(properties.getOrDefault(
        "remoteSystem", null)).orElseThrow(() -> new RuntimeException("remoteSystem is is not specified" + " for RcTarget " + name));

    String remotTargetName = Optional.ofNullable(properties.getOrDefault(
        "remoteTargetName", null)).orElseThrow(() -> new RuntimeException("remoteTargetName is is not specified" + " for RcTarget " + name));

    // A non-numeric value throws NumberFormatException.
    Long remoteSystemId = Optional.ofNullable(properties.getOrDefault(
        "remoteSystemId", null)).map((s) -> Long.valueOf(s)).orElseThrow(() -> new RuntimeException("remoteSystemId is is not specified" + " for RcTarget " + name));

    // The WWN is parsed as hexadecimal, e.g. "ff" gives 255.
    BigInteger remoteNodeWWN = Optional.ofNullable(properties.getOrDefault(
        "remoteNodeWWN", null)).map((s) -> new BigInteger(s, 16)).orElseThrow(() -> new RuntimeException("remoteNodeWWN is is not specified" + " for RcTarget " + name));

    Preconditions.checkArgument(state == RcTargetState.READY, "UNsupported State for RcTarget " + name);
    Preconditions.checkArgument(rcTgtTYpe == RcTargetType.FC, "UNsupported rcTgtTYpe for rcTargetType " + name);

    TPDXlatType.Builder TYPE = TPDXlatType.newBuilder();
    if (rcTgtTYpe == RcTargetType.FC) {
      TYPE.setDescription("FC");
      TYPE.setId(new BigInteger("131072"));
      TYPE.setShortDescription("FC");
    }

    TPDXlatType.Builder STATE = TPDXlatType.newBuilder();
    if (state == RcTargetState.READY) {
      STATE.setDescription("Ready");
      STATE.setId(new BigInteger("1"));
      STATE.setShortDescription("ready");
    }
    TPDRemoteCopyTarget tpdRemoteCopyTarget = new TPDRemoteCopyTarget();
    tpdRemoteCopyTarget.setName(name);
    tpdRemoteCopyTarget.setID(id);
    tpdRemoteCopyTarget.setOverallState(com.zennoro.inform.data.base.TPDOverallState.NORMAL);
    tpdRemoteCopyTarget.setNodeWWN(remoteNodeWWN);
    tpdRemoteCopyTarget.setPolMirrorConfig(true);
    tpdRemoteCopyTarget.setVersion(0x19);
    tpdRemoteCopyTarget.setSockets(0x19);
    tpdRemoteCopyTarget.setBufferSize(0x200000);

    tpdRemoteCopyTarget.setSystemName(remoteSystem);
    tpdRemoteCopyTarget.setSystemID(remoteSystemId);
    tpdRemoteCopyTarget.setRemoteName(remotTargetName);
    tpdRemoteCopyTarget.setRemoteID(-1L);
    tpdRemoteCopyTarget.setQuorumUpdateInterval(-1);
    tpdRemoteCopyTarget.setQaNum(-1);

    tpdRemoteCopyTarget.setType(TYPE.build());
    tpdRemoteCopyTarget.setState(STATE.build());

    tpdRemoteCopyTarget.setArrayUID(config.getArray().getArrayUID());
    tpdRemoteCopyTarget.setArrayName(config.getArray().getName());

    tpdRemoteCopyTarget.setThroughput(0L);
    tpdRemoteCopyTarget.setThroughput(0L);

    // The UID is derived from the remote-copy container's UID.
    TPDUidUtil.setUID(config.getRemoteCopy().getUID(), tpdRemoteCopyTarget);

    // The target list may be null. It is then created and stored back, so the add below lands in
    // the config.
    List<TPDRemoteCopyTarget> targets = Optional.ofNullable(config.getRemoteCopy().getTargets())
        .orElseGet(() -> {
          config.getRemoteCopy().setTargets(new ArrayList<>());
          return config.getRemoteCopy().getTargets();
        });

    targets.add(tpdRemoteCopyTarget);

    return tpdRemoteCopyTarget;
  }

  /**
   * Builds a local remote-copy group and its mirror group in the remote system's config, with
   * volume sets, group targets and paired volumes on both sides. Any failure is rethrown wrapped.
   */
  private static void addTPDRemoteCopyGroupInConfig(Configuration config, long id, String name, TestSystemDescription localSysDesc,
      TestRCGroupDescription groupDescription, Map<String, TestSystemDescription> remSysDescMap)
          throws Exception {
    try {
      checkForNameConflict(name, config, c -> c.getRemoteCopy().getGroups());
      Map<String, String> properties = groupDescription.properties;
      Map<String, Map<String, String>> groupTargetMap = groupDescription.groupTargetMap;

      String errorContext = "rcGroup " + name + " in " + config.getArray().getName() + ":";
      // Group names must be under 20 characters. The remote group's name is the local name plus
      // ".r" and the local array ID, e.g. "grp1" on array 7 gives "grp1.r7".
      Preconditions.checkArgument(name.length() < 20, errorContext + " name should be less than 20 char");
      String remGroupName = name + ".r" + config.getArray().getID();

      final com.zennoro.inform.data.base.TPDOverallState ovState = parseEnumValueOrElseThrow(properties, "overallState",
          com.zennoro.inform.data.base.TPDOverallState.NORMAL, errorContext);

      // currentRole and naturalRole default to PRIMARY when absent.
      final boolean rolePrimary = parseEnumValueOrElseThrow(properties, "currentRole", TPDRCopyGroupRole.PRIMARY,
          errorContext) == TPDRCopyGroupRole.PRIMARY;
      final boolean naturalPrimary = parseEnumValueOrElseThrow(properties, "naturalRole", TPDRCopyGroupRole.PRIMARY,
          errorContext) == TPDRCopyGroupRole.PRIMARY;
      String userCpg = getStringValueOrElseThrow(properties, "userCpg", errorContext);
      String snapCpg = getStringValueOrElseThrow(properties, "snapCpg", errorContext);

      String remoteUserCpg = getStringValueOrElseThrow(properties, "remoteUserCpg", errorContext);
      String remoteSnapCpg = getStringValueOrElseThrow(properties, "remoteSnapCpg", errorContext);

      // The CPGs must already exist in the local config by name, and the first match is used. The
      // remote CPG names are resolved later against the remote config.
      Long userCpgId = config.getCpgs().stream().filter(c -> c.getName().equals(userCpg)).map(c -> c.getID()).findFirst()
          .orElseThrow(() -> new RuntimeException(errorContext + "userCpg " + userCpg + " is not found"));

      Long snapCpgId = config.getCpgs().stream().filter(c -> c.getName().equals(snapCpg)).map(c -> c.getID()).findFirst()
          .orElseThrow(() -> new RuntimeException(errorContext + "snapCpg " + snapCpg + " is not found"));

      // Exactly one group target is allowed. Zero or several are rejected.
      Preconditions.checkArgument(groupTargetMap.size() == 1, errorContext + "No targets or more than 1 target specfied");

      TPDRemoteCopyGroup localGroup = new TPDRemoteCopyGroup();
      localGroup.setName(name);
      localGroup.setID(id);
      localGroup.setRolePrimary(rolePrimary);
      localGroup.setNaturalPrimary(naturalPrimary);
      localGroup.setUserCpgId(userCpgId);
      localGroup.setSnapCpgId(snapCpgId);
      localGroup.setRemoteUserCpgName(remoteUserCpg);
      localGroup.setRemoteSnapCpgName(remoteSnapCpg);
      localGroup.setRemoteName(remGroupName);
      localGroup.setArrayUID(config.getArray().getArrayUID());
      localGroup.setOverallState(ovState);
      localGroup.setTargets(new ArrayList<>());

      TPDUidUtil.setUID(config.getRemoteCopy().getUID(), localGroup);

      // The group is added with an empty target list. createRcGroupTargetInRcGroup fills it later.
      config.getRemoteCopy().getGroups().add(localGroup);

      String localVvSetName = "RCP_" + name;
      addVvSetInConfig(config, localSysDesc.getNextId(SystemObjects.vvset), localVvSetName, new HashMap<>());

      Map<String, TPDVolume> vvMap = new HashMap<>();
      // Every volume named in vVMap must already exist locally, or the call throws. Each one joins
      // the "RCP_" volume set.
      groupDescription.vVMap.entrySet().forEach(pv -> {
        TPDVolume vv = Optional.of(config.getVolumes().stream().filter(tv -> tv.getName().equals(pv.getKey())).findFirst()).get().orElseThrow(() -> new RuntimeException(errorContext + "vv " + pv.getKey()));

        vvMap.put(pv.getKey(), vv);
        addObjectToObjectSet(config, vv, TPDObjectSetType.VOLUME, localVvSetName);
      });

      // Because of the size check above, this runs exactly once.
      groupTargetMap.entrySet().forEach(gte -> {
        String msg = "";
        try {
          String targetName = gte.getKey();
          String errorContext2 = errorContext + " RcTarget " + targetName + ": ";
          Map<String, String> groupTargetProperties = gte.getValue();

          final com.zennoro.inform.data.base.TPDOverallState ovState2 = parseEnumValueOrElseThrow(groupTargetProperties, "overallState",
              com.zennoro.inform.data.base.TPDOverallState.NORMAL, errorContext2);
          String stateStr = parseEnumValueOrElseThrow(groupTargetProperties, "state", RcGroupTargetState.STARTED, errorContext2).toString();
          String modeStr = parseEnumValueOrElseThrow(groupTargetProperties, "mode", TPDRemoteCopyMode.SYNC, errorContext2).toString();

          // Only state "started" with mode "sync" or "periodic" is accepted. The enum text is
          // compared case-insensitively.
          Preconditions.checkArgument(stateStr.equalsIgnoreCase("started") && (modeStr.equalsIgnoreCase("sync") || modeStr.equalsIgnoreCase("periodic")), errorContext2 + " GroupTargetState.started, GroupTargetMode.sync or "
              + "GroupTargetMode.periodic are only supported");

          TPDRemoteCopyTarget targetDefinedInConfig = config.getRemoteCopy().getTargets().stream().filter(t -> t.getName().equals(targetName)).findFirst()
              .orElseThrow(() -> new RuntimeException(errorContext2 + " RcTarget " + targetName + " is not found"));

          // Remote system descriptors are keyed by target name. A missing entry fails the whole
          // group.
          TestSystemDescription remSysDesc = Optional.ofNullable(remSysDescMap.getOrDefault(targetName, null)).orElseThrow(() -> new RuntimeException(errorContext2 + " Remote System Descriptor is not given for " + targetName));

          Configuration remConfig = remSysDesc.configuration;

          Long userCpgId_remGroup = remConfig.getCpgs().stream().filter(c -> c.getName().equals(remoteUserCpg)).map(c -> c.getID()).findFirst()
              .orElseThrow(() -> new RuntimeException(errorContext2 + "remoteUserCpg " + remoteUserCpg + " is not found in"));

          Long snapCpgId_remGroup = remConfig.getCpgs().stream().filter(c -> c.getName().equals(remoteSnapCpg)).map(c -> c.getID()).findFirst()
              .orElseThrow(() -> new RuntimeException(errorContext2 + "remoteSnapCpg " + remoteSnapCpg + " is not found"));

          TPDRemoteCopyGroup remoteGroup = new TPDRemoteCopyGroup();
          remoteGroup.setName(remGroupName);
          remoteGroup.setID(remSysDesc.getNextId(SystemObjects.rcGroup));
          // The remote group takes the opposite current and natural roles, so a local primary
          // pairs with a remote secondary.
          remoteGroup.setRolePrimary(!rolePrimary);
          remoteGroup.setNaturalPrimary(!naturalPrimary);
          remoteGroup.setUserCpgId(userCpgId_remGroup);
          remoteGroup.setSnapCpgId(snapCpgId_remGroup);
          // The CPG names are swapped: the remote group's remote CPGs are the local group's own
          // CPGs.
          remoteGroup.setRemoteUserCpgName(userCpg);
          remoteGroup.setRemoteSnapCpgName(snapCpg);
          remoteGroup.setRemoteName(name);
          remoteGroup.setArrayUID(remConfig.getArray().getArrayUID());
          remoteGroup.setOverallState(ovState2);
          remoteGroup.setTargets(new ArrayList<>());

          TPDUidUtil.setUID(remConfig.getRemoteCopy().getUID(), remoteGroup);

          TPDRemoteCopyGroupTarget localGroupTarget = createRcGroupTargetInRcGroup(config, localGroup, targetDefinedInConfig, modeStr, ovState2);

          // The remote system's target is looked up by the local target's remoteName, not by its
          // own name.
          TPDRemoteCopyTarget targetDefinedInRemConfig = remConfig.getRemoteCopy().getTargets().stream().filter(t -> t.getName().equals(targetDefinedInConfig.getRemoteName())).findFirst()
              .orElseThrow(() -> new RuntimeException(errorContext2 + " RcTarget " + targetDefinedInConfig.getRemoteName() + " is not found in " + remConfig.getArray().getName()));

          TPDRemoteCopyGroupTarget remGroupTarget = createRcGroupTargetInRcGroup(remConfig, remoteGroup, targetDefinedInRemConfig, modeStr, ovState2);
          remConfig.getRemoteCopy().getGroups().add(remoteGroup);
          String remVvSetName = "RCP_" + remGroupName;
          addVvSetInConfig(remConfig, remSysDesc.getNextId(SystemObjects.vvset), remVvSetName, new HashMap<>());

          // Each local volume gets a mirror volume on the remote system, linked in both groups
          vvMap.entrySet().forEach(v -> {
            try {
              Map<String, String> pptys = new HashMap<>();
              pptys.put("userCpg", localGroup.getRemoteUserCpgName());
              pptys.put("copyCpg", localGroup.getRemoteSnapCpgName());

              // The mirror volume is named after the local one plus ".r", e.g. "vol1" becomes
              // "vol1.r". It is placed on the remote-side CPGs.
              TPDVolume remVv = addTPDVolumeInConfig(remConfig, remSysDesc.getNextId(SystemObjects.vv), v.getKey() + ".r", remSysDesc.getNextVvWWN(), pptys);

              addObjectToObjectSet(remConfig, remVv, TPDObjectSetType.VOLUME, remVvSetName);

              // Each pair is recorded twice, once in each group, with the local and remote volumes
              // swapped.
              createRcGroupVolumeInRcGroupTarget(config, localGroup, localGroupTarget, v.getValue(), remVv, ovState2);
              createRcGroupVolumeInRcGroupTarget(remConfig, remoteGroup, remGroupTarget, remVv, v.getValue(), ovState2);
            } catch (Exception ee) {
              // The lambda cannot throw checked exceptions, so failures are wrapped unchecked.
              throw new RuntimeException(ee);
            }
          });

        } catch (Exception ex) {
          throw new RuntimeException("Failed", ex);
        }
      });

    } catch (Exception e) {
      // Errors from the nested lambdas arrive here already wrapped and are wrapped once more.
      throw new FE(e);
    }
  }

  /**
   * Records a volume pair in the group target as Synced with zero offset and length. The result is
   * appended to the target's volume list.
   */
  private static TPDRemoteCopyGroupVolume createRcGroupVolumeInRcGroupTarget(Configuration config, TPDRemoteCopyGroup rcGrp, TPDRemoteCopyGroupTarget rcGrpTgt, TPDVolume vv, TPDVolume remVv,
      TPDOverallState ovState2) {
    TPDXlatType syncedState = TPDXlatType.build(new BigInteger("6"), "Synced", "Synced");

    TPDRemoteCopyGroupVolume groupVolume;
    groupVolume = new TPDRemoteCopyGroupVolume();
    groupVolume.setName(vv.getName());
    groupVolume.setID(vv.getID());
    groupVolume.setOverallState(ovState2);
    groupVolume.setSyncOffset(0L);
    groupVolume.setSyncLength(0L);
    // The long volume ID goes through its string form to an int. IDs outside int range, e.g.
    // 3000000000, throw NumberFormatException.
    groupVolume.setRemoteID(Integer.parseInt(remVv.getID() + ""));
    groupVolume.setRemoteName(remVv.getName());
    groupVolume.setSyncTime(null);
    groupVolume.setAsyncPendingSize(-1L);
    groupVolume.setState(syncedState);
    groupVolume.setArrayUID(config.getArray().getArrayUID());
    groupVolume.setDomain(vv.getDomain());
    groupVolume.setTargetName(rcGrpTgt.getName());
    groupVolume.setTargetSystemName(rcGrpTgt.getTargetSystemName());
    groupVolume.setPrimary(false);
    groupVolume.setGroupName(rcGrp.getName());
    groupVolume.setGroupRole(rcGrp.getRole());
    // The UID is derived from the group's UID, so the group must already have its UID.
    TPDUidUtil.setUID(rcGrp.getUID(), groupVolume);

    rcGrpTgt.getVolumes().add(groupVolume);
    return groupVolume;
  }

  /**
   * Creates a Started group target and appends it to the group. Mode "sync", in any case, gives
   * Sync and any other text gives Periodic. The group's target list must be non-null.
   */
  private static TPDRemoteCopyGroupTarget createRcGroupTargetInRcGroup(Configuration config, TPDRemoteCopyGroup rcGrp, TPDRemoteCopyTarget rcTgt, String modeStr, TPDOverallState ovState2) {
    TPDXlatType state = TPDXlatType.build(new BigInteger("2"), "Started", "Started");

    TPDXlatType.Builder mode = TPDXlatType.newBuilder();
    if (modeStr.equalsIgnoreCase("sync")) {
      mode.setDescription("Sync");
      mode.setId(new BigInteger("1"));
      mode.setShortDescription("Sync");
    } else {
      mode.setDescription("Periodic");
      mode.setId(new BigInteger("1"));
      mode.setShortDescription("Periodic");
    }
    TPDRemoteCopyGroupTarget grpTgt = new TPDRemoteCopyGroupTarget();
    grpTgt.setName(rcTgt.getName());
    grpTgt.setOverallState(ovState2);
    grpTgt.setState(state);
    grpTgt.setMode(mode.build());
    grpTgt.setPolAutoRecover(false);
    grpTgt.setPolFailWriteOnError(false);
    grpTgt.setPolOverPerAlert(false);
    grpTgt.setPolZeroDetect(false);
    grpTgt.setPolAutoFailover(false);
    grpTgt.setSyncInterval(-1L);
    grpTgt.setAsyncSnapFreq(0L);
    grpTgt.setAsyncRPO(-1L);
    grpTgt.setArrayUID(config.getArray().getArrayUID());
    grpTgt.setTargetID(rcTgt.getID());
    grpTgt.setGroupName(rcGrp.getName());
    grpTgt.setTargetSystemName(rcTgt.getSystemName());
    grpTgt.setTargetSystemID(rcTgt.getSystemID());
    grpTgt.setLocalSystemName(config.getArray().getName());
    grpTgt.setLocalSystemID(config.getArray().getID());

    grpTgt.setVolumes(new ArrayList<>());
    // This reads the group's UID, so TPDUidUtil.setUID must already have run on the group. Both
    // callers do that before creating the target.
    TPDUidUtil.setUID(rcGrp.getUID(), grpTgt);
    rcGrp.getTargets().add(grpTgt);
    return grpTgt;

  }

	private static <T extends Enum<T>> boolean checkIfEnumValue(String s, Class<T> clazz)
	{
		return Arrays.stream(clazz.getEnumConstants()).map(v -> v.name()).collect(Collectors.toList()).contains(s);
	}

	/**
	 * Matches names ignoring case. Only the caller's message is used on failure.
	 */
	private static <T extends Enum<T>> T checkIfEnumValueElseThrow(String s, String errorMessage, T[] values) {
		return Arrays.stream(values).filter( v-> v.name().equalsIgnoreCase(s)).findFirst().map(e -> e).orElseThrow( () -> new RuntimeException(errorMessage));
	}

	/**
	 * Matches names ignoring case. The error message names the array class, not the enum.
	 */
	private static <T extends Enum<T>> T parseEnumOrElseThrow(String s, T[] values, String errorMessage) {
		return Arrays.stream(values).filter( v-> v.name().equalsIgnoreCase(s)).findFirst().orElseThrow( () -> new RuntimeException(errorMessage + s + " is not a potential value of enum " + values.getClass().getName()));
	}
	
	/**
	 * defaultValue supplies the enum class, so it must be non-null even when the parameter is
	 * required. A missing optional key returns the default.
	 */
	private static <T extends Enum<T>> T parseEnumOrElseThrow(Map<String,String> properties,String lookFor, T defaultValue, String errorMessage, boolean required) {
		String s = properties.getOrDefault(lookFor, null);
		if(s == null) {			
			if(!required) return defaultValue;
			else throw new RuntimeException(errorMessage + "Required paramter " + lookFor + " is not specified. ");
		} else {
			return parseEnumOrElseThrow(s, defaultValue.getDeclaringClass().getEnumConstants(), errorMessage);
		}
	}
	
	private static <T extends Enum<T>> T parseEnumValueOrElseThrow(Map<String,String> properties,String lookFor, T defaultValue, String errorMessage) {
		return parseEnumOrElseThrow(properties,lookFor, defaultValue, errorMessage, false);
	}
	
	/**
	 * A missing key throws, so the result is never null.
	 */
	private static String getStringValueOrElseThrow(Map<String,String> properties,String lookFor, String errorMessage) {
		return Optional.ofNullable(properties.getOrDefault(lookFor, null))
				.orElseThrow(() -> new RuntimeException(errorMessage +  " required parameter " + lookFor+ " is not specified"));
	}
	
	public static TPDRemoteCopyLink addTPDRemoteCopyLinkInConfig(Configuration config, long id,  String name, Map<String, String> properties) throws Exception 
	{
		try {
			checkForNameConflict(name, config, c -> c.getRemoteCopy().getLinks());
			// State, port type and overall state are parsed first, then only UP, RCFC and NORMAL
			// are accepted. Any other valid value fails checkArgument.
			RcLinkStateType state = Optional.of(properties.getOrDefault("state", "UP"))
					.map(stateName -> checkIfEnumValueElseThrow(stateName, "UNsupported State for RcLink" + name, RcLinkStateType.values())).get();
			// valueOf is case-sensitive here, unlike the state lookup, which ignores case.
			RcLinkPortType portType = RcLinkPortType.valueOf(Optional.ofNullable(properties.getOrDefault("rcPortType", null)).orElse("RCFC"));
			TPDOverallState ovState = (TPDOverallState) Optional.ofNullable(properties.getOrDefault("overallState", null))
					.map(o -> TPDOverallState.valueOf(o.toUpperCase())).orElse(TPDOverallState.NORMAL);
			checkArgument(state == RcLinkStateType.UP,"UNsupported State for RcLink " + name);
			checkArgument(portType == RcLinkPortType.RCFC,"UNsupported rcPortType State for RcLink " + name);
			checkArgument(ovState == TPDOverallState.NORMAL,"UNsupported overallState for RcLink " + name);
			String address = properties.getOrDefault("address", null);
			String linkName = properties.getOrDefault("linkName", null); // linkName is different from the RcLink name passed in
			String ipcName = properties.getOrDefault("ipcName", null);
			String targetName = properties.getOrDefault("targetName", null);
			// All four properties are required. A missing one fails before the config is touched.
			checkArgument( address != null && ipcName != null && targetName != null && linkName != null,
					"address, ipcName, linkName or targetName  missing for RcLink " + name);
			
			// Creates the links list on the remote copy when it is absent, so the add below always
			// has a list.
			List<TPDRemoteCopyLink> links = Optional.ofNullable(config.getRemoteCopy().getLinks())
					.orElseGet(() -> { config.getRemoteCopy().setLinks(new ArrayList<TPDRemoteCopyLink>());
					return config.getRemoteCopy().getLinks(); });

			
			// The node is built from the RcLink name, while the stored link name comes from the
			// linkName property.
			TPDLpid nsp = toTPDLpid(name);
			TPDXlatType stateX = TPDXlatType.build(new BigInteger("3"), "Up", "Up");
			
	
			TPDRemoteCopyLink tpdRemoteCopyLink = new TPDRemoteCopyLink();				
			tpdRemoteCopyLink.setName(linkName);
			tpdRemoteCopyLink.setID(id);
			tpdRemoteCopyLink.setOverallState(TPDOverallState.NORMAL);
			tpdRemoteCopyLink.setTarget(targetName);
			tpdRemoteCopyLink.setNode(nsp);
			tpdRemoteCopyLink.setAddress(address);
			tpdRemoteCopyLink.setIpcName(ipcName);
			tpdRemoteCopyLink.setThroughput(0L);
			tpdRemoteCopyLink.setState(stateX);
			tpdRemoteCopyLink.setArrayUID(config.getArray().getArrayUID());			
			tpdRemoteCopyLink.setLinkUp(true);
			TPDUidUtil.setUID(config.getRemoteCopy().getUID(), tpdRemoteCopyLink);			
			// A link named "receive" is left without a port type.
			if (!linkName.equals("receive"))
				tpdRemoteCopyLink.setPortType(TPDPortType.RCFC);		
			
			links.add(tpdRemoteCopyLink);
			
			return tpdRemoteCopyLink;
		} catch(Exception ex) {
			// Every failure, including the argument checks, leaves this method wrapped in FE.
			throw new FE(ex);
		}
	}
	 /**
	  * Polls every 1.5 s for up to 60000 ms. It returns silently on timeout or when the inputs are
	  * null or empty, so callers cannot tell success from timeout.
	  */
	 public static void waitForFederatedSystemsAppear(String fedUID, List<String> fedArrayUIDs){
			if (fedUID == null || fedArrayUIDs == null || fedArrayUIDs.isEmpty()){					
				return;
			}
			
			TPDFederationManagerIfc fedManager = TPDApi.getInstance().getFederationManager();
		 	Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT;
			while(System.currentTimeMillis() < timeout) {
				TPDFederationCluster fedCluster = fedManager.getFederationCluster(fedUID);
	
				if (fedCluster == null){
					TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
					continue;
				}			
				
				boolean containsAll = true;
				for (String fedArrayUID: fedArrayUIDs) {
					// Stops at the first missing UID and sleeps; the next pass rechecks the whole
					// list.
					if (!fedCluster.containFedederatedSystem(fedArrayUID)){					
						containsAll = false;
						TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
						break;
					}
				}
				
				if (containsAll) break;
			}
	}
	 
	/**
	 * Returns the first cluster whose migration and federated UIDs together cover memberUIDs.
	 * Returns null for empty input or after 120000 ms.
	 */
	public static TPDFederationCluster waitForFederationLoaded(List<String> memberUIDs) throws InterruptedException{
		if (memberUIDs == null || memberUIDs.isEmpty()){
			return null;
		}
		TPDFederationManagerIfc fedManager = TPDApi.getInstance().getFederationManager();
		Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT * 2;
		while(System.currentTimeMillis() < timeout){
			IList<TPDFederationCluster> fedClusters = fedManager.getFederationClusters();
			if (fedClusters != null){
				for (TPDFederationCluster fedCluster : fedClusters){
					List<String> allMemberUIDs = new ArrayList<>();
					if (fedCluster.getMigrationSystemUIDs() != null && !fedCluster.getMigrationSystemUIDs().isEmpty()){
						allMemberUIDs.addAll(fedCluster.getMigrationSystemUIDs());
					}
					if (fedCluster.getFederatedSystemUIDs() != null && !fedCluster.getFederatedSystemUIDs().isEmpty()){
						allMemberUIDs.addAll(fedCluster.getFederatedSystemUIDs());
					}
					
					if (allMemberUIDs.containsAll(memberUIDs)){
						return fedCluster;
					}
				}
			}
			TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
		}
		
		return null;
	}
	
	public static List<TPDFederationCluster> waitForFederationLoaded(FederationTestDatacenter dCenter) throws InterruptedException{
		if(dCenter == null){
			throw new IllegalStateException("dCenter was null");
		}
		Map<String, FederationTestConfiguration> map = dCenter.getFederationsMap();
		if(map == null){
			throw new IllegalStateException("No federation map in this data center.");
		}
		Map<String, List<String>> fedClusterSystemsMap = new HashMap<String, List<String>>();
		int systemCount = 0;
		for(String configName : map.keySet()){
			List<String> systemUIDs = new ArrayList<String>();
			FederationTestConfiguration fedConfig = map.get(configName);
			Map<String, TestSystemDescription> systemDescriptions = fedConfig.getSystemDscriptionMap();
			for(String system : systemDescriptions.keySet()){
				TestSystemDescription desc = systemDescriptions.get(system);
				// Migration sources count only when both the data center and the configuration
				// allow adding them.
				if(desc.getRole().equals(TestSystemRole.MIGRATION_SOURCE)){
					if(!dCenter.isAddMigrationSources() || !fedConfig.addMigrationSources)
						continue;
				}
				// OIU systems, systems excluded from the SSMC federation, and systems without
				// federation injection are never expected.
				if(desc.isOIUSystem || desc.doNotAddToSSMCFederation || !desc.injectFederation) continue;
				String arrayUID = desc.getConfiguration().getArray().getArrayUID();
				systemUIDs.add(arrayUID);
			}
			// A configuration with no qualifying systems is left out of the expected map, so
			// nobody waits for its cluster.
			if(systemUIDs.size() > 0){
				fedClusterSystemsMap.put(fedConfig.getName(), systemUIDs);
			}
			systemCount += systemUIDs.size();
		}
		if(systemCount == 0){
			throw new IllegalStateException("There is no system to create in this data center.");
		}
		TPDFederationManagerIfc fedManager = TPDApi.getInstance().getFederationManager();
		IList<TPDFederationCluster> clusters = IList.EMPTY;
		// The first phase waits up to 300000 ms for the clusters to appear.
		Long timeout = System.currentTimeMillis() + MAX_CACHE_WAIT * 5;
		boolean loaded = false;
		int loadedClusterOld = 0;
		int loadedClusterNew = 0;
		while(System.currentTimeMillis() < timeout){
			clusters = fedManager.getFederationClusters();
			if(!TPDCollectionUtil.nullOrEmpty(clusters)){
				loadedClusterNew = clusters.size();
				// The first phase only compares how many clusters there are with how many are
				// expected. Membership by name is checked in the second phase.
				if(clusters.size() >= fedClusterSystemsMap.keySet().size()) {
					loaded = true;
					break;
				} else {
					// Logs only when the loaded count changes, so a stalled load does not repeat
					// the warning every 1.5 s poll.
					if(loadedClusterNew != loadedClusterOld){
						List<String> loadedClusterNames = clusters.stream().map(TPDBaseObject::getName).collect(Collectors.toList());
						logger.warn("waitForFederationLoaded: loaded federation clusters(" + loadedClusterNew + "):" + loadedClusterNames);
						loadedClusterOld = loadedClusterNew;
					}
				}
			}

			TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
		}
		if(!loaded){
			throw new IllegalStateException("Time out: not all federation clusters are loaded successfully.");
		}
		List<TPDFederationCluster> loadedClusters = new ArrayList<TPDFederationCluster>();
		TPDDataStoreInterface dataStore = TPDDataStore.getInstance();
		// The second phase gets a fresh window of 120000 ms to find every expected member UID in
		// each named cluster.
		timeout = System.currentTimeMillis() + MAX_CACHE_WAIT * 2;
		while(System.currentTimeMillis() < timeout){
			for(String clusterName : fedClusterSystemsMap.keySet()){
				IList<TPDFederationCluster> fedClusters = dataStore.getByName(TPDFederationCluster.class, clusterName);
				if(!TPDCollectionUtil.nullOrEmpty(fedClusters)){
					// Skips a cluster already accepted on an earlier pass, so the size check below
					// counts each expected cluster once.
					if(!loadedClusters.contains(fedClusters.getFirst())){
						TPDFederationCluster fedCluster = fedClusters.getFirst();
						List<String> allMemberUIDs = new ArrayList<String>();
						if(!TPDCollectionUtil.nullOrEmpty(fedCluster.getMigrationSystemUIDs())){
							allMemberUIDs.addAll(fedCluster.getMigrationSystemUIDs());
						}
						if(!TPDCollectionUtil.nullOrEmpty(fedCluster.getFederatedSystemUIDs())){
							allMemberUIDs.addAll(fedCluster.getFederatedSystemUIDs());
						}
						if (allMemberUIDs.containsAll(fedClusterSystemsMap.get(clusterName))){
							loadedClusters.add(fedCluster);
						}
					}
				}
			}
			if(loadedClusters.size() == fedClusterSystemsMap.keySet().size())
			{
				return loadedClusters;
			}
			TestHelper.sleep(1500, TimeUnit.MILLISECONDS);
		}
		throw new IllegalStateException("Time out: not all systems in federation clusters are loaded.");
	}
	 
	/**
	 * Returns true once the diagram lists fewer than fedSystemCount names and at least one of them
	 * differs from systemName. Otherwise returns false after fedTimeOut seconds.
	 */
	public static boolean findFederationSystemName(String systemName, int fedSystemCount, int fedTimeOut){
		boolean notFound = false;
		boolean done = false;
		long startTime = System.nanoTime();
		while(done == false){
			List<String> fedSysNames = SSMCGlobals.ssmc.federations.federationConfiguration.overviewDetails.blockDiagram.getFederatedSystemsNames();
			if(fedSysNames.size() < fedSystemCount) {					
				for(String name :fedSysNames){
					if(!(name.equals(systemName))){
						notFound = true;
						done = true;
					}
				}
			}
			if(notFound){
				continue;
			}
			// Truncated to whole seconds, so a fedTimeOut of 0 stops after the first check.
			int elapsedTime = (int) TimeUnit.SECONDS.convert(System.nanoTime() - startTime, TimeUnit.NANOSECONDS);
			
			if(elapsedTime >= fedTimeOut){
				done = true;
				break;
			}
			Utility.sleep(1,  TimeUnit.SECONDS);
		}
		return notFound;
	}
	 
	public static void rescanVVsCallbackPre(Configuration config, TPDBaseListOp vvNameList){
		// A null or empty name list injects nothing.
		if(vvNameList == null || vvNameList.getNames().size() == 0) {
			return;
		}
		pmErrorInjectionCallback(ErrorInjectionCommand.rescanvv, config, vvNameList.getNames());
	}
	
	public static void admitVolumeCallbackPre(Configuration config, TPDPMOperation operation, List<TPDVolume> srcVolumes){
		// No volumes to migrate means no injection check.
		if(operation == null || operation.getVolumesToMigrate().size() == 0) {
			return;
		}
		
		// WWN strings are parsed as hexadecimal. A non-hex value throws NumberFormatException.
		pmErrorInjectionCallback(ErrorInjectionCommand.admitvv,  operation.getWwnsToAdmitMap().values().stream()
			.map(sw -> new BigInteger(sw, 16)).collect(Collectors.toList()));
	}
	public static void pmErrorInjectionCallback(ErrorInjectionCommand cmd, Configuration config, List<String> vvNameList) {
		List<BigInteger> wwnList = config.getVolumes().stream()
				.filter(v ->  vvNameList.contains(v.getName()))
				.map(v -> v.getWWN()).collect(Collectors.toList());
		
		// A name with no matching volume, or a volume name that matches more than once, makes the
		// counts differ and aborts the call.
		if(wwnList.size() != vvNameList.size()) {
			throw new RuntimeException("One more vol doesn;t exist in "+ config.getArray().getName() +  ": " + Joiner.on(',').join(vvNameList));
		}
		pmErrorInjectionCallback(cmd, wwnList);
	}
	
	/**
	 * Every WWN is passed to pmErrorInjectionTriggered, so each volume uses up its own delay and
	 * count.
	 */
	public static void pmErrorInjectionCallback(ErrorInjectionCommand cmd, List<BigInteger>volWwnList){	
		AtomicBoolean triggered = new AtomicBoolean(false);
		volWwnList.stream().forEach(volWwn -> triggered.set(pmErrorInjectionTriggered(cmd, volWwn)));
		if(triggered.get()){
			throw new RuntimeException(cmd.name() + 
					" error");
		}
	}
	
	/**
	 * The delay is checked with post-decrement, so delay=2, count=1 gives false, false, then true
	 * on the third call, and false from then on. Delay keeps falling on every call, but count only
	 * falls once delay is used up. The map entries are changed in place.
	 */
	public static boolean pmErrorInjectionTriggered(ErrorInjectionCommand cmd, BigInteger volWwn) {		
		if(errorInjectioMap.containsKey(volWwn)) {
			ErrorInjectionDefition def =  errorInjectioMap.get(volWwn).getOrDefault(cmd, null);
			if(def != null) {
				// the delay is used up first, then each call consumes one of the remaining count
				if(def.delay-- <= 0 && def.count-- > 0) {
					logger.info("ErrorInjection triggerred for command "+ cmd.name() + " for volume " + volWwn);
					return true;
				}
			}
		}
		return false;
	}
	

	 
	public static void createHostCallback(Configuration config, TPDCreateHost createHost){	
		checkArgument( createHost.getFCPaths() != null, "createHostCallback: fcPaths == null, " + config.getArray().getName());
		checkArgument( createHost.getFCPaths().getName() != null && !createHost.getFCPaths().getName().isEmpty(), "createHostCallback: host name == null, " + config.getArray().getName());
		checkArgument( createHost.getFCPaths().getPaths() != null , "createHostCallback: WWN list == null, " + config.getArray().getName());
		
		String hostPorts = createHost.getPorts();
		TPDLpid port = null;
		
		// Only the first port of a comma list is used, for example "0:2:3,1:2:3" becomes "0:2:3".
		// An empty string leaves port null.
		if (hostPorts != null){
			// hostPorts is something like "0:2:3,1:2:3"
			if (hostPorts.contains(",")){
				hostPorts = hostPorts.substring(0, hostPorts.indexOf(','));
			}
			if (!hostPorts.isEmpty()){
				 port = TPDLpid.buildFrom(hostPorts);
			}	
		}
		
		i("FederationTest: createHost callback invoked in %s. Port = %s Host = %s Paths = %s", config.getArray().getName(), port != null ? port.toString()  : "null", 
				createHost.getFCPaths().getName(),
				Arrays.stream(createHost.getFCPaths().getPaths()).collect(Collectors.joining(", ")));

		updateFederationPaths(true, true, PathOp.ADD, config, createHost.getFCPaths().getName(), Arrays.asList(createHost.getFCPaths().getPaths()), port);
	}
	
	private static TPDLpid getLpid(String lpidString){
		return TPDLpid.buildFrom(lpidString);
	}
	
	public static void configureFCPortCallbackPost(Configuration config, TPDControlPortFC controlPort) {				
		String cmdOption = controlPort.getMode().getCmdOption().toString().toLowerCase();
		if(cmdOption == null || cmdOption.isEmpty()) {			
			return;
		}	
		// The configuration must carry a TestSystemDescription under this key, or the callback
		// throws.
		TestSystemDescription localSysDesc = Optional.ofNullable(config.getProperties().getOrDefault("TestSystemDescription", null))
			.map(o -> (TestSystemDescription)config.getProperties().get("TestSystemDescription"))
			.orElseThrow(() -> new RuntimeException("configureFCPortCallbackPost: TestSystemDescription property not found in configuration"));
		
		// The port is reconfigured here only when the test system asks to override the
		// configure-port command.
		if(!localSysDesc.overrideConfigurePortCommand) {
			return;
		}
		
		controlPort.getMode().getID();
		
		TPDFCPort fcPort = null;
		// A lookup failure is held back rather than thrown. Host and peer modes then fail on the
		// null port, and other modes ignore it.
		Exception exception = null;
		try {			
			fcPort = getFcPort(config, controlPort.getName());	
		} catch (Exception e) {
			exception = e;
		}
		
		try {
			if(cmdOption.equals("host")) {						
				logger.info("Configuring to Host: " + config.getArray().getName() + " " + controlPort.getName());
				
				checkArgument(fcPort != null, "Could not found fc port ");				
				configFcPortToHostPrivate(fcPort, config);			
				setFcPortIntoState(fcPort, "ready");		
				
			} else if(cmdOption.equals("peer")) {						
				int numVports = controlPort.getVirtPortCount();
				// A negative virtual port count is treated as zero.
				if(numVports < 0) {
					numVports = 0;
				}
				logger.info("Configuring to Peer: " + config.getArray().getName() + " " + controlPort.getName() + ". Vports = " + numVports);				
				checkArgument(fcPort != null, "Could not found fc port ");				
				configFcPortToPeer(fcPort, numVports);							
				setFcPortIntoState(fcPort, "ready");	
			}					
		}		
		catch (Exception e) {
			 // Checked and unchecked failures alike leave as RuntimeException.
			 throw new RuntimeException(e);
		}
	}	
	
	public static void addPathCallback(Configuration config, TPDAddPath addPath){
		checkArgument( addPath.getName() != null && !addPath.getName().isEmpty(), "addPathCallback: host name == null, " + config.getArray().getName());
		checkArgument( addPath.getPaths() != null , "addPathCallback: WWN list == null, " + config.getArray().getName());		

		i("FederationTest: addPath callback invoked in %s. Port = %s Host = %s Paths = %s", config.getArray().getName(), getLpid(addPath.getPort(0)) != null ? addPath.getPort(0) : "null", 
					addPath.getName(),
					Arrays.asList(addPath.getPaths()).stream().collect(Collectors.joining(", ")));
		
		// The first port of the add-path operation is used as the path port.
		updateFederationPaths(true, true, PathOp.ADD, config, addPath.getName(), Arrays.asList(addPath.getPaths()), getLpid(addPath.getPort(0)));								
	}

	
	public static void removePathCallbackPre(Configuration config, TPDRemovePath rempath){
		checkArgument( rempath.getPath() != null , "removePathCallbackPre: WWN  == null, " + config.getArray().getName());
		
		i("FederationTest: removePath pre-callback invoked in %s. Host = %s", config.getArray().getName(), rempath.getName() == null ? "" : rempath.getName());
	}

	
	public static void removePathCallbackPost(Configuration config, TPDRemovePath rempath){
		checkArgument( rempath.getPath() != null , "removePathCallbackPost: WWN  == null, " + config.getArray().getName());	
		
	
		i("FederationTest: removePath post-callback invoked in %s. Host = %s", config.getArray().getName(), rempath.getName() == null ? "" : rempath.getName());					

	}

  /**
   * Only validates the host name and logs; nothing in the configuration is changed.
   */
  public static void deleteHostCallbackPost(Configuration config, TPDBaseOp removehost) {
    Preconditions.checkArgument(removehost.getName() != null && !removehost.getName().isEmpty(),
        "deleteHostCallbackPost: host name == null, " + config.getArray().getName());
    i("FederationTest: deleteHost post-callback invoked in %s. Host = %s", config.getArray().getName(),
      removehost.getName());
  }

  private static void removeLeftOverPaths(Configuration config, TPDBaseOp removehost) {
    List<TPDHostPath> paths =
      config.getHostPath()
        .stream()
        .filter(
          hp -> hp.getType() == TPDPortType.FC && hp.getHostName().equals(removehost.getName()) && hp.getPort() != null)
        .collect(Collectors.toList());
    if (paths != null && paths.size() > 0) {
      logger.info("Removing " + paths.size() + " left over paths");
      config.getHostPath().removeAll(paths);
    }
  }

  /**
   * A null or empty host name throws IllegalArgumentException before any path is touched.
   */
  public static void deleteHostCallbackPre(Configuration config, TPDBaseOp removehost) {
    Preconditions.checkArgument(removehost.getName() != null && !removehost.getName().isEmpty(),
        "deleteHostCallbackPre: host name == null, " + config.getArray().getName());
    i("FederationTest: deleteHost pre-callback invoked in %s. Host = %s", config.getArray().getName(),
      removehost.getName());
    // Groups host WWNs by local port, so updateFederationPaths runs once per port with the
    // smartSAN check and polling enabled. FC paths are cast to TPDFCHostPath, so any other path
    // object of FC type throws ClassCastException.
    config.getHostPath()
        .stream()
        .filter(
          hp -> hp.getType() == TPDPortType.FC && removehost.getName().equals(hp.getHostName()) && hp.getPort() != null)
        .map(hp -> new KeyValuePair<TPDLpid, String>(hp.getPort(),
          TPDFCHostPath.class.cast(hp).getHostWWN().toString(16).toUpperCase()))
        .collect(
          Collectors.groupingBy(KeyValuePair<TPDLpid, String>::getKey,
            Collectors.mapping(KeyValuePair<TPDLpid, String>::getValue, Collectors.toList())))
        .entrySet()
        .forEach(e -> updateFederationPaths(true, true, PathOp.REMOVE, config, removehost.getName(), e.getValue(),
          e.getKey()));
  }

  /**
   * Mirrors paths between one local FC port and its matching port on the peer array, in both
   * arrays' peers. It returns silently for a null port, a port outside the smartSAN map when that
   * map is checked, or an array or host that is not in the federation map. It throws if a
   * configuration property or an FC port is missing.
   */
  private static void updateFederationPaths(boolean checkSmartSanMap, boolean doPoll, PathOp op,
      Configuration config, String hostName, List<String> hostWWNs, TPDLpid port) {

    if (port == null) {
      return;
    }
    // The same exception is thrown whether the key is absent or mapped to null.
    TestSystemDescription localSysDesc =
      Optional
        .ofNullable(config.getProperties().getOrDefault("TestSystemDescription", null))
        .map(o -> (TestSystemDescription) config.getProperties().get("TestSystemDescription"))
        .orElseThrow(
          () -> new RuntimeException(
              "updateFederationPaths: TestSystemDescription property not found in configuration"));

    if (checkSmartSanMap && !localSysDesc.smartSANPortMap.containsKey(port.toString())) {
      i("updateFederationPaths: Not a samrtSAN enabled port: " + port.toString());
      return;
    }

    FederationTestConfiguration fedTestConfig =
      Optional
        .ofNullable(config.getProperties().getOrDefault("FederationTestConfiguration", null))
        .map(o -> (FederationTestConfiguration) config.getProperties().get("FederationTestConfiguration"))
        .orElseThrow(
          () -> new RuntimeException(
              "updateFederationPaths: FederationTestConfiguration property not found in configuration"));

    if (!fedTestConfig.getSystemDscriptionMap().containsKey(config.getArray().getName())) {
      i("updateFederationPaths: Array is not a federation member" + config.getArray().getName());
      return;
    }

    // hostName is matched case-insensitively against each member's array UID, not against a host
    // name.
    Optional<TestSystemDescription> peerSystemDescOptionsl =
      fedTestConfig.getSystemDscriptionMap().values().stream()
        .filter(d -> d.configuration.getArray().getArrayUID().equalsIgnoreCase(hostName)).findFirst();

    if (!peerSystemDescOptionsl.isPresent()) {
      i("updateFederationPaths: host name is not a federation member" + hostName);
      return;
    }

    TestSystemDescription peerSystemDesc = peerSystemDescOptionsl.get();
    if (!fedTestConfig.getSystemDscriptionMap().containsKey(peerSystemDesc.configuration.getArray().getName())) {
      i("updateFederationPaths: Peer array is not a federation member" + config.getArray().getName());
      return;
    }

    Configuration localSystem = config;
    Configuration remoteSystem = peerSystemDesc.configuration;
    TPDFCPort hostPort =
      localSystem.getPorts().get(TPDPortType.FC).stream().map(p -> TPDFCPort.class.cast(p))
        .filter(fcp -> fcp.getLpid().equals(port)).findFirst().orElseThrow(
          () -> new RuntimeException("updateFederationPaths: Host FC Port not found: " + port));

    // Each host WWN has its 11th character set to '0' before it is matched against the peer's
    // physical FC port WWNs. Every string must be at least 11 characters long, or a
    // StringIndexOutOfBoundsException is thrown.
    Set<String> fixedhostWWNs = hostWWNs.stream().map(w -> {
      StringBuilder b = new StringBuilder(w);
      b.setCharAt(10, '0');
      return b.toString();
    }).collect(Collectors.toSet());

    // Both sides are compared as uppercase hex from BigInteger.toString(16), which drops leading
    // zeros. The host WWN strings must be built the same way or no peer port matches.
    TPDFCPort peerPort =
      remoteSystem.getPorts().get(TPDPortType.FC).stream().map(p -> TPDFCPort.class.cast(p))
        .filter(fcp -> fixedhostWWNs.contains(fcp.getPortWWN().toString(16).toUpperCase())).findFirst()
        .orElseThrow(() -> new RuntimeException("updateFederationPaths: Peer FC Port not found: "));

    //configure remote ports portwwn for inform host paths
    configureHostToPeerRemotePortWWN(op, hostPort, peerPort, localSystem, remoteSystem);
    // The remote port WWN is configured on both sides before any peer path is built.
    configurePeerToHostRemotePortWWN(op, peerPort, hostPort, remoteSystem, localSystem);

    // add federation paths
    TPDPeer tpdPeerInLocalSystem =
      localSystem.getPeers().stream()
        .filter(p -> p.getNodewwn().equalsIgnoreCase(remoteSystem.getArray().getArrayUID())).findFirst()
        .orElseGet(() -> {
          TPDPeer p = createTPDPeerInSourceForDestination(localSystem, remoteSystem, 6);
          localSystem.getPeers().add(p);
          return p;
        });
    List<TPDPeerPath> tpdPeerPaths =
      createTPDPeerPathfromLocalPortToRemotePort(tpdPeerInLocalSystem, localSystem, hostPort, peerPort, 8);

    if (op == PathOp.ADD) {
      tpdPeerInLocalSystem.getPaths().addAll(tpdPeerPaths);
    } else {
      // removeAll drops only stored paths that are equal to the newly built ones, so removal
      // depends on TPDPeerPath equality.
      tpdPeerInLocalSystem.getPaths().removeAll(tpdPeerPaths);
      // On REMOVE, a missing peer is first created and added above, then dropped here once its
      // path list is empty.
      if (tpdPeerInLocalSystem.getPaths().isEmpty()) {
        localSystem.getPeers().remove(tpdPeerInLocalSystem);
      }
    }

    TPDPeer tpdPeerInRemoteSystem =
      remoteSystem.getPeers().stream()
        .filter(p -> p.getNodewwn().equalsIgnoreCase(localSystem.getArray().getArrayUID())).findFirst()
        .orElseGet(() -> {
          TPDPeer p = createTPDPeerInSourceForDestination(remoteSystem, localSystem, 6);
          remoteSystem.getPeers().add(p);
          return p;
        });
    // The remote-side path is built in the reverse direction, from peerPort to hostPort.
    tpdPeerPaths = createTPDPeerPathfromLocalPortToRemotePort(tpdPeerInRemoteSystem, remoteSystem, peerPort, hostPort, 0);

    if (op == PathOp.ADD) {
      tpdPeerInRemoteSystem.getPaths().addAll(tpdPeerPaths);
    } else {
      tpdPeerInRemoteSystem.getPaths().removeAll(tpdPeerPaths);
      if (tpdPeerInRemoteSystem.getPaths().isEmpty()) {
        remoteSystem.getPeers().remove(tpdPeerInRemoteSystem);
      }
    }

    // Only ADD binds host paths to the host agent. The host named hostName must already exist, or
    // a RuntimeException is thrown.
    if (op == PathOp.ADD) {
      TPDHostAgent hAgent = FederationTestUtil.createHostAgentForInformHost(config, remoteSystem);
      logger.info(op.toString() + "'ing host paths");
      TPDHost host =
        config.getHosts().stream().filter(h -> h.getName().equals(hostName)).findFirst()
          .orElseThrow(() -> new RuntimeException("Host not found " + hostName));
      hAgent.setHostUID(host.getUID());
      hAgent.setHostID(host.getID());

      // These paths are matched against the unmodified hostWWNs, not the fixed set used for the
      // peer port.
      config.getHostPath().stream().filter(hp -> hp instanceof TPDFCHostPath)
        .map(hp -> TPDFCHostPath.class.cast(hp))
        .filter(hp -> hostWWNs.contains(hp.getHostWWN().toString(16).toUpperCase())).forEach(hp -> {
          hp.setHostAgentUID(hAgent.getUID());
          // An existing host UID is kept; it is filled in from the agent only when it is still
          // null.
          if (hp.getHostUID() == null) {
            hp.setHostUID(hAgent.getHostUID());
          }
        });

    }

    if (checkSmartSanMap) {
      //add or remove peers to smartsan zone
      logger.info("addRemoveMembersToTPDZone start");
      addRemoveMembersToTPDZone(op, localSystem, hostPort, hostWWNs);
      logger.info("addRemoveMembersToTPDZone end");
    }

    // Poll failures, including an interrupted sleep, are only logged. The 3000 ms sleep follows
    // each array's poll.
    try {
      if (doPoll) {
        logger.info("START doing FED poll in " + config.getArray().getName());
        TPDPollExecutorUtil.executePoll(config.getArray().getUID(), TPDEventComponentType.FEDERATION, 0);
        Thread.sleep(3000);
        logger.info("END doing FED poll in " + config.getArray().getName());

        logger.info("START doing FED poll in " + remoteSystem.getArray().getName());
        TPDPollExecutorUtil.executePoll(remoteSystem.getArray().getUID(), TPDEventComponentType.FEDERATION, 0);
        Thread.sleep(3000);
        logger.info("END doing FED poll in " + remoteSystem.getArray().getName());
      }
    } catch (Exception e) {
      w("FederationTest:  executePoll failed: " + e.getMessage());
    }
  }

  public static void createFederationManualZones(List<TestSystemDescription> list) {
    addRemoveFederationZones("manual", true, PathOp.ADD, list);
  }

  public static void removeFederationManualZones(List<TestSystemDescription> list) {
    addRemoveFederationZones("manual", true, PathOp.REMOVE, list);
  }

  /**
   * Returns the host found before any insert, so an ADD that creates the host returns null. REMOVE
   * leaves the host in place.
   */
  private static TPDHost addRemoveInformHostInLocalForPeer(PathOp op, TestSystemDescription localSystemDesc,
      TestSystemDescription peerSystemDesc) throws Exception {
    String hostName = peerSystemDesc.configuration.getArray().getArrayUID().toUpperCase();
    TPDHost host =
      localSystemDesc.configuration.getHosts().stream().filter(h -> h.getName().equals(hostName)).findFirst()
        .orElse(null);

    if (op == PathOp.ADD && host == null) {
      addTPDHostInConfiguration(localSystemDesc.configuration, localSystemDesc.getNextId(SystemObjects.host), hostName,
        null, 2L, null, null, null);
    }
    return host;
  }

  /**
   * Visits every ordered pair of distinct FEDERATED systems, so each pair is handled once in each
   * direction.
   */
  private static void addRemoveFederationZones(String zoneType, boolean doPoll, PathOp op,
      List<TestSystemDescription> sortedList) {
    for (TestSystemDescription localSystemDesc : sortedList) {
      for (TestSystemDescription peerSystemDesc : sortedList) {
        if (!localSystemDesc.name.equals(peerSystemDesc.name)) {
          if (localSystemDesc.getRole() == TestSystemRole.FEDERATED
              && peerSystemDesc.getRole() == TestSystemRole.FEDERATED) {
            try {
              addRemoveInformHostInLocalForPeer(op, localSystemDesc, peerSystemDesc);
              // Uses NSP entries 0 and 1, so hostNspList and peerNspList each need at least two
              // entries.
              for (int i = 0; i < 2; i++) {
                TPDFCPort hostPort =
                  getFcPort(localSystemDesc.configuration, toTPDLpid(localSystemDesc.hostNspList[i]));
                TPDFCPort peerPort =
                  getFcPort(peerSystemDesc.configuration, toTPDLpid(peerSystemDesc.peerNspList[i]));
                // Covers the peer port's physical WWN followed by the WWNs of its virtual ports.
                List<String> hostWwns =
                  Stream.concat(Stream.of(peerPort.getPortWWN()), peerPort.getVirtPorts().stream().map(vp -> vp.getPortWWN())).map(
                    bi -> bi.toString(16).toUpperCase()).collect(Collectors.toList());

                if (op == PathOp.ADD) {
                  List<TPDFCHostPath> newHostPaths =
                    createInFormHostPathsInSourceForDestination(localSystemDesc.configuration, hostPort, null,
                      peerSystemDesc.configuration, peerPort, 8);
                  localSystemDesc.configuration.getHostPath().addAll(newHostPaths);
                }

                // Only "auto" enables the smartSAN map check and zone update. The "manual" callers
                // skip both.
                updateFederationPaths(zoneType.equals("auto"), doPoll, op, localSystemDesc.configuration,
                  peerSystemDesc.configuration.getArray().getArrayUID().toUpperCase(), hostWwns, hostPort.getLpid());

              }
            } catch (Exception e) {
              // Only the message is kept, and the exception ends the whole loop.
              throw new RuntimeException(e.getMessage());
            }
            // One HOST poll per ordered pair runs after both ports are done.
            try {
              if (doPoll) {
                logger.info("START doing HOST poll in " + localSystemDesc.configuration.getArray().getName());
                TPDPollExecutorUtil.executePoll(localSystemDesc.configuration.getArray().getArrayUID(),
                  TPDEventComponentType.HOST, 0);
                Thread.sleep(3000);
                logger.info("END doing HOST poll in " + localSystemDesc.configuration.getArray().getName());
              }

            } catch (Exception e) {
              w("FederationTest:  executePoll failed: " + e.getMessage());
            }
          }
        }
      }
    }
  }

  /**
   * Get the set of configurations whose migration sources count reaches the threshold.
   * @param federationName The name of the federation cluster.
   * @param configurationList The list of all configurations.
   * @return The set of matching configurations.
   */
  public static Set<Configuration> getConfigurationSetWithMaxMigrationSourcesCount(String federationName,
      List<Configuration> configurationList) {
    // map from destination system UID to the number of source systems migrating to it.
    Map<String, Integer> systemMigrationSourceCountMap = new HashMap<>();
    // get the migration systems
    IList<TPDFederationCluster> federationClusterList = TPDApi.getInstance().getFederationManager().getFederationClusters();
    if (!TPDCollectionUtil.nullOrEmpty(federationClusterList)) {
      for (TPDFederationCluster federationCluster : federationClusterList) {
        // Only the first cluster with this exact name is counted; the break below skips any later
        // ones.
        if (federationCluster.getName().equals(federationName)) {
          List<TPDMigrationSystem> migrationSystemList = federationCluster.getMigrationSystems();
          if (!TPDCollectionUtil.nullOrEmpty(migrationSystemList)) {
            for (TPDMigrationSystem migrationSystem: migrationSystemList) {
              // count the number of source systems in the destination systems list
              List<String> destinationSystemUIDList = migrationSystem.getDestinationSystems();
              if (!TPDCollectionUtil.nullOrEmpty(destinationSystemUIDList)) {
                for (String destinationSystemUID : destinationSystemUIDList) {
                  Integer count = systemMigrationSourceCountMap.get(destinationSystemUID);
                  // The first time a destination is seen, its count starts at the number of
                  // federated systems, and each later sighting adds 1. With 3 federated systems, a
                  // destination listed by two migration systems goes 3, then 4, and so reaches the
                  // threshold of 4.
                  if (count == null) {
                    // set it to the number of federated systems.
                    count = new Integer(federationCluster.getFederatedSystems().size());
                  } else {
                    count += 1;
                  }
                  systemMigrationSourceCountMap.put(destinationSystemUID, count);
                }
              }
            }
          }

          // federation cluster found, quit the loop
          break;
        }
      }
    }

    // get the set of destination systems whose migration sources count reaches the threshold
    Set<String> destinationSystemUIDSet = new HashSet<>();
    for (String destinationSystemUID : systemMigrationSourceCountMap.keySet()) {
      // Destinations whose count is at least 4 are kept.
      if (systemMigrationSourceCountMap.get(destinationSystemUID).intValue() >= 4) {
        destinationSystemUIDSet.add(destinationSystemUID);
      }
    }

    // convert the destination system set to configuration set
    Set<Configuration> destinationConfigurationSet = new HashSet<>();
    for (Configuration configuration : configurationList) {
      // Array UIDs are matched case-sensitively here.
      if (destinationSystemUIDSet.contains(configuration.getArray().getArrayUID())) {
        destinationConfigurationSet.add(configuration);
      }
    }

    return destinationConfigurationSet;
  }

  /**
   * Check the importvv_task error injection.
   * @throws TPDException An exception is thrown if error injection is triggered.
   */
  public static void checkImportVvTaskErrorInjection(BigInteger volWwn) throws TPDException {

    // trigger the error
    if (pmErrorInjectionTriggered(ErrorInjectionCommand.importvvTask, volWwn)) {
      throw new TPDException("Importvv task error injection");
    }

  }
}
