/*
 * Holds the optional settings of an FTP share as boxed values, so each one can be absent. Every
 * field has a plain getter and setter that pass the value through without checks, so zero,
 * negative numbers and any string are stored as given. The accessor names keep the underscore
 * field names, as in getAccept_timeout, so bean property names match the field names.
 */
package com.zennoro.inform.data.file;

import java.io.Serializable;

/**
 * The settings of an FTP share. A null value means the setting is not given.
 */
public class TPDFtpOptions implements Serializable
{
    /**
     * Fixed, so adding a field here does not by itself change the class's serial identity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Long rather than long, so an unset timeout returns null from its getter instead of 0.
     */
    private Long accept_timeout;
    /**
     * Boolean rather than boolean, so null, true and false are three distinct states. A caller
     * that unboxes a getter result into a primitive without a null check throws
     * NullPointerException when the setting is unset.
     */
    private Boolean allow_anon_ssl;
    /**
     * The rate limits are Long as well, so a null rate and a rate of 0 are different values here.
     */
    private Long anon_max_rate;
    private Long connect_timeout;
    /**
     * Kept separate from connect_timeout; nothing here relates the two values.
     */
    private Long data_connection_timeout;
    private Boolean dirlist_enable;
    private Boolean force_anon_logins_ssl;
    private Boolean force_local_logins_ssl;
    private Boolean hide_ids;
    private Long idle_session_timeout;
    private Boolean implicit_ssl;
    private Long local_max_rate;
    private Boolean lock_upload_files;
    private Boolean mdtm_write;
    private Boolean no_anon_password;
    /**
     * The only string setting; it is stored as given, with no check against any set of versions.
     */
    private String ssl_version;

    public TPDFtpOptions()
    {
    }

    public Long getAccept_timeout()
    {
        return accept_timeout;
    }

    public void setAccept_timeout(Long accept_timeout)
    {
        this.accept_timeout = accept_timeout;
    }

    public Boolean getAllow_anon_ssl()
    {
        return allow_anon_ssl;
    }

    public void setAllow_anon_ssl(Boolean allow_anon_ssl)
    {
        this.allow_anon_ssl = allow_anon_ssl;
    }

    public Long getAnon_max_rate()
    {
        return anon_max_rate;
    }

    public void setAnon_max_rate(Long anon_max_rate)
    {
        this.anon_max_rate = anon_max_rate;
    }

    public Long getConnect_timeout()
    {
        return connect_timeout;
    }

    public void setConnect_timeout(Long connect_timeout)
    {
        this.connect_timeout = connect_timeout;
    }

    public Long getData_connection_timeout()
    {
        return data_connection_timeout;
    }

    public void setData_connection_timeout(Long data_connection_timeout)
    {
        this.data_connection_timeout = data_connection_timeout;
    }

    public Boolean getDirlist_enable()
    {
        return dirlist_enable;
    }

    public void setDirlist_enable(Boolean dirlist_enable)
    {
        this.dirlist_enable = dirlist_enable;
    }

    public Boolean getForce_anon_logins_ssl()
    {
        return force_anon_logins_ssl;
    }

    public void setForce_anon_logins_ssl(Boolean force_anon_logins_ssl)
    {
        this.force_anon_logins_ssl = force_anon_logins_ssl;
    }

    public Boolean getForce_local_logins_ssl()
    {
        return force_local_logins_ssl;
    }

    public void setForce_local_logins_ssl(Boolean force_local_logins_ssl)
    {
        this.force_local_logins_ssl = force_local_logins_ssl;
    }

    public Boolean getHide_ids()
    {
        return hide_ids;
    }

    public void setHide_ids(Boolean hide_ids)
    {
        this.hide_ids = hide_ids;
    }

    public Long getIdle_session_timeout()
    {
        return idle_session_timeout;
    }

    public void setIdle_session_timeout(Long idle_session_timeout)
    {
        this.idle_session_timeout = idle_session_timeout;
    }

    public Boolean getImplicit_ssl()
    {
        return implicit_ssl;
    }

    public void setImplicit_ssl(Boolean implicit_ssl)
    {
        this.implicit_ssl = implicit_ssl;
    }

    public Long getLocal_max_rate()
    {
        return local_max_rate;
    }

    public void setLocal_max_rate(Long local_max_rate)
    {
        this.local_max_rate = local_max_rate;
    }

    public Boolean getLock_upload_files()
    {
        return lock_upload_files;
    }

    public void setLock_upload_files(Boolean lock_upload_files)
    {
        this.lock_upload_files = lock_upload_files;
    }

    public Boolean getMdtm_write()
    {
        return mdtm_write;
    }

    public void setMdtm_write(Boolean mdtm_write)
    {
        this.mdtm_write = mdtm_write;
    }

    public Boolean getNo_anon_password()
    {
        return no_anon_password;
    }

    public void setNo_anon_password(Boolean no_anon_password)
    {
        this.no_anon_password = no_anon_password;
    }

    public String getSsl_version()
    {
        return ssl_version;
    }

    public void setSsl_version(String ssl_version)
    {
        this.ssl_version = ssl_version;
    }
}
