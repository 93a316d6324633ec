// Stand-in for the GroMore mediation SDK (com.bytedance.msdk), not served by Maven Central: what a full-screen ad load reports (a type the tree's FullScreenAdListener names; nothing reads it).
package com.bytedance.msdk.api.model;

public class AdEvent {
}
