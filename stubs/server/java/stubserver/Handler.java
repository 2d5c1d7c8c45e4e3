// Replacement for the app's REST backend, which can't be had: the signature of one endpoint.
package stubserver;

import com.google.gson.JsonObject;

/**
 * One endpoint. It runs while holding the server's single state lock, so it may read and
 * change {@link StubServer#state()} freely. The returned object is sent as the HTTP 200 body.
 */
@FunctionalInterface
public interface Handler {
    JsonObject handle(Request r) throws Exception;
}
