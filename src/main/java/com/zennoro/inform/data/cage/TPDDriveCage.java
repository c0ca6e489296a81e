/*
 * Mutable model of one drive cage: its overall state, model, location, locate flag and type, plus
 * lists of its interface cards, disks, magazines, power supplies and cooling fans. Each list is
 * stored as passed and returned as held, so changing a getter's result changes the cage. The lists
 * start null, and interface cards have no setter here.
 */
package com.zennoro.inform.data.cage;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.env.TPDCageCoolingFan;
import com.zennoro.inform.data.env.TPDCagePowerSupply;
import java.util.List;

public class TPDDriveCage extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private TPDOverallState overallState;
    private String model;
    private String location;
    private boolean locateON;
    /**
     * Null until filled, with no setter in this class; code that walks the cards must allow for
     * null.
     */
    private List<TPDCageInterfaceCard> interfaceCards;
    /**
     * Holds TPDCageDisk entries, so DCS subtypes of the disk can sit in the same list.
     */
    private List<TPDCageDisk> disks;
    private List<TPDMagazine> magazines;
    private List<TPDCagePowerSupply> powerSupplies;
    private List<TPDCageCoolingFan> coolingFans;
    /**
     * Null until setType is called.
     */
    private TPDCageType type;

    public TPDOverallState getOverallState()
    {
        return overallState;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }

    public String getModel()
    {
        return model;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setLocation(String location)
    {
        this.location = location;
    }

    public void setLocateON(boolean locateON)
    {
        this.locateON = locateON;
    }

    public List<TPDCageInterfaceCard> getInterfaceCards()
    {
        return interfaceCards;
    }

    public List<TPDCageDisk> getDisks()
    {
        return disks;
    }

    public void setDisks(List<TPDCageDisk> disks)
    {
        // Stores the caller's list itself, not a copy.
        this.disks = disks;
    }

    public List<TPDMagazine> getMagazines()
    {
        return magazines;
    }

    public void setMagazines(List<TPDMagazine> magazines)
    {
        this.magazines = magazines;
    }

    public List<TPDCagePowerSupply> getPowerSupplies()
    {
        return powerSupplies;
    }

    public void setPowerSupplies(List<TPDCagePowerSupply> powerSupplies)
    {
        this.powerSupplies = powerSupplies;
    }

    public List<TPDCageCoolingFan> getCoolingFans()
    {
        return coolingFans;
    }

    public void setCoolingFans(List<TPDCageCoolingFan> coolingFans)
    {
        this.coolingFans = coolingFans;
    }

    public void setType(TPDCageType type)
    {
        this.type = type;
    }
}
