/*
 * Extends TPDFileShare with a URL path and an ssl flag. Unlike in TPDFtpShare, ssl here is a
 * primitive boolean that defaults to false.
 */
package com.zennoro.inform.data.file;

/**
 * A file share served over the object protocol.
 */
public class TPDObjectShare extends TPDFileShare
{
    private static final long serialVersionUID = 1L;

    private String urlPath;
    private boolean ssl;

    public TPDObjectShare()
    {
    }

    public void setUrlPath(String urlPath)
    {
        this.urlPath = urlPath;
    }

    public void setSsl(boolean ssl)
    {
        this.ssl = ssl;
    }
}
