/*
 * Moves the controls panel back to its parent's top-left corner.
 */
package app.scanner.actions;

import app.binding.CameraScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resets the control panel position to the origin.
 */
public final class ResetImagePositionAction extends Lambda implements Function0 {

    public final CameraScreenBinding binding;

    public ResetImagePositionAction(CameraScreenBinding binding) {
        super(0);
        this.binding = binding;
    }

    @Override
    public final Object invoke() {
        // setX and setY adjust translation so the view's left and top edges land at 0 in parent
        // coordinates, whatever its layout position.
        binding.controlsPanel.root.setX(0);
        binding.controlsPanel.root.setY(0);
        return Unit.INSTANCE;
    }
}
