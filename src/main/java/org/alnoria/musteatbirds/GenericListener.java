package org.alnoria.musteatbirds;

/** 
	A generic listener with no parameters.
	
*/
public interface GenericListener
{
	/**
	 * Takes no arguments and returns nothing.
	 */
	void run();
}
