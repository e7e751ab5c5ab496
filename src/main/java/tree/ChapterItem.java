/*
 * Holds a chapter's id, its parent id pId and its name.
 */
package tree;

public class ChapterItem {
    public int id;
    public int pId;
    public String name;

    public ChapterItem(int id, int pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }
}
