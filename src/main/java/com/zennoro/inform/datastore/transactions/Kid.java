/*
 * Gives tests a base object whose UID is built from its name and whose equality depends only on
 * that name.
 */
package com.zennoro.inform.datastore.transactions;

import com.zennoro.inform.data.base.TPDBaseObject;

import java.util.Objects;

/**
 * A reasonable implementation of TPDBaseObject for Testing
 */
public class Kid extends TPDBaseObject
{


    public Kid(String kidName, String parentName)
    {
        super();
        // IDs are derived from the name's hash code
        super.setUID("ID:" + kidName.hashCode());
        super.setName(kidName);
        // The parent name is stored unchanged as the parent UID.
        super.setParentUID(parentName);
    }

    @Override
    public int hashCode()
    {
        // This matches equals, which compares only names, so two kids with the same name but
        // different parents are equal.
        return Objects.hashCode(super.getName());
    }

    @Override
    public boolean equals(Object k)
    {
        if (k instanceof Kid)
        {
            Kid kid = (Kid) k;
            return Objects.equals(kid.getName(), this.getName());
        }
        return false;
    }

    @Override
    public String toString()
    {
        final StringBuilder sb = new StringBuilder("Kid{");
        sb.append(this.getUID());
        sb.append(",");
        sb.append(this.getName());
        sb.append(",");
        sb.append(this.getParentUID());
        sb.append('}');
        return sb.toString();
    }

}
