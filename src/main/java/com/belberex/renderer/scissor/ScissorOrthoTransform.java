/*
 * Implements the scissor transform by returning the given rectangle as it is, while holding the
 * viewport, display size and ortho size it was built with.
 */
package com.belberex.renderer.scissor;

import com.belberex.geom.Rectangle;
import com.belberex.math.Point;

public class ScissorOrthoTransform implements IScissorTransform
{
  private Rectangle m_viewport;
  private Point     m_displaySize;
  private Point     m_orthoSize;

  public ScissorOrthoTransform( Rectangle viewport, Point displaySize, Point orthoSize )
  {
    m_viewport = viewport;
    m_displaySize = displaySize;
    m_orthoSize = orthoSize;
  }

  @Override
  public Rectangle transform( Rectangle rect )
  {
    return rect;
  }
}
