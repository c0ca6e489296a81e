/*
 * Walks one remote copy group through role changes and target states. The role comes from two
 * flags: role primary plus natural primary gives PRIMARY, role primary alone gives PRIMARY_REV,
 * neither gives SECONDARY, and natural primary alone gives SECONDARY_REV. isNew, isStopped and the
 * started checks read the states of all targets, so changing one target's state changes the
 * group's answers.
 */
package com.zennoro.inform.data.rc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zennoro.inform.data.base.TPDXlatType;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/**
 * The remote copy jobs of the mimicker (failover, reverse, restore, stop) decide from a group's role, its paired
 * name and the state of its targets.
 */
public class TPDRemoteCopyGroupTest
{
    @Test
    public void roleNameAndStartStateFollowTheGroupAndItsTargets()
    {
        TPDRemoteCopyGroup group = new TPDRemoteCopyGroup();
        group.setName("db.r1234");

        group.setRolePrimary(false);
        group.setNaturalPrimary(false);
        assertEquals(TPDRCopyGroupRole.SECONDARY, group.getRole());
        // While the group is not natural primary, the original primary name drops the .r1234
        // suffix, so db.r1234 gives db. Once natural primary is set, the name comes back whole.
        assertEquals("db", group.calculateOriginalPrimaryName());

        // Failover: the secondary becomes primary but not by nature.
        group.setRolePrimary(true);
        assertEquals(TPDRCopyGroupRole.PRIMARY_REV, group.getRole());
        assertTrue(group.isPrimaryRole());
        group.setNaturalPrimary(true);
        assertEquals(TPDRCopyGroupRole.PRIMARY, group.getRole());
        assertEquals("db.r1234", group.calculateOriginalPrimaryName());
        group.setRolePrimary(false);
        assertEquals(TPDRCopyGroupRole.SECONDARY_REV, group.getRole());

        TPDRemoteCopyGroupTarget first = target("New");
        TPDRemoteCopyGroupTarget second = target("New");
        group.setTargets(new ArrayList<>(Arrays.asList(first, second)));
        assertTrue(group.isNew());
        assertFalse(group.isStopped());

        // With one target Started and one New, the group counts as started on some targets but not
        // all, and not as stopped.
        first.setState(state("Started"));
        assertTrue(group.isStartedOnAnyTarget());
        assertFalse(group.isStartedOnAllTargets());
        assertFalse(group.isStopped());

        // With one target Stopped and the other New, the group is no longer new and counts as
        // stopped.
        first.setState(state("Stopped"));
        assertFalse(group.isNew());
        assertTrue(group.isStopped());
    }

    private static TPDRemoteCopyGroupTarget target(String state)
    {
        TPDRemoteCopyGroupTarget target = new TPDRemoteCopyGroupTarget();
        target.setState(state(state));
        return target;
    }

    /**
     * Builds a state with id 1 and the given word in both text arguments.
     */
    private static TPDXlatType state(String state)
    {
        return TPDXlatType.build(BigInteger.ONE, state, state);
    }
}
