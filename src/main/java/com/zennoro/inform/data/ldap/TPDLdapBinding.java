/*
 * LDAP binding kinds, matched from a string by constant name with case ignored. A null string
 * matches nothing, because equalsIgnoreCase(null) is false.
 */
package com.zennoro.inform.data.ldap;

public enum TPDLdapBinding
{
    SIMPLE, SASL;

    /** The binding whose API value ("simple", "sasl") is given, case ignored; null for any other. */
    public static TPDLdapBinding fromApiValue(String value)
    {
        for (TPDLdapBinding b : values())
        {
            if (b.name().equalsIgnoreCase(value))
            {
                return b;
            }
        }
        return null;
    }
}
