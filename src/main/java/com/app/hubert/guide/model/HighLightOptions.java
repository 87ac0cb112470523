package com.app.hubert.guide.model;

import android.view.View;

/**
 * Fields stay null unless set.
 */
public class HighLightOptions {
    public core.HighlightOverlay overlay;
    public tooltip.TipView tip;
    public View.OnClickListener clickListener;

    public static class Builder {
        private HighLightOptions options;

        public Builder() {
            options = new HighLightOptions();
        }

        /**
         * Returns the same instance on every call, so later setTip calls also change options
         * already built.
         */
        public HighLightOptions build() {
            return options;
        }
        public Builder setTip(tooltip.TipView tip) {

            options.tip = tip;
            return this;
        }
    }
}
