/*
 * Factory that BonusPresenter uses to create a bonus entity on demand.
 */
package com.symeto.ufoshooter.game.entities;

public interface IEntityBuilder {
    public Entity create();
}
