/*
 * Holds one string value, fixed at construction, in a final field.
 */
package com.midevio.stat.oaid;

public final class IdHolder {
    public final String value;

    public IdHolder(String value, boolean isSupport) {
        this.value = value;
    }
}
