package org.d2002.util.misc;

import java.util.Arrays;

/**
 * A FIFO of ints in a fixed buffer: pushed data is appended, popped data is
 * dropped from the head, and the unread data is moved back to the start of the
 * buffer once cleaningThreshold ints have been popped.
 */
public class Stack {

	private final int[] buffer;
	private final int cleaningThreshold;
	private int start = 0;
	private int end = 0;

	public Stack(int size, int cleaningThreshold) {
		buffer = new int[size];
		this.cleaningThreshold = cleaningThreshold;
	}

	public void push(int[] data) {
		if (end + data.length > buffer.length) {
			throw new IllegalStateException(String.format("Stack overflow: %d + %d ints for %d", end, data.length, buffer.length));
		}
		System.arraycopy(data, 0, buffer, end, data.length);
		end += data.length;
	}

	public void pop(int count) {
		start += count;
		// Compaction happens only here, so push can overflow while popped ints free the head: size
		// 10, threshold 4, push 8, pop 3, then push 3 throws.
		if (start >= cleaningThreshold) {
			// Moves the unread ints to index 0, so start and end shift down by start.
			System.arraycopy(buffer, start, buffer, 0, end - start);
			end -= start;
			start = 0;
		}
	}

	public int[] getContent() {
		return Arrays.copyOfRange(buffer, start, end);
	}

	public int getContentSize() {
		return end - start;
	}

	public void clear() {
		start = 0;
		end = 0;
	}
}
