package app.model;

/**
 * Header row of a rank list: the system's logo (a drawable name or an http address, "" for none)
 * and its description (a string resource name, or the text itself).
 */
public class HeaderItem {

    public String image;
    public String text;

    /**
     * Both values are stored as given; nothing here checks for null or empty strings.
     */
    public HeaderItem(String image, String text) {
        this.image = image;
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
