/*
 * Holds a named, numbered group of SectionItem entries and whether the group is expanded, all
 * taken as given by the constructor.
 */
package section;

import java.util.List;

public class SectionGroup {
    public int id;
    public String name;
    public List<SectionItem> items;
    public boolean expanded;

    public SectionGroup(int id, String name, List<SectionItem> items, boolean expanded) {
        this.id = id;
        this.name = name;
        this.items = items;
        this.expanded = expanded;
    }
}
