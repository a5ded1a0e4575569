/*
 * Groups drawers into named bundles and draws them once per frame. addDrawer creates a bundle the
 * first time its ID is used. drawAll rebuilds one flat list from the enabled bundles, sorts it by
 * depth and calls draw on each entry. setDrawState turns a bundle on or off, and the change takes
 * effect on the next drawAll.
 */
package com.belberex.renderer.drawManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.microedition.khronos.opengles.GL10;

/**
 * DrawFrameManager провайдит объектам очередность отрисовки на всех уровнях
 */
public class DrawFrameManager {

	class DrawBundle {
		public ArrayList<IFrameDrawer> m_drawList = new ArrayList<IFrameDrawer>();
		public boolean m_enabled = true;
	}
	
	private LinkedHashMap<String, DrawBundle> m_bundles = new LinkedHashMap<String, DrawBundle>();
	private ArrayList<IFrameDrawer> m_drawList = new ArrayList<IFrameDrawer>();
	private Comparator<IFrameDrawer> m_drawerComparator =  new Comparator<IFrameDrawer>() {
		public int compare(IFrameDrawer item1, IFrameDrawer item2) {
			// A lower depth sorts first and is drawn earlier. For example, drawers with depths 3
			// and 1 draw in the order 1, then 3.
			return item1.getDepth() - item2.getDepth();
		}
	};
	
	public void addDrawer(String bundleID, IFrameDrawer drawer) {
		DrawBundle b = m_bundles.get(bundleID);
		if(b == null) {
			b = new DrawBundle();
			m_bundles.put(bundleID, b);
		}
		b.m_drawList.add(drawer);
	}
	
	public void drawAll(GL10 gl) {
		// The list is rebuilt on every call, so added drawers and toggled bundles apply from the
		// next frame.
		m_drawList.clear();
		
		for(String bundleID : m_bundles.keySet()) {
			DrawBundle bundle = m_bundles.get(bundleID);
			if(!bundle.m_enabled)
				continue;
			for(int i=0; i<bundle.m_drawList.size(); i++)
				m_drawList.add(bundle.m_drawList.get(i));
		}
		
		
		// The sort is stable, so drawers with equal depth keep bundle insertion order, then the
		// order they were added.
		Collections.sort(m_drawList, m_drawerComparator);

		Iterator<IFrameDrawer> i = m_drawList.iterator();		
		while (i.hasNext()) {
			IFrameDrawer entry = i.next();
			entry.draw(gl);
		}
	}

	public void setDrawState(String bundleID, boolean enabled) {
		// An ID never passed to addDrawer has no bundle, so get returns null and this line throws
		// NullPointerException.
		m_bundles.get(bundleID).m_enabled = enabled;
	}
}
