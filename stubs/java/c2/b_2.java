// Stand-in for the Provider/Factory interface of Firebase datatransport's dagger modules (obfuscated name).
package c2;

public interface b_2 {
    Object get();
}
