/*
 * Holds the words of one command in an unmodifiable list, the name first, and turns them into the
 * text line that TPDCliSocket writes. A command is built either directly from a name and arguments
 * or word by word through Builder. Builder's build copies its list, so later changes to the
 * builder leave built commands alone.
 */
package com.zennoro.inform.comm.tcl.socket;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One command for the array's CLI server: a command name and its arguments. On the wire it is one
 * line: the bare name when there are no arguments ("getuserconn"), otherwise the words as a Tcl
 * list in braces ("{getsys -nopsbat}"). A word with white space or braces is braced itself.
 */
public class TclServerCommand
{
    /**
     * Never empty, because both constructors put the name first; getName relies on this.
     */
    private final List<String> words;

    public TclServerCommand(String name, String... args)
    {
        List<String> w = new ArrayList<>();
        w.add(name);
        w.addAll(Arrays.asList(args));
        this.words = Collections.unmodifiableList(w);
    }

    private TclServerCommand(List<String> words)
    {
        this.words = Collections.unmodifiableList(new ArrayList<>(words));
    }

    public String getName()
    {
        return words.get(0);
    }

    public List<String> getWords()
    {
        return words;
    }

    /**
     * The line sent to the server, without the line end.
     */
    public String toLine()
    {
        if (words.size() == 1)
        {
            // A single word is sent bare unless quote braces it; for example, a name "a b" goes
            // out as "{a b}".
            return quote(words.get(0));
        }
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < words.size(); i++)
        {
            if (i > 0)
            {
                b.append(' ');
            }
            b.append(quote(words.get(i)));
        }
        return b.append('}').toString();
    }

    static String quote(String word)
    {
        // An empty word would vanish from the line, so it is sent as an empty braced word.
        if (word.isEmpty())
        {
            return "{}";
        }
        for (int i = 0; i < word.length(); i++)
        {
            char c = word.charAt(i);
            if (Character.isWhitespace(c) || c == '{' || c == '}' || c == '"' || c == '\\')
            {
                // The word is wrapped as it stands and nothing inside is escaped; for example, "x
                // y" becomes "{x y}".
                return "{" + word + "}";
            }
        }
        return word;
    }

    @Override
    public String toString()
    {
        return toLine();
    }

    /**
     * Builds a command word by word; slicing adds the paging arguments for the commands that
     * answer a page at a time.
     */
    public static class Builder
    {
        private final List<String> words = new ArrayList<>();

        public Builder(String name, String... args)
        {
            words.add(name);
            words.addAll(Arrays.asList(args));
        }

        public Builder arg(String word)
        {
            words.add(word);
            return this;
        }

        /**
         * Asks for the page after cursor (0 for the first page), with only the named fields when
         * fields is not null.
         */
        public Builder slicing(String fields, long cursor)
        {
            // With fields null only the cursor is added; for example, cursor 500 adds "-cursor
            // 500".
            if (fields != null)
            {
                words.add("-fields");
                words.add(fields);
            }
            words.add("-cursor");
            words.add(Long.toString(cursor));
            return this;
        }

        public TclServerCommand build()
        {
            // The list is copied, so build can be called again after more words are added.
            return new TclServerCommand(words);
        }
    }
}
