/*
 * Mutable description of one array system: model, firmware, management server, fabric host ports,
 * login defaults, and port and host maps, with a default for every flag.
 */
package com.hp.tpd.test.helpers;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.zennoro.inform.oiu.objects.SrcArrayVO;

import java.util.Collections;
import java.util.List;
import java.util.Map;

class OiuSystemDescription {

    public String name;
    public String model;
    public String fwVersion;
    public String mgmtServer;
    public String fabricAHostPort;
    public String fabricBHostPort;
    public boolean addToCredentialStore = false;
    public boolean addAsMigrationSource = false;
    public boolean preCreateZones = true;
    public String oiuArrayType = "XP";
    public String oiuArrayId = "";
    public int oiuPort = 0;
    public String defaultUser = "System";
    public String defaultUserPw = "manager";
    /**
     * The default collections are immutable empties, so replace them rather than add to them.
     */
    public List<String> destinationSystems = Collections.emptyList();
    // mapFab1AHostPort to mapFab4BHostPort
    public Map<String, Map<String, String>> portMap = Collections.emptyMap();
    // other fields: notDelete
    public Map<String, Map<String, String>> hostMap = Collections.emptyMap();

    /**
     * Jackson skips this field both when writing and when reading JSON.
     */
    @JsonIgnore
    public SrcArrayVO oiuArray;

    public OiuSystemDescription() {
    }

    /**
     * The argument is not stored, so the result matches the no-argument constructor.
     */
    public OiuSystemDescription(String value) {
        int i = 0;
    }
}
