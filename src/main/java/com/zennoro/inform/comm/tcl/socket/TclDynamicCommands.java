/*
 * Each constant holds a command name and its fixed arguments. get hands out a fresh builder on
 * every call, so arguments added for one send never carry over to the next; for example,
 * GET_VV.get().slicing("name", 0) gives "{getvv -fields name -cursor 0}".
 */
package com.zennoro.inform.comm.tcl.socket;

/**
 * Commands that are built before each send, e.g. with the paging cursor (get().slicing(...)).
 */
public enum TclDynamicCommands
{
    GET_TASK("gettask"),
    GET_PD("getpd"),
    GET_HOST_VERBOSE("gethost", "-verbose"),
    GET_VV("getvv"),
    GET_LD("getld"),
    GET_CPG("getcpg"),
    GET_VLUN_TEMPLATE("getvlun", "-t"),
    GET_VLUN_ACTIVE("getvlun", "-a");

    private final String name;
    private final String[] args;

    TclDynamicCommands(String name, String... args)
    {
        this.name = name;
        this.args = args;
    }

    /**
     * A new builder holding the command name and its fixed arguments.
     */
    public TclServerCommand.Builder get()
    {
        return new TclServerCommand.Builder(name, args);
    }

    /**
     * The command with its fixed arguments only.
     */
    public TclServerCommand build()
    {
        // For example, GET_HOST_VERBOSE.build() is "{gethost -verbose}".
        return get().build();
    }
}
