/*
 * Empty subclass of Lambda implementing Function that only passes its arity to super.
 */
package app.sqlite;

import kotlin.Function;

import kotlin.jvm.internal.Lambda;

public final class LambdaStub extends Lambda implements Function {
    public LambdaStub(int arity) {
        super(arity);
    }
}
