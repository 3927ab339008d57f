// Compile-only stand-in for a Firebase components lazy value (internal, not exposed); nothing in the app runs it.
package intercept;

public interface Interceptor {
    Object intercept();
}
