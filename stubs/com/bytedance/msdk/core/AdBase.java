// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not served by Maven Central: the base of a loaded ad (the tree's NativeAdInfo extends it).
package com.bytedance.msdk.core;

public interface AdBase {
}
