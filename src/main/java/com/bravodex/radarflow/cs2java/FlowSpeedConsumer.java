/*
 * Pairs an owner with an argument and serves two roles. As a dialog button callback it treats them
 * as a MesureFragment and a SpeedPoint for replaceSpeedLine. As a value consumer it treats them as
 * a FlowCalculation and a List for updateAvgZ. The role the object is used in decides what both
 * fields must hold.
 */
package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.mesure.MesureFragment;

public final class FlowSpeedConsumer implements functions.ValueConsumer, dialogs.MessageDialog.ButtonCallback {
    public final java.lang.Object owner;
    public final java.lang.Object argument;

    public FlowSpeedConsumer(
            final java.lang.Object owner,
            final java.lang.Object argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @java.lang.Override
    public final void onClick(final dialogs.MessageDialog dialog, final dialogs.DialogButton button) {
        // The dialog and the pressed button are passed through unchanged, after the fragment and
        // the point.
        MesureFragment.replaceSpeedLine((com.bravodex.radarflow.mesure.MesureFragment) this.owner, (com.bravodex.radarflow.cs2java.SpeedPoint) this.argument, dialog, button);
    }

    @java.lang.Override
    public final void accept(final java.lang.Object value) {
        // The list is passed as a raw type, so its element type is not checked here.
        FlowCalculation.updateAvgZ((com.bravodex.radarflow.cs2java.FlowCalculation) this.owner, (java.util.List) this.argument, (java.math.BigDecimal) value);
    }
}
