/*
 * Declares the online import calls made against source arrays: connecting with trusted
 * credentials, refreshing a plugin's cache, and reading volumes, hosts, sets and migration item
 * details, each of which may fail with OIUException.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.oiu.objects.OIUTrustedCredentials;
import com.zennoro.inform.oiu.objects.ObjectSet;
import com.zennoro.inform.oiu.objects.OiuMigrationSourceItem;
import com.zennoro.inform.oiu.objects.SrcHostVO;
import com.zennoro.inform.oiu.objects.SrcVolumeVO;
import com.zennoro.inform.oiu.utils.OIUException;
import com.zennoro.inform.oiu.utils.WWN64;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Online import: the source arrays reached through the source array plugins. A source array is
 * named by the name of its kind (SourceArrayTypeEnum) and its ID there; cached asks for what the
 * plugin holds instead of asking the array again.
 */
public interface TPDOiuManagerIfc
{
    void connectToExternalSource(OIUTrustedCredentials credentials) throws OIUException;

    /**
     * Takes the same pair of array kind name and ID that the read calls below take.
     */
    void refreshCache(String arrayType, String arrayId) throws OIUException;

    List<SrcVolumeVO> getOIUAllSourceVolumes(String arrayType, String arrayId, boolean cached) throws OIUException;

    List<SrcHostVO> getAllHosts(String arrayType, String arrayId, boolean cached) throws OIUException;

    /**
     * Sets come back as a map from a string key to each ObjectSet, and host sets use the same
     * shape.
     */
    Map<String, ObjectSet> getAllVVSets(String arrayType, String arrayId, boolean cached) throws OIUException;

    Map<String, ObjectSet> getAllHostSets(String arrayType, String arrayId, boolean cached) throws OIUException;

    /**
     * Details are asked for the items of one category, named by their UIDs, together with a set of
     * host port WWNs to ignore.
     */
    OiuMigrationSourceItem getOIUMigrationSourceItemDetails(String arrayType, String arrayId, String category,
            List<String> itemUIDs, Set<WWN64> ignoreHostPortWWNs, boolean cached) throws OIUException;
}
