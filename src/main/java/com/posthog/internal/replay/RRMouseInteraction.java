/*
 * The rrweb recording protocol's mouse interactions, each with its protocol number.
 */
package com.posthog.internal.replay;

public enum RRMouseInteraction {
    MouseUp(0),
    MouseDown(1),
    Click(2),
    ContextMenu(3),
    DblClick(4),
    Focus(5),
    Blur(6),
    TouchStart(7),
    TouchMove_Departed(8),
    TouchEnd(9),
    TouchCancel(10);

    public final int value;

    RRMouseInteraction(int value) {
        this.value = value;
    }
}
