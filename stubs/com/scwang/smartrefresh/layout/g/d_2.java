// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout), not served by Maven Central: its obfuscated OnRefreshListener g.d.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.a.j;

/** Called when a refresh starts: {@code a(layout)} (onRefresh). */
public interface d_2 {
    void a(j refreshLayout);
}
