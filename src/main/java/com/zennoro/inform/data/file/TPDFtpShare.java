/*
 * Extends TPDFileShare with an FTP address, an ssl setting held as a string, and a TPDFtpOptions
 * object, all set through setters.
 */
package com.zennoro.inform.data.file;

/**
 * A file share served over FTP.
 */
public class TPDFtpShare extends TPDFileShare
{
    private static final long serialVersionUID = 1L;

    private String shareIp;
    private String ssl;
    /**
     * Held by reference, so later changes to the TPDFtpOptions passed in show here.
     */
    private TPDFtpOptions options;

    public TPDFtpShare()
    {
    }

    public void setShareIp(String shareIp)
    {
        this.shareIp = shareIp;
    }

    public void setSsl(String ssl)
    {
        this.ssl = ssl;
    }

    public void setOptions(TPDFtpOptions options)
    {
        this.options = options;
    }
}
