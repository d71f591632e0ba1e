package app.belrivex;

import R.F_2;

/**
 * Adds no members to F_2; it exists only as a separate final type.
 */
public final class FirstStubView extends F_2 {
}
