// Stand-in for androidx.collection's ArrayMap (shrunk name f.e.a).
package f.e;

import androidx.collection.ArrayMap;

public class a<K, V> extends ArrayMap<K, V> {
}
