package com.hp.tpd.test.helpers;
import com.google.common.base.Preconditions;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerRbacRoleFactory;
import com.hp.tpd.mimicker.data.s570.ConfigurationEmpty;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.api.internal.util.TPDFederationManagerUtil;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.federation.TPDFedSystem;
import com.zennoro.inform.data.federation.TPDFederationCluster;
import com.zennoro.inform.data.federation.TPDFederationPortPair;
import com.zennoro.inform.data.federation.op.TPDCreateClusterMember;
import com.zennoro.inform.data.federation.op.TPDSetFederationOp;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.port.TPDFCPort;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDDomainPriv;
import com.zennoro.inform.data.user.TPDRbacRole;
import com.zennoro.inform.data.user.TPDStaticRole;
import com.zennoro.inform.data.user.TPDUser;
import com.zennoro.inform.data.user.TPDUserRole;
import com.zennoro.inform.oiu.objects.OIUTrustedCredentials;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;
import org.json.JSONObject;

/**
 * Static helpers that build federation test datacenters. The last datacenter built successfully is
 * kept in _datacenter for the OIU credential steps.
 */
public abstract class FederationTestHelper {

    private static FederationTestDatacenter _datacenter;

    public static Map<String, String> customIpAddressMap = new HashMap<String, String>();
    private static Logger logger = Logger.getLogger(TestHelper.class);
    private static List<OIUTrustedCredentials> oiuSystemCredentials;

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
        // the check below rejects both. The first role with that name wins. Every entry of
        // getRbacRoles() is cast to TPDRbacRole.
        final TPDRbacRole acRole = Optional.ofNullable(
                properties.getOrDefault("role", null))
                .map(roleName -> config.getRbacRoles().stream().map(bo -> (TPDRbacRole) bo)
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
        List<Mimickers> mimickers = MimickerSystemGenerator.newInstance(userFileName).getMimickerList();
        return mimickers;
    }

    public static List<Mimickers> loadFederationCustomMimickers(String userFileName) throws Exception {

        new File(userFileName);
        List<Mimickers> mimickers = MimickerSystemGenerator.newInstance(userFileName).getMimickerList();
        return mimickers;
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

}
