/*
 * String keys StatusBar uses to store and look up weapon status views.
 */
package com.symeto.ufoshooter.views.statusBar;

public class IDWeapon {
	public static final String CHAIN	= "chain";
	public static final String ROCKET	= "rocket";
	public static final String BLASTER	= "blaster";
	public static final String SUPER	= "super";

}
