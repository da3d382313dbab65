// Stand-in for material-intro-screen (not served here): one intro slide, an image with a title and a description.
package agency.tango.materialintroscreen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SlideFragment extends Fragment {

    /** Colour resource of the slide's background. */
    public int backgroundColor() {
        return getArguments().getInt("backgroundColor");
    }

    /** Colour resource of the Back and Next buttons while the slide shows. */
    public int buttonsColor() {
        return getArguments().getInt("buttonsColor");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView image = new ImageView(getContext());
        image.setImageResource(args.getInt("backgroundImage"));
        layout.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        for (String key : new String[]{"title", "description"}) {
            TextView text = new TextView(getContext());
            text.setText(args.getString(key));
            text.setGravity(Gravity.CENTER);
            layout.addView(text);
        }
        return layout;
    }
}
