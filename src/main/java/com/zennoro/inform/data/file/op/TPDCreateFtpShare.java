/*
 * Request data for a new FTP share: it takes the share location from TPDSetFileShare and adds an
 * address, an SSL flag and FTP options, each read through a getter.
 */
package com.zennoro.inform.data.file.op;

import com.zennoro.inform.data.file.TPDFtpOptions;

/**
 * Creates an FTP share.
 */
public class TPDCreateFtpShare extends TPDSetFileShare
{
    private static final long serialVersionUID = 1L;

    private String shareIp;
    private Boolean ssl;
    private TPDFtpOptions options;

    public TPDCreateFtpShare()
    {
    }

    public String getShareIp()
    {
        return shareIp;
    }

    public Boolean getSsl()
    {
        return ssl;
    }

    public TPDFtpOptions getOptions()
    {
        return options;
    }
}
