// Stand-in for the push SDK (com.belnovex.android), which the registry does not serve.
package com.belnovex.android;

/**
 * The SDK's key and tag names. Here each name is its own method name, except the algorithm
 * names, the id format and the preferences file name, which must be real values.
 */
public class FPConstants {
    private static final FPConstants INSTANCE = new FPConstants();

    /** Whether the SDK may keep its data in files. */
    public static boolean fileAccessEnabled = true;

    public static FPConstants getInstance() {
        return INSTANCE;
    }

    public String ak() { return "ak"; }
    public String apr() { return "apr"; }
    public String avc() { return "avc"; }
    public String avn() { return "avn"; }
    public String cc() { return "cc"; }
    public String cd() { return "cd"; }
    public String cm() { return "cm"; }
    public String dak() { return "dak"; }
    public String dapr() { return "dapr"; }
    public String davc() { return "davc"; }
    public String davn() { return "davn"; }
    public String dcc() { return "dcc"; }
    public String dcmi() { return "dcmi"; }
    public String dcmird() { return "dcmird"; }
    public String ddt() { return "ddt"; }
    public String dfpv() { return "dfpv"; }
    public String di() { return "di"; }
    public String diei() { return "diei"; }
    public String dpr() { return "dpr"; }
    public String dsv() { return "dsv"; }
    public String dt() { return "dt"; }
    public String dti() { return "dti"; }
    public String dtn() { return "dtn"; }
    public String dtz() { return "dtz"; }
    public String era() { return "RSA"; }
    public String erap() { return "RSA/ECB/PKCS1Padding"; }
    public String esa() { return "SHA-256"; }
    public String fis() { return "%s|%s"; }
    public String fpv() { return "fpv"; }
    public String i() { return "i"; }
    public String iei() { return "iei"; }
    public String pak() { return "pak"; }
    public String pdc() { return "pdc"; }
    public String pdt() { return "pdt"; }
    public String pk() { return "pk"; }
    public String pn() { return "belnovex_prefs"; }
    public String pr() { return "pr"; }
    public String psk() { return "psk"; }
    public String pti() { return "pti"; }
    public String segd() { return "segd"; }
    public String segid() { return "segid"; }
    public String sv() { return "sv"; }
    public String ti() { return "ti"; }
    public String tn() { return "tn"; }
    public String tz() { return "tz"; }
    public String xak() { return "xak"; }
    public String xakatr() { return "xakatr"; }
    public String xfp() { return "xfp"; }
    public String xix() { return "xix"; }
    public String xml() { return "xml"; }
    public String xos() { return "xos"; }
    public String xosn() { return "xosn"; }
    public String xpkg() { return "xpkg"; }
    public String xsk() { return "xsk"; }
    public String xtk() { return "xtk"; }
}
