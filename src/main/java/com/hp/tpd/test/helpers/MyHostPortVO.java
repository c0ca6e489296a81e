/*
 * Public-field holder for one host port: its WWNs, partner WWNs, state flags and controller node,
 * with no logic.
 */
package com.hp.tpd.test.helpers;

class MyHostPortVO {
    public String portWWNStr;
    public String nodeWWNStr;
    public String friendlyName;
    public String type;
    public String partnerPortWWN;
    public String partnerNodeWWN;
    public Boolean isReady;
    public Boolean isOffline;
    public Boolean isFree;
    public String status = null;
    public Long controllerNodeID;

    public MyHostPortVO() {}
}
