/*
 * Request data for a new object share: the share location inherited from TPDSetFileShare plus a
 * URL path and an SSL flag, all set through the constructor.
 */
package com.zennoro.inform.data.file.op;

/**
 * Creates an object share.
 */
public class TPDCreateObjectShare extends TPDSetFileShare
{
    private static final long serialVersionUID = 1L;

    private String urlPath;
    private Boolean ssl;

    /**
     * The parameter order differs from the NFS and SMB constructors: fspName comes first,
     * shareName fourth, and comment comes before shareDir. Positional mistakes still compile
     * because most of these are Strings.
     */
    public TPDCreateObjectShare(String fspName, String vfsName, String fstoreName, String shareName, String comment,
            String shareDir, Boolean ssl, String urlPath)
    {
        this.fspName = fspName;
        this.vfsName = vfsName;
        this.fstoreName = fstoreName;
        this.shareName = shareName;
        this.comment = comment;
        this.shareDir = shareDir;
        this.ssl = ssl;
        this.urlPath = urlPath;
    }

    public String getUrlPath()
    {
        return urlPath;
    }

    public Boolean getSsl()
    {
        return ssl;
    }
}
