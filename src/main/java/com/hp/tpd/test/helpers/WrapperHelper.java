/*
 * Binds each REST view service to the model class it returns, and fetches instances of that class
 * through TestHelper. Each constant builds its service URL once in the constructor; the URL
 * methods then add the system WWN, the collection name and an optional uid. Every single-item and
 * list getter funnels into either the uid getter or getWrapperListWithQuery, and a single query
 * result is the first element of that list. When a caller passes a null session, the shared token
 * created once in the static block is used instead; if creating it failed, that token stays null.
 */
package com.hp.tpd.test.helpers;

import com.google.common.cache.LoadingCache;
import com.hp.tpd.provisioning.uiview.v1.model.host.HostViewV1;
import com.hp.tpd.provisioning.uiview.v1.model.volume.VolumeViewV1;
import com.hp.tpd.provisioning.web.v1.model.cpg.CpgV1;
import com.hp.tpd.share.logger.Logger;
import com.hp.tpd.share.web.model.base.DeviceGet;
import com.hp.tpd.system.uiview.v1.model.controllernode.ControllerNodeViewV1;
import com.hp.tpd.system.uiview.v1.model.drivecage.CageViewV1;
import com.hp.tpd.system.uiview.v1.model.physicaldisk.PhysicalDiskViewV1;
import com.hp.tpd.system.uiview.v1.model.ports.PortsViewV1;
import com.hp.tpd.system.uiview.v1.model.system.SystemViewV1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * This helper class provides a simplified way of retrieving a
 * specific listing of view models straight from the Rest
 * service. Each wrapper provides a set of 'get' calls that will
 * automatically construct the appropriate URL and return a Java
 * model to the user. The consumer will need to provide the
 * SystemWwn, model uid, and valid SessionToken.
 *
 */
public enum WrapperHelper {
	/**
	 * Each constant names its model class, the REST base path, the service name and the collection
	 * name that is appended for list URLs.
	 */
	SYSTEM_VIEW(SystemViewV1.class, "/system/REST",
            "systemviewservice", "systems"),
	NODE_VIEW(ControllerNodeViewV1.class, "/system/REST",
            "controllernodeviewservice", "controllernodes"),
    CAGE_VIEW(CageViewV1.class, "/system/REST",
            "cageviewservice", "cages"),
    PORTS_VIEW(PortsViewV1.class, "/system/REST",
            "portsviewservice", "ports"),
    DISK_VIEW(PhysicalDiskViewV1.class, "/system/REST",
            "physicaldiskviewservice", "physicaldisks"),
    HOST_VIEW(HostViewV1.class, "/provisioning/REST",
            "hostviewservice", "hosts"),
    VOLUME_VIEW(VolumeViewV1.class, "/provisioning/REST",
            "volumeviewservice", "volumes"),
	CPG_V1(CpgV1.class, "/provisioning/REST",
            "cpgservice", "cpgs");

    private static Logger logger = Logger.getLogger(WrapperHelper.class);
    /**
     * Shared by all constants; it is filled by the static block below, which runs after this null
     * initializer.
     */
    private static SessionToken sessionToken = null;

	<T extends DeviceGet> WrapperHelper(Class<T> clazz, String baseRestPath,
                                        String serviceName, String relName) {
		// For example, HOST_VIEW gives BASE_URL + "/provisioning/REST/hostviewservice", and its
		// views URL adds "/hosts".
		this.baseUrl = TestHelper.BASE_URL + baseRestPath + "/" + serviceName;
		this.clazz = clazz;
        this.relName = relName;
	}

	public String getViewServiceUrl() { return baseUrl; }

	public String getViewsUrl() { return baseUrl + "/" + relName; }
    /**
     * The "systems" entry is itself the resource named by the WWN, so no collection segment
     * follows. For example, CAGE_VIEW with WWN "W1" gives baseUrl + "/systems/W1/cages", and
     * SYSTEM_VIEW gives baseUrl + "/systems/W1".
     */
    public String getViewsUrl(String systemWwn) {
        if(this.relName == "systems")
            return baseUrl + "/" + "systems" + "/" + systemWwn;
        else
            return baseUrl + "/" + "systems" + "/" + systemWwn + "/" + this.relName;
    }
    /**
     * For the "systems" entry the uid is dropped, because the WWN already identifies the single
     * resource.
     */
    public String getViewsUrl(String systemWwn, String uid) {
        if(this.relName == "systems")
            return getViewsUrl(systemWwn);
        else
            return getViewsUrl(systemWwn) + "/" + uid;
    }
    public Class getViewClass() { return clazz; }

    /**
     * Runs a list query with no filter and keeps only the first result.
     */
    public <T> T getWrapper(SessionToken session, String systemWwn) throws Exception {
        return getWrapperWithQuery(session, systemWwn, null);
    }
    public <T> T getWrapper(String systemWwn) throws Exception {
        return getWrapper(WrapperHelper.sessionToken, systemWwn);
    }
    public <T> T getWrapper(SessionToken session) throws Exception {
        return getWrapper(session, null);
    }
    public <T> T getWrapper() throws Exception {
        return getWrapper(WrapperHelper.sessionToken, null);
    }
    public <T> T getWrapper(SessionToken session, String systemWwn, String uid) throws Exception {

        // A null session falls back to the shared token before the URL is built and the GET is
        // sent.
        if (session == null) session = WrapperHelper.sessionToken;
        String url = getViewsUrl(systemWwn, uid);
        logger.info("GET: " + url);
    	return (T) TestHelper.getWrapper(url, session, clazz);
    }
    public <T> T getWrapper(String systemWwn, String uid) throws Exception {
        return getWrapper(WrapperHelper.sessionToken, systemWwn, uid);
    }

    public <T> T getWrapperWithQuery(SessionToken session, String systemWwn, String query) throws Exception {
        List<T> wrappers = getWrapperListWithQuery(session, systemWwn, query);
        T wrapper = null;
        // Returns null when the list is null or empty; otherwise any elements after the first are
        // dropped.
        if(wrappers != null && !wrappers.isEmpty()) {
            wrapper = wrappers.get(0);
        }
        return wrapper;
    }
    public <T> T getWrapperWithQuery(String query) throws Exception {
        return getWrapperWithQuery(WrapperHelper.sessionToken, null, query);
    }
    public <T> T getWrapperWithQuery(SessionToken session, String query) throws Exception {
        return getWrapperWithQuery(session, null, query);
    }
    public <T> T getWrapperWithQuery(String systemWwn, String query) throws Exception {
        return getWrapperWithQuery(WrapperHelper.sessionToken, systemWwn, query);
    }

  public <T> List<T> getWrapperList(SessionToken session, String systemWwn) throws Exception {
        return getWrapperListWithQuery(session, systemWwn, null);
    }
    public <T> List<T> getWrapperList(String systemWwn) throws Exception {
        return getWrapperList(WrapperHelper.sessionToken, systemWwn);
    }
    public <T> List<T> getWrapperList(SessionToken session) throws Exception {
        return getWrapperList(session, null);
    }
    public <T> List<T> getWrapperList() throws Exception {
        return getWrapperList(WrapperHelper.sessionToken, null);
    }

    public <T> List<T> getWrapperListWithQuery(SessionToken session, String systemWwn, String query) throws Exception {

        if (session == null) session = WrapperHelper.sessionToken;
        // A null query becomes empty and an empty query stays empty, so neither adds a parameter;
        // any other text becomes "?query=" plus that text, as given.
        if(query == null) {
            query = "";
        } else if(!query.isEmpty()) {
            query = "?query=" + query;
        }

        String url;
        // With no WWN, the query goes to the service-wide collection URL, without a systems
        // segment.
        if(systemWwn == null) {
             url = getViewsUrl() + query;
        } else {
            url = getViewsUrl(systemWwn) + query;
            // The system view answers with one object rather than a list, so it is fetched singly
            // and wrapped in a mutable one-element list, giving callers the same shape as the
            // other entries.
            if(this.relName == "systems") {
                // This is a single (not list) resource
                T wrapper = (T) TestHelper.getWrapper(url, session, clazz);
                return new ArrayList<>(Arrays.asList(wrapper));
            }
        }
        return TestHelper.getList(url, session, clazz);

    }
    public <T> List<T> getWrapperListWithQuery(SessionToken session, String query) throws Exception {
        return getWrapperListWithQuery(session, null, query);
    }
    public <T> List<T> getWrapperListWithQuery(String systemWwn, String query) throws Exception {
        return getWrapperListWithQuery(WrapperHelper.sessionToken, systemWwn, query);
    }
    public <T> List<T> getWrapperListWithQuery(String query) throws Exception {
        return getWrapperListWithQuery(WrapperHelper.sessionToken, null, query);
    }

    public <T> LoadingCache<SessionToken, List<T>> loadCachedList() {
        // Returns a cache whose keys are session tokens and whose values are the collection list
        // loaded from the service-wide URL.
        return TestHelper.loadCollectionCache(getViewsUrl(), clazz);
    }

    public <T, K> LoadingCache<K, List<T>> loadCachedList(SessionToken session) {
        // Same collection URL, but the given session is passed along and the key type is left to
        // the caller.
        return TestHelper.loadCollectionCache(getViewsUrl(), session, clazz);
    }

    static {
	    // Runs once when the enum is first used. A failure here is only logged, so later fetches
	    // that fall back to the shared token receive null.
	    try {
			sessionToken = TestHelper.createUserSession();
		} catch (Exception e) {
			logger.error("Exception thrown while attempting to create the normal user session token. " +
					"The subsequent GET will be passed a null session token and throw an Exception.", e);
		}
	}

	private String baseUrl;
    private String relName;
	/**
	 * Tells TestHelper which model type to build from each response.
	 */
	private Class clazz;
}
