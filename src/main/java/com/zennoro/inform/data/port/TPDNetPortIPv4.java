/*
 * Adds a network port's link and service settings to the shared address and state of TPDNetPort.
 * They are plain mutable fields set one by one through setters, and nothing checks the values or
 * relates them to each other.
 */
package com.zennoro.inform.data.port;

public class TPDNetPortIPv4 extends TPDNetPort
{
    private static final long serialVersionUID = 1L;

    /**
     * A plain int with 0 as its default, so an unset value cannot be told apart from 0.
     */
    private int activeNode;
    /**
     * autoSense and fullDuplex are independent flags, and setting one leaves the other as it was.
     */
    private boolean autoSense;
    private boolean fullDuplex;
    private String defaultRoute;
    /**
     * Kept beside defaultRoute as a separate string, and neither setter changes the other.
     */
    private String defaultRouteIPv6;
    private String dnsServer;
    private String ntpServer;
    /**
     * No unit is attached to the number, and it stays 0 until setSpeed is called.
     */
    private int speed;
    private String subnetMask;

    public TPDNetPortIPv4()
    {
    }

    public int getActiveNode()
    {
        return activeNode;
    }

    public void setActiveNode(int activeNode)
    {
        this.activeNode = activeNode;
    }

    public boolean isAutoSense()
    {
        return autoSense;
    }

    public void setAutoSense(boolean autoSense)
    {
        this.autoSense = autoSense;
    }

    public boolean isFullDuplex()
    {
        return fullDuplex;
    }

    public void setFullDuplex(boolean fullDuplex)
    {
        this.fullDuplex = fullDuplex;
    }

    public String getDefaultRoute()
    {
        return defaultRoute;
    }

    public void setDefaultRoute(String defaultRoute)
    {
        this.defaultRoute = defaultRoute;
    }

    public String getDefaultRouteIPv6()
    {
        return defaultRouteIPv6;
    }

    public void setDefaultRouteIPv6(String defaultRouteIPv6)
    {
        this.defaultRouteIPv6 = defaultRouteIPv6;
    }

    public String getDnsServer()
    {
        return dnsServer;
    }

    public void setDnsServer(String dnsServer)
    {
        this.dnsServer = dnsServer;
    }

    public String getNtpServer()
    {
        return ntpServer;
    }

    public void setNtpServer(String ntpServer)
    {
        this.ntpServer = ntpServer;
    }

    public int getSpeed()
    {
        return speed;
    }

    public void setSpeed(int speed)
    {
        this.speed = speed;
    }

    public String getSubnetMask()
    {
        return subnetMask;
    }

    public void setSubnetMask(String subnetMask)
    {
        this.subnetMask = subnetMask;
    }
}
