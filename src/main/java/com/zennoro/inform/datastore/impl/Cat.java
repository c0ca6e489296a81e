package com.zennoro.inform.datastore.impl;

import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDPersistedBaseObject;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * Minimal persisted object whose serialized form is only its UID.
 */
class Cat extends TPDBaseObject implements TPDPersistedBaseObject
{

    public Cat()
    {
        super();
    }

    public Cat(String uid)
    {
        UID = uid;
    }

    /**
     * Save the Object out using the standard Externalizable interface.
     *
     * @param out the stream and fields to be written to.
     * @throws IOException if there is an IO error writing out the
     *                     values.
     */
    @Override
    public void writeExternal(final ObjectOutput out) throws IOException
    {
        // Only the UID is written, and readExternal must read exactly the same fields in the same
        // order.
        out.writeUTF(getUID());
    }

    /**
     * Setup all the persistable fields of this Object from the
     * underlying stored information.
     *
     * @param in Input stream to read values from.
     * @throws IOException            if there is an error reading
     *                                in the stored data.
     * @throws ClassNotFoundException if we are not able to
     *                                instantiate an Object in
     *                                the hierarchy.
     */
    @Override
    public void readExternal(final ObjectInput in) throws IOException, ClassNotFoundException
    {
        UID = in.readUTF();
    }
}
