/*
 * Holds the text of one title separator; the empty constructor leaves it null until the setter
 * fills it.
 */
package app.model;

public class TitleSeparator {

    public String titleSeparator;

    public TitleSeparator(){};

    public TitleSeparator(String titleSeparator) {
        this.titleSeparator = titleSeparator;
    }

    public String getTitleSeparator() {
        return titleSeparator;
    }

    public void setTitleSeparator(String titleSeparator) {
        this.titleSeparator = titleSeparator;
    }
}
