// Stand-in for the management console's REST JSON helpers (the console is not in this repository).
package com.hp.tpd.share.web.wrappers.util;

import org.codehaus.jackson.map.DeserializationConfig;
import org.codehaus.jackson.map.ObjectMapper;

/** The Jackson 1 mapper of the REST models. */
public final class WebUtil {

    private WebUtil() {
    }

    /**
     * A new mapper that reads a REST object into a model class that holds only some of its properties (the others
     * are skipped).
     */
    public static ObjectMapper initResolverObjectMapper() {
        ObjectMapper mapper = new ObjectMapper();
        mapper.configure(DeserializationConfig.Feature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        return mapper;
    }
}
