package app.compute;

/**
 * Abstract settings whose only value is the delegate integer.
 */
public abstract class ComputeSettings {

    /**
     * Gets the delegate used to run the model.
     *
     * @return The delegate used to run the model.
     */
    public abstract int getDelegate();
}
