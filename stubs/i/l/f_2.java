// Stand-in for Kotlin's CoroutineContext (shrunk name i.l.f_2): a set of elements, one per key.
package i.l;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public interface f_2 {
    a get(b key);

    Map<b, a> elements();

    default f_2 plus(f_2 context) {
        Map<b, a> all = new LinkedHashMap<>(elements());
        all.putAll(context.elements());
        return new Combined(all);
    }

    /** A key of an element. */
    interface b {
    }

    /** An element: a context of one entry under its own key. */
    interface a extends f_2 {
        b getKey();

        default a get(b key) {
            return getKey() == key ? this : null;
        }

        default Map<b, a> elements() {
            return Collections.singletonMap(getKey(), this);
        }
    }

    final class Combined implements f_2 {
        private final Map<b, a> elements;

        Combined(Map<b, a> elements) {
            this.elements = elements;
        }

        public a get(b key) {
            return elements.get(key);
        }

        public Map<b, a> elements() {
            return elements;
        }
    }
}
