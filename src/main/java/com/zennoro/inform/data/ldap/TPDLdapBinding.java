package com.zennoro.inform.data.ldap;

public enum TPDLdapBinding
{
    PLACEHOLDER_
}
