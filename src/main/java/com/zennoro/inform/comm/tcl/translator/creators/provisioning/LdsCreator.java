/*
 * Builds TPDLd objects for getld replies; IdentityCreator finds the columns, and this class
 * constructs each object and gives it its UID.
 */
package com.zennoro.inform.comm.tcl.translator.creators.provisioning;

import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.provisioning.TPDLd;

/**
 * Makes the objects of the answer to getld (see IdentityCreator).
 */
public class LdsCreator extends IdentityCreator<TPDLd>
{
    public LdsCreator(String arrayUID)
    {
        super(arrayUID, "getld");
    }

    @Override
    protected TPDLd create(String arrayUID, String name, long id)
    {
        // Name and ID must be set before setUID, because the key comes from them.
        TPDLd object = new TPDLd();
        object.setName(name);
        object.setID(id);
        TPDUidUtil.setUID(arrayUID, object);
        return object;
    }
}
