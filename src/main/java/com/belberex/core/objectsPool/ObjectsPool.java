/*
 * Preallocates objects from a builder and hands them out from a free stack, growing by the
 * builder's growth size whenever the stack runs out. m_objects counts every object ever built, and
 * m_freeObjects holds the ones available.
 */
package com.belberex.core.objectsPool;

import com.belberex.log.Log;

import java.util.ArrayList;
import java.util.Stack;

public class ObjectsPool {

	private ArrayList<Object> m_objects;
	private Stack<Object> m_freeObjects;
	private IObjectBuilder m_builder;
	private int m_growthSize;
	
	public ObjectsPool(IObjectBuilder builder) {
		m_objects = new ArrayList<Object>();
		m_freeObjects = new Stack<Object>();
		m_builder = builder;
		m_growthSize = builder.getGrowthSize();
		ensureSize(builder.getGrowthSize());
	}
	
	public Object create(){
		if(m_freeObjects.empty()){
			// Grows only when empty: with growth 8, the ninth create builds 8 more and raises the
			// total to 16.
			ensureSize(m_objects.size() + m_growthSize);
		}
		
		return m_freeObjects.pop();
	}
	
	public void free(Object obj){
		// Nothing checks that obj belongs to this pool or is not already free.
		m_freeObjects.push(obj);
	}

	private void ensureSize(int size) {
		final int count = size - m_objects.size();
		if(count > 0){
			Object obj = null;
			for(int i = 0; i < count; i++){
				obj = m_builder.create();
				m_objects.add(obj);
				m_freeObjects.push(obj);
			}
			Log.info("Objects pool: %s size increased to: %d", obj.getClass().toString(), m_objects.size());
		}
	}
	
	public int totalObjects(){
		return m_objects.size();
	}
	
	public int freeObjects(){
		return m_freeObjects.size();
	}
}
