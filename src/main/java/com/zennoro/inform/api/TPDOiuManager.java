/*
 * Implements online import by forwarding each request to the source array plugin chosen from the
 * array type text. Every public call first resolves the type and then the plugin, and fails with
 * OIUException if either is unknown. connectToExternalSource separates the address from the array
 * ID and writes the ID back into the credentials. Later calls take that ID as arrayId, together
 * with a cached flag that is passed through to the plugin. getOIUMigrationSourceItemDetails
 * combines several plugin queries into one migration description: the chosen volumes, their host
 * and host-set LUN exports, the volume sets holding them and the host sets used. The class keeps
 * no state of its own.
 */
package com.zennoro.inform.api;

import com.zennoro.inform.oiu.objects.AuthVO;
import com.zennoro.inform.oiu.objects.OIUTrustedCredentials;
import com.zennoro.inform.oiu.objects.ObjectSet;
import com.zennoro.inform.oiu.objects.OiuMigrationHostSet;
import com.zennoro.inform.oiu.objects.OiuMigrationSourceItem;
import com.zennoro.inform.oiu.objects.OiuMigrationVolume;
import com.zennoro.inform.oiu.objects.OiuMigrationVolumeSet;
import com.zennoro.inform.oiu.objects.SrcHostVO;
import com.zennoro.inform.oiu.objects.SrcLUNVO;
import com.zennoro.inform.oiu.objects.SrcVolumeVO;
import com.zennoro.inform.oiu.plugin.ISourceArray;
import com.zennoro.inform.oiu.plugin.StandardPluginService;
import com.zennoro.inform.oiu.utils.OIUException;
import com.zennoro.inform.oiu.utils.SourceArrayTypeEnum;
import com.zennoro.inform.oiu.utils.TextToEnumConverter;
import com.zennoro.inform.oiu.utils.WWN64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Online import through the installed source array plugins (StandardPluginService).
 */
final class TPDOiuManager implements TPDOiuManagerIfc
{
    /**
     * Takes the plugin from the shared StandardPluginService instance; a null result becomes an
     * OIUException, so callers never receive a null plugin.
     */
    private static ISourceArray plugin(SourceArrayTypeEnum type) throws OIUException
    {
        ISourceArray plugin = StandardPluginService.getInstance().getSourceArrayPlugin(type);
        if (plugin == null)
        {
            throw new OIUException("No source array plugin for " + type);
        }
        return plugin;
    }

    /**
     * Maps the type text to a SourceArrayTypeEnum through TextToEnumConverter; an unmapped text
     * fails here, before any plugin lookup.
     */
    private static ISourceArray plugin(String arrayType) throws OIUException
    {
        SourceArrayTypeEnum type = TextToEnumConverter.getSourceArrayTypeEnum(arrayType);
        if (type == null)
        {
            throw new OIUException("Unknown source array type " + arrayType);
        }
        return plugin(type);
    }

    /**
     * Connects the plugin of the credentials' kind to the source array. The address may carry the
     * array ID after an '@'; the array ID is the credentials' one, else the address. The
     * credentials then hold the array ID.
     */
    @Override
    public void connectToExternalSource(OIUTrustedCredentials credentials) throws OIUException
    {
        String address = credentials.getSystemAddress();
        String arrayId = credentials.getOiuArrayId();
        // Example: address host1@A1 with no ID set gives address host1 and ID A1; if the ID X is
        // already set, the suffix is still removed but X is kept.
        int at = address == null ? -1 : address.indexOf('@');
        if (at >= 0)
        {
            if (arrayId == null)
            {
                arrayId = address.substring(at + 1);
            }
            address = address.substring(0, at);
        }
        // Without an '@' and without an ID, the whole address serves as the array ID.
        if (arrayId == null)
        {
            arrayId = address;
        }
        ISourceArray plugin = plugin(credentials.getOiuArrayType());
        // A port of zero or below means the plugin's default port for a secure or plain connection
        // is used.
        long port = credentials.getOiuPort() > 0 ? credentials.getOiuPort() : plugin.getDefaultPort(credentials.isSecure());
        plugin.connect(new AuthVO(address, credentials.getUserName(), credentials.getPassword(), arrayId, port,
                credentials.isSecure(), TPDAuthenticationMethod.CLEAR));
        // This is reached only if connect returned normally, so a failed connection leaves the
        // credentials' ID unchanged.
        credentials.setOiuArrayId(arrayId);
    }

    @Override
    public void refreshCache(String arrayType, String arrayId) throws OIUException
    {
        plugin(arrayType).clearCache(arrayId);
    }

    /**
     * This getter and the three after it pass arrayId and cached straight to the plugin and return
     * its result as is.
     */
    @Override
    public List<SrcVolumeVO> getOIUAllSourceVolumes(String arrayType, String arrayId, boolean cached) throws OIUException
    {
        return plugin(arrayType).getAllVolumes(arrayId, cached);
    }

    @Override
    public List<SrcHostVO> getAllHosts(String arrayType, String arrayId, boolean cached) throws OIUException
    {
        return plugin(arrayType).getAllHosts(arrayId, cached);
    }

    @Override
    public Map<String, ObjectSet> getAllVVSets(String arrayType, String arrayId, boolean cached) throws OIUException
    {
        return plugin(arrayType).getAllVVSets(arrayId, cached);
    }

    @Override
    public Map<String, ObjectSet> getAllHostSets(String arrayType, String arrayId, boolean cached) throws OIUException
    {
        return plugin(arrayType).getAllHostSets(arrayId, cached);
    }

    /**
     * The volumes to migrate, with their volume sets and the host sets they are exported to. With
     * the category "hosts" the item UIDs are host IDs and the volumes are those presented to these
     * hosts; otherwise they are volume IDs. Exports to hosts whose port WWNs are all ignored are
     * left out.
     */
    @Override
    public OiuMigrationSourceItem getOIUMigrationSourceItemDetails(String arrayType, String arrayId, String category,
            List<String> itemUIDs, Set<WWN64> ignoreHostPortWWNs, boolean cached) throws OIUException
    {
        ISourceArray plugin = plugin(arrayType);
        // LinkedHashSet removes duplicate UIDs while keeping the request order; a null list is
        // treated as empty.
        Set<String> ids = new LinkedHashSet<>(itemUIDs == null ? Collections.<String>emptyList() : itemUIDs);
        List<SrcVolumeVO> volumes = new ArrayList<>();
        // The comparison is exact and case-sensitive; any other category, null included, selects
        // volumes by ID.
        if ("hosts".equals(category))
        {
            for (String hostId : ids)
            {
                Map<SrcVolumeVO, List<SrcLUNVO>> presented = plugin.getAllPresentedVolumes(arrayId, hostId, cached);
                if (presented != null)
                {
                    for (SrcVolumeVO v : presented.keySet())
                    {
                        // A volume presented to several hosts is added only once; contains relies
                        // on SrcVolumeVO equality and scans the list each time.
                        if (!volumes.contains(v))
                        {
                            volumes.add(v);
                        }
                    }
                }
            }
        }
        else
        {
            for (SrcVolumeVO v : plugin.getAllVolumes(arrayId, cached))
            {
                // Volumes without an object ID can never match and are skipped.
                if (v.getObjectID() != null && ids.contains(v.getObjectID().getId()))
                {
                    volumes.add(v);
                }
            }
        }

        // Null set maps from the plugin are treated as empty, so the loops below need no null
        // checks.
        Map<String, ObjectSet> vvSets = orEmpty(plugin.getAllVVSets(arrayId, cached));
        Map<String, ObjectSet> hostSets = orEmpty(plugin.getAllHostSets(arrayId, cached));
        Set<WWN64> ignored = ignoreHostPortWWNs == null ? Collections.<WWN64>emptySet() : ignoreHostPortWWNs;

        List<OiuMigrationVolume> migrationVolumes = new ArrayList<>();
        Set<String> usedVvSets = new LinkedHashSet<>();
        Set<String> usedHostSets = new LinkedHashSet<>();
        for (SrcVolumeVO v : volumes)
        {
            Map<String, Long> hostLuns = new LinkedHashMap<>();
            Map<String, Long> hostSetLuns = new LinkedHashMap<>();
            // Asks the plugin, by the volume's object ID, which hosts the volume is presented to
            // and with which LUNs.
            Map<SrcHostVO, List<SrcLUNVO>> hosts = plugin.getAllPresentedHosts(arrayId, v.getObjectID().getId(), cached);
            for (Map.Entry<SrcHostVO, List<SrcLUNVO>> e : orEmpty(hosts).entrySet())
            {
                SrcHostVO host = e.getKey();
                // A host is skipped only if it has at least one port WWN and every one of them is
                // ignored; a host with no WWNs is kept. For example, WWNs {a,b} with {a} ignored
                // keeps the host.
                if (host.getPortWWNs() != null && !host.getPortWWNs().isEmpty() && ignored.containsAll(host.getPortWWNs()))
                {
                    continue;
                }
                for (SrcLUNVO lun : e.getValue())
                {
                    // Takes the first host set whose members include this host's name; if several
                    // sets list it, the iteration order of the plugin's map decides which one.
                    String hostSet = hostSetOf(hostSets, host.getName());
                    // A LUN counts as a host-set export only if the plugin flags it so and a
                    // containing set was found; otherwise it is a direct host export. A later LUN
                    // for the same key overwrites an earlier one.
                    if (lun.isHostInHostSet() && hostSet != null)
                    {
                        hostSetLuns.put(hostSet, lun.getLun());
                        usedHostSets.add(hostSet);
                    }
                    else
                    {
                        hostLuns.put(host.getName(), lun.getLun());
                    }
                }
            }
            List<String> setsOfVolume = new ArrayList<>();
            // Volume-set membership is matched by the volume's name, not by its object ID.
            for (ObjectSet set : vvSets.values())
            {
                if (set.getMembers() != null && set.getMembers().contains(v.getName()))
                {
                    setsOfVolume.add(set.getName());
                    usedVvSets.add(set.getName());
                }
            }
            // Prefers the LUN WWID's own string form, then the 64-bit WWID without hyphens, and
            // otherwise leaves the WWN null.
            String wwn = v.getLunWWID() != null ? v.getLunWWID().toString()
                    : v.getLun64WWID() != null ? v.getLun64WWID().toNonHyphenString() : null;
            migrationVolumes.add(new OiuMigrationVolume(v.getName(), wwn, null, null, v.isThp(), setsOfVolume,
                    hostLuns, hostSetLuns));
        }

        // Each used volume set receives the union of its selected members' exports; if two members
        // export to the same host, the later volume's LUN wins.
        List<OiuMigrationVolumeSet> migrationVvSets = new ArrayList<>();
        for (String name : usedVvSets)
        {
            ObjectSet set = vvSets.get(name);
            Map<String, Long> hostLuns = new HashMap<>();
            Map<String, Long> hostSetLuns = new HashMap<>();
            for (OiuMigrationVolume mv : migrationVolumes)
            {
                if (mv.getVvSets().contains(name))
                {
                    hostLuns.putAll(mv.getHostExportsLunIdMap());
                    hostSetLuns.putAll(mv.getHostSetExportsLunIdMap());
                }
            }
            // The set name fills both name arguments, and the members are the set's full member
            // list, not only the selected volumes.
            migrationVvSets.add(new OiuMigrationVolumeSet(name, name, set.getMembers(), hostLuns, hostSetLuns));
        }

        List<OiuMigrationHostSet> migrationHostSets = new ArrayList<>();
        // Only host sets that received an export are listed; get finds every name here because
        // each one came from hostSets.
        for (String name : usedHostSets)
        {
            migrationHostSets.add(new OiuMigrationHostSet(name, hostSets.get(name).getMembers()));
        }
        return new OiuMigrationSourceItem(migrationVolumes, migrationVvSets, migrationHostSets);
    }

    /**
     * Scans all host sets and returns the name of the first whose members contain the host name,
     * or null if none does.
     */
    private static String hostSetOf(Map<String, ObjectSet> hostSets, String hostName)
    {
        for (ObjectSet set : hostSets.values())
        {
            if (set.getMembers() != null && set.getMembers().contains(hostName))
            {
                return set.getName();
            }
        }
        return null;
    }

    /**
     * Collections.emptyMap is immutable, so callers must only read the result.
     */
    private static <K, V> Map<K, V> orEmpty(Map<K, V> map)
    {
        return map == null ? Collections.<K, V>emptyMap() : map;
    }
}
