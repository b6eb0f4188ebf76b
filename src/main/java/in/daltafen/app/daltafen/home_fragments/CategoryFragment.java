/*
 * Shows every tag as a grid cell with its share and document count inside a date range, and lets
 * the user add, rename and delete tags. from and to are the range the grid uses; the date pickers
 * write only pickedFrom and pickedTo, which Apply copies over. Each tag change updates three
 * stores in turn: the tag-key set in home.db, the names in home.sqlite, and a queue set in home.db
 * that records the change. On each setGrid, CategoryAdapter builds every cell afresh from those
 * stores.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import in.daltafen.app.daltafen.CategoryDocListActivity;
import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.classes.Brick;
import in.daltafen.app.daltafen.classes.Constants;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.Actionable;
import in.daltafen.app.daltafen.databinding.CategoryGridElementBinding;
import in.daltafen.app.daltafen.databinding.FragmentCategoryBinding;
import in.daltafen.app.daltafen.enums.WarningButtonStyle;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class CategoryFragment extends Fragment {

    private FragmentCategoryBinding binding;
    private HomeActivity home;
    /**
     * pickedFrom and pickedTo hold dialog choices until Apply. Each setGrid copies the applied
     * range back into them, so picks that were never applied are dropped.
     */
    private String from, to, pickedFrom, pickedTo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCategoryBinding.inflate(inflater, container, false);
        home = (HomeActivity) getActivity();
        home.showActionBar();
        from = home.getCategoriesFromFilter();
        to = home.getCategoriesToFilter();
        // A missing or empty bound from the host's filter falls back to the full range of stored
        // data.
        if (from == null || from.equals("") || to == null || to.equals("")) {
            setWholeRange();
        }
        binding.fromOtption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(true);
            }
        });
        binding.toOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(false);
            }
        });
        binding.applyFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                from = pickedFrom;
                to = pickedTo;
                setGrid();
            }
        });
        binding.cancelFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel drops any filter and returns to the full range.
                setWholeRange();
                setGrid();
            }
        });
        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The limit counts every stored key, and the message states one less. With a limit
                // of 11, adding stops at 11 stored keys, and the message says 10 tags are allowed.
                if (home.db.getStringSet(Constants.categoryListKey).size() >= home.utils.maxCategories(home.db)) {
                    home.utils.showMsg("Maximum " + (home.utils.maxCategories(home.db) - 1) + " tags are allowed. Delete old tags to add new one", home, ToastCode.WARNING);
                    return;
                }
                askName("New Tag", "", null);
            }
        });
        setGrid();
        return binding.getRoot();
    }

    private void setWholeRange() {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        // Earliest and latest dates come from sqlite; if either is null, both bounds become today.
        from = home.sqlite.getMinDateForCategory();
        to = home.sqlite.getMaxDateForCategory();
        if (from == null || to == null) {
            from = today;
            to = today;
        }
    }

    private void setGrid() {
        pickedFrom = from;
        pickedTo = to;
        binding.fromDate.setText(Utils.getNicelyFormatedDate(from));
        binding.toDate.setText(Utils.getNicelyFormatedDate(to));
        // Works on a copy. No Category is removed before sorting and added back, so it is always
        // present and always last, even when the stored set lacks it.
        ArrayList<String> categories = new ArrayList<>(home.db.getStringSet(Constants.categoryListKey));
        categories.remove(Constants.noCategory);
        Collections.sort(categories);
        categories.add(Constants.noCategory);
        binding.grid.setAdapter(new CategoryAdapter(categories));
    }

    private void pickDate(final boolean isFrom) {
        // The dialog opens on the pending pick, not the applied one.
        String[] date = (isFrom ? pickedFrom : pickedTo).split("-");
        new DatePickerDialog(home, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, day);
                // An English locale keeps the text parseable by the split and parseInt above.
                String picked = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(calendar.getTime());
                if (isFrom) {
                    pickedFrom = picked;
                    binding.fromDate.setText(Utils.getNicelyFormatedDate(picked));
                } else {
                    pickedTo = picked;
                    binding.toDate.setText(Utils.getNicelyFormatedDate(picked));
                }
            }
        }, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2])).show();
    }

    private String getName(String category) {
        String name = home.utils.getCategoryDisplayName(category, home.sqlite);
        // An empty stored name falls back to the default display name for the key.
        return name.equals("") ? home.utils.getCategoryDefaultDisplayName(category) : name;
    }

    /**
     * Asks for a tag name: a new tag when category is null, else the new display name of category.
     */
    private void askName(String title, String name, final String category) {
        final EditText nameBox = new EditText(home);
        nameBox.setHint("Tag Name");
        nameBox.setText(name);
        Brick save = new Brick("Save", WarningButtonStyle.POSITIVE, -1, -1, home.colors, new Actionable() {
            @Override
            public void doThis() {
                String enteredName = nameBox.getText().toString();
                // Empty names and names over 100 characters only show a warning; nothing is saved.
                if (enteredName.equals("")) {
                    home.utils.showMsg("Tag name cannot be empty!!", home, ToastCode.WARNING);
                } else if (enteredName.length() > 100) {
                    home.utils.showMsg("Name cannot be more than 100 characters", home, ToastCode.WARNING);
                } else {
                    // A new tag gets a key generated from its name; a rename keeps the existing
                    // key and changes only the name.
                    saveCategory(category == null ? home.utils.generateCategoryNameKey(enteredName) : category, enteredName);
                }
            }
        }, true);
        // Shows the name box in a dialog with Save and a Cancel that does nothing.
        home.utils.showWarningNew(home, nameBox, title, null, new Brick[]{save, cancelBrick()});
    }

    private Brick cancelBrick() {
        return new Brick("Cancel", WarningButtonStyle.DEFAULT, -1, -1, home.colors, new Actionable() {
            @Override
            public void doThis() {
            }
        }, true);
    }

    private void saveCategory(String category, String name) {
        Set<String> categories = new HashSet<>(home.db.getStringSet(Constants.categoryListKey));
        // Set.add returns false when the key is already stored, which is the rename case, so
        // sqlite updates instead of adding.
        if (categories.add(category)) {
            home.db.setStringSet(Constants.categoryListKey, categories);
            home.sqlite.addCategory(category, name);
        } else {
            home.sqlite.updateCategory(category, name);
        }
        // Each queue entry joins key and name with the delimiter; because the queue is a set, a
        // repeated identical entry is kept once.
        addInQueue(Constants.categoryQueue, category + Constants.delimCategoryQueue + name);
        setGrid();
    }

    private void deleteCategory(String category) {
        // Removes the tag from sqlite first, then from the stored key set, and then queues the key
        // for deletion.
        home.sqlite.deleteCategory(category, home);
        Set<String> categories = new HashSet<>(home.db.getStringSet(Constants.categoryListKey));
        categories.remove(category);
        home.db.setStringSet(Constants.categoryListKey, categories);
        addInQueue(Constants.categoryDeleteQueue, category);
        setGrid();
    }

    private void addInQueue(String queueKey, String data) {
        // The copy with the new entry replaces the stored set.
        Set<String> queue = new HashSet<>(home.db.getStringSet(queueKey));
        queue.add(data);
        home.db.setStringSet(queueKey, queue);
    }

    private class CategoryAdapter extends ArrayAdapter<String> {

        CategoryAdapter(ArrayList<String> categories) {
            // The grid element layout is only the adapter's resource; getView inflates its own
            // binding for each cell.
            super(home, R.layout.category_grid_element, categories);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CategoryGridElementBinding row = CategoryGridElementBinding.inflate(getLayoutInflater(), parent, false);
            final String category = getItem(position);
            final String name = getName(category);
            // Share and count both use the applied range; the map's int entry is parsed into the
            // progress ring's value.
            Map<String, String> percentage = home.utils.getCategoryPercentage(category, home.db, home.sqlite, from, to);
            row.category.setText(name);
            row.percentage.setProgress(Integer.parseInt(percentage.get("int")));
            row.percentage.setFinishedStrokeColor(home.getColorPrimary());
            row.docCount.setText(String.valueOf(home.utils.getTotalDocumentCountForCategory(category, home.sqlite, from, to)));
            // No Category cannot be renamed or deleted, so its buttons are hidden.
            if (category.equals(Constants.noCategory)) {
                row.edit.setVisibility(View.GONE);
                row.delete.setVisibility(View.GONE);
            }
            row.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(home, CategoryDocListActivity.class);
                    // The tag key and the applied range go to the list screen as extras.
                    intent.putExtra("category", category);
                    intent.putExtra("from", from);
                    intent.putExtra("to", to);
                    startActivity(intent);
                }
            });
            row.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rename opens prefilled with the current display name.
                    askName("Rename Tag", name, category);
                }
            });
            row.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Brick delete = new Brick("Delete", WarningButtonStyle.NEGATIVE, -1, -1, home.colors, new Actionable() {
                        @Override
                        public void doThis() {
                            deleteCategory(category);
                        }
                    }, true);
                    // Asks for confirmation first; only the dialog's Delete button calls
                    // deleteCategory.
                    home.utils.showWarningNew(home, null, "Delete " + name + "?", "Its pages move to No Category.", new Brick[]{delete, cancelBrick()});
                }
            });
            return row.getRoot();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
