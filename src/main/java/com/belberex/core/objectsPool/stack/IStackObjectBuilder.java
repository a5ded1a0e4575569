/*
 * Creates objects for an allocation stack, with an init method that takes an existing object.
 */
package com.belberex.core.objectsPool.stack;

public interface IStackObjectBuilder<Type> {
	Type create();
	void init(Type object);
}
