/*
 * Supplies new pooled objects and the number of objects a pool adds each time it grows.
 */
package com.belberex.core.objectsPool;

public interface IObjectBuilder {
	Object create();
	int getGrowthSize();
}
