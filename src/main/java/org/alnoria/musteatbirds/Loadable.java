/*
 * Contract for items that expose a string and a load step.
 */
package org.alnoria.musteatbirds;

public interface Loadable {
	public String string();
	public void load();
}
