// Stand-in for the management console's REST collection model (the console is not in this repository).
package com.hp.tpd.share.chrp.collections;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;

import com.hp.tpd.share.web.wrappers.util.WebUtil;

/**
 * A REST collection as JSON: {"count": n, "members": [ {...}, ... ]}. The members are kept as the maps the JSON gives
 * and are converted on request.
 *
 * @param <T> the member type the caller expects
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectionResponse<T> {

    private int count;
    private List<HashMap<String, Object>> members;

    @JsonProperty("count")
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @JsonProperty("members")
    public List<HashMap<String, Object>> getMembers() {
        return members;
    }

    public void setMembers(List<HashMap<String, Object>> members) {
        this.members = members;
    }

    /** The members converted to clazz; an empty list when there are none. */
    public <X> List<X> getMembers(Class<X> clazz) {
        List<X> result = new ArrayList<>();
        if (members != null) {
            ObjectMapper mapper = WebUtil.initResolverObjectMapper();
            for (HashMap<String, Object> member : members) {
                result.add(mapper.convertValue(member, clazz));
            }
        }
        return result;
    }
}
