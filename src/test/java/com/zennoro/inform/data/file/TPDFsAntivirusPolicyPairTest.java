package com.zennoro.inform.data.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TPDFsAntivirusPolicyPairTest
{
    /**
     * The antivirus policy job stores requested settings in the form the quarantine job compares with ("OFF").
     */
    @Test
    public void convertsRequestedSettingsToStoredForm()
    {
        assertEquals("ON", TPDFsAntivirusPolicyPair.convertValue("enable"));
        assertEquals("OFF", TPDFsAntivirusPolicyPair.convertValue("disable"));
        assertEquals("OPEN", TPDFsAntivirusPolicyPair.convertValue("open"));
        assertEquals("ALLOW", TPDFsAntivirusPolicyPair.convertValue("allow"));
        assertNull(TPDFsAntivirusPolicyPair.convertValue(null));
    }
}
