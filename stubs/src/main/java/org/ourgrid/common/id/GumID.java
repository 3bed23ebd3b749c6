// Stand-in for OurGrid: not the real grid, it runs every task on this machine.
package org.ourgrid.common.id;

/**
 * Names a grid machine.
 */
public class GumID {

	private final String name;

	public GumID(String name) {
		this.name = name;
	}

	public boolean equals(Object o) {
		return o instanceof GumID && ((GumID) o).name.equals(name);
	}

	public int hashCode() {
		return name.hashCode();
	}

	public String toString() {
		return name;
	}
}
