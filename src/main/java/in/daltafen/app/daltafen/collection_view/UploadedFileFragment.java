/*
 * Loads the file's stored document through Utils, decrypts it into bytes and renders them by the
 * type given at construction. Meanwhile it switches between the loader, content and reload views,
 * and the reload button reruns the same load.
 */
package in.daltafen.app.daltafen.collection_view;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.CallableService;
import in.daltafen.app.daltafen.databinding.FragmentUploadedFileBinding;

/**
 * Shows an uploaded file of a notebook in the pager: a PDF in the PDF view, an image in the
 * zoomable image view, with the reload view when it can't be loaded.
 */
public class UploadedFileFragment extends Fragment {

    /**
     * Document key used both to fetch the stored data and to read it back.
     */
    private String key;
    private Utils utils;
    /**
     * File extension that picks the renderer, "pdf" or an image extension; any other type leaves
     * both viewers hidden but still shows the main view.
     */
    private String type;
    private FragmentUploadedFileBinding binding;

    public UploadedFileFragment() {
    }

    public UploadedFileFragment(String key, Db db, Utils utils, String folderKey, String type) {
        this.key = key;
        this.utils = utils;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUploadedFileBinding.inflate(inflater, container, false);
        binding.reloadContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        // Loading starts as soon as the view exists, and each reload tap repeats it.
        load();
        return binding.getRoot();
    }

    private void load() {
        showState(View.VISIBLE, View.GONE, View.GONE);
        utils.loadFileIfNotLoaded(key, new CallableService() {
            @Override
            public void positive() {
                // The load can finish after the fragment is detached, and requireContext below
                // would then throw.
                if (!isAdded()) {
                    return;
                }
                // The stored data is decrypted to text, then turned back into the raw file bytes.
                byte[] bytes = utils.stringToByteArray(utils.getDecryptedText(utils.getDocumentDataFromDB(key), requireContext()));
                if (type.equals("pdf")) {
                    binding.pdfView.setVisibility(View.VISIBLE);
                    binding.pdfView.fromBytes(bytes).load();
                } else if (utils.isImageExtension(type)) {
                    binding.imageView.setVisibility(View.VISIBLE);
                    binding.imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                }
                showState(View.GONE, View.VISIBLE, View.GONE);
            }

            @Override
            public void negative() {
                showState(View.GONE, View.GONE, View.VISIBLE);
            }
        });
    }

    /**
     * Sets the visibility of the loader, main and reload views in one call; each caller here
     * passes exactly one VISIBLE.
     */
    private void showState(int loader, int main, int reload) {
        binding.loaderView.setVisibility(loader);
        binding.main.setVisibility(main);
        binding.reloadView.setVisibility(reload);
    }
}
