// Stand-in for the Places SDK's PlacesClient: the Places service can't be reached here and the
// app only keeps the client, so it has no members.
package com.google.android.libraries.places.api.net;

/**
 * No methods, unlike the SDK's client, which fetches places.
 */
public interface PlacesClient {
}
