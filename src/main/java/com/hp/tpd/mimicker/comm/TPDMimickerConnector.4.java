package com.hp.tpd.mimicker.comm;

import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.provisioning.TPDVolume;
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
import com.zennoro.inform.data.rc.TPDRemoteCopy;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroup;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupTarget;
import com.zennoro.inform.data.rc.TPDRemoteCopyGroupVolume;
import com.zennoro.inform.data.rc.op.TPDSyncRCopyGroup;
import com.zennoro.inform.data.util.TPDSearchUtil;
import com.zennoro.inform.datastore.TPDDataStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for an array connector. Each operation first checks for an injected error under its
 * own key, then applies the change to the in-memory configuration, then polls the component types
 * the change affects. An injected error throws before the configuration is touched, so a failed
 * call leaves no change and triggers no poll.
 */
public class TPDMimickerConnector implements TPDConnector
{

    /**
     * The configuration of the mimicked array.
     */
    protected final Configuration        config;

    /**
     * Volume creation touches volumes, logical disks, system disks and capacity, so all four are
     * polled right after the configuration is changed.
     */
    @Override
    public void createVolume(TPDCreateVolumeBase createVolume) throws TPDException
    {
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

    /**
     * Modifications also poll FS_FSP, which the create and grow paths do not.
     */
    @Override
    public void modifyVolume(TPDSetVolumeBase setVolume) throws TPDException
    {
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

    /**
     * The error key here is "modifyVirtualVolume", not a MimickerProps name. Only volumes are
     * polled.
     */
    public void modifyVolume(TPDSetVirtualCopy setVcopy) throws TPDException
    {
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
        this.config.renameVolume(rename);

        executePollNow(TPDEventComponentType.VOLUME);
    }

    public void setVolumeWwn(TPDSingleParamOp setWWN) throws TPDException
    {
        if (errorInjected("setVolumeWwn"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.setVolumeWwn(setWWN);
        executePollNow(TPDEventComponentType.VOLUME);

    }

    /**
     * Restart and rollback poll only tasks; the volume list is not refreshed here.
     */
    public void restartTuneVolume(TPDBaseOp baseOp) throws TPDException
    {
        if (errorInjected("restartTuneVolume"))
        {
            throw new TPDOperationException("comm error");
        }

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

    /**
     * All four tuneVolume overloads share the error key "tuneVolume", so injecting it fails every
     * tune variant at once.
     */
    public void tuneVolume(TPDTuneVolumeAL op) throws TPDException
    {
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

    /**
     * Type conversion goes through convertVolume instead of tuneVolume, but it uses the same error
     * key as the other tune calls.
     */
    public void tuneVolume(TPDTuneVolumeTpTypeConversion op) throws TPDException
    {
        if (errorInjected("tuneVolume"))
        {
            throw new TPDOperationException("comm error");
        }
        this.config.convertVolume(op);
        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.TASK);

    }

    public void growVolume(TPDGrowVolumeBase growVolume) throws TPDException
    {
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

    /**
     * The grow request is applied as an FP set operation through modifyVolumeFP. Its error key
     * "growVolumeFP" is separate from the modify key, so failures can be injected for grow without
     * affecting plain modifies.
     */
    public void growVolume(TPDSetVolumeFP growVolume) throws TPDException
    {
        if (errorInjected("growVolumeFP"))
        {
            throw new TPDOperationException("comm error");
        }

        this.config.modifyVolumeFP(growVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    /**
     * As with FP, the grow is applied as a TPVV set operation under its own error key.
     */
    public void growVolume(TPDSetVolumeTPVV growVolume) throws TPDException
    {
        if (errorInjected("growVolumeTPVV"))
        {
            throw new TPDOperationException("comm error");
        }

        this.config.modifyVolumeTPVV(growVolume);

        executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
            TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
    }

    public void checkVolume(TPDCheckVolume chkVolume) throws TPDException
    {
        //TODO: implement this
        throw new UnsupportedOperationException();
    }

    /**
     * Unlike the CPVV and TPVV template creates, this one polls TEMPLATE, SYSTEM_DISK and CAPACITY
     * but not LOGICAL_DISK.
     */
    public void createTemplate(TPDCreateSetTemplateVolumeBase createVolTemplate)
        throws TPDException
    {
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
     * Synchronized on this connector, so two snapshot requests on the same connector do not
     * interleave their changes across the local and remote configurations.
     */
    public synchronized void createCopy(TPDCreateVirtualCopy createVCopy) throws TPDException
    {
        if (errorInjected("createVCopy"))
        {
            throw new TPDOperationException("comm error");
        }

        // A remote copy snapshot takes snapshots of every group volume on the local array and on
        // each target array. The local snapshots come first, then any periodic target is synced,
        // then the remote snapshots are taken.
        if (createVCopy.isRemoteCopy())
        {
            // This is a RC type snapshot.
            // Lets find the remoteCopyGroup for this.
            TPDRemoteCopyGroup primaryRcGroup = (TPDRemoteCopyGroup) createVCopy.getParentObject();
            List<TPDRemoteCopyGroupTarget> rcGrpTargets = primaryRcGroup.getTargets();
            String targetArrayName1 = null;
            String targetArrayName2 = null;

            // A group must have one or two targets. Any other count, including zero, throws before
            // anything is changed.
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
            TPDRemoteCopy localRemoteCopy = this.config.getRemoteCopy();
            Set<String> targetSystemNames = getRCTargetSystemNames(localRemoteCopy);
            List<Configuration> remoteConfigs = getTargetConfigurations(targetSystemNames);
            Configuration remoteConfig1 = null, remoteConfig2 = null;

            // Get config for this remote array.
            for (Configuration remoteConfig : remoteConfigs)
            {
                // Configurations are matched by array name. A target whose name matches no
                // configuration leaves its slot null, which the checks below reject.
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
	     // Both lookups are checked before any snapshot exists, so a missing target configuration
	     // aborts the whole request with nothing created.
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
            // Remote volumes are looked up by name, because group volumes carry the remote name,
            // and by ID, because finding the base parent needs the ID map.
            Map<Long, TPDVolume> remote1Id2Volume = TPDDataStore.getInstance().mapById(
                TPDVolume.class, remoteConfig1.getArray().getArrayUID());
            Map<String, TPDVolume> remote1Name2Volume = TPDDataStore.getInstance().mapByName(
                TPDVolume.class, remoteConfig1.getArray().getArrayUID());
            // These maps stay null with a single target. They are only read after remoteConfig2
            // has been checked for null.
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
                // Group volumes that are not found locally by ID are skipped without error.
                TPDBaseObject obj = localId2Volume.get(groupVolumeObj.getID());
                if (obj == null)
                {
                    continue;
                }
                // The snapshot is taken of the base parent of the group volume, found through the
                // local ID map, using the requested snapshot name.
                TPDVolume volume = TPDSearchUtil.findBaseParent((TPDVolume) obj, localId2Volume);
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
            // A null or empty target list throws here. Otherwise the first target, and the second
            // if present, are kept for the periodic sync.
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
                // A sync is issued for each periodic target, naming both the group and that
                // target. This happens after the local snapshots are taken and before the remote
                // ones.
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
                // A group volume with no volume of its remote name on the first target is skipped.
                // When that happens, its second-target snapshot is skipped too.
                if (obj == null)
                {
                    continue;
                }
                TPDVolume volume = TPDSearchUtil.findBaseParent((TPDVolume) obj, remote1Id2Volume);
                //for the poll now. for local the volumeObjects are taken care of by config.createCopy.
                remoteVolumeObjects.add(volume);
                // Create snapshot with the naming if the volume set.
                snapShotName = groupVolumeObj.getName() + ".pm";
                // First-target snapshots are named after the group volume with ".pm" appended; for
                // example, group volume "vol1" gives "vol1.pm".
                newcreateVCopy = new TPDCreateVirtualCopy(snapShotName, -1,
                    createVCopy.getRetentionInterval(), createVCopy.getExpirationInterval(), null,
                    createVCopy.isZeroDetect(), volume, true);
                remoteConfig1.createCopy(newcreateVCopy);

                // remoteVolumeObjects collects only the first-target volumes. These are what
                // getConnectors turns into the remote poll list.
                if (remoteConfig2 != null)
                {
                    // Create snapshots for volumes on the second target array
                    obj = remote2Name2Volume.get(groupVolumeObj.getRemoteName());
                    if (obj == null)
                    {
                        continue;
                    }
                    volume = TPDSearchUtil.findBaseParent((TPDVolume) obj, remote2Id2Volume);
                    // Second-target snapshots use the requested snapshot name unchanged, not the
                    // ".pm" form.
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
            // The local poll runs first. The remote poll then goes to the connectors found for the
            // collected remote volumes, with the same four component types.
            executePollNow(remoteConnectors, TPDEventComponentType.VOLUME,
                TPDEventComponentType.LOGICAL_DISK, TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY);
        } // if this was an remote snapshot
        else
        {
            // normal local snapshot.
            this.config.createCopy(createVCopy);

            // A plain snapshot only changes the local configuration, so only the local array is
            // polled.
            executePollNow(TPDEventComponentType.VOLUME, TPDEventComponentType.LOGICAL_DISK,
                TPDEventComponentType.SYSTEM_DISK, TPDEventComponentType.CAPACITY);
        }
    }
}
