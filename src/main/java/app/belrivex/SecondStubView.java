package app.belrivex;

import R.F_2;

/**
 * Adds no members to F_2; it exists only as a separate final type.
 */
public final class SecondStubView extends F_2 {
}
