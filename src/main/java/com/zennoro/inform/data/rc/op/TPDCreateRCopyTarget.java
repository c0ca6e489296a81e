/*
 * Request bean for creating a remote copy target from a name, an FC flag and a list of link
 * operations. Its disabled flag and remoteSystemWWN can be read but have no setter here.
 */
package com.zennoro.inform.data.rc.op;

import com.zennoro.inform.data.base.op.TPDBaseOp;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates a remote copy target reached over the given links.
 */
public class TPDCreateRCopyTarget extends TPDBaseOp
{
    private static final long serialVersionUID = 1L;

    private boolean FC;
    private boolean disabled;
    private String remoteSystemWWN;
    private List<TPDRCopyLinkOp> links;

    public boolean isFC()
    {
        return FC;
    }

    public boolean isDisabled()
    {
        return disabled;
    }

    public String getRemoteSystemWWN()
    {
        return remoteSystemWWN;
    }

    public List<TPDRCopyLinkOp> getLinks()
    {
        return links;
    }

    public void setLinks(List<TPDRCopyLinkOp> links)
    {
        this.links = links;
    }

    public TPDCreateRCopyTarget(String name, boolean FC, List<? extends TPDRCopyLinkOp> links)
    {
        setName(name);
        this.FC = FC;
        // The constructor copies the links into a new list, which also lets a list of a
        // TPDRCopyLinkOp subtype be stored. setLinks, by contrast, keeps the caller's list as
        // given.
        this.links = new ArrayList<>(links);
    }
}
