/*
 * Plays rounds and checks shooting, bonuses and the super weapon through the game state, the
 * entities and the status bar's views. The helpers read the status bar's private fields by name.
 * The visible selector marks the active weapon, a weapon view's texts give its ammo, and the
 * energy bar's progress gives energy as a fraction. A bonus is placed just above the ship, and
 * frames are drawn until the ship has taken it. The super blast is found by walking the entities
 * manager's linked list.
 */
package com.symeto.ufoshooter;

import android.view.MotionEvent;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.Entity;
import com.symeto.ufoshooter.game.entities.bonus.BonusChain;
import com.symeto.ufoshooter.game.entities.bonus.BonusEnergy;
import com.symeto.ufoshooter.game.entities.bonus.BonusSuper;
import com.symeto.ufoshooter.game.entities.explosion.SuperBlast;
import com.symeto.ufoshooter.views.statusBar.EnergyStatusBar;
import com.symeto.ufoshooter.views.statusBar.StatusBar;
import com.symeto.ufoshooter.views.statusBar.WeaponStatusView;
import com.belberex.core.config.Config;
import com.belberex.display.DisplayObject;
import com.belberex.math.Point;
import com.belberex.utils.list.FastList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import phone.Phone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
    private final Game game = new Game();

    @After
    public void close() {
        game.close();
    }

    @Test
    public void shipDestroysUfosUntilItsEnergyRunsOut() {
        // the option "touch and drag"
        Config.instance().getVar("ship_controller", "1").setValue(0);
        game.round();
        float started = AppContext.getGameState().getPlayTime();
        // the round's first bonus flies to the ship and arms its blaster
        for (int i = 0; i < 200 && !"blaster".equals(activeWeapon()); i++) {
            game.frame();
        }
        assertEquals("blaster", activeWeapon());
        // keep the ship under a UFO, so the UFO is in the path of the ship's bullets
        Entity ufo = game.flyingUfos().get(0);
        // y 350 lies in the lower part of the 400-pixel screen, where dragging steers the ship;
        // only x follows the UFO.
        game.touch(MotionEvent.ACTION_DOWN, ufo.getPosition().x, 350);
        for (int i = 0; i < 200 && AppContext.getGameState().getScore() == 0; i++) {
            game.touch(MotionEvent.ACTION_MOVE, ufo.getPosition().x, 350);
            game.frame();
        }
        // The loop ends at the first points scored, and one kill is expected to give exactly 5.
        assertEquals(5, AppContext.getGameState().getScore());
        assertTrue(Game.sessionM().contains("action: EnemyKilled"));
        assertTrue(AppContext.getGameState().getPlayTime() > started + 1);
        // While the round plays, no window is on top.
        assertEquals("(no window)", game.screen());

        game.ship().damage(100);
        // 100 damage empties the ship's energy, and the game-over window must appear within 3
        // seconds.
        assertEquals("GameOverWindow: MORE | CLOSE", game.waitFor("GameOver", 3));
        assertTrue(Game.sessionM().contains("action: ShipDied"));
    }

    private Map<String, WeaponStatusView> weapons() {
        return Game.field(game.drawn(StatusBar.class), "m_weaponViews");
    }

    /**
     * Returns the key of the first weapon view whose selector is visible, or null if none is.
     */
    private String activeWeapon() {
        for (Map.Entry<String, WeaponStatusView> view : weapons().entrySet()) {
            if (Phone.isVisible(Game.<DisplayObject>field(view.getValue(), "m_selector"))) {
                return view.getKey();
            }
        }
        return null;
    }

    private String ammo(String weapon) {
        List<String> texts = new ArrayList<String>();
        Phone.collectTexts(weapons().get(weapon), texts);
        // All visible texts of the weapon's view, joined by spaces; the chain test parses the
        // result as a single integer.
        return String.join(" ", texts);
    }

    private float energy() {
        EnergyStatusBar bar = Game.field(game.drawn(StatusBar.class), "m_energyBar");
        // m_energyProgress is a fraction of full energy: 50 damage leaves 0.5 in the test below.
        return Game.<Float>field(bar, "m_energyProgress");
    }

    private void pick(Entity bonus) {
        // it fades in for a second, then flies to the ship
        bonus.setPosition(game.ship().getPosition().add(new Point(0, -40)));
        // 1.6 seconds covers the second of fading in plus the short flight over the 40 pixels to
        // the ship.
        game.seconds(1.6f);
    }

    @Test
    public void bonusesAddAmmoAndEnergyAndTheBestWeaponFires() {
        game.round();
        assertEquals("rocket", activeWeapon());

        // before the UFOs shoot
        game.ship().damage(50);
        game.frame();
        // The extra frame before this check lets the bar take in the damage; 1e-3 allows for float
        // rounding.
        assertEquals(0.5f, energy(), 1e-3);
        pick(new BonusEnergy());
        // 0.5 rises to 0.8, so the energy bonus adds 0.3 of full energy.
        assertEquals(0.8f, energy(), 1e-3);

        pick(new BonusChain());
        assertEquals("chain", activeWeapon());
        // the chain fires at the UFOs as soon as it is active
        int ammo = Integer.parseInt(ammo("chain"));
        // The check uses bounds, not an exact count, because shots fired during pick's frames have
        // already used some ammo.
        assertTrue(ammo > 0 && ammo <= BonusChain.AMMO_AMOUNT);
    }

    private SuperBlast superBlast() {
        FastList<Entity> entities = Game.field(AppContext.getEntitiesManager(), "m_list");
        // Entities are linked through getNext(); destroyed ones may still be in the list, so they
        // are skipped.
        for (Entity entity = entities.getHead(); entity != null; entity = (Entity) entity.getNext()) {
            if (entity instanceof SuperBlast && !entity.isDestroyed()) {
                return (SuperBlast) entity;
            }
        }
        return null;
    }

    @Test
    public void superWeaponBlastsEveryUfoItsRingReaches() {
        game.round();
        // Waits for at least five UFOs, so the blast has several targets.
        while (game.flyingUfos().size() < 5) {
            game.frame();
        }
        List<Entity> ufos = game.flyingUfos();
        int count = ufos.size();
        pick(new BonusSuper());
        // the bomb flies up and bursts, high enough or on a UFO in its way
        SuperBlast blast = superBlast();
        // The bomb bursts some frames after the pick, so frames are drawn until a live blast
        // appears.
        while (blast == null) {
            game.frame();
            blast = superBlast();
        }
        Point centre = blast.getPosition();
        // its ring sweeps out to 1.5 screen heights across: a UFO stays only beyond the ring's edge
        float radius = 0;
        for (game.frame(); !blast.isDestroyed(); game.frame()) {
            // m_blastSize is the ring's diameter, so half of it is the radius.
            radius = Game.<Float>field(blast, "m_blastSize") / 2;
            // UFOs no longer flying are dropped from the list. Each one left must lie beyond the
            // ring's current radius, less a 50-pixel margin.
            ufos.retainAll(game.flyingUfos());
            for (Entity ufo : ufos) {
                assertTrue(ufo.getPosition().distanceTo(centre) > radius - 50);
            }
        }
        // The last radius read before the blast ended must exceed half the screen height.
        assertTrue(radius > AppContext.SCREEN_HEIGHT / 2);
        // The score must be at least 5 for each UFO that left the flying list; it can be higher,
        // because other kills also score.
        assertTrue(AppContext.getGameState().getScore() >= 5 * (count - ufos.size()));
        assertTrue(Game.sessionM().contains("action: DropBomb"));
    }
}
