/*
 * Carries the content of one onboarding page to OnboarderFragment, which reads its package-private
 * fields directly. Only title, description and image are set by the constructor. Every other field
 * keeps its zero or false default unless its setter is called, and the fragment treats that
 * default as keeping the layout's look.
 */
package in.daltafen.app.daltafen.external_libraries.onboarder;

import java.io.Serializable;

/**
 * One onboarding page: texts, image and the colour resources and text sizes they are shown with.
 */
public class OnboarderPage implements Serializable {
    String title;
    String description;
    int imageResourceId;
    int titleColor;
    int descriptionColor;
    int backgroundColor;
    /**
     * Text sizes are applied in scaled pixels.
     */
    float titleTextSize;
    float descriptionTextSize;
    boolean multilineDescriptionCentered;

    public OnboarderPage(String title, String description, int imageResourceId) {
        this.title = title;
        this.description = description;
        this.imageResourceId = imageResourceId;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setDescriptionColor(int descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public void setDescriptionTextSize(float descriptionTextSize) {
        this.descriptionTextSize = descriptionTextSize;
    }

    public void setMultilineDescriptionCentered(boolean multilineDescriptionCentered) {
        this.multilineDescriptionCentered = multilineDescriptionCentered;
    }
}
