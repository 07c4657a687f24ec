// Part of the backend stand-in (see StubServer): the content area's endpoints.
package com.evdelix.server;

/** Content endpoints. */
class ContentRoutes {
    // filled by helper screens-other
    void register(StubServer server) {
    }
}
