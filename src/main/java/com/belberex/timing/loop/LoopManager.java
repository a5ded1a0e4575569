/*
 * Drives named groups of listeners with steps no longer than 1 / minFps. Each loop call clamps the
 * frame time if a limit is set, adds the remainder carried from the previous call and splits the
 * total into whole steps. Every listener of each enabled group then runs once per step, and the
 * leftover fraction waits for the next call.
 */
package com.belberex.timing.loop;

import com.belberex.log.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class LoopManager
{
	private class LoopBundle
	{
		public boolean m_enabled = true;
		public ArrayList<ILoopListener> m_listeners = new ArrayList<ILoopListener>(10);
	}
	
	private HashMap<String, LoopBundle> m_bundles = new HashMap<String, LoopBundle>();
	
	private float m_timeRest = 0.0f;
	
	private float m_maxTimeStep;
	/**
	 * Zero means the frame time is not clamped.
	 */
	private float m_frameTimeLimit = 0.0f;
	
	public LoopManager(float minFps, float frameTimeLimit)
	{
		m_maxTimeStep = 1.0f / minFps;
		m_frameTimeLimit = frameTimeLimit;
	}
	
	public void addListener(String bundleID, ILoopListener l)
	{
		LoopBundle bundle = m_bundles.get(bundleID);
		if(bundle == null)
		{
			bundle = new LoopBundle();
			m_bundles.put(bundleID, bundle);
		}
		
		bundle.m_listeners.add(l);
	}
	
	/**
	 * The group must already exist through addListener; otherwise the lookup yields null.
	 */
	public void setLoopState(String bundleID, boolean enabled)
	{
		LoopBundle bundle = m_bundles.get(bundleID);
		bundle.m_enabled = enabled;
	}
	
	public void loop(float time)
	{
		if(time<0.0f)
			Log.error("time < 0");
		
		if(m_frameTimeLimit != 0.0f && m_frameTimeLimit<time)
			time = m_frameTimeLimit;
		
		int count = 1;
		
		time += m_timeRest;
		m_timeRest = 0.0f;
		
		float timeStep = time;
		
		// Example with minFps 20 (step 0.05): time 0.12 gives count 2, timeStep 0.05 and a carried
		// rest of 0.02. Any time up to 0.05 runs once with the whole time and carries nothing.
		if(time>m_maxTimeStep)
		{
			count = (int) (time / m_maxTimeStep);
			m_timeRest = time - count * m_maxTimeStep;
			timeStep = m_maxTimeStep;
			
			if(timeStep < 0.0f)
				Log.error("timeStep < 0");
		}
		
		Iterator<String> it = m_bundles.keySet().iterator();
		// по всем пакетам...
		while (it.hasNext())
		{
			String bundleID = it.next();
			
			// проверяем включен ли пакет...
			LoopBundle bundle = m_bundles.get(bundleID);
			if(!bundle.m_enabled)
				continue;
			
			// вызываем все listeners...
			for(int i=0;i<count;++i)
				for(ILoopListener l : bundle.m_listeners)
				{
					l.onLoop(timeStep);
				}
			
		}
	}
}
