// Stand-in for material-intro-screen (not served here): shows the slides one at a time above a Back and a
// Next button; Next on the last slide calls onFinish().
package agency.tango.materialintroscreen;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import agency.tango.materialintroscreen.animations.ViewTranslationWrapper;

import java.util.ArrayList;

/**
 * Slides here change only through the Back and Next buttons, with no swiping, skip button or page
 * indicator, unlike the library's activity, which shows them in a swipeable pager.
 */
public class MaterialIntroActivity extends AppCompatActivity implements View.OnClickListener {
    private final ArrayList<SlideFragment> slides = new ArrayList<>();
    private int current;
    private boolean lastSlideAlphaExit;
    private LinearLayout root;
    private FrameLayout container;
    private Button backButton, nextButton;
    private ViewTranslationWrapper backButtonTranslation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        container = new FrameLayout(this);
        container.setId(ViewCompat.generateViewId());
        backButton = addButton("Back", android.R.id.button2);
        nextButton = addButton("Next", android.R.id.button1);
        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(backButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(nextButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons);
        setContentView(root);
        backButtonTranslation = new ViewTranslationWrapper(backButton);
    }

    private Button addButton(String text, int id) {
        Button button = new Button(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setId(id);
        button.setOnClickListener(this);
        return button;
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            showSlide(0);
        }
    }

    public void enableLastSlideAlphaExitTransition(boolean enable) {
        lastSlideAlphaExit = enable;
    }

    public ViewTranslationWrapper getBackButtonTranslationWrapper() {
        return backButtonTranslation;
    }

    /** Called when Next is pressed on the last slide. */
    public void onFinish() {
    }

    @Override
    public void onClick(View view) {
        if (view == backButton && current > 0) {
            showSlide(current - 1);
        } else if (view == nextButton) {
            if (current < slides.size() - 1) {
                showSlide(current + 1);
            } else {
                if (lastSlideAlphaExit) {
                    root.animate().alpha(0f);
                }
                // Next on the last slide only calls onFinish here and leaves the activity open,
                // whereas the library's activity finishes itself after calling onFinish.
                onFinish();
            }
        }
    }

    private void showSlide(int index) {
        current = index;
        SlideFragment slide = slides.get(index);
        getSupportFragmentManager().beginTransaction().replace(container.getId(), slide).commit();
        root.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor()));
        int buttonsColor = ContextCompat.getColor(this, slide.buttonsColor());
        backButton.setBackgroundColor(buttonsColor);
        nextButton.setBackgroundColor(buttonsColor);
        backButtonTranslation.enter(Math.min(index, 1));
    }
}
