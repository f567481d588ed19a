/*
 * Writes a RRIncrementalSource as its protocol number and reads it back.
 */
package com.posthog.internal.replay;

import unnamed.PostHogOptions;

public final class GsonRRIncrementalSourceSerializer extends GsonRRNumberAdapter<RRIncrementalSource> {
    public GsonRRIncrementalSourceSerializer(PostHogOptions options) {
        super(RRIncrementalSource.class, constant -> constant.value);
    }
}
