/*
 * Adds nothing to the user beyond its own type.
 */
package com.zennoro.inform.data.user;

public class TPDUserConnection extends TPDUser
{
    private static final long serialVersionUID = 1L;
}
