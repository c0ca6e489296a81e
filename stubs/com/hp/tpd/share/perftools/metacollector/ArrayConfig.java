// Stand-in for the management console's known array configuration for performance runs
// (the console is not in this repository).
package com.hp.tpd.share.perftools.metacollector;

/**
 * A named array configuration: its numbers of volumes, hosts and disks, and how far (as a fraction) an array's counts
 * may be from them and still match.
 */
public class ArrayConfig {

    public String configName;
    private final int nbVVs;
    private final int nbHosts;
    private final int nbDisks;
    private final float varRatio;

    public ArrayConfig(String configName, int nbVVs, int nbHosts, int nbDisks, Float varRatio) {
        this.configName = configName;
        this.nbVVs = nbVVs;
        this.nbHosts = nbHosts;
        this.nbDisks = nbDisks;
        this.varRatio = varRatio == null ? 0f : varRatio;
    }

    /**
     * True when each count is within varRatio of this configuration's count: with 100 volumes and 0.25, 75 to 125
     * volumes match.
     */
    public boolean Compare(int vvs, int hosts, int disks) {
        return within(vvs, nbVVs) && within(hosts, nbHosts) && within(disks, nbDisks);
    }

    private boolean within(int actual, int expected) {
        return Math.abs(actual - expected) <= expected * varRatio;
    }
}
