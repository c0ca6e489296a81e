// Stand-in for the management console's REST base model of an array object (the console is not in this repository).
package com.hp.tpd.share.web.model.base;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * An object of an array as REST gives it: its UID, the WWN and name of its system, its id and its name. TestHelper
 * reads the @JsonProperty names of the getters declared here.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceGet extends BaseHypermedia {

    private String uid;
    private String systemWWN;
    private String systemName;
    private Long id;
    private String name;

    @JsonProperty("uid")
    public String getUID() {
        return uid;
    }

    public void setUID(String uid) {
        this.uid = uid;
    }

    @JsonProperty("systemWWN")
    public String getSystemWWN() {
        return systemWWN;
    }

    public void setSystemWWN(String systemWWN) {
        this.systemWWN = systemWWN;
    }

    @JsonProperty("systemName")
    public String getSystemName() {
        return systemName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    @JsonProperty("id")
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
