/*
 * Collects the details of one task through setters: its type, a list of allocations, estimated and
 * total volume sizes, dedup size estimates and a free-text description.
 */
package com.zennoro.inform.data.task;

import com.zennoro.inform.data.base.TPDBaseObject;
import java.util.List;

public class TPDAllTaskDetails extends TPDBaseObject
{
    private static final long serialVersionUID = 1L;

    private String taskType;
    /**
     * Typed as base objects, so entries of any subtype, such as TPDDedupEstTaskAllocation, fit in
     * the list.
     */
    private List<TPDBaseObject> allocations;
    private long estimatedVVSize;
    private long totalVVSize;
    /**
     * Boxed Doubles, so entries may be null; the list is stored by reference.
     */
    private List<Double> estimatedDedupSize;
    private String taskDetails;

    public void setTaskType(String taskType)
    {
        this.taskType = taskType;
    }

    public void setAllocations(List<TPDBaseObject> allocations)
    {
        this.allocations = allocations;
    }

    public void setEstimatedVVSize(long estimatedVVSize)
    {
        this.estimatedVVSize = estimatedVVSize;
    }

    public void setTotalVVSize(long totalVVSize)
    {
        this.totalVVSize = totalVVSize;
    }

    public void setEstimatedDedupSize(List<Double> estimatedDedupSize)
    {
        this.estimatedDedupSize = estimatedDedupSize;
    }

    public void setTaskDetails(String taskDetails)
    {
        this.taskDetails = taskDetails;
    }
}
