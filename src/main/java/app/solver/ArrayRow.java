package app.solver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One row of a linear system: variable = constantValue + sum(coefficient * term). Each term
 * variable keeps the row in its row list, so fixing or redefining it updates the row.
 */
public final class ArrayRow {
    public final SolverVariable variable;
    public float constantValue;
    public final LinkedHashMap<SolverVariable, Float> terms = new LinkedHashMap<>();

    public ArrayRow(SolverVariable variable, float constantValue) {
        this.variable = variable;
        this.constantValue = constantValue;
    }

    /** Adds to the term's coefficient; a coefficient that cancels out removes the term. */
    public ArrayRow addTerm(SolverVariable term, float coefficient) {
        Float current = terms.get(term);
        float sum = (current == null ? 0f : current) + coefficient;
        if (Math.abs(sum) < 0.001f) {
            if (current != null) {
                terms.remove(term);
                term.removeRow(this);
            }
        } else {
            terms.put(term, sum);
            term.addRow(this);
        }
        return this;
    }

    /** Folds the now fixed value of the variable into the constant. */
    public void updateFromVariable(LinearSystem system, SolverVariable fixed, boolean removeFromDefinition) {
        Float coefficient = terms.remove(fixed);
        if (coefficient == null) {
            return;
        }
        constantValue += coefficient * fixed.value;
        if (removeFromDefinition) {
            fixed.removeRow(this);
        }
    }

    /** Replaces the definition's variable by the definition's own constant and terms. */
    public void updateFromRow(LinearSystem system, ArrayRow definition, boolean removeFromDefinition) {
        Float coefficient = terms.remove(definition.variable);
        if (coefficient == null) {
            return;
        }
        if (removeFromDefinition) {
            definition.variable.removeRow(this);
        }
        constantValue += coefficient * definition.constantValue;
        for (Map.Entry<SolverVariable, Float> term : new ArrayList<>(definition.terms.entrySet())) {
            addTerm(term.getKey(), coefficient * term.getValue());
        }
    }
}
