package com.pelteria.app.huge80sclock.timersetup.util;

/**
 * Look of a TemplateView. Built with defaults only, so the template keeps the colours of its layout.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
