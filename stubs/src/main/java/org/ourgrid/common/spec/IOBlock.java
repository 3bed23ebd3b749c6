// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.common.spec;

import java.util.List;
import java.util.Vector;

public class IOBlock {

	private final List entries = new Vector();

	public void putEntry(IOEntry entry) {
		entries.add(entry);
	}

	public List getEntries() {
		return entries;
	}
}
