package com.zennoro.inform.data.file.op;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zennoro.inform.data.file.TPDSmbPermit;
import com.zennoro.inform.data.file.TPDSmbPermitValue;

import java.util.Arrays;

import org.junit.Test;

public class TPDCreateSmbShareTest
{
    /**
     * The SMB share job copies the request's permissions into the share, which keeps them as "user:permission"
     * (its own default is "Everyone:read").
     */
    @Test
    public void keepsPermissionsAsUserAndPermission()
    {
        TPDCreateSmbShare create = new TPDCreateSmbShare("smb1", "fsp1", "vfs1", "fst1", null, null, null, null, null,
                Arrays.asList(new TPDSmbPermit("Everyone", TPDSmbPermitValue.READ),
                        new TPDSmbPermit("local\\user", TPDSmbPermitValue.FULLCONTROL)),
                null, null, null, false);

        assertEquals(Arrays.asList("Everyone:read", "local\\user:fullcontrol"), create.getAllowPerms());
        assertNull(create.getDenyPerms());
    }
}
