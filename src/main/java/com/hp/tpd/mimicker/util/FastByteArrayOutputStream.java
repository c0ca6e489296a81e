/*
 * Collects written bytes in an array that grows as needed, without locking, and hands them back
 * through getByteArray.
 */
package com.hp.tpd.mimicker.util;

import java.io.OutputStream;
import java.util.Arrays;

/**
 * Unsynchronized byte-array output stream whose buffer is handed out without a copy.
 */
public class FastByteArrayOutputStream extends OutputStream {

	private byte[] buf;
	private int size;

	public FastByteArrayOutputStream(int initialSize) {
		buf = new byte[initialSize];
	}

	private void ensureCapacity(int needed) {
		if (needed > buf.length) {
			// Grows to double the length or to what is needed, whichever is larger: 16 bytes
			// needing 17 become 32, and needing 40 become 40. An initial size of 0 grows to
			// exactly what is needed.
			buf = Arrays.copyOf(buf, Math.max(buf.length * 2, needed));
		}
	}

	@Override
	public void write(int b) {
		ensureCapacity(size + 1);
		buf[size++] = (byte) b;
	}

	@Override
	public void write(byte[] b, int off, int len) {
		ensureCapacity(size + len);
		System.arraycopy(b, off, buf, size, len);
		size += len;
	}

	/**
	 * The written bytes: the buffer itself when it is exactly full, else a copy trimmed to the written size.
	 */
	public byte[] getByteArray() {
		// A full buffer returned here is not changed by later writes, since the next write first
		// copies into a new, larger array.
		return size == buf.length ? buf : Arrays.copyOf(buf, size);
	}
}
