package app.solver;

import java.util.ArrayList;
import java.util.List;

/** The variables and rows of one linear system; a variable's id is its creation index. */
public final class LinearSystem {
    public final List<SolverVariable> variables = new ArrayList<>();
    public final List<ArrayRow> rows = new ArrayList<>();

    public SolverVariable createVariable(int type) {
        SolverVariable variable = new SolverVariable(type);
        variable.id = variables.size();
        variables.add(variable);
        return variable;
    }

    public ArrayRow createRow(SolverVariable variable, float constantValue) {
        ArrayRow row = new ArrayRow(variable, constantValue);
        if (variable != null) {
            variable.definitionIndex = rows.size();
        }
        rows.add(row);
        return row;
    }
}
