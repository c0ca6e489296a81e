/*
 * Maintains a simulated VLUN table held in caller-owned lists, along with the recorder hooks that
 * fetch or emit it. createVlun checks that exactly one volume or volume set matches the request,
 * and exactly one host or host set when a host name is given. It then picks a LUN ID through the
 * object-set overload of getVLunID. Next it appends one inactive template VLUN, then active FC or
 * iSCSI VLUNs for matching host paths, giving each exported volume the next consecutive ID.
 * removeVlun and the volume-set member methods take entries out or add them as a set changes.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDFCHostPath;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDISCSIHostPath;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVlunFC;
import com.zennoro.inform.data.provisioning.TPDVlunISCSI;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDRemoveVlun;
import com.zennoro.inform.data.util.TPDCollectionUtil;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class MimickerVlunsFactory extends MimickerAbstractFactory {

    /**
     * Jackson type token for List<TPDVlun>; the anonymous subclass keeps the generic argument that
     * a class literal would lose to erasure, and getTypeReference hands out this one shared
     * instance.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDVlun>>() {};

    public MimickerVlunsFactory() {
        super();
    }

    @Override
    public TypeReference getTypeReference() {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array) throws TPDException {
        // Reads the array's VLUN list through the inherited api's provisioning manager; the
        // connector argument is not used here.
        return api.getProvisioningManager().getVluns(array);
    }

    /**
     * Writes a Java source file named MimickerVlunsFactory plus name plus .java into dest,
     * declaring a subclass whose getDefault returns the connector's VLUNs as a literal list,
     * followed by the methods Recorder.printMethods emits for the same list.
     */
    public static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException {
        // PrintStream creates or truncates the file; a missing or unwritable dest directory raises
        // FileNotFoundException before anything is written.
        PrintStream out = new PrintStream(dest + "/MimickerVlunsFactory" + name + ".java");

        out.println(HEADER);
        out.println("public class MimickerVlunsFactory" + name + " extends MimickerVlunsFactory");
        out.println("{");

        out.println("public static List<TPDVlun> getDefault() {");
        // Merges the lists the connector returns for the true and false arguments into the single
        // list that is emitted below and also passed to printMethods.
        List<TPDVlun> vluns = ConfigUtil.mergeList(connector.getVluns(true), connector.getVluns(false));
        // These three prints together form the generated statement "return <list expression>;"
        // inside getDefault.
        out.println("return ");
        Recorder.emitList(vluns, out);
        out.println(";");
        out.println("}");

        Recorder.printMethods(out, vluns);

        out.println("}");
        out.flush();
        out.close();
    }

    /**
     * Turns a LUN spec into a concrete LUN ID checked against the given VLUN list. A spec is
     * digits, optionally a '-' and more digits for a range, or digits with a '+' meaning that ID
     * or the next one above the host's highest. Other characters are silently skipped. Branches
     * are tried in order: 0, N+, plain N, range. Returns -1 only when every ID of a range is
     * already taken.
     */
    public static long getVLunID(String spec, String volumeName, String hostName, List<TPDVlun> vluns, boolean vvset)
        throws TPDException {
        StringBuffer n1 = new StringBuffer(), n2 = new StringBuffer();
        StringBuffer n = n1;
        boolean plus = false;
        // Digits before the first '-' build n1 and later digits build n2; '+' stops parsing at
        // once, so "5+7" yields id1 = 5 with plus set and the 7 ignored.
        for (int pos = 0; pos < spec.length(); ++pos) {
            char c = spec.charAt(pos);
            if (Character.isDigit(c)) {
                n.append(c);
            } else if (c == '+') {
                plus = true;
                break;
            } else if (c == '-') {
                // A second '-' means a malformed range such as "1-2-3".
                if (n == n2) {
                    throw new IllegalArgumentException("Lun range invalid: " + spec);
                } else {
                    n = n2;
                }
            }
        }
        // Specs without leading digits, such as "+" or "-4" (whose digits land in n2), are
        // rejected here.
        if ((n1.length() == 0) || ((n1.length() == 0) && (n2.length() == 0))) {
            throw new IllegalArgumentException("Invalid lun specification: " + spec);
        }
        long id1 = -1, id2 = -1;
        // Long.parseLong throws NumberFormatException when the digits exceed the long range, for
        // example a twenty-digit spec.
        id1 = Long.parseLong(n1.toString());
        if (n2.length() != 0) {
            id2 = Long.parseLong(n2.toString());
        }
        long max = 0;
        // An ID of 0 asks for the host's highest ID: VLUNs with no host name, or every VLUN when
        // hostName is null, count toward max. With IDs 3 on host A and 7 on host B and hostName A,
        // "0" returns 3 and "0+" returns 4; an empty list gives 0 and 1.
        if (id1 == 0) {
            synchronized (vluns) {
                Iterator<TPDVlun> itor = vluns.iterator();
                while (itor.hasNext()) {
                    TPDVlun vlun = itor.next();
                    if (hostName == null || vlun.getHostName() == null) {
                        if (vlun.getID() > max) {
                            max = vlun.getID();
                        }
                        continue;
                    }
                    if (vlun.getHostName().equals(hostName) && (vlun.getID() > max)) {
                        max = vlun.getID();
                        continue;
                    }
                }
            }
            if (plus == false) {
                return max;
            } else {
                return max + 1;
            }
        } else if ((id1 > 0) && (plus == true)) {

            synchronized (vluns) {
                Iterator<TPDVlun> itor = vluns.iterator();
                while (itor.hasNext()) {
                    TPDVlun vlun = itor.next();
                    if (hostName == null || vlun.getHostName() == null) {
                        if (vlun.getID() > max) {
                            max = vlun.getID();
                        }
                        continue;
                    }
                    if (vlun.getHostName().equals(hostName) && (vlun.getID() > max)) {
                        max = vlun.getID();
                        continue;
                    }
                }
            }
            if (id1 > max) {
                return id1;
            } else {
                return max + 1;
            }
        } else if ((id1 > 0) && (plus == false) && (id2 == -1)) {

            synchronized (vluns) {
                Iterator<TPDVlun> itor = vluns.iterator();
                while (itor.hasNext()) {
                    TPDVlun vlun = itor.next();
                    if (vlun.getVolumeName().equals(volumeName) || vvset == true) {
                        if (hostName == null || vlun.getHostName() == null) {
                            if (vlun.getID() > max) {
                                max = vlun.getID();
                            }
                            continue;
                        }
                        if (vlun.getVolumeName().equals(volumeName) && vlun.getHostName().equals(hostName)
                            && (vlun.getID() == id1)) {
                            throw new TPDException("LUN " + id1 + " is already taken");
                        }
                        if (vlun.getHostName().equals(hostName) && (vlun.getID() > max)) {
                            max = vlun.getID();
                            continue;
                        }
                    } else if (vlun.getID() == id1) {
                        throw new TPDException("LUN " + id1 + " is already taken");
                    }
                }
            }
            if (id1 > max) {
                return id1;
            } else {
                return max + 1;
            }
        } else if ((id1 >= 0) && (id2 >= 0)) {
            if (id1 > id2) {
                throw new IllegalArgumentException("Range should be in increasing order " + spec);
            }
            candidates:
            for (long i = id1; i <= id2; i++) {
                synchronized (vluns) {
                    Iterator<TPDVlun> itor = vluns.iterator();
                    while (itor.hasNext()) {
                        TPDVlun vlun = itor.next();
                        if (hostName == null || vlun.getHostName() == null) {
                            if (vlun.getID() == i) {
                                continue candidates;
                            }
                            continue;
                        }
                        if (vlun.getHostName().equals(hostName) && (vlun.getID() == i)) {
                            continue candidates;
                        }
                    }
                }
                return i;
            }
        }
        // Reached only when every ID of the range is taken.
        return -1;
    }

    // Overloaded method for volume set.
    public static long getVLunID(String spec, String volumeName, String hostName, List<TPDVlun> vluns,
        List<TPDObjectSet> objSets) throws TPDException {

        // Object-set aware variant used by createVlun. It parses more strictly than the other
        // overload: any character other than a digit throws. So does a '+' or '-' that opens the
        // spec.
        if (StringUtils.isEmpty(volumeName)) {
            throw new IllegalArgumentException("Volume name is not provided");
        }

        StringBuffer n1 = new StringBuffer(), n2 = new StringBuffer();
        StringBuffer n = n1;
        boolean plus = false;
        boolean minus = false;
        for (int pos = 0; pos < spec.length(); ++pos) {
            char c = spec.charAt(pos);
            if (Character.isDigit(c)) {
                n.append(c);
            } else if (c == '+' && pos > 0) {
                plus = true;
                break;
            } else if (c == '-' && pos > 0) {
                if (n == n2) {
                    throw new IllegalArgumentException("Lun range invalid: " + spec);
                } else {
                    n = n2;
                    minus = true;
                }
            } else {
                throw new IllegalArgumentException("Lun range invalid: " + spec);
            }
        }
        // An empty spec, or a dangling dash such as "5-", fails here.
        if ((n1.length() == 0) || (minus && (n2.length() == 0))) {
            throw new IllegalArgumentException("Invalid lun specification: " + spec);
        }
        long id1 = -1, id2 = -1;

        id1 = Long.parseLong(n1.toString());
        if (n2.length() != 0) {
            id2 = Long.parseLong(n2.toString());
        }

        // With no VLUNs at all, "0+" yields 0; otherwise it yields the host's highest ID plus one,
        // where host-less VLUNs always count. IDs 2 and 4 on the host give 5.
        if (id1 == 0 && plus) {

            if (TPDCollectionUtil.nullOrEmpty(vluns)) {
                return 0L;
            }

            long max = 0;
            synchronized (vluns) {
                Iterator<TPDVlun> itor = vluns.iterator();
                while (itor.hasNext()) {
                    TPDVlun vlun = itor.next();
                    if (hostName == null || vlun.getHostName() == null) {
                        if (vlun.getID() > max) {
                            max = vlun.getID();
                        }
                        continue;
                    }
                    if (vlun.getHostName().equals(hostName) && (vlun.getID() > max)) {
                        max = vlun.getID();
                        continue;
                    }
                }
            }

            return max + 1;
        } else if ((id1 > 0) && plus) {
            // N+ keeps N when it is above the highest ID seen for the host, else takes max + 1; a
            // null or empty list leaves max at 0, so N is returned unchanged.
            long max = 0;
            if (!TPDCollectionUtil.nullOrEmpty(vluns)) {
                synchronized (vluns) {
                    Iterator<TPDVlun> itor = vluns.iterator();
                    while (itor.hasNext()) {
                        TPDVlun vlun = itor.next();
                        if (hostName != null && vlun.getHostName() != null) {
                            if (vlun.getHostName().equals(hostName) && (vlun.getID() > max)) {
                                max = vlun.getID();
                            }
                        } else {
                            if (vlun.getID() > max) {
                                max = vlun.getID();
                            }
                        }
                    }
                }
            }

            if (id1 > max) {
                return id1;
            } else {
                return max + 1;
            }
        } else if ((id1 >= 0) && !plus && (id2 == -1)) {

            // With no VLUNs there is nothing to clash with.
            if (TPDCollectionUtil.nullOrEmpty(vluns)) {
                return (id1);
            }

            // Create a list of all lunIDs to be matched, we have luns starting from given lunID to
            // (lunID+vvSet.getMemberCount()
            List<Long> lunIDs = new ArrayList<Long>(Collections.singletonList(id1));

            TPDObjectSet volumeSet = ConfigUtil.getObjectSetByCmdName(volumeName, objSets);
            if (volumeSet != null && volumeSet.getMemberCount() != 0) {
                long lunID = id1;
                // memberCount - 1 further IDs follow id1; a name that is no object set, or a set
                // with no members, leaves only id1 in the list.
                for (int i = 0; i < volumeSet.getMemberCount() - 1; i++) {
                    lunID = ++lunID;
                    lunIDs.add(lunID);
                }
            }

            // Collect the host names to match: the given host and, for a host set, its members.
            // Without a host name every host matches.
            List<String> hostNames = null;
            if (StringUtils.isNotEmpty(hostName)) {
                hostNames = new ArrayList<String>(Collections.singletonList(hostName));
                TPDObjectSet hostSet = ConfigUtil.getObjectSetByCmdName(hostName, objSets);
                if (hostSet != null && !TPDCollectionUtil.nullOrEmpty(hostSet.getMembers())) {
                    hostNames.addAll(hostSet.getMembers());
                }
            }

            synchronized (vluns) {
                Iterator<TPDVlun> itor = vluns.iterator();
                while (itor.hasNext()) {
                    TPDVlun vlun = itor.next();
                    // The exception names id1 even when the clash is on a later ID of the set's
                    // block.
                    if (lunIDs.contains(vlun.getID()) && (hostNames == null || hostNames.contains(vlun.getHostName()))) {
                        // If the lunID is already matched to an existing vlun, then throw exception
                        throw new TPDException("LUN " + id1 + " is already taken");
                    }
                }
            }
            return id1;
        } else if ((id1 >= 0) && (id2 >= 0)) {
            if (id1 > id2) {
                throw new IllegalArgumentException("Range should be in increasing order " + spec);
            }
            candidates:
            for (long i = id1; i <= id2; i++) {
                synchronized (vluns) {
                    Iterator<TPDVlun> itor = vluns.iterator();
                    while (itor.hasNext()) {
                        TPDVlun vlun = itor.next();
                        if (hostName == null || vlun.getHostName() == null) {
                            if (vlun.getID() == i) {
                                continue candidates;
                            }
                            continue;
                        }
                        if (vlun.getHostName().equals(hostName) && (vlun.getID() == i)) {
                            continue candidates;
                        }
                    }
                }
                return i;
            }
        }
        // Reached only when every ID of the range is taken; createVlun turns -1 into an
        // IllegalArgumentException.
        return -1;
    }

    /**
     * Applies a create request to the simulated lists: validates it, resolves the volume side and
     * host side, and picks an ID. It then adds one inactive template VLUN followed by active
     * per-path VLUNs. It throws TPDOperationException for missing, unknown or ambiguous names, an
     * unknown port or mismatched domains, and IllegalArgumentException for a spec that yields no
     * ID.
     */
    public static void createVlun(final TPDCreateVlun createVlun, List<TPDVlun> vluns, List<TPDVolume> volumes,
        List<TPDHost> hosts, List<TPDHostPath> hostPathList, Map<TPDPortType, List<TPDPort>> ports,
        List<TPDObjectSet> objSets, Configuration.DataTrackerInfo dataTrackerInfo)
        throws TPDOperationException, TPDException {

        String vlunVolumeName = createVlun.getName();

        TPDVolume volume = null;

        // Check required parameter createVlun.getName(), this volume name maybe of vol or of vvset
        if (StringUtils.isEmpty(vlunVolumeName) || StringUtils.isEmpty(createVlun.getLunID())) {
            // StringUtils.isEmpty treats null and empty strings alike, so a request naming only a
            // port passes the next check.
            throw new TPDOperationException("Create Vlun requires a volume name and lunID", 1);
        }

        // Check required paramter createVlun.getHostname or create Vlun.getportlpid
        if (StringUtils.isEmpty(createVlun.getHostName()) && StringUtils.isEmpty(createVlun.getPortLpid())) {
            throw new TPDOperationException("Host name and portlpid  both cant not be null for createVlun ", 1);
        }

        /* Look up the volume or volume set by name */
        volume = ConfigUtil.getTPDBaseObjectByName(createVlun.getName(), volumes);
        TPDObjectSet volumeSet = ConfigUtil.getObjectSetByCmdName(createVlun.getName(), objSets);

        //Throws exception if both volume and vvset exits with same name.
        if (volume != null && volumeSet != null) {
            // A name that matches both a volume and a volume set is ambiguous, and one that
            // matches neither has nothing to export.
            throw new TPDOperationException("Do not mix volume with volume sets");
        }
        if (volume == null && volumeSet == null) {
            throw new TPDOperationException("Volume or volume set name " + createVlun.getName() + " does not exist.",
                1);
        }

        List<TPDVolume> volumesTobeExported = new ArrayList<TPDVolume>();
        String volumeDomain = null;
        BigInteger wwn = null;
        boolean isVolumeSet = false;
        String uid;
        String arrayUID;
        if(volumeSet!=null)
        {
            /* if the volume is a volume set then add the uid and wwn of the volume set */

            if (volumeSet.getType() != TPDObjectSetType.VOLUME) {
                throw new TPDOperationException(" Not a volume set " + createVlun.getHostName(), 1);
            }
            isVolumeSet = true;
            uid = volumeSet.getUID();
            wwn = new BigInteger("0");
            arrayUID = volumeSet.getArrayUID();
            volumeDomain = volumeSet.getDomain();

            if(volumeSet.getMembers() !=null)
            {
                for (String volumeName: volumeSet.getMembers())
                {
                    TPDVolume volumeTobeExport = ConfigUtil.getTPDBaseObjectByName(volumeName, volumes);

                    if(volumeTobeExport !=null)
                    {
                        volumesTobeExported.add(volumeTobeExport);
                    }
                }
            }

        } else {
            // A single volume exports only itself and supplies its own domain, UID, WWN and array
            // UID.
            volumesTobeExported.add(volume);
            volumeDomain = volume.getDomain();
            uid = volume.getUID();
            wwn = volume.getWWN();
            arrayUID = volume.getArrayUID();
            isVolumeSet = false;
        }

        TPDHost host = null;
        TPDObjectSet hostSet = null;
        TPDHost vlunHost = null;
        List<TPDHost> hostList = new ArrayList<TPDHost>();

        String hostDomain = null;

        // Look up the host or host set by name and collect the hosts to export to
        if (createVlun.getHostName() != null) {
            host = ConfigUtil.getTPDBaseObjectByName(createVlun.getHostName(), hosts);
            hostSet = ConfigUtil.getObjectSetByCmdName(createVlun.getHostName(), objSets);

            if (host != null && hostSet != null) {
                throw new TPDOperationException("Do not mix host with host sets");
            }

            if (host == null && hostSet == null) {
                throw new TPDOperationException("Host or Host set does not exist for given name");
            }

            // A host set contributes its domain and every member that resolves to a known host,
            // and a plain host contributes itself. When no host name was given, hostList stays
            // empty and hostDomain stays null.
            if (hostSet != null) {

                if(hostSet.getType()!=TPDObjectSetType.HOST)
                {
                    throw new TPDOperationException(" Not a Host set " + createVlun.getHostName(), 1);
                }

                hostDomain = hostSet.getDomain();

                if(hostSet.getMembers() !=null)
                {
                    for (String hostname: hostSet.getMembers())
                    {

                        vlunHost = ConfigUtil.getTPDBaseObjectByName(hostname, hosts);
                        if (vlunHost != null) {
                            hostList.add(vlunHost);
                        }
                    }
                }
            } else {
                hostList.add(host);
                hostDomain = host.getDomain();
            }
        }

        // The object-set overload is used so that a volume set reserves a block of consecutive IDs
        // starting at the requested one.
        long vlunID = MimickerVlunsFactory.getVLunID(createVlun.getLunID(),
                createVlun.getName(), createVlun.getHostName(), vluns, objSets);

        if (vlunID == -1) {
            throw new IllegalArgumentException("Invalid vlun id: " + createVlun.getLunID());
        }

        TPDPort port = MimickerPortFactory.getPortByName(createVlun.getPortLpid(), ports);

        // Fails only when a port was named but no port of that name was found.
        if ((createVlun.getPortLpid() != null) && (port == null)) {
            throw new TPDOperationException(" Port " + createVlun.getPortLpid() + " does not exist.", 1);
        }

        // Port-only export, with no host side resolved. It is refused for a volume or set in a
        // domain. It gets a template of type "port" with no host UID, then one VLUN per host path
        // on that port for each volume, comparing the path's port and the lpid in string form.
        if ((port != null) && (host == null) && (hostSet == null)) {
            if (volumeDomain != null) {
                throw new TPDOperationException(" Volume set or volume is exported to domain " + volumeDomain, 1);
            }

            MimickerVlunsFactory.createTemplateVlun(createVlun, vlunID, vluns, arrayUID, wwn, uid, null, "port",
                dataTrackerInfo, hostDomain);

            for (TPDVolume tpdVolume: volumesTobeExported) {
                for (TPDHostPath hostPath: hostPathList) {
                    //If host is null, port is provided, then create port VLUN without host
                    if ((hostPath.getPort() != null) && hostPath.getPort().toString().equals(port.getLpid().toString())) {
                        if (hostPath.getType() == TPDPortType.FC) {
                            MimickerVlunsFactory.createFCVlun(createVlun, vlunID, vluns, (TPDFCHostPath) hostPath,
                                tpdVolume, "port", dataTrackerInfo);
                        } else if (hostPath.getType() == TPDPortType.ISCSI) {
                            MimickerVlunsFactory.createISCSIVlun(createVlun, vlunID, vluns, (TPDISCSIHostPath) hostPath,
                                tpdVolume, "port", dataTrackerInfo);
                        }
                    }
                }
                // Each exported volume takes the next ID: a three-member set requested at 10 takes
                // 10, 11 and 12, and the template keeps 10.
                vlunID++;
            }
        } else {

            // Hosts with no domain, or in the federation domain set, may take any volume;
            // otherwise the volume must carry the same domain, so a domain host with a domain-less
            // volume, or with a volume in another domain, throws.
            if ((hostDomain == null) || (hostDomain.equals("set:.sys_federation_domain_set"))) // default domain allowed
            {
            } else if (((volumeDomain != null) && (hostDomain == null)) || ((volumeDomain == null) && (hostDomain != null))
                || ((volumeDomain != null) && (hostDomain != null) && (!volumeDomain.equals(hostDomain)))) {
                throw new TPDOperationException(" Host and volume are not in same domain ", 1);
            }

            // The template type is "host set" with the set's UID for a host set, otherwise the
            // host's UID with "matched set" when a port was also named and "host" when not;
            // removeVlun matches these same strings when deciding what a remove request may take
            // out.
            String type,hostUID;
            // pick the template VLUN type from the given host, host set and port
            if(hostSet!=null)
            {
                type  ="host set";
                hostUID = hostSet.getUID();
            }
            else {

                hostUID = host.getUID();
                if (port != null) {
                    type="matched set";
                } else {
                    type = "host";
                }
            }
            MimickerVlunsFactory.createTemplateVlun(createVlun, vlunID, vluns, arrayUID, wwn, uid, hostUID, type,dataTrackerInfo,
                hostDomain);

            // For every exported volume, a host path gets an FC or iSCSI VLUN when it belongs to a
            // collected host and has a port. When a port was named, the path must also sit on that
            // port by name. iSCSI paths are used only when they have no domain. All hosts share
            // one ID per volume, and the ID then advances as in the port-only branch.
            for (TPDVolume tpdvolume: volumesTobeExported) {
                for (TPDHostPath hostPath: hostPathList) {
                    for (TPDHost tpdhost: hostList) {
                        if (tpdhost.getName().equals(hostPath.getHostName())
                            && (hostPath.getPort() != null)
                            && (port == null || port.getName().equals(hostPath.getPort().toString()))) {
                            if (hostPath.getType() == TPDPortType.FC) {
                                MimickerVlunsFactory.createFCVlun(createVlun, vlunID, vluns, (TPDFCHostPath) hostPath,
                                    tpdvolume, type, dataTrackerInfo);
                            } else if ((hostPath.getDomain() == null) && (hostPath.getType() == TPDPortType.ISCSI)) {
                                MimickerVlunsFactory.createISCSIVlun(createVlun, vlunID, vluns,
                                    (TPDISCSIHostPath) hostPath, tpdvolume, type, dataTrackerInfo);
                            }
                        }
                    }
                }
                vlunID++;
            }
        }
    }

    /**
     * Builds an active FC VLUN for one volume on one host path and appends it to vluns. The array
     * UID comes from the request when set, else from the volume. The host WWN and volume WWN are
     * stored as lowercase hex strings, so a value of 255 becomes "ff".
     */
    public static void createFCVlun(final TPDCreateVlun createVlun, long vlunID, List<TPDVlun> vluns, TPDFCHostPath path,
        TPDVolume volume, String type, Configuration.DataTrackerInfo dataTrackerInfo) throws TPDOperationException {
        String arrayUID = createVlun.getArrayUID();

        if (arrayUID == null) {
            arrayUID = volume.getArrayUID();
        }
        TPDVlunFC vlunFC = new TPDVlunFC();
        vlunFC.setID(vlunID);
        vlunFC.setOverallState(TPDOverallState.UNKNOWN);
        vlunFC.setVolumeName(volume.getName());
        vlunFC.setHostName(path.getHostName());
        vlunFC.setLpid(path.getPort());
        vlunFC.setWWN(path.getHostWWN().toString(16));
        vlunFC.setPortType(TPDPortType.FC);
        vlunFC.setMonitorInterval(0);
        vlunFC.setVolumeWwn(volume.getWWN().toString(16));

        // The type string, such as "host", "port", "matched set" or "host set", is turned into an
        // xlat type by MimickerDataTrackerFactory using the given dataTrackerInfo.
        TPDXlatType xlatType = MimickerDataTrackerFactory.getTPDXlatType(type, "gettypesxlatInd", "vlmtype",
            dataTrackerInfo);
        vlunFC.setType(xlatType);

        // Multipath and failed-path policies are fixed at code 0 with "Unknown" text, the same as
        // in the iSCSI and template builders.
        TPDOpXlatType multiPathType = TPDOpXlatType.build(new BigInteger("0"), "Unknown", "Unknown");
        vlunFC.setMultiPathType(multiPathType);
        TPDOpXlatType failedPathPolicy = TPDOpXlatType.build(new BigInteger("0"), "Unknown", "Unknown");
        vlunFC.setFailedPathPolicy(failedPathPolicy);

        vlunFC.setArrayUID(arrayUID);
        vlunFC.setActiveUIDs(null);
        vlunFC.setActive(true);

        // The VLUN's UID is derived by TPDUidUtil from the array UID, the volume UID and the
        // path's UID, before the object is appended.
        TPDUidUtil.setUID(arrayUID, vlunFC, volume.getUID(), path.getUID());
        vluns.add(vlunFC);
    }

    /**
     * Builds and appends an active iSCSI VLUN like createFCVlun, with four differences. It stores
     * no host WWN. It copies the path's iSCSI name. It sets the parent UID to the array UID. It
     * derives the UID from the path's host UID rather than the path UID.
     */
    public static void createISCSIVlun(final TPDCreateVlun createVlun, long vlunID, List<TPDVlun> vluns,
        TPDISCSIHostPath path, TPDVolume volume, String type, Configuration.DataTrackerInfo dataTrackerInfo)
        throws TPDOperationException {

        TPDVlunISCSI vlunISCSI = new TPDVlunISCSI();
        vlunISCSI.setID(vlunID);
        vlunISCSI.setOverallState(TPDOverallState.UNKNOWN);
        vlunISCSI.setVolumeName(volume.getName());
        vlunISCSI.setHostName(path.getHostName());
        vlunISCSI.setLpid(path.getPort());
        vlunISCSI.setPortType(TPDPortType.ISCSI);
        vlunISCSI.setVolumeWwn(volume.getWWN().toString(16));
        vlunISCSI.setMonitorInterval(0);

        TPDXlatType xlattype = MimickerDataTrackerFactory.getTPDXlatType(type, "gettypesxlatInd", "vlmtype",
            dataTrackerInfo);
        vlunISCSI.setType(xlattype);

        TPDOpXlatType multiPathType = TPDOpXlatType.build(new BigInteger("0"), "Unknown", "Unknown");
        vlunISCSI.setMultiPathType(multiPathType);
        TPDOpXlatType failedPathPolicy = TPDOpXlatType.build(new BigInteger("0"), "Unknown", "Unknown");
        vlunISCSI.setFailedPathPolicy(failedPathPolicy);

        vlunISCSI.setISCSIName(path.getISCSIName());
        String arrayUID = createVlun.getArrayUID();
        if (arrayUID == null) {
            arrayUID = volume.getArrayUID();
        }
        // For now just use teh ArrayUID as the parentUID.
        vlunISCSI.setParentUID(arrayUID);
        vlunISCSI.setArrayUID(arrayUID);

        vlunISCSI.setActive(true);

        TPDUidUtil.setUID(arrayUID, vlunISCSI, volume.getUID(), path.getHostUID());
        vluns.add(vlunISCSI);

    }

    /**
     * Builds the inactive template VLUN that stands for a whole export request. It carries the
     * requested volume or set name and host or host set name, port type UNKNOWN, and a UID derived
     * from the volume-side UID and the host-side UID. The host-side UID is null for a port-only
     * export. For a volume set the WWN argument is 0, stored as "0".
     */
    public static void createTemplateVlun(final TPDCreateVlun createVlun, long vlunID, List<TPDVlun> vluns,
        String arrayUID, BigInteger wwn, String volumeId, String hostuid, String type,
        Configuration.DataTrackerInfo dataTrackerInfo, String domain) throws TPDOperationException {

        TPDVlun vlun = new TPDVlun();
        vlun.setID(vlunID);
        vlun.setHostName(createVlun.getHostName());
        vlun.setOverallState(TPDOverallState.UNKNOWN);
        vlun.setVolumeName(createVlun.getName());
        vlun.setPortType(TPDPortType.UNKNOWN);
        vlun.setVolumeWwn(wwn.toString(16));
        vlun.setMonitorInterval(0);

        TPDXlatType xlattype = MimickerDataTrackerFactory.getTPDXlatType(type, "gettypesxlatInd", "vlmtype",
            dataTrackerInfo);
        vlun.setType(xlattype);

        TPDOpXlatType multiPathType = TPDOpXlatType.build(new BigInteger("0"), "Unknown", "Unknown");
        vlun.setMultiPathType(multiPathType);
        TPDOpXlatType failedPathPolicy = TPDOpXlatType.build(new BigInteger("0"), "Unknown", "Unknown");
        vlun.setFailedPathPolicy(failedPathPolicy);
        // For now just use the ArrayUID as the parentUID.
        vlun.setParentUID(arrayUID);
        vlun.setArrayUID(arrayUID);
        // Templates are inactive, so getVluns(false) returns them while getVluns(true) returns
        // only the per-path VLUNs.
        vlun.setActive(false);
        if (domain != null) {
            vlun.setDomain(domain);
        }
        TPDUidUtil.setUID(arrayUID, vlun, volumeId, hostuid);

        // The lpid is parsed by TPDLpid.buildFrom only when the request named a port; other
        // templates keep no lpid.
        String lpidString = createVlun.getPortLpid();
        if (lpidString != null) {
            TPDLpid lpid = TPDLpid.buildFrom(lpidString);
            vlun.setLpid(lpid);
        }

        vluns.add(vlun);
    }

    /**
     * Removes the VLUNs a remove request names: each one whose ID lies in the requested block,
     * whose volume is the named volume or a member of the named volume set, and whose type plus
     * host or port match the request. Throws TPDOperationException for missing fields, an unknown
     * ID or name, an ambiguous name, or when nothing matches.
     */
    public static void removeVlun(List<TPDVlun> vlunList, TPDRemoveVlun removeVlun, List<TPDObjectSet> objSets,
        List<TPDHost> hosts, List<TPDVolume> volumes) throws TPDOperationException {

        String[] hostObjectName;
        String[] volObjectName;

        if (removeVlun.getName() == null) {
            throw new TPDOperationException(
                " removeVlun " + removeVlun.getName() + "  require name.", 1);
        }

        String vlunVolumeName = removeVlun.getName();
        // Check required parameter removeVlun.getName(), this volume name maybe of vol or of vvset
        if (StringUtils.isEmpty(vlunVolumeName) || StringUtils.isEmpty(String.valueOf(removeVlun.getLunID()))) {
            throw new TPDOperationException("Remove Vlun requires a volume name and lunID", 1);
        }

        // Check required paramter removeVlun.getHostname or removeVlun.getportlpid
        if (StringUtils.isEmpty(removeVlun.getHostName()) && StringUtils.isEmpty(removeVlun.getPortLpid())) {
            throw new TPDOperationException("Host name and portlpid  both cant not be null for remove Vlun ", 1);
        }

        // Check that a vlun with the given lunID exists
        if (ConfigUtil.getTPDBaseObjectById(String.valueOf(removeVlun.getLunID()), vlunList) == null) {
            throw new TPDOperationException(
                " Vlun" + String.valueOf(removeVlun.getLunID()) + " does not exists.", 1);
        }

        // The host set found by the request's host name is renamed in place to "set:" plus its
        // name for the rest of the call; the host-set match below then requires the request's host
        // name to equal that prefixed form. Because the shared object is changed, the finally
        // block must undo it.
        TPDObjectSet hostObjSet = ConfigUtil.getObjectSetByCmdName(removeVlun.getHostName(), objSets);
        TPDObjectSet volObjSet = null;
        if (hostObjSet != null) {
            hostObjSet.setName("set:" + hostObjSet.getName());
        }

        // Everything after the rename sits inside try, so the finally block restores the set names
        // both on success and on every exception thrown below.
        try {
        if (removeVlun.getHostName() != null) {
            TPDHost host = ConfigUtil.getTPDBaseObjectByName(removeVlun.getHostName(), hosts);
            if (host != null && hostObjSet != null) {
                throw new TPDOperationException("Do not mix host with host sets");
            }
            if (host == null && hostObjSet == null) {
                throw new TPDOperationException("Host or Host set does not exist for given name");
            }
        }

        //Get volumeset or volume name
        volObjSet = ConfigUtil.getObjectSetByCmdName(removeVlun.getName(), objSets);

        if (volObjSet != null) {
            // The volume set is renamed the same way and restored in finally.
            volObjSet.setName("set:" + volObjSet.getName());
        }

        TPDVolume volume = ConfigUtil.getTPDBaseObjectByName(removeVlun.getName(), volumes);

        //Throws exception if both volume and vvset exits with same name.
        if (volume != null && volObjSet != null) {
            throw new TPDOperationException("Do not mix volume with volume sets");
        }
        if (volume == null && volObjSet == null) {
            throw new TPDOperationException(
                "Volume or volume set name" + removeVlun.getName() + " does not exist.", 1);
        }

        TPDVlun vlunToRemove = null;
        List<TPDVlun> vlunListToRemove = new ArrayList<TPDVlun>();

        List<Long> lunId = new ArrayList<Long>();

        //If No volumeset exists then only remove single lunID
        if (volObjSet != null) {
            //loop through lunID to lunID+memberCount
            long memberCount = volObjSet.getMemberCount();
            // A volume set covers IDs lunID through lunID + memberCount - 1, mirroring the block
            // createVlun assigns; a volume covers only lunID. Example: lunID 10 with three members
            // gives 10, 11 and 12.
            for (long l = 0; l < memberCount; l++) {
                lunId.add((removeVlun.getLunID() + l));
            }
        } else {
            lunId.add(Long.valueOf(removeVlun.getLunID()));
        }
        //loop all vluns to remove all for all vvSet.getMembers  and port
        for (TPDVlun vlun: vlunList) {
            //Check that the vlun volume name is equal to "set name" which is passed in command.
            if (lunId.contains(vlun.getID())) {
                // A VLUN with an ID in the block but another volume name stays a candidate only
                // when the named set is a VOLUME set that lists that volume; otherwise it is
                // skipped.
                if (!vlun.getVolumeName().equals(removeVlun.getName())) {
                    if ((volObjSet == null) || (volObjSet.getMembers() == null)) {
                        continue;
                    } else if (!volObjSet.getType().name().equals(TPDObjectSetType.VOLUME.name())) {
                        continue;
                    } else if (!volObjSet.getMembers().contains(vlun.getVolumeName())) {
                        continue;
                    }
                }
            } else {
                continue;
            }

            // The VLUN's type text decides which request may remove it: "port" needs only the
            // matching port, "matched set" needs both port and host, "host" needs the host, and
            // "host set" needs the prefixed set name as host name.
            String vlunType = vlun.getType().getShortDescription();

            // Check if port name is provided
            if ((removeVlun.getPortLpid() != null) && (vlun.getLpid() != null)
                && removeVlun.getPortLpid().equals(vlun.getLpid().toString())) {
                if (vlunType.equals("port")) {
                    vlunToRemove = vlun;
                    vlunListToRemove.add(vlunToRemove);
                } else if ((removeVlun.getHostName() != null) && (vlun.getHostName() != null)
                    && removeVlun.getHostName().equals(vlun.getHostName()) && vlunType.equals("matched set")) {
                    vlunToRemove = vlun;
                    vlunListToRemove.add(vlunToRemove);
                }
            }

            //Check if it is single host
            if ((removeVlun.getHostName() != null) && (vlun.getHostName() != null)
                && removeVlun.getHostName().equals(vlun.getHostName()) && vlunType.equals("host")) {
                vlunToRemove = vlun;
                vlunListToRemove.add(vlunToRemove);
            }

            if ((hostObjSet != null) && (removeVlun.getHostName() != null)
                && removeVlun.getHostName().equals(hostObjSet.getName())
                && hostObjSet.getType().name().equals(TPDObjectSetType.HOST
                .name()) && vlunType.equals("host set")) {
                vlunToRemove = vlun;
                vlunListToRemove.add(vlunToRemove);
            }
        }
        // Nothing is removed unless at least one VLUN matched.
        if (vlunListToRemove.size() == 0) {
            throw new TPDOperationException(" Vlun does not exist", 1);
        }

        // removeAll drops every list entry equal to one of the collected VLUNs.
        vlunList.removeAll(vlunListToRemove);
        } finally {

        // Splitting "set:name" on "set:" gives an empty first element and the original name
        // second, so "set:hs1" restores "hs1".
        if (hostObjSet != null) {
            hostObjectName = hostObjSet.getName().split("set:");
            hostObjSet.setName(hostObjectName[1]);
        }
        if (volObjSet != null) {
            volObjectName = volObjSet.getName().split("set:");
            volObjSet.setName(volObjectName[1]);
        }
        }
    }

    /**
     * Returns a new list of the VLUNs whose active flag equals the argument, in list order,
     * holding the source list's monitor while iterating; the source list is left as it was.
     */
    public static List<TPDVlun> getVluns(boolean active, List<TPDVlun> vluns) {
        List<TPDVlun> luns = new ArrayList<TPDVlun>();
        synchronized (vluns) {
            Iterator<TPDVlun> itor = vluns.iterator();
            while (itor.hasNext()) {
                TPDVlun vlun = itor.next();
                if (vlun.isActive() != active) {
                    continue;
                }
                luns.add(vlun);
            }
        }
        return luns;
    }

    /**
     * Loads the named class and collects the results of its declared methods whose names start
     * with "get" but not "getDefault", each called with no arguments and cast to TPDBaseObject.
     * Any failure is printed, for example an unknown class, an instance method or a result of
     * another type. The objects gathered before it are returned, so the list can be partial or
     * empty.
     */
    public static List<TPDBaseObject> buildDefaultUsingReflection(String className) {
        ArrayList<TPDBaseObject> defaultList = new ArrayList<TPDBaseObject>();
        try {
            Class factoryClass = Class.forName(className);
            Method[] factoryMethods = factoryClass.getDeclaredMethods();

            if ((factoryMethods == null) || (factoryMethods.length < 1)) {
                return defaultList;
            }

            for (int i = 0; i < factoryMethods.length; i++) {
                Method method = factoryMethods[i];
                String methodName = method.getName().trim();

                if ((methodName != null) && (methodName.length() > 0)) {
                    if (methodName.startsWith("get") && !methodName.startsWith("getDefault")) {
                        method.setAccessible(true);
                        // Method.invoke takes a null argument array as no arguments, and a null
                        // target works only for static methods; getDeclaredMethods returns methods
                        // in no fixed order, so the result order is not fixed either.
                        Object obj = method.invoke(null, null);
                        TPDBaseObject tpdObj = (TPDBaseObject) obj;

                        defaultList.add(tpdObj);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultList;
    }

    /**
     * Creates active VLUNs for volumes newly added to a volume set that a template VLUN exports.
     * If the template VLUN exports the volume set to a host, each member volume is exported to that host.
     * If the template VLUN exports the volume set to a host set, each member volume is exported to every member host.
     * Created VLUN IDs start at the template LUN ID + (vvSet.MemberCount - added member count) and go up in steps of 1.
     *
     * @param templateVlun template VLUN of the volume set export
     * @param memberVols names of the member volumes to export
     */
    public static void createActiveVlunsForVolumeSetMembers(final TPDVlun templateVlun,
        final String[] memberVols, List<TPDVlun> vluns, List<TPDVolume> volumes, List<TPDHostPath> hostPathList,
        List<TPDObjectSet> objSets, Configuration.DataTrackerInfo dataTrackerInfo) throws TPDOperationException {

        // Nothing happens without a template or member names, or when the template's volume name
        // does not resolve to an object set.
        if ((templateVlun == null) || (memberVols == null) || (memberVols.length == 0)) {
            return;
        }

        TPDObjectSet vvSet = ConfigUtil.getObjectSetByCmdName(templateVlun.getVolumeName(), objSets);

        if (vvSet == null) {
            return;
        }

        List<String> hostNames = new ArrayList<String>();
        // The template's host name is first looked up as an object set: a set supplies its
        // members, otherwise the name is used as a single host.
        TPDObjectSet hostSet = ConfigUtil.getObjectSetByCmdName(templateVlun.getHostName(), objSets);

        if (hostSet != null) {
            if (hostSet.getMembers() != null) {
                hostNames.addAll(hostSet.getMembers());
            }
        } else {
            hostNames.add(templateVlun.getHostName());
        }

        List<TPDVolume> volumesTobeExported = new ArrayList<TPDVolume>();

        // Member names with no matching volume are skipped without error.
        for (String vvName: memberVols) {
            TPDVolume volumeTobeExport = ConfigUtil.getTPDBaseObjectByName(vvName, volumes);

            if (volumeTobeExport != null) {
                volumesTobeExported.add(volumeTobeExport);
            }
        }

        for (String hostName: hostNames) {
            // Each host restarts from the same start ID, so every host sees a given member at the
            // same LUN. Example: a template at 10 and a set now holding 5 members, 2 of them new,
            // gives 10 + 3 = 13 and then 14.
            long vlunID = templateVlun.getID() + (vvSet.getMemberCount() - memberVols.length);

            for (TPDVolume tpdVolume: volumesTobeExported) {

                for (TPDHostPath hostPath: hostPathList) {

                    if ((hostPath.getPort() != null) && hostName.equals(hostPath.getHostName())) {
                        // A request is built for each matching path from the member's name, the ID
                        // as a string and the host name; createFCVlun and createISCSIVlun read its
                        // array UID and fall back to the volume's when it is null.
                        final TPDCreateVlun createVlun = new TPDCreateVlun(tpdVolume.getName(), 1, String
                            .valueOf(vlunID), null, hostName, false, true);
                        if (hostPath.getType() == TPDPortType.FC) {
                            // These active VLUNs are created with the template's type.
                            MimickerVlunsFactory.createFCVlun(createVlun, vlunID, vluns, (TPDFCHostPath) hostPath,
                                tpdVolume, templateVlun.getType().getShortDescription(), dataTrackerInfo);
                        } else if (hostPath.getType() == TPDPortType.ISCSI) {
                            MimickerVlunsFactory.createISCSIVlun(createVlun, vlunID, vluns, (TPDISCSIHostPath) hostPath,
                                tpdVolume, templateVlun.getType().getShortDescription(), dataTrackerInfo);
                        }
                    }
                }
                // The ID advances once per volume, not per path, so all paths of one host share a
                // volume's ID.
                vlunID++;
            }
        }
    }

    /**
     * Removes the active VLUNs that export any named member volume to the template's host or
     * host-set members within the template's LUN block. It returns without change when inputs are
     * missing, the set is unknown, or no VLUN is active.
     */
    public static void removeActiveVlunsForVolumeSetMembers(final TPDVlun templateVlun, final String[] memberVols,
        List<TPDVlun> vluns, List<TPDObjectSet> objSets) throws TPDOperationException {
        if ((templateVlun == null) || (memberVols == null) || (memberVols.length == 0)) {
            return;
        }

        final TPDObjectSet vvSet = ConfigUtil.getObjectSetByCmdName(templateVlun.getVolumeName(), objSets);

        if (vvSet == null) {
            return;
        }

        // Only active VLUNs are considered, so the inactive template itself is never removed here.
        List<TPDVlun> activeVluns = getVluns(true, vluns);

        if (TPDCollectionUtil.nullOrEmpty(activeVluns)) {
            return;
        }

        List<String> volNames = Arrays.asList(memberVols);

        List<String> hostNames = new ArrayList<String>();
        TPDObjectSet hostSet = ConfigUtil.getObjectSetByCmdName(templateVlun.getHostName(), objSets);

        if (hostSet != null) {
            if (hostSet.getMembers() != null) {
                hostNames.addAll(hostSet.getMembers());
            }
        } else {
            hostNames.add(templateVlun.getHostName());
        }

        // The block starts at the template ID and spans the set's current member count: a template
        // at 10 with 3 members covers 10 to 12.
        long lunIDBegin = templateVlun.getID(); // inclusive
        long lunIDEnd = lunIDBegin + vvSet.getMemberCount(); // exclusive

        List<TPDVlun> vlunsToRemove = new ArrayList<TPDVlun>();

        for (TPDVlun activeVlun: activeVluns) {
            long activeLunID = activeVlun.getID();

            if (volNames.contains(activeVlun.getVolumeName())
                && hostNames.contains(activeVlun.getHostName())
                && (lunIDBegin <= activeLunID && activeLunID < lunIDEnd)) {
                vlunsToRemove.add(activeVlun);
            }
        }
        // Removal runs after the scan and works on the caller's list rather than the filtered
        // copy.
        vluns.removeAll(vlunsToRemove);
    }
}
