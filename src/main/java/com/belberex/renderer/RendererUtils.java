/*
 * Static OpenGL ES helpers: a letterboxed orthographic viewport, a faded textured quad standing in
 * for a line, a glGetError logger, and the six indices that split a four-vertex quad into two
 * triangles. antiAliasedLine reuses static scratch points and one lazily built patch buffer, so
 * its calls share that state.
 */
package com.belberex.renderer;

import android.opengl.GLU;

import com.belberex.geom.Rectangle;
import com.belberex.log.Log;
import com.belberex.math.Point;
import com.belberex.renderer.vertexBuffer.PatchBuffer;
import com.belberex.renderer.vertexBuffer.VertexBuffer;

import javax.microedition.khronos.opengles.GL10;

public class RendererUtils {
	public static Rectangle setOrthoViewport(GL10 gl,
											 int realWidth, int realHeight,
											 int desiredWidth, int desiredHeight) {
		float w = realWidth;
		float h = realHeight;
		
		// Aspect is height over width for both sizes, so the larger one is relatively taller.
		float realAspect = h/w;
		float desiredAspect = (float)desiredHeight/(float)desiredWidth;
		
		// E.g. real 1080x1920 (1.78) and desired 480x800 (1.67): the screen is taller, so h
		// becomes 1.67*1080 = 1800 and w stays 1080.
		if (realAspect > desiredAspect) {
			h = (int)(desiredAspect*w);
		} else {
			w = (int)(h/desiredAspect);
		}
		
		// Centers the fitted box; with the example above the leftover 120 pixels split into 60
		// above and 60 below.
		Rectangle vpRect = new Rectangle(
				(int)((realWidth - w)/2f),
				(int)((realHeight - h)/2f),
				(int)w, (int)h);
		gl.glViewport((int)vpRect.left(), (int)vpRect.top(), (int)vpRect.width(), (int)vpRect.height());
		
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Bottom is desiredHeight and top 0, so y grows downward and drawing uses desired units
		// whatever the real size.
		gl.glOrthof(0, desiredWidth,
					desiredHeight, 0,
					-1, 1);
		
		return vpRect;
	}
	
	/**
	 * draw simple 2d line [pos1 pos2] with width, where pos1 and pos2 are described in screen coordinates.
	 * Draws a rotated quad with per-end alpha to fade the ends of the line
	 * @param alpha1 fade coef at pos1, 0.0 means totally transparent, 1.0 - opaque
	 * @param alpha2 fade coef at pos2
	 */
	public static void antiAliasedLine(GL10 gl, Point pos1, float alpha1, Point pos2, float alpha2, float width) {
		// One patch suffices because each call overwrites and draws the same quad.
		if (ms_lineBuff == null) {
			ms_lineBuff = new PatchBuffer(1, true);
			ms_lineBuff.setMaxDrawPatches(1);
		}
		
		// With dir = pos2 - pos1 and n its perpendicular of length width/2, the corners are
		// pos1+n, pos1-n, pos2-n, pos2+n, walking around the quad.
		ms_dir.set(pos2);
		ms_dir.subtractIt(pos1);
		
		ms_normal.set(ms_dir);
		ms_normal.rightIt();
		ms_normal.normalizeIt();
		ms_normal.multiplyIt(width/2f);		// here is the half width...
		
		ms_vp1.set(pos1);
		ms_vp2.set(pos1);
		
		ms_vp1.addIt(ms_normal);
		ms_vp2.subtractIt(ms_normal);
		
		ms_vp3.set(ms_vp2);
		ms_vp4.set(ms_vp1);
		
		ms_vp3.addIt(ms_dir);
		ms_vp4.addIt(ms_dir);
		
		VertexBuffer vb = ms_lineBuff.getVertexBuffer();
		// Texture u runs 0 to 1 across the width and v 0 to 1 from pos1 to pos2.
		vb.setPosTex(0, ms_vp1.x, ms_vp1.y, 0f, 0f, 0f);
		vb.setPosTex(1, ms_vp2.x, ms_vp2.y, 0f, 1f, 0f);
		vb.setPosTex(2, ms_vp3.x, ms_vp3.y, 0f, 1f, 1f);
		vb.setPosTex(3, ms_vp4.x, ms_vp4.y, 0f, 0f, 1f);
		
		// White vertices; alpha1 on both pos1 corners and alpha2 on both pos2 corners, so opacity
		// interpolates along the line.
		vb.setColor(0, 1f, 1f, 1f, alpha1);
		vb.setColor(1, 1f, 1f, 1f, alpha1);
		vb.setColor(2, 1f, 1f, 1f, alpha2);
		vb.setColor(3, 1f, 1f, 1f, alpha2);
		
		ms_lineBuff.draw(gl);
	}
	
	/**
	 * return true if there was an error
	 */
	public static boolean printError(GL10 gl, String log) {
		boolean foundError = false;
		// Only one error flag is read and cleared per call; others queued by GL stay for later
		// calls.
		int error = gl.glGetError();
		if (error != GL10.GL_NO_ERROR) {
			Log.warning("%s: %s", log, GLU.gluErrorString(error));
			foundError = true;
		}
		return foundError;
	}
	
	public static void fillSquaredIndexes(VertexBuffer vb) {
		// Triangles 0,1,2 and 0,2,3 share the diagonal from vertex 0 to 2.
		vb.setIndex(0, (short) 0);
		vb.setIndex(1, (short) 1);
		vb.setIndex(2, (short) 2);
		vb.setIndex(3, (short) 0);
		vb.setIndex(4, (short) 2);
		vb.setIndex(5, (short) 3);
	}
	
	/**
	 * Scratch vectors shared by antiAliasedLine so it allocates nothing per call.
	 */
	private static Point ms_dir = new Point();
	private static Point ms_normal = new Point();
	private static Point ms_vp1 = new Point();
	private static Point ms_vp2 = new Point();
	private static Point ms_vp3 = new Point();
	private static Point ms_vp4 = new Point();
	
	private static PatchBuffer ms_lineBuff = null;
}
