package com.zennoro.inform.data.ldap;

import java.io.Serializable;

public class TPDLdapConfig implements Serializable
{
    private static final long serialVersionUID = 1L;


}
