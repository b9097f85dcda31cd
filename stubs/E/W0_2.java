// Stand-in for the app's bundled Compose runtime: W0_2 is a value holder read from a scope.
package E;

public interface W0_2 {
    Object a(o0 scope);
}
