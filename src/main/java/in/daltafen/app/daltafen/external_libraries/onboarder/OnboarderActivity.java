/*
 * Hosts a swipeable series of onboarding pages, each built as a fragment from an OnboarderPage. A
 * subclass calls setOnboardPagesReady after onCreate has run, because that method needs the view
 * binding made there and supplies the list every other method reads. Every page change, whether by
 * swipe, next or skip, goes through the pager's listener to showPage, which moves the circle
 * indicator and swaps the next, skip and finish buttons. What finishing does is left to the
 * subclass through onFinishButtonPressed.
 */
package in.daltafen.app.daltafen.external_libraries.onboarder;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import in.daltafen.app.daltafen.databinding.ActivityOnboarderBinding;

import java.util.List;

/**
 * Pages of OnboarderPage in a pager with a circle indicator. Next moves one page on, skip jumps to
 * the last page, and the finish button shows on the last page.
 */
public abstract class OnboarderActivity extends AppCompatActivity {
    private ActivityOnboarderBinding binding;
    private List<OnboarderPage> pages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboarderBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Advances one page; the button is hidden on the last page, so it is never pressed there.
        binding.ibNext.setOnClickListener(v -> binding.vpOnboarderPager.setCurrentItem(binding.vpOnboarderPager.getCurrentItem() + 1));
        binding.btnSkip.setOnClickListener(v -> onSkipButtonPressed());
        binding.btnFinish.setOnClickListener(v -> onFinishButtonPressed());
        binding.vpOnboarderPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    /**
     * Installs an adapter that builds a fresh fragment per position from the list, so the list
     * must be neither null nor empty. showPage is called by hand because the listener fires only
     * on a change, and the first page would otherwise keep the layout's default buttons.
     */
    public void setOnboardPagesReady(List<OnboarderPage> pages) {
        this.pages = pages;
        binding.vpOnboarderPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return OnboarderFragment.newInstance(pages.get(position));
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
        binding.circleIndicatorView.setPageIndicators(pages.size());
        showPage(binding.vpOnboarderPager.getCurrentItem());
    }

    private void showPage(int position) {
        // With three pages only position 2 is last: next disappears, skip keeps its space as
        // invisible, and finish shows.
        boolean last = position == pages.size() - 1;
        binding.circleIndicatorView.setCurrentPage(position);
        binding.ibNext.setVisibility(last ? View.GONE : View.VISIBLE);
        binding.btnSkip.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
        binding.btnFinish.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    public void shouldDarkenButtonsLayout(boolean darken) {
        // True gives the button bar a translucent tint; false clears it.
        binding.buttonsLayout.setBackgroundColor(darken ? 0x33000000 : Color.TRANSPARENT);
    }

    public void setDividerVisibility(int visibility) {
        binding.divider.setVisibility(visibility);
    }

    /**
     * Takes a colour resource id, not a colour value; it is resolved against this activity.
     */
    public void setActiveIndicatorColor(int colorRes) {
        binding.circleIndicatorView.setActiveIndicatorColor(ContextCompat.getColor(this, colorRes));
    }

    public void setInactiveIndicatorColor(int colorRes) {
        binding.circleIndicatorView.setInactiveIndicatorColor(ContextCompat.getColor(this, colorRes));
    }

    public void setSkipButtonTitle(CharSequence title) {
        binding.btnSkip.setText(title);
    }

    public void setFinishButtonTitle(CharSequence title) {
        binding.btnFinish.setText(title);
    }

    public void onSkipButtonPressed() {
        // Jumps straight to the last page, and the page listener then shows the finish button.
        binding.vpOnboarderPager.setCurrentItem(pages.size() - 1);
    }

    public abstract void onFinishButtonPressed();
}
