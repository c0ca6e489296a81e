/*
 * Holds a file storage pool as a set of fields, each with a setter: names, capacities and file
 * counts as longs, three node numbers, a mount state, host and volume lists, segments and an
 * overall state. Nothing is computed or checked. Only some fields have getters, and the rest are
 * written but never read back here.
 */
package com.zennoro.inform.data.file;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDOverallState;

import java.util.List;

/**
 * A file storage pool (file provisioning group): the volumes that hold the file systems of its virtual file
 * servers, and the node pair that serves them.
 */
public class TPDFileStoragePool extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String fspName;
    private String comment;
    private String defaultCpg;
    private String uuid;
    /**
     * The int and long fields start at zero, so an unset value reads the same as a real zero.
     */
    private int generation;
    private String mountpath;
    private long fspNum;
    /**
     * capacity, freeCapacity and availCapacity each have their own setter; nothing here keeps the
     * free or available amount within capacity, and no unit is stated.
     */
    private long capacity;
    private long freeCapacity;
    private long availCapacity;
    /**
     * The total and free file counts; only the total has a getter.
     */
    private long files;
    private long freeFiles;
    private String remoteCopyGroup;
    /**
     * The primary, current and alternate node numbers are separate ints and none is checked
     * against the others, so the current node need not match either of the other two.
     */
    private int primaryNode;
    private int currentNode;
    private int alternateNode;
    /**
     * Held as free text rather than an enum.
     */
    private String mountState;
    /**
     * The host names list can be set but is not read back here.
     */
    private List<String> hosts;
    /**
     * Volume names as strings, kept as the list passed in; getVvs returns that same list.
     */
    private List<String> vvs;
    /**
     * Each segment is a TPDFileSegment with its own on-disk version.
     */
    private List<TPDFileSegment> segments;
    /**
     * Has a setter and no getter, so it is only written here.
     */
    private TPDOverallState overallState;

    public TPDFileStoragePool()
    {
    }

    public String getFspName()
    {
        return fspName;
    }

    public void setFspName(String fspName)
    {
        this.fspName = fspName;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }

    public String getDefaultCpg()
    {
        return defaultCpg;
    }

    public void setDefaultCpg(String defaultCpg)
    {
        this.defaultCpg = defaultCpg;
    }

    public void setUuid(String uuid)
    {
        this.uuid = uuid;
    }

    public void setGeneration(int generation)
    {
        this.generation = generation;
    }

    public void setMountpath(String mountpath)
    {
        this.mountpath = mountpath;
    }

    public long getFspNum()
    {
        return fspNum;
    }

    public void setFspNum(long fspNum)
    {
        this.fspNum = fspNum;
    }

    public long getCapacity()
    {
        return capacity;
    }

    public void setCapacity(long capacity)
    {
        this.capacity = capacity;
    }

    public long getFreeCapacity()
    {
        return freeCapacity;
    }

    public void setFreeCapacity(long freeCapacity)
    {
        this.freeCapacity = freeCapacity;
    }

    public void setAvailCapacity(long availCapacity)
    {
        this.availCapacity = availCapacity;
    }

    public long getFiles()
    {
        return files;
    }

    public void setFiles(long files)
    {
        this.files = files;
    }

    public void setFreeFiles(long freeFiles)
    {
        this.freeFiles = freeFiles;
    }

    public void setRemoteCopyGroup(String remoteCopyGroup)
    {
        this.remoteCopyGroup = remoteCopyGroup;
    }

    public int getPrimaryNode()
    {
        return primaryNode;
    }

    public void setPrimaryNode(int primaryNode)
    {
        this.primaryNode = primaryNode;
    }

    public int getCurrentNode()
    {
        return currentNode;
    }

    public void setCurrentNode(int currentNode)
    {
        this.currentNode = currentNode;
    }

    public int getAlternateNode()
    {
        return alternateNode;
    }

    public void setAlternateNode(int alternateNode)
    {
        this.alternateNode = alternateNode;
    }

    public String getMountState()
    {
        return mountState;
    }

    public void setMountState(String mountState)
    {
        this.mountState = mountState;
    }

    public void setHosts(List<String> hosts)
    {
        this.hosts = hosts;
    }

    public List<String> getVvs()
    {
        return vvs;
    }

    public void setVvs(List<String> vvs)
    {
        this.vvs = vvs;
    }

    public List<TPDFileSegment> getSegments()
    {
        return segments;
    }

    public void setSegments(List<TPDFileSegment> segments)
    {
        this.segments = segments;
    }

    public void setOverallState(TPDOverallState overallState)
    {
        this.overallState = overallState;
    }
}
