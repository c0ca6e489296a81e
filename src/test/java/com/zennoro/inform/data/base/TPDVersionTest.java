package com.zennoro.inform.data.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennoro.inform.data.util.TPDCalculateUtil;

import org.junit.Test;

public class TPDVersionTest
{
    @Test
    public void builderFromACopyKeepsTheCopiedFields()
    {
        TPDVersion original = TPDVersion.newBuilder().setTpd(true).setBase("3.2.2").setBuild("330")
                .setPatches("P4").setRelease("MU3").setUID("version-1").build();

        TPDVersion changed = TPDVersion.newBuilder(original).setBase("3.3.1").build();

        assertEquals("3.3.1", changed.getBase());
        assertEquals("330", changed.getBuild());
        assertEquals("P4", changed.getPatches());
        assertEquals("MU3", changed.getRelease());
        assertTrue(changed.isTpd());
        assertEquals("version-1", changed.getUID());
        assertEquals("3.2.2", original.getBase());
    }

    @Test
    public void versionsCompareByBaseNumbersThenBuild()
    {
        TPDVersion v = TPDCalculateUtil.makeTpdVersion("3.2.2.232");

        assertTrue(v.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.2")));
        assertTrue(v.lessThan(TPDCalculateUtil.makeTpdVersion("3.2.2.340")));
        assertTrue(v.lessThan(TPDCalculateUtil.makeTpdVersion("3.10.1")));
        assertFalse(v.greaterThan(TPDCalculateUtil.makeTpdVersion("3.2.2.232 P4")));
    }

    @Test
    public void writtenFormReadsBack()
    {
        TPDVersion v = TPDCalculateUtil.makeTpdVersion("3.2.2.330 P4,P5");

        assertEquals("3.2.2", v.getBase());
        assertEquals("330", v.getBuild());
        assertEquals("P4,P5", v.getPatches());
        assertEquals("3.2.2.330 P4,P5", v.toString());
        TPDVersion withoutBuild = TPDCalculateUtil.makeTpdVersion(v.toStringWithBuild(false));
        assertEquals("3.2.2", withoutBuild.getBase());
        assertEquals(null, withoutBuild.getBuild());
        assertEquals("P4,P5", withoutBuild.getPatches());
    }
}
