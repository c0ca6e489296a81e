/*
 * Carries an LDAP configuration for the file services: server, bind DN, search base, schema,
 * NetBIOS name, TLS and SSL choices and certificate data. The constructor copies its ten arguments
 * into fields without checks, so nulls pass through, and the getters return them as held.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

/**
 * Sets (or deletes) the LDAP configuration of the file services.
 */
public class TPDSetFsLdap extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private String password;
    private String schema;
    /**
     * Boxed, so null can be passed for either TLS or SSL and is returned unchanged by its getter.
     */
    private Boolean useTLS;
    private Boolean useSSL;
    private String certCommonName;
    private String certData;
    private String server;
    private String bindDN;
    private String searchBase;
    private String netBios;
    /**
     * Not among the constructor arguments, so it stays null after construction and getDelete
     * returns null.
     */
    private Boolean delete;

    public TPDSetFsLdap(String password, String schema, Boolean useTLS, Boolean useSSL, String certCommonName,
            String certData, String server, String bindDN, String searchBase, String netBios)
    {
        this.password = password;
        this.schema = schema;
        this.useTLS = useTLS;
        this.useSSL = useSSL;
        this.certCommonName = certCommonName;
        this.certData = certData;
        this.server = server;
        this.bindDN = bindDN;
        this.searchBase = searchBase;
        this.netBios = netBios;
    }

    public String getSchema()
    {
        return schema;
    }

    public Boolean getUseTLS()
    {
        return useTLS;
    }

    public Boolean getUseSSL()
    {
        return useSSL;
    }

    public String getCertCommonName()
    {
        return certCommonName;
    }

    public String getCertData()
    {
        return certData;
    }

    public String getServer()
    {
        return server;
    }

    public String getBindDN()
    {
        return bindDN;
    }

    public String getSearchBase()
    {
        return searchBase;
    }

    public String getNetBios()
    {
        return netBios;
    }

    public Boolean getDelete()
    {
        return delete;
    }
}
