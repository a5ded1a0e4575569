/*
 * A mutable 2D vector. Methods ending in It change this point, and most of them return it for
 * chaining, while their plain counterparts leave it unchanged and return a new Point. distanceTo
 * works through one static scratch Point that every instance shares.
 */
package com.belberex.math;

import com.belberex.core.objectsPool.stack.IStackObjectBuilder;
import com.belberex.core.objectsPool.stack.ObjectsAllocationStack;

public class Point {
	
	private static Point ms_distCalc = new Point();
	
	public float x;
	public float y;
	
	public Point(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Point() {
		x = 0f;
		y = 0f;
	}

	public Point copy() {
		return new Point(x, y);
	}
	
	/**
	 * Rotates by a quarter turn, e.g. (1, 0) becomes (0, -1).
	 */
	public Point right() {
		return new Point(y, -x);
	}
	
	public Point rightIt() {
		set(y, -x);
		return this;
	}
	
	public void set(Point p) {
		this.x = p.x;
		this.y = p.y;
	}
	
	public void set(float otherX, float otherY) {
		x = otherX;
		y = otherY;
	}

	/**
	 * A zero-length point gives NaN components, both here and in normalizeIt.
	 */
	public Point normalize() {
		float len = length();
		return new Point(x / len, y / len);
	}

	public void normalizeIt() {
		float len = length();
		x /= len;
		y /= len;
	}

	public Point multiply(float t) {
		return new Point(x * t, y * t);
	}
	
	public Point multiplyIt(float t) {
		x *= t;
		y *= t;
		return this;
	}
	
	public float length() {
		return (float) Math.sqrt(x * x + y * y);
	}
	
	public Point subtract(Point pt) {
		return new Point(x - pt.x, y - pt.y);
	}

	public Point subtractIt(Point pt) {
		x -= pt.x;
		y -= pt.y;
		return this;
	}
	
	public float distanceTo(Point pt) {
		ms_distCalc.set(this);
		ms_distCalc.subtractIt(pt);
		return ms_distCalc.length();
	}

	public Point invert() {
		return new Point(-x, -y);
	}

	public Point invertIt() {
		set(-x, -y);
		return this;
	}

	public Point add(Point other) {
		return new Point(x + other.x, y + other.y);
	}

	public Point addIt(Point other) {
		x += other.x;
		y += other.y;
		return this;
	}
	
	public void moveBy(Point dir, float dist) {
		x += dir.x * dist;
		y += dir.y * dist;
	}
	
	public float dot(Point other) {
		return x * other.x + y * other.y;
	}

	/**
	 * The angle lies in [0, pi), so the result is a unit vector whose x is never negative.
	 */
	public void setRandomVector() {
		float angle = (float) (Math.random() * Math.PI);
		x = (float) Math.sin(angle);
		y = (float) Math.cos(angle);
	}
	
	/**
	 * Returns [x, y]
	 */
	@Override
	public String toString() {
		return String.format("[%f, %f]", x, y);
	}

	/**
	 * The builder makes zeroed points, and init leaves the fields untouched.
	 */
	public static ObjectsAllocationStack<Point> createAllocationStack(int initSize) {

		return new ObjectsAllocationStack<>(initSize, new IStackObjectBuilder<Point>() {

			@Override
			public Point create() {
				return new Point();
			}

			@Override
			public void init(Point object) {
			}
		});
	}

	/**
	 * Treats this point as a surface normal: the component of vector along it is negated and the
	 * tangent component is kept, e.g. normal (0, 1) and vector (1, -1) give (1, 1).
	 */
	public Point reflect(Point vector) {
		Point norm = normalize();
		Point right = norm.invert().right();

		float normLen = -norm.dot(vector);
		float rightLen = right.dot(vector);

		norm.multiplyIt(normLen);
		right.multiplyIt(rightLen);

		return norm.add(right);
	}
}
