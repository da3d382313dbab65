// Stand-in for material-intro-screen (not served here): a view's change as the slides move on.
package agency.tango.materialintroscreen.animations;

import android.support.annotation.FloatRange;
import android.view.View;

public interface IViewTranslation {
    void translate(View view, @FloatRange(from = 0, to = 1.0) float percentage);
}
