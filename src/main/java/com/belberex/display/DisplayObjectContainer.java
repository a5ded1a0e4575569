/*
 * Display node that owns an ordered child list and forwards loop, draw, bounds and matrix
 * invalidation to its children. Adding a child detaches it from any previous parent and marks its
 * cached matrix stale. The container draws nothing itself and relies on each child loading its own
 * world matrix.
 */
package com.belberex.display;

import com.belberex.display.iterators.IChildIterator;
import com.belberex.geom.Rectangle;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public class DisplayObjectContainer extends DisplayObject {

	private ArrayList<DisplayObject> m_children = new ArrayList<DisplayObject>();

	@Override
	public float getWidth() {
		final Rectangle r = getBounds();
		return r.width();
	}

	@Override
	public float getHeight() {
		final Rectangle r = getBounds();
		return r.height();
	}

	@Override
	public void setWidth(float value) {
		// Uses unscaled bounds so the result is absolute: children spanning 50 wide with
		// setWidth(100) give scaleX 2.
		final Rectangle r = getUnscaledBounds();
		scaleX(value / r.width());
	}

	@Override
	public void setHeight(float value) {
		final Rectangle r = getUnscaledBounds();
		scaleY(value / r.height());
	}

	public void addChild(DisplayObject child) {
		prepareChildToAdd(child);
		m_children.add(child);
		child.m_parent = this;
	}

	public void addChildAt(DisplayObject child, int index) {
		prepareChildToAdd(child);
		// If child was already here, prepareChildToAdd removed it first, so index counts the list
		// without it.
		m_children.add(index, child);
		child.m_parent = this;
	}

	private void prepareChildToAdd(DisplayObject child) {
		if (child == this) {
			throw new RuntimeException("Can't add self to self");
		}

		// Also true when the old parent is this container, so re-adding moves the child to the new
		// position.
		if (child.m_parent != null) {
			child.m_parent.removeChild(child);
		}

		// The child's cached world matrix was built under the old parent.
		child.invalidateMatrix();
	}
	
	public void removeChild(DisplayObject child) {
		m_children.remove(child);
		child.m_parent = null;
	}

	public void removeAllChildren() {
		for (DisplayObject child : m_children) {
			child.m_parent = null;
		}
		m_children.clear();
	}

	public int numChildren() {
		return m_children.size();
	}

	public DisplayObject getChildAt(int index) {
		return m_children.get(index);
	}

	/**
	 * Cascades down the subtree, because each child's world matrix includes this one.
	 */
	protected void invalidateMatrix() {
		super.invalidateMatrix();
		for (DisplayObject child : m_children) {
			child.invalidateMatrix();
		}
	}

	@Override
	public void loop(float time) {
		// Size is re-read on each step, so children appended during the loop are also updated. A
		// child that left during its loop shifted the next one into its index, which is not skipped.
		for (int i = 0; i < m_children.size(); i++) {
			final DisplayObject child = m_children.get(i);
			child.loop(time);
			if (child.m_parent != this)
				i--;
		}
	}

	@Override
	public Rectangle getBounds() {
		final Rectangle res = getUnscaledBounds();
		return res.scale(scaleX(), scaleY());
	}

	private Rectangle getUnscaledBounds() {
		Rectangle res = new Rectangle();
		for (DisplayObject child : m_children) {
			// Child bounds already include the child's scale; this container's scale is applied
			// later in getBounds.
			res = res.union(child.getBounds(), child.getPosition());
		}
		return res;
	}

	@Override
	protected void drawLayout(GL10 gl) {
		for (DisplayObject child : m_children) {
			child.draw(gl);
		}
	}
	
	public final void iterateChildrenInDepth(IChildIterator iterator){
		for(int i = 0; i < m_children.size(); i++){
			final DisplayObject child = m_children.get(i);
			// Pre-order walk; returning false skips that child's descendants but not its siblings.
			if(iterator.processChild(child)){			
				if(child instanceof DisplayObjectContainer){
					((DisplayObjectContainer)child).iterateChildrenInDepth(iterator);
				}
			}
		}
	}
	
	public void setChildIndex(DisplayObject object, int index){
		// index is taken in the list after the removal.
		m_children.remove(object);
		m_children.add(index, object);
	}
}
