package onemap.peldavio.com.gjonemap.common.entity;

/**
 * One tag of the search-history flow: the searched text. Stored as JSON with the history list.
 */
public class TagsFlow {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
