/*
 * Builds TPDVolume objects for getvv replies through TPDVolume's builder; IdentityCreator finds
 * the columns.
 */
package com.zennoro.inform.comm.tcl.translator.creators.provisioning;

import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.provisioning.TPDVolume;

/**
 * Makes the objects of the answer to getvv (see IdentityCreator).
 */
public class VolumesCreator extends IdentityCreator<TPDVolume>
{
    public VolumesCreator(String arrayUID)
    {
        super(arrayUID, "getvv");
    }

    @Override
    protected TPDVolume create(String arrayUID, String name, long id)
    {
        TPDVolume.Builder builder = TPDVolume.newBuilder();
        builder.setName(name);
        builder.setID(id);
        // The builder overload of setUID takes the kind from the class enclosing the builder, so
        // the UID reads parent-volume-ID, for example "2FF70002AC0061C8-volume-12".
        TPDUidUtil.setUID(arrayUID, builder);
        return builder.build();
    }
}
