// Replacement for the app's REST backend, which can't be had: one module's set of endpoints.
package stubserver;

/**
 * A module of endpoints (e.g. {@link AuthRoutes}). Each module lives in its own file and calls
 * {@link StubServer#route(String, String, Handler)} once per endpoint. StubServer's constructor
 * registers every module, one line each.
 */
public interface Routes {
    void register(StubServer s);
}
