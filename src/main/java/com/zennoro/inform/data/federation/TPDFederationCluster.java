/*
 * Holds a federation cluster as an immutable snapshot built through a Builder, which Jackson also
 * uses for JSON. A builder can be started with init, then filled by addFederatedSystem and
 * addMigrationSystem, which turn TPDCreateClusterMember requests into system records, before build
 * hands its lists to the cluster. Read methods find systems by array UID with a linear first-match
 * scan, and getPortWWN chains that lookup into TPDFederatedSystem.getPortWWN. newBuilder(copy)
 * reopens a cluster for changes, copying the system lists but not the peer links.
 */
package com.zennoro.inform.data.federation;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;
import com.zennoro.inform.data.base.TPDBaseObject;
import com.zennoro.inform.data.base.TPDLpid;
import com.zennoro.inform.data.federation.op.TPDCreateClusterMember;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

/**
 * A federation cluster: its federated systems, the migration sources that feed them and the peer links.
 */
@JsonDeserialize(builder = TPDFederationCluster.Builder.class)
public class TPDFederationCluster extends TPDBaseObject implements Immutable
{
    private static final long serialVersionUID = 1L;

    private final String fedUUID;
    private final Calendar createdDateTime;
    private final List<TPDFederatedSystem> federatedSystems;
    private final List<TPDMigrationSystem> migrationSystems;
    private final List<TPDFederationPeerLink> peerLinks;

    protected TPDFederationCluster(Builder builder)
    {
        super(builder);
        this.fedUUID = builder.fedUUID;
        this.createdDateTime = builder.createdDateTime;
        // The builder's lists are handed over by reference, so calling addFederatedSystem or
        // addMigrationSystem on the same builder after build also grows this cluster's lists.
        // Getters return them as stored, possibly null.
        this.federatedSystems = builder.federatedSystems;
        this.migrationSystems = builder.migrationSystems;
        this.peerLinks = builder.peerLinks;
    }

    public String getFedUUID()
    {
        return fedUUID;
    }

    public Calendar getCreatedDateTime()
    {
        return createdDateTime;
    }

    public List<TPDFederatedSystem> getFederatedSystems()
    {
        return federatedSystems;
    }

    public List<TPDMigrationSystem> getMigrationSystems()
    {
        return migrationSystems;
    }

    public List<TPDFederationPeerLink> getPeerLinks()
    {
        return peerLinks;
    }

    /**
     * Returns a fresh list in stored order, empty when there are no systems; changing it does not
     * affect the cluster.
     */
    public List<String> getFederatedSystemUIDs()
    {
        return uids(federatedSystems);
    }

    public List<String> getMigrationSystemUIDs()
    {
        return uids(migrationSystems);
    }

    /**
     * True when find locates any system with that UID; a null UID matches a system whose arrayUID
     * is null.
     */
    public boolean containFedederatedSystem(String arrayUID)
    {
        return find(federatedSystems, arrayUID) != null;
    }

    /** The federated system of the given array, or null. */
    public TPDFederatedSystem getFederatedSystem(String arrayUID)
    {
        return find(federatedSystems, arrayUID);
    }

    /** The peer links from the source array to the destination array. */
    public List<TPDFederationPeerLink> getPeerLinks(String sourceArrayUID, String destinationArrayUID)
    {
        // Direction matters: a link stored from A to B is returned for (A, B) but not for (B, A).
        // All matches are kept in stored order, and the result is a fresh list, empty when nothing
        // matches or peerLinks is null.
        List<TPDFederationPeerLink> links = new ArrayList<>();
        if (peerLinks != null)
        {
            for (TPDFederationPeerLink link : peerLinks)
            {
                if (Objects.equals(sourceArrayUID, link.getSourceArrayUID())
                        && Objects.equals(destinationArrayUID, link.getDestinationArrayUID()))
                {
                    links.add(link);
                }
            }
        }
        return links;
    }

    /** The WWN of the port at the given position on the given federated array, or null. */
    public String getPortWWN(String arrayUID, TPDLpid lpid)
    {
        // Returns null both when the array is not a federated system here and when that system has
        // no port at the position.
        TPDFederatedSystem system = getFederatedSystem(arrayUID);
        return system == null ? null : system.getPortWWN(lpid);
    }

    /**
     * Reads arrayUID from each system, so a system without one contributes a null entry rather
     * than being skipped.
     */
    private static List<String> uids(List<? extends TPDBaseObject> systems)
    {
        List<String> uids = new ArrayList<>();
        if (systems != null)
        {
            for (TPDBaseObject system : systems)
            {
                uids.add(system.getArrayUID());
            }
        }
        return uids;
    }

    /**
     * Linear scan returning the first system whose arrayUID equals the argument; a null list or no
     * match gives null.
     */
    private static <T extends TPDBaseObject> T find(List<T> systems, String arrayUID)
    {
        if (systems != null)
        {
            for (T system : systems)
            {
                if (Objects.equals(arrayUID, system.getArrayUID()))
                {
                    return system;
                }
            }
        }
        return null;
    }

    public static Builder newBuilder()
    {
        return new Builder();
    }

    public static Builder newBuilder(TPDFederationCluster copy)
    {
        // A null copy gives an empty builder instead of a failure in Builder(copy).
        if (copy == null)
        {
            return newBuilder();
        }
        return new Builder(copy);
    }

    @JsonPOJOBuilder(withPrefix = "set")
    public static class Builder<T extends Builder> extends TPDBaseObject.Builder<Builder>
    {
        private String fedUUID;
        private Calendar createdDateTime;
        private List<TPDFederatedSystem> federatedSystems;
        private List<TPDMigrationSystem> migrationSystems;
        private List<TPDFederationPeerLink> peerLinks;

        public Builder()
        {
        }

        Builder(TPDFederationCluster copy)
        {
            super(copy);
            this.fedUUID = copy.fedUUID;
            this.createdDateTime = copy.createdDateTime;
            // The system lists are copied, so adding systems to the new builder leaves the source
            // cluster's lists unchanged; the systems themselves are still shared objects.
            this.federatedSystems = copy.federatedSystems == null ? null : new ArrayList<>(copy.federatedSystems);
            this.migrationSystems = copy.migrationSystems == null ? null : new ArrayList<>(copy.migrationSystems);
            // peerLinks is not copied, so the builder and the source cluster share one list.
            this.peerLinks = copy.peerLinks;
        }

        public Builder setFedUUID(String fedUUID)
        {
            this.fedUUID = fedUUID;
            return this;
        }

        public Builder setCreatedDateTime(Calendar createdDateTime)
        {
            this.createdDateTime = createdDateTime;
            return this;
        }

        public Builder setFederatedSystems(List<TPDFederatedSystem> federatedSystems)
        {
            this.federatedSystems = federatedSystems;
            return this;
        }

        public Builder setMigrationSystems(List<TPDMigrationSystem> migrationSystems)
        {
            this.migrationSystems = migrationSystems;
            return this;
        }

        public Builder setPeerLinks(List<TPDFederationPeerLink> peerLinks)
        {
            this.peerLinks = peerLinks;
            return this;
        }

        /** Starts a new cluster with the given name and UUID, created now. */
        public Builder init(String name, String fedUUID)
        {
            // Only name, fedUUID and createdDateTime are touched; system and peer-link lists keep
            // whatever the builder already held.
            setName(name);
            this.fedUUID = fedUUID;
            // Calendar.getInstance gives the current time in the default time zone and locale.
            this.createdDateTime = Calendar.getInstance();
            return this;
        }

        public Calendar getCreatedDateTime()
        {
            return createdDateTime;
        }

        /**
         * Lets callers check for a system before adding one, since addFederatedSystem and
         * addMigrationSystem never reject duplicates.
         */
        public boolean containFedederatedSystem(String arrayUID)
        {
            return find(federatedSystems, arrayUID) != null;
        }

        public boolean containMigrationSystem(String arrayUID)
        {
            return find(migrationSystems, arrayUID) != null;
        }

        /** Adds the array a member request describes as a federated system. */
        public Builder addFederatedSystem(TPDCreateClusterMember member)
        {
            // member must be non-null; its host and peer pairs go through federationPorts, so a
            // null pair leaves that port list null.
            TPDFederatedSystem system = new TPDFederatedSystem();
            system.setName(member.getName());
            system.setArrayUID(member.getArrayUID());
            system.setHostPorts(federationPorts(member.getHostPorts()));
            system.setPeerPorts(federationPorts(member.getPeerPorts()));
            // Creates the list on first use; when the builder came from a copy, this adds to the
            // builder's own copied list.
            if (federatedSystems == null)
            {
                federatedSystems = new ArrayList<>();
            }
            federatedSystems.add(system);
            return this;
        }

        /** Adds the array a member request describes as a migration source to the given destinations. */
        public Builder addMigrationSystem(TPDCreateClusterMember member, List<TPDCreateClusterMember> destinations)
        {
            TPDMigrationSystem system = new TPDMigrationSystem();
            system.setName(member.getName());
            system.setArrayUID(member.getArrayUID());
            List<String> destinationUIDs = new ArrayList<>();
            // destinations must be non-null because it is iterated directly. Null entries are
            // skipped, so destinations [A, null, B] give destination UIDs [A, B].
            for (TPDCreateClusterMember destination : destinations)
            {
                if (destination != null)
                {
                    destinationUIDs.add(destination.getArrayUID());
                }
            }
            system.setDestinationSystems(destinationUIDs);
            if (migrationSystems == null)
            {
                migrationSystems = new ArrayList<>();
            }
            migrationSystems.add(system);
            return this;
        }

        /**
         * Turns a port pair into federation ports, giving null for a null pair rather than an
         * empty list. At most two ports come back, one per non-null slot of the pair.
         */
        private static List<TPDFederationPort> federationPorts(TPDFederationPortPair pair)
        {
            if (pair == null)
            {
                return null;
            }
            List<TPDFederationPort> ports = new ArrayList<>();
            // The type argument is null because only nsp and WWN are used here.
            for (TPDFedPortInfo info : pair.toFedPortInfos(null))
            {
                // The nsp text produced by toFedPortInfos is parsed back into a TPDLpid, and the
                // WWN string is kept as is.
                ports.add(new TPDFederationPort(TPDLpid.buildFrom(info.getNsp(), new Boolean[0]), info.getPortWWN()));
            }
            return ports;
        }

        public TPDFederationCluster build()
        {
            return new TPDFederationCluster(this);
        }
    }
}
