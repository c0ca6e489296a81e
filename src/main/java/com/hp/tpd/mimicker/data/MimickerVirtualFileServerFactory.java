package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDCertificate;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.TPDVirtualIp;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateVirtualIp;
import com.zennoro.inform.data.file.op.TPDModifyVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDModifyVirtualIp;
import com.zennoro.inform.data.file.op.TPDRemoveVirtualIp;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusPolicy;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.commons.lang3.StringUtils;

public class MimickerVirtualFileServerFactory extends MimickerAbstractFactory {
    /**
     * This is the TypeReference for a JAX-RS GET ARRAY call for Virtual File Servers.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDVirtualFileServer>>() {
    };

    /**
     * Overridden method that provides the factory with a reference of
     * the type reference it should use for JAX-RS operations.
     *
     * @return the Virtual File Server TypeReference for ARRAY.
     */
    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }


    /**
     * Overridden method that returns all TPDVirtualFileServer objects for the given T3 array.
     *
     * @return List<TPDVirtualFileServer> object representing all VFS' for a T3 array.
     */
    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) {
        IList<TPDVirtualFileServer> virtualFileServers = api.getFileManager().getVirtualFileServers(array);
        // A null result is replaced by an empty list so the recorder always gets a list.
        if (virtualFileServers == null) {
            return new ArrayList();
        }
        return virtualFileServers;
    }

    /**
     * This counter is shared by every call in the process and never reset, so VIP ids from
     * createVips keep rising across arrays and test runs. The first id handed out is 1.
     */
    private static AtomicLong nextVipID = new AtomicLong();

    /**
     * Generates the default Java method that is used to import VFS objects for test mimicker files.
     */
    public static void generateJava(TPDConnector connector, String name, String dest)
            throws FileNotFoundException {

        // The name becomes part of the class and file name, so it must be valid in a Java
        // identifier; for example, "Lab1" gives MimickerVirtualFileServerFactoryLab1.java in dest.
        PrintStream out = new PrintStream(dest + "/MimickerVirtualFileServerFactory" + name + ".java");
        out.println(HEADER);

        out.println("public class MimickerVirtualFileServerFactory" + name + " extends MimickerVirtualFileServerFactory");
        out.println("{");

        out.println("public static List<TPDVirtualFileServer> getDefault() {");
        List<TPDVirtualFileServer> virtualFileServers = connector.getVirtualFileServers();
        out.println("return ");
        // A null list is emitted as an empty list so the generated getDefault always returns a
        // list. printMethods still receives the original, possibly null, value.
        if (virtualFileServers == null) {
            Recorder.emitList(new ArrayList(), out);
        } else {
            Recorder.emitList(virtualFileServers, out);
        }

        out.println(";");
        out.println("}");

        Recorder.printMethods(out, virtualFileServers);

        out.println("}");

        out.flush();
        out.close();
    }

    /**
     * Create a virtual file server.  (consists of file system pool, virtual ip(s), file store, and other objects)
     *
     * @param createVirtualFileServer contains all elements defined to create a virtual file server.
     * @param array                   represents the array to create the virtual file server on.
     * @param cpgs                    represents a list possible cpgs the fstore can use.
     * @param fileStoragePools        represents a list file system pools that the virtual file server can be tied to.
     * @param virtualFileServers      all the virtual file servers in the array, represents the list to add the new virtual file server to.
     * @param fileStores              all the file stores in the array, reprents the list to also create file store for the virtual file server in.
     * @param ldSettings              contains certain default settings for a logical disk.
     * @param lds                     the list of all logical disks in the array, this method will attempt to add the logical disks for the volumes it creates to it.
     * @param volumes                 the list of all volumes in the array, this method will attempt to add the volumes for the file system pool it creates to it.
     * @param objSets                 the list of all object sets in the array, this method will attempt to add a file store related object set to it if the fstore creates one.
     * @param hosts                   the list of all hosts in the array.
     * @param domains                 the list of all domains in the array.
     * @throws TPDException TPDException thrown upon illegal argument, illegal operation, failed precondition, or internal error.
     */
    protected static long createVirtualFileServer(TPDCreateVirtualFileServer createVirtualFileServer,
                                                  TPDStorageArray array, List<TPDCpg> cpgs,
                                                  List<TPDFileStoragePool> fileStoragePools, List<TPDVirtualFileServer> virtualFileServers,
                                                  List<TPDFileStore> fileStores, List<TPDFsAntivirusPolicy> fsAntivirusPolicies,
                                                  List<TPDFsArchivePolicy> fsArchivePolicies, TPDLdSettings ldSettings,
                                                  List<TPDLd> lds, List<TPDVolume> volumes, List<TPDObjectSet> objSets,
                                                  List<TPDHost> hosts, List<TPDDomain> domains, List<TPDArrayTask> tasks,
                                                  Configuration.DataTrackerInfo dataTrackerInfo, Map<String, TPDVolumeLdMap> vvLdMap,
                                                  TPDFileServices fileServices, String userName)
            throws TPDException {
        // The array UID defaults to the target array's, and is used for every UID set below.
        if (createVirtualFileServer.getArrayUID() == null) {
            createVirtualFileServer.setArrayUID(array.getArrayUID());
        }
        String name = createVirtualFileServer.getName();
        String fspName = createVirtualFileServer.getFspName();
        String vfsName = createVirtualFileServer.getVfsName();

        // When disableValidations is set, empty, malformed and duplicate names all pass through.
        if (!disableValidations) {
            if (StringUtils.isEmpty(vfsName)) {
                throw new TPDOperationException("Virtual File Server name must be specified.", 1);
            }

            if (!WORD_CHARS_PATTERN.matcher(vfsName).matches()) {
                throw new TPDOperationException("Error: Virtual File Server name can only contain alphanumeric characters and underscore.", 1);
            }

            // This check runs before the pool name is defaulted below, so when no pool name is
            // given the lookup is made with a null pool name.
            if (ConfigUtil.getVirtualFileServerByName(fspName, vfsName, virtualFileServers) != null) {
                throw new TPDOperationException(
                        "Virtual File Server '" + vfsName + "' already exists.");
            }
        }

        TPDVirtualFileServer virtualFileServer = new TPDVirtualFileServer();
        virtualFileServer.setName(name);
        virtualFileServer.setVfsName(vfsName);
        virtualFileServer.setArrayUID(createVirtualFileServer.getArrayUID());
        // The id is taken before the server is added at the end, so it is computed from the
        // existing servers only.
        virtualFileServer.setID(ConfigUtil.getNextTPDBaseObjectId(virtualFileServers));
        virtualFileServer.setUuid(UUID.randomUUID().toString());
        virtualFileServer.setOverallState(TPDOverallState.NORMAL);
        virtualFileServer.setComment(createVirtualFileServer.getComment());

        if (createVirtualFileServer.getSnapQuota() != null) {
            // Snap quota is applied only when the array version is strictly newer than 3.2.2 build
            // 340. On that build or older, the requested value is ignored without an error.
            TPDVersion minFileVersion = TPDVersion.newBuilder().setBase("3.2.2").setBuild("340").build();
            if (array.getVersion().greaterThan(minFileVersion)) {
                virtualFileServer.setSnapQuota((createVirtualFileServer.getSnapQuota()));
            }
        }

        if (createVirtualFileServer.getBlockGrace() != null) {
            virtualFileServer.setBlockGrace(createVirtualFileServer.getBlockGrace());
        } else {
            // These are the default grace values when the request leaves them unset: 1000 for
            // blocks and 2000 for inodes.
            virtualFileServer.setBlockGrace(1000L);
        }

        if (createVirtualFileServer.getInodeGrace() != null) {
            virtualFileServer.setInodeGrace(createVirtualFileServer.getInodeGrace());
        } else {
            virtualFileServer.setInodeGrace(2000L);
        }

        // With no pool name, the pool is named after the VFS. The name is written back into the
        // request before createFsp is called, because createFsp reads the pool name from the
        // request.
        if (fspName == null) {
            fspName = vfsName;
            createVirtualFileServer.setFspName(fspName);
            createFsp(createVirtualFileServer, array, cpgs, fileStoragePools,
                    ldSettings, lds, volumes, objSets, hosts, domains, tasks, dataTrackerInfo, vvLdMap, fileServices, userName);
        } else {
            TPDFileStoragePool fsp = ConfigUtil.getFileStoragePoolByFspName(fspName, fileStoragePools);
            if (fsp == null) {
                throw new TPDOperationException("VFS File Storage Pool '" + fspName + "' does not exist.");
            }
            // A pool that already serves a virtual file server does not raise an exception.
            // Instead a createvfs task is recorded as failed with a 409-style message and its id
            // is returned, so nothing below runs and no server is added. Callers must check the
            // task state, not only catch TPDException.
            if (ConfigUtil.getVirtualFileServersByFspName(fsp.getFspName(), virtualFileServers).size() > 0) {
                TPDArrayTask task = MimickerArrayTaskFactory.createTask("createvfs_task", "system_task", array.getArrayUID(), tasks, dataTrackerInfo,
                        createVirtualFileServer, userName);
                String rootCauseMessage = "Too many M-Trees; can't create M-Tree " + fspName + "/" + vfsName + " (Server error: 409)";
                MimickerArrayTaskFactory.fireFailedTask(task.getID(), tasks, rootCauseMessage);
                return task.getID();
            }
        }
        virtualFileServer.setFspName(fspName);

        // The UID must be set before createCert, which derives the certificate's UID from the
        // server's UID.
        TPDUidUtil.setUID(createVirtualFileServer.getArrayUID(), virtualFileServer);

        virtualFileServer.setVips(createVips(createVirtualFileServer,
                virtualFileServers));

        // A null noCert counts as false, so a certificate is made unless the request explicitly
        // sets noCert to true.
        if (createVirtualFileServer.getNoCert()==null || !createVirtualFileServer.getNoCert() ) {
            virtualFileServer.setCerts(createCert(virtualFileServer.getUID(), createVirtualFileServer));
        }

        // The server is added to the list before the default antivirus policy and the .admin file
        // store are created, since both calls receive this same list. An exception from either
        // call leaves the server, and any pool made above, in place.
        virtualFileServers.add(virtualFileServer);

        // Add default set FsAntivirus Policy
        TPDSetFsAntivirusPolicy setAvPolicy = MimickerFsAntivirusPolicyFactory.createDefaultSetFsAntivirusPolicyOperation(
                virtualFileServer.getFspName(), virtualFileServer.getVfsName());
        MimickerFsAntivirusPolicyFactory.setFsAntivirusPolicy(setAvPolicy, array, fileStoragePools, virtualFileServers, fileStores, fsAntivirusPolicies);

        // Add .admin file store.
        TPDCreateFileStore createFilestore = new TPDCreateFileStore(".admin", virtualFileServer.getFspName(), virtualFileServer.getVfsName(), null);
        MimickerFileStoreFactory.createFileStore(createFilestore, array, fileStoragePools, virtualFileServers, fileStores, fsAntivirusPolicies, fsArchivePolicies);

        // Reached only on success. The task is fired as completed and its id is the return value.
        TPDArrayTask task = MimickerArrayTaskFactory.createTask("createvfs_task", "system_task", array.getArrayUID(), tasks, dataTrackerInfo,
                createVirtualFileServer, userName);
        MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
        return task.getID();
    }

    /**
     * Adds a TPDVitualIp to a given virtual file server.
     *
     * @param createVirtualIp    contains all the elements defined to add a virtual ip.
     * @param array              represents the array to add the virtual ip to a netif on.
     * @param virtualFileServers all the virtual file servers in the array, represents the list to find the virtual file server and to add the virtual ip to.
     * @throws TPDException thrown upon illegal argument, illegal operation, failed precondition, or internal error.
     */

    protected static void createVirtualIp(TPDCreateVirtualIp createVirtualIp, TPDStorageArray array,
                                          List<TPDVirtualFileServer> virtualFileServers, List<TPDArrayTask> tasks,
                                          Configuration.DataTrackerInfo dataTrackerInfo)
            throws TPDException {

        String fspName = createVirtualIp.getFspName();
        String vfsName = createVirtualIp.getVfsName();

        TPDVirtualFileServer virtualFileServer = ConfigUtil.getVirtualFileServerByName(fspName, vfsName, virtualFileServers);

        if (virtualFileServer == null) {
            throw new TPDOperationException("Virtual File Server '" + vfsName + "' not found.");
        }

        // The address check is case-insensitive and covers every server in the array, not just the
        // target one. The message reports the owning server's array name.
        for (TPDVirtualFileServer vfs : virtualFileServers) {
            for (TPDVirtualIp vip : vfs.getVips()) {
                if (vip.getAddress().equalsIgnoreCase(createVirtualIp.getIpAddress())) {
                    throw new TPDOperationException(
                            "Activation of address " + createVirtualIp.getIpAddress()
                                    + " on VLAN " + createVirtualIp.getVlanTag()
                                    + " failed because it is already active on a device with a MAC address of " + vfs.getArrayName());
                }
            }
        }

        TPDVirtualIp vip = new TPDVirtualIp();
        vip.setName(createVirtualIp.getIpAddress());
        vip.setVfsName(vfsName);
        vip.setAddress(createVirtualIp.getIpAddress());

        vip.setSubnetMask(createVirtualIp.getSubnetMask());
        vip.setVlanTag(createVirtualIp.getVlanTag());
        // VIPs added here get a random UUID as policy id, while those made with the server get the
        // hex form from createVips. modifyVirtualIp and removeVirtualIp match either form by
        // policy id.
        vip.setPolicyId(UUID.randomUUID().toString());
        vip.setFspName(fspName);
        vip.setArrayUID(createVirtualIp.getArrayUID());
        TPDUidUtil.setUID(createVirtualIp.getArrayUID(), vip);

        // The id is derived from a list holding only this VIP, not from the server's existing
        // VIPs.
        List<TPDVirtualIp> vipsList = new ArrayList<TPDVirtualIp>();
        vipsList.add(vip);
        vip.setID(ConfigUtil.getNextTPDBaseObjectId(vipsList));

        if (virtualFileServer.getVips() == null) {
            virtualFileServer.setVips(vipsList);
        } else {
            virtualFileServer.getVips().addAll(vipsList);
        }
    }

    /**
     * Modifies an existing ip to a given virtual file server.
     *
     * @param modifyVirtualIp    contains all the elements required to modify a virtual IP.
     * @param virtualFileServers all the virtual file servers in the array, represents the list to find the virtual file server and to modify the virtual ip from.
     * @throws TPDException thrown upon illegal argument, illegal operation, failed precondition, or internal error.
     */
    protected static long modifyVirtualIp(TPDModifyVirtualIp modifyVirtualIp, List<TPDVirtualFileServer> virtualFileServers,
                                          List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo, String userName)
            throws TPDException {

        String fspName = modifyVirtualIp.getFspName();
        String vfsName = modifyVirtualIp.getVfsName();

        TPDVirtualFileServer vfs = ConfigUtil.getVirtualFileServerByName(fspName, vfsName, virtualFileServers);

        if (vfs == null) {
            throw new TPDOperationException("Virtual File Server '" + vfsName + "' not found.");
        }
        TPDVirtualIp changingVip = null;
        for (TPDVirtualIp vip : vfs.getVips()) {
            // Both policy ids are trimmed before comparison, so surrounding whitespace in the
            // request does not prevent a match.
            if (modifyVirtualIp.getPolicyId().trim().equals(vip.getPolicyId().trim())) {
                changingVip = vip;
                break;
            }
        }

        if (changingVip == null) {
            // A VIP that is not found raises a plain TPDException rather than a
            // TPDOperationException.
            throw new TPDException("VirtualIp to modify not found");
        }

        // The address check here is case-sensitive and also covers the VIP being changed, so
        // repeating its current address is rejected. A null address never matches, so a request
        // that only changes the VLAN tag or mask passes.
        for (TPDVirtualFileServer vfs1 : virtualFileServers) {
            for (TPDVirtualIp vip : vfs1.getVips()) {
                if (vip.getAddress().equals(modifyVirtualIp.getIpAddress())) {
                    throw new TPDOperationException(
                            "Activation of address " + modifyVirtualIp.getIpAddress()
                                    + " on VLAN " + modifyVirtualIp.getVlanTag()
                                    + " failed because it is already active on a device with a MAC address of " + vfs1.getArrayName());
                }
            }
        }

        // Only fields present in the request are applied; the rest keep their values. The address
        // is changed only after the check above has passed.
        if (modifyVirtualIp.getVlanTag() != null) {
            changingVip.setVlanTag(modifyVirtualIp.getVlanTag());
        }

        if (modifyVirtualIp.getIpAddress() != null) {
            changingVip.setAddress(modifyVirtualIp.getIpAddress());
        }

        if (modifyVirtualIp.getSubnetMask() != null) {
            changingVip.setSubnetMask(modifyVirtualIp.getSubnetMask());
        }

        // The task is tied to the server's array and fired as completed; its id is the return
        // value.
        TPDArrayTask task = MimickerArrayTaskFactory.createTask("setfsip_task", "system_task", vfs.getArrayUID(), tasks, dataTrackerInfo, userName);
        MimickerArrayTaskFactory.fireTask(task.getID(), tasks, true);
        return task.getID();
    }

    /**
     * Remove a virtual ip from a given virtual file server.
     *
     * @param removeVirtualIp    contains all the elements required to remove a virtual ip.
     * @param virtualFileServers all the virtual file servers in the array, represents the list to find the virtual file server and the virtual ip to remove.
     * @throws TPDOperationException thrown upon illegal argument, illegal operation, failed precondition, or internal error.
     */
    protected static void removeVirtualIp(TPDRemoveVirtualIp removeVirtualIp, List<TPDVirtualFileServer> virtualFileServers)
            throws TPDException {

        TPDVirtualFileServer vfs = ConfigUtil.getVirtualFileServerByName(
                removeVirtualIp.getFspName(), removeVirtualIp.getVfsName(), virtualFileServers);

        if (vfs == null) {
            throw new TPDOperationException(
                    "Virtual File Server '" + removeVirtualIp.getVfsName() + "' not found.");
        }
        // A server with no VIP list is left as it is, and no error is raised.
        if (vfs.getVips() != null && vfs.getVfsName().equals(removeVirtualIp.getVfsName())) {
            ConfigUtil.removeTPDVirtualIpByPolicyId(removeVirtualIp.getPolicyId(), vfs.getVips());
        }
    }

    /**
     * Creates a default file system pool (if specific one was not given) for local virtual file server.
     *
     * @param createVirtualFileServer contains all elements defined to create a virtual file server.
     * @param array                   represents the array to create the virtual file server on.
     * @param cpgs                    represents a list possible cpgs the fstore can use.
     * @param fileStoragePools        represents a list file system pools that the virtual file server can be tied to.
     * @param ldSettings              contains certain default settings for a logical disk.
     * @param lds                     the list of all logical disks in the array, this method will attempt to add the logical disks for the volumes it creates to it.
     * @param volumes                 the list of all volumes in the array, this method will attempt to add the volumes for the file system pool it creates to it.
     * @param objSets                 the list of all object sets in the array, this method will attempt to add a file store related object set to it if the fstore creates one.
     * @param hosts                   the list of all hosts in the array.
     * @param domains                 the list of all domains in the array.
     * @throws TPDException TPDException thrown upon illegal argument, illegal operation, failed precondition, or internal error.
     */
    private static void createFsp(TPDCreateVirtualFileServer createVirtualFileServer, TPDStorageArray array,
                                  List<TPDCpg> cpgs, List<TPDFileStoragePool> fileStoragePools, TPDLdSettings ldSettings,
                                  List<TPDLd> lds, List<TPDVolume> volumes, List<TPDObjectSet> objSets, List<TPDHost> hosts, List<TPDDomain> domains,
                                  List<TPDArrayTask> tasks, Configuration.DataTrackerInfo dataTrackerInfo, Map<String, TPDVolumeLdMap> vvLdMap,
                                  TPDFileServices fileServices, String userName)
            throws TPDException {

        // The new pool is named from the request's pool name, which the caller has set to the VFS
        // name. Its primary node comes from the request's node.
        TPDCreateFileStoragePool createFsp = new TPDCreateFileStoragePool();
        createFsp.setProvisionFull(createVirtualFileServer.getProvisionFull());
        createFsp.setProvisionDedupe(createVirtualFileServer.getProvisionDedupe());
        createFsp.setRequestedSize(createVirtualFileServer.getRequestedSize());
        createFsp.setCpgName(createVirtualFileServer.getCpgName());
        createFsp.setComment("created as part of VFS " + createVirtualFileServer.getName());
        createFsp.setName(createVirtualFileServer.getFspName());
        createFsp.setFspName(createVirtualFileServer.getFspName());
        createFsp.setPrimaryNode(createVirtualFileServer.getNode());

        MimickerFileStoragePoolFactory.createFileStoragePool(createFsp, array, cpgs, fileStoragePools,
                ldSettings, lds, volumes, objSets, hosts, domains, tasks, dataTrackerInfo, vvLdMap, fileServices, userName, null);
    }

    /**
     * Creates virtual ips for the virtual file server that is to be created.
     *
     * @param createVirtualFileServer contains all information needed to create a virtual file server.
     * @param virtualFileServers      all the virtual file servers in the array, used to skip addresses that are already active.
     * @return the list of newly created virtual ips.
     */
    private static List<TPDVirtualIp> createVips(TPDCreateVirtualFileServer createVirtualFileServer, List<TPDVirtualFileServer> virtualFileServers) {
        List<TPDVirtualIp> vips = new ArrayList<TPDVirtualIp>();

        // Requested addresses already held by any server in the array are dropped without an
        // error, so the returned list can be shorter than the request, or empty. Every server's
        // getVips() must be non-null here.
        for (TPDVirtualIp newVip : createVirtualFileServer.getVips()) {
            boolean found = false;
            for (TPDVirtualFileServer vfs : virtualFileServers) {
                for (TPDVirtualIp activeVip : vfs.getVips()) {
                    if (activeVip.getAddress().equals(newVip.getAddress())) {
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                newVip.setID(nextVipID.incrementAndGet());
                // The policy id is the VIP id written as at least eight lower-case hex digits; for
                // example, id 26 gives "0000001a". Ids above 0xffffffff give longer strings.
                newVip.setPolicyId(String.format("%08x", newVip.getID()));
                TPDUidUtil.setUID(createVirtualFileServer.getArrayUID(), newVip);
                newVip.setNetworkName("user");
                newVip.setFspName(createVirtualFileServer.getFspName());
                newVip.setVfsName(createVirtualFileServer.getVfsName());
                vips.add(newVip);
            }
        }

        return vips;
    }

    /**
     * Every call builds a single new certificate. Callers replace the server's whole certificate
     * list with the result.
     */
    private static List<TPDCertificate> createCert(String parentId, TPDModifyVirtualFileServer modifyVirtualFileServer) {
        TPDCertificate cert = new TPDCertificate();
        if (modifyVirtualFileServer.getCertificate() == null) {
            // These placeholder contents are used when the request carries no certificate.
            cert.setContents("abcdefghijklmnopqrstuvwxyz1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        } else {
            cert.setContents(modifyVirtualFileServer.getCertificate());
        }
        cert.setFspName(modifyVirtualFileServer.getFspName());
        cert.setVfsName(modifyVirtualFileServer.getName());
        cert.setFromDate(new GregorianCalendar());
        GregorianCalendar endDate = new GregorianCalendar();
        // The certificate is valid from now until the same moment one year later.
        endDate.set(Calendar.YEAR, endDate.get(Calendar.YEAR) + 1);
        cert.setToDate(endDate);
        cert.setIssuerDN("HP");
        cert.setSubIssuerDN("MSDU");
        cert.setSerialNumber("123456789");
        cert.setVersion("2.0");
        // The name comes from the current time in milliseconds, so two certificates made in the
        // same millisecond get the same name.
        cert.setName("VFSCert" + System.currentTimeMillis());
        // The certificate's UID is derived from the parent server's UID, so the server's UID must
        // already be set.
        TPDUidUtil.setUID(parentId, cert);

        List<TPDCertificate> certs = new ArrayList<>();
        certs.add(cert);

        return certs;
    }

    /**
     * Modifies an existing virtual file server.
     *
     * @param modifyVirtualFileServer contains all the elements defined to modify a virtual file server.
     * @param virtualFileServers      all the virtual file servers in the array, represents the list to find the virtual file server to modify in.
     * @throws TPDException thrown upon illegal argument, illegal operation, failed precondition, or internal error.
     */
    protected static void modifyVirtualFileServer(TPDModifyVirtualFileServer modifyVirtualFileServer,
                                                  List<TPDVirtualFileServer> virtualFileServers)
            throws TPDOperationException {

        TPDVirtualFileServer vfs = ConfigUtil.getVirtualFileServerByName(
                modifyVirtualFileServer.getFspName(), modifyVirtualFileServer.getVfsName(), virtualFileServers);

        if (vfs == null) {
            throw new TPDOperationException("Virtual File Server '" + modifyVirtualFileServer.getVfsName() + "' not found.");
        }

        if (modifyVirtualFileServer.getFspName() != null) {
            vfs.setFspName(modifyVirtualFileServer.getFspName());
        }
        if (modifyVirtualFileServer.getComment() != null) {
            vfs.setComment(modifyVirtualFileServer.getComment());
        }

        if (modifyVirtualFileServer.getBlockGrace() != null) {
            vfs.setBlockGrace(modifyVirtualFileServer.getBlockGrace());
        }
        if (modifyVirtualFileServer.getInodeGrace() != null) {
            vfs.setInodeGrace(modifyVirtualFileServer.getInodeGrace());
        }
        // As on create, a null noCert counts as false. Unless noCert is true, each modify replaces
        // the server's certificates with one freshly generated certificate, even when no
        // certificate change was asked for.
        if (modifyVirtualFileServer.getNoCert()==null || !modifyVirtualFileServer.getNoCert()) {
            vfs.setCerts(createCert(vfs.getUID(), modifyVirtualFileServer));
        }
    }

    /**
     * Removes an existing virtual file server.
     *
     * @param removeVirtualFileServer contains all the elements needed to remove a virtual file server.
     * @param virtualFileServers      all the virtual file servers in the array, represents the list to remove the virtual file server from.
     * @throws TPDOperationException thrown upon illegal argument, illegal operation, failed precondition, or internal error.
     */
    protected static void removeVirtualFileServer(TPDBaseOp removeVirtualFileServer,
                                                  List<TPDVirtualFileServer> virtualFileServers, List<TPDFileStore> fileStores,
                                                  List<TPDSmbShare> smbShares, List<TPDNfsShare> nfsShares, List<TPDObjectShare> objectShares,
                                                  List<TPDFsAntivirusPolicy> fsAntivirusPolicies)
            throws TPDOperationException {

        // The server is looked up by the operation's name field, not by pool and VFS name as the
        // other methods do.
        TPDVirtualFileServer vfs = ConfigUtil.getTPDBaseObjectByName(removeVirtualFileServer.getName(), virtualFileServers);

        if (vfs == null) {
            throw new TPDOperationException("Virtual file server " + removeVirtualFileServer.getName() + " not found", 1);
        }

        // Remove file stores associate with VFS.
        List<TPDFileStore> vfsFileStores = ConfigUtil.getFileStoresByVfsName(vfs.getFspName(), vfs.getVfsName(), fileStores);

        // Each store is removed by name, with the share and antivirus policy lists passed along so
        // its dependent objects go with it. This happens before the server itself is removed.
        for (TPDFileStore fileStore : vfsFileStores) {
            TPDBaseOp removeOp = new TPDBaseOp(fileStore.getName());
            MimickerFileStoreFactory.removeFileStore(removeOp, fileStores, smbShares, nfsShares, objectShares, true, fsAntivirusPolicies);
        }

        // Remove antivirus policy and quota objects associated with VFS.
        MimickerFsAntivirusPolicyFactory.removeFsAntivirusPolicy(vfs.getFspName(), vfs.getVfsName(), null, fsAntivirusPolicies);
        MimickerFsQuotaFactory.removeFsQuotasArchive(vfs.getName());

        // Remove VFS object.
        ConfigUtil.removeTPDBaseObjectByName(removeVirtualFileServer.getName(), virtualFileServers);
    }


    /**
     * Creates an example TPDCreateVirtualFileServer object filled with some test values.
     *
     * @param vfsName a String to give a specific name to a tpd virtual file server.
     * @param fspName a String to give a specific name to an underlying file system pool that is attached to the virtual file server.
     * @return an example TPDCreateVirtualFileServer instance.
     * @throws TPDException upon error in creating the object.
     */
    protected static TPDCreateVirtualFileServer createExampleVirtualFileServerCreateOperation(String vfsName, String fspName, String comment)
            throws TPDException {

        TPDCreateVirtualFileServer createVirtualFileServer = new TPDCreateVirtualFileServer(vfsName, fspName, comment);
        TPDVirtualIp vsfip = new TPDVirtualIp();

        Integer vlanTag = 0;
        vsfip.setVlanTag(vlanTag);

        String
                subnet =
                "255.255.255.0";
        vsfip.setSubnetMask(subnet);

        Random r = new Random();
        int High = 253;
        // nextInt(253) yields 0 to 252, so each octet is 1 to 253; 0, 254 and 255 never appear, as
        // in 12.200.1.253. The address is random, so it can clash with an existing VIP, in which
        // case createVips drops it without error.
        int ip1 = r.nextInt(High) + 1;
        int ip2 = r.nextInt(High) + 1;
        int ip3 = r.nextInt(High) + 1;
        int ip4 = r.nextInt(High) + 1;

        String
                address =
                ip1 + "" + "." + ip2 + "" + "." + ip3 + "" + "." + ip4 + "";
        vsfip.setAddress(address);
        List<TPDVirtualIp> vips = new ArrayList<TPDVirtualIp>();

        vips.add(vsfip);
        createVirtualFileServer.setVips(vips);

        // These match the defaults that createVirtualFileServer applies when no grace values are
        // given.
        Long bgrace = 1000L;
        Long igrace = 2000L;
        createVirtualFileServer.setBlockGrace(bgrace);
        createVirtualFileServer.setInodeGrace(igrace);

        String cert_contents = "AaBbCcDdEeFfGgHhIiJjKkLlMmNnOoPpQqRrSsTtUuVvWwXxYyZz1234567890";
        createVirtualFileServer.setCertificate(cert_contents);

        return createVirtualFileServer;
    }

    /**
     * Creates an example TPDVirtualFileServer with some test values and adds it to the given array and lists of related file servers.
     *
     * @param namePrefix              a String used in the naming of the created calls.
     * @param array                   the TPDStorageArray instance to add the example virtual file server to.
     * @param cpgs                    the list of Common Provisioning Groups a file system pool can be attached to created for this virtual file server.
     * @param fileStoragePools        the list of the File System Pools in the array, which will be populated with one new pool that this virtual file server can be attached to.
     * @param virtualFileServers      the list of the Virtual File Servers, which will be populated with one new virtual server.
     * @param fileStores              the list of File Stores created for this virtual file server.
     * @param fsAntivirusPolicies     the list of FsAntivirusPolicies created with this virtual file server.
     * @param ldSettings              the TPDLdSettings object used in determining the details of a Logical Disk.
     * @param lds                     the list of Logical Disks in the array.
     * @param volumes                 the list of Volumes in the array.
     * @param objSets                 the list of Object Sets in the array.
     * @param hosts                   the list of Hosts in the array.
     * @param domains                 the list of Domains in the array.
     * @param tasks                   the list of tasks that the creation tasks are added to.
     * @param dataTrackerInfo         the current config settings for the data tracker to determine how volume space is used.
     * @param vvLdMap                 contains the number of logical disks and total usable core capacity for each volume.
     * @return the created example TPDVirtualFileServer instance.
     * @throws TPDException upon error in creating the object.
     */
    protected static TPDVirtualFileServer createTestVirtualFileServer(String namePrefix, TPDStorageArray array, List<TPDCpg> cpgs,
                                                                      List<TPDFileStoragePool> fileStoragePools,
                                                                      List<TPDVirtualFileServer> virtualFileServers,
                                                                      List<TPDFileStore> fileStores,
                                                                      List<TPDFsAntivirusPolicy> fsAntivirusPolicies,
                                                                      List<TPDFsArchivePolicy> fsArchivePolicies,
                                                                      TPDLdSettings ldSettings,
                                                                      List<TPDLd> lds, List<TPDVolume> volumes, List<TPDObjectSet> objSets,
                                                                      List<TPDHost> hosts, List<TPDDomain> domains, List<TPDArrayTask> tasks,
                                                                      Configuration.DataTrackerInfo dataTrackerInfo,
                                                                      Map<String, TPDVolumeLdMap> vvLdMap, TPDFileServices fileServices, String userName)
            throws TPDException {

        TPDFileStoragePool fsp =
                MimickerFileStoragePoolFactory.createTestFileStoragePool(namePrefix, array, cpgs, fileStoragePools, ldSettings, lds,
                        volumes, objSets, hosts, domains, tasks, dataTrackerInfo, vvLdMap, fileServices, userName);

        // For prefix "lab" and a next id of 3, the name is "lab_vfs3".
        String vfsName = namePrefix + "_vfs" + ConfigUtil.getNextTPDBaseObjectId(virtualFileServers);

        TPDCreateVirtualFileServer createVfs = createExampleVirtualFileServerCreateOperation(vfsName, fsp.getFspName(), null);

        createVirtualFileServer(createVfs, array, cpgs, fileStoragePools,
                virtualFileServers, fileStores, fsAntivirusPolicies, fsArchivePolicies, ldSettings, lds, volumes, objSets,
                hosts, domains, tasks, dataTrackerInfo, vvLdMap, fileServices, userName);

        // This returns null when creation was recorded as a failed task instead of raising an
        // exception.
        return ConfigUtil.getVirtualFileServerByName(fsp.getFspName(), vfsName, virtualFileServers);
    }
}
