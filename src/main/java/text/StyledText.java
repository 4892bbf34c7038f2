/*
 * Holds a text together with start and end offsets and a FaceDetectItem style, exposed through the
 * TextSequence interface.
 */
package text;

import app.model.FaceDetectItem;

import app.ui.util.DisplayUtils;

import app.text.TextSequence;

public final class StyledText implements TextSequence {

    public final CharSequence text;

    public final int start;

    public final int end;

    public final FaceDetectItem style;

    public StyledText(final String input, final int start, final int end, final FaceDetectItem style) {
        
        // Only input is checked; start, end and style are stored as given, so callers keep the
        // range valid.
        DisplayUtils.checkParameterNotNull(input, "input");
        this.text = input;
        this.start = start;
        this.end = end;
        this.style = style;
    }
}
