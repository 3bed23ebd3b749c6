package org.meldavo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.meldavo.interfaces.GridRunnable;

/**
 * Test runnable: returns its number, throws when it is negative; when asked to read, adds the
 * first line of lib-entry.txt from its class path and of resource.txt from its working folder.
 */
public class NumberRunnable implements GridRunnable {

	private final int number;

	private final boolean reads;

	public NumberRunnable(int number, boolean reads) {
		this.number = number;
		this.reads = reads;
	}

	public Object run() {
		// A negative number makes run throw, which tests use as a failing task.
		if (number < 0)
			throw new IllegalStateException("negative " + number);
		if (!reads)
			return number;
		try {
			return number + " "
					+ new BufferedReader(new InputStreamReader(getClass().getClassLoader()
							.getResourceAsStream("lib-entry.txt"))).readLine() + " "
					+ new BufferedReader(new FileReader("resource.txt")).readLine();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
