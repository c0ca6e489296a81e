package com.hp.tpd.mimicker.data;

import static org.junit.Assert.assertEquals;

import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusScan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/**
 * The mimicker data factories used on their own, as the configurations use them.
 */
public class MimickerDataFactoriesTest
{
    private static TPDFsAntivirusPolicy avPolicy(String fstoreName)
    {
        TPDFsAntivirusPolicy policy = new TPDFsAntivirusPolicy();
        policy.setVendorName("MCAFEE");
        policy.setFspName("fpg1");
        policy.setVfsName("vfs1");
        policy.setFstoreName(fstoreName);
        return policy;
    }

    @Test
    public void exampleAntivirusScansEachGetTheirOwnId()
    {
        TPDStorageArray array = new TPDStorageArray();
        array.setUID("2FF70002AC000001");
        List<TPDFsAntivirusGlobal> globals = new ArrayList<>();
        MimickerFsAntivirusGlobalFactory.addExampleFsAntivirusGlobals(array, globals);
        List<TPDFsAntivirusScan> scans = new ArrayList<>();

        MimickerFsAntivirusScanFactory.addExampleFsAntivirusScans(array, List.of(avPolicy(null), avPolicy("fs1")),
                scans, globals);

        Set<Long> ids = new HashSet<>();
        Set<String> uids = new HashSet<>();
        for (TPDFsAntivirusScan scan : scans)
        {
            ids.add(scan.getID());
            uids.add(scan.getUID());
        }
        assertEquals(8, scans.size());
        assertEquals(8, ids.size());
        assertEquals(8, uids.size());
    }
}
