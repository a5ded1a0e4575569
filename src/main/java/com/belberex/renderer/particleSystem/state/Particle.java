package com.belberex.renderer.particleSystem.state;

import com.belberex.math.Point;
import com.belberex.renderer.color.Color;
import com.belberex.utils.list.ListItem;

/**
 * Pooled list node, so it is reused across emissions. ParticlesState reads and writes its fields
 * directly.
 */
class Particle extends ListItem
{
  Point    m_pos = new Point(); // current position
  Point    m_vel = new Point(); // current speed
  float    m_gravity    = 0.0f; // gravity
  /**
   * Accumulated by m_gravity each frame and added only to y, apart from m_vel.
   */
  float    m_gravityVel = 0.0f; // current gravity velocity
  float    m_angle      = 0.0f; // current angle
  float    m_angleSpeed = 0.0f; // angle speed
  float    m_maxLife; // initial time of life
  float    m_currLife; // current time of life
  float    m_size;
  /**
   * Per-particle factor applied to the model's size curve.
   */
  float    m_sizeScale;
  Color    m_color = new Color( 1.0f, 1.0f, 1.0f );
  float    m_alpha = 1.0f;
}
