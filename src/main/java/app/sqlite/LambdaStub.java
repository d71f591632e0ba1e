/*
 * Empty subclass of j_2 implementing a_2 that only passes its arity to super.
 */
package app.sqlite;

import C5.j_2;

import p5.a_2;

public final class LambdaStub extends j_2 implements a_2 {
    public LambdaStub(int arity) {
        super(arity);
    }
}
