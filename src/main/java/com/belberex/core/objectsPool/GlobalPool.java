/*
 * Keeps one ObjectsPool per class in a single shared instance; init must run before getInstance,
 * and a class needs registerBuilder before create or free.
 */
package com.belberex.core.objectsPool;

import java.util.HashMap;

public class GlobalPool {
	
	private static GlobalPool ms_instance;
	
	private HashMap<Class, ObjectsPool> m_pools;
	
	private GlobalPool(){
		m_pools = new HashMap<Class, ObjectsPool>();
	}
	
	public static void init(){
		ms_instance = new GlobalPool();
	}
	
	public static GlobalPool getInstance(){
		return ms_instance;
	}
	
	public void registerBuilder(Class cls, IObjectBuilder builder){
		final ObjectsPool pool = m_pools.get(cls);
		if(pool != null){
			throw new IllegalArgumentException("Objects builder already registered!");
		}
		
		m_pools.put(cls, new ObjectsPool(builder));
	}
	
	public Object create(Class cls){
		ObjectsPool pool = m_pools.get(cls);
		return pool.create();
	}
	
	public void free(Object obj){
		// Looks up by the runtime class, so a subclass instance finds only a pool registered for
		// that exact subclass.
		ObjectsPool pool = m_pools.get(obj.getClass());
		pool.free(obj);
	}
}
