package com.hp.tpd.mimicker.data;

import com.fasterxml.jackson.core.type.TypeReference;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.comm.mimicker.Recorder;
import com.zennoro.inform.comm.tcl.util.TPDUidUtil;
import com.zennoro.inform.data.ao.TPDAOConfiguration;
import com.zennoro.inform.data.array.TPDStorageArray;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.host.TPDHost;
import com.zennoro.inform.data.host.TPDHostPath;
import com.zennoro.inform.data.objset.TPDObjectSet;
import com.zennoro.inform.data.objset.TPDObjectSetType;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDLd;
import com.zennoro.inform.data.provisioning.TPDVlun;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.user.TPDDomain;
import com.zennoro.inform.data.user.TPDObjectsChangeDomain;
import com.zennoro.inform.data.user.op.TPDCreateDomain;
import com.zennoro.inform.data.user.op.TPDMoveToDomain;
import com.zennoro.inform.data.user.op.TPDSetDomain;

import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Mimicker factory for domains: it records an array's domains, writes them out as Java source, and
 * applies domain create, modify, delete and move operations to in-memory object lists.
 */
public class MimickerDomainFactory extends MimickerAbstractFactory
{
    /**
     * Element type the recorded domain list is read back as; it must match what
     * getObjectForRecorder returns.
     */
    private static final TypeReference TYPE_REFERENCE = new TypeReference<List<TPDDomain>>(){};

    @Override
    public TypeReference getTypeReference()
    {
        return TYPE_REFERENCE;
    }

    @Override
    public Object getObjectForRecorder(TPDConnector cliConnector, TPDStorageArray array)
    {
        return api.getUserManager().getDomains(array);
    }


	/**
	 * Writes MimickerDomainFactory<name>.java under dest, with a getDefault() that returns the
	 * connector's current domains as a literal list.
	 */
	protected static void generateJava(TPDConnector connector, String name, String dest) throws FileNotFoundException 
	{
        PrintStream out = new PrintStream(dest + "/MimickerDomainFactory" + name + ".java");

        out.println(HEADER);
        out.println("public class MimickerDomainFactory" + name + " extends MimickerDomainFactory");
        out.println("{");

        out.println("public static List<TPDDomain> getDefault() {");
        List<TPDDomain>  domain= connector.getDomains();
        out.println("return ");
        Recorder.emitList(domain, out);
        out.println(";");
        out.println("}");
        
        Recorder.printMethods(out, domain);

        out.println("}");
        out.flush();
        out.close();	
	}
	
	/**
	 * Appends a new domain to domains. Nothing is added if the name is a duplicate or is "all".
	 */
	protected static void createDomain(TPDCreateDomain createDomain, TPDStorageArray array, List<TPDDomain> domains) throws TPDOperationException
	{
		if ( ConfigUtil.hasName(createDomain.getName(), domains))
		{
			throw new TPDOperationException(" " + createDomain.getName()
					+ " already exists.",
					1);
		}
		
		TPDDomain domain = new TPDDomain();
		// The ID is taken before the reserved-name check, but the domain is only added at the end,
		// so a rejected name leaves the list unchanged.
		long objID = ConfigUtil.getNextTPDBaseObjectId(domains);
		domain.setID(objID);
		
		if ((createDomain.getName()).equals("all"))
		{
			throw new TPDOperationException("all is a reserved domain name..",
					1);
		}
		domain.setName(createDomain.getName());
		domain.setCreateDate(Calendar.getInstance());
		// Every created domain records this fixed creator name.
		domain.setCreatedBy("3paradm"); 
		domain.setMaxVolumeRetention(createDomain.getMaxVolumeRetention());
		domain.setArrayUID(array.getUID());
		TPDUidUtil.setUID(array.getUID(), domain);
		domain.setComments(createDomain.getComment());
		// A new domain starts with no set names.
		domain.setSetNames(null);
		// A domain's own domain field is its own name.
		domain.setDomain(createDomain.getName());
		domains.add(domain);
		
	}
	
	/**
	 * Looks up the domain first, so an unknown name throws before anything is changed. A rename
	 * also updates every object whose domain field holds the old name.
	 */
	protected static void modifyDomain(TPDSetDomain setDomain, List<TPDDomain> domains, List<TPDObjectSet> objSets, List<TPDHost> hosts,
			List<TPDVolume> volumes, List<TPDCpg> cpgs, List<TPDLd> lds) throws TPDOperationException
	{
		TPDDomain domain = ConfigUtil.validateAndGetTPDBaseObjectByName(setDomain.getName(), domains);
		
		if (StringUtils.isNotEmpty(setDomain.getNewDomainName()))
		{
			/*
			 * 1. Validate name, new name must be unique in the array, e.g. 1.1
			 * 1.2. Find the domain; 1.3. Get a name of a domain
			 * 2. Validate new name, avoid same domain names
			 * 3. Change the name of a domain
			 * 4. Change the domain name to a new domain name for the list of objects set;
			 * 5. Change the domain name to a new domain name for the list of host;
			 * 6. Change the domain name to a new domain name for the list of volume;
			 * 7. Change the domain name to a new domain name for the list of cpg;
			 * 8. Change the domain name to a new domain name for the list of ld;
			 */

			//2. All names must be unique!
			ConfigUtil.renameTPDBaseObject(setDomain.getNewDomainName(), setDomain.getName(), domains);
			
			//4. Change the domain name to a new domain name for the list of objects set;
			setNewDomainName(setDomain, objSets);
			
			//5. Change the domain name to a new domain name for the list of host;
			setNewDomainName(setDomain, hosts);
			
			//6. Change the domain name to a new domain name for the list of volume;
			setNewDomainName(setDomain, volumes);
			
			//7. Change the domain name to a new domain name for the list of cpg;
			setNewDomainName(setDomain, cpgs);
			
			//8. Change the domain name to a new domain name for the list of ld;
			setNewDomainName(setDomain, lds);
			
		}
		
		// Comment and retention are overwritten on every call, whether or not a rename was
		// requested.
		domain.setComments(setDomain.getComment());
		domain.setMaxVolumeRetention(setDomain.getMaxVolumeRetention());	
	
		//Can change 1. Domain name. All names within the same object must be unique!
		//And 2.Comment
		
	}

	/**
	 * Points objects from the old domain name to the new one. Objects with no domain are skipped.
	 */
	private static<T extends TPDBaseObject> void setNewDomainName(TPDSetDomain setDomain, List<T> objects)
	{
		for ( T bo: objects)
		{
			if (bo.getDomain() != null)
			{
				if (bo.getDomain().equals(setDomain.getName()))
				{
					bo.setDomain(setDomain.getNewDomainName());
				}
			}
		}
		
	}
	
	/**
	 * Deletes only when the domain is in no domain set and no host, set, volume, CPG or LD still
	 * names it. Removal happens after every check passes.
	 */
	protected static void deleteDomain(TPDBaseOp removeDomain, List<TPDDomain> domains, List<TPDObjectSet> objSets, List<TPDHost> hosts, 
			List<TPDVolume> volumes, List<TPDCpg> cpgs, List<TPDLd> lds) throws TPDOperationException
	{
		//1. Validate and get a domain to delete
		TPDDomain domain = ConfigUtil.validateAndGetTPDBaseObjectByName(removeDomain.getName(), domains);
		
		/*
		2.Cannot delete a domain if 
		2.1 the domain is a member of a domain set 
		2.2 the domain still has hosts, objects set, volumes, CPGs or LDs assigned to it
		 */ 
		//2.1 the domain is a member of a domain set 
		if (domain.isInSet()) 
		{
			// Only the first set name is reported, even if the domain is in several.
			throw new TPDOperationException("Attempt to delete domain " +domain.getName() +" which is a member of domain set"
			+(domain.getSetNames()).get(0), 1);
		}
		
		//2.2 the domain still has hosts, objects set, volumes, CPGs or LDs assigned to it
		checkRef(removeDomain.getName(), hosts);
		// The checks run in order, so the error names the first referencing object found, with
		// hosts checked first.
		checkRef(removeDomain.getName(), objSets);
		checkRef(removeDomain.getName(), volumes);
		checkRef(removeDomain.getName(), cpgs);
		checkRef(removeDomain.getName(), lds);
		
		ConfigUtil.removeTPDBaseObjectByName(removeDomain.getName(), domains);
	}
	
	/**
	 * Throws on the first object whose domain equals name. Objects with a null domain never count
	 * as references.
	 */
	private static<T extends TPDBaseObject> void checkRef(String name, List<T> objects) throws TPDOperationException
	{
		for ( T bo: objects)
		{
			if (bo.getDomain() != null)
			{
				if (bo.getDomain().equals(name))
				{
					 throw new TPDOperationException(bo.getName() + " still belong to domain " + name, 1);
				}
			}
		}
		
	}
	
	public static TPDDomain getDomains(String name, List<TPDDomain> domains)
	{
		return ConfigUtil.getTPDBaseObjectByName(name, domains);
 	}

	/**
	 * All validation and collection happen in checkDomainMove before any object is changed. The
	 * collected names are then reassigned to the target domain.
	 */
	public static void domainMove(TPDMoveToDomain domainMove, List<TPDDomain> domains, List<TPDVolume> volumes,
			List<TPDCpg> cpgs, List<TPDLd> lds, List<TPDAOConfiguration> adaptiveOptimizationConfigs, 
			List<TPDObjectSet> objSets, List<TPDHost> hosts, List<TPDHostPath> hostPath, List<TPDVlun> vluns) throws TPDOperationException
	{
		TPDObjectsChangeDomain changeDomain = checkDomainMove(domainMove, domains, volumes,
				cpgs, lds,	adaptiveOptimizationConfigs, objSets, hosts, vluns);
		
		changeDomain(domainMove.getName(), changeDomain.getCpgNames(), cpgs);
		// Runs after the CPG loop and takes the same CPG names, so each listed CPG's AO
		// configuration moves with it.
		changeDomainofAOConfig(domainMove.getName(), changeDomain.getCpgNames(), cpgs, adaptiveOptimizationConfigs);
		changeDomain(domainMove.getName(), changeDomain.getLdNames(), lds);
		changeDomain(domainMove.getName(), changeDomain.getVolumeNames(), volumes);
		changeDomain(domainMove.getName(), changeDomain.getHostNames(), hosts);
		// Host sets and volume sets are both stored in objSets, so both name lists are applied to
		// that one list.
		changeDomain(domainMove.getName(), changeDomain.getHostSetNames(), objSets);
		changeDomain(domainMove.getName(), changeDomain.getVolumeSetNames(), objSets);
		
	}

	/**
	 * Every AO configuration whose ID equals a listed CPG's AO configuration ID gets the new
	 * domain. A null name list does nothing.
	 */
	private static void changeDomainofAOConfig(String domainName, List<String> cpgNames, List<TPDCpg> cpgs, 
							List<TPDAOConfiguration> adaptiveOptimizationConfigs) throws TPDOperationException
	{
		if (cpgNames != null)
		{
			for (String objName : cpgNames)
			{
				TPDCpg cpg = ConfigUtil.validateAndGetTPDBaseObjectByName(objName, cpgs);
				long aoConfigID = cpg.getAoConfigurationID();
				
				for (TPDAOConfiguration aoConfig: adaptiveOptimizationConfigs)
				{
					if (aoConfig.getID() == aoConfigID)
					{
						aoConfig.setDomain(domainName);
					}
				}
			}
		}
	}
	
	/**
	 * Every listed name must exist in objects, otherwise the validation lookup throws. A null list
	 * does nothing.
	 */
	private static<T extends TPDBaseObject> void changeDomain(String domainName, List<String> objList, List<T> objects) throws TPDOperationException
	{
		if (objList != null)
		{
			for (String objName : objList)
			{
				T obj = ConfigUtil.validateAndGetTPDBaseObjectByName(objName, objects);
				obj.setDomain(domainName);
			}
		}
	}

	/**
	 * Works out everything that has to move with one volume, CPG or host, following related
	 * objects until no new ones appear. Exactly one of the volume, cpg and host flags must be set;
	 * any other combination is rejected.
	 */
	protected static TPDObjectsChangeDomain checkDomainMove(TPDMoveToDomain checkDomainMove, List<TPDDomain> domains, List<TPDVolume> volumes,
			List<TPDCpg> cpgs, List<TPDLd> lds,	List<TPDAOConfiguration> adaptiveOptimizationConfigs, 
			List<TPDObjectSet> objSets, List<TPDHost> hosts, List<TPDVlun> vluns) throws TPDOperationException
	{
		String domainName = checkDomainMove.getName();
		//Validate domain name
		ConfigUtil.validateAndGetTPDBaseObjectByName(domainName, domains);
		TPDObjectsChangeDomain change = new TPDObjectsChangeDomain();
		// Each name list is shared by every recursive step. A name is added before its related
		// objects are visited, and the isExist checks then stop cycles such as volume to CPG to
		// volume.
		List<String> cpgNames = Collections.synchronizedList(new ArrayList<String>());
		List<String> ldNames = Collections.synchronizedList(new ArrayList<String>());
		List<String> volumeNames = Collections.synchronizedList(new ArrayList<String>());
		List<String> hostNames = Collections.synchronizedList(new ArrayList<String>());
		List<String> hostSetNames = Collections.synchronizedList(new ArrayList<String>());
		List<String> volumeSetNames = Collections.synchronizedList(new ArrayList<String>());
		
		if (checkDomainMove.isVolume() == true && checkDomainMove.isCpg() != true && checkDomainMove.isHost() != true)
		{
			//1 Check  objName exists for volume
			String volName = checkDomainMove.getObjName();
			
			TPDVolume volume = ConfigUtil.validateAndGetTPDBaseObjectByName(volName, volumes);
			
			// Moving an object into the domain it is already in is an error. An object with no
			// domain is allowed.
			if (volume.getDomain() != null)
			{
				//Check if a volume's domain is not equals to the checkDomainMove domain
				if (volume.getDomain().equals(domainName) == true)
				{
					throw new TPDOperationException(
							"volume " + volume.getName() + "  is already in domain " + domainName,
							1);
				}
			}
			
			updateListOfVolumeAndItsRelatedObjects(domainName, volume, volumes, cpgs, lds, adaptiveOptimizationConfigs, 
					objSets, hosts, vluns, volumeNames, cpgNames, ldNames, volumeSetNames, hostNames, hostSetNames);
		}
		else if (checkDomainMove.isCpg() == true && checkDomainMove.isVolume() != true && checkDomainMove.isHost() != true)
		{
			//(movetodomain [ -cpg ] objName domainName)
			String cpgName = checkDomainMove.getObjName();
			TPDCpg cpg = ConfigUtil.validateAndGetTPDBaseObjectByName(cpgName, cpgs);
			
			// Check the cpg is not already in the domain
			if (cpg.getDomain() != null)
			{
				if (cpg.getDomain().equals(domainName) == true)
				{
					throw new TPDOperationException(
							"cpg " + cpg.getName() + "  is already in domain " + domainName,
							1);
				}
			}
			
			updateListOfCpgAndItsRelatedObjects(domainName, cpg, volumes, cpgs, lds, adaptiveOptimizationConfigs, 
					objSets, hosts, vluns, volumeNames, cpgNames, ldNames, volumeSetNames, hostNames, hostSetNames);
		}
		else if (checkDomainMove.isHost() == true && checkDomainMove.isVolume() != true && checkDomainMove.isCpg() != true)
		{
			String hostName = checkDomainMove.getObjName();
			TPDHost host = ConfigUtil.validateAndGetTPDBaseObjectByName(hostName, hosts);
			if (host.getDomain() != null)
			{
				if (host.getDomain().equals(domainName) == true)
				{
					throw new TPDOperationException("host " + host.getName() + "  is already in domain " + domainName,
							1);
				}
			}
			
			updateListOfHostAndItsRelatedObjects(domainName, host, volumes, cpgs, lds, adaptiveOptimizationConfigs, 
					objSets, hosts, vluns, volumeNames, cpgNames, ldNames, volumeSetNames, hostNames, hostSetNames);
		}
		else{
			throw new TPDOperationException("movetodomain: Insufficient number of arguments",
					1);
		}
		
		change.setVolumeNames(volumeNames);
		change.setLdNames(ldNames);
		change.setCpgNames(cpgNames);
		change.setHostNames(hostNames);
		change.setHostSetNames(hostSetNames);
		change.setVolumeSetNames(volumeSetNames);
		
		return change;
	}

	/**
	 * Adds the volume, then its copy and user CPGs, its volume sets and the hosts it is exported
	 * to. Anything already in domainName or already listed is skipped.
	 */
	private static void updateListOfVolumeAndItsRelatedObjects(String domainName, TPDVolume volume, List<TPDVolume> volumes, List<TPDCpg> cpgs,
								List<TPDLd> lds, List<TPDAOConfiguration> adaptiveOptimizationConfigs, List<TPDObjectSet> objSets,
								List<TPDHost> hosts, List<TPDVlun> vluns, List<String> volumeNames, List<String> cpgNames, List<String> ldNames,
								List<String> volumeSetNames, List<String> hostNames, List<String> hostSetNames)
	{	
		//Related objects of a volume: copyCpg, userCpg, object sets and vluns
		volumeNames.add(volume.getName());
		//Check a copyCpg exists, add to a list only if domainName != cpg.getDomain				
		String copyCpgName = volume.getCopyCpgName();
		long copyCpgID = volume.getCopyCpgID();
		String userCpgName = volume.getUserCpgName();
		long userCpgID = volume.getUserCpgID();
		
		// An ID of -1 or a null name means the volume has no such CPG.
		if (copyCpgID != -1 && copyCpgName != null)
		{
			TPDCpg cpg = ConfigUtil.getTPDBaseObjectByName(volume.getCopyCpgName(), cpgs);
			if ((domainName.equals(cpg.getDomain()) != true)
					&& (isExist(cpg.getName(), cpgNames) != true))
			{
				updateListOfCpgAndItsRelatedObjects(domainName, cpg, volumes, cpgs, lds,
						adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames, cpgNames,
						ldNames, volumeSetNames, hostNames, hostSetNames);
			}
		}

		//Check a userCpg exists, add to a list only if domainName != cpg.getDomain
		if (userCpgID != -1 && userCpgName != null)
		{
			TPDCpg cpg = ConfigUtil.getTPDBaseObjectByName(volume.getUserCpgName(), cpgs);
			if ((domainName.equals(cpg.getDomain()) != true)	&& (isExist(cpg.getName(), cpgNames) != true))
			{
				updateListOfCpgAndItsRelatedObjects(domainName, cpg, volumes, cpgs, lds,
						adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames, cpgNames,
						ldNames, volumeSetNames, hostNames, hostSetNames);
			}
		}

		//Check every objSet by volumeSetName
		List<String> objSetsName = volume.getSetNames();
		if (objSetsName != null)
		{
			for (String objset : objSetsName)
			{
				TPDObjectSet obj = ConfigUtil.getTPDBaseObjectByName(objset, objSets);
				//domain <> one of objSets domain, then move memebers of objset
				if ((domainName.equals(obj.getDomain()) != true) && (isExist(obj.getName(), volumeSetNames) != true))
				{
					moveObjSetAndItsMembers(domainName, obj, volumes, cpgs, lds,
							adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames,
							cpgNames, ldNames, volumeSetNames, hostNames, hostSetNames);
				}
			}
		}
		
		//Add Objects related to a volume through vlun relation
		moveExportedVolumeorHost(domainName, volume.getName(), null, volumes, cpgs,
				lds, adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames, cpgNames,
				ldNames, volumeSetNames, hostNames, hostSetNames);
		
	}
	
	/**
	 * Linear search by equals. name must not be null.
	 */
	private static boolean isExist(String name, List<String> list)
	{
		for (String existName : list)
		{
			if (name.equals(existName))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Adds the CPG, then the tier CPGs of its AO configuration, its LDs and the volumes that use
	 * it as copy or user CPG.
	 */
	private static void updateListOfCpgAndItsRelatedObjects(String domainName, TPDCpg cpg, List<TPDVolume> volumes,
							List<TPDCpg> cpgs,	List<TPDLd> lds, List<TPDAOConfiguration> adaptiveOptimizationConfigs, 
							List<TPDObjectSet> objSets, List<TPDHost> hosts, List<TPDVlun> vluns,
							List<String> volumeNames, List<String> cpgNames, List<String> ldNames,
							List<String> volumeSetNames, List<String> hostNames, List<String> hostSetNames)
	{
		//Related objects of a cpg: tier cpgs, LDs and volumes using it as copyCpg or userCpg
		//Check a name of the cpg_Tier0 of a cpg by using cpg.AOConfig.gettier0cpgname
		//Check a name of the cpg_Tier1 of a cpg using cpg.AOConfig.gettier1cpgname
		//Check a name of the cpg_Tier2 of a cpg using cpg.AOConfig.gettier2cpgname
		//Add CPG object to a list
		String cpgName = cpg.getName();
		cpgNames.add(cpgName);
		long cpgID = cpg.getID();
		long aoConfigID = cpg.getAoConfigurationID();
		
		for (TPDAOConfiguration aoConfig: adaptiveOptimizationConfigs)
		{
			if (aoConfig.getID() == aoConfigID)
			{
				String tier0Cpg = aoConfig.getTier0cpgName();
				String tier1Cpg = aoConfig.getTier1cpgName();
				String tier2Cpg = aoConfig.getTier2cpgName();
				
				TPDCpg cpg0 = ConfigUtil.getTPDBaseObjectByName(tier0Cpg, cpgs);
				TPDCpg cpg1 = ConfigUtil.getTPDBaseObjectByName(tier1Cpg, cpgs);
				TPDCpg cpg2 = ConfigUtil.getTPDBaseObjectByName(tier2Cpg, cpgs);
				
				//Check a obj is already in a domain or not. Not add to a list
				if ((tier0Cpg != null)
						&& (cpgName.equals(tier0Cpg) != true)
						&& (domainName.equals(cpg0.getDomain()) != true)
						&& (isExist(tier0Cpg, cpgNames) != true))
				{
					updateListOfCpgAndItsRelatedObjects(domainName, cpg0, volumes, cpgs, lds,
							adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames, cpgNames,
							ldNames, volumeSetNames, hostNames, hostSetNames);
				}
				
				if ((tier1Cpg != null)
						&& (cpgName.equals(tier1Cpg) != true)
						&& (domainName.equals(cpg1.getDomain()) != true)
						&& (isExist(tier1Cpg, cpgNames) != true))
				{
					updateListOfCpgAndItsRelatedObjects(domainName, cpg1, volumes, cpgs, lds,
							adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames, cpgNames,
							ldNames, volumeSetNames, hostNames, hostSetNames);
				}
				
				if ((tier2Cpg != null)
						&& (cpgName.equals(tier2Cpg) != true)
						&& (domainName.equals(cpg2.getDomain()) != true)
						&& (isExist(tier2Cpg, cpgNames) != true))
				{
					updateListOfCpgAndItsRelatedObjects(domainName, cpg2, volumes, cpgs, lds,
							adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames, cpgNames,
							ldNames, volumeSetNames, hostNames, hostSetNames);
				}
			}
		}

		//Check a ld by using ld.getcpgid, add its name to a list
		for (TPDLd ld : lds)
		{
			// LDs are added without a duplicate check. Each CPG is visited only once, so each of
			// its LDs is listed once.
			if ((ld.getCpgID() == cpgID) && (domainName.equals(ld.getDomain()) != true))
			{
				ldNames.add(ld.getName());
			}
		}
		
		//Check a copycpgid // user cpgid for all volumes by using getName
		for (TPDVolume vol : volumes)
		{
			// A volume is pulled in if it uses this CPG in either role.
			if (((vol.getCopyCpgID() == cpgID) || (vol.getUserCpgID() == cpgID))
					&& (domainName.equals(vol.getDomain()) != true)
					&& (isExist(vol.getName(), volumeNames) != true))
			{
				updateListOfVolumeAndItsRelatedObjects(domainName, vol, volumes, cpgs, lds,
						adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames, cpgNames,
						ldNames, volumeSetNames, hostNames, hostSetNames);
			}
		}
	}
	
	/**
	 * A volume set pulls in its member volumes and a host set its member hosts. Sets of any other
	 * type are ignored and are not listed.
	 */
	private static void moveObjSetAndItsMembers(String domainName, TPDObjectSet obj, List<TPDVolume> volumes, List<TPDCpg> cpgs,
										List<TPDLd> lds, List<TPDAOConfiguration> adaptiveOptimizationConfigs, List<TPDObjectSet> objSets,
										List<TPDHost> hosts, List<TPDVlun> vluns, List<String> volumeNames, List<String> cpgNames,
										List<String> ldNames, List<String> volumeSetNames, List<String> hostNames, List<String> hostSetNames)
	{
		// If it is volumeset volume, then add members of volumeset in a list. Hostset the same.
		// Domain of Member must be changed
		if (obj.getType().getStateValue() == TPDObjectSetType.VOLUME.getStateValue())
		{
			// The set is listed before its members are visited, so a member that leads back to
			// this set stops there.
			volumeSetNames.add(obj.getName());
			List<String> vvSetMembers = obj.getMembers();
			if (vvSetMembers != null)
			{
				for (String memberName : vvSetMembers)
				{
					TPDVolume volume = ConfigUtil.getTPDBaseObjectByName(memberName, volumes);
					if ((domainName.equals(volume.getDomain()) != true)
							&& (isExist(volume.getName(), volumeNames) != true))
					{
						updateListOfVolumeAndItsRelatedObjects(domainName, volume, volumes, cpgs, lds, adaptiveOptimizationConfigs, objSets, 
										hosts, vluns, volumeNames, cpgNames, ldNames, volumeSetNames, hostNames, hostSetNames);
					}
				}
			}
		}
		else if (obj.getType().getStateValue() == TPDObjectSetType.HOST.getStateValue())
		{
			hostSetNames.add(obj.getName());
			List<String> hostSetMembers = obj.getMembers();
			if (hostSetMembers != null)
			{
				for (String memberName : hostSetMembers)
				{
					TPDHost host = ConfigUtil.getTPDBaseObjectByName(memberName, hosts);
					if ((domainName.equals(host.getDomain()) != true)
							&& (isExist(host.getName(), hostNames) != true))
					{
						updateListOfHostAndItsRelatedObjects(domainName, host, volumes, cpgs, lds, adaptiveOptimizationConfigs, objSets, 
														hosts, vluns, volumeNames, cpgNames, ldNames, volumeSetNames, hostNames, hostSetNames);
					}
				}
			}	
		}
	}
	
	/**
	 * Adds the host, then its host sets and the volumes exported to it.
	 */
	private static void updateListOfHostAndItsRelatedObjects(String domainName, TPDHost host, List<TPDVolume> volumes, List<TPDCpg> cpgs,
								List<TPDLd> lds, List<TPDAOConfiguration> adaptiveOptimizationConfigs, List<TPDObjectSet> objSets, List<TPDHost> hosts,
								List<TPDVlun> vluns, List<String> volumeNames, List<String> cpgNames, List<String> ldNames, List<String> volumeSetNames,
								List<String> hostNames, List<String> hostSetNames)
	{
		//Related objects of a host: object sets and exported volumes
		//Add to a list, update Object list before a recursive call
		hostNames.add(host.getName());
		//Check all object sets of a host
		List<String> objSetsName = host.getSetNames();
		if (objSetsName != null)
		{
			for (String objset : objSetsName)
			{
				TPDObjectSet obj = ConfigUtil.getTPDBaseObjectByName(objset, objSets);
				//domain <> one of objSets domain, then move memebers of objset
				if ((domainName.equals(obj.getDomain()) != true) && (isExist(obj.getName(), hostSetNames) != true))
				{
					moveObjSetAndItsMembers(domainName, obj, volumes, cpgs, lds, adaptiveOptimizationConfigs, objSets, 
							hosts, vluns, volumeNames,	cpgNames, ldNames, volumeSetNames, hostNames, hostSetNames);
				}
			}
		}
		
		//Add Objects related to a host through vlun relation
		moveExportedVolumeorHost(domainName, null, host.getName(), volumes, cpgs, lds,
				adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames, cpgNames,
				ldNames, volumeSetNames, hostNames, hostSetNames);
	}
	
	/**
	 * Exactly one of volName and hostName is given. It decides whether this walks vluns from a
	 * host to its volumes or from a volume to its hosts.
	 */
	private static void moveExportedVolumeorHost(String domainName, String volName, String hostName, List<TPDVolume> volumes, List<TPDCpg> cpgs, 
			List<TPDLd> lds, List<TPDAOConfiguration> adaptiveOptimizationConfigs, List<TPDObjectSet> objSets,
			List<TPDHost> hosts, List<TPDVlun> vluns, List<String> volumeNames, List<String> cpgNames,
			List<String> ldNames, List<String> volumeSetNames, List<String> hostNames, List<String> hostSetNames)
	{
		// Recursive calls enter this block again on the same thread. Java locks are reentrant, so
		// the nested iterations over vluns do not block.
		synchronized (vluns)
		{
			for (Iterator<TPDVlun> itor = vluns.iterator(); itor.hasNext();)
			{
				TPDVlun vlun = itor.next();
				if (volName == null)
				{
					//Add object related to a host object
					if (vlun.getHostName().equals(hostName))
					{
						String exportedVolName = vlun.getVolumeName();
						TPDVolume volume = ConfigUtil.getTPDBaseObjectByName(exportedVolName, volumes);
						
						if ((domainName.equals(volume.getDomain()) != true)
								&& (isExist(volume.getName(), volumeNames) != true))
						{
							updateListOfVolumeAndItsRelatedObjects(domainName, volume, volumes, cpgs, lds, 
									adaptiveOptimizationConfigs, objSets, hosts, vluns, volumeNames, cpgNames, 
									ldNames, volumeSetNames, hostNames, hostSetNames);
						}
					}
				}
				else if (hostName == null)
				{
					
					if (vlun.getVolumeName().equals(volName))
					{
						String exportHostName = vlun.getHostName();
						TPDHost host = ConfigUtil.getTPDBaseObjectByName(exportHostName, hosts);
						
						if ((domainName.equals(host.getDomain()) != true)
								&& (isExist(host.getName(), hostNames) != true))
						{
							updateListOfHostAndItsRelatedObjects(domainName, host, volumes, cpgs, lds, 
									adaptiveOptimizationConfigs, objSets, hosts,
									vluns, volumeNames, cpgNames, ldNames, volumeSetNames, hostNames, hostSetNames);
						}
					}
				}
			}
		}
	  }
	}
