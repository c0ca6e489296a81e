/*
 * Enumerates how a password is sent in the CLI login command; each constant carries the word the
 * command uses, and only clear text exists.
 */
package com.zennoro.inform.api;

/**
 * How the password travels in the login command to the array's CLI server.
 */
public enum TPDAuthenticationMethod
{
    CLEAR("clear");

    private final String cliName;

    TPDAuthenticationMethod(String cliName)
    {
        this.cliName = cliName;
    }

    /**
     * The word the login command carries, e.g. {user password clear}.
     */
    public String getCliName()
    {
        return cliName;
    }
}
