// Stand-in for kotlinx.coroutines.Job (as returned by launch) under its renamed name.
package L5;

public interface n0_2 extends i0_2 {
}
