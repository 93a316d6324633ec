/*
 * Report payload for an operations ad slot on WalkFragment2. It holds the ad's title, info, id and
 * url, its list position and a fixed type label.
 */
package com.beltevio.module_step;

import com.ralrobex.beltevio_api.bean.AdInfo;

import java.util.HashMap;

class WalkAdTrackParams extends HashMap<String, String> {
    final WalkFragment2 fragment;
    final int position;
    final AdInfo info;

    WalkAdTrackParams(WalkFragment2 fragment, int position, AdInfo info) {
        super();
        this.fragment = fragment;
        this.position = position;
        this.info = info;
        put("path", this.fragment.getPath());
        put("slot_id", "operations");
        put("type", "玩转wd_02豆");
        // Stored as decimal text, e.g. position 3 becomes "3"; info must be non-null because its
        // fields are read below.
        put("position", String.valueOf(this.position));
        put("title_value", this.info.title);
        put("info_value", this.info.info);
        put("Operationsid", this.info.adId);
        put("link", this.info.url);
    }
}
