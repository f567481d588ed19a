/*
 * Reads and writes a PropertyOperator as its lower-case name; an unknown name reads as null.
 */
package com.posthog.internal;

import unnamed.PropertyOperator;

public final class GsonPropertyOperatorAdapter extends GsonLowerCaseEnumAdapter {
    public GsonPropertyOperatorAdapter() {
        super(PropertyOperator.class);
    }
}
