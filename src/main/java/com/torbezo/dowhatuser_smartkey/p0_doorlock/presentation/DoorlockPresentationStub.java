/*
 * An abstract class with no members, declaring no state or behavior.
 */
package com.torbezo.dowhatuser_smartkey.p0_doorlock.presentation;

public abstract class DoorlockPresentationStub {
}
