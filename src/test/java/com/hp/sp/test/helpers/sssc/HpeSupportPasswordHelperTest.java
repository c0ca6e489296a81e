package com.hp.sp.test.helpers.sssc;

import static org.junit.Assert.assertThrows;

import java.io.IOException;

import org.junit.Test;

/**
 * The portal address is under the reserved .example domain, so it never resolves.
 */
public class HpeSupportPasswordHelperTest {

    @Test
    public void unreachablePortalIsNotTakenForARejectedBlob() {
        assertThrows(IOException.class, () -> HpeSupportPasswordHelper.getStrongPasswordForUIBlob(
                "SP0001", "ENCRYPT", "user@example.com", "password", "hpesupport", "sp.example", "model", "blob"));
    }
}
