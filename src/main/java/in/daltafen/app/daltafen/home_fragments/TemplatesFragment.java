/*
 * Lists the saved templates by name and starts new ones. onCreateView reads the template keys from
 * the "DaltaFen:TemplateList:" string set, sorts them and shows the part of each key before the
 * divider. A tap on a row opens that template in PageViewActivity. The add button asks for a name
 * in a dialog; when a name is given, startEditor resets the shared editor.html and opens
 * EditorActivity on a new template. Both routes finish HomeActivity after starting the next
 * screen.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.EditorActivity;
import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.PageViewActivity;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.databinding.FragmentTemplatesBinding;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;

import java.util.ArrayList;
import java.util.Collections;

public class TemplatesFragment extends Fragment {

    private HomeActivity home;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTemplatesBinding binding = FragmentTemplatesBinding.inflate(inflater, container, false);
        home = (HomeActivity) getActivity();
        home.showActionBar();
        // The set is copied into a list so it can be sorted and indexed by row. The row position
        // is the only link between a tapped row and its key, so keys and names must be built in
        // the same sorted order.
        final ArrayList<String> keys = new ArrayList<>(home.db.getStringSet("DaltaFen:TemplateList:"));
        Collections.sort(keys);
        ArrayList<String> names = new ArrayList<>();
        for (String key : keys) {
            // A key is the name, the divider, a timestamp and an identifier, as built in askName,
            // so element 0 is the shown name. Sorting the keys therefore orders the rows by name
            // first.
            names.add(key.split(home.utils.divider())[0]);
        }
        binding.list.setAdapter(new ArrayAdapter<>(home, android.R.layout.simple_list_item_1, names));
        binding.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(home, PageViewActivity.class);
                // The full key is passed rather than the shown name, so templates that share a
                // name stay distinct.
                intent.putExtra("docName", "DaltaFenTemplate:" + keys.get(position));
                intent.putExtra("type", "template");
                startActivity(intent);
                home.finish();
            }
        });
        binding.addTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                askName();
            }
        });
        return binding.getRoot();
    }

    private void askName() {
        final EditText nameBox = new EditText(home);
        nameBox.setHint("Template Name");
        Brick create = new Brick("Create", WarningButtonStyle.POSITIVE, -1, -1, home.colors, new Actionable() {
            @Override
            public void doThis() {
                String name = nameBox.getText().toString();
                // Only the empty string is refused; a name made of spaces passes.
                if (name.equals("")) {
                    home.utils.showMsg("Name of template cannot be empty.", home, ToastCode.WARNING);
                    return;
                }
                // The current time in milliseconds and the stored identifier are appended so the
                // key differs from any earlier template with the same name.
                startEditor(name + home.utils.divider() + System.currentTimeMillis() + home.db.getData("identifier"));
            }
        }, true);
        Brick cancel = new Brick("Cancel", WarningButtonStyle.DEFAULT, -1, -1, home.colors, new Actionable() {
            @Override
            public void doThis() {
            }
        }, true);
        home.utils.showWarningNew(home, nameBox, "New Template", null, new Brick[]{create, cancel});
    }

    private void startEditor(String pageName) {
        home.db.setData("currentFile", "editor.html");
        // editor.html is deleted and rewritten with only the editor header and footer, so the
        // editor opens blank instead of on the last file edited.
        home.utils.getFileFromMainFolder("editor.html").delete();
        home.utils.createAFile(home, "editor.html", Constants.editorHeader + Constants.editorFooter, "default");
        Intent intent = new Intent(home, EditorActivity.class);
        intent.putExtra("type", "template");
        intent.putExtra("pageName", pageName);
        intent.putExtra("docOldNewType", Constants.newDocument);
        startActivity(intent);
        home.finish();
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
