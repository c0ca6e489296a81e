/*
 * Describes one licensed feature: its name comes from the base object and is what
 * TPDLicense.findFeature matches, and its expiry date is a Calendar.
 */
package com.zennoro.inform.data.array;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.Calendar;

public class TPDLicenseFeature extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    /**
     * Stored as given; null when it is unset.
     */
    private Calendar expDate;

    public Calendar getExpDate()
    {
        return expDate;
    }

    public void setExpDate(Calendar expDate)
    {
        this.expDate = expDate;
    }
}
