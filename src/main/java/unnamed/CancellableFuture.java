/*
 * A CompletableFuture of Object that Completer completes with a value.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;

public class CancellableFuture extends CompletableFuture<Object> {
}
