/*
 * Holds the display state of one card: title, subtitle, type, image and its check flags, exposed
 * both as public fields and through getters and setters.
 */
package app.model;

public class CardItem {

    public String title;
    public String subtitle;
    public String type;
    public String image;
    /**
     * Current check state; setCheck can change it, while showCheck has no setter after
     * construction.
     */
    public boolean isCheck;
    public boolean showCheck;
    /**
     * Defaults to "item_background" until setCardMenuBackground replaces it.
     */
    public String cardMenuBackground = "item_background";
    public boolean showRemoveCheck; //use for show and hide CheckBox

    public CardItem(String title, String subTitle, String type, String image, boolean isCheck, boolean showCheck) {
        this.title = title;
        this.subtitle = subTitle;
        this.type = type;
        this.image = image;
        this.isCheck = isCheck;
        this.showCheck = showCheck;
        // showRemoveCheck starts equal to showCheck but setShowRemoveCheck can change it alone, so
        // the two flags may diverge.
        this.showRemoveCheck = showCheck;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subtitle;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isShowCheck() {
        return showCheck;
    }

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public String getCardMenuBackground() {
        return cardMenuBackground;
    }

    public void setCardMenuBackground(String cardBackground) {
        this.cardMenuBackground = cardBackground;
    }

    public void setShowRemoveCheck(boolean show) {
        this.showRemoveCheck = show;
    }

    public boolean isShowRemoveCheck() {
        return showRemoveCheck;
    }
}
