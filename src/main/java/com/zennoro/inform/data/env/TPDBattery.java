/*
 * Mutable record of a battery: its node and power supply link, service LED and locate flag, logs,
 * identity, dates, charge readings and arrays of failed and degraded states. Values arrive one
 * field at a time through setters, while node UID, power supply ID, service LED, logs and serial
 * number are the ones with getters here.
 */
package com.zennoro.inform.data.env;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLedState;
import com.zennoro.inform.data.base.TPDXlatType;
import java.util.Calendar;
import java.util.List;

public class TPDBattery extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String nodeUID;
    private long powerSupplyID;
    private TPDLedState serviceLED;
    private boolean locateON;
    /**
     * logs is a List of Object, so entries carry no element type and readers must cast; setLogs
     * stores the caller's list reference, so later changes on either side are shared.
     */
    private List<Object> logs;
    private String serialNumber;
    private String manufacturer;
    private String model;
    /**
     * The three dates are mutable Calendar objects and the setters keep the caller's instance, so
     * changing that Calendar later changes this record too.
     */
    private Calendar expirationDate;
    private Calendar installDate;
    private Calendar manufactureDate;
    /**
     * timeToCharge, chargeLevel, life and maxLife are plain ints with no range check, so any
     * value, negatives included, is stored as given.
     */
    private int timeToCharge;
    private int chargeLevel;
    private boolean fullyCharged;
    private int life;
    private int maxLife;
    private String chargeStatus;
    /**
     * Both state arrays keep the caller's array reference; null and empty arrays are accepted
     * alike.
     */
    private TPDXlatType[] failedStates;
    private TPDXlatType[] degradedStates;

    public String getNodeUID()
    {
        return nodeUID;
    }

    public void setNodeUID(String nodeUID)
    {
        this.nodeUID = nodeUID;
    }

    public long getPowerSupplyID()
    {
        return powerSupplyID;
    }

    public TPDLedState getServiceLED()
    {
        return serviceLED;
    }

    public void setServiceLED(TPDLedState serviceLED)
    {
        this.serviceLED = serviceLED;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }

    public List<Object> getLogs()
    {
        return logs;
    }

    public void setLogs(List<Object> logs)
    {
        this.logs = logs;
    }

    public String getSerialNumber()
    {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber)
    {
        this.serialNumber = serialNumber;
    }

    public void setManufacturer(String manufacturer)
    {
        this.manufacturer = manufacturer;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setExpirationDate(Calendar expirationDate)
    {
        this.expirationDate = expirationDate;
    }

    public void setInstallDate(Calendar installDate)
    {
        this.installDate = installDate;
    }

    public void setManufactureDate(Calendar manufactureDate)
    {
        this.manufactureDate = manufactureDate;
    }

    public void setTimeToCharge(int timeToCharge)
    {
        this.timeToCharge = timeToCharge;
    }

    public void setChargeLevel(int chargeLevel)
    {
        this.chargeLevel = chargeLevel;
    }

    public void setFullyCharged(boolean fullyCharged)
    {
        this.fullyCharged = fullyCharged;
    }

    public void setLife(int life)
    {
        this.life = life;
    }

    public void setMaxLife(int maxLife)
    {
        this.maxLife = maxLife;
    }

    public void setChargeStatus(String chargeStatus)
    {
        this.chargeStatus = chargeStatus;
    }

    public void setFailedStates(TPDXlatType[] failedStates)
    {
        this.failedStates = failedStates;
    }

    public void setDegradedStates(TPDXlatType[] degradedStates)
    {
        this.degradedStates = degradedStates;
    }
}
