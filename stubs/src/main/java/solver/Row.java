// Compile-only stand-in for ConstraintLayout's solver row (ArrayRow) as the solver copies in solver/ see it; not the library's code.
package solver;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;

public class Row {
    public Variable variable;
    public float constantValue;
    public RowVariables entries;

    /**
     * Every method here throws and the constructor sets nothing, while ConstraintLayout's ArrayRow
     * really stores and updates its row.
     */
    public Row(Cache cache) {
    }

    public void initialize(Variable v) {
        throw new UnsupportedOperationException();
    }

    public Variable pickPivot(LinearSystem sys, boolean[] avoid) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public boolean isEmpty() {
        throw new UnsupportedOperationException();
    }

    public void addFromRow(LinearSystem sys, Row row, boolean removeFromDefinition) {
        throw new UnsupportedOperationException();
    }

    public void updateFromFinalVariable(LinearSystem sys, Variable variable, boolean removeFromDefinition) {
        throw new UnsupportedOperationException();
    }
}
