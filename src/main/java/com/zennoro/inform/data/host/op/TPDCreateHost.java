/*
 * Carries the parameters for creating one host: its domain, persona, descriptors, FC and iSCSI
 * paths, ports and CHAP secrets. The paths and CHAP secrets are themselves ops (TPDAddPath,
 * TPDSetHostChap) nested inside this one, and each names a host of its own. Callers either fill it
 * through the full constructor, or start empty and use the setters. The setters include overloads
 * that build the nested objects from plain values.
 */
package com.zennoro.inform.data.host.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.host.TPDHostDescriptors;
import com.zennoro.inform.data.host.TPDHostPersona;

/**
 * Creates a host. A persona of -1 means none was given.
 */
public class TPDCreateHost extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String arrayUID;
    private String domainName;
    /**
     * Starts at -1, so a request made with the no-argument constructor carries no persona until
     * setPersona is called.
     */
    private long persona = -1L;
    private TPDHostDescriptors descriptors;
    private TPDAddPath FCPaths;
    private TPDAddPath ISCSIPaths;
    private String ports;
    private TPDSetHostChap targetChap;
    private TPDSetHostChap initiatorChap;

    public TPDCreateHost()
    {
    }

    public String getArrayUID()
    {
        return arrayUID;
    }

    public void setArrayUID(String arrayUID)
    {
        this.arrayUID = arrayUID;
    }

    public String getDomainName()
    {
        return domainName;
    }

    public void setDomainName(String domainName)
    {
        this.domainName = domainName;
    }

    public long getPersona()
    {
        return persona;
    }

    public void setPersona(long persona)
    {
        this.persona = persona;
    }

    public TPDHostDescriptors getDescriptors()
    {
        return descriptors;
    }

    public void setDescriptors(TPDHostDescriptors descriptors)
    {
        this.descriptors = descriptors;
    }

    public TPDAddPath getFCPaths()
    {
        return FCPaths;
    }

    public void setFCPaths(TPDAddPath FCPaths)
    {
        this.FCPaths = FCPaths;
    }

    public TPDAddPath getISCSIPaths()
    {
        return ISCSIPaths;
    }

    public void setISCSIPaths(TPDAddPath ISCSIPaths)
    {
        this.ISCSIPaths = ISCSIPaths;
    }

    public String getPorts()
    {
        return ports;
    }

    public void setPorts(String ports)
    {
        this.ports = ports;
    }

    public TPDSetHostChap getTargetChap()
    {
        return targetChap;
    }

    public void setTargetChap(TPDSetHostChap targetChap)
    {
        this.targetChap = targetChap;
    }

    public TPDSetHostChap getInitiatorChap()
    {
        return initiatorChap;
    }

    public void setInitiatorChap(TPDSetHostChap initiatorChap)
    {
        this.initiatorChap = initiatorChap;
    }

    /**
     * The host name goes through the inherited setName. arrayUID and ports are not set here and
     * stay null until their setters are called.
     */
    public TPDCreateHost(String name, String domainName, TPDHostPersona persona, TPDHostDescriptors descriptors,
            TPDAddPath FCPaths, TPDAddPath ISCSIPaths, TPDSetHostChap targetChap, TPDSetHostChap initiatorChap)
    {
        setName(name);
        this.domainName = domainName;
        // A null persona maps to -1, the value that marks none given. Otherwise only the persona's
        // ID is stored, not the object.
        this.persona = persona == null ? -1L : persona.getID();
        this.descriptors = descriptors;
        this.FCPaths = FCPaths;
        this.ISCSIPaths = ISCSIPaths;
        this.targetChap = targetChap;
        this.initiatorChap = initiatorChap;
    }

    public void setDescriptors(String location, String ipAddress, String os, String model, String contact, String comment)
    {
        // Replaces any descriptors already set. Every argument is passed to the builder as given,
        // nulls included.
        this.descriptors = TPDHostDescriptors.newBuilder().setLocation(location).setIpAddress(ipAddress).setOs(os)
                .setModel(model).setContact(contact).setComment(comment).build();
    }

    public void setFCPaths(String hostName, String[] wwns, boolean force)
    {
        // The third TPDAddPath argument is false here and true in setISCSIPaths, so it is what
        // tells the two path kinds apart. hostName is stored as given and is not checked against
        // this op's name.
        this.FCPaths = new TPDAddPath(hostName, wwns, false, force);
    }

    public void setISCSIPaths(String hostName, String[] iscsiNames, boolean force)
    {
        this.ISCSIPaths = new TPDAddPath(hostName, iscsiNames, true, force);
    }

    public void setTargetChap(String hostName, String chapName, boolean inHex, String chapValue)
    {
        // The last flag is false here and true in setInitiatorChap, so it records which side the
        // secret belongs to.
        this.targetChap = new TPDSetHostChap(hostName, chapName, inHex, chapValue, false);
    }

    public void setInitiatorChap(String hostName, String chapName, boolean inHex, String chapValue)
    {
        this.initiatorChap = new TPDSetHostChap(hostName, chapName, inHex, chapValue, true);
    }
}
