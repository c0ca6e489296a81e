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

/**
 * Base for a mimicked storage array's state. Instance fields are the serialized state; the static
 * components and unmountFpgList are shared by every instance and are not written with it. List
 * fields without an initializer start null until a subclass or setter fills them.
 */
public abstract class Configuration implements Serializable
{
   private static final long serialVersionUID = -108529146268140790L;
   private static Logger logger = Logger.getLogger(Configuration.class);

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

   protected List<TPDArrayTask> tasks;

   protected List<TPDScheduleTask> scheduleTasks;

   /**
    * Remote Copy
    */
   protected TPDRemoteCopy remoteCopy;

   /**
    * List of Events
    */
   protected List<TPDEvent> events;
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

   protected List<TPDNetPort> netPorts;

   /**
    * Vluns
    */
   protected List<TPDVlun> vluns;

   /**
    * Chunklet information
    */
   protected List<TPDChunklet> spareChunklets;

   protected List<TPDLdChunklet> ldChunklets;

   protected List<TPDDriveCage> cages;

   protected List<TPDCapacity> capacity;
   protected List<TPDCapacity> domainCapacity;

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

   protected TPDFileServices fileServices;
   protected TPDFileServiceFeatures fileServiceFeatures;
   protected List<TPDVirtualFileServer> virtualFileServers;

   protected List<TPDFileStore> fileStores;
   protected List<TPDFsGroup> fsGroups;
   protected List<TPDFsUser> fsUsers;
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
      public TPDSessionCredentials trustedCreds;
   }

   /**
    * Holds the file service content of deactivated FPGs, moved out of the configuration
    * on deactivation and back into it on activation.
    */
   @JsonTypeInfo(use = JsonTypeInfo.Id.CLASS, include = JsonTypeInfo.As.PROPERTY, property = "@class")
   public class DeactivatedFpgContent implements Serializable
   {
      private static final long serialVersionUID = 1L;

      /**
       * This is an inner, not static, class: deactivate and activate read and replace entries in
       * the enclosing Configuration's virtualFileServers, fileStores, nfsShares, smbShares and
       * objectShares, so those lists must be set first. The holding lists are synchronized
       * wrappers, so each single addAll is atomic; a whole deactivate or activate is not.
       */
      private List<TPDVirtualFileServer> deactivatedVirtualFileServers = Collections.synchronizedList(new ArrayList<TPDVirtualFileServer>());
      private List<TPDFileStore> deactivatedFileStores = Collections.synchronizedList(new ArrayList<TPDFileStore>());
      private List<TPDSmbShare> deactivatedSmbShares = Collections.synchronizedList(new ArrayList<TPDSmbShare>());
      private List<TPDNfsShare> deactivatedNfsShares = Collections.synchronizedList(new ArrayList<TPDNfsShare>());
      private List<TPDObjectShare> deactivatedObjectShares = Collections.synchronizedList(new ArrayList<TPDObjectShare>());

      /**
       * Moves every entry of the named file storage pool out of the live lists into the holding
       * lists, one group at a time. If a ConfigUtil call throws part way, the groups already moved
       * stay moved. Running it twice for the same name moves whatever matches the second time, so
       * it does not duplicate what was already held.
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
       * Reverse of deactivate: matching entries leave the holding lists and are appended to the
       * live lists. A name that was never deactivated adds nothing. Appending means restored
       * entries end up after any entries created meanwhile.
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

   protected TPDFsUsermapGlobals fsUsermapGlobals = new TPDFsUsermapGlobals();

   protected List<TPDObjectShare> objectShares;
   protected List<TPDFtpShare> ftpShares = new ArrayList<TPDFtpShare>();

   protected List<TPDSmbShare> smbShares;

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

   private List<TPDFsAuditSmb> fsSmbAudit = new ArrayList<TPDFsAuditSmb>();

   /**
    * Contains info about filestores, fs virtual servers, and objects that can be later activated and pushed to config.
    */
   protected DeactivatedFpgContent deactivatedFpgContent = new DeactivatedFpgContent();

   /** Configuration properties **/
   protected Properties properties = new Properties();

   /**
    * Transient fields are skipped by Java serialization, and since this class is itself
    * Serializable its field initializers do not run on deserialization. So timer and vvLdMap come
    * back null after a Java deserialize. new Timer() starts its background thread at construction,
    * and that thread is not a daemon.
    */
   protected transient Timer timer = new Timer();

   protected String userName = "3paradm";

   /**
    * Volume to LD map, kept in memory only.
    */
   protected transient Map<String, TPDVolumeLdMap> vvLdMap = ConfigUtil.createVvLdMap();

   /**
    * Static and public: one list shared by all Configuration instances and all threads. ArrayList
    * is not synchronized.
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
    * Null means no CA certificates are set; getCACertificates then returns null rather than an
    * empty list.
    */
   protected List<String> CACertificates
         = null;

   protected Map<String, Map<String, String>> objectKvmap = new HashMap<>(); // volume name key-value map
   protected TPDFederation federation;
   protected List<TPDPeer> peers = new ArrayList<TPDPeer>();

   /* Vvol data */
   protected List<TPDVvolDetail> vvolDetails = new ArrayList<TPDVvolDetail>();
   protected List<TPDStorageContainer> vvolSCs = new ArrayList<TPDStorageContainer>();
   protected List<TPDVirtualMachine> vvolVMs = new ArrayList<TPDVirtualMachine>();
   protected List<TPDVlun> vvolLuns = new ArrayList<TPDVlun>();

   private Map<String, List<DelegateProxy>> preCallbacksMap = new HashMap<String, List<DelegateProxy>>();
   private Map<String, List<DelegateProxy>> postCallbacksMap = new HashMap<String, List<DelegateProxy>>();

   private boolean isCallbacksEnabled = false;
   private boolean forceNullEncryption = false;
   private boolean isSalesDemo = false;

   // encryption state
   private TPDSysEncryptionStatus encryptionStatus;

   public boolean isCallbacksEnabled()
   {
      return isCallbacksEnabled;
   }

   public void setCallbacksEnabled( boolean isCallbacksEnabled )
   {
      this.isCallbacksEnabled = isCallbacksEnabled;
   }

   public void setForceNullEncryption( boolean forceNullEncryption )
   {
      this.forceNullEncryption = forceNullEncryption;
   }

   /**
    * Pairs a target object with a reflected Method. Only _target and _method are set by the
    * constructor; the other fields stay null.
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
       * Any failure is rethrown as a plain Exception carrying only the message. When the target
       * method itself throws, Method.invoke wraps it in InvocationTargetException, whose message
       * is often null, so the text can read "invoke failed: null".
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

   public Configuration()
   {
      // Passes null through, so only the MimickerProps defaults seed the properties before
      // setProperties runs.
      this( null );
   }

   /**
    * Every MimickerProps default is put into properties first, and only then is the given
    * Properties handed to setProperties. Keeping this order lets setProperties work on a fully
    * seeded set.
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
    * Strips the PEM markers and decodes the Base64 body. Commons Codec's decoder skips characters
    * outside the Base64 alphabet, so the embedded newlines need no removal. Returns null if the
    * text does not parse as an X.509 certificate.
    */
   public X509Certificate getCertificate()
   {
      X509Certificate cert509 = null;

      // The 64 is a line length that only affects encoding; decoding ignores it.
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
    * A null CACertificates gives null, an empty list gives an empty list. Otherwise certificates
    * are returned in input order.
    */
   public List<X509Certificate> getCACertificates()
   {
      if( CACertificates == null )
         return null;
      Base64 encoder = new Base64( 64 );
      List<X509Certificate> cert509 = new ArrayList<X509Certificate>();
      for( String ca : CACertificates )
      {
         // The ".*" lets markers with a qualifier match too, e.g. "-----BEGIN TRUSTED
         // CERTIFICATE-----". Without DOTALL the match stays on the marker's own line.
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
      // Varargs with no arguments still goes through createList with an empty array.
      this.volumes = createList( this.volumes, volumes );
   }

   /**
    * The first user in the list serves as the current one. Null users gives null, but an empty
    * list throws IndexOutOfBoundsException.
    */
   public TPDArrayUser getUser()
   {
      if( users == null )
      {
         return null;
      }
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
      // A connection whose name is null throws NullPointerException here. An empty name is
      // rejected with the same message as a null connection.
      if( connection == null || (connection.getName().length() <= 0) )
      {
         throw new TPDOperationException( "connection is null" );
      }

      // A null result means no connection matched, and that is reported as an error rather than
      // ignored.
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
}
