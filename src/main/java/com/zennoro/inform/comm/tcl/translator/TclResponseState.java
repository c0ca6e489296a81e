/*
 * Maps the leading status number of a CLI reply to a state; the negative file codes are never
 * produced from a server number.
 */
package com.zennoro.inform.comm.tcl.translator;

/**
 * State of one reply. The array's CLI server starts each reply with a number: 0 is OK, anything
 * else an error. The file states are the client's own, for file transfers that fail locally;
 * they differ from -1, which file transfers return for success.
 */
public enum TclResponseState
{
    OK(0),
    ERROR(1),
    FILE_ERROR_READING(-2),
    FILE_ERROR_WRITING(-3);

    private final int iState;

    TclResponseState(int iState)
    {
        this.iState = iState;
    }

    public int getiState()
    {
        return iState;
    }

    /**
     * The state for the number that starts a reply: 0 is OK, any other number an error.
     */
    public static TclResponseState fromServerState(int state)
    {
        // Every nonzero number, including -1, -2 and -3, becomes ERROR.
        return state == 0 ? OK : ERROR;
    }
}
