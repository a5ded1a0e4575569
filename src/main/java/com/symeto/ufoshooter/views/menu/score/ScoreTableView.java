/*
 * Shows a right-aligned table with a header row and up to MAX_ROWS score rows, starting at an
 * offset. setScores and setOffset only mark the table dirty, and the rows are rebuilt on the next
 * updateLayout. Callers can therefore change both values and lay out once.
 */
package com.symeto.ufoshooter.views.menu.score;

import com.symeto.ufoshooter.views.menu.score.row.HeadersRenderer;
import com.symeto.ufoshooter.views.menu.score.row.ScoreRenderer;
import com.belberex.display.layout.VerticalLayout;
import com.belberex.display.layout.align.Alignments;
import com.belberex.scoresClient.PlayerScore;

import java.util.ArrayList;

public class ScoreTableView extends VerticalLayout
{
    /**
     * ScoreWindow also uses this as the page size for its PageSelector.
     */
    public static final int MAX_ROWS=5;

    private ArrayList<PlayerScore> m_scores;
    private int m_offset=0;
    private boolean m_invalidateTable=false;

    public ScoreTableView()
    {
        super(0,Alignments.RIGHT);
    }

    public void setScores(ArrayList<PlayerScore> scores)
    {
        m_scores = scores;
        m_invalidateTable=true;
    }

    public void setOffset(int offset)
    {
        m_offset = offset;
        m_invalidateTable=true;
    }

    @Override
    public void updateLayout()
    {
        if (m_invalidateTable)
        {
            recreateTable();
            m_invalidateTable=false;
        }
        super.updateLayout();
    }

    private void recreateTable()
    {
        // setScores must have been called before a dirty layout, because m_scores.size() is read
        // here.
        removeAllChildren();
        addChild(new HeadersRenderer());
        int count=0;
        int i=m_offset;
        // Example: with 12 scores and offset 10, only ranks 11 and 12 appear. An offset past the
        // end leaves just the headers.
        while (count<MAX_ROWS && i<m_scores.size())
        {
            // The rank shown is the 1-based position in the whole list, not within the page.
            addChild(new ScoreRenderer(i+1,m_scores.get(i)));
            ++count;
            ++i;
        }
    }
}
