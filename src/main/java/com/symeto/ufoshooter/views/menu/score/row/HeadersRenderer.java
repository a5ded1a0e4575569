package com.symeto.ufoshooter.views.menu.score.row;

/**
 * Column titles placed at ScoreRenderer's offsets so the headers line up with the score rows.
 */
public class HeadersRenderer extends RowRenderer {

	public HeadersRenderer() {
		addField(ScoreRenderer.NAME_OFFSET, "fonts/status_time.xml", "NAME", 0);
		addField(ScoreRenderer.TIME_OFFSET, "fonts/status_time.xml", "TIME", 2);
		addField(ScoreRenderer.SCORE_OFFSET, "fonts/status_time.xml", "SCORE", 2);
	}

}
