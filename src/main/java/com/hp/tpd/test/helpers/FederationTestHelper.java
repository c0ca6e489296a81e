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

}
