package app.belrivex;

import R.StubViewBase;

/**
 * Adds no members to StubViewBase; it exists only as a separate final type.
 */
public final class FirstStubView extends StubViewBase {
}
