/*
 * Holds an event component as an immutable-style value built through the nested Builder. Jackson
 * also uses that Builder when reading JSON: it maps each property to the matching set method, then
 * calls build. The constructor copies the builder's fields, and newBuilder(copy) goes the other
 * way, so a component can be rebuilt with a few fields changed. The containers list is passed by
 * reference in both directions, so the component, its builders and any caller holding that list
 * all share one list object.
 */
package com.zennoro.inform.data.event;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDXlatType;
import com.zennoro.inform.data.event.internal.TPDEventComponentType;
import java.util.List;

@JsonDeserialize(builder = TPDEventComponent.Builder.class)
public class TPDEventComponent extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String textID;
    private final TPDEventComponentType guiCompType;
    private final TPDXlatType type;
    private final List<TPDEventContainer> containers;

    /**
     * super(builder) runs first, as Java requires; the four fields here are plain reference
     * copies, so nothing is validated or defaulted and unset fields stay null.
     */
    protected TPDEventComponent(Builder builder)
    {
        super(builder);
        this.textID = builder.textID;
        this.guiCompType = builder.guiCompType;
        this.type = builder.type;
        this.containers = builder.containers;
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

    public List<TPDEventContainer> getContainers()
    {
        return containers;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDEventComponent copy)
    {
        // A null copy gives an empty builder instead of failing inside Builder(copy), which reads
        // the copy's fields directly.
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
        private List<TPDEventContainer> containers;

        public Builder()
        {
        }

        Builder(TPDEventComponent copy)
        {
            super(copy);
            this.textID = copy.textID;
            this.guiCompType = copy.guiCompType;
            this.type = copy.type;
            this.containers = copy.containers;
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

        public Builder setContainers(List<TPDEventContainer> containers)
        {
            this.containers = containers;
            return this;
        }

        /**
         * Overridden just to return this class's Builder, so a chain such as
         * setName(...).setTextID(...) keeps reaching the setters declared here.
         */
        @Override
        public Builder setName(String name)
        {
            super.setName(name);
            return this;
        }

        /** Sets the parent UID and derives this component's UID from it and the text ID set before. */
        public Builder setUIDs(String parentUID)
        {
            setParentUID(parentUID);
            // setTextID must come before this call: parent "P" with text ID "fan" gives
            // "P:component:fan", while an unset text ID is concatenated as "P:component:null".
            setUID(parentUID + ":component:" + textID);
            return this;
        }

        @Override
        public TPDEventComponent build()
        {
            return new TPDEventComponent(this);
        }
    }
}
