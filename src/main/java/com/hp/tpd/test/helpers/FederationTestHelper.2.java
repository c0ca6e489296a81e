package com.hp.tpd.test.helpers;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.share.view.menu.AllocationTypeMenuEnum;
import com.zennoro.inform.api.TPDApi;
import com.zennoro.inform.api.TPDArrayManagerIfc;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.api.TPDFederationManagerIfc;
import com.zennoro.inform.api.TPDProvisioningManagerIfc;
import com.zennoro.inform.api.internal.util.TPDConnectUtil;
import com.zennoro.inform.api.internal.util.TPDMigrationUtil;
import com.zennoro.inform.api.internal.util.TPDMigrationWorkflow;
import com.zennoro.inform.api.internal.util.TPDPollExecutorUtil;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.op.TPDSetSys;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDMigration;
import com.zennoro.inform.data.federation.TPDMigrationPriority;
import com.zennoro.inform.data.federation.TPDMigrationType;
import com.zennoro.inform.data.federation.TPDMigrationVVSet;
import com.zennoro.inform.data.federation.TPDMigrationVolume;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.federation.op.TPDCreateMigration;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostDescriptors;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.ldap.TPDLdapBinding;
import com.zennoro.inform.data.ldap.TPDLdapStartTls;
import com.zennoro.inform.data.ldap.op.TPDUpdateLdapConfig;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDRaid;
import com.zennoro.inform.data.provisioning.TPDTpType;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDVolumeSpaceSet;
import com.zennoro.inform.data.user.op.TPDCreateDomain;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.user.op.TPDSetUser;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.datastore.TPDDataStore;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers that create test objects on arrays and then poll, so later reads see the new
 * state.
 */
public abstract class FederationTestHelper {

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

}
