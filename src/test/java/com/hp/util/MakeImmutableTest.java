/*
 * Writes a small mutable class to a temporary file and runs MakeImmutable's command-line entry
 * point on that path. It then checks by substring that the same file now holds an immutable form:
 * a nested builder chained to the superclass's builder, a static factory for it, final fields and
 * chaining setters.
 */
package com.hp.util;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MakeImmutableTest
{
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void rewritesDataClassIntoBuilderForm() throws Exception
    {
        File f = tmp.newFile("Point.java");
        Files.write(f.toPath(), ("package p;\n"
                + "public class Point extends Base {\n"
                + "  private int x;\n"
                + "  public int getX() { return x; }\n"
                + "  public void setX(int x) { this.x = x; }\n"
                + "}\n").getBytes(StandardCharsets.UTF_8));

        // The file path is the only argument, and the assertions read that same file back.
        MakeImmutable.main(new String[] { f.getPath() });

        String s = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        assertTrue(s, s.contains("implements Immutable"));
        // The parent builder is written with the source's package prefix p, because Point extends
        // Base in package p.
        assertTrue(s, s.contains("class Builder<T extends Builder> extends p.Base.Builder<Builder>"));
        assertTrue(s, s.contains("public static Builder newBuilder()"));
        assertTrue(s, s.contains("public Point build()"));
        assertTrue(s, s.contains("private final int x;"));
        assertTrue(s, s.contains("public Builder setX(int x)"));
        assertTrue(s, s.contains("@JsonPOJOBuilder(withPrefix = \"set\")"));
    }
}
