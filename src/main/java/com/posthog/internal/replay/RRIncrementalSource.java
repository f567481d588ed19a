/*
 * The rrweb recording protocol's sources of an incremental snapshot, each with its protocol number.
 */
package com.posthog.internal.replay;

public enum RRIncrementalSource {
    Mutation(0),
    MouseMove(1),
    MouseInteraction(2),
    Scroll(3),
    ViewportResize(4),
    Input(5),
    TouchMove(6),
    MediaInteraction(7),
    StyleSheetRule(8),
    CanvasMutation(9),
    Font(10),
    Log(11),
    Drag(12),
    StyleDeclaration(13),
    Selection(14),
    AdoptedStyleSheet(15);

    public final int value;

    RRIncrementalSource(int value) {
        this.value = value;
    }
}
