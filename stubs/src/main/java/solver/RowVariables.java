// Compile-only stand-in for ConstraintLayout's solver row variables (ArrayRowVariables) as the solver copies in solver/ see it; not the library's code.
package solver;

public interface RowVariables {
    int getCurrentSize();

    Variable getVariable(int index);

    float getVariableValue(int index);
}
