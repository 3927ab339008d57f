// Compile-only stand-in for a Guava collection internal (the unmodifiable base type of the empty list) under the shrunk name merged-lambda library cases use; not the library's code.
package q9;

public abstract class a_2 {
}
