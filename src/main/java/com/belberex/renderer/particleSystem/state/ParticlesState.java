/*
 * Simulates and draws one particle emitter described by a ParticleModel obtained from the texture
 * manager. Particles come from a static pool and are drawn through a static buffer shared by all
 * emitters, so initPool must run before any instance emits or draws. Each loop call ages, moves
 * and frees particles and may emit one, and draw then batches the survivors into the shared
 * buffer.
 */
package com.belberex.renderer.particleSystem.state;

import com.belberex.core.Core;
import com.belberex.core.objectsPool.IObjectBuilder;
import com.belberex.core.objectsPool.ObjectsPool;
import com.belberex.log.Log;
import com.belberex.math.Matrix;
import com.belberex.math.Point;
import com.belberex.renderer.particleSystem.ParticlesPatchBuffer;
import com.belberex.renderer.particleSystem.model.ParticleModel;
import com.belberex.utils.list.FastList;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

public final class ParticlesState
{
  private static ObjectsPool         ms_particlesPool;
  private static ParticlesPatchBuffer ms_drawBuffer;
  private ParticleModel              m_model;
  private float                      m_partTime;
  private float                      m_timeLeft;
  private Matrix                     m_matrix  = new Matrix();
  private Point                      m_pos     = new Point();
  private boolean                    m_emitting = false;
  private FastList<Particle>         m_particles = new FastList<Particle>();
  private ArrayList<IParticleStateListener> m_listeners = new ArrayList<IParticleStateListener>();

  public ParticlesState( String fileName )
  {
    m_model = Core.getTextureManager().getParticleModel( fileName );
    // Seconds between emissions, so 20 per second gives 0.05; a count of zero makes this float
    // division infinite.
    m_partTime = 1.0f / m_model.getCountPerSecond();
  }

  public void addListener( IParticleStateListener l )
  {
    m_listeners.add( l );
  }

  public void removeListener( IParticleStateListener l )
  {
    m_listeners.remove( l );
  }

  public void setEmitting( boolean emitting )
  {
    m_emitting = emitting;
  }

  public void setTransform( Matrix m )
  {
    m_matrix.copyFrom( m );
  }

  /**
   * Emits countPerSecond particles at once at the transform's current position, whatever
   * m_emitting is.
   */
  public void makeBlast()
  {
    m_matrix.copyPosition( m_pos );
    for( int i = 0; i < m_model.getCountPerSecond(); ++i )
    {
      emitParticle();
    }
  }

  public void loop( float dt )
  {
    m_matrix.copyPosition( m_pos );
    if( m_emitting )
    {
      m_timeLeft -= dt;
      // At most one particle is emitted per call and the deficit carries over: with m_partTime
      // 0.05 and m_timeLeft 0, a dt of 0.12 leaves -0.07 after emitting, so the next call emits
      // again.
      if( m_timeLeft <= 0 )
      {
        m_timeLeft += m_partTime;
        emitParticle();
      }
    }

    Particle curr = m_particles.getHead();
    // Remembered so listeners fire only on the call in which the list goes from non-empty to
    // empty, not on every later empty frame.
    boolean hasParticles = curr != null;
    while( curr != null )
    {
      if( !moveParticle( curr, dt ) )
      {
        // The successor is read before curr is unlinked and handed back to the pool.
        Particle next = (Particle)curr.getNext();
        m_particles.remove( curr );
        ms_particlesPool.free( curr );
        curr = next;
      }
      else
      {
        curr = (Particle)curr.getNext();
      }
    }
    if( hasParticles && m_particles.getHead() == null )
    {
      for( IParticleStateListener l : m_listeners )
      {
        l.onParticlesDisappeared();
      }
    }
  }

  private boolean moveParticle( Particle curr, float dt )
  {
    boolean alive;
    curr.m_currLife -= dt;
    if( curr.m_currLife <= 0 )
    {
      alive = false;
    }
    else
    {
      // Normalized age from 0 at birth to 1 at death; maxLife 2 with 0.5 left gives 0.75.
      float t = 1.0f - curr.m_currLife / curr.m_maxLife;
      curr.m_alpha = m_model.calcColorAndAlpha( t, curr.m_color );
      curr.m_size = m_model.calcSize( t ) * curr.m_sizeScale;

      // Gravity builds up its own velocity, acting on y only, on top of the fixed launch velocity.
      curr.m_gravityVel += curr.m_gravity * dt;
      curr.m_pos.y += curr.m_gravityVel * dt;
      curr.m_angle += curr.m_angleSpeed * dt;

      curr.m_pos.x += curr.m_vel.x * dt;
      curr.m_pos.y += curr.m_vel.y * dt;
      alive = true;
    }
    return(alive);
  }

  private void emitParticle()
  {
    // Pooled particles are reused, so every motion field is reset here, including m_gravityVel;
    // colour, alpha and size are set by the next moveParticle.
    Particle p = (Particle)ms_particlesPool.create();
    p.m_pos.x = m_model.calcPosX() + m_pos.x;
    p.m_pos.y = m_model.calcPosY() + m_pos.y;
    p.m_maxLife = m_model.calcLifeTime();
    p.m_currLife = p.m_maxLife;
    p.m_sizeScale = m_model.calcSizeScale();
    p.m_gravity = m_model.calcGravity();
    p.m_gravityVel = 0;
    p.m_angle = m_model.calcAngle();
    p.m_angleSpeed = m_model.calcAngleSpeed();
    m_model.calcVelocity( p.m_vel );
    m_particles.add( p );
  }

  public void draw( GL10 gl )
  {
    Particle curr = m_particles.getHead();
    while( curr != null )
    {
      ms_drawBuffer.addParticle( curr.m_pos, curr.m_size, curr.m_angle, curr.m_color,
        curr.m_alpha );
      curr = (Particle)curr.getNext();
    }

    // Particles were only queued above; this model's texture and blend mode are applied before the
    // shared buffer is drawn.
    Core.getTextureManager().bindTexture( m_model.getTexture() );
    m_model.getBlendMode().apply( gl );
    ms_drawBuffer.draw( gl );
  }

  /**
   * Returns every particle to the pool without notifying listeners, continuing with the item
   * FastList.remove returns.
   */
  public void freeAllParticles()
  {
    Particle p = m_particles.getHead();
    while( p != null )
    {
      ms_particlesPool.free( p );
      p = m_particles.remove( p );
    }
  }

  /**
   * Must run once before any ParticlesState emits or draws; the builder asks the pool to grow in
   * steps of 100.
   */
  public static void initPool()
  {
    ms_particlesPool = new ObjectsPool( new IObjectBuilder()
      {
        @Override
        public Object create()
        {
          return new Particle();
        }

        @Override
        public int getGrowthSize()
        {
          return(100);
        }
      } );

    ms_drawBuffer = new ParticlesPatchBuffer();
  }

  public static void traceParticles()
  {
    Log.info( "free particles: %d", ms_particlesPool.freeObjects() );
    Log.info( "total particles: %d", ms_particlesPool.totalObjects() );
  }
}
