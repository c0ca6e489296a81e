/*
 * Keeps file store records in caller-supplied in-memory lists and writes Java source that
 * reproduces a connector's file stores. createFileStore checks names and the parent virtual file
 * server, appends a new store, then hands the same lists to the antivirus and archive policy
 * factories. modifyFileStore changes the comment and security mode of a store in place.
 * removeFileStore deletes the store's SMB, NFS and object shares and its antivirus policy before
 * dropping the store. createTestFileStore first builds a virtual file server and then a store
 * under it. The lists passed in are shared state that these methods change directly.
 */
package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDOverallState;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.file.TPDFileServices;
import com.zennoro.inform.data.file.TPDFileStoragePool;
import com.zennoro.inform.data.file.TPDFileStore;
import com.zennoro.inform.data.file.TPDFileStoreSecurityMode;
import com.zennoro.inform.data.file.TPDFsAntivirusPolicy;
import com.zennoro.inform.data.file.TPDFsArchivePolicy;
import com.zennoro.inform.data.file.TPDNfsShare;
import com.zennoro.inform.data.file.TPDObjectShare;
import com.zennoro.inform.data.file.TPDSmbShare;
import com.zennoro.inform.data.file.TPDVirtualFileServer;
import com.zennoro.inform.data.file.op.TPDCreateFileStore;
import com.zennoro.inform.data.file.op.TPDModifyFileStore;
import com.zennoro.inform.data.file.op.TPDSetFsAntivirusPolicy;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.layout.TPDVolumeLdMap;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDLdSettings;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.task.TPDArrayTask;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.datastore.immutable.IList;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class MimickerFileStoreFactory
		extends MimickerAbstractFactory
{
	/**
	 * Jackson type token for a list of file stores, returned by getTypeReference so stored data
	 * reads back as List<TPDFileStore>.
	 */
	private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDFileStore>>()
	{
	};
	/**
	 * The only store name exempt from the word-character check in createFileStore, and the one
	 * removeFileStore refuses to delete unless forced.
	 */
	public static final String ADMIN_FSTORE_NAME = ".admin";
	/**
	 * Compared in createFileStore against the VFS's store count minus one: with 17 stores present,
	 * 17 - 1 = 16 >= 16 and creation is refused; with 16 present, 15 < 16 and a 17th is allowed.
	 */
	public static final int MAX_FILESTORES_PER_VFS = 16;

	@Override
	public TypeReference getTypeReference()
	{
		return TYPE_REFERENCE;
	}

	@Override
	public Object getObjectForRecorder( TPDConnector cliConnector, TPDStorageArray array )
	{
		// The file manager may return null; the raw empty list stands in so the recorder always
		// receives a list.
		IList<TPDFileStore> fileStores = api.getFileManager().getFileStores( array );
		return ( fileStores == null ? Collections.EMPTY_LIST : fileStores );
	}

	/**
	 * Writes a subclass whose getDefault() returns the connector's current file stores as a Java
	 * literal, followed by whatever Recorder.printMethods emits for those stores.
	 */
	public static void generateJava( TPDConnector connector, String name, String dest )
			throws FileNotFoundException
	{
		// Output path is dest + "/MimickerFileStoreFactory" + name + ".java", so name "A1" gives
		// dest/MimickerFileStoreFactoryA1.java; FileNotFoundException is thrown if it cannot be
		// opened.
		PrintStream out = new PrintStream( dest + "/MimickerFileStoreFactory" + name + ".java" );

		out.println( HEADER );

		out.println( "public class MimickerFileStoreFactory" + name + " extends MimickerFileStoreFactory" );

		out.println( "{" );

		out.println( "public static List<TPDFileStore> getDefault() {" );

		List<TPDFileStore> fileStoragePools = connector.getFileStores();

		out.println( "return " );

		// A null store list is emitted as an empty list so the generated "return ...;" always has
		// an expression; printMethods still receives the original, possibly null, list.
		if ( fileStoragePools == null )
		{
			Recorder.emitList( new ArrayList<TPDFileStore>(), out );
		}
		else
		{
			Recorder.emitList( fileStoragePools, out );
		}

		out.println( ";" );
		out.println( "}" );

		Recorder.printMethods( out, fileStoragePools );

		out.println( "}" );

		out.flush();
		out.close();
	}

	/**
	 * Adds one file store to fileStores and gives it an antivirus policy and a retention policy;
	 * it throws TPDOperationException on any failed check, and in that case the lists are left
	 * unchanged.
	 */
	protected static void createFileStore( TPDCreateFileStore createFileStore,
	                                       TPDStorageArray array,
	                                       List<TPDFileStoragePool> fileStoragePools,
	                                       List<TPDVirtualFileServer> virtualFileServers,
	                                       List<TPDFileStore> fileStores,
	                                       List<TPDFsAntivirusPolicy> fsAntivirusPolicies,
	                                       List<TPDFsArchivePolicy> fsArchivePolicies )
			throws TPDOperationException
	{
		String fspName = createFileStore.getFspName();
		String vfsName = createFileStore.getVfsName();
		String fstoreName = createFileStore.getFstoreName();

		// When the inherited disableValidations flag is set, name checks, the duplicate check and
		// the per-VFS limit are all skipped; only the VFS lookup below still applies.
		if ( !disableValidations )
		{
			// An empty name is rejected; any other name must match WORD_CHARS_PATTERN unless it is
			// exactly ".admin".
			if ( StringUtils.isEmpty( fstoreName ) )
			{
				throw new TPDOperationException( "createFileStore requires a name for the file store.",
						1 );
			}
			else if ( !fstoreName.equals( ADMIN_FSTORE_NAME ) && !WORD_CHARS_PATTERN.matcher( fstoreName ).matches() )
			{
				throw new TPDOperationException( "Error: File store name can only contain alphanumeric characters and underscore.",
						1 );
			}

			if ( StringUtils.isEmpty( vfsName ) )
			{
				throw new TPDOperationException( "createFileStore requires a VirtualFileServer name.",
						1 );
			}

			// The pool name is optional; it is checked only when one is given.
			if ( StringUtils.isNotEmpty( fspName ) )
			{
				// A FileStoragePool name was sent in, make sure that it exists.
				TPDFileStoragePool fsp = ConfigUtil.getFileStoragePoolByFspName( fspName, fileStoragePools );
				if ( fsp == null )
				{
					throw new TPDOperationException( "FileStoragePool '" + fspName + "' does not exist.",
							1 );
				}
			}
		}

		// The lookup gets the pool name as sent, which may be empty; the VFS found supplies the
		// real pool name used from here on.
		TPDVirtualFileServer vfs = ConfigUtil.getVirtualFileServerByName( fspName,
				vfsName,
				virtualFileServers );

		if ( vfs == null )
		{
			throw new TPDOperationException( "VirtualFileServer '" + vfsName + "' does not exist.",
					1 );

		}
		else
		{
			fspName = vfs.getFspName();
		}

		// Full name joins pool, server and store, for example "fsp1/vfs1/fs1"; it is used in error
		// messages and as the store's name.
		String name = fspName + "/" + vfsName + "/" + fstoreName;

		if ( !disableValidations )
		{
			if ( ConfigUtil.getFileStoreByName( fspName, vfsName, fstoreName, fileStores ) != null )
			{
				throw new TPDOperationException( "File store '" + name + "' already exists.",
						1 );
			}

			// The count is taken from the list as it is before the new store is added.
			if ( ConfigUtil.getFileStoresByVfsName( fspName, vfsName, fileStores ).size() - 1 >= MAX_FILESTORES_PER_VFS )
			{
				throw new TPDOperationException( "Too many S-Trees; cant create S-Tree " + name + " (Server error: 409)",
						1 );
			}
		}

		TPDFileStore fstore = new TPDFileStore();
		String arrayUID = array.getArrayUID();

		fstore.setName( name );
		fstore.setFstoreName( fstoreName );
		// The ID comes from the current list before the append, so it is computed from the
		// existing stores.
		fstore.setID( ConfigUtil.getNextTPDBaseObjectId( fileStores ) );
		fstore.setArrayUID( arrayUID );
		// A new random UUID is generated on every call, so repeated creations never share one.
		fstore.setUuid( UUID.randomUUID().toString() );
		fstore.setComment( createFileStore.getComment() );
		fstore.setFspName( fspName );
		fstore.setVfsName( vfsName );
		TPDUidUtil.setUID( arrayUID, fstore );
		fstore.setOverallState( TPDOverallState.NORMAL );

		// NTFS also copies the suppress-errors setting; POSIX and LEGACY set only the mode; a null
		// mode falls back to LEGACY.
		if ( createFileStore.getSecMode() != null
				&& createFileStore.getSecMode() == TPDFileStoreSecurityMode.NTFS )
		{
			// Set the file store NTFS security mode.
			fstore.setSecurityMode( TPDFileStoreSecurityMode.NTFS );
			// Set the file store NTFS secop suppress error mode, if provided.
			fstore.setSecOpErrorSuppression( createFileStore.getSecopSuppressErrors() );
		}
		else if ( createFileStore.getSecMode() != null
				&& createFileStore.getSecMode() == TPDFileStoreSecurityMode.POSIX )
		{
			// Set the file store POSIX security mode.
			fstore.setSecurityMode( TPDFileStoreSecurityMode.POSIX );
		}
		else if ( createFileStore.getSecMode() != null
				&& createFileStore.getSecMode() == TPDFileStoreSecurityMode.LEGACY )
		{
			// Set the file store LEGACY security mode.
			fstore.setSecurityMode( TPDFileStoreSecurityMode.LEGACY );
		}
		else
		{
			// Set the default.
			fstore.setSecurityMode( TPDFileStoreSecurityMode.LEGACY );
		}

		// Appended before the policy calls, which receive this updated list.
		fileStores.add( fstore );

		// Set the anti virus policy.
		TPDSetFsAntivirusPolicy setAvPolicy = new TPDSetFsAntivirusPolicy();
		setAvPolicy.setFspName( fspName );
		setAvPolicy.setVfsName( vfsName );
		setAvPolicy.setFstoreName( fstoreName );

		MimickerFsAntivirusPolicyFactory.setFsAntivirusPolicy( setAvPolicy,
				array,
				fileStoragePools,
				virtualFileServers,
				fileStores,
				fsAntivirusPolicies );

		// Add a default retention policy.
		MimickerFsArchivePolicyFactory.setRetentionPolicyOnStoreByVfsName( fspName,
				vfsName,
				fstoreName,
				array,
				fsArchivePolicies );
	}

	/**
	 * Returns the first store whose pool, server and store names all match, or null if any
	 * argument is null or nothing matches.
	 */
	private static TPDFileStore getFileStoreFromList( List<TPDFileStore> fileStores,
	                                                  String fspName,
	                                                  String vfsName,
	                                                  String fstoreName )
	{
		TPDFileStore result = null;

		if ( fspName != null && vfsName != null && fstoreName != null && fileStores != null )
		{
			// Synchronize on the list to make sure this whole operation is done
			// based on the current state of the list.
			synchronized ( fileStores )
			{
				FINDFILESTORE: for ( TPDFileStore fsObj : fileStores )
				{
					if ( fspName.equals( fsObj.getFspName() )
							&& vfsName.equals( fsObj.getVfsName() ) && fstoreName.equals( fsObj.getFstoreName() ) )
					{
						result = fsObj;
						break FINDFILESTORE;
					}
				}
			}
		}

		return result;
	}

	/**
	 * Finds the store by its three names and changes it in place; it throws if no store matches.
	 */
	protected static void modifyFileStore( TPDModifyFileStore modifyFileStore,
	                                       List<TPDFileStore> fileStores )
			throws TPDOperationException
	{
		TPDFileStore fileStore = getFileStoreFromList( fileStores,
				modifyFileStore.getFspName(),
				modifyFileStore.getVfsName(),
				modifyFileStore.getFstoreName() );
		if ( fileStore == null )
		{
			throw new TPDOperationException( "File store '" + modifyFileStore.getName() + "' not found.",
					1 );
		}

		// The comment is always replaced, even with whatever null value the request carries.
		fileStore.setComment( modifyFileStore.getComment() );

		// Only NTFS and POSIX change the mode, using equals here; a LEGACY or null request leaves
		// the current mode unchanged.
		if ( modifyFileStore.getSecMode() != null
				&& modifyFileStore.getSecMode().equals( TPDFileStoreSecurityMode.NTFS ) )
		{
			// Set the file store NTFS security mode.
			fileStore.setSecurityMode( TPDFileStoreSecurityMode.NTFS );
			// Set the file store NTFS secop suppress error mode, if provided.
			fileStore.setSecOpErrorSuppression( modifyFileStore.getSecopSuppressErrors() );
		}
		else if ( modifyFileStore.getSecMode() != null
				&& modifyFileStore.getSecMode().equals( TPDFileStoreSecurityMode.POSIX ) )
		{
			// Set the file store POSIX security mode.
			fileStore.setSecurityMode( TPDFileStoreSecurityMode.POSIX );
		}
	}

	/**
	 * Normal removal path: force is false, so the ".admin" store cannot be deleted through it.
	 */
	protected static void removeFileStore( TPDBaseOp removeFileStore,
	                                       List<TPDFileStore> fileStores,
	                                       List<TPDSmbShare> smbShares,
	                                       List<TPDNfsShare> nfsShares,
	                                       List<TPDObjectShare> objectShares,
	                                       List<TPDFsAntivirusPolicy> fsAntivirusPolicies )
			throws TPDOperationException
	{
		removeFileStore( removeFileStore,
				fileStores,
				smbShares,
				nfsShares,
				objectShares,
				false,
				fsAntivirusPolicies );
	}

	/**
	 * Looks the store up by full name, then removes dependants before the store itself; the found
	 * object keeps the pool, server and store names available after each list changes.
	 */
	static void removeFileStore( TPDBaseOp removeFileStore,
	                             List<TPDFileStore> fileStores,
	                             List<TPDSmbShare> smbShares,
	                             List<TPDNfsShare> nfsShares,
	                             List<TPDObjectShare> objectShares,
	                             boolean force,
	                             List<TPDFsAntivirusPolicy> fsAntivirusPolicies )
			throws TPDOperationException
	{
		String name = removeFileStore.getName();
		TPDFileStore fstore = ConfigUtil.getTPDBaseObjectByName( name, fileStores );

		if ( fstore == null )
		{
			throw new TPDOperationException( "File store " + name
					+ " not found",
					1 );
		}

		// Only the force flag lets the system store be removed.
		if ( fstore.getFstoreName().equals( ADMIN_FSTORE_NAME )
				&& force == false )
		{
			throw new TPDOperationException( "Attempt to delete file store " + name
					+ " which is in use by the system to store "
					+ "system information",
					1 );
		}

		// Remove all the shares from this file store.

		ConfigUtil.removeFileSharesByFstoreName( fstore.getFspName(),
				fstore.getVfsName(),
				fstore.getFstoreName(),
				smbShares );

		ConfigUtil.removeFileSharesByFstoreName( fstore.getFspName(),
				fstore.getVfsName(),
				fstore.getFstoreName(),
				nfsShares );

		ConfigUtil.removeFileSharesByFstoreName( fstore.getFspName(),
				fstore.getVfsName(),
				fstore.getFstoreName(),
				objectShares );

		// Remove the antivirus policy associated with this file store.
		MimickerFsAntivirusPolicyFactory.removeFsAntivirusPolicy( fstore.getFspName(),
				fstore.getVfsName(),
				fstore.getFstoreName(),
				fsAntivirusPolicies );

		// Finally, remove the file store itself.
		ConfigUtil.removeTPDBaseObjectByName( name, fileStores );
	}

	/**
	 * Creates a fresh virtual file server, with its backing objects, through the VFS factory, then
	 * one store inside it, and returns that store from the list.
	 */
	protected static TPDFileStore createTestFileStore( String namePrefix,
	                                                   TPDStorageArray array,
	                                                   List<TPDCpg> cpgs,
	                                                   List<TPDFileStoragePool> fileStoragePools,
	                                                   List<TPDVirtualFileServer> virtualFileServers,
	                                                   List<TPDFileStore> fileStores,
	                                                   List<TPDFsAntivirusPolicy> fsAntivirusPolicies,
	                                                   List<TPDFsArchivePolicy> fs_ret,
	                                                   TPDLdSettings ldSettings,
	                                                   List<TPDLd> lds,
	                                                   List<TPDVolume> volumes,
	                                                   List<TPDObjectSet> objSets,
	                                                   List<TPDHost> hosts,
	                                                   List<TPDDomain> domains,
	                                                   List<TPDArrayTask> tasks,
	                                                   Configuration.DataTrackerInfo dataTrackerInfo,
	                                                   Map<String, TPDVolumeLdMap> vvLdMap,
	                                                   TPDFileServices fileServices,
	                                                   String userName )
			throws TPDException
	{
		TPDVirtualFileServer vfs = MimickerVirtualFileServerFactory.createTestVirtualFileServer( namePrefix,
				array,
				cpgs,
				fileStoragePools,
				virtualFileServers,
				fileStores,
				fsAntivirusPolicies,
				fs_ret,
				ldSettings,
				lds,
				volumes,
				objSets,
				hosts,
				domains,
				tasks,
				dataTrackerInfo,
				vvLdMap,
				fileServices,
				userName );

		// Store name is namePrefix + "_fstore" + next ID, e.g. prefix "t" with next ID 5 gives
		// "t_fstore5"; the prefix must therefore pass the word-character check when validations
		// are on.
		String fstoreName = namePrefix + "_fstore" + ConfigUtil.getNextTPDBaseObjectId( fileStores );
		TPDCreateFileStore createFileStore = new TPDCreateFileStore( fstoreName,
				vfs.getFspName(),
				vfs.getVfsName(),
				null );

		// A null comment is passed, and creation goes through the same checks as any other
		// request.
		createFileStore( createFileStore,
				array,
				fileStoragePools,
				virtualFileServers,
				fileStores,
				fsAntivirusPolicies,
				fs_ret );

		// createFileStore returns nothing, so the new store is read back from the list by its
		// names.
		return ConfigUtil.getFileStoreByName( vfs.getFspName(),
				vfs.getVfsName(),
				fstoreName,
				fileStores );
	}
}
