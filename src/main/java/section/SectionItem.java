/*
 * Holds a section entry's id, name, code and count, as given to the constructor.
 */
package section;

public class SectionItem {
    public int id;
    public String name;
    public String code;
    public int count;

    public SectionItem(int id, String name, String code, int count) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.count = count;
    }
}
