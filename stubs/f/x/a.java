// Stand-in for androidx.transition's AutoTransition (shrunk name f.x.a).
package f.x;

import androidx.transition.AutoTransition;

public class a extends AutoTransition {
}
