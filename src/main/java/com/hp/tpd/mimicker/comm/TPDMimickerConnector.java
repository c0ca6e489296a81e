/*
 * Simulates a storage-array connector in memory. Reads are served from the Configuration passed
 * in, mostly through ConfigUtil.safeDeepCopy, and writes are handed to the same Configuration.
 * After each write, a targeted poll runs for the component types the change touches. Nearly every
 * public call first passes through errorInjected, which counts calls per key, can sleep for a
 * configured delay, and fails at random by percentage or always once the connector is marked
 * crashed; getters then return null and mutators throw. Construction registers identifiers, a
 * validator and a translator facade under the array UID and may start a periodic poll timer, while
 * remote-copy and federation calls reach peer mimicked arrays through the shared connector
 * registry.
 */
package com.hp.tpd.mimicker.comm;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Table;
import com.hp.tpd.mimicker.api.internal.util.operation.TPDMimickerOperationValidation;
import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.hp.tpd.share.logger.Logger;
import com.zennoro.inform.api.TPDOperation;
import com.zennoro.inform.api.internal.poll.TPDPollExecutor;
import com.zennoro.inform.api.internal.util.TPDPollExecutorUtil;
import com.zennoro.inform.api.internal.util.TPDValidationUtil;
import com.zennoro.inform.api.internal.util.operation.TPDOperationValidationIfc;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.TPDConnectorListener;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiers;
import com.zennoro.inform.comm.tcl.TPDArrayIdentifiersImpl;
import com.zennoro.inform.comm.tcl.event.TPDEventsHandler;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.array.TPDSystemDisk;
import com.zennoro.inform.data.base.ArrayLocale;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDDevType;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.base.op.TPDOpXlatType;
import com.zennoro.inform.data.cage.TPDDriveCage;
import com.zennoro.inform.data.capacity.TPDCapacity;
import com.zennoro.inform.data.comm.TPDCommInfo;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostAgent;
import com.zennoro.inform.data.host.TPDHostOsPersona;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.host.TPDHostPersona;
import com.zennoro.inform.data.layout.TPDChunklet;
import com.zennoro.inform.data.layout.TPDLdChunklet;
import com.zennoro.inform.data.node.TPDControllerNode;
import com.zennoro.inform.data.port.TPDNetPort;
import com.zennoro.inform.data.port.TPDPort;
import com.zennoro.inform.data.port.TPDPortLESB;
import com.zennoro.inform.data.port.TPDPortPersona;
import com.zennoro.inform.data.port.TPDPortType;
import com.zennoro.inform.data.port.TPDSwitch;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDCpgHistory;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedLd;
import com.zennoro.inform.data.provisioning.compact.TPDCompactedVolume;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDDomainPriv;

import java.math.BigInteger;
import java.security.InvalidParameterException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimerTask;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import com.hp.tpd.mimicker.data.MimickerArrayTaskFactory;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDSysEncryptionStatus;
import com.zennoro.inform.data.array.op.TPDControlEncryptionMode;
import com.zennoro.inform.data.array.op.TPDLocateSys;
import com.zennoro.inform.data.array.op.TPDSetSys;
import com.zennoro.inform.data.array.op.TPDSysEncryptionGenerateKey;
import com.zennoro.inform.data.array.op.TPDSysEncryptionOp;
import com.zennoro.inform.data.event.TPDAlert;
import com.zennoro.inform.data.event.TPDEvent;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.layout.TPDVolumeChMap;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.provisioning.TPDReservation;
import com.zennoro.inform.data.provisioning.TPDScsi2Reservation;
import com.zennoro.inform.data.provisioning.TPDScsi3Reservation;
import com.zennoro.inform.data.provisioning.TPDTemplate;
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyTarget;
import com.zennoro.inform.data.stats.TPDDiskStatsRecord;
import com.zennoro.inform.data.stats.TPDFCoEStatsRecord;
import com.zennoro.inform.data.stats.TPDIscsiSessionStatsRecord;
import com.zennoro.inform.data.stats.TPDIscsiStatsRecord;
import com.zennoro.inform.data.stats.TPDLdStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCmpStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuMemStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeCpuStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeLinksStatsRecord;
import com.zennoro.inform.data.stats.TPDNodeXcbQueue;
import com.zennoro.inform.data.stats.TPDPortStatsRecord;
import com.zennoro.inform.data.stats.TPDRCopyVolumeStatsRecord;
import com.zennoro.inform.data.stats.TPDRcipStatsRecord;
import com.zennoro.inform.data.stats.TPDRemoteCopyLinkStatsRecord;
import com.zennoro.inform.data.stats.TPDVlunStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumeStatsRecord;
import com.zennoro.inform.data.stats.TPDVolumesCmpStatsRecord;
import com.zennoro.inform.data.stats.op.TPDRCopyVolumeStatsParams;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.task.TPDScheduleTask;
import com.zennoro.inform.data.user.TPDRbacRole;
import com.zennoro.inform.data.user.TPDUserConnection;
import java.util.Calendar;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.TPDLicenseFeature;
import com.zennoro.inform.data.array.op.TPDLocateCage;
import com.zennoro.inform.data.array.op.TPDSetAuthMapParam;
import com.zennoro.inform.data.array.op.TPDSetBattery;
import com.zennoro.inform.data.array.op.TPDSetCage;
import com.zennoro.inform.data.array.op.TPDSetNode;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.event.op.TPDRemoveAlert;
import com.zennoro.inform.data.event.op.TPDSetAlert;
import com.zennoro.inform.data.exception.TPDWarning;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDRemovePath;
import com.zennoro.inform.data.host.op.TPDSetHost;
import com.zennoro.inform.data.host.op.TPDSetHostAgent;
import com.zennoro.inform.data.host.op.TPDSetHostChap;
import com.zennoro.inform.data.host.op.TPDSetHostChapClear;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.ldap.op.TPDUpdateLdapConfig;
import com.zennoro.inform.data.node.op.TPDLocateNode;
import com.zennoro.inform.data.node.op.TPDLocateNodeComponent;
import com.zennoro.inform.data.provisioning.TPDEstimatedSpace;
import com.zennoro.inform.data.provisioning.op.TPDCompactCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateLd;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateLd;
import com.zennoro.inform.data.provisioning.op.TPDLdSettingsOp;
import com.zennoro.inform.data.provisioning.op.TPDRemoveLd;
import com.zennoro.inform.data.provisioning.op.TPDSetCpg;
import com.zennoro.inform.data.provisioning.op.TPDTuneSystem;
import com.zennoro.inform.data.provisioning.op.TPDUnassignFromCpg;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.user.TPDObjectsChangeDomain;
import com.zennoro.inform.data.user.op.TPDCreateDomain;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.user.op.TPDMoveToDomain;
import com.zennoro.inform.data.user.op.TPDRemoveUserConn;
import com.zennoro.inform.data.user.op.TPDSetDomain;
import com.zennoro.inform.data.user.op.TPDSetPassword;
import com.zennoro.inform.data.user.op.TPDSetUser;
import java.util.Optional;
import com.zennoro.inform.data.provisioning.op.TPDCheckVolume;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDCreateVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDGrowVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDGrowVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDSetVirtualCopy;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeBase;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeCPVV;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDSetVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeAL;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeFP;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeTPVV;
import com.zennoro.inform.data.provisioning.op.TPDTuneVolumeTpTypeConversion;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.zennoro.inform.data.rc.op.TPDSyncRCopyGroup;
import com.zennoro.inform.data.util.TPDSearchUtil;
import com.zennoro.inform.datastore.TPDDataStore;
import java.util.Set;
import com.zennoro.inform.comm.TPDConnectorFactory;
import com.zennoro.inform.data.base.op.TPDBaseXlatOpID;
import com.zennoro.inform.data.provisioning.op.TPDCreateGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreatePCopy;
import com.zennoro.inform.data.provisioning.op.TPDCreateVirtualCopyGroup;
import com.zennoro.inform.data.provisioning.op.TPDCreateVlun;
import com.zennoro.inform.data.provisioning.op.TPDPromoteCopy;
import com.zennoro.inform.data.provisioning.op.TPDRemoveVlun;
import com.zennoro.inform.data.provisioning.op.TPDResyncGroupPCopy;
import com.zennoro.inform.data.provisioning.op.TPDResyncPCopy;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDCreateRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDRCopyLinkOp;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyTarget;
import com.zennoro.inform.data.rc.op.TPDStopRCopy;
import com.zennoro.inform.data.task.op.TPDModifySchedule;
import com.zennoro.inform.data.task.op.TPDRemoveTasks;
import java.util.HashSet;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.*;
import com.zennoro.inform.data.ao.op.TPDCreateAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDModifyAOConfiguration;
import com.zennoro.inform.data.ao.op.TPDStartAOConfiguration;
import com.zennoro.inform.data.base.op.TPDBooleanParamOp;
import com.zennoro.inform.data.federation.op.TPDCreatePMSched;
import com.zennoro.inform.data.objset.op.TPDCreateObjectSet;
import com.zennoro.inform.data.objset.op.TPDObjectSetOp;
import com.zennoro.inform.data.objset.op.TPDSetObjectSet;
import com.zennoro.inform.data.pm.op.TPDPMOperation;
import com.zennoro.inform.data.port.op.TPDControlPortFC;
import com.zennoro.inform.data.port.op.TPDControlPortISCSI;
import com.zennoro.inform.data.port.op.TPDControlPortRCIP;
import com.zennoro.inform.data.port.op.TPDPingPortISCSI;
import com.zennoro.inform.data.port.op.TPDPingPortRCFC;
import com.zennoro.inform.data.port.op.TPDPingPortRCIP;
import com.zennoro.inform.data.port.op.TPDResetPort;
import com.zennoro.inform.data.port.op.TPDSetPortStateRCIP;
import com.zennoro.inform.data.rc.op.TPDDisasterRecoveryOp;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupFailover;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupRestore;
import com.zennoro.inform.data.rc.op.TPDRCopyGroupReverse;
import com.zennoro.inform.data.rc.op.TPDRemoveRCopyVolume;
import com.zennoro.inform.data.rc.op.TPDStartRCopyGroup;
import com.zennoro.inform.data.rc.op.TPDStopRCopyGroup;
import com.zennoro.inform.data.snmp.TPDSNMPConfig;
import com.zennoro.inform.data.vvol.TPDStorageContainer;
import com.zennoro.inform.data.vvol.op.TPDSCModifyFlag;
import com.zennoro.inform.data.vvol.op.TPDSetStorageContainer;
import static com.zennoro.inform.api.TPDOperation.FILE_STORAGE_POOL_CREATE;
import static com.zennoro.inform.api.TPDOperation.FILE_STORAGE_POOL_EDIT;
import static com.zennoro.inform.api.TPDOperation.FILE_STORAGE_POOL_GROW;
import static com.zennoro.inform.api.TPDOperation.FILE_STORAGE_POOL_REMOVE;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUALIP_CREATE;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUALIP_EDIT;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUALIP_REMOVE;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUAL_FILE_SERVER_CREATE;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUAL_FILE_SERVER_EDIT;
import static com.zennoro.inform.api.TPDOperation.FILE_VIRTUAL_FILE_SERVER_REMOVE;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FAA_POLICY;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FAA_SMB;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSP;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE_SHARE_FTP;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE_SHARE_NFS;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE_SHARE_OBJECT;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_FSTORE_SHARE_SMB;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_VFS;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_VS_AV;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.FS_VS_IP;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.OBJECT_SET;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.TASK;
import static com.zennoro.inform.data.event.internal.TPDEventComponentType.VOLUME;
import com.zennoro.inform.data.ao.TPDRegionIODensityInfo;
import com.zennoro.inform.data.ao.op.TPDGetRegionIODensity;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFsAuditLog;
import com.zennoro.inform.data.file.TPDFsAuditPolicy;
import com.zennoro.inform.data.file.TPDFsAuditSmb;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStoragePool;
import com.zennoro.inform.data.file.op.TPDCreateVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateVirtualIp;
import com.zennoro.inform.data.file.op.TPDFileStoragePoolOp;
import com.zennoro.inform.data.file.op.TPDModifyFileStoragePool;
import com.zennoro.inform.data.file.op.TPDModifyVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDModifyVirtualIp;
import com.zennoro.inform.data.file.op.TPDRemoveVirtualIp;
import com.zennoro.inform.data.file.op.TPDSetFsAuditPolicy;
import com.zennoro.inform.data.file.op.TPDSetFsAuditSmb;
import com.zennoro.inform.data.provisioning.TPDQos;
import com.zennoro.inform.data.provisioning.op.TPDDescriptorsVolumeOp;
import com.zennoro.inform.data.provisioning.op.TPDGetQosStatsOp;
import com.zennoro.inform.data.provisioning.op.TPDGetSRStatFsFpgOp;
import com.zennoro.inform.data.provisioning.op.TPDSetQos;
import com.zennoro.inform.data.rc.op.TPDGetSRStatRCVVOp;
import com.zennoro.inform.data.rc.op.TPDGetSRStatRCopyLinkOp;
import com.zennoro.inform.data.sysreporter.TPDSysReporterResult;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRAoMovesOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRCpgSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistLdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistPdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistPortOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRHistVlunOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRLdSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRPdSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatCmpOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatCpuOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsCpuOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsMemOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsNetOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsNfsOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatFsSmbOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatLdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatPdOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatPortOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatQosOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRStatVlunOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRSysSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDGetSRVVSpaceOp;
import com.zennoro.inform.data.sysreporter.op.TPDSysReporterFlashCache;
import com.hp.tpd.mimicker.util.IpDigitStringToTextString;
import com.zennoro.inform.api.TPDAuthenticationMethod;
import com.zennoro.inform.comm.tcl.event.polljobs.AfcStateChangesJob;
import com.zennoro.inform.comm.tcl.tracker.TPDTclAuthDataTracker;
import com.zennoro.inform.data.base.TPDDevSpeed;
import com.zennoro.inform.data.base.TPDFlashCacheState;
import com.zennoro.inform.data.base.TPDVersion;
import com.zennoro.inform.data.base.op.TPDFlashCacheCreateOp;
import com.zennoro.inform.data.exception.TPDConnectionException;
import com.zennoro.inform.data.file.op.TPDModifySmbGlobals;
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
import com.zennoro.inform.data.pm.TPDPMTarget;
import com.zennoro.inform.data.port.op.TPDAddDeleteFsPort;
import com.zennoro.inform.data.port.op.TPDSetPortStateFS;
import com.zennoro.inform.data.rc.op.TPDAddRCopyVolume;
import com.zennoro.inform.data.sysreporter.TPDSysReporterInfo;
import com.zennoro.inform.data.sysreporter.alerts.TPDThresholdAlert;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDModifyThresholdAlertStateOp;
import com.zennoro.inform.data.sysreporter.alerts.op.TPDThresholdAlertOp;
import com.zennoro.inform.data.task.op.TPDScheduleOp;
import com.zennoro.inform.data.util.TPDLdSettingsUtil;
import com.zennoro.inform.util.TPDJobScheduler;
import java.util.Collections;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import com.zennoro.inform.comm.tcl.processor.TPDObjectProcessor;
import com.zennoro.inform.comm.tcl.socket.TPDCliResponse;
import com.zennoro.inform.comm.tcl.socket.TPDCliSocket;
import com.zennoro.inform.comm.tcl.socket.TclServerCommand;
import com.zennoro.inform.comm.tcl.util.TPDTclXlatUtil;
import com.zennoro.inform.data.array.op.TPDSetNetStartParam;
import com.zennoro.inform.data.base.TPDAdmithwOutput;
import com.zennoro.inform.data.base.TPDAdmithwStatus;
import com.zennoro.inform.data.base.TPDCheckHwConfig;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.op.TPDCheckHealth;
import com.zennoro.inform.data.base.op.TPDFlashCachePolicyOp;
import com.zennoro.inform.data.federation.TPDFederation;
import com.zennoro.inform.data.federation.TPDPeer;
import com.zennoro.inform.data.federation.op.TPDBaseFederationOp;
import com.zennoro.inform.data.federation.op.TPDSetFederationOp;
import com.zennoro.inform.data.rc.op.TPDModifyRCopyJournal;
import com.zennoro.inform.data.rc.op.TPDRecoverRCopyFPGVolumeOp;
import com.zennoro.inform.data.service.TPDCIMConfig;
import com.zennoro.inform.data.service.TPDVASAConfig;
import com.zennoro.inform.data.service.TPDWSAPIConfig;
import com.zennoro.inform.data.service.op.TPDSetCimConfig;
import com.zennoro.inform.data.service.op.TPDSetWsapiConfig;
import com.zennoro.inform.data.snmp.TPDSNMPMgr;
import com.zennoro.inform.data.sysreporter.TPDSRGrowCapacity;
import com.zennoro.inform.data.task.TPDAllTaskDetails;
import com.zennoro.inform.data.util.TPDCollectionUtil;
import com.zennoro.inform.data.vvol.TPDVirtualMachine;
import com.zennoro.inform.data.vvol.TPDVvol;
import com.zennoro.inform.data.vvol.TPDVvolDetail;
import org.apache.commons.lang3.StringUtils;

/**
 * Connector that simulates a storage array from a mimicker configuration,
 * with optional error injection and response delays.
 */
public class TPDMimickerConnector implements TPDConnector {

	/**
	 * Assigned in the constructor; errorInjected uses it to log each injected failure with its
	 * counter key.
	 */
	protected Logger logger = null;

	/**
	 * One validator instance shared by all connectors; each constructor registers it with
	 * TPDValidationUtil under its own array UID.
	 */
	private static final TPDOperationValidationIfc MIMICKER_VALIDATOR = new TPDMimickerOperationValidation();

	/**
	 * The listener list and its lock are only created for non-temporary connections and stay null
	 * for temporary ones.
	 */
	private List<TPDConnectorListener> connectionListeners = null;
	private ReadWriteLock connectionListenersLock = null;

	/**
	 * Byte sizes. The 1024L operand makes the product a long, so MiB is 1048576, GiB is 1073741824
	 * and TiB is 1099511627776, which is beyond int range.
	 */
	protected static final long MiB = 1024 * 1024L;
	protected static final long GiB = 1024 * MiB;
	protected static final long TiB = 1024 * GiB;

	/**
	 * Connection details. The constructor writes the service ID and the array UID into this
	 * object, and getArrayUID later reads the UID back from here.
	 */
	protected final TPDCommInfo commInfo;

	/**
	 * Backing store of the simulated array: reads are served from it and every mutation below is
	 * delegated to it.
	 */
	protected final Configuration config;

	/**
	 * Built lazily by setArrayIdentifiersQuiet the first time getArrayIdentifiers,
	 * getDefaultDevType, getDefaultDevSpeed or updateArrayName needs it.
	 */
	protected TPDArrayIdentifiersImpl arrayIdentifiers;

	/**
	 * While true, errorInjected reports a failure for every call without counting it; switched
	 * through setCrashed.
	 */
	private boolean crashed = false;

	/**
	 * Per-key call counts written by errorInjected and read by getInvocations and wasCalled. Keys
	 * are the strings passed to errorInjected, which do not always equal the calling method's
	 * name, and several methods share a key.
	 */
	protected Map<String, Integer> methodInvocations = new HashMap<String, Integer>();

	/**
	 * Connected array user, set by the private createUser. While null, the all-domain edit test in
	 * enforceAuthorization reports false.
	 */
	protected TPDArrayUser user = null;

	/**
	 * Boolean.getBoolean is true only when the system property exists and equals "true", ignoring
	 * case.
	 */
	private boolean muteExceptions = Boolean.getBoolean("mimickerMuteExceptions");

	/**
	 * Gives access to the xlat, persona, interface, auth and user-session data trackers, all built
	 * from this connector's commInfo and config.
	 */
	private final TPDMimickerDataTranslatorFacade mimickerDataTranslatorFacade;
	/**
	 * Source of the per-call roll used for percentage-based error injection.
	 */
	private Random randomGenerator = new Random();

	/**
	 * Convenience constructors. A bare IP is wrapped in a TPDCommInfo with a fixed service name.
	 * Forms without a Configuration use Configuration.createDefaultConfiguration. All of them end
	 * in the three-argument constructor.
	 */
	public TPDMimickerConnector(String connectionIP) throws Exception {
		this(new TPDCommInfo(connectionIP, true, -1, "Mimicker", null));
	}

	public TPDMimickerConnector(Configuration config, String connectionIP) {
		this(config, new TPDCommInfo(connectionIP, true, -1, "Mimicker", null), false);
	}

	public TPDMimickerConnector(TPDCommInfo server) throws Exception {
		this(server, false);
	}

	public TPDMimickerConnector(TPDCommInfo server, boolean tempConnection) throws Exception {
		this(Configuration.createDefaultConfiguration(), server, tempConnection);
	}

	/**
	 * The order of steps matters. config is assigned before anything else because
	 * getArrayIdentifiers builds identifiers from config.getArray(). The array UID is stored on
	 * commInfo before any step that reads getArrayUID() or server.getArrayUID(); server and
	 * commInfo are the same object.
	 */
	public TPDMimickerConnector(Configuration config, TPDCommInfo server, boolean tempConnection) {
		this.logger = Logger.getLogger(TPDMimickerConnector.class);
		this.config = config;
		this.commInfo = server;
		// Add serviceID to the commInfo
		commInfo.setServiceID(getArrayIdentifiers().getServiceID());
		// Must precede setupArrayIdentifiers and addMimickerConfigs, because both read the UID
		// back from commInfo.
		commInfo.setArrayUID(config.getArray().getArrayUID());

		// Add the mimicker validator class
		TPDValidationUtil.addValidator(config.getArray().getArrayUID(), MIMICKER_VALIDATOR);

		// Created only after commInfo carries its service ID and UID, since the facade receives
		// that commInfo.
		this.mimickerDataTranslatorFacade = new TPDMimickerDataTranslatorFacade(commInfo, config);

		// add array configs for mimicker
		TPDMimickerOperationValidation.addMimickerConfigs(server.getArrayUID(), mimickerDataTranslatorFacade, config);

		// Publishes the identifiers into the global TPDArrayIdentifiers map, keyed by the UID
		// stored above.
		setupArrayIdentifiers();

		// Temporary connections skip listener setup and the events handler, so startEvents and
		// stopEvents do nothing for them.
		if (!tempConnection) {
			this.connectionListeners = new ArrayList<TPDConnectorListener>();
			this.connectionListenersLock = new ReentrantReadWriteLock();

			this.eventsHandler = TPDEventsHandler.getInstance();
		}

		// A Configuration that also implements Pollable gets a recurring timer task that polls the
		// component types it lists.
		if (config instanceof Pollable) {
			final Pollable poll = (Pollable) config;
			// poll period is configured in minutes
			int period = poll.getPeriod() * 60 * 1000;

			// The first run is immediate (delay 0) and later runs follow every period
			// milliseconds; a period of 5 minutes gives 5 * 60 * 1000 = 300000 ms between polls.
			config.getTimer().schedule(new TimerTask() {
				@Override
				public void run() {
					// The event list is read again on every tick, so changes to it apply from the
					// next run; a null list makes that tick do nothing.
					List<TPDEventComponentType> compTypes = poll.getPollEvents();
					if (compTypes != null) {
						for (TPDEventComponentType compType : compTypes) {
							// Each type is passed on its own as a single-element varargs, so every
							// tick makes targeted polls and never falls back to synch.
							executePollNow(compType);
						}
					}
				}
			}, 0, period);
		}
	}

	/** Registers the array identifiers under this array's UID */
	private void setupArrayIdentifiers() {
		// Starts from the current, lazily built identifiers, stamps the UID derived by TPDUidUtil,
		// and stores the builder under this array's UID.
		TPDArrayIdentifiersImpl.Builder builder = TPDArrayIdentifiersImpl.newBuilder(getArrayIdentifiers());
		TPDUidUtil.setUID(getArrayUID(), builder);
		TPDArrayIdentifiers.INSTANCE.put(getArrayUID(), builder);
	}

	/**
	 * Crash-only check used by the federation calls. With a null key nothing is counted, no delay
	 * applies and no random failure is rolled.
	 */
	private boolean errorInjected() {
		return errorInjected(null);
	}

	/**
	 * Central fault-injection gate. A crashed connector fails at once without counting. A null key
	 * never fails otherwise. Any other key is counted, may be delayed, and then fails at random
	 * unless WAIT_FOR_CACHE_UPDATE is set. Callers turn true into a null result (getters) or a
	 * thrown TPDOperationException (mutators).
	 */
	private boolean errorInjected(String methodName) {
		if (crashed) {
			return true;
		}
		if (methodName == null) {
			return false;
		}
		// The count is taken before any delay or roll, so calls that fail are counted too; three
		// calls to getCages give getInvocations("getCages") == 3 whatever their outcome.
		Integer count = methodInvocations.get(methodName);
		if (count == null) {
			count = 1;
		} else {
			count++;
		}
		methodInvocations.put(methodName, count);

		// The delay applies only when RESPONSE_DELAY_ENABLE is set and MimickerProps.getEnum finds
		// a property for this key. That property's int value is the sleep in milliseconds, and
		// zero or negative values skip it.
		if (config.getBoolean(MimickerProps.RESPONSE_DELAY_ENABLE)) {
			MimickerProps prop = MimickerProps.getEnum(methodName);
			if (prop != null) {
				int delay = config.getInt(prop);
				if (delay > 0) {
					try {
						Thread.sleep(delay);
					} catch (InterruptedException e) {
					}
				}
			}
		}

		// INJECT_ERROR_PCT is the failure chance in whole percent; it is read here but used only
		// after the cache-update check.
		int percentage = config.getInt(MimickerProps.INJECT_ERROR_PCT);

		// A getUser call clears WAIT_FOR_CACHE_UPDATE, so the random roll applies to that call and
		// to every later one.
		if (methodName.equals("getUser"))
			config.setProperty(MimickerProps.WAIT_FOR_CACHE_UPDATE, "false");

		// While WAIT_FOR_CACHE_UPDATE is true no random failure is injected, although the call has
		// already been counted and possibly delayed.
		if (config.getBoolean(MimickerProps.WAIT_FOR_CACHE_UPDATE))
			return false;

		// nextInt(100) + 1 gives 1 to 100, so a percentage p fails on exactly p of the 100
		// possible rolls. A value of 0 never fails, 100 always fails, and 25 fails on rolls 1
		// through 25.
		int randomInteger = randomGenerator.nextInt(100) + 1;
		if (percentage >= randomInteger) {
			logger.info("*** FAILING: " + methodName);
			return true;
		}

		return false;
	}

	/**
	 * Returns the count recorded by errorInjected for the key, or 0 for a key never seen; calls
	 * made while crashed are not included.
	 */
	public int getInvocations(String methodName) {
		Integer count = methodInvocations.get(methodName);
		if (count == null) {
			return 0;
		} else {
			return count.intValue();
		}
	}

	/**
	 * True once errorInjected has recorded the key at least once, whether or not those calls were
	 * failed.
	 */
	public boolean wasCalled(String methodName) {
		return getInvocations(methodName) != 0;
	}

	/**
	 * Makes a change visible to pollers. With no types given it runs a full synch. Otherwise it
	 * asks TPDPollExecutorUtil to poll only those types, passing POLL_DELAY_TIME as the delay in
	 * seconds. Mutators call this after a successful change to the configuration.
	 */
	protected void executePollNow(TPDEventComponentType... compTypes) {
		if (compTypes == null || compTypes.length == 0) {
			synch();
		} else {
			int delayInSeconds = config.getInt(MimickerProps.POLL_DELAY_TIME);
			TPDPollExecutorUtil.executePoll(commInfo, compTypes, delayInSeconds);
		}
	}

	/**
	 * Full poll of every component of this array through the shared TPDPollExecutor.
	 */
	public void synch() {
		TPDPollExecutor.getInstance().execute(commInfo, true);
	}

	/** Checks if the operation & domain object is allowed for the connected user */
	private void enforceAuthorization(TPDOperation op) throws TPDOperationException {
		// Array-wide form: a domain ID of -1 sends the check down the no-domain branch.
		enforceAuthorization(op, -1);
	}

	/** Checks if the operation & domain object is allowed for the connected user */
	private void enforceAuthorization(TPDOperation op, long domainID) throws TPDOperationException {
		// Picks the check. With domainID -1, or when the user has at least edit rights on all
		// domains, the operation is checked for the whole array; otherwise it is checked for that
		// domain. Example: domain 5 with a user limited to some domains is checked against domain
		// 5, while the same call by an all-domain editor is checked array-wide. A refused
		// operation throws TPDOperationException naming it.
		if (op.isNoneDomainSpecial()) {
			// Operations flagged isNoneDomainSpecial are checked against domain 0, which takes the
			// per-domain branch unless the user edits all domains.
			domainID = 0L;
		}

		// The operation name depends on the configured array version, so one TPDOperation can be
		// checked under different names on different versions.
		String operationName = op.getOperationName(getVersion());
		if (domainID == -1 || isUserContainsAllDomainAtLeastEdit()) {
			if (!TPDValidationUtil.isOperationAllowed(getArrayUID(), operationName)) {
				throw new TPDOperationException(operationName + " : Permission denied");
			}
		} else {
			if (!TPDValidationUtil.isOperationAllowed(getArrayUID(), domainID, operationName)) {
				throw new TPDOperationException(operationName + " : Permission denied");
			}
		}
	}

	/**
	 * Without a connected user this is false, so any call with a real domain ID goes to the
	 * per-domain check.
	 */
	private boolean isUserContainsAllDomainAtLeastEdit() {
		if (user != null) {
			List<TPDDomainPriv> privs = user.getDomainPriv();
			return TPDValidationUtil.isContainsAllDomainAtLeastEdit(privs);
		}
		return false;
	}

	public Configuration getConfig() {
		return config;
	}

	/**
	 * Certificates come straight from the configuration; no connection is made.
	 */
	public X509Certificate getCertificate() {
		return config.getCertificate();
	}

	public List<X509Certificate> getCACertificates() {
		return config.getCACertificates();
	}

	/**
	 * Field initializers run before any constructor body, so the constructor's assignment is not
	 * overwritten; the field stays null for temporary connections.
	 */
	private TPDEventsHandler eventsHandler = null;

	/**
	 * Registers this array with the shared events handler by UID, identifier name and ID; does
	 * nothing without a handler.
	 */
	public void startEvents() {
		if (eventsHandler != null) {
			eventsHandler.addArray(getArrayUID(), getArrayIdentifiers().getName(), getArrayID());
		}
	}

	/**
	 * Unregisters this array by UID; does nothing for temporary connections.
	 */
	public void stopEvents() {
		if (eventsHandler != null) {
			eventsHandler.removeArray(getArrayUID());
		}
	}

	/**
	 * Answers from the interface data tracker whether the given command exposes the given property
	 * index.
	 */
	public boolean isIfcHasProperty(String ifcCommand, String ifcProperty) {
		return mimickerDataTranslatorFacade.getTclInterfaceDataTracker().hasInterfaceIndex(ifcCommand, ifcProperty);
	}

	@Override
	public ImmutableList<TPDXlatType> getAvailableXlatValues(String xlatMapName) {
		// Xlat lookups here and below go to the facade's xlat tracker and skip error injection.
		return mimickerDataTranslatorFacade.getTclXlatDataTracker().getXlats(xlatMapName, true);
	}

	public ImmutableTable<String, BigInteger, String> getXlatsCatalog(ArrayLocale locale) {
		return mimickerDataTranslatorFacade.getTclXlatDataTracker().getXlatsCatalog(locale);
	}

	public ImmutableMap<String, String> getUnityCatalog(ArrayLocale locale) {
		return mimickerDataTranslatorFacade.getTclXlatDataTracker().getUnityCatalog(locale);
	}

	@Override
	public TPDOpXlatType getOpXlatValue(String xlatMapName, BigInteger actual) {
		return mimickerDataTranslatorFacade.getTclXlatDataTracker().getOpXlat(xlatMapName, actual);
	}

	public void addListener(TPDConnectorListener listener) {
	}

	@Override
	public TPDStorageArray getArray() {
		// Returns the array through ConfigUtil.safeDeepCopy.
		if (errorInjected("getArray")) {
			return null;
		}

		TPDStorageArray clone = ConfigUtil.safeDeepCopy(config.getArray());
		// A null configured array simply yields null, but a null copy of a non-null array throws
		// IllegalStateException instead of passing null on.
		if (clone == null && config.getArray() != null)
			throw new IllegalStateException("My clone failed!");
		return clone;
	}

	/** returns true if system params are default values */
	public boolean isSystemParamsDefault() {
		// Reads the flag from the lazily built identifiers; setArrayIdentifiersQuiet always builds
		// them with the flag false.
		return getArrayIdentifiers().isSystemParamsDefault();
	}

	@Override
	public List<TPDDriveCage> getCages() {
		// Unlike getArray, cages are returned without going through safeDeepCopy; nodes and disks
		// below are handled the same way.
		if (errorInjected("getCages")) {
			return null;
		}

		return config.getArray().getCages();
	}

	@Override
	public List<TPDControllerNode> getNodes() {
		if (errorInjected("getNodes")) {
			return null;
		}

		return config.getArray().getNodes();
	}

	@Override
	public Map<TPDPortType, List<TPDPort>> getPorts(TPDPortType type) {

		// No error injection here. A null or UNKNOWN type returns the configuration's whole map as
		// it is.
		Map<TPDPortType, List<TPDPort>> allPortsMap = config.getArray().getPortsMap();

		if (type == null || type == TPDPortType.UNKNOWN) {
			return allPortsMap;
		} else {
			// Any other type gets a new map holding at most that one entry, which is empty when
			// the array has no ports of the type.
			Map<TPDPortType, List<TPDPort>> ret = new HashMap<TPDPortType, List<TPDPort>>();
			List<TPDPort> value = allPortsMap.get(type);
			if (value != null) {
				ret.put(type, value);
			}
			return ret;
		}
	}

	@Override
	public List<TPDSwitch> getSwitches() {
		// Switches are read from the configuration itself, not from its array object.
		if (errorInjected("getSwitches")) {
			return null;
		}

		return config.getSwitches();
	}

	public List<BigInteger> getRemotePortWWNs(TPDLpid lpid) {
		try {
			// Counted under getRemotePortWWN, the same key as getRemoteVPortWWNs for a single
			// port. A TPDOperationException from the configuration becomes null, just as an
			// injected error does.
			if (errorInjected("getRemotePortWWN")) {
				return null;
			}
			return config.getRemotePortWWNs(lpid);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	public List<BigInteger> getCachedRemotePortWWNs(TPDLpid lpid) {
		// The cached form is the same lookup, including its error injection and counter.
		return getRemotePortWWNs(lpid);
	}

	@Override
	public Map<TPDLpid, List<BigInteger>> getRemotePortWWNs(List<TPDLpid> portLpidList) {
		try {
			// Counted under getRemotePortWWNs, shared with getRemotePortWWNsNS and the batch
			// getRemoteVPortWWNs; lookup failures become null.
			if (errorInjected("getRemotePortWWNs")) {
				return null;
			}
			return config.getRemotePortWWNs(portLpidList);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	/**
	 * Same lookup and counter key as the batch getRemotePortWWNs above.
	 */
	public Map<TPDLpid, List<BigInteger>> getRemotePortWWNsNS(List<TPDLpid> portLpidList) {
		try {
			if (errorInjected("getRemotePortWWNs")) {
				return null;
			}
			return config.getRemotePortWWNs(portLpidList);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	/**
	 * For one local port, maps each remote port WWN to its virtual port WWNs; failures become
	 * null.
	 */
	public Map<BigInteger, List<BigInteger>> getRemoteVPortWWNs(TPDLpid lpid) {
		try {
			if (errorInjected("getRemotePortWWN")) {
				return null;
			}
			return config.getRemoteVPortWWNs(lpid);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	/**
	 * Batch form keyed by local port; shares the getRemotePortWWNs counter.
	 */
	public Map<TPDLpid, Map<BigInteger, List<BigInteger>>> getRemoteVPortWWNs(List<TPDLpid> portLpidList) {
		try {
			if (errorInjected("getRemotePortWWNs")) {
				return null;
			}
			return config.getRemoteVPortWWNs(portLpidList);

		} catch (TPDOperationException e) {
			return null;
		}
	}

	@Override
	public List<TPDSystemDisk> getDisks() {
		if (errorInjected("getDisks")) {
			return null;
		}

		return config.getArray().getDisks();
	}

	@Override
	public List<TPDNetPort> getNetPorts() {
		if (errorInjected("getNetPorts")) {
			return null;
		}
		// Net ports are taken from the configuration and copied.
		return ConfigUtil.safeDeepCopy(config.getNetPorts());
	}

	public List<TPDPortLESB> getPortLESB(TPDLpid lpid) {
		if (errorInjected("getPortLESB")) {
			return null;
		}

		// Link error counters for one port, copied.
		return ConfigUtil.safeDeepCopy(config.getPortLESB(lpid));
	}

	/**
	 * Merges system-wide and per-domain capacities into one table, with rows keyed by domain name
	 * and columns by device type. No error injection applies.
	 */
	public Table<String, TPDDevType, TPDCapacity> getAllCapacity() {
		Table<String, TPDDevType, TPDCapacity> all = HashBasedTable.<String, TPDDevType, TPDCapacity>create();
		// System capacities go in first, so a domain capacity with the same row and device type
		// replaces the system one.
		this.add(all, config.getCapacity());
		this.add(all, config.getDomainCapacity());
		return all;
	}

	/**
	 * Skips a null list. Table.put overwrites a filled cell, so for two capacities with the same
	 * domain and device type the later one wins; two entries of one type without a domain leave
	 * only the second under the overall-domain row.
	 */
	private void add(Table<String, TPDDevType, TPDCapacity> dest, List<TPDCapacity> capacityList) {
		if (capacityList == null)
			return;
		// capacities without a domain are filed under the overall system domain
		for (TPDCapacity cap : capacityList)
			if (cap.getDomain() == null) {
				dest.put("SYSTEM_###_OVERALL_DOMAIN", cap.getDevType(), cap);
			} else {
				dest.put(cap.getDomain(), cap.getDevType(), cap);
			}
	}

	@Override
	public List<TPDCapacity> getCapacity() {
		if (errorInjected("getCapacity")) {
			return null;
		}

		// Capacities are copied before being returned.
		return ConfigUtil.safeDeepCopy(config.getCapacity());
	}

	public List<TPDBaseObject> getDomainCapacity() {
		// The call still goes through errorInjected, so it is counted (unless crashed) and may be
		// delayed, and the result is ignored before UnsupportedOperationException is thrown.
		errorInjected("getDomainCapacity");
		throw new UnsupportedOperationException();
	}

	public List<TPDPortPersona> getPortPersona() {
		// Port personas come from the persona tracker, not the configuration, and skip error
		// injection.
		return mimickerDataTranslatorFacade.getTclPersonaDataTracker().getPortPersonas(false);
	}

	@Override
	public List<TPDHost> getHosts() {
		// The counter key is the property name of MimickerProps.GET_HOSTS rather than a literal;
		// volumes, VLUNs and the host mutators use the same pattern.
		if (errorInjected(MimickerProps.GET_HOSTS.getPropertyName())) {
			return null;
		}

		return ConfigUtil.safeDeepCopy(config.getHosts());
	}

	@Override
	public TPDBaseObject getHost(String hostName) {
		// Injection is checked before the null test, so a null name returns null instead of
		// throwing when a failure is injected.
		if (errorInjected("getHost")) {
			return null;
		}

		if (hostName == null) {
			throw new InvalidParameterException();
		}

		// Looks the host up by name; an unknown name gives null and a found host is returned as a
		// copy.
		TPDBaseObject host = ConfigUtil.getTPDBaseObjectByName(hostName, config.getHosts());
		if (host != null) {
			return ConfigUtil.safeDeepCopy(host);
		}

		return null;
	}

	public List<TPDHostPersona> getHostPersona() {
		if (errorInjected("getHostPersona")) {
			return null;
		}
		// Host personas come from the persona tracker.
		return mimickerDataTranslatorFacade.getTclPersonaDataTracker().getHostPersonas();
	}

	public List<TPDHostOsPersona> getHostOs2PersonaList() {
		if (errorInjected("getHostOs2PersonaList")) {
			return null;
		}
		// The host OS to persona mapping also comes from the persona tracker.
		return mimickerDataTranslatorFacade.getTclPersonaDataTracker().getHostOsPersonaMapping();
	}

	@Override
	public List<TPDHostPath> getHostPaths() {
		if (errorInjected("getHostPaths")) {
			return null;
		}
		// Host paths are copied before being returned; getHostAgents does the same for agents.
		return ConfigUtil.safeDeepCopy(config.getHostPath());
	}

	@Override
	public List<TPDHostAgent> getHostAgents() {
		if (errorInjected("getHostAgents")) {
			return null;
		}
		return ConfigUtil.safeDeepCopy(config.getHostAgent());
	}

	/**
	 * Counted under its own key. Each inner getter then runs its own injection under its own key,
	 * so one entry can be null while the other two hold data.
	 */
	public Map<Class, List<?>> getBatchedHostData() {
		if (errorInjected("getBatchedHostData")) {
			return null;
		}
		Map<Class, List<?>> batchedHostdata = new HashMap<Class, List<?>>();
		batchedHostdata.put(TPDHost.class, getHosts());
		batchedHostdata.put(TPDHostAgent.class, getHostAgents());
		batchedHostdata.put(TPDHostPath.class, getHostPaths());
		return batchedHostdata;
	}

	@Override
	public List<TPDVlun> getVluns(boolean active) {
		if (errorInjected(MimickerProps.GET_VLUNS.getPropertyName())) {
			return null;
		}
		// The active flag is passed through to the configuration's VLUN query and the result is
		// copied.
		return ConfigUtil.safeDeepCopy(config.getVluns(active));
	}

	@Override
	public List<TPDCpg> getCpgs() {
		if (errorInjected("getCpgs")) {
			return null;
		}
		// CPGs are copied before being returned.
		return ConfigUtil.safeDeepCopy(config.getCpgs());
	}

	public List<TPDCpgHistory> getCpgHistory(String cpgName) {
		if (errorInjected("getCpgHistory")) {
			return null;
		}

		// CPG history by name, returned without safeDeepCopy.
		return config.getCpgHistory(cpgName);
	}

	@Override
	public List<TPDVolume> getVolumes() {
		if (errorInjected(MimickerProps.GET_VOLUMES.getPropertyName())) {
			return null;
		}
		// Counter key comes from MimickerProps.GET_VOLUMES; the list is copied.
		return ConfigUtil.safeDeepCopy(config.getVolumes());
	}

	@Override
	public TPDVolume getVolume(String volumeName) {

		// No error injection in this lookup: a null name throws InvalidParameterException and an
		// unknown name returns null.
		if (volumeName == null) {
			throw new InvalidParameterException();
		}

		TPDVolume volume = ConfigUtil.getTPDBaseObjectByName(volumeName, config.getVolumes());

		if (volume != null) {
			return ConfigUtil.safeDeepCopy(volume);
		}

		return null;
	}

	public List<TPDVolume> getVolumes(Collection<String> volumeNames) {
		// A null collection throws InvalidParameterException.
		if (volumeNames == null) {
			throw new InvalidParameterException();
		}

		List<TPDVolume> volumes = new ArrayList<TPDVolume>();

		// An empty collection returns a fresh empty list without scanning the configuration.
		if (volumeNames.isEmpty()) {
			return volumes;
		}

		// Every configured volume whose name is in the collection is kept, in configuration order.
		// Names with no volume are simply absent, and the list is copied as a whole.
		for (TPDVolume volume : config.getVolumes()) {
			if (volumeNames.contains(volume.getName())) {
				volumes.add(volume);
			}
		}

		return ConfigUtil.safeDeepCopy(volumes);
	}

	public List<TPDCompactedVolume> getCompactedVolumes() {
		// Compacted and migrated volume lists come straight from the configuration without
		// injection; the cached migrated form reads the same list.
		return config.getCompactedVolumes();
	}

	public List<String> getMigratedVolumes() {
		return config.getMigratedVolumes();
	}

	public List<String> getCachedMigratedVolumes() {
		return config.getMigratedVolumes();
	}

	@Override
	public List<TPDLd> getLds() {
		if (errorInjected("getLds")) {
			return null;
		}
		// Logical disks are copied before being returned.
		return ConfigUtil.safeDeepCopy(config.getLds());
	}

	public TPDLd getLd(String ldName) {
		return null;
	}

	public List<TPDCompactedLd> getCompactedLds() {
		// Compacted logical disks without injection; the overloads let the configuration filter by
		// domain, by CPG or by a collection of IDs.
		return config.getCompactedLds();
	}

	public List<TPDCompactedLd> getCompactedLds(TPDDomain domain) {
		return config.getCompactedLds(domain);
	}

	public List<TPDCompactedLd> getCompactedLds(TPDCpg cpg) {
		return config.getCompactedLds(cpg);
	}

	public List<TPDCompactedLd> getCompactedLds(Collection<Long> IDs) {
		return config.getCompactedLds(IDs);
	}

	@Override
	public TPDLdSettings getLdSettings() {
		if (errorInjected("getLdSettings")) {
			return null;
		}
		// LD settings are returned without safeDeepCopy.
		return config.getLdSettings();
	}

	@Override
	public List<TPDChunklet> getSpareChunklets() {
		if (errorInjected("getSpareChunklets")) {
			return null;
		}
		// Spare chunklets are copied.
		return ConfigUtil.safeDeepCopy(config.getSpareChunklets());
	}

	@Override
	public List<TPDLdChunklet> getLdChunklets(String ldName) {
		if (errorInjected("getLdChunklets")) {
			return null;
		}
		// Chunklets of the named logical disk, copied.
		return ConfigUtil.safeDeepCopy(config.getLdChunklets(ldName));
	}

	@Override
	public List<TPDTemplate> getTemplates()
	{
		if (errorInjected("getTemplates")) return null;
    	
		// Templates are copied before being returned.
		return ConfigUtil.safeDeepCopy(this.config.getTemplates());
	}

	public TPDVolumeLdMap getVvLdMap(String vvName) 
	{
		if (errorInjected("getVvLdMap")) return null;
    	
		// A TPDOperationException from the configuration is printed and mapped to null, so callers
		// see the same result as for an injected error.
		try {
			return this.config.getVvLdMap(vvName);
		} catch (TPDOperationException e) {
			e.printStackTrace();
			return null;
		}
	}

	public TPDVolumeChMap getVvChMap(String vvName) 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDVolumeChMap> getVvChMap(List<String> vvNames) 
	{
		return null;
	}

	public TPDBaseObject getLdVvMap(String ldName) 
	{
		if (errorInjected("getLdVvMap")) return null;
    	
		// The LD-to-volume mapping for one logical disk name, as stored by the configuration.
		return this.config.getLdVvMap(ldName);
	}

	public List<Long> getCpgLdMap(String cpgName) 
	{
		if (errorInjected("getCpgLdMap")) return null;
    	
		// IDs of the logical disks belonging to the named CPG.
		return this.config.getCpgLdMap(cpgName);
	}

	public List<TPDReservation> getScsiReservations() 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDScsi2Reservation> getScsi2Reservations() 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDScsi3Reservation> getScsi3Reservations() 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public List<TPDDomain> getDomains() 
	{
		if (errorInjected("getDomains")) return null;
    	
		// Domains are copied before being returned.
		return ConfigUtil.safeDeepCopy(this.config.getDomains());
	}

	public TPDBaseObject getDomain(String name) 
	{
		if (errorInjected("getDomain")) return null;
    	
		// The explicit type argument fixes safeDeepCopy's result to TPDDomain, which is then
		// returned as TPDBaseObject.
		return ConfigUtil.<TPDDomain>safeDeepCopy(
				this.config.getDomain(name));
	}

	@Override
	public List<TPDArrayUser> getUsers() 
	{
		if (errorInjected("getUsers")) return null;
    	
		// Users are copied; getCachedArrayUsers below is the same call with the same counter.
		return ConfigUtil.safeDeepCopy(
				this.config.getUsers());
	}

	public List<TPDArrayUser> getCachedArrayUsers() 
	{
		return getUsers();
	}

	public TPDArrayUser getUser(String name) 
	{
		// The "getUser" key is the one that clears WAIT_FOR_CACHE_UPDATE inside errorInjected and
		// so turns random failures back on.
		if (errorInjected("getUser")) return null;
    	
		return ConfigUtil.<TPDArrayUser>safeDeepCopy(this.config.getUserByName(name));
	}

	@Override
	public List<TPDUserConnection> getUserConnectionsDirectFromArray() 
	{
		// Counted under getUserConnections; the cached variant below runs the same call and
		// counter.
		if (errorInjected("getUserConnections")) return null;
    	
		return ConfigUtil.safeDeepCopy(
				this.config.getUserConnections());
	}

	public List<TPDUserConnection> getCachedUserConnections() 
	{
		return getUserConnectionsDirectFromArray();
	}

	public List<TPDRbacRole> getRbacRoles() {
		if (errorInjected("getRbacRoles")) return null;
    	
		// RBAC roles are returned without a copy.
		return this.config.getRbacRoles();
	}

	@Override
	public List<TPDAlert> getAlerts() 
	{
		if (errorInjected("getAlerts")) return null;
    	
		// Alerts are copied before being returned.
		return ConfigUtil.safeDeepCopy(this.config.getAlerts());
	}

	public List<TPDAlert> getServiceAlerts() 
	{
		return null;
	}

	@Override
	public List<TPDEvent> getLastEvents(int seconds) 
	{
		if (errorInjected("getLastEvents")) return null;
    	
		// The seconds window is passed to the configuration and the matching events are copied.
		return ConfigUtil.safeDeepCopy(this.config.getLastEvents(seconds));
	}

	public List<TPDEvent> getEvents(Calendar start, Calendar end, int max) 
	{
		if (errorInjected("getEvents")) return null;
    	
		// start, end and max are passed to the configuration's event query; the result is copied.
		return ConfigUtil.safeDeepCopy(
				this.config.getEvents(start, end, max));
	}

	public List<TPDPortStatsRecord> getPortsStats() 
	{
		// Stats records are returned as the configuration holds them, without safeDeepCopy;
		// several of these port-stat getters skip error injection entirely.
		return this.config.getPortStats();
	}

	public TPDPortStatsRecord getPortStats(TPDLpid lpid) 
	{
		return this.config.getPortStats(lpid);
	}

	public List<TPDPortStatsRecord> getPeerPortStats() 
	{
		// Unlike the other port-stat getters here, peer port stats go through error injection.
		if (errorInjected("getPeerPortStats")) return null;
    	
		return this.config.getPeerPortStats();
	}
	
	public List<TPDRcipStatsRecord> getRcipPortsStats() 
	{
		return this.config.getRcipPortStats();
	}

	public List<TPDRcipStatsRecord> getFsPortsStats() 
	{
		return this.config.getFsPortStats();
	}

	public TPDRcipStatsRecord getRcipPortStats(TPDLpid lpid) 
	{
		return this.config.getRcipPortStats(lpid);
	}

	public TPDRcipStatsRecord getFsPortStats(TPDLpid lpid) 
	{
		return this.config.getFsPortStats(lpid);
	}

	public List<TPDDiskStatsRecord> getDisksStats() 
	{
		if (errorInjected("getDisksStats")) return null;
    	
		// Disk stats and the single-disk lookup below each have their own counter key.
		return this.config.getDisksStats();
	}

	public TPDDiskStatsRecord getDiskStats(long diskID) 
	{
		if (errorInjected("getDiskStats")) return null;
    	
		return this.config.getDiskStats(diskID);
	}

	@Override
	public List<TPDVolumeStatsRecord> getVolumesStats() 
	{
		if (errorInjected("getVolumesStats")) return null;
    	
		// Volume stats list, also the source scanned by getVolumeStats.
		return this.config.getVolStats();
	}

	public TPDVolumeStatsRecord getVolumeStats(String volName) 
	{
		if (errorInjected("getVolumeStats")) return null;
    	
		if (volName == null)
		{
			throw new InvalidParameterException();
		}
		// Linear scan over all volume stats; the first record whose name equals volName is
		// returned as is, or null if none matches. Injection is checked before the null-name test.
		for (TPDVolumeStatsRecord volStat : this.config.getVolStats())
		{
			if (volName.equals(volStat.getName()))
			{
				return volStat;
			}
		}
		return null;
	}

	public List<TPDLdStatsRecord> getLdsStats() 
	{
		if (errorInjected("getLdsStats")) return null;
    	
		// LD stats come from the configuration; the single-LD form below uses its own key.
		return this.config.getLdsStats();
	}

	public TPDLdStatsRecord getLdStats(String ldName) 
	{
		if (errorInjected("getLdStats")) return null;
    	
		return this.config.getLdStats(ldName);
	}

	public List<TPDVlunStatsRecord> getVlunsStats() 
	{
		if (errorInjected("getVlunsStats")) return null;
    	
		// VLUN stats list from the configuration.
		return this.config.getVlunsStats();
	}

	public TPDVlunStatsRecord getVlunStats(final TPDLpid lpid, final String hostName,
			final String volumeName) 
	{
		if (errorInjected("getVlunStats")) return null;
    	
		// The record for one port, host and volume combination, as resolved by the configuration.
		return this.config.getVlunStats(lpid, hostName, volumeName);
	}

	public List<TPDNodeLinksStatsRecord> getNodesLinksStats() 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDNodeXcbQueue> getXcbQueue(long nodeID) 
	{
		throw new UnsupportedOperationException();
	}

	public List<TPDVolumesCmpStatsRecord> getVolumesCmpStats() 
	{
		if (errorInjected("getVolumesCmpStats")) return null;
    	
		// Compression stats per volume; the single-volume form below has its own key.
		return this.config.getVolumesCmpStats();
	}

	public TPDVolumesCmpStatsRecord getVolumeCmpStats(String volName) 
	{
		if (errorInjected("getVolumeCmpStats")) return null;
    	
		return this.config.getVolumeCmpStats(volName);
	}

	@Override
	public List<TPDNodeCmpStatsRecord> getNodesCmpStats() 
	{
		if (errorInjected("getNodesCmpStats")) return null;
    	
		// Node stats getters each go through their own counter key and return the configuration's
		// records directly.
		return this.config.getNodesCmpStats();
	}
	
	@Override
	public List<TPDNodeCpuStatsRecord> getNodesCpuStats() 
	{
		if (errorInjected("getNodesCpuStats")) return null;
    	
		return this.config.getNodesCpuStats();
	}
	
	@Override
	public List<TPDNodeCpuMemStatsRecord> getNodesCpuMemoryStats() 
	{
		if (errorInjected("getNodesCpuMemoryStats")) return null;
    	
		return this.config.getNodesCpuMemoryStats();
	}
	
	@Override
	public List<TPDArrayTask> getTasks() 
	{
		if (errorInjected("getTasks")) return null;
    	
		// All tasks, copied.
		return ConfigUtil.safeDeepCopy(
				this.config.getTasks());
	}

	public List<TPDArrayTask> getTasks(long hours) 
	{
		// Both hour-bounded variants are counted under getTasks, shared with the unbounded form,
		// and make the same configuration query, so the IncludeSystem variant returns the same
		// tasks as getTasks(hours).
		if (errorInjected("getTasks")) return null;
    	
		return ConfigUtil.safeDeepCopy(
				this.config.getTasks(hours));
	}

	public List<TPDArrayTask> getTasksIncludeSystem(long hours) 
	{
		if (errorInjected("getTasks")) return null;
    	
		return ConfigUtil.safeDeepCopy(
				this.config.getTasks(hours));
	}

	public String getTaskDetails(long id) 
	{
		if (errorInjected("getTaskDetails")) return null;
    	
		// Negative IDs throw InvalidParameterException, while 0 is accepted. Injection is checked
		// first.
		if (id < 0)
		{
			throw new InvalidParameterException();
		}
		return this.config.getTaskDetails(id);
	}

	public TPDArrayTask getTask(long id) {
		if (errorInjected("getTask")) return null;
    	
		if (id < 0)
		{
			// Same ID rule as getTaskDetails: negative IDs throw after the injection check.
			throw new InvalidParameterException();
		}
		return this.config.getTask(id);
	}

	@Override
	public List<TPDScheduleTask> getScheduleTasks() 
	{
		if (errorInjected("getScheduleTasks")) return null;
    	
		// Scheduled tasks are copied before being returned.
		return ConfigUtil.safeDeepCopy(this.config.getScheduleTasks());
	}

	@Override
	public List<String> getScheduleCommands() 
	{
		if (errorInjected("getScheduleCommands")) return null;

		// The commands allowed in schedules come from the auth data tracker, not from the
		// configuration.
		return this.mimickerDataTranslatorFacade.getTclAuthDataTracker().getSchedulerOperations();
	}

	@Override
	public TPDRemoteCopy getRemoteCopy() 
	{
		if (errorInjected("getRemoteCopy")) return null;
    	
		// The array's remote copy setup, copied; null when none is configured.
		return ConfigUtil.<TPDRemoteCopy>safeDeepCopy(this.config.getRemoteCopy());
	}

	public List<TPDRemoteCopyTarget> getRemoteCopyTargets() 
	{
		if (errorInjected("getRemoteCopyTargets")) return null;
    	
		// Null when the configuration has no remote copy; otherwise its targets are copied.
		return (this.config.getRemoteCopy() == null) ?
				null :
					ConfigUtil.safeDeepCopy(
							this.config.getRemoteCopy().getTargets());	
	}

	public List<TPDIscsiStatsRecord> getIscsiStats() 
	{
		if (errorInjected("getIscsiStats")) return null;
    	
		// Both iSCSI stats getters share the getIscsiStats counter.
		return this.config.getIscsiStats();
	}

	public TPDIscsiStatsRecord getIscsiStats(TPDLpid lpid) 
	{
		if (errorInjected("getIscsiStats")) return null;
    	
		return this.config.getIscsiStats(lpid);
	}
	
	@Override
	public List<TPDIscsiSessionStatsRecord> getIscsiSessionStats() 
	{
		if (errorInjected("getIscsiSessionStats")) return null;
    	
		// iSCSI session stats for all ports, returned without a copy.
		return this.config.getIscsiSessionStats();
	}

	public List<TPDIscsiSessionStatsRecord> getIscsiSessionStats(TPDLpid lpid) 
	{
		throw new UnsupportedOperationException();
	}

	public TPDIscsiSessionStatsRecord getIscsiSessionStats(TPDLpid lpid, String iscsiName) 
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public List<TPDObjectSet> getObjSets() 
	{
		if (errorInjected("getObjSets")) return null;
    	
		// Object sets of every type, copied.
		return ConfigUtil.safeDeepCopy(
				this.config.getObjSets());
	}

	public List<TPDObjectSet> getHostSets() 
	{
		// Counted under getObjSets, the same key as getObjSets and the volume and domain set
		// getters. Keeps only HOST sets, each copied on its own; with no match the result is an
		// empty list, not null.
		if (errorInjected("getObjSets")) return null;
    	
		List<TPDObjectSet> sets = new ArrayList<TPDObjectSet>();
		this.config.getObjSets().forEach((objSet)-> {
			if (objSet.getType() == TPDObjectSetType.HOST)
			{
				sets.add(ConfigUtil.<TPDObjectSet>safeDeepCopy(objSet));
			}
		});
		return sets;
	}

	public List<TPDObjectSet> getVolumeSets() 
	{
		// Same as getHostSets but keeps VOLUME sets, also under the getObjSets counter.
		if (errorInjected("getObjSets")) return null;
    	
		List<TPDObjectSet> sets = new ArrayList<TPDObjectSet>();
		this.config.getObjSets().forEach((objSet)-> {
			if (objSet.getType() == TPDObjectSetType.VOLUME)
			{
				sets.add(ConfigUtil.<TPDObjectSet>safeDeepCopy(objSet));
			}
		});
		return sets;
	}

	public List<TPDObjectSet> getDomainSets() 
	{
		// Same filter for DOMAIN sets, also counted under getObjSets.
		if (errorInjected("getObjSets")) return null;
    	
		List<TPDObjectSet> sets = new ArrayList<TPDObjectSet>();
		this.config.getObjSets().forEach((objSet)-> {
			if (objSet.getType() == TPDObjectSetType.DOMAIN) {
				sets.add(ConfigUtil.<TPDObjectSet>safeDeepCopy(objSet));
			}
		});
		return sets;
	}

	public TPDRemoteCopyLinkStatsRecord getRemoteCopyLinksStats() 
	{
		if (errorInjected("getRemoteCopyLinksStats")) return null;
    	
		// Remote copy link stats come from the configuration unchanged.
		return this.config.getRemoteCopyLinksStats();
	}

	public List<TPDRCopyVolumeStatsRecord> getRemoteCopyVolumesStats(TPDRCopyVolumeStatsParams params) 
	{
		if (errorInjected("getRemoteCopyVolumesStats")) return null;
    	
		// The params object is passed through to the configuration's query.
		return this.config.getRemoteCopyVolumesStats(params);
	}

	public List<TPDFCoEStatsRecord> getFCoEStats() 
	{
		if (errorInjected("getFCoEStats")) return null;
    	
		// Both FCoE stats getters share the getFCoEStats counter.
		return this.config.getFCoEStats();
	}

	public TPDFCoEStatsRecord getFCoEStats(TPDLpid lpid) 
	{
		if (errorInjected("getFCoEStats")) return null;
    	
		return this.config.getFCoEStats(lpid);
	}

	@Override
	public List<TPDAOConfiguration> getAdaptiveOptimizationConfigs() 
	{
		if (errorInjected("getAdaptiveOptimizationConfigs")) return null;
    	
		// Adaptive optimization configurations are copied.
		return ConfigUtil.safeDeepCopy(this.config.getAdaptiveOptimizationConfigs());
	}

	public Calendar getCurrentDate() throws TPDException 
	{
		// The real current time of this JVM, not a clock of the simulated array.
		return Calendar.getInstance();
	}

	public void locateArray(TPDLocateSys locate) throws TPDException 
	{
		// No error injection. After the change, system, node and cage are polled.
		this.config.locateArray(locate);
		executePollNow(
				TPDEventComponentType.SYSTEM,
				TPDEventComponentType.NODE,
				TPDEventComponentType.CAGE);
	}

	@Override
	public void setSystem(TPDSetSys setsys) throws TPDException 
	{
		// Mutators throw on an injected error instead of returning null, so the configuration is
		// left untouched.
		if (errorInjected("setSystem")) {
			throw new TPDOperationException("comm error");	
		}
		
		this.config.setSystem(setsys);
		executePollNow(
				TPDEventComponentType.SYSTEM);
	}

	/**
	 * Simulates two-phase encryption control. The license is checked first. The requested mode is
	 * then validated against the current status: enabling is refused only when encryption is
	 * already on with the same key location, and every other mode needs encryption on. Start
	 * phases return a generated key string. ENABLE_FINISH, ENABLE_FINISH_EKM, REKEY_FINISH and
	 * RESTORE create and fire a system task and return its ID. BACKUP_FINISH returns null.
	 */
	public String controlEncryption(TPDSysEncryptionOp op) throws TPDException 
	{
		String result = null;
		boolean generateTask = false;

		if (!this.config.getArray().getLicense().isDAREncryptionEnabled()) {
			throw new TPDException("Not Licensed for DAR Encryption");
		}
		
		// The status object fetched here is the one changed in place by the steps below.
		TPDSysEncryptionStatus encryptionStatus = this.config.getEncryptionStatus();
		TPDControlEncryptionMode encryptionMode = op.getOperation();

		// Because only the same key location is refused, enabling EKM while LKM is active, or the
		// reverse, passes and later switches the key location.
		if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_START)) {
			//Verify encryption isn't already enabled:
			if (encryptionStatus.isEnabled() && encryptionStatus.getKeyLocation().equals("LKM")) {
				throw new TPDException("encryption already enabled for LKM");
			}
		} else if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_START_EKM)) {
			//Verify encryption isn't already enabled:
			if (encryptionStatus.isEnabled() && encryptionStatus.getKeyLocation().equals("EKM")) {
				throw new TPDException("encryption already enabled for EKM");
			}
		} else {
			//Verify something is enabled
			if (!encryptionStatus.isEnabled()) {
				throw new TPDException("encryption not enabled");
			}
		}
		
		switch (encryptionMode) {
			case ENABLE_START:
			case ENABLE_START_EKM:
			case REKEY_START:
			case BACKUP_START:
				// Start phases must be given a TPDSysEncryptionGenerateKey, or the cast throws
				// ClassCastException. The password must be 6 to 31 characters long, so "abcdef"
				// passes and a 32-character one is refused.
				String pw = ((TPDSysEncryptionGenerateKey)op).getPassword();
				if (pw == null) {
					throw new TPDException("password between 6 and 31 characters required");
				} else if ((pw.length() < 6) || (pw.length() > 31)) {
					throw new TPDException("password must be between 6 and 31 characters");
				}
				// Every start phase marks the backup as not saved; the matching finish phase marks
				// it saved again.
				encryptionStatus.setBackupSaved(false);
				
				if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_START)) {
					encryptionStatus.setEncryptionEnabled(true);
					encryptionStatus.setKeyLocation("LKM");	
				}
				if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_START_EKM)) {
					encryptionStatus.setEncryptionEnabled(true);
					encryptionStatus.setKeyLocation("EKM");
				}
				// The returned key string embeds the array serial, the array UID and the password
				// in hex; see generateFakeEncryptionKey.
				result = generateFakeEncryptionKey(this.config.getArray(), pw);
				break;
						
			case ENABLE_FINISH:
			case ENABLE_FINISH_EKM:
			case REKEY_FINISH:
			case BACKUP_FINISH:
				if (encryptionStatus.IsBackupSaved()) {
					throw new TPDException(
						"backup not saved. " + encryptionMode.toString().toLowerCase().replace("finish", "start") +
						" must succeed before " + encryptionMode.toString().toLowerCase() + " is executed");
				}
				// Marks the backup saved. Backup finish needs no task; every other finish phase
				// gets one.
				encryptionStatus.setBackupSaved(true);

				if (!encryptionMode.equals(TPDControlEncryptionMode.BACKUP_FINISH)) {
					generateTask = true;
				}
				break;
				
			case RESTORE:
				// RESTORE does not go through a start phase here and only generates a task.
				generateTask = true;
				break;
				
			default:
				throw new TPDException("unsupported TPDControlEncryptionMode: " +
						((encryptionMode == null) ? "null" : encryptionMode.toString().toLowerCase()));
		}
		
		if (generateTask) {
			// The task is named "controlencryption " plus the lowercased mode, added to the
			// configuration's task list under the configured user name, and fired at once; its ID
			// replaces any result string.
			TPDArrayTask task = MimickerArrayTaskFactory.createTask("controlencryption " + encryptionMode.toString().toLowerCase(), 
					"system_task", this.config.getArray().getArrayUID(),
					this.config.getTasks(),
					this.config.getDataTrackerInfo(),
					this.config.getUserName());
			long taskId = task.getID();
			MimickerArrayTaskFactory.fireTask(taskId, this.config.getTasks(), true);
			result = Long.toString(taskId);
		}
		
		// Exactly the task-generating modes also poll TASK so the new task is seen; all other
		// modes poll only SYSTEM.
		if (encryptionMode.equals(TPDControlEncryptionMode.ENABLE_FINISH) ||
			encryptionMode.equals(TPDControlEncryptionMode.ENABLE_FINISH_EKM) ||
			encryptionMode.equals(TPDControlEncryptionMode.REKEY_FINISH) || 
			encryptionMode.equals(TPDControlEncryptionMode.RESTORE)) {
			executePollNow(
					TPDEventComponentType.TASK,
					TPDEventComponentType.SYSTEM);
		} else {
			executePollNow(
					TPDEventComponentType.SYSTEM);
		}
		
		return result;
	}
	
	/**
	 * Builds the key string by joining a fixed prefix, a serial field, the lowercased array UID
	 * and a password field. Any exception, for example the NullPointerException from a null array,
	 * is wrapped in a TPDException that names the array, or "null".
	 */
	private static String generateFakeEncryptionKey(TPDStorageArray array, String pw) throws TPDException {
		try {
			String backupVerAndState = "00040001   ";
			String arraySn = "1699576";
			// Left-justifies the serial to 16 characters, turns every space into '0', and
			// lowercases the result, so serial "ABC123" becomes "abc1230000000000". Longer serials
			// are not cut.
			String snField = String.format("%-16s", array.getSerialNumber()).replace(' ', '0').toLowerCase();
			String wwnField = array.getUID().toLowerCase();
			StringBuffer pwHexBuff = new StringBuffer();
			char[] chars = pw.toCharArray();
			for (int i = 0; i < chars.length; i++) {
				// Each character becomes its hex code with no fixed width, so "secret" gives 73 65
				// 63 72 65 74, joined as "736563726574".
				pwHexBuff.append(Integer.toHexString(chars[i]));
			}
			// Right-justifies to 32 with leading zeros, so "736563726574" becomes 20 zeros
			// followed by it. A password over 16 characters gives more than 32 hex digits, which
			// %32s keeps in full.
			String pwField = String.format("%32s", pwHexBuff.toString()).replace(' ', '0').toLowerCase();
			
			return backupVerAndState + snField + wwnField + pwField;
		} catch (Exception e) {
			String name = (array == null ? "null" : array.getName());
			throw new TPDException("Error generating fake encryption key for array: " + name, e);
		}
	}

	public TPDSysEncryptionStatus getEncryptionStatus() throws TPDException {
		// No error injection. controlEncryption, setEKMConfig and checkEKMConfig all work on the
		// status returned by this configuration call.
		return this.config.getEncryptionStatus();
	}

    /**
     * Mutators from here on mostly follow one pattern: injection check that throws
     * TPDOperationException, a call into the configuration, then a targeted poll. If the
     * configuration throws, no poll happens.
     */
    public void setLicense(TPDBaseOp license) throws TPDException {
        if (errorInjected("setLicense"))
            throw new TPDOperationException(" comm error");

        config.setLicense(license);
        executePollNow(TPDEventComponentType.LICENSE);
    }

    public List<TPDLicenseFeature> getLicenseFeatures(String rawLicense) throws TPDException {
        if (errorInjected("getLicenseFeatures"))
            throw new TPDOperationException(" comm error");

        // Features are parsed from the given raw license by the configuration and copied.
        return ConfigUtil.safeDeepCopy(config.getLicenseFeatures(rawLicense));
    }

    public TPDLicense getSystemLicense(final String rawLicense) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public int getLicenseDiskLimit(final String rawLicense) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public String getRawLicense() throws TPDException {
        if (errorInjected("getRawLicense"))
            throw new TPDOperationException(" comm error");

        // The raw license text as the configuration stores it.
        return config.getRawLicense();
    }

    @Override
    public Map<String, List<String>> getAuthParams() throws TPDException {
        if (errorInjected("getAuthParams"))
            throw new TPDOperationException(" comm error");

        // Auth parameters, each name mapped to its list of values.
        return config.getAuthParams();
    }

    public void setAuthParam(TPDSingleParamOp value) throws TPDException {
        // Counted under setSingleAuthParam, a different key from the map overload's setAuthParam.
        if (errorInjected("setSingleAuthParam"))
            throw new TPDOperationException("comm error");
        config.setAuthParam(value);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void setAuthParam(TPDSetAuthMapParam param) throws TPDException {
        if (errorInjected("setAuthParam"))
            throw new TPDOperationException("comm error");
        config.setAuthParam(param);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void clearAuthParam(TPDBaseOp name) throws TPDException {
        if (errorInjected("clearAuthParam"))
            throw new TPDOperationException("comm error");
        // Auth parameter changes all poll AUTHORIZATION so the new settings are picked up.
        config.clearAuthParam(name);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void clearAuthParams(TPDBaseListOp names) throws TPDException {
        if (errorInjected("clearAuthParams"))
            throw new TPDOperationException("comm error");
        config.clearAuthParams(names);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void clearAllAuthParams() throws TPDException {
        if (errorInjected("clearAllAuthParams"))
            throw new TPDOperationException("comm error");
        config.clearAllAuthParams();
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public boolean checkPassword(String user, String password, List<String> messages) throws TPDException {
        // True only for a non-null password equal to getPassword(user). An unknown user makes
        // getPassword return null, so the comparison is false. messages is left untouched.
        return ((password != null) && password.equals(getPassword(user)));
    }

    public String getPassword(String user) throws TPDException {
        // Unknown users map to null; known users without a stored password get the fixed fallback
        // string.
        TPDArrayUser userByName = config.getUserByName(user);
        // users without an explicit password fall back to the default password
        return (userByName == null) ? null : (userByName.getPassword() == null) ? "default-password" : userByName
                .getPassword();
    }

    public void clearLdapConfig() throws TPDException {
        if (errorInjected("clearLdapConfig"))
            throw new TPDOperationException("comm error");
        // LDAP changes poll AUTHORIZATION, like the auth parameter calls.
        config.clearLdapConfig();
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    @Override
    public TPDLdapConfig getLdapConfig() throws TPDException {
        if (errorInjected("getLdapConfig"))
            throw new TPDOperationException("comm error");

        final TPDLdapConfig tpdLdapConfig = config.getLdapConfig();
        // A missing LDAP configuration and one with no parameters are both reported as null, so
        // callers need only one absence check.
        if (tpdLdapConfig == null || tpdLdapConfig.getParams().size() == 0)
            return null;

        return ConfigUtil.safeDeepCopy(tpdLdapConfig);
    }

    public void saveLdapConfig(TPDUpdateLdapConfig updateLdapConfigconfig) throws TPDException {
        if (errorInjected("saveLdapConfig"))
            throw new TPDOperationException("comm error");
        // The update request is handed to the configuration as is; AUTHORIZATION is then polled.
        config.saveLdapConfig(updateLdapConfigconfig);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void locateCage(TPDLocateCage locatecage) throws TPDException {
        if (errorInjected("locateCage"))
            throw new TPDOperationException("comm error");
        config.locateCage(locatecage);
        // Locating a cage polls PORT as well as CAGE.
        executePollNow(TPDEventComponentType.CAGE, TPDEventComponentType.PORT);
    }

    public void setCage(TPDSetCage setcage) throws TPDException {
        if (errorInjected("setCage"))
            throw new TPDOperationException("comm error");
        // Cage settings change only CAGE state here.
        config.setCage(setcage);
        executePollNow(TPDEventComponentType.CAGE);
    }

    public void setNode(TPDSetNode setnode) throws TPDException {
        if (errorInjected("setNode"))
            throw new TPDOperationException("comm error");
        // Node settings, node locate and the node component locates below poll NODE.
        config.setNode(setnode);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNode(TPDLocateNode locatenode) throws TPDException {
        if (errorInjected("locateNode"))
            throw new TPDOperationException("comm error");
        config.locateNode(locatenode);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNodeBattery(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodeBattery"))
            throw new TPDOperationException("comm error");
        config.locateNodeBattery(locateOp);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNodeDrive(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodeDrive"))
            throw new TPDOperationException("comm error");
        config.locateNodeDrive(locateOp);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNodeFan(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodeFan"))
            throw new TPDOperationException("comm error");
        config.locateNodeFan(locateOp);
        // The fan locate polls SYSTEM, unlike the other node component locates, which poll NODE.
        executePollNow(TPDEventComponentType.SYSTEM);
    }

    public void locateNodePciSlot(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodePciSlot"))
            throw new TPDOperationException("comm error");
        config.locateNodePciSlot(locateOp);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNodePowerSupply(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodePowerSupply"))
            throw new TPDOperationException("comm error");
        config.locateNodePowerSupply(locateOp);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void setBattery(TPDSetBattery setbat) throws TPDException {
        if (errorInjected("setBattery"))
            throw new TPDOperationException("comm error");
        config.setBattery(setbat);
        // Battery settings are polled as part of NODE.
        executePollNow(TPDEventComponentType.NODE);
    }

    @Override
    public void createHost(TPDCreateHost createhost) throws TPDException {
        // Counter key from MimickerProps.CREATE_FCHOST; host changes below poll HOST.
        if (errorInjected(MimickerProps.CREATE_FCHOST.getPropertyName()))
            throw new TPDOperationException("comm error");
        config.createHost(createhost);
        executePollNow(TPDEventComponentType.HOST);
    }

    public void addPath(TPDAddPath addpath) throws TPDException {
        if (errorInjected("addPath"))
            throw new TPDOperationException("comm error");
        // Adding and removing paths change host state, so HOST is polled.
        config.addPath(addpath);
        executePollNow(TPDEventComponentType.HOST);
    }

    public void removePath(TPDRemovePath rempath) throws TPDException {
        if (errorInjected("removePath"))
            throw new TPDOperationException("comm error");
        config.removePath(rempath);
        executePollNow(TPDEventComponentType.HOST);
    }

    @Override
    public void modifyHost(TPDSetHost sethost) throws TPDException {
        // Counter key from MimickerProps.MODIFY_HOST.
        if (errorInjected(MimickerProps.MODIFY_HOST.getPropertyName()))
            throw new TPDOperationException("comm error");
        config.modifyHost(sethost);
        executePollNow(TPDEventComponentType.HOST);
    }

    @Override
    public void deleteHost(TPDBaseOp removehost) throws TPDException {
        if (errorInjected(MimickerProps.DELETE_HOST.getPropertyName()))
            throw new TPDOperationException("comm error");
        // Host removal also polls OBJECT_SET, the component type of host sets.
        config.deleteHost(removehost);
        executePollNow(TPDEventComponentType.HOST, TPDEventComponentType.OBJECT_SET);
    }

    public void setCHAP(TPDSetHostChap sethostchap) throws TPDException {
        if (errorInjected("setCHAP"))
            throw new TPDOperationException("comm error");
        // Setting and clearing CHAP both poll HOST.
        config.setCHAP(sethostchap);
        executePollNow(TPDEventComponentType.HOST);
    }

    public void clearCHAP(TPDSetHostChapClear sethostchap) throws TPDException {
        if (errorInjected("clearCHAP"))
            throw new TPDOperationException("comm error");
        config.clearCHAP(sethostchap);
        executePollNow(TPDEventComponentType.HOST);
    }

    public void setHostAgent(TPDSetHostAgent sethostagent) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void createDomain(TPDCreateDomain createDomain) throws TPDException {
        if (errorInjected("createDomain"))
            throw new TPDOperationException("comm error");

        // Domain changes, including moves, poll DOMAIN.
        config.createDomain(createDomain);
        executePollNow(TPDEventComponentType.DOMAIN);
    }

    public void removeDomain(TPDBaseOp removeDomain) throws TPDException {
        if (errorInjected("removeDomain"))
            throw new TPDOperationException("comm error");

        config.removeDomain(removeDomain);
        executePollNow(TPDEventComponentType.DOMAIN);
    }

    public void updateDomain(TPDSetDomain setDomain) throws TPDException {
        if (errorInjected("updateDomain"))
            throw new TPDOperationException("comm error");

        config.updateDomain(setDomain);
        executePollNow(TPDEventComponentType.DOMAIN);
    }

    public void domainMove(TPDMoveToDomain domainMove) throws TPDException {
        if (errorInjected("domainMove"))
            throw new TPDOperationException("comm error");

        config.domainMove(domainMove);
        executePollNow(TPDEventComponentType.DOMAIN);
    }

    public TPDObjectsChangeDomain checkDomainMove(TPDMoveToDomain checkDomainMove) throws TPDException {
        if (errorInjected("checkDomainMove"))
            throw new TPDOperationException("comm error");

        // Returns the configuration's TPDObjectsChangeDomain result and polls nothing.
        return config.checkDomainMove(checkDomainMove);
    }

    @Override
    public void createUser(TPDCreateUser createUser) throws TPDException {
        if (errorInjected("createUser"))
            throw new TPDOperationException("comm error");
        // Passes this array's UID along with the request; user changes poll USER.
        config.createUser(createUser, config.getArray().getArrayUID());
        executePollNow(TPDEventComponentType.USER);
    }

    public void setPassword(TPDSetPassword setPassword) throws TPDException {
        if (errorInjected("setPassword"))
            throw new TPDOperationException("comm error");
        // Password and user changes poll USER.
        config.setPassword(setPassword);
        executePollNow(TPDEventComponentType.USER);
    }

    @Override
    public void removeUser(TPDBaseOp removeUser) throws TPDException {
        if (errorInjected("removeUser"))
            throw new TPDOperationException("comm error");
        config.removeUser(removeUser);
        executePollNow(TPDEventComponentType.USER);
    }

    public void setUser(TPDSetUser setUser) throws TPDException {
        if (errorInjected("setUser"))
            throw new TPDOperationException("comm error");
        config.setUser(setUser);
        executePollNow(TPDEventComponentType.USER);
    }

    public void dropUserConnection(TPDRemoveUserConn connection) throws TPDException {
        if (errorInjected("dropUserConnection"))
            throw new TPDOperationException("comm error");
        // Dropping a connection polls USER_CONNECTION, not USER.
        config.dropUserConnection(connection);
        executePollNow(TPDEventComponentType.USER_CONNECTION);
    }

    public void setAlerts(TPDSetAlert setAlert) throws TPDException {
        // The counter key "set Alerts" contains a space, so getInvocations must be asked with
        // exactly that string; removeAlerts uses "remove Alerts".
        if (errorInjected("set Alerts"))
            throw new TPDOperationException("comm error");
        config.setAlerts(setAlert);
        executePollNow(TPDEventComponentType.ALERT);
    }

    public void removeAlerts(TPDRemoveAlert remAlert) throws TPDException {
        if (errorInjected("remove Alerts"))
            throw new TPDOperationException("comm error");
        config.removeAlerts(remAlert);
        executePollNow(TPDEventComponentType.ALERT);
    }

    public long tuneSystem(TPDTuneSystem tune) throws TPDException {
        // Injection is checked before authorization, so an injected error is counted even for
        // users lacking permission. A refused authorization stops the call before the
        // configuration changes.
        if (errorInjected("tuneSystem"))
            throw new TPDOperationException("comm error");
        enforceAuthorization(TPDOperation.TUNE_SYSTEM);
        // The configuration's task ID is returned after TASK and SYSTEM are polled.
        final long taskId = config.tuneSystem(tune);

        executePollNow(TPDEventComponentType.TASK, TPDEventComponentType.SYSTEM);
        return taskId;
    }

    public long updateSnapspace() throws TPDException {
        // The counter key "updateSnapSpace" differs in case from the method name.
        if (errorInjected("updateSnapSpace"))
            throw new TPDOperationException("comm error");
        final long taskId = config.updateSnapSpace();

        executePollNow(TPDEventComponentType.TASK, TPDEventComponentType.SYSTEM);
        return taskId;
    }

    public Optional<TPDEstimatedSpace> getCachedEstimatedSpace(TPDLdSettingsOp ldSettings) throws TPDException {
        if (errorInjected("getEstimatedSpace"))
            throw new TPDOperationException("comm error");
        // Optional.ofNullable turns a missing estimate into Optional.empty(). All three estimate
        // getters share the getEstimatedSpace counter.
        return Optional.ofNullable(ConfigUtil.safeDeepCopy(config.getEstimatedSpace(ldSettings)));
    }

    public TPDBaseObject getEstimatedSpace(TPDLdSettingsOp ldSettings) throws TPDException {
        if (errorInjected("getEstimatedSpace"))
            throw new TPDOperationException("comm error");
        // Estimate for LD settings, copied.
        return ConfigUtil.safeDeepCopy(config.getEstimatedSpace(ldSettings));
    }

    public TPDBaseObject getEstimatedSpace(String diskPattern) throws TPDException {
        if (errorInjected("getEstimatedSpace"))
            throw new TPDOperationException("comm error");
        // Estimate for a disk pattern, copied.
        return ConfigUtil.safeDeepCopy(config.getEstimatedSpace(diskPattern));
    }

    public void createLd(TPDCreateLd createLd) throws TPDException {
        if (errorInjected("createLd"))
            throw new TPDOperationException("comm error");
    }

    public void removeLd(TPDRemoveLd removeLd) throws TPDException {
        if (errorInjected("removeLd"))
            throw new TPDOperationException("comm error");

        // Removing a logical disk polls LDs, system disks and capacity.
        config.removeLd(removeLd);

        executePollNow(TPDEventComponentType.LOGICAL_DISK,
                TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY
        );
    }

    public void removeTemplate(TPDBaseOp baseOp) throws TPDException {
        if (errorInjected("removeTemplate"))
            throw new TPDOperationException("comm error");
        // Template removal and the LD template calls below poll TEMPLATE only.
        config.removeTemplate(baseOp);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    public void createTemplate(TPDCreateSetTemplateLd createLdTemplate) throws TPDException {
        // LD templates count under createTemplateLd and modifyTemplateLd; the CPG and volume
        // template overloads use their own keys.
        if (errorInjected("createTemplateLd"))
            throw new TPDOperationException("comm error");

        config.createTemplate(createLdTemplate);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    public void modifyTemplate(TPDCreateSetTemplateLd setLdTemplate) throws TPDException {
        if (errorInjected("modifyTemplateLd"))
            throw new TPDOperationException("comm error");

        config.modifyTemplate(setLdTemplate);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    public void createCpg(TPDCreateCpg createCpg) throws TPDException {
        if (errorInjected("createCpg"))
            throw new TPDOperationException("comm error");
        // CPG creation polls CPG, system disks and capacity.
        config.createCpg(createCpg);
        executePollNow(TPDEventComponentType.CPG,
                TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY);
    }

    public void modifyCpg(TPDSetCpg setCpg) throws TPDException {
        if (errorInjected("modifyCpg"))
            throw new TPDOperationException("comm error");
        config.modifyCpg(setCpg);
        // Modifying a CPG also polls FS_FSP.
        executePollNow(TPDEventComponentType.CPG,
                TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY,
                TPDEventComponentType.FS_FSP);
    }

    public void removeCpg(TPDBaseOp removeCpg) throws TPDException {
        if (errorInjected("removeCpg"))
            throw new TPDOperationException("comm error");
        // CPG removal polls the same types as creation.
        config.removeCpg(removeCpg);
        executePollNow(TPDEventComponentType.CPG,
                TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY
        );
    }

    public void unassignFromCpg(TPDUnassignFromCpg unassignFromCpg) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void createTemplate(TPDCreateSetTemplateCpg createCpgTemplate) throws TPDException {
        if (errorInjected("createTemplateCpg"))
            throw new TPDOperationException("comm error");

        // CPG templates poll TEMPLATE only.
        config.createTemplate(createCpgTemplate);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    public void modifyTemplate(TPDCreateSetTemplateCpg setCpgTemplate) throws TPDException {
        if (errorInjected("modifyTemplateCpg"))
            throw new TPDOperationException("comm error");

        config.modifyTemplate(setCpgTemplate);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    public void compactCpg(TPDCompactCpg compactCpg) throws TPDException, TPDWarning {
        if (errorInjected("compactCpg"))
            throw new TPDOperationException("comm error");

        // Compaction polls CPG only.
        config.compactCpg(compactCpg);
        executePollNow(TPDEventComponentType.CPG);
    }

    public void scheduleCompactCpg(TPDCompactCpg compactCpg, TPDCreateSchedule createSchedule) throws TPDException {
        if (errorInjected("scheduleCompactCpg"))
            throw new TPDOperationException("comm error");

        // Scheduling compaction also polls SCHEDULER and TASK, since a schedule is added.
        config.scheduleCompactCpg(compactCpg, createSchedule);
        executePollNow(TPDEventComponentType.CPG,
                TPDEventComponentType.SCHEDULER,
                TPDEventComponentType.TASK);
    }

    public String checkCompactCpg(TPDCompactCpg checkCompactCpg) throws TPDException {
        if (errorInjected("checkCompactCpg"))
            throw new TPDOperationException(" comm error");
        // Returns an empty string unless an error is injected; the configuration is not consulted.
        return new String();
    }

    public void refreshCpg(TPDCpg refreshCpg, TPDVolume refreshVol) throws TPDException {
        if (errorInjected("refreshCpg"))
            throw new TPDOperationException(" comm error");

        // The CPG and volume are both passed to the configuration; only CPG is polled.
        config.refreshCpg(refreshCpg, refreshVol);
        executePollNow(TPDEventComponentType.CPG);
    }

    @Override
    public void createVolume(TPDCreateVolumeBase createVolume) throws TPDException
    {
        // The four createVolume overloads differ only in counter key and configuration method;
        // each polls volumes, logical disks, system disks and capacity.
        if (errorInjected(MimickerProps.CREATE_VOLUME_BASE.getPropertyName()))
        {
            throw new TPDOperationException("comm error");
        }

        this.config.createVolumeBase(createVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    @Override
    public void createVolume(TPDCreateVolumeCPVV createVolume) throws TPDException
    {
        if (errorInjected(MimickerProps.CREATE_VOLUME_CPVV.getPropertyName()))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.createVolumeCPVV(createVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    @Override
    public void createVolume(TPDCreateVolumeFP createVolume) throws TPDException
    {
        if (errorInjected(MimickerProps.CREATE_VOLUME_FP.getPropertyName()))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.createVolumeFP(createVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    @Override
    public void createVolume(TPDCreateVolumeTPVV createVolume) throws TPDException
    {
        if (errorInjected(MimickerProps.CREATE_VOLUME_TPVV.getPropertyName()))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.createVolumeTPVV(createVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    @Override
    public void modifyVolume(TPDSetVolumeBase setVolume) throws TPDException
    {
        // The four typed modifyVolume overloads also poll FS_FSP besides the layout types.
        if (errorInjected(MimickerProps.MODIFY_VOLUME_BASE.getPropertyName()))
        {
            throw new TPDOperationException("comm error");
        }

        this.config.modifyVolumeBase(setVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY,
            TPDEventComponentType.FS_FSP);
    }

    @Override
    public void modifyVolume(TPDSetVolumeCPVV setVolume) throws TPDException
    {
        if (errorInjected(MimickerProps.MODIFY_VOLUME_CPVV.getPropertyName()))
        {
            throw new TPDOperationException("comm error");
        }

        this.config.modifyVolumeCPVV(setVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY,
            TPDEventComponentType.FS_FSP);
    }

    @Override
    public void modifyVolume(TPDSetVolumeFP setVolume) throws TPDException
    {
        if (errorInjected(MimickerProps.MODIFY_VOLUME_FP.getPropertyName()))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.modifyVolumeFP(setVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY,
            TPDEventComponentType.FS_FSP);
    }

    @Override
    public void modifyVolume(TPDSetVolumeTPVV setVolume) throws TPDException
    {
        if (errorInjected(MimickerProps.MODIFY_VOLUME_TPVV.getPropertyName()))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.modifyVolumeTPVV(setVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY,
            TPDEventComponentType.FS_FSP);
    }

    public void modifyVolume(TPDSetVirtualCopy setVcopy) throws TPDException
    {
        // Counted under modifyVirtualVolume; a virtual copy change polls VOLUME only.
        if (errorInjected("modifyVirtualVolume"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.modifyVolume(setVcopy);

        executePollNow(TPDEventComponentType.VOLUME);
    }

    public void renameVolume(TPDSingleParamOp rename) throws TPDException
    {
        if (errorInjected("renameVolume"))
        {
            throw new TPDOperationException("comm error");
        }
        // Renames are handled by the configuration from the single-parameter op; VOLUME is polled.
        this.config.renameVolume(rename);

        executePollNow(TPDEventComponentType.VOLUME);
    }

    public void setVolumeWwn(TPDSingleParamOp setWWN) throws TPDException
    {
        if (errorInjected("setVolumeWwn"))
        {
            throw new TPDOperationException("comm error");
        }
        // A new WWN changes only volume state, so VOLUME is polled.
        this.config.setVolumeWwn(setWWN);
        executePollNow(TPDEventComponentType.VOLUME);

    }

    public void restartTuneVolume(TPDBaseOp baseOp) throws TPDException
    {
        if (errorInjected("restartTuneVolume"))
        {
            throw new TPDOperationException("comm error");
        }

        // Restart and rollback of a tune change task state only, so only TASK is polled.
        this.config.restartTuneVolume(baseOp);

        executePollNow(TPDEventComponentType.TASK);
    }

    public void rollbackTuneVolume(TPDBaseOp baseOp) throws TPDException
    {
        if (errorInjected("rollbackTuneVolume"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.rollbackTuneVolume(baseOp);

        executePollNow(TPDEventComponentType.TASK);
    }

    public void tuneVolume(TPDTuneVolumeAL op) throws TPDException
    {
        // All four tuneVolume overloads share the tuneVolume counter and poll VOLUME and TASK.
        if (errorInjected("tuneVolume"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.tuneVolume(op);
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK);
    }

    public void tuneVolume(TPDTuneVolumeFP op) throws TPDException
    {
        if (errorInjected("tuneVolume"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.tuneVolume(op);
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK);
    }

    public void tuneVolume(TPDTuneVolumeTPVV op) throws TPDException
    {
        if (errorInjected("tuneVolume"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.tuneVolume(op);
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK);
    }

    public void tuneVolume(TPDTuneVolumeTpTypeConversion op) throws TPDException
    {
        if (errorInjected("tuneVolume"))
        {
            throw new TPDOperationException("comm error");
        }
        // The type-conversion tune is handled by config.convertVolume instead of tuneVolume.
        this.config.convertVolume(op);
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK);

    }

    public void growVolume(TPDGrowVolumeBase growVolume) throws TPDException
    {
        // Base and CPVV growth have their own configuration calls and counter keys.
        if (errorInjected("growVolumeBase"))
        {
            throw new TPDOperationException("comm error");
        }

        this.config.growVolumeBase(growVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    public void growVolume(TPDGrowVolumeCPVV op) throws TPDException
    {
        if (errorInjected("growVolumeCPVV"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.growVolumeCPVV(op);
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    public void growVolume(TPDSetVolumeFP growVolume) throws TPDException
    {
        if (errorInjected("growVolumeFP"))
        {
            throw new TPDOperationException("comm error");
        }

        // FP growth goes through modifyVolumeFP under the growVolumeFP key, so it does not raise
        // the MODIFY_VOLUME_FP counter.
        this.config.modifyVolumeFP(growVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    public void growVolume(TPDSetVolumeTPVV growVolume) throws TPDException
    {
        if (errorInjected("growVolumeTPVV"))
        {
            throw new TPDOperationException("comm error");
        }

        // TPVV growth likewise goes through modifyVolumeTPVV under the growVolumeTPVV key.
        this.config.modifyVolumeTPVV(growVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    public void checkVolume(TPDCheckVolume chkVolume) throws TPDException
    {
        //TODO: implement this
        throw new UnsupportedOperationException();
    }

    public void createTemplate(TPDCreateSetTemplateVolumeBase createVolTemplate)
        throws TPDException
    {
        // The base volume template polls TEMPLATE, system disks and capacity, but not LOGICAL_DISK
        // as the CPVV and TPVV forms do.
        if (errorInjected("createTemplateVolumeBase"))
        {
            throw new TPDOperationException("comm error");
        }

        this.config.createTemplate(createVolTemplate);

        executePollNow(TPDEventComponentType.TEMPLATE, TPDEventComponentType.SYSTEM_DISK,
            TPDEventComponentType.CAPACITY);
    }

    public void createTemplate(TPDCreateSetTemplateVolumeCPVV createVolTemplate) throws TPDException
    {
        if (errorInjected("createTemplateVolumeCPVV"))
        {
            throw new TPDOperationException("comm error");
        }
        // Volume template creations and modifications each have a key naming the volume kind.
        this.config.createTemplate(createVolTemplate);

        executePollNow(TPDEventComponentType.TEMPLATE, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    public void createTemplate(TPDCreateSetTemplateVolumeTPVV createVolTemplate) throws TPDException
    {
        if (errorInjected("createTemplateVolumeTPVV"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.createTemplate(createVolTemplate);

        executePollNow(TPDEventComponentType.TEMPLATE, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    public void modifyTemplate(TPDCreateSetTemplateVolumeBase setVolTemplate)
        throws TPDException
    {
        if (errorInjected("modifyTemplateVolumeBase"))
        {
            throw new TPDOperationException("comm error");
        }

        this.config.modifyTemplate(setVolTemplate);

        executePollNow(TPDEventComponentType.TEMPLATE, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    public void modifyTemplate(TPDCreateSetTemplateVolumeCPVV setVolTemplate) throws TPDException
    {
        if (errorInjected("modifyTemplateVolumeCPVV"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.modifyTemplate(setVolTemplate);

        executePollNow(TPDEventComponentType.TEMPLATE, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    public void modifyTemplate(TPDCreateSetTemplateVolumeTPVV setVolTemplate) throws TPDException
    {
        if (errorInjected("modifyTemplateVolumeTPVV"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.modifyTemplate(setVolTemplate);

        executePollNow(TPDEventComponentType.TEMPLATE, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    /**
     * Synchronized on this connector, as is createCopy for physical copies, so the two never run
     * at the same time on one instance. A plain snapshot goes straight to the configuration. A
     * remote-copy snapshot creates matching snapshots on this array and on the group's one or two
     * target arrays, syncing periodic targets first.
     */
    public synchronized void createCopy(TPDCreateVirtualCopy createVCopy) throws TPDException
    {
        if (errorInjected("createVCopy"))
        {
            throw new TPDOperationException("comm error");
        }

        if (createVCopy.isRemoteCopy())
        {
            // This is a RC type snapshot.
            // Lets find the remoteCopyGroup for this.
            TPDRemoteCopyGroup primaryRcGroup = (TPDRemoteCopyGroup) createVCopy.getParentObject();
            // The parent object of a remote-copy snapshot request must be the TPDRemoteCopyGroup,
            // or the cast throws.
            List<TPDRemoteCopyGroupTarget> rcGrpTargets = primaryRcGroup.getTargets();
            String targetArrayName1 = null;
            String targetArrayName2 = null;

            // One target fills only the first name and two targets fill both; any other count,
            // including zero, is rejected before anything is created.
            if (rcGrpTargets.size() == 1)
            {
                targetArrayName1 = rcGrpTargets.get(0).getTargetSystemName();
            }
            else if (rcGrpTargets.size() == 2)
            {
                targetArrayName1 = rcGrpTargets.get(0).getTargetSystemName();
                targetArrayName2 = rcGrpTargets.get(1).getTargetSystemName();
            }
            else
            {
                throw new TPDException("Unexpected number of targets for RC Group " +
                        primaryRcGroup.getName() + ": " + rcGrpTargets.size());
            }
            // Candidate peers are the mimicked arrays whose remote copy name matches a target
            // system of this array's remote copy; they are then matched to the group targets by
            // array name.
            TPDRemoteCopy localRemoteCopy = this.config.getRemoteCopy();
            Set<String> targetSystemNames = getRCTargetSystemNames(localRemoteCopy);
            List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
            Configuration remoteConfig1 = null, remoteConfig2 = null;

            // Get config for this remote array.
            for (Configuration remoteConfig : remoteConfigs)
            {
                if (remoteConfig.getArray().getName().equals(targetArrayName1))
                {
                    remoteConfig1 = remoteConfig;
                }
                if ((targetArrayName2 != null)
                      && remoteConfig.getArray().getName().equals(targetArrayName2))
                {
                    remoteConfig2 = remoteConfig;
                }
            }
	     // Both expected peers must be found before any snapshot is made, so a missing peer leaves
	     // every array unchanged.
	     if (remoteConfig1 == null)
	     {
	        throw new TPDException("Could not find Configuration for target array " + targetArrayName1);
	     }
	     if ((targetArrayName2 != null) && (remoteConfig2 == null))
	     {
	         throw new TPDException(
	                 "Could not find Configuration for second target array " + targetArrayName2);
	     }
	     
            // Get volumes sets objects from the rc group.
            List<TPDRemoteCopyGroupVolume> groupVolumes = primaryRcGroup.getAllTargetsVolumes();

            // First create snapshots for the local volumes.
            Map<Long, TPDVolume> localId2Volume = TPDDataStore.getInstance().mapById(
                TPDVolume.class, primaryRcGroup.getArrayUID());
            // Volume maps are taken from TPDDataStore per array UID: by ID for finding base
            // parents, and by name for matching group volumes through their remote names.
            Map<Long, TPDVolume> remote1Id2Volume = TPDDataStore.getInstance().mapById(
                TPDVolume.class, remoteConfig1.getArray().getArrayUID());
            Map<String, TPDVolume> remote1Name2Volume = TPDDataStore.getInstance().mapByName(
                TPDVolume.class, remoteConfig1.getArray().getArrayUID());
            Map<Long, TPDVolume> remote2Id2Volume = null;
            Map<String, TPDVolume> remote2Name2Volume = null;
            if (remoteConfig2 != null)
            {
                remote2Id2Volume = TPDDataStore.getInstance().mapById(TPDVolume.class,
                    remoteConfig2.getArray().getArrayUID());
                remote2Name2Volume = TPDDataStore.getInstance().mapByName(TPDVolume.class,
                    remoteConfig2.getArray().getArrayUID());
            }

            List<TPDMimickerConnector> remoteConnectors;

            List<TPDVolume> remoteVolumeObjects = new ArrayList<TPDVolume>(); //for making a list of connectors, all for volumes, that need poll now.
            TPDCreateVirtualCopy newcreateVCopy;
            for (TPDRemoteCopyGroupVolume groupVolumeObj : groupVolumes)
            {
                // Group volumes not found locally by ID are skipped. For the rest, the snapshot is
                // taken of the base parent found by findBaseParent, under the requested name.
                TPDBaseObject obj = localId2Volume.get(groupVolumeObj.getID());
                if (obj == null)
                {
                    continue;
                }
                TPDVolume volume = TPDSearchUtil.findBaseParent((TPDVolume) obj, localId2Volume);
                // The new request keeps the retention, expiration and zero-detect settings of the
                // original request.
                newcreateVCopy = new TPDCreateVirtualCopy(createVCopy.getName(), -1,
                    createVCopy.getRetentionInterval(), createVCopy.getExpirationInterval(), null,
                    createVCopy.isZeroDetect(), volume, true);
                this.config.createCopy(newcreateVCopy);
            } // for list of group volumes

            // Call create virtual copy on volume object
            String snapShotName;

            TPDRemoteCopyGroupTarget grpTarget1 = null;
            TPDRemoteCopyGroupTarget grpTarget2 = null;
            List<TPDRemoteCopyGroupTarget> grpTargets = primaryRcGroup.getTargets();
            // The group's targets are read again here; an empty list throws before any remote
            // snapshot is made.
            if (grpTargets == null || grpTargets.isEmpty())
            {
                throw new TPDException("Remote copy group "
                        + primaryRcGroup.getName() + " has no target.");
            }
            else
            {
                grpTarget1 = grpTargets.get(0);
            }
            if (grpTargets.size() > 1)
            {
                grpTarget2 = grpTargets.get(1);
            }
            // If this is a periodic group then also sync the RC Group
            if ((grpTarget1 != null) && (grpTarget1.isPeriodic()))
            {
                // A periodic target is synced through the public syncRemoteCopyGroup, which runs
                // its own error injection and polls, before any remote snapshot is created.
                TPDSyncRCopyGroup syncRCopyGroup = new TPDSyncRCopyGroup(primaryRcGroup.getName(),
                    true, true, grpTarget1.getName());
                syncRemoteCopyGroup(syncRCopyGroup);
            }
            if ((grpTarget2 != null) && (grpTarget2.isPeriodic()))
            {
                TPDSyncRCopyGroup syncRCopyGroup = new TPDSyncRCopyGroup(primaryRcGroup.getName(),
                    true, true, grpTarget2.getName());
                syncRemoteCopyGroup(syncRCopyGroup);
            }

            for (TPDRemoteCopyGroupVolume groupVolumeObj : groupVolumes)
            {
                // Create snapshots for volumes on the first target array
                TPDBaseObject obj = remote1Name2Volume.get(groupVolumeObj.getRemoteName());
                // A group volume missing on the first target by remote name is skipped for both
                // targets.
                if (obj == null)
                {
                    continue;
                }
                TPDVolume volume = TPDSearchUtil.findBaseParent((TPDVolume) obj, remote1Id2Volume);
                //for the poll now. for local the volumeObjects are taken care of by config.createCopy.
                remoteVolumeObjects.add(volume);
                // Create snapshot with the naming if the volume set.
                snapShotName = groupVolumeObj.getName() + ".pm";
                // On the first target the snapshot is named after the group volume plus ".pm", so
                // group volume "db1" gives "db1.pm"; the second target below uses the requested
                // name.
                newcreateVCopy = new TPDCreateVirtualCopy(snapShotName, -1,
                    createVCopy.getRetentionInterval(), createVCopy.getExpirationInterval(), null,
                    createVCopy.isZeroDetect(), volume, true);
                remoteConfig1.createCopy(newcreateVCopy);

                if (remoteConfig2 != null)
                {
                    // Create snapshots for volumes on the second target array
                    obj = remote2Name2Volume.get(groupVolumeObj.getRemoteName());
                    if (obj == null)
                    {
                        continue;
                    }
                    volume = TPDSearchUtil.findBaseParent((TPDVolume) obj, remote2Id2Volume);
                    newcreateVCopy = new TPDCreateVirtualCopy(createVCopy.getName(), -1,
                        createVCopy.getRetentionInterval(), createVCopy.getExpirationInterval(),
                        null, createVCopy.isZeroDetect(), volume, true);
                    remoteConfig2.createCopy(newcreateVCopy);
                }
            } // for remote group volumes

            // execute poll now for the local system first.
            executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
                TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);

            // then do pollnow for all the remote snapshots.
            remoteConnectors = getConnectors(remoteVolumeObjects);
            // Peers are polled only after the local poll, and getConnectors ensures each peer
            // connector is polled once.
            executePollNow(remoteConnectors, TPDEventComponentType.VOLUME,
                TPDEventComponentType.LOGICAL_DISK, TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY);
        } // if this was an remote snapshot
        else
        {
            // normal local snapshot.
            this.config.createCopy(createVCopy);

            // A local snapshot only needs the local layout types polled.
            executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
                TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
        }
    }

    public void scheduleCopy(TPDCreateVirtualCopy createVCopy, TPDCreateSchedule createSchedule)
            throws TPDException {
        if (errorInjected("scheduleVCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.scheduleCopy(createVCopy, createSchedule);
        // Scheduling a virtual copy also polls TASK and SCHEDULER.
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, TASK, SCHEDULER, CAPACITY);
    }

    public void createCopy(TPDCreateVirtualCopyGroup createVCopyGroup) throws TPDException {
        if (errorInjected("createGroupVCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.createCopy(createVCopyGroup);
        // Group virtual copies poll the same layout types as a single snapshot.
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, CAPACITY);
    }

    public void scheduleCopy(TPDCreateVirtualCopyGroup createVCopyGroup, TPDCreateSchedule createSchedule)
            throws TPDException {
        if (errorInjected("scheduleGroupVCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.scheduleCopy(createVCopyGroup, createSchedule);
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, TASK, SCHEDULER, CAPACITY);
    }

    /**
     * Shares this connector's monitor with the virtual-copy createCopy above.
     */
    public synchronized void createCopy(TPDCreatePCopy createPCopy) throws TPDException {
        if (errorInjected("createPCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.createCopy(createPCopy);
        // Physical copy creation also polls TASK.
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, TASK, CAPACITY);
    }

    public void createCopy(TPDCreateGroupPCopy createGroupPCopy) throws TPDException {
        if (errorInjected("createGroupPCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.createCopy(createGroupPCopy);
        // Group physical copies poll the same types as single ones.
        executePollNow(VOLUME, LOGICAL_DISK, TASK, SYSTEM_DISK, CAPACITY);
    }

    public void resyncCopy(TPDResyncPCopy resyncPCopy) throws TPDException {
        if (errorInjected("resyncPCopy")) {
            throw new TPDOperationException("comm error");
        }
        // Resync, group resync and promote all poll the layout types plus TASK.
        config.resyncCopy(resyncPCopy);
        executePollNow(VOLUME, LOGICAL_DISK, TASK, SYSTEM_DISK, CAPACITY);
    }

    public void resyncCopy(TPDResyncGroupPCopy resyncGroupPCopy) throws TPDException {
        if (errorInjected("resyncGroupPCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.resyncCopy(resyncGroupPCopy);
        executePollNow(VOLUME, LOGICAL_DISK, TASK, SYSTEM_DISK, CAPACITY);
    }

    public void promoteCopy(TPDPromoteCopy promote) throws TPDException {
        if (errorInjected("promoteCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.promoteCopy(promote);
        executePollNow(VOLUME, LOGICAL_DISK, TASK, SYSTEM_DISK, CAPACITY);
    }

    public void stopCopy(TPDBaseOp stopCopy) throws TPDException {
        if (errorInjected("stopCopy")) {
            throw new TPDOperationException("comm error");
        }
        config.stopCopy(stopCopy);
        // Stopping a copy polls VOLUME only.
        executePollNow(VOLUME);
    }

    @Override
    public void removeVolume(TPDBaseOp removeVol) throws TPDException {
        // Counter key from MimickerProps.REMOVE_VOLUME; the batch form below uses the
        // removeVolumes key.
        if (errorInjected(MimickerProps.REMOVE_VOLUME.getPropertyName())) {
            throw new TPDOperationException("comm error");
        }
        config.removeVolume(removeVol);
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, CAPACITY);
    }

    public void removeVolumes(TPDBaseListOp removeVols) throws TPDException {
        if (errorInjected("removeVolumes")) {
            throw new TPDOperationException("comm error");
        }
        config.removeVolumes(removeVols);
        executePollNow(VOLUME, LOGICAL_DISK, SYSTEM_DISK, CAPACITY);
    }

    public List<TPDSystemDisk> getAdmittedVolHiddenPD(BigInteger wwn) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public Set<String> getAdmittedVolHiddenLDNames(long pdID) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void removeHiddenLD(String ldName) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void removeHiddenPD(long pdID) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void clearReservations(TPDBaseOp clearRsrv) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void addKeyValuePair(String keyRoot, String objName, long objId, String key,
            String value) throws TPDException {
        // Key-value pairs are keyed by root, object name and ID. No poll follows any key-value
        // change.
        if (errorInjected("addKeyValuePair")) {
            throw new TPDOperationException("comm error");
        }
        config.addKeyValuePair(keyRoot, objName, objId, key, value);
    }

    public void setKeyValuePairs(String keyRoot, String objName, long objId,
            Map<String, String> kvps) throws TPDException {
        if (errorInjected("setKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        // Replace semantics: existing pairs are first removed through the public
        // removeKeyValuePairs, which runs its own error injection, and the new map is then stored.
        // If the second step fails, the old pairs are already gone.
        removeKeyValuePairs(keyRoot, objName, objId);
        config.setKeyValuePairs(keyRoot, kvps, objName);
    }

    public void removeKeyValuePairs(String keyRoot, String objName, long objId) throws TPDException {
        if (errorInjected("removeKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        // Removes the pairs stored for this object under the given root.
        config.removeKeyValuePairs(keyRoot, objName, objId);
    }

    public Map<String, String> getKeyValuePairs(String keyRoot, long objId) throws TPDException {
        if (errorInjected("getKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }

        // Both this and getInservKeyValuePairs are counted under getKeyValuePairs.
        return config.getKeyValuePairs(keyRoot, objId);
    }

    public Map<String, String> getCachedKeyValuePairs(String keyRoot, long objId) {
        // No injection; a TPDException from the configuration becomes null.
        try {
            return config.getKeyValuePairs(keyRoot, objId);
        } catch (TPDException e) {
            return null;
        }
    }

    public Map<String, String> getInservKeyValuePairs(String keyRoot, long objId)
            throws TPDException {

        if (errorInjected("getKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }

        // Same lookup and counter key as getKeyValuePairs.
        return config.getKeyValuePairs(keyRoot, objId);
    }

    public void addKeyValuePair(String keyRoot, String objType, String objName, long objId,
            String key, String value) throws TPDException {
        if (errorInjected("addKeyValuePair")) {
            throw new TPDOperationException("comm error");
        }
        // The typed overloads add the object type to the key; the typed set again removes before
        // it stores.
        config.addKeyValuePair(keyRoot, objType, objName, objId, key, value);
    }

    public void setKeyValuePairs(String keyRoot, String objType, String objName, long objId,
            Map<String, String> kvps) throws TPDException {
        if (errorInjected("setKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        removeKeyValuePairs(keyRoot, objType, objName, objId);
        config.setKeyValuePairs(keyRoot, kvps, objType, objName);
    }

    public void removeKeyValuePairs(String keyRoot, String objType, String objName, long objId)
            throws TPDException {
        if (errorInjected("removeKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        config.removeKeyValuePairs(keyRoot, objType, objName, objId);
    }

    public void clearKeyValuePairs(String objType, String objName) throws TPDException {
        if (errorInjected("clearKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        // Clears pairs by object type and name only, with no root or ID.
        config.clearKeyValuePairs(objType, objName);
    }

    public Map<String, String> getKeyValuePairs(String keyRoot, String objType, long objId)
            throws TPDException {
        if (errorInjected("getKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        // Typed lookup, counted under getKeyValuePairs.
        return config.getKeyValuePairs(keyRoot, objType, objId);
    }

    @Override
    public Map<String, Map<String, String>> getAllKeyValuePairs(String keyRoot,
            String objType,
            long objId) throws TPDException {
        if (errorInjected("getKeyValuePairs")) {
            throw new TPDOperationException("comm error");
        }
        // Returns the configuration's map of maps for the object; also counted under
        // getKeyValuePairs.
        return config.getAllKeyValuePairs(keyRoot, objType, objId);
    }

    @Override
    public void createVLUN(TPDCreateVlun createVlun) throws TPDException {
        // VLUN creation and removal poll only VLUN.
        if (errorInjected(MimickerProps.CREATE_VLUN.getPropertyName())) {
            throw new TPDOperationException("comm error");
        }
        config.createVlun(createVlun);
        executePollNow(VLUN);
    }

    @Override
    public void removeVLUN(TPDRemoveVlun removeVlun) throws TPDException {
        if (errorInjected(MimickerProps.REMOVE_VLUN.getPropertyName())) {
            throw new TPDOperationException("comm error");
        }

        config.removeVlun(removeVlun);
        executePollNow(VLUN);
    }

    public void removeTask(TPDBaseOp removeTask) throws TPDException {
        if (errorInjected("removeTask")) {
            throw new TPDOperationException("comm error");
        }

        // Task removal, cancellation and updates poll TASK only.
        config.removeTask(removeTask);
        executePollNow(TASK);
    }

    public void removeTasks(TPDRemoveTasks removeTasks) throws TPDException {
        // Counted under removeTask, the same key as the single-task removal.
        if (errorInjected("removeTask")) {
            throw new TPDOperationException("comm error");
        }

        config.removeTasks(removeTasks);
        executePollNow(TASK);
    }

    public void cancelTask(TPDBaseOp cancelTask) throws TPDException {
        if (errorInjected("cancelTask")) {
            throw new TPDOperationException("comm error");
        }

        config.cancelTask(cancelTask);
        executePollNow(TASK);
    }

    public void setTask(TPDBaseXlatOpID setTask) throws TPDException {
        if (errorInjected("setTask")) {
            throw new TPDOperationException("comm error");
        }

        config.setTask(setTask);
        executePollNow(TASK);
    }

    public void modifySchedule(TPDModifySchedule modifySched) throws TPDException {
        if (errorInjected("modifySchedule")) {
            throw new TPDOperationException("comm error");
        }

        // Schedule changes, including pausing and resuming all schedules, poll SCHEDULER only.
        config.modifySchedule(modifySched);
        executePollNow(SCHEDULER);
    }

    public void pauseSchedules() throws TPDException {
        if (errorInjected("pauseSchedules")) {
            throw new TPDOperationException("comm error");
        }

        config.pauseSchedules();
        executePollNow(SCHEDULER);
    }

    public void resumeSchedules() throws TPDException {
        if (errorInjected("resumeSchedules")) {
            throw new TPDOperationException("comm error");
        }

        config.resumeSchedules();
        executePollNow(SCHEDULER);
    }

    public void pauseSchedule(TPDBaseOp pauseSched) throws TPDException {
        if (errorInjected("pauseSchedule")) {
            throw new TPDOperationException("comm error");
        }

        config.pauseSchedule(pauseSched);
        executePollNow(SCHEDULER);
    }

    public void resumeSchedule(TPDBaseOp resumeSched) throws TPDException {
        if (errorInjected("resumeSchedule")) {
            throw new TPDOperationException("comm error");
        }

        config.resumeSchedule(resumeSched);
        executePollNow(SCHEDULER);
    }

    public void removeSchedule(TPDBaseOp removeSched) throws TPDException {
        if (errorInjected("removeSchedule")) {
            throw new TPDOperationException("comm error");
        }
        config.removeSchedule(removeSched);
        executePollNow(SCHEDULER);
    }

    public void setRemoteCopy(TPDRemoteCopy remoteCopy) throws TPDException {
        if (errorInjected("setRemoteCopy")) {
            throw new TPDOperationException("comm error");
        }
        // Replaces the remote copy setup as given; REMOTE_COPY is polled.
        config.setRemoteCopy(remoteCopy);
        executePollNow(REMOTE_COPY);
    }

    public void startRemoteCopy() throws TPDException {
        if (errorInjected("startRemoteCopy")) {
            throw new TPDOperationException("comm error");
        }

        // Starting remote copy polls only this array.
        config.startRemoteCopy();
        executePollNow(REMOTE_COPY);
    }

    /**
     * Stop remote copy
     */
    public void stopRemoteCopy(TPDStopRCopy stop) throws TPDException {
        if (errorInjected("stopRemoteCopy")) {
            throw new TPDOperationException("comm error");
        }

        // The peer remote copies are gathered before the stop, so the arrays they belong to can be
        // polled afterwards.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.stopRemoteCopy(stop, rcCopiesObjs, remoteConfigs);

        executePollNow(TPDEventComponentType.REMOTE_COPY);

        // Poll on the target arrays
        executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY);
    }

    public void createRemoteCopyTarget(TPDCreateRCopyTarget createTarget) throws TPDException {
        // No error injection. remoteConfigs stays null when the request has no links; each link
        // replaces the list, ending with the configurations found for the last link's remote array
        // UID.
        List<Configuration> remoteConfigs = null;

        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();

        if (createTarget.getLinks() != null) {
            for (TPDRCopyLinkOp linkOp : createTarget.getLinks()) {
                String arrayUid = linkOp.getRemotePort().getArrayUID();
                remoteConfigs = new ArrayList<Configuration>(getTargetConfig(arrayUid));
            }
        }

        config.createRemoteCopyTarget(createTarget, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY);

        // Poll on the target arrays
        executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY);
    }

    /**
     * Matches each connector by the UID of the array that its getArray returns. On that connector,
     * this counts a getArray call and deep-copies its array.
     */
    private Set<Configuration> getTargetConfig(String arrayUid) {
        Set<Configuration> targetConfigList = new HashSet<>();

        // Every registered connector is cast to TPDMimickerConnector, so the registry may only
        // hold mimickers or the cast throws.
        for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
            TPDMimickerConnector mimickerConnector = (TPDMimickerConnector) connector;
            if (mimickerConnector.getArray().getArrayUID().equals(arrayUid)) {
                targetConfigList.add(mimickerConnector.getConfig());
            }
        }

        return targetConfigList;
    }

    public void modifyRemoteCopyTarget(TPDModifyRCopyTarget modifyTarget) throws TPDException {
        if (errorInjected("modifyRemoteCopyTarget")) {
            throw new TPDOperationException("comm error");
        }

        // Peers are gathered before the change so they can be polled afterwards.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.modifyRemoteCopyTarget(modifyTarget, remoteConfigs);

        executePollNow(TPDEventComponentType.REMOTE_COPY);

        // Poll on the target arrays
        executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY);
    }

    public void removeRemoteCopyTarget(TPDRemoveRCopyTarget removeTarget) throws TPDException {
        // Counted under modifyRemoteCopyTarget, the same key as the modify call.
        if (errorInjected("modifyRemoteCopyTarget")) {
            throw new TPDOperationException("comm error");
        }

        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.removeRemoteCopyTarget(removeTarget, rcCopiesObjs, remoteConfigs);

        // No targets left: drop the remote copy setup
        if (remoteCopy.getTargets() == null || remoteCopy.getTargets().size() == 0) {
            // Checks the remote copy fetched before the removal. Clearing it makes getRemoteCopy
            // null, so getRemoteCopyTargets then returns null.
            config.setRemoteCopy(null);
        }
        executePollNow(TPDEventComponentType.REMOTE_COPY);

        // Poll on the target arrays
        executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY);
    }

    public void createRemoteCopyGroup(TPDCreateRCopyGroup createGroup, boolean wait)
            throws TPDException {
        if (errorInjected("createRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }

        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);

        // The finally block polls source and peers even when creation throws, so any partial
        // change still becomes visible.
        try {
            config.createRemoteCopyGroup(createGroup, remoteConfigs);
        } finally {
            // Poll on the source
            executePollNow(REMOTE_COPY, VOLUME, OBJECT_SET);

            // Poll on the target arrays
            executePollNow(getConnectors(rcCopiesObjs), REMOTE_COPY, VOLUME, OBJECT_SET);
        }
    }

    /**
     * Remote copy objects of every peer array named as a target. Callers pass them to the
     * configuration and also use them to find which connectors to poll afterwards.
     */
    private List<TPDRemoteCopy> getRemoteCopies() {
        List<TPDRemoteCopy> rcCopiesObjs;

        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        rcCopiesObjs = getTargetRemoteCopies(targetSystemNames);
        return rcCopiesObjs;
    }

    /**
     * For each target system name, scans every registered mimicker and keeps the configurations
     * whose own remote copy has that name. Names matching no mimicker add nothing, so the result
     * may be shorter than the set or empty. Order follows iteration of the name set.
     */
    public List<Configuration> getTargetConfigurations(Set<String> targetSystemNames) {
        List<Configuration> remoteConfigs = new ArrayList<Configuration>();

        for (String targetSystmeName : targetSystemNames) {
            for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
                TPDMimickerConnector mimcikerConnector = (TPDMimickerConnector) connector;
                TPDRemoteCopy destRemoteCopy = mimcikerConnector.getConfig().getRemoteCopy();
                if (destRemoteCopy != null && destRemoteCopy.getName().equals(targetSystmeName)) {
                    remoteConfigs.add(mimcikerConnector.getConfig());
                }
            }
        }
        return remoteConfigs;
    }

    /**
     * Get the remote copies of the given target systems
     */
    public List<TPDRemoteCopy> getTargetRemoteCopies(Set<String> targetSystemNames) {
        // One remote copy per configuration found, in the same order.
        List<TPDRemoteCopy> destRemoteCopies = new ArrayList<TPDRemoteCopy>();

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);

        for (Configuration remoteConfig : remoteConfigs) {
            destRemoteCopies.add(remoteConfig.getRemoteCopy());
        }
        return destRemoteCopies;
    }

    /**
     * System names of this array's remote copy targets. The result is empty when there is no
     * remote copy or no target list, and duplicate names collapse in the set.
     */
    private Set<String> getRCTargetSystemNames(TPDRemoteCopy remoteCopy) {

        Set<String> targetSystemNames = new HashSet<String>();
        if (remoteCopy != null && remoteCopy.getTargets() != null) {
            for (TPDBaseObject bo : remoteCopy.getTargets()) {
                TPDRemoteCopyTarget target = (TPDRemoteCopyTarget) bo;
                targetSystemNames.add(target.getSystemName());
            }
        }
        return targetSystemNames;
    }

    public void modifyRemoteCopyGroup(TPDModifyRCopyGroup modifyGroup, boolean onlineAddRmVVFlag)
            throws TPDException {
        // No error injection; polls remote copy, volumes and object sets both here and on the
        // peers.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();

        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.modifyRemoteCopyGroup(modifyGroup, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.VOLUME,
                TPDEventComponentType.OBJECT_SET);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY,
                              TPDEventComponentType.VOLUME, TPDEventComponentType.OBJECT_SET);
    }

    public void startRemoteCopyGroup(TPDStartRCopyGroup startGroup) throws TPDException {

        if (errorInjected("startRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        // Peer remote copies go to the configuration together with the start request; REMOTE_COPY
        // is polled on both sides.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.startRemoteCopyGroup(startGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY);
    }

    public void stopRemoteCopyGroup(TPDStopRCopyGroup stopGroup) throws TPDOperationException {
        if (errorInjected("stopRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        // Stopping a group is handled the same way as starting, under its own key.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.stopRemoteCopyGroup(stopGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY);
    }

    public void syncRemoteCopyGroup(TPDSyncRCopyGroup syncGroup) throws TPDException {
        if (errorInjected("syncRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        // Syncing also polls VOLUME on both sides.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.syncRemoteCopyGroup(syncGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.VOLUME);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY,
                              TPDEventComponentType.VOLUME);
    }

    public void removeRemoteCopyGroup(TPDBaseOp removeGroup) throws TPDException {
        if (errorInjected("removeRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        // Group removal passes peer configurations rather than peer remote copies, and also polls
        // VOLUME and OBJECT_SET.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);
        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.removeRemoteCopyGroup(removeGroup, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.VOLUME,
                TPDEventComponentType.OBJECT_SET);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY,
                              TPDEventComponentType.VOLUME, TPDEventComponentType.OBJECT_SET);
    }

    // Polls the given component types on each of the given connectors
    private void executePollNow(List<TPDMimickerConnector> mimickerConnectors,
                                 TPDEventComponentType... compTypes) {
        // Each peer runs its own executePollNow, so an empty type list would make it do a full
        // synch of that peer.
        for (TPDMimickerConnector connector : mimickerConnectors) {
            connector.executePollNow(compTypes);
        }
    }

    /**
     * Maps objects to the connector that owns their array UID. Unknown arrays are skipped and each
     * connector is kept once, so every peer is polled only once.
     */
    private <T extends TPDBaseObject> List<TPDMimickerConnector> getConnectors(List<T> targetObjects) {
        List<TPDMimickerConnector> mimickerConnectors = new ArrayList<TPDMimickerConnector>();
        for (TPDBaseObject targetObject : targetObjects) {
            TPDMimickerConnector conector = getTPDMimickerConnector(targetObject.getArrayUID());
            if (conector != null && !mimickerConnectors.contains(conector)) {
                mimickerConnectors.add(conector);
            }
        }
        return mimickerConnectors;
    }

    /**
     * Returns the first registered mimicker with that array UID, or null; a null arrayID throws
     * NullPointerException.
     */
    private TPDMimickerConnector getTPDMimickerConnector(String arrayID) {
        for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
            TPDMimickerConnector mimcikerConnector = (TPDMimickerConnector) connector;
            if (arrayID.equals(mimcikerConnector.getArrayUID())) {
                return mimcikerConnector;
            }
        }
        return null;
    }

    public void removeRemoteCopyVolume(TPDRemoveRCopyVolume removeVolume) throws TPDException {
        // No error injection; peers are gathered first and polled after the removal.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);

        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.removeRemoteCopyVolume(removeVolume, rcCopiesObjs, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY);
    }

    public void failoverRemoteCopyGroup(TPDRCopyGroupFailover failoverGroup) throws TPDException {
        if (errorInjected("failoverRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        // Failover changes the configuration but polls nothing.
        config.failoverRemoteCopyGroup(failoverGroup);
    }

    public void switchoverRemoteCopyGroup(TPDRCopyGroupFailover switchoverGroup)
            throws TPDException {
        // No error injection; polls REMOTE_COPY and TASK here and on the peers.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);
        List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
        config.switchoverRemoteCopyGroup(switchoverGroup, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
        executePollNow(getConnectors(rcCopiesObjs),TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
    }

    public void recoverRemoteCopyGroup(TPDDisasterRecoveryOp recoverGroup) throws TPDException {
        if (errorInjected("recoverRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        // Recover, restore and reverse pass the peer remote copies to the configuration and poll
        // REMOTE_COPY and TASK on both sides.
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.recoverRemoteCopyGroup(recoverGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
        executePollNow(getConnectors(rcCopiesObjs),TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
    }

    public void restoreRemoteCopyGroup(TPDRCopyGroupRestore restoreGroup) throws TPDException {
        if (errorInjected("restoreRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.restoreRemoteCopyGroup(restoreGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
        executePollNow(getConnectors(rcCopiesObjs),TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
    }

    public void reverseRemoteCopyGroup(TPDRCopyGroupReverse reverseGroup) throws TPDException {
        if (errorInjected("reverseRemoteCopyGroup")) {
            throw new TPDOperationException("comm error");
        }
        List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();
        config.reverseRemoteCopyGroup(reverseGroup, rcCopiesObjs);
        executePollNow(TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
        executePollNow(getConnectors(rcCopiesObjs),TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.TASK);
    }

    public void resetPort(TPDResetPort resetPort) throws TPDException {
        if (errorInjected("resetPort")) {
            throw new TPDOperationException("comm error");
        }
        // Port changes below poll PORT unless noted.
        config.resetPort(resetPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void setPortOffline(TPDBaseOp setOffline) throws TPDException {
        // Counted under setOffline rather than the method name.
        if (errorInjected("setOffline")) {
            throw new TPDOperationException("comm error");
        }
        config.setPortOffline(setOffline);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void labelPort(TPDSingleParamOp labelPort) throws TPDException {
        if (errorInjected("labelPort")) {
            throw new TPDOperationException("comm error");
        }
        // A null label leaves the port unchanged and skips the poll, although the call has already
        // been counted.
        if (labelPort.getParam() != null) {
            config.labelPort(labelPort);
            executePollNow(TPDEventComponentType.PORT);
        }
    }

    public void configurePort(TPDControlPortFC controlPort) throws TPDException {
        if (errorInjected("configurePortFC")) {
            throw new TPDOperationException("comm error");
        }
        // FC ports, virtual port configuration and the peer virtual port call all go through
        // configureFCPort.
        config.configureFCPort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void nameServerSync(TPDBaseOp nssync) throws TPDException {
        if (errorInjected("NSSyncFC")) {
            throw new TPDOperationException("comm error");
        }
        // Name server sync and LIP are passed to the configuration without any poll.
        config.nameServerSync(nssync);
    }

    public void loopInitPrimitive(TPDSingleParamOp lip) throws TPDException {
        if (errorInjected("LIP")) {
            throw new TPDOperationException("comm error");
        }
        config.loopInitPrimitive(lip);
    }

    public void configurePort(TPDControlPortRCIP controlPort) throws TPDException {
        if (errorInjected("configurePortRCIP")) {
            throw new TPDOperationException("comm error");
        }
        // RCIP port configuration and RCIP port state changes poll PORT.
        config.configureRCIPPort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void setPortState(TPDSetPortStateRCIP setPortState) throws TPDException {
        if (errorInjected("setPortStateRCIP")) {
            throw new TPDOperationException("comm error");
        }
        config.setPortState(setPortState);
        executePollNow(TPDEventComponentType.PORT);
    }

    public String pingPort(TPDPingPortRCIP pingPort) throws TPDException {
        if (errorInjected("pingPort")) {
            throw new TPDOperationException(" comm error");
        }
        // Returns the configuration's ping output for the RCIP port.
        return config.pingPort(pingPort);
    }

    public void initializeRcfcPort(TPDBaseOp initPort) throws TPDException {
        if (errorInjected("initializeRcfcPort")) {
            throw new TPDOperationException("comm error");
        }
        // RCFC port initialization and clearing poll PORT.
        config.initializeRcfcPort(initPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void clearRcfcPort(TPDBaseOp clearPort) throws TPDException {
        if (errorInjected("clearRcfcPort")) {
            throw new TPDOperationException("comm error");
        }
        config.clearRcfcPort(clearPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public String pingPort(TPDPingPortRCFC pingPort) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void configurePort(TPDControlPortISCSI controlPort) throws TPDException {
        if (errorInjected("configurePortISCSI")) {
            throw new TPDOperationException("comm error");
        }
        // iSCSI configuration and clearing poll PORT.
        config.configureISCSIPort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void clearIscsiPort(TPDSingleParamOp clearPort) throws TPDException {
        if (errorInjected("clearIscsiPort")) {
            throw new TPDOperationException("comm error");
        }
        config.clearIscsiPort(clearPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void pingPort(TPDPingPortISCSI pingPort) throws TPDException {
        if (errorInjected("pingPort")) {
            throw new TPDOperationException("comm error");
        }
        // Shares the pingPort counter with the RCIP ping.
        config.pingPort(pingPort);
    }

    public void configureCNA(TPDLpid lpid, boolean iscsi) throws TPDException {
        if (errorInjected("configureCNA")) {
            throw new TPDOperationException("comm error");
        }
        // The port's lpid string and the iSCSI flag are packed into a TPDBooleanParamOp for the
        // configuration.
        config.configureCNA(new TPDBooleanParamOp(lpid.toString(), iscsi));
        executePollNow(TPDEventComponentType.PORT);
    }

    public void createObjectSet(TPDCreateObjectSet createObjSet) throws TPDException {
        if (errorInjected("createObjectSet")) {
            throw new TPDOperationException("comm error");
        }
        // Object set changes poll OBJECT_SET.
        config.createObjectSet(createObjSet);
        executePollNow(TPDEventComponentType.OBJECT_SET);
    }

    @Override
    public void removeObjectSet(TPDObjectSetOp remObjSet) throws TPDException {
        if (errorInjected("removeObjectSet")) {
            throw new TPDOperationException("comm error");
        }
        config.removeObjSet(remObjSet);
        executePollNow(TPDEventComponentType.OBJECT_SET);
    }

    @Override
    public void modifyObjectSet(TPDSetObjectSet setObjSet) throws TPDException {
        // Counted under updateObjectSet.
        if (errorInjected("updateObjectSet")) {
            throw new TPDOperationException("comm error");
        }
        config.modifyObjSet(setObjSet);

        // Keep a storage container of the same name in step with the object set
        TPDStorageContainer storageContainer = config.getStorageContainer(setObjSet.getName());
        if (storageContainer != null) {
            // The container is looked up by the set's old name and renamed to
            // setObjSet.getNewName() with the set's comment, so the two objects keep matching
            // names.
            TPDSetStorageContainer setStorageContainer = new TPDSetStorageContainer(
                    setObjSet.getName(), TPDSCModifyFlag.CHANGE, setObjSet.getComment(),
                    setObjSet.getNewName());
            config.modifyStorageContainer(setStorageContainer);
        }
        executePollNow(TPDEventComponentType.OBJECT_SET);
    }

    public void rescanForPM() throws TPDException {
    }

    public void getVVByWWN(TPDPMOperation operation) throws TPDException {
        if (errorInjected("getVVByWWN")) {
            throw new TPDOperationException("comm error");
        }
        // The result is written into the operation by the configuration; nothing is polled.
        config.getVVByWWN(operation);
    }

    public void admitVolume(TPDPMOperation operation) throws TPDException {
        if (errorInjected("admitVolume")) {
            throw new TPDOperationException("comm error");
        }
        // The source array UID comes from the operation's source array when set, otherwise from
        // its OIU storage array UID; without either the call fails.
        String sourceArrayUID = operation.getSrcArray() == null ? operation.getOIUStorageArrayUID()
                : operation.getSrcArray().getArrayUID();
        if (sourceArrayUID == null) {
            throw new TPDException("Source array is not avaliable");
        }
        // The source must be another registered mimicked array. Its getVolumes runs that
        // connector's own error injection and may return null.
        TPDConnector sourceConnector = getTPDMimickerConnector(sourceArrayUID);
        if (sourceConnector == null)
            throw new TPDException("Source array is not connectted");

        config.admitVolume(operation, sourceConnector.getVolumes());
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK);
    }

    public long importVolume(TPDPMOperation operation) throws TPDException {
        if (errorInjected("importVolume")) {
            throw new TPDOperationException("comm error");
        }
        // Returns the configuration's value for the import and polls VOLUME and TASK.
        long rv = config.importVolume(operation);
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK);
        return rv;
    }

    public void scheduleImportVolume(TPDPMOperation operation, TPDCreatePMSched scOp)
            throws TPDException {
        if (errorInjected("scheduleImportVolume")) {
            throw new TPDOperationException("comm error");
        }
        // Scheduled imports also poll SCHEDULER.
        config.scheduleImportVolume(operation, scOp);
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK,
                TPDEventComponentType.SCHEDULER);
    }

    public TPDSNMPConfig getSNMPConfig() {
        if (errorInjected("getSNMPConfig")) {
            return null;
        }
        // The SNMP configuration as stored; null on an injected error.
        return config.getSnmpConfig();
    }

    public void setSNMPConfig(TPDSNMPConfig config) throws TPDException {
        // The parameter hides the config field. The call is counted under getSNMPConfig before
        // UnsupportedOperationException is thrown.
        if (errorInjected("getSNMPConfig")) {
            throw new TPDOperationException("comm error");
        }
        throw new UnsupportedOperationException();
    }

    public void createAdaptiveOptimizationConfig(TPDCreateAOConfiguration createAOconfig)
            throws TPDException {
        if (errorInjected("createAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        // AO configuration changes poll ADAPTIVE_OPTIMIZATION and CPG.
        config.createAdaptiveOptimizationConfig(createAOconfig);
        executePollNow(TPDEventComponentType.ADAPTIVE_OPTIMIZATION, TPDEventComponentType.CPG);
    }

    public void modifyAdaptiveOptimizationConfig(TPDModifyAOConfiguration modifyAOconfig)
            throws TPDException {
        if (errorInjected("modifyAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        config.modifyAdaptiveOptimizationConfig(modifyAOconfig);
        executePollNow(TPDEventComponentType.ADAPTIVE_OPTIMIZATION, TPDEventComponentType.CPG);
    }

    public void removeAdaptiveOptimizationConfig(TPDBaseOp removeAO) throws TPDException {
        if (errorInjected("removeAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        config.removeAdaptiveOptimizationConfig(removeAO);
        executePollNow(TPDEventComponentType.ADAPTIVE_OPTIMIZATION, TPDEventComponentType.CPG);
    }

    public long startAdaptiveOptimizationConfig(TPDStartAOConfiguration startAOconfig)
            throws TPDException {
        if (errorInjected("startAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        // Starting an AO configuration returns the configuration's value and polls TASK instead of
        // CPG.
        long rv = config.startAdaptiveOptimizationConfig(startAOconfig);
        executePollNow(TPDEventComponentType.ADAPTIVE_OPTIMIZATION, TPDEventComponentType.TASK);
        return rv;
    }

    public void scheduleStartAdaptiveOptimizationConfig(TPDStartAOConfiguration startAOconfig,
            TPDCreateSchedule createSchedule) throws TPDException {
        if (errorInjected("scheduleStartAdaptiveOptimizationConfig")) {
            throw new TPDOperationException("comm error");
        }
        // Scheduling AO or an arbitrary command polls SCHEDULER and TASK.
        config.scheduleStartAdaptiveOptimizationConfig(startAOconfig, createSchedule);
        executePollNow(TPDEventComponentType.SCHEDULER, TPDEventComponentType.TASK);
    }

    public void scheduleCommand(String command, TPDCreateSchedule createSchedule)
            throws TPDException {
        if (errorInjected("scheduleCommand")) {
            throw new TPDOperationException("comm error");
        }
        config.scheduleCommand(command, createSchedule);
        executePollNow(TPDEventComponentType.SCHEDULER, TPDEventComponentType.TASK);
    }

	public TPDRegionIODensityInfo getRegionIODensityStats(
			TPDGetRegionIODensity params) {
		// Region IO density for one request; null on an injected error.
		if (errorInjected("getRegionIODensityStats")) {
			return null;
		}

		return config.getRegionIODensityStats(params);
	}

	public TPDRegionIODensityInfo getRegionIODensityStats(
			List<TPDGetRegionIODensity> params) {
		return null;
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistPortOp params)
			throws TPDException {
		// System reporter queries: each overload delegates with its own counter key and throws
		// TPDOperationException on an injected error. None of them polls, since nothing changes.
		if (errorInjected("getSRHistogram")) throw new TPDOperationException("comm error");
		return config.getSRHistogram(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatPortOp op)
			throws TPDException {
		if (errorInjected("getSRStats")) throw new TPDOperationException("comm error");
		return config.getSRStats(op);
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistVlunOp params)
			throws TPDException {
		// Counted under getSRHistogram, the same key as the port histogram.
		if (errorInjected("getSRHistogram")) throw new TPDOperationException("comm error");
		return config.getSRHistogram(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatVlunOp op)
			throws TPDException {
		if (errorInjected("getSRStatsVlun")) throw new TPDOperationException("comm error");
		return config.getSRStats(op);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsNetOp op)
			throws TPDException {
		if (errorInjected("getSRStatsFsNet")) throw new TPDOperationException("comm error");
		return config.getSRStats(op);
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistLdOp params)
			throws TPDException {
		throw new UnsupportedOperationException();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatLdOp op)
			throws TPDException {
		throw new UnsupportedOperationException();
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatPdOp params)
			throws TPDException {
		if (errorInjected("getSRStatsPd")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatRCVVOp params)
			throws TPDException {
		if (errorInjected("getSRStatsRCVV")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRHistogram(TPDGetSRHistPdOp params)
			throws TPDException {
		if (errorInjected("getSRHistogramPd")) throw new TPDOperationException("comm error");
		return config.getSRHistogram(params);
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRCpgSpaceOp op) throws TPDException {
		if (errorInjected("getSRSpaceCpg")) throw new TPDOperationException("comm error");
		return config.getSRSpace(op);
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRLdSpaceOp op) throws TPDException {
		throw new UnsupportedOperationException();
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRPdSpaceOp op) throws TPDException {
		if (errorInjected("getSRSpacePd")) throw new TPDOperationException("comm error");
		return config.getSRSpace(op);
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRSysSpaceOp op) throws TPDException {
		if (errorInjected("getSRSpacePd")) throw new TPDOperationException("comm error");
		// Counted under getSRSpacePd, the same key as the PD space query.
		return config.getSRSpace(op);
	}

	public TPDSysReporterResult getSRSpace(TPDGetSRVVSpaceOp op) throws TPDException {
		if (errorInjected("getSRSpaceVV")) throw new TPDOperationException("comm error");
		return config.getSRSpace(op);
	}

	public TPDSysReporterResult getSRStatCpu(TPDGetSRStatCpuOp op)
			throws TPDException {
		if (errorInjected("getSRStatCpu")) throw new TPDOperationException("comm error");
		// CPU stats are served by the configuration's generic getSRStats overload.
		return config.getSRStats(op);
	}

	public TPDSysReporterResult getSRStatCmp(TPDGetSRStatCmpOp params)
			throws TPDException {
		if (errorInjected("getSRStatCmp")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRAoMoves(TPDGetSRAoMovesOp params)
			throws TPDException {
		if (errorInjected("getSRAoMoves")) throw new TPDOperationException("comm error");
		return config.getSRAoMoves(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatRCopyLinkOp params)
			throws TPDException {
		if (errorInjected("getSRStatsRCopy")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsSmbOp params) throws TPDException {
		if (errorInjected("getSRStatsFsSmb")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsCpuOp params) throws TPDException {
		if (errorInjected("getSRStatsFsCpu")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsNfsOp params) throws TPDException {
		if (errorInjected("getSRStatsFsNfs")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatFsFpgOp params) throws TPDException {
		if (errorInjected("getSRStatsFsFpg")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStatFsMem(TPDGetSRStatFsMemOp params) throws TPDException {
		if (errorInjected("getSRStatFsMem")) throw new TPDOperationException("comm error");
		return config.getSRStatFsMem(params);
	}

	public TPDSysReporterResult getSRStats(TPDGetSRStatQosOp params) throws TPDException {
		if (errorInjected("getSRStatsQos")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	public TPDSysReporterResult getSRStats(TPDSysReporterFlashCache params)
			throws TPDException {
		if (errorInjected("getSRStatsFlashCache")) throw new TPDOperationException("comm error");
		return config.getSRStats(params);
	}

	@Override
	public List<TPDQos> getQos() {
		if (errorInjected("getQos")) return null;
		// QoS rules are copied before being returned.
		return ConfigUtil.safeDeepCopy(config.getQosList());
	}

	public List<TPDBaseObject> getQosStats(TPDGetQosStatsOp op)
			throws TPDException {
		throw new UnsupportedOperationException();
	}

	public void createQos(TPDSetQos createQos) throws TPDException {
		if (errorInjected("createQos")) throw new TPDOperationException("comm error");
		// QoS changes poll QOS and TASK.
		config.createQos(createQos);
		executePollNow(TPDEventComponentType.QOS, TPDEventComponentType.TASK);
	}

	public void modifyQos(TPDSetQos setQos) throws TPDException {
		// Counted under setQos rather than the method name.
		if (errorInjected("setQos")) throw new TPDOperationException("comm error");
		config.modifyQos(setQos);
		executePollNow(TPDEventComponentType.QOS, TPDEventComponentType.TASK);
	}

	public void removeQos(TPDBaseOp removeQos) throws TPDException {
		if (errorInjected("removeQos")) throw new TPDOperationException("comm error");
		config.removeQos(removeQos);
		executePollNow(TPDEventComponentType.QOS, TPDEventComponentType.TASK);
	}

	public void setComment(TPDDescriptorsVolumeOp setVolume)
			throws TPDException {
		if (errorInjected("setComment")) throw new TPDOperationException("comm error");

		// The descriptor change is applied and VOLUME polled.
		config.setComment(setVolume);
		executePollNow(TPDEventComponentType.VOLUME);
	}

	/*********************************************************************
	 *
	 * FILE PROVISIONING
	 *
	 *********************************************************************/

	/* File storage pools */
	public long createFileStoragePool(TPDCreateFileStoragePool createFileStoragePool)
			throws TPDException {
		// File operations check injection, then authorization for the matching TPDOperation, and
		// only then change the configuration; pool calls return the configuration's long result.
		if (errorInjected("createFileStoragePool")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_STORAGE_POOL_CREATE);
		long ret = config.createFileStoragePool(createFileStoragePool);
		// Creating a pool polls tasks, pools, volumes and object sets.
		executePollNow(TASK, FS_FSP, VOLUME, OBJECT_SET);
		return ret;
	}

	public long modifyFileStoragePool(
			TPDModifyFileStoragePool modifyFileStoragePool) throws TPDException {
		if (errorInjected("modifyFileStoragePool")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_STORAGE_POOL_EDIT);
		long ret = config.modifyFileStoragePool(modifyFileStoragePool);
		// Modifying a pool polls tasks, the pool, virtual file servers, file stores and all four
		// share kinds.
		executePollNow(TASK, FS_FSP, FS_VFS, FS_FSTORE, FS_FSTORE_SHARE_NFS, FS_FSTORE_SHARE_SMB, FS_FSTORE_SHARE_FTP, FS_FSTORE_SHARE_OBJECT);
		return ret;
	}

	public long growFileStoragePool(TPDFileStoragePoolOp extendFileStoragePool)
			throws TPDException {
		if (errorInjected("growFileStoragePool")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_STORAGE_POOL_GROW);
		long ret = config.growFileStoragePool(extendFileStoragePool);
		// Growing a pool polls the same types as creating one.
		executePollNow(TASK, FS_FSP, VOLUME, OBJECT_SET);
		return ret;
	}

	public long removeFileStoragePool(TPDBaseOp removeFileStoragePool)
			throws TPDException {
		if (errorInjected("removeFileStoragePool")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_STORAGE_POOL_REMOVE);
		long ret = config.removeFileStoragePool(removeFileStoragePool);
		// Removing a pool polls volumes plus every file-side type that modify polls.
		executePollNow(TASK, FS_FSP, VOLUME, FS_VFS, FS_FSTORE, FS_FSTORE_SHARE_SMB, FS_FSTORE_SHARE_NFS, FS_FSTORE_SHARE_FTP, FS_FSTORE_SHARE_OBJECT);
		return ret;
	}

	@Override
	public List<TPDFileStoragePool> getFileStoragePools() {
		if (errorInjected("getFileStoragePools")) return null;
		// Pools are copied before being returned.
		return ConfigUtil.safeDeepCopy(config.getFileStoragePools());
	}

	/* Virtual file servers */

	public long createVirtualFileServer(TPDCreateVirtualFileServer createVirtualFileServer)
			throws TPDException {
		if (errorInjected("createVirtualFileServer")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUAL_FILE_SERVER_CREATE);
		// without a pool name, the pools and their volumes are polled as well
		boolean pollFSP = createVirtualFileServer.getFspName() == null;
		// The test on the pool name is made before the configuration call.
		long ret = config.createVirtualFileServer(createVirtualFileServer);
		if (!pollFSP) {
			// With a pool name, only the server, store, antivirus and IP types are polled; without
			// one, pools, volumes and object sets are polled too.
			executePollNow(TASK, FS_VFS, FS_FSTORE, FS_VS_AV, FS_VS_IP);
		} else if (pollFSP) {
			executePollNow(TASK, FS_VFS, FS_FSTORE, FS_VS_AV, FS_VS_IP, FS_FSP, VOLUME, OBJECT_SET);
		}

		return ret;
	}

	public void modifyVirtualFileServer(TPDModifyVirtualFileServer modifyVirtualFileServer)
			throws TPDException {
		if (errorInjected("modifyVirtualFileServer")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUAL_FILE_SERVER_EDIT);
		// Server changes poll TASK, FS_VFS and FS_VS_IP.
		config.modifyVirtualFileServer(modifyVirtualFileServer);
		executePollNow(TASK, FS_VFS, FS_VS_IP);
	}

	public void removeVirtualFileServer(TPDBaseOp removeVirtualFileServer)
			throws TPDException {
		if (errorInjected("removeVirtualFileServer")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUAL_FILE_SERVER_REMOVE);
		config.removeVirtualFileServer(removeVirtualFileServer);
		// Server removal polls the server, store and share types but not TASK.
		executePollNow(FS_VFS, FS_FSTORE, FS_FSTORE_SHARE_SMB, FS_FSTORE_SHARE_NFS, FS_FSTORE_SHARE_FTP, FS_FSTORE_SHARE_OBJECT);
	}

	@Override
	public List<TPDVirtualFileServer> getVirtualFileServers() {
		// Counted under getVirtualFileServer; the list is copied.
		if (errorInjected("getVirtualFileServer")) return null;
		return ConfigUtil.safeDeepCopy(config.getVirtualFileServers());
	}

	/* Virtual IPs */

	public void createVirtualIp(TPDCreateVirtualIp createVirtualIp)
			throws TPDException {
		if (errorInjected("createVirtualIp")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUALIP_CREATE);
		// Virtual IP creation and removal poll FS_VFS; modification also polls TASK and returns
		// the configuration's value.
		config.createVirtualIp(createVirtualIp);
		executePollNow(FS_VFS);
	}

	public long modifyVirtualIp(TPDModifyVirtualIp modifyVirtualIp)
			throws TPDException {
		if (errorInjected("modifyVirtualIp")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUALIP_EDIT);
		long ret = config.modifyVirtualIp(modifyVirtualIp);
		executePollNow(TASK, FS_VFS);
		return ret;
	}

	public void removeVirtualIp(TPDRemoveVirtualIp removeVirtualIp)
			throws TPDException {
		if (errorInjected("removeVirtualIp")) throw new TPDOperationException("comm error");
		enforceAuthorization(FILE_VIRTUALIP_REMOVE);
		config.removeVirtualIp(removeVirtualIp);
		executePollNow(FS_VFS);
	}

	public void setFsAuditPolicy(TPDSetFsAuditPolicy tpdSetAuditPolicy) throws TPDException {
		// The audit setters throw with their own messages instead of "comm error"; policy,
		// replica, client and user settings all poll FS_FAA_POLICY.
		if (errorInjected("setFsAuditPolicy")) throw new TPDOperationException("error while setting audit policy");
		config.setFsAuditPolicy(tpdSetAuditPolicy);
		executePollNow(FS_FAA_POLICY);
	}

	public void setFsAuditReplica(TPDSetFsAuditPolicy tpdSetAuditPolicy) throws TPDException {
		if (errorInjected("setFsAuditReplica")) throw new TPDOperationException("error while setting replica audit details");
		config.setFsAuditReplica(tpdSetAuditPolicy);
		executePollNow(FS_FAA_POLICY);
	}

	public void setFsAuditClient(TPDSetFsAuditPolicy tpdSetAuditPolicy) throws TPDException {
		if (errorInjected("setFsAuditClient")) throw new TPDOperationException("error while setting audit client details");
		config.setFsAuditClient(tpdSetAuditPolicy);
		executePollNow(FS_FAA_POLICY);
	}

	public void setFsAuditUser(TPDSetFsAuditPolicy tpdSetAuditPolicy) throws TPDException {
		if (errorInjected("setFsAuditUser")) throw new TPDOperationException("error while setting user audit details");
		config.setFsAuditUser(tpdSetAuditPolicy);
		executePollNow(FS_FAA_POLICY);
	}

	public void setFsAuditSmb(TPDSetFsAuditSmb setFsAuditSmb) throws TPDException {
		if (errorInjected("setFsAuditSmb")) throw new TPDOperationException("error while setting smb audit");
		// SMB audit polls FS_FAA_SMB.
		config.setFsAuditSmb(setFsAuditSmb);
		executePollNow(FS_FAA_SMB);
	}

	public List<TPDFsAuditPolicy> getFsAuditPolicies() {
		// Both audit getters share the getAuditPolicies counter; the lists are copied.
		if (errorInjected("getAuditPolicies")) return null;
		return ConfigUtil.safeDeepCopy(config.getFsAuditPolicies());
	}

	public List<TPDFsAuditSmb> getFsAuditSmb() {
		if (errorInjected("getAuditPolicies")) return null;
		return ConfigUtil.safeDeepCopy(config.getFsSmbAuditEvents());
	}

	public List<TPDFsAuditLog> getFsAuditLogList(String fpgName, String vfsName) {
		return null;
	}

	@Override
	public Boolean getFsAntivirusServiceStatus() {
		if (errorInjected("getFsAntivirusServiceStatus")) return null;
		// Antivirus service status from the configuration; null on an injected error.
		return config.getFsAntivirusServiceStatus();
	}

    /**
     * Makes an existing configured user the connected user; an unknown name throws
     * TPDConnectionException carrying the connection IP. The user is then registered with the
     * validation layer, and its name is stored on the configuration, which controlEncryption
     * passes on when creating tasks.
     */
    private void createUser(String username, String password, TPDAuthenticationMethod authMethod) throws TPDException {

        TPDArrayUser tmpUser = config.getUserByName(username);
        if (tmpUser != null) {
            user = tmpUser;
        } else {
            throw new TPDConnectionException(getCommInfo().getConnectionIP(), "Mimicker connect user "
                                             + username + " not found.");
        }
        TPDMimickerOperationValidation.addMimickerUser(getArrayUID(), user);
        config.setUserName(user.getName());
    }

    @Override
    public void disconnect() {
    }

    public boolean pingSysmgrProcess() {
        return true;
    }

    @Override
    public String getArrayUID() {
        // Read from commInfo, where the constructor copied the configured array UID.
        return commInfo.getArrayUID();
    }

    public long getArrayID() {
        // The numeric array ID held by the lazily built identifiers.
        return getArrayIdentifiers().getId();
    }

    public TPDArrayUser getUser() {
        return user;
    }

    @Override
    public TPDVersion getVersion() {
        // The configured array version; enforceAuthorization uses it to name operations.
        return config.getArray().getVersion();
    }

    public TimeZone getTimeZone() {
        return null;
    }

    /**
     * Goes through each role in the data tracker's role map and sets, for userName, that role's
     * permission map, or the default operationPermMap when the role has none. Each role overwrites
     * the previous one, so the role visited last decides. An empty role map sets nothing.
     */
    public void setUserOperationPermMap(String userName) throws TPDConnectionException {
        Map<String, TPDTclAuthDataTracker.OperationPermission> operationPermMap = null;
        for (final String rbcRole : config.getDataTrackerInfo().userRoleOpPermMap.keySet()) {
            if (config.getDataTrackerInfo().userRoleOpPermMap != null) {
                operationPermMap = config.getDataTrackerInfo().userRoleOpPermMap.get(rbcRole);
            }
            if (operationPermMap != null) {
                mimickerDataTranslatorFacade.getUserSessionDataTracker().setUserOperationPermMap(userName, operationPermMap);
            } else {
                mimickerDataTranslatorFacade.getUserSessionDataTracker()
                                            .setUserOperationPermMap(userName, config.getDataTrackerInfo().operationPermMap);
            }
        }
    }

    public boolean isOperationAllowed(long domainID, String opName) {
        // Per-domain check that passes the connected user explicitly.
        return TPDValidationUtil.isOperationAllowed(getArrayUID(), domainID, opName, user);
    }

    public boolean isAllowed(String opName, String subCmd1, String subCmd2, String paramName) {
        // Allowance and parameter lookups are answered by the translator facade.
        return mimickerDataTranslatorFacade.isAllowed(opName, subCmd1, subCmd2, paramName);
    }

    public Object getParameterValue(String opName, String subCmd1, String subCmd2, String paramName) {
        return mimickerDataTranslatorFacade.getParameterValue(opName, subCmd1, subCmd2, paramName);
    }

    public boolean treatLossSyncAsNormal(boolean treatAsNormal) {
        return true;
    }

    /**
     * Builds identifiers on demand, then copies the configured array name into them.
     */
    public void updateArrayName() {
        if (arrayIdentifiers == null) {
            setArrayIdentifiersQuiet();
        }
        if (arrayIdentifiers != null) {
            arrayIdentifiers.setName(config.getArray().getName());
        }
    }

    public void updateMaxDataSockets(int maxDataSockets) {
        throw new UnsupportedOperationException();
    }

    public TPDDevType getDefaultDevType() {
        // Returns the first available device type of the array. If none was listed, the
        // identifiers were built without a default.
        if (arrayIdentifiers == null) {
            setArrayIdentifiersQuiet();
        }
        if (arrayIdentifiers != null) {
            return arrayIdentifiers.getDefaultDevType();
        }
        return TPDDevType.UNKNOWN;
    }

    public TPDDevSpeed getDefaultDevSpeed(TPDDevType devType) {
        // Speed for a device type from the default-speed map, where -2 marks mixed speeds; null if
        // identifiers are missing.
        if (arrayIdentifiers == null) {
            setArrayIdentifiersQuiet();
        }
        if (arrayIdentifiers != null) {
            return arrayIdentifiers.getDefaultDevSpeed(devType);
        }
        return null;
    }

    @Override
    public TPDCommInfo getCommInfo() {
        return commInfo;
    }

    public TPDArrayIdentifiersImpl getArrayIdentifiers() {
        // Built on the first call; later calls return the same object until
        // setArrayIdentifiersQuiet runs again.
        if (arrayIdentifiers == null) {
            setArrayIdentifiersQuiet();
        }
        return arrayIdentifiers;
    }

    /**
     * Rebuilds all identifiers from the configured array and replaces the field.
     */
    public void setArrayIdentifiersQuiet() {
        final TPDStorageArray array = config.getArray();
        final TPDArrayIdentifiersImpl.Builder identifiers = TPDArrayIdentifiersImpl.newBuilder();
        // The array WWN string is the UID, and the serial number doubles as the service ID that
        // the constructor copies onto commInfo.
        identifiers.setUID(array.getWWN().toString());
        identifiers.setSerial(array.getSerialNumber());
        identifiers.setServiceID(array.getSerialNumber());
        identifiers.setVersion(array.getVersion());
        identifiers.setName(array.getName());
        identifiers.setId(array.getID());
        identifiers.setQuadPort(array.isQuadPort());
        identifiers.setModel(array.getModel());
        identifiers.setTimeZone(TimeZone.getTimeZone(array.getTimeZone()));
        identifiers.setSystemParamsDefault(false);

        // The first listed device type becomes the default; an empty list leaves the default
        // unset.
        final List<TPDDevType> devTypes = array.getAvailableDevTypes();
        if (devTypes.size() != 0) {
            identifiers.setDefaultDevType(devTypes.get(0));
        }
       identifiers.setAvailDevTypes(ImmutableList.copyOf(devTypes));

       final Map<TPDDevType,TPDDevSpeed> defaultDevSpeed = new HashMap<TPDDevType,TPDDevSpeed>();
       final Map<Long,List<TPDDevType>> cageDevTypes = new HashMap<Long,List<TPDDevType>>();
       for (final TPDDevType devType : devTypes) {
           // Speeds of -1 are skipped. The first usable speed is stored, and a later different
           // speed replaces it with -2, which then stays: speeds 10, 10 give 10, while 10, 15, 10
           // give -2.
           final List<TPDDevSpeed> devSpeeds = array.getAvailableDevSpeeds(devType);
           for (final TPDDevSpeed devSpeed : devSpeeds) {
               if (devSpeed.getSpeed() == -1) {
                   //Assume it isn't available
                   continue;
               }
               if (!defaultDevSpeed.containsKey(devType)) {
                   defaultDevSpeed.put(devType, new TPDDevSpeed(devSpeed.getSpeed()));
               } else {
                  // A speed of -2 marks a device type with differing speeds
                  final TPDDevSpeed curSpeed = defaultDevSpeed.get(devType);
                  if (curSpeed.getSpeed() != -2
                      && curSpeed.getSpeed() != devSpeed.getSpeed()) {
                      defaultDevSpeed.put(devType, TPDDevSpeed.newBuilder(curSpeed).setSpeed(-2).build());
                  }
               }
           }
           // Every cage receives every array device type through addDeviceType, so cages appear as
           // keys only when the array has at least one device type.
           for (final TPDBaseObject cage : array.getCages()) {
              final long id = cage.getID();
              if (!cageDevTypes.containsKey(id)) {
                 cageDevTypes.put(id, new ArrayList<TPDDevType>());
              }
              TPDLdSettingsUtil.addDeviceType(cageDevTypes.get(id), devType);
           }
       }
       // Lists are frozen with ImmutableList before both maps are copied with ImmutableMap.
       final Map<Long,ImmutableList<TPDDevType>> immutableCageDevTypes = new HashMap<Long,ImmutableList<TPDDevType>>();
       for (final Map.Entry<Long,List<TPDDevType>> entry : cageDevTypes.entrySet()) {
           immutableCageDevTypes.put(entry.getKey(), ImmutableList.copyOf(entry.getValue()));
       }
       identifiers.setDefaultDevSpeed(ImmutableMap.copyOf(defaultDevSpeed));
       identifiers.setCageAvailDevTypes(ImmutableMap.copyOf(immutableCageDevTypes));
       // Applies the same UID derivation as setupArrayIdentifiers before building.
       TPDUidUtil.setUID(array.getWWN().toString(), identifiers);

       // Assigned last, so an exception above leaves the previous identifiers in place.
       arrayIdentifiers = identifiers.build();
    }

    private boolean isFsServiceStateOK() {
        return false;
    }

    public void setFsRfc2307(TPDSetFsRfc2307 setRfc2307) throws TPDException {

        // File-service settings share one pattern: injection, FILE_SERVICES_EDIT authorization,
        // configuration update, then an FS_FSVC poll.
        if (errorInjected("setFsRfc2307")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsRfc2307(setRfc2307);
        config.setFsRfc2307(setRfc2307);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsNfsV4Domain(TPDSetFsNfsv4Domain setNfsV4Domain) throws TPDException {

        if (errorInjected("setFsNfsV4Domain")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsNfsV4Domain(setNfsV4Domain);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void removeFsNfsV4Domain() throws TPDException {

        if (errorInjected("removeFsNfsV4Domain")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.removeFsNfsV4Domain();
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsNodeIp(TPDSetFsNodeIp setNodeIp) throws TPDException {

        if (errorInjected("setFsNodeIp")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsNodeIp(setNodeIp);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsGateway(TPDSetFsGateway setGateway) throws TPDException {

        if (errorInjected("setFsGateway")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsGateway(setGateway);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsMtu(TPDSetFsMtu setMtu) throws TPDException {

        if (errorInjected("setFsMtu")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsMtu(setMtu);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsBondMode(TPDSetFsBondMode setBondMode) throws TPDException {

        if (errorInjected("setFsBondMode")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsBondMode(setBondMode);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsNtpServers(TPDSetFsNtp setFsNtpServers) throws TPDException {

        if (errorInjected("setFsNtpServers")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsNtpServers(setFsNtpServers);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsDns(TPDSetFsDns setDns) throws TPDException {

        if (errorInjected("setFsDns")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsDns(setDns);
        executePollNow(TPDEventComponentType.FS_FSVC);

    }

    public String resolveToFQDN(String ipAddress) throws TPDException {
        // The conversion is done by IpDigitStringToTextString, with no error injection.
        return IpDigitStringToTextString.convertIP(ipAddress);
    }

    public void setFsAd(TPDSetFsAd setAd) throws TPDException {

        if (errorInjected("setFsAd")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsAd(setAd);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setObjectProfile(TPDSetObjectProfile setObjProf) throws TPDException {

        if (errorInjected("setObjectProfile")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setObjectProfile(setObjProf);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsLdap(TPDSetFsLdap setLdap) throws TPDException {

        if (errorInjected("setFsLdap")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsLdap(setLdap);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setFsAuth(TPDSetFsAuth setAuth) throws TPDException {

        if (errorInjected("setFsAuth")) {
            throw new TPDOperationException("comm error");
        }
        enforceAuthorization(TPDOperation.FILE_SERVICES_EDIT);

        config.setFsAuth(setAuth);
        executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public void setPortState(TPDSetPortStateFS setPortStateFSIP) throws TPDException {

        if (errorInjected("setPortStateFSIP")) {
            throw new TPDOperationException("comm error");
        }

        // File-service port state changes poll PORT, without authorization.
        config.setPortState(setPortStateFSIP);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void addDeleteFsPort(TPDAddDeleteFsPort port) throws TPDException {

        if (errorInjected("addDeleteFsPort")) {
            throw new TPDOperationException("comm error");
        }

        // Adding or deleting a file-service port polls PORT.
        config.addDeleteFsPort(port);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void setSmbGlobals(TPDModifySmbGlobals modifySmbGlobals) throws TPDException {
        // Counted under setFsSmbGlobalParams; no authorization applies.
        if (errorInjected("setFsSmbGlobalParams")) {
            throw new TPDOperationException("comm error");
        }
       config.setFsSmbGlobalParams(modifySmbGlobals);
       executePollNow(TPDEventComponentType.FS_FSVC);
    }

    public Map<String, Map<String, Integer>> getTclMaps() {
        throw new UnsupportedOperationException();
    }

    public List<TPDSystemDisk> getAdmittedVolHiddenPD(String wwn) throws TPDException {
        // Returns an immutable one-element list holding a new default TPDSystemDisk.
        return Collections.singletonList(new TPDSystemDisk());
    }

    public void configureVirtPort(TPDControlPortFC controlPort) throws TPDException {

        if (errorInjected("configureVirtPort")) {
            throw new TPDOperationException("comm error");
        }

        // Virtual ports use configureFCPort under their own counter key.
        config.configureFCPort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void configurePeerVirtPort(TPDControlPortFC controlPort) throws TPDException {
        // configurePort already polls PORT; a second PORT poll follows here.
        configurePort(controlPort);
        executePollNow(TPDEventComponentType.PORT);
    }

    public void restoreALUA(TPDBaseOp restoreALUA) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public long getMinPasswordLen() throws TPDException {
        // Fixed minimum of 6, the same as the shortest password controlEncryption accepts; counted
        // under "cgetMinPasswordLe".
        if (errorInjected("cgetMinPasswordLe")) {
            throw new TPDOperationException("comm error");
        }
        return 6;
    }

    public long importVolumeSet(TPDPMOperation operation) throws TPDException {

        if (errorInjected("importVolume")) {
            throw new TPDOperationException("comm error");
        }


        // Shares the importVolume counter and configuration call with importVolume, but also polls
        // OBJECT_SET.
        final long rv = config.importVolume(operation);
        executePollNow(TPDEventComponentType.TASK, TPDEventComponentType.OBJECT_SET, TPDEventComponentType.VOLUME);
        return rv;
    }

    public void checkDedupEstimateVolume(TPDCheckVolume checkVolume) throws TPDException {
    }

    public void checkCompressionEstimateVolume(TPDCheckVolume checkVolume) throws TPDException {
    }

    public List<TPDPMTarget> getPMTarget() throws TPDException {
        if (errorInjected("getPMTarget")) {
            throw new TPDOperationException("comm error");
        }
        // Migration targets from the configuration, not copied.
        return config.getPmTargets();
    }

    public TPDSysReporterInfo getSystemReporterInfo() throws TPDException {
        if (errorInjected("getSystemReporterInfo")) {
            throw new TPDOperationException("comm error");
        }
        // System reporter info as the configuration reports it.
        return config.getShowSRStats();
    }

    public List<TPDPMTarget> getRemotePortWWNsFromNS(TPDLpid lpid) {
        return null;
    }

    public void addRemoteCopyVolume(TPDAddRCopyVolume addVolume) throws TPDException {

        if (errorInjected("addRemoteCopyVolume")) {
            throw new TPDOperationException("comm error");
        }

        // Get all remote copy groups on this array before the operation.
        final List<TPDRemoteCopy> rcCopiesObjs = getRemoteCopies();

        // Peers are gathered first; the local poll covers REMOTE_COPY only, while peers also poll
        // VOLUME.
        final TPDRemoteCopy remoteCopy = config.getRemoteCopy();
        final Set<String> targetSystemNames = getRCTargetSystemNames(remoteCopy);
        final List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);

        config.addRemoteCopyVolume(addVolume, remoteConfigs);
        executePollNow(TPDEventComponentType.REMOTE_COPY);
        executePollNow(getConnectors(rcCopiesObjs), TPDEventComponentType.REMOTE_COPY, TPDEventComponentType.VOLUME);
    }

    @Override
    public List<TPDThresholdAlert> getThresholdAlerts() throws TPDException {
        // Threshold alerts are copied without injection; the alert mutators below poll
        // THRESHOLD_ALERT.
        return ConfigUtil.safeDeepCopy(config.getThresholdAlerts());
    }

    public void createThresholdAlert(TPDThresholdAlertOp createThresholdAlert) throws TPDException {
        config.createThresholdAlert(createThresholdAlert);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    public void modifyThresholdAlertState(TPDModifyThresholdAlertStateOp modifyThresholdAlertState) throws TPDException {
        config.modifyThresholdAlertState(modifyThresholdAlertState);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    public void editThresholdAlert(TPDThresholdAlertOp editThresholdAlert) throws TPDException {
        config.editThresholdAlert(editThresholdAlert);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    public void removeThresholdAlert(TPDBaseOp removeThresholdAlert) throws TPDException {
        config.removeThresholdAlert(removeThresholdAlert);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    public void removeThresholdAlerts(TPDBaseListOp removeThresholdAlerts) throws TPDException {
        config.removeThresholdAlerts(removeThresholdAlerts);
        executePollNow(TPDEventComponentType.THRESHOLD_ALERT);
    }

    public void checkScheduleBurstiness(TPDScheduleOp schedule) throws TPDException {
    }

    public void createFlashCache(TPDFlashCacheCreateOp op) throws TPDException {
        // Flash cache creation and policy changes are passed to the configuration without a poll.
        config.createFlashCache(op);
    }

    public void removeFlashCache() throws TPDException {
        config.removeFlashCache();
        try {
            // Schedules an AfcStateChangesJob for this array and blocks until it finishes; a job
            // failure or an interrupt surfaces as TPDException.
            TPDJobScheduler.getInstance().scheduleNow(new AfcStateChangesJob(getArrayUID())).get();
        } catch (final ExecutionException | InterruptedException ex) {
            throw new TPDException(ex);
        }
    }

    @Override
    public TPDFlashCacheState getFlashCacheState() throws TPDException {
       return config.getFlashCacheState();
    }

	public void setFlashCachePolicy(TPDFlashCachePolicyOp op)
			throws TPDException {
		config.setFlashCachePolicy(op);
	}

	public long getMaxFlashCacheSize() throws TPDException {
		return 768;
	}

	@Override
	public TPDFederation getFederation() {
		return config.getFederation();
	}

	@Override
	public List<TPDPeer> getPeers() {
		return config.getPeers();
	}

	public void createFederation(TPDBaseFederationOp createfed)
			throws TPDException {
		// Creating and joining a federation use the crash-only errorInjected(), so only setCrashed
		// can fail them and nothing is counted.
		if (errorInjected())
			throw new TPDOperationException("Communication error");
		config.createFederation(createfed);
		executePollNow(TPDEventComponentType.FEDERATION);
	}

	public void removeFederation() throws TPDException {
		// Removes the federation here, then tells every registered mimicker, this one included, to
		// drop membership for this array's UID, and polls FEDERATION on this array only.
		config.removeFederation();
		// All peers should now leave the federation as well
		for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
			TPDMimickerConnector mimcikerConnector = (TPDMimickerConnector) connector;
			mimcikerConnector
					.removeFedMembership(config.getArray().getUID());
		}
		executePollNow(TPDEventComponentType.FEDERATION);
	}

	public void removeFedMembership(String arrayUID) throws TPDException {
		// Membership removal goes straight to the configuration, with no injection or poll.
		config.removeFedMembership(arrayUID);
	}

	public void joinFederation(TPDBaseFederationOp joinfed)
			throws TPDException {
		if (errorInjected())
			throw new TPDOperationException("Communication error");
		config.joinFederation(joinfed);
		executePollNow(TPDEventComponentType.FEDERATION);
	}

	public void setFederation(TPDSetFederationOp setFed)
			throws TPDException {
		// Federation settings are applied without injection, then FEDERATION is polled.
		config.setFederation(setFed);
		executePollNow(TPDEventComponentType.FEDERATION);
	}

	public boolean isCrashed() {
		return crashed;
	}

	public void setCrashed(boolean crashed) {
		// While set, every call through errorInjected fails: getters return null and mutators
		// throw.
		this.crashed = crashed;
	}

	public List<TPDCheckHealth> getCheckHealth(String type, String args) {
		List<TPDCheckHealth> lReturn = null;
		// Only the exact, case-sensitive type "host" yields data, namely two fixed findings for
		// one port; any other type, including null, returns null.
		if ("host".equals(type)) {
			lReturn = new ArrayList<TPDCheckHealth>();

			TPDCheckHealth h1 = new TPDCheckHealth();
			h1.setComponent("Host");
			h1.setIdentifier("port:1:2:1");
			h1.setIssue("Host port connected to FC Fabric switch port without NPIV support");
			h1.setSumString("Host ports not configured for virtual port support");
			lReturn.add(h1);

			TPDCheckHealth h2 = new TPDCheckHealth();
			h2.setComponent("Host");
			h2.setIdentifier("port:1:2:1");
			h2.setIssue("Port failover state is failed_over, port state is loss_sync");
			h2.setSumString("Ports with abnormal failover state");
			lReturn.add(h2);
		}
		return lReturn;
	}

	public List<String> getPersistentPortStatus() {
		// A single fixed line reporting host as healthy.
		List<String> lReturn = new ArrayList<String>();
		lReturn.add("Checking host\nThe following components are healthy: host\n");
		return lReturn;
	}

	public TPDObjectProcessor getProcessorForUpgrades(Class c) {
		return null;
	}

	public TPDCliSocket getSocket() {
		return null;
	}

	public TPDTclXlatUtil getXlatUtilForUpgrades() {
		return null;
	}

	public String getArrayUIDForUpgrades() {
		return null;
	}

	public String getIpAddressForUpgrades() {
		return null;
	}

	public List<TPDControllerNode> createNodesForUpgrade(ArrayList nodesList, String arrayUID, boolean includeComp,
			boolean includeEnv) {
		return null;
	}

	public List<TPDControllerNode> getNodesForUpgrades() {
		return null;
	}

	public List<TPDControllerNode> getNodesWithTimeout(boolean includeComp, boolean includeEnv, int timeoutSeconds)
			throws TPDException {
		return null;
	}

	public boolean rescanVVs(TPDBaseListOp vvNameList) {
		// Passes the names through and returns the configuration's answer.
		return config.rescanVVs(vvNameList);
	}

	@Override
	public List<TPDStorageContainer> getStorageContainers() {
		return config.getStorageContainers();
	}

	public void invokeControlPortLogin(String portWWN, TPDLpid loopid) throws TPDException {
		//no-op
	}

	public TPDStorageContainer getStorageContainer(String scName) {
		return config.getStorageContainer(scName);
	}	

	@Override
	public List<TPDVirtualMachine> getVirtualMachines() {
		// Before returning, each vvol of each virtual machine is stamped with its machine's UID;
		// null or empty lists are skipped. The stamped objects are those the configuration
		// returned.
		List<TPDVirtualMachine> vms = config.getVirtualMachines();
		// Tag each vvol with the UID of the virtual machine that owns it
		if (!TPDCollectionUtil.nullOrEmpty(vms)) {
			for (TPDVirtualMachine vm : vms) {
				if (!TPDCollectionUtil.nullOrEmpty(vm.getVvols())) {
					for (TPDVvol vvol : vm.getVvols()) {
						vvol.setVirtualMachineUID(vm.getUID());
					}
				}
			}
		}
		return vms;
	}

	public List<TPDVirtualMachine> getVirtualMachines(String scName) {
		// Per storage container, returned without stamping.
		return config.getVirtualMachines(scName);
	}

	@Override
	public List<TPDVvolDetail> getVvolDetails() {
		return config.getVvolDetails();
	}

	@Override
	public List<TPDVlun> getVvolVluns(boolean active) {
		return config.getVvolVluns(active);
	}

	public void modifyStorageContainer(TPDSetStorageContainer setSC) throws TPDException{
		// Storage container changes poll VVOL_SC.
		config.modifyStorageContainer(setSC);
		executePollNow(TPDEventComponentType.VVOL_SC);		
	}

	public void removeVvols(TPDBaseListOp removeVvols) throws TPDException {
		// Removing vvols polls both containers and virtual machines.
		config.removeVvols(removeVvols);
		executePollNow(TPDEventComponentType.VVOL_SC, TPDEventComponentType.VVOL_VM);		
	}

	public String shutDownStoreServ(String cmdParam, long node)
			throws TPDException {
		return "";
	}

	public TPDAllTaskDetails getCachedTaskDetailsWithDedup(long dedupTaskId) {
		//the cached isnt the same as uncached on the mimicker
		return this.getTaskDetailsWithDedup(dedupTaskId);
	}

	public TPDAllTaskDetails getTaskDetailsWithDedup(long dedupTaskId) {
		// Dedup estimate details by task ID from the configuration.
		return config.getDedupEstDetails(dedupTaskId);
	}

	public long getPackageSizeInBytes(long node, String packageName) throws TPDException {
		return 0L;
	}

	public TPDWSAPIConfig getWsapiConfig() {
		// WSAPI, VASA and CIM getters return null on an injected error.
		if(this.errorInjected("getWsapiConfig"))
			return null;
		
		return config.getWsapiConfig();
	}

	public void stopWsapi() throws TPDException {
		// Service start, stop and set calls throw "Communication error" on an injected error and
		// poll their own configuration type.
		if(this.errorInjected("stopWsapi"))
			throw new TPDOperationException("Communication error");
		
		config.stopWsapi();
		executePollNow(TPDEventComponentType.WSAPI_CONFIG);
	}

	public void startWsapi() throws TPDException {
		if(this.errorInjected("startWsapi"))
			throw new TPDOperationException("Communication error");
	
		config.startWsapi();
		executePollNow(TPDEventComponentType.WSAPI_CONFIG);
	}

	public void setWsapi(TPDSetWsapiConfig wsapiConfig) throws TPDException {
		if(this.errorInjected("setWsapi"))
			throw new TPDOperationException("Communication error");
		
		config.setWsapiConfig(wsapiConfig);
		executePollNow(TPDEventComponentType.WSAPI_CONFIG);	
	}

	public TPDVASAConfig getVasaConfig() {
		if(this.errorInjected("getVASAConfig"))
			return null;
		
		return config.getVasaConfig();
	}

	public void stopVasa() throws TPDException {
		if(this.errorInjected("stopVasa"))
			throw new TPDOperationException("Communication error");
		
		config.stopVasa();
		executePollNow(TPDEventComponentType.VASA_CONFIG);	
	}

	public void startVasa() throws TPDException {
		if(this.errorInjected("startVasa"))
			throw new TPDOperationException("Communication error");
		
		config.startVasa();
		executePollNow(TPDEventComponentType.VASA_CONFIG);		
	}

	public TPDCIMConfig getCimConfig() {
		if(this.errorInjected("getCIMConfig"))
			return null;
		
		return config.getCimConfig();
	}

	public void stopCim() throws TPDException {
		if(this.errorInjected("stopCim"))
			throw new TPDOperationException("Communication error");
	
		config.stopCim();
		executePollNow(TPDEventComponentType.CIM_CONFIG);	
	}

	public void startCim() throws TPDException {
		if(this.errorInjected("startCim"))
			throw new TPDOperationException("Communication error");

		config.startCim();
		executePollNow(TPDEventComponentType.CIM_CONFIG);		
	}

	public void setCim(TPDSetCimConfig cimConfig) throws TPDException {
		if(this.errorInjected("setCim"))
			throw new TPDOperationException("Communication error");
		
		config.setCimConfig(cimConfig);
		executePollNow(TPDEventComponentType.CIM_CONFIG);		
	}

	public void addSNMPMgr(TPDSNMPMgr mgr) throws TPDException { 
		if(this.errorInjected("addSNMPMgr"))
			throw new TPDOperationException("Communication error");
		
		// SNMP manager changes poll SNMP_CONFIG.
		config.addSnmpMgr(mgr);
		executePollNow(TPDEventComponentType.SNMP_CONFIG);
	}

	public void removeSNMPMgr(TPDSNMPMgr mgr) throws TPDException { 
		if(this.errorInjected("removeSNMPMgr"))
			throw new TPDOperationException("Communication error");
		
		config.removeSnmpMgr(mgr);
		executePollNow(TPDEventComponentType.SNMP_CONFIG);
	}

	public void setSNMPMgr(TPDSNMPMgr mgr) throws TPDException { 
		if(this.errorInjected("setSNMPMgr"))
			throw new TPDOperationException("Communication error");
		
		config.setSnmpMgr(mgr);
		executePollNow(TPDEventComponentType.SNMP_CONFIG);
	}

	public void setGrowSR(TPDSRGrowCapacity growSysVal) throws TPDException {
		if(this.errorInjected("setGrowSR"))
			throw new TPDOperationException("Communication error");
		
		// The grow settings go to growSRmodify, then SYSTEM is polled.
		this.config.growSRmodify(growSysVal);
		executePollNow(TPDEventComponentType.SYSTEM);
	}

	/**
	 * Find the configuration of the mimicked array with the given UID.
	 */
	private Configuration getConfiguration(String arrayUID) {
		// Matches on the array's getUID rather than getArrayUID. A null or empty UID, or no match,
		// gives null, and connectors without a configuration or array are skipped.
		if (arrayUID != null && !arrayUID.isEmpty()) {
			for (TPDConnector connector : TPDConnectorFactory.mimickers.values()) {
				TPDMimickerConnector mimickerConn = (TPDMimickerConnector) connector;
				Configuration configuration = mimickerConn == null ? null : mimickerConn.getConfig();
				if (configuration != null && configuration.getArray() != null
						&& arrayUID.equals(configuration.getArray().getUID())) {
					return configuration;
				}
			}
			return null;
		}
		return null;
	}

	@Override
	public TPDCliResponse sendCommandQuiet(TclServerCommand command) {
		return null;
	}

	public Map<Integer, TPDCliResponse> sendCommandsQuiet(TclServerCommand... commands) {
		return null;
	}

	public void setStrongPassword(String strongPwAuth) throws TPDException {
	}

	public String getStrongPasswordStatus() throws TPDException {
		return null;
	}

	public long getMaxUserConnections() {
		return config.getMaxUserConnections();
	}

	public void modifyRemoteCopyJournal(TPDModifyRCopyJournal modifyJournal) throws TPDException {
	}

	public List<Long> forgetRemoteCopyGroup(TPDBaseOp forgetGroup) throws TPDException {
		return null;
	}

	public void recoverRemoteCopyGroup(TPDBaseOp recoverGroup) throws TPDException {
	}

	public void recoverRemoteCopyFPGVolume(TPDRecoverRCopyFPGVolumeOp recoverRCopyFPGVolumeOp) throws TPDException {
	}

	public TPDAdmithwStatus getAdmithwStatus() {
		// Fixed status with step and total steps "0" and an empty check string.
		TPDAdmithwStatus status = new TPDAdmithwStatus();
		status.setStep("0");
		status.setTotalSteps("0");
		status.setCheckStr("");
		return status;
	}

	public TPDAdmithwOutput runAdmithwDoItAll() {
		return null;
	}

	public TPDCheckHwConfig checkHwConfig(String... args) {
		// Always reports NORMAL with empty output.
		TPDCheckHwConfig out = new TPDCheckHwConfig();
		out.setOutput("");
		out.setOverallState(TPDOverallState.NORMAL);
		return out;
	}

	public String setnetStartAddress(TPDSetNetStartParam startParam) throws TPDOperationException {
		return null;
	}

	public String setnetFinish() throws TPDOperationException {
		return null;
	}

	public String setnetAbort() throws TPDOperationException {
		return null;
	}

	public String setnetRemoveAddress(String ipAddress) throws TPDException {
		return null;
	}

	public String setnetStartGateway(String gatewayAddress) throws TPDOperationException {
		return null;
	}

	public String setnetDnsAppend(String ipAddress) throws TPDOperationException {
		return null;
	}

	public String setnetDnsClear() throws TPDOperationException {
		return null;
	}

	public String setnetNtpAppend(String ipAddress, boolean validateAddress) throws TPDOperationException {
		return null;
	}

	public String setnetNtpClear() throws TPDOperationException {
		return null;
	}

	public String setDateTime(String date) throws TPDOperationException {
		return null;
	}

	public String setDateTimezone(String timezone) throws TPDOperationException {
		return null;
	}

	public String checkEKMConfig() {
		// Reads the array through getArray, so an injected error reports "array not found".
		TPDStorageArray array = getArray();
		if (array != null) {
			// The array version must be at least the minimum for EKM checks, or a message naming
			// that version is returned.
			boolean supportedCheckEkmVer = array.getVersion()
					.greaterThanEquals(TPDSysEncryptionStatus.DAR_ENCRYPTION_CHECKEKM_MIN_VERSION);
			if (!supportedCheckEkmVer) {
				return "controlencryption checkekm not supported. Version "
						+ TPDSysEncryptionStatus.DAR_ENCRYPTION_CHECKEKM_MIN_VERSION.toString() + " required";
			}
			try {
				// StringUtils.isNotEmpty is false for null or "", so a missing status or empty EKM
				// server names give the error text.
				if (getEncryptionStatus() == null || !StringUtils.isNotEmpty(getEncryptionStatus().getEKMServerNames()))
					return "Error: No EKM configured.";
				return "EKM settings are correct.";
			} catch (TPDException e) {
				return "Mimicker checkEKMConfig: Unexpected exception from getEncryptionStatus()";
			}
		}
		return "checkEKMConfig: array not found";
	}

	public void setEKMConfig(TPDSysEncryptionStatus encryptStatus) throws TPDException {
		// Copies the EKM password, port, user and server names from the request into the current
		// status and stores it again; other fields of encryptStatus are ignored, and nothing
		// changes when there is no current status.
		TPDSysEncryptionStatus currentEncryptionStatus = config.getEncryptionStatus();
		if (currentEncryptionStatus != null) {
			currentEncryptionStatus.setEkmServerPasswd(encryptStatus.getEkmServerPasswd());
			currentEncryptionStatus.setEkmServerPort(encryptStatus.getEkmServerPort());
			currentEncryptionStatus.setEkmServerUser(encryptStatus.getEkmServerUser());
			currentEncryptionStatus.setEKMServerNames(encryptStatus.getEKMServerNames());
			config.setEncryptionStatus(currentEncryptionStatus);
		}
	}
}
