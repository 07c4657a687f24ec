// Part of the backend stand-in (see StubServer): the home area's endpoints.
package com.evdelix.server;

/** Home endpoints. */
class HomeRoutes {
    // filled by helper screens-home
    void register(StubServer server) {
    }
}
