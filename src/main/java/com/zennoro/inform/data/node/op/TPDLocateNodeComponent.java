/*
 * Extends TPDLocateNode with one component ID, so the request carries a node ID, a component ID
 * and the timer.
 */
package com.zennoro.inform.data.node.op;

public class TPDLocateNodeComponent extends TPDLocateNode
{
    private static final long serialVersionUID = 1L;

    private long componentId;

    public TPDLocateNodeComponent()
    {
    }

    public TPDLocateNodeComponent(int timer, long nodeID, long componentId)
    {
        super(timer, nodeID);
        this.componentId = componentId;
    }

    public long getComponentId()
    {
        return componentId;
    }
}
