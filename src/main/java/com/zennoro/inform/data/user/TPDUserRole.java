/*
 * Pairs an optional role-based role with an optional static role, and isStatic tells whether the
 * static one names a built-in role.
 */
package com.zennoro.inform.data.user;

import com.zennoro.inform.data.base.TPDBaseObject;

public class TPDUserRole extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDRbacRole rbacRole;
    private TPDStaticRole staticRole;

    public TPDRbacRole getRbacRole()
    {
        return rbacRole;
    }

    public void setRbacRole(TPDRbacRole rbacRole)
    {
        this.rbacRole = rbacRole;
    }

    public TPDStaticRole getStaticRole()
    {
        return staticRole;
    }

    public void setStaticRole(TPDStaticRole staticRole)
    {
        this.staticRole = staticRole;
    }

    /** Whether the role is one of the built-in (static) roles. */
    public boolean isStatic()
    {
        // Null and UNKNOWN both count as not static, so a role built from an unrecognized name
        // through getEnum reports false.
        return staticRole != null && staticRole != TPDStaticRole.UNKNOWN;
    }
}
