/*
 * Builds Home's default screen from the hosting HomeActivity. onCreateView inflates the binding
 * and caches the activity, then fills the account card, the storage meter, the option grid and the
 * optional AI search panel, and finally wires the remaining buttons. A tap on an option is routed
 * by its title through openOption, either to a HomeActivity navigation method or to an activity
 * started through open. AI search sends the trimmed query to AiSearchClient and turns the returned
 * document keys into result rows. Its callbacks check the binding because onDestroyView sets it to
 * null.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.PageViewActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.SharedDocumentActivity;
import in.daltafen.app.daltafen.ai.AiSearchClient;
import in.daltafen.app.daltafen.ai.AiSearchResultsAdapter;
import in.daltafen.app.daltafen.classes.Config;
import in.daltafen.app.daltafen.classes.OnOptionClickListener;
import in.daltafen.app.daltafen.classes.Option;
import in.daltafen.app.daltafen.classes.OptionsAdapter;
import in.daltafen.app.daltafen.databinding.FragmentHomeBinding;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Home's default screen: the account card with the storage meter, the AI search panel, the grid of
 * the screens Home opens, and the invite, rating and feedback buttons.
 */
public class HomeFragment extends Fragment {

    /**
     * View binding for the inflated layout; it is set in onCreateView and nulled in onDestroyView,
     * so it is null whenever the view does not exist.
     */
    private FragmentHomeBinding binding;
    /**
     * Host activity, cast without a check, so this fragment must be attached to a HomeActivity;
     * its db and utils supply every stored value shown here.
     */
    private HomeActivity home;
    /**
     * Created only when AI search is enabled; search() is reachable only through the button wired
     * in setAiSearch, so it never runs while this is null.
     */
    private AiSearchResultsAdapter resultsAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        // Assigned before the set* calls below because each of them reads home.
        home = (HomeActivity) getActivity();
        setAccountCard();
        setDataUsage();
        setOptions();
        setAiSearch();
        initListeners();
        return binding.getRoot();
    }

    private void setAccountCard() {
        binding.name.setText(home.db.getData("name"));
        binding.email.setText(home.db.getData("email"));
        binding.userId.setText("User ID: " + home.db.getData("identifier"));
        // The details panel starts with whatever visibility the layout gives it; tapping the entry
        // row flips it.
        togglePanel(binding.homeAccountEntry, binding.homeAccountPanel, binding.homeAccountDivider, binding.homeAccountExpandIcon);
    }

    private void setDataUsage() {
        long used = home.utils.getUsedData();
        // The limit must be non-zero because it is the divisor of the integer percentage below.
        long limit = Config.getCloudStorageLimit(home.db, home.utils);
        binding.dataUsedText.setText(home.utils.getDataTextFromBytes(used));
        binding.maxLimitText.setText("of " + home.utils.getDataTextFromBytes(limit));
        // Integer percentage capped at 100: 750 MB used of a 1000 MB limit gives 75, and usage
        // above the limit still shows a full bar.
        binding.dataUsageProgress.setProgress((int) Math.min(100, used * 100 / limit));
    }

    private void setOptions() {
        List<Option> options = new ArrayList<>();
        // Each title is also the key openOption switches on, so renaming one here without renaming
        // its case makes the tap do nothing. The boolean's meaning is defined by Option and
        // OptionsAdapter.
        options.add(new Option("Diary-D", R.drawable.option_today, false));
        options.add(new Option("Collections-D", R.drawable.option_collections, false));
        options.add(new Option("Locations-D", R.drawable.option_locations, false));
        options.add(new Option("Tags", R.drawable.option_tags, true));
        options.add(new Option("Templates", R.drawable.option_templates, true));
        options.add(new Option("Full Report", R.drawable.option_full_report, true));
        options.add(new Option("Contacts", R.drawable.option_contacts, true));
        options.add(new Option("Shared Documents", R.drawable.option_shared_documents, true));
        options.add(new Option("Web App", R.drawable.option_web_app, true));
        options.add(new Option("Settings", R.drawable.option_settings, true));
        // One white card with a 24 px radius and a 3 px border in the primary colour is built once
        // and handed to the adapter for the option cells.
        GradientDrawable card = new GradientDrawable();
        card.setColor(Color.WHITE);
        card.setCornerRadius(24);
        card.setStroke(3, home.getColorPrimary());
        binding.recyclerViewMain.setLayoutManager(new GridLayoutManager(home, 2));
        binding.recyclerViewMain.setAdapter(new OptionsAdapter(options, home.utils, card, new OnOptionClickListener() {
            @Override
            public void onOptionClick(Option option) {
                openOption(option.getTitle());
            }
        }));
    }

    private void openOption(String title) {
        // A title with no matching case falls through silently.
        switch (title) {
            case "Diary-D":
                home.viewTodayFragment("");
                break;
            case "Collections-D":
                home.viewOtherPagesFragment("", "", new ArrayList<>());
                break;
            case "Locations-D":
                home.viewLocationsFragment();
                break;
            case "Tags":
                home.viewCategoryFragment();
                break;
            case "Templates":
                home.viewTemplateFragment();
                break;
            case "Full Report":
                home.viewBulkReportFragment();
                break;
            case "Contacts":
                home.goToContacts();
                break;
            case "Shared Documents":
                // Shared documents open as a separate activity and go through open() like every
                // other activity started here.
                open(new Intent(home, SharedDocumentActivity.class));
                break;
            case "Web App":
                home.viewWebFragment();
                break;
            case "Settings":
                home.viewSettingsFragment();
                break;
        }
    }

    private void setAiSearch() {
        // When AI search is disabled, the card keeps its layout visibility, no adapter is created
        // and the search button gets no listener.
        if (!Config.isAiSearchEnabled(home.db)) {
            return;
        }
        binding.aiSearchCard.setVisibility(View.VISIBLE);
        togglePanel(binding.aiSearchEntry, binding.aiSearchPanel, binding.aiSearchDivider, binding.aiSearchExpandIcon);
        resultsAdapter = new AiSearchResultsAdapter(new AiSearchResultsAdapter.Listener() {
            @Override
            public void onOpenDoc(String docKey) {
                openPage(docKey);
            }
        });
        binding.aiSearchResults.setLayoutManager(new LinearLayoutManager(home));
        binding.aiSearchResults.setAdapter(resultsAdapter);
        binding.aiSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The query is trimmed, so input made only of spaces counts as empty and search()
                // ignores it.
                search(binding.aiSearchInput.getText().toString().trim());
            }
        });
    }

    private void search(String query) {
        if (query.isEmpty()) {
            return;
        }
        // The old status and results are cleared before the spinner appears, so stale output never
        // shows next to it.
        home.closeKeyboard();
        binding.aiSearchStatus.setVisibility(View.GONE);
        binding.aiSearchProgress.setVisibility(View.VISIBLE);
        resultsAdapter.setItems(null);
        AiSearchClient.searchTopK(home.db.getData("token"), home.db.getData("identifier"), query, new AiSearchClient.Callback() {
            @Override
            public void onSuccess(List<String> docIds) {
                // The view may have been destroyed before the response arrives; touching the null
                // binding would crash.
                if (binding == null) return;
                binding.aiSearchProgress.setVisibility(View.GONE);
                List<AiSearchResultsAdapter.Item> items = new ArrayList<>();
                for (String docKey : docIds) {
                    // A key found in the stored "pages" set is a collection page and gets no date.
                    // Any other key is treated as a dated document, and its date is derived from
                    // the key.
                    String date = home.db.getStringSet("pages").contains(docKey) ? "" : home.utils.getDateFromDateDocKey(docKey);
                    items.add(new AiSearchResultsAdapter.Item(docKey, home.utils.getDisplayNameOfPage(docKey), date, R.drawable.document_dark));
                }
                resultsAdapter.setItems(items);
                // "No matching pages found" appears only when the client returned no keys.
                if (items.isEmpty()) {
                    showStatus("No matching pages found");
                }
            }

            @Override
            public void onError(String message) {
                if (binding == null) return;
                binding.aiSearchProgress.setVisibility(View.GONE);
                // The client's message is shown as given.
                showStatus(message);
            }
        });
    }

    private void showStatus(String message) {
        binding.aiSearchStatus.setText(message);
        binding.aiSearchStatus.setVisibility(View.VISIBLE);
    }

    private void openPage(String docKey) {
        // Same split as the search rows: a key in "pages" opens with an empty type and the folder
        // holding it, and any other key opens as a categoryListDoc.
        Intent intent = new Intent(home, PageViewActivity.class).putExtra("docName", docKey);
        if (home.db.getStringSet("pages").contains(docKey)) {
            intent.putExtra("type", "").putExtra("folderKey", home.folderUtils.getFolderOfDocument(docKey));
        } else {
            intent.putExtra("type", "categoryListDoc");
        }
        open(intent);
    }

    private void open(Intent intent) {
        // Every activity this fragment starts goes through here, so the flag is always set before
        // the switch and before the fade transition.
        home.waitingForLockAuth = true;
        startActivity(intent);
        home.overridePendingTransition(R.anim.fadeout, R.anim.fadein);
    }

    private void togglePanel(View entry, final View panel, final View divider, final View expandIcon) {
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whether to expand comes from the panel's current visibility, so the panel,
                // divider and icon stay in step with no separate state; the icon turns to -90 when
                // open and 90 when closed.
                boolean expand = panel.getVisibility() != View.VISIBLE;
                panel.setVisibility(expand ? View.VISIBLE : View.GONE);
                divider.setVisibility(expand ? View.VISIBLE : View.GONE);
                expandIcon.setRotation(expand ? -90 : 90);
            }
        });
    }

    private void initListeners() {
        binding.encryptedInfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home.utils.showWarningMsgOnly("All your pages are encrypted on this device with your own key before they are backed up, so no one else can read them.", home);
            }
        });

        binding.increaseLimitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home.refreshRemoveAdsPage(true);
            }
        });

        binding.invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home.showSharingOptions();
            }
        });

        binding.rateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current time in milliseconds and true to the activity's rating check.
                home.checkForRatingRequest(new Date().getTime(), true);
            }
        });

        binding.feedbackMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home.sendMail();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The AI search callbacks test for this null before touching any view.
        binding = null;
    }
}
