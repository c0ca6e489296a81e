/*
 * Deserializes objects through a chosen class loader and falls back to the default
 * ObjectInputStream lookup for any class that loader cannot find.
 */
package com.hp.tpd.mimicker.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Object input stream that resolves classes through a given class loader first, then through this class's own
 * loader (for classes that the given loader does not see, such as those of the JDK when it is null).
 */
public class ClassLoaderAwareObjectInputStream extends ObjectInputStream {

	private final ClassLoader classLoader;

	public ClassLoaderAwareObjectInputStream(InputStream in, ClassLoader classLoader) throws IOException {
		super(in);
		this.classLoader = classLoader;
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		try {
			// initialize is false, so static initializers do not run during resolution; a null
			// loader makes Class.forName search the bootstrap loader.
			return Class.forName(desc.getName(), false, classLoader);
		} catch (ClassNotFoundException e) {
			// If the default lookup also fails, its ClassNotFoundException goes to the caller.
			return super.resolveClass(desc);
		}
	}
}
