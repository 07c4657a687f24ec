// Part of the backend stand-in (see StubServer): the start and account endpoints.
package com.evdelix.server;

/** Start and account endpoints (/appUser/..., welcome, area code). */
class AccountRoutes {
    // filled by helper server
    void register(StubServer server) {
    }
}
