// Stand-in for material-intro-screen (not served here): builds a SlideFragment from its parts.
package agency.tango.materialintroscreen;

import android.os.Bundle;

/**
 * Each setter stores its part under the key SlideFragment reads; build() passes that Bundle as
 * arguments.
 */
public class SlideFragmentBuilder {
    private final Bundle args = new Bundle();

    public SlideFragmentBuilder backgroundImage(int drawableRes) {
        args.putInt("backgroundImage", drawableRes);
        return this;
    }

    public SlideFragmentBuilder backgroundColor(int colorRes) {
        args.putInt("backgroundColor", colorRes);
        return this;
    }

    public SlideFragmentBuilder buttonsColor(int colorRes) {
        args.putInt("buttonsColor", colorRes);
        return this;
    }

    public SlideFragmentBuilder title(String title) {
        args.putString("title", title);
        return this;
    }

    public SlideFragmentBuilder description(String description) {
        args.putString("description", description);
        return this;
    }

    public SlideFragment build() {
        SlideFragment slide = new SlideFragment();
        slide.setArguments(args);
        return slide;
    }
}
