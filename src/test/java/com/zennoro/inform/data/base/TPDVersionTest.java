/*
 * Builds TPDVersion values from text with TPDCalculateUtil.makeTpdVersion and checks their
 * ordering, how the text splits into base, build and patches, and how the written form reads back.
 */
package com.zennoro.inform.data.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennoro.inform.data.util.TPDCalculateUtil;

import org.junit.Test;

public class TPDVersionTest
{
    @Test
    public void versionsCompareByBaseNumbersThenBuild()
    {
        TPDVersion v = TPDCalculateUtil.makeTpdVersion("3.2.2.232");

        assertTrue(v.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.2.2")));
        assertTrue(v.lessThan(TPDCalculateUtil.makeTpdVersion("3.2.2.340")));
        assertTrue(v.lessThan(TPDCalculateUtil.makeTpdVersion("3.10.1")));
        // A trailing patch list does not make a version greater than the same base and build
        // without it.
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
        // toStringWithBuild(false) leaves the build out, so the parsed copy has a null build but
        // keeps its base and patches.
        TPDVersion withoutBuild = TPDCalculateUtil.makeTpdVersion(v.toStringWithBuild(false));
        assertEquals("3.2.2", withoutBuild.getBase());
        assertEquals(null, withoutBuild.getBuild());
        assertEquals("P4,P5", withoutBuild.getPatches());
    }
}
