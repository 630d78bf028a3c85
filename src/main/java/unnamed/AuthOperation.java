/*
 * Pairs an operation with the AuthRequestRunner that carries it on.
 */
package unnamed;

public final class AuthOperation {
    public final AuthRequestRunner runner;

    public AuthOperation(AuthRequestRunner runner) {
        this.runner = runner;
    }
}
