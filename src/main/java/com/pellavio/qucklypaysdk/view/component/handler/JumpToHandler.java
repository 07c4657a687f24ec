/*
 * Final class with no members, so it has no state or behavior.
 */
package com.pellavio.qucklypaysdk.view.component.handler;

public final class JumpToHandler {
}
