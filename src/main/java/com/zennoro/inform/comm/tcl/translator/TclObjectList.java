/*
 * Splits a region of reply text into element bounds once, in the constructor; the getters then cut
 * strings or nested lists out of the same shared text when asked. A nested list reuses its
 * parent's text with narrower bounds, so a reply of lists of lists is walked without copying any
 * text until getString is called.
 */
package com.zennoro.inform.comm.tcl.translator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * One Tcl list, read over a region of the text that came from the array. Elements are split at
 * white space; an element in braces is taken as is (nested braces balanced, nothing substituted),
 * a backslash keeps the next character inside a bare word. The text is not copied: each element
 * remembers where it stands.
 */
public class TclObjectList
{
    private final CharSequence text;
    private final int start;
    private final int end;
    /**
     * Each entry is {from, to} for a bare word or {from, to, 1} for a braced element, with the
     * bounds excluding the braces; getString checks the third slot to skip unescaping.
     */
    private final List<int[]> elements;

    public TclObjectList(CharSequence text, int start, int end)
    {
        this.text = text;
        this.start = start;
        this.end = end;
        this.elements = split(text, start, end);
    }

    public TclObjectList(CharSequence text)
    {
        this(text, 0, text.length());
    }

    /**
     * The elements of the list in text[start, end), each read as a list itself.
     */
    public static List<TclObjectList> makeObjectLists(CharSequence text, int start, int end)
    {
        return new TclObjectList(text, start, end).getLists();
    }

    /**
     * For example, the text "a {b c} d" yields [0,1], [3,6,1] and [8,9].
     */
    private static List<int[]> split(CharSequence s, int start, int end)
    {
        List<int[]> out = new ArrayList<>();
        int i = start;
        while (true)
        {
            while (i < end && Character.isWhitespace(s.charAt(i)))
            {
                i++;
            }
            if (i >= end)
            {
                return out;
            }
            if (s.charAt(i) == '{')
            {
                int depth = 1;
                int j = i + 1;
                while (j < end && depth > 0)
                {
                    char c = s.charAt(j);
                    // A backslash skips the next character, so an escaped brace does not change
                    // the depth.
                    if (c == '\\')
                    {
                        j++;
                    }
                    else if (c == '{')
                    {
                        depth++;
                    }
                    else if (c == '}')
                    {
                        depth--;
                    }
                    j++;
                }
                // The loop also stops at end, so a depth still above zero means the closing brace
                // is missing.
                if (depth != 0)
                {
                    throw new IllegalArgumentException("Unbalanced braces in Tcl list at " + i);
                }
                // j is one past the closing brace, so j - 1 leaves the brace out. The next element
                // starts at j, so "{a}b" gives "a" and "b" as two elements.
                out.add(new int[] { i + 1, j - 1, 1 });
                i = j;
            }
            else
            {
                int j = i;
                while (j < end && !Character.isWhitespace(s.charAt(j)))
                {
                    if (s.charAt(j) == '\\')
                    {
                        j++;
                    }
                    j++;
                }
                // A trailing backslash moves j two steps and can take it past end; clamping keeps
                // the element inside the region.
                j = Math.min(j, end);
                out.add(new int[] { i, j });
                i = j;
            }
        }
    }

    public int size()
    {
        return elements.size();
    }

    /**
     * The text of this list as the array sent it, without the braces around it.
     */
    public CharSequence getOriginalSequence()
    {
        return text.subSequence(start, end);
    }

    public String getString(int index)
    {
        int[] e = elements.get(index);
        String s = text.subSequence(e[0], e[1]).toString();
        // Braced elements are returned verbatim, and bare words without a backslash skip the copy
        // that unescape makes.
        return e.length > 2 || s.indexOf('\\') < 0 ? s : unescape(s);
    }

    /**
     * Drops each backslash and keeps the character after it as it is, so a\ b becomes "a b"; a
     * single backslash at the very end is kept.
     */
    private static String unescape(String s)
    {
        StringBuilder b = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length())
            {
                c = s.charAt(++i);
            }
            b.append(c);
        }
        return b.toString();
    }

    public long getLong(int index)
    {
        // trim() lets white space inside a braced element pass; text that is not a number throws
        // NumberFormatException.
        return Long.parseLong(getString(index).trim());
    }

    /**
     * Element index read as a list.
     */
    public TclObjectList getList(int index)
    {
        int[] e = elements.get(index);
        // The element's bounds become the new list's region, so a braced element is split again
        // into its own elements.
        return new TclObjectList(text, e[0], e[1]);
    }

    /**
     * Every element, each read as a list.
     */
    public List<TclObjectList> getLists()
    {
        List<TclObjectList> out = new ArrayList<>(elements.size());
        for (int[] e : elements)
        {
            out.add(new TclObjectList(text, e[0], e[1]));
        }
        // Unmodifiable, so callers cannot change the list, though each TclObjectList in it still
        // reads the shared text.
        return Collections.unmodifiableList(out);
    }

    /**
     * The elements of element index, each read as a list.
     */
    public List<TclObjectList> getLists(int index)
    {
        return getList(index).getLists();
    }

    @Override
    public String toString()
    {
        return getOriginalSequence().toString();
    }
}
