/*
 * Copies identifiers from a supplier result into a shared OaidHolder and records the time elapsed
 * since the given start.
 */
package com.midevio.stat.oaid;

import com.midevio.stat.StatManager;
import com.midevio.stat.oaid.supplier.IdSupplier;

public class IdCallback implements IdSupplier {
    public final OaidHolder result;
    public final long startTime;

    public IdCallback(OaidHolder result, long startTime) {
        this.result = result;
        this.startTime = startTime;
    }

    public void onIdsReceived(IdResult idResult) {
        // A null or unsupported result leaves the ids and the flag untouched, but takeMs is still
        // set below.
        if (idResult != null && idResult.isSupported()) {
            result.oaid = idResult.getOAID();
            result.vaid = idResult.getVAID();
            result.aaid = idResult.getAAID();
            OaidHolder.setSupported(result, idResult.isSupported());
        }
        result.takeMs = System.currentTimeMillis() - startTime;

        if (StatManager.sdkStarted) {
        }
    }
}
