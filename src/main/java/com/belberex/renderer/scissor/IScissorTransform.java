/*
 * Maps a scissor rectangle into another coordinate space.
 */
package com.belberex.renderer.scissor;

import com.belberex.geom.Rectangle;

public interface IScissorTransform
{
  public Rectangle transform( Rectangle rect );
}
