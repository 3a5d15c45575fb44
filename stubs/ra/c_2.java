// Stand-in for Firebase components' minified empty provider: the component is not (yet) there,
// so handlers are only kept by the optional provider that holds it (OptionalProvider).
package ra;

import com.google.firebase.components.OptionalProvider;

public final class c_2 implements b_2 {
    @Override
    public void e(a_2 handler) {
    }
}
