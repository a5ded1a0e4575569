/*
 * Output holder for Line.intersectCircle: two preallocated points, each with its own validity
 * flag. The getters hand out the held Point objects themselves, so the writer fills them in place.
 */
package com.belberex.math.line;

import com.belberex.math.Point;

public class LineToCircleResult {
	private Point m_first = new Point();
	private Point m_second = new Point();
	private boolean m_firstValid;
	private boolean m_secondValid;
	
	public Point getFirst() { return m_first; }
	public Point getSecond() { return m_second; }
	
	public boolean isFirstValid() { return m_firstValid; }
	public void setFirstValid(boolean firstValid) { this.m_firstValid = firstValid; }
	
	public boolean isSecondValid() { return m_secondValid; }
	public void setSecondValid(boolean secondValid) { this.m_secondValid = secondValid; }
	
	/**
	 * True when either flag is set; both false means no intersection point was recorded.
	 */
	public boolean isValid() {
		return isFirstValid() ||
				isSecondValid();
	}
}
