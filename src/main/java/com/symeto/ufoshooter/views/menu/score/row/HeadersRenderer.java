/*
 * Header row whose NAME, TIME and SCORE labels use ScoreRenderer's column offsets, so the titles
 * line up over the score rows.
 */
package com.symeto.ufoshooter.views.menu.score.row;

import com.belberex.display.layout.align.Alignments;

public class HeadersRenderer extends RowRenderer {

	public HeadersRenderer() {
		addField(ScoreRenderer.NAME_OFFSET, "fonts/status_time.xml", "NAME", Alignments.LEFT);
		addField(ScoreRenderer.TIME_OFFSET, "fonts/status_time.xml", "TIME", Alignments.RIGHT);
		addField(ScoreRenderer.SCORE_OFFSET, "fonts/status_time.xml", "SCORE", Alignments.RIGHT);
	}

}
