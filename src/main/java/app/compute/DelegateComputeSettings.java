/*
 * Compute settings holding a single integer delegate, with equality and hashing routed through w_2
 * helpers.
 */
package app.compute;

import app.dispatch.w_2;

public final class DelegateComputeSettings extends ComputeSettings {

  public final int delegate;

  public DelegateComputeSettings(int delegate) {
    this.delegate = delegate;
  }

  @Override
  public final int getDelegate() {
    return delegate;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ComputeSettings subclass can compare equal, since only the getDelegate() values are
    // compared.
    if (o instanceof ComputeSettings) {
      ComputeSettings that = (ComputeSettings) o;
      return (w_2.a(this.getDelegate(), that.getDelegate()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash is 1000003 XOR w_2.b(delegate).
    int h = 1;
    h *= 1000003;
    h ^= (w_2.b(this.getDelegate()));
    return h;
  }

  @Override
  public final String toString() {
    return "ComputeSettings{"
        +"delegate=" + (androidx.fragment.app.a_2.m(this.getDelegate()))
        +"}";
  }

}
