/*
 * Makes host and host-set operations work against the in-memory Configuration held in the
 * inherited config field. Several overrides first call the parent and, when it throws
 * UnsupportedOperationException (or returns null or a non-list value), answer locally instead. The
 * host-set and CHAP methods work straight on config's host and object-set lists. findObject looks
 * up objects by name, and updateStringList keeps each host's set names and each set's member list
 * in step. After changing hosts or sets, most methods run HOST and OBJECT_SET polls on the array
 * UID so the change is picked up.
 */
package com.hp.tpd.provisioning.web.v1.service;

import com.hp.tpd.mimicker.comm.TPDMimickerConnector;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.zennoro.inform.api.internal.util.TPDPollExecutorUtil;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostDescriptors;
import com.zennoro.inform.data.host.TPDHostOsPersona;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDSetHostChap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.opdef.TPDParamPersonaList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class HostTPDMimickerConnector extends TPDMimickerConnector {
    /**
     * Each constructor only forwards to the parent, so connection setup and the config state used
     * below come from the superclass.
     */
    public HostTPDMimickerConnector(String connectionIP) throws Exception {
        super(connectionIP);
    }

    public HostTPDMimickerConnector(Configuration config, String connectionIP) {
        super(config, connectionIP);
    }

    public HostTPDMimickerConnector(TPDCommInfo server) throws Exception {
        super(server);
    }

    public HostTPDMimickerConnector(TPDCommInfo server, boolean tempConnection) throws Exception {
        super(server, tempConnection);
    }

    public HostTPDMimickerConnector(Configuration config, TPDCommInfo server, boolean tempConnection) {
        super(config, server, tempConnection);
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.mimicker.comm.TPDMimickerConnector#createHost(com.zennoro.inform.data.host.op.TPDCreateHost)
     */
    @Override
    public void createHost(TPDCreateHost createhost) throws TPDException {
        // The local fallback runs only when the parent reports the operation as unsupported; any
        // other exception from the parent propagates unchanged.
        try {
            super.createHost(createhost);
        } catch (UnsupportedOperationException ex) {
            boolean foundHost = false;
            TPDHost tpdHost;
            // The name match uses equals, so it is exact and case-sensitive, and an existing name
            // ends the create with a 409.
            for (TPDBaseObject baseObject : config.getHosts()) {
                tpdHost = (TPDHost) baseObject;
                if (tpdHost.getName().equals(createhost.getName())) {
                    foundHost = true;
                    break;
                }
            }
            if (foundHost) {
                throw new TPDException("Host Set already exists", 409);
            }
            Random random = new Random();
            // The ID is a random long and may be negative; the UID is the name with the ID
            // appended, so name "h1" and ID 42 give "h142".
            Long id = new Long(random.nextLong());
            String name = createhost.getName();
            // A new host starts with persona 1, both CHAP sides disabled, empty descriptors and no
            // set names. Its parent UID is the array UID taken from the request.
            tpdHost = TPDHost.newBuilder().setID(id).setName(name).setUID(name + id.toString())
                             .setPersona(1L).setUaRepLun(false).setInitChapEnabled(false).setTargetChapEnabled(false)
                             .setDescriptors(TPDHostDescriptors.newBuilder().build()).setParentUID(createhost.getArrayUID())
                             .setArrayUID(createhost.getArrayUID()).setSetNames(null).build();
            config.getHosts().add(tpdHost);

            // Both HOST and OBJECT_SET polls run because set membership is viewed from both the
            // host and the set side.
            TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.HOST);
            TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.OBJECT_SET);

        }
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.mimicker.comm.TPDMimickerConnector#deleteHost(com.zennoro.inform.data.base.op.TPDBaseOp)
     */
    @Override
    public void deleteHost(TPDBaseOp removehost) throws TPDException {
        // There is no parent call here; the host is looked up only by its name in
        // config.getHosts().
        boolean foundHost = false;
        TPDHost tpdHost;
        for (TPDBaseObject baseObject : config.getHosts()) {
            tpdHost = (TPDHost) baseObject;
            if (!tpdHost.getName().equals(removehost.getName())) {
                continue;
            }
            // The host is removed from the batched data kept for TPDHost, and the loop breaks
            // right after. As a result only the first host with that name is removed.
            config.getBatchedHostData().get(TPDHost.class).remove(baseObject);
            TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.HOST);
            TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.OBJECT_SET);

            foundHost = true;
            break;
        }
        // A name with no matching host gives a 404.
        if (!foundHost) {
            throw new TPDException("Host Set not found", 404);
        }
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.mimicker.comm.TPDMimickerConnector#isAllowed(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public boolean isAllowed(String opName, String subCmd1, String subCmd2, String paramName) {
        try {
            return super.isAllowed(opName, subCmd1, subCmd2, paramName);
        } catch (UnsupportedOperationException ex) {
            // When the parent cannot answer, only the createhost PERSONA parameter is allowed; any
            // other unsupported query rethrows the original exception.
            if ("createhost".equals(opName) && "PERSONA".equals(paramName)) {
                return true;
            }
            throw ex;
        }
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.mimicker.comm.TPDMimickerConnector#getParameterValue(java.lang.String, java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public Object getParameterValue(String opName, String subCmd1, String subCmd2, String paramName) {

        try {
            Object paramValue = super.getParameterValue(opName, subCmd1, subCmd2, paramName);
            // A non-list answer from the parent is treated as unsupported, so it falls through to
            // the fixed persona list below.
            if (!(paramValue instanceof List<?>)) {
                throw new UnsupportedOperationException();
            }
            return paramValue;
        } catch (UnsupportedOperationException ex) {

            if ("createhost".equals(opName) && "PERSONA".equals(paramName)) {

                // The two arrays are parallel: index i pairs a name with an ID, for example
                // "HPUX-Legacy" with 7. The loop runs over personaNames.length, so both arrays
                // must keep the same length.
                String[] personaNames = {"Generic", "HPUX-Legacy", "AIX-Legacy", "EGENERA"};
                long[] personaIds = {1L, 7L, 8L, 9L};
                List<TPDHostOsPersona> personaList = new ArrayList<>();

                for (int i = 0; i < personaNames.length; i++) {
                    TPDHostOsPersona persona = new TPDHostOsPersona();
                    persona.setName(personaNames[i]);
                    persona.setID(personaIds[i]);
                    personaList.add(persona);
                }

                return new TPDParamPersonaList(personaList, true);
            }
            throw ex;
        }
    }

    /* (non-Javadoc)
     * @see com.hp.tpd.mimicker.comm.TPDMimickerConnector#getHostOs2PersonaList()
     */
    @Override
    public List<TPDHostOsPersona> getHostOs2PersonaList() {
        try {
            List<TPDHostOsPersona> osList = super.getHostOs2PersonaList();
            // A null list from the parent is handled like an unsupported call.
            if (null == osList) {
                throw new UnsupportedOperationException();
            }
            return osList;
        } catch (UnsupportedOperationException ex) {
            // These IDs match the persona fallback above, so OS name i maps to the persona with
            // the same ID; for example "AIX" gets 8, the ID of "AIX-Legacy".
            String[] osNames = {"Windows 2003", "HP-UX", "AIX", "Egenera"};
            long[] personaIds = {1L, 7L, 8L, 9L};
            List<TPDHostOsPersona> osList = new ArrayList<>();

            for (int i = 0; i < osNames.length; i++) {
                TPDHostOsPersona os = new TPDHostOsPersona();
                os.setName(osNames[i]);
                os.setID(personaIds[i]);
                osList.add(os);
            }
            return osList;
        }
    }

    /**
     * Creates a Host Set based on the specified parameters
     *
     * @param   createObjSet    Host Set create parameters
     *
     * @throws  TPDException    exception resulting from INFORM error,
     *                          409 variant if Host Set name already exists
     */
    @Override
    public void createObjectSet(TPDCreateObjectSet createObjSet) throws TPDException {
        String hostSetName = createObjSet.getName();
        // The duplicate check covers every object set, whatever its type.
        TPDObjectSet foundHostSet = findObject(hostSetName, config.getObjSets());
        if (foundHostSet != null) {
            throw new TPDException("Host Set already exists", 409);
        }

        Random random = new Random();
        TPDObjectSet.Builder objectSetBuilder = TPDObjectSet.newBuilder();

        // The ID comes from ConfigUtil based on the existing sets. The array UID falls back to the
        // configured array when the request gives none.
        Long id = new Long(ConfigUtil.getNextTPDBaseObjectId(config.getObjSets()));
        String arrayUID = createObjSet.getArrayUID() != null ? createObjSet.getArrayUID() : config.getArray().getArrayUID();
        objectSetBuilder.setType(TPDObjectSetType.HOST).setID(id).setName(hostSetName).setArrayUID(arrayUID);

        // sync Host membership w/ Host Set membership
        List<String> hostsToAdd = Arrays.asList(createObjSet.getObjectsAdd());
        // Each listed host must exist. On a missing host the 404 is thrown mid-loop: hosts handled
        // before it keep the new set name, and the set itself is never stored.
        for (String hostName : hostsToAdd) {
            TPDHost host = findObject(hostName, config.getHosts());
            if (host == null) {
                throw new TPDException("Host does not exist", 404);
            }
            // updateStringList skips names already present, so a host listed twice is added only
            // once on both sides.
            host.setSetNames(updateStringList(host.getSetNames(), hostSetName, true));
            objectSetBuilder.setMembers(updateStringList(objectSetBuilder.getMembers(), hostName, true));
        }

        TPDObjectSet newHostSet = objectSetBuilder.build();

        // set UID properly based on new object
        TPDUidUtil.setUID(arrayUID, newHostSet);

        config.getObjSets().add(newHostSet);

        TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.HOST);
        TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.OBJECT_SET);
    }

    /**
     * Modifies a Host Set based on the specified parameters
     *
     * @param   setObjSet       TPDObjectSet modify parameters
     *
     * @throws  TPDException    exception resulting from INFORM error, 404 variant if Host Set not found
     */
    @Override
    public void modifyObjectSet(TPDSetObjectSet setObjSet) throws TPDException {

        TPDObjectSet hostSet;

        String hostSetName = setObjSet.getName();
        hostSet = findObject(hostSetName, config.getObjSets());
        // A set of another type counts as not found and also gives a 404.
        if (hostSet == null || hostSet.getType() != TPDObjectSetType.HOST) {
            throw new TPDException("Host Set does not exist", 404);
        }

        // need to do a couple things as referenced from the Host or Host Set side for consistency
        // 1) for removed members, need to remove Host Set from their set_names
        // 2) for removed members, need to remove Host from Host Set membership
        // 3) for added members, need to add Host Set to their set_names
        // 4) for added members, need to add Host to Host Set membership

        List<String> hostsToRemove = Arrays.asList(setObjSet.getObjectsRemove());
        TPDHost host;
        // Removals are applied before additions, so a host named in both lists ends up as a
        // member.
        for (String hostName : hostsToRemove) {
            host = findObject(hostName, config.getHosts());
            if (host == null) {
                throw new TPDException("Host does not exist", 404);
            }
            host.setSetNames(updateStringList(host.getSetNames(), hostSetName, false));
            // Each change builds a copy of the set and swaps it into the list in place of the old
            // one. hostSet then points at the copy so the next host builds on the latest
            // membership. Because of the swap, the updated set moves to the end of the list.
            TPDObjectSet updatedHostSet =
                    TPDObjectSet.newBuilder(hostSet).setMembers(updateStringList(hostSet.getMembers(), hostName, false)).build();
            config.getObjSets().remove(hostSet);
            config.getObjSets().add(updatedHostSet);
            hostSet = updatedHostSet;
        }

        List<String> hostsToAdd = Arrays.asList(setObjSet.getObjectsAdd());
        for (String hostName : hostsToAdd) {
            host = findObject(hostName, config.getHosts());
            if (host == null) {
                throw new TPDException("Host does not exist", 404);
            }
            host.setSetNames(updateStringList(host.getSetNames(), hostSetName, true));
            TPDObjectSet updatedHostSet =
                    TPDObjectSet.newBuilder(hostSet).setMembers(updateStringList(hostSet.getMembers(), hostName, true)).build();
            config.getObjSets().remove(hostSet);
            config.getObjSets().add(updatedHostSet);
            hostSet = updatedHostSet;
        }

        TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.HOST);
        TPDPollExecutorUtil.executePoll(config.getArray().getArrayUID(), TPDEventComponentType.OBJECT_SET);

    }

    /**
     * Sets the CHAP name and enable flag for Host
     *
     * @param   sethostchap     Host SET_CHAP parameters
     *
     * @throws  TPDException    exception resulting from INFORM error, 404 variant if Host not found
     */
    @Override
    public void setCHAP(TPDSetHostChap sethostchap) throws TPDException {
        String hostName = sethostchap.getName();
        TPDHost host = findObject(hostName, config.getHosts());
        if (host == null) {
            throw new TPDException("Host does not exist", 404);
        }
        // The host is copied through its builder and the copy replaces the original, which moves
        // the host to the end of the hosts list. No polls run after this change.
        TPDHost.Builder hostWithChapBuilder = TPDHost.newBuilder(host);
        if (sethostchap.isInitiator()) {

            // A null CHAP name disables that side of CHAP, and any non-null name enables it.
            hostWithChapBuilder.setInitChapEnabled(sethostchap.getChapName() != null);
            hostWithChapBuilder.setInitChapName(sethostchap.getChapName());
        } else {

            hostWithChapBuilder.setTargetChapEnabled(sethostchap.getChapName() != null);
            hostWithChapBuilder.setTargetChapName(sethostchap.getChapName());

        }
        config.getHosts().remove(host);
        config.getHosts().add(hostWithChapBuilder.build());
    }

    /**
     * Returns the first object found with the specified name
     */
    private<T extends TPDBaseObject> T findObject(String name, List<T> objList) {
        // This is a linear scan that returns the first exact name match, or null when nothing
        // matches. It calls equals on each object's name, so every listed object needs a non-null
        // name.
        for (T obj : objList) {
            if (obj.getName().equals(name)) {
                return obj;
            }
        }
        return null;
    }

    /**
     * Adds/removes a given string from a list of strings.
     */
    private List<String> updateStringList(List<String> inputList, String addRemoveString, boolean isAdd) {
        // The result is always a new list and never the input; a null input is treated as empty.
        // Adding a present string or removing an absent one leaves the contents unchanged. For
        // example, ["a","b"] plus "b" stays ["a","b"], and ["a","b"] minus "a" gives ["b"].
        List<String> outputList = inputList == null ? new ArrayList<String>() : new ArrayList<String>(inputList);
        if (isAdd && !outputList.contains(addRemoveString)) {
            outputList.add(addRemoveString);
        }
        if (!isAdd && outputList.contains(addRemoveString)) {
            // remove(Object) drops only the first occurrence, which is enough because adds never
            // create duplicates.
            outputList.remove(addRemoveString);
        }
        return outputList;
    }

}
