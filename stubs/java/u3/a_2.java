// Stand-in for a Play Core internal provider interface (obfuscated name; c = get).
package u3;

public interface a_2 {
    Object c();
}
