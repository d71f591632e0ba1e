// Stand-in for the Play Core library's lazy component provider.
package playcore;

public interface LazyProvider {
    Object provide();
}
