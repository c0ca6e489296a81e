/*
 * Builds the LDAP parameter map that an update request carries. Every typed setter goes through
 * put, which either stores the value's string form as a one-element list or, for null, drops the
 * key. Starting from an existing configuration keeps every parameter that no setter touches.
 */
package com.zennoro.inform.data.ldap.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.ldap.TPDLdapBinding;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.ldap.TPDLdapStartTls;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request to change the LDAP settings. It carries the whole parameter map (name to values) that replaces the
 * stored one; each setter puts one parameter in it.
 */
public class TPDUpdateLdapConfig extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    /**
     * Never null. getParams hands out this live map, so changes made through the returned map go
     * straight into the request.
     */
    private Map<String, List<String>> params = new HashMap<>();
    private boolean shadowObject;

    public TPDUpdateLdapConfig()
    {
    }

    /** A request that starts from the given configuration's parameters. */
    public TPDUpdateLdapConfig(TPDLdapConfig config)
    {
        if (config != null && config.getParams() != null)
        {
            // putAll copies the mappings but not the value lists, which stay shared with config.
            // put replaces lists rather than editing them, so the setters leave config's lists
            // unchanged.
            params.putAll(config.getParams());
        }
    }

    public Map<String, List<String>> getParams()
    {
        return params;
    }

    public boolean isShadowObject()
    {
        return shadowObject;
    }

    private void put(String param, Object value)
    {
        if (value == null)
        {
            params.remove(param);
        }
        else
        {
            params.put(param, new ArrayList<>(Collections.singletonList(value.toString())));
        }
    }

    public void setLdapServer(String ldapServer)
    {
        put("ldap-server", ldapServer);
    }

    public void setLdapServerHostName(String hostName)
    {
        put("ldap-server-hn", hostName);
    }

    public void setLdapSSL(boolean ssl)
    {
        // Booleans are sent as "1" or "0", and because the value is never null this key is never
        // removed.
        put("ldap-ssl", ssl ? "1" : "0");
    }

    public void setBinding(TPDLdapBinding binding)
    {
        // The string form is the lower-cased constant name, so SASL becomes "sasl", which
        // fromApiValue turns back into SASL.
        put("binding", binding == null ? null : binding.name().toLowerCase());
    }

    public void setLdapStartTls(TPDLdapStartTls startTls)
    {
        put("ldap-StartTLS", startTls == null ? null : startTls.name().toLowerCase());
    }

    public void setUserAttr(String userAttr)
    {
        put("user-attr", userAttr);
    }

    public void setUserDnBase(String userDnBase)
    {
        put("accounts-dn", userDnBase);
    }

    public void setGroupsDn(String groupsDn)
    {
        put("groups-dn", groupsDn);
    }

    public void setGroupObject(String groupObject)
    {
        put("group-obj", groupObject);
    }

    public void setGroupNameAttribute(String groupNameAttribute)
    {
        put("group-name-attr", groupNameAttribute);
    }

    public void setMemberAttribute(String memberAttribute)
    {
        put("member-attr", memberAttribute);
    }

    public void setLdapRequestCert(boolean requestCert)
    {
        put("ldap-reqcert", requestCert ? "1" : "0");
    }
}
