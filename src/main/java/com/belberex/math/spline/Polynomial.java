package com.belberex.math.spline;

public class Polynomial {
	/**
	 * compute cubic polynomial that satisfies conditions:
	 * P(0)=pos1
	 * dP(0)/dt = vel1
	 * P(time)=pos2
	 * dP(time)/dt = vel2
	 * @param time - length of the segment in time
	 */
	public void compute(float pos1, float vel1, float pos2, float vel2, float time) {
		// Value and slope at t=0 come straight from the start conditions.
		m_d = pos1;
		m_c = vel1;
		
		// time must be nonzero. Example: pos 0 to 1, both velocities 0, time 1 gives a=-2, b=3, so
		// P(t)=-2t^3+3t^2.
		m_a = 2f*(pos1 + ((vel1 + vel2)*time)/2f - pos2)/((float)Math.pow(time, 3));
		m_b = (-vel2 - 2f*vel1 - 3f*(pos1-pos2)/time)/time;
	}
	
	public float computePos(float t) {
		return m_a*((float)Math.pow(t, 3.0)) +
				m_b*((float)Math.pow(t, 2.0)) +
				m_c*t +
				m_d;
	}
	
	private float m_a;
	private float m_b;
	private float m_c;
	private float m_d;
}
