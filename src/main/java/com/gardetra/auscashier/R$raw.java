package com.gardetra.auscashier;

/**
 * Raw resource ids. Resources.openRawResource returns an InputStream that the caller must close.
 */
public final class R$raw {
    public static final int beep = 2131034112;
    public static final int realm_properties = 2131034113;
}
