package filter;

/**
 * Filled by FilterRegistry.addGroupEntry. id is one of the FilterRegistry group ids.
 */
public class FilterGroup {

    public String name; // 标题
    public int id; // ID编号
    public boolean locked; // 是否锁定
}
