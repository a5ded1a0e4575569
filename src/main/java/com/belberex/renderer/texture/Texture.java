/*
 * Loads an asset image as an OpenGL texture, reading its size at construction and uploading it
 * lazily. validateTexture creates the GL texture whenever no id is held and stretches sides that
 * are not powers of two. bind validates and then binds. releaseGLTexture drops the id so that the
 * next validate uploads again.
 */
package com.belberex.renderer.texture;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLUtils;

import com.belberex.log.Log;
import com.belberex.renderer.RendererUtils;
import com.belberex.utils.UBitmap;
import com.belberex.utils.UBits;

import javax.microedition.khronos.opengles.GL10;

public class Texture
{
  private Context m_context;
  private int     m_width;
  private int     m_height;
  private int[]   m_id = null;
  private String  m_fileName;

  /**
   * Decodes the bitmap only to record its size and then recycles it; a missing asset leaves both
   * sides at 0.
   */
  Texture( String fileName, Context context )
  {
    m_fileName = fileName;
    m_context = context;
    Bitmap bitmap = UBitmap.loadAssetsBitmap( m_fileName, m_context );
    if( bitmap != null )
    {
      m_width = bitmap.getWidth();
      m_height = bitmap.getHeight();
      bitmap.recycle();
    }
  }

  public boolean validateTexture( GL10 gl )
  {
    boolean loaded = false;
    if( m_id == null )
    {
      Bitmap bitmap = UBitmap.loadAssetsBitmap( m_fileName, m_context );
      if( bitmap != null )
      {
        boolean scale = false;
        int scaledWidth = m_width;
        int scaledHeight = m_height;
        // A side whose bit count is not one is not a power of two, so it is replaced by its
        // hiBitMask shifted left one; m_width and m_height keep the unscaled size.
        if( UBits.bitsCount( m_width ) != 1 )
        {
          scale = true;
          scaledWidth = UBits.hiBitMask( m_width ) << 1;
        }
        if( UBits.bitsCount( m_height ) != 1 )
        {
          scale = true;
          scaledHeight = UBits.hiBitMask( m_height ) << 1;
        }

        if( scale )
        {
          Bitmap scaled = Bitmap.createScaledBitmap( bitmap, scaledWidth, scaledHeight, true );
          bitmap.recycle();
          bitmap = scaled;
        }

        m_id = new int[1];
        gl.glGenTextures( 1, m_id, 0 );
        RendererUtils.printError( gl, "can't gen texture" );
        gl.glBindTexture( GL10.GL_TEXTURE_2D, m_id[0] );
        RendererUtils.printError( gl, "can't bind texture" );
        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR );
        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR );
        gl.glTexParameterf( GL10.GL_TEXTURE_2D,
          GL10.GL_TEXTURE_WRAP_S,
          GL10.GL_CLAMP_TO_EDGE );
        gl.glTexParameterf( GL10.GL_TEXTURE_2D,
          GL10.GL_TEXTURE_WRAP_T,
          GL10.GL_CLAMP_TO_EDGE );
        GLUtils.texImage2D( GL10.GL_TEXTURE_2D, 0, bitmap, 0 );
        RendererUtils.printError( gl, "tex image fail" );
        bitmap.recycle();
        loaded = true;
      }
    }
    // True only when this call uploaded; false if an id is already held or the asset failed to
    // load.
    return(loaded);
  }

  public int getWidth()
  {
    return(m_width);
  }

  public int getHeight()
  {
    return(m_height);
  }

  void bind( GL10 gl )
  {
    validateTexture( gl );
    if( m_id != null )
    {
      gl.glBindTexture( GL10.GL_TEXTURE_2D, m_id[0] );
    }
    else
    {
      // Binding 0 leaves no texture bound when loading failed.
      gl.glBindTexture( GL10.GL_TEXTURE_2D, 0 );
    }
    RendererUtils.printError( gl, "can't apply texture" );
  }

  /**
   * Only forgets the id without any GL call, so the next validateTexture generates and uploads a
   * fresh one.
   */
  void releaseGLTexture( GL10 gl )
  {
    Log.info( "invalidate texture: %s", m_fileName );
    m_id = null;
  }
}
