package tooltip;

import com.app.hubert.guide.model.HighLight;

/**
 * A tip shown next to a highlighted view; it knows the highlight it belongs to.
 */
public class TipView {

    public HighLight highLight;
}
