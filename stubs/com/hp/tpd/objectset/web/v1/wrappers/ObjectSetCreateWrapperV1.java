// Stand-in for the management console's REST wrapper of a new object set (the console is not in this repository).
package com.hp.tpd.objectset.web.v1.wrappers;

import java.util.List;

import com.hp.tpd.objectset.web.v1.model.ObjectSetCreateV1;

/** The body that creates an object set, filled at construction. */
public class ObjectSetCreateWrapperV1 extends ObjectSetCreateV1 {

    public ObjectSetCreateWrapperV1(String name, String domain, String setType, List<String> members,
            String comment) {
        setName(name);
        setDomain(domain);
        setSetType(setType);
        setMembers(members);
        setComment(comment);
    }
}
