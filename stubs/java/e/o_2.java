// Stand-in for the obfuscated androidx.activity.ComponentActivity name e.o_2.
package e;

public class o_2 extends androidx.activity.ComponentActivity {
}
