package com.zennoro.inform.comm.mimicker;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * The Java expressions the recorder writes for the objects it is given.
 */
public class RecorderTest
{
    public static class Node
    {
        private Node parent;
        private List<Node> children = new ArrayList<>();

        public void setParent(Node parent)
        {
            this.parent = parent;
        }

        public void setChildren(List<Node> children)
        {
            this.children = children;
        }
    }

    @Test
    public void childHoldingItsParentIsWrittenWithTheParentAsNull()
    {
        Node parent = new Node();
        Node child = new Node();
        child.setParent(parent);
        parent.children.add(child);

        String node = Node.class.getCanonicalName();
        assertEquals("new " + node + "() {{ setChildren(new java.util.ArrayList(java.util.Arrays.asList(new " + node
                + "() {{ setParent(null); setChildren(new java.util.ArrayList()); }}))); }}",
                Recorder.expression(parent));
    }
}
