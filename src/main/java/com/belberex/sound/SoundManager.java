/*
 * Loads sound assets into one SoundPool, keyed by file name, and plays them unless the
 * sound_enabled config variable is 0. reloadSounds replaces the pool and loads every stored Sound
 * into the new one. Ids returned earlier by loadSound then no longer match the new pool, but
 * playEffect still works because it looks sounds up by name.
 */
package com.belberex.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.belberex.core.config.Config;
import com.belberex.core.config.Variable;
import com.belberex.log.Log;

import java.util.HashMap;
import java.util.Iterator;

public class SoundManager
{
	//load----------------------------------
	private Context m_context;
	private Variable m_soundEnabled;
	
	//pool----------------------------------
	private static final int MAX_STREAMS = 8;
	private SoundPool m_pool;
	private HashMap<String, Sound> m_loadedMap = new HashMap<String, Sound>();
	
	public SoundManager(Context c)
	{
		m_pool = new SoundPool (MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		m_context = c;
		
		m_soundEnabled = Config.instance().getVar("sound_enabled", "1");
	}
	
	/**
	 * Returns the pool id, or 0 when the file is already in the map or failed to load; files that
	 * fail to load are not stored.
	 */
	public int loadSound(String fileName)
	{
		if(m_loadedMap.get(fileName)!=null)
		{
			Log.warning("sound already loaded: %s", fileName);
			return 0;
		}
		
		Sound sound = new Sound(fileName);
		if( sound.reLoad(m_pool, m_context))
		{
			m_loadedMap.put(fileName, sound);
			return sound.getId();
		}
		else
		{
			
			return 0;
		}
		
	}

	public void playEffect(String fileName, boolean loop)
	{
		if(m_soundEnabled.getValue() == 0.0f)
			return;
		
		Sound sound = m_loadedMap.get(fileName);
		if(sound == null)
		{
			Log.error("sound not loaded: %s", fileName);
			return;
		}
		// Plays at full volume on both channels with priority 0 and rate 1; a loop count of -1
		// repeats until stopped, and 0 plays once.
		m_pool.play(sound.getId(), 1.0f, 1.0f, 0, (loop ? -1:0), 1.0f);
	}
	
	public void reloadSounds()
	{
		m_pool.release();
		m_pool = new SoundPool (MAX_STREAMS, AudioManager.STREAM_MUSIC, 0);
		
		Iterator<String> it = m_loadedMap.keySet().iterator();
		while (it.hasNext())
		{
			String fileName = it.next();
			Sound snd = m_loadedMap.get(fileName);
			// The result isn't checked, so a sound that fails here stays in the map.
			snd.reLoad(m_pool, m_context);
		}
	}
	
}
