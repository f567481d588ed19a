/*
 * The rrweb recording protocol's event types, each with its protocol number.
 */
package com.posthog.internal.replay;

public enum RREventType {
    DomContentLoaded(0),
    Load(1),
    FullSnapshot(2),
    IncrementalSnapshot(3),
    Meta(4),
    Custom(5),
    Plugin(6);

    public final int value;

    RREventType(int value) {
        this.value = value;
    }
}
