/*
 * Decides when a bonus appears and which one. It counts UfoKilledEvents from the event bus, and
 * when the countdown reaches zero it drops a bonus at the killed ufo's position and restarts the
 * countdown from a random value between the two limits. Four builders are registered in the
 * priority list with the numbers 100, 50, 20 and 20, and appearBonus creates whichever one the
 * list returns.
 */
package com.symeto.ufoshooter.game.entities.bonus;

import com.symeto.ufoshooter.events.UfoKilledEvent;
import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.IEntityBuilder;
import com.belberex.core.eventBus.EventBus;
import com.belberex.core.eventBus.IEvent;
import com.belberex.core.eventBus.IEventListener;
import com.belberex.core.eventBus.presenter.BasePresenter;
import com.belberex.display.DisplayObject;
import com.belberex.math.Point;
import com.belberex.math.UMath;
import com.belberex.utils.PriorityList;

public class BonusPresenter extends BasePresenter {
    private static final int MIN_KILLED_ENEMIES = 3;
    private static final int MAX_KILLED_ENEMIES = 10;
    
    /**
     * Starts at 5, so the first bonus comes on the fifth kill, when the count falls from 1 to 0.
     */
    private int m_ufoLeft = 5;
    private PriorityList<IEntityBuilder> m_bonusBuilders = new PriorityList<IEntityBuilder>();
    
    public BonusPresenter(DisplayObject view) {
        super(view);
        m_bonusBuilders.add(100f, new IEntityBuilder() {
            @Override
            public Entity create() {
                return new BonusBlaster();
            }
        });
        m_bonusBuilders.add(50f, new IEntityBuilder() {
            @Override
            public Entity create() {
                return new BonusChain();
            }
        });
        m_bonusBuilders.add(20f, new IEntityBuilder() {
            @Override
            public Entity create() {
                return new BonusSuper();
            }
        });
        m_bonusBuilders.add(20f, new IEntityBuilder() {
            @Override
            public Entity create() {
                return new BonusEnergy();
            }
        });
    }

    @Override
    protected void registerEventListeners() {
        EventBus.instance().addEventListener(UfoKilledEvent.class, new IEventListener() {
            @Override
            public void onEvent(IEvent event) {
                UfoKilledEvent e = (UfoKilledEvent) event;
                m_ufoLeft--;
                if (m_ufoLeft <= 0) {
                    appearBonus(e.getUfo().getPosition());
                    // The random value between 3 and 10 is truncated to an int before it becomes
                    // the next countdown.
                    m_ufoLeft = (int) (UMath.randomRange(MIN_KILLED_ENEMIES, MAX_KILLED_ENEMIES));
                }
            }
        });
    }
    
    private void appearBonus(Point position) {
        // The new entity is not added here because its constructor has already queued it with the
        // entities manager; only its position is set.
        Entity bonus = m_bonusBuilders.get().create();
        bonus.setPosition(position);
    }

}
