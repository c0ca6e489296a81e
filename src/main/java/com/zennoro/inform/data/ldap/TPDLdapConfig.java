/*
 * Holds the LDAP settings as a map from each parameter name to its list of values.
 * TPDUpdateLdapConfig copies from this same shape and sends it back.
 */
package com.zennoro.inform.data.ldap;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.List;
import java.util.Map;

public class TPDLdapConfig extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private Map<String, List<String>> params;

    public Map<String, List<String>> getParams()
    {
        return params;
    }

    public void setParams(Map<String, List<String>> params)
    {
        this.params = params;
    }
}
