/*
 * Callbacks from ScreenDoor: closed when the halves meet, then opened when they have fully parted.
 */
package com.symeto.ufoshooter.views.door;

public interface IDoorListener {
	void opened();
	void closed();
}
