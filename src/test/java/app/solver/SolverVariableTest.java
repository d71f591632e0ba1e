/*
 * Exercises a linear system's variables and rows. Fixing y to 5 folds 2·5 into the constant of x's
 * row. Substituting x's row into z's row then folds 3·11 into z's constant and carries x's w term
 * across. Each variable's row count and the variable ordering are checked afterward.
 */
package app.solver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SolverVariableTest {
    @Test
    public void fixingAndRedefiningVariablesUpdatesTheRowsThatUseThem() {
        LinearSystem system = new LinearSystem();
        SolverVariable x = system.createVariable(1);
        SolverVariable y = system.createVariable(1);
        SolverVariable w = system.createVariable(1);
        SolverVariable z = system.createVariable(1);
        // x = 1 + 2y + w ; z = 4 + 3x
        ArrayRow xRow = system.createRow(x, 1).addTerm(y, 2).addTerm(w, 1);
        ArrayRow zRow = system.createRow(z, 4).addTerm(x, 3);

        y.setValue(system, 5);
        // 1 + 2·5 = 11; y then leaves the row, and because it sat in no other row its count drops
        // to zero.
        assertEquals(11f, xRow.constantValue, 0f);
        assertFalse(xRow.terms.containsKey(y));
        assertEquals(0, y.rowCount);

        x.updateRows(system, xRow);
        // z = 4 + 3 * (11 + w) = 37 + 3w, and w now knows the z row.
        assertEquals(37f, zRow.constantValue, 0f);
        // The w coefficient is 3·1; w is now counted in both the x row and the z row.
        assertEquals(3f, zRow.terms.get(w), 0f);
        assertEquals(2, w.rowCount);
        // x was replaced in z's row, so no row uses it any more.
        assertEquals(0, x.rowCount);
        // y was created second and z fourth, and the assertion expects y to compare below z.
        assertTrue(y.compareTo(z) < 0);
    }
}
