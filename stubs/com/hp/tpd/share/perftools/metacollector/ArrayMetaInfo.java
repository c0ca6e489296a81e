// Stand-in for the management console's performance metadata of one array (the console is not in this repository).
package com.hp.tpd.share.perftools.metacollector;

/** What a performance metadata file says about one array. PerfMeta fills it, PerfDB reads it. */
public class ArrayMetaInfo {

    public String configName;
    public String tpdver;
    public String model;
    /** "true" or "false". */
    public String simulated;
    public int NbVVs;
    public int NbHosts;
    public int NbDisks;
}
