/*
 * Deserializes one object from a file; an empty file yields null, and read failures become
 * unchecked exceptions naming the path.
 */
package org.meldavo.disk;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Reads back an object saved by FileWritter; an empty file gives null.
 */
public class FileReader {

	public Object processFile(String path) {
		File file = new File(path);
		// isFile is checked first because length is also 0 for a missing path, which must fail
		// below rather than return null.
		if (file.isFile() && file.length() == 0)
			return null;
		try {
			ObjectInputStream in = new ObjectInputStream(new FileInputStream(path));
			try {
				return in.readObject();
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Could not read " + path, e);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("Could not read " + path, e);
		}
	}
}
