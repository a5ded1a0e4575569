/*
 * One leaderboard row: rank, name, formatted play time and score, placed at shared column offsets.
 * The rank uses the header font and is right-aligned at x 0, left of the name column.
 */
package com.symeto.ufoshooter.views.menu.score.row;

import com.belberex.display.layout.align.Alignments;
import com.belberex.scoresClient.PlayerScore;
import com.belberex.utils.UTime;

public class ScoreRenderer extends RowRenderer {

	/**
	 * Column anchors, also read by HeadersRenderer; changing one moves both the header and every
	 * score row.
	 */
	public static final float	NAME_OFFSET		= 10;
	public static final float	TIME_OFFSET		= 230;
	public static final float	SCORE_OFFSET	= 300;

	public ScoreRenderer(int place, PlayerScore score) {
		addField(0, "fonts/status_time.xml", Integer.toString(place), Alignments.RIGHT);
		addField(NAME_OFFSET, "fonts/status_help_font.xml", score.getName(), Alignments.LEFT);
		addField(TIME_OFFSET, "fonts/status_help_font.xml", UTime.timeFormat(score.getTime()), Alignments.RIGHT);
		addField(SCORE_OFFSET, "fonts/status_help_font.xml", Integer.toString(score.getScore()), Alignments.RIGHT);
	}

}
