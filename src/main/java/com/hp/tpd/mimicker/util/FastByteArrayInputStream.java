/*
 * Reads bytes in place from a caller's array, indexes 0 to count - 1, without copying or locking;
 * pos only ever moves forward.
 */
package com.hp.tpd.mimicker.util;

import java.io.InputStream;

/**
 * Unsynchronized input stream over the first count bytes of an array, read in place.
 */
public class FastByteArrayInputStream extends InputStream {

	private final byte[] buf;
	private final int count;
	private int pos;

	public FastByteArrayInputStream(byte[] buf, int count) {
		this.buf = buf;
		this.count = count;
	}

	@Override
	public int available() {
		return count - pos;
	}

	@Override
	public int read() {
		// The mask maps a negative byte to 128 to 255, keeping -1 free to mean end of stream.
		return pos < count ? (buf[pos++] & 0xff) : -1;
	}

	@Override
	public int read(byte[] b, int off, int len) {
		if (pos >= count) {
			return -1;
		}
		// Gives what is left when fewer bytes remain than asked for: 3 left and len 10 copies 3.
		// At the end, even len 0 returns -1.
		int n = Math.min(len, count - pos);
		System.arraycopy(buf, pos, b, off, n);
		pos += n;
		return n;
	}

	@Override
	public long skip(long n) {
		// Clamped to the remaining bytes and to zero, so a negative n skips nothing; the cast
		// cannot overflow, as the result is at most count - pos.
		long skipped = Math.max(0, Math.min(n, count - pos));
		pos += (int) skipped;
		return skipped;
	}
}
