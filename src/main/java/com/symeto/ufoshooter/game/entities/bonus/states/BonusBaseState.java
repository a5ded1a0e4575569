/*
 * Common parent for the bonus states. The constructor accepts only a BonusBase, which bonus()
 * casts back from the stored entity.
 */
package com.symeto.ufoshooter.game.entities.bonus.states;

import com.symeto.ufoshooter.game.entities.EntityBaseState;
import com.symeto.ufoshooter.game.entities.bonus.BonusBase;

abstract class BonusBaseState extends EntityBaseState
{
	public BonusBaseState(BonusBase bonus)
	{
		super(bonus);
	}

	public BonusBase bonus()
	{
		return (BonusBase)getEntity();
	}
}
