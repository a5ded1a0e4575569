package com.belberex.geom;

import com.belberex.math.Point;
import com.belberex.math.UMath;

public class Rectangle {
	private float m_x;
	private float m_y;
	private float m_width;
	private float m_height;

	public Rectangle(float x, float y, float width, float height) {
		m_x = x;
		m_y = y;
		m_width = width;
		m_height = height;
	}

	public Rectangle() {
		this(0f, 0f, 0f, 0f);
	}

	public Rectangle(float width, float height) {
		this(0f, 0f, width, height);
	}

	public float left() {
		return m_x;
	}

	public float right() {
		return m_x + m_width;
	}

	public float top() {
		return m_y;
	}

	public void top(float value) {
		m_y = value;
	}

	public float bottom() {
		return m_y + m_height;
	}

	public float width() {
		return m_width;
	}

	public float height() {
		return m_height;
	}

	/**
	 * Returns a new rectangle covering both, with rect first shifted by rectPosition, e.g. (0, 0,
	 * 10, 10) and a 5x5 rect at (8, 8) give (0, 0, 13, 13). This rectangle is unchanged.
	 */
	public Rectangle union(Rectangle rect, Point rectPosition) {
		float newLeft = Math.min(left(), rect.left() + rectPosition.x);
		float newTop = Math.min(top(), rect.top() + rectPosition.y);
		float newRight = Math.max(right(), rect.right() + rectPosition.x);
		float newBottom = Math.max(bottom(), rect.bottom() + rectPosition.y);

		return new Rectangle(newLeft, newTop, newRight - newLeft, newBottom - newTop);
	}

	/**
	 * Scales edges by scaleX and scaleY.
	 *
	 * @return new Rectangle with scaled values
	 */
	public Rectangle scale(float scaleX, float scaleY) {
		// Position is scaled along with size, and a negative scale flips the edges into a negative
		// width or height.
		float newLeft = left() * scaleX;
		float newTop = top() * scaleY;
		float newRight = right() * scaleX;
		float newBottom = bottom() * scaleY;
		return new Rectangle(newLeft, newTop, newRight - newLeft, newBottom - newTop);
	}

	/**
	 * Check if point is inside the rectangle, also return true if on the edge
	 *
	 * @param x coordinate where to check
	 * @param y coordinate where to check
	 * @return true if point is inside the rectangle or on the edge, false otherwise
	 */
	public boolean contains(float x, float y) {
		// inRange accepts its bounds in either order, so a rectangle with negative width or height
		// still tests correctly.
		return UMath.inRange(x, left(), right()) && UMath.inRange(y, top(), bottom());
	}

	public Rectangle copy() {
		return new Rectangle(m_x, m_y, m_width, m_height);
	}
}
