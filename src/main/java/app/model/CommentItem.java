/*
 * Holds one comment with its author name, photo URL, user id, key, public flag and a timestamp
 * kept as a map. The empty constructor leaves every field null.
 */
package app.model;

import java.util.Map;

public class CommentItem {

    public String coment;
    public String key;
    public String name;
    public String photoUrl;
    public String uid;
    public Map<String, Object> commentTimeStamp;
    /**
     * Boxed Boolean, so it stays null when unset instead of defaulting to false.
     */
    public Boolean isPublic;

    public CommentItem() {
    }

    /**
     * Starts with empty name and uid but a null photo URL, while key, timestamp and isPublic stay
     * null.
     */
    public CommentItem(String coment) {
        this.coment = coment;
        name = "";
        uid = "";
        photoUrl = null;
    }

    public String getComent() {
        return coment;
    }

    public void setComent(String comment) {
        this.coment = comment;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }


    public Map<String, Object> getCommentTimeStamp() {
        return commentTimeStamp;
    }

    public void setCommentTimeStamp(Map<String, Object> commentTimeStamp) {
        this.commentTimeStamp = commentTimeStamp;
    }

    /**
     * The getPublic and setPublic pair reads and writes the isPublic field.
     */
    public Boolean getPublic() {
        return isPublic;
    }

    public void setPublic(Boolean aPublic) {
        isPublic = aPublic;
    }
}
