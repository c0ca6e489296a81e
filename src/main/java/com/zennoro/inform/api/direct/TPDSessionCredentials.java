/*
 * Serializable class with no fields; its serialVersionUID is fixed at 1 rather than computed.
 */
package com.zennoro.inform.api.direct;

import java.io.Serializable;

/**
 * The credentials of a trusted session with an array, as the user session tracker keeps them.
 */
public class TPDSessionCredentials implements Serializable
{
    private static final long serialVersionUID = 1L;
}
