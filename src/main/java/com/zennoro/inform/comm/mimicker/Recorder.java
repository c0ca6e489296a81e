/*
 * Captures objects at a point in time and turns them into Java source text that rebuilds them.
 * record freezes values by a serialization round trip that leaves proxy instances in place, and
 * newProxyInstance makes proxies that log their calls into the shared identity map recordings.
 * expression turns any value into an expression, recursing through collections, maps and bean
 * fields. printMethods must be run over a root so that the get…_n methods its expressions call
 * exist: it walks the same graph, marks each recording it reaches as printed and writes that
 * recording's method once.
 */
package com.zennoro.inform.comm.mimicker;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javassist.util.proxy.MethodHandler;
import javassist.util.proxy.ProxyFactory;

import org.apache.commons.lang3.SerializationException;

/**
 * Writes Java source that rebuilds objects read from an array. Values are written as expressions:
 * literals for simple values, {@code new ArrayList(Arrays.asList(...))} for lists, an
 * initializer block for maps ({@code new HashMap() {{ put(k, v); }}}), a builder chain
 * ({@code TPDFoo.newBuilder().setA(..).build()}) for classes with a static newBuilder(), and an
 * initializer block of setter calls for other classes with a public no-argument constructor.
 * An instance made with newProxyInstance records the calls made on it; printMethods writes a
 * method for it (named get&lt;Class&gt;_&lt;n&gt;) that makes the same calls, and the instance is
 * written as a call of that method. What cannot be rebuilt is written as null with a comment
 * line on {@link #out}.
 */
public final class Recorder
{
    /** Where the recorder writes its comment lines. */
    public static PrintStream out = System.out;

    /**
     * Numbers both proxy method names and map_ variables, so each number is used once per process;
     * incrementAndGet starts at 1.
     */
    private static final AtomicInteger counter = new AtomicInteger();
    /**
     * Keyed by identity, so a proxy whose superclass overrides equals or hashCode still finds its
     * own recording, and two equal proxies stay apart.
     */
    private static final Map<Object, Recording> recordings = Collections.synchronizedMap(new IdentityHashMap<>());
    /** The collections, maps and beans whose expressions this thread is writing now. */
    private static final ThreadLocal<Set<Object>> writing =
            ThreadLocal.withInitial(() -> Collections.newSetFromMap(new IdentityHashMap<>()));

    private Recorder()
    {
    }

    /** The calls made on one proxy instance. */
    private static final class Recording
    {
        /**
         * Name of the static method printMethods writes, and of the call expression writes for
         * this instance.
         */
        final String methodName;
        final Class<?> type;
        /**
         * Each entry holds the method name at index 0 and the call's arguments after it, kept as
         * passed and not copied, so the values written are those the arguments hold when
         * printMethods runs.
         */
        final List<Object[]> calls = Collections.synchronizedList(new ArrayList<>());
        /**
         * Set by collect when the recording is first reached, so each method is written by at most
         * one printMethods call.
         */
        boolean printed;

        Recording(String methodName, Class<?> type)
        {
            this.methodName = methodName;
            this.type = type;
        }
    }

    /** Stands, in a copy's serialized form, for the proxy instance kept under its index. */
    private static final class Kept implements Serializable
    {
        private static final long serialVersionUID = 1L;
        /**
         * Position of the proxy in the kept list of the copy call that wrote this marker.
         */
        final int index;

        Kept(int index)
        {
            this.index = index;
        }
    }

    /**
     * The object as it is now: a copy of a serializable object (so later changes to the original
     * do not reach what is written) that holds the same proxy instances as the original, else the
     * object itself; a list gives a list of its elements so recorded.
     */
    public static Object record(Object obj)
    {
        // Lists are taken element by element, so a list that holds proxies, or is not
        // serializable, still gives a copy of each serializable element.
        if (obj instanceof List)
        {
            return record((List<?>) obj);
        }
        // A proxy is returned as itself: it must stay the registered instance so expression writes
        // it as a call of its method.
        if (obj instanceof Serializable && !recordings.containsKey(obj))
        {
            return copy((Serializable) obj);
        }
        // Objects that are not serializable are returned uncopied, so later changes to them do
        // show in what is written.
        return obj;
    }

    /** A deep copy made by serialization, in which the proxy instances stay the same instances. */
    private static Object copy(Serializable obj)
    {
        // Shared by both streams: the writer appends each proxy it meets and the reader maps each
        // Kept index back, so the first proxy met becomes Kept(0) and is restored as kept.get(0).
        List<Object> kept = new ArrayList<>();
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream o = new ObjectOutputStream(bytes)
            {
                {
                    enableReplaceObject(true);
                }

                @Override
                protected Object replaceObject(Object x)
                {
                    // Every other object is serialized as usual; a nested object that is not
                    // serializable makes writeObject throw NotSerializableException.
                    if (!recordings.containsKey(x))
                    {
                        return x;
                    }
                    kept.add(x);
                    return new Kept(kept.size() - 1);
                }
            })
            {
                o.writeObject(obj);
            }
            try (ObjectInputStream i = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))
            {
                {
                    enableResolveObject(true);
                }

                @Override
                protected Object resolveObject(Object x)
                {
                    // Each Kept read back becomes the very proxy it stood for, so the copy and the
                    // original share their proxies while everything else is new.
                    return x instanceof Kept ? kept.get(((Kept) x).index) : x;
                }
            })
            {
                return i.readObject();
            }
        }
        catch (IOException | ClassNotFoundException e)
        {
            // Checked serialization failures surface as the unchecked SerializationException, so
            // callers of record need no throws clause.
            throw new SerializationException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> record(List<? extends T> list)
    {
        // A null list gives an empty list rather than null.
        List<T> copies = new ArrayList<>();
        if (list != null)
        {
            for (T o : list)
            {
                // The cast to Object picks record(Object), so nested lists are also copied element
                // by element.
                copies.add((T) record((Object) o));
            }
        }
        return copies;
    }

    @SuppressWarnings({ "rawtypes", "unchecked" })
    public static List record_unsafe(List list)
    {
        return record((List<Object>) list);
    }

    /**
     * A new instance of the class (which needs a no-argument constructor) that records every call
     * made on it except those of Object and the getters.
     */
    @SuppressWarnings("unchecked")
    public static <T> T newProxyInstance(Class<T> cls)
    {
        ProxyFactory factory = new ProxyFactory();
        // The proxy class extends cls, so the instance can be used wherever a cls is expected.
        factory.setSuperclass(cls);
        // No writeReplace, so that copy sees the instance itself.
        factory.setUseWriteReplace(false);
        // The name is fixed before the instance exists; for example counter value 3 on a class
        // named TPDVolume gives getTPDVolume_3.
        Recording recording = new Recording("get" + cls.getSimpleName() + "_" + counter.incrementAndGet(), cls);
        MethodHandler handler = (self, method, proceed, args) -> {
            String name = method.getName();
            // Methods of Object and anything named get…, is…, size, iterator or contains are not
            // recorded, so reads on the instance do not appear in the written method.
            if (method.getDeclaringClass() != Object.class && !name.startsWith("get") && !name.startsWith("is")
                    && !name.equals("size") && !name.equals("iterator") && !name.equals("contains"))
            {
                // Example: setName("v1") is stored as {"setName", "v1"}.
                Object[] call = new Object[args.length + 1];
                call[0] = name;
                System.arraycopy(args, 0, call, 1, args.length);
                recording.calls.add(call);
            }
            // The real method still runs, so the proxy keeps the state its calls give it.
            return proceed.invoke(self, args);
        };
        try
        {
            T instance = (T) factory.create(new Class<?>[0], new Object[0], handler);
            // Registered only once built, and by identity, so record, collect and expression
            // recognise exactly this instance.
            recordings.put(instance, recording);
            return instance;
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalArgumentException("Cannot record instances of " + cls.getName(), e);
        }
    }

    /**
     * Writes the methods of the proxy instances reached from root (an object, a collection, a map
     * or a bean's fields) that are not written yet.
     */
    public static void printMethods(PrintStream stream, Object root)
    {
        // Discovery order: a proxy comes before the proxies found in its recorded arguments.
        List<Recording> pending = new ArrayList<>();
        // The identity set keeps cycles and shared objects from being walked twice.
        collect(root, pending, Collections.newSetFromMap(new IdentityHashMap<>()));
        for (Recording r : pending)
        {
            String type = r.type.getCanonicalName();
            // For a recording named getTPDHost_1 this opens a static method of that name returning
            // the canonical type; the body builds with the public no-argument constructor and
            // replays the calls in the order they were made.
            stream.println("static " + type + " " + r.methodName + "() {");
            stream.println(type + " o = new " + type + "();");
            // A synchronized list must be locked by hand while iterated, or a concurrent add can
            // throw ConcurrentModificationException.
            synchronized (r.calls)
            {
                for (Object[] call : r.calls)
                {
                    StringBuilder line = new StringBuilder("o.").append(call[0]).append('(');
                    for (int i = 1; i < call.length; i++)
                    {
                        if (i > 1)
                        {
                            line.append(", ");
                        }
                        // Arguments that are proxies are written as calls of their own methods,
                        // which collect has queued in this run unless an earlier run wrote them.
                        line.append(expression(call[i]));
                    }
                    stream.println(line.append(");"));
                }
            }
            stream.println("return o;");
            stream.println("}");
        }
    }

    private static void collect(Object o, List<Recording> pending, Set<Object> seen)
    {
        if (o == null || !seen.add(o))
        {
            return;
        }
        Recording r = recordings.get(o);
        // Marking before writing makes a later printMethods skip this recording even if the same
        // proxy is reached again.
        if (r != null && !r.printed)
        {
            r.printed = true;
            pending.add(r);
            synchronized (r.calls)
            {
                for (Object[] call : r.calls)
                {
                    for (int i = 1; i < call.length; i++)
                    {
                        // Index 0 is the method name, so only arguments are walked.
                        collect(call[i], pending, seen);
                    }
                }
            }
        }
        // Collections and maps are walked whether or not they are proxies.
        if (o instanceof Collection)
        {
            for (Object e : (Collection<?>) o)
            {
                collect(e, pending, seen);
            }
        }
        else if (o instanceof Map)
        {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
            {
                collect(e.getKey(), pending, seen);
                collect(e.getValue(), pending, seen);
            }
        }
        else if (r == null && !(o instanceof String || o instanceof Number || o instanceof Boolean
                || o instanceof Character || o instanceof Enum))
        {
            // Fields are walked only for plain objects: simple values hold no proxies, and a
            // proxy's state is carried by its recorded calls.
            for (Field f : fields(o.getClass()))
            {
                collect(value(f, o), pending, seen);
            }
        }
    }

    public static void emitList(List<?> list, PrintStream stream)
    {
        emitList(list, null, stream);
    }

    /**
     * Writes the list as an expression; elementType, when given and not "Object", types it.
     */
    public static void emitList(List<?> list, String elementType, PrintStream stream)
    {
        stream.print(listExpression(list, elementType));
    }

    public static void emitObject(Object obj, PrintStream stream)
    {
        stream.print(expression(obj));
    }

    /**
     * Appends statements that build the map in a new variable and returns the variable's name.
     * With declare the variable is declared as a Map, else only assigned.
     */
    public static String emitMapBlock(Map<?, ?> map, StringBuilder block, boolean declare)
    {
        // Example: with the counter at 4, a map {"a"=1} with declare appends java.util.Map map_5 =
        // new java.util.HashMap(); and map_5.put("a", 1); and returns map_5.
        String var = "map_" + counter.incrementAndGet();
        block.append(declare ? "java.util.Map " : "").append(var).append(" = new java.util.HashMap();\n");
        // A null map still gives an empty HashMap, so the returned name is always usable.
        if (map != null)
        {
            for (Map.Entry<?, ?> e : map.entrySet())
            {
                block.append(var).append(".put(").append(expression(e.getKey())).append(", ")
                        .append(expression(e.getValue())).append(");\n");
            }
        }
        return var;
    }

    private static String listExpression(Collection<?> list, String elementType)
    {
        // An element type of Object is left out, so String gives new
        // java.util.ArrayList<String>(…) but Object gives the raw type.
        String typed = elementType == null || elementType.equals("Object") ? "" : "<" + elementType + ">";
        if (list == null || list.isEmpty())
        {
            return "new java.util.ArrayList" + typed + "()";
        }
        // Example: the list ["a", "b"] gives new java.util.ArrayList(java.util.Arrays.asList("a",
        // "b")).
        StringBuilder b = new StringBuilder("new java.util.ArrayList" + typed + "(java.util.Arrays.asList(");
        boolean first = true;
        for (Object o : list)
        {
            if (!first)
            {
                b.append(", ");
            }
            first = false;
            b.append(expression(o));
        }
        return b.append("))").toString();
    }

    static String expression(Object v)
    {
        // The proxy test comes before every type test, so a recorded instance is written as its
        // method call even if it is a collection or map.
        if (v == null)
        {
            return "null";
        }
        Recording r = recordings.get(v);
        if (r != null)
        {
            return r.methodName + "()";
        }
        if (v instanceof String)
        {
            return quote((String) v);
        }
        if (v instanceof Character)
        {
            return "'" + escape(String.valueOf(v), '\'') + "'";
        }
        if (v instanceof Boolean || v instanceof Integer)
        {
            return v.toString();
        }
        if (v instanceof Long)
        {
            // Long needs the L suffix, or values beyond int range do not compile.
            return v + "L";
        }
        if (v instanceof Short)
        {
            // Casts are needed because a bare literal is an int, which does not pass to a short or
            // byte parameter.
            return "(short) " + v;
        }
        if (v instanceof Byte)
        {
            return "(byte) " + v;
        }
        if (v instanceof Double)
        {
            return number((Double) v, "d");
        }
        if (v instanceof Float)
        {
            // The float is widened first, so 0.1f is written as 0.10000000149011612f, which reads
            // back as the same float.
            return number(((Float) v).doubleValue(), "f");
        }
        if (v instanceof BigInteger || v instanceof BigDecimal)
        {
            // Example: new java.math.BigDecimal("1.50"); the string constructor keeps both digits
            // and scale.
            return "new " + v.getClass().getName() + "(\"" + v + "\")";
        }
        if (v instanceof Enum)
        {
            Enum<?> e = (Enum<?>) v;
            // getDeclaringClass, not getClass, so a constant with its own body is still written
            // through its enum type.
            return e.getDeclaringClass().getCanonicalName() + "." + e.name();
        }
        // Only containers and beans reach here; one already being written on this thread is its
        // own ancestor, as in a list holding itself, and is cut off as null.
        if (!writing.get().add(v))
        {
            out.println("// Recorder: a " + v.getClass().getName() + " that holds itself, written as null");
            return "null";
        }
        try
        {
            if (v instanceof Set)
            {
                // Element order in the source follows the set's iteration order.
                return "new java.util.HashSet(" + listExpression((Set<?>) v, null) + ")";
            }
            if (v instanceof Collection)
            {
                // Any other collection is written as an ArrayList, whatever its own class.
                return listExpression((Collection<?>) v, null);
            }
            if (v instanceof Map)
            {
                // The double-brace form makes an anonymous HashMap subclass, so the rebuilt map's
                // class is not HashMap itself.
                StringBuilder b = new StringBuilder("new java.util.HashMap() {{ ");
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet())
                {
                    b.append("put(").append(expression(e.getKey())).append(", ").append(expression(e.getValue())).append("); ");
                }
                return b.append("}}").toString();
            }
            return beanExpression(v);
        }
        finally
        {
            // Removed when done, so an object that appears twice side by side, not nested, is
            // written in full both times.
            writing.get().remove(v);
        }
    }

    private static String number(double d, String suffix)
    {
        if (Double.isNaN(d))
        {
            // NaN and the infinities have no literal form, so the Double constants are written
            // instead.
            return "Double.NaN";
        }
        if (Double.isInfinite(d))
        {
            return d > 0 ? "Double.POSITIVE_INFINITY" : "Double.NEGATIVE_INFINITY";
        }
        return d + suffix;
    }

    private static String quote(String s)
    {
        return "\"" + escape(s, '"') + "\"";
    }

    private static String escape(String s, char quote)
    {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray())
        {
            // Only the quote that delimits the literal is escaped: a single quote in a char, a
            // double quote in a string.
            if (c == quote || c == '\\')
            {
                b.append('\\').append(c);
            }
            else if (c == '\n')
            {
                b.append("\\n");
            }
            else if (c == '\r')
            {
                b.append("\\r");
            }
            else if (c == '\t')
            {
                b.append("\\t");
            }
            else if (c < 0x20 || c > 0x7e)
            {
                b.append(String.format("\\u%04x", (int) c));
            }
            else
            {
                b.append(c);
            }
        }
        return b.toString();
    }

    private static List<Field> fields(Class<?> cls)
    {
        List<Field> fields = new ArrayList<>();
        // Superclass fields are included so inherited state is written; the subclass's own fields
        // come first.
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass())
        {
            for (Field f : c.getDeclaredFields())
            {
                int m = f.getModifiers();
                // Static, transient and synthetic fields are left out, which also drops the
                // outer-instance reference of an inner class.
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic())
                {
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static Method setter(Class<?> cls, Field f)
    {
        String name = "set" + Character.toUpperCase(f.getName().charAt(0)) + f.getName().substring(1);
        for (Method m : cls.getMethods())
        {
            // Names match ignoring case, so setArrayUid also serves a field arrayUID, and the
            // parameter must accept the field's type once both are boxed, so setCount(Integer)
            // fits an int field; with several candidates the first in getMethods order wins.
            if (m.getParameterCount() == 1 && m.getName().equalsIgnoreCase(name)
                    && wraps(m.getParameterTypes()[0]).isAssignableFrom(wraps(f.getType())))
            {
                return m;
            }
        }
        return null;
    }

    private static Class<?> wraps(Class<?> c)
    {
        if (!c.isPrimitive())
        {
            return c;
        }
        if (c == int.class)
        {
            return Integer.class;
        }
        if (c == long.class)
        {
            return Long.class;
        }
        if (c == boolean.class)
        {
            return Boolean.class;
        }
        if (c == double.class)
        {
            return Double.class;
        }
        if (c == float.class)
        {
            return Float.class;
        }
        if (c == short.class)
        {
            return Short.class;
        }
        if (c == byte.class)
        {
            return Byte.class;
        }
        // char is the only primitive left for a field type, since void cannot type a field.
        return Character.class;
    }

    private static Object value(Field f, Object o)
    {
        try
        {
            // A failure in setAccessible or get gives null, and the caller then skips the field
            // like an unset one.
            f.setAccessible(true);
            return f.get(o);
        }
        catch (ReflectiveOperationException | RuntimeException e)
        {
            return null;
        }
    }

    private static String beanExpression(Object v)
    {
        Class<?> cls = v.getClass();
        String type = cls.getCanonicalName();
        Method newBuilder = null;
        try
        {
            newBuilder = cls.getMethod("newBuilder");
            // getMethod also finds inherited public methods, and an inherited newBuilder would
            // build the superclass, so it must be static and declared on this very class.
            if (!Modifier.isStatic(newBuilder.getModifiers()) || newBuilder.getDeclaringClass() != cls)
            {
                newBuilder = null;
            }
        }
        catch (NoSuchMethodException e)
        {
            newBuilder = null;
        }
        // getCanonicalName is null for anonymous and local classes, which have no name to write.
        if (newBuilder != null && type != null)
        {
            Class<?> builderType = newBuilder.getReturnType();
            // A method call binds tighter than a cast, so the cast applies to the result of
            // build() at the end of the chain.
            StringBuilder b = new StringBuilder("((" + type + ") " + type + ".newBuilder()");
            for (Field f : fields(cls))
            {
                // Setters are looked up on the builder's type, and null fields are skipped so the
                // builder's defaults apply.
                Method set = setter(builderType, f);
                Object value = value(f, v);
                if (set != null && value != null)
                {
                    b.append(".").append(set.getName()).append("(").append(expression(value)).append(")");
                }
            }
            return b.append(".build())").toString();
        }
        boolean canCreate = false;
        try
        {
            // An anonymous subclass is written, so the class must be neither final nor abstract;
            // getConstructor throws when there is no public no-argument constructor.
            canCreate = type != null && Modifier.isPublic(cls.getConstructor().getModifiers())
                    && !Modifier.isFinal(cls.getModifiers()) && !Modifier.isAbstract(cls.getModifiers());
        }
        catch (NoSuchMethodException e)
        {
            canCreate = false;
        }
        if (!canCreate)
        {
            // The comment line goes to out, not to the stream that receives the expression.
            out.println("// Recorder: no way to rebuild a " + cls.getName() + ", written as null");
            return "null";
        }
        StringBuilder b = new StringBuilder("new " + type + "() {{ ");
        for (Field f : fields(cls))
        {
            Method set = setter(cls, f);
            Object value = value(f, v);
            // Fields that are null or have no setter keep whatever the constructor gave them.
            if (set != null && value != null)
            {
                b.append(set.getName()).append("(").append(expression(value)).append("); ");
            }
        }
        return b.append("}}").toString();
    }
}
