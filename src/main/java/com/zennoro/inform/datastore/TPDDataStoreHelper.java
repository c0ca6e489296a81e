/*
 * Filters the VLUNs of one array in the singleton store: templates are those isActive reports
 * false for, and each query narrows by volume, object set or host.
 */
package com.zennoro.inform.datastore;

import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.datastore.immutable.IList;

import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Common queries on the data store. A template VLUN is the export rule (not active); the active VLUNs are the
 * exports it makes.
 */
public final class TPDDataStoreHelper
{
    private TPDDataStoreHelper()
    {
    }

    /** The template VLUNs of the array. */
    public static IList<TPDVlun> getTemplateVluns(String arrayUID)
    {
        return vluns(arrayUID, v -> !v.isActive());
    }

    /** The template VLUNs of the array that export one of the named volumes. */
    public static IList<TPDVlun> getTemplateVlunsByVolumes(String arrayUID, List<String> volumeNames)
    {
        // Matches names with List.contains, so by equals.
        return vluns(arrayUID, v -> !v.isActive() && volumeNames.contains(v.getVolumeName()));
    }

    /** The template VLUNs that export the volume set (named as a set, "set:name") on its array. */
    public static IList<TPDVlun> getTemplateVlunsByObjectSet(TPDObjectSet volumeSet)
    {
        // A set's templates are found by comparing each VLUN's volume name with the set's
        // getCmdName, on the set's own array.
        return vluns(volumeSet.getArrayUID(),
                v -> !v.isActive() && Objects.equals(volumeSet.getCmdName(), v.getVolumeName()));
    }

    /** The VLUNs, template and active, of the array that export to the named host. */
    public static IList<TPDVlun> getVlunsByHost(String arrayUID, String hostName)
    {
        // No isActive test here, so templates and active VLUNs both come back.
        return vluns(arrayUID, v -> Objects.equals(hostName, v.getHostName()));
    }

    private static IList<TPDVlun> vluns(String arrayUID, Predicate<TPDVlun> test)
    {
        // The store's snapshot is filtered and then copied once more into a new IList, keeping
        // store order.
        return IList.adapt(TPDDataStore.getInstance().get(TPDVlun.class, arrayUID).stream().filter(test)
                .collect(Collectors.toList()));
    }
}
