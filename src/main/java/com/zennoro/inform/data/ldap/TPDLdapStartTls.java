/*
 * StartTLS settings, matched from a string by constant name with case ignored. "Start" gives
 * START, and an unknown or null string gives null.
 */
package com.zennoro.inform.data.ldap;

public enum TPDLdapStartTls
{
    NO, START, REQUIRE;

    /** The setting whose API value ("no", "start", "require") is given, case ignored; null for any other. */
    public static TPDLdapStartTls fromApiValue(String value)
    {
        for (TPDLdapStartTls s : values())
        {
            if (s.name().equalsIgnoreCase(value))
            {
                return s;
            }
        }
        return null;
    }
}
