/*
 * An immutable pair of compute settings and a thread count, with equality, hashing and text all
 * built from the getters.
 */
package app.compute;

public final class BaseOptions extends Options {

  public final ComputeSettings computeSettings;
  public final int numThreads;

  public BaseOptions(ComputeSettings computeSettings, int numThreads) {
    this.computeSettings = computeSettings;
    this.numThreads = numThreads;
  }

  @Override
  public final ComputeSettings getComputeSettings() {
    return computeSettings;
  }

  @Override
  public final int getNumThreads() {
    return numThreads;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Options, not only BaseOptions, so different implementations with equal settings
    // and thread counts compare equal. A null computeSettings on this instance throws
    // NullPointerException here.
    if (o instanceof Options) {
      Options that = (Options) o;
      return this.getComputeSettings().equals(that.getComputeSettings())
          && this.getNumThreads() == that.getNumThreads();
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Computes ((1000003 ^ settingsHash) * 1000003) ^ numThreads, with int arithmetic that wraps
    // on overflow.
    int h = 1;
    h *= 1000003;
    h ^= this.getComputeSettings().hashCode();
    h *= 1000003;
    h ^= this.getNumThreads();
    return h;
  }

  @Override
  public final String toString() {
    return "BaseOptions{"
        +"computeSettings=" + this.getComputeSettings() + ", "
        +"numThreads=" + this.getNumThreads()
        +"}";
  }

}
