// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not served by Maven Central: the creative material of an ad (a type the tree's NativeAdInfo names).
package com.bytedance.msdk.core;

public class AdMaterial {
}
