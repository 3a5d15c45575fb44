// Stands in for AndroidX concurrent's ResolvableFuture: a future completed by whoever holds it.
package future;

import java.util.concurrent.CompletableFuture;

public final class ResultFuture extends CompletableFuture<Object> {
}
