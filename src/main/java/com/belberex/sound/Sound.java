/*
 * Wraps one sound asset file and its id inside a SoundPool; calling reLoad again with a new pool
 * replaces the id.
 */
package com.belberex.sound;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import com.belberex.log.Log;

import java.io.IOException;

public class Sound
{
	private String m_fileName;
	private int m_id;
	
	public Sound(String fileName)
	{
		m_fileName = fileName;
	}
	
	public boolean reLoad(SoundPool pool, Context context)
	{
		AssetFileDescriptor fd;
		try
		{
			fd = context.getAssets().openFd(m_fileName);
		} catch (IOException e)
		{
			Log.error("can't open sound file: %s", m_fileName);
			return false;
		}
		
		// Loads with priority 1. SoundPool.load returns 0 when it fails, and the check below turns
		// that into false.
		m_id = pool.load(fd, 1);
		// The pool keeps its own copy of the descriptor.
		try
		{
			fd.close();
		} catch (IOException e)
		{
		}
		
		if( m_id == 0)
		{
			Log.error("can't load sound: %s", m_fileName);
			return false;
		}
		else
			return true;
	}
	
	public int getId()
	{
		return m_id;
	}
}
