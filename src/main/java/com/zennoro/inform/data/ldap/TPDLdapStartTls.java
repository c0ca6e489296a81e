package com.zennoro.inform.data.ldap;

public enum TPDLdapStartTls
{
    PLACEHOLDER_
}
