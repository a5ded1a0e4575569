/*
 * Moves a UFO along a chain of spline segments and fires bullets at random intervals. Whenever the
 * elapsed time reaches the current segment's length, loop picks a random target and velocity and
 * starts a new segment from the previous end point and velocity. It then samples the spline every
 * frame and tilts the slope toward 1 or 0 by horizontal direction, while a countdown spawns a
 * bullet at the ship's position.
 */
package com.symeto.ufoshooter.game.entities.ufo.states;

import com.symeto.ufoshooter.game.AppContext;
import com.symeto.ufoshooter.game.entities.ufo.UfoBullet;
import com.symeto.ufoshooter.game.entities.ufo.UfoShip;
import com.belberex.math.Point;
import com.belberex.math.UMath;
import com.belberex.math.spline.Spline;

public class UfoFlyState extends UfoBaseState {
    
    private float m_time = 0;
    private float m_maxTime = 0;
    private Point m_vel = new Point();
    private Point m_pos = new Point();
    
    private Spline m_spline = new Spline();
    
    private Point m_nextPos = new Point();
    private Point m_nextVel = new Point();
    private Point m_currPos = new Point();
    
    private float m_nextShoot;
    
    private final static float SPEED = 100;
    private final static float MIN_SHOOT_TIME = 3;
    private final static float MAX_SHOOT_TIME = 6;
    private final static float BOTTOM_EDGE = 150;
    private final static float SLOPE_SPEED = 1;

    public UfoFlyState(UfoShip ufo) {
        super(ufo);
    }
    
    @Override
    public void enter() {
        super.enter();
        m_vel.x = (float) Math.random();
        m_vel.y = (float) Math.random();
        m_pos.set(ufo().getPosition());
        m_currPos.set(m_pos);
        m_nextShoot = UMath.randomRange(MIN_SHOOT_TIME, MAX_SHOOT_TIME);
        m_time = 0;
        // A zero m_maxTime makes the first loop call build a segment that starts at the ship's
        // current position.
        m_maxTime = 0;
    }

    @Override
    public void loop(float time) {
        super.loop(time);
        m_time += time;
        if (m_time >= m_maxTime) {
            m_nextPos.x = (float) Math.random() * AppContext.SCREEN_WIDTH;
            m_nextPos.y = UMath.randomRange(100, AppContext.SCREEN_HEIGHT - BOTTOM_EDGE);
            m_nextVel.x = (float) Math.random();
            m_nextVel.y = (float) Math.random();
            m_nextVel = m_nextVel.normalize();
            m_nextVel = m_nextVel.multiply(SPEED);
            
            float dist = m_pos.distanceTo(m_nextPos);
            // The overshoot is carried over, so with m_time 2.1 and a 2.0 s segment the new one
            // starts at 0.1 s; length is distance over SPEED, so 300 units give 3 s.
            m_time -= m_maxTime;
            m_maxTime = dist / SPEED;

            // The new segment starts with the old end point and velocity, so adjacent segments
            // meet at the same point with the same velocity.
            m_spline.setSegment(m_pos, m_vel, m_nextPos, m_nextVel, m_maxTime);
            m_pos.set(m_nextPos);
            m_vel.set(m_nextVel);
        }
        float prevPosX = m_currPos.x;
        m_spline.computePos(m_time, m_currPos);
        float dir = m_currPos.x - prevPosX;
        
        float slope = ufo().getSlope();
        if (dir > 0) {
            slope += SLOPE_SPEED * time;
        } else if (dir < 0) {
            slope -= SLOPE_SPEED * time;
        }
        
        ufo().setSlope(UMath.clamp(slope, 0, 1));
        
        ufo().setPosition(m_currPos);
        
        m_nextShoot -= time;
        if (m_nextShoot <= 0) {
            // Adding to the negative remainder carries the overshoot into the next 3 to 6 s wait.
            m_nextShoot += UMath.randomRange(MIN_SHOOT_TIME, MAX_SHOOT_TIME);
            UfoBullet bullet = UfoBullet.create();
            bullet.setPosition(m_currPos);
        }
    }
}
