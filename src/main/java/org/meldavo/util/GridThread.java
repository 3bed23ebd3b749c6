/*
 * Loads a GridRunnable from the file named by args[0], runs it, and writes the returned value to
 * the file named by args[1].
 */
package org.meldavo.util;

import java.io.FileNotFoundException;
import java.io.IOException;

import org.meldavo.disk.FileReader;
import org.meldavo.disk.FileWritter;
import org.meldavo.interfaces.GridRunnable;

public class GridThread {


	public static void main(String[] args) throws FileNotFoundException,
			IOException, ClassNotFoundException {

		GridRunnable runnable = (GridRunnable) new FileReader().processFile(args[0]);
		new FileWritter().processFile(args[1], runnable.run());


	}
}
