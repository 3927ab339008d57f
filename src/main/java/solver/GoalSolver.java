/*
 * Keeps a goal row as an array of Variable entries sorted by sortKey, with each entry's weight
 * vector stored in the Variable object itself. initialize seeds the goal with one variable of unit
 * weight. addFromRow substitutes a row's definition for its variable by scaling that variable's
 * weights onto the row's entries. pickPivot looks for the smallest weight vector whose leading
 * non-zero weight is negative. insertVariable and removeVariable keep count, the order and each
 * variable's inSystem flag in step; cursor is a shared pointer that methods move to the variable
 * they are working on.
 */
package solver;

import androidx.constraintlayout.core.Cache;
import androidx.constraintlayout.core.LinearSystem;

import java.util.Arrays;
import java.util.Comparator;

public class GoalSolver extends Row {

    /**
     * Only the first count slots are live, and the array doubles when it is full.
     */
    public Variable[] variables = new Variable[128];
    public Variable[] sortBuffer = new Variable[128];
    public int count = 0;
    public Cursor2 cursor = new Cursor2(this);

    public GoalSolver(Cache cache) {
        super(cache);
    }

    @Override
    public void initialize(Variable v) {
        cursor.variable = v;
        for (int i = 0; i < Variable.WEIGHTS_SIZE; i++) {
            cursor.variable.weights[i] = 0f;
        }
        cursor.variable.weights[v.weightIndex] = 1f;
        insertVariable(v);
    }

    @Override
    public Variable pickPivot(LinearSystem sys, boolean[] optionalIgnored) {
        int bestIndex = -1;
        for (int i = 0; i < count; i++) {
            Variable cand = variables[i];
            // optionalIgnored is indexed by sortKey, so it must have a slot for every sortKey
            // present in the goal.
            if (optionalIgnored[cand.sortKey]) {
                continue;
            }
            cursor.variable = cand;
            if (bestIndex == -1) {
                // the first non-zero weight from the top decides whether the candidate is negative
                boolean negative = false;
                for (int w = Variable.WEIGHTS_SIZE - 1; w >= 0; w--) {
                    float val = cursor.variable.weights[w];
                    if (val > 0f) {
                        break;
                    }
                    if (val < 0f) {
                        negative = true;
                        break;
                    }
                }
                if (!negative) {
                    continue;
                }
            } else {
                // A later candidate replaces the best only if it is smaller at the highest index
                // where the two differ. Since the best leads with a negative weight, such a
                // candidate does too, so no sign check is needed here.
                Variable best = variables[bestIndex];
                boolean lowerPriority = false;
                for (int w = Variable.WEIGHTS_SIZE - 1; w >= 0; w--) {
                    float bestWeight = best.weights[w];
                    float curWeight = cursor.variable.weights[w];
                    if (curWeight == bestWeight) {
                        continue;
                    }
                    if (curWeight < bestWeight) {
                        lowerPriority = true;
                    }
                    break;
                }
                if (!lowerPriority) {
                    continue;
                }
            }
            bestIndex = i;
        }
        if (bestIndex == -1) {
            return null;
        }
        return variables[bestIndex];
    }

    @Override
    public void clear() {
        count = 0;
        constantValue = 0f;
    }

    @Override
    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public void addFromRow(LinearSystem sys, Row row, boolean isConstraint) {
        Variable sourceVar = row.variable;
        if (sourceVar == null) {
            return;
        }
        RowVariables rowVars = row.entries;
        int vcount = rowVars.getCurrentSize();
        for (int i = 0; i < vcount; i++) {
            Variable curVar = rowVars.getVariable(i);
            float amount = rowVars.getVariableValue(i);
            boolean clean = true;
            cursor.variable = curVar;
            // An entry already in the goal accumulates; an entry not yet in it has its weights
            // overwritten with the scaled source weights and is then inserted.
            if (curVar.inSystem) {
                for (int w = 0; w < Variable.WEIGHTS_SIZE; w++) {
                    float val = cursor.variable.weights[w] + sourceVar.weights[w] * amount;
                    // Magnitudes below 0.0001 are snapped to zero, so rounding residue does not
                    // keep an entry alive.
                    if (Math.abs(val) < 0.0001f) {
                        val = 0f;
                    } else {
                        clean = false;
                    }
                    cursor.variable.weights[w] = val;
                }
                if (clean) {
                    removeVariable(cursor.variable);
                }
                // Reset so that the insert below runs only for entries that were not yet in the
                // goal.
                clean = false;
            } else {
                for (int w = 0; w < Variable.WEIGHTS_SIZE; w++) {
                    float multiplier = sourceVar.weights[w];
                    if (multiplier == 0f) {
                        cursor.variable.weights[w] = 0f;
                    } else {
                        float res = multiplier * amount;
                        if (Math.abs(res) < 0.0001f) {
                            res = 0f;
                        }
                        cursor.variable.weights[w] = res;
                    }
                }
            }
            if (clean) {
                insertVariable(curVar);
            }
            constantValue += row.constantValue * amount;
        }
        // The row's own variable is taken out last, because the row's entries now stand for it;
        // removeVariable does nothing if it is not present.
        removeVariable(sourceVar);
    }

    /**
     * Appends v and sorts again only when v breaks the order, that is when the previous last entry
     * has a larger sortKey, so appending in ascending sortKey order needs no sort. The sort runs
     * in sortBuffer and is copied back.
     */
    public final void insertVariable(Variable v) {
        if (count + 1 > variables.length) {
            variables = Arrays.copyOf(variables, variables.length * 2);
            sortBuffer = Arrays.copyOf(variables, variables.length * 2);
        }
        variables[count] = v;
        count++;
        if (count > 1 && variables[count - 2].sortKey > v.sortKey) {
            for (int i = 0; i < count; i++) {
                sortBuffer[i] = variables[i];
            }
            Arrays.sort(sortBuffer, 0, count, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    Variable left = (Variable) lhs;
                    Variable right = (Variable) rhs;
                    return left.sortKey - right.sortKey;
                }
            });
            for (int i = 0; i < count; i++) {
                variables[i] = sortBuffer[i];
            }
        }
        v.inSystem = true;
        // addClient ignores a goal that is already registered, so inserting again does not add a
        // second client entry.
        v.addClient(this);
    }

    /**
     * Searches by identity, then shifts the entries after the match left by one slot so the order
     * is kept.
     */
    public final void removeVariable(Variable v) {
        for (int i = 0; i < count; i++) {
            Variable cand = variables[i];
            if (cand == v) {
                for (int j = i; j < count - 1; j++) {
                    variables[j] = variables[j + 1];
                }
                count--;
                v.inSystem = false;
                return;
            }
        }
    }

    @Override
    public String toString() {
        // Shows the constant followed by each entry's weight vector and sortKey, formatted through
        // cursor.
        String result = "" + " goal -> (" + constantValue + ") : ";
        for (int i = 0; i < count; i++) {
            Variable var = variables[i];
            cursor.variable = var;
            result = result + cursor + " ";
        }
        return result;
    }

    /**
     * Holds whichever variable a goal method last pointed it at; the constructor argument is not
     * stored.
     */
    public class Cursor2 {

        public Variable variable;

        public Cursor2(GoalSolver goalSolver) {}

        @Override
        public String toString() {
            String result = "[ ";
            // A null variable prints as empty brackets followed by null.
            if (variable != null) {
                for (int i = 0; i < Variable.WEIGHTS_SIZE; i++) {
                    result = result + variable.weights[i] + " ";
                }
            }
            result += "] ";
            result += variable;
            return result;
        }
    }
}
