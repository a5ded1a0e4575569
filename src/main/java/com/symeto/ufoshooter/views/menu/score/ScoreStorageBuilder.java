/*
 * Gives the scores client streams onto files in the app's private Android storage. Both methods
 * print the stack trace and return null rather than throwing when a file can't be opened, so
 * callers must handle null.
 */
package com.symeto.ufoshooter.views.menu.score;

import android.content.Context;

import com.belberex.scoresClient.IScoreFileStorageBuilder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ScoreStorageBuilder implements IScoreFileStorageBuilder
{
    private Context m_context;

    public ScoreStorageBuilder(Context context)
    {
        m_context = context;
    }

    @Override
    public FileInputStream openInput(String fileName)
    {
        // A missing file, as on a first run with no saved scores, yields null here.
        FileInputStream stream = null;
        try {
            stream = m_context.openFileInput(fileName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return stream;
    }

    @Override
    public FileOutputStream openOutput(String fileName)
    {
        // MODE_PRIVATE limits access to the file to this app.
        FileOutputStream stream = null;
        try {
            // An existing file is overwritten, not appended to.
            stream = m_context.openFileOutput(fileName, Context.MODE_PRIVATE);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return stream;
    }
}
