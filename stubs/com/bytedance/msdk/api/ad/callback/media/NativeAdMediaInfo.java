// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not served by Maven Central: media info of a native ad (a type the tree's NativeAdInfo names).
package com.bytedance.msdk.api.ad.callback.media;

public class NativeAdMediaInfo {
}
