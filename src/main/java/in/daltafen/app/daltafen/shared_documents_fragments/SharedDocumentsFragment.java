package in.daltafen.app.daltafen.shared_documents_fragments;

import androidx.fragment.app.Fragment;

public class SharedDocumentsFragment extends Fragment {

    private int position;

    public SharedDocumentsFragment() {
    }

    public SharedDocumentsFragment(int position) {
        this.position = position;
    }
}
