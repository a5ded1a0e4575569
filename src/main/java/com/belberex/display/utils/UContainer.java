package com.belberex.display.utils;

import com.belberex.display.DisplayObject;
import com.belberex.display.DisplayObjectContainer;

public class UContainer {

	/**
	 * Removes child (even if it is not really added as a child to container) safely.
	 *
	 * @param container Container from which display object should be removed.
	 * @param childToRemove Display object that should be removed.
	 */
	public static void safeRemoveChild(DisplayObjectContainer container, DisplayObject childToRemove) {
		// Only a child whose parent is this container is removed; a detached child or one held by
		// another container is left alone.
		if (childToRemove.getParent() == container) {
			container.removeChild(childToRemove);
		}
	}
}
