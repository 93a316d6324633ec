// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), not served by Maven Central: its obfuscated RefreshLayout interface a.j.
package com.scwang.smartrefresh.layout.a;

/** What refresh listeners call on the layout: {@code c()} finishes the refresh (finishRefresh). */
public interface j {
    j c();
}
