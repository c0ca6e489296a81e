// Stand-in for the pool of virtual arrays (simulators) that tests check out (the pool is not in this repository).
// Checkout hands back the address that the system property simulator.ip names, 127.0.0.1 (this machine) when it is
// not set; no pool is asked.
package com.hp.util.simulator;

/** A virtual array checked out of a pool. */
public class Simulator {

    /** The system property that names the simulator's address. */
    public static final String ADDRESS_PROPERTY = "simulator.ip";

    /** The simulator's address. */
    public final String ip;

    private boolean checkedIn;

    private Simulator(String ip) {
        this.ip = ip;
    }

    /**
     * Checks a simulator out of the pool. The pool's name, server and account select a pool; this stand-in has the
     * one simulator that simulator.ip names.
     */
    public static Simulator checkout(String pool, String poolServerUrl, String user, String password) {
        return new Simulator(System.getProperty(ADDRESS_PROPERTY, "127.0.0.1"));
    }

    /**
     * Makes the simulator reachable through this machine. The address this stand-in hands out is reached directly,
     * so there is nothing to forward.
     */
    public void forwardLocalToSimulator() {
    }

    /** Returns the simulator to the pool; a second check-in is refused. */
    public synchronized void checkin() {
        if (checkedIn) {
            throw new IllegalStateException("Simulator " + ip + " is already checked in");
        }
        checkedIn = true;
    }
}
