// Stand-in for NewbieGuide (com.app.hubert.guide), not served by Maven Central: its obfuscated highlight b_2 (the shape of a highlighted area).
package com.app.hubert.guide.c;

public class b_2 {
    public enum a_2 {
        ROUND_RECTANGLE
    }
}
