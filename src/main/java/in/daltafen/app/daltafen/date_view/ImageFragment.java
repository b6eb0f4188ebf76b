/*
 * Fetches the drawing's stored document through Utils, decodes it into a Bitmap and shows it,
 * switching among the loader, image and reload views. The reload button repeats the load.
 */
package in.daltafen.app.daltafen.date_view;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.databinding.FragmentImageBinding;

/**
 * Shows a drawing in the pager, with the reload view when its document can't be loaded.
 */
public class ImageFragment extends Fragment {

    private String key;
    private Utils utils;
    private FragmentImageBinding binding;

    public ImageFragment() {
    }

    /**
     * Only key and utils are kept from these arguments.
     */
    public ImageFragment(String key, boolean isNotebook, Db db, Utils utils, String date, String folderKey) {
        this.key = key;
        this.utils = utils;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentImageBinding.inflate(inflater, container, false);
        binding.reloadContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        // Loading starts each time the view is created, because no bitmap is kept across a
        // recreated view.
        load();
        return binding.getRoot();
    }

    private void load() {
        showState(View.VISIBLE, View.GONE, View.GONE);
        utils.loadFileIfNotLoaded(key, new CallableService() {
            @Override
            public void positive() {
                // The stored string is turned into an image using the view's context; a null
                // result means it could not be decoded.
                Bitmap bitmap = utils.stringToBitMap(utils.getDocumentDataFromDB(key), binding.image.getContext());
                if (bitmap == null) {
                    // A drawing that can't be decoded is handled like a failed load and shows the
                    // reload view.
                    negative();
                    return;
                }
                binding.image.setImageBitmap(bitmap);
                showState(View.GONE, View.VISIBLE, View.GONE);
            }

            @Override
            public void negative() {
                showState(View.GONE, View.GONE, View.VISIBLE);
            }
        });
    }

    /**
     * Sets the loader, main and reload views' visibility in one call; each caller passes exactly
     * one VISIBLE.
     */
    private void showState(int loader, int main, int reload) {
        binding.loaderView.setVisibility(loader);
        binding.main.setVisibility(main);
        binding.reloadView.setVisibility(reload);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
