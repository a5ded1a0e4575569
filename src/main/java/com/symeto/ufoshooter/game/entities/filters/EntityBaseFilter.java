/*
 * Keeps a list of entities that pass a subclass test: filter adds each accepted entity, iterate
 * walks the list skipping destroyed ones, and clear empties it so the list can be refilled.
 */
package com.symeto.ufoshooter.game.entities.filters;

import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.IEntityIterateCallback;

import java.util.ArrayList;

public abstract class EntityBaseFilter {

	private ArrayList<Entity> m_filtered = new ArrayList<Entity>();
	
	public final void filter(Entity entity) {
		if (checkEntity(entity)) {
			m_filtered.add(entity);
		}
	}
	
	/**
	 * skips destroyed entities, stops when the callback returns false
	 */
	public final void iterate(IEntityIterateCallback callback) {
		for (Entity entity : m_filtered) {
			if (entity.isDestroyed()) {
				continue;
			}
			if (!callback.iterate(entity)) break;
		}
	}
	
	public final void clear() {
		m_filtered.clear();
	}

	protected abstract boolean checkEntity(Entity entity);
}
