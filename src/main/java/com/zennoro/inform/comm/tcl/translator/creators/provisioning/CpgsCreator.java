/*
 * Builds TPDCpg objects for getcpg replies; IdentityCreator finds the columns, and this class only
 * constructs each object and gives it its UID.
 */
package com.zennoro.inform.comm.tcl.translator.creators.provisioning;

import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.provisioning.TPDCpg;

/**
 * Makes the objects of the answer to getcpg (see IdentityCreator).
 */
public class CpgsCreator extends IdentityCreator<TPDCpg>
{
    public CpgsCreator(String arrayUID)
    {
        super(arrayUID, "getcpg");
    }

    @Override
    protected TPDCpg create(String arrayUID, String name, long id)
    {
        // Name and ID must be set before setUID, because the UID key is the ID, or the name when
        // the ID is 0.
        TPDCpg object = new TPDCpg();
        object.setName(name);
        object.setID(id);
        TPDUidUtil.setUID(arrayUID, object);
        return object;
    }
}
