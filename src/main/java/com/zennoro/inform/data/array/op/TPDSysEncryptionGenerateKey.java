/*
 * Encryption request that adds a password, read through getPassword, to the encryption mode its
 * parent class carries.
 */
package com.zennoro.inform.data.array.op;

public class TPDSysEncryptionGenerateKey extends TPDSysEncryptionOp
{
    private static final long serialVersionUID = 1L;

    private String password;

    public String getPassword()
    {
        return password;
    }
}
