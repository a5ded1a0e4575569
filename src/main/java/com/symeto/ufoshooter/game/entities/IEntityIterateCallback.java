/*
 * Visitor passed to EntitiesManager.forEachEntity and then on to the chosen filter's iterate.
 */
package com.symeto.ufoshooter.game.entities;

public interface IEntityIterateCallback {
    public boolean iterate(Entity entity);
}
