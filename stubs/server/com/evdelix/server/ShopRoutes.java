// Part of the backend stand-in (see StubServer): the shop area's endpoints.
package com.evdelix.server;

/** Shop endpoints. */
class ShopRoutes {
    // filled by helper screens-activity
    void register(StubServer server) {
    }
}
