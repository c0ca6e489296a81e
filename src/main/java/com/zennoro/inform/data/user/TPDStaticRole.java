/*
 * Lists the built-in roles plus UNKNOWN, which getEnum returns for a null or unmatched name; e.g.
 * "Edit" gives EDIT and "admin" gives UNKNOWN.
 */
package com.zennoro.inform.data.user;

public enum TPDStaticRole
{
    BROWSE, EDIT, SUPER, UNKNOWN;

    /** The static role with this name (case ignored); UNKNOWN for a name that is none. */
    public static TPDStaticRole getEnum(String name)
    {
        for (TPDStaticRole role : values())
        {
            if (role.name().equalsIgnoreCase(name))
            {
                return role;
            }
        }
        return UNKNOWN;
    }
}
