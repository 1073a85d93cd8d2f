/*
 * An abstract pair of thread count and compute settings; BaseOptions compares and hashes instances
 * through these two getters.
 */
package app.compute;

public abstract class Options {

  public abstract int getNumThreads();

  public abstract ComputeSettings getComputeSettings();
}
