/*
 * Reads and writes a PropertyType as its lower-case name; an unknown name reads as null.
 */
package com.posthog.internal;

import unnamed.PropertyType;

public final class GsonPropertyTypeAdapter extends GsonLowerCaseEnumAdapter {
    public GsonPropertyTypeAdapter() {
        super(PropertyType.class);
    }
}
