/*
 * Event parameter map for the play slot, carrying the fragment's path, filled once at
 * construction.
 */
package com.weltetro.module_turntable;

import java.util.HashMap;

class PlayEventParams extends HashMap<String, String> {

  final TurntableFragment fragment;

  PlayEventParams(TurntableFragment fragment) {
    this.fragment = fragment;
    put("path", fragment.getPath());
    put("slot_id", "play");
  }
}
