/*
 * Writes a RRMouseInteraction as its protocol number and reads it back.
 */
package com.posthog.internal.replay;

import unnamed.PostHogOptions;

public final class GsonRRMouseInteractionsSerializer extends GsonRRNumberAdapter<RRMouseInteraction> {
    public GsonRRMouseInteractionsSerializer(PostHogOptions options) {
        super(RRMouseInteraction.class, constant -> constant.value);
    }
}
