/*
 * One object covers three callback roles, and each role casts the shared target field to a
 * different type. As a cell-click listener it forwards to MesureFragment.confirmDelete. As a value
 * consumer it chooses its branch by mode. As a condition it compares BLE events. The target's
 * runtime type must match the role the object is used in, or the cast throws ClassCastException.
 */
package com.bravodex.radarflow.cs2java;

import com.bravodex.radarflow.mesure.MesureFragment;

import java.util.Set;
import java.util.UUID;

public final class BoundActionMatcher implements functions.ValueConsumer, tablelistener.CellClickListener, functions.Condition {
    /**
     * Read only by accept: 0 updates a FlowCalculation, and every other value treats target as a
     * set of listeners.
     */
    public final int mode;
    /**
     * Fixed at construction and cast to a different type by each method.
     */
    public final java.lang.Object target;

    public BoundActionMatcher(
            final int mode,
            final java.lang.Object target) {
        this.mode = mode;
        this.target = target;
    }

    @java.lang.Override
    public final void onCellClick(final int position, final table.TableColumn column, final java.lang.Object value, final java.lang.String text) {
        // The argument order differs from the callback's: text comes before value, value is cast
        // to BigDecimal, and position goes last.
        MesureFragment.confirmDelete((com.bravodex.radarflow.mesure.MesureFragment) this.target, column, text, (java.math.BigDecimal) value, position);
    }

    @java.lang.Override
    public final void accept(final java.lang.Object value) {
        switch (this.mode) {
            case 0:
                FlowCalculation.updateBvmzSum((com.bravodex.radarflow.cs2java.FlowCalculation) this.target, (java.math.BigDecimal) value);
                return;
            default:
                // Every listener gets onEvent in the Set's iteration order, and the consumed value
                // itself is not passed on.
                for (v4.SessionListener listener : (Set<v4.SessionListener>) this.target) {
                    listener.onEvent();
                }
                return;
        }
    }

    @java.lang.Override
    public final boolean test(final java.lang.Object item) {
        events.EventMatcher matcher = (events.EventMatcher) this.target;
        events.BleEvent event = (events.BleEvent) item;
        UUID uuid = v4.BleSession.DEFAULT_UUID;
        // The result rests only on BleEvent.equals called with the matcher, and item must be a
        // BleEvent.
        return event.equals(matcher);
    }
}
