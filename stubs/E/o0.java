// Stand-in for the app's bundled Compose runtime: o0 is the scope that a computed value is read from.
package E;

public interface o0 {
    // The value the scope currently provides
    Object a();
}
