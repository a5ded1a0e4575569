/*
 * Caches textures, movie frames, fonts and particle models by file name, loading each on its first
 * request through the application context. Textures are guarded by a lock on their map. They are
 * uploaded at once when a GL context has been set, and otherwise on first bind.
 * invalidateResources re-uploads every cached texture into the current context.
 */
package com.belberex.renderer.texture;

import android.content.Context;

import com.belberex.core.eventBus.EventBus;
import com.belberex.core.events.GlobalTimerQueryResetEvent;
import com.belberex.renderer.font.Font;
import com.belberex.renderer.movie.MovieFrames;
import com.belberex.renderer.particleSystem.model.ParticleModel;

import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

public class TextureManager
{
  private GL10                             m_gl;
  private Context                          m_appContext;
  private final HashMap < String, Texture > m_texturesMap  = new HashMap < String, Texture >();
  private HashMap < String, MovieFrames >   m_framesMap    = new HashMap < String, MovieFrames >();
  private HashMap < String, Font >          m_fontsMap     = new HashMap < String, Font >();
  private HashMap < String, ParticleModel > m_particlesMap = new HashMap < String, ParticleModel >();

  public TextureManager( Context appContext )
  {
    m_appContext = appContext;
  }

  /**
   * Used for uploads in getTexture, bindTexture and invalidateResources; until it is set,
   * getTexture skips the upload.
   */
  public void setGLContext( GL10 gl )
  {
    m_gl = gl;
  }

  public Texture getTexture( String fileName )
  {
    synchronized( m_texturesMap )
    {
      Texture tex = m_texturesMap.get( fileName );
      if( tex == null )
      {
        tex = new Texture( fileName, m_appContext );
        m_texturesMap.put( fileName, tex );
        // Without a GL context the upload waits until bind; after an upload a
        // GlobalTimerQueryResetEvent is dispatched.
        if( m_gl != null )
        {
          tex.validateTexture( m_gl );
          EventBus.instance().dispatchEvent( new GlobalTimerQueryResetEvent() );
        }
      }
      return(tex);
    }
  }

  public MovieFrames getFrames( String fileName )
  {
    MovieFrames frames = m_framesMap.get( fileName );
    if( frames == null )
    {
      frames = MovieFrames.load( fileName, m_appContext );
      // Failed loads are not cached, so a missing file is loaded again on every call.
      if( frames != null )
      {
        m_framesMap.put( fileName, frames );
      }
    }
    return(frames);
  }

  public Font getFont( String fileName )
  {
    Font font = m_fontsMap.get( fileName );
    if( font == null )
    {
      font = Font.load( fileName, m_appContext );
      if( font != null )
      {
        m_fontsMap.put( fileName, font );
      }
    }
    return(font);
  }

  public ParticleModel getParticleModel( String fileName )
  {
    ParticleModel model = m_particlesMap.get( fileName );
    if( model == null )
    {
      model = ParticleModel.load( fileName, m_appContext );
      if( model != null )
      {
        m_particlesMap.put( fileName, model );
      }
    }
    return(model);
  }

  /**
   * Needs setGLContext first; a null texture turns texturing off instead of binding anything.
   */
  public void bindTexture( Texture texture )
  {
    if( texture != null )
    {
      m_gl.glEnable( GL10.GL_TEXTURE_2D );
      texture.bind( m_gl );
    }
    else
    {
      m_gl.glDisable( GL10.GL_TEXTURE_2D );
    }
  }

  public void bindTexture( String fileName )
  {
    bindTexture( getTexture( fileName ) );
  }

  public void invalidateResources()
  {
    synchronized( m_texturesMap )
    {
      // Each texture drops its old id and is uploaded again with the current m_gl, then a single
      // reset event is sent for the whole batch.
      for( String fileName : m_texturesMap.keySet() )
      {
        Texture tex = m_texturesMap.get( fileName );
        tex.releaseGLTexture( m_gl );
        tex.validateTexture( m_gl );
      }
      EventBus.instance().dispatchEvent( new GlobalTimerQueryResetEvent() );
    }
  }
}
