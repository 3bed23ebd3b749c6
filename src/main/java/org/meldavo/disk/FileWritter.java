/*
 * Serializes one object into a file, replacing its content; an I/O failure, including an object
 * that isn't Serializable, becomes a RuntimeException naming the path.
 */
package org.meldavo.disk;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Saves an object to a file with Java serialization.
 */
public class FileWritter {

	public void processFile(String path, Object object) {
		try {
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(path));
			try {
				out.writeObject(object);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			throw new RuntimeException("Could not write " + path, e);
		}
	}
}
