// Stand-in for the kotlin.Function marker interface under its renamed name.
package p5;

public interface a_2<R> extends kotlin.Function<R> {
}
