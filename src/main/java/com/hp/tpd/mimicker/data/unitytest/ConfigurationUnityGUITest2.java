/*
 * Builds a fixed mock storage-array configuration for a GUI test by extending a
 * file-services-configured parent and filling it in one constructor. The constructor turns on the
 * file license, rebuilds the version, and loads file-service data and several JSON-backed
 * collections. It then creates five CPGs, one adaptive-optimization config, one TPVV volume, five
 * file storage pools, four virtual file servers with their virtual IPs, three file stores, two NFS
 * shares and two SMB shares. Each object is made by passing a request object to an inherited
 * create method; where its state must differ, it is fetched back by name from the inherited lists
 * and edited in place. Creation order follows references: CPGs come before the pools and AO config
 * that name them, pools before servers, servers before IPs and stores, and stores before shares.
 */
package com.hp.tpd.mimicker.data.unitytest;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerAbstractFactory;
import com.hp.tpd.mimicker.data.MimickerArrayUserFactory;
import com.hp.tpd.mimicker.data.MimickerAuthParamFactory;
import com.hp.tpd.mimicker.data.MimickerDataTrackerFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFactory;
import com.hp.tpd.mimicker.data.MimickerFileServiceFeaturesFactory;
import com.hp.tpd.mimicker.data.MimickerFsGroupFactory;
import com.hp.tpd.mimicker.data.MimickerFsUserFactory;
import com.hp.tpd.mimicker.data.MimickerUserConnectionFactory;
import com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsConfigured;
import com.hp.tpd.mimicker.data.shermanfsconfigured.ConfigurationShermanFsReady;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.hp.tpd.test.helpers.Mimickers;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDNfsOptions;
import com.zennoro.inform.data.file.TPDNfsPermission;
import com.zennoro.inform.data.file.TPDNfsPrivilege;
import com.zennoro.inform.data.file.TPDSmbPermit;
import com.zennoro.inform.data.file.TPDSmbPermitValue;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateVirtualIp;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDCpgSnapAlert;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Adds no behaviour beyond its constructor and an empty postClone, so every object it contributes
 * exists once construction finishes. The protected static constants below hold all the names and
 * values used, and subclasses and same-package code can read them.
 */
public class ConfigurationUnityGUITest2 extends ConfigurationShermanFsConfigured {

    /**
     * The L suffix makes every product here long arithmetic; in int, 1024 to the fourth power
     * would overflow, while in long TiB comes out as 1,099,511,627,776.
     */
    protected static final long MiB = 1024L * 1024L; // 1,048,576 Bytes
    protected static final long GiB = 1024L * MiB; // 1,073,741,824 Bytes
    protected static final long TiB = 1024L * GiB; // 1,099,511,627,776 Bytes

    /**
     * Five CPG names; the CPGs are created in the order 2, 1, 5, 3, 4 in the constructor, not in
     * the order listed here.
     */
    protected final static String cpg1Name = "cpgGUI2a";
    protected final static String cpg2Name = "cpgGUI2b";
    protected final static String cpg3Name = "cpgGUI2c";
    protected final static String cpg4Name = "cpgGUI2d";
    protected final static String cpg5Name = "cpgGUI2e";
    /**
     * Passed unchanged to setDiskPattern: cpg1 to cpg3 use the FC pattern, cpg4 and cpg5 the NL
     * pattern, and the SSD pattern is declared but not passed to any CPG in this constructor.
     */
    protected static final String fcDiskPattern = "-p devtype FC";
    protected static final String nlDiskPattern = "-p devtype NL";
    protected static final String ssdDiskPattern = "-p devtype SSD";

    /**
     * Name of the single TPVV volume created on cpg4 before any file storage pool.
     */
    protected final static String underlyingVVName = "underlyingVV.0";

    // FileStoragePool
    protected static final String fsp1Name = "fspGUI2a";
    /**
     * 1 * TiB is 1,099,511,627,776 bytes; the free capacity set later is 50 GiB, or 53,687,091,200
     * bytes.
     */
    protected final static long fsp1RequestedSize = 1 * TiB;
    /**
     * Written as a literal that equals cpg1Name rather than a reference to it, so renaming
     * cpg1Name alone would point this pool at a CPG that is never created; the other fspNCPGname
     * fields match cpgNName the same way.
     */
    protected final static String fsp1CPGname = "cpgGUI2a";
    protected final static long fsp1FreeCapacity = 50 * GiB;
    protected final static String fsp1Comment = "fspGUI2a: FSP for UnityGUITest2.";
    /**
     * Pools use primary nodes 0 and 1: pools 1, 4 and 5 go on node 1, and pools 2 and 3 on node 0.
     */
    protected final static Integer fsp1PrimaryNode = 1;

    /**
     * Pool 2 has the same requested size as pool 1 but 400 GiB free, which is 429,496,729,600
     * bytes.
     */
    protected final static String fsp2Name = "fspGUI2b";
    protected final static long fsp2RequestedSize = 1 * TiB;
    protected final static String fsp2CPGname = "cpgGUI2b";
    protected final static long fsp2FreeCapacity = 400 * GiB;
    protected final static String fsp2Comment = "fspGUI2b: FSP for UnityGUITest2.";
    protected final static Integer fsp2PrimaryNode = 0;

    protected final static String fsp3Name = "fspGUI2c";
    /**
     * 4 TiB requested is 4,398,046,511,104 bytes, and 2 TiB free is 2,199,023,255,552 bytes, so
     * half the pool is reported free.
     */
    protected final static long fsp3RequestedSize = 4 * TiB;
    protected final static String fsp3CPGname = "cpgGUI2c";
    protected final static long fsp3FreeCapacity = 2 * TiB;
    protected final static String fsp3Comment = "fspGUI2c: FSP for UnityGUITest1.";
    protected final static Integer fsp3PrimaryNode = 0;

    protected final static String fsp4Name = "fspGUI2d";
    /**
     * 2 TiB requested with 725 GiB free; 725 * 1,073,741,824 gives 778,462,822,400 bytes.
     */
    protected final static long fsp4RequestedSize = 2 * TiB;
    protected final static String fsp4CPGname = "cpgGUI2d";
    protected final static long fsp4FreeCapacity = 725 * GiB;
    protected final static String fsp4Comment = "fspGUI2d: FSP for UnityGUITest1.";
    protected final static Integer fsp4PrimaryNode = 1;

    protected final static String fsp5Name = "fspGUI2e";
    /**
     * 1 TiB requested with only 25 GiB free, which is 26,843,545,600 bytes; no virtual file server
     * is created on this pool.
     */
    protected final static long fsp5RequestedSize = 1 * TiB;
    protected final static String fsp5CPGname = "cpgGUI2e";
    protected final static long fsp5FreeCapacity = 25 * GiB;
    protected final static String fsp5Comment = "fspGUI2e: FSP for UnityGUITest1.";
    protected final static Integer fsp5PrimaryNode = 1;

    // VFS 1 - 3
    protected static final String vfs1Name = "vfsGUI2a";
    /**
     * Applied with setOverallState after the server is created and looked up, not passed in the
     * create request.
     */
    protected static final TPDOverallState vfs1InitialOverallState =
            TPDOverallState.NORMAL;

    protected static final String vfs1VIp1aAddress = "1.1.1.1";
    protected static final String vfs1VIp1aMask = "255.255.255.0";
    protected static final Integer vfs1VIp1aTag = 1;

    protected static final String vfs1VIp1bAddress = "1.1.1.2";
    protected static final String vfs1VIp1bMask = "255.255.255.0";
    protected static final Integer vfs1VIp1bTag = 2;

    protected static final String vfs1VIp1cAddress = "1.1.1.3";
    protected static final String vfs1VIp1cMask = "255.255.255.0";
    protected static final Integer vfs1VIp1cTag = 3;

    protected static final String vfs1VIp1dAddress = "1.1.1.4";
    protected static final String vfs1VIp1dMask = "255.255.255.0";
    protected static final Integer vfs1VIp1dTag = 4;

    protected static final String vfs1VIp1eAddress = "1.1.1.5";
    protected static final String vfs1VIp1eMask = "255.255.255.0";
    protected static final Integer vfs1VIp1eTag = 5;

    protected static final String vfs1VIp1fAddress = "1.1.1.6";
    protected static final String vfs1VIp1fMask = "255.255.255.0";
    protected static final Integer vfs1VIp1fTag = 6;

    protected static final String vfs1VIp1gAddress = "1.1.1.7";
    protected static final String vfs1VIp1gMask = "255.255.255.0";
    protected static final Integer vfs1VIp1gTag = 7;

    protected static final String vfs2Name = "vfsGUI2b";
    /**
     * vfs2 starts DEGRADED; together with the FAILED vfs4 and the NORMAL vfs1 and vfs3, these
     * constants give three distinct overall states.
     */
    protected static final TPDOverallState vfs2InitialOverallState =
            TPDOverallState.DEGRADED;

    protected static final String vfs2VIp1aAddress = "2.1.1.1";
    protected static final String vfs2VIp1aMask = "255.255.254.0";
    protected static final Integer vfs2VIp1aTag = 8;

    /**
     * vfs3 gets no virtual IPs and no file store in the constructor.
     */
    protected static final String vfs3Name = "vfsGUI2c";
    protected static final TPDOverallState vfs3InitialOverallState =
            TPDOverallState.NORMAL;

    // VFS 4
    protected static final String vfs4Name = "vfsGUI2d";
    /**
     * vfs4 starts FAILED but still receives two virtual IPs.
     */
    protected static final TPDOverallState vfs4InitialOverallState =
            TPDOverallState.FAILED;

    protected static final String vfs4VIp1aAddress = "4.1.1.1";
    protected static final String vfs4VIp1aMask = "255.255.248.0";
    protected static final Integer vfs4VIp1aTag = 24;

    protected static final String vfs4VIp1bAddress = "4.1.1.2";
    protected static final String vfs4VIp1bMask = "255.255.248.0";
    protected static final Integer vfs4VIp1bTag = 25;

    // File Store
    protected static final String fst1Name = "fstGUI2a";
    /**
     * fst1 sits on fsp1/vfs1, while fst2 and fst3 both sit on fsp2/vfs2; fst3 is created before
     * fst2.
     */
    protected static final String fst2Name = "fstGUI2b";
    protected static final String fst3Name = "fstGUI2c";

    // NFS Share
    protected static final String nfs1Client = "nfsClient1";
    protected static final String nfs2Client = "nfsClient2";
    protected static final String nfs3Client = "nfsClient3";
    protected static final String nfs4Client = "nfsClient4";
    /**
     * Both NFS shares are created on fst1, so their share directories differ while their file
     * store is the same.
     */
    protected static final String nfs1ShareDir = "nfsShareDir1";
    protected static final String nfs2ShareDir = "nfsShareDir2";
    protected static final String nfs1Name = "nfsGUI2a";
    protected static final String nfs1Comment = "Comment for nfsGUI2a";
    protected static final Boolean nfs1AllowRequests = false;
    protected static final Boolean nfs1NoWriteDelay = false;
    protected static final TPDNfsPrivilege nfs1Privilege =
            TPDNfsPrivilege.NO_ROOT_SQUASH;
    protected static final TPDNfsPermission nfs1Permission =
            TPDNfsPermission.READ_ONLY;
    protected static final Boolean nfs1SkipAuthentication = false;
    /**
     * Passed as null straight into the TPDNfsOptions constructor, while nfs2 passes a non-null
     * option string.
     */
    protected static final String nfs1OtherOptions = null;
    protected static final Boolean nfs1Createdir = true;

    protected static final String nfs2Name = "nfsGUI2b";
    protected static final String nfs2Comment = "Comment for nfsGUI2b";
    /**
     * Each nfs2 flag is the negation of its nfs1 counterpart, which gives true, true, true and
     * false for allow-requests, no-write-delay, skip-authentication and createdir. The nfs1 fields
     * must stay declared above these lines, because Java rejects a forward reference in a static
     * field initializer.
     */
    protected static final Boolean nfs2AllowRequests = !nfs1AllowRequests;
    protected static final Boolean nfs2NoWriteDelay = !nfs1NoWriteDelay;
    protected static final TPDNfsPrivilege nfs2Privilege =
            TPDNfsPrivilege.ROOT_SQUASH;
    protected static final TPDNfsPermission nfs2Permission =
            TPDNfsPermission.READ_WRITE;
    protected static final Boolean nfs2SkipAuthentication =
            !nfs1SkipAuthentication;
    /**
     * Passed unchanged as the other-options string of the nfs2 TPDNfsOptions.
     */
    protected static final String nfs2OtherOptions = "-sec=something";
    protected static final Boolean nfs2Createdir = !nfs1Createdir;

    // SMB Share
    protected static final String smb1Name = "smbGUI2a";
    protected static final String smb1ShareDir = "smbGUI2aShareDir";
    protected static final String smb1Comment = "Comment for smbGUI2a";
    protected static final Boolean smb1ABE = true;
    /**
     * final fixes only the reference; the ArrayList stays mutable, and because it is static, the
     * same instance goes into the SMB request of every configuration built from this class.
     */
    protected static final List<String> smb1AllowClients = new ArrayList<String>(
            Arrays.asList("1.1.1.1/20", "2.2.2.2/20"));
    protected static final List<String> smb1DenyClients = new ArrayList<String>(
            Arrays.asList("8.8.8.8/24", "9.9.9.9/24"));
    /**
     * Unix octal modes: 0707 gives owner and others read, write and execute with nothing for
     * group, and 0555 gives everyone read and execute.
     */
    protected static final String smb1FileMode = "0707";
    protected static final String smb1DirMode = "0555";
    protected static final String smb1AllowPermUser = "Everyone";
    /**
     * smb1 uses CHANGE for both its allow and its deny entry, while smb2 uses FULLCONTROL and
     * UNKNOWN.
     */
    protected static final TPDSmbPermitValue smb1AllowPermValue =
            TPDSmbPermitValue.CHANGE;
    /**
     * The backslash is doubled only for Java escaping, so the user name holds a single backslash
     * between the domain and the user.
     */
    protected static final String smb1DenyPermUser = "local\\joey";
    protected static final TPDSmbPermitValue smb1DenyPermValue =
            TPDSmbPermitValue.CHANGE;
    /**
     * Primitive boolean, unlike the Boolean ABE flags, and passed as the last argument of
     * TPDCreateSmbShare.
     */
    protected static final boolean smb1CreateDir = false;

    protected static final String smb2Name = "smbGUI2b";
    protected static final String smb2ShareDir = "smbGUI2bShareDir";
    protected static final String smb2Comment = "Comment for smbGUI2b";
    protected static final Boolean smb2ABE = false;
    protected static final List<String> smb2AllowClients = new ArrayList<String>(
            Arrays.asList("1.2.3.4/24", "4.3.2.1/24"));
    protected static final List<String> smb2DenyClients = new ArrayList<String>(
            Arrays.asList("8.7.6.5/20", "9.1.1.9/20"));
    /**
     * 0555 is read and execute for everyone; smb2's directory mode 0777 adds write for everyone.
     */
    protected static final String smb2FileMode = "0555";
    protected static final String smb2DirMode = "0777";
    protected static final String smb2AllowPermUser = "Everyone";
    protected static final TPDSmbPermitValue smb2AllowPermValue =
            TPDSmbPermitValue.FULLCONTROL;
    protected static final String smb2DenyPermUser = "local\\billy";
    protected static final TPDSmbPermitValue smb2DenyPermValue =
            TPDSmbPermitValue.UNKNOWN;
    protected static final boolean smb2CreateDir = true;
    /**
     * Used by Java serialization, which implies the parent chain is Serializable; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1035889885826865204L;

    /**
     * Delegates to the Properties constructor with null, so the parent receives no object
     * parameters.
     */
    public ConfigurationUnityGUITest2() throws Exception {
        this(null);
    }

    public ConfigurationUnityGUITest2(final Properties pObjectParams)
            throws Exception {
        // array and the other collections edited below are inherited fields used right after super
        // returns, so the parent constructor must leave array set.
        super(pObjectParams);
        // Every step runs inside one try, so any failure, including a null from a by-name lookup
        // followed by a setter call, aborts the whole build.
        try {
            array.getLicense().setFileEnabled(true);
            // Derives a new version from the current one through its builder, overriding only the
            // base to "3.2.1" and the build to "56", and stores it back with setVersion.
            TPDVersion ver = array.getVersion().buildFrom().setBase("3.2.1")
                    .setBuild("56").build();
            array.setVersion(ver);

            // Called after the license and version changes, so any read of array inside the
            // factory sees file support enabled and the new version.
            fileServices =
                    MimickerFileServiceFactory.createExampleFileServices(array);
            // The feature data comes next, followed by the JSON loads that replace the tracker
            // info, array users, user connections, auth params, file groups and file users. Each
            // load is keyed by a factory class and a configuration class, and the results are
            // wrapped in synchronized views: single calls are synchronized, but iterating them
            // still needs a manual lock on the wrapper.
            fileServiceFeatures =
                    MimickerFileServiceFeaturesFactory
                            .createFileServiceFeatures(array);

            // Load data for data tracker
            dataTrackerInfo =
                    (Configuration.DataTrackerInfo) MimickerAbstractFactory
                            .getDefaultDataFromJsonFile(
                                    MimickerDataTrackerFactory.class,
                                    ConfigurationShermanFsReady.class,
                                    "MimickerDataTrackerFactoryShermanFsConfigured.json");

            // Load data for ArrayUser
            users =
                    Collections.synchronizedList((List) MimickerAbstractFactory
                            .getDefaultDataFromJsonFile(
                                    MimickerArrayUserFactory.class,
                                    ConfigurationSim.class,
                                    "MimickerArrayUserFactorySim.json"));

            // Load data for ArrayUserConnection
            userConnections =
                    Collections.synchronizedList((List) MimickerAbstractFactory
                            .getDefaultDataFromJsonFile(
                                    MimickerUserConnectionFactory.class,
                                    ConfigurationSim.class,
                                    "MimickerUserConnectionFactorySim.json"));

            // Load data for Auth param
            authParams =
                    Collections.synchronizedMap((Map) MimickerAbstractFactory
                            .getDefaultDataFromJsonFile(
                                    MimickerAuthParamFactory.class,
                                    ConfigurationSim.class,
                                    "MimickerAuthParamFactorySim.json"));

            // Load data for FsGroup
            fsGroups =
                    Collections.synchronizedList((List) MimickerAbstractFactory
                            .getDefaultDataFromJsonFile(
                                    MimickerFsGroupFactory.class,
                                    ConfigurationShermanFsReady.class,
                                    "MimickerFsGroupFactoryShermanFsConfigured.json"));
            // Load data for FsUser (uses data from ShermanFsReady)
            fsUsers =
                    Collections.synchronizedList((List) MimickerAbstractFactory
                            .getDefaultDataFromJsonFile(
                                    MimickerFsUserFactory.class,
                                    ConfigurationShermanFsReady.class,
                                    "MimickerFsUserFactoryShermanFsConfigured.json"));

            // Create CPGs:
            TPDCreateCpg createCpg2a = new TPDCreateCpg();
            // Each CPG request sets only a name and a disk pattern, except cpg5, which also sets
            // growth limits; createCpg receives the request and builds the CPG.
            createCpg2a.setName(cpg2Name);
            createCpg2a.setDiskPattern(fcDiskPattern);
            createCpg(createCpg2a);

            TPDCreateCpg createCpg1a = new TPDCreateCpg();
            createCpg1a.setName(cpg1Name);
            createCpg1a.setDiskPattern(fcDiskPattern);
            createCpg(createCpg1a);

            TPDCreateCpg createCpg5e = new TPDCreateCpg();
            createCpg5e.setName(cpg5Name);
            createCpg5e.setDiskPattern(nlDiskPattern);
            // cpg5 is the only CPG given a growth limit and a growth warning, both set to 1.
            createCpg5e.setGrowthLimit(1L);
            createCpg5e.setGrowthWarn(1L);
            createCpg(createCpg5e);

            TPDCreateCpg createCpg1c = new TPDCreateCpg();
            createCpg1c.setName(cpg3Name);
            createCpg1c.setDiskPattern(fcDiskPattern);
            createCpg(createCpg1c);

            TPDCreateCpg createCpg1d = new TPDCreateCpg();
            createCpg1d.setName(cpg4Name);
            createCpg1d.setDiskPattern(nlDiskPattern);
            createCpg(createCpg1d);

            // Set some default values on CPG:
            List<TPDCpg> CPGsList = getCpgs();

            // getCpgs is read only after all five creates, so each by-name lookup can find its
            // CPG; a missing name would make the following setter call fail and end the
            // constructor.
            TPDCpg cpg2b =
                    ConfigUtil.getTPDBaseObjectByName(cpg2Name, CPGsList);
            // AO configuration ID 2 is set on cpg2, cpg1 and cpg3, the three CPGs that
            // aoConfigGUI2a, created with ID 2, uses as tiers 1, 0 and 2.
            cpg2b.setAoConfigurationID(Long.valueOf(2));
            // All five CPGs get warning percentage 0 and fresh, default-constructed snap alert
            // objects for admin and data.
            cpg2b.setPercWarning(0);
            cpg2b.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpg2b.setSnapAlertData(new TPDCpgSnapAlert());

            TPDCpg cpg1a =
                    ConfigUtil.getTPDBaseObjectByName(cpg1Name, CPGsList);
            cpg1a.setAoConfigurationID(Long.valueOf(2));
            cpg1a.setPercWarning(0);
            cpg1a.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpg1a.setSnapAlertData(new TPDCpgSnapAlert());

            // cpg1d holds the CPG named by cpg4Name; it gets no AO configuration ID because the AO
            // config uses only three tiers.
            TPDCpg cpg1d =
                    ConfigUtil.getTPDBaseObjectByName(cpg4Name, CPGsList);
            cpg1d.setPercWarning(0);
            cpg1d.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpg1d.setSnapAlertData(new TPDCpgSnapAlert());

            // cpg1c holds the CPG named by cpg3Name, which becomes tier 2 of the AO config.
            TPDCpg cpg1c =
                    ConfigUtil.getTPDBaseObjectByName(cpg3Name, CPGsList);
            cpg1c.setAoConfigurationID(Long.valueOf(2));
            cpg1c.setPercWarning(0);
            cpg1c.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpg1c.setSnapAlertData(new TPDCpgSnapAlert());

            TPDCpg cpg5e =
                    ConfigUtil.getTPDBaseObjectByName(cpg5Name, CPGsList);
            cpg5e.setPercWarning(0);
            cpg5e.setSnapAlertAdmin(new TPDCpgSnapAlert());
            cpg5e.setSnapAlertData(new TPDCpgSnapAlert());

            // create AO Group
            List<TPDAOConfiguration> aoConfigs1 =
                    this.getAdaptiveOptimizationConfigs();
            // The config links three CPGs by both name and ID, so it has to follow the lookups
            // above to read cpg1a, cpg2b and cpg1c's IDs.
            String aoConfigGUI2aName = "aoConfigGUI2a";
            TPDAOConfiguration aoConfigGUI2a = new TPDAOConfiguration();
            aoConfigGUI2a.setName(aoConfigGUI2aName);
            aoConfigGUI2a.setTier0cpgName(cpg1Name);
            aoConfigGUI2a.setTier0cpgID(cpg1a.getID());
            aoConfigGUI2a.setTier1cpgName(cpg2Name);
            aoConfigGUI2a.setTier1cpgID(cpg2b.getID());
            aoConfigGUI2a.setTier2cpgName(cpg3Name);
            aoConfigGUI2a.setTier2cpgID(cpg1c.getID());
            // The ID 2 must match the setAoConfigurationID(2) calls on the tier CPGs above.
            aoConfigGUI2a.setID(2L);
            // The mode is built through a TPDXlatType builder with ID 1 and both descriptions set
            // to "Balanced".
            TPDXlatType.Builder mode = TPDXlatType.newBuilder();
            BigInteger id = BigInteger.valueOf(1);
            mode.setId(id);
            String description = "Balanced";
            mode.setDescription(description);
            String shortDescription = "Balanced";
            mode.setShortDescription(shortDescription);
            aoConfigGUI2a.setMode(mode.build());
            // setUID reads the array UID back from the object, so the UID has to be set first.
            aoConfigGUI2a.setArrayUID(Mimickers.UNITYGUITEST2.getArrayUID());
            TPDUidUtil.setUID(aoConfigGUI2a.getArrayUID(), aoConfigGUI2a);
            List<TPDAOConfiguration> aoCongfigsGUI2 =
                    new ArrayList<TPDAOConfiguration>();
            aoCongfigsGUI2.add(aoConfigGUI2a);
            // The new config is appended to the list from the getter, and the list is then passed
            // back to the setter; the addition is kept whether or not the getter returned a live
            // list.
            aoConfigs1.add(aoConfigGUI2a);
            this.setAdaptiveOptimizationConfigs(aoConfigs1);

            // Create Underlying Volume(s)
            TPDCreateVolumeTPVV createUnderlyingTPVV =
                    new TPDCreateVolumeTPVV();
            createUnderlyingTPVV.setName(underlyingVVName);
            // Size 1000000000 is passed as a Long with no unit conversion; the volume takes both
            // user space and copy space from cpg4, an NL CPG.
            createUnderlyingTPVV.setSize(Long.valueOf(1000000000));
            createUnderlyingTPVV.setUserSpaceCpgName(cpg4Name);
            createUnderlyingTPVV.setCopySpaceCpgName(cpg4Name);
            createUnderlyingTPVV.setArrayUID(Mimickers.UNITYGUITEST2.getArrayUID());
            createVolumeTPVV(createUnderlyingTPVV);

            getVolumes();

            // Create fsp5e;
            TPDCreateFileStoragePool createFSP5e =
                    new TPDCreateFileStoragePool(fsp5Name, fsp5RequestedSize,
                            fsp5CPGname, fsp5Comment, fsp5PrimaryNode);
            // Each pool follows the same three steps: create from the request, look it up by name
            // in the inherited fileStoragePools list, then overwrite the free capacity and, for
            // all pools except fsp1, the mount state. Pools are created in the order 5, 1, 2, 4,
            // 3.
            createFileStoragePool(createFSP5e);
            TPDFileStoragePool fsp5e =
                    ConfigUtil.getFileStoragePoolByFspName(fsp5Name,
                            fileStoragePools);
            fsp5e.setFreeCapacity(fsp5FreeCapacity);
            // fsp1 is the only pool whose mount state is not set to "DEACTIVATED", so it keeps
            // whatever state creation gave it.
            fsp5e.setMountState("DEACTIVATED");
            // Create fsp1a;
            TPDCreateFileStoragePool createFSP1a =
                    new TPDCreateFileStoragePool(fsp1Name, fsp1RequestedSize,
                            fsp1CPGname, fsp1Comment, fsp1PrimaryNode);
            createFileStoragePool(createFSP1a);
            TPDFileStoragePool fsp1a =
                    ConfigUtil.getFileStoragePoolByFspName(fsp1Name,
                            fileStoragePools);
            // Only free capacity is overridden here; with 1 TiB requested and 50 GiB free, the
            // pool reports most of its space in use.
            fsp1a.setFreeCapacity(fsp1FreeCapacity);
            // Create fsp2b;
            TPDCreateFileStoragePool createFSP2b =
                    new TPDCreateFileStoragePool(fsp2Name, fsp2RequestedSize,
                            fsp2CPGname, fsp2Comment, fsp2PrimaryNode);
            createFileStoragePool(createFSP2b);
            TPDFileStoragePool fsp2b =
                    ConfigUtil.getFileStoragePoolByFspName(fsp2Name,
                            fileStoragePools);
            // 400 GiB free of 1 TiB requested, and mount state "DEACTIVATED" like pools 3, 4 and
            // 5.
            fsp2b.setFreeCapacity(fsp2FreeCapacity);
            fsp2b.setMountState("DEACTIVATED");
            // Create fsp4d;
            TPDCreateFileStoragePool createFSP4d =
                    new TPDCreateFileStoragePool(fsp4Name, fsp4RequestedSize,
                            fsp4CPGname, fsp4Comment, fsp4PrimaryNode);
            createFileStoragePool(createFSP4d);
            TPDFileStoragePool fsp4d =
                    ConfigUtil.getFileStoragePoolByFspName(fsp4Name,
                            fileStoragePools);
            // 725 GiB free of 2 TiB requested, and also "DEACTIVATED".
            fsp4d.setFreeCapacity(fsp4FreeCapacity);
            fsp4d.setMountState("DEACTIVATED");
            // Create fsp3c;
            TPDCreateFileStoragePool createFSP3c =
                    new TPDCreateFileStoragePool(fsp3Name, fsp3RequestedSize,
                            fsp3CPGname, fsp3Comment, fsp3PrimaryNode);
            createFileStoragePool(createFSP3c);
            TPDFileStoragePool fsp3c =
                    ConfigUtil.getFileStoragePoolByFspName(fsp3Name,
                            fileStoragePools);
            // 2 TiB free of 4 TiB requested.
            fsp3c.setFreeCapacity(fsp3FreeCapacity);
            fsp3c.setMountState("DEACTIVATED");
            // Create vfs2b
            TPDCreateVirtualFileServer createVFS2b =
                    new TPDCreateVirtualFileServer(vfs2Name, fsp2Name,
                            "VFS on " + fsp2Name);
            // The VIP list is set empty in each server request; addresses are added afterwards by
            // separate createVirtualIp calls that name this server.
            createVFS2b.setVips(new ArrayList<>(0));
            // Servers are created on pools 2, 1, 3 and 4 in that order, each looked up in the
            // inherited virtualFileServers list and given its initial overall state.
            createVirtualFileServer(createVFS2b);
            TPDVirtualFileServer vfs2b =
                    ConfigUtil.getTPDBaseObjectByName(vfs2Name,
                            virtualFileServers);
            // The state is set on the object found by name after creation, so changing
            // vfs2InitialOverallState changes only this object.
            vfs2b.setOverallState(vfs2InitialOverallState);
            // Create vfs1a
            TPDCreateVirtualFileServer createVFS1a =
                    new TPDCreateVirtualFileServer(vfs1Name, fsp1Name,
                            "VFS on " + fsp1Name);
            createVFS1a.setVips(new ArrayList<>(0));
            createVirtualFileServer(createVFS1a);
            TPDVirtualFileServer vfs1a =
                    ConfigUtil.getTPDBaseObjectByName(vfs1Name,
                            virtualFileServers);
            vfs1a.setOverallState(vfs1InitialOverallState);
            // Create vfs3c
            TPDCreateVirtualFileServer createVFS3c =
                    new TPDCreateVirtualFileServer(vfs3Name, fsp3Name,
                            "VFS on " + fsp3Name);
            createVFS3c.setVips(new ArrayList<>(0));
            createVirtualFileServer(createVFS3c);
            // vfs1c holds the server named by vfs3Name, which is built on fsp3.
            TPDVirtualFileServer vfs1c =
                    ConfigUtil.getTPDBaseObjectByName(vfs3Name,
                            virtualFileServers);
            vfs1c.setOverallState(vfs3InitialOverallState);
            // Create vfs4d
            TPDCreateVirtualFileServer createVFS4d =
                    new TPDCreateVirtualFileServer(vfs4Name, fsp4Name,
                            "VFS on " + fsp4Name);
            createVFS4d.setVips(new ArrayList<>(0));
            createVirtualFileServer(createVFS4d);
            TPDVirtualFileServer vfs4d =
                    ConfigUtil.getTPDBaseObjectByName(vfs4Name,
                            virtualFileServers);
            // vfs4 is set to FAILED here, but its two VIPs are still created afterwards.
            vfs4d.setOverallState(vfs4InitialOverallState);
            // Create vips on vfs1a
            TPDCreateVirtualIp vip1a =
                    new TPDCreateVirtualIp(createVFS1a.getFspName(),
                            createVFS1a.getVfsName(), vfs1VIp1aAddress,
                            vfs1VIp1aMask, vfs1VIp1aTag);
            // The constructor already receives the same pool name; setFspName repeats that value.
            // The array UID is copied from the VFS create request as it stands after
            // createVirtualFileServer returned.
            vip1a.setFspName(createVFS1a.getFspName());
            vip1a.setArrayUID(createVFS1a.getArrayUID());
            // vfs1 receives seven VIPs from here down, vip1a to vip1g, each built the same way
            // from the vfs1 constants.
            createVirtualIp(vip1a);
            TPDCreateVirtualIp vip1b =
                    new TPDCreateVirtualIp(createVFS1a.getFspName(),
                            createVFS1a.getVfsName(), vfs1VIp1bAddress,
                            vfs1VIp1bMask, vfs1VIp1bTag);
            vip1b.setFspName(createVFS1a.getFspName());
            vip1b.setArrayUID(createVFS1a.getArrayUID());
            createVirtualIp(vip1b);
            TPDCreateVirtualIp vip1c =
                    new TPDCreateVirtualIp(createVFS1a.getFspName(),
                            createVFS1a.getVfsName(), vfs1VIp1cAddress,
                            vfs1VIp1cMask, vfs1VIp1cTag);
            vip1c.setFspName(createVFS1a.getFspName());
            vip1c.setArrayUID(createVFS1a.getArrayUID());
            createVirtualIp(vip1c);
            TPDCreateVirtualIp vip1d =
                    new TPDCreateVirtualIp(createVFS1a.getFspName(),
                            createVFS1a.getVfsName(), vfs1VIp1dAddress,
                            vfs1VIp1dMask, vfs1VIp1dTag);
            vip1d.setFspName(createVFS1a.getFspName());
            vip1d.setArrayUID(createVFS1a.getArrayUID());
            createVirtualIp(vip1d);
            TPDCreateVirtualIp vip1e =
                    new TPDCreateVirtualIp(createVFS1a.getFspName(),
                            createVFS1a.getVfsName(), vfs1VIp1eAddress,
                            vfs1VIp1eMask, vfs1VIp1eTag);
            vip1e.setFspName(createVFS1a.getFspName());
            vip1e.setArrayUID(createVFS1a.getArrayUID());
            createVirtualIp(vip1e);
            TPDCreateVirtualIp vip1f =
                    new TPDCreateVirtualIp(createVFS1a.getFspName(),
                            createVFS1a.getVfsName(), vfs1VIp1fAddress,
                            vfs1VIp1fMask, vfs1VIp1fTag);
            vip1f.setFspName(createVFS1a.getFspName());
            vip1f.setArrayUID(createVFS1a.getArrayUID());
            createVirtualIp(vip1f);
            TPDCreateVirtualIp vip1g =
                    new TPDCreateVirtualIp(createVFS1a.getFspName(),
                            createVFS1a.getVfsName(), vfs1VIp1gAddress,
                            vfs1VIp1gMask, vfs1VIp1gTag);
            vip1g.setFspName(createVFS1a.getFspName());
            vip1g.setArrayUID(createVFS1a.getArrayUID());
            createVirtualIp(vip1g);
            // Create vip on vfs2b
            TPDCreateVirtualIp vip2a =
                    new TPDCreateVirtualIp(createVFS2b.getFspName(),
                            createVFS2b.getVfsName(), vfs2VIp1aAddress,
                            vfs2VIp1aMask, vfs2VIp1aTag);
            vip2a.setFspName(createVFS2b.getFspName());
            vip2a.setArrayUID(createVFS2b.getArrayUID());
            // vfs2 gets a single VIP, with tag 8 and a /23 mask.
            createVirtualIp(vip2a);
            // Create vips on vfs4d
            TPDCreateVirtualIp vip4a =
                    new TPDCreateVirtualIp(createVFS4d.getFspName(),
                            createVFS4d.getVfsName(), vfs4VIp1aAddress,
                            vfs4VIp1aMask, vfs4VIp1aTag);
            vip4a.setFspName(createVFS4d.getFspName());
            vip4a.setArrayUID(createVFS4d.getArrayUID());
            // vfs4 gets two VIPs, tags 24 and 25, both on the /21 mask.
            createVirtualIp(vip4a);
            TPDCreateVirtualIp vip4b =
                    new TPDCreateVirtualIp(createVFS4d.getFspName(),
                            createVFS4d.getVfsName(), vfs4VIp1bAddress,
                            vfs4VIp1bMask, vfs4VIp1bTag);
            vip4b.setFspName(createVFS4d.getFspName());
            vip4b.setArrayUID(createVFS4d.getArrayUID());
            createVirtualIp(vip4b);
            // Create fst1a
            TPDCreateFileStore createFileStore1a =
                    new TPDCreateFileStore(fst1Name, fsp1Name, vfs1Name,
                            "Comment for " + fst1Name);
            // fst1 is on fsp1/vfs1 and later hosts both NFS shares and smbGUI2a.
            createFileStore(createFileStore1a);
            // Create fst3c
            TPDCreateFileStore createFileStore3c =
                    new TPDCreateFileStore(fst3Name, fsp2Name, vfs2Name,
                            "Comment for " + fst3Name);
            // fst3 is created on the same pool and server as fst2 but has no share.
            createFileStore(createFileStore3c);

            // Create fst2b
            TPDCreateFileStore createFileStore2b =
                    new TPDCreateFileStore(fst2Name, fsp2Name, vfs2Name,
                            "Comment for " + fst2Name);
            // fst2 hosts smbGUI2b, so it must exist before that share is created.
            createFileStore(createFileStore2b);

            // Create nfsGUI2b
            TPDNfsOptions nfs2Options =
                    new TPDNfsOptions(nfs2AllowRequests, nfs2NoWriteDelay,
                            nfs2Privilege, nfs2Permission,
                            nfs2SkipAuthentication, nfs2OtherOptions);
            // nfs2 is created before nfs1, on fst1, with clients 2 and 4 and the inverted option
            // flags.
            ArrayList<String> nfs2clients = new ArrayList<String>();
            Collections.addAll(nfs2clients,
                    new String[] {nfs2Client, nfs4Client});
            TPDCreateNfsShare nfs2CreateNfsShare =
                    new TPDCreateNfsShare(nfs2Name, fsp1Name, vfs1Name,
                            fst1Name, nfs2ShareDir, nfs2Comment, nfs2Options, nfs2clients, nfs2Createdir);
            // The request bundles the pool, server, store, directory, comment, options, clients
            // and createdir flag; all three owners must exist by this point.
            createNfsShare(nfs2CreateNfsShare);
            // Create nfsGUI2a
            TPDNfsOptions nfs1Options =
                    new TPDNfsOptions(nfs1AllowRequests, nfs1NoWriteDelay,
                            nfs1Privilege, nfs1Permission,
                            nfs1SkipAuthentication, nfs1OtherOptions);
            // nfs1 uses clients 1 and 3, null other options and createdir true.
            ArrayList<String> nfs1clients = new ArrayList<String>();
            Collections.addAll(nfs1clients,
                    new String[] {nfs1Client, nfs3Client});
            TPDCreateNfsShare nfs1CreateNfsShare =
                    new TPDCreateNfsShare(nfs1Name, fsp1Name, vfs1Name,
                            fst1Name, nfs1ShareDir, nfs1Comment, nfs1Options, nfs1clients, nfs1Createdir);
            createNfsShare(nfs1CreateNfsShare);
            //Create smbGUI2b
            List<TPDSmbPermit> smb2AlallowPerms = new ArrayList<TPDSmbPermit>();
            TPDSmbPermit smb2AllowPerm = new TPDSmbPermit();
            smb2AllowPerm.setUserName(smb2AllowPermUser);
            smb2AllowPerm.setPermitValue(smb2AllowPermValue);
            smb2AlallowPerms.add(smb2AllowPerm);
            List<TPDSmbPermit> smb2DenyPerms = new ArrayList<TPDSmbPermit>();
            TPDSmbPermit smb2DenyPerm = new TPDSmbPermit();
            smb2DenyPerm.setUserName(smb2DenyPermUser);
            smb2DenyPerm.setPermitValue(smb2DenyPermValue);
            smb2DenyPerms.add(smb2DenyPerm);
            // smb2 sits on fsp2/vfs2/fst2 and receives the static client lists directly; the two
            // null arguments are passed as-is.
            TPDCreateSmbShare createSmb2Share =
                    new TPDCreateSmbShare(smb2Name, fsp2Name, vfs2Name,
                            fst2Name, smb2ShareDir, smb2Comment, smb2ABE,
                            smb2AllowClients, smb2DenyClients,
                            smb2AlallowPerms, smb2DenyPerms, null, null, smb2CreateDir);
            // smbGUI2b is created before smbGUI2a.
            createSmbShare(createSmb2Share);

            //Create smbGUI2a
            List<TPDSmbPermit> smb1AlallowPerms = new ArrayList<TPDSmbPermit>();
            TPDSmbPermit smb1AllowPerm = new TPDSmbPermit();
            smb1AllowPerm.setUserName(smb1AllowPermUser);
            smb1AllowPerm.setPermitValue(smb1AllowPermValue);
            smb1AlallowPerms.add(smb1AllowPerm);
            List<TPDSmbPermit> smb1DenyPerms = new ArrayList<TPDSmbPermit>();
            TPDSmbPermit smb1DenyPerm = new TPDSmbPermit();
            smb1DenyPerm.setUserName(smb1DenyPermUser);
            smb1DenyPerm.setPermitValue(smb1DenyPermValue);
            smb1DenyPerms.add(smb1DenyPerm);
            // smb1 sits on fsp1/vfs1/fst1, alongside both NFS shares, with ABE on and createDir
            // false.
            TPDCreateSmbShare createSmb1Share =
                    new TPDCreateSmbShare(smb1Name, fsp1Name, vfs1Name,
                            fst1Name, smb1ShareDir, smb1Comment, smb1ABE,
                            smb1AllowClients, smb1DenyClients,
                            smb1AlallowPerms, smb1DenyPerms, null, null, smb1CreateDir);
            createSmbShare(createSmb1Share);

        } catch (Exception e) {
            // Any failure inside the try becomes an InstantiationException that carries only the
            // original message; the cause and its stack trace are not attached.
            throw new InstantiationException(e.getMessage());
        }
    }

    /**
     * Overrides the parent's post-clone hook with an empty body, so nothing runs here when that
     * hook is called on this configuration.
     */
    @Override
    protected void postClone() {
    }

}
