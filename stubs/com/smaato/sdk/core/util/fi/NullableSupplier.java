// Stand-in for Smaato's functional NullableSupplier (a Supplier that may give null).
package com.smaato.sdk.core.util.fi;

public interface NullableSupplier<T> {
    T get();
}
