// Stand-in for material-intro-screen (not served here): applies a view's translation as the slides move on.
package agency.tango.materialintroscreen.animations;

import android.view.View;

public class ViewTranslationWrapper {
    private final View view;
    private IViewTranslation enterTranslation;

    public ViewTranslationWrapper(View view) {
        this.view = view;
    }

    public ViewTranslationWrapper setEnterTranslation(IViewTranslation enterTranslation) {
        this.enterTranslation = enterTranslation;
        return this;
    }

    /** progress: 0 on the first slide, 1 once the second is reached. */
    public void enter(float progress) {
        if (enterTranslation != null) {
            enterTranslation.translate(view, progress);
        }
    }
}
