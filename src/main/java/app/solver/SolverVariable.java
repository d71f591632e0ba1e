/*
 * Holds one variable of a linear system: its value, kind, id and the rows that currently reference
 * it. Rows are registered with addRow and dropped with removeRow. setValue and updateRows push a
 * change into every registered row through ArrayRow and then forget them all, so rows must
 * register again afterwards. reset returns the object to a blank state so it can be reused.
 */
package app.solver;

import java.util.Arrays;

public final class SolverVariable implements Comparable {
    public ArrayRow[] rows;
    public int rowCount;
    public int type;
    public int level;
    public boolean selected;
    /**
     * Both weight arrays have nine entries; reset zeroes goalWeights but leaves weights untouched.
     */
    public final float[] weights;
    public final float[] goalWeights;
    public int usageCount;
    /**
     * -1 is the value set by the constructor, reset and setValue.
     */
    public int definitionIndex;
    public float value;
    public boolean fixed;
    public int id;

    public SolverVariable(int type) {
        this.id = -1;
        this.level = 0;
        this.selected = false;
        this.weights = new float[9];
        this.goalWeights = new float[9];
        this.rows = new ArrayRow[16];
        this.rowCount = 0;
        this.usageCount = 0;
        this.definitionIndex = -1;
        this.value = 0.0f;
        this.fixed = false;
        this.type = type;
    }

    // Appends the row once, doubling the array when it is full.
    public final void addRow(ArrayRow row) {
        int index = 0;
        while (true) {
            int count = this.rowCount;
            if (index >= count) {
                ArrayRow[] current = this.rows;
                if (count >= current.length) {
                    // Capacity starts at 16, so adding the 17th distinct row grows the array to 32
                    // and keeps appends amortised constant time.
                    this.rows = Arrays.copyOf(current, current.length * 2);
                }
                ArrayRow[] grown = this.rows;
                int last = this.rowCount;
                grown[last] = row;
                this.rowCount = last + 1;
                return;
            } else if (this.rows[index] == row) {
                return;
            } else {
                index++;
            }
        }
    }

    public final void removeRow(ArrayRow row) {
        int count = this.rowCount;
        int index = 0;
        while (true) {
            if (index >= count) {
                break;
            } else if (this.rows[index] == row) {
                // Shifts later entries left to keep their order; the old last slot keeps a stale
                // reference beyond rowCount. A row that is absent leaves everything unchanged.
                while (index < count - 1) {
                    ArrayRow[] current = this.rows;
                    current[index] = current[index + 1];
                    index++;
                }
                this.rowCount--;
                return;
            } else {
                index++;
            }
        }
    }

    public final void reset() {
        this.type = 5;
        this.level = 0;
        this.id = -1;
        this.definitionIndex = -1;
        this.value = 0.0f;
        this.fixed = false;
        int count = this.rowCount;
        for (int index = 0; index < count; index++) {
            this.rows[index] = null;
        }
        this.rowCount = 0;
        this.usageCount = 0;
        this.selected = false;
        Arrays.fill(this.goalWeights, 0.0f);
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by ascending id; an argument of any other type throws ClassCastException.
        return this.id - ((SolverVariable) obj).id;
    }

    public final void setValue(LinearSystem linearSystem, float value) {
        this.value = value;
        this.fixed = true;
        int count = this.rowCount;
        this.definitionIndex = -1;
        // Every registered row is told about the fixed value before the list is emptied.
        for (int index = 0; index < count; index++) {
            this.rows[index].updateFromVariable(linearSystem, this, false);
        }
        // Only the count is reset here, so the array slots still point at the old rows until they
        // are overwritten or reset runs.
        this.rowCount = 0;
    }

    public final void updateRows(LinearSystem linearSystem, ArrayRow row) {
        int count = this.rowCount;
        for (int index = 0; index < count; index++) {
            // Each row is updated from the given row with the same trailing false flag used in
            // setValue, and the list is then emptied in the same way.
            this.rows[index].updateFromRow(linearSystem, row, false);
        }
        this.rowCount = 0;
    }

    @Override
    public final String toString() {
        return "" + this.id;
    }
}
