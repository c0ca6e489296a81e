/*
 * Builds TPDVolume values with one or a few fields set and checks the provisioning type and copy
 * kind each combination yields.
 */
package com.zennoro.inform.data.provisioning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The kind of a volume is read off the fields the volume factory sets: the capacity figures and the copy and
 * removal paths depend on it.
 */
public class TPDVolumeTest
{
    @Test
    public void kindFollowsCpgsThinBaseAndCopyRelations()
    {
        // An empty user CPG name and no CPG IDs give BASE with no copy space.
        TPDVolume base = TPDVolume.newBuilder().setUserCpgName("").build();
        assertEquals(TPDTpType.BASE, base.getTpType());
        assertFalse(base.hasCopySpace());

        // A copy CPG ID alone is enough for CPVV.
        TPDVolume cpvv = TPDVolume.newBuilder().setCopyCpgID(3).build();
        assertEquals(TPDTpType.CPVV, cpvv.getTpType());

        TPDVolume fp = TPDVolume.newBuilder().setUserCpgID(0).build();
        assertEquals(TPDTpType.FP, fp.getTpType());
        assertTrue(fp.isFullyProvisioned());

        // With the tdvv flag set, the volume is TDVV-provisioned and not thin-provisioned, even
        // though getTpType still reports TPVV.
        TPDVolume tdvv = TPDVolume.newBuilder().setUserCpgID(1).setBaseTP(true).setTdvv(true).build();
        assertEquals(TPDTpType.TPVV, tdvv.getTpType());
        assertTrue(tdvv.isTdvvProvisioned());
        assertFalse(tdvv.isThinProvisioned());

        // newBuilder(fp) starts from fp's fields. A copy-of ID makes a virtual copy, and adding a
        // physical parent ID turns it into a physical copy instead.
        TPDVolume snapshot = TPDVolume.newBuilder(fp).setCopyOfID(7).build();
        assertTrue(snapshot.isVirtualCopy());
        assertFalse(snapshot.isPhysicalCopy());

        TPDVolume physicalCopy = TPDVolume.newBuilder(snapshot).setPhysParentID(7).build();
        assertFalse(physicalCopy.isVirtualCopy());
        assertEquals(TPDVolume.VolumeType.PHYSICAL_COPY, physicalCopy.getType());
    }
}
