// Stand-in for the management console's REST model of a new object set (the console is not in this repository).
package com.hp.tpd.objectset.web.v1.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** The body that creates an object set: name, system, domain, kind of set ("VOLUME", ...), members and comment. */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ObjectSetCreateV1 {

    private String name;
    private String systemWWN;
    private String domain;
    private String setType;
    private List<String> members;
    private String comment;

    @JsonProperty("name")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @JsonProperty("systemWWN")
    public String getSystemWWN() {
        return systemWWN;
    }

    public void setSystemWWN(String systemWWN) {
        this.systemWWN = systemWWN;
    }

    @JsonProperty("domain")
    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    @JsonProperty("setType")
    public String getSetType() {
        return setType;
    }

    public void setSetType(String setType) {
        this.setType = setType;
    }

    @JsonProperty("members")
    public List<String> getMembers() {
        return members;
    }

    public void setMembers(List<String> members) {
        this.members = members;
    }

    @JsonProperty("comment")
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
