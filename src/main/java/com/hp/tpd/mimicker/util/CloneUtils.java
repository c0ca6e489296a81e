/*
 * Deep-copies an object through Java serialization, writing it into an in-memory buffer and
 * reading it back through a stream tied to the source's class loader. Serializing happens while
 * holding the source's monitor, and any failure prints a stack trace and returns null.
 */
package com.hp.tpd.mimicker.util;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Set of methods for cloning Objects
 * 
 */
public class CloneUtils {

	public static Object deepClone(Object src) {
		// A null src throws NullPointerException here, before any try block.
		ClassLoader classLoader = src.getClass().getClassLoader();
		FastByteArrayOutputStream baos = new FastByteArrayOutputStream(1024 * 1024); // start
																						// with
																						// 1MB

		ObjectOutputStream mutatingObjectStream = null;
		ClassLoaderAwareObjectInputStream in = null;

		// Other code synchronizing on src cannot change it mid-write.
		synchronized (src) {
			try {
				mutatingObjectStream = new ObjectOutputStream(baos);
				mutatingObjectStream.writeObject(src);
				mutatingObjectStream.flush();
				mutatingObjectStream.close();

				byte res[] = baos.getByteArray();
				FastByteArrayInputStream bais = new FastByteArrayInputStream(res, res.length);
				in = new ClassLoaderAwareObjectInputStream(bais, classLoader);
				return (Serializable) in.readObject();

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (mutatingObjectStream != null)
					try {
						mutatingObjectStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				if (in != null)
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
		}
		// Reached only after an exception.
		return null;
	}

}
