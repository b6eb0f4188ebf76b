/*
 * Displays one onboarding page, with a title, a description and an image taken from the
 * OnboarderPage in its arguments. Optional colours, sizes, centring and background are laid over
 * the layout's defaults.
 */
package in.daltafen.app.daltafen.external_libraries.onboarder;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.databinding.FragmentOnboarderBinding;

public class OnboarderFragment extends Fragment {
    private static final String ARG_PAGE = "onboarder_page";

    /**
     * Keeps the page in the arguments bundle rather than a field, so it survives when the fragment
     * manager recreates the fragment; this is why OnboarderPage must be Serializable.
     */
    public static OnboarderFragment newInstance(OnboarderPage page) {
        OnboarderFragment fragment = new OnboarderFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOnboarderBinding binding = FragmentOnboarderBinding.inflate(inflater, container, false);
        OnboarderPage page = (OnboarderPage) requireArguments().getSerializable(ARG_PAGE);

        binding.tvOnboarderTitle.setText(page.title);
        binding.tvOnboarderDescription.setText(page.description);
        binding.ivOnboarderImage.setImageResource(page.imageResourceId);
        // Zero, the int default, means no colour resource was set, so the layout's colour stays.
        if (page.titleColor != 0) {
            binding.tvOnboarderTitle.setTextColor(ContextCompat.getColor(requireContext(), page.titleColor));
        }
        if (page.descriptionColor != 0) {
            binding.tvOnboarderDescription.setTextColor(ContextCompat.getColor(requireContext(), page.descriptionColor));
        }
        // Sizes of zero or less keep the layout's size; positive values are taken by TextView in
        // scaled pixels.
        if (page.titleTextSize > 0) {
            binding.tvOnboarderTitle.setTextSize(page.titleTextSize);
        }
        if (page.descriptionTextSize > 0) {
            binding.tvOnboarderDescription.setTextSize(page.descriptionTextSize);
        }
        // Only turns centring on; false leaves whatever gravity the layout gives.
        if (page.multilineDescriptionCentered) {
            binding.tvOnboarderDescription.setGravity(Gravity.CENTER);
        }
        if (page.backgroundColor != 0) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(requireContext(), page.backgroundColor));
        }
        return binding.getRoot();
    }
}
