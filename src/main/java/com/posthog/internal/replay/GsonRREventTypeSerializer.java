/*
 * Writes a RREventType as its protocol number and reads it back.
 */
package com.posthog.internal.replay;

import unnamed.PostHogOptions;

public final class GsonRREventTypeSerializer extends GsonRRNumberAdapter<RREventType> {
    public GsonRREventTypeSerializer(PostHogOptions options) {
        super(RREventType.class, constant -> constant.value);
    }
}
