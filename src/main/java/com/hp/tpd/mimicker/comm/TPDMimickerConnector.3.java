package com.hp.tpd.mimicker.comm;

import com.hp.tpd.mimicker.data.ConfigUtil;
import com.hp.tpd.mimicker.data.Configuration;
import com.hp.tpd.mimicker.data.MimickerProps;
import com.zennoro.inform.api.TPDOperation;
import com.zennoro.inform.comm.TPDConnector;
import com.zennoro.inform.data.array.TPDLicense;
import com.zennoro.inform.data.array.TPDLicenseFeature;
import com.zennoro.inform.data.array.op.TPDLocateCage;
import com.zennoro.inform.data.array.op.TPDSetAuthMapParam;
import com.zennoro.inform.data.array.op.TPDSetBattery;
import com.zennoro.inform.data.array.op.TPDSetCage;
import com.zennoro.inform.data.array.op.TPDSetNode;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.op.TPDBaseListOp;
import com.zennoro.inform.data.base.op.TPDBaseOp;
import com.zennoro.inform.data.base.op.TPDSingleParamOp;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import com.zennoro.inform.data.event.op.TPDRemoveAlert;
import com.zennoro.inform.data.event.op.TPDSetAlert;
import com.zennoro.inform.data.exception.TPDException;
import com.zennoro.inform.data.exception.TPDOperationException;
import com.zennoro.inform.data.exception.TPDWarning;
import com.zennoro.inform.data.host.op.TPDAddPath;
import com.zennoro.inform.data.host.op.TPDCreateHost;
import com.zennoro.inform.data.host.op.TPDRemovePath;
import com.zennoro.inform.data.host.op.TPDSetHost;
import com.zennoro.inform.data.host.op.TPDSetHostAgent;
import com.zennoro.inform.data.host.op.TPDSetHostChap;
import com.zennoro.inform.data.host.op.TPDSetHostChapClear;
import com.zennoro.inform.data.ldap.TPDLdapConfig;
import com.zennoro.inform.data.ldap.op.TPDUpdateLdapConfig;
import com.zennoro.inform.data.node.op.TPDLocateNode;
import com.zennoro.inform.data.node.op.TPDLocateNodeComponent;
import com.zennoro.inform.data.provisioning.TPDCpg;
import com.zennoro.inform.data.provisioning.TPDEstimatedSpace;
import com.zennoro.inform.data.provisioning.TPDVolume;
import com.zennoro.inform.data.provisioning.op.TPDCompactCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateLd;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateCpg;
import com.zennoro.inform.data.provisioning.op.TPDCreateSetTemplateLd;
import com.zennoro.inform.data.provisioning.op.TPDLdSettingsOp;
import com.zennoro.inform.data.provisioning.op.TPDRemoveLd;
import com.zennoro.inform.data.provisioning.op.TPDSetCpg;
import com.zennoro.inform.data.provisioning.op.TPDTuneSystem;
import com.zennoro.inform.data.provisioning.op.TPDUnassignFromCpg;
import com.zennoro.inform.data.task.op.TPDCreateSchedule;
import com.zennoro.inform.data.user.TPDArrayUser;
import com.zennoro.inform.data.user.TPDObjectsChangeDomain;
import com.zennoro.inform.data.user.op.TPDCreateDomain;
import com.zennoro.inform.data.user.op.TPDCreateUser;
import com.zennoro.inform.data.user.op.TPDMoveToDomain;
import com.zennoro.inform.data.user.op.TPDRemoveUserConn;
import com.zennoro.inform.data.user.op.TPDSetDomain;
import com.zennoro.inform.data.user.op.TPDSetPassword;
import com.zennoro.inform.data.user.op.TPDSetUser;
import java.util.List;
import java.util.Map;
import java.util.Optional;

/*
 * Connector that forwards operations to the mimicker configuration. Each operation
 * may fail with an injected communication error before calling the configuration,
 * and state-changing operations then poll for events.
 */
public class TPDMimickerConnector implements TPDConnector {

    /**
     * This is the single backing store for every operation here. Mutators write to it directly;
     * several getters route their result through ConfigUtil.safeDeepCopy before returning.
     */
    protected final Configuration config;

    /**
     * Each mutating operation follows the same order: check for an injected error, change the
     * configuration, then poll. An injected error therefore throws before anything changes, and no
     * poll runs. If the configuration call throws, the poll is skipped as well.
     */
    public void setLicense(TPDBaseOp license) throws TPDException {
        if (errorInjected("setLicense"))
            throw new TPDOperationException(" comm error");

        config.setLicense(license);
        executePollNow(TPDEventComponentType.LICENSE);
    }

    public List<TPDLicenseFeature> getLicenseFeatures(String rawLicense) throws TPDException {
        if (errorInjected("getLicenseFeatures"))
            throw new TPDOperationException(" comm error");

        // The feature list from the configuration is routed through ConfigUtil.safeDeepCopy before
        // it is returned.
        return ConfigUtil.safeDeepCopy(config.getLicenseFeatures(rawLicense));
    }

    /**
     * Throws the unchecked UnsupportedOperationException, which a catch of TPDException does not
     * intercept. No injected-error check is done first.
     */
    public TPDLicense getSystemLicense(final String rawLicense) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public int getLicenseDiskLimit(final String rawLicense) throws TPDException {
        throw new UnsupportedOperationException();
    }

    /**
     * Read-only operation: no poll runs. The value is returned as the configuration gives it.
     */
    public String getRawLicense() throws TPDException {
        if (errorInjected("getRawLicense"))
            throw new TPDOperationException(" comm error");

        return config.getRawLicense();
    }

    @Override
    public Map<String, List<String>> getAuthParams() throws TPDException {
        if (errorInjected("getAuthParams"))
            throw new TPDOperationException(" comm error");

        return config.getAuthParams();
    }

    public void setAuthParam(TPDSingleParamOp value) throws TPDException {
        // Injection is keyed by the string passed to errorInjected, not by the method name. This
        // overload uses "setSingleAuthParam", while the map overload uses "setAuthParam", so each
        // overload can be failed separately.
        if (errorInjected("setSingleAuthParam"))
            throw new TPDOperationException("comm error");
        config.setAuthParam(value);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void setAuthParam(TPDSetAuthMapParam param) throws TPDException {
        if (errorInjected("setAuthParam"))
            throw new TPDOperationException("comm error");
        config.setAuthParam(param);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void clearAuthParam(TPDBaseOp name) throws TPDException {
        if (errorInjected("clearAuthParam"))
            throw new TPDOperationException("comm error");
        config.clearAuthParam(name);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void clearAuthParams(TPDBaseListOp names) throws TPDException {
        if (errorInjected("clearAuthParams"))
            throw new TPDOperationException("comm error");
        config.clearAuthParams(names);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void clearAllAuthParams() throws TPDException {
        if (errorInjected("clearAllAuthParams"))
            throw new TPDOperationException("comm error");
        config.clearAllAuthParams();
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    /**
     * Returns false whenever password is null. It also returns false for an unknown user, since
     * getPassword then yields null and equals(null) is false. A user with no stored password
     * matches only the literal default returned by getPassword.
     */
    public boolean checkPassword(String user, String password, List<String> messages) throws TPDException {
        return ((password != null) && password.equals(getPassword(user)));
    }

    /**
     * Returns null when no user has this name. Otherwise returns the stored password, or the fixed
     * default string when none is stored.
     */
    public String getPassword(String user) throws TPDException {
        TPDArrayUser userByName = config.getUserByName(user);
        // users without an explicit password fall back to the default password
        return (userByName == null) ? null : (userByName.getPassword() == null) ? "default-password" : userByName
                .getPassword();
    }

    public void clearLdapConfig() throws TPDException {
        if (errorInjected("clearLdapConfig"))
            throw new TPDOperationException("comm error");
        config.clearLdapConfig();
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    @Override
    public TPDLdapConfig getLdapConfig() throws TPDException {
        if (errorInjected("getLdapConfig"))
            throw new TPDOperationException("comm error");

        final TPDLdapConfig tpdLdapConfig = config.getLdapConfig();
        // A missing configuration and one with an empty parameter map both come back as null.
        // Callers cannot tell the two apart.
        if (tpdLdapConfig == null || tpdLdapConfig.getParams().size() == 0)
            return null;

        // Only a non-empty configuration reaches safeDeepCopy.
        return ConfigUtil.safeDeepCopy(tpdLdapConfig);
    }

    public void saveLdapConfig(TPDUpdateLdapConfig updateLdapConfigconfig) throws TPDException {
        if (errorInjected("saveLdapConfig"))
            throw new TPDOperationException("comm error");
        config.saveLdapConfig(updateLdapConfigconfig);
        executePollNow(TPDEventComponentType.AUTHORIZATION);
    }

    public void locateCage(TPDLocateCage locatecage) throws TPDException {
        if (errorInjected("locateCage"))
            throw new TPDOperationException("comm error");
        config.locateCage(locatecage);
        // Locating a cage polls PORT as well as CAGE.
        executePollNow(TPDEventComponentType.CAGE, TPDEventComponentType.PORT);
    }

    public void setCage(TPDSetCage setcage) throws TPDException {
        if (errorInjected("setCage"))
            throw new TPDOperationException("comm error");
        config.setCage(setcage);
        executePollNow(TPDEventComponentType.CAGE);
    }

    public void setNode(TPDSetNode setnode) throws TPDException {
        if (errorInjected("setNode"))
            throw new TPDOperationException("comm error");
        config.setNode(setnode);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNode(TPDLocateNode locatenode) throws TPDException {
        if (errorInjected("locateNode"))
            throw new TPDOperationException("comm error");
        config.locateNode(locatenode);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNodeBattery(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodeBattery"))
            throw new TPDOperationException("comm error");
        config.locateNodeBattery(locateOp);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNodeDrive(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodeDrive"))
            throw new TPDOperationException("comm error");
        config.locateNodeDrive(locateOp);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNodeFan(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodeFan"))
            throw new TPDOperationException("comm error");
        config.locateNodeFan(locateOp);
        executePollNow(TPDEventComponentType.SYSTEM);
    }

    public void locateNodePciSlot(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodePciSlot"))
            throw new TPDOperationException("comm error");
        config.locateNodePciSlot(locateOp);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void locateNodePowerSupply(TPDLocateNodeComponent locateOp) throws TPDException {
        if (errorInjected("locateNodePowerSupply"))
            throw new TPDOperationException("comm error");
        config.locateNodePowerSupply(locateOp);
        executePollNow(TPDEventComponentType.NODE);
    }

    public void setBattery(TPDSetBattery setbat) throws TPDException {
        if (errorInjected("setBattery"))
            throw new TPDOperationException("comm error");
        config.setBattery(setbat);
        executePollNow(TPDEventComponentType.NODE);
    }

    @Override
    public void createHost(TPDCreateHost createhost) throws TPDException {
        // Injection is keyed by the MimickerProps property name rather than a literal string. The
        // key must be changed there, not here.
        if (errorInjected(MimickerProps.CREATE_FCHOST.getPropertyName()))
            throw new TPDOperationException("comm error");
        config.createHost(createhost);
        executePollNow(TPDEventComponentType.HOST);
    }

    public void addPath(TPDAddPath addpath) throws TPDException {
        if (errorInjected("addPath"))
            throw new TPDOperationException("comm error");
        config.addPath(addpath);
        executePollNow(TPDEventComponentType.HOST);
    }

    public void removePath(TPDRemovePath rempath) throws TPDException {
        if (errorInjected("removePath"))
            throw new TPDOperationException("comm error");
        config.removePath(rempath);
        executePollNow(TPDEventComponentType.HOST);
    }

    @Override
    public void modifyHost(TPDSetHost sethost) throws TPDException {
        // Keyed by a MimickerProps property name, like createHost.
        if (errorInjected(MimickerProps.MODIFY_HOST.getPropertyName()))
            throw new TPDOperationException("comm error");
        config.modifyHost(sethost);
        executePollNow(TPDEventComponentType.HOST);
    }

    @Override
    public void deleteHost(TPDBaseOp removehost) throws TPDException {
        // Keyed by a MimickerProps property name, like createHost.
        if (errorInjected(MimickerProps.DELETE_HOST.getPropertyName()))
            throw new TPDOperationException("comm error");
        config.deleteHost(removehost);
        // Removing a host polls OBJECT_SET as well as HOST, so listeners on object sets are
        // refreshed in the same poll.
        executePollNow(TPDEventComponentType.HOST, TPDEventComponentType.OBJECT_SET);
    }

    public void setCHAP(TPDSetHostChap sethostchap) throws TPDException {
        if (errorInjected("setCHAP"))
            throw new TPDOperationException("comm error");
        config.setCHAP(sethostchap);
        executePollNow(TPDEventComponentType.HOST);
    }

    public void clearCHAP(TPDSetHostChapClear sethostchap) throws TPDException {
        if (errorInjected("clearCHAP"))
            throw new TPDOperationException("comm error");
        config.clearCHAP(sethostchap);
        executePollNow(TPDEventComponentType.HOST);
    }

    /**
     * Throws the unchecked UnsupportedOperationException, which a catch of TPDException does not
     * intercept. No injected-error check or poll runs.
     */
    public void setHostAgent(TPDSetHostAgent sethostagent) throws TPDException {
        throw new UnsupportedOperationException();
    }

    public void createDomain(TPDCreateDomain createDomain) throws TPDException {
        if (errorInjected("createDomain"))
            throw new TPDOperationException("comm error");

        config.createDomain(createDomain);
        executePollNow(TPDEventComponentType.DOMAIN);
    }

    public void removeDomain(TPDBaseOp removeDomain) throws TPDException {
        if (errorInjected("removeDomain"))
            throw new TPDOperationException("comm error");

        config.removeDomain(removeDomain);
        executePollNow(TPDEventComponentType.DOMAIN);
    }

    public void updateDomain(TPDSetDomain setDomain) throws TPDException {
        if (errorInjected("updateDomain"))
            throw new TPDOperationException("comm error");

        config.updateDomain(setDomain);
        executePollNow(TPDEventComponentType.DOMAIN);
    }

    public void domainMove(TPDMoveToDomain domainMove) throws TPDException {
        if (errorInjected("domainMove"))
            throw new TPDOperationException("comm error");

        config.domainMove(domainMove);
        executePollNow(TPDEventComponentType.DOMAIN);
    }

    /**
     * Read-only operation: it checks for an injected error and returns the configuration's answer
     * without polling.
     */
    public TPDObjectsChangeDomain checkDomainMove(TPDMoveToDomain checkDomainMove) throws TPDException {
        if (errorInjected("checkDomainMove"))
            throw new TPDOperationException("comm error");

        return config.checkDomainMove(checkDomainMove);
    }

    @Override
    public void createUser(TPDCreateUser createUser) throws TPDException {
        if (errorInjected("createUser"))
            throw new TPDOperationException("comm error");
        // The new user is tied to the array UID read from the configuration at call time. The
        // configuration must therefore already hold an array when this runs.
        config.createUser(createUser, config.getArray().getArrayUID());
        executePollNow(TPDEventComponentType.USER);
    }

    public void setPassword(TPDSetPassword setPassword) throws TPDException {
        if (errorInjected("setPassword"))
            throw new TPDOperationException("comm error");
        config.setPassword(setPassword);
        executePollNow(TPDEventComponentType.USER);
    }

    @Override
    public void removeUser(TPDBaseOp removeUser) throws TPDException {
        if (errorInjected("removeUser"))
            throw new TPDOperationException("comm error");
        config.removeUser(removeUser);
        executePollNow(TPDEventComponentType.USER);
    }

    public void setUser(TPDSetUser setUser) throws TPDException {
        if (errorInjected("setUser"))
            throw new TPDOperationException("comm error");
        config.setUser(setUser);
        executePollNow(TPDEventComponentType.USER);
    }

    public void dropUserConnection(TPDRemoveUserConn connection) throws TPDException {
        if (errorInjected("dropUserConnection"))
            throw new TPDOperationException("comm error");
        config.dropUserConnection(connection);
        executePollNow(TPDEventComponentType.USER_CONNECTION);
    }

    public void setAlerts(TPDSetAlert setAlert) throws TPDException {
        // The injection key contains a space ("set Alerts"). Configured error names must match it
        // exactly.
        if (errorInjected("set Alerts"))
            throw new TPDOperationException("comm error");
        config.setAlerts(setAlert);
        executePollNow(TPDEventComponentType.ALERT);
    }

    public void removeAlerts(TPDRemoveAlert remAlert) throws TPDException {
        // The injection key contains a space ("remove Alerts"). Configured error names must match
        // it exactly.
        if (errorInjected("remove Alerts"))
            throw new TPDOperationException("comm error");
        config.removeAlerts(remAlert);
        executePollNow(TPDEventComponentType.ALERT);
    }

    public long tuneSystem(TPDTuneSystem tune) throws TPDException {
        if (errorInjected("tuneSystem"))
            throw new TPDOperationException("comm error");
        // Authorization is checked after the injected-error check, so an injected comm error is
        // reported even to a caller without TUNE_SYSTEM. It runs before config.tuneSystem, so the
        // configuration is not touched unless the check returns normally.
        enforceAuthorization(TPDOperation.TUNE_SYSTEM);
        // The task id is held until the TASK and SYSTEM poll finishes. Callers therefore receive
        // it only after the poll.
        final long taskId = config.tuneSystem(tune);

        executePollNow(TPDEventComponentType.TASK, TPDEventComponentType.SYSTEM);
        return taskId;
    }

    /**
     * The injection key is "updateSnapSpace", capitalized differently from the method name. The
     * returned task id is available only after the TASK and SYSTEM poll.
     */
    public long updateSnapspace() throws TPDException {
        if (errorInjected("updateSnapSpace"))
            throw new TPDOperationException("comm error");
        final long taskId = config.updateSnapSpace();

        executePollNow(TPDEventComponentType.TASK, TPDEventComponentType.SYSTEM);
        return taskId;
    }

    /**
     * Shares the "getEstimatedSpace" injection key with both getEstimatedSpace overloads, so one
     * switch fails all three. A null estimate becomes Optional.empty() rather than null.
     */
    public Optional<TPDEstimatedSpace> getCachedEstimatedSpace(TPDLdSettingsOp ldSettings) throws TPDException {
        if (errorInjected("getEstimatedSpace"))
            throw new TPDOperationException("comm error");
        return Optional.ofNullable(ConfigUtil.safeDeepCopy(config.getEstimatedSpace(ldSettings)));
    }

    /**
     * Uses the same injection key as getCachedEstimatedSpace, but returns the result unwrapped,
     * which may be null.
     */
    public TPDBaseObject getEstimatedSpace(TPDLdSettingsOp ldSettings) throws TPDException {
        if (errorInjected("getEstimatedSpace"))
            throw new TPDOperationException("comm error");
        return ConfigUtil.safeDeepCopy(config.getEstimatedSpace(ldSettings));
    }

    public TPDBaseObject getEstimatedSpace(String diskPattern) throws TPDException {
        if (errorInjected("getEstimatedSpace"))
            throw new TPDOperationException("comm error");
        return ConfigUtil.safeDeepCopy(config.getEstimatedSpace(diskPattern));
    }

    public void createLd(TPDCreateLd createLd) throws TPDException {
        if (errorInjected("createLd"))
            throw new TPDOperationException("comm error");
    }

    public void removeLd(TPDRemoveLd removeLd) throws TPDException {
        if (errorInjected("removeLd"))
            throw new TPDOperationException("comm error");

        config.removeLd(removeLd);

        // Removing a logical disk polls system-disk and capacity events too, since those views are
        // refreshed together.
        executePollNow(TPDEventComponentType.LOGICAL_DISK,
                TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY
        );
    }

    public void removeTemplate(TPDBaseOp baseOp) throws TPDException {
        if (errorInjected("removeTemplate"))
            throw new TPDOperationException("comm error");
        config.removeTemplate(baseOp);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    public void createTemplate(TPDCreateSetTemplateLd createLdTemplate) throws TPDException {
        // The LD-template overload uses the key "createTemplateLd" and the CPG overload uses
        // "createTemplateCpg". The two can be failed independently even though the method name is
        // the same.
        if (errorInjected("createTemplateLd"))
            throw new TPDOperationException("comm error");

        config.createTemplate(createLdTemplate);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    public void modifyTemplate(TPDCreateSetTemplateLd setLdTemplate) throws TPDException {
        // Keyed "modifyTemplateLd", distinct from the CPG overload's "modifyTemplateCpg".
        if (errorInjected("modifyTemplateLd"))
            throw new TPDOperationException("comm error");

        config.modifyTemplate(setLdTemplate);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    public void createCpg(TPDCreateCpg createCpg) throws TPDException {
        if (errorInjected("createCpg"))
            throw new TPDOperationException("comm error");
        config.createCpg(createCpg);
        // CPG creation polls SYSTEM_DISK and CAPACITY alongside CPG in a single call.
        executePollNow(TPDEventComponentType.CPG,
                TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY);
    }

    public void modifyCpg(TPDSetCpg setCpg) throws TPDException {
        if (errorInjected("modifyCpg"))
            throw new TPDOperationException("comm error");
        config.modifyCpg(setCpg);
        // Modifying a CPG additionally polls FS_FSP, which creation and removal do not.
        executePollNow(TPDEventComponentType.CPG,
                TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY,
                TPDEventComponentType.FS_FSP);
    }

    public void removeCpg(TPDBaseOp removeCpg) throws TPDException {
        if (errorInjected("removeCpg"))
            throw new TPDOperationException("comm error");
        config.removeCpg(removeCpg);
        executePollNow(TPDEventComponentType.CPG,
                TPDEventComponentType.SYSTEM_DISK,
                TPDEventComponentType.CAPACITY
        );
    }

    public void unassignFromCpg(TPDUnassignFromCpg unassignFromCpg) throws TPDException {
        // Throws the unchecked UnsupportedOperationException, which a catch of TPDException does
        // not intercept. No injected-error check or poll runs.
        throw new UnsupportedOperationException();
    }

    public void createTemplate(TPDCreateSetTemplateCpg createCpgTemplate) throws TPDException {
        if (errorInjected("createTemplateCpg"))
            throw new TPDOperationException("comm error");

        config.createTemplate(createCpgTemplate);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    public void modifyTemplate(TPDCreateSetTemplateCpg setCpgTemplate) throws TPDException {
        if (errorInjected("modifyTemplateCpg"))
            throw new TPDOperationException("comm error");

        config.modifyTemplate(setCpgTemplate);
        executePollNow(TPDEventComponentType.TEMPLATE);
    }

    /**
     * TPDWarning may propagate from config.compactCpg. In that case the CPG poll is skipped, as
     * with any exception.
     */
    public void compactCpg(TPDCompactCpg compactCpg) throws TPDException, TPDWarning {
        if (errorInjected("compactCpg"))
            throw new TPDOperationException("comm error");

        config.compactCpg(compactCpg);
        executePollNow(TPDEventComponentType.CPG);
    }

    public void scheduleCompactCpg(TPDCompactCpg compactCpg, TPDCreateSchedule createSchedule) throws TPDException {
        if (errorInjected("scheduleCompactCpg"))
            throw new TPDOperationException("comm error");

        config.scheduleCompactCpg(compactCpg, createSchedule);
        // Scheduling touches CPG, scheduler and task state, so all three are polled together.
        executePollNow(TPDEventComponentType.CPG,
                TPDEventComponentType.SCHEDULER,
                TPDEventComponentType.TASK);
    }

    public String checkCompactCpg(TPDCompactCpg checkCompactCpg) throws TPDException {
        if (errorInjected("checkCompactCpg"))
            throw new TPDOperationException(" comm error");
        return new String();
    }

    /**
     * Both the CPG and the volume are passed through, but only CPG events are polled afterwards.
     */
    public void refreshCpg(TPDCpg refreshCpg, TPDVolume refreshVol) throws TPDException {
        if (errorInjected("refreshCpg"))
            throw new TPDOperationException(" comm error");

        config.refreshCpg(refreshCpg, refreshVol);
        executePollNow(TPDEventComponentType.CPG);
    }
}
