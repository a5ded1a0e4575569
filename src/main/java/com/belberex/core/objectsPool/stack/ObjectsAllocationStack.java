/*
 * Hands out preallocated objects in order by advancing an index, and free rewinds the index so
 * every object is reused at once; objects never leave the list.
 */
package com.belberex.core.objectsPool.stack;

import com.belberex.log.Log;

import java.util.ArrayList;

public class ObjectsAllocationStack<Type> {

	private int m_index;
	private IStackObjectBuilder<Type> m_builder;
	private ArrayList<Type> m_stack;
	
	public ObjectsAllocationStack(int initialSize, IStackObjectBuilder<Type> builder) {
		m_builder = builder;
		m_stack = new ArrayList<Type>();
		growBy(initialSize);
	}
	
	public Type create(){
		if(m_index >= m_stack.size()){
			// Runs out only when every object is in use, and then appends 10 more.
			growBy(10);
		}
		
		final Type res = m_stack.get(m_index);
		m_index++;
		return res;
	}
	
	public void free(){
		m_index = 0;
	}

	private void growBy(int size) {
		for(int i = 0; i < size; i++){
			m_stack.add(m_builder.create());
		}
		
		Log.info("stack: %s, resized: %d\n", m_builder.toString(), m_stack.size());
	}
}
