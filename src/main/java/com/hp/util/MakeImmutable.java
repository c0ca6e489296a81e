/*
 * Rewrites one Java source file in place so its class builds through a nested Builder. It parses
 * the file named by the first argument with Roaster, marks the class Immutable and wires Jackson
 * to deserialize through the Builder. Each instance field becomes final and is copied into the
 * Builder, each instance setter moves onto the Builder, and constructors and factory methods link
 * the two. The edited unit is printed back over the same file.
 */
package com.hp.util;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;
import com.zennoro.inform.data.Immutable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.HashSet;
import java.util.List;

import org.jboss.forge.roaster.Roaster;
import org.jboss.forge.roaster.model.JavaUnit;
import org.jboss.forge.roaster.model.Visibility;
import org.jboss.forge.roaster.model.source.AnnotationSource;
import org.jboss.forge.roaster.model.source.FieldSource;
import org.jboss.forge.roaster.model.source.JavaClassSource;
import org.jboss.forge.roaster.model.source.MethodSource;

public class MakeImmutable
{
    public static void main(String[] args) throws IOException
    {
        File f = new File(args[0]);
        FileInputStream data = new FileInputStream(f);

        JavaUnit unit = Roaster.parseUnit(data);
        data.close();
        // The governing type is cast to a class source, so an interface or enum as the top-level
        // type fails here with a ClassCastException.
        JavaClassSource iClass = (JavaClassSource) unit.getGoverningType();

        // Running the tool twice would add a second Builder and duplicate constructors, so an
        // already converted class stops with exit status 1 and the file is left untouched.
        if (iClass.hasInterface(Immutable.class))
        {
            System.err.println(f.getCanonicalPath() + " is already Immutable");
            System.exit(1);
        }

        iClass.addInterface(Immutable.class);
        final String superType = iClass.getSuperType();

        // The generated Builder extends the superclass's nested Builder, so the output compiles
        // only if the superclass declares a generic nested Builder type.
        final JavaClassSource builderSource = (JavaClassSource) iClass
                .addNestedType(
                        "public static class Builder<T extends Builder> extends "
                                + superType + ".Builder<Builder>");

        // Jackson reads JSON into the generated Builder and then calls its build method, instead
        // of using the class's own constructor and setters.
        AnnotationSource<JavaClassSource> classAnnotation =
                iClass.addAnnotation(JsonDeserialize.class);
        classAnnotation.setLiteralValue(
                "builder",
                String.format("%s.Builder.class", iClass.getName()));

        List<FieldSource<JavaClassSource>> fields = iClass.getFields();

        // Both constructor bodies start with a super call, so the superclass must have
        // constructors taking its Builder and a copy of itself; each instance field then adds one
        // assignment line, so two fields give three statements per body.
        StringBuilder iClassBody = new StringBuilder("super(builder);");
        StringBuilder bClassBody = new StringBuilder("super(copy);");

        for (FieldSource<JavaClassSource> field : fields)
        {
            if (!field.isStatic())
            {
                field.setFinal(true);
                iClassBody.append(String.format(
                        "\tthis.%s=builder.%s;\n",
                        field.getName(),
                        field.getName()));
                bClassBody.append(String.format(
                        "\tthis.%s=copy.%s;\n",
                        field.getName(),
                        field.getName()));
                // The copy is taken from the field after it was made final but before the
                // placeholder initializer is set, so the Builder field carries no initializer and
                // only needs its final flag cleared.
                FieldSource<JavaClassSource> builderBuilder = builderSource
                        .addField(field.toString());
                builderBuilder.setFinal(false);
                // placeholder initializer, stripped again before writing
                field.setStringInitializer("!@#$");
            }

        }
        MethodSource<JavaClassSource> iClassConstructor = iClass.addMethod();
        iClassConstructor.setConstructor(true);
        iClassConstructor.setParameters("Builder builder");
        iClassConstructor.setBody(iClassBody.toString());

        MethodSource<JavaClassSource> bClassConstructor =
                builderSource.addMethod();
        bClassConstructor.setConstructor(true);
        bClassConstructor
                .setParameters(String.format("%s copy", iClass.getName()));
        bClassConstructor.setBody(bClassBody.toString());

        MethodSource<JavaClassSource> bNoArgConstructor =
                builderSource.addMethod();
        bNoArgConstructor.setConstructor(true);
        bNoArgConstructor.setVisibility(Visibility.PUBLIC);
        bNoArgConstructor.setBody("");

        HashSet<MethodSource<JavaClassSource>> toRemove = new HashSet<>();

        // Only non-static methods whose names start with "set" move to the Builder; each gets the
        // same body plus "return this;" so calls can be chained, and only its first parameter is
        // carried over.
        for (MethodSource<JavaClassSource> methodSource : iClass.getMethods())
        {
            if (!methodSource.isStatic()
                    && methodSource.getName().startsWith("set"))
            {
                MethodSource<JavaClassSource> builderSetter =
                        builderSource.addMethod();
                builderSetter.setReturnType("Builder");
                builderSetter.setName(methodSource.getName());
                builderSetter.setBody(
                        methodSource.getBody() + "\nreturn this;");
                builderSetter.setVisibility(Visibility.PUBLIC);
                String parms = methodSource.getParameters().get(0).toString();
                builderSetter.setParameters(parms);
                // The setters are collected first and removed after the loop, so the method list
                // is not changed while it is being iterated.
                toRemove.add(methodSource);
            }
        }

        AnnotationSource<JavaClassSource> pojoannot =
                builderSource.addAnnotation(JsonPOJOBuilder.class);
        // The "set" prefix lets Jackson match a JSON property such as "name" to the Builder method
        // setName.
        pojoannot.setStringValue("withPrefix", "set");

        toRemove.forEach(iClass::removeMethod);

        iClass.addMethod(""
                + "public static Builder newBuilder() {\n"
                + " return new Builder();\n" + "}\n");

        // A null copy falls back to an empty Builder instead of reaching the copy constructor.
        iClass.addMethod(String.format(
                ""
                        + "public static Builder newBuilder(%s copy) { if(copy == null) return newBuilder();\n"
                        + "return new Builder(copy);\n" + "}\n",
                iClass.getName()));

        String builderMethod = String.format(
                "public %s build() {\n return new %s(this);\n}\n",
                iClass.getName(),
                iClass.getName());
        builderSource.addMethod(builderMethod);

        // write class
        String s = unit.toString();
        s = s.replace(" = \"!@#$\";", ";");

        // The source file is overwritten with the generated text.
        FileWriter fw = new FileWriter(f);
        PrintWriter pw = new PrintWriter(fw);

        pw.println(s);
        pw.close();
    }
}
