/*
 * Runs a five-page onboarding flow on the onboarder library and logs analytics events when it
 * starts, is skipped and is finished, each with pages_count 5. Only finishing stores
 * "isTutorialVisited" as "true" in db, and then opens LoginActivity in a fresh task. db and utils
 * are built in onCreate and used by both button handlers.
 */
package in.daltafen.app.daltafen;

import android.content.Intent;
import android.os.Bundle;

import in.daltafen.app.daltafen.classes.AnalyticsEvents;
import in.daltafen.app.daltafen.classes.Db;
import in.daltafen.app.daltafen.classes.Utils;
import in.daltafen.app.daltafen.external_libraries.onboarder.OnboarderActivity;
import in.daltafen.app.daltafen.external_libraries.onboarder.OnboarderPage;

import java.util.ArrayList;
import java.util.List;

public class IntroActivity extends OnboarderActivity {

    List<OnboarderPage> onboarderPages;

    Db db;
    Utils utils;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // db and utils are created here, so the button handlers below must not run before
        // onCreate.
        db=new Db(getApplicationContext());
        utils=new Utils(db,getApplicationContext());

        Bundle params = new Bundle();
        // pages_count is written as 5 here and in both handlers, and it matches the five pages
        // added below; change all of them together if pages are added or removed.
        params.putInt("pages_count", 5);
        utils.registerAnalyticsEventWithParams(IntroActivity.this, db, AnalyticsEvents.onboardingStarted, params);


        onboarderPages = new ArrayList<OnboarderPage>();

        // Create your first page
        OnboarderPage onboarderPage1 = new OnboarderPage("Automatic Backups", "Your backups are automatically created whenever the app is running with an active internet connection.", R.drawable.automatic_backup);

        // Create second page
        OnboarderPage onboarderPage2 = new OnboarderPage("Upload Your Files", "Upload and securely store unlimited images and documents.", R.drawable.upload_info);
        OnboarderPage onboarderPage3 = new OnboarderPage("Write Your Data", "Create unlimited documents, audio files, and drawings effortlessly.", R.drawable.document_write_info);
        OnboarderPage onboarderPageAISearch = new OnboarderPage(
                "AI Search",
                "Search by meaning across your notes. Describe what you are looking for \u2014 we match the closest documents in your library.",
                R.drawable.ai_search_intro
        );
        OnboarderPage onboarderPage5 = new OnboarderPage("Everything Is Private", "All your data is secured with advanced encryption, ensuring complete privacy. Rest assured, no one can access your information. You can confidently save passwords, images, and more.", R.drawable.encryption);

        // Colors are passed as resource ids such as R.color.white, not as resolved color values.
        onboarderPage1.setTitleColor(R.color.white);
        onboarderPage1.setDescriptionColor(R.color.white);
        onboarderPage2.setTitleColor(R.color.white);
        onboarderPage2.setDescriptionColor(R.color.white);
        onboarderPage3.setTitleColor(R.color.white);
        onboarderPage3.setDescriptionColor(R.color.white);
        onboarderPageAISearch.setTitleColor(R.color.white);
        onboarderPageAISearch.setDescriptionColor(R.color.white);
        onboarderPage5.setTitleColor(R.color.white);
        onboarderPage5.setDescriptionColor(R.color.white);

        onboarderPage1.setTitleTextSize(22f);
        onboarderPage2.setTitleTextSize(22f);
        onboarderPage3.setTitleTextSize(22f);
        onboarderPageAISearch.setTitleTextSize(22f);
        onboarderPage5.setTitleTextSize(22f);

        onboarderPage1.setDescriptionTextSize(16.0f);
        onboarderPage2.setDescriptionTextSize(16.0f);
        onboarderPage3.setDescriptionTextSize(16.0f);
        onboarderPageAISearch.setDescriptionTextSize(16.0f);
        onboarderPage5.setDescriptionTextSize(16.0f);


        onboarderPage1.setMultilineDescriptionCentered(true);
        onboarderPage2.setMultilineDescriptionCentered(true);
        onboarderPage3.setMultilineDescriptionCentered(true);
        onboarderPageAISearch.setMultilineDescriptionCentered(true);
        onboarderPage5.setMultilineDescriptionCentered(true);

        // Don't forget to set background color for your page
        onboarderPage1.setBackgroundColor(R.color.colorPrimary);
        onboarderPage2.setBackgroundColor(R.color.quantum_purple800);
        onboarderPage3.setBackgroundColor(R.color.quantum_googblueA200);
        onboarderPageAISearch.setBackgroundColor(R.color.colorPrimaryAppIndigoTheme);
        onboarderPage5.setBackgroundColor(R.color.black);

        // Pages are added in the order they are meant to be shown, with AI Search fourth.
        onboarderPages.add(onboarderPage1);
        onboarderPages.add(onboarderPage2);
        onboarderPages.add(onboarderPage3);
        onboarderPages.add(onboarderPageAISearch);
        onboarderPages.add(onboarderPage5);


        // The page list is handed over before the button and indicator setup that follows.
        setOnboardPagesReady(onboarderPages);


        shouldDarkenButtonsLayout(true);
        setDividerVisibility(android.view.View.GONE);
        setActiveIndicatorColor(R.color.white);
        setInactiveIndicatorColor(R.color.white);

        setSkipButtonTitle("Skip");
        setFinishButtonTitle("Get started");

    }

    @Override
    public void onSkipButtonPressed() {
        // Skipping runs the library's own handling and logs an event, but does not set
        // "isTutorialVisited" the way finishing does.
        super.onSkipButtonPressed();
        Bundle params = new Bundle();
        params.putInt("pages_count", 5);
        utils.registerAnalyticsEventWithParams(IntroActivity.this, db, AnalyticsEvents.onboardingSkipped, params);
    }

    @Override
    public void onFinishButtonPressed() {
        // The flag is stored before the event is logged and before leaving for login.
        db.setData("isTutorialVisited","true");
        Bundle params = new Bundle();
        params.putInt("pages_count", 5);
        utils.registerAnalyticsEventWithParams(IntroActivity.this, db, AnalyticsEvents.onboardingFinished, params);
        goToLogin();
    }

    private void goToLogin() {
        Intent i = new Intent(IntroActivity.this, LoginActivity.class);
        // The CLEAR_TASK and NEW_TASK flags start LoginActivity as the root of a new task, and
        // finishAffinity first removes this activity's task stack, so back from login cannot
        // return here.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NO_ANIMATION);

        finishAffinity();
        startActivity(i);
        finish();
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);

    }
}
