/*
 * A 4x4 float matrix in the column-major layout used by android.opengl.Matrix, set up as a 2D
 * transform and then combined, inverted or applied to points through that class.
 */
package com.belberex.math;

public class Matrix {
	private float[] m_array;
	
	public Matrix() {
		m_array = new float[16];
	}
	
	public float[] getArray() {
		return m_array;
	}

	public void copyFrom(Matrix matrix) {
		System.arraycopy(matrix.m_array, 0, m_array, 0, 16);
	}

	/**
	 *
	 * Treats matrix as 2D transform matrix. Therefore z-axis related transforms area ignored.
	 *
	 * @param rotation in degrees
	 */
	public void setTransform2D(float posX, float posY, float scaleX, float scaleY, float rotation) {
		m_array[0] = scaleX;
		m_array[1] = 0f;
		m_array[2] = 0f;
		m_array[3] = 0f;

		m_array[4] = 0f;
		m_array[5] = scaleY;
		m_array[6] = 0f;
		m_array[7] = 0f;

		m_array[8] = 0f;
		m_array[9] = 0f;
		m_array[10] = 1f;
		m_array[11] = 0f;

		m_array[12] = posX;
		m_array[13] = posY;
		m_array[14] = 0f;
		m_array[15] = 1f;

		// Rotation overwrites the scale entries, e.g. 90 degrees with unit scale sets [1] to -1
		// and [4] to 1, so point (1, 0) maps to (0, -1).
		if (rotation != 0f) {
			float angle = UMath.deg2rad(rotation);
			float c = (float) Math.cos(angle);
			float s = (float) Math.sin(angle);

			m_array[0] = c * scaleX;
			m_array[1] = -s * scaleX;
			m_array[4] = s * scaleY;
			m_array[5] = c * scaleY;
		}
	}

	public void copyPosition(Point pos) {
		pos.x = m_array[12];
		pos.y = m_array[13];
	}

	public void setPosition(Point pos) {
		m_array[12] = pos.x;
		m_array[13] = pos.y;
	}

	/**
	 * The point gets w of 1, so the translation in [12] and [13] is applied.
	 */
	public Point multiplyPoint(Point p) {
		final float[] v = { p.x, p.y, 0f, 1f };
		final float[] res = new float[4];

		android.opengl.Matrix.multiplyMV(res, 0, m_array, 0, v, 0);

		return new Point(res[0], res[1]);
	}

	public Matrix invert() {
		Matrix result = new Matrix();
		// Returns null when invertM reports that the matrix cannot be inverted.
		boolean success = android.opengl.Matrix.invertM(result.m_array, 0, getArray(), 0);
		if (!success) {
			result = null;
		}
		return result;
	}

	/**
	 * Result holds this times otherMatrix, so otherMatrix acts on a point first.
	 */
	public void multiply(Matrix otherMatrix, Matrix result) {
		android.opengl.Matrix.multiplyMM(result.m_array, 0, m_array, 0, otherMatrix.m_array, 0);
	}
}
