/*
 * Planar cubic segment: setSegment fits one Polynomial per axis from end positions, velocities and
 * duration, and computePos evaluates both axes into a caller point.
 */
package com.belberex.math.spline;

import com.belberex.math.Point;

public class Spline {
	public void setSegment(Point pos1, Point vel1, Point pos2, Point vel2, float time) {
		m_x.compute(pos1.x, vel1.x, pos2.x, vel2.x, time);
		m_y.compute(pos1.y, vel1.y, pos2.y, vel2.y, time);
	}
	
	/**
	 * Before any setSegment call both axes evaluate to zero.
	 */
	public void computePos(float time, Point res) {
		res.x = m_x.computePos(time);
		res.y = m_y.computePos(time);
	}
	
	private Polynomial m_x = new Polynomial();
	private Polynomial m_y = new Polynomial();

}
