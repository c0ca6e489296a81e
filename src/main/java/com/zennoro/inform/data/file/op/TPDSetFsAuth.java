/*
 * Wraps an ordered list of authentication providers in an operation; the constructor stores the
 * caller's list as given and the getter returns that same list, so order and later changes carry
 * through.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.file.TPDAuthProvider;

import java.util.List;

/**
 * Sets the authentication providers of the file services, in order.
 */
public class TPDSetFsAuth extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private List<TPDAuthProvider> authProviders;

    public TPDSetFsAuth(List<TPDAuthProvider> authProviders)
    {
        this.authProviders = authProviders;
    }

    public List<TPDAuthProvider> getAuthProviders()
    {
        return authProviders;
    }
}
