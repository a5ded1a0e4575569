package com.belberex.math.line;

import com.belberex.math.Point;

public class Line {
	/**
	 * Frees the native object when this wrapper is garbage collected; destroy runs after
	 * super.finalize().
	 */
	@Override
	protected void finalize() throws Throwable {
		super.finalize();
		destroy();
	}
	
	private native void destroy();
	
	public native void set(Point point1, Point point2);
	
	public native Point getPos1();
	
	public native Point getPos2();
	
	public native Point closestPoint(Point pos);
	
	public native boolean isPointInLineSegment(Point pos);
	
	/**
	 * return true if bullet-like object with center in bullpos and
	 * radius radius is going to hit the line during frame
	 */
	public native boolean checkHitAsBullet(Point bullPos, float bullRadius, Point frameMove);
	
	/**
	 * check if circle intersects the line segment
	 * @param result [out] found intersections
	 * @return false if no intersection points found
	 */
	public native boolean intersectCircle(Point pos, float radius, LineToCircleResult result);
	
	/**
	 * Handle read by the native methods; it starts at 0 and no Java code here assigns it.
	 */
	private int _native_object_ptr = 0;
}
