/*
 * Holds the whole in-memory state of a simulated storage array: the array object plus lists and
 * maps of volumes, CPGs, LDs, hosts, file-service objects, tasks, statistics, remote copy,
 * federation and vvol data. It exposes the operations callers use to read and change that state.
 * Most operations pass the relevant shared lists to a static Mimicker factory, so these fields are
 * the one copy of the state those helpers change in place. A concrete subclass fills the state,
 * for example through setDefaultDataFromJsonFile. The static creators pick the subclass from a
 * Mimickers entry, can clone it under a new array identity by a serialize-and-read-back pass, and
 * can start a thread that reloads properties when a watched file changes. Selected commands fire
 * registered pre- and post-command callbacks through reflection, but only while callbacks are
 * enabled.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.api.direct.TPDSessionCredentials;
import com.zennoro.inform.comm.tcl.tracker.TPDTclAuthDataTracker;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSysEncryptionStatus;
import com.zennoro.inform.data.base.TPDFlashCacheState;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.file.TPDFileServiceFeatures;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFsAntivirusGlobal;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsAntivirusQuarantine;
import com.zennoro.inform.data.file.TPDFsAntivirusScan;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDFsArchiveScan;
import com.zennoro.inform.data.file.TPDFsAuditPolicy;
import com.zennoro.inform.data.file.TPDFsAuditSmb;
import com.zennoro.inform.data.file.TPDFsGroup;
import com.zennoro.inform.data.file.TPDFsQuota;
import com.zennoro.inform.data.file.TPDFsRoute;
import com.zennoro.inform.data.file.TPDFsSnap;
import com.zennoro.inform.data.file.TPDFsSnapClean;
import com.zennoro.inform.data.file.TPDFsUser;
import com.zennoro.inform.data.file.TPDFsUsermapGlobals;
import com.zennoro.inform.data.file.TPDFtpShare;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostOsPersona;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDHostPersona;
import com.zennoro.inform.data.layout.TPDChunklet;
import com.zennoro.inform.data.layout.TPDLdChunklet;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.pm.TPDPMTarget;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.port.TPDPortPersona;
import com.zennoro.inform.data.port.TPDSwitch;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedVolume;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCmpStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuMemStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumeStatsRecord;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDRbacRole;
import com.zennoro.inform.data.user.TPDUserConnection;
import com.zennoro.inform.data.user.op.TPDRemoveUserConn;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.data.vvol.TPDVvolDetail;
import java.io.ByteArrayInputStream;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Timer;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;
import com.hp.tpd.mimicker.data.multiarray.ArrayComponents;
import com.hp.tpd.mimicker.data.multiarray.MAConfigurationGenerator;
import com.hp.tpd.mimicker.data.sim.ConfigurationSim;
import com.hp.tpd.mimicker.util.ClassLoaderAwareObjectInputStream;
import com.hp.tpd.test.helpers.Mimickers;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.env.TPDBattery;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.task.op.TPDRemoveTasks;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.UUID;
import org.codehaus.plexus.util.StringUtils;
import org.json.JSONException;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.data.ao.op.TPDCreateAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDModifyAOConfiguration;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.event.TPDEventSeverity;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDFileStoragePoolOp;
import com.zennoro.inform.data.file.op.TPDInstallFileService;
import com.zennoro.inform.data.file.op.TPDModifyFileStoragePool;
import com.zennoro.inform.data.file.op.TPDRemoveFileService;
import com.zennoro.inform.data.file.op.TPDSetFsAd;
import com.zennoro.inform.data.file.op.TPDSetFsAuth;
import com.zennoro.inform.data.file.op.TPDSetFsBondMode;
import com.zennoro.inform.data.file.op.TPDSetFsDns;
import com.zennoro.inform.data.file.op.TPDSetFsGateway;
import com.zennoro.inform.data.file.op.TPDSetFsLdap;
import com.zennoro.inform.data.file.op.TPDSetFsMtu;
import com.zennoro.inform.data.file.op.TPDSetFsNfsv4Domain;
import com.zennoro.inform.data.file.op.TPDSetFsNodeIp;
import com.zennoro.inform.data.file.op.TPDSetFsNtp;
import com.zennoro.inform.data.file.op.TPDSetFsRfc2307;
import com.zennoro.inform.data.file.op.TPDSetObjectProfile;
import com.zennoro.inform.data.file.op.TPDStartStopFileService;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDRemovePath;
import com.zennoro.inform.data.host.op.TPDSetHost;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.task.TPDAllTaskDetails;
import java.util.Calendar;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDCreateFsGroup;
import com.zennoro.inform.data.file.op.TPDCreateFsSnap;
import com.zennoro.inform.data.file.op.TPDCreateFsUser;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateVirtualIp;
import com.zennoro.inform.data.file.op.TPDModifyFileStore;
import com.zennoro.inform.data.file.op.TPDModifyFsGroup;
import com.zennoro.inform.data.file.op.TPDModifyFsUser;
import com.zennoro.inform.data.file.op.TPDModifyVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDModifyVirtualIp;
import com.zennoro.inform.data.file.op.TPDRemoveFsSnap;
import com.zennoro.inform.data.file.op.TPDRemoveVirtualIp;
import com.zennoro.inform.data.file.op.TPDSetFsQuota;
import com.zennoro.inform.data.file.op.TPDStartFsSnapClean;
import com.zennoro.inform.data.file.op.TPDStopFsSnapClean;
import com.zennoro.inform.data.provisioning.TPDEstimatedSpace;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedLd;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreatePCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopyGroup;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDLdSettingsOp;
import com.zennoro.inform.data.provisioning.op.TPDResyncGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDResyncPCopy;
import com.zennoro.inform.data.provisioning.op.TPDSetCpg;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import java.util.Collection;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseXlatOpID;
import com.zennoro.inform.data.base.op.TPDBooleanParamOp;
import com.zennoro.inform.data.exception.TPDConnectionException;
import com.zennoro.inform.data.file.TPDObjectProfile;
import com.zennoro.inform.data.file.op.TPDCreateFtpShare;
import com.zennoro.inform.data.file.op.TPDCreateNfsShare;
import com.zennoro.inform.data.file.op.TPDCreateObjectShare;
import com.zennoro.inform.data.file.op.TPDCreateSmbShare;
import com.zennoro.inform.data.file.op.TPDModifyFtpShare;
import com.zennoro.inform.data.file.op.TPDModifyNfsShare;
import com.zennoro.inform.data.file.op.TPDModifyObjectShare;
import com.zennoro.inform.data.file.op.TPDModifySmbShare;
import com.zennoro.inform.data.ldap.op.TPDUpdateLdapConfig;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.port.TPDPortLESB;
import com.zennoro.inform.data.port.op.TPDControlPortFC;
import com.zennoro.inform.data.port.op.TPDControlPortISCSI;
import com.zennoro.inform.data.port.op.TPDControlPortRCIP;
import com.zennoro.inform.data.port.op.TPDPingPortISCSI;
import com.zennoro.inform.data.port.op.TPDPingPortRCIP;
import com.zennoro.inform.data.port.op.TPDResetPort;
import com.zennoro.inform.data.port.op.TPDSetPortStateFS;
import com.zennoro.inform.data.port.op.TPDSetPortStateRCIP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDGrowVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDGrowVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDRemoveLd;
import com.zennoro.inform.data.provisioning.op.TPDRemoveVlun;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeTPVV;
import com.zennoro.inform.data.task.op.TPDModifySchedule;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.user.op.TPDSetPassword;
import com.zennoro.inform.data.user.op.TPDSetUser;
import com.zennoro.inform.data.vvol.op.TPDSCModifyFlag;
import com.zennoro.inform.data.vvol.op.TPDSetStorageContainer;
import com.hp.tpd.mimicker.data.genperf.MimickerAOMovesSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerAdaptiveFlashCachePerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerCPGSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerCmpSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerCpuSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsMemSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsNetPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsNfsPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPDHistSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPDPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPDSpaceSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPortHistSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPortPerfRealTimeResult;
import com.hp.tpd.mimicker.data.genperf.MimickerPortPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerQoSPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerRegionIODensitySysReporter;
import com.hp.tpd.mimicker.data.genperf.MimickerShowSRSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerSysSpaceSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerVLUNHistSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerVLUNPerfSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerVVSapceSysReporterResult;
import com.zennoro.inform.data.ao.TPDRegionIODensityInfo;
import com.zennoro.inform.data.ao.op.TPDGetRegionIODensity;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.port.TPDRCIPPort;
import com.zennoro.inform.data.rc.op.TPDAddRCopyVolume;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDDisasterRecoveryOp;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupFailover;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupRestore;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupReverse;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyVolume;
import com.zennoro.inform.data.rc.op.TPDStartRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDStopRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDSyncRCopyGroup;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;
import com.zennoro.inform.data.sysreporter.TPDSysReporterInfo;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDModifyThresholdAlertStateOp;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRAoMovesOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRCpgSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistPdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistPortOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistVlunOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRPdSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatCmpOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatCpuOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsMemOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsNetOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsNfsOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatPdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatPortOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatQosOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatVlunOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRSysSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRVVSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterFlashCache;
import com.zennoro.inform.data.user.op.TPDCreateDomain;
import com.zennoro.inform.data.user.op.TPDSetDomain;
import java.util.Iterator;
import com.hp.tpd.mimicker.data.genperf.MimickerFsPortPerfRealTimeResult;
import com.hp.tpd.mimicker.data.genperf.MimickerRcipPortPerfRealTimeResult;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.op.TPDSetAuthMapParam;
import com.zennoro.inform.data.event.op.TPDRemoveAlert;
import com.zennoro.inform.data.event.op.TPDSetAlert;
import com.zennoro.inform.data.file.op.TPDCreateFsRoute;
import com.zennoro.inform.data.file.op.TPDModifyFsRoute;
import com.zennoro.inform.data.file.op.TPDRemoveFsArchiveScan;
import com.zennoro.inform.data.file.op.TPDResumeFsArchiveScan;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusQuarantine;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusVSE;
import com.zennoro.inform.data.file.op.TPDSetFsArchivePolicy;
import com.zennoro.inform.data.file.op.TPDStartFsAntivirusScan;
import com.zennoro.inform.data.file.op.TPDStartFsArchiveScan;
import com.zennoro.inform.data.file.op.TPDStopFsArchiveScan;
import com.zennoro.inform.data.host.op.TPDSetHostChap;
import com.zennoro.inform.data.host.op.TPDSetHostChapClear;
import com.zennoro.inform.data.port.TPDFSPort;
import com.zennoro.inform.data.stats.TPDRcipStatsRecord;
import com.zennoro.inform.data.user.TPDObjectsChangeDomain;
import com.zennoro.inform.data.user.op.TPDMoveToDomain;
import java.util.Arrays;
import com.hp.tpd.mimicker.data.genperf.MimickerFsCpuSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsFpgSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerFsSmbSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerRemoteCopyLinksSysReporterResult;
import com.hp.tpd.mimicker.data.genperf.MimickerRemoteCopyVVSysReporterResult;
import com.zennoro.inform.data.ao.op.TPDStartAOConfiguration;
import com.zennoro.inform.data.array.TPDLicenseFeature;
import com.zennoro.inform.data.array.op.TPDLocateCage;
import com.zennoro.inform.data.array.op.TPDLocateSys;
import com.zennoro.inform.data.array.op.TPDSetBattery;
import com.zennoro.inform.data.array.op.TPDSetCage;
import com.zennoro.inform.data.array.op.TPDSetNode;
import com.zennoro.inform.data.array.op.TPDSetSys;
import com.zennoro.inform.data.exception.TPDWarning;
import com.zennoro.inform.data.federation.op.TPDCreatePMSched;
import com.zennoro.inform.data.node.op.TPDLocateNode;
import com.zennoro.inform.data.node.op.TPDLocateNodeComponent;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.provisioning.op.TPDCompactCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateLd;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDDescriptorsVolumeOp;
import com.zennoro.inform.data.provisioning.op.TPDGetSRStatFsFpgOp;
import com.zennoro.inform.data.provisioning.op.TPDPromoteCopy;
import com.zennoro.inform.data.provisioning.op.TPDSetQos;
import com.zennoro.inform.data.provisioning.op.TPDSetVirtualCopy;
import com.zennoro.inform.data.rc.op.TPDGetSRStatRCVVOp;
import com.zennoro.inform.data.rc.op.TPDGetSRStatRCopyLinkOp;
import com.zennoro.inform.data.stats.TPDVlunStatsRecord;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsCpuOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsSmbOp;
import com.zennoro.inform.data.base.op.TPDFlashCacheCreateOp;
import com.zennoro.inform.data.base.op.TPDFlashCachePolicyOp;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.federation.op.TPDSetFederationOp;
import com.zennoro.inform.data.layout.TPDLdVolumeMap;
import com.zennoro.inform.data.provisioning.TPDCpgHistory;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeAL;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeTpTypeConversion;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDRCopyLinkOp;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDStopRCopy;
import com.zennoro.inform.data.stats.TPDDiskStatsRecord;
import com.zennoro.inform.data.stats.TPDFCoEStatsRecord;
import com.zennoro.inform.data.stats.TPDIscsiStatsRecord;
import com.zennoro.inform.data.stats.TPDLdStatsRecord;
import com.zennoro.inform.data.stats.TPDRCopyVolumeStatsRecord;
import com.zennoro.inform.data.stats.TPDRemoteCopyLinkStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumesCmpStatsRecord;
import com.zennoro.inform.data.stats.op.TPDRCopyVolumeStatsParams;
import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardWatchEventKinds;
import java.nio.file.WatchEvent;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Enumeration;
import org.apache.commons.io.FilenameUtils;
import com.google.common.base.Preconditions;
import com.hp.tpd.mimicker.data.genperf.MimickerGrowSRResult;
import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.comm.tcl.translator.TclResponseState;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.file.op.TPDModifySmbGlobals;
import com.zennoro.inform.data.file.op.TPDSetFsAuditPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsAuditSmb;
import com.zennoro.inform.data.port.op.TPDAddDeleteFsPort;
import com.zennoro.inform.data.provisioning.op.TPDTuneSystem;
import com.zennoro.inform.data.service.TPDCIMConfig;
import com.zennoro.inform.data.service.TPDVASAConfig;
import com.zennoro.inform.data.service.TPDWSAPIConfig;
import com.zennoro.inform.data.service.op.TPDSetCimConfig;
import com.zennoro.inform.data.service.op.TPDSetWsapiConfig;
import com.zennoro.inform.data.snmp.TPDSNMPConfig;
import com.zennoro.inform.data.snmp.TPDSNMPMgr;
import com.zennoro.inform.data.sysreporter.TPDSRGrowCapacity;
import com.zennoro.inform.data.util.TPDCalculateUtil;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Parameter;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Serializable is required because clone copies a configuration by writing it with Java
 * serialization and reading it back. Every non-transient field must therefore hold serializable
 * values. The timer and the volume-to-LD map are transient and are rebuilt after a copy: getTimer
 * creates a timer lazily, and clone installs a fresh map through setVvLdMap.
 */
public abstract class Configuration implements Serializable
{
   /**
    * Fixed serialization version. clone writes and reads within the same class, so the writer and
    * reader always agree on this value.
    */
   private static final long serialVersionUID = -108529146268140790L;
   /**
    * Static, so it is not part of the serialized state that clone copies.
    */
   private static Logger logger = Logger.getLogger(Configuration.class);

   /**
    * Static and therefore shared by every configuration in the JVM. newConfig overwrites it
    * whenever a Mimickers entry supplies components, so the last such call wins. getComponents
    * returns whatever was stored last, or null if nothing was.
    */
   protected static JSONObject components = null;

   /**
    * Storage array
    */
   protected TPDStorageArray array;

   /**
    * List of Volumes
    */
   protected List<TPDVolume> volumes;

   /**
    * List of Cpgs
    */
   protected List<TPDCpg> cpgs;

   /**
    * List of users
    */
   protected List<TPDArrayUser> users;

   /**
    * List of user connections
    */
   protected List<TPDUserConnection> userConnections;

   /**
    * Shared task list. Many factory calls below append tasks here and return their IDs. getTask,
    * getTaskDetails and cancelTask look entries up by numeric ID.
    */
   protected List<TPDArrayTask> tasks;

   /**
    * Scheduled tasks. Every schedule-creating helper in this class (snapshots, snap clean, copies,
    * AO, compaction, imports, antivirus scans) appends to this one list.
    */
   protected List<TPDScheduleTask> scheduleTasks;

   /**
    * Remote Copy
    */
   protected TPDRemoteCopy remoteCopy;

   /**
    * List of Events
    */
   protected List<TPDEvent> events;
   /**
    * Alerts kept next to events. createAlert passes both lists to the alert factory in one call,
    * and setAlerts and removeAlerts act only on this list.
    */
   protected List<TPDAlert> alerts;

   /**
    * List of thresholds alerts
    */
   protected List<TPDThresholdAlert> thresholdAlerts;

   /**
    * File storage pools
    */
   protected List<TPDFileStoragePool> fileStoragePools;

   /**
    * Adaptive Optimization
    */
   protected List<TPDAOConfiguration> adaptiveOptimizationConfigs;

   /**
    * Iscsi session stats
    */
   protected List<TPDIscsiSessionStatsRecord> iscsiSessionStats;

   /**
    * Vv Object Set
    */
   protected List<TPDObjectSet> objSets;

   /**
    * Host
    */
   protected List<TPDHost> hosts;
   /**
    * Host paths. createHost, addPath, removePath, createVlun, the VLUN statistics and
    * updateActiveVluns all read or change this same list.
    */
   protected List<TPDHostPath> hostPath;

   /**
    * Host Agents
    */
   protected List<TPDHostAgent> hostAgent;

   /**
    * Templates
    */
   protected List<TPDTemplate> templates;

   /**
    * Volume statistics
    */
   protected List<TPDVolumeStatsRecord> volStats;

   /**
    * Network ports, loaded from JSON and exposed only through the plain getter and setter.
    */
   protected List<TPDNetPort> netPorts;

   /**
    * Vluns
    */
   protected List<TPDVlun> vluns;

   /**
    * Chunklet information
    */
   protected List<TPDChunklet> spareChunklets;

   /**
    * LD chunklets. getLdChunklets(String) filters this list against lds to return the chunklets of
    * one LD.
    */
   protected List<TPDLdChunklet> ldChunklets;

   protected List<TPDDriveCage> cages;

   protected List<TPDCapacity> capacity;
   protected List<TPDCapacity> domainCapacity;

   /**
    * Still loaded by setDefaultDataFromJsonFile and exposed through the deprecated accessors; no
    * operation in this class changes it.
    */
   @Deprecated
   protected List<String> scheduleCommands;

   /**
    * LDs
    */
   protected List<TPDLd> lds;

   /**
    * Logical disk settings
    */
   protected TPDLdSettings ldSettings;

   /**
    * File service settings. Most of the setFs methods change this object through
    * MimickerFileServiceFactory, and installFileServices sets it only when it is still null.
    */
   protected TPDFileServices fileServices;
   protected TPDFileServiceFeatures fileServiceFeatures;
   protected List<TPDVirtualFileServer> virtualFileServers;

   protected List<TPDFileStore> fileStores;
   protected List<TPDFsGroup> fsGroups;
   protected List<TPDFsUser> fsUsers;
   /**
    * Snapshots grouped under string keys. getFsSnaps flattens every group into one list on each
    * call, and the create and remove operations act on the groups.
    */
   protected Map<String, List<TPDFsSnap>> fsSnapMap;
   protected List<TPDFsSnapClean> fsSnapCleans;
   protected List<TPDFsQuota> fsQuotas;
   protected List<TPDNfsShare> nfsShares;

   @JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
   public static class DataTrackerInfo implements Serializable
   {
      private static final long serialVersionUID = 2450195388777646905L;

      public Map<String, TPDTclAuthDataTracker.OperationPermission> operationPermMap;
      public Map<String, Map<String, TPDTclAuthDataTracker.OperationPermission>> userRoleOpPermMap;
      public Map<Long, String> rbacRightsDescrMap;
      /**
       * Roles read by getRbacRoles, which createUser and setUser pass to the user factory.
       */
      public List<TPDRbacRole> rbacRolesList;
      public List<String> schedulerOperations;
      public Map<String, Map<String, Integer>> interfacesMap;
      public Map<String, Object> constantsMap;
      public Map<Integer, List<TPDXlatType>> xlatMap;
      public Map<Integer, List<TPDOpXlatType>> xlatOpMap;
      public Map<Integer, Map<Integer, Integer>> sys2uiTypesMap;
      public List<TPDPortPersona> portPersonaList;
      public List<TPDHostPersona> hostPersonaList;
      public List<TPDHostPersona> hostFiltPersonaList;
      public List<TPDHostOsPersona> hostOsPersonaList;
      /**
       * Session credentials carried with the tracker data. Nothing in this class reads them
       * directly.
       */
      public TPDSessionCredentials trustedCreds;
   }

   /**
    * Holds the file service content of deactivated FPGs, moved out of the configuration
    * on deactivation and back into it on activation.
    */
   @JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
   public class DeactivatedFpgContent implements Serializable
   {
      /**
       * As an inner, non-static class, every instance reads and writes the enclosing
       * configuration's virtualFileServers, fileStores and share lists directly. Serializing it
       * therefore also serializes a reference to that configuration.
       */
      private static final long serialVersionUID = 1L;

      /**
       * Synchronized wrappers, because deactivated entries are added and removed by the same kind
       * of ConfigUtil calls that act on the live lists.
       */
      private List<TPDVirtualFileServer> deactivatedVirtualFileServers = Collections.synchronizedList(new ArrayList<TPDVirtualFileServer>());
      private List<TPDFileStore> deactivatedFileStores = Collections.synchronizedList(new ArrayList<TPDFileStore>());
      private List<TPDSmbShare> deactivatedSmbShares = Collections.synchronizedList(new ArrayList<TPDSmbShare>());
      private List<TPDNfsShare> deactivatedNfsShares = Collections.synchronizedList(new ArrayList<TPDNfsShare>());
      private List<TPDObjectShare> deactivatedObjectShares = Collections.synchronizedList(new ArrayList<TPDObjectShare>());

      /**
       * Moves every virtual file server, file store and NFS, SMB and object share whose FPG name
       * matches from the live lists into the deactivated lists, in the order shown. ConfigUtil
       * removes the matches and returns them, and this method appends them here. Calling it twice
       * for one name moves nothing the second time, because the first call already emptied the
       * matching live entries.
       */
      public void deactivate(String fspName) throws TPDOperationException
      {
         final List<TPDVirtualFileServer> removedVfss = ConfigUtil.removeVirtualFileServersByFspName(fspName, virtualFileServers);
         deactivatedVirtualFileServers.addAll(removedVfss);
         final List<TPDFileStore> removedFileStores = ConfigUtil.removeFileStoresByFspName(fspName, fileStores);
         deactivatedFileStores.addAll(removedFileStores);
         final List<TPDNfsShare> removedNfsShares = ConfigUtil.removeFileSharesByFspName(fspName, nfsShares);
         deactivatedNfsShares.addAll(removedNfsShares);
         final List<TPDSmbShare> removedSmbShares = ConfigUtil.removeFileSharesByFspName(fspName, smbShares);
         deactivatedSmbShares.addAll(removedSmbShares);
         final List<TPDObjectShare> removedObjectShares = ConfigUtil.removeFileSharesByFspName(fspName, objectShares);
         deactivatedObjectShares.addAll(removedObjectShares);
      }

      /**
       * Reverses deactivate: it removes the entries for the named FPG from the deactivated lists
       * and appends them back to the live lists. Restored items go to the end of each live list,
       * so the original ordering around them is not kept. A name with no deactivated content moves
       * nothing.
       */
      public void activate(String fspName) throws TPDOperationException
      {
         final List<TPDVirtualFileServer> vfss = ConfigUtil.removeVirtualFileServersByFspName(fspName, deactivatedVirtualFileServers);
         virtualFileServers.addAll(vfss);
         final List<TPDFileStore> removedFileStores = ConfigUtil.removeFileStoresByFspName(fspName, deactivatedFileStores);
         fileStores.addAll(removedFileStores);
         final List<TPDNfsShare> removedNfsShares = ConfigUtil.removeFileSharesByFspName(fspName, deactivatedNfsShares);
         nfsShares.addAll(removedNfsShares);
         final List<TPDObjectShare> removedObjectShares = ConfigUtil.removeFileSharesByFspName(fspName, deactivatedObjectShares);
         objectShares.addAll(removedObjectShares);
         final List<TPDSmbShare> removedSmbShares = ConfigUtil.removeFileSharesByFspName(fspName, deactivatedSmbShares);
         smbShares.addAll(removedSmbShares);
      }
   }

   /**
    * Initial empty value that setDefaultDataFromJsonFile replaces. getFsUsermapGlobals overwrites
    * its health fields on every read.
    */
   protected TPDFsUsermapGlobals fsUsermapGlobals = new TPDFsUsermapGlobals();

   protected List<TPDObjectShare> objectShares;
   /**
    * Starts as a plain list. setDefaultDataFromJsonFile replaces it with the loaded list without
    * wrapping it in a synchronized list, unlike most other collections here.
    */
   protected List<TPDFtpShare> ftpShares = new ArrayList<TPDFtpShare>();

   protected List<TPDSmbShare> smbShares;

   /**
    * Null until a subclass loads it. getRbacRoles and every task-creating factory call dereference
    * it, so those calls need the tracker data loaded first.
    */
   protected DataTrackerInfo dataTrackerInfo;

   protected TPDLdapConfig ldapConfig;

   protected List<TPDNodeCpuStatsRecord> nodeCpuStats;

   protected List<TPDDomain> domains;

   /**
    * Node Cpu-Memory statistics
    */
   protected List<TPDNodeCpuMemStatsRecord> nodesCpuMemoryStats;

   /**
    * Node Cmp statistics
    */
   protected List<TPDNodeCmpStatsRecord> nodesCmpStats;

   /**
    * Antivirus configurations
    */
   protected List<TPDFsAntivirusGlobal> fsAntivirusGlobals;
   /**
    * FS Routes
    */
   protected List<TPDFsRoute> fsRoutes;

   /**
    * Antivirus policies
    */
   protected List<TPDFsAntivirusPolicy> fsAntivirusPolicies;

   /**
    * Antivirus scans
    */
   protected List<TPDFsAntivirusScan> fsAntivirusScans;

   /** Antivirus quarantines **/
   protected List<TPDFsAntivirusQuarantine> fsAntivirusQuarantines;

   /**
    * Antivirus status
    */
   protected volatile Boolean fsAntivirusServiceStatus = Boolean.FALSE;

   /**
    * File Archive scans
    */
   protected List<TPDFsArchiveScan> fsArchiveScans = new ArrayList<TPDFsArchiveScan>();

   /**
    * File Archive policies
    */
   protected List<TPDFsArchivePolicy> fsArchivePolicies = new ArrayList<TPDFsArchivePolicy>();

   /**
    * Authentication parameters
    */
   protected Map<String, List<String>> authParams;

   /* Remote ports */
   protected Map<TPDLpid, List<BigInteger>> remotePortWWNs;

   /* Remote virtual ports */
   protected Map<TPDLpid, Map<BigInteger, List<BigInteger>>> remoteVPortWWNs;

   /* List of QoS objects */
   protected List<TPDQos> qosList;

   /* List of PM targets */
   protected List<TPDPMTarget> pmTargets;

   /* Flash Cache State */
   protected TPDFlashCacheState flashCacheState;

   /* List of Switch objects */
   protected List<TPDSwitch> switches = new ArrayList<TPDSwitch>();

   /* List of FsAudit policies */
   private List<TPDFsAuditPolicy> fsAuditPolicies = new ArrayList<TPDFsAuditPolicy>();

   /**
    * SMB audit events. setFsAuditSmb passes this list to its factory together with the array UID.
    */
   private List<TPDFsAuditSmb> fsSmbAudit = new ArrayList<TPDFsAuditSmb>();

   /**
    * Contains info about filestores, fs virtual servers, and objects that can be later activated and pushed to config.
    */
   protected DeactivatedFpgContent deactivatedFpgContent = new DeactivatedFpgContent();

   /** Configuration properties **/
   protected Properties properties = new Properties();

   /**
    * Transient, so a configuration produced by clone has no timer until getTimer creates one
    * lazily.
    */
   protected transient Timer timer = new Timer();

   /**
    * Default user name recorded on tasks and schedules created through the factories. The static
    * creators overwrite it: createDefaultConfiguration uses its own value, and newConfig uses the
    * Mimickers entry's user name.
    */
   protected String userName = "3paradm";

   /**
    * Volume to LD map, kept in memory only.
    */
   protected transient Map<String, TPDVolumeLdMap> vvLdMap = ConfigUtil.createVvLdMap();

   /**
    * Public and static, so every configuration in the JVM shares one list. createFileStoragePool
    * and removeFileStoragePool both receive it.
    */
   public static ArrayList<TPDFileStoragePool> unmountFpgList = new ArrayList<TPDFileStoragePool>();

   /**
    * dummy certificate
    **/

   protected String certificate
         = "-----BEGIN CERTIFICATE-----\n"
         + "MIICITCCAYoCAQAwDQYJKoZIhvcNAQEFBQAwWTELMAkGA1UEBhMCVVMxEzARBgNV\n"
         + "BAgTCkNhbGlmb3JuaWExEDAOBgNVBAcTB0ZyZW1vbnQxDTALBgNVBAoTBDNQQVIx\n"
         + "FDASBgNVBAMTCzNQQVIgdHBkdGNsMB4XDTA1MDEwNTIzMTczM1oXDTI1MDEwNTIz\n"
         + "MTczM1owWTELMAkGA1UEBhMCVVMxEzARBgNVBAgTCkNhbGlmb3JuaWExEDAOBgNV\n"
         + "BAcTB0ZyZW1vbnQxDTALBgNVBAoTBDNQQVIxFDASBgNVBAMTCzNQQVIgdHBkdGNs\n"
         + "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCjFyVkjNjap91NFDVJseYcV4Fo\n"
         + "rq0dYwZ03zPxj0U4XFDmcBXj8XYdbF4ek33Ax13koMhHq0lC0bmpv4fOKGkMOspw\n"
         + "YzhdjG1ZEviVVwQCuTyukkRqK87XSWL7RsbrK8qNixjQVa7oVvIvrzLUZMn/6dqm\n"
         + "dKJ56aiq/jUORL81+QIDAQABMA0GCSqGSIb3DQEBBQUAA4GBADeHC2QcMRRAbSqL\n"
         + "enF8gjCFDQIcp01BB/LyMEIkBOV3HAUxLumr+8jLr3JNQfsU92ZRHn7Y8vwePyNp\n"
         + "4ArQXN4qouKV7FPVZl3pxqBa3Pc47Sox0mN3oeVNRyCNYzVpC0JbGrFMmtnuWGh5\n" + "O+8y3eIcfOox09TfdJ7VesEV6P59\n"
         + "-----END CERTIFICATE-----";

   /**
    * Null means no CA certificates are configured, and getCACertificates then returns null rather
    * than an empty list.
    */
   protected List<String> CACertificates
         = null;

   /**
    * Maps an object name, either a volume name or the federation name, to that object's key/value
    * pairs. The key/value methods, removeVolume and getMigratedVolumes all pass this map to their
    * factories. clearKeyValuePairs removes a whole entry by name.
    */
   protected Map<String, Map<String, String>> objectKvmap = new HashMap<>(); // volume name key-value map
   /**
    * Null when the array is in no federation. Key/value methods that take the "fed" object type
    * throw when it is null, and createFederation or joinFederation set it.
    */
   protected TPDFederation federation;
   protected List<TPDPeer> peers = new ArrayList<TPDPeer>();

   /* Vvol data */
   protected List<TPDVvolDetail> vvolDetails = new ArrayList<TPDVvolDetail>();
   /**
    * Storage containers. removeObjSet also removes a container here when a volume set of the same
    * name is removed.
    */
   protected List<TPDStorageContainer> vvolSCs = new ArrayList<TPDStorageContainer>();
   protected List<TPDVirtualMachine> vvolVMs = new ArrayList<TPDVirtualMachine>();
   protected List<TPDVlun> vvolLuns = new ArrayList<TPDVlun>();

   /**
    * Command name to registered callbacks, filled by addPreCommandCallback. A list runs in
    * registration order. Registering the same callback twice adds it twice, so it then runs twice.
    */
   private Map<String, List<DelegateProxy>> preCallbacksMap = new HashMap<String, List<DelegateProxy>>();
   private Map<String, List<DelegateProxy>> postCallbacksMap = new HashMap<String, List<DelegateProxy>>();

   /**
    * Off by default, so registered callbacks stay dormant until setCallbacksEnabled(true).
    * Registering them works either way.
    */
   private boolean isCallbacksEnabled = false;
   /**
    * When set, getEncryptionStatus returns null without building or returning a status.
    */
   private boolean forceNullEncryption = false;
   /**
    * Passed to importVolume and scheduleImportVolume; toggled by setSalesDemo and resetSalesDemo.
    */
   private boolean isSalesDemo = false;

   // encryption state
   private TPDSysEncryptionStatus encryptionStatus;

   public boolean isCallbacksEnabled()
   {
      return isCallbacksEnabled;
   }

   /**
    * runCallbackMethod_ checks this flag on every command, so turning it off stops callbacks at
    * once without removing them from the maps.
    */
   public void setCallbacksEnabled( boolean isCallbacksEnabled )
   {
      this.isCallbacksEnabled = isCallbacksEnabled;
   }

   public void setForceNullEncryption( boolean forceNullEncryption )
   {
      this.forceNullEncryption = forceNullEncryption;
   }

   /**
    * Binds one callback Method to the object it runs on. When a callback was registered with a
    * Class as its target, that Class object is passed to Method.invoke, which ignores the target
    * argument for static methods.
    */
   @JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
   class DelegateProxy
   {
      Object _target;
      String _methodName;
      Method _method;
      Class _returnType;
      Class[] _parameterTypeArray;

      public DelegateProxy( Object target, Method method )
      {
         _target = target;
         _method = method;
      }

      /**
       * Any reflective failure is rethrown as a plain Exception that carries only the original
       * message text, not the original exception as its cause.
       */
      public Object invoke( Object[] args ) throws Exception
      {
         try
         {
            return _method.invoke( _target, args );
         }
         catch( Exception e )
         {
            throw( new Exception( "DelegateProxy: invoke failed: " + e.getMessage() ) );
         }
      }
   }

   /**
    * Passing null makes the other constructor install only the MimickerProps defaults.
    */
   public Configuration()
   {
      this( null );
   }

   /**
    * The defaults must go in first. setProperties ends in setProperty(Object, Object), which
    * ignores any key not already present, so an override can only replace a key that the loop has
    * seeded. The Properties argument may be null.
    */
   public Configuration( Properties properties )
   {
      for( MimickerProps prop : MimickerProps.values() )
      {
         this.properties.put( prop.getPropertyName(), prop.getPropertyValue() );
      }
      setProperties( properties );
   }

   /**
    * Parses the stored PEM text on every call. It strips the BEGIN and END marker lines and
    * decodes the rest as Base64; the commons-codec decoder skips the newline characters between
    * the lines. If the bytes are not a valid X.509 certificate, it returns null instead of
    * throwing.
    */
   public X509Certificate getCertificate()
   {
      X509Certificate cert509 = null;

      Base64 encoder = new Base64( 64 );
      byte[] decoded = encoder.decode( certificate.replaceAll( "-----BEGIN CERTIFICATE-----", "" ).replaceAll( "-----END CERTIFICATE-----", "" ) );
      try
      {
         cert509 = (X509Certificate)CertificateFactory.getInstance( "X.509" ).generateCertificate( new ByteArrayInputStream( decoded ) );
      }
      catch( CertificateException e )
      {
         cert509 = null;
      }

      return cert509;
   }

   /**
    * The ".*" in the marker patterns also strips labelled markers such as "BEGIN TRUSTED
    * CERTIFICATE". Each entry is decoded and parsed separately into a new list on every call.
    */
   public List<X509Certificate> getCACertificates()
   {
      if( CACertificates == null )
         return null;
      Base64 encoder = new Base64( 64 );
      List<X509Certificate> cert509 = new ArrayList<X509Certificate>();
      for( String ca : CACertificates )
      {
         byte[] decoded = encoder.decode( ca.replaceAll( "-----BEGIN .*CERTIFICATE-----", "" ).replaceAll( "-----END .*CERTIFICATE-----", "" ) );
         try
         {
            cert509.add( (X509Certificate)CertificateFactory.getInstance( "X.509" ).generateCertificate( new ByteArrayInputStream( decoded ) ) );
         }
         catch( CertificateException e )
         {
            // any unparsable certificate makes the whole result null
            cert509 = null;
            break;
         }

      }
      return cert509;
   }

   public void setCertificate( String certificate )
   {
      this.certificate = certificate;
   }

   public void setCACertificates( List<String> certificates )
   {
      CACertificates = certificates;
   }

   /**
    * @return the array
    */
   public TPDStorageArray getArray()
   {
      // Marks the array as mimicked
      array.setIsMimicker( true );
      return array;
   }

   /**
    * @param array the array to set
    */
   public void setArray( TPDStorageArray array )
   {
      this.array = array;
   }

   /**
    * @return the list of compacted volumes
    */
   public List<TPDCompactedVolume> getCompactedVolumes()
   {
      // Built from the current volumes on every call, so it reflects later volume changes but is
      // not cached.
      return MimickerVolumeFactory.getCompactedVolumes( volumes );
   }

   /**
    * @return the volumes
    */
   public List<TPDVolume> getVolumes()
   {
      return volumes;
   }

   public List<String> getMigratedVolumes()
   {
      // Derived from volumes together with the key/value map, so it depends on what the key/value
      // methods stored.
      return MimickerVolumeFactory.getMigratedVolumes( volumes, objectKvmap );
   }

   /**
    * @param volumes the volumes to set
    */
   public void setVolumes( List<TPDVolume> volumes )
   {
      this.volumes = volumes;
   }

   /**
    * Add new Volume to internal list
    * 
    * @param volumes
    */
   public void addVolumes( TPDVolume... volumes )
   {
      // Does not add to the existing list. createList copies it with the new volumes appended and
      // this field then points at the copy. Code still holding the old list reference will not see
      // the additions.
      this.volumes = createList( this.volumes, volumes );
   }

   public TPDArrayUser getUser()
   {
      if( users == null )
      {
         return null;
      }
      // Returns the first user in the list and null when no list is loaded.
      return users.get( 0 );
   }

   public TPDArrayUser getUserByName( String name )
   {
      return MimickerArrayUserFactory.getByName( users, name );
   }

   public List<TPDArrayUser> getUsers()
   {
      return users;
   }

   public void setUsers( List<TPDArrayUser> users )
   {
      this.users = users;
   }

   public void addUsers( TPDArrayUser... users )
   {
      // Same copy-and-replace behaviour as addVolumes: the field ends up pointing at a new
      // synchronized list.
      this.users = createList( this.users, users );
   }

   public List<TPDUserConnection> getUserConnections()
   {
      return userConnections;
   }

   public void setUserConnections( List<TPDUserConnection> userConnections )
   {
      this.userConnections = userConnections;
   }

   public void dropUserConnection( TPDRemoveUserConn connection ) throws TPDOperationException
   {
      // Rejects a null operation or an empty connection name before touching the list.
      if( connection == null || (connection.getName().length() <= 0) )
      {
         throw new TPDOperationException( "connection is null" );
      }

      // The factory returns the removed connection, so null means no connection had that name and
      // the call reports that as an error.
      TPDUserConnection droppedConnection = MimickerUserConnectionFactory.dropUserConnection( connection, userConnections );
      if( droppedConnection == null )
      {
         throw new TPDOperationException( "connectionName " + connection.getName() + "does not exist" );
      }
   }

   /**
    * @return the cpgs
    */
   public List<TPDCpg> getCpgs()
   {
      return cpgs;
   }

   /**
    * @param cpgs the cpgs to set
    */
   public void setCpgs( List<TPDCpg> cpgs )
   {
      this.cpgs = cpgs;
   }

   public List<TPDRbacRole> getRbacRoles()
   {
      // Reads from the data tracker info, so it needs setDefaultDataFromJsonFile or equivalent
      // loading to have run.
      return getDataTrackerInfo().rbacRolesList;
   }

   /**
    * @return the scheduleTasks
    */
   public List<TPDScheduleTask> getScheduleTasks()
   {
      return scheduleTasks;
   }

   /**
    * @param scheduleTasks the scheduleTasks to set
    */
   public void setScheduleTasks( List<TPDScheduleTask> scheduleTasks )
   {
      this.scheduleTasks = scheduleTasks;
   }

    public void removeSchedule(TPDBaseOp removeSched) {
        // Removes the schedule by the name carried in the operation.
        ConfigUtil.removeTPDBaseObjectByName(removeSched.getName(), scheduleTasks);
    }

    public List<TPDArrayTask> getTasks() {
        return tasks;
    }

    public void setTasks(List<TPDArrayTask> tasks) {
        this.tasks = tasks;
    }

    public TPDArrayTask createTask(String name, String shortDescription) throws TPDException {
        // Passes the array UID, the shared task list, the tracker data and the current user name,
        // so the new task belongs to this array.
        return MimickerArrayTaskFactory.createTask(name, shortDescription, array.getArrayUID(), tasks,
                dataTrackerInfo, userName);
    }

    public void removeTask(TPDBaseOp removeTask) throws TPDException {
        MimickerArrayTaskFactory.removeTask(removeTask, tasks);
    }

    public void removeTasks(TPDRemoveTasks removeTasks) throws TPDException {
        MimickerArrayTaskFactory.removeTasks(removeTasks, tasks);
    }

    public List<TPDQos> getQosList() {
        return qosList;
    }

    public void setQosList(List<TPDQos> qosList) {
        this.qosList = qosList;
    }

    /**
     * Builds the simulated configuration and replaces the default user name with the simulator's
     * own.
     */
    public static Configuration createDefaultConfiguration() throws Exception {
        Configuration config;
        config = new ConfigurationSim();
        config.setUserName("3parssmc");
        return config;
    }

    public static Configuration createDefaultConfiguration(Properties properties) throws Exception {
        Configuration config;
        config = new ConfigurationSim(properties);
        config.setUserName("3parssmc");
        return config;
    }

    public static Configuration createConfiguration(Mimickers mimicker) throws Exception {
        // When the entry asks for adjustment, the freshly built configuration is cloned under the
        // entry's UID, serial number and WWN, and the enum constant's name becomes the array name.
        // The WWN string is parsed as a decimal number here.
        if (mimicker.shouldAdjust()) {
            return clone(newConfig(mimicker), mimicker.getArrayUID(), mimicker.getSerialNumber(), new BigInteger(mimicker.getWwn()), mimicker.name());
        }
        return newConfig(mimicker);
    }

    /**
     * The IP address is set on the source array before cloning, so the clone inherits it. Unlike
     * the other creator, this one parses the new UID as hexadecimal for the WWN: "1A2B" becomes
     * 6699. The component counts are applied to the clone last.
     */
    public static Configuration createConfiguration(Mimickers mimicker, JSONObject components, String newUid, String newSerial, String newName, String newIpAddress) throws Exception {
        Configuration config = newConfig(mimicker);
        config.setUserName("3paradm");
        TPDStorageArray array = config.getArray();
        array.setIpAddress(newIpAddress);
        Configuration newConfig = clone(config, newUid, newSerial, new BigInteger(newUid, 16), newName);
        newConfig.setComponents(components);
        return newConfig;
    }

    /**
     * Lets the generator prepare, then applies every ArrayComponents entry that the JSON contains.
     * VLUN templates need both the template and active-VLUN keys, and remote copy needs both the
     * group and volume keys. Only then is finish called. A JSONException is printed and swallowed,
     * so finish is skipped and the changes made so far remain. The parameter hides the static
     * field of the same name.
     */
    public void setComponents(JSONObject components) throws Exception {
        MAConfigurationGenerator setConfig = MAConfigurationGenerator.newInstance(this);
        setConfig.setup();

        try {
            for (ArrayComponents comp : ArrayComponents.values()) {
                if (components.has(comp.toString())) {
                    Object namesOrCount = components.get(comp.toString());
                    comp.setComponent(setConfig, namesOrCount);
                }
            }
            if (components.has(ArrayComponents.VLUNTemplate.toString()) && components.has(ArrayComponents.ActiveVLUN.toString())) {
                setConfig.updateVluns(components.getString(ArrayComponents.VLUNTemplate.toString()), components.getString(ArrayComponents.ActiveVLUN.toString()));
            }
            if (components.has(ArrayComponents.RCGroup.toString()) && components.has(ArrayComponents.RCVolume.toString())) {
                setConfig.updateRemoteCopy(components.getString(ArrayComponents.RCGroup.toString()), components.getString(ArrayComponents.RCVolume.toString()));
            }

            setConfig.finish();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the configuration for a Mimickers entry. Components take priority: if the entry
     * supplies them, they go into the static field and the properties file is not loaded. A null
     * class name selects the default simulator. Otherwise reflection uses the Properties
     * constructor when properties were loaded and the no-argument constructor when not. The array
     * is then marked as mimicked and renamed and the user name is set. If a properties file name
     * is given, a background thread starts watching that file for changes.
     */
    private static Configuration newConfig(Mimickers mimicker) throws InstantiationException, IllegalAccessException,
            ClassNotFoundException, IOException, NoSuchMethodException, SecurityException, IllegalArgumentException, InvocationTargetException, Exception {
        final Configuration config;
        Properties properties = null;
        String configurationClassName = mimicker.getConfigurationClassName();
        String configurationPropFileName = mimicker.getConfigurationPropFileName();


        JSONObject mimickerComponent = mimicker.getComponents();
        if(mimickerComponent != null){
            components = mimickerComponent;
        } else if (configurationPropFileName != null) {
            properties = loadPropsFromFile(configurationPropFileName);
        }

        if (configurationClassName == null) {
            config = createDefaultConfiguration(properties);
        } else {
            try {
                // Reflection failures are printed and rethrown, so a bad class name in the entry
                // fails the whole creation.
                Class clazz = Class.forName(configurationClassName);
                if (properties != null) {
                    Constructor constructor = clazz.getDeclaredConstructor(new Class[]{Properties.class});
                    Object[] arguments = {properties};
                    config = (Configuration) constructor.newInstance(arguments);
                } else {
                    config = (Configuration) clazz.newInstance();
                }
            } catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
                e.printStackTrace();
                throw e;
            }
        }

        TPDStorageArray array = config.getArray();
        array.setIsMimicker(true);

        if (mimicker.shouldRenameArray()) {
            // The enum name is lower-cased and its first letter capitalised: "ARRAY_ONE" becomes
            // "Array_one".
            array.setName(StringUtils.capitalise(mimicker.name().toLowerCase()));
        }
        config.setUserName(mimicker.getUsername());

        if (configurationPropFileName != null) {
            // config is final so the anonymous Runnable can capture it. The thread blocks inside
            // watchPropFile until the file is deleted or an error occurs.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    config.watchPropFile(configurationPropFileName);
                }
            }).start();
        }

        return config;
    }


    /**
     * Starts from the default simulator and clones it under the given identity, keeping its array
     * name. The WWN string is parsed as decimal.
     */
    public static Configuration createConfiguration(String arrayUID, String serialNumber, String wwn) throws Exception {
        Configuration config;
        config = createDefaultConfiguration();

        return clone(config, arrayUID, serialNumber, new BigInteger(wwn));
    }

    public static Configuration clone(Configuration source, String newArrayUID, String newSerialNumber, BigInteger newWwn) throws Exception {
        // Keeps the source array's name for the clone.
        return clone(source, newArrayUID, newSerialNumber, newWwn, source.getArray().getName());
    }

    /**
     * Deep-copies a configuration by serializing it through a stream that rewrites identities as
     * it writes, then reading it back. Every object written gets a fresh UID and the new array
     * UID, and every string has occurrences of the old array UID replaced. The rewriting changes
     * the source objects themselves, because replaceObject returns the same instance after
     * changing it. The source therefore ends up carrying the new UIDs too. The clone then receives
     * the new serial number, WWN, name and ID, and a fresh volume-to-LD map.
     */
    public static <T extends Configuration> Configuration clone(T source, final String newArrayUID, final String newSerialNumber, final BigInteger newWwn, String newName) throws Exception {
        // Records old UID to new UID as objects are written. Children look up their parent's new
        // UID here, so the lookup only works when the parent was written earlier in the stream.
        final Map<String, String> oldToNewUid = new HashMap<>();
        T clone = null;
        // Captured before writing, because the string replacement below needs the old UID after
        // the array object itself has been processed.
        final String originalArrayUid = source.getArray().getArrayUID();
        // Reading back with the source's own class loader lets subclass types resolve even when
        // they come from another loader.
        final ClassLoader classLoader = source.getClass().getClassLoader();

        // Starts with a 64 MB buffer so a large configuration is not copied over and over while
        // the array grows.
        ByteArrayOutputStream baos = new ByteArrayOutputStream(64 * 1024 * 1024);
        ObjectOutputStream mutatingObjectStream = null;

        ClassLoaderAwareObjectInputStream in = null;

        try {
            // Serializes the source while assigning fresh UIDs and the new array UID to its objects
            mutatingObjectStream = new ObjectOutputStream(baos) {
                {
                    // Without this call ObjectOutputStream never invokes replaceObject, and the
                    // copy would keep every old identity.
                    enableReplaceObject(true);
                }

                // Called once per object instance on its first write; later references reuse the
                // stream handle, so a shared object gets exactly one new UID.
                @Override
                protected Object replaceObject(Object obj) {
                    // The old array UID of each object is mapped to the new array UID, so parents
                    // identified by the array UID also resolve.
                    if (obj instanceof TPDBaseObject) {
                        TPDBaseObject baseObj = (TPDBaseObject) obj;
                        oldToNewUid.put(baseObj.getArrayUID(), newArrayUID);

                        // The storage array keeps its own UID; every other base object receives a
                        // new upper-case random UUID.
                        if (!(baseObj instanceof TPDStorageArray)) {
                            String newUID = java.util.UUID.randomUUID().toString().toUpperCase();
                            String oldUID = baseObj.getUID();
                            oldToNewUid.put(baseObj.getUID(), newUID);
                            // An object with a parent is only re-identified when its parent's new
                            // UID is already known. If it is not, a message is printed and both
                            // the UID and parent UID stay as they were, although the old-to-new
                            // entry has already been recorded.
                            if (StringUtils.isNotEmpty(baseObj.getParentUID())) {
                                String newParentUID = oldToNewUid.get(baseObj.getParentUID());
                                if (StringUtils.isEmpty(newParentUID)) {
                                    System.out.println("*** Parent UID cannot be retrieved for " + baseObj);
                                } else {
                                    baseObj.setParentUID(newParentUID);
                                    baseObj.setUID(newUID);
                                    
                                    // Batteries refer to their node by UID, so each battery that
                                    // pointed at the node's old UID is moved to the new one.
                                    // Batteries with no node UID are logged and skipped.
                                    if (baseObj instanceof TPDControllerNode) { 
                                    	TPDControllerNode n = (TPDControllerNode) baseObj;
                                    	List<TPDBattery> batObjs = n.getBatteries();
                                    	for (TPDBattery bat : batObjs) {
                                    		if (bat.getNodeUID() == null) {
                                    			logger.error("*** NODE UID for TPDBattery is null for: " + baseObj);
                                    			continue;
                                    		}
                                    		
                                    		if (bat.getNodeUID().equals(oldUID)) {
                                    			bat.setNodeUID(newUID);
                                    		}
                                    	}                                    	
                                	}                                                                       
                                }
                            } else {
                                // Parentless objects keep their UID; only their array UID changes
                                // below.
                                System.out.println("*** Parent UID is null for " + baseObj);
                            }
                            if (StringUtils.isEmpty(baseObj.getUID()))
                                System.out.println("*** UID is null for " + baseObj);
                            // Every non-array base object gets the new array UID, whether or not
                            // its UID changed.
                            baseObj.setArrayUID(newArrayUID);
                        }

                        return obj;
                    }
                    // Strings are rewritten too, so identifiers stored as text follow the new
                    // array: with old UID "ABC" and new UID "XYZ", "ABC-map" is written as
                    // "XYZ-map".
                    if (obj instanceof String) {
                        String s = (String) obj;
                        return s.replace(originalArrayUid, newArrayUID);
                    }
                    return obj;
                }
            };

            // The whole object graph is written in this one call, and the mutations above happen
            // during it.
            mutatingObjectStream.writeObject(source);
            // Only clears the local reference; the caller's reference to the source is unaffected.
            source = null;
            // Suggests a collection before toByteArray makes a second full copy of the buffer.
            System.gc();

            // toByteArray copies the written bytes, so the input stream reads a snapshot
            // independent of the output buffer.
            ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
            in = new ClassLoaderAwareObjectInputStream(bais, classLoader);

            //noinspection unchecked
            clone = (T) in.readObject();
            // Serial number, WWN and name are set after reading, because only strings and
            // base-object UIDs were rewritten during writing.
            clone.getArray().setSerialNumber(newSerialNumber);
            clone.getArray().setWWN(newWwn);
            clone.getArray().setName(newName);
            
            // change the ID
            clone.getArray().setID(System.currentTimeMillis());
            
            // The map is transient and so arrives as null; a new empty map replaces it.
            clone.setVvLdMap(ConfigUtil.createVvLdMap());

            in.close();
            // Runs after the clone is fully read and renamed, so subclasses see the final
            // identity.
            clone.postClone();
            return clone;
        } catch (IOException e) {
            // An IO failure is printed and reported as a null result rather than an exception, so
            // callers must check for null.
            e.printStackTrace();
            return null;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            // A missing class is rethrown wrapped with the original as the cause.
            throw new Exception("ClassNotFoundException while reading cloned object data", e);
        } finally {
            // Both streams are closed on every path; an IOException from closing the input stream
            // propagates to the caller.
            if (mutatingObjectStream != null) {
                try {
                    mutatingObjectStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * Empty hook that clone calls last; subclasses override it to adjust state that depends on the
     * new identity.
     */
    protected void postClone() throws TPDException {

    }

    protected void setDefaultDataFromJsonFile() throws Exception {
        // The suffix comes from the runtime class name with "Configuration" removed:
        // ConfigurationSim gives "Sim".
        setDefaultDataFromJsonFile(getClass().getSimpleName().replace(Configuration.class.getSimpleName(), ""));
    }

    protected void setDefaultDataFromJsonFile(String mimickerName) throws Exception {
        // Looks up the JSON files relative to the runtime class.
        setDefaultDataFromJsonFile(getClass(), mimickerName);
    }

    /*
     * Loads every part of the configuration from the JSON file of its factory,
     * named "<factory name><mimickerName>.json".
     */
    protected void setDefaultDataFromJsonFile(final Class<? extends Configuration> configClass,
            String mimickerName) throws Exception {
        // Each file is named after its factory followed by the suffix, for example
        // "MimickerVolumeFactorySim.json". The tracker data is loaded first; later operations rely
        // on it.
        this.dataTrackerInfo = (DataTrackerInfo) MimickerDataTrackerFactory
                .getDefaultDataFromJsonFile(MimickerDataTrackerFactory.class,
                        configClass, "MimickerDataTrackerFactory" + mimickerName
                                + ".json");

        // The array is loaded once here; most delegating methods read its disks, ports, nodes, UID
        // or version.
        this.array = (TPDStorageArray) MimickerStorageArrayFactory
                .getDefaultDataFromJsonFile(MimickerStorageArrayFactory.class,
                        configClass, "MimickerStorageArrayFactory" + mimickerName
                                + ".json");
        // Every loaded list is wrapped in a synchronized list, so single calls on it lock, while
        // the multi-step iterations in this class lock the list explicitly.
        this.users = TPDCollectionUtil
                .synchronizedList((List<TPDArrayUser>) MimickerArrayUserFactory
                        .getDefaultDataFromJsonFile(
                                MimickerArrayUserFactory.class, configClass,
                                "MimickerArrayUserFactory" + mimickerName
                                        + ".json"));

        this.userConnections = TPDCollectionUtil
                .synchronizedList((List<TPDUserConnection>) MimickerUserConnectionFactory
                        .getDefaultDataFromJsonFile(
                                MimickerUserConnectionFactory.class, configClass,
                                "MimickerUserConnectionFactory" + mimickerName
                                        + ".json"));

        this.volumes = TPDCollectionUtil
                .synchronizedList((List<TPDVolume>) MimickerVolumeFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVolumeFactory.class, configClass,
                                "MimickerVolumeFactory" + mimickerName
                                        + ".json"));

        this.cpgs = TPDCollectionUtil
                .synchronizedList((List<TPDCpg>) MimickerCpgFactory
                        .getDefaultDataFromJsonFile(MimickerCpgFactory.class,
                                configClass, "MimickerCpgFactory" + mimickerName
                                        + ".json"));

        this.tasks = TPDCollectionUtil
                .synchronizedList((List<TPDArrayTask>) MimickerArrayTaskFactory
                        .getDefaultDataFromJsonFile(
                                MimickerArrayTaskFactory.class, configClass,
                                "MimickerArrayTaskFactory" + mimickerName
                                        + ".json"));

        this.scheduleTasks = TPDCollectionUtil
                .synchronizedList((List<TPDScheduleTask>) MimickerScheduledTaskFactory
                        .getDefaultDataFromJsonFile(
                                MimickerScheduledTaskFactory.class, configClass,
                                "MimickerScheduledTaskFactory" + mimickerName
                                        + ".json"));

        // Remote copy may load as null. createRemoteCopyTarget creates an empty one when needed,
        // and startRemoteCopy skips a null value.
        this.remoteCopy = (TPDRemoteCopy) MimickerRemoteCopyFactory
                .getDefaultDataFromJsonFile(MimickerRemoteCopyFactory.class,
                        configClass, "MimickerRemoteCopyFactory" + mimickerName
                                + ".json");
        // Events and alerts are not loaded from JSON; they always start empty.
        this.events = TPDCollectionUtil
                .synchronizedList(new ArrayList<TPDEvent>());
        this.alerts = TPDCollectionUtil
                .synchronizedList(new ArrayList<TPDAlert>());
        this.thresholdAlerts = TPDCollectionUtil
                .synchronizedList((List<TPDThresholdAlert>) MimickerThresholdAlertFactory
                        .getDefaultDataFromJsonFile(
                                MimickerThresholdAlertFactory.class, configClass,
                                "MimickerThresholdAlertFactory" + mimickerName
                                        + ".json"));
        this.fileStoragePools = TPDCollectionUtil
                .synchronizedList((List<TPDFileStoragePool>) MimickerFileStoragePoolFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFileStoragePoolFactory.class, configClass,
                                "MimickerFileStoragePoolFactory" + mimickerName
                                        + ".json"));
        this.adaptiveOptimizationConfigs = TPDCollectionUtil
                .synchronizedList((List<TPDAOConfiguration>) MimickerAdaptiveOptimizationConfigsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerAdaptiveOptimizationConfigsFactory.class,
                                configClass,
                                "MimickerAdaptiveOptimizationConfigsFactory"
                                        + mimickerName + ".json"));
        this.iscsiSessionStats = TPDCollectionUtil
                .synchronizedList((List<TPDIscsiSessionStatsRecord>) MimickerIscsiSessionStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerIscsiSessionStatsFactory.class, configClass,
                                "MimickerIscsiSessionStatsFactory"
                                        + mimickerName + ".json"));
        this.objSets = TPDCollectionUtil
                .synchronizedList((List<TPDObjectSet>) MimickerObjSetsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerObjSetsFactory.class, configClass,
                                "MimickerObjSetsFactory" + mimickerName
                                        + ".json"));
        this.hosts = TPDCollectionUtil
                .synchronizedList((List<TPDHost>) MimickerHostFactory
                        .getDefaultDataFromJsonFile(MimickerHostFactory.class,
                                configClass, "MimickerHostFactory" + mimickerName
                                        + ".json"));
        this.hostPath = TPDCollectionUtil
                .synchronizedList((List<TPDHostPath>) MimickerHostPathFactory
                        .getDefaultDataFromJsonFile(
                                MimickerHostPathFactory.class, configClass,
                                "MimickerHostPathFactory" + mimickerName
                                        + ".json"));
        this.hostAgent = TPDCollectionUtil
                .synchronizedList((List<TPDHostAgent>) MimickerHostAgentFactory
                        .getDefaultDataFromJsonFile(
                                MimickerHostAgentFactory.class, configClass,
                                "MimickerHostAgentFactory" + mimickerName
                                        + ".json"));
        this.templates = TPDCollectionUtil
                .synchronizedList((List<TPDTemplate>) MimickerTemplateFactory
                        .getDefaultDataFromJsonFile(
                                MimickerTemplateFactory.class, configClass,
                                "MimickerTemplateFactory" + mimickerName
                                        + ".json"));

        this.volStats = TPDCollectionUtil
                .synchronizedList((List<TPDVolumeStatsRecord>) MimickerVolumeStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVolumeStatsFactory.class, configClass,
                                "MimickerVolumeStatsFactory" + mimickerName
                                        + ".json"));

        this.netPorts = TPDCollectionUtil
                .synchronizedList((List<TPDNetPort>) MimickerNetPortFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNetPortFactory.class, configClass,
                                "MimickerNetPortFactory" + mimickerName
                                        + ".json"));

        this.vluns = TPDCollectionUtil
                .synchronizedList((List<TPDVlun>) MimickerVlunsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVlunsFactory.class, configClass,
                                "MimickerVlunsFactory" + mimickerName
                                        + ".json"));
        this.spareChunklets = TPDCollectionUtil
                .synchronizedList((List<TPDChunklet>) MimickerSpareChunkletFactory
                        .getDefaultDataFromJsonFile(
                                MimickerSpareChunkletFactory.class, configClass,
                                "MimickerSpareChunkletFactory" + mimickerName
                                        + ".json"));
        this.ldChunklets = TPDCollectionUtil
                .synchronizedList((List<TPDLdChunklet>) MimickerLdChunkletFactory
                        .getDefaultDataFromJsonFile(
                                MimickerLdChunkletFactory.class, configClass,
                                "MimickerLdChunkletFactory" + mimickerName
                                        + ".json"));

        this.capacity = TPDCollectionUtil
                .synchronizedList((List<TPDCapacity>) MimickerCapacityFactory
                        .getDefaultDataFromJsonFile(
                                MimickerCapacityFactory.class, configClass,
                                "MimickerCapacityFactory" + mimickerName
                                        + ".json"));

        // Deprecated data still loaded, so a JSON file for it must exist for every configuration
        // class that uses this method.
        this.scheduleCommands = TPDCollectionUtil
                .synchronizedList((List<String>) MimickerScheduleCommandsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerScheduleCommandsFactory.class, configClass,
                                "MimickerScheduleCommandsFactory"
                                        + mimickerName + ".json"));

        this.lds = TPDCollectionUtil
                .synchronizedList((List<TPDLd>) MimickerLdFactory
                        .getDefaultDataFromJsonFile(MimickerLdFactory.class,
                                configClass, "MimickerLdFactory" + mimickerName
                                        + ".json"));

        // Single objects such as LD settings, file services, LDAP config and federation are stored
        // as loaded, without wrapping.
        this.ldSettings = (TPDLdSettings) MimickerLdSettingsFactory
                .getDefaultDataFromJsonFile(MimickerLdSettingsFactory.class,
                        configClass, "MimickerLdSettingsFactory" + mimickerName
                                + ".json");

        this.fileServices = (TPDFileServices) MimickerFileServiceFactory
                .getDefaultDataFromJsonFile(MimickerFileServiceFactory.class,
                        configClass, "MimickerFileServiceFactory" + mimickerName
                                + ".json");

        this.fileServiceFeatures = (TPDFileServiceFeatures) MimickerFileServiceFeaturesFactory
                .getDefaultDataFromJsonFile(
                        MimickerFileServiceFeaturesFactory.class, configClass,
                        "MimickerFileServiceFeaturesFactory" + mimickerName
                                + ".json");

        this.virtualFileServers = TPDCollectionUtil
                .synchronizedList((List<TPDVirtualFileServer>) MimickerVirtualFileServerFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVirtualFileServerFactory.class, configClass,
                                "MimickerVirtualFileServerFactory"
                                        + mimickerName + ".json"));

        this.fileStores = TPDCollectionUtil
                .synchronizedList((List<TPDFileStore>) MimickerFileStoreFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFileStoreFactory.class, configClass,
                                "MimickerFileStoreFactory" + mimickerName
                                        + ".json"));

        this.fsGroups = TPDCollectionUtil
                .synchronizedList((List<TPDFsGroup>) MimickerFsGroupFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsGroupFactory.class, configClass,
                                "MimickerFsGroupFactory" + mimickerName
                                        + ".json"));

        this.fsUsers = TPDCollectionUtil
                .synchronizedList((List<TPDFsUser>) MimickerFsUserFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsUserFactory.class, configClass,
                                "MimickerFsUserFactory" + mimickerName
                                        + ".json"));

        this.nfsShares = TPDCollectionUtil
                .synchronizedList((List<TPDNfsShare>) MimickerNfsShareFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNfsShareFactory.class, configClass,
                                "MimickerNfsShareFactory" + mimickerName
                                        + ".json"));

        this.fsUsermapGlobals = (TPDFsUsermapGlobals) MimickerUserMappingFactory
                .getDefaultDataFromJsonFile(MimickerUserMappingFactory.class,
                        configClass, "MimickerUserMappingFactory" + mimickerName
                                + ".json");

        this.smbShares = TPDCollectionUtil
                .synchronizedList((List<TPDSmbShare>) MimickerSmbShareFactory
                        .getDefaultDataFromJsonFile(
                                MimickerSmbShareFactory.class, configClass,
                                "MimickerSmbShareFactory" + mimickerName
                                        + ".json"));

        this.objectShares = TPDCollectionUtil
                .synchronizedList((List<TPDObjectShare>) MimickerObjectShareFactory
                        .getDefaultDataFromJsonFile(
                                MimickerObjectShareFactory.class, configClass,
                                "MimickerObjectShareFactory" + mimickerName
                                        + ".json"));

        this.ldapConfig = (TPDLdapConfig) MimickerLdapFactory
                .getDefaultDataFromJsonFile(MimickerLdapFactory.class, configClass,
                        "MimickerLdapFactory" + mimickerName + ".json");

        this.nodeCpuStats = TPDCollectionUtil
                .synchronizedList((List<TPDNodeCpuStatsRecord>) MimickerNodeCpuStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNodeCpuStatsFactory.class, configClass,
                                "MimickerNodeCpuStatsFactory" + mimickerName
                                        + ".json"));

        this.domains = TPDCollectionUtil
                .synchronizedList((List<TPDDomain>) MimickerDomainFactory
                        .getDefaultDataFromJsonFile(
                                MimickerDomainFactory.class, configClass,
                                "MimickerDomainFactory" + mimickerName
                                        + ".json"));

        this.nodesCpuMemoryStats = TPDCollectionUtil
                .synchronizedList((List<TPDNodeCpuMemStatsRecord>) MimickerNodesCpuMemoryFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNodesCpuMemoryFactory.class, configClass,
                                "MimickerNodesCpuMemoryFactory" + mimickerName
                                        + ".json"));

        this.nodesCmpStats = TPDCollectionUtil
                .synchronizedList((List<TPDNodeCmpStatsRecord>) MimickerNodesCmpStatsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerNodesCmpStatsFactory.class, configClass,
                                "MimickerNodesCmpStatsFactory" + mimickerName
                                        + ".json"));

        this.fsAntivirusGlobals = TPDCollectionUtil
                .synchronizedList((List<TPDFsAntivirusGlobal>) MimickerFsAntivirusGlobalFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusGlobalFactory.class, configClass,
                                "MimickerFsAntivirusGlobalFactory"
                                        + mimickerName + ".json"));
        this.fsAntivirusPolicies = TPDCollectionUtil
                .synchronizedList((List<TPDFsAntivirusPolicy>) MimickerFsAntivirusPolicyFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusPolicyFactory.class, configClass,
                                "MimickerFsAntivirusPolicyFactory"
                                        + mimickerName + ".json"));

        this.fsAntivirusScans = TPDCollectionUtil
                .synchronizedList((List<TPDFsAntivirusScan>) MimickerFsAntivirusScanFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusScanFactory.class, configClass,
                                "MimickerFsAntivirusScanFactory" + mimickerName
                                        + ".json"));

        // Maps are wrapped in synchronized maps the same way lists are wrapped above.
        this.authParams = TPDCollectionUtil
                .synchronizedMap((Map<String, List<String>>) MimickerAuthParamFactory
                        .getDefaultDataFromJsonFile(
                                MimickerAuthParamFactory.class, configClass,
                                "MimickerAuthParamFactory" + mimickerName
                                        + ".json"));

        this.remotePortWWNs = TPDCollectionUtil
                .synchronizedMap((Map<TPDLpid, List<BigInteger>>) MimickerRemotePortWWNFactory
                        .getDefaultDataFromJsonFile(
                                MimickerRemotePortWWNFactory.class, configClass,
                                "MimickerRemotePortWWNFactory" + mimickerName
                                        + ".json"));

        this.qosList = TPDCollectionUtil
                .synchronizedList((List<TPDQos>) MimickerQoSFactory
                        .getDefaultDataFromJsonFile(
                                MimickerQoSFactory.class, configClass,
                                "MimickerQoSFactory" + mimickerName
                                        + ".json"));

        this.federation = (TPDFederation) MimickerFederationFactory
                .getDefaultDataFromJsonFile(MimickerFederationFactory.class,
                        configClass, "MimickerFederationFactory" + mimickerName
                                + ".json");

        this.fsAntivirusQuarantines = TPDCollectionUtil
                .synchronizedList((List<TPDFsAntivirusQuarantine>) MimickerFsAntivirusQuarantineFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsAntivirusQuarantineFactory.class,
                                configClass,
                                "MimickerFsAntivirusQuarantineFactory"
                                        + mimickerName + ".json"));

        this.peers = TPDCollectionUtil
                .synchronizedList((List<TPDPeer>) MimickerPeerSystemsFactory
                        .getDefaultDataFromJsonFile(
                                MimickerPeerSystemsFactory.class, configClass,
                                "MimickerPeerSystemsFactory" + mimickerName
                                        + ".json"));

        this.vvolSCs = TPDCollectionUtil
                .synchronizedList((List<TPDStorageContainer>) MimickerStorageContainerFactory
                        .getDefaultDataFromJsonFile(
                                MimickerStorageContainerFactory.class, configClass,
                                "MimickerStorageContainerFactory"
                                        + mimickerName + ".json"));

        this.vvolVMs = TPDCollectionUtil
                .synchronizedList((List<TPDVirtualMachine>) MimickerVirtualMachineFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVirtualMachineFactory.class, configClass,
                                "MimickerVirtualMachineFactory" + mimickerName
                                        + ".json"));

        this.vvolLuns = TPDCollectionUtil
                .synchronizedList((List<TPDVlun>) MimickerVvolVlunFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVvolVlunFactory.class, configClass,
                                "MimickerVvolVlunFactory" + mimickerName
                                        + ".json"));

        this.vvolDetails = TPDCollectionUtil
                .synchronizedList((List<TPDVvolDetail>) MimickerVvolFactory
                        .getDefaultDataFromJsonFile(
                                MimickerVvolFactory.class, configClass,
                                "MimickerVvolFactory" + mimickerName
                                        + ".json"));

        this.remoteVPortWWNs = TPDCollectionUtil
                .synchronizedMap((Map<TPDLpid, Map<BigInteger, List<BigInteger>>>) MimickerRemoteVPortWWNFactory
                        .getDefaultDataFromJsonFile(
                                MimickerRemoteVPortWWNFactory.class, configClass,
                                "MimickerRemoteVPortWWNFactory" + mimickerName
                                        + ".json"));

        this.domainCapacity = TPDCollectionUtil
                .synchronizedList((List<TPDCapacity>) MimickerDomainCapacityFactory
                        .getDefaultDataFromJsonFile(
                                MimickerDomainCapacityFactory.class, configClass,
                                "MimickerDomainCapacityFactory" + mimickerName
                                        + ".json"));

        // Unlike its neighbours, the FTP share list is stored as loaded, without a synchronized
        // wrapper.
        this.ftpShares = (List<TPDFtpShare>) MimickerFtpShareFactory
                .getDefaultDataFromJsonFile(MimickerFtpShareFactory.class,
                        configClass,
                        "MimickerFtpShareFactory" + mimickerName + ".json");

        // Key/value pairs load into the same map the peer-motion operations later change.
        this.objectKvmap = TPDCollectionUtil
                .synchronizedMap(
                        (Map<String, Map<String, String>>) MimickerPeerMotionFactory
                                .getDefaultDataFromJsonFile(
                                        MimickerPeerMotionFactory.class, configClass,
                                        "MimickerPeerMotionFactory"
                                                + mimickerName + ".json"));

        this.fsSnapMap = TPDCollectionUtil
                .synchronizedMap(
                        (Map<String, List<TPDFsSnap>>) MimickerFsSnapFactory
                                .getDefaultDataFromJsonFile(
                                        MimickerFsSnapFactory.class, configClass,
                                        "MimickerFsSnapFactory" + mimickerName
                                                + ".json"));

        this.fsSnapCleans = TPDCollectionUtil
                .synchronizedList((List<TPDFsSnapClean>) MimickerFsSnapCleanFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsSnapCleanFactory.class, configClass,
                                "MimickerFsSnapCleanFactory" + mimickerName
                                        + ".json"));

        this.fsQuotas = TPDCollectionUtil
                .synchronizedList((List<TPDFsQuota>) MimickerFsQuotaFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsQuotaFactory.class, configClass,
                                "MimickerFsQuotaFactory" + mimickerName
                                        + ".json"));

        this.fsRoutes = TPDCollectionUtil
                .synchronizedList((List<TPDFsRoute>) MimickerFsRouteFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsRouteFactory.class, configClass,
                                "MimickerFsRouteFactory" + mimickerName
                                        + ".json"));

        // The antivirus service state loads as a Boolean; getFsAntivirusServiceStatus maps a null
        // value to FALSE.
        this.fsAntivirusServiceStatus = (Boolean) MimickerFsAntivirusServiceStatusFactory
                .getDefaultDataFromJsonFile(
                        MimickerFsAntivirusServiceStatusFactory.class, configClass,
                        "MimickerFsAntivirusServiceStatusFactory"
                                + mimickerName + ".json");

        this.flashCacheState = (TPDFlashCacheState) MimickerFlashCacheFactory
                .getDefaultDataFromJsonFile(MimickerFlashCacheFactory.class,
                        configClass, "MimickerFlashCacheFactory" + mimickerName
                                + ".json");

        this.fsArchiveScans = TPDCollectionUtil.synchronizedList(
                (List<TPDFsArchiveScan>) MimickerFsArchiveScanFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsArchiveScanFactory.class, configClass,
                                "MimickerFsArchiveScanFactory" + mimickerName
                                        + ".json"));

        this.fsArchivePolicies = TPDCollectionUtil
                .synchronizedList((List<TPDFsArchivePolicy>) MimickerFsArchivePolicyFactory
                        .getDefaultDataFromJsonFile(
                                MimickerFsArchivePolicyFactory.class, configClass,
                                "MimickerFsArchivePolicyFactory" + mimickerName
                                        + ".json"));

    }

    /**
     * Creates the new list by copying the existing list and the objects to be added.
     *
     * @param list list of objects
     * @param objs objects to be added
     *
     * @return new list
     */
    public static <T extends TPDBaseObject> List<T> createList(List<T> list, T... objs) {
        // Holding the lock of the existing list blocks mutations made through that synchronized
        // wrapper while it is copied. Adding c to [a, b] returns a new synchronized [a, b, c]; the
        // old list is untouched. Null or empty extra objects yield a plain copy.
        synchronized(list) {
            List<T> result = new ArrayList<T>(list);

            if (objs != null && objs.length > 0) {
                Collections.addAll(result, objs);
            }

            return Collections.synchronizedList(result);
        }
    }

    /**
     * The task may be null when the ID is unknown; it is passed on unchanged.
     */
    public TPDAllTaskDetails getDedupEstDetails(long aId) {
        final TPDArrayTask task = ConfigUtil.getTPDBaseObjectById(aId, tasks);
        return MimickerArrayTaskFactory.getDedupEstDetails(task, this);
    }


    public String getTaskDetails(long aId) {
        final TPDArrayTask task = ConfigUtil.getTPDBaseObjectById(aId, tasks);
        // Null when no task has the ID, so the detail factory is only called for a real task.
        return task == null ? null : MimickerArrayTaskFactory.getArrayTaskDetail(task, this);
    }

    public TPDArrayTask getTask(long aId) {
        return ConfigUtil.getTPDBaseObjectById(aId, tasks);
    }

    /**
     * Filters the shared task list by the number of hours of history requested.
     */
    public List<TPDArrayTask> getTasks(long aHisHours) {
        return MimickerArrayTaskFactory.getTasks(tasks, aHisHours);
    }

    public List<TPDEvent> getEvents() {
        return events;
    }
    public void setEvents(List<TPDEvent> aEvents) {
        this.events = aEvents;
    }
    /**
     * Passes -1 as the limit, with the number of seconds of history given.
     */
    public List<TPDEvent> getLastEvents(int aSeconds) {
        return MimickerEventFactory.getEvents(events, aSeconds, -1);
    }

    /**
     * Sets the factory's start time first, then queries with zero seconds and the given limit.
     */
    public List<TPDEvent> getEvents(final Calendar nFrom, final Calendar nTo, final int nLimit) {
        MimickerEventFactory.setStartTime(nFrom);
        return MimickerEventFactory.getEvents(events, 0, nLimit);
    }

    public List<TPDAlert> getAlerts() {
        return alerts;
    }
    public void setAlerts(List<TPDAlert> aAlerts) {
        this.alerts = aAlerts;
    }

    public List<TPDFileStoragePool> getFileStoragePools() {
        return fileStoragePools;
    }
    public void setFileStoragePools(List<TPDFileStoragePool> aFileStoragePools) {
        this.fileStoragePools = aFileStoragePools;
    }

    public List<TPDAOConfiguration> getAdaptiveOptimizationConfigs() {
        return adaptiveOptimizationConfigs;
    }
    public void setAdaptiveOptimizationConfigs(List<TPDAOConfiguration> aAdaptiveOptimizationConfigs) {
        this.adaptiveOptimizationConfigs = aAdaptiveOptimizationConfigs;
    }
    public void createAdaptiveOptimizationConfig(TPDCreateAOConfiguration aCreateConfig) throws TPDException {
          // AO create, modify and remove all act on the shared CPG list as well, so CPG state and
          // AO configs change together.
          MimickerAdaptiveOptimizationConfigsFactory.createAdaptiveOptimizationConfig(aCreateConfig, adaptiveOptimizationConfigs, cpgs, array);
    }

    public void modifyAdaptiveOptimizationConfig(TPDModifyAOConfiguration aModifyConfig) throws TPDException {
          MimickerAdaptiveOptimizationConfigsFactory.modifyAdaptiveOptimizationConfig(aModifyConfig, adaptiveOptimizationConfigs, cpgs);
    }

    public void removeAdaptiveOptimizationConfig(TPDBaseOp aRemoveConfig) throws TPDException {
          MimickerAdaptiveOptimizationConfigsFactory.removeAdaptiveOptimizationConfig(aRemoveConfig, adaptiveOptimizationConfigs, cpgs);
    }

    public List<TPDIscsiSessionStatsRecord> getIscsiSessionStats() {
        return iscsiSessionStats;
    }
    public void setIscsiSessionStats(List<TPDIscsiSessionStatsRecord> aIscsiSessionStats) {
       this.iscsiSessionStats=aIscsiSessionStats;
    }

    public List<TPDObjectSet> getObjSets() {
        return objSets;
    }
    public void setObjSets(List<TPDObjectSet> aObjSets) {
       this.objSets=aObjSets;
    }

    public List<TPDHost> getHosts() {
        return hosts;
    }
    public void setHosts(List<TPDHost> aHosts) {
       this.hosts=aHosts;
    }

    /**
     * Create a new host to the host list
     */
    public void createHost(TPDCreateHost aHost) throws TPDException {
        // The pre-callback sees the operation before the default array UID is filled in. The
        // default is the array's UID. If the factory throws, the post-callback does not run.
        runPreCommandCallback("createHost", aHost);
        if (aHost.getArrayUID() == null)
        {
           // Assign default arrayUID if it is null
           aHost.setArrayUID(getArray().getUID());
        }
        MimickerHostFactory.createHost(aHost, hosts, hostPath, getPorts(), domains, objSets, dataTrackerInfo);
        runPostCommandCallback("createHost", aHost);
    }

    /**
     * Modify the specified host
     */
    public void modifyHost(TPDSetHost aHost) throws TPDException {
        // Unlike create and delete, modifying a host fires no callbacks. It also passes the VLUNs
        // and the array so the factory can update them.
        MimickerHostFactory.modifyHost(aHost, hosts, hostPath, objSets, vluns, array);
    }

    /**
     * Delete the specified host from the host list along with its paths
     */
    public void deleteHost(TPDBaseOp aHost) throws TPDException {
        runPreCommandCallback("deleteHost", aHost);
        // The pre-callback runs first, so a failing callback throws out of the method before the
        // host is removed.
        MimickerHostFactory.deleteHost(aHost, hosts, hostPath);
        runPostCommandCallback("deleteHost", aHost);
    }

    // hook for custom logic in sub-classes
    protected void deleteHostPrivate(TPDBaseOp aHost) {

    }

    public void createAlert(String aMessage, TPDEventSeverity aSeverity, TPDSystemDisk aFailedItem,
        TPDEventComponentType aComponentType) throws TPDException {

        // The category strings are fixed, and the failed item and component type are each passed
        // twice. The alert goes into both the event list and the alert list.
        MimickerAlertFactory.createAlert(aMessage, aSeverity, dataTrackerInfo, "Physical Disk", "Disk",
            aFailedItem, aFailedItem, aComponentType, aComponentType, events, alerts);

    }

    /**
     * Add new paths to the specified host
     */
    public void addPath(TPDAddPath aPath) throws TPDException {

        runPreCommandCallback("addPath", aPath);
        // Path additions are checked against the current port map, read through getPorts on every
        // call.
        MimickerHostPathFactory.addPath(hosts, aPath, hostPath, getPorts());
        runPostCommandCallback("addPath", aPath);

    }

    /**
     * Add new FC Paths to the specified host
     */
    public void createFCPath(TPDAddPath aPath) throws TPDException {
       // Builds FC paths for the array UID directly into the path list, without host validation or
       // callbacks.
       MimickerHostPathFactory.createFCPath(getArray().getUID(), aPath, hostPath);
    }

    /**
     * Delete the specified paths
     */
    public void removePath(TPDRemovePath aPath) throws TPDException
    {
    	runPreCommandCallback("removePath", aPath);
        // The callbacks surround the removal, with the same failure behaviour as deleteHost.
        MimickerHostPathFactory.removePath(aPath, hostPath);
        runPostCommandCallback("removePath", aPath);
    }

    /**
     * Getting the Host paths
     */
    public List<TPDHostPath> getHostPath() {
        return hostPath;
    }

    /**
     * Creates the active FC paths for the given ports
     */
    public void createActiveFCPaths(Map<TPDPortType, List<TPDPort>> aHostPort, List<TPDHostPath> aHostPath) {
       MimickerHostPathFactory.createActiveFCPaths(aHostPort, aHostPath) ;
    }

    public void setHostPath(List<TPDHostPath> aHostPath) {
       this.hostPath=aHostPath;
    }

    public List<TPDHostAgent> getHostAgent() {
        return hostAgent;
    }
    public void setHostAgent(List<TPDHostAgent> aHostAgent) {
       this.hostAgent=aHostAgent;
    }

    public List<TPDTemplate> getTemplates() {
        return templates;
    }
    public void setTemplates(List<TPDTemplate> aTemplates) {
       this.templates=aTemplates;
    }

    public List<TPDVolumeStatsRecord> getVolStats() {
        return volStats;
    }
    public void setVolStats(List<TPDVolumeStatsRecord> aVolStats) {
       this.volStats=aVolStats;
    }
    public TPDVolumeStatsRecord getVolStatsByName(String aName) {
        return MimickerVolumeStatsFactory.getByName(volStats, aName);
    }
    public List<TPDNetPort> getNetPorts() {
        return netPorts;
    }
    public void setNetPorts(List<TPDNetPort> aNetPorts) {
       this.netPorts=aNetPorts;
    }
    public List<TPDVlun> getVluns() {
        return vluns;
    }
    public void setVluns(List<TPDVlun> aVluns) {
       // Unlike most setters here, this one wraps the given list in a synchronized list before
       // storing it.
       this.vluns=TPDCollectionUtil.synchronizedList(aVluns);
    }

    public List<TPDVlun> getVluns(boolean aActive) {
        // Filters the VLUNs by active state; the system reporter methods below use the active
        // ones.
        return MimickerVlunsFactory.getVluns(aActive, vluns);
    }

    public List<TPDChunklet> getSpareChunklets() {
        return spareChunklets;
    }
    public void setSpareChunklets(List<TPDChunklet> aSpareChunklets) {
       this.spareChunklets=aSpareChunklets;
    }
    public List<TPDLdChunklet> getLdChunklets() {
        return ldChunklets;
    }
    public void setLdChunklets(List<TPDLdChunklet> aLdChunklets) {
       this.ldChunklets=aLdChunklets;
    }
    public List<TPDLdChunklet> getLdChunklets(String aLdName) {
        return MimickerLdChunkletFactory.getLdChunklets(aLdName, ldChunklets, lds);
    }

    public List<TPDCapacity> getCapacity() {
        try {
            // Recomputed on every call from domains, volumes, FPGs, LDs and the volume-to-LD map,
            // not from the loaded capacity field. A factory error yields null.
            return MimickerCapacityFactory.getCapacity(array, domains, volumes, fileStoragePools, lds, vvLdMap);
        } catch (TPDOperationException e) {
            return null;
        }
    }

    /** Get hosts batched data **/
    public Map<Class, List> getBatchedHostData() {
        // Keyed by element class, with the live lists as values, so callers see later changes.
        Map<Class, List> batchedHostdata = new HashMap<Class, List>();
        batchedHostdata.put(TPDHost.class, hosts);
        batchedHostdata.put(TPDHostAgent.class, hostAgent);
        batchedHostdata.put(TPDHostPath.class, hostPath);
        return batchedHostdata;
    }

    @Deprecated
    public List<String> getScheduleCommands() {
        return scheduleCommands;
    }

    @Deprecated
    public void setScheduleCommands(List<String> aScheduleCommands) {
        this.scheduleCommands = aScheduleCommands;
    }


    public TPDFileServices getFileServices() {
        return fileServices;
    }

    public TPDFileServiceFeatures getFileServiceFeatures() {
        return fileServiceFeatures;
    }

    public void setFileServices(TPDFileServices aFileServices) {
        this.fileServices = aFileServices;
    }

    public void setFileServiceFeatures(TPDFileServiceFeatures aFileServiceFeatures) {
        this.fileServiceFeatures = aFileServiceFeatures;
    }

    public long installFileServices(TPDInstallFileService aFileServices) throws TPDException {
        // The empty task object serves as an output parameter: the factory fills in the task ID,
        // which is then returned. File services are replaced only when none exist yet. The default
        // FS group and users are created on every call.
        TPDArrayTask taskId = new TPDArrayTask();
        TPDFileServices fs = MimickerFileServiceFactory.installFileServices(aFileServices, array, tasks, dataTrackerInfo, fileServices, taskId
                , userName);
        if (fileServices == null && fs != null) {
            setFileServices(fs);
        }
        MimickerFsGroupFactory.createDefaultFsGroup(array, fsGroups);
        MimickerFsUserFactory.createDefaultFsUsers(array, fsUsers, fsGroups);

        return taskId.getID();
    }

    public long startFileServices(TPDStartStopFileService aStartFileServices) throws TPDException {
        // Start, stop and remove all run through the file service factory, which creates a task
        // and returns its ID.
        return MimickerFileServiceFactory.startFileServices(aStartFileServices, array, tasks, dataTrackerInfo, fileServices, userName);
    }

    public long stopFileServices(TPDStartStopFileService aStopFileServices) throws TPDException {
        return MimickerFileServiceFactory.stopFileServices(aStopFileServices, array, tasks, dataTrackerInfo, fileServices, userName);
    }

    public long removeFileServices(TPDRemoveFileService aRemoveFileServices) throws TPDException {
        return MimickerFileServiceFactory.removeFileServices(aRemoveFileServices, array, tasks, dataTrackerInfo, fileServices, userName);
    }

    public void addFsPorts() throws TPDException {
        MimickerFileServiceFactory.addFsPorts(fileServices);
    }

    public void removeFsPorts() throws TPDException {
        MimickerFileServiceFactory.removeFsPorts(fileServices);
    }

    public void setFsBondMode(TPDSetFsBondMode aSetFsBondMode) throws TPDException {
        MimickerFileServiceFactory.setFsBondMode(aSetFsBondMode, fileServices);
    }

    public void setFsNtpServers(TPDSetFsNtp aSetFsNtp) throws TPDException{
        MimickerFileServiceFactory.setFsNtpServers(aSetFsNtp, fileServices);
    }

    public void setFsMtu(TPDSetFsMtu aSetFsMtu) throws TPDException{
        MimickerFileServiceFactory.setFsMtu(aSetFsMtu, fileServices);
    }

    public void setFsState() throws TPDException {
        MimickerFileServiceFactory.setFsState(fileServices);

    }

    public void setFsNodeIp(TPDSetFsNodeIp aSetFsNodeIp) throws TPDException {
        MimickerFileServiceFactory.setFsNodeIp(aSetFsNodeIp, fileServices );
    }

    public void setFsRfc2307(TPDSetFsRfc2307 aSetFsRfc2307) throws TPDException {
        MimickerFileServiceFactory.setFsRfc2307(aSetFsRfc2307, fileServices);
    }

    public void setFsNfsV4Domain(TPDSetFsNfsv4Domain aNfsV4Domain) throws TPDException {
        MimickerFileServiceFactory.setFsNfsV4Domain(aNfsV4Domain, fileServices);
    }

    public void setObjectProfile(TPDSetObjectProfile aObjProfile) throws TPDException {
        MimickerFileServiceFactory.setObjectProfile(aObjProfile, fileServices);
    }

    public void removeFsNfsV4Domain() throws TPDException {
        MimickerFileServiceFactory.removeFsNfsV4Domain(fileServices);
    }

    public void setFsGateway(TPDSetFsGateway aSetGateway) throws TPDException {
     MimickerFileServiceFactory.setFsGateway(aSetGateway, fileServices);
    }

    public void setFsDns(TPDSetFsDns aSetDns) throws TPDException {
        MimickerFileServiceFactory.setFsDns(aSetDns, fileServices);
    }

    public void setFsAd(TPDSetFsAd aSetAd) throws TPDException {
        MimickerFileServiceFactory.setFsAd(aSetAd, fileServices);
    }

    public void setFsLdap(TPDSetFsLdap aSetLdap) throws TPDException{
      MimickerFileServiceFactory.setFsLdap(aSetLdap, fileServices);
    }

    public void setFsAuth(TPDSetFsAuth aSetAuth) throws TPDException {
      MimickerFileServiceFactory.setFsAuth(aSetAuth, fileServices);
    }

    public long createFileStoragePool(TPDCreateFileStoragePool aFp) throws TPDOperationException {
        // Also receives the shared unmounted-FPG list, which removeFileStoragePool receives too.
        return MimickerFileStoragePoolFactory.createFileStoragePool(aFp, array, cpgs, fileStoragePools, ldSettings, lds, volumes, objSets, hosts,
                domains, tasks, dataTrackerInfo, vvLdMap, fileServices, userName, unmountFpgList);
    }

    public TPDFileStoragePool createTestFileStoragePool(String namePrefix) throws TPDException {
        return MimickerFileStoragePoolFactory.createTestFileStoragePool(namePrefix, array, cpgs, fileStoragePools, ldSettings, lds, volumes, objSets, hosts, domains,
                tasks, dataTrackerInfo, vvLdMap, fileServices, userName);
    }

    public long modifyFileStoragePool(TPDModifyFileStoragePool aModifyFileStoragePool) throws TPDOperationException {
        // Gets the deactivated-content holder, so modifying an FPG can move its file service
        // objects in or out of the live lists.
        return MimickerFileStoragePoolFactory.modifyFileStoragePool(aModifyFileStoragePool, array, fileStoragePools, tasks, dataTrackerInfo, fileServices, deactivatedFpgContent, userName);
    }

    public long growFileStoragePool(TPDFileStoragePoolOp aFp) throws TPDOperationException {
        return MimickerFileStoragePoolFactory.growFileStoragePool(aFp, array,cpgs, fileStoragePools, virtualFileServers, fileStores, ldSettings, lds,
                volumes, objSets, hosts, domains, tasks, dataTrackerInfo, vvLdMap, fileServices, userName);
    }

    public long removeFileStoragePool(TPDBaseOp aFp) throws TPDOperationException {
        // Passes every share list and the antivirus policies, so removing an FPG can drop
        // everything that belongs to it.
        return MimickerFileStoragePoolFactory.removeFileStoragePool(aFp, array, fileStoragePools, virtualFileServers, fileStores, smbShares, nfsShares, objectShares, volumes, tasks,
                dataTrackerInfo, fsAntivirusPolicies, fileServices, userName, unmountFpgList);
    }

    /**
     * Removes all file storage pools
     *
     * @return list of task IDs which were submitted during removing file storage pools
     */
    public List<Long> removeAllFileStoragePools() throws TPDOperationException {
        // The FPG names are taken before any removal starts, and each removal's task ID is kept in
        // order: pools A and B yield [idA, idB]. An exception stops the loop, leaving earlier
        // pools removed.
        final List<Long> taskIdList = new ArrayList<Long>();

        for (String fspName : ConfigUtil.getFspNames(fileStoragePools)) {
            long taskId = removeFileStoragePool(new TPDBaseOp(fspName));
            taskIdList.add(taskId);
        }

        return taskIdList;
    }

    /**
     * @return the total storage capacities over all fpgs
     */
    public List<Long> getTotalFpgStorageCapacities()
    {
        // Sums capacities from the FPGs together with the file service settings.
        return MimickerFileStoragePoolFactory.getTotalFpgStorageCapacities( fileStoragePools, this.fileServices );
    }

    /**
     * @return the lds
     */
    public List<TPDLd> getLds()
    {
        return this.lds;
    }

    /**
     * @param lds
     *            the lds to set
     */
    public void setLds( List<TPDLd> lds )
    {
        this.lds = lds;
    }

    public List<TPDCompactedLd> getCompactedLds()
    {
        // Compacted LD views are rebuilt from the full LD list on each call; the overloads filter
        // by domain, CPG or LD IDs.
        return MimickerLdFactory.getCompactedLds( this.lds );
    }

    public List<TPDCompactedLd> getCompactedLds( TPDDomain domain )
    {
        return MimickerLdFactory.getCompactedLds( this.lds, domain );
    }

    public List<TPDCompactedLd> getCompactedLds( TPDCpg cpg )
    {
        return MimickerLdFactory.getCompactedLds( this.lds, cpg );
    }

    public List<TPDCompactedLd> getCompactedLds( Collection<Long> IDs )
    {
        return MimickerLdFactory.getCompactedLds( this.lds, IDs );
    }

    ////////////////////////////////////////

    public void createVolumeTPVV( TPDCreateVolumeTPVV createVolume ) throws TPDOperationException
    {
        // Volume creation gets the LDs, CPGs, LD settings and volume-to-LD map, because a new
        // volume also consumes LD space.
        MimickerVolumeFactory.createVolumeTPVV( createVolume, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.vvLdMap );
    }

    public void createCpg( TPDCreateCpg createCpg ) throws TPDException
    {
        MimickerCpgFactory.createCpg( createCpg, this.array, this.cpgs, this.dataTrackerInfo );
    }

    public TPDCpg createTestCpg( String namePrefix ) throws TPDException
    {
        return MimickerCpgFactory.createTestCpg( namePrefix, this.array, this.cpgs, this.dataTrackerInfo );
    }

    /**
     * @return the ldSettings
     */
    public TPDLdSettings getLdSettings()
    {
        return this.ldSettings;
    }

    public void modifyCpg( TPDSetCpg setCpg ) throws TPDException
    {
        // Also passes this configuration, the AO configs and the FPGs, so CPG changes can reach
        // objects outside the CPG list.
        MimickerCpgFactory.modifyCpg( setCpg, this.cpgs, this, this.dataTrackerInfo, this.adaptiveOptimizationConfigs, this.fileStoragePools );
    }

    public void removeCpg( TPDBaseOp removeCpg ) throws TPDException
    {
        // Passes the volumes so the factory can check them against the CPG being removed.
        MimickerCpgFactory.removeCpg( removeCpg, this.cpgs, this.volumes );
    }

    ////////////////////////////////////////
    // Virtual file servers

    public long createVirtualFileServer( TPDCreateVirtualFileServer createVirtualFileServer ) throws TPDException
    {
        // pass the objects needed to create the VFS
        return MimickerVirtualFileServerFactory.createVirtualFileServer( createVirtualFileServer,
                this.array,
                this.cpgs, this.fileStoragePools,
                this.virtualFileServers,
                this.fileStores, this.fsAntivirusPolicies, this.fsArchivePolicies, this.ldSettings, this.lds, this.volumes, this.objSets, this.hosts, this.domains, this.tasks,
                this.dataTrackerInfo,
                this.vvLdMap, this.fileServices, this.userName );
    }

    // pass the objects needed to create the VFS
    public TPDVirtualFileServer createTestVirtualFileServer( String namePrefix ) throws TPDException
    {
        return MimickerVirtualFileServerFactory.createTestVirtualFileServer( namePrefix,
                this.array,
                this.cpgs,
                this.fileStoragePools,
                this.virtualFileServers,
                this.fileStores,
                this.fsAntivirusPolicies,
                this.fsArchivePolicies,
                this.ldSettings,
                this.lds,
                this.volumes,
                this.objSets,
                this.hosts,
                this.domains,
                this.tasks,
                this.dataTrackerInfo, this.vvLdMap, this.fileServices, this.userName );
    }

    public TPDCreateVirtualFileServer createExampleVirtualFileServerCreateOperation( String vfsName, String fspName, String comment ) throws TPDException
    {
        // Only builds an operation object; nothing is added to the configuration.
        return MimickerVirtualFileServerFactory.createExampleVirtualFileServerCreateOperation( vfsName, fspName, comment );
    }

    public void modifyVirtualFileServer( TPDModifyVirtualFileServer modifyVirtualFileServer ) throws TPDOperationException
    {
        MimickerVirtualFileServerFactory.modifyVirtualFileServer( modifyVirtualFileServer, this.virtualFileServers );
    }

    public void removeVirtualFileServer( TPDBaseOp removeVirtualFileServer ) throws TPDException
    {
        // Passes every file store, share and antivirus policy list, so removing a server can
        // remove what belongs to it.
        MimickerVirtualFileServerFactory.removeVirtualFileServer( removeVirtualFileServer, this.virtualFileServers, this.fileStores, this.smbShares, this.nfsShares, this.objectShares,
                this.fsAntivirusPolicies );
    }

    public List<TPDVirtualFileServer> getVirtualFileServers()
    {
        return this.virtualFileServers;
    }

    public void setVirtualFileServers( List<TPDVirtualFileServer> virtualFileServers )
    {
        this.virtualFileServers = virtualFileServers;
    }

    public void createVirtualIp( TPDCreateVirtualIp createVirtualIp ) throws TPDException
    {
        // Creating a virtual IP returns no task ID, while modifyVirtualIp returns one.
        MimickerVirtualFileServerFactory
                .createVirtualIp( createVirtualIp, this.array, this.virtualFileServers, this.tasks, this.dataTrackerInfo );
    }

    public long modifyVirtualIp( TPDModifyVirtualIp modifyVirtualIp ) throws TPDException
    {
        return MimickerVirtualFileServerFactory.modifyVirtualIp( modifyVirtualIp, this.virtualFileServers, this.tasks, this.dataTrackerInfo, this.userName );
    }

    public void removeVirtualIp( TPDRemoveVirtualIp removeVirtualIp ) throws TPDException
    {
        MimickerVirtualFileServerFactory.removeVirtualIp( removeVirtualIp, this.virtualFileServers );
    }

    ///////////////////////////////////////////
    // FS store

    /**
     * @return the fileStores
     */
    public List<TPDFileStore> getFileStores()
    {
        return this.fileStores;
    }

    /**
     * @param fileStores
     *            the fileStores to set
     */
    public void setFileStores( List<TPDFileStore> fileStores )
    {
        this.fileStores = fileStores;
    }

    public void createFileStore( TPDCreateFileStore createFileStore ) throws TPDOperationException
    {
        // File store creation needs the FPGs, servers and the antivirus and archive policy lists.
        MimickerFileStoreFactory.createFileStore( createFileStore, this.array, this.fileStoragePools, this.virtualFileServers, this.fileStores, this.fsAntivirusPolicies,
                this.fsArchivePolicies );
    }

    public TPDFileStore createTestFileStore( String namePrefix ) throws TPDException
    {
        return MimickerFileStoreFactory.createTestFileStore( namePrefix, this.array, this.cpgs, this.fileStoragePools, this.virtualFileServers, this.fileStores, this.fsAntivirusPolicies,
                this.fsArchivePolicies, this.ldSettings, this.lds,
                this.volumes, this.objSets, this.hosts, this.domains, this.tasks, this.dataTrackerInfo, this.vvLdMap, this.fileServices, this.userName );
    }

    public void modifyFileStore( TPDModifyFileStore modifyFileStore ) throws TPDOperationException
    {
        MimickerFileStoreFactory.modifyFileStore( modifyFileStore, this.fileStores );
    }

    public void removeFileStore(TPDBaseOp removeFileStore) throws TPDOperationException
    {
        MimickerFileStoreFactory.removeFileStore( removeFileStore, this.fileStores, this.smbShares, this.nfsShares, this.objectShares, this.fsAntivirusPolicies );
    }

    ////////////////////////////////////////
    // Nodes and cages of the array

    public List<TPDControllerNode> getNodes()
    {
        // Nodes, cages and disks live on the array object, so these accessors read it each time.
        return this.array.getNodes();
    }

    public void setNodes( List<TPDControllerNode> nodes )
    {
        this.array.setNodes( nodes );
    }

    public List<TPDDriveCage> getCages()
    {
        return this.array.getCages();
    }

    public TPDEstimatedSpace getEstimatedSpace( String diskPattern ) throws TPDOperationException
    {
        // A null disk pattern returns null without calling the factory.
        if ( diskPattern == null )
        {
            return null;
        }
        return MimickerEstimatedSpaceFactory.getEstimatedSpace( diskPattern, this.array, this.array.getDisks() );
    }

    public TPDEstimatedSpace getEstimatedSpace( TPDLdSettingsOp ldSettings ) throws TPDOperationException
    {
        return MimickerEstimatedSpaceFactory.getEstimatedSpace( ldSettings, this.domains, this.array, this.volumes, this.cpgs, this.lds, this.array.getDisks(), this.fileStoragePools,
                this.vvLdMap );
    }

    public void renameVolume( TPDSingleParamOp rename ) throws TPDOperationException
    {
        // Renames by passing the operation's parameter and then its name to ConfigUtil, in that
        // order.
        ConfigUtil.renameTPDBaseObject( rename.getParam(), rename.getName(), this.volumes );
    }

    public void setVolumeWwn( TPDSingleParamOp setWWN ) throws TPDOperationException
    {
        MimickerVolumeFactory.setVolumeWwn( setWWN, this.volumes );
    }

    public void createVolumeFP( TPDCreateVolumeFP createVolume ) throws TPDOperationException
    {
        MimickerVolumeFactory.createVolumeFP( createVolume, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.vvLdMap );
    }

    public void createVolumeCPVV( TPDCreateVolumeCPVV createVolume ) throws TPDOperationException
    {
        MimickerVolumeFactory.createVolumeCPVV( createVolume, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.vvLdMap );
    }

    ///////////////////////////////////////////
    // FsGroups

    public List<TPDFsGroup> getFsGroups()
    {
        return this.fsGroups;
    }

    public void setFsGroups( List<TPDFsGroup> fsGroups )
    {
        this.fsGroups = fsGroups;
    }

    public void createFsGroup( TPDCreateFsGroup createFsGroup ) throws TPDOperationException
    {
        // Group and user operations each receive both lists, because groups and users refer to
        // each other.
        MimickerFsGroupFactory.createFsGroup( createFsGroup, this.array, this.fsGroups, this.fsUsers );
    }

    public void modifyFsGroup( TPDModifyFsGroup modifyFsGroup ) throws TPDOperationException
    {
        MimickerFsGroupFactory.modifyFsGroup( modifyFsGroup, this.fsGroups, this.fsUsers );
    }

    public void removeFsGroup( TPDBaseOp removeFsGroup ) throws TPDOperationException
    {
        MimickerFsGroupFactory.removeFsGroup( removeFsGroup, this.fsGroups, this.fsUsers );
    }

    ///////////////////////////////////////////
    // FsUser

    public List<TPDFsUser> getFsUsers()
    {
        return this.fsUsers;
    }

    public void setFsUsers( List<TPDFsUser> fsUsers )
    {
        this.fsUsers = fsUsers;
    }

    public long createFsUser( TPDCreateFsUser createFsUser ) throws TPDOperationException
    {
        return MimickerFsUserFactory.createFsUser( createFsUser, this.array, this.fsUsers, this.fsGroups );
    }

    public void modifyFsUser( TPDModifyFsUser modifyFsUser ) throws TPDOperationException
    {
        MimickerFsUserFactory.modifyFsUser( modifyFsUser, this.fsUsers, this.fsGroups );
    }

    public void removeFsUser( TPDBaseOp removeFsUser ) throws TPDOperationException
    {
        MimickerFsUserFactory.removeFsUser( removeFsUser, this.fsUsers, this.fsGroups );
    }

    ///////////////////////////////////////////
    // Fs snaps

    public Map<String, List<TPDFsSnap>> getFsSnapMap()
    {
        return this.fsSnapMap;
    }

    public List<TPDFsSnap> getFsSnaps()
    {
        // Flattens the grouped snapshot map into a new list on every call.
        return MimickerFsSnapFactory.fsSnapMap2FsSnapList( this.fsSnapMap );
    }

    public String createFsSnap( TPDCreateFsSnap createFsSnap ) throws TPDException
    {
        // Snapshot creation also receives the quotas, and so does removal.
        return MimickerFsSnapFactory.createFsSnap( createFsSnap, this.array, this.virtualFileServers, this.fsSnapMap, this.fsQuotas );
    }

    public void removeFsSnap( TPDRemoveFsSnap deleteSnap ) throws TPDException
    {
        MimickerFsSnapFactory.removeFsSnap( deleteSnap, this.virtualFileServers, this.fsSnapMap, this.fsQuotas );
    }

    public void scheduleCreateFsSnap( TPDCreateFsSnap createFsSnap, TPDCreateSchedule createSchedule ) throws TPDException
    {
        // Schedules a snapshot by adding to the shared schedule list rather than creating it now.
        MimickerFsSnapFactory.scheduleCreateFsSnap( createFsSnap, createSchedule, this.array, this.fsSnapMap, this.scheduleTasks, this.userName );
    }

    ///////////////////////////////////////////
    // Fs snap cleaner

    public List<TPDFsSnapClean> getFsSnapCleans()
    {
        return this.fsSnapCleans;
    }

    public void setFsSnapCleans( List<TPDFsSnapClean> fsSnapCleans )
    {
        this.fsSnapCleans = fsSnapCleans;
    }

    public List<TPDFsSnapClean> getFsSnapCleans( String fspName )
    {
        // Filters the snap-clean entries by FPG name.
        return MimickerFsSnapCleanFactory.getFsSnapCleans( fspName, this.fsSnapCleans );
    }

    public long startFsSnapClean( TPDStartFsSnapClean op ) throws TPDException
    {
        return MimickerFsSnapCleanFactory.startFsSnapClean( op, this.array, this.fsSnapCleans, this.tasks, this.dataTrackerInfo, this.fileStoragePools, this.userName );
    }

    public long stopFsSnapClean( TPDStopFsSnapClean op ) throws TPDException
    {
        return MimickerFsSnapCleanFactory.stopFsSnapClean( op, this.array, this.fsSnapCleans, this.tasks, this.dataTrackerInfo, this.userName );
    }

    public void scheduleStartFsSnapClean( TPDStartFsSnapClean startfssnap, TPDCreateSchedule createSchedule ) throws TPDException
    {
        MimickerFsSnapCleanFactory.scheduleStartFsSnapClean( startfssnap, createSchedule, this.array, this.fsSnapCleans, this.scheduleTasks, this.userName );
    }

    ///////////////////////////////////////////
    // Fs Quotas

    public List<TPDFsQuota> getFsQuotas()
    {
        return this.fsQuotas;
    }

    public void setFsQuotas( List<TPDFsQuota> fsQuotas )
    {
        this.fsQuotas = fsQuotas;
    }

    public void setFsQuota( TPDSetFsQuota setQuota ) throws TPDException
    {
        // Quota operations receive the FPGs, servers, users and groups so quotas can be checked
        // against them.
        MimickerFsQuotaFactory.setFsQuota( setQuota, this.fileStoragePools, this.virtualFileServers, this.fsQuotas, this.fsUsers, this.fsGroups );
    }

    public void removeFsQuota(TPDSetFsQuota deleteQuota) throws TPDException
    {
        MimickerFsQuotaFactory.removeFsQuota( deleteQuota, this.fsQuotas );
    }

    public String archiveFsQuotas(TPDSetFsQuota archiveFsQuotas) throws TPDException
    {
        return MimickerFsQuotaFactory.archiveFsQuotas( archiveFsQuotas, this.virtualFileServers, this.fsQuotas );
    }

    public void restoreFsQuotas(TPDSetFsQuota restoreFsQuotas) throws TPDException
    {
        MimickerFsQuotaFactory.restoreFsQuotas( restoreFsQuotas, this.virtualFileServers, this.fsQuotas );
    }

    ////////////////////////////////////////
    // Volume

    public void removeVolume( TPDBaseOp removeVol ) throws TPDException
    {
        // Passes LDs, CPGs, LD settings and the key/value map, so removing a volume can release
        // space and drop its key/value entry.
        MimickerVolumeFactory.removeVolume( removeVol, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.objectKvmap );
    }

    public void createVolumeBase( TPDCreateVolumeBase createVolume ) throws TPDOperationException
    {
        MimickerVolumeFactory.createVolumeBase( createVolume, this.array, this.lds, this.cpgs, this.ldSettings, this.volumes, this.vvLdMap );
    }

    public TPDVolume createCopy( TPDCreateVirtualCopy createVCopy ) throws TPDException
    {
        // Returns the new virtual copy; the group overload returns nothing.
        return MimickerVolumeFactory.createCopy( createVCopy, this.volumes );
    }

    public void scheduleCopy( TPDCreateVirtualCopy createVCopy, TPDCreateSchedule createSchedule ) throws TPDException
    {
        MimickerVolumeFactory.scheduleCopy( createVCopy, createSchedule, this.volumes, this.scheduleTasks, this.tasks, this.dataTrackerInfo, this.userName );
    }

    public void createCopy( TPDCreateVirtualCopyGroup createVCopyGroup ) throws TPDException
    {
        MimickerVolumeFactory.createCopy( createVCopyGroup, this.volumes );
    }

    public void scheduleCopy( TPDCreateVirtualCopyGroup createVCopyGroup, TPDCreateSchedule createSchedule ) throws TPDException
    {
        MimickerVolumeFactory.scheduleCopy( createVCopyGroup, createSchedule, this.volumes, this.scheduleTasks, this.tasks, this.dataTrackerInfo, this.userName );
    }

    public void stopCopy( TPDBaseOp stopCopy ) throws TPDException
    {
        MimickerVolumeFactory.stopCopy( stopCopy, this.scheduleTasks, this.tasks );
    }

    public void createCopy( TPDCreatePCopy createPCopy ) throws TPDException
    {
        // "vv_copy" is the task type used for the physical copy task.
        MimickerVolumeFactory.createCopy( createPCopy, this.volumes, this.tasks, this.dataTrackerInfo, "vv_copy", this.vluns, this.userName );
    }

    public void createCopy( TPDCreateGroupPCopy createGroupPCopy ) throws TPDException
    {
        MimickerVolumeFactory.createCopy( createGroupPCopy, this.volumes, this.tasks, this.dataTrackerInfo, this.vluns, this.userName );
    }

    public void resyncCopy( TPDResyncPCopy resyncPCopy ) throws TPDException
    {
        MimickerVolumeFactory.resyncCopy( resyncPCopy, this.volumes, this.tasks, this.dataTrackerInfo, this.vluns, this.userName );
    }

    public void resyncCopy( TPDResyncGroupPCopy resyncGroupPCopy ) throws TPDException
    {
        MimickerVolumeFactory.resyncCopy( resyncGroupPCopy, this.volumes, this.tasks, this.dataTrackerInfo, this.vluns, this.userName );
    }

    ///////////////////////////////////////////
    // Fs Shares

    public List<TPDNfsShare> getNfsShares()
    {
        return this.nfsShares;
    }

    public void setNfsShares( List<TPDNfsShare> nfsShares )
    {
        this.nfsShares = nfsShares;
    }

    public void createNfsShare(final TPDCreateNfsShare createNfsShare) throws TPDOperationException
    {
        // NFS creation receives the SMB and object share lists too, so checks can span every share
        // type.
        MimickerNfsShareFactory.createNfsShare(createNfsShare, array, fileStoragePools, virtualFileServers, fileStores,
                nfsShares, smbShares, objectShares, fsAntivirusPolicies, fsArchivePolicies);
    }

    public void modifyNfsShare(final TPDModifyNfsShare modifyNfsShare) throws TPDOperationException
    {
        MimickerNfsShareFactory.modifyNfsShare(modifyNfsShare, virtualFileServers, nfsShares);
    }

    public void removeNfsShare(final TPDModifyNfsShare removeNfsShare) throws TPDOperationException
    {
        MimickerNfsShareFactory.removeNfsShare(removeNfsShare, virtualFileServers, nfsShares);
    }

    public void removeNfsShares(final TPDBaseOp removeNfsShares) throws TPDOperationException
    {
        MimickerNfsShareFactory.removeNfsShares(removeNfsShares, nfsShares);
    }

    public List<TPDObjectShare> getObjectShares()
    {
        return objectShares;
    }

    public void setObjectShares(final List<TPDObjectShare> objectShares)
    {
        this.objectShares = objectShares;
    }

    public void createObjectShare(final TPDCreateObjectShare createObjectShare) throws TPDOperationException
    {
        MimickerObjectShareFactory.createObjectShare(createObjectShare, array, fileStoragePools, virtualFileServers,
                fileStores, objectShares, fsAntivirusPolicies, fsArchivePolicies);
    }

    public void modifyObjectShare(final TPDModifyObjectShare modifyObjectShare) throws TPDOperationException
    {
        MimickerObjectShareFactory.modifyObjectShare(modifyObjectShare, virtualFileServers, objectShares);
    }

    public void removeObjectShare(final TPDModifyObjectShare modifyObjectShare) throws TPDOperationException
    {
        MimickerObjectShareFactory.removeObjectShare(modifyObjectShare, virtualFileServers, objectShares);
    }

    public List<TPDFtpShare> getFtpShares()
    {
        return ftpShares;
    }

    public void setFtpShares(final List<TPDFtpShare> ftpShares)
    {
        this.ftpShares = ftpShares;
    }

    public void createFtpShare(final TPDCreateFtpShare createFtpShare) throws TPDOperationException
    {
        MimickerFtpShareFactory.createFtpShare(createFtpShare, array, fileStoragePools, virtualFileServers, fileStores,
                ftpShares, fsAntivirusPolicies, fsArchivePolicies);
    }

    public void modifyFtpShare(final TPDModifyFtpShare modifyFtpShare) throws TPDOperationException
    {
        MimickerFtpShareFactory.modifyFtpShare(modifyFtpShare, virtualFileServers, ftpShares);
    }

    public void removeFtpShare(final TPDModifyFtpShare modifyFtpShare) throws TPDOperationException
    {
        MimickerFtpShareFactory.removeFtpShare(modifyFtpShare, virtualFileServers, ftpShares);
    }

    public TPDObjectProfile getObjectProfile()
    {
        final TPDFileServices fileServ = fileServices;
        // Requires file services to be loaded; a null value fails on the dereference.
        return fileServ.getObjectProfile();
    }

    public List<TPDSmbShare> getSmbShares()
    {
        // Returns the factory's result for the SMB list, not the field itself.
        return MimickerSmbShareFactory.getSmbShareAuditOperation(smbShares);
    }

    public void setSmbShares(final List<TPDSmbShare> smbShares)
    {
        this.smbShares = smbShares;
    }

    public void createSmbShare(final TPDCreateSmbShare createSmbShare) throws TPDOperationException
    {
        MimickerSmbShareFactory.createSmbShare(createSmbShare, array, fileStoragePools, virtualFileServers, fileStores,
                nfsShares, smbShares, objectShares, fsAntivirusPolicies, fsArchivePolicies);
    }

    public void modifySmbShare(final TPDModifySmbShare modifySmbShare) throws TPDOperationException
    {
        MimickerSmbShareFactory.modifySmbShare(modifySmbShare, virtualFileServers, smbShares);
    }

    public void removeSmbShare(final TPDModifySmbShare removeSmbShare) throws TPDOperationException
    {
        MimickerSmbShareFactory.removeSmbShare(removeSmbShare, virtualFileServers, smbShares);
    }

    public void removeLd(final TPDRemoveLd removeLd) throws TPDOperationException
    {
        // Removing an LD also passes the array's disks, which can take back its space.
        MimickerLdFactory.removeLd(removeLd, lds, array.getDisks());
    }

    public void removeVolumes(TPDBaseListOp removeVols) throws TPDException
    {
        // Removes the volumes one by one through removeVolume. The first failure stops the loop
        // and leaves earlier removals in place.
        List<String> volRemoveNames = removeVols.getNames();
        for (String volName : volRemoveNames)
        {
            removeVolume(new TPDBaseOp(volName));
        }
    }

    public void removeUser(final TPDBaseOp removeUser) throws TPDOperationException
    {
        // Rejects a null operation or empty name. A null from the factory means no user matched,
        // which is reported by name.
        if (removeUser == null || removeUser.getName().length() <= 0)
        {
            throw new TPDOperationException("Username is null");
        }
        TPDArrayUser removedUser = MimickerArrayUserFactory.removerUser(removeUser, users);
        if (removedUser == null)
        {
            throw new TPDOperationException("User " + removeUser.getName() + " does not exist");
        }
    }

    public void createUser(TPDCreateUser createUser, String arrayUID) throws TPDOperationException
    {
        if (createUser == null || createUser.getName().length() <= 0)
        {
            throw new TPDOperationException("Username is null");
        }
        // The new user is built with the current roles and domains, then appended through
        // addUsers, which replaces the user list with a copy.
        TPDArrayUser createdUser = MimickerArrayUserFactory.createUser(createUser, arrayUID, getRbacRoles(), domains);
        addUsers(createdUser);
    }

    public void setPassword(final TPDSetPassword setPassword) throws TPDOperationException
    {
        // Rejects an empty password before looking for the user.
        if (setPassword == null || setPassword.getPassword().length() <= 0)
        {
            throw new TPDOperationException("Password is null");
        }
        MimickerArrayUserFactory.setPassword(setPassword, users);
    }

    public void setUser(TPDSetUser setUser) throws TPDOperationException
    {
        if (setUser == null || setUser.getName().length() <= 0)
        {
            throw new TPDOperationException("Username is null");
        }
        // Updates are made under the array UID, using the same roles and domains as creation.
        MimickerArrayUserFactory.setUser(setUser, array.getArrayUID(), users, getRbacRoles(), domains);
    }

    public DataTrackerInfo getDataTrackerInfo()
    {
        return dataTrackerInfo;
    }

    public void modifyVolumeTPVV(final TPDSetVolumeTPVV updateVolume) throws TPDOperationException
    {
        // Each volume-modify variant gets the disks, sets, VLUNs and FPGs besides the volumes,
        // because a change can reach them.
        MimickerVolumeFactory.modifyVolumeTPVV(updateVolume, lds, cpgs, volumes, vvLdMap, array.getDisks(), objSets,
                vluns, fileStoragePools);
    }

    public void modifyVolumeFP(final TPDSetVolumeFP setVolume) throws TPDOperationException
    {
        MimickerVolumeFactory.modifyVolumeFP(setVolume, lds, cpgs, volumes, vvLdMap, array.getDisks(), objSets, vluns,
                fileStoragePools);
    }

    public void modifyVolumeBase(final TPDSetVolumeBase setVolume) throws TPDOperationException
    {
        MimickerVolumeFactory.modifyVolumeBase(setVolume, lds, cpgs, volumes, vvLdMap, array.getDisks(), objSets, vluns,
                fileStoragePools);
    }

    public void modifyVolumeCPVV(final TPDSetVolumeCPVV updateVolume) throws TPDOperationException
    {
        MimickerVolumeFactory.modifyVolumeCPVV(updateVolume, lds, cpgs, volumes, vvLdMap, array.getDisks(), objSets,
                vluns, fileStoragePools);
    }

    public TPDLdapConfig getLdapConfig()
    {
        // Created on first use with the array UID as both the array and parent UID and a random
        // lower-case UUID. Later calls return the same object, so clear and save act on it.
        if (ldapConfig == null)
        {
            ldapConfig = new TPDLdapConfig();
            ldapConfig.setArrayUID(getArray().getUID());
            ldapConfig.setParentUID(getArray().getUID());
            ldapConfig.setUID(UUID.randomUUID().toString());
        }
        return ldapConfig;
    }

    public void clearLdapConfig() throws TPDOperationException
    {
        MimickerLdapFactory.clearLdapConfig(getLdapConfig());
    }

    public void saveLdapConfig(TPDUpdateLdapConfig config) throws TPDOperationException
    {
        MimickerLdapFactory.saveLdapConfig(config, array, getLdapConfig());
    }

    public List<TPDNodeCpuStatsRecord> getNodesCpuStats()
    {
        return nodeCpuStats;
    }

    public void growVolumeBase(TPDGrowVolumeBase growVolume) throws TPDOperationException
    {
        // Volumes are changed through builders: the existing volume is copied into a builder, the
        // factory grows the builder, and the rebuilt volume replaces the old instance in the list.
        // A missing name throws before any change.
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(growVolume.getName(), volumes);
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);

        MimickerVolumeFactory.growVolumeBase(growVolume, volumeBuilder, growVolume.getGrowCopySize(),
                growVolume.getGrowUserSize(), growVolume.getGrowAdminSize(), lds, vvLdMap, volumes, array
                        .getDisks());
        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
    }

    public void growVolumeCPVV(TPDGrowVolumeCPVV setVolume) throws TPDOperationException
    {
        // Same builder-and-replace sequence as growVolumeBase, growing only the user size.
        TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(setVolume.getName(), volumes);
        TPDVolume.Builder volumeBuilder = TPDVolume.newBuilder(volume);

        MimickerVolumeFactory.growCPVVVolume(setVolume, volumeBuilder, setVolume.getGrowUserSize(), lds,
                vvLdMap, volumes, array.getDisks());
        ConfigUtil.replaceImmutableObject(volume, volumeBuilder.build(), volumes);
    }

    public TPDVolumeLdMap getVvLdMap(String vvName) throws TPDOperationException
    {
        // Looks a single volume up by name through the LD factory, using the volume list and the
        // map.
        return MimickerLdFactory.getVvLdMap(vvName, volumes, vvLdMap);

    }

    public Map<String, TPDVolumeLdMap> getVvLdMap() throws TPDOperationException
    {
        return vvLdMap;
    }

    /**
     * clone uses this to install a fresh map, because the field is transient.
     */
    public void setVvLdMap(final Map<String, TPDVolumeLdMap> vvLdMap)
    {
        this.vvLdMap = vvLdMap;
    }

    public void removeVlun(TPDRemoveVlun removevlun) throws TPDOperationException, TPDConnectionException
    {
        // VLUN removal also receives sets, hosts and volumes.
        MimickerVlunsFactory.removeVlun(vluns, removevlun, objSets, hosts, volumes);
    }

    public void createVlun(TPDCreateVlun createVlun) throws TPDException
    {
        // VLUN creation reads host paths and the current port map.
        MimickerVlunsFactory.createVlun(createVlun, vluns, volumes, hosts, hostPath, getPorts(),
                objSets, dataTrackerInfo);
    }

    public void configureFCPort(TPDControlPortFC controlPort) throws TPDOperationException
    {
        // The only port operation wrapped in callbacks; the others delegate directly.
        runPreCommandCallback("configureFCPort", controlPort);
        MimickerPortFactory.configureFCPort(controlPort, getPorts());
        runPostCommandCallback("configureFCPort", controlPort);
    }

    public void configureISCSIPort(TPDControlPortISCSI controlPort) throws TPDOperationException
    {
        // iSCSI and RCIP configuration and the state setters work on the array object, while the
        // other port operations get the port map.
        MimickerPortFactory.configureISCSIPort(controlPort, array);
    }

    public void configureRCIPPort(TPDControlPortRCIP controlPort) throws TPDOperationException
    {
        MimickerPortFactory.configureRCIPPort(controlPort, array);
    }

    public void setPortState(TPDSetPortStateFS setPortStateFS) throws TPDOperationException
    {
        MimickerPortFactory.setPortState(setPortStateFS, array);
    }

    public void setPortState(TPDSetPortStateRCIP setPortState) throws TPDOperationException
    {
        MimickerPortFactory.setPortState(setPortState, array);
    }

    public void clearIscsiPort(TPDSingleParamOp clearPort) throws TPDException
    {
        MimickerPortFactory.clearIscsiPort(clearPort, getPorts());
    }

    public void configureCNA(TPDBooleanParamOp configCNA) throws TPDException
    {
        MimickerPortFactory.configureCNA(configCNA, getPorts(), array);
    }

    public void clearRcfcPort(TPDBaseOp clearPort) throws TPDException
    {
        MimickerPortFactory.clearRcfcPort(clearPort, getPorts());
    }

    public void initializeRcfcPort(TPDBaseOp initPort) throws TPDException
    {
        MimickerPortFactory.initializeRcfcPort(initPort, getPorts());
    }

    public void setPortOffline(TPDBaseOp setOffline) throws TPDOperationException
    {
        MimickerPortFactory.setPortOffline(setOffline, getPorts());
    }

    public void resetPort(TPDResetPort resetPort) throws TPDOperationException
    {
        MimickerPortFactory.resetPort(resetPort, getPorts());
    }

    public void nameServerSync(TPDBaseOp nssyncPort) throws TPDOperationException
    {
        MimickerPortFactory.nameServerSync(nssyncPort, getPorts());
    }

    public void labelPort(TPDSingleParamOp labelPort) throws TPDOperationException
    {
        MimickerPortFactory.labelPort(labelPort, getPorts());
    }

    public void loopInitPrimitive(TPDSingleParamOp lipPort) throws TPDOperationException
    {
        MimickerPortFactory.loopInitPrimitive(lipPort, getPorts());
    }

    public String pingPort(TPDPingPortRCIP pingPort) throws TPDOperationException
    {
        // The RCIP variant returns the ping result text; the iSCSI variant returns nothing.
        return MimickerPortFactory.pingPort(pingPort, getPorts());
    }

    public void pingPort(TPDPingPortISCSI pingPort) throws TPDOperationException
    {
        MimickerPortFactory.pingPort(pingPort, getPorts());
    }

    public List<TPDPortLESB> getPortLESB(TPDLpid lpid)
    {
        // LESB data needs both the port map and the nodes.
        return MimickerPortFactory.getPortLESB(lpid, getPorts(), getNodes());
    }

    public List<TPDDomain> getDomains()
    {
        return domains;
    }

    public void setDomains(List<TPDDomain> domains)
    {
        this.domains = domains;
    }

    public TPDScheduleTask createSchedule(TPDCreateSchedule cSchedule, List<TPDScheduleTask> schedules)
            throws TPDException
    {
        // Delegates with this configuration's schedule list and user name.
        return MimickerScheduledTaskFactory.createSchedule(cSchedule, scheduleTasks, userName);
    }

    public void pauseSchedule(TPDBaseOp pauseSched) throws TPDOperationException
    {
        // Pause, resume and modify act on the shared schedule list by the name in the operation.
        MimickerScheduledTaskFactory.pauseSchedule(pauseSched, scheduleTasks);
    }

    public void resumeSchedule(TPDBaseOp resumeSched) throws TPDOperationException
    {
        MimickerScheduledTaskFactory.resumeSchedule(resumeSched, scheduleTasks);
    }

    public void setTask(TPDBaseXlatOpID setTask) throws TPDException
    {
        MimickerArrayTaskFactory.setTask(setTask, tasks);
    }

    public void modifySchedule(TPDModifySchedule modifySched) throws TPDException
    {
        MimickerScheduledTaskFactory.modifySchedule(modifySched, scheduleTasks);
    }

    public void pauseSchedules() throws TPDException
    {
        MimickerScheduledTaskFactory.pauseSchedules(scheduleTasks);
    }

    public void resumeSchedules() throws TPDException
    {
        MimickerScheduledTaskFactory.resumeSchedules(scheduleTasks);
    }

    public void createObjectSet(final TPDCreateObjectSet createObjSet) throws TPDOperationException
    {
        // Set creation checks members against volumes, hosts and domains.
        MimickerObjSetsFactory.createObjSet(createObjSet, array, objSets, volumes, hosts, domains);
    }

    public void removeObjSet(final TPDObjectSetOp remObjSet) throws TPDOperationException
    {
        MimickerObjSetsFactory.removeObjSet(remObjSet, objSets, volumes, hosts, domains);

        // a removed volume set also drops the vvol storage container of the same name
        TPDObjectSetType setType = TPDObjectSetType.getState(remObjSet.getType().getID().intValue());
        // Matches by name only. The removal exception is rewrapped as an operation exception
        // carrying just its message, and the set has already been removed by then.
        if (setType == TPDObjectSetType.VOLUME && ConfigUtil.hasName(remObjSet.getName(), vvolSCs))
        {
            TPDSetStorageContainer removeSC = new TPDSetStorageContainer(
                    remObjSet.getName(),
                    TPDSCModifyFlag.REMOVE,
                    null);
            try
            {
                MimickerStorageContainerFactory.removeStorageContainer(removeSC, vvolVMs, vvolSCs);
            }
            catch (TPDException e)
            {
                throw new TPDOperationException(e.getMessage());
            }
        }

    }

	public void modifyObjSet(TPDSetObjectSet setObjSet) throws TPDOperationException {
		// The set is updated first, so the VLUN update below sees the new membership.
		MimickerObjSetsFactory.modifyObjSet(setObjSet, objSets, volumes, hosts, domains);

		updateActiveVluns(setObjSet, vluns, volumes, hostPath, objSets, dataTrackerInfo);
	}

	/**
	 * For a volume set, creates or removes the active VLUNs of the added or removed
	 * members of every VLUN exported through the set.
	 */
	private static void updateActiveVluns(TPDSetObjectSet setObjSet, List<TPDVlun> vluns,
			List<TPDVolume> volumes, List<TPDHostPath> hostPaths, List<TPDObjectSet> objSets, DataTrackerInfo dataTrackerInfo) throws TPDOperationException {
		// Only volume sets have VLUN templates to follow; other set types return right away.
		TPDObjectSetType setType = TPDObjectSetType.getState(setObjSet.getType().getID().intValue());

		if (setType != TPDObjectSetType.VOLUME) {
			return;
		}

		// A VLUN exported through a set names the set with a "set:" prefix: set "vvs1" appears as
		// volume name "set:vvs1".
		String vvSetCmdName = "set:" + setObjSet.getName();

		List<TPDVlun> templateVluns = new ArrayList<TPDVlun>();

		// Matches are copied under the list's lock, because the factory calls below add to and
		// remove from the same list.
		synchronized (vluns) {

			Iterator<TPDVlun> itor = vluns.iterator();

			while (itor.hasNext()) {
				TPDVlun vlun = itor.next();

				if (vlun.getVolumeName().equals(vvSetCmdName)) {
					templateVluns.add(vlun);
				}
			}
		}

		if (templateVluns.isEmpty()) {
			return;
		}

		// Each template gets VLUNs for the added members and loses those of the removed members;
		// both calls run even when one of the member lists is empty.
		for (TPDVlun templateVlun : templateVluns) {
			MimickerVlunsFactory.createActiveVlunsForVolumeSetMembers(templateVlun,
					setObjSet.getObjectsAdd(), vluns, volumes, hostPaths, objSets, dataTrackerInfo);

			MimickerVlunsFactory.removeActiveVlunsForVolumeSetMembers(templateVlun,
					setObjSet.getObjectsRemove(), vluns, objSets);
		}
	}

	public void createDomain(TPDCreateDomain createDomain) throws TPDOperationException {
		// Domain create, delete and modify pass the objects that can belong to a domain.
		MimickerDomainFactory.createDomain(createDomain, array, domains);
	}

	public void removeDomain(TPDBaseOp removeDomain) throws TPDOperationException {
		MimickerDomainFactory.deleteDomain(removeDomain, domains, objSets, hosts, volumes, cpgs, lds);
	}

	public void updateDomain(TPDSetDomain setDomain) throws TPDOperationException {
		MimickerDomainFactory.modifyDomain(setDomain, domains, objSets, hosts, volumes, cpgs, lds);
	}

	public TPDDomain getDomain(String name) {
		return MimickerDomainFactory.getDomains(name, domains);
	}

	public void createThresholdAlert(TPDThresholdAlertOp createThresholdAlert) throws TPDException {
		// Threshold alert operations all act on the shared threshold list; create and edit also
		// need the array.
		MimickerThresholdAlertFactory.createThresholdAlert(createThresholdAlert, array, thresholdAlerts);
	}

	public void removeThresholdAlert(TPDBaseOp removeThresholdAlert) throws TPDException {
		MimickerThresholdAlertFactory.removeThresholdAlert(removeThresholdAlert, thresholdAlerts);
	}

	public void removeThresholdAlerts(TPDBaseListOp removeThresholdAlerts) throws TPDException {
		MimickerThresholdAlertFactory.removeThresholdAlerts(removeThresholdAlerts, thresholdAlerts);
	}

	public void modifyThresholdAlertState(TPDModifyThresholdAlertStateOp modifyThresholdAlertState) throws TPDException {
		MimickerThresholdAlertFactory.modifyThresholdAlertState(modifyThresholdAlertState, thresholdAlerts);
	}

	public void editThresholdAlert(TPDThresholdAlertOp editThresholdAlert) throws TPDException {
		MimickerThresholdAlertFactory.editThresholdAlert(editThresholdAlert, array, thresholdAlerts);
	}

	/**
	 * Each system reporter method builds a result object from the current data and returns its
	 * default result; nothing is cached between calls.
	 */
	public TPDSysReporterResult getSRStats(TPDGetSRStatPortOp params) {
		List<TPDPort> ports = getArray().getAllPorts();
		MimickerPortPerfSysReporterResult resultSet = new MimickerPortPerfSysReporterResult(params, ports);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatPdOp params) {
		List<TPDSystemDisk> disks = getArray().getDisks();
		MimickerPDPerfSysReporterResult resultSet = new MimickerPDPerfSysReporterResult(params, disks);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatQosOp params) {
		MimickerQoSPerfSysReporterResult resultSet = new MimickerQoSPerfSysReporterResult(params,
				getQosList());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDSysReporterFlashCache params) {
		MimickerAdaptiveFlashCachePerfSysReporterResult resultSet = new MimickerAdaptiveFlashCachePerfSysReporterResult(
				params, getArray().getNodes());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatCpuOp params) {
		List<TPDControllerNode> nodes = getArray().getNodes();
		MimickerCpuSysReporterResult resultSet = new MimickerCpuSysReporterResult(params, nodes);
		return resultSet.getDefault();
	}

	/**
	 * CMP results also depend on the array's software version, as do the CPG and volume space
	 * results.
	 */
	public TPDSysReporterResult getSRStats(TPDGetSRStatCmpOp params) {
		List<TPDControllerNode> nodes = getArray().getNodes();
		TPDVersion tpdVersion = getArray().getVersion();
		MimickerCmpSysReporterResult resultSet = new MimickerCmpSysReporterResult(params, nodes,
				tpdVersion);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistPdOp params) {
		List<TPDSystemDisk> disks = getArray().getDisks();
		MimickerPDHistSysReporterResult resultSet = new MimickerPDHistSysReporterResult(params,
				disks);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatVlunOp params) {
		// Only active VLUNs feed the VLUN performance and histogram results.
		List<TPDVlun> activeVluns = getVluns(true);
		MimickerVLUNPerfSysReporterResult resultSet = new MimickerVLUNPerfSysReporterResult(params,
				activeVluns);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsNfsOp params) {
		MimickerFsNfsPerfSysReporterResult resultSet = new MimickerFsNfsPerfSysReporterResult(params, getFileServices());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsNetOp params) {
		MimickerFsNetPerfSysReporterResult resultSet = new MimickerFsNetPerfSysReporterResult(params, getFileServices());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRStatFsMem(TPDGetSRStatFsMemOp params) {
		MimickerFsMemSysReporterResult resultSet = new MimickerFsMemSysReporterResult(params, getFileServices());
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistVlunOp params) {
		List<TPDVlun> activeVluns = getVluns(true);
		MimickerVLUNHistSysReporterResult resultSet = new MimickerVLUNHistSysReporterResult(params,
				activeVluns);
		return resultSet.getDefault();
	}

	public TPDRemoteCopy getRemoteCopy() {
		return remoteCopy;
	}

	public void setRemoteCopy(TPDRemoteCopy remoteCopy) {
		this.remoteCopy = remoteCopy;
	}

	public void createRemoteCopyGroup(TPDCreateRCopyGroup createGroup, List<Configuration> configs)
			throws TPDException {
		// Remote copy operations pass the other configurations or their remote copy objects, so
		// both sides of a group can change together.
		MimickerRemoteCopyFactory.createRemoteCopyGroup(createGroup, remoteCopy, configs, cpgs, volumes, array, objSets);
	}

	public void modifyRemoteCopyGroup(TPDModifyRCopyGroup modifyGroup, List<Configuration> configs)
			throws TPDException {
		MimickerRemoteCopyFactory.modifyRemoteCopyGroup(modifyGroup, remoteCopy, configs, cpgs, volumes, array, objSets);
	}

	public void removeRemoteCopyGroup(TPDBaseOp removeGroup, List<Configuration> remoteConfig) throws TPDOperationException {
		MimickerRemoteCopyFactory.removeRemoteCopyGroup(removeGroup, remoteCopy, remoteConfig,
				volumes, objSets);
	}

	public void stopRemoteCopyGroup(TPDStopRCopyGroup stopGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDOperationException {
		MimickerRemoteCopyFactory.stopRemoteCopyGroup(stopGroup, remoteCopy, destRemoteCopies);
	}

	public void startRemoteCopyGroup(TPDStartRCopyGroup startGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDException {
		MimickerRemoteCopyFactory.startRemoteCopyGroup(startGroup, remoteCopy, destRemoteCopies, volumes);
	}

	public void syncRemoteCopyGroup(TPDSyncRCopyGroup syncGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDException {
		MimickerRemoteCopyFactory.syncRemoteCopyGroup(syncGroup, remoteCopy, destRemoteCopies, volumes);
	}

	public void failoverRemoteCopyGroup(TPDRCopyGroupFailover failoverGroup) throws TPDException {
		MimickerRemoteCopyFactory.failoverRemoteCopyGroup(failoverGroup, remoteCopy, tasks, dataTrackerInfo, volumes,
				userName);
	}

	public void recoverRemoteCopyGroup(TPDDisasterRecoveryOp recoverGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDOperationException {
		MimickerRemoteCopyFactory.recoverRemoteCopyGroup(recoverGroup, remoteCopy, destRemoteCopies, tasks,
				dataTrackerInfo, userName);
	}

	public void restoreRemoteCopyGroup(TPDRCopyGroupRestore restoreGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDOperationException {
		MimickerRemoteCopyFactory.restoreRemoteCopyGroup(restoreGroup, remoteCopy, destRemoteCopies);
	}

	public void reverseRemoteCopyGroup(TPDRCopyGroupReverse reverseGroup,
			List<TPDRemoteCopy> destRemoteCopies) throws TPDOperationException {
		MimickerRemoteCopyFactory.reverseRemoteCopyGroup(reverseGroup, remoteCopy, destRemoteCopies, tasks,
				dataTrackerInfo, userName);
	}

	public void removeRemoteCopyVolume(TPDRemoveRCopyVolume removeVolume,
			List<TPDRemoteCopy> rcCopiesObjs, List<Configuration> remoteConfigs) throws TPDOperationException {
		MimickerRemoteCopyFactory.removeRemoteCopyVolume(removeVolume, remoteCopy, rcCopiesObjs, volumes,
				remoteConfigs);
	}

	public void switchoverRemoteCopyGroup(TPDRCopyGroupFailover switchoverGroup,
			List<Configuration> configs) throws TPDException {
		MimickerRemoteCopyFactory.switchoverRemoteCopyGroup(switchoverGroup, remoteCopy, configs, tasks, dataTrackerInfo, userName);
	}

	public void addRemoteCopyVolume(TPDAddRCopyVolume addVolume, List<Configuration> remoteConfigs)
			throws TPDException {
		// Each non-null target is handled by its own call with its own remote volume, so with two
		// targets the first may succeed before the second fails.
		if (addVolume.getTarget1() != null) {
			MimickerRemoteCopyFactory.addRemoteCopyVolume(addVolume, remoteCopy, remoteConfigs, cpgs, volumes,
					addVolume.getTarget1(), addVolume.getRemoteVolume1());
		}
		if (addVolume.getTarget2() != null) {
			MimickerRemoteCopyFactory.addRemoteCopyVolume(addVolume, remoteCopy, remoteConfigs, cpgs, volumes,
					addVolume.getTarget2(), addVolume.getRemoteVolume2());
		}
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistPortOp params) {
		List<TPDPort> ports = getArray().getAllPorts();
		MimickerPortHistSysReporterResult resultSet = new MimickerPortHistSysReporterResult(params,
				ports);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRCpgSpaceOp params) {
		TPDVersion tpdVersion = getArray().getVersion();
		MimickerCPGSysReporterResult resultSet = new MimickerCPGSysReporterResult(params, cpgs,
				tpdVersion);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRVVSpaceOp params) {
		TPDVersion tpdVersion = getArray().getVersion();
		MimickerVVSapceSysReporterResult resultSet = new MimickerVVSapceSysReporterResult(params,
				volumes, tpdVersion);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRPdSpaceOp params) {
		List<TPDSystemDisk> disks = getArray().getDisks();
		MimickerPDSpaceSysReporterResult resultSet = new MimickerPDSpaceSysReporterResult(params,
				disks);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRSysSpaceOp params) {
		MimickerSysSpaceSysReporterResult resultSet = new MimickerSysSpaceSysReporterResult(params);
		return resultSet.getDefault();
	}

	public TPDSysReporterResult getSRAoMoves(TPDGetSRAoMovesOp params) {
		List<TPDAOConfiguration> aoConfigs = getAdaptiveOptimizationConfigs();
		MimickerAOMovesSysReporterResult resultSet = new MimickerAOMovesSysReporterResult(params,
				aoConfigs);
		return resultSet.getDefault();
	}

	public TPDRegionIODensityInfo getRegionIODensityStats(TPDGetRegionIODensity params) {
		MimickerRegionIODensitySysReporter resultSet = new MimickerRegionIODensitySysReporter(params,
				adaptiveOptimizationConfigs, cpgs, this);
		return resultSet.getDefault();
	}

	public TPDSysReporterInfo getShowSRStats() {
		MimickerShowSRSysReporterResult resultSet = new MimickerShowSRSysReporterResult(this);
		return resultSet.getDefault();
	}

	/**
	 * Real-time statistics for all ports of the array except its RCIP ports.
	 */
	public List<TPDPortStatsRecord> getPortStats() {
		// Removes each RCIP port from the list getAllPorts returned, then builds records for the
		// remaining ports under the array UID.
		List<TPDPort> ports = getArray().getAllPorts();
		List<TPDRCIPPort> rcipPorts = getArray().getRCIPPorts();
		for(TPDRCIPPort port : rcipPorts)
		{
			ports.remove(port);
		}
		String arrayUID = this.getArray().getArrayUID();
		MimickerPortPerfRealTimeResult resultSet = new MimickerPortPerfRealTimeResult(ports, arrayUID);
		return resultSet.getDefault();
	}

    public TPDPortStatsRecord getPortStats(TPDLpid lpid) {
        TPDPort port = getArray().findPort(lpid);
        String arrayUID = getArray().getArrayUID();
        // An unknown port gives null; otherwise the single record comes from a one-element list.
        if (port != null) {
            MimickerPortPerfRealTimeResult resultSet = new MimickerPortPerfRealTimeResult(Arrays.asList(port), arrayUID);
            return resultSet.getDefault().get(0);
        }
        return null;
    }

    public List<TPDRcipStatsRecord> getRcipPortStats() {
        List<TPDRCIPPort> ports = getArray().getRCIPPorts();
        String arrayUID = getArray().getArrayUID();
        MimickerRcipPortPerfRealTimeResult resultSet = new MimickerRcipPortPerfRealTimeResult(ports, arrayUID);
        return resultSet.getDefault();

    }


    public List<TPDRcipStatsRecord> getFsPortStats() {
        List<TPDFSPort> ports = getArray().getFSPorts();
        String arrayUID = getArray().getArrayUID();
        MimickerFsPortPerfRealTimeResult resultSet = new MimickerFsPortPerfRealTimeResult(ports, arrayUID);
        return resultSet.getDefault();

    }


    public TPDRcipStatsRecord getRcipPortStats(TPDLpid lpid) {
        // The port found for the ID is cast to an RCIP port, so the ID must name one. The FS
        // variant below works the same way for FS ports.
        TPDRCIPPort port = (TPDRCIPPort) getArray().findPort(lpid);
        String arrayUID = getArray().getArrayUID();
        MimickerRcipPortPerfRealTimeResult resultSet = new MimickerRcipPortPerfRealTimeResult(Arrays.asList(port), arrayUID);
        return resultSet.getDefault().get(0);

    }

    public TPDRcipStatsRecord getFsPortStats(TPDLpid lpid) {
        TPDFSPort port = (TPDFSPort) getArray().findPort(lpid);
        String arrayUID = getArray().getArrayUID();
        MimickerFsPortPerfRealTimeResult resultSet = new MimickerFsPortPerfRealTimeResult(Arrays.asList(port), arrayUID);
        return resultSet.getDefault().get(0);

    }

    /**
     * return the CMP statistics for all nodes
     *
     * @return
     */
    public List<TPDNodeCmpStatsRecord> getNodesCmpStats() {
        return nodesCmpStats;
    }

    /**
     * return node statistics for all nodes in the array
     *
     * @return
     */
    public List<TPDNodeCpuMemStatsRecord> getNodesCpuMemoryStats() {
        return nodesCpuMemoryStats;
    }

    public void domainMove(TPDMoveToDomain domainMove) throws TPDOperationException {
        // Moving to a domain touches every object type that can belong to one, including host
        // paths; the check variant leaves host paths out.
        MimickerDomainFactory.domainMove(domainMove, domains, volumes, cpgs, lds,
                adaptiveOptimizationConfigs, objSets, hosts, hostPath, vluns);
    }

    public TPDObjectsChangeDomain checkDomainMove(TPDMoveToDomain checkDomainMove) throws TPDOperationException {
        return MimickerDomainFactory.checkDomainMove(checkDomainMove, domains, volumes, cpgs, lds,
                adaptiveOptimizationConfigs, objSets, hosts, vluns);
    }

    public List<TPDFsAntivirusGlobal> getFsAntivirusGlobals() {
        return fsAntivirusGlobals;
    }

    /**
     * @param setAvVse Global File services antivirus settings
     * @throws TPDOperationException
     */
    public void setFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse) throws TPDOperationException {
        // Global antivirus set, add and remove all act on the same list under the array.
        MimickerFsAntivirusGlobalFactory.setFsAntivirusGlobals(setAvVse, array, fsAntivirusGlobals);
    }

    /**
     * @param setAvVse Global File services antivirus settings
     * @throws TPDOperationException
     */
    public void addFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse) throws TPDOperationException {
        MimickerFsAntivirusGlobalFactory.addFsAntivirusGlobals(setAvVse, array, fsAntivirusGlobals);
    }

    /**
     * @param setAvVse Global File services antivirus settings
     * @throws TPDOperationException
     */
    public void removeFsAntivirusGlobals(TPDSetFsAntivirusVSE setAvVse) throws TPDOperationException {
        MimickerFsAntivirusGlobalFactory.removeFsAntivirusGlobals(setAvVse, array, fsAntivirusGlobals);
    }

    // file user mapping
    public void setFsUsermapEnable(boolean fsUsermapEnable) throws TPDOperationException {
        MimickerUserMappingFactory.setFsUsermapEnable(fsUsermapEnable, array, fsUsermapGlobals);
    }


    /**
     * set file routes for array
     *
     * @param createRoute
     * @return
     * @throws TPDOperationException
     */
    public List<TPDFsRoute> createFsRoutes(TPDCreateFsRoute createRoute)
            throws TPDOperationException {
        // The field is replaced with the factory's result, and that same list is returned.
        fsRoutes = MimickerFsRouteFactory.createFsRoutes(createRoute, array, fsRoutes);
        setFsRoutes(fsRoutes);
        return fsRoutes;
    }

    /**
     * @param modifyFsRoute
     * @throws TPDOperationException
     */
    public void modifyFsRoutes(TPDModifyFsRoute modifyFsRoute) throws TPDOperationException {
        MimickerFsRouteFactory.modifyFsRoutes(modifyFsRoute, array, fsRoutes);
    }

    /**
     * remove the file routes from array
     *
     * @param setAvVse
     * @throws TPDOperationException
     */
    public void removeFsRoutes(TPDBaseOp setAvVse) throws TPDOperationException {
        MimickerFsRouteFactory.removeFsRoutes(setAvVse, array, fsRoutes);
    }

    public List<TPDFsRoute> getFsRoutes() {
        return fsRoutes;
    }

    public void setFsRoutes(List<TPDFsRoute> fsRoutes) {
        this.fsRoutes = fsRoutes;
    }

    /**
     * @param archiveScan
     * @throws TPDException
     */
    public long startFsArchiveScan(TPDStartFsArchiveScan archiveScan) throws TPDException {
        // Archive scan and policy operations receive the FPGs, servers and stores so targets can
        // be resolved.
        return MimickerFsArchiveScanFactory.startFsArchiveScan(array, archiveScan, fileStoragePools, virtualFileServers, fileStores, fsArchiveScans,
            fsArchivePolicies);
    }

    /**
     * @param resumeScan
     * @throws TPDException
     */
    public void resumeFsArchiveScan(TPDResumeFsArchiveScan resumeScan) throws TPDException {
        MimickerFsArchiveScanFactory.resumeFsArchiveScan(array, resumeScan, fileStoragePools, virtualFileServers, fileStores, fsArchiveScans);
    }

    /**
     * @param stopScan
     * @throws TPDException
     */
    public void stopFsArchiveScan(TPDStopFsArchiveScan stopScan) throws TPDException {
        MimickerFsArchiveScanFactory.stopFsArchiveScan(array, stopScan, fileStoragePools, virtualFileServers, fileStores, fsArchiveScans);
    }

    /**
     * @param removeScan
     * @throws TPDException
     */
    public long removeFsArchiveScan(TPDRemoveFsArchiveScan removeScan) throws TPDException {
        return MimickerFsArchiveScanFactory.removeFsArchiveScan(array, removeScan, fileStoragePools, virtualFileServers, fileStores, fsArchiveScans, tasks,
            dataTrackerInfo, userName);
    }

    /**
     * @param archivePolicy
     * @throws TPDException
     */
    public long setFsArchivePolicy(TPDSetFsArchivePolicy archivePolicy) throws TPDException {
        return MimickerFsArchivePolicyFactory.setFsArchivePolicy(array, archivePolicy, fileStoragePools, virtualFileServers, fileStores, fsArchivePolicies, tasks,
            dataTrackerInfo, userName);
    }

    public List<TPDFsArchiveScan> getFsArchiveScans() {
        return fsArchiveScans;
    }

    public List<TPDFsArchiveScan> getFsArchiveScans(String fspName, String vfsName, String fstoreName) {
        return MimickerFsArchiveScanFactory.getFsArchiveScan(fspName, vfsName, fstoreName, fsArchiveScans);
    }

    public List<TPDFsArchivePolicy> getFsArchivePolicies() {
        return fsArchivePolicies;
    }

    public TPDFsArchivePolicy getFsArchivePolicy(String fspName, String vfsName, String fstoreName) {
        return MimickerFsArchivePolicyFactory.getFsArchivePolicy(fspName, vfsName, fstoreName, fsArchivePolicies);
    }

    public TPDFsAntivirusPolicy getFsAntivirusPolicy(String fspName, String vfsName, String fstoreName) {
        return MimickerFsAntivirusPolicyFactory.getFsAntivirusPolicy(fspName, vfsName, fstoreName, fsAntivirusPolicies);
    }

    public List<TPDFsAntivirusPolicy> getFsAntivirusPolicies() {
        return fsAntivirusPolicies;
    }

    public List<TPDFsAntivirusPolicy> getFsAntivirusPolicies(String vfsName) {
        return MimickerFsAntivirusPolicyFactory.getFsAntivirusPolicies(vfsName, fsAntivirusPolicies);
    }

    public List<TPDFsAntivirusPolicy> getFsAntivirusPolicies(String vfsName, String fstoreName) {
        return MimickerFsAntivirusPolicyFactory.getFsAntivirusPolicies(vfsName, fstoreName, fsAntivirusPolicies);
    }

    public List<TPDFsAntivirusPolicy> getFsAntivirusPolicies(String fspName, String vfsName, String fstoreName) {
        return MimickerFsAntivirusPolicyFactory.getFsAntivirusPolicies(fspName, vfsName, fstoreName, fsAntivirusPolicies);
    }

    /**
     * @param fsAntivirusPolicies
     */
    public void setFsAntivirusPolicies(List<TPDFsAntivirusPolicy> fsAntivirusPolicies) {
        this.fsAntivirusPolicies = fsAntivirusPolicies;
    }

    /**
     * @param setFsAntivirusPolicy
     * @throws TPDException
     */
    public void setFsAntivirusPolicy(TPDSetFsAntivirusPolicy setFsAntivirusPolicy) throws TPDException {
        MimickerFsAntivirusPolicyFactory.setFsAntivirusPolicy(setFsAntivirusPolicy, array, fileStoragePools, virtualFileServers, fileStores, fsAntivirusPolicies);
    }

    public List<TPDFsAntivirusScan> getFsAntivirusScans() {
        return fsAntivirusScans;
    }

    public List<TPDFsAntivirusScan> getFsAntivirusScans(String vfsName) {
        return MimickerFsAntivirusScanFactory.getFsAntivirusScans(vfsName, fsAntivirusScans);
    }

    public List<TPDFsAntivirusScan> getFsAntivirusScans(String vfsName, String fstoreName) {
        return MimickerFsAntivirusScanFactory.getFsAntivirusScans(vfsName, fstoreName, fsAntivirusScans);
    }

    public List<TPDFsAntivirusScan> getFsAntivirusScans(String fspName, String vfsName, String fstoreName) {
        return MimickerFsAntivirusScanFactory.getFsAntivirusScans(fspName, vfsName, fstoreName, fsAntivirusScans);
    }

    /**
     * @param fsAntivirusScans
     */
    public void setFsAntivirusScans(List<TPDFsAntivirusScan> fsAntivirusScans) {
        this.fsAntivirusScans = fsAntivirusScans;
    }

    /**
     * start Antivirus Scan of File Store
     *
     * @return
     * @throws TPDOperationException
     */
    public String startFsAntivirusScan(String fspName, String vfsName, String fstoreName, String path, Boolean resume, String scanId) throws TPDOperationException {
        // The service state is passed as a value, so these calls see it but cannot replace the
        // field; only start and stop replace it.
        return MimickerFsAntivirusScanFactory.startFsAntivirusScan(fspName, vfsName, fstoreName, path, resume, scanId, array, fileStoragePools, virtualFileServers, fileStores,
            fsAntivirusScans, fsAntivirusServiceStatus);
    }

    public void stopFsAntivirusScan(String fspName, String vfsName, String fstoreName, Boolean pause, String scanId) throws TPDOperationException {
        MimickerFsAntivirusScanFactory.stopFsAntivirusScan(fspName, vfsName, fstoreName, pause, scanId, fsAntivirusScans, fsAntivirusServiceStatus);
    }

    /**
     * Antivirus Scan Tasks Schedule
     *
     * @param startScan
     * @param createSchedule
     * @return
     * @throws TPDException
     */
    public TPDScheduleTask scheduleStartFsAntivirusScan(TPDStartFsAntivirusScan startScan, TPDCreateSchedule createSchedule) throws TPDException {
        return MimickerFsAntivirusScanFactory.scheduleStartFsAntivirusScan(startScan, createSchedule, array, scheduleTasks, userName);
    }

    /**
     * @param setQuarantine
     * @throws TPDException
     */
    public void setFsAntivirusQuarantine(TPDSetFsAntivirusQuarantine setQuarantine) throws TPDException {
        MimickerFsAntivirusQuarantineFactory.setFsAntivirusQuarantine(array, setQuarantine, fileStoragePools, virtualFileServers, fileStores, fsAntivirusGlobals,
            fsAntivirusQuarantines);
    }

    /**
     * @param fpgName
     * @param vfsName
     * @return
     */
    public TPDFsAntivirusQuarantine getFsAntivirusQuarantine(String fpgName, String vfsName) {
        return MimickerFsAntivirusQuarantineFactory.getFsAntivirusQuarantine(fpgName, vfsName, fsAntivirusQuarantines);
    }

    /**
     * @param fgpName
     * @param vfsName
     * @throws TPDException
     */
    public void clearFsAntivirusQuarantineCount(String fgpName, String vfsName) throws TPDException {
        MimickerFsAntivirusQuarantineFactory.clearFsAntivirusQuarantineCount(fgpName, vfsName, fsAntivirusQuarantines, fsAntivirusServiceStatus, fsAntivirusPolicies);
    }

    public List<TPDFsAntivirusQuarantine> getFsAntivirusQuarantines() {
        return fsAntivirusQuarantines;
    }

    /**
     * @param fsAntivirusQuarantines
     */
    public void setFsAntivirusQuarantines(List<TPDFsAntivirusQuarantine> fsAntivirusQuarantines) {
        this.fsAntivirusQuarantines = fsAntivirusQuarantines;
    }


    public Boolean getFsAntivirusServiceStatus() {
        // Maps a missing state to FALSE, so callers never receive null.
        return fsAntivirusServiceStatus == null ? Boolean.FALSE : fsAntivirusServiceStatus;
    }

    public void startFsAntivirusService() throws TPDException {
        // The factory returns the new state, which replaces the field.
        fsAntivirusServiceStatus = MimickerFsAntivirusGlobalFactory.startFsAntivirusService(fsAntivirusServiceStatus);
    }

    public void stopFsAntivirusService() throws TPDException {
        // Stopping the service also stops every scan, after the state changes.
        fsAntivirusServiceStatus = MimickerFsAntivirusGlobalFactory.stopFsAntivirusService(fsAntivirusServiceStatus);
        MimickerFsAntivirusScanFactory.stopAllFsAntivirusScans(fsAntivirusScans);
    }

    public void updateFsAntivirusDefinitions() throws TPDException {
        MimickerFsAntivirusGlobalFactory.updateFsAntivirusDefinitions(fsAntivirusServiceStatus);
    }


    /**
     * sets an alert on the array.
     *
     * @param setAlert
     * @throws TPDOperationException
     */
    public void setAlerts(TPDSetAlert setAlert) throws TPDOperationException {
        // Alert set and remove change only the alert list, not the events.
        MimickerAlertFactory.setAlert(setAlert, alerts);
    }

    /**
     * removes an alert from the system.
     *
     * @param remAlert
     * @throws TPDOperationException
     */
    public void removeAlerts(TPDRemoveAlert remAlert) throws TPDOperationException {
        MimickerAlertFactory.removeAlert(remAlert, alerts);
    }

    public Map<String, List<String>> getAuthParams() {
        return authParams;
    }

    public void setAuthParams(Map<String, List<String>> authParams) {
        this.authParams = authParams;
    }

    public void setAuthParam(TPDSingleParamOp value) throws TPDException {
        // Both overloads of setAuthParam and the clear methods act on the same parameter map.
        MimickerAuthParamFactory.setAuthParam(value, authParams);
    }

    public void setAuthParam(TPDSetAuthMapParam value) throws TPDException {
        MimickerAuthParamFactory.setAuthParam(value, authParams);
    }

    public void clearAuthParams(TPDBaseListOp names) throws TPDException {
        MimickerAuthParamFactory.clearAuthParams(names, authParams);
    }

    public void clearAuthParam(TPDBaseOp name) throws TPDException {
        MimickerAuthParamFactory.clearAuthParam(name, authParams);
    }

    public void clearAllAuthParams() throws TPDException {
        MimickerAuthParamFactory.clearAllAuthParams(authParams);
    }

    /**
     * get volume ids for cpg
     *
     * @param cpgName
     * @return
     * @throws TPDException
     */
    public List<Long> getCpgVvMap(String cpgName) throws TPDException {
        // Collects the IDs of the volumes in the named CPG.
        return MimickerCpgFactory.getCpgVvMap(cpgName, volumes, cpgs);
    }

    /**
     * Cancel the Task.
     *
     * @param cancelTask operation whose name holds the task id
     * @throws TPDOperationException
     */
    public void cancelTask(TPDBaseOp cancelTask) throws TPDOperationException {
        // The operation's name holds the task ID as text: "42" cancels task 42. Non-numeric text
        // throws NumberFormatException.
        MimickerArrayTaskFactory.cancelTask(Long.parseLong(cancelTask.getName()), tasks);
    }

    // host
    public void setCHAP(TPDSetHostChap sethostchap) throws TPDException {
        // CHAP set needs the array; clear needs only the hosts.
        MimickerHostFactory.setCHAP(sethostchap, hosts, array);
    }

    public void clearCHAP(TPDSetHostChapClear clearHostChap) throws TPDException {
        MimickerHostFactory.clearCHAP(clearHostChap, hosts);
    }

    /**
     * Groups objects by domain, keeping their list order. Objects with no domain go under the key
     * "DOMAIN_###_NONE", so [v1 in d1, v2 without a domain, v3 in d1] gives {d1: [v1, v3],
     * DOMAIN_###_NONE: [v2]}.
     */
    public <T extends TPDBaseObject> Map<String, List<T>> mapObjectsByDomain(List<T> objects) {
        Map<String, List<T>> map = new HashMap<String, List<T>>();
        for (T object : objects) {
            String domainName = object.getDomain() == null ? "DOMAIN_###_NONE" : object.getDomain();
            List<T> list = map.get(domainName);
            if (list == null) {
                list = new ArrayList<T>();
            }
            list.add(object);
            map.put(domainName, list);
        }
        return map;
    }
    // License setting operation
    public void setLicense(TPDBaseOp license) throws TPDException {
        // The license features are copied into a new list before being handed to the factory
        // together with the license itself.
        MimickerStorageArrayFactory.setLicense(license, array.getLicense(), array, new ArrayList<>(array.getLicense().getFeatures()));
    }
    public String getRawLicense() throws TPDException {
        TPDLicense license = array.getLicense();
        // Null when the array has no license.
        return license != null ? license.getRaw() : null;
    }

	public List<TPDLicenseFeature> getLicenseFeatures(final String rawLicense)
		throws TPDOperationException {
		return MimickerStorageArrayFactory.getLicenseFeatures(rawLicense, array);
	}

	public void setSystem(final TPDSetSys setsys)
		throws TPDOperationException {
		MimickerStorageArrayFactory.setSystem(setsys, array);
	}

	public Map<TPDLpid, List<BigInteger>> getRemotePortWWNs() {
		return remotePortWWNs;
	}

	public void setRemotePortWWNs(
									final Map<TPDLpid, List<BigInteger>> remotePortWWNs) {
		this.remotePortWWNs = remotePortWWNs;
	}

	public Map<TPDLpid, List<BigInteger>> getRemotePortWWNs(
		final List<TPDLpid> tpdLpids)
		throws TPDOperationException {
		return MimickerRemotePortWWNFactory.getRemotePortWWNs(tpdLpids, remotePortWWNs);
	}

	public List<BigInteger> getRemotePortWWNs(
		final TPDLpid tpdLpid)
		throws TPDOperationException {
		return MimickerRemotePortWWNFactory.getRemotePortWWNs(tpdLpid, remotePortWWNs);
	}

	public Map<TPDLpid, Map<BigInteger, List<BigInteger>>> getRemoteVPortWWNs() {
		return remoteVPortWWNs;
	}

	public void setRemoteVPortWWNs(
									final Map<TPDLpid, Map<BigInteger, List<BigInteger>>> remotePortWWNs) {
		this.remoteVPortWWNs = remotePortWWNs;
	}

	public Map<BigInteger, List<BigInteger>> getRemoteVPortWWNs(
		final TPDLpid tpdLpid)
		throws TPDOperationException {
		return MimickerRemoteVPortWWNFactory.getRemoteVPortWWNs(tpdLpid, remoteVPortWWNs);
	}

	public Map<TPDLpid, Map<BigInteger, List<BigInteger>>> getRemoteVPortWWNs(
		final List<TPDLpid> tpdLpids)
		throws TPDOperationException {
		return MimickerRemoteVPortWWNFactory.getRemoteVPortWWNs(tpdLpids, remoteVPortWWNs);
	}
	
	public Map<TPDPortType, List<TPDPort>> getPorts() {
		// Port data lives on the array, so this map and setPorts read and replace the array's
		// ports.
		return array.getPortsMap();
	}

	public void setPorts(final Map<TPDPortType, List<TPDPort>> ports) {
		array.setPorts(ports);
	}

	public long startAdaptiveOptimizationConfig(
												final TPDStartAOConfiguration startAOconfig)
		throws TPDException {
		// Returns the task ID the factory creates for the AO run.
		return MimickerAdaptiveOptimizationConfigsFactory.startAdaptiveOptimizationConfig(
			startAOconfig,
			adaptiveOptimizationConfigs,
			cpgs,
			tasks,
			array,
			dataTrackerInfo,
			userName);
	}

	public void scheduleStartAdaptiveOptimizationConfig(
														final TPDStartAOConfiguration startAOconfig,
														final TPDCreateSchedule createSchedule)
														throws TPDException {
		MimickerAdaptiveOptimizationConfigsFactory.scheduleStartAdaptiveOptimizationConfig(
			startAOconfig,
			createSchedule,
			scheduleTasks,
			adaptiveOptimizationConfigs,
			tasks,
			dataTrackerInfo,
			userName);
	}

	public void scheduleCommand(
								final String command,
								final TPDCreateSchedule createSchedule)
								throws TPDException {
		// Any command can be scheduled here through the AO factory, under the array's UID.
		MimickerAdaptiveOptimizationConfigsFactory.scheduleCommand(
			command,
			createSchedule,
			scheduleTasks,
			array.getUID(),
			tasks,
			dataTrackerInfo,
			userName);
	}

	public void createTemplate(final TPDCreateSetTemplateLd createLdTemplate)
		throws TPDException {
		// Each template variant gets the shared template list; most also get the array.
		MimickerTemplateFactory.createTemplateLd(createLdTemplate, templates, array);
	}

	public void modifyTemplate(final TPDCreateSetTemplateLd setLdTemplate)
		throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setLdTemplate, templates);
	}

	public void createTemplate(final TPDCreateSetTemplateCpg createCpgTemplate)
		throws TPDException {
		MimickerTemplateFactory.createTemplateCpg(createCpgTemplate, templates, array);
	}

	public void modifyTemplate(final TPDCreateSetTemplateCpg setCpgTemplate)
		throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setCpgTemplate, templates);
	}

	public void createTemplate(
								final TPDCreateSetTemplateVolumeBase createVolTemplate)
								throws TPDException {
		MimickerTemplateFactory.createTemplate(createVolTemplate, templates, array);
	}

	public void createTemplate(
								final TPDCreateSetTemplateVolumeCPVV createVolTemplate)
								throws TPDException {
		MimickerTemplateFactory.createTemplate(createVolTemplate, templates, array);
	}

	public void createTemplate(
								final TPDCreateSetTemplateVolumeTPVV createVolTemplate)
								throws TPDOperationException {
		MimickerTemplateFactory.createTemplateVolume(
			createVolTemplate,
			array,
			templates);
	}

	public void modifyTemplate(
								final TPDCreateSetTemplateVolumeTPVV setVolTemplate)
								throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setVolTemplate, templates, array);
	}

	public void modifyTemplate(
								final TPDCreateSetTemplateVolumeCPVV setVolTemplate)
								throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setVolTemplate, templates, array);
	}

	public void modifyTemplate(
								final TPDCreateSetTemplateVolumeBase setVolTemplate)
								throws TPDOperationException {
		MimickerTemplateFactory.modifyTemplate(setVolTemplate, templates, array);
	}

	public void removeTemplate(final TPDBaseOp baseOp)
		throws TPDOperationException {
		MimickerTemplateFactory.removeTemplate(baseOp, templates);
	}
	
	public void promoteCopy(final TPDPromoteCopy promote)
		throws TPDOperationException {
		// Promoting a copy creates a task under the current user.
		MimickerVolumeFactory.promoteCopy(promote,
											volumes,
											tasks,
											dataTrackerInfo,
											userName);
	}

	public void createQos(final TPDSetQos createQos)
		throws TPDOperationException {
		// QoS creation also needs the array and sets; modify and remove need only the list.
		MimickerQoSFactory.createQos(createQos, qosList, array, objSets);
	}

	public void modifyQos(final TPDSetQos setQos)
		throws TPDOperationException {
		MimickerQoSFactory.modifyQos(setQos, qosList);
	}
	
	public void removeQos(final TPDBaseOp	removeQos)
		throws TPDOperationException {
		MimickerQoSFactory.removeQos(removeQos, qosList);
	}

	public void modifyVolume(final TPDSetVirtualCopy setVcopy)
		throws TPDException {
		MimickerVolumeFactory.modifyVolume(setVcopy, volumes);
	}

	
	public void setKeyValuePairs(final String keyRoot,
								 final Map<String, String> kvps,
								 final String objName) throws TPDException {

		// Stores the pairs under the given name without checking that the object exists.
		MimickerPeerMotionFactory.createKvpMap(keyRoot, kvps ,objName , objectKvmap);
	}

	
	public void setKeyValuePairs(final String keyRoot,
								 final Map<String, String> kvps,
								 final String objType,
								 final String objName	) throws TPDException {

		String objNamenew = objName;
	
		// For "fed" the federation's own name replaces the given name, and a missing federation
		// throws. Any other type keeps the given name.
		if(objType.equals("fed") ){
			if( federation == null ){
				throw new TPDOperationException("Array object does not exist ", 1);
			}
			objNamenew = federation.getName();
		}
		
		MimickerPeerMotionFactory.createKvpMap(keyRoot, kvps, objNamenew, objectKvmap);	

	}
	
	public void removeKeyValuePairs(final String keyRoot, final String objName , final long objId) throws TPDOperationException {
		// The named volume must exist, otherwise the lookup throws before anything is removed.
		ConfigUtil.validateAndGetTPDBaseObjectByName(objName, volumes);		
		
		MimickerPeerMotionFactory.removeKeyValuePairs(keyRoot, objName, objId, objectKvmap);
	}

	
	public void removeKeyValuePairs(final String keyRoot,
									final String objType,
									final String objName, 
									final long objId ) throws TPDOperationException {
		String objNamenew = objName;
		
		// Only "vv" and "fed" are accepted; "vv" needs an existing volume and "fed" an existing
		// federation.
		if(objType.equals("vv") ){
			ConfigUtil.validateAndGetTPDBaseObjectByName(objName, volumes);				
		} else if(objType.equals("fed") ) {
			if( federation == null ){
				throw new TPDOperationException("Federation does not exist ", 1);
			}
			objNamenew = federation.getName();
		}else{
			throw new TPDOperationException("Object type "+objType+" does not exist ", 1);	
		}
				
		MimickerPeerMotionFactory.removeKeyValuePairs(keyRoot, objNamenew, objId, objectKvmap);
	}

	
	/**
	 * Removes the whole entry for the object, dropping all its pairs at once, after the same type
	 * check.
	 */
	public void clearKeyValuePairs(final String objType,final String objName) throws TPDOperationException {
		String nameOfObj = null;
		if(objType.equals("vv") ){
			ConfigUtil.validateAndGetTPDBaseObjectByName(objName, volumes);
			nameOfObj = objName;
		} else if(objType.equals("fed") ) {
			if( federation == null ){
				throw new TPDOperationException("Federation does not exist ", 1);
			}
			nameOfObj = federation.getName();
		}else{
			throw new TPDOperationException("Object type "+objType+" does not exist ", 1);	
		}		
		
		objectKvmap.remove(nameOfObj);
	}
	
	/**
	 * Looks the volume up by ID and reads its pairs under its current name; an unknown ID throws.
	 */
	public Map<String, String> getKeyValuePairs(final String keyRoot, final long objId) throws TPDException {	
		
		//get the tpd object 
		TPDVolume vol = ConfigUtil.getTPDBaseObjectById(objId, volumes);
		
		if(null == vol){
			throw new TPDOperationException("Virtual volume does not exist ", 1);
		}
		
		return MimickerPeerMotionFactory.getKeyValuePairs(keyRoot, vol.getName(), objId, objectKvmap);
	}

	
	public Map<String, String> getKeyValuePairs(final String keyRoot, 
												final String objType,
												final long objId ) 
												throws TPDException {
		String objNamenew = null;
		
		// An unknown volume ID leaves the name null, which is then reported as a missing object.
		if(objType.equals("vv") ){
			TPDVolume vol = ConfigUtil.getTPDBaseObjectById(objId, volumes);
			if(null != vol){
				objNamenew = vol.getName();
			}
		}else if(objType.equals("fed") ) {
			if( federation == null ){
				throw new TPDOperationException("Object type "+objType+" does not exist ", 1);
			}
			objNamenew = federation.getName();
		}else{
			throw new TPDOperationException("Object type "+objType+" does not exist ", 1);	
		}	
		if(objNamenew == null){
			throw new TPDOperationException("Array object does not exist ", 1);
		}
		
		return MimickerPeerMotionFactory.getKeyValuePairs(keyRoot, objNamenew, objId, objectKvmap);	
	}

	
	public Map<String, Map<String, String>> getAllKeyValuePairs(final String keyRoot, 
																final String objType,
																final long objId ) 
																throws TPDException {
		// Resolves the name the same way as getKeyValuePairs, then returns the pairs under every
		// key root.
		String objNamenew = null;
		if(objType.equals("vv") ){
			TPDVolume vol = ConfigUtil.getTPDBaseObjectById(objId, volumes);
			if(null != vol){
				objNamenew = vol.getName();
			}
		}else if(objType.equals("fed") ) {
			if( federation == null ){
				throw new TPDOperationException("Object type "+objType+" does not exist ", 1);
			}
			objNamenew = federation.getName();
		}else{
			throw new TPDOperationException("Object type "+objType+" does not exist ", 1);	
		}	
		
		if(objNamenew == null){
			throw new TPDOperationException("Array object does not exist ", 1);
		}

		return MimickerPeerMotionFactory.getAllKeyValuePairs(keyRoot, objNamenew, objId, objectKvmap);
	}

	
	public void addKeyValuePair(final String keyRoot, final String objName, final long objId, final String key,
								final String value) throws TPDException {
		// Adds the pair under the given name without type or existence checks.
		MimickerPeerMotionFactory.addKeyValuePair(keyRoot, objName, objId, key, value, objectKvmap);
	}

	public void addKeyValuePair(final String keyRoot, final String objType, final String objName, final long objId, 
								final String key, final String value) throws TPDException {
		String objNamenew = null;
	
		// Only "fed" is translated to the federation name; every other type uses the given name
		// unchanged.
		if(objType.equals("fed") ){
			if( federation == null ){
				throw new TPDOperationException("Array object does not exist ", 1);
			}
			objNamenew = federation.getName();
		}else{
			objNamenew  = objName;
		}
		MimickerPeerMotionFactory.addKeyValuePair(keyRoot, objNamenew, objId, key, value, objectKvmap);
	}

	
	
	public void admitVolume(final TPDPMOperation operation,
							final List<TPDVolume> srcVolumes)
							throws TPDOperationException {
		// Fires the two-argument pre-callback; there is no post-callback for this command.
		runPreCommandCallback("admitVolume", operation, srcVolumes);
		MimickerPeerMotionFactory.admitVolume(operation,
												volumes,
												srcVolumes);
	}

	public void getVVByWWN(TPDPMOperation operation)
		throws TPDOperationException {
		MimickerPeerMotionFactory.getVVByWWN(operation, volumes);
	}

	public long importVolume(final TPDPMOperation operation)
		throws TPDOperationException {
		// The sales-demo flag is passed through to the import.
		return MimickerPeerMotionFactory.importVolume(operation,
										  volumes,
										  objSets,
										  lds,
										  cpgs,
										  vvLdMap,
										  dataTrackerInfo,
										  tasks,
										  userName,
										  array.getDisks(),
										  isSalesDemo);	
	}

	public void scheduleImportVolume(final TPDPMOperation operation,
									 final TPDCreatePMSched scOp)
									 throws TPDOperationException {
		// Scheduling an import also needs the array's time zone.
		MimickerPeerMotionFactory.scheduleImportVolume( operation, 
														scOp,
														volumes,
														objSets,
														lds,
														cpgs,
														vvLdMap,
														dataTrackerInfo,
														scheduleTasks,
														tasks,
														userName,
														array.getDisks(),
														array.getTimeZone(),
														isSalesDemo); 
	}
	
	public TPDSysReporterResult getSRStats( final TPDGetSRStatRCVVOp params) {
		 MimickerRemoteCopyVVSysReporterResult resultSet =
				 new MimickerRemoteCopyVVSysReporterResult(params, getRemoteCopy());
		return resultSet.getDefault(); 

	} 

	public TPDSysReporterResult getSRStats( final TPDGetSRStatRCopyLinkOp params) {
		getRemoteCopy();
		MimickerRemoteCopyLinksSysReporterResult resultSet =
				new MimickerRemoteCopyLinksSysReporterResult(params, getRemoteCopy());
		return resultSet.getDefault();

	} 
	
	public TPDSysReporterResult getSRStats( final TPDGetSRStatFsSmbOp params) {
		MimickerFsSmbSysReporterResult resultSet =
				new MimickerFsSmbSysReporterResult(params, getFileServices());
		return resultSet.getDefault();

	} 
	
	public TPDSysReporterResult getSRStats( final TPDGetSRStatFsCpuOp params) {
		MimickerFsCpuSysReporterResult resultSet =
				new MimickerFsCpuSysReporterResult(params, getFileServices());
		return resultSet.getDefault();

	} 
	
	public TPDSysReporterResult getSRStats( final TPDGetSRStatFsFpgOp params) {
		MimickerFsFpgSysReporterResult resultSet =
				new MimickerFsFpgSysReporterResult(params, fileStoragePools);
		return resultSet.getDefault();

	} 
	
	public void locateNodeBattery(final TPDLocateNodeComponent locateOp)
									throws TPDException {

		// Locate requests for node components get the node list; fan and whole-node requests get
		// the array.
		MimickerNodeFactory.locateNodeBattery(locateOp, getNodes());
	}
	
	public void locateNodeDrive(final TPDLocateNodeComponent locateOp)
		throws TPDException {

		MimickerNodeFactory.locateNodeDrive(locateOp, getNodes());
	}
	public void locateNodeFan(final TPDLocateNodeComponent locateOp)
		throws TPDException {

		MimickerNodeFactory.locateNodeFan(locateOp, getArray());
	}
	public void locateNodePciSlot(final TPDLocateNodeComponent locateOp)
									throws TPDException {

		MimickerNodeFactory.locateNodePciSlot(locateOp, getNodes());
	}
	public void locateNodePowerSupply(final TPDLocateNodeComponent locateOp)
										throws TPDException {

		MimickerNodeFactory.locateNodePowerSupply(locateOp, getNodes());
	}

	public void locateNode(final TPDLocateNode locatenode)
										throws TPDException {

		MimickerNodeFactory.locateNode(locatenode, getArray());
	}


	public void locateCage(final TPDLocateCage locatecage)
		throws TPDOperationException {

		MimickerCageFactory.locateCage(locatecage, getArray());
	}

	public void locateArray(final TPDLocateSys locate)
		throws TPDException {
		MimickerStorageArrayFactory.locateArray(locate, array);
	}

	public TPDXlatType getConnectionType(final 	TPDPortPersona persona) {
		// Resolves the persona through the tracker data's lookup tables.
		return MimickerPortFactory.getConnectionType(persona, dataTrackerInfo);
	}
	
	public void compactCpg(TPDCompactCpg compactCpg) throws TPDException, TPDWarning {
		// Compaction runs as a task under the current user; the scheduled form adds a schedule.
		MimickerCpgFactory.compactCpg(compactCpg, cpgs, array, tasks, dataTrackerInfo, userName);
	}	
	
	public void scheduleCompactCpg(TPDCompactCpg compactCpg, TPDCreateSchedule createSchedule) throws TPDException {
		MimickerCpgFactory.scheduleCompactCpg(compactCpg, createSchedule,
												scheduleTasks, cpgs, array,
												tasks, dataTrackerInfo, userName);
	}	
	
	public void refreshCpg(final TPDCpg cpg, TPDVolume base)
		throws TPDException {
		MimickerCpgFactory.refreshCpg(cpg, base);
	}

	public void setCage(final TPDSetCage setcage)
			throws TPDException {
		// Cage and node updates act on the array's lists.
		MimickerCageFactory.setCage(setcage, getArray().getCages());
	}

	public void setCages(final List<TPDDriveCage> cages) {
		array.setCages(cages);
	}

	public void setNode(final TPDSetNode setnode)
			throws TPDException {
		MimickerNodeFactory.setNode(setnode, getArray().getNodes());
	}

	public void setBattery(final TPDSetBattery setbat)
			throws TPDException {
		MimickerNodeFactory.setBattery(setbat, getArray().getNodes());
	}


	public void setComment(final TPDDescriptorsVolumeOp setVolume)
		throws TPDException {
		MimickerVolumeFactory.setComment(setVolume, volumes);
	}
	
	public List<TPDVlunStatsRecord> getVlunsStats() {
		// Statistics are generated from the current VLUNs and paths on every call.
		MimickerVlunStatsFactory resultSet =
				new MimickerVlunStatsFactory(vluns, hostPath);
		return resultSet.getDefault();
	}

    /**
     * return Vlun Statistics
     */
    public TPDVlunStatsRecord getVlunStats(TPDLpid lpid, String hostName, String volumeName) {
        MimickerVlunStatsFactory resultSet = new MimickerVlunStatsFactory(vluns, hostPath);
        return resultSet.getVlunStats(lpid, hostName, volumeName);
    }

    /**
     * get the LD to volume map for a given Ld name
     * 
     * @param ldName
     * @return the LD to volume map, or null if the LD is not found
     */
    public TPDLdVolumeMap getLdVvMap(String ldName) {
        try {
            TPDLdVolumeMap map = MimickerLdFactory.getLdVvMap(ldName, lds, volumes, vvLdMap);
            // The map's UID is the array UID plus a fixed suffix: "A1" gives "A1-map-ldvv". A
            // lookup failure is printed and yields null.
            map.setUID(array.getArrayUID() + "-map-ldvv");
            return map;
        } catch (TPDOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * returns the LDs of a given CPG name
     * 
     * @param cpgName
     * @return a list of ld ids, or null on error
     */
    public List<Long> getCpgLdMap(String cpgName) {
        try {
            // Errors are printed and turned into null, as are CPG history lookups.
            return MimickerCpgFactory.getCpgLdMap(cpgName, lds, cpgs);
        } catch (TPDOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<TPDCpgHistory> getCpgHistory(String cpgName) {
        try {
            return MimickerCpgFactory.getCpgHistory(cpgName, cpgs);
        } catch (TPDOperationException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * returns Mimicker properties
     */

    public Properties getProperties() {
        return properties;
    }

    public Object getPropertValue(MimickerProps porp) {
        // Returns the raw stored object, with no conversion.
        return properties.get(porp.getPropertyName());
    }

    /**
     * get Mimicker property as integer
     * 
     * @param porp
     * @return property value or -1 if not found.
     */
    public int getInt(MimickerProps porp) {
        // Absent values give -1, "5" gives 5, and non-numeric text throws NumberFormatException.
        String value = (String)properties.get(porp.getPropertyName());
        if (value == null) {
            return -1;
        }
        return Integer.parseInt(value);
    }

    /**
     * get Mimicker property as string
     * 
     * @return property value or null if not found.
     */
    public String getString(MimickerProps porp) {
        return (String)properties.get(porp.getPropertyName());
    }

    /**
     * get Mimicker property as boolean
     * 
     * @param porp
     */
    public boolean getBoolean(MimickerProps porp) {
        // Boolean.valueOf is case-insensitive and maps null to false: "TRUE" gives true and a
        // missing key gives false.
        String value = (String)properties.get(porp.getPropertyName());
        return Boolean.valueOf(value);
    }

    /**
     * Only keys MimickerProps recognises pass the first filter. setProperty(Object, Object) then
     * also requires the key to be present already. A null argument does nothing.
     */
    public void setProperties(Properties properties) {
        if (properties != null) {
            Enumeration<Object> keyEnum = properties.keys();
            while (keyEnum.hasMoreElements()) {
                String key = (String)keyEnum.nextElement();
                MimickerProps prop = MimickerProps.getEnum(key);
                if (prop == null) {
                    // property is not applicable for mimcrker , continue
                    logger.info("*** Property " + key + " is not applicable for Mimicker ***");
                    continue;
                }
                Object value = properties.get(key);
                setProperty(key, value);
            }
        }
    }

    /**
     * Unlike the Object overload, this one adds the key even if it was not present before.
     */
    public void setProperty(MimickerProps property, String propertyValue) {
        if ((property != null) && (propertyValue != null)) {
            properties.put(property.getPropertyName(), propertyValue);
            logger.info("*** Added  Property : " + property.getPropertyName() + " Value : " + propertyValue + " ***");
        }
    }

    /**
     * Only keys already present are updated, so setProperties can change known properties but
     * never add new ones.
     */
    public void setProperty(Object propertyName, Object propertyValue) {
        if ((propertyName != null) && (propertyValue != null)) {
            if (!(properties.containsKey(propertyName))) {
                logger.info("*** Property " + propertyName + " is not applicable for Mimicker ***");
                return;
            }
            properties.put(propertyName, propertyValue);
            logger.info("*** Added  Property : " + propertyName + " Value : " + propertyValue + " ***");
        }
    }

    /**
     * The path must include a directory: "/tmp/mimic.props" gives "/tmp/", while a bare
     * "mimic.props" has an empty directory and is rejected. Properties.load reads the stream as
     * ISO 8859-1.
     */
    public static Properties loadPropsFromFile(String fileName) throws IOException {

        if (fileName == null) {
            throw new IllegalArgumentException("Filename is null ");
        }
        String dir = FilenameUtils.getFullPath(fileName);
        if (StringUtils.isEmpty(dir)) {
            throw new IllegalArgumentException(" Directory location is null");
        }
        if (!(new File(dir).exists())) {
            throw new IllegalArgumentException("Directory " + dir + "  does not exsit ");
        }
        File f = new File(fileName);
        if (!(f.exists())) {
            throw new IllegalArgumentException("File " + fileName + "  does not exsit ");
        }
        FileInputStream in = null;

        try {
            in = new FileInputStream(f);
            Properties propertiesFromFile = new Properties();
            propertiesFromFile.load(in);
            return propertiesFromFile;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    throw e;
                }
            }
        }
    }

    /**
     * Watches the file's directory for changes and deletions and reacts only to events for this
     * file name. A change reloads the file and merges it through setProperties, so keys removed
     * from the file keep their old values. A deletion ends the loop, and any exception is printed
     * and also ends it. take blocks until an event arrives.
     */
    private void watchPropFile(String file) {
        String dir = FilenameUtils.getFullPath(file);
        String filename = FilenameUtils.getName(file);
        Path path = Paths.get(dir);
        try {
            while (true) {
                // A new watch service is registered on every pass, so each wait starts with a
                // fresh registration.
                WatchService watcher = path.getFileSystem().newWatchService();
                path.register(watcher, StandardWatchEventKinds.ENTRY_MODIFY, StandardWatchEventKinds.ENTRY_DELETE);

                System.out.println("****Listening Events*****");
                WatchKey watckKey = watcher.take();

                List<WatchEvent<?>> fileEvents = watckKey.pollEvents();
                for (WatchEvent<?> fileEvent : fileEvents) {
                    Path changed = (Path)fileEvent.context();
                    if (changed.endsWith(filename)) {
                        if (fileEvent.kind() == StandardWatchEventKinds.ENTRY_MODIFY) {
                            System.out.println("****Property file :" + changed + " has modified , updating properties****");
                            Properties props = loadPropsFromFile(file);
                            this.setProperties(props);
                        }
                        if (fileEvent.kind() == StandardWatchEventKinds.ENTRY_DELETE) {
                            System.out.println("****Property file :" + changed + " has deleted , exiting from polling****");
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("Error: " + e.toString());
        }
    }

    /**
     * return all LD stats
     */
    public List<TPDLdStatsRecord> getLdsStats() {
        // LD, disk, volume and port statistics are all built fresh from current data on every
        // call.
        MimickerLdStatsFactory resultSet = new MimickerLdStatsFactory(lds);
        return resultSet.getDefault();
    }

    /**
     * gets LD stats for a specific ld name.
     * 
     * @param ldName
     * @return ld stats
     */
    public TPDLdStatsRecord getLdStats(String ldName) {
        MimickerLdStatsFactory resultSet = new MimickerLdStatsFactory(lds);
        return resultSet.getLdStats(ldName);
    }

    /**
     * return list of Disks stats.
     */
    public List<TPDDiskStatsRecord> getDisksStats() {
        MimickerDiskStatsFactory resultSet = new MimickerDiskStatsFactory(array.getDisks());
        return resultSet.getDefault();
    }

    /**
     * gets disk stats for a specific diskid
     * 
     * @param diskID
     * @return Disk stats
     */
    public TPDDiskStatsRecord getDiskStats(long diskID) {
        MimickerDiskStatsFactory resultSet = new MimickerDiskStatsFactory(array.getDisks());
        return resultSet.getDiskStats(diskID);
    }

    /**
     * returns volumes stats.
     */
    public List<TPDVolumesCmpStatsRecord> getVolumesCmpStats() {
        MimickerVolumesCmpStatsFactory resultSet = new MimickerVolumesCmpStatsFactory(volumes);
        return resultSet.getDefault();
    }

    /**
     * gets volume stats for a specific vol name
     * 
     * @param volName
     */
    public TPDVolumesCmpStatsRecord getVolumeCmpStats(String volName) {
        MimickerVolumesCmpStatsFactory resultSet = new MimickerVolumesCmpStatsFactory(volumes);
        return resultSet.getVolumeCmpStats(volName);
    }

    /**
     * gets all iscsi stats for all iscsi ports
     */
    public List<TPDIscsiStatsRecord> getIscsiStats() {
        // The iSCSI port list is taken from the port map through a raw List cast; the FCoE methods
        // do the same.
        MimickerIscsiStatsFactory resultSet = new MimickerIscsiStatsFactory((List) getPorts().get(TPDPortType.ISCSI));
        return resultSet.getDefault();
    }

    /**
     * gets iscsi stats for specific node slot port for all channels
     * 
     * @param lpid
     */
    public TPDIscsiStatsRecord getIscsiStats(TPDLpid lpid) {
        MimickerIscsiStatsFactory resultSet = new MimickerIscsiStatsFactory((List) getPorts().get(TPDPortType.ISCSI));
        return resultSet.getIscsiStats(lpid);
    }

    /**
     * gets all FCOE stats for all FCOE ports
     */
    public List<TPDFCoEStatsRecord> getFCoEStats() {
        MimickerFCOEStatsFactory resultSet = new MimickerFCOEStatsFactory((List) getPorts().get(TPDPortType.FCOE));
        return resultSet.getDefault();
    }

    /**
     * gets FCOE stats for a specific node slot port for all channels
     * 
     * @param lpid
     */
    public TPDFCoEStatsRecord getFCoEStats(TPDLpid lpid) {
        MimickerFCOEStatsFactory resultSet = new MimickerFCOEStatsFactory((List) getPorts().get(TPDPortType.FCOE));
        return resultSet.getFCoEStats(lpid);
    }

    public Timer getTimer() {
        // The timer is transient, so after clone or deserialization it is created on first use.
        if (timer == null) {
            timer = new Timer();
        }
        return timer;
    }

    public void setTimer(Timer timer) {
        this.timer = timer;
    }

    public List<TPDPortStatsRecord> getPeerPortStats() {
        // Peer port statistics use the FC ports only.
        List<TPDPort> portList = (List) array.getPortsMap().get(TPDPortType.FC);
        MimickerPeerPortsStatsFactory resultSet = new MimickerPeerPortsStatsFactory(portList);
        return resultSet.getDefault();
    }

    public List<TPDRCopyVolumeStatsRecord> getRemoteCopyVolumesStats(TPDRCopyVolumeStatsParams params) {
        MimickerVolumeRCstatsFactory resultSet = new MimickerVolumeRCstatsFactory(this.remoteCopy, this.dataTrackerInfo);
        return resultSet.getDefault(params);
    }

    public TPDRemoteCopyLinkStatsRecord getRemoteCopyLinksStats() {
        MimickerRemoteCopyLinksFactory resultSet = new MimickerRemoteCopyLinksFactory(this.remoteCopy);
        return resultSet.getDefault();
    }

    public void createRemoteCopyTarget(final TPDCreateRCopyTarget createTarget, List<Configuration> remoteConfigs)
            throws TPDOperationException {
        // We must create empty remote copy configs if they do not exist so the creating logic works
        if (remoteCopy == null) {
            remoteCopy = MimickerRemoteCopyFactory.createEmptyRemoteCopyConfig(array);
        }

        // Determine who the remote array belongs.
        String remoteArrayUid = ((TPDRCopyLinkOp) createTarget.getLinks().get(0)).getRemotePort().getArrayUID();
        // Ensure that the remote array config exists
        Configuration remoteConfig = getTargetConfiguration(remoteArrayUid, remoteConfigs);
        // The remote configuration is found by the UID taken from the first link, and both sides
        // need a remote copy object before the factory links them.
        if (remoteConfig == null) {
            throw new TPDOperationException("Remote array " + remoteArrayUid + " is not configured");
        }
        
        if (remoteConfig.getRemoteCopy() == null) {
            remoteConfig.setRemoteCopy(MimickerRemoteCopyFactory.createEmptyRemoteCopyConfig(remoteConfig.getArray()));
        }
        
        // Tasks, tracker data and user name are passed for both sides, so each array records its
        // own task.
        MimickerRemoteCopyFactory.createRemoteCopyTarget(createTarget, remoteCopy, remoteConfig.getRemoteCopy(),
                getPorts(), array, tasks, userName, dataTrackerInfo, remoteConfig.getDataTrackerInfo(),
                remoteConfig.getTasks());
    }

    public void modifyRemoteCopyTarget(final TPDModifyRCopyTarget modifyTarget, List<Configuration> remoteConfigs)
            throws TPDException {
        MimickerRemoteCopyFactory.modifyRemoteCopyTarget(modifyTarget, remoteCopy, remoteConfigs);
    }

    public void removeRemoteCopyTarget(final TPDRemoveRCopyTarget removeTarget, final List<TPDRemoteCopy> destRemoteCopies,
            List<Configuration> remoteConfigs) throws TPDOperationException {
        MimickerRemoteCopyFactory.removeRemoteCopyTarget(removeTarget, remoteCopy, destRemoteCopies, remoteConfigs);
    }

    public void stopRemoteCopy(final TPDStopRCopy stop, final List<TPDRemoteCopy> destRemoteCopies,
            List<Configuration> remoteConfigs) throws TPDException {
        MimickerRemoteCopyFactory.stopRemoteCopy(stop, remoteCopy, destRemoteCopies, remoteConfigs, volumes, objSets);
    }

    public void startRemoteCopy() throws TPDException {
        // Does nothing when remote copy was never set up.
        if (remoteCopy != null) {
            MimickerRemoteCopyFactory.startRemoteCopy(remoteCopy);
        }
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<TPDCapacity> getDomainCapacity() {
        // Domain capacity is computed on every call rather than read from the loaded field.
        return MimickerDomainCapacityFactory.getCapacity(this.domains, this.array, this.volumes, this.cpgs, this.lds,
                this.array.getDisks());
    }

    public void createQuorumWitness(TPDRemoteCopyTarget target, String witnessIp, boolean autoStart) throws TPDException {
        MimickerRemoteCopyFactory.createQuorumWitness(target, witnessIp, autoStart);
    }

    public List<TPDThresholdAlert> getThresholdAlerts() {
        return thresholdAlerts;
    }

    public void setThresholdAlerts(List<TPDThresholdAlert> thresholdAlerts) {
        this.thresholdAlerts = thresholdAlerts;
    }

    public void startQuorumWitness(TPDRemoteCopyTarget target) throws TPDException {
        MimickerRemoteCopyFactory.startQuorumWitness(target);
    }

    public void stopQuorumWitness(TPDRemoteCopyTarget target) throws TPDException {
        MimickerRemoteCopyFactory.stopQuorumWitness(target);
    }

    public void removeQuorumWitness(TPDRemoteCopyTarget target) throws TPDException {
        MimickerRemoteCopyFactory.removeQuorumWitness(target);
    }

    // ****************************************************************************************************************/
    // Volume Tune/Convert methods
    // **************************************************************************************************************/
    public void tuneVolume(TPDTuneVolumeAL tuneVolume) throws TPDException {
        // The tune methods record tasks under fixed type names: "tune_vv" for tuning and
        // conversion, with separate names for rollback and restart.
        MimickerVolumeFactory.tuneVolume(tuneVolume, volumes, tasks, dataTrackerInfo, "tune_vv", cpgs, userName);
    }

    public void convertVolume(TPDTuneVolumeTpTypeConversion volume) throws TPDException {
        MimickerVolumeFactory.convertVolume(volume, volumes, tasks, dataTrackerInfo, "tune_vv", cpgs, userName);
    }

    public void tuneVolume(TPDTuneVolumeTPVV tuneVolume) throws TPDException {
        MimickerVolumeFactory.tuneVolume(tuneVolume, volumes, tasks, dataTrackerInfo, "tune_vv", cpgs, userName);
    }

    public void tuneVolume(TPDTuneVolumeFP tuneVolume) throws TPDException {
        MimickerVolumeFactory.tuneVolume(tuneVolume, volumes, tasks, dataTrackerInfo, "tune_vv", cpgs, userName);
    }

    public void rollbackTuneVolume(TPDBaseOp baseOp) throws TPDException {
        MimickerVolumeFactory.rollbackTuneVolume(baseOp, tasks, dataTrackerInfo, "tune_vv_rollback", userName, array,
                volumes);
    }

    public void restartTuneVolume(TPDBaseOp baseOp) throws TPDException {
        MimickerVolumeFactory.restartTuneVolume(baseOp, tasks, dataTrackerInfo, "tune_vv_restart", userName, array,
                volumes);
    }

    public List<TPDPMTarget> getPmTargets() {
        return pmTargets;
    }

    public void setPmTargets(List<TPDPMTarget> pmTargets) {
        this.pmTargets = pmTargets;
    }


    // ****************************************************************************************************************/
    // Flash Cache/ SSD management
    // **************************************************************************************************************/
    public void createFlashCache(TPDFlashCacheCreateOp op) throws TPDException {
        // Flash cache create and policy changes also receive the nodes, sets and volumes.
        MimickerFlashCacheFactory.createFlashCache(op, this.flashCacheState, this.array.getNodes(), this.objSets,
                this.volumes);
    }

    public void removeFlashCache() throws TPDException {
        MimickerFlashCacheFactory.removeFlashCache(this.flashCacheState);
    }

    public TPDFlashCacheState getFlashCacheState() throws TPDException {
        if (flashCacheState == null || flashCacheState.getSysConfig() == null) {
            // flash cache isnt set up yet
            this.flashCacheState = MimickerFlashCacheFactory.newFlashCacheState(this.array, this.objSets, this.volumes);
        }

        // update the flash cache state from the current node information
        MimickerFlashCacheFactory.updateFlashCacheState(this.flashCacheState, this.array.getNodes(), this.objSets,
                this.volumes);
        // The state is updated from the current nodes before every return, so it reflects node
        // changes made since the last call.
        return this.flashCacheState;
    }

    public void setFlashCachePolicy(TPDFlashCachePolicyOp op) throws TPDException {
        MimickerFlashCacheFactory.setFlashCachePolicy(op, this.flashCacheState, this.array.getNodes(), this.objSets,
                this.volumes);
    }

    // ****************************************************************************************************************/
    // Federation management
    // **************************************************************************************************************/
    public List<TPDPeer> getPeers() {
        return this.peers;
    }

    public TPDFederation getFederation() {
        return this.federation;
    }

    public void setFederation(TPDFederation fed) {
        this.federation = fed;
    }

    public void injectFederation(String fedName, String fedComment) throws TPDOperationException {
        // The operation carries no fed system, so createFederation returns after creating the
        // federation, without adding a key/value pair.
        TPDBaseFederationOp createFed = new TPDBaseFederationOp(fedName, fedComment, null, null);
        createFed.setArrayUID(this.array.getArrayUID());
        createFederation(createFed);
    }

    /**
     * A null operation is ignored. With a fed system present: a key without the "clrkey" option
     * adds a pair keyed by the member's array UID; no key clears all pairs; a key with "clrkey"
     * removes pairs under it. Then the name changes only when non-empty, while comments are always
     * replaced and the modification time set to now.
     */
    public void setFederation(TPDSetFederationOp setFed) throws TPDOperationException {
        if (setFed == null) {
            return;
        }

        try {
            if (setFed.getFedSystem() != null) {
                if (setFed.getKey() != null
                        && ((setFed.getKeyValuePairOp() == null) || !"clrkey".equals(setFed.getKeyValuePairOp()))) {
                    addKeyValuePair(setFed.getKey(), "fed", "0", 0, setFed.getFedSystem().getArrayUID(), setFed.getValue());
                } else if (setFed.getKey() == null) {
                    clearKeyValuePairs("fed", "0");
                } else {
                    removeKeyValuePairs(setFed.getKey(), "fed", "0", 0);
                }
            }

        } catch (TPDException e) {
            throw new TPDOperationException(e.getMessage());
        }

        if (StringUtils.isNotEmpty(setFed.getName())) {
            this.federation.setName(setFed.getName());
        }
        this.federation.setComments(setFed.getComments());
        this.federation.setLastModifiedDate(Calendar.getInstance());
    }

    public void createFederation(TPDBaseFederationOp createFed) throws TPDOperationException {
        // The federation is set before the key/value pair is added, and reset to null if adding
        // the pair fails, so a failed create leaves no federation.
        this.federation = MimickerFederationFactory.createFederation(this.array, createFed);
        if (createFed.getFedSystem() == null) {
            return;
        }
        try {
            addKeyValuePair(createFed.getKey(), "fed", "0",0, createFed.getFedSystem().getArrayUID(), createFed.getValue());
        } catch (TPDException e) {
            this.federation = null;
            throw new TPDOperationException(e.getMessage());
        }
    }

    public void removeFederation() throws TPDOperationException {
        try {
            // Clearing errors are swallowed, so the federation is removed even if no pairs
            // existed.
            clearKeyValuePairs("fed", "0");
        } catch (Exception e) {
            // errors while clearing the key/value pairs are ignored
        }
        this.federation = null;
    }

    public void removeFedMembership(String memberArrayUID) throws TPDOperationException {
        // Does nothing when the array is in no federation.
        if (this.federation != null) {
            this.federation.removeFedMember(memberArrayUID);
        }
    }

    public void removePeers() throws TPDOperationException {
        this.peers.clear();
    }

    public void joinFederation(TPDBaseFederationOp joinFed) throws TPDOperationException {
        // Same set-then-rollback sequence as createFederation.
        federation = MimickerFederationFactory.joinFederation(array, joinFed);
        if (joinFed.getFedSystem() == null)
            return;

        try {
            addKeyValuePair(joinFed.getKey(), "fed", "0", 0, joinFed.getFedSystem().getArrayUID(), joinFed.getValue());
        } catch (TPDException e) {
            federation = null;
            throw new TPDOperationException(e.getMessage());
        }
    }

    private static Configuration getTargetConfiguration(String remoteArrayUid, List<Configuration> targetConfigs) throws TPDOperationException {
        // An empty or null list is an error. Otherwise the last configuration whose array UID
        // matches is returned, or null when none does.
        if (targetConfigs == null || targetConfigs.size() == 0)
            throw new TPDOperationException("Remote copy is not configured");

        Configuration remoteConfig = null;
        for (Configuration targetConfig : targetConfigs) {
            if (targetConfig.getArray().getArrayUID().equals(remoteArrayUid))
                remoteConfig = targetConfig;
        }
        return remoteConfig;
    }

    public void addDeleteFsPort(TPDAddDeleteFsPort port) throws TPDOperationException {
        MimickerPortFactory.addDeleteFsPort(port, array);
    }

    public long tuneSystem(TPDTuneSystem tuneSystem) throws TPDException {
        return MimickerStorageArrayFactory.tuneSystem(tuneSystem, array,
            tasks, dataTrackerInfo, userName);
    }

    private TPDSysEncryptionStatus initializeEncryptionStatus(TPDStorageArray array) throws TPDException {
        TPDSysEncryptionStatus status = null;
        TPDVersion version = array.getVersion();

        // Only arrays at or above the version in the condition get a status; the defaults are
        // encryption off, no backup and a normal state, with the licensed flag taken from the
        // license.
        if (version.greaterThanEquals(TPDCalculateUtil.makeTpdVersion("3.1.2"))) {
            status = new TPDSysEncryptionStatus();
            TPDUidUtil.setUID(array.getUID(), status);
            status.setEncryptionEnabled(false);
            status.setBackupSaved(false);
            status.setDARState("normal");
            status.setDARLicensed(array.getLicense().isDAREncryptionEnabled());
        } else {
            throw new TPDException("unsupported command controlencryption");
        }

        return status;
    }

    public TPDSysEncryptionStatus getEncryptionStatus() throws TPDException {
        // The forcing flag wins over any stored status. Otherwise the status is built once and
        // then reused.
        if (forceNullEncryption)
            return null;

        if (encryptionStatus == null)
            encryptionStatus = initializeEncryptionStatus(array);

        return encryptionStatus;
    }

    public void decrypt() {
        // Clearing the status makes the next getEncryptionStatus build a new default one with
        // encryption disabled.
        setEncryptionStatus(null);
    }

    public void setEncryptionStatus(TPDSysEncryptionStatus encryptionStatus) {
        this.encryptionStatus = encryptionStatus;
    }

    public long updateSnapSpace() throws TPDException {
        // Snap space update runs as a task and returns its ID.
        return MimickerCapacityFactory.updateSnapSpace(array, this, tasks, dataTrackerInfo, userName);
    }

    public static JSONObject getComponents() {
        return components;
    }

    public List<TPDVvolDetail> getVvolDetails() {
        return vvolDetails;
    }

    /**
     * Filters the vvol VLUNs into a new list on every call.
     */
    public List<TPDVlun> getVvolVluns(boolean active) {
        List<TPDVlun> luns = new ArrayList<>();

        for (TPDVlun vlun : vvolLuns) {
            if (vlun.isActive() == active)
                luns.add(vlun);
        }

        return luns;
    }

    public List<TPDStorageContainer> getStorageContainers() {
        return vvolSCs;
    }

    public TPDStorageContainer getStorageContainer(String scName) {
        return ConfigUtil.getTPDBaseObjectByName(scName, vvolSCs);
    }

    public List<TPDVirtualMachine> getVirtualMachines() {
        return vvolVMs;
    }

    /**
     * VMs belong to a container when their container UID list holds its UID. A missing list or
     * unknown container gives an empty list.
     */
    public List<TPDVirtualMachine> getVirtualMachines(String scName) {
        if (vvolVMs == null) {
            return Collections.emptyList();
        }

        TPDStorageContainer sc = ConfigUtil.getTPDBaseObjectByName(scName, vvolSCs);
        if (sc == null) {
            return Collections.emptyList();
        }

        List<TPDVirtualMachine> scVMs = new ArrayList<>();
        for (TPDVirtualMachine vm : vvolVMs) {
            if (vm.getStorageContainerUIDs().contains(sc.getUID())) {
                scVMs.add(vm);
            }
        }
        return scVMs;
    }

    public void modifyStorageContainer(TPDSetStorageContainer setSC) throws TPDException {
        TPDSCModifyFlag modifyFlag = setSC.getModifyFlag();

        // CREATE and REMOVE have their own calls; every other flag is treated as a modify.
        if (modifyFlag.equals(TPDSCModifyFlag.CREATE)) {
            MimickerStorageContainerFactory.createStorageContainer(setSC, array, objSets, vvolSCs);
        } else if (modifyFlag.equals(TPDSCModifyFlag.REMOVE)) {
            MimickerStorageContainerFactory.removeStorageContainer(setSC, vvolVMs, vvolSCs);
        } else {
            MimickerStorageContainerFactory.setStorageContainer(setSC, vvolSCs);
        }
    }

    public void removeVvols(TPDBaseListOp removeVvols) throws TPDException {
        List<String> removeVvolNames = removeVvols.getNames();
        // Removes the vvols one by one; a failure stops the loop after earlier removals.
        for (String vvolName : removeVvolNames) {
            MimickerVvolFactory.removeVvol(new TPDBaseOp(vvolName), vvolDetails);
        }
    }

    public TPDWSAPIConfig getWsapiConfig() {
        // Service settings for WSAPI, CIM, VASA and SNMP live on the array object and are read and
        // changed through it.
        return MimickerStorageArrayFactory.getWsapiConfig(array);
    }

    public void startWsapi() throws TPDException {
        MimickerStorageArrayFactory.startWsapi(array);
    }

    public void stopWsapi() throws TPDException {
        MimickerStorageArrayFactory.stopWsapi(array);
    }

    public void setWsapiConfig(TPDSetWsapiConfig wsapiConfig) throws TPDException {
        MimickerStorageArrayFactory.setWsapiConfig(array, wsapiConfig);
    }

    public TPDCIMConfig getCimConfig() {
        return MimickerStorageArrayFactory.getCimConfig(array);
    }

    public void startCim() throws TPDException {
        MimickerStorageArrayFactory.startCim(array);
    }

    public void stopCim() throws TPDException {
        MimickerStorageArrayFactory.stopCim(array);
    }

    public void setCimConfig(TPDSetCimConfig cimConfig) throws TPDException {
        MimickerStorageArrayFactory.setCimConfig(array, cimConfig);
    }

    public TPDVASAConfig getVasaConfig() {
        return MimickerStorageArrayFactory.getVasaConfig(array);
    }

    public void startVasa() throws TPDException {
        MimickerStorageArrayFactory.startVasa(array);
    }

    public void stopVasa() throws TPDException {
        MimickerStorageArrayFactory.stopVasa(array);
    }

    public TPDSNMPConfig getSnmpConfig() {
        return MimickerStorageArrayFactory.getSnmpConfig(array);
    }

    public void addSnmpMgr(TPDSNMPMgr mgr) throws TPDException {
        MimickerStorageArrayFactory.addSnmpMgr(array, mgr);
    }

    public void removeSnmpMgr(TPDSNMPMgr mgr) throws TPDException {
        MimickerStorageArrayFactory.removeSnmpMgr(array, mgr);
    }

    public void setSnmpMgr(TPDSNMPMgr mgr) throws TPDException {
        MimickerStorageArrayFactory.setSnmpMgr(array, mgr);
    }

    public List<TPDSwitch> getSwitches() {
        // Switch data comes from the array, not from the switches field.
        return MimickerSwitchFactory.getSwitches(array);
    }

    public void setFsSmbGlobalParams(TPDModifySmbGlobals tpdModifySmbGlobals)
            throws TPDException {
        MimickerFileServiceFactory.setFsSmbGlobalParams(tpdModifySmbGlobals, fileServices);
    }

    public void growSRmodify(TPDSRGrowCapacity growSysVal) throws TPDException {
        MimickerGrowSRResult.growSRmodify(array, growSysVal);
    }

    public void addPreCommandCallback(String commandName, Object target, String callbackMethodName) throws Exception {
        // Registers a method to run before a public command method of this class; commands fire
        // these only while callbacks are enabled.
        addCallbackDelegate(commandName, target, callbackMethodName, preCallbacksMap);
    }

    public void addPostCommandCallback(String commandName, Object target, String callbackMethodName) throws Exception {
        addCallbackDelegate(commandName, target, callbackMethodName, postCallbacksMap);
    }

    /**
     * The command must name a public method of the runtime class, inherited ones included. The
     * callback must be a public method whose first parameter is exactly Configuration and whose
     * remaining parameter types equal the command's. For createHost(TPDCreateHost), a matching
     * callback is cb(Configuration, TPDCreateHost). A Class target allows static callbacks. A
     * missing match throws.
     */
    private void addCallbackDelegate(String commandName, Object target, String callbackMethodName, Map<String, List<DelegateProxy>> callbacksMap) throws Exception {
        boolean callbackAdded = false;
        List<Method> configurationMethods = Arrays.asList(
                this.getClass().getMethods()
        ).stream().filter(m -> m.getName().equals(commandName)).collect(Collectors.toList());
        Preconditions.checkArgument(! configurationMethods.isEmpty(),
                "Method doesnot exisit in Configuration: " + commandName);

        // A Class target is used as is; any other object contributes its own class.
        Class targetClass = (target instanceof Class)
                ? (Class) target
                : target.getClass();

        // The type test uses ==, so a parameter declared as a subclass of Configuration does not
        // count.
        List<Method> targetMethods = Arrays.asList(
                targetClass.getMethods()
        ).stream().filter(m2 -> m2.getName().equals(callbackMethodName)
                && m2.getParameterCount() > 0
                && m2.getParameters()[0].getType() == Configuration.class
        ).collect(Collectors.toList());
        Preconditions.checkArgument(! targetMethods.isEmpty(),
                "Callback method doesnot exisit in class " + targetClass.getName()  + ": " + callbackMethodName);

        // A callback matches a command when its parameters after the leading Configuration equal the command's
        DelegateProxy proxy = targetMethods.stream()
                .flatMap(targetMethod ->
                        configurationMethods.stream().map(configurationMethod ->
                                new Object(){
                                    // Pairs each candidate callback with each overload of the
                                    // command so their parameter lists can be compared.
                                    Method _configurationMethod = configurationMethod;
                                    Method _targetMethod = targetMethod;
                                    Parameter[] _configMethodParams = configurationMethod.getParameters();
                                    Parameter[] _targetMethodParams = targetMethod.getParameters();
                                }
                        )
                ).filter(o -> {
                    // The callback has one extra leading parameter: command (A, B) matches
                    // callback (Configuration, A, B).
                    if(o._configMethodParams.length == o._targetMethodParams.length - 1){
                        for(int i = 0; i < o._configMethodParams.length; i++){
                            if(o._configMethodParams[i].getType() != o._targetMethodParams[i+1].getType())
                                return false;
                        }
                        return true;
                    }
                    return false;
                })
                .findFirst()
                .map(_o -> new DelegateProxy(target, _o._targetMethod))
                .orElseThrow(() -> new RuntimeException("Could not add callback. No matching method found."));

        ( Optional.ofNullable(callbacksMap.getOrDefault(commandName, null))
                .orElseGet(() -> {
                    // Creates the command's list on first registration; later registrations append
                    // to it.
                    callbacksMap.put(commandName, new ArrayList<>());
                    return callbacksMap.get(commandName);
                }) )
                .add(proxy);
    }


    private void runPreCommandCallback(String commandName, Object arg) {
        // The configuration is always passed first, matching the required leading Configuration
        // parameter.
        runCallbackMethod_(commandName, preCallbacksMap, new Object[]{ this, arg });
    }

    private void runPreCommandCallback(String commandName, Object arg1, Object arg2) {
        runCallbackMethod_(commandName, preCallbacksMap, new Object[]{ this, arg1, arg2 });
    }

    private void runPostCommandCallback(String commandName, Object arg) {
        runCallbackMethod_(commandName, postCallbacksMap, new Object[]{ this, arg });
    }

    /**
     * Runs the callbacks in registration order. The first failure is rethrown as a
     * RuntimeException, which skips the remaining callbacks and, for pre-callbacks, the command
     * itself.
     */
    private void runCallbackMethod_(String commandName, Map<String, List<DelegateProxy>> callbacksMap, Object[] args) {
        if ( ! isCallbacksEnabled() || ! callbacksMap.containsKey(commandName))
            return;

        ( Optional.ofNullable(callbacksMap.getOrDefault(commandName, null)) )
                .ifPresent(delegates -> {
                    delegates.stream().forEach(callback -> {
                        try {
                            callback.invoke(args);
                        }
                        catch (Exception e) {
                            throw new RuntimeException(e.getMessage(), e);
                        }
                    });
                });
    }

    interface Delegate {
        Object invoke(Object[] args) throws Exception;
    }

    public static TPDLpid createLpid(String lpid) {
        // Builds a port identifier from its text form.
        return TPDLpid.buildFrom(lpid);
    }

    protected void setSimDomainFactoryAsDefault() throws Exception {
        // Loads the simulator's domain file whatever the runtime class is, and stores the list
        // without a synchronized wrapper.
        domains = (List) MimickerDomainFactory.getDefaultDataFromJsonFile(MimickerDomainFactory.class, ConfigurationSim.class, "MimickerDomainFactorySim.json");
    }

    /**
     * Default limit returned by getMaxUserConnections until the setter replaces it.
     */
    private long maxUserConnections = 96;

    public long getMaxUserConnections() {
        return maxUserConnections;
    }

    public void setMaxUserConnections(long maxUserConnections) {
        this.maxUserConnections = maxUserConnections;
    }

    public void setSalesDemo () {
        isSalesDemo = true;
    }

    public void resetSalesDemo () {
        isSalesDemo = false;
    }

    public boolean isSalesDemo () {
        return isSalesDemo;
    }

    /**
     * Only fires the pre-callbacks. The result is false when one throws and true otherwise,
     * including when callbacks are disabled or none are registered.
     */
    public boolean rescanVVs (TPDBaseListOp vvNameList) {
        boolean rescanResult = true;   // return success unless a callback fails
        try {
            runPreCommandCallback("rescanVVs", vvNameList);
        }
        catch (RuntimeException re) {
            rescanResult = false;
        }
        return rescanResult;
    }

    /**
     * The root is the jetty.base property cut before "build": "/work/build/jetty" gives "/work/".
     * Without "build", including the default ".", the root is empty and the path is relative. The
     * fixed folder and file name are appended.
     */
    public String getFsUsermapFile() {
        String filename = "usermaptestfile.txt";
        File filenameObj = new File(filename);

        StringBuilder absPath = new StringBuilder();

        // Get the root path from jetty.base
        absPath.append(System.getProperty("jetty.base", "."));

        // Remove everything after "build"
        int indexOf = absPath.indexOf("build");
        String getRootPath = indexOf >= 0 ? absPath.substring(0, indexOf) : "";

        return getRootPath + "ServerTests\\data\\" + filename;
    }

    public TPDFsUsermapGlobals getFsUsermapGlobals() {
        // Just return system health for Usermap globals
        MimickerUserMappingFactory.setFsUsermapGlobal("OK", "Component is healthy.", fsUsermapGlobals);
        return fsUsermapGlobals;
    }

    public void setFsUsermapFile(String fileName) throws TPDException {
        MimickerUserMappingFactory.setFsUsermapFile(fileName);
    }

    /**
     * The destination is localpath when given, otherwise the source's bare file name in the
     * working directory: "C:\\data\\a.txt" goes to "a.txt". A read or write error returns the
     * file-reading error state; success returns -1.
     */
    public long xferFileFromArrayFs(String fromfile, String localpath) throws TPDException {
        TPDCliResponse response = null;
        String filename = fileNameFromUrl(fromfile);
        File tempFile = null;
        // A null or empty localpath sends the copy to a file of the same name in the working
        // directory.
        if (localpath != null && !localpath.equals("")) {
            tempFile = new File(localpath);
        } else {
            tempFile = new File(filename);
        }

        try ( InputStream inputStream = new FileInputStream(fromfile);
              OutputStream outputStream = new FileOutputStream(tempFile);
              BufferedReader reader = new BufferedReader(new FileReader(fromfile))) {

            // Copies in 1 KB chunks until read returns no more bytes.
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } catch (IOException ie) {
            return TclResponseState.FILE_ERROR_READING.getiState();
        }

        return -1L;
    }

    /**
     * Backslashes become slashes before the search: "dir\\sub/file.txt" gives "file.txt", and a
     * name with no slash is returned whole.
     */
    public String fileNameFromUrl(String localFilePath) {
        int lastslash = localFilePath.replaceAll("\\\\", "/").lastIndexOf("/");
        return (lastslash >= 0) ? localFilePath.substring(lastslash + 1) : localFilePath;
    }

    /**
     * Keeps everything before the last slash: "dir/sub/file.txt" gives "dir/sub", "/file" gives
     * "", and text without a slash is returned whole.
     */
    public String filePathFromUrl(String localFilePath) {
        int lastslash = localFilePath.replaceAll("\\\\", "/").lastIndexOf("/");
        return (lastslash >= 0) ? localFilePath.substring(0, lastslash) : localFilePath;
    }

    public long xferFileToArrayFs(String fromFile, String remotepath) throws TPDException {
        // The target is always the path from getFsUsermapFile, whatever remotepath was passed.
        remotepath = getFsUsermapFile();
        return MimickerUserMappingFactory.xferFileToArrayFs(fromFile, remotepath, array.getArrayUID());
    }

    public List<TPDFsAuditPolicy> getFsAuditPolicies() {
        return fsAuditPolicies;
    }

    public void setFsAuditPolicies(List<TPDFsAuditPolicy> fsAuditPolicies) {
        this.fsAuditPolicies = fsAuditPolicies;
    }

    public List<TPDFsAuditSmb> getFsSmbAuditEvents() {
        return fsSmbAudit;
    }

    public void setFsSmbAuditEvents(List<TPDFsAuditSmb> tpdFsSmbAudit) {
        this.fsSmbAudit = tpdFsSmbAudit;
    }

    public void setFsAuditPolicy(TPDSetFsAuditPolicy setAuditPolicy) throws TPDException {
        // Audit policy, replica, client and user settings all change the same policy list under
        // the array UID.
        MimickerFileAccessPolicyAuditingFactory.setFsAuditPolicy(setAuditPolicy, this.fsAuditPolicies, this.array.getArrayUID());
    }

    public void setFsAuditReplica(TPDSetFsAuditPolicy setAuditPolicy) throws TPDException {
        MimickerFileAccessPolicyAuditingFactory.setFsAuditReplica(setAuditPolicy, this.fsAuditPolicies, this.array.getArrayUID());
    }

    public void setFsAuditClient(TPDSetFsAuditPolicy setAuditPolicy) throws TPDException {
        MimickerFileAccessPolicyAuditingFactory.setFsAuditClient(setAuditPolicy, this.fsAuditPolicies, this.array.getArrayUID());
    }

    public void setFsAuditUser(TPDSetFsAuditPolicy setAuditPolicy) throws TPDException {
        MimickerFileAccessPolicyAuditingFactory.setFsAuditUser(setAuditPolicy, this.fsAuditPolicies, this.array.getArrayUID());
    }

    public void setFsAuditSmb(TPDSetFsAuditSmb tpdSetFsAuditSmb) throws TPDException {
        // SMB audit settings go into the SMB audit event list under the array UID.
        MimickerFileAccessSmbAuditFactory.setFsAuditSmb(tpdSetFsAuditSmb, this.fsSmbAudit, this.array.getArrayUID());
    }
}
