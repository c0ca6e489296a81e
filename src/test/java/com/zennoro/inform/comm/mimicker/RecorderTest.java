/*
 * Checks the Java source text Recorder writes for objects. A parent whose child points back to it
 * is written with that back-reference as null. A proxy list held in a bean field appears among the
 * printed methods under the same call text that expression returns for it. Recording a map gives a
 * new map that still holds the same proxy instance.
 */
package com.zennoro.inform.comm.mimicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The Java expressions the recorder writes for the objects it is given.
 */
public class RecorderTest
{
    /**
     * A bean with setters for both fields, which the expected text calls; being nested here lets
     * the test fill children directly.
     */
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
        // Lists with elements are written as an ArrayList of Arrays.asList and empty ones as a
        // bare ArrayList, while the child's parent comes out as null.
        assertEquals("new " + node + "() {{ setChildren(new java.util.ArrayList(java.util.Arrays.asList(new " + node
                + "() {{ setParent(null); setChildren(new java.util.ArrayList()); }}))); }}",
                Recorder.expression(parent));
    }

    @Test
    public void proxyInABeanFieldGetsItsMethodPrinted()
    {
        Node parent = new Node();
        List<Node> children = Recorder.newProxyInstance(ArrayList.class);
        children.add(new Node());
        parent.setChildren(children);

        ByteArrayOutputStream methods = new ByteArrayOutputStream();
        Recorder.printMethods(new PrintStream(methods, true), parent);
        String call = Recorder.expression(children);
        // The printed text must declare a method returning java.util.ArrayList whose signature is
        // the expression returned for the proxy.
        assertTrue(methods.toString(), methods.toString().contains("java.util.ArrayList " + call + " {"));
    }

    @Test
    public void recordedMapKeepsTheProxyItHolds()
    {
        Map<String, Object> map = new HashMap<>();
        List<Object> proxy = Recorder.newProxyInstance(ArrayList.class);
        map.put("list", proxy);

        Map<?, ?> copy = (Map<?, ?>) Recorder.record(map);
        assertNotSame(map, copy);
        assertSame(proxy, copy.get("list"));
    }
}
