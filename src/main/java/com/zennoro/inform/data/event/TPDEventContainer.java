/*
 * Builds a container the same way as TPDEventComponent, but without a containers list. Jackson
 * fills a Builder through its set methods and then calls build, and newBuilder(copy) gives a
 * builder preset with an existing container's values. All fields are final and copied by
 * reference, so a built container only changes if an object it refers to changes.
 */
package com.zennoro.inform.data.event;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;

@JsonDeserialize(builder = TPDEventContainer.Builder.class)
public class TPDEventContainer extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String textID;
    private final TPDEventComponentType guiCompType;
    private final TPDXlatType type;

    protected TPDEventContainer(Builder builder)
    {
        super(builder);
        this.textID = builder.textID;
        this.guiCompType = builder.guiCompType;
        this.type = builder.type;
    }

    public String getTextID()
    {
        return textID;
    }

    public TPDEventComponentType getGuiCompType()
    {
        return guiCompType;
    }

    public TPDXlatType getType()
    {
        return type;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDEventContainer copy)
    {
        // A null copy yields an empty builder, since Builder(copy) would dereference it.
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String textID;
        private TPDEventComponentType guiCompType;
        private TPDXlatType type;

        public Builder()
        {
        }

        Builder(TPDEventContainer copy)
        {
            super(copy);
            this.textID = copy.textID;
            this.guiCompType = copy.guiCompType;
            this.type = copy.type;
        }

        public Builder setTextID(String textID)
        {
            this.textID = textID;
            return this;
        }

        public Builder setGuiCompType(TPDEventComponentType guiCompType)
        {
            this.guiCompType = guiCompType;
            return this;
        }

        public Builder setType(TPDXlatType type)
        {
            this.type = type;
            return this;
        }

        /** Sets the parent UID and derives this container's UID from it and the text ID set before. */
        public Builder setUIDs(String parentUID)
        {
            setParentUID(parentUID);
            // Uses whatever textID holds at this moment, so set it first: parent "P" with text ID
            // "psu" gives "P:container:psu", and an unset ID gives "P:container:null".
            setUID(parentUID + ":container:" + textID);
            return this;
        }

        @Override
        public TPDEventContainer build()
        {
            return new TPDEventContainer(this);
        }
    }
}
