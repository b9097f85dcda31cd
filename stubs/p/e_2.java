// Stand-in for the app's bundled Compose runtime: e_2 is the compute function of a computed value holder.
package p;

import E.o0;

public final class e_2 {
    public static final e_2 f = new e_2();

    public final Object j(o0 scope) {
        return scope.a();
    }
}
