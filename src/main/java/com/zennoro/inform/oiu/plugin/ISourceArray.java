/*
 * Contract each kind of source array plugin fulfils for online import: connecting, reading
 * volumes, hosts, LUN presentations, sets, domains and CPGs, and changing presentations and host
 * set exports. Almost every call names its array by an ID string. Results come back as
 * SrcVolumeVO, SrcHostVO and SrcLUNVO objects, often grouped in maps keyed by volume or host.
 * StandardPluginService picks an implementation by comparing getName with a source array type's
 * name.
 */
package com.zennoro.inform.oiu.plugin;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.oiu.objects.AuthVO;
import com.zennoro.inform.oiu.objects.ObjectSet;
import com.zennoro.inform.oiu.objects.SrcHostVO;
import com.zennoro.inform.oiu.objects.SrcLUNVO;
import com.zennoro.inform.oiu.objects.SrcVolumeVO;
import com.zennoro.inform.oiu.objects.TParCertificateVO;
import com.zennoro.inform.oiu.utils.MigrationEligibilityStatusEnum;
import com.zennoro.inform.oiu.utils.OIUException;
import com.zennoro.inform.oiu.utils.WWN64;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A plugin that reaches the arrays of one kind of source array for online import: it connects to
 * them, reads their volumes, hosts, presentations and sets, and changes presentations.
 */
public interface ISourceArray
{
    void connect(AuthVO avo) throws OIUException;
    boolean removeArray(String arrayId) throws OIUException;
    List<SrcVolumeVO> getAllVolumes(String arrayID, boolean cached) throws OIUException;
    SrcVolumeVO getVolume(String arrayID, String volumeID, boolean cached) throws OIUException;
    List<SrcHostVO> getAllHosts(String arrayID, boolean cached) throws OIUException;
    SrcHostVO getHost(String arrayID, String hostID, boolean cached) throws OIUException;
    /**
     * Keys are SrcVolumeVO objects, which compare by identity, so a lookup needs the very instance
     * in the map. Iterating over the entries avoids that problem.
     */
    Map<SrcVolumeVO, List<SrcLUNVO>> getAllPresentedVolumes(String arrayID, String hostID, boolean cached)
            throws OIUException;
    /**
     * The hosts come as a Set, which under SrcHostVO equality holds each host ID and array pair
     * once, so two objects for the same host collapse into one element.
     */
    Map<SrcVolumeVO, List<SrcLUNVO>> getAllPresentedVolumes(String srcArrUID, Set<SrcHostVO> srcHosts, boolean cached)
            throws OIUException;
    /**
     * Result keys are SrcHostVO, equal by host ID and array ID, so a lookup with any object for
     * the same host finds its entry.
     */
    Map<SrcHostVO, List<SrcLUNVO>> getAllPresentedHosts(String arrayID, List<SrcVolumeVO> volList, boolean cached)
            throws OIUException;
    Map<SrcHostVO, List<SrcLUNVO>> getAllPresentedHosts(String arrayID, String volumeID, boolean cached)
            throws OIUException;
    MigrationEligibilityStatusEnum isHostMigratable(String arrayID, String hostID) throws OIUException;
    MigrationEligibilityStatusEnum isVolumeMigratable(String arrayID, String volumeID) throws OIUException;
    SrcHostVO createHost(String arrayID, String name, List<WWN64> hostPortWWN, List<WWN64> peerPortWWNs, String migrationId)
            throws OIUException;
    void presentVolumeToHost(String arrayId, SrcHostVO hostID, SrcVolumeVO volumeID) throws OIUException;
    void unpresentVolumeFromHost(String arrayId, SrcHostVO hostID, SrcVolumeVO volumeID) throws OIUException;
    /**
     * Batch form of presentVolumeToHost. It returns a map of strings and declares no OIUException,
     * so its failures cannot reach the caller as a checked exception.
     */
    Map<String, String> presentVolumesToHost(String arrayId, SrcHostVO hostID, List<SrcVolumeVO> volumeIDs);
    Map<String, String> unpresentVolumesFromHost(String arrayId, SrcHostVO hostID, List<SrcVolumeVO> volumeIDs);
    /**
     * Returns a long, while OIUTrustedCredentials.setOiuPort takes an int, so storing the result
     * there needs a narrowing cast.
     */
    long getDefaultPort(boolean isSecure) throws OIUException;
    int getMaxVolumeNameSize();
    int getMaxHostNameSize();
    Map<SrcHostVO, List<SrcLUNVO>> getAllLUNs(String arrayId, String volumeID, boolean cached) throws OIUException;
    Map<SrcHostVO, List<SrcLUNVO>> getAllLUNs(String arrayId, List<SrcVolumeVO> volList, boolean cached)
            throws OIUException;
    boolean installTPDCert(AuthVO authVO, String certName, boolean flag) throws OIUException;
    List<TParCertificateVO> getCertificatebyIP(String ipAddress) throws OIUException;
    /**
     * Sets come back as ObjectSet values keyed by string. Each ObjectSet holds member names, not
     * host objects.
     */
    Map<String, ObjectSet> getAllHostSets(String arrayID, boolean cached) throws OIUException;
    List<TPDObjectSet> getAllDomainSets(String arrayID, boolean cached) throws OIUException;
    Map<SrcVolumeVO, List<SrcLUNVO>> getAllPresentedVolumesForHostsets(String arrayID, String hostSetName, boolean cached)
            throws OIUException;
    Map<String, ObjectSet> getAllVVSets(String arrayID, boolean cached) throws OIUException;
    List<SrcVolumeVO> getVolsFromVolSet(String arrayID, String setName, boolean cached) throws OIUException;
    void removeHost(String arrayUID, String hostName) throws OIUException;
    Map<String, List<SrcLUNVO>> getPresentationsForVolumeSet(String arrayID, List<SrcVolumeVO> volumeVOList)
            throws OIUException;
    /**
     * Values are Byte, so each lies within -128 to 127, and a larger size cannot be held in this
     * map.
     */
    Map<String, Byte> getVolumeNameSize(String arrayId, List<String> volNames) throws OIUException;
    void unpresentVolumeSetFromHostSet(String arrayId, String hostSetName, String vvSetName) throws OIUException;
    void unpresentVolumeFromHostSet(String arrayId, String hostSetName, String volumeName) throws OIUException;
    /**
     * List overload of the call above. Java chooses between the two by the third argument's type,
     * a String or a List<String>.
     */
    void unpresentVolumeSetFromHostSet(String arrayId, String hostSetName, List<String> vvSetName) throws OIUException;
    void unpresentVolumeFromHostSet(String arrayId, String hostSetName, List<String> volumeName) throws OIUException;
    TPDBaseObject getDomainObject(String arrayId, String domainName, boolean cached) throws OIUException;
    List<TPDDomain> getAllDomainObjects(String arrayId, boolean cached) throws OIUException;
    List<TPDCpg> getAllCpgs(String arrayID, boolean cached) throws OIUException;
    /**
     * StandardPluginService returns this plugin for a SourceArrayTypeEnum only when this value
     * equals the constant's name exactly, case included, such as TPAR or XP.
     */
    String getName();
    String getType();
    /**
     * The only method that also declares TPDException, so callers must handle both exception
     * types.
     */
    void moveToDomain(String arrayID, TPDDomain domain, TPDBaseObject object) throws TPDException, OIUException;
    void removeSrcVolFromVvset(String arrayId, Map<String, List<String>> vvsetMap) throws OIUException;
    void clearCache(String arrayId) throws OIUException;
    void setHostsCacheData(String arrayId, Set<String> hostList);
    void setVolumesCacheData(String arrayId, Set<String> volumesList);
    List<TPDHostPath> getHostPathInfo(String arrayId, String hostName) throws OIUException;
    boolean isArrayConnected(String arrayId) throws OIUException;
}
