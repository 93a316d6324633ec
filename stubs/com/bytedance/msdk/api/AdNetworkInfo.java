// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not served by Maven Central: the network side of a native ad (a type the tree's NativeAdInfo names; nothing reads it).
package com.bytedance.msdk.api;

public class AdNetworkInfo {
}
