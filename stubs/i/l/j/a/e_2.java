// Stand-in for Kotlin's DebugMetadata annotation (shrunk name i.l.j.a.e_2): where a coroutine
// block came from.
package i.l.j.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    String c();

    String f();

    int[] l();

    String m();
}
