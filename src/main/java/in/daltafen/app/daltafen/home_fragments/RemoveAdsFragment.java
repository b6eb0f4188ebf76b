/*
 * Builds the upgrade screen: a horizontally paged list of the paid plans, with limits read from
 * Config through Db, and dots that follow the snapped page. It also adds one purchase row for each
 * product detail that HomeActivity holds, and a coupon dialog that posts the code to the server.
 * onCreateView takes db and utils from HomeActivity before any init method runs, because every
 * later step reads them. The detail switch sets the shared detailed flag and rebinds every page,
 * and bindPlan reads that flag. A purchase is launched on Home's billing client, and a coupon the
 * server accepts is handed back to Home.
 */
package in.daltafen.app.daltafen.home_fragments;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

import in.daltafen.app.daltafen.HomeActivity;
import in.daltafen.app.daltafen.R;
import in.daltafen.app.daltafen.classes.AnalyticsEvents;
import in.daltafen.app.daltafen.classes.Config;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Network;
import in.daltafen.app.daltafen.classes.ToastCode;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.commonInterfaces.NetworkInterface;
import in.daltafen.app.daltafen.databinding.FragmentRemoveAdsBinding;
import in.daltafen.app.daltafen.databinding.ItemPlanImageBinding;
import in.daltafen.app.daltafen.databinding.PurchaseItemBinding;
import in.daltafen.app.daltafen.databinding.PurchaseOptionLayoutBinding;
import in.daltafen.app.daltafen.models.PaidPlans;

/**
 * The paid plans with their limits from Config, one page each, and the products that Home's
 * billing client found, each buying through the billing flow. A free user sent here by a limit or
 * a cancelled purchase sees the free-plan warning; a paid user sees which plan is active.
 */
public class RemoveAdsFragment extends Fragment {

    /**
     * Argument key that newInstance writes and onCreateView reads.
     */
    private static final String SHOW_REMINDER = "showReminder";
    /**
     * Threshold for display: count prints "Unlimited" for any limit at or above this value, and
     * the premium counts pass it directly.
     */
    private static final long UNLIMITED = 9999999L;

    private FragmentRemoveAdsBinding binding;
    private HomeActivity home;
    private Db db;
    private Utils utils;
    /**
     * Read by bindPlan on every bind, so a change shows only after the adapter rebinds.
     */
    private boolean detailed = false;

    /**
     * onCreateView reads the flag from getArguments() without a fallback, so the fragment relies
     * on being created here.
     */
    public static RemoveAdsFragment newInstance(Boolean showReminder) {
        RemoveAdsFragment fragment = new RemoveAdsFragment();
        Bundle args = new Bundle();
        args.putBoolean(SHOW_REMINDER, showReminder);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRemoveAdsBinding.inflate(inflater, container, false);
        // The cast requires the host to be HomeActivity; db and utils are the activity's own
        // instances, not copies made here.
        home = (HomeActivity) getActivity();
        db = home.db;
        utils = home.utils;
        initNotes(getArguments().getBoolean(SHOW_REMINDER));
        initPlans();
        initPurchaseOptions(inflater);
        binding.closeButton.setOnClickListener(v -> home.viewHomeFragment());
        binding.haveACoupon.setOnClickListener(v -> showCouponPopUp());
        // Logged each time the view is created, so returning to the page counts as a new visit.
        utils.registerAnalyticsEvent(home, db, AnalyticsEvents.premiumPageVisited);
        return binding.getRoot();
    }

    private void initNotes(boolean showReminder) {
        boolean paid = utils.isPaidUser(db);
        // The warning shows only for a free user who arrived with showReminder; a paid user never
        // sees it, even with the flag set.
        binding.freeWarning.setVisibility(!paid && showReminder ? View.VISIBLE : View.GONE);
        binding.alertText.setText("The free plan shows ads and limits your documents, notes, folders and storage. Upgrade to go on without them.");
        binding.premiumNoteLayout.setVisibility(paid ? View.VISIBLE : View.GONE);
        // The text is set even while its layout is hidden; any plan that utils does not report as
        // Essential is named Premium.
        binding.premiumNote.setText("Your " + (utils.isEssentialPlan() ? "Essential" : "Premium") + " plan is active. Thank you for your support!");
    }

    private void initPlans() {
        final PlanAdapter adapter = new PlanAdapter();
        binding.planRecyclerView.setLayoutManager(new LinearLayoutManager(home, LinearLayoutManager.HORIZONTAL, false));
        binding.planRecyclerView.setAdapter(adapter);
        // Snapping stops one page at a time, so the first completely visible item after a scroll
        // is the current page.
        new PagerSnapHelper().attachToRecyclerView(binding.planRecyclerView);
        // 8 dp converted to pixels: at density 2.0 each dot is 16 px square, with 8 px of margin
        // on each side.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        // One dot per plan, because the adapter counts the PaidPlans constants.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            View dot = new View(home);
            dot.setBackgroundResource(R.drawable.pointer_dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            binding.planPageIndicator.addView(dot, params);
        }
        // Highlights the first page before any scroll has happened.
        markPage(0);
        binding.planRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Runs only once scrolling stops; if no item is fully visible the position is
                    // -1, which matches no dot.
                    markPage(((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
                }
            }
        });
        binding.detailSwitch.setOnCheckedChangeListener((button, isChecked) -> {
            detailed = isChecked;
            adapter.notifyDataSetChanged();
        });
    }

    /**
     * Sets the dot at page to full opacity and every other dot to 0.3; a page outside the range
     * dims them all.
     */
    private void markPage(int page) {
        for (int i = 0; i < binding.planPageIndicator.getChildCount(); i++) {
            binding.planPageIndicator.getChildAt(i).setAlpha(i == page ? 1f : 0.3f);
        }
    }

    /**
     * Any plan other than PREMIUM gets the Essential text and limits. The default and detailed
     * views share a title, and the detailed flag decides which one is visible.
     */
    private void bindPlan(ItemPlanImageBinding plan, PaidPlans paidPlan) {
        boolean premium = paidPlan == PaidPlans.PREMIUM;
        String title = premium ? "Premium" : "Essential";
        plan.planTitleDefault.setText(title);
        plan.planTitleDetailed.setText(title);
        plan.description.setText(premium ? "No ads and no limits on your notes" : "No ads and more room for your notes");
        plan.defaultIcon.setColorFilter(premium ? home.getColorAccent() : home.getColorPrimary());
        plan.detailIcon.setColorFilter(premium ? home.getColorAccent() : home.getColorPrimary());
        plan.defaultView.setVisibility(detailed ? View.GONE : View.VISIBLE);
        plan.detailedView.setVisibility(detailed ? View.VISIBLE : View.GONE);
        plan.proBenefits.setVisibility(premium ? View.GONE : View.VISIBLE);
        plan.premiumBenefits.setVisibility(premium ? View.VISIBLE : View.GONE);
        if (premium) {
            // Sizes come from Config as byte counts and are formatted by utils, for example
            // "<size> secure cloud storage".
            plan.premiumCloudStorageText.setText(utils.getDataTextFromBytes(Config.getCloudStoragePremiumLimit(db)) + " secure cloud storage");
            plan.premiumFileSizeText.setText(utils.getDataTextFromBytes(Config.getFileUploadPremiumLimit(db)) + " per uploaded file");
            // Premium counts pass UNLIMITED itself, so they always read "Unlimited".
            plan.premiumLockedFoldersText.setText(count(UNLIMITED, "locked folders"));
            plan.premiumAudioNotesText.setText(count(UNLIMITED, "audio notes"));
            plan.premiumDrawingNotesText.setText(count(UNLIMITED, "drawing notes"));
        } else {
            // Essential counts come from Config; a configured value at or above UNLIMITED also
            // prints "Unlimited".
            plan.essentialDocumentText.setText(count(Config.getDocumentsLimitForEssentialPlan(db), "documents"));
            plan.essentialFilesDocumentText.setText(count(Config.getFileCountEssentialLimit(db), "file uploads"));
            plan.essentialFoldersText.setText(count(Config.getFolderLimitForEssentialPlan(db), "folders"));
            plan.essentialLockedFoldersText.setText(count(Config.getLockedFolderLimitForEssentialPlan(db), "locked folders"));
            plan.essentialAudioNotesText.setText(count(Config.getAudioNotesLimitForEssentialPlan(db), "audio notes"));
            plan.essentialDrawingNotesText.setText(count(Config.getDrawingNotesLimitForEssentialPlan(db), "drawing notes"));
            plan.essentialCloudStorageText.setText(utils.getDataTextFromBytes(Config.getCloudStorageEssentialLimit(db)) + " secure cloud storage");
            plan.essentialFileSizeText.setText(utils.getDataTextFromBytes(Config.getFileUploadEssentialLimit(db)) + " per uploaded file");
        }
    }

    /**
     * For example, count(50, "folders") gives "50 folders" and count(9999999, "folders") gives
     * "Unlimited folders".
     */
    private String count(long limit, String what) {
        return (limit >= UNLIMITED ? "Unlimited" : String.valueOf(limit)) + " " + what;
    }

    private void initPurchaseOptions(LayoutInflater inflater) {
        // Attached straight to the container; each product row is then appended to this layout's
        // own inner container.
        PurchaseOptionLayoutBinding options = PurchaseOptionLayoutBinding.inflate(inflater, binding.purchaseOptionContainer, true);
        // One row per product that Home has loaded; an empty list leaves the option layout with no
        // rows.
        for (final ProductDetails product : home.getmBillingProductDetailsList()) {
            PurchaseItemBinding item = PurchaseItemBinding.inflate(inflater, options.purchaseOptionContainer, true);
            item.description.setText(product.getName());
            List<ProductDetails.SubscriptionOfferDetails> offers = product.getSubscriptionOfferDetails();
            final String offerToken;
            // A product with subscription offers is priced from its first offer, and that offer's
            // token is kept for buy; any other product is shown with its one-time price and no
            // token.
            if (offers != null && !offers.isEmpty()) {
                List<ProductDetails.PricingPhase> phases = offers.get(0).getPricingPhases().getPricingPhaseList();
                // The last phase in the list is shown, so when a trial phase comes first, the
                // later recurring price is displayed.
                ProductDetails.PricingPhase phase = phases.get(phases.size() - 1);
                // For example, a phase billed P1M shows "<price> / month".
                item.amount.setText(phase.getFormattedPrice() + " / " + period(phase.getBillingPeriod()));
                offerToken = offers.get(0).getOfferToken();
            } else {
                item.amount.setText(product.getOneTimePurchaseOfferDetails().getFormattedPrice() + ", paid once");
                offerToken = null;
            }
            // Each row's listener captures its own product and token, so rows never share an
            // offer.
            item.buy.setOnClickListener(v -> buy(product, offerToken));
        }
    }

    /** The unit of an ISO 8601 billing period such as P1M or P1Y. */
    private String period(String billingPeriod) {
        // For example, P1Y gives "year" and P1W gives "week"; P1M and every other period give
        // "month".
        return billingPeriod.endsWith("Y") ? "year" : billingPeriod.endsWith("W") ? "week" : "month";
    }

    /**
     * The billing library needs the offer token for subscription products, so it is set only when
     * one was captured. The result of the purchase is not handled in this method.
     */
    private void buy(ProductDetails product, String offerToken) {
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product);
        if (offerToken != null) {
            params.setOfferToken(offerToken);
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(params.build())).build();
        // Logged before the flow is launched, so an attempt counts even if the flow goes no
        // further.
        utils.registerAnalyticsEvent(home, db, AnalyticsEvents.purchaseStarted);
        home.getBillingClient().launchBillingFlow(home, flowParams);
    }

    private void showCouponPopUp() {
        // Reuses a save/cancel edit layout; the save button becomes Apply.
        final View alertView = View.inflate(home, R.layout.edit_box_with_save_cancel, null);
        final EditText code = alertView.findViewById(R.id.edit);
        code.setHint("Enter coupon code");
        Button apply = alertView.findViewById(R.id.save);
        apply.setText("Apply");
        final AlertDialog alert = new AlertDialog.Builder(home).setView(alertView).create();
        alert.show();
        // Cancel closes the dialog without sending a request.
        alertView.findViewById(R.id.cancel).setOnClickListener(v -> alert.dismiss());
        apply.setOnClickListener(v -> {
            // The code is trimmed first, so input made only of spaces counts as empty, shows a
            // warning and keeps the dialog open.
            String couponCode = code.getText().toString().trim();
            if (couponCode.isEmpty()) {
                utils.showMsg("Coupon code cannot be empty", home, ToastCode.WARNING);
                return;
            }
            // The dialog closes before the request; the loader covers the wait.
            alert.dismiss();
            checkCoupon(couponCode);
        });
    }

    /** The server checks the code; only its OK activates premium, a refusal shows its message. */
    private void checkCoupon(String couponCode) {
        // Shown here and hidden in both callbacks, so it stays visible until the server answers.
        binding.loaderView.setVisibility(View.VISIBLE);
        JSONObject fields = new JSONObject();
        try {
            fields.put("couponCode", couponCode);
            fields.put("ydId", home.ydId);
            fields.put("appVersion", String.valueOf(home.appVersion));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Network().post("/payment/coupon", fields, db, new NetworkInterface() {
            @Override
            public void success(JSONObject response, int code) {
                binding.loaderView.setVisibility(View.GONE);
                // Only the exact status "OK" counts as success; any other status, or a missing
                // one, goes to the message branch.
                if (response.optString("status").equals("OK")) {
                    home.activateProModeFromCoupon();
                } else {
                    JSONObject data = response.optJSONObject("data");
                    // Shows the server's data.message, or "Invalid coupon code" when data or its
                    // message is missing.
                    utils.showMsg(data != null ? data.optString("message", "Invalid coupon code") : "Invalid coupon code", home, ToastCode.ERROR);
                }
            }

            @Override
            public void error(JSONObject response, int code) {
                binding.loaderView.setVisibility(View.GONE);
                // Every error callback shows the connection message, whatever the code or
                // response.
                utils.showMsg("Unable to connect with internet", home, ToastCode.ERROR);
            }
        });
    }

    /**
     * One page per PaidPlans constant in declaration order; position n binds values()[n].
     */
    private class PlanAdapter extends RecyclerView.Adapter<PlanHolder> {
        @NonNull
        @Override
        public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PlanHolder(ItemPlanImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
            bindPlan(holder.plan, PaidPlans.values()[position]);
        }

        @Override
        public int getItemCount() {
            return PaidPlans.values().length;
        }
    }

    /**
     * Keeps the item binding so bindPlan can reach the views without lookups.
     */
    private static class PlanHolder extends RecyclerView.ViewHolder {
        final ItemPlanImageBinding plan;

        PlanHolder(ItemPlanImageBinding plan) {
            super(plan.getRoot());
            this.plan = plan;
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
