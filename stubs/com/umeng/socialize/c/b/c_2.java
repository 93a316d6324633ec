// Stand-in for the Umeng share SDK (com.umeng.umsdk:share-core), not served by Maven Central: its obfuscated cache settings class c.b.c, which the app's own a_2 in this package uses.
package com.umeng.socialize.c.b;

/** {@code d}: the cache directory path that {@code a_2.a()} sets and reads. */
public class c_2 {
    public static String d = "";
}
