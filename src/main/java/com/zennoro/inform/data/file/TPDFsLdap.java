/*
 * Holds the LDAP settings of the file services: server, bind and search details, SSL switch,
 * certificate and schema. All are set without checks, and this class has no getters.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;

/**
 * The LDAP configuration of the file services.
 */
public class TPDFsLdap extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String server;
    private String bindDN;
    private String searchBase;
    private String netBios;
    private String domain;
    /**
     * A String, not a boolean, so whatever text the source gives, such as "true" or "yes", is kept
     * unchanged.
     */
    private String enableSSL;
    private String certCommonName;
    /**
     * Holds the TPDCertificate object by reference; certCommonName is a separate field and is not
     * derived from the certificate here.
     */
    private TPDCertificate cert;
    private String schema;

    public TPDFsLdap()
    {
    }

    public void setServer(String server)
    {
        this.server = server;
    }

    public void setBindDN(String bindDN)
    {
        this.bindDN = bindDN;
    }

    public void setSearchBase(String searchBase)
    {
        this.searchBase = searchBase;
    }

    public void setNetBios(String netBios)
    {
        this.netBios = netBios;
    }

    public void setDomain(String domain)
    {
        this.domain = domain;
    }

    public void setEnableSSL(String enableSSL)
    {
        this.enableSSL = enableSSL;
    }

    public void setCertCommonName(String certCommonName)
    {
        this.certCommonName = certCommonName;
    }

    public void setCert(TPDCertificate cert)
    {
        this.cert = cert;
    }

    public void setSchema(String schema)
    {
        this.schema = schema;
    }
}
